/*
 * When run, reloads the tab named by tabId in the MainActivity it was built with.
 */
package com.zendelor.app;

class RefreshListener implements Runnable {
    final MainActivity owner;
    private final String tabId;

    RefreshListener(MainActivity owner, String tabId) {
        this.owner = owner;
        this.tabId = tabId;
    }

    @Override
    public void run() {
        owner.reload(tabId);
    }
}

/*
 * On each tab change, passes MainActivity's current tabState to onTabSwitched, then sets the
 * window title from the tab id.
 */
package com.zendelor.app;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {
    final MainActivity owner;

    TabChangeListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onTabChanged(String tabId) {
        owner.onTabSwitched(owner.tabState);

        // Only "facts", "hot", "likes" and "social" are mapped; any other id keeps the previous
        // title.
        if (tabId.equals("facts")) {
            owner.setTitle(R.string.app_name);
        } else if (tabId.equals("hot")) {
            owner.setTitle(R.string.hot);
        } else if (tabId.equals("likes")) {
            owner.setTitle(R.string.likes);
        } else if (tabId.equals("social")) {
            owner.setTitle(R.string.social);
        }
    }
}

/*
 * When run, refreshes the adapter of the comments screen it was built with.
 */
package com.zendelor.app;

class CommentsRefreshListener implements Runnable {
    final CommentsActivity owner;

    CommentsRefreshListener(CommentsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.refresh();
    }
}

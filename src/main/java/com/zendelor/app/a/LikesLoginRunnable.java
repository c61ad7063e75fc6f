/*
 * Posted by LikesAdapter.b() when no user is logged in; it only calls a() on that adapter's
 * refresh layout.
 */
package com.zendelor.app.a;

class LikesLoginRunnable implements Runnable {
    final LikesAdapter owner;

    LikesLoginRunnable(LikesAdapter likesAdapter) {
        owner = likesAdapter;
    }

    @Override
    public void run() {
        owner.refreshLayout.a();
    }
}

/*
 * Runs on the UI thread for each liked-photos page. It first calls a() on the owner's refresh
 * layout, for empty pages too. Only when the page holds items does it append them and call d() and
 * e() on the owning LikesAdapter.
 */
package com.zendelor.app.a;

import android.widget.ArrayAdapter;

import java.util.ArrayList;

class LikesAddRunnable implements Runnable {

    final LikesLoadCallback callback;
    private final ArrayList elements;
    private final ArrayAdapter adapter;

    LikesAddRunnable(LikesLoadCallback likesLoadCallback, ArrayList elements, ArrayAdapter adapter) {
        callback = likesLoadCallback;
        this.elements = elements;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        callback.owner.refreshLayout.a();
        if (!elements.isEmpty()) {
            adapter.addAll(elements);
            callback.owner.d();
            callback.owner.e();
        }
    }
}

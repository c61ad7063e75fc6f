/*
 * Runs on the UI thread once a top-photos page arrives. It appends the page to the adapter, then
 * calls a() on the owner's refresh layout, which must be set, and d() and e() on the owning
 * HotAdapter.
 */
package com.zendelor.app.a;

import android.widget.ArrayAdapter;

import java.util.ArrayList;

class HotAddRunnable implements Runnable {
    final HotLoadCallback callback;
    private final ArrayAdapter adapter;
    private final ArrayList elements;

    HotAddRunnable(HotLoadCallback hotLoadCallback, ArrayAdapter adapter, ArrayList elements) {
        callback = hotLoadCallback;
        this.adapter = adapter;
        this.elements = elements;
    }

    @Override
    public void run() {
        adapter.addAll(elements);
        callback.owner.refreshLayout.a();
        callback.owner.d();
        callback.owner.e();
    }
}

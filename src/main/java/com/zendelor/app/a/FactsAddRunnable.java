/*
 * Appends a delivered latest-photos page to the list adapter on the UI thread. It then calls a()
 * on the owner's refresh layout, which must be set, and d() and e() on the owner.
 */
package com.zendelor.app.a;

import android.widget.ArrayAdapter;

import java.util.ArrayList;

class FactsAddRunnable implements Runnable  {
    final FactsLoadCallback callback;
    private final ArrayAdapter adapter;
    private final ArrayList elements;

    FactsAddRunnable(FactsLoadCallback factsLoadCallback, ArrayAdapter adapter, ArrayList elements) {
        callback = factsLoadCallback;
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

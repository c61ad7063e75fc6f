/*
 * Moves the outcome of a latest-photos request onto the UI thread with runOnUiThread, casting the
 * owner's g() result to MainActivity. A page goes to FactsAddRunnable with the adapter captured
 * when b() sent the request, and a failure goes to FactsErrorRunnable.
 */
package com.zendelor.app.a;

import android.widget.ArrayAdapter;

import com.zendelor.app.MainActivity;
import com.zendelor.app.helper.ListCallback;

import java.util.ArrayList;

import org.json.JSONObject;

class FactsLoadCallback implements ListCallback {
    final FactsAdapter owner;
    private final ArrayAdapter adapter;

    FactsLoadCallback(FactsAdapter factsAdapter, ArrayAdapter adapter) {
        owner = factsAdapter;
        this.adapter = adapter;
    }

    @Override
    public void onError(Exception e) {
        ((MainActivity)owner.g()).runOnUiThread(new FactsErrorRunnable(this));
    }

    @Override
    public void onSuccess(ArrayList<JSONObject> elements) {
        ((MainActivity)owner.g()).runOnUiThread(new FactsAddRunnable(this, adapter, elements));
    }
}

/*
 * Hands the outcome of a top-photos request to the UI thread with runOnUiThread on the owner's g()
 * result cast to MainActivity. A page goes to HotAddRunnable with the adapter held since the
 * request, and an error goes to HotErrorRunnable.
 */
package com.zendelor.app.a;

import android.widget.ArrayAdapter;

import com.zendelor.app.MainActivity;
import com.zendelor.app.helper.ListCallback;

import java.util.ArrayList;

import org.json.JSONObject;

class HotLoadCallback implements ListCallback {
    final HotAdapter owner;
    private final ArrayAdapter adapter;

    HotLoadCallback(HotAdapter hotAdapter, ArrayAdapter adapter) {
        owner = hotAdapter;
        this.adapter = adapter;
    }

    @Override
    public void onError(Exception e) {
        ((MainActivity)owner.g()).runOnUiThread(new HotErrorRunnable(this));
    }

    @Override
    public void onSuccess(ArrayList<JSONObject> elements) {
        ((MainActivity)owner.g()).runOnUiThread(new HotAddRunnable(this, adapter, elements));
    }
}

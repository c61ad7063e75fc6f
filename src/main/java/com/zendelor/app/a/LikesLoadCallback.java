/*
 * Moves the result of a liked-photos request onto the UI thread through the owner's g() result
 * cast to MainActivity. A page goes to LikesAddRunnable, whose constructor takes the elements
 * before the adapter, and an error goes to LikesErrorRunnable.
 */
package com.zendelor.app.a;

import android.widget.ArrayAdapter;

import com.zendelor.app.MainActivity;
import com.zendelor.app.helper.ListCallback;

import java.util.ArrayList;

import org.json.JSONObject;

class LikesLoadCallback implements ListCallback {
    final LikesAdapter owner;
    private final ArrayAdapter adapter;

    LikesLoadCallback(LikesAdapter likesAdapter, ArrayAdapter adapter) {
        owner = likesAdapter;
        this.adapter = adapter;
    }

    @Override
    public void onError(Exception e) {
        ((MainActivity)owner.g()).runOnUiThread(new LikesErrorRunnable(this));
    }

    @Override
    public void onSuccess(ArrayList<JSONObject> elements) {
        ((MainActivity)owner.g()).runOnUiThread(new LikesAddRunnable(this, elements, adapter));
    }
}

package com.zendelor.app.a;

import android.widget.ArrayAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Appends a loaded page on the UI thread, then calls the refresh layout and adapter hooks.
 */
class CommentsAppendTask implements Runnable {
    final CommentsLoadListener owner;
    private final ArrayAdapter<JSONObject> adapter;
    private final ArrayList<JSONObject> items;

    CommentsAppendTask(CommentsLoadListener owner, ArrayAdapter<JSONObject> adapter, ArrayList<JSONObject> items) {
        this.owner = owner;
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void run() {
        // With notifyOnChange at its default, addAll notifies the list so the new rows appear.
        this.adapter.addAll(this.items);
        owner.owner.refreshLayout.a();
        owner.owner.d();
        owner.owner.e();
    }
}

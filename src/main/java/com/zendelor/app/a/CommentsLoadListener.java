package com.zendelor.app.a;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.zendelor.app.CommentsActivity;
import com.zendelor.app.helper.ListCallback;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Receives a page of comments. Success appends it on the UI thread, and error shows a toast. g()
 * must return a CommentsActivity.
 */
class CommentsLoadListener implements ListCallback {
    final EndlessAdapter owner;
    private final ArrayAdapter<JSONObject> adapter;

    CommentsLoadListener(EndlessAdapter owner, ArrayAdapter<JSONObject> adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void onError(Exception exception) {
        // Toast shown directly, so onError must be delivered on the UI thread.
        Toast.makeText(owner.g().getApplicationContext(), "Loading Error", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ArrayList<JSONObject> items) {
        ((CommentsActivity) owner.g()).runOnUiThread(new CommentsAppendTask(this, this.adapter, items));
    }
}

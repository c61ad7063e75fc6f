/*
 * Shows the comments of one post. The post arrives as a JSON string in the "post" intent extra. An
 * EndlessAdapter is built from an empty list plus that post and feeds the comments ListView, and
 * the refresh view gets both the adapter link and a CommentsRefreshListener.
 */
package com.zendelor.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.zendelor.app.a.EndlessAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentsActivity extends Activity {
    EndlessAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comments);

        try {
            // A malformed "post" string throws JSONException here, so none of the steps below run
            // and the list is left without an adapter.
            JSONObject post = new JSONObject(getIntent().getStringExtra("post"));
            a.a.a.a.a.m refresh = findViewById(R.id.comments_refresh);

            adapter = new EndlessAdapter(this, new ArrayList<JSONObject>(), post);
            // The adapter gets the refresh view before the listener is set and before the list is
            // attached, so it can already reach that view when the first rows load.
            adapter.setRefreshLayout(refresh);
            refresh.setOnRefresh(new CommentsRefreshListener(this));
            ((ListView) findViewById(R.id.comments_list)).setAdapter(adapter);
        } catch (JSONException e) {
            Toast.makeText(getApplicationContext(), "JSON Error " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}

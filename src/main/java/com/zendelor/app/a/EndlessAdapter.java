/*
 * Wraps a CommentAdapter and appends comments for one post page by page, showing a spinning
 * throbber row while more are loading. b() requests the next page, starting at the current item
 * count. CommentsLoadListener and CommentsAppendTask then add the results on the UI thread.
 * refresh() starts a first fetch on a background thread when the list is empty.
 */
package com.zendelor.app.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.zendelor.app.R;
import com.zendelor.app.helper.ApiClient;

import java.util.ArrayList;

import org.json.JSONObject;

public class EndlessAdapter extends com.a.a.b.a_2 {
    private RotateAnimation spinner = null;
    private View throbber = null;
    /**
     * Set from outside through setRefreshLayout; CommentsAppendTask calls its a() after appending.
     */
    a.a.a.a.a.m refreshLayout = null;
    /**
     * The post whose comments are loaded; it is passed to ApiClient.loadComments on every request.
     */
    private JSONObject post = null;

    public EndlessAdapter(Context context, ArrayList<JSONObject> items, JSONObject post) {
        super(context, new CommentAdapter(context, items), R.layout.endless_item);

        this.post = post;

        // Endless rotation around the view's center for the loading indicator
        spinner = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn every 600 ms, repeating without end.
        spinner.setDuration(600);
        spinner.setRepeatMode(Animation.RESTART);
        spinner.setRepeatCount(Animation.INFINITE);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View a(ViewGroup parent) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.endless_item, null);

        // The throbber is kept so startSpinner can restart the animation; it stays null until this
        // row has been built, which is why startSpinner checks for null.
        throbber = row.findViewById(R.id.throbber);
        throbber.setVisibility(View.VISIBLE);
        startSpinner();

        return (row);
    }

    public void setRefreshLayout(a.a.a.a.a.m layout) {
        refreshLayout = layout;
    }

    @Override
    protected boolean b() {
        ArrayAdapter<JSONObject> adapter = (ArrayAdapter<JSONObject>) a();
        // The current count serves as the offset, so with 20 comments shown the next request
        // starts at 20; true is returned whatever the result.
        ApiClient.getInstance().loadComments(adapter.getCount(), post, new CommentsLoadListener(this, adapter));

        return true;
    }

    @Override
    protected void c() {
    }

    @Override
    public boolean isEnabled(int position) {
        // No row is enabled, so list taps select nothing.
        return false;
    }

    public void startSpinner() {
        if (throbber != null) {
            throbber.startAnimation(spinner);
        }
    }

    public void refresh() {
        ArrayAdapter<JSONObject> adapter = (ArrayAdapter<JSONObject>) a();

        // A first fetch is started only when nothing is loaded yet.
        if (adapter.getCount() == 0) {
            try {
                // b() runs on a new thread so the request starts off the UI thread;
                // FetchCommentsTask reports its own errors.
                new Thread(new FetchCommentsTask(this)).start();
            } catch (Exception e) {
                Toast.makeText(g().getApplicationContext(), "JSON Error", Toast.LENGTH_LONG).show();
            }
        }

        adapter.clear();
    }
}

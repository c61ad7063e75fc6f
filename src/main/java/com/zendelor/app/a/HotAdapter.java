/*
 * Feeds an endless list of top photos in the same way as FactsAdapter, but fills R.id.hot_frame.
 * a(ViewGroup) builds the loading row with its spinner, and b() requests loadTopPhotos from the
 * current row count. HotLoadCallback returns the result on the UI thread through HotAddRunnable or
 * HotErrorRunnable. reload() loads again on a new thread via HotLoadRunnable only when no rows are
 * held, and always clears the adapter afterwards.
 */
package com.zendelor.app.a;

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

public class HotAdapter extends com.a.a.b.a_2 {
    private RotateAnimation spinner = null;
    private View throbber = null;
    /**
     * Set via setRefreshLayout; HotAddRunnable calls a() on it with no null check, so it must be
     * set before the first page lands.
     */
    a.a.a.a.a.m refreshLayout = null;

    public HotAdapter(Context context, ArrayList<JSONObject> imagesArray) {
        super(context, new PostAdapter(context, R.id.hot_frame, imagesArray), R.layout.endless_item);

        spinner = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinner.setDuration(600);
        spinner.setRepeatMode(Animation.RESTART);
        spinner.setRepeatCount(Animation.INFINITE);
    }

    // Inflates the loading row with its spinning throbber
    @Override
    protected View a(final ViewGroup parent) {
        View pendingRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.endless_item, null);
        throbber = pendingRow.findViewById(R.id.throbber);
        throbber.setVisibility(View.VISIBLE);
        startSpinner();
        return pendingRow;
    }

    public void setRefreshLayout(a.a.a.a.a.m layout) {
        refreshLayout = layout;
    }

    // Requests the next page, starting after the items already shown
    @Override
    protected boolean b() {
        final ArrayAdapter<JSONObject> adapter = (ArrayAdapter<JSONObject>) a();
        // For example, with 40 rows held the request starts at offset 40.
        int offset = adapter.getCount();

        ApiClient.getInstance().loadTopPhotos(offset, new HotLoadCallback(this, adapter));

        return true;
    }

    @Override
    protected void c() {
    }

    public void startSpinner() {
        if (throbber != null) {
            throbber.startAnimation(spinner);
        }
    }

    public void reload() {
        final ArrayAdapter<JSONObject> adapter = (ArrayAdapter<JSONObject>) a();
        if (adapter.getCount() == 0) {
            try {
                // b() runs on the new thread and HotLoadRunnable handles its exceptions, so this
                // catch is left only for a thread that fails to start.
                new Thread(new HotLoadRunnable(this)).start();
            } catch (Exception e) {
                Toast.makeText(g().getApplicationContext(), "JSON Error", Toast.LENGTH_LONG).show();
            }
        }

        adapter.clear();
    }
}

/*
 * Receives the toggleLike outcome. Success posts LikeUpdateTask to MainActivity's UI thread to
 * update the count and tint. Failure shows a long "Like Error" toast with the exception message.
 */
package com.zendelor.app.a;

import android.widget.Toast;

import com.zendelor.app.MainActivity;
import com.zendelor.app.c.ListItemViews;
import com.zendelor.app.helper.ActionCallback;

import org.json.JSONObject;

class LikeResultListener implements ActionCallback {
    final LikeClickListener owner;
    private final JSONObject post;
    private final ListItemViews holder;

    LikeResultListener(LikeClickListener owner, JSONObject post, ListItemViews holder) {
        this.owner = owner;
        this.post = post;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        MainActivity parent = (MainActivity) owner.owner.context;

        parent.runOnUiThread(new LikeUpdateTask(this, this.post, this.holder));
    }

    @Override
    public void onError(Exception exception) {
        Toast.makeText(owner.owner.getContext().getApplicationContext(), "Like Error " + exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}

package com.zendelor.app.a;

import android.graphics.Color;
import android.widget.Toast;

import com.zendelor.app.R;
import com.zendelor.app.c.DetailViews;
import com.zendelor.app.helper.ActionCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UnlikeCallback implements ActionCallback {
    final LikeClickListener2 parent;
    private final JSONObject post;
    private final DetailViews actions;

    UnlikeCallback(LikeClickListener2 parent, JSONObject post, DetailViews actions) {
        this.parent = parent;
        this.post = post;
        this.actions = actions;
    }

    @Override
    public void onSuccess() {
        try {
            post.put("like_count", -1 + post.getInt("like_count"));
            parent.host.bindLikeCount(actions, post.getInt("like_count"));
            actions.likeButton.setColorFilter(Color.argb(0, 0, 0, 0));
            actions.commentButton.setText(R.string.like);
        } catch (JSONException e) {
            Toast.makeText(parent.host.getContext().getApplicationContext(),"JSON Error " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Exception exception) {
        Toast.makeText(parent.host.getContext().getApplicationContext(), "Unlike Error " + exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}

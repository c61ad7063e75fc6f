package com.zendelor.app.a;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.zendelor.app.CommentsActivity;
import com.zendelor.app.LoginActivity;
import com.zendelor.app.c.DetailViews;
import com.zendelor.app.helper.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

class LikeClickListener2 implements View.OnClickListener {
    final CommentAdapter host;
    private final JSONObject post;
    private final DetailViews actions;

    LikeClickListener2(CommentAdapter host, JSONObject post, DetailViews actions) {
        this.host = host;
        this.post = post;
        this.actions = actions;
    }

    @Override
    public void onClick(View view) {
        if (ApiClient.getInstance().user != null)
            try {
                if (post.getBoolean("user_likes")) {
                    actions.likeButton.setColorFilter(Color.argb(0, 0, 0, 0));
                    ApiClient.getInstance().deleteLike(post, new UnlikeCallback(this, post, actions));
                } else {
                    actions.likeButton.setColorFilter(Color.argb(255, 195, 0, 0));
                    ApiClient.getInstance().postLike(post, new LikeCallback(this, post, actions));
                }
            } catch (JSONException e) {
                Toast.makeText(host.getContext().getApplicationContext(),"JSON Error " + e.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                // Not logged in: send the user to the login screen
                CommentsActivity activity = (CommentsActivity) host.context;
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
    }
}

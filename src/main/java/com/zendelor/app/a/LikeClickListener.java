/*
 * Handles taps on a post's like button. For a logged-in user the tint flips at once and a
 * toggleLike request goes to ApiClient with a LikeResultListener. Without a user, LoginActivity
 * opens instead.
 */
package com.zendelor.app.a;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.zendelor.app.LoginActivity;
import com.zendelor.app.MainActivity;
import com.zendelor.app.c.ListItemViews;
import com.zendelor.app.helper.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

class LikeClickListener implements View.OnClickListener {
    final PostAdapter owner;
    private final JSONObject post;
    private final ListItemViews holder;

    LikeClickListener(PostAdapter owner, JSONObject post, ListItemViews holder) {
        this.owner = owner;
        this.post = post;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (ApiClient.getInstance().user != null) {
            // Show the toggled state right away; the count is updated once the request succeeds
            try {
                // The flip depends on the current liked flag: a liked post loses its tint, and a
                // post not yet liked turns red.
                if (this.post.getBoolean("liked")) {
                    this.holder.likeButton.setColorFilter(Color.argb(0, 0, 0, 0));
                } else {
                    this.holder.likeButton.setColorFilter(Color.argb(255, 195, 0, 0));
                }
            } catch (JSONException e) {
            }

            // If liked is missing, the tint stays as it was, but the request is still sent.
            ApiClient.getInstance().toggleLike(this.post, new LikeResultListener(this, this.post, this.holder));
        } else {
            // Opening the login screen requires MainActivity to be the adapter context.
            MainActivity parent = (MainActivity) owner.context;
            Intent i = new Intent(parent, LoginActivity.class);

            parent.startActivity(i);
        }
    }
}

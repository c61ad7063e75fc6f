/*
 * Applies a successful like toggle on the UI thread: it moves like_count in the post JSON by one
 * according to liked, sets the matching tint and passes the new count to the PostAdapter's
 * setLikeCount.
 */
package com.zendelor.app.a;

import android.graphics.Color;
import android.widget.Toast;

import com.zendelor.app.c.ListItemViews;

import org.json.JSONException;
import org.json.JSONObject;

class LikeUpdateTask implements Runnable {
    final LikeResultListener owner;
    private final JSONObject post;
    private final ListItemViews holder;

    LikeUpdateTask(LikeResultListener owner, JSONObject post, ListItemViews holder) {
        this.owner = owner;
        this.post = post;
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            int count = this.post.getInt("like_count");

            // With a like_count of 4, a true liked stores 5 and tints red, and a false liked
            // stores 3 and clears the tint.
            if (this.post.getBoolean("liked")) {
                count++;

                this.post.put("like_count", count);

                this.holder.likeButton.setColorFilter(Color.argb(255, 195, 0, 0));
            } else {
                count--;

                this.post.put("like_count", count);

                this.holder.likeButton.setColorFilter(Color.argb(0, 0, 0, 0));
            }

            // The count written back keeps the JSON in step with the label for the next toggle.
            owner.owner.owner.setLikeCount(this.holder, count);
        } catch (JSONException e) {
            // A missing like_count or liked leaves the count and tint unchanged.
            Toast.makeText(owner.owner.owner.getContext().getApplicationContext(), "JSON Error " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}

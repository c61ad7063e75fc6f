/*
 * Toggles the current user's like on one comment. With a logged-in user it reads the comment's
 * "user_likes" flag, changes the like button's tint at once, and sends deleteLike or postLike
 * through the ApiClient singleton. The UnlikeCallback or LikeCallback it passes then sets the
 * count, tint and label. Without a user it starts LoginActivity, which needs the host's context to
 * be a CommentsActivity, or the cast throws ClassCastException.
 */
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

class CommentLikeClickListener implements View.OnClickListener {
    final CommentAdapter host;
    private final JSONObject comment;
    private final DetailViews holder;

    CommentLikeClickListener(CommentAdapter host, JSONObject comment, DetailViews holder) {
        this.host = host;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (ApiClient.getInstance().user != null)
            try {
                if (comment.getBoolean("user_likes")) {
                    // The tint is cleared before the server answers; the count changes only in
                    // UnlikeCallback.onSuccess.
                    holder.likeButton.setColorFilter(Color.argb(0, 0, 0, 0));
                    ApiClient.getInstance().deleteLike(comment, new UnlikeCallback(this, comment, holder));
                } else {
                    holder.likeButton.setColorFilter(Color.argb(255, 195, 0, 0));
                    ApiClient.getInstance().postLike(comment, new LikeCallback(this, comment, holder));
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

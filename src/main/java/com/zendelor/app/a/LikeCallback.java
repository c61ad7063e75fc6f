/*
 * Finishes a confirmed like on a comment. It raises "like_count" by one in the comment JSONObject
 * it shares with CommentLikeClickListener and passes the new value to the host adapter's
 * bindLikeCount. It then tints the button red and switches its label to unlike. A failed request
 * only shows a toast with the exception's message.
 */
package com.zendelor.app.a;

import android.graphics.Color;
import android.widget.Toast;

import com.zendelor.app.R;
import com.zendelor.app.c.DetailViews;
import com.zendelor.app.helper.ActionCallback;

import org.json.JSONException;
import org.json.JSONObject;

class LikeCallback implements ActionCallback {
    final CommentLikeClickListener parent;
    private final JSONObject comment;
    private final DetailViews holder;

    LikeCallback(CommentLikeClickListener parent, JSONObject comment, DetailViews holder) {
        this.parent = parent;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        try {
            // Written back into the same JSONObject, so later reads see it; for example, 4 becomes
            // 5. A missing "like_count" throws and ends in the toast below.
            comment.put("like_count", comment.getInt("like_count") + 1);
            parent.host.bindLikeCount(holder, comment.getInt("like_count"));
            holder.likeButton.setColorFilter(Color.argb(255, 195, 0, 0));
            holder.likeTextButton.setText(R.string.unlike);
        } catch (JSONException e) {
            Toast.makeText(parent.host.getContext().getApplicationContext(), "JSON Error " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Exception exception) {
        Toast.makeText(parent.host.getContext().getApplicationContext(), "Like Error " + exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}

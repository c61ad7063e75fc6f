package com.zendelor.app.a;

import android.content.Intent;
import android.view.View;

import com.zendelor.app.CommentsActivity;
import com.zendelor.app.MainActivity;

import org.json.JSONObject;

/**
 * Opens CommentsActivity for one post. The post travels as its JSON string in the "post" extra.
 */
class CommentsClickListener implements View.OnClickListener {
    final PostAdapter owner;
    private final JSONObject post;

    CommentsClickListener(PostAdapter owner, JSONObject post) {
        this.owner = owner;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        // context must be a MainActivity, or this cast throws ClassCastException.
        MainActivity parent = (MainActivity) owner.context;
        Intent i = new Intent(parent, CommentsActivity.class);
        i.putExtra("post", post.toString());

        parent.startActivity(i);
    }
}

/*
 * Starts sharing a post: the share button is disabled and dimmed, then a confirmation dialog asks
 * whether to post it to Facebook. "Ja" goes to ShareConfirmListener and "Nein" to
 * ShareCancelListener.
 */
package com.zendelor.app.a;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;

import com.zendelor.app.c.ListItemViews;

import org.json.JSONObject;

class ShareClickListener implements View.OnClickListener {
    final PostAdapter owner;
    private final ListItemViews holder;
    private final JSONObject post;

    ShareClickListener(PostAdapter owner, ListItemViews holder, JSONObject post) {
        this.owner = owner;
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        // Disabling the button first blocks repeat taps while the dialog or the request is
        // pending.
        this.holder.shareButton.setEnabled(false);
        this.holder.shareButton.setColorFilter(Color.argb(100, 0, 0, 0));

        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext());
        builder.setTitle("Auf Facebook teilen");
        // setCancelable(false) lets the dialog close only through one of its two buttons, so Back
        // cannot dismiss it and skip the handlers.
        builder.setMessage("Möchtest Du diesen Post wirklich auf Facebook teilen?")
                .setCancelable(false)
                .setPositiveButton("Ja", new ShareConfirmListener(this, this.post, this.holder))
                .setNegativeButton("Nein", new ShareCancelListener(this, this.holder));
        AlertDialog alert = builder.create();

        alert.show();
    }
}

/*
 * Handler for the dialog's "Nein" button: re-enables the share button and removes the dim tint
 * that ShareClickListener applied, leaving the post unshared.
 */
package com.zendelor.app.a;

import android.content.DialogInterface;
import android.graphics.Color;

import com.zendelor.app.c.ListItemViews;

class ShareCancelListener implements DialogInterface.OnClickListener {
    final ShareClickListener owner;
    private final ListItemViews holder;

    ShareCancelListener(ShareClickListener owner, ListItemViews holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.holder.shareButton.setEnabled(true);
        this.holder.shareButton.setColorFilter(Color.argb(0, 0, 0, 0));
    }
}

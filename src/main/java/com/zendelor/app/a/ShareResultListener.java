/*
 * Receives the postToFeed outcome. Both paths re-enable the share button and clear its dim tint,
 * then show a long toast: a success message, or "Share Error" with the exception message.
 */
package com.zendelor.app.a;

import android.graphics.Color;
import android.widget.Toast;

import com.zendelor.app.c.ListItemViews;
import com.zendelor.app.helper.ActionCallback;

class ShareResultListener implements ActionCallback {
    final ShareConfirmListener owner;
    private final ListItemViews holder;

    ShareResultListener(ShareConfirmListener owner, ListItemViews holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        // Restoring the button on both paths keeps it from staying disabled after the request
        // ends.
        this.holder.shareButton.setEnabled(true);
        this.holder.shareButton.setColorFilter(Color.argb(0, 0, 0, 0));
        Toast.makeText(owner.owner.owner.getContext().getApplicationContext(), "Share war erfolgreich!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(Exception exception) {
        this.holder.shareButton.setEnabled(true);
        this.holder.shareButton.setColorFilter(Color.argb(0, 0, 0, 0));
        Toast.makeText(owner.owner.owner.getContext().getApplicationContext(), "Share Error " + exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}

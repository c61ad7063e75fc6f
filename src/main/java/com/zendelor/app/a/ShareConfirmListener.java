/*
 * Handler for the dialog's "Ja" button. With a logged-in ApiClient user, the post goes to
 * postToFeed and ShareResultListener handles the outcome. Otherwise LoginActivity opens from the
 * MainActivity that owns the adapter.
 */
package com.zendelor.app.a;

import android.content.DialogInterface;
import android.content.Intent;

import com.zendelor.app.LoginActivity;
import com.zendelor.app.MainActivity;
import com.zendelor.app.c.ListItemViews;
import com.zendelor.app.helper.ApiClient;

import org.json.JSONObject;

class ShareConfirmListener implements DialogInterface.OnClickListener {
    final ShareClickListener owner;
    private final JSONObject post;
    private final ListItemViews holder;

    ShareConfirmListener(ShareClickListener owner, JSONObject post, ListItemViews holder) {
        this.owner = owner;
        this.post = post;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (ApiClient.getInstance().user != null) {
            // The holder is passed on so the result can re-enable the share button.
            ApiClient.getInstance().postToFeed(this.post, new ShareResultListener(this, this.holder));
        } else {
            MainActivity parent = (MainActivity) owner.owner.context;
            Intent i = new Intent(parent, LoginActivity.class);

            parent.startActivity(i);
        }
    }
}

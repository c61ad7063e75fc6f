/*
 * Handles the first logout step for LogoutFlow: on success it passes a LogoutRequestListener to
 * the activity's fbClient.a, and on failure it shows a long "Logout Error" toast.
 */
package com.zendelor.app;

import android.widget.Toast;

import com.zendelor.app.helper.ActionCallback;

class LogoutListener implements ActionCallback {
    final LogoutFlow owner;

    LogoutListener(LogoutFlow owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.owner.fbClient.a(new LogoutRequestListener(this));
    }

    @Override
    public void onError(Exception exception) {
        Toast.makeText(owner.owner.getApplicationContext(), "Logout Error", Toast.LENGTH_LONG).show();
    }
}

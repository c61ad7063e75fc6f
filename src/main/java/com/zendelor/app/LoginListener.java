/*
 * Handles the result of a login action for MainActivity and carries the user JSON forward to the
 * next step.
 */
package com.zendelor.app;

import com.zendelor.app.helper.ActionCallback;

import org.json.JSONObject;

class LoginListener implements ActionCallback {
    final MainActivity owner;
    private final JSONObject userJson;

    LoginListener(MainActivity owner, JSONObject userJson) {
        this.owner = owner;
        this.userJson = userJson;
    }

    @Override
    public void onSuccess() {
        // On success the user JSON travels on inside a LoginRequestListener, which is passed to
        // the activity's facebook.a.
        owner.facebook.a(new LoginRequestListener(this, userJson));
    }

    @Override
    public void onError(Exception exception) {
        // A failure only refreshes the login views, posted to the UI thread.
        owner.runOnUiThread(new LoginFailedTask(this));
    }
}

/*
 * Handles the result of a login call. On success it posts a UserSaveTask, built from this flow,
 * the user JSON and the profile object, to the UI thread of the object at the end of the owner
 * chain. On error it shows a long "Login Error" toast with the exception's message.
 */
package com.zendelor.app;

import android.widget.Toast;

import com.zendelor.app.helper.ActionCallback;

import org.json.JSONObject;

class LoginFlow implements ActionCallback {
    final ProfileListener owner;
    private final JSONObject userJson;
    private final com.c.a.a.b.n profile;

    LoginFlow(ProfileListener owner, JSONObject userJson, com.c.a.a.b.n profile) {
        this.owner = owner;
        this.userJson = userJson;
        this.profile = profile;
    }

    @Override
    public void onSuccess() {
        owner.owner.owner.owner.runOnUiThread(new UserSaveTask(this, userJson, profile));
    }

    @Override
    public void onError(Exception exception) {
        Toast.makeText(owner.owner.owner.owner.getApplicationContext(), "Login Error " + exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}

/*
 * On a profile from the com.c.a.a.c.e callback, puts fbClient's b value under access_token in a
 * new JSON object and passes it to ApiClient.login with a LoginFlow.
 */
package com.zendelor.app;

import android.widget.Toast;

import com.zendelor.app.helper.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileListener implements com.c.a.a.c.e {
    final SignInListener owner;

    ProfileListener(SignInListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.c.a.a.b.n profile) {
        try {
            JSONObject userJson = new JSONObject();
            userJson.put("access_token", owner.owner.owner.fbClient.b());

            ApiClient.getInstance().login(userJson, new LoginFlow(this, userJson, profile));
        } catch (JSONException e) {
            Toast.makeText(owner.owner.owner.getApplicationContext(), "JSON Error", Toast.LENGTH_LONG).show();
        }
    }
}

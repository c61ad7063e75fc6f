/*
 * Completes a login. It merges profile fields into the user JSON, makes that JSON the shared
 * ApiClient user and persists four of its fields to the "UserDefaults" preferences. It then
 * refreshes the login state and finishes the activity at the end of the owner chain.
 */
package com.zendelor.app;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.zendelor.app.helper.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

class UserSaveTask implements Runnable {
    final LoginFlow owner;
    private final JSONObject userJson;
    private final com.c.a.a.b.n profile;

    UserSaveTask(LoginFlow owner, JSONObject userJson, com.c.a.a.b.n profile) {
        this.owner = owner;
        this.userJson = userJson;
        this.profile = profile;
    }

    @Override
    public void run() {
        try {
            // The profile's b(), a() and c() values are stored under user_name, user_id and
            // picture.
            this.userJson.put("user_name", this.profile.b());
            this.userJson.put("user_id", this.profile.a());
            this.userJson.put("picture", this.profile.c());

            ApiClient.getInstance().user = this.userJson;

            SharedPreferences settings = this.owner.owner.owner.owner.owner.getSharedPreferences("UserDefaults", 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("user_name", this.userJson.getString("user_name"));
            editor.putString("user_id", this.userJson.getString("user_id"));
            editor.putString("picture", this.userJson.getString("picture"));
            // access_token must already be in the JSON; if it is missing, getString throws,
            // nothing is committed and only a toast appears, while ApiClient's user has already
            // been set.
            editor.putString("access_token", this.userJson.getString("access_token"));
            editor.commit();

            // This runs only after commit() has written all four keys.
            owner.owner.owner.owner.owner.refreshLoginState();
            owner.owner.owner.owner.owner.finish();
        } catch (JSONException e) {
            Toast.makeText(owner.owner.owner.owner.owner.getApplicationContext(), "JSON Error", Toast.LENGTH_LONG).show();
        }
    }
}

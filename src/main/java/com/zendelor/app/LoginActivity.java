/*
 * Login screen that shows either a login or a logout button, depending on whether the shared
 * ApiClient holds a user. Each button's listener is given the activity, so it can reach fbClient
 * and call refreshLoginState when done.
 */
package com.zendelor.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zendelor.app.helper.ApiClient;

public class LoginActivity extends Activity {
    com.c.a.a.a fbClient = null;
    private View loginButton = null;
    private View logoutButton = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        fbClient = new com.c.a.a.a();
        loginButton = findViewById(R.id.login_button);
        loginButton.setOnClickListener(new LoginClickListener(this));
        logoutButton = findViewById(R.id.logout_button);
        logoutButton.setOnClickListener(new LogoutFlow(this));

        // This comes last because it sets the visibility of both buttons looked up above.
        refreshLoginState();
    }

    // Shows the login button while logged out, else the logout button
    public void refreshLoginState() {
        boolean loggedIn = ApiClient.getInstance().user != null;

        loginButton.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        logoutButton.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }
}

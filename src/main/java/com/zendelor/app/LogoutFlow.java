/*
 * On a logout button click, asks the shared ApiClient to log out, with a LogoutListener as
 * callback.
 */
package com.zendelor.app;

import android.view.View;

import com.zendelor.app.helper.ApiClient;

class LogoutFlow implements View.OnClickListener {
    final LoginActivity owner;

    LogoutFlow(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ApiClient.getInstance().logout(new LogoutListener(this));
    }
}

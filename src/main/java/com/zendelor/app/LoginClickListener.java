/*
 * On a login button click, calls a on the activity's fbClient with a new SignInListener.
 */
package com.zendelor.app;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity owner;

    LoginClickListener(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fbClient.a(new SignInListener(this));
    }
}

/*
 * UI-thread task showing a long toast of "Login Error" followed by the given message string, using
 * the application context of the MainActivity behind the listener chain.
 */
package com.zendelor.app;

import android.widget.Toast;

class LoginMessageTask implements Runnable {
    final LoginRequestListener owner;
    private final String message;

    LoginMessageTask(LoginRequestListener owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.owner.getApplicationContext(), "Login Error " + message, Toast.LENGTH_LONG).show();
    }
}

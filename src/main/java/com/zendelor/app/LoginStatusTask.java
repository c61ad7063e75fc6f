/*
 * UI-thread task showing a long toast of "Login Error" plus the reason's name(), using the
 * application context of the MainActivity behind the listener chain.
 */
package com.zendelor.app;

import android.widget.Toast;

class LoginStatusTask implements Runnable {
    final LoginRequestListener owner;
    private final com.c.a.a.b_2 reason;

    LoginStatusTask(LoginRequestListener owner, com.c.a.a.b_2 reason) {
        this.owner = owner;
        this.reason = reason;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.owner.getApplicationContext(), "Login Error " + reason.name(), Toast.LENGTH_LONG).show();
    }
}

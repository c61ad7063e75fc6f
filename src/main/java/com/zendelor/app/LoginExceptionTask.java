/*
 * Shows a long toast of "Login Error" plus the throwable's message on the UI thread, using the
 * application context of the MainActivity reached through the listener chain.
 */
package com.zendelor.app;

import android.widget.Toast;

class LoginExceptionTask implements Runnable {
    final LoginRequestListener owner;
    private final Throwable throwable;

    LoginExceptionTask(LoginRequestListener owner, Throwable throwable) {
        this.owner = owner;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.owner.getApplicationContext(), "Login Error " + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }
}

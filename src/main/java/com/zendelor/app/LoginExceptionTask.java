package com.zendelor.app;

import android.widget.Toast;

class LoginExceptionTask implements Runnable {
    final LoginRequestListener owner;
    private final Throwable arg;

    LoginExceptionTask(LoginRequestListener owner, Throwable arg) {
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.owner.getApplicationContext(), "Login Error " + arg.getMessage(), Toast.LENGTH_LONG).show();
    }
}

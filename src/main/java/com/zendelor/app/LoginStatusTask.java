package com.zendelor.app;

import android.widget.Toast;

class LoginStatusTask implements Runnable {
    final LoginRequestListener owner;
    private final com.c.a.a.b_2 activityState;

    LoginStatusTask(LoginRequestListener owner, com.c.a.a.b_2 activityState) {
        this.owner = owner;
        this.activityState = activityState;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.owner.getApplicationContext(), "Login Error " + activityState.name(), Toast.LENGTH_LONG).show();
    }
}

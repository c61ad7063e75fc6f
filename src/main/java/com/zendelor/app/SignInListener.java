/*
 * Receiver for the outcomes of a sign-in step. The no-argument a() hands a new ProfileListener,
 * wrapping this listener, to fbClient on the activity reached through owner.owner. Each of the
 * three other a overloads shows a long "Login Error" toast: one built from the enum's name, one
 * from the message string and one from the throwable's message. b() does nothing.
 */
package com.zendelor.app;

import android.widget.Toast;

import com.c.a.a.c.c;

class SignInListener implements c {
    final LoginClickListener owner;

    SignInListener(LoginClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void b() {
    }

    @Override
    public void a() {
        owner.owner.fbClient.a(new ProfileListener(this));
    }

    @Override
    public void a(com.c.a.a.b_2 reason) {
        Toast.makeText(owner.owner.getApplicationContext(), "Login Error " + reason.name(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void a(String message) {
        Toast.makeText(owner.owner.getApplicationContext(), "Login Error " + message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void a(Throwable throwable) {
        Toast.makeText(owner.owner.getApplicationContext(), "Login Error " + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }
}

/*
 * Receives each outcome of the second login step and turns it into a task posted on the
 * MainActivity's UI thread, so views and toasts change only there.
 */
package com.zendelor.app;

import com.c.a.a.c.c;
import com.zendelor.app.helper.ApiClient;

import org.json.JSONObject;

class LoginRequestListener implements c {
    final LoginListener owner;
    private final JSONObject userJson;

    LoginRequestListener(LoginListener owner, JSONObject userJson) {
        this.owner = owner;
        this.userJson = userJson;
    }

    @Override
    public void b() {
    }

    @Override
    public void a() {
        // The user JSON becomes the shared ApiClient user before the success task is posted, so
        // the view refresh already sees a logged-in user.
        ApiClient.getInstance().user = userJson;

        owner.owner.runOnUiThread(new LoginSuccessTask(this));
    }

    @Override
    public void a(com.c.a.a.b_2 reason) {
        // LoginStatusTask shows the reason by its name().
        owner.owner.runOnUiThread(new LoginStatusTask(this, reason));
    }

    @Override
    public void a(String message) {
        owner.owner.runOnUiThread(new LoginMessageTask(this, message));
    }

    @Override
    public void a(Throwable throwable) {
        owner.owner.runOnUiThread(new LoginExceptionTask(this, throwable));
    }
}

/*
 * UI-thread task that runs after the user JSON is stored and refreshes MainActivity's login views.
 */
package com.zendelor.app;

class LoginSuccessTask implements Runnable {
    final LoginRequestListener owner;

    LoginSuccessTask(LoginRequestListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.owner.updateLoginViews();
    }
}

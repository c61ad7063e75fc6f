/*
 * UI-thread task that refreshes the login views of the MainActivity behind its LoginListener after
 * a failed login action.
 */
package com.zendelor.app;

class LoginFailedTask implements Runnable {
    final LoginListener owner;

    LoginFailedTask(LoginListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.updateLoginViews();
    }
}

/*
 * Leaves the splash screen: starts MainActivity, then finishes SplashActivity so Back does not
 * return to it.
 */
package com.zendelor.app;

import android.content.Intent;

class OpenMainTask implements Runnable {
    final SplashActivity owner;

    OpenMainTask(SplashActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Intent mainIntent = new Intent(owner, MainActivity.class);
        owner.startActivity(mainIntent);
        owner.finish();
    }
}

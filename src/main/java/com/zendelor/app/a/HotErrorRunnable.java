/*
 * Shows a long "Loading Error" toast after a top-photos request fails, without the exception's
 * message.
 */
package com.zendelor.app.a;

import android.widget.Toast;

class HotErrorRunnable implements Runnable {
    final HotLoadCallback callback;

    HotErrorRunnable(HotLoadCallback hotLoadCallback) {
        callback = hotLoadCallback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.owner.g().getApplicationContext(), "Loading Error", Toast.LENGTH_LONG).show();
    }
}

/*
 * Shows a long "Loading Error" toast after a liked-photos request fails; the exception's text is
 * dropped.
 */
package com.zendelor.app.a;

import android.widget.Toast;

class LikesErrorRunnable implements Runnable {
    final LikesLoadCallback callback;

    LikesErrorRunnable(LikesLoadCallback likesLoadCallback) { callback = likesLoadCallback; }

    @Override
    public void run() {
        Toast.makeText(callback.owner.g().getApplicationContext(), "Loading Error", Toast.LENGTH_LONG).show();
    }
}

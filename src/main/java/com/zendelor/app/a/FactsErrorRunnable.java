/*
 * Shows a long "Loading Error" toast when a latest-photos request fails; the exception's message
 * is not passed in.
 */
package com.zendelor.app.a;

import android.widget.Toast;

class FactsErrorRunnable implements Runnable {
    final FactsLoadCallback callback;

    FactsErrorRunnable(FactsLoadCallback factsLoadCallback) {
        callback = factsLoadCallback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.owner.g().getApplicationContext(), "Loading Error", Toast.LENGTH_LONG).show();
    }
}

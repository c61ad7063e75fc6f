/*
 * Runs FactsAdapter.b() on the thread that reload() starts. Any exception becomes a "Loading
 * Error" toast posted to the UI thread, since a plain thread has no looper for it.
 */
package com.zendelor.app.a;

import android.widget.Toast;

import com.zendelor.app.MainActivity;

class FactsLoadRunnable implements Runnable {
    final FactsAdapter owner;

    FactsLoadRunnable(FactsAdapter factsAdapter) {
        owner = factsAdapter;
    }

    @Override
    public void run() {
        try {
            owner.b();
        } catch (Exception e) {
            ((MainActivity) owner.g()).runOnUiThread(() -> Toast.makeText(owner.g().getApplicationContext(), "Loading Error", Toast.LENGTH_LONG).show());
        }
    }
}

/*
 * Calls HotAdapter.b() on the thread that reload() starts. On any exception it posts a "Loading
 * Error" toast back to the UI thread, where a toast can be shown.
 */
package com.zendelor.app.a;

import android.widget.Toast;

import com.zendelor.app.MainActivity;

class HotLoadRunnable implements Runnable {
    final HotAdapter owner;

    HotLoadRunnable(HotAdapter hotAdapter) {
        owner = hotAdapter;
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

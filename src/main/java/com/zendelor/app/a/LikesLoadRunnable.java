/*
 * Calls LikesAdapter.b() on the thread that reload() starts. If it throws, a "Loading Error" toast
 * is posted to the UI thread instead of being shown from this thread.
 */
package com.zendelor.app.a;

import android.widget.Toast;

import com.zendelor.app.MainActivity;

class LikesLoadRunnable implements Runnable {
    final LikesAdapter owner;

    LikesLoadRunnable(LikesAdapter likesAdapter) {
        owner = likesAdapter;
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

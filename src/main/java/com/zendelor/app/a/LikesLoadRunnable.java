package com.zendelor.app.a;

import android.widget.Toast;

class LikesLoadRunnable implements Runnable {
    final LikesAdapter owner;

    LikesLoadRunnable(LikesAdapter likesAdapter) {
        owner = likesAdapter;
    }

    @Override
    public void run() {
        try {
            owner.b();
            return;
        } catch (Exception e) {
            Toast.makeText(owner.g().getApplicationContext(), "Loading Error", Toast.LENGTH_LONG).show();
        }

    }
}

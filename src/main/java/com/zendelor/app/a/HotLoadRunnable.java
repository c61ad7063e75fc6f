package com.zendelor.app.a;

import android.widget.Toast;

class HotLoadRunnable implements Runnable {
    final HotAdapter owner;

    HotLoadRunnable(HotAdapter hotAdapter) {
        owner = hotAdapter;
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

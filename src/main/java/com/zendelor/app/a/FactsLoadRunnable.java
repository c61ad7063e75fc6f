package com.zendelor.app.a;

import android.widget.Toast;

class FactsLoadRunnable implements Runnable {
    final FactsAdapter owner;

    FactsLoadRunnable(FactsAdapter factsAdapter) {
        owner = factsAdapter;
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

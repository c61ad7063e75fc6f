/*
 * Receives the outcomes of the second logout step. On success it posts LogoutCleanupTask to the
 * activity's UI thread. Both error callbacks show the same long "Logout Error" toast and leave
 * stored data untouched.
 */
package com.zendelor.app;

import android.widget.Toast;

class LogoutRequestListener implements com.c.a.a.c.d {
    final LogoutListener owner;

    LogoutRequestListener(LogoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void b() {
    }

    @Override
    public void a() {
        // The cleanup is posted rather than run inline, so preferences and views change on the UI
        // thread.
        owner.owner.owner.runOnUiThread(new LogoutCleanupTask(this));
    }

    @Override
    public void a(String error) {
        Toast.makeText(owner.owner.owner.getApplicationContext(), "Logout Error", Toast.LENGTH_LONG).show();
    }

    @Override
    public void a(Throwable throwable) {
        Toast.makeText(owner.owner.owner.getApplicationContext(), "Logout Error", Toast.LENGTH_LONG).show();
    }
}

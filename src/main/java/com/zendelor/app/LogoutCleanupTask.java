/*
 * Final logout step on the UI thread: wipes the stored user preferences, then refreshes the
 * activity's login state.
 */
package com.zendelor.app;

import android.content.SharedPreferences;

class LogoutCleanupTask implements Runnable {
    final LogoutRequestListener owner;

    LogoutCleanupTask(LogoutRequestListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SharedPreferences settings = owner.owner.owner.owner.getSharedPreferences("UserDefaults", 0);
        SharedPreferences.Editor editor = settings.edit();
        // clear() drops every key in "UserDefaults", not only the user fields; commit() writes
        // synchronously, so the store is empty before refreshLoginState runs.
        editor.clear();
        editor.commit();

        owner.owner.owner.owner.refreshLoginState();
    }
}

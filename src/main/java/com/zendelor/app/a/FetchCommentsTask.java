/*
 * Background runnable that calls EndlessAdapter.b(); any exception becomes a long "Loading Error"
 * toast posted to the CommentsActivity UI thread, because a toast needs that thread.
 */
package com.zendelor.app.a;

import android.widget.Toast;

import com.zendelor.app.CommentsActivity;

class FetchCommentsTask implements Runnable {
    final EndlessAdapter owner;

    FetchCommentsTask(EndlessAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.b();
        } catch (Exception e) {
            ((CommentsActivity) owner.g()).runOnUiThread(() -> Toast.makeText(owner.g().getApplicationContext(), "Loading Error", Toast.LENGTH_LONG).show());
        }
    }
}

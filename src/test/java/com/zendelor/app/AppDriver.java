/*
 * Helpers the Robolectric tests build on. startServer starts a StandInServer, at most once per
 * class loader, on the port taken from the api_url resource, and resets the ApiClient user before
 * each test. idleUntil drives the main looper while background work finishes. The start helpers
 * use it to wait until the facts list or the saved login has arrived. startNext follows the intent
 * an activity just fired, and pullDown feeds raw touch events.
 */
package com.zendelor.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zendelor.app.helper.ApiClient;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.StandInServer;

// What the tests share: the stand-in server, the app's start, the main looper, real touches
final class AppDriver {
    /**
     * This is static, so it lasts as long as this class's loader; later tests in the same loader
     * reuse the running server.
     */
    private static boolean serverStarted = false;

    private AppDriver() {
    }

    // The stand-in server, once per sandbox, on the port of the app's setting
    static void startServer() throws Exception {
        if (!serverStarted) {
            // Uri.getPort yields -1 when api_url names no explicit port.
            new StandInServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_url)).getPort());
            serverStarted = true;
        }
        // The ApiClient singleton keeps its user between tests, so each setup starts logged out.
        ApiClient.getInstance().user = null;
    }

    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Each round runs pending main-looper work, then sleeps 10 ms so background threads can
        // deliver. That gives up to 500 rounds, at least 5 s, before the assert below fails the
        // test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    static ActivityController<MainActivity> startMain() throws InterruptedException {
        // setup() takes the activity through create, start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ListView facts = controller.get().findViewById(R.id.facts_list);
        // More than one visible child means the first facts page has arrived, not just an empty or
        // single-row state.
        idleUntil(() -> facts.getChildCount() > 1);
        return controller;
    }

    // Logged in as the app keeps a user: saved preferences, then the start logs in again
    static MainActivity startLoggedIn(String token) throws InterruptedException {
        // commit() writes synchronously, so onCreate of the next MainActivity already finds
        // user_id and logs in again with this token.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserDefaults", 0).edit()
                .putString("user_name", "Test Nutzer").putString("user_id", "100001")
                .putString("picture", "pictures/100001.png").putString("access_token", token).commit();
        MainActivity main = startMain().get();
        idleUntil(() -> ApiClient.getInstance().user != null);
        return main;
    }

    static <T extends android.app.Activity> T startNext(android.app.Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // checked only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue(next != null && next.getComponent().getClassName().equals(type.getName()));
        // The activity is built with the captured intent, so extras such as "post" reach it.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // A finger pulling down from the top of the view
    static void pullDown(View view) {
        // All four events share one down time. They are 50 ms apart, with x fixed at 100 and y
        // going from 20 through 150 to 300, a 280-pixel pull downward that ends with ACTION_UP.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 300, 0));
    }
}

/*
 * Runs the app under Robolectric and reports what it shows. The splash activity is set up and the
 * main looper idled for two seconds of emulated time before AppDriver.startNext yields the
 * MainActivity. Each tab is then selected in turn, and its tag, the activity title and one line of
 * text per list row are printed. Last, the first tab is reselected and the decor view is drawn
 * into a bitmap saved as a PNG.
 */
package com.zendelor.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// The start, not a test: the host's part of starting the app on the stand-in server, printing what it shows
// and drawing the screen to target/screen.png.
// mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        AppDriver.startServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = AppDriver.startNext(splash, MainActivity.class);
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        int[] lists = {R.id.facts_list, R.id.hot_list, R.id.likes_list, R.id.social_list};
        // Paired with lists by index; for the fourth tab, the list itself is what gets shown or
        // hidden.
        int[] contents = {R.id.facts_frame, R.id.hot_frame, R.id.likes_frame, R.id.social_list};

        for (int i = 0; i < lists.length; i++) {
            tabs.setCurrentTab(i);
            ListView list = main.findViewById(lists[i]);
            // Only the first two tabs are waited on: at most 100 rounds of idling the looper and
            // sleeping 20 ms, about two seconds in all, until the list has two or more rows; the
            // other tabs are printed as they stand.
            for (int wait = 0; wait < 100 && list.getChildCount() < 2 && i < 2; wait++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + tabs.getCurrentTabTag() + ": " + main.getTitle());
            for (int row = 0; row < list.getChildCount(); row++) {
                String texts = texts(list.getChildAt(row));
                System.out.println(texts.isBlank() ? "  (loading row)" : "  " + texts);
            }
            // The host hides the other tabs' contents, as Android's TabHost does
            main.findViewById(contents[i]).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        }

        tabs.setCurrentTab(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream creates no folders, so the target directory must already exist under
        // the working directory.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }

    /**
     * Joins the text of every TextView in the subtree, depth-first, each followed by a space; any
     * other leaf adds nothing, so a row without text comes back blank and is printed as a loading
     * row.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}

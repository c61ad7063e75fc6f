/*
 * Covers the actions on the first facts row. The like button tints and counts on the first press
 * and undoes both on the second. The info button opens a web page in the facts tab, closed by back
 * or by a tab switch. The share button asks in a dialog and keeps itself disabled until the dialog
 * is answered. When logged out, like and a confirmed share open LoginActivity, and a refused share
 * shows the error.
 */
package com.zendelor.app;

import static com.zendelor.app.AppDriver.idleUntil;
import static com.zendelor.app.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TabHost;

import com.zendelor.app.helper.ApiClient;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// On the first row of the facts feed: like, info page, share
@RunWith(RobolectricTestRunner.class)
public class PostActionsTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
    }

    private static View firstRow(MainActivity main) {
        return ((ListView) main.findViewById(R.id.facts_list)).getChildAt(0);
    }

    private static void answerShare(View row, int button) {
        row.findViewById(R.id.share).performClick();
        // The share button is checked as disabled while the dialog is open, then re-enabled by
        // each test after the answer.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Auf Facebook teilen", shadowOf(dialog).getTitle().toString());
        assertFalse(row.findViewById(R.id.share).isEnabled());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void likeHighlightsAndCountsThenTheSecondPressUndoesIt() throws Exception {
        View row = firstRow(AppDriver.startLoggedIn("post-like"));
        ImageButton like = row.findViewById(R.id.like);

        like.performClick();
        idleUntil(() -> text(row, R.id.likes).equals("13 Likes"));
        // A like tints the button with opaque red, argb(255, 195, 0, 0), drawn over it with
        // SRC_ATOP, while the count goes from 12 to 13.
        assertEquals(new PorterDuffColorFilter(Color.argb(255, 195, 0, 0), PorterDuff.Mode.SRC_ATOP), like.getColorFilter());

        like.performClick();
        idleUntil(() -> text(row, R.id.likes).equals("12 Likes"));
        // Unliking swaps the tint for a fully transparent one, argb(0, 0, 0, 0), rather than
        // removing the filter.
        assertEquals(new PorterDuffColorFilter(Color.argb(0, 0, 0, 0), PorterDuff.Mode.SRC_ATOP), like.getColorFilter());
    }

    @Test
    public void loggedOutLikeAndShareOpenLogin() throws Exception {
        MainActivity main = AppDriver.startMain().get();

        firstRow(main).findViewById(R.id.like).performClick();
        AppDriver.startNext(main, LoginActivity.class);
        // The share dialog still opens when logged out; only the positive answer leads to login.
        answerShare(firstRow(main), AlertDialog.BUTTON_POSITIVE);
        AppDriver.startNext(main, LoginActivity.class);
    }

    @Test
    public void infoPageOpensInTheTabAndClosesOnBackOrTabSwitch() throws Exception {
        MainActivity main = AppDriver.startMain().get();
        ListView list = main.findViewById(R.id.facts_list);
        View info = firstRow(main).findViewById(R.id.info);
        assertEquals(View.VISIBLE, info.getVisibility());
        // Post 101 has an info page and its button is VISIBLE. The third row's button is
        // INVISIBLE, so it keeps its space in the row.
        assertEquals(View.INVISIBLE, list.getAdapter().getView(2, null, list).findViewById(R.id.info).getVisibility());

        info.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.facts_frame);
        WebView web = (WebView) ((ViewGroup) page.getView()).getChildAt(0);
        // The info URL ends with the post's id, 101.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/info/101"));
        // Back pops the fragment from facts_frame, so the page was added to the back stack.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.facts_frame));

        info.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.facts_frame));
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("hot");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.facts_frame));
    }

    @Test
    public void shareAsksThenPostsToTheFeedOrIsCancelled() throws Exception {
        View row = firstRow(AppDriver.startLoggedIn("share"));

        // Cancelling only re-enables the button; no share is made.
        answerShare(row, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(row.findViewById(R.id.share).isEnabled());
        answerShare(row, AlertDialog.BUTTON_POSITIVE);
        idleUntil(() -> "Share war erfolgreich!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(row.findViewById(R.id.share).isEnabled());
    }

    @Test
    public void refusedShareShowsTheErrorAndEnablesTheButton() throws Exception {
        View row = firstRow(AppDriver.startMain().get());
        // A user JSON holding only the token "no-session" is set directly, with no login, so the
        // share request is refused.
        ApiClient.getInstance().user = new JSONObject().put("access_token", "no-session");

        answerShare(row, AlertDialog.BUTTON_POSITIVE);
        // String.valueOf turns a missing toast into "null" instead of throwing, so the condition
        // can be polled before any toast exists.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Share Error"));
        // The button is enabled again after a failed share as well.
        assertTrue(row.findViewById(R.id.share).isEnabled());
    }
}

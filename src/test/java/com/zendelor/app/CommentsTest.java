/*
 * Covers the comments screen. Each test opens it from a row's comment button and waits for the
 * comment rows to fill in. The tests check the shown fields, liking and unliking while logged in,
 * the login redirect when logged out, a comment time that fails to parse, and the time-ago wording
 * at its unit boundaries.
 */
package com.zendelor.app;

import static com.zendelor.app.AppDriver.idleUntil;
import static com.zendelor.app.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zendelor.app.helper.TimeAgoFormatter;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// A post's comments and liking one
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
    }

    // The comment button of the facts feed's row at that position, and the comments screen it opens
    private static ListView openComments(MainActivity main, int position, int comments) throws Exception {
        ListView posts = main.findViewById(R.id.facts_list);
        // getView with no convert view builds a fresh row for any position, so rows that are not
        // on screen (position 3) can be clicked as well.
        posts.getAdapter().getView(position, null, posts).findViewById(R.id.comment).performClick();
        ListView list = AppDriver.startNext(main, CommentsActivity.class).findViewById(R.id.comments_list);
        // The wait covers both the row count and a non-empty name in the last expected row, so it
        // ends only once the data is bound, not when empty rows are laid out.
        idleUntil(() -> list.getChildCount() >= comments && text(list.getChildAt(comments - 1), R.id.name).length() > 0);
        return list;
    }

    @Test
    public void commentButtonShowsThePostsComments() throws Exception {
        MainActivity main = AppDriver.startMain().get();
        ListView list = openComments(main, 0, 2);
        View row = list.getChildAt(0);

        assertEquals("Anna Berger", text(row, R.id.name));
        assertEquals("Das wusste ich nicht!", text(row, R.id.content));
        // The comment's age is relative to now, so only the "vor N Tagen" form is fixed, not the
        // number.
        assertTrue(text(row, R.id.date).matches("vor \\d+ Tagen"));
        assertEquals("2", text(row, R.id.likes));
        assertEquals("Jonas Keller", text(list.getChildAt(1), R.id.name));
        idleUntil(() -> ((ImageView) row.findViewById(R.id.image)).getDrawable() != null);

        // When logged out, the text like button is hidden, and the image like button opens login
        // instead.
        assertEquals(View.GONE, row.findViewById(R.id.liketext).getVisibility());
        row.findViewById(R.id.like).performClick();
        // The new intent is fired from the comments activity, which is the list's context, not
        // from main.
        AppDriver.startNext((android.app.Activity) list.getContext(), LoginActivity.class);
    }

    @Test
    public void likeThenUnlikeAComment() throws Exception {
        ListView list = openComments(AppDriver.startLoggedIn("comment-like"), 0, 2);
        View row = list.getChildAt(0);

        row.findViewById(R.id.liketext).performClick();
        // One like raises the comment's count from 2 to 3 and flips the button text.
        idleUntil(() -> text(row, R.id.likes).equals("3"));
        assertEquals("Unlike", text(row, R.id.liketext));

        // Loaded again, a comment the user likes offers "Unlike"
        AppDriver.pullDown((View) list.getParent());
        // After the pull, the count and "Unlike" come from a fresh load, so the like state is read
        // back from the server, not kept in the old row.
        idleUntil(() -> list.getChildCount() >= 2 && text(list.getChildAt(0), R.id.likes).equals("3"));
        assertEquals("Unlike", text(list.getChildAt(0), R.id.liketext));

        View reloaded = list.getChildAt(0);
        reloaded.findViewById(R.id.liketext).performClick();
        // Unliking the reloaded row brings the count back from 3 to 2.
        idleUntil(() -> text(reloaded, R.id.likes).equals("2"));
        assertEquals("Like", text(reloaded, R.id.liketext));
    }

    @Test
    public void unparsableCommentTimeShowsTheErrorAndTheRestOfTheRow() throws Exception {
        // The fourth post (position 3) is the one whose second comment carries a time that cannot
        // be parsed.
        ListView list = openComments(AppDriver.startMain().get(), 3, 2);
        View row = list.getChildAt(1);

        assertEquals("Jonas Keller", text(row, R.id.name));
        assertEquals("Aus dem alten Forum übernommen.", text(row, R.id.content));
        // A failed date parse leaves only the date empty; the other fields of the same row are
        // still bound.
        assertEquals("", text(row, R.id.date));
        assertEquals("0", text(row, R.id.likes));
        // "Unparseable date" is the start of java.text.ParseException's message from
        // DateFormat.parse, shown with the adapter's "JSON Error " prefix.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("JSON Error Unparseable date"));
    }

    @Test
    public void timeAgoCountsSecondsThenMinutesHoursAndDays() {
        TimeAgoFormatter formatter = new TimeAgoFormatter(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // The pairs sit on each side of a unit change. For example, 86399 s is 23.99 hours and
        // shows "vor 23 Stunden", so the count is cut down, not rounded, and 86400 s is the first
        // "vor einem Tag". A count of one is written as a word.
        long[] secondsAgo = {1, 59, 60, 3599, 3600, 86399, 86400, 2 * 86400};
        String[] expected = {"vor einer Sekunde", "vor 59 Sekunden", "vor einer Minute", "vor 59 Minuten",
                "vor einer Stunde", "vor 23 Stunden", "vor einem Tag", "vor 2 Tagen"};

        for (int i = 0; i < secondsAgo.length; i++) {
            // All dates share one now, so the checks rely on formatting running well within a
            // second of it.
            assertEquals(expected[i], formatter.formatTimeAgo(new Date(now - secondsAgo[i] * 1000)));
        }
    }
}

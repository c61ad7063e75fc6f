/*
 * Covers the app from launch. The splash hands over to MainActivity. The facts feed shows counts
 * with singular and plural words and loads its next page when the list end is shown; the hot feed
 * is ordered by likes. The likes feed depends on login, the social tab's account entry opens
 * login, and the activity title follows the current tab. Pulling down reloads the first page.
 */
package com.zendelor.app;

import static com.zendelor.app.AppDriver.idleUntil;
import static com.zendelor.app.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Start, the three feeds and their paging, the social tab, tab titles, pull to refresh
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void splashOpensMainAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time are enough for the splash to start MainActivity and finish
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void factsFeedShowsLatestPostsWithCountsAndPicture() throws Exception {
        MainActivity main = AppDriver.startMain().get();
        ListView list = main.findViewById(R.id.facts_list);
        View first = list.getChildAt(0);

        assertEquals("12 Likes", text(first, R.id.likes));
        assertEquals("2 Kommentare", text(first, R.id.comments));
        View third = list.getAdapter().getView(2, null, list);
        // One like reads "1 Like", while zero comments still read "0 Kommentare" in the plural.
        assertEquals("1 Like", text(third, R.id.likes));
        assertEquals("0 Kommentare", text(third, R.id.comments));
        ImageView picture = first.findViewById(R.id.image);
        idleUntil(() -> picture.getDrawable() != null);
    }

    @Test
    public void nextPageLoadsFromRowsShownWhenListEndShows() throws Exception {
        MainActivity main = AppDriver.startMain().get();
        ListView list = main.findViewById(R.id.facts_list);
        // The list's adapter is cast to com.a.a.b.a_2, and a() gives the adapter whose count and
        // items reflect the loaded posts.
        ListAdapter posts = ((com.a.a.b.a_2) list.getAdapter()).a();
        assertEquals(10, posts.getCount());

        // Selecting position 10, one past the last of the ten posts, is what makes the next page
        // load.
        list.setSelection(10);
        idleUntil(() -> posts.getCount() == 14);
        for (int i = 0; i < 14; i++) {
            // The ids run 101 to 114 without gaps or repeats: ten from the first page and four
            // from the second.
            assertEquals(String.valueOf(101 + i), ((JSONObject) posts.getItem(i)).getString("id"));
        }
    }

    @Test
    public void hotFeedShowsTopPostsFirst() throws Exception {
        MainActivity main = AppDriver.startMain().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("hot");
        ListView list = main.findViewById(R.id.hot_list);
        idleUntil(() -> list.getChildCount() > 1);

        // 40 likes before 31 shows the hot feed is ordered by likes, highest first.
        assertEquals("40 Likes", text(list.getChildAt(0), R.id.likes));
        assertEquals("31 Likes", text(list.getAdapter().getView(1, null, list), R.id.likes));
    }

    @Test
    public void likesFeedLoadsNothingWhenLoggedOut() throws Exception {
        MainActivity main = AppDriver.startMain().get();
        ListView list = main.findViewById(R.id.likes_list);

        // Only looper work is run here, not a wait, because nothing should load without a user.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
        AppDriver.pullDown(main.findViewById(R.id.likes_refresh));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void likesFeedShowsTheUsersLikedPosts() throws Exception {
        MainActivity main = AppDriver.startLoggedIn("likes-feed");
        ListView facts = main.findViewById(R.id.facts_list);
        View like = facts.getChildAt(0).findViewById(R.id.like);
        like.performClick();
        idleUntil(() -> text(facts.getChildAt(0), R.id.likes).equals("13 Likes"));

        // The like made in the facts feed appears in the likes feed only after this pull reloads
        // it.
        AppDriver.pullDown(main.findViewById(R.id.likes_refresh));
        ListView likes = main.findViewById(R.id.likes_list);
        idleUntil(() -> likes.getAdapter().getCount() > 1);
        assertEquals("13 Likes", text(likes.getChildAt(0), R.id.likes));
        assertEquals("101", ((JSONObject) likes.getAdapter().getItem(0)).getString("id"));

        // A second press on the same button removes the like, bringing post 101 back from 13 to 12
        // likes.
        like.performClick();
        idleUntil(() -> text(facts.getChildAt(0), R.id.likes).equals("12 Likes"));
    }

    @Test
    public void socialTabListsTheAccountEntryThatOpensLogin() throws Exception {
        MainActivity main = AppDriver.startMain().get();
        ListView list = main.findViewById(R.id.social_list);

        assertEquals(main.getString(R.string.login), text(list.getChildAt(0), R.id.title));
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.icon)).getDrawable());
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppDriver.startNext(main, LoginActivity.class);
    }

    @Test
    public void titleFollowsTheTab() throws Exception {
        MainActivity main = AppDriver.startMain().get();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        // The order starts with a tab other than the initial "facts". TabHost ignores a switch to
        // the tab already shown, so each step is a real change, and the last step covers the way
        // back to facts.
        String[] tags = {"hot", "likes", "social", "facts"};
        int[] titles = {R.string.hot, R.string.likes, R.string.social, R.string.app_name};

        for (int i = 0; i < tags.length; i++) {
            tabs.setCurrentTabByTag(tags[i]);
            assertEquals(main.getString(titles[i]), main.getTitle().toString());
            assertEquals(tags[i], main.tabState);
        }
    }

    @Test
    public void pullingDownAtTheTopReloadsFromTheFirstPage() throws Exception {
        MainActivity main = AppDriver.startMain().get();
        ListView list = main.findViewById(R.id.facts_list);
        ListAdapter posts = ((com.a.a.b.a_2) list.getAdapter()).a();

        for (int pull = 0; pull < 2; pull++) {
            AppDriver.pullDown(main.findViewById(R.id.facts_refresh));
            // The list is emptied as soon as the pull happens, before any reply arrives, and then
            // refilled with exactly one page of ten posts.
            assertEquals(0, posts.getCount());
            idleUntil(() -> posts.getCount() == 10);
        }
        // Even after two pulls, the list starts at post 101, so a reload replaces the first page
        // instead of appending to it.
        assertEquals("101", ((JSONObject) posts.getItem(0)).getString("id"));
    }
}

/*
 * Main screen with four tabs tagged "facts", "hot", "likes" and "social". The first three hold a
 * list whose adapter is tied to its refresh view; the last lists one account entry. onCreate sets
 * up the image loader, the ApiClient servers, the tabs and the lists, then logs in again with any
 * user saved in the "UserDefaults" preferences. Because onCreate runs before onResume, the account
 * entry and likesAdapter already exist when updateLoginViews first runs. The tag strings double as
 * tabState values and as the keys reload dispatches on.
 */
package com.zendelor.app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zendelor.app.a.FactsAdapter;
import com.zendelor.app.a.HotAdapter;
import com.zendelor.app.a.LikesAdapter;
import com.zendelor.app.a.SocialAdapter;
import com.zendelor.app.c.NamedCount;
import com.zendelor.app.helper.ApiClient;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity {
    com.c.a.a.a facebook = null;
    String tabState = "facts";
    private TabHost tabHost = null;
    private FactsAdapter factsAdapter = null;
    private HotAdapter hotAdapter = null;
    private LikesAdapter likesAdapter = null;
    private SocialAdapter socialAdapter = null;
    private NamedCount account = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // The loader is a process-wide singleton, so a later MainActivity creation skips a second
        // init.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }

        // The API and graph base URLs come from string resources, so the app talks to whatever
        // servers those resources name.
        ApiClient.getInstance().setServers(getString(R.string.api_url), getString(R.string.graph_url));
        facebook = new com.c.a.a.a();

        tabHost = findViewById(android.R.id.tabhost);
        tabHost.setup();
        // The facts tab's indicator uses the app_name string, not a "facts" string.
        addTab("facts", R.string.app_name, R.id.facts_frame);
        addTab("hot", R.string.hot, R.id.hot_frame);
        addTab("likes", R.string.likes, R.id.likes_frame);
        // Unlike the other tabs, whose content is a frame holding their list, the social tab's
        // content is the list itself.
        addTab("social", R.string.social, R.id.social_list);
        tabHost.setOnTabChangedListener(new TabChangeListener(this));

        factsAdapter = new FactsAdapter(this, new ArrayList<JSONObject>());
        // setupList returns the refresh view for the adapter to keep and, in the same step, gives
        // that view a RefreshListener for the same tag.
        factsAdapter.setRefreshLayout(setupList(R.id.facts_refresh, R.id.facts_list, factsAdapter, "facts"));
        hotAdapter = new HotAdapter(this, new ArrayList<JSONObject>());
        hotAdapter.setRefreshLayout(setupList(R.id.hot_refresh, R.id.hot_list, hotAdapter, "hot"));
        likesAdapter = new LikesAdapter(this, new ArrayList<JSONObject>());
        likesAdapter.setRefreshLayout(setupList(R.id.likes_refresh, R.id.likes_list, likesAdapter, "likes"));

        // The account entry is the only row of the social list; updateLoginViews fills in its name
        // later.
        account = new NamedCount();
        account.iconId = android.R.drawable.ic_menu_myplaces;
        ArrayList<NamedCount> entries = new ArrayList<NamedCount>();
        entries.add(account);
        socialAdapter = new SocialAdapter(this, entries);
        ListView socialList = findViewById(R.id.social_list);
        socialList.setAdapter(socialAdapter);
        socialList.setOnItemClickListener(new SocialClickListener(this));

        // Stay logged in: the saved user logs in again
        SharedPreferences settings = getSharedPreferences("UserDefaults", 0);

        // Only the presence of user_id decides whether to log in again. Any other missing key
        // becomes "" in the JSON, so an empty token is still sent.
        if (settings.contains("user_id")) {
            try {
                JSONObject userJson = new JSONObject();
                userJson.put("user_name", settings.getString("user_name", ""));
                userJson.put("user_id", settings.getString("user_id", ""));
                userJson.put("picture", settings.getString("picture", ""));
                userJson.put("access_token", settings.getString("access_token", ""));

                // LoginListener receives the same userJson that was sent.
                ApiClient.getInstance().login(userJson, new LoginListener(this, userJson));
            } catch (JSONException e) {
                Toast.makeText(getApplicationContext(), "JSON Error", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after LoginActivity finishes, so the
        // account entry and the likes list follow the current login.
        updateLoginViews();
    }

    private void addTab(String tag, int title, int contentId) {
        tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(getString(title)).setContent(contentId));
    }

    private a.a.a.a.a.m setupList(int refreshId, int listId, ListAdapter adapter, String tabId) {
        a.a.a.a.a.m refresh = findViewById(refreshId);
        // The tabId stored with the listener is one of the tag strings; reload maps it to an
        // adapter.
        refresh.setOnRefresh(new RefreshListener(this, tabId));
        ((ListView) findViewById(listId)).setAdapter(adapter);

        return refresh;
    }

    void reload(String tabId) {
        // Any id other than "facts" or "hot", including "social", reloads the likes adapter.
        if (tabId.equals("facts")) {
            factsAdapter.reload();
        } else if (tabId.equals("hot")) {
            hotAdapter.reload();
        } else {
            likesAdapter.reload();
        }
    }

    // Closes an info page left open in the tab the user left, then records the tab now shown
    public void onTabSwitched(String lastTab) {
        // The pop happens only when the tab really changed and the back stack is not empty. For
        // example, "facts" left for "hot" with one info page open pops that page, while an
        // unchanged tag pops nothing. At most one entry is popped per call.
        if (!lastTab.equals(tabHost.getCurrentTabTag()) && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }

        tabState = tabHost.getCurrentTabTag();
    }

    // The account entry shows who is logged in, and the likes tab loads that user's likes
    public void updateLoginViews() {
        JSONObject user = ApiClient.getInstance().user;

        // When logged out, the entry shows the login label; when logged in, it shows user_name, or
        // "" if the user JSON has no such key.
        account.name = user != null ? user.optString("user_name") : getString(R.string.login);
        socialAdapter.notifyDataSetChanged();
        // The likes list reloads on every call, also when no user is logged in.
        likesAdapter.reload();
    }
}

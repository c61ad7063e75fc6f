/*
 * Covers the login life cycle through the social tab's account entry. Logging in saves the user to
 * the "UserDefaults" preferences and renames the entry once the main screen resumes. Logging out
 * clears the user and every saved key. A saved user is logged in again at startup, unless the
 * token is refused.
 */
package com.zendelor.app;

import static com.zendelor.app.AppDriver.idleUntil;
import static com.zendelor.app.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.zendelor.app.helper.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// Log in from the social tab, log out, stay logged in
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
    }

    /**
     * The same preferences file and mode that MainActivity reads at startup.
     */
    private static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserDefaults", 0);
    }

    private static LoginActivity openAccount(MainActivity main) {
        ListView social = main.findViewById(R.id.social_list);
        social.performItemClick(social.getChildAt(0), 0, 0);
        return AppDriver.startNext(main, LoginActivity.class);
    }

    private static String accountEntry(MainActivity main) {
        // Idling first applies pending list updates, so the title read is the current one.
        shadowOf(Looper.getMainLooper()).idle();
        return text(((ListView) main.findViewById(R.id.social_list)).getChildAt(0), R.id.title);
    }

    @Test
    public void loginFromTheAccountEntrySavesTheUser() throws Exception {
        ActivityController<MainActivity> controller = AppDriver.startMain();
        // Main is paused before login opens, so the resume below runs onResume and with it
        // updateLoginViews.
        LoginActivity login = openAccount(controller.pause().get());
        assertEquals(View.GONE, login.findViewById(R.id.logout_button).getVisibility());

        login.findViewById(R.id.login_button).performClick();
        idleUntil(login::isFinishing);
        assertEquals("Test Nutzer", saved().getString("user_name", null));
        assertEquals("100001", saved().getString("user_id", null));
        // The saved token is the same one ApiClient holds, and the assert after this one makes
        // sure it is not empty.
        assertEquals(ApiClient.getInstance().user.getString("access_token"), saved().getString("access_token", null));
        assertTrue(saved().getString("access_token", "").length() > 0);

        controller.resume();
        // The account entry shows the name only after the resume; the login itself does not
        // refresh it.
        assertEquals("Test Nutzer", accountEntry(controller.get()));
    }

    @Test
    public void logoutClearsTheUserAndThePreferences() throws Exception {
        LoginActivity login = openAccount(AppDriver.startLoggedIn("logout"));
        View loginButton = login.findViewById(R.id.login_button);
        assertEquals(View.GONE, loginButton.getVisibility());

        login.findViewById(R.id.logout_button).performClick();
        // Once logged out, the login screen shows its login button again.
        idleUntil(() -> loginButton.getVisibility() == View.VISIBLE);
        assertNull(ApiClient.getInstance().user);
        // getAll() being empty means every key was removed, not just user_id.
        assertTrue(saved().getAll().isEmpty());
    }

    @Test
    public void savedUserComesBackLoggedInUnlessTheServerRefusesTheToken() throws Exception {
        MainActivity main = AppDriver.startLoggedIn("restart");
        assertEquals("restart", ApiClient.getInstance().user.getString("access_token"));
        assertEquals("Test Nutzer", accountEntry(main));

        ApiClient.getInstance().user = null;
        // user_id stays saved, so startup still tries to log in, now with an empty token.
        saved().edit().putString("access_token", "").commit();
        main = AppDriver.startMain().get();
        // The check is for something that should not happen, so there is no condition to wait on;
        // a fixed 30 rounds of idling with 10 ms sleeps gives the login reply time to arrive.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // With the empty token, no user is set, and the account entry keeps the login label.
        assertNull(ApiClient.getInstance().user);
        assertEquals(main.getString(R.string.login), accountEntry(main));
    }
}

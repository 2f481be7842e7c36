/*
 * Checks how a launch of MainActivity chooses between the first-run screen and HomeActivity, and
 * what logging out from settings clears. Values written to the appPreference and VisitedMainPage
 * files stay between Launch.app calls within a test, and these tests rely on that. prefs reads
 * those files straight from the application.
 */
package com.pelrovik.pbx.account;

import static com.pelrovik.pbx.account.Forms.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.main.MainActivity;
import com.pelrovik.pbx.ui.pages.HomeActivity;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The first-run screen lets a stored, still valid session go on to the home screen; log out. */
public class SessionTest extends AppTest {

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void aStoredValidTokenGoesOnToHome() {
        MainActivity main = (MainActivity) Launch.app();
        tap(main, R.id.btnLogin);
        Forms.submitPassword(Forms.loginSheet(main), "13800000001", "pbx12345");
        // Taking this intent here means the nextStarted below sees only what the second launch
        // starts.
        Launch.nextStarted();//the home screen the login opens; the app is closed before it shows

        assertTrue(Launch.app() instanceof MainActivity);//no home screen visited yet
        // With the token saved by the first login, the second launch still starts on MainActivity
        // but then starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), Launch.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aTokenTheServerDoesNotKnowStaysOnTheFirstRunScreen() {
        // commit writes synchronously, so the session values are in place before the launch below
        // reads them; the token is one the backend has not issued.
        prefs("appPreference").edit().putString("tokenType", "Bearer").putString("accessToken", "0badc0de")
                .putString("login", "true").commit();
        assertTrue(Launch.app() instanceof MainActivity);
        Forms.waitForMessage("登录已失效，请重新登录");
        // The rejected token leads to no activity being started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aFirstRunChecksNoToken() {
        assertTrue(Launch.app() instanceof MainActivity);
        assertNull(ShadowDialog.getLatestDialog());//no request, so no waiting dialog and no message
    }

    @Test
    public void logOutFromSettings() {
        HomeActivity home = Forms.logIn("13800000002", "pbx23456");
        Forms.tapTab(home, Forms.TAB_MINE);
        Forms.waitForMyProfile(home, "山风");
        tap(home, R.id.layoutSetting);
        ProfileActivity settings = Launch.open(Launch.nextStarted());

        tap(settings, R.id.btnLogout);
        Intent restart = Launch.nextStarted();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        // The values are emptied rather than removed, so getString with a null default returns
        // "false" and "" here.
        assertEquals("false", prefs("appPreference").getString("login", null));
        assertEquals("", prefs("appPreference").getString("accessToken", null));
        assertEquals("", prefs("VisitedMainPage").getString("value", null));
        // With VisitedMainPage emptied, the next launch goes through the first-run screen again.
        assertTrue(Launch.app() instanceof MainActivity);//the next start is a first run again
    }
}

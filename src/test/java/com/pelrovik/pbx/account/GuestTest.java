/*
 * Drives the app as a user who is not logged in. One test looks around by choosing that option on
 * the first-run login sheet. The other logs in through the sheet a guest meets on the Mine tab.
 * Each test taps views through the Forms helpers and follows started activities through Launch. It
 * then checks what the screen shows, AppInfo's login flag and the uuid stored in the appPreference
 * file.
 */
package com.pelrovik.pbx.account;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static com.pelrovik.pbx.account.Forms.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.main.MainActivity;
import com.pelrovik.pbx.ui.pages.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Look around as a guest; log in through the login gate a guest meets on the Mine tab. */
public class GuestTest extends AppTest {

    @Test
    public void lookAroundFromTheLoginSheet() {
        MainActivity main = (MainActivity) Launch.app();
        tap(main, R.id.btnLogin);
        tap(Forms.loginSheet(main), R.id.txtCodeNonLogin);
        // Launch.nextStarted takes the intent that the tap on txtCodeNonLogin started, and
        // Launch.open starts that HomeActivity so the test can drive it.
        HomeActivity home = Launch.open(Launch.nextStarted());
        assertFalse(AppInfo.getInstance().isLogined());

        Forms.tapTab(home, Forms.TAB_MINE);//a guest meets the login gate and stays on the home tab
        Forms.loginSheet(home);
        // Index 0 is the home page of the pager, so the tap on Mine did not switch pages while the
        // login sheet was shown.
        assertEquals(0, ((ViewPager2) home.findViewById(R.id.homePager)).getCurrentItem());
    }

    @Test
    public void logInThroughTheLoginGate() {
        HomeActivity home = Forms.visit();
        Forms.tapTab(home, Forms.TAB_MINE);
        Forms.submitPassword(Forms.loginSheet(home), "13800000001", "pbx12345");
        // The checks below run only after the sheet's fragment is gone, so they see the state left
        // by the completed login.
        Ui.waitFor("the sheet to close", () -> home.getSupportFragmentManager().findFragmentByTag("LoginBottomSheetDialog") == null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppInfo.getInstance().isLogined());
        assertEquals(BACKEND.user("13800000001").user_uuid,
                home.getSharedPreferences("appPreference", Context.MODE_PRIVATE).getString("uuid", ""));

        Forms.tapTab(home, Forms.TAB_MINE);//now the tab opens
        Forms.waitForMyProfile(home, "小鹿");
    }
}

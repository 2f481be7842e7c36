/*
 * Checks the home screen's bottom tabs through the Browse and Ui helpers. For a logged-in user,
 * each tap moves the ViewPager2 and shows the fragment for that tab, and a rotated home still
 * switches. For a guest, each tap on tabs 1 to 3 raises the login sheet while the pager stays on
 * page 0. Every test waits on the pager or the fragment manager instead of assuming a tap takes
 * effect at once.
 */
package com.pelrovik.pbx.home;

import static org.junit.Assert.assertEquals;
import com.pelrovik.pbx.Launch;
import static org.junit.Assert.assertFalse;


import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.dynamic.DynamicFragment;
import com.pelrovik.pbx.ui.pages.home.HomeFragment;
import com.pelrovik.pbx.ui.pages.message.MessageFragment;
import com.pelrovik.pbx.ui.pages.profile.ProfileFragment;

import org.junit.Test;

/** The four main tabs switch the page for a user who is logged in; a guest gets the login sheet. */
public class TabsTest extends AppTest {

    @Test
    public void eachTabShowsItsPage() {
        FragmentActivity home = (FragmentActivity) Browse.home();
        ViewPager2 pager = home.findViewById(R.id.homePager);
        Class<?>[] pages = {HomeFragment.class, DynamicFragment.class, MessageFragment.class, ProfileFragment.class};
        // Tab 0 is visited last, so the loop also proves switching back to the first page. The
        // pages array is indexed by tab number, so tab 2 expects MessageFragment.
        for (int tab : new int[] {1, 2, 3, 0}) {
            tapTab(home, tab);
            Ui.waitFor("page " + tab, () -> pager.getCurrentItem() == tab);
            // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which
            // here is the position. The lookup goes through the child manager of the fragment that
            // hosts the pager.
            assertEquals(pages[tab], pagesFragment(home).getChildFragmentManager().findFragmentByTag("f" + tab).getClass());
        }
        assertFalse(Browse.loginSheetShown(home));
    }

    @Test
    public void aTurnedHomeStillSwitchesItsTabs() {
        // Launch.rotate returns the activity after the turn, and that is the one whose views are
        // looked up.
        FragmentActivity home = Launch.rotate((FragmentActivity) Browse.home());
        ViewPager2 pager = home.findViewById(R.id.homePager);
        tapTab(home, 3);
        Ui.waitFor("the Mine page", () -> pager.getCurrentItem() == 3);
    }

    @Test
    public void aGuestGetsTheLoginSheetAndStaysOnHome() {
        FragmentActivity home = (FragmentActivity) Browse.guestHome();
        ViewPager2 pager = home.findViewById(R.id.homePager);
        for (int tab = 1; tab <= 3; tab++) {
            tapTab(home, tab);
            Ui.waitFor("the login sheet", () -> Browse.loginSheetShown(home));
            // The sheet replaces the page switch, so the pager must still be on the first page
            // after each tap.
            assertEquals(0, pager.getCurrentItem());
            ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("LoginBottomSheetDialog")).dismiss();//closed unused
            // The test waits for the sheet to be gone so that the next tab's wait cannot be met by
            // the sheet this tab left on screen.
            Ui.waitFor("the sheet to close", () -> home.getSupportFragmentManager().findFragmentByTag("LoginBottomSheetDialog") == null);
        }
    }

    private static Fragment pagesFragment(FragmentActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentsContainer);
    }

    private static void tapTab(FragmentActivity home, int index) {
        Ui.tapTab(home.findViewById(R.id.homeTabs), index);
    }
}

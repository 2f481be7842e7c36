package com.pelrovik.pbx;

import static org.junit.Assert.assertTrue;
import org.robolectric.Robolectric;
import com.pelrovik.pbx.ui.main.LaunchActivity;

import android.app.Activity;

import com.pelrovik.pbx.ui.main.MainActivity;
import com.pelrovik.pbx.ui.pages.HomeActivity;

import org.junit.Test;

/** The start routes a first run to MainActivity, and a run after a visit to HomeActivity. */
public class StartTest extends AppTest {

    @Test
    public void firstRunShowsMainPageAndAVisitedAppOpensHome() {
        Activity first = Launch.app();
        assertTrue(first instanceof MainActivity);
        Ui.seen(first.findViewById(R.id.btnLogin));

        Ui.tap(first.findViewById(R.id.btnVisit));
        assertTrue(Launch.open(Launch.nextStarted()) instanceof HomeActivity);

        assertTrue(Launch.app() instanceof HomeActivity);
    }

    @Test
    public void theLaunchScreenClosesOnceItHasOpenedTheNextOne() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Launch.nextStarted();
        Ui.waitFor("the launch screen to close", launch::isFinishing);//back from the next screen leaves the app
    }
}

package com.pelrovik.pbx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The start command (README): runs the app from LaunchActivity under Robolectric against the backend stand-in,
 * follows where it routes, prints what each screen shows and saves a PNG of it in target/start/.
 * A first run reaches MainActivity; after "visit", HomeActivity; a second start goes straight to HomeActivity.
 * Left out of the default test run (pom.xml); `mvn -B test -Dtest=StartApp` picks it.
 */
@RunWith(PbxTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity first = Launch.app();
        show("1-first-run", first);

        Ui.tap(first.findViewById(R.id.btnVisit));
        Activity home = Launch.open(Launch.nextStarted());
        settle();
        show("2-after-visit", home);

        Activity again = Launch.app();
        settle();
        show("3-second-start", again);
    }

    /** Gives the screen's first requests and images time to come back from the backend stand-in. */
    private static void settle() {
        for (int i = 0; i < 8; i++) {
            long end = System.currentTimeMillis() + 200;
            Ui.waitFor("the first answers", () -> System.currentTimeMillis() > end);
            // image loaders hand their results over with short delays, which run as the clock moves
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        File png = Ui.screenshot(activity, new File("target/start/" + name + ".png"));
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName() + " (" + png + ")");
        for (String text : Ui.texts(root)) {
            System.out.println("   " + text);
        }
    }
}

package com.pelrovik.pbx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.pbx.ui.main.LaunchActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import java.util.Map;
import java.util.WeakHashMap;

/** Starts the app as the launcher does and follows the screens it opens. */
public final class Launch {

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    private Launch() {
    }

    /** The intent of the next screen the app starts (its Timer thread may start it a moment later). */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        Ui.waitFor("a started activity",
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the screen the intent names, as Android does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Turns the device: Android saves the screen opened by open, destroys it and makes it again from what it saved. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T rotate(T activity) {
        ActivityController<?> controller = CONTROLLERS.remove(activity).recreate();
        CONTROLLERS.put(controller.get(), controller);
        return (T) controller.get();
    }

    /** Taps the launcher icon: LaunchActivity, then the screen it routes to. */
    public static Activity app() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        return open(nextStarted());
    }

    /** Home for a guest: the first-run page, then "browse as a guest". */
    public static Activity guestHome() {
        Activity main = app();
        Ui.tap(main.findViewById(R.id.btnVisit));
        return open(nextStarted());
    }

    /**
     * Taps the cover of the card titled title in a home section (list = its RecyclerView; each row holds a left
     * and a right card) and returns the page it opens.
     */
    public static <T extends Activity> T openCard(Activity home, int list, String title) {
        RecyclerView cards = home.findViewById(list);
        Ui.waitFor("the card " + title, () -> Ui.find(cards, title) != null);
        TextView caption = Ui.find(cards, title);
        View row = (View) caption.getParent().getParent();
        Ui.tap(row.findViewById(caption.getId() == R.id.txtLeftTitle ? R.id.cardLeft : R.id.cardRight));
        return open(nextStarted());
    }
}

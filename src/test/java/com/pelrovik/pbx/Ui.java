package com.pelrovik.pbx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.tab.QMUITabView;
import com.skydoves.powerspinner.PowerSpinnerView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What a user does and sees: wait for the app, read the screen, tap, save a picture of it. */
public final class Ui {

    private Ui() {
    }

    /**
     * Runs the main Looper until the condition holds (answers come from the backend stand-in's threads); a
     * condition that fails (a view not on screen yet) is asked again until the time is up.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            AssertionError failed = null;
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (AssertionError e) {
                failed = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what, failed);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether a user sees the view: shown, of non-zero size, and (part of it) inside its window. */
    public static boolean onScreen(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * Scrolls the lists and pages around the view until it shows, as a user's finger does where they scroll;
     * returns whether a user sees it then (onScreen).
     */
    public static boolean reveal(View view) {
        if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return onScreen(view);
    }

    /**
     * Fails unless a user sees the view (onScreen), once they have scrolled to it; returns it. Every tap and read
     * of the tests goes through here.
     */
    public static <T extends View> T seen(T view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!reveal(view)) {
            String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
            int[] at = new int[2];
            view.getLocationInWindow(at);
            throw new AssertionError(name + " is not on screen: shown " + view.isShown() + ", " + view.getWidth() + "x"
                    + view.getHeight() + " at " + at[0] + "," + at[1] + " in a window of " + view.getRootView().getWidth()
                    + "x" + view.getRootView().getHeight());
        }
        shown = view.getRootView();
        return view;
    }

    /** The text of a TextView a user sees. */
    public static String text(View view) {
        return ((TextView) seen(view)).getText().toString();
    }

    /** Types into a field a user sees. */
    public static void type(View field, String text) {
        ((EditText) seen(field)).setText(text);
    }

    /** A finger down and up on the middle of the part of the view a user sees; the window takes it as it comes. */
    public static void tap(View view) {
        press(view, 0);
    }

    /** The colour a user sees in the middle of the view, as it draws itself. */
    public static int colourSeen(View view) {
        seen(view);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** Scrolls the list to the item, as a user's finger does, and taps it. */
    public static void tapItem(ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        tap(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    /** Opens the spinner's list and taps the entry with this text. */
    public static void pick(PowerSpinnerView spinner, String entry) {
        RecyclerView entries = spinner.getSpinnerRecyclerView();
        View[] item = new View[1];
        waitFor("the entry " + entry, () -> {
            if (!spinner.isShowing()) {
                tap(spinner);//it ignores taps that come too soon after its last change
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            for (int i = 0; i < entries.getChildCount(); i++) {
                if (texts(entries.getChildAt(i)).contains(entry)) {
                    item[0] = entries.getChildAt(i);
                }
            }
            return item[0] != null;
        });
        tap(item[0]);
    }

    /** A finger held on the view for a long press, then lifted. */
    public static void longTap(View view) {
        press(view, ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void press(View view, long holdMillis) {
        // a finger takes a moment to reach the next spot: what the last tap set moving settles first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        seen(view);
        shot(view);
        float[] point = touchPoint(view);
        View root = view.getRootView();
        float x = point[0];
        float y = point[1];
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(holdMillis, 10)));
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // lists take the click once the pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 10));
    }

    /**
     * Where a finger lands on the view: the middle of the part a user sees, or, where a view inside it that takes
     * taps of its own covers the middle, the first spot of the view (in a grid over it) that no such view covers.
     */
    private static float[] touchPoint(View view) {
        Rect visible = new Rect();
        view.getGlobalVisibleRect(visible);
        float[] middle = {visible.exactCenterX(), visible.exactCenterY()};
        if (!coveredInside(view, view, middle[0], middle[1])) {
            return middle;
        }
        for (int row = 1; row < 8; row++) {
            for (int column = 1; column < 8; column++) {
                float x = visible.left + visible.width() * column / 8f;
                float y = visible.top + visible.height() * row / 8f;
                if (!coveredInside(view, view, x, y)) {
                    return new float[] {x, y};
                }
            }
        }
        return middle;
    }

    private static boolean coveredInside(View target, View view, float x, float y) {
        Rect rect = new Rect();
        if (view != target && view.isShown() && (view.isClickable() || view.isLongClickable())
                && view.getGlobalVisibleRect(rect) && rect.contains((int) x, (int) y)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (coveredInside(target, ((ViewGroup) view).getChildAt(i), x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The TextView under root whose text is text, once a user has scrolled to it and sees it, or null. */
    public static TextView find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return reveal(root) ? (TextView) root : null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The views of the type under root, in drawing order. */
    public static List<View> views(View root, Class<?> type) {
        List<View> out = new ArrayList<>();
        views(root, type, out);
        return out;
    }

    private static void views(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** Taps the tab at the index of a tab bar (a QMUI tab segment). */
    public static void tapTab(View tabBar, int index) {
        tap(views(tabBar, QMUITabView.class).get(index));
    }

    /** The texts a user sees in the window, in drawing order, once it has been laid out. */
    public static List<String> texts(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!onScreen(v)) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) {
                t = "[" + ((EditText) v).getHint() + "]";
            }
            if (t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the dialog shown last (message dialogs, popups, pickers), or none. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /** Lets n frames of 16 ms pass, drawing the window each frame as the screen does (scrolls animate then). */
    public static void frames(Activity activity, int n) {
        frames(activity.getWindow().getDecorView(), n);
    }

    /**
     * Lets n frames of 16 ms pass, drawing the view each time as a device does (Robolectric draws nothing by
     * itself, so animations that step in draw, like a pull layout's, would stand still).
     */
    public static void frames(View root, int n) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** A finger drag over the view: down by dy pixels from near its top, or up by -dy from near its bottom. */
    public static void drag(Activity activity, View view, float dy) {
        long start = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy < 0 ? view.getHeight() - 20 : 20;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 20; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * step / 20, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        frames(activity, 60);
    }

    /** Draws the window as the screen shows it and writes it as a PNG. */
    public static File screenshot(Activity activity, File file) throws IOException {
        return screenshot(activity.getWindow().getDecorView(), file);
    }

    /** Draws the screen as a user sees it when the view shows: its activity, and the view's own window (a dialog or popup) dimmed over it. */
    public static File screenshot(View view, File file) throws IOException {
        View root = view.getRootView();
        Context context = root.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        View screen = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : root;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (root != screen) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.drawColor(0x66000000);
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String test = "test";
    private static int shots;
    private static View shown;

    /** Names the pictures of the test that starts (AppTest). */
    public static void startTest(String name) {
        test = name;
        shots = 0;
        shown = null;
    }

    /**
     * With -Dpbx.shots=DIR (and -Drobolectric.graphicsMode=NATIVE): the screen before each tap, and the one a test
     * read last, as PNGs in DIR, so every screen and dialog the jobs pass through can be looked at.
     */
    public static void shot(View view) {
        String dir = System.getProperty("pbx.shots");
        if (dir == null || view == null || view.getRootView().getWidth() == 0) {
            return;
        }
        try {
            screenshot(view, new File(dir, String.format("%s-%02d.png", test, ++shots)));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The picture of the screen the test left: its dialog on top, or the screen it read last (AppTest, after each test). */
    public static void lastShot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        shot(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : shown);
    }
}

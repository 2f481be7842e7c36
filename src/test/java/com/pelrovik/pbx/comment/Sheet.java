package com.pelrovik.pbx.comment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A comment sheet (the comment list of a page, or the reply thread of one comment) as a user sees and works it:
 * its rows, the input bar under them, the menus it opens.
 */
final class Sheet {

    final DialogFragment fragment;

    private Sheet(DialogFragment fragment) {
        this.fragment = fragment;
    }

    /** Opens the page of the intent and waits until its details have loaded (their comment count shows). */
    static FragmentActivity openPage(Intent intent, int commentCountId) {
        FragmentActivity page = Launch.open(intent);
        Ui.waitFor("the page's details", () -> ((TextView) page.findViewById(commentCountId)).length() > 0);
        return page;
    }

    /** The sheet of the tag once its first rows have loaded ("CommentBottomSheetDialog" or "CommentDetailDialog"). */
    static Sheet shown(FragmentActivity page, String tag) {
        Sheet sheet = opened(page, tag);
        Ui.waitFor("the rows of " + tag, () -> sheet.count() > 0);
        return sheet;
    }

    /** The sheet of the tag once it shows, with or without rows. */
    static Sheet opened(FragmentActivity page, String tag) {
        DialogFragment[] fragment = new DialogFragment[1];
        Ui.waitFor(tag, () -> (fragment[0] = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && fragment[0].getDialog() != null && fragment[0].getDialog().isShowing());
        return new Sheet(fragment[0]);
    }

    View window() {
        return fragment.getDialog().getWindow().getDecorView();
    }

    RecyclerView list() {
        return window().findViewById(R.id.recyclerView);
    }

    int count() {
        return list().getAdapter().getItemCount();
    }

    /** Scrolls to the row and returns it once its text has loaded. */
    View row(int position) {
        RecyclerView list = list();
        list.scrollToPosition(position);
        View[] row = new View[1];
        settle("row " + position, () -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null && ((TextView) row[0].findViewById(R.id.textView8)).length() > 0;
        });
        return row[0];
    }

    /** The comment text of the row. */
    String text(int position) {
        return ((TextView) row(position).findViewById(R.id.textView8)).getText().toString();
    }

    /**
     * Waits until the row shows the text: the answer to a tap has come, and the row's text (made from HTML on
     * another thread) has replaced what a reused row showed before.
     */
    void waitText(int position, String text) {
        waitText(position, R.id.textView8, text);
    }

    /** Waits until the view of the id in the row shows the text. */
    void waitText(int position, int id, String text) {
        try {
            settle("row " + position + " to read " + text, () -> text(position, id).equals(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", it reads " + text(position, id));
        }
    }

    /** Taps the view of the id in the row. */
    void tap(int position, int id) {
        Ui.tap(row(position).findViewById(id));
    }

    String text(int position, int id) {
        return text(row(position), id);
    }

    String text(View row, int id) {
        return Ui.text(row.findViewById(id));
    }

    /** The input bar laid over the sheet (the one the sheet listens to). */
    View input() {
        List<View> bars = new ArrayList<>();
        find(window(), R.id.dialog_comment_view, bars);
        return bars.get(bars.size() - 1);
    }

    EditText editor() {
        return input().findViewById(R.id.editMsg);
    }

    void type(String text) {
        Ui.type(editor(), text);
    }

    void send() {
        Ui.tap(input().findViewById(R.id.text_chat_send));
    }

    /** A finger drags the list up from its last row until the sheet's pull layout lets go (load more). */
    void pullUp() {
        pull(count() - 1, list().getHeight() - 5, -20);
    }

    /** A finger drags the list down from its first row until the sheet's pull layout lets go (reload). */
    void pullDown() {
        pull(0, 5, 20);
    }

    private void pull(int position, float y, float step) {
        RecyclerView list = list();
        list.scrollToPosition(position);
        settle("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        float x = list.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 30; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP, x, y + 30 * step, 0));
        drawFrames(window(), 60);
    }

    /** Waits as Ui.waitFor does, letting the screen go on to its next frames (layout passes) meanwhile. */
    static void settle(String what, BooleanSupplier condition) {
        Ui.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        });
    }

    /** Waits until no request is on the way: the app's waiting spinner has closed. */
    static void answered() {
        settle("the answer", () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(android.R.id.content) != null
                        && ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Lets the screen draw frames for a second: the animations that run on drawing (the pull layout's settle) go on. */
    static void drawFrames(View root, int frames) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < frames; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(bitmap));
        }
    }

    /** Taps the row of the popup menu shown last that reads text. */
    static void choose(String text) {
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> rows = new ArrayList<>();
        findText(menu, text, rows);
        Ui.tap(rows.get(0));
    }

    private static void find(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    private static void findText(View view, String text, List<View> out) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findText(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }
}

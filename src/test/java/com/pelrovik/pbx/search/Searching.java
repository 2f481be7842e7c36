package com.pelrovik.pbx.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.home.search.SearchResultFragment;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What a user does on the search screens: open search from Home, type, tap chips, tabs and rows, pull for more. */
final class Searching {

    static final int MODELS = 0, MOTIONS = 1, ILLUSTRATIONS = 2, ARTICLES = 3, AUTHORS = 4;

    private Searching() {
    }

    /** A guest who has visited the app before: the launcher opens Home, not logged in. */
    static Activity guestHome() {
        RuntimeEnvironment.getApplication().getSharedPreferences("VisitedMainPage", Context.MODE_PRIVATE)
                .edit().putString("value", "true").commit();
        return Launch.app();
    }

    /** The first shown view of the id in the window (hidden fragments are not shown). */
    static View shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the search bar of the Home tab and waits for the hot words. */
    static void openSearch(Activity home) {
        Ui.waitFor("the Home search bar", () -> shown(home, R.id.searchBar) != null);
        Ui.tap(shown(home, R.id.searchBar));
        Ui.waitFor("the hot words", () -> !chips(home, R.id.hotSearchArea).isEmpty());
    }

    /** The words of a chip area of the search screen (hot words or history), in order. */
    static List<String> chips(Activity home, int area) {
        List<String> words = new ArrayList<>();
        View view = shown(home, area);
        if (view == null) {
            return words;
        }
        RecyclerView list = (RecyclerView) view;
        for (int i = 0; i < list.getChildCount(); i++) {
            words.add(Ui.text(list.getChildAt(i).findViewById(R.id.txtTitle)));
        }
        return words;
    }

    /** The chip of the word in the area (its word, or its "x" with R.id.deleteItem). */
    static View chip(Activity home, int area, String word, int part) {
        RecyclerView list = (RecyclerView) shown(home, area);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (word.equals(Ui.text(item.findViewById(R.id.txtTitle)))) {
                return item.findViewById(part);
            }
        }
        throw new AssertionError("no chip " + word + " in " + chips(home, area));
    }

    /** Taps the shown search field, types the text and presses the keyboard's search key. */
    static void submit(Activity activity, String text) {
        EditText field = (EditText) shown(activity, R.id.search_src_text);
        field.requestFocus();
        // Robolectric's Activity keeps its own current focus; a tap on a device makes it this field.
        shadowOf(activity).setCurrentFocus(field);
        Ui.type(field, text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.waitFor("the search", () -> true);
    }

    static SearchResultFragment resultScreen(Activity home) {
        return (SearchResultFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("SearchResultFragment");
    }

    /** The result page of a tab (0 models .. 4 authors), as the result screen holds them. */
    static Fragment page(Activity home, int tab) {
        return resultScreen(home).getChildFragmentManager().findFragmentByTag("f" + tab);
    }

    /** Waits until the tab's page shows results (rows or its empty view) and returns its list. */
    static RecyclerView results(Activity home, int tab) {
        Ui.waitFor("the results of tab " + tab, () -> {
            Fragment page = page(home, tab);
            if (page == null || page.getView() == null) {
                return false;
            }
            RecyclerView list = page.getView().findViewById(R.id.recyclerView);
            return list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0
                    || page.getView().findViewById(R.id.empty).getVisibility() == View.VISIBLE;
        });
        return page(home, tab).getView().findViewById(R.id.recyclerView);
    }

    /** Waits for the result screen of the word (its search field reads the word), then for the tab's results. */
    static RecyclerView results(Activity home, String word, int tab) {
        Ui.waitFor("the result screen of " + word, () -> shown(home, R.id.searchResultTabs) != null
                && word.equals(((TextView) shown(home, R.id.search_src_text)).getText().toString()));
        return results(home, tab);
    }

    /** Whether the tab's page shows its empty view. */
    static boolean showsEmpty(Activity home, int tab) {
        return results(home, tab).getAdapter().getItemCount() == 0
                && page(home, tab).getView().findViewById(R.id.empty).getVisibility() == View.VISIBLE;
    }

    /** Taps a tab of the result screen (its tabs answer touches) and waits for its page. */
    static RecyclerView tapTab(Activity home, int tab) {
        Ui.tapTab(resultScreen(home).getView().findViewById(R.id.searchResultTabs), tab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return results(home, tab);
    }

    /** The text of a view of every row the list shows on screen, top down. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (Ui.onScreen(text)) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The shown row whose view of the id reads text. */
    static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(Ui.text(list.getChildAt(i).findViewById(id)))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + column(list, id));
    }

    /**
     * Drags the list up by a long way, as a finger does, so it scrolls to its end and pulls the "load more"
     * edge; the pull layout animates while frames are drawn.
     */
    private static void dragUp(RecyclerView list) {
        long now = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x, y - 300 * i, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, y - 3000, 0));
        Ui.frames((View) list.getParent().getParent(), 100);
    }

    /** Pulls at the end of the list until it grows (or a few pulls change nothing); returns the row count. */
    static int pullForMore(RecyclerView list) {
        int before = list.getAdapter().getItemCount();
        for (int i = 0; i < 3 && list.getAdapter().getItemCount() == before; i++) {
            dragUp(list);
            long end = System.currentTimeMillis() + 1000;
            while (list.getAdapter().getItemCount() == before && System.currentTimeMillis() < end) {
                Ui.frames((View) list.getParent().getParent(), 1);
            }
        }
        return list.getAdapter().getItemCount();
    }

    /** A later read of work/search, as the stand-in answers it for the user (null = a guest). */
    static JsonObject search(int type, String keyword, String userUid, int page) {
        JsonObject body = new JsonObject();
        body.addProperty("type", type);
        body.addProperty("keyword", keyword);
        body.addProperty("sort_by", 1);
        body.addProperty("download_type", -1);
        body.addProperty("work_format_id", -1);
        body.addProperty("work_category_id", -1);
        body.addProperty("illustration_category_id", -1);
        body.addProperty("illustration_content_type_id", -1);
        body.addProperty("is_login", userUid == null ? 0 : 1);
        body.addProperty("user_uid", userUid == null ? "" : userUid);
        body.addProperty("current_page", page);
        body.addProperty("per_page", 20);
        return Session.post("work/search", body).getAsJsonObject("data")
                .getAsJsonObject("result_data").getAsJsonObject("data");
    }
}

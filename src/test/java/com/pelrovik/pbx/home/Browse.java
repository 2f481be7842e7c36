package com.pelrovik.pbx.home;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Content;

/** What a user does on the home and list screens: open them, read the cards, tap, pull, pick filters. */
final class Browse {

    private Browse() {
    }

    /** The home screen of a user who logged in on this phone earlier, once its cards show. */
    static Activity home() {
        Session.loggedIn();
        return loaded(Launch.app());
    }

    /** The home screen of a guest who has visited before (the app opens Home, not the first-run page). */
    static Activity guestHome() {
        RuntimeEnvironment.getApplication().getSharedPreferences("VisitedMainPage", Context.MODE_PRIVATE)
                .edit().putString("value", "true").commit();
        return loaded(Launch.app());
    }

    private static Activity loaded(Activity home) {
        RecyclerView articles = home.findViewById(R.id.recyclerArticleView);
        Ui.waitFor("the home cards", () -> {
            Ui.frames(home, 1);
            return !titles(home, R.id.recyclerModelView).isEmpty() && articles.getChildCount() > 0
                    && ((TextView) articles.getChildAt(0).findViewById(R.id.txtLeftTitle)).length() > 0;
        });
        return home;
    }

    /** Taps the view, then opens the screen the app starts. */
    static <T extends Activity> T open(Activity from, int id) {
        Ui.tap(from.findViewById(id));
        return Launch.open(Launch.nextStarted());
    }

    /**
     * The titles of the cards the list shows, in order, that a user reads as they scroll down to them (the empty
     * half of a last row is left out).
     */
    static List<String> titles(Activity activity, int listId) {
        List<TextView> titles = new ArrayList<>();
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[] {R.id.txtLeftTitle, R.id.txtRightTitle, R.id.txtTitle}) {
                TextView title = list.getChildAt(i).findViewById(id);
                if (title != null && title.length() > 0) {
                    titles.add(title);
                }
            }
        }
        List<String> out = new ArrayList<>();
        for (TextView title : titles) {
            String text = title.getText().toString();
            if (Ui.reveal(title)) {
                out.add(text);
            }
        }
        return out;
    }

    /** Waits until the list shows the first of these titles, in this order (as many as fit on the screen). */
    static void waitForTitles(Activity activity, int listId, List<String> expected) {
        Ui.waitFor("the titles " + expected, () -> {
            Ui.frames(activity, 1);
            if (!shows(activity, listId, expected)) {
                throw new AssertionError("the list shows " + titles(activity, listId));
            }
            return true;
        });
    }

    /** Whether the list shows some cards, and they are the first of these titles, in this order. */
    static boolean shows(Activity activity, int listId, List<String> expected) {
        List<String> shown = titles(activity, listId);
        return !shown.isEmpty() && shown.size() <= expected.size() && expected.subList(0, shown.size()).equals(shown);
    }

    /** Row index of the list (0 = first), scrolled into view: two cards, or one article. */
    static View row(Activity activity, int listId, int index) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(index);
        Ui.frames(activity, 2);
        return list.getLayoutManager().findViewByPosition(index);
    }

    /** Taps the heart of the first card of the list, waits until it turns, and returns whether it shows "liked" now. */
    static boolean toggleHeart(Activity activity, int listId) {
        View row = row(activity, listId, 0);
        Object before = row.findViewById(R.id.imgLikeLeft).getTag();
        Ui.tap(row.findViewById(R.id.layoutLeftLike));
        Ui.waitFor("the heart to turn", () -> !before.equals(row.findViewById(R.id.imgLikeLeft).getTag()));
        return "liked".equals(row.findViewById(R.id.imgLikeLeft).getTag());
    }

    /** Scrolls the first row out of the list and back, and returns whether its first card's heart shows "liked". */
    static boolean likedAfterScrollingAway(Activity activity, int listId) {
        row(activity, listId, ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount() - 1);
        return "liked".equals(row(activity, listId, 0).findViewById(R.id.imgLikeLeft).getTag());
    }

    /** Scrolls the list to its end and pulls on, as a user does to get the next page. */
    static void pullUpAtEnd(Activity activity, int pullLayoutId, int listId) {
        RecyclerView list = activity.findViewById(listId);
        int rows = list.getAdapter().getItemCount();
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() == rows; i++) {//a long pull past the end loads too
            Ui.drag(activity, activity.findViewById(pullLayoutId), -600);
        }
    }


    /** Whether the activity shows the in-context login sheet. */
    static boolean loginSheetShown(FragmentActivity activity) {
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LoginBottomSheetDialog");
        return sheet != null && sheet.getDialog() != null && sheet.getDialog().isShowing();
    }

    static String uuid() {
        return uuidOf(Session.MOBILE);
    }

    static String uuidOf(String mobile) {
        return BACKEND.user(mobile).user_uuid;
    }

    /** The number of the item a card title names ("森林精灵 46" = 46). */
    static int number(String title) {
        return Integer.parseInt(title.substring(title.length() - 2));
    }

    /** The stand-in's model, motion, illustration or article number i (1-46; higher = newer). */
    static Content.Work model(int i) {
        return BACKEND.work(String.format("model-%02d", i));
    }

    static Content.Work motion(int i) {
        return BACKEND.work(String.format("motion-%02d", i));
    }

    static Content.Illustration drawing(int i) {
        return BACKEND.illustration(String.format("draw-%02d", i));
    }

    static Content.Article article(int i) {
        return BACKEND.article(String.format("article-%02d", i));
    }
}

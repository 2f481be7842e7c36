package com.pelrovik.pbx.message;


import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import org.robolectric.shadows.ShadowDialog;


/** What the message and feed tests do on screen: tap tabs, find rows, choose from popups. */
final class Screen {
    static final int TAB_DYNAMIC = 1;
    static final int TAB_MESSAGES = 2;

    private Screen() {
    }

    /** Taps a tab of the home screen's tab bar (its tabs answer touches) once the screen has settled. */
    static void tapTab(Activity home, int index) {
        Ui.frames(home, 30);
        Ui.tapTab(home.findViewById(R.id.homeTabs), index);
    }


    /** The personal page of the user, opened from the screen as an avatar opens it; once it shows their name. */
    static Activity personalPage(Activity from, Peer user) {
        Intent intent = new Intent(from, ProfileActivity.class);
        intent.putExtra("navId", R.id.navigation_personal_page);
        intent.putExtra("uid", user.uuid);
        Activity page = Launch.open(intent);
        waitForText(page.getWindow().getDecorView(), user.nickName);
        return page;
    }

    /** The view of the home screen's page (a tab) of the fragment class. */
    static View page(Activity home, Class<? extends Fragment> type) {
        View[] found = new View[1];
        Ui.waitFor("the page " + type.getSimpleName(), () -> (found[0] = page(((FragmentActivity) home).getSupportFragmentManager(), type)) != null);
        return found[0];
    }

    private static View page(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
            View inner = page(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The row of the list that shows the text, once it shows. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        Ui.waitFor("a row with " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Ui.texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Scrolls the list row by row until a row shows the text; returns that row. */
    static View scrollTo(RecyclerView list, String text) {
        Ui.waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        if (hasRow(list, text)) {
            return row(list, text);
        }
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            Ui.waitFor("the scroll", () -> !list.isLayoutRequested());
            if (hasRow(list, text)) {
                return row(list, text);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** Whether a row of the list shows the text now. */
    static boolean hasRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ui.texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) {
                return true;
            }
        }
        return false;
    }

    /** Waits until the view shows the text (somewhere in a text it holds). */
    static void waitForText(View root, String text) {
        Ui.waitFor("the text " + text, () -> Ui.texts(root).stream().anyMatch(t -> t.contains(text)));
    }

    /** Lets n frames of 16 ms pass, drawing the window each frame as the screen does (pulls animate then). */
    /** Scrolls the list of the pull layout to its end and pulls on: the pull that loads the next page. */
    static void pullUpAtEnd(Activity activity, View pullLayout, RecyclerView list) {
        while (list.canScrollVertically(1)) {
            Ui.drag(activity, pullLayout, -600);
        }
        Ui.drag(activity, pullLayout, -600);
    }

    /** Chooses the entry of the popup list on screen (a long press menu). */
    static void choose(String entry) {
        Ui.waitFor("the menu entry " + entry, () -> Ui.dialogTexts().contains(entry));
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (View row : Ui.views(dialog.getWindow().getDecorView(), TextView.class)) {
            if (((TextView) row).getText().toString().equals(entry)) {
                Ui.tap(row);
                Ui.waitFor("the choice", () -> true);
                return;
            }
        }
    }
}

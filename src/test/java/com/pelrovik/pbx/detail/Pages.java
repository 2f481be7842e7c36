package com.pelrovik.pbx.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.PbxTestRunner;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.PreviewActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** What a user does around the content pages: open one from a home card, tap what a screen shows, wait for a sheet. */
final class Pages {

    private Pages() {
    }

    /**
     * The viewer of these tests: a seed user other than Session's, so that the likes, collects and follows other
     * tests leave behind in the shared stand-in are not this user's.
     */
    static final String VIEWER = "13900000004";
    static final String VIEWER_NAME = "墨白";

    /** Home, logged in as VIEWER (Session.loggedIn). */
    static Activity home() {
        Session.loggedIn(VIEWER, "pbx45678");
        return Launch.app();
    }

    /** Taps what shows text: the text itself, or the nearest view around it that answers taps. */
    static void tap(View root, String text) {
        View view = Ui.find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + Ui.texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Ui.tap(view);
    }

    static void tap(Activity activity, int id) {
        Ui.tap(activity.findViewById(id));
    }

    static String text(View root, int id) {
        return Ui.text(root.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The model "森林精灵 46", the first card of the home models, opened and loaded. */
    static PreviewActivity openModel46(Activity home) {
        PreviewActivity page = Launch.openCard(home, R.id.recyclerModelView, "森林精灵 46");
        waitForText(page, R.id.txtModelTitle, "森林精灵 46");
        return page;
    }

    /** Waits until no request's waiting dialog (CommonUtil.openRequestWaitingDialog, a spinner) shows. */
    static void settled() {
        Ui.waitFor("the answers", () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                View content = ((ViewGroup) dialog.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
                if (dialog.isShowing() && content instanceof ProgressBar) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Waits until the text view id of the activity shows text. */
    static void waitForText(Activity activity, int id, String text) {
        Ui.waitFor(text + " on the page", () -> text.equals(text(activity, id)));
    }

    /** Waits until the text view id of the activity shows the number. */
    static void waitForText(Activity activity, int id, int number) {
        waitForText(activity, id, String.valueOf(number));
    }

    /** The window of the dialog shown last (popups of the XPopup stand-in are plain dialogs). */
    static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The report the stand-in stored at index, read across the class loaders of the test and the stand-in. */
    static JsonObject report(int index) {
        Object report = ((List<?>) PbxTestRunner.BACKEND.reports()).get(index);
        return JsonParser.parseString(report.toString()).getAsJsonObject();
    }

    /** Dismisses the dialog fragment tagged tag, as a tap outside it does. */
    static void dismiss(FragmentActivity activity, String tag) {
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).dismiss();
        Ui.waitFor(tag + " closed", () -> !showing(activity, tag));
    }

    /** The window of the dialog fragment tagged tag, once it shows. */
    static View sheet(FragmentActivity activity, String tag) {
        Dialog[] dialog = new Dialog[1];
        Ui.waitFor("the sheet " + tag, () -> {
            DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            dialog[0] = sheet == null ? null : sheet.getDialog();
            return dialog[0] != null && dialog[0].isShowing();
        });
        return dialog[0].getWindow().getDecorView();
    }

    /** The search results a tag tap opened inside the page, once they show, with the tag as the query. */
    static View searchResults(FragmentActivity page, String tag) {
        Ui.waitFor("the search results", () -> {
            Fragment results = page.getSupportFragmentManager().findFragmentByTag("SearchResultFragment");
            return results != null && results.isVisible();
        });
        View results = page.getSupportFragmentManager().findFragmentByTag("SearchResultFragment").getView();
        assertEquals(tag, ((SearchView) results.findViewById(R.id.searchView)).getQuery().toString());
        return results;
    }

    /** Taps button, which opens the dialog tagged tag, turns the device and returns the page made again, without the dialog. */
    static <T extends FragmentActivity> T turnedWithDialogOpen(T page, int button, String tag) {
        tap(page, button);
        sheet(page, tag);
        T turned = Launch.rotate(page);
        assertFalse(showing(turned, tag));
        return turned;
    }

    /** Whether the dialog fragment tagged tag shows now. */
    static boolean showing(FragmentActivity activity, String tag) {
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return sheet != null && sheet.getDialog() != null && sheet.getDialog().isShowing();
    }
}

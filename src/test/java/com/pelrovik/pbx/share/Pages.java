package com.pelrovik.pbx.share;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.PreviewActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** What a user does on the way to sharing or downloading: open a card from home, open a sheet, answer prompts. */
final class Pages {

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private Pages() {
    }

    /** Home, logged in on this phone earlier as the user of mobile. */
    static Activity home(String mobile, String password) {
        Session.loggedIn(mobile, password);
        return Launch.app();
    }

    /** The title of the first card of a home section, once it shows (the illustrations come in changing batches). */
    static String firstTitle(Activity home, int list) {
        RecyclerView cards = home.findViewById(list);
        Ui.waitFor("the first card", () -> cards.getChildCount() > 0 && cards.getChildAt(0).findViewById(R.id.txtLeftTitle) != null
                && ((TextView) cards.getChildAt(0).findViewById(R.id.txtLeftTitle)).length() > 0);
        return Ui.text(cards.getChildAt(0).findViewById(R.id.txtLeftTitle));
    }

    /** Waits until the page shows text (e.g. the title of its work, article or illustration once loaded). */
    static void waitFor(Activity page, String text) {
        Ui.waitFor(text + " on the page", () -> Ui.texts(page).contains(text));
    }

    /**
     * Waits until the work page shows the work titled title, then opens its info sheet. The sheet fills in the
     * work (and its download buttons) only once the author's info has come too, a moment after the title; a
     * sheet opened before that is closed and opened again, as a user does.
     */
    static View infoSheet(PreviewActivity page, String title) {
        waitFor(page, title);
        View[] shown = new View[1];
        Ui.waitFor("the info sheet of " + title, () -> {
            DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("DetailInfoBottomSheetDialog");
            if (sheet == null) {
                Ui.tap(page.findViewById(R.id.layoutDescription));
            } else if (sheet.getDialog() != null && sheet.getDialog().isShowing()) {
                shown[0] = sheet.getDialog().getWindow().getDecorView();
                if (Ui.find(shown[0], title) != null) {
                    return true;
                }
                sheet.dismiss();
            }
            return false;
        });
        return shown[0];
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

    /** Whether the dialog fragment tagged tag shows now. */
    static boolean showing(FragmentActivity activity, String tag) {
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return sheet != null && sheet.getDialog() != null && sheet.getDialog().isShowing();
    }

    /** The window of the dialog shown last, once it is one with the view id (e.g. the prompts of the download). */
    static View dialogWith(int id) {
        Ui.waitFor("a dialog with " + id, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Android's storage prompt, answered: the app asked for request 1000, and the user allows or denies. */
    static void answerStoragePrompt(PreviewActivity page, boolean allow) {
        Ui.waitFor("the storage prompt", () -> shadowOf(page).getLastRequestedPermission() != null);
        if (allow) {
            shadowOf(page.getApplication()).grantPermissions(STORAGE);
        }
        int answer = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        page.onRequestPermissionsResult(1000, STORAGE, new int[]{answer, answer});
    }

    /**
     * Taps the download button of the info sheet, allows storage when Android asks (the first time), and confirms
     * downloading over mobile data (Robolectric's network).
     */
    static void download(PreviewActivity page, View sheet, int button) {
        boolean asks = ContextCompat.checkSelfPermission(page, STORAGE[0]) != PackageManager.PERMISSION_GRANTED;
        Ui.tap(sheet.findViewById(button));
        if (asks) {
            answerStoragePrompt(page, true);
        }
        Ui.tap(dialogWith(R.id.btnConfirm).findViewById(R.id.btnConfirm));
    }

    /** Types text into the field id of the dialog window and taps its confirm button. */
    static void answer(View dialog, int field, String text) {
        Ui.type(dialog.findViewById(field), text);
        Ui.tap(dialog.findViewById(R.id.btnConfirm));
    }

    /** The folder the completion message names, once it shows: "下载完成！文件存储路径：\n" + folder. */
    static String downloadedTo() {
        String done = "下载完成！文件存储路径：\n";
        String[] message = new String[1];
        Ui.waitFor("the download", () -> {
            //a waiting dialog may show over the message; reading texts lets the looper show more dialogs
            for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                List<String> texts = dialog.isShowing() ? Ui.texts(dialog.getWindow().getDecorView()) : List.of();
                if (!texts.isEmpty() && texts.get(0).startsWith(done)) {
                    message[0] = texts.get(0);
                }
            }
            return message[0] != null;
        });
        return message[0].substring(done.length());
    }

    /** The bytes the backend stand-in serves at path (e.g. "download/works/model-46.zip"). */
    static byte[] served(String path) throws IOException {
        String server = System.getProperty("pbx.base_url").replace("api/app/v1/", "");
        try (InputStream in = new URL(server + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}

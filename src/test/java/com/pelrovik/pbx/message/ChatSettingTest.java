/*
 * Drives the settings screen of a private chat opened with ChatTest.openChat and checks each
 * action against the server through Peer requests. The blacklist flag and the count of
 * handled-report notices are read from the viewer's side. Before any tap, the test clears the
 * blacklist and records the report count, so every later wait compares against a known starting
 * value.
 */
package com.pelrovik.pbx.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import org.junit.Test;

/** The chat settings: the partner's info and page, the blacklist switch, a report. */
public class ChatSettingTest extends AppTest {

    private static int blackList(Peer viewer, Peer target) {
        // Reads the target's black_list value from the viewer's view of the target's main page.
        // The test treats 1 as blacklisted and 0 as not.
        return viewer.post("user/getTargetUserMainPageInfo", "is_login", 1, "user_uid", viewer.uuid, "target_user_uid", target.uuid)
                .getAsJsonObject("data").getAsJsonObject("user_info").get("black_list").getAsInt();
    }

    /** The "report handled" notifications the viewer has about the target. */
    private static int reportsHandled(Peer viewer, Peer target) {
        int count = 0;
        // Counts notices of type 4 whose details name the target as the work target user. Only the
        // first page of 20 notices is fetched.
        for (JsonElement notice : viewer.post("user/getSystemNotification", "current_page", 1, "per_page", 20)
                .getAsJsonObject("data").getAsJsonArray("data")) {
            if (notice.getAsJsonObject().get("type").getAsInt() == 4
                    && notice.getAsJsonObject().getAsJsonObject("details").get("work_target_user_uid").getAsString().equals(target.uuid)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void showThePartnerSwitchTheBlacklistAndReport() {
        Peer other = Peer.logIn(Session.OTHER_MOBILE, Session.OTHER_PASSWORD);
        Peer me = Peer.logIn(Session.MOBILE, Session.PASSWORD);
        // Clearing first means the first tap on the switch must store 1, whatever an earlier run
        // left behind.
        me.post("user/removeUserFromBlackList", "target_user_uid", other.uuid);
        // The baseline is taken before reporting, so the later wait expects exactly one more; for
        // example, 3 before means 4 after.
        int reports = reportsHandled(me, other);
        Session.loggedIn();
        Activity chat = ChatTest.openChat(other);
        Ui.tap(chat.findViewById(R.id.imageSetting));
        Ui.waitFor("the settings", () -> chat.findViewById(R.id.switchBlackList) != null);
        Screen.waitForText(chat.findViewById(R.id.profileArea), other.nickName);
        assertTrue(Ui.texts(chat.findViewById(R.id.profileArea)).contains("Lv5"));

        Switch blacklist = chat.findViewById(R.id.switchBlackList);
        Ui.tap(blacklist);
        Ui.waitFor("the blacklist stored", () -> blackList(me, other) == 1);
        Ui.tap(blacklist);
        Ui.waitFor("the blacklist cleared", () -> blackList(me, other) == 0);

        Ui.tap(chat.findViewById(R.id.layoutReport));
        View report = reportDialog((FragmentActivity) chat);
        // The reasons load after the dialog shows, so the test waits for the reason row before
        // tapping it.
        Ui.waitFor("the reasons", () -> Ui.find(report, "垃圾广告") != null);
        Ui.tap(Ui.find(report, "垃圾广告"));
        Ui.tap(report.findViewById(R.id.confirm));
        Ui.waitFor("the report handled", () -> reportsHandled(me, other) == reports + 1);

        Ui.tap(chat.findViewById(R.id.profileArea));
        Intent page = Launch.nextStarted();
        assertEquals(ProfileActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(other.uuid, page.getStringExtra("uid"));
    }

    private static View reportDialog(FragmentActivity activity) {
        // A one-element array lets the polling lambda hand the found dialog out, since a lambda
        // cannot assign a local variable.
        Dialog[] dialog = new Dialog[1];
        Ui.waitFor("the report dialog", () -> {
            DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommentCenterReportDialog");
            dialog[0] = sheet == null ? null : sheet.getDialog();
            return dialog[0] != null && dialog[0].isShowing();
        });
        // The decor view of the dialog's own window is returned because the sheet's views are not
        // in the activity's view hierarchy.
        return dialog[0].getWindow().getDecorView();
    }
}

/*
 * Tests the row menu and the avatar of the first comment on model-46's comment sheet, as the
 * logged-in user. openComments sets up the page, the sheet and the expected comment in three
 * fields that the tests then share. menuFirstRow opens the row's menu and returns its first item,
 * which switches between adding to and removing from the blacklist. Results are checked on the
 * test backend: its blacklist between Session.MOBILE and Session.OTHER_MOBILE, and the raw JSON of
 * each report it received.
 */
package com.pelrovik.pbx.comment;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import org.junit.Test;

import java.util.List;

import backend.Comments;

/**
 * From a comment's menu, blacklist its writer and take it back, or report the comment; from its avatar,
 * open the writer's page.
 */
public class CommenterTest extends AppTest {

    /**
     * These three fields are set by openComments, which each test calls first.
     */
    private FragmentActivity page;
    private Sheet sheet;
    private Comments.Comment comment;

    /** The logged-in user's comment list of model-46, its first row the seed's first comment (by 山风). */
    private void openComments() {
        Session.loggedIn();
        page = Pages.model(Launch.app());
        Ui.tap(page.findViewById(R.id.layoutComment));
        sheet = Sheet.shown(page, "CommentBottomSheetDialog");
        // The sheet shows the oldest top-level comment first, so waiting for its text confirms the
        // list has loaded.
        comment = ReadCommentsTest.roots("model-46").get(0);
        sheet.waitText(0, comment.content);
    }

    private String menuFirstRow() {
        sheet.tap(0, R.id.comment_item_more);
        List<String> menu = Ui.dialogTexts();
        // The second menu item is the report entry in every case; only the first item depends on
        // the blacklist state.
        assertEquals("评论举报", menu.get(1));
        return menu.get(0);
    }

    @Test
    public void blacklistTheWriterThenTakeItBack() {
        openComments();
        assertEquals("加入黑名单", menuFirstRow());
        Sheet.choose("加入黑名单");
        Ui.waitFor("the blacklist", () -> BACKEND.blacklisted(Session.MOBILE, Session.OTHER_MOBILE));

        // The sheet is dismissed and reopened so the row's menu is built from a fresh load.
        sheet.fragment.dismiss();
        Ui.tap(page.findViewById(R.id.layoutComment));
        sheet = Sheet.shown(page, "CommentBottomSheetDialog");
        sheet.waitText(0, comment.content);
        assertEquals("移除黑名单", menuFirstRow());
        Sheet.choose("移除黑名单");
        Ui.waitFor("the blacklist to let go", () -> !BACKEND.blacklisted(Session.MOBILE, Session.OTHER_MOBILE));
        // After the removal the menu offers adding again without the sheet being reopened.
        assertEquals("加入黑名单", menuFirstRow());
    }

    @Test
    public void reportTheComment() {
        openComments();
        // The count taken before the report lets the new report be found at index reports.
        int reports = BACKEND.reports().size();
        menuFirstRow();
        Sheet.choose("评论举报");
        DialogFragment[] report = new DialogFragment[1];
        // The one-element array lets the lambda keep the fragment it finds. The wait also needs
        // the dialog and the view with id 5, which the test later taps as the chosen reason.
        Sheet.settle("the report reasons", () -> (report[0] = (DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("CommentCenterReportDialog")) != null && report[0].getDialog() != null
                && report[0].getDialog().findViewById(5) != null);
        View window = report[0].getDialog().getWindow().getDecorView();
        assertEquals("评论举报", Ui.text(window.findViewById(R.id.title)));

        Ui.tap(window.findViewById(R.id.confirm));
        // Confirming with no reason chosen shows a tip and sends nothing, which the unchanged
        // count proves.
        assertEquals("请选择举报类型", Ui.dialogTexts().get(0));
        assertEquals(reports, BACKEND.reports().size());

        Ui.tap(window.findViewById(5));
        Ui.tap(window.findViewById(R.id.confirm));
        Ui.waitFor("the report", () -> BACKEND.reports().size() == reports + 1);
        // The new report sits at the old count, so with 3 earlier reports it is read from index 3.
        JsonObject sent = JsonParser.parseString(BACKEND.reports().get(reports)).getAsJsonObject();
        assertEquals(2, sent.get("report_target_type_id").getAsInt());
        assertEquals(comment.id, sent.get("work_comment_id").getAsInt());
        assertEquals("model-46", sent.get("work_uuid").getAsString());
        assertEquals("人身攻击", sent.getAsJsonArray("report_type_names").get(0).getAsString());
        assertEquals(BACKEND.user(Session.MOBILE).user_uuid, sent.get("reporter_uid").getAsString());
        Ui.waitFor("the report dialog to close", () -> page.getSupportFragmentManager().findFragmentByTag("CommentCenterReportDialog") == null);
    }

    @Test
    public void openTheWritersPage() {
        openComments();
        sheet.tap(0, R.id.imageViewProfileLinearLayout);
        Intent started = Launch.nextStarted();
        assertEquals(ProfileActivity.class.getName(), started.getComponent().getClassName());
        // The profile intent carries the writer's uuid in the extra uid, which the opened page
        // then uses to show the writer's name.
        assertEquals(comment.author.user_uuid, started.getStringExtra("uid"));
        FragmentActivity writer = Launch.open(started);
        Ui.waitFor("the writer's name", () -> Ui.texts(writer).contains(comment.author.nick_name));
    }
}

/*
 * Drives personal pages, both my own and another user's. Each test registers fresh users and opens
 * the other user's page through my fans list (fansPage), so follow and fan counts start from known
 * values. UI results are confirmed against BACKEND or the server's main page only after a wait on
 * a visible change or on the spinner closing. The like test borrows the shared OTHER_MOBILE
 * account and undoes its follow in a finally block. The blacklist test reopens the page to check
 * the blacklisted layout, and the report test inspects the exact payload BACKEND received.
 */
package com.pelrovik.pbx.profile;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static com.pelrovik.pbx.profile.Profile.PASSWORD;
import static com.pelrovik.pbx.profile.Profile.choose;
import static com.pelrovik.pbx.profile.Profile.open;
import static com.pelrovik.pbx.profile.Profile.row;
import static com.pelrovik.pbx.profile.Profile.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.PreviewActivity;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * A personal page, my own and another user's, with its tabs; follow and unfollow a user;
 * blacklist, unblacklist and report a user.
 */
public class PersonalPageTest extends AppTest {

    @Test
    public void myOwnPageShowsMyWorksInItsTabs() {
        ProfileActivity page = open(Profile.mine(), R.id.layoutProfile);
        // The nick name appears once the page's data has arrived, so the test waits for it before
        // checking the other fields.
        Ui.waitFor("my page", () -> text(page, R.id.txtNickName).equals("小鹿"));
        Ui.seen(page.findViewById(R.id.btnEditProfile));
        // On my own page both the follow button and the more menu are GONE; the edit button is
        // shown instead.
        assertEquals(View.GONE, page.findViewById(R.id.btnFollow).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.imageViewMore).getVisibility());
        assertEquals("喜欢做可爱的模型", text(page, R.id.txtIntroduction));
        // Each tabRow taps a tab and then waits for a row with the text, so a wrong index fails
        // inside the wait rather than at an assertion.
        tabRow(page, 0, "森林精灵 46");//models
        tabRow(page, 1, "行走循环 46");//motions
        tabRow(page, 2, "黄昏街角 46");//illustrations
        tabRow(page, 3, "插画上色教程 46");//articles
        tabRow(page, 4, "B站");//account info
    }

    @Test
    public void anotherUsersWorksAreLikedAndOpenedFromTheirPage() {
        String me = Profile.newUser("用户甲");
        JsonObject follow = new JsonObject();
        follow.addProperty("target_user_uid", BACKEND.user(me).user_uuid);
        // Sent as the session's other account so that 山风 shows in the new user's fans list; the
        // finally block cancels this follow, leaving that shared account's follows as they were.
        Profile.postAs(Session.OTHER_MOBILE, "user/followUser", follow);//山风 is a fan of mine
        try {
            ProfileActivity fans = open(Profile.mine(me, PASSWORD), R.id.layout_fans);
            ProfileActivity page = open(row(fans, "山风").findViewById(R.id.layoutMessageItem));
            Ui.waitFor("山风's page", () -> text(page, R.id.txtNickName).equals("山风"));
            Ui.seen(page.findViewById(R.id.icon_auth));//a verified modeller
            tabRow(page, 1, "恋爱循环 42");//motions
            tabRow(page, 2, "星空 42");//illustrations
            tabRow(page, 3, "动作捕捉心得 42");//articles

            View work = tabRow(page, 0, "星河舰长 42");
            String uid = BACKEND.user(me).user_uuid;
            Ui.tap(work.findViewById(R.id.user_work_like_layout));
            // The like icon's tag switches between liked and unlike; polling it makes the test
            // wait for the answer before reading BACKEND's likers.
            Ui.waitFor("the like", () -> "liked".equals(work.findViewById(R.id.imgLikeLeft).getTag()));
            assertTrue(BACKEND.work("model-42").likers.contains(uid));
            Ui.tap(work.findViewById(R.id.user_work_like_layout));
            Ui.waitFor("the unlike", () -> "unlike".equals(work.findViewById(R.id.imgLikeLeft).getTag()));
            assertFalse(BACKEND.work("model-42").likers.contains(uid));

            // cardLeft opens the work, separately from the like control tapped above on the same
            // row.
            Ui.tap(work.findViewById(R.id.cardLeft));
            Intent preview = Launch.nextStarted();
            assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
            assertEquals("model-42", ((WorkItem) preview.getParcelableExtra("model_parcel")).getWorkUuid());
        } finally {
            Profile.postAs(Session.OTHER_MOBILE, "user/cancelFollowUser", follow);
        }
    }

    /** Taps the tab of the personal page (0 models ... 4 account info) and finds its row that shows the text. */
    static View tabRow(ProfileActivity page, int tab, String text) {
        // Tab indexes run 0 to 4 as in the comment above; personalPageTabs is the page's own tab
        // bar, not the home screen's.
        Ui.tapTab(page.findViewById(R.id.personalPageTabs), tab);
        // Returns the RecyclerView item that holds the text, so callers can look up controls
        // inside it, such as user_work_like_layout.
        return row(page, text);
    }

    /** A new user whose fan is another new user opens the fan's page from the Mine tab's fans list. */
    private ProfileActivity fansPage(String me, String fan) {
        JsonObject follow = new JsonObject();
        follow.addProperty("target_user_uid", BACKEND.user(me).user_uuid);
        // fan follows me first, so fan appears in my fans list, and its layoutMessageItem then
        // opens fan's personal page.
        Profile.postAs(fan, "user/followUser", follow);
        ProfileActivity fans = open(Profile.mine(me, PASSWORD), R.id.layout_fans);
        ProfileActivity page = open(row(fans, "粉丝乙").findViewById(R.id.layoutMessageItem));
        // Waiting for the nick name means the page has loaded before callers read its buttons and
        // counts.
        Ui.waitFor("the fan's page", () -> text(page, R.id.txtNickName).equals("粉丝乙"));
        return page;
    }

    @Test
    public void followAndUnfollowAnotherUser() {
        String me = Profile.newUser("用户甲"), fan = Profile.newUser("粉丝乙");
        ProfileActivity page = fansPage(me, fan);
        // Another user's page shows the chat button and hides edit profile, the reverse of my own
        // page.
        Ui.seen(page.findViewById(R.id.btnChatting));
        assertEquals(View.GONE, page.findViewById(R.id.btnEditProfile).getVisibility());
        assertEquals("+ 关注", text(page, R.id.btnFollow));
        assertEquals("0", text(page, R.id.txtFollowed));

        Ui.tap(page.findViewById(R.id.btnFollow));
        // Because fan already follows me, following back turns the button to 互粉; both the page and
        // the server then count one fan for fan.
        Ui.waitFor("a mutual follow", () -> text(page, R.id.btnFollow).equals("互粉"));
        assertEquals("1", text(page, R.id.txtFollowed));
        assertEquals(1, Profile.mainPage(fan).getAsJsonObject("target_user_info").get("be_followed_count").getAsInt());

        Ui.tap(page.findViewById(R.id.btnFollow));
        // Tapping again unfollows: the button returns to "+ 关注" and both counts drop back to 0.
        Ui.waitFor("no follow", () -> text(page, R.id.btnFollow).equals("+ 关注"));
        assertEquals("0", text(page, R.id.txtFollowed));
        assertEquals(0, Profile.mainPage(fan).getAsJsonObject("target_user_info").get("be_followed_count").getAsInt());
    }

    @Test
    public void blacklistAndUnblacklistAUser() {
        String me = Profile.newUser("用户甲"), fan = Profile.newUser("粉丝乙");
        ProfileActivity page = fansPage(me, fan);
        Ui.tap(page.findViewById(R.id.imageViewMore));
        choose("加入黑名单");
        // waitForAnswer returns once the latest dialog, the request's spinner, is no longer
        // showing, so BACKEND is read only after the server has answered.
        Profile.waitForAnswer();
        assertTrue(BACKEND.blacklisted(me, fan));
        Ui.tap(page.findViewById(R.id.imageViewMore));
        choose("移除黑名单");
        Profile.waitForAnswer();
        assertFalse(BACKEND.blacklisted(me, fan));

        Ui.tap(page.findViewById(R.id.imageViewMore));
        choose("加入黑名单");
        Profile.waitForAnswer();
        // Reopening the page (fansPage also repeats the follow request) must show the blacklisted
        // layout: removeBlackList shown and the follow button GONE.
        ProfileActivity again = fansPage(me, fan);//a later visit shows only "remove from blacklist"
        Ui.seen(again.findViewById(R.id.removeBlackList));
        assertEquals(View.GONE, again.findViewById(R.id.btnFollow).getVisibility());
        Ui.tap(again.findViewById(R.id.removeBlackList));
        // The follow button becoming visible again signals the removal was answered, and only then
        // is BACKEND checked.
        Ui.waitFor("the follow button", () -> again.findViewById(R.id.btnFollow).getVisibility() == View.VISIBLE);
        assertFalse(BACKEND.blacklisted(me, fan));
    }

    @Test
    public void reportAUser() {
        String me = Profile.newUser("用户甲"), fan = Profile.newUser("粉丝乙");
        ProfileActivity page = fansPage(me, fan);
        Ui.tap(page.findViewById(R.id.imageViewMore));
        choose("个人信息举报");
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // pass the dialog out of the wait.
        Dialog[] report = new Dialog[1];
        Ui.waitFor("the report reasons", () -> {
            // The sheet is looked up by tag on every poll; it is null until added, and its dialog
            // can be null before it is created, hence both checks.
            DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("CommentCenterReportDialog");
            report[0] = sheet == null ? null : sheet.getDialog();
            return report[0] != null && Ui.texts(report[0].getWindow().getDecorView()).contains("人身攻击");
        });
        List<View> reasons = new ArrayList<>();
        Profile.collect(report[0].getWindow().getDecorView(), RadioButton.class, reasons);
        // Every radio button reading 人身攻击 is tapped; the loop does not stop at the first match.
        for (View reason : reasons) {
            if (((RadioButton) reason).getText().toString().equals("人身攻击")) Ui.tap(reason);
        }
        // The count taken before sending gives the index at which this report appears in BACKEND's
        // list.
        int before = BACKEND.reports().size();
        Ui.tap(report[0].findViewById(R.id.confirm));
        Ui.waitFor("the report", () -> BACKEND.reports().size() == before + 1);
        JsonObject sent = JsonParser.parseString(BACKEND.reports().get(before)).getAsJsonObject();
        // The payload must name the fan as target and me as reporter, with the chosen reason first
        // in report_type_names and a target type id of 3.
        assertEquals(3, sent.get("report_target_type_id").getAsInt());
        assertEquals(BACKEND.user(fan).user_uuid, sent.get("target_user_uid").getAsString());
        assertEquals("人身攻击", sent.getAsJsonArray("report_type_names").get(0).getAsString());
        assertEquals(BACKEND.user(me).user_uuid, sent.get("reporter_uid").getAsString());
    }
}

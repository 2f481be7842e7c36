/*
 * Drives the fans and followed lists reached from the Mine tab, registering two fresh users per
 * test so that every count starts from zero. A follow is first created by a direct request; the
 * lists are then used through the UI. Each outcome is checked both in the row's toggle text and in
 * the fan's be_followed_count as the server reports it. The second test walks from my fans list to
 * the fan's page, on to that user's followed list, and back to my own page.
 */
package com.pelrovik.pbx.profile;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static com.pelrovik.pbx.profile.Profile.PASSWORD;
import static com.pelrovik.pbx.profile.Profile.open;
import static com.pelrovik.pbx.profile.Profile.row;
import static com.pelrovik.pbx.profile.Profile.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.HomeActivity;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import org.junit.Test;

/** The followed and fans lists, their follow toggles, and the rows that open a user's page. */
public class FollowListsTest extends AppTest {

    /**
     * Reads be_followed_count from the server on every call, so it can be polled inside Ui.waitFor
     * until a tapped request has been answered.
     */
    private static int fansOf(String mobile) {
        return Profile.mainPage(mobile).getAsJsonObject("target_user_info").get("be_followed_count").getAsInt();
    }

    private static String focus(View row) {
        return Ui.text(row.findViewById(R.id.textFocus));
    }

    /**
     * Makes fan follow me: my user_uuid is posted as target_user_uid while signed in as fan.
     */
    private static void followedBy(String fan, String me) {
        JsonObject follow = new JsonObject();
        follow.addProperty("target_user_uid", BACKEND.user(me).user_uuid);
        Profile.postAs(fan, "user/followUser", follow);
    }

    @Test
    public void followBackAFanThenUnfollowFromMyFollowedList() {
        String me = Profile.newUser("用户甲"), fan = Profile.newUser("粉丝乙");
        followedBy(fan, me);
        HomeActivity home = Profile.mine(me, PASSWORD);

        ProfileActivity fans = open(home, R.id.layout_fans);
        assertEquals("我的粉丝", text(fans, R.id.fans_title));
        View row = row(fans, "粉丝乙");
        assertEquals("关注", focus(row));
        Ui.tap(row.findViewById(R.id.focusBt));
        // The fan's count moves from 0 to 1 only once the follow-back has been answered; the row
        // is then looked up again instead of reusing row.
        Ui.waitFor("the follow", () -> fansOf(fan) == 1);
        assertEquals("互粉", focus(row(fans, "粉丝乙")));//a fan followed back follows mutually

        ProfileActivity followed = open(home, R.id.layout_followed);
        assertEquals("我的关注", text(followed, R.id.followed_title));
        View followedRow = row(followed, "粉丝乙");
        assertEquals("互粉", focus(followedRow));
        Ui.tap(followedRow.findViewById(R.id.focusBt));
        // Unfollowing from my followed list takes the fan's count back to 0, and the toggle must
        // read 关注 again.
        Ui.waitFor("the unfollow", () -> fansOf(fan) == 0);
        assertEquals("关注", focus(row(followed, "粉丝乙")));
    }

    @Test
    public void anotherUsersFollowedListOpensFromTheirPage() {
        String me = Profile.newUser("用户甲"), fan = Profile.newUser("粉丝乙");
        followedBy(fan, me);
        ProfileActivity fans = open(Profile.mine(me, PASSWORD), R.id.layout_fans);
        ProfileActivity page = open(row(fans, "粉丝乙").findViewById(R.id.layoutMessageItem));
        // txtFollowing reading 1 shows the fan's page has loaded, since the fan follows exactly
        // one user, me.
        Ui.waitFor("the fan's page", () -> text(page, R.id.txtFollowing).equals("1"));

        ProfileActivity followed = open(page, R.id.layout_followed);
        assertEquals("他的关注", text(followed, R.id.followed_title));
        ProfileActivity myPage = open(row(followed, "用户甲").findViewById(R.id.layoutMessageItem));
        Ui.waitFor("my page", () -> text(myPage, R.id.txtNickName).equals("用户甲"));
        Ui.seen(myPage.findViewById(R.id.btnEditProfile));
    }
}

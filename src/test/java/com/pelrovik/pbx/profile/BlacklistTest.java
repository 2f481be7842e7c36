/*
 * Blocks one fresh user for another through the server, then opens the blacklist from my page and
 * checks the blocked user's row. The row must show when the user was added, open that user's page
 * with its remove-from-blacklist control, and come off when removed. Removal must drop both the
 * row and the server's record.
 */
package com.pelrovik.pbx.profile;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static com.pelrovik.pbx.profile.Profile.PASSWORD;
import static com.pelrovik.pbx.profile.Profile.open;
import static com.pelrovik.pbx.profile.Profile.row;
import static com.pelrovik.pbx.profile.Profile.text;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import org.junit.Test;

/** Manage the blacklist: a blocked user's row opens their page, and "remove" takes them off. */
public class BlacklistTest extends AppTest {

    @Test
    public void blockedUsersAreListedOpenedAndRemoved() {
        String me = Profile.newUser("用户甲"), other = Profile.newUser("路人丙");
        JsonObject block = new JsonObject();
        block.addProperty("target_user_uid", BACKEND.user(other).user_uuid);
        // The block is made over HTTP before the app opens the list.
        Profile.postAs(me, "user/addUserToBlackList", block);
        ProfileActivity blacklist = open(Profile.mine(me, PASSWORD), R.id.layoutBlacklist);

        View row = row(blacklist, "路人丙");
        // The added time must read as year-month-day hour:minute:second, each part zero-padded.
        assertTrue(Ui.text(row.findViewById(R.id.txtContent)).matches("添加时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        ProfileActivity page = open(row.findViewById(R.id.cardMessage));
        Ui.waitFor("the blocked user's page", () -> text(page, R.id.txtNickName).equals("路人丙"));
        Ui.seen(page.findViewById(R.id.removeBlackList));

        Ui.tap(row.findViewById(R.id.button_remove));
        // The row must go from the screen and then from the server.
        Ui.waitFor("the row to go", () -> !Ui.texts(blacklist).contains("路人丙"));
        Ui.waitFor("the removal", () -> !BACKEND.blacklisted(me, other));
    }
}

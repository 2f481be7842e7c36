/*
 * Drives the author tab of the search results for following and unfollowing Kira, and checks each
 * on-screen change against a later read of the backend. kiraRow walks the user path through
 * Searching: it opens search, submits the keyword, waits for the models tab and then switches to
 * the authors tab. kiraAsSeenBy reads the same author through work/search as a given viewer, so
 * the follower count and follow status depend on who asks. The @Before step and the finally block
 * leave the follow relations between the user and Kira as each test expects to find them.
 */
package com.pelrovik.pbx.search;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static com.pelrovik.pbx.search.Searching.AUTHORS;
import static com.pelrovik.pbx.search.Searching.row;
import static com.pelrovik.pbx.search.Searching.submit;
import static com.pelrovik.pbx.search.Searching.tapTab;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;

import org.junit.Before;
import org.junit.Test;

/**
 * Follow and unfollow an author from the author tab of the search results (login-gated). Then the
 * author who already follows the user (mutual), and a guest's tap.
 */
public class FollowTest extends AppTest {

    /**
     * Kira's mobile in BACKEND; target(KIRA_MOBILE) turns it into her user_uuid for the follow
     * endpoints.
     */
    private static final String KIRA_MOBILE = "13900000005";

    /** Searches the author from Home and shows the author tab; returns Kira's row. */
    private static View kiraRow(Activity home) {
        Searching.openSearch(home);
        submit(home, "Kira");
        Searching.results(home, "Kira", Searching.MODELS);
        RecyclerView authors = tapTab(home, AUTHORS);
        return row(authors, R.id.txtNickName, "Kira");
    }

    private static String text(View row, int id) {
        return Ui.text(row.findViewById(id));
    }

    /** Kira as the stand-in shows her to the user (later read): {be_followed_count, follow_ship_status}. */
    private static int[] kiraAsSeenBy(String mobile) {
        // Type 3 is the author search, and the code takes the first entry of data, so Kira must be
        // the first match for "Kira". Passing the viewer's uuid makes follow_ship_status relative
        // to that viewer. Each call is a fresh read, so a value read after a tap reflects what the
        // server stored.
        JsonObject kira = Searching.search(3, "Kira", BACKEND.user(mobile).user_uuid, 1).getAsJsonArray("data")
                .get(0).getAsJsonObject();
        return new int[] {kira.get("be_followed_count").getAsInt(), kira.get("follow_ship_status").getAsInt()};
    }

    /** Taps the follow button of the row and waits for its label. */
    private static void tapFollow(View row, String label) {
        Ui.tap(row.findViewById(R.id.focusBt));
        // The wait reads the same row View that was captured before the tap, so it passes only
        // when that view's label changes.
        Ui.waitFor("the label " + label, () -> label.equals(text(row, R.id.textFocus)));
    }

    private static JsonObject target(String mobile) {
        JsonObject body = new JsonObject();
        body.addProperty("target_user_uid", BACKEND.user(mobile).user_uuid);
        return body;
    }

    /** The user starts out not following Kira, whatever tests that ran before left in the stand-in. */
    @Before
    public void notFollowingKira() {
        // The cancel is posted whether or not the user follows Kira, so each test starts from the
        // same state.
        Session.postAs(Session.MOBILE, "user/cancelFollowUser", target(KIRA_MOBILE));
    }

    @Test
    public void followAndUnfollowAnAuthorFromTheResults() {
        Session.loggedIn();
        // The follower count is read before the screen opens and serves as the baseline for every
        // later comparison.
        int fans = kiraAsSeenBy(Session.MOBILE)[0];
        View row = kiraRow(Launch.app());
        assertEquals("关注", text(row, R.id.textFocus));
        assertEquals(String.valueOf(fans), text(row, R.id.fansNu));

        // One tap follows Kira: the row's count goes from fans to fans + 1 (for example 3 to 4),
        // and the backend reports status 1 for this viewer.
        tapFollow(row, "已关注");
        assertEquals(String.valueOf(fans + 1), text(row, R.id.fansNu));
        assertEquals(fans + 1, kiraAsSeenBy(Session.MOBILE)[0]);
        assertEquals(1, kiraAsSeenBy(Session.MOBILE)[1]);

        // A second tap on the same button unfollows her, and the count and status return to fans
        // and 0.
        tapFollow(row, "关注");
        assertEquals(String.valueOf(fans), text(row, R.id.fansNu));
        assertEquals(fans, kiraAsSeenBy(Session.MOBILE)[0]);
        assertEquals(0, kiraAsSeenBy(Session.MOBILE)[1]);
    }

    @Test
    public void anAuthorWhoFollowsTheUserBecomesAMutualFollow() {
        // Kira follows the user first, posted as Kira. The label still reads 关注 because the user
        // does not yet follow her.
        Session.postAs(KIRA_MOBILE, "user/followUser", target(Session.MOBILE));
        try {
            Session.loggedIn();
            View row = kiraRow(Launch.app());
            assertEquals("关注", text(row, R.id.textFocus));
            // Following someone who already follows the user shows 互粉 and status 2 rather than 1.
            tapFollow(row, "互粉");
            assertEquals(2, kiraAsSeenBy(Session.MOBILE)[1]);
            // The unfollow runs here, and the finally block removes Kira's follow even if an
            // assertion fails, so later tests start clean.
            tapFollow(row, "关注");
        } finally {
            Session.postAs(KIRA_MOBILE, "user/cancelFollowUser", target(Session.MOBILE));
        }
    }

    @Test
    public void aGuestGetsTheLoginSheetAndFollowsNobody() {
        // The baseline is read as Session.MOBILE even though the screen is opened as a guest. This
        // gives a fixed count to compare against afterwards.
        int fans = kiraAsSeenBy(Session.MOBILE)[0];
        Activity home = Searching.guestHome();
        View row = kiraRow(home);
        Ui.tap(row.findViewById(R.id.focusBt));
        // The login sheet is found by its fragment tag, which needs home to be a FragmentActivity.
        Ui.waitFor("the login sheet", () -> ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("LoginBottomSheetDialog") != null);
        assertEquals("关注", text(row, R.id.textFocus));
        // An unchanged label and follower count show that the guest's tap sent no follow.
        assertEquals(fans, kiraAsSeenBy(Session.MOBILE)[0]);
    }
}

package com.pelrovik.pbx.search;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static com.pelrovik.pbx.search.Searching.AUTHORS;
import static com.pelrovik.pbx.search.Searching.row;
import static com.pelrovik.pbx.search.Searching.submit;
import static com.pelrovik.pbx.search.Searching.tapTab;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;

import org.junit.Before;
import org.junit.Test;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Job 50: follow and unfollow an author from the author tab of the search results (login-gated). Then the
 * author who already follows the user (mutual), and a guest's tap.
 */
public class FollowTest extends AppTest {

    private static final String KIRA_MOBILE = "13900000005";
    private static final String KIRA_PASSWORD = "pbx56789";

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
        JsonObject kira = Searching.search(3, "Kira", BACKEND.user(mobile).user_uuid, 1).getAsJsonArray("data")
                .get(0).getAsJsonObject();
        return new int[] {kira.get("be_followed_count").getAsInt(), kira.get("follow_ship_status").getAsInt()};
    }

    /** Taps the follow button of the row and waits for its label. */
    private static void tapFollow(View row, String label) {
        Ui.tap(row.findViewById(R.id.focusBt));
        Ui.waitFor("the label " + label, () -> label.equals(text(row, R.id.textFocus)));
    }

    /** One request to the stand-in as a user logged in elsewhere (with the user's token). */
    private static JsonObject postAs(String mobile, String password, String path, JsonObject body) {
        JsonObject login = new JsonObject();
        login.addProperty("mobile", mobile);
        login.addProperty("password", password);
        login.addProperty("type", 1);
        JsonObject token = Session.post("user/login", login).getAsJsonObject("data").getAsJsonObject("result_data")
                .getAsJsonObject("data").getAsJsonObject("token");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("pbx.base_url") + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Authorization", "Bearer " + token.get("access_token").getAsString());
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(in, JsonObject.class);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject target(String mobile) {
        JsonObject body = new JsonObject();
        body.addProperty("target_user_uid", BACKEND.user(mobile).user_uuid);
        return body;
    }

    /** The user starts out not following Kira, whatever tests that ran before left in the stand-in. */
    @Before
    public void notFollowingKira() {
        postAs(Session.MOBILE, Session.PASSWORD, "user/cancelFollowUser", target(KIRA_MOBILE));
    }

    @Test
    public void followAndUnfollowAnAuthorFromTheResults() {
        Session.loggedIn();
        int fans = kiraAsSeenBy(Session.MOBILE)[0];
        View row = kiraRow(Launch.app());
        assertEquals("关注", text(row, R.id.textFocus));
        assertEquals(String.valueOf(fans), text(row, R.id.fansNu));

        tapFollow(row, "已关注");
        assertEquals(String.valueOf(fans + 1), text(row, R.id.fansNu));
        assertEquals(fans + 1, kiraAsSeenBy(Session.MOBILE)[0]);
        assertEquals(1, kiraAsSeenBy(Session.MOBILE)[1]);

        tapFollow(row, "关注");
        assertEquals(String.valueOf(fans), text(row, R.id.fansNu));
        assertEquals(fans, kiraAsSeenBy(Session.MOBILE)[0]);
        assertEquals(0, kiraAsSeenBy(Session.MOBILE)[1]);
    }

    @Test
    public void anAuthorWhoFollowsTheUserBecomesAMutualFollow() {
        postAs(KIRA_MOBILE, KIRA_PASSWORD, "user/followUser", target(Session.MOBILE));
        try {
            Session.loggedIn();
            View row = kiraRow(Launch.app());
            assertEquals("关注", text(row, R.id.textFocus));
            tapFollow(row, "互粉");
            assertEquals(2, kiraAsSeenBy(Session.MOBILE)[1]);
            tapFollow(row, "关注");
        } finally {
            postAs(KIRA_MOBILE, KIRA_PASSWORD, "user/cancelFollowUser", target(Session.MOBILE));
        }
    }

    @Test
    public void aGuestGetsTheLoginSheetAndFollowsNobody() {
        int fans = kiraAsSeenBy(Session.MOBILE)[0];
        Activity home = Searching.guestHome();
        View row = kiraRow(home);
        Ui.tap(row.findViewById(R.id.focusBt));
        Ui.waitFor("the login sheet", () -> ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("LoginBottomSheetDialog") != null);
        assertEquals("关注", text(row, R.id.textFocus));
        assertEquals(fans, kiraAsSeenBy(Session.MOBILE)[0]);
    }
}

package com.pelrovik.pbx.profile;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.HomeActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** What a user does on the profile screens: open the Mine tab and its rows, find list rows, answer popups. */
final class Profile {

    static final int TAB_MINE = 3;
    static final String PASSWORD = "pbx-4321";

    private static final Random RANDOM = new Random();

    private Profile() {
    }

    /** Launches the app logged in as the user and opens the Mine tab, once it shows the user's nick name. */
    static HomeActivity mine(String mobile, String password) {
        Session.loggedIn(mobile, password);
        HomeActivity home = (HomeActivity) Launch.app();
        tapTab(home, TAB_MINE);
        String nickName = BACKEND.user(mobile).nick_name;
        Ui.waitFor("the Mine tab of " + nickName, () -> text(home, R.id.txtNick).equals(nickName));
        return home;
    }

    static HomeActivity mine() {
        return mine(Session.MOBILE, Session.PASSWORD);
    }

    /** Taps the view and opens the screen it starts. */
    static <T extends Activity> T open(View view) {
        Ui.tap(view);
        return Launch.open(Launch.nextStarted());
    }

    static <T extends Activity> T open(Activity activity, int id) {
        return open(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return Ui.text(activity.findViewById(id));
    }

    static void type(View root, int id, String text) {
        Ui.type(root.findViewById(id), text);
    }

    /** Types into the field and presses the keyboard's "done" key. */
    static void typeDone(View root, int id, String text) {
        EditText field = root.findViewById(id);
        Ui.type(field, text);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
    }

    /** Taps a tab of the home screen's tab bar (its tabs answer touches). */
    static void tapTab(Activity home, int index) {
        Ui.tapTab(home.findViewById(R.id.homeTabs), index);
    }

    static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view) && view.isShown()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** The list row (an item of a RecyclerView) that shows the text, once a user sees it (scrolling to it); under root. */
    static View row(View root, String text) {
        View[] found = new View[1];
        Ui.waitFor("a row showing " + text, () -> (found[0] = findRow(root, text)) != null);
        return found[0];
    }

    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    private static View findRow(View root, String text) {
        List<View> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        for (View view : texts) {
            if (!((TextView) view).getText().toString().equals(text) || !Ui.reveal(view)) continue;
            View child = view;
            while (child.getParent() instanceof View) {
                if (child.getParent() instanceof RecyclerView) return child;
                child = (View) child.getParent();
            }
        }
        return null;
    }

    /** Taps the row of a popup list (XPopup's bottom list) that reads text. */
    static void choose(String text) {
        Dialog popup = ShadowDialog.getLatestDialog();
        List<View> rows = new ArrayList<>();
        collect(popup.getWindow().getDecorView(), TextView.class, rows);
        for (View row : rows) {
            if (((TextView) row).getText().toString().equals(text)) {
                Ui.tap(row);
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + Ui.dialogTexts());
    }

    /** Confirms the confirmation popup shown last. */
    static void confirm() {
        Ui.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
    }

    /** Waits until the app has the answer to the request it sent last: its waiting spinner (the latest dialog) is gone. */
    static void waitForAnswer() {
        Ui.waitFor("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The message the app shows last (CommonUtil.showMessageDialog), once it shows. */
    static void waitForMessage(String message) {
        Ui.waitFor("the message " + message, () -> Ui.dialogTexts().contains(message));
    }

    /**
     * A user who registered earlier (RegisterTest tests registering): a new account made through the stand-in's
     * captcha, SMS and register paths, with PASSWORD, living in 中国/广东省/深圳市. Returns its phone number.
     */
    static String newUser(String nickName) {
        String mobile = String.format("137%08d", RANDOM.nextInt(100000000));
        String key = data(Session.post("user/captcha", new JsonObject())).get("key").getAsString();
        JsonObject ask = new JsonObject();
        ask.addProperty("captchaKey", key);
        ask.addProperty("captchaValue", BACKEND.lastCaptchaCode());
        ask.addProperty("country_code", 86);
        ask.addProperty("mobile", mobile);
        ask.addProperty("type", 1);
        Session.post("user/getVerificationCode", ask);
        JsonObject register = new JsonObject();
        register.addProperty("mobile", mobile);
        register.addProperty("country_code", 86);
        register.addProperty("password", PASSWORD);
        register.addProperty("nick_name", nickName);
        register.addProperty("code", BACKEND.lastSmsCode(mobile));
        register.addProperty("region_country_id", 1);
        register.addProperty("region_province_id", 44);
        register.addProperty("region_city_id", 4403);
        data(Session.post("user/register", register));
        return mobile;
    }

    /** One request to the stand-in as the app of the user (logged in with PASSWORD) sends it; returns result_data.data. */
    static JsonObject postAs(String mobile, String path, JsonObject body) {
        return data(Session.postAs(mobile, path, body));
    }

    /** The user's main page as the stand-in answers it to a guest now (a later read). */
    static JsonObject mainPage(String mobile) {
        JsonObject body = new JsonObject();
        body.addProperty("target_user_uid", BACKEND.user(mobile).user_uuid);
        return data(Session.post("user/getTargetUserMainPageInfo", body));
    }

    /** result_data.data of a successful answer. */
    static JsonObject data(JsonObject answer) {
        JsonObject data = answer.getAsJsonObject("data");
        if (data.get("status").getAsInt() != 1) {
            throw new AssertionError(data.get("message").getAsString());
        }
        return data.getAsJsonObject("result_data").getAsJsonObject("data");
    }
}

/*
 * Drives the settings screens reached from the Mine tab. The password test registers a fresh user
 * and changes the password through the captcha and SMS steps. It then checks BACKEND's record and
 * logs in again with the new password. The feedback tests use the session account, check the
 * stored payload or that nothing was stored, and advance the main looper so the screen's delayed
 * close can be seen. The about test reads the version text.
 */
package com.pelrovik.pbx.profile;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static com.pelrovik.pbx.profile.Profile.PASSWORD;
import static com.pelrovik.pbx.profile.Profile.open;
import static com.pelrovik.pbx.profile.Profile.text;
import static com.pelrovik.pbx.profile.Profile.type;
import static com.pelrovik.pbx.profile.Profile.waitForMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;
import com.skydoves.powerspinner.PowerSpinnerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Settings (Mine tab → settings): change the password with an SMS code, feedback, about us. */
public class SettingsTest extends AppTest {

    /**
     * Logs in, opens the Mine tab and taps its settings row, returning the settings screen.
     */
    private static ProfileActivity settings(String mobile, String password) {
        return open(Profile.mine(mobile, password), R.id.layoutSetting);
    }

    @Test
    public void changePasswordWithAnSmsCode() {
        String me = Profile.newUser("改密者");
        ProfileActivity change = open(settings(me, PASSWORD), R.id.layoutChangePsw);
        // The form fills in the account's phone and country code itself; waiting for both means it
        // has loaded before the code is requested.
        Ui.waitFor("the account's phone", () -> text(change, R.id.editTextPhone).equals(me)
                && text(change, R.id.spinnerView).equals("中国 +86"));

        Ui.tap(change.findViewById(R.id.txtSmsCodeTimeCount));
        Dialog[] captcha = new Dialog[1];
        // The captcha is taken as the latest dialog once it is an AppCompat AlertDialog and
        // showing; keeping it in the array lets the next lines fill and confirm it.
        Ui.waitFor("the captcha", () -> (captcha[0] = ShadowDialog.getLatestDialog()) instanceof AlertDialog && captcha[0].isShowing());
        Ui.type(captcha[0].findViewById(R.id.editTextCaptcha), BACKEND.lastCaptchaCode());
        Ui.tap(captcha[0].findViewById(R.id.btnConfirm));
        // The toast shows the SMS request was answered, so BACKEND.lastSmsCode(me) then holds the
        // code for this number.
        Ui.waitFor("the SMS", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        View form = change.getWindow().getDecorView();
        type(form, R.id.editTextSmsCode, BACKEND.lastSmsCode(me));
        type(form, R.id.editTextPassword, "pbx-9900");
        type(form, R.id.editTextPassword1, "pbx-9900");
        Ui.tap(change.findViewById(R.id.btnReset));
        waitForMessage("密码修改成功");
        // BACKEND's record for the user holds the new password exactly as typed.
        assertEquals("pbx-9900", BACKEND.user(me).password);
        // Runs main-looper work scheduled up to 2100 ms ahead, after which the screen must be
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(change.isFinishing());//back to the settings

        JsonObject login = new JsonObject();//a later read: the new password logs in
        login.addProperty("mobile", me);
        login.addProperty("password", "pbx-9900");
        login.addProperty("type", 1);
        // Profile.data throws an AssertionError unless the login answer's status is 1, so this
        // call is the check itself.
        Profile.data(Session.post("user/login", login));
    }

    /** Picks the feedback type, fills the form and sends it. */
    private static void sendFeedback(ProfileActivity feedback, String title, String detail) {
        PowerSpinnerView types = feedback.findViewById(R.id.spinnerViewSort);
        // The types arrive by request; waiting until the adapter holds more than one item lets the
        // pick below find 程序错误.
        Ui.waitFor("the feedback types", () -> types.getSpinnerAdapter().getItemCount() > 1);
        Ui.pick(types, "程序错误");
        View form = feedback.getWindow().getDecorView();
        type(form, R.id.title, title);
        type(form, R.id.content, detail);
        // btnReset is the send button on this form, as it is on the password form.
        Ui.tap(feedback.findViewById(R.id.btnReset));
    }

    @Test
    public void sendFeedback() {
        ProfileActivity feedback = open(settings(Session.MOBILE, Session.PASSWORD), R.id.layoutFeedback);
        // The count taken before sending gives the index at which this feedback appears in
        // BACKEND's list.
        int before = BACKEND.feedbacks().size();
        sendFeedback(feedback, "闪退", "打开插画页时闪退");
        waitForMessage("感谢您的反馈");
        JsonObject sent = JsonParser.parseString(BACKEND.feedbacks().get(before)).getAsJsonObject();
        // The picked type must be sent as feedback_type_id 2, together with the typed title, the
        // detail and the session user's uuid.
        assertEquals(2, sent.get("feedback_type_id").getAsInt());
        assertEquals("闪退", sent.get("title").getAsString());
        assertEquals("打开插画页时闪退", sent.get("detail").getAsString());
        assertEquals(BACKEND.user(Session.MOBILE).user_uuid, sent.get("user_uid").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackWithoutATitleAsksForOne() {
        ProfileActivity feedback = open(settings(Session.MOBILE, Session.PASSWORD), R.id.layoutFeedback);
        int before = BACKEND.feedbacks().size();
        sendFeedback(feedback, "", "没有标题的反馈");
        waitForMessage("请输入标题");
        // An empty title shows 请输入标题 and sends nothing, so the feedback count stays at its earlier
        // value.
        assertEquals(before, BACKEND.feedbacks().size());
    }

    @Test
    public void aboutUsShowsTheVersion() {
        ProfileActivity about = open(settings(Session.MOBILE, Session.PASSWORD), R.id.layoutAbout);
        assertEquals("1.0.0", text(about, R.id.version));
    }
}

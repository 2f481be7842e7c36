/*
 * Exercises the first-run login sheet of MainActivity against the test backend, with two
 * successful logins and four failures. openLoginSheet launches the app and keeps the MainActivity
 * in the field main, which assertLoggedInAs and assertNotLoggedIn read afterwards, so each test
 * opens the sheet first. A success is judged by the started HomeActivity intent, the toast,
 * AppInfo's flag and three values in the appPreference file. A failure is judged by the message
 * shown, no started activity and the flag still false.
 */
package com.pelrovik.pbx.account;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static com.pelrovik.pbx.account.Forms.tap;
import static com.pelrovik.pbx.account.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.main.MainActivity;
import com.pelrovik.pbx.ui.pages.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in on the first-run login sheet with an SMS code or a password. Then what a wrong password,
 * a wrong SMS code, a wrong captcha and an empty phone field show.
 */
public class LoginTest extends AppTest {

    /**
     * Set by openLoginSheet and read by both assertion helpers, so a test must open the sheet
     * before it asserts.
     */
    private MainActivity main;

    private View openLoginSheet() {
        main = (MainActivity) Launch.app();
        tap(main, R.id.btnLogin);
        return Forms.loginSheet(main);
    }

    private void assertLoggedInAs(String mobile) {
        // Only the component name of the started intent is checked; the HomeActivity itself is not
        // opened.
        assertEquals(HomeActivity.class.getName(), Launch.nextStarted().getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppInfo.getInstance().isLogined());
        SharedPreferences session = main.getSharedPreferences("appPreference", Context.MODE_PRIVATE);
        // The login state is stored as the string "true", so it is read with getString and an
        // empty default.
        assertEquals("true", session.getString("login", ""));
        assertEquals(BACKEND.user(mobile).user_uuid, session.getString("uuid", ""));
        // Both expected values come from the backend's record for the same mobile, so the session
        // must belong to that user.
        assertEquals(BACKEND.user(mobile).nick_name, session.getString("nickName", ""));
    }

    @Test
    public void smsCodeLogin() {
        View sheet = openLoginSheet();
        // The code comes from Forms.smsCode for this number, so the typed value is the one the
        // backend will accept.
        String code = Forms.smsCode(sheet, "13800000001");
        type(sheet, R.id.editTextSmsCode, code);
        tap(sheet, R.id.checkboxAgreementCode);
        tap(sheet, R.id.btnLogin);
        assertLoggedInAs("13800000001");
    }

    @Test
    public void passwordLogin() {
        Forms.submitPassword(openLoginSheet(), "13800000002", "pbx23456");
        assertLoggedInAs("13800000002");
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Forms.submitPassword(openLoginSheet(), "13800000002", "pbx99999");
        Forms.waitForMessage("手机号或密码错误");
        assertNotLoggedIn();
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessage() {
        View sheet = openLoginSheet();
        String code = Forms.smsCode(sheet, "13800000001");
        // Picks a code that surely differs from the valid one. If the valid code is 000000 it
        // types 111111, and for any other code, such as 482913, it types 000000.
        type(sheet, R.id.editTextSmsCode, code.equals("000000") ? "111111" : "000000");
        tap(sheet, R.id.checkboxAgreementCode);
        tap(sheet, R.id.btnLogin);
        Forms.waitForMessage("短信验证码错误");
        assertNotLoggedIn();
    }

    @Test
    public void wrongCaptchaSendsNoSms() {
        View sheet = openLoginSheet();
        Forms.answer(Forms.askForCode(sheet, "13800000001"), "0000");//0 is never drawn
        Forms.waitForMessage("图片验证码错误");
        assertTrue(sheet.findViewById(R.id.txtSmsCodeTimeCount).isEnabled());//no countdown
        assertEquals("请先完成图形验证码", ShadowToast.getTextOfLatestToast());//no "code sent"
    }

    @Test
    public void emptyPhoneShowsItsTip() {
        View sheet = openLoginSheet();
        // The phone field is left empty and only the agreement box is ticked, so the tip can come
        // only from the missing phone number.
        Forms.countriesLoaded(sheet);
        tap(sheet, R.id.checkboxAgreementCode);
        tap(sheet, R.id.btnLogin);
        Forms.waitForMessage("请输入手机号");
        assertNotLoggedIn();
    }

    private void assertNotLoggedIn() {
        // A null next started activity means the failed attempt opened no HomeActivity.
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
        assertFalse(AppInfo.getInstance().isLogined());
    }
}

package com.pelrovik.pbx.account;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static com.pelrovik.pbx.account.Forms.tap;
import static com.pelrovik.pbx.account.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.common.PasswordResetActivity;
import com.pelrovik.pbx.ui.main.MainActivity;
import com.pelrovik.pbx.ui.pages.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Reset a forgotten password from the first-run login sheet and from the login gate. Both reset
 * the +852 account (the other country branch of the SMS request), so no other test's password changes.
 */
public class PasswordResetTest extends AppTest {

    private static final String MOBILE = "91234567";

    /** The stand-in is shared by every test of the run: the seed password comes back for the others. */
    @After
    public void seedPasswordAgain() {
        BACKEND.user(MOBILE).password = "pbx34567";
    }

    /** Picks 中国香港 +852, gets a reset code, types the new password twice and taps reset. */
    private static void reset(View form) {
        Forms.chooseCountry(form, "中国香港 +852");
        type(form, R.id.editTextSmsCode, Forms.smsCode(form, MOBILE));
        type(form, R.id.editTextPassword, Forms.NEW_PASSWORD);
        type(form, R.id.editTextPassword1, Forms.NEW_PASSWORD);
        tap(form, R.id.btnReset);
        Ui.waitFor("the reset", () -> "重置密码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Forms.NEW_PASSWORD, BACKEND.user(MOBILE).password);
    }

    @Test
    public void resetFromTheFirstRunLoginSheet() {
        MainActivity main = (MainActivity) Launch.app();
        tap(main, R.id.btnLogin);
        View sheet = Forms.loginSheet(main);
        tap(sheet, R.id.loginTitleChangeLayout);
        tap(sheet, R.id.txtForgetPassword);
        Ui.waitFor("the reset form", () -> main.findViewById(R.id.btnReset) != null);

        reset(main.getWindow().getDecorView());
        Intent restart = Launch.nextStarted();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    @Test
    public void resetFromTheLoginGate() {
        HomeActivity home = Forms.visit();
        Forms.tapTab(home, Forms.TAB_MINE);
        View sheet = Forms.loginSheet(home);
        tap(sheet, R.id.loginTitleChangeLayout);
        tap(sheet, R.id.txtForgetPassword);
        PasswordResetActivity resetActivity = Launch.open(Launch.nextStarted());

        reset(resetActivity.getWindow().getDecorView());
        assertTrue(resetActivity.isFinishing());
    }
}

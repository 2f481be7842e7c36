/*
 * Walks the two-step registration in two places and checks what the test backend stored. The first
 * place is MainActivity's first-run flow, and the second is the RegisterActivity a guest opens
 * from the login gate. Forms.registerStep1 fills step 1. registerWithDetails fills step 2 through
 * Forms.registerStep2, then compares the form and the stored user. waitForStep is the hand-off
 * between steps: it waits until a button of the next step exists and Ui.reveal succeeds on it.
 * Other tests cover a cancelled birthday picker, the back keys from step 2, and a rotated
 * RegisterActivity returning to step 1. Each test registers its own phone number, so the stored
 * users never collide.
 */
package com.pelrovik.pbx.account;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static com.pelrovik.pbx.account.Forms.tap;
import static com.pelrovik.pbx.account.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.common.RegisterActivity;
import com.pelrovik.pbx.ui.main.MainActivity;
import com.pelrovik.pbx.ui.pages.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.User;

/**
 * Register in the first-run flow (login sheet → step 1 → step 2 with gender, birthday and region pickers);
 * register in context (the login gate's RegisterActivity), and its back key.
 */
public class RegisterTest extends AppTest {

    /**
     * The null check comes before Ui.reveal because the next step's view does not exist until the
     * step change has run.
     */
    private static void waitForStep(Activity activity, int viewId) {
        Ui.waitFor("the next step", () -> activity.findViewById(viewId) != null && Ui.reveal(activity.findViewById(viewId)));
    }

    /** Step 2 as the user fills it, then the register button; checks the form and what the server stored. */
    private static void registerWithDetails(Activity activity, String phone, String nickName) {
        waitForStep(activity, R.id.btnRegister);
        String birthday = Forms.registerStep2(activity);
        // registerStep2 returns the birthday it chose; the form must show that same text, which
        // the backend is later expected to store.
        assertEquals(birthday, Ui.text(activity.findViewById(R.id.txtDate)));
        assertEquals("日本/大阪府/大阪市", Ui.text(activity.findViewById(R.id.txtRegion)));
        tap(activity, R.id.btnRegister);
        // Waits for the success toast so the backend checks below see the finished request.
        Ui.waitFor("the registration", () -> "注冊成功".equals(ShadowToast.getTextOfLatestToast()));

        User user = BACKEND.user(phone);
        assertEquals(nickName, user.nick_name);
        assertEquals(Forms.NEW_PASSWORD, user.password);
        // The expected ids are what the backend stores for the choices registerStep2 makes, the
        // same region shown above as 日本/大阪府/大阪市.
        assertEquals(2, user.gender);
        assertEquals(birthday, user.birthday);
        assertEquals(2, user.region_country_id);
        assertEquals(827, user.region_province_id);
        assertEquals(82701, user.region_city_id);
        // Registering also leaves the new user's uuid saved in appPreference.
        assertEquals(user.user_uuid, activity.getSharedPreferences("appPreference", Context.MODE_PRIVATE).getString("uuid", ""));
    }

    @Test
    public void registerInTheFirstRunFlow() {
        MainActivity main = (MainActivity) Launch.app();
        tap(main, R.id.btnLogin);
        tap(Forms.loginSheet(main), R.id.registerBtCode);
        // In the first-run flow step 1 is awaited inside main itself, because no activity is
        // started for it.
        waitForStep(main, R.id.btnNext);

        Forms.registerStep1(main.getWindow().getDecorView(), "13900000007", "新来的");
        registerWithDetails(main, "13900000007", "新来的");
        // Only the first-run flow goes on to HomeActivity; the gate flow instead finishes its
        // RegisterActivity, as registerFromTheLoginGate checks.
        assertEquals(HomeActivity.class.getName(), Launch.nextStarted().getComponent().getClassName());
    }

    /** A guest taps the Mine tab, and the register button of the login sheet that opens. */
    private static RegisterActivity openRegisterFromTheLoginGate() {
        HomeActivity home = Forms.visit();
        Forms.tapTab(home, Forms.TAB_MINE);
        tap(Forms.loginSheet(home), R.id.registerBtCode);
        // The gate starts a separate RegisterActivity, which is opened here from its intent.
        return Launch.open(Launch.nextStarted());
    }

    @Test
    public void registerFromTheLoginGate() {
        RegisterActivity register = openRegisterFromTheLoginGate();
        Forms.registerStep1(register.getWindow().getDecorView(), "13900000008", "路过的");
        registerWithDetails(register, "13900000008", "路过的");
        assertTrue(register.isFinishing());
    }

    /** The birthday picker closed with 取消 chooses no birthday, so registering asks for one. */
    @Test
    public void aCancelledBirthdayPickerLeavesTheBirthdayToChoose() {
        RegisterActivity register = openRegisterFromTheLoginGate();
        Forms.registerStep1(register.getWindow().getDecorView(), "13900000010", "没选的");
        waitForStep(register, R.id.btnRegister);
        tap(register, R.id.layoutBirthday);
        // The birthday picker is a PopupWindow, so it is reached through the shadow application's
        // latest popup, not the activity's views.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.cancel);
        tap(register, R.id.btnRegister);
        // The tip appears in a dialog, so dialog texts are searched instead of the latest toast.
        Ui.waitFor("the tip", () -> Ui.dialogTexts().contains("请选择生日"));
    }

    @Test
    public void backFromStepTwoThenBackAgainClosesRegistration() {
        RegisterActivity register = openRegisterFromTheLoginGate();
        View step1 = register.getWindow().getDecorView();
        Forms.countriesLoaded(step1);
        type(step1, R.id.editTextPhone, "13900000009");
        type(step1, R.id.editTextSmsCode, "123456");//checked only when registering
        type(step1, R.id.editTextNickName, "回头的");
        type(step1, R.id.editTextPassword, Forms.NEW_PASSWORD);
        type(step1, R.id.editTextPassword1, Forms.NEW_PASSWORD);
        tap(step1, R.id.checkboxAgreement);
        tap(step1, R.id.btnNext);
        waitForStep(register, R.id.btnRegister);

        // The back arrow is looked up in the view of the step-2 fragment, found by its tag.
        View step2 = register.getSupportFragmentManager().findFragmentByTag("Register02FragmentNotFromMainPage").getView();
        tap(step2, R.id.imageBack);
        waitForStep(register, R.id.btnNext);
        // The back arrow only returned to step 1; it takes this second back to finish the
        // activity.
        register.onBackPressed();
        assertTrue(register.isFinishing());
    }

    @Test
    public void aTurnedRegisterScreenShowsItsFirstStep() {
        RegisterActivity register = openRegisterFromTheLoginGate();
        Forms.registerStep1(register.getWindow().getDecorView(), "13900000011", "转屏的");
        waitForStep(register, R.id.btnRegister);

        // Launch.rotate returns the recreated activity, and step 1's button is awaited there
        // although step 2 was showing before the turn.
        waitForStep(Launch.rotate(register), R.id.btnNext);
    }
}

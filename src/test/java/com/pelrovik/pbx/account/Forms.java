package com.pelrovik.pbx.account;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.main.MainActivity;
import com.pelrovik.pbx.ui.pages.HomeActivity;
import com.pelrovik.pbx.ui.pages.PagesFragment;
import com.pelrovik.pbx.ui.pages.profile.ProfileFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import top.leefeng.datepicker.DatePickerView;

/**
 * What a user does on the account screens: open the login sheet, type, tap, get a captcha and an SMS code, tap a
 * tab of the home screen, fill the two registration steps with their pickers.
 */
final class Forms {

    static final int TAB_MINE = 3;
    /** The password of every account the tests register or reset. */
    static final String NEW_PASSWORD = "pbx-7788";

    private Forms() {
    }

    static void type(View root, int id, String text) {
        Ui.type(root.findViewById(id), text);
    }

    static void tap(View root, int id) {
        Ui.tap(root.findViewById(id));
    }

    static void tap(Activity activity, int id) {
        Ui.tap(activity.findViewById(id));
    }

    /** The message the app shows last (CommonUtil.showMessageDialog), once it shows. */
    static void waitForMessage(String message) {
        Ui.waitFor("the message " + message, () -> Ui.dialogTexts().contains(message));
    }

    /** The login sheet the activity shows (both sheets use the tag "LoginBottomSheetDialog"). */
    static View loginSheet(FragmentActivity activity) {
        Dialog[] dialog = new Dialog[1];
        Ui.waitFor("the login sheet", () -> {
            DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LoginBottomSheetDialog");
            dialog[0] = sheet == null ? null : sheet.getDialog();
            return dialog[0] != null && dialog[0].isShowing();
        });
        return dialog[0].getWindow().getDecorView();
    }

    /** Waits until the country spinner of the form shows the first country. */
    static void countriesLoaded(View form) {
        Ui.waitFor("the country list", () -> ((TextView) form.findViewById(R.id.spinnerView)).length() > 0);
    }

    /** Picks the country from the form's country list. */
    static void chooseCountry(View form, String country) {
        countriesLoaded(form);
        Ui.pick(form.findViewById(R.id.spinnerView), country);
    }

    /** Switches a login sheet to its password form, fills it and taps log in. */
    static void submitPassword(View sheet, String mobile, String password) {
        countriesLoaded(sheet);
        tap(sheet, R.id.loginTitleChangeLayout);
        type(sheet, R.id.editTextPhone, mobile);
        type(sheet, R.id.editTextPassword, password);
        tap(sheet, R.id.checkboxAgreementPsw);
        tap(sheet, R.id.registerLoginBt);
    }

    /** A first run that logs in with a password on the login sheet; returns the home screen it opens. */
    static HomeActivity logIn(String mobile, String password) {
        MainActivity main = (MainActivity) Launch.app();
        tap(main, R.id.btnLogin);
        submitPassword(loginSheet(main), mobile, password);
        return Launch.open(Launch.nextStarted());
    }

    /** A first run that looks around as a guest (the visit link); returns the home screen. */
    static HomeActivity visit() {
        tap(Launch.app(), R.id.btnVisit);
        return Launch.open(Launch.nextStarted());
    }

    /** Taps a tab of the home screen's tab bar (its tabs answer touches). */
    static void tapTab(Activity home, int index) {
        Ui.tapTab(home.findViewById(R.id.homeTabs), index);
    }

    /** The page of the home screen's tab pager of that type (e.g. ProfileFragment, the Mine tab). */
    static <T extends Fragment> T page(HomeActivity home, Class<T> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PagesFragment) {
                for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page)) {
                        return type.cast(page);
                    }
                }
            }
        }
        return null;
    }

    /** Waits until the Mine tab shows the user's own profile, with the nickname. */
    static void waitForMyProfile(HomeActivity home, String nickName) {
        Ui.waitFor("my profile", () -> {
            ProfileFragment mine = page(home, ProfileFragment.class);
            return mine != null && mine.getView().isShown()
                    && nickName.equals(Ui.text(mine.getView().findViewById(R.id.txtNick)));
        });
    }


    /** Taps "get code" for the phone and waits for the image captcha dialog. */
    static AlertDialog askForCode(View form, String phone) {
        countriesLoaded(form);
        type(form, R.id.editTextPhone, phone);
        tap(form, R.id.txtSmsCodeTimeCount);
        AlertDialog[] captcha = new AlertDialog[1];
        Ui.waitFor("the captcha dialog", () -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            captcha[0] = latest instanceof AlertDialog ? (AlertDialog) latest : null;
            return captcha[0] != null && captcha[0].isShowing();
        });
        return captcha[0];
    }

    /** Types the answer into the captcha dialog and confirms it. */
    static void answer(AlertDialog captcha, String answer) {
        Ui.type(captcha.findViewById(R.id.editTextCaptcha), answer);
        Ui.tap(captcha.findViewById(R.id.btnConfirm));
    }

    /** Asks for a code, reads the captcha as the user does, and returns the code the SMS brings. */
    static String smsCode(View form, String phone) {
        answer(askForCode(form, phone), BACKEND.lastCaptchaCode());
        Ui.waitFor("the SMS", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return BACKEND.lastSmsCode(phone);
    }

    /** Fills step 1 of a registration form (fragment_register01) with a fresh code and taps next. */
    static void registerStep1(View form, String phone, String nickName) {
        type(form, R.id.editTextSmsCode, smsCode(form, phone));
        type(form, R.id.editTextNickName, nickName);
        type(form, R.id.editTextPassword, NEW_PASSWORD);
        type(form, R.id.editTextPassword1, NEW_PASSWORD);
        tap(form, R.id.checkboxAgreement);
        tap(form, R.id.btnNext);
    }

    /**
     * Step 2 of a registration form (fragment_register02): taps "female", picks a birthday in 1998 and
     * the region 日本/大阪府/大阪市 in the pickers. Returns the birthday as the form shows it.
     */
    static String registerStep2(Activity activity) {
        Ui.tap(activity.findViewById(R.id.layoutGenderFemale));

        tap(activity, R.id.layoutBirthday);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        DatePickerView datePicker = popup.findViewById(R.id.datePickerView);
        ((NumberPicker) datePicker.getChildAt(0)).setValue(1998);
        String birthday = datePicker.getDateString();
        tap(popup, R.id.confirm);

        tap(activity, R.id.layoutRegion);//the first tap loads the countries and opens the picker
        Dialog[] picker = new Dialog[1];
        Ui.waitFor("the region picker", () -> {
            picker[0] = ShadowDialog.getLatestDialog();
            return picker[0] != null && picker[0].isShowing() && columns(picker[0]).size() == 3;
        });
        pick(picker[0], 0, "日本");
        Ui.waitFor("the cities of 东京都", () -> items(picker[0], 2).contains("新宿区"));
        pick(picker[0], 1, "大阪府");
        Ui.waitFor("the cities of 大阪府", () -> items(picker[0], 2).contains("大阪市"));
        for (View text : Ui.views(picker[0].getWindow().getDecorView(), TextView.class)) {
            if (((TextView) text).getText().toString().equals("确定")) {
                Ui.tap(text);
            }
        }
        return birthday;
    }

    private static List<View> columns(Dialog picker) {
        return Ui.views(picker.getWindow().getDecorView(), ListView.class);
    }

    private static List<Object> items(Dialog picker, int column) {
        ListView list = (ListView) columns(picker).get(column);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(list.getAdapter().getItem(i));
        }
        return items;
    }

    private static void pick(Dialog picker, int column, String item) {
        ListView list = (ListView) columns(picker).get(column);
        int position = items(picker, column).indexOf(item);
        Ui.tapItem(list, position);
    }
}

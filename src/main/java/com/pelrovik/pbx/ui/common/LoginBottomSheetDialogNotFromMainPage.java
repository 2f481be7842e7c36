/*
 * Shows a bottom-sheet login form where the user signs in with a phone number plus either an SMS
 * code or a password. onCreateDialog inflates the layout, wires every button and asks
 * UserController for the country list; the controller answers through the ILoginView callbacks on
 * this fragment. Getting an SMS code is a chain: a phone check builds a GetVerificationCodeBO, a
 * captcha is fetched and shown in a dialog, confirming it sends the code request, and a successful
 * send starts a 60-second resend countdown. The loginType field decides which inputs check and
 * createLoginBO read, and a successful login stores the tokens, closes the sheet and notifies the
 * optional LoginStatus listener.
 */
package com.pelrovik.pbx.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.skydoves.powerspinner.OnSpinnerOutsideTouchListener;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonConsts;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.main.ILoginView;
import com.pelrovik.pbx.controller.main.UserController;
import com.pelrovik.pbx.ns.dataobject.body.GetVerificationCodeBO;
import com.pelrovik.pbx.ns.dataobject.body.MobileLoginBO;
import com.pelrovik.pbx.ns.dataobject.model.user.LoginInfo;
import com.pelrovik.pbx.ns.dataobject.model.user.SmsCountryCode;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.main.SimpleWebviewActivity;
import com.pelrovik.pbx.ui.main.UserData;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ILoginView so that UserController, which is handed this fragment on each request, can
 * push results such as the country list, captcha, SMS status and login result back into the sheet.
 */
public class LoginBottomSheetDialogNotFromMainPage extends BottomSheetDialogFragment implements ILoginView {

    private static final String TAG = "LoginBottomSheetDialogNotFromMainPage";
    private View rootView;
    private Handler handler = new Handler();
    private PowerSpinnerView spinnerView;
    private TextView txtSmsCodeTimeCount;
    /**
     * The running resend countdown, or null when none is running; it is cancelled in onDestroyView
     * so its ticks do not write to a label whose view is gone.
     */
    private SMSCodeTimeCount codeTimeCount = null;
    /**
     * Filled by setSmsCountryData, in the same order as the spinner items, so the spinner's
     * selected index is also an index into this list; it stays null until the controller replies,
     * and checkPhone refuses to go on while it is null.
     */
    private List<SmsCountryCode> smsCountryList = null;
    /**
     * Optional listener told to refresh after a login or when the sheet resumes already logged in;
     * it is null when the no-argument constructor is used.
     */
    private LoginStatus loginStatus;
    /**
     * Starts as SMSCode, matching the section the layout shows first; only the toggle in initTab
     * flips it, and check and createLoginBO branch on it.
     */
    private LoginType loginType = LoginType.SMSCode;
    private String agreementUrl = CommonConsts.agreementUrl;
    private String privacyUrl = CommonConsts.privacyUrl;
    /**
     * The SMS-code request being assembled: created when the resend label is tapped, then given
     * the captcha key when an image arrives and the typed captcha value on confirm.
     */
    private GetVerificationCodeBO VerificationCodeBo = null;

    /**
     * This field, customizeDialog and imageCaptcha are non-null only while a captcha dialog exists
     * and are cleared together when it closes, which is how setCaptchaStatus tells an open dialog
     * from a new one.
     */
    private AlertDialog.Builder customizeDialogBuild = null;
    private AlertDialog customizeDialog = null;

    private ImageView imageCaptcha = null;
    private UserController userController;

    private QMUITabSegment2 tabSegment;


    public LoginBottomSheetDialogNotFromMainPage(LoginStatus loginStatus) {
        this.loginStatus = loginStatus;
    }

    /**
     * The system needs a public no-argument constructor to recreate a fragment; an instance made
     * this way has no loginStatus listener.
     */
    public LoginBottomSheetDialogNotFromMainPage() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before onCreateDialog builds the dialog, or the
        // bottom-sheet theme is not applied.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog =  super.onCreateDialog(savedInstanceState);

        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_login_not_from_main_page,null);
        dialog.setContentView(root);
        // The controller gets the inflated root and context; every request below passes this
        // fragment so results arrive through the ILoginView methods.
        userController = new UserController(root,this.getContext());

        // Clears the sheet container's own background so only the layout's background shows, while
        // the window behind gets the dialog_bg colour.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(R.color.transparent);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        // Fixes the sheet at 60% of the screen height, truncated to an int: a 2400 px tall screen
        // gives 1440 px.
        layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        root.setLayoutParams(layoutParams);
        rootView = root;

        // initTab looks views up through rootView, so rootView must be assigned first.
        initTab();

        // This button and the one at registerLoginBt run the same validate-then-login code; check
        // and createLoginBO read loginType, so one handler serves both modes.
        Button btnLogin = (Button)root.findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(check()) {
                    MobileLoginBO obj = createLoginBO();
                    userController.login(obj,LoginBottomSheetDialogNotFromMainPage.this);
                }
            }
        });

        Button btnRegisterCode =(Button) root.findViewById(R.id.registerBtCode);
        btnRegisterCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), RegisterActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is set on every launch from this sheet, so each screen is
                // started with that flag rather than as a plain child of the host activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });

        Button btnLoginPassword = (Button)root.findViewById(R.id.registerLoginBt);
        btnLoginPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(check()) {
                    MobileLoginBO obj = createLoginBO();
                    userController.login(obj,LoginBottomSheetDialogNotFromMainPage.this);
                }
            }
        });

        TextView txtForgetPassword = (TextView) root.findViewById(R.id.txtForgetPassword);
        txtForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PasswordResetActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });

        Button btnRegister = (Button)root.findViewById(R.id.registerBt);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), RegisterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });

        // Tapping this label does not send an SMS directly: it first fetches a captcha, and the
        // code request is only sent once that captcha is confirmed in the dialog built by
        // setCaptchaStatus.
        txtSmsCodeTimeCount = (TextView)rootView.findViewById(R.id.txtSmsCodeTimeCount);
        txtSmsCodeTimeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkPhone()) {
                    EditText editText = (EditText) rootView.findViewById(R.id.editTextPhone);
                    String phone = editText.getText().toString();
                    int selectIndex = spinnerView.getSelectedIndex();
                    // checkPhone has already returned false if the list was not loaded, so this
                    // lookup runs on a filled list with the spinner's current index.
                    int countryCode = smsCountryList.get(selectIndex).getCountry_code();
                    VerificationCodeBo = new GetVerificationCodeBO();
                    // Type 2 is the same value createLoginBO uses for SMS-code login.
                    VerificationCodeBo.setType(2);
                    VerificationCodeBo.setMobile(phone);
                    VerificationCodeBo.setCountry_code(countryCode);
                    CommonUtil.openRequestWaitingDialog(getContext());

                    // false marks a first fetch rather than a refresh; setCaptchaStatus chooses
                    // between building a dialog and updating one based on this flag.
                    userController.getCaptcha(LoginBottomSheetDialogNotFromMainPage.this,false);
                }
            }
        });
        // Assigned after the label's listener is set, which is fine because that listener only
        // reads spinnerView when tapped; binding the lifecycle owner ties the spinner popup to
        // this fragment.
        spinnerView = rootView.findViewById(R.id.spinnerView);
        spinnerView.setLifecycleOwner(LoginBottomSheetDialogNotFromMainPage.this);
        spinnerView.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(View v, MotionEvent event) {
                spinnerView.dismiss();
            }
        });

        // Tapping the label text toggles its checkbox; each login mode has its own agreement
        // checkbox, and check reads the one for the current mode.
        TextView checkboxCodeText  = (TextView) rootView.findViewById(R.id.checkboxcodeText);
        checkboxCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) rootView.findViewById(R.id.checkboxAgreementCode);
                if(!checkBox.isChecked()){
                    checkBox.setChecked(true);
                }else{
                    checkBox.setChecked(false);
                }

            }
        });

        TextView checkboxPasswordText  = (TextView) rootView.findViewById(R.id.checkboxpswText);
        checkboxPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) rootView.findViewById(R.id.checkboxAgreementPsw);
                if(!checkBox.isChecked()){
                    checkBox.setChecked(true);
                }else{
                    checkBox.setChecked(false);
                }

            }
        });


        // The agreement and privacy links exist once for each mode's section, and each pair opens
        // the same two URLs in the in-app web view.
        TextView txtServiceAgreementCode = (TextView) rootView.findViewById(R.id.txtServiceAgreementCode);
        txtServiceAgreementCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SimpleWebviewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", agreementUrl);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });
        TextView txtServicePolicyCode = (TextView) rootView.findViewById(R.id.txtPrivacyPolicyCode);
        txtServicePolicyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SimpleWebviewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", privacyUrl);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });



        TextView txtServiceAgreementPassword = (TextView) rootView.findViewById(R.id.txtServiceAgreementPsw);
        txtServiceAgreementPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SimpleWebviewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", agreementUrl);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });
        TextView txtServicePolicyPassword = (TextView) rootView.findViewById(R.id.txtPrivacyPolicyPsw);
        txtServicePolicyPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SimpleWebviewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", privacyUrl);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });

        // Requested last, after spinnerView is assigned, because setSmsCountryData fills that
        // spinner when the reply comes back.
        userController.getSmsCountryList(this);
        return dialog;
    }

    /**
     * Sets up the text that switches between SMS-code and password login; the views are captured
     * as finals so the listener can change them on every tap.
     */
    private void initTab() {
        final TextView loginTitle = (TextView) rootView.findViewById(R.id.loginTitle);
        final TextView loginTitleChange = (TextView) rootView.findViewById(R.id.loginTitleChange);
        final LinearLayout verificationPhone = (LinearLayout) rootView.findViewById(R.id.layoutCode);
        final LinearLayout verificationPhoneCheck = (LinearLayout) rootView.findViewById(R.id.layoutCodeCheck);
        final LinearLayout loginByPhone = (LinearLayout) rootView.findViewById(R.id.layoutPassword);
        final LinearLayout loginByPhoneCheck = (LinearLayout) rootView.findViewById(R.id.layoutCodePsw);
        final LinearLayout btnLoginByPhone = (LinearLayout) rootView.findViewById(R.id.registerLogin);
        final LinearLayout btnRegisterByPhone = (LinearLayout) rootView.findViewById(R.id.registerLoginCode);

        final LinearLayout nonLoginVerificationPhone = (LinearLayout) rootView.findViewById(R.id.layoutCodeNonLogin);
        final LinearLayout nonLoginLoginByPhone = (LinearLayout) rootView.findViewById(R.id.layoutPasswordNonLogin);

        LinearLayout loginTitleChangeLayout = (LinearLayout) rootView.findViewById(R.id.loginTitleChangeLayout);
        loginTitleChangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch shows one mode's input block, agreement row and button row and hides
                // the other mode's; the title names the new mode and the link text names the mode
                // it switches to.
                if (loginType == LoginType.Password) {
                    loginType = LoginType.SMSCode;
                    verificationPhone.setVisibility(View.VISIBLE);
                    verificationPhoneCheck.setVisibility(View.VISIBLE);
                    loginByPhone.setVisibility(View.GONE);
                    loginByPhoneCheck.setVisibility(View.GONE);
                    btnLoginByPhone.setVisibility(View.GONE);
                    btnRegisterByPhone.setVisibility(View.VISIBLE);

                    loginTitle.setText(R.string.main_login_code_title);
                    loginTitleChange.setText(R.string.main_login_password_title_change);

                } else if (loginType == LoginType.SMSCode) {
                    loginType = LoginType.Password;
                    verificationPhone.setVisibility(View.GONE);
                    verificationPhoneCheck.setVisibility(View.GONE);
                    loginByPhone.setVisibility(View.VISIBLE);
                    loginByPhoneCheck.setVisibility(View.VISIBLE);
                    btnLoginByPhone.setVisibility(View.VISIBLE);
                    btnRegisterByPhone.setVisibility(View.GONE);

                    loginTitle.setText(R.string.main_login_password_title);
                    loginTitleChange.setText(R.string.main_login_code_title_change);
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Cancelled here because the timer keeps ticking after the view is gone and its callbacks
        // write to txtSmsCodeTimeCount.
        if(codeTimeCount!=null){
            codeTimeCount.cancel();
            codeTimeCount = null;
        }
        super.onDestroyView();
    }


    /**
     * Both modes send the phone from the same field with provider "users"; SMS mode sends type 2
     * with the code and an empty password, password mode sends type 1 with the password and an
     * empty code.
     */
    private MobileLoginBO createLoginBO() {
        MobileLoginBO obj = new MobileLoginBO();
        EditText editText = (EditText) rootView.findViewById(R.id.editTextPhone);
        String mobile = editText.getText().toString();
        obj.setMobile(mobile);
        obj.setProvider("users");

        if (loginType == LoginType.SMSCode) {
            String code = ((EditText) rootView.findViewById(R.id.editTextSmsCode)).getText().toString();
            obj.setType(2);
            obj.setCode(code);
            obj.setPassword("");
        } else {
            obj.setType(1);
            obj.setCode("");
            obj.setPassword(((EditText) rootView.findViewById(R.id.editTextPassword)).getText().toString());
        }
        return obj;
    }

    @Override
    public void setSmsCountryData(List<SmsCountryCode> data) {
        // The list is kept so that later spinner indexes can be turned into country codes.
        smsCountryList = data;
        List<String> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Each label is the local name, a space, "+" and the code; a country with code 44
            // shows as its name followed by " +44".
            items.add(data.get(i).getName_local() + " +" + data.get(i).getCountry_code());
        }
        spinnerView.setItems(items);
        // Selecting the first entry right away means getSelectedIndex points at a list entry from
        // the moment the list is loaded.
        spinnerView.selectItemByIndex(0);
    }

    /**
     * A false status changes nothing; a true one shows a toast and restarts the countdown.
     */
    @Override
    public void setSmsCodeStatus(boolean status) {
        if (status) {
            Toast.makeText(getContext(), getResources().getString(R.string.main_login_smscode_sent), Toast.LENGTH_SHORT).show();
            if(codeTimeCount!=null){
                codeTimeCount.cancel();
                // CountDownTimer.cancel does not call onFinish, so it is called by hand to reset
                // the label before the new countdown starts.
                codeTimeCount.onFinish();
                codeTimeCount = null;
            }
            // 60000 ms with 1000 ms ticks; each tick shows whole seconds left, so 45300 ms
            // remaining shows as 45s.
            codeTimeCount = new SMSCodeTimeCount(60000, 1000);
            codeTimeCount.start();

        }
    }




    @Override
    public void setCaptchaStatus(boolean status, String captchaKey, String imageBase64,boolean isReflash) {

        // Three cases: a first fetch while the dialog is already open only updates it, a first
        // fetch with no open dialog builds one, and a refresh updates the dialog if it still
        // exists.
        if(status && !isReflash) {

            if (customizeDialogBuild != null) {
                if (customizeDialog.isShowing()) {
                    VerificationCodeBo.setCaptchaKey(captchaKey);

                    // The image arrives as text with a prefix before a comma and the Base64
                    // payload after it; for "data:image/png;base64,AAAA" the part after the first
                    // comma, "AAAA", is decoded into a bitmap.
                    String imgBase64_data = imageBase64.split(",")[1];
                    byte[] decode = Base64.decode(imgBase64_data, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    imageCaptcha.setImageBitmap(bitmap);
                    return;
                }
            }



            Toast.makeText(getContext(), getResources().getString(R.string.main_login_captcha_sent), Toast.LENGTH_SHORT).show();

            // The key is stored with the request so the captcha value typed later goes out paired
            // with the image it answers.
            VerificationCodeBo.setCaptchaKey(captchaKey);

            customizeDialogBuild = new AlertDialog.Builder(getActivity());
            customizeDialog = customizeDialogBuild.create();

            final View dialogView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.dialog_capthca, null);

            // A fixed title for the captcha dialog.
            customizeDialog.setTitle("图片验证码");
            customizeDialog.setView(dialogView);
            Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
            // Cancel closes the dialog without sending anything and clears the three captcha
            // fields.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customizeDialog.dismiss();
                    customizeDialogBuild = null;
                    customizeDialog = null;
                    imageCaptcha = null;
                }
            });

            Button btnConfirm = (Button) dialogView.findViewById(R.id.btnConfirm);
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    EditText editTextCaptcha = (EditText) dialogView.findViewById(R.id.editTextCaptcha);
                    String captchaValue = editTextCaptcha.getText().toString();
                    // An empty entry shows a tip and keeps the dialog open for another try.
                    if (captchaValue == null || captchaValue.length() == 0) {
                        UIUtil.emptyFailTip(getResources().getString(R.string.main_login_captcha_hint), rootView, getContext());
                        return;
                    }

                    VerificationCodeBo.setCaptchaValue(captchaValue);

                    // Country code 86 goes through getVerificationCode and every other code
                    // through sendVerificationCode; both calls pass this fragment as the callback.
                    if (VerificationCodeBo.getCountry_code() == 86) {
                        userController.getVerificationCode(VerificationCodeBo,LoginBottomSheetDialogNotFromMainPage.this);
                    } else {
                        userController.sendVerificationCode(VerificationCodeBo,LoginBottomSheetDialogNotFromMainPage.this);
                    }
                    // The dismiss listener below also clears these fields, so clearing them twice
                    // has no further effect.
                    customizeDialog.dismiss();
                    customizeDialogBuild = null;
                    customizeDialog = null;
                    imageCaptcha = null;

                }
            });


            // Covers closing by back press or an outside tap, so a captcha response that arrives
            // later is not applied to a dialog that is no longer shown.
            customizeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    customizeDialogBuild = null;
                    customizeDialog = null;
                    imageCaptcha = null;
                }
            });

            // Kept in a field so the already-showing and refresh branches can replace the image
            // without rebuilding the dialog.
            imageCaptcha = (ImageView) dialogView.findViewById(R.id.imageCaptcha);

            String imgBase64_data = imageBase64.split(",")[1];
            byte[] decode = Base64.decode(imgBase64_data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            imageCaptcha.setImageBitmap(bitmap);

            // Tapping the image asks for a new captcha with the refresh flag set, which leads to
            // the last branch of this method.
            imageCaptcha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userController.getCaptcha(LoginBottomSheetDialogNotFromMainPage.this,true);
                }
            });

            customizeDialog.show();


        }else if(status && isReflash && customizeDialog != null && imageCaptcha != null){


            // Reached from a tap on the image; skipped when the dialog was closed before the
            // response arrived.
            customizeDialog.show();

            // The new key replaces the old one because the value the user types will now answer
            // this image.
            VerificationCodeBo.setCaptchaKey(captchaKey);
            String imgBase64_data = imageBase64.split(",")[1];
            byte[] decode = Base64.decode(imgBase64_data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            imageCaptcha.setImageBitmap(bitmap);
        }

    }

    /**
     * Errors and progress updates from the controller are ignored by this sheet.
     */
    @Override
    public void onError(int code, String errormsg) {

    }

    @Override
    public void onLoading(int percent) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onProgress(int percent) {

    }

    /**
     * A null result does nothing; otherwise the token type, access token, refresh token, user id
     * and nickname are copied into the AppInfo singleton, saved with UserData into the private
     * "appPreference" preferences, and the sheet is closed.
     */
    @Override
    public void setLoginStatus(LoginInfo loginInfo) {
        if (loginInfo != null) {
            Toast.makeText(getContext(), "登录成功", Toast.LENGTH_SHORT).show();

            AppInfo appInfo = AppInfo.getInstance();
            appInfo.setTokenType(loginInfo.getToken().getToken_type());
            appInfo.setAccessToken(loginInfo.getToken().getAccess_token());
            appInfo.setRefreshToken(loginInfo.getToken().getRefresh_token());
            appInfo.setUuid(loginInfo.getUser_info().getUser_uuid());
            appInfo.setNickName(loginInfo.getUser_info().getNick_name());
            appInfo.setLogined(true);

            SharedPreferences sp = getActivity().getSharedPreferences("appPreference", Context.MODE_PRIVATE);
            UserData.saveUserData(appInfo,sp);
            appInfo.setLogined(true);
            startHomeActivity();
        }
    }

    /**
     * Checks the phone first, then only the current mode's fields: the code or password must be
     * non-empty and that mode's agreement box ticked. The first failure shows its tip and stops,
     * so an empty code with an unticked box shows only the code tip.
     */
    private boolean check() {
        if (checkPhone() == false) {
            return false;
        }
        if (this.loginType == LoginType.SMSCode) {
            String code = ((EditText) rootView.findViewById(R.id.editTextSmsCode)).getText().toString();
            if (code == null || code.length() == 0) {
                UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_smscode), rootView, getContext());
                return false;
            }
            CheckBox checkBox = (CheckBox) rootView.findViewById(R.id.checkboxAgreementCode);

            if (!checkBox.isChecked()) {
                UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_checkbox), rootView, getContext());
                return false;
            }
        } else {
            String psw = ((EditText) rootView.findViewById(R.id.editTextPassword)).getText().toString();
            if (psw == null || psw.length() == 0) {
                UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_password), rootView, getContext());
                return false;
            }
            CheckBox checkBox = (CheckBox) rootView.findViewById(R.id.checkboxAgreementPsw);
            if (!checkBox.isChecked()) {
                UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_checkbox), rootView, getContext());
                return false;
            }
        }

        return true;
    }

    /**
     * An empty phone shows a tip, and a country list that has not loaded yet fails with no tip.
     * With country code 86 the number must be exactly 11 characters, so a 10-character entry is
     * rejected; other codes accept any non-empty entry.
     */
    private boolean checkPhone() {
        EditText editText = (EditText) rootView.findViewById(R.id.editTextPhone);
        String phone = editText.getText().toString();
        if (phone == null || phone.length() == 0) {
            UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_mobile), rootView, getContext());
            return false;
        }

        if (smsCountryList == null) {
            return false;
        }
        int selectedIndex = spinnerView.getSelectedIndex();
        SmsCountryCode obj = smsCountryList.get(selectedIndex);
        if (obj != null && obj.getCountry_code() == 86) {
            if (phone.length() != 11) {
                UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_mobile_length), rootView, getContext());
                return false;
            }
        }
        return true;
    }

    /**
     * Stops the countdown and resets its label, closes the sheet, then lets the listener refresh
     * its logged-in view.
     */
    private void startHomeActivity() {
        if(codeTimeCount!=null){
            codeTimeCount.cancel();
            codeTimeCount.onFinish();
        }
        dismiss();

        if(this.loginStatus != null){
            loginStatus.updateLoginStatus();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // If AppInfo already reports a login when the sheet becomes visible again, the listener is
        // told and the sheet closes instead of asking again.
        if(!isHidden()) {
            if(AppInfo.getInstance().isLogined()) {
                if(this.loginStatus != null){
                    loginStatus.updateLoginStatus();
                }
                dismiss();
            }
            Log.d("onResume", "");
        }
    }

    /**
     * Selects which inputs are shown, validated and sent; SMSCode maps to request type 2 and
     * Password to type 1 in createLoginBO.
     */
    enum LoginType{
        SMSCode,
        Password
    }

    /**
     * Drives the resend label, which is disabled while counting so no second code can be requested
     * until onFinish enables it again.
     */
    private class SMSCodeTimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SMSCodeTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            txtSmsCodeTimeCount.setClickable(false);
            txtSmsCodeTimeCount.setEnabled(false);
            // Shows the resend text with the whole seconds left in brackets, using integer
            // division of the remaining milliseconds.
            txtSmsCodeTimeCount.setText(getResources().getString(R.string.main_login_smscode_resend) + "(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // Besides running at the natural end of the countdown, this is called directly by
            // setSmsCodeStatus and startHomeActivity to reset the label after a cancel.
            txtSmsCodeTimeCount.setClickable(true);
            txtSmsCodeTimeCount.setEnabled(true);
            txtSmsCodeTimeCount.setText(getResources().getString(R.string.main_login_smscode_getting));
        }
    }
}

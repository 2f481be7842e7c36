/*
 * Shows a bottom-sheet login form that switches between SMS-code login and password login. It
 * checks the phone number, the code or password and the agreement checkbox, then hands a
 * MobileLoginBO to UserController, which reports back through the ILoginView callbacks implemented
 * here. Asking for an SMS code goes through an image captcha first: the tap builds a
 * GetVerificationCodeBO, setCaptchaStatus shows the captcha in an AlertDialog, and its confirm
 * button sends the request to one of two controller methods, chosen by country code.
 * setSmsCodeStatus then runs a 60-second countdown on the resend label. A successful login stores
 * the tokens in AppInfo and SharedPreferences and opens HomeActivity.
 */
package com.pelrovik.pbx.ui.main;

import android.app.Activity;
import android.app.Dialog;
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
import androidx.navigation.Navigation;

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
import com.pelrovik.pbx.ui.pages.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ILoginView for its own UserController, so the controller's results come back into
 * the callback methods below.
 */
public class LoginBottomSheetDialog extends BottomSheetDialogFragment implements ILoginView {
    private static final String TAG = "LoginBottomSheetDialog";
    private Handler handler = new Handler();

    private View rootView;
    /**
     * This label does two jobs: tapping it asks for a code, and SMSCodeTimeCount rewrites and
     * disables it during the countdown.
     */
    private TextView txtSmsCodeTimeCount;
    private PowerSpinnerView spinnerView;
    /**
     * Holds the running countdown, or null when there is none; onDestroy cancels it so no tick can
     * touch views after the fragment is gone.
     */
    private SMSCodeTimeCount codeTimeCount = null;
    /**
     * Stays null until setSmsCountryData runs. Its indexes match the spinner items one to one, so
     * the spinner's selected index can be used directly with get().
     */
    private List<SmsCountryCode> smsCountryList = null;
    /**
     * Starts as SMSCode to match the layout's initial state; the initTab listener flips it, and
     * check and createLoginBO read it to pick the fields they use.
     */
    private LoginType loginType = LoginType.SMSCode;
    private String agreementUrl = CommonConsts.agreementUrl;
    private String privacyUrl = CommonConsts.privacyUrl;
    /**
     * A new object is built on each tap of the code label; the captcha key is added when
     * setCaptchaStatus runs and the typed captcha value is added on confirm.
     */
    private GetVerificationCodeBO VerificationCodeBo = null;
    /**
     * These three captcha-dialog fields are non-null only while a captcha dialog exists; cancel,
     * confirm and the dismiss listener all set them back to null.
     */
    private AlertDialog.Builder customizeDialogBuild = null;
    private AlertDialog customizeDialog = null;
    private ImageView imageCaptcha = null;


    private UserController userController;
    private QMUITabSegment2 tabSegment;

    /**
     * Tells which input group is visible and therefore which type value and credential
     * createLoginBO sends.
     */
    enum LoginType {
        SMSCode,
        Password
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before onCreateDialog builds the dialog, or the custom
        // BottomSheetDialog theme is not applied.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the dialog from the parent class and sets an inflated layout as its content,
        // instead of returning a view from onCreateView.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        final View view = layoutInflater.inflate(R.layout.dialog_login, null);
        dialog.setContentView(view);
        // The controller gets the root view and context; every request below passes this fragment
        // back as the listener.
        userController = new UserController(view, getContext());

        /** 加载bottomSheet的View */
        View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        // Clearing the sheet container's default background lets the layout's own background show,
        // such as rounded corners.
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        /** 设置弹框高度 */
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Fixes the sheet at 60% of the screen height; for a 2000 px tall display, (int)(2000 *
        // 0.60) gives 1200 px.
        params.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.60);
        view.setLayoutParams(params);

        // rootView has to be set before initTab and the lookups below, since they all search it.
        rootView = view;

        // Wires the switch between code login and password login; see initTab.
        initTab();

        /** 初始化 登录按钮因具体方式 */
        Button btnLogin = view.findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check shows a tip and returns false for the first missing or invalid input, so
                // no request is sent until every rule passes.
                if(check()) {
                    MobileLoginBO mobileLoginBO = createLoginBO();
                    userController.login(mobileLoginBO, LoginBottomSheetDialog.this);
                }
            }
        });

        /** 初始化 获取验证码登录的注册按钮 */
        Button register01 = view.findViewById(R.id.registerBtCode);
        register01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is closed before navigating so it does not stay on top of the
                // registration screen.
                dismiss();
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.navigation_main_to_register01, null);
            }
        });
        /** 初始化 密码登录的登录按钮 */
        Button register02 = view.findViewById(R.id.registerLoginBt);
        register02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button runs the same check-then-login path as btnLogin; createLoginBO reads
                // loginType, so one handler serves both modes.
                if(check()) {
                    MobileLoginBO mobileLoginBO = createLoginBO();
                    userController.login(mobileLoginBO, LoginBottomSheetDialog.this);
                }
            }
        });

        /** 初始化 不登录马上使用我(验证码方式) */
        TextView txtCodeNonLogin = view.findViewById(R.id.txtCodeNonLogin);
        // Both skip-login links go to HomeActivity without a token; startHomeActivity also stops
        // any countdown and closes the sheet.
        txtCodeNonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /** 跳转HomeActivity*/
                startHomeActivity();
            }
        });

        /** 初始化 不登录马上使用我(密码方式) */
        TextView txtPasswordNonLogin = view.findViewById(R.id.txtPasswordNonLogin);
        txtPasswordNonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /** 跳转HomeActivity*/
                startHomeActivity();
            }
        });

        /** 密码方式 初始化忘记密码 */
        TextView txtForgetPassword = view.findViewById(R.id.txtForgetPassword);
        txtForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.navigation_main_to_password_reset, null);
            }
        });
        /** 密码方式 立即注册 */
        Button registerBt = view.findViewById(R.id.registerBt);
        registerBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.navigation_main_to_register01, null);
            }
        });


        /** 获取短信验证码，先请求图片验证码 */
        txtSmsCodeTimeCount = rootView.findViewById(R.id.txtSmsCodeTimeCount);
        txtSmsCodeTimeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkPhone also returns false while the country list has not loaded, so the
                // get() on smsCountryList below cannot see null.
                if (checkPhone()) {
                    String mobile = ((EditText) rootView.findViewById(R.id.editTextPhone)).getText().toString();
                    int countryIndex = spinnerView.getSelectedIndex();
                    int countryCode = smsCountryList.get(countryIndex).getCountry_code();
                    VerificationCodeBo = new GetVerificationCodeBO();
                    // Type 2 is the same value createLoginBO sends for SMS-code login.
                    VerificationCodeBo.setType(2);
                    VerificationCodeBo.setMobile(mobile);
                    VerificationCodeBo.setCountry_code(countryCode);
                    // Shows a waiting dialog before the captcha request; this fragment does not
                    // close it, because its onLoaded callback is empty.
                    CommonUtil.openRequestWaitingDialog(LoginBottomSheetDialog.this.getContext());
                    // The false flag marks a first request, which leads setCaptchaStatus to build
                    // a new captcha dialog instead of only swapping the image.
                    userController.getCaptcha(LoginBottomSheetDialog.this, false);
                }

            }
        });

        // This is assigned after the code-label listener above that uses it; that is fine because
        // the listener only runs on a later tap.
        spinnerView = rootView.findViewById(R.id.spinnerView);
        // Binding to this fragment's lifecycle lets the spinner library close its popup when the
        // fragment goes away.
        spinnerView.setLifecycleOwner(this);
        // Closes the country popup when the user touches outside it.
        spinnerView.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(View view, MotionEvent motionEvent) {
                spinnerView.dismiss();
            }
        });

        /** 复选按钮及文本点击放大区域 */
        TextView checkBoxCodeText = rootView.findViewById(R.id.checkboxcodeText);
        // The text next to the checkbox flips it too, which gives a larger touch area; the
        // password-mode text below works the same way.
        checkBoxCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox ck = rootView.findViewById(R.id.checkboxAgreementCode);
                if(!ck.isChecked()) {
                    ck.setChecked(true);
                } else {
                    ck.setChecked(false);
                }
            }
        });

        /** 复选按钮及文本点击放大区域 */
        TextView checkBoxPswText = rootView.findViewById(R.id.checkboxpswText);
        checkBoxPswText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox ck = rootView.findViewById(R.id.checkboxAgreementPsw);
                if(!ck.isChecked()) {
                    ck.setChecked(true);
                } else {
                    ck.setChecked(false);
                }
            }
        });

        /** code-服务协议 跳转*/
        TextView txtServiceAgreementCode = rootView.findViewById(R.id.txtServiceAgreementCode);
        txtServiceAgreementCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the web page opens; FLAG_ACTIVITY_NEW_TASK is set
                // because the intent is built from the fragment's context.
                dismiss();
                Intent intent = new Intent(getContext(), SimpleWebviewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The code-mode and password-mode links share the same two URL fields, so both
                // modes show the same agreement and privacy pages.
                intent.putExtra("url", agreementUrl);
                startActivity(intent);
            }
        });

        /** code-隐私政策 跳转*/
        TextView txtPrivacyPolicyCode = rootView.findViewById(R.id.txtPrivacyPolicyCode);
        txtPrivacyPolicyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(getContext(), SimpleWebviewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", privacyUrl);
                startActivity(intent);
            }
        });

        /** password-服务协议 跳转*/
        TextView txtServiceAgreementPsw = rootView.findViewById(R.id.txtServiceAgreementPsw);
        txtServiceAgreementPsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(getContext(), SimpleWebviewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", agreementUrl);
                startActivity(intent);
            }
        });

        /** password-隐私政策 跳转*/
        TextView txtPrivacyPolicyPsw = rootView.findViewById(R.id.txtPrivacyPolicyPsw);
        txtPrivacyPolicyPsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(getContext(), SimpleWebviewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", privacyUrl);
                startActivity(intent);
            }
        });



        /** 先取出跨区手机号码列表 */
        userController.getSmsCountryList(this);
        // Just before this, the country-list request is started; its reply fills the spinner
        // through setSmsCountryData.
        return dialog;
    }

    /** 初始化 切换登录方式 */
    private void initTab() {
        /** 初始化 切换登录方式 */
        TextView loginTitle = rootView.findViewById(R.id.loginTitle);
        TextView loginTitleChange = rootView.findViewById(R.id.loginTitleChange);
        LinearLayout codeLayout = rootView.findViewById(R.id.layoutCode);
        LinearLayout codeLayoutCheck = rootView.findViewById(R.id.layoutCodeCheck);
        LinearLayout passwordLayout = rootView.findViewById(R.id.layoutPassword);
        LinearLayout psswordLayoutCheck = rootView.findViewById(R.id.layoutCodePsw);
        LinearLayout registerLoginLayout = rootView.findViewById(R.id.registerLogin);
        LinearLayout registerLoginCodeLayout = rootView.findViewById(R.id.registerLoginCode);
        LinearLayout layoutCodeNonLogin = rootView.findViewById(R.id.layoutCodeNonLogin);
        LinearLayout layoutPassewordNonLogin = rootView.findViewById(R.id.layoutPasswordNonLogin);
        LinearLayout loginTitleChangeLayout = rootView.findViewById(R.id.loginTitleChangeLayout);

        // Each tap swaps the visibility of the paired code and password groups and the title
        // texts, then flips loginType, so the view state and the field always agree.
        loginTitleChangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginType == LoginType.Password) {
                    loginType = LoginType.SMSCode;
                    codeLayout.setVisibility(View.VISIBLE);
                    codeLayoutCheck.setVisibility(View.VISIBLE);
                    passwordLayout.setVisibility(View.GONE);
                    psswordLayoutCheck.setVisibility(View.GONE);
                    registerLoginLayout.setVisibility(View.GONE);
                    registerLoginCodeLayout.setVisibility(View.VISIBLE);
                    layoutCodeNonLogin.setVisibility(View.VISIBLE);
                    layoutPassewordNonLogin.setVisibility(View.GONE);
                    loginTitle.setText(R.string.main_login_code_title);
                    loginTitleChange.setText(R.string.main_login_password_title_change);
                }
                else if(loginType == LoginType.SMSCode){
                    loginType = LoginType.Password;
                    codeLayout.setVisibility(View.GONE);
                    codeLayoutCheck.setVisibility(View.GONE);
                    passwordLayout.setVisibility(View.VISIBLE);
                    psswordLayoutCheck.setVisibility(View.VISIBLE);
                    registerLoginLayout.setVisibility(View.VISIBLE);
                    registerLoginCodeLayout.setVisibility(View.GONE);
                    layoutCodeNonLogin.setVisibility(View.GONE);
                    layoutPassewordNonLogin.setVisibility(View.VISIBLE);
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
    public void onDestroy() {
        // Cancelling stops further onTick calls, which would otherwise update txtSmsCodeTimeCount
        // after the fragment is destroyed.
        if (codeTimeCount != null) {
            codeTimeCount.cancel();
            codeTimeCount = null;
        }
        super.onDestroy();
    }

    /**
     * Reads the phone field for both modes, then fills either code or password and sets the other
     * to an empty string, so only one credential is ever non-empty.
     */
    private MobileLoginBO createLoginBO(){
        MobileLoginBO mobileLoginBO = new MobileLoginBO();
        String mobile = ((EditText)rootView.findViewById(R.id.editTextPhone)).getText().toString();
        mobileLoginBO.setMobile(mobile);
        // The provider value is the same fixed text for both login modes.
        mobileLoginBO.setProvider("users");
        if (this.loginType == LoginType.SMSCode) {
            String code = ((EditText) rootView.findViewById(R.id.editTextSmsCode)).getText().toString();
            // Type 2 means SMS-code login and type 1 means password login, matching the type used
            // when asking for a code.
            mobileLoginBO.setType(2);
            mobileLoginBO.setCode(code);
            mobileLoginBO.setPassword("");
        } else {
            mobileLoginBO.setType(1);
            mobileLoginBO.setCode("");
            String password = ((EditText)rootView.findViewById(R.id.editTextPassword)).getText().toString();
            mobileLoginBO.setPassword(password);
        }
        return mobileLoginBO;
    }

    @Override
    public void setSmsCountryData(List<SmsCountryCode> list) {
        // Each row reads like "local name +code"; for example, a country with code 86 shows as its
        // local name followed by " +86".
        this.smsCountryList = list;
        List<String> countryList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            countryList.add(list.get(i).getName_local() + " +" + list.get(i).getCountry_code());
        }
        spinnerView.setItems(countryList);
        // Selecting row 0 gives getSelectedIndex a valid index before the user picks anything,
        // which checkPhone relies on.
        spinnerView.selectItemByIndex(0);
    }

    @Override
    public void setSmsCodeStatus(boolean status) {
        // Nothing happens on a false status; the label stays clickable so the user can try again.
        if(status) {
            Toast.makeText(getContext(), getResources().getString(R.string.main_login_smscode_sent), Toast.LENGTH_SHORT).show();
            if(codeTimeCount != null) {
                codeTimeCount.cancel();
                // Calling onFinish by hand restores the label text and click state at once,
                // because cancel alone does not call it.
                codeTimeCount.onFinish();
                codeTimeCount = null;
            }
            // Runs for 60 s with a tick every 1 s; each tick writes the seconds left into the
            // label and keeps it disabled.
            codeTimeCount = new SMSCodeTimeCount(60000, 1000);
            codeTimeCount.start();
        }
    }

    /**
     * 图片验证码状态
     * @param result
     */
    @Override
    public void setCaptchaStatus(boolean result, String captcha_key, String captcha_image, boolean isReFresh) {
        Log.e(TAG, "-----setCaptchaStatus 图片验证码接口状态 -----" + result);
        Log.e(TAG, "-----setCaptchaStatus  图片验证码key  -----" + captcha_key);
        Log.e(TAG, "-----setCaptchaStatus  图片验证码image -----" + captcha_image);
        // There are three cases: a first captcha while a dialog is already showing only swaps the
        // image; a first captcha with no dialog builds one; a refresh with a dialog updates it.
        // Any result that is false does nothing.
        if(result && !isReFresh) {
            if(customizeDialogBuild != null && customizeDialog.isShowing()) {
                VerificationCodeBo.setCaptchaKey(captcha_key);
                // The image string is split at commas and part [1] is decoded, so it must have a
                // header before the Base64 data; a string with no comma throws
                // ArrayIndexOutOfBoundsException.
                byte[] bytes = Base64.decode(captcha_image.split(",")[1], Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                imageCaptcha.setImageBitmap(bitmap);
                return;
            }
            Toast.makeText(getContext(), getResources().getString(R.string.main_login_captcha_sent), Toast.LENGTH_SHORT).show();
            VerificationCodeBo.setCaptchaKey(captcha_key);
            // The builder is created only to make the dialog; checking it for null elsewhere is
            // how this class tells whether a captcha dialog exists.
            customizeDialogBuild = new AlertDialog.Builder(getActivity());
            customizeDialog = customizeDialogBuild.create();

            final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_capthca, null);
            customizeDialog.setTitle("图片验证码");
            customizeDialog.setView(dialogView);

            Button btnCancel = dialogView.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customizeDialog.dismiss();
                    // These fields are cleared here as well as in the dismiss listener, so their
                    // state holds however the dialog closes.
                    customizeDialogBuild = null;
                    customizeDialog = null;
                    imageCaptcha = null;
                }
            });

            Button btnConfirm = dialogView.findViewById(R.id.btnConfirm);
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String editCaptchaValue = ((EditText)dialogView.findViewById(R.id.editTextCaptcha)).getText().toString();
                    // An empty captcha shows a tip and leaves the dialog open for another try.
                    if (editCaptchaValue == null || editCaptchaValue.length() == 0) {
                        UIUtil.emptyFailTip(getResources().getString(R.string.main_login_captcha_hint), rootView, LoginBottomSheetDialog.this.getContext());
                    } else {
                        VerificationCodeBo.setCaptchaValue(editCaptchaValue);
                        // Country code 86 goes to getVerificationCode, and every other code goes
                        // to sendVerificationCode; both get the same object with the key and value
                        // filled in.
                        if(VerificationCodeBo.getCountry_code() == 86){
                            //中国区走验证码接口
                            userController.getVerificationCode(VerificationCodeBo, LoginBottomSheetDialog.this);
                        } else {
                            //非中国区走短信登录/注册接口
                            userController.sendVerificationCode(VerificationCodeBo, LoginBottomSheetDialog.this);
                        }

                        // The dialog closes right after the request is sent, so a new captcha is
                        // needed for any further code request.
                        customizeDialog.dismiss();
                        customizeDialogBuild = null;
                        customizeDialog = null;
                        imageCaptcha = null;
                    }
                }
            });

            // Clears the captcha fields when the dialog is closed in any way, including back or a
            // touch outside, so the next captcha builds a new dialog.
            customizeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Log.e(TAG, "-----customizeDialog-----  关闭 2？");
                    customizeDialogBuild = null;
                    customizeDialog = null;
                    imageCaptcha = null;
                }
            });

            // Keeps the image view in a field so a refresh reply can swap its bitmap later.
            imageCaptcha = (ImageView)dialogView.findViewById(R.id.imageCaptcha);
            byte[] bytes = Base64.decode(captcha_image.split(",")[1], Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            imageCaptcha.setImageBitmap(bitmap);
            // Tapping the image asks for a new captcha with the refresh flag set, which leads to
            // the update branch below.
            imageCaptcha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userController.getCaptcha(LoginBottomSheetDialog.this, true);
                }
            });

            customizeDialog.show();

        } else if (result && isReFresh && customizeDialog != null) {
            // A refresh keeps the same dialog and the same VerificationCodeBo; only the key and
            // the image change, so the typed value is later matched to the new key.
            customizeDialog.show();
            VerificationCodeBo.setCaptchaKey(captcha_key);
            byte[] bytes = Base64.decode(captcha_image.split(",")[1], Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            imageCaptcha.setImageBitmap(bitmap);
        }

    }

    /**
     * This loading callback and the three after it are empty, so loading, progress, loaded and
     * error events from the controller change nothing on screen.
     */
    @Override
    public void onLoading(int opsType) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onError(int errorType, String error) {

    }

    @Override
    public void setLoginStatus(LoginInfo loginInfo) {
        // A null loginInfo leaves the sheet open with no message.
        if(loginInfo != null){
            Toast.makeText(getContext(), "登录成功", Toast.LENGTH_SHORT).show();
            AppInfo info = AppInfo.getInstance();
            // Copies the token type, access token, refresh token and user id and nickname into the
            // shared AppInfo singleton before saving it.
            info.setTokenType(loginInfo.getToken().getToken_type());
            info.setAccessToken(loginInfo.getToken().getAccess_token());
            info.setRefreshToken(loginInfo.getToken().getRefresh_token());
            info.setUuid(loginInfo.getUser_info().getUser_uuid());
            info.setNickName(loginInfo.getUser_info().getNick_name());
            info.setLogined(true);
            // Saves the session to the "appPreference" private preferences file so the login can
            // be restored on a later start.
            SharedPreferences preferences  = getActivity().getSharedPreferences("appPreference", Activity.MODE_PRIVATE);
            UserData.saveUserData(info, preferences);

            info.setLogined(true);
            /** 跳转HomeActivity*/
            startHomeActivity();
        }
    }

    private boolean check(){
        // The phone check runs first, so a missing phone number is reported before the code or
        // password rules.
        if(!checkPhone())return false;

        if (loginType == LoginType.SMSCode) {
            String code = ((EditText) rootView.findViewById(R.id.editTextSmsCode)).getText().toString();
            // Checks the SMS code first, then the agreement box; each failure shows its own tip
            // and stops.
            if (code == null || code.length() == 0) {
                UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_smscode), rootView, getContext());
                return false;
            }
            CheckBox ck = rootView.findViewById(R.id.checkboxAgreementCode);
            if(!ck.isChecked()){
                UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_checkbox), rootView, getContext());
                return false;
            }
        } else {
            //密码登录
            String password = ((EditText) rootView.findViewById(R.id.editTextPassword)).getText().toString();
            // Password mode follows the same order with its own checkbox, since each mode has a
            // separate agreement checkbox.
            if (password == null || password.length() == 0) {
                UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_password), rootView, getContext());
                return false;
            }
            CheckBox ck = rootView.findViewById(R.id.checkboxAgreementPsw);
            if(!ck.isChecked()){
                UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_checkbox), rootView, getContext());
                return false;
            }
        }

        return true;
    }

    private boolean checkPhone(){
        String mobile = ((EditText)rootView.findViewById(R.id.editTextPhone)).getText().toString();
        if (mobile == null || mobile.length() == 0) {
            UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_mobile), rootView, getContext());
            return false;
        }
        // The spinner index can only be used once the list has loaded; until then this returns
        // false and shows no tip.
        int countryIndex = spinnerView.getSelectedIndex();
        if (smsCountryList == null) {
            return false;
        }
        SmsCountryCode smsCountryCode = smsCountryList.get(countryIndex);
        // The length rule only applies to country code 86: for example, 10 digits fails and 11
        // passes, while other codes accept any non-empty number.
        if(smsCountryCode != null && smsCountryCode.getCountry_code()==86) {
            if(mobile.length() != 11) {
                UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_mobile_length), rootView, getContext());
                return false;
            }
        }
        return true;
    }

    private void startHomeActivity() {
        /** 跳转HomeActivity*/
        Intent intent = new Intent(getContext(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Stops the countdown and resets the label; the field keeps its value here, and onDestroy
        // cancels it again later.
        if (codeTimeCount != null) {
            codeTimeCount.cancel();
            codeTimeCount.onFinish();
        }
        startActivity(intent);
        // dismiss runs after startActivity so the sheet closes once the new screen has been
        // requested.
        dismiss();
    }

    /**
     * An inner class so its callbacks can reach txtSmsCodeTimeCount and getResources of the
     * fragment.
     */
    private class SMSCodeTimeCount extends CountDownTimer{

        public SMSCodeTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture,countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished){
            txtSmsCodeTimeCount.setClickable(false);
            txtSmsCodeTimeCount.setEnabled(false);
            // The seconds come from integer division; with 45300 ms left, 45300 / 1000 gives 45,
            // so the label reads the resend text followed by "(45s)".
            txtSmsCodeTimeCount.setText(getResources().getString(R.string.main_login_smscode_resend) + "("+millisUntilFinished /1000+"s)");

        }

        @Override
        public void onFinish() {
            txtSmsCodeTimeCount.setClickable(true);
            txtSmsCodeTimeCount.setEnabled(true);
            // Turns the label back into a clickable get-code button, both when the time runs out
            // and when onFinish is called by hand.
            txtSmsCodeTimeCount.setText(getResources().getString(R.string.main_login_smscode_getting));
        }
    }


}

/*
 * Runs the password reset screen, where the user confirms a phone number with an SMS code and sets
 * a new password. When the view is created, the SMS country-code list is loaded into the spinner.
 * Tapping the send-code text checks the phone, builds a verification request and fetches an image
 * captcha, which is shown in a dialog. Confirming the captcha sends the SMS request and, on
 * success, starts a 60-second countdown on the send-code text. The reset button checks every
 * field, posts the reset request with the stored access token and goes back on success.
 */
package com.pelrovik.pbx.ui.common;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.skydoves.powerspinner.OnSpinnerOutsideTouchListener;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.base.CommonModelArray;
import com.pelrovik.pbx.ns.dataobject.body.GetVerificationCodeBO;
import com.pelrovik.pbx.ns.dataobject.body.ResetPasswordBO;
import com.pelrovik.pbx.ns.dataobject.model.EmptyObject;
import com.pelrovik.pbx.ns.dataobject.model.user.CaptchaObject;
import com.pelrovik.pbx.ns.dataobject.model.user.SmsCountryCode;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.pages.IFragmentSwitch;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PasswordResetFragmentNotFromMainPage extends Fragment {
    private static final String TAG = "PasswordResetFragment";
    private TextView txtSmsCodeTimeCount;
    /**
     * Holds the running resend countdown, or null when none has started. A successful SMS send
     * replaces it, and onDestroyView cancels it.
     */
    private SMSCodeTimeCount codeTimeCount = null;
    private View rootView;
    private PowerSpinnerView spinnerView;
    /**
     * Created again on each tap of the send-code text, so a new attempt starts with no captcha key
     * or value. setCaptchaStatus fills in the key, the dialog's confirm button fills in the value,
     * and its country code picks the SMS endpoint.
     */
    private GetVerificationCodeBO VerificationCodeBo = null;
    /**
     * Stays null until the country list request succeeds, and checkPhone returns false while it is
     * null. Its positions match the spinner's item positions, so the spinner's selected index
     * reads straight from this list.
     */
    private List<SmsCountryCode> smsCountryList = null;

    /**
     * These three dialog fields are set together when the captcha dialog is built and cleared
     * together by the cancel button, the confirm button and the dismiss listener. A non-null value
     * tells setCaptchaStatus that a dialog is open and can be updated in place.
     */
    private AlertDialog.Builder customizeDialogBuild = null;
    private AlertDialog customizeDialog = null;
    private ImageView imageCaptcha = null;

    private IFragmentSwitch fragmentSwitch = null; //返回TAB页API

    /**
     * The platform recreates fragments through the no-argument constructor, and this path leaves
     * fragmentSwitch null.
     */
    public PasswordResetFragmentNotFromMainPage() {
    }

    public PasswordResetFragmentNotFromMainPage(IFragmentSwitch fragmentSwitch) {
        this.fragmentSwitch = fragmentSwitch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent; the fragment manager attaches the returned
        // view.
        rootView = inflater.inflate(R.layout.fragment_password_reset, null);
        Button buttonLogin = rootView.findViewById(R.id.btnReset);
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check shows a tip for the first field that fails, so nothing is sent unless
                // every field passes.
                if (check()) {
                    ResetPasswordBO bo = createResetPswBO();
                    resetPassword(bo);
                }
            }
        });

        ImageView imageReg = rootView.findViewById(R.id.imageBack);
        imageReg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The back arrow hands control to the activity's back handling, which leaves this
                // screen.
                getActivity().onBackPressed();
            }
        });

        spinnerView = (PowerSpinnerView)rootView.findViewById(R.id.spinnerView);
        spinnerView.setLifecycleOwner(this);
        // A touch outside the open spinner list closes it.
        spinnerView.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(View view, MotionEvent motionEvent) {
                spinnerView.dismiss();
            }
        });
        txtSmsCodeTimeCount = rootView.findViewById(R.id.txtSmsCodeTimeCount);
        txtSmsCodeTimeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkPhone returns false while smsCountryList is null, so inside this branch the
                // list has loaded and the selected index can be read from it.
                if (checkPhone()) {
                    EditText editTextMobile = (EditText)rootView.findViewById(R.id.editTextPhone);
                    String mobile = editTextMobile.getText().toString();
                    int index = spinnerView.getSelectedIndex();
                    SmsCountryCode smsCountryCode = smsCountryList.get(index);
                    int country_code = smsCountryCode.getCountry_code();

                    // Built before the captcha request so that setCaptchaStatus has an object to
                    // store the captcha key in.
                    VerificationCodeBo = new GetVerificationCodeBO();
                    VerificationCodeBo.setType(3);  //用途：重置密码 3, 注册 1,登陆 2
                    VerificationCodeBo.setMobile(mobile);
                    VerificationCodeBo.setCountry_code(country_code);

                    CommonUtil.openRequestWaitingDialog(getContext());
                    // isRefresh is false, so a successful response builds a new captcha dialog, or
                    // updates the one already open.
                    getCaptcha(false);
                }
            }
        });

        // Loading starts as soon as the view is built. Until it succeeds, the send-code and reset
        // actions stop at checkPhone without a tip.
        getSmsCountryList();
        return rootView;
    }

    /**
     * Copies the phone, new password and SMS code exactly as typed. It has no country code and no
     * confirmation field, and it relies on check() having validated the fields first.
     */
    private ResetPasswordBO createResetPswBO() {
        ResetPasswordBO bo = new ResetPasswordBO();

        EditText parent = (EditText)rootView.findViewById(R.id.editTextPhone);
        bo.setMobile(parent.getText().toString());

        parent = (EditText)rootView.findViewById(R.id.editTextPassword);
        bo.setPassword(parent.getText().toString());

        parent = (EditText)rootView.findViewById(R.id.editTextSmsCode);
        bo.setCode(parent.getText().toString());

        return bo;
    }

    //获取短信区号集合数据
    public void getSmsCountryList() {
        // Each request method builds its own Retrofit instance with a Gson converter against
        // DBService.BaseUrl, then creates the service from it.
        String BASE_URL = DBService.BaseUrl;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService service = retrofit.create(DBService.class);
        Call<CommonModelArray<SmsCountryCode>> call = service.getSmsCountryList();

        CommonUtil.openRequestWaitingDialog(getContext());
        call.enqueue(new Callback<CommonModelArray<SmsCountryCode>>() {
            @Override
            public void onResponse(Call<CommonModelArray<SmsCountryCode>> call, Response<CommonModelArray<SmsCountryCode>> response) {
                CommonUtil.closeRequestWaitingDialog();

                //初始化成功，初始化数据到Array List 中
                if (!RequestErrorHandler.checkRequestError(response, rootView, getContext())) {
                    return;
                }

                Context context = getContext();

                CommonModelArray<SmsCountryCode> object = response.body();
                // Status 1 is the only success value here; any other status shows the server's
                // message and leaves the spinner empty.
                if (object.getData().getStatus() == 1) {
                    List<SmsCountryCode > _info = object.getData().getResultData().getData();
                    setSmsCountryData(_info);

                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                            3, 2000, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<SmsCountryCode>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());
            }
        });
    }

    /**
     * Builds one spinner label per entry, in the same order: local name, then " +", then the code.
     * For example, a name "X" with code 44 becomes "X +44". Index 0 is selected at once so a
     * selection exists before the user opens the spinner.
     */
    public void setSmsCountryData(List<SmsCountryCode> array) {
        smsCountryList = array;
        List<String> tmp = new ArrayList<String>();

        for (int i = 0; i < smsCountryList.size(); i++) {
            SmsCountryCode code_obj = smsCountryList.get(i);
            String name = code_obj.getName_local() + " +" + code_obj.getCountry_code();
            tmp.add(name);
        }
        spinnerView.setItems(tmp);
        spinnerView.selectItemByIndex(0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //检查用户信息
    private boolean check() {
        // Checks in order: phone, SMS code, password, password format, confirmation, then
        // equality. The first failure shows its tip and returns false.
        if (!checkPhone()) {
            return false;
        }

        //验证码不能为空
        EditText editText = rootView.findViewById(R.id.editTextSmsCode);
        String text = editText.getText().toString();
        if (text == null || text.length() == 0) {
            UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_smscode), rootView, getContext());
            return false;
        }

        //密码由字母、数字或符号两种及以上组合，长度为6~20个字符。
        editText = rootView.findViewById(R.id.editTextPassword);
        String password = editText.getText().toString();
        if (password == null || password.length() == 0) {
            UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_password), rootView, getContext());
            return false;
        }

        //数字+字母、
        //数字+符号、
        //字母+符号、
        //数字+字母+符号
        String passwordRegExp1 = "^(?![0-9]+$)(?![a-zA-Z]+$)[A-Za-z0-9]{6,20}$";
        String passwordRegExp2 = "^(?![0-9]+$)(?![\\W]+$)[\\W0-9]{6,20}$";
        String passwordRegExp3 = "^(?![\\W]+$)(?![a-zA-Z]+$)[A-Za-z\\W]{6,20}$";
        String passwordRegExp4 = "^(?![0-9]+$)(?![a-zA-Z]+$)(?![\\W]+$)[A-Za-z0-9\\W]{6,20}$";
        if (!Pattern.matches(passwordRegExp1, password) &&
                !Pattern.matches(passwordRegExp2, password) &&
                !Pattern.matches(passwordRegExp3, password) &&
                !Pattern.matches(passwordRegExp4, password)) {
            UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_password_formate), rootView, getContext());
            return false;
        }

        //确认密码不能为空
        editText = rootView.findViewById(R.id.editTextPassword1);
        String password1 = editText.getText().toString();
        if (password1 == null || password1.length() == 0) {
            UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_password_confirm), rootView, getContext());
            return false;
        }

        // The comparison is exact and case-sensitive, and it runs only after both fields are known
        // to be non-empty.
        if (!password.equals(password1)) {
            UIUtil.emptyFailTip(getResources().getString(R.string.password_not_same), rootView, getContext());
            return false;
        }

        return true;
    }

    private boolean checkPhone() {
        //手机号不能为空
        EditText editText = rootView.findViewById(R.id.editTextPhone);
        String phone = editText.getText().toString();
        if (phone == null || phone.length() == 0) {
            UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_mobile), rootView, getContext());
            return false;
        }

        //中国大陆手机号须为11位
        if (smsCountryList == null) {
            return false;
        }
        int index = spinnerView.getSelectedIndex();
        SmsCountryCode smsCountryCode = smsCountryList.get(index);
        if (smsCountryCode != null && smsCountryCode.getCountry_code() == 86) {
            if (phone.length() != 11) {
                UIUtil.emptyFailTip(getResources().getString(R.string.main_login_check_mobile_length), rootView, getContext());
                return false;
            }
        }

        return true;
    }

    //获取图片验证码 key  value
    public void getCaptcha(boolean isRefresh) {
        String BASE_URL = DBService.BaseUrl;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService service = retrofit.create(DBService.class);
        // The captcha request has no body; the response carries a key and an image string.
        Call<CommonModel<CaptchaObject>> call = service.captcha(); //发送请求内容

        CommonUtil.openRequestWaitingDialog(getContext());  //弹出等待对话框
        call.enqueue(new Callback<CommonModel<CaptchaObject>>() {
            @Override
            public void onResponse(Call<CommonModel<CaptchaObject>> call, Response<CommonModel<CaptchaObject>> response) {
                CommonUtil.closeRequestWaitingDialog();

                // setCaptchaStatus with false only logs, so a failed captcha fetch leaves any open
                // dialog and its image as they were.
                if (!RequestErrorHandler.checkRequestError(response, rootView, getContext())) {
                    //获取图片验证码失败
                    setCaptchaStatus(false, "", "", isRefresh);
                    return;
                }

                //请求成功
                CommonModel<CaptchaObject> object = response.body();
                CaptchaObject _captcha;
                if (object.getData().getStatus() == 1) {
                    _captcha = object.getData().getResultData().getData();
                    setCaptchaStatus(true, _captcha.getKey(), _captcha.getImg(), isRefresh);
                } else {
                    //获取图片验证码失败
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                            3, 2000, rootView, getContext());

                    setCaptchaStatus(false, "", "", isRefresh);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<CaptchaObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());

                //获取图片验证码失败
                setCaptchaStatus(false, "", "", isRefresh);
            }
        });
    }

    /**
     * Chooses between three cases. A first fetch either updates an open dialog in place or builds
     * a new one. A refresh with a dialog still present shows it again and swaps in the new key and
     * image. Any other combination only logs. The image string is split on commas, and the second
     * part is Base64-decoded into a bitmap.
     */
    public void setCaptchaStatus(boolean isSuccess, String key, String img, boolean isRefresh) {
        Log.e(TAG, "-----setCaptchaStatus 图片验证码接口状态 -----" + isSuccess);
        Log.e(TAG, "-----setCaptchaStatus  图片验证码key  -----" + key);
        Log.e(TAG, "-----setCaptchaStatus  图片验证码image -----" + img);

        if (isSuccess && !isRefresh) {
            // A non-null builder means the dialog was built, so an open dialog gets the new key
            // and image instead of a second dialog.
            if (customizeDialogBuild != null && customizeDialog.isShowing()) {
                VerificationCodeBo.setCaptchaKey(key);

                //刷新图片验证码
                byte[] decode = null;
                String[] stringParts = img.split(",");
                decode = Base64.decode(stringParts[1], Base64.DEFAULT);
                Bitmap bmp = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                imageCaptcha.setImageBitmap(bmp);
                return;
            }

            //选择手机发送验证码
            Toast.makeText(getContext(), getResources().getString(R.string.main_login_captcha_sent), Toast.LENGTH_SHORT).show();
            // The key is stored before the dialog appears, so Confirm always sends the key that
            // belongs to the image on screen.
            VerificationCodeBo.setCaptchaKey(key);

            customizeDialogBuild = new AlertDialog.Builder(getActivity());
            customizeDialog = customizeDialogBuild.create();
            final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_capthca, null);

            customizeDialog.setTitle("图片验证码");
            customizeDialog.setView(dialogView);

            Button btnClose = dialogView.findViewById(R.id.btnCancel);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customizeDialog.dismiss();
                    // Clearing the fields lets the next send-code tap build a fresh dialog.
                    customizeDialogBuild = null;
                    customizeDialog = null;
                    imageCaptcha = null;
                }
            });

            Button btnConfirm = dialogView.findViewById(R.id.btnConfirm);
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText editText = dialogView.findViewById(R.id.editTextCaptcha);
                    String captcha = editText.getText().toString();
                    // With an empty captcha the method returns early and the dialog stays open for
                    // another try.
                    if (captcha == null || captcha.length() == 0) {
                        UIUtil.emptyFailTip(getResources().getString(R.string.main_login_captcha_hint), rootView, getContext());
                        return;
                    }

                    //确定验证码
                    VerificationCodeBo.setCaptchaValue(captcha);

                    //获取验证码

                    if (VerificationCodeBo.getCountry_code() == 86) {
                        //国内短信验证码
                        getVerificationCode(VerificationCodeBo);
                    } else {
                        //国外短信验证码
                        sendVerificationCode(VerificationCodeBo);
                    }

                    // The dialog closes right after the request is queued, not after its response
                    // arrives. The outcome then shows through the waiting dialog and a toast or
                    // message.
                    customizeDialog.dismiss();
                    customizeDialogBuild = null;
                    customizeDialog = null;
                    imageCaptcha = null;
                }
            });

            // Dismissal by back or outside touch skips the buttons, so this listener repeats their
            // cleanup and resets state on every way the dialog can close.
            customizeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Log.e(TAG, "-----customizeDialog-----  关闭 2？");
                    customizeDialogBuild = null;
                    customizeDialog = null;
                    imageCaptcha = null;
                }
            });

            //拿到验证码，转换成Bitmap， 无需校验错误
            imageCaptcha = dialogView.findViewById(R.id.imageCaptcha);

            byte[] decode = null;
            String[] stringParts = img.split(",");
            decode = Base64.decode(stringParts[1], Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            imageCaptcha.setImageBitmap(bmp);

            // Tapping the image fetches a new captcha with isRefresh true, which replaces the key
            // and image inside this dialog.
            imageCaptcha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getCaptcha(true);
                }
            });

            customizeDialog.show();
        } else if (isSuccess && isRefresh && customizeDialog != null) {
            customizeDialog.show();
            VerificationCodeBo.setCaptchaKey(key);

            //刷新图片验证码
            byte[] decode = null;
            String[] stringParts = img.split(",");
            decode = Base64.decode(stringParts[1], Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            imageCaptcha.setImageBitmap(bmp);
        }
    }

    public void getVerificationCode(GetVerificationCodeBO bo) {
        String BASE_URL = DBService.BaseUrl;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService service = retrofit.create(DBService.class);

        Gson gson = new Gson();
        // Gson writes the request's fields as the JSON body, including the type, mobile, country
        // code and captcha key and value.
        String jsonBody = gson.toJson(bo);
        Call<CommonModel<EmptyObject>> call = service.getVerificationCode(RequestBody.create(MediaType.parse("application/json"), jsonBody));

        CommonUtil.openRequestWaitingDialog(getContext());
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();

                if (!RequestErrorHandler.checkRequestError(response, rootView, getContext())) {
                    setSmsCodeStatus(false);
                    return;
                }

                CommonModel<EmptyObject> object = response.body();
                if (object.getData().getStatus() == 1) {
                    setSmsCodeStatus(true);
                } else {
                    CommonUtil.showMessageDialog(object.getData().getMessage(),
                            3, 2000, rootView, getContext());
                    setSmsCodeStatus(false);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());
                setSmsCodeStatus(false);
            }
        });
    }

    public void sendVerificationCode(GetVerificationCodeBO bo) {
        String BASE_URL = DBService.BaseUrl;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService service = retrofit.create(DBService.class);

        Gson gson = new Gson();
        String jsonBody = gson.toJson(bo);
        Call<CommonModel<EmptyObject>> call = service.sendVerificationCode(RequestBody.create(MediaType.parse("application/json"), jsonBody));

        CommonUtil.openRequestWaitingDialog(getContext());
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();

                if (!RequestErrorHandler.checkRequestError(response, rootView, getContext())) {
                    setSmsCodeStatus(false);
                    return;
                }

                CommonModel<EmptyObject> object = response.body();
                if (object.getData().getStatus() == 1) {
                    setSmsCodeStatus(true);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                            3, 2000, rootView, getContext());
                    setSmsCodeStatus(false);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());
                setSmsCodeStatus(false);
            }
        });
    }

    /**
     * A failure does nothing here, because callers already showed any message. On success, a
     * running timer is cancelled, and its onFinish is called by hand to restore the label. A new
     * timer then counts 60000 ms in 1000 ms ticks.
     */
    public void setSmsCodeStatus(boolean isSuccess) {
        if (isSuccess) {
            Toast.makeText(getContext(), getResources().getString(R.string.main_login_smscode_sent), Toast.LENGTH_SHORT).show();

            if (codeTimeCount != null) {
                codeTimeCount.cancel();
                codeTimeCount.onFinish();
                codeTimeCount = null;
            }
            codeTimeCount = new SMSCodeTimeCount(60000, 1000); // 构造CountDownTimer对象
            codeTimeCount.start(); // 开始计时
        }
    }

    //重置密码
    public void resetPassword(ResetPasswordBO bo) {
        String BASE_URL = DBService.BaseUrl;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService service = retrofit.create(DBService.class);

        Gson gson = new Gson();

        String jsonBody = gson.toJson(bo);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonBody);
        // The authorization argument joins AppInfo.TOKEN_TYPE and AppInfo.ACCESS_TOKEN with one
        // space.
        Call<CommonModel<EmptyObject>> call = service.resetPassword(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, requestBody);
        //异步请求
        CommonUtil.openRequestWaitingDialog(getContext());
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();

                //重置密码成功，关闭找回密码页面，并且提示成功
                if (!RequestErrorHandler.checkRequestError(response, rootView, getContext())) {
                    return;
                }

                CommonModel<EmptyObject> object = response.body();
                if (object.getData().getStatus() == 1) {
                    // Only status 1 counts as success; it leads to a toast, a countdown reset and
                    // a return to the previous screen.
                    startMainActivity();
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                            3, 2000, rootView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());
            }
        });
    }

    private void startMainActivity() {
        Toast.makeText(getContext(), "重置密码成功", Toast.LENGTH_SHORT).show();

        // Calling onFinish after cancel turns the send-code text back on at once. The field keeps
        // the stopped timer until onDestroyView clears it.
        if (codeTimeCount != null) {
            codeTimeCount.cancel();
            codeTimeCount.onFinish();
        }

        getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "-> onResume() ");

        // The page number is recorded only while this fragment is visible.
        if (!isHidden()) {
            //设置页面状态
            AppInfo.instance().getNavigationManager().setCurrentPage(111);
        }
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the view goes away, so no later tick reaches
        // txtSmsCodeTimeCount on a destroyed view.
        if (codeTimeCount != null) {
            codeTimeCount.cancel();
            codeTimeCount = null;
        }
        super.onDestroyView();
    }

    //定义一个倒计时的内部类
    private class SMSCodeTimeCount extends CountDownTimer {
        public SMSCodeTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {   //计时过程显示
            // Each tick keeps the text disabled, so it cannot start a new captcha request while
            // the countdown runs.
            txtSmsCodeTimeCount.setClickable(false);
            txtSmsCodeTimeCount.setEnabled(false);

            // Integer division rounds down. For example, 45300 ms left shows as the resend string
            // followed by "(45s)".
            txtSmsCodeTimeCount.setText(getResources().getString(R.string.main_login_smscode_resend) + "("+millisUntilFinished / 1000 +"s)");
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Runs when the timer ends, and is also called by hand after cancel in
            // setSmsCodeStatus and startMainActivity to re-enable the text and restore its label.
            txtSmsCodeTimeCount.setClickable(true);
            txtSmsCodeTimeCount.setEnabled(true);

            txtSmsCodeTimeCount.setText(getResources().getString(R.string.main_login_smscode_getting));
        }
    }
}

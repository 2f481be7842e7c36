/*
 * Runs the password-reset screen: it loads a country-code list into a spinner, asks for a picture
 * captcha before an SMS code is sent, and submits phone, SMS code and new password to the server.
 * Tapping the send-code label validates the phone, fills VerificationCodeBo and calls
 * getCaptcha(false), and setCaptchaStatus then builds a captcha dialog whose confirm button adds
 * the typed captcha and sends the SMS request, routed by country code. A successful SMS request
 * starts SMSCodeTimeCount, which locks the send-code label for 60 seconds. The reset button runs
 * check() and then resetPassword, which on success starts MainActivity as a fresh task. Every
 * request builds its own Retrofit client, opens the common waiting dialog and closes it in both
 * callbacks.
 */
package com.pelrovik.pbx.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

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
import com.pelrovik.pbx.ui.common.PBBaseFragment;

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

public class PasswordResetFragment extends PBBaseFragment {
    private final static String TAG = "PasswordResetFragment";

    /**
     * Inflated layout: every input is read through it and every error tip is anchored on it, so it
     * must be set in onCreateView before any request callback runs.
     */
    private View rootView;
    /**
     * Send-code label: it is both the click target that starts the captcha flow and the text the
     * countdown rewrites.
     */
    private TextView txtSmsCodeTimeCount;
    private PowerSpinnerView spinnerView;

    /**
     * Running countdown, or null when none is running; setSmsCodeStatus, startMainActivity and
     * onDestroyView cancel it.
     */
    private SMSCodeTimeCount codeTimeCount = null;

    /**
     * Request body for the SMS code. It is rebuilt on each send-code tap with mobile and country
     * code, then given the captcha key in setCaptchaStatus and the typed captcha value on confirm.
     */
    private GetVerificationCodeBO VerificationCodeBo = null;
    /**
     * Country entries in the same order as the spinner items, so the spinner's selected index
     * picks the matching entry here; null until the list request succeeds.
     */
    private List<SmsCountryCode> smsCountryList = null;

    /**
     * Captcha dialog state: the builder, dialog and image view are set together when the dialog is
     * built and cleared together on cancel, confirm or dismiss, so a null dialog means none is
     * open.
     */
    private AlertDialog.Builder customizeDialogBuild = null;
    private AlertDialog customizeDialog = null;
    private ImageView imageCaptcha = null;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // With a null parent the root element's layout_ attributes are not applied.
        rootView = inflater.inflate(R.layout.fragment_password_reset, null);

        Button btnReset = rootView.findViewById(R.id.btnReset);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset request goes out only after every field passes check(); a failed check
                // has already shown its own tip.
                if(check()) {
                    ResetPasswordBO resetPswBO = createResetPswBO();
                    resetPassword(resetPswBO);
                }
            }
        });

        ImageView imageBack = (ImageView) rootView.findViewById(R.id.imageBack);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves this screen through the navigation action back to the main destination,
                // with no arguments.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.navigation_password_reset_to_main, null);

            }
        });

        //国家、区号列表
        spinnerView = (PowerSpinnerView) rootView.findViewById(R.id.spinnerView);
        // Ties the spinner to this fragment's lifecycle; the outside-touch listener below closes
        // the open dropdown when the user taps elsewhere.
        spinnerView.setLifecycleOwner(this);
        spinnerView.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(@NonNull View view, @NonNull MotionEvent motionEvent) {
                spinnerView.dismiss();
            }
        });

        txtSmsCodeTimeCount = rootView.findViewById(R.id.txtSmsCodeTimeCount);
        txtSmsCodeTimeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkPhone also guarantees that smsCountryList is loaded, which the lookup by
                // selected index below depends on.
                Boolean check = checkPhone();
                if(check) {
                    String mobile = ((EditText) rootView.findViewById(R.id.editTextPhone)).getText().toString();
                    int spinnerPosition = spinnerView.getSelectedIndex();
                    SmsCountryCode smsCountryCode = smsCountryList.get(spinnerPosition);
                    int country_code = smsCountryCode.getCountry_code();

                    VerificationCodeBo = new GetVerificationCodeBO();
                    // Type is fixed at 3 for requests from this screen; mobile and country code
                    // come from the inputs read just above.
                    VerificationCodeBo.setType(3);
                    VerificationCodeBo.setMobile(mobile);
                    VerificationCodeBo.setCountry_code(country_code);

                    //打开等待提示页
                    CommonUtil.openRequestWaitingDialog(getContext());

                    // reload false makes setCaptchaStatus build a new captcha dialog rather than
                    // refresh one.
                    getCaptcha(false);
                }
            }
        });

        //加载国家区号列表
        getSmsCountryList();

        return rootView;
    }

    /**
     * Copies phone, new password and SMS code from the inputs at call time; the selected country
     * code and the confirmation field are not part of this object.
     */
    private ResetPasswordBO createResetPswBO () {
        ResetPasswordBO resetPswBO = new ResetPasswordBO();
        resetPswBO.setMobile(((EditText) rootView.findViewById(R.id.editTextPhone)).getText().toString());
        resetPswBO.setPassword(((EditText) rootView.findViewById(R.id.editTextPassword)).getText().toString());
        resetPswBO.setCode(((EditText) rootView.findViewById(R.id.editTextSmsCode)).getText().toString());
        return resetPswBO;
    }

    //取国家区号列表
    public void getSmsCountryList(){

        // 创建一个Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // 获取retrofit的实例
        DBService iNetService = retrofit.create(DBService.class);
        // Fetches the country-code list: on status 1 the entries go to setSmsCountryData,
        // otherwise the server's message is shown, and a network failure shows a generic error. It
        // runs once from onCreateView and again from checkPhone whenever the list is still
        // missing.
        Call<CommonModelArray<SmsCountryCode>> call = iNetService.getSmsCountryList();

        //打开等待提示页
        CommonUtil.openRequestWaitingDialog(getContext());

        //异步请求
        call.enqueue(new Callback<CommonModelArray<SmsCountryCode>>() {
            // 请求成功时回调
            @Override
            public void onResponse(Call<CommonModelArray<SmsCountryCode>> call, Response<CommonModelArray<SmsCountryCode>> response) {
                //关闭等待提示页
                CommonUtil.closeRequestWaitingDialog();

                //处理错误
                if(RequestErrorHandler.checkRequestError(response, rootView, getContext()) != true) {
                    // RequestErrorHandler reports the problem itself; returning here leaves
                    // smsCountryList null, so the next phone check requests the list again.
                    return;
                }
                Context context =  getContext();
                if (response.body().getData().getStatus() == 1) {
                    List<SmsCountryCode> smsCountryList = response.body().getData().getResultData().getData();
                    setSmsCountryData(smsCountryList);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            // 请求失败时回调
            @Override
            public void onFailure(Call<CommonModelArray<SmsCountryCode>> call, Throwable t) {
                //关闭等待提示页
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, getContext());
            }
        });
    }

    //设置国家、区号列表
    public void setSmsCountryData(List<SmsCountryCode> smsCountryList){
        // Keeps the list and builds labels in the same order, so an entry with code 44 becomes its
        // local name followed by " +44" and spinner index i always matches smsCountryList.get(i).
        this.smsCountryList = smsCountryList;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < smsCountryList.size(); i++) {
            list.add(smsCountryList.get(i).getName_local() + " +" + smsCountryList.get(i).getCountry_code());
        }
        spinnerView.setItems(list);
        // Preselecting the first entry gives getSelectedIndex a valid position before the user
        // touches the spinner.
        spinnerView.selectItemByIndex(0);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so its ticks no longer write to the label of a view that is being
        // torn down.
        if (codeTimeCount != null) {
            codeTimeCount.cancel();
            codeTimeCount = null;
        }
        super.onDestroyView();
    }

    //检查输入
    private boolean check() {
        // Checks run in a fixed order (phone, SMS code, password, password format, confirmation,
        // equality) and stop at the first failure, so only one tip shows per tap.
        if(!checkPhone()) {
            return false;
        }
        String smsCode = ((EditText) rootView.findViewById(R.id.editTextSmsCode)).getText().toString();
        if(smsCode == null || smsCode.length() == 0) {
            String message = getResources().getString(R.string.main_login_check_smscode);
            UIUtil.emptyFailTip(message, rootView, getContext());
            return false;
        }
        String password = ((EditText) rootView.findViewById(R.id.editTextPassword)).getText().toString();
        if(password == null || password.length() == 0) {
            String message = getResources().getString(R.string.main_login_check_password);
            UIUtil.emptyFailTip(message, rootView, getContext());
            return false;
        }
        // The password passes if any one of four patterns matches; each allows 6 to 20 characters
        // and rejects strings made of a single class. \W is any character other than a letter,
        // digit or underscore, so an underscore fits no set and fails every pattern. For example
        // abc123 passes the first pattern and a1!b2@ the fourth, while 123456 and abcdef fail all
        // four and abc12 fails on length.
        if (Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[A-Za-z0-9]{6,20}$", password) ||
                Pattern.matches("^(?![0-9]+$)(?![\\W]+$)[\\W0-9]{6,20}$", password) ||
                Pattern.matches("^(?![\\W]+$)(?![a-zA-Z]+$)[A-Za-z\\W]{6,20}$", password) ||
                Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)(?![\\W]+$)[A-Za-z0-9\\W]{6,20}$", password)) {
        } else {
            String message = getResources().getString(R.string.main_login_check_password_formate);
            UIUtil.emptyFailTip(message, rootView, getContext());
            return false;
        }
        String password1 = ((EditText) rootView.findViewById(R.id.editTextPassword1)).getText().toString();
        if(password1 == null || password1.length() == 0) {
            String message = getResources().getString(R.string.main_login_check_password_confirm);
            UIUtil.emptyFailTip(message, rootView, getContext());
            return false;
        }
        // Compared only after both fields are known to be non-empty and the first has passed the
        // format check.
        if(!password.equals(password1)) {
            String message = getResources().getString(R.string.password_not_same);
            UIUtil.emptyFailTip(message, rootView, getContext());
            return false;
        }

        return true;
    }

    //检查手机号码
    private boolean checkPhone() {
        // Validates the phone and, when the country list is missing, starts loading it and returns
        // false even for a valid number, so the user has to tap again after the list arrives.
        String mobile = ((EditText) rootView.findViewById(R.id.editTextPhone)).getText().toString();
        if(mobile == null || mobile.length() == 0) {
            String message = getResources().getString(R.string.main_login_check_mobile);
            UIUtil.emptyFailTip(message, rootView, getContext());
            return false;
        }

        if (smsCountryList == null) {
            getSmsCountryList();
            return false;
        }
        int spinnerPosition = spinnerView.getSelectedIndex();
        SmsCountryCode smsCountryCode = smsCountryList.get(spinnerPosition);
        // Only country code 86 has a length rule, exactly 11 characters, so a 10-character entry
        // is rejected; other codes accept any non-empty input.
        if(smsCountryCode != null && smsCountryCode.getCountry_code() == 86) {
            if(mobile.length() != 11) {
                String message = getResources().getString(R.string.main_login_check_mobile_length);
                UIUtil.emptyFailTip(message, rootView, getContext());
                return false;
            }
        }

        return true;
    }

    //取图片验证码
    public void getCaptcha(boolean reload) {

        // 创建一个Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // 获取retrofit的实例
        DBService iNetService = retrofit.create(DBService.class);
        // Requests a picture captcha. Every outcome ends in setCaptchaStatus, with status false
        // and an empty key and image on any error. reload is false for the first request from the
        // send-code label and true when the user taps the shown picture for a new one.
        Call<CommonModel<CaptchaObject>> call = iNetService.captcha();

        //打开等待提示页
        CommonUtil.openRequestWaitingDialog(getContext());

        //异步请求
        call.enqueue(new Callback<CommonModel<CaptchaObject>>() {
            // 请求成功时回调
            @Override
            public void onResponse(Call<CommonModel<CaptchaObject>> call, Response<CommonModel<CaptchaObject>> response) {
                //关闭等待提示页
                CommonUtil.closeRequestWaitingDialog();

                //处理错误
                if(RequestErrorHandler.checkRequestError(response, rootView, getContext()) != true) {
                    setCaptchaStatus(false, "", "", reload);
                    return;
                }
                Context context =  getContext();
                if (response.body().getData().getStatus() == 1) {
                    // On status 1 the captcha key and image text are taken from the result and
                    // passed on with the original reload flag.
                    CaptchaObject captchaObject = (CaptchaObject)response.body().getData().getResultData().getData();
                    String key = captchaObject.getKey();
                    String image = captchaObject.getImg();
                    setCaptchaStatus(true, key, image, reload);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                    setCaptchaStatus(false, "", "", reload);
                }
            }

            // 请求失败时回调
            @Override
            public void onFailure(Call<CommonModel<CaptchaObject>> call, Throwable t) {
                //关闭等待提示页
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, getContext());
                setCaptchaStatus(false, "", "", reload);
            }
        });
    }

    /**
     * Handles three cases. A successful first request either builds a new dialog, when none exists
     * or the current one is hidden, or swaps the picture in the open one. A successful reload
     * re-shows the existing dialog and swaps key and picture. Every other call, including each
     * failure and a reload after the dialog was cleared, only logs.
     */
    public void setCaptchaStatus(boolean status, String key, String image, boolean reload) {
        Log.e(TAG, "-----setCaptchaStatus 图片验证码接口状态 -----" + status);
        Log.e(TAG, "-----setCaptchaStatus  图片验证码key  -----" + key);
        Log.e(TAG, "-----setCaptchaStatus  图片验证码image -----" + image);
        if(status && reload != true) { //第一次
            if (customizeDialogBuild == null || customizeDialog.isShowing() != true) {
                Toast.makeText(getContext(), getResources().getString(R.string.main_login_captcha_sent), Toast.LENGTH_SHORT).show();

                // The key is kept in the request body so that the SMS request sent on confirm
                // carries the key of the captcha the user is looking at; each picture swap below
                // updates it too.
                VerificationCodeBo.setCaptchaKey(key);

                //创建对话框
                customizeDialogBuild = new AlertDialog.Builder(getActivity());
                customizeDialog = customizeDialogBuild.create();
                final View dialogView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.dialog_capthca, null);
                customizeDialog.setTitle("图片验证码");
                customizeDialog.setView(dialogView);

                Button btnCancel = dialogView.findViewById(R.id.btnCancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the dialog state so the next send-code tap builds a fresh dialog.
                        customizeDialog.dismiss();

                        customizeDialogBuild = null;
                        customizeDialog = null;
                        imageCaptcha = null;
                    }
                });

                Button btnConfirm = dialogView.findViewById(R.id.btnConfirm);
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText editTextCaptcha = (EditText) dialogView.findViewById(R.id.editTextCaptcha);
                        String captchaValue = editTextCaptcha.getText().toString();
                        // An empty captcha keeps the dialog open and shows a tip; nothing is sent.
                        if (captchaValue == null || captchaValue.length() == 0) {
                            UIUtil.emptyFailTip(getResources().getString(R.string.main_login_captcha_hint), rootView, getContext());
                            return;
                        }

                        VerificationCodeBo.setCaptchaValue(captchaValue);
                        // Country code 86 uses the getVerificationCode endpoint and every other
                        // code uses sendVerificationCode; both get the same body and end in
                        // setSmsCodeStatus.
                        if (VerificationCodeBo.getCountry_code() == 86) {
                            getVerificationCode(VerificationCodeBo);
                        } else {
                            sendVerificationCode(VerificationCodeBo);
                        }

                        // The dialog closes as soon as the request is queued, so a failed SMS
                        // request needs a new send-code tap, which fetches a new captcha.
                        customizeDialog.dismiss();

                        customizeDialogBuild = null;
                        customizeDialog = null;
                        imageCaptcha = null;
                    }
                });

                // Covers closing by back press or outside touch, so the fields are also cleared
                // when neither button was used.
                customizeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Log.e(TAG, "-----customizeDialog-----  关闭 2？");

                        customizeDialogBuild = null;
                        customizeDialog = null;
                        imageCaptcha = null;
                    }
                });

                // The picture comes from element 1 of the image text split on commas,
                // Base64-decoded into a bitmap.
                imageCaptcha = (ImageView) dialogView.findViewById(R.id.imageCaptcha);
                //解码
                byte[] decode = android.util.Base64.decode(image.split(",")[1], Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                imageCaptcha.setImageBitmap(bitmap);
                // Tapping the picture asks for a new captcha with reload true, which refreshes
                // this dialog in place.
                imageCaptcha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCaptcha(true);
                    }
                });

                customizeDialog.show();
            } else {
                //对话框已显示，只更新验证码
                VerificationCodeBo.setCaptchaKey(key);
                //解码
                byte[] decode = android.util.Base64.decode(image.split(",")[1], Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                // Reached on a first request while a dialog is already showing: the open dialog
                // keeps its typed text and only its key and picture change.
                imageCaptcha.setImageBitmap(bitmap);
            }
        } else if(status && reload && customizeDialog != null) { //刷新
            // Brings the existing dialog back into view, then replaces the key before the picture
            // so a confirm after the refresh sends the key matching the new picture.
            customizeDialog.show();

            VerificationCodeBo.setCaptchaKey(key);
            //解码
            byte[] decode = android.util.Base64.decode(image.split(",")[1], Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            imageCaptcha.setImageBitmap(bitmap);
        }
    }

    //中国手机号码
    public void getVerificationCode(GetVerificationCodeBO VerificationCodeBo) {

        // 创建一个Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // 获取retrofit的实例
        DBService iNetService = retrofit.create(DBService.class);

        // 把发送的 Model 类通过转换器转换成 json 字符串
        String jsonStr = new Gson().toJson(VerificationCodeBo);
        // 将 json 字符串包装为一个 RequestBody
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);
        // 传入请求体
        Call<CommonModel<EmptyObject>> call = iNetService.getVerificationCode(requestBody);

        //打开等待提示页
        CommonUtil.openRequestWaitingDialog(getContext());

        //异步请求
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            // 请求成功时回调
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                //关闭等待提示页
                CommonUtil.closeRequestWaitingDialog();

                //处理错误
                if(RequestErrorHandler.checkRequestError(response, rootView, getContext()) != true) {
                    // An HTTP-level error leaves the countdown off: setSmsCodeStatus(false)
                    // changes nothing, so the label stays clickable for another try.
                    setSmsCodeStatus(false);
                    return;
                }
                Context context =  getContext();
                if (response.body().getData().getStatus() == 1) {
                    setSmsCodeStatus(true);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                    setSmsCodeStatus(false);
                }
            }

            // 请求失败时回调
            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                //关闭等待提示页
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, getContext());
                setSmsCodeStatus(false);
            }
        });
    }

    //海外手机号码
    public void sendVerificationCode(GetVerificationCodeBO VerificationCodeBo) {

        // 创建一个Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // 获取retrofit的实例
        DBService iNetService = retrofit.create(DBService.class);

        // 把发送的 Model 类通过转换器转换成 json 字符串
        String jsonStr = new Gson().toJson(VerificationCodeBo);
        // 将 json 字符串包装为一个 RequestBody
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);
        // 传入请求体
        Call<CommonModel<EmptyObject>> call = iNetService.sendVerificationCode(requestBody);

        //打开等待提示页
        CommonUtil.openRequestWaitingDialog(getContext());

        //异步请求
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            // 请求成功时回调
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                //关闭等待提示页
                CommonUtil.closeRequestWaitingDialog();

                //处理错误
                if(RequestErrorHandler.checkRequestError(response, rootView, getContext()) != true) {
                    // Same handling as the other SMS request; only the endpoint differs.
                    setSmsCodeStatus(false);
                    return;
                }
                Context context =  getContext();
                if (response.body().getData().getStatus() == 1) {
                    setSmsCodeStatus(true);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                    setSmsCodeStatus(false);
                }
            }

            // 请求失败时回调
            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                //关闭等待提示页
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, getContext());
                setSmsCodeStatus(false);
            }
        });
    }

    /**
     * After a successful SMS request, starts a 60,000 ms countdown that ticks every 1,000 ms; a
     * false status does nothing.
     */
    public void setSmsCodeStatus(boolean status) {
        if(status) {
            Toast.makeText(getContext(), getResources().getString(R.string.main_login_smscode_sent), Toast.LENGTH_SHORT).show();

            if(codeTimeCount != null) {
                codeTimeCount.cancel();
                // cancel() does not run onFinish, so it is called directly to restore the label
                // before the old timer is replaced.
                codeTimeCount.onFinish();
                codeTimeCount = null;
            }
            codeTimeCount = new SMSCodeTimeCount(60000, 1000);
            //开启记时
            codeTimeCount.start();
        }
    }

    /**
     * Sends phone, new password and SMS code as JSON with the token string built from AppInfo.
     * Only status 1 leads to startMainActivity; errors leave the user on this screen with the
     * inputs intact.
     */
    public void resetPassword(ResetPasswordBO resetPasswordBo) {

        // 创建一个Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // 获取retrofit的实例
        DBService iNetService = retrofit.create(DBService.class);

        // 把发送的 Model 类通过转换器转换成 json 字符串
        String jsonStr = new Gson().toJson(resetPasswordBo);
        // 将 json 字符串包装为一个 RequestBody
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);
        // Token type and access token joined by one space, passed as the first argument of the
        // resetPassword call.
        String tocken = AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN;
        // 传入请求体
        Call<CommonModel<EmptyObject>> call = iNetService.resetPassword(tocken, requestBody);

        //打开等待提示页
        CommonUtil.openRequestWaitingDialog(getContext());

        //异步请求
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            // 请求成功时回调
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                //关闭等待提示页
                CommonUtil.closeRequestWaitingDialog();

                //处理错误
                if(RequestErrorHandler.checkRequestError(response, rootView, getContext()) != true) {
                    return;
                }
                Context context =  getContext();
                if (response.body().getData().getStatus() == 1) {
                    CommonModel<EmptyObject> result = response.body();
                    startMainActivity();
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            // 请求失败时回调
            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                //关闭等待提示页
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, getContext());
            }
        });
    }

    /**
     * CLEAR_TASK together with NEW_TASK drops the existing activity stack, so MainActivity starts
     * as the only activity of a new task and back cannot return here.
     */
    private void startMainActivity() {
        Toast.makeText(getContext(), "重置密码成功", Toast.LENGTH_SHORT).show();
        Intent mainIntent = new Intent(getContext(), MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The timer is stopped and its label reset before leaving, so it does not keep ticking for
        // this view.
        if (codeTimeCount != null) {
            codeTimeCount.cancel();
            codeTimeCount.onFinish();
        }
        startActivity(mainIntent);
    }

    // 定义CountDownTimer，完成短信验证码的倒计时功能
    private class SMSCodeTimeCount extends CountDownTimer {
        public SMSCodeTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 设置按钮为不可点击状态
            txtSmsCodeTimeCount.setClickable(false);
            // Disabled on every tick, which blocks a second SMS request until the countdown ends.
            txtSmsCodeTimeCount.setEnabled(false);
            // Integer division floors the remaining time, so 45,300 ms left shows 45s.
            txtSmsCodeTimeCount.setText(getResources().getString(R.string.main_login_smscode_resend) + "(" + millisUntilFinished / 1000 + "s)" );
        }

        @Override
        public void onFinish() {
            // 恢复按钮为可点击状态
            txtSmsCodeTimeCount.setClickable(true);
            txtSmsCodeTimeCount.setEnabled(true);
            // Runs at the natural end of the countdown and whenever setSmsCodeStatus or
            // startMainActivity calls it directly, re-enabling the label with its original text.
            txtSmsCodeTimeCount.setText(getResources().getString(R.string.main_login_smscode_getting));
        }
    }
}

/*
 * Runs the first registration screen. It loads a country-code list into a spinner, checks phone,
 * SMS code, nickname, password and agreement, and passes a partly filled RegisterBO to step two
 * through navigation arguments. Getting an SMS code takes two stages: tapping the countdown label
 * checks the phone, builds VerificationCodeBo and fetches an image captcha; confirming the captcha
 * dialog then calls one of two SMS endpoints, picked by country code, and success starts a
 * 60-second countdown. On return from step two, its RegisterBO is restored only after the country
 * list arrives, because selecting the saved country needs the spinner items.
 */
package com.pelrovik.pbx.ui.main;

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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

import com.google.gson.Gson;
import com.skydoves.powerspinner.OnSpinnerOutsideTouchListener;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonConsts;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.controller.main.IRegisterView1;
import com.pelrovik.pbx.controller.main.UserController;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.base.CommonModelArray;
import com.pelrovik.pbx.ns.dataobject.body.GetVerificationCodeBO;
import com.pelrovik.pbx.ns.dataobject.body.RegisterBO;
import com.pelrovik.pbx.ns.dataobject.model.EmptyObject;
import com.pelrovik.pbx.ns.dataobject.model.user.CaptchaObject;
import com.pelrovik.pbx.ns.dataobject.model.user.PrivacyObject;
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

/**
 * State lives in fields shared by click listeners and Retrofit callbacks; Retrofit on Android
 * delivers enqueue callbacks on the main thread, so they do not race with the listeners.
 */
public class Register01Fragment extends PBBaseFragment implements IRegisterView1 {
    private final static String TAG = "Register01Fragment";
    private View rootView;
    private UserController userController;
    /**
     * The running resend countdown. It is null before the first successful SMS request and after
     * the view is destroyed, and each successful request replaces it with a new timer.
     */
    private SMSCodeTimeCount codeTimeCount = null;
    /**
     * Holds the country entries in the same order as the spinner labels, so a spinner index is
     * also an index into this list. It stays null until the list request succeeds, and checkPhone
     * treats null as a reason to fetch again.
     */
    private List<SmsCountryCode> smsCountryList = null;
    private PowerSpinnerView spinnerView;
    private TextView txtSmsCodeTimeCount;
    /**
     * A new body is built on each tap of the countdown label. The captcha key is set on every
     * captcha load and the typed captcha value on confirm, just before the SMS request sends it.
     */
    private GetVerificationCodeBO VerificationCodeBo = null;
    /**
     * The builder, dialog and captcha image are set together when the captcha dialog is built and
     * cleared together by cancel, confirm and the dismiss listener. A non-null dialog means a
     * captcha dialog still exists and can be refreshed.
     */
    private AlertDialog.Builder customizeDialogBuild = null;
    private AlertDialog customizeDialog = null;
    private ImageView imageCaptcha = null;
    /**
     * These are the pages opened in SimpleWebviewActivity by the agreement and privacy texts.
     */
    private String agreementUrl = CommonConsts.agreementUrl;
    private String privacyUrl = CommonConsts.privacyUrl;
    /**
     * 标注当前页面是否从注册第二步返回的
     */
    private Boolean initFromBack = false;
    /**
     * 存储由第二步返回所带来的数据
     */
    private RegisterBO initFromBackData = null;

    /**
     * Reads the return flag, inflates the layout and wires every listener. The country list
     * request started at the end fills the spinner later, when its response arrives.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any argument bundle at all sets initFromBack. The RegisterBO under register_part2 is
        // kept here and applied only in setSmsCountryData, once the spinner has items to select.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.initFromBackData = bundle.getParcelable("register_part2");
            this.initFromBack = true;
        } else {
            this.initFromBack = false;
        }

        View view = inflater.inflate(R.layout.fragment_register01, null);
        // Kept in a field because every listener and network callback finds its widgets through
        // this root.
        rootView = view;
        userController = new UserController(rootView, getContext());


        Button nextBtn = view.findViewById(R.id.btnNext);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check() runs checkPhone, which returns false while smsCountryList is null, so
                // the lookup by spinner index below never reads a null list.
                if (!check()) {
                    return;
                }

                // Collects the step-one fields into a new RegisterBO. The step-two fields are
                // copied from the data step two sent back, or set to empty and zero defaults on a
                // first visit, so step two receives every field set either way.
                RegisterBO registerBo = new RegisterBO();
                registerBo.setProvider("users");

                int selectedIndex = spinnerView.getSelectedIndex();
                // The country code sent on is the int from the selected entry, not the spinner's
                // label text.
                SmsCountryCode smsCountryCode = smsCountryList.get(selectedIndex);
                registerBo.setCountry_code(smsCountryCode.getCountry_code());

                EditText editTextPhone = rootView.findViewById(R.id.editTextPhone);
                String phone = editTextPhone.getText().toString();
                registerBo.setMobile(phone);


                EditText editTextSmsCode = rootView.findViewById(R.id.editTextSmsCode);
                String smsCode = editTextSmsCode.getText().toString();
                registerBo.setCode(smsCode);


                EditText editTextPassword = rootView.findViewById(R.id.editTextPassword);
                String password = editTextPassword.getText().toString();
                registerBo.setPassword(password);

                EditText editTextNickName = rootView.findViewById(R.id.editTextNickName);
                String nickname = editTextNickName.getText().toString();
                registerBo.setNick_name(nickname);

                registerBo.setRegister_type(1);
                registerBo.setThird_party_id("");

                if (initFromBackData != null) {
                    registerBo.setBirthday(initFromBackData.getBirthday());
                    registerBo.setGender(initFromBackData.getGender());
                    registerBo.setRegion_country_id(initFromBackData.getRegion_country_id());
                    registerBo.setRegion_province_id(initFromBackData.getRegion_province_id());
                    registerBo.setRegion_city_id(initFromBackData.getRegion_city_id());
                } else {
                    registerBo.setBirthday("");
                    registerBo.setGender(0);
                    registerBo.setRegion_country_id(0);
                    registerBo.setRegion_province_id(0);
                    registerBo.setRegion_city_id(0);
                }

                // cancel() on a CountDownTimer does not call onFinish, so it is called by hand to
                // make the label clickable again and restore its text before leaving.
                if (codeTimeCount != null) {
                    codeTimeCount.cancel();
                    codeTimeCount.onFinish();
                }

                Bundle bundle = new Bundle();
                bundle.putParcelable("register_part1", registerBo);
                //Register01Fragment 跳转到 Register02Fragment
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.navigation_register01_to_register02, bundle);
            }
        });

        // 返回按钮
        ImageView image = view.findViewById(R.id.imageBack);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回到App初始页面
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.navigation_register01_to_main, null);
            }
        });


        spinnerView = (PowerSpinnerView) rootView.findViewById(R.id.spinnerView);
        // Ties the spinner popup to this fragment's lifecycle. The listener below closes the open
        // list when the user touches outside it.
        spinnerView.setLifecycleOwner(this);
        spinnerView.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(@NonNull View view, @NonNull MotionEvent motionEvent) {
                spinnerView.dismiss();
            }
        });
        // The countdown label also acts as the button that starts the captcha and SMS flow.
        // SMSCodeTimeCount disables it while it counts down.
        txtSmsCodeTimeCount = (TextView) rootView.findViewById(R.id.txtSmsCodeTimeCount);
        txtSmsCodeTimeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When the country list has not loaded yet, checkPhone starts a new fetch and
                // returns false without a tip, so this tap does nothing visible beyond that
                // request.
                if (!checkPhone()) {
                    return;
                }

                EditText editTextPhone = rootView.findViewById(R.id.editTextPhone);
                String phone = editTextPhone.getText().toString();

                int selectedIndex = spinnerView.getSelectedIndex();
                SmsCountryCode smsCountryCode = smsCountryList.get(selectedIndex);
                int country_code = smsCountryCode.getCountry_code();

                // Type 1 is set here with the phone and country code. The captcha key and captcha
                // value are added later by setCaptchaStatus and by the dialog's confirm button.
                VerificationCodeBo = new GetVerificationCodeBO();
                VerificationCodeBo.setType(1);
                VerificationCodeBo.setMobile(phone);
                VerificationCodeBo.setCountry_code(country_code);

                // No SMS request goes out until the captcha is answered. getCaptcha(false) asks
                // for a new dialog, not a refresh of one that is open.
                CommonUtil.openRequestWaitingDialog(getContext());
                // 请求获取图片验证码
                getCaptcha(false);
            }
        });

        // Tapping the text beside the checkbox flips the box, so the label works like the box
        // itself.
        TextView checbboxText = view.findViewById(R.id.checkboxText);
        checbboxText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkboxAgreement = ((CheckBox) rootView.findViewById(R.id.checkboxAgreement));
                if (!checkboxAgreement.isChecked()) {
                    checkboxAgreement.setChecked(true);
                } else {
                    checkboxAgreement.setChecked(false);
                }
            }
        });

        TextView txtServiceAgreement = ((TextView) rootView.findViewById(R.id.txtServiceAgreement));
        txtServiceAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The agreement and privacy texts open the same web activity; the two handlers
                // differ only in the url extra they pass.
                Intent intent = new Intent(getContext(), SimpleWebviewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", agreementUrl);
                startActivity(intent);
            }
        });

        TextView txtPrivacyPolicy = ((TextView) rootView.findViewById(R.id.txtPrivacyPolicy));
        txtPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SimpleWebviewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", privacyUrl);
                startActivity(intent);
            }
        });

        // Runs on every view creation. Phone checks, the next button and the restore from step two
        // all need the list this request fills.
        this.getSmsCountryList();
        return view;
    }

    /**
     * Fetches country codes. On status 1 the list at body.data.resultData.data goes to
     * setSmsCountryData; on any other status the server message is shown; on a transport failure a
     * generic network message appears. Every outcome closes the waiting dialog first.
     */
    public void getSmsCountryList() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService dbService = retrofit.create(DBService.class);

        Call<CommonModelArray<SmsCountryCode>> smsCountryListApi = dbService.getSmsCountryList();
        CommonUtil.openRequestWaitingDialog(getContext());
        smsCountryListApi.enqueue(new Callback<CommonModelArray<SmsCountryCode>>() {
            @Override
            public void onResponse(Call<CommonModelArray<SmsCountryCode>> call, Response<CommonModelArray<SmsCountryCode>> response) {
                CommonUtil.closeRequestWaitingDialog();
                // When RequestErrorHandler reports the response unusable, the callback stops
                // before reading the body.
                boolean checkResult = RequestErrorHandler.checkRequestError(response, rootView, getContext());
                if (!checkResult) {
                    return;
                }
                int status = response.body().getData().getStatus();
                if (status == 1) {
                    List<SmsCountryCode> list = response.body().getData().getResultData().getData();
                    setSmsCountryData(list);
                } else {
                    String statusMessage = response.body().getData().getMessage();
                    CommonUtil.showMessageDialog(statusMessage, 3, 2000, rootView, getContext());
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
     * @desc: 【填充国家区号下拉列表】
     */
    public void setSmsCountryData(List<SmsCountryCode> smsCountryList) {
        // Kept so that spinner index i maps to list index i; every later getSelectedIndex lookup
        // depends on this shared order.
        this.smsCountryList = smsCountryList;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < smsCountryList.size(); i++) {
            SmsCountryCode subDate = smsCountryList.get(i);
            // The left operand is a String, so the two chars are appended as text, not summed: a
            // local name with code 86 becomes the name, a space, then +86.
            String name = subDate.getName_local() + ' ' + '+' + subDate.getCountry_code();
            list.add(name);
        }
        spinnerView.setItems(list);
        // Selects the first country by default; a return from step two may then move the
        // selection.
        spinnerView.selectItemByIndex(0);
        if (this.initFromBack) {
            this.initDataFromBack(this.initFromBackData);
        }
    }

    /**
     * @desc: 【如果当前页是从第二步返回过来的，则填充其数据】
     */
    public void initDataFromBack(RegisterBO registerBO) {
        ((CheckBox) rootView.findViewById(R.id.checkboxAgreement)).setChecked(true);

        // Restores the form and checks the agreement box, which check() requires. It selects the
        // first entry whose country code matches; if none matches, cloneIndex stays 0 and the
        // first country is shown, as on a fresh visit.
        int country_code = registerBO.getCountry_code();
        int cloneIndex = 0;
        List<SmsCountryCode> subSmsCountry = this.smsCountryList;
        for (int i = 0; i < subSmsCountry.size(); i++) {
            SmsCountryCode subData = subSmsCountry.get(i);
            if (subData.getCountry_code() == country_code) {
                cloneIndex = i;
                break;
            }
        }
        // Both password fields get the same saved value, so the confirmation step in check()
        // passes without retyping.
        spinnerView.selectItemByIndex(cloneIndex);

        ((EditText) rootView.findViewById(R.id.editTextPhone)).setText(registerBO.getMobile());
        ((EditText) rootView.findViewById(R.id.editTextSmsCode)).setText(registerBO.getCode());
        ((EditText) rootView.findViewById(R.id.editTextPassword)).setText(registerBO.getPassword());
        ((EditText) rootView.findViewById(R.id.editTextPassword1)).setText(registerBO.getPassword());
        ((EditText) rootView.findViewById(R.id.editTextNickName)).setText(registerBO.getNick_name());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onDestroyView() {
        // The timer's ticks write to txtSmsCodeTimeCount and call getResources, so it is stopped
        // and dropped before the view goes away.
        if (codeTimeCount != null) {
            codeTimeCount.cancel();
            codeTimeCount = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onLoading(int i) {

    }

    @Override
    public void onProgress(int i) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onError(int i, String s) {

    }

    /**
     * Checks fields in screen order and stops at the first failure, showing one tip per call:
     * phone, SMS code, nickname, password format, confirmation, then agreement.
     */
    private boolean check() {
        // 验证手机号
        if (!checkPhone()) {
            return false;
        }

        // 验证验证码
        EditText editTextSmsCode = rootView.findViewById(R.id.editTextSmsCode);
        String smsCode = editTextSmsCode.getText().toString();
        if (smsCode == null || smsCode.length() == 0) {
            UIUtil.emptyFailTip(this.getResources().getString(R.string.main_login_check_smscode), rootView, getContext());
            return false;
        }

        // 验证昵称
        EditText editTextNickName = rootView.findViewById(R.id.editTextNickName);
        String nickname = editTextNickName.getText().toString();
        if (nickname == null || nickname.length() == 0) {
            UIUtil.emptyFailTip(this.getResources().getString(R.string.main_login_check_nickname), rootView, getContext());
            return false;
        }
        // A nickname of 1 to 15 characters passes; a 16-character nickname shows the format tip.
        if (nickname != null && nickname.length() > 15) {
            UIUtil.emptyFailTip(this.getResources().getString(R.string.main_login_check_nickname_formate), rootView, getContext());
            return false;
        }

        // 密码验证
        EditText editTextPassword = rootView.findViewById(R.id.editTextPassword);
        String password = editTextPassword.getText().toString();
        if (password == null || password.length() == 0) {
            UIUtil.emptyFailTip(this.getResources().getString(R.string.main_login_check_password), rootView, getContext());
            return false;
        }
        // Together the four patterns accept 6 to 20 characters drawn from letters, digits and \W
        // symbols, using at least two of those three kinds. abc123 passes the first, 123!@# the
        // second, abc!@# the third and a1!b2@ the fourth, while abcdefgh or 12345678 fail all
        // four. Underscore is a word character and appears in no class, so any password with _
        // fails. Letters outside A-Z and a-z count as \W symbols.
        boolean matched1 = Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[A-Za-z0-9]{6,20}$", password);
        if (!matched1) {
            matched1 = Pattern.matches("^(?![0-9]+$)(?![\\W]+$)[\\W0-9]{6,20}$", password);
        }
        if (!matched1) {
            matched1 = Pattern.matches("^(?![\\W]+$)(?![a-zA-Z]+$)[A-Za-z\\W]{6,20}$", password);
        }
        if (!matched1) {
            matched1 = Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)(?![\\W]+$)[A-Za-z0-9\\W]{6,20}$", password);
        }
        if (!matched1) {
            UIUtil.emptyFailTip(this.getResources().getString(R.string.main_login_check_password_formate), rootView, getContext());
            return false;
        }

        EditText editTextPassword1 = (EditText) rootView.findViewById(R.id.editTextPassword1);
        String password1 = editTextPassword1.getText().toString();
        if (password1 == null || password1.length() == 0) {
            UIUtil.emptyFailTip(this.getResources().getString(R.string.main_login_check_password_confirm), rootView, getContext());
            return false;
        }

        // Compared exactly, so a difference in case or a trailing space counts as a mismatch.
        if (!password.equals(password1)) {
            UIUtil.emptyFailTip(this.getResources().getString(R.string.password_not_same), rootView, getContext());
            return false;
        }


        CheckBox checkboxAgreement = rootView.findViewById(R.id.checkboxAgreement);
        boolean isChecked = checkboxAgreement.isChecked();
        if (!isChecked) {
            UIUtil.emptyFailTip(this.getResources().getString(R.string.main_login_check_checkbox), rootView, getContext());
            return false;
        }

        return true;
    }

    /**
     * Fails with a tip for an empty phone. When the selected code is 86, any length but 11 also
     * fails: a 10-character number fails and an 11-character one passes. Only the length is
     * checked, not whether the characters are digits; other countries only need a non-empty
     * number.
     */
    private boolean checkPhone() {
        EditText editTextPhone = (EditText) rootView.findViewById(R.id.editTextPhone);
        String phone = editTextPhone.getText().toString();
        if (phone == null || phone.length() == 0) {
            UIUtil.emptyFailTip(this.getResources().getString(R.string.main_login_check_mobile), rootView, getContext());
            return false;
        }
        int selectedIndex = spinnerView.getSelectedIndex();
        // Returning false here, before the get below, keeps every caller from indexing a null list
        // while a fresh fetch runs.
        if (smsCountryList == null) {
            getSmsCountryList();
            return false;
        }
        SmsCountryCode smsCountryCode = smsCountryList.get(selectedIndex);
        if (smsCountryCode != null && smsCountryCode.getCountry_code() == 86 && phone.length() != 11) {
            UIUtil.emptyFailTip(this.getResources().getString(R.string.main_login_check_mobile_length), rootView, getContext());
            return false;
        }

        return true;
    }

    /**
     * Loads an image captcha. againGetings passes straight through to setCaptchaStatus: it is
     * false for the request from the countdown label and true when the captcha picture is tapped.
     * Every failure path still calls setCaptchaStatus with false, which only logs and leaves any
     * open dialog as it is.
     */
    public void getCaptcha(boolean againGetings) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService dbService = retrofit.create(DBService.class);

        Call<CommonModel<CaptchaObject>> smsCountryListApi = dbService.captcha();
        CommonUtil.openRequestWaitingDialog(getContext());
        smsCountryListApi.enqueue(new Callback<CommonModel<CaptchaObject>>() {
            @Override
            public void onResponse(Call<CommonModel<CaptchaObject>> call, Response<CommonModel<CaptchaObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                boolean checkResult = RequestErrorHandler.checkRequestError(response, rootView, getContext());
                if (!checkResult) {
                    setCaptchaStatus(false, "", "", againGetings);
                    return;
                }
                int status = response.body().getData().getStatus();
                if (status == 1) {
                    CaptchaObject captchaObject = response.body().getData().getResultData().getData();
                    setCaptchaStatus(true, captchaObject.getKey(), captchaObject.getImg(), againGetings);
                } else {
                    String statusMessage = response.body().getData().getMessage();
                    CommonUtil.showMessageDialog(statusMessage, 3, 2000, rootView, getContext());
                    setCaptchaStatus(false, "", "", againGetings);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<CaptchaObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());
                setCaptchaStatus(false, "", "", againGetings);
            }
        });
    }

    /**
     * 显示或刷新图片验证码对话框
     */
    public void setCaptchaStatus(boolean captchaStatus, String key, String img, boolean againGetings) {
        Log.e(TAG, "-----setCaptchaStatus 图片验证码接口状态 -----" + captchaStatus);
        Log.e(TAG, "-----setCaptchaStatus  图片验证码key  -----" + key);
        Log.e(TAG, "-----setCaptchaStatus  图片验证码image -----" + img);
        // On a first load, if a captcha dialog is already showing, only its key and picture are
        // replaced; otherwise a new dialog is built. The key is stored before the user can
        // confirm, because the SMS request sends it with the typed value.
        if (captchaStatus && !againGetings) {
            if (customizeDialogBuild != null && customizeDialog.isShowing()) {
                VerificationCodeBo.setCaptchaKey(key);
                // The image string is split on commas and the segment after the first comma is
                // decoded from Base64 into a bitmap, so the string must contain a comma for index
                // 1 to exist.
                String base64 = img.split(",")[1];
                byte[] imageArray = Base64.decode(base64, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageArray, 0, imageArray.length);
                imageCaptcha.setImageBitmap(bitmap);
                return;
            }
            Toast.makeText(getContext(), this.getResources().getString(R.string.main_login_captcha_sent), Toast.LENGTH_SHORT).show();

            VerificationCodeBo.setCaptchaKey(key);

            // Builder and dialog are kept in fields so the refresh branch and the already-showing
            // check can reach the dialog that is open.
            customizeDialogBuild = new AlertDialog.Builder(getActivity());
            customizeDialog = customizeDialogBuild.create();

            LayoutInflater inflater = LayoutInflater.from(getActivity());
            final View dialogView = inflater.inflate(R.layout.dialog_capthca, null);
            customizeDialog.setTitle("图片验证码");
            customizeDialog.setView(dialogView);


            Button buttonCancel = (Button) dialogView.findViewById(R.id.btnCancel);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel closes without sending anything. The fields are cleared here and
                    // again by the dismiss listener, and either order leaves them null.
                    customizeDialog.dismiss();
                    customizeDialogBuild = null;
                    customizeDialog = null;
                    imageCaptcha = null;
                }
            });

            Button buttonConfirm = (Button) dialogView.findViewById(R.id.btnConfirm);
            buttonConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText editTextCaptcha = (EditText) dialogView.findViewById(R.id.editTextCaptcha);
                    String captcha = editTextCaptcha.getText().toString();
                    // An empty captcha shows a tip and keeps the dialog open with its current key.
                    if (captcha == null || captcha.length() == 0) {
                        UIUtil.emptyFailTip(getResources().getString(R.string.main_login_captcha_hint), rootView, getContext());
                    } else {
                        // Country code 86 goes to getVerificationCode and every other code goes to
                        // sendVerificationCode. Both post the same JSON body and report through
                        // setSmsCodeStatus.
                        VerificationCodeBo.setCaptchaValue(captcha);
                        if (VerificationCodeBo.getCountry_code() == 86) {
                            getVerificationCode(VerificationCodeBo);
                        } else {
                            sendVerificationCode(VerificationCodeBo);
                        }
                        // The dialog closes before the SMS result is known, so after a failed
                        // request the user must tap the label again and answer a new captcha.
                        customizeDialog.dismiss();
                        customizeDialogBuild = null;
                        customizeDialog = null;
                        imageCaptcha = null;
                    }
                }
            });

            // Runs on every dismissal, including the back key, so a closed dialog is never left
            // referenced and the next label tap builds a new one.
            customizeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    Log.e(TAG, "-----customizeDialog-----  关闭 2？");
                    customizeDialogBuild = null;
                    customizeDialog = null;
                    imageCaptcha = null;
                }
            });

            imageCaptcha = (ImageView) dialogView.findViewById(R.id.imageCaptcha);
            String base64 = img.split(",")[1];

            byte[] imageArray = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageArray, 0, imageArray.length);
            imageCaptcha.setImageBitmap(bitmap);
            // Tapping the picture asks for a fresh captcha in refresh mode, which keeps this
            // dialog and swaps in the new key and image.
            imageCaptcha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getCaptcha(true);
                }
            });
            customizeDialog.show();
        } else if (captchaStatus && againGetings && customizeDialog != null) {
            customizeDialog.show();
            VerificationCodeBo.setCaptchaKey(key);
            String base64 = img.split(",")[1];
            byte[] imageArray = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageArray, 0, imageArray.length);
            imageCaptcha.setImageBitmap(bitmap);
        }
    }

    /**
     * 获取验证码
     */
    public void getVerificationCode(GetVerificationCodeBO bo) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Gson serialises the whole bo, including captcha key and value. Fields left null are left
        // out under Gson's default settings.
        DBService dbService = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String requestBoJson = gson.toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBoJson);
        Call<CommonModel<EmptyObject>> getVerificationCodeApi = dbService.getVerificationCode(body);
        CommonUtil.openRequestWaitingDialog(getContext());
        getVerificationCodeApi.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                boolean checkResult = RequestErrorHandler.checkRequestError(response, rootView, getContext());
                if (!checkResult) {
                    setSmsCodeStatus(false);
                    return;
                }
                int status = response.body().getData().getStatus();
                if (status == 1) {
                    setSmsCodeStatus(true);
                } else {
                    String message = response.body().getData().getMessage();
                    CommonUtil.showMessageDialog(message, 3, 2000, rootView, getContext());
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
     * 发送验证码
     */
    public void sendVerificationCode(GetVerificationCodeBO bo) {
        // Same body building and result handling as getVerificationCode, but posted to the other
        // SMS endpoint; the captcha dialog uses it for country codes other than 86.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService dbService = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String requestBoJson = gson.toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBoJson);

        Call<CommonModel<EmptyObject>> sendVerificationCodeApi = dbService.sendVerificationCode(body);

        CommonUtil.openRequestWaitingDialog(getContext());
        sendVerificationCodeApi.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                boolean checkResult = RequestErrorHandler.checkRequestError(response, rootView, getContext());
                if (!checkResult) {
                    setSmsCodeStatus(false);
                    return;
                }
                int status = response.body().getData().getStatus();
                if (status == 1) {
                    setSmsCodeStatus(true);
                } else {
                    String message = response.body().getData().getMessage();
                    CommonUtil.showMessageDialog(message, 3, 2000, rootView, getContext());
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
     * 验证码发送成功时提示并开始倒计时【验证码已发送，请注意查收】
     */
    public void setSmsCodeStatus(boolean value) {
        // Only success does anything here. Any running countdown is cancelled and reset through
        // onFinish, then a new 60000 ms timer with 1000 ms ticks starts, so two timers never write
        // to the label at once.
        if (value) {
            Toast.makeText(getContext(), this.getResources().getString(R.string.main_login_smscode_sent), Toast.LENGTH_SHORT).show();
            if (codeTimeCount != null) {
                codeTimeCount.cancel();
                codeTimeCount.onFinish();
                codeTimeCount = null;
            }
            codeTimeCount = new SMSCodeTimeCount(60000, 1000);
            codeTimeCount.start();
        }
    }

    @Override
    public void setPrivacyData(List<PrivacyObject> output) {
    }

    /**
     * @desc: 【发送短信验证码 60秒倒计时 间隔 1秒】
     */
    private class SMSCodeTimeCount extends CountDownTimer {
        /**
         * @param millisInFuture
         * @param countDownInterval
         */
        public SMSCodeTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长, 间隔时间
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the label so no new captcha flow can start. The seconds come from
            // integer division of millisUntilFinished by 1000, so 42500 ms remaining shows 42s.
            txtSmsCodeTimeCount.setClickable(false);
            txtSmsCodeTimeCount.setEnabled(false);
            txtSmsCodeTimeCount.setText(getResources().getString(R.string.main_login_smscode_resend) + "(" + millisUntilFinished / 1000 + "s" + ")");
        }

        @Override
        public void onFinish() {
            // Re-enables the label and restores its request text. The timer calls it when the
            // count ends, and it is also called by hand after cancel in the next button and in
            // setSmsCodeStatus.
            txtSmsCodeTimeCount.setClickable(true);
            txtSmsCodeTimeCount.setEnabled(true);
            txtSmsCodeTimeCount.setText(getResources().getString(R.string.main_login_smscode_getting));
        }
    }

}

/*
 * Runs the first registration step: it loads the country dialing-code list into a spinner, checks
 * the phone, SMS code, nickname, password, confirmation and agreement checkbox, and on Next packs
 * them into a RegisterBO handed to the fragment switcher. Requesting an SMS code is a chain of
 * calls. The send-code label builds VerificationCodeBo, getCaptcha fetches an image captcha, and
 * setCaptchaStatus shows it in a dialog. That dialog's confirm button calls getVerificationCode or
 * sendVerificationCode depending on the country code, and setSmsCodeStatus then starts a 60-second
 * countdown on the label. When arguments are present, second-step values are restored into the
 * form once the country list arrives, and their profile fields are carried into the next
 * RegisterBO.
 */
package com.pelrovik.pbx.ui.common;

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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.skydoves.powerspinner.OnSpinnerOutsideTouchListener;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.pelrovik.pbx.AppInfo;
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
import com.pelrovik.pbx.ui.main.SimpleWebviewActivity;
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

/**
 *
 * 注册界面
 *
 */
public class Register01FragmentNotFromMainPage extends Fragment implements IRegisterView1{
    private static final String TAG = "Register01Fragment";

    /**
     * Inflated once in onCreateView; every field lookup, error tip and message dialog in this
     * class goes through it, so it must be set before any listener or callback runs.
     */
    private View rootView;
    /**
     * Doubles as the send-code button and the countdown label; SMSCodeTimeCount disables it while
     * counting and re-enables it in onFinish.
     */
    private TextView txtSmsCodeTimeCount;
    /**
     * Its selected index is used directly as an index into smsCountryList, which holds because
     * setSmsCountryData builds the spinner items in the same order as that list.
     */
    private PowerSpinnerView spinnerView;
    private IFragmentSwitch fragmentSwitch;
    /**
     * Null until the first successful SMS request; setSmsCodeStatus replaces it on each success
     * and onDestroyView cancels it.
     */
    private SMSCodeTimeCount codeTimeCount = null;
    /**
     * Null until the country list request succeeds; checkPhone re-requests it instead of
     * validating while it is still null.
     */
    private List<SmsCountryCode> smsCountryList = null;
    private UserController userController;
    /**
     * Set by the send-code click before getCaptcha runs, because setCaptchaStatus writes the
     * captcha key into it and the confirm button adds the typed captcha value before it is sent as
     * JSON.
     */
    private GetVerificationCodeBO VerificationCodeBo = null;

    /**
     * This builder, customizeDialog and imageCaptcha are set together when the captcha dialog is
     * built and cleared together when it closes; a null builder means no captcha dialog is open.
     */
    private AlertDialog.Builder customizeDialogBuild = null;
    private AlertDialog customizeDialog = null;
    private ImageView imageCaptcha = null;
    private String agreementUrl = CommonConsts.agreementUrl;
    private String privacyUrl = CommonConsts.privacyUrl;
    //从返回的注册第二部来的，再带着第二部数据点击进入第一步
    private Boolean initFromBack = false;
    /**
     * Second-step data read from the "register_part2" argument; when non-null, its birthday,
     * gender and region fields are copied into the RegisterBO built on Next.
     */
    private RegisterBO initFromBackData = null;


    /**
     * Leaves fragmentSwitch unset; Android uses a public no-argument constructor when it
     * re-creates a fragment, and the Next button needs fragmentSwitch.
     */
    public Register01FragmentNotFromMainPage() {
    }

    /**
     * The switcher passed here receives the step-one RegisterBO when Next succeeds.
     */
    public Register01FragmentNotFromMainPage(IFragmentSwitch fragmentSwitch){
        super();
        this.fragmentSwitch = fragmentSwitch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Any non-null arguments bundle marks this as a return from the second step; the form
        // itself is filled later in setSmsCountryData, because the spinner needs the country list
        // first.
        Bundle  bundle = getArguments();
        if(bundle != null){
            this.initFromBackData = bundle.getParcelable("register_part2");
            this.initFromBack = true;
        }else{
            this.initFromBack = false;
        }

        rootView = inflater.inflate(R.layout.fragment_register01, null);
        userController = new UserController(rootView, getContext());
        Button btnNext = (Button) rootView.findViewById(R.id.btnNext);

        ////-----1.点击进行下一步---------------------
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check() stops at the first failing field and shows its own tip, so nothing is
                // built when it returns false.
                if(check()){
                    RegisterBO registerBO = new RegisterBO();
                    registerBO.setProvider("users");


                    // Reads the country code from the loaded list at the spinner's index, which
                    // relies on smsCountryList having arrived.
                    int position = spinnerView.getSelectedIndex();
                    int countryCode = smsCountryList.get(position).getCountry_code();
                    String etPhone = ((EditText)rootView.findViewById(R.id.editTextPhone)).getText().toString();
                    String smsCode = ((EditText)rootView.findViewById(R.id.editTextSmsCode)).getText().toString();
                    String pass = ((EditText)rootView.findViewById(R.id.editTextPassword)).getText().toString();
                    String nickName = ((EditText)rootView.findViewById(R.id.editTextNickName)).getText().toString();

                    registerBO.setCountry_code(countryCode); //spinnerView
                    registerBO.setMobile(etPhone); //editTextPhone
                    registerBO.setCode(smsCode); //editTextSmsCode
                    registerBO.setPassword(pass); //editTextPassword
                    registerBO.setNick_name(nickName); //editTextNickName
                    registerBO.setRegister_type(1);
                    registerBO.setThird_party_id("");

                    if(initFromBackData!=null){ //从注册第二部返回，沿用第二部的数据
                        registerBO.setBirthday(initFromBackData.getBirthday());
                        registerBO.setGender(initFromBackData.getGender());
                        registerBO.setRegion_country_id(initFromBackData.getRegion_country_id());
                        registerBO.setRegion_province_id(initFromBackData.getRegion_province_id());
                        registerBO.setRegion_city_id(initFromBackData.getRegion_city_id());
                    }else{
                        // A fresh start sends empty or zero profile fields, which the second step
                        // is expected to fill.
                        registerBO.setBirthday("");
                        registerBO.setGender(0);
                        registerBO.setRegion_country_id(0);
                        registerBO.setRegion_province_id(0);
                        registerBO.setRegion_city_id(0);
                    }


                    //关闭短信倒计时
                    if (Register01FragmentNotFromMainPage.this.codeTimeCount != null)
                    {
                        // cancel() alone does not call onFinish, so onFinish is called by hand to
                        // re-enable the send-code label and restore its text before leaving the
                        // page.
                        Register01FragmentNotFromMainPage.this.codeTimeCount.cancel();
                        Register01FragmentNotFromMainPage.this.codeTimeCount.onFinish();
                    }

                    // The bundle carries everything entered so far to the next step under
                    // "register_part1"; 11 is passed to switchTo unchanged.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("register_part1", registerBO);
                    fragmentSwitch.switchTo(11, bundle); //注册第二部
                }

            }
        });

        //点击向后返回
        final ImageView imageBack = (ImageView) rootView.findViewById(R.id.imageBack);
        // Closes this step through the activity's back handling instead of the fragment switcher.
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭注册第一部页面
                getActivity().onBackPressed();
            }
        });


        //----------------国家区号选择-----------------
        spinnerView = rootView.findViewById(R.id.spinnerView);
        // Ties the spinner's popup to this fragment's lifecycle, so the popup is handled together
        // with the fragment instead of outliving it.
        spinnerView.setLifecycleOwner(this);
        // A touch outside the open popup only closes it and leaves the selection unchanged.
        spinnerView.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(View v, MotionEvent event) {
                spinnerView.dismiss();
            }
        });

        txtSmsCodeTimeCount = (TextView) rootView.findViewById(R.id.txtSmsCodeTimeCount);
        // Starts the SMS chain: after checkPhone passes, the phone number and country code are
        // stored in VerificationCodeBo, and the SMS request itself waits until a captcha has been
        // entered.
        txtSmsCodeTimeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查手机号
                if (checkPhone()){
                    //获取手机号和国家区号
                    String etPhone = ((EditText)rootView.findViewById(R.id.editTextPhone)).getText().toString();
                    int position = spinnerView.getSelectedIndex();
                    int countryCode = smsCountryList.get(position).getCountry_code();

                    //组装短信验证码的请求数据
                    GetVerificationCodeBO getVerificationCodeBO = new GetVerificationCodeBO();
                    getVerificationCodeBO.setType(1);
                    getVerificationCodeBO.setMobile(etPhone);
                    getVerificationCodeBO.setCountry_code(countryCode);
                    // Stored in the field so the asynchronous captcha callbacks and dialog buttons
                    // can reach the same object.
                    VerificationCodeBo = getVerificationCodeBO;

                    //获取短信验证码，先获取captcha
                    CommonUtil.openRequestWaitingDialog(getContext());
                    // false means first request, so a successful reply builds a new captcha
                    // dialog; getCaptcha opens the waiting dialog again before its call.
                    getCaptcha(false);
                }
            }
        });

        //点击checkbox文字，改变checkbox状态
        TextView checkboxText = rootView.findViewById(R.id.checkboxText);
        // Lets a tap on the label text flip the agreement checkbox, as a tap on the box itself
        // would.
        checkboxText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkbox = rootView.findViewById(R.id.checkboxAgreement);
                if(!checkbox.isChecked()){
                    checkbox.setChecked(true);
                }else{
                    checkbox.setChecked(false);
                }
            }
        });

        TextView txt_service_agreement = rootView.findViewById(R.id.txtServiceAgreement);
        // Opens the agreement page in SimpleWebviewActivity with a slide-in animation; the privacy
        // link below does the same with privacyUrl.
        txt_service_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SimpleWebviewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", agreementUrl);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });

        TextView txt_privacy_policy = rootView.findViewById(R.id.txtPrivacyPolicy);
        txt_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SimpleWebviewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", privacyUrl);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });

        // Requested on every view creation; until the reply arrives the spinner is empty and
        // checkPhone refetches the list.
        this.getSmsCountryList();

        return rootView;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {

        // On each show the page is registered with the navigation manager as 112 and the arguments
        // are read again, so a return from the second step updates the data copied on Next; the
        // form fields themselves are refilled only from setSmsCountryData.
        if (!hidden) //显示当前的Fragment
        {
            AppInfo.instance().getNavigationManager().setCurrentPage(112);
            Bundle  bundle = getArguments();
            if(bundle != null){
                this.initFromBackData = bundle.getParcelable("register_part2");
                this.initFromBack = true;
            }
        }
    }

    /**
     * Required by IRegisterView1; this fragment does its own network calls, so these callbacks do
     * nothing.
     */
    @Override
    public void  onProgress(int count ) {
    }

    @Override
    public void  onLoaded(){
    }
    @Override
    public void  onError(int id, String message){
    }

    @Override
    public void onLoading(int count) { }

    /**
     * Countdown for the send-code label; while it runs the label cannot be tapped, which blocks a
     * second SMS request until the time is up or the timer is reset.
     */
    private class SMSCodeTimeCount extends CountDownTimer
    {

        public SMSCodeTimeCount(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished)
        {

            txtSmsCodeTimeCount.setClickable(false);
            txtSmsCodeTimeCount.setEnabled(false);
            // Whole seconds come from integer division: 45300 ms left shows the resend text
            // followed by "(45s)".
            txtSmsCodeTimeCount.setText(getResources().getString(R.string.main_login_smscode_resend) + "(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish()
        {
            txtSmsCodeTimeCount.setClickable(true);
            txtSmsCodeTimeCount.setEnabled(true);
            // Puts back the get-code text, so calling onFinish by hand fully resets the label.
            txtSmsCodeTimeCount.setText(getResources().getString(R.string.main_login_smscode_getting));
        }
    }

    /**
     * Fetches the dialing-code list with a new Retrofit instance and hands a successful result to
     * setSmsCountryData; the waiting dialog is closed on every outcome before anything else
     * happens.
     */
    public void getSmsCountryList(){
        Retrofit retrofit = new  Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory( GsonConverterFactory.create())
                .build();

        DBService dbService = retrofit.create(DBService.class);
        Call<CommonModelArray<SmsCountryCode>> request = dbService.getSmsCountryList();
        CommonUtil.openRequestWaitingDialog(this.getContext());

        request.enqueue(new Callback<CommonModelArray<SmsCountryCode> >() {

            @Override
            public void onResponse(Call<CommonModelArray<SmsCountryCode> > call, Response<CommonModelArray<SmsCountryCode> > response){
                CommonUtil.closeRequestWaitingDialog();

                // checkRequestError shows its own error and returns false for a failed HTTP reply,
                // so only a usable body reaches the status check.
                if (!RequestErrorHandler.checkRequestError(response, rootView, getContext()))
                    return;

                //如果status==1，请求成功，status==0，请求失败
                if (response.body().getData().getStatus() == 1)
                {
                    List<SmsCountryCode>  list = response.body().getData().getResultData().getData();
                    setSmsCountryData(list);
                }
                else
                {
                    // A reply with status 0 leaves smsCountryList null, so the next checkPhone
                    // call triggers another request.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage() , 3, 2000, rootView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<SmsCountryCode> > call, Throwable t){
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());
            }
        });
    }

    /**
     * Builds one label per country as local name, space, plus sign and code, e.g. a country with
     * code 86 gets a label ending in "+86", keeping the list and spinner indexes aligned.
     */
    public void setSmsCountryData(List<SmsCountryCode> list){
        //-------注册，国家区号列表-----------
        this.smsCountryList = list;
        List<String> itemList = new ArrayList();;
        for(int index = 0 ; index <list.size() ; index++){
            SmsCountryCode  item = list.get(index);
            itemList.add(item.getName_local()+" +"+item.getCountry_code());
        }

        spinnerView.setItems(itemList);
        // Selects the first entry by default so getSelectedIndex points into the list before the
        // user chooses.
        spinnerView.selectItemByIndex(0);

        // Restoring has to wait until here because initDataFromBack looks up the spinner position
        // in smsCountryList.
        if(this.initFromBack ){
            this.initDataFromBack(this.initFromBackData);
        }

    }

    /**
     * Refills the form from second-step data: agreement ticked, spinner moved to the saved country
     * and all text fields set, with the saved password put into both password boxes so check()
     * passes the match.
     */
    public void initDataFromBack(RegisterBO backData){
        ((CheckBox)rootView.findViewById(R.id.checkboxAgreement)).setChecked(true); //同意协议
        int country_code = backData.getCountry_code();
        List<SmsCountryCode> smsCountryList = this.smsCountryList;
        int position = 0;
        // Takes the first entry whose code matches, e.g. codes [86, 852, 1] with saved code 1 give
        // position 2; with no match the first country stays selected.
        for(int index = 0 ; index <smsCountryList.size() ; index++){
            if(smsCountryList.get(index).getCountry_code() == country_code){
                position = index;
                break;
            }
        }
        spinnerView.selectItemByIndex(position);
        ((EditText)rootView.findViewById(R.id.editTextPhone)).setText(backData.getMobile());
        ((EditText)rootView.findViewById(R.id.editTextSmsCode)).setText(backData.getCode());
        ((EditText)rootView.findViewById(R.id.editTextPassword)).setText(backData.getPassword());
        ((EditText)rootView.findViewById(R.id.editTextPassword1)).setText(backData.getPassword());
        ((EditText)rootView.findViewById(R.id.editTextNickName)).setText(backData.getNick_name());

    }

    @Override
    public void  setPrivacyData(List<PrivacyObject>   list){
    }

    /**
     * Checks run in screen order and each failure shows one tip and returns false: phone, SMS
     * code, nickname, password content and format, confirmation, then the agreement box.
     */
    private boolean check(){
        if(checkPhone()){ //手机号检查

        }else{ //手机号检查
            return false;
        }

        //验证码的检查
        String etSmsCode = ((EditText)rootView.findViewById(R.id.editTextSmsCode)).getText().toString();
        if(etSmsCode==null || etSmsCode.length()==0){
            UIUtil.emptyFailTip(this.getResources().getString(R.string.main_login_check_smscode), this.rootView, getContext());
            return false;
        }

        //昵称的检查
        String nickName = ((EditText)rootView.findViewById(R.id.editTextNickName)).getText().toString();
        if(nickName==null || nickName.length()==0){
            UIUtil.emptyFailTip(this.getResources().getString(R.string.main_login_check_nickname), this.rootView, getContext());
            return false;
        }

        //密码的检查
        String pass = ((EditText)rootView.findViewById(R.id.editTextPassword)).getText().toString();
        if(pass==null || pass.length()==0){
            UIUtil.emptyFailTip(this.getResources().getString(R.string.main_login_check_password), this.rootView, getContext());
            return false;
        }else{
            // Accepts 6 to 20 characters from letters, digits and Java \W (any non-word character,
            // spaces and non-ASCII letters included) when at least two of these groups appear.
            // "abc123" passes the first pattern, "123456" fails all four because every pattern
            // rejects all digits, and "abc_12" fails because the underscore is a word character
            // and none of the groups contains it.
            if( Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[A-Za-z0-9]{6,20}$",pass)
                ||Pattern.matches("^(?![0-9]+$)(?![\\W]+$)[\\W0-9]{6,20}$",pass)
                    ||Pattern.matches("^(?![\\W]+$)(?![a-zA-Z]+$)[A-Za-z\\W]{6,20}$",pass)
                        ||Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)(?![\\W]+$)[A-Za-z0-9\\W]{6,20}$",pass)){
            }else{
                UIUtil.emptyFailTip(this.getResources().getString(R.string.main_login_check_password_formate), this.rootView, getContext());
                return false;
            }
        }

        //密码确认
        String pass1 = ((EditText)rootView.findViewById(R.id.editTextPassword1)).getText().toString();
        if(pass1==null || pass1.length()==0){
            UIUtil.emptyFailTip(this.getResources().getString(R.string.main_login_check_password_confirm), this.rootView, getContext());
            return false;
        }
        // Compared only after both boxes are known to be non-empty, so an empty confirmation gets
        // its own tip.
        if(!pass.equals(pass1)){
            UIUtil.emptyFailTip(this.getResources().getString(R.string.password_not_same), this.rootView, getContext());
            return false;
        }


        //判断复选框是否已经选中
        CheckBox checkBox = rootView.findViewById(R.id.checkboxAgreement);
        if(!checkBox.isChecked()){
            UIUtil.emptyFailTip(this.getResources().getString(R.string.main_login_check_checkbox), this.rootView, getContext());
            return false;
        }

        return true;
    }

    /**
     * Used both by check() and by the send-code click; beyond being non-empty, only country code
     * 86 gets a length rule, exactly 11 characters.
     */
    private boolean checkPhone(){
        String etPhone = ((EditText)rootView.findViewById(R.id.editTextPhone)).getText().toString();
        if(etPhone==null || etPhone.length()==0){
            UIUtil.emptyFailTip(this.getResources().getString(R.string.main_login_check_mobile), this.rootView, getContext());
            return false;
        }
        // Without the list the country cannot be known, so it is requested again and the user has
        // to tap once more after it loads.
        if (this.smsCountryList == null) {
            this.getSmsCountryList();
            return false;
        }
        int index = this.spinnerView.getSelectedIndex();
        SmsCountryCode item = this.smsCountryList.get(index);
        if(item!=null){
            if(item.getCountry_code()==86){
                if(etPhone.length()!=11){
                    UIUtil.emptyFailTip(this.getResources().getString(R.string.main_login_check_mobile_length), this.rootView, getContext());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Fetches a captcha key and image; refresh passes through unchanged to setCaptchaStatus, which
     * chooses between building a new dialog and updating the open one.
     */
    public void getCaptcha(boolean refresh){
        Retrofit retrofit = new  Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory( GsonConverterFactory.create())
                .build();

        DBService dbService = retrofit.create(DBService.class);
        Call<CommonModel<CaptchaObject> > request = dbService.captcha();
        CommonUtil.openRequestWaitingDialog(this.getContext());

        request.enqueue(new Callback<CommonModel<CaptchaObject> >() {

            @Override
            public void onResponse(Call<CommonModel<CaptchaObject> > call, Response<CommonModel<CaptchaObject> > response){
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, getContext())){
                    // A status of false makes setCaptchaStatus do nothing but log, so any dialog
                    // already open stays as it was.
                    setCaptchaStatus(false, "", "", refresh);
                    return;
                }

                //如果status==1，请求成功，status==0，请求失败
                if (response.body().getData().getStatus() == 1)
                {
                    CaptchaObject captchaObject = response.body().getData().getResultData().getData();
                    setCaptchaStatus(true, captchaObject.getKey(), captchaObject.getImg(), refresh);
                }
                else
                {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage() , 3, 2000, rootView, getContext());
                    setCaptchaStatus(false, "", "", refresh);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<CaptchaObject> > call, Throwable t){
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());
                setCaptchaStatus(false, "", "", refresh);
            }
        });
    }

    /**
     * Handles a captcha reply. First request: updates the dialog in place if one is already
     * showing, otherwise builds and shows a new one. Refresh: updates the dialog's image and key
     * only while the dialog still exists. The image string must contain a comma, and only the text
     * after the first comma is Base64-decoded, as in a data URI.
     */
    public void setCaptchaStatus(boolean status , String key, String image, boolean refresh){
        //接口返回状态处理 ----
        Log.e(TAG, "-----setCaptchaStatus 图片验证码接口状态 -----" + status );
        Log.e(TAG, "-----setCaptchaStatus  图片验证码key  -----" + key);
        Log.e(TAG, "-----setCaptchaStatus  图片验证码image -----" + image);

        if (status && !refresh)//图片验证码接口返回成功
        {

            // A second first-time request while the dialog is open only swaps the key and image
            // instead of stacking another dialog.
            if(customizeDialogBuild!=null && customizeDialog.isShowing()){ //说明输入图片验证码的窗口正在显示中
                //拿到key
                VerificationCodeBo.setCaptchaKey(key);
                //拿到base64编码图片，实现类似刷新
                byte[] bytes =  Base64.decode(image.split(",")[1], Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
                imageCaptcha.setImageBitmap(bitmap); // 设置Bitmap
            }else{
                //1.提示图片验证码已发送，并打开输入图片验证码窗口
                Toast.makeText(getContext(), this.getResources().getString(R.string.main_login_captcha_sent), Toast.LENGTH_SHORT).show();;

                //2.拿到key
                VerificationCodeBo.setCaptchaKey(key);

                //3.弹出输入图片验证码窗口
                customizeDialogBuild = new AlertDialog.Builder(getActivity());
                customizeDialog = customizeDialogBuild.create();
                final View dialogView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.dialog_capthca, null);
                customizeDialog.setTitle("图片验证码");
                customizeDialog.setView(dialogView);

                //4.设定取消和确认事件处理
                Button btnCancel = (Button)dialogView.findViewById(R.id.btnCancel);
                // Clearing the fields lets the next first-time captcha reply take the branch that
                // builds a new dialog.
                btnCancel.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        customizeDialog.dismiss();
                        customizeDialogBuild = null;
                        customizeDialog = null;
                        imageCaptcha = null;
                    }
                });
                Button btnConfirm = (Button)dialogView.findViewById(R.id.btnConfirm);
                btnConfirm.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // An empty captcha keeps the dialog open and shows a tip; nothing is sent.
                        String etCaptcha = ((EditText)dialogView.findViewById(R.id.editTextCaptcha)).getText().toString();
                        if(etCaptcha==null || etCaptcha.length()==0){
                            UIUtil.emptyFailTip(getResources().getString(R.string.main_login_captcha_hint), rootView, getContext());
                            return ;
                        }

                        //5.设置图片验证码
                        VerificationCodeBo.setCaptchaValue(etCaptcha);

                        //6.接口请求获取短信验证码
                        if ( VerificationCodeBo.getCountry_code() == 86) //1.中国大陆号码
                        {
                            getVerificationCode(VerificationCodeBo);
                        }
                        else //2.其他地区号码
                        {
                            sendVerificationCode(VerificationCodeBo);
                        }

                        //7.关闭图片验证码窗口
                        customizeDialog.dismiss();
                        customizeDialogBuild = null;
                        customizeDialog = null;
                        imageCaptcha = null;



                    }
                });

                //8.监听关闭，释放引用
                customizeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Log.e(TAG, "-----customizeDialog-----  关闭 2？" );
                        customizeDialogBuild = null;
                        customizeDialog = null;
                        imageCaptcha = null;
                    }
                });


                //截取从base64到最后得字符串，再进行decode编码
                imageCaptcha = (ImageView)dialogView.findViewById(R.id.imageCaptcha);
                byte[] bytes =  Base64.decode(image.split(",")[1], Base64.DEFAULT);

                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
                imageCaptcha.setImageBitmap(bitmap); // 设置Bitmap

                // Tapping the image asks for a new captcha with refresh true, which updates this
                // dialog instead of building another.
                imageCaptcha.setOnClickListener(new View.OnClickListener() { //图片点击重新获取验证码
                    @Override
                    public void onClick(View v) {
                        getCaptcha(true);
                    }
                });

                customizeDialog.show();
            }


        }else if(status && refresh && customizeDialog != null){//重新获取验证码
            //1.拿到key,显示图片验证码
            customizeDialog.show();
            // Refresh reply: show() makes sure the dialog is visible, then the new key replaces
            // the old one in VerificationCodeBo, so the typed value is checked against the image
            // now on screen.
            VerificationCodeBo.setCaptchaKey(key);
            //拿到base64编码图片，实现类似刷新
            byte[] bytes =  Base64.decode(image.split(",")[1], Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
            imageCaptcha.setImageBitmap(bitmap); // 设置Bitmap

        }
    }

    /**
     * Posts VerificationCodeBo as JSON to the getVerificationCode endpoint, used for country code
     * 86, and reports the outcome to setSmsCodeStatus.
     */
    public void getVerificationCode(GetVerificationCodeBO bo){
        Retrofit retrofit = new  Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory( GsonConverterFactory.create())
                .build();

        DBService dbService = retrofit.create(DBService.class);
        Gson gson = new Gson();
        // Gson serializes every field of the request object, including the captcha key and value
        // set from the dialog.
        String data = gson.toJson(bo);
        Call<CommonModel<EmptyObject> > request = dbService.getVerificationCode(RequestBody.create(MediaType.parse("application/json"), data ));
        CommonUtil.openRequestWaitingDialog(this.getContext());

        request.enqueue(new Callback<CommonModel<EmptyObject> >() {

            @Override
            public void onResponse(Call<CommonModel<EmptyObject> > call, Response<CommonModel<EmptyObject> > response){
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, getContext())){
                    setSmsCodeStatus(false);
                    return;
                }
                //如果status==1，请求成功，status==0，请求失败
                if (response.body().getData().getStatus() == 1)
                {
                    setSmsCodeStatus(true);
                }
                else
                {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage() , 3, 2000, rootView, getContext());
                    // On failure no countdown starts, so the send-code label stays tappable for
                    // another try.
                    setSmsCodeStatus(false);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject> > call, Throwable t){
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());
                setSmsCodeStatus(false);
            }
        });
    }

    /**
     * Same flow as getVerificationCode, but posts to the sendVerificationCode endpoint, used for
     * every country code other than 86.
     */
    public void sendVerificationCode(GetVerificationCodeBO bo){
        Retrofit retrofit = new  Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory( GsonConverterFactory.create())
                .build();

        DBService dbService = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String data = gson.toJson(bo);
        Call<CommonModel<EmptyObject> > request = dbService.sendVerificationCode(RequestBody.create(MediaType.parse("application/json"), data ));
        CommonUtil.openRequestWaitingDialog(this.getContext());

        request.enqueue(new Callback<CommonModel<EmptyObject> >() {

            @Override
            public void onResponse(Call<CommonModel<EmptyObject> > call, Response<CommonModel<EmptyObject> > response){
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, getContext())){
                    setSmsCodeStatus(false);
                    return;
                }
                //如果status==1，请求成功，status==0，请求失败
                if (response.body().getData().getStatus() == 1)
                {
                    setSmsCodeStatus(true);
                }
                else
                {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage() , 3, 2000, rootView, getContext());
                    setSmsCodeStatus(false);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject> > call, Throwable t){
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());
                setSmsCodeStatus(false);
            }
        });
    }

    /**
     * Only success has an effect: a toast, then a fresh 60-second countdown; a failure leaves the
     * label as it was.
     */
    public void setSmsCodeStatus(boolean status){
        //接口返回状态处理 -----
        if (status)//短信验证码接口返回成功
        {
            //1.提示短信验证码已发送
            Toast.makeText(getContext(), this.getResources().getString(R.string.main_login_smscode_sent), Toast.LENGTH_SHORT).show();;

            //2.初始化短信倒计时类，从60开始倒计时
            if (this.codeTimeCount != null)
            {
                // Any running countdown is stopped and reset first, so two timers never write to
                // the label at once.
                this.codeTimeCount.cancel();
                this.codeTimeCount.onFinish();
                this.codeTimeCount = null;
            }
            // 60000 ms in total with a tick every 1000 ms, so the label counts down about once per
            // second.
            this.codeTimeCount = new SMSCodeTimeCount(60000, 1000);
            //从60-倒计时开始
            this.codeTimeCount.start();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        // The timer is cancelled without calling onFinish, because the label it would update
        // belongs to the view being destroyed.
        if (this.codeTimeCount != null)
        {
            this.codeTimeCount.cancel();
            this.codeTimeCount = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Log.d(TAG, "-> onResume() ");
        // On resume the page is registered as 112 only when visible, matching onHiddenChanged, so
        // a hidden instance does not claim the current page.
        if (!this.isHidden())
        {
            AppInfo.instance().getNavigationManager().setCurrentPage(112);
        }
    }
}

/*
 * Sends the app's account, verification and region requests to the backend through Retrofit, with
 * one public method per endpoint, and hands parsed results to the view callback passed in. Every
 * method follows the same sequence: build a DBService client against DBService.BaseUrl, serialise
 * any request object to a JSON body with Gson, open the waiting dialog, enqueue the call, and
 * close the dialog first thing in each callback. A response is treated as a success only when
 * RequestErrorHandler.checkRequestError accepts it and the envelope status equals 1. Otherwise the
 * server's message, or a fixed network-error text, is shown through CommonUtil. The region methods
 * chain: a country list triggers a province request for its first country, which in turn triggers
 * a city request for that list's first province. Several calls pass a token string built from
 * AppInfo.TOKEN_TYPE and AppInfo.ACCESS_TOKEN at the moment they are made.
 */
package com.pelrovik.pbx.controller.main;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.controller.BaseController;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.base.CommonModelArray;
import com.pelrovik.pbx.ns.dataobject.body.CheckVerificationCodeBO;
import com.pelrovik.pbx.ns.dataobject.body.DailyLoginBO;
import com.pelrovik.pbx.ns.dataobject.body.GetVerificationCodeBO;
import com.pelrovik.pbx.ns.dataobject.body.MobileLoginBO;
import com.pelrovik.pbx.ns.dataobject.body.RegisterBO;
import com.pelrovik.pbx.ns.dataobject.body.ResetPasswordBO;
import com.pelrovik.pbx.ns.dataobject.body.UidTokenBO;
import com.pelrovik.pbx.ns.dataobject.body.region.CountryBO;
import com.pelrovik.pbx.ns.dataobject.body.region.ProvinceBO;
import com.pelrovik.pbx.ns.dataobject.model.EmptyObject;
import com.pelrovik.pbx.ns.dataobject.model.RegionListObject;
import com.pelrovik.pbx.ns.dataobject.model.user.CaptchaObject;
import com.pelrovik.pbx.ns.dataobject.model.user.CityObject;
import com.pelrovik.pbx.ns.dataobject.model.user.CountryObject;
import com.pelrovik.pbx.ns.dataobject.model.user.LoginInfo;
import com.pelrovik.pbx.ns.dataobject.model.user.PrivacyObject;
import com.pelrovik.pbx.ns.dataobject.model.user.ProvinceObject;
import com.pelrovik.pbx.ns.dataobject.model.user.RegisterInfo;
import com.pelrovik.pbx.ns.dataobject.model.user.SmsCountryCode;
import com.pelrovik.pbx.ns.dataobject.model.user.UserStatusObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds only the view and context that every request reuses for dialogs and messages. It keeps no
 * per-request state, so each response reaches only the callback and arguments captured by its own
 * call.
 */
public class UserController  extends BaseController {
    /**
     * Used once, by the country-count debug line in getCountryList.
     */
    private static final String TAG = "UserController";
    /**
     * Passed to RequestErrorHandler and CommonUtil.showMessageDialog with every error report. It
     * is not read anywhere else.
     */
    private View rootView;
    /**
     * Used to open the waiting dialog before each request, and passed with rootView to every error
     * report.
     */
    private Context context;
    /**
     * Neither argument is checked, so callers must supply the view and context on which the
     * dialogs and messages should appear.
     */
    public UserController(View view , Context context) {
        super();
        this.rootView = view;
        this.context = context;
    }

    //用户注册
    public void registerUser(RegisterBO postData, IRegisterView2 workView){
        // A new Retrofit instance and DBService proxy are built on every call, and nothing is
        // cached on this object between requests. workView.setRegisterStatus is called once per
        // outcome: with the parsed RegisterInfo on status 1, or with null after a rejected
        // response, a non-1 status or a network failure.
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        // Gson writes the object's fields as a JSON object. A null postData becomes the JSON
        // literal null rather than failing at this point.
        String registerBO= new Gson().toJson(postData);
        // The body carries an explicit UTF-8 JSON media type, so any non-ASCII text in the fields
        // is sent as UTF-8.
        Call<CommonModel<RegisterInfo>> call = dbService.userRegister(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),registerBO));

        // The dialog opens just before enqueue and is closed as the first step of both callbacks.
        // Because of that order, every path through the handlers dismisses it before reporting
        // anything.
        CommonUtil.openRequestWaitingDialog(context);
        // enqueue runs the request off the calling thread. On Android, Retrofit delivers these
        // callbacks on the main thread by default, which is why they can touch dialogs and the
        // view directly.
        call.enqueue(new Callback<CommonModel<RegisterInfo>>() {
            @Override
            public void onResponse(Call<CommonModel<RegisterInfo>> call, Response<CommonModel<RegisterInfo>> response) {
                CommonUtil.closeRequestWaitingDialog();
                // The code below reads response.body() without its own null check, so it runs only
                // after checkRequestError has returned true. A false result sends null to the view
                // and ends the callback.
                if(RequestErrorHandler.checkRequestError(response,rootView,context) == false){
                    workView.setRegisterStatus(null);
                    return ;
                }

                // The envelope nests the payload: body().getData() holds the status and message,
                // and getResultData().getData() holds the typed result. Only a status of exactly 1
                // counts as success.
                if(response.body().getData().getStatus() == 1){
                    CommonModel<RegisterInfo> returnData = response.body() ;
                    // The cast matches the generic type already declared on the call, so it does
                    // not change what is read.
                    RegisterInfo registerInfo = (RegisterInfo)response.body().getData().getResultData().getData() ;

                    workView.setRegisterStatus(registerInfo);

                }else{
                    // On any other status the server's own message is shown. The view still
                    // receives null, just as it does on the rejected-response and network-failure
                    // paths.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);
                    workView.setRegisterStatus(null);

                }
            }

            // Retrofit reaches this when the request cannot complete, including a connection error
            // or a body the Gson converter cannot parse. The same fixed text is shown whatever the
            // cause in t.
            @Override
            public void onFailure(Call<CommonModel<RegisterInfo>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
                workView.setRegisterStatus(null);

            }
        });
    }
    //获取所有地区
    public void getRegionList(IRegisterView2 workView){
        // Fetches the full region list without a request body. workView.setRegionList is called
        // only on status 1, so after a rejected response, a non-1 status or a network failure the
        // view gets no callback and only a dialog or message appears.
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        Call<CommonModelArray<RegionListObject>> call = dbService.getRegionList();
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModelArray<RegionListObject>>() {
            @Override
            public void onResponse(Call<CommonModelArray<RegionListObject>> call, Response<CommonModelArray<RegionListObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(RequestErrorHandler.checkRequestError(response,rootView,context) == false){
                    return ;
                }

                if(response.body().getData().getStatus() == 1){
                    // The list built by the converter is handed to the view as it is, with no
                    // filtering or sorting here.
                    List<RegionListObject> regionObjects = response.body().getData().getResultData().getData();
                    workView.setRegionList(regionObjects);

                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);

                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<RegionListObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);

            }
        });
    }

    //获取短信归属地
    public void getSmsCountryList(ILoginView workView){
        // Follows the same flow as getRegionList, but delivers SmsCountryCode entries to an
        // ILoginView. setSmsCountryData is called only on status 1, with whatever list the server
        // returned.
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        Call<CommonModelArray<SmsCountryCode>> call = dbService.getSmsCountryList();
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModelArray<SmsCountryCode>>() {
            @Override
            public void onResponse(Call<CommonModelArray<SmsCountryCode>> call, Response<CommonModelArray<SmsCountryCode>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(RequestErrorHandler.checkRequestError(response,rootView,context) == false){
                    return ;
                }

                if(response.body().getData().getStatus() == 1){
                    List<SmsCountryCode> smsCountryCodes = response.body().getData().getResultData().getData();
                    workView.setSmsCountryData(smsCountryCodes);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);

                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<SmsCountryCode>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);

            }
        });
    }
    //获取协议列表
    public void getUserAgreementPrivacyPolicy(IRegisterView1 workView){
        // Loads the agreement and privacy entries for an IRegisterView1. Like the other list
        // getters, it calls back only on success, so every failure leaves the view without a
        // callback.
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        Call<CommonModelArray<PrivacyObject>> call = dbService.getUserAgreementPrivacyPolicy();
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModelArray<PrivacyObject>>() {
            @Override
            public void onResponse(Call<CommonModelArray<PrivacyObject>> call, Response<CommonModelArray<PrivacyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(RequestErrorHandler.checkRequestError(response,rootView,context) == false){

                    return ;
                }

                if(response.body().getData().getStatus() == 1){
                    List<PrivacyObject> privacyObjects = response.body().getData().getResultData().getData();
                    workView.setPrivacyData(privacyObjects);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);

                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<PrivacyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);

            }
        });

    }

    //登录
    public void login(MobileLoginBO postData, ILoginView workView){

        // Posts the mobile login object and reports through setLoginStatus under the same rules as
        // registerUser: a LoginInfo on status 1, and null after every other outcome, including a
        // network failure.
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        String registerBO= new Gson().toJson(postData);
        Call<CommonModel<LoginInfo>> call = dbService.userLogin(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),registerBO));

        // The waiting dialog here follows the same open-before-enqueue, close-first-in-callback
        // order as every other method.
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<LoginInfo>>() {
            @Override
            public void onResponse(Call<CommonModel<LoginInfo>> call, Response<CommonModel<LoginInfo>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(RequestErrorHandler.checkRequestError(response,rootView,context) == false){
                    workView.setLoginStatus(null);
                    return ;
                }

                if(response.body().getData().getStatus() == 1){
                    CommonModel<LoginInfo> returnData = response.body() ;
                    LoginInfo loginInfo = (LoginInfo)response.body().getData().getResultData().getData() ;

                    workView.setLoginStatus(loginInfo);

                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);
                    workView.setLoginStatus(null);

                }
            }

            @Override
            public void onFailure(Call<CommonModel<LoginInfo>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
                workView.setLoginStatus(null);

            }
        });
    }

    //获取图文验证码
    public void getCaptcha(ILoginView workView,boolean refresh){
        // Requests a captcha without a request body. The refresh flag is not sent. The callbacks
        // capture it and return it unchanged in every setCaptchaStatus call, so the view gets back
        // the flag it passed in.
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        Call<CommonModel<CaptchaObject>> call = dbService.captcha();
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<CaptchaObject>>() {
            @Override
            public void onResponse(Call<CommonModel<CaptchaObject>> call, Response<CommonModel<CaptchaObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(RequestErrorHandler.checkRequestError(response,rootView,context) == false){
                    // Each of the three failure paths reports false with blank key and image
                    // strings rather than null values.
                    workView.setCaptchaStatus(false,"","",refresh);
                    return ;
                }

                if(response.body().getData().getStatus() == 1){

                    CaptchaObject captchaObject = (CaptchaObject) response.body().getData().getResultData().getData() ;
                    // On success the key and the image both come from the same CaptchaObject, so
                    // the view receives a matching pair.
                    workView.setCaptchaStatus(true,captchaObject.getKey(),captchaObject.getImg(),refresh);

                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);
                    workView.setCaptchaStatus(false,"","",refresh);

                }
            }

            @Override
            public void onFailure(Call<CommonModel<CaptchaObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
                workView.setCaptchaStatus(false,"","",refresh);

            }
        });
    }
    //获取短信验证码
    public void getVerificationCode(GetVerificationCodeBO postData, ILoginView workView){

        // Posts the verification request and reports only a boolean through setSmsCodeStatus: true
        // on status 1, and false on every other outcome. The EmptyObject payload is never read.
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        String registerBO= new Gson().toJson(postData);
        Call<CommonModel<EmptyObject>> call = dbService.getVerificationCode(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),registerBO));

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(RequestErrorHandler.checkRequestError(response,rootView,context) == false){
                    // A rejected response reports false. This method opens no message dialog on
                    // that path.
                    workView.setSmsCodeStatus(false);
                    return ;
                }

                if(response.body().getData().getStatus() == 1){
                    workView.setSmsCodeStatus(true);

                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);
                    workView.setSmsCodeStatus(false);

                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
                workView.setSmsCodeStatus(false);

            }
        });
    }

    //发送短信验证码
    public void sendVerificationCode(GetVerificationCodeBO postData, ILoginView workView){
        // Has the same flow and callback rules as getVerificationCode and differs only in the
        // DBService endpoint it calls. Both report through setSmsCodeStatus, so a view that uses
        // both receives results it cannot tell apart by the callback alone.
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        String registerBO= new Gson().toJson(postData);
        Call<CommonModel<EmptyObject>> call = dbService.sendVerificationCode(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),registerBO));

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(RequestErrorHandler.checkRequestError(response,rootView,context) == false){
                    workView.setSmsCodeStatus(false);
                    return ;
                }

                if(response.body().getData().getStatus() == 1){
                    workView.setSmsCodeStatus(true);

                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);
                    workView.setSmsCodeStatus(false);

                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
                workView.setSmsCodeStatus(false);

            }
        });
    }
    //检查短信验证码
    public void checkVerificationCode(CheckVerificationCodeBO postData){

        // Takes no view, so the user sees the outcome only as a message dialog, which appears on a
        // non-1 status or a network failure.
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        String registerBO= new Gson().toJson(postData);
        Call<CommonModel<EmptyObject>> call = dbService.checkVerificationCode(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),registerBO));

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(RequestErrorHandler.checkRequestError(response,rootView,context) == false){
                    return ;
                }

                if(response.body().getData().getStatus() == 1){
                    CommonModel<EmptyObject> result = response.body();

                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);

                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);

            }
        });
    }

    //重置密码
    public void resetPassword(ResetPasswordBO postData){
        // The first argument to DBService.resetPassword is a token string, assembled from AppInfo
        // when the call is made rather than when this controller was built. Like
        // checkVerificationCode, this method has no view to notify.
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        String registerBO= new Gson().toJson(postData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),registerBO);

        // The string is TOKEN_TYPE, one space, then ACCESS_TOKEN. For example, TOKEN_TYPE "Bearer"
        // and ACCESS_TOKEN "abc" give "Bearer abc".
        Call<CommonModel<EmptyObject>> call = dbService.resetPassword(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN
                ,requestBody);

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(RequestErrorHandler.checkRequestError(response,rootView,context) == false){
                    return ;
                }

                if(response.body().getData().getStatus() == 1){
                    CommonModel<EmptyObject> result = response.body();

                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);

                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);

            }
        });
    }

    //验证token
    public void checkToken(String tokenType, ITokenView workView){
        // Unlike the other token-carrying calls, this one uses a token string supplied by the
        // caller and passes it straight to DBService.checkToken, without building it from AppInfo.
        // workView.checkToken receives true on status 1, and false after the server message on any
        // other status. A rejected response or a network failure produces no callback at all.
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        Call<CommonModel<EmptyObject>> call = dbService.checkToken(tokenType);

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(RequestErrorHandler.checkRequestError(response,rootView,context) == false){
                    return ;
                }

                if(response.body().getData().getStatus() == 1){
                    // This is the only path that reports true. Views therefore learn of rejected
                    // responses or network failures only through the dialogs shown.
                    workView.checkToken(true);

                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);
                    workView.checkToken(false);                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);

            }
        });
    }

    //给予每日登录经验值
    public void addPointExperienceDailyLogin(DailyLoginBO postData){

        // Posts the daily-login object together with the AppInfo token string, built as in
        // resetPassword. It takes no view, so the only visible results are the error messages.
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        String registerBO= new Gson().toJson(postData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),registerBO);

        // The token string is rebuilt from AppInfo's current values on every call, so a token
        // changed after this controller was created is still used.
        Call<CommonModel<EmptyObject>> call = dbService.addPointExperienceDailyLogin(
                 AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN ,requestBody);

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(RequestErrorHandler.checkRequestError(response,rootView,context) == false){
                    return ;
                }

                if(response.body().getData().getStatus() == 1){
                    CommonModel<EmptyObject> result = response.body();

                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);

                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);

            }
        });
    }

    //检查uid与token是否匹配
    public void checkUserUidToken(UidTokenBO postData){
        // Has the same shape as addPointExperienceDailyLogin: a JSON body plus the AppInfo token
        // string, with errors shown as dialogs and no view notified.
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        String registerBO= new Gson().toJson(postData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),registerBO);

        Call<CommonModel<EmptyObject>> call = dbService.checkUserUidToken(
                AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN ,requestBody);

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(RequestErrorHandler.checkRequestError(response,rootView,context) == false){
                    return ;
                }

                if(response.body().getData().getStatus() == 1){
                    CommonModel<EmptyObject> result = response.body();

                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);

                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);

            }
        });
    }

    //用户状态检测
    public void checkUserStatus(){
        // Sends the AppInfo token string as its only argument, with no request body. The Gson
        // converter parses a UserStatusObject envelope, and errors appear as message dialogs.
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        Call<CommonModel<UserStatusObject>> call = dbService.checkUserStatus(
                AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN);

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<UserStatusObject>>() {
            @Override
            public void onResponse(Call<CommonModel<UserStatusObject>> call, Response<CommonModel<UserStatusObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(RequestErrorHandler.checkRequestError(response,rootView,context) == false){
                    return ;
                }

                if(response.body().getData().getStatus() == 1){
                    CommonModel<UserStatusObject> result = response.body();

                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);

                }
            }

            @Override
            public void onFailure(Call<CommonModel<UserStatusObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);

            }
        });
    }

    //获取全部国家
    public void getCountryList(IRegisterView2 workView){
        // Starts the region cascade. After delivering the countries, it requests provinces for the
        // first country. When that request succeeds, it requests cities for the first province.
        // Example: countries with ids [86, 1] go to setCountryData, then getProvinceList(86). Its
        // provinces [5, 7] go to setProvinceData(86, list), then getCityList(5), and its cities
        // reach setCityData(5, cities).
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        Call<CommonModelArray<CountryObject>> call = dbService.getCountryList();
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModelArray<CountryObject>>() {
            @Override
            public void onResponse(Call<CommonModelArray<CountryObject>> call, Response<CommonModelArray<CountryObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(RequestErrorHandler.checkRequestError(response,rootView,context) == false){
                    return ;
                }

                if(response.body().getData().getStatus() == 1){
                    List<CountryObject> countryObjects = response.body().getData().getResultData().getData();
                    workView.setCountryData(countryObjects);

                    // The size check stops the cascade on an empty list, so get(0) is never
                    // reached. The view then holds an empty country list and is sent no province
                    // or city data.
                    if(countryObjects.size() > 0){
                        // Each nested call opens its own waiting dialog after this callback has
                        // already closed its own, so the dialog appears again once per level of
                        // the cascade.
                        getProvinceList(countryObjects.get(0).getCountry_id() , workView);
                    }
                    // This line runs immediately after the province request is enqueued, before
                    // that request has answered.
                    Log.d(TAG, "-> countryObjects size:" + countryObjects.size());
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);

                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<CountryObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
            }
        });
    }

    //获取国家下的全部省
    public void getProvinceList(int countryId , IRegisterView2 workView){
        // Wraps the id in a CountryBO, so the request body is the JSON form of that object rather
        // than a bare number.
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        CountryBO countryBO = new CountryBO();
        countryBO.setCountry_id(countryId);
        String jsonData= new Gson().toJson(countryBO);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonData);
        Call<CommonModelArray<ProvinceObject>> call = dbService.getProvinceList(requestBody);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModelArray<ProvinceObject>>() {
            @Override
            public void onResponse(Call<CommonModelArray<ProvinceObject>> call, Response<CommonModelArray<ProvinceObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(RequestErrorHandler.checkRequestError(response,rootView,context) == false){
                    return ;
                }

                if(response.body().getData().getStatus() == 1){
                    List<ProvinceObject> provinceObjects = response.body().getData().getResultData().getData();
                    // countryId comes from this method's argument, captured by the callback. The
                    // list is therefore reported against the country it was requested for, even if
                    // another request finishes in between.
                    workView.setProvinceData(countryId , provinceObjects);

                    // As in getCountryList, only a non-empty list goes on to the city request,
                    // which uses that list's first province.
                    if(provinceObjects.size() > 0){
                        getCityList(provinceObjects.get(0).getProvince_id() ,workView);

                    }
                }else{
                    // On a non-1 status, the view receives an empty list for this country instead
                    // of a message, unlike the other getters. The cascade stops here.
                    workView.setProvinceData(countryId , new ArrayList<>());

                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<ProvinceObject>> call, Throwable t) {
                // A network failure sends nothing to the view, so its province data stays as it
                // was, and the cascade stops.
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
            }
        });
    }

    //获取省下的全部市
    public void getCityList(int provinceId , IRegisterView2 workView){
        // This is the last level of the cascade and makes no further requests. provinceId is
        // captured and passed back with setCityData, tying each city list to the province it was
        // requested for.
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        ProvinceBO provinceBO = new ProvinceBO();
        provinceBO.setProvince_id(provinceId);

        String jsonData= new Gson().toJson(provinceBO);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonData);
        Call<CommonModelArray<CityObject>> call = dbService.getCityList(requestBody);

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModelArray<CityObject>>() {
            @Override
            public void onResponse(Call<CommonModelArray<CityObject>> call, Response<CommonModelArray<CityObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(RequestErrorHandler.checkRequestError(response,rootView,context) == false){
                    return ;
                }

                if(response.body().getData().getStatus() == 1){
                    List<CityObject> cityObjects = response.body().getData().getResultData().getData();
                    workView.setCityData(provinceId , cityObjects);

                }else{
                    // A non-1 status shows the server message and sends no data, unlike
                    // getProvinceList, which sends an empty list in the same case.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);

                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<CityObject>> call, Throwable t) {
                // After a network failure the view keeps whatever city data it already had.
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
            }
        });
    }


}

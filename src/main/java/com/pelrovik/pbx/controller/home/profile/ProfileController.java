/*
 * Sends profile-related requests to the backend through Retrofit and delivers the decoded results
 * to a profile view, a list fragment or a message dialog. Almost every public method follows the
 * same path. It builds a Retrofit instance and a DBService proxy for DBService.BaseUrl, serializes
 * a request object to a JSON body with Gson when the endpoint takes one, and opens the waiting
 * dialog before enqueueing. The callback then closes the dialog, runs
 * RequestErrorHandler.checkRequestError, and branches on the envelope status, where 1 means
 * success. Beyond the static token in AppInfo, the only state the methods share is the root view
 * and context given to the constructor. Region lookups chain: a country list triggers a province
 * request for its first country, which triggers a city request for its first province.
 */
package com.pelrovik.pbx.controller.home.profile;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.base.CommonModelArray;
import com.pelrovik.pbx.ns.dataobject.body.LikeIllustrationBO;
import com.pelrovik.pbx.ns.dataobject.body.LikeWorkeBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.AddOrRemoveBlacklistBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileBlacklistBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileFansBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileFollowedBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileMyArticleBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileMyDrawBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileMyWorkBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileSaveDrawBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileSaveWorkBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileUpdateBirthdayBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileUpdateGenderBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileUpdateIntroductionBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileUpdateNickNameBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileUpdateRegionBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileUpdateSoicalAccountBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileUserArticleBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileUserDrawBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileUserWorkBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.TargetUserArticlesBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.TargetUserMainPageInfoBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.TargetUserWorksBO;
import com.pelrovik.pbx.ns.dataobject.body.region.CountryBO;
import com.pelrovik.pbx.ns.dataobject.body.region.ProvinceBO;
import com.pelrovik.pbx.ns.dataobject.model.EmptyObject;
import com.pelrovik.pbx.ns.dataobject.model.FollowObject;
import com.pelrovik.pbx.ns.dataobject.model.RegionListObject;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileArticles;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileBlackList;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileFans;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileFollowed;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileManageInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileManageObject;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileSaveObject;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileUserArticleObject;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileUserDrawObject;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileUserWorkObject;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileWorkItems;
import com.pelrovik.pbx.ns.dataobject.model.profile.TargetUserMainPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.user.CityObject;
import com.pelrovik.pbx.ns.dataobject.model.user.CountryObject;
import com.pelrovik.pbx.ns.dataobject.model.user.ProvinceObject;
import com.pelrovik.pbx.ui.pages.profile.collapsing.ArticlesFragment;
import com.pelrovik.pbx.ui.pages.profile.collapsing.DrawListFragment;
import com.pelrovik.pbx.ui.pages.profile.collapsing.ProfileSaveArticleFragment;
import com.pelrovik.pbx.ui.pages.profile.collapsing.ProfileSaveDrawFragment;
import com.pelrovik.pbx.ui.pages.profile.collapsing.ProfileSaveWorkFragment;
import com.pelrovik.pbx.ui.pages.profile.collapsing.WorkListFragment;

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
 * Keeps no per-request state; nothing is stored between calls, and each method's callback holds
 * its own references to the view or fragment it reports to. Callers may start several requests one
 * after another, and each opens the waiting dialog before enqueueing and closes it in its own
 * callback.
 */
public class ProfileController {

    /**
     * Root view passed to RequestErrorHandler.checkRequestError and CommonUtil.showMessageDialog
     * in every callback. It is set once in the constructor and not reassigned, so all dialogs from
     * this controller anchor to the same view.
     */
    private View rootView;
    /**
     * Context used to open the waiting dialog and show message dialogs. Callbacks capture it
     * through this field, so a response that arrives after the screen has gone still uses the same
     * context.
     */
    private Context context;

    /**
     * Only stores the two references. No request starts until one of the public methods is called,
     * and neither argument is checked for null here.
     */
    public ProfileController(View rootView, Context context) {
        this.rootView = rootView;
        this.context = context;
    }

    /**
     * Fetches the signed-in user's basic profile. The token string is sent exactly as the caller
     * gives it; unlike the like and update methods, no type prefix is added here. On status 1 the
     * ProfileInfo is passed to profileView.setProfileData, and on any other status the server's
     * message is shown in a dialog.
     */
    public void getProfileBasicInfo(String token, IProfileView profileView) {

        // A new Retrofit with a GsonConverterFactory is built on each call, and nothing is cached
        // between methods. Changing the base URL or the converter therefore means editing every
        // method in this class.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        // This endpoint takes only the token, so no JSON body is built, unlike most methods below.
        retrofit2.Call<CommonModel<ProfileInfo>> call = service.getMyBasicInfo(token);
        // The dialog is opened before enqueue and closed as the first step of both onResponse and
        // onFailure, so every outcome dismisses it. A new early return placed before that close
        // would leave the dialog showing.
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<ProfileInfo>>() {
            @Override
            public void onResponse(Call<CommonModel<ProfileInfo>> call, Response<CommonModel<ProfileInfo>> response) {

                // Closing comes before the error check, so the dialog is gone even when
                // checkRequestError rejects the response and shows its own feedback.
                CommonUtil.closeRequestWaitingDialog();
                // response.body() is read only after checkRequestError returns true. Retrofit
                // leaves body() null for non-2xx responses, so moving a body read above this check
                // could throw a NullPointerException.
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    // The server wraps each result in an envelope, and its status field decides
                    // the branch. A status of 1 means success; any other value sends the server's
                    // message text to a dialog instead of calling the view.
                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<ProfileInfo> model = response.body();
                        // The payload sits three levels down: the CommonModel body, then its data,
                        // then resultData, then data. The same chain is used by every fetch in
                        // this class.
                        ProfileInfo userInfo = model.getData().getResultData().getData();
                        profileView.setProfileData(userInfo);

                    } else {

                        // Failure paths pass 3 as the second argument to showMessageDialog, while
                        // the profile update methods pass 2 on success. The same 3 and 2000 values
                        // appear in every error dialog here.
                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            // Transport failures land here instead of in onResponse. With GsonConverterFactory
            // this includes a body that cannot be parsed. The Throwable is not inspected, and the
            // user sees one fixed message string whatever the cause.
            @Override
            public void onFailure(retrofit2.Call<CommonModel<ProfileInfo>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Requests a user's main-page info. It uses the same endpoint and request body as
     * getTargetUserMainPageInfo but delivers to an IProfileView rather than an IProfileWorkView.
     * No token is sent, so the fields of msgBO alone select the user.
     */
    public void getMyMainPageInfo(TargetUserMainPageInfoBO msgBO, IProfileView workView) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        // Gson's default naming is used, so the JSON keys are the BO's Java field names exactly.
        // Renaming a field in the BO changes the request the server receives.
        String msgJson = gson.toJson(msgBO);
        // The JSON string becomes the raw request body under the application/json media type. No
        // charset is named, so OkHttp's default encoding applies.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), msgJson);
        // The call is only created here; nothing goes over the network until enqueue below.
        retrofit2.Call<CommonModel<TargetUserMainPageInfo>> call = service.getTargetUserMainPageInfo(body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<TargetUserMainPageInfo>>() {
            @Override
            public void onResponse(Call<CommonModel<TargetUserMainPageInfo>> call, Response<CommonModel<TargetUserMainPageInfo>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<TargetUserMainPageInfo> model = response.body();
                        TargetUserMainPageInfo userInfo = model.getData().getResultData().getData();
                        workView.setTargetUserMainPageInfo(userInfo);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<TargetUserMainPageInfo>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Loads a target user's works and passes them to workView.setProfileWorkItems. The payload is
     * a single ProfileWorkItems rather than a paged CommonInfo, so no first-page flag is computed,
     * unlike the list methods further down.
     */
    public void getTargetUserWorks(TargetUserWorksBO msgBO, IProfileWorkView workView) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String msgJson = gson.toJson(msgBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), msgJson);
        // No token is sent; the body built from msgBO is the whole request.
        retrofit2.Call<CommonModel<ProfileWorkItems>> call = service.getTargetUserWorks(body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<ProfileWorkItems>>() {
            @Override
            public void onResponse(Call<CommonModel<ProfileWorkItems>> call, Response<CommonModel<ProfileWorkItems>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<ProfileWorkItems> model = response.body();
                        ProfileWorkItems workList = model.getData().getResultData().getData();
                        workView.setProfileWorkItems(workList);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<ProfileWorkItems>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Loads a target user's articles and passes them to workView.setProfileArticles. The request
     * and callback follow the same steps as getTargetUserWorks, differing only in the endpoint and
     * the payload type.
     */
    public void getTargetUserArticles(TargetUserArticlesBO msgBO, IProfileWorkView workView) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String msgJson = gson.toJson(msgBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), msgJson);
        // No token accompanies this call either, matching the other target-user lookups.
        retrofit2.Call<CommonModel<ProfileArticles>> call = service.getTargetUserArticles(body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<ProfileArticles>>() {
            @Override
            public void onResponse(Call<CommonModel<ProfileArticles>> call, Response<CommonModel<ProfileArticles>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<ProfileArticles> model = response.body();
                        ProfileArticles articlesList = model.getData().getResultData().getData();
                        workView.setProfileArticles(articlesList);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<ProfileArticles>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Fetches main-page info for the user named in msgBO and passes it to
     * workView.setTargetUserMainPageInfo. The request is identical to getMyMainPageInfo; only the
     * receiving interface type differs.
     */
    public void getTargetUserMainPageInfo(TargetUserMainPageInfoBO msgBO, IProfileWorkView workView) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String msgJson = gson.toJson(msgBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), msgJson);
        retrofit2.Call<CommonModel<TargetUserMainPageInfo>> call = service.getTargetUserMainPageInfo(body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<TargetUserMainPageInfo>>() {
            @Override
            public void onResponse(Call<CommonModel<TargetUserMainPageInfo>> call, Response<CommonModel<TargetUserMainPageInfo>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<TargetUserMainPageInfo> model = response.body();
                        TargetUserMainPageInfo userInfo = model.getData().getResultData().getData();
                        workView.setTargetUserMainPageInfo(userInfo);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<TargetUserMainPageInfo>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Loads one page of the user's blacklist. The page requested is whatever msgBO carries, and
     * the token is sent as a separate argument to the endpoint, not inside the JSON.
     */
    public void getBlacklist(String token, ProfileBlacklistBO msgBO, IProfileView profileView) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String msgJson = gson.toJson(msgBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), msgJson);
        // The payload type wraps ProfileBlackList in CommonInfo, which supplies the current_page
        // value read below.
        retrofit2.Call<CommonModel<CommonInfo<ProfileBlackList>>> call = service.getMyBlackList(token, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<CommonInfo<ProfileBlackList>>>() {
            @Override
            public void onResponse(Call<CommonModel<CommonInfo<ProfileBlackList>>> call, Response<CommonModel<CommonInfo<ProfileBlackList>>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<CommonInfo<ProfileBlackList>> model = response.body();
                        CommonInfo<ProfileBlackList> blacklist = model.getData().getResultData().getData();
                        // The flag is true for any page after the first. A current_page of 1 gives
                        // false, and 2 or more gives true, which lets the view tell a fresh first
                        // load from a later page.
                        profileView.setBlacklist(blacklist, blacklist.getCurrent_page() > 1);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<CommonInfo<ProfileBlackList>>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Removes a user from the blacklist. Only a failure produces feedback here: a status other
     * than 1 shows the server's message, while success shows no dialog and makes no call on view.
     * A caller that shows the list must update it on its own.
     */
    public void removeBlacklist(String token, AddOrRemoveBlacklistBO msgBO, IProfileView view) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String msgJson = gson.toJson(msgBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), msgJson);
        // The response carries an EmptyObject payload, so there is nothing to read on success.
        retrofit2.Call<CommonModel<EmptyObject>> call = service.removeUserFromBlackList(token, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    // The test is inverted compared with the fetch methods because there is no
                    // payload to hand on. Only the non-success branch has work to do.
                    if (response.body().getData().getStatus() != 1) {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<EmptyObject>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Loads one page of the accounts a user follows, using the token and the paging fields in
     * msgBO. On status 1 it calls profileView.setFollowed with the same first-page flag as
     * getBlacklist.
     */
    public void getUserFollowed(String token, ProfileFollowedBO msgBO, IProfileView profileView) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String msgJson = gson.toJson(msgBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), msgJson);
        retrofit2.Call<CommonModel<CommonInfo<ProfileFollowed>>> call = service.getTargetUserFollowed(token, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<CommonInfo<ProfileFollowed>>>() {
            @Override
            public void onResponse(Call<CommonModel<CommonInfo<ProfileFollowed>>> call, Response<CommonModel<CommonInfo<ProfileFollowed>>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<CommonInfo<ProfileFollowed>> model = response.body();
                        CommonInfo<ProfileFollowed> followed = model.getData().getResultData().getData();
                        // Example: a response with current_page 3 calls setFollowed with true, and
                        // current_page 1 calls it with false.
                        profileView.setFollowed(followed, followed.getCurrent_page() > 1);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<CommonInfo<ProfileFollowed>>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Loads one page of a user's fans. The request, callback and page flag work exactly as in
     * getUserFollowed, but the endpoint and payload type differ and the result goes to
     * profileView.setFans.
     */
    public void getUserFans(String token, ProfileFansBO msgBO, IProfileView profileView) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String msgJson = gson.toJson(msgBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), msgJson);
        retrofit2.Call<CommonModel<CommonInfo<ProfileFans>>> call = service.getTargetUserFans(token, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<CommonInfo<ProfileFans>>>() {
            @Override
            public void onResponse(Call<CommonModel<CommonInfo<ProfileFans>>> call, Response<CommonModel<CommonInfo<ProfileFans>>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<CommonInfo<ProfileFans>> model = response.body();
                        CommonInfo<ProfileFans> fans = model.getData().getResultData().getData();
                        profileView.setFans(fans, fans.getCurrent_page() > 1);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<CommonInfo<ProfileFans>>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Follows or unfollows the user with the given uid. A status of 0 calls followUser, and any
     * other value, such as 1 or -1, calls cancelFollowUser. On success no dialog is shown and
     * profileView is not called, so only a non-1 envelope status produces visible feedback.
     */
    public void followOrNot(String token, int status, String uid, IProfileView profileView) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        // The blacklist body type is used only to carry target_user_uid, and both follow endpoints
        // receive the same JSON. Any other fields of that BO are serialized with their default
        // values.
        AddOrRemoveBlacklistBO addOrRemoveBlacklistBO = new AddOrRemoveBlacklistBO();
        addOrRemoveBlacklistBO.setTarget_user_uid(uid);
        Gson gson = new Gson();
        String msgJson = gson.toJson(addOrRemoveBlacklistBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), msgJson);
        retrofit2.Call<CommonModel<FollowObject>> call;
        // Only an exact 0 selects the follow endpoint; every other integer falls through to the
        // cancel branch.
        if (status == 0)
            call = service.followUser(token, body);
        else
            call = service.cancelFollowUser(token, body);

        // The dialog opens after the endpoint is chosen, so both branches share one open-and-close
        // pair.
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<FollowObject>>() {
            @Override
            public void onResponse(Call<CommonModel<FollowObject>> call, Response<CommonModel<FollowObject>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    // On success the returned FollowObject is unpacked and its status read, but
                    // nothing is passed on from this method.
                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<FollowObject> model = response.body();
                        FollowObject followObject = model.getData().getResultData().getData();
                        int currentStatus = followObject.getStatus();

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<FollowObject>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Loads the user's own managed works. The payload is a ProfileManageInfo that groups works,
     * illustrations and articles, and this method takes its page flag from the works section.
     */
    public void getMyWorks(String token, ProfileMyWorkBO msgBO, IProfileView profileView) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String msgJson = gson.toJson(msgBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), msgJson);
        // The token and the paging body go to getMyWorks; getMyDraw and getMyArticle use the same
        // payload type with different endpoints.
        retrofit2.Call<CommonModel<ProfileManageInfo<ProfileManageObject>>> call = service.getMyWorks(token, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<ProfileManageInfo<ProfileManageObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<ProfileManageInfo<ProfileManageObject>>> call, Response<CommonModel<ProfileManageInfo<ProfileManageObject>>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<ProfileManageInfo<ProfileManageObject>> model = response.body();
                        ProfileManageInfo<ProfileManageObject> data = model.getData().getResultData().getData();
                        // All three "my" list methods call setMyWorks, but each reads current_page
                        // from its own section: getWorks() here, getIllustration() in getMyDraw
                        // and getArticle() in getMyArticle. If that section is absent from the
                        // response, the call throws inside the callback.
                        profileView.setMyWorks(data, data.getWorks().getCurrent_page() > 1);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<ProfileManageInfo<ProfileManageObject>>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Loads the user's own illustrations through getMyIllustrations. The result goes to the same
     * setMyWorks receiver as getMyWorks, with the page flag taken from the illustration section.
     */
    public void getMyDraw(String token, ProfileMyDrawBO msgBO, IProfileView profileView) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String msgJson = gson.toJson(msgBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), msgJson);
        // The payload type matches getMyWorks, so the view receives the same ProfileManageInfo
        // shape.
        retrofit2.Call<CommonModel<ProfileManageInfo<ProfileManageObject>>> call = service.getMyIllustrations(token, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<ProfileManageInfo<ProfileManageObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<ProfileManageInfo<ProfileManageObject>>> call, Response<CommonModel<ProfileManageInfo<ProfileManageObject>>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<ProfileManageInfo<ProfileManageObject>> model = response.body();
                        ProfileManageInfo<ProfileManageObject> data = model.getData().getResultData().getData();
                        // Example: an illustration section on page 2 gives true, even if the works
                        // section in the same object is on page 1.
                        profileView.setMyWorks(data, data.getIllustration().getCurrent_page() > 1);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<ProfileManageInfo<ProfileManageObject>>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Loads the user's own articles through getMyArticles and hands them to setMyWorks. The page
     * flag is taken from the article section of the returned ProfileManageInfo.
     */
    public void getMyArticle(String token, ProfileMyArticleBO msgBO, IProfileView profileView) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String msgJson = gson.toJson(msgBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), msgJson);
        // The token is sent as a separate endpoint argument, like the other "my" list calls.
        retrofit2.Call<CommonModel<ProfileManageInfo<ProfileManageObject>>> call = service.getMyArticles(token, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<ProfileManageInfo<ProfileManageObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<ProfileManageInfo<ProfileManageObject>>> call, Response<CommonModel<ProfileManageInfo<ProfileManageObject>>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<ProfileManageInfo<ProfileManageObject>> model = response.body();
                        ProfileManageInfo<ProfileManageObject> data = model.getData().getResultData().getData();
                        // The page flag depends only on getArticle(); the works and illustration
                        // sections are ignored when deciding it.
                        profileView.setMyWorks(data, data.getArticle().getCurrent_page() > 1);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<ProfileManageInfo<ProfileManageObject>>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Loads one page of the works collection list and passes it straight to
     * ProfileSaveWorkFragment.setData with a first-page flag. The receiver is a concrete fragment,
     * not one of the view interfaces, so this method can only report to that fragment type.
     */
    public void getSaveWorks(String token, ProfileSaveWorkBO msgBO, ProfileSaveWorkFragment profileView) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String msgJson = gson.toJson(msgBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), msgJson);
        // The token and paging body go to the works collection endpoint, and the payload is a
        // CommonInfo page of ProfileSaveObject.
        retrofit2.Call<CommonModel<CommonInfo<ProfileSaveObject>>> call = service.getTargetUserCollectionList(token, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<CommonInfo<ProfileSaveObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<CommonInfo<ProfileSaveObject>>> call, Response<CommonModel<CommonInfo<ProfileSaveObject>>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<CommonInfo<ProfileSaveObject>> model = response.body();
                        CommonInfo<ProfileSaveObject> data = model.getData().getResultData().getData();
                        // setData gets true for any page past the first; for example, current_page
                        // 2 gives true.
                        profileView.setData(data, data.getCurrent_page() > 1);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<CommonInfo<ProfileSaveObject>>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Loads one page of the illustration collection list and hands it to
     * ProfileSaveDrawFragment.setData. The payload type and page flag match getSaveWorks.
     */
    public void getSaveDraw(String token, ProfileSaveDrawBO msgBO, ProfileSaveDrawFragment profileView) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String msgJson = gson.toJson(msgBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), msgJson);
        // Same payload type as the works collection, so both fragments receive a CommonInfo of
        // ProfileSaveObject.
        retrofit2.Call<CommonModel<CommonInfo<ProfileSaveObject>>> call = service.getTargetUserIllustrationCollectionList(token, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<CommonInfo<ProfileSaveObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<CommonInfo<ProfileSaveObject>>> call, Response<CommonModel<CommonInfo<ProfileSaveObject>>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<CommonInfo<ProfileSaveObject>> model = response.body();
                        CommonInfo<ProfileSaveObject> data = model.getData().getResultData().getData();
                        profileView.setData(data, data.getCurrent_page() > 1);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<CommonInfo<ProfileSaveObject>>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Loads one page of the article collection list and delivers it to
     * ProfileSaveArticleFragment.setData. It takes a ProfileSaveDrawBO for the request body, the
     * same type getSaveDraw uses, so both collection requests serialize the same fields.
     */
    public void getSaveArticle(String token, ProfileSaveDrawBO msgBO, ProfileSaveArticleFragment profileView) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String msgJson = gson.toJson(msgBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), msgJson);
        // Only the endpoint differs from getSaveDraw: this call goes to the article collection
        // list.
        retrofit2.Call<CommonModel<CommonInfo<ProfileSaveObject>>> call = service.getTargetUserArticleCollectionList(token, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<CommonInfo<ProfileSaveObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<CommonInfo<ProfileSaveObject>>> call, Response<CommonModel<CommonInfo<ProfileSaveObject>>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<CommonInfo<ProfileSaveObject>> model = response.body();
                        CommonInfo<ProfileSaveObject> data = model.getData().getResultData().getData();
                        profileView.setData(data, data.getCurrent_page() > 1);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<CommonInfo<ProfileSaveObject>>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Loads one page of a user's works into WorkListFragment.setData. The paging and user
     * selection come from msgBO, and the token is sent alongside.
     */
    public void getUserWorks(String token, ProfileUserWorkBO msgBO, WorkListFragment profileView) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String msgJson = gson.toJson(msgBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), msgJson);
        // The payload is a CommonInfo page of ProfileUserWorkObject, which also supplies
        // current_page for the flag.
        retrofit2.Call<CommonModel<CommonInfo<ProfileUserWorkObject>>> call = service.getTargetUserWorksList(token, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<CommonInfo<ProfileUserWorkObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<CommonInfo<ProfileUserWorkObject>>> call, Response<CommonModel<CommonInfo<ProfileUserWorkObject>>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<CommonInfo<ProfileUserWorkObject>> model = response.body();
                        CommonInfo<ProfileUserWorkObject> data = model.getData().getResultData().getData();
                        // Example: the first page (current_page 1) calls setData with false, and
                        // the next page with true.
                        profileView.setData(data, data.getCurrent_page() > 1);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<CommonInfo<ProfileUserWorkObject>>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Loads one page of a user's illustrations into DrawListFragment.setData. The request,
     * callback and page flag match getUserWorks; only the endpoint, payload type and fragment
     * differ.
     */
    public void getUserDraw(String token, ProfileUserDrawBO msgBO, DrawListFragment profileView) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String msgJson = gson.toJson(msgBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), msgJson);
        // The payload is a CommonInfo page of ProfileUserDrawObject.
        retrofit2.Call<CommonModel<CommonInfo<ProfileUserDrawObject>>> call = service.getTargetUserIllustrationsList(token, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<CommonInfo<ProfileUserDrawObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<CommonInfo<ProfileUserDrawObject>>> call, Response<CommonModel<CommonInfo<ProfileUserDrawObject>>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<CommonInfo<ProfileUserDrawObject>> model = response.body();
                        CommonInfo<ProfileUserDrawObject> data = model.getData().getResultData().getData();
                        profileView.setData(data, data.getCurrent_page() > 1);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<CommonInfo<ProfileUserDrawObject>>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Loads one page of a user's articles into ArticlesFragment.setData. The same page-flag rule
     * applies: true for any page after the first.
     */
    public void getUserArticle(String token, ProfileUserArticleBO msgBO, ArticlesFragment profileView) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String msgJson = gson.toJson(msgBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), msgJson);
        // The payload is a CommonInfo page of ProfileUserArticleObject.
        retrofit2.Call<CommonModel<CommonInfo<ProfileUserArticleObject>>> call = service.getTargetUserArticlesList(token, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<CommonInfo<ProfileUserArticleObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<CommonInfo<ProfileUserArticleObject>>> call, Response<CommonModel<CommonInfo<ProfileUserArticleObject>>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<CommonInfo<ProfileUserArticleObject>> model = response.body();
                        CommonInfo<ProfileUserArticleObject> data = model.getData().getResultData().getData();
                        profileView.setData(data, data.getCurrent_page() > 1);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<CommonInfo<ProfileUserArticleObject>>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Likes a work and, once the server answers with status 1, tells workListFragment to mark the
     * item at position as liked with the value 1. imgView is passed back so the fragment can
     * change that exact icon. The list is changed only after the server confirms, so a failed
     * request leaves the item as it was.
     */
    public void likeWork(int workTypeId, String workUuid, int position, ImageView imgView, WorkListFragment workListFragment) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        // The body carries both the work type id and the work uuid, unlike the illustration like,
        // which sends only a uuid.
        LikeWorkeBO likeWorkeBO = new LikeWorkeBO();
        likeWorkeBO.setWork_type_id(workTypeId);
        likeWorkeBO.setWork_uuid(workUuid);
        Gson gson = new Gson();
        String json = gson.toJson(likeWorkeBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The Authorization value is built from AppInfo when the request is created: the token
        // type, one space, then the access token. No token parameter is taken, so the current
        // values in AppInfo at call time are used.
        Call<CommonModel<EmptyObject>> call = service.likeWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        // As elsewhere, the dialog opens just before enqueue and is closed at the start of both
        // callbacks.
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    // A status other than 1 shows the server's message and leaves the fragment's
                    // like state unchanged.
                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<EmptyObject> model2 = response.body();
                        // The literal 1 here and 0 in the cancel methods are the like states
                        // handed to the fragment. workTypeId, workUuid and position are the values
                        // captured when the request began, not values read from the response.
                        workListFragment.updateWorkLikeStatus(workTypeId, workUuid, 1, position, imgView);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<EmptyObject>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Removes a like from a work. The body and authorization are built the same way as in
     * likeWork; on status 1 the fragment is told the item at position now has like state 0.
     */
    public void cancelLikeWork(int workTypeId, String workUuid, int position, ImageView imgView, WorkListFragment workListFragment) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        LikeWorkeBO likeWorkeBO = new LikeWorkeBO();
        likeWorkeBO.setWork_type_id(workTypeId);
        likeWorkeBO.setWork_uuid(workUuid);
        Gson gson = new Gson();
        String json = gson.toJson(likeWorkeBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Same body and header as likeWork; only the endpoint changes to cancelLikeWork.
        Call<CommonModel<EmptyObject>> call = service.cancelLikeWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<EmptyObject> model2 = response.body();
                        // The fragment is updated only after confirmation, so repeated taps before
                        // the response arrives each send their own request.
                        workListFragment.updateWorkLikeStatus(workTypeId, workUuid, 0, position, imgView);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<EmptyObject>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Sends the same request as likeWork, with the same endpoint, body, header and fragment update
     * using state 1. Callers may use either method and get the same result.
     */
    public void likeWorkMotion(int workTypeId, String workUuid, int position, ImageView imgView, WorkListFragment workListFragment) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        LikeWorkeBO likeWorkeBO = new LikeWorkeBO();
        likeWorkeBO.setWork_type_id(workTypeId);
        likeWorkeBO.setWork_uuid(workUuid);
        Gson gson = new Gson();
        String json = gson.toJson(likeWorkeBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Same endpoint as likeWork, so the server sees no difference between the two callers.
        Call<CommonModel<EmptyObject>> call = service.likeWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<EmptyObject> model2 = response.body();
                        workListFragment.updateWorkLikeStatus(workTypeId, workUuid, 1, position, imgView);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<EmptyObject>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Sends the same request as cancelLikeWork, with the same cancel endpoint and the same
     * fragment update using state 0.
     */
    public void cancelLikeWorkMotion(int workTypeId, String workUuid, int position, ImageView imgView, WorkListFragment workListFragment) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        LikeWorkeBO likeWorkeBO = new LikeWorkeBO();
        likeWorkeBO.setWork_type_id(workTypeId);
        likeWorkeBO.setWork_uuid(workUuid);
        Gson gson = new Gson();
        String json = gson.toJson(likeWorkeBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Call<CommonModel<EmptyObject>> call = service.cancelLikeWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<EmptyObject> model2 = response.body();
                        workListFragment.updateWorkLikeStatus(workTypeId, workUuid, 0, position, imgView);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<EmptyObject>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Likes an illustration. Only the uuid is sent; workTypeId is not part of the request and is
     * simply handed back to drawListFragment along with state 1, position and imgView when the
     * server confirms.
     */
    public void likeIllustration(int workTypeId, String workUuid, int position, ImageView imgView, DrawListFragment drawListFragment) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        // LikeIllustrationBO carries a single uuid field, so the work type has no effect on which
        // illustration is liked.
        LikeIllustrationBO likeIllustrationBO = new LikeIllustrationBO();
        // The parameter named workUuid is stored as illustration_uuid, so callers must pass the
        // illustration's uuid here.
        likeIllustrationBO.setIllustration_uuid(workUuid);
        Gson gson = new Gson();
        String json = gson.toJson(likeIllustrationBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Call<CommonModel<EmptyObject>> call = service.likeIllustration(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<EmptyObject> model2 = response.body();
                        // DrawListFragment gets the same updateWorkLikeStatus call shape as
                        // WorkListFragment, with 1 for liked.
                        drawListFragment.updateWorkLikeStatus(workTypeId, workUuid, 1, position, imgView);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<EmptyObject>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Removes a like from an illustration. The request is built as in likeIllustration but sent to
     * cancelLikeIllustration, and on success the fragment receives state 0.
     */
    public void cancelLikeIllustration(int workTypeId, String workUuid, int position, ImageView imgView, DrawListFragment drawListFragment) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        LikeIllustrationBO likeIllustrationBO = new LikeIllustrationBO();
        likeIllustrationBO.setIllustration_uuid(workUuid);
        Gson gson = new Gson();
        String json = gson.toJson(likeIllustrationBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The authorization header is built the same way as in the like methods, from AppInfo at
        // call time.
        Call<CommonModel<EmptyObject>> call = service.cancelLikeIllustration(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModel<EmptyObject> model2 = response.body();
                        drawListFragment.updateWorkLikeStatus(workTypeId, workUuid, 0, position, imgView);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<EmptyObject>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Loads the full region list with no body and no token. The response type is CommonModelArray,
     * so the payload arrives as a List rather than a single object.
     */
    public void getRegionList(IProfileWorkView workView) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        // This call takes no arguments, so the same list is returned whatever the user state.
        retrofit2.Call<CommonModelArray<RegionListObject>> call = service.getRegionList();
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModelArray<RegionListObject>>() {
            @Override
            public void onResponse(final Call<CommonModelArray<RegionListObject>> call, Response<CommonModelArray<RegionListObject>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModelArray<RegionListObject> commonModelArray1 = response.body();
                        // The list comes through the same data, resultData, data chain as the
                        // single-object responses, only typed as a List.
                        List<RegionListObject> regionList = commonModelArray1.getData().getResultData().getData();
                        // The list is passed on as received, with no empty-list check; an empty
                        // list is delivered like any other.
                        workView.setRegionList(regionList);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModelArray<RegionListObject>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Starts the country, province, city cascade. It delivers the countries to setCountryData,
     * then requests provinces for the first country in the list. Together with getProvinceList and
     * getCityList, one call can fill all three region pickers.
     */
    public void getCountryList(IProfileWorkView registerView2) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        // No body is sent; the country list does not depend on any input.
        Call<CommonModelArray<CountryObject>> call = service.getCountryList();
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModelArray<CountryObject>>() {
            @Override
            public void onResponse(Call<CommonModelArray<CountryObject>> call, Response<CommonModelArray<CountryObject>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModelArray<CountryObject> countryList = response.body();
                        List<CountryObject> countryData = countryList.getData().getResultData().getData();
                        // setCountryData runs before the province request starts, so the view has
                        // its countries before any province data can arrive.
                        registerView2.setCountryData(countryData);
                        // The size check keeps get(0) from throwing on an empty list; with no
                        // countries, neither a province nor a city request is made. Example:
                        // countries with ids 5 and 9 lead to getProvinceList(5). The nested
                        // request starts after this callback closed its dialog, so it opens a new
                        // one of its own.
                        if (countryData.size() > 0)
                            getProvinceList(countryData.get(0).getCountry_id(), registerView2);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<CountryObject>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Requests provinces for a country, delivers them tagged with countryID, then requests cities
     * for the first province. The callback captures countryID, so the id passed to setProvinceData
     * is always the one this request asked for, even if another request was started in the
     * meantime.
     */
    public void getProvinceList(int countryID, IProfileWorkView registerView2) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        // The country id travels inside a CountryBO serialized to JSON. No token is sent.
        CountryBO countryBO = new CountryBO();
        countryBO.setCountry_id(countryID);
        Gson gson = new Gson();
        String json = gson.toJson(countryBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The response is a CommonModelArray, so the provinces arrive as a List.
        retrofit2.Call<CommonModelArray<ProvinceObject>> call = service.getProvinceList(body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModelArray<ProvinceObject>>() {
            @Override
            public void onResponse(final retrofit2.Call<CommonModelArray<ProvinceObject>> call, Response<CommonModelArray<ProvinceObject>> response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModelArray<ProvinceObject> provinceList = response.body();
                        List<ProvinceObject> provinceData = provinceList.getData().getResultData().getData();
                        // The view is told which country the list belongs to, so it can match a
                        // reply to the selection that caused it.
                        registerView2.setProvinceData(countryID, provinceData);
                        // As with countries, an empty list stops the cascade. Example: provinces
                        // with ids 11 and 12 lead to getCityList(11).
                        if (provinceData.size() > 0)
                            getCityList(provinceData.get(0).getProvince_id(), registerView2);

                    } else {

                        // Unlike the other methods, a status other than 1 shows no message. The
                        // view instead receives an empty province list for this country, and no
                        // city request follows.
                        List<ProvinceObject> provinceList = new ArrayList<>();
                        registerView2.setProvinceData(countryID, provinceList);

                    }
                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<ProvinceObject>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Last step of the region cascade: requests cities for a province and delivers them with
     * provinceID to setCityData. No further request is chained from here.
     */
    public void getCityList(int provinceID, IProfileWorkView registerView2) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        ProvinceBO provinceBO = new ProvinceBO();
        provinceBO.setProvince_id(provinceID);
        Gson gson = new Gson();
        String json = gson.toJson(provinceBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The province id is sent inside a ProvinceBO as JSON, without a token.
        Call<CommonModelArray<CityObject>> call = service.getCityList(body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModelArray<CityObject>>() {
            @Override
            public void onResponse(final retrofit2.Call<CommonModelArray<CityObject>> call, Response<CommonModelArray<CityObject>>
                    response) {

                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonModelArray<CityObject> cityObject = response.body();
                        List<CityObject> cityData = cityObject.getData().getResultData().getData();
                        // provinceID is captured when the request starts, so the reply is tagged
                        // with the province that was asked for.
                        registerView2.setCityData(provinceID, cityData);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<CityObject>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Saves the chosen country, province and city ids in a single request. Both outcomes show the
     * server's message: 2 is passed on success and 3 on failure. No view is told about the change,
     * so a screen that displays the region must refresh itself.
     */
    public void updateMyRegion(int countryID, int provinceID, int cityID) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        // All three ids go into one body; sending only some of them is not possible through this
        // method.
        ProfileUpdateRegionBO bo = new ProfileUpdateRegionBO();
        bo.setCountry_id(countryID);
        bo.setProvince_id(provinceID);
        bo.setCity_id(cityID);
        Gson gson = new Gson();
        String json = gson.toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The payload is typed as Object because it is never read; only the envelope's status and
        // message are used.
        Call<CommonModel<Object>> call = service.updateMyRegion(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<Object>>() {
            @Override
            public void onResponse(Call<CommonModel<Object>> call, Response<CommonModel<Object>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    // Here both branches show the same message text, so the second argument is the
                    // only thing that differs between them.
                    if (response.body().getData().getStatus() == 1) {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                2, 2000, rootView, context);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<Object>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Sends a new nickname with the AppInfo token. The value is not trimmed or checked for length
     * here, so any limits are left to the server, whose message is shown on both success and
     * failure.
     */
    public void updateMyNickName(String nickName) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        ProfileUpdateNickNameBO bo = new ProfileUpdateNickNameBO();
        // The nickname is serialized under the BO's nick_name field as given, including an empty
        // or null value.
        bo.setNick_name(nickName);
        Gson gson = new Gson();
        String json = gson.toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Call<CommonModel<Object>> call = service.updateMyNickName(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<Object>>() {
            @Override
            public void onResponse(Call<CommonModel<Object>> call, Response<CommonModel<Object>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                2, 2000, rootView, context);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<Object>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Sends a new introduction text with the AppInfo token. The same two-outcome dialog handling
     * as updateMyNickName applies, and no view is updated.
     */
    public void updateMyIntroduction(String introduction) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        ProfileUpdateIntroductionBO bo = new ProfileUpdateIntroductionBO();
        bo.setIntroduction(introduction);
        Gson gson = new Gson();
        String json = gson.toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Call<CommonModel<Object>> call = service.updateMyIntroduction(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<Object>>() {
            @Override
            public void onResponse(Call<CommonModel<Object>> call, Response<CommonModel<Object>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                2, 2000, rootView, context);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<Object>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Sends the gender as the integer the caller passes, with no range check here. The server's
     * reply message is shown in both outcomes, and nothing else changes on the client.
     */
    public void updateMyGender(int gender) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        ProfileUpdateGenderBO bo = new ProfileUpdateGenderBO();
        // The int goes into the JSON exactly as given; any valid range is not enforced on this
        // side.
        bo.setGender(gender);
        Gson gson = new Gson();
        String json = gson.toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Call<CommonModel<Object>> call = service.updateMyGender(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<Object>>() {
            @Override
            public void onResponse(Call<CommonModel<Object>> call, Response<CommonModel<Object>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                2, 2000, rootView, context);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<Object>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Updates one social account entry: content is the account text, and accountType selects which
     * account type the content belongs to. Both go in one body with the AppInfo token.
     */
    public void updateMySocialAccount(String content, int accountType) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        ProfileUpdateSoicalAccountBO bo = new ProfileUpdateSoicalAccountBO();
        bo.setContent(content);
        // The caller's integer is used as the account type id as-is; a type the server does not
        // know comes back as a non-1 status with its message.
        bo.setUser_account_type_id(accountType);
        Gson gson = new Gson();
        String json = gson.toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Call<CommonModel<Object>> call = service.updateMySocialAccount(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<Object>>() {
            @Override
            public void onResponse(Call<CommonModel<Object>> call, Response<CommonModel<Object>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                2, 2000, rootView, context);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<Object>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Sends the birthday as the caller's String, with no parsing or format check here, so the
     * server decides whether the value is valid. Its message appears in either outcome.
     */
    public void updateMyBirthday(String birthday) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService service = retrofit.create(DBService.class);
        ProfileUpdateBirthdayBO bo = new ProfileUpdateBirthdayBO();
        // The string is placed in the body unchanged, so the caller must already use the format
        // the endpoint expects.
        bo.setBirthday(birthday);
        Gson gson = new Gson();
        String json = gson.toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Call<CommonModel<Object>> call = service.updateMyBirthday(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<Object>>() {
            @Override
            public void onResponse(Call<CommonModel<Object>> call, Response<CommonModel<Object>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, context)) {

                    if (response.body().getData().getStatus() == 1) {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                2, 2000, rootView, context);

                    } else {

                        CommonUtil.showMessageDialog(response.body().getData().getMessage(),
                                3, 2000, rootView, context);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonModel<Object>> call, Throwable t) {

                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);

            }
        });
    }

}

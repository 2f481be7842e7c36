/*
 * Drives the home recommendation screen: each public method builds a JSON request body, sends it
 * asynchronously through a newly built Retrofit DBService, and passes the decoded result to the
 * IHomeRecommandView given at construction. requestData starts the three first-screen loads: page
 * info, illustrations and articles. getWorkRankList and the like/unlike methods are called
 * separately, with ids the view supplies. Every request opens the waiting dialog before enqueueing
 * and closes it first in both callbacks. It then runs RequestErrorHandler and a status == 1 check
 * before touching the view, and otherwise shows the server's message or a network-error dialog.
 * The article and rank-list loaders keep page counters that are read when a request is built and
 * changed only in its success callback.
 */
package com.pelrovik.pbx.controller.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.controller.BaseController;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.base.CommonModelArray;
import com.pelrovik.pbx.ns.dataobject.body.HomePageArticleBO;
import com.pelrovik.pbx.ns.dataobject.body.HomePageInfoBO;
import com.pelrovik.pbx.ns.dataobject.body.LikeArticleBO;
import com.pelrovik.pbx.ns.dataobject.body.LikeIllustrationBO;
import com.pelrovik.pbx.ns.dataobject.body.LikeWorkeBO;
import com.pelrovik.pbx.ns.dataobject.body.RankListBO;
import com.pelrovik.pbx.ns.dataobject.model.EmptyObject;
import com.pelrovik.pbx.ns.dataobject.model.HomePageArticleInfo;
import com.pelrovik.pbx.ns.dataobject.model.HomePageIllustrationInfo;
import com.pelrovik.pbx.ns.dataobject.model.HomePageInfo;
import com.pelrovik.pbx.ns.dataobject.model.HomeRankList;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Beyond the three page counters it keeps no request state; the view, root view and context are
 * held for the controller's lifetime and used by every callback for dialogs and view updates.
 */
public class HomeRecommandController extends BaseController {

    private static final String TAG = "HomeRecommandController";

    /**
     * Receives every successful result; Retrofit on Android delivers enqueue callbacks on the main
     * thread by default, so these view calls run there.
     */
    private IHomeRecommandView recommandView;

    /**
     * Passed with context to RequestErrorHandler and CommonUtil.showMessageDialog by every
     * callback.
     */
    private View rootView;

    private Context context;

    /**
     * Next rank-list page for work type 1; starts at 1 and is advanced or reset to 1 only in
     * getWorkRankList's success callback.
     */
    private int model_page = 1;

    /**
     * Next rank-list page for work type 2. It is also read when building the request for any
     * work_type_id other than 1.
     */
    private int motion_page = 1;

    /**
     * Next article page. Every getHomePageArticleInfo call whose position is not 1 sets it back to
     * 1, and its success callback advances or wraps it.
     */
    private int article_page = 1;

    /**
     * Only stores the collaborators and issues no request; requestData must be called to load the
     * screen.
     */
    public HomeRecommandController(IHomeRecommandView recommandView, View rootView, Context context) {
        this.recommandView = recommandView;
        this.rootView = rootView;
        this.context = context;
    }

    /**
     * Passes position 0, which each loader treats as its default branch: setData,
     * setDataIllustration and setDataArticle instead of the refresh setters, with article paging
     * restarting at page 1. The three calls do not wait on each other, so their callbacks may
     * arrive in any order, and each one opens and later closes the waiting dialog on its own.
     */
    public void requestData() {
        // 获取首页数据
        getHomePageInfo(0);
        // 获取插画数据
        getHomePageIllustrationInfo(0);
        // 获取文章数据
        getHomePageArticleInfo(0);
    }

    public void refresh() {

    }

    public void requestNextPageData() {

    }

    /**
     * 首页信息请求
     */
    public void getHomePageInfo(final int position) {
        // A new Retrofit and DBService are built on every call, with the same base URL and Gson
        // converter used throughout this class, so responses are decoded into the CommonModel
        // wrapper types by Gson.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();

        DBService dbService = retrofit.create(DBService.class);

        AppInfo appInfo = AppInfo.getInstance();

        HomePageInfoBO bo = new HomePageInfoBO();
        // is_login is 1 when logged in and 0 otherwise; user_uid is sent either way.
        bo.setIs_login(appInfo.isLogined() == false ? 0 : 1);
        bo.setUser_uid(appInfo.getUuid());

        String content = new Gson().toJson(bo);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);

        // The Authorization header is rebuilt from the static TOKEN_TYPE and ACCESS_TOKEN each
        // time a request is made, so a token changed after construction is used by the next
        // request.
        Call<CommonModel<HomePageInfo>> call = dbService.getMyPageInfo(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);

        // Opened before enqueue so it covers the whole round trip; every path through both
        // callbacks closes it first.
        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<HomePageInfo>>() {
            @Override
            public void onResponse(Call<CommonModel<HomePageInfo>> call, Response<CommonModel<HomePageInfo>> response) {
                CommonUtil.closeRequestWaitingDialog();
                // Any response this rejects ends the callback here. The lines after it read
                // response.body().getData() without null checks, so they depend on this check for
                // responses that lack a body.
                boolean isSuccess = RequestErrorHandler.checkRequestError(response,rootView,context);
                if(!isSuccess){
                    return;
                }
                // 状态 1 = 请求成功
                if(response.body().getData().getStatus() == 1){
                    // On every success the global banner list is overwritten from this response
                    // before the view is updated, whatever position was passed.
                    CommonModel<HomePageInfo> commonModel = response.body();
                    // The payload sits several levels down: body, then data (which also carries
                    // status and message), then resultData, then data.
                    HomePageInfo homePageInfo = response.body().getData().getResultData().getData();
                    // 设置轮播图数据
                    AppInfo.instance().getGlobalShareData().setBanners(homePageInfo.getBanners());
                    // 填充数据
                    if(position == 1) {
                        // Position 1 and 2 pick the model and motion refresh setters. 0 and any
                        // other value fall through to setData, which is the path requestData
                        // takes.
                        recommandView.setRefreshModelData(homePageInfo);
                    } else if(position == 2){
                        recommandView.setRefreshMotionData(homePageInfo);
                    } else {
                        recommandView.setData(homePageInfo);
                    }
                } else{
                    // A status other than 1 is shown as the server's own message and leaves the
                    // view unchanged.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3,2000L,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<HomePageInfo>> call, Throwable throwable) {
                // Transport failures, such as no connection, a timeout or a body the Gson
                // converter cannot parse, arrive here instead of in onResponse, and the view is
                // left unchanged.
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3,2000L,rootView,context);
            }
        });


    }

    /**
     * 插画推荐展示
     */
    public void getHomePageIllustrationInfo(final int position) {
        // Same request body as getHomePageInfo; only the endpoint and the list-shaped
        // CommonModelArray response differ.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();

        DBService dbService = retrofit.create(DBService.class);

        AppInfo appInfo = AppInfo.getInstance();

        HomePageInfoBO bo = new HomePageInfoBO();
        bo.setIs_login(appInfo.isLogined() == false ? 0 : 1);
        bo.setUser_uid(appInfo.getUuid());

        String content = new Gson().toJson(bo);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);

        Call<CommonModelArray<HomePageIllustrationInfo>> call = dbService.getHomePageIllustrationList(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModelArray<HomePageIllustrationInfo>>() {
            @Override
            public void onResponse(Call<CommonModelArray<HomePageIllustrationInfo>> call, Response<CommonModelArray<HomePageIllustrationInfo>> response) {
                CommonUtil.closeRequestWaitingDialog();
                boolean isSuccess = RequestErrorHandler.checkRequestError(response,rootView,context);
                if(!isSuccess){
                    return;
                }
                // 状态 1 = 请求成功
                if(response.body().getData().getStatus() == 1){
                    // Position 1 sends the list to setRefreshDataIllustration. Every other value,
                    // including the 0 from requestData, goes to setDataIllustration.
                    List<HomePageIllustrationInfo> list = response.body().getData().getResultData().getData();

                    // 填充数据
                    if(position == 1) {
                        recommandView.setRefreshDataIllustration(list);
                    } else{
                        recommandView.setDataIllustration(list);
                    }
                } else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3,2000L,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<HomePageIllustrationInfo>> call, Throwable throwable) {
                CommonUtil.closeRequestWaitingDialog();
                // As in the other loaders, a failure shows the generic network message and the
                // illustration list keeps whatever it showed before.
                CommonUtil.showMessageDialog("网络异常", 3,2000L,rootView,context);
            }
        });
    }

    /**
     * 获取文章数据
     */
    public void getHomePageArticleInfo(final int position) {
        // Only position 1 continues from the stored page; any other position starts again at page
        // 1, so requestData always fetches the first four articles.
        if(position != 1) {
            article_page = 1;
        }

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();

        DBService dbService = retrofit.create(DBService.class);

        AppInfo appInfo = AppInfo.getInstance();

        HomePageArticleBO bo = new HomePageArticleBO();
        // The page size 4 here must match the 4s in the callback's paging arithmetic.
        bo.setPer_page(4);
        // The page is read now but advanced only in the callback, so two calls issued before the
        // first response both request the same page.
        bo.setCurrent_page(article_page);
        bo.setIs_login(appInfo.isLogined() == false ? 0 : 1);
        bo.setUser_uid(appInfo.getUuid());

        String content = new Gson().toJson(bo);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);

        Call<CommonModel<HomePageArticleInfo>> call = dbService.getArticleCategoryRecommendList(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<HomePageArticleInfo>>() {
            @Override
            public void onResponse(Call<CommonModel<HomePageArticleInfo>> call, Response<CommonModel<HomePageArticleInfo>> response) {
                CommonUtil.closeRequestWaitingDialog();
                boolean isSuccess = RequestErrorHandler.checkRequestError(response,rootView,context);
                if(!isSuccess){
                    return;
                }
                // 状态 1 = 请求成功
                if(response.body().getData().getStatus() == 1){
                    HomePageArticleInfo info = response.body().getData().getResultData().getData();

                    // Advances only when at least one more full page of 4 remains after the one
                    // just fetched, otherwise wraps to page 1. With total 10, page 1 gives 10 − 4
                    // = 6, so the next page is 2. Page 2 gives 10 − 8 = 2 < 4, so it wraps to 1,
                    // and requests alternate between pages 1 and 2. Any total under 8 keeps page
                    // 1.
                    if((info.getTotal() - (article_page * 4)) < 4) {
                        article_page = 1;
                    } else {
                        article_page = article_page + 1;
                    }

                    // 填充数据
                    if(position == 1) {
                        // Position 1 goes to setRefreshDataArticle; all other positions go to
                        // setDataArticle.
                        recommandView.setRefreshDataArticle(info);
                    } else{
                        recommandView.setDataArticle(info);
                    }
                } else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3,2000L,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<HomePageArticleInfo>> call, Throwable throwable) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3,2000L,rootView,context);
            }
        });
    }

    /**
     * 获取模型分类和动画分类的排行榜
     * @param work_type_id 作品分类; 1=模型 2=动画
     */
    public void getWorkRankList(final int work_type_id) {

        // Unlike the home loaders, this request pages 20 items at a time and carries work_type_id,
        // which picks both the page counter and the view setter.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();

        DBService dbService = retrofit.create(DBService.class);

        AppInfo appInfo = AppInfo.getInstance();

        RankListBO bo = new RankListBO();
        bo.setIs_login(appInfo.isLogined() == false ? 0 : 1);
        bo.setUser_uid(appInfo.getUuid());
        // Work type 1 reads model_page; any other value, not only 2, reads motion_page.
        if(work_type_id == 1) {
            bo.setCurrent_page(model_page);
        } else {
            bo.setCurrent_page(motion_page);
        }
        bo.setWork_type_id(work_type_id);
        // 20 must match the 20s in the callback's paging arithmetic.
        bo.setPer_page(20);

        String content = new Gson().toJson(bo);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);

        Call<CommonModel<HomeRankList>> call = dbService.getWorkRankList(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<HomeRankList>>() {
            @Override
            public void onResponse(Call<CommonModel<HomeRankList>> call, Response<CommonModel<HomeRankList>> response) {
                CommonUtil.closeRequestWaitingDialog();

                boolean isSuccess = RequestErrorHandler.checkRequestError(response,rootView,context);
                if(!isSuccess){
                    return;
                }
                // 状态 1 = 请求成功
                if(response.body().getData().getStatus() == 1){
                    HomeRankList homePageInfo = response.body().getData().getResultData().getData();
                    // Only 1 and 2 are handled here; any other work_type_id gets a successful
                    // response that changes no counter and reaches no view method.
                    if(work_type_id == 1) {
                        // Same rule as article paging, with a page size of 20. With total 45, page
                        // 1 leaves 25, so the next page is 2; page 2 leaves 5 < 20, so it wraps to
                        // 1.
                        if((homePageInfo.getTotal() - (model_page * 20)) < 20) {
                            model_page = 1;
                        } else {
                            model_page = model_page + 1;
                        }
                        // Rank-list results only ever go to the refresh setters, never to setData.
                        recommandView.setRefreshModelDataByRankList(homePageInfo);
                    }
                    else if(work_type_id == 2) {
                        if((homePageInfo.getTotal() - (motion_page * 20)) < 20) {
                            motion_page = 1;
                        } else {
                            motion_page = motion_page + 1;
                        }
                        // Motion results go to their own refresh setter after motion_page is
                        // updated, mirroring the model branch.
                        recommandView.setRefreshMotionDataByRankList(homePageInfo);
                    }
                } else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3,2000L,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<HomeRankList>> call, Throwable throwable) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3,2000L,rootView,context);
            }
        });

    }

    /**
     * 喜欢一件作品
     */
    public void likeWork(final int work_type_id, final String work_uuid, final int position, final ImageView image) {
        // Like requests send no login flag or user id in the body; the user is identified only by
        // the Authorization header.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();

        DBService dbService = retrofit.create(DBService.class);

        LikeWorkeBO bo = new LikeWorkeBO();
        // Work likes send both the type id and the uuid; the illustration and article variants
        // send only a uuid, under their own field names.
        bo.setWork_type_id(work_type_id);
        bo.setWork_uuid(work_uuid);
        String content = new Gson().toJson(bo);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);

        Call<CommonModel<EmptyObject>> call = dbService.likeWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();

                boolean isSuccess = RequestErrorHandler.checkRequestError(response,rootView,context);
                if(!isSuccess){
                    return;
                }
                // 状态 1 = 请求成功
                if(response.body().getData().getStatus() == 1){
                    CommonModel<EmptyObject> commonModel = response.body();
                    // 1 marks the item liked. Position and image are passed back unchanged so the
                    // view receives the row and icon that started the call. The view changes only
                    // after the server confirms with status 1.
                    recommandView.updateWorkLikeStatus(work_type_id, work_uuid, 1, position, image);

                } else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3,2000L,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable throwable) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3,2000L,rootView,context);
            }
        });
    }

    /**
     * 取消喜欢一件作品
     */
    public void cancelLikeWork(final int work_type_id, final String work_uuid, final int position, final ImageView image) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();

        DBService dbService = retrofit.create(DBService.class);

        LikeWorkeBO bo = new LikeWorkeBO();
        bo.setWork_type_id(work_type_id);
        bo.setWork_uuid(work_uuid);
        String content = new Gson().toJson(bo);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);

        Call<CommonModel<EmptyObject>> call = dbService.cancelLikeWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();

                boolean isSuccess = RequestErrorHandler.checkRequestError(response,rootView,context);
                if(!isSuccess){
                    return;
                }
                // 状态 1 = 请求成功
                if(response.body().getData().getStatus() == 1){
                    CommonModel<EmptyObject> commonModel = response.body();

                    // 0 marks the item unliked; otherwise this mirrors likeWork, including the
                    // unchanged position and image.
                    recommandView.updateWorkLikeStatus(work_type_id, work_uuid, 0, position, image);
                } else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3,2000L,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable throwable) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3,2000L,rootView,context);
            }
        });
    }

    /**
     * 喜欢一个插画
     */
    public void likeIllustration(final int work_type_id, final String work_uuid, final int position, final ImageView image) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();

        DBService dbService = retrofit.create(DBService.class);

        LikeIllustrationBO bo = new LikeIllustrationBO();
        // work_type_id is not sent for illustrations; it is only passed back to
        // updateWorkLikeStatus in the callback.
        bo.setIllustration_uuid(work_uuid);
        String content = new Gson().toJson(bo);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);

        Call<CommonModel<EmptyObject>> call = dbService.likeIllustration(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();

                boolean isSuccess = RequestErrorHandler.checkRequestError(response,rootView,context);
                if(!isSuccess){
                    return;
                }
                // 状态 1 = 请求成功
                if(response.body().getData().getStatus() == 1){
                    CommonModel<EmptyObject> commonModel = response.body();
                    // Status 1 from the server maps to like state 1 for this illustration, the
                    // same way as in likeWork.
                    recommandView.updateWorkLikeStatus(work_type_id, work_uuid, 1, position, image);
                } else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3,2000L,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable throwable) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3,2000L,rootView,context);
            }
        });
    }

    /**
     * 取消喜欢某个插画
     */
    public void cancelLikeIllustration(final int work_type_id, final String work_uuid, final int position, final ImageView image) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();

        DBService dbService = retrofit.create(DBService.class);

        LikeIllustrationBO bo = new LikeIllustrationBO();
        // Same body as likeIllustration; the two differ only in the DBService method and the like
        // state (0) given to the view.
        bo.setIllustration_uuid(work_uuid);
        String content = new Gson().toJson(bo);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);

        Call<CommonModel<EmptyObject>> call = dbService.cancelLikeIllustration(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();

                boolean isSuccess = RequestErrorHandler.checkRequestError(response,rootView,context);
                if(!isSuccess){
                    return;
                }
                // 状态 1 = 请求成功
                if(response.body().getData().getStatus() == 1){
                    CommonModel<EmptyObject> commonModel = response.body();

                    recommandView.updateWorkLikeStatus(work_type_id, work_uuid, 0, position, image);
                } else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3,2000L,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable throwable) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3,2000L,rootView,context);
            }
        });
    }

    /**
     * 喜欢一篇文章
     */
    public void likeArticle(final int work_type_id, final String work_uuid, final int position, final ImageView image) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();

        DBService dbService = retrofit.create(DBService.class);

        LikeArticleBO bo = new LikeArticleBO();
        // The uuid parameter is sent as article_uuid; work_type_id again only travels back to the
        // view.
        bo.setArticle_uuid(work_uuid);
        String content = new Gson().toJson(bo);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);

        Call<CommonModel<EmptyObject>> call = dbService.likeArticle(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();

                boolean isSuccess = RequestErrorHandler.checkRequestError(response,rootView,context);
                if(!isSuccess){
                    return;
                }
                // 状态 1 = 请求成功
                if(response.body().getData().getStatus() == 1){
                    CommonModel<EmptyObject> commonModel = response.body();
                    // Reported through the same updateWorkLikeStatus as works and illustrations,
                    // with state 1.
                    recommandView.updateWorkLikeStatus(work_type_id, work_uuid, 1, position, image);

                } else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3,2000L,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable throwable) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3,2000L,rootView,context);
            }
        });
    }

    /**
     * 取消喜欢一篇文章
     */
    public void cancelLikeArticle(final int work_type_id, final String work_uuid, final int position, final ImageView image) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();

        DBService dbService = retrofit.create(DBService.class);

        LikeArticleBO bo = new LikeArticleBO();
        // Cancels with the same body as likeArticle.
        bo.setArticle_uuid(work_uuid);
        String content = new Gson().toJson(bo);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);

        Call<CommonModel<EmptyObject>> call = dbService.cancelLikeArticle(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();

                boolean isSuccess = RequestErrorHandler.checkRequestError(response,rootView,context);
                if(!isSuccess){
                    return;
                }
                // 状态 1 = 请求成功
                if(response.body().getData().getStatus() == 1){
                    CommonModel<EmptyObject> commonModel = response.body();

                    // State 0 on success. On a status other than 1 or a network failure, the view
                    // keeps its current like state.
                    recommandView.updateWorkLikeStatus(work_type_id, work_uuid, 0, position, image);
                } else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3,2000L,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable throwable) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3,2000L,rootView,context);
            }
        });
    }
}

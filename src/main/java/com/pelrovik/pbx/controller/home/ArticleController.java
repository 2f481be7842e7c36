/*
 * Sends article actions to the backend and reports the results back to an ArticleFragment. Every
 * method builds a fresh Retrofit client with Gson conversion, serializes a request object into a
 * JSON body and enqueues the call asynchronously. In each reply, RequestErrorHandler checks the
 * response first. Status 1 leads to the matching fragment update where there is one; any other
 * status shows the server's message in a dialog built from the stored root view and context. Most
 * methods open a waiting dialog before enqueueing and close it first thing in both callbacks; the
 * visit-count report runs without one.
 */
package com.pelrovik.pbx.controller.home;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.body.ArticleDetailBO;
import com.pelrovik.pbx.ns.dataobject.body.ArticleVisitBO;
import com.pelrovik.pbx.ns.dataobject.body.GiveArticlePointBO;
import com.pelrovik.pbx.ns.dataobject.body.LikeArticleBO;
import com.pelrovik.pbx.ns.dataobject.model.ArticleDetailObject;
import com.pelrovik.pbx.ns.dataobject.model.EmptyObject;
import com.pelrovik.pbx.ns.dataobject.model.PointSelection;
import com.pelrovik.pbx.ui.pages.home.ArticleFragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ArticleController {

    /**
     * The root view and context are used only to anchor the waiting and message dialogs and to
     * pass to the error checker.
     */
    private View rootView;
    private Context context;

    /**
     * Keeps the view and context for the asynchronous callbacks, so both stay referenced for as
     * long as this controller lives.
     */
    public ArticleController(View rootView, Context ctx) {
        this.rootView = rootView;
        this.context = ctx;
    }

    public void getArticleDetails(String token, ArticleDetailBO bo, ArticleFragment articleFragment, boolean isUpdateLoginStatus) {
        // A new Retrofit instance and service proxy are built on each call, pointing at
        // DBService.BaseUrl, with Gson converting the CommonModel wrapper.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService dbService = retrofit.create(DBService.class);
        // The request object becomes a JSON string and is wrapped with a UTF-8 JSON media type;
        // every method below repeats these two steps.
        String jsonString = new Gson().toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        // The token is passed exactly as received here, while the other methods in this class
        // build theirs from AppInfo.
        Call<CommonModel<ArticleDetailObject>> call = dbService.getArticleDetails(token, body);
        // The dialog opens after the call is created but before it is enqueued, so it stays up for
        // the whole request. Both callbacks close it before anything else, including before the
        // error check can return early.
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<ArticleDetailObject>>() {
            @Override
            public void onResponse(Call<CommonModel<ArticleDetailObject>> call, Response<CommonModel<ArticleDetailObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                // When the checker returns false, the callback stops here; the waiting dialog was
                // already closed above, so it cannot be left open.
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) return;
                // Status 1 is the only success path; the details sit under data, then result data,
                // then data, and isUpdateLoginStatus is forwarded unchanged.
                if (response.body().getData().getStatus() == 1) {
                    ArticleDetailObject data = response.body().getData().getResultData().getData();
                    articleFragment.setDetails(data, isUpdateLoginStatus);
                } else {
                    // Error code 60009 is handled apart from other failures: the fragment still
                    // gets setDetails with null, and the server message is shown with 1000L
                    // instead of the usual 2000L.
                    if (response.body().getData().getErrorInfo().getCode() == 60009) {
                        articleFragment.setDetails(null, isUpdateLoginStatus);
                        CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 1000L, rootView, context);
                    } else {
                        // Every other error code shows the server message with 2000L and leaves
                        // the fragment without a details callback.
                        CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonModel<ArticleDetailObject>> call, Throwable t) {
                // Retrofit calls this when the exchange could not complete, such as on a network
                // error; the fragment gets no callback, only the fixed network-error message.
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * Likes a work by its uuid. Only the uuid goes into the body, and work_type_id is used just to
     * identify the item in the fragment callback.
     */
    public void likeWork(int work_type_id, String work_uuid, ArticleFragment articleFragment) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService dbService = retrofit.create(DBService.class);

        LikeArticleBO bo = new LikeArticleBO();
        bo.setArticle_uuid(work_uuid);

        String jsonString = new Gson().toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        // The token argument joins AppInfo's static token type and access token with one space;
        // for example, type Bearer and token abc give "Bearer abc".
        Call<CommonModel<EmptyObject>> call = dbService.likeArticle(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) return;
                if (response.body().getData().getStatus() == 1) {
                    CommonModel<EmptyObject> model = response.body();
                    // The fragment is told the new like status is 1 only after the server
                    // confirms, so the UI never runs ahead of the backend.
                    articleFragment.updateWorkLikeStatus(work_type_id, work_uuid, 1);
                } else {
                    // A non-1 status leaves the fragment's like state untouched and shows the
                    // server's message.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * Mirrors likeWork against the cancel endpoint with the same uuid-only body; on success it
     * reports like status 0.
     */
    public void cancelLikeWork(int work_type_id, String work_uuid, ArticleFragment articleFragment) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService dbService = retrofit.create(DBService.class);

        LikeArticleBO bo = new LikeArticleBO();
        bo.setArticle_uuid(work_uuid);

        String jsonString = new Gson().toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        Call<CommonModel<EmptyObject>> call = dbService.cancelLikeArticle(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) return;
                if (response.body().getData().getStatus() == 1) {
                    CommonModel<EmptyObject> model = response.body();
                    articleFragment.updateWorkLikeStatus(work_type_id, work_uuid, 0);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * Collects a work using the same uuid-only LikeArticleBO body as liking; on success it reports
     * collect status 1 to the fragment.
     */
    public void collectWork(int work_type_id, String work_uuid, ArticleFragment articleFragment) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService dbService = retrofit.create(DBService.class);

        LikeArticleBO bo = new LikeArticleBO();
        bo.setArticle_uuid(work_uuid);

        String jsonString = new Gson().toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        Call<CommonModel<EmptyObject>> call = dbService.collectArticle(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) return;
                if (response.body().getData().getStatus() == 1) {
                    CommonModel<EmptyObject> model = response.body();
                    articleFragment.updateWorkCollectStatus(work_type_id, work_uuid, 1);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * Reverses collectWork through its cancel endpoint and reports collect status 0 on success.
     */
    public void cancelCollectWork(int work_type_id, String work_uuid, ArticleFragment articleFragment) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService dbService = retrofit.create(DBService.class);

        LikeArticleBO bo = new LikeArticleBO();
        bo.setArticle_uuid(work_uuid);

        String jsonString = new Gson().toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        Call<CommonModel<EmptyObject>> call = dbService.cancelCollectArticle(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) return;
                if (response.body().getData().getStatus() == 1) {
                    CommonModel<EmptyObject> model = response.body();
                    articleFragment.updateWorkCollectStatus(work_type_id, work_uuid, 0);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * Fetches the point choices for a work, sending only its uuid, and hands the PointSelection
     * payload to the fragment.
     */
    public void getGiveWorkPointSelection(int workTypeId, String workUuid, ArticleFragment articleFragment) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService dbService = retrofit.create(DBService.class);

        LikeArticleBO bo = new LikeArticleBO();
        bo.setArticle_uuid(workUuid);

        String jsonString = new Gson().toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        Call<CommonModel<PointSelection>> call = dbService.getGiveArticlePointSelection(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<PointSelection>>() {
            @Override
            public void onResponse(Call<CommonModel<PointSelection>> call, Response<CommonModel<PointSelection>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) return;
                if (response.body().getData().getStatus() == 1) {
                    CommonModel<PointSelection> model = response.body();
                    // The choices are unwrapped through the same data, result data, data chain
                    // used for article details.
                    PointSelection data = response.body().getData().getResultData().getData();
                    articleFragment.updateGivePointSelection(data);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<PointSelection>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * Gives a number of points to a work. Unlike the other actions, the body carries the work type
     * id and the point amount alongside the uuid.
     */
    public void givePointToWork(int work_type_id, String work_uuid, int point, ArticleFragment articleFragment) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService dbService = retrofit.create(DBService.class);

        GiveArticlePointBO bo = new GiveArticlePointBO();
        bo.setWork_type_id(work_type_id);
        bo.setArticle_uuid(work_uuid);
        bo.setPoint(point);

        String jsonString = new Gson().toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        Call<CommonModel<EmptyObject>> call = dbService.givePointToArticle(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) return;
                if (response.body().getData().getStatus() == 1) {
                    CommonModel<EmptyObject> model = response.body();
                    // The point value that was sent is passed back on success, because the
                    // response body is an EmptyObject, so the fragment's count reflects the
                    // requested amount rather than a figure from the server.
                    articleFragment.updateWorkGivePointCount(work_type_id, work_uuid, point);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * 文章页访问统计
     *
     * @param workUuid 文章uuid
     */
    public void updateArticleVisitCount(String workUuid) {
        // Reports a page visit with no waiting dialog and no fragment callback; success stays
        // silent, and only problems show up as dialogs.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService dbService = retrofit.create(DBService.class);
        AppInfo appInfo = AppInfo.getInstance();
        ArticleVisitBO bo = new ArticleVisitBO();
        bo.setArticle_uuid(workUuid);
        // Login state is read from the AppInfo singleton. A logged-in user sends is_login 1 and
        // their uuid; anyone else sends 0 and an empty uid.
        bo.setIs_login(appInfo.isLogined() ? 1 : 0);
        bo.setUser_uid(appInfo.isLogined() ? appInfo.getUuid() : "");
        String jsonString = new Gson().toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        Call<CommonModel<EmptyObject>> call = dbService.updateArticleVisitCount(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,body);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) return;
                // Only a status other than 1 produces visible output, the server's message.
                if (response.body().getData().getStatus() != 1) CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                // With no waiting dialog open, there is nothing to close, so only the fixed
                // network-error message is shown.
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }
}

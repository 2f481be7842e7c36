/*
 * Sends authenticated JSON requests for social actions (liking, disliking, collecting,
 * blacklisting, and deleting content or messages) and reports the outcome to the user. Each public
 * static method builds its own Retrofit client and DBService proxy. It then picks an endpoint and
 * a JSON body from its integer flags, attaches the token read from the AppInfo singleton, and
 * enqueues the call. A waiting dialog from CommonUtil opens just before enqueueing and closes
 * first thing in both callbacks, so that dialog is the UI state the methods share. Only a response
 * that passes RequestErrorHandler and carries data status 1 reaches
 * CommonRequestListener.requestFinish; other outcomes show a message dialog instead.
 */
package com.pelrovik.pbx.common;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.body.ArticleCommentDislikeBO;
import com.pelrovik.pbx.ns.dataobject.body.ArticleCommentLikeBO;
import com.pelrovik.pbx.ns.dataobject.body.DrawCommentDislikeBO;
import com.pelrovik.pbx.ns.dataobject.body.DrawCommentLikeBO;
import com.pelrovik.pbx.ns.dataobject.body.LikeArticleBO;
import com.pelrovik.pbx.ns.dataobject.body.LikeIllustrationBO;
import com.pelrovik.pbx.ns.dataobject.body.LikeWorkeBO;
import com.pelrovik.pbx.ns.dataobject.body.WorkCommentDislikeBO;
import com.pelrovik.pbx.ns.dataobject.body.WorkCommentLikeBO;
import com.pelrovik.pbx.ns.dataobject.body.msg.DeleteMessageBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.AddOrRemoveBlacklistBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.DeleteMyArticleBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.DeleteMyArticleDraftBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.DeleteMyDrawBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.DeleteMyWorkBO;
import com.pelrovik.pbx.ns.dataobject.model.EmptyObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds no fields, so every method is independent and may be called from any screen that can
 * supply a root View and a Context for the dialogs. Each method follows the same sequence: build
 * the client, build the body, choose the call, open the waiting dialog, enqueue, then handle one
 * of the two callbacks.
 */
public class CommonRequest {

    /**
     * 点赞/取消点赞【comment】or【reply】
     *
     * @param type              0：点赞、其他：取消点赞
     * @param comment_id        通用评论id
     * @param uuid              作品uuid
     * @param workType          作品1、2，文章3，其他为插画
     */
    public static void likeCommentOrNot(int type, String comment_id, String uuid, int workType, View rootView, Context context, CommonRequestListener commonRequestListener) {

        //获得请求接口对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // A new Retrofit instance and proxy are built on every call, and nothing is cached.
        // DBService.BaseUrl is therefore read anew each time. The Gson converter is what turns the
        // reply into CommonModel<EmptyObject>, which the success path reads for its status and
        // message.
        DBService dbService = retrofit.create(DBService.class);

        // 创建网络请求
        Call<CommonModel<EmptyObject>> call;

        // workType picks the content family: 1 or 2 use the work endpoints, 3 uses the article
        // endpoints, and any other value falls to the illustration branch. For example, 0, 4 or -1
        // all send illustration requests.
        if (1 == workType || 2 == workType) {

            // Only 0 means like; every other value cancels. A caller passing 1 or -1 therefore
            // gets the cancel endpoint.
            if (type == 0) {

                WorkCommentLikeBO workCommentLikeBO = new WorkCommentLikeBO();
                // The like body carries the work type id, the work uuid and the comment id, so the
                // request can tell type 1 from type 2. The cancel body below carries only the
                // comment id.
                workCommentLikeBO.setWork_type_id(workType);
                workCommentLikeBO.setWork_uuid(uuid);
                workCommentLikeBO.setWork_comment_id(comment_id);
                String likeCommentBody = new Gson().toJson(workCommentLikeBO);
                // Gson serializes the body object to a JSON string, which is wrapped with an
                // application/json media type. OkHttp encodes a string as UTF-8 when the media
                // type names no charset.
                RequestBody likeCommentRequestBody = RequestBody.create(MediaType.parse("application/json"), likeCommentBody);

                // The token is fetched from the AppInfo singleton while the call is being built. A
                // token change after this line does not alter the already created request.
                call = dbService.likeComment(AppInfo.getInstance().getTokenString(), likeCommentRequestBody);

            } else {

                // Cancelling a work comment like identifies the comment by its id alone, so uuid
                // and workType are not sent on this path.
                WorkCommentDislikeBO workCommentDislikeBO = new WorkCommentDislikeBO();
                workCommentDislikeBO.setWork_comment_id(comment_id);
                String unlikeCommentBody = new Gson().toJson(workCommentDislikeBO);
                RequestBody unlikeCommentRequestBody = RequestBody.create(MediaType.parse("application/json"), unlikeCommentBody);

                call = dbService.cancelLikeComment(AppInfo.getInstance().getTokenString(), unlikeCommentRequestBody);
            }


        } else if (3 == workType) {

            if (type == 0) {

                // The article like body has no type id, only the article uuid and the comment id,
                // because the article endpoints are separate from the work ones.
                ArticleCommentLikeBO articleCommentLikeBO = new ArticleCommentLikeBO();
                articleCommentLikeBO.setArticle_uuid(uuid);
                articleCommentLikeBO.setArticle_comment_id(comment_id);
                String likeCommentBody = new Gson().toJson(articleCommentLikeBO);
                RequestBody likeCommentRequestBody = RequestBody.create(MediaType.parse("application/json"), likeCommentBody);

                call = dbService.likeArticleComment(AppInfo.getInstance().getTokenString(), likeCommentRequestBody);

            } else {

                // As with works, cancelling an article comment like sends just the comment id.
                ArticleCommentDislikeBO articleCommentDislikeBO = new ArticleCommentDislikeBO();
                articleCommentDislikeBO.setArticle_comment_id(comment_id);
                String unlikeCommentBody = new Gson().toJson(articleCommentDislikeBO);
                RequestBody unlikeCommentRequestBody = RequestBody.create(MediaType.parse("application/json"), unlikeCommentBody);

                call = dbService.cancelLikeArticleComment(AppInfo.getInstance().getTokenString(), unlikeCommentRequestBody);

            }

        } else {

            if (type == 0) {

                // The fallback branch serves every workType other than 1, 2 and 3, sending the
                // illustration uuid and the comment id.
                DrawCommentLikeBO drawCommentLikeBO = new DrawCommentLikeBO();
                drawCommentLikeBO.setIllustration_uuid(uuid);
                drawCommentLikeBO.setIllustration_comment_id(comment_id);
                String likeCommentBody = new Gson().toJson(drawCommentLikeBO);
                RequestBody likeCommentRequestBody = RequestBody.create(MediaType.parse("application/json"), likeCommentBody);

                call = dbService.likeIllustrationComment(AppInfo.getInstance().getTokenString(), likeCommentRequestBody);

            } else {

                // The illustration cancel body likewise holds only the comment id.
                DrawCommentDislikeBO drawCommentDislikeBO = new DrawCommentDislikeBO();
                drawCommentDislikeBO.setIllustration_comment_id(comment_id);
                String dislikeCommentBody = new Gson().toJson(drawCommentDislikeBO);
                RequestBody dislikeCommentRequestBody = RequestBody.create(MediaType.parse("application/json"), dislikeCommentBody);

                call = dbService.cancelLikeIllustrationComment(AppInfo.getInstance().getTokenString(), dislikeCommentRequestBody);

            }

        }

        // 打开请求中对话框
        CommonUtil.openRequestWaitingDialog(context);
        // enqueue returns at once and runs the request in the background. On Android, Retrofit
        // posts the callbacks to the main thread, so the dialog calls and the listener below run
        // on the UI thread. The waiting dialog opened just above stays up until one of the two
        // callbacks runs.
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            // The dialog is closed before any check, so each exit path below (error, bad status or
            // success) leaves it closed.
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 检查错误
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {
                    // Stops whenever RequestErrorHandler.checkRequestError returns false. Any
                    // user-facing message on that path comes from that helper, and the listener is
                    // not notified.
                    return;
                }

                // 请求返回值为未定义错误，弹窗通告
                if (response.body().getData().getStatus() != 1) {
                    // A data status other than 1 shows the server-supplied message and ends here.
                    // For example, a reply with status 0 displays its message and never reaches
                    // the listener.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                    return;
                }

                // The listener is optional, and passing null just skips the notification. It runs
                // only after both checks above have passed.
                if (commonRequestListener != null) {

                    commonRequestListener.requestFinish();

                }

            }

            // Runs when no response could be obtained, for example on a connection error. The
            // dialog is closed and a fixed network-error text is shown. The listener is not
            // called, so a caller waiting on it gets no signal for this outcome.
            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();
                // 弹窗通知
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);

            }
        });
    }

    /**
     * 点踩/取消点踩【comment】or【reply】
     *
     * @param type              0：点踩、其他：取消点踩
     */
    public static void dislikeCommentOrNot(int type, String comment_id, String uuid, int workType, View rootView, Context context, CommonRequestListener commonRequestListener) {

        //获得请求接口对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The local variable shares the interface's simple name. Within the rest of this method,
        // DBService.something resolves to this proxy instance rather than the interface, while the
        // class literal in the initializer still names the interface type.
        DBService DBService = retrofit.create(DBService.class);

        Call<CommonModel<EmptyObject>> call;

        // The routing is the same as in likeCommentOrNot: 1 or 2 go to works, 3 to articles, and
        // any other value to illustrations.
        if (1 == workType || 2 == workType) {

            // With type 0 the dislike endpoint is called, with any other value the cancel-dislike
            // endpoint. The bodies reuse the like and dislike BO classes, so their JSON shape
            // matches likeCommentOrNot and only the endpoint differs.
            if (type == 0) {

                WorkCommentLikeBO workCommentLikeBO = new WorkCommentLikeBO();
                // On the dislike path for works, the body carries the type id, the work uuid and
                // the comment id, as it does for a like.
                workCommentLikeBO.setWork_type_id(workType);
                workCommentLikeBO.setWork_uuid(uuid);
                workCommentLikeBO.setWork_comment_id(comment_id);
                String likeCommentBody = new Gson().toJson(workCommentLikeBO);
                RequestBody likeCommentRequestBody = RequestBody.create(MediaType.parse("application/json"), likeCommentBody);

                call = DBService.dislikeComment(AppInfo.getInstance().getTokenString(), likeCommentRequestBody);

            } else {

                // Cancelling a work comment dislike sends only the comment id.
                WorkCommentDislikeBO workCommentDislikeBO = new WorkCommentDislikeBO();
                workCommentDislikeBO.setWork_comment_id(comment_id);
                String unlikeCommentBody = new Gson().toJson(workCommentDislikeBO);
                RequestBody unlikeCommentRequestBody = RequestBody.create(MediaType.parse("application/json"), unlikeCommentBody);

                call = DBService.cancelDislikeComment(AppInfo.getInstance().getTokenString(), unlikeCommentRequestBody);
            }


        } else if (3 == workType) {

            if (type == 0) {

                // Article dislikes send the article uuid and the comment id through
                // ArticleCommentLikeBO.
                ArticleCommentLikeBO articleCommentLikeBO = new ArticleCommentLikeBO();
                articleCommentLikeBO.setArticle_uuid(uuid);
                articleCommentLikeBO.setArticle_comment_id(comment_id);
                String likeCommentBody = new Gson().toJson(articleCommentLikeBO);
                RequestBody likeCommentRequestBody = RequestBody.create(MediaType.parse("application/json"), likeCommentBody);

                call = DBService.dislikeArticleComment(AppInfo.getInstance().getTokenString(), likeCommentRequestBody);

            } else {

                // The article cancel-dislike path sends only the comment id.
                ArticleCommentDislikeBO articleCommentDislikeBO = new ArticleCommentDislikeBO();
                articleCommentDislikeBO.setArticle_comment_id(comment_id);
                String unlikeCommentBody = new Gson().toJson(articleCommentDislikeBO);
                RequestBody unlikeCommentRequestBody = RequestBody.create(MediaType.parse("application/json"), unlikeCommentBody);

                call = DBService.cancelDislikeArticleComment(AppInfo.getInstance().getTokenString(), unlikeCommentRequestBody);
            }

        } else {

            if (type == 0) {

                // The illustration fallback covers every workType other than 1, 2 and 3.
                DrawCommentLikeBO drawCommentLikeBO = new DrawCommentLikeBO();
                drawCommentLikeBO.setIllustration_uuid(uuid);
                drawCommentLikeBO.setIllustration_comment_id(comment_id);
                String likeCommentBody = new Gson().toJson(drawCommentLikeBO);
                RequestBody likeCommentRequestBody = RequestBody.create(MediaType.parse("application/json"), likeCommentBody);

                call = DBService.dislikeIllustrationComment(AppInfo.getInstance().getTokenString(), likeCommentRequestBody);

            } else {

                // Cancelling an illustration dislike sends the comment id alone.
                DrawCommentDislikeBO drawCommentDislikeBO = new DrawCommentDislikeBO();
                drawCommentDislikeBO.setIllustration_comment_id(comment_id);
                String unlikeCommentBody = new Gson().toJson(drawCommentDislikeBO);
                RequestBody unlikeCommentRequestBody = RequestBody.create(MediaType.parse("application/json"), unlikeCommentBody);

                call = DBService.cancelDislikeIllustrationComment(AppInfo.getInstance().getTokenString(), unlikeCommentRequestBody);
            }

        }

        // 打开请求中对话框
        CommonUtil.openRequestWaitingDialog(context);
        // The callback handling is identical to likeCommentOrNot: the dialog closes first, then
        // the error check, the status check and the optional listener.
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 检查错误
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {
                    // Ends without notifying the listener when the shared error check fails.
                    return;
                }

                // 请求返回值为未定义错误，弹窗通告
                if (response.body().getData().getStatus() != 1) {
                    // A non-1 status shows the server message and stops before the listener.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                    return;
                }

                // The listener is reached only on a checked success with status 1.
                if (commonRequestListener != null) {

                    commonRequestListener.requestFinish();

                }

            }

            // On a transport failure the dialog closes and the fixed message is shown, and the
            // listener is skipped.
            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 弹窗通知
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * 点赞/取消点赞【work】
     *
     * @param type              0：点赞、其他：取消点赞
     */
    public static void likeWorkOrNot(int type, int workTypeId, String uuid, View rootView, Context context, CommonRequestListener commonRequestListener) {

        // 创建网络请求
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // As elsewhere, a new Retrofit and proxy are built per call, with nothing shared between
        // requests.
        DBService dbService = retrofit.create(DBService.class);

        Call<CommonModel<EmptyObject>> call;

        // workTypeId 1 or 2 selects works, 3 selects articles, and any other value selects
        // illustrations.
        if (1 == workTypeId || 2 == workTypeId) {

            // One body is built before the like/cancel choice and reused by both endpoints. The
            // type flag below changes only which endpoint receives it.
            LikeWorkeBO likeWorkeBO = new LikeWorkeBO();
            likeWorkeBO.setWork_type_id(workTypeId);
            likeWorkeBO.setWork_uuid(uuid);
            String likeWorkBody = new Gson().toJson(likeWorkeBO);
            RequestBody likeWorkRequestBody = RequestBody.create(MediaType.parse("application/json"), likeWorkBody);

            // 0 likes the work, and any other value cancels the like.
            if (type == 0) {

                call = dbService.likeWork(AppInfo.getInstance().getTokenString(), likeWorkRequestBody);

            } else {

                call = dbService.cancelLikeWork(AppInfo.getInstance().getTokenString(), likeWorkRequestBody);

            }

        } else if (3 == workTypeId) {

            // The article body holds only the article uuid, with no type id, and serves both the
            // like and the cancel call.
            LikeArticleBO likeArticleBO = new LikeArticleBO();
            likeArticleBO.setArticle_uuid(uuid);
            String likeArticleBody = new Gson().toJson(likeArticleBO);
            RequestBody likeArticleRequestBody = RequestBody.create(MediaType.parse("application/json"), likeArticleBody);

            if (type == 0) {

                call = dbService.likeArticle(AppInfo.getInstance().getTokenString(), likeArticleRequestBody);

            } else {

                call = dbService.cancelLikeArticle(AppInfo.getInstance().getTokenString(), likeArticleRequestBody);

            }

        } else {

            // For every workTypeId other than 1, 2 and 3, the illustration uuid is the sole field.
            LikeIllustrationBO likeIllustrationBO = new LikeIllustrationBO();
            likeIllustrationBO.setIllustration_uuid(uuid);
            String likeDrawBody = new Gson().toJson(likeIllustrationBO);
            RequestBody likeDrawRequestBody = RequestBody.create(MediaType.parse("application/json"), likeDrawBody);

            if (type == 0) {

                call = dbService.likeIllustration(AppInfo.getInstance().getTokenString(), likeDrawRequestBody);

            } else {

                call = dbService.cancelLikeIllustration(AppInfo.getInstance().getTokenString(), likeDrawRequestBody);

            }

        }

        // 打开请求中对话框
        CommonUtil.openRequestWaitingDialog(context);
        // The same four-step callback applies: close the dialog, check errors, check that the
        // status is 1, then notify.
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 检查错误
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {
                    // An error-check failure ends the callback without the listener.
                    return;
                }

                // 请求返回值为未定义错误，弹窗通告
                if (response.body().getData().getStatus() != 1) {
                    // The server message is displayed when the status is not 1.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                    return;
                }

                if (commonRequestListener != null) {

                    commonRequestListener.requestFinish();

                }

            }

            // A failure closes the dialog and shows the fixed message only.
            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 弹窗通知
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * 添加/移除某人至黑名单
     *
     * @param type              1：移除、其他：添加
     */
    public static void blacklistOrNot(int type, String uid, View rootView, Context context, CommonRequestListener commonRequestListener) {

        // 目标用户uid
        AddOrRemoveBlacklistBO addOrRemoveBlacklistBO = new AddOrRemoveBlacklistBO();
        // The body is filled before the client is built. Neither depends on the other, so this
        // order has no effect on the request.
        addOrRemoveBlacklistBO.setTarget_user_uid(uid);

        // 创建网络请求
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService dbService = retrofit.create(DBService.class);

        String addOrRemoveBlacklistBody = new Gson().toJson(addOrRemoveBlacklistBO);
        RequestBody addOrRemoveBlacklistRequestBody = RequestBody.create(MediaType.parse("application/json"), addOrRemoveBlacklistBody);

        Call<CommonModel<EmptyObject>> call;
        // The flag polarity is the reverse of the like methods: 1 removes the user from the
        // blacklist, and any other value adds them. For example, 0 adds, and both 2 and -1 also
        // add.
        if (1 == type) {

            call = dbService.removeUserFromBlackList(AppInfo.getInstance().getTokenString(), addOrRemoveBlacklistRequestBody);

        } else {

            call = dbService.addUserToBlackList(AppInfo.getInstance().getTokenString(), addOrRemoveBlacklistRequestBody);

        }

        // 打开请求中对话框
        CommonUtil.openRequestWaitingDialog(context);
        // The callbacks behave as in the other methods, so the listener fires only on status 1.
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 检查错误
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {
                    // Stops here when the shared error check reports a problem.
                    return;
                }

                // 请求返回值为未定义错误，弹窗通告
                if (response.body().getData().getStatus() != 1) {
                    // A non-1 status surfaces the server's message instead of notifying the
                    // listener.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                    return;
                }

                if (commonRequestListener != null) {

                    commonRequestListener.requestFinish();

                }

            }

            // A network failure shows the fixed message and leaves the listener uncalled.
            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 弹窗通知
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * 删除我发布的某个作品
     *
     * @param is_draft          -2：文章草稿
     */
    public static void deleteMyWork(int type, String uuid, int is_draft, View rootView, Context context, CommonRequestListener commonRequestListener) {

        // 创建网络请求
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService dbService = retrofit.create(DBService.class);

        Call<CommonModel<EmptyObject>> call;

        // type 1 or 2 deletes a work and sends the type id with its uuid. 3 goes to the article
        // endpoints, and any other value deletes an illustration.
        if (1 == type || 2 == type) {

            DeleteMyWorkBO deleteMyWorkBO = new DeleteMyWorkBO();
            deleteMyWorkBO.setWork_type_id(type);
            deleteMyWorkBO.setWork_uuid(uuid);
            String deleteWorkBody = new Gson().toJson(deleteMyWorkBO);
            RequestBody deleteWorkRequestBody = RequestBody.create(MediaType.parse("application/json"), deleteWorkBody);
            // The work delete body carries work_type_id, taken from type itself, and the uuid.
            call = dbService.deleteWork(AppInfo.getInstance().getTokenString(), deleteWorkRequestBody);

        } else if (3 == type) {

            // is_draft is read only for type 3. -2 means uuid is taken as a draft uuid and sent to
            // the draft-delete endpoint, while any other value deletes the published article with
            // that uuid. For types other than 3, is_draft is ignored.
            if (-2 == is_draft) {

                DeleteMyArticleDraftBO deleteMyArticleDraftBO = new DeleteMyArticleDraftBO();
                deleteMyArticleDraftBO.setArticle_draft_uuid(uuid);
                String deleteDraftBody = new Gson().toJson(deleteMyArticleDraftBO);
                RequestBody deleteDraftRequestBody = RequestBody.create(MediaType.parse("application/json"), deleteDraftBody);
                call = dbService.deleteArticleDraft(AppInfo.getInstance().getTokenString(), deleteDraftRequestBody);

            } else {

                DeleteMyArticleBO deleteMyArticleBO = new DeleteMyArticleBO();
                deleteMyArticleBO.setArticle_uuid(uuid);
                String deleteDraftBody = new Gson().toJson(deleteMyArticleBO);
                RequestBody deleteDraftRequestBody = RequestBody.create(MediaType.parse("application/json"), deleteDraftBody);
                // The published-article path sends only the article uuid.
                call = dbService.deleteArticle(AppInfo.getInstance().getTokenString(), deleteDraftRequestBody);

            }

        } else {

            // Every type other than 1, 2 and 3 sends an illustration delete with just the uuid.
            DeleteMyDrawBO deleteMyDrawBO = new DeleteMyDrawBO();
            deleteMyDrawBO.setIllustration_uuid(uuid);
            String deleteDrawBody = new Gson().toJson(deleteMyDrawBO);
            RequestBody deleteDrawRequestBody = RequestBody.create(MediaType.parse("application/json"), deleteDrawBody);
            call = dbService.deleteIllustration(AppInfo.getInstance().getTokenString(), deleteDrawRequestBody);

        }

        // 打开请求中对话框
        CommonUtil.openRequestWaitingDialog(context);
        // The same dialog, error, status and listener sequence follows.
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 检查错误
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {
                    // The listener is not called when the error check fails.
                    return;
                }

                // 请求返回值为未定义错误，弹窗通告
                if (response.body().getData().getStatus() != 1) {
                    // The server's message is shown when the status differs from 1.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                    return;
                }

                if (commonRequestListener != null) {

                    commonRequestListener.requestFinish();

                }

            }

            // A failure closes the dialog and shows the fixed message.
            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 弹窗通知
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * 收藏/取消收藏作品
     *
     * @param collectFlag       1：取消收藏、其他：收藏
     */
    public static void collectWorkOrNot(int type, int collectFlag, String uuid, View rootView, Context context, CommonRequestListener commonRequestListener) {

        // 创建网络请求
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService dbService = retrofit.create(DBService.class);

        Call<CommonModel<EmptyObject>> call;

        // The bodies are built with the same BO classes that deleteMyWork uses. For a given type,
        // collect, cancel-collect and delete therefore send JSON of the same shape, and only the
        // endpoint differs.
        if (1 == type || 2 == type) {

            DeleteMyWorkBO deleteMyWorkBO = new DeleteMyWorkBO();
            deleteMyWorkBO.setWork_type_id(type);
            deleteMyWorkBO.setWork_uuid(uuid);
            String collectWorkBody = new Gson().toJson(deleteMyWorkBO);
            RequestBody collectWorkRequestBody = RequestBody.create(MediaType.parse("application/json"), collectWorkBody);

            // collectFlag 1 cancels the collection, and any other value collects. This matches the
            // blacklist polarity and is the reverse of the like flags.
            if (1 == collectFlag) {

                call = dbService.cancelCollectWork(AppInfo.getInstance().getTokenString(), collectWorkRequestBody);

            } else {

                call = dbService.collectWork(AppInfo.getInstance().getTokenString(), collectWorkRequestBody);

            }


        } else if (3 == type) {

            // Articles send just the article uuid, for both collect and cancel.
            DeleteMyArticleBO deleteMyArticleBO = new DeleteMyArticleBO();
            deleteMyArticleBO.setArticle_uuid(uuid);
            String collectArticleBody = new Gson().toJson(deleteMyArticleBO);
            RequestBody collectArticleRequestBody = RequestBody.create(MediaType.parse("application/json"), collectArticleBody);

            if (1 == collectFlag) {

                call = dbService.cancelCollectArticle(AppInfo.getInstance().getTokenString(), collectArticleRequestBody);

            } else {

                call = dbService.collectArticle(AppInfo.getInstance().getTokenString(), collectArticleRequestBody);

            }

        } else {

            // The illustration fallback applies to every type other than 1, 2 and 3.
            DeleteMyDrawBO deleteMyDrawBO = new DeleteMyDrawBO();
            deleteMyDrawBO.setIllustration_uuid(uuid);
            String collectIllustrationBody = new Gson().toJson(deleteMyDrawBO);
            RequestBody collectIllustrationRequestBody = RequestBody.create(MediaType.parse("application/json"), collectIllustrationBody);

            if (1 == collectFlag) {

                call = dbService.cancelCollectIllustration(AppInfo.getInstance().getTokenString(), collectIllustrationRequestBody);

            } else {

                call = dbService.collectIllustration(AppInfo.getInstance().getTokenString(), collectIllustrationRequestBody);

            }

        }

        // 打开请求中对话框
        CommonUtil.openRequestWaitingDialog(context);
        // The result is handled as in the other methods, with the listener fired only on success.
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 检查错误
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {
                    // Ends the callback when the shared check fails.
                    return;
                }

                // 请求返回值为未定义错误，弹窗通告
                if (response.body().getData().getStatus() != 1) {
                    // A non-1 status displays the returned message.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                    return;
                }

                if (commonRequestListener != null) {

                    commonRequestListener.requestFinish();

                }

            }

            // On a transport failure the user sees the fixed message and the listener stays
            // silent.
            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 弹窗通知
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * 删除私信会话
     */
    public static void deleteMessage(int message_dialogue_id, View rootView, Context context, CommonRequestListener commonRequestListener) {

        // Here the client is built first, then the body, and the proxy last. These steps are
        // independent, so their order does not affect the request.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DeleteMessageBO deleteMessageBO = new DeleteMessageBO();
        // The dialogue id is an int here, so Gson writes it as a JSON number, unlike the string
        // ids the other methods send.
        deleteMessageBO.setMessage_dialogue_id(message_dialogue_id);
        String deleteMessageBody = new Gson().toJson(deleteMessageBO);
        RequestBody deleteMessageRequestBody = RequestBody.create(MediaType.parse("application/json"), deleteMessageBody);

        DBService dbService = retrofit.create(DBService.class);
        // Deleting a conversation goes to the closePrivateMessageDialogue endpoint, with no flag
        // to choose between endpoints.
        Call<CommonModel<EmptyObject>> call = dbService.closePrivateMessageDialogue(AppInfo.getInstance().getTokenString(), deleteMessageRequestBody);

        // 打开请求中对话框
        CommonUtil.openRequestWaitingDialog(context);
        // The callbacks use the same close, check, status and notify sequence.
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 检查错误
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {
                    // Stops without the listener when the error check fails.
                    return;
                }

                // 请求返回值为未定义错误，弹窗通告
                if (response.body().getData().getStatus() != 1) {
                    // A non-1 status shows the server message.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                    return;
                }

                if (commonRequestListener != null) {

                    commonRequestListener.requestFinish();

                }

            }

            // A failure shows the fixed network message.
            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 弹窗通知
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * 删除评论/回复消息
     *
     * @param type              3：文章、其他：作品
     */
    public static void deleteReplyMessage(int type, String id, View rootView, Context context, CommonRequestListener commonRequestListener) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService dbService = retrofit.create(DBService.class);

        Call<CommonModel<EmptyObject>> call;
        // Only 3 selects the article endpoint. Every other value, including 1, 2 and any
        // illustration value, goes to the work-comment endpoint, because this method has no
        // separate illustration branch.
        if (3 == type) {

            // No BO class is used here: a JsonObject is built with a literal key, and the id is
            // added as a string property, so it is sent as a JSON string even if it looks numeric.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("article_comment_id", id);
            String deleteReplyMessageBody = new Gson().toJson(jsonObject);
            RequestBody deleteReplyMessageRequestBody = RequestBody.create(MediaType.parse("application/json"), deleteReplyMessageBody);

            call = dbService.deleteArticleCommentReplyToMeNotify(AppInfo.getInstance().getTokenString(), deleteReplyMessageRequestBody);

        } else {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("work_comment_id", id);
            String deleteReplyMessageBody = new Gson().toJson(jsonObject);
            RequestBody deleteReplyMessageRequestBody = RequestBody.create(MediaType.parse("application/json"), deleteReplyMessageBody);

            // Non-article types send the id under work_comment_id to the work reply-notification
            // delete.
            call = dbService.deleteCommentReplyToMeNotify(AppInfo.getInstance().getTokenString(), deleteReplyMessageRequestBody);

        }

        // 打开请求中对话框
        CommonUtil.openRequestWaitingDialog(context);
        // The result handling is unchanged from the other methods.
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 检查错误
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {
                    // The listener is skipped when the error check fails.
                    return;
                }

                // 请求返回值为未定义错误，弹窗通告
                if (response.body().getData().getStatus() != 1) {
                    // A non-1 status shows the server message.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                    return;
                }

                if (commonRequestListener != null) {

                    commonRequestListener.requestFinish();

                }

            }

            // A failure closes the dialog and shows the fixed message.
            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 弹窗通知
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * 删除@消息
     *
     * @param type              3：文章、其他：作品
     */
    public static void deleteAtMeMessage(int type, String id, View rootView, Context context, CommonRequestListener commonRequestListener) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService dbService = retrofit.create(DBService.class);

        Call<CommonModel<EmptyObject>> call;
        // As in deleteReplyMessage, 3 picks articles and every other value picks works. The
        // difference is that the id names an at-mention log entry rather than a comment.
        if (3 == type) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("article_comment_at_log_id", id);
            String deleteAtMeMessageBody = new Gson().toJson(jsonObject);
            RequestBody deleteAtMeMessageRequestBody = RequestBody.create(MediaType.parse("application/json"), deleteAtMeMessageBody);

            call = dbService.deleteArticleCommentAtMeNotify(AppInfo.getInstance().getTokenString(), deleteAtMeMessageRequestBody);

        } else {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("work_comment_at_log_id", id);
            String deleteAtMeMessageBody = new Gson().toJson(jsonObject);
            RequestBody deleteAtMeMessageRequestBody = RequestBody.create(MediaType.parse("application/json"), deleteAtMeMessageBody);

            // Non-article ids are sent as work_comment_at_log_id.
            call = dbService.deleteCommentAtMeNotify(AppInfo.getInstance().getTokenString(), deleteAtMeMessageRequestBody);

        }

        // 打开请求中对话框
        CommonUtil.openRequestWaitingDialog(context);
        // The callbacks follow the same sequence as the other methods.
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 检查错误
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {
                    // Ends here when the error check fails.
                    return;
                }

                // 请求返回值为未定义错误，弹窗通告
                if (response.body().getData().getStatus() != 1) {
                    // A non-1 status displays the returned message.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                    return;
                }

                if (commonRequestListener != null) {

                    commonRequestListener.requestFinish();

                }

            }

            // On failure only the fixed message is shown.
            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 弹窗通知
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * 删除点赞消息
     *
     * @param type              3：文章、其他：作品
     */
    public static void deleteLikeMessage(int type, String likeLogType, String likeLogId, String commentLikeLogId, View rootView, Context context, CommonRequestListener commonRequestListener) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService dbService = retrofit.create(DBService.class);

        Call<CommonModel<EmptyObject>> call;
        // Both branches send all three properties: the log type, the content like-log id and the
        // comment like-log id. Only the key prefix (article_ or work_) and the endpoint depend on
        // type. Every value is added as a string.
        if (3 == type) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("like_log_type", likeLogType);
            jsonObject.addProperty("article_like_log_id", likeLogId);
            jsonObject.addProperty("article_comment_like_log_id", commentLikeLogId);
            String deleteLikeMessageBody = new Gson().toJson(jsonObject);
            RequestBody deleteLikeMessageRequestBody = RequestBody.create(MediaType.parse("application/json"), deleteLikeMessageBody);
            call = dbService.deleteArticleReceivedLikeNotify(AppInfo.getInstance().getTokenString(), deleteLikeMessageRequestBody);

        } else {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("like_log_type", likeLogType);
            jsonObject.addProperty("work_like_log_id", likeLogId);
            jsonObject.addProperty("work_comment_like_log_id", commentLikeLogId);
            String deleteLikeMessageBody = new Gson().toJson(jsonObject);
            RequestBody deleteLikeMessageRequestBody = RequestBody.create(MediaType.parse("application/json"), deleteLikeMessageBody);
            // Any type other than 3 uses the work keys and the work like-notification endpoint.
            call = dbService.deleteReceivedLikeNotify(AppInfo.getInstance().getTokenString(), deleteLikeMessageRequestBody);

        }

        // 打开请求中对话框
        CommonUtil.openRequestWaitingDialog(context);
        // The handling is as elsewhere: the dialog closes first, and the listener runs only on
        // status 1.
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 检查错误
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {
                    // Stops without notifying when the error check fails.
                    return;
                }

                // 请求返回值为未定义错误，弹窗通告
                if (response.body().getData().getStatus() != 1) {
                    // A non-1 status surfaces the server's message.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                    return;
                }

                if (commonRequestListener != null) {

                    commonRequestListener.requestFinish();

                }

            }

            // A failure shows the fixed network message.
            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 弹窗通知
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * 删除私信消息
     */
    public static void deletePrivateMessage(String senderUid, String messageId, View rootView, Context context, CommonRequestListener commonRequestListener) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService dbService = retrofit.create(DBService.class);

        // The sender uid is sent as talker_uid together with the message id. Both are string
        // properties in a hand-built JsonObject.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("talker_uid", senderUid);
        jsonObject.addProperty("message_id", messageId);
        String deleteLikeMessageBody = new Gson().toJson(jsonObject);
        RequestBody deleteLikeMessageRequestBody = RequestBody.create(MediaType.parse("application/json"), deleteLikeMessageBody);
        Call<CommonModel<EmptyObject>> call = dbService.deletePrivateMessage(AppInfo.getInstance().getTokenString(), deleteLikeMessageRequestBody);

        // 打开请求中对话框
        CommonUtil.openRequestWaitingDialog(context);
        // This uses the same close, check, status and notify callback sequence.
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 检查错误
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {
                    // The listener is skipped on an error-check failure.
                    return;
                }

                // 请求返回值为未定义错误，弹窗通告
                if (response.body().getData().getStatus() != 1) {
                    // A non-1 status shows the server message.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                    return;
                }

                if (commonRequestListener != null) {

                    commonRequestListener.requestFinish();

                }

            }

            // A transport failure closes the dialog and shows the fixed message.
            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 弹窗通知
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * 撤回私信消息
     */
    public static void recallPrivateMessage(String messageId, View rootView, Context context, CommonRequestListener commonRequestListener) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService dbService = retrofit.create(DBService.class);

        JsonObject jsonObject = new JsonObject();
        // A recall sends the id under message_content_id, a different key from the message_id used
        // by deletePrivateMessage, and no talker uid.
        jsonObject.addProperty("message_content_id", messageId);
        String deleteLikeMessageBody = new Gson().toJson(jsonObject);
        RequestBody deleteLikeMessageRequestBody = RequestBody.create(MediaType.parse("application/json"), deleteLikeMessageBody);
        Call<CommonModel<EmptyObject>> call = dbService.recallPrivateMessage(AppInfo.getInstance().getTokenString(), deleteLikeMessageRequestBody);

        // 打开请求中对话框
        CommonUtil.openRequestWaitingDialog(context);
        // The result handling matches the other methods.
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 检查错误
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {
                    // Ends here when the shared error check fails.
                    return;
                }

                // 请求返回值为未定义错误，弹窗通告
                if (response.body().getData().getStatus() != 1) {
                    // A non-1 status displays the server's message.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                    return;
                }

                if (commonRequestListener != null) {

                    commonRequestListener.requestFinish();

                }

            }

            // On failure the dialog closes and the fixed message appears, with no listener call.
            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {

                // 关闭请求中对话框
                CommonUtil.closeRequestWaitingDialog();

                // 弹窗通知
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    // 请求完成监听器
    public interface CommonRequestListener {

        /**
         * Takes no arguments and returns nothing, so the caller learns only that the request
         * succeeded. It is invoked after the waiting dialog has been closed and only when the
         * reply status is 1, never on errors or failures.
         */
        public void requestFinish();

    }


}

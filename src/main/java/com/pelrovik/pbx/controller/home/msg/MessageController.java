/*
 * Sends the message-center requests to a REST service through Retrofit and hands each decoded
 * result to the screen object passed in. Most methods turn a request object into a JSON body with
 * Gson, create a DBService proxy and enqueue the call, so every method returns before any answer
 * arrives. Results come back through callbacks on IMessageView, MessageFragment, ChattingFragment,
 * ChattingSettingFragment or CommentView. The rootView and context fields, set once in the
 * constructor, are used inside those callbacks for the waiting dialog, the error check and message
 * dialogs. A reply counts as a success only when RequestErrorHandler accepts it and the nested
 * status equals 1.
 */
package com.pelrovik.pbx.controller.home.msg;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.common.CommentView;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.body.msg.CommonMsgBO;
import com.pelrovik.pbx.ns.dataobject.body.msg.DeleteMessageBO;
import com.pelrovik.pbx.ns.dataobject.body.msg.EmojiBO;
import com.pelrovik.pbx.ns.dataobject.body.msg.LikeMsgChildArticle;
import com.pelrovik.pbx.ns.dataobject.body.msg.LikeMsgChildIllustration;
import com.pelrovik.pbx.ns.dataobject.body.msg.LikeMsgChildWork;
import com.pelrovik.pbx.ns.dataobject.body.msg.MsgContentBO;
import com.pelrovik.pbx.ns.dataobject.body.msg.MsgReadBO;
import com.pelrovik.pbx.ns.dataobject.body.msg.MsgUserInfoBO;
import com.pelrovik.pbx.ns.dataobject.body.msg.PrivateMsgBO;
import com.pelrovik.pbx.ns.dataobject.body.msg.SendPrivateMsgBO;
import com.pelrovik.pbx.ns.dataobject.body.msg.UnreadMessageBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.AddOrRemoveBlacklistBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.TargetUserMainPageInfoBO;
import com.pelrovik.pbx.ns.dataobject.model.EmptyObject;
import com.pelrovik.pbx.ns.dataobject.model.FollowObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.AtmeMessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.EmojiInfo;
import com.pelrovik.pbx.ns.dataobject.model.msg.EmojiObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.LatestInfoObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.LikedMessageDetailPreObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.LikedMessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessageContentObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessagePageInfo;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessageUserInfoObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.RepliedMessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.SystemNotificationPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.TargetUserMainPageInfo;
import com.pelrovik.pbx.ui.pages.message.ChattingFragment;
import com.pelrovik.pbx.ui.pages.message.ChattingSettingFragment;
import com.pelrovik.pbx.ui.pages.message.MessageFragment;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps no per-request state beyond the two fields. Each method creates its own service, call and
 * callback, so several requests can be in flight at once and their callbacks may arrive in any
 * order.
 */
public class MessageController {
    /**
     * Read by every callback when a reply arrives, for RequestErrorHandler and for message
     * dialogs. A late reply therefore still uses this view after the calling screen has moved on.
     */
    private View rootView;
    /**
     * Used to open the waiting dialog and, together with rootView, by the error check and the
     * message dialogs. The field is not final, so a callback uses whatever value it holds when the
     * callback runs, not when the request was made.
     */
    private Context context;

    /**
     * Only stores the two references. No request is made until one of the methods below is called.
     */
    public MessageController(View pageView, Context context) {
        this.rootView = pageView;
        this.context = context;
    }

    //获取我的私信列表
    public void getMyPrivateMessageList(String token, PrivateMsgBO msgBO, IMessageView messageView) {
        // This is the only method that checks the login flag. With no login it returns before any
        // request or waiting dialog, so messageView gets no call at all.
        if (!AppInfo.getInstance().isLogined()) {
            return;
        }
        // Each method builds its own Retrofit instance with the same base URL, DBService.BaseUrl.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The proxy's methods each return a new Call. A Retrofit Call may be enqueued only once,
        // which is one reason every method builds a fresh one.
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        // Gson writes the fields of msgBO as JSON. That text becomes the request body with media
        // type application/json.
        String json = gson.toJson(msgBO);
        // The caller's token is passed through unchanged. followUser and cancelFollowUser instead
        // build their own token value from AppInfo.
        Call<CommonModel<MessagePageInfo<MessageObject>>> call = service.getMyPrivateMessageList(token, RequestBody.create(MediaType.parse("application/json"), json));
        // The dialog is opened before enqueue so that it is already showing when either callback
        // closes it.
        CommonUtil.openRequestWaitingDialog(context);
        // enqueue returns at once and runs the request in the background. The page reaches
        // messageView only through this callback.
        call.enqueue(new Callback<CommonModel<MessagePageInfo<MessageObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<MessagePageInfo<MessageObject>>> call, Response<CommonModel<MessagePageInfo<MessageObject>>> response) {
                // Retrofit on Android delivers callbacks on the main thread, so the dialogs and
                // views can be touched directly here. The dialog is closed before the error check
                // so that the early return below cannot leave it open.
                CommonUtil.closeRequestWaitingDialog();
                // checkRequestError is given rootView and context. When it returns false, this
                // callback does nothing more and messageView is not called.
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                // Success needs a status of 1 in body().getData(). The payload itself sits one
                // level deeper, under getResultData().getData().
                if (response.body().getData().getStatus() == 1) {
                    MessagePageInfo<MessageObject> messagePageInfo = response.body().getData().getResultData().getData();
                    // isMore is true for any page after the first. A current_page of 1 gives
                    // false, and 2 or 3 gives true, so the view can tell a first load from a later
                    // page.
                    boolean isMore = messagePageInfo.getCurrent_page() > 1;
                    messageView.setPrivateMessageList(messagePageInfo, isMore);
                } else {
                    // Any other status, for example 0, shows the server's own message text, and
                    // messageView is not called.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<MessagePageInfo<MessageObject>>> call, Throwable t) {
                // Reached on transport failures such as no connection, a timeout or a body that
                // cannot be converted. The dialog is closed and a fixed network-error text is
                // shown.
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }
    //获取未读私信列表
    public void getUnreadPrivateMessageList(String token, MessageFragment messageView) {
        // Runs without a login check or a waiting dialog. It shows nothing for a status other than
        // 1 and has an empty onFailure, so on those paths MessageFragment gets no call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        // This endpoint takes only the token, so there is no request body and no Gson step.
        Call<CommonModel<List<MessageObject>>> call = service.getUnreadPrivateMessageList(token);
        call.enqueue(new Callback<CommonModel<List<MessageObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<List<MessageObject>>> call, Response<CommonModel<List<MessageObject>>> response) {
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                    // The payload is a plain list rather than a page object, so there is no isMore
                    // flag. The list is passed to setUnreadPrivateMessageList without any check of
                    // its size.
                    List<MessageObject> messageList = response.body().getData().getResultData().getData();
                    messageView.setUnreadPrivateMessageList(messageList);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<List<MessageObject>>> call, Throwable t) {
            }
        });
    }

    //获取我有新消息的提醒
    public void getMyLatestInfo(String token, IMessageView messageView) {
        // Uses no waiting dialog, but failures are still shown. A status other than 1 shows the
        // server message, and a transport failure shows the network-error text.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        // Like getUnreadPrivateMessageList, this call has only the token and no body.
        Call<CommonModel<LatestInfoObject>> call = service.getMyLatestInfo(token);
        call.enqueue(new Callback<CommonModel<LatestInfoObject>>() {
            @Override
            public void onResponse(Call<CommonModel<LatestInfoObject>> call, Response<CommonModel<LatestInfoObject>> response) {
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                    LatestInfoObject latestInfoObject = response.body().getData().getResultData().getData();
                    // The whole LatestInfoObject goes to the view in one call. Which fields it
                    // carries is decided by the server reply.
                    messageView.setLatestInfo(latestInfoObject);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<LatestInfoObject>> call, Throwable t) {
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    //获取消息中心通知
    public void getSystemNotification(String token, CommonMsgBO commonMsgBO, IMessageView messageView) {
        // Follows the same path as getMyPrivateMessageList, but without the login check and with a
        // CommonMsgBO body. The payload type is SystemNotificationPageInfo instead of a generic
        // MessagePageInfo.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        // The paging and filter values come entirely from commonMsgBO as the caller filled it.
        // Nothing is added here.
        String json = gson.toJson(commonMsgBO);
        Call<CommonModel<SystemNotificationPageInfo>> call = service.getSystemNotification(token, RequestBody.create(MediaType.parse("application/json"), json));
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<SystemNotificationPageInfo>>() {
            @Override
            public void onResponse(Call<CommonModel<SystemNotificationPageInfo>> call, Response<CommonModel<SystemNotificationPageInfo>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                    SystemNotificationPageInfo systemNotificationPageInfo = response.body().getData().getResultData().getData();
                    // The paging rule is the same as for the private message list: current_page 1
                    // gives false, and any later page gives true.
                    boolean isMore = systemNotificationPageInfo.getCurrent_page() > 1;
                    messageView.setSystemNotification(systemNotificationPageInfo, isMore);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<SystemNotificationPageInfo>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    //获取收到的点赞列表
    public void getReceivedLikeList(String token, CommonMsgBO commonMsgBO, IMessageView messageView) {
        // Uses the same CommonMsgBO request type as getSystemNotification, getCommentListReplyToMe
        // and getCommentListAtMe. Only the endpoint and the item type of the page differ.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String json = gson.toJson(commonMsgBO);
        Call<CommonModel<MessagePageInfo<LikedMessageObject>>> call = service.getReceivedLikeList(token, RequestBody.create(MediaType.parse("application/json"), json));
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<MessagePageInfo<LikedMessageObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<MessagePageInfo<LikedMessageObject>>> call, Response<CommonModel<MessagePageInfo<LikedMessageObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                    MessagePageInfo<LikedMessageObject> messagePageInfo = response.body().getData().getResultData().getData();
                    boolean isMore = messagePageInfo.getCurrent_page() > 1;
                    // The list of likes goes to setLikedMessageList. The per-item details come
                    // from the three LikeDetails methods that follow.
                    messageView.setLikedMessageList(messagePageInfo, isMore);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<MessagePageInfo<LikedMessageObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    //作品点赞信息
    public void getReceivedLikeDetails(String token, int page, int commentUuid, String targetUuid, String lastTime,
                                       int logType, int readStatus, int work_type_id, IMessageView messageView) {
        // Unlike the list methods, this one builds its request object here from separate
        // parameters instead of taking a ready-made object.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        // LikeMsgChildWork is the work variant. The article and illustration methods below set the
        // same paging fields but fill their own uuid and comment id fields.
        LikeMsgChildWork msgObj = new LikeMsgChildWork();
        msgObj.setCurrent_page(page);
        msgObj.setLike_log_type(logType);
        // The page size is fixed at 20 in all three detail methods, so callers choose only the
        // page number.
        msgObj.setPer_page(20);
        msgObj.setRead_status(readStatus);
        msgObj.setLast_read_time(lastTime);
        msgObj.setWork_uuid(targetUuid);
        // commentUuid is an int and goes into work_comment_id unchanged. targetUuid, a String,
        // fills work_uuid.
        msgObj.setWork_comment_id(commentUuid);
        // Only the work variant carries work_type_id. The article and illustration methods take no
        // such parameter.
        msgObj.setWork_type_id(work_type_id);
        String json = gson.toJson(msgObj);
        // All three detail endpoints return CommonInfo<LikedMessageDetailPreObject>, so their
        // callbacks are written the same way.
        Call<CommonModel<CommonInfo<LikedMessageDetailPreObject>>> call = service.getReceivedLikeDetails(token, RequestBody.create(MediaType.parse("application/json"), json));
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<CommonInfo<LikedMessageDetailPreObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<CommonInfo<LikedMessageDetailPreObject>>> call, Response<CommonModel<CommonInfo<LikedMessageDetailPreObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                    CommonInfo<LikedMessageDetailPreObject> messagePageInfo=response.body().getData().getResultData().getData();
                    // CommonInfo provides getCurrent_page like the page types do, so the isMore
                    // rule is the same: 1 gives false, and 2 or more gives true.
                    boolean isMore=messagePageInfo.getCurrent_page()>1;
                    messageView.setUserList(messagePageInfo,isMore);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<CommonInfo<LikedMessageDetailPreObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    //文章点赞信息
    public void getReceivedArticleLikeDetails(String token, int page, int commentUuid, String targetUuid, String lastTime,
                                       int logType, int readStatus, IMessageView messageView) {
        // Matches getReceivedLikeDetails except that the body is a LikeMsgChildArticle and there
        // is no work_type_id.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        LikeMsgChildArticle msgObj = new LikeMsgChildArticle();
        msgObj.setCurrent_page(page);
        msgObj.setLike_log_type(logType);
        msgObj.setPer_page(20);
        msgObj.setRead_status(readStatus);
        msgObj.setLast_read_time(lastTime);
        // targetUuid fills article_uuid, and the int commentUuid fills article_comment_id.
        msgObj.setArticle_uuid(targetUuid);
        msgObj.setArticle_comment_id(commentUuid);
        String json = gson.toJson(msgObj);
        // Calls the article endpoint of DBService with the same token-plus-JSON-body form as the
        // work variant.
        Call<CommonModel<CommonInfo<LikedMessageDetailPreObject>>> call = service.getReceivedArticleLikeDetails(token, RequestBody.create(MediaType.parse("application/json"), json));
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<CommonInfo<LikedMessageDetailPreObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<CommonInfo<LikedMessageDetailPreObject>>> call, Response<CommonModel<CommonInfo<LikedMessageDetailPreObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                    CommonInfo<LikedMessageDetailPreObject> messagePageInfo=response.body().getData().getResultData().getData();
                    boolean isMore=messagePageInfo.getCurrent_page()>1;
                    // Works the same as the other two detail methods: the page goes to
                    // setUserList. The call carries no sign of which kind of item was requested.
                    messageView.setUserList(messagePageInfo,isMore);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<CommonInfo<LikedMessageDetailPreObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    //插画点赞信息
    public void getReceivedIllustrationLikeDetails(String token, int page, int commentUuid, String targetUuid, String lastTime,
                                       int logType, int readStatus, IMessageView messageView) {
        // Same as the article variant, but the body is a LikeMsgChildIllustration sent to the
        // illustration endpoint.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        LikeMsgChildIllustration msgObj = new LikeMsgChildIllustration();
        msgObj.setCurrent_page(page);
        msgObj.setLike_log_type(logType);
        msgObj.setPer_page(20);
        msgObj.setRead_status(readStatus);
        msgObj.setLast_read_time(lastTime);
        // targetUuid fills illustration_uuid, and commentUuid fills illustration_comment_id.
        msgObj.setIllustration_uuid(targetUuid);
        msgObj.setIllustration_comment_id(commentUuid);
        String json = gson.toJson(msgObj);
        Call<CommonModel<CommonInfo<LikedMessageDetailPreObject>>> call = service.getReceivedIllustrationLikeDetails(token, RequestBody.create(MediaType.parse("application/json"), json));
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<CommonInfo<LikedMessageDetailPreObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<CommonInfo<LikedMessageDetailPreObject>>> call, Response<CommonModel<CommonInfo<LikedMessageDetailPreObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                    CommonInfo<LikedMessageDetailPreObject> messagePageInfo=response.body().getData().getResultData().getData();
                    boolean isMore=messagePageInfo.getCurrent_page()>1;
                    // Like the work and article variants, the result goes to setUserList with
                    // isMore taken from current_page.
                    messageView.setUserList(messagePageInfo,isMore);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<CommonInfo<LikedMessageDetailPreObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }


    //收到的回复列表
    public void getCommentListReplyToMe(String token, CommonMsgBO commonMsgBO, IMessageView messageView) {
        // Sends a CommonMsgBO to the reply endpoint and passes a page of RepliedMessageObject to
        // setRepliedMessageList.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String json = gson.toJson(commonMsgBO);
        Call<CommonModel<MessagePageInfo<RepliedMessageObject>>> call = service.getCommentListReplyToMe(token, RequestBody.create(MediaType.parse("application/json"), json));
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<MessagePageInfo<RepliedMessageObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<MessagePageInfo<RepliedMessageObject>>> call, Response<CommonModel<MessagePageInfo<RepliedMessageObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                    MessagePageInfo<RepliedMessageObject> messagePageInfo = response.body().getData().getResultData().getData();
                    boolean isMore = messagePageInfo.getCurrent_page() > 1;
                    // isMore follows the shared rule: false on page 1, and true for every later
                    // page.
                    messageView.setRepliedMessageList(messagePageInfo, isMore);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<MessagePageInfo<RepliedMessageObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }
    //@我的列表
    public void getCommentListAtMe(String token, CommonMsgBO commonMsgBO, IMessageView messageView) {
        // The same path as getCommentListReplyToMe, except that the endpoint and item type are for
        // mentions and the view method is setAtmeMessageList.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String json = gson.toJson(commonMsgBO);
        Call<CommonModel<MessagePageInfo<AtmeMessageObject>>> call = service.getCommentListAtMe(token, RequestBody.create(MediaType.parse("application/json"), json));
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<MessagePageInfo<AtmeMessageObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<MessagePageInfo<AtmeMessageObject>>> call, Response<CommonModel<MessagePageInfo<AtmeMessageObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                    MessagePageInfo<AtmeMessageObject> messagePageInfo = response.body().getData().getResultData().getData();
                    boolean isMore = messagePageInfo.getCurrent_page() > 1;
                    messageView.setAtmeMessageList(messagePageInfo, isMore);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<MessagePageInfo<AtmeMessageObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }
    //私聊消息内容
    public void getPrivateMessageContent(String token, MsgContentBO msgContentBO, IMessageView messageView) {
        // Loads one page of private message content described by msgContentBO, with the usual
        // waiting dialog and isMore rule.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String json = gson.toJson(msgContentBO);
        Call<CommonModel<MessagePageInfo<MessageContentObject>>> call = service.getPrivateMessageContent(token, RequestBody.create(MediaType.parse("application/json"), json));
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<MessagePageInfo<MessageContentObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<MessagePageInfo<MessageContentObject>>> call, Response<CommonModel<MessagePageInfo<MessageContentObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                    MessagePageInfo<MessageContentObject> messagePageInfo = response.body().getData().getResultData().getData();
                    boolean isMore = messagePageInfo.getCurrent_page() > 1;
                    // Later updates to the chat screen come from getUserLatestPrivateMessage,
                    // getUnreadPrivateMessageContent and sendPrivateMessageContent, which call
                    // other ChattingFragment methods.
                    messageView.setPrivateMessageContent(messagePageInfo, isMore);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<MessagePageInfo<MessageContentObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    //获取最新私信消息
    public void getUserLatestPrivateMessage(String token, String UUID, ChattingFragment messageView) {
        // Uses no waiting dialog, shows nothing for a status other than 1 and has an empty
        // onFailure, so any outcome other than success leaves ChattingFragment uncalled.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        // The body is built by hand as a one-field JSON object. A UUID argument of "u1" becomes
        // {"talker_uid":"u1"}. The parameter named UUID is a String, not java.util.UUID.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("talker_uid",UUID);
        String json=gson.toJson(jsonObject);
        Call<CommonModel<MessageObject>> call = service.getUserLatestPrivateMessage(token,RequestBody.create(MediaType.parse("application/json"), json));
        call.enqueue(new Callback<CommonModel<MessageObject>>() {
            @Override
            public void onResponse(Call<CommonModel<MessageObject>> call, Response<CommonModel<MessageObject>> response) {
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                    MessageObject messageObject = response.body().getData().getResultData().getData();
                    // Gets a single MessageObject, not a page, so no isMore is computed.
                    messageView.setLatestMessage(messageObject);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<MessageObject>> call, Throwable t) {
            }
        });
    }

    //更新未读消息
    public void getUnreadPrivateMessageContent(String token, UnreadMessageBO unreadMessageBO, ChattingFragment messageView) {
        // Handles failures silently like getUserLatestPrivateMessage. A failed or non-1 reply
        // simply produces no call on ChattingFragment.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        // unreadMessageBO is serialized as is. Which messages count as unread is decided by its
        // fields and the server.
        String json=gson.toJson(unreadMessageBO);
        Call<CommonModel<MessagePageInfo<MessageContentObject>>> call = service.getUnreadPrivateMessageContent(token,RequestBody.create(MediaType.parse("application/json"), json));
        call.enqueue(new Callback<CommonModel<MessagePageInfo<MessageContentObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<MessagePageInfo<MessageContentObject>>> call,
                                   Response<CommonModel<MessagePageInfo<MessageContentObject>>> response) {
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                    MessagePageInfo<MessageContentObject> messageObject = response.body().getData().getResultData().getData();
                    // Unlike getPrivateMessageContent, no isMore is computed here. The whole page
                    // object goes to setUnreadMessage.
                    messageView.setUnreadMessage(messageObject);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<MessagePageInfo<MessageContentObject>>> call, Throwable t) {
            }
        });
    }
    //发送消息
    public void sendPrivateMessageContent(String token, SendPrivateMsgBO sendPrivateMsgBO, ChattingFragment messageView) {
        // Shows the waiting dialog while sending. Only a status-1 reply reaches the view;
        // otherwise the server message or the network-error text is shown.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String json=gson.toJson(sendPrivateMsgBO);
        Call<CommonModel<MessageContentObject>> call = service.sendPrivateMessage(token,RequestBody.create(MediaType.parse("application/json"), json));
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<MessageContentObject>>() {
            @Override
            public void onResponse(Call<CommonModel<MessageContentObject>> call, Response<CommonModel<MessageContentObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                    // The message comes back from the server as a MessageContentObject, and that
                    // reply object is what setSendMessage receives.
                    MessageContentObject message = response.body().getData().getResultData().getData();
                    messageView.setSendMessage(message);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<MessageContentObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }
    //获取用户的基本信息
    public void getMessageUserInfo(String token, MsgUserInfoBO msgUserInfoBO, ChattingFragment messageView) {
        // Calls DBService.getUserBasicInfo. The endpoint name differs from this method's name.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String json=gson.toJson(msgUserInfoBO);
        Call<CommonModel<MessageUserInfoObject>> call = service.getUserBasicInfo(token,RequestBody.create(MediaType.parse("application/json"), json));
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<MessageUserInfoObject>>() {
            @Override
            public void onResponse(Call<CommonModel<MessageUserInfoObject>> call, Response<CommonModel<MessageUserInfoObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                    MessageUserInfoObject userInfo = response.body().getData().getResultData().getData();
                    // setUserInfo receives the MessageUserInfoObject only on status 1. Other
                    // statuses show the server message instead.
                    messageView.setUserInfo(userInfo);
                }else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<MessageUserInfoObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }
    //已读
    public void readPrivateMessage(String token, MsgReadBO msgReadBO, ChattingFragment messageView) {
        // Uses no waiting dialog and never calls messageView, whatever the outcome. Apart from
        // what checkRequestError does, nothing on screen reacts to this request.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String json=gson.toJson(msgReadBO);
        // The reply type is CommonModel<EmptyObject>, so only the status is available from it.
        Call<CommonModel<EmptyObject>> call = service.readPrivateMessage(token,RequestBody.create(MediaType.parse("application/json"), json));
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
            }
        });
    }
    //删除消息
    public void deletePrivateMessage(String token, DeleteMessageBO deleteMessageBO, IMessageView messageView) {
        // Sends DeleteMessageBO to closePrivateMessageDialogue. messageView is never called, so
        // the caller's list is not changed by this method.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String json=gson.toJson(deleteMessageBO);
        Call<CommonModel<EmptyObject>> call = service.closePrivateMessageDialogue(token, RequestBody.create(MediaType.parse("application/json"), json));
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                // On status 1 the callback has nothing more to do. Only other statuses produce a
                // visible message.
                if (response.body().getData().getStatus() == 1) {
                }else {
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
    //获取表情列表
    public void getEmojiList(String token, EmojiBO emojiBO, CommentView commentView) {
        // Reports to a CommentView instead of a message view. The status-1 payload,
        // EmojiInfo<EmojiObject>, goes to setEmoji.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();

        // emojiBO is serialized as the caller filled it. This method adds no paging or filter
        // values.
        String json = gson.toJson(emojiBO);

        Call<CommonModel<EmojiInfo<EmojiObject>>> call = service.getEmojiList(token, RequestBody.create(MediaType.parse("application/json"), json));
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmojiInfo<EmojiObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<EmojiInfo<EmojiObject>>> call, Response<CommonModel<EmojiInfo<EmojiObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();

                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                    EmojiInfo<EmojiObject> emojiInfo = response.body().getData().getResultData().getData();
                    commentView.setEmoji(emojiInfo);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmojiInfo<EmojiObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }
    //用户关注
    public void followUser(String target_user_uid, LinearLayout focusBt, ImageView focusImg, TextView textFocus, int fansNu, IMessageView messageView){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        // The follow request reuses AddOrRemoveBlacklistBO, and only target_user_uid is set on it
        // before serialization.
        AddOrRemoveBlacklistBO addOrRemoveBlacklistBO=new AddOrRemoveBlacklistBO();
        addOrRemoveBlacklistBO.setTarget_user_uid(target_user_uid);
        Gson gson = new Gson();
        String json=gson.toJson(addOrRemoveBlacklistBO);
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"), json);
        // No token parameter is taken. The value sent is AppInfo.TOKEN_TYPE and
        // AppInfo.ACCESS_TOKEN joined by a single space, read when this line runs.
        Call<CommonModel<FollowObject>> call = service.followUser(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<FollowObject>>() {
            @Override
            public void onResponse(Call<CommonModel<FollowObject>> call, Response<CommonModel<FollowObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                    FollowObject followObject=response.body().getData().getResultData().getData();
                    // The inner FollowObject status chooses the state passed on. 1 stays 1, and
                    // any other value, such as 0 or 3, becomes 2. cancelFollowUser passes 0, so
                    // the view sees one of three values.
                    if (followObject.getStatus()==1){
                        // focusBt, focusImg, textFocus and fansNu are not read here. They are
                        // passed back so the view can update those widgets and the count.
                        messageView.updateUserFollowStatus(target_user_uid, 1,focusBt,focusImg,textFocus,fansNu);
                    }else {
                        messageView.updateUserFollowStatus(target_user_uid, 2,focusBt,focusImg,textFocus,fansNu);
                    }
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<FollowObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }
    //取消关注用户
    public void cancelFollowUser(String target_user_uid, LinearLayout focusBt,ImageView focusImg, TextView textFocus, int fansNu, IMessageView messageView) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        AddOrRemoveBlacklistBO addOrRemoveBlacklistBO = new AddOrRemoveBlacklistBO();
        // Builds the same one-field body as followUser. Only the DBService endpoint differs.
        addOrRemoveBlacklistBO.setTarget_user_uid(target_user_uid);
        Gson gson = new Gson();
        String json=gson.toJson(addOrRemoveBlacklistBO);
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"), json);
        // Builds the token the same way as followUser, from the current AppInfo values instead of
        // a parameter.
        Call<CommonModel<FollowObject>> call = service.cancelFollowUser(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<FollowObject>>() {
            @Override
            public void onResponse(Call<CommonModel<FollowObject>> call, Response<CommonModel<FollowObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                    // On status 1 the state is always 0. The returned FollowObject is not read.
                    messageView.updateUserFollowStatus(target_user_uid, 0,focusBt,focusImg,textFocus,fansNu);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<FollowObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }
    //获取聊天主页信息
    public void getTargetUserMainPageInfo(TargetUserMainPageInfoBO targetUserMainPageInfoBO, ChattingSettingFragment cf) {
        // This is the only request here sent without any token:
        // DBService.getTargetUserMainPageInfo is given just the JSON body.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String json=gson.toJson(targetUserMainPageInfoBO);
        Call<CommonModel<TargetUserMainPageInfo>> call = service.getTargetUserMainPageInfo(RequestBody.create(MediaType.parse("application/json"), json));
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<TargetUserMainPageInfo>>() {
            @Override
            public void onResponse(Call<CommonModel<TargetUserMainPageInfo>> call, Response<CommonModel<TargetUserMainPageInfo>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {        //检测请求是否有错误
                    return;            //返回失败
                }
                if (response.body().getData().getStatus() == 1) {
                    TargetUserMainPageInfo targetUserMainPageInfo = response.body().getData().getResultData().getData();
                    // The result goes to ChattingSettingFragment directly instead of through an
                    // interface. A status other than 1 shows the server message.
                    cf.setTargetUserMainPageInfo(targetUserMainPageInfo);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<TargetUserMainPageInfo>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }
}

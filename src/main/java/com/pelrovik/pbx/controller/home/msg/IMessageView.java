/*
 * Callbacks a message screen implements to receive the latest-info summary and paged lists of
 * private, replied, liked, @-mention and system messages. It also receives a user list, a private
 * conversation's content and follow-status changes.
 */
package com.pelrovik.pbx.controller.home.msg;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrovik.pbx.controller.IViewBase;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;
import com.pelrovik.pbx.ns.dataobject.model.msg.AtmeMessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.LatestInfoObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.LikedMessageDetailPreObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.LikedMessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessageContentObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessagePageInfo;
import com.pelrovik.pbx.ns.dataobject.model.msg.RepliedMessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.SystemNotificationPageInfo;

public interface IMessageView extends IViewBase {
    void setLatestInfo(LatestInfoObject latestInfoObject);
    /**
     * Like the setters below it, takes an isLoadMore flag with the page data, so implementations
     * can tell a follow-up page from a first one.
     */
    void setUserList(CommonInfo<LikedMessageDetailPreObject> commonInfo, boolean isLoadMore);
    void setPrivateMessageList(MessagePageInfo<MessageObject> messagePageInfo, boolean isLoadMore);
    void setRepliedMessageList(MessagePageInfo<RepliedMessageObject> messagePageInfo, boolean isLoadMore);
    void setLikedMessageList(MessagePageInfo<LikedMessageObject> messagePageInfo, boolean isLoadMore);
    void setAtmeMessageList(MessagePageInfo<AtmeMessageObject> messagePageInfo, boolean isLoadMore);
    void setSystemNotification(SystemNotificationPageInfo systemNotificationPageInfo, boolean isLoadMore);
    void setPrivateMessageContent(MessagePageInfo<MessageContentObject> messagePageInfo, boolean isLoadMore);
    /**
     * Passes the follow button's layout, image and label with the user id and new status, so the
     * implementation can update that particular button; touchCount is passed through as given.
     */
    void updateUserFollowStatus(String userId,int status, LinearLayout followButton, ImageView buttonImage, TextView buttonText, int touchCount);
}

/*
 * Runs a one-to-one chat. onCreateView wires the views and asks the controller for the signed-in
 * user's profile and for history page 1, and the answers arrive through the set... callbacks
 * below. setPrivateMessageContent fills or extends the rows from history pages. setLatestMessage
 * and setUnreadMessage bring in newer messages after a bottom pull, and setSendMessage appends a
 * sent message. messageList and the adapter each hold their own list of the same message objects,
 * so every add and remove is applied to both at the same index.
 */
package com.pelrovik.pbx.ui.pages.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CircleTransform;
import com.pelrovik.pbx.common.CommentView;
import com.pelrovik.pbx.common.CommonRequest;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.msg.IMessageView;
import com.pelrovik.pbx.controller.home.msg.MessageController;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;
import com.pelrovik.pbx.ns.dataobject.body.msg.MsgContentBO;
import com.pelrovik.pbx.ns.dataobject.body.msg.MsgReadBO;
import com.pelrovik.pbx.ns.dataobject.body.msg.MsgUserInfoBO;
import com.pelrovik.pbx.ns.dataobject.body.msg.SendPrivateMsgBO;
import com.pelrovik.pbx.ns.dataobject.body.msg.UnreadMessageBO;
import com.pelrovik.pbx.ns.dataobject.model.msg.AtmeMessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.LatestInfoObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.LikedMessageDetailPreObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.LikedMessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessageContentObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessagePageInfo;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessageUserInfoObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.RepliedMessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.SystemNotificationPageInfo;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Private chat with one user, whose uid and name come from the Activity extras receiver_uid and
 * receiver_name. The server sends each page newest first; rows show the oldest at the top, so a
 * top pull loads the next older page and a bottom pull fetches messages that arrived since.
 */
public class ChattingFragment extends PBBaseFragment implements IMessageView {

    private View rootView;
    private Picasso picasso;
    private MessageController messageController;
    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;
    private CommentView commentView;
    /**
     * Holds its own copy of the rows; its item references are the same objects as in messageList,
     * so changing an item's fields shows in both.
     */
    private BaseRecyclerAdapter<MessageContentObject> adapter;
    /**
     * Stays -1 until the first non-empty page arrives, then holds the oldest page shown.
     */
    private int currentPageNo = -1;
    /**
     * In row order, oldest first. Empty until page 1 arrives.
     */
    private List<MessageContentObject> messageList = new ArrayList<>();
    /**
     * The chat partner, used for page requests, sending, read marking, deleting and the partner
     * avatar tap.
     */
    private String receiverUid;
    /**
     * The signed-in user's avatar and badge for the rows on the self side; null until
     * setUserInfo runs, and those avatars show the placeholder until then.
     */
    private MessageUserInfoObject selfInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message_chatting, null);
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        messageController = new MessageController(rootView, getContext());
        pullLayout = rootView.findViewById(R.id.pullLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        commentView = rootView.findViewById(R.id.message_comment);

        Intent intent = getActivity().getIntent();
        // Null if the extra is missing; nothing here checks for that.
        receiverUid = intent.getStringExtra("receiver_uid");
        ((TextView) rootView.findViewById(R.id.chat_title)).setText(intent.getStringExtra("receiver_name"));

        rootView.findViewById(R.id.imageBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        rootView.findViewById(R.id.imageSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.message_nav_host_fragment).navigate(R.id.navigation_chatting_setting);
            }
        });

        commentView.setCommentListener(new CommentView.CommentListener() {
            @Override
            public void sendClicked(String message) {
                // The editor is only cleared in setSendMessage, so the typed text stays until that
                // callback runs.
                SendPrivateMsgBO sendPrivateMsgBO = new SendPrivateMsgBO();
                sendPrivateMsgBO.setReceiver_uid(receiverUid);
                sendPrivateMsgBO.setMessage_content(message);
                messageController.sendPrivateMessageContent(AppInfo.getInstance().getTokenString(), sendPrivateMsgBO, ChattingFragment.this);
            }

            @Override
            public void cancelEdit() {

            }
        });

        // Must run before requestData and the user info request, because it creates the adapter
        // that their callbacks write into.
        initPullLayout();

        AppInfo appInfo = AppInfo.getInstance();
        MsgUserInfoBO msgUserInfoBO = new MsgUserInfoBO();
        msgUserInfoBO.setUser_uid(appInfo.getUuid());
        // Answered through setUserInfo, which fills selfInfo for the self-side rows.
        messageController.getMessageUserInfo(appInfo.getTokenString(), msgUserInfoBO, this);
        requestData(1);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppInfo.instance().getNavigationManager().setCurrentPage(305);
    }

    private void initPullLayout() {
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                // finishActionRun runs right after the request is issued, not when its answer
                // comes, so the pull indicator does not wait for the network.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            // Before any non-empty page currentPageNo is -1, so max gives 0 and
                            // page 1 is asked. After page 3 has been applied, page 4 is asked.
                            requestData(Math.max(currentPageNo, 0) + 1);
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            // The answer goes to setLatestMessage, which fetches unread messages
                            // only when that latest message is not already the last row.
                            messageController.getUserLatestPrivateMessage(AppInfo.getInstance().getTokenString(), receiverUid, ChattingFragment.this);
                        }
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 10);
            }
        });

        // Rows given default layout params take the full width instead of wrapping, so the self
        // and partner areas can sit on opposite sides.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        // Starts empty; rows come only from setData and append calls below.
        adapter = new BaseRecyclerAdapter<MessageContentObject>(getContext(), null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.chatting_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final MessageContentObject item) {
                // sender_uid must be non-null here; the signed-in uuid decides which side the row
                // is drawn on.
                boolean isSelf = item.getSender_uid().equals(AppInfo.getInstance().getUuid());

                // The time header shows only when show_time is exactly 1; any other value hides
                // it.
                holder.getView(R.id.timeArea).setVisibility(item.getShow_time() == 1 ? View.VISIBLE : View.GONE);
                holder.setText(R.id.txtTime, item.getCreated_at());

                // A recalled message keeps only the one-line notice.
                if (!TextUtils.isEmpty(item.getRecalled_at())) {
                    holder.getView(R.id.recallArea).setVisibility(View.VISIBLE);
                    holder.getView(R.id.selfArea).setVisibility(View.GONE);
                    holder.getView(R.id.chatterArea).setVisibility(View.GONE);
                    holder.setText(R.id.text_recall, isSelf ? "你撤回了一条消息" : "对方撤回了一条消息");
                    return;
                }
                holder.getView(R.id.recallArea).setVisibility(View.GONE);
                // Exactly one of the self and partner areas is visible for a non-recalled row.
                holder.getView(R.id.selfArea).setVisibility(isSelf ? View.VISIBLE : View.GONE);
                holder.getView(R.id.chatterArea).setVisibility(isSelf ? View.GONE : View.VISIBLE);

                final TextView textView;
                String[] menu;
                if (isSelf) {
                    if (selfInfo != null) {
                        picasso.load(selfInfo.getHeadimg())
                                .transform(new CircleTransform())
                                .placeholder(R.drawable.avatar)
                                .fit()
                                .into(holder.getImageView(R.id.imgAvatarSelf));
                        // A non-empty account_authentication shows the badge; the value must be
                        // non-null.
                        holder.getImageView(R.id.msgImgAuth3).setVisibility(selfInfo.getAccount_authentication().isEmpty() ? View.GONE : View.VISIBLE);
                    }
                    textView = holder.getTextView(R.id.txtSelf);
                    menu = new String[]{"撤回", "删除"};
                } else {
                    // headimg and account_authentication of a message describe the chat partner.
                    picasso.load(item.getHeadimg())
                            .transform(new CircleTransform())
                            .placeholder(R.drawable.avatar)
                            .fit()
                            .into(holder.getImageView(R.id.imgAvatarChatter));
                    holder.getImageView(R.id.msgImgAuth2).setVisibility(item.getAccount_authentication().isEmpty() ? View.GONE : View.VISIBLE);
                    holder.getImageView(R.id.imgAvatarChatter).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every non-self row in this chat belongs to the partner, so
                            // receiverUid is opened rather than a value from the item.
                            CommonUtil.showUserPageFromFragment(receiverUid, getActivity(), ChattingFragment.this);
                        }
                    });
                    textView = holder.getTextView(R.id.txtChatter);
                    menu = new String[]{"删除"};
                }
                // The HTML is turned into a Spanned, which is set through the listener rather than
                // returned.
                CommonUtil.loadHtmlContent(getActivity(), item.getMessage_content(), new CommonUtil.HtmlContentListener() {
                    @Override
                    public void contentLoaded(Spanned content) {
                        textView.setText(content);
                    }
                });

                final XPopup.Builder builder = new XPopup.Builder(ChattingFragment.this.getContext())
                        .watchView(textView);
                textView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The labels in the menu arrays and the text check below must stay
                        // identical, because the choice is matched by text and not by index.
                        builder.asAttachList(menu, new int[]{}, new OnSelectListener() {
                            @Override
                            public void onSelect(int index, String text) {
                                if (text.equals("撤回")) {
                                    // Recall uses message_content_id. On success it sets
                                    // recalled_at on the shared item object, so the rebind of this
                                    // position draws the recall notice.
                                    CommonRequest.recallPrivateMessage(String.valueOf(item.getMessage_content_id()), rootView, getContext(), new CommonRequest.CommonRequestListener() {
                                        @Override
                                        public void requestFinish() {
                                            // Only its non-emptiness matters to bindData; the
                                            // local time is formatted to resemble server
                                            // timestamps.
                                            item.setRecalled_at(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                                            adapter.notifyItemChanged(position);
                                        }
                                    });
                                } else {
                                    // Delete identifies the message by message_id, not by
                                    // message_content_id.
                                    CommonRequest.deletePrivateMessage(receiverUid, String.valueOf(item.getMessage_id()), rootView, getContext(), new CommonRequest.CommonRequestListener() {
                                        @Override
                                        public void requestFinish() {
                                            // Both lists drop the same index to stay aligned.
                                            // remove rebinds every row, so the positions captured
                                            // by later rows shift down by one with their items.
                                            adapter.remove(position);
                                            messageList.remove(position);
                                        }
                                    });
                                }
                            }
                        }).show();
                        return true;
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void requestData(int pageNo) {
        MsgContentBO msgContentBO = new MsgContentBO();
        msgContentBO.setTalker_uid(receiverUid);
        msgContentBO.setCurrent_page(pageNo);
        // 20 messages per page; the page number counts back from the newest messages.
        msgContentBO.setPer_page(20);
        messageController.getPrivateMessageContent(AppInfo.getInstance().getTokenString(), msgContentBO, this);
    }

    /**
     * Marks every message from the partner as read.
     */
    private void readMessages() {
        MsgReadBO msgReadBO = new MsgReadBO();
        msgReadBO.setTalker_uid(receiverUid);
        // Called after the rows change so the partner's messages now on screen are marked read.
        messageController.readPrivateMessage(AppInfo.getInstance().getTokenString(), msgReadBO, this);
    }

    private void scrollToLast() {
        // Without this guard an empty list would scroll to -1.
        if (messageList.size() > 0) {
            recyclerView.scrollToPosition(messageList.size() - 1);
        }
    }

    @Override
    public void setPrivateMessageContent(MessagePageInfo<MessageContentObject> messagePageInfo, boolean isLoadMore) {
        // A null context means the fragment is detached, and a late answer is dropped.
        if (getContext() == null) {
            return;
        }
        // A repeat of the last applied page above 1 is dropped.
        if (currentPageNo != 1 && currentPageNo == messagePageInfo.getCurrent_page()) {
            return;
        }
        List<MessageContentObject> pageList = messagePageInfo.getData();
        // Reverses the page's own list in place, turning newest first into the oldest-first row
        // order.
        Collections.reverse(pageList);
        if (!isLoadMore) {
            // messageList becomes the page's list object itself, while the adapter keeps a copy of
            // its items.
            messageList = pageList;
            adapter.setData(messageList);
            scrollToLast();
            readMessages();
        } else if (pageList.size() != 0) {
            // An older page goes above the rows already shown, which stay where they are on screen.
            int olderCount = pageList.size();
            // The older rows come first and the current rows follow. With 20 older rows above 35
            // shown, the list holds 55 and scrolls to index 19, the row just above the old first
            // row.
            pageList.addAll(messageList);
            messageList = pageList;
            adapter.setData(messageList);
            recyclerView.scrollToPosition(olderCount - 1);
        }
        // An empty page leaves currentPageNo alone, so the next top pull asks for the same page
        // again. For example, if page 3 is empty, currentPageNo stays 2 and the next pull asks for
        // 3 again.
        if (messagePageInfo.getData().size() != 0) {
            currentPageNo = messagePageInfo.getCurrent_page();
        }
    }

    /**
     * Fetches the unread messages when the latest message of the conversation is not the last row.
     */
    public void setLatestMessage(MessageObject messageObject) {
        if (getContext() == null) {
            return;
        }
        // When the conversation's latest message is already the last row, there is nothing to
        // fetch. An empty list always fetches.
        if (messageList.size() > 0 && messageList.get(messageList.size() - 1).getMessage_content_id() == messageObject.getMessage_content_id()) {
            return;
        }
        UnreadMessageBO unreadMessageBO = new UnreadMessageBO();
        // Unread messages are fetched by dialogue id and arrive through setUnreadMessage.
        unreadMessageBO.setMessage_dialogue_id(messageObject.getMessage_dialogue_id());
        messageController.getUnreadPrivateMessageContent(AppInfo.getInstance().getTokenString(), unreadMessageBO, this);
    }

    public void setUnreadMessage(MessagePageInfo<MessageContentObject> messagePageInfo) {
        // An empty unread page changes nothing and does not mark anything read.
        if (getContext() == null || messagePageInfo.getData().size() == 0) {
            return;
        }
        List<MessageContentObject> unreadList = messagePageInfo.getData();
        // Reversed to oldest first so the newest unread message becomes the last row.
        Collections.reverse(unreadList);
        messageList.addAll(unreadList);
        adapter.append(unreadList);
        scrollToLast();
        readMessages();
    }

    public void setSendMessage(MessageContentObject message) {
        if (getContext() == null) {
            return;
        }
        // Clears the editor only when the sent message comes back, so text from a failed send
        // stays for another try.
        commentView.clearEditValue();
        // A one-item list lets the sent message take the same append path into both lists.
        List<MessageContentObject> sentList = Collections.singletonList(message);
        messageList.addAll(sentList);
        adapter.append(sentList);
        scrollToLast();
    }

    public void setUserInfo(MessageUserInfoObject userInfo) {
        if (getContext() == null) {
            return;
        }
        selfInfo = userInfo;
        // Rebinds every row so self avatars and badges load now that selfInfo is set.
        adapter.notifyDataSetChanged();
    }

    /**
     * This callback and the remaining IMessageView callbacks do nothing on this screen.
     */
    @Override
    public void onLoading(int contentType) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onError(int contentType, String errorStr) {

    }

    @Override
    public void onProgress(int contentType) {

    }

    @Override
    public void setLatestInfo(LatestInfoObject latestInfoObject) {

    }

    @Override
    public void setUserList(CommonInfo<LikedMessageDetailPreObject> commonInfo, boolean isLoadMore) {

    }

    @Override
    public void setPrivateMessageList(MessagePageInfo<MessageObject> messagePageInfo, boolean isLoadMore) {

    }

    @Override
    public void setRepliedMessageList(MessagePageInfo<RepliedMessageObject> messagePageInfo, boolean isLoadMore) {

    }

    @Override
    public void setLikedMessageList(MessagePageInfo<LikedMessageObject> messagePageInfo, boolean isLoadMore) {

    }

    @Override
    public void setAtmeMessageList(MessagePageInfo<AtmeMessageObject> messagePageInfo, boolean isLoadMore) {

    }

    @Override
    public void setSystemNotification(SystemNotificationPageInfo systemNotificationPageInfo, boolean isLoadMore) {

    }

    @Override
    public void updateUserFollowStatus(String userId, int status, LinearLayout followButton, ImageView buttonImage, TextView buttonText, int touchCount) {

    }
}

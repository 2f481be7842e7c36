/*
 * Drives the private-message tab: onResume and the two pull edges send requests through
 * MessageController with this fragment as the IMessageView, and of the callbacks only
 * setLatestInfo, setPrivateMessageList and setUnreadPrivateMessageList act here. messageList is
 * changed alongside the adapter in each of them, and showEmpty reads it afterwards, so it must be
 * set before any of those run. currentPageNo links the bottom pull to the last page that had rows.
 * The entry rows and each conversation row open MessageActivity, naming the page in the navId
 * extra.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CircleTransform;
import com.pelrovik.pbx.common.CommonRequest;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.msg.IMessageView;
import com.pelrovik.pbx.controller.home.msg.MessageController;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;
import com.pelrovik.pbx.ns.dataobject.body.msg.PrivateMsgBO;
import com.pelrovik.pbx.ns.dataobject.model.msg.AtmeMessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.LatestInfoObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.LikedMessageDetailPreObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.LikedMessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessageContentObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessagePageInfo;
import com.pelrovik.pbx.ns.dataobject.model.msg.RepliedMessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.SystemNotificationPageInfo;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.PagesFragment;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;

import java.util.List;

/**
 * The messages tab: four entry rows with unread counters, above the list of private conversations.
 * The list is paged 20 at a time; a top pull reloads page 1 and a bottom pull asks for the next page.
 */
public class MessageFragment extends PBBaseFragment implements IMessageView {
    private View rootView;
    private Picasso picasso;
    private MessageController messageController;
    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<MessageObject> adapter;
    /**
     * Stays -1 until the first non-empty page arrives, then holds the last page that returned items.
     */
    private int currentPageNo = -1;
    /**
     * Null until page 1 arrives; onResume loads page 1 while it is null.
     */
    private List<MessageObject> messageList;
    /**
     * Set by PagesFragment after a login. The next onResume then reloads page 1 instead of only
     * refreshing the unread conversations.
     */
    public boolean need_load = false;

    private PagesFragment pagesFragment;

    /**
     * Android recreates fragments through this public no-argument constructor; pagesFragment then
     * stays null.
     */
    public MessageFragment() {
    }

    public MessageFragment(PagesFragment pagesFragment) {
        this.pagesFragment = pagesFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message, null);
        // One Picasso is built per view creation and used by bindData for every avatar in the
        // list.
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        // The controller gets the root view and context; each request below passes this fragment
        // so the answer comes back through the IMessageView methods.
        messageController = new MessageController(rootView, getContext());
        pullLayout = rootView.findViewById(R.id.pullLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        initEntries();
        // Creates the adapter; onResume always follows onCreateView, so the adapter exists before
        // any list callback calls setData or append on it.
        initPullLayout();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // ViewPager2 resumes only the page on screen, so this runs each time the tab is shown.
        AppInfo appInfo = AppInfo.getInstance();
        // A guest sends no requests, so the counters and list keep whatever they showed.
        if (!appInfo.isLogined()) {
            return;
        }
        // The four counters are refreshed on every resume, whichever branch follows.
        messageController.getMyLatestInfo(appInfo.getTokenString(), this);
        if (need_load || messageList == null) {
            // With -1, a page 1 that comes back empty leaves currentPageNo at -1, and the next
            // bottom pull asks for Math.max(-1, 0) + 1 = 1 again.
            currentPageNo = -1;
            requestData(1);
        } else {
            // The rows already loaded are kept; setUnreadPrivateMessageList merges the unread
            // conversations into them and moves them to the top.
            messageController.getUnreadPrivateMessageList(appInfo.getTokenString(), this);
        }
        // Cleared after either branch, so one login forces one full reload only.
        need_load = false;
    }

    /**
     * Each of the four rows opens MessageActivity on its own navigation page.
     */
    private void initEntries() {
        rootView.findViewById(R.id.layoutReply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessagePage(R.id.navigation_replied);
            }
        });
        rootView.findViewById(R.id.layoutTome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessagePage(R.id.navigation_tome);
            }
        });
        rootView.findViewById(R.id.layoutLike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessagePage(R.id.navigation_like);
            }
        });
        rootView.findViewById(R.id.layoutSystemNotification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessagePage(R.id.navigation_system_notification);
            }
        });
    }

    private void showMessagePage(int navId) {
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        // The page to show travels only as this navigation id.
        intent.putExtra("navId", navId);
        startActivity(intent);
    }

    private void initPullLayout() {
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                // The work runs 10 ms later on the view's thread; finishActionRun ends the pull
                // once the requests are sent, not when their answers arrive.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            // The top pull reloads page 1 and the counters, like a resume after
                            // login.
                            currentPageNo = -1;
                            AppInfo appInfo = AppInfo.getInstance();
                            messageController.getMyLatestInfo(appInfo.getTokenString(), MessageFragment.this);
                            requestData(1);
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            // The next page after the last one with rows: from -1 or 0 this asks
                            // for 1, from 3 for 4.
                            requestData(Math.max(currentPageNo, 0) + 1);
                        }
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 10);
            }
        });

        // Row views without layout params get full width and their own height, where
        // LinearLayoutManager's default is wrap_content both ways.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        // A conversation row reuses the blacklist row: avatar, badge, name and one line of text.
        adapter = new BaseRecyclerAdapter<MessageObject>(getContext(), null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.profile_blacklist_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final MessageObject item) {
                picasso.load(item.getHeadimg())
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.avatar)
                        .fit()
                        .into(holder.getImageView(R.id.imgAvatar));
                // account_authentication must not be null; an empty string hides the badge, any
                // other value shows it.
                holder.getImageView(R.id.blacklistImgAuth).setVisibility(item.getAccount_authentication().isEmpty() ? View.GONE : View.VISIBLE);
                // The blacklist row's remove button has no use here and is hidden on every bind.
                holder.getView(R.id.button_remove).setVisibility(View.GONE);
                holder.setText(R.id.txtName, item.getNick_name());

                // The unread count, when there is one, goes in front of the latest message.
                final String unread = item.getUnread_count() > 0 ? "[" + item.getUnread_count() + "条未读] " : "";
                // The text is set when loadHtmlContent hands back the Spanned; with an unread
                // count of 3 the row reads "[3条未读] " followed by the message.
                CommonUtil.loadHtmlContent(getActivity(), item.getMessage_content(), new CommonUtil.HtmlContentListener() {
                    @Override
                    public void contentLoaded(Spanned content) {
                        holder.getTextView(R.id.txtContent).setText(TextUtils.concat(unread, content));
                    }
                });

                holder.setClickListener(R.id.layoutMessageItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the chat page with the dialogue id and the other user's uid and
                        // nick name.
                        Intent intent = new Intent(getActivity(), MessageActivity.class);
                        intent.putExtra("navId", R.id.navigation_chatting);
                        intent.putExtra("dialogueId", item.getMessage_dialogue_id());
                        intent.putExtra("receiver_uid", item.getTalker_uid());
                        intent.putExtra("receiver_name", item.getNick_name());
                        startActivity(intent);
                    }
                });

                // A builder is made on each bind; watchView ties the popup's position to touches
                // on this row.
                final XPopup.Builder builder = new XPopup.Builder(MessageFragment.this.getContext())
                        .watchView(holder.getView(R.id.layoutMessageItem));
                holder.setLongClickListener(R.id.layoutMessageItem, new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The menu has a single entry, so onSelect ignores index and text.
                        builder.asAttachList(new String[]{"删除该会话"},
                                new int[]{},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int index, String text) {
                                        CommonRequest.deleteMessage(item.getMessage_dialogue_id(), rootView, getContext(), new CommonRequest.CommonRequestListener() {
                                            @Override
                                            public void requestFinish() {
                                                // Runs only once the delete request reports it
                                                // finished; the row leaves both the adapter and
                                                // messageList at the position captured when it was
                                                // bound, and showEmpty shows the empty view once the
                                                // last one is gone.
                                                adapter.remove(position);
                                                messageList.remove(position);
                                                showEmpty();
                                            }
                                        });
                                    }
                                })
                                .show();
                        // Returning true consumes the long press, so the row's click listener does
                        // not also fire.
                        return true;
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void requestData(int pageNo) {
        PrivateMsgBO msgBO = new PrivateMsgBO();
        // Pages are 1-based, 20 rows each.
        msgBO.setCurrent_page(pageNo);
        msgBO.setPer_page(20);
        messageController.getMyPrivateMessageList(AppInfo.getInstance().getTokenString(), msgBO, this);
    }

    private void showEmpty() {
        LinearLayout emptyLayout = rootView.findViewById(R.id.empty);
        // Needs messageList set; a size of 0 shows the empty view, anything else hides it.
        emptyLayout.setVisibility(messageList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A count above 0 shows the badge with the number; 0 hides it.
     */
    private void showCount(int textId, int layoutId, int count) {
        ((TextView) rootView.findViewById(textId)).setText(String.valueOf(count));
        rootView.findViewById(layoutId).setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLatestInfo(LatestInfoObject latestInfoObject) {
        // getContext() is null once the fragment is detached, so an answer that arrives after that
        // is dropped before it touches any view.
        if (getContext() == null) {
            return;
        }
        // Reply, at-me, like and system counters each drive the badge on their entry row.
        showCount(R.id.reply_no, R.id.reply_no_layout, latestInfoObject.getUnread_comment_count());
        showCount(R.id.at_me_no, R.id.at_me_no_layout, latestInfoObject.getUnread_at_me_count());
        showCount(R.id.like_no, R.id.like_no_layout, latestInfoObject.getUnread_like_count());
        showCount(R.id.system_no, R.id.system_no_layout, latestInfoObject.getUnread_official_news_count());
    }

    @Override
    public void setPrivateMessageList(MessagePageInfo<MessageObject> messagePageInfo, boolean isLoadMore) {
        if (getContext() == null) {
            return;
        }
        // A repeat of the last applied page above 1 is dropped.
        if (currentPageNo != 1 && currentPageNo == messagePageInfo.getCurrent_page()) {
            return;
        }
        // A fresh load replaces the rows and scrolls to the top; a load-more appends and needs
        // messageList already set by an earlier page.
        if (!isLoadMore) {
            messageList = messagePageInfo.getData();
            adapter.setData(messageList);
            recyclerView.scrollToPosition(0);
        } else {
            List<MessageObject> appendList = messagePageInfo.getData();
            messageList.addAll(appendList);
            adapter.append(appendList);
        }
        // An empty page leaves currentPageNo alone: at 2, an empty page 3 keeps 2, so the next
        // bottom pull asks for 3 again.
        if (messagePageInfo.getData().size() != 0) {
            currentPageNo = messagePageInfo.getCurrent_page();
        }
        showEmpty();
    }

    /**
     * The conversations that have unread messages. Each one replaces its row (matched by dialogue
     * id) and moves to the top; every other row has nothing unread any more.
     */
    public void setUnreadPrivateMessageList(List<MessageObject> unreadList) {
        // Like the other callbacks, the answer is dropped once the fragment is detached.
        if (getContext() == null) {
            return;
        }
        // messageList is not null here when onResume took its else branch, which runs only after
        // page 1 arrived.
        for (MessageObject message : messageList) {
            message.setUnread_count(0);
        }
        for (MessageObject unread : unreadList) {
            // Ids are compared with ==, and only the first matching row is removed for each unread
            // conversation.
            for (int i = 0; i < messageList.size(); i++) {
                if (messageList.get(i).getMessage_dialogue_id() == unread.getMessage_dialogue_id()) {
                    messageList.remove(i);
                    break;
                }
            }
        }
        // The unread conversations go to the top in the order given: rows A, B, C with B unread
        // become B, A, C, with A and C now at 0.
        messageList.addAll(0, unreadList);
        // The whole list is set again, so every row is rebound with the merged order and counts.
        adapter.setData(messageList);
        showEmpty();
    }

    /**
     * This tab shows no loading, progress or error state; these four callbacks do nothing.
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

    /**
     * The remaining list, content and follow callbacks have no use on this tab and do nothing.
     */
    @Override
    public void setUserList(CommonInfo<LikedMessageDetailPreObject> commonInfo, boolean isLoadMore) {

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
    public void setPrivateMessageContent(MessagePageInfo<MessageContentObject> messagePageInfo, boolean isLoadMore) {

    }

    @Override
    public void updateUserFollowStatus(String userId, int status, LinearLayout followButton, ImageView buttonImage, TextView buttonText, int touchCount) {

    }
}

/*
 * Shows the signed-in user's mention messages as a paged list with pull-to-refresh and load-more.
 * onCreateView wires the top bar, the pull layout and a RecyclerView adapter, then requestData
 * asks MessageController for page 1. The controller answers through the IMessageView callbacks,
 * and only setAtmeMessageList and setLatestInfo do any work here. A top pull first fetches the
 * latest read times, stores and persists them, then reloads page 1, while a bottom pull asks for
 * the page after currentPageNo. The messageList field and the adapter hold the same rows, and
 * binding and deletion read messageList by position, so both must change together.
 */
package com.pelrovik.pbx.ui.pages.message;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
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
import com.pelrovik.pbx.ns.dataobject.body.msg.CommonMsgBO;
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
import com.pelrovik.pbx.ui.main.UserData;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.ArticleItem;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.data.WorkItem;

import java.util.List;

public class TomeFragment extends PBBaseFragment implements IMessageView {
    private static final String TAG = "TomeFragment";

    /**
     * Package-private, unlike the other view fields.
     */
    QMUITopBarLayout topBar;
    private QMUIPullLayout pullLayout;
    private MessageController messageController;
    private RecyclerView recyclerView;
    private Picasso picasso;
    private View rootView;
    private BaseRecyclerAdapter<AtmeMessageObject> adapter;
    /**
     * Last page number that returned at least one row; -1 means nothing has loaded yet or a
     * refresh has started.
     */
    private int currentPageNo = -1;
    /**
     * Rows in adapter order, read by position in bindData and in the delete callback; stays null
     * until the first setAtmeMessageList call.
     */
    private List<AtmeMessageObject> messageList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message_tome,null);
        // Every avatar and cover in the list loads through this one Picasso instance.
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        messageController = new MessageController(rootView, getContext());
        topBar = rootView.findViewById(R.id.topbar);
        pullLayout = rootView.findViewById(R.id.pullLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        initTopBar();
        initPullLayout();

        // Resets paging whenever the view is rebuilt, so the field is not carried over from an
        // earlier view.
        currentPageNo = -1;
        requestData(1);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this screen with the navigation manager under the fixed page id it uses.
        AppInfo.instance().getNavigationManager().setCurrentPage(302);
    }

    private void initTopBar() {
        topBar.addLeftImageButton(R.drawable.leftarrow01, R.id.btn_return)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The return button closes the whole hosting activity, not just this
                        // fragment.
                        getActivity().finish();
                    }
                });
        topBar.setBottomDividerAlpha(0);
        topBar.setTitle("@我的");
    }

    private void initPullLayout() {
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {

            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction action) {
                // Runs the action a moment later, on the UI thread, through the pull layout's
                // handler.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(action.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            // Cleared before the refresh so the duplicate-page check in
                            // setAtmeMessageList cannot reject the reloaded data.
                            currentPageNo = -1;
                            AppInfo appInfo = AppInfo.getInstance();
                            // Does not load messages directly; setLatestInfo receives the result
                            // and then calls requestData(1).
                            messageController.getMyLatestInfo(appInfo.getTokenString(), TomeFragment.this);
                        } else if(action.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM){
                            // Loads the page after the last non-empty one; from -1 this gives page
                            // 1, and from 2 it gives page 3. An empty page leaves currentPageNo
                            // unchanged, so the next bottom pull asks for that same page again.
                            requestData(Math.max(currentPageNo, 0) + 1);
                        }
                        // Ends the pull animation as soon as the request is sent, without waiting
                        // for the response.
                        pullLayout.finishActionRun(action);
                    }
                }, 10);
            }

        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Child rows fill the width and wrap their height when they lack their own layout
                // params.
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        // Starts with no data; setAtmeMessageList supplies the rows later.
        adapter = new BaseRecyclerAdapter<AtmeMessageObject>(getContext(),null) {


            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.message_at_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final AtmeMessageObject item) {
                ConstraintLayout bottomLine = holder.getConstraintLayout(R.id.bottom_line);
                LinearLayout history = holder.getLinearLayout(R.id.history);
                // Index of the last row, used to make sure a next row exists before its read
                // status is checked.
                int lastPosition = messageList.size()-1;

                // Show the "history" divider between the last unread and the first read message
                if(position < lastPosition
                        && messageList.get(position).getRead_status() == 0
                        && position+1 <= messageList.size()-1
                        && messageList.get(position+1).getRead_status() == 1){
                    // Swaps the plain divider for the history marker only on the last unread row
                    // that is directly followed by a read one. With read statuses 0,0,1,1 the
                    // marker shows only at position 1.
                    bottomLine.setVisibility(View.GONE);
                    history.setVisibility(View.VISIBLE);
                } else {
                    bottomLine.setVisibility(View.VISIBLE);
                    history.setVisibility(View.GONE);
                }

                picasso.load(item.getHeadimg())
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.avatar)
                        .fit()
                        .into(holder.getImageView(R.id.imgAvatar));

                holder.getImageView(R.id.imgAvatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.showUserPageFromFragment(item.getUser_uid(),getActivity(),TomeFragment.this);
                    }
                });

                // An empty authentication string hides the badge; any other value shows it.
                if(item.getAccount_authentication().isEmpty()) {
                    holder.getImageView(R.id.msgImgAuth).setVisibility(View.GONE);
                } else {
                    holder.getImageView(R.id.msgImgAuth).setVisibility(View.VISIBLE);
                }

                holder.getTextView(R.id.textView4).setText(formatNickText(item.getNick_name(),"@了我"));

                holder.setText(R.id.textView, item.getCreated_at());

                // The HTML is converted asynchronously and set when contentLoaded fires, using the
                // holder captured at bind time.
                CommonUtil.loadHtmlContent(getActivity(), item.getContent(), new CommonUtil.HtmlContentListener() {

                    @Override
                    public void contentLoaded(Spanned content) {
                        holder.getTextView(R.id.textView2).setText(content);
                    }
                });

                picasso.load(item.getCover())
                        .placeholder(R.drawable.default_16_9)
                        .fit()
                        .into(holder.getImageView(R.id.imageView));


                holder.getView(R.id.message_at_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a page based on the work type: 1 and 2 open a work page that also
                        // carries the type, 3 opens an article, and 4 opens an illustration. Any
                        // other type makes the click do nothing.
                        if(item.getWork_type_id() == 1 || item.getWork_type_id() == 2){
                            WorkItem workItem = new WorkItem();
                            workItem.setWorkUuid(item.getWork_uuid());
                            workItem.setWorkTypeId(item.getWork_type_id());
                            CommonUtil.showWorkPageFromFragment(TomeFragment.this.getContext(),workItem,TomeFragment.this,false);
                        }else if(item.getWork_type_id() == 3){
                            ArticleItem artItem = new ArticleItem();
                            artItem.setArticleUuid(item.getWork_uuid());
                            CommonUtil.showArticlePageFromFragment(TomeFragment.this.getContext(), artItem, TomeFragment.this,false);
                        } else if(item.getWork_type_id() == 4){
                            IllustrationItem illuItem = new IllustrationItem();
                            illuItem.setIllustrationUuid(item.getWork_uuid());
                            CommonUtil.showDrawPageFromFragment(TomeFragment.this.getContext(),illuItem,TomeFragment.this,false);
                        }
                    }
                });

                // A new builder is made on each bind and attached to the row's layout so the menu
                // opens against that row.
                final XPopup.Builder builder = new XPopup.Builder(TomeFragment.this.getContext())
                        .watchView(holder.getView(R.id.message_at_layout));


                holder.setLongClickListener(R.id.message_at_layout, new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Shows a one-item menu; onSelect ignores the index because there is only
                        // one choice.
                        builder.asAttachList(new String[]{"删除该消息"},
                                new int[] {},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int index, String text) {
                                        // The server identifies the mention by its work type and
                                        // comment id, not by list position.
                                        CommonRequest.deleteAtMeMessage(item.getWork_type_id(), item.getWork_comment_id(), rootView, getContext(), new CommonRequest.CommonRequestListener() {
                                            @Override
                                            public void requestFinish() {
                                                // Runs only after the delete request reports
                                                // success. The row is removed from the adapter and
                                                // from messageList at the same position so the two
                                                // stay aligned.
                                                adapter.remove(position);
                                                messageList.remove(position);
                                                LinearLayout emptyLayout = rootView.findViewById(R.id.empty);
                                                // Shows the empty placeholder once the last row has
                                                // been deleted.
                                                if(messageList.size() == 0){
                                                    emptyLayout.setVisibility(View.VISIBLE);
                                                } else {
                                                    emptyLayout.setVisibility(View.GONE);
                                                }

                                            }
                                        });
                                    }
                                })
                                .show();
                        // Returning true consumes the long press so the row's click handler does
                        // not also run.
                        return true;
                    }
                });

            }
        };

        recyclerView.setAdapter(adapter);
    }


    /**
     * Colours the nickname dark and the suffix grey, skipping the space between them. For the
     * nickname "Ann" and a three-character suffix, the string has 7 characters: indices 0–3 get
     * the dark span and 4–7 get the grey span.
     */
    private SpannableString formatNickText(String nickName, String text) {
        String replyStr = nickName + " " + text;
        SpannableString spString = new SpannableString(replyStr);
        spString.setSpan(new ForegroundColorSpan(Color.parseColor("#2F3131")), 0, nickName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spString.setSpan(new ForegroundColorSpan(Color.parseColor("#A1A4A6")), nickName.length() + 1, replyStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spString;
    }

    /**
     * Requests one page of 20 mentions, passing the stored mention last-read time; the reply comes
     * back through setAtmeMessageList.
     */
    private void requestData(int pageNo){
        AppInfo appInfo = AppInfo.getInstance();
        CommonMsgBO commonBo = new CommonMsgBO();
        commonBo.setCurrent_page(pageNo);
        commonBo.setPer_page(20);
        commonBo.setLast_read_time(appInfo.getLast_read_at_me_time());
        messageController.getCommentListAtMe(appInfo.getTokenString(),commonBo,this);
    }

    /**
     * The IMessageView callbacks below that have empty bodies are not used by this screen.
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
    public void setPrivateMessageContent(MessagePageInfo<MessageContentObject> messageContentPageInfo, boolean append) {

    }

    @Override
    public void setPrivateMessageList(MessagePageInfo<MessageObject> messagePageInfo, boolean append) {

    }

    @Override
    public void setRepliedMessageList(MessagePageInfo<RepliedMessageObject> messageList, boolean append) {

    }

    @Override
    public void setLikedMessageList(MessagePageInfo<LikedMessageObject> messageList, boolean append) {

    }

    @Override
    public void setAtmeMessageList(MessagePageInfo<AtmeMessageObject> messageList, boolean append) {
        // Drops replies that arrive after the fragment has been detached.
        if(getContext()==null){
            return;
        }
        // Ignores a second reply for a page that has already been applied, for example when page 2
        // is already loaded and page 2 arrives again. Page 1 is exempt so a refresh always
        // applies.
        if(currentPageNo != 1 && currentPageNo == messageList.getCurrent_page()){
            return;
        }
        // A replace resets both lists and scrolls to the top; an append adds the same rows to
        // messageList and to the adapter.
        if(!append){
            this.messageList = messageList.getData();
            adapter.setData(this.messageList);
            recyclerView.scrollToPosition(0);
        } else {
            List<AtmeMessageObject> appendList = messageList.getData();
            this.messageList.addAll(appendList);
            adapter.append(appendList);
        }

        // Only a non-empty page advances the paging position.
        if(messageList. getData().size() != 0){
            currentPageNo = messageList.getCurrent_page();
        }

        LinearLayout emptyLayout = rootView.findViewById(R.id.empty);
        // The placeholder follows the whole list, not just the latest page.
        if(this.messageList.size() == 0){
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserList(CommonInfo<LikedMessageDetailPreObject> userList, boolean append) {

    }

    @Override
    public void updateUserFollowStatus(String userName, int status, LinearLayout reuseButton, ImageView imgUserStatus, TextView textView, int contentType) {

    }

    @Override
    public void setLatestInfo(LatestInfoObject latestInfoObj) {
        // Skips the update if the fragment is no longer attached to an activity.
        if(getActivity()==null){
            return;
        }
        AppInfo appInfo = AppInfo.getInstance();
        // Copies all five last-read times into the shared AppInfo, although only the mention time
        // is used by requestData here.
        appInfo.setLast_read_at_me_time(latestInfoObj.getLast_read_at_me_time());
        appInfo.setLast_read_comment_time(latestInfoObj.getLast_read_comment_time());
        appInfo.setLast_read_like_time(latestInfoObj.getLast_read_like_time());
        appInfo.setLast_read_official_news_time(latestInfoObj.getLast_read_official_news_time());
        appInfo.setLast_read_social_update_time(latestInfoObj.getLast_read_social_update_time());
        // Saves the updated AppInfo to the app's private preferences.
        UserData.saveUserData(appInfo,getActivity().getSharedPreferences("appPreference", Context.MODE_PRIVATE));
        // Reloads page 1 only after the new mention last-read time is stored, so the request sends
        // the refreshed value.
        requestData(1);
    }

    /**
     * Like the other empty callbacks, system notifications are not shown on this screen.
     */
    @Override
    public void setSystemNotification(SystemNotificationPageInfo systemNotificationObj, boolean append){

    }
}

/*
 * Shows who liked one of the user's works or comments, as a paged list with follow buttons.
 * onCreateView fills a header from the "like_parcel" extra of the host activity's intent and
 * builds the list and its adapter. onResume and the pull edges call requestData, which picks a
 * MessageController endpoint by work type. The controller calls back into setUserList with each
 * page and into updateUserFollowStatus after a follow or unfollow. currentPageNo is shared state
 * between the pull handler and setUserList and decides which page is asked for next and which
 * replies are applied.
 */
package com.pelrovik.pbx.ui.pages.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.msg.IMessageView;
import com.pelrovik.pbx.controller.home.msg.MessageController;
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
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.ArticleItem;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.data.LikeItem;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import java.util.List;

public class LikeChildFragment extends PBBaseFragment implements IMessageView {
    private static final String TAG = "LikeChildFragment";
    private View rootView;
    private BaseRecyclerAdapter<LikedMessageDetailPreObject> adapter;
    private Picasso picasso;
    private MessageController messageController;

    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;
    QMUITopBarLayout topBar;

    /**
     * -1 means no non-empty page has been stored yet; the bottom pull clamps it to 0, so the first
     * load-more asks for page 1.
     */
    private int currentPageNo = -1;
    private LikeItem likeItem;
    /**
     * Holds the list of the last non-appending page given to the adapter; appended pages go only
     * into the adapter.
     */
    private List<LikedMessageDetailPreObject> messageList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_message_like_child, null);
        // One Picasso instance serves both the header cover image and every row avatar.
        picasso = CommonUtil.createPicassoWithRefererHeader(this.getContext());
        // The controller gets the root view and context and is later handed this fragment as its
        // IMessageView, so its replies come back to the callbacks below.
        messageController = new MessageController(rootView, this.getContext());

        topBar = rootView.findViewById(R.id.topbar);
        pullLayout = rootView.findViewById(R.id.pullLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        initTopBar();
        initPullLayout();


        // The data comes from the host activity's intent, not from fragment arguments, so the
        // fragment depends on the activity that was started with the parcel.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            likeItem = bundle.getParcelable("like_parcel");

            TextView textInfo = rootView.findViewById(R.id.text_info);

            // Like log type 1 marks a like on a work, and the work type (1 to 4) picks the label
            // prefix; any other log type is shown as a comment like. Work types outside 1 to 4
            // leave the text as the layout set it.
            if (likeItem.getLike_log_type() == 1){
                if (likeItem.getWork_type() == 1){
                    textInfo.setText("模型："+likeItem.getWorkName());
                } else if (likeItem.getWork_type() == 2){
                    textInfo.setText("动作："+likeItem.getWorkName());
                }else if (likeItem.getWork_type() == 3){
                    textInfo.setText("文章："+likeItem.getWorkName());
                }else if (likeItem.getWork_type() == 4){
                    textInfo.setText("插画："+likeItem.getWorkName());
                }
            } else {
                textInfo.setText("评论："+likeItem.getWorkName());
            }

            LinearLayout pic = ((LinearLayout) rootView.findViewById(R.id.pic));
            // The cover strip is only shown for likes on works, matching the label choice above.
            if (likeItem.getLike_log_type() == 1) {
                pic.setVisibility(View.VISIBLE);
                ImageView img = rootView.findViewById(R.id.imageView);
                picasso.load(likeItem.getCoverImage()).fit().into(img);
            } else {
                pic.setVisibility(View.GONE);
            }

            LinearLayout topInfo = ((LinearLayout) rootView.findViewById(R.id.topInfo));
            topInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types 1 and 2 share the work page and carry their type id, while 3 and 4
                    // open article and illustration pages; any other work type makes the header
                    // click do nothing.
                    if (likeItem.getWork_type() == 1 || likeItem.getWork_type() == 2){
                        WorkItem workItem = new WorkItem();
                        workItem.setWorkUuid(likeItem.getUuid());
                        workItem.setWorkTypeId(likeItem.getWork_type());
                        CommonUtil.showWorkPageFromFragment(getContext(), workItem, LikeChildFragment.this, false);
                    } else if (likeItem.getWork_type() == 3) {
                        ArticleItem article = new ArticleItem();
                        article.setArticleUuid(likeItem.getUuid());
                        CommonUtil.showArticlePageFromFragment(getContext(), article, LikeChildFragment.this, false);
                    } else if (likeItem.getWork_type() == 4) {
                        IllustrationItem illustration = new IllustrationItem();
                        illustration.setIllustrationUuid(likeItem.getUuid());
                        CommonUtil.showDrawPageFromFragment(getContext(), illustration, LikeChildFragment.this, false);
                    }

                }
            });
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "-> onResume() ");

        // The parcel is read again on every resume, and page 1 is requested each time, so
        // returning to this screen reloads from the top rather than keeping the scrolled pages.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            likeItem = bundle.getParcelable("like_parcel");
            // messageController is only set in onCreateView, so this check skips the request if
            // the view was never created.
            if (messageController != null) {
                requestData(1);
                recyclerView.scrollToPosition(0);
            }
        }
    }

    private void initTopBar() {
        topBar.addLeftImageButton(R.drawable.leftarrow01, R.id.btn_return)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });

        topBar.setBottomDividerAlpha(0);
        topBar.setTitle("点赞详情");
    }


    private void initPullLayout() {

        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction action) {
                // The request runs 10 ms later on the layout's handler, and finishActionRun is
                // called right after the request is issued, so the pull indicator closes before
                // the data arrives.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //如果是顶部
                        if (action.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            requestData(1);
                        } else if (action.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            //加载更多
                            requestData(Math.max(currentPageNo, 0) + 1);
                        }
                        pullLayout.finishActionRun(action);
                    }
                }, 10);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Rows get full width and wrap their height.
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        // Starts with null data; rows appear only after setUserList hands the adapter a page.
        adapter = new BaseRecyclerAdapter<LikedMessageDetailPreObject>(this.getContext(), null) {

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.like_child_item_author;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, final LikedMessageDetailPreObject item) {

                picasso.load(item.getHeadimg()).placeholder(R.drawable.avatar).fit().into(holder.getImageView(R.id.imgLeft));
                holder.setText(R.id.txtNickName, item.getNick_name());

                LinearLayout LL = holder.getLinearLayout(R.id.name_parent_about);
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) LL.getLayoutParams();
                // Caps the name block's width at the screen width minus 233dp, so long nicknames
                // do not push the time and follow button off the row; if dp2px gives 699 on a
                // 1080-pixel screen, the cap is 381 pixels.
                lp.matchConstraintMaxWidth = getResources().getDisplayMetrics().widthPixels - UIUtil.dp2px(getContext(), 233);
                LL.setLayoutParams(lp);


                holder.setText(R.id.time, item.getCreated_at());

                // This is the status held in the row's item, which updateUserFollowStatus rewrites
                // after a follow change, so a rebound row shows the latest state.
                int focusStatus = item.getFollow_ship_status();

                LinearLayout focusBt = holder.getLinearLayout(R.id.focusBt);
                ImageView focusImg = holder.getImageView(R.id.focusImg);
                TextView textFocus = holder.getTextView(R.id.textFocus);

                // 1: followed, 2: mutual follow, otherwise not followed
                if (focusStatus == 1) {
                    focusBt.setBackgroundResource(R.drawable.btn_focused);
                    focusImg.setVisibility(View.GONE);
                    textFocus.setText(getResources().getString(R.string.followed));
                } else if (focusStatus == 2) {
                    focusBt.setBackgroundResource(R.drawable.btn_focused);
                    focusImg.setVisibility(View.GONE);
                    textFocus.setText(getResources().getString(R.string.mutual_powder));
                } else {
                    focusBt.setBackgroundResource(R.drawable.btn_focus);
                    focusImg.setVisibility(View.VISIBLE);
                    textFocus.setText(getResources().getString(R.string.follow));
                }

                holder.setClickListener(R.id.focusBt, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "-> LEFT -> " + item.getNick_name() + " clicked");

                        // The choice between follow and unfollow is read from the label now shown,
                        // not from item, because updateUserFollowStatus changes the label in place
                        // after each request.
                        if (textFocus.getText().equals(getResources().getString(R.string.followed)) ||
                                textFocus.getText().equals(getResources().getString(R.string.mutual_powder))) {
                            // The button views are passed along so the controller can hand them
                            // back to updateUserFollowStatus; the list index is always 0 here.
                            messageController.cancelFollowUser(item.getUser_uid(), focusBt, focusImg, textFocus,0, LikeChildFragment.this);
                        } else {
                            messageController.followUser(item.getUser_uid(), focusBt, focusImg, textFocus,0, LikeChildFragment.this);
                        }
                    }
                });

                holder.setClickListener(R.id.layoutModelItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "-> LEFT -> " + item.getNick_name() + " clicked");
                        String user_uid = item.getUser_uid();
                        Intent intent = new Intent(getActivity(), ProfileActivity.class);
                        // NEW_TASK is set on an intent started from an activity context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("navId", R.id.navigation_personal_page);
                        intent.putExtra("uid", user_uid);
                        startActivity(intent);
                    }
                });

                // Only the first row gets a 10dp top margin; the else branch clears it because
                // recycled holders may have been bound at position 0 before.
                if (position == 0) {
                    LinearLayout linearLayout = holder.getLinearLayout(R.id.cardParent);
                    ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                    // A fresh LinearLayout.LayoutParams keeps the old width and height but drops
                    // any other settings of the previous params.
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height);
                    layoutParams1.setMargins(0, UIUtil.dp2px(getContext(), 10.0F), 0, 0);
                    linearLayout.setLayoutParams(layoutParams1);
                } else {
                    UIUtil.clearTopMargin(holder.getLinearLayout(R.id.cardParent));
                }
            }

        };

        recyclerView.setAdapter(adapter);
    }

    private void requestData(int pageNo) {
        // The token is read from the AppInfo singleton on each request, and all filters come from
        // likeItem, so likeItem must be set before any call.
        AppInfo appInfo = AppInfo.getInstance();
        int comment_id = likeItem.getComment_id();
        String uuid = likeItem.getUuid();
        String last_read_time = likeItem.getLast_read_time();
        int like_log_type = likeItem.getLike_log_type();
        int read_status = likeItem.getRead_status();
        // Illustrations (4) and articles (3) have their own endpoints; every other work type goes
        // to the general endpoint, which also receives the work type.
        if (likeItem.getWork_type() == 4) {
            messageController.getReceivedIllustrationLikeDetails(appInfo.getTokenString(), pageNo, comment_id, uuid, last_read_time,
                    like_log_type, read_status, this);
        } else if (likeItem.getWork_type() == 3) {

            messageController.getReceivedArticleLikeDetails(appInfo.getTokenString(), pageNo, comment_id, uuid, last_read_time,
                    like_log_type, read_status,this);
        } else {
            messageController.getReceivedLikeDetails(appInfo.getTokenString(), pageNo, comment_id, uuid, last_read_time,
                    like_log_type, read_status,likeItem.getWork_type(),this);
        }
    }

    @Override
    public void setUserList(CommonInfo<LikedMessageDetailPreObject> commonInfo, boolean isAppend) {
        // A reply is applied when the stored page is 1 or when it reports a different page than
        // the stored one. With currentPageNo 2, a second reply for page 2 is dropped, while page 1
        // replies always pass, so pull-to-refresh works again after only one page has loaded.
        if ((currentPageNo == 1 ) || (currentPageNo != commonInfo.getCurrent_page())) {
            // isAppend comes from the controller: false replaces the list and scrolls to the top,
            // true adds the rows after the ones shown.
            if(!isAppend) {
                messageList = commonInfo.getData();
                adapter.setData(messageList);
                recyclerView.scrollToPosition(0);
            } else {
                List<LikedMessageDetailPreObject> newList = commonInfo.getData();
                adapter.append(newList);
            }
            // An empty page does not move currentPageNo, so the next bottom pull asks for the same
            // page again; for example, with page 3 stored and page 4 empty, the next pull asks for
            // page 4 again.
            if (commonInfo.getData().size() != 0) {
                currentPageNo = commonInfo.getCurrent_page();
            }
        }
    }

    /**
     * The loading, progress and error callbacks, and the list setters for other message kinds, do
     * nothing here; this screen acts only on setUserList and updateUserFollowStatus.
     */
    @Override
    public void onLoading(int viewId) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void setPrivateMessageList(MessagePageInfo<MessageObject> messagePageInfo, boolean isAppend) {

    }

    @Override
    public void setPrivateMessageContent(MessagePageInfo<MessageContentObject> messageContentPageInfo, boolean isAppend) {

    }

    @Override
    public void setAtmeMessageList(MessagePageInfo<AtmeMessageObject> atmeMessagePageInfo, boolean isAppend) {

    }

    @Override
    public void setRepliedMessageList(MessagePageInfo<RepliedMessageObject> repliedMessageObjectMessagePageInfo, boolean isAppend) {

    }

    @Override
    public void setLikedMessageList(MessagePageInfo<LikedMessageObject> likedMessagePageInfo, boolean isAppend) {

    }

    @Override
    public void setLatestInfo(LatestInfoObject latestInfo) {

    }

    @Override
    public void updateUserFollowStatus(String user_uid, int status, LinearLayout linearLayout, ImageView followImg, TextView textFocus,int list_index) {
        // The user's rows keep the new state, so a row bound again shows it.
        for (int i = 0; i < adapter.getItemCount(); ++i) {
            if (adapter.getItem(i).getUser_uid().equals(user_uid)) {
                adapter.getItem(i).setFollow_ship_status(status);
            }
        }
        // Same mapping as in bindData: 1 followed, 2 mutual, anything else shows the follow
        // button. Only the views passed back from the clicked row are restyled here.
        if (status == 1) {
            linearLayout.setBackgroundResource(R.drawable.btn_focused);
            followImg.setVisibility(View.GONE);
            textFocus.setText(getResources().getString(R.string.followed));
        } else if (status == 2) {
            linearLayout.setBackgroundResource(R.drawable.btn_focused);
            followImg.setVisibility(View.GONE);
            textFocus.setText(getResources().getString(R.string.mutual_powder));
        } else {
            linearLayout.setBackgroundResource(R.drawable.btn_focus);
            followImg.setVisibility(View.VISIBLE);
            textFocus.setText(getResources().getString(R.string.follow));
        }
    }

    @Override
    public void setSystemNotification(SystemNotificationPageInfo systemNotificationPageInfo, boolean isAppend) {

    }

    @Override
    public void onError(int viewId, String errMsg) {

    }

    @Override
    public void onProgress(int viewId) {

    }
}

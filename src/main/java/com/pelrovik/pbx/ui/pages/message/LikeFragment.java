/*
 * Shows the likes the user has received as a paged list with pull-to-refresh at the top and
 * load-more at the bottom. onCreateView builds the MessageController, the views and the adapter,
 * then asks for page 1. The controller answers through the IMessageView callbacks:
 * setLikedMessageList replaces or extends messageList and the adapter, and setLatestInfo stores
 * fresh last-read times and reloads page 1. Each row shows one or two liker avatars, a summary
 * line, the liked cover or comment, and links to user, content and like-detail pages. A long press
 * on a row offers deletion.
 */
package com.pelrovik.pbx.ui.pages.message;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import com.pelrovik.pbx.ui.pages.data.LikeItem;
import com.pelrovik.pbx.ui.pages.data.WorkItem;

import java.util.List;

public class LikeFragment extends PBBaseFragment implements IMessageView {
    /**
     * Root of the inflated layout; it is also handed to MessageController and CommonRequest, and
     * it is searched for the empty-state view after each load or delete.
     */
    private View rootView;
    private static final String TAG = "LikeFragment";
    /**
     * Picasso instance built by CommonUtil with a referer header, shared by every avatar and cover
     * load in the adapter.
     */
    private Picasso picasso;
    private MessageController messageController;
    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;
    /**
     * Null until the first setLikedMessageList call; bindData reads it to compare a row with the
     * next one, so it must stay in the same order as the adapter's rows.
     */
    private List<LikedMessageObject> messageList;
    private BaseRecyclerAdapter<LikedMessageObject> adapter;
    /**
     * -1 means no non-empty page has arrived yet; the bottom pull asks for max(currentPageNo, 0) +
     * 1, so -1 gives page 1 and 3 gives page 4.
     */
    private int currentPageNo = -1;
    QMUITopBarLayout topBar;

    public LikeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the root view's layout_* attributes from the XML are not applied
        // here.
        View parentView = inflater.inflate(R.layout.fragment_message_like, null);
        rootView = parentView;
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        // Must exist before requestData(1) below, which sends its request through this controller.
        messageController = new MessageController(rootView, getContext());
        topBar = parentView.findViewById(R.id.topbar);
        pullLayout = rootView.findViewById(R.id.pullLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // initPullLayout also creates the adapter that setLikedMessageList fills, so it runs
        // before the first request is sent.
        initTopBar();
        initPullLayout();
        requestData(1);
        return parentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this screen with the navigation manager under code 303 each time it comes back
        // to the foreground.
        AppInfo.instance().getNavigationManager().setCurrentPage(303);
    }

    private void initTopBar() {
        topBar.addLeftImageButton(R.drawable.leftarrow01, R.id.btn_return)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Back closes the whole hosting activity instead of popping this fragment.
                        getActivity().finish();
                    }
                });
        topBar.setBottomDividerAlpha(0);
        topBar.setTitle("收到的赞");
    }

    private void initPullLayout() {
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                // The work runs on the UI thread 10 ms later, and finishActionRun follows the
                // request at once, so the pull indicator closes before any response arrives.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A top pull does not reload the list directly: it fetches the latest read
                        // times, and setLatestInfo then requests page 1.
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            AppInfo appInfo = AppInfo.getInstance();
                            messageController.getMyLatestInfo(appInfo.getTokenString(), LikeFragment.this);
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            requestData(Math.max(currentPageNo, 0) + 1);
                        }
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 10);

            }
        });

        // Rows get full width and their own height, since new items take their default layout
        // params from this override.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
        });

        // Starts with no data; setLikedMessageList supplies the rows.
        adapter = new BaseRecyclerAdapter<LikedMessageObject>(getContext(), null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, LikedMessageObject item) {
                // 新消息提示逻辑
                ConstraintLayout bottomLine = holder.getConstraintLayout(R.id.bottom_line);
                LinearLayout historyLabel = holder.getLinearLayout(R.id.history);
                // A row shows the history label instead of its bottom line only if it is unread
                // (0) and the next row is read (1), which marks where new likes end. For read
                // statuses [0, 0, 1], row 0 shows a line, row 1 the label and row 2 a line. The
                // last row always shows a line.
                if(position < messageList.size()-1) {
                    if(messageList.get(position).getRead_status() == 0) {
                        if(position+1 <= messageList.size()-1) {
                            if(messageList.get(position+1).getRead_status() == 1) {
                                bottomLine.setVisibility(View.GONE);
                                historyLabel.setVisibility(View.VISIBLE);
                            } else {
                                bottomLine.setVisibility(View.VISIBLE);
                                historyLabel.setVisibility(View.GONE);
                            }
                        } else {
                            bottomLine.setVisibility(View.VISIBLE);
                            historyLabel.setVisibility(View.GONE);
                        }
                    } else {
                        bottomLine.setVisibility(View.VISIBLE);
                        historyLabel.setVisibility(View.GONE);
                    }

                } else {
                    bottomLine.setVisibility(View.VISIBLE);
                    historyLabel.setVisibility(View.GONE);
                }

                //点赞者少于2人时显示单人头像 2人及以上显示多人头像
                LinearLayout single_liker_layout = holder.getLinearLayout(R.id.single_like);
                LinearLayout more_liker_layout = holder.getLinearLayout(R.id.more_like);
                // Two or more likers use the two-avatar layout, filled from entries 0 and 1;
                // otherwise entry 0 fills the single avatar. At least one liker is expected,
                // because get(0) throws on an empty list.
                if(item.getDetails().getData().size()>=2) {
                    single_liker_layout.setVisibility(View.GONE);
                    more_liker_layout.setVisibility(View.VISIBLE);
                    //头像渲染
                    picasso.load(item.getDetails().getData().get(0).getHeadimg())
                            .transform(new CircleTransform())
                            .placeholder(R.drawable.avatar).fit()
                            .into(holder.getImageView(R.id.imgAvatar1));
                    // Tapping an avatar opens that liker's user page, using the uid of the same
                    // entry.
                    holder.getImageView(R.id.imgAvatar1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtil.showUserPageFromFragment(item.getDetails().getData().get(0).getUser_uid(), getActivity(), LikeFragment.this);

                        }
                    });

                    //头像框(认证)
                    holder.getImageView(R.id.msgImgAuth1).setVisibility(
                            item.getDetails().getData().get(0).getAccount_authentication().isEmpty() ? View.GONE : View.VISIBLE
                    );

                    picasso.load(item.getDetails().getData().get(1).getHeadimg())
                            .transform(new CircleTransform())
                            .placeholder(R.drawable.avatar).fit()
                            .into(holder.getImageView(R.id.imgAvatar2));
                    holder.getImageView(R.id.imgAvatar2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtil.showUserPageFromFragment(item.getDetails().getData().get(1).getUser_uid(), getActivity(), LikeFragment.this);

                        }
                    });
                    holder.getImageView(R.id.msgImgAuth2).setVisibility(
                            item.getDetails().getData().get(1).getAccount_authentication().isEmpty() ? View.GONE : View.VISIBLE
                    );
                } else {
                    single_liker_layout.setVisibility(View.VISIBLE);
                    more_liker_layout.setVisibility(View.GONE);
                    picasso.load(item.getDetails().getData().get(0).getHeadimg())
                            .transform(new CircleTransform())
                            .placeholder(R.drawable.avatar).fit()
                            .into(holder.getImageView(R.id.imgAvatar));

                    holder.getImageView(R.id.imgAvatar).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtil.showUserPageFromFragment(item.getDetails().getData().get(0).getUser_uid(), getActivity(), LikeFragment.this);

                        }
                    });

                    //头像框(认证)
                    holder.getImageView(R.id.msgImgAuth).setVisibility(
                            item.getDetails().getData().get(0).getAccount_authentication().isEmpty() ? View.GONE : View.VISIBLE
                    );

                }

                //设置昵称 如果只有一人
                if(item.getDetails().getData().size() < 2) {
                    holder.setText(R.id.textView4, item.getDetails().getData().get(0).getNick_name());
                    if(item.getLike_log_type() == 1){
                        if(item.getWork_type_id() == 1 || item.getWork_type_id() == 2) {
                            holder.setText(R.id.textView2, "点赞了我的作品");
                        }else if(item.getWork_type_id() == 3) {
                            holder.setText(R.id.textView2, "点赞了我的文章");
                        } else if(item.getWork_type_id() == 4) {
                            holder.setText(R.id.textView2, "点赞了我的插画");
                        }
                    }else{
                        holder.setText(R.id.textView2, "点赞了我的评论");
                    }

                } else {
                    // The first two nicknames are joined by "、" and the total goes in the text.
                    // For example, five likers of an article show "A、B" and "等共计5人点赞了我的文章".
                    holder.setText(R.id.textView4, item.getDetails().getData().get(0).getNick_name() + "、" + item.getDetails().getData().get(1).getNick_name());
                    if(item.getLike_log_type() == 1) {
                        if(item.getWork_type_id() == 1 || item.getWork_type_id() == 2) {
                            holder.setText(R.id.textView2, "等共计" + item.getDetails().getData().size() + "人点赞了我的作品");
                        }else if(item.getWork_type_id() == 3) {
                            holder.setText(R.id.textView2, "等共计" + item.getDetails().getData().size() + "人点赞了我的文章");
                        } else if(item.getWork_type_id() == 4) {
                            holder.setText(R.id.textView2, "等共计" + item.getDetails().getData().size() + "人点赞了我的插画");
                        }
                    }else{
                        holder.setText(R.id.textView2, "等共计" + item.getDetails().getData().size() + "人点赞了我的评论");
                    }


                }

                //赞的时间
                holder.setText(R.id.textView, item.getCreated_at());

                ImageView imageView =  holder.getImageView(R.id.imageView);
                TextView textView = holder.getTextView(R.id.commentText);

                CardView cardPic = holder.getCardView(R.id.card_pic);
                CardView cardText = holder.getCardView(R.id.card_text);
                // Likes on content show the cover card, and tapping it opens the page for the work
                // type. Likes on a comment show the comment text card instead, and tapping that
                // opens the same page.
                if(item.getLike_log_type() == 1) {
                    cardPic.setVisibility(View.VISIBLE);
                    cardText.setVisibility(View.GONE);

                    // Loads into the same view as imageView above; a missing cover keeps the 16:9
                    // placeholder.
                    picasso.load(item.getCover())
                            .placeholder(R.drawable.default_16_9)
                            .fit()
                            .into(holder.getImageView(R.id.imageView));
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(item.getWork_type_id() == 1 || item.getWork_type_id() == 2) {
                                WorkItem workItem = new WorkItem();
                                workItem.setWorkUuid(item.getWork_uuid());
                                workItem.setWorkTypeId(item.getWork_type_id());
                                CommonUtil.showWorkPageFromFragment(getContext(), workItem, LikeFragment.this, false);
                            } else if(item.getWork_type_id() == 3) {
                                ArticleItem articleItem = new ArticleItem();
                                articleItem.setArticleUuid(item.getWork_uuid());
                                CommonUtil.showArticlePageFromFragment(getContext(), articleItem, LikeFragment.this, false);
                            } else if(item.getWork_type_id() == 4) {
                                IllustrationItem illustrationItem = new IllustrationItem();
                                illustrationItem.setIllustrationUuid(item.getWork_uuid());
                                CommonUtil.showDrawPageFromFragment(getContext(), illustrationItem, LikeFragment.this, false);
                            }
                        }
                    });
                } else {
                    cardPic.setVisibility(View.GONE);
                    cardText.setVisibility(View.VISIBLE);
                    textView.setText(item.getWork_comment_content());
                    textView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Same work-type routing as the cover click, so a comment like also
                            // leads to the content the comment belongs to.
                            if (item.getWork_type_id() == 1 || item.getWork_type_id() == 2) {
                                WorkItem workItem = new WorkItem();
                                workItem.setWorkUuid(item.getWork_uuid());
                                workItem.setWorkTypeId(item.getWork_type_id());
                                CommonUtil.showWorkPageFromFragment(getContext(), workItem, LikeFragment.this, false);
                            } else if (item.getWork_type_id() == 3) {
                                ArticleItem articleItem = new ArticleItem();
                                articleItem.setArticleUuid(item.getWork_uuid());
                                CommonUtil.showArticlePageFromFragment(getContext(), articleItem, LikeFragment.this, false);
                            } else if (item.getWork_type_id() == 4) {
                                IllustrationItem illustrationItem = new IllustrationItem();
                                illustrationItem.setIllustrationUuid(item.getWork_uuid());
                                CommonUtil.showDrawPageFromFragment(getContext(), illustrationItem, LikeFragment.this, false);
                            }

                        }
                    });
                }

//                点击消息框子类模块 进入点赞子类页面
                holder.getLinearLayout(R.id.like_item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The whole row opens the like-detail page. The LikeItem carries the work
                        // name for content likes and the comment text for comment likes, as the
                        // page title source.
                        LikeItem likeItem = new LikeItem();
                        likeItem.setUuid(item.getWork_uuid());
                        likeItem.setRead_status(item.getRead_status());
                        likeItem.setComment_id(item.getWork_comment_id());
                        likeItem.setLike_log_type(item.getLike_log_type());
                        likeItem.setWork_type(item.getWork_type_id());
                        likeItem.setLast_read_time(item.getLast_read_time());
                        likeItem.setCoverImage(item.getCover());
                        if(item.getLike_log_type() == 1) {
                            likeItem.setWorkName(item.getWork_name());
                        } else {
                            likeItem.setWorkName(item.getWork_comment_content());
                        }
                        CommonUtil.showLikeChildPageFromFragment(getContext(), likeItem, LikeFragment.this);
                    }
                });
//                点赞列表长按功能 可以删除此消息
                XPopup.Builder builder = new XPopup.Builder(getContext())
                        .watchView(holder.getView(R.id.like_item_layout));
                holder.setLongClickListener(R.id.like_item_layout, new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The menu has a single entry, so any selection starts the delete and the
                        // index is not checked.
                        builder.asAttachList(new String[]{"删除该消息"},
                                new int[0], new OnSelectListener() {
                            @Override
                            public void onSelect(int index, String text) {
                                // The work type id and the like type (as a string) are passed,
                                // with like_log_id given for both of the two id arguments.
                                CommonRequest.deleteLikeMessage(
                                        item.getWork_type_id(),
                                        String.valueOf(item.getLike_log_type()),
                                        item.getLike_log_id(),
                                        item.getLike_log_id(),
                                        rootView,
                                        getContext(),
                                        new CommonRequest.CommonRequestListener() {
                                            @Override
                                            public void requestFinish() {
                                                // On success, the row at the position captured at
                                                // bind time is removed from both the adapter and
                                                // messageList, keeping them aligned for the
                                                // history-label check. The empty view then shows if
                                                // nothing is left.
                                                adapter.remove(position);
                                                messageList.remove(position);

                                                LinearLayout emptyView = rootView.findViewById(R.id.empty);
                                                if (messageList.size() == 0) {
                                                    emptyView.setVisibility(View.VISIBLE);
                                                } else {
                                                    emptyView.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                );
                            }
                        }).show();
                        return true;
                    }
                });

            }

            @Override
            public int getItemLayoutId(int position) {
                return R.layout.message_like_item;
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Asks for one page of 20 likes, sending the stored last-read like time with it. The answer
     * arrives asynchronously in setLikedMessageList.
     */
    private void requestData(int page) {
        AppInfo appInfo = AppInfo.getInstance();
        CommonMsgBO bo = new CommonMsgBO();
        bo.setCurrent_page(page);
        bo.setPer_page(20);
        bo.setLast_read_time(appInfo.getLast_read_like_time());
        messageController.getReceivedLikeList(appInfo.getTokenString(), bo, this);
    }

    /**
     * This callback and the other empty ones below belong to IMessageView and are not used by this
     * screen.
     */
    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onLoading(int percentage) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onError(int error, String msg) {

    }

    @Override
    public void setPrivateMessageList(MessagePageInfo<MessageObject> data, boolean append) {

    }


    @Override
    public void setPrivateMessageContent(MessagePageInfo<MessageContentObject> data, boolean append) {

    }

    @Override
    public void setSystemNotification(SystemNotificationPageInfo data, boolean append) {

    }

    @Override
    public void setUserList(CommonInfo<LikedMessageDetailPreObject> data, boolean append) {

    }

    @Override
    public void setLatestInfo(LatestInfoObject data) {
        // 更新用户的各个消息的最新时间
        // A response arriving after the fragment has detached is dropped.
        if (getActivity() == null) return;
        AppInfo appInfo = AppInfo.getInstance();
        // All five last-read times are updated here, not only the like time, and then saved to
        // private preferences.
        appInfo.setLast_read_at_me_time(data.getLast_read_at_me_time());
        appInfo.setLast_read_comment_time(data.getLast_read_comment_time());
        appInfo.setLast_read_like_time(data.getLast_read_like_time());
        appInfo.setLast_read_official_news_time(data.getLast_read_official_news_time());
        appInfo.setLast_read_social_update_time(data.getLast_read_social_update_time());
        // The times are written to the "appPreference" private preferences so they persist across
        // launches.
        UserData.saveUserData(appInfo, getActivity().getSharedPreferences("appPreference", Context.MODE_PRIVATE));
        // The list is reloaded from page 1 after the times change, so read statuses reflect the
        // new like time.
        requestData(1);
    }

    @Override
    public void setRepliedMessageList(MessagePageInfo<RepliedMessageObject> data, boolean append) {

    }

    @Override
    public void setAtmeMessageList(MessagePageInfo<AtmeMessageObject> data, boolean append) {

    }

    /**
     * The append flag comes from the controller: false replaces the list and scrolls to the top,
     * true adds the page to both messageList and the adapter.
     */
    @Override
    public void setLikedMessageList(MessagePageInfo<LikedMessageObject> data, boolean append) {
        // A response that arrives after the fragment has detached is dropped.
        if (getContext() == null) return;
        // A repeated answer for the page already held is ignored, except for page 1, so a refresh
        // is always applied. For example, with currentPageNo 3 a second page-3 response is
        // discarded.
        if (currentPageNo != 1 && currentPageNo == data.getCurrent_page())
            return;

        if (!append) {
            messageList = data.getData();
            adapter.setData(messageList);
            recyclerView.scrollToPosition(0);
        }else {
            List<LikedMessageObject> newData = data.getData();
            messageList.addAll(newData);
            adapter.append(newData);
        }
        // The counter advances only on a non-empty page. If page 3 comes back empty with
        // currentPageNo 2, the next bottom pull asks for page 3 again.
        if (data.getData().size() != 0) {
            currentPageNo = data.getCurrent_page();
        }

//        如果为空 返回空页面
        LinearLayout emptyView = rootView.findViewById(R.id.empty);
        if(messageList.size()==0) {
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.GONE);
        }
    }




    /**
     * Follow status is not shown on this screen, so nothing is done here.
     */
    @Override
    public void updateUserFollowStatus(String userUid, int followStatus, LinearLayout boxFollow, ImageView imgFollowState,
                                       TextView tvFollowState, int status) {

    }
}

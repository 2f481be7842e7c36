/*
 * Shows the signed-in user's comment and reply messages as a paged RecyclerView, with
 * pull-to-refresh at the top and load-more at the bottom. onCreateView finds the views, builds the
 * top bar, the pull layout and the adapter, then asks MessageController for page 1.
 * MessageController answers through this fragment's IMessageView callbacks: setRepliedMessageList
 * replaces or appends rows in messageList and the adapter and moves currentPageNo forward. A top
 * pull first fetches the latest last-read times; setLatestInfo stores them in AppInfo and then
 * reloads page 1, so that request carries the new last-read comment time. Each row opens the
 * commented item on tap and offers deletion on long press.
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

/**
 * Serves as both the screen and the IMessageView that MessageController reports to. Of the
 * interface callbacks here, only setLatestInfo and setRepliedMessageList have a body; the others
 * are empty.
 */
public class RepliedMessageFragment extends PBBaseFragment implements IMessageView {
    private static final String TAG = "RepliedMessageFragment";
    private View rootView;
    private Picasso picasso;
    private MessageController messageController;
    /**
     * Page number of the last response that returned at least one row, or -1 until one does. The
     * load-more pull asks for the page after it, and setRepliedMessageList compares each incoming
     * page against it.
     */
    private int currentPageNo = -1;
    /**
     * Set from the same response data that is handed to the adapter. bindData indexes it by
     * adapter position to read the next row's read status, and deletes and the empty-view check
     * use its size. It stays null until the first non-append response arrives.
     */
    private List<RepliedMessageObject> messageList;
    QMUITopBarLayout topBar;
    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;
    /**
     * Built in initPullLayout with no initial data; rows arrive only through setData and append in
     * setRepliedMessageList.
     */
    private BaseRecyclerAdapter<RepliedMessageObject> adapter;

    /**
     * Inflates the layout without a parent, then wires everything before the first request. The
     * views must be found before initTopBar and initPullLayout use them. initPullLayout must
     * create the adapter before requestData(1), because the response handler writes into that
     * adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message_replied, null);
        // One Picasso instance, built with a referer header, serves every row's avatar and cover
        // loads.
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        // The controller is given rootView and the context; every request below goes through this
        // instance.
        messageController = new MessageController(rootView, getContext());
        topBar = rootView.findViewById(R.id.topbar);
        pullLayout = (QMUIPullLayout) rootView.findViewById(R.id.pullLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        initTopBar();
        initPullLayout();
        requestData(1);

        return rootView;
    }

    /**
     * Reports page id 301 to the app-wide navigation manager each time this page becomes visible
     * again, not only when it is first created.
     */
    @Override
    public void onResume() {
        super.onResume();

        AppInfo appInfo = AppInfo.instance();
        appInfo.getNavigationManager().setCurrentPage(301);
    }

    /**
     * The back button finishes the whole hosting activity rather than popping this fragment. The
     * bar's bottom divider is hidden and the title is a fixed string.
     */
    private void initTopBar() {
        View quit_btn = topBar.addLeftImageButton(R.drawable.leftarrow01, R.id.btn_return);
        quit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        topBar.setBottomDividerAlpha(0);
        topBar.setTitle("回复我的");
    }

    /**
     * Sets up the pull gestures and also the list itself: its layout manager and the adapter that
     * holds all row binding.
     */
    private void initPullLayout() {
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                // The work runs on the UI thread 10 ms after the pull fires. finishActionRun is
                // called at the end of that same run, so the pull indicator is released as soon as
                // the request is sent, not when its data arrives.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A top pull does not call requestData directly. It fetches the latest
                        // info, and the setLatestInfo callback saves the new read times and then
                        // reloads page 1.
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            AppInfo appInfo = AppInfo.getInstance();
                            messageController.getMyLatestInfo(appInfo.getTokenString(), RepliedMessageFragment.this);
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            // Asks for the page after the last non-empty one. With currentPageNo
                            // at 3 this requests page 4. At the starting value of -1, Math.max
                            // turns it into 0, so the request is for page 1.
                            requestData(Math.max(currentPageNo, 0) + 1);
                        }
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 10);
            }
        });

        // New rows default to full width and wrap-content height. Item views inflated without
        // explicit layout params therefore stretch across the list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                );
            }
        });
        // Every row uses message_reply_item. The data list starts null and is filled later by
        // setRepliedMessageList.
        adapter = new BaseRecyclerAdapter<RepliedMessageObject>(getContext(), null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.message_reply_item;
            }

            // Fills one row. The three branches below set the same content and listeners and
            // differ only in which separator shows. history shows when the row is unread
            // (read_status 0), is not the last row, and the next row is read (1); every other case
            // shows bottom_line. Example with read statuses [0, 0, 1, 1]: row 1 shows history, and
            // rows 0, 2 and 3 show bottom_line. The last row never shows history, whatever its
            // status.
            @Override
            public void bindData(final RecyclerViewHolder holder, final int position, final RepliedMessageObject item) {
                ConstraintLayout bottom_line = holder.getConstraintLayout(R.id.bottom_line);
                LinearLayout history = holder.getLinearLayout(R.id.history);
                // Neighbours are read from messageList by adapter position, so the list must hold
                // the same rows in the same order as the adapter.
                if (position < messageList.size() - 1 && messageList.get(position).getRead_status() == 0) {
                    if ((position + 1) <= messageList.size() - 1) {
                        // First branch: this row is unread and the next one is read, so it marks
                        // the boundary between unread and read rows.
                        if (messageList.get(position + 1).getRead_status() == 1) {
                            bottom_line.setVisibility(View.GONE);
                            history.setVisibility(View.VISIBLE);
                            // The avatar is circle-cropped and shows the avatar drawable until
                            // loaded. With fit(), Picasso waits until the ImageView has been
                            // measured before resizing into it.
                            picasso.load(item.getHeadimg())
                                    .transform(new CircleTransform())
                                    .placeholder(R.drawable.avatar)
                                    .fit()
                                    .into(holder.getImageView(R.id.imgAvatar));
                            // Tapping the avatar opens that user's page by user_uid, launched from
                            // this fragment.
                            holder.getImageView(R.id.imgAvatar).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CommonUtil.showUserPageFromFragment(item.getUser_uid(), getActivity(), RepliedMessageFragment.this);
                                }
                            });
                            // The authentication badge is visible only when account_authentication
                            // is a non-empty string.
                            holder.getImageView(R.id.msgImgAuth).setVisibility(item.getAccount_authentication().isEmpty() ? View.GONE : View.VISIBLE);

                            // The action line is the nick name followed by a fixed phrase.
                            // work_type_id picks the phrase group: 1 and 2 share one group, and 3
                            // and 4 each have their own. Within a group, type 1 picks the group's
                            // own phrase, and any other type picks the reply phrase that all
                            // groups share.
                            TextView txtAction = holder.getTextView(R.id.textView4);
                            if (item.getWork_type_id() == 1 || item.getWork_type_id() == 2) {
                                if (item.getType() == 1) {
                                    txtAction.setText(formatNickText(item.getNick_name(), "对我的作品进行了评论"));
                                } else {
                                    txtAction.setText(formatNickText(item.getNick_name(), "回复了我的评论"));
                                }
                            } else if (item.getWork_type_id() == 3) {
                                if (item.getType() == 1) {
                                    txtAction.setText(formatNickText(item.getNick_name(), "对我的文章进行了评论"));
                                } else {
                                    txtAction.setText(formatNickText(item.getNick_name(), "回复了我的评论"));
                                }
                            } else if (item.getWork_type_id() == 4) {
                                if (item.getType() == 1) {
                                    txtAction.setText(formatNickText(item.getNick_name(), "对我的插画进行了评论"));
                                } else {
                                    txtAction.setText(formatNickText(item.getNick_name(), "回复了我的评论"));
                                }
                            }

                            // created_at is shown as the server supplied it; no date formatting
                            // happens here.
                            holder.setText(R.id.textView, item.getCreated_at());
                            // The content is HTML and is turned into a Spanned by
                            // CommonUtil.loadHtmlContent. textView2 is set only when its listener
                            // delivers the result.
                            CommonUtil.loadHtmlContent(getActivity(), item.getContent(), new CommonUtil.HtmlContentListener() {
                                @Override
                                public void contentLoaded(Spanned content) {
                                    holder.getTextView(R.id.textView2).setText(content);
                                }
                            });

                            // The cover image shows the default_16_9 placeholder until it loads,
                            // and is fitted to the measured view.
                            picasso.load(item.getCover())
                                    .placeholder(R.drawable.default_16_9)
                                    .fit()
                                    .into(holder.getImageView(R.id.imageView));
                            // Tapping the row routes by work_type_id. Ids 1 and 2 open a WorkItem
                            // that carries both the uuid and the type id. Id 3 opens an
                            // ArticleItem and id 4 an IllustrationItem, both with the uuid only.
                            // Any other id does nothing on tap.
                            holder.getView(R.id.message_reply_layout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (item.getWork_type_id() == 1 || item.getWork_type_id() == 2) {
                                        WorkItem workItem = new WorkItem();
                                        workItem.setWorkUuid(item.getWork_uuid());
                                        workItem.setWorkTypeId(item.getWork_type_id());
                                        CommonUtil.showWorkPageFromFragment(getContext(), workItem, RepliedMessageFragment.this, true);
                                    } else if (item.getWork_type_id() == 3) {
                                        ArticleItem articleItem = new ArticleItem();
                                        articleItem.setArticleUuid(item.getWork_uuid());
                                        CommonUtil.showArticlePageFromFragment(getContext(), articleItem, RepliedMessageFragment.this, true);
                                    } else if (item.getWork_type_id() == 4) {
                                        IllustrationItem illustrationItem = new IllustrationItem();
                                        illustrationItem.setIllustrationUuid(item.getWork_uuid());
                                        CommonUtil.showDrawPageFromFragment(getContext(), illustrationItem, RepliedMessageFragment.this, true);
                                    }
                                }
                            });

                            // XPopup's watchView records where the row was touched, so the
                            // attached list opens at the press point. The builder is made anew on
                            // each bind.
                            final XPopup.Builder builder = new XPopup.Builder(getContext()).watchView(holder.getView(R.id.message_reply_layout));
                            // Returning true consumes the long press, so the row's click listener
                            // does not also fire.
                            holder.setLongClickListener(R.id.message_reply_layout, new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    // A one-entry attach list with no icons. Whatever index comes
                                    // back, selecting sends the delete request.
                                    builder.asAttachList(new String[]{"删除该消息"}, new int[]{},
                                            new OnSelectListener() {
                                                @Override
                                                public void onSelect(int i, String text) {
                                                    // The server call is keyed by work_type_id and
                                                    // work_comment_id. The local list changes only
                                                    // inside requestFinish, after the request completes.
                                                    CommonRequest.deleteReplyMessage(item.getWork_type_id(), item.getWork_comment_id(), rootView, getContext(), new CommonRequest.CommonRequestListener() {
                                                        @Override
                                                        public void requestFinish() {
                                                            // Removes the row from both the adapter and
                                                            // messageList at the position captured when the row
                                                            // was bound. The empty view then shows if no rows
                                                            // are left.
                                                            adapter.remove(position);
                                                            messageList.remove(position);
                                                            LinearLayout emptyView = rootView.findViewById(R.id.empty);
                                                            if (messageList.size() == 0) {
                                                                emptyView.setVisibility(View.VISIBLE);
                                                            } else {
                                                                emptyView.setVisibility(View.GONE);
                                                            }
                                                        }
                                                    });
                                                }
                                            }).show();
                                    return true;
                                }
                            });
                        } else {
                            bottom_line.setVisibility(View.VISIBLE);
                            history.setVisibility(View.GONE);
                            picasso.load(item.getHeadimg())
                                    .transform(new CircleTransform())
                                    .placeholder(R.drawable.avatar)
                                    .fit()
                                    .into(holder.getImageView(R.id.imgAvatar));
                            holder.getImageView(R.id.imgAvatar).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CommonUtil.showUserPageFromFragment(item.getUser_uid(), getActivity(), RepliedMessageFragment.this);
                                }
                            });
                            holder.getImageView(R.id.msgImgAuth).setVisibility(item.getAccount_authentication().isEmpty() ? View.GONE : View.VISIBLE);

                            TextView txtAction = holder.getTextView(R.id.textView4);
                            if (item.getWork_type_id() == 1 || item.getWork_type_id() == 2) {
                                if (item.getType() == 1) {
                                    txtAction.setText(formatNickText(item.getNick_name(), "对我的作品进行了评论"));
                                } else {
                                    txtAction.setText(formatNickText(item.getNick_name(), "回复了我的评论"));
                                }
                            } else if (item.getWork_type_id() == 3) {
                                if (item.getType() == 1) {
                                    txtAction.setText(formatNickText(item.getNick_name(), "对我的文章进行了评论"));
                                } else {
                                    txtAction.setText(formatNickText(item.getNick_name(), "回复了我的评论"));
                                }
                            } else if (item.getWork_type_id() == 4) {
                                if (item.getType() == 1) {
                                    txtAction.setText(formatNickText(item.getNick_name(), "对我的插画进行了评论"));
                                } else {
                                    txtAction.setText(formatNickText(item.getNick_name(), "回复了我的评论"));
                                }
                            }

                            holder.setText(R.id.textView, item.getCreated_at());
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
                            holder.getView(R.id.message_reply_layout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (item.getWork_type_id() == 1 || item.getWork_type_id() == 2) {
                                        WorkItem workItem = new WorkItem();
                                        workItem.setWorkUuid(item.getWork_uuid());
                                        workItem.setWorkTypeId(item.getWork_type_id());
                                        CommonUtil.showWorkPageFromFragment(getContext(), workItem, RepliedMessageFragment.this, true);
                                    } else if (item.getWork_type_id() == 3) {
                                        ArticleItem articleItem = new ArticleItem();
                                        articleItem.setArticleUuid(item.getWork_uuid());
                                        CommonUtil.showArticlePageFromFragment(getContext(), articleItem, RepliedMessageFragment.this, true);
                                    } else if (item.getWork_type_id() == 4) {
                                        IllustrationItem illustrationItem = new IllustrationItem();
                                        illustrationItem.setIllustrationUuid(item.getWork_uuid());
                                        CommonUtil.showDrawPageFromFragment(getContext(), illustrationItem, RepliedMessageFragment.this, true);
                                    }
                                }
                            });

                            final XPopup.Builder builder = new XPopup.Builder(getContext()).watchView(holder.getView(R.id.message_reply_layout));
                            holder.setLongClickListener(R.id.message_reply_layout, new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    builder.asAttachList(new String[]{"删除该消息"}, new int[]{},
                                            new OnSelectListener() {
                                                @Override
                                                public void onSelect(int i, String text) {
                                                    CommonRequest.deleteReplyMessage(item.getWork_type_id(), item.getWork_comment_id(), rootView, getContext(), new CommonRequest.CommonRequestListener() {
                                                        @Override
                                                        public void requestFinish() {
                                                            adapter.remove(position);
                                                            messageList.remove(position);
                                                            LinearLayout emptyView = rootView.findViewById(R.id.empty);
                                                            if (messageList.size() == 0) {
                                                                emptyView.setVisibility(View.VISIBLE);
                                                            } else {
                                                                emptyView.setVisibility(View.GONE);
                                                            }
                                                        }
                                                    });
                                                }
                                            }).show();
                                    return true;
                                }
                            });
                        }
                    }
                } else {
                    bottom_line.setVisibility(View.VISIBLE);
                    history.setVisibility(View.GONE);
                    picasso.load(item.getHeadimg())
                            .transform(new CircleTransform())
                            .placeholder(R.drawable.avatar)
                            .fit()
                            .into(holder.getImageView(R.id.imgAvatar));
                    holder.getImageView(R.id.imgAvatar).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommonUtil.showUserPageFromFragment(item.getUser_uid(), getActivity(), RepliedMessageFragment.this);
                        }
                    });
                    holder.getImageView(R.id.msgImgAuth).setVisibility(item.getAccount_authentication().isEmpty() ? View.GONE : View.VISIBLE);

                    TextView txtAction = holder.getTextView(R.id.textView4);
                    if (item.getWork_type_id() == 1 || item.getWork_type_id() == 2) {
                        if (item.getType() == 1) {
                            txtAction.setText(formatNickText(item.getNick_name(), "对我的作品进行了评论"));
                        } else {
                            txtAction.setText(formatNickText(item.getNick_name(), "回复了我的评论"));
                        }
                    } else if (item.getWork_type_id() == 3) {
                        if (item.getType() == 1) {
                            txtAction.setText(formatNickText(item.getNick_name(), "对我的文章进行了评论"));
                        } else {
                            txtAction.setText(formatNickText(item.getNick_name(), "回复了我的评论"));
                        }
                    } else if (item.getWork_type_id() == 4) {
                        if (item.getType() == 1) {
                            txtAction.setText(formatNickText(item.getNick_name(), "对我的插画进行了评论"));
                        } else {
                            txtAction.setText(formatNickText(item.getNick_name(), "回复了我的评论"));
                        }
                    }

                    holder.setText(R.id.textView, item.getCreated_at());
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
                    holder.getView(R.id.message_reply_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.getWork_type_id() == 1 || item.getWork_type_id() == 2) {
                                WorkItem workItem = new WorkItem();
                                workItem.setWorkUuid(item.getWork_uuid());
                                workItem.setWorkTypeId(item.getWork_type_id());
                                CommonUtil.showWorkPageFromFragment(getContext(), workItem, RepliedMessageFragment.this, true);
                            } else if (item.getWork_type_id() == 3) {
                                ArticleItem articleItem = new ArticleItem();
                                articleItem.setArticleUuid(item.getWork_uuid());
                                CommonUtil.showArticlePageFromFragment(getContext(), articleItem, RepliedMessageFragment.this, true);
                            } else if (item.getWork_type_id() == 4) {
                                IllustrationItem illustrationItem = new IllustrationItem();
                                illustrationItem.setIllustrationUuid(item.getWork_uuid());
                                CommonUtil.showDrawPageFromFragment(getContext(), illustrationItem, RepliedMessageFragment.this, true);
                            }
                        }
                    });

                    final XPopup.Builder builder = new XPopup.Builder(getContext()).watchView(holder.getView(R.id.message_reply_layout));
                    holder.setLongClickListener(R.id.message_reply_layout, new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            builder.asAttachList(new String[]{"删除该消息"}, new int[]{},
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int i, String text) {
                                            CommonRequest.deleteReplyMessage(item.getWork_type_id(), item.getWork_comment_id(), rootView, getContext(), new CommonRequest.CommonRequestListener() {
                                                @Override
                                                public void requestFinish() {
                                                    adapter.remove(position);
                                                    messageList.remove(position);
                                                    LinearLayout emptyView = rootView.findViewById(R.id.empty);
                                                    if (messageList.size() == 0) {
                                                        emptyView.setVisibility(View.VISIBLE);
                                                    } else {
                                                        emptyView.setVisibility(View.GONE);
                                                    }
                                                }
                                            });
                                        }
                                    }).show();
                            return true;
                        }
                    });
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns "nick + space + phrase" with the nick and the phrase in separate colours; the
     * joining space gets no span. Example: nick "Ann" (3 chars) and a 7-char phrase give 11 chars
     * in total. The first span covers 0–3, the second covers 4–11, and index 3 is the uncoloured
     * space.
     */
    private SpannableString formatNickText(String nickText, String msgTitle) {
        String total_txt = nickText + " " + msgTitle;
        SpannableString spanText = new SpannableString(total_txt);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#2F3131"));
        int start = 0;
        int end = nickText.length();
        // With SPAN_INCLUSIVE_INCLUSIVE, text later inserted at either edge of a span takes that
        // span's colour.
        spanText.setSpan(colorSpan, start, end, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);

        ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(Color.parseColor("#A1A4A6"));
        // Skips past the nick and the single joining space, so the second span starts at
        // nickText.length() + 1.
        start += nickText.length() + 1;
        end = total_txt.length();
        spanText.setSpan(grayColorSpan, start, end, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        return spanText;
    }

    /**
     * Builds the page request with 20 rows per page and the last-read comment time currently held
     * in AppInfo. This fragment is passed as the IMessageView that receives the result.
     */
    private void requestData(int pageNo) {
        AppInfo appInfo = AppInfo.getInstance();
        CommonMsgBO commonMsgBO = new CommonMsgBO();
        commonMsgBO.setCurrent_page(pageNo);
        commonMsgBO.setPer_page(20);
        commonMsgBO.setLast_read_time(appInfo.getLast_read_comment_time());
        messageController.getCommentListReplyToMe(appInfo.getTokenString(), commonMsgBO, this);
    }

    /**
     * Empty: at-me message lists change nothing on this page.
     */
    @Override
    public void setAtmeMessageList(MessagePageInfo<AtmeMessageObject> atmeMessageInfo, boolean updateFlag) {

    }

    /**
     * Copies all five last-read timestamps from the response into AppInfo and saves them to the
     * "appPreference" SharedPreferences through UserData.saveUserData. It then reloads page 1.
     * This order matters: requestData reads the last-read comment time from AppInfo, so it must
     * run after the new time is set.
     */
    @Override
    public void setLatestInfo(LatestInfoObject latestInfoObject) {
        // A response that arrives after the fragment is detached is ignored.
        if (getActivity() == null) {
            return;
        }
        AppInfo appInfo = AppInfo.getInstance();
        appInfo.setLast_read_at_me_time(latestInfoObject.getLast_read_at_me_time());
        appInfo.setLast_read_comment_time(latestInfoObject.getLast_read_comment_time());
        appInfo.setLast_read_like_time(latestInfoObject.getLast_read_like_time());
        appInfo.setLast_read_official_news_time(latestInfoObject.getLast_read_official_news_time());
        appInfo.setLast_read_social_update_time(latestInfoObject.getLast_read_social_update_time());
        UserData.saveUserData(appInfo, getActivity().getSharedPreferences("appPreference", Context.MODE_PRIVATE));
        requestData(1);
    }

    /**
     * Empty: liked-message lists change nothing on this page.
     */
    @Override
    public void setLikedMessageList(MessagePageInfo<LikedMessageObject> likedMessageInfo, boolean updateFlag) {

    }

    /**
     * Empty: private message lists change nothing on this page.
     */
    @Override
    public void setPrivateMessageList(MessagePageInfo<MessageObject> messageInfo, boolean updateFlag) {

    }

    /**
     * Empty: private message content changes nothing on this page.
     */
    @Override
    public void setPrivateMessageContent(MessagePageInfo<MessageContentObject> messageContentObjectInfo, boolean updateFlag) {

    }

    /**
     * Handles one page of reply messages. A response that arrives when the fragment has no context
     * is dropped before any view or list is touched.
     */
    @Override
    public void setRepliedMessageList(MessagePageInfo<RepliedMessageObject> repliedMessageInfo, boolean updateflag) {
        if (getContext() == null) {
            return;
        }
        // A page is accepted when currentPageNo is 1 or differs from the response page. Trace: at
        // -1, page 1 is accepted and currentPageNo becomes 1. A pull then asks for page 2, which
        // is accepted because currentPageNo is 1, and currentPageNo becomes 2. A second response
        // for page 2 is now ignored because 2 equals 2, so it is not appended twice. While
        // currentPageNo is 1, a repeated page 1 is still accepted, which lets a refresh replace
        // the list.
        if (currentPageNo == 1 || currentPageNo != repliedMessageInfo.getCurrent_page()) {
            // The controller's flag chooses the path. false replaces the rows and scrolls to the
            // top; true appends to the rows already shown.
            if (!updateflag) {
                messageList = repliedMessageInfo.getData();
                adapter.setData(repliedMessageInfo.getData());
                recyclerView.scrollToPosition(0);
            } else {
                // The append path adds to messageList, so an earlier replace response must already
                // have set it.
                messageList.addAll(repliedMessageInfo.getData());
                adapter.append(repliedMessageInfo.getData());
            }
            // An empty page does not advance currentPageNo. Example: after page 2, an empty page 3
            // leaves it at 2, so the next bottom pull asks for page 3 again.
            if (repliedMessageInfo.getData().size() != 0) {
                currentPageNo = repliedMessageInfo.getCurrent_page();
            }
            // The empty view is toggled after every accepted page, based on the total row count
            // rather than this page alone.
            LinearLayout emptyView = rootView.findViewById(R.id.empty);
            if (messageList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty: system notifications change nothing on this page.
     */
    @Override
    public void setSystemNotification(SystemNotificationPageInfo systemNotificationInfo, boolean updateFlag) {

    }

    /**
     * Empty: user lists change nothing on this page.
     */
    @Override
    public void setUserList(CommonInfo<LikedMessageDetailPreObject> commonInfo, boolean updateflag) {

    }

    /**
     * Empty: no follow buttons exist in these rows, so follow-status updates are ignored.
     */
    @Override
    public void updateUserFollowStatus(String uuid, int followStatus, LinearLayout followlayout, ImageView userFollowImage, TextView userFollowText, int position) {

    }

    /**
     * Empty, like the two progress callbacks after it: loading progress produces no indicator here
     * beyond the pull layout's own.
     */
    @Override
    public void onLoaded() {

    }

    @Override
    public void onLoading(int percentage) {

    }

    @Override
    public void onProgress(int percentage) {

    }

    /**
     * Empty: errors from the controller cause no change on this page. The list and empty view keep
     * their last state, and the pull indicator has already been released.
     */
    @Override
    public void onError(int errorType, String message) {

    }
}

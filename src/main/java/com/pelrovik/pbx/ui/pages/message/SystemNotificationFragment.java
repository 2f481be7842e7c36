/*
 * Shows a paged list of system notifications in a pull-to-refresh list and turns each
 * notification's numeric type into a message text and up to two action buttons. onCreateView
 * builds a MessageController and sets up the pull layout and adapter. When the user is logged in,
 * it then requests page 1 of 20 using the stored last-read official news time. Pulling down first
 * fetches the latest read times; the setLatestInfo callback stores them, saves the user data and
 * requests page 1 again. Pulling up requests the page after currentPageNo. Results come back
 * through setSystemNotification, which replaces or appends adapter rows and keeps currentPageNo
 * and messageList, which bindData reads to place the history divider.
 */
package com.pelrovik.pbx.ui.pages.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonConsts;
import com.pelrovik.pbx.controller.home.msg.IMessageView;
import com.pelrovik.pbx.controller.home.msg.MessageController;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;
import com.pelrovik.pbx.ns.dataobject.body.msg.CommonMsgBO;
import com.pelrovik.pbx.ns.dataobject.model.HomePageArticleInfo;
import com.pelrovik.pbx.ns.dataobject.model.HomePageIllustrationInfo;
import com.pelrovik.pbx.ns.dataobject.model.HomePageInfo;
import com.pelrovik.pbx.ns.dataobject.model.msg.AtmeMessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.LatestInfoObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.LikedMessageDetailPreObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.LikedMessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessageContentObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessagePageInfo;
import com.pelrovik.pbx.ns.dataobject.model.msg.RepliedMessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.SystemNotificationObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.SystemNotificationPageInfo;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.main.SimpleWebviewActivity;
import com.pelrovik.pbx.ui.main.UserData;
import com.pelrovik.pbx.ui.pages.PreviewActivity;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.ArticleItem;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.pelrovik.pbx.ui.pages.home.ArticleActivity;
import com.pelrovik.pbx.ui.pages.home.IllustrationActivity;
import com.pelrovik.pbx.ui.pages.home.IllustrationListActivity;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import java.util.List;

/**
 * Implements IMessageView so that MessageController can hand results back to this fragment. Only
 * setLatestInfo and setSystemNotification do any work here; every other callback in the interface
 * is an empty body.
 */
public class SystemNotificationFragment extends PBBaseFragment implements IMessageView {

    /**
     * Created in onCreateView from the inflated root view and the context. Every request in this
     * class passes this fragment as the callback view, so responses always arrive in the methods
     * below.
     */
    private MessageController messageController;
    private View rootView;
    private RecyclerView recyclerView;
    private QMUIPullLayout pullLayout;
    /**
     * Built once in initPullLayout with no initial rows. Its data is set later by
     * setSystemNotification through setData or append.
     */
    private BaseRecyclerAdapter<SystemNotificationObject> adapter;
    /**
     * Assigned only when a result arrives with append set to false. bindData reads neighbouring
     * rows from it to decide where the divider goes, and setSystemNotification checks its size to
     * show or hide the empty view.
     */
    private List<SystemNotificationObject> messageList;
    private static final String TAG = "SystemNotificationFragment";
    /**
     * -1 means no page with rows has been recorded since the last reset. The field is set only
     * from a response whose data list is non-empty. Pull-up reads it to choose the next page, and
     * setSystemNotification compares it with the returned page number to decide whether to accept
     * a response.
     */
    private int currentPageNo = -1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the view is not attached here; the fragment framework
        // attaches the returned root view itself.
        rootView = inflater.inflate(R.layout.fragment_system_notification, null);
        // The back arrow closes the whole host activity rather than popping this fragment.
        ImageView imageView = rootView.findViewById(R.id.imageBack);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // The controller must exist before the initial request below, and before any pull action
        // fires, because both the listeners and this method call it.
        messageController = new MessageController(rootView, getContext());
        // Both views are looked up before initPullLayout, which reads the pullLayout and
        // recyclerView fields directly.
        pullLayout = rootView.findViewById(R.id.pullLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Also creates the adapter, which setSystemNotification depends on, so this call must come
        // before any response can arrive.
        initPullLayout();


        // With -1, setSystemNotification accepts the first response, because any real page number
        // differs from -1.
        currentPageNo = -1;
        AppInfo appInfo = AppInfo.getInstance();

        // The first request is page 1 with 20 rows, filtered by the last-read official news time
        // held in AppInfo. Pull-up and setLatestInfo build a request of the same shape.
        CommonMsgBO bo = new CommonMsgBO();
        bo.setLast_read_time(appInfo.getLast_read_official_news_time());
        bo.setCurrent_page(1);
        bo.setPer_page(20);

        // When no user is logged in, no request is made, so the list stays empty and
        // setSystemNotification never runs to show the empty view.
        if (appInfo.isLogined()) {
            messageController.getSystemNotification(appInfo.getTokenString(), bo, this);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the navigation manager's current page on every resume, including when the user
        // comes back from a detail screen started from this list.
        AppInfo.instance().getNavigationManager().setCurrentPage(304);
    }


    /**
     * Connects pull-down and pull-up to the controller, gives the list its layout manager, and
     * creates the adapter that renders one notification per row. It must run after pullLayout and
     * recyclerView are assigned.
     */
    private void initPullLayout() {
        Log.d(TAG, "-> initPullLayout");

        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                Log.d(TAG, "-> QMUIPullLayout.ActionListener  -> onActionTriggered");
                // The request runs in a runnable posted with a 10 ms delay, and finishActionRun is
                // called in that same runnable right after the request is sent. The pull indicator
                // is therefore released without waiting for the response.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-down does not reload the list directly. getMyLatestInfo answers
                        // through setLatestInfo, which saves the new read times and then asks for
                        // page 1.
                        if(pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            AppInfo appInfo = AppInfo.getInstance();
                            messageController.getMyLatestInfo(appInfo.getTokenString(), SystemNotificationFragment.this);
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            // Pull-up builds a fresh request each time, using the current
                            // last-read time and the same page size of 20 as the first load.
                            AppInfo appInfo = AppInfo.getInstance();
                            CommonMsgBO bo = new CommonMsgBO();
                            bo.setLast_read_time(appInfo.getLast_read_official_news_time());
                            // Pull-up asks for the page after the last one that returned rows.
                            // While currentPageNo is still -1 this requests page 1.
                            bo.setCurrent_page(Math.max(currentPageNo, 0) + 1);
                            bo.setPer_page(20);
                            // The response comes back through setSystemNotification, with the
                            // append flag chosen by the controller.
                            messageController.getSystemNotification(appInfo.getTokenString(), bo, SystemNotificationFragment.this);
                        }
                        // Always called, whichever edge triggered the action; an action on any
                        // other edge just finishes with no request.
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 10);
            }
        });


        // The override makes rows whose item views carry no layout params fill the list's width
        // and wrap their content height.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        // Every row uses one layout. bindData fills it according to the notification type, and
        // because holders are recycled, each bind has to reset every view it might have changed
        // before.
        adapter = new BaseRecyclerAdapter<SystemNotificationObject>(getContext(), null) {

            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final SystemNotificationObject item) {
                // These two views are set on every path below. A recycled row must not keep the
                // divider state of the row it showed before.
                LinearLayout bottomLine = holder.getLinearLayout(R.id.bottom_line);
                LinearLayout history = holder.getLinearLayout(R.id.history);

                // The history divider sits between the last unread and the first read notification
                if (position < messageList.size() - 1) {
                    if (messageList.get(position).getRead_status() == 0 && position + 1 <= messageList.size() - 1 &&
                            messageList.get(position + 1).getRead_status() == 1) {
                        bottomLine.setVisibility(View.GONE);
                        history.setVisibility(View.VISIBLE);
                    } else {
                        bottomLine.setVisibility(View.VISIBLE);
                        history.setVisibility(View.GONE);
                    }
                } else {
                    bottomLine.setVisibility(View.VISIBLE);
                    history.setVisibility(View.GONE);
                }

                // The title is set the same way for every type; only the detail text and the
                // buttons depend on the type.
                holder.setText(R.id.txtTitle, item.getTitle());

                // Types 1 to 29 each have a branch below. Any other type sets no detail text, so
                // txtDetail keeps what the holder last showed, and both buttons stay hidden.
                int notificationType = item.getType();

                TextView gotoWorkDetailButton = holder.getTextView(R.id.txtGotoWorkDetail);
                // The first time a holder is bound, its tag stores the button's label from the
                // layout. Later binds restore that label, because several branches overwrite it
                // with setText. Example: a holder first used for type 11 gets its label changed
                // there; when reused for a type 1 row it shows the layout's label again.
                if (gotoWorkDetailButton.getTag() == null) {
                    gotoWorkDetailButton.setTag(gotoWorkDetailButton.getText());
                } else {
                    gotoWorkDetailButton.setText((CharSequence) gotoWorkDetailButton.getTag());
                }
                // Both action buttons start hidden on every bind, and each branch shows only the
                // ones it needs.
                gotoWorkDetailButton.setVisibility(View.GONE);
                holder.getTextView(R.id.txtGotoPrivate).setVisibility(View.GONE);

                // Types 1 and 2 share one branch. Result 1 shows an approval text with a button to
                // the work, result 2 shows a rejection text with the reason, and any other result
                // leaves the detail text empty.
                if (notificationType == 1 || notificationType == 2) {
                    String detail = "";
                    int result = item.getDetails().getResult();
                    if (result == 1) {
                        detail = "您的作品《" + item.getDetails().getWork_name() + "》（" + item.getDetails().getWork_uuid() + "）已通过审核";

                        holder.getTextView(R.id.txtGotoWorkDetail).setVisibility(View.VISIBLE);
                        holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the work type id from the notification's details.
                                // gotoWorkDetails only opens something for ids 1 to 4.
                                gotoWorkDetails(item.getDetails().getWork_type_id(), item.getDetails().getWork_uuid());
                            }
                        });

                    } else if (result == 2) {
                        detail = "您的作品《" + item.getDetails().getWork_name() + "》（" + item.getDetails().getWork_uuid() + "）未能通过审核，原因：（" + item.getDetails().getReason() + "）您可以编辑作品重新投稿";
                    }
                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 3) {
                    int result = item.getDetails().getResult();
                    String detail = item.getDetails().getDetail();

                    // Type 3 shows the server's detail text as it is. The button appears only when
                    // UIUtil finds a URL in that text, and the URL is captured at bind time for
                    // the click handler.
                    if (UIUtil.HasUrl(detail)) {
                        holder.getTextView(R.id.txtGotoWorkDetail).setVisibility(View.VISIBLE);
                        final String url = UIUtil.getUrl(detail);

                        holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Each pattern is tested in this order and the first match wins. A
                                // URL containing both "details/model" and "/u/" therefore opens
                                // the model preview. The id is the last path segment; Java's split
                                // drops trailing empty strings, so both ".../details/model/abc"
                                // and ".../details/model/abc/" yield "abc".
                                if (url.indexOf("details/model") != -1) {
                                    String[] array = url.split("/");
                                    String workId = array[array.length - 1];

                                    // Only the type id 1 and the uuid come from the URL. Every
                                    // other field gets an empty string or zero, so
                                    // WorkItem.createWorkItem receives set values rather than
                                    // unset ones.
                                    HomePageInfo.ModelDataItem workItem = new HomePageInfo.ModelDataItem();
                                    workItem.setWork_type_id(1);
                                    workItem.setWork_uuid(workId);
                                    workItem.setCover("");
                                    workItem.setCommented_count(0);
                                    workItem.setCreated_at("");
                                    workItem.setName("");
                                    workItem.setDownloaded_count(0);
                                    workItem.setLike_status(0);
                                    workItem.setNick_name("");
                                    workItem.setUser_uid("");
                                    workItem.setVisited_count(0);

                                    WorkItem item = WorkItem.createWorkItem(workItem);
                                    Intent intent = new Intent(getContext(), PreviewActivity.class);
                                    // Every launch in this class sets FLAG_ACTIVITY_NEW_TASK in
                                    // the same way.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("model_parcel", item);
                                    intent.putExtras(bundle);

                                    startActivity(intent);
                                    // Called right after startActivity so the slide-in transition
                                    // applies to the screen just started.
                                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                                } else if (url.indexOf("details/motion") != -1) {
                                    String[] array = url.split("/");
                                    String workId = array[array.length - 1];

                                    // Same as the model case, but with work type id 2 for
                                    // "details/motion" links.
                                    HomePageInfo.MotionDataItem workItem = new HomePageInfo.MotionDataItem();
                                    workItem.setWork_type_id(2);
                                    workItem.setWork_uuid(workId);
                                    workItem.setCover("");
                                    workItem.setCommented_count(0);
                                    workItem.setCreated_at("");
                                    workItem.setName("");
                                    workItem.setDownloaded_count(0);
                                    workItem.setLike_status(0);
                                    workItem.setNick_name("");
                                    workItem.setUser_uid("");
                                    workItem.setVisited_count(0);

                                    WorkItem item = WorkItem.createWorkItem(workItem);
                                    Intent intent = new Intent(getContext(), PreviewActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("model_parcel", item);
                                    intent.putExtras(bundle);

                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                                } else if (url.indexOf("article/details") != -1) {
                                    String[] array = url.split("/");
                                    String workId = array[array.length - 1];

                                    // Article links fill an article item in which only the uuid
                                    // comes from the URL. Every id, count and flag is zero and
                                    // every text field is empty.
                                    HomePageArticleInfo.ArticleItem articleItem =  new HomePageArticleInfo.ArticleItem();
                                    articleItem.setArticle_id(0);
                                    articleItem.setLike_status(0);
                                    articleItem.setArticle_uuid(workId);
                                    articleItem.setArticle_category_id(0);
                                    articleItem.setArticle_sub_category_id(0);
                                    articleItem.setArticle_sub_category_name("");
                                    articleItem.setName("");
                                    articleItem.setIntroduction("");
                                    articleItem.setCover("");
                                    articleItem.setVisited_count(0);
                                    articleItem.setLiked_count(0);
                                    articleItem.setCommented_count(0);
                                    articleItem.setUser_uid("");
                                    articleItem.setNick_name("");
                                    articleItem.setHeadimg("");
                                    articleItem.setAccount_authentication("");
                                    articleItem.setMember_expired_at("");
                                    articleItem.setIs_recommend(0);
                                    articleItem.setRecommend_at("");
                                    articleItem.setAudited_at("");
                                    articleItem.setCreated_at("");
                                    articleItem.setIs_member(0);


                                    // The article screen receives the item under the key
                                    // "article_parcel"; the work screens use "model_parcel".
                                    ArticleItem item = ArticleItem.createWorkItem(articleItem);
                                    Intent intent = new Intent(getContext(), ArticleActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("article_parcel", item);
                                    intent.putExtras(bundle);

                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                                } else if (url.indexOf("draw/details") != -1) {
                                    String[] array = url.split("/");
                                    String workId = array[array.length - 1];

                                    // For "draw/details" links, only the illustration uuid comes
                                    // from the URL; the other fields are empty or zero.
                                    HomePageIllustrationInfo info = new HomePageIllustrationInfo();
                                    info.setLike_status(0);
                                    info.setIllustration_uuid(workId);
                                    info.setVisited_count(0);
                                    info.setCommented_count(0);
                                    info.setName("");
                                    info.setUser_uid("");
                                    info.setCreated_at("");
                                    info.setCover("");
                                    info.setNick_name("");

                                    IllustrationItem item = IllustrationItem.createWorkItem(info);

                                    Intent intent = new Intent(getContext(), IllustrationActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("illustration_parcel", item);
                                    intent.putExtras(bundle);

                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                                } else if (url.indexOf("/u/") != -1) {
                                    String[] array = url.split("/");
                                    String userId = array[array.length - 1];
                                    if (userId.equals("model") || userId.equals("motion") || userId.equals("draw") || userId.equals("article")) {
                                        if(array.length > 1) {
                                            userId = array[array.length - 2];
                                        } else {
                                            // With no earlier segment to fall back on, the click
                                            // does nothing.
                                            return;
                                        }
                                    }
                                    Intent intent = new Intent(getActivity(), ProfileActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // The profile screen gets both the navigation id for the
                                    // personal page and the uid to show.
                                    intent.putExtra("navId", R.id.navigation_personal_page);
                                    intent.putExtra("uid", userId);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                                } else if (url.indexOf("com/draw") != -1) {
                                    Intent intent = new Intent(getActivity(), IllustrationListActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                                } else {
                                    // Any URL that matches no pattern opens in the in-app web
                                    // view, passed under the key "url".
                                    Intent intent = new Intent(getContext(), SimpleWebviewActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                                }
                            }
                        });
                    }

                    // The detail text is set whether or not a URL was found; only the button
                    // depends on the URL.
                    holder.setText(R.id.txtDetail, detail);

                } else if (notificationType == 4) {
                    String detail = "";
                    // Type 4 picks its text and button from the report target type. Values 1 to 8
                    // are handled; 6 shows no button; any other value leaves the detail empty and
                    // shows no button.
                    int type = item.getDetails().getReport_target_type_id();

                    if (type == 1) {
                        detail = "您对稿件（" + item.getDetails().getWork_uuid() + "）的投诉已被受理。感谢您对社区的维护。";
                        TextView gotoWorkDetail = holder.getTextView(R.id.txtGotoWorkDetail);
                        gotoWorkDetail.setVisibility(View.VISIBLE);
                        // The new label stays only for this bind; the tag restore at the top of
                        // bindData brings back the layout's label when the holder is rebound.
                        gotoWorkDetail.setText("查看稿件");

                        holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gotoWorkDetails(item.getDetails().getWork_type_id(), item.getDetails().getWork_uuid());
                            }
                        });

                    } else if (type == 2) {
                        detail = "您在稿件（" + item.getDetails().getWork_name() + ")下举报的评论『 " + item.getDetails().getWork_comment_content() + "』已被受理，感谢您对社区秩序的维护。";
                        TextView gotoWorkDetail = holder.getTextView(R.id.txtGotoWorkDetail);
                        gotoWorkDetail.setVisibility(View.VISIBLE);
                        gotoWorkDetail.setText("查看稿件");

                        holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gotoWorkDetails(item.getDetails().getWork_type_id(), item.getDetails().getWork_uuid());
                            }
                        });
                    } else if (type == 3) {
                        // Target type 3 is a reported user, so its button opens that user's
                        // profile by uid instead of a work.
                        detail = "您对用户 " + item.getDetails().getWork_target_user_nick_name() + " (" + item.getDetails().getWork_target_user_uid() + ")的投诉已被受理。感谢您对社区的维护。";

                        TextView gotoWorkDetail = holder.getTextView(R.id.txtGotoWorkDetail);
                        gotoWorkDetail.setVisibility(View.VISIBLE);
                        gotoWorkDetail.setText("查看用户");

                        holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                String uid = item.getDetails().getWork_target_user_uid();
                                Intent intent = new Intent(getActivity(), ProfileActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("navId", R.id.navigation_personal_page);
                                intent.putExtra("uid", uid);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                            }
                        });

                    } else if (type == 4) {
                        // Target types 4, 5, 7 and 8 show the button without changing its label,
                        // so it keeps the label restored from the tag.
                        detail = "您对文章 (" + item.getDetails().getWork_uuid() + ")的投诉已被受理。感谢您对社区的维护。";
                        TextView gotoWorkDetail = holder.getTextView(R.id.txtGotoWorkDetail);
                        gotoWorkDetail.setVisibility(View.VISIBLE);
                        holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gotoWorkDetails(item.getDetails().getWork_type_id(), item.getDetails().getWork_uuid());
                            }
                        });
                    } else if (type == 5) {
                        detail = "您在文章（" + item.getDetails().getWork_name() + ")下举报的评论『 " + item.getDetails().getWork_comment_content() + "』已被受理，感谢您对社区秩序的维护。";
                        TextView gotoWorkDetail = holder.getTextView(R.id.txtGotoWorkDetail);
                        gotoWorkDetail.setVisibility(View.VISIBLE);

                        holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gotoWorkDetails(item.getDetails().getWork_type_id(), item.getDetails().getWork_uuid());
                            }
                        });
                    } else if (type == 6) {
                        // A reported private message has no target screen, so this case shows text
                        // only.
                        detail = "您举报的私信『" + item.getDetails().getMessage_content() + "』已被受理，感谢您对社区秩序的维护。 ";
                    } else if (type == 7) {
                        detail = "您对插画 (" + item.getDetails().getWork_uuid() + ")的投诉已被受理。感谢您对社区的维护。";
                        TextView gotoWorkDetail = holder.getTextView(R.id.txtGotoWorkDetail);
                        gotoWorkDetail.setVisibility(View.VISIBLE);
                        holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gotoWorkDetails(item.getDetails().getWork_type_id(), item.getDetails().getWork_uuid());
                            }
                        });

                    } else if (type == 8) {
                        detail = "您在插画（" + item.getDetails().getWork_name() + ")下举报的评论『 " + item.getDetails().getWork_comment_content() + "』已被受理，感谢您对社区秩序的维护。";
                        TextView gotoWorkDetail = holder.getTextView(R.id.txtGotoWorkDetail);
                        gotoWorkDetail.setVisibility(View.VISIBLE);
                        holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gotoWorkDetails(item.getDetails().getWork_type_id(), item.getDetails().getWork_uuid());
                            }
                        });
                    }

                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 5) {
                    // Types 5 and 6 show text only, built from the work name, uuid and reason,
                    // with no buttons.
                    String workName = item.getDetails().getWork_name();
                    String workUuid = item.getDetails().getWork_uuid();
                    String detail = "您的作品《" + workName + "》（" + workUuid + "）被下架，原因：（" + item.getDetails().getReason() + "）您可以编辑作品重新投稿";

                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 6) {
                    String workName = item.getDetails().getWork_name();
                    String workUuid = item.getDetails().getWork_uuid();

                    String detail = "您的作品《" + workName + "》（" + workUuid + "）被删除，原因：（" + item.getDetails().getReason() + "）";

                    holder.setText(R.id.txtDetail, detail);

                } else if (notificationType == 7 || notificationType == 8) {
                    // Types 7 and 8 show two buttons: one to the work and one that opens
                    // CommonConsts.agreementUrl in the web view.
                    String detail = "您在《" + item.getDetails().getWork_name() + "》下发布的评论『 " + item.getDetails().getWork_comment_content() + "』涉嫌违规，原因：(" + item.getDetails().getReason() + "）请自觉遵守国家相关法律法规及《用户服务协议》，良好的社区氛围需要大家一起维护。";

                    TextView gotoWorkDetail = holder.getTextView(R.id.txtGotoWorkDetail);
                    gotoWorkDetail.setVisibility(View.VISIBLE);
                    gotoWorkDetail.setText("查看稿件");
                    holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoWorkDetails(item.getDetails().getWork_type_id(), item.getDetails().getWork_uuid());
                        }
                    });

                    TextView txtPrivate = holder.getTextView(R.id.txtGotoPrivate);
                    txtPrivate.setVisibility(View.VISIBLE);
                    holder.setClickListener(R.id.txtGotoPrivate, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), SimpleWebviewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("url", CommonConsts.agreementUrl);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        }
                    });

                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 9) {

                    // Type 9 adds the number of days only when getDisable_days is not the empty
                    // string; equals is called on it, so it must not be null. Example: "3" gives
                    // "…3天原因…", while "" leaves out the day count.
                    String detail = "您已被禁用";

                    if (!item.getDetails().getDisable_days().equals("")) {
                        detail += item.getDetails().getDisable_days() + "天";
                    }

                    detail += "原因：(" + item.getDetails().getReason() + "）请自觉遵守国家相关法律法规及《用户服务协议》，良好的社区氛围需要大家一起维护。";

                    // Only the agreement button is shown here, even though the variable name
                    // suggests the work button.
                    TextView gotoWorkDetail = holder.getTextView(R.id.txtGotoPrivate);
                    gotoWorkDetail.setVisibility(View.VISIBLE);
                    holder.setClickListener(R.id.txtGotoPrivate, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), SimpleWebviewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("url", CommonConsts.agreementUrl);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        }
                    });

                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 10) {
                    // Type 10 shows a fixed text with no buttons.
                    String detail = "您已被解封。";

                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 11) {
                    // Type 11 shows the relisted work and a button with a relabelled text that
                    // opens it by its stored work type id.
                    String detail = "您的作品《" + item.getDetails().getWork_name() + "》（ " + item.getDetails().getWork_uuid() + ")已被上架";

                    TextView gotoWorkDetail = holder.getTextView(R.id.txtGotoWorkDetail);
                    gotoWorkDetail.setVisibility(View.VISIBLE);
                    gotoWorkDetail.setText("查看稿件");
                    holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoWorkDetails(item.getDetails().getWork_type_id(), item.getDetails().getWork_uuid());
                        }
                    });

                    holder.setText(R.id.txtDetail, detail);

                } else if (notificationType == 12) {
                    String detail = "您在《" + item.getDetails().getWork_name() + "》下发布的评论『 " + item.getDetails().getWork_comment_content() + "』已被恢复";

                    TextView gotoWorkDetail = holder.getTextView(R.id.txtGotoWorkDetail);
                    gotoWorkDetail.setVisibility(View.VISIBLE);
                    gotoWorkDetail.setText("查看稿件");

                    holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoWorkDetails(item.getDetails().getWork_type_id(), item.getDetails().getWork_uuid());
                        }
                    });

                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 13) {

                    String detail = "";

                    int result = item.getDetails().getResult();
                    if (result == 1) {
                        // Type 13 handles articles and always passes work type id 3 to
                        // gotoWorkDetails, whatever type id the details carry.
                        detail = "您的文章《" + item.getDetails().getName() + "》（" + item.getDetails().getArticle_uuid() + "）已通过审核";
                        TextView gotoArticleDetail = holder.getTextView(R.id.txtGotoWorkDetail);
                        gotoArticleDetail.setVisibility(View.VISIBLE);
                        holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gotoWorkDetails(3, item.getDetails().getArticle_uuid());
                            }
                        });
                    } else if (result == 2) {
                        detail = "您的文章《" + item.getDetails().getName() + "》（" + item.getDetails().getArticle_uuid() + "）未能通过审核，原因：（" + item.getDetails().getReason() + "）您可以编辑重新投稿";
                    }
                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 14) {
                    // Types 14 and 15 are article delisting and deletion notices; they show text
                    // only.
                    String detail = "您的文章《" + item.getDetails().getName() + "》（" + item.getDetails().getArticle_uuid() + "）被下架，原因：（" + item.getDetails().getReason() + "）您可以编辑作品重新投稿";

                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 15) {
                    String detail = "您的文章《" + item.getDetails().getName() + "》（" + item.getDetails().getArticle_uuid() + "）被删除，原因：（" + item.getDetails().getReason() + "）";

                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 16) {

                    // Type 16 shows the relisted article with a button that opens it as type 3.
                    String detail = "您的文章《" + item.getDetails().getName() + "》（ " + item.getDetails().getArticle_uuid() + ")已被上架";

                    TextView gotoWorkDetail = holder.getTextView(R.id.txtGotoWorkDetail);
                    gotoWorkDetail.setVisibility(View.VISIBLE);
                    gotoWorkDetail.setText("查看稿件");
                    holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoWorkDetails(3, item.getDetails().getArticle_uuid());
                        }
                    });

                    holder.setText(R.id.txtDetail, detail);


                } else if (notificationType == 17) {
                    // Types 17 and 18 build the same text and buttons from the article comment,
                    // one work button opening the article and one agreement button.
                    String detail = "您在《" + item.getDetails().getName() + "》下发布的评论『 " + item.getDetails().getArticle_comment_content() + "』涉嫌违规，原因：(" + item.getDetails().getReason() + "）请自觉遵守国家相关法律法规及《用户服务协议》，良好的社区氛围需要大家一起维护。";

                    TextView gotoWorkDetail = holder.getTextView(R.id.txtGotoWorkDetail);
                    gotoWorkDetail.setVisibility(View.VISIBLE);
                    gotoWorkDetail.setText("查看稿件");
                    holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoWorkDetails(3, item.getDetails().getArticle_uuid());
                        }
                    });

                    TextView txtPrivate = holder.getTextView(R.id.txtGotoPrivate);
                    txtPrivate.setVisibility(View.VISIBLE);
                    holder.setClickListener(R.id.txtGotoPrivate, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), SimpleWebviewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("url", CommonConsts.agreementUrl);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        }
                    });

                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 18) {
                    String detail = "您在《" + item.getDetails().getName() + "》下发布的评论『 " + item.getDetails().getArticle_comment_content() + "』涉嫌违规，原因：("
                            + item.getDetails().getReason() + "）请自觉遵守国家相关法律法规及《用户服务协议》，良好的社区氛围需要大家一起维护。";

                    TextView gotoWorkDetail = holder.getTextView(R.id.txtGotoWorkDetail);
                    gotoWorkDetail.setVisibility(View.VISIBLE);
                    gotoWorkDetail.setText("查看稿件");
                    holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoWorkDetails(3, item.getDetails().getArticle_uuid());
                        }
                    });

                    TextView txtPrivate = holder.getTextView(R.id.txtGotoPrivate);
                    txtPrivate.setVisibility(View.VISIBLE);
                    holder.setClickListener(R.id.txtGotoPrivate, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), SimpleWebviewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("url", CommonConsts.agreementUrl);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        }
                    });

                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 19) {
                    // Type 19 shows the restored article comment and a button that opens the
                    // article.
                    String detail = "您在《" + item.getDetails().getName() + "》下发布的评论『 " + item.getDetails().getArticle_comment_content() + "』已被恢复";

                    TextView gotoWorkDetail =holder.getTextView(R.id.txtGotoWorkDetail);
                    gotoWorkDetail.setVisibility(View.VISIBLE);
                    gotoWorkDetail.setText("查看稿件");

                    holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoWorkDetails(3, item.getDetails().getArticle_uuid());
                        }
                    });

                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 20) {
                    // Type 20 puts the reply on the first line and the original title and content
                    // on the second, with no buttons.
                    String detail = "回复：" + item.getDetails().getReply_content() + "\n标题：" + item.getDetails().getTitle() + "  内容：" + item.getDetails().getDetail();
                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 21) {
                    String tip = "";
                    int result = item.getDetails().getResult();
                    if (result == 1) {
                        // Type 21 follows the pattern of types 1 and 2 for contest entries: result
                        // 1 shows a button to the work, result 2 shows the reason, and any other
                        // result leaves the text empty.
                        tip = "您的参赛作品《" + item.getDetails().getWork_name() + "》（"
                                + item.getDetails().getWork_uuid() + "）已通过审核";

                        TextView workDetail = holder.getTextView(R.id.txtGotoWorkDetail);
                        workDetail.setVisibility(View.VISIBLE);
                        holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gotoWorkDetails(item.getDetails().getWork_type_id(), item.getDetails().getWork_uuid());
                            }
                        });
                    } else if (result == 2) {
                        tip = "您的参赛作品《" + item.getDetails().getWork_name() + "》（" + item.getDetails().getWork_uuid() + "）未能通过审核，原因：（" + item.getDetails().getReason() + "）您可以在活动页面编辑后重新参赛";
                    }
                    holder.setText(R.id.txtDetail, tip);
                } else if (notificationType == 22) {
                    int result = item.getDetails().getResult();
                    // Type 22 shows the server's detail text as it is, with no buttons.
                    String tip = item.getDetails().getDetail();

                    holder.setText(R.id.txtDetail, tip);
                } else if (notificationType == 23) {

                    String detail = "";

                    int result = item.getDetails().getResult();
                    if (result == 1) {
                        // Type 23 handles illustrations and always passes work type id 4, so
                        // gotoWorkDetails opens the illustration screen.
                        detail = "您的插画《" + item.getDetails().getName() + "》（" + item.getDetails().getIllustration_uuid() + "）已通过审核";
                        TextView gotoArticleDetail = holder.getTextView(R.id.txtGotoWorkDetail);
                        gotoArticleDetail.setVisibility(View.VISIBLE);

                        holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gotoWorkDetails(4, item.getDetails().getIllustration_uuid());
                            }
                        });
                    } else if (result == 2) {
                        detail = "您的参赛作品《" + item.getDetails().getName() + "》（" + item.getDetails().getIllustration_uuid() + "）未能通过审核，原因：（" + item.getDetails().getReason() + "）您可以编辑作品重新投稿";
                    }
                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 24) {
                    // Types 24 and 25 are illustration delisting and deletion notices; they show
                    // text only.
                    String detail = "您的插画《" + item.getDetails().getName() + "》（" + item.getDetails().getIllustration_uuid() + "）被下架，原因：（" + item.getDetails().getReason() + "）您可以编辑作品重新投稿";

                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 25) {
                    String detail = "您的插画《" + item.getDetails().getName() + "》（" + item.getDetails().getIllustration_uuid() + "）被删除，原因：（" + item.getDetails().getReason() + "）";

                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 26) {
                    // Type 26 shows the relisted illustration with a button that opens it as type
                    // 4.
                    String detail = "您的插画《" + item.getDetails().getName() + "》（" + item.getDetails().getIllustration_uuid() + "）已被上架";

                    TextView gotoWorkDetail = holder.getTextView(R.id.txtGotoWorkDetail);
                    gotoWorkDetail.setVisibility(View.VISIBLE);
                    gotoWorkDetail.setText("查看稿件");

                    holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoWorkDetails(4, item.getDetails().getIllustration_uuid());
                        }
                    });

                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 27 || notificationType == 28) {
                    // Types 27 and 28 build one text from the illustration comment and show both
                    // the illustration button and the agreement button.
                    String detail = "您在《" + item.getDetails().getName() + "》下发布的评论『 " + item.getDetails().getIllustration_comment_content() + "』涉嫌违规，原因：（" + item.getDetails().getReason() + "）请自觉遵守国家相关法律法规及《用户服务协议》，良好的社区氛围需要大家一起维护。";


                    TextView txtArticle = holder.getTextView(R.id.txtGotoWorkDetail);
                    txtArticle.setVisibility(View.VISIBLE);
                    txtArticle.setText("查看稿件");

                    holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoWorkDetails(4, item.getDetails().getIllustration_uuid());
                        }
                    });

                    TextView txtPrivate = holder.getTextView(R.id.txtGotoPrivate);
                    txtPrivate.setVisibility(View.VISIBLE);
                    holder.setClickListener(R.id.txtGotoPrivate, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), SimpleWebviewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("url", CommonConsts.agreementUrl);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        }
                    });

                    holder.setText(R.id.txtDetail, detail);
                } else if (notificationType == 29) {
                    // Type 29 shows the restored illustration comment and a button that opens the
                    // illustration.
                    String detail = "您在《" + item.getDetails().getName() + "》下发布的评论『 " + item.getDetails().getIllustration_comment_content() + "』已被恢复";


                    TextView txtArticle = holder.getTextView(R.id.txtGotoWorkDetail);
                    txtArticle.setVisibility(View.VISIBLE);
                    txtArticle.setText("查看稿件");

                    holder.setClickListener(R.id.txtGotoWorkDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoWorkDetails(4, item.getDetails().getIllustration_uuid());
                        }
                    });

                    holder.setText(R.id.txtDetail, detail);
                }
                // The date is set for every row, whatever its type, from the notification's
                // created_at value formatted by UIUtil.
                holder.setText(R.id.txtDate, UIUtil.getDateString(item.getCreated_at()));
            }

            @Override
            public int getItemLayoutId(int position) {
                // Returns one layout for every position, so all rows share the same view types and
                // can reuse each other's holders.
                return R.layout.system_notification_item;
            }
        };

        recyclerView.setAdapter(adapter);
    }

    /**
     * Opens a work by type id: 1 and 2 open the preview screen, 3 the article screen and 4 the
     * illustration screen; any other id does nothing. Only the uuid, plus the type id for works,
     * is set on the item passed to each screen.
     */
    public void gotoWorkDetails(int workTypeId, String workUuid) {
        if (workTypeId == 1 || workTypeId == 2) {
            HomePageInfo.ModelDataItem workItem = new HomePageInfo.ModelDataItem();
            workItem.setWork_uuid(workUuid);
            workItem.setWork_type_id(workTypeId);

            WorkItem item = WorkItem.createWorkItem(workItem);
            Intent intent = new Intent(getContext(), PreviewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Bundle bundle = new Bundle();
            bundle.putParcelable("model_parcel", item);
            intent.putExtras(bundle);

            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        } else if (workTypeId == 3) {
            HomePageArticleInfo.ArticleItem articleItem = new HomePageArticleInfo.ArticleItem();
            articleItem.setArticle_uuid(workUuid);

            ArticleItem item = ArticleItem.createWorkItem(articleItem);
            Intent intent = new Intent(getContext(), ArticleActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Bundle bundle = new Bundle();
            bundle.putParcelable("article_parcel", item);
            intent.putExtras(bundle);

            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        } else if (workTypeId == 4) {
            HomePageIllustrationInfo info = new HomePageIllustrationInfo();
            info.setIllustration_uuid(workUuid);

            IllustrationItem item = IllustrationItem.createWorkItem(info);

            Intent intent = new Intent(getContext(), IllustrationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Bundle bundle = new Bundle();
            bundle.putParcelable("illustration_parcel", item);
            intent.putExtras(bundle);

            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        }
    }

    /**
     * Loading and progress updates from the controller are not shown on this page.
     */
    @Override
    public void onLoading(int message) {

    }

    @Override
    public void onProgress(int value) {

    }

    /**
     * Called after a pull-down with the server's latest read times. It stores them, saves them,
     * and then reloads the list from page 1.
     */
    @Override
    public void setLatestInfo(LatestInfoObject object) {
        // The fragment may already be detached when the response arrives; the SharedPreferences
        // lookup below needs the activity.
        if (getActivity() == null) {
            return;
        }

        AppInfo appInfo = AppInfo.getInstance();
        // All five read times are copied into AppInfo, not only the official news time this page
        // uses, so the saved user data matches the server.
        appInfo.setLast_read_at_me_time(object.getLast_read_at_me_time());
        appInfo.setLast_read_comment_time(object.getLast_read_comment_time());
        appInfo.setLast_read_like_time(object.getLast_read_like_time());
        appInfo.setLast_read_official_news_time(object.getLast_read_official_news_time());
        appInfo.setLast_read_social_update_time(object.getLast_read_social_update_time());

        // Persists AppInfo to the private "appPreference" SharedPreferences so the new read times
        // last beyond this screen.
        UserData.saveUserData(appInfo, getActivity().getSharedPreferences("appPreference", Context.MODE_PRIVATE));

        // Reset so that setSystemNotification accepts the page 1 result, which follows the same
        // path as the first load.
        currentPageNo = -1;

        CommonMsgBO bo = new CommonMsgBO();
        bo.setLast_read_time(appInfo.getLast_read_official_news_time());
        bo.setCurrent_page(1);
        bo.setPer_page(20);

        messageController.getSystemNotification(appInfo.getTokenString(), bo, this);
    }

    @Override
    public void setSystemNotification(SystemNotificationPageInfo info, boolean append) {
        // A response is accepted when currentPageNo is 1, or when the returned page differs from
        // the one recorded. Example: after page 2 is recorded, another page 2 response is ignored
        // but page 3 is taken. With 1 recorded, a repeated page 1 is still accepted, so a refresh
        // can replace the list.
        if (currentPageNo == 1 || currentPageNo != info.getCurrent_page()) {
            // A non-append result replaces the adapter data, stores the list in messageList and
            // scrolls back to the top.
            if (append == false) {
                messageList = info.getData();
                adapter.setData(messageList);

                recyclerView.scrollToPosition(0);
            } else {
                List<SystemNotificationObject> list = info.getData();
                // An appended page is passed to the adapter; messageList is not reassigned on this
                // path.
                adapter.append(list);
            }

            // An empty page does not advance currentPageNo, so the next pull-up asks for the same
            // page again. Example: with 3 recorded, an empty page 4 keeps it at 3, and the next
            // pull-up requests 4.
            if (info.getData().size() != 0) {
                currentPageNo = info.getCurrent_page();
            }
            Log.d(TAG, "-> current page:" + currentPageNo);
            LinearLayout emptyLayout = rootView.findViewById(R.id.empty);

            // The empty view follows messageList, which only a non-append result assigns, so such
            // a result has to arrive before an appended one.
            if (messageList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Follow status, replies, likes, mentions, private messages and user lists belong to other
     * message pages; this page leaves these callbacks empty.
     */
    @Override
    public void updateUserFollowStatus(String uid, int status, LinearLayout followButton, ImageView avatar, TextView nickNameTxt, int index) {

    }

    @Override
    public void setRepliedMessageList(MessagePageInfo<RepliedMessageObject> info, boolean append) {

    }

    @Override
    public void setLikedMessageList(MessagePageInfo<LikedMessageObject> info, boolean append) {

    }

    @Override
    public void setAtmeMessageList(MessagePageInfo<AtmeMessageObject> info, boolean append) {

    }

    @Override
    public void setPrivateMessageList(MessagePageInfo<MessageObject> info, boolean append) {

    }

    @Override
    public void setPrivateMessageContent(MessagePageInfo<MessageContentObject> info, boolean append) {

    }

    @Override
    public void setUserList(CommonInfo<LikedMessageDetailPreObject> info, boolean append) {

    }

    /**
     * Errors are not shown here; the pull indicator was already released when the request was
     * sent, so nothing is left waiting.
     */
    @Override
    public void onError(int status, String err) {

    }

    /**
     * No completion handling is needed here, because the list updates in setSystemNotification.
     */
    @Override
    public void onLoaded() {

    }
}

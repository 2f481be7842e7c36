/*
 * Shows a bottom sheet that lists the comments of one work, article or illustration. The user can
 * switch between two sort orders, page through the list, vote, blacklist or report authors, reply,
 * and post new comments. The constructor used fixes comment_type, and every later branch reads it
 * to pick the detail object, the comment id fields and the service call. Each list response goes
 * through setCommentList, which replaces or appends rows and records currentPageNo. Text sent from
 * the comment box goes through sendMessage to a post call, and the returned comment or reply is
 * merged into resultList and redrawn.
 */
package com.pelrovik.pbx.ui.pages.home.bs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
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
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.body.ArticleCommentListBO;
import com.pelrovik.pbx.ns.dataobject.body.ArticleCommentSendBO;
import com.pelrovik.pbx.ns.dataobject.body.DrawCommentListBO;
import com.pelrovik.pbx.ns.dataobject.body.DrawCommentSendBO;
import com.pelrovik.pbx.ns.dataobject.body.WorkCommentListBO;
import com.pelrovik.pbx.ns.dataobject.body.WorkCommentSendBO;
import com.pelrovik.pbx.ns.dataobject.model.ArticleDetailObject;
import com.pelrovik.pbx.ns.dataobject.model.CommentObject;
import com.pelrovik.pbx.ns.dataobject.model.CommentReplyObject;
import com.pelrovik.pbx.ns.dataobject.model.DrawDetailObject;
import com.pelrovik.pbx.ns.dataobject.model.WorkItemDetail;
import com.pelrovik.pbx.ui.common.LoginStatus;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements LoginStatus so that the dialog itself can be handed to CommonUtil.checkLogin before
 * any vote, menu action or send.
 */
public class CommentBottomSheetDialog extends BottomSheetDialogFragment implements LoginStatus {
    private static final String TAG = "CommentBottomSheetDialog";
    /**
     * The matching constructor sets exactly one of these three detail objects and leaves the other
     * two null. Code must only read the one that comment_type selects, or it will dereference
     * null.
     */
    private ArticleDetailObject articleDetail;
    private DrawDetailObject drawDetail;
    private WorkItemDetail workDetail;
    private View contentView;
    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<CommentObject> adapter;
    private CommentView commentView;
    private Handler handler = new Handler();
    /**
     * Selects the order of the list: 0 for the hot tab, 1 for the new tab. Every list request
     * sends it as sort_by.
     */
    private int sortId = 0;
    /**
     * Set to 3 for articles or 4 for illustrations, or copied from the work's type id. The
     * branches treat only 1 and 2 as works, so any other value makes them fall through without a
     * request. It stays 0 when no detail object was given.
     */
    private int comment_type;
    /**
     * Holds the page number last applied by setCommentList, or -1 when none has been applied. It
     * is reset to -1 before a fresh page 1 is wanted, so that response is not mistaken for a
     * repeat.
     */
    private int currentPageNo = -1;
    private Picasso picasso;
    /**
     * Mirrors the rows the adapter shows, in the same order. New top-level comments are appended
     * here, and replies look for their parent here by comment id.
     */
    private List<CommentObject> resultList = new ArrayList<>();
    /**
     * Holds the comment chosen through a row's reply button. While it is non-null, a send posts a
     * reply under it instead of a new top-level comment. The cancelEdit callback clears it.
     */
    private CommentObject replyComment = null;

    /**
     * Leaves every detail object null and comment_type at 0, which onCreate answers by dismissing.
     */
    public CommentBottomSheetDialog() {
    }

    public CommentBottomSheetDialog(ArticleDetailObject articleDetail){
        this.articleDetail = articleDetail;
        // 3 marks an article everywhere comment_type is tested.
        this.comment_type = 3;
    }

    public CommentBottomSheetDialog(DrawDetailObject drawDetail) {
        this.drawDetail = drawDetail;
        // 4 marks an illustration everywhere comment_type is tested.
        this.comment_type = 4;
    }

    public CommentBottomSheetDialog(WorkItemDetail workDetail) {
        this.workDetail = workDetail;
        // The work's own type id becomes comment_type. Only works whose type id is 1 or 2 reach
        // the work branches of the list, vote, report and send code.
        this.comment_type = workDetail.getWork_type_id();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without the work, illustration or article it was opened with, it closes.
        if (comment_type == 0) {
            dismiss();
        }
        // The theme must be set here because DialogFragment reads the style when onCreateDialog
        // builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Replaces the window background with the app's dialog drawable, which lies behind the
        // sheet's content.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);

        // Inflated with no parent; setContentView on the next line attaches it inside the bottom
        // sheet container.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.preview_comment, null);
        dialog.setContentView(contentView);
        // This Picasso instance is kept in a field because bindData loads every avatar through it.
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        pullLayout = contentView.findViewById(R.id.pullLayout);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        
        // The comment input bar is added to the content view's parent, which the cast requires to
        // be a FrameLayout. This places it beside the list instead of inside it. The cast only
        // works once setContentView has attached contentView.
        View layoutDialogWithComment = LayoutInflater.from(getContext()).inflate(R.layout.comment_view_with_top, null);
        ((FrameLayout) contentView.getParent()).addView(layoutDialogWithComment);
        commentView = layoutDialogWithComment.findViewById(R.id.dialog_comment_view);
        commentView.needAdjust = true;
        // Routes a send through sendMessage. Cancelling an edit drops the reply target, so the
        // next send is a new top-level comment.
        commentView.setCommentListener(new CommentView.CommentListener() {
            @Override
            public void sendClicked(String content) {
                sendMessage(content);
            }

            @Override
            public void cancelEdit() {
                replyComment = null;
            }
        });

        // A tab tap calls switchSort only when it changes sortId, so tapping the tab already
        // active does not refetch.
        contentView.findViewById(R.id.layout_hot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortId != 0) {
                    sortId = 0;
                    switchSort();
                }
            }
        });
        contentView.findViewById(R.id.layout_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortId != 1) {
                    sortId = 1;
                    switchSort();
                }
            }
        });

        // Dismisses the dialog through the fragment, so the fragment is removed along with the
        // dialog.
        contentView.findViewById(R.id.close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // switchSort styles the tabs for sortId 0 and starts a page-1 request before
        // initPullLayout has created the adapter. This works because Retrofit answers on the main
        // thread only after this method has returned and the adapter exists.
        switchSort();
        initPullLayout();
        // Starts a second page-1 request. Once one non-empty page 1 has been applied,
        // currentPageNo is 1 and setCommentList ignores the other response for the same page.
        requestCommentList(1);
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Bolds the active tab's label and shows only its card, then reloads from page 1 in the new
     * order.
     */
    private void switchSort() {
        TextView textViewHot = contentView.findViewById(R.id.textView_hot);
        TextView textViewNew = contentView.findViewById(R.id.textView_new);
        View cardViewHot = contentView.findViewById(R.id.card_hot);
        View cardViewNew = contentView.findViewById(R.id.card_new);
        if (sortId == 0) {
            textViewHot.setTypeface(null, Typeface.BOLD);
            textViewNew.setTypeface(null, Typeface.NORMAL);

            cardViewHot.setVisibility(View.VISIBLE);
            cardViewNew.setVisibility(View.GONE);
        }
        else {
            textViewHot.setTypeface(null, Typeface.NORMAL);
            textViewNew.setTypeface(null, Typeface.BOLD);

            cardViewHot.setVisibility(View.GONE);
            cardViewNew.setVisibility(View.VISIBLE);
        }
        // Without this reset the new order's page 1 would be dropped. For example, with
        // currentPageNo at 1, a response for page 1 equals it and setCommentList returns early,
        // leaving the old order on screen.
        currentPageNo = -1;
        requestCommentList(1);
    }

    /**
     * 设置刷新控件监听
     */
    private void initPullLayout() {

        // Handles both pull edges of the QMUI layout: the top edge reloads page 1, the bottom edge
        // loads the next page.
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                // The work runs 10 ms later on the view's queue. finishActionRun is called right
                // after the request is only enqueued, so the pull indicator closes before any data
                // arrives.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            // The reset lets the coming page-1 response pass the repeat check in
                            // setCommentList. Because the server reports page 1, the response
                            // replaces the list instead of appending.
                            currentPageNo = -1;
                            requestCommentList(1);
                        }
                        else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            // A bottom pull asks for the page after the last one applied. After a
                            // sort switch this is page 1 until page 1 has been shown.
                            requestCommentList(Math.max(currentPageNo, 0) + 1);
                        }

                        pullLayout.finishActionRun(pullAction);

                    }
                }, 10);

            }
        });

        // Overrides the default item params so each row spans the list's full width and sizes its
        // height to its content.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        // Starts with no data. setData and append feed it later from setCommentList and the send
        // handlers.
        adapter = new BaseRecyclerAdapter<CommentObject>(getContext(), null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.comment_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, CommentObject item) {
                // The avatar is cropped by CircleTransform and scaled with fit() to the measured
                // size of the image view.
                picasso.load(item.getHeadimg())
                        .transform(new CircleTransform())
                        .fit()
                        .into(holder.getImageView(R.id.imgLeft));


                View authImage = holder.getView(R.id.icon_auth);
                // The authentication badge shows only when the comment's authentication string is
                // non-empty.
                if (item.getAccount_authentication().isEmpty()) {
                    authImage.setVisibility(View.GONE);
                }
                else {
                    authImage.setVisibility(View.VISIBLE);
                }

                holder.setText(R.id.txtNickName, item.getNick_name());
                holder.setText(R.id.level, "Lv " + item.getUser_rank_id());

                // The view with id fansNu shows the comment's creation time.
                holder.setText(R.id.fansNu, item.getCreated_at());
                // The comment body is rendered as HTML by CommonUtil and written into the row only
                // when the listener delivers the Spanned text.
                CommonUtil.loadHtmlContent(getActivity(), item.getContent(), new CommonUtil.HtmlContentListener() {
                    @Override public void contentLoaded(Spanned richContent) {
                        holder.getTextView(R.id.textView8).setText(richContent);
                    }
                });

                // Tapping the avatar area opens the commenter's user page, passing the uid from
                // this row's comment.
                holder.getView(R.id.imageViewProfileLinearLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.showUserPageFromFragment(item.getUser_uid(), getActivity(), CommentBottomSheetDialog.this);
                    }
                });

                ImageView imageLike = holder.getImageView(R.id.imageView5);
                // A status of 1 tints the icon with the active blue; any other value leaves it
                // grey. The dislike icon below follows the same rule.
                if (item.getLike_status() == 1) {
                    imageLike.setColorFilter(Color.parseColor("#53B2F4"));
                }
                else {
                    imageLike.setColorFilter(Color.parseColor("#A1A4A6"));
                }

                ImageView imageDislike = holder.getImageView(R.id.imageView9);
                if (item.getDislike_status() == 1) {
                    imageDislike.setColorFilter(Color.parseColor("#53B2F4"));
                }
                else {
                    imageDislike.setColorFilter(Color.parseColor("#A1A4A6"));
                }

                holder.setText(R.id.textView10, String.valueOf(item.getLike_count()));
                holder.setText(R.id.textView11, String.valueOf(item.getDislike_count()));

                // Voting needs a login. checkLogin returns false when there is none, and the click
                // then stops there.
                holder.getView(R.id.comment_item_like).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CommonUtil.checkLogin(CommentBottomSheetDialog.this, getActivity().getSupportFragmentManager())) return;

                        // Picks the comment id and content id fields that match the content type.
                        // For a type other than 1 to 4 both stay empty strings.
                        String commentId = "";
                        String contentId = "";
                        if (comment_type == 1 || comment_type == 2) {
                            commentId = item.getWork_comment_id();
                            contentId = item.getWork_uuid();
                        }
                        else if (comment_type == 3) {
                            commentId = item.getArticle_comment_id();
                            contentId = item.getArticle_uuid();
                        }
                        else if (comment_type == 4) {
                            commentId = item.getIllustration_comment_id();
                            contentId = item.getIllustration_uuid();
                        }

                        // Sends the vote with the current like status. Local state changes only
                        // inside requestFinish, after the request has finished.
                        CommonRequest.likeCommentOrNot(item.getLike_status(), commentId, contentId, comment_type, contentView, getContext(), new CommonRequest.CommonRequestListener() {
                            @Override
                            public void requestFinish() {
                                // Toggles the like locally and keeps the two votes exclusive. For
                                // example, with like 5, dislike 2 and the comment disliked, a like
                                // gives like 6, dislike 1 and clears the dislike. Liking again
                                // then gives like 5 and leaves the dislike untouched.
                                if (item.getLike_status() == 0) {
                                    item.setLike_status(1);
                                    item.setLike_count(item.getLike_count() + 1);
                                    if (item.getDislike_status() == 1) {
                                        item.setDislike_status(0);
                                        item.setDislike_count(item.getDislike_count() - 1);
                                    }
                                }
                                else {
                                    item.setLike_status(0);
                                    item.setLike_count(item.getLike_count() - 1);
                                }
                                // Rebinds only the row at the position captured when this row was
                                // bound, with the payload "like".
                                adapter.notifyItemChanged(position, "like");
                            }
                        });
                    }
                });

                holder.getView(R.id.comment_item_dislike).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CommonUtil.checkLogin(CommentBottomSheetDialog.this, getActivity().getSupportFragmentManager())) return;

                        String commentId = "";
                        String contentId = "";
                        if (comment_type == 1 || comment_type == 2) {
                            commentId = item.getWork_comment_id();
                            contentId = item.getWork_uuid();
                        }
                        else if (comment_type == 3) {
                            commentId = item.getArticle_comment_id();
                            contentId = item.getArticle_uuid();
                        }
                        else if (comment_type == 4) {
                            commentId = item.getIllustration_comment_id();
                            contentId = item.getIllustration_uuid();
                        }

                        // Mirrors the like flow: the current dislike status is sent, and the
                        // counters change only after requestFinish runs.
                        CommonRequest.dislikeCommentOrNot(item.getDislike_status(), commentId, contentId, comment_type, contentView, getContext(), new CommonRequest.CommonRequestListener() {
                            @Override
                            public void requestFinish() {
                                // With like 6 and the comment liked, a dislike takes the like back
                                // to 5 and raises the dislike count by one. Disliking again only
                                // lowers the dislike count.
                                if (item.getDislike_status() == 0) {
                                    item.setDislike_status(1);
                                    item.setDislike_count(item.getDislike_count() + 1);
                                    if (item.getLike_status() == 1) {
                                        item.setLike_status(0);
                                        item.setLike_count(item.getLike_count() - 1);
                                    }
                                }
                                else {
                                    item.setDislike_status(0);
                                    item.setDislike_count(item.getDislike_count() - 1);
                                }
                                adapter.notifyItemChanged(position, "dislike");
                            }
                        });
                    }
                });

                // Opens the keyboard with a "回复 <nick name>" placeholder and stores this comment
                // as the reply target used by the next send.
                holder.getView(R.id.comment_item_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commentView.showKeyboard();
                        commentView.placeholderText("回复 " + item.getNick_name());
                        replyComment = item;
                    }
                });

                holder.getView(R.id.comment_item_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first menu entry's label depends on black_list: 1 shows the remove
                        // text, any other value shows the add text.
                        String blacklistText = "加入黑名单";
                        if (item.getBlack_list() == 1) {
                            blacklistText = "移除黑名单";
                        }
                        new XPopup.Builder(getContext())
                                .asBottomList("", new String[]{blacklistText, "评论举报"},
                                        new OnSelectListener() {
                                            @Override
                                            public void onSelect(int position, String text) {
                                                // The login check runs after an entry is chosen, so
                                                // the menu itself opens without a login.
                                                if (!CommonUtil.checkLogin(CommentBottomSheetDialog.this, getActivity().getSupportFragmentManager())) return;

                                                if (0 == position) {
                                                    // Entry 0 sends the current blacklist state for the
                                                    // commenter.
                                                    CommonRequest.blacklistOrNot(item.getBlack_list(), item.getUser_uid(), getView(), getContext(), new CommonRequest.CommonRequestListener() {
                                                        @Override
                                                        public void requestFinish() {
                                                            // Flips the local flag after success, so the next
                                                            // menu shows the opposite label.
                                                            item.setBlack_list(item.getBlack_list() == 1 ? 0 : 1);
                                                        }
                                                    });
                                                }
                                                else if (1 == position) {
                                                    // Entry 1 opens the report dialog. The second
                                                    // argument is 2 for works, 5 for articles and 8 for
                                                    // illustrations. The comment id string must parse as
                                                    // a decimal int here; otherwise Integer.parseInt
                                                    // throws on the tap.
                                                    if (comment_type == 1 || comment_type == 2) {
                                                        new CommentCenterReportDialog(getContext(), 2,
                                                                comment_type, item.getWork_uuid(), Integer.parseInt(item.getWork_comment_id()), item.getUser_uid(), 0)
                                                                .show(getActivity().getSupportFragmentManager(), "CommentCenterReportDialog");
                                                    }
                                                    else if (comment_type == 3) {
                                                        new CommentCenterReportDialog(getContext(), 5,
                                                                comment_type, item.getArticle_uuid(), Integer.parseInt(item.getArticle_comment_id()), item.getUser_uid(), 0)
                                                                .show(getActivity().getSupportFragmentManager(), "CommentCenterReportDialog");
                                                    }
                                                    else if (comment_type == 4) {
                                                        new CommentCenterReportDialog(getContext(), 8,
                                                                comment_type, item.getIllustration_uuid(), Integer.parseInt(item.getIllustration_comment_id()), item.getUser_uid(), 0)
                                                                .show(getActivity().getSupportFragmentManager(), "CommentCenterReportDialog");
                                                    }
                                                }
                                            }
                                        })
                                .show();
                    }
                });

                // Up to three replies are previewed under the comment. The card is hidden when the
                // reply list is empty.
                List<CommentReplyObject> replies = item.getReply_comments().getData();
                View layout = holder.getView(R.id.comment_reply_card);
                if (replies.size() == 0) {
                    layout.setVisibility(View.GONE);
                }
                else {
                    layout.setVisibility(View.VISIBLE);
                    View firstLayout = holder.getView(R.id.reply1_layout);
                    View secondLayout = holder.getView(R.id.reply2_layout);
                    View thirdLayout = holder.getView(R.id.reply3_layout);
                    View expandLayout = holder.getView(R.id.more_reply_layout);

                    // Maps the reply count to visible rows: 1 to 3 replies show that many rows,
                    // and 4 or more show all three rows plus the expand row.
                    if (1 == replies.size()) {
                        firstLayout.setVisibility(View.VISIBLE);
                        secondLayout.setVisibility(View.GONE);
                        thirdLayout.setVisibility(View.GONE);
                        expandLayout.setVisibility(View.GONE);
                    }
                    else if (2 == replies.size()) {
                        firstLayout.setVisibility(View.VISIBLE);
                        secondLayout.setVisibility(View.VISIBLE);
                        thirdLayout.setVisibility(View.GONE);
                        expandLayout.setVisibility(View.GONE);
                    }
                    else if (3 == replies.size()) {
                        firstLayout.setVisibility(View.VISIBLE);
                        secondLayout.setVisibility(View.VISIBLE);
                        thirdLayout.setVisibility(View.VISIBLE);
                        expandLayout.setVisibility(View.GONE);
                    }
                    else {
                        firstLayout.setVisibility(View.VISIBLE);
                        secondLayout.setVisibility(View.VISIBLE);
                        thirdLayout.setVisibility(View.VISIBLE);
                        expandLayout.setVisibility(View.VISIBLE);
                    }

                    // The first reply always exists in this branch because the size is at least 1.
                    CommentReplyObject reply1 = replies.get(0);
                    // formatReplyContent builds the "name : text" line, CommonUtil renders it as
                    // HTML, and formatClickContent then makes the names tappable.
                    CommonUtil.loadHtmlContent(getActivity(), formatReplyContent(reply1), new CommonUtil.HtmlContentListener() {
                        @Override public void contentLoaded(Spanned richContent) {
                            TextView textView = holder.getTextView(R.id.textView12);
                            textView.setText(formatClickContent(richContent, reply1));
                            // LinkMovementMethod is what delivers taps on the TextView to its
                            // ClickableSpan objects; without it the names are only coloured.
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    });

                    if (1 < replies.size()) {
                        CommentReplyObject reply2 = replies.get(1);
                        CommonUtil.loadHtmlContent(getActivity(), formatReplyContent(reply2), new CommonUtil.HtmlContentListener() {
                            @Override public void contentLoaded(Spanned richContent) {
                                TextView textView = holder.getTextView(R.id.textView13);
                                textView.setText(formatClickContent(richContent, reply2));
                                textView.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        });
                    }

                    if (2 < replies.size()) {
                        CommentReplyObject reply3 = replies.get(2);
                        CommonUtil.loadHtmlContent(getActivity(), formatReplyContent(reply3), new CommonUtil.HtmlContentListener() {
                            @Override public void contentLoaded(Spanned richContent) {
                                TextView textView = holder.getTextView(R.id.textView14);
                                textView.setText(formatClickContent(richContent, reply3));
                                textView.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        });
                    }

                    if (3 < replies.size()) {
                        // For example, 5 replies show the first three and an expand row reading
                        // "共5条回复 >" (5 replies in total).
                        holder.setText(R.id.textView15, "共" + replies.size() + "条回复 >");
                        expandLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The expand row opens CommentDetailDialog with the whole comment
                                // object, replies included.
                                new CommentDetailDialog(item).show(getActivity().getSupportFragmentManager(), "CommentDetailDialog");
                            }
                        });
                    }
                }

                // Tapping the body of a row closes the soft keyboard opened for a reply.
                holder.setClickListener(R.id.comment_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commentView.hideKeyboard();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams params = pullLayout.getLayoutParams();
        // The list area's height is set to 5/12 of the screen height. For example, a 2400 px tall
        // display gives 2400 * 5 / 12 = 1000 px.
        params.height = dm.heightPixels * 5 / 12;
    }

    /**
     * Builds the plain text of one reply line. A null reply yields an empty string.
     */
    private String formatReplyContent(CommentReplyObject reply) {
        if (reply == null) return "";
        String content = reply.getContent();
        // When the target nickname is non-empty and parent_id differs from under_comment_id, the
        // line names both users: "A 回复 B : text". Otherwise it is "A : text".
        if (reply.getTarget_user_nick_name().length() > 0 && (!reply.getParent_id().equals(reply.getUnder_comment_id()))) {
            return reply.getNick_name() + " 回复 " + reply.getTarget_user_nick_name() + " : " + content;
        }
        else {
            return reply.getNick_name() + " : " + content;
        }
    }

    /**
     * Adds tap targets and the highlight colour to the nicknames at the start of a rendered reply
     * line. The offsets assume the rendered text begins with exactly the prefix formatReplyContent
     * built.
     */
    private SpannableString formatClickContent(Spanned richContent, CommentReplyObject replyObject) {
        SpannableString spannableString = new SpannableString(richContent);
        // The first span covers the replier's nickname, from 0 up to its length, and opens that
        // user's page.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CommonUtil.showUserPageFromFragment(replyObject.getUser_uid(), getActivity(), CommentBottomSheetDialog.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the colour and tap behaviour of ClickableSpan but drops the default
                // underline.
                ds.setUnderlineText(false);
            }
        }, 0, replyObject.getNick_name().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#53B2F4")), 0, replyObject.getNick_name().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Uses the same test as formatReplyContent, so the second span is set only when the line
        // actually contains a target name.
        if (replyObject.getTarget_user_nick_name().length() > 0 && (!replyObject.getParent_id().equals(replyObject.getUnder_comment_id()))) {
            // The target name starts after the nickname and the 4 characters " 回复 ". For "Ann 回复
            // Bo : hi" the nickname length is 3, so the span runs from 7 to 9 and covers "Bo".
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    CommonUtil.showUserPageFromFragment(replyObject.getTarget_user_uid(), getActivity(), CommentBottomSheetDialog.this);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, replyObject.getNick_name().length() + 4, replyObject.getNick_name().length() + 4 + replyObject.getTarget_user_nick_name().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#53B2F4")), replyObject.getNick_name().length() + 4, replyObject.getNick_name().length() + 4 + replyObject.getTarget_user_nick_name().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Writes the title "共N条评论" (N comments in total) from the detail object's comment count, then
     * starts the list request for the current type. A type other than 1 to 4 does neither.
     */
    private void requestCommentList(int current_page) {
        if (comment_type == 1 || comment_type == 2) {
            ((TextView)contentView.findViewById(R.id.txtTitle)).setText("共" + workDetail.getCommented_count() + "条评论");
            requestWorkCommentList(current_page);
        }
        else if (comment_type == 3) {
            ((TextView)contentView.findViewById(R.id.txtTitle)).setText("共" + articleDetail.getCommented_count() + "条评论");
            requestArticleCommentList(current_page);
        }
        else if (comment_type == 4) {
            ((TextView)contentView.findViewById(R.id.txtTitle)).setText("共" + drawDetail.getCommented_count() + "条评论");
            requestDrawCommentList(current_page);
        }
    }

    /**
     * Fetches one page of a work's comments in the current sort order and passes a successful
     * result to setCommentList.
     */
    private void requestWorkCommentList(int current_page) {
        AppInfo mAppInfo = AppInfo.getInstance();
        WorkCommentListBO workCommentList = new WorkCommentListBO();
        // Logged-out requests send is_login 0 and an empty user_uid. Logged-in requests send 1 and
        // the user's uuid.
        workCommentList.setIs_login(mAppInfo.isLogined() ? 1 : 0);
        workCommentList.setUser_uid(mAppInfo.isLogined() ? mAppInfo.getUuid() : "");
        workCommentList.setWork_type_id(workDetail.getWork_type_id());
        workCommentList.setWork_uuid(workDetail.getWork_uuid());
        workCommentList.setSort_by(sortId);
        workCommentList.setCurrent_page(current_page);
        // Each page asks the server for 20 comments.
        workCommentList.setPer_page(20);

        // Builds a Retrofit service with a Gson converter against DBService.BaseUrl for this one
        // call.
        DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);

        // The request object is serialized to JSON with Gson and posted as an application/json
        // body, with the token string passed as the first argument.
        String json = new Gson().toJson(workCommentList);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        Call<CommonModel<CommonInfo<CommentObject>>> call = service.getWorkComments(mAppInfo.getTokenString(), requestBody);
        // The waiting dialog opens before enqueue. Both callbacks close it before doing anything
        // else, so it does not stay up on either outcome.
        CommonUtil.openRequestWaitingDialog(getContext());
        call.enqueue(new Callback<CommonModel<CommonInfo<CommentObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<CommonInfo<CommentObject>>> call, Response<CommonModel<CommonInfo<CommentObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();
                // RequestErrorHandler returns false for a failed response, and the callback stops
                // there.
                if (!RequestErrorHandler.checkRequestError(response, contentView, getContext())) return;

                // Status 1 means success. Any other status shows the server's message for 2000 ms
                // instead.
                if (response.body().getData().getStatus() == 1) {
                    CommonInfo<CommentObject> comments = response.body().getData().getResultData().getData();
                    // The append flag comes from the page the server reports, not the page asked
                    // for. Page 1 replaces the list; any later page appends.
                    setCommentList(comments, comments.getCurrent_page() > 1);
                }
                else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, contentView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<CommonInfo<CommentObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                // Transport failures show the fixed "网络异常" (network error) message for 2000 ms.
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, contentView, getContext());
            }
        });
    }

    /**
     * Same flow as the work request, keyed by article_uuid and sent without a work type id.
     */
    private void requestArticleCommentList(int current_page) {
        AppInfo mAppInfo = AppInfo.getInstance();
        ArticleCommentListBO articleCommentListBO = new ArticleCommentListBO();
        articleCommentListBO.setIs_login(mAppInfo.isLogined() ? 1 : 0);
        articleCommentListBO.setUser_uid(mAppInfo.isLogined() ? mAppInfo.getUuid() : "");
        articleCommentListBO.setArticle_uuid(articleDetail.getArticle_uuid());
        articleCommentListBO.setSort_by(sortId);
        articleCommentListBO.setCurrent_page(current_page);
        articleCommentListBO.setPer_page(20);

        DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);

        String json = new Gson().toJson(articleCommentListBO);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        Call<CommonModel<CommonInfo<CommentObject>>> call = service.getArticleComments(mAppInfo.getTokenString(), requestBody);
        CommonUtil.openRequestWaitingDialog(getContext());
        call.enqueue(new Callback<CommonModel<CommonInfo<CommentObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<CommonInfo<CommentObject>>> call, Response<CommonModel<CommonInfo<CommentObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, contentView, getContext())) return;

                if (response.body().getData().getStatus() == 1) {
                    CommonInfo<CommentObject> comments = response.body().getData().getResultData().getData();
                    setCommentList(comments, comments.getCurrent_page() > 1);
                }
                else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, contentView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<CommonInfo<CommentObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, contentView, getContext());
            }
        });
    }

    /**
     * Same flow as the work request, keyed by illustration_uuid and sent through the illustration
     * comment call.
     */
    private void requestDrawCommentList(int current_page) {
        AppInfo mAppInfo = AppInfo.getInstance();
        DrawCommentListBO drawCommentListBO = new DrawCommentListBO();
        drawCommentListBO.setIs_login(mAppInfo.isLogined() ? 1 : 0);
        drawCommentListBO.setUser_uid(mAppInfo.isLogined() ? mAppInfo.getUuid() : "");
        drawCommentListBO.setIllustration_uuid(drawDetail.getIllustration_uuid());
        drawCommentListBO.setSort_by(sortId);
        drawCommentListBO.setCurrent_page(current_page);
        drawCommentListBO.setPer_page(20);

        DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);

        String json = new Gson().toJson(drawCommentListBO);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        Call<CommonModel<CommonInfo<CommentObject>>> call = service.getIllustrationComments(mAppInfo.getTokenString(), requestBody);
        CommonUtil.openRequestWaitingDialog(getContext());
        call.enqueue(new Callback<CommonModel<CommonInfo<CommentObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<CommonInfo<CommentObject>>> call, Response<CommonModel<CommonInfo<CommentObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, contentView, getContext())) return;

                if (response.body().getData().getStatus() == 1) {
                    CommonInfo<CommentObject> comments = response.body().getData().getResultData().getData();
                    setCommentList(comments, comments.getCurrent_page() > 1);
                }
                else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, contentView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<CommonInfo<CommentObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, contentView, getContext());
            }
        });
    }

    /**
     * Applies one page to the list. It relies on currentPageNo to skip a page already shown.
     */
    private void setCommentList(CommonInfo<CommentObject> list, boolean isAppend) {
        // A null context means the fragment is detached, and the response is dropped.
        if (getContext() == null) return;

        // An empty page changes nothing. A refresh that returns no comments keeps the rows already
        // shown, and currentPageNo stays as it was.
        if (list.getData().size() == 0) return;
        // Skips a response for the page last applied. For example, after page 2 has been shown, a
        // second page-2 response is ignored, while page 3 is appended and currentPageNo becomes 3.
        if (currentPageNo == list.getCurrent_page()) return;

        List<CommentObject> innerList = list.getData();
        for (int i = 0; i < innerList.size(); i++) {
            CommentObject obj = innerList.get(i);
            // Stamps every comment with comment_type. sendWorkMessage later reads this value back
            // from replyComment as the work type id of a reply.
            obj.setWork_type_id(comment_type);
        }

        if (!isAppend) {
            // resultList now refers to the response's own list object, so later adds change that
            // same list.
            resultList = innerList;
            adapter.setData(resultList);
            // A replacing load returns the view to the first row.
            recyclerView.scrollToPosition(0);
        }
        else {
            // The rows are added to both resultList and the adapter, keeping the two in the same
            // order.
            resultList.addAll(innerList);
            adapter.append(innerList);
        }
        currentPageNo = list.getCurrent_page();
    }

    /**
     * Sending needs a login. The text then goes to the sender for the current type, and an
     * unrecognized type sends nothing.
     */
    private void sendMessage(String content) {
        if (!CommonUtil.checkLogin(CommentBottomSheetDialog.this, getActivity().getSupportFragmentManager())) return;

        if (comment_type == 1 || comment_type == 2) {
            sendWorkMessage(content);
        }
        else if (comment_type == 3) {
            sendArticleMessage(content);
        }
        else if (comment_type == 4) {
            sendDrawMessage(content);
        }
    }

    /**
     * Posts either a reply to replyComment or a new comment on the work. The returned object is
     * merged into the list.
     */
    private void sendWorkMessage(String content) {
        // 平铺回复
        if (replyComment != null) {
            AppInfo mAppInfo = AppInfo.getInstance();
            WorkCommentSendBO workCommentSendBO = new WorkCommentSendBO();
            // Both under_comment_id and parent_id are set to the replied-to comment's id, so the
            // reply hangs directly under that top-level comment.
            workCommentSendBO.setUnder_comment_id(replyComment.getWork_comment_id());
            workCommentSendBO.setParent_id(replyComment.getWork_comment_id());
            workCommentSendBO.setWork_type_id(replyComment.getWork_type_id());
            workCommentSendBO.setWork_uuid(replyComment.getWork_uuid());
            // The reply targets the author of the comment being replied to.
            workCommentSendBO.setTarget_user_uid(replyComment.getUser_uid());
            workCommentSendBO.setContent(content);

            DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);

            String json = new Gson().toJson(workCommentSendBO);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

            // Replies go through postCommentReply and return a CommentReplyObject, which
            // sendWithCommentReplyObject merges under its parent.
            Call<CommonModel<CommentReplyObject>> call = service.postCommentReply(mAppInfo.getTokenString(), requestBody);
            CommonUtil.openRequestWaitingDialog(getContext());
            call.enqueue(new Callback<CommonModel<CommentReplyObject>>() {
                @Override
                public void onResponse(Call<CommonModel<CommentReplyObject>> call, Response<CommonModel<CommentReplyObject>> response) {
                    CommonUtil.closeRequestWaitingDialog();
                    if (!RequestErrorHandler.checkRequestError(response, contentView, getContext())) return;

                    if (response.body().getData().getStatus() == 1) {
                        CommentReplyObject replyObject = response.body().getData().getResultData().getData();
                        sendWithCommentReplyObject(replyObject);
                    }
                    else {
                        CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, contentView, getContext());
                    }
                }

                @Override
                public void onFailure(Call<CommonModel<CommentReplyObject>> call, Throwable t) {
                    CommonUtil.closeRequestWaitingDialog();
                    CommonUtil.showMessageDialog("网络异常", 3, 2000L, contentView, getContext());
                }
            });
        }
        else {
            AppInfo mAppInfo = AppInfo.getInstance();
            WorkCommentSendBO workCommentSendBO = new WorkCommentSendBO();
            // A top-level comment sends empty ids and targets the work's author.
            workCommentSendBO.setUnder_comment_id("");
            workCommentSendBO.setParent_id("");
            workCommentSendBO.setWork_type_id(workDetail.getWork_type_id());
            workCommentSendBO.setWork_uuid(workDetail.getWork_uuid());
            workCommentSendBO.setTarget_user_uid(workDetail.getUser_uid());
            workCommentSendBO.setContent(content);

            DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);

            String json = new Gson().toJson(workCommentSendBO);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

            // New comments go through postComment and return a CommentObject, which
            // sendWithCommentObject appends.
            Call<CommonModel<CommentObject>> call = service.postComment(mAppInfo.getTokenString(), requestBody);
            CommonUtil.openRequestWaitingDialog(getContext());
            call.enqueue(new Callback<CommonModel<CommentObject>>() {
                @Override
                public void onResponse(Call<CommonModel<CommentObject>> call, Response<CommonModel<CommentObject>> response) {
                    CommonUtil.closeRequestWaitingDialog();
                    if (!RequestErrorHandler.checkRequestError(response, contentView, getContext())) return;

                    if (response.body().getData().getStatus() == 1) {
                        CommentObject comment = response.body().getData().getResultData().getData();
                        sendWithCommentObject(comment);
                    }
                    else {
                        CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, contentView, getContext());
                    }
                }

                @Override
                public void onFailure(Call<CommonModel<CommentObject>> call, Throwable t) {
                    CommonUtil.closeRequestWaitingDialog();
                    CommonUtil.showMessageDialog("网络异常", 3, 2000L, contentView, getContext());
                }
            });
        }
    }

    /**
     * Article counterpart of sendWorkMessage: the same reply and top-level split, keyed by article
     * ids and article_uuid.
     */
    private void sendArticleMessage(String content) {
        // 平铺回复
        if (replyComment != null) {
            AppInfo mAppInfo = AppInfo.getInstance();
            ArticleCommentSendBO articleCommentSendBO = new ArticleCommentSendBO();
            // The article comment id of the replied-to comment fills both under_comment_id and
            // parent_id.
            articleCommentSendBO.setUnder_comment_id(replyComment.getArticle_comment_id());
            articleCommentSendBO.setParent_id(replyComment.getArticle_comment_id());
            articleCommentSendBO.setArticle_uuid(replyComment.getArticle_uuid());
            articleCommentSendBO.setTarget_user_uid(replyComment.getUser_uid());
            articleCommentSendBO.setContent(content);

            DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);

            String json = new Gson().toJson(articleCommentSendBO);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

            Call<CommonModel<CommentReplyObject>> call = service.postArticleCommentReply(mAppInfo.getTokenString(), requestBody);
            CommonUtil.openRequestWaitingDialog(getContext());
            call.enqueue(new Callback<CommonModel<CommentReplyObject>>() {
                @Override
                public void onResponse(Call<CommonModel<CommentReplyObject>> call, Response<CommonModel<CommentReplyObject>> response) {
                    CommonUtil.closeRequestWaitingDialog();
                    if (!RequestErrorHandler.checkRequestError(response, contentView, getContext())) return;

                    if (response.body().getData().getStatus() == 1) {
                        CommentReplyObject replyObject = response.body().getData().getResultData().getData();
                        sendWithCommentReplyObject(replyObject);
                    }
                    else {
                        CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, contentView, getContext());
                    }
                }

                @Override
                public void onFailure(Call<CommonModel<CommentReplyObject>> call, Throwable t) {
                    CommonUtil.closeRequestWaitingDialog();
                    CommonUtil.showMessageDialog("网络异常", 3, 2000L, contentView, getContext());
                }
            });
        }
        else {
            AppInfo mAppInfo = AppInfo.getInstance();
            ArticleCommentSendBO articleCommentSendBO = new ArticleCommentSendBO();
            articleCommentSendBO.setUnder_comment_id("");
            articleCommentSendBO.setParent_id("");
            // A top-level article comment sends empty ids and targets the article's author.
            articleCommentSendBO.setArticle_uuid(articleDetail.getArticle_uuid());
            articleCommentSendBO.setTarget_user_uid(articleDetail.getUser_uid());
            articleCommentSendBO.setContent(content);

            DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);

            String json = new Gson().toJson(articleCommentSendBO);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

            Call<CommonModel<CommentObject>> call = service.postArticleComment(mAppInfo.getTokenString(), requestBody);
            CommonUtil.openRequestWaitingDialog(getContext());
            call.enqueue(new Callback<CommonModel<CommentObject>>() {
                @Override
                public void onResponse(Call<CommonModel<CommentObject>> call, Response<CommonModel<CommentObject>> response) {
                    CommonUtil.closeRequestWaitingDialog();
                    if (!RequestErrorHandler.checkRequestError(response, contentView, getContext())) return;

                    if (response.body().getData().getStatus() == 1) {
                        CommentObject comment = response.body().getData().getResultData().getData();
                        sendWithCommentObject(comment);
                    }
                    else {
                        CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, contentView, getContext());
                    }
                }

                @Override
                public void onFailure(Call<CommonModel<CommentObject>> call, Throwable t) {
                    CommonUtil.closeRequestWaitingDialog();
                    CommonUtil.showMessageDialog("网络异常", 3, 2000L, contentView, getContext());

                }
            });
        }
    }

    /**
     * Illustration counterpart of sendWorkMessage: the same reply and top-level split, keyed by
     * illustration ids and illustration_uuid.
     */
    private void sendDrawMessage(String content) {
        // 平铺回复
        if (replyComment != null) {
            AppInfo mAppInfo = AppInfo.getInstance();
            DrawCommentSendBO drawCommentSendBO = new DrawCommentSendBO();
            // The illustration comment id of the replied-to comment fills both under_comment_id
            // and parent_id.
            drawCommentSendBO.setUnder_comment_id(replyComment.getIllustration_comment_id());
            drawCommentSendBO.setParent_id(replyComment.getIllustration_comment_id());
            drawCommentSendBO.setIllustration_uuid(replyComment.getIllustration_uuid());
            drawCommentSendBO.setTarget_user_uid(replyComment.getUser_uid());
            drawCommentSendBO.setContent(content);

            DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);

            String json = new Gson().toJson(drawCommentSendBO);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

            Call<CommonModel<CommentReplyObject>> call = service.postIllustrationCommentReply(mAppInfo.getTokenString(), requestBody);
            CommonUtil.openRequestWaitingDialog(getContext());
            call.enqueue(new Callback<CommonModel<CommentReplyObject>>() {
                @Override
                public void onResponse(Call<CommonModel<CommentReplyObject>> call, Response<CommonModel<CommentReplyObject>> response) {
                    CommonUtil.closeRequestWaitingDialog();
                    if (!RequestErrorHandler.checkRequestError(response, contentView, getContext())) return;

                    if (response.body().getData().getStatus() == 1) {
                        CommentReplyObject replyObject = response.body().getData().getResultData().getData();
                        sendWithCommentReplyObject(replyObject);
                    }
                    else {
                        CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, contentView, getContext());
                    }
                }

                @Override
                public void onFailure(Call<CommonModel<CommentReplyObject>> call, Throwable t) {
                    CommonUtil.closeRequestWaitingDialog();
                    CommonUtil.showMessageDialog("网络异常", 3, 2000L, contentView, getContext());

                }
            });
        }
        else {
            AppInfo mAppInfo = AppInfo.getInstance();
            DrawCommentSendBO drawCommentSendBO = new DrawCommentSendBO();
            drawCommentSendBO.setUnder_comment_id("");
            drawCommentSendBO.setParent_id("");
            // A top-level illustration comment sends empty ids and targets the illustration's
            // author.
            drawCommentSendBO.setIllustration_uuid(drawDetail.getIllustration_uuid());
            drawCommentSendBO.setTarget_user_uid(drawDetail.getUser_uid());
            drawCommentSendBO.setContent(content);

            DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);

            String json = new Gson().toJson(drawCommentSendBO);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

            Call<CommonModel<CommentObject>> call = service.postIllustrationComment(mAppInfo.getTokenString(), requestBody);
            CommonUtil.openRequestWaitingDialog(getContext());
            call.enqueue(new Callback<CommonModel<CommentObject>>() {
                @Override
                public void onResponse(Call<CommonModel<CommentObject>> call, Response<CommonModel<CommentObject>> response) {
                    CommonUtil.closeRequestWaitingDialog();
                    if (!RequestErrorHandler.checkRequestError(response, contentView, getContext())) return;

                    if (response.body().getData().getStatus() == 1) {
                        CommentObject comment = response.body().getData().getResultData().getData();
                        sendWithCommentObject(comment);
                    }
                    else {
                        CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, contentView, getContext());
                    }
                }

                @Override
                public void onFailure(Call<CommonModel<CommentObject>> call, Throwable t) {
                    CommonUtil.closeRequestWaitingDialog();
                    CommonUtil.showMessageDialog("网络异常", 3, 2000L, contentView, getContext());

                }
            });
        }
    }

    /**
     * Appends a newly posted comment to the end of the list, whatever the current sort, and
     * scrolls to it.
     */
    private void sendWithCommentObject(CommentObject comment) {
        if (getContext() == null) return;
        resultList.add(comment);
        adapter.setData(resultList);
        // The new comment is the last row, at index size - 1. On a list that was empty it is row
        // 0.
        recyclerView.scrollToPosition(resultList.size() - 1);
        // Clearing the box and closing the keyboard happen only after a successful post, so the
        // typed text survives a failure.
        commentView.clearEditValue();
        commentView.hideKeyboard();
    }

    /**
     * Adds a newly posted reply to the reply list of the comment it was sent under, then redraws
     * and scrolls to that comment.
     */
    private void sendWithCommentReplyObject(CommentReplyObject replyObject) {
        if (getContext() == null) return;

        // Stays 0 when no loaded comment matches, for example when the parent has scrolled off a
        // replaced list. In that case the reply is added nowhere and the view scrolls to the top.
        int targetPos = 0;
        if (comment_type == 1 || comment_type == 2) {
            for (int i = 0; i < resultList.size(); i++) {
                CommentObject obj = resultList.get(i);
                // Parent and reply are matched by string equality of the work comment id with the
                // reply's under_comment_id; only the first match receives the reply.
                if (obj.getWork_comment_id().equals(replyObject.getUnder_comment_id())) {
                    obj.getReply_comments().getData().add(replyObject);
                    targetPos = i;
                    break;
                }
            }
        }
        else if (comment_type == 3) {
            for (int i = 0; i < resultList.size(); i++) {
                CommentObject obj = resultList.get(i);
                if (obj.getArticle_comment_id().equals(replyObject.getUnder_comment_id())) {
                    obj.getReply_comments().getData().add(replyObject);
                    targetPos = i;
                    break;
                }
            }
        }
        else if (comment_type == 4) {
            for (int i = 0; i < resultList.size(); i++) {
                CommentObject obj = resultList.get(i);
                if (obj.getIllustration_comment_id().equals(replyObject.getUnder_comment_id())) {
                    obj.getReply_comments().getData().add(replyObject);
                    targetPos = i;
                    break;
                }
            }
        }

        // The whole list is handed to the adapter again, so the changed row rebinds with its new
        // reply preview.
        adapter.setData(resultList);
        recyclerView.scrollToPosition(targetPos);
        commentView.clearEditValue();
        commentView.hideKeyboard();
    }

    /**
     * LoginStatus callback. It does nothing here, so a login change leaves the loaded comments as
     * they are.
     */
    @Override
    public void updateLoginStatus() {
    }
}

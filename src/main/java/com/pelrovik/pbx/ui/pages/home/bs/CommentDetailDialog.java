/*
 * Shows one comment and its replies in a bottom sheet. The user can page through the replies, like
 * or dislike them, block an author, report a reply, and post a new reply. onCreateDialog builds
 * the views, initPullLayout wires the pull layout and the row adapter, and then page 1 is
 * requested. requestCommentList routes on the comment's work_type_id to one of three Retrofit
 * calls, and each successful response feeds setCommentList, which puts a synthetic row for the
 * parent comment first on page 1 and appends later pages. Text typed in the CommentView goes
 * through sendMessage to one of three post calls, and sendWithCommentReplyObject adds the returned
 * reply at the end. The fields currentPageNo, resultList and replyComment carry paging, list and
 * reply-target state between these callbacks.
 */
package com.pelrovik.pbx.ui.pages.home.bs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.pelrovik.pbx.ns.dataobject.body.ArticleCommentReplyBO;
import com.pelrovik.pbx.ns.dataobject.body.ArticleCommentSendBO;
import com.pelrovik.pbx.ns.dataobject.body.DrawCommentReplyBO;
import com.pelrovik.pbx.ns.dataobject.body.DrawCommentSendBO;
import com.pelrovik.pbx.ns.dataobject.body.WorkCommentReplyBO;
import com.pelrovik.pbx.ns.dataobject.body.WorkCommentSendBO;
import com.pelrovik.pbx.ns.dataobject.model.CommentObject;
import com.pelrovik.pbx.ns.dataobject.model.CommentReplyObject;
import com.pelrovik.pbx.ui.common.LoginStatus;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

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
 * Works from the CommentObject passed to the second constructor. Every request, the synthetic head
 * row and the reply counter read commentObject. Its work_type_id selects which id and uuid fields
 * are used throughout: 1 or 2 use the work fields, 3 the article fields and 4 the illustration
 * fields. For any other value, requestCommentList and sendMessage do nothing.
 */
public class CommentDetailDialog extends BottomSheetDialogFragment implements LoginStatus {
    private static final String TAG = "CommentDetailDialog";
    private CommentObject commentObject;
    /**
     * Root of the inflated sheet layout. It is the anchor view passed to message dialogs and
     * request helpers, and its parent receives the comment input view.
     */
    private View contentView;
    private Picasso picasso;
    private RecyclerView recyclerView;
    private CommentView commentView;
    /**
     * Created in initPullLayout. Until then it is null, so nothing that writes to the list may run
     * before that method.
     */
    private BaseRecyclerAdapter<CommentReplyObject> adapter;
    private QMUIPullLayout pullLayout;
    /**
     * The reply the user chose to answer. When it is null, sendMessage answers the parent comment
     * itself. A row's reply button sets it, and only the CommentView cancelEdit callback clears
     * it.
     */
    private CommentReplyObject replyComment = null;
    /**
     * -1 means no page has been accepted yet. The bottom pull turns that into page 1 through
     * Math.max(-1, 0) + 1. After each accepted page it holds that page's number, taken from the
     * server response rather than from the request.
     */
    private int currentPageNo = -1;
    /**
     * Rows currently shown, head row included. After a first-page load it is the same list object
     * that was handed to the adapter. Posted replies are added to it, and then it is set on the
     * adapter again.
     */
    private List<CommentReplyObject> resultList = new ArrayList<>();

    public CommentDetailDialog() {
    }

    public CommentDetailDialog(CommentObject commentObject) {
        this.commentObject = commentObject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without the comment it was opened with, it closes.
        if (commentObject == null) {
            dismiss();
        }
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // sits here and not in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg);
        // The layout is inflated without a parent, and setContentView then attaches it. After
        // that, contentView has the sheet's FrameLayout as its parent.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.comment_detail, null);
        dialog.setContentView(view);
        contentView = view;

        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        pullLayout = contentView.findViewById(R.id.pullLayout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);

        // The comment input is inflated on its own and added as a sibling of contentView in the
        // sheet's container, not inside the reply list. getParent is only non-null because
        // setContentView has already run.
        View revealView = LayoutInflater.from(getContext()).inflate(R.layout.comment_view_with_top, null);
        FrameLayout bottomSheet = (FrameLayout)contentView.getParent();
        bottomSheet.addView(revealView);
        commentView = revealView.findViewById(R.id.dialog_comment_view);
        commentView.needAdjust = true;
        // sendClicked hands the typed text to sendMessage. cancelEdit drops the chosen reply
        // target, so the next send answers the parent comment.
        commentView.setCommentListener(new CommentView.CommentListener() {
            @Override
            public void sendClicked(String text) {
                sendMessage(text);
            }

            @Override
            public void cancelEdit() {
                replyComment = null;
            }
        });
        contentView.findViewById(R.id.close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // initPullLayout has to run before the first request, because setCommentList writes to the
        // adapter and recyclerView that it sets up.
        initPullLayout();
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
     * Connects the pull gestures to paging, builds the row adapter whose bindData draws and wires
     * each reply, and sets the list height from the screen size.
     */
    private void initPullLayout() {
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                // The work is posted with a 10 ms delay. finishActionRun is called as soon as the
                // request is queued, so the pull indicator ends before the response arrives; the
                // data shows up later through setCommentList.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // the top edge reloads the first page, the bottom edge loads the next page
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            requestCommentList(1);
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            // currentPageNo starts at -1, so clamping to 0 makes the first bottom
                            // pull ask for page 1. Once page 3 has been accepted, the next bottom
                            // pull asks for page 4.
                            requestCommentList(Math.max(currentPageNo, 0) + 1);
                        }
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 10);
            }
        });

        // Default row params are full width and wrap their height, so each reply row is as tall as
        // its own content.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        // The adapter starts with null data. setCommentList fills it through setData for page 1
        // and append for later pages.
        adapter = new BaseRecyclerAdapter<CommentReplyObject>(getContext(), null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.comment_item;
            }

            @Override
            public void bindData(final RecyclerViewHolder holder, final int position, final CommentReplyObject item) {
                picasso.load(item.getHeadimg()).transform(new CircleTransform()).fit().into(holder.getImageView(R.id.imgLeft));
                View authView = holder.getView(R.id.icon_auth);
                // The verification icon shows only when account_authentication is a non-empty
                // string.
                authView.setVisibility(item.getAccount_authentication().isEmpty() ? View.GONE : View.VISIBLE);
                holder.setText(R.id.txtNickName, item.getNick_name());
                holder.setText(R.id.level, "Lv " + item.getUser_rank_id());
                holder.setText(R.id.fansNu, item.getCreated_at());

                // The tappable "reply to" prefix is used only when the reply names a target user
                // and its parent_id differs from under_comment_id. The send methods make these two
                // ids equal for a direct answer to the top comment and different for an answer to
                // another reply. In every other case the content is rendered unchanged.
                if (item.getTarget_user_nick_name() != null &&
                        item.getParent_id() != null &&
                        item.getUnder_comment_id() != null &&
                        item.getTarget_user_nick_name().length() > 0 &&
                        !item.getParent_id().equals(item.getUnder_comment_id())) {
                    // The HTML content is rendered asynchronously. The clickable span is applied
                    // inside the callback, to the rendered text, because the offsets in
                    // formatClickContent refer to that text.
                    CommonUtil.loadHtmlContent(getActivity(), formatReplyContent(item), new CommonUtil.HtmlContentListener() {
                        @Override
                        public void contentLoaded(Spanned spanned) {
                            TextView tv = holder.getTextView(R.id.textView8);
                            tv.setText(formatClickContent(spanned, item));
                            tv.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    });
                } else {
                    CommonUtil.loadHtmlContent(getActivity(), item.getContent(), new CommonUtil.HtmlContentListener() {
                        @Override
                        public void contentLoaded(Spanned spanned) {
                            holder.getTextView(R.id.textView8).setText(spanned);
                        }
                    });
                }

                // Tapping the avatar area opens the profile of this row's author. The target
                // user's profile is reached instead through the span in formatClickContent.
                holder.getView(R.id.imageViewProfileLinearLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showUserPageWithUid(item.getUser_uid());
                    }
                });

                ImageView imgView5 = holder.getImageView(R.id.imageView5);
                // A status of 1 tints the icon with the active colour. Any other value, including
                // 0, uses the grey one. The dislike icon follows the same rule.
                if (item.getLike_status() == 1) {
                    imgView5.setColorFilter(Color.parseColor("#53B2F4"));
                } else{
                    imgView5.setColorFilter(Color.parseColor("#A1A4A6"));
                }

                ImageView imgView9 = holder.getImageView(R.id.imageView9);
                if (item.getDislike_status() == 1) {
                    imgView9.setColorFilter(Color.parseColor("#53B2F4"));
                } else{
                    imgView9.setColorFilter(Color.parseColor("#A1A4A6"));
                }

                holder.setText(R.id.textView10, String.valueOf(item.getLike_count()));
                holder.setText(R.id.textView11, String.valueOf(item.getDislike_count()));

                holder.getView(R.id.comment_item_like).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A user who is not logged in is stopped here. checkLogin receives this
                        // dialog as its LoginStatus.
                        if (!CommonUtil.checkLogin(CommentDetailDialog.this, getActivity().getSupportFragmentManager())) {
                            return;
                        }

                        // tag and comment_uuid come from the id family that matches work_type_id.
                        // For any other type both stay empty strings and are sent that way.
                        String tag = "";
                        String comment_uuid = "";
                        int work_type_id = commentObject.getWork_type_id();
                        if (work_type_id == 1 || work_type_id == 2) {
                            tag = item.getWork_comment_id();
                            comment_uuid = item.getWork_uuid();
                        } else if (work_type_id == 3) {
                            tag = item.getArticle_comment_id();
                            comment_uuid = item.getArticle_uuid();
                        } else if (work_type_id == 4) {
                            tag = item.getIllustration_comment_id();
                            comment_uuid = item.getIllustration_uuid();
                        }

                        // The current like status is sent, so the same call either adds or removes
                        // the like. The local item changes only inside requestFinish, not
                        // optimistically.
                        CommonRequest.likeCommentOrNot(item.getLike_status(), tag, comment_uuid, work_type_id, contentView, getContext(), new CommonRequest.CommonRequestListener() {
                            @Override
                            public void requestFinish() {
                                // Worked example: like_status 0, like_count 5, dislike_status 1,
                                // dislike_count 2 becomes 1, 6, 0, 1, because a like also cancels
                                // an existing dislike. Removing a like only lowers like_count.
                                if (item.getLike_status() == 0) {
                                    item.setLike_status(1);
                                    item.setLike_count(item.getLike_count() + 1);
                                    if (item.getDislike_status() == 1) {
                                        item.setDislike_status(0);
                                        item.setDislike_count(item.getDislike_count() - 1);
                                    }
                                } else {
                                    item.setLike_status(0);
                                    item.setLike_count(item.getLike_count() - 1);
                                }
                                // The "like" payload and the position captured when the row was
                                // bound tell the adapter to rebind just this row.
                                adapter.notifyItemChanged(position, "like");
                            }
                        });
                    }
                });

                holder.getView(R.id.comment_item_dislike).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!CommonUtil.checkLogin(CommentDetailDialog.this, getActivity().getSupportFragmentManager())) {
                            return;
                        }

                        String tag = "";
                        String comment_uuid = "";
                        int work_type_id = commentObject.getWork_type_id();
                        if (work_type_id == 1 || work_type_id == 2) {
                            tag = item.getWork_comment_id();
                            comment_uuid = item.getWork_uuid();
                        } else if (work_type_id == 3) {
                            tag = item.getArticle_comment_id();
                            comment_uuid = item.getArticle_uuid();
                        } else if (work_type_id == 4) {
                            tag = item.getIllustration_comment_id();
                            comment_uuid = item.getIllustration_uuid();
                        }

                        // Mirrors the like handler. A new dislike also cancels an existing like.
                        // For example, dislike_status 0 with count 3 and like_status 1 with count
                        // 4 becomes dislike 1 with count 4 and like 0 with count 3.
                        CommonRequest.dislikeCommentOrNot(item.getDislike_status(), tag, comment_uuid, work_type_id, contentView, getContext(), new CommonRequest.CommonRequestListener() {
                            @Override
                            public void requestFinish() {
                                if (item.getDislike_status() == 0) {
                                    item.setDislike_status(1);
                                    item.setDislike_count(item.getDislike_count() + 1);
                                    if (item.getLike_status() == 1) {
                                        item.setLike_status(0);
                                        item.setLike_count(item.getLike_count() - 1);
                                    }
                                } else {
                                    item.setDislike_status(0);
                                    item.setDislike_count(item.getDislike_count() - 1);
                                }
                                adapter.notifyItemChanged(position, "dislike");
                            }
                        });
                    }
                });

                // Opens the keyboard, shows the author's nickname in the placeholder, and records
                // this row as the reply target that the next send reads.
                holder.getView(R.id.comment_item_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commentView.showKeyboard();
                        commentView.placeholderText("回复 " + item.getNick_name());
                        replyComment = item;
                    }
                });

                holder.getView(R.id.comment_item_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The first menu entry's label depends on whether this author is already
                        // blacklisted. The second entry always reports the reply.
                        String item1Content = item.getBlack_list() == 1 ? "移除黑名单" : "加入黑名单";
                        new XPopup.Builder(getContext()).asBottomList("", new String[]{item1Content, "评论举报"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // Login is checked only after an entry is picked. This
                                        // position is the menu index and shadows the adapter row
                                        // position of bindData.
                                        if (!CommonUtil.checkLogin(CommentDetailDialog.this, getActivity().getSupportFragmentManager())) {
                                            return;
                                        }

                                        if (position == 0) {
                                            CommonRequest.blacklistOrNot(item.getBlack_list(), item.getUser_uid(), getView(), getContext(), new CommonRequest.CommonRequestListener() {
                                                @Override
                                                public void requestFinish() {
                                                    // Flipping the local flag between 1 and 0 makes the
                                                    // first menu label match the new state the next time
                                                    // the menu opens.
                                                    item.setBlack_list(item.getBlack_list() == 1 ? 0 : 1);
                                                }
                                            });
                                        } else if (1 == position) {
                                            int work_type_id = commentObject.getWork_type_id();
                                            if (work_type_id == 1 || work_type_id == 2) {
                                                // Each type passes its own comment id through
                                                // Integer.parseInt. An id that is not numeric throws
                                                // NumberFormatException here.
                                                CommentCenterReportDialog dialog = new CommentCenterReportDialog(getContext(), 2, work_type_id, item.getWork_uuid(), Integer.parseInt(item.getWork_comment_id()), item.getUser_uid(), 0);
                                                dialog.show(getActivity().getSupportFragmentManager(), "CommentCenterReportDialog");
                                            } else if (work_type_id == 3) {
                                                CommentCenterReportDialog dialog = new CommentCenterReportDialog(getContext(), 5, work_type_id, item.getArticle_uuid(), Integer.parseInt(item.getArticle_comment_id()), item.getUser_uid(), 0);
                                                dialog.show(getActivity().getSupportFragmentManager(), "CommentCenterReportDialog");
                                            } else if (work_type_id == 4) {
                                                CommentCenterReportDialog dialog = new CommentCenterReportDialog(getContext(), 8, work_type_id, item.getIllustration_uuid(), Integer.parseInt(item.getIllustration_comment_id()), item.getUser_uid(), 0);
                                                dialog.show(getActivity().getSupportFragmentManager(), "CommentCenterReportDialog");
                                            }
                                        }
                                    }
                                })
                                .show();
                    }
                });

                TextView tv = holder.getTextView(R.id.textView_comment_count);
                // Only the first row shows the total reply count, read from commentObject. After a
                // page-1 load, that row is the synthetic head row.
                if (position == 0) {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText("共"+commentObject.getReply_count()+"条回复");
                } else {
                    tv.setVisibility(View.GONE);
                }

                // Tapping a row's body hides the keyboard, so the reply input can be dismissed
                // without sending.
                holder.setClickListener(R.id.comment_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commentView.hideKeyboard();
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The height is five twelfths of the screen plus 45 dp. On a 2400 px screen that is 2400 *
        // 5 / 12 = 1000 px, plus 45 dp. Multiplying before dividing keeps integer division from
        // truncating 5 / 12 to zero.
        pullLayout.getLayoutParams().height = (dm.heightPixels * 5) / 12 + CommonUtil.dp2px(getContext(), 45);

    }

    /**
     * Builds the prefix, the target nickname, a separator and the content. A null item yields an
     * empty string. The prefix is three characters, so the nickname starts at index 3, which
     * formatClickContent relies on.
     */
    private String formatReplyContent(CommentReplyObject item) {
        if (item == null) {
            return "";
        }
        return "回复 " + item.getTarget_user_nick_name() + " : " + item.getContent();
    }

    /**
     * Colours the nickname range [3, 3 + nickname length) and makes it tappable, opening the
     * target user's profile. The offsets assume the rendered HTML still begins with the
     * three-character prefix and the unchanged nickname. The end offset must not exceed the
     * rendered length, or setSpan throws IndexOutOfBoundsException.
     */
    private SpannableString formatClickContent(Spanned spanned, final CommentReplyObject replyObject) {
        final CommentReplyObject item = replyObject;
        SpannableString ss = new SpannableString(spanned);
        ss.setSpan(new ClickableSpan() {
            // 可点击
            @Override
            public void onClick(View widget) {
                showUserPageWithUid(item.getTarget_user_uid());
            }

            // 去除下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 3, 3 + replyObject.getTarget_user_nick_name().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Uses the same hex value as the active like and dislike tint.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#" + "53B2F4"));
        ss.setSpan(colorSpan, 3, 3 + replyObject.getTarget_user_nick_name().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    /**
     * Opens the profile screen on its personal page tab for the given uid. FLAG_ACTIVITY_NEW_TASK
     * starts it in a new task.
     */
    private void showUserPageWithUid(String userId) {
        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("navId", R.id.navigation_personal_page);
        intent.putExtra("uid", userId);
        startActivity(intent);
    }

    /**
     * Sends the reply-list request for the given page to the endpoint family that matches
     * work_type_id. Types 1 and 2 share one endpoint.
     */
    private void requestCommentList(int page) {
        if (commentObject.getWork_type_id() == 1 || commentObject.getWork_type_id() == 2) {
            requestWorkCommentList(page);
        } else if (commentObject.getWork_type_id() == 3) {
            requestArticleCommentList(page);
        } else if (commentObject.getWork_type_id() == 4) {
            requestDrawCommentList(page);
        }
    }

    /**
     * Asks for one page of 20 replies under the work comment. It builds a new Retrofit client for
     * each call and posts the request object as a JSON body with the stored token.
     */
    private void requestWorkCommentList(final int page) {
        AppInfo appInfo = AppInfo.getInstance();
        final WorkCommentReplyBO commentReply = new WorkCommentReplyBO();
        // A logged-out user is sent as is_login 0 with an empty uid, so the list still loads
        // without a session.
        commentReply.setIs_login(appInfo.isLogined() ? 1 : 0);
        commentReply.setUser_uid(appInfo.isLogined() ? appInfo.getUuid() : "");
        commentReply.setWork_type_id(commentObject.getWork_type_id());
        commentReply.setWork_uuid(commentObject.getWork_uuid());
        commentReply.setWork_comment_id(commentObject.getWork_comment_id());
        commentReply.setCurrent_page(page);
        commentReply.setPer_page(20);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String json = gson.toJson(commentReply);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);
        Call<CommonModel<CommonInfo<CommentReplyObject>>> serviceWorkCommentReplies = service.getWorkCommentReplies(appInfo.getTokenString(), requestBody);
        // The waiting dialog opens before the call is queued. Both callbacks close it first, so it
        // closes on success, on an error response and on a network failure.
        CommonUtil.openRequestWaitingDialog(getContext());
        serviceWorkCommentReplies.enqueue(new Callback<CommonModel<CommonInfo<CommentReplyObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<CommonInfo<CommentReplyObject>>> call, Response<CommonModel<CommonInfo<CommentReplyObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();
                // When checkRequestError returns false, handling ends here and the list is not
                // touched.
                if (!RequestErrorHandler.checkRequestError(response, contentView, getContext())) {
                    return;
                }
                if (response.body().getData().getStatus() == 1) {
                    CommonInfo<CommentReplyObject> commonInfo = response.body().getData().getResultData().getData();
                    // Whether to append is decided from the page number the server echoes back. A
                    // page-1 response always replaces the list, whichever pull asked for it.
                    boolean needAppend = commonInfo.getCurrent_page() > 1;
                    setCommentList(commonInfo, needAppend);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, contentView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<CommonInfo<CommentReplyObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, contentView, getContext());
            }
        });
    }

    /**
     * Same flow as requestWorkCommentList, but with the article uuid and comment id and no
     * work_type_id in the request body.
     */
    private void requestArticleCommentList(final int page) {
        AppInfo appInfo = AppInfo.getInstance();
        final ArticleCommentReplyBO commentReply = new ArticleCommentReplyBO();
        commentReply.setIs_login(appInfo.isLogined() ? 1 : 0);
        commentReply.setUser_uid(appInfo.isLogined() ? appInfo.getUuid() : "");
        commentReply.setArticle_uuid(commentObject.getArticle_uuid());
        commentReply.setArticle_comment_id(commentObject.getArticle_comment_id());
        commentReply.setCurrent_page(page);
        commentReply.setPer_page(20);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String json = gson.toJson(commentReply);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);
        Call<CommonModel<CommonInfo<CommentReplyObject>>> serviceWorkCommentReplies = service.getArticleCommentReplies(appInfo.getTokenString(), requestBody);
        CommonUtil.openRequestWaitingDialog(getContext());
        serviceWorkCommentReplies.enqueue(new Callback<CommonModel<CommonInfo<CommentReplyObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<CommonInfo<CommentReplyObject>>> call, Response<CommonModel<CommonInfo<CommentReplyObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, contentView, getContext())) {
                    return;
                }
                if (response.body().getData().getStatus() == 1) {
                    CommonInfo<CommentReplyObject> commonInfo = response.body().getData().getResultData().getData();
                    boolean needAppend = commonInfo.getCurrent_page() > 1;
                    setCommentList(commonInfo, needAppend);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, contentView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<CommonInfo<CommentReplyObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, contentView, getContext());
            }
        });
    }

    /**
     * Same flow as requestWorkCommentList, but with the illustration uuid and comment id and the
     * illustration replies endpoint.
     */
    private void requestDrawCommentList(final int page) {
        AppInfo appInfo = AppInfo.getInstance();
        final DrawCommentReplyBO commentReply = new DrawCommentReplyBO();
        commentReply.setIs_login(appInfo.isLogined() ? 1 : 0);
        commentReply.setUser_uid(appInfo.isLogined() ? appInfo.getUuid() : "");
        commentReply.setIllustration_uuid(commentObject.getIllustration_uuid());
        commentReply.setIllustration_comment_id(commentObject.getIllustration_comment_id());
        commentReply.setCurrent_page(page);
        commentReply.setPer_page(20);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String json = gson.toJson(commentReply);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);
        Call<CommonModel<CommonInfo<CommentReplyObject>>> serviceWorkCommentReplies = service.getIllustrationCommentReplies(appInfo.getTokenString(), requestBody);
        CommonUtil.openRequestWaitingDialog(getContext());
        serviceWorkCommentReplies.enqueue(new Callback<CommonModel<CommonInfo<CommentReplyObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<CommonInfo<CommentReplyObject>>> call, Response<CommonModel<CommonInfo<CommentReplyObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, contentView, getContext())) {
                    return;
                }
                if (response.body().getData().getStatus() == 1) {
                    CommonInfo<CommentReplyObject> commonInfo = response.body().getData().getResultData().getData();
                    boolean needAppend = commonInfo.getCurrent_page() > 1;
                    setCommentList(commonInfo, needAppend);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, contentView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<CommonInfo<CommentReplyObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, contentView, getContext());
            }
        });
    }

    /**
     * Accepts one page of replies into the list. Page 1 rebuilds the list with a head row for the
     * parent comment, and any later page is appended.
     */
    private void setCommentList(CommonInfo<CommentReplyObject> commonInfo, boolean needAppend) {
        // An empty page leaves currentPageNo unchanged. After page 2, a bottom pull asks for page
        // 3; if it is empty, currentPageNo stays 2 and the next pull asks for page 3 again.
        if (commonInfo.getData().size() == 0) {
            return;
        }



        // A page that matches the last accepted one is ignored. Reloading page 1 while page 1 is
        // the latest accepted page therefore changes nothing.
        if (currentPageNo == commonInfo.getCurrent_page()) {
            return;
        }

        List<CommentReplyObject> newData = commonInfo.getData();
        // Each reply is stamped with the parent's work_type_id, because sendWorkMessage reads the
        // work type from the chosen reply target.
        for (int i = 0; i < newData.size(); ++i) {
            newData.get(i).setWork_type_id(commentObject.getWork_type_id());
        }

        //如果是第一次加载 则需要构造一条评论
        if (!needAppend) {
            // The parent comment is copied into a reply object so that it goes through the same
            // bindData as the replies and can be liked, reported or answered in the same way.
            CommentReplyObject head = new CommentReplyObject();

            head.setArticle_comment_id(commentObject.getArticle_comment_id());
            head.setWork_comment_id(commentObject.getWork_comment_id());
            head.setIllustration_comment_id(commentObject.getIllustration_comment_id());

            head.setAccount_authentication(commentObject.getAccount_authentication());
            head.setUser_uid(commentObject.getUser_uid());
            head.setNick_name(commentObject.getNick_name());
            head.setHeadimg(commentObject.getHeadimg());
            head.setUser_rank_id(commentObject.getUser_rank_id());
            head.setLike_status(commentObject.getLike_status());
            head.setLike_count(commentObject.getLike_count());
            head.setDislike_status(commentObject.getDislike_status());
            head.setDislike_count(commentObject.getDislike_count());
            head.setCreated_at(commentObject.getCreated_at());
            head.setContent(commentObject.getContent());

            head.setWork_type_id(commentObject.getWork_type_id());
            head.setWork_uuid(commentObject.getWork_uuid());
            head.setArticle_uuid(commentObject.getArticle_uuid());
            head.setIllustration_uuid(commentObject.getIllustration_uuid());

            // The head row's under_comment_id is its own comment id. Answering the head row
            // therefore sends parent and under ids that are both the root id, the same as a direct
            // answer with no target chosen.
            if (commentObject.getWork_type_id() == 1 || commentObject.getWork_type_id() == 2) {
                head.setUnder_comment_id(commentObject.getWork_comment_id());
            } else if (commentObject.getWork_type_id() == 3) {
                head.setUnder_comment_id(commentObject.getArticle_comment_id());
            } else if (commentObject.getWork_type_id() == 4) {
                head.setUnder_comment_id(commentObject.getIllustration_comment_id());
            }


            // The head row is inserted at index 0 of the server list. That list becomes both
            // resultList and the adapter's data, and the view scrolls back to the top.
            newData.add(0, head);
            resultList = newData;
            adapter.setData(newData);

            recyclerView.scrollToPosition(0);
        } else {
            // Later pages are added to resultList and to the adapter separately, after the rows
            // already shown.
            resultList.addAll(newData);
            adapter.append(newData);
        }

        // The page number is recorded only after the page has been accepted, so rejected and empty
        // pages never advance paging.
        currentPageNo = commonInfo.getCurrent_page();
    }

    /**
     * Requires a login and then picks the post call for the parent's type. The text is passed
     * through unchanged.
     */
    private void sendMessage(String text) {
        if (!CommonUtil.checkLogin(this, getActivity().getSupportFragmentManager())) {
            return;
        }
        if (commentObject.getWork_type_id() == 1 || commentObject.getWork_type_id() == 2) {
            sendWorkMessage(text);
        } else if (commentObject.getWork_type_id() == 3) {
            sendArticleMessage(text);
        } else if (commentObject.getWork_type_id() == 4) {
            sendDrawMessage(text);
        }
    }

    private void sendWorkMessage(String message) {
        AppInfo appInfo = AppInfo.getInstance();
        WorkCommentSendBO sendBO = new WorkCommentSendBO();
        // With a reply target, under_comment_id comes from the target (the thread root), parent_id
        // is the target's own id, and the target's author is notified. Without one,
        // under_comment_id and parent_id both point to the root comment and the target user is its
        // author.
        if (replyComment != null) {
            sendBO.setUnder_comment_id(replyComment.getUnder_comment_id());
            sendBO.setParent_id(replyComment.getWork_comment_id());
            sendBO.setWork_type_id(replyComment.getWork_type_id());
            sendBO.setWork_uuid(replyComment.getWork_uuid());
            sendBO.setTarget_user_uid(replyComment.getUser_uid());
            sendBO.setContent(message);
        } else {
            sendBO.setUnder_comment_id(commentObject.getWork_comment_id());
            sendBO.setParent_id(commentObject.getWork_comment_id());
            sendBO.setWork_type_id(commentObject.getWork_type_id());
            sendBO.setWork_uuid(commentObject.getWork_uuid());
            sendBO.setTarget_user_uid(commentObject.getUser_uid());
            sendBO.setContent(message);
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String json = gson.toJson(sendBO);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);
        // The typed text is sent only in this body. The input is cleared in
        // sendWithCommentReplyObject, so a failed post leaves the text in place.
        Call<CommonModel<CommentReplyObject>> postCommentReply = service.postCommentReply(appInfo.getTokenString(), requestBody);
        CommonUtil.openRequestWaitingDialog(getContext());
        postCommentReply.enqueue(new Callback<CommonModel<CommentReplyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<CommentReplyObject>> call, Response<CommonModel<CommentReplyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, contentView, getContext())) {
                    return;
                }

                // Success is judged by the status inside the response body. The reply the server
                // returns is what gets shown, not a locally built one.
                if (response.body().getData().getStatus() == 1) {
                    CommentReplyObject data = response.body().getData().getResultData().getData();
                    sendWithCommentReplyObject(data);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, contentView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<CommentReplyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, contentView, getContext());
            }
        });
    }

    /**
     * Same flow as sendWorkMessage, but it uses the article id fields and does not send a work
     * type.
     */
    private void sendArticleMessage(String message) {
        AppInfo appInfo = AppInfo.getInstance();
        ArticleCommentSendBO sendBO = new ArticleCommentSendBO();
        if (replyComment != null) {
            sendBO.setUnder_comment_id(replyComment.getUnder_comment_id());
            sendBO.setParent_id(replyComment.getArticle_comment_id());
            sendBO.setArticle_uuid(replyComment.getArticle_uuid());
            sendBO.setTarget_user_uid(replyComment.getUser_uid());
            sendBO.setContent(message);
        } else {
            sendBO.setUnder_comment_id(commentObject.getArticle_comment_id());
            sendBO.setParent_id(commentObject.getArticle_comment_id());
            sendBO.setArticle_uuid(commentObject.getArticle_uuid());
            sendBO.setTarget_user_uid(commentObject.getUser_uid());
            sendBO.setContent(message);
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String json = gson.toJson(sendBO);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);
        Call<CommonModel<CommentReplyObject>> postCommentReply = service.postArticleCommentReply(appInfo.getTokenString(), requestBody);
        CommonUtil.openRequestWaitingDialog(getContext());
        postCommentReply.enqueue(new Callback<CommonModel<CommentReplyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<CommentReplyObject>> call, Response<CommonModel<CommentReplyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, contentView, getContext())) {
                    return;
                }

                if (response.body().getData().getStatus() == 1) {
                    CommentReplyObject data = response.body().getData().getResultData().getData();
                    sendWithCommentReplyObject(data);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, contentView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<CommentReplyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, contentView, getContext());
            }
        });
    }

    /**
     * Same flow as sendWorkMessage, but it uses the illustration id fields and does not send a
     * work type.
     */
    private void sendDrawMessage(String message) {
        AppInfo appInfo = AppInfo.getInstance();
        DrawCommentSendBO sendBO = new DrawCommentSendBO();
        if (replyComment != null) {
            sendBO.setUnder_comment_id(replyComment.getUnder_comment_id());
            sendBO.setParent_id(replyComment.getIllustration_comment_id());
            sendBO.setIllustration_uuid(replyComment.getIllustration_uuid());
            sendBO.setTarget_user_uid(replyComment.getUser_uid());
            sendBO.setContent(message);
        } else {
            sendBO.setUnder_comment_id(commentObject.getIllustration_comment_id());
            sendBO.setParent_id(commentObject.getIllustration_comment_id());
            sendBO.setIllustration_uuid(commentObject.getIllustration_uuid());
            sendBO.setTarget_user_uid(commentObject.getUser_uid());
            sendBO.setContent(message);
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        Gson gson = new Gson();
        String json = gson.toJson(sendBO);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);
        Call<CommonModel<CommentReplyObject>> postCommentReply = service.postIllustrationCommentReply(appInfo.getTokenString(), requestBody);
        CommonUtil.openRequestWaitingDialog(getContext());
        postCommentReply.enqueue(new Callback<CommonModel<CommentReplyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<CommentReplyObject>> call, Response<CommonModel<CommentReplyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, contentView, getContext())) {
                    return;
                }

                if (response.body().getData().getStatus() == 1) {
                    CommentReplyObject data = response.body().getData().getResultData().getData();
                    sendWithCommentReplyObject(data);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, contentView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<CommentReplyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, contentView, getContext());
            }
        });
    }

    /**
     * Adds the new reply after all rows loaded so far, whatever page it would fall on, then resets
     * the adapter with the whole list and scrolls to it. Finally it empties the input and hides
     * the keyboard.
     */
    private void sendWithCommentReplyObject(CommentReplyObject data) {
        resultList.add(data);
        adapter.setData(resultList);
        recyclerView.scrollToPosition(resultList.size() -1);

        commentView.clearEditValue();
        commentView.hideKeyboard();
    }

    /**
     * Required by LoginStatus. This dialog is passed to checkLogin as that listener, but it takes
     * no action when the login status changes.
     */
    @Override
    public void updateLoginStatus() {

    }
}

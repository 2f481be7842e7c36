/*
 * A LinearLayout that inflates a comment bar with a text field, a face button, a send button and
 * an emoji panel holding a grid with two tabs. keyboard_type picks the soft keyboard (1) or the
 * emoji panel (2), and emoji_type picks the eight-column first set (1) or the five-column second
 * set (2). Opening the panel calls getEmojiList, which hands this view to MessageController.
 * setEmoji then takes the loaded lists, sizes the grid and calls switchEmoji to fill the adapter.
 * A global layout listener watches the hidden screen height to close the bar when the keyboard
 * goes away, and a CommentListener receives the send text and cancel events.
 */
package com.pelrovik.pbx.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.controller.home.msg.MessageController;
import com.pelrovik.pbx.ns.dataobject.body.msg.EmojiBO;
import com.pelrovik.pbx.ns.dataobject.model.msg.EmojiInfo;
import com.pelrovik.pbx.ns.dataobject.model.msg.EmojiObject;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommentView extends LinearLayout {

    /**
     * Because inflate attaches the layout to this view, the returned root is this view itself, and
     * all later id lookups search it.
     */
    private View commentView;
    private EditText editText;
    private InputMethodManager inputMethodManager;
    private Picasso picasso;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<EmojiObject> adapter;
    private View emojiView;
    private View twitterView;
    private View playboxView;
    private MessageController messageController;
    public boolean needAdjust = false;
    private int emoji_type = 1; //表情表情包或菠萝表情包
    private int keyboard_type = 1; //键盘或表情list
    private List<EmojiObject> twitterList = new ArrayList<>();
    private List<EmojiObject> playboxList = new ArrayList<>();
    public CommentListener commentListener;
    /**
     * Largest height seen below the visible window frame. It only grows, and the layout listener
     * treats a drop below it as the keyboard closing.
     */
    private int normalHeight = 0;
    /**
     * facesClicked clears this so that the keyboard leaving for the emoji panel does not close the
     * bar. It is set back once the hidden height reaches normalHeight again.
     */
    private boolean canHide = true;

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public CommentView(Context context) {
        super(context);
        this.initEmoji();
    }

    public CommentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initEmoji();
    }

    private void initEmoji() {
        picasso = CommonUtil.createPicassoWithRefererHeader(this.getContext());
        messageController = new MessageController(this, this.getContext());

        commentView = LayoutInflater.from(this.getContext()).inflate(R.layout.comment_view, this);
        emojiView = commentView.findViewById(R.id.emoji_layout);
        twitterView = commentView.findViewById(R.id.twitter_layout);
        playboxView = commentView.findViewById(R.id.playbox_layout);
        recyclerView = commentView.findViewById(R.id.emoji_recycler);

        editText = commentView.findViewById(R.id.editMsg);
        inputMethodManager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field while the emoji panel shows switches back to the keyboard.
                // Returning false lets the EditText still handle the touch for focus and cursor.
                if (keyboard_type == 2) {
                    keyboard_type = 1;
                    switchKeyboard();
                }
                return false;
            }
        });

        editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取View可见区域的bottom
                Rect rect = new Rect();
                editText.getWindowVisibleDisplayFrame(rect);
                Resources resources = CommentView.this.getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                int height = dm.heightPixels;
                // Example: with the keyboard up, visible is 900, which sets normalHeight to 900.
                // When the keyboard closes, visible falls to 0 and edit is -900, so hideKeyboard
                // runs unless canHide is false.
                int visible = height - rect.bottom;
                if (visible > normalHeight) {
                    normalHeight = visible;
                }
                int edit = visible - normalHeight;
                if (edit < 0 && canHide) {
                    hideKeyboard();
                }

                if (edit >= 0 && !canHide) {
                    canHide = true;
                }
            }
        });

        twitterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emoji_type != 1) {
                    emoji_type = 1;
                    switchEmoji();
                }
            }
        });

        playboxView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emoji_type != 2) {
                    emoji_type = 2;
                    switchEmoji();
                }
            }
        });

        ImageView faceImg = commentView.findViewById(R.id.imgFace);
        faceImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                facesClicked();
            }
        });

        TextView textSend = commentView.findViewById(R.id.text_chat_send);
        textSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendClicked();
            }
        });

        // Eight columns to match the default emoji_type of 1; switchEmoji replaces the layout
        // manager for each type.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 8, LinearLayoutManager.VERTICAL, false));
        // Created with no data; rows appear only after setEmoji passes the lists to switchEmoji.
        adapter = new BaseRecyclerAdapter<EmojiObject>(this.getContext(), null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.comment_emoji_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, EmojiObject item) {
                picasso.load(item.getSrc()).placeholder(R.drawable.default_1_1).fit().into(holder.getImageView(R.id.image_emoji));

                // Square cell side taken from the grid's current width. For 1080 px, type 1 gives
                // 135 - 20 = 115 and type 2 gives 216.
                int width;
                if (emoji_type == 1) {
                    //整个列表宽度-左右边距-间隔
                    width = recyclerView.getWidth() / 8 - 20;
                } else {
                    width = recyclerView.getWidth() / 5;
                }

                ImageView imageView = holder.getImageView(R.id.image_emoji);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width;
                imageView.setLayoutParams(layoutParams);

                holder.setClickListener(R.id.image_emoji, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Always appends at the end of the text, not at the cursor, then moves the
                        // cursor to the end. An alias of smile adds "[smile]".
                        String alias = "[" + item.getAlias() + "]";
                        String editValue = editText.getText() + alias;
                        editText.setText(editValue);
                        editText.setSelection(editText.getText().length());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public void clearEditValue() {
        editText.setText("");
    }

    public void placeholderText(String text) {
        editText.setHint(text);
    }

    /**
     * Does nothing if the field already has focus, so a call while the emoji panel is open leaves
     * the panel in place.
     */
    public void showKeyboard() {
        if (!editText.isFocused()) {
            editText.requestFocus();
            keyboard_type = 1;
            switchKeyboard();
        }
    }

    /**
     * Acts only while the field has focus. A second call finds focus already cleared and does
     * nothing, so cancelEdit fires once for each edit.
     */
    public void hideKeyboard() {
        if (editText.isFocused()) {
            editText.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            emojiView.setVisibility(View.GONE);
            editText.setHint("");
            faceStatus(1);
            if (commentListener != null) {
                commentListener.cancelEdit();
            }
        }
    }

    private void switchEmoji() {
        // Column count and data change together, so the cell sizing in bindData matches the grid.
        // The chosen tab gets the solid background and the other tab a transparent one.
        if (emoji_type == 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 8, LinearLayoutManager.VERTICAL, false));
            adapter.setData(twitterList);
            commentView.findViewById(R.id.twitter_layout).setBackgroundColor(Color.parseColor("#D1D6D8"));
            commentView.findViewById(R.id.playbox_layout).setBackgroundColor(Color.parseColor("#00FFFFFF"));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 5, LinearLayoutManager.VERTICAL, false));
            adapter.setData(playboxList);
            commentView.findViewById(R.id.twitter_layout).setBackgroundColor(Color.parseColor("#00FFFFFF"));
            commentView.findViewById(R.id.playbox_layout).setBackgroundColor(Color.parseColor("#D1D6D8"));
        }
    }

    private void facesClicked() {
        canHide = false;
        if (!editText.isFocused()) {
            editText.requestFocus();
        }
        // Opening from a hidden panel always goes to emoji mode; otherwise the button toggles
        // between keyboard and panel.
        if (emojiView.getVisibility() == View.GONE) {
            keyboard_type = 2;
        } else {
            keyboard_type = keyboard_type == 1 ? 2 : 1;
        }
        switchKeyboard();
    }

    private void faceStatus(int type) {
        ImageView faceImg = commentView.findViewById(R.id.imgFace);
        if (type == 2) {
            faceImg.setColorFilter(Color.parseColor("#53B2F4"));
        } else {
            faceImg.setColorFilter(Color.parseColor("#A1A4A6"));
        }
    }

    private void switchKeyboard() {
        // Keyboard mode lets the window resize above the keyboard. Emoji mode turns resizing off
        // while the keyboard is hidden. Both branches cast the context to Activity, so this view
        // must live in an Activity context.
        if (1 == keyboard_type) {
            inputMethodManager.showSoftInput(editText, 0);
            emojiView.setVisibility(View.GONE);
            ((Activity) this.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            this.getEmojiList();
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 强制隐藏
            ((Activity) this.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            // The panel becomes visible 100 ms after the hide request. The no-argument Handler
            // posts to the looper of the calling thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    emojiView.setVisibility(View.VISIBLE);
                }
            }, 100);

        }
        // Type 2 gives the face icon its active tint; any other value restores the normal tint.
        faceStatus(keyboard_type);
    }

    private void sendClicked() {
        // 判断输入框是不是为空
        String temp = editText.getText().toString();
        // Only spaces are stripped for the emptiness check, so "   " is ignored while text of only
        // tabs or newlines is still passed on. The listener receives the text unchanged, and the
        // field is not cleared here.
        if (temp.replace(" ", "").length() == 0) {
            return;
        }
        if(commentListener != null){
            commentListener.sendClicked(temp);
        }
    }

    private void getEmojiList() {
        // Skips the request only when both sets are already loaded; if either is empty, the
        // request is made again.
        if (twitterList.size() > 0 && playboxList.size() > 0) {
            return;
        }
        // The request carries the user id and the joined token string from AppInfo.
        AppInfo appInfo = AppInfo.getInstance();
        EmojiBO userBO = new EmojiBO();
        userBO.setUser_uid(appInfo.getUuid());
        messageController.getEmojiList(appInfo.getTokenString(), userBO, this);
    }

    public void setEmoji(EmojiInfo<EmojiObject> emojiInfo) {
        twitterList = emojiInfo.getTwitter();
        playboxList = emojiInfo.getPlaybox();

        // Shows the panel at once, even if the delayed show from switchKeyboard has not run yet.
        if (emojiView.getVisibility() == View.GONE) {
            emojiView.setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
        // Fits the twitter rows. For example, a width of 1080 with 20 emojis gives (135 - 20) * 3
        // = 345 px. The result is capped at 280 dp. The new height takes effect on the layout that
        // switchEmoji's setLayoutManager requests. Before the panel's first layout the list has no
        // width yet; it then takes the width of the input bar above it, less the panel's padding.
        int width = recyclerView.getWidth() > 0 ? recyclerView.getWidth()
                : commentView.findViewById(R.id.msgArea).getWidth() - emojiView.getPaddingLeft() - emojiView.getPaddingRight();
        int height = (width / 8 - 20) * (twitterList.size() / 8 + (twitterList.size() % 8 > 0 ? 1 : 0));
        int maxHeight = CommonUtil.dp2px(this.getContext(), 280.0F);
        height = height > maxHeight ? maxHeight : height;
        lp.height = height;

        // Loads whichever set emoji_type currently selects, so a tab picked before the lists
        // arrived stays selected.
        switchEmoji();
    }

    /**
     * sendClicked receives the raw field text. cancelEdit fires from hideKeyboard when the field
     * loses focus.
     */
    public interface CommentListener {
        public void sendClicked(String message);
        public void cancelEdit();
    }

}

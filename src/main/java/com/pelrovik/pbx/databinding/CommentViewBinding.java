/*
 * Binds the comment_view layout: a ConstraintLayout root with ten required descendants, among them
 * an EditText, a RecyclerView, a TextView and several LinearLayout and ImageView views. bind looks
 * up each id under the root and builds the binding only if all ten are found; otherwise it throws,
 * naming the first absent id. Both inflate overloads end in bind.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class CommentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so a plain TextView placed under R.id.editMsg fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final EditText editMsg;

  @NonNull
  public final LinearLayout emojiLayout;

  /**
   * Held only as a reference; the binding sets no adapter or layout manager, and a RecyclerView
   * without a layout manager lays out no items.
   */
  @NonNull
  public final RecyclerView emojiRecycler;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgFace;

  @NonNull
  public final LinearLayout msgArea;

  @NonNull
  public final LinearLayout playboxLayout;

  @NonNull
  public final TextView textChatSend;

  @NonNull
  public final LinearLayout twitterLayout;

  /**
   * Private; its eleven parameters are filled positionally by bind, and editMsg is the only
   * EditText, so a swap among the same-typed LinearLayout or ImageView arguments would compile
   * unnoticed.
   */
  private CommentViewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editMsg,
      @NonNull LinearLayout emojiLayout, @NonNull RecyclerView emojiRecycler,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imgFace,
      @NonNull LinearLayout msgArea, @NonNull LinearLayout playboxLayout,
      @NonNull TextView textChatSend, @NonNull LinearLayout twitterLayout) {
    this.rootView = rootView;
    this.editMsg = editMsg;
    this.emojiLayout = emojiLayout;
    this.emojiRecycler = emojiRecycler;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imgFace = imgFace;
    this.msgArea = msgArea;
    this.playboxLayout = playboxLayout;
    this.textChatSend = textChatSend;
    this.twitterLayout = twitterLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attachment, when requested, is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Ids are checked in lexicographic order, so emoji_layout is tested before emoji_recycler and
    // imgFace after imageView8; a break leaves id at the failing view's id.
    missingId: {
      id = R.id.editMsg;
      EditText editMsg = ViewBindings.findChildViewById(rootView, id);
      if (editMsg == null) {
        break missingId;
      }

      id = R.id.emoji_layout;
      LinearLayout emojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiLayout == null) {
        break missingId;
      }

      id = R.id.emoji_recycler;
      RecyclerView emojiRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecycler == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imgFace;
      ImageView imgFace = ViewBindings.findChildViewById(rootView, id);
      if (imgFace == null) {
        break missingId;
      }

      id = R.id.msgArea;
      LinearLayout msgArea = ViewBindings.findChildViewById(rootView, id);
      if (msgArea == null) {
        break missingId;
      }

      id = R.id.playbox_layout;
      LinearLayout playboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (playboxLayout == null) {
        break missingId;
      }

      id = R.id.text_chat_send;
      TextView textChatSend = ViewBindings.findChildViewById(rootView, id);
      if (textChatSend == null) {
        break missingId;
      }

      id = R.id.twitter_layout;
      LinearLayout twitterLayout = ViewBindings.findChildViewById(rootView, id);
      if (twitterLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups pass; the root must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new CommentViewBinding((ConstraintLayout) rootView, editMsg, emojiLayout, emojiRecycler, imageView7, imageView8, imgFace, msgArea, playboxLayout, textChatSend, twitterLayout);
    }
    // For a layout lacking text_chat_send, the message ends with id/text_chat_send, and
    // twitter_layout is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the comment_item layout, a ConstraintLayout root with 29 required descendants, mostly
 * LinearLayout, ImageView and TextView views plus one CardView. bind checks all 29 ids in a fixed
 * order and passes the found views to the private constructor. If any id is absent, it throws,
 * naming the first id it could not find. Both inflate overloads produce the tree and then call
 * bind, so a binding obtained either way has every field non-null.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field name is its layout id with underscores dropped and the following letter
   * upper-cased: comment_item_dislike becomes commentItemDislike and textView_comment_count
   * becomes textViewCommentCount, while ids without underscores, like cardCenter, carry over
   * unchanged.
   */
  @NonNull
  public final LinearLayout cardCenter;

  @NonNull
  public final LinearLayout commentItemDislike;

  @NonNull
  public final LinearLayout commentItemLike;

  @NonNull
  public final LinearLayout commentItemMore;

  @NonNull
  public final LinearLayout commentItemReply;

  @NonNull
  public final LinearLayout commentLayout;

  /**
   * The only CardView in this binding; bind reads it from R.id.comment_reply_card with the same
   * null check as the other views.
   */
  @NonNull
  public final CardView commentReplyCard;

  @NonNull
  public final TextView fansNu;

  @NonNull
  public final LinearLayout iconAuth;

  /**
   * imageView10, imageView14, imageView5 and imageView9 are four distinct required views, each
   * with its own id and its own null check.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout imageViewProfileLinearLayout;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final TextView level;

  @NonNull
  public final LinearLayout moreReplyLayout;

  /**
   * reply1Layout, reply2Layout and reply3Layout are three separately required views; the binding
   * has no list form, so code that fills them must address each field by name.
   */
  @NonNull
  public final LinearLayout reply1Layout;

  @NonNull
  public final LinearLayout reply2Layout;

  @NonNull
  public final LinearLayout reply3Layout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textViewCommentCount;

  @NonNull
  public final TextView txtNickName;

  /**
   * Takes the root plus all 29 views in the order bind found them; the argument order must match
   * the call in bind, because many parameters share a type and a swapped pair would still compile.
   */
  private CommentItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cardCenter,
      @NonNull LinearLayout commentItemDislike, @NonNull LinearLayout commentItemLike,
      @NonNull LinearLayout commentItemMore, @NonNull LinearLayout commentItemReply,
      @NonNull LinearLayout commentLayout, @NonNull CardView commentReplyCard,
      @NonNull TextView fansNu, @NonNull LinearLayout iconAuth, @NonNull ImageView imageView10,
      @NonNull ImageView imageView14, @NonNull ImageView imageView5, @NonNull ImageView imageView9,
      @NonNull LinearLayout imageViewProfileLinearLayout, @NonNull ImageView imgLeft,
      @NonNull TextView level, @NonNull LinearLayout moreReplyLayout,
      @NonNull LinearLayout reply1Layout, @NonNull LinearLayout reply2Layout,
      @NonNull LinearLayout reply3Layout, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView8,
      @NonNull TextView textViewCommentCount, @NonNull TextView txtNickName) {
    this.rootView = rootView;
    this.cardCenter = cardCenter;
    this.commentItemDislike = commentItemDislike;
    this.commentItemLike = commentItemLike;
    this.commentItemMore = commentItemMore;
    this.commentItemReply = commentItemReply;
    this.commentLayout = commentLayout;
    this.commentReplyCard = commentReplyCard;
    this.fansNu = fansNu;
    this.iconAuth = iconAuth;
    this.imageView10 = imageView10;
    this.imageView14 = imageView14;
    this.imageView5 = imageView5;
    this.imageView9 = imageView9;
    this.imageViewProfileLinearLayout = imageViewProfileLinearLayout;
    this.imgLeft = imgLeft;
    this.level = level;
    this.moreReplyLayout = moreReplyLayout;
    this.reply1Layout = reply1Layout;
    this.reply2Layout = reply2Layout;
    this.reply3Layout = reply3Layout;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView8 = textView8;
    this.textViewCommentCount = textViewCommentCount;
    this.txtNickName = txtNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach false, so the root receives no parent-derived layout
   * params.
   */
  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; addView below then attaches it, and bind
    // always searches the inflated root, not parent. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in lexicographic order of id name, so imageView14 is checked before imageView5
    // and textView15 before textView8; when several views are absent, only the first in that order
    // is reported.
    missingId: {
      id = R.id.cardCenter;
      // If a view is found under this id but is not a LinearLayout, this assignment throws
      // ClassCastException instead of reaching the missing-id error.
      LinearLayout cardCenter = ViewBindings.findChildViewById(rootView, id);
      if (cardCenter == null) {
        break missingId;
      }

      id = R.id.comment_item_dislike;
      LinearLayout commentItemDislike = ViewBindings.findChildViewById(rootView, id);
      if (commentItemDislike == null) {
        break missingId;
      }

      id = R.id.comment_item_like;
      LinearLayout commentItemLike = ViewBindings.findChildViewById(rootView, id);
      if (commentItemLike == null) {
        break missingId;
      }

      id = R.id.comment_item_more;
      LinearLayout commentItemMore = ViewBindings.findChildViewById(rootView, id);
      if (commentItemMore == null) {
        break missingId;
      }

      id = R.id.comment_item_reply;
      LinearLayout commentItemReply = ViewBindings.findChildViewById(rootView, id);
      if (commentItemReply == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_reply_card;
      CardView commentReplyCard = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyCard == null) {
        break missingId;
      }

      id = R.id.fansNu;
      TextView fansNu = ViewBindings.findChildViewById(rootView, id);
      if (fansNu == null) {
        break missingId;
      }

      id = R.id.icon_auth;
      LinearLayout iconAuth = ViewBindings.findChildViewById(rootView, id);
      if (iconAuth == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imageViewProfileLinearLayout;
      LinearLayout imageViewProfileLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfileLinearLayout == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.more_reply_layout;
      LinearLayout moreReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreReplyLayout == null) {
        break missingId;
      }

      id = R.id.reply1_layout;
      LinearLayout reply1Layout = ViewBindings.findChildViewById(rootView, id);
      if (reply1Layout == null) {
        break missingId;
      }

      id = R.id.reply2_layout;
      LinearLayout reply2Layout = ViewBindings.findChildViewById(rootView, id);
      if (reply2Layout == null) {
        break missingId;
      }

      id = R.id.reply3_layout;
      LinearLayout reply3Layout = ViewBindings.findChildViewById(rootView, id);
      if (reply3Layout == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView_comment_count;
      TextView textViewCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommentCount == null) {
        break missingId;
      }

      id = R.id.txtNickName;
      // Last lookup, so a missing txtNickName is reported only when all 28 earlier views were
      // found.
      TextView txtNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtNickName == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the root cast happens here, so a root of the
      // wrong type is detected only after every child has been found.
      return new CommentItemBinding((ConstraintLayout) rootView, cardCenter, commentItemDislike,
          commentItemLike, commentItemMore, commentItemReply, commentLayout,
          commentReplyCard, fansNu, iconAuth, imageView10, imageView14, imageView5,
          imageView9, imageViewProfileLinearLayout, imgLeft, level, moreReplyLayout,
          reply1Layout, reply2Layout, reply3Layout, textView10, textView11, textView12,
          textView13, textView14, textView15, textView8, textViewCommentCount, txtNickName);
    }
    // Runs for the first absent view only, and id still holds that view's id because the labelled
    // break skips every later assignment; if reply2_layout is absent, the message ends with
    // id/reply2_layout and textView10 onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a plain NullPointerException, so callers that want to recover must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

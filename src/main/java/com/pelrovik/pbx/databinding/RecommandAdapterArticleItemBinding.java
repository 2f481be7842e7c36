/*
 * Wraps the views of the recommand_adapter_article_item layout, whose root is a LinearLayout, in
 * one object with a typed field for each child. The children come in mirrored left and right sets:
 * card, image, like image, data bar, layouts and text views, plus one title text for each side.
 * inflate builds the tree and passes its root to bind. bind looks up all twenty-two children by
 * id, alphabetically by field name, and either returns a complete binding or throws naming the
 * first missing id. The private constructor only stores what bind found, so an instance never
 * holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

/**
 * Every public view field is final and assigned once. Code that uses one side normally needs its
 * counterpart on the other side changed in the same way, since the sets mirror each other.
 */
public final class RecommandAdapterArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLeft;

  @NonNull
  public final CardView cardRight;

  @NonNull
  public final LinearLayout dataBarLeft;

  @NonNull
  public final LinearLayout dataBarRight;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgLikeLeft;

  @NonNull
  public final ImageView imgLikeRight;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutLeftBottom;

  @NonNull
  public final LinearLayout layoutLeftLike;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final LinearLayout layoutRightBottom;

  @NonNull
  public final LinearLayout layoutRightLike;

  @NonNull
  public final TextView txtBrowseLeft;

  @NonNull
  public final TextView txtBrowseRight;

  @NonNull
  public final TextView txtCommentLeft;

  @NonNull
  public final TextView txtCommentRight;

  @NonNull
  public final TextView txtLeftTitle;

  @NonNull
  public final TextView txtNameLeft;

  @NonNull
  public final TextView txtNameRight;

  @NonNull
  public final TextView txtRightTitle;

  /**
   * Parameter order matches field order and the argument order in bind. Because many parameters
   * share a type, swapping two of the same type compiles silently and binds the wrong view, so new
   * parameters must be added in the same position in both places.
   */
  private RecommandAdapterArticleItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardLeft, @NonNull CardView cardRight, @NonNull LinearLayout dataBarLeft,
      @NonNull LinearLayout dataBarRight, @NonNull ImageView imgLeft,
      @NonNull ImageView imgLikeLeft, @NonNull ImageView imgLikeRight, @NonNull ImageView imgRight,
      @NonNull LinearLayout layoutLeft, @NonNull LinearLayout layoutLeftBottom,
      @NonNull LinearLayout layoutLeftLike, @NonNull LinearLayout layoutRight,
      @NonNull LinearLayout layoutRightBottom, @NonNull LinearLayout layoutRightLike,
      @NonNull TextView txtBrowseLeft, @NonNull TextView txtBrowseRight,
      @NonNull TextView txtCommentLeft, @NonNull TextView txtCommentRight,
      @NonNull TextView txtLeftTitle, @NonNull TextView txtNameLeft, @NonNull TextView txtNameRight,
      @NonNull TextView txtRightTitle) {
    this.rootView = rootView;
    this.cardLeft = cardLeft;
    this.cardRight = cardRight;
    this.dataBarLeft = dataBarLeft;
    this.dataBarRight = dataBarRight;
    this.imgLeft = imgLeft;
    this.imgLikeLeft = imgLikeLeft;
    this.imgLikeRight = imgLikeRight;
    this.imgRight = imgRight;
    this.layoutLeft = layoutLeft;
    this.layoutLeftBottom = layoutLeftBottom;
    this.layoutLeftLike = layoutLeftLike;
    this.layoutRight = layoutRight;
    this.layoutRightBottom = layoutRightBottom;
    this.layoutRightLike = layoutRightLike;
    this.txtBrowseLeft = txtBrowseLeft;
    this.txtBrowseRight = txtBrowseRight;
    this.txtCommentLeft = txtCommentLeft;
    this.txtCommentRight = txtCommentRight;
    this.txtLeftTitle = txtLeftTitle;
    this.txtNameLeft = txtNameLeft;
    this.txtNameRight = txtNameRight;
    this.txtRightTitle = txtRightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommandAdapterArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent layout params that is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommandAdapterArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only supplies layout params; attaching is left to the addView
    // below, so the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.recommand_adapter_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommandAdapterArticleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run one at a time, and id is set before each one. The first null result breaks out
    // of the labelled block with id naming that view, and the code after the block turns it into
    // an exception. For example, a layout missing both imgLikeRight and txtRightTitle reports only
    // imgLikeRight, because it comes earlier in the sequence.
    missingId: {
      id = R.id.cardLeft;
      CardView cardLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardLeft == null) {
        break missingId;
      }

      id = R.id.cardRight;
      CardView cardRight = ViewBindings.findChildViewById(rootView, id);
      if (cardRight == null) {
        break missingId;
      }

      id = R.id.dataBarLeft;
      LinearLayout dataBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (dataBarLeft == null) {
        break missingId;
      }

      id = R.id.dataBarRight;
      LinearLayout dataBarRight = ViewBindings.findChildViewById(rootView, id);
      if (dataBarRight == null) {
        break missingId;
      }

      // The left and right sets are not looked up together. The order is alphabetical across both
      // sides, which decides which missing view is reported first.
      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgLikeLeft;
      ImageView imgLikeLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeLeft == null) {
        break missingId;
      }

      id = R.id.imgLikeRight;
      ImageView imgLikeRight = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeRight == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layoutLeftBottom;
      LinearLayout layoutLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftBottom == null) {
        break missingId;
      }

      id = R.id.layoutLeftLike;
      LinearLayout layoutLeftLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftLike == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layoutRightBottom;
      LinearLayout layoutRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightBottom == null) {
        break missingId;
      }

      id = R.id.layoutRightLike;
      LinearLayout layoutRightLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightLike == null) {
        break missingId;
      }

      id = R.id.txtBrowseLeft;
      TextView txtBrowseLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtBrowseLeft == null) {
        break missingId;
      }

      id = R.id.txtBrowseRight;
      TextView txtBrowseRight = ViewBindings.findChildViewById(rootView, id);
      if (txtBrowseRight == null) {
        break missingId;
      }

      id = R.id.txtCommentLeft;
      TextView txtCommentLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentLeft == null) {
        break missingId;
      }

      id = R.id.txtCommentRight;
      TextView txtCommentRight = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentRight == null) {
        break missingId;
      }

      id = R.id.txtLeftTitle;
      TextView txtLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftTitle == null) {
        break missingId;
      }

      id = R.id.txtNameLeft;
      TextView txtNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtNameLeft == null) {
        break missingId;
      }

      id = R.id.txtNameRight;
      TextView txtNameRight = ViewBindings.findChildViewById(rootView, id);
      if (txtNameRight == null) {
        break missingId;
      }

      id = R.id.txtRightTitle;
      TextView txtRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRightTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new RecommandAdapterArticleItemBinding((LinearLayout) rootView, cardLeft, cardRight,
          dataBarLeft, dataBarRight, imgLeft, imgLikeLeft, imgLikeRight, imgRight, layoutLeft,
          layoutLeftBottom, layoutLeftLike, layoutRight, layoutRightBottom, layoutRightLike,
          txtBrowseLeft, txtBrowseRight, txtCommentLeft, txtCommentRight, txtLeftTitle, txtNameLeft,
          txtNameRight, txtRightTitle);
    }
    // The full package:type/entry name of the failed id is appended to the message so the missing
    // view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

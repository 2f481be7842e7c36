/*
 * Gives typed, direct access to the required child views of the recommand_adapter_item layout: a
 * LinearLayout root with left and right sets of cards, image views, layouts and text views,
 * including a download text view on each side. Either inflate overload inflates the layout and
 * hands the root to bind, which looks up every id and builds the binding only when all are
 * present, otherwise throwing with the name of the first missing id. Fields are final and assigned
 * once in the private constructor, so the binding always refers to the same view tree.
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
 * As a ViewBinding it exposes its root through getRoot; every other view is reached through the
 * public final fields below.
 */
public final class RecommandAdapterItemBinding implements ViewBinding {
  /**
   * Stored as a LinearLayout because bind casts the supplied root to that type, which fails for
   * any other root type.
   */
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

  /**
   * The download text views are required like every other field: if either id is missing from the
   * layout, bind throws instead of leaving the field null.
   */
  @NonNull
  public final TextView txtDownloadLeft;

  @NonNull
  public final TextView txtDownloadRight;

  @NonNull
  public final TextView txtLeftTitle;

  @NonNull
  public final TextView txtNameLeft;

  @NonNull
  public final TextView txtNameRight;

  @NonNull
  public final TextView txtRightTitle;

  /**
   * Only bind calls this constructor, and only once all twenty-four child lookups have succeeded,
   * so no argument is ever null.
   */
  private RecommandAdapterItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardLeft,
      @NonNull CardView cardRight, @NonNull LinearLayout dataBarLeft,
      @NonNull LinearLayout dataBarRight, @NonNull ImageView imgLeft, @NonNull ImageView imgLikeLeft,
      @NonNull ImageView imgLikeRight, @NonNull ImageView imgRight, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutLeftBottom, @NonNull LinearLayout layoutLeftLike,
      @NonNull LinearLayout layoutRight, @NonNull LinearLayout layoutRightBottom,
      @NonNull LinearLayout layoutRightLike, @NonNull TextView txtBrowseLeft,
      @NonNull TextView txtBrowseRight, @NonNull TextView txtCommentLeft,
      @NonNull TextView txtCommentRight, @NonNull TextView txtDownloadLeft,
      @NonNull TextView txtDownloadRight, @NonNull TextView txtLeftTitle,
      @NonNull TextView txtNameLeft, @NonNull TextView txtNameRight,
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
    this.txtDownloadLeft = txtDownloadLeft;
    this.txtDownloadRight = txtDownloadRight;
    this.txtLeftTitle = txtLeftTitle;
    this.txtNameLeft = txtNameLeft;
    this.txtNameRight = txtNameRight;
    this.txtRightTitle = txtRightTitle;
  }

  /**
   * Returns the same root on every call; it is the view produced by inflate or passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommandAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommandAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never forwarded to the inflater, which keeps the return value the layout
    // root rather than the parent; a non-null parent is still passed so the root gets layout
    // params built for it.
    View root = inflater.inflate(R.layout.recommand_adapter_item, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent here ends in
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was just attached stays in the parent, because nothing undoes
    // the addView.
    return bind(root);
  }

  @NonNull
  public static RecommandAdapterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this labeled block to the shared error path below it,
    // carrying the last assigned id; only the fully successful path returns a binding from inside
    // the block.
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

      // The download lookups sit between the comment and title lookups, so if a comment view and a
      // download view are both missing, the comment id is the one reported.
      id = R.id.txtDownloadLeft;
      TextView txtDownloadLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadLeft == null) {
        break missingId;
      }

      id = R.id.txtDownloadRight;
      TextView txtDownloadRight = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadRight == null) {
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

      // The cast is applied only once every lookup has succeeded; a root that is not a
      // LinearLayout then throws ClassCastException rather than a missing-view error.
      return new RecommandAdapterItemBinding((LinearLayout) rootView, cardLeft, cardRight,
          dataBarLeft, dataBarRight, imgLeft, imgLikeLeft, imgLikeRight, imgRight, layoutLeft,
          layoutLeftBottom, layoutLeftLike, layoutRight, layoutRightBottom, layoutRightLike,
          txtBrowseLeft, txtBrowseRight, txtCommentLeft, txtCommentRight, txtDownloadLeft,
          txtDownloadRight, txtLeftTitle, txtNameLeft, txtNameRight, txtRightTitle);
    }
    // Example: with txtDownloadRight absent, the break leaves id equal to R.id.txtDownloadRight,
    // and getResourceName gives its package:type/entry name ending in id/txtDownloadRight for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException carrying the resource name, so a layout missing
    // any required id can never yield a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the illustration_other_item layout to typed fields, so callers do not repeat
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * child by id in a fixed order. It either builds the binding or throws for the first id it cannot
 * find. The root must be a LinearLayout: getRoot returns it, and it is also exposed as cardParent.
 * Every field is final and set once in the private constructor, so a binding always reflects the
 * tree it was built from.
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
 * Holds one reference per required view of a single inflated item; instances are made only in
 * bind, reached directly or through inflate.
 */
public final class IllustrationOtherItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLeft;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout cardParent;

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
  public final LinearLayout layoutLeftLike;

  @NonNull
  public final LinearLayout layoutRight;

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
  public final TextView txtRightTitle;

  /**
   * Private so that every instance passes through bind, which checks every argument for null
   * before calling it.
   */
  private IllustrationOtherItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardLeft,
      @NonNull LinearLayout cardParent, @NonNull CardView cardRight,
      @NonNull LinearLayout dataBarLeft, @NonNull LinearLayout dataBarRight,
      @NonNull ImageView imgLeft, @NonNull ImageView imgLikeLeft, @NonNull ImageView imgLikeRight,
      @NonNull ImageView imgRight, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutLeftLike, @NonNull LinearLayout layoutRight,
      @NonNull LinearLayout layoutRightLike, @NonNull TextView txtBrowseLeft,
      @NonNull TextView txtBrowseRight, @NonNull TextView txtCommentLeft,
      @NonNull TextView txtCommentRight, @NonNull TextView txtLeftTitle,
      @NonNull TextView txtRightTitle) {
    this.rootView = rootView;
    this.cardLeft = cardLeft;
    this.cardParent = cardParent;
    this.cardRight = cardRight;
    this.dataBarLeft = dataBarLeft;
    this.dataBarRight = dataBarRight;
    this.imgLeft = imgLeft;
    this.imgLikeLeft = imgLikeLeft;
    this.imgLikeRight = imgLikeRight;
    this.imgRight = imgRight;
    this.layoutLeft = layoutLeft;
    this.layoutLeftLike = layoutLeftLike;
    this.layoutRight = layoutRight;
    this.layoutRightLike = layoutRightLike;
    this.txtBrowseLeft = txtBrowseLeft;
    this.txtBrowseRight = txtBrowseRight;
    this.txtCommentLeft = txtCommentLeft;
    this.txtCommentRight = txtCommentRight;
    this.txtLeftTitle = txtLeftTitle;
    this.txtRightTitle = txtRightTitle;
  }

  /**
   * Returns the LinearLayout passed to the constructor, a narrower type than the View declared by
   * ViewBinding, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the root are not resolved against any
   * container.
   */
  @NonNull
  public static IllustrationOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since it is then
   * dereferenced.
   */
  @NonNull
  public static IllustrationOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, passing parent only so the root gets layout parameters
    // generated for it. The add is done by hand below so that bind receives the item root;
    // LayoutInflater would return the parent when attaching.
    View root = inflater.inflate(R.layout.illustration_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout or the casts throw ClassCastException; each
   * required child is searched for among its descendants.
   */
  @NonNull
  public static IllustrationOtherItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardLeft;
      // A null result means no descendant of rootView carries this id.
      CardView cardLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardLeft == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup and no change to id, so this step can never
      // trigger the missing-view path.
      LinearLayout cardParent = (LinearLayout) rootView;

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

      id = R.id.txtRightTitle;
      TextView txtRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRightTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is passed twice, as rootView
      // and as cardParent.
      return new IllustrationOtherItemBinding((LinearLayout) rootView, cardLeft, cardParent,
          cardRight, dataBarLeft, dataBarRight, imgLeft, imgLikeLeft, imgLikeRight, imgRight,
          layoutLeft, layoutLeftLike, layoutRight, layoutRightLike, txtBrowseLeft, txtBrowseRight,
          txtCommentLeft, txtCommentRight, txtLeftTitle, txtRightTitle);
    }
    // id still holds the last value assigned before the break. For example, if cardLeft is found
    // but cardRight is not, the message is "Missing required view with ID: " followed by a name of
    // the form package:id/cardRight.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout change that drops any required id, or changes a view's type, fails here or at a
    // cast during bind rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps direct references to the views of the user_illustration_item layout, so callers can reach
 * them without repeated lookups. An instance comes from inflate, which inflates the layout and
 * passes its root to bind, or from bind on a view that is already inflated. bind looks up each
 * required child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so a binding that is constructed never holds a null view.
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

public final class UserIllustrationItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the given view to LinearLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLeft;

  /**
   * This is the same object as rootView, because bind fills both from the one root view instead of
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout cardParent;

  @NonNull
  public final LinearLayout dataBarLeft;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgLikeLeft;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutLeftBottom;

  @NonNull
  public final LinearLayout layoutLeftLike;

  @NonNull
  public final TextView txtBrowseLeft;

  @NonNull
  public final TextView txtCommentLeft;

  @NonNull
  public final TextView txtNameLeft;

  @NonNull
  public final LinearLayout userWorkLikeLayout;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private UserIllustrationItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardLeft,
      @NonNull LinearLayout cardParent, @NonNull LinearLayout dataBarLeft,
      @NonNull ImageView imgLeft, @NonNull ImageView imgLikeLeft, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutLeftBottom, @NonNull LinearLayout layoutLeftLike,
      @NonNull TextView txtBrowseLeft, @NonNull TextView txtCommentLeft,
      @NonNull TextView txtNameLeft, @NonNull LinearLayout userWorkLikeLayout) {
    this.rootView = rootView;
    this.cardLeft = cardLeft;
    this.cardParent = cardParent;
    this.dataBarLeft = dataBarLeft;
    this.imgLeft = imgLeft;
    this.imgLikeLeft = imgLikeLeft;
    this.layoutLeft = layoutLeft;
    this.layoutLeftBottom = layoutLeftBottom;
    this.layoutLeftLike = layoutLeftLike;
    this.txtBrowseLeft = txtBrowseLeft;
    this.txtCommentLeft = txtCommentLeft;
    this.txtNameLeft = txtNameLeft;
    this.userWorkLikeLayout = userWorkLikeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserIllustrationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; use the three-argument form when the root needs
    // LayoutParams built by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserIllustrationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always passes attachToRoot as false. A non-null parent is used only to build the
    // root's LayoutParams, and attaching is done by hand below, so the root handed to bind is the
    // inflated view itself and not the parent.
    View root = inflater.inflate(R.layout.user_illustration_item, parent, false);
    // When attachToParent is true, parent must be non-null, because it is passed straight to
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserIllustrationItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path after it; the
    // return inside is reached only when every lookup succeeds.
    missingId: {
      id = R.id.cardLeft;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id.
      CardView cardLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardLeft == null) {
        break missingId;
      }

      LinearLayout cardParent = (LinearLayout) rootView;

      id = R.id.dataBarLeft;
      LinearLayout dataBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (dataBarLeft == null) {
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

      id = R.id.txtBrowseLeft;
      TextView txtBrowseLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtBrowseLeft == null) {
        break missingId;
      }

      id = R.id.txtCommentLeft;
      TextView txtCommentLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentLeft == null) {
        break missingId;
      }

      id = R.id.txtNameLeft;
      TextView txtNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtNameLeft == null) {
        break missingId;
      }

      id = R.id.user_work_like_layout;
      LinearLayout userWorkLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userWorkLikeLayout == null) {
        break missingId;
      }

      return new UserIllustrationItemBinding((LinearLayout) rootView, cardLeft, cardParent,
          dataBarLeft, imgLeft, imgLikeLeft, layoutLeft, layoutLeftBottom, layoutLeftLike,
          txtBrowseLeft, txtCommentLeft, txtNameLeft, userWorkLikeLayout);
    }
    // For example, if the layout lacks txtNameLeft, id still holds R.id.txtNameLeft here and
    // getResourceName gives its package-qualified name, which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

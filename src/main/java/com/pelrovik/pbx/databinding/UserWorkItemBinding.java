/*
 * Binds the views of the user_work_item layout to typed final fields, including a txtDownloadLeft
 * text view next to the name, browse and comment fields. inflate builds the view tree and passes
 * its root to bind, and bind can also be called directly on a view inflated elsewhere. bind looks
 * up the children one at a time in a fixed order, and the first missing id stops construction with
 * a NullPointerException that carries that id's resource name, so each public field of a
 * constructed binding refers to a real view.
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

public final class UserWorkItemBinding implements ViewBinding {
  /**
   * This field holds the root view that bind receives, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLeft;

  /**
   * This field refers to the same root view as rootView and is not found by an id lookup.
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
  public final TextView txtDownloadLeft;

  @NonNull
  public final TextView txtNameLeft;

  @NonNull
  public final LinearLayout userWorkLikeLayout;

  /**
   * Only bind calls this constructor, after all twelve child lookups have returned non-null views.
   */
  private UserWorkItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardLeft,
      @NonNull LinearLayout cardParent, @NonNull LinearLayout dataBarLeft,
      @NonNull ImageView imgLeft, @NonNull ImageView imgLikeLeft, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutLeftBottom, @NonNull LinearLayout layoutLeftLike,
      @NonNull TextView txtBrowseLeft, @NonNull TextView txtCommentLeft,
      @NonNull TextView txtDownloadLeft, @NonNull TextView txtNameLeft,
      @NonNull LinearLayout userWorkLikeLayout) {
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
    this.txtDownloadLeft = txtDownloadLeft;
    this.txtNameLeft = txtNameLeft;
    this.userWorkLikeLayout = userWorkLikeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with a null parent and no attaching, so the root gets no LayoutParams
   * from a container.
   */
  @NonNull
  public static UserWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // the parent, while a non-null parent still supplies matching LayoutParams. The explicit
    // addView below then does the attaching.
    View root = inflater.inflate(R.layout.user_work_item, parent, false);
    // An attachToParent value of true is valid only with a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWorkItemBinding bind(@NonNull View rootView) {
    // This variable records which id is being looked up, so the error path after the labeled block
    // can report it.
    int id;
    // The block is left by break on the first lookup that returns null, and the later lookups are
    // skipped. The code after the block runs only in that case, because a full success returns
    // from inside it.
    missingId: {
      id = R.id.cardLeft;
      CardView cardLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardLeft == null) {
        break missingId;
      }

      // The root is cast here rather than found by id, so this step cannot cause the missing-view
      // exception.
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

      // This lookup of txtDownloadLeft happens after txtCommentLeft and before txtNameLeft. If
      // both txtDownloadLeft and txtNameLeft are absent, only txtDownloadLeft is reported.
      id = R.id.txtDownloadLeft;
      TextView txtDownloadLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadLeft == null) {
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

      return new UserWorkItemBinding((LinearLayout) rootView, cardLeft, cardParent, dataBarLeft,
          imgLeft, imgLikeLeft, layoutLeft, layoutLeftBottom, layoutLeftLike, txtBrowseLeft,
          txtCommentLeft, txtDownloadLeft, txtNameLeft, userWorkLikeLayout);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows
    // an entry name such as txtDownloadLeft rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

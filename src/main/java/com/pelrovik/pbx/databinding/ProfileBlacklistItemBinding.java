/*
 * Turns an inflated profile_blacklist_item layout into one object whose public fields point at its
 * seven named child views, so callers look each view up only once. Both inflate overloads build
 * the view tree and pass its root to bind. bind resolves the children in a fixed order and builds
 * the binding only when all of them are present; otherwise it throws, naming the first id it could
 * not find. The fields are final, so a binding stays tied to the tree it was made from.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ProfileBlacklistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blacklistImgAuth;

  @NonNull
  public final Button buttonRemove;

  @NonNull
  public final CardView cardMessage;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout layoutMessageItem;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtName;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ProfileBlacklistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blacklistImgAuth, @NonNull Button buttonRemove,
      @NonNull CardView cardMessage, @NonNull ImageView imgAvatar,
      @NonNull LinearLayout layoutMessageItem, @NonNull TextView txtContent,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.blacklistImgAuth = blacklistImgAuth;
    this.buttonRemove = buttonRemove;
    this.cardMessage = cardMessage;
    this.imgAvatar = imgAvatar;
    this.layoutMessageItem = layoutMessageItem;
    this.txtContent = txtContent;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBlacklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived LayoutParams until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBlacklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left off here and done by hand below. parent is still passed so the
    // root's layout attributes become LayoutParams that fit that parent.
    View root = inflater.inflate(R.layout.profile_blacklist_item, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBlacklistItemBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break it still holds the id that failed. The
    // message below depends on this order.
    int id;
    missingId: {
      id = R.id.blacklistImgAuth;
      ImageView blacklistImgAuth = ViewBindings.findChildViewById(rootView, id);
      if (blacklistImgAuth == null) {
        break missingId;
      }

      id = R.id.button_remove;
      Button buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.cardMessage;
      CardView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.layoutMessageItem;
      LinearLayout layoutMessageItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageItem == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ProfileBlacklistItemBinding((ConstraintLayout) rootView, blacklistImgAuth,
          buttonRemove, cardMessage, imgAvatar, layoutMessageItem, txtContent, txtName);
    }
    // Example: if blacklistImgAuth, button_remove and cardMessage resolve but imgAvatar does not,
    // id equals R.id.imgAvatar here, and the remaining three views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the profile_followed_item layout to typed fields for its nine named child views. The ids
 * it requires, and the order in which it checks them, match ProfileFansItemBinding exactly; only
 * the inflated layout resource differs. bind itself checks ids and root type, not which layout
 * produced the tree. inflate creates the tree and calls bind, which either returns a fully
 * populated binding or throws naming the first missing id.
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

public final class ProfileFollowedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blacklistImgAuth;

  @NonNull
  public final CardView cardMessage;

  @NonNull
  public final LinearLayout focusBt;

  @NonNull
  public final ImageView focusImg;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout layoutMessageItem;

  @NonNull
  public final TextView textFocus;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtName;

  /**
   * Only bind calls this, after confirming that each argument was found.
   */
  private ProfileFollowedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blacklistImgAuth, @NonNull CardView cardMessage,
      @NonNull LinearLayout focusBt, @NonNull ImageView focusImg, @NonNull ImageView imgAvatar,
      @NonNull LinearLayout layoutMessageItem, @NonNull TextView textFocus,
      @NonNull TextView txtContent, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.blacklistImgAuth = blacklistImgAuth;
    this.cardMessage = cardMessage;
    this.focusBt = focusBt;
    this.focusImg = focusImg;
    this.imgAvatar = imgAvatar;
    this.layoutMessageItem = layoutMessageItem;
    this.textFocus = textFocus;
    this.txtContent = txtContent;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrowing the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ProfileFollowedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFollowedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout attributes be resolved against parent
    // without adding the root to it. Whether to add it is decided by attachToParent below.
    View root = inflater.inflate(R.layout.profile_followed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFollowedItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves it pointing at the view that was not found.
    int id;
    missingId: {
      id = R.id.blacklistImgAuth;
      ImageView blacklistImgAuth = ViewBindings.findChildViewById(rootView, id);
      if (blacklistImgAuth == null) {
        break missingId;
      }

      id = R.id.cardMessage;
      CardView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      // Example: if focusBt is absent, the block exits here with id equal to R.id.focusBt, even
      // when the five views after it exist.
      id = R.id.focusBt;
      LinearLayout focusBt = ViewBindings.findChildViewById(rootView, id);
      if (focusBt == null) {
        break missingId;
      }

      id = R.id.focusImg;
      ImageView focusImg = ViewBindings.findChildViewById(rootView, id);
      if (focusImg == null) {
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

      id = R.id.textFocus;
      TextView textFocus = ViewBindings.findChildViewById(rootView, id);
      if (textFocus == null) {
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

      // Reached only after all nine lookups succeed. A root that is not a ConstraintLayout causes
      // ClassCastException in the cast.
      return new ProfileFollowedItemBinding((ConstraintLayout) rootView, blacklistImgAuth,
          cardMessage, focusBt, focusImg, imgAvatar, layoutMessageItem, textFocus, txtContent,
          txtName);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated profile_fans_item layout in an object that holds its nine named child views as
 * final, non-null fields. The inflate overloads create the tree and forward its root to bind. bind
 * looks the children up one by one and returns a binding only if all nine exist; the first absent
 * id ends the search and is reported in the exception. Callers then read fields such as focusBt or
 * txtName directly instead of searching the tree again.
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

public final class ProfileFansItemBinding implements ViewBinding {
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
   * Private, so the non-null promise on every field rests on the checks in bind.
   */
  private ProfileFansItemBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ProfileFansItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so parent only supplies LayoutParams here. Attaching
    // happens in the branch below if requested.
    View root = inflater.inflate(R.layout.profile_fans_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFansItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; its last value is the one reported if the block is left
    // early.
    int id;
    // Any break jumps past the return to the code after this block.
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

      // Example: a layout lacking textFocus passes the first six checks and breaks here with id
      // set to R.id.textFocus, so txtContent and txtName are never examined.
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

      // Only reached with all nine views found. The root must be a ConstraintLayout, or the cast
      // fails with ClassCastException.
      return new ProfileFansItemBinding((ConstraintLayout) rootView, blacklistImgAuth, cardMessage,
          focusBt, focusImg, imgAvatar, layoutMessageItem, textFocus, txtContent, txtName);
    }
    // Gives a readable message, for example "com.pelrovik.pbx:id/focusBt", instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

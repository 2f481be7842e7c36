/*
 * Binds one item layout from R.layout.dynamic_item. inflate creates the tree, and bind looks up a
 * card, three inner LinearLayouts, four image views and three text views under a LinearLayout
 * root, storing them through the private constructor. Lookups stop at the first absent ID, and
 * bind then throws a NullPointerException naming it, so a holder always has every field non-null.
 * The root must be a LinearLayout, since bind casts it.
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
 * Holds references only. Loading images or text into these views is left to whoever receives the
 * binding.
 */
public final class DynamicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLeft;

  @NonNull
  public final LinearLayout commentItemLike;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final LinearLayout layoutModelItem;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitle;

  private DynamicItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardLeft,
      @NonNull LinearLayout commentItemLike, @NonNull ImageView imageView5,
      @NonNull ImageView imgAuth, @NonNull ImageView imgAvatar, @NonNull ImageView imgPreview,
      @NonNull LinearLayout layoutModelItem, @NonNull LinearLayout layoutTop,
      @NonNull TextView textTime, @NonNull TextView txtName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardLeft = cardLeft;
    this.commentItemLike = commentItemLike;
    this.imageView5 = imageView5;
    this.imgAuth = imgAuth;
    this.imgAvatar = imgAvatar;
    this.imgPreview = imgPreview;
    this.layoutModelItem = layoutModelItem;
    this.layoutTop = layoutTop;
    this.textTime = textTime;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   * Inflating with false and adding afterwards means bind always receives the item root itself.
   */
  @NonNull
  public static DynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, so the root's own ID is never looked up. Each failed lookup
   * breaks to the shared error path, which reports the ID last stored in id.
   */
  @NonNull
  public static DynamicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardLeft;
      CardView cardLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardLeft == null) {
        break missingId;
      }

      // The R constant here is comment_item_like while the field is commentItemLike, so searching
      // the layout for the field name will not find this view; search for the underscore ID
      // instead.
      id = R.id.comment_item_like;
      LinearLayout commentItemLike = ViewBindings.findChildViewById(rootView, id);
      if (commentItemLike == null) {
        break missingId;
      }

      // A view present under this ID but of another class fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imgAuth;
      ImageView imgAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgAuth == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.layoutModelItem;
      LinearLayout layoutModelItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutModelItem == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. The four ImageView parameters
      // share a type, so swapping two of them would compile and bind the wrong views.
      return new DynamicItemBinding((LinearLayout) rootView, cardLeft, commentItemLike, imageView5,
          imgAuth, imgAvatar, imgPreview, layoutModelItem, layoutTop, textTime, txtName, txtTitle);
    }
    // For a missing textTime view, the message would read Missing required view with ID:
    // com.pelrovik.pbx:id/textTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

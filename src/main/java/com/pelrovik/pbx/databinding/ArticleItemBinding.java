/*
 * Holds typed references to the views of the article_item layout. Both inflate overloads parse the
 * layout and hand the root to bind. bind finds ten required children by id, takes the root itself
 * as cardParent, and builds the binding through the private constructor, which only stores the
 * references. If any of the ten is absent, bind throws an exception carrying that view's resource
 * name instead of returning.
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

public final class ArticleItemBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot; the cardParent field below points at this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLeft;

  /**
   * Not a separate child: bind assigns the root to it, so it equals getRoot() and no lookup can
   * fail for it.
   */
  @NonNull
  public final LinearLayout cardParent;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutModelItem;

  @NonNull
  public final LinearLayout leftDesc;

  @NonNull
  public final TextView txtBrowse;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitle;

  private ArticleItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardLeft,
      @NonNull LinearLayout cardParent, @NonNull ImageView imgPreview,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutModelItem,
      @NonNull LinearLayout leftDesc, @NonNull TextView txtBrowse, @NonNull TextView txtCategory,
      @NonNull TextView txtComment, @NonNull TextView txtName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardLeft = cardLeft;
    this.cardParent = cardParent;
    this.imgPreview = imgPreview;
    this.layoutBottom = layoutBottom;
    this.layoutModelItem = layoutModelItem;
    this.leftDesc = leftDesc;
    this.txtBrowse = txtBrowse;
    this.txtCategory = txtCategory;
    this.txtComment = txtComment;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with a null parent and no attaching. It gives a
   * detached root without container layout parameters.
   */
  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If the inflater attached the root it would return the
    // parent instead, so attaching happens below and bind receives the layout root itself.
    View root = inflater.inflate(R.layout.article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ten lookups run in declaration order. If imgPreview and txtTitle were both missing, id
    // would hold imgPreview's id at the break, so only that one is reported.
    missingId: {
      id = R.id.cardLeft;
      CardView cardLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardLeft == null) {
        break missingId;
      }

      // Cast instead of looked up, since the root is not among its own searched children. A root
      // of another type throws ClassCastException here and never reaches the missing-view message.
      LinearLayout cardParent = (LinearLayout) rootView;

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutModelItem;
      LinearLayout layoutModelItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutModelItem == null) {
        break missingId;
      }

      id = R.id.leftDesc;
      LinearLayout leftDesc = ViewBindings.findChildViewById(rootView, id);
      if (leftDesc == null) {
        break missingId;
      }

      id = R.id.txtBrowse;
      TextView txtBrowse = ViewBindings.findChildViewById(rootView, id);
      if (txtBrowse == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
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

      // Reached only when every lookup returned a view. The root appears twice in the call, once
      // as rootView and once as cardParent.
      return new ArticleItemBinding((LinearLayout) rootView, cardLeft, cardParent, imgPreview,
          layoutBottom, layoutModelItem, leftDesc, txtBrowse, txtCategory, txtComment, txtName,
          txtTitle);
    }
    // Converts the failing id into its full resource name for the message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

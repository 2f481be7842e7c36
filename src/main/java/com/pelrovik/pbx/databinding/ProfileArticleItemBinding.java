/*
 * Binds the profile_article_item layout, a LinearLayout root holding a CardView, three
 * LinearLayouts, two ImageViews and five TextViews. Callers either inflate, which creates the tree
 * from the layout and passes its root on, or call bind directly on an existing root. bind resolves
 * the eleven children one by one and constructs the binding only when none is missing. A single
 * absent child makes bind throw an exception naming it, so no field is null on a returned
 * instance.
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

public final class ProfileArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the androidx CardView, so the view under R.id.cardLayout must be of that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutModelItem;

  @NonNull
  public final TextView txtBrowse;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtDownload;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reachable only from bind, after each lookup has returned non-null.
   */
  private ProfileArticleItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardLayout,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView imgAvatar, @NonNull ImageView imgPreview,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutModelItem,
      @NonNull TextView txtBrowse, @NonNull TextView txtComment, @NonNull TextView txtDownload,
      @NonNull TextView txtName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.emptyLayout = emptyLayout;
    this.imgAvatar = imgAvatar;
    this.imgPreview = imgPreview;
    this.layoutBottom = layoutBottom;
    this.layoutModelItem = layoutModelItem;
    this.txtBrowse = txtBrowse;
    this.txtComment = txtComment;
    this.txtDownload = txtDownload;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root is built without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for LayoutParams but sets attachToRoot to false, so the inflater returns the
    // layout's own root and bind sees the expected tree; attaching is done below.
    View root = inflater.inflate(R.layout.profile_article_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileArticleItemBinding bind(@NonNull View rootView) {
    // Set before every lookup; after a break it holds the ID that was not found.
    int id;
    missingId: {
      // Searches only the descendants of rootView; a null result exits the labeled block.
      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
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

      // For instance, a layout that has every view through layoutModelItem but no txtBrowse exits
      // here with id equal to R.id.txtBrowse, skipping the four remaining lookups.
      id = R.id.txtBrowse;
      TextView txtBrowse = ViewBindings.findChildViewById(rootView, id);
      if (txtBrowse == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txtDownload;
      TextView txtDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtDownload == null) {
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

      // The cast assumes the top of the bound tree is a LinearLayout.
      return new ProfileArticleItemBinding((LinearLayout) rootView, cardLayout, emptyLayout,
          imgAvatar, imgPreview, layoutBottom, layoutModelItem, txtBrowse, txtComment, txtDownload,
          txtName, txtTitle);
    }
    // Builds the readable resource name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

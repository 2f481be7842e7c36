/*
 * Wraps the views of the profile_work_item layout, whose root is a LinearLayout, in one object
 * with a typed field for each of its eleven child views. inflate builds the tree from the layout
 * and hands the root to bind, the only place the private constructor is called. bind resolves
 * every child by id in a fixed order; the result is either a complete binding or a
 * NullPointerException naming a missing id. A view added to or removed from the layout needs a
 * matching field, constructor parameter and lookup step here.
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

public final class ProfileWorkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ProfileWorkItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardLayout,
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
  public static ProfileWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means bind always
    // receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.profile_work_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileWorkItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable always holds the id of the lookup in progress. Breaking out of the labelled
    // block skips the return and leaves that id for the error message. Because lookups stop at the
    // first miss, only one missing view is reported per call. If emptyLayout were absent, the
    // message would name it even if later views were also absent.
    missingId: {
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

      // The cast assumes the root is a LinearLayout, matching the field type. A different root
      // type throws ClassCastException instead.
      return new ProfileWorkItemBinding((LinearLayout) rootView, cardLayout, emptyLayout,
          imgAvatar, imgPreview, layoutBottom, layoutModelItem, txtBrowse, txtComment, txtDownload,
          txtName, txtTitle);
    }
    // getResourceName returns the full package:type/entry name of the id, which is appended to the
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

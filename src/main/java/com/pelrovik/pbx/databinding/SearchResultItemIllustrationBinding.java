/*
 * Gives typed access to the views of the search_result_item_illustration layout, with the same
 * field set and lookup order as the plain search result item. inflate creates the tree, and bind
 * resolves each required id in turn. bind builds the binding only when every lookup succeeds;
 * otherwise it throws with the name of the first id it could not find. cardParent is not a
 * separate child but the LinearLayout root itself, so it and getRoot return the same view.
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

public final class SearchResultItemIllustrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLeft;

  /**
   * Holds the root view again rather than a distinct child, so changes made through it affect the
   * whole item.
   */
  @NonNull
  public final LinearLayout cardParent;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final CardView imgPreview;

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

  private SearchResultItemIllustrationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardLeft, @NonNull LinearLayout cardParent, @NonNull ImageView imgLeft,
      @NonNull CardView imgPreview, @NonNull LinearLayout layoutModelItem,
      @NonNull TextView txtBrowse, @NonNull TextView txtComment, @NonNull TextView txtDownload,
      @NonNull TextView txtName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardLeft = cardLeft;
    this.cardParent = cardParent;
    this.imgLeft = imgLeft;
    this.imgPreview = imgPreview;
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
  public static SearchResultItemIllustrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the view detached. The caller is responsible for adding
    // getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemIllustrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent here still lets it derive layout
    // params, and the explicit addView below does the attaching only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_result_item_illustration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemIllustrationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Because id is
    // overwritten just before each search, it always holds the id whose lookup failed.
    // ViewBindings.findChildViewById searches the root's descendants and returns null when none
    // matches.
    missingId: {
      id = R.id.cardLeft;
      CardView cardLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardLeft == null) {
        break missingId;
      }

      // Taken by casting the root, so no id can be reported missing for it. A root of another type
      // fails here with ClassCastException instead.
      LinearLayout cardParent = (LinearLayout) rootView;

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      CardView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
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

      // Only reached when all nine lookups returned non-null views, so every @NonNull field is
      // actually set.
      return new SearchResultItemIllustrationBinding((LinearLayout) rootView, cardLeft, cardParent,
          imgLeft, imgPreview, layoutModelItem, txtBrowse, txtComment, txtDownload, txtName,
          txtTitle);
    }
    // Builds the message from the resource name, for example "Missing required view with ID: "
    // followed by a name ending in id/txtTitle when txtTitle was the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

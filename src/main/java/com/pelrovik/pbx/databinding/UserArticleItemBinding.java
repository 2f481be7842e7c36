/*
 * Gives typed access to the views of the user_article_item layout, whose root is a LinearLayout.
 * The inflate overloads create the tree and pass it to bind. bind checks ten required descendants
 * in a fixed sequence and builds the binding through the private constructor only when all exist.
 * cardParent is the root view itself, obtained by a cast rather than a search, so it always equals
 * getRoot. Any missing id aborts bind with a NullPointerException naming that id.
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

public final class UserArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLeft;

  /**
   * Refers to the root LinearLayout, not a separate child, so it cannot be reported missing by
   * bind.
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

  /**
   * Bound from the id txtName2 exactly as named. A layout that renames this id fails in bind with
   * the new name absent.
   */
  @NonNull
  public final TextView txtName2;

  @NonNull
  public final TextView txtTitle;

  private UserArticleItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardLeft,
      @NonNull LinearLayout cardParent, @NonNull ImageView imgPreview,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutModelItem,
      @NonNull LinearLayout leftDesc, @NonNull TextView txtBrowse, @NonNull TextView txtCategory,
      @NonNull TextView txtComment, @NonNull TextView txtName2, @NonNull TextView txtTitle) {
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
    this.txtName2 = txtName2;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build fitting layout params while attachToRoot stays false. The
    // addView step then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserArticleItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies the earliest view in
    // this sequence that could not be found. For example, a missing leftDesc stops the search
    // before txtBrowse, txtCategory and the rest are checked.
    missingId: {
      id = R.id.cardLeft;
      CardView cardLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardLeft == null) {
        break missingId;
      }

      // This cast runs after the cardLeft lookup. A non-LinearLayout root with no cardLeft is
      // reported as a missing cardLeft, while one that has cardLeft throws ClassCastException
      // here.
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

      id = R.id.txtName2;
      TextView txtName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtName2 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded, so each @NonNull field receives a real
      // view.
      return new UserArticleItemBinding((LinearLayout) rootView, cardLeft, cardParent, imgPreview,
          layoutBottom, layoutModelItem, leftDesc, txtBrowse, txtCategory, txtComment, txtName2,
          txtTitle);
    }
    // Turns the failing int id into its full resource name so the message identifies the absent
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

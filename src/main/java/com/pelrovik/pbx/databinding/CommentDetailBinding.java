/*
 * Holds typed references to the views of the comment_detail layout: a ConstraintLayout root with
 * seven required descendants, among them a RecyclerView, a QMUIPullLayout and a CommentView.
 * Either inflate overload creates the view tree and passes it to bind. bind looks up every
 * required id under the root and either builds the binding or throws, naming the first id it could
 * not find. Callers can also call bind directly on a view they inflated themselves. Each instance
 * only stores the references it was given and keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommentView;

public final class CommentDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top view to be a ConstraintLayout,
   * or a ClassCastException is thrown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final LinearLayout commentTitleLayout;

  @NonNull
  public final CommentView dialogCommentView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final QMUIPullLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way an instance is made, and only after every lookup has returned
   * non-null.
   */
  private CommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout closeLayout, @NonNull LinearLayout commentTitleLayout,
      @NonNull CommentView dialogCommentView, @NonNull ImageView imageView15,
      @NonNull QMUIPullLayout pullLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.commentTitleLayout = commentTitleLayout;
    this.dialogCommentView = dialogCommentView;
    this.imageView15 = imageView15;
    this.pullLayout = pullLayout;
    this.recyclerView = recyclerView;
    this.txtTitle = txtTitle;
  }

  /**
   * Declared as ConstraintLayout rather than View, so callers get the root's real type without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the view is then added with
   * parent.addView.
   */
  @NonNull
  public static CommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind runs on the layout's own root rather than on parent;
    // passing parent still lets the inflater build the root's layout params from parent's type.
    View root = inflater.inflate(R.layout.comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Every failed lookup breaks out of this labelled block, which skips the constructor call and
    // reaches the throw with id still set to that view's id.
    missingId: {
      id = R.id.close_layout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.comment_title_layout;
      LinearLayout commentTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleLayout == null) {
        break missingId;
      }

      id = R.id.dialog_comment_view;
      CommentView dialogCommentView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentView == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.pullLayout;
      QMUIPullLayout pullLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CommentDetailBinding((ConstraintLayout) rootView, closeLayout, commentTitleLayout,
          dialogCommentView, imageView15, pullLayout, recyclerView, txtTitle);
    }
    // getResourceName gives the full package:type/entry form, so a missing comment_title_layout
    // yields "Missing required view with ID: <package>:id/comment_title_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

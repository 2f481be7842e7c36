/*
 * Binds the comment_view_with_top layout, a ConstraintLayout root whose one required descendant is
 * a CommentView. bind finds it under the root or throws with its resource name, and both inflate
 * overloads end in bind.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommentView;

public final class CommentViewWithTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.dialog_comment_view, the same id name CommentDetailBinding uses for its
   * CommentView; each binding searches only within its own root, so the two lookups do not
   * interfere.
   */
  @NonNull
  public final CommentView dialogCommentView;

  private CommentViewWithTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentView dialogCommentView) {
    this.rootView = rootView;
    this.dialogCommentView = dialogCommentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentViewWithTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentViewWithTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_view_with_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentViewWithTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.dialog_comment_view;
      CommentView dialogCommentView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentView == null) {
        break missingId;
      }

      return new CommentViewWithTopBinding((ConstraintLayout) rootView, dialogCommentView);
    }
    // Reached only when no view with id dialog_comment_view exists under the root; a view with
    // that id but of another type fails earlier with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

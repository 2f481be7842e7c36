/*
 * Connects the preview_comment layout to typed fields, so callers reach its thirteen child views
 * without looking each one up themselves. Either inflate overload builds the view tree and passes
 * the root to bind. bind looks up every child by id in a fixed order. It builds the binding only
 * when all of them are found; otherwise it throws and names the first missing id. The fields are
 * final and are set once in the private constructor, which only bind calls.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommentView;

public final class PreviewCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardHot;

  @NonNull
  public final CardView cardNew;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final LinearLayout commentTitleLayout;

  @NonNull
  public final CommentView dialogCommentView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final LinearLayout layoutHot;

  @NonNull
  public final LinearLayout layoutNew;

  @NonNull
  public final QMUIPullLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewHot;

  @NonNull
  public final TextView textViewNew;

  @NonNull
  public final TextView txtTitle;

  private PreviewCommentBinding(@NonNull LinearLayout rootView, @NonNull CardView cardHot,
      @NonNull CardView cardNew, @NonNull LinearLayout closeLayout,
      @NonNull LinearLayout commentTitleLayout, @NonNull CommentView dialogCommentView,
      @NonNull ImageView imageView15, @NonNull LinearLayout layoutHot,
      @NonNull LinearLayout layoutNew, @NonNull QMUIPullLayout pullLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewHot,
      @NonNull TextView textViewNew, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardHot = cardHot;
    this.cardNew = cardNew;
    this.closeLayout = closeLayout;
    this.commentTitleLayout = commentTitleLayout;
    this.dialogCommentView = dialogCommentView;
    this.imageView15 = imageView15;
    this.layoutHot = layoutHot;
    this.layoutNew = layoutNew;
    this.pullLayout = pullLayout;
    this.recyclerView = recyclerView;
    this.textViewHot = textViewHot;
    this.textViewNew = textViewNew;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes have no parent to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the inflated root itself; with true it
    // would return the parent, and bind would then search the wrong view. The parent is still
    // passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.preview_comment, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, the addView
    // call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the returned fields refer to the same views now in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PreviewCommentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any break jumps past the return straight to the throw. The check order decides which id is
    // reported: if both card_new and txtTitle are absent, only card_new is named.
    missingId: {
      id = R.id.card_hot;
      // The lookup searches the views below rootView and returns null when no view has the id.
      CardView cardHot = ViewBindings.findChildViewById(rootView, id);
      if (cardHot == null) {
        break missingId;
      }

      id = R.id.card_new;
      CardView cardNew = ViewBindings.findChildViewById(rootView, id);
      if (cardNew == null) {
        break missingId;
      }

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

      id = R.id.layout_hot;
      LinearLayout layoutHot = ViewBindings.findChildViewById(rootView, id);
      if (layoutHot == null) {
        break missingId;
      }

      id = R.id.layout_new;
      LinearLayout layoutNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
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

      id = R.id.textView_hot;
      TextView textViewHot = ViewBindings.findChildViewById(rootView, id);
      if (textViewHot == null) {
        break missingId;
      }

      id = R.id.textView_new;
      TextView textViewNew = ViewBindings.findChildViewById(rootView, id);
      if (textViewNew == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so no argument here is null.
      return new PreviewCommentBinding((LinearLayout) rootView, cardHot, cardNew, closeLayout,
          commentTitleLayout, dialogCommentView, imageView15, layoutHot, layoutNew, pullLayout,
          recyclerView, textViewHot, textViewNew, txtTitle);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views fail at bind time instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to R.layout.fragment_message_chatting: its root ConstraintLayout plus a title
 * TextView, two ImageViews, a CommentView from the app's common package, a QMUIPullLayout, a
 * RecyclerView and a LinearLayout. Both inflate overloads end in bind, and bind checks every child
 * before constructing, so a returned instance has all eight fields set; otherwise it throws with
 * the name of the first absent id.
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

public final class FragmentMessageChattingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final CommentView messageComment;

  @NonNull
  public final QMUIPullLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout topbar;

  private FragmentMessageChattingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatTitle, @NonNull ImageView imageBack, @NonNull ImageView imageSetting,
      @NonNull CommentView messageComment, @NonNull QMUIPullLayout pullLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.chatTitle = chatTitle;
    this.imageBack = imageBack;
    this.imageSetting = imageSetting;
    this.messageComment = messageComment;
    this.pullLayout = pullLayout;
    this.recyclerView = recyclerView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageChattingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes the root's layout params, and
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_message_chatting, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call, so that combination needs a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageChattingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_title;
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.message_comment;
      // CommentView is an app class; the lookup result is cast to it unchecked, so a view under
      // message_comment of another class throws ClassCastException at this line.
      CommentView messageComment = ViewBindings.findChildViewById(rootView, id);
      if (messageComment == null) {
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

      // Checked last, so if this view and an earlier one are both absent, the earlier one's name
      // is reported.
      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout can only fail after all seven children were found.
      return new FragmentMessageChattingBinding((ConstraintLayout) rootView, chatTitle, imageBack,
          imageSetting, messageComment, pullLayout, recyclerView, topbar);
    }
    // Resolves the id reached before the break into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

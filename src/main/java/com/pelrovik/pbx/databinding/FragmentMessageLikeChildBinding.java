/*
 * Binds R.layout.fragment_message_like_child: its root ConstraintLayout and eight descendants,
 * including a CardView, an ImageView, a TextView, two LinearLayouts, a QMUIPullLayout, a
 * RecyclerView and a QMUITopBarLayout. inflate builds the tree and delegates to bind; bind
 * resolves the children in a fixed order and hands them to the private constructor only when none
 * is absent, so each public final field is non-null once an instance exists. A missing child
 * aborts with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.pelrovik.pbx.R;

public final class FragmentMessageLikeChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardPic;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout pic;

  @NonNull
  public final QMUIPullLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final LinearLayout topInfo;

  @NonNull
  public final QMUITopBarLayout topbar;

  private FragmentMessageLikeChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardPic, @NonNull ImageView imageView, @NonNull LinearLayout pic,
      @NonNull QMUIPullLayout pullLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView textInfo, @NonNull LinearLayout topInfo, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.cardPic = cardPic;
    this.imageView = imageView;
    this.pic = pic;
    this.pullLayout = pullLayout;
    this.recyclerView = recyclerView;
    this.textInfo = textInfo;
    this.topInfo = topInfo;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageLikeChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; adding the root to a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageLikeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater never returns the
    // parent in place of the layout root, and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_message_like_child, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageLikeChildBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids keep the layout's spelling, such as card_pic, while the fields use camelCase, such as
      // cardPic.
      id = R.id.card_pic;
      CardView cardPic = ViewBindings.findChildViewById(rootView, id);
      if (cardPic == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pic;
      LinearLayout pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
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

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.topInfo;
      LinearLayout topInfo = ViewBindings.findChildViewById(rootView, id);
      if (topInfo == null) {
        break missingId;
      }

      id = R.id.topbar;
      // The value is cast unchecked to QMUITopBarLayout; a topbar of another class in this layout
      // throws ClassCastException here.
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Because the cast comes after all lookups, a root that is not a ConstraintLayout is
      // reported only when every child exists.
      return new FragmentMessageLikeChildBinding((ConstraintLayout) rootView, cardPic, imageView,
          pic, pullLayout, recyclerView, textInfo, topInfo, topbar);
    }
    // For example, if imageView is absent, id still holds R.id.imageView from its assignment, and
    // the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

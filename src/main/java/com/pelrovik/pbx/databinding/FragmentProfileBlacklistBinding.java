/*
 * Binds the views of the fragment_profile_blacklist layout, including a RecyclerView and a
 * QMUIPullLayout, to typed final fields. inflate inflates the layout and passes its root to bind,
 * which looks up six children by id in a fixed order and throws a NullPointerException naming the
 * first missing one, so a returned binding has no null fields.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.pelrovik.pbx.R;

public final class FragmentProfileBlacklistBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to ConstraintLayout; blacklistTop below is a separate
   * ConstraintLayout found among its children by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blacklistTop;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final QMUIPullLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout topbar;

  private FragmentProfileBlacklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blacklistTop, @NonNull LinearLayout empty,
      @NonNull ImageView imageBack, @NonNull QMUIPullLayout pullLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.blacklistTop = blacklistTop;
    this.empty = empty;
    this.imageBack = imageBack;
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
  public static FragmentProfileBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent, and
    // the root is added to parent by hand, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBlacklistBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    // The six lookups run in declaration order; if, say, empty and topbar are both missing, the
    // exception names empty, because the block exits at the second check.
    missingId: {
      id = R.id.blacklist_top;
      ConstraintLayout blacklistTop = ViewBindings.findChildViewById(rootView, id);
      if (blacklistTop == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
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

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the inflated root is not a ConstraintLayout;
      // the remaining arguments must follow the constructor's parameter order.
      return new FragmentProfileBlacklistBinding((ConstraintLayout) rootView, blacklistTop, empty,
          imageBack, pullLayout, recyclerView, topbar);
    }
    // The resource name, for example "com.pelrovik.pbx:id/topbar", identifies the missing view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the root of the fragment_message_tome layout and its four required children (empty,
 * pullLayout, recyclerView, topbar) to final fields. inflate builds the view tree without
 * attaching it, adds it to the parent only if asked, and then runs bind. bind fails fast with a
 * NullPointerException naming the first child id it cannot find, so callers never see a partly
 * filled object.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.pelrovik.pbx.R;

public final class FragmentMessageTomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final QMUIPullLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUITopBarLayout topbar;

  private FragmentMessageTomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout empty, @NonNull QMUIPullLayout pullLayout,
      @NonNull RecyclerView recyclerView, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.empty = empty;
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
  public static FragmentMessageTomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no container is known yet. The root is built without a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageTomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attaching is a separate step done only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_message_tome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageTomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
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
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout. A mismatch shows up here as a
      // ClassCastException rather than as a missing-view error.
      return new FragmentMessageTomeBinding((ConstraintLayout) rootView, empty, pullLayout,
          recyclerView, topbar);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

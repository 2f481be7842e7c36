/*
 * Binds R.layout.fragment_message_like to a root ConstraintLayout and four children: a
 * LinearLayout, a QMUIPullLayout, a RecyclerView and a QMUITopBarLayout. Callers go through an
 * inflate overload or bind, and bind returns an instance only when all four lookups succeed,
 * throwing otherwise with the first absent id's name.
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

public final class FragmentMessageLikeBinding implements ViewBinding {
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

  private FragmentMessageLikeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMessageLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below is the only
    // attaching path.
    View root = inflater.inflate(R.layout.fragment_message_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageLikeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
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
      // Bound as a QMUITopBarLayout here, while FragmentMessageBinding binds the same R.id.topbar
      // as a LinearLayout; the lookup result is cast unchecked, so this layout's topbar must
      // really be a QMUITopBarLayout or the assignment throws ClassCastException.
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new FragmentMessageLikeBinding((ConstraintLayout) rootView, empty, pullLayout,
          recyclerView, topbar);
    }
    // Reached only through a break; id then holds the last id tried, which is the absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the fragment_model_list layout: the root plus five required children,
 * among them an InterceptScrollView keywordBar and a topbar that here is a plain LinearLayout.
 * Inflating builds the tree and binds it at once. bind checks imageBack, keywordBar, pullLayout,
 * recyclerView and topbar in that order and builds the object only when all five are found;
 * otherwise it throws, naming the first missing id.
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
import com.pelrovik.pbx.ui.view.InterceptScrollView;

public final class FragmentModelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final InterceptScrollView keywordBar;

  @NonNull
  public final QMUIPullLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as LinearLayout here, unlike the QMUITopBarLayout bound under the same id name in the
   * message bindings, so code written against those does not carry over.
   */
  @NonNull
  public final LinearLayout topbar;

  private FragmentModelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack, @NonNull InterceptScrollView keywordBar,
      @NonNull QMUIPullLayout pullLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.keywordBar = keywordBar;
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
  public static FragmentModelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params, but the inflater never attaches it. The addView
    // below does that only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_model_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of the labeled block leaves id naming the
    // absent view. If only recyclerView is missing, imageBack, keywordBar and pullLayout were
    // found first and the message names recyclerView.
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.keywordBar;
      InterceptScrollView keywordBar = ViewBindings.findChildViewById(rootView, id);
      if (keywordBar == null) {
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

      return new FragmentModelListBinding((ConstraintLayout) rootView, imageBack, keywordBar,
          pullLayout, recyclerView, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_search_illustration layout: an empty-state row, an options row, a
 * QMUIPullLayout, a RecyclerView, a sort bar and a PowerSpinnerView. The inflate overloads create
 * the root from the layout and pass it to bind. bind finds each child by id in a fixed order and
 * throws on the first one that is absent. The resulting holder exposes the views as public final
 * fields, with getRoot as the view to display.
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

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.pelrovik.pbx.R;

/**
 * Built only through bind, so a held instance means all six child views were present when it was
 * created.
 */
public final class FragmentSearchIllustrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LinearLayout moreOptionLayoutMotion1;

  @NonNull
  public final QMUIPullLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sortMethodBar;

  @NonNull
  public final PowerSpinnerView spinnerView01;

  /**
   * Stores the references unchanged; the null checks live in bind, its only caller.
   */
  private FragmentSearchIllustrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout empty, @NonNull LinearLayout moreOptionLayoutMotion1,
      @NonNull QMUIPullLayout pullLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout sortMethodBar, @NonNull PowerSpinnerView spinnerView01) {
    this.rootView = rootView;
    this.empty = empty;
    this.moreOptionLayoutMotion1 = moreOptionLayoutMotion1;
    this.pullLayout = pullLayout;
    this.recyclerView = recyclerView;
    this.sortMethodBar = sortMethodBar;
    this.spinnerView01 = spinnerView01;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchIllustrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchIllustrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_search_illustration, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchIllustrationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below with its id.
    int id;
    missingId: {
      // Lookups follow this order, so with several views absent the error names only the first.
      // Example: a layout lacking both pullLayout and recyclerView reports pullLayout.
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.moreOptionLayoutMotion1;
      LinearLayout moreOptionLayoutMotion1 = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionLayoutMotion1 == null) {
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

      id = R.id.sortMethodBar;
      LinearLayout sortMethodBar = ViewBindings.findChildViewById(rootView, id);
      if (sortMethodBar == null) {
        break missingId;
      }

      id = R.id.spinnerView01;
      PowerSpinnerView spinnerView01 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView01 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root class fails this cast with a
      // ClassCastException even though every child was found.
      return new FragmentSearchIllustrationBinding((ConstraintLayout) rootView, empty,
          moreOptionLayoutMotion1, pullLayout, recyclerView, sortMethodBar, spinnerView01);
    }
    // id still holds the failed lookup, and getResourceName turns it into its "package:id/name"
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

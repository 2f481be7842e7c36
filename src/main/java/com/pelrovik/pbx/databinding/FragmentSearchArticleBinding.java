/*
 * Binds the fragment_search_article layout: an empty-state layout, a QMUIPullLayout around a
 * RecyclerView, and a sort bar holding a PowerSpinnerView. inflate builds the tree and calls bind,
 * which finds these six children by id and fails with a NullPointerException naming the first one
 * absent. Because the constructor is private and reached only after all lookups succeed, none of
 * the fields is null. The root must be a ConstraintLayout, because bind casts it.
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

public final class FragmentSearchArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LinearLayout moreOptionLayoutMotion1;

  /**
   * Pull-to-refresh container from the QMUI library; bind finds it but sets no pull actions or
   * listeners on it.
   */
  @NonNull
  public final QMUIPullLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sortMethodBar;

  @NonNull
  public final PowerSpinnerView spinnerView01;

  /**
   * Private; only bind calls it, and only with views it has already confirmed are non-null.
   */
  private FragmentSearchArticleBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs; attaching is
    // done below with addView, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_search_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with ViewBindings.findChildViewById, which returns null when no view under
   * rootView carries the id.
   */
  @NonNull
  public static FragmentSearchArticleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run from empty to spinnerView01, and id is updated before each one; if recyclerView
    // is missing, empty, moreOptionLayoutMotion1 and pullLayout are found, then the break leaves
    // id as R.id.recyclerView and sortMethodBar is never searched.
    missingId: {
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

      // Only reached when all six views exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentSearchArticleBinding((ConstraintLayout) rootView, empty,
          moreOptionLayoutMotion1, pullLayout, recyclerView, sortMethodBar, spinnerView01);
    }
    // Resolves the failing id to a name such as one ending in id/recyclerView, so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

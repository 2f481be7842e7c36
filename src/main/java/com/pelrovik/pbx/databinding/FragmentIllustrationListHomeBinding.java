/*
 * Gives typed, final access to the views of the fragment_illustration_list_home layout: a
 * RecyclerView, three PowerSpinnerView fields, a QMUIPullLayout, an InterceptScrollView, an
 * ImageView and several LinearLayouts. inflate builds the tree and hands its root to bind. bind
 * looks up all fourteen required children by id, in the order the fields are declared, and only
 * then calls the private constructor, so a returned binding has no null field. The first child not
 * found ends the lookups and causes a NullPointerException naming it; getRoot returns the
 * ConstraintLayout root.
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
import com.skydoves.powerspinner.PowerSpinnerView;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.view.InterceptScrollView;

public final class FragmentIllustrationListHomeBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; unlike the children, it is taken by casting the
   * view given to bind, not by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other field: bind throws if the layout lacks a view with id empty,
   * whatever that view's visibility.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView imageBackIllustration;

  @NonNull
  public final InterceptScrollView keywordBarIllustration;

  @NonNull
  public final LinearLayout keywordBarLinearLayoutIllustration;

  /**
   * The three option rows have separate ids, each checked on its own; a layout with only the first
   * two of them fails on moreOptionLayoutIllustration3.
   */
  @NonNull
  public final LinearLayout moreOptionLayoutIllustration1;

  @NonNull
  public final LinearLayout moreOptionLayoutIllustration2;

  @NonNull
  public final LinearLayout moreOptionLayoutIllustration3;

  @NonNull
  public final QMUIPullLayout pullLayoutIllustrationList;

  @NonNull
  public final LinearLayout recommandTitleAreaIllustrationTags;

  @NonNull
  public final RecyclerView recyclerViewIllustrationList;

  @NonNull
  public final PowerSpinnerView spinnerViewCategoryIllustration;

  @NonNull
  public final PowerSpinnerView spinnerViewFormatsIllustration;

  @NonNull
  public final PowerSpinnerView spinnerViewSortIllustration;

  @NonNull
  public final LinearLayout topbarIllustrationList;

  /**
   * Only bind calls this, after every argument has passed its null check; the constructor itself
   * just stores the references.
   */
  private FragmentIllustrationListHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout empty, @NonNull ImageView imageBackIllustration,
      @NonNull InterceptScrollView keywordBarIllustration,
      @NonNull LinearLayout keywordBarLinearLayoutIllustration,
      @NonNull LinearLayout moreOptionLayoutIllustration1,
      @NonNull LinearLayout moreOptionLayoutIllustration2,
      @NonNull LinearLayout moreOptionLayoutIllustration3,
      @NonNull QMUIPullLayout pullLayoutIllustrationList,
      @NonNull LinearLayout recommandTitleAreaIllustrationTags,
      @NonNull RecyclerView recyclerViewIllustrationList,
      @NonNull PowerSpinnerView spinnerViewCategoryIllustration,
      @NonNull PowerSpinnerView spinnerViewFormatsIllustration,
      @NonNull PowerSpinnerView spinnerViewSortIllustration,
      @NonNull LinearLayout topbarIllustrationList) {
    this.rootView = rootView;
    this.empty = empty;
    this.imageBackIllustration = imageBackIllustration;
    this.keywordBarIllustration = keywordBarIllustration;
    this.keywordBarLinearLayoutIllustration = keywordBarLinearLayoutIllustration;
    this.moreOptionLayoutIllustration1 = moreOptionLayoutIllustration1;
    this.moreOptionLayoutIllustration2 = moreOptionLayoutIllustration2;
    this.moreOptionLayoutIllustration3 = moreOptionLayoutIllustration3;
    this.pullLayoutIllustrationList = pullLayoutIllustrationList;
    this.recommandTitleAreaIllustrationTags = recommandTitleAreaIllustrationTags;
    this.recyclerViewIllustrationList = recyclerViewIllustrationList;
    this.spinnerViewCategoryIllustration = spinnerViewCategoryIllustration;
    this.spinnerViewFormatsIllustration = spinnerViewFormatsIllustration;
    this.spinnerViewSortIllustration = spinnerViewSortIllustration;
    this.topbarIllustrationList = topbarIllustrationList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIllustrationListHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no LayoutParams from a container and is not attached; the
    // layout_ attributes of the root element are then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIllustrationListHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns this layout's root rather than
    // parent. parent only shapes the LayoutParams and addView does any attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_illustration_list_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIllustrationListHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search so that, after a break, it holds the id that was not found;
    // no view after the first miss is looked at.
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.imageBackIllustration;
      ImageView imageBackIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageBackIllustration == null) {
        break missingId;
      }

      id = R.id.keywordBarIllustration;
      // The search result is cast to InterceptScrollView at this assignment, so a view of another
      // class with this id throws ClassCastException instead of reaching the missing-id path.
      InterceptScrollView keywordBarIllustration = ViewBindings.findChildViewById(rootView, id);
      if (keywordBarIllustration == null) {
        break missingId;
      }

      id = R.id.keywordBarLinearLayoutIllustration;
      LinearLayout keywordBarLinearLayoutIllustration = ViewBindings.findChildViewById(rootView, id);
      if (keywordBarLinearLayoutIllustration == null) {
        break missingId;
      }

      id = R.id.moreOptionLayoutIllustration1;
      LinearLayout moreOptionLayoutIllustration1 = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionLayoutIllustration1 == null) {
        break missingId;
      }

      id = R.id.moreOptionLayoutIllustration2;
      LinearLayout moreOptionLayoutIllustration2 = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionLayoutIllustration2 == null) {
        break missingId;
      }

      id = R.id.moreOptionLayoutIllustration3;
      LinearLayout moreOptionLayoutIllustration3 = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionLayoutIllustration3 == null) {
        break missingId;
      }

      id = R.id.pullLayoutIllustrationList;
      QMUIPullLayout pullLayoutIllustrationList = ViewBindings.findChildViewById(rootView, id);
      if (pullLayoutIllustrationList == null) {
        break missingId;
      }

      id = R.id.recommandTitleAreaIllustrationTags;
      LinearLayout recommandTitleAreaIllustrationTags = ViewBindings.findChildViewById(rootView, id);
      if (recommandTitleAreaIllustrationTags == null) {
        break missingId;
      }

      id = R.id.recyclerViewIllustrationList;
      // findChildViewById looks among the descendants of rootView and returns null when none
      // matches, which is what sends control to the break.
      RecyclerView recyclerViewIllustrationList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIllustrationList == null) {
        break missingId;
      }

      id = R.id.spinnerViewCategoryIllustration;
      PowerSpinnerView spinnerViewCategoryIllustration = ViewBindings.findChildViewById(rootView, id);
      if (spinnerViewCategoryIllustration == null) {
        break missingId;
      }

      id = R.id.spinnerViewFormatsIllustration;
      PowerSpinnerView spinnerViewFormatsIllustration = ViewBindings.findChildViewById(rootView, id);
      if (spinnerViewFormatsIllustration == null) {
        break missingId;
      }

      id = R.id.spinnerViewSortIllustration;
      PowerSpinnerView spinnerViewSortIllustration = ViewBindings.findChildViewById(rootView, id);
      if (spinnerViewSortIllustration == null) {
        break missingId;
      }

      id = R.id.topbarIllustrationList;
      LinearLayout topbarIllustrationList = ViewBindings.findChildViewById(rootView, id);
      if (topbarIllustrationList == null) {
        break missingId;
      }

      // The root cast happens only once all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here, after the id checks.
      return new FragmentIllustrationListHomeBinding((ConstraintLayout) rootView, empty,
          imageBackIllustration, keywordBarIllustration, keywordBarLinearLayoutIllustration,
          moreOptionLayoutIllustration1, moreOptionLayoutIllustration2, moreOptionLayoutIllustration3,
          pullLayoutIllustrationList, recommandTitleAreaIllustrationTags, recyclerViewIllustrationList,
          spinnerViewCategoryIllustration, spinnerViewFormatsIllustration, spinnerViewSortIllustration,
          topbarIllustrationList);
    }
    // getResourceName turns the integer id into its package:type/entry name, so a layout missing
    // spinnerViewSortIllustration yields a message ending in id/spinnerViewSortIllustration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the views of the fragment_model_list_home layout: the ConstraintLayout root and
 * fourteen required children, including three PowerSpinnerView spinners, an InterceptScrollView, a
 * QMUIPullLayout and a RecyclerView. inflate creates the tree, attaches it to the parent only on
 * request and hands the root to bind. bind resolves the fourteen ids one after another and either
 * returns a fully filled object or throws a NullPointerException naming the first id it could not
 * find. The fields are final and set only by the private constructor.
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

public final class FragmentModelListHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final InterceptScrollView keywordBar;

  @NonNull
  public final LinearLayout keywordBarLinearLayout;

  /**
   * moreOptionLayout1 to moreOptionLayout3 share one type, so only their ids and their positions
   * in the constructor keep them apart.
   */
  @NonNull
  public final LinearLayout moreOptionLayout1;

  @NonNull
  public final LinearLayout moreOptionLayout2;

  @NonNull
  public final LinearLayout moreOptionLayout3;

  @NonNull
  public final QMUIPullLayout pullLayoutModelList;

  @NonNull
  public final LinearLayout recommandTitleAreaModel;

  @NonNull
  public final RecyclerView recyclerViewModelList;

  @NonNull
  public final PowerSpinnerView spinnerViewCategory;

  @NonNull
  public final PowerSpinnerView spinnerViewFormats;

  @NonNull
  public final PowerSpinnerView spinnerViewSort;

  @NonNull
  public final LinearLayout topbarModelList;

  /**
   * Parameters are matched by position, and seven are LinearLayouts and three are
   * PowerSpinnerViews. Swapping two of the same type in the call from bind still compiles but
   * wires the wrong view into a field, so this order and the order in bind must stay aligned.
   */
  private FragmentModelListHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout empty, @NonNull ImageView imageBack,
      @NonNull InterceptScrollView keywordBar, @NonNull LinearLayout keywordBarLinearLayout,
      @NonNull LinearLayout moreOptionLayout1, @NonNull LinearLayout moreOptionLayout2,
      @NonNull LinearLayout moreOptionLayout3, @NonNull QMUIPullLayout pullLayoutModelList,
      @NonNull LinearLayout recommandTitleAreaModel, @NonNull RecyclerView recyclerViewModelList,
      @NonNull PowerSpinnerView spinnerViewCategory, @NonNull PowerSpinnerView spinnerViewFormats,
      @NonNull PowerSpinnerView spinnerViewSort, @NonNull LinearLayout topbarModelList) {
    this.rootView = rootView;
    this.empty = empty;
    this.imageBack = imageBack;
    this.keywordBar = keywordBar;
    this.keywordBarLinearLayout = keywordBarLinearLayout;
    this.moreOptionLayout1 = moreOptionLayout1;
    this.moreOptionLayout2 = moreOptionLayout2;
    this.moreOptionLayout3 = moreOptionLayout3;
    this.pullLayoutModelList = pullLayoutModelList;
    this.recommandTitleAreaModel = recommandTitleAreaModel;
    this.recyclerViewModelList = recyclerViewModelList;
    this.spinnerViewCategory = spinnerViewCategory;
    this.spinnerViewFormats = spinnerViewFormats;
    this.spinnerViewSort = spinnerViewSort;
    this.topbarModelList = topbarModelList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelListHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelListHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater only uses parent for layout params, and the
    // root is added below when asked, which needs parent to be non-null then.
    View root = inflater.inflate(R.layout.fragment_model_list_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelListHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the
    // failing id. Lookups follow field order, so with spinnerViewSort absent, the twelve views
    // before it were found and the message names spinnerViewSort.
    missingId: {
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

      id = R.id.keywordBar;
      InterceptScrollView keywordBar = ViewBindings.findChildViewById(rootView, id);
      if (keywordBar == null) {
        break missingId;
      }

      id = R.id.keywordBarLinearLayout;
      LinearLayout keywordBarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordBarLinearLayout == null) {
        break missingId;
      }

      id = R.id.moreOptionLayout1;
      LinearLayout moreOptionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionLayout1 == null) {
        break missingId;
      }

      id = R.id.moreOptionLayout2;
      LinearLayout moreOptionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionLayout2 == null) {
        break missingId;
      }

      id = R.id.moreOptionLayout3;
      LinearLayout moreOptionLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionLayout3 == null) {
        break missingId;
      }

      id = R.id.pullLayoutModelList;
      QMUIPullLayout pullLayoutModelList = ViewBindings.findChildViewById(rootView, id);
      if (pullLayoutModelList == null) {
        break missingId;
      }

      id = R.id.recommandTitleAreaModel;
      LinearLayout recommandTitleAreaModel = ViewBindings.findChildViewById(rootView, id);
      if (recommandTitleAreaModel == null) {
        break missingId;
      }

      id = R.id.recyclerViewModelList;
      RecyclerView recyclerViewModelList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewModelList == null) {
        break missingId;
      }

      // The three spinners are read as PowerSpinnerView. The generic lookup casts on assignment,
      // so a different view class under one of these ids throws ClassCastException instead of
      // breaking out.
      id = R.id.spinnerViewCategory;
      PowerSpinnerView spinnerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerViewCategory == null) {
        break missingId;
      }

      id = R.id.spinnerViewFormats;
      PowerSpinnerView spinnerViewFormats = ViewBindings.findChildViewById(rootView, id);
      if (spinnerViewFormats == null) {
        break missingId;
      }

      id = R.id.spinnerViewSort;
      PowerSpinnerView spinnerViewSort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerViewSort == null) {
        break missingId;
      }

      id = R.id.topbarModelList;
      LinearLayout topbarModelList = ViewBindings.findChildViewById(rootView, id);
      if (topbarModelList == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, which is what the @NonNull
      // fields promise callers.
      return new FragmentModelListHomeBinding((ConstraintLayout) rootView, empty, imageBack,
          keywordBar, keywordBarLinearLayout, moreOptionLayout1, moreOptionLayout2, moreOptionLayout3,
          pullLayoutModelList, recommandTitleAreaModel, recyclerViewModelList, spinnerViewCategory,
          spinnerViewFormats, spinnerViewSort, topbarModelList);
    }
    // getResourceName expands the saved id to the full resource name that the exception message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

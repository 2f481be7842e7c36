/*
 * Binds the fragment_motion_list_home layout: a ConstraintLayout root and twelve required
 * children, among them two PowerSpinnerView spinners, an InterceptScrollView, a QMUIPullLayout and
 * a RecyclerView, each held in a final public field. inflate creates the view tree, adds it to the
 * parent only when asked, and then runs bind on the root. bind looks up the twelve ids in field
 * order and either builds the object or stops at the first id that is not found and throws a
 * NullPointerException naming it.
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

public final class FragmentMotionListHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView imageBackMotion;

  @NonNull
  public final LinearLayout keywordBarLinearLayoutMotion;

  @NonNull
  public final InterceptScrollView keywordBarMotion;

  /**
   * Same type as several neighbouring fields, so the constructor's parameter order is what ties
   * each id to its field.
   */
  @NonNull
  public final LinearLayout moreOptionLayoutMotion1;

  @NonNull
  public final LinearLayout moreOptionLayoutMotion3;

  @NonNull
  public final QMUIPullLayout pullLayoutMotionList;

  @NonNull
  public final LinearLayout recommandTitleAreaMotionTags;

  @NonNull
  public final RecyclerView recyclerViewMotionList;

  @NonNull
  public final PowerSpinnerView spinnerViewCategoryMotion;

  @NonNull
  public final PowerSpinnerView spinnerViewSortMotion;

  @NonNull
  public final LinearLayout topbarMotionList;

  /**
   * All twelve child parameters are positional, and six are LinearLayouts. bind passes them in the
   * order declared here, and reordering either side alone would still compile while binding the
   * wrong views.
   */
  private FragmentMotionListHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout empty, @NonNull ImageView imageBackMotion,
      @NonNull LinearLayout keywordBarLinearLayoutMotion,
      @NonNull InterceptScrollView keywordBarMotion,
      @NonNull LinearLayout moreOptionLayoutMotion1,
      @NonNull LinearLayout moreOptionLayoutMotion3,
      @NonNull QMUIPullLayout pullLayoutMotionList,
      @NonNull LinearLayout recommandTitleAreaMotionTags,
      @NonNull RecyclerView recyclerViewMotionList,
      @NonNull PowerSpinnerView spinnerViewCategoryMotion,
      @NonNull PowerSpinnerView spinnerViewSortMotion,
      @NonNull LinearLayout topbarMotionList) {
    this.rootView = rootView;
    this.empty = empty;
    this.imageBackMotion = imageBackMotion;
    this.keywordBarLinearLayoutMotion = keywordBarLinearLayoutMotion;
    this.keywordBarMotion = keywordBarMotion;
    this.moreOptionLayoutMotion1 = moreOptionLayoutMotion1;
    this.moreOptionLayoutMotion3 = moreOptionLayoutMotion3;
    this.pullLayoutMotionList = pullLayoutMotionList;
    this.recommandTitleAreaMotionTags = recommandTitleAreaMotionTags;
    this.recyclerViewMotionList = recyclerViewMotionList;
    this.spinnerViewCategoryMotion = spinnerViewCategoryMotion;
    this.spinnerViewSortMotion = spinnerViewSortMotion;
    this.topbarMotionList = topbarMotionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMotionListHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is built detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMotionListHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only shapes the root's layout params, and the
    // addView below runs when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_motion_list_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMotionListHomeBinding bind(@NonNull View rootView) {
    // id is set before each lookup and read only after the labeled block exits early, so the error
    // names the view that failed. With keywordBarMotion absent, for instance, empty,
    // imageBackMotion and keywordBarLinearLayoutMotion were found first and the message names
    // keywordBarMotion.
    int id;
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.imageBackMotion;
      ImageView imageBackMotion = ViewBindings.findChildViewById(rootView, id);
      if (imageBackMotion == null) {
        break missingId;
      }

      id = R.id.keywordBarLinearLayoutMotion;
      LinearLayout keywordBarLinearLayoutMotion = ViewBindings.findChildViewById(rootView, id);
      if (keywordBarLinearLayoutMotion == null) {
        break missingId;
      }

      id = R.id.keywordBarMotion;
      InterceptScrollView keywordBarMotion = ViewBindings.findChildViewById(rootView, id);
      if (keywordBarMotion == null) {
        break missingId;
      }

      id = R.id.moreOptionLayoutMotion1;
      LinearLayout moreOptionLayoutMotion1 = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionLayoutMotion1 == null) {
        break missingId;
      }

      id = R.id.moreOptionLayoutMotion3;
      LinearLayout moreOptionLayoutMotion3 = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionLayoutMotion3 == null) {
        break missingId;
      }

      id = R.id.pullLayoutMotionList;
      QMUIPullLayout pullLayoutMotionList = ViewBindings.findChildViewById(rootView, id);
      if (pullLayoutMotionList == null) {
        break missingId;
      }

      id = R.id.recommandTitleAreaMotionTags;
      LinearLayout recommandTitleAreaMotionTags = ViewBindings.findChildViewById(rootView, id);
      if (recommandTitleAreaMotionTags == null) {
        break missingId;
      }

      id = R.id.recyclerViewMotionList;
      RecyclerView recyclerViewMotionList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMotionList == null) {
        break missingId;
      }

      // Both spinners must be PowerSpinnerView instances. The generic lookup casts on assignment,
      // so another view class under these ids throws ClassCastException rather than yielding null.
      id = R.id.spinnerViewCategoryMotion;
      PowerSpinnerView spinnerViewCategoryMotion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerViewCategoryMotion == null) {
        break missingId;
      }

      id = R.id.spinnerViewSortMotion;
      PowerSpinnerView spinnerViewSortMotion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerViewSortMotion == null) {
        break missingId;
      }

      id = R.id.topbarMotionList;
      LinearLayout topbarMotionList = ViewBindings.findChildViewById(rootView, id);
      if (topbarMotionList == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The root cast to ConstraintLayout can still
      // throw ClassCastException if the layout root is of another type.
      return new FragmentMotionListHomeBinding((ConstraintLayout) rootView, empty, imageBackMotion,
          keywordBarLinearLayoutMotion, keywordBarMotion, moreOptionLayoutMotion1,
          moreOptionLayoutMotion3, pullLayoutMotionList, recommandTitleAreaMotionTags,
          recyclerViewMotionList, spinnerViewCategoryMotion, spinnerViewSortMotion,
          topbarMotionList);
    }
    // Only reached through a break. getResourceName turns the saved int id into the resource name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

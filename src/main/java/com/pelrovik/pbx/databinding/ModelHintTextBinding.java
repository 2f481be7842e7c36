/*
 * Holds typed references to the views of the model_hint_text layout: three option rows, a title
 * area and three PowerSpinnerView dropdowns. Callers either go through inflate, which builds the
 * layout and passes it to bind, or hand an inflated view straight to bind. bind looks up each
 * required child by id and throws on the first one absent, so a constructed binding never holds a
 * null view.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.pelrovik.pbx.R;

public final class ModelHintTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout moreOptionLayout1;

  @NonNull
  public final LinearLayout moreOptionLayout2;

  @NonNull
  public final LinearLayout moreOptionLayout3;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root by a cast instead
   * of a child lookup.
   */
  @NonNull
  public final LinearLayout recommandTitleArea;

  @NonNull
  public final PowerSpinnerView spinnerViewCategory;

  @NonNull
  public final PowerSpinnerView spinnerViewFormats;

  @NonNull
  public final PowerSpinnerView spinnerViewSort;

  private ModelHintTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moreOptionLayout1, @NonNull LinearLayout moreOptionLayout2,
      @NonNull LinearLayout moreOptionLayout3, @NonNull LinearLayout recommandTitleArea,
      @NonNull PowerSpinnerView spinnerViewCategory, @NonNull PowerSpinnerView spinnerViewFormats,
      @NonNull PowerSpinnerView spinnerViewSort) {
    this.rootView = rootView;
    this.moreOptionLayout1 = moreOptionLayout1;
    this.moreOptionLayout2 = moreOptionLayout2;
    this.moreOptionLayout3 = moreOptionLayout3;
    this.recommandTitleArea = recommandTitleArea;
    this.spinnerViewCategory = spinnerViewCategory;
    this.spinnerViewFormats = spinnerViewFormats;
    this.spinnerViewSort = spinnerViewSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelHintTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelHintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view; the add happens below only on request. parent must be non-null when
    // attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.model_hint_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelHintTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was just tried.
    missingId: {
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

      LinearLayout recommandTitleArea = (LinearLayout) rootView;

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

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ModelHintTextBinding((LinearLayout) rootView, moreOptionLayout1,
          moreOptionLayout2, moreOptionLayout3, recommandTitleArea, spinnerViewCategory,
          spinnerViewFormats, spinnerViewSort);
    }
    // Example: if spinnerViewSort is absent, id equals R.id.spinnerViewSort and the message ends
    // with its full resource name, such as com.pelrovik.pbx:id/spinnerViewSort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

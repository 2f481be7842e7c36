/*
 * Holds typed references to the views of the article_hint_text layout, whose root is a
 * LinearLayout. inflate parses the layout and passes its root to bind. bind finds four required
 * children by id, reuses the root itself as recommandTitleArea, and stores all of them through the
 * private constructor. A missing child stops bind with an exception naming its id.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.pelrovik.pbx.R;

public final class ArticleHintTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final LinearLayout moreOptionLayout;

  /**
   * Refers to the same object as rootView, so changes made through this field and through getRoot
   * affect one view.
   */
  @NonNull
  public final LinearLayout recommandTitleArea;

  @NonNull
  public final PowerSpinnerView spinnerView;

  @NonNull
  public final TextView textHint;

  private ArticleHintTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft,
      @NonNull LinearLayout moreOptionLayout, @NonNull LinearLayout recommandTitleArea,
      @NonNull PowerSpinnerView spinnerView, @NonNull TextView textHint) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.moreOptionLayout = moreOptionLayout;
    this.recommandTitleArea = recommandTitleArea;
    this.spinnerView = spinnerView;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleHintTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation. The root is added
   * afterwards when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ArticleHintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_hint_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleHintTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.moreOptionLayout;
      LinearLayout moreOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, because findChildViewById searches
      // only below the root. This step cannot break out of the block, but a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout recommandTitleArea = (LinearLayout) rootView;

      id = R.id.spinnerView;
      PowerSpinnerView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      return new ArticleHintTextBinding((LinearLayout) rootView, imgLeft, moreOptionLayout,
          recommandTitleArea, spinnerView, textHint);
    }
    // The id left by the failing check becomes the full resource name in the message. For example,
    // it is spinnerView's id when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

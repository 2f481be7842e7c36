/*
 * Wraps an inflated preview_redistribute layout whose root is a LinearLayout, exposing six
 * ImageViews, five LinearLayouts and a title TextView as final fields. Both inflate overloads lead
 * into bind, which looks up each required child by ID and only then calls the private constructor,
 * so every instance holds non-null references to all twelve children. If any child is missing from
 * the layout, bind throws instead of returning a partial binding.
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

import com.pelrovik.pbx.R;

public final class PreviewRedistributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCommercial;

  @NonNull
  public final ImageView imgOther;

  @NonNull
  public final ImageView imgRedistribute;

  @NonNull
  public final ImageView imgReference;

  @NonNull
  public final ImageView imgUpdate;

  @NonNull
  public final LinearLayout layoutCommercial;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final LinearLayout layoutRedistribute;

  @NonNull
  public final LinearLayout layoutReference;

  @NonNull
  public final LinearLayout layoutUpdate;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that bind is the only path that builds an instance, and it calls this only after
   * every argument has been found.
   */
  private PreviewRedistributeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgCommercial, @NonNull ImageView imgOther,
      @NonNull ImageView imgRedistribute, @NonNull ImageView imgReference,
      @NonNull ImageView imgUpdate, @NonNull LinearLayout layoutCommercial,
      @NonNull LinearLayout layoutOther, @NonNull LinearLayout layoutRedistribute,
      @NonNull LinearLayout layoutReference, @NonNull LinearLayout layoutUpdate,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgCommercial = imgCommercial;
    this.imgOther = imgOther;
    this.imgRedistribute = imgRedistribute;
    this.imgReference = imgReference;
    this.imgUpdate = imgUpdate;
    this.layoutCommercial = layoutCommercial;
    this.layoutOther = layoutOther;
    this.layoutRedistribute = layoutRedistribute;
    this.layoutReference = layoutReference;
    this.layoutUpdate = layoutUpdate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewRedistributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not turned
    // into LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewRedistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachment is wanted. The parent still supplies
    // LayoutParams, and the call returns the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.preview_redistribute, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewRedistributeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it still names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.imgClose;
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // ID, which exits the labeled block.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Example: if imgClose is found but imgCommercial is not, id equals R.id.imgCommercial at
      // the break, the ten later lookups are skipped, and the message names imgCommercial.
      id = R.id.imgCommercial;
      ImageView imgCommercial = ViewBindings.findChildViewById(rootView, id);
      if (imgCommercial == null) {
        break missingId;
      }

      id = R.id.imgOther;
      ImageView imgOther = ViewBindings.findChildViewById(rootView, id);
      if (imgOther == null) {
        break missingId;
      }

      id = R.id.imgRedistribute;
      ImageView imgRedistribute = ViewBindings.findChildViewById(rootView, id);
      if (imgRedistribute == null) {
        break missingId;
      }

      id = R.id.imgReference;
      ImageView imgReference = ViewBindings.findChildViewById(rootView, id);
      if (imgReference == null) {
        break missingId;
      }

      id = R.id.imgUpdate;
      ImageView imgUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdate == null) {
        break missingId;
      }

      id = R.id.layoutCommercial;
      LinearLayout layoutCommercial = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommercial == null) {
        break missingId;
      }

      id = R.id.layoutOther;
      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layoutRedistribute;
      LinearLayout layoutRedistribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedistribute == null) {
        break missingId;
      }

      id = R.id.layoutReference;
      LinearLayout layoutReference = ViewBindings.findChildViewById(rootView, id);
      if (layoutReference == null) {
        break missingId;
      }

      id = R.id.layoutUpdate;
      LinearLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the bound root to be a
      // LinearLayout, or it throws ClassCastException.
      return new PreviewRedistributeBinding((LinearLayout) rootView, imgClose, imgCommercial,
          imgOther, imgRedistribute, imgReference, imgUpdate, layoutCommercial, layoutOther,
          layoutRedistribute, layoutReference, layoutUpdate, txtTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

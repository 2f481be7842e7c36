/*
 * Binds the dynamic_visit_item layout, whose ConstraintLayout root holds two ImageViews, a
 * LinearLayout and a TextView. inflate builds the view tree from the layout resource and hands it
 * to bind. bind checks every required child in turn. It either returns a binding with all
 * references set or throws naming the first absent id. The fields are final and set once, so a
 * binding stays tied to the one view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class DynamicVisitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView visitAuthImg;

  @NonNull
  public final ImageView visitImgView;

  @NonNull
  public final LinearLayout visitLayout;

  @NonNull
  public final TextView visitTxtView;

  private DynamicVisitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView visitAuthImg, @NonNull ImageView visitImgView,
      @NonNull LinearLayout visitLayout, @NonNull TextView visitTxtView) {
    this.rootView = rootView;
    this.visitAuthImg = visitAuthImg;
    this.visitImgView = visitImgView;
    this.visitLayout = visitLayout;
    this.visitTxtView = visitTxtView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicVisitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicVisitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it only decides the explicit addView below,
    // so the inflated view is attached at most once.
    View root = inflater.inflate(R.layout.dynamic_visit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicVisitItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is visit_auth_img, visit_img_view, visit_layout, visit_txt_view; id is
    // reassigned before each, so when a check breaks out, id is the resource that was not found
    // and later ones are not tried.
    missingId: {
      id = R.id.visit_auth_img;
      ImageView visitAuthImg = ViewBindings.findChildViewById(rootView, id);
      if (visitAuthImg == null) {
        break missingId;
      }

      id = R.id.visit_img_view;
      ImageView visitImgView = ViewBindings.findChildViewById(rootView, id);
      if (visitImgView == null) {
        break missingId;
      }

      id = R.id.visit_layout;
      LinearLayout visitLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitLayout == null) {
        break missingId;
      }

      id = R.id.visit_txt_view;
      TextView visitTxtView = ViewBindings.findChildViewById(rootView, id);
      if (visitTxtView == null) {
        break missingId;
      }

      return new DynamicVisitItemBinding((ConstraintLayout) rootView, visitAuthImg, visitImgView,
          visitLayout, visitTxtView);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the preview_point layout's cancel and confirm text views, three numbered linear layouts,
 * three numbered text views and a pointValue text view to final fields. inflate creates the tree,
 * and bind resolves all nine views by id in field order, throwing with the resource name of the
 * first one missing. The numbered fields come in sets of three, pintLayout1 to pintLayout3 and
 * pointText1 to pointText3. Each is bound to its own id, so code that treats them as a group has
 * to name each one.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class PreviewPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancel and confirm are TextViews here, not Buttons as in the password and rules-required
   * bindings. Only TextView methods are available on them without a cast.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout pintLayout1;

  @NonNull
  public final LinearLayout pintLayout2;

  @NonNull
  public final LinearLayout pintLayout3;

  @NonNull
  public final TextView pointText1;

  @NonNull
  public final TextView pointText2;

  @NonNull
  public final TextView pointText3;

  @NonNull
  public final TextView pointValue;

  /**
   * Private, and called only from bind. Every instance therefore holds nine views found under one
   * LinearLayout root.
   */
  private PreviewPointBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull LinearLayout pintLayout1,
      @NonNull LinearLayout pintLayout2, @NonNull LinearLayout pintLayout3,
      @NonNull TextView pointText1, @NonNull TextView pointText2, @NonNull TextView pointText3,
      @NonNull TextView pointValue) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.pintLayout1 = pintLayout1;
    this.pintLayout2 = pintLayout2;
    this.pintLayout3 = pintLayout3;
    this.pointText1 = pointText1;
    this.pointText2 = pointText2;
    this.pointText3 = pointText3;
    this.pointValue = pointValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent, so the root takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind always gets the inflated root.
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.preview_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPointBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.pintLayout1;
      LinearLayout pintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (pintLayout1 == null) {
        break missingId;
      }

      // Each pintLayout id is checked on its own. For example, a tree with pintLayout1 and
      // pintLayout3 but no pintLayout2 passes the first check and fails here, naming pintLayout2.
      id = R.id.pintLayout2;
      LinearLayout pintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (pintLayout2 == null) {
        break missingId;
      }

      id = R.id.pintLayout3;
      LinearLayout pintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (pintLayout3 == null) {
        break missingId;
      }

      id = R.id.pointText1;
      TextView pointText1 = ViewBindings.findChildViewById(rootView, id);
      if (pointText1 == null) {
        break missingId;
      }

      id = R.id.pointText2;
      TextView pointText2 = ViewBindings.findChildViewById(rootView, id);
      if (pointText2 == null) {
        break missingId;
      }

      id = R.id.pointText3;
      TextView pointText3 = ViewBindings.findChildViewById(rootView, id);
      if (pointText3 == null) {
        break missingId;
      }

      // pointValue is the last lookup, so it is reached only when the other eight views were all
      // found.
      id = R.id.pointValue;
      TextView pointValue = ViewBindings.findChildViewById(rootView, id);
      if (pointValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type throws ClassCastException even
      // though every child was present.
      return new PreviewPointBinding((LinearLayout) rootView, cancel, confirm, pintLayout1,
          pintLayout2, pintLayout3, pointText1, pointText2, pointText3, pointValue);
    }
    // id still holds the constant whose lookup returned null, and getResourceName turns it into
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

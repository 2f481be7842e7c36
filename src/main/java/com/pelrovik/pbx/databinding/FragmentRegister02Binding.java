/*
 * Gives typed access to the fragment_register02 layout: a register button, back image, birthday
 * and region rows with their texts, a finish-later text, and three gender rows, each with its own
 * label. inflate creates the tree from that layout and passes the root to bind, which resolves the
 * fourteen child views one id at a time. A binding is built only if every lookup succeeds, so its
 * fields are never null. Otherwise bind throws with the name of the first id that was not found.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class FragmentRegister02Binding implements ViewBinding {
  /**
   * Layout root exposed through getRoot; stored as a ConstraintLayout because bind casts the root
   * view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout layoutBirthday;

  /**
   * The three gender rows and their three TextViews are fetched as separate fields; bind does not
   * link a row to its label or set any state on them.
   */
  @NonNull
  public final LinearLayout layoutGenderFemale;

  @NonNull
  public final LinearLayout layoutGenderMale;

  @NonNull
  public final LinearLayout layoutGenderUnknown;

  @NonNull
  public final LinearLayout layoutRegion;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFinishLater;

  @NonNull
  public final TextView txtGenderFemale;

  @NonNull
  public final TextView txtGenderMale;

  @NonNull
  public final TextView txtGenderUnknown;

  @NonNull
  public final TextView txtRegion;

  /**
   * Reachable only from bind, after every argument has passed its null check.
   */
  private FragmentRegister02Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnRegister,
      @NonNull ImageView imageBack, @NonNull LinearLayout layoutBirthday,
      @NonNull LinearLayout layoutGenderFemale, @NonNull LinearLayout layoutGenderMale,
      @NonNull LinearLayout layoutGenderUnknown, @NonNull LinearLayout layoutRegion,
      @NonNull LinearLayout topbar, @NonNull TextView txtDate, @NonNull TextView txtFinishLater,
      @NonNull TextView txtGenderFemale, @NonNull TextView txtGenderMale,
      @NonNull TextView txtGenderUnknown, @NonNull TextView txtRegion) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.imageBack = imageBack;
    this.layoutBirthday = layoutBirthday;
    this.layoutGenderFemale = layoutGenderFemale;
    this.layoutGenderMale = layoutGenderMale;
    this.layoutGenderUnknown = layoutGenderUnknown;
    this.layoutRegion = layoutRegion;
    this.topbar = topbar;
    this.txtDate = txtDate;
    this.txtFinishLater = txtFinishLater;
    this.txtGenderFemale = txtGenderFemale;
    this.txtGenderMale = txtGenderMale;
    this.txtGenderUnknown = txtGenderUnknown;
    this.txtRegion = txtRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegister02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds a new view tree from fragment_register02 each call, so two calls give two independent
   * bindings.
   */
  @NonNull
  public static FragmentRegister02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; parent is
    // passed only to generate layout params for the root.
    View root = inflater.inflate(R.layout.fragment_register02, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children by id under rootView in declaration order, starting with btnRegister and
   * ending with txtRegion.
   */
  @NonNull
  public static FragmentRegister02Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each lookup records its id first, so the first null breaks out with id naming that view; if
    // only txtRegion is absent, all thirteen earlier lookups succeed and id ends as
    // R.id.txtRegion.
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.layoutBirthday;
      LinearLayout layoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthday == null) {
        break missingId;
      }

      id = R.id.layoutGenderFemale;
      LinearLayout layoutGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenderFemale == null) {
        break missingId;
      }

      id = R.id.layoutGenderMale;
      LinearLayout layoutGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenderMale == null) {
        break missingId;
      }

      id = R.id.layoutGenderUnknown;
      LinearLayout layoutGenderUnknown = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenderUnknown == null) {
        break missingId;
      }

      id = R.id.layoutRegion;
      LinearLayout layoutRegion = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegion == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtFinishLater;
      TextView txtFinishLater = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishLater == null) {
        break missingId;
      }

      id = R.id.txtGenderFemale;
      TextView txtGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (txtGenderFemale == null) {
        break missingId;
      }

      id = R.id.txtGenderMale;
      TextView txtGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (txtGenderMale == null) {
        break missingId;
      }

      id = R.id.txtGenderUnknown;
      TextView txtGenderUnknown = ViewBindings.findChildViewById(rootView, id);
      if (txtGenderUnknown == null) {
        break missingId;
      }

      id = R.id.txtRegion;
      TextView txtRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtRegion == null) {
        break missingId;
      }

      // All fourteen views were found; the root cast throws ClassCastException if the layout root
      // is some other view type.
      return new FragmentRegister02Binding((ConstraintLayout) rootView, btnRegister, imageBack,
          layoutBirthday, layoutGenderFemale, layoutGenderMale, layoutGenderUnknown, layoutRegion,
          topbar, txtDate, txtFinishLater, txtGenderFemale, txtGenderMale, txtGenderUnknown,
          txtRegion);
    }
    // getResourceName turns the integer id into a readable name for the error message, such as one
    // ending in id/txtRegion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a password-reset screen layout with a ConstraintLayout root, giving typed access to twelve
 * child views: a button, four text inputs, a back image, a PowerSpinnerView, a TextView and four
 * LinearLayout containers. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up every child by ID in a fixed order and builds the binding only when all of them
 * exist. Otherwise it throws a NullPointerException naming the first missing ID. The fields are
 * final and public, so callers read them directly after construction and use getRoot as the
 * screen's view.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.pelrovik.pbx.R;

/**
 * Each field is set once in the constructor and never reassigned, so the references stay tied to
 * the views that bind found in one inflated tree.
 */
public final class FragmentPasswordResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextPassword1;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextSmsCode;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final LinearLayout layoutNewPassword;

  @NonNull
  public final LinearLayout layoutNewPassword2;

  @NonNull
  public final PowerSpinnerView spinnerView;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView txtSmsCodeTimeCount;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * already passed its null check there.
   */
  private FragmentPasswordResetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReset,
      @NonNull EditText editTextPassword, @NonNull EditText editTextPassword1,
      @NonNull EditText editTextPhone, @NonNull EditText editTextSmsCode,
      @NonNull ImageView imageBack, @NonNull LinearLayout layoutCode,
      @NonNull LinearLayout layoutNewPassword, @NonNull LinearLayout layoutNewPassword2,
      @NonNull PowerSpinnerView spinnerView, @NonNull LinearLayout topbar,
      @NonNull TextView txtSmsCodeTimeCount) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.editTextPassword = editTextPassword;
    this.editTextPassword1 = editTextPassword1;
    this.editTextPhone = editTextPhone;
    this.editTextSmsCode = editTextSmsCode;
    this.imageBack = imageBack;
    this.layoutCode = layoutCode;
    this.layoutNewPassword = layoutNewPassword;
    this.layoutNewPassword2 = layoutNewPassword2;
    this.spinnerView = spinnerView;
    this.topbar = topbar;
    this.txtSmsCodeTimeCount = txtSmsCodeTimeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is neither attached nor given layout params
    // from a container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching happens only through the explicit addView
    // below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordResetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from btnReset to txtSmsCodeTimeCount and stop at the first miss. If both
    // spinnerView and topbar were absent, the exception would name spinnerView, because it is
    // checked first. A later missing view is then not reported until the earlier one is restored.
    missingId: {
      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextPassword1;
      EditText editTextPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword1 == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.editTextSmsCode;
      EditText editTextSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextSmsCode == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.layoutCode;
      LinearLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layoutNewPassword;
      LinearLayout layoutNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewPassword == null) {
        break missingId;
      }

      id = R.id.layoutNewPassword2;
      LinearLayout layoutNewPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewPassword2 == null) {
        break missingId;
      }

      id = R.id.spinnerView;
      // findChildViewById is generic, and the target type comes from this assignment. A view of a
      // different class under this ID therefore fails with a ClassCastException rather than taking
      // the missing-ID path.
      PowerSpinnerView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtSmsCodeTimeCount;
      TextView txtSmsCodeTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsCodeTimeCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one; the other
      // views are passed in the same order as the constructor parameters.
      return new FragmentPasswordResetBinding((ConstraintLayout) rootView, btnReset, editTextPassword,
          editTextPassword1, editTextPhone, editTextSmsCode, imageBack, layoutCode,
          layoutNewPassword, layoutNewPassword2, spinnerView, topbar, txtSmsCodeTimeCount);
    }
    // getResourceName converts the saved integer ID into its resource name, which is appended to
    // the fixed message text before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

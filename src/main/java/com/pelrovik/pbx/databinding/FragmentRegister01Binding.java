/*
 * Holds typed references to the views with ids from the fragment_register01 layout: phone, SMS
 * code, nickname, two password fields, agreement checkbox and texts, spinner, back image and next
 * button. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * each child by id in a fixed order and passes them all to the private constructor. Because the
 * constructor is private and bind aborts on the first id it cannot find, any instance has all its
 * view fields non-null. The layout root must be a ConstraintLayout, since bind casts it to one.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class FragmentRegister01Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root view to ConstraintLayout
   * before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final TextView checkboxText;

  @NonNull
  public final EditText editTextNickName;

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
  public final LinearLayout layoutNickName;

  @NonNull
  public final PowerSpinnerView spinnerView;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtServiceAgreement;

  @NonNull
  public final TextView txtSmsCodeTimeCount;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null; the constructor itself just stores references.
   */
  private FragmentRegister01Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox checkboxAgreement, @NonNull TextView checkboxText,
      @NonNull EditText editTextNickName, @NonNull EditText editTextPassword,
      @NonNull EditText editTextPassword1, @NonNull EditText editTextPhone,
      @NonNull EditText editTextSmsCode, @NonNull ImageView imageBack,
      @NonNull LinearLayout layoutCode, @NonNull LinearLayout layoutNewPassword,
      @NonNull LinearLayout layoutNewPassword2, @NonNull LinearLayout layoutNickName,
      @NonNull PowerSpinnerView spinnerView, @NonNull LinearLayout topbar,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtServiceAgreement,
      @NonNull TextView txtSmsCodeTimeCount) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.checkboxAgreement = checkboxAgreement;
    this.checkboxText = checkboxText;
    this.editTextNickName = editTextNickName;
    this.editTextPassword = editTextPassword;
    this.editTextPassword1 = editTextPassword1;
    this.editTextPhone = editTextPhone;
    this.editTextSmsCode = editTextSmsCode;
    this.imageBack = imageBack;
    this.layoutCode = layoutCode;
    this.layoutNewPassword = layoutNewPassword;
    this.layoutNewPassword2 = layoutNewPassword2;
    this.layoutNickName = layoutNickName;
    this.spinnerView = spinnerView;
    this.topbar = topbar;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtServiceAgreement = txtServiceAgreement;
    this.txtSmsCodeTimeCount = txtSmsCodeTimeCount;
  }

  /**
   * Returns the same root on every call; this is the view to put on screen, and the public fields
   * are views inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so LayoutInflater ignores the root's
   * XML layout params because there is no parent to build them for.
   */
  @NonNull
  public static FragmentRegister01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegister01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because LayoutInflater.inflate returns the parent instead of
    // the new view when it attaches, and bind needs the layout root; the parent is still passed so
    // the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_register01, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree that is already inflated; each child is found with
   * ViewBindings.findChildViewById, which returns null when no view under rootView has that id.
   */
  @NonNull
  public static FragmentRegister01Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found,
    // and the remaining lookups are skipped; if btnNext is found but checkboxAgreement is not, id
    // holds R.id.checkboxAgreement here.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.checkboxAgreement;
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.checkboxText;
      TextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.editTextNickName;
      EditText editTextNickName = ViewBindings.findChildViewById(rootView, id);
      if (editTextNickName == null) {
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

      id = R.id.layoutNickName;
      LinearLayout layoutNickName = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickName == null) {
        break missingId;
      }

      id = R.id.spinnerView;
      PowerSpinnerView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtServiceAgreement;
      TextView txtServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceAgreement == null) {
        break missingId;
      }

      id = R.id.txtSmsCodeTimeCount;
      TextView txtSmsCodeTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsCodeTimeCount == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentRegister01Binding((ConstraintLayout) rootView, btnNext, checkboxAgreement,
          checkboxText, editTextNickName, editTextPassword, editTextPassword1, editTextPhone,
          editTextSmsCode, imageBack, layoutCode, layoutNewPassword, layoutNewPassword2,
          layoutNickName, spinnerView, topbar, txtPrivacyPolicy, txtServiceAgreement,
          txtSmsCodeTimeCount);
    }
    // Converts the failing id to its resource name in the form package:id/entry, so the message
    // names the view rather than a raw integer; in the example above it ends with
    // id/checkboxAgreement.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout lacking any required view never yields a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

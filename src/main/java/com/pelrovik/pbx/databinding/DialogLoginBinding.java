/*
 * Binds the R.layout.dialog_login layout to a holder of thirty-one typed child views plus its
 * LinearLayout root, meeting the androidx ViewBinding contract through getRoot. Either inflate
 * overload inflates the layout and hands the result to bind, and bind can also be called directly
 * on a view inflated elsewhere. bind looks each child up by id in the order the fields are
 * declared, stops at the first one absent and throws a NullPointerException naming it, and
 * otherwise passes every view to the private constructor. The object holds no other state, and its
 * final fields keep pointing at the views of that one inflation.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.pelrovik.pbx.R;

public final class DialogLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts whatever view it is given to
   * LinearLayout, so a layout whose root is another view type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null after construction, because the constructor is reached
   * only once every lookup in bind has returned a view for its id.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkboxAgreementCode;

  @NonNull
  public final CheckBox checkboxAgreementPsw;

  @NonNull
  public final TextView checkboxcodeText;

  @NonNull
  public final TextView checkboxpswText;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextSmsCode;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final LinearLayout layoutCodeCheck;

  @NonNull
  public final LinearLayout layoutCodeNonLogin;

  @NonNull
  public final LinearLayout layoutCodePsw;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutPasswordNonLogin;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView loginTitleChange;

  @NonNull
  public final LinearLayout loginTitleChangeLayout;

  @NonNull
  public final Button registerBt;

  @NonNull
  public final Button registerBtCode;

  @NonNull
  public final LinearLayout registerLogin;

  @NonNull
  public final Button registerLoginBt;

  @NonNull
  public final LinearLayout registerLoginCode;

  /**
   * Typed with PowerSpinnerView from the com.skydoves.powerspinner library, so that library must
   * be on the classpath for this class to load.
   */
  @NonNull
  public final PowerSpinnerView spinnerView;

  @NonNull
  public final TextView txtCodeNonLogin;

  @NonNull
  public final TextView txtForgetPassword;

  @NonNull
  public final TextView txtPasswordNonLogin;

  @NonNull
  public final TextView txtPrivacyPolicyCode;

  @NonNull
  public final TextView txtPrivacyPolicyPsw;

  @NonNull
  public final TextView txtServiceAgreementCode;

  @NonNull
  public final TextView txtServiceAgreementPsw;

  @NonNull
  public final TextView txtSmsCodeTimeCount;

  /**
   * Private, so instances are made only through bind. Many parameters share TextView or
   * LinearLayout as their type, so swapped arguments of one type would still compile; bind passes
   * them in declaration order, and a new view needs a field, parameter, assignment and lookup kept
   * in that same position.
   */
  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox checkboxAgreementCode, @NonNull CheckBox checkboxAgreementPsw,
      @NonNull TextView checkboxcodeText, @NonNull TextView checkboxpswText,
      @NonNull EditText editTextPassword, @NonNull EditText editTextPhone,
      @NonNull EditText editTextSmsCode, @NonNull LinearLayout layoutCode,
      @NonNull LinearLayout layoutCodeCheck, @NonNull LinearLayout layoutCodeNonLogin,
      @NonNull LinearLayout layoutCodePsw, @NonNull LinearLayout layoutPassword,
      @NonNull LinearLayout layoutPasswordNonLogin, @NonNull TextView loginTitle,
      @NonNull TextView loginTitleChange, @NonNull LinearLayout loginTitleChangeLayout,
      @NonNull Button registerBt, @NonNull Button registerBtCode,
      @NonNull LinearLayout registerLogin, @NonNull Button registerLoginBt,
      @NonNull LinearLayout registerLoginCode, @NonNull PowerSpinnerView spinnerView,
      @NonNull TextView txtCodeNonLogin, @NonNull TextView txtForgetPassword,
      @NonNull TextView txtPasswordNonLogin, @NonNull TextView txtPrivacyPolicyCode,
      @NonNull TextView txtPrivacyPolicyPsw, @NonNull TextView txtServiceAgreementCode,
      @NonNull TextView txtServiceAgreementPsw, @NonNull TextView txtSmsCodeTimeCount) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkboxAgreementCode = checkboxAgreementCode;
    this.checkboxAgreementPsw = checkboxAgreementPsw;
    this.checkboxcodeText = checkboxcodeText;
    this.checkboxpswText = checkboxpswText;
    this.editTextPassword = editTextPassword;
    this.editTextPhone = editTextPhone;
    this.editTextSmsCode = editTextSmsCode;
    this.layoutCode = layoutCode;
    this.layoutCodeCheck = layoutCodeCheck;
    this.layoutCodeNonLogin = layoutCodeNonLogin;
    this.layoutCodePsw = layoutCodePsw;
    this.layoutPassword = layoutPassword;
    this.layoutPasswordNonLogin = layoutPasswordNonLogin;
    this.loginTitle = loginTitle;
    this.loginTitleChange = loginTitleChange;
    this.loginTitleChangeLayout = loginTitleChangeLayout;
    this.registerBt = registerBt;
    this.registerBtCode = registerBtCode;
    this.registerLogin = registerLogin;
    this.registerLoginBt = registerLoginBt;
    this.registerLoginCode = registerLoginCode;
    this.spinnerView = spinnerView;
    this.txtCodeNonLogin = txtCodeNonLogin;
    this.txtForgetPassword = txtForgetPassword;
    this.txtPasswordNonLogin = txtPasswordNonLogin;
    this.txtPrivacyPolicyCode = txtPrivacyPolicyCode;
    this.txtPrivacyPolicyPsw = txtPrivacyPolicyPsw;
    this.txtServiceAgreementCode = txtServiceAgreementCode;
    this.txtServiceAgreementPsw = txtServiceAgreementPsw;
    this.txtSmsCodeTimeCount = txtSmsCodeTimeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root handed to bind; after inflate this is the inflated layout root, whether or
    // not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a parent, and
    // the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attach false lets the inflater derive layout parameters
    // from parent while returning the inflated root itself; attaching is then done explicitly
    // below.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this throws NullPointerException
      // after the layout has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step assigns id before its lookup, so when a lookup yields null the break leaves the
    // block with that id still set. Lookups run in field declaration order, and only the first
    // absent view is reported even if several are missing. The generic result of findChildViewById
    // is checked against the declared type at each assignment, so a child of another class under a
    // matching id throws ClassCastException instead of being reported as missing.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkboxAgreementCode;
      CheckBox checkboxAgreementCode = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreementCode == null) {
        break missingId;
      }

      id = R.id.checkboxAgreementPsw;
      CheckBox checkboxAgreementPsw = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreementPsw == null) {
        break missingId;
      }

      id = R.id.checkboxcodeText;
      TextView checkboxcodeText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxcodeText == null) {
        break missingId;
      }

      id = R.id.checkboxpswText;
      TextView checkboxpswText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxpswText == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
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

      id = R.id.layoutCode;
      LinearLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layoutCodeCheck;
      LinearLayout layoutCodeCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodeCheck == null) {
        break missingId;
      }

      id = R.id.layoutCodeNonLogin;
      LinearLayout layoutCodeNonLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodeNonLogin == null) {
        break missingId;
      }

      id = R.id.layoutCodePsw;
      LinearLayout layoutCodePsw = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodePsw == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layoutPasswordNonLogin;
      LinearLayout layoutPasswordNonLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordNonLogin == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.loginTitleChange;
      TextView loginTitleChange = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleChange == null) {
        break missingId;
      }

      id = R.id.loginTitleChangeLayout;
      LinearLayout loginTitleChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleChangeLayout == null) {
        break missingId;
      }

      id = R.id.registerBt;
      Button registerBt = ViewBindings.findChildViewById(rootView, id);
      if (registerBt == null) {
        break missingId;
      }

      id = R.id.registerBtCode;
      Button registerBtCode = ViewBindings.findChildViewById(rootView, id);
      if (registerBtCode == null) {
        break missingId;
      }

      id = R.id.registerLogin;
      LinearLayout registerLogin = ViewBindings.findChildViewById(rootView, id);
      if (registerLogin == null) {
        break missingId;
      }

      id = R.id.registerLoginBt;
      Button registerLoginBt = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginBt == null) {
        break missingId;
      }

      id = R.id.registerLoginCode;
      LinearLayout registerLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginCode == null) {
        break missingId;
      }

      id = R.id.spinnerView;
      PowerSpinnerView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = R.id.txtCodeNonLogin;
      TextView txtCodeNonLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeNonLogin == null) {
        break missingId;
      }

      id = R.id.txtForgetPassword;
      TextView txtForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetPassword == null) {
        break missingId;
      }

      id = R.id.txtPasswordNonLogin;
      TextView txtPasswordNonLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordNonLogin == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicyCode;
      TextView txtPrivacyPolicyCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicyCode == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicyPsw;
      TextView txtPrivacyPolicyPsw = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicyPsw == null) {
        break missingId;
      }

      id = R.id.txtServiceAgreementCode;
      TextView txtServiceAgreementCode = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceAgreementCode == null) {
        break missingId;
      }

      id = R.id.txtServiceAgreementPsw;
      TextView txtServiceAgreementPsw = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceAgreementPsw == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds is the constructor call reached.
      id = R.id.txtSmsCodeTimeCount;
      TextView txtSmsCodeTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsCodeTimeCount == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups, so a layout with a
      // non-LinearLayout root and a missing child reports the missing id first; arguments follow
      // the constructor's parameter order.
      return new DialogLoginBinding((LinearLayout) rootView, btnLogin, checkboxAgreementCode,
          checkboxAgreementPsw, checkboxcodeText, checkboxpswText, editTextPassword, editTextPhone,
          editTextSmsCode, layoutCode, layoutCodeCheck, layoutCodeNonLogin, layoutCodePsw,
          layoutPassword, layoutPasswordNonLogin, loginTitle, loginTitleChange,
          loginTitleChangeLayout, registerBt, registerBtCode, registerLogin, registerLoginBt,
          registerLoginCode, spinnerView, txtCodeNonLogin, txtForgetPassword, txtPasswordNonLogin,
          txtPrivacyPolicyCode, txtPrivacyPolicyPsw, txtServiceAgreementCode,
          txtServiceAgreementPsw, txtSmsCodeTimeCount);
    }
    // Reached only through a break. If every view up to txtPasswordNonLogin was found but
    // txtPrivacyPolicyCode was not, id equals R.id.txtPrivacyPolicyCode and getResourceName yields
    // its full package:type/entry name; an id unknown to rootView's resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so code that wants to handle a layout lacking a
    // required view must catch that type around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of R.layout.fragment_main so callers reach its root ConstraintLayout and
 * seven child views through typed final fields instead of repeated id lookups. Either inflate
 * overload builds the tree and hands it to bind, or a caller that already holds an inflated root
 * calls bind directly. bind resolves every child before the private constructor runs, so an
 * instance never exists with a field left unset. A missing child, or a root that is not a
 * ConstraintLayout, makes bind throw rather than return.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomMarginBar;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnVisit;

  @NonNull
  public final LinearLayout placeHolderBottom;

  @NonNull
  public final LinearLayout placeHolderTop;

  @NonNull
  public final LinearLayout registerLoginLayout;

  @NonNull
  public final LinearLayout topMarginBar;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomMarginBar, @NonNull Button btnLogin, @NonNull TextView btnVisit,
      @NonNull LinearLayout placeHolderBottom, @NonNull LinearLayout placeHolderTop,
      @NonNull LinearLayout registerLoginLayout, @NonNull LinearLayout topMarginBar) {
    this.rootView = rootView;
    this.bottomMarginBar = bottomMarginBar;
    this.btnLogin = btnLogin;
    this.btnVisit = btnVisit;
    this.placeHolderBottom = placeHolderBottom;
    this.placeHolderTop = placeHolderTop;
    this.registerLoginLayout = registerLoginLayout;
    this.topMarginBar = topMarginBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent is passed only so it can supply layout params
    // for the root, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomMarginBar;
      LinearLayout bottomMarginBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomMarginBar == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnVisit;
      TextView btnVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnVisit == null) {
        break missingId;
      }

      id = R.id.placeHolderBottom;
      LinearLayout placeHolderBottom = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderBottom == null) {
        break missingId;
      }

      id = R.id.placeHolderTop;
      LinearLayout placeHolderTop = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderTop == null) {
        break missingId;
      }

      id = R.id.register_login_layout;
      LinearLayout registerLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginLayout == null) {
        break missingId;
      }

      id = R.id.topMarginBar;
      LinearLayout topMarginBar = ViewBindings.findChildViewById(rootView, id);
      if (topMarginBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout, and otherwise throws ClassCastException here instead of the missing-view
      // error.
      return new FragmentMainBinding((ConstraintLayout) rootView, bottomMarginBar, btnLogin,
          btnVisit, placeHolderBottom, placeHolderTop, registerLoginLayout, topMarginBar);
    }
    // Turns the id left by the last assignment before the break into its full resource name, for
    // example one ending in id/btnLogin when the login button is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

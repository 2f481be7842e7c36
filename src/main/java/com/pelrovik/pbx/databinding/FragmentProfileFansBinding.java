/*
 * Gives typed access to the seven views of the profile fans screen layout. Both inflate overloads
 * inflate R.layout.fragment_profile_fans and pass the root to bind. bind looks up each id in turn
 * and throws with the resource name of the first missing one. Otherwise it hands all of them to
 * the private constructor, and getRoot exposes the root ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.pelrovik.pbx.R;

public final class FragmentProfileFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.blacklist_top; field names here are camelCase forms of snake_case ids, so a
   * search for the field name will not find the id.
   */
  @NonNull
  public final ConstraintLayout blacklistTop;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView fansTitle;

  @NonNull
  public final ImageView imageBack;

  /**
   * A QMUIPullLayout from the QMUI library, looked up like any other view; the cast inside the
   * lookup requires the layout to use this class at R.id.pullLayout.
   */
  @NonNull
  public final QMUIPullLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout topbar;

  private FragmentProfileFansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blacklistTop, @NonNull LinearLayout empty,
      @NonNull TextView fansTitle, @NonNull ImageView imageBack, @NonNull QMUIPullLayout pullLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.blacklistTop = blacklistTop;
    this.empty = empty;
    this.fansTitle = fansTitle;
    this.imageBack = imageBack;
    this.pullLayout = pullLayout;
    this.recyclerView = recyclerView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand only when asked. attachToParent set to true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_profile_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids are checked in this order, and the break leaves id at the first one missing. For
      // example, if empty were absent, the message would name R.id.empty.
      id = R.id.blacklist_top;
      ConstraintLayout blacklistTop = ViewBindings.findChildViewById(rootView, id);
      if (blacklistTop == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.fans_title;
      TextView fansTitle = ViewBindings.findChildViewById(rootView, id);
      if (fansTitle == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.pullLayout;
      QMUIPullLayout pullLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed.
      return new FragmentProfileFansBinding((ConstraintLayout) rootView, blacklistTop, empty,
          fansTitle, imageBack, pullLayout, recyclerView, topbar);
    }
    // Turns the failed id into its full resource name for the message, which shows which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

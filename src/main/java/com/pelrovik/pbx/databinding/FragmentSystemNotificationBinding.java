/*
 * Binds the fragment_system_notification layout: an empty-state row, a back image, a
 * QMUIPullLayout, a RecyclerView and a top bar under a ConstraintLayout root. The inflate
 * overloads inflate that root and pass it to bind. bind finds the five children by id in order and
 * throws on the first absent one. Success yields a holder with the views as public final fields
 * and the root via getRoot.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.pelrovik.pbx.R;

/**
 * Instances exist only after bind found all five children, and the fields stay fixed for the
 * holder's lifetime.
 */
public final class FragmentSystemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final QMUIPullLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout topbar;

  /**
   * Private, so the null checks in bind cannot be skipped.
   */
  private FragmentSystemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout empty, @NonNull ImageView imageBack,
      @NonNull QMUIPullLayout pullLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.empty = empty;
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
  public static FragmentSystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself, which is what bind inspects.
    View root = inflater.inflate(R.layout.fragment_system_notification, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemNotificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below with its id.
    int id;
    missingId: {
      // The first missing view in this order is the one reported. Example: absent imageBack and
      // topbar yield an error naming imageBack.
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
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

      // Fails with a ClassCastException if the root is not a ConstraintLayout, even after all
      // lookups succeed.
      return new FragmentSystemNotificationBinding((ConstraintLayout) rootView, empty, imageBack,
          pullLayout, recyclerView, topbar);
    }
    // Turns the id of the failed lookup into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

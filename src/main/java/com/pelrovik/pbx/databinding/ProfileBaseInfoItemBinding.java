/*
 * Binds the profile_base_info_item layout, a LinearLayout root with itemLayout and titleLayout
 * LinearLayouts and the txtItemTitle and txtItemValue TextViews. bind resolves those four children
 * in order and hands them to the private constructor. inflate only creates the tree and delegates
 * to bind, which throws an exception naming the first missing child.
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

public final class ProfileBaseInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView txtItemTitle;

  @NonNull
  public final TextView txtItemValue;

  private ProfileBaseInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull LinearLayout titleLayout,
      @NonNull TextView txtItemTitle, @NonNull TextView txtItemValue) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.titleLayout = titleLayout;
    this.txtItemTitle = txtItemTitle;
    this.txtItemValue = txtItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBaseInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and has no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBaseInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the item's root, not the parent; the parent only
    // shapes the LayoutParams.
    View root = inflater.inflate(R.layout.profile_base_info_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBaseInfoItemBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the failure path can report it. For example, a missing
    // titleLayout leaves it at R.id.titleLayout and skips the two TextView lookups.
    int id;
    missingId: {
      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.txtItemTitle;
      TextView txtItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTitle == null) {
        break missingId;
      }

      id = R.id.txtItemValue;
      TextView txtItemValue = ViewBindings.findChildViewById(rootView, id);
      if (txtItemValue == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ProfileBaseInfoItemBinding((LinearLayout) rootView, itemLayout, titleLayout,
          txtItemTitle, txtItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the four named child views of the profile_info_item layout, whose root is
 * a LinearLayout. inflate builds the tree and calls bind, which requires all four ids and throws
 * naming the first one missing.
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

public final class ProfileInfoItemBinding implements ViewBinding {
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

  /**
   * Private, and bind is the only caller, so every field is non-null once constructed.
   */
  private ProfileInfoItemBinding(@NonNull LinearLayout rootView,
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
  public static ProfileInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for LayoutParams. The root is added to parent
    // below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw after the block can report which id failed.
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

      // All four views were found. Unlike the ConstraintLayout bindings, the root is cast to
      // LinearLayout, so binding a tree with another root type throws ClassCastException.
      return new ProfileInfoItemBinding((LinearLayout) rootView, itemLayout, titleLayout,
          txtItemTitle, txtItemValue);
    }
    // Example: if only txtItemValue is missing, the first three checks pass and this line resolves
    // R.id.txtItemValue to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

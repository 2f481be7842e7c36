/*
 * Wraps the normal_button layout, whose LinearLayout root must contain one Button with id
 * tag_button; inflate builds the layout and hands it to bind, which checks for the button before
 * constructing the binding.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class NormalButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tagButton;

  private NormalButtonBinding(@NonNull LinearLayout rootView, @NonNull Button tagButton) {
    this.rootView = rootView;
    this.tagButton = tagButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null if attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.normal_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalButtonBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: a missing button throws at once,
    // naming the tag_button id resource.
    Button tagButton = ViewBindings.findChildViewById(rootView, R.id.tag_button);
    if (tagButton == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tag_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NormalButtonBinding((LinearLayout) rootView, tagButton);
  }
}

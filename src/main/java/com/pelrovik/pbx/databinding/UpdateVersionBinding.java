/*
 * Binds the update_version layout, exposing its text views, a LinearLayout list container and a
 * MyScrollView as typed fields. inflate builds the tree and forwards it to bind. bind resolves the
 * six required ids in declaration order and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing one.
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
import com.pelrovik.pbx.common.MyScrollView;

public final class UpdateVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout radioGroupList;

  /**
   * Declared as MyScrollView, so the view with id scrollView must be of that type for the
   * assignment in bind to hold.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView title;

  private UpdateVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView message, @NonNull LinearLayout radioGroupList,
      @NonNull MyScrollView scrollView, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.message = message;
    this.radioGroupList = radioGroupList;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params, for callers that place the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The explicit addView below handles that when asked,
    // and a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateVersionBinding bind(@NonNull View rootView) {
    int id;
    // The order here decides which id is reported. For example, if both message and title are
    // absent, only message is named, because the break happens at the first null and title is
    // never searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.radioGroupList;
      LinearLayout radioGroupList = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. It must be a LinearLayout, or this line throws
      // ClassCastException after all six lookups have succeeded.
      return new UpdateVersionBinding((LinearLayout) rootView, cancel, confirm, message,
          radioGroupList, scrollView, title);
    }
    // id still holds the value set just before the failed lookup, and getResourceName renders it
    // as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

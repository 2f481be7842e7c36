/*
 * Wraps an inflated dynamic_top_bar layout and holds typed references to its root LinearLayout,
 * the empty container, the list title and the RecyclerView. Both inflate overloads end in bind,
 * which resolves each child once by id so callers never repeat lookups, and fails at once with the
 * resource name when a child is absent.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class DynamicTopBarBinding implements ViewBinding {
  /**
   * Private, so only getRoot exposes the layout root through the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView visitListTitle;

  @NonNull
  public final RecyclerView visitListView;

  private DynamicTopBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty,
      @NonNull TextView visitListTitle, @NonNull RecyclerView visitListView) {
    this.rootView = rootView;
    this.empty = empty;
    this.visitListTitle = visitListTitle;
    this.visitListView = visitListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from the
    // parent without adding the view; the explicit addView below adds it only when asked.
    View root = inflater.inflate(R.layout.dynamic_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicTopBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first child not
    // found; lookups run in the order empty, visitListTitle, visitListView.
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.visitListTitle;
      TextView visitListTitle = ViewBindings.findChildViewById(rootView, id);
      if (visitListTitle == null) {
        break missingId;
      }

      id = R.id.visitListView;
      RecyclerView visitListView = ViewBindings.findChildViewById(rootView, id);
      if (visitListView == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DynamicTopBarBinding((LinearLayout) rootView, empty, visitListTitle, visitListView);
    }
    // Example: if empty is found but visitListTitle is not, id still holds R.id.visitListTitle,
    // and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

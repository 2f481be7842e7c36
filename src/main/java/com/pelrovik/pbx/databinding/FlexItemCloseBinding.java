/*
 * Binds the flex_item_close layout, a LinearLayout root holding a deleteItem LinearLayout and the
 * txtTitle TextView. Both inflate overloads end in bind, which looks up deleteItem and then
 * txtTitle. It builds the binding only when both exist, and otherwise throws with the name of the
 * first one missing.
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

public final class FlexItemCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a LinearLayout container rather than a single widget; none of its children are bound
   * here.
   */
  @NonNull
  public final LinearLayout deleteItem;

  @NonNull
  public final TextView txtTitle;

  private FlexItemCloseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout deleteItem,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.deleteItem = deleteItem;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexItemCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexItemCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, when requested.
    View root = inflater.inflate(R.layout.flex_item_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexItemCloseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteItem;
      LinearLayout deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      // Same id name as in FlexItemBinding; the lookup only searches under this root, so each
      // layout resolves its own view.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FlexItemCloseBinding((LinearLayout) rootView, deleteItem, txtTitle);
    }
    // Example: when deleteItem exists but txtTitle does not, id is still R.id.txtTitle here, so
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the preview_share layout: a LinearLayout root containing three LinearLayouts whose names
 * start with layoutShare, plus the txtBookmark and txtSearch TextViews. Inflation always runs
 * through bind, which fetches the five children in declaration order. It constructs the binding
 * only when all five are present; otherwise it throws with the name of the first one missing.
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

public final class PreviewShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutShareQQ;

  @NonNull
  public final LinearLayout layoutShareWeibo;

  @NonNull
  public final LinearLayout layoutShareWeixin;

  @NonNull
  public final TextView txtBookmark;

  @NonNull
  public final TextView txtSearch;

  /**
   * Private; instances come only from bind, which ensures every argument is non-null.
   */
  private PreviewShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutShareQQ,
      @NonNull LinearLayout layoutShareWeibo, @NonNull LinearLayout layoutShareWeixin,
      @NonNull TextView txtBookmark, @NonNull TextView txtSearch) {
    this.rootView = rootView;
    this.layoutShareQQ = layoutShareQQ;
    this.layoutShareWeibo = layoutShareWeibo;
    this.layoutShareWeixin = layoutShareWeixin;
    this.txtBookmark = txtBookmark;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is returned detached and without container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root; with a non-null
    // parent, that root still gets LayoutParams from it.
    View root = inflater.inflate(R.layout.preview_share, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewShareBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the failure path can name it.
    int id;
    missingId: {
      id = R.id.layoutShareQQ;
      LinearLayout layoutShareQQ = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareQQ == null) {
        break missingId;
      }

      // Example: if layoutShareQQ resolves but layoutShareWeibo does not, the break leaves id set
      // to R.id.layoutShareWeibo and the three later lookups never run.
      id = R.id.layoutShareWeibo;
      LinearLayout layoutShareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareWeibo == null) {
        break missingId;
      }

      id = R.id.layoutShareWeixin;
      LinearLayout layoutShareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareWeixin == null) {
        break missingId;
      }

      id = R.id.txtBookmark;
      TextView txtBookmark = ViewBindings.findChildViewById(rootView, id);
      if (txtBookmark == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      return new PreviewShareBinding((LinearLayout) rootView, layoutShareQQ, layoutShareWeibo,
          layoutShareWeixin, txtBookmark, txtSearch);
    }
    // Converts the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the preview_more layout's two image views, two linear layouts and two text views to final
 * fields. inflate builds the tree and hands its root to bind. bind resolves the six views by id in
 * field order and throws with the resource name of the first one missing. bind can also wrap a
 * root inflated elsewhere, as long as that root is a LinearLayout and holds all six ids.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class PreviewMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewChapter;

  /**
   * A separate view from imageViewChapter, resolved by its own id. Both must be present in the
   * tree for bind to succeed.
   */
  @NonNull
  public final ImageView imageViewChapter1;

  /**
   * Uses the same R.id.layoutBlacklist constant as the field of that name in
   * PreviewDownloadRulesBinding. Each binding finds it only within its own root, so the two fields
   * hold different views.
   */
  @NonNull
  public final LinearLayout layoutBlacklist;

  @NonNull
  public final LinearLayout layoutSystemNotification;

  @NonNull
  public final TextView txtBlackList;

  @NonNull
  public final TextView txtChapter;

  private PreviewMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewChapter,
      @NonNull ImageView imageViewChapter1, @NonNull LinearLayout layoutBlacklist,
      @NonNull LinearLayout layoutSystemNotification, @NonNull TextView txtBlackList,
      @NonNull TextView txtChapter) {
    this.rootView = rootView;
    this.imageViewChapter = imageViewChapter;
    this.imageViewChapter1 = imageViewChapter1;
    this.layoutBlacklist = layoutBlacklist;
    this.layoutSystemNotification = layoutSystemNotification;
    this.txtBlackList = txtBlackList;
    this.txtChapter = txtChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root therefore gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards means bind receives the layout's root and not the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.preview_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Views are checked in field order, so a tree missing both txtBlackList and txtChapter fails
    // naming txtBlackList, because it is looked up first.
    missingId: {
      id = R.id.imageViewChapter;
      ImageView imageViewChapter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChapter == null) {
        break missingId;
      }

      id = R.id.imageViewChapter1;
      ImageView imageViewChapter1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChapter1 == null) {
        break missingId;
      }

      id = R.id.layoutBlacklist;
      LinearLayout layoutBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlacklist == null) {
        break missingId;
      }

      id = R.id.layoutSystemNotification;
      LinearLayout layoutSystemNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutSystemNotification == null) {
        break missingId;
      }

      id = R.id.txtBlackList;
      TextView txtBlackList = ViewBindings.findChildViewById(rootView, id);
      if (txtBlackList == null) {
        break missingId;
      }

      id = R.id.txtChapter;
      TextView txtChapter = ViewBindings.findChildViewById(rootView, id);
      if (txtChapter == null) {
        break missingId;
      }

      // All six children were found by this point. The remaining failure is a root that is not a
      // LinearLayout, which throws ClassCastException.
      return new PreviewMoreBinding((LinearLayout) rootView, imageViewChapter, imageViewChapter1,
          layoutBlacklist, layoutSystemNotification, txtBlackList, txtChapter);
    }
    // The message carries the package:type/entry name of the id held when the block was left,
    // which is the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

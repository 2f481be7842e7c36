/*
 * Binds the preview_download_rules layout's six image views, five linear layouts and four text
 * views to final fields, so callers reach them without their own lookups. inflate creates the tree
 * and hands its root to bind. bind resolves all fifteen views by id in field order, stops at the
 * first one that is absent, and throws with that id's resource name. Two fields take their views
 * from ids written with underscores, like_collect and user_level, so field names and id names
 * don't match one to one.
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

public final class PreviewDownloadRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCommercial;

  @NonNull
  public final ImageView imgOther;

  @NonNull
  public final ImageView imgRedistribute;

  @NonNull
  public final ImageView imgReference;

  @NonNull
  public final ImageView imgUpdate;

  @NonNull
  public final LinearLayout layoutBlacklist;

  @NonNull
  public final LinearLayout layoutFollow;

  @NonNull
  public final LinearLayout layoutLikeCollect;

  @NonNull
  public final LinearLayout layoutUserLevel;

  @NonNull
  public final LinearLayout layoutWorkNo;

  /**
   * Filled from R.id.like_collect, not from an id named likeCollect. If that id is renamed in the
   * layout, the constant used in bind has to change with it.
   */
  @NonNull
  public final TextView likeCollect;

  @NonNull
  public final TextView txtTitle;

  /**
   * Filled from R.id.user_level. As with likeCollect, the field name and the layout id differ, so
   * search the layout for the underscored form.
   */
  @NonNull
  public final TextView userLevel;

  @NonNull
  public final TextView workNo;

  /**
   * Takes the views in the same order bind finds them. The constructor is private and its only
   * caller is bind, so every instance holds views that were found in a real tree.
   */
  private PreviewDownloadRulesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgCommercial, @NonNull ImageView imgOther,
      @NonNull ImageView imgRedistribute, @NonNull ImageView imgReference,
      @NonNull ImageView imgUpdate, @NonNull LinearLayout layoutBlacklist,
      @NonNull LinearLayout layoutFollow, @NonNull LinearLayout layoutLikeCollect,
      @NonNull LinearLayout layoutUserLevel, @NonNull LinearLayout layoutWorkNo,
      @NonNull TextView likeCollect, @NonNull TextView txtTitle, @NonNull TextView userLevel,
      @NonNull TextView workNo) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgCommercial = imgCommercial;
    this.imgOther = imgOther;
    this.imgRedistribute = imgRedistribute;
    this.imgReference = imgReference;
    this.imgUpdate = imgUpdate;
    this.layoutBlacklist = layoutBlacklist;
    this.layoutFollow = layoutFollow;
    this.layoutLikeCollect = layoutLikeCollect;
    this.layoutUserLevel = layoutUserLevel;
    this.layoutWorkNo = layoutWorkNo;
    this.likeCollect = likeCollect;
    this.txtTitle = txtTitle;
    this.userLevel = userLevel;
    this.workNo = workNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewDownloadRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so any layout params the root needs from a
    // container are not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewDownloadRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching happens on
    // the next lines, which call addView on parent and so need it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.preview_download_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewDownloadRulesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in field order, so when several views are absent the error names the earliest
    // one. For example, a tree lacking both imgOther and workNo fails on imgOther and never checks
    // workNo.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgCommercial;
      ImageView imgCommercial = ViewBindings.findChildViewById(rootView, id);
      if (imgCommercial == null) {
        break missingId;
      }

      id = R.id.imgOther;
      ImageView imgOther = ViewBindings.findChildViewById(rootView, id);
      if (imgOther == null) {
        break missingId;
      }

      id = R.id.imgRedistribute;
      ImageView imgRedistribute = ViewBindings.findChildViewById(rootView, id);
      if (imgRedistribute == null) {
        break missingId;
      }

      id = R.id.imgReference;
      ImageView imgReference = ViewBindings.findChildViewById(rootView, id);
      if (imgReference == null) {
        break missingId;
      }

      id = R.id.imgUpdate;
      ImageView imgUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdate == null) {
        break missingId;
      }

      id = R.id.layoutBlacklist;
      LinearLayout layoutBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlacklist == null) {
        break missingId;
      }

      id = R.id.layoutFollow;
      LinearLayout layoutFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollow == null) {
        break missingId;
      }

      id = R.id.layoutLikeCollect;
      LinearLayout layoutLikeCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutLikeCollect == null) {
        break missingId;
      }

      id = R.id.layoutUserLevel;
      LinearLayout layoutUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserLevel == null) {
        break missingId;
      }

      id = R.id.layoutWorkNo;
      LinearLayout layoutWorkNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkNo == null) {
        break missingId;
      }

      // The id here is like_collect while the local variable is likeCollect. A view missing under
      // this id makes the error message name like_collect.
      id = R.id.like_collect;
      TextView likeCollect = ViewBindings.findChildViewById(rootView, id);
      if (likeCollect == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The same underscored-id pattern applies here: the lookup uses user_level, and the result
      // is stored in the userLevel field.
      id = R.id.user_level;
      TextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.workNo;
      TextView workNo = ViewBindings.findChildViewById(rootView, id);
      if (workNo == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root type throws ClassCastException
      // here, even when all fifteen children were found.
      return new PreviewDownloadRulesBinding((LinearLayout) rootView, imgClose, imgCommercial,
          imgOther, imgRedistribute, imgReference, imgUpdate, layoutBlacklist, layoutFollow,
          layoutLikeCollect, layoutUserLevel, layoutWorkNo, likeCollect, txtTitle, userLevel,
          workNo);
    }
    // id still holds the constant of the view that broke out of the block. getResourceName turns
    // it into its package:type/entry name, so the message shows which layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

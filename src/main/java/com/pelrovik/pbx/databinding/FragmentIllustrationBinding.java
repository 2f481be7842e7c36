/*
 * Maps the views of the fragment_illustration layout to typed, final fields, so callers reach each
 * view without repeated lookups. The two inflate methods build the view tree and hand its root to
 * bind. bind is the only path to the private constructor: it looks up each required child by id in
 * a fixed order, then either returns a binding with every field set or throws NullPointerException
 * naming the first missing id. getRoot returns the top ConstraintLayout, which is also exposed as
 * the public rootView field.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.pages.home.DrawRecyclerView;

public final class FragmentIllustrationBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the same view object as the public rootView field, because
   * the layout's top ConstraintLayout carries the id rootView itself.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout drawGapLayout;

  @NonNull
  public final ScrollView drawScrollview;

  @NonNull
  public final TextView drawTitle;

  /**
   * The three DrawRecyclerView fields are, like the rest, never null once constructed: bind
   * refuses to build the binding if any one of them is absent.
   */
  @NonNull
  public final DrawRecyclerView drawdetailRecyclerView;

  @NonNull
  public final DrawRecyclerView drawimageRecyclerView;

  @NonNull
  public final DrawRecyclerView drawitemRecyclerView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageViCmt;

  @NonNull
  public final ImageView imageViShare;

  @NonNull
  public final ImageView imageViewLike;

  @NonNull
  public final ImageView imageViewMore;

  @NonNull
  public final ImageView imageViewPoint;

  @NonNull
  public final ImageView imageViewSave;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textVComment;

  @NonNull
  public final TextView textVLike;

  @NonNull
  public final TextView textVOtherTitle;

  @NonNull
  public final TextView textVPoint;

  @NonNull
  public final TextView textVSave;

  @NonNull
  public final LinearLayout topbarModelList;

  /**
   * Private so that bind is the only caller, which means no field can be null after construction;
   * references are stored as passed and no lookup happens here.
   */
  private FragmentIllustrationBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout drawGapLayout,
      @NonNull ScrollView drawScrollview, @NonNull TextView drawTitle,
      @NonNull DrawRecyclerView drawdetailRecyclerView, @NonNull DrawRecyclerView drawimageRecyclerView,
      @NonNull DrawRecyclerView drawitemRecyclerView, @NonNull ImageView imageBack,
      @NonNull ImageView imageViCmt, @NonNull ImageView imageViShare, @NonNull ImageView imageViewLike,
      @NonNull ImageView imageViewMore, @NonNull ImageView imageViewPoint,
      @NonNull ImageView imageViewSave, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout layoutLike, @NonNull LinearLayout layoutOption,
      @NonNull LinearLayout layoutPoint, @NonNull LinearLayout layoutSave,
      @NonNull LinearLayout layoutShare, @NonNull ConstraintLayout rootView,
      @NonNull TextView textVComment, @NonNull TextView textVLike, @NonNull TextView textVOtherTitle,
      @NonNull TextView textVPoint, @NonNull TextView textVSave, @NonNull LinearLayout topbarModelList) {
    this.rootView_ = rootView_;
    this.drawGapLayout = drawGapLayout;
    this.drawScrollview = drawScrollview;
    this.drawTitle = drawTitle;
    this.drawdetailRecyclerView = drawdetailRecyclerView;
    this.drawimageRecyclerView = drawimageRecyclerView;
    this.drawitemRecyclerView = drawitemRecyclerView;
    this.imageBack = imageBack;
    this.imageViCmt = imageViCmt;
    this.imageViShare = imageViShare;
    this.imageViewLike = imageViewLike;
    this.imageViewMore = imageViewMore;
    this.imageViewPoint = imageViewPoint;
    this.imageViewSave = imageViewSave;
    this.layoutComment = layoutComment;
    this.layoutLike = layoutLike;
    this.layoutOption = layoutOption;
    this.layoutPoint = layoutPoint;
    this.layoutSave = layoutSave;
    this.layoutShare = layoutShare;
    this.rootView = rootView;
    this.textVComment = textVComment;
    this.textVLike = textVLike;
    this.textVOtherTitle = textVOtherTitle;
    this.textVPoint = textVPoint;
    this.textVSave = textVSave;
    this.topbarModelList = topbarModelList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentIllustrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so layout_
    // attributes on the root element are not turned into LayoutParams; the root is also left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIllustrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent, and
    // that root is what bind needs. The parent is passed only so the inflater can create
    // LayoutParams that match it, and attaching is done separately by addView. Passing
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_illustration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIllustrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step stores the id before searching, so when a break leaves the block, id still names
    // the view that was not found. Checks run in this order and stop at the first miss; for
    // example, if both layout_like and layout_share are absent, only layout_like is reported.
    missingId: {
      id = R.id.draw_gap_layout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id. Its result is cast to the declared type at this assignment, so a
      // view of a different class under draw_gap_layout throws ClassCastException instead of
      // taking the null path.
      ConstraintLayout drawGapLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawGapLayout == null) {
        break missingId;
      }

      id = R.id.draw_scrollview;
      ScrollView drawScrollview = ViewBindings.findChildViewById(rootView, id);
      if (drawScrollview == null) {
        break missingId;
      }

      id = R.id.draw_title;
      TextView drawTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawTitle == null) {
        break missingId;
      }

      id = R.id.drawdetail_recyclerView;
      DrawRecyclerView drawdetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drawdetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.drawimage_recyclerView;
      DrawRecyclerView drawimageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drawimageRecyclerView == null) {
        break missingId;
      }

      id = R.id.drawitem_recyclerView;
      DrawRecyclerView drawitemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drawitemRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageVi_cmt;
      ImageView imageViCmt = ViewBindings.findChildViewById(rootView, id);
      if (imageViCmt == null) {
        break missingId;
      }

      id = R.id.imageVi_share;
      ImageView imageViShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViShare == null) {
        break missingId;
      }

      id = R.id.imageView_like;
      ImageView imageViewLike = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLike == null) {
        break missingId;
      }

      id = R.id.imageViewMore;
      ImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.imageView_point;
      ImageView imageViewPoint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoint == null) {
        break missingId;
      }

      id = R.id.imageView_save;
      ImageView imageViewSave = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSave == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_like;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.layout_point;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.layout_save;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      // The root is not searched for: it carries the id rootView itself, and findChildViewById
      // skips the view it starts from. The cast sits between lookups, so a root of another class
      // throws ClassCastException here before textV_comment and the later ids are checked.
      ConstraintLayout rootView_2 = (ConstraintLayout) rootView;

      id = R.id.textV_comment;
      TextView textVComment = ViewBindings.findChildViewById(rootView, id);
      if (textVComment == null) {
        break missingId;
      }

      id = R.id.textV_like;
      TextView textVLike = ViewBindings.findChildViewById(rootView, id);
      if (textVLike == null) {
        break missingId;
      }

      id = R.id.textV_other_title;
      TextView textVOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVOtherTitle == null) {
        break missingId;
      }

      id = R.id.textV_point;
      TextView textVPoint = ViewBindings.findChildViewById(rootView, id);
      if (textVPoint == null) {
        break missingId;
      }

      id = R.id.textV_save;
      TextView textVSave = ViewBindings.findChildViewById(rootView, id);
      if (textVSave == null) {
        break missingId;
      }

      id = R.id.topbarModelList;
      LinearLayout topbarModelList = ViewBindings.findChildViewById(rootView, id);
      if (topbarModelList == null) {
        break missingId;
      }

      // Casting the same root again means the rootView_ field and the public rootView field end up
      // referring to one object.
      return new FragmentIllustrationBinding((ConstraintLayout) rootView, drawGapLayout,
          drawScrollview, drawTitle, drawdetailRecyclerView, drawimageRecyclerView,
          drawitemRecyclerView, imageBack, imageViCmt, imageViShare, imageViewLike, imageViewMore,
          imageViewPoint, imageViewSave, layoutComment, layoutLike, layoutOption, layoutPoint,
          layoutSave, layoutShare, rootView_2, textVComment, textVLike, textVOtherTitle, textVPoint,
          textVSave, topbarModelList);
    }
    // Reached only through a break. The numeric id is turned into its full resource name in the
    // package:type/entry form, e.g. "com.pelrovik.pbx:id/draw_title", so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned partly filled: any missing view ends in this throw, so callers
    // either get every field set or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

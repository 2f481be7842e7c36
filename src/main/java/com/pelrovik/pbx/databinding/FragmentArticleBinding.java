/*
 * Binds the fragment_article layout and holds typed references to its two DrawRecyclerViews, a
 * MyScrollView, the title TextViews and a row of image, layout and counter views. inflate builds
 * the tree from the resource and passes it to bind, which resolves 23 children by id in a fixed
 * order. bind returns a binding only when every child is present, and otherwise throws with the
 * first missing resource name. The layout root is held twice: privately as rootView_ for getRoot,
 * and publicly as rootView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.MyScrollView;
import com.pelrovik.pbx.ui.pages.home.DrawRecyclerView;

public final class FragmentArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final DrawRecyclerView articleDetailRecyclerView;

  @NonNull
  public final DrawRecyclerView articleItemRecyclerView;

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

  /**
   * Public alias of the layout root, filled from the root view itself rather than from a child
   * lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyScrollView scrollviewArticleDetail;

  @NonNull
  public final TextView textArticleTitle;

  @NonNull
  public final TextView textArticleTitleHide;

  @NonNull
  public final TextView textVComment;

  @NonNull
  public final TextView textVLike;

  @NonNull
  public final TextView textVPoint;

  @NonNull
  public final TextView textVSave;

  @NonNull
  public final LinearLayout topbarModelList;

  /**
   * Parameter order must match the argument order in bind; many parameters share a type, so a swap
   * would still compile but bind the wrong view.
   */
  private FragmentArticleBinding(@NonNull ConstraintLayout rootView_,
      @NonNull DrawRecyclerView articleDetailRecyclerView,
      @NonNull DrawRecyclerView articleItemRecyclerView, @NonNull ImageView imageBack,
      @NonNull ImageView imageViCmt, @NonNull ImageView imageViShare,
      @NonNull ImageView imageViewLike, @NonNull ImageView imageViewMore,
      @NonNull ImageView imageViewPoint, @NonNull ImageView imageViewSave,
      @NonNull LinearLayout layoutComment, @NonNull LinearLayout layoutLike,
      @NonNull LinearLayout layoutOption, @NonNull LinearLayout layoutPoint,
      @NonNull LinearLayout layoutSave, @NonNull LinearLayout layoutShare,
      @NonNull ConstraintLayout rootView, @NonNull MyScrollView scrollviewArticleDetail,
      @NonNull TextView textArticleTitle, @NonNull TextView textArticleTitleHide,
      @NonNull TextView textVComment, @NonNull TextView textVLike, @NonNull TextView textVPoint,
      @NonNull TextView textVSave, @NonNull LinearLayout topbarModelList) {
    this.rootView_ = rootView_;
    this.articleDetailRecyclerView = articleDetailRecyclerView;
    this.articleItemRecyclerView = articleItemRecyclerView;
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
    this.scrollviewArticleDetail = scrollviewArticleDetail;
    this.textArticleTitle = textArticleTitle;
    this.textArticleTitleHide = textArticleTitleHide;
    this.textVComment = textVComment;
    this.textVLike = textVLike;
    this.textVPoint = textVPoint;
    this.textVSave = textVSave;
    this.topbarModelList = topbarModelList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the private rootView_ rather than the public rootView field, though both hold the
    // same object.
    return rootView_;
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order; id is set before each one, so a break leaves it on the first
    // id not found and no later ids are checked.
    missingId: {
      id = R.id.article_detail_recyclerView;
      // findChildViewById is generic, so the cast to DrawRecyclerView happens at this assignment;
      // a view of another class with this id throws ClassCastException.
      DrawRecyclerView articleDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.article_item_recyclerView;
      DrawRecyclerView articleItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (articleItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      // Ids here mix styles, with imageVi_cmt beside imageView_like and imageViewMore; each is
      // referenced exactly as spelled, so renaming one in the layout needs the matching change
      // here.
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

      // The root is cast here, midway through the lookups: a root that is not a ConstraintLayout
      // throws ClassCastException before the remaining children are checked, so a wrong root type
      // hides any later missing id.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.scrollview_article_detail;
      // As with the recycler views, the assignment casts to MyScrollView, so the layout must
      // declare that class for this id.
      MyScrollView scrollviewArticleDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewArticleDetail == null) {
        break missingId;
      }

      id = R.id.text_article_title;
      TextView textArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textArticleTitle == null) {
        break missingId;
      }

      id = R.id.text_article_title_hide;
      TextView textArticleTitleHide = ViewBindings.findChildViewById(rootView, id);
      if (textArticleTitleHide == null) {
        break missingId;
      }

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

      // The last lookup; reaching the return below means all 23 children were found.
      id = R.id.topbarModelList;
      LinearLayout topbarModelList = ViewBindings.findChildViewById(rootView, id);
      if (topbarModelList == null) {
        break missingId;
      }

      // The first argument is the cast root for rootView_, and the local rootView_, the same
      // object, fills the public rootView parameter in seventeenth position.
      return new FragmentArticleBinding((ConstraintLayout) rootView, articleDetailRecyclerView,
          articleItemRecyclerView, imageBack, imageViCmt, imageViShare, imageViewLike,
          imageViewMore, imageViewPoint, imageViewSave, layoutComment, layoutLike, layoutOption,
          layoutPoint, layoutSave, layoutShare, rootView_, scrollviewArticleDetail,
          textArticleTitle, textArticleTitleHide, textVComment, textVLike, textVPoint, textVSave,
          topbarModelList);
    }
    // Example: if every image view resolves but layout_comment is absent, id still equals
    // R.id.layout_comment, so the message names that resource and no later ids are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

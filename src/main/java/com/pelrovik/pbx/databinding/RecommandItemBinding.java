/*
 * Holds typed references to the views of the recommand_item layout, whose root is a LinearLayout
 * carrying a left and a right set of cards, images, nested layouts and text views. Callers get an
 * instance from inflate, which builds the view tree and hands it to bind, or they call bind
 * directly on a tree that already exists. bind resolves every required id in a fixed order and
 * either returns a fully populated binding or throws. All fields are final and set once in the
 * private constructor, so a binding always refers to one fixed view tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

/**
 * Every public field is non-null once an instance exists, because bind calls the constructor only
 * after each lookup has succeeded.
 */
public final class RecommandItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLeft;

  /**
   * This is the same object as rootView, since bind takes it from a cast of the root rather than
   * from an id lookup.
   */
  @NonNull
  public final LinearLayout cardParent;

  @NonNull
  public final CardView cardRight;

  @NonNull
  public final LinearLayout dataBarLeft;

  @NonNull
  public final LinearLayout dataBarRight;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgLikeLeft;

  @NonNull
  public final ImageView imgLikeRight;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutLeftBottom;

  @NonNull
  public final LinearLayout layoutLeftLike;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final LinearLayout layoutRightBottom;

  @NonNull
  public final LinearLayout layoutRightLike;

  @NonNull
  public final TextView txtBrowseLeft;

  @NonNull
  public final TextView txtBrowseRight;

  @NonNull
  public final TextView txtCommentLeft;

  @NonNull
  public final TextView txtCommentRight;

  @NonNull
  public final TextView txtDownloadLeft;

  @NonNull
  public final TextView txtDownloadRight;

  @NonNull
  public final TextView txtLeftTitle;

  @NonNull
  public final TextView txtNameLeft;

  @NonNull
  public final TextView txtNameRight;

  @NonNull
  public final TextView txtRightTitle;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private RecommandItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardLeft,
      @NonNull LinearLayout cardParent, @NonNull CardView cardRight,
      @NonNull LinearLayout dataBarLeft, @NonNull LinearLayout dataBarRight,
      @NonNull ImageView imgLeft, @NonNull ImageView imgLikeLeft, @NonNull ImageView imgLikeRight,
      @NonNull ImageView imgRight, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutLeftBottom, @NonNull LinearLayout layoutLeftLike,
      @NonNull LinearLayout layoutRight, @NonNull LinearLayout layoutRightBottom,
      @NonNull LinearLayout layoutRightLike, @NonNull TextView txtBrowseLeft,
      @NonNull TextView txtBrowseRight, @NonNull TextView txtCommentLeft,
      @NonNull TextView txtCommentRight, @NonNull TextView txtDownloadLeft,
      @NonNull TextView txtDownloadRight, @NonNull TextView txtLeftTitle,
      @NonNull TextView txtNameLeft, @NonNull TextView txtNameRight,
      @NonNull TextView txtRightTitle) {
    this.rootView = rootView;
    this.cardLeft = cardLeft;
    this.cardParent = cardParent;
    this.cardRight = cardRight;
    this.dataBarLeft = dataBarLeft;
    this.dataBarRight = dataBarRight;
    this.imgLeft = imgLeft;
    this.imgLikeLeft = imgLikeLeft;
    this.imgLikeRight = imgLikeRight;
    this.imgRight = imgRight;
    this.layoutLeft = layoutLeft;
    this.layoutLeftBottom = layoutLeftBottom;
    this.layoutLeftLike = layoutLeftLike;
    this.layoutRight = layoutRight;
    this.layoutRightBottom = layoutRightBottom;
    this.layoutRightLike = layoutRightLike;
    this.txtBrowseLeft = txtBrowseLeft;
    this.txtBrowseRight = txtBrowseRight;
    this.txtCommentLeft = txtCommentLeft;
    this.txtCommentRight = txtCommentRight;
    this.txtDownloadLeft = txtDownloadLeft;
    this.txtDownloadRight = txtDownloadRight;
    this.txtLeftTitle = txtLeftTitle;
    this.txtNameLeft = txtNameLeft;
    this.txtNameRight = txtNameRight;
    this.txtRightTitle = txtRightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout params suited to
    // that parent; attaching is always left to the addView below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.recommand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static RecommandItemBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the exception code below, so the block can only be left
    // normally by returning a complete binding.
    missingId: {
      id = R.id.cardLeft;
      // findChildViewById searches below rootView and returns null when the id is absent, which is
      // the only signal of a missing view; its generic result is cast to CardView on assignment,
      // so a view of another class with this id fails with a ClassCastException instead.
      CardView cardLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardLeft == null) {
        break missingId;
      }

      // The root itself is cardParent, so it is cast rather than looked up; a root that is not a
      // LinearLayout fails here with a ClassCastException rather than the missing-view message.
      LinearLayout cardParent = (LinearLayout) rootView;

      id = R.id.cardRight;
      CardView cardRight = ViewBindings.findChildViewById(rootView, id);
      if (cardRight == null) {
        break missingId;
      }

      id = R.id.dataBarLeft;
      LinearLayout dataBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (dataBarLeft == null) {
        break missingId;
      }

      id = R.id.dataBarRight;
      LinearLayout dataBarRight = ViewBindings.findChildViewById(rootView, id);
      if (dataBarRight == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgLikeLeft;
      ImageView imgLikeLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeLeft == null) {
        break missingId;
      }

      id = R.id.imgLikeRight;
      ImageView imgLikeRight = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeRight == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layoutLeftBottom;
      LinearLayout layoutLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftBottom == null) {
        break missingId;
      }

      id = R.id.layoutLeftLike;
      LinearLayout layoutLeftLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftLike == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layoutRightBottom;
      LinearLayout layoutRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightBottom == null) {
        break missingId;
      }

      id = R.id.layoutRightLike;
      LinearLayout layoutRightLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightLike == null) {
        break missingId;
      }

      id = R.id.txtBrowseLeft;
      TextView txtBrowseLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtBrowseLeft == null) {
        break missingId;
      }

      id = R.id.txtBrowseRight;
      TextView txtBrowseRight = ViewBindings.findChildViewById(rootView, id);
      if (txtBrowseRight == null) {
        break missingId;
      }

      id = R.id.txtCommentLeft;
      TextView txtCommentLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentLeft == null) {
        break missingId;
      }

      id = R.id.txtCommentRight;
      TextView txtCommentRight = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentRight == null) {
        break missingId;
      }

      id = R.id.txtDownloadLeft;
      TextView txtDownloadLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadLeft == null) {
        break missingId;
      }

      id = R.id.txtDownloadRight;
      TextView txtDownloadRight = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadRight == null) {
        break missingId;
      }

      id = R.id.txtLeftTitle;
      TextView txtLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftTitle == null) {
        break missingId;
      }

      id = R.id.txtNameLeft;
      TextView txtNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtNameLeft == null) {
        break missingId;
      }

      id = R.id.txtNameRight;
      TextView txtNameRight = ViewBindings.findChildViewById(rootView, id);
      if (txtNameRight == null) {
        break missingId;
      }

      id = R.id.txtRightTitle;
      TextView txtRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRightTitle == null) {
        break missingId;
      }

      // Reached only after all 24 lookups have succeeded; rootView is cast again to fill the
      // private root field.
      return new RecommandItemBinding((LinearLayout) rootView, cardLeft, cardParent, cardRight,
          dataBarLeft, dataBarRight, imgLeft, imgLikeLeft, imgLikeRight, imgRight, layoutLeft,
          layoutLeftBottom, layoutLeftLike, layoutRight, layoutRightBottom, layoutRightLike,
          txtBrowseLeft, txtBrowseRight, txtCommentLeft, txtCommentRight, txtDownloadLeft,
          txtDownloadRight, txtLeftTitle, txtNameLeft, txtNameRight, txtRightTitle);
    }
    // This is reached only through a break. For example, a missing title view gives "Missing
    // required view with ID: com.pelrovik.pbx:id/txtRightTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

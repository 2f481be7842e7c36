/*
 * Collects the twenty named child views of the profile_manage_item layout into final, non-null
 * fields on one object. Callers create it through inflate, which builds the view tree and hands
 * the root to bind, or they call bind directly on a tree they already have. bind checks the ids
 * one after another in a fixed order and builds the binding only if all twenty are present; the
 * first absent id stops the search and is named in the exception. The root must be a
 * ConstraintLayout, and getRoot returns it with that type.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class ProfileManageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final CardView cardMessage;

  @NonNull
  public final CardView coverCard;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageViewComment;

  @NonNull
  public final ImageView imageViewDownload;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final TextView textViewBrown;

  @NonNull
  public final TextView textViewComment;

  @NonNull
  public final TextView textViewDownload;

  @NonNull
  public final TextView textViewLike;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewP;

  @NonNull
  public final TextView textViewSave;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewTime;

  /**
   * Private: the only caller is bind, which passes twenty views it has just found, so no field
   * holds null.
   */
  private ProfileManageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDelete, @NonNull CardView cardMessage, @NonNull CardView coverCard,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12, @NonNull ImageView imageView13,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageViewComment, @NonNull ImageView imageViewDownload,
      @NonNull LinearLayout layoutDownload, @NonNull TextView textViewBrown,
      @NonNull TextView textViewComment, @NonNull TextView textViewDownload,
      @NonNull TextView textViewLike, @NonNull TextView textViewName, @NonNull TextView textViewP,
      @NonNull TextView textViewSave, @NonNull TextView textViewStatus,
      @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.cardMessage = cardMessage;
    this.coverCard = coverCard;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageViewComment = imageViewComment;
    this.imageViewDownload = imageViewDownload;
    this.layoutDownload = layoutDownload;
    this.textViewBrown = textViewBrown;
    this.textViewComment = textViewComment;
    this.textViewDownload = textViewDownload;
    this.textViewLike = textViewLike;
    this.textViewName = textViewName;
    this.textViewP = textViewP;
    this.textViewSave = textViewSave;
    this.textViewStatus = textViewStatus;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant return: ViewBinding declares View, and this narrows it to ConstraintLayout so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ProfileManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is not attached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only shapes the root's LayoutParams,
    // and the actual add is the explicit addView below.
    View root = inflater.inflate(R.layout.profile_manage_item, parent, false);
    if (attachToParent) {
      // Runs only on request and then needs a non-null parent. The binding is created after the
      // add, from the same root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileManageItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it is the id that was not found.
    int id;
    // Labeled block: a null lookup breaks straight to the code after it, skipping the return.
    missingId: {
      // Checks run in this order, so when several views are missing only the earliest one in the
      // list is reported, starting with button_delete.
      id = R.id.button_delete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.cardMessage;
      CardView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.cover_card;
      CardView coverCard = ViewBindings.findChildViewById(rootView, id);
      if (coverCard == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView_comment;
      ImageView imageViewComment = ViewBindings.findChildViewById(rootView, id);
      if (imageViewComment == null) {
        break missingId;
      }

      id = R.id.imageView_download;
      ImageView imageViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownload == null) {
        break missingId;
      }

      // Example: in a layout where layout_download is absent, ten lookups succeed and id is set to
      // R.id.layout_download. That lookup returns null, and the nine TextView checks that follow
      // are skipped.
      id = R.id.layout_download;
      LinearLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.textView_brown;
      TextView textViewBrown = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrown == null) {
        break missingId;
      }

      id = R.id.textView_comment;
      TextView textViewComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewComment == null) {
        break missingId;
      }

      id = R.id.textView_download;
      TextView textViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (textViewDownload == null) {
        break missingId;
      }

      id = R.id.textView_like;
      TextView textViewLike = ViewBindings.findChildViewById(rootView, id);
      if (textViewLike == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_p;
      TextView textViewP = ViewBindings.findChildViewById(rootView, id);
      if (textViewP == null) {
        break missingId;
      }

      id = R.id.textView_save;
      TextView textViewSave = ViewBindings.findChildViewById(rootView, id);
      if (textViewSave == null) {
        break missingId;
      }

      id = R.id.textView_status;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      // Last check: passing it means every required view exists.
      id = R.id.textView_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ProfileManageItemBinding((ConstraintLayout) rootView, buttonDelete, cardMessage,
          coverCard, imageView11, imageView12, imageView13, imageView2, imageView3,
          imageViewComment, imageViewDownload, layoutDownload, textViewBrown, textViewComment,
          textViewDownload, textViewLike, textViewName, textViewP, textViewSave, textViewStatus,
          textViewTime);
    }
    // Maps the numeric id to its resource name, such as "com.pelrovik.pbx:id/textView_time", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a caller that wants to catch a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

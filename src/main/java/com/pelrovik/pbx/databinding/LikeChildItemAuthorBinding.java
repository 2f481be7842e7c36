/*
 * Binds the like_child_item_author layout to typed fields. inflate builds the view tree and passes
 * it to bind. bind finds twelve children by id in a fixed order and wraps them, with the root, in
 * a new binding. The root must be a LinearLayout; it is both what getRoot returns and the
 * cardParent field, so those two always refer to the same object. If any looked-up id is absent,
 * bind throws and no binding is created, so every field of a built instance is non-null.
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

public final class LikeChildItemAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardCenter;

  @NonNull
  public final CardView cardLeft;

  /**
   * Set from the root itself rather than by a lookup, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout cardParent;

  @NonNull
  public final LinearLayout focusBt;

  @NonNull
  public final ImageView focusImg;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final CardView imgPreview;

  @NonNull
  public final LinearLayout layoutModelItem;

  @NonNull
  public final TextView member;

  @NonNull
  public final LinearLayout nameParentAbout;

  @NonNull
  public final TextView textFocus;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txtNickName;

  /**
   * Private; bind is the only caller, and it checks every argument for null first.
   */
  private LikeChildItemAuthorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardCenter, @NonNull CardView cardLeft, @NonNull LinearLayout cardParent,
      @NonNull LinearLayout focusBt, @NonNull ImageView focusImg, @NonNull ImageView imgLeft,
      @NonNull CardView imgPreview, @NonNull LinearLayout layoutModelItem,
      @NonNull TextView member, @NonNull LinearLayout nameParentAbout, @NonNull TextView textFocus,
      @NonNull TextView time, @NonNull TextView txtNickName) {
    this.rootView = rootView;
    this.cardCenter = cardCenter;
    this.cardLeft = cardLeft;
    this.cardParent = cardParent;
    this.focusBt = focusBt;
    this.focusImg = focusImg;
    this.imgLeft = imgLeft;
    this.imgPreview = imgPreview;
    this.layoutModelItem = layoutModelItem;
    this.member = member;
    this.nameParentAbout = nameParentAbout;
    this.textFocus = textFocus;
    this.time = time;
    this.txtNickName = txtNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeChildItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeChildItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds to parent by hand, so bind receives the item root while
    // the root still gets layout parameters from parent; parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.like_child_item_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout; otherwise searches its
   * descendants for each id in turn, stopping at the first miss.
   */
  @NonNull
  public static LikeChildItemAuthorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardCenter;
      LinearLayout cardCenter = ViewBindings.findChildViewById(rootView, id);
      if (cardCenter == null) {
        break missingId;
      }

      id = R.id.cardLeft;
      CardView cardLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardLeft == null) {
        break missingId;
      }

      // No lookup and no change to id, so this step cannot cause the missing-view exception.
      LinearLayout cardParent = (LinearLayout) rootView;

      id = R.id.focusBt;
      LinearLayout focusBt = ViewBindings.findChildViewById(rootView, id);
      if (focusBt == null) {
        break missingId;
      }

      id = R.id.focusImg;
      ImageView focusImg = ViewBindings.findChildViewById(rootView, id);
      if (focusImg == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      CardView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.layoutModelItem;
      LinearLayout layoutModelItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutModelItem == null) {
        break missingId;
      }

      id = R.id.member;
      TextView member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      // The resource id is name_parent_about while the field is nameParentAbout, so renaming the
      // id in the layout means changing this reference too.
      id = R.id.name_parent_about;
      LinearLayout nameParentAbout = ViewBindings.findChildViewById(rootView, id);
      if (nameParentAbout == null) {
        break missingId;
      }

      id = R.id.textFocus;
      TextView textFocus = ViewBindings.findChildViewById(rootView, id);
      if (textFocus == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txtNickName;
      TextView txtNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtNickName == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views.
      return new LikeChildItemAuthorBinding((LinearLayout) rootView, cardCenter, cardLeft,
          cardParent, focusBt, focusImg, imgLeft, imgPreview, layoutModelItem, member,
          nameParentAbout, textFocus, time, txtNickName);
    }
    // id holds the id of the failed lookup. For example, if cardCenter and cardLeft are found but
    // focusBt is not, the message ends with a name of the form package:id/focusBt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

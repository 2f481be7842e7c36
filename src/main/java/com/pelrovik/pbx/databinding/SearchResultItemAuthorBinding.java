/*
 * Binds the search_result_item_author layout, a LinearLayout root with two CardViews, two images,
 * four nested layouts and eight text views. inflate builds the tree from the layout and hands it
 * to bind, which resolves sixteen ids in a fixed order. If any lookup returns null, bind stops at
 * once and throws a NullPointerException naming that id, so a returned binding always has every
 * field filled.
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

public final class SearchResultItemAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardCenter;

  @NonNull
  public final CardView cardLeft;

  /**
   * Same object as rootView; bind takes it from a cast of the root, not from an id.
   */
  @NonNull
  public final LinearLayout cardParent;

  @NonNull
  public final TextView fansNu;

  @NonNull
  public final LinearLayout focusBt;

  @NonNull
  public final ImageView focusImg;

  @NonNull
  public final ImageView imgLeft;

  /**
   * Held as a CardView, and bind's lookup casts to CardView, so the layout must use a CardView
   * under this id.
   */
  @NonNull
  public final CardView imgPreview;

  @NonNull
  public final LinearLayout layoutModelItem;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView member;

  /**
   * The layout id is name_parent; bind looks it up as R.id.name_parent and stores it under this
   * camel-case name.
   */
  @NonNull
  public final LinearLayout nameParent;

  @NonNull
  public final TextView textFocus;

  @NonNull
  public final TextView txtBrowse;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtNickName;

  @NonNull
  public final TextView workNu;

  private SearchResultItemAuthorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardCenter, @NonNull CardView cardLeft,
      @NonNull LinearLayout cardParent, @NonNull TextView fansNu, @NonNull LinearLayout focusBt,
      @NonNull ImageView focusImg, @NonNull ImageView imgLeft, @NonNull CardView imgPreview,
      @NonNull LinearLayout layoutModelItem, @NonNull TextView level, @NonNull TextView member,
      @NonNull LinearLayout nameParent, @NonNull TextView textFocus, @NonNull TextView txtBrowse,
      @NonNull TextView txtComment, @NonNull TextView txtNickName, @NonNull TextView workNu) {
    this.rootView = rootView;
    this.cardCenter = cardCenter;
    this.cardLeft = cardLeft;
    this.cardParent = cardParent;
    this.fansNu = fansNu;
    this.focusBt = focusBt;
    this.focusImg = focusImg;
    this.imgLeft = imgLeft;
    this.imgPreview = imgPreview;
    this.layoutModelItem = layoutModelItem;
    this.level = level;
    this.member = member;
    this.nameParent = nameParent;
    this.textFocus = textFocus;
    this.txtBrowse = txtBrowse;
    this.txtComment = txtComment;
    this.txtNickName = txtNickName;
    this.workNu = workNu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_result_item_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemAuthorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardCenter;
      // Lookups return null for an absent id; a view of another class under the id would instead
      // fail the implicit cast with a ClassCastException.
      LinearLayout cardCenter = ViewBindings.findChildViewById(rootView, id);
      if (cardCenter == null) {
        break missingId;
      }

      id = R.id.cardLeft;
      CardView cardLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardLeft == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, before the remaining
      // lookups run.
      LinearLayout cardParent = (LinearLayout) rootView;

      id = R.id.fansNu;
      TextView fansNu = ViewBindings.findChildViewById(rootView, id);
      if (fansNu == null) {
        break missingId;
      }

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

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.member;
      TextView member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      // Uses the underscore id from the layout, so the message for a missing view reads
      // name_parent rather than the field name.
      id = R.id.name_parent;
      LinearLayout nameParent = ViewBindings.findChildViewById(rootView, id);
      if (nameParent == null) {
        break missingId;
      }

      id = R.id.textFocus;
      TextView textFocus = ViewBindings.findChildViewById(rootView, id);
      if (textFocus == null) {
        break missingId;
      }

      id = R.id.txtBrowse;
      TextView txtBrowse = ViewBindings.findChildViewById(rootView, id);
      if (txtBrowse == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txtNickName;
      TextView txtNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtNickName == null) {
        break missingId;
      }

      id = R.id.workNu;
      TextView workNu = ViewBindings.findChildViewById(rootView, id);
      if (workNu == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is cast again for the private
      // root field.
      return new SearchResultItemAuthorBinding((LinearLayout) rootView, cardCenter, cardLeft,
          cardParent, fansNu, focusBt, focusImg, imgLeft, imgPreview, layoutModelItem, level,
          member, nameParent, textFocus, txtBrowse, txtComment, txtNickName, workNu);
    }
    // For example, a missing nameParent gives "Missing required view with ID:
    // com.pelrovik.pbx:id/name_parent".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never receive a partly
    // bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

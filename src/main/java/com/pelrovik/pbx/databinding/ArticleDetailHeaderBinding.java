/*
 * Holds typed references to the views of the article_detail_header layout, so callers reach them
 * without their own id lookups. Both inflate overloads parse the layout and hand its root to bind.
 * bind looks up twenty-one required child views by id in a fixed order and passes them, with the
 * root, to the private constructor. The constructor only stores them in final fields, so a binding
 * is complete once built and its references never change. A layout without any one of those views
 * fails in bind with an exception naming that view's id, and no partly filled binding is returned.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.pelrovik.pbx.R;

public final class ArticleDetailHeaderBinding implements ViewBinding {
  /**
   * The layout root, kept private and returned by getRoot. bind casts it to ConstraintLayout, so a
   * layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once from one of bind's lookups. None can be null, because bind
   * throws before construction whenever a lookup fails.
   */
  @NonNull
  public final TextView articleDetailText;

  @NonNull
  public final WebView articleDetailWebview;

  @NonNull
  public final LinearLayout cardCenter;

  @NonNull
  public final TextView fansNu;

  @NonNull
  public final FlexboxLayout flexboxTagsList;

  @NonNull
  public final LinearLayout focusBt;

  @NonNull
  public final ImageView focusImg;

  @NonNull
  public final LinearLayout iconAuth;

  @NonNull
  public final ImageView imageArticleCover;

  @NonNull
  public final LinearLayout imageViewProfileLinearLayout;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final LinearLayout layoutModelItem;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView member;

  @NonNull
  public final LinearLayout nameParentAbout;

  @NonNull
  public final TextView textArticleDetailTitle;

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

  /**
   * Only bind calls this, and only after every lookup has succeeded. It does no checks of its own,
   * so the non-null guarantee of the fields rests entirely on bind.
   */
  private ArticleDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleDetailText, @NonNull WebView articleDetailWebview,
      @NonNull LinearLayout cardCenter, @NonNull TextView fansNu,
      @NonNull FlexboxLayout flexboxTagsList, @NonNull LinearLayout focusBt,
      @NonNull ImageView focusImg, @NonNull LinearLayout iconAuth,
      @NonNull ImageView imageArticleCover, @NonNull LinearLayout imageViewProfileLinearLayout,
      @NonNull ImageView imgLeft, @NonNull LinearLayout layoutModelItem, @NonNull TextView level,
      @NonNull TextView member, @NonNull LinearLayout nameParentAbout,
      @NonNull TextView textArticleDetailTitle, @NonNull TextView textFocus,
      @NonNull TextView txtBrowse, @NonNull TextView txtComment, @NonNull TextView txtNickName,
      @NonNull TextView workNu) {
    this.rootView = rootView;
    this.articleDetailText = articleDetailText;
    this.articleDetailWebview = articleDetailWebview;
    this.cardCenter = cardCenter;
    this.fansNu = fansNu;
    this.flexboxTagsList = flexboxTagsList;
    this.focusBt = focusBt;
    this.focusImg = focusImg;
    this.iconAuth = iconAuth;
    this.imageArticleCover = imageArticleCover;
    this.imageViewProfileLinearLayout = imageViewProfileLinearLayout;
    this.imgLeft = imgLeft;
    this.layoutModelItem = layoutModelItem;
    this.level = level;
    this.member = member;
    this.nameParentAbout = nameParentAbout;
    this.textArticleDetailTitle = textArticleDetailTitle;
    this.textFocus = textFocus;
    this.txtBrowse = txtBrowse;
    this.txtComment = txtComment;
    this.txtNickName = txtNickName;
    this.workNu = workNu;
  }

  /**
   * Returns the same object bind received, so adding it to a hierarchy or measuring it acts on the
   * inflated layout itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root's layout parameters are built for that
   * container, but attachToRoot is always false. The root is added afterwards only when asked, and
   * with attachToParent true and a null parent the addView call throws a NullPointerException.
   */
  @NonNull
  public static ArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a view is missing the exception comes after
    // the root has already joined the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root, not only one from inflate, as long as its children carry
   * all the ids checked below.
   */
  @NonNull
  public static ArticleDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so on a break id holds exactly the id that failed.
    // findChildViewById searches beneath the root, so the root's own id is never matched.
    missingId: {
      // Lookups run in this order. If both article_detail_text and workNu are absent, the error
      // names article_detail_text, because the first failing check breaks out.
      id = R.id.article_detail_text;
      TextView articleDetailText = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailText == null) {
        break missingId;
      }

      id = R.id.article_detail_webview;
      WebView articleDetailWebview = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailWebview == null) {
        break missingId;
      }

      id = R.id.cardCenter;
      LinearLayout cardCenter = ViewBindings.findChildViewById(rootView, id);
      if (cardCenter == null) {
        break missingId;
      }

      id = R.id.fansNu;
      TextView fansNu = ViewBindings.findChildViewById(rootView, id);
      if (fansNu == null) {
        break missingId;
      }

      id = R.id.flexbox_tags_list;
      FlexboxLayout flexboxTagsList = ViewBindings.findChildViewById(rootView, id);
      if (flexboxTagsList == null) {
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

      id = R.id.icon_auth;
      LinearLayout iconAuth = ViewBindings.findChildViewById(rootView, id);
      if (iconAuth == null) {
        break missingId;
      }

      id = R.id.image_article_cover;
      ImageView imageArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (imageArticleCover == null) {
        break missingId;
      }

      id = R.id.imageViewProfileLinearLayout;
      LinearLayout imageViewProfileLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfileLinearLayout == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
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

      id = R.id.name_parent_about;
      LinearLayout nameParentAbout = ViewBindings.findChildViewById(rootView, id);
      if (nameParentAbout == null) {
        break missingId;
      }

      id = R.id.text_article_detail_title;
      TextView textArticleDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textArticleDetailTitle == null) {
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

      // Reached only when all twenty-one lookups returned views. The cast to ConstraintLayout is
      // the only check made on the root itself.
      return new ArticleDetailHeaderBinding((ConstraintLayout) rootView, articleDetailText,
          articleDetailWebview, cardCenter, fansNu, flexboxTagsList, focusBt, focusImg, iconAuth,
          imageArticleCover, imageViewProfileLinearLayout, imgLeft, layoutModelItem, level, member,
          nameParentAbout, textArticleDetailTitle, textFocus, txtBrowse, txtComment, txtNickName,
          workNu);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable. For example, a missing workNu is reported under a name ending in
    // id/workNu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

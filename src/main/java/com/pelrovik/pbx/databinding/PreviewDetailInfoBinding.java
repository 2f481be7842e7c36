/*
 * Binds the preview_detail_info layout to typed view references so callers reach its child views
 * through fields instead of repeated findViewById calls. The inflate overloads build the view tree
 * from R.layout.preview_detail_info and pass its root to bind, which can also be called alone on a
 * tree inflated elsewhere. bind looks up every required child by ID and calls the private
 * constructor only when all of them are found, so a binding either holds every reference or is not
 * created at all. The root and all fields are final and set once in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.MyScrollView;

/**
 * Holds one final reference per required child of the layout plus the root; instances come only
 * from bind, directly or through inflate, because the constructor is private.
 */
@SuppressWarnings("ALL")
public final class PreviewDetailInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to LinearLayout, so
   * the layout's top element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view found by the R.id used for it in bind; callers may change
   * that view's state, but the reference itself is final and never reassigned.
   */
  @NonNull
  public final LinearLayout AboutUser;

  @NonNull
  public final LinearLayout cardCenter;

  /**
   * Found through R.id.close_layout: IDs written with underscores reach fields in camelCase, as
   * also for flexboxTagsList, iconAuth, nameParent and nameParentAbout, so searching the layout
   * for the field name will not find the ID.
   */
  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final TextView descMore;

  @NonNull
  public final Button downloadBt;

  @NonNull
  public final Button downloadBtAction;

  @NonNull
  public final Button downloadBtActionEye;

  @NonNull
  public final Button downloadBtActionZip;

  @NonNull
  public final LinearLayout downloadPart;

  @NonNull
  public final LinearLayout downloadRules;

  @NonNull
  public final TextView fansNu;

  @NonNull
  public final LinearLayout favoriteLayout;

  /**
   * Typed as the Flexbox library's FlexboxLayout, so the view with ID flexbox_tags_list must be
   * that class or a subclass of it.
   */
  @NonNull
  public final FlexboxLayout flexboxTagsList;

  @NonNull
  public final LinearLayout focusBt;

  @NonNull
  public final ImageView focusImg;

  @NonNull
  public final ConstraintLayout homeConstraintLayout;

  @NonNull
  public final LinearLayout iconAuth;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final LinearLayout imageViewProfileLinearLayout;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRuleCommercial;

  @NonNull
  public final ImageView imgRuleOther;

  @NonNull
  public final ImageView imgRuleRedistribute;

  @NonNull
  public final ImageView imgRuleReference;

  @NonNull
  public final ImageView imgRuleUpdate;

  @NonNull
  public final LinearLayout layoutDescMore;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutDistribute;

  @NonNull
  public final LinearLayout layoutModelItem;

  @NonNull
  public final TextView level;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final TextView member;

  @NonNull
  public final LinearLayout nameParent;

  @NonNull
  public final LinearLayout nameParentAbout;

  @NonNull
  public final TextView otherWorkTitle;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager, so the caller must
   * attach both before the list can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared with the app's own MyScrollView type; bind casts the view with ID scrollView to it.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView textFavorite;

  @NonNull
  public final TextView textFocus;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtBrowse;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtCreatedAt;

  @NonNull
  public final TextView txtIntroduction;

  @NonNull
  public final TextView txtIntroductionAll;

  @NonNull
  public final LinearLayout txtIntroductionLayout;

  @NonNull
  public final LinearLayout txtIntroductionLayoutAll;

  @NonNull
  public final TextView txtModelTitle;

  @NonNull
  public final TextView txtNickName;

  @NonNull
  public final TextView workNu;

  @NonNull
  public final LinearLayout worklist;

  /**
   * Reached only from bind after every lookup succeeded, so no argument arrives null; the
   * constructor itself checks nothing and relies on that order.
   */
  private PreviewDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout AboutUser,
      @NonNull LinearLayout cardCenter, @NonNull LinearLayout closeLayout,
      @NonNull TextView descMore, @NonNull Button downloadBt, @NonNull Button downloadBtAction,
      @NonNull Button downloadBtActionEye, @NonNull Button downloadBtActionZip,
      @NonNull LinearLayout downloadPart, @NonNull LinearLayout downloadRules,
      @NonNull TextView fansNu, @NonNull LinearLayout favoriteLayout,
      @NonNull FlexboxLayout flexboxTagsList, @NonNull LinearLayout focusBt,
      @NonNull ImageView focusImg, @NonNull ConstraintLayout homeConstraintLayout,
      @NonNull LinearLayout iconAuth, @NonNull ImageView imageView15,
      @NonNull LinearLayout imageViewProfileLinearLayout, @NonNull ImageView imgCollect,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRuleCommercial,
      @NonNull ImageView imgRuleOther, @NonNull ImageView imgRuleRedistribute,
      @NonNull ImageView imgRuleReference, @NonNull ImageView imgRuleUpdate,
      @NonNull LinearLayout layoutDescMore, @NonNull LinearLayout layoutDescription,
      @NonNull LinearLayout layoutDistribute, @NonNull LinearLayout layoutModelItem,
      @NonNull TextView level, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull TextView member, @NonNull LinearLayout nameParent,
      @NonNull LinearLayout nameParentAbout, @NonNull TextView otherWorkTitle,
      @NonNull RecyclerView recyclerView, @NonNull MyScrollView scrollView,
      @NonNull TextView textFavorite, @NonNull TextView textFocus, @NonNull TextView txtAuthor,
      @NonNull TextView txtBrowse, @NonNull TextView txtComment, @NonNull TextView txtCreatedAt,
      @NonNull TextView txtIntroduction, @NonNull TextView txtIntroductionAll,
      @NonNull LinearLayout txtIntroductionLayout, @NonNull LinearLayout txtIntroductionLayoutAll,
      @NonNull TextView txtModelTitle, @NonNull TextView txtNickName, @NonNull TextView workNu,
      @NonNull LinearLayout worklist) {
    // Parameters are assigned in declaration order; adding a view to the binding means adding a
    // field, a parameter, an assignment here and a lookup in bind, with bind's constructor call
    // listing arguments in this exact order.
    this.rootView = rootView;
    this.AboutUser = AboutUser;
    this.cardCenter = cardCenter;
    this.closeLayout = closeLayout;
    this.descMore = descMore;
    this.downloadBt = downloadBt;
    this.downloadBtAction = downloadBtAction;
    this.downloadBtActionEye = downloadBtActionEye;
    this.downloadBtActionZip = downloadBtActionZip;
    this.downloadPart = downloadPart;
    this.downloadRules = downloadRules;
    this.fansNu = fansNu;
    this.favoriteLayout = favoriteLayout;
    this.flexboxTagsList = flexboxTagsList;
    this.focusBt = focusBt;
    this.focusImg = focusImg;
    this.homeConstraintLayout = homeConstraintLayout;
    this.iconAuth = iconAuth;
    this.imageView15 = imageView15;
    this.imageViewProfileLinearLayout = imageViewProfileLinearLayout;
    this.imgCollect = imgCollect;
    this.imgLeft = imgLeft;
    this.imgRuleCommercial = imgRuleCommercial;
    this.imgRuleOther = imgRuleOther;
    this.imgRuleRedistribute = imgRuleRedistribute;
    this.imgRuleReference = imgRuleReference;
    this.imgRuleUpdate = imgRuleUpdate;
    this.layoutDescMore = layoutDescMore;
    this.layoutDescription = layoutDescription;
    this.layoutDistribute = layoutDistribute;
    this.layoutModelItem = layoutModelItem;
    this.level = level;
    this.line1 = line1;
    this.line2 = line2;
    this.member = member;
    this.nameParent = nameParent;
    this.nameParentAbout = nameParentAbout;
    this.otherWorkTitle = otherWorkTitle;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textFavorite = textFavorite;
    this.textFocus = textFocus;
    this.txtAuthor = txtAuthor;
    this.txtBrowse = txtBrowse;
    this.txtComment = txtComment;
    this.txtCreatedAt = txtCreatedAt;
    this.txtIntroduction = txtIntroduction;
    this.txtIntroductionAll = txtIntroductionAll;
    this.txtIntroductionLayout = txtIntroductionLayout;
    this.txtIntroductionLayoutAll = txtIntroductionLayoutAll;
    this.txtModelTitle = txtModelTitle;
    this.txtNickName = txtNickName;
    this.workNu = workNu;
    this.worklist = worklist;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its layout_ attributes and the
   * caller must add it to a container itself.
   */
  @NonNull
  public static PreviewDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with
   * false, parent may be null.
   */
  @NonNull
  public static PreviewDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build LayoutParams from the root's
    // layout_ attributes without attaching it; attaching is done next, so the root is added
    // exactly once.
    View root = inflater.inflate(R.layout.preview_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing a required ID fails with the exception
    // thrown by bind.
    return bind(root);
  }

  /**
   * rootView must be the top LinearLayout of this layout, and every required ID must be found
   * under it, or a NullPointerException naming the first missing ID is thrown.
   */
  @NonNull
  public static PreviewDetailInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // with its ID kept in "id" for the error message.
    int id;
    missingId: {
      // id is set before each lookup, not after, so when a lookup fails the break leaves id
      // holding exactly the ID that was not found.
      id = R.id.AboutUser;
      // The local's declared type decides the cast applied to the found view; if the layout gives
      // this ID to another view class, a ClassCastException is thrown here instead of the
      // missing-view error below.
      LinearLayout AboutUser = ViewBindings.findChildViewById(rootView, id);
      if (AboutUser == null) {
        break missingId;
      }

      // Lookups run in the order written; when several IDs are missing, only the first one in this
      // sequence is named in the error.
      id = R.id.cardCenter;
      LinearLayout cardCenter = ViewBindings.findChildViewById(rootView, id);
      if (cardCenter == null) {
        break missingId;
      }

      id = R.id.close_layout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.descMore;
      TextView descMore = ViewBindings.findChildViewById(rootView, id);
      if (descMore == null) {
        break missingId;
      }

      id = R.id.downloadBt;
      Button downloadBt = ViewBindings.findChildViewById(rootView, id);
      if (downloadBt == null) {
        break missingId;
      }

      id = R.id.downloadBtAction;
      Button downloadBtAction = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtAction == null) {
        break missingId;
      }

      id = R.id.downloadBtActionEye;
      Button downloadBtActionEye = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtActionEye == null) {
        break missingId;
      }

      id = R.id.downloadBtActionZip;
      Button downloadBtActionZip = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtActionZip == null) {
        break missingId;
      }

      id = R.id.downloadPart;
      LinearLayout downloadPart = ViewBindings.findChildViewById(rootView, id);
      if (downloadPart == null) {
        break missingId;
      }

      id = R.id.downloadRules;
      LinearLayout downloadRules = ViewBindings.findChildViewById(rootView, id);
      if (downloadRules == null) {
        break missingId;
      }

      id = R.id.fansNu;
      TextView fansNu = ViewBindings.findChildViewById(rootView, id);
      if (fansNu == null) {
        break missingId;
      }

      id = R.id.favoriteLayout;
      LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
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

      // As with every lookup here, a view of the wrong class under this ID fails with
      // ClassCastException, which bind does not catch.
      id = R.id.homeConstraintLayout;
      ConstraintLayout homeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.icon_auth;
      LinearLayout iconAuth = ViewBindings.findChildViewById(rootView, id);
      if (iconAuth == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageViewProfileLinearLayout;
      LinearLayout imageViewProfileLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfileLinearLayout == null) {
        break missingId;
      }

      id = R.id.imgCollect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRuleCommercial;
      ImageView imgRuleCommercial = ViewBindings.findChildViewById(rootView, id);
      if (imgRuleCommercial == null) {
        break missingId;
      }

      id = R.id.imgRuleOther;
      ImageView imgRuleOther = ViewBindings.findChildViewById(rootView, id);
      if (imgRuleOther == null) {
        break missingId;
      }

      id = R.id.imgRuleRedistribute;
      ImageView imgRuleRedistribute = ViewBindings.findChildViewById(rootView, id);
      if (imgRuleRedistribute == null) {
        break missingId;
      }

      id = R.id.imgRuleReference;
      ImageView imgRuleReference = ViewBindings.findChildViewById(rootView, id);
      if (imgRuleReference == null) {
        break missingId;
      }

      id = R.id.imgRuleUpdate;
      ImageView imgRuleUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgRuleUpdate == null) {
        break missingId;
      }

      id = R.id.layoutDescMore;
      LinearLayout layoutDescMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescMore == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutDistribute;
      LinearLayout layoutDistribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistribute == null) {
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

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.member;
      TextView member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      // name_parent and name_parent_about are separate IDs; each lookup starts from rootView, not
      // from the previously found view.
      id = R.id.name_parent;
      LinearLayout nameParent = ViewBindings.findChildViewById(rootView, id);
      if (nameParent == null) {
        break missingId;
      }

      id = R.id.name_parent_about;
      LinearLayout nameParentAbout = ViewBindings.findChildViewById(rootView, id);
      if (nameParentAbout == null) {
        break missingId;
      }

      id = R.id.otherWorkTitle;
      TextView otherWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherWorkTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textFavorite;
      TextView textFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textFavorite == null) {
        break missingId;
      }

      id = R.id.textFocus;
      TextView textFocus = ViewBindings.findChildViewById(rootView, id);
      if (textFocus == null) {
        break missingId;
      }

      id = R.id.txtAuthor;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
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

      id = R.id.txtCreatedAt;
      TextView txtCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedAt == null) {
        break missingId;
      }

      id = R.id.txtIntroduction;
      TextView txtIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (txtIntroduction == null) {
        break missingId;
      }

      id = R.id.txtIntroductionAll;
      TextView txtIntroductionAll = ViewBindings.findChildViewById(rootView, id);
      if (txtIntroductionAll == null) {
        break missingId;
      }

      id = R.id.txtIntroductionLayout;
      LinearLayout txtIntroductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtIntroductionLayout == null) {
        break missingId;
      }

      id = R.id.txtIntroductionLayoutAll;
      LinearLayout txtIntroductionLayoutAll = ViewBindings.findChildViewById(rootView, id);
      if (txtIntroductionLayoutAll == null) {
        break missingId;
      }

      id = R.id.txtModelTitle;
      TextView txtModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtModelTitle == null) {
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

      // Last required lookup; reaching the return below means every local above is non-null.
      id = R.id.worklist;
      LinearLayout worklist = ViewBindings.findChildViewById(rootView, id);
      if (worklist == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all children are found, so a missing child is
      // reported before a wrong root type.
      return new PreviewDetailInfoBinding((LinearLayout) rootView, AboutUser, cardCenter,
          closeLayout, descMore, downloadBt, downloadBtAction, downloadBtActionEye,
          downloadBtActionZip, downloadPart, downloadRules, fansNu, favoriteLayout,
          flexboxTagsList, focusBt, focusImg, homeConstraintLayout, iconAuth, imageView15,
          imageViewProfileLinearLayout, imgCollect, imgLeft, imgRuleCommercial, imgRuleOther,
          imgRuleRedistribute, imgRuleReference, imgRuleUpdate, layoutDescMore, layoutDescription,
          layoutDistribute, layoutModelItem, level, line1, line2, member, nameParent,
          nameParentAbout, otherWorkTitle, recyclerView, scrollView, textFavorite, textFocus,
          txtAuthor, txtBrowse, txtComment, txtCreatedAt, txtIntroduction, txtIntroductionAll,
          txtIntroductionLayout, txtIntroductionLayoutAll, txtModelTitle, txtNickName, workNu,
          worklist);
    }
    // Turns the numeric ID into its full resource name; for example, if cardCenter is missing, id
    // still holds R.id.cardCenter and the message ends with ":id/cardCenter" after the package
    // part.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller receives a partly bound object; the message
    // joins the fixed text with the name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

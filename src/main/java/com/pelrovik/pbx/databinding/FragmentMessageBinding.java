/*
 * Holds typed references to the root ConstraintLayout of R.layout.fragment_message and twenty of
 * its descendants, among them a QMUIPullLayout, a RecyclerView and a set of TextView and
 * LinearLayout views. Callers either inflate the layout through one of the two inflate overloads,
 * which delegate to bind, or call bind on a root they inflated themselves. bind looks every view
 * up in a fixed order and only then calls the private constructor, so every public field is set
 * once and stays non-null for the life of the object. Any absent view aborts binding with an
 * exception naming the first absent id.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.pelrovik.pbx.R;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which fulfils the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView atMeNo;

  @NonNull
  public final LinearLayout atMeNoLayout;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout layoutReply;

  @NonNull
  public final LinearLayout layoutSystemNotification;

  @NonNull
  public final LinearLayout layoutTome;

  @NonNull
  public final TextView likeNo;

  @NonNull
  public final LinearLayout likeNoLayout;

  @NonNull
  public final LinearLayout navBar;

  @NonNull
  public final QMUIPullLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView replyNo;

  @NonNull
  public final LinearLayout replyNoLayout;

  @NonNull
  public final TextView systemNo;

  @NonNull
  public final LinearLayout systemNoLayout;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView txtBookmark;

  @NonNull
  public final TextView txtChapter;

  @NonNull
  public final TextView txtSearch;

  /**
   * Private: an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private FragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView atMeNo,
      @NonNull LinearLayout atMeNoLayout, @NonNull LinearLayout empty,
      @NonNull LinearLayout layoutLike, @NonNull LinearLayout layoutReply,
      @NonNull LinearLayout layoutSystemNotification, @NonNull LinearLayout layoutTome,
      @NonNull TextView likeNo, @NonNull LinearLayout likeNoLayout, @NonNull LinearLayout navBar,
      @NonNull QMUIPullLayout pullLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView replyNo, @NonNull LinearLayout replyNoLayout, @NonNull TextView systemNo,
      @NonNull LinearLayout systemNoLayout, @NonNull LinearLayout topbar,
      @NonNull TextView txtBookmark, @NonNull TextView txtChapter, @NonNull TextView txtSearch) {
    this.rootView = rootView;
    this.atMeNo = atMeNo;
    this.atMeNoLayout = atMeNoLayout;
    this.empty = empty;
    this.layoutLike = layoutLike;
    this.layoutReply = layoutReply;
    this.layoutSystemNotification = layoutSystemNotification;
    this.layoutTome = layoutTome;
    this.likeNo = likeNo;
    this.likeNoLayout = likeNoLayout;
    this.navBar = navBar;
    this.pullLayout = pullLayout;
    this.recyclerView = recyclerView;
    this.replyNo = replyNo;
    this.replyNoLayout = replyNoLayout;
    this.systemNo = systemNo;
    this.systemNoLayout = systemNoLayout;
    this.topbar = topbar;
    this.txtBookmark = txtBookmark;
    this.txtChapter = txtChapter;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only lends layout params to the root,
    // and attaching happens through addView below.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.at_me_no;
      // findChildViewById hands back its result under whatever type the variable declares without
      // checking it, so a view with this id of another class surfaces as a ClassCastException at
      // this assignment rather than as the missing-view exception.
      TextView atMeNo = ViewBindings.findChildViewById(rootView, id);
      if (atMeNo == null) {
        break missingId;
      }

      id = R.id.at_me_no_layout;
      LinearLayout atMeNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (atMeNoLayout == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.layoutLike;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layoutReply;
      LinearLayout layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.layoutSystemNotification;
      LinearLayout layoutSystemNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutSystemNotification == null) {
        break missingId;
      }

      id = R.id.layoutTome;
      LinearLayout layoutTome = ViewBindings.findChildViewById(rootView, id);
      if (layoutTome == null) {
        break missingId;
      }

      id = R.id.like_no;
      TextView likeNo = ViewBindings.findChildViewById(rootView, id);
      if (likeNo == null) {
        break missingId;
      }

      id = R.id.like_no_layout;
      LinearLayout likeNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeNoLayout == null) {
        break missingId;
      }

      id = R.id.navBar;
      LinearLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.pullLayout;
      QMUIPullLayout pullLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reply_no;
      TextView replyNo = ViewBindings.findChildViewById(rootView, id);
      if (replyNo == null) {
        break missingId;
      }

      id = R.id.reply_no_layout;
      LinearLayout replyNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyNoLayout == null) {
        break missingId;
      }

      id = R.id.system_no;
      TextView systemNo = ViewBindings.findChildViewById(rootView, id);
      if (systemNo == null) {
        break missingId;
      }

      id = R.id.system_no_layout;
      LinearLayout systemNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemNoLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      // R.id.topbar is bound here as a LinearLayout while other bindings treat the same id name as
      // a QMUITopBarLayout; the id constant is shared, but each bind searches only its own root,
      // so the types don't clash.
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtBookmark;
      TextView txtBookmark = ViewBindings.findChildViewById(rootView, id);
      if (txtBookmark == null) {
        break missingId;
      }

      id = R.id.txtChapter;
      TextView txtChapter = ViewBindings.findChildViewById(rootView, id);
      if (txtChapter == null) {
        break missingId;
      }

      // The lookup order fixes which id is reported: if both topbar and txtSearch are absent, the
      // break happens at topbar and only its name appears in the message.
      id = R.id.txtSearch;
      TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a missing child
      // is reported before a wrongly typed root would be.
      return new FragmentMessageBinding((ConstraintLayout) rootView, atMeNo, atMeNoLayout, empty,
          layoutLike, layoutReply, layoutSystemNotification, layoutTome, likeNo, likeNoLayout,
          navBar, pullLayout, recyclerView, replyNo, replyNoLayout, systemNo, systemNoLayout,
          topbar, txtBookmark, txtChapter, txtSearch);
    }
    // getResourceName maps the id to its package:type/entry form, for example a name ending in
    // id/txtSearch, and the NullPointerException carries it so the failing view can be located in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

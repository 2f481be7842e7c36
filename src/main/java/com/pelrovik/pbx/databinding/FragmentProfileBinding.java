/*
 * Binds the views of the fragment_profile layout to typed fields, so callers reach each child
 * without repeated lookups. Callers get an instance either from inflate, which inflates the layout
 * and hands its root to bind, or by calling bind directly on a root that is already inflated. bind
 * looks up every child by resource id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find, so a returned binding holds a non-null reference in every field.
 * The fields are final and set once in the private constructor, so a binding keeps pointing at the
 * view tree it was built from.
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

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout to fill it, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled from one child id checked by bind; none is null after
   * construction, because bind never reaches the constructor when any lookup comes back empty.
   */
  @NonNull
  public final ImageView iconAuth;

  @NonNull
  public final ImageView iconMember;

  @NonNull
  public final LinearLayout imageViewProfileLinearLayout;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout layoutArticles;

  @NonNull
  public final LinearLayout layoutBlacklist;

  @NonNull
  public final LinearLayout layoutFans;

  @NonNull
  public final LinearLayout layoutFavorites;

  @NonNull
  public final LinearLayout layoutFollowed;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final LinearLayout layoutPublication;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final TextView member;

  @NonNull
  public final LinearLayout myWork;

  @NonNull
  public final LinearLayout profileArea;

  @NonNull
  public final LinearLayout topBg;

  @NonNull
  public final LinearLayout topBgHalfCircle;

  @NonNull
  public final TextView txtBeLiked;

  @NonNull
  public final TextView txtCreation;

  @NonNull
  public final TextView txtFollowed;

  @NonNull
  public final TextView txtFollowing;

  @NonNull
  public final TextView txtIntroduction;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtNick;

  /**
   * Private so that bind is the only caller, which keeps the null checks in front of every
   * assignment; the arguments follow the field order, and the constructor only stores them.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconAuth,
      @NonNull ImageView iconMember, @NonNull LinearLayout imageViewProfileLinearLayout,
      @NonNull ImageView imgAvatar, @NonNull LinearLayout layoutArticles,
      @NonNull LinearLayout layoutBlacklist, @NonNull LinearLayout layoutFans,
      @NonNull LinearLayout layoutFavorites, @NonNull LinearLayout layoutFollowed,
      @NonNull LinearLayout layoutLike, @NonNull LinearLayout layoutProfile,
      @NonNull LinearLayout layoutPublication, @NonNull LinearLayout layoutSetting,
      @NonNull TextView member, @NonNull LinearLayout myWork, @NonNull LinearLayout profileArea,
      @NonNull LinearLayout topBg, @NonNull LinearLayout topBgHalfCircle,
      @NonNull TextView txtBeLiked, @NonNull TextView txtCreation, @NonNull TextView txtFollowed,
      @NonNull TextView txtFollowing, @NonNull TextView txtIntroduction, @NonNull TextView txtLevel,
      @NonNull TextView txtNick) {
    this.rootView = rootView;
    this.iconAuth = iconAuth;
    this.iconMember = iconMember;
    this.imageViewProfileLinearLayout = imageViewProfileLinearLayout;
    this.imgAvatar = imgAvatar;
    this.layoutArticles = layoutArticles;
    this.layoutBlacklist = layoutBlacklist;
    this.layoutFans = layoutFans;
    this.layoutFavorites = layoutFavorites;
    this.layoutFollowed = layoutFollowed;
    this.layoutLike = layoutLike;
    this.layoutProfile = layoutProfile;
    this.layoutPublication = layoutPublication;
    this.layoutSetting = layoutSetting;
    this.member = member;
    this.myWork = myWork;
    this.profileArea = profileArea;
    this.topBg = topBg;
    this.topBgHalfCircle = topBgHalfCircle;
    this.txtBeLiked = txtBeLiked;
    this.txtCreation = txtCreation;
    this.txtFollowed = txtFollowed;
    this.txtFollowing = txtFollowing;
    this.txtIntroduction = txtIntroduction;
    this.txtLevel = txtLevel;
    this.txtNick = txtNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not added
    // to one; the caller has to attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would then
    // return the parent instead of the layout root, and bind needs the root; a given parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    // For example, if icon_auth is found but icon_member is not, the block exits at the second
    // check with id equal to R.id.icon_member, and none of the later lookups run.
    missingId: {
      id = R.id.icon_auth;
      // The lookup result is assigned to a typed variable, so a view whose class does not match
      // the declared type fails with a ClassCastException rather than producing null.
      ImageView iconAuth = ViewBindings.findChildViewById(rootView, id);
      if (iconAuth == null) {
        break missingId;
      }

      id = R.id.icon_member;
      ImageView iconMember = ViewBindings.findChildViewById(rootView, id);
      if (iconMember == null) {
        break missingId;
      }

      id = R.id.imageViewProfileLinearLayout;
      LinearLayout imageViewProfileLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfileLinearLayout == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.layoutArticles;
      LinearLayout layoutArticles = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticles == null) {
        break missingId;
      }

      id = R.id.layoutBlacklist;
      LinearLayout layoutBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlacklist == null) {
        break missingId;
      }

      id = R.id.layout_fans;
      LinearLayout layoutFans = ViewBindings.findChildViewById(rootView, id);
      if (layoutFans == null) {
        break missingId;
      }

      id = R.id.layoutFavorites;
      LinearLayout layoutFavorites = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavorites == null) {
        break missingId;
      }

      id = R.id.layout_followed;
      LinearLayout layoutFollowed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowed == null) {
        break missingId;
      }

      id = R.id.layout_like;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layoutPublication;
      LinearLayout layoutPublication = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublication == null) {
        break missingId;
      }

      id = R.id.layoutSetting;
      LinearLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.member;
      TextView member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      id = R.id.myWork;
      LinearLayout myWork = ViewBindings.findChildViewById(rootView, id);
      if (myWork == null) {
        break missingId;
      }

      id = R.id.profileArea;
      LinearLayout profileArea = ViewBindings.findChildViewById(rootView, id);
      if (profileArea == null) {
        break missingId;
      }

      id = R.id.topBg;
      LinearLayout topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_bg_half_circle;
      LinearLayout topBgHalfCircle = ViewBindings.findChildViewById(rootView, id);
      if (topBgHalfCircle == null) {
        break missingId;
      }

      id = R.id.txtBeLiked;
      TextView txtBeLiked = ViewBindings.findChildViewById(rootView, id);
      if (txtBeLiked == null) {
        break missingId;
      }

      id = R.id.txtCreation;
      TextView txtCreation = ViewBindings.findChildViewById(rootView, id);
      if (txtCreation == null) {
        break missingId;
      }

      id = R.id.txtFollowed;
      TextView txtFollowed = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowed == null) {
        break missingId;
      }

      id = R.id.txtFollowing;
      TextView txtFollowing = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowing == null) {
        break missingId;
      }

      id = R.id.txtIntroduction;
      TextView txtIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (txtIntroduction == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtNick;
      TextView txtNick = ViewBindings.findChildViewById(rootView, id);
      if (txtNick == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the argument order must match the
      // constructor's parameter order, since many neighbouring parameters share a type and a swap
      // would still compile.
      return new FragmentProfileBinding((ConstraintLayout) rootView, iconAuth, iconMember,
          imageViewProfileLinearLayout, imgAvatar, layoutArticles, layoutBlacklist, layoutFans,
          layoutFavorites, layoutFollowed, layoutLike, layoutProfile, layoutPublication,
          layoutSetting, member, myWork, profileArea, topBg, topBgHalfCircle, txtBeLiked,
          txtCreation, txtFollowed, txtFollowing, txtIntroduction, txtLevel, txtNick);
    }
    // Turns the numeric id into a readable name such as "com.pelrovik.pbx:id/icon_auth", so the
    // message points to the view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the @NonNull result of bind holds; a caller that
    // handles a broken layout has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

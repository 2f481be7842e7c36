/*
 * Gives typed access to the views that the profile-edit screen layout needs, so screen code does
 * not repeat id lookups. Both inflate overloads inflate R.layout.fragment_profile_edit and pass
 * its root to bind. bind looks up every required id beneath that root in a fixed order and stops
 * at the first absent one, throwing with that id's resource name. When all are found, it hands
 * them to the private constructor, which only stores them. getRoot returns the root
 * ConstraintLayout, so every instance is built through bind, either directly or by way of inflate.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

/**
 * Final class with only final fields: the references are fixed when bind runs and never change. If
 * the layout is inflated again, a new binding must be obtained from inflate or bind.
 */
public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, the one method ViewBinding requires. It is typed
   * as ConstraintLayout because bind casts the root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, not ImageView; imgAvatar below is the only ImageView in this group besides
   * imageBack.
   */
  @NonNull
  public final TextView editHeadImage;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout itemAvatarLayout;

  @NonNull
  public final LinearLayout itemBSiteLayout;

  @NonNull
  public final LinearLayout itemBirthdayLayout;

  @NonNull
  public final LinearLayout itemBlogLayout;

  /**
   * The spelling matches R.id.itemGendarLayout used in bind, so code that refers to this field
   * must keep that exact name.
   */
  @NonNull
  public final LinearLayout itemGendarLayout;

  @NonNull
  public final LinearLayout itemIntroductionLayout;

  @NonNull
  public final LinearLayout itemNicknameLayout;

  /**
   * The spelling follows R.id.itemOfficalAccountLayout; the paired title and value fields below
   * share it.
   */
  @NonNull
  public final LinearLayout itemOfficalAccountLayout;

  @NonNull
  public final LinearLayout itemQQLayout;

  @NonNull
  public final LinearLayout itemRegionLayout;

  @NonNull
  public final LinearLayout itemTikTokLayout;

  @NonNull
  public final LinearLayout itemWeixinLayout;

  /**
   * Three LinearLayouts, one each for female, male and unknown, each with a matching txtGender
   * TextView further down.
   */
  @NonNull
  public final LinearLayout layoutGenderFemale;

  @NonNull
  public final LinearLayout layoutGenderMale;

  @NonNull
  public final LinearLayout layoutGenderUnknown;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final LinearLayout socialLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout titleProfileLayout;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView txtAvatarTitle;

  @NonNull
  public final TextView txtBSiteTitle;

  /**
   * Most value fields are EditText, the exception being txtBirthdayValue and txtRegionValue, which
   * are plain TextViews. Code that reads input therefore treats those two differently from the
   * others.
   */
  @NonNull
  public final EditText txtBSiteValue;

  @NonNull
  public final TextView txtBirthdayTitle;

  /**
   * A TextView rather than an EditText, unlike the neighbouring values, so it offers no
   * EditText-specific API.
   */
  @NonNull
  public final TextView txtBirthdayValue;

  @NonNull
  public final TextView txtBlogTitle;

  @NonNull
  public final EditText txtBlogValue;

  @NonNull
  public final TextView txtGendarTitle;

  @NonNull
  public final TextView txtGenderFemale;

  @NonNull
  public final TextView txtGenderMale;

  @NonNull
  public final TextView txtGenderUnknown;

  @NonNull
  public final TextView txtIntroductionTitle;

  @NonNull
  public final EditText txtIntroductionValue;

  @NonNull
  public final TextView txtNicknameTitle;

  @NonNull
  public final EditText txtNicknameValue;

  @NonNull
  public final TextView txtOfficalAccountTitle;

  @NonNull
  public final EditText txtOfficalAccountValue;

  @NonNull
  public final TextView txtQQTitle;

  @NonNull
  public final EditText txtQQValue;

  @NonNull
  public final TextView txtRegionTitle;

  /**
   * A TextView like txtBirthdayValue, not an EditText.
   */
  @NonNull
  public final TextView txtRegionValue;

  @NonNull
  public final TextView txtTiktokTitle;

  @NonNull
  public final EditText txtTiktokValue;

  @NonNull
  public final TextView txtWeixinTitle;

  /**
   * The name carries an extra k as in R.id.txtWeixinkValue; it differs from txtWeixinTitle, so a
   * search for Weixin finds both spellings.
   */
  @NonNull
  public final EditText txtWeixinkValue;

  /**
   * Private, so only bind creates instances. Most parameters share a type, and many are
   * LinearLayout or TextView. Swapping two of them here or in the call at the end of bind would
   * still compile but wire the wrong views, so the order must match in both places.
   */
  private FragmentProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editHeadImage, @NonNull ImageView imageBack, @NonNull ImageView imgAvatar,
      @NonNull LinearLayout itemAvatarLayout, @NonNull LinearLayout itemBSiteLayout,
      @NonNull LinearLayout itemBirthdayLayout, @NonNull LinearLayout itemBlogLayout,
      @NonNull LinearLayout itemGendarLayout, @NonNull LinearLayout itemIntroductionLayout,
      @NonNull LinearLayout itemNicknameLayout, @NonNull LinearLayout itemOfficalAccountLayout,
      @NonNull LinearLayout itemQQLayout, @NonNull LinearLayout itemRegionLayout,
      @NonNull LinearLayout itemTikTokLayout, @NonNull LinearLayout itemWeixinLayout,
      @NonNull LinearLayout layoutGenderFemale, @NonNull LinearLayout layoutGenderMale,
      @NonNull LinearLayout layoutGenderUnknown, @NonNull LinearLayout profileLayout,
      @NonNull LinearLayout socialLayout, @NonNull LinearLayout titleLayout,
      @NonNull LinearLayout titleProfileLayout, @NonNull LinearLayout topbar,
      @NonNull TextView txtAvatarTitle, @NonNull TextView txtBSiteTitle,
      @NonNull EditText txtBSiteValue, @NonNull TextView txtBirthdayTitle,
      @NonNull TextView txtBirthdayValue, @NonNull TextView txtBlogTitle,
      @NonNull EditText txtBlogValue, @NonNull TextView txtGendarTitle,
      @NonNull TextView txtGenderFemale, @NonNull TextView txtGenderMale,
      @NonNull TextView txtGenderUnknown, @NonNull TextView txtIntroductionTitle,
      @NonNull EditText txtIntroductionValue, @NonNull TextView txtNicknameTitle,
      @NonNull EditText txtNicknameValue, @NonNull TextView txtOfficalAccountTitle,
      @NonNull EditText txtOfficalAccountValue, @NonNull TextView txtQQTitle,
      @NonNull EditText txtQQValue, @NonNull TextView txtRegionTitle,
      @NonNull TextView txtRegionValue, @NonNull TextView txtTiktokTitle,
      @NonNull EditText txtTiktokValue, @NonNull TextView txtWeixinTitle,
      @NonNull EditText txtWeixinkValue) {
    // Plain assignments with no checks; non-null values are guaranteed only because bind returns
    // early through the throw whenever a lookup yields null.
    this.rootView = rootView;
    this.editHeadImage = editHeadImage;
    this.imageBack = imageBack;
    this.imgAvatar = imgAvatar;
    this.itemAvatarLayout = itemAvatarLayout;
    this.itemBSiteLayout = itemBSiteLayout;
    this.itemBirthdayLayout = itemBirthdayLayout;
    this.itemBlogLayout = itemBlogLayout;
    this.itemGendarLayout = itemGendarLayout;
    this.itemIntroductionLayout = itemIntroductionLayout;
    this.itemNicknameLayout = itemNicknameLayout;
    this.itemOfficalAccountLayout = itemOfficalAccountLayout;
    this.itemQQLayout = itemQQLayout;
    this.itemRegionLayout = itemRegionLayout;
    this.itemTikTokLayout = itemTikTokLayout;
    this.itemWeixinLayout = itemWeixinLayout;
    this.layoutGenderFemale = layoutGenderFemale;
    this.layoutGenderMale = layoutGenderMale;
    this.layoutGenderUnknown = layoutGenderUnknown;
    this.profileLayout = profileLayout;
    this.socialLayout = socialLayout;
    this.titleLayout = titleLayout;
    this.titleProfileLayout = titleProfileLayout;
    this.topbar = topbar;
    this.txtAvatarTitle = txtAvatarTitle;
    this.txtBSiteTitle = txtBSiteTitle;
    this.txtBSiteValue = txtBSiteValue;
    this.txtBirthdayTitle = txtBirthdayTitle;
    this.txtBirthdayValue = txtBirthdayValue;
    this.txtBlogTitle = txtBlogTitle;
    this.txtBlogValue = txtBlogValue;
    this.txtGendarTitle = txtGendarTitle;
    this.txtGenderFemale = txtGenderFemale;
    this.txtGenderMale = txtGenderMale;
    this.txtGenderUnknown = txtGenderUnknown;
    this.txtIntroductionTitle = txtIntroductionTitle;
    this.txtIntroductionValue = txtIntroductionValue;
    this.txtNicknameTitle = txtNicknameTitle;
    this.txtNicknameValue = txtNicknameValue;
    this.txtOfficalAccountTitle = txtOfficalAccountTitle;
    this.txtOfficalAccountValue = txtOfficalAccountValue;
    this.txtQQTitle = txtQQTitle;
    this.txtQQValue = txtQQValue;
    this.txtRegionTitle = txtRegionTitle;
    this.txtRegionValue = txtRegionValue;
    this.txtTiktokTitle = txtTiktokTitle;
    this.txtTiktokValue = txtTiktokValue;
    this.txtWeixinTitle = txtWeixinTitle;
    this.txtWeixinkValue = txtWeixinkValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind received, already cast to ConstraintLayout; callers typically attach or
    // return it as the screen's view.
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot resolve the root's layout parameters against any
    // container, and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Passing parent
    // still lets the inflater create layout parameters that fit it. Attaching is then done by hand
    // so that the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, otherwise the addView
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run only after any attach, so an id missing from the layout throws after the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block lets any failed lookup jump straight past the constructor call to the
    // throw. id is declared outside it so the last id tried is still known there.
    missingId: {
      // Each step first stores the id, then looks it up. If imgAvatar were missing, the break at
      // its check leaves id equal to R.id.imgAvatar, and the message names that view.
      id = R.id.editHeadImage;
      // The lookup searches the root's descendants, not the root itself, and returns null when no
      // descendant has the id. Its result type is inferred from the variable, so a view of another
      // class at this id fails with ClassCastException rather than null.
      TextView editHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (editHeadImage == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.itemAvatarLayout;
      LinearLayout itemAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarLayout == null) {
        break missingId;
      }

      id = R.id.itemBSiteLayout;
      LinearLayout itemBSiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBSiteLayout == null) {
        break missingId;
      }

      id = R.id.itemBirthdayLayout;
      LinearLayout itemBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthdayLayout == null) {
        break missingId;
      }

      id = R.id.itemBlogLayout;
      LinearLayout itemBlogLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogLayout == null) {
        break missingId;
      }

      id = R.id.itemGendarLayout;
      LinearLayout itemGendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemGendarLayout == null) {
        break missingId;
      }

      id = R.id.itemIntroductionLayout;
      LinearLayout itemIntroductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemIntroductionLayout == null) {
        break missingId;
      }

      id = R.id.itemNicknameLayout;
      LinearLayout itemNicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNicknameLayout == null) {
        break missingId;
      }

      id = R.id.itemOfficalAccountLayout;
      LinearLayout itemOfficalAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOfficalAccountLayout == null) {
        break missingId;
      }

      id = R.id.itemQQLayout;
      LinearLayout itemQQLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemQQLayout == null) {
        break missingId;
      }

      id = R.id.itemRegionLayout;
      LinearLayout itemRegionLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRegionLayout == null) {
        break missingId;
      }

      id = R.id.itemTikTokLayout;
      LinearLayout itemTikTokLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTikTokLayout == null) {
        break missingId;
      }

      id = R.id.itemWeixinLayout;
      LinearLayout itemWeixinLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemWeixinLayout == null) {
        break missingId;
      }

      id = R.id.layoutGenderFemale;
      LinearLayout layoutGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenderFemale == null) {
        break missingId;
      }

      id = R.id.layoutGenderMale;
      LinearLayout layoutGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenderMale == null) {
        break missingId;
      }

      id = R.id.layoutGenderUnknown;
      LinearLayout layoutGenderUnknown = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenderUnknown == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.socialLayout;
      LinearLayout socialLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleProfileLayout;
      LinearLayout titleProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleProfileLayout == null) {
        break missingId;
      }

      // Both binding classes use R.id.topbar and R.id.imageBack, so changing those ids in one
      // layout affects the lookup in the other.
      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtAvatarTitle;
      TextView txtAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAvatarTitle == null) {
        break missingId;
      }

      id = R.id.txtBSiteTitle;
      TextView txtBSiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBSiteTitle == null) {
        break missingId;
      }

      id = R.id.txtBSiteValue;
      EditText txtBSiteValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBSiteValue == null) {
        break missingId;
      }

      id = R.id.txtBirthdayTitle;
      TextView txtBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthdayTitle == null) {
        break missingId;
      }

      // Declared as TextView, matching the field, so the layout may use any TextView subclass
      // here.
      id = R.id.txtBirthdayValue;
      TextView txtBirthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthdayValue == null) {
        break missingId;
      }

      id = R.id.txtBlogTitle;
      TextView txtBlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBlogTitle == null) {
        break missingId;
      }

      id = R.id.txtBlogValue;
      EditText txtBlogValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBlogValue == null) {
        break missingId;
      }

      id = R.id.txtGendarTitle;
      TextView txtGendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGendarTitle == null) {
        break missingId;
      }

      id = R.id.txtGenderFemale;
      TextView txtGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (txtGenderFemale == null) {
        break missingId;
      }

      id = R.id.txtGenderMale;
      TextView txtGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (txtGenderMale == null) {
        break missingId;
      }

      id = R.id.txtGenderUnknown;
      TextView txtGenderUnknown = ViewBindings.findChildViewById(rootView, id);
      if (txtGenderUnknown == null) {
        break missingId;
      }

      id = R.id.txtIntroductionTitle;
      TextView txtIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtIntroductionTitle == null) {
        break missingId;
      }

      id = R.id.txtIntroductionValue;
      EditText txtIntroductionValue = ViewBindings.findChildViewById(rootView, id);
      if (txtIntroductionValue == null) {
        break missingId;
      }

      id = R.id.txtNicknameTitle;
      TextView txtNicknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNicknameTitle == null) {
        break missingId;
      }

      id = R.id.txtNicknameValue;
      EditText txtNicknameValue = ViewBindings.findChildViewById(rootView, id);
      if (txtNicknameValue == null) {
        break missingId;
      }

      id = R.id.txtOfficalAccountTitle;
      TextView txtOfficalAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOfficalAccountTitle == null) {
        break missingId;
      }

      id = R.id.txtOfficalAccountValue;
      EditText txtOfficalAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtOfficalAccountValue == null) {
        break missingId;
      }

      id = R.id.txtQQTitle;
      TextView txtQQTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQQTitle == null) {
        break missingId;
      }

      id = R.id.txtQQValue;
      EditText txtQQValue = ViewBindings.findChildViewById(rootView, id);
      if (txtQQValue == null) {
        break missingId;
      }

      id = R.id.txtRegionTitle;
      TextView txtRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRegionTitle == null) {
        break missingId;
      }

      id = R.id.txtRegionValue;
      TextView txtRegionValue = ViewBindings.findChildViewById(rootView, id);
      if (txtRegionValue == null) {
        break missingId;
      }

      id = R.id.txtTiktokTitle;
      TextView txtTiktokTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTiktokTitle == null) {
        break missingId;
      }

      id = R.id.txtTiktokValue;
      EditText txtTiktokValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTiktokValue == null) {
        break missingId;
      }

      id = R.id.txtWeixinTitle;
      TextView txtWeixinTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWeixinTitle == null) {
        break missingId;
      }

      // The last required view. Reaching the return below means all of them were found.
      id = R.id.txtWeixinkValue;
      EditText txtWeixinkValue = ViewBindings.findChildViewById(rootView, id);
      if (txtWeixinkValue == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException, not with the missing-id message.
      return new FragmentProfileEditBinding((ConstraintLayout) rootView, editHeadImage, imageBack,
          imgAvatar, itemAvatarLayout, itemBSiteLayout, itemBirthdayLayout, itemBlogLayout,
          itemGendarLayout, itemIntroductionLayout, itemNicknameLayout, itemOfficalAccountLayout,
          itemQQLayout, itemRegionLayout, itemTikTokLayout, itemWeixinLayout, layoutGenderFemale,
          layoutGenderMale, layoutGenderUnknown, profileLayout, socialLayout, titleLayout,
          titleProfileLayout, topbar, txtAvatarTitle, txtBSiteTitle, txtBSiteValue,
          txtBirthdayTitle, txtBirthdayValue, txtBlogTitle, txtBlogValue, txtGendarTitle,
          txtGenderFemale, txtGenderMale, txtGenderUnknown, txtIntroductionTitle,
          txtIntroductionValue, txtNicknameTitle, txtNicknameValue, txtOfficalAccountTitle,
          txtOfficalAccountValue, txtQQTitle, txtQQValue, txtRegionTitle, txtRegionValue,
          txtTiktokTitle, txtTiktokValue, txtWeixinTitle, txtWeixinkValue);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:type/entry name; this local String lives in a different namespace from the label of
    // the same name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout that lacks a required view fails at binding time
    // rather than on first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the personal page layout, whose CoordinatorLayout root carries several kinds of views.
 * These are an AppBarLayout, a CollapsingToolbarLayout and Toolbar, header views for avatar,
 * background, gender, nickname, level, points, introduction and follow counts, a tag
 * FlexboxLayout, five buttons, and a QMUITabSegment with a ViewPager. Both inflate overloads
 * funnel into bind. bind resolves twenty-nine child views in the order the fields are declared and
 * either builds the binding or throws, naming the first absent id. Every public field is therefore
 * non-null once an instance exists.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.pelrovik.pbx.R;

public final class FragmentProfilePersonalPageBinding implements ViewBinding {
    /**
     * The root here is a CoordinatorLayout, not the ConstraintLayout used by the other profile
     * bindings, so getRoot returns that type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Found by R.id.app_bar. Field names turn the id's underscores into camel case, as with
     * flexbox_tags_list, icon_auth, layout_fans, layout_followed and toolbar_layout; ids already
     * in camel case keep their spelling.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button btnChatting;

    @NonNull
    public final Button btnEditBg;

    @NonNull
    public final Button btnEditProfile;

    @NonNull
    public final Button btnFollow;

    /**
     * A child found by R.id.constraintLayout, not the root; the root is the CoordinatorLayout held
     * in rootView.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FlexboxLayout flexboxTagsList;

    @NonNull
    public final LinearLayout iconAuth;

    @NonNull
    public final ImageView imageViewMore;

    @NonNull
    public final LinearLayout imageViewProfileLinearLayout;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final ImageView imgBackground;

    @NonNull
    public final ImageView imgGender;

    @NonNull
    public final LinearLayout layoutFans;

    @NonNull
    public final LinearLayout layoutFollowed;

    @NonNull
    public final TextView member;

    /**
     * bind only looks up the tab segment and the pager; it does not connect them, so pairing the
     * two is left to the caller.
     */
    @NonNull
    public final QMUITabSegment personalPageTabs;

    @NonNull
    public final ViewPager personalPager;

    @NonNull
    public final Button removeBlackList;

    @NonNull
    public final LinearLayout retArea;

    /**
     * Found by R.id.toolbar, an androidx appcompat Toolbar, separate from the
     * CollapsingToolbarLayout found by R.id.toolbar_layout.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    /**
     * R.id.topbar is shared across layouts. It is bound as a LinearLayout in the favorites binding
     * and a QMUITopBarLayout in the Bak binding, and here as a RelativeLayout. Each binding uses
     * the type its own layout declares.
     */
    @NonNull
    public final RelativeLayout topbar;

    @NonNull
    public final TextView txtFollowed;

    @NonNull
    public final TextView txtFollowing;

    @NonNull
    public final TextView txtIntroduction;

    @NonNull
    public final TextView txtLevel;

    @NonNull
    public final TextView txtNickName;

    @NonNull
    public final TextView txtPoints;

    /**
     * Only bind calls this. Five parameters are Buttons and seven are TextViews, so a swapped
     * argument would compile and silently mis-wire fields; the argument list in bind must keep
     * this exact order.
     */
    private FragmentProfilePersonalPageBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull Button btnChatting, @NonNull Button btnEditBg,
            @NonNull Button btnEditProfile, @NonNull Button btnFollow,
            @NonNull ConstraintLayout constraintLayout, @NonNull FlexboxLayout flexboxTagsList,
            @NonNull LinearLayout iconAuth, @NonNull ImageView imageViewMore,
            @NonNull LinearLayout imageViewProfileLinearLayout, @NonNull ImageView imgAvatar,
            @NonNull ImageView imgBackground, @NonNull ImageView imgGender,
            @NonNull LinearLayout layoutFans, @NonNull LinearLayout layoutFollowed,
            @NonNull TextView member, @NonNull QMUITabSegment personalPageTabs,
            @NonNull ViewPager personalPager, @NonNull Button removeBlackList,
            @NonNull LinearLayout retArea, @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull RelativeLayout topbar,
            @NonNull TextView txtFollowed, @NonNull TextView txtFollowing,
            @NonNull TextView txtIntroduction, @NonNull TextView txtLevel,
            @NonNull TextView txtNickName, @NonNull TextView txtPoints) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnChatting = btnChatting;
        this.btnEditBg = btnEditBg;
        this.btnEditProfile = btnEditProfile;
        this.btnFollow = btnFollow;
        this.constraintLayout = constraintLayout;
        this.flexboxTagsList = flexboxTagsList;
        this.iconAuth = iconAuth;
        this.imageViewMore = imageViewMore;
        this.imageViewProfileLinearLayout = imageViewProfileLinearLayout;
        this.imgAvatar = imgAvatar;
        this.imgBackground = imgBackground;
        this.imgGender = imgGender;
        this.layoutFans = layoutFans;
        this.layoutFollowed = layoutFollowed;
        this.member = member;
        this.personalPageTabs = personalPageTabs;
        this.personalPager = personalPager;
        this.removeBlackList = removeBlackList;
        this.retArea = retArea;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.topbar = topbar;
        this.txtFollowed = txtFollowed;
        this.txtFollowing = txtFollowing;
        this.txtIntroduction = txtIntroduction;
        this.txtLevel = txtLevel;
        this.txtNickName = txtNickName;
        this.txtPoints = txtPoints;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfilePersonalPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfilePersonalPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater. When attachToParent is true it is added by
        // hand, so parent must then be non-null, while a non-null parent still lets the inflater
        // build layout params for the root.
        View root = inflater.inflate(R.layout.fragment_profile_personal_page, parent, false)        ;
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfilePersonalPageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id and breaks out of this labeled block on a null result.
        // After the break, id names the one view that was missing, and no later lookups run.
        missingId: {
            // First lookup: if the app bar is missing, the error names app_bar before any other
            // view is checked.
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.btnChatting;
            Button btnChatting = ViewBindings.findChildViewById(rootView, id);
            if (btnChatting == null) {
                break missingId;
            }

            id = R.id.btnEditBg;
            Button btnEditBg = ViewBindings.findChildViewById(rootView, id);
            if (btnEditBg == null) {
                break missingId;
            }

            id = R.id.btnEditProfile;
            Button btnEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnEditProfile == null) {
                break missingId;
            }

            id = R.id.btnFollow;
            Button btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            // Despite its generic name this is an ordinary lookup like the others, and a missing
            // view throws with ":id/constraintLayout".
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.flexbox_tags_list;
            FlexboxLayout flexboxTagsList = ViewBindings.findChildViewById(rootView, id);
            if (flexboxTagsList == null) {
                break missingId;
            }

            id = R.id.icon_auth;
            LinearLayout iconAuth = ViewBindings.findChildViewById(rootView, id);
            if (iconAuth == null) {
                break missingId;
            }

            id = R.id.imageViewMore;
            ImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMore == null) {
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

            id = R.id.imgBackground;
            ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.imgGender;
            ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
            if (imgGender == null) {
                break missingId;
            }

            id = R.id.layout_fans;
            LinearLayout layoutFans = ViewBindings.findChildViewById(rootView, id);
            if (layoutFans == null) {
                break missingId;
            }

            id = R.id.layout_followed;
            LinearLayout layoutFollowed = ViewBindings.findChildViewById(rootView, id);
            if (layoutFollowed == null) {
                break missingId;
            }

            id = R.id.member;
            TextView member = ViewBindings.findChildViewById(rootView, id);
            if (member == null) {
                break missingId;
            }

            // Tabs and pager are resolved one after the other, so a layout missing both reports
            // only personalPageTabs.
            id = R.id.personalPageTabs;
            QMUITabSegment personalPageTabs = ViewBindings.findChildViewById(rootView, id);
            if (personalPageTabs == null) {
                break missingId;
            }

            id = R.id.personalPager;
            ViewPager personalPager = ViewBindings.findChildViewById(rootView, id);
            if (personalPager == null) {
                break missingId;
            }

            id = R.id.removeBlackList;
            Button removeBlackList = ViewBindings.findChildViewById(rootView, id);
            if (removeBlackList == null) {
                break missingId;
            }

            id = R.id.retArea;
            LinearLayout retArea = ViewBindings.findChildViewById(rootView, id);
            if (retArea == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            // The lookup runs through ViewBindings just like the rest, so the field's
            // RelativeLayout type must agree with the layout's declaration of this id.
            id = R.id.topbar;
            RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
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

            id = R.id.txtNickName;
            TextView txtNickName = ViewBindings.findChildViewById(rootView, id);
            if (txtNickName == null) {
                break missingId;
            }

            // Last lookup. A missing txtPoints is reported only when all twenty-eight earlier
            // lookups succeeded, so a layout with several missing views needs several runs to
            // reveal them all.
            id = R.id.txtPoints;
            TextView txtPoints = ViewBindings.findChildViewById(rootView, id);
            if (txtPoints == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
            // The arguments follow the constructor's parameter order one for one.
            return new FragmentProfilePersonalPageBinding((CoordinatorLayout) rootView, appBar,
                    btnChatting, btnEditBg, btnEditProfile, btnFollow, constraintLayout,
                    flexboxTagsList, iconAuth, imageViewMore, imageViewProfileLinearLayout, imgAvatar,
                    imgBackground, imgGender, layoutFans, layoutFollowed, member, personalPageTabs,
                    personalPager, removeBlackList, retArea, toolbar, toolbarLayout, topbar,
                    txtFollowed, txtFollowing, txtIntroduction, txtLevel, txtNickName, txtPoints);
        }
        // For example, if retArea is absent, id still holds R.id.retArea and the message ends in
        // ":id/retArea".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

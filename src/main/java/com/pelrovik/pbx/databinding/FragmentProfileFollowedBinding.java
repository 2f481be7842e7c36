/*
 * Binds the profile followed layout: a ConstraintLayout root holding a back image, a title, a top
 * bar, a blacklist_top block, an empty-state container, a QMUIPullLayout and a RecyclerView. Both
 * inflate overloads funnel into bind. bind resolves seven child views in a fixed order and reuses
 * the root itself as one more field. It then either builds the binding or throws with the name of
 * the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.pelrovik.pbx.R;

public final class FragmentProfileFollowedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout blacklistTop;

    @NonNull
    public final LinearLayout empty;

    @NonNull
    public final TextView followedTitle;

    @NonNull
    public final ImageView imageBack;

    /**
     * Not looked up by id: bind assigns the root view itself, so this field and getRoot() return
     * the same object.
     */
    @NonNull
    public final ConstraintLayout profileFollowed;

    @NonNull
    public final QMUIPullLayout pullLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout topbar;

    /**
     * Only bind calls this. Three parameters share the ConstraintLayout type and two share
     * LinearLayout, so a swapped argument would still compile; the order must match the field
     * meanings.
     */
    private FragmentProfileFollowedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout blacklistTop, @NonNull LinearLayout empty,
            @NonNull TextView followedTitle, @NonNull ImageView imageBack,
            @NonNull ConstraintLayout profileFollowed, @NonNull QMUIPullLayout pullLayout,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout topbar) {
        this.rootView = rootView;
        this.blacklistTop = blacklistTop;
        this.empty = empty;
        this.followedTitle = followedTitle;
        this.imageBack = imageBack;
        this.profileFollowed = profileFollowed;
        this.pullLayout = pullLayout;
        this.recyclerView = recyclerView;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileFollowedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileFollowedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater; when attachToParent is true it is added by
        // hand, so parent must then be non-null. A non-null parent still supplies layout params
        // for the root.
        View root = inflater.inflate(R.layout.fragment_profile_followed, parent, false)        ;
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileFollowedBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so breaking out on a null result leaves id holding
        // exactly the view that was not found. Checks stop at the first miss.
        missingId: {
            id = R.id.blacklist_top;
            ConstraintLayout blacklistTop = ViewBindings.findChildViewById(rootView, id);
            if (blacklistTop == null) {
                break missingId;
            }

            id = R.id.empty;
            LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.followed_title;
            TextView followedTitle = ViewBindings.findChildViewById(rootView, id);
            if (followedTitle == null) {
                break missingId;
            }

            id = R.id.imageBack;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            // No lookup and no id update here: the root is cast directly, so a failure in any
            // later lookup reports that later id and never this one. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout profileFollowed = (ConstraintLayout) rootView;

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

            id = R.id.topbar;
            LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // The root reaches the constructor twice, once as the private root and once as
            // profileFollowed, both cast to ConstraintLayout.
            return new FragmentProfileFollowedBinding((ConstraintLayout) rootView, blacklistTop, empty,
                    followedTitle, imageBack, profileFollowed, pullLayout, recyclerView, topbar);
        }
        // For example, if pullLayout is absent, id still holds R.id.pullLayout, and the message
        // ends in ":id/pullLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

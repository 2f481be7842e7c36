/*
 * Wraps the inflated profile favorites layout and hands out typed references to its back image,
 * top bar, QMUITabSegment and ViewPager. Both inflate overloads funnel into bind. bind looks the
 * four views up in a fixed order and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.pelrovik.pbx.R;

public final class FragmentProfileFavoritesBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and reachable only through getRoot; it is the view a caller
     * attaches to a container or returns as the fragment's view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final LinearLayout topbar;

    @NonNull
    public final QMUITabSegment workTabbar;

    @NonNull
    public final ViewPager workViewpage;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, which is what backs
     * the NonNull markers on the public fields.
     */
    private FragmentProfileFavoritesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBack,
            @NonNull LinearLayout topbar, @NonNull QMUITabSegment workTabbar, @NonNull ViewPager workViewpage) {
        this.rootView = rootView;
        this.imageBack = imageBack;
        this.topbar = topbar;
        this.workTabbar = workTabbar;
        this.workViewpage = workViewpage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attachment happens by hand below, so parent must
        // be non-null whenever attachToParent is true. A non-null parent still lets the inflater
        // build layout params for the root.
        View root = inflater.inflate(R.layout.fragment_profile_favorites, parent, false)        ;
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileFavoritesBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a null result breaks out of this labeled
        // block with id naming the absent view; the first gap in this order is the one reported.
        missingId: {
            id = R.id.imageBack;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.topbar;
            LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.work_tabbar;
            QMUITabSegment workTabbar = ViewBindings.findChildViewById(rootView, id);
            if (workTabbar == null) {
                break missingId;
            }

            id = R.id.work_viewpage;
            ViewPager workViewpage = ViewBindings.findChildViewById(rootView, id);
            if (workViewpage == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FragmentProfileFavoritesBinding((ConstraintLayout) rootView, imageBack, topbar, workTabbar,
                    workViewpage);
        }
        // Turns the numeric id into its resource name, so a missing top bar yields a message
        // ending in ":id/topbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

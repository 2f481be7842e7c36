/*
 * Binds the profile articles layout. inflate builds the tree from
 * R.layout.fragment_profile_articles, and bind fetches the back image, title, top bar, tab segment
 * and ViewPager by id before constructing the holder. The first id not found stops binding with a
 * NullPointerException naming it, so every public field of a returned instance is set, and the
 * root must be a ConstraintLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.pelrovik.pbx.R;

public final class FragmentProfileArticlesBinding implements ViewBinding {
    /**
     * Returned by getRoot; unlike the views below it is not looked up but cast from the view
     * passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout topbar;

    @NonNull
    public final QMUITabSegment workTabbar;

    @NonNull
    public final ViewPager workViewpage;

    /**
     * Private, with bind as its only caller, so every argument has already passed the null checks
     * there.
     */
    private FragmentProfileArticlesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageBack, @NonNull TextView title, @NonNull LinearLayout topbar,
            @NonNull QMUITabSegment workTabbar, @NonNull ViewPager workViewpage) {
        this.rootView = rootView;
        this.imageBack = imageBack;
        this.title = title;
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
    public static FragmentProfileArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileArticlesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps root as the layout's own top view; parent, when given, only
        // supplies the LayoutParams type.
        View root = inflater.inflate(R.layout.fragment_profile_articles, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileArticlesBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run imageBack, title, topbar, work_tabbar, work_viewpage; id keeps the first one
        // that returns null.
        missingId: {
            id = R.id.imageBack;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.topbar;
            LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // Resource ids here use underscores, such as work_tabbar, while the fields use
            // camelCase.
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

            // The root cast fails with ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new FragmentProfileArticlesBinding((ConstraintLayout) rootView, imageBack, title,
                    topbar, workTabbar, workViewpage);
        }
        // The message carries the resource name, not the field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

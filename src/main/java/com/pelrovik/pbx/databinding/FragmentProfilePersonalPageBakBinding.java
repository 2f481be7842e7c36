/*
 * Binds a layout whose only named child is a QMUITopBarLayout under a ConstraintLayout root.
 * inflate always ends in bind, which either finds that top bar and builds the binding or throws
 * naming its id.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelrovik.pbx.R;

public final class FragmentProfilePersonalPageBakBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUITopBarLayout topbar;

    private FragmentProfilePersonalPageBakBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUITopBarLayout topbar) {
        this.rootView = rootView;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfilePersonalPageBakBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfilePersonalPageBakBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; attaching is done by hand below, so a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_profile_personal_page_bak, parent, false)        ;
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfilePersonalPageBakBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.topbar;
            // If the top bar is missing, id still holds R.id.topbar, so the thrown message names
            // topbar.
            QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentProfilePersonalPageBakBinding((ConstraintLayout) rootView, topbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

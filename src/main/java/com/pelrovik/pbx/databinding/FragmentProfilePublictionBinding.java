/*
 * Binds the profile publiction layout, exposing only its back image and a LinearLayout top bar
 * beneath a ConstraintLayout root. Both inflate overloads end in bind, which looks the two views
 * up in order and builds the binding or throws naming the missing id.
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

import com.pelrovik.pbx.R;

public final class FragmentProfilePublictionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final LinearLayout topbar;

    private FragmentProfilePublictionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageBack, @NonNull LinearLayout topbar) {
        this.rootView = rootView;
        this.imageBack = imageBack;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfilePublictionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfilePublictionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and attaching happens below, so a true attachToParent needs
        // a non-null parent. A non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_profile_publiction, parent, false)        ;
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfilePublictionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If imageBack is absent the topbar lookup never runs, so the error names imageBack
            // even when both views are missing.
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

            // The cast throws ClassCastException if the root view passed in is not a
            // ConstraintLayout.
            return new FragmentProfilePublictionBinding((ConstraintLayout) rootView, imageBack,
                    topbar);
        }
        // id holds the last attempted lookup, so a missing top bar gives a message ending in
        // ":id/topbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the home_motion layout: its root LinearLayout, exposed both through getRoot and as
 * recommandMotion, and the RecyclerView found inside it. Both inflate overloads end in bind, which
 * resolves that list or throws, so each returned instance holds a non-null list.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

/**
 * 主页面-推荐动作
 */
public final class HomeMotionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout recommandMotion;

    @NonNull
    public final RecyclerView recommandMotionList;

    private HomeMotionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout recommandMotion,
                              @NonNull RecyclerView recommandMotionList) {
        this.rootView = rootView;
        this.recommandMotion = recommandMotion;
        this.recommandMotionList = recommandMotionList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeMotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMotionBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater returns the inflated root. The optional attach happens
        // afterwards, leaving bind to search the layout's own tree.
        View root = inflater.inflate(R.layout.home_motion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeMotionBinding bind(@NonNull View rootView) {
        // Because the root itself is the recommandMotion view, no lookup is done for it, only a
        // cast that throws ClassCastException for another root type.
        LinearLayout recommandMotion = (LinearLayout) rootView;

        int id = R.id.recommandMotionList;
        RecyclerView recommandMotionList = ViewBindings.findChildViewById(rootView, id);
        // A null here means the layout has no child with that ID, and the exception message
        // carries its resource name.
        if (recommandMotionList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new HomeMotionBinding((LinearLayout) rootView, recommandMotion, recommandMotionList);
    }
}

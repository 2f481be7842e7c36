/*
 * Binds the home_model layout, whose root LinearLayout holds a RecyclerView, to typed fields.
 * inflate loads the layout and calls bind, which checks the one required child and builds the
 * instance. The root is exposed both by getRoot and as recommandModel, so the two refer to the
 * same view.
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
 * 主页面-推荐模型
 */
public final class HomeModelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout recommandModel;

    @NonNull
    public final RecyclerView recommandModelList;

    private HomeModelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout recommandModel,
                             @NonNull RecyclerView recommandModelList) {
        this.rootView = rootView;
        this.recommandModel = recommandModel;
        this.recommandModelList = recommandModelList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeModelBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so that bind receives the layout root instead of the parent.
        View root = inflater.inflate(R.layout.home_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeModelBinding bind(@NonNull View rootView) {
        // The root cast comes first, so a root of another type fails with ClassCastException
        // before the list lookup runs.
        LinearLayout recommandModel = (LinearLayout) rootView;

        int id = R.id.recommandModelList;
        RecyclerView recommandModelList = ViewBindings.findChildViewById(rootView, id);
        // With a single required child there is no labeled block. The missing-ID exception is
        // thrown in place and names recommandModelList's resource.
        if (recommandModelList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new HomeModelBinding((LinearLayout) rootView, recommandModel, recommandModelList);
    }
}

/*
 * Binds the home_navigation_bar layout, a LinearLayout root holding four LinearLayout entries:
 * btnAction, btnArticle, btnIllustration and btnModel. The inflate overloads load the layout and
 * pass its root to bind. bind looks up the four entries in that order and throws at the first one
 * missing, so a built instance never has a null field. The root is also exposed as navigationArea,
 * the same object getRoot returns.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

/**
 * 主页面导航栏
 */
public final class HomeNavigationBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnAction;

    @NonNull
    public final LinearLayout btnArticle;

    @NonNull
    public final LinearLayout btnIllustration;

    @NonNull
    public final LinearLayout btnModel;

    @NonNull
    public final LinearLayout navigationArea;

    private HomeNavigationBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAction,
                                     @NonNull LinearLayout btnArticle,
                                     @NonNull LinearLayout btnIllustration,
                                     @NonNull LinearLayout btnModel,
                                     @NonNull LinearLayout navigationArea) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.btnArticle = btnArticle;
        this.btnIllustration = btnIllustration;
        this.btnModel = btnModel;
        this.navigationArea = navigationArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself, so the root passed to bind is the layout's own
        // view. When attachToParent is true, the root is added to the parent in the next step.
        View root = inflater.inflate(R.layout.home_navigation_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeNavigationBarBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search and left unchanged on break, so the code after the block
        // knows which entry was absent. For example, if btnIllustration is missing, the message
        // names R.id.btnIllustration even though btnAction and btnArticle were found.
        missingId: {
            id = R.id.btnAction;
            LinearLayout btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.btnArticle;
            LinearLayout btnArticle = ViewBindings.findChildViewById(rootView, id);
            if (btnArticle == null) {
                break missingId;
            }

            id = R.id.btnIllustration;
            LinearLayout btnIllustration = ViewBindings.findChildViewById(rootView, id);
            if (btnIllustration == null) {
                break missingId;
            }

            id = R.id.btnModel;
            LinearLayout btnModel = ViewBindings.findChildViewById(rootView, id);
            if (btnModel == null) {
                break missingId;
            }

            // The root is taken last, after all four searches succeed, and the cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout navigationArea = (LinearLayout) rootView;

            return new HomeNavigationBarBinding((LinearLayout) rootView, btnAction, btnArticle,
                    btnIllustration, btnModel, navigationArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

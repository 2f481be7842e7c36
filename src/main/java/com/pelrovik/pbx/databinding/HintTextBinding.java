/*
 * Gives typed access to the views of the hint_text layout: a left icon, a hint text, and a refresh
 * area with its own icon and text. Both inflate overloads route through bind, which finds each
 * required child by ID in a fixed order. It stops at the first missing one and otherwise passes
 * all of them to the private constructor. The root LinearLayout is stored twice, as the value of
 * getRoot and as recommandTitleArea.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

/**
 * 列表标题参数
 */
public final class HintTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final ImageView imgRefresh;

    @NonNull
    public final LinearLayout layoutRefresh;

    @NonNull
    public final LinearLayout recommandTitleArea;

    @NonNull
    public final TextView textHint;

    @NonNull
    public final TextView textRefresh;

    private HintTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft,
                            @NonNull ImageView imgRefresh, @NonNull LinearLayout layoutRefresh,
                            @NonNull LinearLayout recommandTitleArea, @NonNull TextView textHint,
                            @NonNull TextView textRefresh) {
        this.rootView = rootView;
        this.imgLeft = imgLeft;
        this.imgRefresh = imgRefresh;
        this.layoutRefresh = layoutRefresh;
        this.recommandTitleArea = recommandTitleArea;
        this.textHint = textHint;
        this.textRefresh = textRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HintTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HintTextBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout parameters. Attachment is left to the
        // branch below, so the view handed to bind is always the layout root.
        View root = inflater.inflate(R.layout.hint_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HintTextBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order imgLeft, imgRefresh, layoutRefresh, textHint, textRefresh. Each
        // one assigns id first, so breaking from this labeled block carries the ID of the first
        // view not found.
        missingId: {
            id = R.id.imgLeft;
            ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgLeft == null) {
                break missingId;
            }

            id = R.id.imgRefresh;
            ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
            if (imgRefresh == null) {
                break missingId;
            }

            id = R.id.layoutRefresh;
            LinearLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefresh == null) {
                break missingId;
            }

            // The root is reused directly, and a root that is not a LinearLayout fails the cast
            // with ClassCastException.
            LinearLayout recommandTitleArea = (LinearLayout) rootView;

            id = R.id.textHint;
            TextView textHint = ViewBindings.findChildViewById(rootView, id);
            if (textHint == null) {
                break missingId;
            }

            id = R.id.textRefresh;
            TextView textRefresh = ViewBindings.findChildViewById(rootView, id);
            if (textRefresh == null) {
                break missingId;
            }

            return new HintTextBinding((LinearLayout) rootView, imgLeft, imgRefresh, layoutRefresh,
                    recommandTitleArea, textHint, textRefresh);
        }
        // getResourceName turns the numeric ID into its full resource name, so a missing
        // imgRefresh, for example, is reported by name rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the hint_motion_text layout to typed fields for its icon, its hint text and its root
 * LinearLayout, which is also exposed as recommandTitleArea. Callers either inflate the layout
 * through an inflate overload or pass an already inflated view to bind. Both paths end in bind,
 * which resolves the children in order and throws on the first one not found, so construction
 * happens only when every view is present.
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
 * 动作列表标题参数
 */
public final class HintMotionTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final LinearLayout recommandTitleArea;

    @NonNull
    public final TextView textHint;

    /**
     * The constructor is private, so instances come only from bind after its null checks.
     */
    private HintMotionTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft,
                                  @NonNull LinearLayout recommandTitleArea,
                                  @NonNull TextView textHint) {
        this.rootView = rootView;
        this.imgLeft = imgLeft;
        this.recommandTitleArea = recommandTitleArea;
        this.textHint = textHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HintMotionTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HintMotionTextBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view equal to the layout root. Passing
        // true would return the parent instead, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.hint_motion_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HintMotionTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgLeft;
            ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgLeft == null) {
                break missingId;
            }

            LinearLayout recommandTitleArea = (LinearLayout) rootView;

            // If imgLeft was found but this lookup fails, id now holds R.id.textHint, so the
            // exception below names textHint rather than imgLeft.
            id = R.id.textHint;
            TextView textHint = ViewBindings.findChildViewById(rootView, id);
            if (textHint == null) {
                break missingId;
            }

            return new HintMotionTextBinding((LinearLayout) rootView, imgLeft,
                    recommandTitleArea, textHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the hint_illustration_text layout: an icon, a hint text,
 * and the root LinearLayout, which is exposed both through getRoot and as recommandTitleArea. The
 * inflate overloads load the layout and pass its root to bind. bind checks each required child and
 * throws before construction if one is missing, so a returned instance has no null fields.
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
 * 插图推荐分类列表标题参数
 */
public final class HintIllustrationTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final LinearLayout recommandTitleArea;

    @NonNull
    public final TextView textHint;

    private HintIllustrationTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft,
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
    public static HintIllustrationTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HintIllustrationTextBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root that gets bound
        // below. When attachToParent is set, the root is added to the parent afterwards instead.
        View root = inflater.inflate(R.layout.hint_illustration_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HintIllustrationTextBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break out of this block leaves the ID of the
        // first missing view for the error message.
        missingId: {
            id = R.id.imgLeft;
            ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgLeft == null) {
                break missingId;
            }

            // No lookup is needed here, since the field is the root itself. The cast fails with
            // ClassCastException if the root is another view type.
            LinearLayout recommandTitleArea = (LinearLayout) rootView;

            id = R.id.textHint;
            TextView textHint = ViewBindings.findChildViewById(rootView, id);
            if (textHint == null) {
                break missingId;
            }

            return new HintIllustrationTextBinding((LinearLayout) rootView, imgLeft,
                    recommandTitleArea, textHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

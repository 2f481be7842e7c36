/*
 * Binds a small title row. bind finds four descendant views by id, takes the root LinearLayout
 * itself as a fifth field, and builds the object through the private constructor. Both inflate
 * overloads create the tree from R.layout.illustration_hint_text and route through bind, which
 * throws NullPointerException naming the first id it could not find.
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

import com.skydoves.powerspinner.PowerSpinnerView;
import com.pelrovik.pbx.R;

public final class IllustrationHintTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final LinearLayout moreOptionLayout;

    /**
     * Refers to the same object as rootView, so changes made through this field or through getRoot
     * affect one view.
     */
    @NonNull
    public final LinearLayout recommandTitleArea;

    @NonNull
    public final PowerSpinnerView spinnerView;

    @NonNull
    public final TextView textHint;

    private IllustrationHintTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft,
            @NonNull LinearLayout moreOptionLayout, @NonNull LinearLayout recommandTitleArea,
            @NonNull PowerSpinnerView spinnerView, @NonNull TextView textHint) {
        this.rootView = rootView;
        this.imgLeft = imgLeft;
        this.moreOptionLayout = moreOptionLayout;
        this.recommandTitleArea = recommandTitleArea;
        this.spinnerView = spinnerView;
        this.textHint = textHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IllustrationHintTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IllustrationHintTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the inflater returns the new root for bind, then adds it
        // to parent itself when asked; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.illustration_hint_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IllustrationHintTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgLeft;
            ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgLeft == null) {
                break missingId;
            }

            id = R.id.moreOptionLayout;
            LinearLayout moreOptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionLayout == null) {
                break missingId;
            }

            // The root layout itself is the title area
            LinearLayout recommandTitleArea = (LinearLayout) rootView;

            // The cast of rootView above runs before this lookup, so a root of another type throws
            // ClassCastException even if ids are missing. findChildViewById only searches below
            // the root, which is why the root is not looked up by id.
            id = R.id.spinnerView;
            PowerSpinnerView spinnerView = ViewBindings.findChildViewById(rootView, id);
            if (spinnerView == null) {
                break missingId;
            }

            id = R.id.textHint;
            TextView textHint = ViewBindings.findChildViewById(rootView, id);
            if (textHint == null) {
                break missingId;
            }

            return new IllustrationHintTextBinding((LinearLayout) rootView, imgLeft, moreOptionLayout,
                    recommandTitleArea, spinnerView, textHint);
        }
        // id still holds the last id assigned, which is the one whose lookup failed, so the
        // message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

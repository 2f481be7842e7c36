/*
 * Binds a one-view layout: a ConstraintLayout root holding a single ImageView found by id. inflate
 * builds the tree from R.layout.illustration_image_item and passes it to bind, which either
 * returns the binding or throws NullPointerException naming draw_image.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class IllustrationImageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView drawImage;

    private IllustrationImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView drawImage) {
        this.rootView = rootView;
        this.drawImage = drawImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IllustrationImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IllustrationImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // while returning the root itself for bind; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.illustration_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IllustrationImageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.draw_image;
            ImageView drawImage = ViewBindings.findChildViewById(rootView, id);
            if (drawImage == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after draw_image is found, so a missing image
            // is reported before a wrong root type.
            return new IllustrationImageItemBinding((ConstraintLayout) rootView, drawImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

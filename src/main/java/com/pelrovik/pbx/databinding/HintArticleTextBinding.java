/*
 * Holds typed references to the views of the hint_article_text layout so callers avoid repeated
 * lookups. Either inflate overload loads the layout and hands its root to bind. bind looks up each
 * required child by ID and throws if any is absent, and only then calls the private constructor,
 * so every public field of a built instance is non-null. The root LinearLayout is also exposed as
 * recommandTitleArea, which makes the two fields the same object.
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
 * 文章推荐列表参数文本组件
 */
public final class HintArticleTextBinding implements ViewBinding {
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

    private HintArticleTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft,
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
    public static HintArticleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HintArticleTextBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params from it. Attachment
        // is false here and done by hand below, so bind always receives the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.hint_article_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HintArticleTextBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. A failed check can then break out of
        // this labeled block, and the code after it reports exactly the ID that was not found.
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

            // The root itself serves as this field, and the cast throws ClassCastException if the
            // layout's root is not a LinearLayout.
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

            return new HintArticleTextBinding((LinearLayout) rootView, imgLeft, imgRefresh,
                    layoutRefresh, recommandTitleArea, textHint, textRefresh);
        }
        // For example, if textRefresh is absent, id still holds R.id.textRefresh, so the message
        // gives that view's full resource name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

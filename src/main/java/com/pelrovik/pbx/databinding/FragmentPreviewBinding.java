/*
 * Binds the preview screen's layout to typed view references. inflate either builds the view tree
 * from R.layout.fragment_preview or is skipped when a tree already exists, and bind then looks up
 * each required child view by its resource id and hands them all to the private constructor.
 * Lookups run in a fixed order and stop at the first id not found, which is reported by name in a
 * NullPointerException, so an instance exists only when every view was present. The root must
 * itself be a ConstraintLayout, and it is exposed both through getRoot and through the public
 * rootView field.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.pages.home.PreviewWebView;
import com.youth.banner.Banner;

public final class FragmentPreviewBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; the trailing underscore keeps it apart from the
     * public rootView field, which bind fills with the same object.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final Banner banneresArea;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final Button btnPreview;

    @NonNull
    public final Button btnVideo;

    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final LinearLayout favoriteLayout;

    /**
     * Guideline views act as positioning anchors inside the ConstraintLayout and draw nothing, yet
     * bind still treats each of them as required.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final LinearLayout iconAuth;

    @NonNull
    public final LinearLayout imagePreviewArea;

    @NonNull
    public final ImageView imageViewComment;

    @NonNull
    public final ImageView imageViewFavorite;

    @NonNull
    public final ImageView imageViewLike;

    @NonNull
    public final ImageView imageViewMore;

    @NonNull
    public final ImageView imageViewP;

    @NonNull
    public final ImageView imageViewProfile;

    @NonNull
    public final LinearLayout imageViewProfileLinearLayout;

    @NonNull
    public final ImageView imageViewSetting;

    @NonNull
    public final ImageView imageViewShare;

    @NonNull
    public final LinearLayout layoutColumnBar;

    @NonNull
    public final LinearLayout layoutComment;

    @NonNull
    public final FlexboxLayout layoutDescription;

    @NonNull
    public final LinearLayout layoutFavorite;

    @NonNull
    public final LinearLayout layoutLike;

    @NonNull
    public final LinearLayout layoutP;

    @NonNull
    public final LinearLayout layoutSetting;

    @NonNull
    public final LinearLayout layoutShare;

    @NonNull
    public final LinearLayout likeLayout;

    @NonNull
    public final LinearLayout pLayout;

    @NonNull
    public final LinearLayout placeHolderBottom;

    @NonNull
    public final LinearLayout placeHolderTop;

    @NonNull
    public final LinearLayout retArea;

    /**
     * Same object as rootView_ and getRoot(): bind casts the root view itself into this slot
     * instead of searching below it for a child with this id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final LinearLayout topArea;

    @NonNull
    public final RelativeLayout topbar;

    @NonNull
    public final TextView txtAuthor;

    @NonNull
    public final TextView txtComment;

    @NonNull
    public final TextView txtFavorite;

    @NonNull
    public final TextView txtLike;

    @NonNull
    public final TextView txtModelTitle;

    @NonNull
    public final TextView txtP;

    @NonNull
    public final TextView txtShare;

    @NonNull
    public final LinearLayout videoPreviewArea;

    /**
     * Declared as a plain WebView, while webView below is typed as PreviewWebView, so calls
     * specific to that class need no cast there.
     */
    @NonNull
    public final WebView videoWebView;

    @NonNull
    public final PreviewWebView webView;

    /**
     * Private, so bind is the only way to build an instance; it only stores references and does no
     * checking, relying on bind to have found every view first.
     */
    private FragmentPreviewBinding(@NonNull ConstraintLayout rootView_,
            @NonNull Banner banneresArea, @NonNull Button btnAction, @NonNull Button btnPreview,
            @NonNull Button btnVideo, @NonNull LinearLayout commentLayout,
            @NonNull LinearLayout favoriteLayout, @NonNull Guideline guideline1,
            @NonNull Guideline guideline2, @NonNull Guideline guideline3,
            @NonNull LinearLayout iconAuth, @NonNull LinearLayout imagePreviewArea,
            @NonNull ImageView imageViewComment, @NonNull ImageView imageViewFavorite,
            @NonNull ImageView imageViewLike, @NonNull ImageView imageViewMore,
            @NonNull ImageView imageViewP, @NonNull ImageView imageViewProfile,
            @NonNull LinearLayout imageViewProfileLinearLayout, @NonNull ImageView imageViewSetting,
            @NonNull ImageView imageViewShare, @NonNull LinearLayout layoutColumnBar,
            @NonNull LinearLayout layoutComment, @NonNull FlexboxLayout layoutDescription,
            @NonNull LinearLayout layoutFavorite, @NonNull LinearLayout layoutLike,
            @NonNull LinearLayout layoutP, @NonNull LinearLayout layoutSetting,
            @NonNull LinearLayout layoutShare, @NonNull LinearLayout likeLayout,
            @NonNull LinearLayout pLayout, @NonNull LinearLayout placeHolderBottom,
            @NonNull LinearLayout placeHolderTop, @NonNull LinearLayout retArea,
            @NonNull ConstraintLayout rootView, @NonNull LinearLayout shareLayout,
            @NonNull LinearLayout topArea, @NonNull RelativeLayout topbar,
            @NonNull TextView txtAuthor, @NonNull TextView txtComment, @NonNull TextView txtFavorite,
            @NonNull TextView txtLike, @NonNull TextView txtModelTitle, @NonNull TextView txtP,
            @NonNull TextView txtShare, @NonNull LinearLayout videoPreviewArea,
            @NonNull WebView videoWebView, @NonNull PreviewWebView webView) {
        this.rootView_ = rootView_;
        this.banneresArea = banneresArea;
        this.btnAction = btnAction;
        this.btnPreview = btnPreview;
        this.btnVideo = btnVideo;
        this.commentLayout = commentLayout;
        this.favoriteLayout = favoriteLayout;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.iconAuth = iconAuth;
        this.imagePreviewArea = imagePreviewArea;
        this.imageViewComment = imageViewComment;
        this.imageViewFavorite = imageViewFavorite;
        this.imageViewLike = imageViewLike;
        this.imageViewMore = imageViewMore;
        this.imageViewP = imageViewP;
        this.imageViewProfile = imageViewProfile;
        this.imageViewProfileLinearLayout = imageViewProfileLinearLayout;
        this.imageViewSetting = imageViewSetting;
        this.imageViewShare = imageViewShare;
        this.layoutColumnBar = layoutColumnBar;
        this.layoutComment = layoutComment;
        this.layoutDescription = layoutDescription;
        this.layoutFavorite = layoutFavorite;
        this.layoutLike = layoutLike;
        this.layoutP = layoutP;
        this.layoutSetting = layoutSetting;
        this.layoutShare = layoutShare;
        this.likeLayout = likeLayout;
        this.pLayout = pLayout;
        this.placeHolderBottom = placeHolderBottom;
        this.placeHolderTop = placeHolderTop;
        this.retArea = retArea;
        this.rootView = rootView;
        this.shareLayout = shareLayout;
        this.topArea = topArea;
        this.topbar = topbar;
        this.txtAuthor = txtAuthor;
        this.txtComment = txtComment;
        this.txtFavorite = txtFavorite;
        this.txtLike = txtLike;
        this.txtModelTitle = txtModelTitle;
        this.txtP = txtP;
        this.txtShare = txtShare;
        this.videoPreviewArea = videoPreviewArea;
        this.videoWebView = videoWebView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Gives whatever hosts this layout the top ConstraintLayout of the tree; individual views
        // are reached through the public fields instead.
        return rootView_;
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes cannot be turned into LayoutParams, so
        // prefer the three-argument form when the container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and passes parent only so that its LayoutParams type is used
        // for the root; attaching here would make inflate return parent instead of the layout's
        // own top view, which bind needs.
        View root = inflater.inflate(R.layout.fragment_preview, parent, false);
        // attachToParent true with a null parent fails at addView, so a parent must be supplied
        // whenever attaching is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the root has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts a tree already inflated from fragment_preview; the argument must be that layout's
     * root ConstraintLayout, or the casts below fail with ClassCastException.
     */
    @NonNull
    public static FragmentPreviewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Each failed lookup breaks out of this block, and leaving it by return means every view
        // was found; because the lookups run in this order, only the first missing id is reported
        // when several are absent.
        missingId: {
            id = R.id.banneresArea;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // yields null when no view has the id; its generic result is cast at this assignment,
            // so a view of another type fails with ClassCastException instead of null.
            Banner banneresArea = ViewBindings.findChildViewById(rootView, id);
            if (banneresArea == null) {
                break missingId;
            }

            id = R.id.btnAction;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.btnPreview;
            Button btnPreview = ViewBindings.findChildViewById(rootView, id);
            if (btnPreview == null) {
                break missingId;
            }

            id = R.id.btnVideo;
            Button btnVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnVideo == null) {
                break missingId;
            }

            id = R.id.commentLayout;
            LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }

            id = R.id.favoriteLayout;
            LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
            if (favoriteLayout == null) {
                break missingId;
            }

            // Guidelines are looked up like any other view, so removing one from the layout makes
            // binding fail even though it is never drawn.
            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            // The resource id is icon_auth while the field is iconAuth; an error message would
            // show the resource name, not the field name.
            id = R.id.icon_auth;
            LinearLayout iconAuth = ViewBindings.findChildViewById(rootView, id);
            if (iconAuth == null) {
                break missingId;
            }

            id = R.id.imagePreviewArea;
            LinearLayout imagePreviewArea = ViewBindings.findChildViewById(rootView, id);
            if (imagePreviewArea == null) {
                break missingId;
            }

            id = R.id.imageViewComment;
            ImageView imageViewComment = ViewBindings.findChildViewById(rootView, id);
            if (imageViewComment == null) {
                break missingId;
            }

            id = R.id.imageViewFavorite;
            ImageView imageViewFavorite = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFavorite == null) {
                break missingId;
            }

            id = R.id.imageViewLike;
            ImageView imageViewLike = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLike == null) {
                break missingId;
            }

            id = R.id.imageViewMore;
            ImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMore == null) {
                break missingId;
            }

            id = R.id.imageViewP;
            ImageView imageViewP = ViewBindings.findChildViewById(rootView, id);
            if (imageViewP == null) {
                break missingId;
            }

            id = R.id.imageViewProfile;
            ImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProfile == null) {
                break missingId;
            }

            id = R.id.imageViewProfileLinearLayout;
            LinearLayout imageViewProfileLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProfileLinearLayout == null) {
                break missingId;
            }

            id = R.id.imageViewSetting;
            ImageView imageViewSetting = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSetting == null) {
                break missingId;
            }

            id = R.id.imageViewShare;
            ImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
            if (imageViewShare == null) {
                break missingId;
            }

            id = R.id.layoutColumnBar;
            LinearLayout layoutColumnBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutColumnBar == null) {
                break missingId;
            }

            id = R.id.layoutComment;
            LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
            if (layoutComment == null) {
                break missingId;
            }

            // The view carrying this id must be a FlexboxLayout from the flexbox library, or the
            // assignment fails with ClassCastException.
            id = R.id.layoutDescription;
            FlexboxLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
            if (layoutDescription == null) {
                break missingId;
            }

            id = R.id.layoutFavorite;
            LinearLayout layoutFavorite = ViewBindings.findChildViewById(rootView, id);
            if (layoutFavorite == null) {
                break missingId;
            }

            id = R.id.layoutLike;
            LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
            if (layoutLike == null) {
                break missingId;
            }

            id = R.id.layoutP;
            LinearLayout layoutP = ViewBindings.findChildViewById(rootView, id);
            if (layoutP == null) {
                break missingId;
            }

            id = R.id.layoutSetting;
            LinearLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
            if (layoutSetting == null) {
                break missingId;
            }

            id = R.id.layoutShare;
            LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.likeLayout;
            LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
            if (likeLayout == null) {
                break missingId;
            }

            id = R.id.pLayout;
            LinearLayout pLayout = ViewBindings.findChildViewById(rootView, id);
            if (pLayout == null) {
                break missingId;
            }

            id = R.id.placeHolderBottom;
            LinearLayout placeHolderBottom = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderBottom == null) {
                break missingId;
            }

            id = R.id.placeHolderTop;
            LinearLayout placeHolderTop = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderTop == null) {
                break missingId;
            }

            id = R.id.retArea;
            LinearLayout retArea = ViewBindings.findChildViewById(rootView, id);
            if (retArea == null) {
                break missingId;
            }

            // The root is cast here in the middle of the sequence instead of being looked up; a
            // root that is not a ConstraintLayout surfaces as ClassCastException only after every
            // earlier lookup has succeeded.
            ConstraintLayout rootView1 = (ConstraintLayout) rootView;

            id = R.id.shareLayout;
            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.topArea;
            LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
            if (topArea == null) {
                break missingId;
            }

            id = R.id.topbar;
            // In this layout topbar has to be a RelativeLayout for the assignment to succeed.
            RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.txtAuthor;
            TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
            if (txtAuthor == null) {
                break missingId;
            }

            id = R.id.txtComment;
            TextView txtComment = ViewBindings.findChildViewById(rootView, id);
            if (txtComment == null) {
                break missingId;
            }

            id = R.id.txtFavorite;
            TextView txtFavorite = ViewBindings.findChildViewById(rootView, id);
            if (txtFavorite == null) {
                break missingId;
            }

            id = R.id.txtLike;
            TextView txtLike = ViewBindings.findChildViewById(rootView, id);
            if (txtLike == null) {
                break missingId;
            }

            id = R.id.txtModelTitle;
            TextView txtModelTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtModelTitle == null) {
                break missingId;
            }

            id = R.id.txtP;
            TextView txtP = ViewBindings.findChildViewById(rootView, id);
            if (txtP == null) {
                break missingId;
            }

            id = R.id.txtShare;
            TextView txtShare = ViewBindings.findChildViewById(rootView, id);
            if (txtShare == null) {
                break missingId;
            }

            id = R.id.videoPreviewArea;
            LinearLayout videoPreviewArea = ViewBindings.findChildViewById(rootView, id);
            if (videoPreviewArea == null) {
                break missingId;
            }

            id = R.id.videoWebView;
            WebView videoWebView = ViewBindings.findChildViewById(rootView, id);
            if (videoWebView == null) {
                break missingId;
            }

            id = R.id.webView;
            // Last lookup: a plain WebView under this id would fail the assignment, since the
            // variable is typed as PreviewWebView.
            PreviewWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when no lookup broke out, so every argument is non-null as the @NonNull
            // fields promise; the root is passed twice, once as rootView_ and once as rootView1.
            return new FragmentPreviewBinding((ConstraintLayout) rootView, banneresArea, btnAction,
                    btnPreview, btnVideo, commentLayout, favoriteLayout, guideline1, guideline2,
                    guideline3, iconAuth, imagePreviewArea, imageViewComment, imageViewFavorite,
                    imageViewLike, imageViewMore, imageViewP, imageViewProfile,
                    imageViewProfileLinearLayout, imageViewSetting, imageViewShare, layoutColumnBar,
                    layoutComment, layoutDescription, layoutFavorite, layoutLike, layoutP,
                    layoutSetting, layoutShare, likeLayout, pLayout, placeHolderBottom,
                    placeHolderTop, retArea, rootView1, shareLayout, topArea, topbar, txtAuthor,
                    txtComment, txtFavorite, txtLike, txtModelTitle, txtP, txtShare, videoPreviewArea,
                    videoWebView, webView);
        }
        // Turns the numeric id into its full resource name of the form package:id/entry, for
        // example ending in id/btnAction, so the message names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown for a missing view even though nothing was dereferenced; the message is the fixed
        // prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps a header view tree in an object whose final fields point straight at thirty-five of its
 * descendant views plus the root, so callers reach them without repeated lookups. Both inflate
 * overloads build the tree from R.layout.illustration_header and hand it to bind. bind is the
 * single place that looks views up and the only caller of the private constructor. It searches for
 * each id in a fixed order, stops at the first one it cannot find and throws, so a binding object
 * exists only when every listed view is present. Instances hold no other state, and every field is
 * set once in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.pelrovik.pbx.R;

/**
 * Implements ViewBinding so code that handles bindings in general can call getRoot without knowing
 * this layout. The class is final and its constructor private, so bind is the only way to get an
 * instance.
 */
public final class IllustrationHeaderBinding implements ViewBinding {
    /**
     * Top of the wrapped tree, kept private and exposed only through getRoot; bind casts the view
     * it receives to LinearLayout before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cardAi;

    @NonNull
    public final LinearLayout cardCenter;

    @NonNull
    public final LinearLayout cardOriginal;

    @NonNull
    public final LinearLayout cardZhuanzai;

    @NonNull
    public final TextView descMore;

    @NonNull
    public final LinearLayout details;

    @NonNull
    public final TextView fansNu;

    /**
     * Typed as FlexboxLayout, so the view found under flexbox_tags_list must be that class; a view
     * of any other class fails the assignment in bind instead of counting as missing.
     */
    @NonNull
    public final FlexboxLayout flexboxTagsList;

    @NonNull
    public final LinearLayout focusBt;

    @NonNull
    public final ImageView focusImg;

    @NonNull
    public final LinearLayout iconAuth;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final LinearLayout imageViewProfileLinearLayout;

    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final LinearLayout layoutDescMore;

    /**
     * Like every field, this is non-null in any constructed instance, because bind reaches the
     * constructor only after all 35 lookups have succeeded.
     */
    @NonNull
    public final ConstraintLayout layoutDrawGap;

    @NonNull
    public final LinearLayout layoutModelItem;

    @NonNull
    public final TextView level;

    @NonNull
    public final TextView member;

    @NonNull
    public final LinearLayout nameParentAbout;

    @NonNull
    public final TextView textDrawDetailTime;

    @NonNull
    public final TextView textFocus;

    @NonNull
    public final TextView textVDrawDetailVisit;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textViewDrawintro;

    @NonNull
    public final TextView txtBrowse;

    @NonNull
    public final TextView txtComment;

    @NonNull
    public final TextView txtIntroductionAll;

    @NonNull
    public final LinearLayout txtIntroductionLayout;

    @NonNull
    public final LinearLayout txtIntroductionLayoutAll;

    @NonNull
    public final TextView txtNickName;

    @NonNull
    public final TextView workNu;

    /**
     * Only stores references and does no lookups or checks, so all validation lives in bind, its
     * sole caller.
     */
    private IllustrationHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardAi,
            @NonNull LinearLayout cardCenter, @NonNull LinearLayout cardOriginal,
            @NonNull LinearLayout cardZhuanzai, @NonNull TextView descMore, @NonNull LinearLayout details,
            @NonNull TextView fansNu, @NonNull FlexboxLayout flexboxTagsList, @NonNull LinearLayout focusBt,
            @NonNull ImageView focusImg, @NonNull LinearLayout iconAuth, @NonNull ImageView imageView6,
            @NonNull LinearLayout imageViewProfileLinearLayout, @NonNull ImageView imgLeft,
            @NonNull LinearLayout layoutDescMore, @NonNull ConstraintLayout layoutDrawGap,
            @NonNull LinearLayout layoutModelItem, @NonNull TextView level, @NonNull TextView member,
            @NonNull LinearLayout nameParentAbout, @NonNull TextView textDrawDetailTime, @NonNull TextView textFocus,
            @NonNull TextView textVDrawDetailVisit, @NonNull TextView textView16, @NonNull TextView textView17,
            @NonNull TextView textView18, @NonNull TextView textView9, @NonNull TextView textViewDrawintro,
            @NonNull TextView txtBrowse, @NonNull TextView txtComment, @NonNull TextView txtIntroductionAll,
            @NonNull LinearLayout txtIntroductionLayout, @NonNull LinearLayout txtIntroductionLayoutAll,
            @NonNull TextView txtNickName, @NonNull TextView workNu) {
        this.rootView = rootView;
        this.cardAi = cardAi;
        this.cardCenter = cardCenter;
        this.cardOriginal = cardOriginal;
        this.cardZhuanzai = cardZhuanzai;
        this.descMore = descMore;
        this.details = details;
        this.fansNu = fansNu;
        this.flexboxTagsList = flexboxTagsList;
        this.focusBt = focusBt;
        this.focusImg = focusImg;
        this.iconAuth = iconAuth;
        this.imageView6 = imageView6;
        this.imageViewProfileLinearLayout = imageViewProfileLinearLayout;
        this.imgLeft = imgLeft;
        this.layoutDescMore = layoutDescMore;
        this.layoutDrawGap = layoutDrawGap;
        this.layoutModelItem = layoutModelItem;
        this.level = level;
        this.member = member;
        this.nameParentAbout = nameParentAbout;
        this.textDrawDetailTime = textDrawDetailTime;
        this.textFocus = textFocus;
        this.textVDrawDetailVisit = textVDrawDetailVisit;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView9 = textView9;
        this.textViewDrawintro = textViewDrawintro;
        this.txtBrowse = txtBrowse;
        this.txtComment = txtComment;
        this.txtIntroductionAll = txtIntroductionAll;
        this.txtIntroductionLayout = txtIntroductionLayout;
        this.txtIntroductionLayoutAll = txtIntroductionLayoutAll;
        this.txtNickName = txtNickName;
        this.workNu = workNu;
    }

    /**
     * Returns the same LinearLayout that bind received, narrowing ViewBinding's View return type
     * so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): the tree gets no parent to derive its root's
     * layout params from, and nothing is attached, so the caller must add getRoot somewhere
     * itself.
     */
    @NonNull
    public static IllustrationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step; when attachToParent is true, parent must be non-null because
     * it is dereferenced at the addView call.
     */
    @NonNull
    public static IllustrationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to the inflater. With false it returns the inflated root rather than
        // parent, which is what bind needs, while a non-null parent still supplies layout params
        // for that root.
        View root = inflater.inflate(R.layout.illustration_header, parent, false);
        // Attaching is done here instead: root is added as parent's last child before binding, so
        // if bind then throws, root stays in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a LinearLayout holding every listed id, whether it came
     * from inflate or elsewhere, and either returns a complete binding or throws.
     */
    @NonNull
    public static IllustrationHeaderBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched. It is set before each lookup so that, after a
        // break, it names exactly the view that was not found.
        int id;
        // Labelled block used as a forward jump: each failed lookup breaks out to the error code
        // after the block, and only passing all 35 checks reaches the return.
        missingId: {
            id = R.id.card_ai;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when nothing matches. Its result type comes from
            // the assignment, so a match of the wrong class throws ClassCastException rather than
            // breaking out.
            LinearLayout cardAi = ViewBindings.findChildViewById(rootView, id);
            if (cardAi == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so if cardCenter and workNu are both absent, id
            // holds the cardCenter id at the break and only that view is named in the error.
            id = R.id.cardCenter;
            LinearLayout cardCenter = ViewBindings.findChildViewById(rootView, id);
            if (cardCenter == null) {
                break missingId;
            }

            id = R.id.card_original;
            LinearLayout cardOriginal = ViewBindings.findChildViewById(rootView, id);
            if (cardOriginal == null) {
                break missingId;
            }

            id = R.id.card_zhuanzai;
            LinearLayout cardZhuanzai = ViewBindings.findChildViewById(rootView, id);
            if (cardZhuanzai == null) {
                break missingId;
            }

            id = R.id.descMore;
            TextView descMore = ViewBindings.findChildViewById(rootView, id);
            if (descMore == null) {
                break missingId;
            }

            id = R.id.details;
            LinearLayout details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.fansNu;
            TextView fansNu = ViewBindings.findChildViewById(rootView, id);
            if (fansNu == null) {
                break missingId;
            }

            id = R.id.flexbox_tags_list;
            FlexboxLayout flexboxTagsList = ViewBindings.findChildViewById(rootView, id);
            if (flexboxTagsList == null) {
                break missingId;
            }

            id = R.id.focusBt;
            LinearLayout focusBt = ViewBindings.findChildViewById(rootView, id);
            if (focusBt == null) {
                break missingId;
            }

            id = R.id.focusImg;
            ImageView focusImg = ViewBindings.findChildViewById(rootView, id);
            if (focusImg == null) {
                break missingId;
            }

            id = R.id.icon_auth;
            LinearLayout iconAuth = ViewBindings.findChildViewById(rootView, id);
            if (iconAuth == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.imageViewProfileLinearLayout;
            LinearLayout imageViewProfileLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProfileLinearLayout == null) {
                break missingId;
            }

            id = R.id.imgLeft;
            ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgLeft == null) {
                break missingId;
            }

            id = R.id.layoutDescMore;
            LinearLayout layoutDescMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutDescMore == null) {
                break missingId;
            }

            // The one ConstraintLayout lookup; a view under layout_draw_gap that is not a
            // ConstraintLayout fails with ClassCastException here.
            id = R.id.layout_draw_gap;
            ConstraintLayout layoutDrawGap = ViewBindings.findChildViewById(rootView, id);
            if (layoutDrawGap == null) {
                break missingId;
            }

            id = R.id.layoutModelItem;
            LinearLayout layoutModelItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutModelItem == null) {
                break missingId;
            }

            id = R.id.level;
            TextView level = ViewBindings.findChildViewById(rootView, id);
            if (level == null) {
                break missingId;
            }

            id = R.id.member;
            TextView member = ViewBindings.findChildViewById(rootView, id);
            if (member == null) {
                break missingId;
            }

            id = R.id.name_parent_about;
            LinearLayout nameParentAbout = ViewBindings.findChildViewById(rootView, id);
            if (nameParentAbout == null) {
                break missingId;
            }

            id = R.id.text_draw_detail_time;
            TextView textDrawDetailTime = ViewBindings.findChildViewById(rootView, id);
            if (textDrawDetailTime == null) {
                break missingId;
            }

            id = R.id.textFocus;
            TextView textFocus = ViewBindings.findChildViewById(rootView, id);
            if (textFocus == null) {
                break missingId;
            }

            id = R.id.textV_draw_detail_visit;
            TextView textVDrawDetailVisit = ViewBindings.findChildViewById(rootView, id);
            if (textVDrawDetailVisit == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.textView18;
            TextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.textView_drawintro;
            TextView textViewDrawintro = ViewBindings.findChildViewById(rootView, id);
            if (textViewDrawintro == null) {
                break missingId;
            }

            id = R.id.txtBrowse;
            TextView txtBrowse = ViewBindings.findChildViewById(rootView, id);
            if (txtBrowse == null) {
                break missingId;
            }

            id = R.id.txtComment;
            TextView txtComment = ViewBindings.findChildViewById(rootView, id);
            if (txtComment == null) {
                break missingId;
            }

            id = R.id.txtIntroductionAll;
            TextView txtIntroductionAll = ViewBindings.findChildViewById(rootView, id);
            if (txtIntroductionAll == null) {
                break missingId;
            }

            id = R.id.txtIntroductionLayout;
            LinearLayout txtIntroductionLayout = ViewBindings.findChildViewById(rootView, id);
            if (txtIntroductionLayout == null) {
                break missingId;
            }

            id = R.id.txtIntroductionLayoutAll;
            LinearLayout txtIntroductionLayoutAll = ViewBindings.findChildViewById(rootView, id);
            if (txtIntroductionLayoutAll == null) {
                break missingId;
            }

            id = R.id.txtNickName;
            TextView txtNickName = ViewBindings.findChildViewById(rootView, id);
            if (txtNickName == null) {
                break missingId;
            }

            // Last lookup; getting past its check means every one of the 35 views was found.
            id = R.id.workNu;
            TextView workNu = ViewBindings.findChildViewById(rootView, id);
            if (workNu == null) {
                break missingId;
            }

            // The cast of rootView to LinearLayout happens only here, after all lookups. A tree
            // with another root type therefore reports a missing id first if one is absent, and
            // otherwise fails with ClassCastException.
            return new IllustrationHeaderBinding((LinearLayout) rootView, cardAi, cardCenter, cardOriginal,
                    cardZhuanzai, descMore, details, fansNu, flexboxTagsList, focusBt, focusImg, iconAuth, imageView6,
                    imageViewProfileLinearLayout, imgLeft, layoutDescMore, layoutDrawGap, layoutModelItem, level,
                    member, nameParentAbout, textDrawDetailTime, textFocus, textVDrawDetailVisit, textView16, textView17,
                    textView18, textView9, textViewDrawintro, txtBrowse, txtComment, txtIntroductionAll,
                    txtIntroductionLayout, txtIntroductionLayoutAll, txtNickName, workNu);
        }
        // Reached only through a break. getResourceName turns the numeric id into a
        // package:type/entry name, so a missing workNu gives a message ending in ":id/workNu". It
        // throws Resources.NotFoundException instead if the id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever receives a binding with absent
        // views; nothing here catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

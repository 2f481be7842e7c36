/*
 * Row view holder that caches child views by id, so repeated lookups during binding skip the view
 * tree search. It offers typed getters and chainable setters over that cache. Every getter and
 * setter goes through the private findViewById, so all of them act on views inside this holder's
 * itemView.
 */
package com.pelrovik.pbx.ui.pages.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a view id to the child view found for it. The map is filled lazily and lives as long as
     * the holder, which RecyclerView reuses for other positions with the same itemView.
     */
    private SparseArray<View> mViews;

    public RecyclerViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.mViews = new SparseArray<View>();
    }

    private <T extends View> T findViewById(int layoutID) {
        View layoutView = mViews.get(layoutID);
        // A missing id is stored as null. Because get then returns null again, the tree search
        // repeats on every call for that id.
        if (layoutView == null) {
            layoutView = itemView.findViewById(layoutID);
            mViews.put(layoutID, layoutView);
        }
        // This cast is unchecked. A view of another type surfaces as a ClassCastException at the
        // caller's assignment, not here.
        return (T) layoutView;
    }

    public View getView(int layoutID) {
        return findViewById(layoutID);
    }


    /**
     * Typed getters cast the cached view. An id absent from this layout returns null, and a view
     * of another class throws ClassCastException.
     */
    public TextView getTextView(int layoutID) {
        return (TextView) getView(layoutID);
    }

    public CardView getCardView(int layoutID) {
        return (CardView) getView(layoutID);
    }
    public LinearLayout getLinearLayout(int layoutID){
        return (LinearLayout) getView(layoutID);
    }
    public Button getButton(int layoutID){
        return (Button) getView(layoutID);
    }
    public ImageView getImageView(int layoutID){
        return (ImageView) getView(layoutID);
    }
    public ConstraintLayout getConstraintLayout(int layoutID){
        return (ConstraintLayout) getView(layoutID);
    }
    public ImageButton getImageButton(int layoutID){
        return (ImageButton) getView(layoutID);
    }
    public EditText getEditText(int layoutID){
        return (EditText) getView(layoutID);
    }

    /**
     * Each setter returns this so calls can chain, e.g. holder.setText(a, s).setClickListener(b,
     * l). An id absent from the layout throws NullPointerException.
     */
    public RecyclerViewHolder setText(int layoutID, String text) {
        TextView textView = findViewById(layoutID);
        textView.setText(text);

        return this;
    }

    public RecyclerViewHolder setBackground(int layoutID, int imageID) {
        findViewById(layoutID).setBackgroundResource(imageID);

        return this;
    }

    public RecyclerViewHolder setClickListener(int layoutID, View.OnClickListener clickListener) {
        findViewById(layoutID).setOnClickListener(clickListener);
        return this;
    }

    public RecyclerViewHolder setLongClickListener(int layoutID, View.OnLongClickListener longClickListener) {
        findViewById(layoutID).setOnLongClickListener(longClickListener);
        return this;
    }

    public RecyclerViewHolder setProgress(int layoutID, int progress) {
        // The id must name a ProgressBar or a subclass of it. Any other view type throws
        // ClassCastException on this assignment.
        ProgressBar progressBar = findViewById(layoutID);
        progressBar.setProgress(progress);

        return this;
    }
    /**
     * Returns null when the id is not in this layout, like the other typed getters.
     */
    public FlexboxLayout getFlexboxLayout(int layoutID){
        return (FlexboxLayout) getView(layoutID);
    }

}

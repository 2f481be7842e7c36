package com.pelrovik.pbx.ui.pages.profile.collapsing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Holds the item list and the row click listeners that BaseRecyclerAdapter uses.
 */
public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> mDatas;
    protected OnItemClickListener<T> mOnItemClickListener;
    protected OnLongItemClickListener<T> mOnLongItemClickListener;

    /**
     * A null list counts as empty.
     */
    public boolean isEmpty() {
        return mDatas == null || mDatas.size() == 0;
    }

    public interface OnItemClickListener<T> {
        void onClick(View view, BaseRecyclerHolder holder, T item, int position);
    }

    public interface OnLongItemClickListener<T> {
        boolean onItemLongClick(View view, BaseRecyclerHolder holder, T item, int position);
    }
}

package com.pelrovik.pbx.ui.pages.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose subclass names the row layout in getItemLayoutId() and fills each row in
 * bindData(). The adapter keeps its own copy of the items, so callers that also keep a list must
 * apply every append and remove to both.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    private Context mContext;
    private List<T> mData = new ArrayList<>();

    /**
     * data may be null for an empty start. Its items are copied, not the list itself.
     */
    public BaseRecyclerAdapter(Context context, List<T> data) {
        mContext = context;
        if (data != null) {
            mData.addAll(data);
        }
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(mContext, LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType),
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /**
     * Replaces all items with a copy of data. null empties the list.
     */
    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Every row is rebound, not only the new ones, because some rows look at the item after them.
     */
    public void append(List<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Every row is rebound, so the positions that rows captured in bindData move up with them.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }
}

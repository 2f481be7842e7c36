/*
 * Base class for RecyclerView adapters that use one item layout. onCreateViewHolder inflates that
 * layout into a BaseRecyclerHolder and attaches the tap and long-press handlers. onBindViewHolder
 * passes each row's item and position to the subclass's convert. The item list mDatas and both
 * click listeners are inherited, and the constructors fill in the list.
 */
package com.pelrovik.pbx.ui.pages.profile.collapsing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends DefaultAdapter<T> {

    protected Context mContext;
    protected final int mItemLayoutId;


    /**
     * Starts with an empty list of its own.
     */
    public BaseRecyclerAdapter(Context context, int itemLayoutId) {
        this.mContext = context;
        mItemLayoutId = itemLayoutId;
        mDatas = new ArrayList<T>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so changes the caller makes show up on
     * the next bind.
     */
    public BaseRecyclerAdapter(Context context, int itemLayoutId, List<T> datas) {
        this.mContext = context;
        this.mItemLayoutId = itemLayoutId;
        mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row layout params suited to the
        // RecyclerView, which adds the view itself later.
        BaseRecyclerHolder viewHolder = new BaseRecyclerHolder(LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false));
        setListener(parent, viewHolder, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        convert((BaseRecyclerHolder) holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows whenever the inherited isEmpty() says so; otherwise it reports the
        // list size.
        return isEmpty() ? 0 : mDatas.size();
    }

    public abstract void convert(BaseRecyclerHolder holder, T item, int position);

    /**
     * holder item view click
     */
    public void setClickListener(final BaseRecyclerHolder holder, int id, View.OnClickListener onClickListener) {
        View view = holder.getView(id);
        view.setOnClickListener(onClickListener);
    }

    /**
     * 如果需要其他控件处理点击事件，改下面两个方法
     */
    protected void setListener(final ViewGroup parent, final BaseRecyclerHolder viewHolder, int viewType) {
        // When isEnabled returns false for a view type, rows of that type get no tap or long-press
        // handlers; subclasses override it to opt out.
        if (!isEnabled(viewType))
            return;
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at tap time because the holder is reused for other
                    // rows; NO_POSITION means the holder has no current row, so the tap is
                    // ignored.
                    int layoutPosition = viewHolder.getAdapterPosition();
                    if (layoutPosition == RecyclerView.NO_POSITION)
                        return;
                    T item = mDatas.get(layoutPosition);
                    mOnItemClickListener.onClick(v, viewHolder, item, layoutPosition);
                }
            }
        });


        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLongItemClickListener != null) {
                    int layoutPosition = viewHolder.getAdapterPosition();
                    if (layoutPosition == RecyclerView.NO_POSITION)
                        return false;
                    // The listener's result decides whether the long press is consumed; without a
                    // listener the method returns false, so the press is not consumed.
                    return mOnLongItemClickListener.onItemLongClick(v, viewHolder, mDatas.get(layoutPosition), layoutPosition);
                }
                return false;
            }
        });
    }

    protected boolean isEnabled(int viewType) {
        return true;
    }
}

/*
 * Places header layouts before and footer layouts after the rows of one inner adapter in a single
 * RecyclerView. Each added layout gets a view type key, which getItemViewType reports for its
 * position and onCreateViewHolder turns back into an inflated layout. All other positions are
 * offset by the header count and handed to the inner adapter for type, creation and binding.
 * Subclasses bind header and footer rows in bindEvent, and adding them triggers no change
 * notification.
 */
package com.pelrovik.pbx.ui.pages.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderAndFooterWrapperHome<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Headers take keys from 100000 and footers from 200000. View types from the inner adapter
     * must avoid these keys, or their rows would be inflated from a header or footer layout.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;
    /**
     * Each entry pairs a view type key with a layout resource id. Entries are only appended, so
     * keys grow by one each time.
     */
    private SparseArrayCompat<Integer> mHeaderViews = new SparseArrayCompat<>();
    private SparseArrayCompat<Integer> mFootViews = new SparseArrayCompat<>();
    private BaseRecyclerAdapter<T> mInnerAdapter;
    private static final String TAG = "HeaderAndFooterWrapper";
    private LayoutInflater mInflater;
    private Context mContext;

    public HeaderAndFooterWrapperHome(BaseRecyclerAdapter<T> headAdapter, BaseRecyclerAdapter<T> adapter, Context context) {
        // The first constructor argument becomes the inner adapter. It supplies every row that is
        // neither a header nor a footer, and the row count.
        mInnerAdapter = headAdapter;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer keys are tried first, so a viewType present in either map is handled
        // here and never by the inner adapter.
        if (mHeaderViews.get(viewType) != null) {
            int layoutId = mHeaderViews.get(viewType);
            RecyclerViewHolder holder = new RecyclerViewHolder(mContext,mInflater.inflate(layoutId, parent, false));

            return holder;
        } else if (mFootViews.get(viewType) != null) {
            int layoutId = mFootViews.get(viewType);
            RecyclerViewHolder holder = new RecyclerViewHolder(mContext,mInflater.inflate(layoutId, parent, false));

            return holder;
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        //返回header类型
        if (isHeaderViewPos(position)) {
            // The sparse array keeps keys sorted, and keys were assigned base plus size, so
            // keyAt(position) is exactly the header added at that index: three headers give
            // 100000, 100001, 100002.
            return mHeaderViews.keyAt(position);
        }
        //返回footer类型
        else if (isFooterViewPos(position)) {
            // Example: with 1 header, 4 rows and 2 footers, position 6 gives 6 - 1 - 4 = 1, which
            // is key 200001.
            return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());

        }
        return mInnerAdapter.getItemViewType(position - getHeadersCount());

    }

    //Item实际数量
    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }


    //执行绑定事件的抽象方法
    public abstract void bindEvent(RecyclerViewHolder holder, int position);


    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        //如果是headview则执行绑定事件
        if (isHeaderViewPos(position)) {
            // bindEvent sees the unshifted adapter position for both headers and footers. The
            // subclass must subtract headers and rows itself if it needs a footer index.
            bindEvent(holder, position);
            return;
        }
        if (isFooterViewPos(position)) {
            bindEvent(holder, position);
            return;
        }
        // Rows are bound by the inner adapter using its own index, e.g. position 2 with 1 header
        // becomes inner index 1.
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }


    @Override
    public int getItemCount() {
        // Example: 1 header + 2 footers + 4 rows gives 7 positions.
        return getHeadersCount() + getFootersCount() + getRealItemCount();
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    private boolean isFooterViewPos(int position) {

        return position >= getHeadersCount() + getRealItemCount();
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {

    }

    public void addHeaderView(int layoutId) {
        // The key is the current header count plus the base, e.g. the third header gets 100002.
        // Nothing removes entries, so keys never repeat.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, layoutId);
    }

    public void addFootView(int layoutId) {
        mFootViews.put(mFootViews.size() + BASE_ITEM_TYPE_FOOTER, layoutId);

    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }

}

/*
 * Wraps an inner list adapter so that header layouts come before its rows and footer layouts come
 * after them, all in one RecyclerView. Each added layout gets its own view type key.
 * getItemViewType returns that key for its position, and onCreateViewHolder maps the key back to a
 * layout to inflate. Every other position is shifted down by the header count and passed to the
 * inner adapter. Subclasses fill header and footer rows through bindEvent. Adding a header or
 * footer sends no change notification, so the caller must notify the RecyclerView if it adds one
 * after attaching.
 */
package com.pelrovik.pbx.ui.pages.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Header keys start here and footer keys start at 200000. The inner adapter's view types must
     * stay out of both ranges, or onCreateViewHolder would inflate a header or footer layout for
     * them.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;
    /**
     * Maps each view type key to the layout resource id to inflate. Keys are only ever added, and
     * always in rising order.
     */
    private SparseArrayCompat<Integer> mHeaderViews = new SparseArrayCompat<>();
    private SparseArrayCompat<Integer> mFootViews = new SparseArrayCompat<>();
    private BaseRecyclerAdapter<T> mInnerAdapter;
    private static final String TAG = "HeaderAndFooterWrapper";
    private LayoutInflater mInflater;
    private Context mContext;

    public HeaderAndFooterWrapper(BaseRecyclerAdapter<T> adapter, Context context) {
        mInnerAdapter = adapter;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer keys are checked before delegating, so any viewType found in either
        // map never reaches the inner adapter.
        if (mHeaderViews.get(viewType) != null) {
            int layoutId = mHeaderViews.get(viewType);
            RecyclerViewHolder holder = new RecyclerViewHolder(mContext,mInflater.inflate(layoutId,
                    parent, false));
            return holder;
        } else if (mFootViews.get(viewType) != null) {
            int layoutId = mFootViews.get(viewType);
            RecyclerViewHolder holder = new RecyclerViewHolder(mContext,mInflater.inflate(layoutId,
                    parent, false));
            return holder;
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        //返回header类型
        if (isHeaderViewPos(position)) {
            // Each key is the base plus the map size at insertion, and the sparse array keeps keys
            // sorted, so keyAt(i) is the i-th header added. For example, with two headers,
            // position 1 gives 100001.
            return mHeaderViews.keyAt(position);
        }
        //返回footer类型
        else if (isFooterViewPos(position)) {
            // Example: with 2 headers, 5 rows and 1 footer, position 7 gives 7 - 2 - 5 = 0, which
            // is key 200000.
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
            // bindEvent gets the full adapter position, headers included. Footer positions are not
            // shifted, so position 7 in the example above arrives as 7.
            bindEvent(holder, position);
            return;
        }
        if (isFooterViewPos(position)) {
            bindEvent(holder, position);
            return;
        }
        // Rows are bound by the inner adapter using its own index, e.g. position 3 with 2 headers
        // becomes inner index 1.
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }


    @Override
    public int getItemCount() {
        // Example: 2 headers + 1 footer + 5 rows gives 8 positions; with no headers or footers
        // this equals the inner count.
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
        // The first header gets key 100000 and the second 100001. There is no removal, so keys
        // stay unique and increasing.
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

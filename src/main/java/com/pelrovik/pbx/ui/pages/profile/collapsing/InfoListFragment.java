/*
 * Lists ProfileInfoItem rows in a vertical RecyclerView through InfoItemAdapter. initView builds
 * the adapter from mDatas. setData swaps in a new list either immediately or, before the view
 * exists, for initView to pick up later. tooglePager and scrollToFirst reset the scroll position
 * when the fragment is shown in a pager.
 */
package com.pelrovik.pbx.ui.pages.profile.collapsing;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.pbx.R;

import java.util.ArrayList;
import java.util.List;

public class InfoListFragment extends BaseFragment {
    private InfoItemAdapter mAdapter;

    RecyclerView mRecyclerView;


    /**
     * Starts as an empty list so that initView always has data to give the adapter, even if
     * setData was never called.
     */
    List<ProfileInfoItem> mDatas = new ArrayList<>();

    @Override
    protected void initView(View view) {
        getArguments();
        mRecyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new InfoItemAdapter(mContext, mDatas);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void fetchData() {
    }

    public void setRefreshEnable(boolean enable) {
    }

    /**
     * A new adapter is created instead of notifying the old one; when the view is not built yet,
     * only the list is stored, and initView later uses it.
     */
    public void setData(List<ProfileInfoItem> infoData) {
        mDatas = infoData;
        if (mRecyclerView != null) {
            mAdapter = new InfoItemAdapter(mContext, mDatas);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Entering a pager jumps to the first row without animation.
     */
    public void tooglePager(boolean isInPager) {
        if (isInPager) {
            setRefreshEnable(false);
            scrollToFirst(false);
        } else {
            setRefreshEnable(true);
        }
    }

    /**
     * Does nothing before initView has found the RecyclerView.
     */
    public void scrollToFirst(boolean isSmooth) {
        if (mRecyclerView == null) {
            return;
        }
        if (isSmooth) {
            mRecyclerView.smoothScrollToPosition(0);
        } else {
            mRecyclerView.scrollToPosition(0);
        }
    }
}

/*
 * Shows paged search results for query type 2 in a vertical list, with one dropdown for sort
 * order, one for a download filter, pull-down refresh and pull-up load-more. Every trigger (a
 * dropdown change, a keyword change, a tab change, a resume or unhide while stale, a pull) edits
 * the shared searchBO and calls requestData or requestMoreData, which hand it to SearchController.
 * The controller answers through the ISeekView callback setData, which replaces or appends rows,
 * records the last non-empty page and toggles the empty view. searchBO must be set through
 * setSearchBO or changeTab before any dropdown, pull or changeKeyWord call, since those use it
 * without a null check, and onCreateView must run first so the adapter exists.
 */
package com.pelrovik.pbx.ui.pages.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.skydoves.powerspinner.OnSpinnerOutsideTouchListener;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.ISeekView;
import com.pelrovik.pbx.controller.home.SearchController;
import com.pelrovik.pbx.ns.dataobject.body.SearchBO;
import com.pelrovik.pbx.ns.dataobject.model.HotWorkTagsObject;
import com.pelrovik.pbx.ns.dataobject.model.SearchObject;
import com.pelrovik.pbx.ns.dataobject.model.search.ArticleObject;
import com.pelrovik.pbx.ns.dataobject.model.search.AuthorObject;
import com.pelrovik.pbx.ns.dataobject.model.search.IllustrationObject;
import com.pelrovik.pbx.ns.dataobject.model.search.SearchPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.search.WorkCategoryAndFormatObject;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.IFragmentSwitch;
import com.pelrovik.pbx.ui.pages.PreviewActivity;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.WorkItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives results from SearchController as an ISeekView and binds each SearchItem to the
 * search_result_item row layout.
 */
public class MotionResultFragment extends PBBaseFragment implements ISeekView {

    private final static String TAG = "MotionResultFragment";

    /**
     * Sort-order dropdown; its index is mapped to a sort_by code in its listener.
     */
    private PowerSpinnerView spinnerView = null;
    /**
     * Download-filter dropdown; index 0 maps to download_type -1 and index 1 maps to 1.
     */
    private PowerSpinnerView spinnerView03 = null;

    /**
     * Set in initUI to 140/375 of the real screen width, e.g. 1080 px gives 151200 / 375 = 403 px,
     * and the height becomes 403 * 9 / 16 = 226 px.
     */
    private int modelImageWidth = 0;
    private int modelImageHeight = 0;
    private int modelHeight = 0;

    private IFragmentSwitch fragmentSwitch;

    /**
     * Rows currently shown; a fresh page replaces it with the response list and a later page is
     * appended, and the empty view reads its size.
     */
    private List<SearchObject.SearchItem> dataList = new ArrayList<>();

    private View rootview;
    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<SearchObject.SearchItem> adapter;
    private Picasso picasso;
    /**
     * Query object shared by every trigger; null until setSearchBO or changeTab supplies one.
     */
    private SearchBO searchBO;
    private SearchController searchController;
    private SearchObject currentSearchObject;
    /**
     * True when shown results are stale; onResume and onHiddenChanged refetch page 1 only while it
     * is set, and setData clears it.
     */
    private boolean isDataDirty = true;
    /**
     * Last page that returned at least one item, -1 before any; requestMoreData builds the next
     * page from it and setData uses it to drop repeated pages.
     */
    private int currentPageNo = -1;

    public MotionResultFragment() {
    }

    public MotionResultFragment(IFragmentSwitch fragmentSwitch){
        this.fragmentSwitch = fragmentSwitch;
    }

    /**
     * Builds the controller, image loader, views and listeners, and sets the dirty flag so the
     * first resume with a query fetches data.
     */
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "-> onCreateView");
        isDataDirty = true;
        rootview = inflater.inflate(R.layout.fragment_search_motion, null);

        searchController = new SearchController(this, rootview, getContext());

        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());

        pullLayout = rootview.findViewById(R.id.pullLayout);
        recyclerView = rootview.findViewById(R.id.recyclerView);
        spinnerView = rootview.findViewById(R.id.spinnerView01);
        // Selecting index 0 before the listener is attached sets the default without sending a
        // request.
        spinnerView.selectItemByIndex(0);

        spinnerView03 = rootview.findViewById(R.id.spinnerView03);
        spinnerView03.selectItemByIndex(0);

        /**
         * 第1个spinner下拉选择
         */
        spinnerView.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldIndex, String oldItem, int newIndex, String item) {
                // If the listener is called with the index that is already selected, no request is
                // sent.
                if(oldIndex == newIndex){
                    return;
                }
                // Index 0 gives sort_by 1, 1 gives 3, 2 gives 4 and 3 gives 5; any other index
                // keeps the previous sort_by but still refetches.
                if(newIndex == 0){
                    searchBO.setSort_by(1);
                }else if(newIndex == 1){
                    searchBO.setSort_by(3);
                }else if(newIndex == 2){
                    searchBO.setSort_by(4);
                }else if(newIndex == 3){
                    searchBO.setSort_by(5);
                }
                // Page 1 makes requestData clear the adapter before the new request.
                searchBO.setCurrent_page(1);
                requestData();
            }
        });

        /**
         * 第2个spinner下拉选择
         */
        spinnerView03.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldIndex, String oldItem, int newIndex, String item) {
                if(oldIndex == newIndex){
                    return;
                }
                if(newIndex == 0){
                    searchBO.setDownload_type(-1);
                }else if(newIndex == 1){
                    searchBO.setDownload_type(1);
                }
                searchBO.setCurrent_page(1);
                requestData();
            }
        });

        initSpinnerOutsideTouchListener(spinnerView);
        initSpinnerOutsideTouchListener(spinnerView03);

        initUI();
        initPullLayout();
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "-> onResume");
        // Without a query object there is nothing to fetch, so a stale flag waits until one is
        // set.
        if(isDataDirty && searchBO!=null){
            searchBO.setCurrent_page(1);
            requestData();
        }
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Same rule as onResume, for fragments shown and hidden instead of resumed.
        if(!hidden && isDataDirty && searchBO!=null){
            searchBO.setCurrent_page(1);
            requestData();
        }
        Log.d(TAG, "-> ModelResultFragment -> onHiddenChanged -> hidden:" + hidden);
    }

    public void initUI(){
        // Needs an attached activity; getRealMetrics reports the full display including system
        // bars.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);

        modelImageWidth = (displayMetrics.widthPixels * 140 / 375);
        modelImageHeight = modelImageWidth * 9 / 16;
        // Card height is the image height plus 10 dp converted to pixels.
        modelHeight = modelImageHeight + Math.round(UIUtil.convertDpToPixel(10, getContext()));
    }

    /**
     * Keeps the current sort and download filter and only swaps the keyword; searchBO must already
     * be set.
     */
    public void changeKeyWord(String keyword){
        searchBO.setCurrent_page(1);
        searchBO.setType(2);
        searchBO.setKeyword(keyword);
        requestData();
    }

    /**
     * Adopts the caller's object and resets it to the values that match index 0 of both dropdowns;
     * the dropdowns are only reset when the views exist, but requestData still needs the adapter
     * from onCreateView.
     */
    public void changeTab(SearchBO searchBO){
        this.searchBO = searchBO;
        searchBO.setCurrent_page(1);
        searchBO.setDownload_type(-1);
        searchBO.setSort_by(1);
        searchBO.setType(2);

        if(spinnerView03!=null && spinnerView!=null){
            spinnerView03.selectItemByIndex(0);
            spinnerView.selectItemByIndex(0);
        }
        requestData();
    }

    public void requestData(){
        // A first-page request empties the list at once, so old rows are not shown while the new
        // page loads.
        if(searchBO.getCurrent_page() == 1){
            adapter.setData(null);
        }
        searchController.requestSearchResultData(searchBO);
    }

    public void requestMoreData(){
        // Next page is max(currentPageNo, 0) + 1: with -1 it asks for page 1, after page 3 for
        // page 4; because currentPageNo only moves on non-empty pages, pulling past the end asks
        // for the same page again.
        searchBO.setCurrent_page(Math.max(currentPageNo, 0) + 1);
        searchController.requestSearchResultData(searchBO);
    }

    /**
     * A query with the same keyword is ignored, keeping filters and results; TextUtils.equals
     * treats two nulls as equal. Otherwise it only marks the data stale, and the fetch happens on
     * the next resume or unhide.
     */
    public void setSearchBO(SearchBO searchBO){
        if(this.searchBO!=null){
            if(TextUtils.equals(searchBO.getKeyword(), this.searchBO.getKeyword())){
                return;
            }
        }
        this.searchBO = searchBO;
        this.searchBO.setType(2);

        if(spinnerView03!=null && spinnerView!=null){
            spinnerView03.selectItemByIndex(0);
            spinnerView.selectItemByIndex(0);
        }
        isDataDirty = true;
    }

    public void setDataDirty(){
        this.isDataDirty = true;
    }

    private void initPullLayout(){
        Log.d(TAG, "-> initPullLayout");
        // Top pull refreshes from page 1, bottom pull loads the next page; the run is finished
        // right after the request is issued, not when results arrive.
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(QMUIPullLayout.PullAction pullAction) {
                Log.d(TAG, "-> QMUIPullLayout.ActionListener  -> onActionTriggered");
                pullLayout.postDelayed(new Runnable() {
                    public void run() {
                        if(pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP){
                            searchBO.setCurrent_page(1);
                            requestData();
                        }else if(pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM){
                            requestMoreData();
                        }
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 10L);
            }
        });

        // Rows default to full width and content height.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                );
            }
        });

        adapter = new BaseRecyclerAdapter<SearchObject.SearchItem>(getContext(), null) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final SearchObject.SearchItem item) {
                // Covers are decoded at the computed box size, and centerInside keeps the aspect
                // ratio inside that box.
                picasso.load(item.getCover())
                        .placeholder(R.drawable.default_16_9)
                        .resize(modelImageWidth, modelImageHeight)
                        .centerInside()
                        .into(holder.getImageView(R.id.imgLeft));

                // The view is forced to the same box so every card lines up whatever the cover's
                // shape.
                ImageView imageView = holder.getImageView(R.id.imgLeft);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = modelImageWidth;//更改ImageView宽度
                layoutParams.height = modelImageHeight;//更改ImageView高度
                imageView.setLayoutParams(layoutParams);

                holder.setText(R.id.txtTitle,item.getWork_name());
                holder.setText(R.id.txtName,item.getNick_name());
                holder.setText(R.id.txtBrowse,UIUtil.getSimpleString(item.getVisited_count()));
                holder.setText(R.id.txtDownload,UIUtil.getSimpleString(item.getDownloaded_count()));
                holder.setText(R.id.txtComment,UIUtil.getSimpleString(item.getComment_count()));

                // Opens PreviewActivity with the item converted to a WorkItem parcel under the key
                // model_parcel, then plays the slide-in animation.
                holder.setClickListener(R.id.cardLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "-> LEFT -> " + item.getWork_name() + " clicked");
                        WorkItem workItem = WorkItem.createWorkItem(item);

                        Intent intent = new Intent(getContext(), PreviewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("model_parcel", workItem);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                });

                // Only the first row gets a 10 dp top margin; other rows clear it because a
                // recycled holder that once showed row 0 would otherwise keep it.
                if(position == 0){
                    LinearLayout linearLayout = holder.getLinearLayout(R.id.cardParent);
                    ViewGroup.LayoutParams origin = linearLayout.getLayoutParams();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(origin.width, origin.height);
                    params.setMargins(0,
                            UIUtil.dp2px(getContext(), 10),
                            0,
                            0);
                    linearLayout.setLayoutParams(params);
                } else {
                    UIUtil.clearTopMargin(holder.getLinearLayout(R.id.cardParent));
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.search_result_item;
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * you can dismiss spinner when user touch outside of spinner.
     */
    public void initSpinnerOutsideTouchListener(PowerSpinnerView spinnerView){
        spinnerView.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(View view, MotionEvent motionEvent) {
                spinnerView.dismiss();
            }
        });
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onLoading(int page) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void setIllustrationData(SearchPageInfo<IllustrationObject> illustrationObjectSearchPageInfo, boolean shouldAppend) {

    }

    @Override
    public void setData(SearchObject searchObject, boolean shouldAppend) {
        // No context means the fragment is detached, so the response is dropped.
        if(getContext()==null){
            return;
        }
        isDataDirty = false;
        // A repeat of the last non-empty page is ignored, e.g. page 3 arriving twice keeps only
        // the first; page 1 is always accepted so refreshes still apply. The dirty flag is cleared
        // even when the response is dropped.
        if(currentPageNo!=1 && currentPageNo == searchObject.getCurrent_page()){
            return;
        }
        currentSearchObject = searchObject;
        if(!shouldAppend){
            // The list from the response becomes dataList itself, so later appends add to that
            // list.
            dataList = searchObject.getData();
            adapter.setData(dataList);
            recyclerView.scrollToPosition(0);
        }else{
            int currentSize = adapter.getItemCount();
            List<SearchObject.SearchItem> appendList = searchObject.getData();
            dataList.addAll(appendList);
            adapter.append(appendList);
        }
        // An empty page leaves currentPageNo unchanged, so the next load-more asks for the same
        // page.
        if(searchObject.getData().size()>0){
            this.currentPageNo = searchObject.getCurrent_page();
        }
        // empty
        LinearLayout layout = rootview.findViewById(R.id.empty);
        // After an append this counts all rows, not only the new page, so the empty view shows
        // only when nothing at all is listed.
        if(dataList.size() == 0){
            layout.setVisibility(View.VISIBLE);
        }else{
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setWorkHotUsedTags(List<String> list) {
    }

    @Override
    public void setHotWords(List<HotWorkTagsObject> hotWorkTagsObjects) {
    }

    @Override
    public void setArticleData(SearchPageInfo<ArticleObject> searchPageInfo, boolean shouldAppend) {
    }

    @Override
    public void setAuthorData(SearchPageInfo<AuthorObject> authorObject, boolean shouldAppend) {
    }

    @Override
    public void setWorkCategoryAndFormat(WorkCategoryAndFormatObject workCategoryAndFormatObject) {
    }

    @Override
    public void updateUserFollowStatus(String author, int followStatus, LinearLayout linearLayout, ImageView imageView, TextView txt, TextView txtName, int viewType) {
    }
}

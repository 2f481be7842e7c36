/*
 * Shows the model tab of the search results as a paged, pull-to-refresh list. A shared SearchBO
 * carries the keyword, sort order, download filter and page number. The two spinners, the pull
 * gestures, tab or keyword changes and the resume or unhide callbacks all edit that SearchBO and
 * then ask SearchController for a page. The answer comes back through setData, which replaces or
 * extends the adapter's list. currentPageNo and isDataDirty are shared between these steps so that
 * a reload happens only when needed and the next page is numbered correctly.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Acts as the ISeekView for SearchController, but only setData changes the screen; the other
 * callbacks do nothing here.
 */
public class ModelResultFragment extends PBBaseFragment implements ISeekView {

    private final static String TAG = "ModelResultFragment";

    private View rootview;

    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<SearchObject.SearchItem> adapter;
    private List<SearchObject.SearchItem> dataList = new ArrayList<>();

    private IFragmentSwitch fragmentSwitch;
    // 控制器
    private SearchController searchController;
    // 搜索的条件
    private SearchBO searchBO;
    private Picasso picasso;
    /**
     * Starts true and is set again by onCreateView, setSearchBO and setDataDirty, so a fresh view
     * or new criteria reload on the next resume or unhide. Only a delivered setData clears it.
     */
    private boolean isDataDirty = true;
    private SearchObject currentSearchObject;

    private PowerSpinnerView spinnerView = null;
    private PowerSpinnerView spinnerView03 = null;
    private int modelImageWidth = 0;
    private int modelImageHeight = 0;
    private int modelHeight = 0;
    /**
     * Holds the last page that came back with items; 0 means a first-page request is pending, and
     * -1 means nothing has been requested yet.
     */
    private int currentPageNo = -1;

    public ModelResultFragment() {
    }

    public ModelResultFragment(IFragmentSwitch fragmentSwitch){
        this.fragmentSwitch = fragmentSwitch;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "-> onCreateView");
        isDataDirty = true;
        rootview = inflater.inflate(R.layout.fragment_search_model, null);

        searchController = new SearchController(this, rootview, getContext());
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        pullLayout = (QMUIPullLayout) rootview.findViewById(R.id.pullLayout);
        recyclerView = (RecyclerView) rootview.findViewById(R.id.recyclerView);

        // Both spinners are forced to their first entry so that they match the defaults that
        // changeTab writes into the SearchBO.
        spinnerView = rootview.findViewById(R.id.spinnerView01);
        spinnerView.selectItemByIndex(0);
        spinnerView03 = rootview.findViewById(R.id.spinnerView03);
        spinnerView03.selectItemByIndex(0);
        spinnerView.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldIndex, @Nullable String oldItem, int newIndex, String newItem) {
                // Picking the same entry again, or picking before any SearchBO is set, does
                // nothing. The other entries map index to sort code: 0 to 1, 1 to 3, 2 to 4 and 3
                // to 5.
                if(oldIndex == newIndex || searchBO == null){
                    return;
                }else if(newIndex == 0){
                    searchBO.setSort_by(1);
                }else if(newIndex == 1){
                    searchBO.setSort_by(3);
                }else if(newIndex == 2){
                    searchBO.setSort_by(4);
                }else if(newIndex ==3 ){
                    searchBO.setSort_by(5);
                }
                // A new sort order makes earlier pages invalid, so the search restarts at page 1,
                // which also clears the list.
                searchBO.setCurrent_page(1);
                requestData();
            }
        });
        spinnerView03.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int index, @Nullable String oldItem, int newIndex, String newItem) {
                // Entry 0 clears the download filter by storing -1, and entry 1 stores download
                // type 1; any change restarts from page 1.
                if(index == newIndex || searchBO == null){
                    return ;
                }else if(newIndex == 0){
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

        // initUI must run before any row is bound, because bindData reads the image size it
        // computes.
        initUI();
        initPullLayout();
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "-> onResume");
        // The reload only happens while the data is still marked dirty, so coming back to an
        // unchanged result list does not fetch it again.
        if(isDataDirty && searchBO != null){
            searchBO.setCurrent_page(1);
            requestData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This mirrors onResume for fragments that are shown and hidden instead of resumed, for
        // example when tabs switch with show and hide.
        if(!hidden && isDataDirty && searchBO != null){
            searchBO.setCurrent_page(1);
            requestData();
        }
        Log.d(TAG, "-> ModelResultFragment -> onHiddenChanged -> hidden:"+hidden);
    }

    /**
     * 初始化相关 UI 设置
     */
    public void initUI(){

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);

        // The cover width is 140/375 of the real screen width, and its height keeps a 16:9 ratio.
        // For example, 1080 px gives 1080*140/375 = 403 px wide and 403*9/16 = 226 px high.
        int totalWidth = metrics.widthPixels * 140 / 375;

        modelImageWidth = totalWidth;
        modelImageHeight = modelImageWidth * 9 / 16;
        modelHeight = modelImageHeight + Math.round(UIUtil.convertDpToPixel(10f, getContext()));

    }

    /**
     * 更换搜索关键字并重新请求数据
     * @param keyWord
     */
    public void changeKeyWord(String keyWord){
        // This expects a SearchBO to be set already through setSearchBO or changeTab. It keeps the
        // current sort and filter, forces type 1 and reloads from page 1.
        searchBO.setCurrent_page(1);
        searchBO.setType(1);
        searchBO.setKeyword(keyWord);
        requestData();
    }

    /**
     * 切换到 Model Tab 时的操作
     */
    public void changeTab(SearchBO searchObject){
        // The SearchBO is adopted as given, and its page, download filter, sort and type are reset
        // to the defaults that match the spinners' first entries.
        this.searchBO = searchObject;
        searchBO.setCurrent_page(1);
        searchBO.setDownload_type(-1);
        searchBO.setSort_by(1);
        searchBO.setType(1);
        if(spinnerView03 != null && spinnerView != null){
            spinnerView03.selectItemByIndex(0);
            spinnerView.selectItemByIndex(0);
        }
        // Without a view the reload waits for onResume, since onCreateView marks the data dirty.
        if(adapter != null){
            requestData();
        }
    }

    /**
     * 刷新数据
     */
    public void requestData() {
        // A first-page request empties the list at once and sets currentPageNo to 0. Then the
        // page-1 answer passes the page check in setData. The adapter must already exist, so this
        // only works after onCreateView.
        if(searchBO.getCurrent_page() == 1){
            adapter.setData(null);
            currentPageNo = 0;
        }
        searchController.requestSearchResultData(searchBO);
    }


    /**
     * 用于加载更多数据
     */
    public void requestMoreData() {
        // The next page is currentPageNo + 1, with -1 treated as 0. So a fresh fragment asks for
        // page 1, and after page 3 it asks for page 4. An empty page does not advance
        // currentPageNo, so the same page is requested again on the next pull.
        searchBO.setCurrent_page(Math.max(currentPageNo, 0) + 1);
        searchController.requestSearchResultData(searchBO);
    }

    /**
     * 设置搜索的相关内容
     * @param searchBO
     */
    public void setSearchBO(SearchBO searchBO){
        // If the new keyword matches the current one, the call is ignored, including the other
        // fields of the new SearchBO. TextUtils.equals treats two null keywords as equal.
        if(this.searchBO != null && TextUtils.equals(searchBO.getKeyword(), this.searchBO.getKeyword())){
            return;
        }
        // Nothing is requested here. The new criteria are only marked dirty, and onResume or
        // onHiddenChanged loads them when the fragment is next shown.
        this.searchBO = searchBO;
        this.searchBO.setType(1);
        if(spinnerView03 != null && spinnerView != null){
            spinnerView03.selectItemByIndex(0);
            spinnerView.selectItemByIndex(0);
        }
        isDataDirty = true;


    }

    public void setDataDirty(){
        isDataDirty = true;
    }

    /**
     * 进行初始化PullLayout, 同时设置刷新, 加载更多
     */
    private void initPullLayout() {
        Log.d(TAG, "-> initPullLayout");
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(@NonNull QMUIPullLayout.PullAction pullAction) {
                Log.d(TAG, "-> QMUIPullLayout.ActionListener  -> "+ "onActionTriggered");

                // The action runs 10 ms later on the layout's handler. The top edge reloads page
                // 1, and the bottom edge loads the next page.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(searchBO != null && pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP){
                            searchBO.setCurrent_page(1);
                            requestData();
                        }else if(searchBO != null && pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM){
                            requestMoreData();
                        }
                        // finishActionRun runs even when there is no SearchBO, so the pull
                        // indicator is always released.
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 10);
            }
        });

        // Default row params use the full width and wrap the height, so item layouts fill the list
        // horizontally.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        adapter = new BaseRecyclerAdapter<SearchObject.SearchItem>(getContext(), null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, SearchObject.SearchItem item) {
                // Picasso scales the cover to the computed size and keeps it whole inside that
                // box. The ImageView is then set to the same size, so every row is equally tall.
                picasso.load(item.getCover())
                        .placeholder(R.drawable.default_16_9)
                        .resize(modelImageWidth,  modelImageHeight)
                        .centerInside()
                        .into(holder.getImageView(R.id.imgLeft));
                ImageView imageView = holder.getImageView(R.id.imgLeft);
                ViewGroup.LayoutParams imageViewLayoutParams = imageView.getLayoutParams();
                imageViewLayoutParams.width = modelImageWidth;
                imageViewLayoutParams.height = modelImageHeight;
                imageView.setLayoutParams(imageViewLayoutParams);
                holder.setText(R.id.txtTitle, item.getWork_name());
                holder.setText(R.id.txtName, item.getNick_name());
                holder.setText(R.id.txtBrowse, UIUtil.getSimpleString(item.getVisited_count()));
                holder.setText(R.id.txtDownload, UIUtil.getSimpleString(item.getDownloaded_count()));
                holder.setText(R.id.txtComment, UIUtil.getSimpleString(item.getComment_count()));


                holder.setClickListener(R.id.cardLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "-> LEFT -> " + item.getWork_name()+" clicked");
                        // The item is converted to a parcelable WorkItem and passed to
                        // PreviewActivity under the "model_parcel" key. The activity uses a
                        // slide-in transition.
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

                //设置第一个item的上边距
                if (position==0){
                    // Only the first row gets a 10 dp top margin, added by replacing its
                    // LayoutParams with LinearLayout params of the same size.
                    LinearLayout cardParent=holder.getLinearLayout(R.id.cardParent);
                    ViewGroup.LayoutParams layoutParams = cardParent.getLayoutParams();
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height);
                    layoutParams1.setMargins(0, UIUtil.dp2px(getContext(),10), 0,0);
                    cardParent.setLayoutParams(layoutParams1);
                }else{
                    // Holders are recycled, so a holder that once showed row 0 must have its
                    // margin cleared when it is reused further down.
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
     * Spinner 控件 点击外面时 让spinner消失
     * @param spinnerObj
     */
    public void initSpinnerOutsideTouchListener(PowerSpinnerView spinnerObj){

        // Each spinner closes its own dropdown when a touch lands outside it.
        spinnerObj.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(@NonNull View view, @NonNull MotionEvent motionEvent) {
                spinnerObj.dismiss();
            }
        });

    }

    /**
     * Loading, progress and error events are ignored, so failures leave the list and the empty
     * view as they were.
     */
    @Override
    public void onLoaded() {

    }

    @Override
    public void onLoading(int type) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onError(int resourceId, String msg) {

    }

    /**
     * Author, illustration and article results belong to other tabs and are not shown by this
     * fragment.
     */
    @Override
    public void setAuthorData(SearchPageInfo<AuthorObject> searchPageInfo, boolean isSearchOrRefresh) {

    }

    @Override
    public void setIllustrationData(SearchPageInfo<IllustrationObject> searchPageInfo, boolean isSearchOrRefresh) {

    }

    @Override
    public void setArticleData(SearchPageInfo<ArticleObject> searchPageInfo, boolean isSearchOrRefresh) {

    }

    @Override
    public void updateUserFollowStatus(String userId, int followStatus, LinearLayout followLayout, ImageView followImg, TextView followText, TextView followTextDark, int followerCount) {

    }

    @Override
    public void setWorkCategoryAndFormat(WorkCategoryAndFormatObject workCategoryAndFormatObject) {

    }

    @Override
    public void setWorkHotUsedTags(List<String> workHotUsedTags) {

    }

    @Override
    public void setHotWords(List<HotWorkTagsObject> hotWorkTags) {

    }

    @Override
    public void setData(SearchObject searchObject, boolean isSearchOrRefresh) {
        if(this.getContext() == null){ // getContext() 为空时直接返回，不进行任何操作
            return;
        }
        // Any delivered response clears the dirty flag, even one that the page check below
        // discards.
        isDataDirty = false;
        // A response is used only if it is for page 1 again or for a page that differs from
        // currentPageNo. Example: after requestData, currentPageNo is 0, so page 1 is accepted and
        // currentPageNo becomes 1. Page 2 is then accepted and currentPageNo becomes 2, and a
        // repeated page-2 answer is dropped.
        if(currentPageNo == 1 || currentPageNo != searchObject.getCurrent_page()){
            this.currentSearchObject = searchObject;
            if(!isSearchOrRefresh){
                // A search or refresh answer replaces the list with the response's own list and
                // scrolls back to the top.
                dataList = searchObject.getData();
                adapter.setData(dataList);
                recyclerView.scrollToPosition(0);
            }else{
                int currentSize = adapter.getItemCount();
                // A load-more answer is added both to dataList and to the adapter, so dataList
                // stays usable for the empty check below.
                List<SearchObject.SearchItem> moreData = searchObject.getData();
                dataList.addAll(moreData);
                adapter.append(moreData);
            }
            // 返回的数据不为空时才更新当前页码
            if(searchObject.getData().size() > 0){
                currentPageNo = searchObject.getCurrent_page();
            }

            LinearLayout emptyView = (LinearLayout) rootview.findViewById(R.id.empty);
            // The empty view depends on the whole accumulated list, not on this page alone. A last
            // page with no items therefore keeps the earlier rows visible.
            if(dataList.size() == 0){
                emptyView.setVisibility(View.VISIBLE);
            }else{
                emptyView.setVisibility(View.GONE);
            }
        }
    }
}

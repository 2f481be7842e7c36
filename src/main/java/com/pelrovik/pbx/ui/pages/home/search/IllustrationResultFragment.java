/*
 * Shows illustration search results in a pull-to-refresh list and lets the user re-sort them or
 * open one. A SearchBO holds the query. The spinner, changeKeyWord, changeTab, pull gestures and
 * the resume and show callbacks each set its page and call requestData or requestMoreData, which
 * pass it to a SearchController built with this fragment as its ISeekView. Pages come back through
 * setIllustrationData, which replaces or appends the adapter's rows, records the last non-empty
 * page in currentPageNo and toggles the empty view. isDataDirty marks that the query changed or
 * the view was rebuilt, so the next resume or show fetches page 1 again.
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
import com.pelrovik.pbx.ns.dataobject.model.HomePageIllustrationInfo;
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
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.home.IllustrationActivity;

import java.util.ArrayList;
import java.util.List;

public class IllustrationResultFragment extends PBBaseFragment implements ISeekView {

    // 日志TAG
    private static final String TAG = "IllustrationResult";

    /**
     * Rows now shown, replaced by each non-append result and extended by each appended page; its
     * size decides whether the empty view is visible.
     */
    private List<IllustrationObject> dataList = new ArrayList<>();
    /**
     * Starts true so the first resume or show with a SearchBO loads page 1; every result that
     * arrives while attached clears it.
     */
    private boolean isDataDirty = true;  // 标识数据需要被重新获取
    private SearchPageInfo<IllustrationObject> currentSearchObject;

    private View rootview;  // root view

    private Picasso picasso;

    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<IllustrationObject> adapter;
    private SearchController  searchController;

    private PowerSpinnerView spinnerView = null;

    private SearchBO searchBO;

    /**
     * Thumbnail sizes in pixels, computed in initUI from the screen width; rows draw covers as
     * squares whose side is modelImageHeight.
     */
    private int modelImageWidth = 0;
    private int modelImageHeight = 0;
    private int modelHeight = 0;

    /**
     * Last page number that returned rows; it is -1 until one does, which makes requestMoreData
     * ask for page 1.
     */
    private int currentPageNo = -1;

    private IFragmentSwitch fragmentSwitch;

    public IllustrationResultFragment(){
        super();
    }

    /**
     * Keeps the switcher passed in by the host; nothing in this class calls it.
     */
    public IllustrationResultFragment(IFragmentSwitch fragmentSwitch){
        super();
        this.fragmentSwitch = fragmentSwitch;
    }

    /**
     * 创建视图，初始化排序选择、列表和下拉刷新
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d(TAG, "-> onCreateView");

        // Reset because the view is being rebuilt, so onResume refetches page 1 into the new
        // adapter.
        isDataDirty = true;

        rootview = inflater.inflate(R.layout.fragment_search_illustration, null);

        // 初始化http请求controller
        searchController = new SearchController(this, rootview, getContext());

        // 图片加载管理器
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());

        pullLayout = (QMUIPullLayout) rootview.findViewById(R.id.pullLayout);
        recyclerView = (RecyclerView) rootview.findViewById(R.id.recyclerView);

        spinnerView = (PowerSpinnerView) rootview.findViewById(R.id.spinnerView01);
        // Index 0 matches the default hot sort that changeTab and setSearchBO also apply.
        spinnerView.selectItemByIndex(0);
        spinnerView.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldIndex, String oldItem, int newIndex, String newItem) {

                // Reselecting the same entry, or choosing one before any query is set, does
                // nothing.
                if(oldIndex == newIndex || searchBO == null){
                    return;
                }

                // Maps spinner positions to sort codes: 0 gives 1, 1 gives 3, 2 gives 5; any other
                // index keeps the old sort but still reloads page 1.
                if(newIndex == 0){
                    searchBO.setSort_by(1); // 热门
                }
                else if (newIndex == 1){
                    searchBO.setSort_by(3); // 最新
                }
                else if (newIndex == 2){
                    searchBO.setSort_by(5); // 下载最多
                }

                // A new sort restarts at page 1 so requestData clears the old rows first.
                searchBO.setCurrent_page(1);
                requestData();
            }
        });

        initSpinnerOutsideTouchListener(spinnerView);

        initUI();
        initPullLayout();

        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "-> onResume");

        // Refetches only when a new SearchBO or a rebuilt view is pending; a plain resume keeps
        // the rows already shown.
        if(isDataDirty){
            if(searchBO != null){
                searchBO.setCurrent_page(1);
                requestData();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Same rule as onResume, for a host that shows this fragment by hide and show instead of
        // resuming it.
        if(!hidden){
            if(isDataDirty){
                if(searchBO != null){
                    searchBO.setCurrent_page(1);
                    requestData();
                }
            }
        }

        Log.d(TAG, "-> ModelResultFragment -> onHiddenChanged -> hidden:" + hidden);
    }

    /**
     * 初始化UI
     */
    public void initUI(){

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);

        // 得到分配给作品缩略与的宽度
        modelImageWidth = dm.widthPixels * 140 / 375;
        modelImageHeight = modelImageWidth * 9 / 16;

        // Adds a 10 dp gap below the image, converted to pixels and rounded.
        modelHeight = modelImageHeight + Math.round(UIUtil.convertDpToPixel(10, getContext()));
    }

    /**
     * 根据关键词搜索作品
     * @param keyWord
     */
    public void changeKeyWord(String keyWord) {
        // Keeps the sort and other filters of the current SearchBO and swaps only the keyword,
        // forcing type 5 and page 1; setSearchBO or changeTab must have set searchBO first, as it
        // is read directly.
        searchBO.setCurrent_page(1);
        searchBO.setType(5); // 插画
        searchBO.setKeyword(keyWord);
        requestData();
    }

    /**
     * 根据部分条件搜索作品
     */
    public void changeTab(SearchBO searchBO){
        // Adopts the caller's object itself, so later page and sort changes made here are written
        // into it; each tab change resets to page 1, download type -1 and hot sort.
        this.searchBO = searchBO;
        this.searchBO.setCurrent_page(1);
        this.searchBO.setDownload_type(-1); // 全部
        this.searchBO.setSort_by(1); //热门
        this.searchBO.setType(5); // 插画

        // The spinner exists only after onCreateView; the reset keeps its label in line with the
        // hot sort set above.
        if(spinnerView != null){
            spinnerView.selectItemByIndex(0);
        }

        requestData();
    }

    /**
     * 请求作品数据
     */
    public void requestData(){

        // Page 1 means a fresh list, so old rows are cleared at once instead of staying while the
        // request runs.
        if(searchBO.getCurrent_page() == 1){
            adapter.setData(null);
        }

        searchController.requestIllustrationData(searchBO);

    }

    /**
     * 请求更多作品数据
     */
    public void requestMoreData(){

        // Asks for the page after the last one that returned rows: from -1 or 0 it is page 1, and
        // after page 2 it is page 3.
        searchBO.setCurrent_page(Math.max(currentPageNo, 0) + 1);
        searchController.requestIllustrationData(searchBO);

    }

    public void setSearchBO(SearchBO searchBO){

        // A keyword equal to the current query's (two nulls count as equal) keeps the current
        // object and its sort, so other fields of the new SearchBO are then ignored.
        if((this.searchBO != null) && TextUtils.equals(searchBO.getKeyword(), this.searchBO.getKeyword())){
            return;
        }

        // Only stores the query and marks it dirty; the fetch happens on the next onResume or
        // onHiddenChanged(false).
        this.searchBO = searchBO;
        this.searchBO.setType(5);

        // 重置排序选项
        if(spinnerView != null){
            spinnerView.selectItemByIndex(0);
        }

        isDataDirty = true;
    }

    public void setDataDirty(){
        this.isDataDirty = true;
    }

    /**
     * 初始化 PullLayout
     */
    private void initPullLayout()
    {
        Log.d(TAG, "-> initPullLayout");

        // 设置下拉刷新监听
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {

                Log.d(TAG, "-> QMUIPullLayout.ActionListener  -> onActionTriggered");

                // 发出请求后即结束刷新动作，不等待请求返回
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no query yet, a pull just closes the indicator.
                        if (searchBO == null) {
                            pullLayout.finishActionRun(pullAction);
                            return;
                        }
                        // A top pull reloads page 1, a bottom pull loads the next page, and any
                        // other edge only closes the indicator.
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            searchBO.setCurrent_page(1);
                            requestData();
                            pullLayout.finishActionRun(pullAction);
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            requestMoreData();
                            pullLayout.finishActionRun(pullAction);
                        } else {
                            pullLayout.finishActionRun(pullAction);
                        }
                    }
                }, 10);
            }
        });

        // Rows get full width with wrap-content height instead of the default wrap-content in both
        // directions.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()){

            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        // 设置 RecyclerView 适配器
        adapter = new BaseRecyclerAdapter<IllustrationObject>(getContext(),null) {

            @Override
            public int getItemLayoutId(int position) {
                return R.layout.search_result_item_illustration;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, IllustrationObject item) {

                String coverImgFile =  item.getCover();
                // The cover is scaled to fit inside a square whose side is modelImageHeight, e.g.
                // 226 px, keeping its aspect ratio; the placeholder shows until it loads.
                picasso.load(coverImgFile) //请求图片路径
                        .placeholder(R.drawable.default_16_9)  //请求前显示的图片
                        .resize(modelImageHeight,modelImageHeight)
                        .centerInside()
                        .into(holder.getImageView(R.id.imgLeft));

                ImageView imgCover = holder.getImageView(R.id.imgLeft);
                ViewGroup.LayoutParams layoutParams = imgCover.getLayoutParams();
                // The ImageView is sized to the same square so the fitted image is not scaled
                // again by its layout.
                layoutParams.width = modelImageHeight;
                layoutParams.height = modelImageHeight;
                imgCover.setLayoutParams(layoutParams);

                holder.setText(R.id.txtTitle, item.getName());
                holder.setText(R.id.txtName, item.getNick_name());
                holder.setText(R.id.txtBrowse, UIUtil.getSimpleString(item.getVisited_count()));
                // The download count is left blank for illustrations, which also clears text left
                // from a recycled row.
                holder.setText(R.id.txtDownload, "");
                holder.setText(R.id.txtComment, UIUtil.getSimpleString(item.getComment_count()));

                holder.setClickListener(R.id.cardLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "-> LEFT -> " + item.getName() + " clicked");

                        // Only the uuid is taken from the item; the other fields are zero or
                        // empty, so the opened screen receives nothing else from this row.
                        HomePageIllustrationInfo param = new HomePageIllustrationInfo();
                        param.setLike_status(0);
                        param.setIllustration_uuid(item.getIllustration_uuid());

                        param.setVisited_count(0);
                        param.setCommented_count(0);
                        param.setName("");
                        param.setUser_uid("");
                        param.setCreated_at("");
                        param.setCover("");
                        param.setNick_name("");

                        IllustrationItem illustrationItem = IllustrationItem.createWorkItem(param);

                        Intent intent = new Intent(getContext(), IllustrationActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Bundle mBundle=new Bundle();
                        mBundle.putParcelable("illustration_parcel",illustrationItem);
                        intent.putExtras(mBundle);
                        startActivity(intent);

                        // The slide transition is applied right after startActivity so it affects
                        // this launch.
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                });

                // 第一项顶部留出间距
                if(0 == position){
                    LinearLayout cardParent = holder.getLinearLayout(R.id.cardParent);
                    ViewGroup.LayoutParams layoutParams1 = cardParent.getLayoutParams();

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            layoutParams1.width, layoutParams1.height
                    );

                    params.setMargins(0, UIUtil.dp2px(getContext(), 10), 0, 0);
                    cardParent.setLayoutParams(params);
                }
                else{
                    UIUtil.clearTopMargin(holder.getLinearLayout(R.id.cardParent));
                }

            }

        };


        recyclerView.setAdapter(adapter);

    }

    /*
     * Initialize the Spinner Outside Touch Listener
     * */
    public void initSpinnerOutsideTouchListener(PowerSpinnerView spinnerView) {
        spinnerView.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(View view, MotionEvent motionEvent) {
                // Closes the popup on any touch outside it, leaving the selection as it was.
                spinnerView.dismiss();
            }
        });
    }

    // 以下回调函数未使用，必须重写
    @Override
    public void setHotWords(List<HotWorkTagsObject> tagArray) {
    }

    @Override
    public void setWorkHotUsedTags(List<String> tags) {
    }

    @Override
    public void setWorkCategoryAndFormat(WorkCategoryAndFormatObject data) {
    }

    @Override
    public void setData(SearchObject data, boolean appendFirst) {
    }

    @Override
    public void setArticleData(SearchPageInfo<ArticleObject> data, boolean appendFirst) {
    }

    @Override
    public void setAuthorData(SearchPageInfo<AuthorObject> data, boolean appendFirst) {
    }

    @Override
    public void updateUserFollowStatus(String userUid, int status, LinearLayout frame, ImageView imageView, TextView textView, TextView followText, int index) {
    }

    @Override
    public void onLoading(int progressRate) {
        // 下载进度回调 (未使用)
    }

    @Override
    public void onLoaded() {
        // 下载完毕后回调  (未使用)
    }

    @Override
    public void onProgress(int process) {
        // 获取进度信息 (未使用)
    }

    /**
     * Does nothing, so any error reported here leaves the list as it stood; a page-1 request has
     * already cleared it in requestData.
     */
    @Override
    public void onError(int errorCode, String msg) {
        // 错误回调 (未使用)
    }

    /**
     * 设置搜索得到的插画数据
     * @param data 返回通过网络获取的作品对象数据
     * @param appendFirst 是否把获得的作品数据追加到列表末尾
     */
    @Override
    public void setIllustrationData(SearchPageInfo<IllustrationObject> data, boolean appendFirst)
    {

        // A result can arrive after the fragment is detached; it is dropped then and isDataDirty
        // stays set.
        if(getContext() == null){
            return;
        }

        isDataDirty = false;
        // Drops a repeat of the page last shown, e.g. a second page-3 reply while currentPageNo is
        // 3; page 1 always passes, so refreshes and re-sorts go through.
        if(currentPageNo != 1 && currentPageNo == data.getCurrent_page()){
            return;
        }

        currentSearchObject = data;

        // 如果不需要追加数据
        if(!appendFirst){
            // A replace shows the page as received and scrolls to the top; an append keeps the
            // scroll position and adds the rows after the current ones.
            dataList = data.getData();
            adapter.setData(dataList); // 设置作品数据
            recyclerView.scrollToPosition(0); // 设置滚动条到最上面
        }
        // 如果需要追加数据
        else{
            int pos = adapter.getItemCount();
            List<IllustrationObject> list = data.getData();
            dataList.addAll(list);
            adapter.append(list);
        }

        // 如果获得的数据不为空,在可以加载更多前提下，设置下一次数据加载要请求的页码
        if(data.getData().size() > 0){
            currentPageNo = data.getCurrent_page();
        }

        LinearLayout layout = (LinearLayout) rootview.findViewById(R.id.empty);
        // The empty view depends on the total rows shown, not on this page, so an empty appended
        // page keeps the list visible.
        if(dataList.size() == 0){
            layout.setVisibility(View.VISIBLE);
        }
        else{
            layout.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows article search results in a pull-to-refresh list and fetches pages through a
 * SearchController, which answers through the ISeekView callback setArticleData. Callers supply
 * the query object through setSearchBO, changeTab or changeKeyWord; it carries keyword, type 4,
 * sort order and page number. The isDataDirty flag marks a list that must be reloaded, and
 * onResume and onHiddenChanged then fetch page 1 if a query exists. Pulling at the top reloads
 * page 1, pulling at the bottom asks for the next page, and setArticleData either replaces the
 * list or appends to it. Any fetch needs onCreateView to have run first, because requestData uses
 * the adapter built there.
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
import com.pelrovik.pbx.ns.dataobject.model.HomePageArticleInfo;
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
import com.pelrovik.pbx.ui.pages.data.ArticleItem;
import com.pelrovik.pbx.ui.pages.home.ArticleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the ISeekView callbacks only setArticleData does any work, so loading, error and progress
 * events leave this screen unchanged.
 */
public class ArticleResultFragment extends PBBaseFragment implements ISeekView {

    private static final String TAG = "ArticleResult";

    private Picasso picasso;
    private View rootview;
    private RecyclerView recyclerView;
    /**
     * Built in initPullLayout during onCreateView and null before that.
     */
    private BaseRecyclerAdapter<ArticleObject> adapter = null;
    /**
     * Holds the rows currently shown. A first-page result replaces it, a load-more result extends
     * it, and its size decides whether the empty view shows.
     */
    private List<ArticleObject> dataList = new ArrayList<>();
    private SearchController searchController;
    private QMUIPullLayout pullLayout;

    private SearchBO searchBO;
    /**
     * Starts true and is set again by onCreateView, setSearchBO and setDataDirty. Any result
     * reaching setArticleData clears it.
     */
    private boolean isDataDirty = true;

    private PowerSpinnerView spinnerView = null;

    /**
     * Cover box in pixels, computed in initUI from the full display width; bindData sizes every
     * cover and its ImageView to it.
     */
    private int modelImageWidth = 0;
    private int modelImageHeight = 0;
    private int modelHeight = 0;
    /**
     * The last page whose result held items, or -1 before any result. It drives both the next-page
     * number and the duplicate check in setArticleData.
     */
    private int currentPageNo = -1;
    private SearchPageInfo<ArticleObject> currentSearchObject;

    private IFragmentSwitch fragmentSwitch;

    /**
     * Leaves fragmentSwitch null; Android re-creates fragments through a no-argument constructor.
     */
    public ArticleResultFragment() {
    }

    public ArticleResultFragment(IFragmentSwitch fragmentSwitch){
        this.fragmentSwitch = fragmentSwitch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "-> onCreateView");
        // A re-created view gets a new, empty adapter, so the data has to be fetched again.
        isDataDirty = true;
        rootview = inflater.inflate(R.layout.fragment_search_article, null);
        // The controller receives this fragment as its ISeekView and reports results back through
        // setArticleData.
        searchController = new SearchController(this, rootview, getContext());
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        pullLayout = (QMUIPullLayout) rootview.findViewById(R.id.pullLayout);
        recyclerView = (RecyclerView) rootview.findViewById(R.id.recyclerView);
        spinnerView = (PowerSpinnerView) rootview.findViewById(R.id.spinnerView01);
        // Entry 0 matches sort code 1, the value changeTab sets.
        spinnerView.selectItemByIndex(0);
        spinnerView.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldIndex, String oldItem, int newIndex, String newItem) {
                // Picking the entry that is already selected sends no request.
                if (oldIndex == newIndex){
                    return;
                }
                // Entries 0, 1 and 2 map to sort codes 1, 3 and 5. Any other index keeps the
                // current sort but still reloads page 1. searchBO must already be set here.
                if (newIndex == 0){
                    searchBO.setSort_by(1);
                }else if (newIndex == 1){
                    searchBO.setSort_by(3);
                }else if (newIndex == 2){
                    searchBO.setSort_by(5);
                }
                // A new sort starts again at page 1, so requestData clears the list first.
                searchBO.setCurrent_page(1);
                requestData();
            }
        });
        initSpinnerOutsideTouchListener(spinnerView);
        initUI();
        // Creates the adapter, so no requestData call may come before this line.
        initPullLayout();
        return rootview;
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "-> onResume");
        // Reloads only when the list is marked dirty and a query exists; otherwise the rows
        // already shown are kept.
        if (isDataDirty){
            if (searchBO != null){
                searchBO.setCurrent_page(1);
                requestData();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again after hide() does not call onResume, so the same dirty reload
        // is repeated here.
        if (!hidden){
            if (isDataDirty){
                if (searchBO != null){
                    searchBO.setCurrent_page(1);
                    requestData();
                }
            }
        }
        Log.d(TAG, "-> ModelResultFragment -> onHiddenChanged -> hidden:" + hidden);
    }

    /**
     * Example: a 1080-pixel-wide display gives 1080*140/375 = 403 by integer division, and
     * 403*9/16 = 226 for the height. The result is a 16:9 box taking 140/375 of the width.
     */
    public  void initUI(){
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        modelImageWidth = dm.widthPixels * 140 / 375;
        modelImageHeight = modelImageWidth * 9 / 16;
        modelHeight = modelImageHeight + Math.round(UIUtil.convertDpToPixel(10, getContext()));
    }

    /**
     * Keeps the current sort and download type and restarts at page 1 with type 4. searchBO must
     * have been set before this call.
     */
    public void changeKeyWord(String newKeyword){
        searchBO.setCurrent_page(1);
        searchBO.setType(4);
        searchBO.setKeyword(newKeyword);
        requestData();
    }

    /**
     * Keeps the caller's object itself, so the resets below are visible to the caller. It fetches
     * at once rather than waiting for the dirty flag.
     */
    public void changeTab(SearchBO searchBO){
        this.searchBO = searchBO;
        searchBO.setCurrent_page(1);
        searchBO.setDownload_type(-1);
        searchBO.setSort_by(1);
        searchBO.setType(4);
        // The spinner is null before onCreateView; resetting it to entry 0 keeps it in step with
        // sort code 1.
        if (spinnerView != null){
            spinnerView.selectItemByIndex(0);
        }
        requestData();
    }

    public void requestData(){
        // A first-page request empties the list at once, so old results are not shown while the
        // new query loads. Requests for later pages leave the list as it is.
        if (searchBO.getCurrent_page() == 1) {
            adapter.setData(null);
        }
        searchController.requestArticleData(searchBO);
    }

    public void requestMoreData(){
        // Example: after page 2 was shown this asks for page 3. With currentPageNo still at -1,
        // Math.max gives 0 and page 1 is requested.
        searchBO.setCurrent_page(Math.max(currentPageNo, 0) + 1);
        searchController.requestArticleData(searchBO);
    }

    /**
     * A query whose keyword equals the one held is ignored (TextUtils.equals treats two nulls as
     * equal), and the old object and its sort stay in place. Any other query is adopted with type
     * 4 and marked dirty without a fetch; onResume or onHiddenChanged fetches it later.
     */
    public void setSearchBO(SearchBO searchBO){
        if (this.searchBO != null){
            if (TextUtils.equals(searchBO.getKeyword(), this.searchBO.getKeyword())){
                return;
            }
        }
        this.searchBO = searchBO;
        this.searchBO.setType(4);
        if (spinnerView != null){
            spinnerView.selectItemByIndex(0);
        }
        isDataDirty = true;
    }

    /**
     * Lets the host force a reload on the next resume or show.
     */
    public void setDataDirty(){
        isDataDirty = true;
    }


    private void initPullLayout(){
        Log.d(TAG, "-> initPullLayout");
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                Log.d(TAG, "-> QMUIPullLayout.ActionListener  -> onActionTriggered");
                // The request is only started and not awaited, so finishActionRun ends the pull
                // gesture before any result arrives.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 如果是拉到了顶部，应该是刷新
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            searchBO.setCurrent_page(1);
                            requestData();
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                           // Asks for the page after the last one that held items.
                           requestMoreData();
                        }
                        // 结束本次操作
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 10);
            }
        });
        // Item views without their own params fill the width and wrap their height.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                );
            }
        });

        // The adapter starts with no rows; setArticleData supplies them.
        adapter = new BaseRecyclerAdapter<ArticleObject>(getContext(), null) {

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.search_result_item_article;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, final ArticleObject item) {
                // Each cover is scaled to fit inside the computed box, and the placeholder shows
                // until the image loads.
                picasso.load(item.getCover())
                        .placeholder(R.drawable.default_16_9) //图片加载完成之前使用的默认图片
                        .resize(modelImageWidth, modelImageHeight)
                        .centerInside()
                        .into(holder.getImageView(R.id.imgLeft));
                // The ImageView is also set to the box size, so rows are the same size whatever
                // bitmap they show.
                ImageView imgLeft = holder.getImageView(R.id.imgLeft);
                ViewGroup.LayoutParams layoutParams = imgLeft.getLayoutParams();
                layoutParams.width = modelImageWidth;
                layoutParams.height = modelImageHeight;
                imgLeft.setLayoutParams(layoutParams);
                holder.setText(R.id.txtTitle, item.getName());
                holder.setText(R.id.txtName, item.getNick_name());
                holder.setText(R.id.txtBrowse, UIUtil.getSimpleString(item.getVisited_count()));
                // The download field is always blanked, which also clears any text left in a
                // recycled row.
                holder.setText(R.id.txtDownload, "");
                holder.setText(R.id.txtComment, UIUtil.getSimpleString(item.getCommented_count()));
                holder.setClickListener(R.id.cardLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "-> LEFT -> " + item.getName() + " clicked");

                        // Only the article UUID is copied from the result; every other field is
                        // zero or empty, so the UUID is the only real value passed on.
                        HomePageArticleInfo.ArticleItem articleInfoItem =  new HomePageArticleInfo.ArticleItem();
                        articleInfoItem.setArticle_id(0);
                        articleInfoItem.setLike_status(0);
                        articleInfoItem.setArticle_uuid(item.getArticle_uuid());
                        articleInfoItem.setArticle_category_id(0);
                        articleInfoItem.setArticle_sub_category_id(0);
                        articleInfoItem.setArticle_sub_category_name("");
                        articleInfoItem.setName("");
                        articleInfoItem.setIntroduction("");
                        articleInfoItem.setCover("");
                        articleInfoItem.setVisited_count(0);
                        articleInfoItem.setLiked_count(0);
                        articleInfoItem.setCommented_count(0);
                        articleInfoItem.setUser_uid("");
                        articleInfoItem.setNick_name("");
                        articleInfoItem.setHeadimg("");
                        articleInfoItem.setAccount_authentication("");
                        articleInfoItem.setMember_expired_at("");
                        articleInfoItem.setIs_recommend(0);
                        articleInfoItem.setRecommend_at("");
                        articleInfoItem.setAudited_at("");
                        articleInfoItem.setCreated_at("");
                        articleInfoItem.setIs_member(0);

                        ArticleItem articleItem = ArticleItem.createWorkItem(articleInfoItem);

                        Intent intent = new Intent(getContext(), ArticleActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        // The receiving activity must read the parcel under the key
                        // article_parcel.
                        bundle.putParcelable("article_parcel", articleItem);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                });

                // Only the first row gets a 10 dp top margin, and the other rows have theirs
                // cleared, because a recycled view may still carry it. The new
                // LinearLayout.LayoutParams copies only width and height, so other margins and any
                // gravity are dropped.
                if (position == 0){
                    LinearLayout cardParent = holder.getLinearLayout(R.id.cardParent);
                    ViewGroup.LayoutParams cardParentLayoutParams = cardParent.getLayoutParams();
                    LinearLayout.LayoutParams newcardParentLayoutParams = new LinearLayout.LayoutParams(cardParentLayoutParams.width, cardParentLayoutParams.height);
                    newcardParentLayoutParams.setMargins(0, UIUtil.dp2px(getContext(), 10.0f), 0, 0);
                    cardParent.setLayoutParams(newcardParentLayoutParams);
                }else{
                    UIUtil.clearTopMargin(holder.getLinearLayout(R.id.cardParent));
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }



    /**
     * Closes the spinner's dropdown when the user touches outside it.
     */
    public void initSpinnerOutsideTouchListener(PowerSpinnerView spinnerView){
        spinnerView.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(View view, MotionEvent event) {
                spinnerView.dismiss();
            }
        });
    }


    @Override
    public void setData(SearchObject searchObject, boolean isLoadMoreData) {

    }

    @Override
    public void setAuthorData(SearchPageInfo<AuthorObject> authorObject, boolean isLoadMoreData) {

    }

    @Override
    public void setIllustrationData(SearchPageInfo<IllustrationObject> illustrationObject, boolean isLoadMoreData) {

    }

    @Override
    public void setArticleData(SearchPageInfo<ArticleObject> articleObject, boolean isLoadMoreData) {
        // A result that arrives after the fragment is detached is dropped and leaves isDataDirty
        // set, so the next show reloads.
        if (getContext() == null) {
            return;
        }

        // Any delivered result clears the dirty mark, even one dropped as a duplicate just below.
        isDataDirty = false;

        // Example: with page 3 shown, a second result for page 3 is ignored. A result for page 1
        // is not blocked by this check.
        if (currentPageNo != 1 && currentPageNo == articleObject.getCurrent_page()) {
            return;
        }

        currentSearchObject = articleObject;
        if (!isLoadMoreData){
            // The list object itself is replaced by the server's list. currentPageNo is set one
            // below the result's page, so an empty first page leaves requestMoreData asking for
            // that same page again.
            dataList = articleObject.getData();
            currentPageNo = articleObject.getCurrent_page() - 1;
            this.adapter.setData(dataList);
            recyclerView.scrollToPosition(0);
        }else{
            this.adapter.getItemCount();
            List<ArticleObject> itemList = articleObject.getData();
            // dataList keeps the running total that the empty check below uses.
            dataList.addAll(itemList);
            this.adapter.append(itemList);
        }

        // currentPageNo only advances on a page with items, so after an empty page the next pull
        // asks for the same page again.
        if (articleObject.getData().size() > 0){
            currentPageNo = articleObject.getCurrent_page();
        }

        LinearLayout emptyLayout = (LinearLayout)rootview.findViewById(R.id.empty);
        // The empty view shows whenever no rows are held, including when a first page comes back
        // empty.
        if (dataList.size() == 0){
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateUserFollowStatus(String authorID, int followStatus, LinearLayout followContainer, ImageView img, TextView txtDesc, TextView txtFollowCount, int clickPosition) {

    }

    @Override
    public void setHotWords(List<HotWorkTagsObject> hotWords) {

    }

    @Override
    public void setWorkCategoryAndFormat(WorkCategoryAndFormatObject workCategoryAndFormatObject) {

    }

    @Override
    public void setWorkHotUsedTags(List<String> workHotUsedTags) {

    }

    @Override
    public void onLoading(int currentPage) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }

    @Override
    public void onProgress(int currentProgress) {

    }

}

/*
 * Shows a paged article list under a row of category tabs, with pull-down refresh and pull-up
 * paging. onCreateView inflates the layout, initPullLayout wires the pull actions and the adapter,
 * and requestInitData then asks HomeController for the categories and the first page. The
 * controller answers through the IArticleView callbacks setCategoryData and the three-argument
 * setData. currentCategory picks the endpoint getData calls, currentPageNo holds the last page
 * that returned items, and dataList mirrors what the adapter shows so a recreated view can be
 * refilled. Tapping a row opens ArticleActivity with a parcel whose only value taken from the row
 * is its article uuid.
 */
package com.pelrovik.pbx.ui.pages.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.HomeController;
import com.pelrovik.pbx.controller.home.IArticleView;
import com.pelrovik.pbx.ns.dataobject.model.HomePageArticleInfo;
import com.pelrovik.pbx.ns.dataobject.model.search.ArticleCategoiesObject;
import com.pelrovik.pbx.ns.dataobject.model.search.ArticleObject;
import com.pelrovik.pbx.ns.dataobject.model.search.SearchPageInfo;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.IFragmentSwitch;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.HeaderAndFooterWrapper;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.ArticleItem;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ArticleListViewNew extends PBBaseFragment implements IArticleView {
    private HomeController controller;
    private int currentCategory = -1; //-1= recommended
    private HeaderAndFooterWrapper headerWrapper;
    private Banner banner;
    private Picasso picasso;
    /**
     * Replaced by a non-append response and extended by an append one. It decides whether the
     * empty view shows and refills a recreated list.
     */
    private List<ArticleObject> dataList = new ArrayList<>();
    /**
     * Stays -1 until the first non-empty page arrives. A bottom pull before then requests page 1.
     */
    private int currentPageNo = -1;
    private View rootView;
    private QMUIPullLayout pullLayout;
    /**
     * Holds the server categories plus a first entry with id -1 that setCategoryData adds, so tab
     * index 0 maps to the recommended list.
     */
    private List<ArticleCategoiesObject> categoryListData = new ArrayList<>();
    private RecyclerView recyclerView;
    private static final String TAG = "ArticleListView";
    private Handler handler;
    /**
     * Set by the first requestInitData, so later view recreations reuse the kept data instead of
     * fetching again.
     */
    private boolean dataInited = false;
    private IFragmentSwitch fragmentSwitch;
    private BaseRecyclerAdapter<ArticleObject> adapter;
    public ArticleListViewNew()
    {
    }

    /**
     * The host activity passes itself as the switcher.
     */
    public ArticleListViewNew(IFragmentSwitch fragmentSwitch)
    {
        this.fragmentSwitch = fragmentSwitch;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        handler = new Handler();
        rootView = inflater.inflate(R.layout.fragment_article_list_home,null);
        // The controller gets this fragment's root view and context, and its results come back
        // through the IArticleView methods below.
        controller = new HomeController(rootView, getContext());
        pullLayout = (QMUIPullLayout)rootView.findViewById(R.id.pullLayoutArticleList);
        recyclerView = (RecyclerView)rootView.findViewById(R.id.recyclerViewArticleList);

        ImageView imgBack = (ImageView)rootView.findViewById(R.id.imageBackArticle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        initPullLayout();
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        requestInitData();
        return  rootView;
    }

    public void initPullLayout()
    {
        Log.d(TAG,"-> initPullLayout");
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener(){
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction action) {
                Log.d(TAG,"-> QMUIPullLayout.ActionListener  -> onActionTriggered");

                // The request runs 10 ms after the pull triggers. A top pull reloads page 1, and a
                // bottom pull asks for the page after the last filled one: currentPageNo -1 gives
                // page 1, and 3 gives page 4.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(action.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            getData(1);
                        }else if(action.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            getData(Math.max(currentPageNo, 0) + 1);
                        }
                        // The pull action is finished as soon as the request is issued, not when
                        // its data arrives.
                        pullLayout.finishActionRun(action);
                    }
                },10);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext())
        {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);   //此处修改RecyclerView  item的宽高
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        // Starts with no data; setData and requestInitData fill it.
        adapter = new BaseRecyclerAdapter<ArticleObject>(getContext(), null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.article_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, ArticleObject item) {
                LinearLayout view = holder.getLinearLayout(R.id.leftDesc);
                DisplayMetrics metrics = new DisplayMetrics();
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                // getRealMetrics gives the full display size, including system bars.
                display.getRealMetrics(metrics);
                float width = metrics.widthPixels;
                float margin = 15 * 2;
                float dps = UIUtil.convertDpToPixel(margin, getContext());
                float coverDps = UIUtil.convertDpToPixel(155, getContext());
                // The left text column gets what is left of the screen width after 30 dp of side
                // margins and the 155 dp cover, each rounded after conversion. If those convert to
                // 90 and 465 pixels on a 1080-pixel screen, the column is 1080 - 90 - 465 = 525
                // pixels wide.
                width = width - (float)Math.round(dps) - (float)Math.round(coverDps);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = Math.round(width);
                view.setLayoutParams(layoutParams);

                // fit() scales the cover to the image view's bounds, and the placeholder shows
                // until the image loads.
                picasso.load(item.getCover()).placeholder(R.drawable.default_16_9).fit().into(holder.getImageView(R.id.imgPreview));


                // Only the first row gets a 10 dp top margin. Other rows clear it because a
                // recycled holder may still carry it from an earlier first row.
                if(position == 0)
                {
                    LinearLayout layout = holder.getLinearLayout(R.id.cardParent);
                    ViewGroup.LayoutParams p = layout.getLayoutParams();
                    // The new params keep the old width and height while adding the margin.
                    LinearLayout.LayoutParams newMargin = new LinearLayout.LayoutParams(p.width, p.height);
                    newMargin.setMargins(0, UIUtil.dp2px(getContext(),10),0,0);
                    layout.setLayoutParams(newMargin);
                }
                else
                {
                    UIUtil.clearTopMargin(holder.getLinearLayout(R.id.cardParent));
                }
                holder.setText(R.id.txtTitle, item.getName());
                holder.setText(R.id.txtName, item.getNick_name());
                holder.setText(R.id.txtCategory, item.getArticle_sub_category_name());
                holder.setText(R.id.txtComment, UIUtil.getSimpleString(item.getCommented_count()));
                holder.setText(R.id.txtBrowse, UIUtil.getSimpleString(item.getVisited_count()));

                holder.setClickListener(R.id.cardLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the article uuid is taken from the row; every other field is set to
                        // zero or an empty string before ArticleItem.createWorkItem wraps it.
                        HomePageArticleInfo.ArticleItem i = new HomePageArticleInfo.ArticleItem();
                        i.setArticle_id(0);
                        i.setLike_status(0);
                        i.setArticle_uuid(item.getArticle_uuid());
                        i.setArticle_category_id(0);
                        i.setArticle_sub_category_id(0);
                        i.setArticle_sub_category_name("");
                        i.setName("");
                        i.setIntroduction("");
                        i.setCover("");
                        i.setVisited_count(0);
                        i.setLiked_count(0);
                        i.setCommented_count(0);
                        i.setUser_uid("");
                        i.setNick_name("");
                        i.setHeadimg("");
                        i.setAccount_authentication("");
                        i.setMember_expired_at("");
                        i.setIs_recommend(0);
                        i.setRecommend_at("");
                        i.setAudited_at("");
                        i.setCreated_at("");
                        i.setIs_member(0);
                        ArticleItem article = ArticleItem.createWorkItem(i);

                        Intent myintent = new Intent(getContext(), ArticleActivity.class);
                        myintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle mBundle = new Bundle();
                        // The item travels to ArticleActivity under the key article_parcel.
                        mBundle.putParcelable("article_parcel", article);
                        myintent.putExtras(mBundle);
                        startActivity(myintent);
                        // Uses the forward slide, the reverse of the pair ArticleActivity uses
                        // when going back.
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public void requestInitData()
    {
        // Categories and the first recommended page are requested once per fragment instance.
        // Later calls refill a recreated list and tab bar from the kept data and scroll to the top.
        if(!dataInited) {
            dataInited = true;
            // Category results come back through setCategoryData, which builds the tabs.
            controller.getArticleCategory(this);
            // Reset to the recommended list so the first getData uses the home page endpoint.
            currentCategory = -1;
            getData(1);
        } else {
            // The adapter is new after each onCreateView, so it has to be given the kept list
            // again.
            adapter.setData(dataList);
            if(!categoryListData.isEmpty()) initTab();
        }
        recyclerView.scrollToPosition(0);
    }

    public void getData(int pageNo)
    {
        // -1 selects the recommended feed; any other value is sent as a category id.
        if(currentCategory == -1)
        {
            controller.getHomePageArticleInfo(pageNo, this);
        }else{
            controller.requestArticleDataByCategory(currentCategory,pageNo, this);
        }
    }

    @Override
    public void setData(List<ArticleObject> dataList, boolean append, int pageNo) {
        // Without a context the fragment is detached, so a late response is dropped.
        if(getContext() == null) return;
        // Drops a response for the page already stored, except page 1, so a refresh always
        // applies. With currentPageNo 3, a second answer for page 3 is ignored while page 4
        // passes.
        if(currentPageNo != 1 && currentPageNo == pageNo)
        {
            return;
        }

        if(!append)
        {
            // A non-append response replaces the list and jumps to the top.
            this.dataList = dataList;
            adapter.setData(dataList);
            recyclerView.scrollToPosition(0);
        }else
        {
            adapter.append(dataList);
            this.dataList.addAll(dataList);
        }

        // An empty page leaves currentPageNo unchanged, so the next bottom pull asks for that page
        // again. With 3 stored and page 4 empty, the next pull requests 4 once more.
        if(dataList.size() != 0)
        {
            currentPageNo = pageNo;
        }

        Log.d(TAG, "-> current page:" + currentPageNo);
        LinearLayout emptyView = (LinearLayout)rootView.findViewById(R.id.empty);
        // The empty view depends on the whole accumulated list, not on the page just received.
        if(this.dataList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCategoryData(List<ArticleCategoiesObject> categoryListData) {
        // The received list itself is changed. The extra entry goes in at index 0, so tab indexes
        // are one higher than the server order.
        this.categoryListData = categoryListData;
        ArticleCategoiesObject category = new ArticleCategoiesObject();
        category.setArticle_category_id(-1);
        category.setIcon("");
        category.setLevel(1);
        category.setName("推荐");
        category.setParent_id(0);
        category.setSort_order(0);
        category.setSub_category(new ArrayList<>());
        this.categoryListData.add(0,category);
        initTab();
    }

    private void initTab()
    {
        QMUITabSegment2 tabSegment = rootView.findViewById(R.id.categoryBarArticle);
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setColor(Color.parseColor("#2F3131"), Color.parseColor("#53B2F4"));
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.2f).setDynamicChangeIconColor(false);
        // Defaults to the first tab. The loop moves the selection to the entry whose id equals
        // currentCategory, which keeps the chosen tab when the tabs are rebuilt.
        int selectedIndex = 0;

        for(int i = 0; i <categoryListData.size(); i++)
        {
            if(categoryListData.get(i).getArticle_category_id() == currentCategory) selectedIndex = i;
            QMUITab tab = builder.setText(categoryListData.get(i).getName()).build(getContext());
            tabSegment.addTab(tab);
        }
        // The selection is made before the listener below is registered.
        tabSegment.selectTab(selectedIndex);

        QMUITabIndicator indicator = new QMUITabIndicator(QMUIDisplayHelper.dp2px(getContext(), 2), false, true);
        tabSegment.setIndicator(indicator);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Stays -1 if index is outside the list, which then selects the recommended feed.
                int tabId = -1;

                for(int i = 0; i < categoryListData.size(); i++){
                    if(i == index){
                        tabId = categoryListData.get(i).getArticle_category_id();
                        break;
                    }
                }

                // Tapping the tab already shown does not fetch again.
                if(tabId == currentCategory) return;

                currentCategory = tabId;
                // The page counter is reset so a page number left from the previous category
                // neither shifts the paging nor trips the duplicate check in setData.
                currentPageNo = -1;
                getData(1);
            }
            @Override
            public void onTabUnselected(int index) {

            }
            @Override
            public void onTabReselected(int index) {
            }
            @Override
            public void onDoubleTap(int index) {
            }
        });
    }


    /**
     * This list does not use paged search results; its items arrive through the three-argument
     * setData.
     */
    @Override
    public void setData(SearchPageInfo<ArticleObject> data, boolean append) {

    }

    @Override
    public void onError(int errorCode, String msg) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onLoading(int total) {

    }

    @Override
    public void onLoaded() {

    }
}

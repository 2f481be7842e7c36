/*
 * Builds a home screen from a pull layout around a RecyclerView: three header rows (image banner,
 * four navigation buttons, hint text) followed by rows that each show two works side by side.
 * onCreateView inflates the layout, wires the search bar and the list, and onViewCreated creates a
 * HomeRecommandController and asks it for data. The page content arrives through the
 * IHomeRecommandView callback setData, which fills the banner and rebuilds the row list. The
 * banner view reference is shared by header binding, setData and the lifecycle methods: its
 * position is saved in onPause, and the reference is cleared in onStop so it is looked up again
 * afterwards.
 */
package com.pelrovik.pbx.ui.pages.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.HomeRecommandController;
import com.pelrovik.pbx.controller.home.IHomeRecommandView;
import com.pelrovik.pbx.ns.dataobject.model.HomePageArticleInfo;
import com.pelrovik.pbx.ns.dataobject.model.HomePageIllustrationInfo;
import com.pelrovik.pbx.ns.dataobject.model.HomePageInfo;
import com.pelrovik.pbx.ns.dataobject.model.HomeRankList;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.HeaderAndFooterWrapper;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.RecommandAdapterItem;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeBakFragment extends PBBaseFragment implements IHomeRecommandView {
    /**
     * The tag string is the same one HomeFragment uses, so log lines from both classes appear
     * under one tag.
     */
    private static final String TAG = "HomeFragment";

    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;


    /**
     * Row adapter; it is never set on the RecyclerView directly but wrapped by headerWrapper,
     * which puts the three header rows in front of its items.
     */
    private BaseRecyclerAdapter<RecommandAdapterItem> adapter;
    /**
     * The same list instance is cleared and refilled by setData and handed to the adapter each
     * time.
     */
    private List<RecommandAdapterItem> dataList = new ArrayList<>();

    /**
     * Kept so setData can find the banner in the inflated layout when no header bind has captured
     * it yet.
     */
    private View rootView;
    private Picasso picasso;

    private View parentView;

    private HomeRecommandController controller;

    private LinearLayout searchBar;
    /**
     * Reset in onCreateView and set on the first bind of the navigation header, so its button
     * listeners are attached only once per created view.
     */
    private boolean navigationBarInited = false;

    /**
     * Filled either by the header bind at position 0 or by setData, and set back to null in
     * onStop.
     */
    private Banner banner;

    //banner item index saved on pause and restored when data is set
    private int currentBannerItem = 1;

    public HomeBakFragment() {
        Log.d(TAG, " -> HomeFragment -> (banner)");
    }

    public HomeBakFragment(int contentLayoutId) {
        super(contentLayoutId);
        Log.d(TAG, " -> HomeFragment -> 2 (banner)");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before any view exists, because both the row binding and the banner
        // adapter load images through it.
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent; the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_home, null);
        rootView = root;
        // A new view brings new header views, so the navigation buttons must get listeners again.
        navigationBarInited = false;
        pullLayout = root.findViewById(R.id.pullLayout);
        recyclerView = root.findViewById(R.id.recyclerView);

        searchBar = (LinearLayout) root.findViewById(R.id.searchBar);
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the controller through the activity's nav_host_fragment, unlike the
                // header buttons, which look it up from this fragment's view.
                NavController navController= Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                navController.navigate(R.id.navigation_home_to_search,null);
            }
        });

        // set btn event
        ImageView scanBtn= root.findViewById(R.id.scanBtn);
        scanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Needs pullLayout and recyclerView from the lookups above, and runs once per view
        // creation, so every new view gets a fresh adapter and header wrapper.
        initPullLayout();

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "Root view is " + (getView()==null?"null":"not null"));
        // getView() here returns the root built in onCreateView, so a new controller is made and
        // data is requested again each time the view is recreated.
        controller = new HomeRecommandController(this, getView(), getContext());
        controller.requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports page id 1 to the navigation manager on every resume.
        AppInfo.instance().getNavigationManager().setCurrentPage(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(banner!=null) {
            // Saved so setData can restore the same banner page through setCurrentItem.
            currentBannerItem = banner.getCurrentItem();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // After a stop the next header bind at position 0, or the next setData, fetches the banner
        // view again instead of reusing the old reference.
        banner =null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setParentView(View view) {
        parentView = view;
    }

    public void initPullLayout() {
        Log.d(TAG, "-> initPullLayout");
        // Whatever edge is pulled, the action is finished after a fixed 3000 ms delay, so the pull
        // indicator stays visible for three seconds and no data is reloaded here.
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(@NonNull QMUIPullLayout.PullAction pullAction) {
                Log.d(TAG, "-> QMUIPullLayout.ActionListener  -> onActionTriggered");
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // no edge-specific handling
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP){
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_RIGHT){
                        }
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 3000);
            }
        });

        // Children added without their own layout params fill the list's width and wrap their
        // height.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });


        // Starts with no data; setData supplies the list later. Each row binds item1 to the left
        // card and item2 to the right card.
        adapter = new BaseRecyclerAdapter<RecommandAdapterItem>(getContext(), null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, RecommandAdapterItem item) {

                // Both covers show the loading drawable until Picasso finishes, and fit() scales
                // each image to its ImageView's size.
                picasso.load(item.item1.getCover()).placeholder(R.drawable.loading).fit().into(holder.getImageView(R.id.imgLeft));
                picasso.load(item.item2.getCover()).placeholder(R.drawable.loading).fit().into(holder.getImageView(R.id.imgRight));

                holder.setText(R.id.txtLeftTitle, item.item1.getName());
                holder.setText(R.id.txtRightTitle, item.item2.getName());

                holder.setText(R.id.txtNameLeft, item.item1.getNick_name());
                holder.setText(R.id.txtNameRight, item.item2.getNick_name());

                // Counts are int values turned into text with Integer.toString, for example 1200
                // becomes "1200" with no grouping.
                holder.setText(R.id.txtBrowseLeft,Integer.toString(item.item1.getVisited_count()));
                holder.setText(R.id.txtDownloadLeft,Integer.toString(item.item1.getDownloaded_count()));
                holder.setText(R.id.txtCommentLeft,Integer.toString(item.item1.getCommented_count()));

                holder.setText(R.id.txtBrowseRight,Integer.toString(item.item2.getVisited_count()));
                holder.setText(R.id.txtDownloadRight,Integer.toString(item.item2.getDownloaded_count()));
                holder.setText(R.id.txtCommentRight,Integer.toString(item.item2.getCommented_count()));


                // The left image opens the preview page, passing item1 as a WorkItem parcel under
                // the key "model_parcel".
                holder.setClickListener(R.id.imgLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "-> LEFT -> " + item.item1.getName() + " clicked");

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("model_parcel", WorkItem.createWorkItem(item.item1));
                        NavController navController= Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                        navController.navigate(R.id.navigation_home_to_preview,bundle);
                    }
                });

                // The right image only logs the click and does not navigate.
                holder.setClickListener(R.id.imgRight, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "-> RIGHT -> " + item.item2.getName() + " clicked");
                    }
                });
            }

            @Override
            public int getItemLayoutId(int position) {
                return R.layout.recommand_adapter_item;
            }
        };

        // Must run after the adapter exists because the wrapper is built around it; the
        // RecyclerView then receives the wrapper, not the adapter.
        initHeader();
        recyclerView.setAdapter(headerWrapper);
    }

    private HeaderAndFooterWrapper headerWrapper;

    private void initHeader() {
        // Positions 0, 1 and 2 are the banner, navigation bar and hint layouts, in the order they
        // are added at the end of this method.
        headerWrapper= new HeaderAndFooterWrapper(adapter,getContext()) {
            @Override
            public void bindEvent(RecyclerViewHolder holder, int position) {
                if (position == 0) {
                    // The banner is captured and laid out only while the field is null, so
                    // rebinding position 0 does not lay it out again until onStop clears it.
                    if(banner==null) {
                        banner = (Banner) holder.getView(R.id.banneresArea);

                        UIUtil.setBannerLayout( banner,getActivity());
                    }
                } else if(position==1){
                    // onCreateView resets this flag, so the buttons get listeners only on the
                    // first bind of position 1 for each created view.
                    if(!navigationBarInited) {
                        navigationBarInited = true;
                        ((LinearLayout) holder.getView(R.id.btnModel)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Navigation here starts from this fragment's view rather than
                                // from the activity.
                                NavController navController= Navigation.findNavController(getView());
                                navController.navigate(R.id.navigation_home_to_model_list,null);
                            }
                        });
                        ((LinearLayout) holder.getView(R.id.btnAction)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NavController navController= Navigation.findNavController(getView());
                                navController.navigate(R.id.navigation_home_to_action_list,null);
                            }
                        });
                        ((LinearLayout) holder.getView(R.id.btnIllustration)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NavController navController= Navigation.findNavController(getView());
                                navController.navigate(R.id.navigation_home_to_illustration_list,null);
                            }
                        });

                        ((LinearLayout) holder.getView(R.id.btnArticle)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NavController navController= Navigation.findNavController(getView());
                                navController.navigate(R.id.navigation_home_to_article_list,null);
                            }
                        });
                    }
                } else if(position==2) {
                    // The hint text is set again on every bind of position 2.
                    holder.setText(R.id.textHint, getString(R.string.hint_home_recommand));
                }
            }
        };
        // The order of these three calls fixes the header positions checked in bindEvent.
        headerWrapper.addHeaderView(R.layout.top_banner);

        headerWrapper.addHeaderView(R.layout.home_navigation_bar);

        headerWrapper.addHeaderView(R.layout.hint_text);
    }

    @Override
    public void setData(HomePageInfo pageInfo) {
        //refresh banners
        List<HomePageInfo.BannerDataItem> banneres = pageInfo.getBanners();

        //recommand models & motions
        List<HomePageInfo.ModelDataItem> modelList = pageInfo.getModels();
        List<HomePageInfo.MotionDataItem> motionList = pageInfo.getMotions();
        pageInfo.getNew_works();
        int itemCount = 0;

        // When no header bind has captured the banner yet, it is looked up in the root view and
        // laid out here.
        if(banner==null) {
            banner = rootView.findViewById(R.id.banneresArea);
            UIUtil.setBannerLayout( banner,getActivity());
        }
        // Each banner page loads its image through the shared Picasso, the banner follows this
        // fragment's lifecycle, and a circle indicator is attached.
        banner.setAdapter(new BannerImageAdapter<HomePageInfo.BannerDataItem>(banneres) {
                                      @Override
                                      public void onBindView(BannerImageHolder holder, HomePageInfo.BannerDataItem item, int position, int size) {
                                          picasso.load(item.getImage()).placeholder(R.drawable.loading).fit().into(holder.imageView);
                                      }
                                  }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getActivity()))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                    }
                });
        // Restores the page saved in onPause, or 1 before any pause, without a scroll animation.
        banner.setCurrentItem(currentBannerItem, false);

        //fill recommand list
        if(modelList.size() == motionList.size() && modelList.size() > 0) {
            itemCount = modelList.size();
            dataList.clear();
            for(int i = 0; i < itemCount; i++) {
                RecommandAdapterItem recommandAdapterItem = new RecommandAdapterItem();
                recommandAdapterItem.item1 = modelList.get(i);
                recommandAdapterItem.item2 = modelList.get(i);

                dataList.add(recommandAdapterItem);
            }


            // The adapter receives the same list instance on every call.
            adapter.setData(dataList);
        }
    }

    /**
     * This and the remaining IHomeRecommandView callbacks have empty bodies, so refresh,
     * rank-list, like, error, progress and loading notifications change nothing on this screen.
     */
    @Override
    public void setRefreshModelData(HomePageInfo pageInfo) {

    }

    @Override
    public void setRefreshMotionData(HomePageInfo pageInfo) {

    }

    @Override
    public void setDataIllustration(List<HomePageIllustrationInfo> pageInfo) {

    }

    @Override
    public void setDataArticle(HomePageArticleInfo pageInfo) {

    }

    @Override
    public void setRefreshDataIllustration(List<HomePageIllustrationInfo> pageInfo) {

    }

    @Override
    public void setRefreshDataArticle(HomePageArticleInfo pageInfo) {

    }

    @Override
    public void setRefreshModelDataByRankList(HomeRankList rankList) {

    }

    @Override
    public void setRefreshMotionDataByRankList(HomeRankList rankList) {

    }

    @Override
    public void updateWorkLikeStatus(int workType, String workId, int clickType, int likeCount, ImageView likeBtn) {

    }

    @Override
    public void onError(int statusCode, String msg) {

    }

    @Override
    public void onProgress(int val) {

    }

    @Override
    public void onLoading(int what) {

    }

    @Override
    public void onLoaded() {

    }

}

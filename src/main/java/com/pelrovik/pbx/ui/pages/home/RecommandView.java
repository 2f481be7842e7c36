/*
 * Builds and drives the recommendations tab of the home screen: a banner, category shortcuts, and
 * four two-column card lists for models, motions, illustrations and articles. `init` wires the
 * buttons, then sizes the cards in `initUI` and creates the refresh header, layout managers and
 * adapters in `initPullLayout`, so `init` must run before any data setter. Data is fetched through
 * the controller, which is handed this object as its `IHomeRecommandView`. The setters below pair
 * items two per row, set each list's height to fit its rows, and hand the rows to the matching
 * adapter. Like buttons keep their current state in the `ImageView` tag, and a change in login
 * status triggers a fresh round of requests.
 */
package com.pelrovik.pbx.ui.pages.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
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
import com.pelrovik.pbx.ui.common.LoginBottomSheetDialogNotFromMainPage;
import com.pelrovik.pbx.ui.common.LoginStatus;
import com.pelrovik.pbx.ui.common.MyProgressLayout;
import com.pelrovik.pbx.ui.main.SimpleWebviewActivity;
import com.pelrovik.pbx.ui.pages.PreviewActivity;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.HeaderAndFooterWrapper;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.ArticleItem;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.data.RecommandActionAdapterItem;
import com.pelrovik.pbx.ui.pages.data.RecommandAdapterItem;
import com.pelrovik.pbx.ui.pages.data.RecommandArticleAdapterItem;
import com.pelrovik.pbx.ui.pages.data.RecommandIllustrationAdapterItem;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view callbacks the controller reports into, and `LoginStatus`, so the login
 * bottom sheet opened from a like button can call `updateLoginStatus` on this object.
 */
public class RecommandView extends HomeViewBase implements IHomeRecommandView, LoginStatus {
    
    private static final String TAG = "RecommandView";

    /**
     * Looked up lazily by `setData` the first time data arrives, and set back to null in `onStop`.
     * The next `setData` therefore finds it again and reapplies its layout.
     */
    private Banner banner;
    /**
     * Created at the start of `init`. Every network request on this page goes through it: initial
     * load, pull-to-refresh, per-section refresh, likes and login reloads.
     */
    private HomeRecommandController controller;

    private TextView textSearchBar;
    private LinearLayout searchBar;

    /**
     * The pull-to-refresh container, found under the id `pullLayout`. `initPullLayout` enables
     * only its pull-down refresh.
     */
    private TwinklingRefreshLayout twinklingRefreshLayout;

    private HeaderAndFooterWrapper headerWrapperList;
    private BaseRecyclerAdapter<String> listadapter;
    private RecyclerView recyclerlistView;

    private HeaderAndFooterWrapper headerWrapperModel;
    private BaseRecyclerAdapter<RecommandAdapterItem> modeladapter;
    private RecyclerView recyclerModelView;

    private HeaderAndFooterWrapper headerWrapperMotion;
    private BaseRecyclerAdapter<RecommandActionAdapterItem> motionadapter;
    private RecyclerView recyclerMotionView;

    private HeaderAndFooterWrapper headerWrapperIllustration;
    private BaseRecyclerAdapter<RecommandIllustrationAdapterItem> illustrationadapter;
    private RecyclerView recyclerIllustrationView;

    private HeaderAndFooterWrapper headerWrapperArticle;
    private BaseRecyclerAdapter<RecommandArticleAdapterItem> articleadapter;
    private RecyclerView recyclerArticleView;

    /**
     * Row lists built by `setData` and `preFillUpModel` and passed to the adapters. Each rebuild
     * clears them first, so rows never pile up across loads.
     */
    private List<RecommandAdapterItem> modelList = new ArrayList<>();
    private List<RecommandActionAdapterItem> motionList = new ArrayList<>();
    private List<RecommandIllustrationAdapterItem> illustrationList = new ArrayList<>();
    private List<RecommandArticleAdapterItem> articleList = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private List<RecommandAdapterItem> userList = new ArrayList<>();

    private SwipeRefreshLayout swipeRefreshLayout;
    private QMUIPullLayout pullLayout;

    /**
     * Banner page to show when data is (re)bound. `onPause` saves the banner's current page here
     * so a later `setData` can restore it without animation.
     */
    private int currentBannerItem = 1;
    /**
     * One-shot guard for `requestInitData`: the first call sets it and requests data, and later
     * calls do nothing. Pull-to-refresh and login reloads bypass it.
     */
    private boolean dataInited = false;

    /**
     * Spacing values in dp, summed and converted to pixels by each height calculation below: title
     * height, gap under the title, gap under the list, and gap between card rows.
     */
    private int recyclerViewTitleHeight = 0;
    private int recyclerViewTitleBottom = 5;
    private int recyclerViewBottom = 10;
    private int recyclerViewModelCardHeight = 160;
    private int recyclerViewModelCardBottom = 10;
    private int recyclerViewIllustrationCardHeight = 201;

    /**
     * Pixel sizes computed once in `initUI` from the screen width. The image fields size Picasso
     * loads, and the `*Height` fields are full card heights used when sizing the lists.
     */
    private int modelImageWidth = 0;
    private int modelImageHeight = 0;
    private int modelHeight = 0;

    private int illustrationImageWidth = 0;
    private int illustrationImageHeight = 0;
    private int illustrationHeight = 0;

    /**
     * Login state recorded at the end of `init` and after each `onResume`, so `onResume` can tell
     * when the user has just logged in.
     */
    private boolean login_status = false;

    /**
     * Only hands the fragment and root view to the base class; no views are looked up until `init`
     * runs.
     */
    public RecommandView(HomeFragment parentFragment, View parentView) {
        super(parentFragment, parentView);
    }

    @Override
    public void init() {
        // The controller is created first, because the refresh buttons wired below capture it, and
        // `requestInitData` depends on it.
        controller = new HomeRecommandController(this, this.parentFragment.getView(), this.parentFragment.getContext());

        rootView = this.parentView;

        twinklingRefreshLayout = rootView.findViewById(R.id.pullLayout);

        searchBar = rootView.findViewById(R.id.searchBar);
        // Tapping the search bar switches the parent fragment's page through its fragment switch,
        // passing 3 and an empty bundle.
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                parentFragment.getFragmentSwitch().switchTo(3, bundle);
            }
        });
        textSearchBar = rootView.findViewById(R.id.textSearchBar);
        textSearchBar.setText(R.string.search_hint);

        // Must run before `initPullLayout`, since the adapters resize images to the widths
        // computed here and `preFillUpModel` uses `modelHeight` to size the model list.
        initUI();

        ImageView scanBtn = rootView.findViewById(R.id.scanBtn);

        scanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Each of the four category shortcuts opens its full list activity.
        // `FLAG_ACTIVITY_NEW_TASK` is set on the intent, and the slide-in transition is applied
        // right after `startActivity`, because `overridePendingTransition` only affects the
        // transition that was just started.
        LinearLayout btnModel = rootView.findViewById(R.id.btnModel);
        btnModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecommandView.this.parentFragment.getContext(), ModelListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                RecommandView.this.parentFragment.startActivity(intent);
                RecommandView.this.parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });

        // Same pattern as the model shortcut, opening the motion list.
        LinearLayout btnAction = rootView.findViewById(R.id.btnAction);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecommandView.this.parentFragment.getContext(), MotionListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                RecommandView.this.parentFragment.startActivity(intent);
                RecommandView.this.parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });

        // Same pattern, opening the article list.
        LinearLayout btnArticle = rootView.findViewById(R.id.btnArticle);
        btnArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecommandView.this.parentFragment.getContext(), ArticleListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                RecommandView.this.parentFragment.startActivity(intent);
                RecommandView.this.parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });

        // Same pattern, opening the illustration list.
        LinearLayout btnIllustration = rootView.findViewById(R.id.btnIllustration);
        btnIllustration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecommandView.this.parentFragment.getContext(), IllustrationListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                RecommandView.this.parentFragment.startActivity(intent);
                RecommandView.this.parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });

        // The "more" links beside each section title open the same list activities as the category
        // shortcuts above, in the same way.
        LinearLayout layoutMoreModel = rootView.findViewById(R.id.layoutMoreModel);
        layoutMoreModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecommandView.this.parentFragment.getContext(), ModelListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                RecommandView.this.parentFragment.startActivity(intent);
                RecommandView.this.parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });

        LinearLayout layoutMoreMotion = rootView.findViewById(R.id.layoutMoreMotion);
        layoutMoreMotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecommandView.this.parentFragment.getContext(), MotionListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                RecommandView.this.parentFragment.startActivity(intent);
                RecommandView.this.parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });

        LinearLayout layoutMoreIllustration = rootView.findViewById(R.id.layoutMoreIllustration);
        layoutMoreIllustration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecommandView.this.parentFragment.getContext(), IllustrationListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                RecommandView.this.parentFragment.startActivity(intent);
                RecommandView.this.parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });

        LinearLayout layoutMoreArticle = rootView.findViewById(R.id.layoutMoreArticle);
        layoutMoreArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecommandView.this.parentFragment.getContext(), ArticleListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                RecommandView.this.parentFragment.startActivity(intent);
                RecommandView.this.parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });

        // The four lists are found here, before `initPullLayout`, which sets their layout managers
        // and adapters and would fail on null views.
        recyclerModelView = rootView.findViewById(R.id.recyclerModelView);

        recyclerMotionView = rootView.findViewById(R.id.recyclerMotionView);

        recyclerIllustrationView = rootView.findViewById(R.id.recyclerIllustrationView);

        recyclerArticleView = rootView.findViewById(R.id.recyclerArticleView);

        // Per-section refresh: the model section asks the controller for a rank list, passing 1,
        // and the motion section passes 2. Illustrations and articles instead re-request their
        // home-page info.
        LinearLayout layoutRefreshModel = rootView.findViewById(R.id.layoutRefreshModel);
        layoutRefreshModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.getWorkRankList(1);
            }
        });

        LinearLayout layoutRefreshMotion = rootView.findViewById(R.id.layoutRefreshMotion);
        layoutRefreshMotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.getWorkRankList(2);
            }
        });

        LinearLayout layoutRefreshIllustration = rootView.findViewById(R.id.layoutRefreshIllustration);
        layoutRefreshIllustration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.getHomePageIllustrationInfo(1);
            }
        });

        LinearLayout layoutRefreshArticle = rootView.findViewById(R.id.layoutRefreshArticle);
        layoutRefreshArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.getHomePageArticleInfo(1);
            }
        });

        // Runs after the `RecyclerView` lookups and after `initUI` for the reasons noted above.
        initPullLayout();

        // Records the login state at startup, so `onResume` only reloads when the user logs in
        // after this point.
        login_status = AppInfo.getInstance().isLogined();
    }

    /**
     * Derives card sizes from the full screen width. Each card image is half of the width left
     * after 35 dp of margins. For example, at 1080 px wide with 35 dp converting to 105 px: the
     * width is (1080 − 105) / 2 = 487 px, a 16:9 model image is 487 × 9 / 16 = 273 px tall, and
     * with 70 dp as 210 px the whole model card is 483 px. The square illustration card is 487 +
     * 210 = 697 px.
     */
    public void initUI() {

        Display display = parentFragment.getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // `getRealMetrics` reports the full display size, including areas taken by system bars,
        // rather than only the app window.
        display.getRealMetrics(outMetrics);

        int imageWidth = ( outMetrics.widthPixels - (Math.round(UIUtil.convertDpToPixel(35, parentFragment.getContext())))) / 2;
        modelImageWidth = imageWidth;
        // Integer arithmetic truncates: 487 × 9 = 4383, and 4383 / 16 gives 273, not 274.
        modelImageHeight = modelImageWidth * 9 / 16;
        // The extra 70 dp is the card's text area below the image; the list heights later multiply
        // this full card height by the row count.
        modelHeight = modelImageHeight + Math.round(UIUtil.convertDpToPixel(70,parentFragment.getContext()));

        illustrationImageWidth = imageWidth;
        // Illustration images are square, so their height equals their width.
        illustrationImageHeight = imageWidth;
        illustrationHeight = illustrationImageHeight + Math.round(UIUtil.convertDpToPixel(70,parentFragment.getContext()));

    }

    @Override
    public void requestInitData() {
        // Guarded so that revisiting the tab does not fire the initial request again. The flag is
        // set before the request, so a request that fails is not retried here.
        if(!dataInited) {
            this.dataInited = true;
            this.controller.requestData();
        }
    }

    /**
     * Configures pull-to-refresh, then gives each of the four lists a layout manager and an
     * adapter. Each adapter binds a row holding two cards, left and right.
     */
    public void initPullLayout() {

        Log.d(TAG, "-> initPullLayout");

        // Only pull-down refresh is used; load-more is off because each section shows a fixed
        // number of rows.
        twinklingRefreshLayout.setEnableRefresh(true);
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setEnableOverScroll(true);
        twinklingRefreshLayout.setFloatRefresh(false);

        // A custom progress view in the app's blue replaces the refresh layout's default header.
        MyProgressLayout myProgressLayout = new MyProgressLayout(parentView.getContext());
        myProgressLayout.setColorSchemeResources(R.color.blue);

        twinklingRefreshLayout.setHeaderView(myProgressLayout);

        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                // The work is posted 100 ms later on the current thread's Looper. The header is
                // collapsed at once, and progress is then shown by the waiting dialog rather than
                // by the pull header.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Log.d(TAG, "-> QMUIPullLayout.ActionListener  -> onActionTriggered");
                        twinklingRefreshLayout.finishRefreshing();
                        CommonUtil.openRequestWaitingDialog(parentFragment.getContext());
                        // Reuses the same full request as the initial load, ignoring `dataInited`.
                        controller.requestData();
                    }
                }, 100);
            }
            // Load-more is disabled above, so this only defers to the base adapter.
            @Override
            public  void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });

        // Vertical scrolling is turned off and rows are made full width with wrapped height. The
        // list never scrolls by itself, which is why every data setter sets its height to fit all
        // rows explicitly.
        recyclerModelView.setLayoutManager(new LinearLayoutManager(parentFragment.getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Nested scrolling is also disabled, so scroll gestures over the list are not passed to it
        // as a nested scrolling child.
        recyclerModelView.setNestedScrollingEnabled(false);

        // Binds one row of two model cards: cover images, like state, titles, author names, and
        // counts of visits, downloads and comments. Each card also gets its own like and open
        // handlers. Created with null data; rows arrive through `setData` calls.
        modeladapter = new BaseRecyclerAdapter<RecommandAdapterItem>(parentFragment.getContext(), null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, RecommandAdapterItem item) {
                // Picasso comes from the home fragment so all home lists share one instance.
                Picasso picasso = ((HomeFragment) RecommandView.this.parentFragment).getPicasso();
                // Covers are resized to the pixel size from `initUI` and scaled inside it.
                // `initUI` must have run first, because Picasso rejects a resize to 0 by 0.
                picasso.load(item.item1.getCover())
                        .placeholder(R.drawable.default_16_9)
                        .resize(modelImageWidth, modelImageHeight)
                        .centerInside()
                        .into(holder.getImageView(R.id.imgLeft));

                picasso.load(item.item2.getCover())
                        .placeholder(R.drawable.default_16_9)
                        .resize(modelImageWidth, modelImageHeight)
                        .centerInside()
                        .into(holder.getImageView(R.id.imgRight));

                // The like icon and a matching tag are set together. The click handler reads the
                // tag, not the data item, to decide between like and cancel, so the tag carries
                // the current state once `updateWorkLikeStatus` changes it.
                ImageView img_left = holder.getImageView(R.id.imgLikeLeft);
                if (item.item1.getLike_status() == 1) {
                    img_left.setImageResource(R.drawable.liked);
                    img_left.setTag("liked");
                } else {
                    img_left.setImageResource(R.drawable.unlike);
                    img_left.setTag("unlike");
                }

                // Handlers are set on every bind because rows are recycled; each handler captures
                // this bind's item, position and icon.
                holder.setClickListener(R.id.layoutLeftLike, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Placeholder cards from `preFillUpModel` have an empty work uuid, so taps
                        // on them are ignored until real data replaces them.
                        if(item.item1.getWork_uuid().equals("")) {
                            return;
                        }
                        // A logged-out tap opens the login sheet with this view as its
                        // `LoginStatus` and sends no like request.
                        if(!AppInfo.getInstance().isLogined()) {
                            LoginBottomSheetDialogNotFromMainPage bottomSheetDialog = new LoginBottomSheetDialogNotFromMainPage(
                                    RecommandView.this
                            );
                            bottomSheetDialog.show( ((HomeFragment)RecommandView.this.parentFragment).getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                        } else {
                            Log.d(TAG, "-> RIGHT -> " + item.item1.getName() + " likeBt clicked");
                            // The tag decides the call: "liked" cancels, anything else likes. The
                            // model list passes 1 to the controller, together with the uuid, row
                            // position and icon to update.
                            if (String.valueOf(img_left.getTag()).equals("liked")) {
                                controller.cancelLikeWork(1, item.item1.getWork_uuid(), position, img_left);
                            } else {
                                controller.likeWork(1, item.item1.getWork_uuid(), position, img_left);
                            }
                        }
                    }
                });

                // The right card mirrors the left, reading `item2` and the right-side views.
                ImageView img_right = holder.getImageView(R.id.imgLikeRight);
                if (item.item2.getLike_status() == 1) {
                    img_right.setImageResource(R.drawable.liked);
                    img_right.setTag("liked");
                } else {
                    img_right.setImageResource(R.drawable.unlike);
                    img_right.setTag("unlike");
                }
                holder.setClickListener(R.id.layoutRightLike, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(item.item2.getWork_uuid().equals("")) {
                            return;
                        }
                        if(!AppInfo.getInstance().isLogined()) {
                            LoginBottomSheetDialogNotFromMainPage bottomSheetDialog = new LoginBottomSheetDialogNotFromMainPage(
                                    RecommandView.this
                            );
                            bottomSheetDialog.show( ((HomeFragment)RecommandView.this.parentFragment).getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                        } else {
                            Log.d(TAG, "-> RIGHT -> " + item.item2.getName() + " likeBt clicked");
                            if (String.valueOf(img_right.getTag()).equals("liked")) {
                                controller.cancelLikeWork(1, item.item2.getWork_uuid(), position, img_right);
                            } else {
                                controller.likeWork(1, item.item2.getWork_uuid(), position, img_right);
                            }
                        }
                    }
                });

                // Titles and author names are shown as given; the counts go through
                // `UIUtil.getSimpleString` for short display.
                holder.setText(R.id.txtLeftTitle, item.item1.getName());
                holder.setText(R.id.txtRightTitle, item.item2.getName());

                holder.setText(R.id.txtNameLeft, item.item1.getNick_name());
                holder.setText(R.id.txtNameRight, item.item2.getNick_name());

                holder.setText(R.id.txtBrowseLeft, UIUtil.getSimpleString(item.item1.getVisited_count()));
                holder.setText(R.id.txtDownloadLeft, UIUtil.getSimpleString(item.item1.getDownloaded_count()));
                holder.setText(R.id.txtCommentLeft, UIUtil.getSimpleString(item.item1.getCommented_count()));

                holder.setText(R.id.txtBrowseRight, UIUtil.getSimpleString(item.item2.getVisited_count()));
                holder.setText(R.id.txtDownloadRight, UIUtil.getSimpleString(item.item2.getDownloaded_count()));
                holder.setText(R.id.txtCommentRight, UIUtil.getSimpleString(item.item2.getCommented_count()));

                // Opening a card wraps the model item in a `WorkItem` parcel under the key
                // "model_parcel" for `PreviewActivity`. Placeholders are skipped by the same
                // empty-uuid check.
                holder.setClickListener(R.id.cardLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(item.item1.getWork_uuid().equals("")) {
                            return;
                        }
                        Log.d(TAG, "-> LEFT -> " + item.item1.getName() + " clicked");
                        WorkItem workItem = WorkItem.createWorkItem(item.item1);
                        Intent intent = new Intent(RecommandView.this.parentFragment.getContext(), PreviewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("model_parcel", workItem);
                        intent.putExtras(bundle);

                        RecommandView.this.parentFragment.startActivity(intent);
                        RecommandView.this.parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                });

                holder.setClickListener(R.id.cardRight, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "-> RIGHT -> " + item.item2.getName() + " clicked");
                        // The right card runs its log before the empty-uuid check, then follows
                        // the same path as the left card.
                        if(item.item2.getWork_uuid().equals("")) {
                            return;
                        }
                        WorkItem workItem = WorkItem.createWorkItem(item.item2);
                        Intent intent = new Intent(RecommandView.this.parentFragment.getContext(), PreviewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("model_parcel", workItem);
                        intent.putExtras(bundle);

                        RecommandView.this.parentFragment.startActivity(intent);
                        RecommandView.this.parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                });
            }
            // Every row uses the same two-card layout, whatever the view type.
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.recommand_adapter_item;
            }
        };

        recyclerModelView.setAdapter(modeladapter);
        // Runs as soon as the adapter exists, so the model section shows four empty cards in two
        // rows before any response arrives.
        preFillUpModel();

        // The motion list is set up the same way as the model list: no own scrolling, full-width
        // rows.
        recyclerMotionView.setLayoutManager(new LinearLayoutManager(parentFragment.getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerMotionView.setNestedScrollingEnabled(false);

        // Binds motion rows with the same layout and the same 16:9 sizes as models. Its like calls
        // pass 2 to the controller, and opening a card also goes to `PreviewActivity` with a
        // "model_parcel" `WorkItem`.
        motionadapter = new BaseRecyclerAdapter<RecommandActionAdapterItem>(parentFragment.getContext(), null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, RecommandActionAdapterItem item) {
                Picasso picasso = ((HomeFragment) RecommandView.this.parentFragment).getPicasso();
                picasso.load(item.item1.getCover())
                        .placeholder(R.drawable.default_16_9)
                        .resize(modelImageWidth, modelImageHeight)
                        .centerInside()
                        .into(holder.getImageView(R.id.imgLeft));

                picasso.load(item.item2.getCover())
                        .placeholder(R.drawable.default_16_9)
                        .resize(modelImageWidth, modelImageHeight)
                        .centerInside()
                        .into(holder.getImageView(R.id.imgRight));

                ImageView img_left = holder.getImageView(R.id.imgLikeLeft);
                if (item.item1.getLike_status() == 1) {
                    img_left.setImageResource(R.drawable.liked);
                    img_left.setTag("liked");
                } else {
                    img_left.setImageResource(R.drawable.unlike);
                    img_left.setTag("unlike");
                }

                holder.setClickListener(R.id.layoutLeftLike, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!AppInfo.getInstance().isLogined()) {
                            LoginBottomSheetDialogNotFromMainPage bottomSheetDialog = new LoginBottomSheetDialogNotFromMainPage(
                                    RecommandView.this
                            );
                            bottomSheetDialog.show( ((HomeFragment)RecommandView.this.parentFragment).getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                        } else {
                            Log.d(TAG, "-> RIGHT -> " + item.item1.getName() + " likeBt clicked");
                            if (String.valueOf(img_left.getTag()).equals("liked")) {
                                // The tag again picks cancel versus like; the motion list passes 2
                                // with the motion's work uuid.
                                controller.cancelLikeWork(2, item.item1.getWork_uuid(), position, img_left);
                            } else {
                                controller.likeWork(2, item.item1.getWork_uuid(), position, img_left);
                            }
                        }
                    }
                });

                ImageView img_right = holder.getImageView(R.id.imgLikeRight);
                if (item.item2.getLike_status() == 1) {
                    img_right.setImageResource(R.drawable.liked);
                    img_right.setTag("liked");
                } else {
                    img_right.setImageResource(R.drawable.unlike);
                    img_right.setTag("unlike");
                }
                holder.setClickListener(R.id.layoutRightLike, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!AppInfo.getInstance().isLogined()) {
                            LoginBottomSheetDialogNotFromMainPage bottomSheetDialog = new LoginBottomSheetDialogNotFromMainPage(
                                    RecommandView.this
                            );
                            bottomSheetDialog.show( ((HomeFragment)RecommandView.this.parentFragment).getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                        } else {
                            Log.d(TAG, "-> RIGHT -> " + item.item2.getName() + " likeBt clicked");
                            if (String.valueOf(img_right.getTag()).equals("liked")) {
                                controller.cancelLikeWork(2, item.item2.getWork_uuid(), position, img_right);
                            } else {
                                controller.likeWork(2, item.item2.getWork_uuid(), position, img_right);
                            }
                        }
                    }
                });

                holder.setText(R.id.txtLeftTitle, item.item1.getName());
                holder.setText(R.id.txtRightTitle, item.item2.getName());

                holder.setText(R.id.txtNameLeft, item.item1.getNick_name());
                holder.setText(R.id.txtNameRight, item.item2.getNick_name());

                holder.setText(R.id.txtBrowseLeft, UIUtil.getSimpleString(item.item1.getVisited_count()));
                holder.setText(R.id.txtDownloadLeft, UIUtil.getSimpleString(item.item1.getDownloaded_count()));
                holder.setText(R.id.txtCommentLeft, UIUtil.getSimpleString(item.item1.getCommented_count()));

                holder.setText(R.id.txtBrowseRight, UIUtil.getSimpleString(item.item2.getVisited_count()));
                holder.setText(R.id.txtDownloadRight, UIUtil.getSimpleString(item.item2.getDownloaded_count()));
                holder.setText(R.id.txtCommentRight, UIUtil.getSimpleString(item.item2.getCommented_count()));

                // Opening a motion card builds the same `WorkItem` parcel used for models, so
                // `PreviewActivity` receives both kinds under one key.
                holder.setClickListener(R.id.cardLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "-> LEFT -> " + item.item1.getName() + " clicked");
                        WorkItem workItem = WorkItem.createWorkItem(item.item1);
                        Intent intent = new Intent(RecommandView.this.parentFragment.getContext(), PreviewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("model_parcel", workItem);
                        intent.putExtras(bundle);

                        RecommandView.this.parentFragment.startActivity(intent);
                        RecommandView.this.parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                });

                holder.setClickListener(R.id.cardRight, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "-> RIGHT -> " + item.item2.getName() + " clicked");
                        WorkItem workItem = WorkItem.createWorkItem(item.item2);
                        Intent intent = new Intent(RecommandView.this.parentFragment.getContext(), PreviewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("model_parcel", workItem);
                        intent.putExtras(bundle);

                        RecommandView.this.parentFragment.startActivity(intent);
                        RecommandView.this.parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                });
            }
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.recommand_adapter_item;
            }
        };

        recyclerMotionView.setAdapter(motionadapter);

        // The illustration list is configured like the others: fixed, non-scrolling, full-width
        // rows.
        recyclerIllustrationView.setLayoutManager(new LinearLayoutManager(parentFragment.getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerIllustrationView.setNestedScrollingEnabled(false);

        // Binds rows of two square illustration cards, using a 1:1 placeholder and the square size
        // from `initUI`. Likes use the illustration-specific controller calls with 4 and the
        // illustration uuid; its layout shows visit and comment counts but no downloads.
        illustrationadapter = new BaseRecyclerAdapter<RecommandIllustrationAdapterItem>(parentFragment.getContext(), null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, RecommandIllustrationAdapterItem item) {
                Picasso picasso = ((HomeFragment) RecommandView.this.parentFragment).getPicasso();
                picasso.load(item.item1.getCover())
                        .placeholder(R.drawable.default_1_1)
                        .resize(illustrationImageWidth, illustrationImageHeight)
                        .centerInside()
                        .into(holder.getImageView(R.id.imgLeft));

                picasso.load(item.item2.getCover())
                        .placeholder(R.drawable.default_1_1)
                        .resize(illustrationImageWidth, illustrationImageHeight)
                        .centerInside()
                        .into(holder.getImageView(R.id.imgRight));

                ImageView img_left = holder.getImageView(R.id.imgLikeLeft);
                if (item.item1.getLike_status() == 1) {
                    img_left.setImageResource(R.drawable.liked);
                    img_left.setTag("liked");
                } else {
                    img_left.setImageResource(R.drawable.unlike);
                    img_left.setTag("unlike");
                }
                holder.setClickListener(R.id.layoutLeftLike, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!AppInfo.getInstance().isLogined()) {
                            LoginBottomSheetDialogNotFromMainPage bottomSheetDialog = new LoginBottomSheetDialogNotFromMainPage(
                                    RecommandView.this
                            );
                            bottomSheetDialog.show( ((HomeFragment)RecommandView.this.parentFragment).getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                        } else {
                            Log.d(TAG, "-> RIGHT -> " + item.item1.getName() + " likeBt clicked");
                            if (String.valueOf(img_left.getTag()).equals("liked")) {
                                // Illustrations are liked by illustration uuid through their own
                                // controller calls, which are passed 4 in place of the work-type
                                // values used by models and motions.
                                controller.cancelLikeIllustration(4, item.item1.getIllustration_uuid(), position, img_left);
                            } else {
                                controller.likeIllustration(4, item.item1.getIllustration_uuid(), position, img_left);
                            }
                        }
                    }
                });

                ImageView img_right = holder.getImageView(R.id.imgLikeRight);
                if (item.item2.getLike_status() == 1) {
                    img_right.setImageResource(R.drawable.liked);
                    img_right.setTag("liked");
                } else {
                    img_right.setImageResource(R.drawable.unlike);
                    img_right.setTag("unlike");
                }
                holder.setClickListener(R.id.layoutRightLike, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!AppInfo.getInstance().isLogined()) {
                            LoginBottomSheetDialogNotFromMainPage bottomSheetDialog = new LoginBottomSheetDialogNotFromMainPage(
                                    RecommandView.this
                            );
                            bottomSheetDialog.show( ((HomeFragment)RecommandView.this.parentFragment).getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                        } else {
                            Log.d(TAG, "-> RIGHT -> " + item.item2.getName() + " likeBt clicked");
                            if (String.valueOf(img_right.getTag()).equals("liked")) {
                                controller.cancelLikeIllustration(4, item.item2.getIllustration_uuid(), position, img_right);
                            } else {
                                controller.likeIllustration(4, item.item2.getIllustration_uuid(), position, img_right);
                            }
                        }
                    }
                });

                holder.setText(R.id.txtLeftTitle, item.item1.getName());
                holder.setText(R.id.txtRightTitle, item.item2.getName());

                holder.setText(R.id.txtNameLeft, item.item1.getNick_name());
                holder.setText(R.id.txtNameRight, item.item2.getNick_name());

                holder.setText(R.id.txtBrowseLeft, UIUtil.getSimpleString(item.item1.getVisited_count()));
                holder.setText(R.id.txtCommentLeft, UIUtil.getSimpleString(item.item1.getCommented_count()));

                holder.setText(R.id.txtBrowseRight, UIUtil.getSimpleString(item.item2.getVisited_count()));
                holder.setText(R.id.txtCommentRight, UIUtil.getSimpleString(item.item2.getCommented_count()));

                holder.setClickListener(R.id.cardLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "-> LEFT -> " + item.item1.getName() + " clicked");
                        // Opening an illustration sends an `IllustrationItem` parcel under
                        // "illustration_parcel" to `IllustrationActivity`, not `PreviewActivity`.
                        IllustrationItem illustrationItem = IllustrationItem.createWorkItem(item.item1);

                        Intent intent = new Intent(RecommandView.this.parentFragment.getContext(), IllustrationActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("illustration_parcel", illustrationItem);
                        intent.putExtras(bundle);

                        RecommandView.this.parentFragment.startActivity(intent);
                        RecommandView.this.parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

                    }
                });

                holder.setClickListener(R.id.cardRight, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "-> RIGHT -> " + item.item2.getName() + " clicked");

                        IllustrationItem illustrationItem = IllustrationItem.createWorkItem(item.item2);

                        Intent intent = new Intent(RecommandView.this.parentFragment.getContext(), IllustrationActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("illustration_parcel", illustrationItem);
                        intent.putExtras(bundle);

                        RecommandView.this.parentFragment.startActivity(intent);
                        RecommandView.this.parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                });
            }
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.recommand_adapter_illustration_item;
            }
        };

        recyclerIllustrationView.setAdapter(illustrationadapter);

        // The article list uses the same fixed layout manager as the other sections.
        recyclerArticleView.setLayoutManager(new LinearLayoutManager(parentFragment.getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerArticleView.setNestedScrollingEnabled(false);

        // Binds rows of two article cards. They reuse the 16:9 model image size, and likes go to
        // the article calls with 3 and the article uuid. Taps open `ArticleActivity` with an
        // `ArticleItem` parcel under "article_parcel".
        articleadapter = new BaseRecyclerAdapter<RecommandArticleAdapterItem>(parentFragment.getContext(), null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, RecommandArticleAdapterItem item) {
                Picasso picasso = ((HomeFragment) RecommandView.this.parentFragment).getPicasso();
                picasso.load(item.item1.getCover())
                        .placeholder(R.drawable.default_16_9)
                        .resize(modelImageWidth, modelImageHeight)
                        .centerInside()
                        .into(holder.getImageView(R.id.imgLeft));

                picasso.load(item.item2.getCover())
                        .placeholder(R.drawable.default_16_9)
                        .resize(modelImageWidth, modelImageHeight)
                        .centerInside()
                        .into(holder.getImageView(R.id.imgRight));

                ImageView img_left = holder.getImageView(R.id.imgLikeLeft);
                if (item.item1.getLike_status() == 1) {
                    img_left.setImageResource(R.drawable.liked);
                    img_left.setTag("liked");
                } else {
                    img_left.setImageResource(R.drawable.unlike);
                    img_left.setTag("unlike");
                }
                holder.setClickListener(R.id.layoutLeftLike, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!AppInfo.getInstance().isLogined()) {
                            LoginBottomSheetDialogNotFromMainPage bottomSheetDialog = new LoginBottomSheetDialogNotFromMainPage(
                                    RecommandView.this
                            );
                            bottomSheetDialog.show( ((HomeFragment)RecommandView.this.parentFragment).getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                        } else {
                            Log.d(TAG, "-> RIGHT -> " + item.item1.getName() + " likeBt clicked");
                            if (String.valueOf(img_left.getTag()).equals("liked")) {
                                controller.cancelLikeArticle(3, item.item1.getArticle_uuid(), position, img_left);
                            } else {
                                controller.likeArticle(3, item.item1.getArticle_uuid(), position, img_left);
                            }
                        }
                    }
                });

                ImageView img_right = holder.getImageView(R.id.imgLikeRight);
                if (item.item2.getLike_status() == 1) {
                    img_right.setImageResource(R.drawable.liked);
                    img_right.setTag("liked");
                } else {
                    img_right.setImageResource(R.drawable.unlike);
                    img_right.setTag("unlike");
                }
                holder.setClickListener(R.id.layoutRightLike, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!AppInfo.getInstance().isLogined()) {
                            LoginBottomSheetDialogNotFromMainPage bottomSheetDialog = new LoginBottomSheetDialogNotFromMainPage(
                                    RecommandView.this
                            );
                            bottomSheetDialog.show( ((HomeFragment)RecommandView.this.parentFragment).getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                        } else {
                            Log.d(TAG, "-> RIGHT -> " + item.item2.getName() + " likeBt clicked");
                            if (String.valueOf(img_right.getTag()).equals("liked")) {
                                controller.cancelLikeArticle(3, item.item2.getArticle_uuid(), position, img_right);
                            } else {
                                controller.likeArticle(3, item.item2.getArticle_uuid(), position, img_right);
                            }
                        }
                    }
                });

                holder.setText(R.id.txtLeftTitle, item.item1.getName());
                holder.setText(R.id.txtRightTitle, item.item2.getName());

                holder.setText(R.id.txtNameLeft, item.item1.getNick_name());
                // Concatenating with an empty string turns the nick name into a string before it
                // is set.
                holder.setText(R.id.txtNameRight, "" + item.item2.getNick_name());

                holder.setText(R.id.txtBrowseLeft, UIUtil.getSimpleString(item.item1.getVisited_count()));
                holder.setText(R.id.txtCommentLeft, UIUtil.getSimpleString(item.item1.getCommented_count()));

                holder.setText(R.id.txtBrowseRight, UIUtil.getSimpleString(item.item2.getVisited_count()));
                holder.setText(R.id.txtCommentRight, UIUtil.getSimpleString(item.item2.getCommented_count()));

                // The article parcel is built from the list's `ArticleItem` data through
                // `ArticleItem.createWorkItem`.
                holder.setClickListener(R.id.cardLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "-> LEFT -> " + item.item1.getName() + " clicked");
                        ArticleItem articleItem = ArticleItem.createWorkItem(item.item1);

                        Intent intent = new Intent(RecommandView.this.parentFragment.getContext(), ArticleActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("article_parcel", articleItem);
                        intent.putExtras(bundle);

                        RecommandView.this.parentFragment.startActivity(intent);
                        RecommandView.this.parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                });

                holder.setClickListener(R.id.cardRight, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "-> RIGHT -> " + item.item2.getName() + " clicked");
                        ArticleItem articleItem = ArticleItem.createWorkItem(item.item2);

                        Intent intent = new Intent(RecommandView.this.parentFragment.getContext(), ArticleActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("article_parcel", articleItem);
                        intent.putExtras(bundle);

                        RecommandView.this.parentFragment.startActivity(intent);
                        RecommandView.this.parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                });
            }
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.recommand_adapter_article_item;
            }
        };

        recyclerArticleView.setAdapter(articleadapter);
    }
    /**
     * Wraps the model adapter in a header-and-footer wrapper with the hint layout as its only
     * header. Position 0 is that header: its hint text is set there, and its refresh area
     * re-requests home info with 1.
     */
    private void initModelHeader() {
        headerWrapperModel = new HeaderAndFooterWrapper<RecommandAdapterItem>(modeladapter , parentFragment.getContext()) {
            @Override
            public void bindEvent(RecyclerViewHolder holder, int position) {
                if (position == 0) {
                    holder.setText(R.id.textHint,  parentFragment.getString(R.string.hint_model_recommand));
                    holder.setClickListener(R.id.layoutRefresh, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            controller.getHomePageInfo(1);
                        }
                    });
                }
            }
        };
        headerWrapperModel.addHeaderView(R.layout.hint_text);
    }
    /**
     * Motion counterpart: a header at position 0 showing only the motion hint text, with no
     * refresh handler.
     */
    private void initMotionHeader() {
        headerWrapperMotion = new HeaderAndFooterWrapper<RecommandActionAdapterItem>(motionadapter , parentFragment.getContext()) {
            @Override
            public void bindEvent(RecyclerViewHolder holder, int position) {
                if (position == 0) {
                    holder.setText(R.id.textHint,  parentFragment.getString(R.string.hint_motion_recommand));
                }
            }
        };
        headerWrapperMotion.addHeaderView(R.layout.hint_motion_text);
    }
    /**
     * Illustration counterpart, again text only.
     */
    private void initIllustrationHeader() {
        headerWrapperIllustration = new HeaderAndFooterWrapper<RecommandIllustrationAdapterItem>(illustrationadapter , parentFragment.getContext()) {
            @Override
            public void bindEvent(RecyclerViewHolder holder, int position) {
                if (position == 0) {
                    holder.setText(R.id.textHint,  parentFragment.getString(R.string.hint_illustration_recommand));
                }
            }
        };
        headerWrapperIllustration.addHeaderView(R.layout.hint_illustration_text);
    }
    /**
     * Article counterpart; its header's refresh area re-requests article info with 1, the same
     * call as the article section's refresh button.
     */
    private void initArticleHeader() {
        headerWrapperArticle = new HeaderAndFooterWrapper<RecommandArticleAdapterItem>(articleadapter , parentFragment.getContext()) {
            @Override
            public void bindEvent(RecyclerViewHolder holder, int position) {
                if (position == 0) {
                    holder.setText(R.id.textHint,  parentFragment.getString(R.string.hint_article_recommand));
                    holder.setClickListener(R.id.layoutRefresh, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            controller.getHomePageArticleInfo(1);
                        }
                    });
                }
            }
        };
        headerWrapperArticle.addHeaderView(R.layout.hint_article_text);
    }

    // Fills the model list with empty placeholder cards until real data arrives
    public void preFillUpModel() {
        // Both guards stop the method once the fragment has lost its context or the root view is
        // gone, so late calls touch no dead views.
        if (parentFragment == null || parentFragment.getContext()==null) return;
        if (getRootView() == null || getRootView().getContext()==null) return;

        List<HomePageInfo.ModelDataItem> models = new ArrayList<>();

        // Four items make two rows. Only uuid and nick name are set, so the cards show empty text
        // and the adapter's empty-uuid checks keep them inert.
        for(int i = 0; i < 4; i++) {
            HomePageInfo.ModelDataItem modelDataItem = new HomePageInfo.ModelDataItem();
            modelDataItem.setWork_uuid("");
            modelDataItem.setNick_name("");
            models.add(modelDataItem);
        }

        int modelRowCount = models.size() / 2;

        ViewGroup.LayoutParams params = recyclerModelView.getLayoutParams();
        // Height = dp(title + title gap + bottom gap + row gap × (rows − 1)) + card height × rows.
        // With two rows: 0 + 5 + 10 + 10 = 25 dp, which is 75 px at 3 px per dp. Adding 483 × 2 =
        // 966 px gives 1041 px.
        params.height = Math.round(UIUtil.convertDpToPixel(recyclerViewTitleHeight + recyclerViewTitleBottom + recyclerViewBottom + recyclerViewModelCardBottom * (modelRowCount - 1), parentFragment.getContext()) + modelHeight * modelRowCount);
        recyclerModelView.setLayoutParams(params);

        modelList.clear();

        // Pairs consecutive items into rows: items 0 and 1 form the first row, 2 and 3 the second.
        // The step of two needs an even count, since `get(i + 1)` past the end throws.
        for (int i=0; i < models.size(); ){
            RecommandAdapterItem item = new RecommandAdapterItem();
            item.item1 = models.get(i);
            item.item2 = models.get(i+1);
            i = i+2;
            modelList.add(item);
        }
        modeladapter.setData(modelList);
    }

    /**
     * Applies a full home-page response: binds the banner and restores its page, then rebuilds the
     * model and motion sections from the response lists. Both lists must have even sizes for the
     * pairing loops below.
     */
    @Override
    public void setData(HomePageInfo info) {
        if (parentFragment == null || parentFragment.getContext()==null) return;
        if (getRootView() == null || getRootView().getContext()==null) return;

        List<HomePageInfo.BannerDataItem> dataItems = info.getBanners();
        List<HomePageInfo.ModelDataItem> models = info.getModels();
        List<HomePageInfo.MotionDataItem> motions = info.getMotions();
        info.getNew_works();

        // The banner is looked up and laid out only when missing, which happens on the first call
        // and after `onStop` has cleared it.
        if(banner == null) {
            banner = rootView.findViewById(R.id.banneresArea);
            UIUtil.setBannerLayout(banner, this.parentFragment.getActivity());
        }

        // A new adapter is set on each call, so a refresh fully replaces the banner pages with the
        // new list.
        banner.setAdapter(new BannerImageAdapter<HomePageInfo.BannerDataItem>(dataItems) {
            @Override
            public void onBindView(BannerImageHolder holder, HomePageInfo.BannerDataItem data, int position, int size) {
                // Banner pages can bind after the fragment detaches, so each bind checks again
                // before using Picasso.
                if (parentFragment == null || parentFragment.getContext() == null) return;
                if (getRootView() == null || getRootView().getContext() == null) return;
                Picasso picasso = ((HomeFragment) parentFragment).getPicasso();
                // `fit()` sizes the image to the banner view's measured size once it is laid out,
                // with a 4:1 placeholder until then.
                picasso.load(data.getImage())
                        .placeholder(R.drawable.default_4_1)
                        .fit()
                        .into(holder.imageView);
            }
        });
        // Registers the banner against the fragment's lifecycle, adds a circle indicator, and
        // routes taps by the banner URL.
        banner.addBannerLifecycleObserver(parentFragment)
        .setIndicator(new CircleIndicator(parentFragment.getActivity()))
        .setOnBannerListener((data, position) -> {

            HomePageInfo.BannerDataItem bannerDataItem = (HomePageInfo.BannerDataItem) data;

            Log.d(TAG, "-> BANNER -> " + position + ": " + bannerDataItem.getName() + "-> id:" + bannerDataItem.getBanner_id() + " -> type:" + bannerDataItem.getType() + " -> image:" + bannerDataItem.getImage() + " -> url:" + bannerDataItem.getUrl());

            // Routing checks substrings in a fixed order: model details, motion details, article
            // details, drawing details, a user path, and otherwise a web view. The first match
            // wins.
            String url = bannerDataItem.getUrl();
            if(url.indexOf("details/model") != -1) {
                // The id is the text after the last slash. `String.split` drops trailing empty
                // strings, so a URL ending in "/details/model/abc" or "/details/model/abc/" both
                // yield "abc".
                String[] params = url.split("/");
                String uuid = params[params.length -1];
                Log.d(TAG, "-> BANNER -> 模型 -> uuid:" + uuid);

                // Only the uuid and the banner's name are known here. Everything else is filled
                // with empty strings and zeros, so `PreviewActivity` gets a complete `WorkItem`
                // with the same shape as one built from a list card.
                HomePageInfo.ModelDataItem modelDataItem = new HomePageInfo.ModelDataItem();
                modelDataItem.setWork_type_id(1);
                modelDataItem.setWork_uuid(uuid);
                modelDataItem.setCover("");
                modelDataItem.setCommented_count(0);
                modelDataItem.setCreated_at("");
                modelDataItem.setName(bannerDataItem.getName());
                modelDataItem.setDownloaded_count(0);
                modelDataItem.setLike_status(0);
                modelDataItem.setNick_name("");
                modelDataItem.setUser_uid("");
                modelDataItem.setVisited_count(0);

                // Uses the same parcel key and target as tapping a model card.
                WorkItem workItem = WorkItem.createWorkItem(modelDataItem);
                Intent intent = new Intent(parentFragment.getContext(), PreviewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putParcelable("model_parcel", workItem);
                intent.putExtras(bundle);
                parentFragment.startActivity(intent);
                parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            } else if (url.indexOf("details/motion") != -1) {
                String[] params = url.split("/");
                String uuid = params[params.length -1];
                Log.d(TAG, "-> BANNER -> 动作 -> uuid:" + uuid);

                HomePageInfo.MotionDataItem motionDataItem = new HomePageInfo.MotionDataItem();
                motionDataItem.setWork_type_id(2);
                motionDataItem.setWork_uuid(uuid);
                motionDataItem.setCover("");
                motionDataItem.setCommented_count(0);
                motionDataItem.setCreated_at("");
                motionDataItem.setName(bannerDataItem.getName());
                motionDataItem.setDownloaded_count(0);
                motionDataItem.setLike_status(0);
                motionDataItem.setNick_name("");
                motionDataItem.setUser_uid("");
                motionDataItem.setVisited_count(0);

                WorkItem workItem = WorkItem.createWorkItem(motionDataItem);
                Intent intent = new Intent(parentFragment.getContext(), PreviewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putParcelable("model_parcel", workItem);
                intent.putExtras(bundle);
                parentFragment.startActivity(intent);
                parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            } else if (url.indexOf("article/details") != -1) {
                String[] params = url.split("/");
                String uuid = params[params.length -1];
                Log.d(TAG, "-> BANNER -> 动作 -> uuid:" + uuid);

                HomePageArticleInfo.ArticleItem articleItem = new HomePageArticleInfo.ArticleItem();
                articleItem.setArticle_id(0);
                articleItem.setLike_status(0);
                articleItem.setArticle_uuid(uuid);
                articleItem.setArticle_category_id(0);
                articleItem.setArticle_sub_category_id(0);
                articleItem.setArticle_sub_category_name("");
                articleItem.setName("");
                articleItem.setIntroduction("");
                articleItem.setCover("");
                articleItem.setVisited_count(0);
                articleItem.setLiked_count(0);
                articleItem.setCommented_count(0);
                articleItem.setUser_uid("");
                articleItem.setNick_name("");
                articleItem.setHeadimg("");
                articleItem.setAccount_authentication("");
                articleItem.setMember_expired_at("");
                articleItem.setIs_recommend(0);
                articleItem.setRecommend_at("");
                articleItem.setAudited_at("");
                articleItem.setCreated_at("");
                articleItem.setIs_member(0);

                ArticleItem articleItem1 = ArticleItem.createWorkItem(articleItem);
                Intent intent = new Intent(parentFragment.getContext(), ArticleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putParcelable("article_parcel", articleItem1);
                intent.putExtras(bundle);
                parentFragment.startActivity(intent);
                parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            } else if (url.indexOf("draw/details") != -1) {
                String[] params = url.split("/");
                String uuid = params[params.length -1];
                Log.d(TAG, "-> BANNER -> 插画 -> uuid:" + uuid);

                HomePageIllustrationInfo info1 = new HomePageIllustrationInfo();
                info1.setLike_status(0);
                info1.setIllustration_uuid(uuid);
                info1.setVisited_count(0);
                info1.setCommented_count(0);
                info1.setName("");
                info1.setUser_uid("");
                info1.setCreated_at("");
                info1.setCover("");
                info1.setNick_name("");

                IllustrationItem workItem = IllustrationItem.createWorkItem(info1);

                Intent intent = new Intent(parentFragment.getContext(), IllustrationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Bundle bundle = new Bundle();
                bundle.putParcelable("illustration_parcel", workItem);
                intent.putExtras(bundle);

                parentFragment.startActivity(intent);
                parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

            } else if (url.indexOf("/u/") != -1) {
                String[] params = url.split("/");
                String uid = params[params.length -1];
                Log.d(TAG, "-> BANNER -> 用户 -> uuid:" + uid);

                Intent intent = new Intent(parentFragment.getActivity(), ProfileActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.putExtra("navId",  R.id.navigation_personal_page);
                intent.putExtra("uid",  uid);
                parentFragment.startActivity(intent);

                parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            } else {
                // Any other URL is opened as-is in the in-app web view.
                Intent intent = new Intent(parentFragment.getContext(), SimpleWebviewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                parentFragment.startActivity(intent);
                parentFragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        })
        ;

        // Restores the page saved by `onPause`, or page 1 on first load, without animating.
        banner.setCurrentItem(this.currentBannerItem, false);

        int modelRowCount = models.size() / 2;

        ViewGroup.LayoutParams params = recyclerModelView.getLayoutParams();
        // Same height rule as the placeholder rows. An empty list gives 0 rows, so the row-gap
        // term becomes −10 dp and the height is 5 dp.
        params.height = Math.round(UIUtil.convertDpToPixel(recyclerViewTitleHeight + recyclerViewTitleBottom + recyclerViewBottom + recyclerViewModelCardBottom * (modelRowCount - 1), parentFragment.getContext()) + modelHeight * modelRowCount);
        recyclerModelView.setLayoutParams(params);

        modelList.clear();

        for (int i=0; i < models.size(); ){
            RecommandAdapterItem item = new RecommandAdapterItem();
            item.item1 = models.get(i);
            item.item2 = models.get(i+1);
            i = i+2;
            modelList.add(item);
        }
        modeladapter.setData(modelList);

        int motionRowCount = motions.size() / 2;

        ViewGroup.LayoutParams params2 = recyclerMotionView.getLayoutParams();
        // Motion cards share the model card height, since both use the same layout and 16:9 image.
        params2.height = Math.round(UIUtil.convertDpToPixel(recyclerViewTitleHeight + recyclerViewTitleBottom + recyclerViewBottom + recyclerViewModelCardBottom * (motionRowCount - 1), parentFragment.getContext()) + modelHeight * motionRowCount);
        recyclerMotionView.setLayoutParams(params2);

        motionList.clear();

        for (int i=0; i < motions.size(); ){
            RecommandActionAdapterItem item = new RecommandActionAdapterItem();
            item.item1 = motions.get(i);
            item.item2 = motions.get(i+1);
            i = i+2;
            motionList.add(item);
        }
        motionadapter.setData(motionList);
    }

    /**
     * Replaces only the model section from a home-page response. It sizes the list as `setData`
     * does, then gives the adapter a freshly paired list.
     */
    @Override
    public void setRefreshModelData(HomePageInfo info) {
        if (parentFragment == null || parentFragment.getContext()==null) return;
        if (getRootView() == null || getRootView().getContext()==null) return;

        List<HomePageInfo.ModelDataItem> models = info.getModels();
        int modelRowCount = models.size() / 2;
        ViewGroup.LayoutParams params = recyclerModelView.getLayoutParams();
        params.height = Math.round(UIUtil.convertDpToPixel(recyclerViewTitleHeight + recyclerViewTitleBottom + recyclerViewBottom + recyclerViewModelCardBottom * (modelRowCount - 1), parentFragment.getContext()) + modelHeight * modelRowCount);
        recyclerModelView.setLayoutParams(params);
        modelList.clear();

        List<RecommandAdapterItem> list = new ArrayList<>();

        for (int i=0; i < models.size(); ){
            RecommandAdapterItem item = new RecommandAdapterItem();
            item.item1 = models.get(i);
            item.item2 = models.get(i+1);
            i = i+2;
            list.add(item);
        }
        modeladapter.setData(list);
    }

    /**
     * Motion-only counterpart of `setRefreshModelData`, with the same even-count requirement.
     */
    @Override
    public void setRefreshMotionData(HomePageInfo info) {
        if (parentFragment == null || parentFragment.getContext()==null) return;
        if (getRootView() == null || getRootView().getContext()==null) return;

        List<HomePageInfo.MotionDataItem> motions = info.getMotions();
        int motionRowCount = motions.size() / 2;
        ViewGroup.LayoutParams params2 = recyclerMotionView.getLayoutParams();
        params2.height = Math.round(UIUtil.convertDpToPixel(recyclerViewTitleHeight + recyclerViewTitleBottom + recyclerViewBottom + recyclerViewModelCardBottom * (motionRowCount - 1), parentFragment.getContext()) + modelHeight * motionRowCount);
        recyclerMotionView.setLayoutParams(params2);
        motionList.clear();

        List<RecommandActionAdapterItem> list = new ArrayList<>();

        for (int i=0; i < motions.size(); ){
            RecommandActionAdapterItem item = new RecommandActionAdapterItem();
            item.item1 = motions.get(i);
            item.item2 = motions.get(i+1);
            i = i+2;
            list.add(item);
        }
        motionadapter.setData(list);
    }

    /**
     * Converts each rank-list entry into a model item by copying the fields the card binds (cover,
     * like status, uuid, name, nick name and counts), plus the type, user id and creation time.
     * The existing model adapter can then show rank results unchanged.
     */
    @Override
    public void setRefreshModelDataByRankList(HomeRankList rankList) {
        if (parentFragment == null || parentFragment.getContext()==null) return;
        if (getRootView() == null || getRootView().getContext()==null) return;

        List<HomeRankList.HomeRankListItem> rankListItems = rankList.getData();

        List<HomePageInfo.ModelDataItem> models = new ArrayList<>();

        for(int i = 0; i < rankListItems.size(); i++) {
            HomePageInfo.ModelDataItem modelDataItem = new HomePageInfo.ModelDataItem();
            modelDataItem.setNick_name(rankListItems.get(i).getNick_name());
            modelDataItem.setLike_status(rankListItems.get(i).getLike_status());
            modelDataItem.setCover(rankListItems.get(i).getCover());
            modelDataItem.setWork_uuid(rankListItems.get(i).getWork_uuid());
            modelDataItem.setWork_type_id(rankListItems.get(i).getWork_type_id());
            modelDataItem.setVisited_count(rankListItems.get(i).getVisited_count());
            modelDataItem.setUser_uid(rankListItems.get(i).getUser_uid());
            modelDataItem.setDownloaded_count(rankListItems.get(i).getDownloaded_count());
            modelDataItem.setName(rankListItems.get(i).getName());
            modelDataItem.setCreated_at(rankListItems.get(i).getCreated_at());
            modelDataItem.setCommented_count(rankListItems.get(i).getCommented_count());

            models.add(modelDataItem);
        }

        // Sizing and pairing follow the same rules as in `setData`; an odd number of rank entries
        // makes the pairing loop throw.
        int modelRowCount = models.size() / 2;
        ViewGroup.LayoutParams params = recyclerModelView.getLayoutParams();
        params.height = Math.round(UIUtil.convertDpToPixel(recyclerViewTitleHeight + recyclerViewTitleBottom + recyclerViewBottom + recyclerViewModelCardBottom * (modelRowCount - 1), parentFragment.getContext()) + modelHeight * modelRowCount);
        recyclerModelView.setLayoutParams(params);
        modelList.clear();

        List<RecommandAdapterItem> list = new ArrayList<>();

        for (int i=0; i < models.size(); ){
            RecommandAdapterItem item = new RecommandAdapterItem();
            item.item1 = models.get(i);
            item.item2 = models.get(i+1);
            i = i+2;
            list.add(item);
        }
        modeladapter.setData(list);
    }

    /**
     * Motion counterpart of the rank-list conversion, copying the same fields into motion items.
     */
    @Override
    public void setRefreshMotionDataByRankList(HomeRankList rankList) {
        if (parentFragment == null || parentFragment.getContext()==null) return;
        if (getRootView() == null || getRootView().getContext()==null) return;

        List<HomeRankList.HomeRankListItem> rankListItems = rankList.getData();

        List<HomePageInfo.MotionDataItem> motions = new ArrayList<>();

        for(int i = 0; i < rankListItems.size(); i++) {
            HomePageInfo.MotionDataItem motionDataItem = new HomePageInfo.MotionDataItem();
            motionDataItem.setNick_name(rankListItems.get(i).getNick_name());
            motionDataItem.setLike_status(rankListItems.get(i).getLike_status());
            motionDataItem.setCover(rankListItems.get(i).getCover());
            motionDataItem.setWork_uuid(rankListItems.get(i).getWork_uuid());
            motionDataItem.setWork_type_id(rankListItems.get(i).getWork_type_id());
            motionDataItem.setVisited_count(rankListItems.get(i).getVisited_count());
            motionDataItem.setUser_uid(rankListItems.get(i).getUser_uid());
            motionDataItem.setDownloaded_count(rankListItems.get(i).getDownloaded_count());
            motionDataItem.setName(rankListItems.get(i).getName());
            motionDataItem.setCreated_at(rankListItems.get(i).getCreated_at());
            motionDataItem.setCommented_count(rankListItems.get(i).getCommented_count());

            motions.add(motionDataItem);
        }

        int motionRowCount = motions.size() / 2;
        ViewGroup.LayoutParams params2 = recyclerMotionView.getLayoutParams();
        params2.height = Math.round(UIUtil.convertDpToPixel(recyclerViewTitleHeight + recyclerViewTitleBottom + recyclerViewBottom + recyclerViewModelCardBottom * (motionRowCount - 1), parentFragment.getContext()) + modelHeight * motionRowCount);
        recyclerMotionView.setLayoutParams(params2);
        motionList.clear();

        List<RecommandActionAdapterItem> list = new ArrayList<>();

        for (int i=0; i < motions.size(); ){
            RecommandActionAdapterItem item = new RecommandActionAdapterItem();
            item.item1 = motions.get(i);
            item.item2 = motions.get(i+1);
            i = i+2;
            list.add(item);
        }
        motionadapter.setData(list);
    }

    /**
     * Fills the illustration section with exactly four items in two rows, so the list must hold at
     * least four.
     */
    @Override
    public void setDataIllustration(List<HomePageIllustrationInfo> illustrations) {
        if (parentFragment == null || parentFragment.getContext()==null) return;
        if (getRootView() == null || getRootView().getContext()==null) return;

        // The height is fixed at two square cards and one gap between them: 0 + 5 + 10 + 10 = 25
        // dp, plus `illustrationHeight` × 2. At 3 px per dp and 697 px cards, that is 75 + 1394 =
        // 1469 px.
        int rowCount = 1;
        ViewGroup.LayoutParams params2 = recyclerIllustrationView.getLayoutParams();
        params2.height = Math.round(UIUtil.convertDpToPixel(recyclerViewTitleHeight + recyclerViewTitleBottom + recyclerViewBottom + recyclerViewModelCardBottom * (rowCount), parentFragment.getContext()) + illustrationHeight * 2);
        recyclerIllustrationView.setLayoutParams(params2);
        illustrationList.clear();

        for (int i=0; i < 4; ){
            RecommandIllustrationAdapterItem item = new RecommandIllustrationAdapterItem();
            item.item1 = illustrations.get(i);
            item.item2 = illustrations.get(i+1);
            i = i+2;
            illustrationList.add(item);
        }
        illustrationadapter.setData(illustrationList);
    }

    /**
     * Refresh counterpart: same fixed two-row size, built into a fresh list for the adapter.
     */
    @Override
    public void setRefreshDataIllustration(List<HomePageIllustrationInfo> illustrations) {
        if (parentFragment == null || parentFragment.getContext()==null) return;
        if (getRootView() == null || getRootView().getContext()==null) return;

        int rowCount = 1;
        ViewGroup.LayoutParams params2 = recyclerIllustrationView.getLayoutParams();
        params2.height = Math.round(UIUtil.convertDpToPixel(recyclerViewTitleHeight + recyclerViewTitleBottom + recyclerViewBottom + recyclerViewModelCardBottom * (rowCount), parentFragment.getContext()) + illustrationHeight * 2);
        recyclerIllustrationView.setLayoutParams(params2);
        illustrationList.clear();

        List<RecommandIllustrationAdapterItem> list = new ArrayList<>();
        for (int i=0; i < 4; ){
            RecommandIllustrationAdapterItem item = new RecommandIllustrationAdapterItem();
            item.item1 = illustrations.get(i);
            item.item2 = illustrations.get(i+1);
            i = i+2;
            list.add(item);
        }
        illustrationadapter.setData(list);
    }

    /**
     * Shows the first four articles as two rows; the response must hold at least four.
     */
    @Override
    public void setDataArticle(HomePageArticleInfo info) {
        if (parentFragment == null || parentFragment.getContext()==null) return;
        if (getRootView() == null || getRootView().getContext()==null) return;

        List<HomePageArticleInfo.ArticleItem> articles = info.getData();

        // For example, 10 articles give `min(10, 4) / 2` = 2 rows, and 3 articles give 1.
        int articleRowCount = Math.min(articles.size(), 4) / 2;
        ViewGroup.LayoutParams params3 = recyclerArticleView.getLayoutParams();
        params3.height = Math.round(UIUtil.convertDpToPixel(recyclerViewTitleHeight + recyclerViewTitleBottom + recyclerViewBottom + recyclerViewModelCardBottom * (articleRowCount - 1), parentFragment.getContext()) + modelHeight * articleRowCount);
        recyclerArticleView.setLayoutParams(params3);
        articleList.clear();

        // Only the first four articles are shown, as two rows, so the list must hold at least
        // four. The height above counts only these shown rows.
        for (int i=0; i < 4; ){
            RecommandArticleAdapterItem item = new RecommandArticleAdapterItem();
            item.item1 = articles.get(i);
            item.item2 = articles.get(i+1);
            i = i+2;
            articleList.add(item);
        }
        articleadapter.setData(articleList);
    }

    /**
     * Refresh counterpart of `setDataArticle`, with the same four-item requirement and height
     * rule.
     */
    @Override
    public void setRefreshDataArticle(HomePageArticleInfo info) {
        if (parentFragment == null || parentFragment.getContext()==null) return;
        if (getRootView() == null || getRootView().getContext()==null) return;

        List<HomePageArticleInfo.ArticleItem> articles = info.getData();

        int articleRowCount = Math.min(articles.size(), 4) / 2;
        ViewGroup.LayoutParams params3 = recyclerArticleView.getLayoutParams();
        params3.height = Math.round(UIUtil.convertDpToPixel(recyclerViewTitleHeight + recyclerViewTitleBottom + recyclerViewBottom + recyclerViewModelCardBottom * (articleRowCount - 1), parentFragment.getContext()) + modelHeight * articleRowCount);
        recyclerArticleView.setLayoutParams(params3);
        articleList.clear();

        List<RecommandArticleAdapterItem> list = new ArrayList<>();
        for (int i=0; i < 4; ){
            RecommandArticleAdapterItem item = new RecommandArticleAdapterItem();
            item.item1 = articles.get(i);
            item.item2 = articles.get(i+1);
            i = i+2;
            list.add(item);
        }
        articleadapter.setData(list);
    }

    /**
     * Repaints the icon handed back with a like request and updates its tag in step. The next tap
     * on that card then reads the new state. The other parameters are not used here.
     */
    @Override
    public void updateWorkLikeStatus(int work_type, String uuid, int status, int position, ImageView button) {
        if(status == 1) {
            button.setImageResource(R.drawable.liked);
            button.setTag("liked");
        } else {
            button.setImageResource(R.drawable.unlike);
            button.setTag("unlike");
        }
    }

    /**
     * Saves the banner page, so the next `setData` can show the same page again.
     */
    @Override
    public void onPause() {

        if(banner != null) {
            this.currentBannerItem = banner.getCurrentItem();
        }
    }

    @Override
    public void onLoading(int progress) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onError(int code, String message) {

    }

    /**
     * Clearing the field makes the next `setData` look the banner up and lay it out again.
     */
    @Override
    public void onStop() {
        banner = null;
    }

    /**
     * Reloads only on a logged-out to logged-in change since the last check. Logging out, or
     * staying in either state, triggers nothing.
     */
    @Override
    public void onResume() {

        super.onResume();

        AppInfo appInfo = AppInfo.getInstance();

        if(!login_status) {
            if(appInfo.isLogined()) {
                updateLoginStatus();
            }
        }
        // Always recorded, so the reload happens once per login and not on every resume.
        login_status = appInfo.isLogined();
    }

    /**
     * Re-requests home info with 1 and 2, plus illustration and article info. It runs when the
     * login sheet reports a login and when `onResume` sees one.
     */
    @Override
    public void updateLoginStatus() {
        controller.getHomePageInfo(1);
        controller.getHomePageInfo(2);
        controller.getHomePageIllustrationInfo(1);
        controller.getHomePageArticleInfo(1);
    }

    /**
     * Makes the same four requests as `updateLoginStatus`, for a login change made from the main
     * page's tabs.
     */
    @Override
    public void mainPageTabLoginChanged() {
        controller.getHomePageInfo(1);
        controller.getHomePageInfo(2);
        controller.getHomePageIllustrationInfo(1);
        controller.getHomePageArticleInfo(1);
    }
}

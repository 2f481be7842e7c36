/*
 * Shows a two-column, pull-to-refresh list of illustrations, with hot-tag, sort, category and
 * content-type filters above it. onCreateView sizes the cards and wires the pull layout and the
 * adapter. It then asks the HomeController for the first page and for the filter lists, and the
 * controller answers through the IIllustrationView callbacks in this class. Every filter change
 * writes one of the filter fields and calls RefreshData, which always asks for page 1, while a
 * bottom pull asks for the page after currentPageNo. setData pairs the returned illustrations into
 * rows and either replaces or appends them, and like results flow back through
 * updateWorkLikeStatus.
 */
package com.pelrovik.pbx.ui.pages.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.skydoves.powerspinner.OnSpinnerOutsideTouchListener;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.HomeController;
import com.pelrovik.pbx.controller.home.IIllustrationView;
import com.pelrovik.pbx.ns.dataobject.body.SearchBO;
import com.pelrovik.pbx.ns.dataobject.model.HomePageIllustrationInfo;
import com.pelrovik.pbx.ns.dataobject.model.search.IllustrationCategoiesObject;
import com.pelrovik.pbx.ns.dataobject.model.search.IllustrationContentObject;
import com.pelrovik.pbx.ns.dataobject.model.search.IllustrationObject;
import com.pelrovik.pbx.ns.dataobject.model.search.SearchPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.search.WorkCategoryAndFormatObject;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.LoginBottomSheetDialogNotFromMainPage;
import com.pelrovik.pbx.ui.common.LoginStatus;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.IFragmentSwitch;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.IllustrationAdapterItem;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.data.TagButton;
import com.pelrovik.pbx.ui.view.InterceptScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that owns all list and filter state. It passes itself to the controller as the
 * IIllustrationView and to the login sheet as the LoginStatus.
 */
public class IllustrationListViewNew extends PBBaseFragment implements IIllustrationView, LoginStatus {

    private static final String TAG = "IllustrationListViewNew";

    private IFragmentSwitch fragmentSwitch;
    private Picasso picasso;

    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;
    private View rootView;
    private Handler handler;
    private HomeController controller;
    private BaseRecyclerAdapter<IllustrationAdapterItem> adapter;
    /**
     * Illustrations shown so far, in response order. setData replaces it on a fresh load and
     * extends it on append, and updateWorkLikeStatus searches it by uuid. Its elements are the
     * same objects that the adapter rows point to.
     */
    private List<IllustrationObject> dataList = new ArrayList<>();
    /**
     * Page number of the last non-empty response, or -1 until one arrives. A bottom pull asks for
     * max(currentPageNo, 0) + 1, so the first such pull asks for page 1.
     */
    private int currentPageNo = -1;
    /**
     * Set by the first requestInitData call, so the initial four requests go out only once per
     * fragment instance.
     */
    private boolean dataInited = false;

    /**
     * Card image size in pixels, filled by initUI and used by every Picasso resize in bindData.
     * Both values are zero until initUI runs.
     */
    private int illustrationImageWidth = 0;
    private int illustrationImageHeight = 0;
    private int illustrationHeight = 0;

    private List<String> workHotUsedTagsList;
    private List<WorkCategoryAndFormatObject.WorkSortByObject> workSortByObjectList;
    private List<IllustrationCategoiesObject> illustrationCategoiesObjectList;
    private List<IllustrationContentObject> illustrationContentObjectList;

    /**
     * One entry per hot tag, holding its button, its text as built, its random color index and
     * whether it is selected. TagButtonClicked keeps at most one entry selected at a time.
     */
    private List<TagButton> tagBtList;

    /**
     * Current search filters, passed in this order to every createSearchBO call. sort_by starts at
     * 1, the id of the first sort option built in setWorkCategory. The -1 ids match the entries
     * inserted at the front of the category and content lists, so those entries are preselected,
     * and an empty keyword means no tag is selected.
     */
    private int sort_by = 1;
    private int work_category_id = -1;
    private int work_format_id = -1;
    private int illustration_category_id = -1;
    private int illustration_content_type_id = -1;
    private String keyword = "";
    private int download_type= -1;
    private int user_title_type_id = -1;


    /**
     * Login state as last seen by onCreateView or onResume, used to detect a change from logged
     * out to logged in.
     */
    private boolean login_status = false;

    public IllustrationListViewNew() {
    }

    public IllustrationListViewNew(IFragmentSwitch f){
        this.fragmentSwitch = f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        handler = new Handler();
        View fragment = inflater.inflate(R.layout.fragment_illustration_list_home, null);
        rootView = fragment;
        // A single controller serves every request this fragment makes, and all of its results
        // come back to this fragment.
        controller = new HomeController(rootView, getContext());

        pullLayout = fragment.findViewById(R.id.pullLayoutIllustrationList);
        recyclerView = fragment.findViewById(R.id.recyclerViewIllustrationList);

        // Card sizes are computed before any row can be bound.
        this.initUI();
        ImageView imageViewBack = fragment.findViewById(R.id.imageBackIllustration);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // Installs the pull listener and the adapter. bindData uses picasso, which is created
        // below but before requestInitData, so it exists by the time rows are bound.
        initPullLayout();

        // Snapshot compared in onResume to notice a login that happened while this page was away.
        login_status = AppInfo.getInstance().isLogined();
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());

        // Runs last, after the controller, the adapter and picasso exist, because its results feed
        // setData and the filter setters.
        requestInitData();

        return fragment;
    }

    /**
     * Derives the square card image size from the real display width: the width minus 35 dp, split
     * between two columns.
     */
    public void initUI() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getRealMetrics fills outMetrics with the full display size.
        display.getRealMetrics(outMetrics);
        // Example: a 1080 px wide screen at density 3 turns 35 dp into 105 px, so (1080 - 105) / 2
        // = 487 px per column after integer division.
        int width = (outMetrics.widthPixels - Math.round(UIUtil.convertDpToPixel(35, getContext()))) / 2;

        this.illustrationImageWidth = width;
        this.illustrationImageHeight = width;

        // The whole card is the image plus 70 dp. In the example above that is 487 + 210 = 697 px.
        this.illustrationHeight = width + Math.round(UIUtil.convertDpToPixel(70, getContext()));
    }


    /**
     * Sets up pull-to-refresh and pagination on pullLayout, then the recycler view and its
     * two-column row adapter.
     */
    public void initPullLayout() {

        Log.d(TAG, "-> initPullLayout");

        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                Log.d(TAG, "-> QMUIPullLayout.ActionListener  -> onActionTriggered");
                // The request is posted with a 10 ms delay on the pull layout's queue rather than
                // issued inside the callback.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A top pull reloads page 1 with the current filters, the same as
                        // RefreshData.
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP){
                            SearchBO searchBO = controller.createSearchBO(1, 5, sort_by, work_category_id, work_format_id,
                                    illustration_category_id, illustration_content_type_id, keyword, download_type, user_title_type_id);
                            controller.requestIllustrationData(searchBO, IllustrationListViewNew.this);
                        }
                        else if(pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM){
                            // A bottom pull asks for the next page. With currentPageNo at 2 this
                            // requests page 3, and at -1 it requests page 1.
                            SearchBO searchBO = controller.createSearchBO(Math.max(currentPageNo, 0) + 1, 5, sort_by, work_category_id, work_format_id,
                                    illustration_category_id, illustration_content_type_id, keyword, download_type, user_title_type_id);
                            controller.requestIllustrationData(searchBO, IllustrationListViewNew.this);
                        }


                        // The pull action finishes right after the request is issued, not when its
                        // data arrives, so the indicator closes whatever the response.
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 10);
            }
        });


        // Overrides the default child params so that each row spans the full width and wraps its
        // height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {

            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each adapter item is one row holding two illustrations, item1 on the left and item2 on
        // the right. The adapter starts with no data.
        adapter = new BaseRecyclerAdapter<IllustrationAdapterItem>(getContext(), null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.illustration_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final IllustrationAdapterItem item) {
                // 从网络下载图片资源
                picasso.load(item.item1.getCover())
                        .placeholder(R.drawable.default_1_1)
                        .resize(illustrationImageWidth, illustrationImageHeight)
                        .centerInside()
                        .into(holder.getImageView(R.id.imgLeft));

                // Only the first row gets a 10 dp top margin. Other positions clear it because
                // holders are recycled and would otherwise keep the margin from row 0.
                if(position == 0){
                    LinearLayout linearLayout = holder.getLinearLayout(R.id.cardParent);
                    ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(params.width,params.height);
                    layoutParams.setMargins(0, UIUtil.dp2px(getContext(), 10), 0, 0);
                    linearLayout.setLayoutParams(layoutParams);
                } else {
                    UIUtil.clearTopMargin(holder.getLinearLayout(R.id.cardParent));
                }


                // The tag on the like icon records the state that the click handler reads, so it
                // is set on every bind.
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
                    public void onClick(View view) {

                        // Logged-out users get the login sheet instead of a like request, and the
                        // sheet receives this fragment as its LoginStatus.
                        if (!AppInfo.getInstance().isLogined()) {
                            new LoginBottomSheetDialogNotFromMainPage(IllustrationListViewNew.this)
                                    .show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                            return;
                        }

                        Log.d(TAG, "-> RIGHT -> " + item.item1.getName() + " likeBt clicked");

                        // The icon's current tag, not the illustration object, decides between
                        // cancelling and adding the like. The controller receives the icon and the
                        // position so that updateWorkLikeStatus can repaint that icon.
                        if (String.valueOf(img_left.getTag()).equals("liked")) {
                            controller.cancelLikeIllustration(4, item.item1.getIllustration_uuid(), position, img_left, IllustrationListViewNew.this);
                        } else {
                            controller.likeIllustration(4, item.item1.getIllustration_uuid(), position, img_left, IllustrationListViewNew.this);
                        }
                    }
                });

                holder.setText(R.id.txtLeftTitle, item.item1.getName());
                holder.setText(R.id.txtNameLeft, item.item1.getNick_name());
                holder.setText(R.id.txtBrowseLeft, UIUtil.getSimpleString(item.item1.getVisited_count()));
                holder.setText(R.id.txtCommentLeft, UIUtil.getSimpleString(item.item1.getComment_count()));

                holder.setClickListener(R.id.cardLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d(TAG, "-> RIGHT -> " + item.item1.getName() + " clicked");

                        // Only the uuid is copied from the tapped illustration. The other fields
                        // of the parcel are set to zero or to empty strings.
                        HomePageIllustrationInfo illustrationInfo = new HomePageIllustrationInfo();

                        illustrationInfo.setLike_status(0);
                        illustrationInfo.setIllustration_uuid(item.item1.getIllustration_uuid());
                        illustrationInfo.setVisited_count(0);
                        illustrationInfo.setCommented_count(0);
                        illustrationInfo.setName("");
                        illustrationInfo.setUser_uid("");
                        illustrationInfo.setCreated_at("");
                        illustrationInfo.setCover("");
                        illustrationInfo.setNick_name("");

                        // This local item shadows the row item for the rest of the handler, so
                        // from here on it is the parcel, not the adapter entry.
                        IllustrationItem item = IllustrationItem.createWorkItem(illustrationInfo);

                        Intent intent = new Intent(getContext(), IllustrationActivity.class);
                        // The detail activity is started with FLAG_ACTIVITY_NEW_TASK, and the
                        // transition slides the new screen in from the right.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        final Bundle bundle = new Bundle();
                        bundle.putParcelable("illustration_parcel", item);

                        intent.putExtras(bundle);
                        startActivity(intent);

                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                });

                // setData repeats the last illustration as item2 when a page has an odd count.
                // Equal uuids therefore mean the right slot is empty, and binding takes the else
                // branch.
                if (!item.item2.getIllustration_uuid().equals(item.item1.getIllustration_uuid())) {
                    picasso.load(item.item2.getCover())
                            .placeholder(R.drawable.default_1_1)
                            .resize(illustrationImageWidth, illustrationImageHeight)
                            .centerInside()
                            .into(holder.getImageView(R.id.imgRight));

                    final ImageView img_right = holder.getImageView(R.id.imgLikeRight);
                    if (item.item2.getLike_status() == 1) {
                        img_right.setImageResource(R.drawable.liked);
                        img_right.setTag("liked");
                    } else {
                        img_right.setImageResource(R.drawable.unlike);
                        img_right.setTag("unlike");
                    }

                    holder.setClickListener(R.id.layoutRightLike, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!AppInfo.getInstance().isLogined()) {
                                new LoginBottomSheetDialogNotFromMainPage(IllustrationListViewNew.this)
                                        .show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                                return;
                            }

                            Log.d(TAG, "-> RIGHT -> " + item.item2.getName() + " likeBt clicked");

                            if (String.valueOf(img_right.getTag()).equals("liked")) {
                                controller.cancelLikeIllustration(4, item.item2.getIllustration_uuid(), position, img_right, IllustrationListViewNew.this);
                            } else {
                                controller.likeIllustration(4, item.item2.getIllustration_uuid(), position, img_right, IllustrationListViewNew.this);
                            }
                        }
                    });

                    holder.setText(R.id.txtRightTitle, item.item2.getName());
                    holder.setText(R.id.txtNameRight, item.item2.getNick_name());
                    holder.setText(R.id.txtBrowseRight, UIUtil.getSimpleString(item.item2.getVisited_count()));
                    holder.setText(R.id.txtCommentRight, UIUtil.getSimpleString(item.item2.getComment_count()));

                    holder.setClickListener(R.id.cardRight, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.d(TAG, "-> RIGHT -> " + item.item2.getName() + " clicked");

                            HomePageIllustrationInfo illustrationInfo = new HomePageIllustrationInfo();

                            illustrationInfo.setLike_status(0);
                            illustrationInfo.setIllustration_uuid(item.item2.getIllustration_uuid());
                            illustrationInfo.setVisited_count(0);
                            illustrationInfo.setCommented_count(0);
                            illustrationInfo.setName("");
                            illustrationInfo.setUser_uid("");
                            illustrationInfo.setCreated_at("");
                            illustrationInfo.setCover("");
                            illustrationInfo.setNick_name("");
                            IllustrationItem item = IllustrationItem.createWorkItem(illustrationInfo);

                            Intent intent = new Intent(getContext(), IllustrationActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            final Bundle bundle = new Bundle();
                            bundle.putParcelable("illustration_parcel", item);

                            intent.putExtras(bundle);
                            startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        }
                    });

                    TextView txtRightTitle = holder.getTextView(R.id.txtRightTitle);
                    LinearLayout linearLayoutRight = holder.getLinearLayout(R.id.layoutRightBottom);
                    // Views hidden or tinted by the empty-slot branch of an earlier binding are
                    // shown again and restored to white, since this holder may be reused from such
                    // a row.
                    holder.getLinearLayout(R.id.dataBarRight).setVisibility(View.VISIBLE);

                    linearLayoutRight.setVisibility(View.VISIBLE);
                    txtRightTitle.setVisibility(View.VISIBLE);
                    txtRightTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    linearLayoutRight.setBackgroundColor(Color.argb(255, 255, 255, 255));

                    CardView cardView2 = (CardView) holder.getView(R.id.cardRight);
                    // Elevation is restored to 2 dp because the empty-slot branch sets it to zero.
                    cardView2.setCardElevation(UIUtil.convertDpToPixel(2, getContext()));

                    ImageView imgRightCover = holder.getImageView(R.id.imgRight);
                    // Removes the logging listener that the empty-slot branch puts on the right
                    // image of a reused holder.
                    imgRightCover.setOnClickListener(null);
                    imgRightCover.setClickable(false);

                } else {
                    // Empty right slot: a placeholder image, a tinted background, hidden data
                    // views, and no-op listeners that replace any set while the holder showed a
                    // real illustration.
                    final ImageView imgViewRight = holder.getImageView(R.id.imgRight);
                    picasso.load(R.drawable.model_list_empty)
                            .placeholder(R.drawable.model_list_empty)
                            .resize(illustrationImageWidth, illustrationImageHeight)
                            .centerInside()
                            .into(imgViewRight);

                    final ImageView imgLikeRight = holder.getImageView(R.id.imgLikeRight);
                    imgLikeRight.setImageResource(R.drawable.model_list_empty);
                    // The reset tag keeps the hidden icon's state consistent with an unliked one.
                    imgLikeRight.setTag("unlike");

                    TextView textViewRightBg = holder.getTextView(R.id.txtRightTitle);
                    textViewRightBg.setBackgroundColor(Color.argb(246, 249, 251, 255));

                    LinearLayout linearLayoutRight = holder.getLinearLayout(R.id.layoutRightBottom);
                    linearLayoutRight.setBackgroundColor(Color.argb(246, 249, 251, 255));

                    holder.getLinearLayout(R.id.dataBarRight).setVisibility(View.GONE);
                    linearLayoutRight.setVisibility(View.GONE);
                    textViewRightBg.setVisibility(View.GONE);

                    holder.setClickListener(R.id.layoutRightLike, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    holder.setText(R.id.txtRightTitle, "");
                    holder.setText(R.id.txtNameRight, "");
                    holder.setText(R.id.txtBrowseRight, "");

                    holder.setClickListener(R.id.imgRight, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.d(TAG, "-> RIGHT -> " + item.item2.getName() + " clicked");
                        }
                    });
                    holder.setClickListener(R.id.cardRight, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    CardView cardView2 = (CardView) holder.getView(R.id.cardRight);
                    // Zero elevation, so the empty card casts no shadow.
                    cardView2.setCardElevation(0f);
                }
            }
        };

        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the initial page, hot-tag, category and content-type requests only once, then always
     * scrolls the list back to the top.
     */
    public void requestInitData() {
        if (!dataInited) {
            dataInited = true;
            SearchBO searchBO = controller.createSearchBO(1, 5, sort_by, work_category_id, work_format_id,
                    illustration_category_id, illustration_content_type_id, keyword, download_type, user_title_type_id);
            controller.requestIllustrationData(searchBO, this);
            // Tags, categories and content types are requested alongside the first page. The
            // filter views are built only when those lists are set on this fragment.
            controller.requestWorkHotUsedTags(4, this);
            controller.getIllustrationCategoies(this);
            controller.getIllustrationContentTypes(this);
        }

        recyclerView.scrollToPosition(0);
    }

    @Override
    public void setWorkHotUsedTags(List<String> workHotUsedTagsList) {

        // Stores the list before building the buttons, because InitTopTagesArea reads the field
        // rather than a parameter.
        this.workHotUsedTagsList = workHotUsedTagsList;
        this.InitTopTagesArea();
    }

    @Override
    public void setWorkCategory(List<IllustrationCategoiesObject> illustrationCategoiesObjectList) {
        // The received list is kept and changed in place. An entry with id -1 goes to index 0,
        // which matches the default illustration_category_id, so that entry is preselected.
        this.illustrationCategoiesObjectList = illustrationCategoiesObjectList;

        IllustrationCategoiesObject allCategories = new IllustrationCategoiesObject();
        allCategories.setId(-1);
        allCategories.setName("全部作品");
        this.illustrationCategoiesObjectList.add(0, allCategories);

        // The sort options are built locally with ids 1, 3 and 5. sort_by starts at 1, so the
        // first option is preselected.
        workSortByObjectList = new ArrayList<>();
        WorkCategoryAndFormatObject.WorkSortByObject workSortByObject = new WorkCategoryAndFormatObject.WorkSortByObject();
        workSortByObject.setId(1);
        workSortByObject.setName("最新发布");
        workSortByObjectList.add(workSortByObject);

        WorkCategoryAndFormatObject.WorkSortByObject workSortByObject2 = new WorkCategoryAndFormatObject.WorkSortByObject();
        workSortByObject2.setId(3);
        workSortByObject2.setName("最多浏览");
        workSortByObjectList.add(workSortByObject2);

        WorkCategoryAndFormatObject.WorkSortByObject workSortByObject3 = new WorkCategoryAndFormatObject.WorkSortByObject();
        workSortByObject3.setId(5);
        workSortByObject3.setName("最多收藏");
        workSortByObjectList.add(workSortByObject3);

        // Runs only after both lists are ready, because it fills the sort spinner and the category
        // spinner together.
        this.InitTopSpinnerViewArea();
    }

    @Override
    public void setWorkContent(List<IllustrationContentObject> illustrationContentObjectList) {
        this.illustrationContentObjectList = illustrationContentObjectList;

        // As with categories, an entry with id -1 goes first so that the default
        // illustration_content_type_id selects it.
        IllustrationContentObject allContents = new IllustrationContentObject();
        allContents.setId(-1);
        allContents.setName("全部内容");

        this.illustrationContentObjectList.add(0, allContents);

        this.InitTopSpinnerViewAreaContent();
    }


    /**
     * Builds one colored button per hot tag inside the keyword bar, or hides the bar when there
     * are no tags.
     */
    public void InitTopTagesArea() {
        LinearLayout parent = rootView.findViewById(R.id.keywordBarLinearLayoutIllustration);

        if (this.workHotUsedTagsList.size() == 0) {
            InterceptScrollView scrollView = rootView.findViewById(R.id.keywordBarIllustration);
            scrollView.setVisibility(View.GONE);
            return;
        }

        // Recreated on each call, so TagButtonClicked only sees the buttons from the latest tag
        // list.
        tagBtList = new ArrayList<>();

        for (int i = 0; i < workHotUsedTagsList.size(); i++) {
            TagButton tagButton = new TagButton();

            Button bt = new Button(getContext());
            bt.setText(workHotUsedTagsList.get(i));
            bt.setTextColor(Color.argb(255, 255, 255, 255));
            bt.setTextSize(12);
            // The handler reads the button's shown text, which carries a '#' prefix while
            // selected; TagButtonClicked strips it.
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = ((Button) view).getText().toString();
                    TagButtonClicked(text);
                }
            });

            tagButton.setText(workHotUsedTagsList.get(i));

            // Math.ceil of a value in [0, 100) gives 0 to 100, and the remainder by 5 is always 0
            // to 4, so exactly one of the five backgrounds below is chosen. For example, 0.437
            // gives 44, which is index 4.
            double colorIndex = Math.ceil(Math.random() * 100) % 5;
            int colorIndexInt = (int) Math.round(colorIndex);
            tagButton.setColorIndex(colorIndexInt);

            tagButton.setSelected(0);     // 0:非选中， 1：选中
            tagButton.setBt(bt);
            tagBtList.add(tagButton);

            if (colorIndexInt == 0) {
                bt.setBackgroundResource(R.drawable.btn_keyword_yellow);
            } else if (colorIndexInt == 1) {
                bt.setBackgroundResource(R.drawable.btn_keyword_green);
            } else if (colorIndexInt == 2) {
                bt.setBackgroundResource(R.drawable.btn_keyword_green1);
            } else if (colorIndexInt == 3) {
                bt.setBackgroundResource(R.drawable.btn_keyword_red);
            } else if (colorIndexInt == 4) {
                bt.setBackgroundResource(R.drawable.btn_keyword_red1);
            }

            // Spacers keep the buttons apart: 10 dp before every button but the first, and 30 dp
            // after the last. With three tags the bar holds button, 10 dp, button, 10 dp, button,
            // 30 dp. A single tag takes the first branch and gets no trailing spacer.
            if (i == 0) {
                parent.addView(bt);
            } else if (i == workHotUsedTagsList.size() - 1) {
                LinearLayout linearLayout0 = new LinearLayout(getContext());
                linearLayout0.setMinimumWidth(Math.round(UIUtil.convertDpToPixel(10, getContext())));
                parent.addView(linearLayout0);

                parent.addView(bt);

                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setMinimumWidth(Math.round(UIUtil.convertDpToPixel(30, getContext())));
                parent.addView(linearLayout);
            } else {
                LinearLayout linearLayout0 = new LinearLayout(getContext());
                linearLayout0.setMinimumWidth(Math.round(UIUtil.convertDpToPixel(10, getContext())));
                parent.addView(linearLayout0);

                parent.addView(bt);
            }
        }
    }

    /**
     * Toggles the tag whose text matches and keeps at most one tag selected. It stores the
     * selected text as keyword, then reloads page 1.
     */
    public void TagButtonClicked(String _tagText) {
        // A selected button shows "#" before its text, so the prefix is removed before matching.
        // For example, "#cat" becomes "cat".
        if (_tagText.startsWith("#")) {
            _tagText = _tagText.substring(1);
        }

        // The text is matched against the text saved when each button was built. When nothing
        // matches, index_clicked stays at -1 and no button or keyword changes.
        int index_clicked = -1;
        for (int i = 0; i < tagBtList.size(); i++) {
            String currentTagBtText = tagBtList.get(i).getText();
            if (_tagText.equals(currentTagBtText)) {
                index_clicked = i;
                break;
            }
        }

        if (index_clicked != -1) {

            if (tagBtList.get(index_clicked).getSelected() != 1) {

                // Selecting a new tag first clears the one selected before it, restoring its plain
                // text and its original random color. The loop stops at that first selected entry.
                for (int i = 0; i < tagBtList.size(); i++) {

                    if (tagBtList.get(i).getSelected() == 1) {

                        tagBtList.get(i).setSelected(0);
                        tagBtList.get(i).getBt().setText(tagBtList.get(i).getText());
                        int colorIndex = tagBtList.get(i).getColorIndex();
                        if (colorIndex == 0) {
                            tagBtList.get(i).getBt().setBackgroundResource(R.drawable.btn_keyword_yellow);
                        } else if (colorIndex == 1) {
                            tagBtList.get(i).getBt().setBackgroundResource(R.drawable.btn_keyword_green);
                        } else if (colorIndex == 2) {
                            tagBtList.get(i).getBt().setBackgroundResource(R.drawable.btn_keyword_green1);
                        } else if (colorIndex == 3) {
                            tagBtList.get(i).getBt().setBackgroundResource(R.drawable.btn_keyword_red);
                        } else if (colorIndex == 4) {
                            tagBtList.get(i).getBt().setBackgroundResource(R.drawable.btn_keyword_red1);
                        }

                        break;
                    }
                }

                // The new selection shows a '#' prefix and the selected background, and its saved
                // text becomes the search keyword.
                tagBtList.get(index_clicked).setSelected(1);
                tagBtList.get(index_clicked).getBt().setText("#" + tagBtList.get(index_clicked).getText());
                tagBtList.get(index_clicked).getBt().setBackgroundResource(R.drawable.btn_keyword_seleced);
                this.keyword = tagBtList.get(index_clicked).getText();
            } else {
                tagBtList.get(index_clicked).setSelected(0);
                tagBtList.get(index_clicked).getBt().setText(tagBtList.get(index_clicked).getText());

                int colorIndex = tagBtList.get(index_clicked).getColorIndex();
                if (colorIndex == 0) {
                    tagBtList.get(index_clicked).getBt().setBackgroundResource(R.drawable.btn_keyword_yellow);
                } else if (colorIndex == 1) {
                    tagBtList.get(index_clicked).getBt().setBackgroundResource(R.drawable.btn_keyword_green);
                } else if (colorIndex == 2) {
                    tagBtList.get(index_clicked).getBt().setBackgroundResource(R.drawable.btn_keyword_green1);
                } else if (colorIndex == 3) {
                    tagBtList.get(index_clicked).getBt().setBackgroundResource(R.drawable.btn_keyword_red);
                } else if (colorIndex == 4) {
                    tagBtList.get(index_clicked).getBt().setBackgroundResource(R.drawable.btn_keyword_red1);
                }

                this.keyword = "";
            }
        }

        // Runs in every case, including an unmatched text, so the list always reloads from page 1
        // with the current keyword.
        this.RefreshData();
    }

    /**
     * Fills the sort and category spinners, preselects the entries matching sort_by and
     * illustration_category_id, and maps later selections back to ids.
     */
    public void InitTopSpinnerViewArea() {
        final PowerSpinnerView spinnerView = rootView.findViewById(R.id.spinnerViewSortIllustration);
        List<String> sortByList = new ArrayList<>();

        for (int i = 0; i < workSortByObjectList.size(); i++) {
            sortByList.add(workSortByObjectList.get(i).getName());
        }

        spinnerView.setItems(sortByList);

        // Preselection picks the first option whose id equals sort_by.
        for (int i = 0; i < workSortByObjectList.size(); i++) {
            if (sort_by == workSortByObjectList.get(i).getId()) {
                spinnerView.selectItemByIndex(i);
                break;
            }
        }

        spinnerView.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(@NonNull View view, @NonNull MotionEvent motionEvent) {
                spinnerView.dismiss();
            }
        });

        // The chosen index maps to the option at the same position, whose id becomes sort_by. The
        // list then reloads from page 1.
        spinnerView.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldIndex, String oldItem, int newIndex, String newItem) {
                for (int i = 0; i < workSortByObjectList.size(); i++) {
                    if (newIndex == i) {
                        sort_by = workSortByObjectList.get(i).getId();
                        break;
                    }
                }

                RefreshData();
            }
        });

        //////////////////////////////////// category /////////////////////////////////
        final PowerSpinnerView spinnerViewCategory = rootView.findViewById(R.id.spinnerViewCategoryIllustration);
        // Category names are shown in list order, so spinner index i is category i, with the id -1
        // entry at index 0.
        List<String> drawTypeLiat = new ArrayList<>();

        for (int i = 0; i < illustrationCategoiesObjectList.size(); i++) {
            drawTypeLiat.add(illustrationCategoiesObjectList.get(i).getName());
        }

        spinnerViewCategory.setItems(drawTypeLiat);

        for (int i = 0; i < illustrationCategoiesObjectList.size(); i++) {
            if (this.illustration_category_id == illustrationCategoiesObjectList.get(i).getId()) {
                spinnerViewCategory.selectItemByIndex(i);
                break;
            }
        }

        spinnerViewCategory.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(@NonNull View view, @NonNull MotionEvent motionEvent) {
                spinnerViewCategory.dismiss();
            }
        });

        spinnerViewCategory.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldIndex, String oldItem, int newIndex, String newItem) {
                // The selected index picks the category at that position, and its id becomes
                // illustration_category_id before the reload.
                for (int i = 0; i < illustrationCategoiesObjectList.size(); i++) {
                    if (newIndex == i) {
                        illustration_category_id = illustrationCategoiesObjectList.get(i).getId();
                        break;
                    }
                }

                RefreshData();
            }
        });
    }

    /**
     * Same pattern as the category spinner, driven by illustrationContentObjectList and
     * illustration_content_type_id.
     */
    public void InitTopSpinnerViewAreaContent() {
        //////////////////////////////////// content type /////////////////////////////////
        final PowerSpinnerView spinnerViewColoringType = rootView.findViewById(R.id.spinnerViewFormatsIllustration);
        List<String> coloringTypeList = new ArrayList<>();

        for (int i = 0; i < illustrationContentObjectList.size(); i++) {
            coloringTypeList.add(illustrationContentObjectList.get(i).getName());
        }

        spinnerViewColoringType.setItems(coloringTypeList);

        for (int i = 0; i < illustrationContentObjectList.size(); i++) {
            if (this.illustration_content_type_id == illustrationContentObjectList.get(i).getId()) {
                spinnerViewColoringType.selectItemByIndex(i);
                break;
            }
        }

        spinnerViewColoringType.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(@NonNull View view, @NonNull MotionEvent motionEvent) {
                spinnerViewColoringType.dismiss();
            }
        });

        spinnerViewColoringType.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldIndex, String oldItem, int newIndex, String newItem) {
                for (int i = 0; i < illustrationContentObjectList.size(); i++) {
                    if (newIndex == i) {
                        illustration_content_type_id = illustrationContentObjectList.get(i).getId();
                        break;
                    }
                }

                RefreshData();
            }
        });
    }

    /**
     * Asks for page 1 with every current filter. Tag taps, spinner selections and a reported login
     * all come through here.
     */
    public void RefreshData() {
        SearchBO searchIllustrationBO = controller.createSearchBO(1, 5, sort_by, work_category_id, work_format_id,
                illustration_category_id, illustration_content_type_id, keyword, download_type, user_title_type_id);
        controller.requestIllustrationData(searchIllustrationBO, this);
    }

    /**
     * Turns one page of illustrations into two-per-row adapter items and replaces or appends them
     * according to appendData.
     */
    @Override
    public void setData(SearchPageInfo<IllustrationObject> illustrationObjectPageInfo, boolean appendData) {
        // A response that arrives after the fragment is detached is dropped, because its context
        // and views are no longer in use.
        if (getContext() == null) {
            return;
        }

        // A repeat of the page already shown is ignored unless it is page 1, so a reload of page 1
        // is always applied. For example, with currentPageNo at 3, a second response for page 3 is
        // dropped.
        if (currentPageNo != 1 && currentPageNo == illustrationObjectPageInfo.getCurrent_page()) {
            return;
        }

        List<IllustrationAdapterItem> illustrationItemList = new ArrayList<>();
        List<IllustrationObject> tmpDataList = new ArrayList<>();
        tmpDataList = illustrationObjectPageInfo.getData();
        // Pairs items two at a time. An odd last item is paired with itself, which bindData treats
        // as an empty right slot. Five items give rows (0,1), (2,3) and (4,4).
        for (int i = 0; i < tmpDataList.size(); i += 2) {
            IllustrationAdapterItem item = new IllustrationAdapterItem();

            item.item1 = tmpDataList.get(i);

            if (i == tmpDataList.size() - 1) {
                item.item2 = tmpDataList.get(i);
            } else {
                item.item2 = tmpDataList.get(i + 1);
            }

            illustrationItemList.add(item);
        }

        // A fresh load replaces all rows, scrolls to the top and makes this page's list the whole
        // data list. An append adds rows and items at the end.
        if (!appendData) {
            adapter.setData(illustrationItemList);
            recyclerView.scrollToPosition(0);
            dataList = tmpDataList;
        } else {
            adapter.append(illustrationItemList);

            dataList.addAll(tmpDataList);
        }

        // currentPageNo only moves on a non-empty page. After an empty page, the next bottom pull
        // asks for the same page number again.
        if (illustrationObjectPageInfo.getData().size() != 0) {
            this.currentPageNo = illustrationObjectPageInfo.getCurrent_page();
        }

        Log.d(TAG, "-> current page:" + this.currentPageNo);

        // 处理数据没有的情况下的页面展示
        LinearLayout emptyLayout = rootView.findViewById(R.id.empty);
        // The empty view follows the total data list, so an empty appended page keeps earlier rows
        // visible and the empty view hidden.
        if (dataList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The loading, progress and error callbacks change no state in this fragment.
     */
    @Override
    public void onLoading(int type) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onError(int type, String error) {

    }

    /**
     * Applies the like result to the icon that was tapped, using the same tags bindData reads, and
     * to the illustration, so the row shows it when it is bound again.
     */
    @Override
    public void updateWorkLikeStatus(int work_type, String illustration_uuid, int status, int position, ImageView imgLikeView) {
        // The loop does not stop at the first match, so every entry with this uuid is updated.
        for (IllustrationObject item : dataList) {
            if (item.getIllustration_uuid().equals(illustration_uuid)) {
                item.setLike_status(status);
            }
        }
        if (status == 1) {
            imgLikeView.setImageResource(R.drawable.liked);
            imgLikeView.setTag("liked");
        } else {
            imgLikeView.setImageResource(R.drawable.unlike);
            imgLikeView.setTag("unlike");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        AppInfo appInfo = AppInfo.getInstance();
        // Reloads only on a change from logged out to logged in since the last check. Staying
        // logged in, or logging out, triggers no reload, and the snapshot is updated either way.
        if (!login_status) {
            if (appInfo.isLogined()) {
                updateLoginStatus();
            }
        }

        login_status = appInfo.isLogined();
    }

    /**
     * A login reported through LoginStatus reloads page 1 with the current filters.
     */
    @Override
    public void updateLoginStatus() {
        RefreshData();
    }
}

/*
 * Shows a pageable list of works two per row, filtered by a hot-tag keyword, a sort order and a
 * category, with SearchController making each request. The filter fields are shared state: every
 * list request, from the first load, either pull edge, a tag tap, a spinner change or a login
 * change, is built from their current values with createSearchBO and sent with requestModelData.
 * Results arrive in the ISeekView callbacks it implements: setData pairs works into rows,
 * setWorkHotUsedTags builds the tag buttons and setWorkCategoryAndFormat fills the spinners. Like
 * taps go through the controller and come back in updateWorkLikeStatus.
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
import androidx.annotation.Nullable;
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
import com.pelrovik.pbx.ui.common.LoginBottomSheetDialogNotFromMainPage;
import com.pelrovik.pbx.ui.common.LoginStatus;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.IFragmentSwitch;
import com.pelrovik.pbx.ui.pages.PreviewActivity;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.AdapterItem;
import com.pelrovik.pbx.ui.pages.data.TagButton;
import com.pelrovik.pbx.ui.pages.data.WorkItem;

import java.util.ArrayList;
import java.util.List;

public class ActionListViewNew extends PBBaseFragment implements ISeekView, LoginStatus {
    private final static String TAG = "ActionListViewNew";
    private View rootView;
    private RecyclerView recyclerView;
    private QMUIPullLayout pullLayout;

    // Image preview 图片预览
    private Picasso picasso;

    /**
     * Flat list of the works behind the rows on screen, across all loaded pages; setData replaces
     * or extends it, the empty view is shown from its size, and updateWorkLikeStatus searches it
     * by uuid.
     */
    private List<SearchObject.SearchItem> dataList = new ArrayList<>();
    private BaseRecyclerAdapter<AdapterItem> adapter;

    private Handler handler;
    /**
     * Page number of the last response that held works, -1 before any; a bottom pull asks for the
     * page after it.
     */
    private int currentPageNo = -1;
    /**
     * Guards requestInitData so the first page, the hot tags and the category lists are requested
     * once per fragment instance.
     */
    private boolean dataInited = false;

    /**
     * Cover size in pixels computed by initUI and passed to every Picasso resize call, so both
     * columns load images at the same size.
     */
    private int modelImageWidth = 0;
    private int modelImageHeight = 0;
    private int modelHeight = 0;

    private SearchController controller;

    private IFragmentSwitch fragmentSwitch;

    private List<WorkCategoryAndFormatObject.WorkFormatObject> workFormatObjectList;
    private List<WorkCategoryAndFormatObject.WorkModelCategoryObject> workModelCategoryObjectList;
    private List<WorkCategoryAndFormatObject.WorkMotionCategoryObject> workMotionCategoryObjectList;
    private List<WorkCategoryAndFormatObject.WorkSortByObject> workSortByObjectList;

    private List<String> workHotUsedTagsList;

    private WorkCategoryAndFormatObject workCategoryAndFormatObject;

    private int sort_by = 1; // 1 = 最新, 3 = 最多浏览,4 = 最多下载,5最多收藏
    /**
     * -1 means no filter; it matches the id -1 entries that setWorkCategoryAndFormat puts at the
     * head of each category list, so the category spinner starts on that entry.
     */
    private int work_category_id = -1;
    private int work_format_id = -1;
    private int illustration_category_id = -1;
    private int illustration_content_type_id = -1;
    /**
     * Text of the selected hot tag without its '#' prefix, or empty when no tag is selected;
     * TagButtonClicked is the only place that changes it.
     */
    private String keyword = "";
    private int download_type = -1;
    private int user_title_type_id = -1;

    /**
     * One entry per hot-tag button in display order, holding its text, colour index, selected flag
     * (0 or 1) and the Button itself; TagButtonClicked keeps at most one entry selected.
     */
    private List<TagButton> tagBtList;

    private boolean login_status = false; //登录状态，true=登录，false=未登录

    public ActionListViewNew() {
    }

    public ActionListViewNew(IFragmentSwitch fragmentSwitch) {
        this.fragmentSwitch = fragmentSwitch;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        handler = new Handler();
        rootView = inflater.inflate(R.layout.fragment_motion_list_home, null);

        // The controller is given this fragment and the root view; it must exist before
        // requestInitData and before any pull, since both call it.
        controller = new SearchController(this, rootView, getContext());

        pullLayout = rootView.findViewById(R.id.pullLayoutMotionList);
        recyclerView = rootView.findViewById(R.id.recyclerViewMotionList);
        // initUI runs before any row binds, because bindData resizes every cover with the sizes it
        // computes.
        initUI();

        ImageView imageBack = (ImageView) rootView.findViewById(R.id.imageBackMotion);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow hands off to the activity's own back handling.
                getActivity().onBackPressed();
            }
        });

        // Creates the adapter here, so it exists before requestInitData starts the first request
        // whose result setData writes into it.
        initPullLayout();
        // Snapshot of the login state, compared in onResume to spot a login that happened while
        // this fragment was not showing.
        login_status = AppInfo.getInstance().isLogined();

        // All cover loads in bindData go through this Picasso instance.
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());

        requestInitData();
        return rootView;
    }

    /**
     * Splits the display width, less 35dp of padding, into two columns. For example, if the screen
     * is 1080px wide and 35dp converts to 105px, the width left is 975, so a cover is 975 / 2 =
     * 487 wide and 487 * 9 / 16 = 273 high in integer arithmetic; if 70dp is 210px, modelHeight
     * becomes 483.
     */
    public void initUI() {

        final Display display = getActivity().getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();

        // getRealMetrics reports the whole display, including areas taken by system bars, so this
        // is the physical screen width.
        display.getRealMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;

        float padding = 35f;

        float fltPadding = UIUtil.convertDpToPixel(padding, getContext());
        screenWidth = screenWidth - Math.round(fltPadding);

        modelImageWidth = screenWidth / 2;

        //设置图片的宽高比为16:9
        modelImageHeight = modelImageWidth * 9 / 16;

        //70是下方文字部分的高度
        modelHeight = modelImageHeight + Math.round(UIUtil.convertDpToPixel(70f, getContext()));
    }


    /**
     * Wires pull-to-refresh paging and creates the list's layout manager and adapter; it must run
     * before any data arrives, since setData writes into the adapter built here.
     */
    public void initPullLayout() {
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                Log.d(TAG, "-> QMUIPullLayout.ActionListener  -> onActionTriggered");
                // The request is issued from a short posted delay rather than inside the listener
                // callback, and finishActionRun releases the pull right after the request is sent,
                // not when its response comes back.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // top edge: reload first page, bottom edge: load next page
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {

                            // A top pull asks for page 1 with the current filters; whether the
                            // rows are replaced or extended depends on the append flag setData
                            // receives.
                            SearchBO searchBO = controller.createSearchBO(
                                    1, 2,  sort_by, work_category_id, work_format_id,
                                    illustration_category_id, illustration_content_type_id,  keyword,
                                    download_type, user_title_type_id );

                            controller.requestModelData(searchBO);
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {

                            // Before any page with works has loaded, currentPageNo is still -1, so
                            // this asks for page 1.
                            SearchBO searchBO = controller.createSearchBO(
                                    Math.max(currentPageNo, 0) + 1, 2,  sort_by, work_category_id, work_format_id,
                                    illustration_category_id, illustration_content_type_id,  keyword,
                                    download_type, user_title_type_id );

                            controller.requestModelData(searchBO);
                        }
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 10);
            }
        });

        // Rows created without layout params get full width and content height, so each two-card
        // row spans the list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        // Each adapter item holds two works, item1 for the left card and item2 for the right; a
        // row whose item2 has the same uuid as item1 marks an odd last work.
        adapter = new BaseRecyclerAdapter<AdapterItem>(getContext(), null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.recommand_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final AdapterItem item) {
                // The left cover always loads; default_16_9 shows until the image arrives.
                picasso.load(item.item1.getCover()).placeholder(R.drawable.default_16_9).resize(modelImageWidth, modelImageHeight).centerInside().into(holder.getImageView(R.id.imgLeft));

                // Only the first row gets a 10dp top margin; the else branch clears it again
                // because a holder first bound at position 0 can be reused for a later row.
                if (position == 0) {
                    LinearLayout linearCardParent = holder.getLinearLayout(R.id.cardParent);
                    ViewGroup.LayoutParams cardParentParams = linearCardParent.getLayoutParams();

                    LinearLayout.LayoutParams layoutListParams = new LinearLayout.LayoutParams(cardParentParams.width, cardParentParams.height);
                    layoutListParams.setMargins(0, UIUtil.dp2px(getContext(), 10), 0, 0);
                    linearCardParent.setLayoutParams(layoutListParams);
                } else {
                    UIUtil.clearTopMargin(holder.getLinearLayout(R.id.cardParent));
                }

                // The like icon's tag, 'liked' or 'unlike', records the state shown; the click
                // handler reads it instead of item data, and updateWorkLikeStatus rewrites it with
                // the new state.
                final ImageView img_left = holder.getImageView(R.id.imgLikeLeft);

                //点赞图标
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
                        // Without a login a like tap only opens the login sheet, passing this
                        // fragment, and sends no like request.
                        if (!AppInfo.getInstance().isLogined()) {
                            new LoginBottomSheetDialogNotFromMainPage(ActionListViewNew.this)
                                    .show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                            return;
                        }
                        Log.d(TAG, "-> RIGHT -> " + item.item1.getWork_name() + " likeBt clicked");

                        // Appending an empty string turns a null tag into 'null', which takes the
                        // like branch just as 'unlike' does.
                        String imgTag = img_left.getTag() + "";

                        if (imgTag.equals("liked")) {
                            controller.cancelLikeWorkMotion(2, item.item1.getWork_uuid(), position, img_left, ActionListViewNew.this);
                        } else {
                            controller.likeWorkMotion(2, item.item1.getWork_uuid(), position, img_left, ActionListViewNew.this);
                        }

                    }
                });


                // Counts are passed through UIUtil.getSimpleString before display; titles and
                // nicknames are shown as given.
                holder.setText(R.id.txtLeftTitle, item.item1.getWork_name());
                holder.setText(R.id.txtNameLeft, item.item1.getNick_name());
                holder.setText(R.id.txtBrowseLeft, UIUtil.getSimpleString(item.item1.getVisited_count()));
                holder.setText(R.id.txtDownloadLeft, UIUtil.getSimpleString(item.item1.getDownloaded_count()));
                holder.setText(R.id.txtCommentLeft, UIUtil.getSimpleString(item.item1.getComment_count()));
                holder.setClickListener(R.id.cardLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Log.d(TAG, "-> LEFT -> " + item.item1.getWork_name() + " clicked");

                        // Opens PreviewActivity with a WorkItem built from this work, passed as a
                        // Parcelable under 'model_parcel', with a slide-in transition.
                        WorkItem workItem = WorkItem.createWorkItem(item.item1);
                        Intent intent = new Intent(getContext(), PreviewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("model_parcel", workItem);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

                    }
                });

                // Rows whose two works share a uuid are the self-paired last work from setData;
                // their right card becomes a blank placeholder instead of a duplicate.
                if (!item.item2.getWork_uuid().equals(item.item1.getWork_uuid())) {
                    picasso.load(item.item2.getCover()).placeholder(R.drawable.default_16_9).resize(modelImageWidth, modelImageHeight).centerInside().into(holder.getImageView(R.id.imgRight));

                    final ImageView img_right = holder.getImageView(R.id.imgLikeRight);

                    //点赞图标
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

                            if (!AppInfo.getInstance().isLogined()) {
                                new LoginBottomSheetDialogNotFromMainPage(ActionListViewNew.this)
                                        .show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                                return;
                            }
                            Log.d(TAG, "-> RIGHT -> " + item.item2.getWork_name() + " likeBt clicked");

                            String imgTag = img_right.getTag() + "";

                            if (imgTag.equals("liked")) {
                                controller.cancelLikeWorkMotion(2, item.item2.getWork_uuid(), position, img_right, ActionListViewNew.this);
                            } else {
                                controller.likeWorkMotion(2, item.item2.getWork_uuid(), position, img_right, ActionListViewNew.this);
                            }


                        }
                    });


                    holder.setText(R.id.txtRightTitle, item.item2.getWork_name());
                    holder.setText(R.id.txtNameRight, item.item2.getNick_name());
                    holder.setText(R.id.txtBrowseRight, UIUtil.getSimpleString(item.item2.getVisited_count()));
                    holder.setText(R.id.txtDownloadRight, UIUtil.getSimpleString(item.item2.getDownloaded_count()));
                    holder.setText(R.id.txtCommentRight, UIUtil.getSimpleString(item.item2.getComment_count()));
                    holder.setClickListener(R.id.cardRight, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d(TAG, "-> RIGHT -> " + item.item2.getWork_name() + " clicked");

                            WorkItem workItem = WorkItem.createWorkItem(item.item2);
                            Intent intent = new Intent(getContext(), PreviewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("model_parcel", workItem);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

                        }
                    });

                    // Shows the right card's title, bottom bar and data bar again and restores
                    // white backgrounds and 2dp elevation, undoing what the placeholder branch did
                    // if this holder last showed a placeholder.
                    TextView txtRightTitle = holder.getTextView(R.id.txtRightTitle);
                    LinearLayout linearRightBottom = holder.getLinearLayout(R.id.layoutRightBottom);

                    LinearLayout linearDataBar = holder.getLinearLayout(R.id.dataBarRight);

                    linearDataBar.setVisibility(View.VISIBLE);
                    linearRightBottom.setVisibility(View.VISIBLE);

                    txtRightTitle.setVisibility(View.VISIBLE);

                    txtRightTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    linearRightBottom.setBackgroundColor(Color.argb(255, 255, 255, 255));

                    CardView cardRight = (CardView) holder.getView(R.id.cardRight);
                    float elevation = UIUtil.convertDpToPixel(2f, getContext());

                    cardRight.setCardElevation(elevation);

                    // The placeholder branch gives imgRight a no-op click listener, which makes it
                    // clickable; clearing it and making it non-clickable lets taps on the cover
                    // reach cardRight's listener.
                    ImageView imgRightCover = holder.getImageView(R.id.imgRight);
                    imgRightCover.setOnClickListener(null);
                    imgRightCover.setClickable(false);

                } else {

                    // Placeholder: the right cover and like icon both show model_list_empty, the
                    // like tag is reset to 'unlike', and the text parts are hidden.
                    picasso.load(R.drawable.model_list_empty).placeholder(R.drawable.model_list_empty).resize(modelImageWidth, modelImageHeight).centerInside().into(holder.getImageView(R.id.imgRight));

                    ImageView img_right = holder.getImageView(R.id.imgLikeRight);

                    //点赞图标
                    img_right.setImageResource(R.drawable.model_list_empty);
                    img_right.setTag("unlike");

                    TextView txtRightTitle = holder.getTextView(R.id.txtRightTitle);
                    txtRightTitle.setBackgroundColor(Color.argb(246, 249, 251, 255));

                    LinearLayout linearRightBottom = holder.getLinearLayout(R.id.layoutRightBottom);
                    linearRightBottom.setBackgroundColor(Color.argb(246, 249, 251, 255));

                    LinearLayout linearDataBar = holder.getLinearLayout(R.id.dataBarRight);

                    linearDataBar.setVisibility(View.GONE);
                    linearRightBottom.setVisibility(View.GONE);

                    txtRightTitle.setVisibility(View.GONE);

                    //点赞事件
                    holder.setClickListener(R.id.layoutRightLike, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    // Texts are emptied as well as hidden, so values from a recycled holder are
                    // not kept.
                    holder.setText(R.id.txtRightTitle, "");
                    holder.setText(R.id.txtNameRight, "");
                    holder.setText(R.id.txtBrowseRight, "");
                    holder.setText(R.id.txtDownloadRight, "");
                    //设置图片事件
                    holder.setClickListener(R.id.imgRight, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

                    // Zero elevation and no card listener leave the placeholder flat and inert.
                    CardView cardRight = (CardView) holder.getView(R.id.cardRight);
                    cardRight.setCardElevation(0f);
                    cardRight.setOnClickListener(null);
                }
            }
        };

        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the first-page, hot-tag and category requests only on the first call; every call
     * scrolls the list back to the top.
     */
    public void requestInitData() {
        if (!dataInited) {
            dataInited = true;
            SearchBO searchBO = controller.createSearchBO(
                    1, 2,  sort_by, work_category_id, work_format_id,
                    illustration_category_id, illustration_content_type_id,  keyword,
                    download_type, user_title_type_id );

            controller.requestModelData(searchBO);
            controller.requestWorkHotUsedTags(2);
            controller.getWorkCategoryAndFormat();
        }
        recyclerView.scrollToPosition(0);
    }

    /**
     * Stores the hot tags and builds their buttons at once; InitTopTagesArea reads this list.
     */
    @Override
    public void setWorkHotUsedTags(List<String> workHotUsedTagsList) {
        this.workHotUsedTagsList = workHotUsedTagsList;

        InitTopTagesArea();
    }

    /**
     * Each server list gets an extra first entry with id -1 named as the all-works choice,
     * inserted into the lists the getters return; -1 is also the filters' default, so that entry
     * stands for no filter. The sort list is fixed here with ids 1, 3, 4 and 5, the sort_by codes.
     * The spinners are built only after all lists are ready.
     */
    @Override
    public void setWorkCategoryAndFormat(WorkCategoryAndFormatObject workCategoryAndFormatObject) {

        workFormatObjectList = workCategoryAndFormatObject.getWork_format();
        WorkCategoryAndFormatObject.WorkFormatObject workFormatObjectAll = new WorkCategoryAndFormatObject.WorkFormatObject();
        workFormatObjectAll.setId(-1);
        workFormatObjectAll.setName("全部作品");
        workFormatObjectList.add(0, workFormatObjectAll);

        workModelCategoryObjectList = workCategoryAndFormatObject.getWork_model_category();

        WorkCategoryAndFormatObject.WorkModelCategoryObject workModelCategoryObjectAll = new WorkCategoryAndFormatObject.WorkModelCategoryObject();
        workModelCategoryObjectAll.setId(-1);
        workModelCategoryObjectAll.setName("全部作品");
        workModelCategoryObjectList.add(0, workModelCategoryObjectAll);

        workMotionCategoryObjectList = workCategoryAndFormatObject.getWork_motion_category();

        WorkCategoryAndFormatObject.WorkMotionCategoryObject workMotionCategoryObjectAll = new WorkCategoryAndFormatObject.WorkMotionCategoryObject();
        workMotionCategoryObjectAll.setId(-1);
        workMotionCategoryObjectAll.setName("全部作品");
        workMotionCategoryObjectList.add(0, workMotionCategoryObjectAll);

        //排列标签
        workSortByObjectList = new ArrayList<>();
        WorkCategoryAndFormatObject.WorkSortByObject workSortByObject1 = new WorkCategoryAndFormatObject.WorkSortByObject();
        workSortByObject1.setId(1);
        workSortByObject1.setName("最新发布");
        workSortByObjectList.add(workSortByObject1);

        WorkCategoryAndFormatObject.WorkSortByObject workSortByObject2 = new WorkCategoryAndFormatObject.WorkSortByObject();
        workSortByObject2.setId(3);
        workSortByObject2.setName("最多浏览");
        workSortByObjectList.add(workSortByObject2);

        WorkCategoryAndFormatObject.WorkSortByObject workSortByObject3 = new WorkCategoryAndFormatObject.WorkSortByObject();
        workSortByObject3.setId(4);
        workSortByObject3.setName("最多下载");
        workSortByObjectList.add(workSortByObject3);

        WorkCategoryAndFormatObject.WorkSortByObject workSortByObject4 = new WorkCategoryAndFormatObject.WorkSortByObject();
        workSortByObject4.setId(5);
        workSortByObject4.setName("最多收藏");
        workSortByObjectList.add(workSortByObject4);

        InitTopSpinnerViewArea();

    }

    /**
     * Adds one coloured Button per hot tag to the keyword bar and records it in tagBtList with its
     * colour index, unselected. A tap passes the button's current text to TagButtonClicked.
     */
    public void InitTopTagesArea() {

        LinearLayout keywordBarLinearLayout = rootView.findViewById(R.id.keywordBarLinearLayoutMotion);
        tagBtList = new ArrayList<>();

        for (int i = 0; i < workHotUsedTagsList.size(); i++) {
            final TagButton tagBt = new TagButton();

            final Button bt = new Button(getContext());

            bt.setText(workHotUsedTagsList.get(i));
            bt.setTextColor(Color.argb(255, 255, 255, 255));
            bt.setTextSize(12f);
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Button currentBt = (Button) view;
                    String submitKeyword = currentBt.getText().toString();

                    TagButtonClicked(submitKeyword);

                }
            });

            tagBt.setText(workHotUsedTagsList.get(i));
            // Math.ceil of a value in [0, 100) gives a whole number from 0 to 100, so the
            // remainder by 5 is always 0 to 4 and one of the five backgrounds below always
            // applies; e.g. 42.3 becomes 43, then 3, the red background.
            int rand = (int) Math.round(Math.ceil(Math.random() * 100) % 5);

            tagBt.setColorIndex(rand);

            tagBt.setSelected(0);
            tagBt.setBt(bt);
            tagBtList.add(tagBt);

            if (rand == 0) {
                bt.setBackgroundResource(R.drawable.btn_keyword_yellow);
            } else if (rand == 1) {
                bt.setBackgroundResource(R.drawable.btn_keyword_green);
            } else if (rand == 2) {
                bt.setBackgroundResource(R.drawable.btn_keyword_green1);
            } else if (rand == 3) {
                bt.setBackgroundResource(R.drawable.btn_keyword_red);
            } else if (rand == 4) {
                bt.setBackgroundResource(R.drawable.btn_keyword_red1);
            }

            // The first button has no spacer before it, each later one has a 10dp spacer before
            // it, and the last also gets a 30dp spacer after it; with one tag only the first rule
            // applies, since i == 0 is checked first.
            if (i == 0) {
                keywordBarLinearLayout.addView(bt);
            } else if (i == workHotUsedTagsList.size() - 1) {
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setMinimumWidth(Math.round(UIUtil.convertDpToPixel(10f, getContext())));
                keywordBarLinearLayout.addView(linearLayout);

                keywordBarLinearLayout.addView(bt);

                linearLayout = new LinearLayout(getContext());
                linearLayout.setMinimumWidth(Math.round(UIUtil.convertDpToPixel(30f, getContext())));
                keywordBarLinearLayout.addView(linearLayout);
            } else {
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setMinimumWidth(Math.round(UIUtil.convertDpToPixel(10f, getContext())));
                keywordBarLinearLayout.addView(linearLayout);

                keywordBarLinearLayout.addView(bt);
            }
        }
    }

    //顶部标签被点击
    public void TagButtonClicked(String text) {
        // A selected button shows '#' before its text, so the prefix is removed to match the
        // stored tag text.
        if (text.startsWith("#")) {
            text = text.substring(1);
        }

        // Looks up the first tag with this text; if none matches, nothing changes but the list is
        // still reloaded.
        int foundIndex = -1;
        for (int i = 0; i < tagBtList.size(); i++) {
            if (text.equals(tagBtList.get(i).getText())) {
                foundIndex = i;
                break;
            }
        }

        if (foundIndex != -1) {
            // Tapping an unselected tag selects it and deselects the one selected before, so one
            // keyword is active at a time; tapping the selected tag clears it.
            if (tagBtList.get(foundIndex).getSelected() != 1) {
                // At most one tag is selected, so the loop stops at the first it finds; that tag
                // gets its plain text and its own background back from its colour index.
                for (int find = 0; find < tagBtList.size(); find++) {
                    if (tagBtList.get(find).getSelected() == 1) {
                        tagBtList.get(find).setSelected(0);
                        tagBtList.get(find).getBt().setText(tagBtList.get(find).getText());

                        int rand = tagBtList.get(find).getColorIndex();

                        if (rand == 0) {
                            tagBtList.get(find).getBt().setBackgroundResource(R.drawable.btn_keyword_yellow);
                        } else if (rand == 1) {
                            tagBtList.get(find).getBt().setBackgroundResource(R.drawable.btn_keyword_green);
                        } else if (rand == 2) {
                            tagBtList.get(find).getBt().setBackgroundResource(R.drawable.btn_keyword_green1);
                        } else if (rand == 3) {
                            tagBtList.get(find).getBt().setBackgroundResource(R.drawable.btn_keyword_red);
                        } else if (rand == 4) {
                            tagBtList.get(find).getBt().setBackgroundResource(R.drawable.btn_keyword_red1);
                        }

                        break;
                    }
                }

                // The new selection is marked by '#' before its text and the selected background,
                // while keyword takes the text without '#'.
                tagBtList.get(foundIndex).setSelected(1);
                tagBtList.get(foundIndex).getBt().setText("#" + tagBtList.get(foundIndex).getText());
                tagBtList.get(foundIndex).getBt().setBackgroundResource(R.drawable.btn_keyword_seleced);


                this.keyword = tagBtList.get(foundIndex).getText();

            } else {
                tagBtList.get(foundIndex).setSelected(0);
                tagBtList.get(foundIndex).getBt().setText(tagBtList.get(foundIndex).getText());

                int rand = tagBtList.get(foundIndex).getColorIndex();

                if (rand == 0) {
                    tagBtList.get(foundIndex).getBt().setBackgroundResource(R.drawable.btn_keyword_yellow);
                } else if (rand == 1) {
                    tagBtList.get(foundIndex).getBt().setBackgroundResource(R.drawable.btn_keyword_green);
                } else if (rand == 2) {
                    tagBtList.get(foundIndex).getBt().setBackgroundResource(R.drawable.btn_keyword_green1);
                } else if (rand == 3) {
                    tagBtList.get(foundIndex).getBt().setBackgroundResource(R.drawable.btn_keyword_red);
                } else if (rand == 4) {
                    tagBtList.get(foundIndex).getBt().setBackgroundResource(R.drawable.btn_keyword_red1);
                }

                // Deselecting empties keyword, so the next request carries an empty keyword.
                keyword = "";
            }
        }


        // Every tap reloads page 1 with the updated keyword.
        RefreshData();
    }


    /**
     * Fills the sort spinner from workSortByObjectList and the category spinner from
     * workMotionCategoryObjectList, preselects the entries whose ids match sort_by and
     * work_category_id, and on a pick writes the chosen id back and reloads page 1. It needs the
     * lists built by setWorkCategoryAndFormat.
     */
    public void InitTopSpinnerViewArea() {

        final PowerSpinnerView spinnerView = rootView.findViewById(R.id.spinnerViewSortMotion);

        List<String> spinnerTextList = new ArrayList<>();

        for (int i = 0; i < workSortByObjectList.size(); i++) {
            spinnerTextList.add(workSortByObjectList.get(i).getName());
        }

        spinnerView.setItems(spinnerTextList);

        // Preselects the entry matching sort_by, the first one for the default 1; the selection
        // listener is attached only afterwards, so this cannot trigger it.
        for (int i = 0; i < workSortByObjectList.size(); i++) {
            if (this.sort_by == workSortByObjectList.get(i).getId()) {
                spinnerView.selectItemByIndex(i);
                break;
            }
        }

        // A touch outside the open dropdown closes it.
        spinnerView.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(View view, MotionEvent motionEvent) {
                spinnerView.dismiss();
            }
        });

        spinnerView.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String oldText, int newIndex, String newText) {
                // Maps newIndex to the entry at that index: picking index 2 sets sort_by to 4.
                for (int i = 0; i < workSortByObjectList.size(); i++) {
                    if (newIndex == i) {
                        sort_by = workSortByObjectList.get(i).getId();
                        break;
                    }
                }

                RefreshData();
            }
        });


        final PowerSpinnerView spinnerViewCategory = rootView.findViewById(R.id.spinnerViewCategoryMotion);

        List<String> spinnerTextListCategory = new ArrayList<>();

        for (int i = 0; i < workMotionCategoryObjectList.size(); i++) {
            spinnerTextListCategory.add(workMotionCategoryObjectList.get(i).getName());
        }

        spinnerViewCategory.setItems(spinnerTextListCategory);

        // With the default -1 this selects the inserted first entry.
        for (int i = 0; i < workMotionCategoryObjectList.size(); i++) {
            if (this.work_category_id == workMotionCategoryObjectList.get(i).getId()) {
                spinnerViewCategory.selectItemByIndex(i);
                break;
            }
        }

        spinnerViewCategory.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(View view, MotionEvent motionEvent) {
                spinnerViewCategory.dismiss();
            }
        });

        spinnerViewCategory.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String oldText, int newIndex, String newText) {
                for (int i = 0; i < workMotionCategoryObjectList.size(); i++) {
                    if (newIndex == i) {
                        work_category_id = workMotionCategoryObjectList.get(i).getId();
                        break;
                    }
                }

                RefreshData();
            }
        });
    }

    /**
     * Requests page 1 with every current filter; tag taps, spinner picks and login changes all use
     * it.
     */
    public void RefreshData() {
        SearchBO searchBO = controller.createSearchBO(
                1, 2,  sort_by, work_category_id, work_format_id,
                illustration_category_id, illustration_content_type_id,  keyword,
                download_type, user_title_type_id );

        controller.requestModelData(searchBO);
    }

    /**
     * Turns one page of works into two-work rows and either replaces the list or appends to it,
     * depending on append.
     */
    @Override
    public void setData(final SearchObject searchObject, boolean append) {
        // A response arriving after the fragment has lost its context is dropped before any view
        // is touched.
        if (getContext() == null) {
            return;
        }

        // Drops a response for the page already shown unless that page is 1: with page 3 shown a
        // second page-3 response is ignored, while a page-1 response always passes. Before any
        // data currentPageNo is -1, so the first response passes too.
        if (currentPageNo != 1) {
            if (currentPageNo == searchObject.getCurrent_page()) {
                return;
            }
        }

        List<SearchObject.SearchItem> dataList = new ArrayList<>();
        dataList = searchObject.getData();

        List<AdapterItem> cellList = new ArrayList<>();

        // Two works per row; an odd last work is paired with itself
        for (int i = 0; i < dataList.size(); i++) {
            // Each iteration takes two works and advances i an extra step; 5 works give rows
            // (0,1), (2,3) and (4,4), the last of which bindData shows with a placeholder.
            AdapterItem cell = new AdapterItem();

            SearchObject.SearchItem leftItem = dataList.get(i);

            cell.item1 = leftItem;
            SearchObject.SearchItem rightItem = null;
            if (i == dataList.size() - 1) {
                rightItem = dataList.get(i);
            } else {
                rightItem = dataList.get(i + 1);
            }

            cell.item2 = rightItem;
            i++;
            cellList.add(cell);
        }

        // A replace swaps the adapter data, scrolls to the top and makes this page's list the
        // field; an append extends both, so dataList stays in step with the rows.
        if (!append) {
            adapter.setData(cellList);
            recyclerView.scrollToPosition(0);
            this.dataList = dataList;

        } else {
            adapter.append(cellList);
            this.dataList.addAll(dataList);
        }

        // An empty page does not advance the page number: with page 2 shown and page 3 empty, the
        // next bottom pull asks for page 3 again.
        if (searchObject.getData().size() != 0) {
            currentPageNo = searchObject.getCurrent_page();
        }

        Log.d(TAG, "-> current page:" + currentPageNo);

        //处理empty状态
        LinearLayout empty = rootView.findViewById(R.id.empty);

        // The empty view depends on all works held, not on this page alone, so an empty appended
        // page keeps the list visible.
        if (this.dataList.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    /**
     * This and the following ISeekView callbacks are left empty; hot words, other result types,
     * errors, loading and progress change nothing on this screen.
     */
    @Override
    public void setHotWords(List<HotWorkTagsObject> searchHotWordsObject) {

    }

    @Override
    public void setIllustrationData(SearchPageInfo<IllustrationObject> searchPageInfo, boolean append) {

    }

    @Override
    public void setArticleData(SearchPageInfo<ArticleObject> searchPageInfo, boolean append) {

    }

    @Override
    public void setAuthorData(SearchPageInfo<AuthorObject> searchPageInfo, boolean append) {
    }


    @Override
    public void onError(int errorCode, String errorMessage) {

    }

    @Override
    public void onLoading(int which) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onProgress(int percent) {

    }

    /**
     * Sets the icon image and the tag the click handler reads, so the next tap on that icon sends
     * the opposite request.
     */
    public void updateWorkLikeStatus(int likeType, String uuid, int likeStatus, int position, ImageView img) {
        // The work's like status changes too, so the row shows it when it is bound again.
        for (SearchObject.SearchItem item : dataList) {
            // Matching on uuid updates every copy, including both sides of a self-paired last row.
            if (item.getWork_uuid().equals(uuid)) {
                item.setLike_status(likeStatus);
            }
        }
        //点赞图标
        if (likeStatus == 1) {
            img.setImageResource(R.drawable.liked);
            img.setTag("liked");
        } else {
            img.setImageResource(R.drawable.unlike);
            img.setTag("unlike");
        }
    }

    @Override
    public void updateUserFollowStatus(String uuid, int followStatus, LinearLayout layout, ImageView imgFollow, TextView txtName, TextView txtCount, int position) {

    }


    /**
     * Reloads only on a change from logged out to logged in, then stores the current state, so a
     * later logout followed by a login reloads again.
     */
    @Override
    public void onResume() {
        super.onResume();

        AppInfo appInfo = AppInfo.getInstance();

        if (!login_status && appInfo.isLogined()) {
            updateLoginStatus();
        }
        login_status = appInfo.isLogined();

    }

    /**
     * Part of LoginStatus and also called from onResume; reloads page 1 with the current filters.
     */
    @Override
    public void updateLoginStatus() {
        RefreshData();

    }
}

/*
 * Shows a searchable two-column list of works and reloads it whenever a filter, hot tag, pull
 * gesture or login change alters what should be shown. onCreateView sizes the cards, wires the
 * pull layout and adapter, then sends the first search, hot-tag and filter-option requests through
 * SearchController. Results come back through the ISeekView callbacks: setData fills the rows,
 * setWorkHotUsedTags builds the tag bar, and setWorkCategoryAndFormat builds the spinners. The
 * filter fields are shared state, and every search request is built from all of them. Like taps go
 * to the controller along with this fragment, and updateWorkLikeStatus keeps the list and the icon
 * in step.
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
import com.pelrovik.pbx.ui.pages.adapter.HeaderAndFooterWrapper;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.AdapterItem;
import com.pelrovik.pbx.ui.pages.data.TagButton;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives data and option lists as the controller's ISeekView, and is handed to the login sheet
 * as its LoginStatus so a finished login can trigger a reload.
 */
public class ModelListViewNew extends PBBaseFragment implements ISeekView, LoginStatus {
    private static final String TAG = "ModelListViewNew";

    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<AdapterItem> adapter;
    private HeaderAndFooterWrapper headerWrapper;
    /**
     * Flat list of the search items behind the rows. setData replaces or extends it,
     * updateWorkLikeStatus searches it by uuid, and the empty view follows its size.
     */
    private List<SearchObject.SearchItem> dataList = new ArrayList<>();

    /**
     * Stays -1 until a non-empty page arrives. A bottom pull asks for max(currentPageNo, 0) + 1,
     * and setData uses this value to drop a repeated page.
     */
    private int currentPageNo = -1;
    /**
     * Lets requestInitData send its three initial requests only once per fragment instance.
     */
    private boolean dataInited = false;
    private View rootView;
    private Banner banner;
    private QMUIPullLayout pullLayout;
    private Picasso picasso;
    private SearchController controller;

    /**
     * Pixel size of one cover, computed by initUI before any row is bound and used to resize every
     * Picasso load.
     */
    private int modelImageWidth = 0;
    private int modelImageHeight = 0;
    private int modelHeight = 0;


    private List<String> workHotUsedTagsList;
    private WorkCategoryAndFormatObject workCategoryAndFormatObject;
    private List<WorkCategoryAndFormatObject.WorkModelCategoryObject> workModelCategoryObjectList;
    private List<WorkCategoryAndFormatObject.WorkFormatObject> workFormatObjectList;
    private List<WorkCategoryAndFormatObject.WorkMotionCategoryObject> workMotionCategoryObjectList;
    private List<WorkCategoryAndFormatObject.WorkSortByObject> workSortByObjectList;
    private List<TagButton> tagBtList;

    /**
     * Filter state sent with every search. sort_by 1 matches the first sort entry built in
     * setWorkCategoryAndFormat, and each -1 id matches the id -1 entry that method inserts at
     * index 0, so the spinners start on those entries.
     */
    private int sort_by = 1;
    private int work_category_id = -1;
    private int work_format_id = -1;
    private int illustration_category_id = -1;
    private int illustration_content_type_id = -1;
    /**
     * Text of the selected hot tag, or empty when no tag is selected; only TagButtonClicked
     * changes it.
     */
    private String keyword = "";
    private int download_type = -1;
    private int user_title_type_id = -1;

    /**
     * Login state as last seen, compared in onResume to catch a login that happened while this
     * page was not in front.
     */
    private boolean login_status = false;

    private Handler handler;

    private IFragmentSwitch fragmentSwitch;

    /**
     * The framework needs a no-argument constructor to recreate the fragment; with it,
     * fragmentSwitch stays null.
     */
    public ModelListViewNew() {
    }

    public ModelListViewNew(IFragmentSwitch fragmentSwitch){
        this.fragmentSwitch = fragmentSwitch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        handler = new Handler();
        rootView = inflater.inflate(R.layout.fragment_model_list_home, null);

        // The controller gets this fragment as its callback target and must exist before
        // initPullLayout and requestInitData, which both send requests through it.
        controller = new SearchController(this, rootView, getContext());

        pullLayout = rootView.findViewById(R.id.pullLayoutModelList);
        recyclerView = rootView.findViewById(R.id.recyclerViewModelList);
        // The card sizes must be known before the adapter binds any row.
        initUI();

        //init Top View

        ImageView imageBack = rootView.findViewById(R.id.imageBack);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Sets the RecyclerView's adapter, which must happen before requestInitData scrolls the
        // list and before setData fills the adapter.
        initPullLayout();

        // Recorded here so onResume can tell whether a login happened after this view was created.
        login_status = AppInfo.getInstance().isLogined();

        // Created before the first request is sent, so it exists by the time setData supplies rows
        // to bind.
        picasso = CommonUtil.createPicassoWithRefererHeader(this.getContext());

        requestInitData();

        return rootView;
    }


    public void initUI(){
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);

        // Two cards share the real screen width minus 35 dp of gaps. For example, 1080 px wide at
        // density 3 gives (1080 - 105) / 2 = 487 px, and then 487 * 9 / 16 = 273 px tall in
        // integer math, giving a 16:9 cover; modelHeight adds 70 dp, which is 273 + 210 = 483.
        modelImageWidth =  (metrics.widthPixels - Math.round(UIUtil.convertDpToPixel(35.0f, getContext()))) / 2 ;
        modelImageHeight = (modelImageWidth * 9) / 16 ;
        modelHeight = modelImageHeight + Math.round(UIUtil.convertDpToPixel(70.0f, getContext()));
    }

    public void initPullLayout(){

        Log.d(TAG, "-> initPullLayout");
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(@NonNull QMUIPullLayout.PullAction pa) {
                Log.d(TAG, "-> QMUIPullLayout.ActionListener  -> onActionTriggered");
                // The request is sent after a 10 ms delay, and the pull action is finished right
                // after sending, not when the data arrives.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A top pull reloads page 1 with the current filters.
                        if (pa.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            SearchBO bo = controller.createSearchBO(1, 1,
                                    sort_by,
                                    work_category_id,
                                    work_format_id,
                                    illustration_category_id,
                                    illustration_content_type_id,
                                    keyword,
                                    download_type,
                                    user_title_type_id);
                            controller.requestModelData(bo);
                        } else if (pa.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            // A bottom pull asks for the page after the last non-empty one. With
                            // currentPageNo -1 it asks for page 1, and with 3 it asks for page 4.
                            SearchBO bo = controller.createSearchBO(Math.max(currentPageNo, 0) + 1, 1,
                                    sort_by,
                                    work_category_id,
                                    work_format_id,
                                    illustration_category_id,
                                    illustration_content_type_id,
                                    keyword,
                                    download_type,
                                    user_title_type_id);
                            controller.requestModelData(bo);
                        }
                        pullLayout.finishActionRun(pa);
                    }
                }, 10);

            }
        });



        // Default item params are overridden to match the parent's width, so each two-card row
        // fills the list horizontally.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        // Each AdapterItem is one row holding two works, item1 on the left and item2 on the right.
        // The adapter starts with no data until setData supplies rows.
        adapter = new BaseRecyclerAdapter<AdapterItem>(this.getContext(), null) {

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.recommand_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, final AdapterItem item) {

                // bind left item data
                picasso.load(item.item1.getCover()).placeholder(R.drawable.default_16_9).resize(modelImageWidth, modelImageHeight).centerInside().into(holder.getImageView(R.id.imgLeft));

                // Only the first row gets a 10 dp top margin. Other rows clear it, because a
                // holder that showed row 0 can be recycled for any row.
                if(position == 0){
                    LinearLayout linearLayout = holder.getLinearLayout(R.id.cardParent);
                    ViewGroup.LayoutParams pr = linearLayout.getLayoutParams();
                    ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(pr.width, pr.height);
                    ((LinearLayout.LayoutParams) params).setMargins(0, UIUtil.dp2px(getContext(),10), 0, 0);
                    linearLayout.setLayoutParams(params);
                }else{
                    UIUtil.clearTopMargin(holder.getLinearLayout(R.id.cardParent));
                }

                // The icon's "liked"/"unlike" tag is the state the click handler reads to choose
                // between like and cancel, so it is set together with the image on every bind.
                final ImageView img_left = holder.getImageView(R.id.imgLikeLeft);
                if(item.item1.getLike_status() == 1){
                    img_left.setImageResource(R.drawable.liked);
                    img_left.setTag("liked");
                }else{
                    img_left.setImageResource(R.drawable.unlike);
                    img_left.setTag("unlike");
                }
                holder.setClickListener(R.id.layoutLeftLike, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A user who is not logged in gets the login sheet instead of a request.
                        // The sheet holds this fragment as its LoginStatus.
                        if(!AppInfo.getInstance().isLogined()){
                            LoginBottomSheetDialogNotFromMainPage bottomSheetDialog = new LoginBottomSheetDialogNotFromMainPage(ModelListViewNew.this);
                            bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                            return;
                        }
                        Log.d(TAG, "-> RIGHT -> " + item.item1.getWork_name() + " likeBt clicked");
                        if(String.valueOf(img_left.getTag()).equals("liked")){
                            // The row position and the icon go along with the uuid, so the
                            // matching icon can be updated once the request completes.
                            controller.cancelLikeWork(1, item.item1.getWork_uuid(), position, img_left, ModelListViewNew.this);
                        }else{
                            controller.likeWork(1, item.item1.getWork_uuid(), position, img_left, ModelListViewNew.this);
                        }
                    }
                });
                holder.setText(R.id.txtLeftTitle, item.item1.getWork_name());
                holder.setText(R.id.txtNameLeft, item.item1.getNick_name());
                holder.setText(R.id.txtBrowseLeft, UIUtil.getSimpleString(item.item1.getVisited_count()));
                holder.setText(R.id.txtDownloadLeft, UIUtil.getSimpleString(item.item1.getDownloaded_count()));
                holder.setText(R.id.txtCommentLeft, UIUtil.getSimpleString(item.item1.getComment_count()));
                holder.setClickListener(R.id.cardLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "-> LEFT -> " + item.item1.getWork_name() + " clicked");
                        // The tapped work is converted to a WorkItem and passed under the
                        // "model_parcel" key to PreviewActivity, which opens with a slide-in
                        // animation.
                        WorkItem item1 = WorkItem.createWorkItem( item.item1 );
                        Intent intent = new Intent(getContext(), PreviewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("model_parcel",item1);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                });

                // bind right item data
                if(!item.item2.getWork_uuid().equals( item.item1.getWork_uuid() ) ){
                    picasso.load(item.item2.getCover()).placeholder(R.drawable.default_16_9).resize(modelImageWidth, modelImageHeight).centerInside().into(holder.getImageView(R.id.imgRight));
                    final ImageView img_right = holder.getImageView(R.id.imgLikeRight);

                    if(item.item2.getLike_status() == 1){
                        img_right.setImageResource(R.drawable.liked);
                        img_right.setTag("liked");
                    }else{
                        img_right.setImageResource(R.drawable.unlike);
                        img_right.setTag("unlike");
                    }
                    holder.setClickListener(R.id.layoutRightLike, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!AppInfo.getInstance().isLogined()){
                                LoginBottomSheetDialogNotFromMainPage bottomSheetDialog = new LoginBottomSheetDialogNotFromMainPage(ModelListViewNew.this);
                                bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                                return;
                            }
                            Log.d(TAG, "-> RIGHT -> " + item.item2.getWork_name() + " likeBt clicked");
                            if(String.valueOf(img_right.getTag()).equals("liked")){
                                controller.cancelLikeWork(1, item.item2.getWork_uuid(), position, img_right, ModelListViewNew.this);
                            }else{
                                controller.likeWork(1, item.item2.getWork_uuid(), position, img_right, ModelListViewNew.this);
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
                            WorkItem item1 = WorkItem.createWorkItem( item.item2 );
                            Intent intent = new Intent(getContext(), PreviewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("model_parcel",item1);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        }
                    });

                    // set background which changed at the last row
                    TextView textview = holder.getTextView(R.id.txtRightTitle);
                    LinearLayout layout = holder.getLinearLayout(R.id.layoutRightBottom);
                    // Visibility and the white background are restored here because this holder
                    // may last have shown a blank right card, which hides these views and tints
                    // them.
                    layout.setVisibility(View.VISIBLE);
                    textview.setVisibility(View.VISIBLE);
                    holder.getLinearLayout(R.id.dataBarRight).setVisibility(View.VISIBLE);
                    textview.setBackgroundColor(Color.argb(255, 255, 255,255));
                    layout.setBackgroundColor(Color.argb(255, 255, 255,255));

                    CardView cardView = (CardView) holder.getView(R.id.cardRight);
                    // The 2 dp elevation is set again because a blank right card sets it to 0.
                    cardView.setCardElevation(UIUtil.convertDpToPixel(2.0f, getContext()));

                } else {
                    // Blank right card: placeholder image, hidden text and data bars, a tinted
                    // background and no elevation. The empty click listeners replace any listeners
                    // left from a recycled holder, so tapping the blank card does nothing.
                    picasso.load(R.drawable.model_list_empty).placeholder(R.drawable.model_list_empty).resize(modelImageWidth, modelImageHeight).centerInside().into(holder.getImageView(R.id.imgRight));
                    final ImageView img_right = holder.getImageView(R.id.imgLikeRight);
                    img_right.setImageResource(R.drawable.model_list_empty);
                    // Tagged "unlike" so the icon never carries a "liked" tag from a previous
                    // binding.
                    img_right.setTag("unlike");
                    TextView textview = holder.getTextView(R.id.txtRightTitle);
                    textview.setBackgroundColor(Color.argb(246, 249, 251, 255));

                    LinearLayout layout = holder.getLinearLayout(R.id.layoutRightBottom);
                    layout.setBackgroundColor(Color.argb(246, 249, 251, 255));
                    holder.getLinearLayout(R.id.dataBarRight).setVisibility(View.GONE);
                    layout.setVisibility(View.GONE);
                    textview.setVisibility(View.GONE);
                    holder.setClickListener(R.id.layoutRightLike, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    holder.setText(R.id.txtRightTitle, "");
                    holder.setText(R.id.txtNameRight, "");
                    holder.setText(R.id.txtBrowseRight, "");
                    holder.setText(R.id.txtDownloadRight, "");
                    holder.setClickListener(R.id.cardRight, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

                    CardView cardView = (CardView) holder.getView(R.id.cardRight);
                    cardView.setCardElevation(0.0f);
                }
            }
        };

        recyclerView.setAdapter(adapter);
    }

    /**
     * The first call sends a page-1 search with the current filters and also requests the hot tags
     * and the filter options. Every call scrolls back to the top.
     */
    public void requestInitData() {
        if (!dataInited) {
            dataInited = true;

            SearchBO bo = controller.createSearchBO(1, 1,
                    sort_by,
                    work_category_id,
                    work_format_id,
                    illustration_category_id,
                    illustration_content_type_id,
                    keyword,
                    download_type,
                    user_title_type_id);
            controller.requestModelData(bo);
            controller.requestWorkHotUsedTags(1);
            controller.getWorkCategoryAndFormat();
        }

        recyclerView.scrollToPosition(0);
    }

    @Override
    public void setWorkHotUsedTags(List<String> tags){
        workHotUsedTagsList = tags;
        InitTopTagesArea();
    }

    @Override
    public void setWorkCategoryAndFormat(WorkCategoryAndFormatObject object) {
        workFormatObjectList = object.getWork_format();
        WorkCategoryAndFormatObject.WorkFormatObject workFormatObject = new WorkCategoryAndFormatObject.WorkFormatObject();
        workFormatObject.setId(-1);
        workFormatObject.setName("全部作品");
        workFormatObjectList.add(0, workFormatObject);

        workModelCategoryObjectList = object.getWork_model_category();
        WorkCategoryAndFormatObject.WorkModelCategoryObject workModelCategoryObject = new WorkCategoryAndFormatObject.WorkModelCategoryObject();
        workModelCategoryObject.setId(-1);
        workModelCategoryObject.setName("全部作品");
        workModelCategoryObjectList.add(0, workModelCategoryObject);

        workMotionCategoryObjectList = object.getWork_motion_category();
        WorkCategoryAndFormatObject.WorkMotionCategoryObject workMotionCategoryObject = new WorkCategoryAndFormatObject.WorkMotionCategoryObject();
        workMotionCategoryObject.setId(-1);
        workMotionCategoryObject.setName("全部作品");
        workMotionCategoryObjectList.add(0, workMotionCategoryObject);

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
     * Adds one button per hot tag to the keyword bar and records it in tagBtList with its text,
     * color and selected flag, which TagButtonClicked later reads. Every button except the first
     * has a 10 dp spacer before it, and the last one has a 30 dp spacer after it; a single tag
     * falls in the first case and gets no spacers.
     */
    public void InitTopTagesArea() {
        LinearLayout layout0 = rootView.findViewById(R.id.keywordBarLinearLayout);
        tagBtList = new ArrayList<>();
        for(int i = 0; i < workHotUsedTagsList.size(); i ++){
            TagButton tag = new TagButton();
            Button btn = new Button(getContext());
            btn.setText(workHotUsedTagsList.get(i));
            btn.setTextColor(Color.argb(255, 255, 255, 255));
            btn.setTextSize(12.0f);
            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick (View view) {
                    // The text is read at click time, so a selected button passes "#tag", which
                    // TagButtonClicked strips.
                    String keyword = ((Button) view).getText().toString();
                    TagButtonClicked(keyword);
                }
            });
            tag.setText(workHotUsedTagsList.get(i));

            // Picks a random color index from 0 to 4. For example, 0.374 * 100 = 37.4 rounds up to
            // 38, and 38 % 5 = 3 gives the red background. The index is stored so that deselecting
            // restores the same background.
            double rightNum = Math.ceil(Math.random() * 100);
            Double colorIndex = (double) (Math.round(rightNum) % 5);
            tag.setColorIndex(colorIndex.intValue());
            tag.setSelected(0);
            tag.setBt(btn);
            tagBtList.add(tag);

            if(colorIndex.intValue() == 0){
                btn.setBackgroundResource(R.drawable.btn_keyword_yellow);
            }else if(colorIndex.intValue() == 1){
                btn.setBackgroundResource(R.drawable.btn_keyword_green);
            }else if(colorIndex.intValue() == 2){
                btn.setBackgroundResource(R.drawable.btn_keyword_green1);
            }else if(colorIndex.intValue() == 3){
                btn.setBackgroundResource(R.drawable.btn_keyword_red);
            }else if(colorIndex.intValue() == 4){
                btn.setBackgroundResource(R.drawable.btn_keyword_red1);
            }

            if(i == 0){
                layout0.addView(btn);
            }else if(i == workHotUsedTagsList.size() - 1){
                LinearLayout emptyLayout = new LinearLayout(getContext());
                emptyLayout.setMinimumWidth(Math.round(UIUtil.convertDpToPixel(10.0f, getContext())));
                layout0.addView(emptyLayout);
                layout0.addView(btn);
                LinearLayout emptyLayout1 = new LinearLayout(getContext());
                emptyLayout1.setMinimumWidth(Math.round(UIUtil.convertDpToPixel(30.0f, getContext())));
                layout0.addView(emptyLayout1);
            }else{
                LinearLayout emptyLayout = new LinearLayout(getContext());
                emptyLayout.setMinimumWidth(Math.round(UIUtil.convertDpToPixel(10.0f, getContext())));
                layout0.addView(emptyLayout);
                layout0.addView(btn);
            }
        }
    }

    /**
     * A selected button shows "#" before its text, so "#abc" is matched as the bare tag "abc". At
     * most one tag is selected at a time. The search keyword is that tag, or empty when none is
     * selected.
     */
    public void TagButtonClicked(String text){
        String keyword = text;
        if(keyword.startsWith("#")){
            keyword = text.substring(1);
        }

        // Linear search by text. With duplicate tags, the first match wins.
        int idx = -1;
        for(int i = 0; i < tagBtList.size(); i ++){
            if(keyword.equals( tagBtList.get(i).getText() )){
                idx = i;
                break;
            }
        }

        // Text that matches no tag changes no selection or keyword, but the data is still
        // refreshed below.
        if(idx != -1){
            // need to fresh
            if(tagBtList.get(idx).getSelected() == 1) {
                // selected then to cancel
                tagBtList.get(idx).setSelected(0);
                tagBtList.get(idx).getBt().setText(tagBtList.get(idx).getText());
                int colorIdx = tagBtList.get(idx).getColorIndex();
                if(colorIdx == 0){
                    tagBtList.get(idx).getBt().setBackgroundResource(R.drawable.btn_keyword_yellow);
                }else if(colorIdx == 1){
                    tagBtList.get(idx).getBt().setBackgroundResource(R.drawable.btn_keyword_green);
                }else if(colorIdx == 2){
                    tagBtList.get(idx).getBt().setBackgroundResource(R.drawable.btn_keyword_green1);
                }else if(colorIdx == 3){
                    tagBtList.get(idx).getBt().setBackgroundResource(R.drawable.btn_keyword_red);
                }else if(colorIdx == 4){
                    tagBtList.get(idx).getBt().setBackgroundResource(R.drawable.btn_keyword_red1);
                }

                // need to set change data
                this.keyword = "";
            }else{
                // not selected then select new tage, but cancel last selected if have
                for(int i = 0; i < tagBtList.size(); i ++){
                    if(tagBtList.get(i).getSelected() == 1){
                        tagBtList.get(i).setSelected(0);
                        tagBtList.get(i).getBt().setText(tagBtList.get(i).getText());
                        int colorIdx = tagBtList.get(i).getColorIndex();
                        if(colorIdx == 0){
                            tagBtList.get(i).getBt().setBackgroundResource(R.drawable.btn_keyword_yellow);
                        }else if(colorIdx == 1){
                            tagBtList.get(i).getBt().setBackgroundResource(R.drawable.btn_keyword_green);
                        }else if(colorIdx == 2){
                            tagBtList.get(i).getBt().setBackgroundResource(R.drawable.btn_keyword_green1);
                        }else if(colorIdx == 3){
                            tagBtList.get(i).getBt().setBackgroundResource(R.drawable.btn_keyword_red);
                        }else if(colorIdx == 4){
                            tagBtList.get(i).getBt().setBackgroundResource(R.drawable.btn_keyword_red1);
                        }
                        break;
                    }
                }

                tagBtList.get(idx).setSelected(1);
                tagBtList.get(idx).getBt().setText("#" + tagBtList.get(idx).getText());
                tagBtList.get(idx).getBt().setBackgroundResource(R.drawable.btn_keyword_seleced);
                // need to set change data
                this.keyword = tagBtList.get(idx).getText();
            }
        }

        // Every click reloads page 1 with the new keyword, whether it selected, deselected or
        // matched nothing.
        RefreshData();
    }

    /**
     * Builds the sort, format and category spinners. Each spinner's items are the names in list
     * order, so a spinner index is also the list index, and the entry whose id equals the current
     * field is preselected. Preselection runs before the listener is attached, so building the
     * spinners sends no request.
     */
    public void InitTopSpinnerViewArea(){
        final PowerSpinnerView spinnerViewSort = rootView.findViewById(R.id.spinnerViewSort);
        List<String> sortby = new ArrayList<>();
        for(int i = 0; i < workSortByObjectList.size(); i ++){
            sortby.add( workSortByObjectList.get(i).getName() );
        }
        spinnerViewSort.setItems(sortby);
        for(int i = 0; i < workSortByObjectList.size(); i ++){
            // With the default sort_by of 1, this preselects index 0.
            if(sort_by == workSortByObjectList.get(i).getId()){
                spinnerViewSort.selectItemByIndex(i);
                break;
            }
        }
        // A touch outside closes the open dropdown.
        spinnerViewSort.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(@NonNull View view, @NonNull MotionEvent event) {
                spinnerViewSort.dismiss();
            }
        });
        spinnerViewSort.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int i, String s, int i1, String t1) {
                // i1 is the newly selected index. The loop stores the id at that index, so
                // choosing index 1 sets sort_by to 3, and an index outside the list leaves the
                // field unchanged. The data is then reloaded either way.
                for(int j = 0; j < workSortByObjectList.size(); j ++){
                    if(i1 == j){
                        sort_by = workSortByObjectList.get(j).getId();
                        break;
                    }
                }
                RefreshData();
            }
        });


        final PowerSpinnerView spinnerViewFormate = rootView.findViewById(R.id.spinnerViewFormats);
        List<String> formateby = new ArrayList<>();
        for(int i = 0; i < workFormatObjectList.size(); i ++){
            formateby.add( workFormatObjectList.get(i).getName() );
        }
        spinnerViewFormate.setItems(formateby);
        for(int i = 0; i < workFormatObjectList.size(); i ++){
            if(work_format_id == workFormatObjectList.get(i).getId()){
                spinnerViewFormate.selectItemByIndex(i);
                break;
            }
        }
        spinnerViewFormate.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(@NonNull View view, @NonNull MotionEvent event) {
                spinnerViewFormate.dismiss();
            }
        });
        spinnerViewFormate.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int i, String s, int i1, String t1) {
                // Same index-to-id mapping as the sort spinner, but for the format list with its
                // id -1 entry at index 0.
                for(int j = 0; j < workFormatObjectList.size(); j ++){
                    if(i1 == j){
                        work_format_id = workFormatObjectList.get(j).getId();
                        break;
                    }
                }
                RefreshData();
            }
        });


        final PowerSpinnerView spinnerViewCategory = rootView.findViewById(R.id.spinnerViewCategory);
        List<String> Categoryby = new ArrayList<>();
        for(int i = 0; i < workModelCategoryObjectList.size(); i ++){
            Categoryby.add( workModelCategoryObjectList.get(i).getName() );
        }
        spinnerViewCategory.setItems(Categoryby);
        for(int i = 0; i < workModelCategoryObjectList.size(); i ++){
            if(work_category_id == workModelCategoryObjectList.get(i).getId()){
                spinnerViewCategory.selectItemByIndex(i);
                break;
            }
        }
        spinnerViewCategory.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(@NonNull View view, @NonNull MotionEvent event) {
                spinnerViewCategory.dismiss();
            }
        });
        spinnerViewCategory.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int i, String s, int i1, String t1) {
                // Same index-to-id mapping, using the category list.
                for(int j = 0; j < workModelCategoryObjectList.size(); j ++){
                    if(i1 == j){
                        work_category_id = workModelCategoryObjectList.get(j).getId();
                        break;
                    }
                }
                RefreshData();
            }
        });

    }

    /**
     * Reloads page 1 with every current filter. Tag clicks, spinner changes and logins all go
     * through here.
     */
    public void RefreshData(){
        SearchBO bo = controller.createSearchBO(1, 1,
                sort_by,
                work_category_id,
                work_format_id,
                illustration_category_id,
                illustration_content_type_id,
                keyword,
                download_type,
                user_title_type_id);
        controller.requestModelData(bo);
    }

    @Override
    public void setData(SearchObject object, boolean append) {
        // A null context means the fragment is no longer attached, so the result is dropped before
        // any view is touched.
        if(getContext() == null){
            return;
        }

        // Drops a page equal to the last one loaded, unless it is page 1. For example, with
        // currentPageNo 3 a second page 3 is ignored, while page 1 always passes so refreshes
        // still work. The initial -1 never matches a page.
        if(currentPageNo != 1 && currentPageNo == object.getCurrent_page()){
            return;
        }
        List<SearchObject.SearchItem> newData = new ArrayList<>();
        List<SearchObject.SearchItem> ll = object.getData();
        List<AdapterItem> items = new ArrayList<>();
        int i = 0;
        // Pairs items into rows. Five items give (0,1), (2,3) and (4,4), and the repeated last
        // item makes bindData draw a blank right card. An empty page gives no rows.
        while(i < ll.size()){
            AdapterItem item = new AdapterItem();
            item.item1 = ll.get(i);
            if(i == ll.size() - 1)
                item.item2 = ll.get(i);
            else
                item.item2 = ll.get(i+1);
            items.add(item);
            i = i + 2;
        }

        // Replacing resets the list and scrolls to the top, while appending extends both the
        // adapter and dataList. The rows and dataList hold the same item objects.
        if(!append){
            adapter.setData(items);
            recyclerView.scrollToPosition(0);
            this.dataList = object.getData();
        }else{
            adapter.append(items);
            this.dataList.addAll(object.getData());
        }


        // An empty page leaves currentPageNo unchanged, so the next bottom pull asks for the same
        // page again.
        if(object.getData().size() != 0){
            currentPageNo = object.getCurrent_page();
        }
        Log.d(TAG, "-> current page:" + currentPageNo);

        LinearLayout emptyLayout = rootView.findViewById(R.id.empty);
        // The empty view follows the total loaded so far, not just this page.
        if(dataList.size() == 0){
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets icon and tag, so the next click sends the opposite request, and the work's like status,
     * so the row shows it when it is bound again.
     */
    public void updateWorkLikeStatus(int id, String uuid, int status, int tag, ImageView img_left){
        // Every entry with the uuid is updated, not just the first. The rows hold these same
        // objects, so a later bind shows the new status.
        for(SearchObject.SearchItem item : dataList){
            if(item.getWork_uuid().equals(uuid)){
                item.setLike_status(status);
            }
        }
        if(status == 1){
            img_left.setImageResource(R.drawable.liked);
            img_left.setTag("liked");
        }else{
            img_left.setImageResource(R.drawable.unlike);
            img_left.setTag("unlike");
        }
    }

    /**
     * Errors, loading and progress updates cause no visible change on this page.
     */
    @Override
    public void onError(int errorCode, String msg) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onLoading(int type) {

    }

    @Override
    public void onProgress(int uploadPercent) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes only on a change from logged out to logged in, so that like states reflect the
        // user; staying logged in or logging out does not reload. The state is recorded afterward
        // for the next resume.
        AppInfo info = AppInfo.getInstance();
        if(!login_status && info.isLogined()){
            updateLoginStatus();
        }

        login_status = info.isLogined();
    }

    @Override
    public void updateLoginStatus() {
        this.RefreshData();
    }
    @Override
    public void updateUserFollowStatus(String uuid, int status, LinearLayout layout, ImageView image, TextView txtText, TextView txtCount, int tag) {

    }

    /**
     * Author, illustration, article and hot-word results are not shown on this page, so these
     * callbacks do nothing.
     */
    @Override
    public void setAuthorData(SearchPageInfo<AuthorObject> data, boolean clean) {
    }

    @Override
    public void setIllustrationData(SearchPageInfo<IllustrationObject> data, boolean clean) {
    }

    @Override
    public void setArticleData(SearchPageInfo<ArticleObject> data, boolean clean) {
    }

    @Override
    public void setHotWords(List<HotWorkTagsObject> hotWords) {
    }
}

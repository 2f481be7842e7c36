/*
 * Shows a pull-to-refresh feed of social updates below a row of most-visited users, both loaded
 * through a DynamicController that calls back into this fragment as its IDynamicView. onCreateView
 * builds the views and adapters first and only then fires the visit-list and page 1 requests,
 * because the setVisitData and setDynamicData callbacks write into those adapters. A top pull
 * reloads page 1, a bottom pull asks for the page after currentPageNo, and setDynamicData either
 * replaces the list or appends to it depending on the flag the controller passes. The public
 * need_load flag makes the next onResume repeat the page 1 load.
 */
package com.pelrovik.pbx.ui.pages.dynamic;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CircleTransform;
import com.pelrovik.pbx.common.CommonRequest;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.dynamic.DynamicController;
import com.pelrovik.pbx.controller.home.dynamic.IDynamicView;
import com.pelrovik.pbx.ns.dataobject.body.dynamic.DynamicBO;
import com.pelrovik.pbx.ns.dataobject.model.dynamic.DynamicObject;
import com.pelrovik.pbx.ns.dataobject.model.dynamic.DynamicPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.dynamic.DynamicVisitObject;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.PagesFragment;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.HeaderAndFooterWrapper;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.ArticleItem;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.data.WorkItem;

import java.util.List;

public class DynamicFragment extends PBBaseFragment implements IDynamicView {

    private static final String TAG = "DynamicFragment";
    private View rootView;
    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;
    /**
     * Feed adapter; the RecyclerView is given headerWrapper, which wraps this adapter, so these
     * rows appear after the header row.
     */
    private BaseRecyclerAdapter<DynamicObject> adapter;
    /**
     * Found only inside setVisitData, so it stays null until the first visit-list callback
     * arrives.
     */
    private RecyclerView visitListView;
    /**
     * Created in initPullLayout with no data and attached to visitListView on every setVisitData
     * call.
     */
    private BaseRecyclerAdapter<DynamicVisitObject> visit_adapter;
    /**
     * Stays -1 until the first non-empty page arrives, then holds the last page number that
     * returned data. A bottom pull before any data arrives therefore requests page 1.
     */
    private int currentPageNo = -1;
    /**
     * No code in this class sets it to true; onResume checks it, reloads the visit list and page
     * 1, then clears it.
     */
    public boolean need_load = false;

    private HeaderAndFooterWrapper headerWrapper;
    private DynamicController dynamicController;
    private Picasso picasso;

    private PagesFragment pagesFragment;

    /**
     * Replaced by the response data on a replacing load and grown in place on an appending load;
     * its size decides whether the empty view shows.
     */
    private List<DynamicObject> dynamicList; //所有动态内容

    /**
     * Leaves pagesFragment null; Android uses the no-argument form when it recreates the fragment
     * itself.
     */
    public DynamicFragment() {
    }

    public DynamicFragment(PagesFragment pagesFragment) {
        this.pagesFragment = pagesFragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dynamic, null);
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        dynamicController = new DynamicController(rootView, getContext());

        pullLayout = rootView.findViewById(R.id.pullLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        // Must run before the two requests below, because it creates adapter and visit_adapter,
        // which the controller callbacks fill.
        initPullLayout();

        dynamicController.getMostVisitUserList(AppInfo.getInstance().getTokenString(), this);
        requestDataWithPage(1);
        return rootView;

    }

    /**
     * Wires the pull listener, the vertical layout manager, both adapters and the header wrapper,
     * and finally attaches the wrapper to the feed list.
     */
    private void initPullLayout() {
        Log.d("DynamicFragment", "-> initPullLayout");

        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction action) {
                Log.d("DynamicFragment", "-> QMUIPullLayout.ActionListener  -> onActionTriggered");
                // The request and finishActionRun run 10 ms later on the layout's message queue;
                // finishActionRun is called right after the request is sent, not when its data
                // arrives, so the pull indicator closes before the response.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (action.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            requestDataWithPage(1);
                        } else if (action.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            // Next page after the last one that returned data: with currentPageNo
                            // still -1 this asks for max(-1, 0) + 1 = 1, and after page 3 has
                            // loaded it asks for 4.
                            requestDataWithPage(Math.max(currentPageNo, 0) + 1);
                        }
                        pullLayout.finishActionRun(action);
                    }
                }, 10);
            }
        });

        // recycler view
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            // Rows that carry no layout params of their own fill the list width and wrap their
            // height.
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        recyclerView.setLayoutManager(layoutManager);

        // Starts with null data until setVisitData supplies a list; each avatar is circle-cropped,
        // and tapping a cell opens that user's page by uid.
        visit_adapter = new BaseRecyclerAdapter<DynamicVisitObject>(getContext(), null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, final DynamicVisitObject item) {
                picasso.load(item.getHeadimg()).transform(new CircleTransform()).placeholder(R.drawable.avatar).fit().into(holder.getImageView(R.id.visit_img_view));
                holder.setText(R.id.visit_txt_view, item.getNick_name());
                // The verification badge shows only when account_authentication is a non-empty
                // string.
                holder.getImageView(R.id.visit_auth_img).setVisibility( (item.getAccount_authentication().isEmpty())?View.GONE:View.VISIBLE );
                holder.getView(R.id.visit_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.showUserPageFromFragment(item.getUid(), getActivity(), DynamicFragment.this);
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.dynamic_visit_item;
            }
        };

        // Binds one feed card: title, author, time, badge, a cover sized by work type, avatar,
        // click targets and the like button.
        adapter = new BaseRecyclerAdapter<DynamicObject>(getContext(), null) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final DynamicObject item) {
                holder.setText(R.id.txtTitle, item.getName());
                holder.setText(R.id.txtName, item.getNick_name());
                holder.setText(R.id.textTime, item.getCreated_at_human());
                holder.getImageView(R.id.imgAuth).setVisibility( (item.getAccount_authentication().isEmpty())?View.GONE:View.VISIBLE );

                // Cover width is the list width minus 30 px; with a 1080 px list that is 1050,
                // giving a 1050x1050 box for type 4 and 1050x590 otherwise, since 1050*9/16 =
                // 590.625 truncates to 590.
                int view_width = recyclerView.getWidth() - 30;
                final ImageView image_preview = holder.getImageView(R.id.imgPreview);
                if(item.getWork_type_id() == 4){//绘图类型，方图显示
                    picasso.load(item.getCover()).placeholder(R.drawable.default_1_1).fit().into(holder.getImageView(R.id.imgPreview));
                    //设置image view中图片的尺寸,
                    image_preview.setLayoutParams(new LinearLayout.LayoutParams(view_width, view_width));
                }else{
                    picasso.load(item.getCover()).placeholder(R.drawable.default_16_9).fit().into(holder.getImageView(R.id.imgPreview));
                    //设置image view中图片的尺寸,
                    image_preview.setLayoutParams(new LinearLayout.LayoutParams(view_width, view_width * 9 / 16));
                }
                picasso.load(item.getHeadimg()).transform(new CircleTransform()).placeholder(R.drawable.avatar).fit().into(holder.getImageView(R.id.imgAvatar));
                holder.getView(R.id.cardLeft).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routes a card tap by work type: 1 and 2 open the work page, 3 the
                        // article page and 4 the drawing page, while any other type value does
                        // nothing. Each target object gets only the uuid, the user uid and, for
                        // works, the type; its other fields keep their defaults.
                        if(item.getWork_type_id() == 1 || item.getWork_type_id() == 2){
                            WorkItem workItem = new WorkItem();
                            workItem.setWorkUuid(item.getWork_uuid());
                            workItem.setWorkTypeId(item.getWork_type_id());
                            workItem.setUserUid(item.getUser_uid());
                            CommonUtil.showWorkPageFromFragment(getContext(), workItem, DynamicFragment.this, false);
                        }else if(item.getWork_type_id() == 3){
                            ArticleItem article = new ArticleItem();
                            article.setArticleUuid(item.getWork_uuid());
                            article.setUserUid(item.getUser_uid());
                            CommonUtil.showArticlePageFromFragment(getContext(), article, DynamicFragment.this, false);
                        }else if(item.getWork_type_id() == 4){
                            IllustrationItem illustration = new IllustrationItem();
                            illustration.setIllustrationUuid(item.getWork_uuid());
                            illustration.setUserUid(item.getUser_uid());
                            CommonUtil.showDrawPageFromFragment(getContext(), illustration, DynamicFragment.this, false);
                        }
                    }
                });
                holder.getImageView(R.id.imgAvatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.showUserPageFromFragment(item.getUser_uid(), getActivity(), DynamicFragment.this);
                    }
                });

                final ImageView image_like = holder.getImageView(R.id.imageView5);
                // The tag records which item this recycled view currently shows; the like callback
                // compares it so it does not recolour a view that has since been rebound to
                // another item.
                image_like.setTag(item);
                // Status 1 tints the icon blue; every other value tints it grey.
                if(item.getLike_status() == 1) {
                    image_like.setColorFilter(Color.parseColor("#53B2F4"));
                }else{
                    image_like.setColorFilter(Color.parseColor("#A1A4A6"));
                }
                holder.getView(R.id.comment_item_like).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the current status so the request can like or unlike;
                        // requestFinish then flips the stored status, 0 to 1 and anything else to
                        // 0.
                        CommonRequest.likeWorkOrNot(item.getLike_status(),item.getWork_type_id(),item.getWork_uuid(),rootView,getContext(),new CommonRequest.CommonRequestListener(){
                            @Override
                            public void requestFinish() {
                                // The status is flipped before the tag check, so the data stays
                                // correct even when this view now shows another item, and a later
                                // bind reads the new value.
                                if (item.getLike_status() == 0) {
                                    item.setLike_status(1);
                                } else {
                                    item.setLike_status(0);
                                }
                                ImageView image = holder.getImageView(R.id.imageView5);
                                if (image.getTag() != item) return;
                                if(item.getLike_status() == 1) {
                                    image.setColorFilter(Color.parseColor("#53B2F4"));
                                }else{
                                    image.setColorFilter(Color.parseColor("#A1A4A6"));
                                }
                            }
                        });


                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.dynamic_item;
            }
        };

        initHeader();

        recyclerView.setAdapter(headerWrapper);
    }

    /**
     * Wraps the feed adapter and adds dynamic_top_bar as a header row; bindEvent only logs, so the
     * header gets no per-bind setup here.
     */
    private void initHeader() {
        headerWrapper = new HeaderAndFooterWrapper(adapter, getContext()) {
            @Override
            public void bindEvent(RecyclerViewHolder holder, final int position) {
                Log.d("DynamicFragment", "-> HeaderAndFooterWrapper -> bindEvent -");

            }
        };
        headerWrapper.addHeaderView(R.layout.dynamic_top_bar);
    }

    /**
     * Page 1 also refreshes the most-visited list, so every full reload updates both sections.
     * Each request asks for 20 items, sends is_login as 1 or 0, and passes the stored user uuid.
     */
    public void requestDataWithPage(int page){

        AppInfo app = AppInfo.getInstance();

        if (1 == page) {
            dynamicController.getMostVisitUserList(app.getTokenString(), this);
        }
        DynamicBO bo = new DynamicBO();
        bo.setCurrent_page(page);
        bo.setPer_page(20);
        bo.setIs_login(app.isLogined()?1:0);
        bo.setUser_uid(app.getUuid());
        dynamicController.getSocialUpdateList(app.getTokenString(), bo, this);
    }

    /**
     * This and the next three status callbacks have empty bodies, so loading, progress, error and
     * completion notices change nothing on screen.
     */
    @Override
    public void onLoading(int currentPage) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onError(int errorCode, String errorMessage) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void setDynamicData(DynamicPageInfo dynamicInfo, boolean is_all_list) {
        if(getContext()==null)return;//还未绑定界面的时候，直接跳过

        // Applies the response when its page number differs from the last recorded one, or when
        // the last recorded one is 1. So after page 3 has loaded, a second page-3 response is
        // dropped, while a page-1 response is always applied.
        if(currentPageNo == 1 || currentPageNo != dynamicInfo.getCurrent_page()) {
            if(!is_all_list) {
                //当前不在下拉加载状态，可以更新页码
                dynamicList = dynamicInfo.getData();
                adapter.setData(dynamicList);
                // Jumps back to the top because the list contents were replaced.
                recyclerView.scrollToPosition(0);
            }else {
                //在下拉加载状态，直接加入到列表里面
                List<DynamicObject> additional_dynamicList = dynamicInfo.getData();
                dynamicList.addAll(additional_dynamicList);
                // The new rows go both into dynamicList and into the adapter through append.
                adapter.append(additional_dynamicList);
            }

            // currentPageNo moves only on a non-empty page: if pages 1 to 3 loaded and page 4
            // comes back empty, it stays 3 and the next bottom pull asks for page 4 again.
            if(dynamicInfo.getData().size()!=0) currentPageNo = dynamicInfo.getCurrent_page();
            Log.d("DynamicFragment", "-> current page:" + currentPageNo);


            // Looked up on each call, and the visibility step is skipped if the layout has no such
            // view; the empty view shows exactly when dynamicList has no entries.
            LinearLayout empty_layout = (LinearLayout) rootView.findViewById(R.id.empty);
            if(empty_layout != null) {
                if (dynamicList.size() == 0) {
                    empty_layout.setVisibility(View.VISIBLE);
                } else {
                    empty_layout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setVisitData(List<DynamicVisitObject> dynamicVisitObject) {
        if(getContext()==null)return;//还未绑定界面的时候，直接跳过

        // Each call looks up the list again, gives it a new horizontal LinearLayoutManager and
        // reattaches visit_adapter before deciding visibility.
        visitListView = (RecyclerView) rootView.findViewById(R.id.visitListView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        visitListView.setLayoutManager(layoutManager);
        visitListView.setAdapter(visit_adapter);

        // An empty list hides the row but leaves the adapter's earlier data in place; a non-empty
        // list shows the row and replaces that data.
        if(dynamicVisitObject.isEmpty()){
            visitListView.setVisibility(View.GONE);
        }else{
            visitListView.setVisibility(View.VISIBLE);
            visit_adapter.setData(dynamicVisitObject);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The visit list is requested here directly and again inside requestDataWithPage(1);
        // clearing the flag afterwards limits the reload to one per time the flag is raised.
        if(need_load){
            //重新加载最近访问列表，以及动态内容
            dynamicController.getMostVisitUserList(AppInfo.getInstance().getTokenString(), this);
            requestDataWithPage(1);
            need_load = false;
        }
    }
}

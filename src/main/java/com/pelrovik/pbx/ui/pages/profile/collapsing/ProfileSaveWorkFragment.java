/*
 * Shows the signed-in user's saved works of one type as a paged list with pull-to-refresh.
 * onCreateView sets up the pull layout and adapter, then asks for page 1. requestData sends a
 * 20-item request filtered by the public work_type_id field to ProfileController with this
 * fragment, and setData takes a result page and appends or replaces. Top pulls reload page 1,
 * bottom pulls ask for the page after currentPageNo, and deletes remove a row from the adapter and
 * dataList together.
 */
package com.pelrovik.pbx.ui.pages.profile.collapsing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonRequest;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.profile.ProfileController;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileSaveWorkBO;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileSaveObject;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.WorkItem;

import java.util.List;

public class ProfileSaveWorkFragment extends PBBaseFragment {
    private static final String TAG = "ProfileSaveWorkFragment";

    private View rootView;

    private ProfileController profileController;

    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<ProfileSaveObject> adapter;

    /**
     * Null until the first replacing setData call; it is kept index-aligned with the adapter rows.
     */
    private List<ProfileSaveObject> dataList;

    /**
     * -1 until a non-empty page arrives; a bottom pull then requests page 1.
     */
    private int currentPageNo = -1;

    /**
     * Read by requestData, which onCreateView calls at once, so it must be assigned before the
     * view is created; left unset it sends 0.
     */
    public int work_type_id;

    private Picasso picasso;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_profile_works_tmp, null);
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());

        profileController = new ProfileController(rootView, getContext());

        pullLayout = rootView.findViewById(R.id.pullLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        // 初始化信息
        currentPageNo = -1;

        initPullLayout();

        requestData(1);

        return rootView;

    }

    private void initPullLayout(){
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(@QMUIPullLayout.PullEdge final QMUIPullLayout.PullAction pullAction) {
                // The pull is finished right after the request is issued, not when the response
                // arrives.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            requestData(1);
                        }else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            // For example, -1 becomes page 1 and 2 becomes page 3. An empty page
                            // does not advance currentPageNo, so later pulls repeat the same page.
                            int nowPageNo = Math.max(currentPageNo, 0) + 1;
                            requestData(nowPageNo);

                        }
                        pullLayout.finishActionRun(pullAction);

                    }
                }, 10);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });


        // Starts empty; rows come from setData.
        adapter = new BaseRecyclerAdapter<ProfileSaveObject>(getContext(), null) {
            @Override
            public int getItemLayoutId(int viewType) {

                return R.layout.profile_save_item;
            }


            @Override
            public void bindData(final RecyclerViewHolder holder, final int position, final ProfileSaveObject item) {
                // An empty cover skips the load; the 16:9 placeholder is shown only while a load
                // is in progress.
                if(!item.getCover().equals("")){
                    picasso.load(item.getCover())
                            .placeholder(R.drawable.default_16_9)
                            .fit()
                            .into(holder.getImageView(R.id.imageView4));
                }

                holder.setText(R.id.textView5, item.getWork_name());
                holder.setText(R.id.textView6, item.getNick_name());
                holder.setText(R.id.textView7, "收藏于：" + item.getCreated_at());

                holder.setClickListener(R.id.button_delete2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This local shadows the field, so the request uses the item's own type
                        // rather than the list's filter. Both strings must parse as ints.
                        int work_type_id = Integer.parseInt(item.getWork_type_id());
                        int status = Integer.parseInt(item.getWork_status());
                        CommonRequest.collectWorkOrNot(work_type_id, status, item.getWork_uuid(), rootView, ProfileSaveWorkFragment.this.getContext(),
                                new CommonRequest.CommonRequestListener() {
                                    @Override
                                    public void requestFinish() {
                                        // The bind-time position is removed from both lists so
                                        // they stay aligned, and the empty view is shown once none
                                        // remain.
                                        adapter.remove(position);
                                        ProfileSaveWorkFragment.this.dataList.remove(position);

                                        LinearLayout emptyFavorite = rootView.findViewById(R.id.emptyFavorite);
                                        if(ProfileSaveWorkFragment.this.dataList.size() == 0){
                                            emptyFavorite.setVisibility(View.VISIBLE);
                                        }else{
                                            emptyFavorite.setVisibility(View.GONE);
                                        }

                                    }
                                });

                    }
                });

                holder.getView(R.id.cardMessage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppInfo appInfo = AppInfo.getInstance();
                        WorkItem workItem = new WorkItem();
                        workItem.setWorkUuid(item.getWork_uuid());
                        // The work page receives the item's uuid and parsed type together with the
                        // signed-in user's uuid.
                        workItem.setWorkTypeId(Integer.parseInt(item.getWork_type_id()));
                        workItem.setUserUid(appInfo.getUuid());

                        CommonUtil.showWorkPageFromFragment(ProfileSaveWorkFragment.this.getContext(), workItem, ProfileSaveWorkFragment.this, false);

                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);

    }

    /**
     * Same paging as the illustration list, plus the work_type_id filter.
     */
    private void requestData(int requestPage){
        AppInfo appInfo = AppInfo.getInstance();
        ProfileSaveWorkBO request = new ProfileSaveWorkBO();
        request.setPer_page(20);
        request.setCurrent_page(requestPage);
        request.setTarget_user_uid(appInfo.getUuid());
        request.setKeyword("");
        request.setWork_type_id(work_type_id);
        profileController.getSaveWorks(appInfo.getTokenString(), request, this);
    }

    public void setData(CommonInfo<ProfileSaveObject> data, boolean addFlag){
        // Skips a repeat of the current page unless it is page 1, which lets a top-pull refresh
        // always reload.
        if(currentPageNo != 1 && currentPageNo == data.getCurrent_page()){
            return;
        }

        // Appending assumes an earlier replacing call has already set dataList.
        if(addFlag){
            List<ProfileSaveObject> objectList = data.getData();
            adapter.append(objectList);
            dataList.addAll(objectList);
        }else{
            dataList = data.getData();
            adapter.setData(dataList);
            recyclerView.scrollToPosition(0);
        }

        // currentPageNo only moves forward on a non-empty page.
        if(data.getData().size() != 0){
            currentPageNo = data.getCurrent_page();
        }

        // Visibility is driven by the total list size after this page is applied.
        LinearLayout emptyFavorite = rootView.findViewById(R.id.emptyFavorite);
        if(dataList.size() == 0){
            emptyFavorite.setVisibility(View.VISIBLE);
        }else{
            emptyFavorite.setVisibility(View.GONE);
        }
    }


}

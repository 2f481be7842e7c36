/*
 * Shows a paged list of the current user's saved articles, reloading page 1 on a pull from the top
 * and loading the next page on a pull from the bottom. onCreateView builds the views and requests
 * page 1 through ProfileController.getSaveArticle, passing this fragment. The public setData
 * applies the result: it replaces or appends rows, advances currentPageNo and toggles the
 * emptyFavorite view. Tapping a row's delete button sends an un-save request and then removes the
 * row from both the adapter and dataList. Tapping the card opens the article page.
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
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileSaveDrawBO;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileSaveObject;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.ArticleItem;

import java.util.List;

public class ProfileSaveArticleFragment extends PBBaseFragment {
    private final static String TAG = "ProfileSaveArticleFragment";

    private View rootView;
    private ProfileController profileController;

    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<ProfileSaveObject> adapter;

    private Picasso picasso;

    /**
     * -1 until setData applies a non-empty page. Bottom pulls request max(currentPageNo, 0) + 1,
     * so the first one asks for page 1.
     */
    private int currentPageNo = -1;
    /**
     * Holds the rows shown by the adapter; used for removal and for the empty-state check.
     */
    private List<ProfileSaveObject> dataList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the same layout as the works list, which also holds the emptyFavorite view.
        rootView = inflater.inflate(R.layout.fragment_profile_works_tmp, null);
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        profileController = new ProfileController(rootView, getContext());

        pullLayout = rootView.findViewById(R.id.pullLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        currentPageNo = -1;
        initPullLayout();
        requestData(1);
        return rootView;
    }

    private void initPullLayout() {
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(@NonNull final QMUIPullLayout.PullAction pullAction) {
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            requestData(1);
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            // After a page that came back empty, currentPageNo is unchanged, so
                            // this requests that same page again.
                            requestData(Math.max(currentPageNo, 0) + 1);
                        }
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 10);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        adapter = new BaseRecyclerAdapter<ProfileSaveObject>(getContext(), null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, ProfileSaveObject item) {
                // The cover is loaded only when it is not an empty string.
                if(!item.getCover().equals("")){
                    picasso.load(item.getCover()).placeholder(R.drawable.default_16_9).fit().into(holder.getImageView(R.id.imageView4));
                }
                holder.setText(R.id.textView5, item.getName());
                holder.setText(R.id.textView6, item.getNick_name());
                holder.setText(R.id.textView7, "收藏于："+item.getCreated_at());

                holder.setClickListener(R.id.button_delete2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The article status is parsed from a string, and Integer.parseInt throws
                        // NumberFormatException if it is not numeric. The row is only removed in
                        // requestFinish, after the request completes.
                        CommonRequest.collectWorkOrNot(3, Integer.parseInt(item.getArticle_status()), item.getArticle_uuid(), rootView, getContext(), new CommonRequest.CommonRequestListener() {
                            @Override
                            public void requestFinish() {
                                // Removes the row at the position captured when this holder was
                                // bound, from both the adapter and dataList.
                                adapter.remove(position);
                                dataList.remove(position);
                                LinearLayout e = rootView.findViewById(R.id.emptyFavorite);
                                if(dataList.size() == 0){
                                    e.setVisibility(View.VISIBLE);
                                }else{
                                    e.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });


                holder.getView(R.id.cardMessage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppInfo appInfo = AppInfo.getInstance();
                        ArticleItem articleItem = new ArticleItem();
                        articleItem.setArticleUuid(item.getArticle_uuid());
                        articleItem.setUserUid(appInfo.getUuid());
                        CommonUtil.showArticlePageFromFragment(getContext(), articleItem, ProfileSaveArticleFragment.this, false);
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.profile_save_item;
            }
        };

        recyclerView.setAdapter(adapter);
    }

    /**
     * Requests 20 saved articles per page for the logged-in user's uuid with an empty keyword,
     * using the token from AppInfo.
     */
    private void requestData(int pageNo) {
        AppInfo appInfo = AppInfo.getInstance();
        ProfileSaveDrawBO bo = new ProfileSaveDrawBO();
        bo.setPer_page(20);
        bo.setCurrent_page(pageNo);
        bo.setTarget_user_uid(appInfo.getUuid());
        bo.setKeyword("");
        profileController.getSaveArticle(appInfo.getTokenString(), bo, this);
    }

    /**
     * Here refresh true means append the page, and false means replace the rows and scroll to the
     * top. As in the works list, a response repeating the current page is dropped unless that page
     * is 1.
     */
    public void setData(CommonInfo<ProfileSaveObject> data, boolean refresh){
        if (currentPageNo != 1  && currentPageNo == data.getCurrent_page()) {
            return;
        }
        if (refresh) {
            List<ProfileSaveObject> temp = data.getData();
            adapter.append(temp);
            dataList.addAll(temp);
        } else {
            dataList = data.getData();
            adapter.setData(dataList);
            recyclerView.scrollToPosition(0);
        }
        // Only a non-empty page advances the counter. Example: currentPageNo 2 and page 3 comes
        // back empty, so the counter stays at 2 and the next bottom pull asks for page 3 again.
        if(data.getData().size() != 0){
            currentPageNo = data.getCurrent_page();
        }

        // Shows the placeholder only when no saved articles remain.
        LinearLayout e = rootView.findViewById(R.id.emptyFavorite);
        if(dataList.size() == 0){
            e.setVisibility(View.VISIBLE);
        }else{
            e.setVisibility(View.GONE);
        }
    }
}

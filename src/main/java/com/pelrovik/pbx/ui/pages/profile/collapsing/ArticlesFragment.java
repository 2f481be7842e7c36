/*
 * Shows one user's articles as a paged list with pull-to-refresh. onCreateView builds the
 * ProfileController, wires up the pull layout and the adapter, and requests page 1. setData takes
 * each page of results and either replaces the list or appends to it. Binding a row near the end
 * of the loaded pages requests the next page. currentPageNo is shared by bindData, setData and
 * requestData and holds the last page that returned rows.
 */
package com.pelrovik.pbx.ui.pages.profile.collapsing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.profile.ProfileController;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileUserArticleBO;
import com.pelrovik.pbx.ns.dataobject.model.HomePageArticleInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileUserArticleObject;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.ArticleItem;
import com.pelrovik.pbx.ui.pages.home.ArticleActivity;

import java.util.List;

public class ArticlesFragment extends Fragment {
    private static final String TAG = "ArticlesFragment";
    private Picasso picasso;
    /**
     * Read each time a request is built, so it must be set before onCreateView sends the first
     * request; Refresh does nothing while it is empty.
     */
    public String user_uid;
    private RecyclerView recyclerView;
    private View rootView;
    private com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter<ProfileUserArticleObject> adapter;
    private List<ProfileUserArticleObject> dataList;
    private ProfileController profileController;
    private QMUIPullLayout pullLayout;
    /**
     * -1 means nothing is loaded yet; otherwise it is the last page number that came back
     * non-empty.
     */
    private int currentPageNo = -1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because the parent is null, the layout_ attributes on the layout's root are not applied.
        rootView = inflater.inflate(R.layout.fragment_profile_works_tmp,null);
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        profileController = new ProfileController(rootView, getContext());
        pullLayout = (QMUIPullLayout) rootView.findViewById(R.id.pullLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // Reset here because a recreated view on the same fragment instance would otherwise keep
        // the page count of the old list.
        currentPageNo = -1;
        initPullLayout();
        // Must come after the controller is created; requestData returns without sending while the
        // controller is null.
        requestData(1);
        return rootView;
    }

    private void initPullLayout() {

        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only pulls from the top edge reload the first page. Other edges just end
                        // the action.
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            //重新加载第一页
                            requestData(1);
                        }

                        // Called for every pull edge, so the layout ends the action even when no
                        // request was made.
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 10);
            }

        });

        //设置线性布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {//重写竖直的线性布局管理器
            //重写该方法，返回新建一个LayoutParams
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Rows fill the width and wrap their height whenever the item view has no layout
                // params of its own.
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        // This adapter is the BaseRecyclerAdapter from the adapter package, not the one in this
        // package; each row uses user_article_item and is filled in bindData.
        adapter = new com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter<ProfileUserArticleObject>(getContext(), null) {

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.user_article_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final ProfileUserArticleObject item) {
                // The visit and comment counts arrive as strings and must hold decimal integer
                // text, because Integer.parseInt throws on anything else; UIUtil then shortens the
                // number for display.
                picasso.load(item.getCover()).placeholder(R.drawable.default_16_9).fit().into(((RecyclerViewHolder) holder).getImageView(R.id.imgPreview));
                ((RecyclerViewHolder) holder).setText(R.id.txtTitle, item.getName());
                ((RecyclerViewHolder) holder).setText(R.id.txtName2, item.getCreated_at());
                ((RecyclerViewHolder) holder).setText(R.id.txtCategory, item.getArticle_sub_category_name());
                ((RecyclerViewHolder) holder).setText(R.id.txtBrowse, UIUtil.getSimpleString(Integer.parseInt(item.getVisited_count())));
                ((RecyclerViewHolder) holder).setText(R.id.txtComment, UIUtil.getSimpleString(Integer.parseInt(item.getCommented_count())));

                //文章详情
                ((RecyclerViewHolder) holder).setClickListener(R.id.cardLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "-> LEFT -> " + item.getName() + " clicked");
                        // Only the article uuid is copied from the clicked row; every other field
                        // is set to 0 or an empty string before the item is wrapped for
                        // ArticleActivity.
                        HomePageArticleInfo.ArticleItem articleItem = new HomePageArticleInfo.ArticleItem();
                        articleItem.setArticle_id(0);
                        articleItem.setLike_status(0);
                        articleItem.setArticle_uuid(item.getArticle_uuid());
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

                        ArticleItem workItem = ArticleItem.createWorkItem(articleItem);

                        Intent intent = new Intent(ArticlesFragment.this.getContext(), ArticleActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("article_parcel", workItem);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Must run right after startActivity for the slide animation to apply to
                        // this transition.
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                });

                // With currentPageNo 1 the threshold is 1*20-5 = 15, so binding row 16 or later
                // requests page 2. Before anything has loaded, currentPageNo is -1 and the
                // threshold is -25, so every bind passes and Math.max(-1, 0)+1 requests page 1.
                // Further binds past the threshold repeat the same request until setData advances
                // currentPageNo.
                if(position>currentPageNo*20-5){
                    requestData(Math.max(currentPageNo, 0) + 1);
                }

            }

        };

        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds a request for one page of the user's articles with an empty keyword and sends it with
     * the current token; the controller is given this fragment as the receiver of the reply.
     */
    private void requestData(int page) {
        AppInfo appInfo = AppInfo.getInstance();
        ProfileUserArticleBO bizBody = new ProfileUserArticleBO();
        // Must match the 20 used in the near-end threshold in bindData.
        bizBody.setPer_page(20);
        bizBody.setCurrent_page(page);
        bizBody.setKeyword("");
        bizBody.setTarget_user_uid(user_uid);
        if(profileController==null){
            return;
        }
        profileController.getUserArticle(appInfo.getTokenString(), bizBody, this);
    }

    /**
     * When attach is true, the page is added after the rows already shown; when it is false, the
     * page replaces the whole list and the view scrolls to the top.
     */
    public void setData(CommonInfo<ProfileUserArticleObject> data, boolean attach){
        // Drops a page equal to the last one loaded, so repeated near-end requests do not add the
        // same rows twice. Page 1 is exempt, so a pull-to-refresh reload always goes through. For
        // example, currentPageNo 3 with incoming page 3 returns here, while currentPageNo 1 with
        // page 1 carries on.
        if(currentPageNo!=1&&currentPageNo==data.getCurrent_page()){
            //该页已加载过，直接退出
            return;
        }

        if(attach){
            List<ProfileUserArticleObject> subDataList = data.getData();
            adapter.append(subDataList);
            // dataList is assigned only in the replace branch, so an append works only after a
            // replace has run.
            dataList.addAll(subDataList);
        } else {
            dataList = data.getData();
            adapter.setData(dataList);

            recyclerView.scrollToPosition(0);
        }

        // An empty page leaves currentPageNo unchanged, so the near-end check keeps asking for the
        // same next page.
        if(data.getData().size()!=0) {
            currentPageNo = data.getCurrent_page();
        }

        LinearLayout layout = (LinearLayout)rootView.findViewById(R.id.empty);
        // The empty-state layout shows only when the combined list has no rows.
        if(dataList.size()==0){
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    public void Refresh() {
        // user_uid must not be null here; an empty value skips the reload.
        if(user_uid.equals("")){
            return;
        }
        requestData(1);
    }

}

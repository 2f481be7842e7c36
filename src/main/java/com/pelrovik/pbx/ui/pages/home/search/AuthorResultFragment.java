/*
 * Shows author search results in a pull-to-refresh list and keeps each row's follow button and
 * follower count in step with follow actions. A SearchBO given through setSearchBO or changeTab
 * holds the keyword, type 3 and the page number; requestData clears the list for page 1 and asks
 * SearchController for author data, which comes back through setAuthorData to replace or append
 * rows and show or hide the empty view. isDataDirty records that the query changed since results
 * last arrived, and onResume and onHiddenChanged reload page 1 while it is set. Follow taps go out
 * through SearchController and return through updateUserFollowStatus, which updates both the row's
 * views and the adapter's item. onCreateView must run before any request, since it builds the
 * controller, views and adapter the other methods use.
 */
package com.pelrovik.pbx.ui.pages.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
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
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ISeekView only to receive author results and follow-status changes; the other
 * ISeekView callbacks do nothing here.
 */
public class AuthorResultFragment extends PBBaseFragment implements ISeekView, LoginStatus {

    private static final String TAG = "AuthorResult";
    private View rootview;
    private BaseRecyclerAdapter<AuthorObject> adapter;
    /**
     * Assigned the last delivered page in setAuthorData.
     */
    private SearchPageInfo<AuthorObject> currentSearchObject;
    private RecyclerView recyclerView;
    private QMUIPullLayout pullLayout;
    private SearchController searchController;
    /**
     * Rows shown so far, used only to decide whether the empty view is visible; a fresh load
     * replaces it with the page's list and later pages are added to it.
     */
    private List<AuthorObject> dataList = new ArrayList<>();

    /**
     * True from view creation, setSearchBO or setDataDirty until setAuthorData runs, so a query
     * set while the fragment is not visible is loaded when it resumes or is shown.
     */
    private boolean isDataDirty = true;
    private Picasso picasso;

    /**
     * Avatar size as 40/375 of the screen width in pixels; bindData reverses this ratio to get
     * back the screen width.
     */
    private int modelImageWidth = 0;
    private int modelImageHeight = 0;
    private int modelHeight = 0;
    private SearchBO searchBO;
    /**
     * Login state last seen, compared in onResume to spot a login that happened while the fragment
     * was away.
     */
    private boolean login_status = false;
    /**
     * Page number of the last page that had rows; stays -1 until one arrives.
     */
    private int currentPageNo = -1;
    private IFragmentSwitch fragmentSwitch;

    /**
     * Leaves fragmentSwitch null; the framework needs a public no-argument constructor to recreate
     * a fragment.
     */
    public AuthorResultFragment() {
    }

    public AuthorResultFragment(IFragmentSwitch fragmentSwitch) {
        this.fragmentSwitch = fragmentSwitch;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "-> onCreateView");
        isDataDirty = true;
        // Inflated with no parent, so the root's own layout parameters are not applied against a
        // container.
        rootview = inflater.inflate(R.layout.fragment_search_author, null);
        // Created with this fragment as its view, so its results come back through setAuthorData
        // and updateUserFollowStatus.
        searchController = new SearchController(this, rootview, getContext());

        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());


        pullLayout = rootview.findViewById(R.id.pullLayout);
        recyclerView = rootview.findViewById(R.id.recyclerView);


        initUI();
        initPullLayout();
        // Read after the view is built so the first onResume has a value to compare against.
        login_status = AppInfo.getInstance().isLogined();
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "-> onResume");
        // A changed query reloads from page 1; otherwise only a switch from logged out to logged
        // in forces a reload, since follow states shown for a logged-out user may change.
        if (isDataDirty && searchBO != null) {

            searchBO.setCurrent_page(1);
            requestData();
        } else {
            AppInfo appInfo = AppInfo.getInstance();
            if (login_status == false && appInfo.isLogined() == true && searchBO != null) {

                updateLoginStatus();
            }
            login_status = appInfo.isLogined();
        }
    }

    /**
     * Reloads page 1; also called from onResume after a login. Needs searchBO to be set, or it
     * throws.
     */
    @Override
    public void updateLoginStatus() {
        searchBO.setCurrent_page(1);
        requestData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads only when the query changed while it was hidden.
        if (!hidden && isDataDirty && searchBO != null) {
            searchBO.setCurrent_page(1);
            requestData();
        }
        Log.d(TAG, "-> ModelResultFragment -> onHiddenChanged -> hidden:" + hidden);
    }

    public void initUI() {
        // getRealMetrics gives the full display size, including areas taken by system bars.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // Integer math; on a 1080 px wide screen this is 40 * 1080 / 375 = 115 px (115.2
        // truncated).
        modelImageWidth = 40 * width / 375;
        modelImageHeight = modelImageWidth;

        int margin = Math.round(UIUtil.convertDpToPixel(10, getContext()));
        // Row height is the avatar plus a 10 dp margin.
        modelHeight = modelImageWidth + margin;
    }

    /**
     * Changes only keyword, type and page, keeping the other filters of the current SearchBO;
     * searchBO must already be set.
     */
    public void changeKeyWord(String keyWord) {

        searchBO.setCurrent_page(1);
        searchBO.setType(3);
        searchBO.setKeyword(keyWord);
        requestData();
    }

    /**
     * Adopts and changes the caller's SearchBO in place: download type -1, sort 1, type 3, page 1,
     * then loads at once.
     */
    public void changeTab(SearchBO searchBO) {

        this.searchBO = searchBO;
        this.searchBO.setCurrent_page(1);
        this.searchBO.setDownload_type(-1);
        this.searchBO.setSort_by(1);
        this.searchBO.setType(3);
        requestData();
    }

    public void requestData() {
        // A first-page request empties the list before the answer arrives, so old results are not
        // shown under a new query.
        if (searchBO.getCurrent_page() == 1) {
            adapter.setData(null);
        }
        searchController.requestAuthorData(searchBO);
    }


    /**
     * Before any non-empty page currentPageNo is -1, so this asks for page 1.
     */
    public void requestMoreData() {
        // After page 2 had rows, currentPageNo is 2 and this asks for page 3.
        int nextPageNo = Math.max(currentPageNo, 0) + 1;
        searchBO.setCurrent_page(nextPageNo);
        requestData();
    }


    public void setSearchBO(SearchBO searchBO) {
        // A SearchBO with the same keyword is ignored even if its other fields differ;
        // TextUtils.equals counts two null keywords as equal. Nothing is fetched here, the reload
        // waits for onResume or onHiddenChanged.
        if (this.searchBO != null && TextUtils.equals(searchBO.getKeyword(), this.searchBO.getKeyword())) {
            return;
        }
        this.searchBO = searchBO;
        this.searchBO.setType(3);
        isDataDirty = true;
    }

    public void setDataDirty() {
        isDataDirty = true;
    }

    private void initPullLayout() {

        Log.d(TAG, "-> initPullLayout");
        // Pulling down from the top reloads page 1; pulling up from the bottom asks for the next
        // page.
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction action) {

                Log.d(TAG, "-> QMUIPullLayout.ActionListener  -> onActionTriggered");
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (action.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            searchBO.setCurrent_page(1);
                            requestData();
                        } else if (action.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            requestMoreData();
                        }
                        // Ends the pull animation right after the request is issued, in the same
                        // delayed runnable.
                        pullLayout.finishActionRun(action);
                    }
                }, 10);
            }
        });

        // Default row parameters fill the list's width and wrap their content.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };

        recyclerView.setLayoutManager(layoutManager);

        adapter = new BaseRecyclerAdapter<AuthorObject>(getContext(), null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, final AuthorObject item) {

                // Picasso comes from CommonUtil with a Referer header; the avatar placeholder
                // shows until the image loads and fit() scales it to the view.
                picasso.load(item.getHeadimg()).placeholder(R.drawable.avatar).fit().into(holder.getImageView(R.id.imgLeft));
                holder.setText(R.id.txtNickName, item.getNick_name() + "");

                TextView txtNickName = holder.getTextView(R.id.txtNickName);
                TextView txtMember = holder.getTextView(R.id.member);
                // A member gets the member name colour and badge; every other value of the flag
                // gets black text and no badge.
                if (item.getIs_member() == 1) {
                    txtNickName.setTextColor(getResources().getColor(R.color.colorMember));
                    txtMember.setVisibility(View.VISIBLE);
                } else {
                    txtNickName.setTextColor(getResources().getColor(R.color.black));
                    txtMember.setVisibility(View.GONE);
                }

                holder.setText(R.id.level, "Lv" + item.getUser_rank_id());


                LinearLayout llNameParent = holder.getLinearLayout(R.id.name_parent);
                ConstraintLayout.LayoutParams llNameParentLayoutParams = (ConstraintLayout.LayoutParams) llNameParent.getLayoutParams();
                // Space in dp kept for the content to the right of the name: 157, or 215 for
                // members, plus 30 and 4, so 191 or 249 dp.
                int rightWidth = 157;
                if (item.getIs_member() == 1) {
                    rightWidth = 215;
                }
                rightWidth += 30;
                rightWidth += 4;
                // 375 * modelImageWidth / 40 rebuilds the screen width: with an avatar of 115 px
                // it gives 1078 px; minus 191 dp at 3 px per dp (573 px) caps the name block at
                // 505 px.
                llNameParentLayoutParams.matchConstraintMaxWidth = 375 * modelImageWidth / 40 - UIUtil.dp2px(getContext(), rightWidth);
                llNameParent.setLayoutParams(llNameParentLayoutParams);


                holder.setText(R.id.fansNu, UIUtil.getSimpleString(item.getBe_followed_count()) + "");
                // Works shown are the sum of model, motion, illustration and article counts.
                holder.setText(R.id.workNu, UIUtil.getSimpleString(item.getWork_model_count() + item.getWork_motion_count() + item.getIllustration_count() + item.getArticle_count()) + "");

                int follow_ship_status = item.getFollow_ship_status();
                final LinearLayout focusBt = holder.getLinearLayout(R.id.focusBt);
                final ImageView focusImg = holder.getImageView(R.id.focusImg);
                final TextView textFocus = holder.getTextView(R.id.textFocus);
                final TextView textfansNu = holder.getTextView(R.id.fansNu);
                //status: 0 未关注 1已关注 2互相关注
                if (follow_ship_status == 1) {
                    focusBt.setBackgroundResource(R.drawable.btn_focused);
                    focusImg.setVisibility(View.GONE);
                    textFocus.setText(getResources().getString(R.string.followed));
                } else if (follow_ship_status == 2) {
                    focusBt.setBackgroundResource(R.drawable.btn_focused);
                    focusImg.setVisibility(View.GONE);
                    textFocus.setText(getResources().getString(R.string.mutual_powder));
                } else {
                    focusBt.setBackgroundResource(R.drawable.btn_focus);
                    focusImg.setVisibility(View.VISIBLE);
                    textFocus.setText(getResources().getString(R.string.follow));
                }
                holder.setClickListener(R.id.focusBt, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A logged-out user gets the login sheet, with this fragment as its
                        // LoginStatus listener, and nothing is followed.
                        if (!AppInfo.getInstance().isLogined()) {
                            LoginBottomSheetDialogNotFromMainPage dialog = new LoginBottomSheetDialogNotFromMainPage(AuthorResultFragment.this);
                            dialog.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                            return;
                        }
                        Log.d(TAG, "-> LEFT -> " + item.getNick_name() + " clicked");
                        // Chooses unfollow or follow from the button's current label rather than
                        // the item's status, so the choice tracks the label set by the last
                        // updateUserFollowStatus.
                        if (textFocus.getText().equals(getResources().getString(R.string.followed)) ||
                                textFocus.getText().equals(getResources().getString(R.string.mutual_powder))) {

                            // The item's current follower count goes along and comes back in
                            // updateUserFollowStatus as the base for the new count.
                            searchController.cancelFollowUser(item.getUser_uid(), focusBt, focusImg, textFocus, textfansNu,
                                    item.getBe_followed_count());
                        } else {
                            //关注
                            searchController.followUser(item.getUser_uid(), focusBt, focusImg, textFocus, textfansNu,
                                    item.getBe_followed_count());
                        }
                    }
                });
                holder.setClickListener(R.id.cardLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d(TAG, "-> LEFT -> " + item.getNick_name() + " clicked");
                        String user_uid = item.getUser_uid();
                        // Opens the author's profile page, passing the personal-page navigation id
                        // and the author's uid.
                        Intent intent = new Intent(getActivity(), ProfileActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("navId", R.id.navigation_personal_page);
                        intent.putExtra("uid", user_uid);

                        startActivity(intent);
                    }
                });

                // the first item gets a top margin
                if (position == 0) {
                    LinearLayout cardParent = holder.getLinearLayout(R.id.cardParent);
                    ViewGroup.LayoutParams llp = cardParent.getLayoutParams();
                    LinearLayout.LayoutParams availableWidth = new LinearLayout.LayoutParams(llp.width, llp.height);
                    availableWidth.setMargins(0, UIUtil.dp2px(getContext(), 10), 0, 0);
                    cardParent.setLayoutParams(availableWidth);
                } else {
                    // Rows are recycled, so any other position must drop a top margin left from
                    // having been the first row.
                    UIUtil.clearTopMargin(holder.getLinearLayout(R.id.cardParent));
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.search_result_item_author;
            }
        };

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(SearchObject data, boolean isMutli) {


    }

    @Override
    public void setArticleData(SearchPageInfo<ArticleObject> data, boolean isMutli) {

    }

    @Override
    public void setAuthorData(SearchPageInfo<AuthorObject> data, boolean isMutli) {

        // No context means the fragment is no longer attached, so the result is dropped.
        if (this.getContext() == null) {
            return;
        }

        isDataDirty = false;
        // A page number equal to the last non-empty page, other than 1, is dropped so the same
        // rows are not appended twice; page 1 is exempt so a refresh still replaces the list.
        if (currentPageNo != 1 && currentPageNo == data.getCurrent_page()) {
            //到底了
            return;
        }
        currentSearchObject = data;

        // A single-page result replaces the list and scrolls to the top; otherwise the rows are
        // appended.
        if (!isMutli) {
            adapter.setData(data.getData());
            recyclerView.scrollToPosition(0);
            dataList = data.getData();
        } else {
            int dataCount = adapter.getItemCount();
            dataList.addAll(data.getData());
            adapter.append(data.getData());
        }

        // Only a page with rows advances currentPageNo, so after an empty page 3 following a full
        // page 2, the next pull asks for page 3 again.
        if (data.getData().size() > 0) {
            currentPageNo = data.getCurrent_page();
        }

        LinearLayout emptyParent = rootview.findViewById(R.id.empty);
        // The empty view depends on all rows shown, not just this page, so an empty later page
        // leaves it hidden.
        if (dataList.size() == 0) {
            emptyParent.setVisibility(View.VISIBLE);
        } else {
            emptyParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgress(int state) {

    }

    @Override
    public void onLoading(int state) {

    }

    @Override
    public void onError(int state, String msg) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void setHotWords(List<HotWorkTagsObject> hotWords) {

    }

    @Override
    public void setIllustrationData(SearchPageInfo<IllustrationObject> data, boolean isMutli) {

    }

    @Override
    public void setWorkHotUsedTags(List<String> hotWords) {

    }

    @Override
    public void setWorkCategoryAndFormat(WorkCategoryAndFormatObject workCategoryAndFormatObject) {

    }

    @Override
    public void updateUserFollowStatus(String uid, int status, LinearLayout linearLayout, ImageView focusImg, TextView textFocus, TextView textfanNu, int follower_count) {
        // Statuses 1 and 2 add one follower and show the followed or mutual label; any other
        // status removes one and restores the follow button. From 99 followers, a follow shows
        // 100.
        if (status == 1){
            //刷新关注状态
            //修改粉丝数
            linearLayout.setBackgroundResource(R.drawable.btn_focused);
            focusImg.setVisibility(View.GONE);
            textFocus.setText(getResources().getString(R.string.followed));
            follower_count += 1;
            textfanNu.setText(UIUtil.getSimpleString(follower_count));
            // The row's item is updated too, so a rebind shows the new count and state; only the
            // first item with this uid is changed.
            for (int i = 0; i < adapter.getItemCount(); ++i) {
                if (adapter.getItem(i).getUser_uid().equals(uid)) {
                    adapter.getItem(i).setBe_followed_count(follower_count);
                    adapter.getItem(i).setFollow_ship_status(status);
                    break;
                }
            }
        }else if (status == 2){
            //刷新关注状态
            //修改粉丝数
            linearLayout.setBackgroundResource(R.drawable.btn_focused);
            focusImg.setVisibility(View.GONE);
            textFocus.setText(getResources().getString(R.string.mutual_powder));
            follower_count += 1;
            textfanNu.setText(UIUtil.getSimpleString(follower_count));
            for (int i = 0; i < adapter.getItemCount(); ++i) {
                if (adapter.getItem(i).getUser_uid().equals(uid)) {
                    adapter.getItem(i).setBe_followed_count(follower_count);
                    adapter.getItem(i).setFollow_ship_status(status);
                    break;
                }
            }
        }else{
            //刷新关注状态
            linearLayout.setBackgroundResource(R.drawable.btn_focus);
            focusImg.setVisibility(View.VISIBLE);
            textFocus.setText(getResources().getString(R.string.follow));
            follower_count -= 1;
            textfanNu.setText(UIUtil.getSimpleString(follower_count));
            for (int i = 0; i < adapter.getItemCount(); ++i) {
                if (adapter.getItem(i).getUser_uid().equals(uid)) {
                    adapter.getItem(i).setBe_followed_count(follower_count);
                    adapter.getItem(i).setFollow_ship_status(status);
                    break;
                }
            }
        }
    }
    /**
     * Dismisses the given spinner when a touch lands outside it; it uses no other state of this
     * fragment.
     */
    public void initSpinnerOutsideTouchListener(PowerSpinnerView searchSpinnerTab) {
        searchSpinnerTab.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(@NonNull View view, @NonNull MotionEvent motionEvent) {
                searchSpinnerTab.dismiss();
            }
        });
    }
}

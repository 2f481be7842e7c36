/*
 * Shows a paged list of the accounts a given user follows, with pull-to-refresh at the top and
 * load-more at the bottom. The target uid comes from the hosting ProfileActivity. requestList
 * builds a page request for ProfileController, which replies through setFollowed, the only
 * IProfileView callback here with a body. setFollowed replaces or appends rows and tracks
 * currentPageNo, so that load-more asks for the next page. Each row can toggle its follow state at
 * once, and tapping a row opens that user's profile.
 */
package com.pelrovik.pbx.ui.pages.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CircleTransform;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.profile.IProfileView;
import com.pelrovik.pbx.controller.home.profile.ProfileController;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileFollowedBO;
import com.pelrovik.pbx.ns.dataobject.model.profile.MainPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileBlackList;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileFans;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileFollowed;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileManageInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileManageObject;
import com.pelrovik.pbx.ns.dataobject.model.profile.TargetUserMainPageInfo;
import com.pelrovik.pbx.ui.common.LoginStatus;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;

import java.util.List;

public class ProfileFollowedFragment extends PBBaseFragment implements
        IProfileView, LoginStatus {

    private static final String TAG = ProfileFollowedFragment.class.getSimpleName();


    private View rootView;
    private ProfileController profileController;
    private BaseRecyclerAdapter<ProfileFollowed> adapter;
    private List<ProfileFollowed> dataList;
    /**
     * -1 until a page with rows arrives; setFollowed updates it only on non-empty pages.
     */
    private int currentPageNo = -1;


    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;

    private Picasso picasso;

    public String target_user_uid;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        rootView = inflater.inflate(
                R.layout.fragment_profile_followed, null);

        ImageView imageBack = rootView.findViewById(R.id.imageBack);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());

        profileController = new ProfileController(rootView, getContext());
        pullLayout = rootView.findViewById(R.id.pullLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        // Assumes the host activity is ProfileActivity; the uid it returns decides whose follow
        // list is loaded.
        target_user_uid = ((ProfileActivity) getActivity()).getUid();

        TextView followed_title = (TextView) rootView.findViewById(R.id.followed_title);
        // The title reads as the user's own follow list only when the target uid equals the
        // logged-in user's uuid.
        if(target_user_uid.equals(AppInfo.getInstance().getUuid())){
            followed_title.setText(getResources().getString(
                    R.string.my_follow));//我的关注
        } else {
            followed_title.setText(getResources().getString(
                    R.string.his_follow));//他的关注

        }

        initPullLayout();
        // Requests the first page at once, so the list fills without a pull.
        requestList(1);

        return rootView;
    }

    private void initPullLayout(){
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                Log.d(TAG, "-> QMUIPullLayout.ActionListener  -> onActionTriggered");

                // The request is only started here, and finishActionRun follows right away. The
                // pull indicator ends without waiting for data.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            requestList(1);   //刷新数据
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            // Math.max turns the initial -1 into page 1. After page 3 has loaded,
                            // this asks for page 4.
                            requestList(Math.max(currentPageNo, 0) + 1);   //加载数据
                        }
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 10);
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Each row fills the list's width and wraps its height.
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });


        // Starts with no data; setFollowed later replaces or appends rows.
        adapter = new BaseRecyclerAdapter<ProfileFollowed>(getContext(), null) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final ProfileFollowed item) {

                picasso.load(item.getTo_user_headimg())
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.avatar)
                        .fit()
                        .into(holder.getImageView(R.id.imgAvatar));

                // The verification badge shows only when account_authentication is non-empty.
                holder.getImageView(R.id.blacklistImgAuth).setVisibility(item.getAccount_authentication().isEmpty() ? View.GONE  : View.VISIBLE);
                holder.setText(R.id.txtName, item.getTo_user_nick_name());

                // A fixed placeholder text replaces an empty introduction.
                holder.setText(R.id.txtContent, item.getTo_user_introduction().isEmpty() ? "这家伙很懒，什么都没留下" : item.getTo_user_introduction());

                holder.setClickListener(R.id.focusBt, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When checkLogin returns false it has already handled the login path, so
                        // the follow request is skipped.
                        if (!CommonUtil.checkLogin(ProfileFollowedFragment.this, getActivity().getSupportFragmentManager())) {
                            return ;
                        }
                        AppInfo appInfo = AppInfo.getInstance();

                        // The current status is sent before the local flip below, so the
                        // controller receives the state as it was before the tap.
                        profileController.followOrNot(appInfo.getTokenString(), item.getStatus(), item.getTo_user_uid(), ProfileFollowedFragment.this);
                        // Updated at once, without waiting for the server: 0 becomes 1, and 1 or 2
                        // becomes 0. The row is then rebound to show it.
                        item.setStatus(item.getStatus() == 0 ? 1 : 0);
                        adapter.notifyItemChanged(position);
                    }
                });

                LinearLayout focusLL = holder.getLinearLayout(R.id.focusBt);
                ImageView focusImg = holder.getImageView(R.id.focusImg);
                TextView focusTv = holder.getTextView(R.id.textFocus);
                // Status 0 draws the follow style with its icon; 1 and 2 draw the followed style
                // with different labels. Any other value leaves the recycled row's previous look.
                if (item.getStatus() == 0){
                    focusLL.setBackgroundResource(R.drawable.btn_focus);
                    focusImg.setVisibility(View.VISIBLE);
                    focusTv.setText(getResources().getString(
                            R.string.follow));//关注
                } else if (item.getStatus() == 1){
                    focusLL.setBackgroundResource(R.drawable.btn_focused);
                    focusImg.setVisibility(View.GONE);
                    focusTv.setText(getResources().getString(
                            R.string.followed));//已关注
                } else if (item.getStatus() == 2){
                    focusLL.setBackgroundResource(R.drawable.btn_focused);
                    focusImg.setVisibility(View.GONE);
                    focusTv.setText(getResources().getString(
                            R.string.mutual_powder));//互粉
                }

                holder.setClickListener(R.id.layoutMessageItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Log.d(TAG, "-> LEFT -> " + item.getTo_user_nick_name() + " clicked");
                        //跳转到用户页

                        //用户页uid
                        String uid = item.getTo_user_uid();

                        // 构造 Intent 参数
                        Intent intent = new Intent(getActivity(), ProfileActivity.class);
                        // The new ProfileActivity receives the navigation id and the tapped user's
                        // uid as extras.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("navId", R.id.navigation_personal_page);
                        intent.putExtra("uid",uid);

                        // 跳转到该用户的个人页
                        startActivity(intent);
                        // Slides the new page in from the right.
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);


                    }
                });

            }


            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.profile_followed_item;
            }
        };


        recyclerView.setAdapter(adapter);

    }

    private void requestList(int pageNo){
        AppInfo appInfo = AppInfo.getInstance();

        ProfileFollowedBO bo = new ProfileFollowedBO();
        bo.setCurrent_page(pageNo);
        // Pages hold 20 rows, and an empty keyword applies no filter.
        bo.setPer_page(20);
        bo.setKeyword("");
        // Login state is sent as 1 or 0, alongside both the viewer's and the target's uid.
        bo.setIs_login(appInfo.isLogined() ? 1 : 0);
        bo.setUser_uid(appInfo.getUuid());
        bo.setTarget_user_uid(target_user_uid);

        // Results come back through setFollowed on this fragment.
        profileController.getUserFollowed(appInfo.getTokenString(), bo, this);
    }


    /**
     * The remaining view and login callbacks have empty bodies; this screen reacts only to
     * setFollowed.
     */
    @Override
    public void onLoading(int type) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onProgress(int period) {

    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void setProfileData(ProfileInfo data) {

    }

    @Override
    public void setMyWorks(ProfileManageInfo<ProfileManageObject> data, boolean append) {

    }

    @Override
    public void setFans(CommonInfo<ProfileFans> data, boolean append) {

    }

    @Override
    public void setFollowed(CommonInfo<ProfileFollowed> data, boolean append){
        // Responses that arrive after the fragment has lost its context are dropped.
        if(getContext() == null) return ;

        // Drops a response for the page already shown, except page 1, so a refresh always applies.
        // If currentPageNo is 3, a second page-3 response is ignored.
        if (currentPageNo != 1 && currentPageNo == data.getCurrent_page()) { // 防止重复请求
            return;
        }

        // Appending adds the rows to both the adapter and dataList, keeping the empty-view check
        // below in step.
        if (append) {
            List<ProfileFollowed> list = data.getData();
            adapter.append(list);
            dataList.addAll(list);
        } else {
            // A replace makes dataList the response's own list and scrolls back to the top.
            dataList = data.getData();
            adapter.setData(dataList);
            recyclerView.scrollToPosition(0);  // 列表滚动到顶部
        }

        // An empty page does not advance the counter, so the next load-more asks for the same page
        // again.
        if (data.getData().size() != 0) {  // 更新页数
            currentPageNo = data.getCurrent_page();
        }

        // The empty-state view is shown only when no rows are held.
        LinearLayout line = (LinearLayout) rootView.findViewById(R.id.empty);
        if(dataList.size()==0)
            line.setVisibility(View.VISIBLE);
        else
            line.setVisibility(View.GONE);


    }

    @Override
    public void setBlacklist(CommonInfo<ProfileBlackList> info, boolean append) {

    }

    @Override
    public void updateLoginStatus() {

    }


    @Override
    public void setHomePageData(MainPageInfo info) {

    }

    @Override
    public void setTargetUserMainPageInfo(TargetUserMainPageInfo info) {

    }
}

/*
 * Shows a paged list of a user's fans and lets the viewer follow or unfollow each of them.
 * onCreateView reads the target uid from the host ProfileActivity, sets up pull-to-refresh and the
 * adapter, and requests page 1. ProfileController sends each request and calls back setFans, which
 * replaces or appends rows and records the last page that returned data in currentPageNo. Pulling
 * down reloads page 1 and pulling up asks for the next page. Follow taps call the controller and
 * flip the row's status locally at once, and every other IProfileView and LoginStatus callback
 * here has an empty body.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileFansBO;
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

public class ProfileFansFragment extends PBBaseFragment implements IProfileView, LoginStatus {

    private final static String TAG = ProfileFansFragment.class.getSimpleName();

    /**
     * Rows kept in step with the adapter: setFans assigns this list on a replacing response and
     * extends it on an appending one.
     */
    private List<ProfileFans> dataList;

    /**
     * Stays -1 until a response with at least one row arrives, then holds the page number of the
     * last non-empty page that was applied.
     */
    private int currentPageNo = -1;

    private View rootView;
    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;
    private Picasso picasso;
    private ProfileController profileController;
    /**
     * Uid whose fans are listed. It is compared with the logged-in uuid to choose the title and
     * the status a follow tap sets.
     */
    public String target_user_uid;

    private BaseRecyclerAdapter<ProfileFans> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_profile_fans, null);

        // back button
        ImageView imageView = view.findViewById(R.id.imageBack);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        this.rootView = view;

        this.picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        this.profileController = new ProfileController(this.rootView, getContext());
        this.pullLayout = rootView.findViewById(R.id.pullLayout);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);

        // The host must be a ProfileActivity, otherwise this cast throws ClassCastException.
        this.target_user_uid = ((ProfileActivity)getActivity()).getUid();

        /*更改 FansTitle 文字*/
        TextView fans_title =  view.findViewById(R.id.fans_title);
        // The own-list title is used when the listed uid equals the logged-in user's uuid, and the
        // other title for anyone else.
        String fansTitle = target_user_uid.equals(AppInfo.getInstance().getUuid()) ? "我的粉丝" : "TA的粉丝";
        fans_title.setText(fansTitle);

        this.initPullLayout();
        requestList(1);
        return view;
    }

    private void initPullLayout(){

        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {

            @Override
            public void onActionTriggered(@NonNull final QMUIPullLayout.PullAction pullAction) {

                Log.d(TAG, "-> QMUIPullLayout.ActionListener  -> onActionTriggered");

                // The request runs 10 ms later on the pull layout's queue. finishActionRun is
                // called right after the request is issued, not when its response arrives.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            requestList(1);
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            // While nothing has loaded yet (currentPageNo -1), this asks for page
                            // 1.
                            requestList(Math.max(currentPageNo + 1, 1));
                        }

                        pullLayout.finishActionRun(pullAction);
                    }
                }, 10);
            }
        });

        // Overrides the default item params so each row spans the full width and wraps its height.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                );
            }
        });

        // The adapter starts with no data, and setFans fills it.
        this.adapter = new BaseRecyclerAdapter<ProfileFans>(getContext(), null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.profile_fans_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final ProfileFans item) {

                picasso
                        .load(item.getFrom_user_headimg())
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.avatar)
                        .fit()
                        .into(holder.getImageView(R.id.imgAvatar));

                ImageView imageAuth = holder.getImageView(R.id.blacklistImgAuth);
                // The verification badge shows only when account_authentication is non-empty.
                if (item.getAccount_authentication().isEmpty()) {
                    imageAuth.setVisibility(View.GONE);
                } else {
                    imageAuth.setVisibility(View.VISIBLE);
                }

                holder.setText(R.id.txtName, item.getFrom_user_nick_name());
                // An empty introduction is replaced by a fixed placeholder sentence.
                holder.setText(R.id.txtContent, item.getFrom_user_introduction().isEmpty() ? "这家伙很懒，什么都没留下" : item.getFrom_user_introduction());

                // follow button listener
                holder.setClickListener(R.id.focusBt, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 检查是否登录，若没登录则弹出登录注册页面
                        boolean is_login = CommonUtil.checkLogin(ProfileFansFragment.this, getActivity().getSupportFragmentManager());
                        // When the viewer is not logged in, no request is sent and the row is left
                        // unchanged.
                        if (!is_login) return;

                        AppInfo appInfo = AppInfo.getInstance();
                        // The status is passed before it is flipped below, so the controller
                        // receives the state being left.
                        profileController.followOrNot(appInfo.getTokenString(), item.getStatus(), item.getFrom_user_uid(), ProfileFansFragment.this);

                        // The local state flips without waiting for the server. 0 becomes 2 on the
                        // user's own fans list and 1 elsewhere, and any other value, including 2,
                        // becomes 0.
                        item.setStatus(item.getStatus() == 0 ? (target_user_uid.equals(appInfo.getUuid()) ? 2 : 1) : 0);
                        // Rebinding only this row reruns the button styling below with the new
                        // status.
                        adapter.notifyItemChanged(position);
                    }
                });

                LinearLayout button = holder.getLinearLayout(R.id.focusBt);
                ImageView focusImg = holder.getImageView(R.id.focusImg);
                TextView textView = holder.getTextView(R.id.textFocus);

                // Status 0 shows the follow button with its icon, 1 shows the followed style, and
                // 2 shows the followed style with the mutual label.
                if (item.getStatus() == 0) {
                    button.setBackgroundResource(R.drawable.btn_focus);
                    focusImg.setVisibility(View.VISIBLE);
                    textView.setText(getResources().getString(R.string.follow));
                } else if (item.getStatus() == 1) {
                    button.setBackgroundResource(R.drawable.btn_focused);
                    focusImg.setVisibility(View.GONE);
                    textView.setText(getResources().getString(R.string.followed));
                } else if (item.getStatus() == 2) {
                    button.setBackgroundResource(R.drawable.btn_focused);
                    focusImg.setVisibility(View.GONE);
                    textView.setText(getResources().getString(R.string.mutual_powder));
                }

                // open the fan's profile page
                holder.setClickListener(R.id.layoutMessageItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d(TAG, "-> LEFT -> " + item.getFrom_user_nick_name() + " clicked");
                        String uid = item.getFrom_user_uid();
                        Intent intent = new Intent(getActivity(), ProfileActivity.class);
                        // Opens a new ProfileActivity for the tapped fan, passing the
                        // personal-page navigation id and the fan's uid as extras.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("navId", R.id.navigation_personal_page);
                        intent.putExtra("uid", uid);
                        startActivity(intent);
                        // Slides in from the right, the reverse of the back animation used in
                        // ProfileEditActivity.
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds a request for 20 rows of the given page, with an empty keyword, a 1 or 0 login flag,
     * the viewer's uuid and the target uid. The result returns through setFans.
     */
    private void requestList(int page){
        AppInfo appInfo = AppInfo.getInstance();
        ProfileFansBO profileFansBO = new ProfileFansBO();
        profileFansBO.setCurrent_page(page);
        profileFansBO.setPer_page(20);
        profileFansBO.setKeyword("");
        profileFansBO.setIs_login(appInfo.isLogined() ? 1 :0);
        profileFansBO.setUser_uid(appInfo.getUuid());
        profileFansBO.setTarget_user_uid(target_user_uid);

        this.profileController.getUserFans(appInfo.getTokenString(), profileFansBO, this);
    }

    @Override
    public void onLoading(int total_size) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onError(int errorCode, String msg) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void setMyWorks(ProfileManageInfo<ProfileManageObject> data, boolean add_data) {

    }

    @Override
    public void setFans(CommonInfo<ProfileFans> data, boolean add_data) {
        // A response is applied when its page differs from the last applied page, or when that
        // page is 1. For example, with currentPageNo 3 a second page-3 response is ignored, while
        // with currentPageNo 1 a fresh page-1 response from a refresh is applied.
        if(this.currentPageNo == 1 || this.currentPageNo != data.getCurrent_page()){
            if(add_data){
                List<ProfileFans> newList = data.getData();
                adapter.append(newList);
                dataList.addAll(newList);
            }
            else{
                // A replacing response swaps the whole list and scrolls back to the first row.
                dataList = data.getData();
                adapter.setData(dataList);
                recyclerView.scrollToPosition(0);
            }
            // An empty page does not advance currentPageNo. For example, at page 3 an empty page 4
            // leaves it at 3, so the next pull-up asks for page 4 again.
            if(data.getData().size() != 0){
                this.currentPageNo = data.getCurrent_page();
            }

            LinearLayout emptyLayout = rootView.findViewById(R.id.empty);
            // The empty view depends on the whole list, not on the page just received.
            if(dataList.size() == 0){
                emptyLayout.setVisibility(View.VISIBLE);
            }else{
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setFollowed(CommonInfo<ProfileFollowed> data, boolean add_data) {

    }

    @Override
    public void setBlacklist(CommonInfo<ProfileBlackList> data, boolean add_data) {

    }

    @Override
    public void setProfileData(ProfileInfo profileInfo) {

    }

    @Override
    public void setTargetUserMainPageInfo(TargetUserMainPageInfo targetUserMainPageInfo) {

    }

    @Override
    public void setHomePageData(MainPageInfo mainPageInfo) {

    }

    @Override
    public void updateLoginStatus() {

    }
}

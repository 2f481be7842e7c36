/*
 * Shows the user's blacklist as a paged, pull-to-refresh list in which each entry can be removed
 * or opened. Pulling from the top asks ProfileController for page 1; pulling from the bottom asks
 * for the page after currentPageNo, 20 entries per page. The controller answers through this
 * fragment's IProfileView callbacks, and only setBlacklist acts on them. setBlacklist replaces or
 * appends rows in both the adapter and dataList, and shows an empty view when dataList has no
 * entries. Removing a row takes it out of the adapter at once and then sends the removal request.
 */
package com.pelrovik.pbx.ui.pages.profile;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.pelrovik.pbx.ns.dataobject.body.profile.AddOrRemoveBlacklistBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileBlacklistBO;
import com.pelrovik.pbx.ns.dataobject.model.profile.MainPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileBlackList;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileFans;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileFollowed;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileManageInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileManageObject;
import com.pelrovik.pbx.ns.dataobject.model.profile.TargetUserMainPageInfo;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;

import java.util.List;

public class ProfileBlacklistFragment extends PBBaseFragment implements IProfileView {
    private static final String TAG = "ProfileBlacklistFragment";
    private ProfileController profileController;
    private View rootView;
    private Picasso picasso;
    private BaseRecyclerAdapter<ProfileBlackList> adapter;
    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;

    /**
     * -1 means no page has loaded yet. It is updated only from a non-empty response, so it holds
     * the last page that returned rows.
     */
    private int currentPageNo = -1;
    /**
     * Keeps the same rows as the adapter and drives the empty-view check. It is first assigned by
     * a non-append response; the append branch adds to it.
     */
    private List<ProfileBlackList> dataList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile_blacklist, null);
        ImageView imageBack = rootView.findViewById(R.id.imageBack);

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        this.rootView = rootView;
        // Avatars are loaded through this Picasso instance, which CommonUtil builds with a referer
        // header.
        this.picasso = CommonUtil.createPicassoWithRefererHeader(this.getContext());

        // Every controller request below passes this fragment as the view, so its answers come
        // back to the IProfileView methods further down.
        profileController = new ProfileController(this.rootView, this.getContext());
        this.pullLayout = (QMUIPullLayout) rootView.findViewById(R.id.pullLayout);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        this.initPullLayout();

        // Page 1 is requested as soon as the view exists, before the user makes any pull.
        this.requestBlacklist(1);

        return rootView;
    }

    private void initPullLayout() {
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(@NonNull final QMUIPullLayout.PullAction action) {
                Log.d(TAG, "-> QMUIPullLayout.ActionListener  -> onActionTriggered");
                // The work runs 10 ms later on the view's queue. finishActionRun is called in the
                // same runnable right after the request is sent, so the pull indicator closes
                // without waiting for the reply.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (action.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            requestBlacklist(1);
                        } else if (action.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            // If nothing has loaded yet, currentPageNo is -1 and this asks for
                            // page 1.
                            requestBlacklist(Math.max(currentPageNo, 0) + 1);
                        }
                        pullLayout.finishActionRun(action);
                    }
                }, 10);
            }
        });
        // Rows fill the list's width and wrap their height, because the default layout params are
        // replaced here.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        });
        // The adapter starts with no data; rows appear only after the first setBlacklist call.
        adapter = new BaseRecyclerAdapter<ProfileBlackList>(getContext(), null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, final ProfileBlackList item) {
                picasso.load(item.getTo_user_headimg())
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.avatar)
                        .fit()
                        .into(holder.getImageView(R.id.imgAvatar));

                // The verification badge is hidden when account_authentication is an empty string
                // and shown for any other value.
                holder.getImageView(R.id.blacklistImgAuth).setVisibility(item.getAccount_authentication().isEmpty() ? View.GONE : View.VISIBLE);
                holder.setText(R.id.txtName, item.getTo_user_nick_name());
                // The label is fixed text followed by the raw updated_at value, with no date
                // formatting.
                holder.setText(R.id.txtContent, "添加时间：" + item.getUpdated_at());
                holder.setClickListener(R.id.button_remove, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is removed from the adapter before the server call, using the
                        // position captured when the row was bound. dataList still holds the entry
                        // until a later non-append response replaces the list.
                        adapter.remove(position);

                        final AppInfo ai = AppInfo.getInstance();
                        AddOrRemoveBlacklistBO bo = new AddOrRemoveBlacklistBO();
                        bo.setTarget_user_uid(item.getTo_user_uid());
                        // The token is read at click time. The reply goes to this fragment's
                        // callbacks, and the removal-related ones do nothing.
                        profileController.removeBlacklist(ai.getTokenString(), bo, ProfileBlacklistFragment.this);
                    }
                });
                holder.setClickListener(R.id.cardMessage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the card opens the blocked user's page; this does not change the
                        // list.
                        CommonUtil.showUserPageFromFragment(item.getTo_user_uid(), getActivity(), ProfileBlacklistFragment.this);
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.profile_blacklist_item;
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Every request asks for 20 entries with an empty keyword, and reads the current token from
     * AppInfo when it is sent.
     */
    private void requestBlacklist(int pageNo) {
        AppInfo appInfo = AppInfo.getInstance();
        ProfileBlacklistBO bo = new ProfileBlacklistBO();
        bo.setCurrent_page(pageNo);
        bo.setPer_page(20);
        bo.setKeyword("");
        profileController.getBlacklist(appInfo.getTokenString(), bo, ProfileBlacklistFragment.this);
    }

    /**
     * Error, loading, progress and the other profile callbacks are left empty, so failures and
     * unrelated data have no effect on this screen.
     */
    @Override
    public void onError(int errorCode, String message) {

    }

    @Override
    public void onLoading(int requestCode) {

    }

    @Override
    public void onProgress(int percent) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void setProfileData(ProfileInfo profileInfo) {

    }

    @Override
    public void setHomePageData(MainPageInfo mainPageInfo) {

    }

    @Override
    public void setMyWorks(ProfileManageInfo<ProfileManageObject> objectInfo, boolean isAppend) {

    }

    @Override
    public void setFollowed(CommonInfo<ProfileFollowed> followed, boolean isAppend) {

    }

    @Override
    public void setFans(CommonInfo<ProfileFans> followed, boolean isAppend) {

    }

    @Override
    public void setBlacklist(CommonInfo<ProfileBlackList> blacklist, boolean isAppend) {
        // A response is used only when currentPageNo is 1 or the response's page differs from it.
        // Traced: at the start (-1), any page passes. After pages 1 and 2 (currentPageNo 2), a
        // second reply for page 2 is dropped, while a refresh reply for page 1 passes. While
        // currentPageNo is 1, a repeated page 1 also passes.
        if (this.currentPageNo == 1 || this.currentPageNo != blacklist.getCurrent_page()) {
            // The append branch adds to the existing dataList, so it depends on an earlier
            // replacing response having set it.
            if (isAppend) {
                List<ProfileBlackList> dataList = blacklist.getData();
                adapter.append(dataList);
                this.dataList.addAll(dataList);
            } else {
                this.dataList = blacklist.getData();
                adapter.setData(this.dataList);
                // After a replacement the list jumps back to the top, so a refresh starts from the
                // first entry.
                recyclerView.scrollToPosition(0);
            }

            // An empty page leaves currentPageNo unchanged. For example, if page 4 comes back
            // empty while currentPageNo is 3, the next bottom pull asks for page 4 again.
            if (blacklist.getData().size() != 0) {
                this.currentPageNo = blacklist.getCurrent_page();
            }

            // The empty view follows dataList, not the adapter. Rows removed by the button are
            // therefore not counted here until dataList is replaced.
            LinearLayout empty = rootView.findViewById(R.id.empty);
            if (this.dataList.size() == 0) {
                empty.setVisibility(View.VISIBLE);
            } else {
                empty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setTargetUserMainPageInfo(TargetUserMainPageInfo info) {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sets the shared navigation manager's current page to 406 on every resume, including when
        // returning from a user page opened from this list.
        AppInfo.instance().getNavigationManager().setCurrentPage(406);
    }
}

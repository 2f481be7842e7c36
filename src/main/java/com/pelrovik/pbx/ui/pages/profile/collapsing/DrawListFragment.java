/*
 * Shows one user's illustrations in a two-column grid, with pull-to-refresh and pages of 20 items.
 * onCreateView creates a ProfileController and requests page 1. Binding a row near the end of the
 * loaded items requests the next page. setData either replaces or appends each result, keeping
 * dataList aligned with adapter positions, and currentPageNo records the last page that came back
 * non-empty. Like taps go to the controller with the row position and icon, and
 * updateWorkLikeStatus writes the new state back into dataList and the icon. A switch from logged
 * out to logged in makes the parent profile page reload.
 */
package com.pelrovik.pbx.ui.pages.profile.collapsing;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.profile.ProfileController;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileUserDrawBO;
import com.pelrovik.pbx.ns.dataobject.model.HomePageIllustrationInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileUserDrawObject;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.LoginBottomSheetDialogNotFromMainPage;
import com.pelrovik.pbx.ui.common.LoginStatus;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.home.IllustrationActivity;
import com.pelrovik.pbx.ui.pages.profile.ProfilePersonalPageFragment;

import java.util.List;

/**
 * Profile页中作品Tab对应的Fragment
 */
public class DrawListFragment extends Fragment implements LoginStatus {
    /**
     * Parent page that is asked to reload when the login state changes; while it is null,
     * updateLoginStatus does nothing.
     */
    public ProfilePersonalPageFragment profilePersonalPageFragment = null;
    private final static String TAG = "DrawListFragment";

    private Picasso picasso;
    private RecyclerView recyclerView;
    private ProfileController profileController;
    private List<ProfileUserDrawObject> dataList;
    //当前加载页码
    private int currentPageNo = -1;
    private com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter<ProfileUserDrawObject> adapter;
    private QMUIPullLayout pullLayout;
    /**
     * Uid of the user whose works are listed; it is sent as the request target, and when it equals
     * the logged-in uuid the like button is hidden on every card.
     */
    public String user_uid = "";
    /**
     * Login state seen at the last onCreateView or onResume, so onResume can detect a change from
     * logged out to logged in.
     */
    private boolean login_status = false;
    private View rootView;


    @Override
    public void updateLoginStatus() {
        if (profilePersonalPageFragment != null) {
            profilePersonalPageFragment.getData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile_works_tmp, null);


        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        profileController = new ProfileController(rootView, getContext());

        pullLayout = rootView.findViewById(R.id.pullLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Starting at -1 makes the bindData threshold -1*20-5 = -25, so any bound row requests
        // page max(-1,0)+1 = 1 until a non-empty page is stored.
        currentPageNo = -1;
        initPullLayout();
        requestData(1);
        login_status = AppInfo.getInstance().isLogined();

        return rootView;
    }

    /**
     * 初始化PullLayout，设置PullListener
     */
    private void initPullLayout() {
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(@NonNull final QMUIPullLayout.PullAction pullAction) {
                // The action is finished after a 10 ms delay; a bottom pull requests nothing,
                // because further pages are requested from bindData instead.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            requestData(1);
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                        }
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 10);
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        adapter = new com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter<ProfileUserDrawObject>(getContext(), null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.user_illustration_item;
            }

            @Override
            public void bindData(final RecyclerViewHolder holder, final int position, final ProfileUserDrawObject item) {
                LinearLayout linearLayout = holder.getLinearLayout(R.id.cardParent);
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) linearLayout.getLayoutParams();
                // Even positions are the left column (15dp outside, 5dp inside) and odd positions
                // are the right column (5dp inside, 15dp outside), so a row uses 40dp of margin in
                // total.
                if (position % 2 == 0) {
                    layoutParams.leftMargin = CommonUtil.dp2px(getContext(), 15);
                    layoutParams.rightMargin = CommonUtil.dp2px(getContext(), 5);
                } else {
                    layoutParams.leftMargin = CommonUtil.dp2px(getContext(), 5);
                    layoutParams.rightMargin = CommonUtil.dp2px(getContext(), 15);
                }
                // Each card gets half of what remains after the 40dp of margins; for example, a
                // 1080px grid at density 3 gives (1080-120)/2 = 480px wide and 480+150 = 630px
                // tall, leaving room under the image for the text.
                layoutParams.width = (recyclerView.getWidth() - CommonUtil.dp2px(getContext(), 40)) / 2;
                layoutParams.height = layoutParams.width + CommonUtil.dp2px(getContext(), 50);
                linearLayout.setLayoutParams(layoutParams);

                ImageView imgLeft = holder.getImageView(R.id.imgLeft);
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) imgLeft.getLayoutParams();
                mLayoutParams.width = layoutParams.width;
                // The cover image is kept square at the full card width.
                mLayoutParams.height = mLayoutParams.width;

                imgLeft.setLayoutParams(mLayoutParams);

                picasso.load(item.getCover())
                        .placeholder(R.drawable.default_1_1).fit()
                        .into(holder.getImageView(R.id.imgLeft));
                holder.setText(R.id.txtNameLeft, item.getName());
                // The counts arrive as strings and are parsed to int before being shortened for
                // display; a non-numeric value makes parseInt throw.
                holder.setText(R.id.txtBrowseLeft, UIUtil.getSimpleString(Integer.parseInt(item.getVisited_count())));
                holder.setText(R.id.txtCommentLeft, UIUtil.getSimpleString(Integer.parseInt(item.getCommented_count())));

                final ImageView img_left = holder.getImageView(R.id.imgLikeLeft);

                // The view tag mirrors the icon state, and the click handler reads the tag rather
                // than the item, so it sees the latest state set by updateWorkLikeStatus.
                if (item.getLike_status() == 1) {
                    img_left.setImageResource(R.drawable.liked);
                    img_left.setTag("liked");
                } else {
                    img_left.setImageResource(R.drawable.unlike);
                    img_left.setTag("unlike");
                }
                if (AppInfo.getInstance().getUuid().equals(user_uid)) {
                    holder.getLinearLayout(R.id.user_work_like_layout).setVisibility(View.GONE);
                } else {
                    holder.getLinearLayout(R.id.user_work_like_layout).setVisibility(View.VISIBLE);
                }
                holder.setClickListener(R.id.user_work_like_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A logged-out user gets the login sheet instead, with this fragment
                        // passed in as its LoginStatus.
                        if (!AppInfo.getInstance().isLogined()) {
                            LoginBottomSheetDialogNotFromMainPage loginBottomSheet = new LoginBottomSheetDialogNotFromMainPage(DrawListFragment.this);
                            loginBottomSheet.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                            return;
                        }
                        // The tag decides whether to cancel or add the like; the position and icon
                        // go to the controller so its result can be applied to this row.
                        if (String.valueOf(img_left.getTag()).equals("liked")) {
                            profileController.cancelLikeIllustration(4, item.getIllustration_uuid(), position, img_left, DrawListFragment.this);
                        } else {
                            profileController.likeIllustration(4, item.getIllustration_uuid(), position, img_left, DrawListFragment.this);
                        }
                    }
                });

                holder.setClickListener(R.id.cardLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the illustration uuid is real; every other field is filled with 0
                        // or an empty string before the item is wrapped for IllustrationActivity.
                        HomePageIllustrationInfo illustrationInfo = new HomePageIllustrationInfo();
                        illustrationInfo.setLike_status(0);
                        illustrationInfo.setIllustration_uuid(item.getIllustration_uuid());
                        illustrationInfo.setVisited_count(0);
                        illustrationInfo.setCommented_count(0);
                        illustrationInfo.setName("");
                        illustrationInfo.setUser_uid("");
                        illustrationInfo.setCreated_at("");
                        illustrationInfo.setCover("");
                        illustrationInfo.setNick_name("");

                        IllustrationItem illustrationItem = IllustrationItem.createWorkItem(illustrationInfo);
                        Intent intent = new Intent(getContext(), IllustrationActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("illustration_parcel",illustrationItem);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
                    }
                });

                // Once a page is loaded the threshold is currentPageNo*20-5; after page 1 it is
                // 15, so binding position 16 requests page 2, and after page 2 binding position 36
                // requests page 3.
                if (position > currentPageNo * 20 - 5) {
                    requestData(Math.max(currentPageNo, 0) + 1);
                }
            }
        };

        recyclerView.setAdapter(adapter);
    }

    public void updateWorkLikeStatus(int fromType, String uuid, int type, int postion, ImageView img_like) {
        // The item is updated only if the uuid at that position still matches, so a list replaced
        // while the request was pending is not marked at the wrong row.
        if (dataList != null && postion >= 0 && postion < dataList.size()
                && dataList.get(postion).getIllustration_uuid().equals(uuid)) {
            dataList.get(postion).setLike_status(type);
        }
        // The icon and its tag are updated even when the list check fails.
        if (type == 1) {
            img_like.setImageResource(R.drawable.liked);
            img_like.setTag("liked");
        } else {
            img_like.setImageResource(R.drawable.unlike);
            img_like.setTag("unlike");
        }
    }


    private void requestData(int currentPageNo) {
        AppInfo appInfo = AppInfo.getInstance();
        ProfileUserDrawBO userDrawBO = new ProfileUserDrawBO();
        // The page size of 20 must match the 20 used by the paging threshold in bindData.
        userDrawBO.setPer_page(20);
        userDrawBO.setCurrent_page(currentPageNo);
        userDrawBO.setKeyword("");
        userDrawBO.setTarget_user_uid(user_uid);
        userDrawBO.setIs_login(appInfo.isLogined() ? 1 : 0);
        userDrawBO.setUser_uid(appInfo.getUuid());
        // Before onCreateView there is no controller, so the request is dropped after the body is
        // built.
        if (profileController == null)
            return;

        profileController.getUserDraw(appInfo.getTokenString(), userDrawBO, this);
    }

    public void setData(CommonInfo<ProfileUserDrawObject> data, boolean isAppend) {
        // A page equal to the current one is ignored, except when the current page is 1, so a
        // refresh of page 1 always goes through but a repeated later page is not appended twice.
        if (currentPageNo != 1 && currentPageNo == data.getCurrent_page()) {
            return;
        }

        // Appending to dataList as well as to the adapter keeps the positions used by
        // updateWorkLikeStatus valid.
        if (isAppend) {
            List<ProfileUserDrawObject> profileUserDrawObjects = data.getData();
            adapter.append(profileUserDrawObjects);
            dataList.addAll(profileUserDrawObjects);
        } else {
            dataList = data.getData();
            adapter.setData(dataList);
            //scroll to the first position
            recyclerView.scrollToPosition(0);
        }
        // An empty page does not advance currentPageNo, so the bindData threshold stays where it
        // was.
        if (data.getData().size() != 0) {
            currentPageNo = data.getCurrent_page();
        }
        LinearLayout emptyState = rootView.findViewById(R.id.empty);
        // The empty-state view follows the whole stored list, not just the latest page.
        if( dataList.size() == 0 )
            emptyState.setVisibility(View.VISIBLE);
        else
            emptyState.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppInfo appInfo = AppInfo.getInstance();
        // Only a change from logged out to logged in triggers a reload; logging out does not.
        if (!login_status && appInfo.isLogined()) {
            updateLoginStatus();
        }
        login_status = appInfo.isLogined();
    }

    public void Refresh() {
        // Nothing is requested until a target user uid has been set.
        if (user_uid.equals("")) {
            return;
        }
        requestData(1);
    }
}

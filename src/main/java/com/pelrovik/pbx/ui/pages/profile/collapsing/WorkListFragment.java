/*
 * Shows one user's works as a two-column grid of cards, with pull-to-refresh and paging that is
 * triggered while cards are bound. requestData builds a 20-per-page query from the public fields
 * user_uid and work_type_id and the current login, then passes it to
 * ProfileController.getUserWorks along with this fragment. setData takes a returned page and
 * either replaces or appends to dataList and the adapter. Like taps go to the controller with the
 * tapped ImageView and position, and updateWorkLikeStatus syncs the cached item and icon. onResume
 * spots a change from logged out to logged in and asks the parent profile page to reload.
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
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileUserWorkBO;
import com.pelrovik.pbx.ns.dataobject.model.HomePageInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileUserWorkObject;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.LoginBottomSheetDialogNotFromMainPage;
import com.pelrovik.pbx.ui.common.LoginStatus;
import com.pelrovik.pbx.ui.pages.PreviewActivity;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.pelrovik.pbx.ui.pages.profile.ProfilePersonalPageFragment;

import java.util.List;

public class WorkListFragment extends Fragment implements LoginStatus {
    private static final String TAG = "WorkListFragment";

    /**
     * Parent page that updateLoginStatus asks to reload. While it is null, a login change reloads
     * nothing.
     */
    public ProfilePersonalPageFragment profilePersonalPageFragment = null;
    /**
     * Uid of the profile owner. It is sent as target_user_uid and compared with the current uuid
     * to hide like buttons; while it is empty, Refresh does nothing.
     */
    public String user_uid = "";

    private Picasso picasso;
    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;
    private View rootView;
    /**
     * Replaced by a non-append setData and extended in place by an append.
     */
    private List<ProfileUserWorkObject> dataList;
    /**
     * -1 means no page has loaded yet. It only advances when a returned page is non-empty, and the
     * load-more check in bindData reads it.
     */
    private int currentPageNo = -1;
    private BaseRecyclerAdapter<ProfileUserWorkObject> adapter;

    /**
     * A value of 1 routes likes to likeWork/cancelLikeWork with type 1. Any other value uses the
     * motion variants with type 2. It is also sent as the request's work type.
     */
    public int work_type_id;

    private ProfileController profileController;

    /**
     * Login state captured in onCreateView and at the end of each onResume, so the next onResume
     * can detect a login.
     */
    private boolean login_status = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile_works_tmp, null);
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        profileController = new ProfileController(rootView,getContext());
        pullLayout = rootView.findViewById(R.id.pullLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Resetting here makes a recreated view start paging from scratch rather than from a stale
        // page number.
        currentPageNo = -1;
        initPullLayout();
        // This request reads user_uid and work_type_id now, so they must be set before the view is
        // created.
        requestData(1);
        login_status  = AppInfo.getInstance().isLogined();
        return rootView;
    }

    private void initPullLayout() {
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                // The 10 ms post runs the refresh off the listener callback. finishActionRun ends
                // the pull indicator right after the request is issued, without waiting for data.
                // A bottom pull does nothing because paging is driven from bindData.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switch (pullAction.getPullEdge()) {
                            case QMUIPullLayout.PULL_EDGE_TOP:
                                requestData(1);
                                break;
                            case QMUIPullLayout.PULL_EDGE_BOTTOM:
                                break;
                        }
                        pullLayout.finishActionRun(pullAction);

                    }
                }, 10);
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2, GridLayoutManager.VERTICAL,false));
        adapter = new BaseRecyclerAdapter<ProfileUserWorkObject>(getContext(),null) {
            @Override
            public int getItemLayoutId(int viewtype) {
                return R.layout.user_work_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final ProfileUserWorkObject item) {

                final LinearLayout ln = holder.getLinearLayout(R.id.cardParent);//左边可以点击的层
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) ln.getLayoutParams();//获取父节点的参数
                // Even positions are the left column, with 15dp outside and 5dp inside. Odd
                // positions mirror that. Both columns add up to 40dp of margin per row.
                if(position % 2 == 0){
                    layoutParams.leftMargin = CommonUtil.dp2px(getContext(), 15);
                    layoutParams.rightMargin = CommonUtil.dp2px(getContext(), 5);
                }else{
                    layoutParams.leftMargin = CommonUtil.dp2px(getContext(), 5);
                    layoutParams.rightMargin = CommonUtil.dp2px(getContext(), 15);
                }
                // For example, a 1080px-wide list at 3x density gives 40dp = 120px, so each card
                // is (1080 - 120) / 2 = 480px wide. The card is then 480*9/16 = 270px of image
                // plus 50dp (150px) of text, 420px in total.
                layoutParams.width = (recyclerView.getWidth() - CommonUtil.dp2px(getContext(), 40)) / 2;//计算公式
                layoutParams.height = layoutParams.width*9/16 + CommonUtil.dp2px(getContext(), 50);
                ln.setLayoutParams(layoutParams);

                ImageView imgLeft = holder.getImageView(R.id.imgLeft);//左边的视频
                LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) imgLeft.getLayoutParams();//获取父节点的参数
                // The cover matches the card width, and its height is integer 16:9 of that width.
                lParams.width = layoutParams.width;//计算公式
                lParams.height = lParams.width*9/16;
                imgLeft.setLayoutParams(lParams);

            picasso.load(item.getCover())
                    .placeholder(R.drawable.default_16_9)
                    .fit()
                    .into(holder.getImageView(R.id.imgLeft));
            holder.setText(R.id.txtNameLeft,item.getWork_name());
            // The counts arrive as strings. Integer.parseInt throws NumberFormatException on
            // non-numeric or null text.
            holder.setText(R.id.txtBrowseLeft, UIUtil.getSimpleString(Integer.parseInt(item.getVisited_count())));
            holder.setText(R.id.txtDownloadLeft,UIUtil.getSimpleString(Integer.parseInt(item.getDownloaded_count())));
            holder.setText(R.id.txtCommentLeft, UIUtil.getSimpleString(Integer.parseInt(item.getCommented_count())));
            // The tag records the shown like state on the view itself. The click handler below
            // decides like versus cancel from this tag, not from the item.
            final ImageView img_left = holder.getImageView(R.id.imgLikeLeft);
            if(item.getLike_status() == 1){ //点赞了
                img_left.setImageResource(R.drawable.liked);
                img_left.setTag("liked");
            }else{
                img_left.setImageResource(R.drawable.unlike);
                img_left.setTag("unlike");
            }

            // Viewers of their own works get no like button.
            String uuid = AppInfo.getInstance().getUuid();
                if(uuid.equals(user_uid)){
                    holder.getLinearLayout(R.id.user_work_like_layout).setVisibility(View.GONE);
                }else {
                    holder.getLinearLayout(R.id.user_work_like_layout).setVisibility(View.VISIBLE);
                }
            holder.setClickListener(R.id.user_work_like_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Logged-out users get the login sheet, with this fragment as the
                        // LoginStatus callback, and no like request is sent.
                        if(!AppInfo.getInstance().isLogined()){ //没登录先登录
                            LoginBottomSheetDialogNotFromMainPage loginBottomSheetDialog = new LoginBottomSheetDialogNotFromMainPage(WorkListFragment.this);
                            loginBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                            return;
                        }

                        if(String.valueOf(img_left.getTag()).equals("liked")){ //取消点赞

                            if(work_type_id == 1){
                                profileController.cancelLikeWork(1, item.getWork_uuid(), position, img_left,WorkListFragment.this);
                            }else{
                                profileController.cancelLikeWorkMotion(2, item.getWork_uuid(), position, img_left,WorkListFragment.this);
                            }

                        }else{ //点赞
                            if(work_type_id == 1){
                                profileController.likeWork(1, item.getWork_uuid(), position, img_left,WorkListFragment.this);
                            }else{
                                profileController.likeWorkMotion(2, item.getWork_uuid(), position, img_left,WorkListFragment.this);
                            }
                        }
                }
            });

            /**
             * 点击打开作品预览
             */
            holder.setClickListener(R.id.cardLeft, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only type, uuid and name are carried from the item. The rest is zeroed or
                    // empty, wrapped in a WorkItem and passed to the preview as the "model_parcel"
                    // extra.
                    HomePageInfo.ModelDataItem modelData = new HomePageInfo.ModelDataItem();
                    modelData.setWork_type_id(item.getWork_type_id());
                    modelData.setWork_uuid(item.getWork_uuid());
                    modelData.setCover("");
                    modelData.setCommented_count(0);
                    modelData.setCreated_at("");
                    modelData.setName(item.getWork_name());
                    modelData.setDownloaded_count(0);
                    modelData.setLike_status(0);
                    modelData.setNick_name("");
                    modelData.setUser_uid("");
                    modelData.setVisited_count(0);
                    WorkItem workItem = WorkItem.createWorkItem(modelData);
                    Intent intent = new Intent(getContext(), PreviewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("model_parcel",workItem);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
                }
            });

                // This prefetches before the end. With currentPageNo 1, binding any position above
                // 15 requests page 2. With -1, the threshold is -25, so any bind requests page 1.
                // Until a response moves currentPageNo, every further bind past the threshold
                // sends the same request again.
                if(position > (currentPageNo*20) - 5){
                    // Math.max turns the initial -1 into a request for page 1.
                    requestData(Math.max(currentPageNo, 0) + 1);
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * The page size of 20 must match the 20 used in the prefetch threshold in bindData.
     */
    private void requestData(int pageNo){
        AppInfo appInfo = AppInfo.getInstance();
        ProfileUserWorkBO post = new ProfileUserWorkBO();
        post.setPer_page(20);
        post.setCurrent_page(pageNo);
        post.setKeyword("");
        post.setTarget_user_uid(user_uid);
        post.setIs_login(appInfo.isLogined()?1:0);
        post.setUser_uid(appInfo.getUuid());
        post.setWork_type_id(work_type_id);
        // Before onCreateView creates the controller, the request is built but never sent.
        if(profileController == null) return;
        profileController.getUserWorks(appInfo.getTokenString(),post,this);
    }

    /**
     * 更新数据
     * @param data
     * @param append
     */
    public void setData(CommonInfo<ProfileUserWorkObject> data,boolean append){
        // A page is accepted when the current page is 1, which lets a pull-refresh of page 1
        // replace the list, or when its number differs from the current one. A repeat of the
        // current page above 1 is dropped, and with -1 every page is accepted.
        if(currentPageNo == 1 || currentPageNo != data.getCurrent_page()){
            if(append){
                List<ProfileUserWorkObject> moreData = data.getData();
                adapter.append(moreData);
                dataList.addAll(moreData);
            }else{
                dataList = data.getData();
                adapter.setData(dataList);
                // A full replace jumps back to the top so the view does not sit at an offset from
                // the old list.
                recyclerView.scrollToPosition(0);
            }

            // An empty page leaves currentPageNo unchanged, so the prefetch threshold stays where
            // it was.
            if(data.getData().size() != 0) {
                currentPageNo = data.getCurrent_page();
            }
            LinearLayout ln = rootView.findViewById(R.id.empty);
            // The empty-state layout is shown whenever the accumulated list has no items.
            if(dataList.size() == 0){
                ln.setVisibility(View.VISIBLE);
            }else{
                ln.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 点赞的时候调用
     * @param like_status
     * @param img_left
     */
    public void updateWorkLikeStatus(int work_type_id, String work_uuid, int like_status, int positon, ImageView img_left) {
            // The position was captured when the card was bound, and the list may have been
            // replaced since. The cached item is updated only if the index is in range and the
            // uuid still matches, while the icon is updated either way.
            if(dataList != null && positon >= 0 && positon < dataList.size()
                    && dataList.get(positon).getWork_uuid().equals(work_uuid)){
                dataList.get(positon).setLike_status(like_status);
            }
            if(like_status == 1){ //点赞了
                img_left.setImageResource(R.drawable.liked);
                img_left.setTag("liked");
            }else{//未点赞
                img_left.setImageResource(R.drawable.unlike);
                img_left.setTag("unlike");
            }
    }

    @Override
    public void onResume() {
        super.onResume();

        AppInfo appInfo = AppInfo.getInstance();
        /**
         * 只要是从没登录到登录，都需要用到
         */
        if(!login_status){ //之前没登录，后来登录了
            if(appInfo.isLogined()){
                updateLoginStatus();
            }
        }

        login_status = appInfo.isLogined();
    }

    /**
     *  当登录状态变化的时候回调这个函数，刷新个人主页数据
     */
    @Override
    public void updateLoginStatus() {
        // This reloads the whole personal page rather than just this list.
        if(profilePersonalPageFragment != null) {

            profilePersonalPageFragment.getData();
        }

    }

    public void Refresh() {
        if (user_uid.equals("")){
            return;
        }
        requestData(1);
    }
}

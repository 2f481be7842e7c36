/*
 * Shows a paged list of works fetched through ProfileController, reloading page 1 on a pull from
 * the top and loading the next page on a pull from the bottom. onCreateView reads isMyWork from
 * the hosting ProfileActivity, builds the pull layout and adapter, then requests page 1. The
 * controller answers through setMyWorks, the only IProfileView callback with a body. setMyWorks
 * and the row delete flow share dataList, the adapter and currentPageNo, and both toggle the
 * emptyMyWork view. When isMyWork is 1, only items with status 1 are listed, and the status label
 * and delete button are hidden.
 */
package com.pelrovik.pbx.ui.pages.profile.collapsing;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonRequest;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.profile.IProfileView;
import com.pelrovik.pbx.controller.home.profile.ProfileController;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileMyWorkBO;
import com.pelrovik.pbx.ns.dataobject.model.profile.MainPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileBlackList;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileFans;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileFollowed;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileManageInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileManageObject;
import com.pelrovik.pbx.ns.dataobject.model.profile.TargetUserMainPageInfo;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

public class ProfileManWorkFragment extends PBBaseFragment implements IProfileView {
    private final static String TAG = "ProfileManWorkFragment";

    private View rootView;
    private ProfileController profileController;

    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<ProfileManageObject> adapter;

    private Picasso picasso;

    /**
     * Last page number that setMyWorks applied; -1 means none yet. It is only set when a response
     * carries at least one item, so a bottom pull after an empty page asks for that same page
     * again. Example: currentPageNo 2 and page 3 comes back empty, so the next bottom pull
     * requests page 3 again.
     */
    private int currentPageNo = -1;

    /**
     * Copied from ProfileActivity in onCreateView. At 0 the status labels are shown. At 1 only
     * status-1 items are kept and the delete button is hidden. Any non-zero value hides the status
     * label.
     */
    private int isMyWork = 0;
    /**
     * Read each time requestData builds a request and sent as work_type_id; it is public and
     * nothing in this class assigns it.
     */
    public int work_type_id;
    /**
     * Holds the rows shown by the adapter. Delete looks up indices in it, and the empty-state
     * check reads its size; it is first assigned by a setMyWorks call with append false.
     */
    private List<ProfileManageObject> dataList;
    /**
     * Sent as work_status on every request; set to -1 in onCreateView and not changed elsewhere in
     * this class.
     */
    private int status;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast means this fragment has to be attached to a ProfileActivity.
        isMyWork = ((ProfileActivity) getActivity()).getIsMyWork();
        rootView = inflater.inflate(R.layout.fragment_profile_works_tmp, null);
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        profileController = new ProfileController(rootView, getContext());

        pullLayout = rootView.findViewById(R.id.pullLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Reset on every view creation, so a recreated view starts paging again from page 1.
        currentPageNo = -1;
        status = -1;
        initPullLayout();
        // Initial load; the rows arrive later through setMyWorks.
        requestData(1);
        return rootView;
    }

    private void initPullLayout() {
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(@NonNull final QMUIPullLayout.PullAction pullAction) {
                // The request is posted to run 10 ms later, and the pull action is finished right
                // after the request is sent, without waiting for the response.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            requestData(1);
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            // Next page after the last one applied. With currentPageNo at -1 this
                            // gives max(-1, 0) + 1 = 1.
                            requestData(Math.max(currentPageNo, 0) + 1);
                        }
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 10);
            }
        });

        // Default item params are overridden so each row takes the full width and its own content
        // height.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        adapter = new BaseRecyclerAdapter<ProfileManageObject>(getContext(), null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, ProfileManageObject item) {
                picasso.load(item.getCover()).placeholder(R.drawable.default_16_9).fit().into(holder.getImageView(R.id.imageView2));
                holder.setText(R.id.textView_name, item.getWork_name());
                holder.setText(R.id.textView_time, item.getCreated_at());
                //--------------- status ---------------
                // 0: process
                // 1: passed
                // 2: not_passed
                // 3: off_shelf
                // -2: draft
                TextView textView_status = holder.getTextView(R.id.textView_status);

                // Colors and labels are set only for the five listed codes. Any other status
                // leaves the text view as it is.
                if (isMyWork == 0) {
                    if (item.getStatus() == 0) {
                        textView_status.setTextColor(Color.parseColor("#F4701D"));
                        textView_status.setText(getResources().getString(R.string.process));
                    } else if (item.getStatus() == 1) {
                        textView_status.setTextColor(Color.parseColor("#53B2F4"));
                        textView_status.setText(getResources().getString(R.string.passed));
                    } else if (item.getStatus() == 2) {
                        textView_status.setTextColor(Color.parseColor("#F4701D"));
                        textView_status.setText(getResources().getString(R.string.not_passed));
                    } else if (item.getStatus() == 3) {
                        textView_status.setTextColor(Color.parseColor("#F4701D"));
                        textView_status.setText(getResources().getString(R.string.off_shelf));
                    } else if (item.getStatus() == -2) {
                        textView_status.setTextColor(Color.parseColor("#F4701D"));
                        textView_status.setText(getResources().getString(R.string.draft));
                    }
                } else {
                    textView_status.setVisibility(View.GONE);
                }

                holder.setText(R.id.textView_brown, UIUtil.getSimpleString(item.getVisited_count()));
                holder.setText(R.id.textView_comment, UIUtil.getSimpleString(item.getCommented_count()));
                holder.setText(R.id.textView_download, UIUtil.getSimpleString(item.getDownloaded_count()));
                holder.setText(R.id.textView_like, UIUtil.getSimpleString(item.getLiked_count()));
                holder.setText(R.id.textView_save, UIUtil.getSimpleString(item.getCollected_count()));
                holder.setText(R.id.textView_p, UIUtil.getSimpleString(item.getPoint()));

                holder.setClickListener(R.id.button_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The span below colors the message red from character index 11 to its
                        // end.
                        SpannableString spannableString = new SpannableString("您确定要删除作品吗？\n\n警告：删除作品会扣除该作品所积累的经验值、积分等收益，并且之后获得推荐的机会将会下降，请慎重考虑。如果想要停止配布，通过编辑功能修改为仅展示状态即可。");
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 11, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        new XPopup.Builder(getContext())
                                .asConfirm("提示", spannableString,
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // The list only changes inside requestFinish, after
                                                // the delete request completes.
                                                CommonRequest.deleteMyWork(item.getWork_type_id(), item.getWork_uuid(), 0, rootView, getContext(), new CommonRequest.CommonRequestListener() {
                                                    @Override
                                                    public void requestFinish() {
                                                        // The item is found again by indexOf instead of the
                                                        // bound position, because earlier deletes can shift
                                                        // positions. If it is no longer in dataList, for
                                                        // example after a refresh replaced the list, nothing
                                                        // is removed.
                                                        int index = dataList.indexOf(item);
                                                        if (index < 0) {
                                                            return;
                                                        }
                                                        adapter.remove(index);
                                                        dataList.remove(index);
                                                        // The empty placeholder appears when the last row is
                                                        // deleted.
                                                        LinearLayout e = rootView.findViewById(R.id.emptyMyWork);
                                                        if(dataList.size() == 0){
                                                            e.setVisibility(View.VISIBLE);
                                                        }else{
                                                            e.setVisibility(View.GONE);
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                )
                                .show();
                    }
                });

                if(isMyWork == 1){
                    holder.getButton(R.id.button_delete).setVisibility(View.GONE);
                }

                holder.getView(R.id.cardMessage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppInfo appInfo = AppInfo.getInstance();
                        WorkItem workItem = new WorkItem();
                        workItem.setWorkUuid(item.getWork_uuid());
                        workItem.setWorkTypeId(item.getWork_type_id());
                        // The work page is opened with the current user's uuid from AppInfo, not
                        // with a user field from the item.
                        workItem.setUserUid(appInfo.getUuid());
                        CommonUtil.showWorkPageFromFragment(getContext(), workItem, ProfileManWorkFragment.this, false);
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.profile_manage_item;
            }
        };

        recyclerView.setAdapter(adapter);
    }



    /**
     * Builds a request for one page of 20 with the current status and work_type_id filters. The
     * token comes from AppInfo, and the controller reports back through this fragment's
     * IProfileView callbacks.
     */
    private void requestData(int pageNo) {
        AppInfo appInfo = AppInfo.getInstance();
        ProfileMyWorkBO bo = new ProfileMyWorkBO();
        bo.setPer_page(20);
        bo.setCurrent_page(pageNo);
        bo.setWork_status(status);
        bo.setWork_type_id(work_type_id);
        profileController.getMyWorks(appInfo.getTokenString(), bo, this);
    }

    /**
     * This and the other empty callbacks below are not used by this list.
     */
    @Override
    public void setProfileData(ProfileInfo profileInfo) {

    }

    @Override
    public void setFans(CommonInfo<ProfileFans> fans, boolean refresh) {

    }

    @Override
    public void setFollowed(CommonInfo<ProfileFollowed> followed, boolean append) {

    }

    @Override
    public void setBlacklist(CommonInfo<ProfileBlackList> blacklist, boolean append) {

    }

    @Override
    public void setMyWorks(ProfileManageInfo<ProfileManageObject> profileManageObjectCommonInfo, boolean append) {
        // Drops responses that arrive after the fragment is detached from its context.
        if (getContext() == null) {
            return;
        }
        // Ignores a repeat of the page already applied, except page 1, so a top refresh is always
        // applied. Example: with currentPageNo 3, a response for page 3 is dropped; with
        // currentPageNo 1, a response for page 1 is applied.
        if (currentPageNo != 1 && currentPageNo == profileManageObjectCommonInfo.getWorks().getCurrent_page()) {
            return;
        }

        List<ProfileManageObject> temp = new ArrayList<>();
        // Filtering happens after paging on the server, so with isMyWork 1 a page can show fewer
        // than 20 rows, or none.
        if(isMyWork == 1){
            for (int i = 0 ;i < profileManageObjectCommonInfo.getWorks().getData().size() ;i++){
                if(profileManageObjectCommonInfo.getWorks().getData().get(i).getStatus() == 1){
                    temp.add(profileManageObjectCommonInfo.getWorks().getData().get(i));
                }
            }
        }else{
            // The response list is used as is, with no copy.
            temp = profileManageObjectCommonInfo.getWorks().getData();
        }

        // Append adds rows after the existing ones. Otherwise the rows are replaced and the list
        // scrolls back to the top.
        if (append == true) {
            adapter.append(temp);
            dataList.addAll(temp);
        } else {
            dataList = temp;
            adapter.setData(temp);
            recyclerView.scrollToPosition(0);
        }
        // The counter uses the unfiltered size, so a page whose items were all filtered out still
        // advances currentPageNo.
        if(profileManageObjectCommonInfo.getWorks().getData().size() != 0){
            currentPageNo = profileManageObjectCommonInfo.getWorks().getCurrent_page();
        }
        LinearLayout e = rootView.findViewById(R.id.emptyMyWork);
        if(dataList.size() == 0){
            e.setVisibility(View.VISIBLE);
        }else{
            e.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTargetUserMainPageInfo(TargetUserMainPageInfo targetUserMainPageInfo) {

    }

    /**
     * Errors are not handled here, so a failed request leaves the current rows unchanged.
     */
    @Override
    public void onError(int requestType, String message) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onLoading(int requestType) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void setHomePageData(MainPageInfo mainPageInfo) {

    }
}

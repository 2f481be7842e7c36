/*
 * Shows the signed-in user's illustrations as a paged pull-to-refresh list. Each card has a cover,
 * name, time, counters, a status label, a delete button and a tap-through to the illustration
 * page. onCreateView reads the isMyWork mode from ProfileActivity, builds the ProfileController
 * and the list, then requests page 1; later pages follow pulls at either edge. ProfileController
 * answers through the IProfileView callbacks, and only setMyWorks acts on them: it replaces or
 * extends both the adapter and dataList, which must stay in the same order because a delete
 * removes the same index from each.
 */
package com.pelrovik.pbx.ui.pages.profile.collapsing;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonRequest;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.profile.IProfileView;
import com.pelrovik.pbx.controller.home.profile.ProfileController;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileMyDrawBO;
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
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

public class ProfileManDrawFragment extends PBBaseFragment implements IProfileView
{
    /**
     * Number of the last page whose response held any data; -1 means none yet. It drives the
     * next-page request and the duplicate-response check in setMyWorks.
     */
    private int currentPageNo = -1;
    private static final String TAG = "ProfileManDrawFragment";
    private com.squareup.picasso.Picasso picasso;
    /**
     * Sent as the illustration_status filter of every request; onCreateView sets it to -1 before
     * the first request.
     */
    private int status = 0;

    private com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter<ProfileManageObject> adapter;

    private com.pelrovik.pbx.controller.home.profile.ProfileController profileController;

    /**
     * 0 shows status labels and delete buttons; 1 keeps only items with status 1 and hides both.
     */
    private int isMyWork=0;

                                @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be a ProfileActivity; any other activity throws
        // ClassCastException here.
        isMyWork = ((ProfileActivity)getActivity()).getIsMyWork();

        rootView = inflater.inflate(R.layout.fragment_profile_works_tmp, null);
        this.picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        this.profileController = new ProfileController(rootView, getContext());

        pullLayout = rootView.findViewById(R.id.pullLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        // Resets paging each time the view is rebuilt, so the first response is never taken as a
        // repeat.
        this.currentPageNo = -1;

        status = -1;

        initPullLayout();
        // Only starts the load; the rows arrive later through setMyWorks.
        requestData(1);

        return rootView;
    }

    @Override
    public void onProgress(int progress) {

    }





    @Override
    public void onLoading(int total) {

    }

    private android.view.View rootView;


    private com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout pullLayout;

    private java.util.List<ProfileManageObject> dataList;

    private androidx.recyclerview.widget.RecyclerView recyclerView;


    private void initPullLayout(){

        pullLayout.setActionListener(new com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(@NonNull final com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout.PullAction pullAction) {
                // The pull edge decides the page: top reloads page 1, bottom asks for the page
                // after the last one that returned data.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            // pull down reloads from the first page
                            requestData(1);


                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            // Example: with currentPageNo still -1, max gives 0 and page 1 is
                            // requested; after page 3 has loaded, page 4 is requested.
                            requestData(Math.max(currentPageNo, 0) + 1);


                        }

                        // Ends the pull animation as soon as the request is issued, not when its
                        // response arrives.
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 10);
            }
        });


        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()){
            @Override
            public androidx.recyclerview.widget.RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Makes each row span the full list width with height from its content.
                return new androidx.recyclerview.widget.RecyclerView.LayoutParams(androidx.recyclerview.widget.RecyclerView.LayoutParams.MATCH_PARENT, androidx.recyclerview.widget.RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        // Starts with no data; setMyWorks supplies it.
        adapter = new com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter<ProfileManageObject>(getContext(), null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.profile_manage_item;
            }

            @Override
            public void bindData(com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder holder, int position, final ProfileManageObject item) {
                // Every bind sizes the cover card to a 60dp square with 10dp side margins and a
                // 15dp top margin.
                int dp60=CommonUtil.dp2px(getContext(),60);
                LinearLayout.LayoutParams tempLayoutParams=new LinearLayout.LayoutParams(dp60,dp60);

                tempLayoutParams.setMargins(CommonUtil.dp2px(getContext(), 10), CommonUtil.dp2px(getContext(), 15), CommonUtil.dp2px(getContext(), 10), 0);
                holder.getView(R.id.cover_card).setLayoutParams(tempLayoutParams);

                picasso.load(item.getCover()).placeholder(R.drawable.default_1_1).fit().into((holder.getImageView(R.id.imageView2)));

                holder.setText(R.id.textView_name,item.getName());
                holder.setText(R.id.textView_time, item.getCreated_at());

                android.widget.TextView textView_status = holder.getTextView(R.id.textView_status);
                // Status codes map to labels: 0 in review, 1 passed in blue, 2 not passed, 3 off
                // shelf, -2 draft, all others orange. Any other code leaves the text and color the
                // recycled view already had.
                if (isMyWork==0) {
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
                }else {
                    textView_status.setVisibility(View.GONE);
                }

                holder.setText(R.id.textView_brown, UIUtil.getSimpleString(item.getVisited_count()));
                holder.setText(R.id.textView_comment, UIUtil.getSimpleString(item.getCommented_count()));
                holder.setText(R.id.textView_like, UIUtil.getSimpleString(item.getLiked_count()));
                holder.setText(R.id.textView_save, UIUtil.getSimpleString(item.getCollected_count()));
                holder.setText(R.id.textView_p, UIUtil.getSimpleString(item.getPoint()));

                // The download area is hidden on every card of this list.
                holder.getLinearLayout(R.id.layout_download).setVisibility(View.GONE);

                holder.setClickListener(R.id.button_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpannableString spannableString = new SpannableString("您确定要删除插画吗？\n\n警告：删除插画会扣除该插画所积累的经验值、积分等收益，并且之后获得推荐的机会将会下降，请慎重考虑。");
                        // Colors from character index 11 to the end in red; the offset is fixed,
                        // so changing the message text means checking this index.
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 11, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        new XPopup.Builder(getContext()).asConfirm("提示", spannableString, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                CommonRequest.deleteMyWork(4, item.getIllustration_uuid(), 0, rootView, getContext(), new CommonRequest.CommonRequestListener() {
                                    @Override
                                    public void requestFinish() {
                                        // Removes the row from the adapter and dataList at the
                                        // same position to keep them aligned, then shows the empty
                                        // view if nothing remains.
                                        adapter.remove(position);
                                        dataList.remove(position);

                                        LinearLayout emptyLayout = rootView.findViewById(R.id.emptyMyWork);
                                        if (dataList.size() == 0) {
                                            emptyLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            emptyLayout.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }).show();
                    }
                });

                // In mode 1 the delete button is hidden, though its click listener was already
                // attached above.
                if (isMyWork==1){
                    holder.getButton(R.id.button_delete).setVisibility(View.GONE);
                }

                holder.getView(R.id.cardMessage).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        AppInfo appInfo=AppInfo.getInstance();

                        IllustrationItem tempIllustrationItem = new IllustrationItem();
                        tempIllustrationItem.setIllustrationUuid(item.getIllustration_uuid());
                        // The owner passed to the illustration page is always the signed-in user's
                        // uuid from AppInfo, not a value from the item.
                        tempIllustrationItem.setUserUid(appInfo.getUuid());

                        CommonUtil.showDrawPageFromFragment(getContext(),tempIllustrationItem,ProfileManDrawFragment.this,false);


                    }
                });


            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds one request of 20 items per page for the given page and status filter, signed with
     * the token from AppInfo; the controller reports back to this fragment as the IProfileView.
     */
    private void requestData(int pageNo){
        AppInfo appInfo=AppInfo.getInstance();
        ProfileMyDrawBO profileMyDrawBO = new ProfileMyDrawBO();
        profileMyDrawBO.setPer_page(20);
        profileMyDrawBO.setCurrent_page(pageNo);
        profileMyDrawBO.setIllustration_status(status);

        profileController.getMyDraw(appInfo.getTokenString(), profileMyDrawBO, this);

    }

    @Override
    public void setProfileData(ProfileInfo profileInfo) {

    }

    @Override
    public void setMyWorks(ProfileManageInfo<ProfileManageObject> illustrationInfo, boolean isAppend) {

        // Drops a response for the page already shown, except page 1, so a repeated bottom pull
        // cannot append the same rows twice while pull-down can always reload. Example:
        // currentPageNo 3 and a response for page 3 returns here.
        if (currentPageNo!=1 && currentPageNo==illustrationInfo.getIllustration().getCurrent_page()){
            return;
        }

        List<ProfileManageObject> list=null;
        if (isMyWork==1) {
            list = new ArrayList<>();

            // Keeps only status 1 items, so a filtered page can hold fewer than 20 rows or none.
            for (int i = 0; i < illustrationInfo.getIllustration().getData().size(); i++) {
                if (illustrationInfo.getIllustration().getData().get(i).getStatus()==1) {
                    list.add(illustrationInfo.getIllustration().getData().get(i));
                }
            }
        }else {
            list=illustrationInfo.getIllustration().getData();
        }

        // The controller's isAppend flag picks between adding after the current rows and replacing
        // them.
        if (isAppend){
            adapter.append(list);
            dataList.addAll(list);
        }else {
            dataList=list;
            adapter.setData(list);
            // A replacement jumps back to the top of the list.
            recyclerView.scrollToPosition(0);
        }
        // Advances only when the raw page, before filtering, had data. Example: if page 4 comes
        // back empty, currentPageNo stays 3 and the next bottom pull asks for page 4 again.
        if (illustrationInfo.getIllustration().getData().size()!=0){
            currentPageNo=illustrationInfo.getIllustration().getCurrent_page();
        }

        // The empty view follows dataList, so in mode 1 it also appears when every loaded item was
        // filtered out.
        LinearLayout emptyLayout=rootView.findViewById(R.id.emptyMyWork);
        if (dataList.size()==0){
            emptyLayout.setVisibility(View.VISIBLE);
        }else {
            emptyLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void setHomePageData(MainPageInfo mainPageInfo) {

    }

    @Override
    public void setTargetUserMainPageInfo(TargetUserMainPageInfo targetUserMainPageInfo) {

    }

    @Override
    public void setBlacklist(CommonInfo<ProfileBlackList> profileBlackList, boolean isAppend) {

    }

    @Override
    public void setFollowed(CommonInfo<ProfileFollowed> profileFollowedCommonInfo, boolean isAppend) {

    }

    @Override
    public void setFans(CommonInfo<ProfileFans> profileFansCommonInfo, boolean isAppend) {

    }

    /**
     * Errors are ignored here; a failed request leaves the list and currentPageNo unchanged.
     */
    @Override
    public void onError(int code, String errorMsg) {

    }

    @Override
    public void onLoaded() {

    }
}

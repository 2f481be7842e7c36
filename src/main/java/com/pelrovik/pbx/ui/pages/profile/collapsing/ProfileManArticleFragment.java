/*
 * Shows a paged, pull-to-refresh list of articles fetched through ProfileController, with a delete
 * action and an open action on each card. onCreateView reads the host activity's isMyWork flag,
 * builds the list and adapter in initPullLayout, then asks for page 1. Each response comes back
 * through the IProfileView callback setMyWorks, the only callback here that does anything.
 * setMyWorks keeps dataList and the adapter in step, either replacing or appending rows. It also
 * tracks currentPageNo so that a pull from the bottom asks for the next page.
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
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileMyArticleBO;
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
import com.pelrovik.pbx.ui.pages.data.ArticleItem;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

public class ProfileManArticleFragment extends PBBaseFragment implements IProfileView {

    private static final String TAG = "ProfileManArticleFragment";

    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;
    private View rootView;
    private Picasso picasso;

    /**
     * Article status filter sent with every request; onCreateView sets it to -1 and nothing else
     * in this class changes it.
     */
    private int status;
    /**
     * Page number of the last non-empty page applied in setMyWorks; stays -1 until such a page
     * arrives.
     */
    private int currentPageNo = -1;

    private BaseRecyclerAdapter<ProfileManageObject> adapter;
    private ProfileController profileController;

    /**
     * Copied from ProfileActivity in onCreateView. The value 0 shows status labels on rows. The
     * value 1 hides delete buttons and keeps only status 1 items in setMyWorks.
     */
    private int isMyWork = 0;

    /**
     * Mirrors the adapter's rows for the empty-view checks and for removal on delete; it is null
     * until setMyWorks first replaces it.
     */
    private List<ProfileManageObject> dataList;

    public ProfileManArticleFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must be a ProfileActivity, or this cast throws ClassCastException.
        isMyWork = ((ProfileActivity)getActivity()).getIsMyWork();
        rootView = inflater.inflate(R.layout.fragment_profile_works_tmp, null);
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());

        profileController = new ProfileController(rootView, getContext());

        pullLayout = (QMUIPullLayout) rootView.findViewById(R.id.pullLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        // Paging state is reset each time the view is built, so loading starts again from page 1.
        currentPageNo = -1;
        status = -1;

        // The adapter is created here, before any response can reach setMyWorks, which writes into
        // it.
        initPullLayout();
        requestData(1);
        return rootView;
    }

    private void initPullLayout() {
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction currentPullAction) {
                // Runs after a 10 ms delay. The pull action is finished right after requestData
                // returns, not when the response arrives.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The top edge reloads page 1. The bottom edge asks for the page after
                        // currentPageNo, so 2 gives 3.
                        if (currentPullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            requestData(1);
                        }
                        else if (currentPullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            // If no non-empty page has arrived yet, currentPageNo is -1 and this
                            // asks for page 1.
                            requestData(Math.max(currentPageNo, 0) + 1);
                        }
                        pullLayout.finishActionRun(currentPullAction);
                    }
                }, 10);
            }
        });

        // Rows default to full parent width and wrap their content height.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        // Starts with no data; rows arrive only through setMyWorks.
        adapter = new BaseRecyclerAdapter<ProfileManageObject>(getContext(), null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.profile_manage_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, final ProfileManageObject item) {
                    // An empty cover string skips loading, leaving the image view unchanged.
                    if (!item.getCover().equals("")) {
                        picasso.load(item.getCover())
                                .placeholder(R.drawable.default_16_9).fit()
                                .into(holder.getImageView(R.id.imageView2));
                    }
                    holder.setText(R.id.textView_name, item.getName());
                    holder.setText(R.id.textView_time, item.getCreated_at());

                    TextView status = holder.getTextView(R.id.textView_status);
                    // Status labels appear only when isMyWork is 0. Codes 0, 1, 2, 3 and -2 map to
                    // the process, passed, not_passed, off_shelf and draft strings. Any other code
                    // leaves the label text and color unchanged.
                    if (isMyWork == 0){
                        if (item.getStatus() == 0){
                            status.setTextColor(Color.parseColor("#F4701D"));
                            status.setText(getResources().getString(R.string.process));
                        }
                        else if (item.getStatus() == 1){
                            status.setTextColor(Color.parseColor("#53B2F4"));
                            status.setText(getResources().getString(R.string.passed));
                        }
                        else if (item.getStatus() == 2){
                            status.setTextColor(Color.parseColor("#F4701D"));
                            status.setText(getResources().getString(R.string.not_passed));
                        }
                        else if (item.getStatus() == 3){
                            status.setTextColor(Color.parseColor("#F4701D"));
                            status.setText(getResources().getString(R.string.off_shelf));
                        }else if (item.getStatus() == -2){
                            status.setTextColor(Color.parseColor("#F4701D"));
                            status.setText(getResources().getString(R.string.draft));
                        }
                    }else{
                        status.setVisibility(View.GONE);
                    }

                    // View, comment, like, collect and point counts are formatted through
                    // UIUtil.getSimpleString.
                    holder.setText(R.id.textView_brown, UIUtil.getSimpleString(item.getVisited_count()));
                    holder.setText(R.id.textView_comment, UIUtil.getSimpleString(item.getCommented_count()));
                    holder.setText(R.id.textView_like, UIUtil.getSimpleString(item.getLiked_count()));
                    holder.setText(R.id.textView_save, UIUtil.getSimpleString(item.getCollected_count()));
                    holder.setText(R.id.textView_p, UIUtil.getSimpleString(item.getPoint()));

                    LinearLayout download = holder.getLinearLayout(R.id.layout_download);
                    // The download area is hidden on every row.
                    download.setVisibility(View.GONE);

                    holder.setClickListener(R.id.button_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SpannableString spannableString = new SpannableString("您确定要删除文章吗？\n\n警告：删除文章会扣除该文章所积累的经验值、积分等收益，并且之后获得推荐的机会将会下降，请慎重考虑。");
                            // Characters from index 11 to the end are colored red, which marks the
                            // paragraph after the opening question.
                            spannableString.setSpan(new ForegroundColorSpan(Color.RED), 11, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            new XPopup.Builder(getContext()).asConfirm("提示",
                                    spannableString, new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // On success, the row is removed at the position
                                            // captured when it was bound, from both the adapter
                                            // and dataList. The empty view then shows if no rows
                                            // are left.
                                            CommonRequest.deleteMyWork(3, item.getArticle_uuid(), item.getStatus(), rootView, getContext(), new CommonRequest.CommonRequestListener() {
                                                @Override
                                                public void requestFinish() {
                                                    adapter.remove(position);
                                                    dataList.remove(position);
                                                    LinearLayout layout = rootView.findViewById(R.id.emptyMyWork);
                                                    if (dataList.size() == 0){
                                                        layout.setVisibility(View.VISIBLE);
                                                    }else{
                                                        layout.setVisibility(View.GONE);
                                                    }
                                                }
                                            });
                                        }
                                    }).show();
                        }
                    });

                    // When isMyWork is 1 the delete button is hidden, though its click listener is
                    // still attached above.
                    if (isMyWork == 1){
                        holder.getButton(R.id.button_delete).setVisibility(View.GONE);
                    }

                    holder.getView(R.id.cardMessage).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppInfo appInfo = AppInfo.getInstance();

                            // Opens the article by its uuid, with the user uid taken from AppInfo
                            // rather than from the item.
                            ArticleItem articleItem = new ArticleItem();
                            articleItem.setArticleUuid(item.getArticle_uuid());
                            articleItem.setUserUid(appInfo.getUuid());
                            CommonUtil.showArticlePageFromFragment(getContext(), articleItem, ProfileManArticleFragment.this, false);
                        }
                    });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void requestData(int page) {
        AppInfo appInfo = AppInfo.getInstance();
        ProfileMyArticleBO myArticleBO = new ProfileMyArticleBO();
        // Asks for 20 items per page, filtered by status, which is -1 here. The result returns
        // through setMyWorks.
        myArticleBO.setPer_page(20);
        myArticleBO.setCurrent_page(page);
        myArticleBO.setArticle_status(status);
        profileController.getMyArticle(appInfo.getTokenString(), myArticleBO, this);
    }

    /**
     * This callback and the IProfileView callbacks below, down to setTargetUserMainPageInfo, do
     * nothing here, so loading, progress and errors show nothing in this list.
     */
    @Override
    public void onLoading(int currentLength) {
    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onProgress(int totalProgress) {

    }

    @Override
    public void onError(int code, String errorMsg) {

    }

    @Override
    public void setProfileData(ProfileInfo profileInfo) {

    }

    @Override
    public void setBlacklist(CommonInfo<ProfileBlackList> profileBlackList, boolean append) {

    }

    @Override
    public void setFollowed(CommonInfo<ProfileFollowed> profileFollowedList, boolean append) {

    }

    @Override
    public void setFans(CommonInfo<ProfileFans> profileFansList, boolean append) {

    }

    @Override
    public void setHomePageData(MainPageInfo mainPageInfo) {

    }

    @Override
    public void setTargetUserMainPageInfo(TargetUserMainPageInfo pageInfo) {

    }

    @Override
    public void setMyWorks(ProfileManageInfo<ProfileManageObject> info, boolean append) {
        // Ignores a response for the page already held, for example another page 2 while
        // currentPageNo is 2. When currentPageNo is 1, page 1 always goes through, so a top
        // refresh still reloads.
        if (currentPageNo != 1) {
            if (currentPageNo == info.getArticle().getCurrent_page()) {
                return;
            }
        }
        List<ProfileManageObject> tmpData = new ArrayList<>();
        // When isMyWork is 1, only items with status 1 are kept. Otherwise the response list is
        // used as it is.
        if (isMyWork == 1){
            for (int i = 0; i<info.getArticle().getData().size(); i++){
                if (info.getArticle().getData().get(i).getStatus() == 1)
                    tmpData.add(info.getArticle().getData().get(i));
            }
        }else{
            tmpData = info.getArticle().getData();
        }
        // Append adds the page to the end. Replace swaps in the new list and scrolls back to the
        // top.
        if (append) {
            adapter.append(tmpData);
            dataList.addAll(tmpData);
        } else {
            dataList = tmpData;
            adapter.setData(tmpData);
            recyclerView.scrollToPosition(0);
        }
        // currentPageNo advances only when the response, counted before filtering, is non-empty.
        // An empty page 3 leaves it at 2, so the next bottom pull asks for 3 again. A page whose
        // items were all filtered out still advances it.
        if (info.getArticle().getData().size() != 0){
            currentPageNo = info.getArticle().getCurrent_page();
        }
        // The empty view shows when dataList has no rows after this page is applied.
        LinearLayout layout = rootView.findViewById(R.id.emptyMyWork);
        if (dataList.size() == 0){
            layout.setVisibility(View.VISIBLE);
        }else{
            layout.setVisibility(View.GONE);
        }
    }
}

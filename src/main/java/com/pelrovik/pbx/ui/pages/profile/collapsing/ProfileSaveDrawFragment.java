/*
 * Shows the signed-in user's saved illustrations as a paged list with pull-to-refresh.
 * onCreateView wires the pull layout and adapter through initPullLayout, then asks for page 1.
 * requestData sends a 20-item page request to ProfileController along with this fragment, and
 * setData takes a result page and either replaces or extends the list. A top pull reloads page 1,
 * and a bottom pull asks for the page after currentPageNo, which setData advances. dataList
 * mirrors the adapter's rows by index, so a delete removes from both, and the empty-state view
 * follows dataList's size.
 */
package com.pelrovik.pbx.ui.pages.profile.collapsing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonRequest;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.profile.ProfileController;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;
import com.pelrovik.pbx.ns.dataobject.body.profile.ProfileSaveDrawBO;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileSaveObject;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;

import java.util.List;

public class ProfileSaveDrawFragment extends PBBaseFragment {
    private static final String TAG = "ProfileSaveDrawFragment";

    private View rootView;

    private ProfileController profileController;

    private QMUIPullLayout pullLayout;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<ProfileSaveObject> adapter;

    /**
     * Null until the first replacing setData call. It stays index-aligned with the adapter, so one
     * position names the same item in both.
     */
    private List<ProfileSaveObject> dataList;

    /**
     * -1 means no non-empty page has arrived yet; a bottom pull treats it as 0 and asks for page
     * 1.
     */
    private int currentPageNo = -1;

    /**
     * Created once per view creation and reused for every row's cover image.
     */
    private Picasso picasso;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_profile_works_tmp, null);
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());

        profileController = new ProfileController(rootView, getContext());

        pullLayout = rootView.findViewById(R.id.pullLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        // 初始化信息
        currentPageNo = -1;

        initPullLayout();

        // Loads the first page right away; the pull listener set above handles later loads.
        requestData(1);

        return rootView;

    }

    private void initPullLayout(){
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(@QMUIPullLayout.PullEdge final QMUIPullLayout.PullAction pullAction) {
                // The 10 ms post moves the work to a later pass of the message loop.
                // finishActionRun is called as soon as requestData returns, so the pull indicator
                // closes without waiting for the response.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            requestData(1);
                        }else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            // For example, currentPageNo -1 gives page 1 and 3 gives page 4.
                            // setData only advances currentPageNo on a non-empty page, so pulling
                            // past the end repeats the same next-page request.
                            int nowPageNo = Math.max(currentPageNo, 0) + 1;
                            requestData(nowPageNo);

                        }
                        pullLayout.finishActionRun(pullAction);

                    }
                }, 10);
            }
        });

        // Rows get full width and wrap-content height whenever a row view has no layout params of
        // its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });


        // Created with no data; setData supplies the rows later.
        adapter = new BaseRecyclerAdapter<ProfileSaveObject>(getContext(), null) {
            @Override
            public int getItemLayoutId(int viewType) {

                return R.layout.profile_save_item;
            }


            @Override
            public void bindData(final RecyclerViewHolder holder, final int position, final ProfileSaveObject item) {
                // Every bound row gets its cover card fixed at 80x80 dp, with 10 dp left and top
                // margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtil.dp2px(ProfileSaveDrawFragment.this.getContext(), 80f), CommonUtil.dp2px(ProfileSaveDrawFragment.this.getContext(), 80f));
                params.setMargins(CommonUtil.dp2px(ProfileSaveDrawFragment.this.getContext(), 10f), CommonUtil.dp2px(ProfileSaveDrawFragment.this.getContext(), 10f), 0, 0);
                holder.getView(R.id.cover_card).setLayoutParams(params);

                // An empty cover string skips the Picasso load for this row.
                if(!item.getCover().equals("")){
                    picasso.load(item.getCover())
                            .placeholder(R.drawable.default_1_1)
                            .fit()
                            .into(holder.getImageView(R.id.imageView4));
                }

                holder.setText(R.id.textView5, item.getName());
                holder.setText(R.id.textView6, item.getNick_name());
                holder.setText(R.id.textView7, "收藏于：" + item.getCreated_at());

                holder.setClickListener(R.id.button_delete2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The status string must parse as an int, or this throws
                        // NumberFormatException before any request is sent.
                        int status = Integer.parseInt(item.getIllustration_status());
                        CommonRequest.collectWorkOrNot(4, status, item.getIllustration_uuid(), rootView, ProfileSaveDrawFragment.this.getContext(),
                                new CommonRequest.CommonRequestListener() {
                                    @Override
                                    public void requestFinish() {
                                        // Runs when the request finishes. The bind-time position
                                        // is removed from the adapter and from dataList together
                                        // so their indices stay matched, and the empty view
                                        // appears once nothing is left.
                                        adapter.remove(position);
                                        ProfileSaveDrawFragment.this.dataList.remove(position);

                                        LinearLayout emptyFavorite = rootView.findViewById(R.id.emptyFavorite);
                                        if(ProfileSaveDrawFragment.this.dataList.size() == 0){
                                            emptyFavorite.setVisibility(View.VISIBLE);
                                        }else{
                                            emptyFavorite.setVisibility(View.GONE);
                                        }

                                    }
                                });
                    }
                });

                holder.getView(R.id.cardMessage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppInfo appInfo = AppInfo.getInstance();
                        IllustrationItem illustrationItem = new IllustrationItem();
                        illustrationItem.setIllustrationUuid(item.getIllustration_uuid());
                        // The opened page gets the illustration's uuid paired with the signed-in
                        // user's uuid from AppInfo, not the item's author.
                        illustrationItem.setUserUid(appInfo.getUuid());

                        CommonUtil.showDrawPageFromFragment(ProfileSaveDrawFragment.this.getContext(), illustrationItem, ProfileSaveDrawFragment.this, false);

                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);

    }

    /**
     * Always asks for the signed-in user's own saved illustrations, 20 per page with an empty
     * keyword, using the AppInfo token.
     */
    private void requestData(int requestPage){
        AppInfo appInfo = AppInfo.getInstance();
        ProfileSaveDrawBO request = new ProfileSaveDrawBO();
        request.setPer_page(20);
        request.setCurrent_page(requestPage);
        request.setTarget_user_uid(appInfo.getUuid());
        request.setKeyword("");
        profileController.getSaveDraw(appInfo.getTokenString(), request, this);
    }

    /**
     * With addFlag true the page is appended; with false it replaces the list and the view scrolls
     * to the top.
     */
    public void setData(CommonInfo<ProfileSaveObject> data, boolean addFlag){
        // Drops a page that was already applied, e.g. page 3 arriving again while currentPageNo is
        // 3. Page 1 is exempt, so a top-pull refresh always goes through.
        if(currentPageNo != 1 && currentPageNo == data.getCurrent_page()){
            return;
        }

        // The append branch needs dataList to already hold a list from an earlier replacing call.
        if(addFlag){
            List<ProfileSaveObject> objectList = data.getData();
            adapter.append(objectList);
            dataList.addAll(objectList);
        }else{
            dataList = data.getData();
            adapter.setData(dataList);
            recyclerView.scrollToPosition(0);
        }

        // An empty page leaves currentPageNo unchanged, so the next bottom pull asks for that same
        // page again.
        if(data.getData().size() != 0){
            currentPageNo = data.getCurrent_page();
        }

        // The empty state reflects the whole accumulated list, not just this page.
        LinearLayout emptyFavorite = rootView.findViewById(R.id.emptyFavorite);
        if(dataList.size() == 0){
            emptyFavorite.setVisibility(View.VISIBLE);
        }else{
            emptyFavorite.setVisibility(View.GONE);
        }


    }



}

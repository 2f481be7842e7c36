/*
 * Shows one illustration work: its images, an author header with tags and a follow button, an
 * action bar for like, collect, point, comment, share and report, and a two-column list of the
 * author's other works. onCreateView builds the views, the IllustrationController and the three
 * adapters, so it must run before any request is sent. onResume and setBundle pick the work's uuid
 * and call requestData, which asks the controller for the details, the other-works list and a
 * visit count. setDetails and setItemList render a work's details and its list of other works. The
 * IPreviewView methods such as updateWorkLikeStatus change detailObject in place and redraw its
 * counters. Follow and unfollow calls go straight through Retrofit and only restyle the button
 * they were started from.
 */
package com.pelrovik.pbx.ui.pages.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CircleTransform;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.common.ScaleTransformation;
import com.pelrovik.pbx.controller.home.IPreviewView;
import com.pelrovik.pbx.controller.home.IllustrationController;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.body.DrawDetailBO;
import com.pelrovik.pbx.ns.dataobject.body.DrawDetailItemBO;
import com.pelrovik.pbx.ns.dataobject.body.SearchBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.AddOrRemoveBlacklistBO;
import com.pelrovik.pbx.ns.dataobject.model.DrawDetailItemObject;
import com.pelrovik.pbx.ns.dataobject.model.DrawDetailObject;
import com.pelrovik.pbx.ns.dataobject.model.FollowObject;
import com.pelrovik.pbx.ns.dataobject.model.PointSelection;
import com.pelrovik.pbx.ns.dataobject.model.WorkItemDetail;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileBaseInfo;
import com.pelrovik.pbx.ns.dataobject.model.search.IllustrationObject;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.LoginBottomSheetDialogNotFromMainPage;
import com.pelrovik.pbx.ui.common.LoginStatus;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.IFragmentSwitch;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.IllustrationAdapterItem;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.pelrovik.pbx.ui.pages.home.bs.CommentBottomSheetDialog;
import com.pelrovik.pbx.ui.pages.home.bs.CommentCenterIllustrationPointDialog;
import com.pelrovik.pbx.ui.pages.home.bs.CommentCenterReportDialog;
import com.pelrovik.pbx.ui.pages.home.bs.share.ShareBottomSheetDialog;
import com.pelrovik.pbx.ui.pages.home.bs.share.ShareUiListener;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the IPreviewView for IllustrationController and as the LoginStatus target handed to the
 * login sheets, so a login finished from this page comes back through updateLoginStatus.
 */
public class IllustrationFragment extends PBBaseFragment implements IPreviewView, LoginStatus {

    private static final String TAG = "IllustrationFragment";
    private View rootView;
    /**
     * Login state as of the last onResume or updateLoginStatus call. onResume compares it with the
     * live AppInfo state to notice a login made while the page was away.
     */
    private boolean login_status = false;
    private Picasso picasso;
    private Handler handler;
    private IFragmentSwitch fragmentSwitch;

    /**
     * Shows the work's own images one below another. Its item order matches urls, so a tapped
     * position can be used directly in the full-screen viewer.
     */
    private DrawRecyclerView imageRecyclerView;
    private BaseRecyclerAdapter<String> imageAdapter;

    /**
     * Holds at most one item, the current DrawDetailObject, which is bound as the author and
     * description header.
     */
    private DrawRecyclerView detailRecyclerView;
    private BaseRecyclerAdapter<DrawDetailObject> detailAdapter;

    /**
     * Other works by the same author. Each row is one IllustrationAdapterItem that pairs two works
     * side by side.
     */
    private DrawRecyclerView recyclerView;
    private BaseRecyclerAdapter<IllustrationAdapterItem> adapter;

    private IllustrationController illustrationController;
    /**
     * Last detail received by setDetails. It stays null until the first non-null detail arrives,
     * and the action-bar handlers do nothing while it is null. The like, collect and point
     * callbacks edit it in place.
     */
    private DrawDetailObject detailObject;

    /**
     * Uuid of the work being shown. requestData and updateLoginStatusData read it, and onResume,
     * setBundle and the other-works taps set it.
     */
    public String illustration_uuid;
    public String user_uid;
    /**
     * These three mirror detailObject's like, collect and give-point statuses. They are recomputed
     * whenever the icons are redrawn, so the status fields of detailObject are what count.
     */
    private boolean liked = false;
    private boolean commentd = false;
    private boolean favorited = false;
    private boolean ped = false;
    private String pageFrom;
    private ProfileBaseInfo userBaseInfo = null;

    /**
     * Pixel size each cover in the other-works list is resized to. initUI sets it, and it is
     * square because the height copies the width.
     */
    private int illustrationImageWidth = 0;
    private int illustrationImageHeight = 0;

    /**
     * Tag views added to the header's FlexboxLayout on the last bind. A rebind removes exactly
     * these before inflating new ones, so tags do not pile up.
     */
    private List<View> tagsViewList = new ArrayList<View>();
    /**
     * GlideUrl objects built from the image URLs, in the same order as imageAdapter's data. They
     * are handed to the XPopup image viewer in place of the plain strings.
     */
    private List<Object> urls;

    /**
     * Set when a work from the other-works list replaces the content in place. setDetails then
     * keeps the page open on a null detail instead of closing it.
     */
    private boolean current_page_change_content = false;

    /**
     * Read from the "show_commit" extra. The next non-null setDetails opens the comment sheet once
     * and clears it.
     */
    private boolean auto_show_commit = false;

    /**
     * Arms the visit-count request in requestData. It starts true and is set again only by the
     * other-works taps, so a reload from onResume or setBundle after the first one does not count
     * a visit.
     */
    private boolean need_update_visit_count = true;

    /**
     * Shared by every bind of the header: true while the introduction is expanded to 100 lines,
     * false while it is limited to 4.
     */
    private boolean showIntroductionDetails = false;

    private List<DrawDetailItemObject> itemObjects;

    /**
     * Uuid taken from the activity extras on the last onResume that reloaded. A later resume with
     * the same uuid returns early so it does not fetch again.
     */
    private String extrasIllustrationUuid;

    public IllustrationFragment() {
    }

    /**
     * Keeps the switcher that the tag click handlers use to open the search page. With the
     * no-argument constructor it stays null.
     */
    public IllustrationFragment(IFragmentSwitch fragmentSwitch) {
        this.fragmentSwitch = fragmentSwitch;
    }

    /**
     * Inflates the layout and wires every view-level handler. The controller and adapters built
     * here must exist before onResume or setBundle can request data, and those two check for the
     * controller first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Created on the main thread, so tasks posted through it in setDetails run there too.
        handler = new Handler();
        rootView = inflater.inflate(R.layout.fragment_illustration, null);

        ImageView imageBack = rootView.findViewById(R.id.imageBack);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        // The controller gets the root view and the context. All detail, list, like, collect and
        // point requests from this page go through it.
        illustrationController = new IllustrationController(rootView, getContext());
        // The Picasso instance built by CommonUtil.createPicassoWithRefererHeader loads every
        // cover, avatar and image on this page.
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        imageRecyclerView = rootView.findViewById(R.id.drawimage_recyclerView);
        // Nested scrolling is turned off on all three lists so the page scrolls as one whole.
        // onResume, setBundle and the other-works taps reset it with scrollTo(0, 0).
        imageRecyclerView.setNestedScrollingEnabled(false);

        detailRecyclerView = rootView.findViewById(R.id.drawdetail_recyclerView);
        detailRecyclerView.setNestedScrollingEnabled(false);

        recyclerView = rootView.findViewById(R.id.drawitem_recyclerView);
        recyclerView.setNestedScrollingEnabled(false);

        // initUI must come before initLayout. The other-works adapter reads the cover size that
        // initUI computes each time it binds.
        initUI();
        initLayout();
        login_status = AppInfo.getInstance().isLogined();
        // Cleared on each new view, so the first onResume after it always reloads from the
        // activity extras.
        extrasIllustrationUuid = null;
        ImageView imageViewMore = rootView.findViewById(R.id.imageViewMore);
        imageViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login the more icon opens the login sheet. With one it opens a
                // one-entry bottom list whose only item opens the report dialog for this work and
                // its author.
                if(AppInfo.getInstance().isLogined() == false) {
                    LoginBottomSheetDialogNotFromMainPage lbs = new LoginBottomSheetDialogNotFromMainPage(IllustrationFragment.this);
                    lbs.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                } else {
                    String[] items = new String[]{"稿件投诉"};
                    new XPopup.Builder(getContext())
                            .asBottomList("", items,
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            // The report dialog receives the current
                                            // illustration_uuid and user_uid, as set by the last
                                            // onResume, setBundle or other-works tap.
                                            CommentCenterReportDialog ccrd = new CommentCenterReportDialog(
                                                    getContext(),
                                                    4,  // type
                                                    4,
                                                    illustration_uuid, // uuid
                                                    0,
                                                    user_uid, // user_uid
                                                    0
                                            );
                                            ccrd.show(getActivity().getSupportFragmentManager(), "CommentCenterReportDialog");
                                        }
                                    })
                            .show();
                }
            }
        });

        LinearLayout layoutLike = rootView.findViewById(R.id.layout_like);
        layoutLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppInfo.getInstance().isLogined() == false) {
                    LoginBottomSheetDialogNotFromMainPage lbs = new LoginBottomSheetDialogNotFromMainPage(IllustrationFragment.this);
                    lbs.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                } else if (detailObject != null) {
                    // Taps do nothing until setDetails has set detailObject. The state is read from it
                    // rather than from the liked field, so it reflects the last server or local
                    // update.
                    liked = (detailObject.getLike_status() == 1);
                    if (liked) {
                        illustrationController.cancelLikeWork(4, detailObject.getIllustration_uuid(), IllustrationFragment.this);
                    } else {
                        illustrationController.likeWork(4, detailObject.getIllustration_uuid(), IllustrationFragment.this);
                    }
                }
            }
        });

        LinearLayout layoutComment = rootView.findViewById(R.id.layout_comment);
        layoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the comment sheet with the current detailObject and no login check, unlike
                // the other action-bar buttons.
                CommentBottomSheetDialog cbs = new CommentBottomSheetDialog(detailObject);
                cbs.show(getActivity().getSupportFragmentManager(), "CommentBottomSheetDialog");
            }
        });

        LinearLayout layoutSave = rootView.findViewById(R.id.layout_save);
        layoutSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppInfo.getInstance().isLogined() == false) {
                    LoginBottomSheetDialogNotFromMainPage lbs = new LoginBottomSheetDialogNotFromMainPage(IllustrationFragment.this);
                    lbs.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                } else if (detailObject != null) {
                    // Like the like handler, it reads the collect status from detailObject, so a
                    // tap right after a collect callback sends the opposite request.
                    favorited = (detailObject.getCollect_status() == 1);
                    if (favorited) {
                        illustrationController.cancelCollectWork(4, detailObject.getIllustration_uuid(), IllustrationFragment.this);
                    } else {
                        illustrationController.collectWork(4, detailObject.getIllustration_uuid(), IllustrationFragment.this);
                    }
                }
            }
        });

        LinearLayout layoutPoint = rootView.findViewById(R.id.layout_point);
        layoutPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppInfo.getInstance().isLogined() == false) {
                    LoginBottomSheetDialogNotFromMainPage lbs = new LoginBottomSheetDialogNotFromMainPage(IllustrationFragment.this);
                    lbs.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                } else if (detailObject != null) {
                    // Only asks the controller for the point choices. The dialog opens later in
                    // updateGivePointSelection.
                    illustrationController.getGiveWorkPointSelection(4, detailObject.getIllustration_uuid(), IllustrationFragment.this);
                }
            }
        });

        LinearLayout layoutMore = rootView.findViewById(R.id.layout_share);
        layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String share_url = "http://www.qq.com/";

                if(AppInfo.getInstance().isLogined() == false)
                {
                    LoginBottomSheetDialogNotFromMainPage lbs = new LoginBottomSheetDialogNotFromMainPage(IllustrationFragment.this);
                    lbs.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                }
                else if (detailObject != null) {
                    // Builds the share sheet from the current work's name, introduction and cover.
                    // Results come back to ShareCallBack, because this fragment is passed in as
                    // well.
                    ShareBottomSheetDialog mbs = new ShareBottomSheetDialog(getActivity(),
                            new ShareUiListener(IllustrationFragment.this),
                            detailObject.getName(),
                            detailObject.getIntroduction(),
                            share_url,
                            detailObject.getCover(),
                            IllustrationFragment.this);
                    mbs.show(getActivity().getSupportFragmentManager(), "MoreBottomSheetDialog");
                }
            }
        });

        return rootView;
    }

    /**
     * Works out the square cover size for the two-column list from the display's real width, so
     * the system bars are included. Example: a 1080 px wide screen where 35 dp rounds to 105 px
     * gives (1080 - 105) / 2 = 487 px after integer division. It needs getActivity(), so it runs
     * only once the fragment is attached.
     */
    public void initUI() {

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getRealMetrics(outMetrics);

        int padding = Math.round(UIUtil.convertDpToPixel(35, getContext()));
        illustrationImageWidth = (outMetrics.widthPixels - padding) / 2;
        illustrationImageHeight = illustrationImageWidth;
    }

    /**
     * Reloads in two cases: a login made elsewhere since the last resume, and activity extras that
     * name a different work than last time.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "-> onResume() ");

        AppInfo info = AppInfo.getInstance();
        // Fires only on a change from logged out to logged in, and reloads with update_status_only
        // set so the header is rebound but the images are not reloaded.
        if(login_status == false && info.isLogined()) {
            updateLoginStatusData();
        }

        login_status = info.isLogined();

        // The current-page id is reported to the NavigationManager only while this fragment is
        // visible, so a hidden instance that resumes leaves it as it is.
        if (isHidden() == false) {
            // ▼ 手动更新 currentPage 变量到 NavigationManager 对象。
            AppInfo.instance().getNavigationManager().setCurrentPage(109);
        }

        // 重新加载上个页面传过来的 Bundle
        Bundle intent_bundle = getActivity().getIntent().getExtras();
        // Each resume rereads the activity's extras and reloads only when they name a different
        // work than last time. When extras are present they must carry
        // "illustration_parcel", because item is used without a null check. The request and scroll
        // reset need the controller from onCreateView.
        if (intent_bundle != null) {
            IllustrationItem item = intent_bundle.getParcelable("illustration_parcel");
            if (item.getIllustrationUuid() != null && item.getIllustrationUuid().equals(extrasIllustrationUuid)) {
                return;
            }
            extrasIllustrationUuid = item.getIllustrationUuid();
            illustration_uuid = item.getIllustrationUuid();
            user_uid = item.getUserUid();
            if(illustrationController != null) {
                requestData();
                ScrollView scroller = rootView.findViewById(R.id.draw_scrollview);
                scroller.scrollTo(0, 0);
            }
            // Read after the duplicate check, so a resume that returns early leaves any earlier
            // auto_show_commit value as it was.
            auto_show_commit = intent_bundle.getBoolean("show_commit");
        }
    }

    /**
     * Takes the same "illustration_parcel" extra as onResume plus a "from" string. A null bundle
     * still triggers a reload of the current illustration_uuid once the view exists. A non-null
     * bundle without the parcel would fail on item.
     */
    public void setBundle(Bundle bundle) {
        if (bundle != null) {
            pageFrom = bundle.getString("from");
            IllustrationItem item = bundle.getParcelable("illustration_parcel");
            illustration_uuid = item.getIllustrationUuid();
            user_uid = item.getUserUid();
        }

        if(illustrationController != null) {
            requestData();
            ScrollView scroller = rootView.findViewById(R.id.draw_scrollview);
            scroller.scrollTo(0, 0);
        }
    }


    /**
     * Returns the "from" value from the last setBundle, or null if none was given.
     */
    public String getPageFrom() {
        return pageFrom;
    }


    /**
     * Sets up the three lists, each with a LinearLayoutManager whose default item params fill the
     * width and wrap the height.
     */
    private void initLayout() {
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        // The data list starts empty and setDetails fills it with the work's image URLs. Each
        // image is scaled by ScaleTransformation to the list's current width.
        imageAdapter = new BaseRecyclerAdapter<String>(getContext(), null) {
            @Override
            public int getItemLayoutId(int type) {
                return R.layout.illustration_image_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, String url) {
                picasso.load(url)
                        .placeholder(R.drawable.default_16_9)
                        .transform(new ScaleTransformation(imageRecyclerView.getWidth()))
                        .into(holder.getImageView(R.id.draw_image));

                // A tap opens the XPopup full-screen viewer at the tapped position over urls, the
                // GlideUrl list with the Referer header, and it loads images with
                // SmartGlideImageLoader.
                ImageView imageView = holder.getImageView(R.id.draw_image);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 打开大图浏览
                        new XPopup.Builder(getContext()).asImageViewer(
                                imageView,
                                position,
                                urls,
                                new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position_) {
                                        RecyclerView recyclerView = imageRecyclerView;
                                        // As the viewer pages, the thumbnail at the matching child
                                        // index of the image list becomes the source view, so the
                                        // viewer stays tied to the image now shown.
                                        popupView.updateSrcView(recyclerView.getChildAt(position_).findViewById(R.id.draw_image));
                                    }
                                },
                                new SmartGlideImageLoader()
                        ).show();
                    }
                });
            }
        };

        imageRecyclerView.setAdapter(imageAdapter);

        detailRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        // Binds the header from the single DrawDetailObject. Because setDetails replaces its data
        // on every detail update, this code runs again after each like, collect or login refresh.
        detailAdapter = new BaseRecyclerAdapter<DrawDetailObject>(getContext(), null) {
            @Override
            public int getItemLayoutId(int type) {
                return R.layout.illustration_header;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, DrawDetailObject object) {
                View vOriginal=holder.getView(R.id.card_original);
                vOriginal.setVisibility( (object.getIs_original()==0)?View.VISIBLE:View.GONE );
                // is_original =0原创,1转载  0不会存在转载的负面信息
                View vZhuanzai=holder.getView(R.id.card_zhuanzai);
                vZhuanzai.setVisibility( (object.getIs_original()==0)?View.GONE:View.VISIBLE );
                //是否AI 0原画 1AI
                View vAI=holder.getView(R.id.card_ai);
                vAI.setVisibility( (object.getIs_ai()==1)?View.VISIBLE:View.GONE );

                // The gap view is hidden only when the work is neither original nor AI. Example:
                // is_original 1 and is_ai 0 hide it, while is_original 0 shows it whatever is_ai
                // is.
                holder.getView(R.id.layout_draw_gap).setVisibility( (object.getIs_original()!=0)&&(object.getIs_ai()!=1)?View.GONE:View.VISIBLE );


                holder.setText(R.id.textV_draw_detail_visit, String.valueOf(object.getVisited_count()));
                holder.setText(R.id.text_draw_detail_time, object.getAudited_at());

                holder.setText(R.id.txtIntroductionAll, object.getIntroduction());
                holder.setText(R.id.textView_drawintro, object.getIntroduction());

                TextView txtIntroductionAll = holder.getTextView(R.id.txtIntroductionAll);
                TextView introduction = holder.getTextView(R.id.textView_drawintro);

                LinearLayout layoutDescMore = holder.getLinearLayout(R.id.layoutDescMore);
                // Line counts are known only after layout, so the check is posted on both text
                // views. It compares the unclamped copy with the clamped one and shows the expand
                // row only when the full text needs more lines.
                introduction.post(new Runnable() {
                    @Override
                    public void run() {
                        if (txtIntroductionAll.getLineCount() > introduction.getLineCount()) {
                            layoutDescMore.setVisibility(View.VISIBLE);
                        } else {
                            layoutDescMore.setVisibility(View.GONE);
                        }
                    }
                });

                txtIntroductionAll.post(new Runnable() {
                    @Override
                    public void run() {

                        if (txtIntroductionAll.getLineCount() > introduction.getLineCount()) {
                            layoutDescMore.setVisibility(View.VISIBLE);
                        } else {
                            layoutDescMore.setVisibility(View.GONE);
                        }
                    }
                });

                // Toggles between 100 and 4 maximum lines and swaps the label. The state lives in
                // showIntroductionDetails, so it carries over to the next bind of the header.
                layoutDescMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView descMore = holder.getTextView(R.id.descMore);
                        if (!showIntroductionDetails) {
                            introduction.setMaxLines(100);
                            descMore.setText(getResources().getString(R.string.pick_up));
                            showIntroductionDetails = true;
                        } else {
                            introduction.setMaxLines(4);
                            descMore.setText(getResources().getString(R.string.Expand));
                            showIntroductionDetails = false;
                        }
                    }
                });


                picasso.load(object.getHeadimg()).transform(new CircleTransform()).placeholder(R.drawable.avatar)
                        .fit().into(holder.getImageView(R.id.imgLeft));

                // The authentication badge is shown when the authentication string is non-empty. A
                // null string would fail here.
                holder.getLinearLayout(R.id.icon_auth).setVisibility( (object.getAccount_authentication().isEmpty() ? View.GONE : View.VISIBLE) );

                TextView txtNickName = holder.getTextView(R.id.txtNickName);
                txtNickName.setText(object.getNick_name());
                TextView  member = holder.getTextView(R.id.member);
                if (object.getIs_member() == 1) {
                    txtNickName.setTextColor(getResources().getColor( R.color.colorMember  ));
                    member.setVisibility(View.VISIBLE);
                } else {
                    txtNickName.setTextColor(getResources().getColor( R.color.black  ));
                    member.setVisibility(View.GONE);
                }

                LinearLayout icon_auth = holder.getLinearLayout(R.id.icon_auth);

                String auth_path = object.getAccount_authentication();
                if(auth_path.equals("")) {
                    icon_auth.setVisibility(View.GONE);
                } else {
                    icon_auth.setVisibility(View.VISIBLE);
                }

                TextView level = holder.getTextView(R.id.level);
                level.setText("Lv" + object.getUser_rank_id());

                LinearLayout layout = holder.getLinearLayout(R.id.name_parent_about);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)layout.getLayoutParams();
                // Caps the width of the name row by subtracting a dp total from the screen width
                // in pixels, with the dp total passed through UIUtil.dp2px. Non-members total 30 +
                // 144 + 4 = 178 dp and members 30 + 202 + 4 = 236 dp, so members get 58 dp less
                // room.
                int level_width = 90 + 54;
                if (object.getIs_member() == 1)
                    level_width = 90 + 54 + 58;
                level_width = 30 + level_width + 4;
                layoutParams.matchConstraintMaxWidth = getResources().getDisplayMetrics().widthPixels - UIUtil.dp2px(getContext(),level_width);
                layout.setLayoutParams(layoutParams);

                holder.getTextView(R.id.fansNu).setText(""+UIUtil.getSimpleString(object.getBe_followed_count()));
                // The work count shown is the sum of model, motion, illustration and article
                // counts, passed through UIUtil.getSimpleString.
                holder.getTextView(R.id.workNu).setText(""+UIUtil.getSimpleString(object.getWork_model_count() + object.getWork_motion_count() + object.getIllustration_count() + object.getArticle_count()));

                FlexboxLayout flexboxLayout = holder.getFlexboxLayout(R.id.flexbox_tags_list);

                // An empty tag list hides the whole FlexboxLayout. In that case the tag views from
                // an earlier bind are not removed.
                if(object.getWork_tags().size() == 0) {
                    flexboxLayout.setVisibility(View.GONE);
                } else {
                    flexboxLayout.setVisibility(View.VISIBLE);
                    for(int i = 0; i < tagsViewList.size(); i++) {
                        flexboxLayout.removeView(tagsViewList.get(i));
                    }

                    tagsViewList.clear();

                    for(int i = 0; i < object.getWork_tags().size(); i++) {
                        View item = LayoutInflater.from(getContext()).inflate(R.layout.flex_item, null);
                        TextView tag_text = (TextView) item.findViewById(R.id.txtTitle);
                        String tag_name = object.getWork_tags().get(i).getName();
                        tag_text.setText(tag_name);
                        // Picks one of five badge styles at random for each tag, so colours change
                        // on every bind. Example: Math.random() of 0.437 becomes 43.7, its ceiling
                        // is 44, and 44 % 5 = 4 gives the red1 style. Zero from Math.random()
                        // gives 0, the yellow style.
                        int number = (int) Math.round(Math.ceil(Math.random() * 100) % 5);

                        if (number == 0) {
                            tag_text.setBackgroundResource(R.drawable.btn_keyword_yellow);
                        } else if (number == 1) {
                            tag_text.setBackgroundResource(R.drawable.btn_keyword_green);
                        } else if (number == 2) {
                            tag_text.setBackgroundResource(R.drawable.btn_keyword_green1);
                        } else if (number == 3) {
                            tag_text.setBackgroundResource(R.drawable.btn_keyword_red);
                        } else if (number == 4) {
                            tag_text.setBackgroundResource(R.drawable.btn_keyword_red1);
                        }

                        // Tapping a tag opens the search page through fragmentSwitch. It passes a
                        // default SearchBO with the tag text as keyword under
                        // "search_object_parcel" and "from" set to "illustrationFragment".
                        tag_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String savedKeyword = (String) tag_text.getText();

                                Bundle bundle = new Bundle();
                                SearchBO bo = createDefaultBO();
                                bo.setKeyword(savedKeyword);
                                Log.d("Search", "-> savedKeyword:" + savedKeyword);
                                bundle.putParcelable("search_object_parcel", bo);
                                bundle.putString("from", "illustrationFragment");
                                fragmentSwitch.switchTo(4, bundle);
                            }
                        });

                        flexboxLayout.addView(item);
                        tagsViewList.add(item);
                    }
                }

                // Tapping the avatar starts ProfileActivity in a new task, with the personal-page
                // navigation id and the author's uid.
                holder.getImageView(R.id.imgLeft).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String target_user_id = object.getUser_uid();
                        Intent intent = new Intent(getActivity(), ProfileActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("navId", R.id.navigation_personal_page);
                        intent.putExtra("uid", target_user_id);
                        startActivity(intent);
                    }
                });

                int follow_status = object.getFollow_ship_status();
                LinearLayout focusBt = holder.getLinearLayout(R.id.focusBt);
                ImageView focusImg = holder.getImageView(R.id.focusImg);

                TextView textFocus = holder.getTextView(R.id.textFocus);
                // Status 1 shows as followed and 2 as mutual at bind time; every other value shows
                // the follow button.
                if (follow_status == 1) {
                    focusBt.setBackgroundResource(R.drawable.btn_focused);
                    focusImg.setVisibility(View.GONE);
                    textFocus.setText(getResources().getString(R.string.followed));
                } else if (follow_status == 2) {
                    focusBt.setBackgroundResource(R.drawable.btn_focused);
                    focusImg.setVisibility(View.GONE);
                    textFocus.setText(getResources().getString(R.string.mutual_powder));
                } else {
                    focusBt.setBackgroundResource(R.drawable.btn_focus);
                    focusImg.setVisibility(View.VISIBLE);
                    textFocus.setText(getResources().getString(R.string.follow));
                }

                // The tap decides between follow and unfollow from the button's current text, not
                // from follow_ship_status. After updateUserFollowStatus restyles the button, the
                // next tap sends the opposite request without a reload.
                focusBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(AppInfo.getInstance().isLogined() == false)
                        {
                            LoginBottomSheetDialogNotFromMainPage lbs = new LoginBottomSheetDialogNotFromMainPage(IllustrationFragment.this);
                            lbs.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                        } else if (textFocus.getText().equals(getResources().getString(R.string.followed)) ||
                                textFocus.getText().equals(getResources().getString(R.string.mutual_powder)))
                        {
                            cancelFollowUser(object.getUser_uid(), position, focusBt, focusImg, textFocus);
                        } else
                        {
                            followUser(object.getUser_uid(), position, focusBt, focusImg, textFocus);
                        }
                    }
                });
            }
        };

        detailRecyclerView.setAdapter(detailAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        // Each row shows item1 on the left and item2 on the right. When setItemList has an odd
        // count, the last row's item2 is item1 itself, and the right side is drawn as an empty
        // placeholder.
        adapter = new BaseRecyclerAdapter<IllustrationAdapterItem>(getContext(), null) {
            @Override
            public int getItemLayoutId(int type) {
                return R.layout.illustration_other_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, IllustrationAdapterItem item) {
                picasso.load(item.item1.getCover()).placeholder(R.drawable.default_1_1)
                        .resize(illustrationImageWidth, illustrationImageHeight)
                        .centerInside()
                        .into(holder.getImageView(R.id.imgLeft));

                // Only the first row gets a 10 dp top margin. Other rows clear it, because
                // recycled views may still carry it from an earlier bind.
                if(position == 0) { // 第一个项目，与上面的间距为 10dp
                    LinearLayout parentLayout = holder.getLinearLayout(R.id.cardParent);
                    ViewGroup.LayoutParams params = parentLayout.getLayoutParams();
                    LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(params.width, params.height);
                    mlp.setMargins(0, UIUtil.dp2px(getContext(), 10), 0, 0);
                    parentLayout.setLayoutParams(mlp);
                } else {
                    UIUtil.clearTopMargin(holder.getLinearLayout(R.id.cardParent));
                }

                ImageView img_left = holder.getImageView(R.id.imgLikeLeft);

                // The like icon's tag string holds the per-item like state. The tap handler and
                // updateOtherWorkLikeStatus read and write it instead of the bound object, so it
                // stays correct until the row is bound again.
                if (item.item1.getLike_status() == 1) {
                    img_left.setImageResource(R.drawable.liked);
                    img_left.setTag("liked");
                } else {
                    img_left.setImageResource(R.drawable.unlike);
                    img_left.setTag("unlike");
                }

                holder.setClickListener(R.id.layoutLeftLike, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(AppInfo.getInstance().isLogined() == false)
                        {
                            LoginBottomSheetDialogNotFromMainPage lbs = new LoginBottomSheetDialogNotFromMainPage(IllustrationFragment.this);
                            lbs.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                        } else
                        {

                            Log.d(TAG, "-> RIGHT -> " + item.item1.getName() + " likeBt clicked");
                            if (String.valueOf(img_left.getTag()).equals("liked")) {
                                illustrationController.cancelLikeOtherWork(4, item.item1.getIllustration_uuid(), position, img_left, IllustrationFragment.this);
                            } else {
                                illustrationController.likeOtherWork(4, item.item1.getIllustration_uuid(), position, img_left, IllustrationFragment.this);
                            }
                        }
                    }
                });
                holder.setText(R.id.txtLeftTitle,    item.item1.getName());
                holder.setText(R.id.txtBrowseLeft,   Integer.toString(item.item1.getVisited_count()));
                holder.setText(R.id.txtCommentLeft,  Integer.toString(item.item1.getComment_count()));

                holder.setClickListener(R.id.imgLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d(TAG, "-> RIGHT -> " + item.item1.getName() + " clicked");

                        // Switches the page to the tapped work in place. The author uid stays that
                        // of the current detail, current_page_change_content keeps the page open
                        // if the load fails, and the visit flag is armed so the new work is
                        // counted.
                        illustration_uuid = item.item1.getIllustration_uuid();
                        user_uid = detailObject.getUser_uid();
                        current_page_change_content = true;
                        need_update_visit_count = true;
                        requestData();
                        ScrollView scroller = rootView.findViewById(R.id.draw_scrollview);
                        scroller.scrollTo(0, 0);
                    }
                });

                // A matching uuid marks the odd placeholder item. So two different works that
                // share a uuid would also show as an empty right side.
                if (!item.item2.getIllustration_uuid().equals(item.item1.getIllustration_uuid())) {
                    picasso.load(item.item2.getCover()).placeholder(R.drawable.default_1_1)
                            .resize(illustrationImageWidth, illustrationImageHeight)
                            .centerInside()
                            .into(holder.getImageView(R.id.imgRight));

                    ImageView img_right = holder.getImageView(R.id.imgLikeRight);

                    if (item.item2.getLike_status() == 1) {
                        img_right.setImageResource(R.drawable.liked);
                        img_right.setTag("liked");
                    } else {
                        img_right.setImageResource(R.drawable.unlike);
                        img_right.setTag("unlike");
                    }

                    holder.setClickListener(R.id.layoutRightLike, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(AppInfo.getInstance().isLogined() == false)
                            {
                                LoginBottomSheetDialogNotFromMainPage lbs = new LoginBottomSheetDialogNotFromMainPage(IllustrationFragment.this);
                                lbs.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                            } else
                            {

                                Log.d(TAG, "-> RIGHT -> " + item.item2.getName() + " likeBt clicked");

                                if (String.valueOf(img_right.getTag()).equals("liked")) {
                                    illustrationController.cancelLikeOtherWork(4, item.item2.getIllustration_uuid(), position, img_right, IllustrationFragment.this);
                                } else {
                                    illustrationController.likeOtherWork(4, item.item2.getIllustration_uuid(), position, img_right, IllustrationFragment.this);
                                }
                            }
                        }
                    });

                    holder.setText(R.id.txtRightTitle, item.item2.getName());
                    holder.setText(R.id.txtBrowseRight, Integer.toString(item.item2.getVisited_count()));
                    holder.setText(R.id.txtCommentRight, Integer.toString(item.item2.getComment_count()));
                    holder.setClickListener(R.id.imgRight, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d(TAG, "-> RIGHT -> " + item.item2.getName() + " clicked");
                            illustration_uuid = item.item2.getIllustration_uuid();
                            user_uid = detailObject.getUser_uid();
                            current_page_change_content = true;
                            need_update_visit_count = true;
                            requestData();
                            ScrollView scroller = rootView.findViewById(R.id.draw_scrollview);
                            scroller.scrollTo(0, 0);
                        }
                    });

                    TextView txtRightTitle = holder.getTextView(R.id.txtRightTitle);
                    txtRightTitle.setVisibility(View.VISIBLE);
                    txtRightTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));

                    CardView cardRight = (CardView) holder.getView(R.id.cardRight);
                    cardRight.setCardElevation(UIUtil.convertDpToPixel(2, getContext()));

                } else {
                    // Placeholder cell: a fixed empty image, no title, a click handler that does
                    // nothing, no elevation, and an "unlike" tag.
                    picasso.load(R.drawable.model_list_empty)
                            .placeholder(R.drawable.model_list_empty)
                            .resize(illustrationImageWidth, illustrationImageHeight)
                            .centerInside()
                            .into(holder.getImageView(R.id.imgRight));

                    ImageView img_right = holder.getImageView(R.id.imgLikeRight);
                    img_right.setImageResource(R.drawable.model_list_empty);
                    img_right.setTag("unlike");

                    TextView txtRightTitle = holder.getTextView(R.id.txtRightTitle);
                    txtRightTitle.setBackgroundColor(Color.argb(246, 249, 251, 255));
                    txtRightTitle.setVisibility(View.GONE);
                    holder.setClickListener(R.id.layoutRightLike, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

                    holder.setText(R.id.txtRightTitle, "");
                    holder.setText(R.id.txtBrowseRight, "");
                    holder.setClickListener(R.id.imgRight, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d(TAG, "-> RIGHT -> " + item.item2.getName() + " clicked");
                        }
                    });

                    CardView cardRight = (CardView) holder.getView(R.id.cardRight);
                    cardRight.setCardElevation(0);
                }

                // The right cover is hidden on the same uuid test that chose the placeholder
                // branch above.
                if (item.item2.getIllustration_uuid().equals(item.item1.getIllustration_uuid())) {
                    holder.getImageView(R.id.imgRight).setVisibility(View.GONE);
                } else {
                    holder.getImageView(R.id.imgRight).setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    // ▼ 发送加载详情数据的请求
    private void requestData() {
        // Sends up to three requests for illustration_uuid: the details with update_status_only
        // false, up to 10 other works by the same author, and, if armed, a visit count. The login
        // flag and user uuid are read from AppInfo at call time.
        AppInfo info = AppInfo.getInstance();
        int is_login = info.isLogined() ? 1 : 0;
        DrawDetailBO drawDetailbo = new DrawDetailBO();
        drawDetailbo.setIs_login(is_login);
        drawDetailbo.setUser_uid(info.getUuid());
        drawDetailbo.setIllustration_uuid(illustration_uuid);
        illustrationController.getIllustrationDetails(info.getTokenString(), drawDetailbo, this, false);

        // ▼ 发送加载同用户的另一些插画列表数据的请求
        DrawDetailItemBO detailItembo = new DrawDetailItemBO();
        detailItembo.setIs_login(is_login);
        detailItembo.setUser_uid(info.getUuid());
        detailItembo.setIllustration_uuid(illustration_uuid);
        detailItembo.setCount(10);

        illustrationController.getUserOtherIllustrations(info.getTokenString(), detailItembo, this);

        // The flag is cleared right after sending, so later reloads of the same work, such as
        // login refreshes or repeated setBundle calls, do not count a second visit.
        if (need_update_visit_count) {
            illustrationController.updateIllustrationVisitCount(illustration_uuid);
            need_update_visit_count = false;
        }
    }

    /**
     * Renders a detail from the controller. If the fragment is detached it returns at once.
     * Otherwise it refreshes the like, collect and point counters, and then either only rebinds
     * the header (update_status_only true) or also resets the title, image list and viewer URLs.
     */
    public void setDetails(DrawDetailObject detailData, boolean update_status_only) {
        if(getContext() == null) return;
        // A null detail closes the page after 2000 ms, unless the content was switched in place
        // from the other-works list. In that case the page stays on the previous work. The task
        // runs on the main thread once the delay has passed.
        if (detailData == null) {
            if(!current_page_change_content) {
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                };

                handler.postDelayed(task, 2000);
            }
            return;
        }

        // Stored before any view is touched. Every later like, collect and point callback edits
        // this same object.
        detailObject = detailData;

        TextView textV_like = rootView.findViewById(R.id.textV_like);
        textV_like.setText(UIUtil.getSimpleString(detailObject.getLiked_count()));

        // ▼ 点赞 按钮刷新
        liked = (detailObject.getLike_status() == 1);
        ImageView imgLike = rootView.findViewById(R.id.imageView_like);

        if (liked) {
            imgLike.setImageResource(R.drawable.liked);
        } else {
            imgLike.setImageResource(R.drawable.unlike);
        }

        TextView textV_comment = rootView.findViewById(R.id.textV_comment);
        textV_comment.setText(UIUtil.getSimpleString(detailObject.getCommented_count()));

        TextView textV_save = rootView.findViewById(R.id.textV_save);
        textV_save.setText(UIUtil.getSimpleString(detailObject.getCollected_count()));

        // ▼ 收藏 按钮刷新
        favorited = (detailObject.getCollect_status() == 1);
        ImageView imgSave = rootView.findViewById(R.id.imageView_save);

        if (favorited) {
            imgSave.setImageResource(R.drawable.collected);
        } else {
            imgSave.setImageResource(R.drawable.uncollected);
        }

        TextView textV_point = rootView.findViewById(R.id.textV_point);
        textV_point.setText(UIUtil.getSimpleString(detailObject.getPoint()));

        ped = (detailObject.getGive_point_status() == 1);
        ImageView imgPoint = rootView.findViewById(R.id.imageView_point);
        if (ped) {
            imgPoint.setImageResource(R.drawable.pointed);
        } else {
            imgPoint.setImageResource(R.drawable.unpointed);
        }

        // The status-only path skips the title and images and leaves urls as they were, while
        // still rebinding the header so follow state and counts change.
        if (update_status_only) {
            List<DrawDetailObject> object = new ArrayList<>();
            object.add(detailObject);
            detailAdapter.setData(object);
        } else {
            TextView draw_title = (TextView) rootView.findViewById(R.id.draw_title);
            draw_title.setText(detailObject.getName());

            // glideUrl
            urls = new ArrayList<>();
            // The GlideUrl list and the string list below are built from the same getImage_urls()
            // list in the same order. That keeps the viewer's position equal to the adapter
            // position.
            for (int j = 0; j < detailObject.getImage_urls().size(); j++) {
                String url = detailObject.getImage_urls().get(j);
                GlideUrl glideUrl = new GlideUrl(url, new Headers() {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> maps = new HashMap<>();
                        maps.put("Referer", "https://www.artsite.example/");
                        return maps;
                    }
                });
                urls.add(glideUrl);
            }

            // A copy of the URL list is handed to the adapter rather than the detail's own list.
            List<String> list = new ArrayList<>();
            list.addAll(detailObject.getImage_urls());
            imageAdapter.setData(list);

            // ▼ 插画具体资料改动

            List<DrawDetailObject> object = new ArrayList<>();
            object.add(detailObject);
            detailAdapter.setData(object);
        }

        // Opens the comment sheet once, after the first detail that follows a "show_commit" extra,
        // and then clears the flag so later reloads do not reopen it.
        if (auto_show_commit) {
            // ▼ 评论点击
            CommentBottomSheetDialog cbs = new CommentBottomSheetDialog(detailObject);
            cbs.show(getActivity().getSupportFragmentManager(), "CommentBottomSheetDialog");
            auto_show_commit = false;
        }
    }

    @Override
    public void onLoading(int mm_sec) {

    }

    @Override
    public void onProgress(int mm_sec) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void setData(WorkItemDetail detailData) {

    }

    @Override
    public void setWorkItem(WorkItem item, boolean reset, boolean play) {

    }

    @Override
    public void resetWorkItem() {

    }

    @Override
    public void updateUserInfo(ProfileBaseInfo userInfo) {

    }

    @Override
    public void onError(int errorCode, String desc) {

    }

    /**
     * Applies a like result to detailObject. A number of 1 sets the status to liked and adds one
     * to the count, and any other value clears it and subtracts one. Example: 12 likes and a
     * result of 1 give 13. The icon is then redrawn from the updated status.
     */
    @Override
    public void updateWorkLikeStatus(int workType, String uuid, int number) {
        if (number == 1) {
            detailObject.setLike_status(1);
            detailObject.setLiked_count(detailObject.getLiked_count() + 1);
        } else {
            detailObject.setLike_status(0);
            detailObject.setLiked_count(detailObject.getLiked_count() - 1);
        }
        TextView textV_like = rootView.findViewById(R.id.textV_like);
        textV_like.setText(UIUtil.getSimpleString(detailObject.getLiked_count()));

        // ▼ 点赞 按钮刷新
        liked = (detailObject.getLike_status() == 1);

        ImageView imgLiked = rootView.findViewById(R.id.imageView_like);

        if (liked) {
            imgLiked.setImageResource(R.drawable.liked);
        } else {
            imgLiked.setImageResource(R.drawable.unlike);
        }
    }

    /**
     * Restyles the like icon of one other-works cell and updates its tag, which the cell's tap
     * handler reads to choose like or cancel next time.
     */
    public void updateOtherWorkLikeStatus(int workType, String uuid, int number, int position, ImageView img) {
        if (number == 1) {
            img.setImageResource(R.drawable.liked);
            img.setTag("liked");
        } else {
            img.setImageResource(R.drawable.unlike);
            img.setTag("unlike");
        }
    }

    /**
     * Same scheme as the like update: a number of 1 marks the work collected and adds one to the
     * collected count, any other value unmarks it and subtracts one.
     */
    @Override
    public void updateWorkCollectStatus(int workType, String uuid, int number) {
        if (number == 1) {
            detailObject.setCollect_status(1);
            detailObject.setCollected_count(detailObject.getCollected_count() + 1);
        } else {
            detailObject.setCollect_status(0);
            detailObject.setCollected_count(detailObject.getCollected_count() - 1);
        }

        TextView textV_save = rootView.findViewById(R.id.textV_save);
        textV_save.setText(UIUtil.getSimpleString(detailObject.getCollected_count()));

        // ▼ 收藏 按钮刷新
        favorited = (detailObject.getCollect_status() == 1);
        ImageView imgSave = rootView.findViewById(R.id.imageView_save);

        if (favorited) {
            imgSave.setImageResource(R.drawable.collected);
        } else {
            imgSave.setImageResource(R.drawable.uncollected);
        }
    }

    /**
     * Opens the point dialog with the controller and current detail, so giving points can call
     * back into updateWorkGivePointCount.
     */
    @Override
    public void updateGivePointSelection(PointSelection selection) {
        CommentCenterIllustrationPointDialog ccpd =
                new CommentCenterIllustrationPointDialog(selection, illustrationController, detailObject, this);
        ccpd.show(getActivity().getSupportFragmentManager(), "CommentBottomSheetDialog");
    }

    /**
     * Ignored unless the type is 4 and the uuid matches the work shown, so a result for another
     * work leaves the counter alone. Example: 30 points and a new count of 5 give 35, and the
     * status is set to given.
     */
    @Override
    public void updateWorkGivePointCount(int type, String uuid, int new_point_count) {
        if (type == 4 && uuid.equals(detailObject.getIllustration_uuid())) {
            detailObject.setPoint(detailObject.getPoint() + new_point_count);
            detailObject.setGive_point_status(1);

            TextView textV_point = rootView.findViewById(R.id.textV_point);
            textV_point.setText(UIUtil.getSimpleString(detailObject.getPoint()));

            ped = (detailObject.getGive_point_status() == 1);
            ImageView imgPoint = rootView.findViewById(R.id.imageView_point);
            if (ped) {
                imgPoint.setImageResource(R.drawable.pointed);
            } else {
                imgPoint.setImageResource(R.drawable.unpointed);
            }
        }
    }

    /**
     * Turns the raw other-works list into IllustrationObjects, then pairs them two by two for the
     * adapter. The section title is hidden when the list is empty. A null list would fail at
     * size().
     */
    public void setItemList(List<DrawDetailItemObject> itemObjects) {
        if(getContext() == null) return;
        List<IllustrationObject> illustList = new ArrayList<>();
        for (int i = 0; i < itemObjects.size(); i++) {
            IllustrationObject item = new IllustrationObject();
            item.setLike_status(itemObjects.get(i).getLike_status());
            // The id is only the position in this response, not a server id.
            item.setIllustration_id(i);
            item.setIllustration_uuid(itemObjects.get(i).getIllustration_uuid());
            item.setIllustration_category_id(itemObjects.get(i).getIllustration_category_id());
            item.setIllustration_content_type_id(itemObjects.get(i).getIllustration_content_type_id());

            item.setName(itemObjects.get(i).getName());
            item.setIntroduction(itemObjects.get(i).getIntroduction());
            item.setCover(itemObjects.get(i).getCover());
            item.setComment_count(itemObjects.get(i).getCommented_count());
            item.setVisited_count(itemObjects.get(i).getVisited_count());
            item.setCollected_count(itemObjects.get(i).getVisited_count());
            item.setUser_uid("");
            item.setNick_name("");
            item.setAudited_at(itemObjects.get(i).getAudited_at());
            item.setCreated_at(itemObjects.get(i).getCreated_at());

            illustList.add(item);
        }

        // 两个一组，个数为奇数时最后一项的 item2 与 item1 相同
        List<IllustrationAdapterItem> list = new ArrayList<>();

        // Steps by two. Example: five works give the pairs (0,1), (2,3) and (4,4), so three rows,
        // with the last row's item2 being the same object as its item1.
        for (int i = 0; i < illustList.size(); i += 2) {
            IllustrationAdapterItem item = new IllustrationAdapterItem();
            item.item1 = illustList.get(i);
            if (i == illustList.size() - 1) {
                item.item2 = illustList.get(i);
            } else {
                item.item2 = illustList.get(i + 1);
            }
            list.add(item);
        }

        // Replaces the whole list on each call, so an older response arriving late would overwrite
        // a newer one.
        adapter.setData(list);

        TextView textV_other_title = rootView.findViewById(R.id.textV_other_title);
        textV_other_title.setVisibility(itemObjects.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends a follow request for the given uid with a fresh Retrofit client and the static AppInfo
     * token, and shows a waiting dialog until the reply. On success it restyles only the button
     * views passed in.
     */
    public void followUser(String user_uid, int position, LinearLayout focusBtn, ImageView focusImg, TextView textFocus) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        AddOrRemoveBlacklistBO bo = new AddOrRemoveBlacklistBO();
        bo.setTarget_user_uid(user_uid);
        String jsonBO = new Gson().toJson(bo);
        String contentType = "application/json";
        RequestBody jsonRequestBody = RequestBody.create(MediaType.parse(contentType), jsonBO);

        Call<CommonModel<FollowObject>> call = service.followUser(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, jsonRequestBody);
        CommonUtil.openRequestWaitingDialog(getContext());
        call.enqueue(new Callback<CommonModel<FollowObject>>() {
            @Override
            public void onResponse(Call<CommonModel<FollowObject>> call, Response<CommonModel<FollowObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                // RequestErrorHandler decides whether the response can be used. When it returns
                // false, this callback stops without changing the button.
                if (RequestErrorHandler.checkRequestError(response, rootView, getContext()) == false) {
                    return;
                }

                // An outer status of 1 means the call succeeded. Then an inner status of 1 shows
                // the button as followed and any other inner value shows it as mutual. An outer
                // status other than 1 shows the server message for 2000 ms.
                if (response.body().getData().getStatus() == 1) {
                    if (response.body().getData().getResultData().getData().getStatus() == 1) {
                        updateUserFollowStatus(1, position, focusBtn, focusImg, textFocus);
                    } else {
                        updateUserFollowStatus(2, position, focusBtn, focusImg, textFocus);
                    }
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<FollowObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());
            }
        });
    }

    /**
     * Mirror of followUser using the cancel endpoint. A successful reply resets the button to the
     * unfollowed style through status 0.
     */
    public void cancelFollowUser(String user_uid, int position, LinearLayout focusBtn, ImageView focusImg, TextView textFocus) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);
        AddOrRemoveBlacklistBO bo = new AddOrRemoveBlacklistBO();
        bo.setTarget_user_uid(user_uid);
        String jsonBO = new Gson().toJson(bo);
        String contentType = "application/json";
        RequestBody jsonRequestBody = RequestBody.create(MediaType.parse(contentType), jsonBO);

        Call<CommonModel<FollowObject>> call = service.cancelFollowUser(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, jsonRequestBody);
        CommonUtil.openRequestWaitingDialog(getContext());
        call.enqueue(new Callback<CommonModel<FollowObject>>() {
            @Override
            public void onResponse(Call<CommonModel<FollowObject>> call, Response<CommonModel<FollowObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (RequestErrorHandler.checkRequestError(response, rootView, getContext()) == false) {
                    return;
                }
                if (response.body().getData().getStatus() == 1) {
                    updateUserFollowStatus(0, position, focusBtn, focusImg, textFocus);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<FollowObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());
            }
        });
    }

    // status: 1 已关注, 2 互粉, 其他 未关注
    public void updateUserFollowStatus(int status, int position, LinearLayout focusBtn, ImageView focusImg, TextView textFocus) {
        // Uses the same three styles as the bind code. The button text set here is what the follow
        // tap handler compares against later.
        if (status == 1) {
            focusBtn.setBackgroundResource(R.drawable.btn_focused);
            focusImg.setVisibility(View.GONE);
            textFocus.setText(getResources().getString(R.string.followed));
        } else if (status == 2) {
            focusBtn.setBackgroundResource(R.drawable.btn_focused);
            focusImg.setVisibility(View.GONE);
            textFocus.setText(getResources().getString(R.string.mutual_powder));
        } else {
            focusBtn.setBackgroundResource(R.drawable.btn_focus);
            focusImg.setVisibility(View.VISIBLE);
            textFocus.setText(getResources().getString(R.string.follow));
        }
    }

    /**
     * Called once a login sheet opened from this page finishes. It reloads with the new login and
     * records it so the next onResume does not reload a second time.
     */
    @Override
    public void updateLoginStatus() {
        updateLoginStatusData();
        login_status = true;
    }

    /**
     * Reloads the current work after a login: the details with update_status_only true, the other
     * works, and a visit count that is sent on every call whatever need_update_visit_count held
     * before.
     */
    public void updateLoginStatusData() {
        AppInfo info = AppInfo.getInstance();
        int is_login = info.isLogined() ? 1 : 0;
        DrawDetailBO drawDetailbo = new DrawDetailBO();
        drawDetailbo.setIs_login(is_login);
        drawDetailbo.setUser_uid(info.getUuid());
        drawDetailbo.setIllustration_uuid(illustration_uuid);
        illustrationController.getIllustrationDetails(info.getTokenString(), drawDetailbo, this, true);

        // ▼ 发送加载同用户的另一些插画列表数据的请求
        DrawDetailItemBO detailItembo = new DrawDetailItemBO();
        detailItembo.setIs_login(is_login);
        detailItembo.setUser_uid(info.getUuid());
        detailItembo.setIllustration_uuid(illustration_uuid);
        detailItembo.setCount(10);

        illustrationController.getUserOtherIllustrations(info.getTokenString(), detailItembo, this);
        need_update_visit_count = true;
        illustrationController.updateIllustrationVisitCount(illustration_uuid);
        need_update_visit_count = false;
    }

    /**
     * Shows the result code in a toast for platforms 1, 2 and 3. Any other platform value is
     * ignored.
     */
    @Override
    public void ShareCallBack(int resultCode, int platform) {
        if (platform == 1) {
            Toast.makeText(getActivity(), "QQ 分享结果 : " + resultCode, Toast.LENGTH_SHORT).show();
        } else if (platform == 2) {
            Toast.makeText(getActivity(), "微信 分享结果 : " + resultCode, Toast.LENGTH_SHORT).show();
        } else if (platform == 3) {
            Toast.makeText(getActivity(), "微博 分享结果 : " + resultCode, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds the search request used by tag taps. It asks for page 1 with 20 items, sort 1, type
     * 1, and every category, format and content-type filter set to -1, with the keyword filled in
     * afterwards by the caller.
     */
    private SearchBO createDefaultBO() {
        SearchBO searchBO = new SearchBO();
        AppInfo info = AppInfo.getInstance();
        searchBO.setIs_login(info.isLogined() ? 1 : 0);
        searchBO.setUser_uid(info.getUuid());
        searchBO.setType(1);
        searchBO.setKeyword("");        // 默认为空
        searchBO.setSort_by(1);         // 排序方式
        searchBO.setDownload_type(-1);  // 下载方式
        searchBO.setUser_title_type_id(0);
        searchBO.setCurrent_page(1);    // 当前页码，第1页
        searchBO.setPer_page(20);       // 每页项目数
        searchBO.setIllustration_content_type_id(-1); // 默认为 -1
        searchBO.setWork_format_id(-1);
        searchBO.setWork_category_id(-1); // 分类 id 号

        // 插画专用
        searchBO.setIllustration_category_id(-1); // 分类 id 号
        searchBO.setIllustration_content_type_id(-1);
        return searchBO;
    }
}

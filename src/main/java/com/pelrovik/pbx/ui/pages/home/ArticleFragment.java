/*
 * Renders one article's detail page: a header list with a single row for cover, author, HTML body
 * and tags, and a bottom bar for like, comment, collect, points and share. The article id arrives
 * either from the host activity's intent extras in onResume or from setBundle. requestData then
 * asks ArticleController for the details, which come back through setDetails and are stored in the
 * shared detailObject. Like, collect and point taps go through the controller and return through
 * the IPreviewView update callbacks, which patch detailObject's counts and redraw the bar. Follow
 * and unfollow call DBService directly and restyle the author's button; the more menu, the follow
 * button and every bottom-bar action except comment first require login.
 */
package com.pelrovik.pbx.ui.pages.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CircleTransform;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.MyScrollView;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.controller.home.ArticleController;
import com.pelrovik.pbx.controller.home.IPreviewView;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.body.ArticleDetailBO;
import com.pelrovik.pbx.ns.dataobject.body.SearchBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.AddOrRemoveBlacklistBO;
import com.pelrovik.pbx.ns.dataobject.model.ArticleDetailObject;
import com.pelrovik.pbx.ns.dataobject.model.FollowObject;
import com.pelrovik.pbx.ns.dataobject.model.PointSelection;
import com.pelrovik.pbx.ns.dataobject.model.WorkItemDetail;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileBaseInfo;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.LoginBottomSheetDialogNotFromMainPage;
import com.pelrovik.pbx.ui.common.LoginStatus;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.IFragmentSwitch;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.ArticleItem;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.pelrovik.pbx.ui.pages.home.bs.CommentBottomSheetDialog;
import com.pelrovik.pbx.ui.pages.home.bs.CommentCenterArticlePointDialog;
import com.pelrovik.pbx.ui.pages.home.bs.CommentCenterReportDialog;
import com.pelrovik.pbx.ui.pages.home.bs.share.ShareBottomSheetDialog;
import com.pelrovik.pbx.ui.pages.home.bs.share.ShareUiListener;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Serves both as the IPreviewView target that ArticleController reports into and as the
 * LoginStatus listener that the login sheets call back after a successful login.
 */
public class ArticleFragment extends PBBaseFragment implements IPreviewView,
        LoginStatus {
    private static final String TAG = "ArticleFragment";


    /**
     * setDetails always feeds this adapter a list holding only the current article, so bindData
     * runs for a single header row.
     */
    private BaseRecyclerAdapter<ArticleDetailObject> detailAdapter;
    private DrawRecyclerView detailRecyclerView;
    private DrawRecyclerView recyclerView;

    private View rootView;

    /**
     * Set from the intent extras in onResume or from setBundle; every detail request, visit-count
     * update and report made here uses it.
     */
    public String article_uuid;
    /**
     * Last article received by setDetails. The update callbacks change its statuses and counts in
     * place, and most taps return early while it is still null.
     */
    private ArticleDetailObject detailObject;
    /**
     * Login state recorded by onResume or updateLoginStatus; a change from false to true between
     * resumes triggers a refetch that carries login data.
     */
    private boolean login_status = false;
    private Picasso picasso;
    private ArticleController articleController;

    /**
     * Full screen width in pixels and a 16:9 height derived from it in initLayout; Picasso resizes
     * the cover to this box.
     */
    private int coverImageWidth = 0;
    private int coverImageHeight = 0;

    /**
     * Mirrors of detailObject's like, collect and point statuses, where status 1 maps to true;
     * each is recomputed from detailObject right before it is used.
     */
    private boolean liked = false;
    private boolean commentd = false;
    private boolean favorited = false;
    private boolean ped = false;
    /**
     * Taken from the show_commit extra; setDetails opens the comment sheet when it is set and
     * clears it, so the sheet opens once per request.
     */
    private boolean auto_show_commit = false;

    /**
     * Lets requestData report a visit only on its first call for this instance; later calls, for
     * example from setBundle, only fetch details.
     */
    private boolean need_update_visit_count = true;

    /**
     * Tag chips added to the flexbox by the last bind, kept so the next bind can remove exactly
     * those views before adding new ones.
     */
    private List<View> tagsViewList = new ArrayList<>();

    /**
     * Only the one-argument constructor sets this; the tag chips navigate to search through it.
     */
    private IFragmentSwitch fragmentSwitch;  //fragment之间的切换接口
    /**
     * Author id read from the intent extras and passed to the report dialog.
     */
    public String user_uid;
    /**
     * The from value given to setBundle, exposed through getPageFrom.
     */
    private String pageFrom;
    /**
     * True while the toolbar shows its opaque style; the scroll listener compares against it so
     * topActive runs only when the style has to change.
     */
    private boolean topFlag;


    public ArticleFragment() {
    }

    /**
     * Use this constructor when tag clicks must switch fragments, since the no-argument one leaves
     * fragmentSwitch unset.
     */
    public ArticleFragment(IFragmentSwitch fragmentSwitch) {
        this.fragmentSwitch = fragmentSwitch;
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {


        rootView = inflater.inflate(R.layout.fragment_article, null);

        ((ImageView) rootView.findViewById(R.id.imageBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              if(getActivity()!=null){
                  getActivity().onBackPressed();
              }
            }
        });



        // The controller is handed rootView, so it is created only after inflation; the listeners
        // below and requestData all use it.
        articleController = new ArticleController(rootView, getContext());
        // Picasso built by CommonUtil with a referer header, shared by the cover and the avatar
        // loads.
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());


        // Nested scrolling is disabled on both lists so the enclosing scroll view moves them
        // instead of each list scrolling by itself.
        detailRecyclerView = rootView.findViewById(R.id.article_detail_recyclerView);
        detailRecyclerView.setNestedScrollingEnabled(false);

        recyclerView = rootView.findViewById(R.id.article_item_recyclerView);
        recyclerView.setNestedScrollingEnabled(false);


        // initLayout reads rootView and detailRecyclerView, so it must run after both are found;
        // it also creates the adapter that setDetails fills later.
        initLayout();
        // Snapshot that onResume compares against to detect a login made while this fragment was
        // not in front.
        login_status = AppInfo.getInstance().isLogined();

        ((ImageView)rootView.findViewById(R.id.imageViewMore)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Logged-out users get the login sheet with this fragment as its LoginStatus
                // listener, so a successful login comes back through updateLoginStatus.
                if(!AppInfo.getInstance().isLogined()){
                    //没登陆
                    LoginBottomSheetDialogNotFromMainPage bs = new LoginBottomSheetDialogNotFromMainPage(ArticleFragment.this);
                    bs.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                    return;
                }


                // A bottom list with one complaint entry: position and text are ignored, since any
                // choice opens the report dialog for article_uuid and its author user_uid.
                new XPopup.Builder(getContext())
                        .asBottomList("", new String[]{"稿件投诉"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {

                                        //启动投诉窗口
                                        CommentCenterReportDialog bs = new CommentCenterReportDialog(getContext(), 4, 3,
                                                article_uuid, 0, user_uid,0);
                                        bs.show(getActivity().getSupportFragmentManager(), "CommentCenterReportDialog");


                                    }
                                })
                        .show();

            }
        });


        LinearLayout layoutLike = (LinearLayout)rootView.findViewById(R.id.layout_like);
        layoutLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!AppInfo.getInstance().isLogined()){
                    //没登陆
                    LoginBottomSheetDialogNotFromMainPage bs = new LoginBottomSheetDialogNotFromMainPage(ArticleFragment.this);
                    bs.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                    return;
                }

                // detailObject stays null until setDetails succeeds, so taps made before the first
                // response do nothing.
                if (detailObject == null) return;
                // One tap toggles the like. A like status of 1 sends a cancel and anything else
                // sends a like. The reply lands in updateWorkLikeStatus, which keeps detailObject
                // in step. Type code 3 is used for every article action here, and
                // updateWorkGivePointCount checks for that same value.
                liked = detailObject.getLike_status() == 1 ? true : false;
                if (liked) {
                    articleController.cancelLikeWork(3, detailObject.getArticle_uuid(), ArticleFragment.this);
                } else {
                    articleController.likeWork(3, detailObject.getArticle_uuid(), ArticleFragment.this);
                }
            }
        });


        LinearLayout layoutComment = (LinearLayout)rootView.findViewById(R.id.layout_comment);
        layoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No login or null check is made here; the sheet opens with whatever detailObject
                // holds.
                CommentBottomSheetDialog bs = new CommentBottomSheetDialog(detailObject);
                bs.show(getActivity().getSupportFragmentManager(), "CommentBottomSheetDialog");
            }
        });


        LinearLayout layoutSave = (LinearLayout)rootView.findViewById(R.id.layout_save);
        layoutSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!AppInfo.getInstance().isLogined()){
                    //没登陆
                    LoginBottomSheetDialogNotFromMainPage bs = new LoginBottomSheetDialogNotFromMainPage(ArticleFragment.this);
                    bs.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                    return;
                }
                if (detailObject == null) return;
                // Same toggle as the like button: collect status 1 cancels the collection, and the
                // reply arrives in updateWorkCollectStatus.
                favorited = detailObject.getCollect_status() == 1 ? true : false;
                if (favorited) {
                    articleController.cancelCollectWork(3, detailObject.getArticle_uuid(), ArticleFragment.this);
                } else {
                    articleController.collectWork(3, detailObject.getArticle_uuid(), ArticleFragment.this);
                }
            }
        });


        LinearLayout layoutPoint = (LinearLayout)rootView.findViewById(R.id.layout_point);
        layoutPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!AppInfo.getInstance().isLogined()){
                    //没登陆
                    LoginBottomSheetDialogNotFromMainPage bs = new LoginBottomSheetDialogNotFromMainPage(ArticleFragment.this);
                    bs.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                    return;
                }
                if (detailObject == null) return;
                // Fetches the point amounts the user can give; the reply arrives in
                // updateGivePointSelection, which opens the picker dialog.
                articleController.getGiveWorkPointSelection(3, detailObject.getArticle_uuid(), ArticleFragment.this);
            }
        });


        LinearLayout layoutShare = (LinearLayout)rootView.findViewById(R.id.layout_share);
        layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!AppInfo.getInstance().isLogined()){
                    //没登陆
                    LoginBottomSheetDialogNotFromMainPage bs = new LoginBottomSheetDialogNotFromMainPage(ArticleFragment.this);
                    bs.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                    return;
                }

                if (detailObject == null) return;
                // The share sheet is filled with the article's title, introduction and cover.
                // ShareCallBack below turns a platform code and a result into a toast.
                ShareBottomSheetDialog bs = new ShareBottomSheetDialog(getActivity(), new ShareUiListener(ArticleFragment.this), detailObject.getName(),detailObject.getIntroduction(),
                        "http://www.qq.com/", detailObject.getCover(), ArticleFragment.this);
                bs.show(getActivity().getSupportFragmentManager(), "MoreBottomSheetDialog");
            }
        });


        return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();

        //需要更新登录状态
        Log.d(TAG, "-> ArticleFragment onResume");
        AppInfo appInfo = AppInfo.getInstance();
        // Refetches only on a logged-out to logged-in change. login_status is refreshed right
        // after, so the next resume compares against the new state.
        if (!login_status && appInfo.isLogined()) {
            updateLoginStatusData();
        }
        login_status = appInfo.isLogined();
        if (!isHidden()) {
            // Page id 106 is reported to the navigation manager only while this fragment is
            // visible.
            AppInfo.instance().getNavigationManager().setCurrentPage(106);
        }

        //activity 执行的版本
        Bundle bundle = getActivity().getIntent().getExtras();
        // When extras are present they must include article_parcel. Each resume re-reads the
        // parcel, refetches the article and scrolls back to the top; the articleController check
        // skips the request if the view has not been built.
        if (bundle != null) {
            ArticleItem article_parcel_item = bundle.getParcelable("article_parcel");
            article_uuid = article_parcel_item.getArticleUuid();
            user_uid = article_parcel_item.getUserUid();

            if(articleController != null){
                requestData();
                ((ScrollView)rootView.findViewById(R.id.scrollview_article_detail)).scrollTo(0, 0);
            }



            auto_show_commit = bundle.getBoolean("show_commit");

        }


    }

    /**
     * Loads another article into this fragment when fragment switching reuses it: it stores from
     * and the parcel's article id, then refetches and scrolls to the top. If onCreateView has not
     * run yet, articleController is null, so only the fields are stored and no request is sent.
     */
    public void setBundle(Bundle bundle){
        if (bundle != null) {
            pageFrom = bundle.getString("from");
            ArticleItem article_parcel_item = bundle.getParcelable("article_parcel");
            article_uuid = article_parcel_item.getArticleUuid();
        }


        if(articleController != null){
            requestData();
            ((ScrollView)rootView.findViewById(R.id.scrollview_article_detail)).scrollTo(0, 0);
        }
    }

    public String getPageFrom(){
        return pageFrom;
    }

    /**
     * Switches the toolbar between two looks. With f true it gets a white background, the dark
     * arrow and more icons, and the visible title. With f false the background becomes fully
     * transparent white (alpha 00), the other icons are used and the hidden-title view is shown
     * instead.
     */
    private void topActive(boolean f){


        LinearLayout topbarModelList = rootView.findViewById(R.id.topbarModelList);
        ImageView imageBack = rootView.findViewById(R.id.imageBack);
        TextView articleTitle = rootView.findViewById(R.id.text_article_title);
        TextView articleTitleHide = rootView.findViewById(R.id.text_article_title_hide);
        ImageView imageViewMore = rootView.findViewById(R.id.imageViewMore);

        if(f){
            topbarModelList.setBackgroundColor(Color.parseColor("#FFFFFF"));
            imageBack.setImageResource(R.drawable.leftarrow03);
            articleTitle.setVisibility(View.VISIBLE);
            articleTitleHide.setVisibility(View.GONE);
            imageViewMore.setImageResource(R.drawable.more_gray);
        } else {
            topbarModelList.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            imageBack.setImageResource(R.drawable.leftarrow04);
            articleTitle.setVisibility(View.GONE);
            articleTitleHide.setVisibility(View.VISIBLE);
            imageViewMore.setImageResource(R.drawable.more);
        }
    }

    private void initLayout() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm;
        dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        // getRealMetrics includes the system bars, so this is the full physical width. Example: a
        // width of 1080 px gives 1080 * 9 / 16 = 607 px, because integer division drops the .5.
        coverImageWidth = dm.widthPixels;
        coverImageHeight = coverImageWidth * 9 / 16;




        LinearLayout topbarModelList = rootView.findViewById(R.id.topbarModelList);
        // Raised to the top of its parent's drawing order so the overlaid toolbar stays above the
        // scrolling content.
        topbarModelList.bringToFront();
        topFlag = false;
        topActive(topFlag);



        MyScrollView scrollView = (MyScrollView) rootView.findViewById(R.id.scrollview_article_detail);
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {

                // Once the scroll passes the cover's height, the cover is out of view and the
                // toolbar turns opaque; scrolling back above it restores the transparent look. The
                // height is read on every event, so it follows the currently bound image.
                if (scrollY >= ((ImageView) rootView.findViewById(R.id.image_article_cover)).getHeight()) {
                    if(topFlag == false){
                        topFlag = true;
                        topActive(topFlag);
                    }
                }else {
                    if(topFlag == true){
                        topFlag = false;
                        topActive(topFlag);
                    }
                }

            }
        });


        // Items default to full width and wrapped height, so the single header row stretches
        // across the list.
        detailRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });


        // Created with no data; setDetails supplies the one-item list. bindData uses fragment
        // state such as picasso, the cover size, tagsViewList and fragmentSwitch.
        detailAdapter = new BaseRecyclerAdapter<ArticleDetailObject>(getContext(), null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.article_detail_header;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, ArticleDetailObject item) {
                // The cover is scaled into the 16:9 box from initLayout and kept inside it, with a
                // placeholder shown until it loads.
                picasso.load(item.getCover())
                        .placeholder(R.drawable.default_16_9) //添加占位图
                        .resize(coverImageWidth, coverImageHeight)
                        .centerInside()
                        .into(holder.getImageView(R.id.image_article_cover));
                holder.setText(R.id.text_article_detail_title, item.getName());



                picasso.load(item.getHeadimg()) //网络头像地址
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.avatar) //添加占位图
                        .fit()
                        .into(holder.getImageView(R.id.imgLeft));


                // An empty authentication string hides the badge, and any other value shows it.
                holder.getLinearLayout(R.id.icon_auth).setVisibility(item.getAccount_authentication().isEmpty() ? View.GONE : View.VISIBLE);


                //昵称
                TextView txtNickName = holder.getTextView(R.id.txtNickName);
                txtNickName.setText(item.getNick_name());

                //会员
                TextView member = holder.getTextView(R.id.member);
                // Members get the member name colour and the member tag; everyone else gets black
                // text and no tag.
                if(item.getIs_member() == 1){
                    txtNickName.setTextColor(getResources().getColor(R.color.colorMember));
                    member.setVisibility(View.VISIBLE);
                } else {
                    txtNickName.setTextColor(getResources().getColor(R.color.black));
                    member.setVisibility(View.GONE);
                }

                //认证图标
                LinearLayout authenticationImg = holder.getLinearLayout(R.id.icon_auth);
                if(item.getAccount_authentication().equals("")){
                    authenticationImg.setVisibility(View.GONE);
                }else {
                    authenticationImg.setVisibility(View.VISIBLE);
                }


                TextView level = holder.getTextView(R.id.level);
                // Rank id shown with an Lv prefix, so a rank id of 5 reads Lv5.
                level.setText("Lv" + item.getUser_rank_id());


                //动态调整文字的尺寸
                LinearLayout name_parent_about = holder.getLinearLayout(R.id.name_parent_about);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)name_parent_about.getLayoutParams();
                // Width in dp reserved for the other parts of the row: 30 + 4 + 144 = 178 for
                // non-members, and 178 + 58 = 236 when the member tag is shown. After dp2px
                // converts it, it is subtracted from the screen's pixel width to cap the name
                // block.
                int offset = 30 + (item.getIs_member() == 1 ? 58 : 0) + 4 + 144;
                params.matchConstraintMaxWidth  =  getResources().getDisplayMetrics().widthPixels - UIUtil.dp2px(getContext(), offset);
                name_parent_about.setLayoutParams(params);



                //粉丝数
                TextView fansNu = holder.getTextView(R.id.fansNu);
                // Follower count formatted by UIUtil.getSimpleString before display.
                fansNu.setText(""+UIUtil.getSimpleString(item.getBe_followed_count()));

                //作品数
                TextView workNu = holder.getTextView(R.id.workNu);
                // The works count is the sum of the model, motion, illustration and article
                // counts, formatted as one number.
                workNu.setText(""+UIUtil.getSimpleString(item.getWork_model_count()+item.getWork_motion_count()+item.getIllustration_count()+item.getArticle_count()));

                WebView view = (WebView)holder.getView(R.id.article_detail_webview);
                // JavaScript and DOM storage let embedded scripts in the body run, and no-cache
                // forces fresh loads on each bind. Wide viewport with overview mode fits the page
                // to the view's width, and a text zoom of 220 percent then enlarges the text.
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setDomStorageEnabled(true);
                view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                view.getSettings().setUseWideViewPort(true); //适应页面宽度
                view.getSettings().setLoadWithOverviewMode(true);
                view.getSettings().setTextZoom(220);
                // The server sends the body as an HTML fragment, which is wrapped here in an html
                // element.
                String dataContent = "<html>" + item.getContent() + "</html>";
                // Protocol-relative player embeds get an explicit https scheme, because a page
                // loaded with a null base URL has no scheme for them to inherit.
                if(dataContent.contains("player.bilibili.com")){
                    dataContent = dataContent.replace("//player.bilibili.com", "https://player.bilibili.com");
                }

                // Content that references the image host is loaded with the site as its base URL,
                // so relative references resolve against it; other content loads with no base.
                if(dataContent.contains("https://oss.artshare.example/")){
                    view.loadDataWithBaseURL("https://www.artshare.example/",dataContent,"text/html", "utf-8",null);
                }else {
                    view.loadDataWithBaseURL(null,dataContent,"text/html", "utf-8",null);
                }


                FlexboxLayout flexboxLayout = holder.getFlexboxLayout(R.id.flexbox_tags_list);
                // With no tags the flexbox is only hidden. Otherwise the chips from the previous
                // bind are removed first, so rebinding never stacks duplicate chips.
                if(item.getWork_tags().size() == 0) {
                    flexboxLayout.setVisibility(View.GONE);
                } else {
                    flexboxLayout.setVisibility(View.VISIBLE);
                    for(int i = 0; i < tagsViewList.size(); i ++){
                        flexboxLayout.removeView(tagsViewList.get(i));
                    }
                    tagsViewList.clear();

                    for(int j = 0;j < item.getWork_tags().size(); j++){
                        View viewTagsItem = LayoutInflater.from(getContext()).inflate(R.layout.flex_item, null);
                        TextView txtTitle = (TextView) viewTagsItem.findViewById(R.id.txtTitle);

                        // Final copy so the click listener can read this chip's own label.
                        final TextView tag_text = txtTitle;

                        txtTitle.setText(((ArticleDetailObject.ArticleTagObject)item.getWork_tags().get(j)).getName());

                        //随机颜色
                        int colorIndex = (int)Math.round(( Math.ceil(Math.random()*100) % 5));
                        if(colorIndex == 0){
                            txtTitle.setBackgroundResource(R.drawable.btn_keyword_yellow);
                        } else if(colorIndex == 1){
                            txtTitle.setBackgroundResource(R.drawable.btn_keyword_green);
                        } else if(colorIndex == 2){
                            txtTitle.setBackgroundResource(R.drawable.btn_keyword_green1);
                        } else if(colorIndex == 3){
                            txtTitle.setBackgroundResource(R.drawable.btn_keyword_red);
                        } else if(colorIndex == 4){
                            txtTitle.setBackgroundResource(R.drawable.btn_keyword_red1);
                        }

                        //跳转到搜索页面
                        txtTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The chip's label becomes the keyword of a default search object.
                                // That object is handed to fragmentSwitch with index 4 and from
                                // set to articleFragment.
                                String savedKeyword = (String) tag_text.getText();


                                Bundle bundle = new Bundle();
                                SearchBO searchBO = createDefaultBO();
                                //搜索的对象
                                searchBO.setKeyword(savedKeyword);


                                Log.d("Search", "-> savedKeyword:" + savedKeyword);

                                bundle.putParcelable("search_object_parcel", searchBO);
                                bundle.putString("from", "articleFragment");
                                fragmentSwitch.switchTo(4, bundle);

                            }
                        });
                        flexboxLayout.addView(viewTagsItem);


                        tagsViewList.add(viewTagsItem);
                    }
                }

                // Tapping the avatar opens ProfileActivity in a new task, passing the personal
                // page navigation id and the author's uid.
                holder.getImageView(R.id.imgLeft).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String profile_uid = item.getUser_uid();
                        Intent mIntent = new Intent(getActivity(), ProfileActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mIntent.putExtra("navId", R.id.navigation_personal_page);
                        mIntent.putExtra("uid", profile_uid);
                        startActivity(mIntent);
                    }
                });



                //=0：没有被当前登录用户关注；
                //    =1：被当前登录用户关注；
                //    =2：互相关注（被关注后，有关注了对方)
                int follow_status = item.getFollow_ship_status();
                //关注  ---取消关注
                LinearLayout focusBt = holder.getLinearLayout(R.id.focusBt);
                ImageView focusImg = holder.getImageView(R.id.focusImg);
                TextView textFocus = holder.getTextView(R.id.textFocus);


                // Status 1 and status 2 both use the followed background but differ in label; any
                // other value shows the follow background with its icon.
                if(follow_status == 1){
                    focusBt.setBackgroundResource(R.drawable.btn_focused);
                    focusImg.setVisibility(View.GONE);
                    textFocus.setText(getResources().getString(R.string.followed));
                }else if (follow_status == 2) {
                    focusBt.setBackgroundResource(R.drawable.btn_focused);
                    focusImg.setVisibility(View.GONE);
                    textFocus.setText(getResources().getString(R.string.mutual_powder));
                } else {
                    focusBt.setBackgroundResource(R.drawable.btn_focus);
                    focusImg.setVisibility(View.VISIBLE);
                    textFocus.setText(getResources().getString(R.string.follow));
                }

                focusBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // A logged-out tap opens the login sheet instead of calling the follow
                        // API.
                        if(!AppInfo.getInstance().isLogined()){
                            LoginBottomSheetDialogNotFromMainPage bs = new LoginBottomSheetDialogNotFromMainPage(ArticleFragment.this);
                            bs.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                            return;
                        }

                        //已经关注   取消关注
                        if(textFocus.getText().equals(getResources().getString(R.string.followed)) || textFocus.getText().equals( getResources().getString(R.string.mutual_powder))) {
                            cancelFollowUser(item.getUser_uid()  ,position, focusBt, focusImg, textFocus);
                        } else {
                            //未关注
                            //调用关注接口
                            followUser(item.getUser_uid()  ,position, focusBt, focusImg, textFocus);
                        }
                    }
                });




            }
        };
        detailRecyclerView.setAdapter(detailAdapter);





    }


    /**
     * Builds the detail request from the current login state and article_uuid. The last argument
     * false marks a plain load, while updateLoginStatusData passes true.
     */
    private void requestData() {
        AppInfo appInfo = AppInfo.getInstance();
        ArticleDetailBO articleDetailBO = new ArticleDetailBO();
        articleDetailBO.setIs_login(appInfo.isLogined() ? 1 : 0);
        articleDetailBO.setUser_uid(appInfo.getUuid());
        articleDetailBO.setArticle_uuid(article_uuid);
        articleController.getArticleDetails(AppInfo.getInstance().getTokenString(), articleDetailBO, this, false);
        // Reports a visit once per instance: the flag drops to false after the first request and
        // is never set back while it stays false.
        if (need_update_visit_count) {
            articleController.updateArticleVisitCount(article_uuid);
            need_update_visit_count = false;
        }
    }


    /**
     * Controller callback with the loaded article. It returns at once when the fragment has no
     * context. A null article schedules a back press 2000 ms later. Otherwise it stores the
     * article, rebinds the header and redraws the like, comment, collect and point counts and
     * icons.
     */
    public void setDetails(ArticleDetailObject articleDetail, boolean is_update_login_status) {

        if(getContext() == null){
            return;
        }


        if (articleDetail == null) {

            //2秒后返回上一页
            TimerTask task = new TimerTask() {
                @Override
                public void run() {

                    if(getActivity()!=null){
                        getActivity().onBackPressed();
                    }
                }
            };
            // TimerTask implements Runnable, so it can be posted to a main-thread Handler. The
            // activity is checked again when it runs, because the fragment may have been detached
            // during the delay.
            new Handler(Looper.getMainLooper()).postDelayed(task, 2000);

            return;
        }
        detailObject = articleDetail;

        ((TextView)rootView.findViewById(R.id.text_article_title)).setText(detailObject.getName());


        List<ArticleDetailObject> detailList = new ArrayList<ArticleDetailObject>();
        detailList.add(detailObject);
        // Setting a fresh one-element list rebinds the header row with the new article.
        detailAdapter.setData(detailList);



        ((TextView)rootView.findViewById(R.id.textV_like)).setText(UIUtil.getSimpleString(detailObject.getLiked_count()));
        liked = detailObject.getLike_status() == 1 ? true : false;
        ImageView imageView_like = rootView.findViewById(R.id.imageView_like);
        if (liked) {
            imageView_like.setImageResource(R.drawable.liked);
        } else {
            imageView_like.setImageResource(R.drawable.unlike);
        }


        ((TextView)rootView.findViewById(R.id.textV_comment)).setText(UIUtil.getSimpleString(detailObject.getCommented_count()));


        ((TextView)rootView.findViewById(R.id.textV_save)).setText(UIUtil.getSimpleString(detailObject.getCollected_count()));
        favorited =  detailObject.getCollect_status() == 1 ? true : false;
        ImageView imageView_save = rootView.findViewById(R.id.imageView_save);
        if (favorited) {
            imageView_save.setImageResource(R.drawable.collected);
        } else {
            imageView_save.setImageResource(R.drawable.uncollected);
        }



        ((TextView)rootView.findViewById(R.id.textV_point)).setText(UIUtil.getSimpleString(detailObject.getPoint()));
        // A give-point status of 1 shows the pointed icon; any other value shows the unpointed
        // one.
        ped =  detailObject.getGive_point_status() == 1 ? true : false;
        ImageView imageView_point = rootView.findViewById(R.id.imageView_point);
        if (ped) {
            imageView_point.setImageResource(R.drawable.pointed);
        } else {
            imageView_point.setImageResource(R.drawable.unpointed);
        }


        //直接打开评论框

        if(auto_show_commit){
            CommentBottomSheetDialog bs = new CommentBottomSheetDialog(detailObject);
            bs.show(getActivity().getSupportFragmentManager(), "CommentBottomSheetDialog");
            auto_show_commit = false;
        }
    }

    /*implementation of  IPreviewView*/
    @Override
    public void onLoading(int state) {

    }

    @Override
    public void onProgress(int percent) {

    }

    @Override
    public void onError(int errCode, String errMsg) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void updateUserInfo(ProfileBaseInfo profileBaseInfo) {

    }

    @Override
    public void setData(WorkItemDetail workItemDetail) {

    }

    @Override
    public void setWorkItem(WorkItem workItem, boolean isFirst, boolean isLast) {

    }


    @Override
    public void resetWorkItem() {

    }

    /**
     * Reply to a like or unlike. Status 1 marks the article liked and adds one to the count; any
     * other status marks it not liked and subtracts one. Example: a count of 41 with status 1
     * becomes 42 and shows the liked icon.
     */
    @Override
    public void updateWorkLikeStatus(int typpe, String uuid, int status) {
        if (status == 1) {
            detailObject.setLike_status(1);
            detailObject.setLiked_count(detailObject.getLiked_count() + 1);
        } else {
            detailObject.setLike_status(0);
            detailObject.setLiked_count(detailObject.getLiked_count() - 1);
        }
        ((TextView)rootView.findViewById(R.id.textV_like)).setText(UIUtil.getSimpleString(detailObject.getLiked_count()));

        liked = detailObject.getLike_status() == 1 ? true : false;
        ImageView imageView_like = rootView.findViewById(R.id.imageView_like);
        if (liked) {
            imageView_like.setImageResource(R.drawable.liked);
        } else {
            imageView_like.setImageResource(R.drawable.unlike);
        }
    }

    /**
     * Same pattern for collecting: status 1 adds one to the collected count and shows the
     * collected icon, and any other status subtracts one.
     */
    @Override
    public void updateWorkCollectStatus(int typpe, String uuid, int status) {
        if (status == 1) {
            detailObject.setCollect_status(1);
            detailObject.setCollected_count(detailObject.getCollected_count() + 1);
        } else {
            detailObject.setCollect_status(0);
            detailObject.setCollected_count(detailObject.getCollected_count() - 1);
        }
        ((TextView)rootView.findViewById(R.id.textV_save)).setText(UIUtil.getSimpleString(detailObject.getCollected_count()));

        favorited = detailObject.getCollect_status() == 1 ? true : false;
        ImageView imageView_save = rootView.findViewById(R.id.imageView_save);
        if (favorited) {
            imageView_save.setImageResource(R.drawable.collected);
        } else {
            imageView_save.setImageResource(R.drawable.uncollected);
        }
    }

    /**
     * The controller hands back the selectable point amounts; the dialog receives the controller,
     * the current article and this fragment.
     */
    @Override
    public void updateGivePointSelection(PointSelection selection) {
        CommentCenterArticlePointDialog bs = new CommentCenterArticlePointDialog(selection, articleController, detailObject, this);
        bs.show(getActivity().getSupportFragmentManager(), "CommentBottomSheetDialog");
    }

    /**
     * Only an article reply (type 3) for the article on screen is applied. Here status carries the
     * amount given, which is added to the point total and marks points as given. Example: 10
     * points plus a status of 5 becomes 15.
     */
    @Override
    public void updateWorkGivePointCount(int typpe, String uuid, int status) {
        if (typpe == 3 && uuid.equals(detailObject.getArticle_uuid())) {
            detailObject.setPoint(detailObject.getPoint() + status);
            detailObject.setGive_point_status(1);

            ((TextView)rootView.findViewById(R.id.textV_point)).setText(UIUtil.getSimpleString(detailObject.getPoint()));
            ped = detailObject.getGive_point_status() == 1 ? true : false;
            ImageView imageView_point = rootView.findViewById(R.id.imageView_point);
            if (ped) {
                imageView_point.setImageResource(R.drawable.pointed);
            } else {
                imageView_point.setImageResource(R.drawable.unpointed);
            }
        }
    }

    //关注用户
    public void followUser(String userUid, int position, LinearLayout focusBt, ImageView focusImg, TextView textFocus){

        // Builds a new Retrofit DBService on each call and posts the target uid as JSON,
        // authorised with AppInfo's token type and access token. A waiting dialog stays open until
        // onResponse or onFailure closes it.
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);
        AddOrRemoveBlacklistBO addOrRemoveBlacklistBO = new AddOrRemoveBlacklistBO();
        addOrRemoveBlacklistBO.setTarget_user_uid(userUid);
        String requestBoBody = new Gson().toJson(addOrRemoveBlacklistBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestBoBody);
        String token = AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN;
        Call<CommonModel<FollowObject>> call = dbService.followUser(token, body);

        CommonUtil.openRequestWaitingDialog(getContext());
        call.enqueue(new Callback<CommonModel<FollowObject>>() {
            @Override
            public void onResponse(Call<CommonModel<FollowObject>> call, Response<CommonModel<FollowObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                // If checkRequestError returns false, the method stops here before the response
                // body is read.
                boolean ret = RequestErrorHandler.checkRequestError(response, rootView, getContext());
                boolean is_success = (ret == false ? false : true);
                if (!is_success) {
                    return;
                }

                // Data status 1 means the follow went through. A returned follow status of 1 shows
                // followed, and any other value shows mutual follow.
                if (response.body().getData().getStatus() == 1) {
                    FollowObject followObject = (FollowObject) response.body().getData().getResultData().getData();



                    if(followObject.getStatus() == 1){
                        updateUserFollowStatus(1, position, focusBt, focusImg, textFocus);
                    }else {
                        updateUserFollowStatus(2, position, focusBt, focusImg, textFocus);
                    }

                } else {
                    // The server's message is shown in a dialog and the button keeps its current
                    // look.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, getContext());
                }


            }

            @Override
            public void onFailure(Call<CommonModel<FollowObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                // Network failures close the waiting dialog and show a generic network error
                // message.
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());
            }
        });


    }

    //取消关注用户
    public void cancelFollowUser(String userUid, int position, LinearLayout focusBt, ImageView focusImg, TextView textFocus){

        // Same request shape as followUser but sent to the unfollow endpoint; on success the
        // button returns to its unfollowed look.
        DBService dbService = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);
        AddOrRemoveBlacklistBO addOrRemoveBlacklistBO = new AddOrRemoveBlacklistBO();
        addOrRemoveBlacklistBO.setTarget_user_uid(userUid);
        String requestBoBody = new Gson().toJson(addOrRemoveBlacklistBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestBoBody);
        String token = AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN;
        Call<CommonModel<FollowObject>> call = dbService.cancelFollowUser(token, body);
        CommonUtil.openRequestWaitingDialog(getContext());
        call.enqueue(new Callback<CommonModel<FollowObject>>() {
            @Override
            public void onResponse(Call<CommonModel<FollowObject>> call, Response<CommonModel<FollowObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                boolean ret = RequestErrorHandler.checkRequestError(response, rootView, getContext());
                boolean is_success = (ret == false ? false : true);
                if (!is_success) {
                    return;
                }

                if (response.body().getData().getStatus() == 1) {



                    updateUserFollowStatus(0, position, focusBt, focusImg, textFocus);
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
     * Styles the author's follow button from a status code: 1 means followed, 2 means mutual, and
     * anything else, including the 0 sent after an unfollow, shows the follow state.
     */
    public void updateUserFollowStatus(int status, int position, LinearLayout focusBt, ImageView focusImg, TextView textFocus){


        if (status == 1) {
            focusBt.setBackgroundResource(R.drawable.btn_focused);
            focusImg.setVisibility(View.GONE);
            textFocus.setText(getResources().getString(R.string.followed));
        } else  if (status == 2) {
            focusBt.setBackgroundResource(R.drawable.btn_focused);
            focusImg.setVisibility(View.GONE);
            textFocus.setText(getResources().getString(R.string.mutual_powder));
        } else {
            focusBt.setBackgroundResource(R.drawable.btn_focus);
            focusImg.setVisibility(View.VISIBLE);
            textFocus.setText(getResources().getString(R.string.follow));
        }




    }

    /**
     * Called by the login sheet after a successful login. It refetches as logged in and sets
     * login_status, so the next onResume does not refetch a second time.
     */
    @Override
    public void updateLoginStatus() {
        updateLoginStatusData();
        login_status = true;
    }

    /**
     * Refetches with the current login state and the true flag, then reports a visit regardless of
     * the flag, leaving the flag false so a later requestData does not count again.
     */
    public void updateLoginStatusData(){
        AppInfo appInfo = AppInfo.getInstance();
        ArticleDetailBO articleDetailBO = new ArticleDetailBO();
        articleDetailBO.setIs_login(appInfo.isLogined() ? 1 : 0);
        articleDetailBO.setUser_uid(appInfo.getUuid());
        articleDetailBO.setArticle_uuid(article_uuid);
        articleController.getArticleDetails(AppInfo.getInstance().getTokenString(), articleDetailBO, this, true);


        need_update_visit_count = true;
        articleController.updateArticleVisitCount(article_uuid);
        need_update_visit_count = false;
    }


    /**
     * The second argument picks the platform label, with 1 for QQ, 2 for WeChat and 3 for Weibo;
     * any other code shows no toast. The result code is appended to the message.
     */
    @Override
    public void ShareCallBack(int result, int qqShareErrCode){


        if(qqShareErrCode == 1){
            Toast.makeText(getActivity(), "QQ 分享结果"+" : "+result, Toast.LENGTH_SHORT).show();
        } else if(qqShareErrCode == 2){
            Toast.makeText(getActivity(), "微信 分享结果"+" : "+result, Toast.LENGTH_SHORT).show();
        } else if(qqShareErrCode == 3){
            Toast.makeText(getActivity(), "微博 分享结果"+" : "+result, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Search request with fixed defaults: type 1, sort 1, the first page of 20 results and -1 in
     * the filter fields. The tag click overwrites only the keyword.
     */
    private SearchBO createDefaultBO() {
        SearchBO bo = new SearchBO();
        AppInfo appInfo = AppInfo.getInstance();
        bo.setIs_login(appInfo.isLogined() ? 1 : 0);
        bo.setUser_uid(appInfo.getUuid());
        bo.setType(1);
        bo.setKeyword("");
        bo.setSort_by(1);
        bo.setDownload_type(-1);
        bo.setUser_title_type_id(0);
        bo.setCurrent_page(1);
        bo.setPer_page(20);
        bo.setIllustration_content_type_id(-1);
        bo.setWork_format_id(-1);
        bo.setWork_category_id(-1);
        bo.setIllustration_category_id(-1);
        bo.setIllustration_content_type_id(-1);


        return bo;
    }

}

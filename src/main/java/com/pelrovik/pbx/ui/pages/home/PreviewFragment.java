/*
 * Shows the detail page for one work: a JavaScript-enabled WebView previews it, a second WebView
 * plays its video, and an image banner shows its preview pictures. A WorkItem comes in through
 * setBundle, setWorkItem or the activity intent in onResume. setWorkItem builds the preview URL
 * and asks PreviewController for the detail, and setData receives that detail and fills the top
 * bar, description, counter column and banner. Counter clicks call the controller, and the
 * overridden update methods adjust workItemDetail and redraw. onCreateView must run first, because
 * every method uses the views, handler and controller it creates.
 */
package com.pelrovik.pbx.ui.pages.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CircleTransform;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.IPreviewView;
import com.pelrovik.pbx.controller.home.PreviewController;
import com.pelrovik.pbx.ns.dataobject.model.PointSelection;
import com.pelrovik.pbx.ns.dataobject.model.WorkItemDetail;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileBaseInfo;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.LoginBottomSheetDialogNotFromMainPage;
import com.pelrovik.pbx.ui.common.LoginStatus;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.IFragmentSwitch;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.pelrovik.pbx.ui.pages.home.banner.DataBean;
import com.pelrovik.pbx.ui.pages.home.banner.ImageAdapter;
import com.pelrovik.pbx.ui.pages.home.bs.CommentBottomSheetDialog;
import com.pelrovik.pbx.ui.pages.home.bs.CommentCenterDialog;
import com.pelrovik.pbx.ui.pages.home.bs.CommentCenterReportDialog;
import com.pelrovik.pbx.ui.pages.home.bs.DetailInfoBottomSheetDialog;
import com.pelrovik.pbx.ui.pages.home.bs.SettingBottomSheetDialog;
import com.pelrovik.pbx.ui.pages.home.bs.share.ShareBottomSheetDialog;
import com.pelrovik.pbx.ui.pages.home.bs.share.ShareUiListener;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.TimerTask;

/**
 * PreviewFragment show work detail
 */
public class PreviewFragment extends PBBaseFragment implements IPreviewView, LoginStatus {

    private static final String TAG = "PreviewFragment";

    /**
     * Filled lazily by setPreviewImageBannerData or initPreviewBanners, so the tab handlers check
     * it for null before calling start or stop.
     */
    private Banner previewImageBanner = null;

    /**
     * Holders for the image banner and the video WebView; initPreviewArea gives both a 16:9
     * height, and the top-bar tabs switch them against webView.
     */
    private LinearLayout imagePreviewLayout;
    private LinearLayout videoPreviewLayout;

    //top bar
    private Button topAreaBilibiliBt;
    /**
     * The same view as btnPreview in initTopBar; setData hides it when the detail has no preview
     * images.
     */
    private Button topAreaPreviewImageBt;

    //switch
    private boolean menuShowed = true;

    /**
     * Created in onCreateView with this fragment and rootView; detail, visit count, like, collect,
     * point and user-info requests all go through it.
     */
    private PreviewController controller;

    //data
    private WorkItem currentWorkItem ;
    /**
     * Detail of the bound work; setWorkItem sets it to null when it binds another work, and
     * setData stores the new one. The like, favorite and profile handlers return while it is null.
     */
    private WorkItemDetail workItemDetail = null;
    /**
     * Author info stored by updateUserInfo and handed to DetailInfoBottomSheetDialog; it stays
     * null until that callback runs.
     */
    private ProfileBaseInfo userBaseInfo = null;

    //data related
    private boolean liked = false;
    private boolean commented = false;
    /**
     * Recomputed from collect_status on every favorite click, so the server status, not an earlier
     * click, decides collect versus cancel.
     */
    private boolean favorited = false;
    /**
     * True when give_point_status is 1; setColumnBar and updateWorkGivePointCount use it to pick
     * the point background.
     */
    private boolean ped = false;
    private boolean shared = false;

    /**
     * Login state last seen; onResume compares it with AppInfo to detect a login that happened
     * while the page was paused.
     */
    private boolean login_status = false;
    /**
     * Copied from each setWorkItem call; setData reads it to decide whether a missing detail sends
     * the user back.
     */
    private boolean current_page_change_content = false;

    /**
     * Starts true so the first bound work reports a visit; set again on a content switch or login,
     * and cleared after each report.
     */
    private boolean need_update_visit_count = true;

    // view
    private LinearLayout topArea;
    /**
     * Inflated layout; every findViewById lookup in this class goes through it.
     */
    private View rootView;
    /**
     * Main preview view; init receives this fragment, and setWorkItem loads the built URL into it.
     */
    private PreviewWebView webView;
    /**
     * Tapping it toggles the overlays; onDestroy takes a non-null value to mean the views and
     * webView exist.
     */
    private ConstraintLayout rootLayout;
    /**
     * Plays the work's video in the video tab; the other tabs give it an empty URL.
     */
    private WebView videoWebView;

    // 辅助类
    private Handler handler;
    /**
     * Built in onCreate by CommonUtil with a referer header; it loads the avatar and the banner
     * images.
     */
    private Picasso picasso;
    /**
     * The "from" value of the last bundle given to setBundle, returned by getPageFrom.
     */
    private String pageFrom;

    /**
     * Taken from the intent extra "show_commit" in onResume; setData opens the comment sheet once
     * and resets it.
     */
    private boolean auto_show_commit = false;



    /**
     * Null when the no-argument constructor is used; it is only passed on to
     * DetailInfoBottomSheetDialog.
     */
    private IFragmentSwitch fragmentSwitch;
    /**
     * The system re-creates fragments through this constructor, and in that case fragmentSwitch
     * stays null.
     */
    public PreviewFragment() {
    }

    public PreviewFragment(IFragmentSwitch fragmentSwitch) {
        this.fragmentSwitch = fragmentSwitch;
    }

    /**
     * Kept so that setData can push a newer detail into the dialog while it is visible.
     */
    public DetailInfoBottomSheetDialog bottomInfoDialog;


    /**
     * The order matters: initPreviewArea creates both WebViews before initColumnBar wires
     * handlers, and handler is set first so that setBundle can tell whether views exist yet.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created on the thread running onCreateView, the main thread, so posted Runnables run on
        // the UI thread.
        handler = new Handler();

        rootView = inflater.inflate(R.layout.fragment_preview, null);
        // The controller receives the view interface, the inflated root and the context before any
        // work is bound.
        controller = new PreviewController(this, rootView, getContext());

        rootLayout = (ConstraintLayout) rootView.findViewById(R.id.rootView);

        //top bar
        topArea = (LinearLayout) rootView.findViewById(R.id.topArea);
        topAreaBilibiliBt = (Button) rootView.findViewById(R.id.btnVideo);
        topAreaPreviewImageBt = (Button) rootView.findViewById((R.id.btnPreview));

        // initLayout sizes the inset placeholders, initPreviewArea sets up the preview holders and
        // WebViews, and initColumnBar attaches the counter click handlers.
        initLayout(rootView);
        initPreviewArea(rootView);
        initColumnBar(rootView);

        // A tap anywhere on the root toggles the top bar, counter column and description through
        // onSingleTapUp.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                onSingleTapUp();
            }
        });

        return rootView;
    }



    // 绑定work或者，在onResume时候最后绑定，也能第一次绑定work，或者刷新work
    public void setBundle(Bundle bundle) {
        // A null handler means onCreateView has not run; the bundle is then dropped, not stored
        // for later.
        if(handler == null) return;
        if (bundle != null) {
            // The work arrives as a Parcelable under "model_parcel", and the origin page under
            // "from".
            WorkItem workItem = bundle.getParcelable("model_parcel");
            pageFrom = bundle.getString("from");
            // need_return false means an already shown uuid is skipped and any new one reloads the
            // WebView.
            setWorkItem(workItem, false, false);
        }
    }

    //这个函数，当无法确定的时候，用来作为主动拉取最新数据用
    @Override
    public void setWorkItem(WorkItem work, boolean need_return, boolean current_page_change_content) {
        // With need_return false, a work whose uuid equals the current one is ignored; any other
        // work clears the detail, requests it again and loads the page. With need_return true the
        // detail is requested again even for the same work, but the posted WebView load is
        // skipped.
        this.current_page_change_content = current_page_change_content;
        //只有切换了内容的情况下，才会需要重新刷新访问量
        if (current_page_change_content) {
            // Set before the null check, so a switch flag given with a null work still arms the
            // next visit report.
            need_update_visit_count = true;
        }
        if(work == null) return;
        if(!need_return){
            if(this.currentWorkItem != null){
                if(this.currentWorkItem.getWorkUuid().equals(work.getWorkUuid())) return;
            }
        }
        // Cleared so that click handlers guarded by a null check ignore taps until setData
        // delivers the new detail.
        this.workItemDetail = null;
        this.currentWorkItem = work;
        // Type id 1 gets the home_type_model label; every other type gets home_type_action.
        Button btnAction = (Button) rootView.findViewById(R.id.btnAction);
        if (this.currentWorkItem.getWorkTypeId() == 1) {
            btnAction.setText(getResources().getString(R.string.home_type_model));
        } else {
            btnAction.setText(getResources().getString(R.string.home_type_action));
        }

        //设置web view 加载需要的数据
        AppInfo appInfo = AppInfo.getInstance();
        String Url_preview = "";
        String workUuid = this.currentWorkItem.getWorkUuid();

        String workType = "";
        if(work.getWorkTypeId() == 1){
            // Type 1 sends only work_uuid and Api_url. Other types add work_type=2, the user uuid
            // and an isLogin flag; for example, a logged-out user gives "&user_uuid=&isLogin=0".
            Url_preview = "https://3d.preview.example/index.html" + "?work_uuid="+workUuid + "&Api_url=1";
        }else{
            workType = "2";     //PBX
            String uuid = ""; //未登录的情况下，空
            int login = 0; //未登录，0
            if(appInfo.isLogined()){
                uuid = appInfo.getUuid();
                login = 1;
            }
            Url_preview = "https://3d.preview.example/index.html" + "?work_uuid="+workUuid + "&work_type="+workType+"&user_uuid="+uuid+"&isLogin="+login + "&Api_url=1";
        }
        Log.d(TAG, "-> loading " + Url_preview);

        // The detail request carries 1 and the user's uuid when logged in, or 0 and an empty uuid
        // otherwise, with the work's type id and uuid.
        controller.requestWorkItemDetail(appInfo.isLogined()?1:0, appInfo.isLogined()?appInfo.getUuid():"",
                work.getWorkTypeId(), work.getWorkUuid());

        // The visit is reported once per content switch or login, not on every rebind of the same
        // work.
        if(need_update_visit_count) {
            controller.updateWorkVisitCount(work.getWorkTypeId(), work.getWorkUuid());
            need_update_visit_count = false;
        }
        // Copied into an effectively final local so the anonymous Runnable can capture it.
        String finalUrl_preview = Url_preview;

        // The load is posted instead of run inline, so it happens after the current message, once
        // setWorkItem has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(need_return) return;
                webView.loadUrl(finalUrl_preview);
            }
        });
    }

    @Override
    public void resetWorkItem() {
        // Clearing currentWorkItem lets the next setWorkItem bind any uuid, including the one just
        // shown.
        this.currentWorkItem = null;
        webView.stopLoading();
        webView.removeAllViews();
        // Loading empty HTML with no base URL blanks the page after stopLoading has cancelled the
        // pending load.
        webView.loadDataWithBaseURL(null,"", "text/html", "utf-8",null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, so setData and the banner adapter find it ready.
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());

        Log.d(TAG, "-> onCreate() ");
        AppInfo appInfo = AppInfo.getInstance();
        // Baseline for onResume's comparison; without it a first resume while logged in would
        // count as a login switch.
        login_status = appInfo.isLogined();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "-> onPause() ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "-> onStop() ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "-> onStart() ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "-> onDestroy() ");
        // A fragment restored by the system and removed before its view was made has no WebView.
        if (rootLayout != null) {
            // The WebView is detached from its parent and emptied before destroy() releases it.
            rootLayout.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Both preview holders get the same height from the real display width, so switching tabs does
     * not change the layout.
     */
    private void initPreviewArea(View rootView) {
        imagePreviewLayout = (LinearLayout) rootView.findViewById(R.id.imagePreviewArea);
        videoPreviewLayout = (LinearLayout) rootView.findViewById(R.id.videoPreviewArea);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getRealMetrics(outMetrics);

        //16:9
        int height = (int) (outMetrics.widthPixels * 0.5625);
        // The height is width × 0.5625: a 1080-pixel-wide display gives (int) 607.5 = 607 pixels.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imagePreviewLayout.getLayoutParams();
        params.height = height;
        imagePreviewLayout.setLayoutParams(params);

        ConstraintLayout.LayoutParams paramsV = (ConstraintLayout.LayoutParams) videoPreviewLayout.getLayoutParams();
        paramsV.height = height;
        videoPreviewLayout.setLayoutParams(paramsV);

        // Both WebViews are set up here, so setWorkItem and initTopBar can only use them after
        // onCreateView.
        initWebView(rootView);
        initVideoWebView(rootView);
    }

    private void initWebView(View rootView) {
        //初始化webview
        webView = (PreviewWebView) rootView.findViewById(R.id.webView);
        // The preview page needs JavaScript; the default cache mode lets the WebView use cached
        // pages by their HTTP headers.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setBackgroundColor(-10066330);

        webView.init(this);
        // Returning true after loadUrl keeps every followed link inside this WebView instead of
        // starting another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d(TAG, "-> 开始加载, url:" + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d(TAG, "-> 结束加载, url:" + url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                Log.d(TAG, "-> loading resource:" + url);
            }

            // Load and HTTP errors are only logged; the page stays as the WebView left it.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.d(TAG, "onReceivedError:" + error.getDescription().toString());
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                Log.d(TAG, "onReceivedHttpError:" + errorResponse.toString());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.d(TAG, "onReceivedSslError:" + error.toString());
            }
        });
        // Page console output goes to logcat under "WebViewConsole" with its source and line
        // number; the superclass result is returned unchanged.
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage)
            {
                boolean retValue = super.onConsoleMessage(consoleMessage);
                Log.d("WebViewConsole", consoleMessage.message() +
                        " [" + consoleMessage.sourceId()  + ":" +consoleMessage.lineNumber() + "]");
                return retValue;
            }
        });
    }

    /**
     * The video WebView has a transparent background so the holder behind it shows until the
     * player draws.
     */
    private void initVideoWebView(View rootView){
        //初始化webview
        videoWebView = (WebView) rootView.findViewById(R.id.videoWebView);
        videoWebView.getSettings().setJavaScriptEnabled(true);
        videoWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        videoWebView.setBackgroundColor(0); // 设置背景色
        // Alpha 0 of the range 0–255 makes the background fully transparent.
        videoWebView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        // Like the preview client, links load in this same WebView; page events and errors are
        // only logged.
        videoWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "->zed shouldOverrideUrlLoading video, url:" + url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d(TAG, "->zed 页面开始加载 video, url:" + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d(TAG, "->zed 页面结束加载 video, url:" + url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                Log.d(TAG, "->zed onLoadResource video, url:" + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.d(TAG, "zed  onReceivedError video:" + error.getDescription().toString());
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                Log.d(TAG, "zed onReceivedHttpError:" + errorResponse.toString());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.d(TAG, "zed onReceivedSslError:" + error.toString());
            }
        });
        videoWebView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage)
            {
                boolean retValue = super.onConsoleMessage(consoleMessage);
                String ss =consoleMessage.message() + " [" + consoleMessage.sourceId()  + ":" +consoleMessage.lineNumber() + "]";
                return retValue;
            }

            // Load progress, 0 to 100, is logged for each change.
            @Override
            public void onProgressChanged(WebView view, int progressValue) {

                Log.d("zed onProgressChanged",progressValue + "");
            }
        });
    }

    /**
     * Wires the counter column. Like, favorite, point, share and more first check AppInfo; a
     * logged-out user gets the login sheet with this fragment as its LoginStatus, and
     * updateLoginStatus is its callback.
     */
    private void initColumnBar(View rootView) {
        FlexboxLayout descriptionLayout = (FlexboxLayout) rootView.findViewById(R.id.layoutDescription);
        descriptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog, and the field then points to the latest one for
                // setData's refresh.
                if (bottomInfoDialog != null) {
                    bottomInfoDialog = null;
                }
                // The dialog receives whatever detail and user info are stored now, and either may
                // still be null.
                bottomInfoDialog = new DetailInfoBottomSheetDialog(fragmentSwitch, PreviewFragment.this, workItemDetail, userBaseInfo,getContext());
                bottomInfoDialog.show(getActivity().getSupportFragmentManager(),
                        "DetailInfoBottomSheetDialog");
            }
        });

        LinearLayout layoutProfile = (LinearLayout) rootView.findViewById(R.id.imageViewProfileLinearLayout);
        layoutProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loaded detail there is no author uid, so the tap does nothing.
                if (workItemDetail == null) return;
                String uid = workItemDetail.getUser_uid();
                Intent intent = new Intent(getActivity(), ProfileActivity.class);
                // NEW_TASK is set on the profile intent, and the extras pick the personal-page tab
                // and the author's uid.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("navId", R.id.navigation_personal_page);
                intent.putExtra("uid", uid);
                startActivity(intent);
            }
        });

        LinearLayout likeLayout = (LinearLayout) rootView.findViewById(R.id.layoutLike);
        ImageView likeImage = (ImageView) rootView.findViewById(R.id.imageViewLike);
        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppInfo appInfo = AppInfo.getInstance();
                if (!appInfo.isLogined()) {
                    LoginBottomSheetDialogNotFromMainPage bottomSheetDialog = new LoginBottomSheetDialogNotFromMainPage(PreviewFragment.this);
                    bottomSheetDialog.show(getActivity().getSupportFragmentManager(),
                    "LoginBottomSheetDialog");
                } else {
                    if (workItemDetail == null) return;
                    // The server's like_status picks the request: 1 cancels the like, any other
                    // value likes; updateWorkLikeStatus redraws the result.
                    liked = workItemDetail.getLike_status() == 1;
                    if (liked) {
                        controller.cancelLikeWork(workItemDetail.getWork_type_id(), workItemDetail.getWork_uuid());
                    } else {
                        controller.likeWork(workItemDetail.getWork_type_id(), workItemDetail.getWork_uuid());
                    }
                }
            }
        });

        LinearLayout commentLayout = (LinearLayout) rootView.findViewById(R.id.layoutComment);
        ImageView commentImage = (ImageView) rootView.findViewById(R.id.imageViewComment);
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment sheet opens without a login check and gets the current detail, null
                // or not.
                CommentBottomSheetDialog bottomSheetDialog = new CommentBottomSheetDialog(workItemDetail);
                bottomSheetDialog.show(getActivity().getSupportFragmentManager(),
                        "CommentBottomSheetDialog");
            }
        });


        LinearLayout favoriteLayout = (LinearLayout) rootView.findViewById(R.id.layoutFavorite);
        ImageView favoriteImage = (ImageView) rootView.findViewById(R.id.imageViewFavorite);
        favoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppInfo appInfo = AppInfo.getInstance();
                if (!appInfo.isLogined()) {
                    LoginBottomSheetDialogNotFromMainPage bottomSheetDialog = new LoginBottomSheetDialogNotFromMainPage(PreviewFragment.this);
                    bottomSheetDialog.show(getActivity().getSupportFragmentManager(),
                    "LoginBottomSheetDialog");
                } else {
                    if (workItemDetail == null) return;
                    // collect_status 1 sends a cancel-collect request; any other value sends a
                    // collect request.
                    favorited = workItemDetail.getCollect_status() == 1;
                    if (favorited) {
                        controller.cancelCollectWork(workItemDetail.getWork_type_id(), workItemDetail.getWork_uuid());
                    } else {
                        controller.collectWork(workItemDetail.getWork_type_id(), workItemDetail.getWork_uuid());
                    }
                }
            }
        });

        LinearLayout pLayout = (LinearLayout) rootView.findViewById(R.id.layoutP);
        ImageView pImage = (ImageView) rootView.findViewById(R.id.imageViewP);
        pLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppInfo appInfo = AppInfo.getInstance();
                if (!appInfo.isLogined()) {
                    LoginBottomSheetDialogNotFromMainPage bottomSheetDialog = new LoginBottomSheetDialogNotFromMainPage(PreviewFragment.this);
                    bottomSheetDialog.show(getActivity().getSupportFragmentManager(),
                    "LoginBottomSheetDialog");
                } else {
                    // Asks the controller for the point choices; updateGivePointSelection then
                    // shows them in CommentCenterDialog.
                    controller.getGiveWorkPointSelection(workItemDetail.getWork_type_id(), workItemDetail.getWork_uuid());
                }
            }
        });

        LinearLayout shareLayout = (LinearLayout) rootView.findViewById(R.id.layoutShare);
        ImageView shareImage = (ImageView) rootView.findViewById(R.id.imageViewShare);
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppInfo appInfo = AppInfo.getInstance();
                if (!appInfo.isLogined()) {
                    LoginBottomSheetDialogNotFromMainPage bottomSheetDialog = new LoginBottomSheetDialogNotFromMainPage(PreviewFragment.this);
                    bottomSheetDialog.show(getActivity().getSupportFragmentManager(),
                    "LoginBottomSheetDialog");
                } else {
                    // The share sheet gets the work's name, introduction, a fixed link and the
                    // cover; this fragment is passed both inside ShareUiListener and as the last
                    // argument.
                    ShareBottomSheetDialog shareBottomSheetDialog = new ShareBottomSheetDialog(getActivity(), new ShareUiListener(PreviewFragment.this),
                            workItemDetail.getWork_name(), workItemDetail.getIntroduction(), "http://www.qq.com/",workItemDetail.getCover(),PreviewFragment.this);
                    shareBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "MoreBottomSheetDialog");
                }
            }
        });

        ImageView settingImageView = (ImageView) rootView.findViewById(R.id.imageViewSetting);
        settingImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings open without a login check and without any work data.
                SettingBottomSheetDialog bottomSheetDialog = new SettingBottomSheetDialog();
                bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "SettingBottomSheetDialog");
            }
        });

        ImageView moreImageView = (ImageView) rootView.findViewById(R.id.imageViewMore);
        moreImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppInfo appInfo = AppInfo.getInstance();
                if (!appInfo.isLogined()) {
                    LoginBottomSheetDialogNotFromMainPage bottomSheetDialog = new LoginBottomSheetDialogNotFromMainPage(PreviewFragment.this);
                    bottomSheetDialog.show(getActivity().getSupportFragmentManager(),
                    "LoginBottomSheetDialog");
                } else {
                    // A one-entry bottom list; choosing its entry opens the report dialog for this
                    // work and its author.
                    new XPopup.Builder(getContext())
                        .asBottomList("", new String[]{"稿件投诉"},new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                CommentCenterReportDialog commentCenterReportDialog = new CommentCenterReportDialog(
                                        getContext(), 1, workItemDetail.getWork_type_id(),
                                        workItemDetail.getWork_uuid(), -1, workItemDetail.getUser_uid(), 0);
                                commentCenterReportDialog.show(getActivity().getSupportFragmentManager(), "CommentCenterReportDialog");
                            }

                        })
                        .show();
                }
            }
        });
    }

    /**
     * Updates locally without a new detail request: status 1 sets like_status 1 and adds one, any
     * other value sets 0 and subtracts one. A count of 10 with status 1 becomes 11. The type id
     * and uuid are not compared with the current detail.
     */
    @Override
    public void updateWorkLikeStatus(int workTypeId, String workUuid, int likeStatus) {

        if (likeStatus != 1) {
            workItemDetail.setLike_status(0);
            workItemDetail.setLiked_count(workItemDetail.getLiked_count() - 1);
        } else {
            workItemDetail.setLike_status(1);
            workItemDetail.setLiked_count(workItemDetail.getLiked_count() + 1);
        }

        // The counter text comes from UIUtil.getSimpleString of the new liked count.
        TextView txtLike = (TextView) rootView.findViewById(R.id.txtLike);
        txtLike.setText(UIUtil.getSimpleString(workItemDetail.getLiked_count()));

        // likeLayout is the circle behind the counter, not the clickable layoutLike.
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.likeLayout);
        if (likeStatus == 1) {
            layout.setBackgroundResource(R.drawable.circle_like);
            txtLike.setBackgroundResource(R.drawable.circle_like_text);
        } else {
            layout.setBackgroundResource(R.drawable.circle_unlike);
            txtLike.setBackgroundResource(R.drawable.circle_unlike_text);
        }
    }

    /**
     * Same pattern for collecting: status 1 adds one and sets collect_status 1, any other value
     * subtracts one and sets 0.
     */
    @Override
    public void updateWorkCollectStatus(int workTypeId, String workUuid, int collectStatus) {
        if (collectStatus != 1) {
            workItemDetail.setCollect_status(0);
            workItemDetail.setCollected_count(workItemDetail.getCollected_count() - 1);
        } else {
            workItemDetail.setCollect_status(1);
            workItemDetail.setCollected_count(workItemDetail.getCollected_count() + 1);
        }

        TextView txtFavorite = (TextView) rootView.findViewById(R.id.txtFavorite);
        txtFavorite.setText(UIUtil.getSimpleString(workItemDetail.getCollected_count()));

        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.favoriteLayout);
        if (collectStatus == 1) {
            layout.setBackgroundResource(R.drawable.circle_like);
            txtFavorite.setBackgroundResource(R.drawable.circle_like_text);
        } else {
            layout.setBackgroundResource(R.drawable.circle_unlike);
            txtFavorite.setBackgroundResource(R.drawable.circle_unlike_text);
        }
    }

    @Override
    public void updateGivePointSelection(PointSelection pointSelection) {
        // The dialog receives the controller, so sending the chosen points goes through it.
        CommentCenterDialog commentCenterDialog = new CommentCenterDialog(pointSelection, controller, workItemDetail);
        commentCenterDialog.show(getActivity().getSupportFragmentManager(), "CommentCenterDialog");
    }

    /**
     * Replies for any other work are ignored by comparing type id and uuid. The given points are
     * added and the status set to 1, so ped is true afterwards: 5 points plus 3 shows 8.
     */
    @Override
    public void updateWorkGivePointCount(int workTypeId, String workUuid, int Point) {
        if (workTypeId != workItemDetail.getWork_type_id()) return;
        if (!workUuid.equals(workItemDetail.getWork_uuid())) return;

        workItemDetail.setPoint(workItemDetail.getPoint() + Point);
        workItemDetail.setGive_point_status(1);

        TextView txtP = (TextView) rootView.findViewById(R.id.txtP);
        txtP.setText(UIUtil.getSimpleString(workItemDetail.getPoint()));

        ped = workItemDetail.getGive_point_status() == 1;
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.pLayout);
        if (ped) {
            layout.setBackgroundResource(R.drawable.circle_like);
            txtP.setBackgroundResource(R.drawable.circle_like_text);
        } else {
            layout.setBackgroundResource(R.drawable.circle_unlike);
            txtP.setBackgroundResource(R.drawable.circle_unlike_text);
        }
    }

    @Override
    public void updateUserInfo(ProfileBaseInfo profileBaseInfo) {
        // Stored for the next time the detail-info dialog is opened.
        userBaseInfo = profileBaseInfo;
    }

    /**
     * Sizes the top and bottom placeholders to the system window insets so the overlays sit clear
     * of the status and navigation bars.
     */
    private void initLayout(View rootView) {
        Log.d(TAG, " -> initLayout ");

        LinearLayout topPlaceHolder = (LinearLayout)rootView.findViewById(R.id.placeHolderTop);
        LinearLayout bottomPlaceHolder = (LinearLayout)rootView.findViewById(R.id.placeHolderBottom);

        bottomPlaceHolder.requestApplyInsets();
        bottomPlaceHolder.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                int bh = insets.getSystemWindowInsetBottom();
                int th = insets.getSystemWindowInsetTop();
                Log.d(TAG, " -> bh:" + bh + " -> th:" + th);
                // Only insets from 1 to 199 pixels are applied: a bottom inset of 126 sets the
                // height to 126, while 0 keeps the layout's own height.
                if(bh > 0 && bh < 200) {
                    Log.d(TAG, " ->2 bh:" + bh + " -> th:" + th);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bottomPlaceHolder.getLayoutParams();
                    params.height = bh;
                    bottomPlaceHolder.setLayoutParams(params);
                }
                if(th > 0 && th < 200) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topPlaceHolder.getLayoutParams();
                    params.height = th;
                    topPlaceHolder.setLayoutParams(params);
                }
                // The insets are returned unconsumed, so other views still receive them.
                return insets;
            }
        });
    }

    /**
     * menuShowed changes before the animations start, so a second tap always runs the opposite
     * direction.
     */
    void onSingleTapUp() {
        if(menuShowed) {
            menuShowed = false;
            setAnimation(R.anim.hide_to_right, R.id.layoutColumnBar, false);
            setAnimation(R.anim.hide_to_top, R.id.topbar, false);
            setAnimation(R.anim.hide_to_bottom, R.id.layoutDescription, false);
        }
        else {
            menuShowed = true;
            setAnimation(R.anim.show_from_right, R.id.layoutColumnBar, true);
            setAnimation(R.anim.show_from_top, R.id.topbar, true);
            setAnimation(R.anim.show_from_bottom, R.id.layoutDescription, true);
        }
    }

    /**
     * Showing sets VISIBLE when the animation starts, so the slide-in is drawn; hiding sets GONE
     * only when it ends, so the slide-out is seen first.
     */
    void setAnimation(final int animationId, int viewId, final boolean bShow) {
        final ViewGroup layout = (ViewGroup) this.rootView.findViewById(viewId);
        Animation animation = AnimationUtils.loadAnimation(this.getContext(), animationId);
        layout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
                if (bShow) {
                    layout.setVisibility(View.VISIBLE);
                }    }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!bShow) {
                    layout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The origin page given to setBundle; null until a bundle with "from" has arrived.
     */
    public String getPageFrom() {
        return this.pageFrom;
    }

    @Override
    public void setData(WorkItemDetail work) {
        // With no context the fragment is detached, so the result is dropped.
        if(getContext() == null) return;
        if (work == null) {
            // no detail returned: leave the page after a delay
            if(!current_page_change_content) {
                // Goes back 2000 ms after a failed load, unless the content was switched from
                // within this page. The task runs on the main thread.
                TimerTask goBackTask = new TimerTask() {
                    public void run() {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }

                    }
                };
                // The TimerTask is posted to handler as a plain Runnable, so no Timer thread is
                // involved.
                int timeout = 2000;
                handler.postDelayed(goBackTask, timeout);
            }
            return;
        }
        // Stored before any view update, so the click handlers guarded by null checks work from
        // here on.
        this.workItemDetail = work;

        // Requests the author's info; updateUserInfo stores it for the detail-info dialog.
        controller.getUserBasicInfoMore(work.getUser_uid());

        LinearLayout icon_auth_layout = (LinearLayout) rootView.findViewById(R.id.icon_auth);
        // The authentication badge shows only when account_authentication is not an empty string.
        if(work.getAccount_authentication().equals("")) {
            icon_auth_layout.setVisibility(View.GONE);
        }
        else{
            icon_auth_layout.setVisibility(View.VISIBLE);
        }



        ImageView imageViewProfile = (ImageView) rootView.findViewById(R.id.imageViewProfile);
        // The avatar is cropped to a circle, with the avatar drawable shown until it loads.
        picasso.load(workItemDetail.getHeadimg()).transform(new CircleTransform()).placeholder(R.drawable.avatar).fit().into(imageViewProfile);



        // Posted so the tab reset, texts, counters and banner are applied after this call returns,
        // on the UI thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                initTopBar();
                setDescription();
                setColumnBar();
                setPreviewImageBannerData();
            }
        });

        Log.d(TAG, "-> setData ->");
        // The preview tab shows only when the detail has preview images, and the video tab only
        // when a video URL is present.
        if(this.workItemDetail.getPreview_images().size() == 0) {
            topAreaPreviewImageBt.setVisibility(View.GONE);
        }
        else{
            topAreaPreviewImageBt.setVisibility(View.VISIBLE);
        }

        if(this.workItemDetail.getBilibili_url().equals("")){
            topAreaBilibiliBt.setVisibility(View.GONE);
        }
        else{
            topAreaBilibiliBt.setVisibility(View.VISIBLE);
        }

        // The whole tab row is hidden only when there are no images and no video URL; either one
        // keeps it visible.
        if((this.workItemDetail.getPreview_images().size() == 0)&&(this.workItemDetail.getBilibili_url().equals(""))) {
            topArea.setVisibility(View.GONE);
        }
        else{
            topArea.setVisibility(View.VISIBLE);
        }

        //如果详情页已经打开，则更新页面数据
        if (bottomInfoDialog != null && bottomInfoDialog.isVisible())
        {
            bottomInfoDialog.updateWorkDetails(work);
        }

        // The comment sheet opens once with the new detail, and the flag is cleared so later loads
        // do not reopen it.
        if (auto_show_commit){
            CommentBottomSheetDialog bottomSheetDialog = new CommentBottomSheetDialog(work);
            bottomSheetDialog.show(getActivity().getSupportFragmentManager(),
                    "CommentBottomSheetDialog");
            auto_show_commit = false;
        }
    }

    /**
     * Resets the page to the action tab each time a detail arrives and rewires the three tabs;
     * each tab marks itself pressed and the others normal.
     */
    private void initTopBar() {
        LinearLayout layoutSetting = (LinearLayout) rootView.findViewById(R.id.layoutSetting);
        if (workItemDetail.getWork_type_id() == 1) {
            layoutSetting.setVisibility(View.GONE);
        } else {
            layoutSetting.setVisibility(View.GONE);
        }

        // The back area acts like the system back key and checks that an activity is still
        // attached.
        LinearLayout retArea = (LinearLayout) rootView.findViewById(R.id.retArea);
        retArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        Button btnAction = (Button) rootView.findViewById(R.id.btnAction);
        Button btnPreview = (Button) rootView.findViewById(R.id.btnPreview);
        Button btnVideo = (Button) rootView.findViewById(R.id.btnVideo);

        btnAction.setBackgroundResource(R.drawable.btn_pressed03);
        btnPreview.setBackgroundResource(R.drawable.btn_normal03);
        btnVideo.setBackgroundResource(R.drawable.btn_normal03);

        // The starting state matches a tap on the action tab: preview WebView visible, banner
        // stopped, video cleared.
        webView.setVisibility(View.VISIBLE);
        imagePreviewLayout.setVisibility(View.INVISIBLE);
        videoPreviewLayout.setVisibility(View.INVISIBLE);
        if (previewImageBanner != null)
            previewImageBanner.stop();
        videoWebView.loadUrl(null);


        // The action tab shows the preview WebView, hides both holders, stops the banner and
        // empties the video page.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAction.setBackgroundResource(R.drawable.btn_pressed03);
                btnPreview.setBackgroundResource(R.drawable.btn_normal03);
                btnVideo.setBackgroundResource(R.drawable.btn_normal03);

                webView.setVisibility(View.VISIBLE);
                imagePreviewLayout.setVisibility(View.INVISIBLE);
                videoPreviewLayout.setVisibility(View.INVISIBLE);
                if (previewImageBanner != null)
                    previewImageBanner.stop();
                videoWebView.loadUrl("");
            }
        });

        // The preview tab restarts the existing banner or creates one with initPreviewBanners when
        // none was found yet.
        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAction.setBackgroundResource(R.drawable.btn_normal03);
                btnPreview.setBackgroundResource(R.drawable.btn_pressed03);
                btnVideo.setBackgroundResource(R.drawable.btn_normal03);

                webView.setVisibility(View.INVISIBLE);
                imagePreviewLayout.setVisibility(View.VISIBLE);
                videoPreviewLayout.setVisibility(View.INVISIBLE);
                if (previewImageBanner != null)
                    previewImageBanner.start();
                else
                    initPreviewBanners();
                videoWebView.loadUrl("");
            }
        });

        // The video tab stops the banner and loads the embedded player for the work's video.
        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAction.setBackgroundResource(R.drawable.btn_normal03);
                btnPreview.setBackgroundResource(R.drawable.btn_normal03);
                btnVideo.setBackgroundResource(R.drawable.btn_pressed03);

                webView.setVisibility(View.INVISIBLE);
                imagePreviewLayout.setVisibility(View.INVISIBLE);
                videoPreviewLayout.setVisibility(View.VISIBLE);
                if (previewImageBanner != null)
                    previewImageBanner.stop();

                // the bvid between "bvid=" and the next "&" (or the end) goes into the player URL
                String sURl = workItemDetail.getBilibili_url();
                String bvText = "https://player.bilibili.com/player.html?bvid=";
                int startIndex = sURl.indexOf("bvid=");
                int endIndex = sURl.indexOf("&", startIndex);
                // With no "&" after the id, the id runs to the end of the string.
                if (endIndex == -1) endIndex = sURl.length();
                sURl = sURl.substring(startIndex+5, endIndex);
                sURl = bvText + sURl + "&page=1&high_quality=1";

                videoWebView.loadUrl(sURl);
            }
        });
    }

    /**
     * Fills the banner from DataBean.getPreviewTestData through ImageAdapter; a click logs the
     * item's title.
     */
    private void initPreviewBanners() {
        ImageAdapter previewImageAdapter = new ImageAdapter(DataBean.getPreviewTestData());
        previewImageBanner = (Banner) imagePreviewLayout.findViewById(R.id.banneresArea);
        previewImageBanner.setAdapter(previewImageAdapter)
                .addBannerLifecycleObserver(this) //添加生命周期观察者
                .setIndicator(new CircleIndicator(getActivity()))
                .setOnBannerListener((data, position) -> {
                    Log.d(TAG, "-> BANNER -> " + position + ": " + ((DataBean)data).title);
                });
    }

    /**
     * Copies all five counters from the detail and picks the like or unlike background for likes,
     * favorites and points from their status fields, resetting the local flags.
     */
    private void setColumnBar() {
        TextView txtLike = (TextView) rootView.findViewById(R.id.txtLike);
        txtLike.setText(UIUtil.getSimpleString(workItemDetail.getLiked_count()));
        liked = workItemDetail.getLike_status() == 1;
        LinearLayout likeLayout = (LinearLayout) rootView.findViewById(R.id.likeLayout);

        if (liked) {
            likeLayout.setBackgroundResource(R.drawable.circle_like);
            txtLike.setBackgroundResource(R.drawable.circle_like_text);
        } else {
            likeLayout.setBackgroundResource(R.drawable.circle_unlike);
            txtLike.setBackgroundResource(R.drawable.circle_unlike_text);
        }


        TextView txtComment = (TextView) rootView.findViewById(R.id.txtComment);
        txtComment.setText(UIUtil.getSimpleString(workItemDetail.getCommented_count()));

        TextView txtFavorite = (TextView) rootView.findViewById(R.id.txtFavorite);
        txtFavorite.setText(UIUtil.getSimpleString(workItemDetail.getCollected_count()));
        favorited = workItemDetail.getCollect_status() == 1;
        LinearLayout favoriteLayout = (LinearLayout) rootView.findViewById(R.id.favoriteLayout);

        if (favorited) {
            favoriteLayout.setBackgroundResource(R.drawable.circle_like);
            txtFavorite.setBackgroundResource(R.drawable.circle_like_text);
        } else {
            favoriteLayout.setBackgroundResource(R.drawable.circle_unlike);
            txtFavorite.setBackgroundResource(R.drawable.circle_unlike_text);
        }

        TextView txtP = (TextView) rootView.findViewById(R.id.txtP);
        txtP.setText(UIUtil.getSimpleString(workItemDetail.getPoint()));
        ped = workItemDetail.getGive_point_status() == 1;
        LinearLayout pLayout = (LinearLayout) rootView.findViewById(R.id.pLayout);
        if (ped) {
            pLayout.setBackgroundResource(R.drawable.circle_like);
            txtP.setBackgroundResource(R.drawable.circle_like_text);
        } else {
            pLayout.setBackgroundResource(R.drawable.circle_unlike);
            txtP.setBackgroundResource(R.drawable.circle_unlike_text);
        }

        TextView txtShare = (TextView) rootView.findViewById(R.id.txtShare);
        txtShare.setText(UIUtil.getSimpleString(workItemDetail.getShared_count()));
    }

    /**
     * The title and author name come straight from the detail.
     */
    private void setDescription() {
        TextView txtModel = (TextView) rootView.findViewById(R.id.txtModelTitle);
        txtModel.setText(workItemDetail.getWork_name());

        TextView txtAuthor = (TextView) rootView.findViewById(R.id.txtAuthor);
        txtAuthor.setText(workItemDetail.getNick_name());
    }

    private void setTintColor(int id, int color) {
        UIUtil.setImageViewColor((ImageView) rootView.findViewById(id), color);
    }

    /**
     * Finds the banner on first use. With preview images each URL string is loaded by picasso with
     * a 16:9 placeholder; with none the banner falls back to the DataBean data. setCurrentItem(0,
     * false) jumps to the first page without scrolling.
     */
    private void setPreviewImageBannerData() {
        if (previewImageBanner == null)
            previewImageBanner = (Banner) imagePreviewLayout.findViewById(R.id.banneresArea);
        if (workItemDetail.getPreview_images().size() > 0) {
            BannerImageAdapter<String> bannerImageAdapter = new BannerImageAdapter<String>(workItemDetail.getPreview_images()) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    picasso.load(data).placeholder(R.drawable.default_16_9).fit().into(holder.imageView);
                }
            };
            previewImageBanner.setAdapter(bannerImageAdapter)
                    .addBannerLifecycleObserver(this) //添加生命周期观察者
                    .setIndicator(new CircleIndicator(getActivity()))
                    .setOnBannerListener((data, position) -> {
                        Log.d(TAG, "-> BANNER -> " + position + ": " + (String)data);
                    });
        } else {
            ImageAdapter previewImageAdapter = new ImageAdapter(DataBean.getPreviewTestData());
            previewImageBanner.setAdapter(previewImageAdapter)
                    .addBannerLifecycleObserver(this) //添加生命周期观察者
                    .setIndicator(new CircleIndicator(getActivity()))
                    .setOnBannerListener((data, position) -> {
                        Log.d(TAG, "-> BANNER -> " + position + ": " + ((DataBean)data).title);
                    });
        }
        previewImageBanner.setCurrentItem(0, false);
    }

    @Override
    public void onResume() {
        // The steps run in this order: a login that happened while paused triggers a refetch, the
        // baseline is updated, then the work from the intent is bound again.
        super.onResume();
        AppInfo appInfo = AppInfo.getInstance();
        //中间登录态切换了
        if(!login_status && appInfo.isLogined()){
            // need_return true requests the detail again for the current work without reloading
            // the WebView; a null currentWorkItem makes it return at the null check.
            setWorkItem(currentWorkItem, true, false);
        }

        // Updated after the check, so each login is detected once.
        login_status = appInfo.isLogined();
        Log.d(TAG, "-> onResume() ");
        if(!isHidden()) {
            AppInfo.instance().getNavigationManager().setCurrentPage(107);
        }

        // The hosting activity's intent must carry extras with the work under "model_parcel".
        Intent intent = getActivity().getIntent();
        Bundle bundle = intent.getExtras();
        WorkItem work = bundle.getParcelable("model_parcel");

        //每次恢复之前，重新绑定work
        setWorkItem(work, false, false);
        // Bundle.getBoolean gives false when "show_commit" is absent.
        this.auto_show_commit = bundle.getBoolean("show_commit");

    }

    /**
     * Arms the visit report and requests the detail again for the current work without reloading
     * the WebView; setting login_status here keeps onResume from requesting it a second time.
     */
    @Override
    public void updateLoginStatus() {
        need_update_visit_count = true;
        //如果已登录，则立马刷新
        setWorkItem(currentWorkItem, true, false);
        login_status = true;
    }

    /**
     * share_type 1, 2 and 3 each show a toast with their own label and the error code; any other
     * type shows nothing.
     */
    @Override
    public void ShareCallBack(int error_code, int share_type)
    {
        if(share_type == 1){
            Toast.makeText(getActivity(),"QQ 分享结果 : "+error_code,Toast.LENGTH_SHORT).show();
        }
        else if(share_type == 2){
            Toast.makeText(getActivity(),"微信 分享结果 : "+error_code,Toast.LENGTH_SHORT).show();;
        }
        else if(share_type == 3){
            Toast.makeText(getActivity(),"微博 分享结果 : "+error_code,Toast.LENGTH_SHORT).show();;
        }
    }

    /**
     * The loading, progress, error and loaded callbacks do nothing here.
     */
    @Override
    public void onLoading(int arg0) {
    }

    @Override
    public void onProgress(int arg0) {
    }

    @Override
    public void onError(int arg0, String arg1) {
    }

    @Override
    public void onLoaded() {
    }



    /**
     * A standalone WebViewClient: it enables network images when a page finishes, leaves link
     * handling to the WebView and cancels loads that hit an SSL error.
     */
    public static class webViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String s) {
            // Clears the block on network images so the finished page can load them.
            webView.getSettings().setBlockNetworkImage(false);
            super.onPageFinished(webView, s);
        }

        /**
         * Not an override, because it lacks the favicon parameter; it forwards to the
         * three-argument version with a null favicon.
         */
        public void onPageStarted(WebView webView, String s) {
            super.onPageStarted(webView, s, null);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            //注意一定要写上这个方法，WebView点击链接后还是在WebView中响应，而不是打开系统浏览器
            return false;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // cancel() is called after the superclass, so the load is refused.
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            //证书错误时拒绝加载
            sslErrorHandler.cancel();
        }
    }
}

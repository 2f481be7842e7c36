/*
 * Shows a bottom sheet with the details of one work: title, author card, introduction, tags,
 * usage-rule icons, collect and follow buttons, download buttons and a two-column list of the
 * author's other works. onCreateDialog fills these views from the WorkItemDetail and
 * ProfileBaseInfo given to the constructor, then initDownload picks the download buttons and
 * initOtherWorks loads the list. A download runs as a chain: storage permission, network type,
 * optional password, optional image captcha, the download request, then one PRDownloader job per
 * returned file, whose progress is collected in a shared map and shown by a progress dialog.
 */
package com.pelrovik.pbx.ui.pages.home.bs;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.HttpMethod;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CircleTransform;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.controller.home.IPreviewView;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CaptchaModel;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.base.CommonModelArray;
import com.pelrovik.pbx.ns.dataobject.base.DownloadModel;
import com.pelrovik.pbx.ns.dataobject.body.DownloadWorkBO;
import com.pelrovik.pbx.ns.dataobject.body.LikeWorkeBO;
import com.pelrovik.pbx.ns.dataobject.body.OtherBO;
import com.pelrovik.pbx.ns.dataobject.body.SearchBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.AddOrRemoveBlacklistBO;
import com.pelrovik.pbx.ns.dataobject.model.DownloadBeenObject;
import com.pelrovik.pbx.ns.dataobject.model.DownloadObject;
import com.pelrovik.pbx.ns.dataobject.model.EmptyObject;
import com.pelrovik.pbx.ns.dataobject.model.FollowObject;
import com.pelrovik.pbx.ns.dataobject.model.OtherObject;
import com.pelrovik.pbx.ns.dataobject.model.StsObject;
import com.pelrovik.pbx.ns.dataobject.model.WorkItemDetail;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileBaseInfo;
import com.pelrovik.pbx.ns.dataobject.model.user.CaptchaObject;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.LoginBottomSheetDialogNotFromMainPage;
import com.pelrovik.pbx.ui.common.LoginStatus;
import com.pelrovik.pbx.ui.pages.IFragmentSwitch;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;
import com.pelrovik.pbx.ui.pages.data.OtherAdapterItem;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Bottom sheet fragment that implements LoginStatus, so the login sheets it opens with this
 * fragment can call back into updateLoginStatus. Most of its state sits in fields that the
 * download chain, the Retrofit callbacks and the list adapter all read and write.
 */
public class DetailInfoBottomSheetDialog extends BottomSheetDialogFragment implements LoginStatus {
    private static final String TAG = "DetailInfoBottom";
    /**
     * Adapter for the other-works list. It is created in initOtherWorks with no data and receives
     * rows from updateOtherWorks, which rebuilds otherWorkList before handing it over.
     */
    private BaseRecyclerAdapter<OtherAdapterItem> adapter;
    /**
     * Preview screen this sheet reports to: it receives collect changes, the work picked from the
     * other-works list, and the current work again after a login.
     */
    private IPreviewView previewView;
    /**
     * Inflated content of the dialog. Most view lookups go through it, so the methods that touch
     * views depend on onCreateDialog having run first.
     */
    private View rootview;
    /**
     * Work being shown. It is set by the constructor or by updateWorkDetails, and the follow and
     * collect handlers write new counts and states back into it so later reads see them. It is
     * null after the no-argument constructor, which onCreate answers by dismissing.
     */
    private WorkItemDetail workItemDetail;
    /**
     * Profile data used here only for the level label. The detail views are filled only when both
     * this and workItemDetail are non-null.
     */
    private ProfileBaseInfo userBaseInfo;
    /**
     * Context from the constructor, used for the network check, the waiting dialogs and most
     * messages. Several other calls use getContext() instead, which is only non-null while the
     * fragment is attached.
     */
    private Context context;
    /**
     * Navigation callback; a tag click calls it with destination 4 and a search bundle.
     */
    private IFragmentSwitch fragmentSwitch;
    /**
     * Picasso instance built with a Referer header, used for the author avatar. The list adapter
     * builds its own instance on each bind.
     */
    private Picasso picasso;
    private Handler handler = new Handler();
    /**
     * Introduction toggle: false means the four-line clipped form is shown, true the expanded form
     * with up to 100 lines.
     */
    private boolean showIntroductionDetails = false;


    private List<OtherObject> dataList = new ArrayList<>();
    private RecyclerView recyclerView;

    /**
     * Cover width and height and full card height for the other-works grid, in pixels. initUI
     * computes them; bindData resizes covers with the first two and updateOtherWorks sizes the
     * list with the third.
     */
    private int modelImageWidth = 0;
    private int modelImageHeight = 0;
    private int modelHeight = 0;
    /**
     * Spacing in dp used by updateOtherWorks to size the non-scrolling list: top padding, bottom
     * padding and the gap between two consecutive rows.
     */
    private int recyclerViewTop = 0;
    private int recyclerViewBottom = 50;
    private int recyclerViewModelCardBottom = 5;

    /**
     * Download settings copied from workItemDetail by initDownload. Permission and type choose
     * each button's enabled state and label, the password flag decides whether checkedPermission
     * asks for a password, and the zip flag and the two content strings decide which buttons
     * appear.
     */
    private int download_permission = 0;
    private int download_type = 0;
    private int download_password_on = 0;
    private int is_zip = 0;
    private String content = "";
    private String camera_content = "";
    /**
     * Set by the clicked download button just before beforeDownload runs; downloadWorkNew sends it
     * as is_camera 1 or 0.
     */
    private boolean is_download_camera = false;
    /**
     * Password stored by updateDownloadPassword. It keeps its value for later attempts and stays
     * empty when no password was ever entered.
     */
    private String downloadPassWord = "";

    /**
     * Captcha dialog state. The builder, the dialog and its image view are set together in
     * setCaptchaStatus and cleared together when the dialog is cancelled, confirmed or dismissed,
     * so a null builder means no captcha dialog is open.
     */
    private AlertDialog.Builder customizeDialogBuild = null;
    private AlertDialog customizeDialog = null;
    private ImageView imageCaptcha = null;
    /**
     * Key of the current captcha image and the answer the user typed. Both go into the download
     * request and keep their last values between attempts.
     */
    private String captcha_key = "";
    private String captcha_value = "";

    /**
     * Tag chips currently added to the flexbox, kept so a rebuild can remove the old chips before
     * inflating new ones.
     */
    private List<View> tagsViewList = new ArrayList<>();
    /**
     * Progress per file, keyed by file name. pRDownloader writes an entry on every progress event
     * and the progress dialog reads the whole map; two files with the same name share one entry.
     */
    HashMap<String, DownloadBeenObject> map = new HashMap<String, DownloadBeenObject>();
    /**
     * OSS client built once by createOssClient; later calls with index 0 give it fresh STS
     * credentials instead of building a new one.
     */
    private OSS oss_client ;
    /**
     * Folder of the current download. The polling runnable passes it to hideDownloadPercent so the
     * completion message can name it; doDownload resets it to empty.
     */
    private String current_download_path = "";
    /**
     * Flag the polling runnable reads to choose between showing and hiding the progress dialog.
     * doDownload resets it to false.
     */
    private boolean show_downloading_percent = false;
    /**
     * Progress dialog, created on first use and reused afterwards. Its showStatus field records
     * whether it is on screen, and both showDownloadPercent and hideDownloadPercent keep that
     * field in step.
     */
    private DownloadPercentDialog downloadPercentDialog = null;

    /**
     * Handler and runnable of the progress polling loop. Both are set by startDownloading and
     * cleared by stopDownloading.
     */
    private Handler downloadingHandle;
    private Runnable downloadingRun;

    /**
     * Rows for the adapter, each holding two works; updateOtherWorks clears and refills it, and
     * bindData reads its size to place the first-row margin.
     */
    List<OtherAdapterItem> otherWorkList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without the work it was opened with, it closes.
        if (workItemDetail == null) {
            dismiss();
        }
        // The style is set here, before the dialog is created, so onCreateDialog builds the dialog
        // with the bottom-sheet theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }


    /**
     * No-argument constructor that the fragment manager uses when it recreates the fragment. It
     * leaves workItemDetail null, which onCreate treats as a reason to close.
     */
    public DetailInfoBottomSheetDialog() {
    }

    /**
     * Main constructor: stores the collaborators and data that onCreateDialog reads later, and
     * builds the Picasso instance with a Referer header for the avatar.
     */
    public DetailInfoBottomSheetDialog(IFragmentSwitch fragmentSwitch, IPreviewView previewView, WorkItemDetail workItemDetail, ProfileBaseInfo userBaseInfo, Context context) {
        super();
        this.previewView = previewView;
        this.workItemDetail = workItemDetail;
        this.userBaseInfo = userBaseInfo;
        this.context = context;
        this.fragmentSwitch = fragmentSwitch;
        picasso = CommonUtil.createPicassoWithRefererHeader(context);
    }

    @Override
    public void dismiss() {
        // After the sheet closes, the download progress dialog is hidden as well; the empty path
        // makes hideDownloadPercent skip its completion message.
        super.dismiss();
        hideDownloadPercent("");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog: inflates the layout, fixes its height, computes the grid sizes, fills
        // and wires the detail views, then sets up the download buttons and starts loading the
        // other works.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        rootview = LayoutInflater.from(getContext()).inflate(R.layout.preview_detail_info, null);
        dialog.setContentView(rootview);
        // The bottom-sheet container is made transparent so that the window background drawable
        // set above is what shows behind the content.
        View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);

        // The sheet height is fixed to 60 percent of the screen height, cut down to an int; on a
        // screen 2400 pixels tall that is 1440 pixels.
        ViewGroup.LayoutParams layoutParams = rootview.getLayoutParams();
        layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.60);
        rootview.setLayoutParams(layoutParams);

        // initUI runs before the list is set up because bindData and updateOtherWorks read the
        // sizes it computes.
        initUI();

        // Without both data objects only the bare layout and the bottom description are wired; the
        // detail views, the download buttons and the other-works request are all skipped.
        if (workItemDetail != null && userBaseInfo != null) {

            TextView modelTitleTextView = (TextView) rootview.findViewById(R.id.txtModelTitle);
            String modelTitle = workItemDetail.getWork_name();
            modelTitleTextView.setText(modelTitle);

            TextView txtAuthor = (TextView) rootview.findViewById(R.id.txtAuthor);
            String nickName = workItemDetail.getNick_name();
            txtAuthor.setText(nickName);

            LinearLayout nameParentLayout = (LinearLayout) rootview.findViewById(R.id.name_parent);
            int width = getResources().getDisplayMetrics().widthPixels;
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) nameParentLayout.getLayoutParams();
            // The title and name block gets a maximum and a fixed width of the screen width minus
            // 203 dp; on a 1080-pixel screen where 203 dp converts to 609 pixels, both become 471
            // pixels.
            layoutParams1.matchConstraintMaxWidth = width - UIUtil.dp2px(getContext(), 203);
            layoutParams1.width = width - UIUtil.dp2px(getContext(), 203);
            nameParentLayout.setLayoutParams(layoutParams1);

            String uid = workItemDetail.getUser_uid();
            // Tapping the author name opens ProfileActivity in a new task, passing the
            // personal-page navigation id and the author's uid as extras.
            txtAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), ProfileActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("navId", R.id.navigation_personal_page);
                    intent.putExtra("uid", uid);
                    startActivity(intent);
                }
            });

            String createdDate = workItemDetail.getCreated_at();
            // A non-empty creation string keeps only characters 5 to 9; for a value shaped like
            // YYYY-MM-DD followed by a time, that is the MM-DD part. An empty string gives an
            // empty label.
            if (createdDate.length() > 0){
                createdDate = createdDate.substring(5, 10);
            } else {
                createdDate = "";
            }
            TextView textView = (TextView) rootview.findViewById(R.id.txtCreatedAt);
            textView.setText(createdDate);

            TextView txtIntroduction = (TextView) rootview.findViewById(R.id.txtIntroduction);
            String introduction = workItemDetail.getIntroduction();
            txtIntroduction.setText(introduction);

            // The same introduction goes into two views: txtIntroduction is the one whose line
            // limit is toggled, and txtIntroductionAll serves as the reference for how many lines
            // the full text takes.
            LinearLayout layoutDescMore = (LinearLayout)rootview.findViewById(R.id.layoutDescMore);
            TextView txtIntroductionAll = (TextView) rootview.findViewById(R.id.txtIntroductionAll);
            txtIntroductionAll.setText(introduction);
            // Line counts are only known after layout, so the check is posted. The expand row
            // shows when the reference view has more lines than the clipped one, for example 7
            // against 4, and is hidden when both counts match.
            txtIntroduction.post(new Runnable() {
                @Override
                public void run() {
                    if (txtIntroductionAll.getLineCount() > txtIntroduction.getLineCount()) {
                        layoutDescMore.setVisibility(View.VISIBLE);
                    } else {
                        layoutDescMore.setVisibility(View.GONE);
                    }
                }
            });

            // The same check is queued on the reference view too, so it runs again after that
            // view's own layout pass.
            txtIntroductionAll.post(new Runnable() {
                @Override
                public void run() {
                    if (txtIntroductionAll.getLineCount() > txtIntroduction.getLineCount()) {
                        layoutDescMore.setVisibility(View.VISIBLE);
                    } else {
                        layoutDescMore.setVisibility(View.GONE);
                    }
                }
            });

            // Switches the introduction between a 4-line and a 100-line limit and swaps the label
            // text; showIntroductionDetails records which of the two states is active.
            layoutDescMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textView = (TextView) rootview.findViewById(R.id.descMore);
                    if (!showIntroductionDetails) {
                        txtIntroduction.setMaxLines(100);
                        textView.setText(getResources().getString(R.string.pick_up));
                        showIntroductionDetails = true;
                    } else {
                        txtIntroduction.setMaxLines(4);
                        textView.setText(getResources().getString(R.string.Expand));
                        showIntroductionDetails = false;
                    }
                }
            });

            // Each rule icon is tinted when its flag is non-zero and gets the untinted colour when
            // it is 0, so any non-zero value counts as set.
            boolean allowCommercial = workItemDetail.getAllow_commercial() != 0;
            setTintColor(rootview, R.id.imgRuleCommercial, allowCommercial ? R.color.color_redistribute_icon_tint : R.color.color_redistribute_icon_untint);

            boolean allowRedistribute = workItemDetail.getAllow_redistribute() != 0;
            setTintColor(rootview, R.id.imgRuleRedistribute, allowRedistribute ? R.color.color_redistribute_icon_tint : R.color.color_redistribute_icon_untint);

            boolean allowModify = workItemDetail.getAllow_modify() != 0;
            setTintColor(rootview, R.id.imgRuleUpdate, allowModify ? R.color.color_redistribute_icon_tint : R.color.color_redistribute_icon_untint);

            boolean needCompleteInfo = workItemDetail.getNeed_complete_information() != 0;
            setTintColor(rootview, R.id.imgRuleReference, needCompleteInfo ? R.color.color_redistribute_icon_tint : R.color.color_redistribute_icon_untint);

            boolean allowOtherPurpose = workItemDetail.getAllow_other_purpose() != 0;
            setTintColor(rootview, R.id.imgRuleOther, allowOtherPurpose ? R.color.color_redistribute_icon_tint : R.color.color_redistribute_icon_untint);

            FlexboxLayout flexboxLayout = (FlexboxLayout) rootview.findViewById(R.id.flexbox_tags_list);
            // An empty tag list hides the flexbox. Otherwise chips from an earlier build are
            // removed first and the tracking list is cleared, so a second build does not duplicate
            // them.
            if (workItemDetail.getWork_tags().size() == 0) {
                flexboxLayout.setVisibility(View.GONE);
            } else {
                flexboxLayout.setVisibility(View.VISIBLE);
                for (int j = 0; j < tagsViewList.size(); j++) {
                    flexboxLayout.removeView(tagsViewList.get(j));
                }
                tagsViewList.clear();
                // One chip is inflated from flex_item per tag; the tag list entries are cast to
                // WorkTagObject to read their names.
                for (int i = 0; i < workItemDetail.getWork_tags().size(); i++) {
                    View item = LayoutInflater.from(getContext()).inflate(R.layout.flex_item, null);
                    TextView tag_text = (TextView) item.findViewById(R.id.txtTitle);
                    tag_text.setText(((WorkItemDetail.WorkTagObject) workItemDetail.getWork_tags().get(i)).getName());
                    // random background colour for each tag
                    int x = (int) (Math.ceil(Math.random() * 100) % 5);
                    // Math.random() * 100 lies in [0, 100), its ceiling in 0 to 100 and the
                    // remainder by 5 in 0 to 4, so exactly one branch runs; for example 23.7
                    // rounds up to 24, which leaves 4 and the red1 background.
                    if (x == 0) {
                        tag_text.setBackgroundResource(R.drawable.btn_keyword_yellow);
                    } else if (x == 1) {
                        tag_text.setBackgroundResource(R.drawable.btn_keyword_green);
                    } else if (x == 2) {
                        tag_text.setBackgroundResource(R.drawable.btn_keyword_green1);
                    } else if (x == 3) {
                        tag_text.setBackgroundResource(R.drawable.btn_keyword_red);
                    } else if (x == 4) {
                        tag_text.setBackgroundResource(R.drawable.btn_keyword_red1);
                    }
                    // A tag click builds a default search with the tag text as keyword, switches
                    // to destination 4 with the search object and a marker of where it came from,
                    // then closes this sheet.
                    tag_text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String temp_keyword = (String) tag_text.getText();
                            String savedKeyword = temp_keyword;
                            Bundle bundle = new Bundle();

                            SearchBO so = createDefaultBO();
                            so.setKeyword(savedKeyword);
                            Log.d("Search", "-> savedKeyword:" + savedKeyword);

                            bundle.putParcelable("search_object_parcel", so);
                            bundle.putString("from", "previewFragment");
                            fragmentSwitch.switchTo(4, bundle);
                            dismiss();
                        }
                    });
                    flexboxLayout.addView(item);
                    tagsViewList.add(item);
                }
            }

            // Collect state drives the icon tint and the label text and colour;
            // updateCollectStatus and updateWorkDetails repaint the same three things the same
            // way.
            boolean collectStatus = workItemDetail.getCollect_status() != 0;
            setTintColor(rootview, R.id.imgCollect, collectStatus ? R.color.color_redistribute_icon_tint : R.color.color_redistribute_icon_untint);
            TextView textView1 = (TextView)rootview.findViewById(R.id.textFavorite);
            if (collectStatus) {
                textView1.setText(getResources().getString(R.string.collected));
                textView1.setTextColor(getResources().getColor(R.color.color_redistribute_icon_tint));
            } else {
                textView1.setText(getResources().getString(R.string.collect));
                textView1.setTextColor(getResources().getColor(R.color.color_register_hint_color));
            }
            LinearLayout favoriteLayout = (LinearLayout) rootview.findViewById(R.id.favoriteLayout);
            // The click reads the collect state from workItemDetail instead of the captured local,
            // because updateCollectStatus writes the new state there after each successful
            // request. A logged-out user gets the login sheet, which receives this fragment as its
            // LoginStatus.
            favoriteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppInfo.getInstance().isLogined()) {
                        boolean collectStatus = workItemDetail.getCollect_status() != 0;
                        if (collectStatus) {
                            cancelCollectWork(workItemDetail.getWork_type_id(), workItemDetail.getWork_uuid(), context);
                        } else {
                            collectWork(workItemDetail.getWork_type_id(), workItemDetail.getWork_uuid(), context);
                        }
                    } else {
                        new LoginBottomSheetDialogNotFromMainPage(DetailInfoBottomSheetDialog.this).show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                    }
                }
            });

            ImageView imgLeft = (ImageView) rootview.findViewById(R.id.imgLeft);
            // The avatar is loaded through the Referer-aware Picasso, cropped to a circle and
            // fitted to the view; tapping it opens the author's profile the same way as the name.
            picasso.load(workItemDetail.getHeadimg()).transform(new CircleTransform()).fit().into(imgLeft);
            imgLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String user_uid = workItemDetail.getUser_uid();

                    Intent intent = new Intent(getActivity(), ProfileActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("navId", R.id.navigation_personal_page);
                    intent.putExtra("uid", user_uid);
                    startActivity(intent);
                }
            });

            TextView txtNickName = (TextView) rootview.findViewById(R.id.txtNickName);
            txtNickName.setText(workItemDetail.getNick_name());
            TextView tv_member = (TextView) rootview.findViewById(R.id.member);
            // Member status 1 colours the nick name and shows the member badge; any other value
            // uses black and hides the badge.
            if (workItemDetail.getIs_member() == 1) {
                txtNickName.setTextColor(getResources().getColor(R.color.colorMember));
                tv_member.setVisibility(View.VISIBLE);
            } else {
                txtNickName.setTextColor(getResources().getColor(R.color.black));
                tv_member.setVisibility(View.GONE);
            }

            LinearLayout icon_auth = (LinearLayout) rootview.findViewById(R.id.icon_auth);
            // The verification badge is hidden when the authentication text is empty and shown for
            // any other value.
            if (workItemDetail.getAccount_authentication().equals("")) {
                icon_auth.setVisibility(View.GONE);
            } else {
                icon_auth.setVisibility(View.VISIBLE);
            }

            TextView level = (TextView) rootview.findViewById(R.id.level);
            // The level label is Lv followed by the rank id from the profile, for example Lv3.
            level.setText("Lv" + userBaseInfo.getUser_rank_id());

            LinearLayout authorLayout = (LinearLayout) rootview.findViewById(R.id.name_parent_about);
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) authorLayout.getLayoutParams();
            // The author block's maximum width leaves 202 dp for members and 144 dp for others,
            // plus 30 and 4 dp more: the screen width minus 236 dp or minus 178 dp.
            int dp = 0;
            if (workItemDetail.getIs_member() == 1) {
                dp = 202;
            } else {
                dp = 144;
            }
            dp = dp + 30;
            dp = dp + 4;
            layoutParams2.matchConstraintMaxWidth = width - UIUtil.dp2px(getContext(), dp);
            authorLayout.setLayoutParams(layoutParams2);

            TextView fansNu = (TextView) rootview.findViewById(R.id.fansNu);
            // The works figure is the sum of the model, motion, illustration and article counts,
            // for example 3 + 2 + 5 + 1 = 11, before getSimpleString formats it.
            fansNu.setText("" + UIUtil.getSimpleString(workItemDetail.getBe_followed_count()));
            TextView workNu = (TextView) rootview.findViewById(R.id.workNu);
            workNu.setText("" + UIUtil.getSimpleString(workItemDetail.getWork_model_count()+workItemDetail.getWork_motion_count()+workItemDetail.getIllustration_count()+workItemDetail.getArticle_count()));

            int follow_ship_status = workItemDetail.getFollow_ship_status();
            LinearLayout focusBt = (LinearLayout) rootview.findViewById(R.id.focusBt);
            ImageView focusImg = (ImageView) rootview.findViewById(R.id.focusImg);
            TextView textFocus = (TextView) rootview.findViewById(R.id.textFocus);
            TextView fans = (TextView) rootview.findViewById(R.id.fansNu);

            // Follow state 1 shows the followed label, 2 the mutual label, both on the focused
            // background; any other value shows the plain follow button with its icon.
            if (follow_ship_status == 1) {
                focusBt.setBackgroundResource(R.drawable.btn_focused);
                focusImg.setVisibility(View.GONE);
                textFocus.setText(getResources().getString(R.string.followed));
            } else if (follow_ship_status == 2) {
                focusBt.setBackgroundResource(R.drawable.btn_focused);
                focusImg.setVisibility(View.GONE);
                textFocus.setText(getResources().getString(R.string.mutual_powder));
            } else {
                focusBt.setBackgroundResource(R.drawable.btn_focus);
                focusImg.setVisibility(View.VISIBLE);
                textFocus.setText(getResources().getString(R.string.follow));
            }

            // The click chooses between unfollow and follow by comparing the label text, so the
            // label set here or by updateUserFollowStatus is the state this action relies on.
            focusBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppInfo.getInstance().isLogined()) {
                        if (textFocus.getText().equals(getResources().getString(R.string.followed)) || textFocus.getText().equals(getResources().getString(R.string.mutual_powder))) {
                            cancelFollowUser(workItemDetail.getUser_uid());
                        } else {
                            followUser(workItemDetail.getUser_uid());
                        }
                    } else {
                        new LoginBottomSheetDialogNotFromMainPage(DetailInfoBottomSheetDialog.this).show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                    }

                }
            });

            View close_layout = rootview.findViewById(R.id.close_layout);
            // The close row is the way to shut the sheet by hand, since onStart turns off hiding
            // by drag.
            close_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            initDownload();
            initOtherWorks();
        }
        // The distribute tip is wired even without detail data; its click passes whatever
        // workItemDetail holds at that moment.
        initBottomDescription(rootview);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Turning hideable off stops the sheet from being dragged away; it still closes
            // through dismiss, which the close row and several clicks call.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(getDialog().findViewById(R.id.design_bottom_sheet));

            behavior.setHideable(false);
        }
    }


    /**
     * Copies the download settings from the work, decides whether the rules row is shown, hides
     * and wires the four download buttons, then makes visible only those that fit the work type
     * and content.
     */
    public void initDownload() {
        download_permission = workItemDetail.getDownload_permission();
        download_type = workItemDetail.getDownload_type();
        download_password_on = workItemDetail.getDownload_password_on();
        is_zip = workItemDetail.getIs_zip();
        content = workItemDetail.getContent();
        camera_content = workItemDetail.getCamera_content();
        download_password_on = workItemDetail.getDownload_password_on();

        LinearLayout downloadRules = (LinearLayout) rootview.findViewById(R.id.downloadRules);
        downloadRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DownloadRulesBottomSheetDialog(workItemDetail).show(getActivity().getSupportFragmentManager(), "DownloadRulesBottomSheetDialog");
            }
        });

        // The rules row counts as needed when any rule differs from its neutral value, which is -1
        // for follow length and 0 for the other six fields, and download type 3 turns it off
        // again. For example a work count of 5 with type 2 shows the row, while the same rules
        // with type 3 hide it.
        WorkItemDetail.WorkDownloadRules rules = workItemDetail.getWork_download_rules();

        boolean is_need_authentication = false;
        if (rules.getFollow_length() ==-1 && rules.getWork_count() == 0 && rules.getLike_status() == 0 && rules.getCollect_status() == 0 && rules.getPoint_status() ==0 && rules.getUser_rank() == 0 && rules.getBlack_list() == 0) {
            is_need_authentication = false;
        } else {
            is_need_authentication = true;
        }
        if (is_need_authentication == true && download_type == 3) {
            is_need_authentication = false;
        }
        if (is_need_authentication == false) {
            downloadRules.setVisibility(View.GONE);
        } else {
            downloadRules.setVisibility(View.VISIBLE);
        }


        Button downloadBT = (Button) rootview.findViewById(R.id.downloadBt);
        Button downloadBTAction = (Button) rootview.findViewById(R.id.downloadBtAction);
        Button downloadBTActionEye = (Button) rootview.findViewById(R.id.downloadBtActionEye);
        Button downloadBTActionZip = (Button) rootview.findViewById(R.id.downloadBtActionZip);
        // All four buttons start hidden so that only the branches below decide what appears; a
        // combination none of them covers leaves every button hidden.
        downloadBT.setVisibility(View.GONE);
        downloadBTAction.setVisibility(View.GONE);
        downloadBTActionEye.setVisibility(View.GONE);
        downloadBTActionZip.setVisibility(View.GONE);

        // The plain, motion and zip buttons clear is_download_camera while the camera button sets
        // it, so downloadWorkNew asks for the matching content. A logged-out tap opens the login
        // sheet instead of starting the chain.
        downloadBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppInfo.getInstance().isLogined()) {
                    is_download_camera = false;
                    beforeDownload();
                } else {
                    new LoginBottomSheetDialogNotFromMainPage(DetailInfoBottomSheetDialog.this).show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                }
            }
        });
        downloadBTAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, " 下载 动作");
                if (AppInfo.getInstance().isLogined()) {
                    is_download_camera = false;
                    beforeDownload();
                } else {
                    new LoginBottomSheetDialogNotFromMainPage(DetailInfoBottomSheetDialog.this).show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                }
            }
        });
        downloadBTActionEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, " 下载 镜头动作");
                if (AppInfo.getInstance().isLogined()) {
                    // Only this button sets is_download_camera to true before the chain starts.
                    is_download_camera = true;
                    beforeDownload();
                } else {
                    new LoginBottomSheetDialogNotFromMainPage(DetailInfoBottomSheetDialog.this).show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                }
            }
        });
        downloadBTActionZip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, " 下载 动作压缩包");
                if (AppInfo.getInstance().isLogined()) {
                    is_download_camera = false;
                    beforeDownload();
                } else {
                    new LoginBottomSheetDialogNotFromMainPage(DetailInfoBottomSheetDialog.this).show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                }
            }
        });

        // Work type 1 uses the single downloadBt. The same choice repeats for every button:
        // permission 1 enables it, types 2 and 3 show it disabled with their own labels, and type
        // 4 shows the limit label disabled only when permission is exactly 0.
        if (workItemDetail.getWork_type_id() == 1) {
            if (download_permission == 1) {
                downloadBT.setVisibility(View.VISIBLE);
                downloadBT.setEnabled(true);
                downloadBT.setText(getResources().getString(R.string.download_model));
                downloadBT.setBackgroundResource(R.drawable.btn_focus);
            } else {
                if (download_type == 2) {
                    downloadBT.setVisibility(View.VISIBLE);
                    downloadBT.setEnabled(false);
                    downloadBT.setText(getResources().getString(R.string.connect_auth));
                    downloadBT.setBackgroundResource(R.drawable.btn_disable);
                } else if (download_type == 3) {
                    downloadBT.setVisibility(View.VISIBLE);
                    downloadBT.setEnabled(false);
                    downloadBT.setText(getResources().getString(R.string.cannot_download));
                    downloadBT.setBackgroundResource(R.drawable.btn_disable);
                } else if (download_type == 4) {
                    if (download_permission == 0){
                        downloadBT.setVisibility(View.VISIBLE);
                        downloadBT.setEnabled(false);
                        downloadBT.setText(getResources().getString(R.string.limit_download_finished));
                        downloadBT.setBackgroundResource(R.drawable.btn_disable);
                    }
                }
            }
        } else {
            // For other work types the motion button needs a non-zip work with non-empty content,
            // the camera button a non-zip work with non-empty camera content, and the zip button
            // is_zip 1; a non-zip work can show the first two together.
            if (is_zip == 0 && content != null && !content.equals("")){
                if (download_permission == 1) {
                    downloadBTAction.setVisibility(View.VISIBLE);
                    downloadBTAction.setEnabled(true);
                    downloadBTAction.setText(getResources().getString(R.string.download_motion));
                    downloadBTAction.setBackgroundResource(R.drawable.btn_focus);
                } else {
                    if (download_type == 2) {
                        downloadBTAction.setVisibility(View.VISIBLE);
                        downloadBTAction.setEnabled(false);
                        downloadBTAction.setText(getResources().getString(R.string.connect_auth));
                        downloadBTAction.setBackgroundResource(R.drawable.btn_disable);
                    } else if (download_type == 3) {
                        downloadBTAction.setVisibility(View.VISIBLE);
                        downloadBTAction.setEnabled(false);
                        downloadBTAction.setText(getResources().getString(R.string.cannot_download));
                        downloadBTAction.setBackgroundResource(R.drawable.btn_disable);
                    } else if (download_type == 4) {
                        if (download_permission == 0){
                            downloadBTAction.setVisibility(View.VISIBLE);
                            downloadBTAction.setEnabled(false);
                            downloadBTAction.setText(getResources().getString(R.string.limit_download_finished));
                            downloadBTAction.setBackgroundResource(R.drawable.btn_disable);
                        }
                    }
                }
            }
            if (is_zip == 0 && camera_content != null && !camera_content.equals("")){
                if (download_permission == 1) {
                    downloadBTActionEye.setVisibility(View.VISIBLE);
                    downloadBTActionEye.setEnabled(true);
                    downloadBTActionEye.setText(getResources().getString(R.string.download_camera_motion));
                    downloadBTActionEye.setBackgroundResource(R.drawable.btn_focus);
                } else {
                    if (download_type == 2) {
                        downloadBTActionEye.setVisibility(View.VISIBLE);
                        downloadBTActionEye.setEnabled(false);
                        downloadBTActionEye.setText(getResources().getString(R.string.connect_auth));
                        downloadBTActionEye.setBackgroundResource(R.drawable.btn_disable);
                    } else if (download_type == 3) {
                        downloadBTActionEye.setVisibility(View.VISIBLE);
                        downloadBTActionEye.setEnabled(false);
                        downloadBTActionEye.setText(getResources().getString(R.string.cannot_download));
                        downloadBTActionEye.setBackgroundResource(R.drawable.btn_disable);
                    } else if (download_type == 4) {
                        if (download_permission == 0){
                            downloadBTActionEye.setVisibility(View.VISIBLE);
                            downloadBTActionEye.setEnabled(false);
                            downloadBTActionEye.setText(getResources().getString(R.string.limit_download_finished));
                            downloadBTActionEye.setBackgroundResource(R.drawable.btn_disable);
                        }
                    }
                }
            }
            if (is_zip == 1){
                if (download_permission == 1) {
                    downloadBTActionZip.setVisibility(View.VISIBLE);
                    downloadBTActionZip.setEnabled(true);
                    downloadBTActionZip.setText(getResources().getString(R.string.download_motion_zip));
                    downloadBTActionZip.setBackgroundResource(R.drawable.btn_focus);
                } else {
                    if (download_type == 2) {
                        downloadBTActionZip.setVisibility(View.VISIBLE);
                        downloadBTActionZip.setEnabled(false);
                        downloadBTActionZip.setText(getResources().getString(R.string.connect_auth));
                        downloadBTActionZip.setBackgroundResource(R.drawable.btn_disable);
                    } else if (download_type == 3) {
                        downloadBTActionZip.setVisibility(View.VISIBLE);
                        downloadBTActionZip.setEnabled(false);
                        downloadBTActionZip.setText(getResources().getString(R.string.cannot_download));
                        downloadBTActionZip.setBackgroundResource(R.drawable.btn_disable);
                    } else if (download_type == 4) {
                        if (download_permission == 0){
                            downloadBTActionZip.setVisibility(View.VISIBLE);
                            downloadBTActionZip.setEnabled(false);
                            downloadBTActionZip.setText(getResources().getString(R.string.limit_download_finished));
                            downloadBTActionZip.setBackgroundResource(R.drawable.btn_disable);
                        }
                    }
                }
            }
        }

    }

    public void beforeDownload() {
        // First step of the download chain. Without write permission it requests write and read
        // storage access with request code 1000 and does not go on to checkNetwork; with the
        // permission granted the chain moves on.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
        } else {
            checkNetwork();
        }
    }

    public void checkNetwork() {
        // Second step: with no active or connecting network it shows a message and stops; on Wi-Fi
        // it goes straight to checkedPermission, and on any other network type it waits for the
        // user's confirmation first.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        if (!isConnected) {
            CommonUtil.showMessageDialog(getResources().getString(R.string.network_unconnected), 3, 2000, rootview, getContext());
        } else {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                checkedPermission();
            } else {
                // not on wifi: ask before downloading over mobile data
                AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_network, null);
                // Cancel only closes this dialog, ending the chain; confirm closes it and
                // continues with checkedPermission.
                dialog.setTitle("提示");
                dialog.setView(contentView);
                contentView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                contentView.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        checkedPermission();
                    }
                });
                dialog.show();
            }
        }
    }

    public void checkedPermission() {
        Log.d(TAG, " 下载 前检查");
        // Third step: a password flag of 1 opens DownloadPasswordDialog, which is handed this
        // fragment; updateDownloadPassword resumes the chain with the entered text. Any other flag
        // value goes straight to the captcha check.
        if (download_password_on == 1) {
            Log.d(TAG, " 下载 需要密码 弹出密码输入框");
            new DownloadPasswordDialog(context,this).show(getActivity().getSupportFragmentManager(), "DownloadPasswordDialog");
        } else {
            Log.d(TAG, " 下载 不需要密码 next-> 检查是否需要验证码");
            getDownloadCaptchaShowStatus();
        }
    }

    /**
     * Resumes the chain after password input: stores the text for downloadWorkNew, then runs the
     * captcha check.
     */
    public void updateDownloadPassword(String str) {
        Log.d(TAG, " 下载 需要密码，密码输入后， next-> 检查是否需要验证码");
        downloadPassWord = str;
        getDownloadCaptchaShowStatus();
    }

    /**
     * Fourth step: asks the server whether an image captcha is needed. A result value of 1 fetches
     * a captcha to show in a new dialog; any other value calls downloadWorkNew directly. Request
     * errors and failures show a message and end the chain.
     */
    public void getDownloadCaptchaShowStatus() {
        DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);
        Call<CaptchaModel> list = service.getDownloadCaptchaShowStatus(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN);
        // The waiting dialog opens before the request is queued and is closed first in both
        // callbacks, so it never outlives the request.
        CommonUtil.openRequestWaitingDialog(context);
        list.enqueue(new Callback<CaptchaModel>() {
            @Override
            public void onResponse(Call<CaptchaModel> call, Response<CaptchaModel> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootview, context)){
                    return;
                }
                if (response.body().getData().getStatus()==1){
                    // The result payload is cast to int, so the server has to send a number here.
                    int status = (int) response.body().getData().getResultData().getData();
                    Log.d(TAG, " 下载 检查下载 是否需要图片验证码结果："+status);
                    if (status == 1) {
                        Log.d(TAG, " 下载 检查下载 需要图片验证码");
                        getCaptcha(false);
                    } else {
                        Log.d(TAG, " 下载 检查下载 不需要图片验证码");
                        downloadWorkNew();
                    }
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(),3,2000,rootview,context);
                }
            }

            @Override
            public void onFailure(Call<CaptchaModel> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常",3,2000,rootview,context);
            }
        });
    }

    /**
     * Fetches a captcha image and key and passes the outcome to setCaptchaStatus. dialogShow is
     * false when a new dialog is wanted and true when the user tapped the image of an open one;
     * every failure path passes status false.
     */
    public void getCaptcha(boolean dialogShow) {
        DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);
        Call<CommonModel<CaptchaObject>> list = service.captcha();
        CommonUtil.openRequestWaitingDialog(getContext());
        list.enqueue(new Callback<CommonModel<CaptchaObject>>() {
            @Override
            public void onResponse(Call<CommonModel<CaptchaObject>> call, Response<CommonModel<CaptchaObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootview, getContext())){
                    setCaptchaStatus(false, "", "", dialogShow);
                    return;
                }
                if (response.body().getData().getStatus()==1){
                    CaptchaObject captchaObject = (CaptchaObject) response.body().getData().getResultData().getData();
                    setCaptchaStatus(true, captchaObject.getKey(), captchaObject.getImg(), dialogShow);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(),3,2000,rootview,getContext());
                    setCaptchaStatus(false, "", "", dialogShow);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<CaptchaObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常",3,2000,rootview,getContext());
                setCaptchaStatus(false, "", "", dialogShow);
            }
        });
    }

    public void setCaptchaStatus(boolean status, String key, String img, boolean dialogShow) {
        Log.e(TAG, "-----setCaptchaStatus  图片验证码接口状态 -----" + status);
        Log.e(TAG, "-----setCaptchaStatus  图片验证码key  -----" + key);
        Log.e(TAG, "-----setCaptchaStatus  图片验证码image -----" + img);

        // Three cases apply a captcha: a first fetch while a dialog is open only swaps key and
        // image; a first fetch without a dialog builds and shows one; a refresh with an existing
        // dialog swaps the image and shows the dialog again. A false status changes nothing.
        if (status && !dialogShow) {
            if (customizeDialogBuild != null && customizeDialog.isShowing()) {
                captcha_key = key;
                // The image arrives as a data string whose Base64 payload follows the first comma,
                // so element 1 of the comma split is decoded and turned into the bitmap.
                byte[] decodedString = Base64.decode(img.split(",")[1], Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                imageCaptcha.setImageBitmap(decodedByte);
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.main_login_captcha_sent), Toast.LENGTH_SHORT).show();
                captcha_key = key;
                // Builds a new captcha dialog. Cancel, confirm and dismiss each clear the three
                // captcha fields, so the next fetch without an open dialog builds a fresh one.
                customizeDialogBuild = new AlertDialog.Builder(getActivity());
                customizeDialog = customizeDialogBuild.create();
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_capthca, null);
                customizeDialog.setTitle("图片验证码");
                customizeDialog.setView(contentView);
                contentView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customizeDialog.dismiss();
                        customizeDialogBuild = null;
                        customizeDialog = null;
                        imageCaptcha = null;
                    }
                });
                contentView.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirm needs a non-empty answer, otherwise it shows a hint and keeps
                        // the dialog open. The answer is stored in captcha_value before
                        // downloadWorkNew reads it, and the dialog closes after the request is
                        // queued.
                        String value = ((EditText) contentView.findViewById(R.id.editTextCaptcha)).getText().toString();
                        if (value == null || value.length() == 0) {
                            UIUtil.emptyFailTip(getResources().getString(R.string.main_login_captcha_hint), rootview, getContext());
                        } else {
                            captcha_value = value;
                            Log.d(TAG, " 下载 检查下载 需要图片验证码 图片验证码输入成功");
                            downloadWorkNew();
                            customizeDialog.dismiss();
                            customizeDialogBuild = null;
                            customizeDialog = null;
                            imageCaptcha = null;
                        }
                    }
                });
                customizeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        Log.e(TAG, "-----customizeDialog-----  关闭 2？");
                        customizeDialogBuild = null;
                        customizeDialog = null;
                        imageCaptcha = null;
                    }
                });
                imageCaptcha = (ImageView) contentView.findViewById(R.id.imageCaptcha);

                byte[] decodedString = Base64.decode(img.split(",")[1], Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                imageCaptcha.setImageBitmap(decodedByte);
                // Tapping the image requests a new captcha with dialogShow true, which
                // setCaptchaStatus answers by replacing the image in this same dialog.
                imageCaptcha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getCaptcha(true);
                    }
                });
                customizeDialog.show();
            }
        } else if (status && dialogShow && customizeDialog != null) {
            customizeDialog.show();
            captcha_key = key;
            byte[] decodedString = Base64.decode(img.split(",")[1], Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageCaptcha.setImageBitmap(decodedByte);
        }

    }

    /**
     * Fifth step: posts the work type and uuid, the camera flag, the password and the captcha key
     * and answer as JSON. On status 1 the server either lists unmet rules, which
     * showDownLoadRequireRules displays, or returns the files, which become parallel URL, name and
     * traffic lists for doDownload.
     */
    public void downloadWorkNew() {
        Log.d(TAG, " 下载 调用下载接口");
        DownloadWorkBO downloadWorkBO = new DownloadWorkBO();
        downloadWorkBO.setWork_type_id(workItemDetail.getWork_type_id());
        downloadWorkBO.setWork_uuid(workItemDetail.getWork_uuid());
        downloadWorkBO.setIs_camera(is_download_camera==true?1:0);
        downloadWorkBO.setDownload_password(downloadPassWord);
        downloadWorkBO.setValue(captcha_value);
        downloadWorkBO.setKey(captcha_key);

        DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);
        Gson gson = new Gson();
        String rbString = gson.toJson(downloadWorkBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), rbString);
        Call<DownloadModel> list = service.downloadWorkNew(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        list.enqueue(new Callback<DownloadModel>() {
            @Override
            public void onResponse(Call<DownloadModel> call, Response<DownloadModel> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootview, context)){
                    return;
                }
                int status = response.body().getData().getStatus();
                if (status == 1) {
                    Log.d(TAG, " 获取下载数据成功");
                    List work_download_rules_required = response.body().getData().getResultData().getWork_download_rules_required();
                    // A non-empty rule list means the download was refused, and the file data in
                    // the response is not read in that case.
                    if (work_download_rules_required.size() != 0) {
                        showDownLoadRequireRules(work_download_rules_required);
                    } else {
                        List<DownloadObject> data = response.body().getData().getResultData().getData();
                        Log.d(TAG, " 获取下载数据成功");
                        List<String> url_list = new ArrayList<>();
                        List<Integer> trafic_list = new ArrayList<>();
                        // Index i in the three lists refers to the same file. A traffic-limit flag
                        // of 1 parses the limit text as an int, so "512" gives 512; any other flag
                        // stores -1.
                        for (int i = 0; i < data.size(); i++) {
                            String url = data.get(i).getUrl();
                            if (data.get(i).getTrafic_limit() == 1) {
                                int trafic = Integer.parseInt(data.get(i).getTrafic_limit_value());
                                trafic_list.add(trafic);
                            } else {
                                trafic_list.add(-1);
                            }
                            url_list.add(url);
                        }
                        List<String> name_list = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            String name = data.get(i).getOrigin_file_name();
                            name_list.add(name);
                        }
                        doDownload(url_list, name_list, trafic_list);
                    }
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootview, context);
                }
            }

            @Override
            public void onFailure(Call<DownloadModel> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootview, context);
            }
        });
    }

    /**
     * Shows the unmet rules one per line, each after a bullet, with no newline after the last: two
     * rules A and B become a bullet A line and a bullet B line. An empty list leaves the text
     * empty.
     */
    public void showDownLoadRequireRules(List<String> rules) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.preview_download_rules_required, null);
        dialog.setTitle("不满足下载规则");
        dialog.setView(contentView);
        TextView requiredList = (TextView) contentView.findViewById(R.id.rules);
        String tempRules = "";
        for (int i = 0; i < rules.size(); i++) {
            tempRules += "• " + rules.get(i);
            if (i != (rules.size() - 1)) {
                tempRules += "\n";
            }
        }
        requiredList.setText(tempRules);
        contentView.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void doDownload(List<String> urls, List<String> names, List<Integer> traffic) {
        // Builds the target folder from the root directory, modelhub, a folder by work type, the
        // current date as yyyy_MM_dd in the device locale, and finally the work name.
        String path = getRootDirPath(getContext());
        if (workItemDetail.getWork_type_id() == 1) {
            path += "/modelhub/模型";
        } else {
            path += "/modelhub/动作";
        }
        String date = new SimpleDateFormat("yyyy_MM_dd").format(new Date(System.currentTimeMillis()));
        path += "/" + date;

        String real_path = path + "/" + workItemDetail.getWork_name();
        // The work name must stay inside the dated folder after canonical resolution, so a name
        // that climbs out with .. is refused with a failure message before anything is downloaded.
        if (!isWithinDir(new File(path), new File(real_path))) {
            CommonUtil.showMessageDialog("下载失败！", 3, 2000, rootview, context);
            return;
        }

        // Per-run state is reset so entries from an earlier download do not count toward this
        // run's percentage, and the polling flag and folder start fresh.
        map.clear();
        current_download_path = "";
        show_downloading_percent = false;
        // With several files each one is checked and started on its own, and an unsafe file name
        // skips only that file; with a single file an unsafe name ends the call.
        if (urls.size() > 1) {
            for (int i = 0; i < urls.size(); i++) {
                String name = names.get(i);
                if (!isWithinDir(new File(real_path), new File(real_path, name))) {
                    CommonUtil.showMessageDialog("下载失败！", 3, 2000, rootview, context);
                    continue;
                }
                pRDownloader(urls.get(i), real_path, name);
            }
        } else {
            String name = names.get(0);
            if (!isWithinDir(new File(real_path), new File(real_path, name))) {
                CommonUtil.showMessageDialog("下载失败！", 3, 2000, rootview, context);
                return;
            }
            pRDownloader(urls.get(0), real_path, name);
        }
    }

    /**
     * Resolves both paths canonically, which removes . and .. and follows symbolic links, then
     * accepts the target only when it equals the folder or starts with the folder plus a
     * separator. The separator stops /a/bc passing as inside /a/b, and an IOException counts as
     * outside.
     */
    private static boolean isWithinDir(File dir, File target) {
        try {
            String dirPath = dir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.equals(dirPath) || targetPath.startsWith(dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Fetches temporary STS credentials, builds a credential provider from the key id, secret and
     * security token, and passes it with the object key, folder, file name, file index and traffic
     * limit to createOssClient. Errors show a message and stop.
     */
    public void getStsPower(String source, String path, String name, int index, int traffic_limit) {
        Log.d(TAG, "获取 Oss 权限");
        DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);
        Call<CommonModel<StsObject>> call = service.ststest(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<StsObject>>() {
            @Override
            public void onResponse(Call<CommonModel<StsObject>> call, Response<CommonModel<StsObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootview, context)) {
                    return;
                }
                int status = response.body().getData().getStatus();
                if (status == 1) {
                    Log.d(TAG, " 获取 Oss 权限 成功");
                    StsObject object = (StsObject) response.body().getData().getResultData().getData();
                    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(object.getCredentials().getAccessKeyId(), object.getCredentials().getAccessKeySecret(), object.getCredentials().getSecurityToken());
                    createOssClient(credentialProvider, source, path, name, index, traffic_limit);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootview, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<StsObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootview, context);
            }
        });
    }

    //创建OSS Client实例：

    public void createOssClient(OSSCredentialProvider credentialProvider, String source, String path, String name, int index, int traffic_limit) {
        // Only index 0 creates or refreshes the client: an existing client takes the new
        // credentials, otherwise a new one is built with up to 30 concurrent requests, 50-second
        // socket and connect timeouts and an OkHttp interceptor that adds a Referer header to
        // every request. Higher indices reuse the client unchanged.
        if (index == 0) {
            if (oss_client != null) {
                oss_client.updateCredentialProvider(credentialProvider);
                ossDownload(source, path, name, traffic_limit);
            } else {
                ClientConfiguration clientConfiguration = new ClientConfiguration();
                clientConfiguration.setMaxConcurrentRequest(30);
                clientConfiguration.setSocketTimeout(50 * 1000);
                clientConfiguration.setConnectionTimeout(50 * 1000);
                OkHttpClient customizeClient = new OkHttpClient.Builder()
                        .addInterceptor(new Interceptor() {
                            @Override
                            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                                Request rq = chain.request();
                                Request nrq = rq.newBuilder().addHeader("Referer", "https://www.modelhub.example/").build();
                                return chain.proceed(nrq);
                            }
                        })
                        .build();
                clientConfiguration.setOkHttpClient(customizeClient);
                OSSLog.enableLog();

                oss_client = new OSSClient(getContext(), "https://oss.modelhub.example", credentialProvider, clientConfiguration);
                ossDownload(source, path, name, traffic_limit);
            }
        } else {
            ossDownload(source, path, name, traffic_limit);
        }
    }

    public void ossDownload(String source, String path, String name, int traffic_limit) {

        // Remembers the folder for the polling loop, creates it when missing and only logs if
        // mkdirs fails; the download itself then decides whether writing works.
        this.current_download_path = path;

        File file = new File(path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e(TAG, "create directory failed.");
            }
        }
        // Signs a GET URL for the object key in the playbox bucket, valid for 1800 seconds, that
        // is 30 minutes.
        GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest("playbox", source);
        request.setExpiration(1800);
        request.setMethod(HttpMethod.GET);
        String real_url;
        try {
            String signUrl = oss_client.presignConstrainedObjectURL(request);
            // The split argument is a regular expression in which the slash is optional, so the
            // URL is cut at the first Expires and only the part before it is kept; every + in that
            // part is then written as %2B.
            real_url = signUrl.split("/?Expires")[0].replace("+", "%2B");
            pRDownloader(real_url, path, name);
        } catch (ClientException e) {
            CommonUtil.showMessageDialog("下载失败！", 3, 2000, rootview, context);
            // A signing failure shows a message and is rethrown unchecked, so pRDownloader is not
            // reached and the caller stops as well.
            throw new RuntimeException(e);
        }
        Log.d("sign_url:", real_url);

    }

    /**
     * Starts the progress polling loop at most once: the first run comes 400 ms later, and each
     * run reschedules itself every 300 ms while the handler field is set, showing or hiding the
     * progress dialog by show_downloading_percent.
     */
    private void startDownloading() {
        Log.e(TAG, "--- startDownloading  -----" + downloadingHandle);
        if (downloadingHandle == null) {
            downloadingHandle = new Handler();

            downloadingRun = new Runnable() {
                @Override
                public void run() {
                    if (show_downloading_percent == true) {
                        showDownloadPercent();
                    } else {
                        hideDownloadPercent(current_download_path);
                    }
                    if (downloadingHandle != null) {
                        downloadingHandle.postDelayed(downloadingRun, 300);
                    }
                }
            };
            if (downloadingHandle != null) {
                Log.e(TAG, "startDownloading running  !!");
                downloadingHandle.postDelayed(downloadingRun, 400);
            }
        }
    }

    /**
     * Removes the pending run and clears both fields; the cleared handler also stops a run already
     * in progress from rescheduling, and lets startDownloading build a new loop later.
     */
    private void stopDownloading() {
        Log.e(TAG, "--- stopDownloading   -----");
        if (downloadingHandle != null && downloadingRun != null) {
            downloadingHandle.removeCallbacks(downloadingRun);
            downloadingHandle = null;
            downloadingRun = null;
        }
    }

    /**
     * Starts one file download to path/name with a Referer header. PRDownloader is initialised
     * twice, the second time with its database enabled. Progress feeds the shared map and the
     * dialog, completion only logs, and an error shows a failure message.
     */
    public void pRDownloader(String source, String path, String name) {
        PRDownloader.initialize(getContext());
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .build();
        PRDownloader.initialize(getContext(), config);

        PRDownloader.download(source, path, name)
                .setHeader("Referer", "https://www.modelhub.example/")
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // The percent is current bytes times 100 divided by total bytes in long
                        // arithmetic, so 3145728 of 12582912 bytes gives 25.
                        long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                        int currentPercent = (int) progressPercent;
                        Log.d(TAG, "下载进度  ：" + name + ": " + currentPercent);
                        DownloadBeenObject pre = new DownloadBeenObject();
                        pre.setPercent(currentPercent);
                        pre.setName(name);
                        pre.setUrl(source);
                        pre.setPath( path + "/" + name );
                        map.put(name, pre);
                        // This file's entry is replaced, then the percentages of all entries are
                        // summed. With two files at 100 and 40 the sum is 140, below 200, so the
                        // dialog stays; at 100 and 100 it is hidden and the folder named. A file
                        // that has not yet reported has no entry and is not counted.
                        int download_percent_all = 0;
                        for (String key : map.keySet()) {
                            Log.d(TAG, "下载 map ：  Key = " + key + "  ----  Value = " + map.get(key));
                            download_percent_all += map.get(key).getPercent();
                        }
                        Log.d(TAG, "下载 download_percent_all ：  " + download_percent_all);
                        // all files finished once every entry reached 100 percent
                        if (download_percent_all < map.size() * 100) {
                            showDownloadPercent();
                        } else {
                            hideDownloadPercent(path);
                        }
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.d(TAG, "下载 onDownloadComplete  ：" + name);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Log.d(TAG, "下载 onError  ：" + name);
                        CommonUtil.showMessageDialog("下载失败！", 3, 2000, rootview, context);
                    }
                });

    }

    public void showDownloadPercent() {
        // Shows or refreshes the progress dialog: it is created with the map the first time, shown
        // again and updated if it was dismissed, and only updated while it is on screen. Without
        // an attached activity nothing happens.
        if (getActivity() == null) {
            return;
        }
        if (downloadPercentDialog == null) {
            downloadPercentDialog = new DownloadPercentDialog(getContext(), map);
            downloadPercentDialog.show(getActivity().getSupportFragmentManager(), "DownloadPercentDialog");
        } else if (downloadPercentDialog.showStatus == false) {
            downloadPercentDialog.show(getActivity().getSupportFragmentManager(), "DownloadPercentDialog");
            downloadPercentDialog.updateData(map);
        } else {
            downloadPercentDialog.updateData(map);
        }
        downloadPercentDialog.showStatus = true;
    }

    public void hideDownloadPercent(String path) {
        // Dismisses the progress dialog only while it is marked as showing, then shows the
        // completion message naming the folder unless path is empty.
        if (downloadPercentDialog != null && downloadPercentDialog.showStatus == true) {
            downloadPercentDialog.dismiss();
            downloadPercentDialog.showStatus = false;
            if (!path.equals("")) {
                CommonUtil.showMessageDialog("下载完成！文件存储路径：\n"+path, 4, 3000, rootview, context);
            }
        }
    }

    /**
     * Static so other classes can get the same root folder with just a context; the choice depends
     * on the external storage state at call time.
     */
    public static String getRootDirPath(Context context) {
        // Without mounted external storage, files go to app-private storage.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        } else {
            return context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
    }

    /**
     * Formats progress as two megabyte figures: 524288 and 1048576 bytes give 0.50Mb/1.00Mb.
     */
    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        return getBytesToMBString(currentBytes) + "/" + getBytesToMBString(totalBytes);
    }

    /**
     * Divides by 1048576 and prints two decimals with the English locale, so the decimal separator
     * is a dot whatever the device language.
     */
    private static String getBytesToMBString(long bytes) {
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / (1024.00 * 1024.00));
    }

    public void initUI() {
        // Sizes the grid from the real display width: subtract 35 dp, halve for two columns, take
        // a 16:9 cover height and add 70 dp for the card text. On a 1080-pixel screen where 35 dp
        // is 105 px and 70 dp is 210 px, that gives 975, 487, 273 and 483 pixels.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getRealMetrics(outMetrics);
        int _width = outMetrics.widthPixels;

        _width = _width - Math.round(UIUtil.convertDpToPixel(35, getContext()));
        modelImageWidth = _width / 2;
        modelImageHeight = modelImageWidth * 9 / 16;
        modelHeight = modelImageHeight + Math.round(UIUtil.convertDpToPixel(70, getContext()));
    }



    public void initOtherWorks() {
        recyclerView = (RecyclerView) rootview.findViewById(R.id.recyclerView);
        // The layout manager refuses vertical scrolling and nested scrolling is off, so the list
        // moves with the sheet and its height has to be set explicitly by updateOtherWorks.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new BaseRecyclerAdapter<OtherAdapterItem>(getContext(), null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int pos, OtherAdapterItem item) {

                // bindData fills one row of two cards: the left card shows item1, the right card
                // item2, or an empty placeholder when item2 is the same work as item1.
                Picasso picasso = CommonUtil.createPicassoWithRefererHeader(DetailInfoBottomSheetDialog.this.context);
                picasso.load(item.item1.getCover()).placeholder(R.drawable.default_16_9).resize(modelImageWidth, modelImageHeight).centerInside().into(holder.getImageView(R.id.imgLeft));
                // Only the first row gets a 10 dp top margin, and only when there is more than one
                // row; other rows have the margin cleared because holders are reused.
                if (pos == 0 && otherWorkList.size() > 1 ) {
                    LinearLayout cardParent = holder.getLinearLayout(R.id.cardParent);
                    ViewGroup.LayoutParams layoutParams = cardParent.getLayoutParams();
                    LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height);
                    marginParams.setMargins(0, UIUtil.dp2px(DetailInfoBottomSheetDialog.this.getContext(), 10),0 ,0);
                    cardParent.setLayoutParams(marginParams);
                } else {
                    UIUtil.clearTopMargin(holder.getLinearLayout(R.id.cardParent));
                }

                // The like icon's tag stores the like state as text. The click handler reads it to
                // pick like or unlike, and updateWorkLikeStatus rewrites it after a successful
                // request.
                ImageView img_left = holder.getImageView(R.id.imgLikeLeft);
                if (item.item1.getLike_status() == 1) {
                    img_left.setImageResource(R.drawable.liked);
                    img_left.setTag("liked");
                } else {
                    img_left.setImageResource(R.drawable.unlike);
                    img_left.setTag("unlike");
                }
                holder.setClickListener(R.id.layoutLeftLike,new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(AppInfo.getInstance().isLogined()){
                            if (String.valueOf(img_left.getTag()).equals("liked")) {
                                cancelLikeWork(item.item1.getWork_type_id(), item.item1.getWork_uuid(), pos, img_left);
                            } else {
                                likeWork(item.item1.getWork_type_id(), item.item1.getWork_uuid(), pos, img_left);
                            }

                        }else{
                            new LoginBottomSheetDialogNotFromMainPage(DetailInfoBottomSheetDialog.this).show(getActivity().getSupportFragmentManager(),"LoginBottomSheetDialog");
                        }
                    }
                });

                holder.setText(R.id.txtLeftTitle, item.item1.getWork_name());
                // The author name on both cards comes from workItemDetail, not from the listed
                // item.
                holder.setText(R.id.txtNameLeft, workItemDetail.getNick_name());
                holder.setText(R.id.txtBrowseLeft, UIUtil.getSimpleString(item.item1.getVisited_count()));
                holder.setText(R.id.txtDownloadLeft, UIUtil.getSimpleString(item.item1.getDownloaded_count()));
                holder.setText(R.id.txtCommentLeft, UIUtil.getSimpleString(item.item1.getCommented_count()));

                // Tapping a cover builds a WorkItem from the listed work, with blank introduction
                // and nick name, collected count 0 and download type -1, resets the preview view,
                // hands it the item and closes this sheet.
                holder.setClickListener(R.id.imgLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        WorkItem workItem = new WorkItem();
                        workItem.setLikeStatus(item.item1.getLike_status());
                        workItem.setWorkId(item.item1.getId());
                        workItem.setWorkTypeId(item.item1.getWork_type_id());
                        workItem.setWorkUuid(item.item1.getWork_uuid());
                        workItem.setWorkName(item.item1.getWork_name());
                        workItem.setIntroduction("");
                        workItem.setCover(item.item1.getCover());
                        workItem.setVisitedCount(item.item1.getVisited_count());
                        workItem.setDownloadedCount(item.item1.getDownloaded_count());
                        workItem.setCollectedCount(0);
                        workItem.setDownloadType(-1);
                        workItem.setUserUid(workItemDetail.getUser_uid());
                        workItem.setNickName("");

                        previewView.resetWorkItem();
                        previewView.setWorkItem(workItem,false, true);
                        dismiss();
                    }
                });

                // a row holding the same work twice is the odd last one: leave the right card empty
                if (!item.item2.getWork_uuid().equals(item.item1.getWork_uuid())) {

                    picasso.load(item.item2.getCover()).placeholder(R.drawable.default_16_9).resize(modelImageWidth, modelImageHeight).centerInside().into(holder.getImageView(R.id.imgRight));

                    ImageView img_right = holder.getImageView(R.id.imgLikeRight);
                    if (item.item2.getLike_status() == 1) {
                        img_right.setImageResource(R.drawable.liked);
                        img_right.setTag("liked");
                    } else {
                        img_right.setImageResource(R.drawable.unlike);
                        img_right.setTag("unlike");
                    }
                    holder.setClickListener(R.id.layoutRightLike,new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        if(AppInfo.getInstance().isLogined()){
                            if (String.valueOf(img_right.getTag()).equals("liked")) {
                                cancelLikeWork(item.item2.getWork_type_id(), item.item2.getWork_uuid(), pos, img_right);
                            } else {
                                likeWork(item.item2.getWork_type_id(), item.item2.getWork_uuid(), pos, img_right);
                            }
                        }else{
                            new LoginBottomSheetDialogNotFromMainPage(DetailInfoBottomSheetDialog.this).show(getActivity().getSupportFragmentManager(),"LoginBottomSheetDialog");
                        }
                        }
                    });

                    holder.setText(R.id.txtRightTitle, item.item2.getWork_name());
                    holder.setText(R.id.txtNameRight, workItemDetail.getNick_name());
                    holder.setText(R.id.txtBrowseRight, UIUtil.getSimpleString(item.item2.getVisited_count()));
                    holder.setText(R.id.txtDownloadRight, UIUtil.getSimpleString(item.item2.getDownloaded_count()));
                    holder.setText(R.id.txtCommentRight, UIUtil.getSimpleString(item.item2.getCommented_count()));

                    holder.setClickListener(R.id.imgRight, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            WorkItem workItem = new WorkItem();
                            workItem.setLikeStatus(item.item2.getLike_status());
                            workItem.setWorkId(item.item2.getId());
                            workItem.setWorkTypeId(item.item2.getWork_type_id());
                            workItem.setWorkUuid(item.item2.getWork_uuid());
                            workItem.setWorkName(item.item2.getWork_name());
                            workItem.setIntroduction("");
                            workItem.setCover(item.item2.getCover());
                            workItem.setVisitedCount(item.item2.getVisited_count());
                            workItem.setDownloadedCount(item.item2.getDownloaded_count());
                            workItem.setCollectedCount(0);
                            workItem.setDownloadType(-1);
                            workItem.setUserUid(workItemDetail.getUser_uid());
                            workItem.setNickName("");

                            previewView.resetWorkItem();
                            previewView.setWorkItem(workItem,false, true);
                            dismiss();
                        }
                    });

                    // The right card's title, bottom row, data bar and elevation are restored here
                    // because a holder reused from a placeholder row had them hidden and
                    // flattened.
                    TextView right = holder.getTextView(R.id.txtRightTitle);
                    LinearLayout right2 = holder.getLinearLayout(R.id.layoutRightBottom);
                    LinearLayout right3 = holder.getLinearLayout(R.id.dataBarRight);
                    right3.setVisibility(View.VISIBLE);
                    right2.setVisibility(View.VISIBLE);
                    right.setVisibility(View.VISIBLE);
                    right.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    right2.setBackgroundColor(Color.argb(255, 255, 255, 255));

                    CardView right_card = (CardView) holder.getView(R.id.cardRight);
                    right_card.setCardElevation(UIUtil.convertDpToPixel(2, DetailInfoBottomSheetDialog.this.getContext()));
                } else {

                    // Placeholder right card: blank cover and icon, hidden text and data rows,
                    // empty texts, do-nothing click listeners that replace any from an earlier
                    // bind, and zero elevation.
                    picasso.load(R.drawable.model_list_empty_white).placeholder(R.drawable.model_list_empty_white).resize(modelImageWidth, modelImageHeight).centerInside().into(holder.getImageView(R.id.imgRight));
                    ImageView img_right = holder.getImageView(R.id.imgLikeRight);
                    img_right.setImageResource(R.drawable.model_list_empty_white);
                    img_right.setTag("unlike");


                    TextView right = holder.getTextView(R.id.txtRightTitle);
                    right.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    LinearLayout right2 = holder.getLinearLayout(R.id.layoutRightBottom);
                    right2.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    LinearLayout right3 = holder.getLinearLayout(R.id.dataBarRight);
                    right3.setVisibility(View.GONE);
                    right2.setVisibility(View.GONE);
                    right.setVisibility(View.GONE);

                    holder.setClickListener(R.id.layoutRightLike,new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                        }
                    });
                    holder.setText(R.id.txtRightTitle, "");
                    holder.setText(R.id.txtNameRight, "");
                    holder.setText(R.id.txtBrowseRight, "");
                    holder.setText(R.id.txtDownloadRight, "");

                    holder.setClickListener(R.id.imgRight, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    CardView right_card = (CardView) holder.getView(R.id.cardRight);
                    right_card.setCardElevation(0);
                }
            }

            @Override
            public int getItemLayoutId(int pos) {
                return R.layout.other_item;
            }
        };
        recyclerView.setAdapter(adapter);

        getUserOtherWorks();
    }

    /**
     * Sends a like for one work as JSON with the access token; on status 1 updateWorkLikeStatus
     * switches the given icon to liked, and any other status shows the server message.
     */
    public void likeWork(int type_id, String uuid, int position, ImageView imageView) {
        DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);
        LikeWorkeBO likeWorkeBO = new LikeWorkeBO();
        likeWorkeBO.setWork_type_id(type_id);
        likeWorkeBO.setWork_uuid(uuid);
        Gson gson = new Gson();
        String rbString = gson.toJson(likeWorkeBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), rbString);
        Call<CommonModel<EmptyObject>> call = service.likeWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootview, context)){
                    return;
                }
                int status = response.body().getData().getStatus();
                if (status == 1) {
                    CommonModel<EmptyObject> result = response.body();
                    updateWorkLikeStatus(type_id, uuid, 1, position, imageView);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootview, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootview, context);
            }
        });

    }

    /**
     * Sends an unlike for one work with the same body as likeWork; on status 1 the given icon
     * switches back to unliked.
     */
    public void cancelLikeWork(int type_id, String uuid, int position, ImageView imageView) {
        DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);
        LikeWorkeBO likeWorkeBO = new LikeWorkeBO();
        likeWorkeBO.setWork_type_id(type_id);
        likeWorkeBO.setWork_uuid(uuid);
        Gson gson = new Gson();
        String rbString = gson.toJson(likeWorkeBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), rbString);
        Call<CommonModel<EmptyObject>> call = service.cancelLikeWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootview, context)){
                    return;
                }
                int status = response.body().getData().getStatus();
                if (status == 1) {
                    CommonModel<EmptyObject> result = response.body();
                    updateWorkLikeStatus(type_id, uuid, 0, position, imageView);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootview, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootview, context);
            }
        });

    }

    /**
     * Sets the icon image and its text tag together so the next click reads the new state: status
     * 1 means liked, any other value unliked.
     */
    public void updateWorkLikeStatus(int type_id, String uuid, int status, int position, ImageView imageview) {
        if (status == 1) {
            imageview.setImageResource(R.drawable.liked);
            imageview.setTag("liked");
        } else {
            imageview.setImageResource(R.drawable.unlike);
            imageview.setTag("unlike");
        }
    }

    /**
     * Follows the author; the body is an AddOrRemoveBlacklistBO carrying just the target uid. A
     * returned follow status of 1 shows followed and any other value shows mutual.
     */
    public void followUser(String uid) {
        DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);
        AddOrRemoveBlacklistBO addBlackListBO = new AddOrRemoveBlacklistBO();
        addBlackListBO.setTarget_user_uid(uid);
        Gson gson = new Gson();
        String rbString = gson.toJson(addBlackListBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), rbString);
        Call<CommonModel<FollowObject>> list = service.followUser(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        list.enqueue(new Callback<CommonModel<FollowObject>>() {
            @Override
            public void onResponse(Call<CommonModel<FollowObject>> call, Response<CommonModel<FollowObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootview, context)){
                    return;
                }
                int status = response.body().getData().getStatus();
                if (status == 1) {
                    FollowObject object = (FollowObject) response.body().getData().getResultData().getData();
                    int follow_status = object.getStatus();
                    if (follow_status == 1) {
                        updateUserFollowStatus(1);
                    } else {
                        updateUserFollowStatus(2);
                    }
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(),3,2000,rootview,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<FollowObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常",3,2000,rootview,context);
            }
        });
    }

    /**
     * Unfollows the author with the same body shape; on status 1 the button returns to the follow
     * state and the fan count drops by one.
     */
    public void cancelFollowUser(String uid) {
        DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);
        AddOrRemoveBlacklistBO addBlackListBO = new AddOrRemoveBlacklistBO();
        addBlackListBO.setTarget_user_uid(uid);
        Gson gson = new Gson();
        String rbString = gson.toJson(addBlackListBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), rbString);
        Call<CommonModel<FollowObject>> list = service.cancelFollowUser(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        list.enqueue(new Callback<CommonModel<FollowObject>>() {
            @Override
            public void onResponse(Call<CommonModel<FollowObject>> call, Response<CommonModel<FollowObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootview, context)){
                    return;
                }
                int status = response.body().getData().getStatus();
                if (status == 1) {
                    updateUserFollowStatus(0);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootview, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<FollowObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootview, context);
            }
        });
    }

    /**
     * Repaints the follow button and moves the fan count by one from the value in workItemDetail,
     * then writes count and state back so repeated toggles stay in step: 10 fans become 11 after a
     * follow and 10 again after an unfollow. States 1 and 2 both store follow state 1.
     */
    public void updateUserFollowStatus(int status) {
        LinearLayout focusBt = (LinearLayout) rootview.findViewById(R.id.focusBt);
        ImageView focusImg = (ImageView) rootview.findViewById(R.id.focusImg);
        TextView textFocus = (TextView) rootview.findViewById(R.id.textFocus);
        TextView fans = (TextView) rootview.findViewById(R.id.fansNu);
        int temp_fans = workItemDetail.getBe_followed_count();

        if (status == 1) {
            focusBt.setBackgroundResource(R.drawable.btn_focused);
            focusImg.setVisibility(View.GONE);
            textFocus.setText(getResources().getString(R.string.followed));
            temp_fans = temp_fans + 1;
            fans.setText(UIUtil.getSimpleString(temp_fans));
            workItemDetail.setBe_followed_count(temp_fans);
            workItemDetail.setFollow_ship_status(1);
        } else if (status == 2) {
            focusBt.setBackgroundResource(R.drawable.btn_focused);
            focusImg.setVisibility(View.GONE);
            textFocus.setText(getResources().getString(R.string.mutual_powder));
            temp_fans = temp_fans + 1;
            fans.setText(UIUtil.getSimpleString(temp_fans));
            workItemDetail.setBe_followed_count(temp_fans);
            workItemDetail.setFollow_ship_status(1);
        } else {
            focusBt.setBackgroundResource(R.drawable.btn_focus);
            focusImg.setVisibility(View.VISIBLE);
            textFocus.setText(getResources().getString(R.string.follow));
            temp_fans = temp_fans - 1;
            fans.setText(UIUtil.getSimpleString(temp_fans));
            workItemDetail.setBe_followed_count(temp_fans);
            workItemDetail.setFollow_ship_status(0);
        }
    }


    /**
     * Records the new collect state in workItemDetail and tells the preview view, then repaints
     * the icon and label exactly as onCreateDialog does.
     */
    public void updateCollectStatus(boolean status) {
        if (status) {
            workItemDetail.setCollect_status(1);
            previewView.updateWorkCollectStatus(workItemDetail.getWork_type_id(), workItemDetail.getWork_uuid(), 1);
        } else {
            workItemDetail.setCollect_status(0);
            previewView.updateWorkCollectStatus(workItemDetail.getWork_type_id(), workItemDetail.getWork_uuid(), 0);
        }

        setTintColor(rootview,R.id.imgCollect, status?R.color.color_redistribute_icon_tint:R.color.color_redistribute_icon_untint);
        TextView textView = (TextView)rootview.findViewById(R.id.textFavorite);
        if(status) {
            textView.setText(getResources().getString(R.string.collected));
            textView.setTextColor(getResources().getColor(R.color.color_redistribute_icon_tint));
        } else {
            textView.setText(getResources().getString(R.string.collect));
            textView.setTextColor(getResources().getColor(R.color.color_register_hint_color));
        }
    }

    /**
     * Collects the work; the context parameter, not the field, is used for the waiting dialog and
     * messages. Status 1 switches the sheet to the collected state.
     */
    public void collectWork(int type_id, String uuid, Context context) {
        DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);
        LikeWorkeBO likeWorkeBO = new LikeWorkeBO();
        likeWorkeBO.setWork_type_id(type_id);
        likeWorkeBO.setWork_uuid(uuid);
        Gson gson = new Gson();
        String rbString = gson.toJson(likeWorkeBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), rbString);
        Call<CommonModel<EmptyObject>> call = service.collectWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootview, context)){
                    return;
                }
                int status = response.body().getData().getStatus();
                if (status == 1) {
                    updateCollectStatus(true);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootview, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootview, context);
            }
        });
    }

    /**
     * Removes the work from the collection with the same body as collectWork; status 1 switches
     * the sheet back to the uncollected state.
     */
    public void cancelCollectWork(int type_id, String uuid, Context context) {
        DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);
        LikeWorkeBO likeWorkeBO = new LikeWorkeBO();
        likeWorkeBO.setWork_type_id(type_id);
        likeWorkeBO.setWork_uuid(uuid);
        Gson gson = new Gson();
        String rbString = gson.toJson(likeWorkeBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), rbString);
        Call<CommonModel<EmptyObject>> call = service.cancelCollectWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootview, context)){
                    return;
                }
                int status = response.body().getData().getStatus();
                if (status == 1) {
                    updateCollectStatus(false);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootview, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootview, context);
            }
        });
    }


    /**
     * Asks for 12 other works of the shown work's author, sending the login flag and user id, and
     * hands the result to updateOtherWorks.
     */
    public void getUserOtherWorks() {
        OtherBO otherBO = new OtherBO();
        otherBO.setCount(12);
        otherBO.setWork_type_id(workItemDetail.getWork_type_id());
        otherBO.setWork_uuid(workItemDetail.getWork_uuid());
        AppInfo appInfo = AppInfo.getInstance();
        otherBO.setIs_login(appInfo.isLogined() == true ? 1 : 0);
        otherBO.setUser_uid(appInfo.getUuid());

        DBService service = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(DBService.class);
        Gson gson = new Gson();
        String rbString = gson.toJson(otherBO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), rbString);
        Call<CommonModelArray<OtherObject>> list = service.getUserOtherWorks(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);
        CommonUtil.openRequestWaitingDialog(context);
        list.enqueue(new Callback<CommonModelArray<OtherObject>>() {
            @Override
            public void onResponse(Call<CommonModelArray<OtherObject>> call, Response<CommonModelArray<OtherObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootview, context)) {
                    return;
                }
                int status = response.body().getData().getStatus();
                if (status == 1) {
                    List<OtherObject> result = response.body().getData().getResultData().getData();
                    updateOtherWorks(result);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootview, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<OtherObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootview, context);
            }
        });
    }

    public void updateOtherWorks(List<OtherObject> objectList) {
        // Without an attached context the result is dropped, since resizing needs it.
        if(getContext() ==null){
            return;
        }
        // Rows are half the work count rounded up, so 5 works make 3 rows and a height of 50 + 5 ×
        // 2 = 60 dp of spacing plus three card heights. With no works the spacing term becomes 50
        // - 5 = 45 dp and no card height is added.
        int size = objectList.size() / 2;

        if (objectList.size() % 2 == 1) {
            size = size + 1;
        }
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = Math.round(UIUtil.convertDpToPixel(recyclerViewTop + recyclerViewBottom + recyclerViewModelCardBottom * (size - 1), getContext()) + modelHeight * size);
        recyclerView.setLayoutParams(layoutParams);

        // two works per row; an odd last work is paired with itself
        otherWorkList.clear();
        for(int i =0;i<objectList.size();i = i+2){
            OtherAdapterItem item = new OtherAdapterItem();
            item.item1 = objectList.get(i);
            // For works a to e the rows are (a,b), (c,d) and (e,e); bindData recognises the last
            // row by comparing the two uuids.
            item.item2 = i == objectList.size() - 1 ? objectList.get(i) : objectList.get(i + 1);
            otherWorkList.add(item);
        }

        adapter.setData(otherWorkList);
        
        // An empty result also hides the section title above the list.
        if(objectList.size() == 0){
            rootview.findViewById(R.id.otherWorkTitle).setVisibility(View.GONE);
        }
    }

    /**
     * Wires the distribute tip to open a sheet for the current work.
     */
    private void initBottomDescription(View view) {
        LinearLayout distributeTips = (LinearLayout) view.findViewById(R.id.layoutDistribute);
        distributeTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DistributeBottomSheetDialog bs = new DistributeBottomSheetDialog(workItemDetail);
                bs.show(getActivity().getSupportFragmentManager(), "DistributeBottomSheetDialog");
            }
        });
    }

    /**
     * Tints the ImageView with the given id inside view using a colour resource.
     */
    private void setTintColor(View view,int viewId,int colorId){
        com.pelrovik.pbx.ui.UIUtil.setImageViewColor((ImageView)view.findViewById(viewId),colorId);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Default search object: login flag and user id from AppInfo, type 1, sort 1, page 1 with 20
     * per page, empty keyword, user title 0, and -1 for the format, category and content-type
     * filters; the tag click then sets the keyword.
     */
    private SearchBO createDefaultBO(){
        SearchBO so = new SearchBO();
        AppInfo appInfo = AppInfo.getInstance();
        so.setIs_login(appInfo.isLogined()==true?1:0);
        so.setUser_uid(appInfo.getUuid());
        so.setType(1);
        so.setKeyword("");
        so.setSort_by(1);
        so.setDownload_type(-1);
        so.setUser_title_type_id(0);
        so.setCurrent_page(1);
        so.setPer_page(20);
        so.setIllustration_content_type_id(-1);
        so.setWork_format_id(-1);
        so.setWork_category_id(-1);
        so.setIllustration_category_id(-1);
        so.setIllustration_content_type_id(-1);
        return so;
    }

    /**
     * Replaces the shown work, repaints the collect and follow state and reloads the other works;
     * the title, tags, download buttons and fan count are not redrawn here.
     */
    public void updateWorkDetails(WorkItemDetail details){
        this.workItemDetail = details;

        boolean collectStatus = workItemDetail.getCollect_status() != 0;
        setTintColor(rootview, R.id.imgCollect, collectStatus ? R.color.color_redistribute_icon_tint : R.color.color_redistribute_icon_untint);
        TextView textView1 = (TextView)rootview.findViewById(R.id.textFavorite);
        if (collectStatus) {
            textView1.setText(getResources().getString(R.string.collected));
            textView1.setTextColor(getResources().getColor(R.color.color_redistribute_icon_tint));
        } else {
            textView1.setText(getResources().getString(R.string.collect));
            textView1.setTextColor(getResources().getColor(R.color.color_register_hint_color));
        }

        int follow_ship_status = workItemDetail.getFollow_ship_status();
        LinearLayout focusBt = (LinearLayout) rootview.findViewById(R.id.focusBt);
        ImageView focusImg = (ImageView) rootview.findViewById(R.id.focusImg);
        TextView textFocus = (TextView) rootview.findViewById(R.id.textFocus);
        TextView fans = (TextView) rootview.findViewById(R.id.fansNu);

        if (follow_ship_status == 1) {
            focusBt.setBackgroundResource(R.drawable.btn_focused);
            focusImg.setVisibility(View.GONE);
            textFocus.setText(getResources().getString(R.string.followed));
        } else if (follow_ship_status == 2) {
            focusBt.setBackgroundResource(R.drawable.btn_focused);
            focusImg.setVisibility(View.GONE);
            textFocus.setText(getResources().getString(R.string.mutual_powder));
        } else {
            focusBt.setBackgroundResource(R.drawable.btn_focus);
            focusImg.setVisibility(View.VISIBLE);
            textFocus.setText(getResources().getString(R.string.follow));
        }
        getUserOtherWorks();
    }

    @Override
    public void updateLoginStatus() {
        WorkItem item = new WorkItem();
        item.setLikeStatus(workItemDetail.getLike_status());
        item.setWorkId(workItemDetail.getWork_id());
        item.setWorkTypeId(workItemDetail.getWork_type_id());
        item.setWorkUuid(workItemDetail.getWork_uuid());
        item.setWorkName(workItemDetail.getWork_name());
        item.setIntroduction("");
        item.setCover(workItemDetail.getCover());
        item.setVisitedCount(workItemDetail.getVisited_count());
        item.setDownloadedCount(workItemDetail.getDownloaded_count());
        item.setCollectedCount(0);
        item.setDownloadType(-1);

        item.setUserUid(workItemDetail.getUser_uid());
        item.setNickName("");

        previewView.setWorkItem(item,true,false);
    }
}

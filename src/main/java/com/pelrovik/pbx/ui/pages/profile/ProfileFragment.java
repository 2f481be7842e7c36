/*
 * Builds the signed-in user's own profile tab. onCreateView inflates the layout, sizes the curved
 * header, and wires rows that open ProfileActivity or MessageActivity with a navId extra. Each
 * onResume, unless the fragment is hidden, creates a ProfileController and asks it for the user's
 * main page info, with the user as their own target. The answer comes back through
 * setTargetUserMainPageInfo, which stores it and fills the header views on the handler's thread.
 * The stored mainPageInfo is shared with the click listeners, which add a uid extra only once it
 * has arrived.
 */
package com.pelrovik.pbx.ui.pages.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CircleTransform;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.profile.IProfileView;
import com.pelrovik.pbx.controller.home.profile.ProfileController;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;
import com.pelrovik.pbx.ns.dataobject.body.profile.TargetUserMainPageInfoBO;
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
import com.pelrovik.pbx.ui.pages.message.MessageActivity;

public class ProfileFragment extends PBBaseFragment implements IProfileView{
    private static final String TAG = "ProfileFragment";

    // 当前页面的view
    private View rootView;

    // 数据控制controller
    private ProfileController profileController;

    /**
     * Created in onCreateView on the thread that calls it, so runnables posted to it run on that
     * thread's looper; it is null until onCreateView has run.
     */
    private Handler handler;

    private Picasso picasso;

    // main page info
    private TargetUserMainPageInfo mainPageInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Inflated without a parent, so the root element's layout attributes are not turned into
        // LayoutParams here; the fragment framework attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_profile, null);
        this.rootView = rootView;

        //初始化handler
        this.handler = new Handler();

        // 初始化picasso
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());

        //-- Navigation
        this.initNavigationView(rootView, R.id.layoutProfile, R.id.navigation_personal_page);
        // The avatar container opens the same personal-page destination as the profile row.
        this.initNavigationView(rootView, R.id.imageViewProfileLinearLayout, R.id.navigation_personal_page);
        this.initNavigationView(rootView,R.id.layoutArticles, R.id.navigation_articles);
        this.initNavigationView(rootView, R.id.layoutFavorites, R.id.navigation_favorites);
        this.initNavigationView(rootView, R.id.layoutBlacklist, R.id.navigation_blacklist);
        this.initNavigationView(rootView, R.id.layoutSetting, R.id.navigation_setting);

        // The publication row is hidden in this tab, so it needs no click listener.
        rootView.findViewById(R.id.layoutPublication).setVisibility(View.GONE);

        // 固定上部白色的高度
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        // getRealMetrics reports the full physical display size, including areas taken by system
        // bars.
        display.getRealMetrics(displayMetrics);

        int displayWidth = displayMetrics.widthPixels;
        int marginLength = Math.round(UIUtil.convertDpToPixel(40, getContext()));
        LinearLayout header = (LinearLayout) rootView.findViewById(R.id.top_bg_half_circle);
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) header.getLayoutParams();
        // The side is the diameter of a circle whose arc spans the whole display width and rises
        // marginLength at its middle: r = ((w/2)^2 + m^2) / (2m). For example, w = 1080 and m =
        // 120 give (291600 + 14400) / 240 = 1275, so the side is 2550 px. Integer division
        // truncates at each step.
        headerParams.width = (displayWidth * displayWidth / 4 + marginLength * marginLength) / (2 * marginLength) * 2;
        // The height gets the same value, so the header stays square.
        headerParams.height = (displayWidth * displayWidth / 4 + marginLength * marginLength) / (2 * marginLength) * 2;
        header.setLayoutParams(headerParams);


        // Opens the articles destination. Once main page info has loaded it also passes the user's
        // own uid and isMyWork as the string "1".
        LinearLayout myWork = rootView.findViewById(R.id.myWork);
        myWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent profilePageIntent = new Intent(getActivity(), ProfileActivity.class);
                profilePageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                profilePageIntent.putExtra("navId", R.id.navigation_articles);
                if(mainPageInfo!=null){
                    profilePageIntent.putExtra("uid",mainPageInfo.getTarget_user_info().getUid());
                    profilePageIntent.putExtra("isMyWork","1");
                }
                startActivity(profilePageIntent);
            }
        });


        // Goes to MessageActivity rather than ProfileActivity and passes no uid.
        LinearLayout like = rootView.findViewById(R.id.layout_like);
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent profilePageIntent = new Intent(getActivity(), MessageActivity.class);
                profilePageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                profilePageIntent.putExtra("navId", R.id.navigation_like);
                startActivity(profilePageIntent);
            }
        });

        // Following and fans take the uid from AppInfo directly, so they work before mainPageInfo
        // has loaded.
        LinearLayout followed = rootView.findViewById(R.id.layout_followed);
        followed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent profilePageIntent = new Intent(getActivity(), ProfileActivity.class);
                profilePageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                profilePageIntent.putExtra("uid",AppInfo.getInstance().getUuid());
                profilePageIntent.putExtra("navId", R.id.profileFollowedFragment);
                startActivity(profilePageIntent);
            }
        });

        LinearLayout fans = rootView.findViewById(R.id.layout_fans);
        fans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent profilePageIntent = new Intent(getActivity(), ProfileActivity.class);
                profilePageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                profilePageIntent.putExtra("uid", AppInfo.getInstance().getUuid());
                profilePageIntent.putExtra("navId", R.id.profileFansFragment);
                startActivity(profilePageIntent);
            }
        });

        return  rootView;
    }

    /**
     * The listener reads mainPageInfo when the row is clicked, not when it is set up. A click
     * before the first result therefore sends no uid, and a later click sends the loaded user's
     * uid.
     */
    private void initNavigationView(View rootView, int layoutId, final int navId){
        LinearLayout layout = (LinearLayout) rootView.findViewById(layoutId);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent profilePageIntent = new Intent(getActivity(), ProfileActivity.class);
                profilePageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                profilePageIntent.putExtra("navId", navId);
                if(mainPageInfo!=null){
                    profilePageIntent.putExtra("uid",mainPageInfo.getTarget_user_info().getUid());
                }
                startActivity(profilePageIntent);
            }
        });
    }

    @Override
    public void setTargetUserMainPageInfo(TargetUserMainPageInfo mainPageInfo){
        // A detached fragment ignores the result and keeps its previous data.
        if(getContext() == null){
            return;
        }
        // Stored before posting, so click listeners see the new data even before the views are
        // updated.
        this.mainPageInfo = mainPageInfo;
            // Posting runs the view updates on the looper of the thread that created the handler
            // in onCreateView, so this callback can be called from any thread.
            this.handler.post(new Runnable() {
            @Override
            public void run(){
                // Checked again because the fragment may detach between the post and the run.
                if(getContext() == null){
                    return;
                }
                TextView username = rootView.findViewById(R.id.txtNick);
                username.setText(mainPageInfo.getTarget_user_info().getNick_name());
                TextView memberText = rootView.findViewById(R.id.member);
                ImageView memberIcon = rootView.findViewById(R.id.icon_member);
                // Only an is_member value of 1 gets the member colour and badges; any other value
                // gets the normal name colour with both badges hidden.
                if(mainPageInfo.getTarget_user_info().getIs_member()==1){
                    username.setTextColor(getResources().getColor(R.color.colorMember));
                    memberText.setVisibility(View.VISIBLE);
                    memberIcon.setVisibility(View.VISIBLE);
                }else {
                    username.setTextColor(getResources().getColor(R.color.profile_name));
                    memberIcon.setVisibility(View.GONE);
                    memberText.setVisibility(View.GONE);
                }

                ImageView avatar = (ImageView) rootView.findViewById(R.id.imgAvatar);
                // The placeholder avatar shows until the image loads. fit() scales the image to
                // the ImageView's bounds, and CircleTransform is applied to it.
                picasso.load(mainPageInfo.getTarget_user_info().getHeadimg()).transform(new CircleTransform()).placeholder(R.drawable.avatar).fit().into(avatar);

                ImageView icon_auth = rootView.findViewById(R.id.icon_auth);
                // An empty authentication string hides the badge; any other value shows it.
                if(mainPageInfo.getTarget_user_info().getAccount_authentication().equals("")) {
                    icon_auth.setVisibility(View.GONE);
                }else {
                    icon_auth.setVisibility(View.VISIBLE);
                }

                TextView levelTextView = rootView.findViewById(R.id.txtLevel);
                // A rank id of 3, for example, is shown as "Lv3".
                levelTextView.setText("Lv"+mainPageInfo.getTarget_user_info().getUser_rank_id());
                TextView txtIntroduction = rootView.findViewById(R.id.txtIntroduction);
                String introduction = mainPageInfo.getTarget_user_info().getIntroduction();
                // A null or empty introduction falls back to the default string resource.
                if(introduction!=null&&!introduction.isEmpty()) {
                    txtIntroduction.setText(mainPageInfo.getTarget_user_info().getIntroduction());
                }else {
                    txtIntroduction.setText(getResources().getString(R.string.profile_introduction_default));
                }
                TextView txtCreation = rootView.findViewById(R.id.txtCreation);
                // The creation count adds models, motions, illustrations and articles before
                // formatting, so 2 + 1 + 4 + 3 shows as the formatted value of 10.
                txtCreation.setText(UIUtil.getSimpleString(mainPageInfo.getTarget_user_info().getWork_model_count()
                        + mainPageInfo.getTarget_user_info().getWork_motion_count()
                        + mainPageInfo.getTarget_user_info().getIllustration_count()
                        + mainPageInfo.getTarget_user_info().getArticle_count())+"");
                TextView txtBeLiked = rootView.findViewById(R.id.txtBeLiked);
                txtBeLiked.setText(UIUtil.getSimpleString(mainPageInfo.getTarget_user_info().getBe_liked_count())+"");
                TextView txtFollowing = rootView.findViewById(R.id.txtFollowing);
                txtFollowing.setText(UIUtil.getSimpleString(mainPageInfo.getTarget_user_info().getFollowed_count())+"");
                TextView txtFollowed = rootView.findViewById(R.id.txtFollowed);
                txtFollowed.setText(UIUtil.getSimpleString(mainPageInfo.getTarget_user_info().getBe_followed_count())+"");
            }
        });

    }

    /**
     * This and the remaining IProfileView callbacks do nothing here; this tab only uses
     * setTargetUserMainPageInfo.
     */
    @Override
    public void setProfileData(ProfileInfo profileInfo) {

    }

    @Override
    public void setHomePageData(MainPageInfo mainPageInfo) {

    }

    @Override
    public void setMyWorks(ProfileManageInfo<ProfileManageObject> profileManageInfo, boolean needRefresh) {

    }

    @Override
    public void setFans(CommonInfo<ProfileFans> profileInfo, boolean needRefresh){

    }

    @Override
    public void setFollowed(CommonInfo<ProfileFollowed> profileFollowedCommonInfo, boolean needRefresh){

    }

    @Override
    public void setBlacklist(CommonInfo<ProfileBlackList> profileInfo, boolean needRefresh){

    }

    @Override
    public void onError(int errorCode, String errorString) {

    }

    @Override
    public void onLoading(int status) {

    }

    @Override
    public void onLoaded(){

    }

    @Override
    public void onProgress(int currentProgress) {

    }

    @Override
    public void onResume(){
        super.onResume();

        // A hidden fragment sends no request. Each visible resume builds a new controller and
        // fetches the data again, so the header refreshes after returning from other screens.
        if (!isHidden()) {
            this.profileController = new ProfileController(this.rootView, getContext());
            AppInfo appInfo = AppInfo.getInstance();
            TargetUserMainPageInfoBO targetUserMainPageInfoBO = new TargetUserMainPageInfoBO();
            // Both user and target uid are the signed-in user's uuid, so the request asks for the
            // user's own page.
            targetUserMainPageInfoBO.setIs_login(1);
            targetUserMainPageInfoBO.setUser_uid(appInfo.getUuid());
            targetUserMainPageInfoBO.setTarget_user_uid(appInfo.getUuid());
            // Passing this as the IProfileView routes the result back to
            // setTargetUserMainPageInfo.
            this.profileController.getMyMainPageInfo(targetUserMainPageInfoBO, this);
        }
    }

}

/*
 * Shows a user's profile page, either another user's or the viewer's own: a collapsing header
 * sized from the screen width, five tabbed list pages, and a row of action buttons. onCreateView
 * sizes the header, builds the pager and tabs, wires the buttons and asks the controller for the
 * region list. onResume then calls getData, and the controller's callback
 * setTargetUserMainPageInfo caches the reply in infoData and posts the header and info-tab refresh
 * to the main thread. Follow, unfollow and blacklist requests go straight to DBService through
 * Retrofit; on success they patch infoData and the buttons in place, or fetch the whole page
 * again.
 */
package com.pelrovik.pbx.ui.pages.profile;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CircleTransform;
import com.pelrovik.pbx.common.CommonRequest;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.controller.home.profile.IProfileWorkView;
import com.pelrovik.pbx.controller.home.profile.ProfileController;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.body.profile.AddOrRemoveBlacklistBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.TargetUserMainPageInfoBO;
import com.pelrovik.pbx.ns.dataobject.model.EmptyObject;
import com.pelrovik.pbx.ns.dataobject.model.FollowObject;
import com.pelrovik.pbx.ns.dataobject.model.RegionListObject;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileArticles;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileWorkItems;
import com.pelrovik.pbx.ns.dataobject.model.profile.TargetUserMainPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.user.CityObject;
import com.pelrovik.pbx.ns.dataobject.model.user.CountryObject;
import com.pelrovik.pbx.ns.dataobject.model.user.ProvinceObject;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.LoginBottomSheetDialogNotFromMainPage;
import com.pelrovik.pbx.ui.common.LoginStatus;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.home.bs.CommentCenterReportDialog;
import com.pelrovik.pbx.ui.pages.message.MessageActivity;
import com.pelrovik.pbx.ui.pages.profile.collapsing.ArticlesFragment;
import com.pelrovik.pbx.ui.pages.profile.collapsing.BaseFragmentAdapter;
import com.pelrovik.pbx.ui.pages.profile.collapsing.DrawListFragment;
import com.pelrovik.pbx.ui.pages.profile.collapsing.InfoListFragment;
import com.pelrovik.pbx.ui.pages.profile.collapsing.ProfileInfoItem;
import com.pelrovik.pbx.ui.pages.profile.collapsing.WorkListFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the controller's view callback (IProfileWorkView) and as the login listener
 * (LoginStatus), so the controller's replies and a finished login both arrive on this object.
 */
public class ProfilePersonalPageFragment extends PBBaseFragment implements IProfileWorkView, LoginStatus {
    private static final String TAG = ProfilePersonalPageFragment.class.getSimpleName();
    private ViewPager mViewPager;
    private QMUITabSegment tabSegment;
    private FragmentStateAdapter pagerAdapter;
    private ViewPager contentViewPager;
    private ProfileController profileController;
    private List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Updated by the tab listener each time a tab is selected; it starts at 0, the first tab.
     */
    private int currentTabIndex = 0;
    private Picasso picasso;
    /**
     * Last page info returned by the server for the profile uid. It stays null until the first
     * reply arrives, which is why the click handlers check it before using it.
     */
    private TargetUserMainPageInfo infoData;
    /**
     * Created in onCreateView, so it is bound to the thread that inflates the view;
     * setTargetUserMainPageInfo posts its view updates through it.
     */
    private Handler handler;
    /**
     * The five page fragments are kept as fields so the page-info reply can push data into them
     * later, as setAccountInfo does with infoFragment.
     */
    WorkListFragment workModelFragment;
    WorkListFragment workMotionFragment;
    DrawListFragment drawFragment;
    ArticlesFragment articleFragment;
    InfoListFragment infoFragment;
    private List<Fragment> mFragments;
    /**
     * Tab titles in the same order as the fragments added in setupViewPager; index i labels page
     * i.
     */
    private String[] mTitles;
    private Toolbar mToolbar;
    /**
     * Real display width in pixels, read once in onCreateView; every header size below is derived
     * from it.
     */
    private int screenWidth;
    /**
     * Holds the region list from the controller; its arrival also re-runs setAccountInfo when page
     * info is already cached.
     */
    List<RegionListObject> regionList;

    private View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is inflated with a null parent, so the root's own layout params from XML are
        // not applied against the container.
        View v = inflater.inflate(R.layout.fragment_profile_personal_page, null);
        rootView = v;

        // Five titles, one for each of the five fragments that setupViewPager creates.
        mTitles = new String[5];
        mTitles[0] = getResources().getString(R.string.personal_page_model);
        mTitles[1] = getResources().getString(R.string.personal_page_motion);
        mTitles[2] = getResources().getString(R.string.personal_page_draw);
        mTitles[3] = getResources().getString(R.string.personal_page_article);
        mTitles[4] = getResources().getString(R.string.personal_page_info);

        handler = new Handler();

        // The controller gets the inflated root view, and this fragment is later passed to it as
        // the callback for its requests.
        profileController = new ProfileController(v, getContext());
        this.picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
        tabSegment = v.findViewById(R.id.personalPageTabs);
        mViewPager = rootView.findViewById(R.id.personalPager);
        mToolbar = rootView.findViewById(R.id.toolbar);
        //初始化动态调整
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics d = new DisplayMetrics();
        // getRealMetrics measures the full physical display, including areas that system bars may
        // cover, so screenWidth is the true pixel width.
        display.getRealMetrics(d);
        screenWidth = d.widthPixels;

        CollapsingToolbarLayout toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
        // The collapsing area is 0.7466 of the screen width plus 40dp. For example, a 1080px
        // screen at density 3 gives 806.3 + 120 = 926.3, which is stored as 926.
        params.height = (int)((screenWidth * 0.7466 + UIUtil.dp2px(getContext(), 40)));
        params.width = screenWidth;
        toolbarLayout.setLayoutParams(params);

        ConstraintLayout layout = rootView.findViewById(R.id.constraintLayout);
        CollapsingToolbarLayout.LayoutParams cParams = (CollapsingToolbarLayout.LayoutParams) layout.getLayoutParams();
        // The inner constraint layout gets only the 0.7466 part, 806 on the same 1080px screen, so
        // the remaining 40dp of the collapsing area lies below it.
        cParams.height = (int)(screenWidth * 0.7466);
        cParams.width = screenWidth;
        layout.setLayoutParams(cParams);

        ImageView imgBackground = rootView.findViewById(R.id.imgBackground);
        LinearLayout.LayoutParams bParams = (LinearLayout.LayoutParams) imgBackground.getLayoutParams();
        // The background image is 20dp shorter than the header part. On the same screen that is
        // 806.3 - 60 = 746 after truncation, and the width is then 746 * 6.4 = 4774.4, stored as
        // 4774, which is wider than the screen.
        bParams.height = (int)(screenWidth * 0.7466 - UIUtil.dp2px(getContext(), 20));
        bParams.width = (int)(bParams.height * 6.4);
        imgBackground.setLayoutParams(bParams);

        // The pager and its adapter must exist before initTabs, because initTabs calls
        // setupWithViewPager, which reads the adapter's pages and titles.
        this.setupViewPager();
        initTabs();

        // The profile uid comes from the host activity, so this fragment must be hosted by
        // ProfileActivity; the cast fails under any other host.
        String uid = ((ProfileActivity)getActivity()).getUid();

        // At this point infoData is still null, so initButtons can only decide visibility by
        // comparing uids; showTopBtUI sets the final state once data arrives.
        initButtons(uid);

        LinearLayout retArea = v.findViewById(R.id.retArea);
        retArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole profile screen and plays a slide-to-the-right transition.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
            }
        });

        ImageView moreImage = rootView.findViewById(R.id.imageViewMore);
        // The "more" menu, with its blacklist and report actions, is hidden on the viewer's own
        // profile.
        if(uid.equals(AppInfo.getInstance().getUuid())) {
            moreImage.setVisibility(View.GONE);
        } else {
            moreImage.setVisibility(View.VISIBLE);
        }

        moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A viewer who is not logged in gets the login sheet instead of the menu. A
                // successful login comes back through updateLoginStatus.
                if(!AppInfo.getInstance().isLogined()) {
                    LoginBottomSheetDialogNotFromMainPage dialog = new LoginBottomSheetDialogNotFromMainPage(ProfilePersonalPageFragment.this);
                    dialog.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                    return;
                }

                String blacklistString ;

                if(infoData == null) {
                    return;
                }
                // The first menu label depends on the cached flag: 1 means the profile is already
                // on the viewer's blacklist, so the first entry offers removal; any other value
                // offers adding.
                if(infoData.getUserInfo().getBlack_list() == 1) {
                    blacklistString = "移除黑名单";
                } else {
                    blacklistString = "加入黑名单";
                }

                new XPopup.Builder(ProfilePersonalPageFragment.this.getContext())
                        .asBottomList("", new String[]{blacklistString, "个人信息举报"}, new OnSelectListener() {
                            @Override
                            public void onSelect(int i, String s) {
                                // Index 0 is the blacklist entry and index 1 is the report entry,
                                // matching their order in the array above.
                                if(0 == i) {
                                    // 移出或加入黑名单
                                    CommonRequest.blacklistOrNot(infoData.getUserInfo().getBlack_list(), uid, getView(), getContext(), new CommonRequest.CommonRequestListener() {
                                        @Override
                                        public void requestFinish() {
                                            // After the shared request reports it has finished,
                                            // the cached flag is flipped, 1 to 0 or 0 to 1, so the
                                            // next time the menu opens it shows the opposite label
                                            // without another fetch.
                                            int status = infoData.getUserInfo().getBlack_list();
                                            infoData.getUserInfo().setBlack_list(status == 1 ? 0 : 1);
                                        }
                                    });
                                } else if(1 == i) {
                                    // 举报
                                    CommentCenterReportDialog dialog = new CommentCenterReportDialog(getContext(), 3, 0, "", 0, uid, 0);
                                    dialog.show(getActivity().getSupportFragmentManager(), "CommentCenterReportDialog");
                                }
                            }
                        }).show();
            }
        });

        // Region data is requested once per view creation; its reply comes back through
        // setRegionList.
        this.profileController.getRegionList(this);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports this screen to the app's navigation manager under page number 401.
        AppInfo.instance().getNavigationManager().setCurrentPage(401);

        // The data is reloaded on every resume, so returning from the edit screen or from a login
        // shows fresh values; a hidden fragment skips the request.
        if(!this.isHidden()) {
            getData();
        }
    }

    /**
     * Builds the request from two uids: user_uid is the logged-in viewer and target_user_uid is
     * the profile being shown. The controller answers through setTargetUserMainPageInfo.
     */
    public void getData() {
        String uid = ((ProfileActivity)getActivity()).getUid();

        // Without a profile uid there is nothing to request, so no call is made and the page keeps
        // whatever it last showed.
        if(uid == null || uid.length() <= 0) {
            return;
        }

        AppInfo info = AppInfo.getInstance();

        TargetUserMainPageInfoBO body = new TargetUserMainPageInfoBO();
        // is_login is 1 or 0, telling the server whether the viewer uid should be used for
        // per-viewer fields such as follow and blacklist state.
        body.setIs_login(info.isLogined() ? 1 : 0);
        body.setUser_uid(info.getUuid());
        body.setTarget_user_uid(uid);

        this.profileController.getTargetUserMainPageInfo(body, this);
    }


    /**
     * Styles the tabs with bold text and a 2dp indicator, then links them to the pager, which
     * supplies the tab titles from the adapter.
     */
    private void initTabs() {
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.2f).setDynamicChangeIconColor(false);
        tabSegment.setIndicator(new QMUITabIndicator(QMUIDisplayHelper.dp2px(getContext(), 2), false, true));
        tabSegment.addOnTabSelectedListener(new QMUIBasicTabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                Log.d(TAG, "-> onTabSelected -> " + index);
                // Only the selected index is recorded; the other callbacks just log.
                currentTabIndex = index;
            }

            @Override
            public void onTabUnselected(int index) {
                Log.d(TAG, "-> onTabUnselected -> " + index);
            }

            @Override
            public void onTabReselected(int index) {
                Log.d(TAG, "-> onTabReselected -> " + index);
            }

            @Override
            public void onDoubleTap(int index) {
                Log.d(TAG, "-> onDoubleTap -> " + index);
            }
        });

        // Called last so the tab styling and the listener are in place before the tabs are created
        // from the pager's pages.
        tabSegment.setupWithViewPager(mViewPager);
    }

    /**
     * Wires every header button and the follow and fan counters. On the viewer's own profile it
     * shows only the edit button at first; showTopBtUI later applies the full rules based on
     * infoData.
     */
    private void initButtons(String uid) {
        Button buttonChatting = (Button) rootView.findViewById(R.id.btnChatting);
        Button buttonFollow = (Button) rootView.findViewById(R.id.btnFollow);
        Button buttonEdit = (Button) rootView.findViewById(R.id.btnEditProfile);
        Button buttonRemoveBlack = (Button) rootView.findViewById(R.id.removeBlackList);

        if(AppInfo.getInstance().getUuid().equals(uid)) {
            // INVISIBLE, not GONE, keeps the chat button's space in the row, while the follow and
            // unblock buttons collapse.
            buttonChatting.setVisibility(View.INVISIBLE);
            buttonFollow.setVisibility(View.GONE);
            buttonEdit.setVisibility(View.VISIBLE);
            buttonRemoveBlack.setVisibility(View.GONE);
        }

        buttonChatting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkLogin is given this fragment and the fragment manager; when it returns
                // false the chat screen is not opened.
                if(!CommonUtil.checkLogin(ProfilePersonalPageFragment.this, getActivity().getSupportFragmentManager())) {
                    return;
                }

                if (infoData == null) return;
                Intent intent = new Intent(getActivity(), MessageActivity.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A dialogue id of -1 is passed together with the receiver's uid and nickname; the
                // message screen receives these three values to identify the conversation.
                intent.putExtra("dialogueId", -1);
                intent.putExtra("receiver_uid", infoData.getTarget_user_info().getUid());
                intent.putExtra("receiver_name", infoData.getTarget_user_info().getNick_name());
                intent.putExtra("navId", R.id.navigation_chatting);

                startActivity(intent);
            }
        });

        buttonFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!AppInfo.getInstance().isLogined()) {
                    LoginBottomSheetDialogNotFromMainPage dialog = new LoginBottomSheetDialogNotFromMainPage(ProfilePersonalPageFragment.this);
                    dialog.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                    return;
                }

                if (infoData == null) return;
                infoData.getUserInfo().getFollow_ship();

                Button followButton = (Button) rootView.findViewById(R.id.btnFollow);
                // Chooses the action from the button's current label, not from infoData. A label
                // of "followed" or "mutual" leads to an unfollow request; any other label leads to
                // a follow request. The label must therefore stay in step with
                // updateUserFollowStatus and setPageInfo.
                if(followButton.getText().equals(getResources().getString(R.string.followed)) ||
                        followButton.getText().equals(getResources().getString(R.string.mutual_powder))) {
                    cancelFollowUser(((ProfileActivity)getActivity()).getUid());
                } else {
                    followUser(((ProfileActivity)getActivity()).getUid());
                }
            }
        });

        buttonRemoveBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!AppInfo.getInstance().isLogined()) {
                    LoginBottomSheetDialogNotFromMainPage dialog = new LoginBottomSheetDialogNotFromMainPage(ProfilePersonalPageFragment.this);
                    dialog.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                    return;
                }

                // removeBlacklist reads the target uid from infoData, so it relies on page info
                // having been loaded.
                removeBlacklist();
            }
        });

        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (infoData == null) return;
                Intent intent = new Intent(getActivity(), ProfileEditActivity.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The edit screen gets the uid from the loaded page info, which is why a null
                // infoData stops the click.
                intent.putExtra("uid", infoData.getTarget_user_info().getUid());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });

        LinearLayout layoutFollowed = rootView.findViewById(R.id.layout_followed);

        layoutFollowed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens another ProfileActivity for the same uid, and navId selects which page it
                // shows: the followed list here, the fans list below.
                Intent intent = new Intent(getActivity(), ProfileActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("uid", ((ProfileActivity)getActivity()).getUid());
                intent.putExtra("navId", R.id.profileFollowedFragment);
                startActivity(intent);
            }
        });

        LinearLayout layoutFans = rootView.findViewById(R.id.layout_fans);
        layoutFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ProfileActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("uid", ((ProfileActivity)getActivity()).getUid());
                intent.putExtra("navId", R.id.profileFansFragment);
                startActivity(intent);
            }
        });
    }

    /**
     * Looks up the pager by id rather than using mViewPager, and hands it to the overload that
     * builds the pages.
     */
    private void setupViewPager() {
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.personalPager);
        setupViewPager(viewPager);
    }

    /**
     * Builds the five pages in title order. The two work lists differ only in work_type_id, 1 or
     * 2; the first three pages receive a back reference to this fragment, and the info page
     * receives no uid because setAccountInfo fills it later.
     */
    private void setupViewPager(ViewPager viewPager) {
        String uid = ((ProfileActivity)getActivity()).getUid();

        mFragments = new ArrayList<>();

        workModelFragment = new WorkListFragment();
        workModelFragment.work_type_id = 1;
        workModelFragment.user_uid = uid;
        workModelFragment.profilePersonalPageFragment = this;
        mFragments.add(workModelFragment);

        workMotionFragment = new WorkListFragment();
        workMotionFragment.work_type_id = 2;
        workMotionFragment.user_uid = uid;
        workMotionFragment.profilePersonalPageFragment = this;
        mFragments.add(workMotionFragment);

        drawFragment = new DrawListFragment();
        drawFragment.user_uid = uid;
        drawFragment.profilePersonalPageFragment = this;
        mFragments.add(drawFragment);

        articleFragment = new ArticlesFragment();
        articleFragment.user_uid = uid;
        mFragments.add(articleFragment);

        infoFragment = new InfoListFragment();
        mFragments.add(infoFragment);

        // The adapter receives the list and the titles together; tab i shows mTitles[i] for
        // mFragments.get(i).
        viewPager.setAdapter(new BaseFragmentAdapter(getActivity().getSupportFragmentManager(), mFragments,  mTitles));
        // A limit of 5 with only five pages keeps every page alive once created, so switching tabs
        // does not rebuild them or lose their loaded lists.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    public void setProfileWorkItems(ProfileWorkItems workItems) {

    }

    @Override
    public void setProfileArticles(ProfileArticles articles) {

    }

    /**
     * Stores the reply immediately so that click handlers can use it, then posts the view work to
     * the handler's thread. That matters if the controller delivers its reply on a background
     * thread.
     */
    @Override
    public void setTargetUserMainPageInfo(TargetUserMainPageInfo data) {
        this.infoData = data;
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                setPageInfo(data);
                setAccountInfo(data);
            }
        });
    }

    /**
     * Fills the header from target_user_info and sets the follow button from
     * user_info.follow_ship, then applies the visibility rules in showTopBtUI.
     */
    private void setPageInfo(TargetUserMainPageInfo data) {
        TargetUserMainPageInfo.TargetUserInfo userInfo = data.getTarget_user_info();

        ImageView imgBackground = rootView.findViewById(R.id.imgBackground);
        // The placeholder appears until the image loads, and stays if the load fails.
        picasso.load(userInfo.getBackground()).placeholder(R.drawable.default_4_1).into(imgBackground);

        ImageView imgAvatar = rootView.findViewById(R.id.imgAvatar);
        picasso.load(userInfo.getHeadimg()).transform(new CircleTransform())
                .placeholder(R.drawable.avatar)
                .fit()
                .into(imgAvatar);

        LinearLayout authLayout = rootView.findViewById(R.id.icon_auth);

        // An empty authentication string hides the verified badge; any non-empty value shows it.
        if(userInfo.getAccount_authentication().equals("")) {
            authLayout.setVisibility(View.GONE);
        } else {
            authLayout.setVisibility(View.VISIBLE);
        }

        TextView txtNickname = rootView.findViewById(R.id.txtNickName);
        txtNickname.setText(userInfo.getNick_name());

        TextView memberText = rootView.findViewById(R.id.member);

        // Members, marked by is_member == 1, get the member name color and the member label;
        // everyone else gets white text and no label.
        if(userInfo.getIs_member() == 1) {
            txtNickname.setTextColor(getResources().getColor(R.color.colorMember));
            memberText.setVisibility(View.VISIBLE);
        } else {
            txtNickname.setTextColor(getResources().getColor(R.color.white));
            memberText.setVisibility(View.GONE);
        }

        TextView txtLevel = rootView.findViewById(R.id.txtLevel);
        txtLevel.setText("Lv" + userInfo.getUser_rank_id());

        TextView txtPoints = rootView.findViewById(R.id.txtPoints);
        txtPoints.setText(userInfo.getExperience_value() + " 经验值");

        ImageView imgGender = rootView.findViewById(R.id.imgGender);
        int gender = userInfo.getGender();
        // Gender 1 and 2 select the male and female icons; any other value hides the icon.
        if(gender == 1) {
            picasso.load(R.drawable.gender_male).fit().into(imgGender);
            imgGender.setVisibility(View.VISIBLE);
        } else if(gender == 2) {
            picasso.load(R.drawable.gender_female).fit().into(imgGender);
            imgGender.setVisibility(View.VISIBLE);
        } else {
            imgGender.setVisibility(View.GONE);
        }

        TextView txtIntroduction = rootView.findViewById(R.id.txtIntroduction);
        // An empty introduction is replaced by a fixed placeholder sentence.
        txtIntroduction.setText(userInfo.getIntroduction().isEmpty() ? "这家伙很懒，什么都没留下" : userInfo.getIntroduction());

        TextView txtFollowing = rootView.findViewById(R.id.txtFollowing);
        // The count is formatted by UIUtil.getSimpleString before display; the empty-string prefix
        // turns the result into a String.
        txtFollowing.setText("" + UIUtil.getSimpleString(userInfo.getFollowed_count()));

        TextView txtFollowed = rootView.findViewById(R.id.txtFollowed);
        txtFollowed.setText("" + UIUtil.getSimpleString(userInfo.getBe_followed_count()));

        // follow_ship values: 1 means following, 2 means mutual, and anything else means not
        // following. The button labels set here are the same ones the follow click handler
        // compares against.
        int status = data.getUserInfo().getFollow_ship();
        Button followButton = (Button) rootView.findViewById(R.id.btnFollow);

        if(status == 1) {
            followButton.setBackgroundResource(R.drawable.btn_focused);
            followButton.setText(getResources().getString(R.string.followed));
        } else if(status == 2) {
            followButton.setBackgroundResource(R.drawable.btn_focused);
            followButton.setText(getResources().getString(R.string.mutual_powder));
        } else {
            followButton.setBackgroundResource(R.drawable.btn_focus);
            followButton.setText(getResources().getString(R.string.profile_follow_add));
        }

        showTopBtUI();
    }

    /**
     * Builds the info tab's rows: one empty leading item, then one row per account in server
     * order. With two accounts, the list has three items.
     */
    private void setAccountInfo(TargetUserMainPageInfo data) {
        List<ProfileInfoItem> info = new ArrayList<>();

        ProfileInfoItem itemNew = new ProfileInfoItem();
        info.add(itemNew);

        for (int i = 0, count_= data.getTarget_user_accounts().size(); i < count_; i++) {
            ProfileInfoItem itemNewInfo = new ProfileInfoItem();
            itemNewInfo.title = data.getTarget_user_accounts().get(i).getUser_account_type_name();
            itemNewInfo.value = data.getTarget_user_accounts().get(i).getContent();

            // A null or empty account value is replaced by a placeholder, so no row shows a blank
            // value.
            if(itemNewInfo.value == null || itemNewInfo.value.length() == 0) {
                itemNewInfo.value = "无";
            }

            info.add(itemNewInfo);
        }

        infoFragment.setData(info);
    }


    /**
     * The region list and the page info can arrive in either order. If page info is already
     * cached, the info tab is rebuilt now; otherwise setTargetUserMainPageInfo builds it later.
     */
    @Override
    public void setRegionList(List<RegionListObject> regionList) {
        this.regionList = regionList;
        if(this.infoData == null) {
            return;
        }
        this.setAccountInfo(infoData);
    }

    @Override
    public void setCountryData(List<CountryObject> countries) {

    }

    @Override
    public void setProvinceData(int cid, List<ProvinceObject> provinces) {

    }

    @Override
    public void setCityData(int pid, List<CityObject> cities) {

    }

    @Override
    public void onError(int errorCode, String message) {

    }

    @Override
    public void onLoading(int pageStartIndex) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onProgress(int percent) {

    }

    /**
     * Sends a follow request for uid using a freshly built Retrofit client and the stored access
     * token. A waiting dialog stays open until the call either answers or fails.
     */
    public void followUser(String uid) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService dbService = retrofit.create(DBService.class);
        AddOrRemoveBlacklistBO bodyContent = new AddOrRemoveBlacklistBO();
        bodyContent.setTarget_user_uid(uid);

        // The body reuses the blacklist request object only to carry target_user_uid, serialized
        // as JSON.
        String json = new Gson().toJson(bodyContent);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        Call<CommonModel<FollowObject>> call = dbService.followUser(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);

        CommonUtil.openRequestWaitingDialog(getContext());

        call.enqueue(new Callback<CommonModel<FollowObject>>() {
            @Override
            public void onResponse(Call<CommonModel<FollowObject>> call, Response<CommonModel<FollowObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                // When checkRequestError reports a failed response, it is expected to have shown
                // the error already, so this method just stops.
                if (!RequestErrorHandler.checkRequestError(response, rootView, getContext())) {
                    return;
                }

                // An outer status of 1 means the request succeeded. The inner result status then
                // decides the new state: 1 becomes "followed" and any other value becomes
                // "mutual".
                if(response.body().getData().getStatus() == 1) {
                    int status = response.body().getData().getResultData().getData().getStatus();

                    if(status == 1) {
                        updateUserFollowStatus(1);
                    } else {
                        updateUserFollowStatus(2);
                    }
                } else {
                    // If the server refuses, its message is shown and the button and counts are
                    // left unchanged.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<FollowObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                // A transport failure shows a fixed network error message and leaves the state
                // untouched.
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());
            }
        });
    }

    /**
     * Mirrors followUser but calls the cancel endpoint; on success the state is always reset to
     * not following.
     */
    public void cancelFollowUser(String uid) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService dbService = retrofit.create(DBService.class);
        AddOrRemoveBlacklistBO bodyContent = new AddOrRemoveBlacklistBO();
        bodyContent.setTarget_user_uid(uid);

        String json = new Gson().toJson(bodyContent);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        Call<CommonModel<FollowObject>> call = dbService.cancelFollowUser(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);

        CommonUtil.openRequestWaitingDialog(getContext());

        call.enqueue(new Callback<CommonModel<FollowObject>>() {
            @Override
            public void onResponse(Call<CommonModel<FollowObject>> call, Response<CommonModel<FollowObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, getContext())) {
                    return;
                }

                if(response.body().getData().getStatus() == 1) {
                    updateUserFollowStatus(0);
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
     * Updates the button and the follower count locally instead of refetching. Modes 1 and 2 add
     * one follower and mode 0 subtracts one, so 99 becomes 100 on follow and goes back to 99 on
     * unfollow. infoData is changed as well, so later reads agree with the screen.
     */
    public void updateUserFollowStatus(int status) {
        Button actionButton = (Button) rootView.findViewById(R.id.btnFollow);

        TextView txtFollowed = (TextView) rootView.findViewById(R.id.txtFollowed);

        // infoData must not be null here; it is only reached from request callbacks started after
        // page info has loaded.
        int followed = infoData.getTarget_user_info().getBe_followed_count();
        if(status == 1) {
            actionButton.setBackgroundResource(R.drawable.btn_focused);
            actionButton.setText(getResources().getString(R.string.followed));

            infoData.getTarget_user_info().setBe_followed_count(followed + 1);
            txtFollowed.setText("" + UIUtil.getSimpleString(followed + 1));
            infoData.getUserInfo().setFollow_ship(1);

        } else if(status == 2) {
            actionButton.setBackgroundResource(R.drawable.btn_focused);
            actionButton.setText(getResources().getString(R.string.mutual_powder));

            infoData.getTarget_user_info().setBe_followed_count(followed + 1);
            txtFollowed.setText("" + UIUtil.getSimpleString(followed + 1));
            infoData.getUserInfo().setFollow_ship(2);
        } else {
            actionButton.setBackgroundResource(R.drawable.btn_focus);
            actionButton.setText(getResources().getString(R.string.profile_follow_add));

            infoData.getTarget_user_info().setBe_followed_count(followed - 1);
            txtFollowed.setText("" + UIUtil.getSimpleString(followed - 1));
            infoData.getUserInfo().setFollow_ship(0);
        }

        // Re-applies the visibility rules after the change.
        showTopBtUI();
    }

    /**
     * Asks the server to remove the profile user from the viewer's blacklist. The token comes from
     * getTokenString rather than being assembled from the static parts as the follow calls do.
     */
    public void removeBlacklist() {
        AddOrRemoveBlacklistBO bodycontent = new AddOrRemoveBlacklistBO();
        bodycontent.setTarget_user_uid(infoData.getTarget_user_info().getUid());

        AppInfo info = AppInfo.getInstance();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        DBService dbService = retrofit.create(DBService.class);
        String json = new Gson().toJson(bodycontent);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The removal call returns an empty payload; only its status and message are read.
        Call<CommonModel<EmptyObject>> call = dbService.removeUserFromBlackList(info.getTokenString(), body);

        CommonUtil.openRequestWaitingDialog(getContext());

        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(!RequestErrorHandler.checkRequestError(response, rootView, getContext())) {
                    return;
                }

                if(response.body().getData().getStatus() == 1) {
                    // On success the whole page is fetched again, so the blacklist flag and the
                    // buttons come back from the server instead of being patched locally.
                    updateBlackStatus();
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());
            }
        });
    }

    /**
     * Same flow as removeBlacklist but calls the add endpoint; success also refetches the page.
     */
    public void addUserToBlackList() {
        AddOrRemoveBlacklistBO bodycontent = new AddOrRemoveBlacklistBO();
        bodycontent.setTarget_user_uid(infoData.getTarget_user_info().getUid());

        AppInfo info = AppInfo.getInstance();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        DBService dbService = retrofit.create(DBService.class);
        String json = new Gson().toJson(bodycontent);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Call<CommonModel<EmptyObject>> call = dbService.addUserToBlackList(info.getTokenString(), body);

        CommonUtil.openRequestWaitingDialog(getContext());

        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(!RequestErrorHandler.checkRequestError(response, rootView, getContext())) {
                    return;
                }

                if(response.body().getData().getStatus() == 1) {
                    updateBlackStatus();
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());
            }
        });
    }

    /**
     * Refreshing by reloading keeps the blacklist state, follow state and buttons consistent with
     * the server.
     */
    public void updateBlackStatus() {
        getData();
    }

    /**
     * Sets which header actions are visible. Own profile shows edit and points only. For another
     * user, a blacklist flag of 1 shows only the unblock button; any other value shows chat and
     * follow. infoData must already be loaded.
     */
    public void showTopBtUI() {
        Button buttonChatting = (Button) rootView.findViewById(R.id.btnChatting);
        Button buttonFollow = (Button) rootView.findViewById(R.id.btnFollow);
        Button buttonEdit = (Button) rootView.findViewById(R.id.btnEditProfile);
        Button buttonRemoveBlack = (Button) rootView.findViewById(R.id.removeBlackList);
        TextView txtPoints = rootView.findViewById(R.id.txtPoints);

        String loginUid = AppInfo.getInstance().getUuid();

        int blackStatus = infoData.getUserInfo().getBlack_list();

        if(loginUid.equals(infoData.getTarget_user_info().getUid())) {
            buttonChatting.setVisibility(View.INVISIBLE);
            buttonFollow.setVisibility(View.GONE);
            buttonEdit.setVisibility(View.VISIBLE);
            buttonRemoveBlack.setVisibility(View.GONE);
            txtPoints.setVisibility(View.VISIBLE);
        } else {
            if(blackStatus == 1) {
                buttonChatting.setVisibility(View.GONE);
                buttonFollow.setVisibility(View.GONE);
                buttonEdit.setVisibility(View.GONE);
                buttonRemoveBlack.setVisibility(View.VISIBLE);
            } else {
                buttonChatting.setVisibility(View.VISIBLE);
                buttonFollow.setVisibility(View.VISIBLE);
                buttonEdit.setVisibility(View.GONE);
                buttonRemoveBlack.setVisibility(View.GONE);
            }
            txtPoints.setVisibility(View.GONE);
        }
    }

    /**
     * Called after a login started from this page finishes; the page is reloaded so the per-viewer
     * fields reflect the new user.
     */
    @Override
    public void updateLoginStatus() {
        this.getData();
    }
}

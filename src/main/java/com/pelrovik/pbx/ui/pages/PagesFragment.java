/*
 * Hosts the app's four main tabs (home, dynamic, message, profile) in a ViewPager2 driven by a
 * QMUI tab bar, and checks for app updates each time the fragment resumes while visible. The page
 * fragments are built once in onCreate and kept in pageFragments; the pager adapter hands out
 * those same instances, so the list order must match the TAB_INDEX constants and the tab order.
 * Tab clicks go through a listener that shows a login sheet for logged-out users. After login,
 * updateLoginStatus refreshes the home list and flags the dynamic and message pages to reload.
 */
package com.pelrovik.pbx.ui.pages;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.qmuiteam.qmui.widget.tab.QMUITabView;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.controller.HomePagesController;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.model.AppVersionObject;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.LoginBottomSheetDialogNotFromMainPage;
import com.pelrovik.pbx.ui.common.LoginStatus;
import com.pelrovik.pbx.ui.pages.dynamic.DynamicFragment;
import com.pelrovik.pbx.ui.pages.home.HomeFragment;
import com.pelrovik.pbx.ui.pages.home.bs.CommentCenterUpdateDialog;
import com.pelrovik.pbx.ui.pages.message.MessageFragment;
import com.pelrovik.pbx.ui.pages.profile.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PagesFragment extends Fragment implements LoginStatus {
    public static final String TAG = "PagesFragment";
    private FragmentStateAdapter pagerAdapter;
    /**
     * Built in onCreate before the view exists, so initTabs can size the adapter from it;
     * positions 0 to 3 match the TAB_INDEX constants below.
     */
    private List<Fragment> pageFragments = new ArrayList<>();
    private View rootView;

    public static final int TAB_INDEX_HOME = 0;
    public static final int TAB_INDEX_DYNAMIC = 1;
    public static final int TAB_INDEX_MESSAGE = 2;
    public static final int TAB_INDEX_PROFILE = 3;

    public static final String TAB_INDEX_KEY = "tabIndex";
    /**
     * Starting tab, read from the TAB_INDEX_KEY argument; after that it changes only when a
     * logged-in user clicks a different tab.
     */
    private int currentTabIndex = TAB_INDEX_HOME;


    /**
     * Handed to HomeFragment; null when the no-argument constructor is used.
     */
    private IFragmentSwitch fragmentSwitch;

    public PagesFragment() {
    }

    public PagesFragment(IFragmentSwitch fragmentSwitch) {
        this.fragmentSwitch = fragmentSwitch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "-> onCreate");
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Falls back to the home tab when the key is absent.
            currentTabIndex = arguments.getInt(TAB_INDEX_KEY, TAB_INDEX_HOME);
        }
        initFragments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pages, null);
        // In immersion mode the top and bottom placeholders are resized to the system bar insets.
        if (AppInfo.instance().isImmersionMode()) {
            initLayout(view);
        }
        this.rootView = view;
        homePagesController = new HomePagesController(rootView, getContext());

        tabSegment = view.findViewById(R.id.homeTabs);
        contentViewPager = view.findViewById(R.id.homePager);

        // Keeps parent views from intercepting touches meant for the pager and the tab bar.
        contentViewPager.requestDisallowInterceptTouchEvent(true);
        tabSegment.requestDisallowInterceptTouchEvent(true);
        initTabs();
        // Swiping is turned off, so pages change only through the tab bar.
        contentViewPager.setUserInputEnabled(false);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the shared navigation manager that the main pages are showing; PreviewActivity
        // reads the same value on back press to decide what to do.
        AppInfo.instance().getNavigationManager().setCurrentPage(1);
        // A hidden fragment still gets onResume, so the version check runs only when this page is
        // actually visible.
        if (!isHidden()) {

            getAppVersion();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "-> onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "-> onStop");

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "-> onPause");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "-> onDestroy");
    }

    /**
     * Order matters: it must match TAB_INDEX_HOME through TAB_INDEX_PROFILE and the order tabs are
     * added in initTabs. Dynamic and message get this fragment so they can trigger the login flow.
     */
    private void initFragments() {
        pageFragments.add(new HomeFragment(fragmentSwitch));
        pageFragments.add(new DynamicFragment(this));
        pageFragments.add(new MessageFragment(this));
        pageFragments.add(new ProfileFragment());
    }


    ViewPager2 contentViewPager;
    QMUITabSegment2 tabSegment;


    private void initTabs() {

        // createFragment returns the fragments already in pageFragments instead of new instances,
        // so the state set on them in updateLoginStatus reaches the pages on screen.
        pagerAdapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return pageFragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                Log.d(TAG, "Creating fragment:" + position);

                // Positions outside the list get an EmptyFragment instead of an
                // IndexOutOfBoundsException.
                if (position < 0 || position >= pageFragments.size()) {
                    return new EmptyFragment();
                }
                return pageFragments.get(position);
            }
        };
        contentViewPager.setAdapter(pagerAdapter);

        // false jumps straight to the starting tab without a scroll animation.
        contentViewPager.setCurrentItem(currentTabIndex, false);
        // A limit of 4 covers every page, so all four stay created once loaded.
        contentViewPager.setOffscreenPageLimit(4);


        // The same builder is used for all four tabs, so the font, sizes and icon settings made
        // here apply to each of them.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.1f)
                .setTextSize(QMUIDisplayHelper.sp2px(getContext(), 13),
                        QMUIDisplayHelper.sp2px(getContext(), 15))
                .setDynamicChangeIconColor(false)
                .setNormalIconSizeInfo(UIUtil.dp2px(getContext(), 30.0f), UIUtil.dp2px(getContext(), 30.0f));


        QMUITab homeTab = builder.setNormalDrawable(ContextCompat.getDrawable(getContext(),
                R.mipmap.tab_home))
                .setSelectedDrawable(ContextCompat.getDrawable(getContext(),
                        R.mipmap.tab_home_selected))
                .setText(getResources().getString(R.string.tab_home_name))
                .build(getContext());

        QMUITab dynamicTab = builder.setNormalDrawable(ContextCompat.getDrawable(getContext(),
                R.mipmap.tab_dynamic))
                .setSelectedDrawable(ContextCompat.getDrawable(getContext(),
                        R.mipmap.tab_dynamic_selected))
                .setText(getResources().getString(R.string.tab_dynamic_name))
                .setSignCountMarginInfo(2, 0, 0)
                .build(getContext());


        QMUITab messageTab = builder.setNormalDrawable(ContextCompat.getDrawable(getContext(),
                R.mipmap.tab_message))
                .setSelectedDrawable(ContextCompat.getDrawable(getContext(),
                        R.mipmap.tab_message_selected))
                .setText(getResources().getString(R.string.tab_message_name))
                .setSignCountMarginInfo(2, 0, 0)
                .build(getContext());

        QMUITab mineTab = builder.setNormalDrawable(ContextCompat.getDrawable(getContext(),
                R.mipmap.tab_mine))
                .setSelectedDrawable(ContextCompat.getDrawable(getContext(),
                        R.mipmap.tab_mine_selected))
                .setText(getResources().getString(R.string.tab_mine_name))
                .build(getContext());


        tabSegment.addTab(homeTab)
                .addTab(dynamicTab)
                .addTab(messageTab)
                .addTab(mineTab);
        // Links the tabs to the pager so that selecting a tab changes the page and the other way
        // round.
        tabSegment.setupWithViewPager(contentViewPager);

        tabSegment.setOnTabClickListener(new QMUIBasicTabSegment.OnTabClickListener() {
            @Override
            public boolean onTabClick(QMUITabView tabView, int index) {
                Log.d(TAG, "setOnTabClickListener :" + index);

                // Returning true consumes the click, so the tab bar does nothing further;
                // returning false lets it switch to the clicked page.
                if (index == currentTabIndex) {
                    return true;
                }
                // A logged-out user gets the login sheet and stays on the current tab; this
                // fragment is its LoginStatus callback.
                if (!AppInfo.getInstance().isLogined()) {
                    (new LoginBottomSheetDialogNotFromMainPage(PagesFragment.this)).show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
                    return true;
                }

                // Updated before the switch happens, so updateLoginStatus always sees the tab the
                // user chose.
                currentTabIndex = index;

                return false;
            }
        });

    }


    private void initLayout(View view) {
        Log.d(TAG, " -> initLayout ");
        LinearLayout topPlaceHolder = view.findViewById(R.id.placeHolderTop);
        LinearLayout bottomPlaceHolder = view.findViewById(R.id.placeHolderBottom);

        bottomPlaceHolder.requestApplyInsets();
        bottomPlaceHolder.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // Only inset values from 1 to 199 pixels resize the placeholders. For example, a
                // bottom inset of 126 sets the bottom placeholder to 126 px, while 0 or 240 leaves
                // its layout height unchanged.
                int bh = insets.getSystemWindowInsetBottom();
                int th = insets.getSystemWindowInsetTop();

                Log.d(TAG, " -> bh:" + bh + " -> th:" + th);
                if (bh > 0 && bh < 200) {
                    Log.d(TAG, " ->2 bh:" + bh + " -> th:" + th);

                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bottomPlaceHolder.getLayoutParams();
                    params.height = bh;
                    bottomPlaceHolder.setLayoutParams(params);
                }
                if (th > 0 && th < 200) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topPlaceHolder.getLayoutParams();
                    params.height = th;
                    topPlaceHolder.setLayoutParams(params);
                }
                // Returns the insets unconsumed so other views still receive them.
                return insets;
            }
        });
    }


    private HomePagesController homePagesController;

    /**
     * Assumes index 0 holds a HomeFragment, which initFragments ensures.
     */
    void showHomeFragmentView(int fragmentType) {

        ((HomeFragment) pageFragments.get(0)).showView(fragmentType);


    }

    /**
     * Called after a login. Only the home tab is refreshed right away, through its first list
     * view; the dynamic and message pages are only flagged with need_load. The size checks guard
     * the casts by index.
     */
    @Override
    public void updateLoginStatus() {

        if (currentTabIndex == TAB_INDEX_HOME) {
            ((HomeFragment) pageFragments.get(0)).getListView()[0].mainPageTabLoginChanged();
        }
        if (pageFragments.size() > 1) {
            ((DynamicFragment) pageFragments.get(1)).need_load = true;
        }
        if (pageFragments.size() > 2) {
            ((MessageFragment) pageFragments.get(2)).need_load = true;
        }

    }

    /**
     * Builds a new Retrofit client on every call. The request runs asynchronously and its callback
     * runs later, after onResume has returned.
     */
    public void getAppVersion() {
//Create Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

//Create Service
        DBService service = retrofit.create(DBService.class);

//Create a call instance for looking up the app version, and set callback
        Call<CommonModel<AppVersionObject>> call = service.getAppVersion();
        call.enqueue(new Callback<CommonModel<AppVersionObject>>() {
            @Override
            public void onResponse(Call<CommonModel<AppVersionObject>> call,
                                   Response<CommonModel<AppVersionObject>> response) {

                // Only continues when the HTTP status is 200, the body is present, the body's own
                // code is 200 and the data status is 1. Otherwise, and on network failure, nothing
                // is shown.
                if (response.code() == 200) {
                    if (response.body() == null) {
                        return;
                    }

                    if (response.body().getCode() != 200) {
                        return;
                    }
                    if (response.body().getData().getStatus() == 1) {
                        AppVersionObject result = response.body().getData().getResultData().getData();
                        checkAppVersion(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonModel<AppVersionObject>> call, Throwable t) {
            }
        });


    }

    /**
     * Returns early when the installed version is unknown (empty) or already equals new_version.
     * Otherwise the dialog gets true when UIUtil.compareVersion against min_version returns -1,
     * and false when only the comparison against new_version returns -1. In any other case no
     * dialog is shown.
     */
    public void checkAppVersion(AppVersionObject appVersionObject) {
        String version = UIUtil.getVersion(getContext());
        if (version.equals("") || version.equals(appVersionObject.getNew_version())) {
            return;
        }
        if (UIUtil.compareVersion(version, appVersionObject.getMin_version()) == -1) {
            new CommentCenterUpdateDialog(getContext(), appVersionObject.getUpdate_message(),
                    appVersionObject.getApp_store_packages(),
                    appVersionObject.getDownload_url(), true).show(getActivity().getSupportFragmentManager(), "CommentCenterReportDialog");
        } else if (UIUtil.compareVersion(version, appVersionObject.getNew_version()) == -1) {
            new CommentCenterUpdateDialog(getContext(), appVersionObject.getUpdate_message(),
                    appVersionObject.getApp_store_packages(),
                    appVersionObject.getDownload_url(), false).show(getActivity().getSupportFragmentManager(), "CommentCenterReportDialog");

        }


    }
}

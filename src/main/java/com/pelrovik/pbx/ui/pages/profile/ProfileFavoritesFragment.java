/*
 * Shows the user's saved items as four tabbed pages in a ViewPager. The pages are two
 * ProfileSaveWorkFragment instances told apart by work_type_id 1 and 2, a drawing page and an
 * article page. onCreateView builds the titles and page fragments in the same order and hands them
 * to BaseFragmentAdapter, then initTabs styles the QMUI tab bar and binds it to the pager.
 * onResume records 405 as the navigation manager's current page each time the screen resumes.
 */
package com.pelrovik.pbx.ui.pages.profile;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.profile.collapsing.BaseFragmentAdapter;
import com.pelrovik.pbx.ui.pages.profile.collapsing.ProfileSaveArticleFragment;
import com.pelrovik.pbx.ui.pages.profile.collapsing.ProfileSaveDrawFragment;
import com.pelrovik.pbx.ui.pages.profile.collapsing.ProfileSaveWorkFragment;

import java.util.ArrayList;
import java.util.List;

public class ProfileFavoritesFragment extends PBBaseFragment {

    private static final String TAG = ProfileFavoritesFragment.class.getSimpleName();

    private QMUITabSegment tabSegment;
    private ViewPager mViewPager;
    /**
     * Index i here labels the fragment at index i of mFragments, so both arrays must keep the same
     * order.
     */
    private String[] mTitles;

    private ProfileSaveWorkFragment workFragment;
    private ProfileSaveWorkFragment motionFragment;
    private ProfileSaveDrawFragment drawFragment;
    private ProfileSaveArticleFragment articleFragment;
    private List<Fragment> mFragments;


    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_profile_favorites, null);
        this.rootView = view;

        this.mTitles = new String[4];
        this.mTitles[0] = getResources().getString(R.string.personal_page_model);
        this.mTitles[1] = getResources().getString(R.string.personal_page_motion);
        this.mTitles[2] = getResources().getString(R.string.personal_page_draw);
        this.mTitles[3] = getResources().getString(R.string.personal_page_article);

        this.tabSegment = view.findViewById(R.id.work_tabbar);
        this.mViewPager = rootView.findViewById(R.id.work_viewpage);

        // back button
        ImageView backButton = view.findViewById(R.id.imageBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        this.workFragment = new ProfileSaveWorkFragment();
        // The same fragment class backs the first two tabs, and work_type_id (1 or 2) is the only
        // difference between them. It is set right after construction, before the adapter creates
        // any view.
        this.workFragment.work_type_id = 1;
        this.motionFragment = new ProfileSaveWorkFragment();
        this.motionFragment.work_type_id = 2;
        this.drawFragment = new ProfileSaveDrawFragment();
        this.articleFragment = new ProfileSaveArticleFragment();

        this.mFragments = new ArrayList<>();
        this.mFragments.add(this.workFragment);
        this.mFragments.add(this.motionFragment);
        this.mFragments.add(this.drawFragment);
        this.mFragments.add(this.articleFragment);

        // The pages are managed by this fragment's child manager, not the activity's fragment
        // manager.
        BaseFragmentAdapter mAdapter = new BaseFragmentAdapter(getChildFragmentManager(), this.mFragments, mTitles);

        this.mViewPager.setAdapter(mAdapter);

        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter has to be
        // set before this call.
        this.initTabs();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppInfo appInfo = AppInfo.instance();
        // This runs on every resume, not only on the first creation, so returning to this screen
        // re-records 405.
        appInfo.getNavigationManager().setCurrentPage(405);
    }

    private void initTabs(){
        QMUITabBuilder builder = this.tabSegment.tabBuilder();
        // Tabs use a bold typeface. Selected icons scale to 1.2 times their size, and icon colours
        // do not change with selection.
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.2f)
                .setDynamicChangeIconColor(false);

        // The indicator is 2 dp thick, converted to pixels for the current display.
        this.tabSegment.setIndicator(new QMUITabIndicator(QMUIDisplayHelper.dp2px(getContext(), 2), false, true));
        // The listener only logs. Page switching comes from the pager binding made in
        // setupWithViewPager.
        this.tabSegment.addOnTabSelectedListener(new QMUIBasicTabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                Log.d(TAG, "-> onTabSelected -> " + index);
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

        this.tabSegment.setupWithViewPager(mViewPager);
    }
}

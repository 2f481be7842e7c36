/*
 * Builds a four-tab page of a profile's works. The title is chosen from the hosting
 * ProfileActivity's isMyWork flag. A ViewPager is fed four child fragments in a fixed order: two
 * ProfileManWorkFragment instances told apart by work_type_id, then a draw fragment and an article
 * fragment. A QMUI tab bar is bound to that pager and takes its labels from mTitles, whose order
 * matches mFragments index by index. On resume the fragment reports page code 403 to the shared
 * navigation manager.
 */
package com.pelrovik.pbx.ui.pages.profile;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.pelrovik.pbx.ui.pages.profile.collapsing.ProfileManArticleFragment;
import com.pelrovik.pbx.ui.pages.profile.collapsing.ProfileManDrawFragment;
import com.pelrovik.pbx.ui.pages.profile.collapsing.ProfileManWorkFragment;

import java.util.ArrayList;
import java.util.List;

public class ProfileArticlesFragment extends PBBaseFragment {
    private static final String TAG = "ProfileArticlesFragment";

    private View rootView;
    private QMUITabSegment tabSegment;
    private ViewPager mViewPager;

    private ProfileManWorkFragment workFragment;
    private ProfileManWorkFragment motionFragment;
    private ProfileManDrawFragment drawFragment;
    private ProfileManArticleFragment articleFragment;

    private List<Fragment> mFragments;
    private String[] mTitles;
    private int isMyWork = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_profile_articles, null);
        this.rootView = rootView;

        // The cast ties this fragment to ProfileActivity; any other host activity throws
        // ClassCastException here. The value is read once, when the view is created.
        isMyWork = (((ProfileActivity) getActivity()).getIsMyWork());

        TextView title = rootView.findViewById(R.id.title);
        // Only a flag of 1 selects the "my creation" title; 0, which includes a missing extra,
        // selects the generic articles title.
        if (isMyWork == 1) {
            title.setText(getResources().getString(R.string.profile_text_my_creation));
        } else {
            title.setText(getResources().getString(R.string.profile_menu_articles));
        }

        // Index i of mTitles labels index i of mFragments, so adding or reordering a tab means
        // changing both lists together.
        mTitles = new String[4];
        mTitles[0] = getResources().getString(R.string.personal_page_model);
        mTitles[1] = getResources().getString(R.string.personal_page_motion);
        mTitles[2] = getResources().getString(R.string.personal_page_draw);
        mTitles[3] = getResources().getString(R.string.personal_page_article);
        tabSegment = (QMUITabSegment) rootView.findViewById(R.id.work_tabbar);
        mViewPager = (ViewPager) this.rootView.findViewById(R.id.work_viewpage);

        ImageView imageBack = rootView.findViewById(R.id.imageBack);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // Both work tabs use the same fragment class and differ only in work_type_id, 1 for the
        // first tab and 2 for the second. The id is set before the fragment is handed to the
        // adapter.
        workFragment = new ProfileManWorkFragment();
        workFragment.work_type_id = 1;

        motionFragment = new ProfileManWorkFragment();
        motionFragment.work_type_id = 2;

        drawFragment = new ProfileManDrawFragment();
        articleFragment = new ProfileManArticleFragment();

        mFragments = new ArrayList<>();
        mFragments.add(workFragment);
        mFragments.add(motionFragment);
        mFragments.add(drawFragment);
        mFragments.add(articleFragment);

        // The adapter takes the fragment list and the title array, which have the same length and
        // order.
        BaseFragmentAdapter mAdapter = new BaseFragmentAdapter(getActivity().getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);

        // Tabs are set up after the adapter is attached, so the pager already has its pages when
        // the tab segment is bound to it.
        initTabs();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppInfo.instance().getNavigationManager().setCurrentPage(403);
    }

    private void initTabs() {
        QMUITabBuilder builder = tabSegment.tabBuilder();

        // Bold type and a 1.2 icon scale for the selected tab are set on the builder before the
        // tabs are created from the pager.
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);

        builder.setSelectedIconScale(1.2f).setDynamicChangeIconColor(false);

        // The indicator thickness is 2 dp, converted to pixels for the screen's density.
        tabSegment.setIndicator(new QMUITabIndicator(
                QMUIDisplayHelper.dp2px(getContext(), 2), false, true));

        // The listener only logs tab events. Page switching comes from the pager binding below.
        tabSegment.addOnTabSelectedListener(new QMUIBasicTabSegment.OnTabSelectedListener() {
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

        // Binding comes last, after the builder, indicator and listener are set up, so the tabs
        // created from the pager's pages use them.
        tabSegment.setupWithViewPager(mViewPager);
    }
}

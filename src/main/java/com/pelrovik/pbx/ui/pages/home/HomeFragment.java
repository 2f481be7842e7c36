/*
 * Hosts the home page as an array of HomeViewBase subviews built on one inflated layout, showing
 * only one of them at a time. onCreateView creates and initialises the subviews, and the lifecycle
 * callbacks are forwarded only to the one at currentViewIndex. showView requests data for the
 * target subview, slides it in while the previous one slides out, and reports a page id to the
 * navigation manager. Subviews reach the shared Picasso instance and the IFragmentSwitch listener
 * through the package-private getters.
 */
package com.pelrovik.pbx.ui.pages.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.IFragmentSwitch;

public class HomeFragment extends PBBaseFragment{

    private static final String TAG = "HomeFragment";

    private Picasso picasso;

    private IFragmentSwitch fragmentSwitch;

    /**
     * Length of viewList; with 1 the array has a single slot, which onCreateView fills at index
     * VIEW_RECOMMAND.
     */
    static final int VIEW_SIZE = 1;

    public static final int VIEW_RECOMMAND = 0;
    public static final int VIEW_MODEL = 1;
    public static final int VIEW_ACTION = 2;
    public static final int VIEW_ARTICLE = 3;
    public static final int VIEW_ILLUSTRATION = 4;

    /**
     * Index into viewList of the subview now shown; lifecycle calls and showView both go through
     * it.
     */
    private int currentViewIndex = 0;
    private HomeViewBase[] viewList = new HomeViewBase[VIEW_SIZE];

    public HomeFragment() {
    }

    public HomeFragment(int contentLayoutId) {
        super(contentLayoutId);
        Log.d(TAG, " -> HomeFragment -> 2 (banner)");
    }

    /**
     * Keeps the listener for subviews to read through getFragmentSwitch; the other constructors
     * leave it null.
     */
    public HomeFragment(IFragmentSwitch listener) {
        Log.d(TAG, " -> HomeFragment -> (banner)");
        fragmentSwitch = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, null);

        viewList[VIEW_RECOMMAND] = new RecommandView(this, root);

        int size = viewList.length;
        //init all views
        for(int  i =0; i < size; i++) {
            if(i != currentViewIndex) viewList[i].init();
        }
        viewList[currentViewIndex].init();


        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "Root view is " + (getView()==null?"null":"not null"));
        // Only the subview that is shown requests its data when the view is created; the others
        // request theirs when showView selects them.
        viewList[currentViewIndex].requestInitData();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppInfo.instance().getNavigationManager().setCurrentPage(1);
        viewList[currentViewIndex].onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewList[currentViewIndex].onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        viewList[currentViewIndex].onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fragment restored by the system and removed before its view was made has no views.
        if (viewList[currentViewIndex] != null) {
            viewList[currentViewIndex].onDestroy();
        }
    }

    Picasso getPicasso() {
        return picasso;
    }

    IFragmentSwitch getFragmentSwitch() {
        return fragmentSwitch;
    }

    /**
     * switch to the view at targetIndex
     */
    public void showView(int targetIndex) {
        // Selecting the shown index does nothing: no data request, no animation, no page id
        // change.
        if(currentViewIndex == targetIndex) {
            return;
        }

        HomeViewBase prevView = viewList[currentViewIndex];
        HomeViewBase currentView = viewList[targetIndex];

        //request new data
        currentView.requestInitData();

        currentViewIndex = targetIndex;
        // Going to any view other than VIEW_RECOMMAND slides the new view in from the right;
        // returning to VIEW_RECOMMAND slides it in from the left.
        if(targetIndex != VIEW_RECOMMAND) {
            setAnimation(currentView.getRootView(),  R.anim.in_from_right, true);
            setAnimation(prevView.getRootView(), R.anim.out_from_left, false);
        } else {
            setAnimation(currentView.getRootView(),  R.anim.in_from_left, true);
            setAnimation(prevView.getRootView(), R.anim.out_from_right, false);
        }


        // Page ids reported per index: 0 gives 1, 1 gives 103, 2 gives 104, 3 gives 105 and 4
        // gives 108.
        if(targetIndex == VIEW_RECOMMAND) {
            AppInfo.instance().getNavigationManager().setCurrentPage(1);
        } else if(targetIndex == VIEW_MODEL) {
            AppInfo.instance().getNavigationManager().setCurrentPage(103);
        } else if(targetIndex == VIEW_ACTION) {
            AppInfo.instance().getNavigationManager().setCurrentPage(104);
        } else if(targetIndex == VIEW_ARTICLE) {
            AppInfo.instance().getNavigationManager().setCurrentPage(105);
        } else if(targetIndex == VIEW_ILLUSTRATION) {
            AppInfo.instance().getNavigationManager().setCurrentPage(108);
        }
    }

    public HomeViewBase[] getListView() {
        return viewList;
    }

    /**
     * With show true the view becomes visible when the animation starts; with show false it is
     * hidden (GONE) only when the animation ends, so the outgoing view stays visible while it
     * slides away.
     */
    void setAnimation(final View showView, int animationID, boolean show) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), animationID);
        showView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
                if(show) {
                    showView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                if(!show) {
                    showView.setVisibility(View.GONE);
                }
            }
        });
    }
}

/*
 * Shows a single motion list page and implements page switching through IFragmentSwitch.
 * initFragments registers one ActionListViewNew under key 13, and onCreate attaches it
 * synchronously into the motion list container. switchTo takes a page id, finds its fragment in
 * the shared map, hides the current page, and adds or shows the target with slide animations
 * picked by getAnimationIDs. Back leaves the activity with a reverse slide.
 */
package com.pelrovik.pbx.ui.pages.home;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.pages.IFragmentSwitch;

import java.util.HashMap;
import java.util.Map;

public class MotionListActivity extends AppCompatActivity implements IFragmentSwitch {
    private static final String TAG = "MotionListActivity";

    /**
     * Key of the fragment on screen. It is read by switchTo to hide the old page and replaced with
     * the new id afterwards.
     */
    private int currentFragmentId = 13;
    private Handler handler;
    /**
     * Fragments keyed by page id, created once and reused, so a page revisited keeps its instance.
     */
    private Map<Integer, Fragment> fragmentMap = new HashMap<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.handler = new Handler();
        // Must precede setContentView, since the theme is resolved when the layout inflates.
        if (AppInfo.instance().isImmersionMode()) {
            setTheme(R.style.Theme_mainTransparent);
        }
        setContentView(R.layout.activity_motion_list_home);

        // Populates the map first. The replace below would otherwise get null for key 13.
        initFragments();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commitNow executes the replace synchronously rather than posting it.
        transaction.replace(R.id.motionListHomeFragmentsContainer, fragmentMap.get(currentFragmentId))
                .commitNow();
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "-> onBackPressed -> begin -> PAGE_HOME_SEARCH -> currentPage:" + AppInfo.instance().getNavigationManager().getCurrentPage());
        // The slide only applies when overridePendingTransition follows finish directly, so the
        // two calls stay in this order.
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }

    private void initFragments() {
        fragmentMap.put(13, new ActionListViewNew(this));
        currentFragmentId = 13;
    }

    @Override
    public void switchTo(int pageID, Bundle arguments) {
        if (pageID == currentFragmentId) {
            return;
        }
        Fragment targetFragment = fragmentMap.get(pageID);
        if (targetFragment == null) {
            return;
        }
        targetFragment.setArguments(arguments);
        Fragment currentFragment = fragmentMap.get(currentFragmentId);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        AnimationIDs ids = getAnimationIDs(currentFragmentId, pageID);
        transaction.setCustomAnimations(ids.enterId, ids.exitId);

        // An unattached fragment is added and tagged with its simple class name. One already
        // attached is only shown, keeping its state.
        if (!targetFragment.isAdded()) {
            transaction.hide(currentFragment).add(R.id.previewFragmentsContainer, targetFragment, targetFragment.getClass().getSimpleName()).show(targetFragment);
        } else {
            transaction.hide(currentFragment).show(targetFragment);
        }

        // Changed before the queued commit. commitAllowingStateLoss will not throw after state is
        // saved, but the switch may not survive restoration.
        currentFragmentId = pageID;
        transaction.commitAllowingStateLoss();
    }

    /**
     * Pair of animation resources for the incoming and outgoing page.
     */
    static class AnimationIDs {
        int enterId;
        int exitId;
    }

    /**
     * Defaults to a forward slide. Only current 4 to target 2 reverses it, for example giving
     * in_from_left and out_from_right, while 2 to 4 keeps the default.
     */
    private AnimationIDs getAnimationIDs(int currentId, int targetId) {
        AnimationIDs ids = new AnimationIDs();
        ids.enterId = R.anim.in_from_right;
        ids.exitId = R.anim.out_from_left;
        // Going back from page 4 to page 2 slides the other way
        if (targetId == 2 && currentId == 4) {
            ids.enterId = R.anim.in_from_left;
            ids.exitId = R.anim.out_from_right;
        }
        return ids;
    }
}

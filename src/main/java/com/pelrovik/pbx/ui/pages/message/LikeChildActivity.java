/*
 * Hosts a single page, a LikeChildFragment kept in fragmentMap under id 17, inside a fragment
 * container. onCreate sets the theme, inflates the layout, fills the map and then shows the
 * current id's fragment at once. switchTo looks up the fragment for a requested id, hides the
 * current one, adds or shows the new one with slide animations chosen by getAnimationIDs, and
 * records the new id. Back press finishes the activity rather than walking a fragment back stack.
 */
package com.pelrovik.pbx.ui.pages.message;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.pages.IFragmentSwitch;

import java.util.HashMap;
import java.util.Map;

public class LikeChildActivity extends AppCompatActivity implements IFragmentSwitch {

    private static final String TAG = "LikeChildActivity";

    static class AnimationIDs {
        int enterId;
        int exitId;
    }

    /**
     * This is the id of the fragment on screen, and it starts at 17, the only key initFragments
     * puts in the map.
     */
    private int currentFragmentId = 17;

    /**
     * Fragments are kept by id, so switching back to a page reuses the same instance.
     */
    private Map<Integer, Fragment> fragmentMap = new HashMap<>();


    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();

        // The theme is chosen before setContentView, so the inflated layout picks it up.
        if (AppInfo.instance().isImmersionMode()) {
            setTheme(R.style.Theme_mainTransparent);
        }

        setContentView(R.layout.activity_like_child);

        // The map must be filled before the transaction below, or fragmentMap.get would return
        // null.
        initFragments();

        // commitNow runs the replace at once, before onCreate returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.likeChildFragmentsContainer, fragmentMap.get(currentFragmentId))
                .commitNow();
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "-> onBackPressed -> begin -> PAGE_HOME_SEARCH -> currentPage:" + AppInfo.instance().getNavigationManager().getCurrentPage());

        // Back closes the activity directly, and super.onBackPressed is not called.
        finish();

        Log.d(TAG, "-> onBackPressed");
    }

    private void initFragments() {
        fragmentMap.put(17, new LikeChildFragment());

        currentFragmentId = 17;
    }

    @Override
    public void switchTo(int pageid, Bundle args) {
        // Switching to the current id, or to an id with no registered fragment, does nothing.
        if (pageid == currentFragmentId) {
            return;
        }

        Fragment fragment;
        Fragment currentFragment;
        if ((fragment = fragmentMap.get(pageid)) == null) {
            return;
        }

        fragment.setArguments(args);
        currentFragment = fragmentMap.get(currentFragmentId);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        AnimationIDs animationIDs = getAnimationIDs(currentFragmentId, pageid);
        transaction.setCustomAnimations(animationIDs.enterId, animationIDs.exitId);

        // The first visit adds the fragment, tagged with its class's simple name, and later visits
        // only show it again.
        if (!fragment.isAdded()) {
            transaction.hide(currentFragment)
                    .add(R.id.illustrationFragmentsContainer, fragment, fragment.getClass().getSimpleName())
                    .show(fragment);
        } else {
            transaction.hide(currentFragment)
                    .show(fragment);
        }
        currentFragmentId = pageid;
        // commitAllowingStateLoss avoids the exception a plain commit throws once the activity
        // state has been saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The default slide is the new page entering from the right, and only a move from 4 to 6
     * reverses it; for example, switchTo(6) from 4 uses in_from_left and out_from_right.
     */
    private AnimationIDs getAnimationIDs(int fragment1, int fragment2) {
        AnimationIDs animationIDs = new AnimationIDs();
        animationIDs.enterId = R.anim.in_from_right;
        animationIDs.exitId = R.anim.out_from_left;

        if (fragment2 == 6
                && fragment1 == 4) {
            animationIDs.enterId = R.anim.in_from_left;
            animationIDs.exitId = R.anim.out_from_right;
        }

        return animationIDs;
    }
}

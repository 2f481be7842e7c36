/*
 * Hosts the password reset flow in one activity that swaps fragments inside a single container.
 * onCreate sets the theme, inflates the layout, registers fragments in a map keyed by integer ID
 * and shows the entry fragment at once. switchTo hides the current fragment and adds or shows the
 * target with slide animations, then records the target as current. The back button reads the
 * shared navigation manager to decide whether to close the activity.
 */
package com.pelrovik.pbx.ui.common;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.NavigationManager;
import com.pelrovik.pbx.ui.pages.IFragmentSwitch;

import java.util.HashMap;
import java.util.Map;

public class PasswordResetActivity extends AppCompatActivity implements IFragmentSwitch {
    private static final String TAG = "PasswordResetActivity";
    /**
     * Starts at 9, the ID of the only fragment that initFragments registers.
     */
    private int currentFragmentId = 9;
    private Handler handler;

    /**
     * Fragments stay in this map for the activity's lifetime and are hidden, never removed, so a
     * fragment shown again keeps its state.
     */
    private Map<Integer, Fragment> fragmentMap = new HashMap<Integer, Fragment>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        // The theme is set before setContentView so the inflated layout uses it.
        if(AppInfo.instance().isImmersionMode()){
            setTheme(R.style.Theme_mainTransparent);
        }
        setContentView(R.layout.activity_reset_password);

        // Must run before the initial transaction, which looks up fragment 9 in the map. commitNow
        // then attaches that fragment before onCreate returns.
        initFragments();

        //init with the reset password fragment
        getSupportFragmentManager().beginTransaction().replace(R.id.resetPasswordFragmentsContainer,
                fragmentMap.get(currentFragmentId)).commitNow();
    }

    @Override
    public void onBackPressed() {

        // When the shared current page is the reset password page, the activity closes with a left
        // slide in. Any other page falls back to the default back handling.
        int currentPage = AppInfo.instance().getNavigationManager().getCurrentPage();
        Log.d(TAG, "-> onBackPressed -> begin -> PAGE_HOME_SEARCH -> currentPage:"+currentPage);
        if (currentPage == NavigationManager.PAGE_RESET_PASSWORD) {
            PasswordResetActivity.this.finish();
            PasswordResetActivity.this.overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
        } else {
            super.onBackPressed();
        }
        Log.d(TAG, "-> onBackPressed");
    }

    private void initFragments() {
        fragmentMap.put(9, new PasswordResetFragmentNotFromMainPage(this));
        currentFragmentId = 9;
    }

    @Override
    public void switchTo(int destinationId, Bundle arguments) {
        //same, no need to switch.
        if (destinationId == currentFragmentId) {
            return;
        }

        // IDs not in the map are ignored. initFragments registers only 9, and 9 is the starting
        // ID, so every call currently returns at one of these early checks.
        Fragment destinationFragment = fragmentMap.get(destinationId);
        if (destinationFragment == null) {
            return;
        }

        destinationFragment.setArguments(arguments);
        Fragment currentFragment = fragmentMap.get(currentFragmentId);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        AnimationIDs animationIDs = getAnimationIDs(currentFragmentId, destinationId);
        transaction.setCustomAnimations(animationIDs.enterId, animationIDs.exitId);
        // The first visit adds the fragment, tagged with its class's simple name; later visits
        // only show it again. In both cases the current fragment is hidden, not removed.
        if (!destinationFragment.isAdded()) {
            transaction.hide(currentFragment).
                    add(R.id.resetPasswordFragmentsContainer, destinationFragment, destinationFragment.getClass().getSimpleName()).show(destinationFragment);
        } else {
            transaction.hide(currentFragment).show(destinationFragment);
        }

        // The current ID is updated before the commit, so it already names the target when the
        // transaction runs.
        currentFragmentId = destinationId;


        // Allows the commit even after the activity has saved its state, but the change is lost if
        // the activity is then recreated from that state.
        transaction.commitAllowingStateLoss();
    }

    private AnimationIDs getAnimationIDs(int fromId, int toId) {
        AnimationIDs result = new AnimationIDs();
        // The default animation slides the new fragment in from the right and the old one out to
        // the left.
        result.enterId = R.anim.in_from_right;
        result.exitId = R.anim.out_from_left;
        // switching from fragment 4 back to fragment 2 slides the other way
        if (toId == 2 && fromId == 4) {
            result.enterId = R.anim.in_from_left;
            result.exitId = R.anim.out_from_right;
        }

        return result;
    }

    static class AnimationIDs {
        int enterId;
        int exitId;
    }
}

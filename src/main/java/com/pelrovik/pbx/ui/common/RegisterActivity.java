/*
 * Runs a two-step registration flow in one container, with the step fragments kept in a map under
 * keys 10 and 11 and built once in onCreate. The first step is attached by a synchronous replace.
 * Later steps are added on demand and swapped by hide and show in switchTo, which the fragments
 * reach through IFragmentSwitch because the activity passes itself to their constructors.
 * currentFragmentId tracks the visible step and is shared by switchTo and getAnimationIDs. Back
 * handling instead reads the page number from the app's navigation manager.
 */
package com.pelrovik.pbx.ui.common;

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

public class RegisterActivity extends AppCompatActivity implements IFragmentSwitch {

    private static final String TAG = "RegisterActivity";
    /**
     * Key of the visible step; it must match a key stored by initFragments.
     */
    private int currentFragmentId = 10;
    /**
     * One instance per step for the activity's lifetime, so going back to a step reuses its
     * fragment instead of creating a new one.
     */
    private Map<Integer, Fragment> fragmentMap = new HashMap<>();

    private Handler handler;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        handler = new Handler();
        if (AppInfo.instance().isImmersionMode()) {
            // Applied before setContentView so the layout inflates with this theme.
            setTheme(R.style.Theme_mainTransparent);
        }
        setContentView(R.layout.activity_register);
        initFragments();
        // commitNow attaches the first step before onCreate returns, and it goes in by replace
        // rather than the add path in switchTo.
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction()
                .replace(R.id.registerFragmentsContainer,fragmentMap.get(currentFragmentId)).commitNow();
    }


    @Override
    public void onBackPressed(){

        // The branch depends on the navigation manager's page number, not on currentFragmentId:
        // page 112 closes with a reverse slide, page 113 goes back to step 10, and any other page
        // gets default back handling.
        int currentPage = AppInfo.instance().getNavigationManager().getCurrentPage();
        Log.d(TAG, "-> onBackPressed -> begin -> PAGE_HOME_SEARCH -> currentPage:" + currentPage);
        if(currentPage == 112) {
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
        }else if (currentPage == 113) {
            switchTo(10,null);
        }else {
            super.onBackPressed();
        }
        Log.d(TAG, "-> onBackPressed");
    }

    private void initFragments() {
        Register01FragmentNotFromMainPage frag1;
        Register02FragmentNotFromMainPage frag2;

            frag1 = new Register01FragmentNotFromMainPage(this);
            frag2 = new Register02FragmentNotFromMainPage(this);

        fragmentMap.put(10, frag1);
        fragmentMap.put(11, frag2);
        currentFragmentId = 10;
    }

    /**
     * Does nothing when asked for the visible step or for a key with no fragment, so
     * currentFragmentId changes only when a transaction is actually built.
     */
    @Override
    public void switchTo(int destFragmentId, Bundle bundle) {
        // 只有后一个fragment 存在才切换

        if(destFragmentId == currentFragmentId) {
            return;
        }

        Fragment fragment = fragmentMap.get(destFragmentId);

        if(fragment == null) {
            return;
        }

        fragment.setArguments(bundle);
        Fragment oldFragment = fragmentMap.get(currentFragmentId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // 配置过度动画
        AnimationIDs animationIDs = getAnimationIDs(currentFragmentId, destFragmentId);
        transaction.setCustomAnimations(animationIDs.enterId, animationIDs.exitId);
        // On the first visit the fragment is added under its simple class name as tag; later
        // visits only show it because it is already added.
        if(!fragment.isAdded()) {
            transaction.hide(oldFragment).add(R.id.registerFragmentsContainer, fragment, fragment.getClass().getSimpleName()).show(fragment);
        }else {
            transaction.hide(oldFragment).show(fragment);
        }

        // Updated before the asynchronous commit, which still goes ahead if the activity's state
        // has already been saved.
        currentFragmentId = destFragmentId;
        transaction.commitAllowingStateLoss();


    }

    /**
     * Slides in from the right by default, and only 11→10 reverses. For example, 10→11 gives
     * in_from_right and out_from_left, while 11→10 gives in_from_left and out_from_right.
     */
    private AnimationIDs getAnimationIDs(int from, int to) {
        AnimationIDs animationIDs = new AnimationIDs();
        animationIDs.enterId = R.anim.in_from_right;
        animationIDs.exitId = R.anim.out_from_left;
        if (to == 10 && from == 11) {
            animationIDs.enterId = R.anim.in_from_left;
            animationIDs.exitId = R.anim.out_from_right;
        }
        return animationIDs;
    }


    /**
     * Holds the enter and exit animation resource ids passed to setCustomAnimations.
     */
    static class AnimationIDs {
        int enterId;
        int exitId;

    }

}

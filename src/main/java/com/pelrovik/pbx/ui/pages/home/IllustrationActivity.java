/*
 * An activity that keeps two fragments in one container, keyed 6 for IllustrationFragment and 4
 * for SearchResultFragment, and passes itself to both as their IFragmentSwitch. switchTo hides the
 * current fragment and shows the target with slide animations, adding the target on its first use.
 * It also reports page id 109 when showing key 6 and 102 when showing key 4. onBackPressed reads
 * that page id back, finishing on 109 and returning to key 6 on 102.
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
import com.pelrovik.pbx.ui.pages.home.search.SearchResultFragment;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 插图组件
 *
 */
public class IllustrationActivity extends AppCompatActivity implements IFragmentSwitch {
    private static final String TAG = "IllustrationActivity";
    /**
     * Key of the fragment shown in the container; starts at the list fragment, key 6.
     */
    private int currentFragmentId = 6;  //default is list view

    private Map<Integer, Fragment> fragmentMap = new HashMap<>();

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();

        // The theme is chosen before setContentView so that the views inflated from the layout use
        // it.
        if(AppInfo.instance().isImmersionMode()) {
            setTheme(R.style.Theme_mainTransparent);
        }
        setContentView(R.layout.activity_illustration);

        initFragments();
        // commitNow attaches the first fragment synchronously, before onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.illustrationFragmentsContainer, fragmentMap.get(currentFragmentId)).commitNow();
    }

    @Override
    public void onBackPressed() {
        int currentPage = AppInfo.instance().getNavigationManager().getCurrentPage();
        Log.d(TAG, "-> onBackPressed -> begin -> PAGE_HOME_SEARCH -> currentPage:" + currentPage);

        // Only page ids 109 and 102 react; any other id makes back do nothing, since the default
        // back handling is never called.
        if(currentPage == 109) {
            finish();
            overridePendingTransition(R.anim.in_from_left,R.anim.out_from_right);

        } else if(currentPage == 102) {
            switchTo(6, null);
        }

        Log.d(TAG, "-> onBackPressed");
    }

    private void initFragments() {
        fragmentMap.put(6, new IllustrationFragment(this));
        fragmentMap.put(4, new SearchResultFragment(this));
        currentFragmentId = 6;
    }

    @Override
    public void switchTo(int type, Bundle bundle) {
        int targetFragmentId = type;

        // Switching to the key already shown, or to a key with no fragment in the map, returns
        // without any change.
        if(targetFragmentId == currentFragmentId) {
            return;
        }

        Fragment targetFragment = fragmentMap.get(targetFragmentId);
        if(targetFragment == null) {
            return;
        }

        // The arguments are replaced on every switch, with null when no bundle is passed.
        targetFragment.setArguments(bundle);
        Fragment prevFragment = fragmentMap.get(currentFragmentId);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        AnimationIDs animationIDs = getAnimationIDs(currentFragmentId, targetFragmentId);
        fragmentTransaction.setCustomAnimations(animationIDs.enterId, animationIDs.exitId);

        // A fragment is added with its simple class name as tag only on its first use; later
        // switches only hide and show, so both fragments keep their state.
        if (!targetFragment.isAdded()) {
            fragmentTransaction.hide(prevFragment).add(R.id.illustrationFragmentsContainer, targetFragment, targetFragment.getClass().getSimpleName()).show(targetFragment);
        } else {
            fragmentTransaction.hide(prevFragment).show(targetFragment);
        }
        currentFragmentId = targetFragmentId;
        // The commit is allowed even after the activity has saved its state.
        fragmentTransaction.commitAllowingStateLoss();

        if(targetFragmentId == 4) {
            AppInfo.instance().getNavigationManager().setCurrentPage(102);
        } else if(targetFragmentId == 6){
            AppInfo.instance().getNavigationManager().setCurrentPage(109);
        }
    }


    static class AnimationIDs {
        int enterId;
        int exitId;
    }


    /**
     * Every switch slides in from the right and out to the left, except going from key 4 back to
     * key 6, which reverses both directions.
     */
    private AnimationIDs getAnimationIDs(int current, int target) {
        AnimationIDs animationIDs = new AnimationIDs();
        animationIDs.enterId = R.anim.in_from_right;
        animationIDs.exitId = R.anim.out_from_left;

        if(target == 6 && current == 4) {
            animationIDs.enterId = R.anim.in_from_left;
            animationIDs.exitId = R.anim.out_from_right;
        }

        return animationIDs;
    }
}

/*
 * Shows an article fragment on launch and lets the hosted fragments swap to a tag search-results
 * fragment by calling switchTo through IFragmentSwitch. onCreate must fill fragmentMap before the
 * first transaction, because that transaction looks up currentFragmentId in it. switchTo hides the
 * visible fragment, adds the target on its first visit and afterwards only shows it, so both
 * fragments stay in the container and keep their views. currentFragmentId is the one record of
 * which fragment is visible, and switchTo and getAnimationIDs both read it. Back closes the whole
 * activity with a left-to-right slide instead of stepping between fragments.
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
 * Hosts article fragments keyed by int id: 5 is the article, 4 the search results of one of its
 * tags. switchTo returns early for any other id.
 */
public class ArticleActivity extends AppCompatActivity implements IFragmentSwitch {

    private Map<Integer, Fragment> fragmentMap = new HashMap<>();
    private int currentFragmentId = 5; //default

    private Handler handler;
    private static final String TAG = "ArticleActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        if(AppInfo.instance().isImmersionMode()) {
            // The theme is set before setContentView so the layout inflates with it.
            setTheme(R.style.Theme_mainTransparent);
        }
        setContentView(R.layout.activity_article);
        initFragments();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // commitNow runs synchronously, so the article fragment is attached when onCreate returns
        // and a later switchTo can hide it.
        transaction.replace(R.id.articleFragmentsContainer,fragmentMap.get(currentFragmentId)).commitNow();
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG,"-> onBackPressed -> begin -> PAGE_HOME_SEARCH -> currentPage:" + AppInfo.instance().getNavigationManager().getCurrentPage());
        finish();
        // Called after finish so the closing uses this slide pair instead of the default
        // transition.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);

        Log.d(TAG,"-> onBackPressed");
    }

    private void initFragments()
    {
        // Each fragment gets this activity as its switcher, which is how switchTo gets called.
        fragmentMap.put(5, new ArticleFragment(this));
        fragmentMap.put(4, new SearchResultFragment(this));
        currentFragmentId = 5;
    }

    @Override
    public void switchTo(int tofragmentid,Bundle bundle) {

        // Switching to the visible id does nothing; otherwise the same fragment would be hidden
        // and shown in one transaction.
        if(tofragmentid == currentFragmentId) return;

        Fragment toFragment = fragmentMap.get(tofragmentid);
        if(toFragment == null) return;

        // The bundle replaces the target's arguments on every switch, so the target sees the
        // values of the latest call.
        toFragment.setArguments(bundle);

        Fragment fromFragment = fragmentMap.get(currentFragmentId);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        AnimationIDs ids = getAnimationIDs(currentFragmentId, tofragmentid);
        transaction.setCustomAnimations(ids.enterId, ids.exitId);
        // On the first visit the fragment is added with its class's simple name as tag; later
        // visits only show it.
        if(!toFragment.isAdded()) {
            transaction.hide(fromFragment).add(R.id.articleFragmentsContainer, toFragment, toFragment.getClass().getSimpleName()).show(toFragment);
        } else {
            transaction.hide(fromFragment).show(toFragment);
        }
        currentFragmentId = tofragmentid;
        // currentFragmentId is updated before the commit. commitAllowingStateLoss lets the switch
        // go through even after the activity state was saved, at the risk that this change is not
        // restored.
        transaction.commitAllowingStateLoss();

        if(tofragmentid == 4) {
            AppInfo.instance().getNavigationManager().setCurrentPage(102);
        }else if(tofragmentid == 2) {
            AppInfo.instance().getNavigationManager().setCurrentPage(107);
        }
    }

    /**
     * Defaults to a forward slide that enters from the right and exits to the left; only 4 to 2
     * reverses it. For example, from 5 to 4 enterId is in_from_right and exitId is out_from_left.
     */
    private AnimationIDs getAnimationIDs(int fromFragmentId, int toFragmentId) {
        AnimationIDs ids = new AnimationIDs();
        ids.enterId = R.anim.in_from_right;
        ids.exitId = R.anim.out_from_left;

        if(toFragmentId == 2 && fromFragmentId == 4) {
            ids.enterId = R.anim.in_from_left;
            ids.exitId = R.anim.out_from_right;
        }
        return ids;
    }

    static class AnimationIDs {
        int enterId;
        int exitId;
    }
}

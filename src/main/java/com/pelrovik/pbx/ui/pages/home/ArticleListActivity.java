/*
 * Hosts the article list fragment under id 15 and gives it switchTo through IFragmentSwitch, using
 * the same hide-and-show switching as the article screen. onCreate fills fragmentMap and commits
 * the default fragment synchronously. switchTo looks targets up in the same map, so it returns
 * early for any id that initFragments did not register. currentFragmentId tracks the visible
 * fragment and picks the animation pair, and Back finishes the activity with a reverse slide.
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

public class ArticleListActivity extends AppCompatActivity implements IFragmentSwitch {

    private Map<Integer, Fragment> fragmentMap = new HashMap<>();
    private int currentFragmentId = 15; //default

    private Handler handler;
    private static final String TAG = "ArticleListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        if(AppInfo.instance().isImmersionMode()) {
            setTheme(R.style.Theme_mainTransparent);
        }
        setContentView(R.layout.activity_article_list_home);
        initFragments();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // commitNow attaches the list fragment before onCreate returns.
        transaction.replace(R.id.articleListHomeFragmentsContainer,fragmentMap.get(currentFragmentId)).commitNow();
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG,"-> onBackPressed -> begin -> PAGE_HOME_SEARCH -> currentPage:" + AppInfo.instance().getNavigationManager().getCurrentPage());
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }

    private void initFragments()
    {
        // Only id 15 is registered here, and switchTo can reach only ids put into this map.
        fragmentMap.put(15, new ArticleListViewNew(this));
        currentFragmentId = 15;
    }

    @Override
    public void switchTo(int toFragmentId, Bundle bundle) {

        if(toFragmentId == currentFragmentId) return;

        Fragment toFragment = fragmentMap.get(toFragmentId);
        if(toFragment == null) return;

        toFragment.setArguments(bundle);

        Fragment fromFragment = fragmentMap.get(currentFragmentId);

        // A target under id 5 is cast to ArticleFragment, so anything stored under 5 must be of
        // that type. Before the transaction it also gets the bundle through setBundle, and the
        // navigation page is set to 106.
        if(toFragmentId == 5){
            AppInfo.instance().getNavigationManager().setCurrentPage(106);
            ((ArticleFragment)toFragment).setBundle(bundle);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        ArticleListActivity.AnimationIDs ids = getAnimationIDs(currentFragmentId, toFragmentId);

        transaction.setCustomAnimations(ids.enterId, ids.exitId);
        // On the first visit the fragment is added with its class's simple name as tag; afterwards
        // it is only shown.
        if(!toFragment.isAdded()) {
            transaction.hide(fromFragment).add(R.id.articleListHomeFragmentsContainer, toFragment, toFragment.getClass().getSimpleName()).show(toFragment);
        } else {
            transaction.hide(fromFragment).show(toFragment);
        }
        currentFragmentId = toFragmentId;
        // commitAllowingStateLoss lets the switch run even after state was saved, at the cost that
        // this change may not be restored.
        transaction.commitAllowingStateLoss();
    }

    private ArticleListActivity.AnimationIDs getAnimationIDs(int fromFragmentId, int toFragmentId) {
        ArticleListActivity.AnimationIDs ids = new ArticleListActivity.AnimationIDs();
        ids.enterId = R.anim.in_from_right;
        ids.exitId = R.anim.out_from_left;

        // Only a return from 5 to 15 slides backwards; every other pair uses the forward slide.
        if(toFragmentId == 15 && fromFragmentId == 5) {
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

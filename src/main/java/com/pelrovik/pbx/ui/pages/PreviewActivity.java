/*
 * Hosts a preview screen and a search-result screen in one container, switching between them with
 * hide and show transactions and slide animations. Fragments are kept in a map keyed by id (2 for
 * preview, 4 for search result). switchTo records which one is visible both locally and as a page
 * code in the shared navigation manager. onBackPressed reads that code back to decide whether to
 * close the activity or return to the preview.
 */
package com.pelrovik.pbx.ui.pages;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.pages.home.PreviewFragment;
import com.pelrovik.pbx.ui.pages.home.search.SearchResultFragment;

import java.util.HashMap;
import java.util.Map;

public class PreviewActivity extends AppCompatActivity implements IFragmentSwitch {
    private static final String TAG = "PreviewActivity";
    /**
     * Overwritten with 2 by initFragments, so the preview is the first fragment shown.
     */
    private int currentFragmentId = 1;
    private Map<Integer, Fragment> fragmentMap = new HashMap();
    private Handler handler ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        if(AppInfo.instance().isImmersionMode()){
            // The theme is set before setContentView so that it applies to the inflated layout.
            setTheme(R.style.Theme_mainTransparent);
        }
        this.setContentView(R.layout.activity_preview);
        initFragments();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.previewFragmentsContainer, fragmentMap.get(currentFragmentId));
        // commitNow runs right away, so the preview is added before switchTo can hide it later.
        transaction.commitNow();


    }


    @Override
    public void onBackPressed() {

        // 107 is written by switchTo when it shows the preview and 102 when it shows search
        // results. Any other value makes back press do nothing here, because super is not called.
        int currentPage=AppInfo.instance().getNavigationManager().getCurrentPage();
        Log.d(TAG,"-> onBackPressed -> begin -> PAGE_HOME_SEARCH -> currentPage:"+currentPage) ;
        if (currentPage == 107) {
            Bundle bundle = new Bundle();

            PreviewFragment previewFragment=(PreviewFragment) fragmentMap.get(2);
            bundle.putString("from",previewFragment.getPageFrom());
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);

            // resetWorkItem runs a second after finish, after the exit animation has started, and
            // it uses the fragment instance captured here.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    previewFragment.resetWorkItem();
                }
            },1000);
        } else if (currentPage == 102) {
            switchTo(2, null);
        }
        Log.d(TAG,"-> onBackPressed") ;
    }

    private void initFragments() {
        fragmentMap.put(2, new PreviewFragment(this));
        fragmentMap.put(4, new SearchResultFragment(this));
        currentFragmentId = 2;
    }


    @Override
    public void switchTo(int newFragmentId, Bundle bundle) {
        // Switching to the visible fragment or to an unknown id does nothing, so the page code and
        // the animation stay as they are.
        if (newFragmentId == currentFragmentId) {
            return;
        }
        Fragment newFragment = fragmentMap.get(newFragmentId);
        if (newFragment == null) {
            return;
        }

        newFragment.setArguments(bundle);
        Fragment oldFragment = fragmentMap.get(currentFragmentId);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        HomeActivity.AnimationIDs animationIDs = getAnimationIDs(currentFragmentId, newFragmentId);
        ft.setCustomAnimations(animationIDs.enterId, animationIDs.exitId);

        // The first time, the fragment is added under its class's simple name. Later switches only
        // toggle visibility, so each fragment keeps its state.
        if (!newFragment.isAdded()) {
            ft.hide(oldFragment)
                    .add(R.id.previewFragmentsContainer, newFragment, newFragment.getClass().getSimpleName())
                    .show(newFragment);
        } else {
            ft.hide(oldFragment).show(newFragment);
        }

        currentFragmentId = newFragmentId;
        // This commit can go through even after the activity has saved its state; any changes made
        // after that save are not restored.
        ft.commitAllowingStateLoss();
        if(newFragmentId==4){

            AppInfo.instance().getNavigationManager().setCurrentPage(102);
        }
        else if(newFragmentId==2){
            AppInfo.instance().getNavigationManager().setCurrentPage(107);
        }
    }

    static class AnimationIDs {
        int enterId;
        int exitId;
    }

    /**
     * The default is a slide in from the right. Going from search results (4) back to the preview
     * (2) reverses the direction, which matches the animation onBackPressed uses when it closes
     * the activity.
     */
    private HomeActivity.AnimationIDs getAnimationIDs(int oldFragmentId, int newFragmentId) {
        HomeActivity.AnimationIDs result = new HomeActivity.AnimationIDs();
        result.enterId = R.anim.in_from_right;
        result.exitId = R.anim.out_from_left;
        if (newFragmentId == 2
                && oldFragmentId == 4) {
            result.enterId = R.anim.in_from_left;
            result.exitId = R.anim.out_from_right;
        }
        return result;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1000 is the one handled here. A grant continues the preview fragment's
        // pending download, and a denial shows a toast.
        if (requestCode == 1000) {
            // an interrupted request delivers empty results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ((PreviewFragment) fragmentMap.get(2)).bottomInfoDialog.beforeDownload();
            } else {
                Toast.makeText(this, this.getResources().getString(R.string.file_save),Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}

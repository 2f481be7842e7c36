/*
 * Hosts the home screen as a set of fragments kept in a map under IFragmentSwitch IDs, with one
 * shown at a time in a single container. switchTo hides the current fragment and shows the target,
 * adding it on first use, with a slide animation. It then records a page number in the app-wide
 * navigation manager. onBackPressed reads that number back to pick where Back goes, using the
 * "from" value each detail fragment keeps. onCreate also marks the home page as visited in
 * preferences and, for a logged-in user, switches Baidu statistics authorization on.
 */
package com.pelrovik.pbx.ui.pages;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.mobstat.StatService;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.ui.pages.home.ArticleFragment;
import com.pelrovik.pbx.ui.pages.home.AuthorFragment;
import com.pelrovik.pbx.ui.pages.home.IllustrationFragment;
import com.pelrovik.pbx.ui.pages.home.PreviewFragment;
import com.pelrovik.pbx.ui.pages.home.bs.CommentCenterUpdateDialog;
import com.pelrovik.pbx.ui.pages.home.search.SearchFragment;
import com.pelrovik.pbx.ui.pages.home.search.SearchResultFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 主界面
 */
public class HomeActivity extends AppCompatActivity implements IFragmentSwitch {

    private static final String TAG = "HomeActivity";
    /**
     * Key in fragmentMap of the fragment now on screen; switchTo compares against it and then
     * updates it, so it must always name the fragment actually shown.
     */
    private int currentFragmentId = ID_PAGES;
    /**
     * Filled once by initFragments; the same instances are reused for every switch, so each page
     * keeps its state while it is hidden.
     */
    private Map<Integer, Fragment> fragmentMap = new HashMap<>();
    private Handler handler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created on the main thread, so the delayed runnable posted from onBackPressed runs
        // there.
        handler = new Handler();
        // The theme is applied before setContentView so the layout inflates with the transparent
        // style.
        if (AppInfo.instance().isImmersionMode()) {
            // 是否启用沉浸式
            setTheme(R.style.Theme_mainTransparent);
        }
        setContentView(R.layout.activity_home);
        initFragments();
        // The first page is shown with replace and committed immediately, so the pages fragment is
        // already added by the time switchTo hides it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.homeFragmentsContainer, fragmentMap.get(currentFragmentId))
                .commitNow();
        // 设置状态栏为白色
        CommonUtil.setStatusBarWhite(getWindow());

        // 登记访问过 首页 了
        SharedPreferences sp = getSharedPreferences("VisitedMainPage", Context.MODE_PRIVATE);
        // 存储
        SharedPreferences.Editor editor = sp.edit();
        // Records that the home page has been shown, as the string "true" under key "value" in the
        // "VisitedMainPage" preferences.
        editor.putString("value", "true");
        // 提交
        editor.commit();

        // Only a logged-in user switches statistics authorization on; nothing here ever turns it
        // off.
        if(AppInfo.instance().isLogined()) {
            // 设置百度统计的授权状态
            StatService.setAuthorizedState(getApplicationContext(), true);
        }
    }

    @Override
    public void onBackPressed() {
        // 处理返回键，activity默认是直接finish
        int currentPage = AppInfo.instance().getNavigationManager().getCurrentPage();
        // Page numbers are set by switchTo and navigateToPage; no branch calls
        // super.onBackPressed, so Back never closes this activity.
        Log.d(TAG, "-> onBackPressed -> begin -> PAGE_HOME_SEARCH -> currentPage:" + currentPage);

        // Page 1 is the top of the home pages, where Back only logs.
        if(currentPage == 1){
            // 主页面，按返回键，只记录日志
            Log.d(TAG, "-> onBackPressed -> finish()");
        }else if(currentPage == 107) {
            // 特殊处理一下 首页 => preview 这个页面详情 点返回 => 首页退回到搜索页面
            Bundle bundle = new Bundle();

            PreviewFragment previewFragment = (PreviewFragment) fragmentMap.get(ID_PREVIEW);
            // Passing the preview's "from" on lets switchTo restore the matching page number; for
            // example, a preview opened from "modelListView" returns to the pages fragment with
            // page 103, and the next Back then takes the 103 branch.
            bundle.putString("from", previewFragment.getPageFrom());
            String from = previewFragment.getPageFrom();
            // Previews opened from a search result list go back to the search results, and any
            // other origin goes back to the home pages.
            if (from.equals("searchModelListView")) {
                // 动画
                switchTo(ID_SEARCH_RESULT, bundle);
            } else if(from.equals("searchMotionListView")) {
                // 动画
                switchTo(ID_SEARCH_RESULT, bundle);
            } else {
                // 动画
                switchTo(ID_PAGES, bundle);
            }

            // The preview's item is cleared one second after the switch instead of immediately;
            // the fragment is captured from the map lookup above.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    previewFragment.resetWorkItem();
                }
            }, 1000);
        }else if(currentPage == 106) {
            // 特殊处理一下 首页 => preview 这个页面详情 点返回 => 首页退回到搜索页面
            Bundle bundle = new Bundle();

            // Article, illustration and author detail pages follow the same rule, each with its
            // own search-list "from" value.
            ArticleFragment previewFragment = (ArticleFragment) fragmentMap.get(ID_ARTICLE);
            bundle.putString("from", previewFragment.getPageFrom());
            String from = previewFragment.getPageFrom();
            if (from.equals("searchArticleListView")) {
                // 动画
                switchTo(ID_SEARCH_RESULT, bundle);
            } else {
                // 切换回到首页
                switchTo(ID_PAGES, bundle);
            }
        }else if(currentPage == 109) {
            // 特殊处理一下 首页 => preview 这个页面详情 点返回 => 首页退回到搜索页面
            Bundle bundle = new Bundle();

            IllustrationFragment previewFragment = (IllustrationFragment) fragmentMap.get(ID_ILLUSTRATION);
            bundle.putString("from", previewFragment.getPageFrom());
            String from = previewFragment.getPageFrom();
            if (from.equals("searchIllustrationListView")) {
                // 动画
                switchTo(ID_SEARCH_RESULT, bundle);
            } else {
                // 切换回到首页
                switchTo(ID_PAGES, bundle);
            }
        }else if(currentPage == 110) {
            // 作者详情
            // 特殊处理一下 首页 => preview 这个页面详情 点返回 => 首页退回到搜索页面
            Bundle bundle = new Bundle();
            AuthorFragment previewFragment = (AuthorFragment) fragmentMap.get(ID_AUTHOR);
            bundle.putString("from", previewFragment.getPageFrom());
            String from = previewFragment.getPageFrom();
            if (from.equals("searchAuthorListView")) {
                // 跳转到搜索页面
                switchTo(ID_SEARCH_RESULT, bundle);
            } else {
                // 切换回到首页
                switchTo(ID_PAGES, bundle);
            }
        }else if(currentPage == 101) {
            // The search page goes back to the home pages with no bundle, which switchTo records
            // as page 1.
            Log.d(TAG, "currentPage == NavigationManager.PAGE_HOME_SEARCH");
            // 如果是在搜索页面，则跳转到 首页
            // 动画
            switchTo(ID_PAGES, null);
        }else if(currentPage == 102) {
            // 如果是在搜索结果列表页面，则跳转到 搜索页面
            // 动画
            switchTo(ID_SEARCH, null);
        }else if(currentPage == 103) {
            // 如果是在列表页面，则跳转到 首页
            // 动画
            switchTo(ID_PAGES, null);
            // switchTo returns at once when the pages fragment is already current, so this call is
            // what asks it for its home view 0 when leaving a list.
            PagesFragment pagesFragment = (PagesFragment) fragmentMap.get(ID_PAGES);
            pagesFragment.showHomeFragmentView(0);

        }else if(currentPage == 104) {
            // 如果是在列表页面，则跳转到 首页
            // 动画
            switchTo(ID_PAGES, null);
            PagesFragment pagesFragment = (PagesFragment) fragmentMap.get(ID_PAGES);
            pagesFragment.showHomeFragmentView(0);
        }else if(currentPage == 105) {
            // 如果是论文列表，则跳转到 首页
            // 动画
            switchTo(ID_PAGES, null);
            PagesFragment pagesFragment = (PagesFragment) fragmentMap.get(ID_PAGES);
            pagesFragment.showHomeFragmentView(0);
        }else if(currentPage == 108) {
            // 如果是学习插画，则跳转到 首页
            // 动画
            switchTo(ID_PAGES, null);
            PagesFragment pagesFragment = (PagesFragment) fragmentMap.get(ID_PAGES);
            pagesFragment.showHomeFragmentView(0);
        } else if (currentPage == 301) {
            // 如果是消息页面，则跳转到消息选项卡
            navigateToPage(2,  R.id.navigation_message_replied_to_message);
        } else if (currentPage == 303) {
            // 如果是消息页面，则跳转到消息选项卡
            navigateToPage(2,  R.id.navigation_message_like_to_message);
        } else if (currentPage == 304) {
            // 如果是消息页面，则跳转到消息选项卡
            navigateToPage(2,  R.id.navigation_message_system_notification_to_message);
        } else if (currentPage == 302) {
            // 如果是消息页面，则跳转到消息选项卡
            navigateToPage(2,  R.id.navigation_message_tome_to_message);
        } else if(currentPage == 401) {
            // 如果是个人主页，则跳转到个人选项卡
            navigateToPage(3,  R.id.navigation_profile_personal_page_to_profile);
        }

        Log.d(TAG, "-> onBackPressed");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 1000 comes from the update dialog of the pages fragment: once storage is
        // allowed, its download goes on.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ((CommentCenterUpdateDialog) getSupportFragmentManager().findFragmentByTag("CommentCenterReportDialog")).checkNetwork();
        } else {
            // Other request codes, or a denied or empty result, fall through to the default
            // handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The message and personal pages run in their own activities, already closed when Back reaches
     * this activity, which has no nav host: the tab pages, still showing the tab the user left
     * from, become the current page again.
     */
    private void navigateToPage(int tabIndex, int navigationToMainProfile) {
        // Setting page 1 means the next Back press only logs.
        AppInfo.instance().getNavigationManager().setCurrentPage(1);
    }

    /**
     * 创建所有的Fragment
     */
    private void initFragments() {

        // Only seven IDs get a fragment; switchTo to any other IFragmentSwitch ID finds null and
        // does nothing.
        fragmentMap.put(ID_PAGES, new PagesFragment(this));
        fragmentMap.put(ID_PREVIEW, new PreviewFragment(this));
        fragmentMap.put(ID_SEARCH, new SearchFragment(this));

        fragmentMap.put(ID_SEARCH_RESULT, new SearchResultFragment(this));
        fragmentMap.put(ID_ARTICLE, new ArticleFragment(this));
        fragmentMap.put(ID_ILLUSTRATION, new IllustrationFragment(this));
        // 作者的作品列表页面
        fragmentMap.put(ID_AUTHOR, new AuthorFragment(this));
        // Ensures the fragment that onCreate shows first is the pages fragment.
        currentFragmentId = ID_PAGES;
    }

    /**
     * 执行切换
     *
     * @param id  ID_*
     * @param bundle 这里传递一些参数
     */
    @Override
    public void switchTo(int id, Bundle bundle) {
        // Switching to the current page does nothing: arguments, page number and animation are all
        // left alone.
        if (id == currentFragmentId) {

            return;}
        Fragment target = fragmentMap.get(id);
        // IDs with no fragment in the map are ignored.
        if (target == null)
            return;

        // The old ID is kept because the search and search-result checks at the end compare it
        // after currentFragmentId has changed.
        int oldFragmentId = currentFragmentId;

        // 所有的参数
        target.setArguments(bundle);

        // current
        Fragment current = fragmentMap.get(currentFragmentId);
        // Detail pages get their page number and the bundle here, before the transaction; the
        // later page-number code covers only the pages, search and search-result targets.
        if (id == ID_PREVIEW) {
            // 记录页码，预览页面
            AppInfo.instance().getNavigationManager().setCurrentPage(107);
            PreviewFragment previewFragment = (PreviewFragment) target;
            previewFragment.setBundle(bundle);
        } else if(id == ID_ARTICLE) {
            // 记录页码，预览页面
            AppInfo.instance().getNavigationManager().setCurrentPage(106);
            ArticleFragment previewFragment = (ArticleFragment) target;
            previewFragment.setBundle(bundle);
        } else if(id == ID_ILLUSTRATION) {
            // 记录页码，预览页面
            AppInfo.instance().getNavigationManager().setCurrentPage(109);
            IllustrationFragment previewFragment = (IllustrationFragment) target;
            previewFragment.setBundle(bundle);
        } else if(id == ID_AUTHOR) {
            // 记录页码，preview
            AppInfo.instance().getNavigationManager().setCurrentPage(110);
            AuthorFragment previewFragment = (AuthorFragment) target;
            previewFragment.setBundle(bundle);
        }

        // 动画
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Chosen from the old and new IDs while currentFragmentId still names the old page.
        AnimationIDs animationIDs = getAnimationIDs(currentFragmentId, id);
        // 动画
        transaction.setCustomAnimations(animationIDs.enterId, animationIDs.exitId);
        // On the first visit the fragment is added with its class's simple name as tag; later
        // visits show the existing instance. The current fragment is hidden, never removed.
        if (!target.isAdded()) {
            transaction.hide(current).add(R.id.homeFragmentsContainer, target, target.getClass().getSimpleName()).show(target);
        } else {
            transaction.hide(current).show(target);
        }
        // Updated before the page-number code below, which tests the new value.
        currentFragmentId = id;
        // Allowing state loss lets the switch run even after the activity's state has been saved,
        // at the cost of that change not being restored.
        transaction.commitAllowingStateLoss();

        // 记录目前页面的title
        if (currentFragmentId == ID_PAGES) {
            // 进入了首页
            if (bundle == null) {
                // Arriving at the home pages with no bundle counts as the top page 1.
                AppInfo.instance().getNavigationManager().setCurrentPage(1);
            } else {
                // The "from" value names the list the user came from: for example,
                // "articleListView" gives 105 and "searchAuthorListView" gives 102. An unknown or
                // missing value leaves the page number unchanged.
                String from = bundle.getString("from");
                if (from != null) {
                    if (from.equals("recommandView")) {
                        AppInfo.instance().getNavigationManager().setCurrentPage(1);
                    } else if (from.equals("modelListView")) {
                        AppInfo.instance().getNavigationManager().setCurrentPage(103);
                    } else if (from.equals("articleListView")) {
                        AppInfo.instance().getNavigationManager().setCurrentPage(105);
                    } else if (from.equals("illustrationListView")) {
                        AppInfo.instance().getNavigationManager().setCurrentPage(108);
                    } else if (from.equals("searchModelListView")) {
                        AppInfo.instance().getNavigationManager().setCurrentPage(102);
                    } else if (from.equals("searchMotionListView")) {
                        // 搜索页面 动画列表
                        AppInfo.instance().getNavigationManager().setCurrentPage(102);
                    } else if (from.equals("searchIllustrationListView")) {
                        // 搜索页面 插画列表
                        AppInfo.instance().getNavigationManager().setCurrentPage(102);
                    } else if (from.equals("searchArticleListView")) {
                        // 搜索页面 论文列表
                        AppInfo.instance().getNavigationManager().setCurrentPage(102);
                    } else if(from.equals("searchAuthorListView")) {
                        AppInfo.instance().getNavigationManager().setCurrentPage(102);
                    }
                }
            }
        } else if (currentFragmentId == ID_SEARCH) {
            // 进入了搜索页面
            AppInfo.instance().getNavigationManager().setCurrentPage(101);
        }


        // 在搜索结果界面和搜索页面之间切换时，记录当前页码
        if (oldFragmentId == ID_SEARCH && id == ID_SEARCH_RESULT) {
            // 记录页码，目前处于搜索结果页面
            AppInfo.instance().getNavigationManager().setCurrentPage(102);
        } else if (oldFragmentId == ID_SEARCH_RESULT && id == ID_SEARCH) {
            AppInfo.instance().getNavigationManager().setCurrentPage(101);
        } else if(id == ID_SEARCH_RESULT) {
            // Any other arrival at the search results, such as from a detail page, is also page
            // 102.
            AppInfo.instance().getNavigationManager().setCurrentPage(102);
        }
    }



    /**
     * Holds the enter and exit animation resource IDs for one fragment transaction.
     */
    static class AnimationIDs {
        int enterId, exitId;
    }

    /**
     * 执行切换动画时候的动画ID
     *
     * @param from
     * @param to
     * @return
     */
    private AnimationIDs getAnimationIDs(int from, int to) {
        // The default is the forward slide, with the new page entering from the right; backward
        // moves reverse it. For example, ID_SEARCH to ID_SEARCH_RESULT keeps the default, while
        // ID_PREVIEW to ID_SEARCH_RESULT slides in from the left.
        AnimationIDs animationIDs = new AnimationIDs();
        animationIDs.enterId = R.anim.in_from_right;
        animationIDs.exitId = R.anim.out_from_left;

        // Every move to the home pages uses the backward slide, whatever the origin.
        if (to == ID_PAGES) {
            // 从右往左
            animationIDs.enterId = R.anim.in_from_left;
            animationIDs.exitId = R.anim.out_from_right;
        } else if (to == ID_SEARCH && from == ID_SEARCH_RESULT) {
            // 搜索页面  从左向右
            animationIDs.enterId = R.anim.in_from_left;
            animationIDs.exitId = R.anim.out_from_right;
        } else if (to == ID_SEARCH_RESULT && from == ID_PREVIEW) {
            // 从右向左
            animationIDs.enterId = R.anim.in_from_left;
            animationIDs.exitId = R.anim.out_from_right;
        } else if(to == ID_SEARCH_RESULT && from == ID_ARTICLE) {
            // 从右向左
            animationIDs.enterId = R.anim.in_from_left;
            animationIDs.exitId = R.anim.out_from_right;
        } else if(to == ID_SEARCH_RESULT && from == ID_ILLUSTRATION) {
            // 从右向左
            animationIDs.enterId = R.anim.in_from_left;
            animationIDs.exitId = R.anim.out_from_right;
        } else if(to == ID_SEARCH_RESULT && from == ID_AUTHOR){
            // 从右向左
            animationIDs.enterId = R.anim.in_from_left;
            animationIDs.exitId = R.anim.out_from_right;
        }

        return animationIDs;
    }
}

/*
 * Shows search results as five pages (model, motion, illustration, article and author) under a
 * search bar, and sends each new keyword only to the page on screen. onCreateView reads the
 * arguments, builds a SearchController that fetches hot search terms, then wires the search bar,
 * back area, child pages and tabs in that order. The controller answers through
 * setWorkHotUsedTags, which fills the autocomplete drop-down. The search object in searchObject is
 * reloaded from the arguments in onResume and when the fragment is shown again, pushed to the
 * current page, and passed to a page when its tab is selected. The pager's current index selects
 * the child page, in the order the pages are added to pageFragments.
 */
package com.pelrovik.pbx.ui.pages.home.search;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.controller.home.ISeekView;
import com.pelrovik.pbx.controller.home.SearchController;
import com.pelrovik.pbx.ns.dataobject.body.SearchBO;
import com.pelrovik.pbx.ns.dataobject.model.HotWorkTagsObject;
import com.pelrovik.pbx.ns.dataobject.model.SearchObject;
import com.pelrovik.pbx.ns.dataobject.model.search.ArticleObject;
import com.pelrovik.pbx.ns.dataobject.model.search.AuthorObject;
import com.pelrovik.pbx.ns.dataobject.model.search.IllustrationObject;
import com.pelrovik.pbx.ns.dataobject.model.search.SearchPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.search.WorkCategoryAndFormatObject;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.EmptyFragment;
import com.pelrovik.pbx.ui.pages.IFragmentSwitch;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ISeekView for its SearchController. Of the callbacks, only setWorkHotUsedTags does
 * anything here.
 */
public class SearchResultFragment extends PBBaseFragment implements ISeekView {

    private static final String TAG = "SearchResultFragment";

    private View rootView;
    private SearchView searchView;
    private QMUITabSegment2 tabSegment;
    private ViewPager2 contentViewPager;

    private FragmentStateAdapter pagerAdapter;

    /**
     * The list order is the pager and tab index: 0 model, 1 motion, 2 illustration, 3 article, 4
     * author. initFragments fills it once.
     */
    private List<Fragment> pageFragments = new ArrayList<>();

    /**
     * Last tab index handled by onTabSelected. Starting at 0 opens the model page, and the value
     * lets a repeat selection of the same tab be ignored.
     */
    private int currentTabIndex = 0;
    private SearchBO searchBO = null;
    private String keyword = "";

    private SearchController searchController;
    private ModelResultFragment modelResultFragment;
    private MotionResultFragment motionResultFragment;
    private IllustrationResultFragment illustrationResultFragment;
    private ArticleResultFragment articleResultFragment;
    private AuthorResultFragment authorResultFragment;

    /**
     * Passed to every child page and used by the back area. It stays null when the no-argument
     * constructor is used.
     */
    private IFragmentSwitch fragmentSwitch;
    /**
     * Argument "from", compared in initTopBar to choose where the back area returns. It is read
     * here and again in onResume.
     */
    private String pageFrom;

    public SearchResultFragment() {
    }

    public SearchResultFragment(IFragmentSwitch fragmentSwitch) {
        this.fragmentSwitch = fragmentSwitch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The arguments must hold a "search_object_parcel" entry, because its keyword is read
        // straight away to pre-fill the search bar.
        Bundle bundle = getArguments();
        pageFrom = bundle.getString("from");
        searchBO = bundle.getParcelable("search_object_parcel");
        keyword = searchBO.getKeyword();

        //加载xml页面
        View view = inflater.inflate(R.layout.fragment_search_result, null);
        // This fragment is passed as the controller's view, so the hot-term list requested below
        // comes back through setWorkHotUsedTags.
        searchController = new SearchController(this, view, getContext());

        rootView = view;
        searchController.requestHotSearchList();

        searchView = rootView.findViewById(R.id.searchView);
        initSearchView(rootView);
        // Passing false as the second argument only fills in the text and does not fire
        // onQueryTextSubmit.
        searchView.setQuery(keyword, false);
        searchView.setQueryHint("搜索模型、动作、插画、文章、作者");

        tabSegment = view.findViewById(R.id.searchResultTabs);
        contentViewPager = view.findViewById(R.id.searchResultPager);
        contentViewPager.requestDisallowInterceptTouchEvent(true);
        tabSegment.requestDisallowInterceptTouchEvent(true);

        // initFragments must run before initTabs, because the adapter's createFragment reads
        // pageFragments.
        initTopBar();

        initFragments();
        initTabs();

        return view;
    }

    /**
     * Keeps the bar expanded, recolours its plate, sets the text size, hint and padding, and
     * removes the magnifier icon.
     */
    public void initSearchView(View rootView) {
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        View search_plate = searchView.findViewById(R.id.search_plate);
        search_plate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_search_bar));
        SearchView.SearchAutoComplete searchTextView = searchView.findViewById(R.id.search_src_text);
        searchTextView.setTextSize(17);
        searchTextView.setHint("搜索模型、动作、插画、文章、作者");
        searchTextView.setPadding(0, 0, 0, 0);
        // AutoCompleteTextView treats a threshold of 0 or less as 1, so suggestions appear after
        // the first typed character.
        searchTextView.setThreshold(0);
        ImageView searchIconView = searchView.findViewById(R.id.search_mag_icon);
        // The zero-size layout params, together with GONE, stop the hidden icon from keeping any
        // space in the row.
        searchIconView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        searchIconView.setVisibility(View.GONE);

        SearchView.OnQueryTextListener listener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                Log.d(TAG, "-> onQueryTextSubmit");

                // The keyword goes into the shared searchObject, so pages that are not visible get
                // it later through changeTab when their tab is chosen.
                searchObject.setKeyword(text);

                // Only the page on screen reloads now. For example, on the illustration tab c is
                // 2, so only illustrationResultFragment gets the new text.
                int c = contentViewPager.getCurrentItem();
                if (c == 0) {
                    modelResultFragment.changeKeyWord(text);
                } else if (c == 1) {
                    motionResultFragment.changeKeyWord(text);
                } else if (c == 2) {
                    illustrationResultFragment.changeKeyWord(text);
                } else if (c == 3) {
                    articleResultFragment.changeKeyWord(text);
                } else if (c == 4) {
                    authorResultFragment.changeKeyWord(text);
                }

                searchView.clearFocus();
                // Returning false lets the SearchView carry out its default action after this
                // handler.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                Log.d(TAG, "-> onQueryTextChange ：" + s);
                return false;
            }
        };
        searchView.setOnQueryTextListener(listener);
    }

    /**
     * Search state shared by the submit handler, the editor action and the tab switch. Only
     * updateSearchObject replaces it, with the parcel from the arguments. It is a separate field
     * from searchBO.
     */
    private SearchBO searchObject;

    @Override
    public void setWorkHotUsedTags(List<String> texts) {
        SearchView.SearchAutoComplete searchTextView = searchView.findViewById(R.id.search_src_text);
        // The terms are kept in an array so the click handler can map a position back to its text.
        String[] autoTexts = texts.toArray(new String[0]);
        searchTextView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.array_adapter_item, autoTexts));
        searchTextView.setOnItemClickListener(
            new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Passing true submits the query, so picking a suggestion runs
                    // onQueryTextSubmit and reloads the current page.
                    searchView.setQuery(autoTexts[position], true);
                }
            }
        );

        // This replaces the editor-action listener that the SearchView puts on its own text field,
        // so the keyboard action key is handled here rather than by the SearchView.
        searchTextView.setOnEditorActionListener(
            new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    CharSequence text = searchTextView.getText();
                    //To check if the last text is an empty string
                    if (text == null || TextUtils.getTrimmedLength(text) <= 0) {
                        // Whitespace-only input such as "   " becomes "", so the current page
                        // reloads with an empty keyword.
                        text = "";
                    }

                    searchObject.setKeyword(text.toString());
                    int c = contentViewPager.getCurrentItem();
                    if (c == 0) {
                        modelResultFragment.changeKeyWord(text.toString());
                    } else if (c == 1) {
                        motionResultFragment.changeKeyWord(text.toString());
                    } else if (c == 2) {
                        illustrationResultFragment.changeKeyWord(text.toString());
                    } else if (c == 3) {
                        articleResultFragment.changeKeyWord(text.toString());
                    } else if (c == 4) {
                        authorResultFragment.changeKeyWord(text.toString());
                    }

                    InputMethodManager inputMethodManager = (InputMethodManager) searchTextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard through the window token of the view that has focus in
                    // the activity.
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchTextView.dismissDropDown();
                    searchView.clearFocus();
                    // Returning true marks the action as handled.
                    return true;
                }
            }
        );
    }

    /**
     * Nothing in this fragment reacts to this or the remaining ISeekView callbacks below.
     */
    @Override
    public void setHotWords(List<HotWorkTagsObject> hotWords) {

    }

    @Override
    public void setWorkCategoryAndFormat(WorkCategoryAndFormatObject workCategoryAndFormatObject) {

    }

    @Override
    public void setData(SearchObject data, boolean notify) {

    }

    @Override
    public void setAuthorData(SearchPageInfo<AuthorObject> data, boolean isRefresh) {
    }

    @Override
    public void setArticleData(SearchPageInfo<ArticleObject> data, boolean isRefresh) {
    }

    @Override
    public void setIllustrationData(SearchPageInfo<IllustrationObject> data, boolean isRefresh) {
    }

    @Override
    public void updateUserFollowStatus(String userId, int status, LinearLayout layout, ImageView imageView, TextView textView, TextView followView, int picType) {

    }

    @Override
    public void onLoading(int status) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void onLoaded() {

    }

    /**
     * The navigation manager gets page id 102 only while this fragment is visible. The arguments
     * are read again so a search object placed there while the fragment was away takes effect.
     */
    public void onResume() {
        super.onResume();
        Log.d(TAG, "-> onResume");
        if (!isHidden()) {
            AppInfo.instance().getNavigationManager().setCurrentPage(102);
        }
        Bundle bundle = getArguments();
        updateSearchObject(bundle);
        if (bundle != null) {
            pageFrom = bundle.getString("from");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "-> SearchResultFragment -> onHiddenChanged -> hidden:"+hidden);

        // When the fragment is shown again, the search object is refreshed from the arguments and
        // only the current page is asked to request data, so the visible tab shows fresh results.
        if (!hidden) {
            int currentIndex = contentViewPager.getCurrentItem();
            Log.d(TAG, "-> current tab index:"+currentIndex);
            Bundle bundle = getArguments();
            updateSearchObject(bundle);

            if (currentIndex == 0) {
                modelResultFragment.requestData();
            } else if (currentIndex == 1) {
                motionResultFragment.requestData();
            } else if (currentIndex == 2) {
                illustrationResultFragment.requestData();
            } else if (currentIndex == 3) {
                articleResultFragment.requestData();
            } else if (currentIndex == 4) {
                authorResultFragment.requestData();
            }

        }
    }

    /**
     * A null bundle or a missing parcel leaves searchObject as it was. Only the page on screen
     * receives the object through setSearchBO; the others wait for changeTab.
     */
    public void updateSearchObject(Bundle bundle) {
        if (bundle != null) {
            SearchBO searchObj = bundle.getParcelable("search_object_parcel");
            if (searchObj != null) {
                searchObject = searchObj;
                Log.d(TAG, "-> searchObject:"+searchObject.getKeyword());
                searchView.setQuery(searchObject.getKeyword(), false);

                int currentIndex = contentViewPager.getCurrentItem();
                if (currentIndex == 0) {
                    modelResultFragment.setSearchBO(searchObject);
                } else if (currentIndex == 1) {
                    motionResultFragment.setSearchBO(searchObject);
                } else if (currentIndex == 2) {
                    illustrationResultFragment.setSearchBO(searchObject);
                } else if (currentIndex == 3) {
                    articleResultFragment.setSearchBO(searchObject);
                } else if (currentIndex == 4) {
                    authorResultFragment.setSearchBO(searchObject);
                }
            }
        }
    }

    private void initFragments() {
        // The guard keeps the same child instances if onCreateView runs again on this fragment, so
        // the typed fields and the list stay in step.
        if (pageFragments.size() > 0) {
            return;
        }

        illustrationResultFragment = new IllustrationResultFragment(fragmentSwitch);
        modelResultFragment = new ModelResultFragment(fragmentSwitch);
        motionResultFragment = new MotionResultFragment(fragmentSwitch);
        articleResultFragment = new ArticleResultFragment(fragmentSwitch);
        authorResultFragment = new AuthorResultFragment(fragmentSwitch);

        // The add order sets each page's pager index, and this order must match the order of the
        // addTab calls in initTabs.
        pageFragments.add(modelResultFragment);
        pageFragments.add(motionResultFragment);
        pageFragments.add(illustrationResultFragment);
        pageFragments.add(articleResultFragment);
        pageFragments.add(authorResultFragment);
    }

    private void initTabs() {

        //viewpager 创建自定义adapter
        pagerAdapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {

                Log.d(TAG, "Creating fragment:" + position);
                // An index outside the list gets an EmptyFragment instead of throwing.
                if (position < 0 || position >= pageFragments.size()) {
                    return new EmptyFragment();
                }

                return pageFragments.get(position);
            }

            @Override
            public int getItemCount() {
                // Five pages, matching the five entries in pageFragments and the five tabs.
                return 5;
            }
        };

        contentViewPager.setAdapter(pagerAdapter);
        // Passing false jumps straight to the page with no scroll animation.
        contentViewPager.setCurrentItem(currentTabIndex, false);
        // The limit of 10 is more than the five pages, so the pager keeps all of them alive once
        // they are created.
        contentViewPager.setOffscreenPageLimit(10);

        //tabSegment 构建 tab数据
        QMUITabBuilder builder = tabSegment.tabBuilder();
        // One builder is reused, so every tab built below has the bold typeface, the 1.2
        // selected-icon scale and fixed icon colours. Only the text changes between tabs.
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.2f).setDynamicChangeIconColor(false);

        QMUITab searchModel = builder.setText(getResources().getString(R.string.search_result_model))
                .build(getContext());
        QMUITab searchAction = builder.setText(getResources().getString(R.string.search_result_action))
                .build(getContext());
        QMUITab searchIllustration = builder.setText(getResources().getString(R.string.search_result_illustration))
                .build(getContext());
        QMUITab searchArticle = builder.setText(getResources().getString(R.string.search_result_article))
                .build(getContext());
        QMUITab searchAuthor = builder.setText(getResources().getString(R.string.search_result_author))
                .build(getContext());

        // The indicator is 2 dp high, converted to pixels for this screen.
        tabSegment.setIndicator(new QMUITabIndicator(QMUIDisplayHelper.dp2px(getContext(), 2), false, true));
        tabSegment.addTab(searchModel).addTab(searchAction).addTab(searchIllustration).addTab(searchArticle)
                .addTab(searchAuthor);
        // Linking the tabs and the pager means a swipe selects the tab and a tab tap moves the
        // pager. This only lines up because the tabs were added in pageFragments order.
        tabSegment.setupWithViewPager(contentViewPager);

        tabSegment.addOnTabSelectedListener(
            new QMUIBasicTabSegment.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int index) {
                    // Focus is cleared on every selection, even a repeat selection that is then
                    // ignored.
                    searchView.clearFocus();

                    // 两个tab 切换时，获取当前tab的fragement实例，判断该fragement 是否需要刷新数据，需要刷新数据时，执行刷新的动作
                    if (currentTabIndex == index) {
                        //当前tab未切换，不处理
                        return;
                    }

                    // tab切换，触发相应子页面的刷新动作
                    currentTabIndex = index;

                    // For example, going from model (0) to article (3) sets currentTabIndex to 3
                    // and calls articleResultFragment.changeTab with the shared search object.
                    if (index == 0) {
                        modelResultFragment.changeTab(searchObject);
                    } else if (index == 1) {
                        motionResultFragment.changeTab(searchObject);
                    } else if (index == 2) {
                        illustrationResultFragment.changeTab(searchObject);
                    } else if (index == 3) {
                        articleResultFragment.changeTab(searchObject);
                    } else if (index == 4) {
                        authorResultFragment.changeTab(searchObject);
                    }
                }

                @Override
                public void onTabUnselected(int index) {
                }

                @Override
                public void onTabReselected(final int index) {
                }

                @Override
                public void onDoubleTap(int index) {
                }
            }
        );
    }

    /**
     * The back area maps pageFrom to a switchTo target: previewFragment to 2, searchFragment to 3,
     * illustrationFragment to 6, articleFragment to 5. Any other value, including null, does
     * nothing, because equals is called on the string literal.
     */
    private void initTopBar() {
        LinearLayout retBtn = rootView.findViewById(R.id.retArea);
        retBtn.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("previewFragment".equals(pageFrom)){
                        fragmentSwitch.switchTo(2, null);
                    } else if ("searchFragment".equals(pageFrom)){
                        fragmentSwitch.switchTo(3, null);
                    } else if ("illustrationFragment".equals(pageFrom)){
                        fragmentSwitch.switchTo(6, null);
                    } else if ("articleFragment".equals(pageFrom)){
                        fragmentSwitch.switchTo(5, null);
                    }
                }
            }
        );
    }

    /**
     * Returns the latest "from" argument, which onResume refreshes.
     */
    public String getPageFrom(){
        return this.pageFrom;
    }

}

/*
 * Shows a search page with a query box, a cloud of hot tags and a removable search history, and
 * hands every search off to another page through fragmentSwitch. onCreateView wires the views and
 * asks SearchController for hot tags. The ISeekView callback setWorkHotUsedTags later fills the
 * hot-tag cloud and the box's autocomplete list. History is kept in the "Search_History" shared
 * preferences as one '#'-separated string under "value", mirrored in the searchHistory list that
 * the history adapter shows. Each search path builds a SearchBO from createDefaultBO with only the
 * keyword changed, and calls switchTo(4, bundle).
 */
package com.pelrovik.pbx.ui.pages.home.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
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
import com.pelrovik.pbx.ui.pages.IFragmentSwitch;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends PBBaseFragment implements ISeekView {


    private static final String TAG = "SearchFragment";

    /**
     * Navigation callback used by the cancel button and by every search path; only the
     * one-argument constructor sets it.
     */
    private IFragmentSwitch fragmentSwitch;
    private View rootView;
    private SearchView searchView;

    private RecyclerView recyclerViewHistory;
    /**
     * Adapter for the history cloud; initSearchHistoryUI feeds it, so it must exist before that
     * method first runs.
     */
    private BaseRecyclerAdapter<String> adapter;

    private SearchController controller;
    /**
     * Hot tags from the last setWorkHotUsedTags call; initHotSearch reads this field rather than
     * taking a list argument.
     */
    List<String> workHotUsedTags;
    /**
     * Keyword of the most recent search started from this page, written by each search path just
     * before switching.
     */
    private String savedKeyword = "";

    /**
     * In-memory copy of the stored history, newest first, rebuilt by initSearchHistoryUI.
     * addSearchHistoryPreferences uses it for its duplicate check and
     * deleteSearchHistoryPreferences uses it to find entries.
     */
    private List<String> searchHistory = new ArrayList<String>();



    public SearchFragment() {
    }

    /**
     * Stores the navigation callback that the click and search handlers below call.
     */
    public SearchFragment(IFragmentSwitch fragmentSwitch) {
        super();
        this.fragmentSwitch = fragmentSwitch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from a container are not applied to the
        // root.
        rootView = inflater.inflate(R.layout.fragment_search, null);
        // The controller receives this fragment as its ISeekView, and setWorkHotUsedTags is the
        // callback that fills the hot-search area.
        controller = new SearchController(this, rootView, getContext());
        initSearchView(rootView);
        TextView cancelView = rootView.findViewById(R.id.cancelView);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves the page with no arguments, unlike the search paths, which pass a
                // bundle.
                fragmentSwitch.switchTo(1, null);
            }
        });
        controller.requestHotSearchList();

        // Flexbox with wrapping rows lays the history words out as chips that flow onto new lines,
        // left-aligned.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);

        recyclerViewHistory = rootView.findViewById(R.id.searchHistoryArea);
        recyclerViewHistory.setLayoutManager(manager);

        LinearLayout clearHistory = rootView.findViewById(R.id.clearHistory);
        clearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSearchHistoryPreferences();
            }
        });
        // Built with no data; initSearchHistoryUI supplies the list right after it is attached.
        adapter = new BaseRecyclerAdapter<String>(getContext(), null) {
            @SuppressLint("ResourceAsColor")
            @Override
            public void bindData(RecyclerViewHolder holder, int position, final String item) {
                holder.setText(R.id.txtTitle, item);
                holder.setClickListener(R.id.txtTitle, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d(TAG, "-> LEFT -> " + item + " clicked");
                        Bundle bundle = new Bundle();
                        SearchBO searchBO = createDefaultBO();

                        // The word is already in history, so unlike the other search paths this
                        // one does not call addSearchHistoryPreferences.
                        searchBO.setKeyword(item);
                        savedKeyword = item;
                        Log.d(TAG, "-> savedKeyword:" + savedKeyword);
                        bundle.putParcelable("search_object_parcel", searchBO);
                        bundle.putString("from", "searchFragment");
                        fragmentSwitch.switchTo(4, bundle);
                    }
                });

                holder.setClickListener(R.id.deleteItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d(TAG, "-> LEFT -> " + item + " clicked");
                        // Removes the word from storage and from the list, then reloads the cloud.
                        deleteSearchHistoryPreferences(item);
                    }
                });
            }

            @Override
            public int getItemLayoutId(int position) {
                return R.layout.flex_item_close;
            }
        };
        recyclerViewHistory.setAdapter(adapter);
        // Must follow the adapter assignment, because initSearchHistoryUI calls adapter.setData.
        initSearchHistoryUI();
        return rootView;
    }


    /**
     设置搜索框的样式和监听
     */
    public void initSearchView(View view) {

        searchView = view.findViewById(R.id.searchView);
        // Both calls keep the SearchView expanded as a text field instead of collapsing it to an
        // icon.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);

        // search_plate is the SearchView's internal text-area container; recoloring it replaces
        // the default underline background.
        View v = searchView.findViewById(R.id.search_plate);
        v.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_search_bar));

        //搜索框
        final SearchView.SearchAutoComplete searchTextView = (SearchView.SearchAutoComplete)searchView.findViewById(R.id.search_src_text);
        searchTextView.setTextSize(17);
        searchTextView.setHint("搜索模型、动作、插画、文章、作者");
        searchTextView.setPadding(0,0,0,0);
        // AutoCompleteTextView raises any threshold below 1 to 1, so suggestions appear from the
        // first typed character.
        searchTextView.setThreshold(0);

        ImageView vv = searchView.findViewById(R.id.search_mag_icon);
        // Zero-size params plus GONE remove the magnifier icon and the space it would take.
        vv.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        vv.setVisibility(View.GONE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                Log.d(TAG, "-> onQueryTextSubmit");
                Bundle bundle = new Bundle();
                SearchBO searchBO = createDefaultBO();
                searchBO.setKeyword(s);
                savedKeyword = s;
                // Adds the keyword to storage only; the visible history list is reloaded later by
                // onHiddenChanged.
                addSearchHistoryPreferences(savedKeyword);
                Log.d(TAG, "-> savedKeyword:" + savedKeyword);
                bundle.putParcelable("search_object_parcel", searchBO);
                bundle.putString("from", "searchFragment");
                fragmentSwitch.switchTo(4, bundle);
                // Returning false lets SearchView also run its default submit handling after the
                // page switch.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                Log.d(TAG, "-> onQueryTextChange");
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only records the page when this fragment is visible, since hidden fragments still
        // receive onResume.
        if(!this.isHidden())
        AppInfo.instance().getNavigationManager().setCurrentPage(101);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding clears the query text so the box is empty next time. Showing re-records the
        // current page instead.
        if(hidden){
            final SearchView.SearchAutoComplete searchTextView = searchView.findViewById(R.id.search_src_text);
            searchTextView.setText("");
        } else {
            AppInfo.instance().getNavigationManager().setCurrentPage(101);
        }
        // Runs on both hide and show, so words added by searches appear in the history cloud when
        // the page returns.
        initSearchHistoryUI();
    }


    /**
     填充热门搜索
     */
    public void initHotSearch(View view) {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        RecyclerView recyclerView = view.findViewById(R.id.hotSearchArea);
        recyclerView.setLayoutManager(manager);
        // A separate local adapter over workHotUsedTags; the history adapter field is untouched.
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(getContext(), workHotUsedTags) {
            @SuppressLint("ResourceAsColor")
            @Override
            public void bindData(RecyclerViewHolder holder, int position, final String item) {
                holder.setText(R.id.txtTitle, item);
                TextView textView = holder.getTextView(R.id.txtTitle);
                // Math.random()*100 lies in [0,100), ceil gives an integer 0 to 100, and %5 maps
                // it to 0 to 4. For example, 0.4372 becomes 43.72, ceil gives 44, 44%5 is 4, and
                // the tag gets btn_keyword_red1. Colors are picked again on every bind, so they
                // can change when rows are recycled.
                double d = Math.ceil(Math.random() * 100)%5;
                int i = (int)Math.round(d);
                if( i == 0 )
                    textView.setBackgroundResource(R.drawable.btn_keyword_yellow);
                else if ( i == 1 )
                    textView.setBackgroundResource(R.drawable.btn_keyword_green);
                else if ( i == 2 )
                    textView.setBackgroundResource(R.drawable.btn_keyword_green1);
                else if ( i == 3)
                    textView.setBackgroundResource(R.drawable.btn_keyword_red);
                else if ( i == 4 )
                    textView.setBackgroundResource(R.drawable.btn_keyword_red1);

                holder.setClickListener(R.id.txtTitle, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d(TAG, "-> LEFT -> " + item + " clicked");
                        // A tapped hot tag is saved to history before the search, skipped if it is
                        // already in the list.
                        addSearchHistoryPreferences(item);
                        Bundle bundle = new Bundle();
                        SearchBO searchBO = createDefaultBO();
                        searchBO.setKeyword(item);
                        savedKeyword = item;
                        Log.d(TAG, "-> savedKeyword:" + savedKeyword);
                        bundle.putParcelable("search_object_parcel", searchBO);
                        bundle.putString("from", "searchFragment");
                        fragmentSwitch.switchTo(4, bundle);
                    }
                });
            }

            @Override
            public int getItemLayoutId(int position) {
                return R.layout.flex_item;
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public void initSearchHistoryUI() {
        // Cleared and refilled in place, so the same list object is handed to the adapter each
        // time.
        searchHistory.clear();
        String savedSearchHistory = getContext().getSharedPreferences("Search_History", Context.MODE_PRIVATE).getString("value", "");
        if (savedSearchHistory.length() > 0) {
            // Storage holds "#newest#older…". For example, "#dog#cat" splits into "", "dog" and
            // "cat". Empty pieces are skipped, giving [dog, cat]. A stored word containing '#'
            // comes back as separate entries.
            String[] historyArray = savedSearchHistory.split("#");
            int index = 0;
            for (index = 0; index < historyArray.length; index++) {
                if (!historyArray[index].equals(""))
                    searchHistory.add(historyArray[index]);
            }
        }
        adapter.setData(searchHistory);
        return;
    }

    public void addSearchHistoryPreferences(String word) {
        // Duplicate check runs against the in-memory list as last loaded, not against the stored
        // string.
        for(int i = 0; i < searchHistory.size(); i++)
            if (word.equals(searchHistory.get(i)))
                return;
        SharedPreferences sp = getContext().getSharedPreferences("Search_History", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        String savedSearchHistory = sp.getString("value", "");
        // Prepending "#word" keeps the newest entry first. For example, "#cat" becomes "#dog#cat"
        // after adding "dog". An empty word stores a bare "#", which reading skips.
        editor.putString("value", "#" + word + savedSearchHistory);
        // commit writes synchronously, so the value is saved before the caller goes on to switch
        // pages.
        editor.commit();
        return;
    }

    public void clearSearchHistoryPreferences() {
        SharedPreferences sp = getContext().getSharedPreferences("Search_History", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("value", "");
        editor.commit();
        // Reloading from the now-empty value clears both searchHistory and the displayed cloud.
        initSearchHistoryUI();
        return;
    }

    public void deleteSearchHistoryPreferences(String word) {
        int index = -1;
        for(int i = 0; i < searchHistory.size(); i++) {
            if (word.equals(searchHistory.get(i))) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            // Removes only the first match; the search loop stops at the first equal entry.
            searchHistory.remove(index);
            // The string is rebuilt from the remaining list, keeping its order. For example,
            // deleting "dog" from [dog, cat] stores "##cat", and reading it back yields [cat]
            // because the empty pieces are dropped.
            String searchHistoryStrings = new String("#");
            for (int i = 0; i < searchHistory.size(); i++) {
                searchHistoryStrings += ("#" + (String)searchHistory.get(i));
            }
            SharedPreferences sp = getContext().getSharedPreferences("Search_History", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("value", searchHistoryStrings);
            editor.commit();
            initSearchHistoryUI();
            return;
        }
        else
            return;

    }



    /**
     * The other ISeekView callbacks have empty bodies here; setWorkHotUsedTags is the one this
     * page acts on.
     */
    @Override
    public void setData(SearchObject data, boolean isLoadMore) {
    }

    @Override
    public void setHotWords(List<HotWorkTagsObject> datas) {}

    @Override
    public void setWorkCategoryAndFormat(WorkCategoryAndFormatObject object) {}

    @Override
    public void setIllustrationData(SearchPageInfo<IllustrationObject> data, boolean isLoadMore) {}

    @Override
    public void setArticleData(SearchPageInfo<ArticleObject> data, boolean isLoadMore) {}

    @Override
    public void setAuthorData(SearchPageInfo<AuthorObject> data, boolean isLoadMore) {}

    @Override
    public void setWorkHotUsedTags(List<String> datas) {
        // The field must be set before initHotSearch, which reads it to build the tag cloud.
        workHotUsedTags = datas;
        initHotSearch(rootView);
        SearchView.SearchAutoComplete searchTextView = (SearchView.SearchAutoComplete)searchView.findViewById(R.id.search_src_text);
        //添加列表
        final String[] AutoTexts = datas.toArray(new String[0]);

        // This local adapter shadows the history adapter field. It only drives the query box's
        // drop-down suggestions.
        ArrayAdapter adapter = new ArrayAdapter<String>(getContext(), R.layout.array_adapter_item, AutoTexts);
        searchTextView.setAdapter(adapter);
        //注册item点击事件
        searchTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passing submit=true routes the chosen suggestion through onQueryTextSubmit,
                // which saves it to history and switches pages.
                searchView.setQuery((String) adapterView.getItemAtPosition(i), true);
            }
        });
        //设置文字组件监听器，来监听回车事件
        searchTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                CharSequence text = searchTextView.getText();
                // Whitespace-only or missing text becomes an empty keyword, but the search still
                // proceeds. Non-blank text is sent untrimmed.
                if (text == null || TextUtils.getTrimmedLength(text) <= 0)
                    text = "";
                Bundle bundle = new Bundle();
                SearchBO searchBO = createDefaultBO();
                searchBO.setKeyword(text.toString());
                savedKeyword = text.toString();
                addSearchHistoryPreferences(savedKeyword);
                bundle.putParcelable("search_object_parcel", searchBO);
                bundle.putString("from", "searchFragment");
                fragmentSwitch.switchTo(4, bundle);
                //控制键盘的显示和隐藏
                InputMethodManager imm = (InputMethodManager) searchTextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard using the window token of the activity's focused view,
                // then closes any open suggestion list.
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                searchTextView.dismissDropDown();
                // Returning true consumes the editor action so the text view's default handling
                // does not also run.
                return true;
            }
        });
    }

    @Override
    public void onError(int reason, String message) {}

    @Override
    public void updateUserFollowStatus(String userId, int isFollowed, LinearLayout _followLine, ImageView imageView, TextView textView, TextView followQtyText, int newFollowers) {

    }

    @Override
    public void onLoading(int type) {

    }

    @Override
    public void onProgress(int percent) {

    }

    @Override
    public void onLoaded() {

    }


    /**
     * 创建默认的QueryParams
     */
    private SearchBO createDefaultBO() {
        // Every search path starts from these values and overrides only the keyword.
        SearchBO bo = new SearchBO();
        AppInfo info = AppInfo.getInstance();
        // Login state is sent as 1 or 0, together with the user's uuid from AppInfo.
        bo.setIs_login(info.isLogined() ? 1 : 0);
        bo.setUser_uid(info.getUuid());

        bo.setType(1);
        bo.setKeyword("");
        bo.setSort_by(1);
        bo.setDownload_type(-1);

        bo.setUser_title_type_id(0);
        // Searches always start at page 1 with 20 results per page.
        bo.setCurrent_page(1); //页码
        bo.setPer_page(20); // 每页数量
        // The filter ids are all set to -1 here, and the search request is passed on without them
        // being narrowed.
        bo.setIllustration_content_type_id(-1);
        bo.setWork_format_id(-1);
        bo.setWork_category_id(-1);
        bo.setIllustration_category_id(-1);
        bo.setIllustration_content_type_id(-1);
        return bo;
    }
}

/*
 * Binds the fragment_search_result layout, whose root is a LinearLayout holding a top bar with a
 * return button, a search bar and input, a QMUITabSegment2 of result tabs and a ViewPager2 of
 * result pages. The inflate overloads produce that root and pass it to bind. bind looks up the
 * seven children by id in order and throws on the first one missing. The returned holder gives the
 * views as public final fields and the root through getRoot.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.pelrovik.pbx.R;

/**
 * Created only via bind, so each field refers to a view present under the root at that moment.
 */
public final class FragmentSearchResultBinding implements ViewBinding {
  /**
   * A LinearLayout here, unlike the ConstraintLayout roots of the other search layouts; bind's
   * cast depends on it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout retArea;

  @NonNull
  public final ImageView retBtn;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ViewPager2 searchResultPager;

  @NonNull
  public final QMUITabSegment2 searchResultTabs;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout topbar;

  /**
   * Keeps the references exactly as bind passes them and performs no checks of its own.
   */
  private FragmentSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout retArea, @NonNull ImageView retBtn, @NonNull LinearLayout searchBar,
      @NonNull ViewPager2 searchResultPager, @NonNull QMUITabSegment2 searchResultTabs,
      @NonNull SearchView searchView, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.retArea = retArea;
    this.retBtn = retBtn;
    this.searchBar = searchBar;
    this.searchResultPager = searchResultPager;
    this.searchResultTabs = searchResultTabs;
    this.searchView = searchView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root carries no container layout parameters until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; the parent, if present, only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    // A null parent with attachToParent true results in addView being called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below with its id.
    int id;
    missingId: {
      // Checked in this order. Example: with retArea found but retBtn absent, id equals
      // R.id.retBtn at the throw and the message names retBtn.
      id = R.id.retArea;
      LinearLayout retArea = ViewBindings.findChildViewById(rootView, id);
      if (retArea == null) {
        break missingId;
      }

      id = R.id.retBtn;
      ImageView retBtn = ViewBindings.findChildViewById(rootView, id);
      if (retBtn == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchResultPager;
      ViewPager2 searchResultPager = ViewBindings.findChildViewById(rootView, id);
      if (searchResultPager == null) {
        break missingId;
      }

      id = R.id.searchResultTabs;
      QMUITabSegment2 searchResultTabs = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTabs == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class fails here with a ClassCastException even
      // after all children were found.
      return new FragmentSearchResultBinding((LinearLayout) rootView, retArea, retBtn, searchBar,
          searchResultPager, searchResultTabs, searchView, topbar);
    }
    // Resolves the failed id to its "package:id/name" form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

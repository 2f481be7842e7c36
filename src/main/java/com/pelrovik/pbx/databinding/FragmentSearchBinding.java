/*
 * Inflates or wraps the fragment_search layout and returns typed references to its search bar,
 * search input, hint, cancel view, the history and hot-search lists and their title rows. Both
 * inflate overloads end in bind. bind looks up each required child by id under the given root,
 * stops at the first one that is absent and throws an exception naming it. Otherwise it builds one
 * immutable holder, whose public final fields give the views and whose getRoot gives the view to
 * display.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

/**
 * Instances come only from bind, so every field holds a view that was found under the root when
 * the holder was built, and no field is reassigned afterwards.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the supplied root to that class; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final LinearLayout clearHistory;

  @NonNull
  public final RecyclerView hotSearchArea;

  @NonNull
  public final LinearLayout hotSearchTitleArea;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final LinearLayout searchArea;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final RecyclerView searchHistoryArea;

  @NonNull
  public final LinearLayout searchHistoryTitleArea;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout testLiner;

  @NonNull
  public final TextView testTextview;

  @NonNull
  public final TextView textHint;

  /**
   * Private, so bind's null checks cannot be bypassed; it stores each argument as given, with no
   * further checks.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelView,
      @NonNull LinearLayout clearHistory, @NonNull RecyclerView hotSearchArea,
      @NonNull LinearLayout hotSearchTitleArea, @NonNull ImageView imgLeft,
      @NonNull LinearLayout searchArea, @NonNull LinearLayout searchBar,
      @NonNull RecyclerView searchHistoryArea, @NonNull LinearLayout searchHistoryTitleArea,
      @NonNull SearchView searchView, @NonNull LinearLayout testLiner,
      @NonNull TextView testTextview, @NonNull TextView textHint) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.clearHistory = clearHistory;
    this.hotSearchArea = hotSearchArea;
    this.hotSearchTitleArea = hotSearchTitleArea;
    this.imgLeft = imgLeft;
    this.searchArea = searchArea;
    this.searchBar = searchBar;
    this.searchHistoryArea = searchHistoryArea;
    this.searchHistoryTitleArea = searchHistoryTitleArea;
    this.searchView = searchView;
    this.testLiner = testLiner;
    this.testTextview = testTextview;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with a null parent and false. The root therefore gets no
   * layout parameters from a container and comes back unattached.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and that
    // root is what bind must receive. A non-null parent still supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // Attaching happens by hand after inflation. attachToParent true with a null parent means
    // addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so a layout that lacks a
    // required id fails here.
    return bind(root);
  }

  /**
   * Accepts an already inflated view, which must be the layout root and a ConstraintLayout. Any
   * other root class passes every lookup and then fails the cast at the end with a
   * ClassCastException.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below with its id.
    int id;
    // Lookups run in field order, and id tracks the one in progress. Example: cancelView is found
    // but clearHistory is not, so id holds R.id.clearHistory when control reaches the throw. With
    // several views missing, only the first in this order is reported.
    missingId: {
      id = R.id.cancelView;
      // findChildViewById returns null rather than throwing when nothing under rootView carries
      // the id, and the null checks here rely on that.
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.clearHistory;
      LinearLayout clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.hotSearchArea;
      RecyclerView hotSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchArea == null) {
        break missingId;
      }

      id = R.id.hotSearchTitleArea;
      LinearLayout hotSearchTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchTitleArea == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.searchArea;
      LinearLayout searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchHistoryArea;
      RecyclerView searchHistoryArea = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryArea == null) {
        break missingId;
      }

      id = R.id.searchHistoryTitleArea;
      LinearLayout searchHistoryTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTitleArea == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.testLiner;
      LinearLayout testLiner = ViewBindings.findChildViewById(rootView, id);
      if (testLiner == null) {
        break missingId;
      }

      id = R.id.testTextview;
      TextView testTextview = ViewBindings.findChildViewById(rootView, id);
      if (testTextview == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so the constructor never receives a null.
      return new FragmentSearchBinding((ConstraintLayout) rootView, cancelView, clearHistory,
          hotSearchArea, hotSearchTitleArea, imgLeft, searchArea, searchBar, searchHistoryArea,
          searchHistoryTitleArea, searchView, testLiner, testTextview, textHint);
    }
    // getResourceName turns the numeric id back into its full "package:id/name" form for the
    // message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

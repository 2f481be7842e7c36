/*
 * Binds the search_bar layout, a LinearLayout root holding one Button with the id searchArea.
 * inflate builds the tree and passes it to bind, which looks up the button and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button searchArea;

  /**
   * Same object as the root, taken by a cast in bind rather than an id lookup.
   */
  @NonNull
  public final LinearLayout searchBar;

  private SearchBarBinding(@NonNull LinearLayout rootView, @NonNull Button searchArea,
      @NonNull LinearLayout searchBar) {
    this.rootView = rootView;
    this.searchArea = searchArea;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchArea;
      Button searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      // Cast, not found by id, so a root that is not a LinearLayout throws a ClassCastException
      // here.
      LinearLayout searchBar = (LinearLayout) rootView;

      return new SearchBarBinding((LinearLayout) rootView, searchArea, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

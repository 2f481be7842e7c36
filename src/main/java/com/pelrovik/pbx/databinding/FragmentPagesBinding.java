/*
 * Wraps a layout whose root is a ConstraintLayout and exposes four of its child views as final
 * fields: a ViewPager2, a QMUITabSegment2 tab strip and two LinearLayout placeholders. Both
 * inflate overloads lead into bind, which looks up each child by ID and builds an instance only
 * when all four are found. If any is absent, bind throws instead of returning a partial binding.
 * Callers show getRoot as the content view and work with the fields.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.pelrovik.pbx.R;

public final class FragmentPagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 homePager;

  @NonNull
  public final QMUITabSegment2 homeTabs;

  @NonNull
  public final LinearLayout placeHolderBottom;

  @NonNull
  public final LinearLayout placeHolderTop;

  private FragmentPagesBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 homePager,
      @NonNull QMUITabSegment2 homeTabs, @NonNull LinearLayout placeHolderBottom,
      @NonNull LinearLayout placeHolderTop) {
    this.rootView = rootView;
    this.homePager = homePager;
    this.homeTabs = homeTabs;
    this.placeHolderBottom = placeHolderBottom;
    this.placeHolderTop = placeHolderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the view gets no layout params from a parent and is added
    // nowhere, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID being looked
    // for, so the error names the first missing view; with homeTabs absent, id is R.id.homeTabs.
    missingId: {
      id = R.id.homePager;
      ViewPager2 homePager = ViewBindings.findChildViewById(rootView, id);
      if (homePager == null) {
        break missingId;
      }

      id = R.id.homeTabs;
      QMUITabSegment2 homeTabs = ViewBindings.findChildViewById(rootView, id);
      if (homeTabs == null) {
        break missingId;
      }

      id = R.id.placeHolderBottom;
      LinearLayout placeHolderBottom = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderBottom == null) {
        break missingId;
      }

      id = R.id.placeHolderTop;
      LinearLayout placeHolderTop = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderTop == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentPagesBinding((ConstraintLayout) rootView, homePager, homeTabs,
          placeHolderBottom, placeHolderTop);
    }
    // The numeric ID is turned into its resource name so the message reads as a layout ID rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

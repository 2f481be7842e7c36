/*
 * Binds the top_banner layout, whose LinearLayout root holds one required Banner found by the id
 * banneresArea. inflate creates the tree and calls bind. bind returns a binding holding the root
 * and the banner, or throws naming banneresArea when no descendant has that id.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;
import com.youth.banner.Banner;

public final class TopBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Banner, so the view found under banneresArea must be that class or a subclass.
   */
  @NonNull
  public final Banner banneresArea;

  private TopBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner banneresArea) {
    this.rootView = rootView;
    this.banneresArea = banneresArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBannerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the id reported on failure can only be banneresArea.
    missingId: {
      id = R.id.banneresArea;
      Banner banneresArea = ViewBindings.findChildViewById(rootView, id);
      if (banneresArea == null) {
        break missingId;
      }

      // The LinearLayout cast happens after the lookup, so a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new TopBannerBinding((LinearLayout) rootView, banneresArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

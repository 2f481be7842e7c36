/*
 * Binds the preview_download_percent layout's path and title text views and its RecyclerView to
 * final fields. inflate creates the view tree and passes its root to bind. bind looks each view up
 * by id in the order path, recyclerView, title, and throws at the first one that is absent. The
 * binding only holds the RecyclerView; it sets no adapter or layout manager on it.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class PreviewDownloadPercentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView path;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private PreviewDownloadPercentBinding(@NonNull LinearLayout rootView, @NonNull TextView path,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.path = path;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewDownloadPercentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, so the root takes no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewDownloadPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind receives the inflated root either
    // way. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.preview_download_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewDownloadPercentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast fails with ClassCastException rather
      // than the missing-view message.
      return new PreviewDownloadPercentBinding((LinearLayout) rootView, path, recyclerView, title);
    }
    // With a tree that holds path but no recyclerView, id is R.id.recyclerView at this point, and
    // the exception message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

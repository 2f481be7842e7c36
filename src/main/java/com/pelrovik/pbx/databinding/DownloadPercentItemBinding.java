/*
 * Binds one download progress row. inflate builds R.layout.download_percent_item, and bind
 * resolves a card, an inner layout, a progress bar and two text views under a LinearLayout root.
 * Unlike the other fields, cardParent is not searched for; it is the root itself, so cardParent
 * and getRoot return the same object. bind throws a NullPointerException naming the first missing
 * ID, and the holder is created only when all searched views exist.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class DownloadPercentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLeft;

  @NonNull
  public final LinearLayout cardParent;

  @NonNull
  public final LinearLayout layoutModelItem;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView txtTitle;

  /**
   * When called from bind, this constructor receives the root view twice: once as rootView and
   * once as cardParent.
   */
  private DownloadPercentItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardLeft,
      @NonNull LinearLayout cardParent, @NonNull LinearLayout layoutModelItem,
      @NonNull ProgressBar pb, @NonNull TextView percent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardLeft = cardLeft;
    this.cardParent = cardParent;
    this.layoutModelItem = layoutModelItem;
    this.pb = pb;
    this.percent = percent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadPercentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadPercentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_percent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadPercentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardLeft;
      CardView cardLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardLeft == null) {
        break missingId;
      }

      // The root is taken directly because the child search looks only below rootView and would
      // not match the root's own ID. The cast fails if the root is not a LinearLayout.
      LinearLayout cardParent = (LinearLayout) rootView;

      // cardParent cannot be missing, so it needs no id assignment, and a failure here reports
      // layoutModelItem rather than cardLeft.
      id = R.id.layoutModelItem;
      LinearLayout layoutModelItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutModelItem == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field; both casts act on the same view.
      return new DownloadPercentItemBinding((LinearLayout) rootView, cardLeft, cardParent,
          layoutModelItem, pb, percent, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

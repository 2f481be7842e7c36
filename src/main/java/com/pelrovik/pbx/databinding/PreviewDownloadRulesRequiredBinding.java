/*
 * Binds the preview_download_rules_required layout's confirm button and rules text view to final
 * fields. inflate creates the tree and passes its root to bind. bind finds btnConfirm, then rules,
 * by id and throws, naming the id, at the first one that is absent. btnConfirm is looked up with
 * the same R.id.btnConfirm constant the password binding uses, but each binding searches only its
 * own root.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class PreviewDownloadRulesRequiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView rules;

  private PreviewDownloadRulesRequiredBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView rules) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rules = rules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewDownloadRulesRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewDownloadRulesRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding to it is done on the next lines, and that
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.preview_download_rules_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewDownloadRulesRequiredBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rules;
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new PreviewDownloadRulesRequiredBinding((LinearLayout) rootView, btnConfirm, rules);
    }
    // If rules is missing but btnConfirm is present, id equals R.id.rules here, and the message
    // shows that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

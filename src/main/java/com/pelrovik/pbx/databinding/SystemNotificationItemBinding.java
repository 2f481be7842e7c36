/*
 * Gives typed access to the views of the system_notification_item layout. Either inflate overload
 * creates the LinearLayout-rooted tree and passes it to bind. bind looks up seven required
 * descendants one by one and constructs the binding only if all are found. If any is absent, bind
 * throws a NullPointerException naming the first missing id, so a layout change that drops or
 * renames one of these ids fails as soon as bind runs.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class SystemNotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the id bottom_line. Only the field uses the camel-case name, so renaming the id
   * in the layout means changing the lookup in bind, not this field.
   */
  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtGotoPrivate;

  @NonNull
  public final TextView txtGotoWorkDetail;

  @NonNull
  public final TextView txtTitle;

  private SystemNotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLine, @NonNull LinearLayout history, @NonNull TextView txtDate,
      @NonNull TextView txtDetail, @NonNull TextView txtGotoPrivate,
      @NonNull TextView txtGotoWorkDetail, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.history = history;
    this.txtDate = txtDate;
    this.txtDetail = txtDetail;
    this.txtGotoPrivate = txtGotoPrivate;
    this.txtGotoWorkDetail = txtGotoWorkDetail;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params. The view must be added to a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // without adding it. A true attachToParent then relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.system_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemNotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom_line, history, txtDate, txtDetail, txtGotoPrivate,
    // txtGotoWorkDetail, txtTitle. Since id is set before each one, the error after a break names
    // the earliest absent view, even if later ones are missing too.
    missingId: {
      id = R.id.bottom_line;
      LinearLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtGotoPrivate;
      TextView txtGotoPrivate = ViewBindings.findChildViewById(rootView, id);
      if (txtGotoPrivate == null) {
        break missingId;
      }

      id = R.id.txtGotoWorkDetail;
      TextView txtGotoWorkDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtGotoWorkDetail == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another type passes
      // every lookup and then throws ClassCastException here.
      return new SystemNotificationItemBinding((LinearLayout) rootView, bottomLine, history,
          txtDate, txtDetail, txtGotoPrivate, txtGotoWorkDetail, txtTitle);
    }
    // Converts the failing int id into its package:type/entry resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

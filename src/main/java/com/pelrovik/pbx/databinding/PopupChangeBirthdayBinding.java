/*
 * Binds the popup_change_birthday layout, which has cancel and confirm TextViews, a DatePickerView
 * and a textFavorite TextView under a LinearLayout root. inflate creates the view and passes it to
 * bind, which checks the four children in the order cancel, confirm, datePickerView, textFavorite
 * and throws on the first one missing.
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

import top.leefeng.datepicker.DatePickerView;

public final class PopupChangeBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * The DatePickerView type comes from the top.leefeng.datepicker library; bind only locates it
   * and applies no date settings, so the caller sets up its range and selection.
   */
  @NonNull
  public final DatePickerView datePickerView;

  @NonNull
  public final TextView textFavorite;

  private PopupChangeBirthdayBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull DatePickerView datePickerView,
      @NonNull TextView textFavorite) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.datePickerView = datePickerView;
    this.textFavorite = textFavorite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChangeBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChangeBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used only for layout params during inflation; attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_change_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChangeBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break reports the right view. Example: with
    // datePickerView absent, cancel and confirm are found, id becomes R.id.datePickerView, and
    // that name is in the message.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.datePickerView;
      DatePickerView datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      id = R.id.textFavorite;
      TextView textFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textFavorite == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException even though
      // all four children were found.
      return new PopupChangeBirthdayBinding((LinearLayout) rootView, cancel, confirm,
          datePickerView, textFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

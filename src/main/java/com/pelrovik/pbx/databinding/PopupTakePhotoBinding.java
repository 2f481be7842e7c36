/*
 * Binds the popup_take_photo layout, whose LinearLayout root holds three TextViews: cancel, photo
 * and photograph. inflate builds the layout and passes it to bind. bind finds each child by id in
 * that order and throws a NullPointerException naming the first one absent.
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

public final class PopupTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three TextViews are the only children the binding requires. bind attaches no click
   * listeners, so the cancel, photo and photograph actions are wired by the caller.
   */
  @NonNull
  public final TextView tvAvatarCancel;

  @NonNull
  public final TextView tvAvatarPhoto;

  @NonNull
  public final TextView tvAvatarPhotograph;

  private PopupTakePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAvatarCancel, @NonNull TextView tvAvatarPhoto,
      @NonNull TextView tvAvatarPhotograph) {
    this.rootView = rootView;
    this.tvAvatarCancel = tvAvatarCancel;
    this.tvAvatarPhoto = tvAvatarPhoto;
    this.tvAvatarPhotograph = tvAvatarPhotograph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; addView below runs just when attachToParent is
    // true and requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports that view. For example, if tv_avatar_photo is
    // missing, the error names it even when tv_avatar_photograph is missing too.
    missingId: {
      id = R.id.tv_avatar_cancel;
      TextView tvAvatarCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarCancel == null) {
        break missingId;
      }

      id = R.id.tv_avatar_photo;
      TextView tvAvatarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarPhoto == null) {
        break missingId;
      }

      id = R.id.tv_avatar_photograph;
      TextView tvAvatarPhotograph = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarPhotograph == null) {
        break missingId;
      }

      return new PopupTakePhotoBinding((LinearLayout) rootView, tvAvatarCancel, tvAvatarPhoto,
          tvAvatarPhotograph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

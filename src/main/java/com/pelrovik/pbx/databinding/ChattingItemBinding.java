/*
 * Holds typed references to the views of the chatting_item layout. Callers get an instance from
 * inflate, which parses the layout and forwards its root to bind, or from bind directly on a root
 * they already have. bind takes the root itself as chatLayout, then finds twelve required children
 * by id in a fixed order and passes all of them to the private constructor, which only stores
 * them. The first child that cannot be found ends bind with an exception naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class ChattingItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in chatLayout, so the two fields always reference the same
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child; it is the only field bind sets without a lookup.
   */
  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final LinearLayout chatterArea;

  @NonNull
  public final ImageView imgAvatarChatter;

  @NonNull
  public final ImageView imgAvatarSelf;

  @NonNull
  public final ImageView msgImgAuth2;

  @NonNull
  public final ImageView msgImgAuth3;

  @NonNull
  public final LinearLayout recallArea;

  @NonNull
  public final LinearLayout selfArea;

  @NonNull
  public final TextView textRecall;

  @NonNull
  public final LinearLayout timeArea;

  @NonNull
  public final TextView txtChatter;

  @NonNull
  public final TextView txtSelf;

  @NonNull
  public final TextView txtTime;

  /**
   * Receives the root twice, as rootView and as chatLayout. Every argument is already non-null,
   * because otherwise bind breaks out before this call.
   */
  private ChattingItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chatLayout,
      @NonNull LinearLayout chatterArea, @NonNull ImageView imgAvatarChatter,
      @NonNull ImageView imgAvatarSelf, @NonNull ImageView msgImgAuth2,
      @NonNull ImageView msgImgAuth3, @NonNull LinearLayout recallArea,
      @NonNull LinearLayout selfArea, @NonNull TextView textRecall,
      @NonNull LinearLayout timeArea, @NonNull TextView txtChatter, @NonNull TextView txtSelf,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.chatterArea = chatterArea;
    this.imgAvatarChatter = imgAvatarChatter;
    this.imgAvatarSelf = imgAvatarSelf;
    this.msgImgAuth2 = msgImgAuth2;
    this.msgImgAuth3 = msgImgAuth3;
    this.recallArea = recallArea;
    this.selfArea = selfArea;
    this.textRecall = textRecall;
    this.timeArea = timeArea;
    this.txtChatter = txtChatter;
    this.txtSelf = txtSelf;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root built without container layout parameters. The three-argument form is
   * needed to have those applied.
   */
  @NonNull
  public static ChattingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root that bind expects.
    // Attaching, when asked, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.chatting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first step needs no id, so id is first assigned at the chatterArea lookup. Every break
    // still follows an assignment, so id is always set when the block is left.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child is
      // searched.
      LinearLayout chatLayout = (LinearLayout) rootView;

      id = R.id.chatterArea;
      LinearLayout chatterArea = ViewBindings.findChildViewById(rootView, id);
      if (chatterArea == null) {
        break missingId;
      }

      id = R.id.imgAvatarChatter;
      ImageView imgAvatarChatter = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarChatter == null) {
        break missingId;
      }

      id = R.id.imgAvatarSelf;
      ImageView imgAvatarSelf = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarSelf == null) {
        break missingId;
      }

      id = R.id.msgImgAuth2;
      ImageView msgImgAuth2 = ViewBindings.findChildViewById(rootView, id);
      if (msgImgAuth2 == null) {
        break missingId;
      }

      id = R.id.msgImgAuth3;
      ImageView msgImgAuth3 = ViewBindings.findChildViewById(rootView, id);
      if (msgImgAuth3 == null) {
        break missingId;
      }

      id = R.id.recallArea;
      LinearLayout recallArea = ViewBindings.findChildViewById(rootView, id);
      if (recallArea == null) {
        break missingId;
      }

      id = R.id.selfArea;
      LinearLayout selfArea = ViewBindings.findChildViewById(rootView, id);
      if (selfArea == null) {
        break missingId;
      }

      // The id is text_recall while the field is textRecall, so a failure here is reported under
      // text_recall, not under the field name.
      id = R.id.text_recall;
      TextView textRecall = ViewBindings.findChildViewById(rootView, id);
      if (textRecall == null) {
        break missingId;
      }

      id = R.id.timeArea;
      LinearLayout timeArea = ViewBindings.findChildViewById(rootView, id);
      if (timeArea == null) {
        break missingId;
      }

      id = R.id.txtChatter;
      TextView txtChatter = ViewBindings.findChildViewById(rootView, id);
      if (txtChatter == null) {
        break missingId;
      }

      id = R.id.txtSelf;
      TextView txtSelf = ViewBindings.findChildViewById(rootView, id);
      if (txtSelf == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ChattingItemBinding((LinearLayout) rootView, chatLayout, chatterArea,
          imgAvatarChatter, imgAvatarSelf, msgImgAuth2, msgImgAuth3, recallArea, selfArea,
          textRecall, timeArea, txtChatter, txtSelf, txtTime);
    }
    // Turns the id left by the failing check into its full resource name. For example, the name
    // ends in id/txtTime when only txtTime is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind and no binding is returned, so callers get either all twelve
    // children or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

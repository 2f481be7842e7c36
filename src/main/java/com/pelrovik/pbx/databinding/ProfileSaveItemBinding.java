/*
 * Wraps the views of the profile_save_item layout, whose root is a ConstraintLayout, in one object
 * with a typed field for each child view. inflate builds the view tree and passes its root to
 * bind. bind looks up seven children by id in a fixed order and either returns a fully filled
 * binding or throws, naming the first id it could not find. The constructor is private, so every
 * instance comes from bind and keeps the same views for its whole life.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class ProfileSaveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDelete2;

  @NonNull
  public final CardView cardMessage;

  @NonNull
  public final CardView coverCard;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  private ProfileSaveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDelete2, @NonNull CardView cardMessage, @NonNull CardView coverCard,
      @NonNull ImageView imageView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.buttonDelete2 = buttonDelete2;
    this.cardMessage = cardMessage;
    this.coverCard = coverCard;
    this.imageView4 = imageView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSaveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSaveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root attributes produce matching layout params.
    // Attaching always happens through the explicit addView below, so bind receives the same root
    // whether or not it is attached.
    View root = inflater.inflate(R.layout.profile_save_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSaveItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. A failed lookup breaks out with id still naming
    // that view, so the message reports the first missing one in this order. For example, if
    // textView6 and textView7 are both absent, only textView6 is named.
    missingId: {
      id = R.id.button_delete2;
      Button buttonDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete2 == null) {
        break missingId;
      }

      id = R.id.cardMessage;
      CardView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.cover_card;
      CardView coverCard = ViewBindings.findChildViewById(rootView, id);
      if (coverCard == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ProfileSaveItemBinding((ConstraintLayout) rootView, buttonDelete2, cardMessage,
          coverCard, imageView4, textView5, textView6, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

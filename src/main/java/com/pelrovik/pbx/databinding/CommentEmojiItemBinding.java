/*
 * Binds the comment_emoji_item layout, a ConstraintLayout root holding one required ImageView.
 * bind finds that ImageView under the root, reuses the root itself as imgEmojiLayout, and then
 * either builds the binding or throws, naming the missing id.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;

public final class CommentEmojiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEmoji;

  /**
   * Refers to the same object as rootView, so getRoot() and imgEmojiLayout return one view.
   */
  @NonNull
  public final ConstraintLayout imgEmojiLayout;

  private CommentEmojiItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageEmoji, @NonNull ConstraintLayout imgEmojiLayout) {
    this.rootView = rootView;
    this.imageEmoji = imageEmoji;
    this.imgEmojiLayout = imgEmojiLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout_ attributes on the layout's root are not turned into
    // layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentEmojiItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.image_emoji;
      ImageView imageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imageEmoji == null) {
        break missingId;
      }

      // No lookup is made here, because findChildViewById searches only the root's descendants;
      // this field is filled from the root itself, and a root that isn't a ConstraintLayout fails
      // this cast with ClassCastException.
      ConstraintLayout imgEmojiLayout = (ConstraintLayout) rootView;

      return new CommentEmojiItemBinding((ConstraintLayout) rootView, imageEmoji, imgEmojiLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

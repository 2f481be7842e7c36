/*
 * Binds the fragment_article_list layout, a ConstraintLayout root with one QMUITopBarLayout child,
 * topbar. Either inflate overload builds the tree and calls bind, which looks up topbar by id.
 * bind returns the binding, or throws with that id's resource name when topbar is absent.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelrovik.pbx.R;

public final class FragmentArticleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUITopBarLayout topbar;

  private FragmentArticleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attach leaves the root without layout params from a parent
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same id name as the top bar in FragmentActionListBinding; the lookup only searches under
      // this root, so each layout resolves its own view.
      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new FragmentArticleListBinding((ConstraintLayout) rootView, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, for example naming topbar when
    // the layout lacks it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

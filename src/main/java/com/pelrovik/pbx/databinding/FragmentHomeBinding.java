/*
 * Holds typed references to the views of the fragment_home layout, so callers reach them through
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each of forty child views by id beneath that root. The first id
 * with no matching view stops the search, and bind throws a NullPointerException naming that
 * resource; otherwise the private constructor stores every view in a final field. A binding
 * therefore exists only when every view was found, and its fields never change afterwards.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelrovik.pbx.R;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it is private and read through getRoot,
   * which fulfils the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type comes from the com.youth.banner library. bind assigns the lookup result to a Banner
   * variable, so a view of another class under this id fails with ClassCastException inside bind
   * rather than at a later use.
   */
  @NonNull
  public final Banner banneresArea;

  /**
   * Like every public field here, this is non-null once bind returns, because bind throws before
   * construction if any lookup misses.
   */
  @NonNull
  public final LinearLayout btnAction;

  @NonNull
  public final LinearLayout btnArticle;

  @NonNull
  public final LinearLayout btnIllustration;

  @NonNull
  public final LinearLayout btnModel;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgMoreArticle;

  @NonNull
  public final ImageView imgMoreIllustration;

  @NonNull
  public final ImageView imgMoreModel;

  @NonNull
  public final ImageView imgMoreMotion;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout layoutMoreArticle;

  @NonNull
  public final LinearLayout layoutMoreIllustration;

  @NonNull
  public final LinearLayout layoutMoreModel;

  @NonNull
  public final LinearLayout layoutMoreMotion;

  @NonNull
  public final LinearLayout layoutRefreshArticle;

  @NonNull
  public final LinearLayout layoutRefreshIllustration;

  @NonNull
  public final LinearLayout layoutRefreshModel;

  @NonNull
  public final LinearLayout layoutRefreshMotion;

  @NonNull
  public final LinearLayout navigationArea;

  /**
   * The container type comes from the com.lcodecore.tkrefreshlayout library; the same typed-lookup
   * rule applies, so the layout must declare this id with that class or a subclass.
   */
  @NonNull
  public final TwinklingRefreshLayout pullLayout;

  @NonNull
  public final LinearLayout recommandTitleArea;

  @NonNull
  public final LinearLayout recommandTitleAreaArticle;

  @NonNull
  public final LinearLayout recommandTitleAreaIllustration;

  @NonNull
  public final LinearLayout recommandTitleAreaMotion;

  /**
   * The four RecyclerView fields are plain references: bind sets no adapter or layout manager, so
   * callers must supply those before any list shows items.
   */
  @NonNull
  public final RecyclerView recyclerArticleView;

  @NonNull
  public final RecyclerView recyclerIllustrationView;

  @NonNull
  public final RecyclerView recyclerModelView;

  @NonNull
  public final RecyclerView recyclerMotionView;

  @NonNull
  public final ImageView scanBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textHintArticle;

  @NonNull
  public final TextView textHintIllustration;

  @NonNull
  public final TextView textHintNotion;

  @NonNull
  public final TextView textRefresh;

  @NonNull
  public final TextView textSearchBar;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Takes the root plus forty views, in the same order as the call in bind. Many neighbouring
   * parameters share a type, such as the runs of LinearLayout, so swapping two arguments still
   * compiles but wires the wrong view to a field.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banneresArea,
      @NonNull LinearLayout btnAction, @NonNull LinearLayout btnArticle,
      @NonNull LinearLayout btnIllustration, @NonNull LinearLayout btnModel,
      @NonNull ImageView imgLeft, @NonNull ImageView imgMoreArticle,
      @NonNull ImageView imgMoreIllustration, @NonNull ImageView imgMoreModel,
      @NonNull ImageView imgMoreMotion, @NonNull ImageView imgRefresh,
      @NonNull LinearLayout layoutMoreArticle, @NonNull LinearLayout layoutMoreIllustration,
      @NonNull LinearLayout layoutMoreModel, @NonNull LinearLayout layoutMoreMotion,
      @NonNull LinearLayout layoutRefreshArticle,
      @NonNull LinearLayout layoutRefreshIllustration,
      @NonNull LinearLayout layoutRefreshModel, @NonNull LinearLayout layoutRefreshMotion,
      @NonNull LinearLayout navigationArea, @NonNull TwinklingRefreshLayout pullLayout,
      @NonNull LinearLayout recommandTitleArea,
      @NonNull LinearLayout recommandTitleAreaArticle,
      @NonNull LinearLayout recommandTitleAreaIllustration,
      @NonNull LinearLayout recommandTitleAreaMotion,
      @NonNull RecyclerView recyclerArticleView,
      @NonNull RecyclerView recyclerIllustrationView, @NonNull RecyclerView recyclerModelView,
      @NonNull RecyclerView recyclerMotionView, @NonNull ImageView scanBtn,
      @NonNull ScrollView scrollView, @NonNull LinearLayout searchBar,
      @NonNull TextView textHint, @NonNull TextView textHintArticle,
      @NonNull TextView textHintIllustration, @NonNull TextView textHintNotion,
      @NonNull TextView textRefresh, @NonNull TextView textSearchBar,
      @NonNull LinearLayout topbar, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.banneresArea = banneresArea;
    this.btnAction = btnAction;
    this.btnArticle = btnArticle;
    this.btnIllustration = btnIllustration;
    this.btnModel = btnModel;
    this.imgLeft = imgLeft;
    this.imgMoreArticle = imgMoreArticle;
    this.imgMoreIllustration = imgMoreIllustration;
    this.imgMoreModel = imgMoreModel;
    this.imgMoreMotion = imgMoreMotion;
    this.imgRefresh = imgRefresh;
    this.layoutMoreArticle = layoutMoreArticle;
    this.layoutMoreIllustration = layoutMoreIllustration;
    this.layoutMoreModel = layoutMoreModel;
    this.layoutMoreMotion = layoutMoreMotion;
    this.layoutRefreshArticle = layoutRefreshArticle;
    this.layoutRefreshIllustration = layoutRefreshIllustration;
    this.layoutRefreshModel = layoutRefreshModel;
    this.layoutRefreshMotion = layoutRefreshMotion;
    this.navigationArea = navigationArea;
    this.pullLayout = pullLayout;
    this.recommandTitleArea = recommandTitleArea;
    this.recommandTitleAreaArticle = recommandTitleAreaArticle;
    this.recommandTitleAreaIllustration = recommandTitleAreaIllustration;
    this.recommandTitleAreaMotion = recommandTitleAreaMotion;
    this.recyclerArticleView = recyclerArticleView;
    this.recyclerIllustrationView = recyclerIllustrationView;
    this.recyclerModelView = recyclerModelView;
    this.recyclerMotionView = recyclerMotionView;
    this.scanBtn = scanBtn;
    this.scrollView = scrollView;
    this.searchBar = searchBar;
    this.textHint = textHint;
    this.textHintArticle = textHintArticle;
    this.textHintIllustration = textHintIllustration;
    this.textHintNotion = textHintNotion;
    this.textRefresh = textRefresh;
    this.textSearchBar = textSearchBar;
    this.topbar = topbar;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout, which narrows the View return type
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent. Without a parent, the root's layout_
   * attributes yield no LayoutParams and the tree is not attached, so the caller must add the root
   * itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies LayoutParams for the root. Passing attachToParent true
   * with a null parent reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false to the inflater, even when attaching. With true, LayoutInflater
    // returns the parent rather than the layout root, and bind would then cast and search the
    // parent instead of this layout's tree.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run under root, not parent, so other children of parent never satisfy an id here.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast at construction throws
   * ClassCastException, and only after all forty lookups have succeeded.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the id that failed. Example: if banneresArea is found but btnAction is not, id
    // is R.id.btnAction when the break runs, and that name goes into the message.
    missingId: {
      id = R.id.banneresArea;
      // findChildViewById searches the descendants of rootView; its generic result is checked
      // against the declared variable type at this assignment.
      Banner banneresArea = ViewBindings.findChildViewById(rootView, id);
      if (banneresArea == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. One call therefore reports only one
      // missing id, even when several are absent, and later views are never searched.
      id = R.id.btnAction;
      LinearLayout btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnArticle;
      LinearLayout btnArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnArticle == null) {
        break missingId;
      }

      id = R.id.btnIllustration;
      LinearLayout btnIllustration = ViewBindings.findChildViewById(rootView, id);
      if (btnIllustration == null) {
        break missingId;
      }

      id = R.id.btnModel;
      LinearLayout btnModel = ViewBindings.findChildViewById(rootView, id);
      if (btnModel == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgMoreArticle;
      ImageView imgMoreArticle = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreArticle == null) {
        break missingId;
      }

      id = R.id.imgMoreIllustration;
      ImageView imgMoreIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreIllustration == null) {
        break missingId;
      }

      id = R.id.imgMoreModel;
      ImageView imgMoreModel = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreModel == null) {
        break missingId;
      }

      id = R.id.imgMoreMotion;
      ImageView imgMoreMotion = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreMotion == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.layoutMoreArticle;
      LinearLayout layoutMoreArticle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreArticle == null) {
        break missingId;
      }

      id = R.id.layoutMoreIllustration;
      LinearLayout layoutMoreIllustration = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreIllustration == null) {
        break missingId;
      }

      id = R.id.layoutMoreModel;
      LinearLayout layoutMoreModel = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreModel == null) {
        break missingId;
      }

      id = R.id.layoutMoreMotion;
      LinearLayout layoutMoreMotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreMotion == null) {
        break missingId;
      }

      id = R.id.layoutRefreshArticle;
      LinearLayout layoutRefreshArticle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshArticle == null) {
        break missingId;
      }

      id = R.id.layoutRefreshIllustration;
      LinearLayout layoutRefreshIllustration = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshIllustration == null) {
        break missingId;
      }

      id = R.id.layoutRefreshModel;
      LinearLayout layoutRefreshModel = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshModel == null) {
        break missingId;
      }

      id = R.id.layoutRefreshMotion;
      LinearLayout layoutRefreshMotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshMotion == null) {
        break missingId;
      }

      id = R.id.navigationArea;
      LinearLayout navigationArea = ViewBindings.findChildViewById(rootView, id);
      if (navigationArea == null) {
        break missingId;
      }

      id = R.id.pullLayout;
      TwinklingRefreshLayout pullLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullLayout == null) {
        break missingId;
      }

      id = R.id.recommandTitleArea;
      LinearLayout recommandTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (recommandTitleArea == null) {
        break missingId;
      }

      id = R.id.recommandTitleAreaArticle;
      LinearLayout recommandTitleAreaArticle = ViewBindings.findChildViewById(rootView, id);
      if (recommandTitleAreaArticle == null) {
        break missingId;
      }

      id = R.id.recommandTitleAreaIllustration;
      LinearLayout recommandTitleAreaIllustration = ViewBindings.findChildViewById(rootView, id);
      if (recommandTitleAreaIllustration == null) {
        break missingId;
      }

      id = R.id.recommandTitleAreaMotion;
      LinearLayout recommandTitleAreaMotion = ViewBindings.findChildViewById(rootView, id);
      if (recommandTitleAreaMotion == null) {
        break missingId;
      }

      id = R.id.recyclerArticleView;
      RecyclerView recyclerArticleView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerArticleView == null) {
        break missingId;
      }

      id = R.id.recyclerIllustrationView;
      RecyclerView recyclerIllustrationView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIllustrationView == null) {
        break missingId;
      }

      id = R.id.recyclerModelView;
      RecyclerView recyclerModelView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerModelView == null) {
        break missingId;
      }

      id = R.id.recyclerMotionView;
      RecyclerView recyclerMotionView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMotionView == null) {
        break missingId;
      }

      id = R.id.scanBtn;
      ImageView scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.textHintArticle;
      TextView textHintArticle = ViewBindings.findChildViewById(rootView, id);
      if (textHintArticle == null) {
        break missingId;
      }

      id = R.id.textHintIllustration;
      TextView textHintIllustration = ViewBindings.findChildViewById(rootView, id);
      if (textHintIllustration == null) {
        break missingId;
      }

      id = R.id.textHintNotion;
      TextView textHintNotion = ViewBindings.findChildViewById(rootView, id);
      if (textHintNotion == null) {
        break missingId;
      }

      id = R.id.textRefresh;
      TextView textRefresh = ViewBindings.findChildViewById(rootView, id);
      if (textRefresh == null) {
        break missingId;
      }

      id = R.id.textSearchBar;
      TextView textSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (textSearchBar == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all forty views exist.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast of rootView happens here, after all lookups, so
      // a root of the wrong class is reported only once every child has been found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banneresArea, btnAction,
          btnArticle, btnIllustration, btnModel, imgLeft, imgMoreArticle, imgMoreIllustration,
          imgMoreModel, imgMoreMotion, imgRefresh, layoutMoreArticle, layoutMoreIllustration,
          layoutMoreModel, layoutMoreMotion, layoutRefreshArticle, layoutRefreshIllustration,
          layoutRefreshModel, layoutRefreshMotion, navigationArea, pullLayout, recommandTitleArea,
          recommandTitleAreaArticle, recommandTitleAreaIllustration, recommandTitleAreaMotion,
          recyclerArticleView, recyclerIllustrationView, recyclerModelView, recyclerMotionView,
          scanBtn, scrollView, searchBar, textHint, textHintArticle, textHintIllustration,
          textHintNotion, textRefresh, textSearchBar, topbar, txtTitle);
    }
    // getResourceName yields a package:type/entry string such as com.pelrovik.pbx:id/btnAction. An
    // id these resources do not know would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although nothing was dereferenced, so callers that guard
    // against this failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the preview_report layout: a LinearLayout root holding cancel and confirm TextViews, an
 * EditText, a radioGroupList LinearLayout, a MyScrollView, a title and four numbered radio
 * sections. inflate builds the view tree and hands its root to bind. bind resolves all eighteen
 * children in a fixed order and passes them to the private constructor. If any child is missing
 * from the inflated tree, bind stops with an exception naming that child, so a returned binding
 * never has a null field.
 */
package com.pelrovik.pbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.MyScrollView;

public final class PreviewReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText editContent;

  /**
   * Fields come in triples by suffix digit 1 to 4: a RadioGroup, a LinearLayout and a TextView,
   * each looked up by its own ID in bind.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final LinearLayout radioGroup1Layout;

  @NonNull
  public final TextView radioGroup1Text;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final LinearLayout radioGroup2Layout;

  @NonNull
  public final TextView radioGroup2Text;

  @NonNull
  public final RadioGroup radioGroup3;

  @NonNull
  public final LinearLayout radioGroup3Layout;

  @NonNull
  public final TextView radioGroup3Text;

  @NonNull
  public final RadioGroup radioGroup4;

  @NonNull
  public final LinearLayout radioGroup4Layout;

  @NonNull
  public final TextView radioGroup4Text;

  @NonNull
  public final LinearLayout radioGroupList;

  /**
   * Declared as the MyScrollView type rather than a platform scroll view, so bind requires the
   * view under R.id.scrollView to be that class.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private PreviewReportBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull EditText editContent, @NonNull RadioGroup radioGroup1,
      @NonNull LinearLayout radioGroup1Layout, @NonNull TextView radioGroup1Text,
      @NonNull RadioGroup radioGroup2, @NonNull LinearLayout radioGroup2Layout,
      @NonNull TextView radioGroup2Text, @NonNull RadioGroup radioGroup3,
      @NonNull LinearLayout radioGroup3Layout, @NonNull TextView radioGroup3Text,
      @NonNull RadioGroup radioGroup4, @NonNull LinearLayout radioGroup4Layout,
      @NonNull TextView radioGroup4Text, @NonNull LinearLayout radioGroupList,
      @NonNull MyScrollView scrollView, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.editContent = editContent;
    this.radioGroup1 = radioGroup1;
    this.radioGroup1Layout = radioGroup1Layout;
    this.radioGroup1Text = radioGroup1Text;
    this.radioGroup2 = radioGroup2;
    this.radioGroup2Layout = radioGroup2Layout;
    this.radioGroup2Text = radioGroup2Text;
    this.radioGroup3 = radioGroup3;
    this.radioGroup3Layout = radioGroup3Layout;
    this.radioGroup3Text = radioGroup3Text;
    this.radioGroup4 = radioGroup4;
    this.radioGroup4Layout = radioGroup4Layout;
    this.radioGroup4Text = radioGroup4Text;
    this.radioGroupList = radioGroupList;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root receives no LayoutParams until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, the parent builds LayoutParams from the root's layout
    // attributes, while the inflater still returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.preview_report, parent, false);
    // Attachment is done here by hand; passing true with a null parent throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewReportBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it still holds the ID that came back null.
    int id;
    missingId: {
      id = R.id.cancel;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and yields null when nothing matches.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      // Lookup order is cancel, confirm, editContent, the four radio triples, radioGroupList,
      // scrollView and then title, and when several views are missing the first in that order is
      // reported. For example, if both radioGroup2Text and title are absent, the block exits at
      // radioGroup2Text and the message names it.
      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radioGroup1Layout;
      LinearLayout radioGroup1Layout = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1Layout == null) {
        break missingId;
      }

      id = R.id.radioGroup1Text;
      TextView radioGroup1Text = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1Text == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.radioGroup2Layout;
      LinearLayout radioGroup2Layout = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2Layout == null) {
        break missingId;
      }

      id = R.id.radioGroup2Text;
      TextView radioGroup2Text = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2Text == null) {
        break missingId;
      }

      id = R.id.radioGroup3;
      RadioGroup radioGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup3 == null) {
        break missingId;
      }

      id = R.id.radioGroup3Layout;
      LinearLayout radioGroup3Layout = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup3Layout == null) {
        break missingId;
      }

      id = R.id.radioGroup3Text;
      TextView radioGroup3Text = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup3Text == null) {
        break missingId;
      }

      id = R.id.radioGroup4;
      RadioGroup radioGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup4 == null) {
        break missingId;
      }

      id = R.id.radioGroup4Layout;
      LinearLayout radioGroup4Layout = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup4Layout == null) {
        break missingId;
      }

      id = R.id.radioGroup4Text;
      TextView radioGroup4Text = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup4Text == null) {
        break missingId;
      }

      id = R.id.radioGroupList;
      LinearLayout radioGroupList = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The generic result is cast to MyScrollView on assignment. A view of another class under
      // this ID therefore throws ClassCastException rather than taking the missing-ID path.
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only if all eighteen lookups succeeded; the cast requires the layout's root to be
      // a LinearLayout.
      return new PreviewReportBinding((LinearLayout) rootView, cancel, confirm, editContent,
          radioGroup1, radioGroup1Layout, radioGroup1Text, radioGroup2, radioGroup2Layout,
          radioGroup2Text, radioGroup3, radioGroup3Layout, radioGroup3Text, radioGroup4,
          radioGroup4Layout, radioGroup4Text, radioGroupList, scrollView, title);
    }
    // Resolves the failed ID to its full resource name in package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers are not forced to
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

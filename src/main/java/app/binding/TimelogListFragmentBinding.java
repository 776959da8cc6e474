/*
 * Binds the time log list screen: two RecyclerViews, a SwipeRefreshLayout, a floating action
 * button, several layouts, image and text views, and two nested bindings. inflate creates the view
 * and calls bind, which checks seventeen required ids in order. Two of those views are not kept as
 * plain views; each is passed to the bind method of BottomValuesBinding or
 * CompanyContactFilterBinding, and the resulting binding object is stored. Any missing id aborts
 * with an exception naming it, so bind returns an instance only when every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdedor.miandroid.R;

public final class TimelogListFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FloatingActionButton floatingAddTimelog;

  public final FrameLayout floatingFrameLayout;

  /**
   * Holds a nested binding built from the view under the footerLayout id. The field name and the
   * id differ.
   */
  public final BottomValuesBinding footer;

  /**
   * Filled from the id imgFilter1, not from an id matching this field's name.
   */
  public final ImageView imgFilter;

  public final RelativeLayout layoutFilter;

  public final RelativeLayout linearFilter;

  public final LinearLayout linearNoRecord;

  public final LinearLayout llAddNew;

  public final ImageView noRecordPlaceholder;

  public final RecyclerView recyclerViewFilter;

  public final RecyclerView recyclerviewTimelogList;

  public final SwipeRefreshLayout timelogRefreshLayout;

  /**
   * Holds a nested binding built from the view under toolBarLayout. That is a separate id from
   * toolbarLayout, even though the two differ only in letter case.
   */
  public final CompanyContactFilterBinding toolBar;

  public final LinearLayout toolbarLayout;

  public final TextView tvNoRecord;

  public final TextView txtAddNewTitle;

  public final TextView txtCreateNew;

  /**
   * Private, so instances come only from bind, with every view and nested binding already
   * resolved.
   */
  private TimelogListFragmentBinding(LinearLayout rootView,
      FloatingActionButton floatingAddTimelog,
      FrameLayout floatingFrameLayout, BottomValuesBinding footer,
      ImageView imgFilter, RelativeLayout layoutFilter,
      RelativeLayout linearFilter, LinearLayout linearNoRecord,
      LinearLayout llAddNew, ImageView noRecordPlaceholder,
      RecyclerView recyclerViewFilter, RecyclerView recyclerviewTimelogList,
      SwipeRefreshLayout timelogRefreshLayout, CompanyContactFilterBinding toolBar,
      LinearLayout toolbarLayout, TextView tvNoRecord,
      TextView txtAddNewTitle, TextView txtCreateNew) {
    this.rootView = rootView;
    this.floatingAddTimelog = floatingAddTimelog;
    this.floatingFrameLayout = floatingFrameLayout;
    this.footer = footer;
    this.imgFilter = imgFilter;
    this.layoutFilter = layoutFilter;
    this.linearFilter = linearFilter;
    this.linearNoRecord = linearNoRecord;
    this.llAddNew = llAddNew;
    this.noRecordPlaceholder = noRecordPlaceholder;
    this.recyclerViewFilter = recyclerViewFilter;
    this.recyclerviewTimelogList = recyclerviewTimelogList;
    this.timelogRefreshLayout = timelogRefreshLayout;
    this.toolBar = toolBar;
    this.toolbarLayout = toolbarLayout;
    this.tvNoRecord = tvNoRecord;
    this.txtAddNewTitle = txtAddNewTitle;
    this.txtCreateNew = txtCreateNew;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TimelogListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout params. addView runs when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.timelog_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimelogListFragmentBinding bind(View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.floatingAddTimelog;
      FloatingActionButton floatingAddTimelog = ViewBindings.findChildViewById(rootView, id);
      if (floatingAddTimelog == null) {
        break missingId;
      }

      id = R.id.floatingFrameLayout;
      FrameLayout floatingFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingFrameLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      // Looked up as a plain View because the field keeps the nested binding, not this view.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The nested bind runs as soon as the footer view is found, before any later id is checked.
      // Anything it throws leaves this method before those checks.
      BottomValuesBinding footerBinding = BottomValuesBinding.bind(footer);

      id = R.id.imgFilter1;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      RelativeLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.linearFilter;
      RelativeLayout linearFilter = ViewBindings.findChildViewById(rootView, id);
      if (linearFilter == null) {
        break missingId;
      }

      id = R.id.linearNoRecord;
      LinearLayout linearNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (linearNoRecord == null) {
        break missingId;
      }

      id = R.id.llAddNew;
      LinearLayout llAddNew = ViewBindings.findChildViewById(rootView, id);
      if (llAddNew == null) {
        break missingId;
      }

      id = R.id.noRecordPlaceholder;
      ImageView noRecordPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noRecordPlaceholder == null) {
        break missingId;
      }

      id = R.id.recyclerViewFilter;
      RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      id = R.id.recyclerviewTimelogList;
      RecyclerView recyclerviewTimelogList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTimelogList == null) {
        break missingId;
      }

      id = R.id.timelogRefreshLayout;
      SwipeRefreshLayout timelogRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelogRefreshLayout == null) {
        break missingId;
      }

      // toolBarLayout and toolbarLayout are two ids. The first yields the nested toolbar binding,
      // and the second yields the plain LinearLayout kept in toolbarLayout.
      id = R.id.toolBarLayout;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      CompanyContactFilterBinding toolBarBinding = CompanyContactFilterBinding.bind(toolBar);

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvNoRecord;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      id = R.id.txtAddNewTitle;
      TextView txtAddNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAddNewTitle == null) {
        break missingId;
      }

      id = R.id.txtCreateNew;
      TextView txtCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateNew == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Several slots share a type (two
      // RecyclerViews, two RelativeLayouts, three TextViews, two ImageViews), so a swap would
      // compile and wire the wrong view.
      return new TimelogListFragmentBinding((LinearLayout) rootView, floatingAddTimelog,
          floatingFrameLayout, footerBinding, imgFilter, layoutFilter, linearFilter, linearNoRecord,
          llAddNew, noRecordPlaceholder, recyclerViewFilter, recyclerviewTimelogList,
          timelogRefreshLayout, toolBarBinding, toolbarLayout, tvNoRecord, txtAddNewTitle,
          txtCreateNew);
    }
    // If both footerLayout and tvNoRecord are absent, footerLayout is reported because it is
    // checked first. When an earlier id fails, the toolbar's nested bind is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

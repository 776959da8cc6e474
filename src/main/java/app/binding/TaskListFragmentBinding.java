/*
 * Gives typed access to the views of the task_list_fragment layout, including two included
 * sub-layouts that are exposed as their own bindings rather than as raw views. inflate creates the
 * view tree and passes its root to bind, which looks up sixteen required children under that root
 * in a fixed order. The footer and tool bar children are passed to BottomValuesBinding.bind and
 * CompanyContactFilterBinding.bind as soon as they are found, and the constructor stores those
 * nested bindings. The first missing id ends the lookup with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdedor.miandroid.R;

public final class TaskListFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FloatingActionButton floatingAddTaskButton;

  public final FrameLayout floatingFrameLayout;

  /**
   * Holds the binding built from the view with id footerLayout, not the view itself. The footer's
   * own children are reached through it.
   */
  public final BottomValuesBinding footer;

  public final LinearLayout filterLayout;

  public final LinearLayout noRecordLayout;

  public final LinearLayout addNewLayout;

  public final ImageView noRecordPlaceholder;

  public final RecyclerView filterRecyclerView;

  public final RecyclerView taskRecyclerView;

  public final SwipeRefreshLayout taskRefreshLayout;

  /**
   * Holds the binding built from the view with id toolBarLayout, so the tool bar's children are
   * reached through CompanyContactFilterBinding.
   */
  public final CompanyContactFilterBinding toolBar;

  /**
   * Bound from R.id.toolbarLayout, with a lowercase b. This is a separate id from toolBarLayout,
   * which backs the toolBar field.
   */
  public final LinearLayout toolbarContainer;

  public final TextView noRecordText;

  public final TextView addNewTitleText;

  public final TextView createNewText;

  public final View filterView;

  /**
   * Private, so bind is the only caller. It receives the two nested bindings in place of the
   * footer and tool bar views.
   */
  private TaskListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton floatingAddTaskButton,
      @NonNull FrameLayout floatingFrameLayout, @NonNull BottomValuesBinding footer,
      @NonNull LinearLayout filterLayout, @NonNull LinearLayout noRecordLayout,
      @NonNull LinearLayout addNewLayout, @NonNull ImageView noRecordPlaceholder,
      @NonNull RecyclerView filterRecyclerView, @NonNull RecyclerView taskRecyclerView,
      @NonNull SwipeRefreshLayout taskRefreshLayout, @NonNull CompanyContactFilterBinding toolBar,
      @NonNull LinearLayout toolbarContainer, @NonNull TextView noRecordText,
      @NonNull TextView addNewTitleText, @NonNull TextView createNewText,
      @NonNull View filterView) {
    this.rootView = rootView;
    this.floatingAddTaskButton = floatingAddTaskButton;
    this.floatingFrameLayout = floatingFrameLayout;
    this.footer = footer;
    this.filterLayout = filterLayout;
    this.noRecordLayout = noRecordLayout;
    this.addNewLayout = addNewLayout;
    this.noRecordPlaceholder = noRecordPlaceholder;
    this.filterRecyclerView = filterRecyclerView;
    this.taskRecyclerView = taskRecyclerView;
    this.taskRefreshLayout = taskRefreshLayout;
    this.toolBar = toolBar;
    this.toolbarContainer = toolbarContainer;
    this.noRecordText = noRecordText;
    this.addNewTitleText = addNewTitleText;
    this.createNewText = createNewText;
    this.filterView = filterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent only supplies layout params. If attachToParent
    // is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.task_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in this order and break out at the first null, so only the first missing id
    // among the sixteen is reported.
    missingId: {
      id = R.id.floatingAddTask;
      FloatingActionButton floatingAddTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingAddTaskButton == null) {
        break missingId;
      }

      id = R.id.floatingFrameLayout;
      FrameLayout floatingFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingFrameLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      // Looked up as a plain View because only its presence is checked here. Its typed children
      // are handled by the nested binding.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before any later lookup. The
      // constructor receives binding_footer, not the raw footer view.
      BottomValuesBinding binding_footer = BottomValuesBinding.bind(footer);

      id = R.id.layoutFilter;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.linearNoRecord;
      LinearLayout noRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRecordLayout == null) {
        break missingId;
      }

      id = R.id.llAddNew;
      LinearLayout addNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewLayout == null) {
        break missingId;
      }

      id = R.id.noRecordPlaceholder;
      ImageView noRecordPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noRecordPlaceholder == null) {
        break missingId;
      }

      id = R.id.recyclerViewFilter;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerviewTaskList;
      RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.taskRefreshLayout;
      SwipeRefreshLayout taskRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      // Looked up as a plain View and wrapped by CompanyContactFilterBinding.bind on the next
      // line, just as the footer is.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      CompanyContactFilterBinding binding_toolBar = CompanyContactFilterBinding.bind(toolBar);

      // This is a different id from R.id.toolBarLayout above; only the case of the b tells them
      // apart. Merging or renaming either one would change which view each field binds.
      id = R.id.toolbarLayout;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tvNoRecord;
      TextView noRecordText = ViewBindings.findChildViewById(rootView, id);
      if (noRecordText == null) {
        break missingId;
      }

      id = R.id.txtAddNewTitle;
      TextView addNewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (addNewTitleText == null) {
        break missingId;
      }

      id = R.id.txtCreateNew;
      TextView createNewText = ViewBindings.findChildViewById(rootView, id);
      if (createNewText == null) {
        break missingId;
      }

      id = R.id.viewFilter;
      // The last lookup. Reaching the return below means all sixteen views were found and both
      // nested bindings were built.
      View filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // when every child was found.
      return new TaskListFragmentBinding((LinearLayout) rootView, floatingAddTaskButton,
          floatingFrameLayout, binding_footer, filterLayout, noRecordLayout, addNewLayout,
          noRecordPlaceholder, filterRecyclerView, taskRecyclerView, taskRefreshLayout,
          binding_toolBar, toolbarContainer, noRecordText, addNewTitleText, createNewText,
          filterView);
    }
    // getResourceName gives the full name, for example package:id/viewFilter when that view is
    // absent. The message joins it to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the views of the project task listing layout to typed fields so a screen can reach each
 * widget without its own lookups. A caller either inflates the layout through inflate, which hands
 * the new root to bind, or passes an already inflated root straight to bind. bind searches the
 * root's descendants for every required view in a fixed order and wraps the two included
 * sub-layouts in their own bindings. It builds an instance only once all of them are found; the
 * first missing view stops the search and raises an exception naming that view's resource.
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

/**
 * View binding for the project task listing fragment layout.
 */
public final class ProjectTaskListingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root it receives to
   * LinearLayout, so the layout's top element must be one.
   */
  private final LinearLayout rootView;

  public final FloatingActionButton addProjectButton;

  public final FrameLayout floatingFrameLayout;

  /**
   * Holds a nested binding rather than a raw view, because the footer is bound separately from the
   * view found under R.id.footerLayout.
   */
  public final BottomValuesBinding footerLayout;

  public final ImageView filterImage;

  public final RelativeLayout filterLayout;

  public final RelativeLayout filterContainer;

  public final LinearLayout noRecordLayout;

  public final LinearLayout nonProjectLayout;

  public final LinearLayout addNewLayout;

  public final ImageView noRecordImage;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView filterRecyclerView;

  public final RecyclerView projectListRecyclerView;

  public final LinearLayout secondLayout;

  /**
   * Nested binding for the view with id toolBarLayout; not the same view as toolbarContainer,
   * whose id toolbarLayout differs only in letter case.
   */
  public final CompanyContactFilterBinding toolBarLayout;

  public final LinearLayout toolbarContainer;

  public final TextView mainNameText;

  public final TextView noRecordText;

  public final TextView timelogValueText;

  public final TextView addNewTitleText;

  public final TextView createNewText;

  /**
   * Private so that instances come only from bind, which passes a non-null reference for every
   * field after all lookups succeed.
   */
  private ProjectTaskListingBinding(LinearLayout rootView,
      FloatingActionButton addProjectButton, FrameLayout floatingFrameLayout,
      BottomValuesBinding footerLayout, ImageView filterImage,
      RelativeLayout filterLayout, RelativeLayout filterContainer,
      LinearLayout noRecordLayout, LinearLayout nonProjectLayout,
      LinearLayout addNewLayout, ImageView noRecordImage,
      SwipeRefreshLayout refreshLayout, RecyclerView filterRecyclerView,
      RecyclerView projectListRecyclerView, LinearLayout secondLayout,
      CompanyContactFilterBinding toolBarLayout, LinearLayout toolbarContainer,
      TextView mainNameText, TextView noRecordText,
      TextView timelogValueText, TextView addNewTitleText,
      TextView createNewText) {
    this.rootView = rootView;
    this.addProjectButton = addProjectButton;
    this.floatingFrameLayout = floatingFrameLayout;
    this.footerLayout = footerLayout;
    this.filterImage = filterImage;
    this.filterLayout = filterLayout;
    this.filterContainer = filterContainer;
    this.noRecordLayout = noRecordLayout;
    this.nonProjectLayout = nonProjectLayout;
    this.addNewLayout = addNewLayout;
    this.noRecordImage = noRecordImage;
    this.refreshLayout = refreshLayout;
    this.filterRecyclerView = filterRecyclerView;
    this.projectListRecyclerView = projectListRecyclerView;
    this.secondLayout = secondLayout;
    this.toolBarLayout = toolBarLayout;
    this.toolbarContainer = toolbarContainer;
    this.mainNameText = mainNameText;
    this.noRecordText = noRecordText;
    this.timelogValueText = timelogValueText;
    this.addNewTitleText = addNewTitleText;
    this.createNewText = createNewText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProjectTaskListingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout's root, not the parent, while still using
    // the parent for layout parameters; bind needs that root.
    View root = inflater.inflate(R.layout.project_task_listing_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all the required ids, which lets a caller bind a
   * layout it inflated elsewhere.
   */
  public static ProjectTaskListingBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return so control falls
    // through to the throw below with id still holding the failed lookup.
    missingId: {
      id = R.id.floatingAddProject;
      FloatingActionButton addProjectButton = ViewBindings.findChildViewById(rootView, id);
      if (addProjectButton == null) {
        break missingId;
      }

      id = R.id.floatingFrameLayout;
      FrameLayout floatingFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingFrameLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      // Looked up as a plain View because the included layout is wrapped by its own binding on the
      // next step instead of being cast.
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so the footer's own children are
      // resolved as soon as its root is found.
      BottomValuesBinding binding_footerLayout = BottomValuesBinding.bind(footerLayout);

      id = R.id.imgFilter1;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      RelativeLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.linearFilter;
      RelativeLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.linearNoRecord;
      LinearLayout noRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRecordLayout == null) {
        break missingId;
      }

      id = R.id.linearNonProject;
      LinearLayout nonProjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonProjectLayout == null) {
        break missingId;
      }

      id = R.id.llAddNew;
      LinearLayout addNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewLayout == null) {
        break missingId;
      }

      id = R.id.noRecordPlaceholder;
      ImageView noRecordImage = ViewBindings.findChildViewById(rootView, id);
      if (noRecordImage == null) {
        break missingId;
      }

      id = R.id.projectTaskRefreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewFilter;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerviewProjectList;
      RecyclerView projectListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (projectListRecyclerView == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The found view is handed to CompanyContactFilterBinding.bind, in the same way as the
      // footer above.
      id = R.id.toolBarLayout;
      View toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }
      // Wrapped only once the toolBarLayout view has been found; a null here would already have
      // broken out to the throw.
      CompanyContactFilterBinding binding_toolBarLayout = CompanyContactFilterBinding.bind(toolBarLayout);

      // This id and toolBarLayout differ only by case, and they are two separate lookups that
      // yield two separate fields.
      id = R.id.toolbarLayout;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tvMainName;
      TextView mainNameText = ViewBindings.findChildViewById(rootView, id);
      if (mainNameText == null) {
        break missingId;
      }

      id = R.id.tvNoRecord;
      TextView noRecordText = ViewBindings.findChildViewById(rootView, id);
      if (noRecordText == null) {
        break missingId;
      }

      id = R.id.tvTimelogVal;
      TextView timelogValueText = ViewBindings.findChildViewById(rootView, id);
      if (timelogValueText == null) {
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

      // Reached only after every lookup above returned non-null, so each field in the new instance
      // refers to a real view.
      return new ProjectTaskListingBinding((LinearLayout) rootView, addProjectButton,
          floatingFrameLayout, binding_footerLayout, filterImage, filterLayout, filterContainer,
          noRecordLayout, nonProjectLayout, addNewLayout, noRecordImage, refreshLayout,
          filterRecyclerView, projectListRecyclerView, secondLayout, binding_toolBarLayout,
          toolbarContainer, mainNameText, noRecordText, timelogValueText, addNewTitleText,
          createNewText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view was missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate and bind need no throws clause, yet a layout lacking any
    // required id fails right away instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

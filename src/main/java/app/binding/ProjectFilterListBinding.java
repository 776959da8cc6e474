/*
 * Wraps the view tree of layout_project_filter_list in typed fields. inflate() creates the tree
 * and passes its root to bind(), which looks up five required children under the root, stops at
 * the first absent one and reports it, and otherwise builds an instance around them. Three of
 * those views are also published under a second name that holds the same reference, so code
 * written against either set of names drives the same widgets.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class ProjectFilterListBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() obtains it by casting its argument, not by searching, since the
   * root is not among its own descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutProjectBg;

  @NonNull
  public final RecyclerView projectRecyclerView;

  @NonNull
  public final AppCompatCheckBox projectsCheckBox;

  @NonNull
  public final TextView txtNoRecords;

  @NonNull
  public final View viewLower;

  /** The list under the name the category filter uses (projectRecyclerView). */
  public final RecyclerView recyclerView;

  /** The "All" row under the name the category filter uses (layoutProjectBg). */
  public final LinearLayout allLayout;

  /** The empty-list text under the name the category filter uses (txtNoRecords). */
  public final TextView emptyTextView;

  /**
   * Private, so instances exist only after bind() has found every required view.
   */
  private ProjectFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutProjectBg, @NonNull RecyclerView projectRecyclerView,
      @NonNull AppCompatCheckBox projectsCheckBox, @NonNull TextView txtNoRecords,
      @NonNull View viewLower) {
    this.rootView = rootView;
    this.layoutProjectBg = layoutProjectBg;
    this.projectRecyclerView = projectRecyclerView;
    this.projectsCheckBox = projectsCheckBox;
    this.txtNoRecords = txtNoRecords;
    // The aliases get the same references as their originals, not copies: setting an adapter on
    // recyclerView is setting it on projectRecyclerView.
    this.recyclerView = projectRecyclerView;
    this.allLayout = layoutProjectBg;
    this.emptyTextView = txtNoRecords;
    this.viewLower = viewLower;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate() returns the new root rather than the parent; the optional attach
    // follows and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_project_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectFilterListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.layoutProjectBg;
      // findChildViewById is generic, so the result is cast to the variable's type; a view with
      // this ID but another class throws ClassCastException instead of being reported as missing.
      LinearLayout layoutProjectBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutProjectBg == null) {
        break missingId;
      }

      id = R.id.projectRecyclerView;
      RecyclerView projectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (projectRecyclerView == null) {
        break missingId;
      }

      id = R.id.projectsCheckBox;
      AppCompatCheckBox projectsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (projectsCheckBox == null) {
        break missingId;
      }

      id = R.id.txtNoRecords;
      TextView txtNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRecords == null) {
        break missingId;
      }

      id = R.id.viewLower;
      View viewLower = ViewBindings.findChildViewById(rootView, id);
      if (viewLower == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast fails if the layout's root is not a
      // LinearLayout.
      return new ProjectFilterListBinding((LinearLayout) rootView, layoutProjectBg,
          projectRecyclerView, projectsCheckBox, txtNoRecords, viewLower);
    }
    // id was set just before the lookup that failed, so when only the empty-list text is absent
    // the message ends in id/txtNoRecords.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_new_tax_list layout, so callers can reach
 * each view without repeated lookups. Both inflate overloads build the view tree and hand it to
 * bind. bind finds every required child by resource id, wraps the included footer in its own
 * BottomValuesBinding, and passes the results to the private constructor. A missing child stops
 * bind with a NullPointerException naming that id, so a returned instance always has every field
 * set. The instance keeps only the view references, not the inflater or the parent.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdedor.miandroid.R;

public final class ActivityNewTaxListBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is kept private so callers reach it through the
   * ViewBinding method, and the same object is also exposed as linearRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton floatingAddTax;

  /**
   * Built from the view found under the footerLayout id, so the footer's children are reached
   * through this nested binding rather than as raw views.
   */
  @NonNull
  public final BottomValuesBinding footerLayout;

  @NonNull
  public final FrameLayout frameAddTax;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgFilter1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layoutFilter;

  @NonNull
  public final RelativeLayout linearFilter;

  @NonNull
  public final LinearLayout linearNoRecord;

  @NonNull
  public final LinearLayout llRecommendedTax;

  /**
   * Holds the same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final RecyclerView taxRecommended;

  @NonNull
  public final RecyclerView taxRecyclerView;

  @NonNull
  public final SwipeRefreshLayout taxRefreshLayout;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final TextView txtRecommended;

  /**
   * Only bind calls this, and only after each argument has passed its null check, so no field is
   * ever null.
   */
  private ActivityNewTaxListBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton floatingAddTax, @NonNull BottomValuesBinding footerLayout,
      @NonNull FrameLayout frameAddTax, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imgFilter1, @NonNull ImageView ivClose,
      @NonNull RelativeLayout layoutFilter, @NonNull RelativeLayout linearFilter,
      @NonNull LinearLayout linearNoRecord, @NonNull LinearLayout llRecommendedTax,
      @NonNull LinearLayout linearRoot, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewFilter, @NonNull RecyclerView taxRecommended,
      @NonNull RecyclerView taxRecyclerView, @NonNull SwipeRefreshLayout taxRefreshLayout,
      @NonNull TextView tvNoRecords, @NonNull TextView txtRecommended) {
    this.rootView = rootView;
    this.floatingAddTax = floatingAddTax;
    this.footerLayout = footerLayout;
    this.frameAddTax = frameAddTax;
    this.frameLayout = frameLayout;
    this.imgFilter1 = imgFilter1;
    this.ivClose = ivClose;
    this.layoutFilter = layoutFilter;
    this.linearFilter = linearFilter;
    this.linearNoRecord = linearNoRecord;
    this.llRecommendedTax = llRecommendedTax;
    this.linearRoot = linearRoot;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewFilter = recyclerViewFilter;
    this.taxRecommended = taxRecommended;
    this.taxRecyclerView = taxRecyclerView;
    this.taxRefreshLayout = taxRefreshLayout;
    this.tvNoRecords = tvNoRecords;
    this.txtRecommended = txtRecommended;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTaxListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the view is not attached, and the layout's root gets no layout
    // params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTaxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs,
    // rather than the parent. The parent still supplies layout params. When attachToParent is true
    // the view is added afterwards, so parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_new_tax_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTaxListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the resource that was
    // missing. Lookups run in the order written, and only the first missing view is reported.
    missingId: {
      id = R.id.floatingAddTax;
      FloatingActionButton floatingAddTax = ViewBindings.findChildViewById(rootView, id);
      if (floatingAddTax == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // The nested bind runs only once the footer view is known to exist, and it resolves the
      // footer's own children.
      BottomValuesBinding binding_footerLayout = BottomValuesBinding.bind(footerLayout);

      id = R.id.frameAddTax;
      FrameLayout frameAddTax = ViewBindings.findChildViewById(rootView, id);
      if (frameAddTax == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgFilter1;
      ImageView imgFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.llRecommendedTax;
      LinearLayout llRecommendedTax = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendedTax == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, because the root is not one of its own children. A root that
      // is not a LinearLayout throws ClassCastException here, after all earlier lookups have
      // passed.
      LinearLayout linearRoot = (LinearLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerViewFilter;
      RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      id = R.id.taxRecommended;
      RecyclerView taxRecommended = ViewBindings.findChildViewById(rootView, id);
      if (taxRecommended == null) {
        break missingId;
      }

      id = R.id.taxRecyclerView;
      RecyclerView taxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taxRecyclerView == null) {
        break missingId;
      }

      id = R.id.taxRefreshLayout;
      SwipeRefreshLayout taxRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoRecords;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      id = R.id.txtRecommended;
      TextView txtRecommended = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommended == null) {
        break missingId;
      }

      return new ActivityNewTaxListBinding((LinearLayout) rootView, floatingAddTax,
          binding_footerLayout, frameAddTax, frameLayout, imgFilter1, ivClose, layoutFilter,
          linearFilter, linearNoRecord, llRecommendedTax, linearRoot, nestedScrollView,
          recyclerViewFilter, taxRecommended, taxRecyclerView, taxRefreshLayout, tvNoRecords,
          txtRecommended);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, for example ending in id/taxRecyclerView, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

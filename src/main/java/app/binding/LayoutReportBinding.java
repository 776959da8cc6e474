/*
 * Gives typed access to layout_report_fragment: a LinearLayout root, a WebView, a RecyclerView,
 * loader and empty-state views, and an included toolbar bound through its own
 * CompanyContactFilterBinding. bind resolves each child in order and throws, naming the first
 * missing id. The included layout is found as a plain View and then handed to the nested binding's
 * bind, so a failure inside it surfaces from that binding. inflate creates the tree detached and
 * forwards it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class LayoutReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout linearNoRecord;

  @NonNull
  public final LinearLayout loaderLayout;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final WebView reportWebView;

  /**
   * A nested binding, not a view. It is built from the view with id toolBarLayout, and its own
   * fields reach the views inside that include.
   */
  @NonNull
  public final CompanyContactFilterBinding toolBarLayout;

  /**
   * A different view from toolBarLayout. The two ids differ only in letter case and are separate
   * resources, so both must exist in the layout.
   */
  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView tvPleaseWait;

  private LayoutReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout linearNoRecord, @NonNull LinearLayout loaderLayout,
      @NonNull RecyclerView recyclerViewFilter, @NonNull WebView reportWebView,
      @NonNull CompanyContactFilterBinding toolBarLayout, @NonNull LinearLayout toolbarLayout,
      @NonNull TextView tvNoRecord, @NonNull TextView tvPleaseWait) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.linearNoRecord = linearNoRecord;
    this.loaderLayout = loaderLayout;
    this.recyclerViewFilter = recyclerViewFilter;
    this.reportWebView = reportWebView;
    this.toolBarLayout = toolBarLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvNoRecord = tvNoRecord;
    this.tvPleaseWait = tvPleaseWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true. The inflater itself never attaches.
    View root = inflater.inflate(R.layout.layout_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Root must be a LinearLayout. The lookups run in the order shown, so if several ids are absent,
   * the earliest one in this sequence is the one reported.
   */
  @NonNull
  public static LayoutReportBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.linearNoRecord;
      LinearLayout linearNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (linearNoRecord == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      LinearLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewFilter;
      RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      id = R.id.reportWebView;
      WebView reportWebView = ViewBindings.findChildViewById(rootView, id);
      if (reportWebView == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      // Typed as View because it is only passed on to the nested binding.
      View toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }
      // The include's required views are checked here, before the remaining lookups. If the nested
      // bind throws, that exception leaves this method as is, and no id from this class is
      // reported.
      CompanyContactFilterBinding binding_toolBarLayout = CompanyContactFilterBinding.bind(toolBarLayout);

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

      id = R.id.tvPleaseWait;
      TextView tvPleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseWait == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order; toolBarLayout and toolbarLayout sit
      // next to each other and have different types.
      return new LayoutReportBinding((LinearLayout) rootView, layoutFilter, linearNoRecord,
          loaderLayout, recyclerViewFilter, reportWebView, binding_toolBarLayout, toolbarLayout,
          tvNoRecord, tvPleaseWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

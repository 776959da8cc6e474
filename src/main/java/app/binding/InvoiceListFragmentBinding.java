/*
 * Binds the invoice list fragment layout, rooted at a LinearLayout, to typed fields. Two of those
 * fields are nested bindings for included sub-layouts rather than plain views. inflate builds the
 * tree from invoice_list_fragment and calls bind. bind checks seventeen IDs in a fixed order and
 * exits the labeled block to a NullPointerException on the first missing one, wrapping the footer
 * and toolbar includes in their own binding classes as it goes. A returned instance therefore
 * holds every view and both nested bindings.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdedor.miandroid.R;

public final class InvoiceListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton floatingAddInvoice;

  @NonNull
  public final FrameLayout floatingFrameLayout;

  /**
   * Holds a BottomValuesBinding built from the included footer, not the included view itself.
   */
  @NonNull
  public final BottomValuesBinding footerLayout;

  @NonNull
  public final ImageView imgFilter1;

  @NonNull
  public final SwipeRefreshLayout invoiceRefreshLayout;

  @NonNull
  public final RelativeLayout layoutFilter;

  @NonNull
  public final RelativeLayout linearFilter;

  @NonNull
  public final LinearLayout linearNoRecord;

  @NonNull
  public final LinearLayout llAddNew;

  @NonNull
  public final ImageView noRecordPlaceholder;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final RecyclerView recyclerviewInvoiceList;

  /**
   * toolBarLayout and toolbarLayout are separate IDs that differ only in letter case. This one is
   * a nested CompanyContactFilterBinding; the next field is a plain LinearLayout.
   */
  @NonNull
  public final CompanyContactFilterBinding toolBarLayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView txtAddNewTitle;

  @NonNull
  public final TextView txtCreateNew;

  private InvoiceListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton floatingAddInvoice,
      @NonNull FrameLayout floatingFrameLayout, @NonNull BottomValuesBinding footerLayout,
      @NonNull ImageView imgFilter1, @NonNull SwipeRefreshLayout invoiceRefreshLayout,
      @NonNull RelativeLayout layoutFilter, @NonNull RelativeLayout linearFilter,
      @NonNull LinearLayout linearNoRecord, @NonNull LinearLayout llAddNew,
      @NonNull ImageView noRecordPlaceholder, @NonNull RecyclerView recyclerViewFilter,
      @NonNull RecyclerView recyclerviewInvoiceList,
      @NonNull CompanyContactFilterBinding toolBarLayout, @NonNull LinearLayout toolbarLayout,
      @NonNull TextView tvNoRecord, @NonNull TextView txtAddNewTitle,
      @NonNull TextView txtCreateNew) {
    this.rootView = rootView;
    this.floatingAddInvoice = floatingAddInvoice;
    this.floatingFrameLayout = floatingFrameLayout;
    this.footerLayout = footerLayout;
    this.imgFilter1 = imgFilter1;
    this.invoiceRefreshLayout = invoiceRefreshLayout;
    this.layoutFilter = layoutFilter;
    this.linearFilter = linearFilter;
    this.linearNoRecord = linearNoRecord;
    this.llAddNew = llAddNew;
    this.noRecordPlaceholder = noRecordPlaceholder;
    this.recyclerViewFilter = recyclerViewFilter;
    this.recyclerviewInvoiceList = recyclerviewInvoiceList;
    this.toolBarLayout = toolBarLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvNoRecord = tvNoRecord;
    this.txtAddNewTitle = txtAddNewTitle;
    this.txtCreateNew = txtCreateNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent gives the new root its layout parameters while attachToRoot stays false. parent must be
   * non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static InvoiceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceListFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // id is set before each lookup, so after a break it names the lookup that failed.
    missingId: {
      id = R.id.floatingAddInvoice;
      FloatingActionButton floatingAddInvoice = ViewBindings.findChildViewById(rootView, id);
      if (floatingAddInvoice == null) {
        break missingId;
      }

      id = R.id.floatingFrameLayout;
      FrameLayout floatingFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingFrameLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      // The include is first found as a plain View so that a missing footer takes the same
      // missing-ID path as every other view before BottomValuesBinding.bind receives it.
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // This call sits outside the null checks. Any exception from BottomValuesBinding.bind leaves
      // this method directly instead of through the missing-ID message below, and the lookups
      // after footerLayout never run.
      BottomValuesBinding binding_footerLayout = BottomValuesBinding.bind(footerLayout);

      id = R.id.imgFilter1;
      ImageView imgFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter1 == null) {
        break missingId;
      }

      id = R.id.invoiceRefreshLayout;
      SwipeRefreshLayout invoiceRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRefreshLayout == null) {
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

      id = R.id.recyclerviewInvoiceList;
      RecyclerView recyclerviewInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewInvoiceList == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      View toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }
      // The same applies to the toolbar include: a failure inside CompanyContactFilterBinding.bind
      // propagates straight out, before toolbarLayout and the text views are checked.
      CompanyContactFilterBinding binding_toolBarLayout = CompanyContactFilterBinding.bind(toolBarLayout);

      id = R.id.toolbarLayout;
      // Found using the lowercase-b ID, a different resource from toolBarLayout above, and kept as
      // a raw LinearLayout.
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

      // The nested bindings, not the raw include views, are passed to the constructor, matching
      // the field types.
      return new InvoiceListFragmentBinding((LinearLayout) rootView, floatingAddInvoice,
          floatingFrameLayout, binding_footerLayout, imgFilter1, invoiceRefreshLayout, layoutFilter,
          linearFilter, linearNoRecord, llAddNew, noRecordPlaceholder, recyclerViewFilter,
          recyclerviewInvoiceList, binding_toolBarLayout, toolbarLayout, tvNoRecord, txtAddNewTitle,
          txtCreateNew);
    }
    // Example: if every ID up to recyclerviewInvoiceList is found but toolBarLayout is not, id
    // holds R.id.toolBarLayout here and the message names it. toolbarLayout and the three text
    // views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order_list_layout views: two LinearLayouts, an ImageView, a RecyclerView, a
 * ProgressBar, a RelativeLayout, an AppCompat SearchView, five TextViews and a plain View. inflate
 * builds the tree from the layout, and bind resolves the thirteen children by id in field order. A
 * holder is built only when every lookup succeeds, so each public field is non-null for callers.
 * The first id that cannot be found ends the lookup and is reported through a NullPointerException
 * carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class OrderListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearNoRecord;

  @NonNull
  public final LinearLayout llAddNew11;

  @NonNull
  public final ImageView noRecordPlaceholder;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeToolbar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView txtAddNewTitle;

  @NonNull
  public final TextView txtCreateNew;

  /**
   * Typed as plain View, so a view of any class under this id passes the lookup, and callers get
   * no widget-specific methods through it.
   */
  @NonNull
  public final View viewHorizontal;

  /**
   * Private, and bind is its only caller, so each argument has been null-checked before it lands
   * in a final field.
   */
  private OrderListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearNoRecord, @NonNull LinearLayout llAddNew11,
      @NonNull ImageView noRecordPlaceholder, @NonNull RecyclerView orderRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeToolbar,
      @NonNull SearchView searchView, @NonNull TextView tvLoading, @NonNull TextView tvNoRecord,
      @NonNull TextView tvOrders, @NonNull TextView txtAddNewTitle,
      @NonNull TextView txtCreateNew, @NonNull View viewHorizontal) {
    this.rootView = rootView;
    this.linearNoRecord = linearNoRecord;
    this.llAddNew11 = llAddNew11;
    this.noRecordPlaceholder = noRecordPlaceholder;
    this.orderRecyclerView = orderRecyclerView;
    this.progressBar = progressBar;
    this.relativeToolbar = relativeToolbar;
    this.searchView = searchView;
    this.tvLoading = tvLoading;
    this.tvNoRecord = tvNoRecord;
    this.tvOrders = tvOrders;
    this.txtAddNewTitle = txtAddNewTitle;
    this.txtCreateNew = txtCreateNew;
    this.viewHorizontal = viewHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so passing attachToParent as true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.order_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListLayoutBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is reported by its id.
    int id;
    // Thirteen checks run in a row. For example, if linearNoRecord and progressBar are both
    // absent, the block stops at the first check, and id is R.id.linearNoRecord when control
    // reaches the throw.
    missingId: {
      id = R.id.linearNoRecord;
      LinearLayout linearNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (linearNoRecord == null) {
        break missingId;
      }

      id = R.id.llAddNew11;
      LinearLayout llAddNew11 = ViewBindings.findChildViewById(rootView, id);
      if (llAddNew11 == null) {
        break missingId;
      }

      id = R.id.noRecordPlaceholder;
      ImageView noRecordPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noRecordPlaceholder == null) {
        break missingId;
      }

      id = R.id.orderRecyclerView;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeToolbar;
      RelativeLayout relativeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relativeToolbar == null) {
        break missingId;
      }

      id = R.id.searchView;
      // SearchView here is the AppCompat class, so the view under this id must be that type or a
      // subclass, or the assignment throws ClassCastException.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvNoRecord;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      id = R.id.tvOrders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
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

      id = R.id.viewHorizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout but has all its children
      // present fails with ClassCastException rather than the missing-view error.
      return new OrderListLayoutBinding((LinearLayout) rootView, linearNoRecord, llAddNew11,
          noRecordPlaceholder, orderRecyclerView, progressBar, relativeToolbar, searchView,
          tvLoading, tvNoRecord, tvOrders, txtAddNewTitle, txtCreateNew, viewHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

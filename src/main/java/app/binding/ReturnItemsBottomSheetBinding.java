/*
 * Binds return_items_bottomsheet to a button, a RecyclerView and five texts under a
 * NestedScrollView root. bind looks up each child by its snake-case resource id, stores it in a
 * camel-case field, and throws with the resource name of the first id it cannot find. inflate
 * produces the tree detached unless attachToParent asks for an addView into parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class ReturnItemsBottomSheetBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns that type, and bind fails on any other root
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final RecyclerView returnItemsRecyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvItemOrdered;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemsInvoiced;

  @NonNull
  public final TextView tvReturnItems;

  private ReturnItemsBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnReturn, @NonNull RecyclerView returnItemsRecyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvItemOrdered, @NonNull TextView tvItemName,
      @NonNull TextView tvItemsInvoiced, @NonNull TextView tvReturnItems) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.returnItemsRecyclerView = returnItemsRecyclerView;
    this.tvCancel = tvCancel;
    this.tvItemOrdered = tvItemOrdered;
    this.tvItemName = tvItemName;
    this.tvItemsInvoiced = tvItemsInvoiced;
    this.tvReturnItems = tvReturnItems;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnItemsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true. The inflater is told not to attach so
    // that the addView below is the only attachment.
    View root = inflater.inflate(R.layout.return_items_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven children in this order. The first one absent is the one named in the
   * exception.
   */
  @NonNull
  public static ReturnItemsBottomSheetBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Resource ids here are snake case, so a failure message names the id, such as btn_return,
      // not the field name btnReturn.
      id = R.id.btn_return;
      Button btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.return_items_recyclerview;
      RecyclerView returnItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (returnItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_item_ordered;
      TextView tvItemOrdered = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrdered == null) {
        break missingId;
      }

      // The id tv_Itemname fills the field tvItemName; a failure here would name tv_Itemname.
      id = R.id.tv_Itemname;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_items_invoiced;
      TextView tvItemsInvoiced = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsInvoiced == null) {
        break missingId;
      }

      id = R.id.tv_return_items;
      TextView tvReturnItems = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnItems == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView.
      return new ReturnItemsBottomSheetBinding((NestedScrollView) rootView, btnReturn,
          returnItemsRecyclerView, tvCancel, tvItemOrdered, tvItemName, tvItemsInvoiced,
          tvReturnItems);
    }
    // id holds whichever lookup broke out of the block. getResourceName turns it into a name of
    // the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

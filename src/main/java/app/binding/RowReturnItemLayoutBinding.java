/*
 * Binds the row_return_item_layout tree: a LinearLayout root with eight required children, namely
 * a TextInputLayout, a TextInputEditText, an ImageView and five TextViews. inflate builds the tree
 * and calls bind. bind resolves each child by resource id and constructs the binding only when all
 * are found; otherwise it throws a NullPointerException with the missing id's name. Several
 * resource ids use underscores, such as tv_items_name, while the fields use camel case, so field
 * names and id names differ.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.miandroid.R;

public final class RowReturnItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtReturnQty;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final TextInputLayout inputLayoutReturnQty;

  @NonNull
  public final TextView tvInvoicedQty;

  @NonNull
  public final TextView tvInvoicedType;

  @NonNull
  public final TextView tvItemsName;

  @NonNull
  public final TextView tvOrderedQty;

  @NonNull
  public final TextView tvOrderedType;

  /**
   * Private; only bind creates instances, passing each child after it has passed its null check.
   */
  private RowReturnItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtReturnQty, @NonNull ImageView imgRemove,
      @NonNull TextInputLayout inputLayoutReturnQty, @NonNull TextView tvInvoicedQty,
      @NonNull TextView tvInvoicedType, @NonNull TextView tvItemsName, @NonNull TextView tvOrderedQty,
      @NonNull TextView tvOrderedType) {
    this.rootView = rootView;
    this.edtReturnQty = edtReturnQty;
    this.imgRemove = imgRemove;
    this.inputLayoutReturnQty = inputLayoutReturnQty;
    this.tvInvoicedQty = tvInvoicedQty;
    this.tvInvoicedType = tvInvoicedType;
    this.tvItemsName = tvItemsName;
    this.tvOrderedQty = tvOrderedQty;
    this.tvOrderedType = tvOrderedType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReturnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row's own root, which bind needs. The
    // parent only contributes layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_return_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReturnItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the missing resource to the throw. The
    // first missing view in the written order is the one reported.
    missingId: {
      // The resource id edt_returnQty backs the edtReturnQty field, so renaming the id in the
      // layout requires a matching change here.
      id = R.id.edt_returnQty;
      TextInputEditText edtReturnQty = ViewBindings.findChildViewById(rootView, id);
      if (edtReturnQty == null) {
        break missingId;
      }

      id = R.id.img_remove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.inputLayoutReturnQty;
      TextInputLayout inputLayoutReturnQty = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutReturnQty == null) {
        break missingId;
      }

      id = R.id.tv_invoiced_qty;
      TextView tvInvoicedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoicedQty == null) {
        break missingId;
      }

      id = R.id.tv_invoiced_type;
      TextView tvInvoicedType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoicedType == null) {
        break missingId;
      }

      id = R.id.tv_items_name;
      TextView tvItemsName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsName == null) {
        break missingId;
      }

      id = R.id.tv_ordered_qty;
      TextView tvOrderedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderedQty == null) {
        break missingId;
      }

      id = R.id.tv_ordered_type;
      TextView tvOrderedType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderedType == null) {
        break missingId;
      }

      return new RowReturnItemLayoutBinding((LinearLayout) rootView, edtReturnQty, imgRemove,
          inputLayoutReturnQty, tvInvoicedQty, tvInvoicedType, tvItemsName, tvOrderedQty,
          tvOrderedType);
    }
    // getResourceName turns the id into readable package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

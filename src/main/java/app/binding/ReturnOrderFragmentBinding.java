/*
 * Binds the return order screen: a notes EditText, an ImageView, a spinner layout, two
 * RelativeLayouts, six TextViews and a RecyclerView. inflate creates the view from its layout, and
 * bind resolves every required child in a fixed order. bind then passes them to the private
 * constructor, whose parameter order differs from the field order. The root doubles as
 * contentLayout, so those two references name one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class ReturnOrderFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final EditText edtNotes;

  public final ImageView imgCard;

  public final LinearLayout layoutSpinner;

  public final RelativeLayout returnItemMainLayout;

  public final RelativeLayout returnItemsLayout;

  public final RecyclerView returnOrderRecyclerView;

  public final TextView tvAmountPaid;

  public final TextView tvNotesHeader;

  public final TextView tvPaymentType;

  public final TextView tvRefundAmountHeader;

  public final TextView tvReturnItems;

  public final TextView tvReturnItemsHeader;

  /**
   * Several parameters share a type (six TextViews, two RelativeLayouts, two LinearLayouts), so a
   * swapped argument in bind would compile and wire the wrong view. Keep bind's argument list in
   * step with this order.
   */
  private ReturnOrderFragmentBinding(LinearLayout rootView, EditText edtNotes,
      ImageView imgCard, LinearLayout layoutSpinner,
      LinearLayout contentLayout, RelativeLayout returnItemMainLayout,
      RelativeLayout returnItemsLayout, RecyclerView returnOrderRecyclerView,
      TextView tvAmountPaid, TextView tvNotesHeader,
      TextView tvPaymentType, TextView tvRefundAmountHeader,
      TextView tvReturnItems, TextView tvReturnItemsHeader) {
    this.rootView = rootView;
    this.edtNotes = edtNotes;
    this.imgCard = imgCard;
    this.layoutSpinner = layoutSpinner;
    this.contentLayout = contentLayout;
    this.returnItemMainLayout = returnItemMainLayout;
    this.returnItemsLayout = returnItemsLayout;
    this.returnOrderRecyclerView = returnOrderRecyclerView;
    this.tvAmountPaid = tvAmountPaid;
    this.tvNotesHeader = tvNotesHeader;
    this.tvPaymentType = tvPaymentType;
    this.tvRefundAmountHeader = tvRefundAmountHeader;
    this.tvReturnItems = tvReturnItems;
    this.tvReturnItemsHeader = tvReturnItemsHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ReturnOrderFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is built without attaching, so the parent only contributes layout params.
    // attachToParent then adds it explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.return_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which yields null rather than throwing when the id
   * is not found under the root. Each null check therefore decides whether to break to the error
   * path.
   */
  public static ReturnOrderFragmentBinding bind(View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.edtNotes;
      EditText edtNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtNotes == null) {
        break missingId;
      }

      id = R.id.imgCard;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.layoutSpinner;
      LinearLayout layoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner == null) {
        break missingId;
      }

      // There is no lookup for contentLayout: it is the root cast to LinearLayout, so this step
      // cannot break out. A root of another type throws ClassCastException here, before the
      // remaining ids are checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.returnItemMainLayout;
      RelativeLayout returnItemMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnItemMainLayout == null) {
        break missingId;
      }

      id = R.id.returnItemsLayout;
      RelativeLayout returnItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnItemsLayout == null) {
        break missingId;
      }

      id = R.id.returnOrderRecyclerView;
      RecyclerView returnOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (returnOrderRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvAmountPaid;
      TextView tvAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaid == null) {
        break missingId;
      }

      id = R.id.tvNotesHeader;
      TextView tvNotesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesHeader == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tvRefundAmountHeader;
      TextView tvRefundAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmountHeader == null) {
        break missingId;
      }

      id = R.id.tvReturnItems;
      TextView tvReturnItems = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnItems == null) {
        break missingId;
      }

      id = R.id.tvReturnItemsHeader;
      TextView tvReturnItemsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnItemsHeader == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. It is the same object as
      // contentLayout, so getRoot() and contentLayout return one view.
      return new ReturnOrderFragmentBinding((LinearLayout) rootView, edtNotes, imgCard,
          layoutSpinner, contentLayout, returnItemMainLayout, returnItemsLayout,
          returnOrderRecyclerView, tvAmountPaid, tvNotesHeader, tvPaymentType,
          tvRefundAmountHeader, tvReturnItems, tvReturnItemsHeader);
    }
    // With tvAmountPaid and tvPaymentType both absent, the search stops at tvAmountPaid, so the
    // message names only that id. Fixing it makes the next bind report tvPaymentType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

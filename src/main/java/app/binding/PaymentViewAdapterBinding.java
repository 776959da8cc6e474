/*
 * Binds the payment_view_adapter_layout row: two invoice text labels and a plain view under a
 * LinearLayout root. inflate inflates the row without attaching it, adds it to the parent when
 * asked, and passes it to bind. bind requires all three children and throws, naming the first one
 * it does not find. Only view references are held; no values are set here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class PaymentViewAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvInvoiceNumber;

  /**
   * Exposed as a generic View, so subclass methods need a cast.
   */
  @NonNull
  public final View view;

  private PaymentViewAdapterBinding(@NonNull LinearLayout root,
      @NonNull TextView tvInvoiceAmount, @NonNull TextView tvInvoiceNumber, @NonNull View view) {
    this.root = root;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Although the class is PaymentViewAdapterBinding, it inflates payment_view_adapter_layout,
    // and that resource name must stay in sync.
    View root = inflater.inflate(R.layout.payment_view_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tvInvoiceAmount is checked before tvInvoiceNumber and view, which decides the error when more
   * than one is missing.
   */
  @NonNull
  public static PaymentViewAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tvInvoiceAmount;
      TextView tvInvoiceAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tvInvoiceNumber;
      TextView tvInvoiceNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups pass, so a wrong root type never
      // masks a missing child.
      return new PaymentViewAdapterBinding((LinearLayout) rootView, tvInvoiceAmount,
          tvInvoiceNumber, view);
    }
    // For example, a row with both texts but no view child yields a message naming R.id.view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

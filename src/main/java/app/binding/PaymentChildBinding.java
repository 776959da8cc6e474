/*
 * Binds the payment_child_layout tree to its LinearLayout root, one EditText, one RelativeLayout
 * and three TextViews. inflate creates the tree and calls bind. bind must find all five views by
 * id before the private constructor runs; otherwise it throws with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class PaymentChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAmountValue;

  @NonNull
  public final RelativeLayout layoutPaymentAmount;

  @NonNull
  public final TextView tvFullHeader;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvRemainValue;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private PaymentChildBinding(@NonNull LinearLayout rootView, @NonNull EditText edtAmountValue,
      @NonNull RelativeLayout layoutPaymentAmount, @NonNull TextView tvFullHeader,
      @NonNull TextView tvInvoiceNumber, @NonNull TextView tvRemainValue) {
    this.rootView = rootView;
    this.edtAmountValue = edtAmountValue;
    this.layoutPaymentAmount = layoutPaymentAmount;
    this.tvFullHeader = tvFullHeader;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvRemainValue = tvRemainValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists; when attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static PaymentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentChildBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    missingId: {
      // The EditText is checked first, so if several views are missing, the exception names
      // edtAmountValue's id.
      id = R.id.edtAmountValue;
      EditText edtAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (edtAmountValue == null) {
        break missingId;
      }

      id = R.id.layoutPaymentAmount;
      RelativeLayout layoutPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvFullHeader;
      TextView tvFullHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFullHeader == null) {
        break missingId;
      }

      id = R.id.tvInvoiceNumber;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tvRemainValue;
      TextView tvRemainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainValue == null) {
        break missingId;
      }

      // Runs only after all five lookups pass; the cast then requires a LinearLayout root and
      // throws ClassCastException for any other type.
      return new PaymentChildBinding((LinearLayout) rootView, edtAmountValue, layoutPaymentAmount,
          tvFullHeader, tvInvoiceNumber, tvRemainValue);
    }
    // Turns the failing id into its resource name, so the NullPointerException message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

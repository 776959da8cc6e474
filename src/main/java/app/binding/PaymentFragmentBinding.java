/*
 * Binds the views of payment_fragment_layout, whose top view is a LinearLayout. Fifteen of the
 * eighteen views are required: if any is missing, bind throws naming its ID. layoutContainer,
 * tvConfirmPay and tvTapToPayNow are looked up without that check, so their fields may be null and
 * callers must test them before use. inflate only adds the root to the parent on request and then
 * hands it to bind, which fills every field in one pass.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class PaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout chargeLayout;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final EditText edtQuantityValue;

  @NonNull
  public final ImageView imgArrow;

  /**
   * May be null: bind stores the lookup result as is, and that result is null when the layout has
   * no view with this ID.
   */
  @Nullable
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final RecyclerView paymentTypeRecyclerView;

  /**
   * May be null, like layoutContainer. It is typed as RelativeLayout, so a view of another class
   * under this ID makes bind throw ClassCastException rather than return null.
   */
  @Nullable
  public final RelativeLayout tvConfirmPay;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvPaymentTypeHeader;

  @NonNull
  public final TextView tvRemainTotal;

  /**
   * May be null, for the same reason as layoutContainer.
   */
  @Nullable
  public final TextView tvTapToPayNow;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalHeader;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * Typed as plain View, so a widget of any class under viewBottom satisfies this lookup.
   */
  @NonNull
  public final View viewBottom;

  private PaymentFragmentBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout chargeLayout, @NonNull RelativeLayout editLayout,
      @NonNull EditText edtQuantityValue, @NonNull ImageView imgArrow,
      @Nullable LinearLayout layoutContainer, @NonNull LinearLayout paymentLayout,
      @NonNull RecyclerView paymentTypeRecyclerView, @Nullable RelativeLayout tvConfirmPay,
      @NonNull TextView tvCurrency, @NonNull TextView tvPayNow,
      @NonNull TextView tvPaymentTypeHeader, @NonNull TextView tvRemainTotal,
      @Nullable TextView tvTapToPayNow, @NonNull TextView tvTotal, @NonNull TextView tvTotalHeader,
      @NonNull TextView tvTotalValue, @NonNull View viewBottom) {
    this.root = root;
    this.chargeLayout = chargeLayout;
    this.editLayout = editLayout;
    this.edtQuantityValue = edtQuantityValue;
    this.imgArrow = imgArrow;
    this.layoutContainer = layoutContainer;
    this.paymentLayout = paymentLayout;
    this.paymentTypeRecyclerView = paymentTypeRecyclerView;
    this.tvConfirmPay = tvConfirmPay;
    this.tvCurrency = tvCurrency;
    this.tvPayNow = tvPayNow;
    this.tvPaymentTypeHeader = tvPaymentTypeHeader;
    this.tvRemainTotal = tvRemainTotal;
    this.tvTapToPayNow = tvTapToPayNow;
    this.tvTotal = tvTotal;
    this.tvTotalHeader = tvTotalHeader;
    this.tvTotalValue = tvTotalValue;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from parent without
    // adding it. Adding happens only in the branch below.
    View root = inflater.inflate(R.layout.payment_fragment_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all fifteen required views exist and the top view is a
   * LinearLayout. Otherwise it throws.
   */
  @NonNull
  public static PaymentFragmentBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, for the error message.
    int id;
    // Breaking out of this block skips the return and reaches the exception, so the error message
    // reports whatever id holds at that moment.
    missingId: {
      id = R.id.chargeLayout;
      RelativeLayout chargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargeLayout == null) {
        break missingId;
      }

      id = R.id.editLayout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edtQuantityValue;
      EditText edtQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (edtQuantityValue == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // Optional lookup: id is left unchanged and nothing breaks. An absent layoutContainer
      // neither fails the binding nor changes which name a later failure reports.
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, R.id.layoutContainer);

      id = R.id.paymentLayout;
      LinearLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.paymentTypeRecyclerView;
      RecyclerView paymentTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeRecyclerView == null) {
        break missingId;
      }

      // Optional, the same way as layoutContainer: a null result is kept and binding goes on.
      RelativeLayout tvConfirmPay = ViewBindings.findChildViewById(rootView, R.id.tvConfirmPay);

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvPayNow;
      TextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tvPaymentTypeHeader;
      TextView tvPaymentTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTypeHeader == null) {
        break missingId;
      }

      id = R.id.tvRemainTotal;
      TextView tvRemainTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTotal == null) {
        break missingId;
      }

      // Optional as well. If tvTapToPayNow and tvTotal are both absent, id holds tvTotal's value
      // when the break runs, so the message names tvTotal.
      TextView tvTapToPayNow = ViewBindings.findChildViewById(rootView, R.id.tvTapToPayNow);

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalHeader;
      TextView tvTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHeader == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the fragment layout's top view is not a
      // LinearLayout.
      return new PaymentFragmentBinding((LinearLayout) rootView, chargeLayout, editLayout,
          edtQuantityValue, imgArrow, layoutContainer, paymentLayout, paymentTypeRecyclerView,
          tvConfirmPay, tvCurrency, tvPayNow, tvPaymentTypeHeader, tvRemainTotal, tvTapToPayNow,
          tvTotal, tvTotalHeader, tvTotalValue, viewBottom);
    }
    // getResourceName gives a package:id/name string for the last required ID tried. An optional
    // view is never named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dashboard_top_customer_adapter row: an inner LinearLayout holding a header text and a
 * value text. inflate makes the row without attaching it, adds it to the parent when asked, and
 * hands it to bind. bind requires all three children and throws on the first one it cannot find.
 * Nothing is bound to data here; callers set the text through the public fields.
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

public final class DashboardTopCustomerAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout linearCustomer;

  @NonNull
  public final TextView tvCustomerHeader;

  @NonNull
  public final TextView tvCustomerValue;

  private DashboardTopCustomerAdapterBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout linearCustomer, @NonNull TextView tvCustomerHeader,
      @NonNull TextView tvCustomerValue) {
    this.root = root;
    this.linearCustomer = linearCustomer;
    this.tvCustomerHeader = tvCustomerHeader;
    this.tvCustomerValue = tvCustomerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DashboardTopCustomerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root from the parent's layout params type. It
    // is attached only by the explicit addView below.
    View root = inflater.inflate(R.layout.dashboard_top_customer_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run linearCustomer, then tvCustomerHeader, then tvCustomerValue, so with two
   * missing only the first is reported.
   */
  @NonNull
  public static DashboardTopCustomerAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.linearCustomer;
      LinearLayout linearCustomer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearCustomer == null) {
        break missingId;
      }

      id = R.id.tvCustomerHeader;
      TextView tvCustomerHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerHeader == null) {
        break missingId;
      }

      id = R.id.tvCustomerValue;
      TextView tvCustomerValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerValue == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups pass, so a wrong root type surfaces as
      // ClassCastException and not as a missing-view error.
      return new DashboardTopCustomerAdapterBinding((LinearLayout) rootView, linearCustomer,
          tvCustomerHeader, tvCustomerValue);
    }
    // The resource name makes the failure message readable, for example naming tvCustomerValue
    // when it is the only child absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

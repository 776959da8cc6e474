/*
 * Binds the payment_type_icon_layout layout, whose root must be a LinearLayout, to an ImageView, a
 * RelativeLayout, a TextView and a plain View held in public final fields. inflate builds the tree
 * unattached, adds it to the parent only when asked, and passes the root to bind. bind looks up
 * the four children in order and calls the private constructor only when all are present. The
 * first missing one is reported by name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class PaymentTypeIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paymentMethodLogo;

  @NonNull
  public final RelativeLayout rlMainLayout;

  @NonNull
  public final TextView tvIconName;

  @NonNull
  public final View viewBottom;

  private PaymentTypeIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView paymentMethodLogo,
      @NonNull RelativeLayout rlMainLayout, @NonNull TextView tvIconName,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.paymentMethodLogo = paymentMethodLogo;
    this.rlMainLayout = rlMainLayout;
    this.tvIconName = tvIconName;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTypeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachment is left to the following
    // check. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_type_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentTypeIconBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Each successful lookup falls through toward the return. A break jumps past it with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.paymentMethodLogo;
      ImageView paymentMethodLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLogo == null) {
        break missingId;
      }

      id = R.id.rlMainLayout;
      RelativeLayout rlMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMainLayout == null) {
        break missingId;
      }

      id = R.id.tvIconName;
      TextView tvIconName = ViewBindings.findChildViewById(rootView, id);
      if (tvIconName == null) {
        break missingId;
      }

      // Declared as plain View, so any view class with this id passes. Only its absence stops the
      // binding.
      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a LinearLayout
      // throws ClassCastException.
      return new PaymentTypeIconBinding((LinearLayout) rootView, paymentMethodLogo, rlMainLayout,
          tvIconName, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

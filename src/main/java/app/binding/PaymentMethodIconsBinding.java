/*
 * Binds the fragment_select_payment_method_icon layout, whose root must be a RelativeLayout, to
 * one RecyclerView and two TextViews held in public final fields. inflate builds the tree without
 * attaching it, adds it to the parent only on request, and passes the root to bind. bind looks up
 * the three children in order and calls the private constructor only when all exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class PaymentMethodIconsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewPaymentMethodIcons;

  @NonNull
  public final TextView tvMissingPaymentIcon;

  @NonNull
  public final TextView tvNoActivityRecordFound;

  private PaymentMethodIconsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerviewPaymentMethodIcons,
      @NonNull TextView tvMissingPaymentIcon, @NonNull TextView tvNoActivityRecordFound) {
    this.rootView = rootView;
    this.recyclerviewPaymentMethodIcons = recyclerviewPaymentMethodIcons;
    this.tvMissingPaymentIcon = tvMissingPaymentIcon;
    this.tvNoActivityRecordFound = tvNoActivityRecordFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root, not the parent. A null parent
    // combined with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.fragment_select_payment_method_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodIconsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Any break lands after this block, with id naming the lookup that failed. Example: if only
    // tvMissingPaymentIcon is absent, the message names that id and tvNoActivityRecordFound is
    // never searched.
    missingId: {
      id = R.id.recyclerviewPaymentMethodIcons;
      RecyclerView recyclerviewPaymentMethodIcons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPaymentMethodIcons == null) {
        break missingId;
      }

      id = R.id.tvMissingPaymentIcon;
      TextView tvMissingPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingPaymentIcon == null) {
        break missingId;
      }

      id = R.id.tvNoActivityRecordFound;
      TextView tvNoActivityRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoActivityRecordFound == null) {
        break missingId;
      }

      // Casts the root only after all three children are found. A root of another class throws
      // ClassCastException here.
      return new PaymentMethodIconsBinding((RelativeLayout) rootView,
          recyclerviewPaymentMethodIcons, tvMissingPaymentIcon, tvNoActivityRecordFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_accepted_payment layout, rooted at a LinearLayout, to six child views: a
 * list, a container, two text views and two plain View fields. inflate creates the view tree and
 * delegates to bind. bind finds each child by id and either returns a fully populated binding or
 * throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class FragmentAcceptedPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView acceptedRecyclerView;

  @NonNull
  public final LinearLayout layoutOnlinePayment;

  @NonNull
  public final TextView tvMissingPayment;

  @NonNull
  public final TextView tvOnlinePaymentHeader;

  /**
   * Declared as plain View, so any view class under this id is accepted without a type-specific
   * cast; the same holds for viewLower2.
   */
  @NonNull
  public final View viewLower;

  @NonNull
  public final View viewLower2;

  private FragmentAcceptedPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView acceptedRecyclerView, @NonNull LinearLayout layoutOnlinePayment,
      @NonNull TextView tvMissingPayment, @NonNull TextView tvOnlinePaymentHeader,
      @NonNull View viewLower, @NonNull View viewLower2) {
    this.rootView = rootView;
    this.acceptedRecyclerView = acceptedRecyclerView;
    this.layoutOnlinePayment = layoutOnlinePayment;
    this.tvMissingPayment = tvMissingPayment;
    this.tvOnlinePaymentHeader = tvOnlinePaymentHeader;
    this.viewLower = viewLower;
    this.viewLower2 = viewLower2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_accepted_payment, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it;
    // inflating unattached first keeps root as the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptedPaymentBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Leaving this block by break means a lookup returned null, and id then holds that lookup's
    // id.
    missingId: {
      id = R.id.acceptedRecyclerView;
      RecyclerView acceptedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (acceptedRecyclerView == null) {
        break missingId;
      }

      id = R.id.layoutOnlinePayment;
      LinearLayout layoutOnlinePayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlinePayment == null) {
        break missingId;
      }

      id = R.id.tvMissingPayment;
      TextView tvMissingPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingPayment == null) {
        break missingId;
      }

      id = R.id.tvOnlinePaymentHeader;
      TextView tvOnlinePaymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinePaymentHeader == null) {
        break missingId;
      }

      id = R.id.viewLower;
      View viewLower = ViewBindings.findChildViewById(rootView, id);
      if (viewLower == null) {
        break missingId;
      }

      id = R.id.viewLower2;
      View viewLower2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLower2 == null) {
        break missingId;
      }

      // Built only when every lookup succeeded. The root is cast to LinearLayout here, so a
      // different root type throws ClassCastException instead of the missing-view exception.
      return new FragmentAcceptedPaymentBinding((LinearLayout) rootView, acceptedRecyclerView,
          layoutOnlinePayment, tvMissingPayment, tvOnlinePaymentHeader, viewLower, viewLower2);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

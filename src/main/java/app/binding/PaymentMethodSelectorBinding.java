/*
 * Gives typed access to the views of the payment_method_selector_bottonsheet layout. inflate
 * builds the view tree, adds it to a parent if asked, and hands the root to bind. bind finds each
 * required child by id and either returns a binding that holds all of them or throws, naming the
 * first one it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class PaymentMethodSelectorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout bottomLayout;

  public final View bottomView;

  public final RecyclerView recyclerView;

  /**
   * Bound from R.id.switchDontAsk, and dontAskText and headerText come from R.id.tvDontAsk and
   * R.id.tvHeader, so the field names and the layout ids differ.
   */
  public final SwitchCompat dontAskSwitch;

  public final View topView;

  public final TextView dontAskText;

  public final TextView headerText;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed a
   * null check there.
   */
  private PaymentMethodSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull View bottomView,
      @NonNull RecyclerView recyclerView, @NonNull SwitchCompat dontAskSwitch,
      @NonNull View topView, @NonNull TextView dontAskText, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomView = bottomView;
    this.recyclerView = recyclerView;
    this.dontAskSwitch = dontAskSwitch;
    this.topView = topView;
    this.dontAskText = dontAskText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the layout params still come from parent while adding
    // happens as a separate step. When attachToParent is true, parent must not be null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.payment_method_selector_bottonsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodSelectorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order listed and break out at the first null. If several views are
    // missing, only the first one is reported.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchDontAsk;
      SwitchCompat dontAskSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dontAskSwitch == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvDontAsk;
      TextView dontAskText = ViewBindings.findChildViewById(rootView, id);
      if (dontAskText == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new PaymentMethodSelectorBinding((LinearLayout) rootView, bottomLayout, bottomView,
          recyclerView, dontAskSwitch, topView, dontAskText, headerText);
    }
    // getResourceName turns the int id into its full name. For example, a missing tvHeader gives a
    // message ending in the form package:id/tvHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

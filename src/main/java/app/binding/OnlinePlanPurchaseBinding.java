/*
 * Binds the activity_online_plan_purchase layout, a ConstraintLayout root holding one required
 * WebView, to a typed object. Callers use either inflate overload, which creates the tree and
 * passes its root to bind, or call bind on an existing root. bind throws a NullPointerException
 * naming the id if the web view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Holds the root and one WebView field, both final and set only by the private constructor.
 */
public final class OnlinePlanPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webViewOnlinePlan;

  private OnlinePlanPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webViewOnlinePlan) {
    this.rootView = rootView;
    this.webViewOnlinePlan = webViewOnlinePlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePlanPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and the root
    // receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePlanPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; attaching, if
    // requested, happens by hand just below.
    View root = inflater.inflate(R.layout.activity_online_plan_purchase, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePlanPurchaseBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, the block is left and the id is reported.
    int id;
    missingId: {
      id = R.id.webViewOnlinePlan;
      WebView webViewOnlinePlan = ViewBindings.findChildViewById(rootView, id);
      if (webViewOnlinePlan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new OnlinePlanPurchaseBinding((ConstraintLayout) rootView, webViewOnlinePlan);
    }
    // id holds R.id.webViewOnlinePlan at this point, since that is the only lookup;
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tax_summary_adapter_layout row: a tax name and a tax value text inside a LinearLayout
 * root, which doubles as the container field. inflate produces the row detached, adds it on
 * request, and calls bind. bind casts the root first and then requires both labels, throwing on
 * the first one that is missing.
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

public final class TaxSummaryAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvTaxName;

  @NonNull
  public final TextView tvTaxValue;

  private TaxSummaryAdapterLayoutBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull TextView tvTaxName, @NonNull TextView tvTaxValue) {
    this.root = root;
    this.container = container;
    this.tvTaxName = tvTaxName;
    this.tvTaxValue = tvTaxValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaxSummaryAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only for layout params. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.tax_summary_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxSummaryAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out to the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails here first. id is still
      // unset, but no break can occur before it is assigned.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvTaxName;
      TextView tvTaxName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaxName == null) {
        break missingId;
      }

      id = R.id.tvTaxValue;
      TextView tvTaxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaxValue == null) {
        break missingId;
      }

      // container and the root argument are the same view, so getRoot and container always agree.
      return new TaxSummaryAdapterLayoutBinding((LinearLayout) rootView, container, tvTaxName,
          tvTaxValue);
    }
    // Only two ids can reach here, for example R.id.tvTaxValue when the name label exists but the
    // value label does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

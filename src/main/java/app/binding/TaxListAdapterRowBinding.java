/*
 * Binds the tax_list_adapter_row layout: a check box, a plus image, two LinearLayouts and two text
 * labels under a LinearLayout root. inflate creates the row detached, optionally adds it to the
 * parent, and calls bind. bind finds six children in order and stops with an exception at the
 * first missing one. Callers read and update the row through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class TaxListAdapterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as the platform CheckBox, so any CheckBox subclass in the layout satisfies the cast in
   * bind.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout layoutCheckBox;

  @NonNull
  public final LinearLayout layoutTax;

  @NonNull
  public final TextView taxName;

  @NonNull
  public final TextView taxVal;

  private TaxListAdapterRowBinding(@NonNull LinearLayout root, @NonNull CheckBox checkBox,
      @NonNull ImageView ivPlus, @NonNull LinearLayout layoutCheckBox,
      @NonNull LinearLayout layoutTax, @NonNull TextView taxName, @NonNull TextView taxVal) {
    this.root = root;
    this.checkBox = checkBox;
    this.ivPlus = ivPlus;
    this.layoutCheckBox = layoutCheckBox;
    this.layoutTax = layoutTax;
    this.taxName = taxName;
    this.taxVal = taxVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaxListAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build layout params. Attaching is always done by the addView call,
    // never by the inflater.
    View root = inflater.inflate(R.layout.tax_list_adapter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run checkBox, ivPlus, layoutCheckBox, layoutTax, taxName, taxVal. The first null ends
   * the search.
   */
  @NonNull
  public static TaxListAdapterRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.layoutCheckBox;
      LinearLayout layoutCheckBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBox == null) {
        break missingId;
      }

      id = R.id.layoutTax;
      LinearLayout layoutTax = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTax == null) {
        break missingId;
      }

      id = R.id.taxName;
      TextView taxName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taxName == null) {
        break missingId;
      }

      id = R.id.taxVal;
      TextView taxVal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taxVal == null) {
        break missingId;
      }

      // All six children are confirmed before the LinearLayout cast of the root, which is the last
      // point that can fail.
      return new TaxListAdapterRowBinding((LinearLayout) rootView, checkBox, ivPlus, layoutCheckBox,
          layoutTax, taxName, taxVal);
    }
    // Example: if layoutTax is absent, the first three lookups pass, and the message names
    // R.id.layoutTax.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the group_tax_adapter_layout row, a LinearLayout holding a tax check box, an arrow image,
 * a type-selection area, a margin layout, three text labels and a bottom view. inflate produces
 * the row detached, optionally adds it to a parent, then calls bind. bind resolves all eight
 * children by id in order and throws for the first absent one. The fields are assigned once and
 * never changed afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class GroupTaxAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as plain View, so any widget carrying the bottomView id passes the check.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatCheckBox checkBoxTax;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout layoutTypeSelection;

  @NonNull
  public final LinearLayout llMargin;

  @NonNull
  public final TextView tvRateValue;

  @NonNull
  public final TextView tvTaxName;

  @NonNull
  public final TextView tvTypeValue;

  private GroupTaxAdapterLayoutBinding(@NonNull LinearLayout root, @NonNull View bottomView,
      @NonNull AppCompatCheckBox checkBoxTax, @NonNull ImageView imgArrow,
      @NonNull LinearLayout layoutTypeSelection, @NonNull LinearLayout llMargin,
      @NonNull TextView tvRateValue, @NonNull TextView tvTaxName, @NonNull TextView tvTypeValue) {
    this.root = root;
    this.bottomView = bottomView;
    this.checkBoxTax = checkBoxTax;
    this.imgArrow = imgArrow;
    this.layoutTypeSelection = layoutTypeSelection;
    this.llMargin = llMargin;
    this.tvRateValue = tvRateValue;
    this.tvTaxName = tvTaxName;
    this.tvTypeValue = tvTypeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupTaxAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The explicit addView below is the sole place
    // attaching happens, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.group_tax_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups are made against rootView. The order matters only for which id the error names
   * when several are missing.
   */
  @NonNull
  public static GroupTaxAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out to the error below.
    int id;
    missingId: {
      // bottomView is checked first, so a layout without it is reported as missing bottomView even
      // if later ids are absent too.
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.checkBoxTax;
      AppCompatCheckBox checkBoxTax = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTax == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layoutTypeSelection;
      LinearLayout layoutTypeSelection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeSelection == null) {
        break missingId;
      }

      id = R.id.llMargin;
      LinearLayout llMargin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMargin == null) {
        break missingId;
      }

      id = R.id.tvRateValue;
      TextView tvRateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRateValue == null) {
        break missingId;
      }

      id = R.id.tvTaxName;
      TextView tvTaxName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaxName == null) {
        break missingId;
      }

      id = R.id.tvTypeValue;
      TextView tvTypeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      // The root cast is deferred to construction, after every child is confirmed, so a
      // non-LinearLayout root yields ClassCastException only when all eight were found.
      return new GroupTaxAdapterLayoutBinding((LinearLayout) rootView, bottomView, checkBoxTax,
          imgArrow, layoutTypeSelection, llMargin, tvRateValue, tvTaxName, tvTypeValue);
    }
    // Example: with tvRateValue missing, the first six lookups pass, id becomes R.id.tvRateValue,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

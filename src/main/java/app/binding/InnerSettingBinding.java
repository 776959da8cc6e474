/*
 * Binds the activity_inner_setting layout, whose root is a NestedScrollView, exposing thirty-three
 * children: one ImageView, four LinearLayouts, eleven Spinners, sixteen TextViews and one plain
 * View. Both inflate overloads funnel into bind, which resolves the ids one after another in a
 * fixed order. When all thirty-three are found it passes them, with the root cast to
 * NestedScrollView, to the private constructor. Otherwise the first id not found is named in a
 * NullPointerException. Every public field is final and non-null once a binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class InnerSettingBinding implements ViewBinding {
  /**
   * Private root typed as NestedScrollView; getRoot returns that type, so callers can use
   * scrolling methods without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Single ImageView in the layout; like every field here it is set once in the constructor.
   */
  @NonNull
  public final ImageView imgMoreSettings;

  /**
   * Four LinearLayout containers; their children may include views bound below, but the binding
   * only holds direct references and records no nesting.
   */
  @NonNull
  public final LinearLayout layoutHeaderSummary;

  @NonNull
  public final LinearLayout layoutMoreSettings;

  @NonNull
  public final LinearLayout layoutOutstanding;

  @NonNull
  public final LinearLayout layoutTemplate;

  /**
   * Eleven Spinners follow, several sharing a suffix with a TextView further down, such as
   * spinnerTax with tvTax and spinnerSKU with tvSKU; the binding keeps no link between such pairs,
   * so any pairing is left to the code that uses these fields.
   */
  @NonNull
  public final Spinner spinnerDate;

  @NonNull
  public final Spinner spinnerDiscount;

  @NonNull
  public final Spinner spinnerLineTotal;

  @NonNull
  public final Spinner spinnerPrice;

  @NonNull
  public final Spinner spinnerQty;

  @NonNull
  public final Spinner spinnerSACHSN;

  @NonNull
  public final Spinner spinnerSKU;

  @NonNull
  public final Spinner spinnerSerialNumber;

  @NonNull
  public final Spinner spinnerTax;

  @NonNull
  public final Spinner spinnerTotalHoursQty;

  @NonNull
  public final Spinner spinnerTotalOutstanding;

  /**
   * Sixteen TextViews in alphabetical order of their ids, matching the lookup order in bind.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvHeaderColumn;

  @NonNull
  public final TextView tvHeaderSummary;

  @NonNull
  public final TextView tvLineTotal;

  @NonNull
  public final TextView tvMoreSettings;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSACHSN;

  @NonNull
  public final TextView tvSKU;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTemplateValue;

  @NonNull
  public final TextView tvTotalHoursQty;

  @NonNull
  public final TextView tvTotalOutstanding;

  /**
   * Typed as plain View, so any widget type with this id satisfies the lookup and no cast can fail
   * for it.
   */
  @NonNull
  public final View viewOutstanding;

  /**
   * Private and reached only from bind. Eleven Spinner parameters, and later sixteen TextView
   * parameters, share a type, so the compiler cannot catch two of them swapped; the call in bind
   * must keep this order.
   */
  private InnerSettingBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imgMoreSettings,
      @NonNull LinearLayout layoutHeaderSummary, @NonNull LinearLayout layoutMoreSettings,
      @NonNull LinearLayout layoutOutstanding, @NonNull LinearLayout layoutTemplate,
      @NonNull Spinner spinnerDate, @NonNull Spinner spinnerDiscount,
      @NonNull Spinner spinnerLineTotal, @NonNull Spinner spinnerPrice, @NonNull Spinner spinnerQty,
      @NonNull Spinner spinnerSACHSN, @NonNull Spinner spinnerSKU, @NonNull Spinner spinnerSerialNumber,
      @NonNull Spinner spinnerTax, @NonNull Spinner spinnerTotalHoursQty,
      @NonNull Spinner spinnerTotalOutstanding, @NonNull TextView tvDate,
      @NonNull TextView tvDiscount, @NonNull TextView tvHeaderColumn,
      @NonNull TextView tvHeaderSummary, @NonNull TextView tvLineTotal,
      @NonNull TextView tvMoreSettings, @NonNull TextView tvPrice, @NonNull TextView tvQty,
      @NonNull TextView tvSACHSN, @NonNull TextView tvSKU, @NonNull TextView tvSerialNumber,
      @NonNull TextView tvTax, @NonNull TextView tvTemplate, @NonNull TextView tvTemplateValue,
      @NonNull TextView tvTotalHoursQty, @NonNull TextView tvTotalOutstanding,
      @NonNull View viewOutstanding) {
    this.rootView = rootView;
    this.imgMoreSettings = imgMoreSettings;
    this.layoutHeaderSummary = layoutHeaderSummary;
    this.layoutMoreSettings = layoutMoreSettings;
    this.layoutOutstanding = layoutOutstanding;
    this.layoutTemplate = layoutTemplate;
    this.spinnerDate = spinnerDate;
    this.spinnerDiscount = spinnerDiscount;
    this.spinnerLineTotal = spinnerLineTotal;
    this.spinnerPrice = spinnerPrice;
    this.spinnerQty = spinnerQty;
    this.spinnerSACHSN = spinnerSACHSN;
    this.spinnerSKU = spinnerSKU;
    this.spinnerSerialNumber = spinnerSerialNumber;
    this.spinnerTax = spinnerTax;
    this.spinnerTotalHoursQty = spinnerTotalHoursQty;
    this.spinnerTotalOutstanding = spinnerTotalOutstanding;
    this.tvDate = tvDate;
    this.tvDiscount = tvDiscount;
    this.tvHeaderColumn = tvHeaderColumn;
    this.tvHeaderSummary = tvHeaderSummary;
    this.tvLineTotal = tvLineTotal;
    this.tvMoreSettings = tvMoreSettings;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvSACHSN = tvSACHSN;
    this.tvSKU = tvSKU;
    this.tvSerialNumber = tvSerialNumber;
    this.tvTax = tvTax;
    this.tvTemplate = tvTemplate;
    this.tvTemplateValue = tvTemplateValue;
    this.tvTotalHoursQty = tvTotalHoursQty;
    this.tvTotalOutstanding = tvTotalOutstanding;
    this.viewOutstanding = viewOutstanding;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not built from any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the NestedScrollView root instead of parent;
    // parent still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_inner_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so an inflated layout that lacks any of the
    // thirty-three ids fails here.
    return bind(root);
  }

  @NonNull
  public static InnerSettingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A break leaves this labeled block and skips the return inside it, so control falls through
    // to the throw after the block.
    missingId: {
      // First lookup; because the chain stops at the first absent view, views later in the order
      // are never looked up after a failure.
      id = R.id.imgMoreSettings;
      ImageView imgMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreSettings == null) {
        break missingId;
      }

      id = R.id.layoutHeaderSummary;
      LinearLayout layoutHeaderSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderSummary == null) {
        break missingId;
      }

      id = R.id.layoutMoreSettings;
      LinearLayout layoutMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreSettings == null) {
        break missingId;
      }

      id = R.id.layoutOutstanding;
      LinearLayout layoutOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutstanding == null) {
        break missingId;
      }

      id = R.id.layoutTemplate;
      LinearLayout layoutTemplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate == null) {
        break missingId;
      }

      // Spinner lookups run alphabetically by id, the same order as the Spinner fields and
      // constructor parameters.
      id = R.id.spinnerDate;
      Spinner spinnerDate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDate == null) {
        break missingId;
      }

      id = R.id.spinnerDiscount;
      Spinner spinnerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDiscount == null) {
        break missingId;
      }

      id = R.id.spinnerLineTotal;
      Spinner spinnerLineTotal = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLineTotal == null) {
        break missingId;
      }

      id = R.id.spinnerPrice;
      Spinner spinnerPrice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrice == null) {
        break missingId;
      }

      id = R.id.spinnerQty;
      Spinner spinnerQty = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQty == null) {
        break missingId;
      }

      id = R.id.spinnerSACHSN;
      Spinner spinnerSACHSN = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSACHSN == null) {
        break missingId;
      }

      id = R.id.spinnerSKU;
      Spinner spinnerSKU = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSKU == null) {
        break missingId;
      }

      id = R.id.spinnerSerialNumber;
      Spinner spinnerSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSerialNumber == null) {
        break missingId;
      }

      id = R.id.spinnerTax;
      Spinner spinnerTax = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTax == null) {
        break missingId;
      }

      id = R.id.spinnerTotalHoursQty;
      Spinner spinnerTotalHoursQty = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTotalHoursQty == null) {
        break missingId;
      }

      id = R.id.spinnerTotalOutstanding;
      Spinner spinnerTotalOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTotalOutstanding == null) {
        break missingId;
      }

      // R.id.tvDate is an app-wide id that other layouts can also use; the lookup is scoped to
      // views inside rootView, so a view with the same id elsewhere on screen is never picked up.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvHeaderColumn;
      TextView tvHeaderColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderColumn == null) {
        break missingId;
      }

      id = R.id.tvHeaderSummary;
      TextView tvHeaderSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSummary == null) {
        break missingId;
      }

      id = R.id.tvLineTotal;
      TextView tvLineTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTotal == null) {
        break missingId;
      }

      id = R.id.tvMoreSettings;
      TextView tvMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSettings == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvSACHSN;
      TextView tvSACHSN = ViewBindings.findChildViewById(rootView, id);
      if (tvSACHSN == null) {
        break missingId;
      }

      id = R.id.tvSKU;
      TextView tvSKU = ViewBindings.findChildViewById(rootView, id);
      if (tvSKU == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTemplate;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tvTemplateValue;
      TextView tvTemplateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateValue == null) {
        break missingId;
      }

      id = R.id.tvTotalHoursQty;
      TextView tvTotalHoursQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHoursQty == null) {
        break missingId;
      }

      id = R.id.tvTotalOutstanding;
      TextView tvTotalOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOutstanding == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-three children were found.
      id = R.id.viewOutstanding;
      View viewOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (viewOutstanding == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a NestedScrollView, for example when bind is
      // given the root of another layout.
      return new InnerSettingBinding((NestedScrollView) rootView, imgMoreSettings,
          layoutHeaderSummary, layoutMoreSettings, layoutOutstanding, layoutTemplate, spinnerDate,
          spinnerDiscount, spinnerLineTotal, spinnerPrice, spinnerQty, spinnerSACHSN, spinnerSKU,
          spinnerSerialNumber, spinnerTax, spinnerTotalHoursQty, spinnerTotalOutstanding, tvDate,
          tvDiscount, tvHeaderColumn, tvHeaderSummary, tvLineTotal, tvMoreSettings, tvPrice, tvQty,
          tvSACHSN, tvSKU, tvSerialNumber, tvTax, tvTemplate, tvTemplateValue, tvTotalHoursQty,
          tvTotalOutstanding, viewOutstanding);
    }
    // Only reached by a break: e.g. with spinnerTax and tvTax both absent, the lookup stops at
    // spinnerTax, so only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the contact_view_setting layout so callers can reach
 * them without repeated lookups. inflate builds the view tree from that layout and hands its root
 * to bind. bind resolves twenty-eight child views by id and passes them, with the root cast to
 * LinearLayout, to the private constructor. Fields are final and bind either returns a binding
 * with every field filled or throws, so no field is null on a returned object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The public fields are
 * final, so a binding always points at the view instances found when it was created, and a new
 * binding is needed after the layout is inflated again.
 */
public final class ContactViewSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once from bind, with the view found under the id of the same
   * name inside the root.
   */
  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final LinearLayout layoutHourlyRate;

  @NonNull
  public final LinearLayout layoutNotes;

  @NonNull
  public final LinearLayout layoutOpeningBalance;

  @NonNull
  public final LinearLayout layoutOpeningBalanceDate;

  @NonNull
  public final LinearLayout layoutPaymentReminder;

  @NonNull
  public final LinearLayout layoutPaymentTerms;

  @NonNull
  public final LinearLayout layoutProductTax;

  @NonNull
  public final LinearLayout layoutTaskTax;

  /**
   * Found by id inside the root like the others rather than being the root itself, so the layout's
   * root must be a LinearLayout that contains this scroll view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as SwitchCompat, so the view under this id must be that class or a subclass.
   * ViewBindings.findChildViewById is generic, so a view of another class shows up as a
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SwitchCompat switchPayment;

  @NonNull
  public final TextView tvCurrencyVal;

  @NonNull
  public final TextView tvHeaderCurrency;

  @NonNull
  public final TextView tvHeaderHourlyRate;

  @NonNull
  public final TextView tvHeaderNotes;

  @NonNull
  public final TextView tvHeaderOpeningBalance;

  @NonNull
  public final TextView tvHeaderOpeningBalanceDate;

  @NonNull
  public final TextView tvHeaderPaymentTerms;

  @NonNull
  public final TextView tvHeaderProductTax;

  @NonNull
  public final TextView tvHeaderTaskTax;

  @NonNull
  public final TextView tvHourlyRateVal;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvOpeningBalanceDateVal;

  @NonNull
  public final TextView tvOpeningBalanceVal;

  @NonNull
  public final TextView tvPaymentReminder;

  @NonNull
  public final TextView tvPaymentTermsVal;

  @NonNull
  public final TextView tvProductTax;

  @NonNull
  public final TextView tvTaskTaxVal;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores references and does no checks of its own.
   */
  private ContactViewSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCurrency, @NonNull LinearLayout layoutHourlyRate,
      @NonNull LinearLayout layoutNotes, @NonNull LinearLayout layoutOpeningBalance,
      @NonNull LinearLayout layoutOpeningBalanceDate,
      @NonNull LinearLayout layoutPaymentReminder, @NonNull LinearLayout layoutPaymentTerms,
      @NonNull LinearLayout layoutProductTax, @NonNull LinearLayout layoutTaskTax,
      @NonNull NestedScrollView nestedScrollView, @NonNull SwitchCompat switchPayment,
      @NonNull TextView tvCurrencyVal, @NonNull TextView tvHeaderCurrency,
      @NonNull TextView tvHeaderHourlyRate, @NonNull TextView tvHeaderNotes,
      @NonNull TextView tvHeaderOpeningBalance, @NonNull TextView tvHeaderOpeningBalanceDate,
      @NonNull TextView tvHeaderPaymentTerms, @NonNull TextView tvHeaderProductTax,
      @NonNull TextView tvHeaderTaskTax, @NonNull TextView tvHourlyRateVal,
      @NonNull TextView tvNotes, @NonNull TextView tvOpeningBalanceDateVal,
      @NonNull TextView tvOpeningBalanceVal, @NonNull TextView tvPaymentReminder,
      @NonNull TextView tvPaymentTermsVal, @NonNull TextView tvProductTax,
      @NonNull TextView tvTaskTaxVal) {
    this.rootView = rootView;
    this.layoutCurrency = layoutCurrency;
    this.layoutHourlyRate = layoutHourlyRate;
    this.layoutNotes = layoutNotes;
    this.layoutOpeningBalance = layoutOpeningBalance;
    this.layoutOpeningBalanceDate = layoutOpeningBalanceDate;
    this.layoutPaymentReminder = layoutPaymentReminder;
    this.layoutPaymentTerms = layoutPaymentTerms;
    this.layoutProductTax = layoutProductTax;
    this.layoutTaskTax = layoutTaskTax;
    this.nestedScrollView = nestedScrollView;
    this.switchPayment = switchPayment;
    this.tvCurrencyVal = tvCurrencyVal;
    this.tvHeaderCurrency = tvHeaderCurrency;
    this.tvHeaderHourlyRate = tvHeaderHourlyRate;
    this.tvHeaderNotes = tvHeaderNotes;
    this.tvHeaderOpeningBalance = tvHeaderOpeningBalance;
    this.tvHeaderOpeningBalanceDate = tvHeaderOpeningBalanceDate;
    this.tvHeaderPaymentTerms = tvHeaderPaymentTerms;
    this.tvHeaderProductTax = tvHeaderProductTax;
    this.tvHeaderTaskTax = tvHeaderTaskTax;
    this.tvHourlyRateVal = tvHourlyRateVal;
    this.tvNotes = tvNotes;
    this.tvOpeningBalanceDateVal = tvOpeningBalanceDateVal;
    this.tvOpeningBalanceVal = tvOpeningBalanceVal;
    this.tvPaymentReminder = tvPaymentReminder;
    this.tvPaymentTermsVal = tvPaymentTermsVal;
    this.tvProductTax = tvProductTax;
    this.tvTaskTaxVal = tvTaskTaxVal;
  }

  /**
   * Returns the same view that was passed to bind, so the view from inflate and getRoot are one
   * object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a fresh view tree on each call, so two calls give two independent bindings. When
   * attachToParent is true, parent must be non-null because addView is called on it directly; when
   * it is false, parent may be null and the root is left detached.
   */
  @NonNull
  public static ContactViewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets LayoutInflater use parent to build the root's
    // layout params. It also returns the layout's own root rather than parent, which bind needs in
    // order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.contact_view_setting, parent, false);
    if (attachToParent) {
      // Attaching only after inflation keeps root pointing at the layout's root view in both
      // branches.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, whether from inflate or from elsewhere. rootView must be a
   * LinearLayout holding views under all twenty-eight ids; a missing view ends in an exception,
   * and a root of another type fails the cast when the binding is built.
   */
  @NonNull
  public static ContactViewSettingBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block acts as a single exit for failure. Any null lookup breaks out with id
    // still holding the id that failed, and only a complete set of views reaches the return inside
    // the block.
    missingId: {
      // Lookups run in the order written, which decides the reported id when several views are
      // absent. For example, if both layoutNotes and tvNotes are missing, layoutNotes is named
      // because it is checked first.
      id = R.id.layoutCurrency;
      LinearLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.layoutHourlyRate;
      LinearLayout layoutHourlyRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutHourlyRate == null) {
        break missingId;
      }

      id = R.id.layoutNotes;
      LinearLayout layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }

      id = R.id.layoutOpeningBalance;
      LinearLayout layoutOpeningBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpeningBalance == null) {
        break missingId;
      }

      id = R.id.layoutOpeningBalanceDate;
      LinearLayout layoutOpeningBalanceDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpeningBalanceDate == null) {
        break missingId;
      }

      id = R.id.layoutPaymentReminder;
      LinearLayout layoutPaymentReminder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentReminder == null) {
        break missingId;
      }

      id = R.id.layoutPaymentTerms;
      LinearLayout layoutPaymentTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentTerms == null) {
        break missingId;
      }

      id = R.id.layoutProductTax;
      LinearLayout layoutProductTax = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductTax == null) {
        break missingId;
      }

      id = R.id.layoutTaskTax;
      LinearLayout layoutTaskTax = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskTax == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.switchPayment;
      SwitchCompat switchPayment = ViewBindings.findChildViewById(rootView, id);
      if (switchPayment == null) {
        break missingId;
      }

      id = R.id.tvCurrencyVal;
      TextView tvCurrencyVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyVal == null) {
        break missingId;
      }

      id = R.id.tvHeaderCurrency;
      TextView tvHeaderCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCurrency == null) {
        break missingId;
      }

      id = R.id.tvHeaderHourlyRate;
      TextView tvHeaderHourlyRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderHourlyRate == null) {
        break missingId;
      }

      id = R.id.tvHeaderNotes;
      TextView tvHeaderNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderNotes == null) {
        break missingId;
      }

      id = R.id.tvHeaderOpeningBalance;
      TextView tvHeaderOpeningBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderOpeningBalance == null) {
        break missingId;
      }

      id = R.id.tvHeaderOpeningBalanceDate;
      TextView tvHeaderOpeningBalanceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderOpeningBalanceDate == null) {
        break missingId;
      }

      id = R.id.tvHeaderPaymentTerms;
      TextView tvHeaderPaymentTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPaymentTerms == null) {
        break missingId;
      }

      id = R.id.tvHeaderProductTax;
      TextView tvHeaderProductTax = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderProductTax == null) {
        break missingId;
      }

      id = R.id.tvHeaderTaskTax;
      TextView tvHeaderTaskTax = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTaskTax == null) {
        break missingId;
      }

      id = R.id.tvHourlyRateVal;
      TextView tvHourlyRateVal = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyRateVal == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvOpeningBalanceDateVal;
      TextView tvOpeningBalanceDateVal = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningBalanceDateVal == null) {
        break missingId;
      }

      id = R.id.tvOpeningBalanceVal;
      TextView tvOpeningBalanceVal = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningBalanceVal == null) {
        break missingId;
      }

      id = R.id.tvPaymentReminder;
      TextView tvPaymentReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentReminder == null) {
        break missingId;
      }

      id = R.id.tvPaymentTermsVal;
      TextView tvPaymentTermsVal = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTermsVal == null) {
        break missingId;
      }

      id = R.id.tvProductTax;
      TextView tvProductTax = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTax == null) {
        break missingId;
      }

      id = R.id.tvTaskTaxVal;
      TextView tvTaskTaxVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTaxVal == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The cast of rootView to LinearLayout
      // happens here, after the child checks, so a root of the wrong type with all children
      // present throws ClassCastException rather than the missing-view error.
      return new ContactViewSettingBinding((LinearLayout) rootView, layoutCurrency, layoutHourlyRate,
          layoutNotes, layoutOpeningBalance, layoutOpeningBalanceDate, layoutPaymentReminder,
          layoutPaymentTerms, layoutProductTax, layoutTaskTax, nestedScrollView, switchPayment,
          tvCurrencyVal, tvHeaderCurrency, tvHeaderHourlyRate, tvHeaderNotes, tvHeaderOpeningBalance,
          tvHeaderOpeningBalanceDate, tvHeaderPaymentTerms, tvHeaderProductTax, tvHeaderTaskTax,
          tvHourlyRateVal, tvNotes, tvOpeningBalanceDateVal, tvOpeningBalanceVal, tvPaymentReminder,
          tvPaymentTermsVal, tvProductTax, tvTaskTaxVal);
    }
    // getResourceName turns the numeric id back into its package-qualified name, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying that name. Nothing here recovers, so callers must
    // bind a view tree inflated from the matching layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated settings form for a contact and hands its child views to callers as typed
 * final fields. Callers get an instance from inflate, which inflates the layout and passes its
 * root to bind, or they call bind directly on a view tree they already have. bind looks up each
 * required child by id in a fixed order. Only when every lookup succeeds does it call the private
 * constructor, which just stores the views. If any child is absent, no instance is built and bind
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.miandroid.R;

/**
 * Instances only hold views: every field is final and set once in the constructor, so a binding
 * stays tied to the tree it was bound to, and a different tree needs a new bind call.
 */
public final class ContactSettingsBinding implements ViewBinding {
  /**
   * The four fields starting here are Material auto-complete text views, so callers can attach
   * adapters and read selections from them directly.
   */
  @NonNull
  public final MaterialAutoCompleteTextView autoCurrencyValue;

  @NonNull
  public final MaterialAutoCompleteTextView autoDueDate;

  @NonNull
  public final MaterialAutoCompleteTextView autoProductTax;

  @NonNull
  public final MaterialAutoCompleteTextView autoTaskTax;

  /**
   * Two separate check boxes; nothing in this class links their checked states.
   */
  @NonNull
  public final AppCompatCheckBox checkCustomer;

  @NonNull
  public final AppCompatCheckBox checkVendor;

  @NonNull
  public final TextInputEditText edtDateOpeningBalance;

  /**
   * Typed as a plain EditText, unlike the Material edit fields beside it, so only EditText methods
   * are reachable without a cast.
   */
  @NonNull
  public final EditText edtHourlyRate;

  @NonNull
  public final TextInputEditText edtNotes;

  @NonNull
  public final EditText edtOpeningBalance;

  @NonNull
  public final TextInputLayout inputLayoutDateOpeningBalance;

  /**
   * Declared as a TextView, so only TextView methods are reachable through this field without a
   * cast.
   */
  @NonNull
  public final TextView inputLayoutHourlyRate;

  @NonNull
  public final TextInputLayout inputLayoutNotes;

  @NonNull
  public final LinearLayout layoutContactAs;

  @NonNull
  public final LinearLayout linearHourlyRate;

  @NonNull
  public final LinearLayout linearMainContactAs;

  @NonNull
  public final LinearLayout linearOpeningBalance;

  @NonNull
  public final LinearLayout llOpeningBalanceMain;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Refers to the same object as the private root field, because bind casts the root view itself
   * instead of searching for a child; this field and getRoot are interchangeable.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvContactAs;

  @NonNull
  public final TextInputLayout tvCurrencyHeader;

  @NonNull
  public final TextView tvCurrencySymbol;

  @NonNull
  public final TextView tvCurrencySymbolForOpeningBalance;

  @NonNull
  public final TextInputLayout tvDueDate;

  @NonNull
  public final TextView tvOpeningBalance;

  @NonNull
  public final TextInputLayout tvProductTax;

  @NonNull
  public final TextInputLayout tvTaskTax;

  /**
   * The three fields typed only as View let callers change visibility or layout, but anything more
   * specific needs a cast.
   */
  @NonNull
  public final View viewHourlyRate;

  @NonNull
  public final View viewProductTax;

  @NonNull
  public final View viewTaskTax;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * was found in the tree and is non-null.
   */
  private ContactSettingsBinding(@NonNull LinearLayout root,
      @NonNull MaterialAutoCompleteTextView autoCurrencyValue,
      @NonNull MaterialAutoCompleteTextView autoDueDate,
      @NonNull MaterialAutoCompleteTextView autoProductTax,
      @NonNull MaterialAutoCompleteTextView autoTaskTax, @NonNull AppCompatCheckBox checkCustomer,
      @NonNull AppCompatCheckBox checkVendor, @NonNull TextInputEditText edtDateOpeningBalance,
      @NonNull EditText edtHourlyRate, @NonNull TextInputEditText edtNotes,
      @NonNull EditText edtOpeningBalance, @NonNull TextInputLayout inputLayoutDateOpeningBalance,
      @NonNull TextView inputLayoutHourlyRate, @NonNull TextInputLayout inputLayoutNotes,
      @NonNull LinearLayout layoutContactAs, @NonNull LinearLayout linearHourlyRate,
      @NonNull LinearLayout linearMainContactAs, @NonNull LinearLayout linearOpeningBalance,
      @NonNull LinearLayout llOpeningBalanceMain, @NonNull LinearLayout mainLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvContactAs, @NonNull TextInputLayout tvCurrencyHeader,
      @NonNull TextView tvCurrencySymbol, @NonNull TextView tvCurrencySymbolForOpeningBalance,
      @NonNull TextInputLayout tvDueDate, @NonNull TextView tvOpeningBalance,
      @NonNull TextInputLayout tvProductTax, @NonNull TextInputLayout tvTaskTax,
      @NonNull View viewHourlyRate, @NonNull View viewProductTax, @NonNull View viewTaskTax) {
    // Plain assignments with no checks, since bind has already checked each view.
    this.root = root;
    this.autoCurrencyValue = autoCurrencyValue;
    this.autoDueDate = autoDueDate;
    this.autoProductTax = autoProductTax;
    this.autoTaskTax = autoTaskTax;
    this.checkCustomer = checkCustomer;
    this.checkVendor = checkVendor;
    this.edtDateOpeningBalance = edtDateOpeningBalance;
    this.edtHourlyRate = edtHourlyRate;
    this.edtNotes = edtNotes;
    this.edtOpeningBalance = edtOpeningBalance;
    this.inputLayoutDateOpeningBalance = inputLayoutDateOpeningBalance;
    this.inputLayoutHourlyRate = inputLayoutHourlyRate;
    this.inputLayoutNotes = inputLayoutNotes;
    this.layoutContactAs = layoutContactAs;
    this.linearHourlyRate = linearHourlyRate;
    this.linearMainContactAs = linearMainContactAs;
    this.linearOpeningBalance = linearOpeningBalance;
    this.llOpeningBalanceMain = llOpeningBalanceMain;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.rootLayout = rootLayout;
    this.tvContactAs = tvContactAs;
    this.tvCurrencyHeader = tvCurrencyHeader;
    this.tvCurrencySymbol = tvCurrencySymbol;
    this.tvCurrencySymbolForOpeningBalance = tvCurrencySymbolForOpeningBalance;
    this.tvDueDate = tvDueDate;
    this.tvOpeningBalance = tvOpeningBalance;
    this.tvProductTax = tvProductTax;
    this.tvTaskTax = tvTaskTax;
    this.viewHourlyRate = viewHourlyRate;
    this.viewProductTax = viewProductTax;
    this.viewTaskTax = viewTaskTax;
  }

  /**
   * Returns the view that bind received, which is the top of the inflated layout and the view to
   * attach to a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  private final LinearLayout root;

  /**
   * Inflates with attachment off and adds the view to parent afterwards. With attachment on, the
   * inflater returns the parent instead of the layout root, and bind would then search the wrong
   * view. The parent is still passed so that the root gets its layout parameters from it.
   */
  @NonNull
  public static ContactSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_edit_contact_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view tree whose root must be a LinearLayout. The root is cast without a
   * check once the earlier lookups succeed, so another root type throws ClassCastException before
   * the constructor runs.
   */
  @NonNull
  public static ContactSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the missing child,
    // which the error message below uses.
    int id;
    // Labeled block used as an early exit: a failed lookup breaks out of it, skipping the
    // constructor call and falling through to the throw. For example, if autoCurrencyValue and
    // autoDueDate are found but autoProductTax is not, the break happens with id set to
    // R.id.autoProductTax. The exception then names that entry, and the later ids are never
    // checked.
    missingId: {
      id = R.id.autoCurrencyValue;
      // The lookup searches below rootView, not rootView itself. Its result is cast to the type of
      // the local, so a view with the right id but a different class throws ClassCastException
      // instead of breaking out.
      MaterialAutoCompleteTextView autoCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (autoCurrencyValue == null) {
        break missingId;
      }

      id = R.id.autoDueDate;
      MaterialAutoCompleteTextView autoDueDate = ViewBindings.findChildViewById(rootView, id);
      if (autoDueDate == null) {
        break missingId;
      }

      id = R.id.autoProductTax;
      MaterialAutoCompleteTextView autoProductTax = ViewBindings.findChildViewById(rootView, id);
      if (autoProductTax == null) {
        break missingId;
      }

      id = R.id.autoTaskTax;
      MaterialAutoCompleteTextView autoTaskTax = ViewBindings.findChildViewById(rootView, id);
      if (autoTaskTax == null) {
        break missingId;
      }

      id = R.id.checkCustomer;
      AppCompatCheckBox checkCustomer = ViewBindings.findChildViewById(rootView, id);
      if (checkCustomer == null) {
        break missingId;
      }

      id = R.id.checkVendor;
      AppCompatCheckBox checkVendor = ViewBindings.findChildViewById(rootView, id);
      if (checkVendor == null) {
        break missingId;
      }

      id = R.id.edtDateOpeningBalance;
      TextInputEditText edtDateOpeningBalance = ViewBindings.findChildViewById(rootView, id);
      if (edtDateOpeningBalance == null) {
        break missingId;
      }

      id = R.id.edtHourlyRate;
      EditText edtHourlyRate = ViewBindings.findChildViewById(rootView, id);
      if (edtHourlyRate == null) {
        break missingId;
      }

      id = R.id.edtNotes;
      TextInputEditText edtNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtNotes == null) {
        break missingId;
      }

      id = R.id.edtOpeningBalance;
      EditText edtOpeningBalance = ViewBindings.findChildViewById(rootView, id);
      if (edtOpeningBalance == null) {
        break missingId;
      }

      id = R.id.inputLayoutDateOpeningBalance;
      TextInputLayout inputLayoutDateOpeningBalance = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDateOpeningBalance == null) {
        break missingId;
      }

      id = R.id.inputLayoutHourlyRate;
      TextView inputLayoutHourlyRate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutHourlyRate == null) {
        break missingId;
      }

      id = R.id.inputLayoutNotes;
      TextInputLayout inputLayoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNotes == null) {
        break missingId;
      }

      id = R.id.layoutContactAs;
      LinearLayout layoutContactAs = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactAs == null) {
        break missingId;
      }

      id = R.id.linearHourlyRate;
      LinearLayout linearHourlyRate = ViewBindings.findChildViewById(rootView, id);
      if (linearHourlyRate == null) {
        break missingId;
      }

      id = R.id.linearMainContactAs;
      LinearLayout linearMainContactAs = ViewBindings.findChildViewById(rootView, id);
      if (linearMainContactAs == null) {
        break missingId;
      }

      id = R.id.linearOpeningBalance;
      LinearLayout linearOpeningBalance = ViewBindings.findChildViewById(rootView, id);
      if (linearOpeningBalance == null) {
        break missingId;
      }

      id = R.id.ll_opening_balance_main;
      LinearLayout llOpeningBalanceMain = ViewBindings.findChildViewById(rootView, id);
      if (llOpeningBalanceMain == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so this value and the root passed to the
      // constructor are the same object.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvContactAs;
      TextView tvContactAs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAs == null) {
        break missingId;
      }

      id = R.id.tvCurrencyHeader;
      TextInputLayout tvCurrencyHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyHeader == null) {
        break missingId;
      }

      id = R.id.tvCurrencySymbol;
      TextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.tvCurrencySymbolForOpeningBalance;
      TextView tvCurrencySymbolForOpeningBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySymbolForOpeningBalance == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextInputLayout tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvOpeningBalance;
      TextView tvOpeningBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningBalance == null) {
        break missingId;
      }

      id = R.id.tvProductTax;
      TextInputLayout tvProductTax = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTax == null) {
        break missingId;
      }

      id = R.id.tvTaskTax;
      TextInputLayout tvTaskTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTax == null) {
        break missingId;
      }

      id = R.id.viewHourlyRate;
      View viewHourlyRate = ViewBindings.findChildViewById(rootView, id);
      if (viewHourlyRate == null) {
        break missingId;
      }

      id = R.id.viewProductTax;
      View viewProductTax = ViewBindings.findChildViewById(rootView, id);
      if (viewProductTax == null) {
        break missingId;
      }

      id = R.id.viewTaskTax;
      View viewTaskTax = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskTax == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded, so every argument is non-null and meets the
      // constructor's non-null contract.
      return new ContactSettingsBinding((LinearLayout) rootView, autoCurrencyValue, autoDueDate,
          autoProductTax, autoTaskTax, checkCustomer, checkVendor, edtDateOpeningBalance,
          edtHourlyRate, edtNotes, edtOpeningBalance, inputLayoutDateOpeningBalance,
          inputLayoutHourlyRate, inputLayoutNotes, layoutContactAs, linearHourlyRate,
          linearMainContactAs, linearOpeningBalance, llOpeningBalanceMain, mainLayout,
          nestedScrollView, rootLayout, tvContactAs, tvCurrencyHeader, tvCurrencySymbol,
          tvCurrencySymbolForOpeningBalance, tvDueDate, tvOpeningBalance, tvProductTax, tvTaskTax,
          viewHourlyRate, viewProductTax, viewTaskTax);
    }
    // Turns the numeric id into its full resource name so the message is readable; this uses the
    // resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised here, so a missing child fails at bind time instead of later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the new_edit_expense layout so callers can reach each
 * form control without repeated lookups. A binding comes from inflate, which builds the view tree
 * and hands it to bind, or from bind called directly on a root that is already inflated. bind
 * looks up each required child by resource id in a fixed order and, at the first one not found,
 * throws a NullPointerException naming that id. Only when every lookup succeeds does it call the
 * private constructor, which stores the references in final fields. getRoot returns the top
 * LinearLayout, the same object that is also exposed as rootContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.Utility.CustomAutoCompleteText;
import com.evdedor.miandroid.R;

/**
 * Instances only hold references: every field is final and assigned once in the constructor, and
 * no method here changes which view a field points to. The views themselves stay mutable and live
 * in the view tree the caller inflated or passed in.
 */
public final class ExpenseFormBinding implements ViewBinding {
  /**
   * Private reference to the root view, reached through getRoot. It is the same object as the
   * public rootContainer field because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * CustomAutoCompleteText is a project type, so bind needs the view under this id to be of that
   * class or a subclass; autoPaymentType below has the same requirement.
   */
  @NonNull
  public final CustomAutoCompleteText autoCategory;

  @NonNull
  public final MaterialAutoCompleteTextView autoCurrencyValue;

  @NonNull
  public final CustomAutoCompleteText autoPaymentType;

  @NonNull
  public final MaterialAutoCompleteTextView autoTaxValue;

  @NonNull
  public final AutoCompleteTextView autoVendorName;

  @NonNull
  public final AppCompatCheckBox checkBoxRecurring;

  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final AppCompatEditText edtDescription;

  @NonNull
  public final TextInputEditText edtNum;

  @NonNull
  public final TextInputEditText edtShippingCost;

  @NonNull
  public final ImageView imgAttachment;

  @NonNull
  public final ImageView imgCustomerSelection;

  @NonNull
  public final ImageView imgDetailHeader;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutAttachment;

  @NonNull
  public final LinearLayout layoutAttachment2;

  @NonNull
  public final LinearLayout layoutAttachmentHeader;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutDescriptionHeader;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutDetailHeader;

  @NonNull
  public final LinearLayout layoutDetailHideShow;

  @NonNull
  public final LinearLayout layoutExpenseAmount;

  @NonNull
  public final LinearLayout layoutExpenseCurrency;

  @NonNull
  public final LinearLayout layoutPaymentType;

  @NonNull
  public final LinearLayout layoutRecurring;

  @NonNull
  public final LinearLayout layoutRoundedOff;

  @NonNull
  public final LinearLayout layoutShippingCost;

  @NonNull
  public final LinearLayout layoutSummary;

  @NonNull
  public final LinearLayout layoutSummaryHeader;

  @NonNull
  public final LinearLayout layoutSummaryRecyclerView;

  @NonNull
  public final LinearLayout layoutTax;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final LinearLayout layoutVendor;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Not looked up by id. bind casts the root view itself into this field, so it is identical to
   * the object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Declared as a plain View, so bind accepts any view class under this id. Callers must cast it
   * themselves before using type-specific methods.
   */
  @NonNull
  public final View paymentTypeView;

  /**
   * bind only locates this list. No adapter or layout manager is attached in this class, so the
   * caller must set them before the list shows any items.
   */
  @NonNull
  public final RecyclerView recyclerViewTax;

  @NonNull
  public final SwitchCompat swAutoScan;

  /**
   * Typed as TextInputLayout despite the tv prefix. Several tv fields here wrap an input rather
   * than being plain TextViews, so check the declared type before calling text methods on them.
   */
  @NonNull
  public final TextInputLayout tvAmountHeader;

  @NonNull
  public final TextView tvAttachmentDetails;

  @NonNull
  public final TextView tvAttachmentHeader;

  @NonNull
  public final TextInputLayout tvCategoryHeader;

  @NonNull
  public final TextInputLayout tvCurrencyHeader;

  @NonNull
  public final TextInputLayout tvDateHeader;

  /**
   * An editable TextInputEditText rather than a plain TextView, so user input as well as code can
   * change its text.
   */
  @NonNull
  public final TextInputEditText tvDateValue;

  @NonNull
  public final TextView tvDescriptionHeader;

  @NonNull
  public final TextView tvDetailHeader;

  @NonNull
  public final TextView tvExpenseAmountHeader;

  @NonNull
  public final TextView tvExpenseAmountValue;

  @NonNull
  public final TextView tvNewVendor;

  @NonNull
  public final TextInputLayout tvNumber;

  @NonNull
  public final TextInputLayout tvPaymentTypeHeader;

  @NonNull
  public final TextView tvRecurringHeader;

  @NonNull
  public final TextView tvRecurringValue;

  /**
   * An EditText, while tvRecurringValue above is a TextView. The two are separate views under
   * different ids, and bind requires both.
   */
  @NonNull
  public final EditText tvRecurringValue2;

  @NonNull
  public final TextView tvRoundedOffHeader;

  @NonNull
  public final TextView tvRoundedOffValue;

  @NonNull
  public final TextInputLayout tvShippingCost;

  @NonNull
  public final TextView tvShippingCostHeader;

  @NonNull
  public final TextView tvShippingCostValue;

  @NonNull
  public final TextView tvSummaryHeader;

  @NonNull
  public final TextInputLayout tvTax;

  @NonNull
  public final TextView tvTotalHeader;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * Plain View fields like this one and the three after it are checked only for presence by bind,
   * never for class.
   */
  @NonNull
  public final View viewAttachment;

  @NonNull
  public final View viewNumberCurrency;

  @NonNull
  public final View viewSummary;

  @NonNull
  public final View viewSummary1;

  @NonNull
  public final View viewSummary2;

  /**
   * Only bind calls this, and it passes arguments by position in the order of this parameter list.
   * Many neighbours share a type, so swapping two LinearLayout or TextView arguments would still
   * compile but would silently store the wrong views.
   */
  private ExpenseFormBinding(@NonNull LinearLayout rootLayout,
      @NonNull CustomAutoCompleteText autoCategory,
      @NonNull MaterialAutoCompleteTextView autoCurrencyValue,
      @NonNull CustomAutoCompleteText autoPaymentType,
      @NonNull MaterialAutoCompleteTextView autoTaxValue,
      @NonNull AutoCompleteTextView autoVendorName,
      @NonNull AppCompatCheckBox checkBoxRecurring, @NonNull TextInputEditText edtAmount,
      @NonNull AppCompatEditText edtDescription, @NonNull TextInputEditText edtNum,
      @NonNull TextInputEditText edtShippingCost, @NonNull ImageView imgAttachment,
      @NonNull ImageView imgCustomerSelection, @NonNull ImageView imgDetailHeader,
      @NonNull LinearLayout layoutAmount, @NonNull LinearLayout layoutAttachment,
      @NonNull LinearLayout layoutAttachment2, @NonNull LinearLayout layoutAttachmentHeader,
      @NonNull LinearLayout layoutCategory, @NonNull LinearLayout layoutCurrency,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutDescription,
      @NonNull LinearLayout layoutDescriptionHeader, @NonNull LinearLayout layoutDetail,
      @NonNull LinearLayout layoutDetailHeader, @NonNull LinearLayout layoutDetailHideShow,
      @NonNull LinearLayout layoutExpenseAmount, @NonNull LinearLayout layoutExpenseCurrency,
      @NonNull LinearLayout layoutPaymentType, @NonNull LinearLayout layoutRecurring,
      @NonNull LinearLayout layoutRoundedOff, @NonNull LinearLayout layoutShippingCost,
      @NonNull LinearLayout layoutSummary, @NonNull LinearLayout layoutSummaryHeader,
      @NonNull LinearLayout layoutSummaryRecyclerView, @NonNull LinearLayout layoutTax,
      @NonNull LinearLayout layoutTotal, @NonNull LinearLayout layoutVendor,
      @NonNull LinearLayout mainLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout rootContainer, @NonNull View paymentTypeView,
      @NonNull RecyclerView recyclerViewTax, @NonNull SwitchCompat swAutoScan,
      @NonNull TextInputLayout tvAmountHeader, @NonNull TextView tvAttachmentDetails,
      @NonNull TextView tvAttachmentHeader, @NonNull TextInputLayout tvCategoryHeader,
      @NonNull TextInputLayout tvCurrencyHeader, @NonNull TextInputLayout tvDateHeader,
      @NonNull TextInputEditText tvDateValue, @NonNull TextView tvDescriptionHeader,
      @NonNull TextView tvDetailHeader, @NonNull TextView tvExpenseAmountHeader,
      @NonNull TextView tvExpenseAmountValue, @NonNull TextView tvNewVendor,
      @NonNull TextInputLayout tvNumber, @NonNull TextInputLayout tvPaymentTypeHeader,
      @NonNull TextView tvRecurringHeader, @NonNull TextView tvRecurringValue,
      @NonNull EditText tvRecurringValue2, @NonNull TextView tvRoundedOffHeader,
      @NonNull TextView tvRoundedOffValue, @NonNull TextInputLayout tvShippingCost,
      @NonNull TextView tvShippingCostHeader, @NonNull TextView tvShippingCostValue,
      @NonNull TextView tvSummaryHeader, @NonNull TextInputLayout tvTax,
      @NonNull TextView tvTotalHeader, @NonNull TextView tvTotalValue,
      @NonNull View viewAttachment, @NonNull View viewNumberCurrency, @NonNull View viewSummary,
      @NonNull View viewSummary1, @NonNull View viewSummary2) {
    // The assignments mirror the parameter list one for one. A field added to the class needs a
    // parameter, an assignment here and a lookup in bind; a final field left unassigned will not
    // compile.
    this.rootLayout = rootLayout;
    this.autoCategory = autoCategory;
    this.autoCurrencyValue = autoCurrencyValue;
    this.autoPaymentType = autoPaymentType;
    this.autoTaxValue = autoTaxValue;
    this.autoVendorName = autoVendorName;
    this.checkBoxRecurring = checkBoxRecurring;
    this.edtAmount = edtAmount;
    this.edtDescription = edtDescription;
    this.edtNum = edtNum;
    this.edtShippingCost = edtShippingCost;
    this.imgAttachment = imgAttachment;
    this.imgCustomerSelection = imgCustomerSelection;
    this.imgDetailHeader = imgDetailHeader;
    this.layoutAmount = layoutAmount;
    this.layoutAttachment = layoutAttachment;
    this.layoutAttachment2 = layoutAttachment2;
    this.layoutAttachmentHeader = layoutAttachmentHeader;
    this.layoutCategory = layoutCategory;
    this.layoutCurrency = layoutCurrency;
    this.layoutDate = layoutDate;
    this.layoutDescription = layoutDescription;
    this.layoutDescriptionHeader = layoutDescriptionHeader;
    this.layoutDetail = layoutDetail;
    this.layoutDetailHeader = layoutDetailHeader;
    this.layoutDetailHideShow = layoutDetailHideShow;
    this.layoutExpenseAmount = layoutExpenseAmount;
    this.layoutExpenseCurrency = layoutExpenseCurrency;
    this.layoutPaymentType = layoutPaymentType;
    this.layoutRecurring = layoutRecurring;
    this.layoutRoundedOff = layoutRoundedOff;
    this.layoutShippingCost = layoutShippingCost;
    this.layoutSummary = layoutSummary;
    this.layoutSummaryHeader = layoutSummaryHeader;
    this.layoutSummaryRecyclerView = layoutSummaryRecyclerView;
    this.layoutTax = layoutTax;
    this.layoutTotal = layoutTotal;
    this.layoutVendor = layoutVendor;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    // Receives the same root object as rootLayout, but through a separate parameter.
    this.rootContainer = rootContainer;
    this.paymentTypeView = paymentTypeView;
    this.recyclerViewTax = recyclerViewTax;
    this.swAutoScan = swAutoScan;
    this.tvAmountHeader = tvAmountHeader;
    this.tvAttachmentDetails = tvAttachmentDetails;
    this.tvAttachmentHeader = tvAttachmentHeader;
    this.tvCategoryHeader = tvCategoryHeader;
    this.tvCurrencyHeader = tvCurrencyHeader;
    this.tvDateHeader = tvDateHeader;
    this.tvDateValue = tvDateValue;
    this.tvDescriptionHeader = tvDescriptionHeader;
    this.tvDetailHeader = tvDetailHeader;
    this.tvExpenseAmountHeader = tvExpenseAmountHeader;
    this.tvExpenseAmountValue = tvExpenseAmountValue;
    this.tvNewVendor = tvNewVendor;
    this.tvNumber = tvNumber;
    this.tvPaymentTypeHeader = tvPaymentTypeHeader;
    this.tvRecurringHeader = tvRecurringHeader;
    this.tvRecurringValue = tvRecurringValue;
    this.tvRecurringValue2 = tvRecurringValue2;
    this.tvRoundedOffHeader = tvRoundedOffHeader;
    this.tvRoundedOffValue = tvRoundedOffValue;
    this.tvShippingCost = tvShippingCost;
    this.tvShippingCostHeader = tvShippingCostHeader;
    this.tvShippingCostValue = tvShippingCostValue;
    this.tvSummaryHeader = tvSummaryHeader;
    this.tvTax = tvTax;
    this.tvTotalHeader = tvTotalHeader;
    this.tvTotalValue = tvTotalValue;
    this.viewAttachment = viewAttachment;
    this.viewNumberCurrency = viewNumberCurrency;
    this.viewSummary = viewSummary;
    this.viewSummary1 = viewSummary1;
    this.viewSummary2 = viewSummary2;
  }

  /**
   * Satisfies ViewBinding by returning the stored root. This is the top of the inflated tree, and
   * every other view field is a descendant of it found by bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Builds the view tree for R.layout.new_edit_expense and binds it. parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static ExpenseFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false. The parent, when given, only supplies layout
    // parameters for the root, and the new tree is not yet in the hierarchy.
    View root = inflater.inflate(R.layout.new_edit_expense, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true the parent must be
    // non-null, because addView is called on it directly and a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. If a required view is missing, the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  /**
   * Resolves every required descendant of rootView and builds the binding, or fails at the first
   * gap. Each lookup is followed by a null check that breaks out of the labelled block, so the
   * first absent id decides the message. For a tree lacking R.id.edtNum, the eight lookups before
   * it succeed and the ninth returns null. id still holds R.id.edtNum, and the message names that
   * id. rootView must also be a LinearLayout, or the casts throw a ClassCastException.
   */
  @NonNull
  public static ExpenseFormBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value, the id being looked up when the block was
    // left, survives the break and feeds the error message.
    int id;
    // A labelled block is used rather than a loop because each view has its own static type. break
    // missingId jumps straight to the error code after the block and skips the constructor call.
    missingId: {
      // findChildViewById returns null when no descendant has the id. The result is cast to the
      // declared local type, so a view of an incompatible class under this id throws a
      // ClassCastException here instead of reaching the missing-id path.
      id = R.id.autoCategory;
      CustomAutoCompleteText autoCategory = ViewBindings.findChildViewById(rootView, id);
      if (autoCategory == null) {
        break missingId;
      }

      id = R.id.autoCurrencyValue;
      MaterialAutoCompleteTextView autoCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (autoCurrencyValue == null) {
        break missingId;
      }

      id = R.id.autoPaymentType;
      CustomAutoCompleteText autoPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (autoPaymentType == null) {
        break missingId;
      }

      id = R.id.autoTaxValue;
      MaterialAutoCompleteTextView autoTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (autoTaxValue == null) {
        break missingId;
      }

      id = R.id.autoVendorName;
      AutoCompleteTextView autoVendorName = ViewBindings.findChildViewById(rootView, id);
      if (autoVendorName == null) {
        break missingId;
      }

      id = R.id.checkBoxRecurring;
      AppCompatCheckBox checkBoxRecurring = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRecurring == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      TextInputEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      AppCompatEditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtNum;
      TextInputEditText edtNum = ViewBindings.findChildViewById(rootView, id);
      if (edtNum == null) {
        break missingId;
      }

      id = R.id.edtShippingCost;
      TextInputEditText edtShippingCost = ViewBindings.findChildViewById(rootView, id);
      if (edtShippingCost == null) {
        break missingId;
      }

      id = R.id.imgAttachment;
      ImageView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.imgCustomerSelection;
      ImageView imgCustomerSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomerSelection == null) {
        break missingId;
      }

      id = R.id.imgDetailHeader;
      ImageView imgDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailHeader == null) {
        break missingId;
      }

      // Layout containers are checked the same way as inputs. Changing a container's id in the
      // layout resource makes bind fail just as a missing input field would.
      id = R.id.layoutAmount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layoutAttachment;
      LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachment == null) {
        break missingId;
      }

      id = R.id.layoutAttachment2;
      LinearLayout layoutAttachment2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachment2 == null) {
        break missingId;
      }

      id = R.id.layoutAttachmentHeader;
      LinearLayout layoutAttachmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachmentHeader == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutCurrency;
      LinearLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutDescriptionHeader;
      LinearLayout layoutDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutDetailHeader;
      LinearLayout layoutDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailHeader == null) {
        break missingId;
      }

      id = R.id.layoutDetailHideShow;
      LinearLayout layoutDetailHideShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailHideShow == null) {
        break missingId;
      }

      id = R.id.layoutExpenseAmount;
      LinearLayout layoutExpenseAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpenseAmount == null) {
        break missingId;
      }

      id = R.id.layoutExpenseCurrency;
      LinearLayout layoutExpenseCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpenseCurrency == null) {
        break missingId;
      }

      id = R.id.layoutPaymentType;
      LinearLayout layoutPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentType == null) {
        break missingId;
      }

      id = R.id.layoutRecurring;
      LinearLayout layoutRecurring = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecurring == null) {
        break missingId;
      }

      id = R.id.layoutRoundedOff;
      LinearLayout layoutRoundedOff = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoundedOff == null) {
        break missingId;
      }

      id = R.id.layoutShippingCost;
      LinearLayout layoutShippingCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippingCost == null) {
        break missingId;
      }

      id = R.id.layoutSummary;
      LinearLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.layoutSummaryHeader;
      LinearLayout layoutSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryHeader == null) {
        break missingId;
      }

      id = R.id.layoutSummaryRecyclerView;
      LinearLayout layoutSummaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.layoutTax;
      LinearLayout layoutTax = ViewBindings.findChildViewById(rootView, id);
      if (layoutTax == null) {
        break missingId;
      }

      id = R.id.layoutTotal;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.layoutVendor;
      LinearLayout layoutVendor = ViewBindings.findChildViewById(rootView, id);
      if (layoutVendor == null) {
        break missingId;
      }

      // Searched among the descendants of rootView like the others. It is independent of
      // rootContainer, which is the root itself.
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

      // The root goes into this field directly, without a lookup. The cast runs only after all
      // earlier lookups succeeded, so a missing earlier view is reported before a wrong root type
      // would be.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // Bound as a plain View, so only the presence of this id is checked, not the view's class.
      id = R.id.paymentTypeView;
      View paymentTypeView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeView == null) {
        break missingId;
      }

      id = R.id.recyclerViewTax;
      RecyclerView recyclerViewTax = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTax == null) {
        break missingId;
      }

      id = R.id.swAutoScan;
      SwitchCompat swAutoScan = ViewBindings.findChildViewById(rootView, id);
      if (swAutoScan == null) {
        break missingId;
      }

      id = R.id.tvAmountHeader;
      TextInputLayout tvAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountHeader == null) {
        break missingId;
      }

      id = R.id.tvAttachmentDetails;
      TextView tvAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentDetails == null) {
        break missingId;
      }

      id = R.id.tvAttachmentHeader;
      TextView tvAttachmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentHeader == null) {
        break missingId;
      }

      id = R.id.tvCategoryHeader;
      TextInputLayout tvCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryHeader == null) {
        break missingId;
      }

      id = R.id.tvCurrencyHeader;
      TextInputLayout tvCurrencyHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyHeader == null) {
        break missingId;
      }

      id = R.id.tvDateHeader;
      TextInputLayout tvDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHeader == null) {
        break missingId;
      }

      id = R.id.tvDateValue;
      TextInputEditText tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tvDescriptionHeader;
      TextView tvDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.tvDetailHeader;
      TextView tvDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailHeader == null) {
        break missingId;
      }

      id = R.id.tvExpenseAmountHeader;
      TextView tvExpenseAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseAmountHeader == null) {
        break missingId;
      }

      id = R.id.tvExpenseAmountValue;
      TextView tvExpenseAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseAmountValue == null) {
        break missingId;
      }

      id = R.id.tvNewVendor;
      TextView tvNewVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVendor == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextInputLayout tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPaymentTypeHeader;
      TextInputLayout tvPaymentTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTypeHeader == null) {
        break missingId;
      }

      id = R.id.tvRecurringHeader;
      TextView tvRecurringHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurringHeader == null) {
        break missingId;
      }

      id = R.id.tvRecurringValue;
      TextView tvRecurringValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurringValue == null) {
        break missingId;
      }

      id = R.id.tvRecurringValue2;
      EditText tvRecurringValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurringValue2 == null) {
        break missingId;
      }

      id = R.id.tvRoundedOffHeader;
      TextView tvRoundedOffHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundedOffHeader == null) {
        break missingId;
      }

      id = R.id.tvRoundedOffValue;
      TextView tvRoundedOffValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundedOffValue == null) {
        break missingId;
      }

      id = R.id.tvShippingCost;
      TextInputLayout tvShippingCost = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingCost == null) {
        break missingId;
      }

      id = R.id.tvShippingCostHeader;
      TextView tvShippingCostHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingCostHeader == null) {
        break missingId;
      }

      id = R.id.tvShippingCostValue;
      TextView tvShippingCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingCostValue == null) {
        break missingId;
      }

      id = R.id.tvSummaryHeader;
      TextView tvSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryHeader == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextInputLayout tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTotalHeader;
      TextView tvTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHeader == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.viewAttachment;
      View viewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (viewAttachment == null) {
        break missingId;
      }

      id = R.id.viewNumberCurrency;
      View viewNumberCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewNumberCurrency == null) {
        break missingId;
      }

      id = R.id.viewSummary;
      View viewSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewSummary == null) {
        break missingId;
      }

      id = R.id.viewSummary1;
      View viewSummary1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSummary1 == null) {
        break missingId;
      }

      // This is the last required lookup; passing it is the only way to reach the return below.
      id = R.id.viewSummary2;
      View viewSummary2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSummary2 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again here for rootLayout,
      // and the root cast earlier goes in as rootContainer, so both fields refer to rootView.
      return new ExpenseFormBinding((LinearLayout) rootView, autoCategory, autoCurrencyValue,
          autoPaymentType, autoTaxValue, autoVendorName, checkBoxRecurring, edtAmount, edtDescription,
          edtNum, edtShippingCost, imgAttachment, imgCustomerSelection, imgDetailHeader,
          layoutAmount, layoutAttachment, layoutAttachment2, layoutAttachmentHeader, layoutCategory,
          layoutCurrency, layoutDate, layoutDescription, layoutDescriptionHeader, layoutDetail,
          layoutDetailHeader, layoutDetailHideShow, layoutExpenseAmount, layoutExpenseCurrency,
          layoutPaymentType, layoutRecurring, layoutRoundedOff, layoutShippingCost, layoutSummary,
          layoutSummaryHeader, layoutSummaryRecyclerView, layoutTax, layoutTotal, layoutVendor,
          mainLayout, nestedScrollView, rootContainer, paymentTypeView, recyclerViewTax, swAutoScan,
          tvAmountHeader, tvAttachmentDetails, tvAttachmentHeader, tvCategoryHeader,
          tvCurrencyHeader, tvDateHeader, tvDateValue, tvDescriptionHeader, tvDetailHeader,
          tvExpenseAmountHeader, tvExpenseAmountValue, tvNewVendor, tvNumber, tvPaymentTypeHeader,
          tvRecurringHeader, tvRecurringValue, tvRecurringValue2, tvRoundedOffHeader,
          tvRoundedOffValue, tvShippingCost, tvShippingCostHeader, tvShippingCostValue,
          tvSummaryHeader, tvTax, tvTotalHeader, tvTotalValue, viewAttachment, viewNumberCurrency,
          viewSummary, viewSummary1, viewSummary2);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, of the form
    // package:id/entry, for the message. getResourceName throws Resources.NotFoundException if the
    // root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException rather than an inflation error, so
    // callers that catch layout problems must handle this type. bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

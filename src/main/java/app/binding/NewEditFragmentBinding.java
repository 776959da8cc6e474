/*
 * Gives typed, ready-found references to the views of the new_edit_fragment layout, so calling
 * code can use fields instead of repeating id lookups. A caller gets an instance either from
 * inflate, which inflates the layout and passes its root on, or by calling bind on a root it
 * already holds. bind looks up each required child in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that carries that id's resource name. Only when
 * every lookup succeeds does it call the private constructor, which stores each view in a final
 * field. The root must be a FrameLayout, because bind casts it both for rootFrame and for the
 * constructor call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Implements ViewBinding so that code working with any binding can call getRoot. Because the
 * constructor is private, bind is the only way to create an instance, and inflate reaches it
 * through bind. Every field is final and assigned once, so an instance always describes the view
 * tree exactly as it stood when bind ran.
 */
public final class NewEditFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, and the value getRoot returns. It is private, so callers reach it
   * only through getRoot or through rootFrame, which holds the same object when built by bind.
   */
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  /**
   * This is the first id bind checks. If the layout lacks it, the exception names this id even
   * when later ids are also missing, because the search stops at the first gap.
   */
  @androidx.annotation.NonNull
  public final AutoCompleteTextView autoCustomerName;

  /**
   * Held as AppCompatEditText rather than plain EditText, so the view found under this id must be
   * that class or a subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @androidx.annotation.NonNull
  public final AppCompatEditText edtNotes;

  /**
   * Shares the exact type rules of edtNotes. Both are found by id in bind and assigned as
   * AppCompatEditText.
   */
  @androidx.annotation.NonNull
  public final AppCompatEditText edtTermsCondition;

  /**
   * bind looks this field up under R.id.floatingFramlayout, not under an id spelled like the
   * field. A layout change must keep that resource name, or bind throws a NullPointerException
   * naming it.
   */
  @androidx.annotation.NonNull
  public final FrameLayout floatingFrameLayout;

  /**
   * Not looked up by id. bind fills it by casting the root view itself, so it is the same object
   * that getRoot returns, and a change made through either reference affects the one view.
   */
  @androidx.annotation.NonNull
  public final FrameLayout rootFrame;

  /**
   * The ImageView fields run from here to imgProductTask. bind resolves each of them by its
   * matching R.id and checks it for null before going on to the next.
   */
  @androidx.annotation.NonNull
  public final ImageView imgAddTask;

  @androidx.annotation.NonNull
  public final ImageView imgAttachment;

  @androidx.annotation.NonNull
  public final ImageView imgCustomerEdit;

  @androidx.annotation.NonNull
  public final ImageView imgCustomerHeader;

  @androidx.annotation.NonNull
  public final ImageView imgCustomerSelection;

  @androidx.annotation.NonNull
  public final ImageView imgDeleteProduct;

  @androidx.annotation.NonNull
  public final ImageView imgDeleteTask;

  @androidx.annotation.NonNull
  public final ImageView imgDetailHeader;

  @androidx.annotation.NonNull
  public final ImageView imgProductTask;

  /**
   * The LinearLayout fields start here and run through mainLayout, with taskRecyclerViewLayout
   * also a LinearLayout further down. Because so many fields share this type, their order in the
   * constructor matters most here.
   */
  @androidx.annotation.NonNull
  public final LinearLayout layoutAddProduct;

  @androidx.annotation.NonNull
  public final LinearLayout layoutAddTask;

  @androidx.annotation.NonNull
  public final LinearLayout layoutAddress;

  @androidx.annotation.NonNull
  public final LinearLayout layoutAmountDue;

  @androidx.annotation.NonNull
  public final LinearLayout layoutAmountPaid;

  @androidx.annotation.NonNull
  public final LinearLayout layoutAttachment;

  /**
   * A separate id from layoutAttachment, looked up independently. The two fields refer to
   * different views unless the layout gives both ids to the same element, which Android does not
   * allow within one view.
   */
  @androidx.annotation.NonNull
  public final LinearLayout layoutAttachment2;

  @androidx.annotation.NonNull
  public final LinearLayout layoutAttachmentHeader;

  @androidx.annotation.NonNull
  public final LinearLayout layoutBillingShipping;

  @androidx.annotation.NonNull
  public final LinearLayout layoutCNAmountPaid;

  @androidx.annotation.NonNull
  public final LinearLayout layoutCustomer;

  @androidx.annotation.NonNull
  public final LinearLayout layoutCustomerHeader;

  @androidx.annotation.NonNull
  public final LinearLayout layoutDepositDue;

  @androidx.annotation.NonNull
  public final LinearLayout layoutDepositSummary;

  @androidx.annotation.NonNull
  public final LinearLayout layoutDetail;

  @androidx.annotation.NonNull
  public final LinearLayout layoutDetailHeader;

  @androidx.annotation.NonNull
  public final LinearLayout layoutDiscountSummary;

  @androidx.annotation.NonNull
  public final LinearLayout layoutInlineDiscount;

  @androidx.annotation.NonNull
  public final LinearLayout layoutNotes;

  @androidx.annotation.NonNull
  public final LinearLayout layoutNotesHeader;

  @androidx.annotation.NonNull
  public final LinearLayout layoutProduct;

  @androidx.annotation.NonNull
  public final LinearLayout layoutProductHeader;

  @androidx.annotation.NonNull
  public final LinearLayout layoutQuantityTotal;

  @androidx.annotation.NonNull
  public final LinearLayout layoutRounded;

  @androidx.annotation.NonNull
  public final LinearLayout layoutRoundedAmount;

  @androidx.annotation.NonNull
  public final LinearLayout layoutShippingCostSummary;

  @androidx.annotation.NonNull
  public final LinearLayout layoutSubTotal;

  @androidx.annotation.NonNull
  public final LinearLayout layoutSummary;

  @androidx.annotation.NonNull
  public final LinearLayout layoutSummaryHeader;

  @androidx.annotation.NonNull
  public final LinearLayout layoutTask;

  @androidx.annotation.NonNull
  public final LinearLayout layoutTaskHeader;

  @androidx.annotation.NonNull
  public final LinearLayout layoutTaxMain;

  @androidx.annotation.NonNull
  public final LinearLayout layoutTermsCondition;

  @androidx.annotation.NonNull
  public final LinearLayout layoutTermsConditionHeader;

  @androidx.annotation.NonNull
  public final LinearLayout layoutTotal;

  /**
   * An ordinary child found by R.id.mainLayout, separate from both rootView and rootFrame, which
   * are the root itself.
   */
  @androidx.annotation.NonNull
  public final LinearLayout mainLayout;

  /**
   * Held as the androidx NestedScrollView type. A layout that declares a different scroll class
   * under this id fails the cast in bind.
   */
  @androidx.annotation.NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The RecyclerView fields begin here. The binding only holds references: no adapter or layout
   * manager is set on these views in this class, so callers must attach them before any rows can
   * appear.
   */
  @androidx.annotation.NonNull
  public final RecyclerView productRecyclerView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerViewQuantity;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerViewTax;

  @androidx.annotation.NonNull
  public final RecyclerView taskRecyclerView;

  /**
   * Typed as LinearLayout, not RecyclerView, in spite of its name, so it cannot be used in place
   * of taskRecyclerView.
   */
  @androidx.annotation.NonNull
  public final LinearLayout taskRecyclerViewLayout;

  /**
   * The TextView fields run from here to tvTotalValue. Every one of them is required, so removing
   * any from the layout makes bind throw.
   */
  @androidx.annotation.NonNull
  public final TextView tvAddProduct;

  @androidx.annotation.NonNull
  public final TextView tvAddTask;

  @androidx.annotation.NonNull
  public final TextView tvAmountDueHeader;

  @androidx.annotation.NonNull
  public final TextView tvAmountDueValue;

  @androidx.annotation.NonNull
  public final TextView tvAmountPaidHeader;

  @androidx.annotation.NonNull
  public final TextView tvAmountPaidValue;

  @androidx.annotation.NonNull
  public final TextView tvAttachmentDetails;

  @androidx.annotation.NonNull
  public final TextView tvAttachmentHeader;

  @androidx.annotation.NonNull
  public final TextView tvCNAmountPaidHeader;

  @androidx.annotation.NonNull
  public final TextView tvCNAmountPaidValue;

  @androidx.annotation.NonNull
  public final TextView tvCustomerHeader;

  @androidx.annotation.NonNull
  public final TextView tvDepositDueHeader;

  @androidx.annotation.NonNull
  public final TextView tvDepositDueValue;

  @androidx.annotation.NonNull
  public final TextView tvDepositHeader;

  @androidx.annotation.NonNull
  public final TextView tvDepositValue;

  @androidx.annotation.NonNull
  public final TextView tvDetailHeader;

  @androidx.annotation.NonNull
  public final TextView tvDiscountHeader;

  @androidx.annotation.NonNull
  public final TextView tvDiscountValue;

  @androidx.annotation.NonNull
  public final TextView tvInlineDiscountHeader;

  @androidx.annotation.NonNull
  public final TextView tvInlineDiscountValue;

  @androidx.annotation.NonNull
  public final TextView tvNewCustomer;

  @androidx.annotation.NonNull
  public final TextView tvNotesHeader;

  @androidx.annotation.NonNull
  public final TextView tvProductHeader;

  @androidx.annotation.NonNull
  public final TextView tvRoundedAmountHeader;

  @androidx.annotation.NonNull
  public final TextView tvRoundedAmountValue;

  @androidx.annotation.NonNull
  public final TextView tvShippingCostHeader;

  @androidx.annotation.NonNull
  public final TextView tvShippingCostValue;

  @androidx.annotation.NonNull
  public final TextView tvSubTotalHeader;

  @androidx.annotation.NonNull
  public final TextView tvSubTotalValue;

  @androidx.annotation.NonNull
  public final TextView tvSummaryHeader;

  @androidx.annotation.NonNull
  public final TextView tvTaskHeader;

  @androidx.annotation.NonNull
  public final TextView tvTermsConditionHeader;

  @androidx.annotation.NonNull
  public final TextView tvTotal;

  @androidx.annotation.NonNull
  public final TextView tvTotalValue;

  /**
   * These last four fields are typed as plain View. Only View methods are available on them
   * without a cast, and bind accepts any view class under their ids.
   */
  @androidx.annotation.NonNull
  public final View viewAttachment;

  @androidx.annotation.NonNull
  public final View viewDetail;

  @androidx.annotation.NonNull
  public final View viewSummary;

  @androidx.annotation.NonNull
  public final View viewTask;

  /**
   * Stores each argument unchanged and does no checks of its own; non-null values are guaranteed
   * by bind, its only caller. Parameter order must match the argument list in bind exactly. Since
   * dozens of parameters share a type, two swapped LinearLayout or TextView arguments would still
   * compile but would wire fields to the wrong views.
   */
  private NewEditFragmentBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull AutoCompleteTextView autoCustomerName,
      @androidx.annotation.NonNull AppCompatEditText edtNotes,
      @androidx.annotation.NonNull AppCompatEditText edtTermsCondition,
      @androidx.annotation.NonNull FrameLayout floatingFrameLayout,
      @androidx.annotation.NonNull FrameLayout rootFrame, @androidx.annotation.NonNull ImageView imgAddTask,
      @androidx.annotation.NonNull ImageView imgAttachment,
      @androidx.annotation.NonNull ImageView imgCustomerEdit,
      @androidx.annotation.NonNull ImageView imgCustomerHeader,
      @androidx.annotation.NonNull ImageView imgCustomerSelection,
      @androidx.annotation.NonNull ImageView imgDeleteProduct,
      @androidx.annotation.NonNull ImageView imgDeleteTask,
      @androidx.annotation.NonNull ImageView imgDetailHeader,
      @androidx.annotation.NonNull ImageView imgProductTask,
      @androidx.annotation.NonNull LinearLayout layoutAddProduct,
      @androidx.annotation.NonNull LinearLayout layoutAddTask,
      @androidx.annotation.NonNull LinearLayout layoutAddress,
      @androidx.annotation.NonNull LinearLayout layoutAmountDue,
      @androidx.annotation.NonNull LinearLayout layoutAmountPaid,
      @androidx.annotation.NonNull LinearLayout layoutAttachment,
      @androidx.annotation.NonNull LinearLayout layoutAttachment2,
      @androidx.annotation.NonNull LinearLayout layoutAttachmentHeader,
      @androidx.annotation.NonNull LinearLayout layoutBillingShipping,
      @androidx.annotation.NonNull LinearLayout layoutCNAmountPaid,
      @androidx.annotation.NonNull LinearLayout layoutCustomer,
      @androidx.annotation.NonNull LinearLayout layoutCustomerHeader,
      @androidx.annotation.NonNull LinearLayout layoutDepositDue,
      @androidx.annotation.NonNull LinearLayout layoutDepositSummary,
      @androidx.annotation.NonNull LinearLayout layoutDetail,
      @androidx.annotation.NonNull LinearLayout layoutDetailHeader,
      @androidx.annotation.NonNull LinearLayout layoutDiscountSummary,
      @androidx.annotation.NonNull LinearLayout layoutInlineDiscount,
      @androidx.annotation.NonNull LinearLayout layoutNotes,
      @androidx.annotation.NonNull LinearLayout layoutNotesHeader,
      @androidx.annotation.NonNull LinearLayout layoutProduct,
      @androidx.annotation.NonNull LinearLayout layoutProductHeader,
      @androidx.annotation.NonNull LinearLayout layoutQuantityTotal,
      @androidx.annotation.NonNull LinearLayout layoutRounded,
      @androidx.annotation.NonNull LinearLayout layoutRoundedAmount,
      @androidx.annotation.NonNull LinearLayout layoutShippingCostSummary,
      @androidx.annotation.NonNull LinearLayout layoutSubTotal,
      @androidx.annotation.NonNull LinearLayout layoutSummary,
      @androidx.annotation.NonNull LinearLayout layoutSummaryHeader,
      @androidx.annotation.NonNull LinearLayout layoutTask,
      @androidx.annotation.NonNull LinearLayout layoutTaskHeader,
      @androidx.annotation.NonNull LinearLayout layoutTaxMain,
      @androidx.annotation.NonNull LinearLayout layoutTermsCondition,
      @androidx.annotation.NonNull LinearLayout layoutTermsConditionHeader,
      @androidx.annotation.NonNull LinearLayout layoutTotal,
      @androidx.annotation.NonNull LinearLayout mainLayout,
      @androidx.annotation.NonNull NestedScrollView nestedScrollView,
      @androidx.annotation.NonNull RecyclerView productRecyclerView,
      @androidx.annotation.NonNull RecyclerView recyclerViewQuantity,
      @androidx.annotation.NonNull RecyclerView recyclerViewTax,
      @androidx.annotation.NonNull RecyclerView taskRecyclerView,
      @androidx.annotation.NonNull LinearLayout taskRecyclerViewLayout,
      @androidx.annotation.NonNull TextView tvAddProduct, @androidx.annotation.NonNull TextView tvAddTask,
      @androidx.annotation.NonNull TextView tvAmountDueHeader,
      @androidx.annotation.NonNull TextView tvAmountDueValue,
      @androidx.annotation.NonNull TextView tvAmountPaidHeader,
      @androidx.annotation.NonNull TextView tvAmountPaidValue,
      @androidx.annotation.NonNull TextView tvAttachmentDetails,
      @androidx.annotation.NonNull TextView tvAttachmentHeader,
      @androidx.annotation.NonNull TextView tvCNAmountPaidHeader,
      @androidx.annotation.NonNull TextView tvCNAmountPaidValue,
      @androidx.annotation.NonNull TextView tvCustomerHeader,
      @androidx.annotation.NonNull TextView tvDepositDueHeader,
      @androidx.annotation.NonNull TextView tvDepositDueValue,
      @androidx.annotation.NonNull TextView tvDepositHeader,
      @androidx.annotation.NonNull TextView tvDepositValue,
      @androidx.annotation.NonNull TextView tvDetailHeader,
      @androidx.annotation.NonNull TextView tvDiscountHeader,
      @androidx.annotation.NonNull TextView tvDiscountValue,
      @androidx.annotation.NonNull TextView tvInlineDiscountHeader,
      @androidx.annotation.NonNull TextView tvInlineDiscountValue,
      @androidx.annotation.NonNull TextView tvNewCustomer,
      @androidx.annotation.NonNull TextView tvNotesHeader,
      @androidx.annotation.NonNull TextView tvProductHeader,
      @androidx.annotation.NonNull TextView tvRoundedAmountHeader,
      @androidx.annotation.NonNull TextView tvRoundedAmountValue,
      @androidx.annotation.NonNull TextView tvShippingCostHeader,
      @androidx.annotation.NonNull TextView tvShippingCostValue,
      @androidx.annotation.NonNull TextView tvSubTotalHeader,
      @androidx.annotation.NonNull TextView tvSubTotalValue,
      @androidx.annotation.NonNull TextView tvSummaryHeader,
      @androidx.annotation.NonNull TextView tvTaskHeader,
      @androidx.annotation.NonNull TextView tvTermsConditionHeader,
      @androidx.annotation.NonNull TextView tvTotal, @androidx.annotation.NonNull TextView tvTotalValue,
      @androidx.annotation.NonNull View viewAttachment, @androidx.annotation.NonNull View viewDetail,
      @androidx.annotation.NonNull View viewSummary, @androidx.annotation.NonNull View viewTask) {
    // The first parameter, the root view, goes to the private field that backs getRoot.
    this.rootView = rootView;
    this.autoCustomerName = autoCustomerName;
    this.edtNotes = edtNotes;
    this.edtTermsCondition = edtTermsCondition;
    this.floatingFrameLayout = floatingFrameLayout;
    // bind passes the cast root here as well, so this field and rootView end up pointing at the
    // same FrameLayout.
    this.rootFrame = rootFrame;
    this.imgAddTask = imgAddTask;
    this.imgAttachment = imgAttachment;
    this.imgCustomerEdit = imgCustomerEdit;
    this.imgCustomerHeader = imgCustomerHeader;
    this.imgCustomerSelection = imgCustomerSelection;
    this.imgDeleteProduct = imgDeleteProduct;
    this.imgDeleteTask = imgDeleteTask;
    this.imgDetailHeader = imgDetailHeader;
    this.imgProductTask = imgProductTask;
    // The LinearLayout assignments begin here and must stay in step with the parameter order
    // above, where one mismatched name would shift a view to the wrong field.
    this.layoutAddProduct = layoutAddProduct;
    this.layoutAddTask = layoutAddTask;
    this.layoutAddress = layoutAddress;
    this.layoutAmountDue = layoutAmountDue;
    this.layoutAmountPaid = layoutAmountPaid;
    this.layoutAttachment = layoutAttachment;
    this.layoutAttachment2 = layoutAttachment2;
    this.layoutAttachmentHeader = layoutAttachmentHeader;
    this.layoutBillingShipping = layoutBillingShipping;
    this.layoutCNAmountPaid = layoutCNAmountPaid;
    this.layoutCustomer = layoutCustomer;
    this.layoutCustomerHeader = layoutCustomerHeader;
    this.layoutDepositDue = layoutDepositDue;
    this.layoutDepositSummary = layoutDepositSummary;
    this.layoutDetail = layoutDetail;
    this.layoutDetailHeader = layoutDetailHeader;
    this.layoutDiscountSummary = layoutDiscountSummary;
    this.layoutInlineDiscount = layoutInlineDiscount;
    this.layoutNotes = layoutNotes;
    this.layoutNotesHeader = layoutNotesHeader;
    this.layoutProduct = layoutProduct;
    this.layoutProductHeader = layoutProductHeader;
    this.layoutQuantityTotal = layoutQuantityTotal;
    this.layoutRounded = layoutRounded;
    this.layoutRoundedAmount = layoutRoundedAmount;
    this.layoutShippingCostSummary = layoutShippingCostSummary;
    this.layoutSubTotal = layoutSubTotal;
    this.layoutSummary = layoutSummary;
    this.layoutSummaryHeader = layoutSummaryHeader;
    this.layoutTask = layoutTask;
    this.layoutTaskHeader = layoutTaskHeader;
    this.layoutTaxMain = layoutTaxMain;
    this.layoutTermsCondition = layoutTermsCondition;
    this.layoutTermsConditionHeader = layoutTermsConditionHeader;
    this.layoutTotal = layoutTotal;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    // The four RecyclerView references are stored in the same order in which bind looked them up.
    this.productRecyclerView = productRecyclerView;
    this.recyclerViewQuantity = recyclerViewQuantity;
    this.recyclerViewTax = recyclerViewTax;
    this.taskRecyclerView = taskRecyclerView;
    this.taskRecyclerViewLayout = taskRecyclerViewLayout;
    this.tvAddProduct = tvAddProduct;
    this.tvAddTask = tvAddTask;
    this.tvAmountDueHeader = tvAmountDueHeader;
    this.tvAmountDueValue = tvAmountDueValue;
    this.tvAmountPaidHeader = tvAmountPaidHeader;
    this.tvAmountPaidValue = tvAmountPaidValue;
    this.tvAttachmentDetails = tvAttachmentDetails;
    this.tvAttachmentHeader = tvAttachmentHeader;
    this.tvCNAmountPaidHeader = tvCNAmountPaidHeader;
    this.tvCNAmountPaidValue = tvCNAmountPaidValue;
    this.tvCustomerHeader = tvCustomerHeader;
    this.tvDepositDueHeader = tvDepositDueHeader;
    this.tvDepositDueValue = tvDepositDueValue;
    this.tvDepositHeader = tvDepositHeader;
    this.tvDepositValue = tvDepositValue;
    this.tvDetailHeader = tvDetailHeader;
    this.tvDiscountHeader = tvDiscountHeader;
    this.tvDiscountValue = tvDiscountValue;
    this.tvInlineDiscountHeader = tvInlineDiscountHeader;
    this.tvInlineDiscountValue = tvInlineDiscountValue;
    this.tvNewCustomer = tvNewCustomer;
    this.tvNotesHeader = tvNotesHeader;
    this.tvProductHeader = tvProductHeader;
    this.tvRoundedAmountHeader = tvRoundedAmountHeader;
    this.tvRoundedAmountValue = tvRoundedAmountValue;
    this.tvShippingCostHeader = tvShippingCostHeader;
    this.tvShippingCostValue = tvShippingCostValue;
    this.tvSubTotalHeader = tvSubTotalHeader;
    this.tvSubTotalValue = tvSubTotalValue;
    this.tvSummaryHeader = tvSummaryHeader;
    this.tvTaskHeader = tvTaskHeader;
    this.tvTermsConditionHeader = tvTermsConditionHeader;
    this.tvTotal = tvTotal;
    this.tvTotalValue = tvTotalValue;
    // The plain View fields are assigned last, matching their position at the end of the parameter
    // list.
    this.viewAttachment = viewAttachment;
    this.viewDetail = viewDetail;
    this.viewSummary = viewSummary;
    this.viewTask = viewTask;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers need no cast. It does
   * no lookup and returns the same instance on every call.
   */
  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and then binds it. Any missing id surfaces here as the
   * NullPointerException thrown by bind, and a root that is not a FrameLayout as a
   * ClassCastException.
   */
  @androidx.annotation.NonNull
  public static NewEditFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent to build layout params
    // for the root while still returning the layout's own root. With true it would return the
    // parent, and bind would then treat the parent as the root.
    View root = inflater.inflate(R.layout.new_edit_fragment, parent, false);
    // Attaching happens only after inflation, and addView is called on parent, so a true flag
    // needs a non-null parent. With false, the caller gets a detached root and adds it to a parent
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has just been inflated from new_edit_fragment, so bind sees the tree this class
    // expects.
    return bind(root);
  }

  /**
   * Resolves all required children of rootView in a fixed order and returns a binding only if
   * every one is present. rootView must be a FrameLayout: the cast at rootFrame throws a
   * ClassCastException first if it is not.
   */
  @androidx.annotation.NonNull
  public static NewEditFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block and is reported.
    int id;
    // A labeled block instead of early returns. Each failed check jumps to the code after the
    // block, and because id is set just before each lookup, it then holds the id that failed. For
    // example, if autoCustomerName and edtNotes are found but edtTermsCondition is not, id equals
    // R.id.edtTermsCondition at the break, and the message names it.
    missingId: {
      id = R.id.autoCustomerName;
      // findChildViewById is generic, so the result is cast to the declared local type on
      // assignment. A view that exists under this id but has another class throws
      // ClassCastException here rather than returning null.
      AutoCompleteTextView autoCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (autoCustomerName == null) {
        break missingId;
      }

      id = R.id.edtNotes;
      AppCompatEditText edtNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtNotes == null) {
        break missingId;
      }

      id = R.id.edtTermsCondition;
      AppCompatEditText edtTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (edtTermsCondition == null) {
        break missingId;
      }

      // The resource name checked here is floatingFramlayout, and the error message would show
      // that spelling.
      id = R.id.floatingFramlayout;
      FrameLayout floatingFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingFrameLayout == null) {
        break missingId;
      }

      // Takes the root itself with no id lookup and no null check, and leaves id unchanged. A
      // later failure still reports the id set at that later step.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // The ImageView lookups start here and follow the same set-id, find, null-check pattern in
      // field order.
      id = R.id.imgAddTask;
      ImageView imgAddTask = ViewBindings.findChildViewById(rootView, id);
      if (imgAddTask == null) {
        break missingId;
      }

      id = R.id.imgAttachment;
      ImageView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.imgCustomerEdit;
      ImageView imgCustomerEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomerEdit == null) {
        break missingId;
      }

      id = R.id.imgCustomerHeader;
      ImageView imgCustomerHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomerHeader == null) {
        break missingId;
      }

      id = R.id.imgCustomerSelection;
      ImageView imgCustomerSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomerSelection == null) {
        break missingId;
      }

      id = R.id.imgDeleteProduct;
      ImageView imgDeleteProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteProduct == null) {
        break missingId;
      }

      id = R.id.imgDeleteTask;
      ImageView imgDeleteTask = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteTask == null) {
        break missingId;
      }

      id = R.id.imgDetailHeader;
      ImageView imgDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailHeader == null) {
        break missingId;
      }

      id = R.id.imgProductTask;
      ImageView imgProductTask = ViewBindings.findChildViewById(rootView, id);
      if (imgProductTask == null) {
        break missingId;
      }

      // The LinearLayout lookups start here. Their order only decides which missing id is reported
      // first; it has no effect on the fields.
      id = R.id.layoutAddProduct;
      LinearLayout layoutAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddProduct == null) {
        break missingId;
      }

      id = R.id.layoutAddTask;
      LinearLayout layoutAddTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddTask == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutAmountDue;
      LinearLayout layoutAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountDue == null) {
        break missingId;
      }

      id = R.id.layoutAmountPaid;
      LinearLayout layoutAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountPaid == null) {
        break missingId;
      }

      id = R.id.layoutAttachment;
      LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachment == null) {
        break missingId;
      }

      // Checked apart from layoutAttachment, so a layout carrying only one of the two ids still
      // fails bind.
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

      id = R.id.layoutBillingShipping;
      LinearLayout layoutBillingShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillingShipping == null) {
        break missingId;
      }

      id = R.id.layoutCNAmountPaid;
      LinearLayout layoutCNAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (layoutCNAmountPaid == null) {
        break missingId;
      }

      id = R.id.layoutCustomer;
      LinearLayout layoutCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomer == null) {
        break missingId;
      }

      id = R.id.layoutCustomerHeader;
      LinearLayout layoutCustomerHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerHeader == null) {
        break missingId;
      }

      id = R.id.layoutDepositDue;
      LinearLayout layoutDepositDue = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositDue == null) {
        break missingId;
      }

      id = R.id.layoutDepositSummary;
      LinearLayout layoutDepositSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositSummary == null) {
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

      id = R.id.layoutDiscountSummary;
      LinearLayout layoutDiscountSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountSummary == null) {
        break missingId;
      }

      id = R.id.layoutInlineDiscount;
      LinearLayout layoutInlineDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInlineDiscount == null) {
        break missingId;
      }

      id = R.id.layoutNotes;
      LinearLayout layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }

      id = R.id.layoutNotesHeader;
      LinearLayout layoutNotesHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotesHeader == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      LinearLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layoutProductHeader;
      LinearLayout layoutProductHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductHeader == null) {
        break missingId;
      }

      id = R.id.layoutQuantityTotal;
      LinearLayout layoutQuantityTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantityTotal == null) {
        break missingId;
      }

      id = R.id.layoutRounded;
      LinearLayout layoutRounded = ViewBindings.findChildViewById(rootView, id);
      if (layoutRounded == null) {
        break missingId;
      }

      id = R.id.layoutRoundedAmount;
      LinearLayout layoutRoundedAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoundedAmount == null) {
        break missingId;
      }

      id = R.id.layoutShippingCostSummary;
      LinearLayout layoutShippingCostSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippingCostSummary == null) {
        break missingId;
      }

      id = R.id.layoutSubTotal;
      LinearLayout layoutSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubTotal == null) {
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

      id = R.id.layoutTask;
      LinearLayout layoutTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutTask == null) {
        break missingId;
      }

      id = R.id.layoutTaskHeader;
      LinearLayout layoutTaskHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskHeader == null) {
        break missingId;
      }

      id = R.id.layoutTaxMain;
      LinearLayout layoutTaxMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxMain == null) {
        break missingId;
      }

      id = R.id.layoutTermsCondition;
      LinearLayout layoutTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsCondition == null) {
        break missingId;
      }

      id = R.id.layoutTermsConditionHeader;
      LinearLayout layoutTermsConditionHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsConditionHeader == null) {
        break missingId;
      }

      id = R.id.layoutTotal;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      // mainLayout is looked up like any other child, unlike rootFrame, which is the root itself.
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The scroll container must be a NestedScrollView from androidx.core to pass the implicit
      // cast.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The four RecyclerView lookups follow. A plain ViewGroup or other list view under these ids
      // would fail the cast.
      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewQuantity;
      RecyclerView recyclerViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQuantity == null) {
        break missingId;
      }

      id = R.id.recyclerViewTax;
      RecyclerView recyclerViewTax = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTax == null) {
        break missingId;
      }

      id = R.id.taskRecyclerView;
      RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      // Looked up as a LinearLayout even though it sits beside taskRecyclerView, so the layout
      // must declare it with that class or a subclass.
      id = R.id.taskRecyclerViewLayout;
      LinearLayout taskRecyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerViewLayout == null) {
        break missingId;
      }

      // The TextView lookups start here. Since TextView is a supertype of many widgets, a Button
      // or EditText under one of these ids would also pass.
      id = R.id.tvAddProduct;
      TextView tvAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProduct == null) {
        break missingId;
      }

      id = R.id.tvAddTask;
      TextView tvAddTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTask == null) {
        break missingId;
      }

      id = R.id.tvAmountDueHeader;
      TextView tvAmountDueHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDueHeader == null) {
        break missingId;
      }

      id = R.id.tvAmountDueValue;
      TextView tvAmountDueValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDueValue == null) {
        break missingId;
      }

      id = R.id.tvAmountPaidHeader;
      TextView tvAmountPaidHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaidHeader == null) {
        break missingId;
      }

      id = R.id.tvAmountPaidValue;
      TextView tvAmountPaidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaidValue == null) {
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

      id = R.id.tvCNAmountPaidHeader;
      TextView tvCNAmountPaidHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCNAmountPaidHeader == null) {
        break missingId;
      }

      id = R.id.tvCNAmountPaidValue;
      TextView tvCNAmountPaidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCNAmountPaidValue == null) {
        break missingId;
      }

      id = R.id.tvCustomerHeader;
      TextView tvCustomerHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerHeader == null) {
        break missingId;
      }

      id = R.id.tvDepositDueHeader;
      TextView tvDepositDueHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositDueHeader == null) {
        break missingId;
      }

      id = R.id.tvDepositDueValue;
      TextView tvDepositDueValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositDueValue == null) {
        break missingId;
      }

      id = R.id.tvDepositHeader;
      TextView tvDepositHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositHeader == null) {
        break missingId;
      }

      id = R.id.tvDepositValue;
      TextView tvDepositValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositValue == null) {
        break missingId;
      }

      id = R.id.tvDetailHeader;
      TextView tvDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailHeader == null) {
        break missingId;
      }

      id = R.id.tvDiscountHeader;
      TextView tvDiscountHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountHeader == null) {
        break missingId;
      }

      id = R.id.tvDiscountValue;
      TextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvInlineDiscountHeader;
      TextView tvInlineDiscountHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInlineDiscountHeader == null) {
        break missingId;
      }

      id = R.id.tvInlineDiscountValue;
      TextView tvInlineDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInlineDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvNewCustomer;
      TextView tvNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCustomer == null) {
        break missingId;
      }

      id = R.id.tvNotesHeader;
      TextView tvNotesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesHeader == null) {
        break missingId;
      }

      id = R.id.tvProductHeader;
      TextView tvProductHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvProductHeader == null) {
        break missingId;
      }

      id = R.id.tvRoundedAmountHeader;
      TextView tvRoundedAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundedAmountHeader == null) {
        break missingId;
      }

      id = R.id.tvRoundedAmountValue;
      TextView tvRoundedAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundedAmountValue == null) {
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

      id = R.id.tvSubTotalHeader;
      TextView tvSubTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotalHeader == null) {
        break missingId;
      }

      id = R.id.tvSubTotalValue;
      TextView tvSubTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotalValue == null) {
        break missingId;
      }

      id = R.id.tvSummaryHeader;
      TextView tvSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryHeader == null) {
        break missingId;
      }

      id = R.id.tvTaskHeader;
      TextView tvTaskHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskHeader == null) {
        break missingId;
      }

      id = R.id.tvTermsConditionHeader;
      TextView tvTermsConditionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditionHeader == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // The four plain View lookups follow. Any view class satisfies the cast, so only absence
      // makes them fail.
      id = R.id.viewAttachment;
      View viewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (viewAttachment == null) {
        break missingId;
      }

      id = R.id.viewDetail;
      View viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      id = R.id.viewSummary;
      View viewSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewSummary == null) {
        break missingId;
      }

      // The last id checked. If every other view exists and only this one is missing, the message
      // names viewTask.
      id = R.id.viewTask;
      View viewTask = ViewBindings.findChildViewById(rootView, id);
      if (viewTask == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null. The root is cast
      // once more for the constructor's first parameter, and rootFrame carries the same object.
      return new NewEditFragmentBinding((FrameLayout) rootView, autoCustomerName, edtNotes,
          edtTermsCondition, floatingFrameLayout, rootFrame, imgAddTask, imgAttachment,
          imgCustomerEdit, imgCustomerHeader, imgCustomerSelection, imgDeleteProduct, imgDeleteTask,
          imgDetailHeader, imgProductTask, layoutAddProduct, layoutAddTask, layoutAddress,
          layoutAmountDue, layoutAmountPaid, layoutAttachment, layoutAttachment2,
          layoutAttachmentHeader, layoutBillingShipping, layoutCNAmountPaid, layoutCustomer,
          layoutCustomerHeader, layoutDepositDue, layoutDepositSummary, layoutDetail,
          layoutDetailHeader, layoutDiscountSummary, layoutInlineDiscount, layoutNotes,
          layoutNotesHeader, layoutProduct, layoutProductHeader, layoutQuantityTotal, layoutRounded,
          layoutRoundedAmount, layoutShippingCostSummary, layoutSubTotal, layoutSummary,
          layoutSummaryHeader, layoutTask, layoutTaskHeader, layoutTaxMain, layoutTermsCondition,
          layoutTermsConditionHeader, layoutTotal, mainLayout, nestedScrollView, productRecyclerView,
          recyclerViewQuantity, recyclerViewTax, taskRecyclerView, taskRecyclerViewLayout,
          tvAddProduct, tvAddTask, tvAmountDueHeader, tvAmountDueValue, tvAmountPaidHeader,
          tvAmountPaidValue, tvAttachmentDetails, tvAttachmentHeader, tvCNAmountPaidHeader,
          tvCNAmountPaidValue, tvCustomerHeader, tvDepositDueHeader, tvDepositDueValue,
          tvDepositHeader, tvDepositValue, tvDetailHeader, tvDiscountHeader, tvDiscountValue,
          tvInlineDiscountHeader, tvInlineDiscountValue, tvNewCustomer, tvNotesHeader,
          tvProductHeader, tvRoundedAmountHeader, tvRoundedAmountValue, tvShippingCostHeader,
          tvShippingCostValue, tvSubTotalHeader, tvSubTotalValue, tvSummaryHeader, tvTaskHeader,
          tvTermsConditionHeader, tvTotal, tvTotalValue, viewAttachment, viewDetail,
          viewSummary, viewTask);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // integer into a package:type/entry string for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends that name to the fixed prefix. The exception propagates out of bind and, when
    // bind was called from inflate, out of inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

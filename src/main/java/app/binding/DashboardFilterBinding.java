/*
 * Holds typed references to the views of the dashboard_filter_layout resource, so callers can
 * reach its check boxes, headers and containers without searching the tree again. inflate builds
 * the tree from that layout, attaches it to a parent only on request, and hands the root to bind.
 * bind finds each required child by id below that root and calls the private constructor only when
 * every one is present; the constructor stores them in public final fields. If any child is
 * absent, bind stops at the first one in its lookup sequence and throws a NullPointerException
 * naming that resource. getViewTimeLog is the one accessor that searches the tree on each call
 * instead of returning a stored field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Implements ViewBinding, so getRoot is the contract other code relies on. Instances come only
 * from inflate or bind, because the constructor is private.
 */
public final class DashboardFilterBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class. A layout whose root is
   * another ViewGroup fails that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First child looked up by bind. Like every public field here, it is final: callers can change
   * the widget's state but can never swap the reference.
   */
  @NonNull
  public final CheckBox checkBoxAll;

  @NonNull
  public final CheckBox checkBoxBill;

  @NonNull
  public final CheckBox checkBoxCredit;

  @NonNull
  public final CheckBox checkBoxDebitNote;

  @NonNull
  public final CheckBox checkBoxDraft;

  @NonNull
  public final CheckBox checkBoxEstimates;

  @NonNull
  public final CheckBox checkBoxExpenses;

  @NonNull
  public final CheckBox checkBoxInvoices;

  @NonNull
  public final CheckBox checkBoxNetProfit;

  @NonNull
  public final CheckBox checkBoxOutStanding;

  @NonNull
  public final CheckBox checkBoxOverdue;

  @NonNull
  public final CheckBox checkBoxPaymentMade;

  @NonNull
  public final CheckBox checkBoxPayments;

  @NonNull
  public final CheckBox checkBoxProformaInvoices;

  @NonNull
  public final CheckBox checkBoxPurchaseOrder;

  @NonNull
  public final CheckBox checkBoxRecentActivity;

  @NonNull
  public final CheckBox checkBoxSales;

  @NonNull
  public final CheckBox checkBoxThisMonth;

  @NonNull
  public final CheckBox checkBoxThisWeek;

  @NonNull
  public final CheckBox checkBoxTimeLog;

  @NonNull
  public final CheckBox checkBoxTimer;

  @NonNull
  public final CheckBox checkBoxToday;

  @NonNull
  public final CheckBox checkBoxTopCustomers;

  @NonNull
  public final CheckBox checkBoxTopProducts;

  @NonNull
  public final CheckBox checkBoxTopVendors;

  /**
   * Both image views are looked up right after the last check box. Their place in that sequence
   * only decides which id is reported when several are missing.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutDateFilter;

  @NonNull
  public final LinearLayout linearMiPOS;

  @NonNull
  public final LinearLayout linearTT;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final ScrollView scrollViewMiPoS;

  @NonNull
  public final TextView tvContactHeader;

  @NonNull
  public final TextView tvContactValue;

  @NonNull
  public final TextView tvDateFilterHeader;

  @NonNull
  public final TextView tvDateFilterValue;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSettingHeader;

  /**
   * Fields typed as plain View accept a view of any class with the matching id. bind checks only
   * that the view is present, not what kind it is.
   */
  @NonNull
  public final View viewDraftInvoice;

  @NonNull
  public final View viewEstimate;

  @NonNull
  public final View viewProformaInvoice;

  /**
   * Bound from R.id.viewTimelog. getViewTimeLog at the end searches R.id.viewTimeLog, which
   * differs in case, so the two are separate ids and separate lookups.
   */
  @NonNull
  public final View viewTimelog;

  @NonNull
  public final View viewTimer;

  /**
   * Only bind calls this, passing the views in the same order as the parameters. Many parameters
   * share the type CheckBox or TextView, so swapping two arguments of the same type still compiles
   * but wires each field to the wrong widget. Keep the call in bind aligned with this list when
   * adding or removing a view.
   */
  private DashboardFilterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxAll,
      @NonNull CheckBox checkBoxBill, @NonNull CheckBox checkBoxCredit,
      @NonNull CheckBox checkBoxDebitNote, @NonNull CheckBox checkBoxDraft,
      @NonNull CheckBox checkBoxEstimates, @NonNull CheckBox checkBoxExpenses,
      @NonNull CheckBox checkBoxInvoices, @NonNull CheckBox checkBoxNetProfit,
      @NonNull CheckBox checkBoxOutStanding, @NonNull CheckBox checkBoxOverdue,
      @NonNull CheckBox checkBoxPaymentMade, @NonNull CheckBox checkBoxPayments,
      @NonNull CheckBox checkBoxProformaInvoices, @NonNull CheckBox checkBoxPurchaseOrder,
      @NonNull CheckBox checkBoxRecentActivity, @NonNull CheckBox checkBoxSales,
      @NonNull CheckBox checkBoxThisMonth, @NonNull CheckBox checkBoxThisWeek,
      @NonNull CheckBox checkBoxTimeLog, @NonNull CheckBox checkBoxTimer,
      @NonNull CheckBox checkBoxToday, @NonNull CheckBox checkBoxTopCustomers,
      @NonNull CheckBox checkBoxTopProducts, @NonNull CheckBox checkBoxTopVendors,
      @NonNull ImageView imgBack, @NonNull ImageView imgDone, @NonNull LinearLayout layoutContact,
      @NonNull LinearLayout layoutDateFilter, @NonNull LinearLayout linearMiPOS,
      @NonNull LinearLayout linearTT, @NonNull LinearLayout llTimer,
      @NonNull ScrollView scrollViewMiPoS, @NonNull TextView tvContactHeader,
      @NonNull TextView tvContactValue, @NonNull TextView tvDateFilterHeader,
      @NonNull TextView tvDateFilterValue, @NonNull TextView tvHeader,
      @NonNull TextView tvSettingHeader, @NonNull View viewDraftInvoice, @NonNull View viewEstimate,
      @NonNull View viewProformaInvoice, @NonNull View viewTimelog, @NonNull View viewTimer) {
    this.rootView = rootView;
    this.checkBoxAll = checkBoxAll;
    this.checkBoxBill = checkBoxBill;
    this.checkBoxCredit = checkBoxCredit;
    this.checkBoxDebitNote = checkBoxDebitNote;
    this.checkBoxDraft = checkBoxDraft;
    this.checkBoxEstimates = checkBoxEstimates;
    this.checkBoxExpenses = checkBoxExpenses;
    this.checkBoxInvoices = checkBoxInvoices;
    this.checkBoxNetProfit = checkBoxNetProfit;
    this.checkBoxOutStanding = checkBoxOutStanding;
    this.checkBoxOverdue = checkBoxOverdue;
    this.checkBoxPaymentMade = checkBoxPaymentMade;
    this.checkBoxPayments = checkBoxPayments;
    this.checkBoxProformaInvoices = checkBoxProformaInvoices;
    this.checkBoxPurchaseOrder = checkBoxPurchaseOrder;
    this.checkBoxRecentActivity = checkBoxRecentActivity;
    this.checkBoxSales = checkBoxSales;
    this.checkBoxThisMonth = checkBoxThisMonth;
    this.checkBoxThisWeek = checkBoxThisWeek;
    this.checkBoxTimeLog = checkBoxTimeLog;
    this.checkBoxTimer = checkBoxTimer;
    this.checkBoxToday = checkBoxToday;
    this.checkBoxTopCustomers = checkBoxTopCustomers;
    this.checkBoxTopProducts = checkBoxTopProducts;
    this.checkBoxTopVendors = checkBoxTopVendors;
    this.imgBack = imgBack;
    this.imgDone = imgDone;
    this.layoutContact = layoutContact;
    this.layoutDateFilter = layoutDateFilter;
    this.linearMiPOS = linearMiPOS;
    this.linearTT = linearTT;
    this.llTimer = llTimer;
    this.scrollViewMiPoS = scrollViewMiPoS;
    this.tvContactHeader = tvContactHeader;
    this.tvContactValue = tvContactValue;
    this.tvDateFilterHeader = tvDateFilterHeader;
    this.tvDateFilterValue = tvDateFilterValue;
    this.tvHeader = tvHeader;
    this.tvSettingHeader = tvSettingHeader;
    this.viewDraftInvoice = viewDraftInvoice;
    this.viewEstimate = viewEstimate;
    this.viewProformaInvoice = viewProformaInvoice;
    this.viewTimelog = viewTimelog;
    this.viewTimer = viewTimer;
  }

  /**
   * Returns the exact view that was passed to bind. For a binding made by inflate, that is the
   * freshly inflated layout root, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Example: inflate(inflater, container, false) returns a binding whose root is not yet in
   * container, and the caller adds it later. Passing true adds the root immediately.
   */
  @NonNull
  public static DashboardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater.inflate. With true it would return the parent instead
    // of the layout root. Passing the parent still lets the root get layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.dashboard_filter_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent at this point throws a
      // NullPointerException, so attaching requires a non-null parent.
      parent.addView(root);
    }
    // Routes the new tree through the same checks as an externally supplied view, so a layout
    // lacking a required child fails here.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, provided its root is a LinearLayout and every
   * required id exists below it.
   */
  @NonNull
  public static DashboardFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Every successful lookup falls through to the return at the end of this block. Any break
    // skips straight to the exception code below, with id still holding the id of the lookup that
    // failed.
    missingId: {
      // id is reassigned before each lookup so it always names the current target when a break
      // occurs. Example: if checkBoxAll is found but checkBoxBill is not, id equals
      // R.id.checkBoxBill at the break, and the message names checkBoxBill.
      id = R.id.checkBoxAll;
      // findChildViewById is generic, so assigning its result to a CheckBox variable inserts a
      // cast. A view with this id but of another class throws ClassCastException here rather than
      // the missing-view exception.
      CheckBox checkBoxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAll == null) {
        break missingId;
      }

      id = R.id.checkBoxBill;
      CheckBox checkBoxBill = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBill == null) {
        break missingId;
      }

      id = R.id.checkBoxCredit;
      CheckBox checkBoxCredit = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCredit == null) {
        break missingId;
      }

      id = R.id.checkBoxDebitNote;
      CheckBox checkBoxDebitNote = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDebitNote == null) {
        break missingId;
      }

      id = R.id.checkBoxDraft;
      CheckBox checkBoxDraft = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDraft == null) {
        break missingId;
      }

      id = R.id.checkBoxEstimates;
      CheckBox checkBoxEstimates = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEstimates == null) {
        break missingId;
      }

      id = R.id.checkBoxExpenses;
      CheckBox checkBoxExpenses = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxExpenses == null) {
        break missingId;
      }

      id = R.id.checkBoxInvoices;
      CheckBox checkBoxInvoices = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInvoices == null) {
        break missingId;
      }

      id = R.id.checkBoxNetProfit;
      CheckBox checkBoxNetProfit = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxNetProfit == null) {
        break missingId;
      }

      id = R.id.checkBoxOutStanding;
      CheckBox checkBoxOutStanding = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOutStanding == null) {
        break missingId;
      }

      id = R.id.checkBoxOverdue;
      CheckBox checkBoxOverdue = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOverdue == null) {
        break missingId;
      }

      id = R.id.checkBoxPaymentMade;
      CheckBox checkBoxPaymentMade = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPaymentMade == null) {
        break missingId;
      }

      id = R.id.checkBoxPayments;
      CheckBox checkBoxPayments = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPayments == null) {
        break missingId;
      }

      id = R.id.checkBoxProformaInvoices;
      CheckBox checkBoxProformaInvoices = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxProformaInvoices == null) {
        break missingId;
      }

      id = R.id.checkBoxPurchaseOrder;
      CheckBox checkBoxPurchaseOrder = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPurchaseOrder == null) {
        break missingId;
      }

      id = R.id.checkBoxRecentActivity;
      CheckBox checkBoxRecentActivity = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRecentActivity == null) {
        break missingId;
      }

      id = R.id.checkBoxSales;
      CheckBox checkBoxSales = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSales == null) {
        break missingId;
      }

      id = R.id.checkBoxThisMonth;
      CheckBox checkBoxThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxThisMonth == null) {
        break missingId;
      }

      id = R.id.checkBoxThisWeek;
      CheckBox checkBoxThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxThisWeek == null) {
        break missingId;
      }

      id = R.id.checkBoxTimeLog;
      CheckBox checkBoxTimeLog = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTimeLog == null) {
        break missingId;
      }

      id = R.id.checkBoxTimer;
      CheckBox checkBoxTimer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTimer == null) {
        break missingId;
      }

      id = R.id.checkBoxToday;
      CheckBox checkBoxToday = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxToday == null) {
        break missingId;
      }

      id = R.id.checkBoxTopCustomers;
      CheckBox checkBoxTopCustomers = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTopCustomers == null) {
        break missingId;
      }

      id = R.id.checkBoxTopProducts;
      CheckBox checkBoxTopProducts = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTopProducts == null) {
        break missingId;
      }

      id = R.id.checkBoxTopVendors;
      CheckBox checkBoxTopVendors = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTopVendors == null) {
        break missingId;
      }

      // Lookups stop at the first failure. Example: if both imgBack and tvHeader are absent, only
      // imgBack is reported, because tvHeader is never searched.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.layoutContact;
      LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layoutDateFilter;
      LinearLayout layoutDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateFilter == null) {
        break missingId;
      }

      id = R.id.linearMiPOS;
      LinearLayout linearMiPOS = ViewBindings.findChildViewById(rootView, id);
      if (linearMiPOS == null) {
        break missingId;
      }

      id = R.id.linearTT;
      LinearLayout linearTT = ViewBindings.findChildViewById(rootView, id);
      if (linearTT == null) {
        break missingId;
      }

      id = R.id.llTimer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      // Assigned to a ScrollView, so the view with this id must be a ScrollView or a subclass of
      // it, or the assignment throws ClassCastException.
      id = R.id.scrollViewMiPoS;
      ScrollView scrollViewMiPoS = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMiPoS == null) {
        break missingId;
      }

      id = R.id.tvContactHeader;
      TextView tvContactHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvContactHeader == null) {
        break missingId;
      }

      id = R.id.tvContactValue;
      TextView tvContactValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContactValue == null) {
        break missingId;
      }

      id = R.id.tvDateFilterHeader;
      TextView tvDateFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFilterHeader == null) {
        break missingId;
      }

      id = R.id.tvDateFilterValue;
      TextView tvDateFilterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFilterValue == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSettingHeader;
      TextView tvSettingHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingHeader == null) {
        break missingId;
      }

      // From here on the targets are plain View variables, so any view class passes and only a
      // null result breaks out.
      id = R.id.viewDraftInvoice;
      View viewDraftInvoice = ViewBindings.findChildViewById(rootView, id);
      if (viewDraftInvoice == null) {
        break missingId;
      }

      id = R.id.viewEstimate;
      View viewEstimate = ViewBindings.findChildViewById(rootView, id);
      if (viewEstimate == null) {
        break missingId;
      }

      id = R.id.viewProformaInvoice;
      View viewProformaInvoice = ViewBindings.findChildViewById(rootView, id);
      if (viewProformaInvoice == null) {
        break missingId;
      }

      id = R.id.viewTimelog;
      View viewTimelog = ViewBindings.findChildViewById(rootView, id);
      if (viewTimelog == null) {
        break missingId;
      }

      // Last lookup in the sequence. Getting past it means all forty-four children were found.
      id = R.id.viewTimer;
      View viewTimer = ViewBindings.findChildViewById(rootView, id);
      if (viewTimer == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a LinearLayout throws
      // ClassCastException here, even though all children exist.
      return new DashboardFilterBinding((LinearLayout) rootView, checkBoxAll, checkBoxBill,
          checkBoxCredit, checkBoxDebitNote, checkBoxDraft, checkBoxEstimates, checkBoxExpenses,
          checkBoxInvoices, checkBoxNetProfit, checkBoxOutStanding, checkBoxOverdue,
          checkBoxPaymentMade, checkBoxPayments, checkBoxProformaInvoices, checkBoxPurchaseOrder,
          checkBoxRecentActivity, checkBoxSales, checkBoxThisMonth, checkBoxThisWeek,
          checkBoxTimeLog, checkBoxTimer, checkBoxToday, checkBoxTopCustomers, checkBoxTopProducts,
          checkBoxTopVendors, imgBack, imgDone, layoutContact, layoutDateFilter, linearMiPOS,
          linearTT, llTimer, scrollViewMiPoS, tvContactHeader, tvContactValue, tvDateFilterHeader,
          tvDateFilterValue, tvHeader, tvSettingHeader, viewDraftInvoice, viewEstimate,
          viewProformaInvoice, viewTimelog, viewTimer);
    }
    // Converts the failing id to its full resource name in package:type/entry form for the
    // message. getResourceName throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required child. Callers see this on inflate or bind, before
    // any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Unlike the fields, this searches the tree on every call, and bind never checks the id it uses,
   * so a binding can exist without that view.
   */
  @NonNull
  public android.view.View getViewTimeLog() {
    // findViewById checks rootView and its descendants and returns null when no view has the id.
    // No result is cached between calls.
    return rootView.findViewById(com.evdedor.miandroid.R.id.viewTimeLog);
  }
}

/*
 * Binds the payment edit layout to typed final fields, giving callers direct access to
 * thirty-three child views and the NestedScrollView root. inflate builds the layout detached,
 * optionally adds it to the parent, then passes the root to bind; bind can also wrap a view
 * inflated elsewhere. bind looks up every child id in a fixed order and constructs the binding
 * only when each lookup succeeds. Otherwise it throws a NullPointerException naming the first
 * missing id. Once built, a binding never changes which views it holds, since every field is
 * final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class PaymentEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers need no cast.
   */
  private final NestedScrollView rootView;

  /**
   * Typed as AutoCompleteTextView, so the view found under this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  public final AutoCompleteTextView autoCustomerName;

  public final AutoCompleteTextView autoPaymentType;

  public final EditText edtAmountValue;

  public final EditText edtNotesPayment;

  public final EditText edtPaymentNo;

  public final ImageView imgAttachment;

  /**
   * Declared as AppCompatImageView rather than ImageView, so the lookup for this id is stricter
   * than the one for imgAttachment, which accepts any ImageView.
   */
  public final AppCompatImageView imgEdit;

  public final LinearLayout layoutAttachment;

  public final RelativeLayout layoutCustomer;

  public final RelativeLayout layoutDatePayment;

  public final RelativeLayout layoutNotesPayment;

  public final RelativeLayout layoutPaymentAmount;

  public final LinearLayout layoutPaymentNumber;

  public final RelativeLayout layoutPaymentType;

  public final LinearLayout layoutSignatureAttachment;

  public final LinearLayout mainLayout;

  public final RecyclerView recyclerViewPayment;

  public final TextView tvAmount;

  public final TextView tvAttachmentDetails;

  public final TextView tvAttachmentHeader;

  public final TextView tvCreditNote;

  public final TextView tvCustomer;

  public final TextView tvDate;

  public final TextView tvDateHeader;

  public final TextView tvFullHeader;

  public final TextView tvHeaderPayment;

  public final TextView tvInvoiceHeader;

  public final TextView tvNewCustomer;

  public final TextView tvRemainValue;

  public final TextView tvTypeHeader;

  /**
   * Typed only as View, so any kind of view carrying the matching id satisfies bind for this field
   * and the next two.
   */
  public final View viewCustomerBottom;

  public final View viewDateBottom;

  public final View viewPaymentBottom;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null;
   * the parameter order must match the argument order in bind's single call.
   */
  private PaymentEditBinding(NestedScrollView rootView,
      AutoCompleteTextView autoCustomerName,
      AutoCompleteTextView autoPaymentType, EditText edtAmountValue,
      EditText edtNotesPayment, EditText edtPaymentNo,
      ImageView imgAttachment, AppCompatImageView imgEdit,
      LinearLayout layoutAttachment, RelativeLayout layoutCustomer,
      RelativeLayout layoutDatePayment, RelativeLayout layoutNotesPayment,
      RelativeLayout layoutPaymentAmount, LinearLayout layoutPaymentNumber,
      RelativeLayout layoutPaymentType,
      LinearLayout layoutSignatureAttachment, LinearLayout mainLayout,
      RecyclerView recyclerViewPayment, TextView tvAmount,
      TextView tvAttachmentDetails, TextView tvAttachmentHeader,
      TextView tvCreditNote, TextView tvCustomer, TextView tvDate,
      TextView tvDateHeader, TextView tvFullHeader,
      TextView tvHeaderPayment, TextView tvInvoiceHeader,
      TextView tvNewCustomer, TextView tvRemainValue,
      TextView tvTypeHeader, View viewCustomerBottom,
      View viewDateBottom, View viewPaymentBottom) {
    this.rootView = rootView;
    this.autoCustomerName = autoCustomerName;
    this.autoPaymentType = autoPaymentType;
    this.edtAmountValue = edtAmountValue;
    this.edtNotesPayment = edtNotesPayment;
    this.edtPaymentNo = edtPaymentNo;
    this.imgAttachment = imgAttachment;
    this.imgEdit = imgEdit;
    this.layoutAttachment = layoutAttachment;
    this.layoutCustomer = layoutCustomer;
    this.layoutDatePayment = layoutDatePayment;
    this.layoutNotesPayment = layoutNotesPayment;
    this.layoutPaymentAmount = layoutPaymentAmount;
    this.layoutPaymentNumber = layoutPaymentNumber;
    this.layoutPaymentType = layoutPaymentType;
    this.layoutSignatureAttachment = layoutSignatureAttachment;
    this.mainLayout = mainLayout;
    this.recyclerViewPayment = recyclerViewPayment;
    this.tvAmount = tvAmount;
    this.tvAttachmentDetails = tvAttachmentDetails;
    this.tvAttachmentHeader = tvAttachmentHeader;
    this.tvCreditNote = tvCreditNote;
    this.tvCustomer = tvCustomer;
    this.tvDate = tvDate;
    this.tvDateHeader = tvDateHeader;
    this.tvFullHeader = tvFullHeader;
    this.tvHeaderPayment = tvHeaderPayment;
    this.tvInvoiceHeader = tvInvoiceHeader;
    this.tvNewCustomer = tvNewCustomer;
    this.tvRemainValue = tvRemainValue;
    this.tvTypeHeader = tvTypeHeader;
    this.viewCustomerBottom = viewCustomerBottom;
    this.viewDateBottom = viewDateBottom;
    this.viewPaymentBottom = viewPaymentBottom;
  }

  /**
   * Returns the same root instance that bind received, without searching again.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attachToParent false and added afterwards, so a root and
   * parent that both exist leave the parent with exactly one new child. When attachToParent is
   * true a null parent makes addView throw; when false, parent may be null.
   */
  public static PaymentEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_edit_payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirty-three lookups against rootView. For example, if the layout lacked tvCreditNote,
   * the twenty lookups before it would succeed, id would become R.id.tvCreditNote, its lookup
   * would return null, and the break would skip the remaining twelve lookups and the constructor,
   * so the message names that id. Reordering lookups changes only which id is reported when
   * several are missing.
   */
  public static PaymentEditBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Using break to leave this labelled block sends every failed lookup to the one shared throw
    // below instead of repeating it after each check.
    missingId: {
      id = R.id.autoCustomerName;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view of the wrong class under a correct id throws ClassCastException here
      // rather than reaching the null check.
      AutoCompleteTextView autoCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (autoCustomerName == null) {
        break missingId;
      }

      id = R.id.autoPaymentType;
      AutoCompleteTextView autoPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (autoPaymentType == null) {
        break missingId;
      }

      id = R.id.edtAmountValue;
      EditText edtAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (edtAmountValue == null) {
        break missingId;
      }

      id = R.id.edtNotesPayment;
      EditText edtNotesPayment = ViewBindings.findChildViewById(rootView, id);
      if (edtNotesPayment == null) {
        break missingId;
      }

      id = R.id.edtPaymentNo;
      EditText edtPaymentNo = ViewBindings.findChildViewById(rootView, id);
      if (edtPaymentNo == null) {
        break missingId;
      }

      id = R.id.imgAttachment;
      ImageView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      AppCompatImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.layoutAttachment;
      LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachment == null) {
        break missingId;
      }

      id = R.id.layoutCustomer;
      RelativeLayout layoutCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomer == null) {
        break missingId;
      }

      id = R.id.layoutDatePayment;
      RelativeLayout layoutDatePayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatePayment == null) {
        break missingId;
      }

      id = R.id.layoutNotesPayment;
      RelativeLayout layoutNotesPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotesPayment == null) {
        break missingId;
      }

      id = R.id.layoutPaymentAmount;
      RelativeLayout layoutPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentAmount == null) {
        break missingId;
      }

      id = R.id.layoutPaymentNumber;
      LinearLayout layoutPaymentNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentNumber == null) {
        break missingId;
      }

      id = R.id.layoutPaymentType;
      RelativeLayout layoutPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentType == null) {
        break missingId;
      }

      id = R.id.layoutSignatureAttachment;
      LinearLayout layoutSignatureAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignatureAttachment == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewPayment;
      // A RecyclerView found here is stored without an adapter or layout manager, so callers must
      // set those before it can show items.
      RecyclerView recyclerViewPayment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPayment == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tvCreditNote;
      TextView tvCreditNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditNote == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateHeader;
      TextView tvDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHeader == null) {
        break missingId;
      }

      id = R.id.tvFullHeader;
      TextView tvFullHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFullHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderPayment;
      TextView tvHeaderPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPayment == null) {
        break missingId;
      }

      id = R.id.tvInvoiceHeader;
      TextView tvInvoiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceHeader == null) {
        break missingId;
      }

      id = R.id.tvNewCustomer;
      TextView tvNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCustomer == null) {
        break missingId;
      }

      id = R.id.tvRemainValue;
      TextView tvRemainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainValue == null) {
        break missingId;
      }

      id = R.id.tvTypeHeader;
      TextView tvTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeHeader == null) {
        break missingId;
      }

      id = R.id.viewCustomerBottom;
      View viewCustomerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerBottom == null) {
        break missingId;
      }

      id = R.id.viewDateBottom;
      View viewDateBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDateBottom == null) {
        break missingId;
      }

      id = R.id.viewPaymentBottom;
      View viewPaymentBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentBottom == null) {
        break missingId;
      }

      // Reached only when all thirty-three locals are non-null. The cast of rootView is checked
      // only here, so a non-NestedScrollView root fails after every lookup has passed.
      return new PaymentEditBinding((NestedScrollView) rootView, autoCustomerName,
          autoPaymentType, edtAmountValue, edtNotesPayment, edtPaymentNo, imgAttachment, imgEdit,
          layoutAttachment, layoutCustomer, layoutDatePayment, layoutNotesPayment,
          layoutPaymentAmount, layoutPaymentNumber, layoutPaymentType, layoutSignatureAttachment,
          mainLayout, recyclerViewPayment, tvAmount, tvAttachmentDetails, tvAttachmentHeader,
          tvCreditNote, tvCustomer, tvDate, tvDateHeader, tvFullHeader, tvHeaderPayment,
          tvInvoiceHeader, tvNewCustomer, tvRemainValue, tvTypeHeader, viewCustomerBottom,
          viewDateBottom, viewPaymentBottom);
    }
    // The missing id is turned back into its resource name so the message is readable. If the id
    // has no resource entry, getResourceName throws its own NotFoundException instead of this
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

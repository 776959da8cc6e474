/*
 * Wraps one inflated detail_layout view tree and keeps a direct reference to each listed child
 * view, so callers reach them through fields instead of repeated lookups. Instances come only from
 * the two static factories: inflate builds the tree from R.layout.detail_layout and passes its
 * root to bind. bind searches for every listed id beneath that root in a fixed order and hands all
 * results to the private constructor. Each reference is resolved once, when bind runs, and every
 * field is final, so the object reflects the tree as it stood then. Binding is all-or-nothing: a
 * single absent id makes bind throw instead of returning an instance with empty fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Final, and its constructor is private, so inflate and bind are the only ways to get an instance.
 * getRoot meets the ViewBinding contract by returning the root held in rootView.
 */
public final class DetailBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed only through getRoot. bind casts the view
   * it receives to LinearLayout, so a layout whose root is any other class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * bind requires both ImageView ids, imgAttachment and imgSignature. A layout lacking either one
   * cannot be bound at all.
   */
  @NonNull
  public final ImageView imgAttachment;

  @NonNull
  public final ImageView imgSignature;

  @NonNull
  public final LinearLayout layoutAmountDue;

  @NonNull
  public final LinearLayout layoutAmountPaid;

  @NonNull
  public final LinearLayout layoutAttachment;

  @NonNull
  public final LinearLayout layoutCNAmountPaid;

  @NonNull
  public final LinearLayout layoutDepositDue;

  @NonNull
  public final LinearLayout layoutDepositSummary;

  @NonNull
  public final LinearLayout layoutDiscountSummary;

  @NonNull
  public final LinearLayout layoutInlineDiscount;

  @NonNull
  public final LinearLayout layoutNotes;

  @NonNull
  public final LinearLayout layoutNotesHeader;

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final LinearLayout layoutProductHeader;

  @NonNull
  public final LinearLayout layoutQuantity;

  @NonNull
  public final LinearLayout layoutRounded;

  @NonNull
  public final LinearLayout layoutRoundedAmount;

  @NonNull
  public final LinearLayout layoutShippingCostSummary;

  @NonNull
  public final LinearLayout layoutSignature;

  @NonNull
  public final LinearLayout layoutSignatureAttachment;

  @NonNull
  public final LinearLayout layoutSignatureHeader;

  @NonNull
  public final LinearLayout layoutSignatureInner;

  @NonNull
  public final LinearLayout layoutSubTotal;

  @NonNull
  public final LinearLayout layoutSummary;

  @NonNull
  public final LinearLayout layoutSummaryHeader;

  @NonNull
  public final LinearLayout layoutTask;

  /**
   * This is the only RelativeLayout field. If the view under this id is declared as another
   * container class, the implicit cast at its lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutTaskHeader;

  @NonNull
  public final LinearLayout layoutTax;

  @NonNull
  public final LinearLayout layoutTermsCondition;

  @NonNull
  public final LinearLayout layoutTermsConditionHeader;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * This is the first of four RecyclerView fields. The class only locates them; nothing in it sets
   * an adapter or a layout manager, so a caller must do that before any items appear.
   */
  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final RecyclerView recyclerViewQuantity;

  @NonNull
  public final RecyclerView recyclerViewTax;

  @NonNull
  public final RecyclerView taskRecyclerView;

  /**
   * bind requires both toolBarLayoutPhone and toolBarLayoutTablet, so any detail_layout variant
   * must contain both ids. Nothing in this class chooses between them or sets their visibility.
   */
  @NonNull
  public final LinearLayout toolBarLayoutPhone;

  @NonNull
  public final LinearLayout toolBarLayoutTablet;

  /**
   * Many of the TextView fields pair a header with a value, for example tvAmountDueHeader with
   * tvAmountDueValue, or tvTotal with tvTotalValue. The binding sets no text on any of them.
   */
  @NonNull
  public final TextView tvAmountDueHeader;

  @NonNull
  public final TextView tvAmountDueValue;

  @NonNull
  public final TextView tvAmountHeader;

  @NonNull
  public final TextView tvAmountPaidHeader;

  @NonNull
  public final TextView tvAmountPaidValue;

  @NonNull
  public final TextView tvAttachmentDetails;

  @NonNull
  public final TextView tvCNAmountPaidHeader;

  @NonNull
  public final TextView tvCNAmountPaidValue;

  @NonNull
  public final TextView tvDepositDueHeader;

  @NonNull
  public final TextView tvDepositDueValue;

  @NonNull
  public final TextView tvDepositHeader;

  @NonNull
  public final TextView tvDepositValue;

  @NonNull
  public final TextView tvDiscountHeader;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvInlineDiscountHeader;

  @NonNull
  public final TextView tvInlineDiscountValue;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNotesHeader;

  @NonNull
  public final TextView tvProductHeader;

  @NonNull
  public final TextView tvRateHeader;

  @NonNull
  public final TextView tvRoundedAmountHeader;

  @NonNull
  public final TextView tvRoundedAmountValue;

  @NonNull
  public final TextView tvShippingCostHeader;

  @NonNull
  public final TextView tvShippingCostValue;

  @NonNull
  public final TextView tvSignatureDetails;

  @NonNull
  public final TextView tvSignatureHeader;

  @NonNull
  public final TextView tvSubTotalHeader;

  @NonNull
  public final TextView tvSubTotalValue;

  @NonNull
  public final TextView tvSummaryHeader;

  @NonNull
  public final TextView tvTaskHeader;

  @NonNull
  public final TextView tvTermsCondition;

  @NonNull
  public final TextView tvTermsConditionHeader;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * viewAboveTask, viewAttachment, viewBelowTask and viewSummary are typed as plain View. bind
   * therefore accepts any view class under these ids, and callers get only the base View API
   * through them.
   */
  @NonNull
  public final View viewAboveTask;

  @NonNull
  public final View viewAttachment;

  @NonNull
  public final View viewBelowTask;

  @NonNull
  public final View viewSummary;

  /**
   * Stores each argument in the field of the same name and performs no checks of its own; non-null
   * values are ensured by bind, its only caller here. Adding a view means extending the field
   * list, this parameter list, the lookup chain and the call in bind together. Many neighbouring
   * parameters share a type, so swapping two of them still compiles but binds the wrong views.
   */
  private DetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull ImageView imgAttachment, @NonNull ImageView imgSignature,
      @NonNull LinearLayout layoutAmountDue, @NonNull LinearLayout layoutAmountPaid,
      @NonNull LinearLayout layoutAttachment, @NonNull LinearLayout layoutCNAmountPaid,
      @NonNull LinearLayout layoutDepositDue, @NonNull LinearLayout layoutDepositSummary,
      @NonNull LinearLayout layoutDiscountSummary, @NonNull LinearLayout layoutInlineDiscount,
      @NonNull LinearLayout layoutNotes, @NonNull LinearLayout layoutNotesHeader,
      @NonNull LinearLayout layoutProduct, @NonNull LinearLayout layoutProductHeader,
      @NonNull LinearLayout layoutQuantity, @NonNull LinearLayout layoutRounded,
      @NonNull LinearLayout layoutRoundedAmount, @NonNull LinearLayout layoutShippingCostSummary,
      @NonNull LinearLayout layoutSignature, @NonNull LinearLayout layoutSignatureAttachment,
      @NonNull LinearLayout layoutSignatureHeader, @NonNull LinearLayout layoutSignatureInner,
      @NonNull LinearLayout layoutSubTotal, @NonNull LinearLayout layoutSummary,
      @NonNull LinearLayout layoutSummaryHeader, @NonNull LinearLayout layoutTask,
      @NonNull RelativeLayout layoutTaskHeader, @NonNull LinearLayout layoutTax,
      @NonNull LinearLayout layoutTermsCondition, @NonNull LinearLayout layoutTermsConditionHeader,
      @NonNull LinearLayout layoutTotal, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView productRecyclerView, @NonNull RecyclerView recyclerViewQuantity,
      @NonNull RecyclerView recyclerViewTax, @NonNull RecyclerView taskRecyclerView,
      @NonNull LinearLayout toolBarLayoutPhone, @NonNull LinearLayout toolBarLayoutTablet,
      @NonNull TextView tvAmountDueHeader, @NonNull TextView tvAmountDueValue,
      @NonNull TextView tvAmountHeader, @NonNull TextView tvAmountPaidHeader,
      @NonNull TextView tvAmountPaidValue, @NonNull TextView tvAttachmentDetails,
      @NonNull TextView tvCNAmountPaidHeader, @NonNull TextView tvCNAmountPaidValue,
      @NonNull TextView tvDepositDueHeader, @NonNull TextView tvDepositDueValue,
      @NonNull TextView tvDepositHeader, @NonNull TextView tvDepositValue,
      @NonNull TextView tvDiscountHeader, @NonNull TextView tvDiscountValue,
      @NonNull TextView tvInlineDiscountHeader, @NonNull TextView tvInlineDiscountValue,
      @NonNull TextView tvNotes, @NonNull TextView tvNotesHeader,
      @NonNull TextView tvProductHeader, @NonNull TextView tvRateHeader,
      @NonNull TextView tvRoundedAmountHeader, @NonNull TextView tvRoundedAmountValue,
      @NonNull TextView tvShippingCostHeader, @NonNull TextView tvShippingCostValue,
      @NonNull TextView tvSignatureDetails, @NonNull TextView tvSignatureHeader,
      @NonNull TextView tvSubTotalHeader, @NonNull TextView tvSubTotalValue,
      @NonNull TextView tvSummaryHeader, @NonNull TextView tvTaskHeader,
      @NonNull TextView tvTermsCondition, @NonNull TextView tvTermsConditionHeader,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalValue, @NonNull View viewAboveTask,
      @NonNull View viewAttachment, @NonNull View viewBelowTask, @NonNull View viewSummary) {
    // rootView is the same object bind received, not a fresh lookup. getRoot therefore returns
    // exactly the view passed to bind, or the one inflate created.
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.imgAttachment = imgAttachment;
    this.imgSignature = imgSignature;
    this.layoutAmountDue = layoutAmountDue;
    this.layoutAmountPaid = layoutAmountPaid;
    this.layoutAttachment = layoutAttachment;
    this.layoutCNAmountPaid = layoutCNAmountPaid;
    this.layoutDepositDue = layoutDepositDue;
    this.layoutDepositSummary = layoutDepositSummary;
    this.layoutDiscountSummary = layoutDiscountSummary;
    this.layoutInlineDiscount = layoutInlineDiscount;
    this.layoutNotes = layoutNotes;
    this.layoutNotesHeader = layoutNotesHeader;
    this.layoutProduct = layoutProduct;
    this.layoutProductHeader = layoutProductHeader;
    this.layoutQuantity = layoutQuantity;
    this.layoutRounded = layoutRounded;
    this.layoutRoundedAmount = layoutRoundedAmount;
    this.layoutShippingCostSummary = layoutShippingCostSummary;
    this.layoutSignature = layoutSignature;
    this.layoutSignatureAttachment = layoutSignatureAttachment;
    this.layoutSignatureHeader = layoutSignatureHeader;
    this.layoutSignatureInner = layoutSignatureInner;
    this.layoutSubTotal = layoutSubTotal;
    this.layoutSummary = layoutSummary;
    this.layoutSummaryHeader = layoutSummaryHeader;
    this.layoutTask = layoutTask;
    this.layoutTaskHeader = layoutTaskHeader;
    this.layoutTax = layoutTax;
    this.layoutTermsCondition = layoutTermsCondition;
    this.layoutTermsConditionHeader = layoutTermsConditionHeader;
    this.layoutTotal = layoutTotal;
    this.mainLayout = mainLayout;
    this.productRecyclerView = productRecyclerView;
    this.recyclerViewQuantity = recyclerViewQuantity;
    this.recyclerViewTax = recyclerViewTax;
    this.taskRecyclerView = taskRecyclerView;
    this.toolBarLayoutPhone = toolBarLayoutPhone;
    this.toolBarLayoutTablet = toolBarLayoutTablet;
    this.tvAmountDueHeader = tvAmountDueHeader;
    this.tvAmountDueValue = tvAmountDueValue;
    this.tvAmountHeader = tvAmountHeader;
    this.tvAmountPaidHeader = tvAmountPaidHeader;
    this.tvAmountPaidValue = tvAmountPaidValue;
    this.tvAttachmentDetails = tvAttachmentDetails;
    this.tvCNAmountPaidHeader = tvCNAmountPaidHeader;
    this.tvCNAmountPaidValue = tvCNAmountPaidValue;
    this.tvDepositDueHeader = tvDepositDueHeader;
    this.tvDepositDueValue = tvDepositDueValue;
    this.tvDepositHeader = tvDepositHeader;
    this.tvDepositValue = tvDepositValue;
    this.tvDiscountHeader = tvDiscountHeader;
    this.tvDiscountValue = tvDiscountValue;
    this.tvInlineDiscountHeader = tvInlineDiscountHeader;
    this.tvInlineDiscountValue = tvInlineDiscountValue;
    this.tvNotes = tvNotes;
    this.tvNotesHeader = tvNotesHeader;
    this.tvProductHeader = tvProductHeader;
    this.tvRateHeader = tvRateHeader;
    this.tvRoundedAmountHeader = tvRoundedAmountHeader;
    this.tvRoundedAmountValue = tvRoundedAmountValue;
    this.tvShippingCostHeader = tvShippingCostHeader;
    this.tvShippingCostValue = tvShippingCostValue;
    this.tvSignatureDetails = tvSignatureDetails;
    this.tvSignatureHeader = tvSignatureHeader;
    this.tvSubTotalHeader = tvSubTotalHeader;
    this.tvSubTotalValue = tvSubTotalValue;
    this.tvSummaryHeader = tvSummaryHeader;
    this.tvTaskHeader = tvTaskHeader;
    this.tvTermsCondition = tvTermsCondition;
    this.tvTermsConditionHeader = tvTermsConditionHeader;
    this.tvTotal = tvTotal;
    this.tvTotalValue = tvTotalValue;
    this.viewAboveTask = viewAboveTask;
    this.viewAttachment = viewAttachment;
    this.viewBelowTask = viewBelowTask;
    this.viewSummary = viewSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without touching the tree, so repeated calls yield the same
    // instance.
    return rootView;
  }

  /**
   * Inflates detail_layout and binds it in one step. parent may be null only when attachToParent
   * is false; with true and a null parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params for the
    // root. It also returns the new root itself rather than parent, which is what bind needs; any
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.detail_layout, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs. An exception thrown by bind afterwards does
      // not remove it again.
      parent.addView(root);
    }
    // When attachToParent is false, the caller receives an unattached root and must add getRoot()
    // to a container itself. Any missing-id exception from bind passes straight through to the
    // caller.
    return bind(root);
  }

  /**
   * Resolves every field from a tree that is already inflated, whether it came from inflate or
   * from elsewhere. rootView must be a LinearLayout with every listed id somewhere beneath it.
   * Lookups run in field order and stop at the first absent id.
   */
  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    // The labeled block is the single exit for failures. Each null check breaks out of it,
    // skipping the return at its end and falling through to the throw after it, so no partly
    // filled binding can be built. Variables declared inside the block go out of scope at the
    // break, which is why only id outlives it.
    missingId: {
      id = R.id.headerLayout;
      // findChildViewById searches each child subtree of rootView in child order and returns null
      // when none holds the id. If an id appears twice, the match in the earliest child subtree is
      // the one bound. The method's generic return type puts the cast at this assignment. A view
      // that is present under the id but of an incompatible class therefore throws
      // ClassCastException here, rather than taking the missing-id path.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Each later lookup runs only if every earlier one succeeded. The order of these steps
      // therefore decides which id is reported when several are absent.
      id = R.id.imgAttachment;
      ImageView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.imgSignature;
      ImageView imgSignature = ViewBindings.findChildViewById(rootView, id);
      if (imgSignature == null) {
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

      id = R.id.layoutCNAmountPaid;
      LinearLayout layoutCNAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (layoutCNAmountPaid == null) {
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

      // For example, if both layoutNotes and tvNotes are absent, the break here fires first with
      // id holding R.id.layoutNotes. tvNotes is never looked up, and the exception message names
      // layoutNotes.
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

      id = R.id.layoutQuantity;
      LinearLayout layoutQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantity == null) {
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

      id = R.id.layoutSignature;
      LinearLayout layoutSignature = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignature == null) {
        break missingId;
      }

      id = R.id.layoutSignatureAttachment;
      LinearLayout layoutSignatureAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignatureAttachment == null) {
        break missingId;
      }

      id = R.id.layoutSignatureHeader;
      LinearLayout layoutSignatureHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignatureHeader == null) {
        break missingId;
      }

      id = R.id.layoutSignatureInner;
      LinearLayout layoutSignatureInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignatureInner == null) {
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
      // The assignment target is RelativeLayout, so a LinearLayout declared under this id fails
      // the cast here. It does not report as missing.
      RelativeLayout layoutTaskHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskHeader == null) {
        break missingId;
      }

      id = R.id.layoutTax;
      LinearLayout layoutTax = ViewBindings.findChildViewById(rootView, id);
      if (layoutTax == null) {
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

      // mainLayout is searched beneath rootView like every other id. findChildViewById does not
      // test rootView itself, so this must match a descendant even if the root carried the same
      // id.
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Only views assignable to androidx RecyclerView pass the cast here. A platform list view
      // under this id throws ClassCastException.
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

      // The phone and tablet toolbar lookups are both unconditional. A layout variant that
      // declares only one of them ends at whichever check fails first.
      id = R.id.toolBarLayoutPhone;
      LinearLayout toolBarLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayoutPhone == null) {
        break missingId;
      }

      id = R.id.toolBarLayoutTablet;
      LinearLayout toolBarLayoutTablet = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayoutTablet == null) {
        break missingId;
      }

      // From here on the lookups expect TextView. Any subclass, such as a Button or an EditText,
      // still passes, because only assignability to TextView is checked.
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

      id = R.id.tvAmountHeader;
      TextView tvAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountHeader == null) {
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

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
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

      // The rate header uses the same rule as the other text lookups: a null result breaks out
      // with id naming tvRateHeader.
      id = R.id.tvRateHeader;
      TextView tvRateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRateHeader == null) {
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

      id = R.id.tvSignatureDetails;
      TextView tvSignatureDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureDetails == null) {
        break missingId;
      }

      id = R.id.tvSignatureHeader;
      TextView tvSignatureHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureHeader == null) {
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

      // tvTermsCondition and tvTermsConditionHeader are separate ids, so each needs its own view
      // in the layout.
      id = R.id.tvTermsCondition;
      TextView tvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCondition == null) {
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

      // This is the last TextView lookup. Once it passes, all 34 TextView fields have been
      // resolved.
      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // The target type is plain View, so any view class passes the implicit cast. Only a missing
      // id can stop these last four lookups.
      id = R.id.viewAboveTask;
      View viewAboveTask = ViewBindings.findChildViewById(rootView, id);
      if (viewAboveTask == null) {
        break missingId;
      }

      id = R.id.viewAttachment;
      View viewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (viewAttachment == null) {
        break missingId;
      }

      id = R.id.viewBelowTask;
      View viewBelowTask = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowTask == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every id resolved, and the value
      // left in id is no longer used.
      id = R.id.viewSummary;
      View viewSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewSummary == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded. With a non-LinearLayout root and a
      // missing child, the missing-id exception comes first; with all children present, this cast
      // throws ClassCastException. Arguments must stay in the constructor's parameter order.
      return new DetailBinding((LinearLayout) rootView, headerLayout, imgAttachment, imgSignature,
          layoutAmountDue, layoutAmountPaid, layoutAttachment, layoutCNAmountPaid, layoutDepositDue,
          layoutDepositSummary, layoutDiscountSummary, layoutInlineDiscount, layoutNotes,
          layoutNotesHeader, layoutProduct, layoutProductHeader, layoutQuantity, layoutRounded,
          layoutRoundedAmount, layoutShippingCostSummary, layoutSignature, layoutSignatureAttachment,
          layoutSignatureHeader, layoutSignatureInner, layoutSubTotal, layoutSummary,
          layoutSummaryHeader, layoutTask, layoutTaskHeader, layoutTax, layoutTermsCondition,
          layoutTermsConditionHeader, layoutTotal, mainLayout, productRecyclerView,
          recyclerViewQuantity, recyclerViewTax, taskRecyclerView, toolBarLayoutPhone,
          toolBarLayoutTablet, tvAmountDueHeader, tvAmountDueValue, tvAmountHeader,
          tvAmountPaidHeader, tvAmountPaidValue, tvAttachmentDetails, tvCNAmountPaidHeader,
          tvCNAmountPaidValue, tvDepositDueHeader, tvDepositDueValue, tvDepositHeader,
          tvDepositValue, tvDiscountHeader, tvDiscountValue, tvInlineDiscountHeader,
          tvInlineDiscountValue, tvNotes, tvNotesHeader, tvProductHeader, tvRateHeader,
          tvRoundedAmountHeader, tvRoundedAmountValue, tvShippingCostHeader, tvShippingCostValue,
          tvSignatureDetails, tvSignatureHeader, tvSubTotalHeader, tvSubTotalValue, tvSummaryHeader,
          tvTaskHeader, tvTermsCondition, tvTermsConditionHeader, tvTotal, tvTotalValue,
          viewAboveTask, viewAttachment, viewBelowTask, viewSummary);
    }
    // Reached only through a break, with id still holding the id of the failed lookup.
    // getResourceName returns the full package:type/entry form, and throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers can rely on bind's @NonNull result. inflate
    // passes this exception through unchanged, and the message carries the resource name of the
    // first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

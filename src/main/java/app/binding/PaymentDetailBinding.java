/*
 * Binds the fragment_payment_detail layout to eighteen typed references: ten LinearLayouts, an
 * ImageView, a RecyclerView, five TextViews and a plain View. inflate produces the tree and hands
 * it to bind. bind looks up each id in declaration order and builds the object only when every one
 * is found; otherwise it throws with the first absent id. All fields are final, so the references
 * never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class PaymentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imgAttachment;

  @NonNull
  public final LinearLayout layoutAttachment;

  @NonNull
  public final LinearLayout layoutInvoiceHeader;

  @NonNull
  public final LinearLayout layoutNotes;

  @NonNull
  public final LinearLayout layoutNotesHeader;

  @NonNull
  public final LinearLayout layoutSignatureAttachment;

  @NonNull
  public final LinearLayout linearInvoiceMain;

  /**
   * Found by id below rootView, so it is a different view from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Bound only as a view; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewPaymentView;

  /**
   * Both toolBarLayoutPhone and toolBarLayoutTablet are required, so every layout bind receives
   * must contain both ids or bind throws.
   */
  @NonNull
  public final LinearLayout toolBarLayoutPhone;

  @NonNull
  public final LinearLayout toolBarLayoutTablet;

  @NonNull
  public final TextView tvAttachmentDetails;

  @NonNull
  public final TextView tvAttachmentHeader;

  @NonNull
  public final TextView tvInvoiceHeader;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNotesHeader;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewSummary;

  /**
   * Private; bind calls it only after all eighteen lookups pass. The argument order must match
   * that call exactly, and many parameters share a type, so a wrong order would still compile.
   */
  private PaymentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ImageView imgAttachment,
      @NonNull LinearLayout layoutAttachment, @NonNull LinearLayout layoutInvoiceHeader,
      @NonNull LinearLayout layoutNotes, @NonNull LinearLayout layoutNotesHeader,
      @NonNull LinearLayout layoutSignatureAttachment, @NonNull LinearLayout linearInvoiceMain,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView recyclerViewPaymentView,
      @NonNull LinearLayout toolBarLayoutPhone, @NonNull LinearLayout toolBarLayoutTablet,
      @NonNull TextView tvAttachmentDetails, @NonNull TextView tvAttachmentHeader,
      @NonNull TextView tvInvoiceHeader, @NonNull TextView tvNotes, @NonNull TextView tvNotesHeader,
      @NonNull View viewSummary) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.imgAttachment = imgAttachment;
    this.layoutAttachment = layoutAttachment;
    this.layoutInvoiceHeader = layoutInvoiceHeader;
    this.layoutNotes = layoutNotes;
    this.layoutNotesHeader = layoutNotesHeader;
    this.layoutSignatureAttachment = layoutSignatureAttachment;
    this.linearInvoiceMain = linearInvoiceMain;
    this.mainLayout = mainLayout;
    this.recyclerViewPaymentView = recyclerViewPaymentView;
    this.toolBarLayoutPhone = toolBarLayoutPhone;
    this.toolBarLayoutTablet = toolBarLayoutTablet;
    this.tvAttachmentDetails = tvAttachmentDetails;
    this.tvAttachmentHeader = tvAttachmentHeader;
    this.tvInvoiceHeader = tvInvoiceHeader;
    this.tvNotes = tvNotes;
    this.tvNotesHeader = tvNotesHeader;
    this.viewSummary = viewSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; with false,
   * parent may be null and only affects the root's layout params.
   */
  @NonNull
  public static PaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view stays the layout's root; passing true would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDetailBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id in place.
      // Example: if headerLayout and imgAttachment are found but layoutAttachment is absent, id is
      // R.id.layoutAttachment and the other fifteen lookups are skipped.
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imgAttachment;
      ImageView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.layoutAttachment;
      LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachment == null) {
        break missingId;
      }

      id = R.id.layoutInvoiceHeader;
      LinearLayout layoutInvoiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceHeader == null) {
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

      id = R.id.layoutSignatureAttachment;
      LinearLayout layoutSignatureAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignatureAttachment == null) {
        break missingId;
      }

      id = R.id.linearInvoiceMain;
      LinearLayout linearInvoiceMain = ViewBindings.findChildViewById(rootView, id);
      if (linearInvoiceMain == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewPaymentView;
      // The result is cast to the declared type, so a view under this id that is not a
      // RecyclerView throws ClassCastException instead of being reported missing.
      RecyclerView recyclerViewPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentView == null) {
        break missingId;
      }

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

      id = R.id.tvInvoiceHeader;
      TextView tvInvoiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceHeader == null) {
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

      id = R.id.viewSummary;
      // The last check; it accepts any View subclass, so only an absent id can fail here, never a
      // type mismatch.
      View viewSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewSummary == null) {
        break missingId;
      }

      // The cast requires the top-level view of fragment_payment_detail to be a LinearLayout.
      return new PaymentDetailBinding((LinearLayout) rootView, headerLayout, imgAttachment,
          layoutAttachment, layoutInvoiceHeader, layoutNotes, layoutNotesHeader,
          layoutSignatureAttachment, linearInvoiceMain, mainLayout, recyclerViewPaymentView,
          toolBarLayoutPhone, toolBarLayoutTablet, tvAttachmentDetails, tvAttachmentHeader,
          tvInvoiceHeader, tvNotes, tvNotesHeader, viewSummary);
    }
    // The NullPointerException carries the resource name, for example
    // "<package>:id/layoutAttachment", instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

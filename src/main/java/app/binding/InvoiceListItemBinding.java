/*
 * Gives typed access to the 28 child views of the invoice row layout, whose root is a
 * LinearLayout. The children include image and container views for several row actions, a check
 * box, text views for the row's date, number, name, notes, status and amounts, and a swipe layout
 * with front and back frames. Control always runs inflate, then bind, then the private
 * constructor. Bind checks all 28 lookups before anything is built, so every public field of a
 * returned instance is non-null. There is only the three-argument inflate, so callers with no
 * parent pass null and false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.Utility.SwipeActions.SwipeRevealLayout;
import com.evdedor.miandroid.R;

public final class InvoiceListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout frontLayout;

  @NonNull
  public final ImageView imageViewClock;

  @NonNull
  public final ImageView imgConvertToInvoice;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final LinearLayout layoutCheckBox;

  @NonNull
  public final LinearLayout layoutConvertToInvoice;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final LinearLayout layoutPrint;

  @NonNull
  public final LinearLayout layoutSend;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final RelativeLayout mainLinearStatus;

  /**
   * Typed as the app's SwipeRevealLayout. The view carrying the swipeLayout id must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInvoiced;

  @NonNull
  public final TextView tvMainName;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusAmount;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private, so instances come only from bind, which passes every argument only after its null
   * check. Adding a view to this row means adding a field, a parameter here and a lookup in bind.
   * Keep the same order in all three so that the constructor call still lines up.
   */
  private InvoiceListItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout backLayout,
      @NonNull CheckBox checkBox, @NonNull FrameLayout frontLayout,
      @NonNull ImageView imageViewClock, @NonNull ImageView imgConvertToInvoice,
      @NonNull ImageView imgDelete, @NonNull ImageView imgPayment, @NonNull ImageView imgPrint,
      @NonNull ImageView imgSend, @NonNull LinearLayout layoutCheckBox,
      @NonNull LinearLayout layoutConvertToInvoice, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutPayment, @NonNull LinearLayout layoutPrint,
      @NonNull LinearLayout layoutSend, @NonNull LinearLayout linearStatus,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout mainLinear,
      @NonNull RelativeLayout mainLinearStatus, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull TextView tvDate, @NonNull TextView tvInvoiced, @NonNull TextView tvMainName,
      @NonNull TextView tvNotes, @NonNull TextView tvNumber, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusAmount, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.checkBox = checkBox;
    this.frontLayout = frontLayout;
    this.imageViewClock = imageViewClock;
    this.imgConvertToInvoice = imgConvertToInvoice;
    this.imgDelete = imgDelete;
    this.imgPayment = imgPayment;
    this.imgPrint = imgPrint;
    this.imgSend = imgSend;
    this.layoutCheckBox = layoutCheckBox;
    this.layoutConvertToInvoice = layoutConvertToInvoice;
    this.layoutDelete = layoutDelete;
    this.layoutPayment = layoutPayment;
    this.layoutPrint = layoutPrint;
    this.layoutSend = layoutSend;
    this.linearStatus = linearStatus;
    this.mainLayout = mainLayout;
    this.mainLinear = mainLinear;
    this.mainLinearStatus = mainLinearStatus;
    this.swipeLayout = swipeLayout;
    this.tvDate = tvDate;
    this.tvInvoiced = tvInvoiced;
    this.tvMainName = tvMainName;
    this.tvNotes = tvNotes;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
    this.tvStatusAmount = tvStatusAmount;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same inflate-then-attach pattern as the other bindings. The parent is passed only
    // for layout params, and attachToParent true requires a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceListItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each lookup writes its constant into id before searching, so when a break leaves the
      // block, id names the view that failed. For example, if tvDate is absent, the first twenty
      // lookups succeed and the break happens with id set to R.id.tvDate. The message then names
      // tvDate, and the seven views after it are never checked. Only the first missing view is
      // reported per failure.
      id = R.id.backLayout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.frontLayout;
      FrameLayout frontLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.imageViewClock;
      ImageView imageViewClock = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClock == null) {
        break missingId;
      }

      id = R.id.imgConvertToInvoice;
      ImageView imgConvertToInvoice = ViewBindings.findChildViewById(rootView, id);
      if (imgConvertToInvoice == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgPayment;
      ImageView imgPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.imgSend;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.layoutCheckBox;
      LinearLayout layoutCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBox == null) {
        break missingId;
      }

      id = R.id.layoutConvertToInvoice;
      LinearLayout layoutConvertToInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutConvertToInvoice == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutPayment;
      LinearLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.layoutPrint;
      LinearLayout layoutPrint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrint == null) {
        break missingId;
      }

      id = R.id.layoutSend;
      LinearLayout layoutSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSend == null) {
        break missingId;
      }

      id = R.id.linearStatus;
      LinearLayout linearStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The field mainLinear is bound to the id main_linear. This constant must track the layout's
      // id, not the field name.
      id = R.id.main_linear;
      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      // This field is a RelativeLayout, unlike its neighbours. The view with this id must be a
      // RelativeLayout or a subclass, or the assignment throws ClassCastException.
      id = R.id.mainLinearStatus;
      RelativeLayout mainLinearStatus = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearStatus == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInvoiced;
      TextView tvInvoiced = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiced == null) {
        break missingId;
      }

      id = R.id.tvMainName;
      TextView tvMainName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainName == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusAmount;
      TextView tvStatusAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A missing child is
      // therefore reported before a root of the wrong type shows up as a ClassCastException.
      return new InvoiceListItemBinding((LinearLayout) rootView, backLayout, checkBox, frontLayout,
          imageViewClock, imgConvertToInvoice, imgDelete, imgPayment, imgPrint, imgSend,
          layoutCheckBox, layoutConvertToInvoice, layoutDelete, layoutPayment, layoutPrint,
          layoutSend, linearStatus, mainLayout, mainLinear, mainLinearStatus, swipeLayout, tvDate,
          tvInvoiced, tvMainName, tvNotes, tvNumber, tvStatus, tvStatusAmount, tvTotalAmount);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on bind's return value. A layout that lacks a view
    // fails when it is bound, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

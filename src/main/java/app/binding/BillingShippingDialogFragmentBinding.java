/*
 * Gives typed access to the views of the billing_shipping_dialog_fragment layout, so callers can
 * use them without their own lookups. inflate builds the view tree from a LayoutInflater and
 * passes its root to bind. bind finds each required child by id and hands them all to the private
 * constructor. If any child is not found, bind throws instead of returning a partly filled object.
 * The resulting binding only stores view references, and getRoot returns the LinearLayout at the
 * top of the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Every field is final and is set once by the private constructor, so a binding always points at
 * the one view tree it was made from; a different tree needs a new binding from bind.
 */
public final class BillingShippingDialogFragmentBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the inflated tree, kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatCheckBox checkBoxUpdateToCustomer;

  @NonNull
  public final AppCompatCheckBox checkSameAs;

  @NonNull
  public final EditText edtCity;

  @NonNull
  public final EditText edtCountry;

  @NonNull
  public final EditText edtState;

  @NonNull
  public final EditText edtStreet1;

  @NonNull
  public final EditText edtStreet2;

  @NonNull
  public final EditText edtZip;

  @NonNull
  public final LinearLayout layoutSameAs;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutUpdateToCustomer;

  @NonNull
  public final TextView tvBillingHeader;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvMainHeader;

  @NonNull
  public final TextView tvSameAs;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStreet1;

  @NonNull
  public final TextView tvStreet2;

  @NonNull
  public final TextView tvZip;

  /**
   * Declared as a plain View rather than a subclass, so whatever view type the layout uses under
   * this id passes the lookup without a cast error.
   */
  @NonNull
  public final View viewSameAs;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of these
   * arguments is null here.
   */
  private BillingShippingDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull AppCompatCheckBox checkBoxUpdateToCustomer,
      @NonNull AppCompatCheckBox checkSameAs, @NonNull EditText edtCity,
      @NonNull EditText edtCountry, @NonNull EditText edtState, @NonNull EditText edtStreet1,
      @NonNull EditText edtStreet2, @NonNull EditText edtZip, @NonNull LinearLayout layoutSameAs,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout layoutUpdateToCustomer,
      @NonNull TextView tvBillingHeader, @NonNull TextView tvCancel, @NonNull TextView tvCity,
      @NonNull TextView tvCountry, @NonNull TextView tvDone, @NonNull TextView tvMainHeader,
      @NonNull TextView tvSameAs, @NonNull TextView tvState, @NonNull TextView tvStreet1,
      @NonNull TextView tvStreet2, @NonNull TextView tvZip, @NonNull View viewSameAs) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.checkBoxUpdateToCustomer = checkBoxUpdateToCustomer;
    this.checkSameAs = checkSameAs;
    this.edtCity = edtCity;
    this.edtCountry = edtCountry;
    this.edtState = edtState;
    this.edtStreet1 = edtStreet1;
    this.edtStreet2 = edtStreet2;
    this.edtZip = edtZip;
    this.layoutSameAs = layoutSameAs;
    this.layoutTop = layoutTop;
    this.layoutUpdateToCustomer = layoutUpdateToCustomer;
    this.tvBillingHeader = tvBillingHeader;
    this.tvCancel = tvCancel;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvDone = tvDone;
    this.tvMainHeader = tvMainHeader;
    this.tvSameAs = tvSameAs;
    this.tvState = tvState;
    this.tvStreet1 = tvStreet1;
    this.tvStreet2 = tvStreet2;
    this.tvZip = tvZip;
    this.viewSameAs = viewSameAs;
  }

  /**
   * Returns the same root object that bind received; this is the view a caller places on screen or
   * returns as its content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is told not to attach, so it returns the layout's own root rather than the
   * parent; a non-null parent still supplies the layout parameters. When attachToParent is true
   * the parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static BillingShippingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing_shipping_dialog_fragment, parent, false);
    // Attaching after inflation adds the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twenty-four children in a fixed order and returns a binding only when all of them
   * are found. rootView must be a LinearLayout, or the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static BillingShippingDialogFragmentBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one leaves the block
    // and its id is reported.
    int id;
    missingId: {
      // id is set before each lookup, so at a break it still holds the exact id that failed.
      id = R.id.bottomLayout;
      // findChildViewById searches rootView's descendants by id and returns null when none
      // matches. The result type is inferred from the variable, so a view of a different class
      // under this id fails with a cast error, not with a null.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.checkBoxUpdateToCustomer;
      AppCompatCheckBox checkBoxUpdateToCustomer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxUpdateToCustomer == null) {
        break missingId;
      }

      id = R.id.checkSameAs;
      AppCompatCheckBox checkSameAs = ViewBindings.findChildViewById(rootView, id);
      if (checkSameAs == null) {
        break missingId;
      }

      id = R.id.edtCity;
      EditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtCountry;
      EditText edtCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.edtState;
      EditText edtState = ViewBindings.findChildViewById(rootView, id);
      if (edtState == null) {
        break missingId;
      }

      id = R.id.edtStreet1;
      EditText edtStreet1 = ViewBindings.findChildViewById(rootView, id);
      if (edtStreet1 == null) {
        break missingId;
      }

      id = R.id.edtStreet2;
      EditText edtStreet2 = ViewBindings.findChildViewById(rootView, id);
      if (edtStreet2 == null) {
        break missingId;
      }

      id = R.id.edtZip;
      EditText edtZip = ViewBindings.findChildViewById(rootView, id);
      if (edtZip == null) {
        break missingId;
      }

      id = R.id.layoutSameAs;
      LinearLayout layoutSameAs = ViewBindings.findChildViewById(rootView, id);
      if (layoutSameAs == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutUpdateToCustomer;
      LinearLayout layoutUpdateToCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateToCustomer == null) {
        break missingId;
      }

      id = R.id.tvBillingHeader;
      TextView tvBillingHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingHeader == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvMainHeader;
      TextView tvMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHeader == null) {
        break missingId;
      }

      id = R.id.tvSameAs;
      TextView tvSameAs = ViewBindings.findChildViewById(rootView, id);
      if (tvSameAs == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStreet1;
      TextView tvStreet1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet1 == null) {
        break missingId;
      }

      id = R.id.tvStreet2;
      TextView tvStreet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet2 == null) {
        break missingId;
      }

      id = R.id.tvZip;
      TextView tvZip = ViewBindings.findChildViewById(rootView, id);
      if (tvZip == null) {
        break missingId;
      }

      id = R.id.viewSameAs;
      View viewSameAs = ViewBindings.findChildViewById(rootView, id);
      if (viewSameAs == null) {
        break missingId;
      }

      // This line is reached only when every lookup above found its view.
      return new BillingShippingDialogFragmentBinding((LinearLayout) rootView, bottomLayout,
          checkBoxUpdateToCustomer, checkSameAs, edtCity, edtCountry, edtState, edtStreet1,
          edtStreet2, edtZip, layoutSameAs, layoutTop, layoutUpdateToCustomer, tvBillingHeader,
          tvCancel, tvCity, tvCountry, tvDone, tvMainHeader, tvSameAs, tvState, tvStreet1,
          tvStreet2, tvZip, viewSameAs);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, when
    // tvDone is missing, the message ends in id/tvDone instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // On failure the caller gets this exception instead of a binding, so no binding ever exists
    // with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

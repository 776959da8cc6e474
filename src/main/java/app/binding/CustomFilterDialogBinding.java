/*
 * Binds the custom filter dialog layout to typed final fields. inflate builds the layout detached
 * from any parent, adds it to the parent if asked, and passes the root to bind. bind searches for
 * seven required children by id, in a fixed order, and creates the binding only when every one is
 * found. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class CustomFilterDialogBinding implements ViewBinding {
  /**
   * The root of the inflated layout, reached only through getRoot; bind casts the given root to
   * NestedScrollView before storing it here.
   */
  private final NestedScrollView rootView;

  public final DatePicker datePicker;

  public final RadioButton radioFrom;

  public final RadioGroup radioGroup;

  public final RadioButton radioTo;

  public final TextView titleText;

  public final TextView tvCancel;

  public final TextView tvDone;

  private CustomFilterDialogBinding(NestedScrollView rootView,
      DatePicker datePicker, RadioButton radioFrom,
      RadioGroup radioGroup, RadioButton radioTo, TextView titleText,
      TextView tvCancel, TextView tvDone) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.radioFrom = radioFrom;
    this.radioGroup = radioGroup;
    this.radioTo = radioTo;
    this.titleText = titleText;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToParent false and then calling addView keeps the root in hand for bind;
   * parent must be non-null whenever attachToParent is true, or addView throws.
   */
  public static CustomFilterDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_filter_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomFilterDialogBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup, so a break out of this labelled block leaves id naming
    // the view that was absent; the return inside is reached only if no step broke out.
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.radioFrom;
      RadioButton radioFrom = ViewBindings.findChildViewById(rootView, id);
      if (radioFrom == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioTo;
      RadioButton radioTo = ViewBindings.findChildViewById(rootView, id);
      if (radioTo == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView makes this cast throw ClassCastException even when
      // all seven children were found.
      return new CustomFilterDialogBinding((NestedScrollView) rootView, datePicker, radioFrom,
          radioGroup, radioTo, titleText, tvCancel, tvDone);
    }
    // getResourceName turns the int id into its package:type/name text for the message; this local
    // String shares the block label's name, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

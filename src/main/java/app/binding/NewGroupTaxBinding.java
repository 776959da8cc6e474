/*
 * Binds the tax group screen: a group name field with its input layout, two check boxes, a header
 * layout with four header labels, and a RecyclerView. inflate builds the view from the activity
 * layout and hands it to bind, which looks up all ten children in a fixed order and keeps them in
 * public final fields. The one-argument inflate covers the case with no parent at all, and the
 * three-argument form covers inflating against a parent with optional attaching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.miandroid.R;

public final class NewGroupTaxBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatCheckBox checkBoxProduct;

  public final AppCompatCheckBox checkBoxTask;

  public final TextInputEditText edtGroupName;

  public final LinearLayout layoutDefaultTaxHeader;

  public final RecyclerView taxRecyclerView;

  public final TextInputLayout textInputLayoutGroupName;

  public final TextView tvDefaultTaxHeader;

  public final TextView tvRateHeader;

  public final TextView tvTaxHeader;

  public final TextView tvTypeHeader;

  /**
   * Private, so every instance comes from bind and holds only views that passed their null checks.
   */
  private NewGroupTaxBinding(LinearLayout rootView,
      AppCompatCheckBox checkBoxProduct, AppCompatCheckBox checkBoxTask,
      TextInputEditText edtGroupName, LinearLayout layoutDefaultTaxHeader,
      RecyclerView taxRecyclerView, TextInputLayout textInputLayoutGroupName,
      TextView tvDefaultTaxHeader, TextView tvRateHeader,
      TextView tvTaxHeader, TextView tvTypeHeader) {
    this.rootView = rootView;
    this.checkBoxProduct = checkBoxProduct;
    this.checkBoxTask = checkBoxTask;
    this.edtGroupName = edtGroupName;
    this.layoutDefaultTaxHeader = layoutDefaultTaxHeader;
    this.taxRecyclerView = taxRecyclerView;
    this.textInputLayoutGroupName = textInputLayoutGroupName;
    this.tvDefaultTaxHeader = tvDefaultTaxHeader;
    this.tvRateHeader = tvRateHeader;
    this.tvTaxHeader = tvTaxHeader;
    this.tvTypeHeader = tvTypeHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the layout's root gets no parent-derived layout params. Passing
   * attachToParent false keeps the later addView from running on a null parent.
   */
  public static NewGroupTaxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewGroupTaxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because the view is added separately
    // below. Inflating against a parent without attaching still lets the parent build the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_new_group_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewGroupTaxBinding bind(View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Each lookup stores its id in the shared variable before searching, so a failed check
      // carries the id that was just tried into the message.
      id = R.id.checkBoxProduct;
      AppCompatCheckBox checkBoxProduct = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxProduct == null) {
        break missingId;
      }

      id = R.id.checkBoxTask;
      AppCompatCheckBox checkBoxTask = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTask == null) {
        break missingId;
      }

      id = R.id.edtGroupName;
      TextInputEditText edtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupName == null) {
        break missingId;
      }

      id = R.id.layoutDefaultTaxHeader;
      LinearLayout layoutDefaultTaxHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultTaxHeader == null) {
        break missingId;
      }

      id = R.id.taxRecyclerView;
      RecyclerView taxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taxRecyclerView == null) {
        break missingId;
      }

      id = R.id.textInputLayoutGroupName;
      TextInputLayout textInputLayoutGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutGroupName == null) {
        break missingId;
      }

      id = R.id.tvDefaultTaxHeader;
      TextView tvDefaultTaxHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultTaxHeader == null) {
        break missingId;
      }

      id = R.id.tvRateHeader;
      TextView tvRateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRateHeader == null) {
        break missingId;
      }

      id = R.id.tvTaxHeader;
      TextView tvTaxHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxHeader == null) {
        break missingId;
      }

      id = R.id.tvTypeHeader;
      TextView tvTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups pass. A root of another type
      // throws ClassCastException rather than the missing-view error. Argument order must match
      // the constructor, since four TextView slots share a type and a swap would still compile.
      return new NewGroupTaxBinding((LinearLayout) rootView, checkBoxProduct, checkBoxTask,
          edtGroupName, layoutDefaultTaxHeader, taxRecyclerView, textInputLayoutGroupName,
          tvDefaultTaxHeader, tvRateHeader, tvTaxHeader, tvTypeHeader);
    }
    // Because checks run top to bottom and stop at the first failure, a layout missing both
    // checkBoxTask and tvTypeHeader reports only checkBoxTask. Fixing that one makes the next bind
    // report tvTypeHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

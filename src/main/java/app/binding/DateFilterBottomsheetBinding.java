/*
 * Gives typed access to the views of the date_filter_bottomsheet layout, whose root is a
 * NestedScrollView. It exposes fifteen child views, including a RecyclerView, two
 * TextInputEditText fields with their TextInputLayout wrappers, and the apply and reset buttons.
 * inflate builds the tree, can attach it to a parent, and passes the root to bind. bind finds each
 * child by id in a fixed order and stops at the first one it cannot find, reporting it by resource
 * name; otherwise it passes all of them to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.miandroid.R;

public final class DateFilterBottomsheetBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot, which is typed as NestedScrollView so callers need no
   * cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button applyBtn;

  @NonNull
  public final LinearLayout buttonPhoneLayout;

  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final RecyclerView dateFilterRecyclerView;

  @NonNull
  public final TextInputEditText edtFromDate;

  @NonNull
  public final TextInputEditText edtToDate;

  @NonNull
  public final TextInputLayout inputLayoutFromDate;

  @NonNull
  public final TextInputLayout inputLayoutToDate;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final RelativeLayout linearEdtFrom;

  @NonNull
  public final RelativeLayout linearEdtTo;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final TextView txtDate;

  private DateFilterBottomsheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button applyBtn, @NonNull LinearLayout buttonPhoneLayout,
      @NonNull LinearLayout customLayout, @NonNull RecyclerView dateFilterRecyclerView,
      @NonNull TextInputEditText edtFromDate, @NonNull TextInputEditText edtToDate,
      @NonNull TextInputLayout inputLayoutFromDate, @NonNull TextInputLayout inputLayoutToDate,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull LinearLayout linear3,
      @NonNull RelativeLayout linearEdtFrom, @NonNull RelativeLayout linearEdtTo,
      @NonNull Button resetBtn, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.buttonPhoneLayout = buttonPhoneLayout;
    this.customLayout = customLayout;
    this.dateFilterRecyclerView = dateFilterRecyclerView;
    this.edtFromDate = edtFromDate;
    this.edtToDate = edtToDate;
    this.inputLayoutFromDate = inputLayoutFromDate;
    this.inputLayoutToDate = inputLayoutToDate;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linearEdtFrom = linearEdtFrom;
    this.linearEdtTo = linearEdtTo;
    this.resetBtn = resetBtn;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object bind received, cast to NestedScrollView.
    return rootView;
  }

  /**
   * This class has only the three-argument form; callers with no parent pass null and false.
   */
  @NonNull
  public static DateFilterBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it only shapes the root's
    // layout parameters; attaching is a separate step below.
    View root = inflater.inflate(R.layout.date_filter_bottomsheet, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here. The root is added before
      // bind checks the children, so a later failure in bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateFilterBottomsheetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break from the label leaves it pointing at the first
    // missing view.
    int id;
    // All the lookups share this one exit: a null result breaks to the error path after the block
    // and skips the lookups that remain.
    missingId: {
      id = R.id.applyBtn;
      Button applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.buttonPhoneLayout;
      LinearLayout buttonPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoneLayout == null) {
        break missingId;
      }

      id = R.id.customLayout;
      LinearLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.dateFilterRecyclerView;
      RecyclerView dateFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.edtFromDate;
      TextInputEditText edtFromDate = ViewBindings.findChildViewById(rootView, id);
      if (edtFromDate == null) {
        break missingId;
      }

      id = R.id.edtToDate;
      TextInputEditText edtToDate = ViewBindings.findChildViewById(rootView, id);
      if (edtToDate == null) {
        break missingId;
      }

      id = R.id.inputLayoutFromDate;
      TextInputLayout inputLayoutFromDate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFromDate == null) {
        break missingId;
      }

      id = R.id.inputLayoutToDate;
      TextInputLayout inputLayoutToDate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutToDate == null) {
        break missingId;
      }

      id = R.id.linear1;
      // The three rows are checked in order linear1, linear2, linear3. If linear2 and linear3 were
      // both absent, the break after linear2 means only linear2 is named.
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linearEdtFrom;
      RelativeLayout linearEdtFrom = ViewBindings.findChildViewById(rootView, id);
      if (linearEdtFrom == null) {
        break missingId;
      }

      id = R.id.linearEdtTo;
      RelativeLayout linearEdtTo = ViewBindings.findChildViewById(rootView, id);
      if (linearEdtTo == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException even though every child was found.
      return new DateFilterBottomsheetBinding((NestedScrollView) rootView, applyBtn,
          buttonPhoneLayout, customLayout, dateFilterRecyclerView, edtFromDate, edtToDate,
          inputLayoutFromDate, inputLayoutToDate, linear1, linear2, linear3, linearEdtFrom,
          linearEdtTo, resetBtn, txtDate);
    }
    // Converts the failing id to its resource name for the message. For example, if only txtDate
    // were absent, the name would end in id/txtDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so any binding that is returned has all
    // fifteen references set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

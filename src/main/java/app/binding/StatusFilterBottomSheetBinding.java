/*
 * Binds the status filter bottom sheet layout to typed final fields, with a LinearLayout as root.
 * inflate builds the layout detached, optionally adds it to the parent, then passes it to bind.
 * bind looks up sixteen required children in a fixed order, builds the binding only when all are
 * found, and otherwise throws a NullPointerException naming the first missing id. A further set of
 * getters is not checked by bind. Each of these searches the root with findViewById on every call
 * instead of returning a stored field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.Segmentedbutton.SegmentedButton;
import com.evdedor.Segmentedbutton.SegmentedButtonGroup;
import com.evdedor.miandroid.R;

public final class StatusFilterBottomSheetBinding implements ViewBinding {
  /**
   * Stored after bind casts the given root to LinearLayout; the getters below search beneath it.
   */
  private final LinearLayout rootView;

  public final Button applyBtn;

  public final CheckBox checkExclude;

  public final ImageView imgUpDown;

  /**
   * Filled from the id layout1, not an id named after this field, so an error for its absence
   * names layout1.
   */
  public final LinearLayout layoutOne;

  /**
   * Filled from the id linear2, so renaming this field does not change what bind looks for.
   */
  public final LinearLayout linearTwo;

  public final LinearLayout linearApply;

  public final Button resetBtn;

  public final SegmentedButton segmentedButtonThreeOne;

  public final SegmentedButton segmentedButtonThreeThree;

  public final SegmentedButton segmentedButtonThreeTwo;

  public final SegmentedButton segmentedButtonTwoOne;

  public final SegmentedButton segmentedButtonTwoTwo;

  public final SegmentedButtonGroup segmentedFilterGroupThree;

  public final SegmentedButtonGroup segmentedFilterGroupTwo;

  public final RecyclerView statusRecyclerView;

  public final TextView txtStatus;

  private StatusFilterBottomSheetBinding(LinearLayout rootView, Button applyBtn,
      CheckBox checkExclude, ImageView imgUpDown,
      LinearLayout layoutOne, LinearLayout linearTwo,
      LinearLayout linearApply, Button resetBtn,
      SegmentedButton segmentedButtonThreeOne,
      SegmentedButton segmentedButtonThreeThree,
      SegmentedButton segmentedButtonThreeTwo,
      SegmentedButton segmentedButtonTwoOne,
      SegmentedButton segmentedButtonTwoTwo,
      SegmentedButtonGroup segmentedFilterGroupThree,
      SegmentedButtonGroup segmentedFilterGroupTwo,
      RecyclerView statusRecyclerView, TextView txtStatus) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.checkExclude = checkExclude;
    this.imgUpDown = imgUpDown;
    this.layoutOne = layoutOne;
    this.linearTwo = linearTwo;
    this.linearApply = linearApply;
    this.resetBtn = resetBtn;
    this.segmentedButtonThreeOne = segmentedButtonThreeOne;
    this.segmentedButtonThreeThree = segmentedButtonThreeThree;
    this.segmentedButtonThreeTwo = segmentedButtonThreeTwo;
    this.segmentedButtonTwoOne = segmentedButtonTwoOne;
    this.segmentedButtonTwoTwo = segmentedButtonTwoTwo;
    this.segmentedFilterGroupThree = segmentedFilterGroupThree;
    this.segmentedFilterGroupTwo = segmentedFilterGroupTwo;
    this.statusRecyclerView = statusRecyclerView;
    this.txtStatus = txtStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent requires a non-null parent for addView; with false, parent may be null
   * and the root stays detached.
   */
  public static StatusFilterBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_filter_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs sixteen lookups. If, for example, statusRecyclerView were missing, the fifteen
   * lookups before it succeed, the break skips txtStatus and the constructor, and the error names
   * statusRecyclerView.
   */
  public static StatusFilterBottomSheetBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed check leaves the labelled block with id still set to the id just searched, which
    // the throw below reports.
    missingId: {
      id = R.id.applyBtn;
      Button applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.checkExclude;
      CheckBox checkExclude = ViewBindings.findChildViewById(rootView, id);
      if (checkExclude == null) {
        break missingId;
      }

      id = R.id.imgUpDown;
      ImageView imgUpDown = ViewBindings.findChildViewById(rootView, id);
      if (imgUpDown == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.linearApply;
      LinearLayout linearApply = ViewBindings.findChildViewById(rootView, id);
      if (linearApply == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      // Each segmented button is looked up by its own id as well as the two groups, so all five
      // buttons and both groups must exist for bind to succeed.
      id = R.id.segmentedButtonThreeOne;
      SegmentedButton segmentedButtonThreeOne = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonThreeOne == null) {
        break missingId;
      }

      id = R.id.segmentedButtonThreeThree;
      SegmentedButton segmentedButtonThreeThree = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonThreeThree == null) {
        break missingId;
      }

      id = R.id.segmentedButtonThreeTwo;
      SegmentedButton segmentedButtonThreeTwo = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonThreeTwo == null) {
        break missingId;
      }

      id = R.id.segmentedButtonTwoOne;
      SegmentedButton segmentedButtonTwoOne = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonTwoOne == null) {
        break missingId;
      }

      id = R.id.segmentedButtonTwoTwo;
      SegmentedButton segmentedButtonTwoTwo = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonTwoTwo == null) {
        break missingId;
      }

      // A view of another class under this id makes the generic lookup's result fail its cast at
      // this assignment with ClassCastException rather than return null.
      id = R.id.segmentedFilterGroupThree;
      SegmentedButtonGroup segmentedFilterGroupThree = ViewBindings.findChildViewById(rootView, id);
      if (segmentedFilterGroupThree == null) {
        break missingId;
      }

      id = R.id.segmentedFilterGroupTwo;
      SegmentedButtonGroup segmentedFilterGroupTwo = ViewBindings.findChildViewById(rootView, id);
      if (segmentedFilterGroupTwo == null) {
        break missingId;
      }

      id = R.id.statusRecyclerView;
      RecyclerView statusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statusRecyclerView == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only when all sixteen locals are non-null; the cast of rootView to LinearLayout is
      // checked only here.
      return new StatusFilterBottomSheetBinding((LinearLayout) rootView, applyBtn, checkExclude,
          imgUpDown, layoutOne, linearTwo, linearApply, resetBtn, segmentedButtonThreeOne,
          segmentedButtonThreeThree, segmentedButtonThreeTwo, segmentedButtonTwoOne,
          segmentedButtonTwoTwo, segmentedFilterGroupThree, segmentedFilterGroupTwo,
          statusRecyclerView, txtStatus);
    }
    // Converts the numeric id to its resource name so the message shows which layout id was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * These getters use ids that bind never checks, so their views may be absent without bind
   * failing. Each call repeats the search from the root and holds no result between calls.
   */
  @androidx.annotation.NonNull
  public com.evdedor.Segmentedbutton.SegmentedButton getButtonThreeFirst() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.buttonThreeFirst);
  }

  @androidx.annotation.NonNull
  public com.evdedor.Segmentedbutton.SegmentedButton getButtonThreeSecond() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.buttonThreeSecond);
  }

  @androidx.annotation.NonNull
  public com.evdedor.Segmentedbutton.SegmentedButton getButtonThreeThird() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.buttonThreeThird);
  }

  @androidx.annotation.NonNull
  public com.evdedor.Segmentedbutton.SegmentedButton getButtonTwoFirst() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.buttonTwoFirst);
  }

  @androidx.annotation.NonNull
  public com.evdedor.Segmentedbutton.SegmentedButton getButtonTwoSecond() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.buttonTwoSecond);
  }

  /**
   * Unlike the fields above, this LinearLayout is found again on every call, so a view swapped
   * into the tree under this id after binding is returned too.
   */
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getLayoutStatusList() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.layoutStatusList);
  }

  /**
   * Searches by the segmentedGroupThree id, distinct from the segmentedFilterGroupThree id checked
   * in bind, so the two can be different views.
   */
  @androidx.annotation.NonNull
  public com.evdedor.Segmentedbutton.SegmentedButtonGroup getSegmentedGroupThree() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.segmentedGroupThree);
  }

  @androidx.annotation.NonNull
  public com.evdedor.Segmentedbutton.SegmentedButtonGroup getSegmentedGroupTwo() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.segmentedGroupTwo);
  }
}

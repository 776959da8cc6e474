/*
 * Binds the fourteen required views of the task_list_adapter_row layout, whose top view is a
 * LinearLayout. They include a SwipeRevealLayout and three action areas, each a LinearLayout with
 * its own ImageView, for archive or unarchive, delete and duplicate, plus a checkbox and three
 * text fields. The binding only holds references; what happens on a swipe or tap is set up by
 * callers. inflate adds the row to a parent only on request, and bind throws naming the first ID
 * that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.Utility.SwipeActions.SwipeRevealLayout;
import com.evdedor.miandroid.R;

public final class TaskListRowBinding implements ViewBinding {
  /**
   * Top view of the row, returned by getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imgArchiveUnarchive;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgDuplicate;

  @NonNull
  public final LinearLayout layoutArchiveUnarchive;

  @NonNull
  public final LinearLayout layoutCheckBox;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutDuplicate;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Bound from the layout ID main_linear, so code and error messages use that name, not
   * mainLinear.
   */
  @NonNull
  public final LinearLayout mainLinear;

  /**
   * Holds the row's swipe container. bind requires a SwipeRevealLayout under this ID, and a view
   * of another class fails its cast.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView tvMainName;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private, so rows are bound only through bind, which has checked that every argument is
   * non-null.
   */
  private TaskListRowBinding(@NonNull LinearLayout root, @NonNull CheckBox checkBox,
      @NonNull ImageView imgArchiveUnarchive, @NonNull ImageView imgDelete,
      @NonNull ImageView imgDuplicate, @NonNull LinearLayout layoutArchiveUnarchive,
      @NonNull LinearLayout layoutCheckBox, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutDuplicate, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout mainLinear, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull TextView tvMainName, @NonNull TextView tvSmall, @NonNull TextView tvTotalAmount) {
    this.root = root;
    this.checkBox = checkBox;
    this.imgArchiveUnarchive = imgArchiveUnarchive;
    this.imgDelete = imgDelete;
    this.imgDuplicate = imgDuplicate;
    this.layoutArchiveUnarchive = layoutArchiveUnarchive;
    this.layoutCheckBox = layoutCheckBox;
    this.layoutDelete = layoutDelete;
    this.layoutDuplicate = layoutDuplicate;
    this.mainLayout = mainLayout;
    this.mainLinear = mainLinear;
    this.swipeLayout = swipeLayout;
    this.tvMainName = tvMainName;
    this.tvSmall = tvSmall;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The only inflate variant. Passing the list's parent with attachToParent false lets the row
   * take LayoutParams from it without being added.
   */
  @NonNull
  public static TaskListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the row's own root and the binding can
    // wrap it.
    View root = inflater.inflate(R.layout.task_list_adapter_row, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere, as long as its subtree holds all fourteen IDs and the root
   * is a LinearLayout.
   */
  @NonNull
  public static TaskListRowBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, for the error message.
    int id;
    // Each failed lookup breaks out of this block and reaches the exception, skipping the return.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imgArchiveUnarchive;
      ImageView imgArchiveUnarchive = ViewBindings.findChildViewById(rootView, id);
      if (imgArchiveUnarchive == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgDuplicate;
      ImageView imgDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (imgDuplicate == null) {
        break missingId;
      }

      id = R.id.layoutArchiveUnarchive;
      LinearLayout layoutArchiveUnarchive = ViewBindings.findChildViewById(rootView, id);
      if (layoutArchiveUnarchive == null) {
        break missingId;
      }

      id = R.id.layoutCheckBox;
      LinearLayout layoutCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBox == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutDuplicate;
      LinearLayout layoutDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuplicate == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The one lookup whose ID name differs from its field. A missing view here is reported as
      // main_linear.
      id = R.id.main_linear;
      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvMainName;
      TextView tvMainName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainName == null) {
        break missingId;
      }

      id = R.id.tvSmall;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // row's top view is not a LinearLayout.
      return new TaskListRowBinding((LinearLayout) rootView, checkBox, imgArchiveUnarchive,
          imgDelete, imgDuplicate, layoutArchiveUnarchive, layoutCheckBox, layoutDelete,
          layoutDuplicate, mainLayout, mainLinear, swipeLayout, tvMainName, tvSmall,
          tvTotalAmount);
    }
    // The integer ID becomes a package:id/name string. With checkBox missing, for example, the
    // message ends in id/checkBox, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one project task row, rooted at a LinearLayout, to typed fields for its nine child views,
 * including a CheckBox and three TextViews. inflate builds the row from project_task_list_row and
 * calls bind. bind checks each ID in turn and throws a NullPointerException naming the first one
 * missing, so a returned instance has every field set.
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

import com.evdedor.miandroid.R;

public final class ProjectTaskRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final LinearLayout layoutCheckBox;

  /**
   * mainLayout and mainLinear come from two different IDs, mainLayout and main_linear. The field
   * name mainLinear is the camel-case form of main_linear.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView tvMainName;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvTimelogVal;

  private ProjectTaskRowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView imgInfo, @NonNull LinearLayout layoutCheckBox,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout mainLinear,
      @NonNull LinearLayout secondLayout, @NonNull TextView tvMainName, @NonNull TextView tvSmall,
      @NonNull TextView tvTimelogVal) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imgInfo = imgInfo;
    this.layoutCheckBox = layoutCheckBox;
    this.mainLayout = mainLayout;
    this.mainLinear = mainLinear;
    this.secondLayout = secondLayout;
    this.tvMainName = tvMainName;
    this.tvSmall = tvSmall;
    this.tvTimelogVal = tvTimelogVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. With
   * false, the row is returned unattached and only picks up parent's layout parameters.
   */
  @NonNull
  public static ProjectTaskRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.project_task_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectTaskRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // Each lookup first stores its ID in id, so after a break the error below reports the exact
    // view that was missing.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.layoutCheckBox;
      LinearLayout layoutCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBox == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Example: a layout variant with no main_linear gets null here, id is R.id.main_linear at
      // the break, and the message names main_linear. secondLayout and the three text views are
      // never looked up.
      id = R.id.main_linear;
      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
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

      id = R.id.tvTimelogVal;
      TextView tvTimelogVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelogVal == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all nine lookups, so a root of another type fails
      // with ClassCastException rather than the missing-ID message.
      return new ProjectTaskRowBinding((LinearLayout) rootView, checkBox, imgInfo, layoutCheckBox,
          mainLayout, mainLinear, secondLayout, tvMainName, tvSmall, tvTimelogVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

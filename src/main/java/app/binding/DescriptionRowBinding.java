/*
 * Binds one description row, rooted at a LinearLayout, to typed fields for its six child views.
 * inflate builds the row from description_list_row and passes it to bind. bind checks each ID in
 * order and throws on the first one that is absent, so every field of a returned instance is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class DescriptionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutDescriptionPrev;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPlanDescription;

  @NonNull
  public final TextView tvPlanDescriptionBlue;

  private DescriptionRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight1,
      @NonNull LinearLayout layoutDescription, @NonNull LinearLayout layoutDescriptionPrev,
      @NonNull TextView tvDescription, @NonNull TextView tvPlanDescription,
      @NonNull TextView tvPlanDescriptionBlue) {
    this.rootView = rootView;
    this.ivRight1 = ivRight1;
    this.layoutDescription = layoutDescription;
    this.layoutDescriptionPrev = layoutDescriptionPrev;
    this.tvDescription = tvDescription;
    this.tvPlanDescription = tvPlanDescription;
    this.tvPlanDescriptionBlue = tvPlanDescriptionBlue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, parent only supplies layout parameters and may be null. With true,
   * the root is added using addView after inflating, so parent must then be non-null.
   */
  @NonNull
  public static DescriptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.description_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The IDs mix naming styles: iv_right1 and tv_description sit alongside camel-case IDs. Each
   * field name is the camel-case form of its ID, so renaming an ID in the layout needs the same
   * change to the constant used here.
   */
  @NonNull
  public static DescriptionRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      // Example: a row layout without iv_right1 fails at this first lookup. The message names
      // iv_right1, and no other ID is tried.
      id = R.id.iv_right1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutDescriptionPrev;
      LinearLayout layoutDescriptionPrev = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescriptionPrev == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPlanDescription;
      TextView tvPlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDescription == null) {
        break missingId;
      }

      id = R.id.tvPlanDescriptionBlue;
      TextView tvPlanDescriptionBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDescriptionBlue == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all six lookups succeed, so a root of another
      // type fails with ClassCastException, not with the missing-ID error.
      return new DescriptionRowBinding((LinearLayout) rootView, ivRight1, layoutDescription,
          layoutDescriptionPrev, tvDescription, tvPlanDescription, tvPlanDescriptionBlue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

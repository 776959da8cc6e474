/*
 * Binds the plan_list_row layout: two nested LinearLayouts and five text labels inside a
 * LinearLayout root. inflate inflates the row detached, attaches it only if requested, and calls
 * bind. bind looks up seven children by id and throws on the first one that is absent. After
 * binding, the public fields give direct access to each label without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class PlanListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout linearPlan;

  @NonNull
  public final LinearLayout linearTag;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  /**
   * Stores the views as given. No checks happen here, because bind has already rejected nulls.
   */
  private PlanListRowBinding(@NonNull LinearLayout root, @NonNull LinearLayout linearPlan,
      @NonNull LinearLayout linearTag, @NonNull TextView tvCurrent, @NonNull TextView tvDuration,
      @NonNull TextView tvPlanName, @NonNull TextView tvPrice, @NonNull TextView tvTag) {
    this.root = root;
    this.linearPlan = linearPlan;
    this.linearTag = linearTag;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvPlanName = tvPlanName;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlanListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater choose layout params for the root. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.plan_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in field order. The method either returns a fully populated binding or
   * throws; it never returns one with a null field.
   */
  @NonNull
  public static PlanListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out to the error below.
    int id;
    missingId: {
      // linearPlan is looked up first, so its absence is reported before that of any label.
      id = R.id.linearPlan;
      LinearLayout linearPlan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearPlan == null) {
        break missingId;
      }

      id = R.id.linearTag;
      LinearLayout linearTag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearTag == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout gives ClassCastException only
      // once all seven children were found.
      return new PlanListRowBinding((LinearLayout) rootView, linearPlan, linearTag, tvCurrent,
          tvDuration, tvPlanName, tvPrice, tvTag);
    }
    // Example: if tvPrice is the first missing child, id equals R.id.tvPrice here and the message
    // shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

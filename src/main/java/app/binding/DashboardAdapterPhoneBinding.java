/*
 * Binds the dashboard_adapter_phone_layout tree to fourteen typed fields: four LinearLayouts and
 * ten TextViews. inflate builds the tree and hands it to bind. bind looks up each id in a fixed
 * order and builds the object only when all of them are found; otherwise it throws with the first
 * absent id. All fields are final and non-null, so they keep pointing at the same tree for the
 * object's lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdedor.miandroid.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardAdapterPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout fields are declared in the order First, Fourth, Second, Third, which is also the
   * constructor and lookup order, so this order says nothing about their placement in the layout.
   */
  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutFourth;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final TextView tvFirstDivider;

  @NonNull
  public final TextView tvFirstHeader;

  @NonNull
  public final TextView tvFirstValue;

  @NonNull
  public final TextView tvFourHeader;

  @NonNull
  public final TextView tvFourValue;

  @NonNull
  public final TextView tvSecondDivider;

  @NonNull
  public final TextView tvSecondHeader;

  @NonNull
  public final TextView tvSecondValue;

  @NonNull
  public final TextView tvThirdHeader;

  @NonNull
  public final TextView tvThirdValue;

  /**
   * Private, so every instance comes from bind with all arguments already null-checked. The
   * argument order must match the call at the end of bind; many parameters are TextViews, so a
   * swapped argument would still compile.
   */
  private DashboardAdapterPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutFourth,
      @NonNull LinearLayout layoutSecond, @NonNull LinearLayout layoutThird,
      @NonNull TextView tvFirstDivider, @NonNull TextView tvFirstHeader,
      @NonNull TextView tvFirstValue, @NonNull TextView tvFourHeader, @NonNull TextView tvFourValue,
      @NonNull TextView tvSecondDivider, @NonNull TextView tvSecondHeader,
      @NonNull TextView tvSecondValue, @NonNull TextView tvThirdHeader,
      @NonNull TextView tvThirdValue) {
    this.rootView = rootView;
    this.layoutFirst = layoutFirst;
    this.layoutFourth = layoutFourth;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.tvFirstDivider = tvFirstDivider;
    this.tvFirstHeader = tvFirstHeader;
    this.tvFirstValue = tvFirstValue;
    this.tvFourHeader = tvFourHeader;
    this.tvFourValue = tvFourValue;
    this.tvSecondDivider = tvSecondDivider;
    this.tvSecondHeader = tvSecondHeader;
    this.tvSecondValue = tvSecondValue;
    this.tvThirdHeader = tvThirdHeader;
    this.tvThirdValue = tvThirdValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so callers always choose a parent and a flag; parent may
   * be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static DashboardAdapterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent, if any, only supplies layout params for the root, and the
    // returned view is the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.dashboard_adapter_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardAdapterPhoneBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that failed.
      // Example: if layoutFirst through tvFirstHeader are found but tvFirstValue is not, id ends
      // as R.id.tvFirstValue and the last seven lookups never run.
      id = R.id.layoutFirst;
      // findChildViewById searches the children of rootView and below, never rootView itself; a
      // view with this id but another class throws ClassCastException rather than being reported
      // missing.
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layoutFourth;
      LinearLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      id = R.id.layoutSecond;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layoutThird;
      LinearLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.tvFirstDivider;
      TextView tvFirstDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDivider == null) {
        break missingId;
      }

      id = R.id.tvFirstHeader;
      TextView tvFirstHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstHeader == null) {
        break missingId;
      }

      id = R.id.tvFirstValue;
      TextView tvFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstValue == null) {
        break missingId;
      }

      id = R.id.tvFourHeader;
      TextView tvFourHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFourHeader == null) {
        break missingId;
      }

      id = R.id.tvFourValue;
      TextView tvFourValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFourValue == null) {
        break missingId;
      }

      id = R.id.tvSecondDivider;
      TextView tvSecondDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDivider == null) {
        break missingId;
      }

      id = R.id.tvSecondHeader;
      TextView tvSecondHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondHeader == null) {
        break missingId;
      }

      id = R.id.tvSecondValue;
      TextView tvSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondValue == null) {
        break missingId;
      }

      id = R.id.tvThirdHeader;
      TextView tvThirdHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdHeader == null) {
        break missingId;
      }

      id = R.id.tvThirdValue;
      TextView tvThirdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdValue == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires a LinearLayout at the
      // top of the layout.
      return new DashboardAdapterPhoneBinding((LinearLayout) rootView, layoutFirst, layoutFourth,
          layoutSecond, layoutThird, tvFirstDivider, tvFirstHeader, tvFirstValue, tvFourHeader,
          tvFourValue, tvSecondDivider, tvSecondHeader, tvSecondValue, tvThirdHeader, tvThirdValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like "Missing required view with ID: <package>:id/tvFirstValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four required views of the dashboard_adapter_tablet_layout row, whose top view is a
 * LinearLayout. Only the three-argument inflate exists, so a parent is always passed in, though it
 * may be null when attachToParent is false. inflate hands the root to bind, which throws if any of
 * the four IDs is missing and otherwise wraps the views in final fields.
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

public final class DashboardTabletRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout layoutTablet;

  @NonNull
  public final TextView tvTabletDivider;

  @NonNull
  public final TextView tvTabletHeader;

  @NonNull
  public final TextView tvTabletValue;

  private DashboardTabletRowBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout layoutTablet, @NonNull TextView tvTabletDivider,
      @NonNull TextView tvTabletHeader, @NonNull TextView tvTabletValue) {
    this.root = root;
    this.layoutTablet = layoutTablet;
    this.tvTabletDivider = tvTabletDivider;
    this.tvTabletHeader = tvTabletHeader;
    this.tvTabletValue = tvTabletValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DashboardTabletRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its LayoutParams from parent but
    // leaves adding it to the branch below or to the caller.
    View root = inflater.inflate(R.layout.dashboard_adapter_tablet_layout, parent, false);
    // A null parent fails here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTabletRowBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, for the error message.
    int id;
    // Lookups run in field order. If both tvTabletHeader and tvTabletValue are absent, the message
    // names tvTabletHeader.
    missingId: {
      id = R.id.layoutTablet;
      LinearLayout layoutTablet = ViewBindings.findChildViewById(rootView, id);
      if (layoutTablet == null) {
        break missingId;
      }

      id = R.id.tvTabletDivider;
      TextView tvTabletDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvTabletDivider == null) {
        break missingId;
      }

      id = R.id.tvTabletHeader;
      TextView tvTabletHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTabletHeader == null) {
        break missingId;
      }

      id = R.id.tvTabletValue;
      TextView tvTabletValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTabletValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's top view is not a LinearLayout.
      return new DashboardTabletRowBinding((LinearLayout) rootView, layoutTablet, tvTabletDivider,
          tvTabletHeader, tvTabletValue);
    }
    // The integer ID becomes a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

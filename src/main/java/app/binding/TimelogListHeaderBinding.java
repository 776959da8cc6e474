/*
 * Binds the time log list header: two text views and an image view under a LinearLayout root.
 * inflate builds the view from its layout, and bind looks up the three children, failing with the
 * id of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class TimelogListHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final ImageView ivStartTimer;

  public final TextView tvMonthText;

  public final TextView tvMonthlyTime;

  private TimelogListHeaderBinding(LinearLayout rootView,
      ImageView ivStartTimer, LinearLayout container,
      TextView tvMonthText, TextView tvMonthlyTime) {
    this.rootView = rootView;
    this.container = container;
    this.ivStartTimer = ivStartTimer;
    this.tvMonthText = tvMonthText;
    this.tvMonthlyTime = tvMonthlyTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TimelogListHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timelog_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimelogListHeaderBinding bind(View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivStartTimer;
      ImageView ivStartTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTimer == null) {
        break missingId;
      }

      // The container is the root cast to LinearLayout rather than a lookup, so it cannot break
      // out. A root of another type throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvMonthText;
      TextView tvMonthText = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthText == null) {
        break missingId;
      }

      id = R.id.tvMonthlyTime;
      TextView tvMonthlyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyTime == null) {
        break missingId;
      }

      // container is passed for both rootView and container, so getRoot() and the container field
      // are one view. In the parameter list, ivStartTimer comes between the two.
      return new TimelogListHeaderBinding(container, ivStartTimer, container,
          tvMonthText, tvMonthlyTime);
    }
    // If ivStartTimer and tvMonthText are both missing, ivStartTimer is reported, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

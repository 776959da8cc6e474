/*
 * Binds recent_activity_list_row, a single row, to typed fields: two images, two texts, two
 * containers and a plain View. bind resolves each view once, so whoever keeps the binding can
 * reuse these references without repeat lookups. A row layout lacking any of the seven ids makes
 * bind throw. With attachToParent false, inflate returns the row detached, leaving attachment to
 * the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class RecentActivityRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final RelativeLayout relativeIcon;

  @NonNull
  public final TextView tvMainText;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so any widget carrying this id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, once all seven lookups have returned non-null views.
   */
  private RecentActivityRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView ivInfo, @NonNull LinearLayout linearMain,
      @NonNull RelativeLayout relativeIcon, @NonNull TextView tvMainText,
      @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.ivInfo = ivInfo;
    this.linearMain = linearMain;
    this.relativeIcon = relativeIcon;
    this.tvMainText = tvMainText;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentActivityRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true. Otherwise it only provides layout
    // params for the row's root.
    View root = inflater.inflate(R.layout.recent_activity_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. The seven lookups run in this order, so a row missing both
   * tvTime and viewLine is reported as missing tvTime.
   */
  @NonNull
  public static RecentActivityRowBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.relativeIcon;
      RelativeLayout relativeIcon = ViewBindings.findChildViewById(rootView, id);
      if (relativeIcon == null) {
        break missingId;
      }

      id = R.id.tvMainText;
      TextView tvMainText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // No narrower type is asked for here, so unlike the lookups above this one cannot fail on
      // type.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a LinearLayout.
      return new RecentActivityRowBinding((LinearLayout) rootView, imgIcon, ivInfo, linearMain,
          relativeIcon, tvMainText, tvTime, viewLine);
    }
    // Converts the failed id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the row_setting_header layout, a LinearLayout root holding an arrow image, a header text
 * and a bottom view, to typed fields. inflate builds the tree and hands its root to bind, which
 * looks up the three children in a fixed order, throws a NullPointerException naming the first
 * missing id, and otherwise builds the object through the private constructor.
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

/**
 * Instances come only from bind; the three child fields are final and never change after
 * construction.
 */
public final class RowSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView tvHeader;

  /**
   * Typed as a plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View viewBottom;

  private RowSettingHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
      @NonNull TextView tvHeader, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.tvHeader = tvHeader;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this row's root, not the parent; with true,
    // inflate would return the parent.
    View root = inflater.inflate(R.layout.row_setting_header, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new RowSettingHeaderBinding((LinearLayout) rootView, imgArrow, tvHeader, viewBottom);
    }
    // id holds the last id assigned before the break. For example, if tvHeader is absent, the
    // message names tvHeader, even though imgArrow was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

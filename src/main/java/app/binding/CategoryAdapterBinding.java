/*
 * Binds the category_adapter row, whose LinearLayout root holds a check box, two images, an icon
 * container and a name label. inflate creates the row detached, adds it to the parent only on
 * request, then calls bind. bind resolves five children by id and stops with an exception naming
 * the first one that is absent. The container field is the root view itself, so container and
 * getRoot return the same object.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Only a single inflate overload exists here, so callers must always supply a parent, which may be
 * null, and an attach flag.
 */
public final class CategoryAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgExpend;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout linearIcon;

  @NonNull
  public final TextView tvCategoryName;

  private CategoryAdapterBinding(@NonNull LinearLayout root, @NonNull AppCompatCheckBox checkBox,
      @NonNull ImageView imgEdit, @NonNull ImageView imgExpend, @NonNull LinearLayout container,
      @NonNull LinearLayout linearIcon, @NonNull TextView tvCategoryName) {
    this.root = root;
    this.checkBox = checkBox;
    this.imgEdit = imgEdit;
    this.imgExpend = imgExpend;
    this.container = container;
    this.linearIcon = linearIcon;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CategoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.category_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A rootView that is not a LinearLayout fails with ClassCastException at the container cast,
   * before the last two lookups run.
   */
  @NonNull
  public static CategoryAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgExpend;
      ImageView imgExpend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgExpend == null) {
        break missingId;
      }

      // There is no lookup here, because findChildViewById searches only the root's children and
      // would never match the root. id keeps the previous value, but this step cannot break out.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.linearIcon;
      LinearLayout linearIcon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearIcon == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new CategoryAdapterBinding((LinearLayout) rootView, checkBox, imgEdit, imgExpend,
          container, linearIcon, tvCategoryName);
    }
    // Example: with checkBox and both images present but linearIcon absent, id is R.id.linearIcon
    // here, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

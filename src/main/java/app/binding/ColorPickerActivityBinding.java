/*
 * Inflates the activity_color_picker layout and holds typed references to its LinearLayout root
 * and to the ColorPickerView11 below it. Callers use either inflate method, or call bind on an
 * existing tree, then read colorPicker or pass getRoot() on.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evdedor.Signature.ColorPickerView11;
import com.evdedor.miandroid.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ColorPickerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorPickerView11 colorPicker;

  private ColorPickerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ColorPickerView11 colorPicker) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs; attaching
    // here would return the parent instead.
    View root = inflater.inflate(R.layout.activity_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.colorPicker;
      ColorPickerView11 colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ColorPickerActivityBinding((LinearLayout) rootView, colorPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

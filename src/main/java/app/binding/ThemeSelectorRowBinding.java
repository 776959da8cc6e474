/*
 * Binds one theme selector row, rooted at a RelativeLayout, to an image view, its LinearLayout
 * container and the root itself. inflate builds the row from theme_selector_row and calls bind.
 * bind checks the two child IDs in order and throws a NullPointerException naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class ThemeSelectorRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout linearImageView;

  /**
   * Holds the same object as rootView, so the root is available both as a public field and through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout selectorRoot;

  private ThemeSelectorRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgView,
      @NonNull LinearLayout linearImageView, @NonNull RelativeLayout selectorRoot) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.linearImageView = linearImageView;
    this.selectorRoot = selectorRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeSelectorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.theme_selector_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeSelectorRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.linearImageView;
      LinearLayout linearImageView = ViewBindings.findChildViewById(rootView, id);
      if (linearImageView == null) {
        break missingId;
      }

      // The root view doubles as the selector layout.
      RelativeLayout selectorRoot = (RelativeLayout) rootView;

      // The cast comes after both lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException only once both children have been found. The single cast value fills
      // both the rootView and the selectorRoot slots.
      return new ThemeSelectorRowBinding(selectorRoot, imgView, linearImageView, selectorRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

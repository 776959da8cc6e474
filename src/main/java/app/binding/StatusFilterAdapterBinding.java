/*
 * Binds the status_filter_adapter layout, rooted at a RelativeLayout, to an image, a background
 * LinearLayout, a text view and the root itself. inflate creates the tree and calls bind, which
 * looks up the three child views by id and throws naming the first missing one.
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

public final class StatusFilterAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSymbol;

  @NonNull
  public final LinearLayout layoutBg;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root rather than from a
   * child lookup. It is public, while rootView is reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView txtName;

  private StatusFilterAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSymbol, @NonNull LinearLayout layoutBg,
      @NonNull RelativeLayout rootLayout, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgSymbol = imgSymbol;
    this.layoutBg = layoutBg;
    this.rootLayout = rootLayout;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusFilterAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_filter_adapter, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusFilterAdapterBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgSymbol;
      ImageView imgSymbol = ViewBindings.findChildViewById(rootView, id);
      if (imgSymbol == null) {
        break missingId;
      }

      id = R.id.layoutBg;
      LinearLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      // The root becomes rootLayout directly, with no lookup, and id is not updated, so it is
      // never reported as missing. If rootView is not a RelativeLayout, the cast throws
      // ClassCastException here, before txtName is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside rootLayout, so both fields hold the same
      // instance.
      return new StatusFilterAdapterBinding((RelativeLayout) rootView, imgSymbol, layoutBg,
          rootLayout, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

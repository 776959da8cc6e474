/*
 * Wraps the view tree of detail_address_adapter_layout in typed fields. inflate() creates the tree
 * and hands its root to bind(), which requires both text views and otherwise throws; the root
 * itself also serves as layoutHeader.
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

public final class DetailAddressAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvValue;

  private DetailAddressAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHeader, @NonNull TextView tvHeader, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.tvHeader = tvHeader;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailAddressAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate() returning the new root instead of the parent; attaching is
    // done separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_address_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailAddressAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast rather than looked up because findChildViewById searches only the root's
      // descendants; a non-LinearLayout root throws ClassCastException here.
      LinearLayout layoutHeader = (LinearLayout) rootView;

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new DetailAddressAdapterBinding((LinearLayout) rootView, layoutHeader, tvHeader,
          tvValue);
    }
    // id still holds the failed lookup, so a missing value view yields a name of the form
    // package:id/tvValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the category_filter_adapter row: a check box, a header area with its text, a name label
 * and a plain view, all under a LinearLayout root. inflate always inflates detached and then calls
 * bind. bind checks five child ids in order and reports the first one not found. The root is
 * reused as the container field, so both references point at one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class CategoryFilterAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatCheckBox categoryCheckBox;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as a bare View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  private CategoryFilterAdapterBinding(@NonNull LinearLayout root,
      @NonNull AppCompatCheckBox categoryCheckBox, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout container, @NonNull TextView tvHeader, @NonNull TextView tvName,
      @NonNull View view) {
    this.root = root;
    this.categoryCheckBox = categoryCheckBox;
    this.layoutHeader = layoutHeader;
    this.container = container;
    this.tvHeader = tvHeader;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CategoryFilterAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params. Attaching happens through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.category_filter_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, or ClassCastException if rootView
   * is not a LinearLayout.
   */
  @NonNull
  public static CategoryFilterAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.categoryCheckBox;
      AppCompatCheckBox categoryCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (categoryCheckBox == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The container is the root cast, not found by lookup, since child searches do not include
      // the root. A wrong root type fails here, after the first two lookups.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvHeader;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The id view is fetched as an untyped View, so any widget with this id satisfies the check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new CategoryFilterAdapterBinding((LinearLayout) rootView, categoryCheckBox,
          layoutHeader, container, tvHeader, tvName, view);
    }
    // If categoryCheckBox and layoutHeader exist but tvHeader does not, this resolves
    // R.id.tvHeader to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

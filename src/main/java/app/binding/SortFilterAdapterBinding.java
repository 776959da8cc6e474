/*
 * Gives typed access to the views of the sort_filter_adapter layout, whose root is a
 * RelativeLayout. inflate creates the layout and hands its root to bind. bind looks up the two
 * required children, layoutBg and txtName, and either builds the binding or throws, naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class SortFilterAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout layoutBg;

  /**
   * Same object as root, because bind casts the root view instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView txtName;

  private SortFilterAdapterBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout layoutBg, @NonNull RelativeLayout rootLayout,
      @NonNull TextView txtName) {
    this.root = root;
    this.layoutBg = layoutBg;
    this.rootLayout = rootLayout;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SortFilterAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, because inflating with attachment on would
    // return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.sort_filter_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortFilterAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutBg;
      RelativeLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException; the cast is
      // reached only after layoutBg was found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new SortFilterAdapterBinding((RelativeLayout) rootView, layoutBg, rootLayout, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

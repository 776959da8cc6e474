/*
 * Binds the dash_board_floating_layout views: the root itself, a RecyclerView and a title
 * TextView. inflate builds the tree, and bind checks the two children by id, throwing with the
 * name of the absent id if either one is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class DashBoardFloatingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed under a second name. bind takes it from the root without
   * any lookup.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogTitle;

  private DashBoardFloatingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.content = content;
    this.recyclerView = recyclerView;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashBoardFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dash_board_floating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashBoardFloatingLayoutBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is reported by its id.
    int id;
    missingId: {
      // The root doubles as content, so this cast cannot produce a missing-id report. A root that
      // is not a LinearLayout throws ClassCastException before any lookup runs.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DashBoardFloatingLayoutBinding((LinearLayout) rootView, content, recyclerView,
          tvDialogTitle);
    }
    // Reached only through a break, with id holding R.id.recyclerView or R.id.tvDialogTitle,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

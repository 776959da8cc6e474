/*
 * Binds the dash_board_floating_layout_top views: a close ImageView, the root as content, two
 * RecyclerViews and a title TextView. bind checks the four children by id in field order and
 * builds the holder only when all are found. Otherwise it throws, naming the first id it missed.
 * inflate passes its new root straight to bind, so the same checks apply whichever entry point is
 * used.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class DashBoardFloatingLayoutTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseDashboardFloatingLayout;

  /**
   * Refers to the same LinearLayout as rootView, not to a child found by id.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvDashboardMenu;

  @NonNull
  public final TextView tvDialogTitle;

  private DashBoardFloatingLayoutTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseDashboardFloatingLayout, @NonNull LinearLayout content,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvDashboardMenu,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivCloseDashboardFloatingLayout = ivCloseDashboardFloatingLayout;
    this.content = content;
    this.recyclerView = recyclerView;
    this.rvDashboardMenu = rvDashboardMenu;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashBoardFloatingLayoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the root is added through addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dash_board_floating_layout_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashBoardFloatingLayoutTopBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is reported by its id.
    int id;
    missingId: {
      id = R.id.ivCloseDashboardFloatingLayout;
      ImageView ivCloseDashboardFloatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDashboardFloatingLayout == null) {
        break missingId;
      }

      // Taken after the close icon is found. The cast needs the root to be a LinearLayout, and
      // otherwise throws ClassCastException instead of the missing-view error.
      LinearLayout content = (LinearLayout) rootView;

      // recyclerView and rvDashboardMenu are separate ids and both must be present. If only
      // rvDashboardMenu is absent, the message names that id.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvDashboardMenu;
      RecyclerView rvDashboardMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboardMenu == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DashBoardFloatingLayoutTopBinding((LinearLayout) rootView,
          ivCloseDashboardFloatingLayout, content, recyclerView, rvDashboardMenu, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

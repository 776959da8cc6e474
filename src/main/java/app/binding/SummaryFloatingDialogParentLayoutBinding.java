/*
 * Binds the summary_floating_dialog_parent_layout views, a RecyclerView and a bottom TextView, to
 * a holder whose root is a LinearLayout. inflate creates the tree, and bind looks up both children
 * by id, returning the holder or throwing with the name of the first absent id.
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

public final class SummaryFloatingDialogParentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDashboardMenuChild;

  @NonNull
  public final TextView tvBottom;

  private SummaryFloatingDialogParentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDashboardMenuChild, @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.rvDashboardMenuChild = rvDashboardMenuChild;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryFloatingDialogParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The addView below does so when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.summary_floating_dialog_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryFloatingDialogParentLayoutBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is reported by its id.
    int id;
    // rvDashboardMenuChild is looked up before tvBottom, so when both are absent the message names
    // rvDashboardMenuChild.
    missingId: {
      id = R.id.rvDashboardMenuChild;
      RecyclerView rvDashboardMenuChild = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboardMenuChild == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The root must be a LinearLayout, or this
      // cast throws.
      return new SummaryFloatingDialogParentLayoutBinding((LinearLayout) rootView,
          rvDashboardMenuChild, tvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

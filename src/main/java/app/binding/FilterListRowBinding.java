/*
 * Holds typed references to the views of one filter list row whose root is a LinearLayout: a chip,
 * an image view and a RelativeLayout. inflate creates the row and passes it to bind, which looks
 * up the three children in order and throws naming the first missing id, so a caller gets either a
 * full holder or an exception.
 */
package app.binding;

import com.evdedor.miandroid.R;

public final class FilterListRowBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout root;

  @androidx.annotation.NonNull
  public final com.google.android.material.chip.Chip chip;

  @androidx.annotation.NonNull
  public final android.widget.ImageView filterImage;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout filterLayout;

  private FilterListRowBinding(@androidx.annotation.NonNull android.widget.LinearLayout root,
      @androidx.annotation.NonNull com.google.android.material.chip.Chip chip,
      @androidx.annotation.NonNull android.widget.ImageView filterImage,
      @androidx.annotation.NonNull android.widget.RelativeLayout filterLayout) {
    this.root = root;
    this.chip = chip;
    this.filterImage = filterImage;
    this.filterLayout = filterLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static FilterListRowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the row root, not parent; parent only
    // supplies layout params, and the manual addView below does the attaching, which needs a
    // non-null parent.
    android.view.View root = inflater.inflate(R.layout.filter_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FilterListRowBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Field names differ from the ids: chip is found by chip_1, filterImage by imgFilter and
      // filterLayout by linearFilter, so renaming an id in the layout means changing these
      // lookups, not the fields.
      id = R.id.chip_1;
      com.google.android.material.chip.Chip chip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      android.widget.ImageView filterImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.linearFilter;
      android.widget.RelativeLayout filterLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      return new FilterListRowBinding((android.widget.LinearLayout) rootView, chip, filterImage,
          filterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

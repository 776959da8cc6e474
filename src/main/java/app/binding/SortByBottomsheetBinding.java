/*
 * Binds the sort bottom sheet layout, a RelativeLayout root, to typed fields: an image view, two
 * linear layouts, five segmented buttons, two segmented button groups, a recycler view and a text
 * view. bind runs twelve id lookups in a fixed order; each sets id first, so the first lookup that
 * returns null breaks out with id still naming that view, and the method throws instead of
 * returning a partly filled holder. bind can also wrap a tree built elsewhere, provided its root
 * is a RelativeLayout.
 */
package app.binding;

import com.evdedor.miandroid.R;

public final class SortByBottomsheetBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout root;

  @androidx.annotation.NonNull
  public final android.widget.ImageView upDownImage;

  /**
   * Found by id layout1, while layoutTwo is found by linear2; the field names do not follow the
   * ids, so go by the id in bind when changing the layout.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutOne;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutTwo;

  /**
   * The segmented button fields run in the order ThreeOne, ThreeThree, ThreeTwo, matching the
   * constructor parameters and the lookup order in bind rather than numeric order.
   */
  @androidx.annotation.NonNull
  public final com.evdedor.Segmentedbutton.SegmentedButton segmentedButtonThreeOne;

  @androidx.annotation.NonNull
  public final com.evdedor.Segmentedbutton.SegmentedButton segmentedButtonThreeThree;

  @androidx.annotation.NonNull
  public final com.evdedor.Segmentedbutton.SegmentedButton segmentedButtonThreeTwo;

  @androidx.annotation.NonNull
  public final com.evdedor.Segmentedbutton.SegmentedButton segmentedButtonTwoOne;

  @androidx.annotation.NonNull
  public final com.evdedor.Segmentedbutton.SegmentedButton segmentedButtonTwoTwo;

  @androidx.annotation.NonNull
  public final com.evdedor.Segmentedbutton.SegmentedButtonGroup segmentedFilterGroupThree;

  @androidx.annotation.NonNull
  public final com.evdedor.Segmentedbutton.SegmentedButtonGroup segmentedFilterGroupTwo;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView sortRecyclerView;

  @androidx.annotation.NonNull
  public final android.widget.TextView txtSortBy;

  /**
   * Parameter order must match the argument order in bind exactly; several parameters share a
   * type, so a swap would compile yet bind the wrong view.
   */
  private SortByBottomsheetBinding(@androidx.annotation.NonNull android.widget.RelativeLayout root,
      @androidx.annotation.NonNull android.widget.ImageView upDownImage,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutOne,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutTwo,
      @androidx.annotation.NonNull com.evdedor.Segmentedbutton.SegmentedButton segmentedButtonThreeOne,
      @androidx.annotation.NonNull com.evdedor.Segmentedbutton.SegmentedButton segmentedButtonThreeThree,
      @androidx.annotation.NonNull com.evdedor.Segmentedbutton.SegmentedButton segmentedButtonThreeTwo,
      @androidx.annotation.NonNull com.evdedor.Segmentedbutton.SegmentedButton segmentedButtonTwoOne,
      @androidx.annotation.NonNull com.evdedor.Segmentedbutton.SegmentedButton segmentedButtonTwoTwo,
      @androidx.annotation.NonNull com.evdedor.Segmentedbutton.SegmentedButtonGroup segmentedFilterGroupThree,
      @androidx.annotation.NonNull com.evdedor.Segmentedbutton.SegmentedButtonGroup segmentedFilterGroupTwo,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView sortRecyclerView,
      @androidx.annotation.NonNull android.widget.TextView txtSortBy) {
    this.root = root;
    this.upDownImage = upDownImage;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.segmentedButtonThreeOne = segmentedButtonThreeOne;
    this.segmentedButtonThreeThree = segmentedButtonThreeThree;
    this.segmentedButtonThreeTwo = segmentedButtonThreeTwo;
    this.segmentedButtonTwoOne = segmentedButtonTwoOne;
    this.segmentedButtonTwoTwo = segmentedButtonTwoTwo;
    this.segmentedFilterGroupThree = segmentedFilterGroupThree;
    this.segmentedFilterGroupTwo = segmentedFilterGroupTwo;
    this.sortRecyclerView = sortRecyclerView;
    this.txtSortBy = txtSortBy;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SortByBottomsheetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the sheet root itself, with layout params taken
    // from parent; attaching happens below only when requested.
    android.view.View root = inflater.inflate(R.layout.sort_by_bottomsheet, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SortByBottomsheetBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both imgUpDown and txtSortBy are absent, the
      // break comes at imgUpDown and txtSortBy is never searched.
      id = R.id.imgUpDown;
      android.widget.ImageView upDownImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (upDownImage == null) {
        break missingId;
      }

      id = R.id.layout1;
      android.widget.LinearLayout layoutOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.linear2;
      android.widget.LinearLayout layoutTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      // The five segmented buttons and the two groups are each required; the layout must contain
      // every one of these ids.
      id = R.id.segmentedButtonThreeOne;
      com.evdedor.Segmentedbutton.SegmentedButton segmentedButtonThreeOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonThreeOne == null) {
        break missingId;
      }

      id = R.id.segmentedButtonThreeThree;
      com.evdedor.Segmentedbutton.SegmentedButton segmentedButtonThreeThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonThreeThree == null) {
        break missingId;
      }

      id = R.id.segmentedButtonThreeTwo;
      com.evdedor.Segmentedbutton.SegmentedButton segmentedButtonThreeTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonThreeTwo == null) {
        break missingId;
      }

      id = R.id.segmentedButtonTwoOne;
      com.evdedor.Segmentedbutton.SegmentedButton segmentedButtonTwoOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonTwoOne == null) {
        break missingId;
      }

      id = R.id.segmentedButtonTwoTwo;
      com.evdedor.Segmentedbutton.SegmentedButton segmentedButtonTwoTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonTwoTwo == null) {
        break missingId;
      }

      id = R.id.segmentedFilterGroupThree;
      com.evdedor.Segmentedbutton.SegmentedButtonGroup segmentedFilterGroupThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (segmentedFilterGroupThree == null) {
        break missingId;
      }

      id = R.id.segmentedFilterGroupTwo;
      com.evdedor.Segmentedbutton.SegmentedButtonGroup segmentedFilterGroupTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (segmentedFilterGroupTwo == null) {
        break missingId;
      }

      // Only the RecyclerView reference is taken; no adapter or layout manager is set here.
      id = R.id.sortRecyclerView;
      androidx.recyclerview.widget.RecyclerView sortRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sortRecyclerView == null) {
        break missingId;
      }

      id = R.id.txtSortBy;
      android.widget.TextView txtSortBy = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtSortBy == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all children are found, so a root of another
      // type throws ClassCastException here, after the lookups rather than before.
      return new SortByBottomsheetBinding((android.widget.RelativeLayout) rootView, upDownImage,
          layoutOne, layoutTwo, segmentedButtonThreeOne, segmentedButtonThreeThree,
          segmentedButtonThreeTwo, segmentedButtonTwoOne, segmentedButtonTwoTwo,
          segmentedFilterGroupThree, segmentedFilterGroupTwo, sortRecyclerView, txtSortBy);
    }
    // getResourceName yields the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

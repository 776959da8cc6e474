/*
 * Binds the inflated support-selection layout, whose root is a LinearLayout, to typed fields for
 * five row layouts and six text views. bind checks each id in a fixed order and, at the first
 * child not found, leaves the labelled block so the shared id variable still names that view for
 * the exception message. The holder is built only when all eleven lookups succeed. The constructor
 * is private, so inflate and bind are the only ways to get an instance.
 */
package app.binding;

import com.evdedor.miandroid.R;

public final class ContactSupportSelectionBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout root;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutCancelSub;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutFeature;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutFeedback;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutReportProblem;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutSubIssue;

  /**
   * layoutRoot is the same LinearLayout as root, exposed publicly under a second name; it is not a
   * separate child view.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutRoot;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCancelSub;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvDialogTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvFeature;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvFeedback;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvReportProblem;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvSubIssue;

  private ContactSupportSelectionBinding(@androidx.annotation.NonNull android.widget.LinearLayout root,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutCancelSub,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutFeature,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutFeedback,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutReportProblem,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutSubIssue,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutRoot,
      @androidx.annotation.NonNull android.widget.TextView tvCancelSub,
      @androidx.annotation.NonNull android.widget.TextView tvDialogTitle,
      @androidx.annotation.NonNull android.widget.TextView tvFeature,
      @androidx.annotation.NonNull android.widget.TextView tvFeedback,
      @androidx.annotation.NonNull android.widget.TextView tvReportProblem,
      @androidx.annotation.NonNull android.widget.TextView tvSubIssue) {
    this.root = root;
    this.layoutCancelSub = layoutCancelSub;
    this.layoutFeature = layoutFeature;
    this.layoutFeedback = layoutFeedback;
    this.layoutReportProblem = layoutReportProblem;
    this.layoutSubIssue = layoutSubIssue;
    this.layoutRoot = layoutRoot;
    this.tvCancelSub = tvCancelSub;
    this.tvDialogTitle = tvDialogTitle;
    this.tvFeature = tvFeature;
    this.tvFeedback = tvFeedback;
    this.tvReportProblem = tvReportProblem;
    this.tvSubIssue = tvSubIssue;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return root;
  }

  /**
   * Only a three-argument inflate is offered; callers with no parent pass null and false.
   */
  @androidx.annotation.NonNull
  public static ContactSupportSelectionBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take layout params from parent
    // while the call still returns the layout root itself; attaching is then done by hand, so bind
    // never sees the parent.
    android.view.View root = inflater.inflate(R.layout.contact_support_selection_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ContactSupportSelectionBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so on a break id holds exactly the id that failed; e.g.
    // if layoutFeedback is missing, layoutCancelSub and layoutFeature have passed, id equals
    // R.id.layoutFeedback and the message names that resource, while the ids after it are never
    // checked.
    missingId: {
      id = R.id.layoutCancelSub;
      android.widget.LinearLayout layoutCancelSub = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelSub == null) {
        break missingId;
      }

      id = R.id.layoutFeature;
      android.widget.LinearLayout layoutFeature = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutFeature == null) {
        break missingId;
      }

      id = R.id.layoutFeedback;
      android.widget.LinearLayout layoutFeedback = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layoutReportProblem;
      android.widget.LinearLayout layoutReportProblem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutReportProblem == null) {
        break missingId;
      }

      id = R.id.layoutSubIssue;
      android.widget.LinearLayout layoutSubIssue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutSubIssue == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast, so this step cannot fail for a missing
      // child, and a root that is not a LinearLayout throws ClassCastException here, before the
      // remaining lookups.
      android.widget.LinearLayout layoutRoot = (android.widget.LinearLayout) rootView;

      id = R.id.tvCancelSub;
      android.widget.TextView tvCancelSub = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSub == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      android.widget.TextView tvDialogTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvFeature;
      android.widget.TextView tvFeature = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      android.widget.TextView tvFeedback = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvReportProblem;
      android.widget.TextView tvReportProblem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvReportProblem == null) {
        break missingId;
      }

      id = R.id.tvSubIssue;
      android.widget.TextView tvSubIssue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSubIssue == null) {
        break missingId;
      }

      // The root is cast a second time for the root field, so root and layoutRoot are one view.
      return new ContactSupportSelectionBinding((android.widget.LinearLayout) rootView, layoutCancelSub,
          layoutFeature, layoutFeedback, layoutReportProblem, layoutSubIssue, layoutRoot,
          tvCancelSub, tvDialogTitle, tvFeature, tvFeedback, tvReportProblem, tvSubIssue);
    }
    // The label missingId and this local share a name but live in separate namespaces; the local
    // is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with the full resource
    // name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

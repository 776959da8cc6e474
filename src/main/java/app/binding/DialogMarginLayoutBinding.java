/*
 * Binds the dialog_margin_layout tree, whose root is a NestedScrollView, to typed fields: four
 * TextInputEditText fields, four TextInputLayout fields, a title TextView, a main LinearLayout and
 * two ImageViews. inflate builds the tree and hands its root to bind. bind finds each of the
 * twelve children once, stops with a NullPointerException naming the first absent id, and
 * otherwise fills the final fields through the private constructor. Only the three-argument
 * inflate is offered, so callers always pass a parent (which may be null) and an attach flag.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.miandroid.R;

/**
 * Instances come only from bind, since the constructor is private; all fields are final and are
 * set once there.
 */
public final class DialogMarginLayoutBinding implements ViewBinding {
  /**
   * Typed NestedScrollView because bind casts the given root to that type; exposed only through
   * getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView actionDone;

  @NonNull
  public final TextInputEditText edtBottom;

  /**
   * One of four TextInputEditText fields (edtTop, edtLeft, edtRight, edtBottom), each found under
   * its own id.
   */
  @NonNull
  public final TextInputEditText edtLeft;

  @NonNull
  public final TextInputEditText edtRight;

  @NonNull
  public final TextInputEditText edtTop;

  /**
   * The field is camelCase but the id searched in bind is img_sync_setting, so renaming the id in
   * the layout means changing that lookup too.
   */
  @NonNull
  public final ImageView imgSyncSetting;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Although the name starts with tv, this is a TextInputLayout, not a TextView; the same holds
   * for tvLeft, tvRight and tvTop.
   */
  @NonNull
  public final TextInputLayout tvBottom;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextInputLayout tvLeft;

  @NonNull
  public final TextInputLayout tvRight;

  @NonNull
  public final TextInputLayout tvTop;

  private DialogMarginLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView actionDone, @NonNull TextInputEditText edtBottom,
      @NonNull TextInputEditText edtLeft, @NonNull TextInputEditText edtRight,
      @NonNull TextInputEditText edtTop, @NonNull ImageView imgSyncSetting,
      @NonNull LinearLayout mainLayout, @NonNull TextInputLayout tvBottom,
      @NonNull TextView tvDialogTitle, @NonNull TextInputLayout tvLeft,
      @NonNull TextInputLayout tvRight, @NonNull TextInputLayout tvTop) {
    this.rootView = rootView;
    this.actionDone = actionDone;
    this.edtBottom = edtBottom;
    this.edtLeft = edtLeft;
    this.edtRight = edtRight;
    this.edtTop = edtTop;
    this.imgSyncSetting = imgSyncSetting;
    this.mainLayout = mainLayout;
    this.tvBottom = tvBottom;
    this.tvDialogTitle = tvDialogTitle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root; with true, inflate
    // would return the parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_margin_layout, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so a caller that passes attachToParent as true must also
      // pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarginLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.actionDone;
      // findChildViewById gives null when no view with this id is found; each null check below
      // guards one field in the same way.
      ImageView actionDone = ViewBindings.findChildViewById(rootView, id);
      if (actionDone == null) {
        break missingId;
      }

      id = R.id.edtBottom;
      TextInputEditText edtBottom = ViewBindings.findChildViewById(rootView, id);
      if (edtBottom == null) {
        break missingId;
      }

      id = R.id.edtLeft;
      TextInputEditText edtLeft = ViewBindings.findChildViewById(rootView, id);
      if (edtLeft == null) {
        break missingId;
      }

      id = R.id.edtRight;
      TextInputEditText edtRight = ViewBindings.findChildViewById(rootView, id);
      if (edtRight == null) {
        break missingId;
      }

      id = R.id.edtTop;
      TextInputEditText edtTop = ViewBindings.findChildViewById(rootView, id);
      if (edtTop == null) {
        break missingId;
      }

      // The id searched here is img_sync_setting, while the field it fills is imgSyncSetting.
      id = R.id.img_sync_setting;
      ImageView imgSyncSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSyncSetting == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextInputLayout tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextInputLayout tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextInputLayout tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextInputLayout tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a NestedScrollView.
      return new DialogMarginLayoutBinding((NestedScrollView) rootView, actionDone, edtBottom,
          edtLeft, edtRight, edtTop, imgSyncSetting, mainLayout, tvBottom, tvDialogTitle, tvLeft,
          tvRight, tvTop);
    }
    // id still holds the id of the failed lookup. For example, if edtLeft is absent, id was set to
    // R.id.edtLeft just before the break, so the message ends in id/edtLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

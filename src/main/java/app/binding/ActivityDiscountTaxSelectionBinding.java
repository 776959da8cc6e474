/*
 * Holds typed references to the views of the activity_discount_tax_selection screen, built either
 * by inflating that layout or by binding a view tree that is already inflated. Both inflate
 * overloads end in bind. bind looks up nine child views by id in a fixed order and throws on the
 * first one that is absent. The RelativeLayout root is taken by casting rather than by lookup. All
 * fields are final, so the binding keeps the views found at bind time, and getRoot hands back the
 * root for the caller to display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Instances come only from inflate or bind, because the constructor is private, so every field is
 * checked non-null before the object exists.
 */
public final class ActivityDiscountTaxSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatCheckBox checkInclusive;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvToolBar;

  /**
   * Typed only as View, like view1, so callers must cast before using any subclass API.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  private ActivityDiscountTaxSelectionBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatCheckBox checkInclusive, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutToolbar,
      @NonNull TextView tvCancel, @NonNull TextView tvDone, @NonNull TextView tvToolBar,
      @NonNull View view, @NonNull View view1) {
    this.root = root;
    this.checkInclusive = checkInclusive;
    this.frameContainer = frameContainer;
    this.layoutBottom = layoutBottom;
    this.layoutToolbar = layoutToolbar;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvToolBar = tvToolBar;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and no attach request, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityDiscountTaxSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountTaxSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root.
    // Attaching is done separately below, so passing true with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_discount_tax_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order. If checkInclusive is found but frameContainer is not, id
   * still holds R.id.frameContainer when the block is left, and the exception names that entry.
   */
  @NonNull
  public static ActivityDiscountTaxSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.checkInclusive;
      AppCompatCheckBox checkInclusive = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkInclusive == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvToolBar;
      TextView tvToolBar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolBar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root that is not a
      // RelativeLayout raises ClassCastException only when no child is missing.
      return new ActivityDiscountTaxSelectionBinding((RelativeLayout) rootView, checkInclusive,
          frameContainer, layoutBottom, layoutToolbar, tvCancel, tvDone, tvToolBar, view,
          view1);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message says
    // which view is missing rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

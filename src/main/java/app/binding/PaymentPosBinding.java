/*
 * Binds the activity_payment_pos layout. inflate creates the tree, and bind collects seven
 * children by id plus the root into typed fields. The root appears twice: as the private rootView
 * returned by getRoot, and as the public rootView_, both set from the same object. bind throws on
 * the first id it cannot find, so a returned instance never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedor.miandroid.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentPosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final RelativeLayout layoutToolbar;

  /**
   * Refers to the same object as rootView. It is not looked up by id, so it can never cause a
   * missing-view failure.
   */
  @NonNull
  public final RelativeLayout rootView_;

  @NonNull
  public final TextView tvToolBar;

  @NonNull
  public final View view;

  private PaymentPosBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameContainer,
      @NonNull ImageView imgBack, @NonNull ImageView imgClose, @NonNull ImageView imgReset,
      @NonNull RelativeLayout layoutToolbar, @NonNull RelativeLayout rootView_,
      @NonNull TextView tvToolBar, @NonNull View view) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgReset = imgReset;
    this.layoutToolbar = layoutToolbar;
    this.rootView_ = rootView_;
    this.tvToolBar = tvToolBar;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so LayoutInflater builds the root without layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind gets the layout's own root even when a parent is given.
    // The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_payment_pos, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPosBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgReset;
      ImageView imgReset = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // This cast runs partway through the lookups, before tvToolBar and view are checked. A root
      // that is not a RelativeLayout fails here with ClassCastException, even if later ids would
      // have been missing.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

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

      return new PaymentPosBinding((RelativeLayout) rootView, frameContainer, imgBack, imgClose,
          imgReset, layoutToolbar, rootView_, tvToolBar, view);
    }
    // This line runs only after a break, with id holding the first id that was not found.
    // getResourceName turns it into a package:type/entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

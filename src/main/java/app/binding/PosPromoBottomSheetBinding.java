/*
 * Binds the fragment_pos_promo_bottom_sheet tree: an ImageView, a MaterialButton, six
 * MaterialTextViews and an optional FrameLayout. posPromoImage may be null, so callers must check
 * it before use; bind never throws because of it. The root is kept as a plain View, so no cast
 * limits the layout's top-level type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.evdedor.miandroid.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PosPromoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnRedeem;

  /**
   * Null when the inflated tree has no view under R.id.posPromoImage; bind ensures every other
   * field is non-null.
   */
  @Nullable
  public final FrameLayout posPromoImage;

  @NonNull
  public final MaterialTextView txt1;

  @NonNull
  public final MaterialTextView txt2;

  @NonNull
  public final MaterialTextView txt3;

  @NonNull
  public final MaterialTextView txt4;

  @NonNull
  public final MaterialTextView txt5;

  @NonNull
  public final MaterialTextView txtMainTitle;

  /**
   * Private, so instances come only from bind; posPromoImage is the one argument allowed to be
   * null.
   */
  private PosPromoBottomSheetBinding(@NonNull View rootView, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnRedeem, @Nullable FrameLayout posPromoImage,
      @NonNull MaterialTextView txt1, @NonNull MaterialTextView txt2, @NonNull MaterialTextView txt3,
      @NonNull MaterialTextView txt4, @NonNull MaterialTextView txt5,
      @NonNull MaterialTextView txtMainTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRedeem = btnRedeem;
    this.posPromoImage = posPromoImage;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txtMainTitle = txtMainTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PosPromoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root; a non-null parent only shapes
    // its layout params, and attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_pos_promo_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosPromoBottomSheetBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    missingId: {
      // id is set before each required lookup so the throw can name the first missing view.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRedeem;
      MaterialButton btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      FrameLayout posPromoImage = ViewBindings.findChildViewById(rootView, R.id.posPromoImage);

      id = R.id.txt1;
      MaterialTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      MaterialTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      MaterialTextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      MaterialTextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      MaterialTextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txtMainTitle;
      MaterialTextView txtMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMainTitle == null) {
        break missingId;
      }

      // rootView is passed without a cast because the root field is a View, so any top-level view
      // type binds.
      return new PosPromoBottomSheetBinding(rootView, btnClose, btnRedeem, posPromoImage, txt1,
          txt2, txt3, txt4, txt5, txtMainTitle);
    }
    // Example: if btnClose, btnRedeem, txt1 and txt2 are found but txt3 is missing, id is
    // R.id.txt3 and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

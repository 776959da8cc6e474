/*
 * Binds the detail_adapter_layout view tree, a LinearLayout root exposing eighteen children: one
 * ImageView, two RelativeLayouts, three LinearLayouts and twelve TextViews. inflate always goes
 * through bind, which resolves the eighteen ids in a fixed order and builds the binding only when
 * every one is found. The first id that cannot be found ends the lookup and is reported by
 * resource name in a NullPointerException. Only the three-argument inflate is offered, so each
 * caller must supply a parent, or null, and decide whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class DetailAdapterLayoutBinding implements ViewBinding {
  /**
   * Private root; getRoot is the only way out, and it returns the LinearLayout type so no cast is
   * needed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-cased from the layout ids: bind fills imgProduct from img_product and
   * productImgView from product_img_view.
   */
  @NonNull
  public final ImageView imgProduct;

  /**
   * layoutCount and layoutName are RelativeLayouts while the other three containers are
   * LinearLayouts; bind assigns each lookup result straight to a typed local, so if a view's type
   * in the layout no longer matches its field type, bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutCount;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final LinearLayout layoutNotes;

  @NonNull
  public final LinearLayout layoutOptional;

  @NonNull
  public final LinearLayout productImgView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDefaultTaskName;

  @NonNull
  public final TextView tvHoursQuantity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNotesBlank;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvReturnQty;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so a binding exists only after bind has found all eighteen children; each field is
   * then assigned once and never changes.
   */
  private DetailAdapterLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProduct,
      @NonNull RelativeLayout layoutCount, @NonNull RelativeLayout layoutName,
      @NonNull LinearLayout layoutNotes, @NonNull LinearLayout layoutOptional,
      @NonNull LinearLayout productImgView, @NonNull TextView tvDate,
      @NonNull TextView tvDefaultTaskName, @NonNull TextView tvHoursQuantity,
      @NonNull TextView tvName, @NonNull TextView tvNotes, @NonNull TextView tvNotesBlank,
      @NonNull TextView tvOption1, @NonNull TextView tvOption2, @NonNull TextView tvOption3,
      @NonNull TextView tvRate, @NonNull TextView tvReturnQty, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.layoutCount = layoutCount;
    this.layoutName = layoutName;
    this.layoutNotes = layoutNotes;
    this.layoutOptional = layoutOptional;
    this.productImgView = productImgView;
    this.tvDate = tvDate;
    this.tvDefaultTaskName = tvDefaultTaskName;
    this.tvHoursQuantity = tvHoursQuantity;
    this.tvName = tvName;
    this.tvNotes = tvNotes;
    this.tvNotesBlank = tvNotesBlank;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvRate = tvRate;
    this.tvReturnQty = tvReturnQty;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static DetailAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the returned view is the row root rather than parent; the parent
    // still provides its layout params. addView is then called only on request, and parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.detail_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a layout that lacks a view fails here just as a
    // direct bind call would.
    return bind(root);
  }

  @NonNull
  public static DetailAdapterLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // First lookup; the order of these lookups decides which id is reported when several views
      // are absent.
      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.layoutCount;
      RelativeLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layoutName;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutNotes;
      LinearLayout layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }

      id = R.id.layoutOptional;
      LinearLayout layoutOptional = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptional == null) {
        break missingId;
      }

      id = R.id.product_img_view;
      LinearLayout productImgView = ViewBindings.findChildViewById(rootView, id);
      if (productImgView == null) {
        break missingId;
      }

      // The TextView lookups run in the same order as the constructor's TextView parameters, from
      // tvDate through tvTotal.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDefaultTaskName;
      TextView tvDefaultTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultTaskName == null) {
        break missingId;
      }

      id = R.id.tvHoursQuantity;
      TextView tvHoursQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursQuantity == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvNotesBlank;
      TextView tvNotesBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesBlank == null) {
        break missingId;
      }

      id = R.id.tvOption1;
      TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tvOption2;
      TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tvOption3;
      TextView tvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3 == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvReturnQty;
      TextView tvReturnQty = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnQty == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; the arguments must
      // stay in the constructor's parameter order.
      return new DetailAdapterLayoutBinding((LinearLayout) rootView, imgProduct, layoutCount,
          layoutName, layoutNotes, layoutOptional, productImgView, tvDate, tvDefaultTaskName,
          tvHoursQuantity, tvName, tvNotes, tvNotesBlank, tvOption1, tvOption2, tvOption3, tvRate,
          tvReturnQty, tvTotal);
    }
    // Only reached by a break: e.g. if tvRate and tvTotal are both absent, the lookup stops at
    // tvRate, so only tvRate is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

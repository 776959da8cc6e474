/*
 * Gives typed access to the 13 child views of the product list layout, whose root is a CardView.
 * The children include a toolbar area with back and done images, a select-all check box, the
 * product RecyclerView, a no-records text, a bottom bar with add, cancel and done texts, and two
 * plain Views. Control always runs inflate, then bind, then the private constructor. Bind finds
 * all 13 children before constructing, so a returned instance has no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class ProductListBinding implements ViewBinding {
  /**
   * The root is a CardView, and bind casts the given view to this type, so bind only accepts a
   * tree whose top view is a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBoxSelectAll;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutBottomEnd;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final RecyclerView productListRecyclerView;

  @NonNull
  public final TextView tvAddItem;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvNoRecords;

  /**
   * Typed as plain View, so any view class at the ids view and view1 passes the lookup without a
   * ClassCastException.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final View bottomView;

  /**
   * Private, so every instance comes from bind after all 13 lookups have succeeded. The parameter
   * order follows the lookup order in bind, and a new view needs a field, a parameter and a lookup
   * kept in step.
   */
  private ProductListBinding(@NonNull CardView rootView, @NonNull CheckBox checkBoxSelectAll,
      @NonNull ImageView imgBack, @NonNull ImageView imgDone, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutBottomEnd, @NonNull RelativeLayout layoutToolbar,
      @NonNull RecyclerView productListRecyclerView, @NonNull TextView tvAddItem,
      @NonNull TextView tvCancel, @NonNull TextView tvDone, @NonNull TextView tvNoRecords,
      @NonNull View topView, @NonNull View bottomView) {
    this.rootView = rootView;
    this.checkBoxSelectAll = checkBoxSelectAll;
    this.imgBack = imgBack;
    this.imgDone = imgDone;
    this.layoutBottom = layoutBottom;
    this.layoutBottomEnd = layoutBottomEnd;
    this.layoutToolbar = layoutToolbar;
    this.productListRecyclerView = productListRecyclerView;
    this.tvAddItem = tvAddItem;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvNoRecords = tvNoRecords;
    this.topView = topView;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the CardView root itself. Attaching happens
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.checkBoxSelectAll;
      CheckBox checkBoxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelectAll == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutBottomEnd;
      LinearLayout layoutBottomEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomEnd == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.productListRecyclerView;
      RecyclerView productListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productListRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvAddItem;
      TextView tvAddItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAddItem == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvNoRecords;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      // The ids view and view1 are bound to topView and bottomView. Renaming either id in the
      // layout requires changing these constants. Because view is checked first, a layout lacking
      // both reports only view.
      id = R.id.view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view1;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The cast to CardView runs only after every child lookup has passed. A missing child is
      // reported by name before a root of another type can throw ClassCastException.
      return new ProductListBinding((CardView) rootView, checkBoxSelectAll, imgBack, imgDone,
          layoutBottom, layoutBottomEnd, layoutToolbar, productListRecyclerView, tvAddItem,
          tvCancel, tvDone, tvNoRecords, topView, bottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tvNoRecords is absent, the first ten lookups succeed and id holds
    // R.id.tvNoRecords at the break. The message names that entry, and view and view1 are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

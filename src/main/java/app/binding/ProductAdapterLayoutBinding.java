/*
 * Gives typed access to the views of the product_adapter_layout layout, whose root is a
 * RelativeLayout. inflate builds that tree, can add it to a parent, and passes the root to bind.
 * bind looks up eleven child views by id in a fixed order and stops at the first one that is
 * absent, throwing an exception that names it. Otherwise it passes all of them, together with the
 * cast root, to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class ProductAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkBoxLayout;

  @NonNull
  public final LinearLayout linearDateStock;

  /**
   * mainLayout comes from a child lookup under R.id.mainLayout, unlike the root that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvProductAmount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNotes;

  @NonNull
  public final TextView tvProductStock;

  /**
   * view and view1 are plain Views; only View methods apply to them without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  private ProductAdapterLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout checkBoxLayout, @NonNull LinearLayout linearDateStock,
      @NonNull RelativeLayout mainLayout, @NonNull TextView tvCategoryName,
      @NonNull TextView tvProductAmount, @NonNull TextView tvProductName,
      @NonNull TextView tvProductNotes, @NonNull TextView tvProductStock, @NonNull View view,
      @NonNull View view1) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxLayout = checkBoxLayout;
    this.linearDateStock = linearDateStock;
    this.mainLayout = mainLayout;
    this.tvCategoryName = tvCategoryName;
    this.tvProductAmount = tvProductAmount;
    this.tvProductName = tvProductName;
    this.tvProductNotes = tvProductNotes;
    this.tvProductStock = tvProductStock;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is false, so parent only supplies layout parameters;
    // the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ProductAdapterLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error path can name the first view that was not found.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxLayout;
      LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.linearDateStock;
      LinearLayout linearDateStock = ViewBindings.findChildViewById(rootView, id);
      if (linearDateStock == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvProductAmount;
      TextView tvProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAmount == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductNotes;
      TextView tvProductNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNotes == null) {
        break missingId;
      }

      id = R.id.tvProductStock;
      TextView tvProductStock = ViewBindings.findChildViewById(rootView, id);
      if (tvProductStock == null) {
        break missingId;
      }

      id = R.id.view;
      // If view and view1 were both absent, the break here leaves id at R.id.view, so the message
      // names view and not view1.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException after
      // all the lookups have succeeded.
      return new ProductAdapterLayoutBinding((RelativeLayout) rootView, checkBox, checkBoxLayout,
          linearDateStock, mainLayout, tvCategoryName, tvProductAmount, tvProductName,
          tvProductNotes, tvProductStock, view, view1);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

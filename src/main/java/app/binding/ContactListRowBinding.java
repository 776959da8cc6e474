/*
 * Binds one row of the contact list. inflate builds the view tree from the contact_list_row
 * layout, and bind pulls nineteen children out of it by id into typed final fields. The row's
 * outer LinearLayout is kept privately and returned by getRoot. bind checks the ids in a fixed
 * order and throws on the first one not found, so an instance exists only when every field refers
 * to a found view. Nothing beyond the view references is stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedor.Utility.SwipeActions.SwipeRevealLayout;
import com.evdedor.miandroid.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final LinearLayout layoutCheckBox;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final LinearLayout layoutPrint;

  @NonNull
  public final LinearLayout layoutSend;

  @NonNull
  public final LinearLayout llFnameLname;

  @NonNull
  public final LinearLayout llTotalAmount;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Filled from the id main_linear, which is spelled differently from this field.
   */
  @NonNull
  public final LinearLayout mainLinear;

  /**
   * Typed as SwipeRevealLayout. The view under this id must be that class or a subclass, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView tvMainName;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * The constructor is private, so instances come only from bind, which passes arguments it has
   * already checked for null.
   */
  private ContactListRowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout backLayout,
      @NonNull CheckBox checkBox, @NonNull ImageView imgDelete, @NonNull ImageView imgPayment,
      @NonNull ImageView imgPrint, @NonNull ImageView imgSend, @NonNull LinearLayout layoutCheckBox,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutPayment,
      @NonNull LinearLayout layoutPrint, @NonNull LinearLayout layoutSend,
      @NonNull LinearLayout llFnameLname, @NonNull LinearLayout llTotalAmount,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout mainLinear,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TextView tvMainName,
      @NonNull TextView tvSmall, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.checkBox = checkBox;
    this.imgDelete = imgDelete;
    this.imgPayment = imgPayment;
    this.imgPrint = imgPrint;
    this.imgSend = imgSend;
    this.layoutCheckBox = layoutCheckBox;
    this.layoutDelete = layoutDelete;
    this.layoutPayment = layoutPayment;
    this.layoutPrint = layoutPrint;
    this.layoutSend = layoutSend;
    this.llFnameLname = llFnameLname;
    this.llTotalAmount = llTotalAmount;
    this.mainLayout = mainLayout;
    this.mainLinear = mainLinear;
    this.swipeLayout = swipeLayout;
    this.tvMainName = tvMainName;
    this.tvSmall = tvSmall;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when a parent is given. The parent still supplies layout
   * parameters for the row's root. Attaching is done separately with addView, so bind always
   * receives the row's own root and never the parent.
   */
  @NonNull
  public static ContactListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Precondition: attachToParent true needs a non-null parent, because addView is called on
    // parent directly.
    View root = inflater.inflate(R.layout.contact_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If an id is missing, the row has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ContactListRowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each null lookup below jumps to the throw, with id holding the failed id. Example: if the
    // layout had neither checkBox nor tvSmall, the message names checkBox, because it is looked up
    // second.
    missingId: {
      id = R.id.backLayout;
      FrameLayout backLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgPayment;
      ImageView imgPayment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.imgSend;
      ImageView imgSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.layoutCheckBox;
      LinearLayout layoutCheckBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBox == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutPayment;
      LinearLayout layoutPayment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.layoutPrint;
      LinearLayout layoutPrint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPrint == null) {
        break missingId;
      }

      id = R.id.layoutSend;
      LinearLayout layoutSend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSend == null) {
        break missingId;
      }

      id = R.id.llFnameLname;
      LinearLayout llFnameLname = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFnameLname == null) {
        break missingId;
      }

      id = R.id.llTotalAmount;
      LinearLayout llTotalAmount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTotalAmount == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The lookup uses main_linear, while the local variable and the field use the spelling
      // mainLinear.
      id = R.id.main_linear;
      LinearLayout mainLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      // If the view under swipeLayout is of another class, this cast throws ClassCastException
      // rather than reporting a missing id.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvMainName;
      TextView tvMainName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainName == null) {
        break missingId;
      }

      id = R.id.tvSmall;
      TextView tvSmall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // This line runs only when all nineteen lookups succeeded. The root is cast to LinearLayout
      // here, so a root of another type fails at this point.
      return new ContactListRowBinding((LinearLayout) rootView, backLayout, checkBox, imgDelete,
          imgPayment, imgPrint, imgSend, layoutCheckBox, layoutDelete, layoutPayment, layoutPrint,
          layoutSend, llFnameLname, llTotalAmount, mainLayout, mainLinear, swipeLayout, tvMainName,
          tvSmall, tvTotalAmount);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name for the
    // message, and itself throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

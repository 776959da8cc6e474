/*
 * Gives typed, final references to the views of the plan subscription layout, whose root is a
 * NestedScrollView. Both inflate overloads build R.layout.activity_plan_subscription and pass the
 * root to bind. bind resolves each required child by ID and calls the private constructor only
 * after all of them are found. A caller that already has an inflated root can call bind directly.
 * A missing child ends binding with an exception, so every instance that reaches a caller has all
 * of its fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.Segmentedbutton.SegmentedButton;
import com.evdedor.Segmentedbutton.SegmentedButtonGroup;
import com.evdedor.miandroid.R;

/**
 * Implements ViewBinding so that code written against that interface can get this layout's root
 * through getRoot without knowing the concrete class.
 */
public final class ActivityPlanSubscriptionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type is narrowed to NestedScrollView.
   * bind casts whatever root it receives to this class, so binding a tree with a different root
   * class fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnTryForFree;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView imgPlanLine;

  @NonNull
  public final LinearLayout layoutPlan;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final LinearLayout layoutTryFF;

  @NonNull
  public final LinearLayout linearDesc;

  @NonNull
  public final LinearLayout linearPlanStatus;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final RecyclerView recyclerPlan;

  /**
   * The monthly and yearly buttons are bound as their own fields beside the group at 65, so code
   * can reach a single button or the whole group.
   */
  @NonNull
  public final SegmentedButton segmentedButtonMonthly;

  @NonNull
  public final SegmentedButton segmentedButtonYearly;

  @NonNull
  public final SegmentedButtonGroup segmentedGroup;

  @NonNull
  public final TextView tvBilledDesc;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNative;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvPlanStatus;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProfInvoice;

  @NonNull
  public final TextView tvRestorePurchase;

  @NonNull
  public final TextView tvTerms;

  /**
   * Private so that bind is the only way to build an instance. Many parameters share a type, so
   * the argument order in bind must match this list exactly. A swapped pair would still compile
   * but would store the wrong view in each field.
   */
  private ActivityPlanSubscriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnTryForFree, @NonNull ImageView imgClose, @NonNull ImageView imgHelp,
      @NonNull ImageView imgPlanLine, @NonNull LinearLayout layoutPlan,
      @NonNull LinearLayout layoutSelect, @NonNull LinearLayout layoutTryFF,
      @NonNull LinearLayout linearDesc, @NonNull LinearLayout linearPlanStatus,
      @NonNull LinearLayout mainLinear, @NonNull RecyclerView recyclerPlan,
      @NonNull SegmentedButton segmentedButtonMonthly,
      @NonNull SegmentedButton segmentedButtonYearly,
      @NonNull SegmentedButtonGroup segmentedGroup, @NonNull TextView tvBilledDesc,
      @NonNull TextView tvCloud, @NonNull TextView tvDesc, @NonNull TextView tvDiscount,
      @NonNull TextView tvLogin, @NonNull TextView tvNative, @NonNull TextView tvOffline,
      @NonNull TextView tvPlanStatus, @NonNull TextView tvPrivacy, @NonNull TextView tvProfInvoice,
      @NonNull TextView tvRestorePurchase, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnTryForFree = btnTryForFree;
    this.imgClose = imgClose;
    this.imgHelp = imgHelp;
    this.imgPlanLine = imgPlanLine;
    this.layoutPlan = layoutPlan;
    this.layoutSelect = layoutSelect;
    this.layoutTryFF = layoutTryFF;
    this.linearDesc = linearDesc;
    this.linearPlanStatus = linearPlanStatus;
    this.mainLinear = mainLinear;
    this.recyclerPlan = recyclerPlan;
    this.segmentedButtonMonthly = segmentedButtonMonthly;
    this.segmentedButtonYearly = segmentedButtonYearly;
    this.segmentedGroup = segmentedGroup;
    this.tvBilledDesc = tvBilledDesc;
    this.tvCloud = tvCloud;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.tvLogin = tvLogin;
    this.tvNative = tvNative;
    this.tvOffline = tvOffline;
    this.tvPlanStatus = tvPlanStatus;
    this.tvPrivacy = tvPrivacy;
    this.tvProfInvoice = tvProfInvoice;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to be resolved
    // against. The result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // always refused here and done by hand below. Because of that, inflate returns the layout's
    // own root rather than the parent, which it would return if it attached.
    View root = inflater.inflate(R.layout.activity_plan_subscription, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups search the freshly inflated tree whether or not
    // it now has a parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlanSubscriptionBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks out of this labeled block to the code after it, with id still
    // holding the failing ID. Reaching the return inside the block means all 26 views were found.
    missingId: {
      // Views are checked in this fixed order, so when several are absent only the first in this
      // sequence is reported.
      id = R.id.btnTryForFree;
      // findChildViewById searches below rootView. Its result is cast to the declared local type,
      // so an ID that sits on a view of another class throws ClassCastException instead of
      // yielding null.
      TextView btnTryForFree = ViewBindings.findChildViewById(rootView, id);
      if (btnTryForFree == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.imgPlanLine;
      ImageView imgPlanLine = ViewBindings.findChildViewById(rootView, id);
      if (imgPlanLine == null) {
        break missingId;
      }

      id = R.id.layoutPlan;
      LinearLayout layoutPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlan == null) {
        break missingId;
      }

      id = R.id.layoutSelect;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.layoutTryFF;
      LinearLayout layoutTryFF = ViewBindings.findChildViewById(rootView, id);
      if (layoutTryFF == null) {
        break missingId;
      }

      id = R.id.linearDesc;
      LinearLayout linearDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearDesc == null) {
        break missingId;
      }

      id = R.id.linearPlanStatus;
      LinearLayout linearPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearPlanStatus == null) {
        break missingId;
      }

      id = R.id.mainLinear;
      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.recyclerPlan;
      RecyclerView recyclerPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlan == null) {
        break missingId;
      }

      id = R.id.segmentedButtonMonthly;
      SegmentedButton segmentedButtonMonthly = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonMonthly == null) {
        break missingId;
      }

      id = R.id.segmentedButtonYearly;
      SegmentedButton segmentedButtonYearly = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonYearly == null) {
        break missingId;
      }

      id = R.id.segmentedGroup;
      // Example: if the layout lacked segmentedGroup, every lookup through segmentedButtonYearly
      // succeeds and id is left as R.id.segmentedGroup. The exception names that ID, and the text
      // views after it are never searched.
      SegmentedButtonGroup segmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGroup == null) {
        break missingId;
      }

      id = R.id.tvBilledDesc;
      TextView tvBilledDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBilledDesc == null) {
        break missingId;
      }

      id = R.id.tvCloud;
      TextView tvCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvNative;
      TextView tvNative = ViewBindings.findChildViewById(rootView, id);
      if (tvNative == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tvPlanStatus;
      TextView tvPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanStatus == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvProfInvoice;
      TextView tvProfInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvProfInvoice == null) {
        break missingId;
      }

      id = R.id.tvRestorePurchase;
      TextView tvRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchase == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The cast requires the layout's root element to
      // be a NestedScrollView.
      return new ActivityPlanSubscriptionBinding((NestedScrollView) rootView, btnTryForFree, imgClose,
          imgHelp, imgPlanLine, layoutPlan, layoutSelect, layoutTryFF, linearDesc, linearPlanStatus,
          mainLinear, recyclerPlan, segmentedButtonMonthly, segmentedButtonYearly, segmentedGroup,
          tvBilledDesc, tvCloud, tvDesc, tvDiscount, tvLogin, tvNative, tvOffline, tvPlanStatus,
          tvPrivacy, tvProfInvoice, tvRestorePurchase, tvTerms);
    }
    // getResourceName turns the integer ID into its full resource name in package:type/entry form,
    // so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull promise made by bind and by both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

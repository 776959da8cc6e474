/*
 * Wraps the activity_moon_store layout in typed references to its LinearLayout root and 23 child
 * views, so callers need no lookups of their own. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves and checks every reference in one place, and it can also be
 * called on a tree inflated elsewhere. bind either returns a binding whose fields are all non-null
 * or throws, naming the first view it could not find, so a partly filled binding is never
 * returned. The binding keeps no state beyond these final references, which are fixed at
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Immutable holder. All references are final and set once by the private constructor, and within
 * this class only bind calls it, so instances come only from bind or the inflate overloads.
 */
public final class ActivityMoonStoreBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot. bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTryForFree;

  @NonNull
  public final LinearLayout layoutOtherPurchase;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final LinearLayout layoutTryFF;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout otherPlansLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeCurve;

  @NonNull
  public final LinearLayout relativeLayoutMain;

  @NonNull
  public final RelativeLayout relativeMain;

  @NonNull
  public final TextView tvDaysTrial;

  @NonNull
  public final TextView tvI;

  @NonNull
  public final TextView tvI1;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMorePlans;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView tvOtherPurchase;

  @NonNull
  public final TextView tvPP;

  @NonNull
  public final TextView tvRenewDesc;

  @NonNull
  public final TextView tvRestorePurchase;

  @NonNull
  public final TextView tvSt;

  @NonNull
  public final TextView tvTerms;

  /**
   * Private so that every instance passes through bind's checks. It stores its arguments as given
   * and checks nothing itself.
   */
  private ActivityMoonStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnTryForFree, @NonNull LinearLayout layoutOtherPurchase,
      @NonNull LinearLayout layoutSelect, @NonNull LinearLayout layoutTryFF,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout otherPlansLayout,
      @NonNull LinearLayout priceLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeCurve, @NonNull LinearLayout relativeLayoutMain,
      @NonNull RelativeLayout relativeMain, @NonNull TextView tvDaysTrial, @NonNull TextView tvI,
      @NonNull TextView tvI1, @NonNull TextView tvLogin, @NonNull TextView tvMorePlans,
      @NonNull TextView tvNoRecord, @NonNull TextView tvOtherPurchase, @NonNull TextView tvPP,
      @NonNull TextView tvRenewDesc, @NonNull TextView tvRestorePurchase, @NonNull TextView tvSt,
      @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnTryForFree = btnTryForFree;
    this.layoutOtherPurchase = layoutOtherPurchase;
    this.layoutSelect = layoutSelect;
    this.layoutTryFF = layoutTryFF;
    this.mainLayout = mainLayout;
    this.otherPlansLayout = otherPlansLayout;
    this.priceLayout = priceLayout;
    this.recyclerView = recyclerView;
    this.relativeCurve = relativeCurve;
    this.relativeLayoutMain = relativeLayoutMain;
    this.relativeMain = relativeMain;
    this.tvDaysTrial = tvDaysTrial;
    this.tvI = tvI;
    this.tvI1 = tvI1;
    this.tvLogin = tvLogin;
    this.tvMorePlans = tvMorePlans;
    this.tvNoRecord = tvNoRecord;
    this.tvOtherPurchase = tvOtherPurchase;
    this.tvPP = tvPP;
    this.tvRenewDesc = tvRenewDesc;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvSt = tvSt;
    this.tvTerms = tvTerms;
  }

  /**
   * Returns the LinearLayout the binding was built on. The narrower return type than ViewBinding's
   * View spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a tree with no parent. It is the same as the three-argument form with a null parent
   * and attachToParent false, so the root comes back detached.
   */
  @NonNull
  public static ActivityMoonStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityMoonStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets the root take layout
    // params from it, and any attachment is done by the addView below.
    View root = inflater.inflate(R.layout.activity_moon_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the finished tree after any attachment. Attaching does not change what bind
    // finds, since it searches only below the root.
    return bind(root);
  }

  /**
   * Looks up the 23 required children in a fixed order and builds the binding only if all are
   * found. ViewBindings.findChildViewById searches the subtrees of rootView's children, not
   * rootView itself, and returns null when rootView is not a ViewGroup. Each result is assigned to
   * a typed local, so a view of the wrong type under a given id throws ClassCastException.
   */
  @NonNull
  public static ActivityMoonStoreBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Labeled block. A failed lookup breaks out to the code after the block with id still holding
    // the id that failed. The success path returns from inside, so reaching the end of the block
    // always means a view was missing.
    missingId: {
      id = R.id.btnTryForFree;
      TextView btnTryForFree = ViewBindings.findChildViewById(rootView, id);
      if (btnTryForFree == null) {
        break missingId;
      }

      id = R.id.layoutOtherPurchase;
      LinearLayout layoutOtherPurchase = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherPurchase == null) {
        break missingId;
      }

      id = R.id.layoutSelect;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      // Example: if btnTryForFree and layoutOtherPurchase are found but layoutSelect is not, this
      // break leaves id equal to R.id.layoutSelect and skips every later lookup. Only the first
      // missing view is ever reported.
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.layoutTryFF;
      LinearLayout layoutTryFF = ViewBindings.findChildViewById(rootView, id);
      if (layoutTryFF == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.otherPlansLayout;
      LinearLayout otherPlansLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherPlansLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeCurve;
      RelativeLayout relativeCurve = ViewBindings.findChildViewById(rootView, id);
      if (relativeCurve == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMain;
      LinearLayout relativeLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMain == null) {
        break missingId;
      }

      id = R.id.relativeMain;
      RelativeLayout relativeMain = ViewBindings.findChildViewById(rootView, id);
      if (relativeMain == null) {
        break missingId;
      }

      id = R.id.tvDaysTrial;
      TextView tvDaysTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysTrial == null) {
        break missingId;
      }

      id = R.id.tvI;
      TextView tvI = ViewBindings.findChildViewById(rootView, id);
      if (tvI == null) {
        break missingId;
      }

      id = R.id.tvI1;
      TextView tvI1 = ViewBindings.findChildViewById(rootView, id);
      if (tvI1 == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvMorePlans;
      TextView tvMorePlans = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePlans == null) {
        break missingId;
      }

      id = R.id.tvNoRecord;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      id = R.id.tvOtherPurchase;
      TextView tvOtherPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPurchase == null) {
        break missingId;
      }

      id = R.id.tvPP;
      TextView tvPP = ViewBindings.findChildViewById(rootView, id);
      if (tvPP == null) {
        break missingId;
      }

      id = R.id.tvRenewDesc;
      TextView tvRenewDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewDesc == null) {
        break missingId;
      }

      id = R.id.tvRestorePurchase;
      TextView tvRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchase == null) {
        break missingId;
      }

      id = R.id.tvSt;
      TextView tvSt = ViewBindings.findChildViewById(rootView, id);
      if (tvSt == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // All lookups succeeded. The cast throws ClassCastException unless the layout's root element
      // is a LinearLayout.
      return new ActivityMoonStoreBinding((LinearLayout) rootView, btnTryForFree,
          layoutOtherPurchase, layoutSelect, layoutTryFF, mainLayout, otherPlansLayout, priceLayout,
          recyclerView, relativeCurve, relativeLayoutMain, relativeMain, tvDaysTrial, tvI, tvI1,
          tvLogin, tvMorePlans, tvNoRecord, tvOtherPurchase, tvPP, tvRenewDesc, tvRestorePurchase,
          tvSt, tvTerms);
    }
    // Turns the failed id back into its resource name in the form package:id/entry, which ends in
    // id/layoutSelect for the example above. The local name missingId does not clash with the
    // label, because labels have their own namespace in Java.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here with a NullPointerException, rather than
    // producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

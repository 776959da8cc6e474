/*
 * Wraps the checkout list screen's view tree, whose root is a FrameLayout, in an object that holds
 * each required child view as a typed final field. Callers either call inflate, which builds the
 * tree from checkout_list_layout and then calls bind, or call bind on a tree they already have.
 * bind looks up every required ID in a fixed order and stops at the first one that is absent, so a
 * returned instance always has every field filled. Seven more views are not checked at bind time
 * and are fetched from the root each time their getter is called.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Instances come only from bind, since the constructor is private. All fields are final, so a
 * binding is a fixed set of references into one view tree for as long as it lives.
 */
public final class CheckoutListBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is also where the lookups in the getters at the end of
   * the class start from.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayoutMain;

  @NonNull
  public final ImageView imgLayoutChange;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout layoutAddItem;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final LinearLayout layoutMenuChange;

  @NonNull
  public final RelativeLayout layoutTotal;

  @NonNull
  public final LinearLayout linearDiscount;

  @NonNull
  public final LinearLayout linearSaleDiscount;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Both product recycler views must be present, because bind checks each ID separately.
   */
  @NonNull
  public final RecyclerView productRecyclerViewGrid;

  @NonNull
  public final RecyclerView productRecyclerViewList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout quickSaleLayout;

  @NonNull
  public final RelativeLayout relativeToolbar;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final SearchView searchView;

  /**
   * Typed as a plain View, so callers need a cast to use any widget-specific method.
   */
  @NonNull
  public final View targetView;

  @NonNull
  public final RelativeLayout totalLayout;

  @NonNull
  public final TextView tvAddItem;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEditMenu;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvProducts;

  @NonNull
  public final TextView tvQuickSale;

  @NonNull
  public final TextView tvTotalHeader;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final View viewHorizontal;

  /**
   * Stores the views exactly as bind found them. It does no checks of its own, because bind has
   * already rejected every null before calling it.
   */
  private CheckoutListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomLayoutMain,
      @NonNull ImageView imgLayoutChange, @NonNull ImageView imgScan, @NonNull ImageView ivRight,
      @NonNull LinearLayout layoutAddItem, @NonNull LinearLayout layoutCount,
      @NonNull LinearLayout layoutMenuChange, @NonNull RelativeLayout layoutTotal,
      @NonNull LinearLayout linearDiscount, @NonNull LinearLayout linearSaleDiscount,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView productRecyclerViewGrid,
      @NonNull RecyclerView productRecyclerViewList, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout quickSaleLayout, @NonNull RelativeLayout relativeToolbar,
      @NonNull RelativeLayout rlProgress, @NonNull SearchView searchView,
      @NonNull View targetView, @NonNull RelativeLayout totalLayout, @NonNull TextView tvAddItem,
      @NonNull TextView tvCartCount, @NonNull TextView tvDiscount, @NonNull TextView tvEditMenu,
      @NonNull TextView tvLoading, @NonNull TextView tvProducts, @NonNull TextView tvQuickSale,
      @NonNull TextView tvTotalHeader, @NonNull TextView tvTotalValue, @NonNull View viewHorizontal) {
    this.rootView = rootView;
    this.bottomLayoutMain = bottomLayoutMain;
    this.imgLayoutChange = imgLayoutChange;
    this.imgScan = imgScan;
    this.ivRight = ivRight;
    this.layoutAddItem = layoutAddItem;
    this.layoutCount = layoutCount;
    this.layoutMenuChange = layoutMenuChange;
    this.layoutTotal = layoutTotal;
    this.linearDiscount = linearDiscount;
    this.linearSaleDiscount = linearSaleDiscount;
    this.mainLayout = mainLayout;
    this.productRecyclerViewGrid = productRecyclerViewGrid;
    this.productRecyclerViewList = productRecyclerViewList;
    this.progressBar = progressBar;
    this.quickSaleLayout = quickSaleLayout;
    this.relativeToolbar = relativeToolbar;
    this.rlProgress = rlProgress;
    this.searchView = searchView;
    this.targetView = targetView;
    this.totalLayout = totalLayout;
    this.tvAddItem = tvAddItem;
    this.tvCartCount = tvCartCount;
    this.tvDiscount = tvDiscount;
    this.tvEditMenu = tvEditMenu;
    this.tvLoading = tvLoading;
    this.tvProducts = tvProducts;
    this.tvQuickSale = tvQuickSale;
    this.tvTotalHeader = tvTotalHeader;
    this.tvTotalValue = tvTotalValue;
    this.viewHorizontal = viewHorizontal;
  }

  /**
   * Returns the same object that bind cast to FrameLayout, which is the view a host puts on
   * screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with the parent supplied but attachToRoot set to false, so the new root gets layout
   * parameters made by the parent without being added yet. When attachToParent is true, the root
   * is then added with addView, so parent must be non-null in that case. Binding runs after the
   * root is attached, so a missing ID throws while the root is already inside parent.
   */
  @NonNull
  public static CheckoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to FrameLayout happens only at the end. A root of another type passes
   * every lookup and then fails with ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public static CheckoutListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // id is reassigned just before each lookup, so when a break happens it still holds the ID that
    // failed and the error below can name it.
    missingId: {
      id = R.id.bottomLayoutMain;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when no view has the ID. The assignment target sets the type, so a view of an unrelated
      // class with this ID fails with ClassCastException instead of null.
      LinearLayout bottomLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutMain == null) {
        break missingId;
      }

      id = R.id.imgLayoutChange;
      ImageView imgLayoutChange = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutChange == null) {
        break missingId;
      }

      // Example: if bottomLayoutMain and imgLayoutChange are found but imgScan is not, id is left
      // at R.id.imgScan when the break runs. The message then names imgScan, and ivRight and every
      // later ID are never looked up.
      id = R.id.imgScan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layoutAddItem;
      LinearLayout layoutAddItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddItem == null) {
        break missingId;
      }

      id = R.id.layoutCount;
      LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layoutMenuChange;
      LinearLayout layoutMenuChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuChange == null) {
        break missingId;
      }

      id = R.id.layoutTotal;
      RelativeLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.linearDiscount;
      LinearLayout linearDiscount = ViewBindings.findChildViewById(rootView, id);
      if (linearDiscount == null) {
        break missingId;
      }

      id = R.id.linearSaleDiscount;
      LinearLayout linearSaleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (linearSaleDiscount == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The grid and list recycler views have separate IDs and each one is required. A layout that
      // leaves out either one fails here or at the next lookup.
      id = R.id.productRecyclerViewGrid;
      RecyclerView productRecyclerViewGrid = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerViewGrid == null) {
        break missingId;
      }

      id = R.id.productRecyclerViewList;
      RecyclerView productRecyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerViewList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quickSaleLayout;
      LinearLayout quickSaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickSaleLayout == null) {
        break missingId;
      }

      id = R.id.relativeToolbar;
      RelativeLayout relativeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relativeToolbar == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      // This is the AppCompat SearchView class, so the view with this ID must be that class or a
      // subclass. An android.widget.SearchView with the same ID would fail the assignment cast.
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.targetView;
      View targetView = ViewBindings.findChildViewById(rootView, id);
      if (targetView == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      RelativeLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.tvAddItem;
      TextView tvAddItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAddItem == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvEditMenu;
      TextView tvEditMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMenu == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvProducts;
      TextView tvProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.tvQuickSale;
      TextView tvQuickSale = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickSale == null) {
        break missingId;
      }

      id = R.id.tvTotalHeader;
      TextView tvTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHeader == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.viewHorizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned non-null views, which is why the constructor can
      // trust every argument.
      return new CheckoutListBinding((FrameLayout) rootView, bottomLayoutMain, imgLayoutChange,
          imgScan, ivRight, layoutAddItem, layoutCount, layoutMenuChange, layoutTotal,
          linearDiscount, linearSaleDiscount, mainLayout, productRecyclerViewGrid,
          productRecyclerViewList, progressBar, quickSaleLayout, relativeToolbar, rlProgress,
          searchView, targetView, totalLayout, tvAddItem, tvCartCount, tvDiscount, tvEditMenu,
          tvLoading, tvProducts, tvQuickSale, tvTotalHeader, tvTotalValue, viewHorizontal);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view as the layout spells it, not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; when a lookup fails, this exception is the only
    // outcome.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * This getter and the six after it are not backed by fields, and bind never checks their IDs.
   * Each call searches the whole tree again from the root, including the root itself, and returns
   * whatever findViewById finds at that moment.
   */
  @NonNull
  public android.widget.ImageView getImgCart() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.imgCart);
  }

  @NonNull
  public android.widget.LinearLayout getLayoutCart() {
    // The view is found again on every call. A caller that reads it many times pays for a fresh
    // tree search each time, unless it keeps the result in a local.
    return rootView.findViewById(com.evdedor.miandroid.R.id.layoutCart);
  }

  @NonNull
  public android.widget.LinearLayout getLayoutCheckout() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.layoutCheckout);
  }

  @NonNull
  public android.widget.LinearLayout getLayoutHeader() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.layoutHeader);
  }

  @NonNull
  public android.widget.LinearLayout getLayoutSearch() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.layoutSearch);
  }

  @NonNull
  public android.widget.TextView getTvSubTotal() {
    // The same per-call lookup applies here. Text set on the returned view stays on it, because
    // the view itself lives in the tree and is not held by this binding.
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvSubTotal);
  }

  @NonNull
  public android.widget.TextView getTvTitle() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvTitle);
  }
}

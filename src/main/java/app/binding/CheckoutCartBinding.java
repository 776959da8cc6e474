/*
 * Holds typed references to the views of the inflated R.layout.checkout_cart_layout tree, so
 * callers can read them as public final fields instead of looking each one up. Callers can use
 * inflate, which inflates the layout, optionally attaches it and then hands the root to bind. They
 * can also call bind directly on a tree that is already inflated. bind looks up each required ID
 * in a fixed order and gives up at the first one it cannot find, so an instance exists only when
 * every field has been filled. The root must be a LinearLayout, and it serves as both the binding
 * root and the linearLayout field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Implements ViewBinding through getRoot. Instances come only from the static inflate and bind
 * methods because the constructor is private.
 */
public final class CheckoutCartBinding implements ViewBinding {
    /**
     * Holds the root passed to bind, cast to LinearLayout. It is the same object as the
     * linearLayout field, so getRoot() == linearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView cartRecyclerView;

    @NonNull
    public final RecyclerView discountRecyclerView;

    @NonNull
    public final ImageView imgAddCustomer;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgDeleteCart;

    @NonNull
    public final ImageView imgDeleteCustomer;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final LinearLayout layoutCount;

    @NonNull
    public final RelativeLayout layoutTotal;

    /**
     * This field is not found by ID. bind fills it with the root view itself, so any changes made
     * through it apply to the whole layout.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final NestedScrollView nestedScrollViewCart;

    @NonNull
    public final LinearLayout subTotalLayout;

    @NonNull
    public final RelativeLayout summaryLayout;

    @NonNull
    public final RecyclerView taxRecyclerView;

    @NonNull
    public final RelativeLayout totalLayout;

    @NonNull
    public final TextView tvCart;

    @NonNull
    public final TextView tvCartCount;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvSubTotal;

    @NonNull
    public final TextView tvSubTotalValue;

    @NonNull
    public final TextView tvTotalHeader;

    @NonNull
    public final TextView tvTotalValue;

    /**
     * Typed as a plain View, so the lookup accepts a view of any class that carries this ID.
     */
    @NonNull
    public final View viewSummary;

    private CheckoutCartBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cartRecyclerView,
            @NonNull RecyclerView discountRecyclerView, @NonNull ImageView imgAddCustomer,
            @NonNull ImageView imgBack, @NonNull ImageView imgDeleteCart,
            @NonNull ImageView imgDeleteCustomer, @NonNull ImageView ivRight,
            @NonNull LinearLayout layoutCount, @NonNull RelativeLayout layoutTotal,
            @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nestedScrollViewCart,
            @NonNull LinearLayout subTotalLayout, @NonNull RelativeLayout summaryLayout,
            @NonNull RecyclerView taxRecyclerView, @NonNull RelativeLayout totalLayout,
            @NonNull TextView tvCart, @NonNull TextView tvCartCount, @NonNull TextView tvCustomerName,
            @NonNull TextView tvSubTotal, @NonNull TextView tvSubTotalValue,
            @NonNull TextView tvTotalHeader, @NonNull TextView tvTotalValue,
            @NonNull View viewSummary) {
        this.rootView = rootView;
        this.cartRecyclerView = cartRecyclerView;
        this.discountRecyclerView = discountRecyclerView;
        this.imgAddCustomer = imgAddCustomer;
        this.imgBack = imgBack;
        this.imgDeleteCart = imgDeleteCart;
        this.imgDeleteCustomer = imgDeleteCustomer;
        this.ivRight = ivRight;
        this.layoutCount = layoutCount;
        this.layoutTotal = layoutTotal;
        this.linearLayout = linearLayout;
        this.nestedScrollViewCart = nestedScrollViewCart;
        this.subTotalLayout = subTotalLayout;
        this.summaryLayout = summaryLayout;
        this.taxRecyclerView = taxRecyclerView;
        this.totalLayout = totalLayout;
        this.tvCart = tvCart;
        this.tvCartCount = tvCartCount;
        this.tvCustomerName = tvCustomerName;
        this.tvSubTotal = tvSubTotal;
        this.tvSubTotalValue = tvSubTotalValue;
        this.tvTotalHeader = tvTotalHeader;
        this.tvTotalValue = tvTotalValue;
        this.viewSummary = viewSummary;
    }

    /**
     * Returns the LinearLayout given to bind. A caller that used inflate with attachToParent false
     * must add this view to a container itself.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false. If attachToParent is true and parent
     * is null, parent.addView throws a NullPointerException.
     */
    @NonNull
    public static CheckoutCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the root. A non-null parent still
        // supplies the layout params for the root, and attaching is left to the explicit addView
        // below.
        View root = inflater.inflate(R.layout.checkout_cart_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The fresh root goes through the same checks as a direct bind call, so a layout without
        // one of the required IDs fails here as well.
        return bind(root);
    }

    /**
     * Requires rootView to be a LinearLayout with every required ID somewhere beneath it. It
     * returns a fully populated binding or throws; it never returns null.
     */
    @NonNull
    public static CheckoutCartBinding bind(@NonNull View rootView) {
        // id is assigned just before each lookup, so after a break it still holds the ID that was
        // not found, and the error message uses it.
        int id;
        // The labeled block works as an early exit. Any break skips the return statement and falls
        // through to the throw after the block, while a successful run returns from inside the
        // block.
        missingId: {
            // Lookups run in declaration order and stop at the first null. For example, if
            // cartRecyclerView, discountRecyclerView and imgAddCustomer are found but imgBack is
            // not, id is left at R.id.imgBack and no later ID is searched.
            id = R.id.cartRecyclerView;
            // findChildViewById is generic, and the assignment casts its result. A view with this
            // ID but of another class therefore throws ClassCastException here, not the
            // missing-view error.
            RecyclerView cartRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (cartRecyclerView == null) {
                break missingId;
            }

            id = R.id.discountRecyclerView;
            RecyclerView discountRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (discountRecyclerView == null) {
                break missingId;
            }

            id = R.id.imgAddCustomer;
            ImageView imgAddCustomer = ViewBindings.findChildViewById(rootView, id);
            if (imgAddCustomer == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgDeleteCart;
            ImageView imgDeleteCart = ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteCart == null) {
                break missingId;
            }

            id = R.id.imgDeleteCustomer;
            ImageView imgDeleteCustomer = ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteCustomer == null) {
                break missingId;
            }

            id = R.id.ivRight;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.layoutCount;
            LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
            if (layoutCount == null) {
                break missingId;
            }

            id = R.id.layoutTotal;
            RelativeLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
            if (layoutTotal == null) {
                break missingId;
            }

            // The root is used directly rather than found by ID. A root that is not a LinearLayout
            // throws ClassCastException here, partway through the lookups.
            LinearLayout linearLayout = (LinearLayout) rootView;

            id = R.id.nestedScrollViewCart;
            NestedScrollView nestedScrollViewCart = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollViewCart == null) {
                break missingId;
            }

            id = R.id.subTotalLayout;
            LinearLayout subTotalLayout = ViewBindings.findChildViewById(rootView, id);
            if (subTotalLayout == null) {
                break missingId;
            }

            id = R.id.summaryLayout;
            RelativeLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = R.id.taxRecyclerView;
            RecyclerView taxRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (taxRecyclerView == null) {
                break missingId;
            }

            id = R.id.totalLayout;
            RelativeLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalLayout == null) {
                break missingId;
            }

            id = R.id.tvCart;
            TextView tvCart = ViewBindings.findChildViewById(rootView, id);
            if (tvCart == null) {
                break missingId;
            }

            id = R.id.tvCartCount;
            TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCartCount == null) {
                break missingId;
            }

            id = R.id.tvCustomerName;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tvSubTotal;
            TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTotal == null) {
                break missingId;
            }

            id = R.id.tvSubTotalValue;
            TextView tvSubTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTotalValue == null) {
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

            id = R.id.viewSummary;
            View viewSummary = ViewBindings.findChildViewById(rootView, id);
            if (viewSummary == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field, so rootView and linearLayout
            // refer to the same view.
            return new CheckoutCartBinding((LinearLayout) rootView, cartRecyclerView,
                    discountRecyclerView, imgAddCustomer, imgBack, imgDeleteCart, imgDeleteCustomer,
                    ivRight, layoutCount, layoutTotal, linearLayout, nestedScrollViewCart,
                    subTotalLayout, summaryLayout, taxRecyclerView, totalLayout, tvCart,
                    tvCartCount, tvCustomerName, tvSubTotal, tvSubTotalValue, tvTotalHeader,
                    tvTotalValue, viewSummary);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name, in the form package:id/imgBack, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException carrying that name, so bind never
        // returns null to match its @NonNull result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

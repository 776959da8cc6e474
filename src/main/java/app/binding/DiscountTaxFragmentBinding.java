/*
 * Binds the layout R.layout.discount_tax_main_fragment, whose root is a LinearLayout. inflate
 * creates the view tree and hands its root to bind. bind looks up sixteen required children by id,
 * one nested null check per view. It either returns a binding whose public final fields hold all
 * sixteen, or throws NullPointerException naming the first id it could not find. The class sets no
 * text, adapter or listener on any view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class DiscountTaxFragmentBinding implements ViewBinding {
    /**
     * This is the inflated view itself, which bind casts. It is reachable only through getRoot.
     */
    private final LinearLayout rootLayout;

    /**
     * Each public field is assigned once in the constructor from a lookup that bind has already
     * checked for null, so no field is null on a returned binding.
     */
    public final RelativeLayout editLayout;
    public final EditText quantityValue;
    public final ImageView addQuantityImage;
    public final ImageView subQuantityImage;
    public final LinearLayout discountLayout;
    public final RelativeLayout quantityLayout;
    public final RecyclerView taxRecycler;
    public final TextView discountHeader;
    public final TextView discountName;
    public final TextView discountValue;
    public final TextView quantityHeader;
    public final TextView taxHeader;
    /**
     * The three divider views and manualView are plain View lookups, so any view class under those
     * ids satisfies them.
     */
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final View manualView;

    /**
     * Private, so every instance comes from bind, which guarantees that every argument is
     * non-null. Many arguments share a type, so swapping two TextView arguments would still
     * compile and silently attach fields to the wrong views.
     */
    private DiscountTaxFragmentBinding(
        LinearLayout rootLayout,
        RelativeLayout editLayout,
        EditText quantityValue,
        ImageView addQuantityImage,
        ImageView subQuantityImage,
        LinearLayout discountLayout,
        RelativeLayout quantityLayout,
        RecyclerView taxRecycler,
        TextView discountHeader,
        TextView discountName,
        TextView discountValue,
        TextView quantityHeader,
        TextView taxHeader,
        View firstDivider,
        View secondDivider,
        View thirdDivider,
        View manualView
    ) {
        this.rootLayout = rootLayout;
        this.editLayout = editLayout;
        this.quantityValue = quantityValue;
        this.addQuantityImage = addQuantityImage;
        this.subQuantityImage = subQuantityImage;
        this.discountLayout = discountLayout;
        this.quantityLayout = quantityLayout;
        this.taxRecycler = taxRecycler;
        this.discountHeader = discountHeader;
        this.discountName = discountName;
        this.discountValue = discountValue;
        this.quantityHeader = quantityHeader;
        this.taxHeader = taxHeader;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.manualView = manualView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static DiscountTaxFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout root is returned and, when parent is non-null,
        // still gets layout params derived from parent. It is then attached by hand. If
        // attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.discount_tax_main_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if it throws for a missing view, the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Looks up each required child of rootView by id. Each check is nested inside the previous
     * one, so the first null stops the search. Only when all sixteen are found is a binding built;
     * every other path falls out to the throw at the end.
     */
    public static DiscountTaxFragmentBinding bind(View rootView) {
        // Set just before each lookup, so once the nest falls through it holds the id of the first
        // view that came back null.
        int id;
        // The checks follow the id names in alphabetical order, not the field order. This order
        // decides which id is reported when several views are missing at once.
        id = R.id.editLayout;
        // findChildViewById searches only inside rootView, so a view with the same id elsewhere in
        // the window does not satisfy it.
        RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, R.id.editLayout);
        if (editLayout != null) {
            // Example: if editLayout is found but edtQuantityValue is not, id keeps
            // R.id.edtQuantityValue and the exception message names that resource.
            id = R.id.edtQuantityValue;
            EditText quantityValue = ViewBindings.findChildViewById(rootView, R.id.edtQuantityValue);
            if (quantityValue != null) {
                id = R.id.imgAddQuantity;
                ImageView addQuantityImage = ViewBindings.findChildViewById(rootView, R.id.imgAddQuantity);
                if (addQuantityImage != null) {
                    id = R.id.imgSubQuantity;
                    ImageView subQuantityImage = ViewBindings.findChildViewById(rootView, R.id.imgSubQuantity);
                    if (subQuantityImage != null) {
                        id = R.id.layoutDiscount;
                        LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, R.id.layoutDiscount);
                        if (discountLayout != null) {
                            id = R.id.layoutQuantity;
                            RelativeLayout quantityLayout = ViewBindings.findChildViewById(rootView, R.id.layoutQuantity);
                            if (quantityLayout != null) {
                                id = R.id.taxRecyclerView;
                                // taxRecycler only has to exist; no adapter or layout manager is
                                // set on it in this class.
                                RecyclerView taxRecycler = ViewBindings.findChildViewById(rootView, R.id.taxRecyclerView);
                                if (taxRecycler != null) {
                                    id = R.id.tvDiscountHeader;
                                    TextView discountHeader = ViewBindings.findChildViewById(rootView, R.id.tvDiscountHeader);
                                    if (discountHeader != null) {
                                        id = R.id.tvDiscountName;
                                        TextView discountName = ViewBindings.findChildViewById(rootView, R.id.tvDiscountName);
                                        if (discountName != null) {
                                            id = R.id.tvDiscountValue;
                                            TextView discountValue = ViewBindings.findChildViewById(rootView, R.id.tvDiscountValue);
                                            if (discountValue != null) {
                                                id = R.id.tvQuantityHeader;
                                                TextView quantityHeader = ViewBindings.findChildViewById(rootView, R.id.tvQuantityHeader);
                                                if (quantityHeader != null) {
                                                    id = R.id.tvTaxHeader;
                                                    TextView taxHeader = ViewBindings.findChildViewById(rootView, R.id.tvTaxHeader);
                                                    if (taxHeader != null) {
                                                        id = R.id.view1;
                                                        View firstDivider = ViewBindings.findChildViewById(rootView, R.id.view1);
                                                        if (firstDivider != null) {
                                                            id = R.id.view2;
                                                            View secondDivider = ViewBindings.findChildViewById(rootView, R.id.view2);
                                                            if (secondDivider != null) {
                                                                id = R.id.view3;
                                                                View thirdDivider = ViewBindings.findChildViewById(rootView, R.id.view3);
                                                                if (thirdDivider != null) {
                                                                    id = R.id.viewManual;
                                                                    View manualView = ViewBindings.findChildViewById(rootView, R.id.viewManual);
                                                                    if (manualView != null) {
                                                                        // The root itself is cast rather than looked up. If
                                                                        // the layout's root is not a LinearLayout, this
                                                                        // throws ClassCastException instead of the
                                                                        // missing-view exception.
                                                                        return new DiscountTaxFragmentBinding(
                                                                            (LinearLayout) rootView,
                                                                            editLayout,
                                                                            quantityValue,
                                                                            addQuantityImage,
                                                                            subQuantityImage,
                                                                            discountLayout,
                                                                            quantityLayout,
                                                                            taxRecycler,
                                                                            discountHeader,
                                                                            discountName,
                                                                            discountValue,
                                                                            quantityHeader,
                                                                            taxHeader,
                                                                            firstDivider,
                                                                            secondDivider,
                                                                            thirdDivider,
                                                                            manualView
                                                                        );
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the stored numeric id
        // into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

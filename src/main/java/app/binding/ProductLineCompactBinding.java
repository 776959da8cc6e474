/*
 * Binds one product-line row layout. inflate inflates task_product_adapter_layout and passes the
 * result to bind. bind looks up each child by id and hands them, in one fixed order, to the
 * private constructor, which stores each in a final field. Most lookups are required: bind throws
 * a NullPointerException naming the first one that is missing. A group of lookups is never
 * checked, so those fields may hold null. The view given to bind becomes the root returned by
 * getRoot, and no field changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.evdedor.miandroid.R;

public final class ProductLineCompactBinding implements ViewBinding {
    /**
     * Only bind calls this constructor, and it passes arguments strictly by position. Many
     * parameters share a type: five EditTexts, seventeen LinearLayouts and fourteen Views.
     * Reordering either this list or the call in bind still compiles but silently wires the wrong
     * view to a field. Note the shift: the first LinearLayout parameter is the root, so bind's
     * local linearLayout (the layoutDelete lookup) arrives here as linearLayout2, and bind's
     * linearLayoutN arrives as linearLayoutN+1 throughout.
     */
    private ProductLineCompactBinding(LinearLayout linearLayout, AutoCompleteTextView autoCompleteTextView, AutoCompleteTextView autoCompleteTextView2, ChipGroup chipGroup, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14, LinearLayout linearLayout15, LinearLayout linearLayout16, LinearLayout linearLayout17, RelativeLayout relativeLayout, HorizontalScrollView horizontalScrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view, View view2, View view3, View view4, View view5, View view6, View view7, View view8, View view9, View view10, View view11, View view12, View view13, View view14) {
        // The root is the same object bind received, cast to LinearLayout there; it is not a
        // looked-up child.
        this.rootLayout = linearLayout;
        this.autoName = autoCompleteTextView;
        this.autoTax = autoCompleteTextView2;
        this.chipGroupTax = chipGroup;
        this.edtDiscount = editText;
        this.edtNotes = editText2;
        this.edtQuantity = editText3;
        this.edtRate = editText4;
        this.edtTotal = editText5;
        this.fmSacCode = frameLayout;
        this.imgDelete = imageView;
        this.imgEdit = imageView2;
        this.imgProduct = imageView3;
        this.imgSelection = imageView4;
        this.layoutDelete = linearLayout2;
        this.layoutDiscount = linearLayout3;
        this.layoutMain = linearLayout4;
        this.layoutMiddle = linearLayout5;
        this.layoutNotes = linearLayout6;
        this.layoutQuantity = linearLayout7;
        this.layoutTaskName = linearLayout8;
        this.layoutTax = linearLayout9;
        this.layoutTaxDiscount = linearLayout10;
        this.llBottomBlank = linearLayout11;
        this.llBottomScaCode = linearLayout12;
        this.llDisAndSac = linearLayout13;
        this.llSacBlank = linearLayout14;
        this.llSacFirst = linearLayout15;
        this.llSacSecond = linearLayout16;
        this.productImgView = linearLayout17;
        this.rlSac = relativeLayout;
        this.scrollViewTax = horizontalScrollView;
        this.tvDiscountChange = textView;
        this.tvItemCode = textView2;
        this.tvNewName = textView3;
        this.tvSacCodeFirst = textView4;
        this.tvSacCodeSecond = textView5;
        this.tvX = textView6;
        this.txtSpaceBetweenDisAndSac = textView7;
        this.viewBetweenDisAndSac = view;
        this.viewBlank = view2;
        this.viewBottomDiscount = view3;
        this.viewBottomSac = view4;
        this.viewBottomTaskNameProductName = view5;
        this.viewBottomTax = view6;
        this.viewDiscount = view7;
        this.viewNotes = view8;
        this.viewQty = view9;
        this.viewRate = view10;
        this.viewSpaceBetweenScaAndBlankLayout = view11;
        this.viewSpaceBetweenTaxAndDis = view12;
        this.viewTaxDiscount = view13;
        this.viewTotal = view14;
    }

    /**
     * Looks up each child of view by id in a fixed order, nesting one null check per required
     * child. Success builds the binding; any failed check falls out of the nesting to the throw at
     * the end. Because the checks run one after another, the exception reports only the first
     * missing required id, even if several are absent. view itself must be a LinearLayout, or the
     * cast when the binding is built fails with ClassCastException.
     */
    public static ProductLineCompactBinding bind(View view) {
        // i always holds the id of the most recent required lookup, so whichever null check fails,
        // the throw at the end names that id.
        int i = R.id.autoName;
        // findChildViewById searches the descendants of view for the id and returns null when none
        // matches, which is what each following if tests.
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.autoName);
        if (autoCompleteTextView != null) {
            i = R.id.autoTax;
            AutoCompleteTextView autoCompleteTextView2 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.autoTax);
            if (autoCompleteTextView2 != null) {
                i = R.id.chipGroupTax;
                ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, R.id.chipGroupTax);
                if (chipGroup != null) {
                    i = R.id.edtDiscount;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edtDiscount);
                    if (editText != null) {
                        i = R.id.edtNotes;
                        EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.edtNotes);
                        if (editText2 != null) {
                            i = R.id.edtQuantity;
                            EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.edtQuantity);
                            if (editText3 != null) {
                                i = R.id.edtRate;
                                EditText editText4 = (EditText) ViewBindings.findChildViewById(view, R.id.edtRate);
                                if (editText4 != null) {
                                    i = R.id.edtTotal;
                                    EditText editText5 = (EditText) ViewBindings.findChildViewById(view, R.id.edtTotal);
                                    if (editText5 != null) {
                                        // Optional lookup: i is not updated and the result is not
                                        // tested, so a missing fmSacCode gives a null field
                                        // instead of an exception.
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fmSacCode);
                                        i = R.id.imgDelete;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgDelete);
                                        if (imageView != null) {
                                            i = R.id.imgEdit;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgEdit);
                                            if (imageView2 != null) {
                                                i = R.id.img_product;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_product);
                                                if (imageView3 != null) {
                                                    i = R.id.imgSelection;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgSelection);
                                                    if (imageView4 != null) {
                                                        i = R.id.layoutDelete;
                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutDelete);
                                                        if (linearLayout != null) {
                                                            i = R.id.layoutDiscount;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutDiscount);
                                                            if (linearLayout2 != null) {
                                                                i = R.id.layoutMain;
                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutMain);
                                                                if (linearLayout3 != null) {
                                                                    // Optional like fmSacCode: layoutMiddle is stored as
                                                                    // found, so it may be null in the built binding.
                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutMiddle);
                                                                    i = R.id.layoutNotes;
                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutNotes);
                                                                    if (linearLayout5 != null) {
                                                                        i = R.id.layoutQuantity;
                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutQuantity);
                                                                        if (linearLayout6 != null) {
                                                                            i = R.id.layoutTaskName;
                                                                            LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutTaskName);
                                                                            if (linearLayout7 != null) {
                                                                                i = R.id.layoutTax;
                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutTax);
                                                                                if (linearLayout8 != null) {
                                                                                    i = R.id.layoutTaxDiscount;
                                                                                    LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutTaxDiscount);
                                                                                    if (linearLayout9 != null) {
                                                                                        // Four optional lookups in a row; none changes i or
                                                                                        // is tested, so their absence never reaches the
                                                                                        // exception.
                                                                                        LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBottomBlank);
                                                                                        LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBottomScaCode);
                                                                                        LinearLayout linearLayout12 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llDisAndSac);
                                                                                        LinearLayout linearLayout13 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llSacBlank);
                                                                                        i = R.id.llSacFirst;
                                                                                        LinearLayout linearLayout14 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llSacFirst);
                                                                                        if (linearLayout14 != null) {
                                                                                            i = R.id.llSacSecond;
                                                                                            LinearLayout linearLayout15 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llSacSecond);
                                                                                            if (linearLayout15 != null) {
                                                                                                // The id here is product_img_view, spelled
                                                                                                // differently from the productImgView field it
                                                                                                // fills.
                                                                                                i = R.id.product_img_view;
                                                                                                LinearLayout linearLayout16 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.product_img_view);
                                                                                                if (linearLayout16 != null) {
                                                                                                    i = R.id.rlSac;
                                                                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlSac);
                                                                                                    if (relativeLayout != null) {
                                                                                                        i = R.id.scrollViewTax;
                                                                                                        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.scrollViewTax);
                                                                                                        if (horizontalScrollView != null) {
                                                                                                            i = R.id.tvDiscountChange;
                                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiscountChange);
                                                                                                            if (textView != null) {
                                                                                                                i = R.id.tvItemCode;
                                                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvItemCode);
                                                                                                                if (textView2 != null) {
                                                                                                                    i = R.id.tvNewName;
                                                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvNewName);
                                                                                                                    if (textView3 != null) {
                                                                                                                        i = R.id.tvSacCodeFirst;
                                                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSacCodeFirst);
                                                                                                                        if (textView4 != null) {
                                                                                                                            i = R.id.tvSacCodeSecond;
                                                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSacCodeSecond);
                                                                                                                            if (textView5 != null) {
                                                                                                                                i = R.id.tvX;
                                                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvX);
                                                                                                                                if (textView6 != null) {
                                                                                                                                    // Three optional lookups follow; none changes i, and
                                                                                                                                    // only viewBottomDiscount after them is checked.
                                                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.txtSpaceBetweenDisAndSac);
                                                                                                                                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.viewBetweenDisAndSac);
                                                                                                                                    View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.viewBlank);
                                                                                                                                    i = R.id.viewBottomDiscount;
                                                                                                                                    View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.viewBottomDiscount);
                                                                                                                                    if (findChildViewById3 != null) {
                                                                                                                                        // Optional: viewBottomSac is looked up between two
                                                                                                                                        // required checks but is never tested itself.
                                                                                                                                        View findChildViewById4 = ViewBindings.findChildViewById(view, R.id.viewBottomSac);
                                                                                                                                        i = R.id.viewBottomTaskNameProductName;
                                                                                                                                        View findChildViewById5 = ViewBindings.findChildViewById(view, R.id.viewBottomTaskNameProductName);
                                                                                                                                        if (findChildViewById5 != null) {
                                                                                                                                            i = R.id.viewBottomTax;
                                                                                                                                            View findChildViewById6 = ViewBindings.findChildViewById(view, R.id.viewBottomTax);
                                                                                                                                            if (findChildViewById6 != null) {
                                                                                                                                                i = R.id.viewDiscount;
                                                                                                                                                View findChildViewById7 = ViewBindings.findChildViewById(view, R.id.viewDiscount);
                                                                                                                                                if (findChildViewById7 != null) {
                                                                                                                                                    i = R.id.viewNotes;
                                                                                                                                                    View findChildViewById8 = ViewBindings.findChildViewById(view, R.id.viewNotes);
                                                                                                                                                    if (findChildViewById8 != null) {
                                                                                                                                                        i = R.id.viewQty;
                                                                                                                                                        View findChildViewById9 = ViewBindings.findChildViewById(view, R.id.viewQty);
                                                                                                                                                        if (findChildViewById9 != null) {
                                                                                                                                                            i = R.id.viewRate;
                                                                                                                                                            View findChildViewById10 = ViewBindings.findChildViewById(view, R.id.viewRate);
                                                                                                                                                            if (findChildViewById10 != null) {
                                                                                                                                                                // Three more optional lookups; viewTotal below is
                                                                                                                                                                // the last required check before the binding is
                                                                                                                                                                // built.
                                                                                                                                                                View findChildViewById11 = ViewBindings.findChildViewById(view, R.id.viewSpaceBetweenScaAndBlankLayout);
                                                                                                                                                                View findChildViewById12 = ViewBindings.findChildViewById(view, R.id.viewSpaceBetweenTaxAndDis);
                                                                                                                                                                View findChildViewById13 = ViewBindings.findChildViewById(view, R.id.viewTaxDiscount);
                                                                                                                                                                i = R.id.viewTotal;
                                                                                                                                                                View findChildViewById14 = ViewBindings.findChildViewById(view, R.id.viewTotal);
                                                                                                                                                                if (findChildViewById14 != null) {
                                                                                                                                                                    // Every required lookup succeeded. view is cast to
                                                                                                                                                                    // LinearLayout to become the root, and the locals go
                                                                                                                                                                    // into the constructor in its positional order.
                                                                                                                                                                    return new ProductLineCompactBinding((LinearLayout) view, autoCompleteTextView, autoCompleteTextView2, chipGroup, editText, editText2, editText3, editText4, editText5, frameLayout, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13, linearLayout14, linearLayout15, linearLayout16, relativeLayout, horizontalScrollView, textView, textView2, textView3, textView4, textView5, textView6, textView7, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4, findChildViewById5, findChildViewById6, findChildViewById7, findChildViewById8, findChildViewById9, findChildViewById10, findChildViewById11, findChildViewById12, findChildViewById13, findChildViewById14);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required check fails. Example: if the layout has no edtRate, i was set
        // to R.id.edtRate just before that lookup, the test on editText4 fails, and the message
        // ends with that id's resource name from getResourceName, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates the row with attachToRoot false, adds it to viewGroup only when z is true, then
     * binds it. The parent is still passed to inflate so the inflater can build layout params for
     * the root from it. With z true, viewGroup must not be null, since addView is called on it.
     */
    public static ProductLineCompactBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.task_product_adapter_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs on the freshly inflated root, so a layout lacking a required id throws here,
        // at creation, rather than on first use of a field.
        return bind(inflate);
    }

    /**
     * Returned by getRoot; the same object as the view passed to bind.
     */
    private final LinearLayout rootLayout;

    /**
     * Required: bind throws when it is missing, so it is never null. The same holds for every
     * field down to imgSelection, except fmSacCode.
     */
    public final AutoCompleteTextView autoName;

    public final AutoCompleteTextView autoTax;

    public final ChipGroup chipGroupTax;

    public final EditText edtDiscount;

    public final EditText edtNotes;

    public final EditText edtQuantity;

    public final EditText edtRate;

    public final EditText edtTotal;

    /**
     * May be null: its lookup in bind is never checked, so callers must test it before use.
     */
    public final FrameLayout fmSacCode;

    public final ImageView imgDelete;

    public final ImageView imgEdit;

    /**
     * Filled from the id img_product.
     */
    public final ImageView imgProduct;

    public final ImageView imgSelection;

    /**
     * layoutDelete, layoutDiscount and layoutMain are each checked in bind and are never null.
     */
    public final LinearLayout layoutDelete;

    public final LinearLayout layoutDiscount;

    public final LinearLayout layoutMain;

    /**
     * May be null: the layoutMiddle lookup is not checked.
     */
    public final LinearLayout layoutMiddle;

    /**
     * layoutNotes through layoutTaxDiscount are required and never null.
     */
    public final LinearLayout layoutNotes;

    public final LinearLayout layoutQuantity;

    public final LinearLayout layoutTaskName;

    public final LinearLayout layoutTax;

    public final LinearLayout layoutTaxDiscount;

    /**
     * This field and the next three (through llSacBlank) may be null, since bind does not check
     * their lookups.
     */
    public final LinearLayout llBottomBlank;

    public final LinearLayout llBottomScaCode;

    public final LinearLayout llDisAndSac;

    public final LinearLayout llSacBlank;

    /**
     * llSacFirst, llSacSecond, productImgView, rlSac and scrollViewTax are all required and never
     * null.
     */
    public final LinearLayout llSacFirst;

    public final LinearLayout llSacSecond;

    /**
     * Filled from the id product_img_view.
     */
    public final LinearLayout productImgView;

    public final RelativeLayout rlSac;

    public final HorizontalScrollView scrollViewTax;

    /**
     * Required, as is every TextView field down to tvX.
     */
    public final TextView tvDiscountChange;

    public final TextView tvItemCode;

    public final TextView tvNewName;

    public final TextView tvSacCodeFirst;

    public final TextView tvSacCodeSecond;

    public final TextView tvX;

    /**
     * May be null: the only TextView whose lookup bind does not check.
     */
    public final TextView txtSpaceBetweenDisAndSac;

    /**
     * This field and viewBlank below may be null; both lookups in bind are unchecked.
     */
    public final View viewBetweenDisAndSac;

    public final View viewBlank;

    /**
     * Required. The plain Views viewBottomTaskNameProductName, viewBottomTax, viewDiscount,
     * viewNotes, viewQty, viewRate and viewTotal are required too.
     */
    public final View viewBottomDiscount;

    /**
     * May be null: looked up but never tested in bind.
     */
    public final View viewBottomSac;

    public final View viewBottomTaskNameProductName;

    public final View viewBottomTax;

    public final View viewDiscount;

    public final View viewNotes;

    public final View viewQty;

    public final View viewRate;

    /**
     * This field and the next two may be null; of the last four View fields only viewTotal is
     * required.
     */
    public final View viewSpaceBetweenScaAndBlankLayout;

    public final View viewSpaceBetweenTaxAndDis;

    public final View viewTaxDiscount;

    /**
     * Required; its lookup is the final check in bind.
     */
    public final View viewTotal;

    /**
     * Returns LinearLayout, narrowing ViewBinding's View return type, so callers get the root
     * without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

}

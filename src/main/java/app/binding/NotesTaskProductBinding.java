/*
 * Wraps the view tree of R.layout.notes_task_product_adapter_layout in an object holding its root
 * LinearLayout and direct references to twenty-six child views found by id. inflate builds the
 * tree and passes its root to bind. bind looks up each id in a fixed order, throws
 * NullPointerException on the first required view that is absent, and then calls the private
 * constructor. layoutMiddle and viewTaxDiscount are looked up without that check. They are the
 * only fields that can hold null, so callers must test them before use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.evdedor.miandroid.R;

/**
 * View binding for notes_task_product_adapter_layout.
 */
public final class NotesTaskProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * These are public final references to views inside the inflated tree. Writing to them changes
     * the live views, and the references never change for the life of the binding.
     */
    @NonNull
    public final AutoCompleteTextView autoTax;
    /**
     * A view carrying this id must be a Material ChipGroup. Any other class fails the cast in bind
     * with ClassCastException.
     */
    @NonNull
    public final ChipGroup chipGroupTax;
    @NonNull
    public final EditText edtDiscount;
    @NonNull
    public final EditText edtNotes;
    @NonNull
    public final EditText edtQuantity;
    @NonNull
    public final EditText edtRate;
    @NonNull
    public final EditText edtTotal;
    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final LinearLayout layoutDelete;
    @NonNull
    public final LinearLayout layoutDiscount;
    @NonNull
    public final LinearLayout layoutMain;
    // Not present in every layout variant, so it may be null.
    @Nullable
    public final LinearLayout layoutMiddle;
    @NonNull
    public final LinearLayout layoutNotes;
    @NonNull
    public final LinearLayout layoutTax;
    @NonNull
    public final LinearLayout layoutTaxDiscount;

    @NonNull
    public final HorizontalScrollView scrollViewTax;

    @NonNull
    public final TextView tvDiscountChange;
    @NonNull
    public final TextView tvX;

    /**
     * Fields typed as plain View are never cast in bind, so any widget class with the matching id
     * is accepted, and only absence fails.
     */
    @NonNull
    public final View viewBottomDiscount;
    @NonNull
    public final View viewBottomTax;
    @NonNull
    public final View viewDiscount;
    @NonNull
    public final View viewNotes;
    @NonNull
    public final View viewQty;
    @NonNull
    public final View viewRate;
    // Not present in every layout variant, so it may be null.
    @Nullable
    public final View viewTaxDiscount;
    @NonNull
    public final View viewTotal;

    private NotesTaskProductBinding(
            @NonNull LinearLayout root,
            @NonNull AutoCompleteTextView autoTax,
            @NonNull ChipGroup chipGroupTax,
            @NonNull EditText edtDiscount,
            @NonNull EditText edtNotes,
            @NonNull EditText edtQuantity,
            @NonNull EditText edtRate,
            @NonNull EditText edtTotal,
            @NonNull ImageView imgDelete,
            @NonNull LinearLayout layoutDelete,
            @NonNull LinearLayout layoutDiscount,
            @NonNull LinearLayout layoutMain,
            @Nullable LinearLayout layoutMiddle,
            @NonNull LinearLayout layoutNotes,
            @NonNull LinearLayout layoutTax,
            @NonNull LinearLayout layoutTaxDiscount,
            @NonNull HorizontalScrollView scrollViewTax,
            @NonNull TextView tvDiscountChange,
            @NonNull TextView tvX,
            @NonNull View viewBottomDiscount,
            @NonNull View viewBottomTax,
            @NonNull View viewDiscount,
            @NonNull View viewNotes,
            @NonNull View viewQty,
            @NonNull View viewRate,
            @Nullable View viewTaxDiscount,
            @NonNull View viewTotal
    ) {
        // References are stored in parameter order without any checking. Null safety of the
        // required fields depends entirely on bind.
        this.root = root;
        this.autoTax = autoTax;
        this.chipGroupTax = chipGroupTax;
        this.edtDiscount = edtDiscount;
        this.edtNotes = edtNotes;
        this.edtQuantity = edtQuantity;
        this.edtRate = edtRate;
        this.edtTotal = edtTotal;
        this.imgDelete = imgDelete;
        this.layoutDelete = layoutDelete;
        this.layoutDiscount = layoutDiscount;
        this.layoutMain = layoutMain;
        // This may store null. Nothing later fills it in, so a view absent at bind time stays null
        // for the life of the binding.
        this.layoutMiddle = layoutMiddle;
        this.layoutNotes = layoutNotes;
        this.layoutTax = layoutTax;
        this.layoutTaxDiscount = layoutTaxDiscount;
        this.scrollViewTax = scrollViewTax;
        this.tvDiscountChange = tvDiscountChange;
        this.tvX = tvX;
        this.viewBottomDiscount = viewBottomDiscount;
        this.viewBottomTax = viewBottomTax;
        this.viewDiscount = viewDiscount;
        this.viewNotes = viewNotes;
        this.viewQty = viewQty;
        this.viewRate = viewRate;
        this.viewTaxDiscount = viewTaxDiscount;
        this.viewTotal = viewTotal;
    }

    /**
     * Returns the view handed to bind, typed as LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The parent, if given, only supplies layout parameters for the inflated root. It is attached
     * below only when attachToParent is true.
     */
    @NonNull
    public static NotesTaskProductBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root. With true, the
        // inflater would return parent, and bind would cast and search parent instead.
        View root = inflater.inflate(R.layout.notes_task_product_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. If it throws, a view already added to parent stays there.
        return bind(root);
    }

    /**
     * Expects rootView to be a LinearLayout whose descendants, not rootView itself, carry the
     * required ids. A missing id throws NullPointerException with the id's resource name. A found
     * view of the wrong class throws ClassCastException at its cast.
     */
    @NonNull
    public static NotesTaskProductBinding bind(@NonNull View rootView) {
        int id;

        // Order decides only which problem is reported first. With both edtRate and viewTotal
        // missing, the message names edtRate, because edtRate is searched earlier.
        id = R.id.autoTax;
        AutoCompleteTextView autoTax = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
        if (autoTax == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.chipGroupTax;
        ChipGroup chipGroupTax = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
        if (chipGroupTax == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.edtDiscount;
        EditText edtDiscount = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (edtDiscount == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.edtNotes;
        EditText edtNotes = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (edtNotes == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.edtQuantity;
        EditText edtQuantity = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (edtQuantity == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.edtRate;
        EditText edtRate = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (edtRate == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.edtTotal;
        EditText edtTotal = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (edtTotal == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.imgDelete;
        ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgDelete == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutDelete;
        LinearLayout layoutDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutDelete == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutDiscount;
        LinearLayout layoutDiscount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutDiscount == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutMain;
        LinearLayout layoutMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutMain == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Optional view: no null check.
        LinearLayout layoutMiddle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutMiddle);

        // The optional lookup just before this one passes its id directly and leaves id holding
        // R.id.layoutMain. That is harmless, because the optional lookup never builds a message.
        id = R.id.layoutNotes;
        LinearLayout layoutNotes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutNotes == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutTax;
        LinearLayout layoutTax = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutTax == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutTaxDiscount;
        LinearLayout layoutTaxDiscount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutTaxDiscount == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.scrollViewTax;
        HorizontalScrollView scrollViewTax = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollViewTax == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvDiscountChange;
        TextView tvDiscountChange = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDiscountChange == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvX;
        TextView tvX = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvX == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.viewBottomDiscount;
        View viewBottomDiscount = ViewBindings.findChildViewById(rootView, id);
        if (viewBottomDiscount == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.viewBottomTax;
        View viewBottomTax = ViewBindings.findChildViewById(rootView, id);
        if (viewBottomTax == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.viewDiscount;
        View viewDiscount = ViewBindings.findChildViewById(rootView, id);
        if (viewDiscount == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.viewNotes;
        View viewNotes = ViewBindings.findChildViewById(rootView, id);
        if (viewNotes == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.viewQty;
        View viewQty = ViewBindings.findChildViewById(rootView, id);
        if (viewQty == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.viewRate;
        View viewRate = ViewBindings.findChildViewById(rootView, id);
        if (viewRate == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Optional view: no null check.
        View viewTaxDiscount = ViewBindings.findChildViewById(rootView, R.id.viewTaxDiscount);

        // id is reassigned here, so a missing viewTotal is reported under its own name and not
        // under the optional lookup before it.
        id = R.id.viewTotal;
        View viewTotal = ViewBindings.findChildViewById(rootView, id);
        if (viewTotal == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root is cast to LinearLayout here, only after every child lookup. Arguments are
        // positional, and neighbouring parameters often share EditText, LinearLayout or View
        // types. A swap would therefore compile and bind the wrong views, so this list must follow
        // the constructor's order.
        return new NotesTaskProductBinding(
                (LinearLayout) rootView,
                autoTax,
                chipGroupTax,
                edtDiscount,
                edtNotes,
                edtQuantity,
                edtRate,
                edtTotal,
                imgDelete,
                layoutDelete,
                layoutDiscount,
                layoutMain,
                layoutMiddle,
                layoutNotes,
                layoutTax,
                layoutTaxDiscount,
                scrollViewTax,
                tvDiscountChange,
                tvX,
                viewBottomDiscount,
                viewBottomTax,
                viewDiscount,
                viewNotes,
                viewQty,
                viewRate,
                viewTaxDiscount,
                viewTotal
        );
    }
}

/*
 * Holds typed references to the ten views of the activity_stock layout. Callers get an instance
 * from inflate, which builds the layout and passes its root to bind, or from bind, which works on
 * a view tree already built from that layout. bind finds every view before it builds the object,
 * so a returned binding has no null fields. If a view is missing, bind throws an exception that
 * names the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class ActivityStockBinding implements ViewBinding {
    /**
     * The top-level view of the layout. bind sets it by casting, so a root that is not a
     * LinearLayout never reaches this field.
     */
    private final LinearLayout rootView;

    public final EditText editTextHeaderBuyPrice;

    public final EditText editTextHeaderUnit;

    public final EditText editTextHeaderVendor;

    public final ImageView imageViewAdd;

    public final RecyclerView stockRecyclerView;

    public final TextView textViewHeaderBuyPrice;

    public final TextView textViewHeaderUnit;

    public final TextView textViewHeaderVendor;

    public final TextView tvNewVendor;

    public final ListView vendorList;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private ActivityStockBinding(LinearLayout rootView, EditText editTextHeaderBuyPrice,
            EditText editTextHeaderUnit, EditText editTextHeaderVendor, ImageView imageViewAdd,
            RecyclerView stockRecyclerView, TextView textViewHeaderBuyPrice,
            TextView textViewHeaderUnit, TextView textViewHeaderVendor, TextView tvNewVendor,
            ListView vendorList) {
        this.rootView = rootView;
        this.editTextHeaderBuyPrice = editTextHeaderBuyPrice;
        this.editTextHeaderUnit = editTextHeaderUnit;
        this.editTextHeaderVendor = editTextHeaderVendor;
        this.imageViewAdd = imageViewAdd;
        this.stockRecyclerView = stockRecyclerView;
        this.textViewHeaderBuyPrice = textViewHeaderBuyPrice;
        this.textViewHeaderUnit = textViewHeaderUnit;
        this.textViewHeaderVendor = textViewHeaderVendor;
        this.tvNewVendor = tvNewVendor;
        this.vendorList = vendorList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root gets no layout params from a parent and is added to nothing.
     */
    public static ActivityStockBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStockBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root, which bind
        // needs, rather than the parent. A parent passed here still supplies layout params.
        // Attaching is done on its own step below.
        View root = inflater.inflate(R.layout.activity_stock, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStockBinding bind(final View rootView) {
        // Holds the id being looked up. After a break it still names the view that was not found,
        // and the message below depends on that.
        int id;
        // Each lookup leaves this labeled block on its first null result and skips the
        // constructor. The order of the lookups therefore decides which id is reported when
        // several views are absent.
        missingId: {
            id = R.id.editTextHeaderBuyPrice;
            final EditText editTextHeaderBuyPrice = ViewBindings.findChildViewById(rootView, id);
            if (editTextHeaderBuyPrice == null) break missingId;

            id = R.id.editTextHeaderUnit;
            final EditText editTextHeaderUnit = ViewBindings.findChildViewById(rootView, id);
            if (editTextHeaderUnit == null) break missingId;

            id = R.id.editTextHeaderVendor;
            final EditText editTextHeaderVendor = ViewBindings.findChildViewById(rootView, id);
            if (editTextHeaderVendor == null) break missingId;

            id = R.id.imageViewAdd;
            final ImageView imageViewAdd = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAdd == null) break missingId;

            id = R.id.stockRecyclerView;
            final RecyclerView stockRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (stockRecyclerView == null) break missingId;

            id = R.id.textViewHeaderBuyPrice;
            final TextView textViewHeaderBuyPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewHeaderBuyPrice == null) break missingId;

            id = R.id.textViewHeaderUnit;
            final TextView textViewHeaderUnit = ViewBindings.findChildViewById(rootView, id);
            if (textViewHeaderUnit == null) break missingId;

            id = R.id.textViewHeaderVendor;
            final TextView textViewHeaderVendor = ViewBindings.findChildViewById(rootView, id);
            if (textViewHeaderVendor == null) break missingId;

            id = R.id.tvNewVendor;
            final TextView tvNewVendor = ViewBindings.findChildViewById(rootView, id);
            if (tvNewVendor == null) break missingId;

            id = R.id.vendorList;
            final ListView vendorList = ViewBindings.findChildViewById(rootView, id);
            if (vendorList == null) break missingId;

            // If every view is found but the root is not a LinearLayout, this cast throws a
            // ClassCastException instead of the missing-view error.
            return new ActivityStockBinding((LinearLayout) rootView, editTextHeaderBuyPrice,
                    editTextHeaderUnit, editTextHeaderVendor, imageViewAdd, stockRecyclerView,
                    textViewHeaderBuyPrice, textViewHeaderUnit, textViewHeaderVendor, tvNewVendor,
                    vendorList);
        }
        // getResourceName returns the full name in package:type/entry form. For example, if only
        // the list is absent, id is R.id.vendorList and the message ends in id/vendorList.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

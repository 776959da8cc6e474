/*
 * Binds six views (a TableLayout, a CheckBox, an ImageView, an inner LinearLayout and two
 * TextViews) to typed fields under a LinearLayout root. There is no inflate method here, so
 * callers must pass a view tree that already exists. bind checks every view before it returns an
 * instance, so no field of a binding is null.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class BottomValuesBinding implements ViewBinding {
    /**
     * Set by a cast in bind. getRoot returns it unchanged.
     */
    private final LinearLayout rootView;

    public final TableLayout bottomValuesLayout;

    public final CheckBox footerCheckbox;

    public final ImageView imgUpDown;

    public final LinearLayout layoutTotalAmount;

    public final TextView tvTotalAmount;

    public final TextView tvTotalInvoices;

    private BottomValuesBinding(LinearLayout rootView, TableLayout bottomValuesLayout,
            CheckBox footerCheckbox, ImageView imgUpDown, LinearLayout layoutTotalAmount,
            TextView tvTotalAmount, TextView tvTotalInvoices) {
        this.rootView = rootView;
        this.bottomValuesLayout = bottomValuesLayout;
        this.footerCheckbox = footerCheckbox;
        this.imgUpDown = imgUpDown;
        this.layoutTotalAmount = layoutTotalAmount;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalInvoices = tvTotalInvoices;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each id beneath rootView in a fixed order and throws a NullPointerException that
     * names the first id not found. It throws a ClassCastException instead if all six views exist
     * but rootView is not a LinearLayout.
     */
    public static BottomValuesBinding bind(final View rootView) {
        int id;
        // A null result at any step breaks out of this block with id still set to that view, so
        // the code after the block knows which one failed.
        missingId: {
            id = R.id.bottomValuesLayout;
            final TableLayout bottomValuesLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomValuesLayout == null) break missingId;

            id = R.id.footerCheckbox;
            final CheckBox footerCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (footerCheckbox == null) break missingId;

            id = R.id.imgUpDown;
            final ImageView imgUpDown = ViewBindings.findChildViewById(rootView, id);
            if (imgUpDown == null) break missingId;

            id = R.id.layoutTotalAmount;
            final LinearLayout layoutTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutTotalAmount == null) break missingId;

            id = R.id.tvTotalAmount;
            final TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) break missingId;

            id = R.id.tvTotalInvoices;
            final TextView tvTotalInvoices = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalInvoices == null) break missingId;

            return new BottomValuesBinding((LinearLayout) rootView, bottomValuesLayout,
                    footerCheckbox, imgUpDown, layoutTotalAmount, tvTotalAmount, tvTotalInvoices);
        }
        // id still holds the failed lookup here. For example, if the table and the checkbox are
        // found but the image is not, id is R.id.imgUpDown and the message names imgUpDown.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

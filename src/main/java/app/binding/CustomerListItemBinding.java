/*
 * Holds typed references to one customer row from the customer_list layout: a checkbox, an inner
 * LinearLayout and a name text view. inflate creates the row detached, appends it to the parent
 * only when attachToParent is true, and hands it to bind. bind resolves the three children in a
 * fixed order and builds the holder. If any child is missing, it throws an exception that names
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class CustomerListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox customerCheckbox;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView tvCustomerName;

    private CustomerListItemBinding(@NonNull LinearLayout rootView,
                                    @NonNull CheckBox customerCheckbox, @NonNull LinearLayout mainLayout,
                                    @NonNull TextView tvCustomerName) {
        this.rootView = rootView;
        this.customerCheckbox = customerCheckbox;
        this.mainLayout = mainLayout;
        this.tvCustomerName = tvCustomerName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the returned view the row itself, which bind needs. The
        // optional addView afterwards still places the row in the parent.
        View root = inflater.inflate(R.layout.customer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerListItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run checkbox, then main layout, then name, and id is reassigned before each one.
        // A row that has the checkbox and main layout but lacks tvCustomerName therefore reports
        // the tvCustomerName resource.
        missingId:
        {
            id = R.id.customerCheckbox;
            CheckBox customerCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (customerCheckbox == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.tvCustomerName;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            // The row root passed to bind must be a LinearLayout, since it is cast here and
            // returned by getRoot.
            return new CustomerListItemBinding((LinearLayout) rootView, customerCheckbox, mainLayout,
                                               tvCustomerName);
        }
        // getResourceName turns the numeric id into its full "package:type/name" text, so the
        // exception names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

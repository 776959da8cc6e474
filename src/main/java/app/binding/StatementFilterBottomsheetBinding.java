/*
 * Binds the twenty-two child views of the statement_filter_bottomsheet layout, whose root is a
 * NestedScrollView, to public fields. These include two TextInputEditText fields with their
 * TextInputLayouts, two Buttons, several containers and labels, and a separator view. inflate
 * builds the layout without attaching it, adds it to a parent if asked, then passes the root to
 * bind. bind checks every id before it calls the private constructor, so a returned binding has no
 * null fields. A layout that lacks any of the views produces a NullPointerException that names the
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.miandroid.R;

public final class StatementFilterBottomsheetBinding implements ViewBinding {
    /**
     * Set by the cast at the end of bind and returned by getRoot. It is the outermost view of the
     * layout, holding every other field here beneath it.
     */
    private final NestedScrollView rootView;

    public final Button applyBtn;

    public final LinearLayout buttonPhoneLayout;

    public final LinearLayout customLayout;

    /**
     * The edit fields and their TextInputLayout wrappers are looked up separately. Text belongs to
     * these edit fields, while the hint and error display of a TextInputLayout belong to the
     * wrapper fields below.
     */
    public final TextInputEditText edtFromDate;

    public final TextInputEditText edtToDate;

    public final TextInputLayout inputLayoutFromDate;

    public final TextInputLayout inputLayoutToDate;

    public final ImageView ivArrow;

    public final LinearLayout linear1;

    public final RelativeLayout linearEdtFrom;

    public final RelativeLayout linearEdtTo;

    public final LinearLayout llAdvanceFilterOption;

    public final LinearLayout llDateFilter;

    public final LinearLayout llFromAndTo;

    public final Button resetBtn;

    /**
     * Declared as ConstraintLayout, so the layout must use that class for rlTransaction even
     * though the name suggests another layout type.
     */
    public final ConstraintLayout rlTransaction;

    public final RelativeLayout rlViewOption;

    public final TextView tvDateFilterName;

    public final TextView tvTransactionName;

    public final TextView tvViewOption;

    public final TextView txtDate;

    /**
     * Its resource id is view1, not separatorView. Searches of the layout file, and error messages
     * about it, use view1.
     */
    public final View separatorView;

    /**
     * Takes twenty-three parameters. Their order must match the call at the end of bind, since
     * several share a type and a swap would still compile.
     */
    private StatementFilterBottomsheetBinding(NestedScrollView rootView, Button applyBtn,
            LinearLayout buttonPhoneLayout, LinearLayout customLayout,
            TextInputEditText edtFromDate, TextInputEditText edtToDate,
            TextInputLayout inputLayoutFromDate, TextInputLayout inputLayoutToDate,
            ImageView ivArrow, LinearLayout linear1, RelativeLayout linearEdtFrom,
            RelativeLayout linearEdtTo, LinearLayout llAdvanceFilterOption,
            LinearLayout llDateFilter, LinearLayout llFromAndTo, Button resetBtn,
            ConstraintLayout rlTransaction, RelativeLayout rlViewOption, TextView tvDateFilterName,
            TextView tvTransactionName, TextView tvViewOption, TextView txtDate,
            View separatorView) {
        this.rootView = rootView;
        this.applyBtn = applyBtn;
        this.buttonPhoneLayout = buttonPhoneLayout;
        this.customLayout = customLayout;
        this.edtFromDate = edtFromDate;
        this.edtToDate = edtToDate;
        this.inputLayoutFromDate = inputLayoutFromDate;
        this.inputLayoutToDate = inputLayoutToDate;
        this.ivArrow = ivArrow;
        this.linear1 = linear1;
        this.linearEdtFrom = linearEdtFrom;
        this.linearEdtTo = linearEdtTo;
        this.llAdvanceFilterOption = llAdvanceFilterOption;
        this.llDateFilter = llDateFilter;
        this.llFromAndTo = llFromAndTo;
        this.resetBtn = resetBtn;
        this.rlTransaction = rlTransaction;
        this.rlViewOption = rlViewOption;
        this.tvDateFilterName = tvDateFilterName;
        this.tvTransactionName = tvTransactionName;
        this.tvViewOption = tvViewOption;
        this.txtDate = txtDate;
        this.separatorView = separatorView;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Pass null and false to build the layout without a parent. There is no one-argument form
     * here.
     */
    public static StatementFilterBottomsheetBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so that inflate returns the NestedScrollView root that bind
        // expects, not the parent. A parent, if given, only provides layout params at this step.
        View root = inflater.inflate(R.layout.statement_filter_bottomsheet, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the twenty-two ids in a fixed order inside the labeled block. The first null result
     * skips construction and leads to the exception below, with id naming that view.
     */
    public static StatementFilterBottomsheetBinding bind(final View rootView) {
        int id;
        missingId: {
            id = R.id.applyBtn;
            // The Button type is enforced only at this assignment. A view of an unrelated class
            // under this id throws a ClassCastException here.
            final Button applyBtn = ViewBindings.findChildViewById(rootView, id);
            if (applyBtn == null) break missingId;

            id = R.id.buttonPhoneLayout;
            final LinearLayout buttonPhoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonPhoneLayout == null) break missingId;

            id = R.id.customLayout;
            final LinearLayout customLayout = ViewBindings.findChildViewById(rootView, id);
            if (customLayout == null) break missingId;

            id = R.id.edtFromDate;
            final TextInputEditText edtFromDate = ViewBindings.findChildViewById(rootView, id);
            if (edtFromDate == null) break missingId;

            id = R.id.edtToDate;
            final TextInputEditText edtToDate = ViewBindings.findChildViewById(rootView, id);
            if (edtToDate == null) break missingId;

            id = R.id.inputLayoutFromDate;
            final TextInputLayout inputLayoutFromDate = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutFromDate == null) break missingId;

            id = R.id.inputLayoutToDate;
            final TextInputLayout inputLayoutToDate = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutToDate == null) break missingId;

            id = R.id.ivArrow;
            final ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) break missingId;

            id = R.id.linear1;
            final LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
            if (linear1 == null) break missingId;

            id = R.id.linearEdtFrom;
            final RelativeLayout linearEdtFrom = ViewBindings.findChildViewById(rootView, id);
            if (linearEdtFrom == null) break missingId;

            id = R.id.linearEdtTo;
            final RelativeLayout linearEdtTo = ViewBindings.findChildViewById(rootView, id);
            if (linearEdtTo == null) break missingId;

            id = R.id.llAdvanceFilterOption;
            final LinearLayout llAdvanceFilterOption = ViewBindings.findChildViewById(rootView, id);
            if (llAdvanceFilterOption == null) break missingId;

            id = R.id.llDateFilter;
            final LinearLayout llDateFilter = ViewBindings.findChildViewById(rootView, id);
            if (llDateFilter == null) break missingId;

            id = R.id.llFromAndTo;
            final LinearLayout llFromAndTo = ViewBindings.findChildViewById(rootView, id);
            if (llFromAndTo == null) break missingId;

            id = R.id.resetBtn;
            final Button resetBtn = ViewBindings.findChildViewById(rootView, id);
            if (resetBtn == null) break missingId;

            id = R.id.rlTransaction;
            final ConstraintLayout rlTransaction = ViewBindings.findChildViewById(rootView, id);
            if (rlTransaction == null) break missingId;

            id = R.id.rlViewOption;
            final RelativeLayout rlViewOption = ViewBindings.findChildViewById(rootView, id);
            if (rlViewOption == null) break missingId;

            id = R.id.tvDateFilterName;
            final TextView tvDateFilterName = ViewBindings.findChildViewById(rootView, id);
            if (tvDateFilterName == null) break missingId;

            id = R.id.tvTransactionName;
            final TextView tvTransactionName = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionName == null) break missingId;

            id = R.id.tvViewOption;
            final TextView tvViewOption = ViewBindings.findChildViewById(rootView, id);
            if (tvViewOption == null) break missingId;

            id = R.id.txtDate;
            final TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) break missingId;

            // The lookup uses R.id.view1. If it fails, the exception names view1 rather than
            // separatorView.
            id = R.id.view1;
            final View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) break missingId;

            // Throws a ClassCastException if the root is not a NestedScrollView, even when all
            // twenty-two child views were found.
            return new StatementFilterBottomsheetBinding((NestedScrollView) rootView, applyBtn,
                    buttonPhoneLayout, customLayout, edtFromDate, edtToDate, inputLayoutFromDate,
                    inputLayoutToDate, ivArrow, linear1, linearEdtFrom, linearEdtTo,
                    llAdvanceFilterOption, llDateFilter, llFromAndTo, resetBtn, rlTransaction,
                    rlViewOption, tvDateFilterName, tvTransactionName, tvViewOption, txtDate,
                    separatorView);
        }
        // For example, if only resetBtn is missing, the fourteen earlier lookups succeed, id ends
        // as R.id.resetBtn, and the message ends in id/resetBtn.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Data-binding class for a payment status screen. A static block builds two tables: the included
 * toolbar layout, and a map from each view id to a slot number. The public constructor fills an
 * array of those slots from the view tree and hands the cast views to the superclass. The layout
 * declares no variables or observable fields, so binding only clears this object's dirty flags and
 * passes the work on to the included toolbar binding. hasPendingBindings, invalidateAll and
 * executeBindings share dirtyFlags, each reading or writing it under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evdedor.miandroid.R;

public class PaymentStatusBinding extends LottieLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // Twenty-three slots: 0 is the root, 1 holds the binding of the included toolbar_payment
        // layout placed under the root, and 2 through 22 hold the views listed in viewIds.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(23);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"toolbar_payment"}, new int[]{1}, new int[]{R.layout.toolbar_payment});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.clInvoiceDetails, 2);
        sparseIntArray.put(R.id.lblInvoiceDetail, 3);
        sparseIntArray.put(R.id.viewInvoiceDetailSeparator, 4);
        sparseIntArray.put(R.id.lblName, 5);
        sparseIntArray.put(R.id.tvName, 6);
        sparseIntArray.put(R.id.lblInvoiceNumber, 7);
        sparseIntArray.put(R.id.tvInvoiceNumber, 8);
        sparseIntArray.put(R.id.lblInvoiceDate, 9);
        sparseIntArray.put(R.id.tvInvoiceDate, 10);
        sparseIntArray.put(R.id.clPaymentDetails, 11);
        sparseIntArray.put(R.id.lblPaymentDetail, 12);
        sparseIntArray.put(R.id.viewPaymentDetailSeparator, 13);
        sparseIntArray.put(R.id.lblStripeName, 14);
        sparseIntArray.put(R.id.tvStripeDeviceName, 15);
        sparseIntArray.put(R.id.lblPaymentNumber, 16);
        sparseIntArray.put(R.id.tvPaymentNumber, 17);
        sparseIntArray.put(R.id.clPaymentState, 18);
        sparseIntArray.put(R.id.tvStartPayment, 19);
        sparseIntArray.put(R.id.pbPayment, 20);
        sparseIntArray.put(R.id.clPaymentSuccess, 21);
        sparseIntArray.put(R.id.animSuccess, 22);
    }

    public PaymentStatusBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once using the two static tables and returns the 23-slot
        // array; a slot whose view is not found stays null and is passed on as null by the casts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, includedLayouts, viewIds));
    }

    private PaymentStatusBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each argument is read from the slot set in viewIds, such as slot 22 for the animSuccess
        // id and slot 1 for the included toolbar. The arguments follow the superclass
        // constructor's parameter order, not slot order.
        super(bindingComponent, view, 1, (LottieAnimationView) bindings[22], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[21], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[16], (TextView) bindings[14], (ProgressBar) bindings[20], (CommonLayoutBinding) bindings[1], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[15], (View) bindings[4], (View) bindings[13]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the inflated root carried, then setRootTag stores this binding on the
        // view so it can be found from the view later.
        this.rootLayout.setTag(null);
        // Links the included toolbar binding to this one as its container so its rebinds run as
        // part of this binding's.
        setContainedBinding(this.includedToolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the toolbar is bound, so an invalidateAll
            // arriving meanwhile sets them again and its rebind is not lost.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked outside the lock, since its state belongs to its own binding.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only flag value this class sets; with no variables it simply marks the
            // layout for one rebind, and the toolbar is invalidated too.
            this.dirtyFlags = 2L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here.
        return false;
    }
}

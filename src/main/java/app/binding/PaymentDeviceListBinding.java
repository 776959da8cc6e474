/*
 * Wires the payment device list layout through data binding: a ConstraintLayout root, an included
 * toolbar binding and a RecyclerView. The static tables tell mapBindings which slot each view goes
 * into. The constructor then hands the mapped views to the base class and registers the toolbar as
 * a contained binding. A dirty-flag field, read and written under the instance lock, tracks
 * whether a rebind is pending. invalidateAll, hasPendingBindings and executeBindings each also act
 * on the toolbar binding, so the two stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.miandroid.R;

public class PaymentDeviceListBinding extends BasePaymentDeviceListBinding {
    /**
     * Describes the include tag inside the root, so mapBindings can bind the toolbar layout into
     * its own slot.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to binding slots for views that are not includes.
     */
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout container;
    /**
     * Starts with every bit set, so a binding is pending from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        // The 3 is the size of the bindings array, matching the count passed to mapBindings below.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(3);
        includes = layouts;
        // At root slot 0, the include tagged toolbar_payment fills slot 1 with a binding of
        // R.layout.toolbar_payment.
        layouts.setIncludes(0, new String[]{"toolbar_payment"}, new int[]{1}, new int[]{R.layout.toolbar_payment});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Places the RecyclerView found by R.id.rvDevice in slot 2, which the private constructor
        // reads.
        sparseIntArray.put(R.id.rvDevice, 2);
    }

    public PaymentDeviceListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array of three objects, ordered by the
        // slot indices set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private PaymentDeviceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to RecyclerView and slot 1 to CommonLayoutBinding. A layout that placed
        // different types in those slots would fail here with ClassCastException.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (CommonLayoutBinding) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once it has been mapped.
        this.container.setTag((Object) null);
        // Registers the toolbar binding as a child of this one, so it can run alongside this
        // binding's own bind pass.
        setContainedBinding(this.toolbar);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks everything dirty and requests the first bind pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the lock. The toolbar check runs after the lock is released, and
        // either source of pending work returns true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means work is pending, which hasPendingBindings reports.
            this.dirtyFlags = 2;
        }
        // Invalidates the included toolbar too; otherwise its bindings could stay stale after a
        // full invalidate.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the work runs, so an invalidation arriving during the pass
            // sets them again and is not lost.
            this.dirtyFlags = 0;
        }
        // The only binding work here is running the toolbar's pending bindings.
        ViewDataBinding.executeBindingsOn(this.toolbar);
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

/*
 * Data-binding class for a layout with no variables and no observable fields. The constructor maps
 * four views by id into slots 1 to 4 of a five-slot array, passes them to the superclass, keeps
 * slot 0 as the root LinearLayout and marks everything dirty. mDirtyFlags records whether a rebind
 * is pending, and executeBindings has nothing to bind, so it only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedor.miandroid.R;

public class CustomerResetBinding2 extends app.binding.CommonLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array mapBindings fills; slot 0 is not
        // filled from this table and is read as the root below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.tvCustomerName, 2);
        sViewsWithIds.put(R.id.llReset, 3);
        sViewsWithIds.put(R.id.imgPreview, 4);
    }
    /**
     * Starts at -1, so hasPendingBindings reports true even before invalidateAll runs; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomerResetBinding2(@NonNull DataBindingComponent bindingComponent,
                                 View view) {
        // 5 is the array size: slot 0 plus the four ids in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent , view, 5, sIncludes,
                sViewsWithIds));
    }

    private CustomerResetBinding2(DataBindingComponent bindingComponent,
                                  View view,
                                  Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once the mapping step has read it.
        this.mboundView0.setTag(null);
        // set root
        setRootTag(view);
        // we data bind after all the views have been initialized
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 here, then requestRebind schedules executeBindings, which resets it to 0.
            mDirtyFlags = 1;
        }
        // rebind
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // clear currently processed bits
            mDirtyFlags = 0;
        }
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

/*
 * Data binding for a layout with a root and four views mapped by id. It binds no variables and no
 * observable fields, so its only state is the pending-rebind flag. The public constructor maps the
 * views, passes them to the superclass and then marks the binding dirty. That schedules one
 * rebind, which clears the flag without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evdedor.miandroid.R;

public class CustomerPreviewBinding extends CommonLayoutBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private  long dirtyFlags = -1;

    static {
        includes = null;
        // Maps each id to its slot in the bindings array. Slot 0 is kept for the root, so these
        // use 1 to 4, and the array length passed to mapBindings is 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imgBack, 1);
        viewsWithIds.put(R.id.tvCustomerName, 2);
        viewsWithIds.put(R.id.llReset, 3);
        viewsWithIds.put(R.id.imgPreview, 4);
    }


    public CustomerPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private CustomerPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            );
        // Slot 0 holds the root, cast to LinearLayout; its tag is cleared once mapping is done.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here; any non-zero value means a rebind is pending, which
                // hasPendingBindings reports.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step, since no view here depends on a
            // variable.
            this.dirtyFlags = 0;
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

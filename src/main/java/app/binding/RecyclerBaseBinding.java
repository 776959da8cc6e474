/*
 * Abstract data-binding base: subclasses pass ViewDataBinding the binding component, root and
 * local field count, and expose a RecyclerView and an included CommonLayoutBinding as final
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView recyclerView, CommonLayoutBinding includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.includedBinding = includedBinding;
    }

    public final CommonLayoutBinding includedBinding;
}

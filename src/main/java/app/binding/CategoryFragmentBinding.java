/*
 * Binds a layout with a RelativeLayout root to typed references for six required children,
 * including a floating action button, a tab layout, a list and an empty-state text. inflate
 * creates the tree from category_fragment and hands it to bind. bind searches the children in
 * declaration order and stops at the first that is absent. The returned object keeps the root for
 * getRoot and exposes each child as a public final field, so the caller never repeats
 * findViewById.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.evdedor.miandroid.R;

public final class CategoryFragmentBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final FloatingActionButton addCategory;
    public final TabLayout categoryFilterTabLayout;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final View separator;
    public final TextView tvNoRecord;

    private CategoryFragmentBinding(RelativeLayout root, FloatingActionButton addCategory, TabLayout categoryFilterTabLayout, FrameLayout frameLayout, RecyclerView recyclerView, View separator, TextView tvNoRecord) {
        this.rootView = root;
        this.addCategory = addCategory;
        this.categoryFilterTabLayout = categoryFilterTabLayout;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.separator = separator;
        this.tvNoRecord = tvNoRecord;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * viewId always holds the id currently being searched. For example, if addCategory and
     * categoryFilterTablayout are found but frame_layout is not, the third test fails with viewId
     * equal to R.id.frame_layout. The exception then names frame_layout, and recyclerView,
     * separator and tvNoRecord are never looked up.
     */
    public static CategoryFragmentBinding bind(View view) {
        int viewId = R.id.addCategory;
        FloatingActionButton addCategory = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.addCategory);
        if (addCategory != null) {
            viewId = R.id.categoryFilterTablayout;
            TabLayout categoryFilterTabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.categoryFilterTablayout);
            if (categoryFilterTabLayout != null) {
                viewId = R.id.frame_layout;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_layout);
                if (frameLayout != null) {
                    viewId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        viewId = R.id.separator;
                        // separator is kept as a plain View with no cast, so any widget type
                        // carrying that id is accepted.
                        View separator = ViewBindings.findChildViewById(view, R.id.separator);
                        if (separator != null) {
                            viewId = R.id.tvNoRecord;
                            TextView tvNoRecord = (TextView) ViewBindings.findChildViewById(view, R.id.tvNoRecord);
                            if (tvNoRecord != null) {
                                // Reached only when all six searches succeed, so every field of
                                // the result is non-null. The root is cast, not searched, and must
                                // be a RelativeLayout.
                                return new CategoryFragmentBinding((RelativeLayout) view, addCategory, categoryFilterTabLayout, frameLayout, recyclerView, separator, tvNoRecord);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, so the message ends with something
        // like id/frame_layout. If viewId were not a known resource, getResourceName would itself
        // throw Resources.NotFoundException.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CategoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // parent is given for layout params only. It is attached separately and must be non-null
        // when attachToRoot is true.
        View root = inflater.inflate(R.layout.category_fragment, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}

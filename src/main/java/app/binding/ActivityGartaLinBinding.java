/*
 * Turns an inflated view tree with a LinearLayout root into typed references to four required
 * children. The toolBarLayout child is wrapped in a nested CompanyContactFilterBinding. inflate
 * builds the tree and passes it to bind. bind either returns a binding whose fields point at the
 * found views or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class ActivityGartaLinBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerGartaLin;
    public final CompanyContactFilterBinding toolBar;
    public final TextView tvLanguageChange;

    private ActivityGartaLinBinding(LinearLayout root, SwipeRefreshLayout refreshLayout, RecyclerView recyclerGartaLin, CompanyContactFilterBinding toolBar, TextView tvLanguageChange) {
        this.rootView = root;
        this.refreshLayout = refreshLayout;
        this.recyclerGartaLin = recyclerGartaLin;
        this.toolBar = toolBar;
        this.tvLanguageChange = tvLanguageChange;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup stores its id in viewId before searching. When a search returns null, control
     * falls out of the nested ifs with viewId naming that view, and later ids are never searched.
     * A found view of another type fails its cast with ClassCastException.
     */
    public static ActivityGartaLinBinding bind(View view) {
        int viewId = R.id.gartaLinRefreshLayout;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.gartaLinRefreshLayout);
        if (refreshLayout != null) {
            viewId = R.id.recyclerGartaLin;
            RecyclerView recyclerGartaLin = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerGartaLin);
            if (recyclerGartaLin != null) {
                viewId = R.id.toolBarLayout;
                View toolBarLayout = ViewBindings.findChildViewById(view, R.id.toolBarLayout);
                if (toolBarLayout != null) {
                    // The nested binding resolves its own children here, before tvLanguageChange
                    // is looked up.
                    CompanyContactFilterBinding toolBar = CompanyContactFilterBinding.bind(toolBarLayout);
                    viewId = R.id.tvLanguageChange;
                    TextView tvLanguageChange = (TextView) ViewBindings.findChildViewById(view, R.id.tvLanguageChange);
                    if (tvLanguageChange != null) {
                        // The root itself is never searched, only cast, so a root that is not a
                        // LinearLayout throws ClassCastException.
                        return new ActivityGartaLinBinding((LinearLayout) view, refreshLayout, recyclerGartaLin, toolBar, tvLanguageChange);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityGartaLinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passing parent while not attaching lets parent supply the layout params. When
        // attachToRoot is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_edit_titles, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds a small item layout, a LinearLayout root holding an ImageView and a TextView, to typed
 * fields. inflate creates it from template_font_selection_adapter and delegates to bind. bind
 * returns the binding or throws, naming the first missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class FontSelectionItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgSelection;
    public final TextView tvFont;

    private FontSelectionItemBinding(LinearLayout root, ImageView imgSelection, TextView tvFont) {
        this.rootView = root;
        this.imgSelection = imgSelection;
        this.tvFont = tvFont;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The image is searched first, so if both ids are missing the error names imgSelection.
     */
    public static FontSelectionItemBinding bind(View view) {
        int viewId = R.id.imgSelection;
        ImageView imgSelection = (ImageView) ViewBindings.findChildViewById(view, R.id.imgSelection);
        if (imgSelection != null) {
            viewId = R.id.tvFont;
            TextView tvFont = (TextView) ViewBindings.findChildViewById(view, R.id.tvFont);
            if (tvFont != null) {
                return new FontSelectionItemBinding((LinearLayout) view, imgSelection, tvFont);
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FontSelectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // attachToRoot true requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.template_font_selection_adapter, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}

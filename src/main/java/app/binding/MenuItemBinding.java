/*
 * Holds typed references to the views of an inflated summary_floating_dialog_layout tree, whose
 * root must be a LinearLayout. inflate builds the tree and passes it to bind. bind looks up the
 * image, the inner LinearLayout and the TextView in turn and throws on the first one that is
 * absent. Only when all three are found does the private constructor store them. The three alias
 * fields point at the same view objects as the originally named ones, so either name reaches the
 * same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Binding class for summary_floating_dialog_layout
 * This provides type-safe access to view elements in that layout
 */
public final class MenuItemBinding implements ViewBinding {
    
    /**
     * The view that bind received, cast to LinearLayout. getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;
    
    // Views in summary_floating_dialog_layout
    @NonNull public final ImageView img;
    @NonNull public final LinearLayout mainLayout;
    @NonNull public final TextView tvBottom;
    /** The tile, its title and its icon under the names the menu adapter uses (mainLayout, tvBottom, img). */
    @NonNull public final LinearLayout container;
    @NonNull public final TextView title;
    @NonNull public final ImageView icon;
    
    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null
     * here.
     */
    private MenuItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView img,
            @NonNull LinearLayout mainLayout,
            @NonNull TextView tvBottom) {
        this.rootView = rootView;
        this.img = img;
        this.mainLayout = mainLayout;
        this.tvBottom = tvBottom;
        this.container = mainLayout;
        this.title = tvBottom;
        this.icon = img;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static MenuItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply the layout params while leaving
        // the view unattached. The view is then added by hand, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.summary_floating_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a lookup fails the exception is thrown while the view is
        // already inside parent.
        return bind(root);
    }
    
    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        // Every view is required; the first missing one is reported by its resource name
        int id;
        missingId: {
            // id is reassigned before each lookup, so when a break leaves the block it still holds
            // the id that was not found.
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }
            
            id = R.id.mainLayout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }
            
            id = R.id.tvBottom;
            TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }
            
            return new MenuItemBinding(
                (LinearLayout) rootView,
                img,
                mainLayout,
                tvBottom
            );
        }
        // Only a break reaches this line. For example, if img exists but mainLayout does not, id
        // is R.id.mainLayout and its full resource name goes into the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

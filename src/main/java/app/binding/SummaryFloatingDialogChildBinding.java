/*
 * Binds R.layout.summary_floating_dialog_child_layout. inflate builds the tree and passes its root
 * to bind. bind finds three required child views by id, throws NullPointerException naming the
 * first one missing, and wraps them with the root LinearLayout in a new instance.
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
 * View binding for summary_floating_dialog_child_layout.
 */
public final class SummaryFloatingDialogChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView img;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView tvBottom;

    private SummaryFloatingDialogChildBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView img,
            @NonNull LinearLayout mainLayout,
            @NonNull TextView tvBottom
    ) {
        this.root = root;
        this.img = img;
        this.mainLayout = mainLayout;
        this.tvBottom = tvBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates against parent only for layout parameters and adds the view to parent afterwards
     * when attachToParent is true. The binding's root is therefore always the newly inflated view.
     */
    @NonNull
    public static SummaryFloatingDialogChildBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.summary_floating_dialog_child_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryFloatingDialogChildBinding bind(@NonNull View rootView) {
        int id;

        // The search runs below rootView, never on it, and the views are checked in the order img,
        // mainLayout, tvBottom.
        id = R.id.img;
        ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (img == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.mainLayout;
        LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (mainLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvBottom;
        TextView tvBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvBottom == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The cast of rootView to LinearLayout happens only after all three lookups succeed, so a
        // wrong root class is reported last.
        return new SummaryFloatingDialogChildBinding((LinearLayout) rootView, img, mainLayout, tvBottom);
    }
}

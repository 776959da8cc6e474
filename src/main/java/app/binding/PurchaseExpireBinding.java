/*
 * Binds the purchase-expire bottom sheet. inflate inflates bottomsheet_purchase_expire and passes
 * it to bind. bind looks up each child by id inside a labeled block and leaves the block with
 * break on the first null, so the throw after it can name the missing id. Every lookup is checked,
 * so a built binding has no null fields. The root view also serves as layoutContent instead of
 * being looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class PurchaseExpireBinding implements ViewBinding {
    /**
     * The same object as layoutContent; both come from the view given to bind.
     */
    private final LinearLayout rootView;

    public final CardView cvSubscription;
    public final CardView cvWatchVideo;

    public final ImageView ivSubscriptionIcon;

    public final ImageView ivVideoIcon;

    /**
     * Not a child lookup: bind assigns the root itself here.
     */
    public final LinearLayout layoutContent;

    public final TextView tvDescription;
    public final TextView tvSubscription;
    public final TextView tvSubscriptionDescription;
    public final TextView tvWatchVideo;
    public final TextView tvWatchVideoDescription;
    public final TextView txtAppName;
    public final View viewHandle;

    private PurchaseExpireBinding(LinearLayout rootView, CardView cvSubscription, CardView cvWatchVideo, ImageView ivSubscriptionIcon, ImageView ivVideoIcon, LinearLayout layoutContent, TextView tvDescription, TextView tvSubscription, TextView tvSubscriptionDescription, TextView tvWatchVideo, TextView tvWatchVideoDescription, TextView txtAppName, View viewHandle) {
        this.rootView = rootView;
        this.cvSubscription = cvSubscription;
        this.cvWatchVideo = cvWatchVideo;
        this.ivSubscriptionIcon = ivSubscriptionIcon;
        this.ivVideoIcon = ivVideoIcon;
        this.layoutContent = layoutContent;
        this.tvDescription = tvDescription;
        this.tvSubscription = tvSubscription;
        this.tvSubscriptionDescription = tvSubscriptionDescription;
        this.tvWatchVideo = tvWatchVideo;
        this.tvWatchVideoDescription = tvWatchVideoDescription;
        this.txtAppName = txtAppName;
        this.viewHandle = viewHandle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each step stores its id in id before the lookup, so after a break, id names the child that
     * was missing and no later lookup runs. The generic findChildViewById infers each target type,
     * so no casts are written.
     */
    public static PurchaseExpireBinding bind(View rootView) {
        int id;
        // Any break out of this block skips the return and lands on the throw below it.
        missingId: {
            id = R.id.cvSubscription;
            CardView cvSubscription = ViewBindings.findChildViewById(rootView, id);
            if (cvSubscription == null) {
                break missingId;
            }

            id = R.id.cvWatchVideo;
            CardView cvWatchVideo = ViewBindings.findChildViewById(rootView, id);
            if (cvWatchVideo == null) {
                break missingId;
            }

            id = R.id.ivSubscriptionIcon;
            ImageView ivSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSubscriptionIcon == null) {
                break missingId;
            }

            id = R.id.ivVideoIcon;
            ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoIcon == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so rootView must be a LinearLayout or this
            // throws ClassCastException. id is not set here because no lookup is made.
            LinearLayout layoutContent = (LinearLayout) rootView;

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvSubscription;
            TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscription == null) {
                break missingId;
            }

            id = R.id.tvSubscriptionDescription;
            TextView tvSubscriptionDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionDescription == null) {
                break missingId;
            }

            id = R.id.tvWatchVideo;
            TextView tvWatchVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchVideo == null) {
                break missingId;
            }

            id = R.id.tvWatchVideoDescription;
            TextView tvWatchVideoDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchVideoDescription == null) {
                break missingId;
            }

            id = R.id.txtAppName;
            TextView txtAppName = ViewBindings.findChildViewById(rootView, id);
            if (txtAppName == null) {
                break missingId;
            }

            id = R.id.viewHandle;
            View viewHandle = ViewBindings.findChildViewById(rootView, id);
            if (viewHandle == null) {
                break missingId;
            }

            // layoutContent is passed twice, once as the root and once for the layoutContent
            // field.
            return new PurchaseExpireBinding(layoutContent, cvSubscription, cvWatchVideo,
                    ivSubscriptionIcon, ivVideoIcon, layoutContent, tvDescription, tvSubscription,
                    tvSubscriptionDescription, tvWatchVideo, tvWatchVideoDescription, txtAppName,
                    viewHandle);
        }
        // Example: if the sheet lacks ivVideoIcon, id still holds R.id.ivVideoIcon from the failed
        // step, and that id's resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PurchaseExpireBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated without attaching, then added to parent only when attachToParent is true; in
        // that case parent must be non-null.
        View root = inflater.inflate(R.layout.bottomsheet_purchase_expire, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

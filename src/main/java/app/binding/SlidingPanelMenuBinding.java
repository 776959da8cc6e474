/*
 * Binds the layout R.layout.sliding_panel_menu_layout, whose root is a LinearLayout. inflate
 * creates it and bind finds six required children by id. bind either returns a binding whose
 * public fields hold them, or throws NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class SlidingPanelMenuBinding implements ViewBinding {
    /**
     * This is the inflated view itself; bind casts it, so a root of another class throws
     * ClassCastException.
     */
    private final LinearLayout rootLayout;

    public final TextView appNameText;
    /**
     * drawerList is only located; no adapter is attached in this class.
     */
    public final ExpandableListView drawerList;
    public final ImageView posImageView;
    public final ImageView hamburgerImage;
    public final ImageView headerLogo;
    /**
     * Any View class satisfies this lookup, since the local is typed as plain View.
     */
    public final View sliderView;

    private SlidingPanelMenuBinding(
        LinearLayout rootLayout,
        TextView appNameText,
        ExpandableListView drawerList,
        ImageView posImageView,
        ImageView hamburgerImage,
        ImageView headerLogo,
        View sliderView
    ) {
        this.rootLayout = rootLayout;
        this.appNameText = appNameText;
        this.drawerList = drawerList;
        this.posImageView = posImageView;
        this.hamburgerImage = hamburgerImage;
        this.headerLogo = headerLogo;
        this.sliderView = sliderView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static SlidingPanelMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout root, not parent, is returned. Passing
        // attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.sliding_panel_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the previous one succeeded, in alphabetical order of id names from
     * appNameTextPOS to whiteViewSlider. All six views must exist inside rootView.
     */
    public static SlidingPanelMenuBinding bind(View rootView) {
        int id;
        // Example: with appNameTextPOS and drawerList found but imageViewPOS absent, id is
        // R.id.imageViewPOS when the nest unwinds, and the message names it.
        id = R.id.appNameTextPOS;
        TextView appNameText = ViewBindings.findChildViewById(rootView, R.id.appNameTextPOS);
        if (appNameText != null) {
            id = R.id.drawerList;
            ExpandableListView drawerList = ViewBindings.findChildViewById(rootView, R.id.drawerList);
            if (drawerList != null) {
                id = R.id.imageViewPOS;
                ImageView posImageView = ViewBindings.findChildViewById(rootView, R.id.imageViewPOS);
                if (posImageView != null) {
                    id = R.id.imgHamburger;
                    ImageView hamburgerImage = ViewBindings.findChildViewById(rootView, R.id.imgHamburger);
                    if (hamburgerImage != null) {
                        id = R.id.ivHeaderLogo;
                        ImageView headerLogo = ViewBindings.findChildViewById(rootView, R.id.ivHeaderLogo);
                        if (headerLogo != null) {
                            id = R.id.whiteViewSlider;
                            View sliderView = ViewBindings.findChildViewById(rootView, R.id.whiteViewSlider);
                            if (sliderView != null) {
                                return new SlidingPanelMenuBinding(
                                    (LinearLayout) rootView,
                                    appNameText,
                                    drawerList,
                                    posImageView,
                                    hamburgerImage,
                                    headerLogo,
                                    sliderView
                                );
                            }
                        }
                    }
                }
            }
        }

        // Reached whenever any lookup returned null; the references found before that point are
        // discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the layout R.layout.new_edit_contact, whose root is a RelativeLayout. inflate creates it
 * and bind locates the app bar, tab layout, view pager and toolbar inside that root, throwing
 * NullPointerException that names the first one missing. The root is stored twice, as rootLayout
 * and as contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evdedor.miandroid.R;

public final class NewEditContactBinding implements ViewBinding {
    private final RelativeLayout rootLayout;

    public final AppBarLayout appBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * This is the same object as rootLayout, because bind assigns it from the cast root rather
     * than from a lookup.
     */
    public final RelativeLayout contentLayout;
    public final Toolbar toolbar;

    private NewEditContactBinding(
        RelativeLayout rootLayout,
        AppBarLayout appBar,
        TabLayout tabLayout,
        ViewPager viewPager,
        RelativeLayout contentLayout,
        Toolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static NewEditContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the layout root is returned, then adds it to parent only on
        // request; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.new_edit_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NewEditContactBinding bind(View rootView) {
        int id;
        id = R.id.appbar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appBar != null) {
            id = R.id.newEditContactTabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.newEditContactTabLayout);
            if (tabLayout != null) {
                id = R.id.newEditContactViewPager;
                ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.newEditContactViewPager);
                if (viewPager != null) {
                    // There is no null check or id update here because the root is the view
                    // itself. The cast throws ClassCastException if the layout root is not a
                    // RelativeLayout. A missing toolbar after this point is still reported under
                    // its own id.
                    RelativeLayout contentLayout = (RelativeLayout) rootView;
                    id = R.id.toolBarLayoutPhone;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolBarLayoutPhone);
                    if (toolbar != null) {
                        return new NewEditContactBinding(
                            (RelativeLayout) rootView,
                            appBar,
                            tabLayout,
                            viewPager,
                            contentLayout,
                            toolbar
                        );
                    }
                }
            }
        }

        // id holds the last attempted lookup. For example, it is R.id.newEditContactViewPager when
        // the tab layout was found but the view pager was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

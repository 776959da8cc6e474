/*
 * Gives typed access to the contact_detail_fragment layout: its RelativeLayout root and six
 * required children, among them a tab strip and its pager. inflate builds the tree and passes it
 * to bind. bind resolves each child once and throws if any is absent, so a returned binding has
 * every field set. getRootLayout is the one member not resolved up front; it searches for its view
 * on each call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.evdedor.miandroid.R;

/**
 * Binding for R.layout.contact_detail_fragment; the root RelativeLayout (rootLayout) holds the
 * toolbar's container, the tabs, their pager and the floating button.
 */
public final class ContactDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton btnFloating;

  @NonNull
  public final TabLayout contactDetailTabLayout;

  @NonNull
  public final ViewPager contactDetailViewpager;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Toolbar toolBarLayoutPhone;

  /**
   * Reached only from bind, after all six lookups have succeeded.
   */
  private ContactDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FloatingActionButton btnFloating,
      @NonNull TabLayout contactDetailTabLayout, @NonNull ViewPager contactDetailViewpager,
      @NonNull RelativeLayout container, @NonNull Toolbar toolBarLayoutPhone) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnFloating = btnFloating;
    this.contactDetailTabLayout = contactDetailTabLayout;
    this.contactDetailViewpager = contactDetailViewpager;
    this.container = container;
    this.toolBarLayoutPhone = toolBarLayoutPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This class offers only the three-argument inflate. parent must be non-null when attachToParent
   * is true, since addView is called on it.
   */
  @NonNull
  public static ContactDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplying only layout params. Any attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.contact_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six children in this order and reports the first missing one. rootView must be a
   * RelativeLayout, or the cast at the end throws.
   */
  @NonNull
  public static ContactDetailFragmentBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnFloating;
      FloatingActionButton btnFloating = ViewBindings.findChildViewById(rootView, id);
      if (btnFloating == null) {
        break missingId;
      }

      id = R.id.contactDetailTabLayout;
      TabLayout contactDetailTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailTabLayout == null) {
        break missingId;
      }

      id = R.id.contactDetailViewpager;
      ViewPager contactDetailViewpager = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailViewpager == null) {
        break missingId;
      }

      // container is the toolbar's holder inside the root (rootLayout), which the screen empties
      // and fills with its toolbar.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolBarLayoutPhone;
      Toolbar toolBarLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayoutPhone == null) {
        break missingId;
      }

      // The cast ties getRoot's return type to the layout's root element.
      return new ContactDetailFragmentBinding((RelativeLayout) rootView, appbar, btnFloating,
          contactDetailTabLayout, contactDetailViewpager, container, toolBarLayoutPhone);
    }
    // As in the other bindings, id still holds the lookup that failed, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Unlike the fields, this view is looked up anew on every call with the platform findViewById.
   * That search also tests the root itself, whereas bind's lookups only search below the root's
   * children. The result is not stored.
   */
  @NonNull
  public android.widget.RelativeLayout getRootLayout() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.rootLayout);
  }
}

/*
 * Wraps the contact_list_fragment layout so callers get typed references to its children instead
 * of repeated findViewById calls. A caller either uses inflate, which builds the view tree and
 * hands its root to bind, or calls bind on a root it already has. bind resolves each required
 * child once, wraps the two included sub-layouts in their own binding classes, and passes
 * everything to the private constructor, so the final fields never change afterwards. Five extra
 * getters at the end search the tree again on each call instead of using stored references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdedor.miandroid.R;

/**
 * Holds the root plus 17 child references; the constructor is private, so instances come only from
 * bind, which checks every child before building one.
 */
public final class ContactListFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed LinearLayout because bind casts the given root
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout contactRefreshLayout;

  @NonNull
  public final FloatingActionButton floatingAddContact;

  @NonNull
  public final FrameLayout floatingFrameLayout;

  /**
   * A nested binding rather than a View: the included footer's own children are reached through
   * this object's fields, not by searching this layout again.
   */
  @NonNull
  public final BottomValuesBinding footerLayout;

  @NonNull
  public final ImageView imgFilter1;

  @NonNull
  public final RelativeLayout layoutFilter;

  @NonNull
  public final RelativeLayout linearFilter;

  @NonNull
  public final LinearLayout linearNoRecord;

  @NonNull
  public final LinearLayout llCreateContacts;

  @NonNull
  public final ImageView noRecordPlaceholder;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final RecyclerView recyclerviewContactList;

  /**
   * A nested binding for an included sub-layout; it differs from toolbarLayout below only in
   * letter case, but that one is a separate id and a plain LinearLayout, so the two must not be
   * swapped.
   */
  @NonNull
  public final CompanyContactFilterBinding toolBarLayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView txtAddNewContacts;

  @NonNull
  public final TextView txtCreateNew;

  private ContactListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout contactRefreshLayout,
      @NonNull FloatingActionButton floatingAddContact, @NonNull FrameLayout floatingFrameLayout,
      @NonNull BottomValuesBinding footerLayout, @NonNull ImageView imgFilter1,
      @NonNull RelativeLayout layoutFilter, @NonNull RelativeLayout linearFilter,
      @NonNull LinearLayout linearNoRecord, @NonNull LinearLayout llCreateContacts,
      @NonNull ImageView noRecordPlaceholder, @NonNull RecyclerView recyclerViewFilter,
      @NonNull RecyclerView recyclerviewContactList,
      @NonNull CompanyContactFilterBinding toolBarLayout, @NonNull LinearLayout toolbarLayout,
      @NonNull TextView tvNoRecord, @NonNull TextView txtAddNewContacts,
      @NonNull TextView txtCreateNew) {
    this.rootView = rootView;
    this.contactRefreshLayout = contactRefreshLayout;
    this.floatingAddContact = floatingAddContact;
    this.floatingFrameLayout = floatingFrameLayout;
    this.footerLayout = footerLayout;
    this.imgFilter1 = imgFilter1;
    this.layoutFilter = layoutFilter;
    this.linearFilter = linearFilter;
    this.linearNoRecord = linearNoRecord;
    this.llCreateContacts = llCreateContacts;
    this.noRecordPlaceholder = noRecordPlaceholder;
    this.recyclerViewFilter = recyclerViewFilter;
    this.recyclerviewContactList = recyclerviewContactList;
    this.toolBarLayout = toolBarLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvNoRecord = tvNoRecord;
    this.txtAddNewContacts = txtAddNewContacts;
    this.txtCreateNew = txtCreateNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact root passed to bind, with no lookup, as the ViewBinding contract requires.
    return rootView;
  }

  @NonNull
  public static ContactListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is false because with true, inflate would return the parent instead of the layout's root,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.contact_list_fragment, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so a caller that sets attachToParent to true
      // must also pass a non-null parent.
      parent.addView(root);
    }
    // Any missing-child NullPointerException from bind passes straight through to the caller of
    // inflate.
    return bind(root);
  }

  @NonNull
  public static ContactListFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block and is reported.
    int id;
    // A break anywhere in this block skips the return and falls through to the id-name lookup and
    // throw that follow the block.
    missingId: {
      id = R.id.contactRefreshLayout;
      // findChildViewById gives null when no view with this id is found, and this null check is
      // the only guard before the reference is stored.
      SwipeRefreshLayout contactRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactRefreshLayout == null) {
        break missingId;
      }

      id = R.id.floatingAddContact;
      FloatingActionButton floatingAddContact = ViewBindings.findChildViewById(rootView, id);
      if (floatingAddContact == null) {
        break missingId;
      }

      id = R.id.floatingFrameLayout;
      FrameLayout floatingFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingFrameLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // The nested binding is built only after the footer view itself was found; the raw View is
      // then dropped, and the constructor receives the binding object instead.
      BottomValuesBinding binding_footerLayout = BottomValuesBinding.bind(footerLayout);

      id = R.id.imgFilter1;
      ImageView imgFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter1 == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      RelativeLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.linearFilter;
      RelativeLayout linearFilter = ViewBindings.findChildViewById(rootView, id);
      if (linearFilter == null) {
        break missingId;
      }

      id = R.id.linearNoRecord;
      LinearLayout linearNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (linearNoRecord == null) {
        break missingId;
      }

      id = R.id.llCreateContacts;
      LinearLayout llCreateContacts = ViewBindings.findChildViewById(rootView, id);
      if (llCreateContacts == null) {
        break missingId;
      }

      id = R.id.noRecordPlaceholder;
      ImageView noRecordPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noRecordPlaceholder == null) {
        break missingId;
      }

      id = R.id.recyclerViewFilter;
      RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      id = R.id.recyclerviewContactList;
      RecyclerView recyclerviewContactList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewContactList == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      View toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }
      // Handled like the footer: the found view is wrapped by CompanyContactFilterBinding.bind and
      // only the wrapper is stored.
      CompanyContactFilterBinding binding_toolBarLayout = CompanyContactFilterBinding.bind(toolBarLayout);

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvNoRecord;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      id = R.id.txtAddNewContacts;
      TextView txtAddNewContacts = ViewBindings.findChildViewById(rootView, id);
      if (txtAddNewContacts == null) {
        break missingId;
      }

      id = R.id.txtCreateNew;
      TextView txtCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateNew == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout,
      // for example a view inflated from another layout.
      return new ContactListFragmentBinding((LinearLayout) rootView, contactRefreshLayout,
          floatingAddContact, floatingFrameLayout, binding_footerLayout, imgFilter1, layoutFilter,
          linearFilter, linearNoRecord, llCreateContacts, noRecordPlaceholder, recyclerViewFilter,
          recyclerviewContactList, binding_toolBarLayout, toolbarLayout, tvNoRecord,
          txtAddNewContacts, txtCreateNew);
    }
    // id still holds the value set just before the failing check. For example, if tvNoRecord is
    // absent, id was last set to R.id.tvNoRecord, and getResourceName turns that number into a
    // readable package:id/tvNoRecord string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message names the id, so a
    // layout/binding mismatch surfaces at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public android.widget.LinearLayout getBottomActionLayout() {
    // Unlike the fields, this id is not resolved in bind: findViewById runs on the root at every
    // call, so nothing checks it at bind time and repeated calls repeat the search.
    return rootView.findViewById(com.evdedor.miandroid.R.id.bottomActionLayout);
  }

  @NonNull
  public android.widget.LinearLayout getContentLayout() {
    // Same per-call findViewById search as the other extra getters; nothing is cached.
    return rootView.findViewById(com.evdedor.miandroid.R.id.contentLayout);
  }

  @NonNull
  public android.widget.TextView getHeaderDivider() {
    // Searched on each call; the result is typed TextView by the declared return type.
    return rootView.findViewById(com.evdedor.miandroid.R.id.headerDivider);
  }

  @NonNull
  public android.widget.LinearLayout getLoadingLayout() {
    // Per-call lookup of loadingLayout inside the root's tree.
    return rootView.findViewById(com.evdedor.miandroid.R.id.loadingLayout);
  }

  @NonNull
  public android.widget.LinearLayout getRootLayout() {
    // Searches for a child with the rootLayout id; this differs from getRoot, which returns the
    // bound root itself without any search.
    return rootView.findViewById(com.evdedor.miandroid.R.id.rootLayout);
  }
}

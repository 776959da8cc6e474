/*
 * Binds the layout_contact_filter_list view tree, a LinearLayout root exposing a RecyclerView, an
 * AppCompatCheckBox, a LinearLayout, a TextView and a plain View. inflate passes the inflated root
 * to bind, which looks up the five ids in order and either builds the binding or throws naming the
 * first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class LayoutContactFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final AppCompatCheckBox contactsCheckBox;

  @NonNull
  public final LinearLayout layoutContactsBg;

  @NonNull
  public final TextView txtNoRecords;

  /**
   * Typed as plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLower;

  /**
   * Private, so the five fields are set only by bind after every lookup has succeeded.
   */
  private LayoutContactFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contactRecyclerView, @NonNull AppCompatCheckBox contactsCheckBox,
      @NonNull LinearLayout layoutContactsBg, @NonNull TextView txtNoRecords,
      @NonNull View viewLower) {
    this.rootView = rootView;
    this.contactRecyclerView = contactRecyclerView;
    this.contactsCheckBox = contactsCheckBox;
    this.layoutContactsBg = layoutContactsBg;
    this.txtNoRecords = txtNoRecords;
    this.viewLower = viewLower;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the returned view is this layout's root, not parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_contact_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactFilterListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order, which decides which id the error names when several views are
      // absent.
      id = R.id.contactRecyclerView;
      RecyclerView contactRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerView == null) {
        break missingId;
      }

      id = R.id.contactsCheckBox;
      AppCompatCheckBox contactsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (contactsCheckBox == null) {
        break missingId;
      }

      id = R.id.layoutContactsBg;
      LinearLayout layoutContactsBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactsBg == null) {
        break missingId;
      }

      id = R.id.txtNoRecords;
      TextView txtNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRecords == null) {
        break missingId;
      }

      id = R.id.viewLower;
      View viewLower = ViewBindings.findChildViewById(rootView, id);
      if (viewLower == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutContactFilterListBinding((LinearLayout) rootView, contactRecyclerView,
          contactsCheckBox, layoutContactsBg, txtNoRecords, viewLower);
    }
    // Only reached through a break, with id holding the first absent id, e.g. contactsCheckBox if
    // the RecyclerView was found but the checkbox was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

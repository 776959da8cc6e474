/*
 * Binds the contacts_list_dialog_fragment layout, whose root is a RelativeLayout, to eight typed
 * child views. inflate builds the tree and passes its root to bind. bind looks up each child by id
 * and builds the binding only when none is missing; otherwise it throws with the missing id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Fields are assigned once in the private constructor. A binding reflects the view instances from
 * one inflation and must be recreated if the layout is inflated again.
 */
public final class ContactsListDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkAllCheckBox;

  @NonNull
  public final RecyclerView customersRecyclerView;

  @NonNull
  public final LinearLayout linear0;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textViewCustomer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  private ContactsListDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkAllCheckBox, @NonNull RecyclerView customersRecyclerView,
      @NonNull LinearLayout linear0, @NonNull LinearLayout linear1,
      @NonNull SearchView searchView, @NonNull TextView textViewCustomer, @NonNull TextView tvCancel,
      @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.checkAllCheckBox = checkAllCheckBox;
    this.customersRecyclerView = customersRecyclerView;
    this.linear0 = linear0;
    this.linear1 = linear1;
    this.searchView = searchView;
    this.textViewCustomer = textViewCustomer;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contacts_list_dialog_fragment, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it. The layout
    // is first inflated unattached so that root stays the layout's own root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding all eight ids. A different root type passes every
   * lookup but fails the cast when the binding is built.
   */
  @NonNull
  public static ContactsListDialogFragmentBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Any null lookup breaks out of this block with id left at the failing id, which the code
    // after the block reports.
    missingId: {
      id = R.id.checkAllCheckBox;
      CheckBox checkAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (checkAllCheckBox == null) {
        break missingId;
      }

      id = R.id.customersRecyclerView;
      RecyclerView customersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customersRecyclerView == null) {
        break missingId;
      }

      id = R.id.linear0;
      LinearLayout linear0 = ViewBindings.findChildViewById(rootView, id);
      if (linear0 == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The view under each id must match the declared type, because the generic result is cast on
      // assignment. For example, a plain TextView under this id would raise ClassCastException
      // here.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textViewCustomer;
      TextView textViewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomer == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      return new ContactsListDialogFragmentBinding((RelativeLayout) rootView, checkAllCheckBox,
          customersRecyclerView, linear0, linear1, searchView, textViewCustomer, tvCancel, tvDone);
    }
    // If tvCancel and tvDone were both absent, tvCancel is reported, since lookups stop at the
    // first failure in the order written.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one row of the contact filter list. inflate builds the row from its layout resource, and
 * bind looks up the required children and keeps them in final fields. Three alias fields point at
 * the same views as the fields they mirror. A caller either inflates a new row or binds one that
 * is already inflated; both paths end in the same lookups, so a missing child fails the same way
 * either way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class ContactFilterAdapterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final LinearLayout layoutContactsBg;

  public final AppCompatCheckBox nameCheckbox;

  public final View viewBottomLine;

  /** The row's check box under the name the filter adapter uses (nameCheckbox). */
  public final AppCompatCheckBox checkBox;

  /** The row's clickable area under the name the filter adapter uses (layoutContactsBg). */
  public final LinearLayout rowClickArea;

  /** The row under the name the filter adapter uses (container). */
  public final LinearLayout rowContainer;

  private ContactFilterAdapterBinding(LinearLayout rootView,
      LinearLayout layoutContactsBg, AppCompatCheckBox nameCheckbox,
      LinearLayout container, View viewBottomLine) {
    this.rootView = rootView;
    this.container = container;
    this.layoutContactsBg = layoutContactsBg;
    this.nameCheckbox = nameCheckbox;
    this.viewBottomLine = viewBottomLine;
    this.checkBox = nameCheckbox;
    this.rowClickArea = layoutContactsBg;
    this.rowContainer = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ContactFilterAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. The row is added only when attachToParent is true, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.contact_filter_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactFilterAdapterBinding bind(View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.layoutContactsBg;
      LinearLayout layoutContactsBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactsBg == null) {
        break missingId;
      }

      id = R.id.nameCheckbox;
      AppCompatCheckBox nameCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (nameCheckbox == null) {
        break missingId;
      }

      // The container is the root itself, not a child lookup, so this step never breaks out. The
      // root must be a LinearLayout or the cast throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new ContactFilterAdapterBinding((LinearLayout) rootView, layoutContactsBg,
          nameCheckbox, container, viewBottomLine);
    }
    // Checks run in the order written, so the first missing id is the one reported. With both
    // nameCheckbox and viewBottomLine absent, the message names nameCheckbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

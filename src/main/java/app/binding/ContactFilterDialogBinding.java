/*
 * Gives typed access to the views of the contact_filter_dialog layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind looks up each of the
 * twelve child views by id and builds the binding only if all of them are found; otherwise it
 * throws a NullPointerException naming the first missing id. Callers then use the public fields
 * directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class ContactFilterDialogBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot; it is not among the looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button applyBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final AppCompatCheckBox contactsCheckBox;

  @NonNull
  public final SearchView imgSearch;

  @NonNull
  public final LinearLayout layoutContactsBg;

  @NonNull
  public final LinearLayout linear0;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final TextView txtNoRecords;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast failing.
   */
  @NonNull
  public final View viewLower;

  /**
   * Private: instances come only from bind, with every argument already checked for null.
   */
  private ContactFilterDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button applyBtn,
      @NonNull ImageView closeBtn, @NonNull RecyclerView contactRecyclerView,
      @NonNull AppCompatCheckBox contactsCheckBox, @NonNull SearchView imgSearch,
      @NonNull LinearLayout layoutContactsBg, @NonNull LinearLayout linear0,
      @NonNull LinearLayout linear1, @NonNull Button resetBtn, @NonNull TextView txtNoRecords,
      @NonNull TextView txtTitle, @NonNull View viewLower) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.closeBtn = closeBtn;
    this.contactRecyclerView = contactRecyclerView;
    this.contactsCheckBox = contactsCheckBox;
    this.imgSearch = imgSearch;
    this.layoutContactsBg = layoutContactsBg;
    this.linear0 = linear0;
    this.linear1 = linear1;
    this.resetBtn = resetBtn;
    this.txtNoRecords = txtNoRecords;
    this.txtTitle = txtTitle;
    this.viewLower = viewLower;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's root, which bind needs; the
    // parent only supplies layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.contact_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so inflate and bind reject the same incomplete layouts.
    return bind(root);
  }

  @NonNull
  public static ContactFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any missing view breaks out to the throw below and skips construction. id is
    // assigned before each search so that it names the view that failed.
    missingId: {
      id = R.id.applyBtn;
      Button applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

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

      id = R.id.imgSearch;
      SearchView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.layoutContactsBg;
      LinearLayout layoutContactsBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactsBg == null) {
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

      id = R.id.resetBtn;
      Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.txtNoRecords;
      TextView txtNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRecords == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewLower;
      View viewLower = ViewBindings.findChildViewById(rootView, id);
      if (viewLower == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ContactFilterDialogBinding((RelativeLayout) rootView, applyBtn, closeBtn,
          contactRecyclerView, contactsCheckBox, imgSearch, layoutContactsBg, linear0, linear1, resetBtn,
          txtNoRecords, txtTitle, viewLower);
    }
    // getResourceName maps the id back to its package:type/name form, so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

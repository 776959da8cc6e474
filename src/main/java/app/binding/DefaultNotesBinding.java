/*
 * Gives typed access to the views of the activity_default_notes layout, whose root is a
 * NestedScrollView. Either inflate overload builds the tree and passes its root to bind, and the
 * one-argument form uses no parent. bind looks up thirty-one children by id in a fixed order and
 * takes the scroll view from the root itself. It throws a NullPointerException naming the first id
 * it cannot find, and otherwise hands every view to the private constructor. getRoot returns that
 * same NestedScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * All fields are final and assigned once by the private constructor, so a binding is tied to the
 * one view tree it was built from.
 */
public final class DefaultNotesBinding implements ViewBinding {
  /**
   * The top NestedScrollView of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etBill;

  @NonNull
  public final EditText etCN;

  @NonNull
  public final EditText etDC;

  @NonNull
  public final EditText etDN;

  @NonNull
  public final EditText etEstimate;

  @NonNull
  public final EditText etInvoice;

  @NonNull
  public final EditText etPO;

  @NonNull
  public final EditText etProforma;

  @NonNull
  public final EditText etSales;

  @NonNull
  public final LinearLayout layoutBill;

  @NonNull
  public final LinearLayout layoutCN;

  @NonNull
  public final LinearLayout layoutDC;

  @NonNull
  public final LinearLayout layoutDN;

  @NonNull
  public final LinearLayout layoutEstimate;

  @NonNull
  public final LinearLayout layoutInvoices;

  @NonNull
  public final LinearLayout layoutPO;

  @NonNull
  public final LinearLayout layoutProforma;

  @NonNull
  public final LinearLayout layoutSales;

  /**
   * Refers to the same object as rootView; it is taken from the root by cast in bind, not found by
   * an id lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout mainLayoutDC;

  @NonNull
  public final LinearLayout mainLayoutEstimate;

  @NonNull
  public final LinearLayout mainLayoutProforma;

  @NonNull
  public final LinearLayout mainLayoutSales;

  @NonNull
  public final TextView txtCredit;

  @NonNull
  public final TextView txtDC;

  @NonNull
  public final TextView txtDebit;

  @NonNull
  public final TextView txtEstimate;

  @NonNull
  public final TextView txtInvoice;

  @NonNull
  public final TextView txtPo;

  @NonNull
  public final TextView txtProforma;

  @NonNull
  public final TextView txtSales;

  @NonNull
  public final TextView txtbill;

  /**
   * Called only from bind, after every lookup has succeeded, so every argument is non-null.
   * rootView and scrollView receive the same instance.
   */
  private DefaultNotesBinding(@NonNull NestedScrollView rootView, @NonNull EditText etBill,
      @NonNull EditText etCN, @NonNull EditText etDC, @NonNull EditText etDN,
      @NonNull EditText etEstimate, @NonNull EditText etInvoice, @NonNull EditText etPO,
      @NonNull EditText etProforma, @NonNull EditText etSales, @NonNull LinearLayout layoutBill,
      @NonNull LinearLayout layoutCN, @NonNull LinearLayout layoutDC, @NonNull LinearLayout layoutDN,
      @NonNull LinearLayout layoutEstimate, @NonNull LinearLayout layoutInvoices,
      @NonNull LinearLayout layoutPO, @NonNull LinearLayout layoutProforma,
      @NonNull LinearLayout layoutSales, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout mainLayoutDC, @NonNull LinearLayout mainLayoutEstimate,
      @NonNull LinearLayout mainLayoutProforma, @NonNull LinearLayout mainLayoutSales,
      @NonNull TextView txtCredit, @NonNull TextView txtDC, @NonNull TextView txtDebit,
      @NonNull TextView txtEstimate, @NonNull TextView txtInvoice, @NonNull TextView txtPo,
      @NonNull TextView txtProforma, @NonNull TextView txtSales, @NonNull TextView txtbill) {
    this.rootView = rootView;
    this.etBill = etBill;
    this.etCN = etCN;
    this.etDC = etDC;
    this.etDN = etDN;
    this.etEstimate = etEstimate;
    this.etInvoice = etInvoice;
    this.etPO = etPO;
    this.etProforma = etProforma;
    this.etSales = etSales;
    this.layoutBill = layoutBill;
    this.layoutCN = layoutCN;
    this.layoutDC = layoutDC;
    this.layoutDN = layoutDN;
    this.layoutEstimate = layoutEstimate;
    this.layoutInvoices = layoutInvoices;
    this.layoutPO = layoutPO;
    this.layoutProforma = layoutProforma;
    this.layoutSales = layoutSales;
    this.scrollView = scrollView;
    this.mainLayoutDC = mainLayoutDC;
    this.mainLayoutEstimate = mainLayoutEstimate;
    this.mainLayoutProforma = mainLayoutProforma;
    this.mainLayoutSales = mainLayoutSales;
    this.txtCredit = txtCredit;
    this.txtDC = txtDC;
    this.txtDebit = txtDebit;
    this.txtEstimate = txtEstimate;
    this.txtInvoice = txtInvoice;
    this.txtPo = txtPo;
    this.txtProforma = txtProforma;
    this.txtSales = txtSales;
    this.txtbill = txtbill;
  }

  /**
   * Returns the root that bind was given, which is also the object held in scrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets default layout parameters and the caller must
   * add it to a view hierarchy itself.
   */
  @NonNull
  public static DefaultNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned root is the layout's own NestedScrollView; a
   * non-null parent still supplies the layout parameters. When attachToParent is true the parent
   * must be non-null, because addView is then called on it.
   */
  @NonNull
  public static DefaultNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_default_notes, parent, false);
    // Attaching after inflation adds the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs thirty-one id lookups in the order below and one cast of the root. If a view is
   * missing the result is a NullPointerException. If the root is not a NestedScrollView the result
   * is a ClassCastException at the cast. In either case no binding is returned.
   */
  @NonNull
  public static DefaultNotesBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one leaves the block
    // and its id is reported.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the view that was not found.
      id = R.id.etBill;
      // findChildViewById searches only rootView's descendants, returns null when nothing matches,
      // and casts the found view to the variable's declared type.
      EditText etBill = ViewBindings.findChildViewById(rootView, id);
      if (etBill == null) {
        break missingId;
      }

      id = R.id.etCN;
      EditText etCN = ViewBindings.findChildViewById(rootView, id);
      if (etCN == null) {
        break missingId;
      }

      id = R.id.etDC;
      EditText etDC = ViewBindings.findChildViewById(rootView, id);
      if (etDC == null) {
        break missingId;
      }

      id = R.id.etDN;
      EditText etDN = ViewBindings.findChildViewById(rootView, id);
      if (etDN == null) {
        break missingId;
      }

      id = R.id.etEstimate;
      EditText etEstimate = ViewBindings.findChildViewById(rootView, id);
      if (etEstimate == null) {
        break missingId;
      }

      id = R.id.etInvoice;
      EditText etInvoice = ViewBindings.findChildViewById(rootView, id);
      if (etInvoice == null) {
        break missingId;
      }

      id = R.id.etPO;
      EditText etPO = ViewBindings.findChildViewById(rootView, id);
      if (etPO == null) {
        break missingId;
      }

      id = R.id.etProforma;
      EditText etProforma = ViewBindings.findChildViewById(rootView, id);
      if (etProforma == null) {
        break missingId;
      }

      id = R.id.etSales;
      EditText etSales = ViewBindings.findChildViewById(rootView, id);
      if (etSales == null) {
        break missingId;
      }

      id = R.id.layoutBill;
      LinearLayout layoutBill = ViewBindings.findChildViewById(rootView, id);
      if (layoutBill == null) {
        break missingId;
      }

      id = R.id.layoutCN;
      LinearLayout layoutCN = ViewBindings.findChildViewById(rootView, id);
      if (layoutCN == null) {
        break missingId;
      }

      id = R.id.layoutDC;
      LinearLayout layoutDC = ViewBindings.findChildViewById(rootView, id);
      if (layoutDC == null) {
        break missingId;
      }

      id = R.id.layoutDN;
      LinearLayout layoutDN = ViewBindings.findChildViewById(rootView, id);
      if (layoutDN == null) {
        break missingId;
      }

      id = R.id.layoutEstimate;
      LinearLayout layoutEstimate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstimate == null) {
        break missingId;
      }

      id = R.id.layoutInvoices;
      LinearLayout layoutInvoices = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoices == null) {
        break missingId;
      }

      id = R.id.layoutPO;
      LinearLayout layoutPO = ViewBindings.findChildViewById(rootView, id);
      if (layoutPO == null) {
        break missingId;
      }

      id = R.id.layoutProforma;
      LinearLayout layoutProforma = ViewBindings.findChildViewById(rootView, id);
      if (layoutProforma == null) {
        break missingId;
      }

      id = R.id.layoutSales;
      LinearLayout layoutSales = ViewBindings.findChildViewById(rootView, id);
      if (layoutSales == null) {
        break missingId;
      }

      // The scroll view is the root itself, and findChildViewById searches only beneath the root,
      // so it is taken by cast instead. Because the cast runs mid-sequence, a root of another type
      // throws ClassCastException here, even if later views are present and earlier ones were
      // found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The remaining lookups run only if the root cast above succeeded.
      id = R.id.mainLayoutDC;
      LinearLayout mainLayoutDC = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutDC == null) {
        break missingId;
      }

      id = R.id.mainLayoutEstimate;
      LinearLayout mainLayoutEstimate = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutEstimate == null) {
        break missingId;
      }

      id = R.id.mainLayoutProforma;
      LinearLayout mainLayoutProforma = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutProforma == null) {
        break missingId;
      }

      id = R.id.mainLayoutSales;
      LinearLayout mainLayoutSales = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutSales == null) {
        break missingId;
      }

      id = R.id.txtCredit;
      TextView txtCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCredit == null) {
        break missingId;
      }

      id = R.id.txtDC;
      TextView txtDC = ViewBindings.findChildViewById(rootView, id);
      if (txtDC == null) {
        break missingId;
      }

      id = R.id.txtDebit;
      TextView txtDebit = ViewBindings.findChildViewById(rootView, id);
      if (txtDebit == null) {
        break missingId;
      }

      id = R.id.txtEstimate;
      TextView txtEstimate = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimate == null) {
        break missingId;
      }

      id = R.id.txtInvoice;
      TextView txtInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoice == null) {
        break missingId;
      }

      id = R.id.txtPo;
      TextView txtPo = ViewBindings.findChildViewById(rootView, id);
      if (txtPo == null) {
        break missingId;
      }

      id = R.id.txtProforma;
      TextView txtProforma = ViewBindings.findChildViewById(rootView, id);
      if (txtProforma == null) {
        break missingId;
      }

      id = R.id.txtSales;
      TextView txtSales = ViewBindings.findChildViewById(rootView, id);
      if (txtSales == null) {
        break missingId;
      }

      id = R.id.txtbill;
      TextView txtbill = ViewBindings.findChildViewById(rootView, id);
      if (txtbill == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned views. rootView is cast again here and
      // is passed both as the root and as scrollView.
      return new DefaultNotesBinding((NestedScrollView) rootView, etBill, etCN, etDC, etDN,
          etEstimate, etInvoice, etPO, etProforma, etSales, layoutBill, layoutCN, layoutDC, layoutDN,
          layoutEstimate, layoutInvoices, layoutPO, layoutProforma, layoutSales, scrollView,
          mainLayoutDC, mainLayoutEstimate, mainLayoutProforma, mainLayoutSales, txtCredit, txtDC,
          txtDebit, txtEstimate, txtInvoice, txtPo, txtProforma, txtSales, txtbill);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing etPO gives a message ending in id/etPO.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure gives this exception, never a binding with a null field. Only the first missing id
    // in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_explore_moon_apps layout, whose root is a
 * ScrollView, so callers can reach seventeen child views without looking each one up themselves.
 * Both inflate overloads build the view tree from the layout and pass its root to bind. bind finds
 * every required child by resource id and hands them all to the private constructor. bind can also
 * be called on a tree that was inflated elsewhere. All fields are final and are set once in the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class ActivityExploreMoonAppsBinding implements ViewBinding {
  /**
   * The root of the tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final ImageView imgAutoSync;

  @NonNull
  public final ImageView imgCloseEma;

  @NonNull
  public final ImageView imgEmaLogo;

  @NonNull
  public final ImageView imgExploreAppsBanner;

  @NonNull
  public final ImageView imgJustClickAway;

  @NonNull
  public final ImageView imgNoAdditional;

  @NonNull
  public final ImageView imgSameLogin;

  @NonNull
  public final ConstraintLayout mainPopup;

  @NonNull
  public final TextView txtAutoSync;

  @NonNull
  public final TextView txtDoYouTitle;

  @NonNull
  public final TextView txtInvoices;

  @NonNull
  public final TextView txtJustClickAway;

  @NonNull
  public final TextView txtNoAdditional;

  @NonNull
  public final TextView txtSameLogin;

  @NonNull
  public final TextView txtSeamlessInv;

  @NonNull
  public final TextView txtTitleSubText;

  private ActivityExploreMoonAppsBinding(@NonNull ScrollView rootView,
      @NonNull Button btnGetStarted, @NonNull ImageView imgAutoSync,
      @NonNull ImageView imgCloseEma, @NonNull ImageView imgEmaLogo,
      @NonNull ImageView imgExploreAppsBanner, @NonNull ImageView imgJustClickAway,
      @NonNull ImageView imgNoAdditional, @NonNull ImageView imgSameLogin,
      @NonNull ConstraintLayout mainPopup, @NonNull TextView txtAutoSync,
      @NonNull TextView txtDoYouTitle, @NonNull TextView txtInvoices,
      @NonNull TextView txtJustClickAway, @NonNull TextView txtNoAdditional,
      @NonNull TextView txtSameLogin, @NonNull TextView txtSeamlessInv,
      @NonNull TextView txtTitleSubText) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.imgAutoSync = imgAutoSync;
    this.imgCloseEma = imgCloseEma;
    this.imgEmaLogo = imgEmaLogo;
    this.imgExploreAppsBanner = imgExploreAppsBanner;
    this.imgJustClickAway = imgJustClickAway;
    this.imgNoAdditional = imgNoAdditional;
    this.imgSameLogin = imgSameLogin;
    this.mainPopup = mainPopup;
    this.txtAutoSync = txtAutoSync;
    this.txtDoYouTitle = txtDoYouTitle;
    this.txtInvoices = txtInvoices;
    this.txtJustClickAway = txtJustClickAway;
    this.txtNoAdditional = txtNoAdditional;
    this.txtSameLogin = txtSameLogin;
    this.txtSeamlessInv = txtSeamlessInv;
    this.txtTitleSubText = txtTitleSubText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // This is the same object that was passed to bind, or that inflate created, cast to
    // ScrollView.
    return rootView;
  }

  @NonNull
  public static ActivityExploreMoonAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent and does not attach, so the caller must add getRoot() to a
    // container or set it as the content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreMoonAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, so parent only supplies layout parameters
    // for the root; the attach happens by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_explore_moon_apps, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws
      // NullPointerException; when it is false, parent may be null.
      parent.addView(root);
    }
    // bind runs after the attach, so if a required child is missing the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityExploreMoonAppsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after an early exit from the labeled block it still holds
    // the id of the lookup that failed.
    int id;
    // The labeled block is the single failure exit: any lookup that returns null breaks to the
    // error code after the block, and the return inside it runs only when all seventeen views are
    // found.
    missingId: {
      id = R.id.btnGetStarted;
      Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.imgAutoSync;
      // Lookups run in this fixed order and stop at the first miss. For example, if imgAutoSync
      // and txtInvoices were both absent, the break here leaves id at R.id.imgAutoSync and only
      // that name is reported.
      ImageView imgAutoSync = ViewBindings.findChildViewById(rootView, id);
      if (imgAutoSync == null) {
        break missingId;
      }

      id = R.id.imgCloseEMA;
      // The field imgCloseEma is filled from the id imgCloseEMA; the layout must keep this exact
      // spelling.
      ImageView imgCloseEma = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseEma == null) {
        break missingId;
      }

      id = R.id.imgEmaLogo;
      ImageView imgEmaLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgEmaLogo == null) {
        break missingId;
      }

      id = R.id.imgExploreAppsBanner;
      ImageView imgExploreAppsBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgExploreAppsBanner == null) {
        break missingId;
      }

      id = R.id.imgJustClickAway;
      ImageView imgJustClickAway = ViewBindings.findChildViewById(rootView, id);
      if (imgJustClickAway == null) {
        break missingId;
      }

      id = R.id.imgNoAdditional;
      ImageView imgNoAdditional = ViewBindings.findChildViewById(rootView, id);
      if (imgNoAdditional == null) {
        break missingId;
      }

      id = R.id.imgSameLogin;
      ImageView imgSameLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgSameLogin == null) {
        break missingId;
      }

      id = R.id.svMainPopup;
      // mainPopup is looked up under the id svMainPopup, so a layout change must keep that id even
      // though the field has another name.
      ConstraintLayout mainPopup = ViewBindings.findChildViewById(rootView, id);
      if (mainPopup == null) {
        break missingId;
      }

      id = R.id.txtAutoSync;
      TextView txtAutoSync = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoSync == null) {
        break missingId;
      }

      id = R.id.txtDoYouTitle;
      TextView txtDoYouTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDoYouTitle == null) {
        break missingId;
      }

      id = R.id.txtInvoices;
      TextView txtInvoices = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoices == null) {
        break missingId;
      }

      id = R.id.txtJustClickAway;
      TextView txtJustClickAway = ViewBindings.findChildViewById(rootView, id);
      if (txtJustClickAway == null) {
        break missingId;
      }

      id = R.id.txtNoAdditional;
      TextView txtNoAdditional = ViewBindings.findChildViewById(rootView, id);
      if (txtNoAdditional == null) {
        break missingId;
      }

      id = R.id.txtSameLogin;
      TextView txtSameLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtSameLogin == null) {
        break missingId;
      }

      id = R.id.txtSeamlessInv;
      TextView txtSeamlessInv = ViewBindings.findChildViewById(rootView, id);
      if (txtSeamlessInv == null) {
        break missingId;
      }

      id = R.id.txtTitleSubText;
      TextView txtTitleSubText = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSubText == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActivityExploreMoonAppsBinding((ScrollView) rootView, btnGetStarted, imgAutoSync,
          imgCloseEma, imgEmaLogo, imgExploreAppsBanner, imgJustClickAway, imgNoAdditional,
          imgSameLogin, mainPopup, txtAutoSync, txtDoYouTitle, txtInvoices, txtJustClickAway,
          txtNoAdditional, txtSameLogin, txtSeamlessInv, txtTitleSubText);
    }
    // Turns the numeric id of the first missing view into its full resource name, in the
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by this exception rather than by a null return, so callers get
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the id-bearing views of the contact_view_detail layout, so callers can
 * fill in a contact's name, phone, email, company, tax and address fields without looking views up
 * themselves. Callers either use inflate, which builds the layout from its resource and then calls
 * bind, or call bind directly on a view tree that already exists. bind finds each required child
 * by id and stops at the first one that is absent, throwing an error that names it; otherwise it
 * passes all references to the private constructor in a single call. All fields are final and set
 * once, and the object holds no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the layout's root
 * through getRoot.
 */
public final class ContactViewDetailBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the layout. bind casts the view it is given to this type, so a
   * root of any other class fails with ClassCastException. containerLayout holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressDetailsLayout;

  @NonNull
  public final LinearLayout addressHeaderLayout;

  /**
   * Bound from the id imgAddressHeader; image views use the img prefix in the layout and an Image
   * suffix here.
   */
  @NonNull
  public final ImageView addressHeaderImage;

  @NonNull
  public final TextView addressHeaderText;

  /**
   * Bound from viewAddressHeader, a plain View with no more specific type required, so any widget
   * class under that id satisfies the lookup.
   */
  @NonNull
  public final View addressHeaderView;

  @NonNull
  public final LinearLayout billingLayout;

  /**
   * Bound from tvBilling, while billingHeaderText comes from tvHeaderBilling; the two names differ
   * only by the Header word, so check the id before swapping one for the other.
   */
  @NonNull
  public final TextView billingText;

  @NonNull
  public final TextView billingHeaderText;

  /**
   * Bound from linearBusiness; the row containers for business, fax, first name, home, last name
   * and mobile use the linear prefix, and the others use layout.
   */
  @NonNull
  public final LinearLayout businessLayout;

  @NonNull
  public final TextView businessValueText;

  @NonNull
  public final TextView businessHeaderText;

  @NonNull
  public final LinearLayout companyLayout;

  /**
   * Bound from tvCompany, a separate view from companyValueText, which comes from tvCompanyVal.
   */
  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView companyValueText;

  /**
   * Not looked up by id: bind passes the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView emailValueText;

  @NonNull
  public final TextView emailHeaderText;

  @NonNull
  public final LinearLayout faxLayout;

  @NonNull
  public final TextView faxValueText;

  @NonNull
  public final TextView faxHeaderText;

  @NonNull
  public final LinearLayout firstNameLayout;

  @NonNull
  public final TextView firstNameValueText;

  @NonNull
  public final TextView firstNameHeaderText;

  /**
   * Bound from linearHome, and homeValueText from tvHomeVal; the home row has header and value
   * texts like the other rows.
   */
  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final TextView homeHeaderText;

  @NonNull
  public final LinearLayout lastNameLayout;

  @NonNull
  public final TextView lastNameHeaderText;

  @NonNull
  public final TextView homeValueText;

  @NonNull
  public final TextView lastNameValueText;

  @NonNull
  public final LinearLayout mainContactDetailsLayout;

  @NonNull
  public final LinearLayout mainContactHeaderLayout;

  @NonNull
  public final TextView mobileHeaderText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView mainContactHeaderImage;

  @NonNull
  public final TextView mainContactHeaderText;

  @NonNull
  public final TextView mobileValueText;

  @NonNull
  public final LinearLayout mobileLayout;

  /**
   * The scrolling container found by the id nestedScrollView; unlike rootView it is looked up as a
   * child, so it must exist under the root.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View mainContactHeaderView;

  @NonNull
  public final TextView regNoHeaderText;

  @NonNull
  public final LinearLayout regNoLayout;

  @NonNull
  public final TextView regNoValueText;

  /**
   * Bound from viewMainDetail1, and the next field from viewMainDetail2; both are plain Views and
   * are required like every other child.
   */
  @NonNull
  public final View mainDetailView1;

  @NonNull
  public final View mainDetailView2;

  @NonNull
  public final TextView shippingHeaderText;

  @NonNull
  public final LinearLayout shippingLayout;

  @NonNull
  public final TextView shippingValueText;

  @NonNull
  public final TextView taxIdHeaderText;

  /**
   * Bound from layoutTax, while its two texts come from tvHeaderTaxId and tvTaxIdVal, so the field
   * names for this row do not share one stem.
   */
  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final TextView taxIdValueText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   * Arguments are matched by position, and most of them share the type TextView or LinearLayout.
   * Reordering a parameter here without the same change at the call in bind therefore still
   * compiles but wires fields to the wrong views.
   */
  private ContactViewDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressDetailsLayout, @NonNull LinearLayout addressHeaderLayout,
      @NonNull ImageView addressHeaderImage, @NonNull TextView addressHeaderText,
      @NonNull View addressHeaderView, @NonNull LinearLayout billingLayout,
      @NonNull TextView billingText, @NonNull TextView billingHeaderText,
      @NonNull LinearLayout businessLayout, @NonNull TextView businessValueText,
      @NonNull TextView businessHeaderText, @NonNull LinearLayout companyLayout,
      @NonNull TextView companyText, @NonNull TextView companyValueText,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout emailLayout,
      @NonNull TextView emailValueText, @NonNull TextView emailHeaderText,
      @NonNull LinearLayout faxLayout, @NonNull TextView faxValueText,
      @NonNull TextView faxHeaderText, @NonNull LinearLayout firstNameLayout,
      @NonNull TextView firstNameValueText, @NonNull TextView firstNameHeaderText,
      @NonNull LinearLayout homeLayout, @NonNull TextView homeHeaderText,
      @NonNull LinearLayout lastNameLayout, @NonNull TextView lastNameHeaderText,
      @NonNull TextView homeValueText, @NonNull TextView lastNameValueText,
      @NonNull LinearLayout mainContactDetailsLayout,
      @NonNull LinearLayout mainContactHeaderLayout, @NonNull TextView mobileHeaderText,
      @NonNull LinearLayout mainLayout, @NonNull ImageView mainContactHeaderImage,
      @NonNull TextView mainContactHeaderText, @NonNull TextView mobileValueText,
      @NonNull LinearLayout mobileLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull View mainContactHeaderView, @NonNull TextView regNoHeaderText,
      @NonNull LinearLayout regNoLayout, @NonNull TextView regNoValueText,
      @NonNull View mainDetailView1, @NonNull View mainDetailView2,
      @NonNull TextView shippingHeaderText, @NonNull LinearLayout shippingLayout,
      @NonNull TextView shippingValueText, @NonNull TextView taxIdHeaderText,
      @NonNull LinearLayout taxLayout, @NonNull TextView taxIdValueText) {
    this.rootView = rootView;
    this.addressDetailsLayout = addressDetailsLayout;
    this.addressHeaderLayout = addressHeaderLayout;
    this.addressHeaderImage = addressHeaderImage;
    this.addressHeaderText = addressHeaderText;
    this.addressHeaderView = addressHeaderView;
    this.billingLayout = billingLayout;
    this.billingText = billingText;
    this.billingHeaderText = billingHeaderText;
    this.businessLayout = businessLayout;
    this.businessValueText = businessValueText;
    this.businessHeaderText = businessHeaderText;
    this.companyLayout = companyLayout;
    this.companyText = companyText;
    this.companyValueText = companyValueText;
    // Receives the same reference as rootView, because bind passes the root for both parameters.
    this.containerLayout = containerLayout;
    this.emailLayout = emailLayout;
    this.emailValueText = emailValueText;
    this.emailHeaderText = emailHeaderText;
    this.faxLayout = faxLayout;
    this.faxValueText = faxValueText;
    this.faxHeaderText = faxHeaderText;
    this.firstNameLayout = firstNameLayout;
    this.firstNameValueText = firstNameValueText;
    this.firstNameHeaderText = firstNameHeaderText;
    this.homeLayout = homeLayout;
    this.homeHeaderText = homeHeaderText;
    this.lastNameLayout = lastNameLayout;
    this.lastNameHeaderText = lastNameHeaderText;
    this.homeValueText = homeValueText;
    this.lastNameValueText = lastNameValueText;
    this.mainContactDetailsLayout = mainContactDetailsLayout;
    this.mainContactHeaderLayout = mainContactHeaderLayout;
    this.mobileHeaderText = mobileHeaderText;
    this.mainLayout = mainLayout;
    this.mainContactHeaderImage = mainContactHeaderImage;
    this.mainContactHeaderText = mainContactHeaderText;
    this.mobileValueText = mobileValueText;
    this.mobileLayout = mobileLayout;
    this.nestedScrollView = nestedScrollView;
    this.mainContactHeaderView = mainContactHeaderView;
    this.regNoHeaderText = regNoHeaderText;
    this.regNoLayout = regNoLayout;
    this.regNoValueText = regNoValueText;
    this.mainDetailView1 = mainDetailView1;
    this.mainDetailView2 = mainDetailView2;
    this.shippingHeaderText = shippingHeaderText;
    this.shippingLayout = shippingLayout;
    this.shippingValueText = shippingValueText;
    this.taxIdHeaderText = taxIdHeaderText;
    this.taxLayout = taxLayout;
    this.taxIdValueText = taxIdValueText;
  }

  /**
   * Returns the LinearLayout given to bind, which is either the tree inflate produced or the view
   * a caller bound directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot set to false, so the inflater uses parent only for layout
   * parameters and returns the layout's own root rather than the parent. The root is then added to
   * parent by hand only when attachToParent is true, and bind always receives the layout root.
   */
  @NonNull
  public static ContactViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_view_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any required id, bind throws here and no binding is returned, even
    // though the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id and returns a binding that holds them all;
   * rootView must be the root of this layout. Lookups run in the order written below, so when
   * several views are missing, the first in that order is reported. For example, with both
   * tvBilling and viewMainDetail1 absent, the message names tvBilling.
   */
  @NonNull
  public static ContactViewDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is set before each lookup, so a break leaves this block with id still holding the missing
    // view's id, and the code after the block turns that into the message. Reaching the return at
    // the end of the block means every view was found, and the method never falls through to the
    // throw.
    missingId: {
      id = R.id.imgAddressHeader;
      // findChildViewById searches the children of rootView for the id and yields null when none
      // matches. The target class comes from the local variable, so a view that has this id but
      // another class fails with ClassCastException at the assignment rather than returning null.
      ImageView addressHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (addressHeaderImage == null) {
        break missingId;
      }

      id = R.id.imgMainContactHeader;
      ImageView mainContactHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (mainContactHeaderImage == null) {
        break missingId;
      }

      id = R.id.layoutAddressDetails;
      LinearLayout addressDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsLayout == null) {
        break missingId;
      }

      id = R.id.layoutAddressHeader;
      LinearLayout addressHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressHeaderLayout == null) {
        break missingId;
      }

      id = R.id.layoutBilling;
      LinearLayout billingLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingLayout == null) {
        break missingId;
      }

      id = R.id.layoutCompany;
      LinearLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.layoutMainContactDetails;
      LinearLayout mainContactDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContactDetailsLayout == null) {
        break missingId;
      }

      id = R.id.layoutMainContactHeader;
      LinearLayout mainContactHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContactHeaderLayout == null) {
        break missingId;
      }

      id = R.id.layoutRegNo;
      LinearLayout regNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (regNoLayout == null) {
        break missingId;
      }

      id = R.id.layoutShipping;
      LinearLayout shippingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingLayout == null) {
        break missingId;
      }

      id = R.id.layoutTax;
      LinearLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxLayout == null) {
        break missingId;
      }

      id = R.id.linearBusiness;
      LinearLayout businessLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessLayout == null) {
        break missingId;
      }

      id = R.id.linearFax;
      LinearLayout faxLayout = ViewBindings.findChildViewById(rootView, id);
      if (faxLayout == null) {
        break missingId;
      }

      id = R.id.linearFirstName;
      LinearLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.linearHome;
      LinearLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.linearLastName;
      LinearLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.linearMobile;
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The scroll view is required like the rows, so removing it from the layout stops every
      // later lookup from being reached.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root itself serves as containerLayout without a lookup, so this step cannot report a
      // missing id; a root that is not a LinearLayout throws ClassCastException here instead of
      // the NullPointerException below.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tvAddressHeader;
      TextView addressHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (addressHeaderText == null) {
        break missingId;
      }

      id = R.id.tvBilling;
      TextView billingText = ViewBindings.findChildViewById(rootView, id);
      if (billingText == null) {
        break missingId;
      }

      // Value texts use ids with a Val suffix, which the field names write out as ValueText;
      // tvBusinessVal becomes businessValueText.
      id = R.id.tvBusinessVal;
      TextView businessValueText = ViewBindings.findChildViewById(rootView, id);
      if (businessValueText == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.tvCompanyVal;
      TextView companyValueText = ViewBindings.findChildViewById(rootView, id);
      if (companyValueText == null) {
        break missingId;
      }

      id = R.id.tvEmailVal;
      TextView emailValueText = ViewBindings.findChildViewById(rootView, id);
      if (emailValueText == null) {
        break missingId;
      }

      id = R.id.tvFaxVal;
      TextView faxValueText = ViewBindings.findChildViewById(rootView, id);
      if (faxValueText == null) {
        break missingId;
      }

      id = R.id.tvFirstNameVal;
      TextView firstNameValueText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameValueText == null) {
        break missingId;
      }

      // Header labels use ids with the tvHeader prefix, and the field names move that word to the
      // end, so tvHeaderFirstName becomes firstNameHeaderText.
      id = R.id.tvHeaderBilling;
      TextView billingHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (billingHeaderText == null) {
        break missingId;
      }

      id = R.id.tvHeaderBusiness;
      TextView businessHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (businessHeaderText == null) {
        break missingId;
      }

      id = R.id.tvHeaderEmail;
      TextView emailHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (emailHeaderText == null) {
        break missingId;
      }

      id = R.id.tvHeaderFax;
      TextView faxHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (faxHeaderText == null) {
        break missingId;
      }

      id = R.id.tvHeaderFirstName;
      TextView firstNameHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameHeaderText == null) {
        break missingId;
      }

      id = R.id.tvHeaderHome;
      TextView homeHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderText == null) {
        break missingId;
      }

      id = R.id.tvHeaderLastName;
      TextView lastNameHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameHeaderText == null) {
        break missingId;
      }

      id = R.id.tvHeaderMobile;
      TextView mobileHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (mobileHeaderText == null) {
        break missingId;
      }

      id = R.id.tvHeaderRegNo;
      TextView regNoHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (regNoHeaderText == null) {
        break missingId;
      }

      id = R.id.tvHeaderShipping;
      TextView shippingHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (shippingHeaderText == null) {
        break missingId;
      }

      id = R.id.tvHeaderTaxId;
      TextView taxIdHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (taxIdHeaderText == null) {
        break missingId;
      }

      id = R.id.tvHomeVal;
      TextView homeValueText = ViewBindings.findChildViewById(rootView, id);
      if (homeValueText == null) {
        break missingId;
      }

      id = R.id.tvLastNameVal;
      TextView lastNameValueText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameValueText == null) {
        break missingId;
      }

      // The section titles come from tvMainContactHeader and tvAddressHeader and have no Val
      // partner, unlike the per-field rows.
      id = R.id.tvMainContactHeader;
      TextView mainContactHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (mainContactHeaderText == null) {
        break missingId;
      }

      id = R.id.tvMobileVal;
      TextView mobileValueText = ViewBindings.findChildViewById(rootView, id);
      if (mobileValueText == null) {
        break missingId;
      }

      id = R.id.tvRegNoVal;
      TextView regNoValueText = ViewBindings.findChildViewById(rootView, id);
      if (regNoValueText == null) {
        break missingId;
      }

      id = R.id.tvShippingVal;
      TextView shippingValueText = ViewBindings.findChildViewById(rootView, id);
      if (shippingValueText == null) {
        break missingId;
      }

      id = R.id.tvTaxIdVal;
      TextView taxIdValueText = ViewBindings.findChildViewById(rootView, id);
      if (taxIdValueText == null) {
        break missingId;
      }

      id = R.id.viewAddressHeader;
      View addressHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (addressHeaderView == null) {
        break missingId;
      }

      id = R.id.viewMainContactHeader;
      View mainContactHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mainContactHeaderView == null) {
        break missingId;
      }

      // The last two required lookups; when only these are missing, every earlier view has already
      // been found and the message names viewMainDetail1 first.
      id = R.id.viewMainDetail1;
      View mainDetailView1 = ViewBindings.findChildViewById(rootView, id);
      if (mainDetailView1 == null) {
        break missingId;
      }

      id = R.id.viewMainDetail2;
      View mainDetailView2 = ViewBindings.findChildViewById(rootView, id);
      if (mainDetailView2 == null) {
        break missingId;
      }

      // Every reference is non-null here. The root is passed twice, as rootView and as
      // containerLayout, and the argument order must match the constructor's parameter list
      // exactly.
      return new ContactViewDetailBinding((LinearLayout) rootView, addressDetailsLayout,
          addressHeaderLayout, addressHeaderImage, addressHeaderText, addressHeaderView,
          billingLayout, billingText, billingHeaderText, businessLayout, businessValueText,
          businessHeaderText, companyLayout, companyText, companyValueText, containerLayout,
          emailLayout, emailValueText, emailHeaderText, faxLayout, faxValueText, faxHeaderText,
          firstNameLayout, firstNameValueText, firstNameHeaderText, homeLayout, homeHeaderText,
          lastNameLayout, lastNameHeaderText, homeValueText, lastNameValueText,
          mainContactDetailsLayout, mainContactHeaderLayout, mobileHeaderText, mainLayout,
          mainContactHeaderImage, mainContactHeaderText, mobileValueText, mobileLayout,
          nestedScrollView, mainContactHeaderView, regNoHeaderText, regNoLayout, regNoValueText,
          mainDetailView1, mainDetailView2, shippingHeaderText, shippingLayout, shippingValueText,
          taxIdHeaderText, taxLayout, taxIdValueText);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:type/entry, so the message shows the id's name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, the same type for every absent id, so
    // only the message text tells which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

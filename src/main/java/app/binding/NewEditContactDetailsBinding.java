/*
 * Gives callers typed references to the views of the new_edit_contact_details layout, so they can
 * reach each input, header and section container without doing their own id lookups. inflate
 * builds the view tree from that layout and passes its root to bind. bind looks up each required
 * child by id in a fixed order and, only when every one is present, hands them all to the private
 * constructor. Every public field is final and is set once, and getRoot returns the same
 * LinearLayout that the rootLayout field holds. Four extra getters at the end look up column
 * containers by id on each call instead of storing them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.Utility.CustomAutoCompleteText;

/**
 * Implements ViewBinding so that generic code can ask for the root through getRoot. The
 * constructor is private, so instances come only from bind, either directly or through inflate.
 * The binding holds no Activity or Fragment reference, so whoever keeps the binding decides how
 * long its views stay reachable.
 */
public final class NewEditContactDetailsBinding implements ViewBinding {
    /**
     * Set from R.id.btnFetchDetails during bind. This class attaches no click listener, so the
     * button does nothing until the holder of the binding registers one.
     */
    public final MaterialButton btnFetchDetails;
    /**
     * Bound from R.id.checkBoxSameAsBillingAddress. Its checked state is never read or changed
     * here, so any reaction to it needs a listener registered by the code that owns the binding.
     */
    public final AppCompatCheckBox checkBoxSameAsBillingAddress;
    /**
     * The edt fields hold the text inputs found under ids of the same names. Each one is non-null
     * once bind returns, because bind returns nothing at all unless every lookup found its view.
     */
    public final TextInputEditText edtBusiness;
    public final TextInputEditText edtCity;
    public final TextInputEditText edtCompanyName;
    /**
     * Declared as CustomAutoCompleteText rather than TextInputEditText. bind casts whatever sits
     * under id edtCountry to that type. If the widget class in the layout changes, bind fails with
     * ClassCastException rather than with the missing-view NullPointerException.
     */
    public final CustomAutoCompleteText edtCountry;
    public final TextInputEditText edtEmailId;
    public final TextInputEditText edtFax;
    public final TextInputEditText edtFirstName;
    public final TextInputEditText edtHome;
    public final TextInputEditText edtLastName;
    public final TextInputEditText edtMobile;
    public final TextInputEditText edtReg;
    public final TextInputEditText edtShippingCity;
    /**
     * Follows the same typing rule as edtCountry. The billing and shipping country inputs are
     * separate view objects, and nothing in this class copies text or selections between them.
     */
    public final CustomAutoCompleteText edtShippingCountry;
    public final TextInputEditText edtShippingState;
    public final TextInputEditText edtShippingStreet1;
    public final TextInputEditText edtShippingStreet2;
    public final TextInputEditText edtShippingZip;
    public final TextInputEditText edtState;
    public final TextInputEditText edtStreet1;
    public final TextInputEditText edtStreet2;
    public final TextInputEditText edtTax;
    public final TextInputEditText edtZip;
    /**
     * The three header images are bound one after another, straight after edtZip. This class sets
     * no drawable, rotation or click behaviour on them.
     */
    public final ImageView imgBillingAddressHeader;
    public final ImageView imgMainContactHeader;
    public final ImageView imgShippingAddressHeader;
    /**
     * The inputLayout fields hold the TextInputLayout views found by matching ids. Which edit text
     * each one encloses is decided by the layout, not by this class. Their names do not always
     * echo the edit text names: inputLayoutRegNo is stored beside edtReg, and inputLayoutTaxId
     * beside edtTax.
     */
    public final TextInputLayout inputLayoutBusiness;
    public final TextInputLayout inputLayoutCity;
    public final TextInputLayout inputLayoutCompanyName;
    public final TextInputLayout inputLayoutCountry;
    public final TextInputLayout inputLayoutEmailId;
    public final TextInputLayout inputLayoutFax;
    public final TextInputLayout inputLayoutFirstName;
    public final TextInputLayout inputLayoutHome;
    public final TextInputLayout inputLayoutLastName;
    public final TextInputLayout inputLayoutMobile;
    public final TextInputLayout inputLayoutRegNo;
    public final TextInputLayout inputLayoutShippingCity;
    public final TextInputLayout inputLayoutShippingCountry;
    public final TextInputLayout inputLayoutShippingState;
    public final TextInputLayout inputLayoutShippingStreet1;
    public final TextInputLayout inputLayoutShippingStreet2;
    public final TextInputLayout inputLayoutShippingZip;
    public final TextInputLayout inputLayoutState;
    public final TextInputLayout inputLayoutStreet1;
    public final TextInputLayout inputLayoutStreet2;
    public final TextInputLayout inputLayoutTaxId;
    public final TextInputLayout inputLayoutZip;
    /**
     * Section containers bound by id. Every one from here to layoutVat is a LinearLayout except
     * layoutShippingAddressHeader, so code that builds LinearLayout.LayoutParams for these
     * containers must treat that one separately.
     */
    public final LinearLayout layoutBillingAddressDetails;
    public final LinearLayout layoutBillingAddressHeader;
    public final LinearLayout layoutMainContactDetails;
    public final LinearLayout layoutMainContactHeader;
    public final LinearLayout layoutRegNo;
    public final LinearLayout layoutShippingAddressDetails;
    /**
     * Declared as RelativeLayout and cast to that type in bind. It must stay a RelativeLayout in
     * the layout, or bind fails with ClassCastException.
     */
    public final RelativeLayout layoutShippingAddressHeader;
    public final LinearLayout layoutVat;
    /**
     * Typed as plain View, so bind accepts any widget under id lineViewVat without a narrowing
     * cast. The same holds for the view* fields further down.
     */
    public final View lineViewVat;
    /**
     * Looked up through findChildViewById, which searches the root's children and not the root
     * itself. It is therefore a different object from rootLayout and from getRoot().
     */
    public final LinearLayout mainLayout;
    /**
     * Its lookup is the last step before bind casts the root itself. If this id is missing, bind
     * throws before the root's type is ever checked.
     */
    public final NestedScrollView nestedScrollView;
    /**
     * Holds the same object as the private rootView. bind passes the cast root twice to the
     * constructor, once as rootView and once here, so rootLayout and getRoot() always return the
     * identical reference.
     */
    public final LinearLayout rootLayout;
    /**
     * Bound from R.id.rootlayoutRegNoVat right after the root cast. It comes from a child lookup,
     * so unlike rootLayout it is a distinct view from getRoot().
     */
    public final LinearLayout rootlayoutRegNoVat;
    /**
     * Kept private and exposed only through getRoot, which returns it as a LinearLayout. The four
     * column getters at the end also start their searches from this view.
     */
    private final LinearLayout rootView;
    /**
     * Header text views, bound with only a TextView cast. Nothing in this class writes their text,
     * so they show whatever the layout set until a caller changes it.
     */
    public final TextView tvBillingAddressHeader;
    public final TextView tvMainContactHeader;
    public final TextView tvShippingAddressHeader;
    /**
     * The five view* fields are typed as plain View. Their lookups check only that the view is
     * present, so the layout may put any View subclass under these ids without breaking bind.
     */
    public final View viewBillingAddressHeader;
    public final View viewMainContactHeader;
    public final View viewMainDetail1;
    public final View viewMainDetail2;
    public final View viewShippingAddressHeader;

    /**
     * Takes the root plus one argument per public field and stores each as given, with no null
     * checks or lookups of its own; all validation happens in bind before this is called. The list
     * is long and positional, and many neighbouring parameters share a type. Adding, removing or
     * reordering a field therefore means changing the declaration, this signature and the single
     * call in bind together. Otherwise views can land in the wrong fields with no compile error.
     */
    private NewEditContactDetailsBinding(LinearLayout rootView, MaterialButton btnFetchDetails, AppCompatCheckBox checkBoxSameAsBillingAddress, TextInputEditText edtBusiness,
                                         TextInputEditText edtCity, TextInputEditText edtCompanyName, CustomAutoCompleteText edtCountry, TextInputEditText edtEmailId,
                                         TextInputEditText edtFax, TextInputEditText edtFirstName, TextInputEditText edtHome, TextInputEditText edtLastName,
                                         TextInputEditText edtMobile, TextInputEditText edtReg, TextInputEditText edtShippingCity, CustomAutoCompleteText edtShippingCountry,
                                         TextInputEditText edtShippingState, TextInputEditText edtShippingStreet1, TextInputEditText edtShippingStreet2, TextInputEditText edtShippingZip,
                                         TextInputEditText edtState, TextInputEditText edtStreet1, TextInputEditText edtStreet2, TextInputEditText edtTax,
                                         TextInputEditText edtZip, ImageView imgBillingAddressHeader, ImageView imgMainContactHeader, ImageView imgShippingAddressHeader,
                                         TextInputLayout inputLayoutBusiness, TextInputLayout inputLayoutCity, TextInputLayout inputLayoutCompanyName, TextInputLayout inputLayoutCountry,
                                         TextInputLayout inputLayoutEmailId, TextInputLayout inputLayoutFax, TextInputLayout inputLayoutFirstName, TextInputLayout inputLayoutHome,
                                         TextInputLayout inputLayoutLastName, TextInputLayout inputLayoutMobile, TextInputLayout inputLayoutRegNo, TextInputLayout inputLayoutShippingCity,
                                         TextInputLayout inputLayoutShippingCountry, TextInputLayout inputLayoutShippingState, TextInputLayout inputLayoutShippingStreet1, TextInputLayout inputLayoutShippingStreet2,
                                         TextInputLayout inputLayoutShippingZip, TextInputLayout inputLayoutState, TextInputLayout inputLayoutStreet1, TextInputLayout inputLayoutStreet2,
                                         TextInputLayout inputLayoutTaxId, TextInputLayout inputLayoutZip, LinearLayout layoutBillingAddressDetails, LinearLayout layoutBillingAddressHeader,
                                         LinearLayout layoutMainContactDetails, LinearLayout layoutMainContactHeader, LinearLayout layoutRegNo, LinearLayout layoutShippingAddressDetails,
                                         RelativeLayout layoutShippingAddressHeader, LinearLayout layoutVat, View lineViewVat, LinearLayout mainLayout, NestedScrollView nestedScrollView,
                                         LinearLayout rootLayout, LinearLayout rootlayoutRegNoVat, TextView tvBillingAddressHeader, TextView tvMainContactHeader, TextView tvShippingAddressHeader,
                                         View viewBillingAddressHeader, View viewMainContactHeader, View viewMainDetail1, View viewMainDetail2, View viewShippingAddressHeader) {
        // rootView is stored first. The same reference is stored again in rootLayout further down.
        this.rootView = rootView;
        // Each assignment copies a reference to a live view, not a copy of it. A change made
        // through a field, such as text or visibility, shows up directly in the inflated tree on
        // screen.
        this.btnFetchDetails = btnFetchDetails;
        this.checkBoxSameAsBillingAddress = checkBoxSameAsBillingAddress;
        this.edtBusiness = edtBusiness;
        this.edtCity = edtCity;
        this.edtCompanyName = edtCompanyName;
        // The assignments follow the same name order as the field declarations and the lookups in
        // bind. Keeping those three orders aligned makes mismatches easy to spot when comparing
        // the blocks line by line.
        this.edtCountry = edtCountry;
        this.edtEmailId = edtEmailId;
        this.edtFax = edtFax;
        this.edtFirstName = edtFirstName;
        this.edtHome = edtHome;
        this.edtLastName = edtLastName;
        this.edtMobile = edtMobile;
        this.edtReg = edtReg;
        this.edtShippingCity = edtShippingCity;
        // The second and last CustomAutoCompleteText assignment; all other edit fields are
        // TextInputEditText. Swapping the two country arguments would compile, because both have
        // the same type.
        this.edtShippingCountry = edtShippingCountry;
        this.edtShippingState = edtShippingState;
        this.edtShippingStreet1 = edtShippingStreet1;
        this.edtShippingStreet2 = edtShippingStreet2;
        this.edtShippingZip = edtShippingZip;
        this.edtState = edtState;
        this.edtStreet1 = edtStreet1;
        this.edtStreet2 = edtStreet2;
        this.edtTax = edtTax;
        this.edtZip = edtZip;
        this.imgBillingAddressHeader = imgBillingAddressHeader;
        this.imgMainContactHeader = imgMainContactHeader;
        this.imgShippingAddressHeader = imgShippingAddressHeader;
        // The TextInputLayout assignments begin here. Each layout is stored independently of the
        // edit text it pairs with by name, so replacing one view in a field never updates the
        // other.
        this.inputLayoutBusiness = inputLayoutBusiness;
        this.inputLayoutCity = inputLayoutCity;
        this.inputLayoutCompanyName = inputLayoutCompanyName;
        this.inputLayoutCountry = inputLayoutCountry;
        this.inputLayoutEmailId = inputLayoutEmailId;
        this.inputLayoutFax = inputLayoutFax;
        this.inputLayoutFirstName = inputLayoutFirstName;
        this.inputLayoutHome = inputLayoutHome;
        this.inputLayoutLastName = inputLayoutLastName;
        this.inputLayoutMobile = inputLayoutMobile;
        this.inputLayoutRegNo = inputLayoutRegNo;
        this.inputLayoutShippingCity = inputLayoutShippingCity;
        this.inputLayoutShippingCountry = inputLayoutShippingCountry;
        this.inputLayoutShippingState = inputLayoutShippingState;
        this.inputLayoutShippingStreet1 = inputLayoutShippingStreet1;
        this.inputLayoutShippingStreet2 = inputLayoutShippingStreet2;
        this.inputLayoutShippingZip = inputLayoutShippingZip;
        this.inputLayoutState = inputLayoutState;
        this.inputLayoutStreet1 = inputLayoutStreet1;
        this.inputLayoutStreet2 = inputLayoutStreet2;
        this.inputLayoutTaxId = inputLayoutTaxId;
        this.inputLayoutZip = inputLayoutZip;
        // Section containers are assigned in the same order they were looked up.
        // layoutShippingAddressHeader, two lines below, is the only RelativeLayout among them.
        this.layoutBillingAddressDetails = layoutBillingAddressDetails;
        this.layoutBillingAddressHeader = layoutBillingAddressHeader;
        this.layoutMainContactDetails = layoutMainContactDetails;
        this.layoutMainContactHeader = layoutMainContactHeader;
        this.layoutRegNo = layoutRegNo;
        this.layoutShippingAddressDetails = layoutShippingAddressDetails;
        this.layoutShippingAddressHeader = layoutShippingAddressHeader;
        this.layoutVat = layoutVat;
        // lineViewVat is stored as plain View, like the five view* fields assigned at the end.
        this.lineViewVat = lineViewVat;
        this.mainLayout = mainLayout;
        this.nestedScrollView = nestedScrollView;
        // Receives the same LinearLayout as rootView, because bind passes its cast root in both
        // constructor positions.
        this.rootLayout = rootLayout;
        this.rootlayoutRegNoVat = rootlayoutRegNoVat;
        // The three header text views are stored in billing, main contact, shipping order, which
        // is the name order used throughout.
        this.tvBillingAddressHeader = tvBillingAddressHeader;
        this.tvMainContactHeader = tvMainContactHeader;
        this.tvShippingAddressHeader = tvShippingAddressHeader;
        // The trailing plain View fields. None of them is cast in bind, so their lookups fail only
        // by being absent, never by class.
        this.viewBillingAddressHeader = viewBillingAddressHeader;
        this.viewMainContactHeader = viewMainContactHeader;
        this.viewMainDetail1 = viewMainDetail1;
        this.viewMainDetail2 = viewMainDetail2;
        this.viewShippingAddressHeader = viewShippingAddressHeader;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, which Java allows as a covariant
     * override. Callers can add the result to a parent or set it as content without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        // Returns the stored reference, so repeated calls give the same object that bind received
        // and that rootLayout holds.
        return this.rootView;
    }

    /**
     * Inflates new_edit_contact_details and binds it in one step. When attachToParent is true,
     * parent must be non-null, because the root is added through parent.addView. When it is false,
     * parent may be null; if given, it only supplies layout parameters.
     */
    public static NewEditContactDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false makes the inflater return the layout's own root
        // instead of parent, which bind needs because it casts that root to LinearLayout. parent
        // is still passed so the root gets layout parameters built by that parent type.
        View root = inflater.inflate(com.evdedor.miandroid.R.layout.new_edit_contact_details, parent, false);
        // Attaching is done by hand after inflation, so the binding's root is the new child
        // whether or not it was attached.
        if (attachToParent) {
            // addView without an index appends the root as the last child of parent, reusing the
            // layout parameters the inflater already assigned.
            parent.addView(root);
        }
        // The root is already attached to parent before bind runs. If a required id is missing,
        // bind throws while the root is already a child of parent.
        return bind(root);
    }

    // Every child view is required; the first one missing fails with its resource name.
    public static NewEditContactDetailsBinding bind(View rootView) {
        // i always holds the id currently being looked up. When a lookup fails and control falls
        // out of the nesting, the throw at the end can name exactly that id.
        int i = com.evdedor.miandroid.R.id.btnFetchDetails;
        // Each result is cast to the field's declared type before the null test. A view that
        // exists but has another class fails here with ClassCastException. A missing view yields
        // null, which the cast passes through, and the chain stops at the next check.
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        // Each successful check nests the next lookup one level deeper. The constructor call sits
        // at the innermost level, so it runs only when every lookup above it found its view; any
        // null drops straight to the throw.
        if (materialButton != null) {
            i = com.evdedor.miandroid.R.id.checkBoxSameAsBillingAddress;
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, i);
            if (appCompatCheckBox != null) {
                i = com.evdedor.miandroid.R.id.edtBusiness;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                if (textInputEditText != null) {
                    i = com.evdedor.miandroid.R.id.edtCity;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                    if (textInputEditText2 != null) {
                        i = com.evdedor.miandroid.R.id.edtCompanyName;
                        TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                        if (textInputEditText3 != null) {
                            i = com.evdedor.miandroid.R.id.edtCountry;
                            // First of two lookups cast to CustomAutoCompleteText. The view under
                            // edtCountry must be that class or a subclass of it.
                            CustomAutoCompleteText customAutoCompleteText = (CustomAutoCompleteText) ViewBindings.findChildViewById(rootView, i);
                            if (customAutoCompleteText != null) {
                                i = com.evdedor.miandroid.R.id.edtEmailId;
                                TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                if (textInputEditText4 != null) {
                                    i = com.evdedor.miandroid.R.id.edtFax;
                                    TextInputEditText textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                    if (textInputEditText5 != null) {
                                        i = com.evdedor.miandroid.R.id.edtFirstName;
                                        TextInputEditText textInputEditText6 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                        if (textInputEditText6 != null) {
                                            i = com.evdedor.miandroid.R.id.edtHome;
                                            TextInputEditText textInputEditText7 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                            if (textInputEditText7 != null) {
                                                i = com.evdedor.miandroid.R.id.edtLastName;
                                                TextInputEditText textInputEditText8 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                                if (textInputEditText8 != null) {
                                                    i = com.evdedor.miandroid.R.id.edtMobile;
                                                    TextInputEditText textInputEditText9 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                                    if (textInputEditText9 != null) {
                                                        i = com.evdedor.miandroid.R.id.edtReg;
                                                        TextInputEditText textInputEditText10 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                                        if (textInputEditText10 != null) {
                                                            i = com.evdedor.miandroid.R.id.edtShippingCity;
                                                            TextInputEditText textInputEditText11 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                                            if (textInputEditText11 != null) {
                                                                i = com.evdedor.miandroid.R.id.edtShippingCountry;
                                                                // Same cast rule as edtCountry, applied to the view
                                                                // under edtShippingCountry.
                                                                CustomAutoCompleteText customAutoCompleteText2 = (CustomAutoCompleteText) ViewBindings.findChildViewById(rootView, i);
                                                                if (customAutoCompleteText2 != null) {
                                                                    i = com.evdedor.miandroid.R.id.edtShippingState;
                                                                    TextInputEditText textInputEditText12 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                                                    if (textInputEditText12 != null) {
                                                                        i = com.evdedor.miandroid.R.id.edtShippingStreet1;
                                                                        TextInputEditText textInputEditText13 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                                                        if (textInputEditText13 != null) {
                                                                            i = com.evdedor.miandroid.R.id.edtShippingStreet2;
                                                                            TextInputEditText textInputEditText14 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                                                            if (textInputEditText14 != null) {
                                                                                i = com.evdedor.miandroid.R.id.edtShippingZip;
                                                                                TextInputEditText textInputEditText15 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                                                                if (textInputEditText15 != null) {
                                                                                    i = com.evdedor.miandroid.R.id.edtState;
                                                                                    TextInputEditText textInputEditText16 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (textInputEditText16 != null) {
                                                                                        i = com.evdedor.miandroid.R.id.edtStreet1;
                                                                                        TextInputEditText textInputEditText17 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (textInputEditText17 != null) {
                                                                                            i = com.evdedor.miandroid.R.id.edtStreet2;
                                                                                            TextInputEditText textInputEditText18 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                                                                            if (textInputEditText18 != null) {
                                                                                                i = com.evdedor.miandroid.R.id.edtTax;
                                                                                                TextInputEditText textInputEditText19 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                                                                                if (textInputEditText19 != null) {
                                                                                                    i = com.evdedor.miandroid.R.id.edtZip;
                                                                                                    TextInputEditText textInputEditText20 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (textInputEditText20 != null) {
                                                                                                        // Worked case: if edtZip is found but
                                                                                                        // imgBillingAddressHeader is absent, i already holds
                                                                                                        // R.id.imgBillingAddressHeader when this check
                                                                                                        // fails. The exception message then ends with
                                                                                                        // id/imgBillingAddressHeader, and the 24 views
                                                                                                        // already found are discarded without being stored
                                                                                                        // anywhere.
                                                                                                        i = com.evdedor.miandroid.R.id.imgBillingAddressHeader;
                                                                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (imageView != null) {
                                                                                                            i = com.evdedor.miandroid.R.id.imgMainContactHeader;
                                                                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                                            if (imageView2 != null) {
                                                                                                                i = com.evdedor.miandroid.R.id.imgShippingAddressHeader;
                                                                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                if (imageView3 != null) {
                                                                                                                    // The TextInputLayout lookups start here and follow
                                                                                                                    // the same name order as the fields. Removing any
                                                                                                                    // one of these ids from the layout makes bind throw,
                                                                                                                    // even if the matching edit text id remains.
                                                                                                                    i = com.evdedor.miandroid.R.id.inputLayoutBusiness;
                                                                                                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                    if (textInputLayout != null) {
                                                                                                                        i = com.evdedor.miandroid.R.id.inputLayoutCity;
                                                                                                                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                        if (textInputLayout2 != null) {
                                                                                                                            i = com.evdedor.miandroid.R.id.inputLayoutCompanyName;
                                                                                                                            TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                            if (textInputLayout3 != null) {
                                                                                                                                i = com.evdedor.miandroid.R.id.inputLayoutCountry;
                                                                                                                                TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                if (textInputLayout4 != null) {
                                                                                                                                    i = com.evdedor.miandroid.R.id.inputLayoutEmailId;
                                                                                                                                    TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                    if (textInputLayout5 != null) {
                                                                                                                                        i = com.evdedor.miandroid.R.id.inputLayoutFax;
                                                                                                                                        TextInputLayout textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                        if (textInputLayout6 != null) {
                                                                                                                                            i = com.evdedor.miandroid.R.id.inputLayoutFirstName;
                                                                                                                                            TextInputLayout textInputLayout7 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                            if (textInputLayout7 != null) {
                                                                                                                                                i = com.evdedor.miandroid.R.id.inputLayoutHome;
                                                                                                                                                TextInputLayout textInputLayout8 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                if (textInputLayout8 != null) {
                                                                                                                                                    i = com.evdedor.miandroid.R.id.inputLayoutLastName;
                                                                                                                                                    TextInputLayout textInputLayout9 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                    if (textInputLayout9 != null) {
                                                                                                                                                        i = com.evdedor.miandroid.R.id.inputLayoutMobile;
                                                                                                                                                        TextInputLayout textInputLayout10 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                        if (textInputLayout10 != null) {
                                                                                                                                                            i = com.evdedor.miandroid.R.id.inputLayoutRegNo;
                                                                                                                                                            TextInputLayout textInputLayout11 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                            if (textInputLayout11 != null) {
                                                                                                                                                                i = com.evdedor.miandroid.R.id.inputLayoutShippingCity;
                                                                                                                                                                TextInputLayout textInputLayout12 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                if (textInputLayout12 != null) {
                                                                                                                                                                    i = com.evdedor.miandroid.R.id.inputLayoutShippingCountry;
                                                                                                                                                                    TextInputLayout textInputLayout13 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                    if (textInputLayout13 != null) {
                                                                                                                                                                        i = com.evdedor.miandroid.R.id.inputLayoutShippingState;
                                                                                                                                                                        TextInputLayout textInputLayout14 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                        if (textInputLayout14 != null) {
                                                                                                                                                                            i = com.evdedor.miandroid.R.id.inputLayoutShippingStreet1;
                                                                                                                                                                            TextInputLayout textInputLayout15 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                            if (textInputLayout15 != null) {
                                                                                                                                                                                i = com.evdedor.miandroid.R.id.inputLayoutShippingStreet2;
                                                                                                                                                                                TextInputLayout textInputLayout16 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                if (textInputLayout16 != null) {
                                                                                                                                                                                    i = com.evdedor.miandroid.R.id.inputLayoutShippingZip;
                                                                                                                                                                                    TextInputLayout textInputLayout17 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                    if (textInputLayout17 != null) {
                                                                                                                                                                                        i = com.evdedor.miandroid.R.id.inputLayoutState;
                                                                                                                                                                                        TextInputLayout textInputLayout18 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                        if (textInputLayout18 != null) {
                                                                                                                                                                                            i = com.evdedor.miandroid.R.id.inputLayoutStreet1;
                                                                                                                                                                                            TextInputLayout textInputLayout19 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                            if (textInputLayout19 != null) {
                                                                                                                                                                                                i = com.evdedor.miandroid.R.id.inputLayoutStreet2;
                                                                                                                                                                                                TextInputLayout textInputLayout20 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                if (textInputLayout20 != null) {
                                                                                                                                                                                                    i = com.evdedor.miandroid.R.id.inputLayoutTaxId;
                                                                                                                                                                                                    TextInputLayout textInputLayout21 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                    if (textInputLayout21 != null) {
                                                                                                                                                                                                        i = com.evdedor.miandroid.R.id.inputLayoutZip;
                                                                                                                                                                                                        TextInputLayout textInputLayout22 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                        if (textInputLayout22 != null) {
                                                                                                                                                                                                            // Section containers follow. bind only checks that
                                                                                                                                                                                                            // they exist and have the cast type; their
                                                                                                                                                                                                            // visibility and children stay as the layout
                                                                                                                                                                                                            // inflated them.
                                                                                                                                                                                                            i = com.evdedor.miandroid.R.id.layoutBillingAddressDetails;
                                                                                                                                                                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                            if (linearLayout != null) {
                                                                                                                                                                                                                i = com.evdedor.miandroid.R.id.layoutBillingAddressHeader;
                                                                                                                                                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                if (linearLayout2 != null) {
                                                                                                                                                                                                                    i = com.evdedor.miandroid.R.id.layoutMainContactDetails;
                                                                                                                                                                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                    if (linearLayout3 != null) {
                                                                                                                                                                                                                        i = com.evdedor.miandroid.R.id.layoutMainContactHeader;
                                                                                                                                                                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                        if (linearLayout4 != null) {
                                                                                                                                                                                                                            i = com.evdedor.miandroid.R.id.layoutRegNo;
                                                                                                                                                                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                            if (linearLayout5 != null) {
                                                                                                                                                                                                                                i = com.evdedor.miandroid.R.id.layoutShippingAddressDetails;
                                                                                                                                                                                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                if (linearLayout6 != null) {
                                                                                                                                                                                                                                    i = com.evdedor.miandroid.R.id.layoutShippingAddressHeader;
                                                                                                                                                                                                                                    // The only RelativeLayout cast in bind. Changing
                                                                                                                                                                                                                                    // this container's class means changing the field,
                                                                                                                                                                                                                                    // the constructor parameter and this cast together.
                                                                                                                                                                                                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                    if (relativeLayout != null) {
                                                                                                                                                                                                                                        i = com.evdedor.miandroid.R.id.layoutVat;
                                                                                                                                                                                                                                        LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                        if (linearLayout7 != null) {
                                                                                                                                                                                                                                            i = com.evdedor.miandroid.R.id.lineViewVat;
                                                                                                                                                                                                                                            // Plain View fields need no cast, so this lookup can
                                                                                                                                                                                                                                            // fail only by returning null.
                                                                                                                                                                                                                                            View view = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                            if (view != null) {
                                                                                                                                                                                                                                                i = com.evdedor.miandroid.R.id.mainLayout;
                                                                                                                                                                                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                if (linearLayout8 != null) {
                                                                                                                                                                                                                                                    i = com.evdedor.miandroid.R.id.nestedScrollView;
                                                                                                                                                                                                                                                    // Once this lookup succeeds, bind casts the root
                                                                                                                                                                                                                                                    // itself. That cast is outside the null checks, so a
                                                                                                                                                                                                                                                    // root that is not a LinearLayout throws
                                                                                                                                                                                                                                                    // ClassCastException there instead of the
                                                                                                                                                                                                                                                    // missing-view exception.
                                                                                                                                                                                                                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                    if (nestedScrollView != null) {
                                                                                                                                                                                                                                                        // The root is taken as it is rather than looked up,
                                                                                                                                                                                                                                                        // because findChildViewById searches only below
                                                                                                                                                                                                                                                        // rootView. This single object later fills both the
                                                                                                                                                                                                                                                        // rootView and rootLayout constructor slots.
                                                                                                                                                                                                                                                        LinearLayout linearLayout9 = (LinearLayout) rootView;
                                                                                                                                                                                                                                                        // Lookups resume with the remaining children. i
                                                                                                                                                                                                                                                        // still held nestedScrollView's id and is
                                                                                                                                                                                                                                                        // overwritten here, so a missing rootlayoutRegNoVat
                                                                                                                                                                                                                                                        // is reported under its own name.
                                                                                                                                                                                                                                                        i = com.evdedor.miandroid.R.id.rootlayoutRegNoVat;
                                                                                                                                                                                                                                                        LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                        if (linearLayout10 != null) {
                                                                                                                                                                                                                                                            i = com.evdedor.miandroid.R.id.tvBillingAddressHeader;
                                                                                                                                                                                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                            if (textView != null) {
                                                                                                                                                                                                                                                                i = com.evdedor.miandroid.R.id.tvMainContactHeader;
                                                                                                                                                                                                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                if (textView2 != null) {
                                                                                                                                                                                                                                                                    i = com.evdedor.miandroid.R.id.tvShippingAddressHeader;
                                                                                                                                                                                                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                    if (textView3 != null) {
                                                                                                                                                                                                                                                                        i = com.evdedor.miandroid.R.id.viewBillingAddressHeader;
                                                                                                                                                                                                                                                                        // The plain View lookups that close the chain. Like
                                                                                                                                                                                                                                                                        // lineViewVat, each one checks presence only.
                                                                                                                                                                                                                                                                        View view2 = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                        if (view2 != null) {
                                                                                                                                                                                                                                                                            i = com.evdedor.miandroid.R.id.viewMainContactHeader;
                                                                                                                                                                                                                                                                            View view3 = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                            if (view3 != null) {
                                                                                                                                                                                                                                                                                i = com.evdedor.miandroid.R.id.viewMainDetail1;
                                                                                                                                                                                                                                                                                View view4 = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                if (view4 != null) {
                                                                                                                                                                                                                                                                                    i = com.evdedor.miandroid.R.id.viewMainDetail2;
                                                                                                                                                                                                                                                                                    View view5 = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                    if (view5 != null) {
                                                                                                                                                                                                                                                                                        // Worked case: this is the last of the 69 lookups.
                                                                                                                                                                                                                                                                                        // If only this id is missing, the 68 before it all
                                                                                                                                                                                                                                                                                        // succeed, i then holds
                                                                                                                                                                                                                                                                                        // R.id.viewShippingAddressHeader, and the message
                                                                                                                                                                                                                                                                                        // names it while none of the found views is kept.
                                                                                                                                                                                                                                                                                        i = com.evdedor.miandroid.R.id.viewShippingAddressHeader;
                                                                                                                                                                                                                                                                                        View view6 = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                        if (view6 != null) {
                                                                                                                                                                                                                                                                                            // Arguments are positional and must match the
                                                                                                                                                                                                                                                                                            // constructor's parameter order exactly.
                                                                                                                                                                                                                                                                                            // linearLayout9 appears twice: first as rootView,
                                                                                                                                                                                                                                                                                            // and again in the rootLayout slot between
                                                                                                                                                                                                                                                                                            // nestedScrollView and linearLayout10.
                                                                                                                                                                                                                                                                                            return new NewEditContactDetailsBinding(linearLayout9, materialButton, appCompatCheckBox, textInputEditText, textInputEditText2, textInputEditText3, customAutoCompleteText, textInputEditText4, textInputEditText5, textInputEditText6, textInputEditText7, textInputEditText8, textInputEditText9, textInputEditText10, textInputEditText11, customAutoCompleteText2, textInputEditText12, textInputEditText13, textInputEditText14, textInputEditText15, textInputEditText16, textInputEditText17, textInputEditText18, textInputEditText19, textInputEditText20, imageView, imageView2, imageView3, textInputLayout, textInputLayout2, textInputLayout3, textInputLayout4, textInputLayout5, textInputLayout6, textInputLayout7, textInputLayout8, textInputLayout9, textInputLayout10, textInputLayout11, textInputLayout12, textInputLayout13, textInputLayout14, textInputLayout15, textInputLayout16, textInputLayout17, textInputLayout18, textInputLayout19, textInputLayout20, textInputLayout21, textInputLayout22, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, relativeLayout, linearLayout7, view, linearLayout8, nestedScrollView, linearLayout9, linearLayout10, textView, textView2, textView3, view2, view3, view4, view5, view6);
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since every path where all lookups succeed
        // returns above. getResourceName turns the numeric id in i into its full
        // package:type/entry name, so a missing edtFax gives a message ending in id/edtFax.
        // Callers that catch this must catch NullPointerException, because that is the type
        // thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

  /**
   * Unlike the fields, the column getters depend on ids that bind never checks, and they store
   * nothing. Each call runs a fresh findViewById from rootView, which also tests the root's own id
   * before searching its descendants.
   */
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getLayoutColumns() {
    // findViewById's generic return type is inferred from this method's LinearLayout return type.
    // A view of another class under layoutColumns therefore shows up as ClassCastException inside
    // this method.
    return rootView.findViewById(com.evdedor.miandroid.R.id.layoutColumns);
  }

  /**
   * Same lookup pattern as getLayoutColumns, for id layoutEndColumn. Each call walks the view tree
   * again, so a caller that needs the view often can keep the returned reference.
   */
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getLayoutEndColumn() {
    // Returns whatever view under layoutEndColumn the search reaches first, cast to LinearLayout.
    return rootView.findViewById(com.evdedor.miandroid.R.id.layoutEndColumn);
  }

  /**
   * Same pattern for id layoutMiddleColumn. Nothing here ties this getter's result to the other
   * column getters or to the bound fields.
   */
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getLayoutMiddleColumn() {
    // The search starts at rootView, the same root that getRoot returns.
    return rootView.findViewById(com.evdedor.miandroid.R.id.layoutMiddleColumn);
  }

  /**
   * Same pattern for id layoutStartColumn. Like the other three column getters, it is the only
   * access this class gives to that id.
   */
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getLayoutStartColumn() {
    // A fresh lookup on every call, so the result reflects the view tree as it is at call time,
    // including views added after bind.
    return rootView.findViewById(com.evdedor.miandroid.R.id.layoutStartColumn);
  }
}

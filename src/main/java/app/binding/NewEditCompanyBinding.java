/*
 * Holds typed, final references to the views of the new_edit_company layout: text inputs with
 * their TextInputLayout wrappers, two MaterialAutoCompleteTextView pickers, a custom autocomplete
 * field, image views, labels, layout containers, a spinner, and a segmented button group with five
 * buttons. inflate builds the view tree unattached, can add it to a parent, then calls bind. bind
 * looks up every required view under the root and calls the private constructor only when all are
 * found. The first missing id ends the search with a NullPointerException naming that id. The root
 * must be a LinearLayout and is stored as both rootView and base_layout.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.Segmentedbutton.SegmentedButton;
import com.evdedor.Segmentedbutton.SegmentedButtonGroup;
import com.evdedor.Utility.CustomAutoCompleteText;
import com.evdedor.miandroid.R;

public final class NewEditCompanyBinding implements ViewBinding {
    /**
     * Bound from the view with id viewAddressDetails, not from an id that matches this field's
     * name. It is declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View addressDetailsView;
    /**
     * Bound from id viewAddressHeader.
     */
    @NonNull
    public final View addressHeaderView;
    /**
     * Bound from id viewDividerSign.
     */
    @NonNull
    public final View dividerSignView;
    /**
     * Bound from id autoCurrencyValue. The field name and the resource id differ, so searching the
     * layout for gridCurrencyValue finds nothing.
     */
    @NonNull
    public final MaterialAutoCompleteTextView gridCurrencyValue;
    /**
     * Bound from id autoLanguageValue, which is the same kind of name mismatch as the currency
     * picker above.
     */
    @NonNull
    public final MaterialAutoCompleteTextView gridLanguageValue;
    /**
     * The edt fields share the TextInputEditText type, so bind's call must pass them in the
     * constructor's positional order. A swapped pair still compiles but puts the wrong view in a
     * field.
     */
    @NonNull
    public final TextInputEditText edtCity;
    @NonNull
    public final TextInputEditText edtCompanyName;
    /**
     * Typed as CustomAutoCompleteText, not TextInputEditText. The view under edtCountry in the
     * layout must be that class or a subclass, or bind fails with ClassCastException at the
     * assignment.
     */
    @NonNull
    public final CustomAutoCompleteText edtCountry;
    @NonNull
    public final TextInputEditText edtEmailId;
    @NonNull
    public final TextInputEditText edtFax;
    @NonNull
    public final TextInputEditText edtMobile;
    @NonNull
    public final TextInputEditText edtPhone;
    @NonNull
    public final TextInputEditText edtReg;
    @NonNull
    public final TextInputEditText edtState;
    @NonNull
    public final TextInputEditText edtStreet1;
    @NonNull
    public final TextInputEditText edtStreet2;
    @NonNull
    public final TextInputEditText edtTaxId;
    @NonNull
    public final TextInputEditText edtWebSite;
    @NonNull
    public final TextInputEditText edtZip;
    /**
     * A TextView found under financialYearValue. It is distinct from textFinancialYear further
     * down, and both must exist in the layout.
     */
    @NonNull
    public final TextView financialYearValue;
    @NonNull
    public final ImageView imgAddressHeader;
    @NonNull
    public final ImageView imgCompany;
    /**
     * A LinearLayout despite the img prefix. It is a container, not an ImageView, and is found
     * under id imgLayout.
     */
    @NonNull
    public final LinearLayout imgLayout;
    @NonNull
    public final ImageView imgSettingsHeader;
    @NonNull
    public final ImageView imgSign1;
    @NonNull
    public final ImageView imgSign2;
    @NonNull
    public final ImageView imgSignPlus;
    @NonNull
    public final ImageView imgSignPlus2;
    /**
     * Fourteen TextInputLayout fields follow, each found under the id of the same name. With
     * tvCurrencyHeader and tvLanguageHeader they make up the sixteen TextInputLayout fields.
     */
    @NonNull
    public final TextInputLayout inputLayoutCity;
    @NonNull
    public final TextInputLayout inputLayoutCompanyName;
    @NonNull
    public final TextInputLayout inputLayoutCountry;
    @NonNull
    public final TextInputLayout inputLayoutEmailId;
    @NonNull
    public final TextInputLayout inputLayoutFax;
    @NonNull
    public final TextInputLayout inputLayoutMobile;
    @NonNull
    public final TextInputLayout inputLayoutPhone;
    @NonNull
    public final TextInputLayout inputLayoutReg;
    @NonNull
    public final TextInputLayout inputLayoutState;
    @NonNull
    public final TextInputLayout inputLayoutStreet1;
    @NonNull
    public final TextInputLayout inputLayoutStreet2;
    @NonNull
    public final TextInputLayout inputLayoutTaxId;
    @NonNull
    public final TextInputLayout inputLayoutWebsite;
    @NonNull
    public final TextInputLayout inputLayoutZip;
    @NonNull
    public final LinearLayout layoutAddressDetails;
    @NonNull
    public final LinearLayout layoutAddressHeader;
    @NonNull
    public final LinearLayout layoutCurrency;
    @NonNull
    public final LinearLayout layoutDecimalsPlaces;
    @NonNull
    public final LinearLayout layoutDefaultDate;
    @NonNull
    public final LinearLayout layoutFinancialYear;
    @NonNull
    public final LinearLayout layoutInitial;
    @NonNull
    public final LinearLayout layoutLanguage;
    @NonNull
    public final LinearLayout layoutLanguageCurrency;
    @NonNull
    public final LinearLayout layoutLogo;
    @NonNull
    public final LinearLayout layoutSettingsHeader;
    @NonNull
    public final LinearLayout layoutSignatureHeader;
    @NonNull
    public final LinearLayout layoutTextSign1;
    @NonNull
    public final LinearLayout layoutTextSign2;
    @NonNull
    public final LinearLayout linearAddSign1;
    @NonNull
    public final LinearLayout linearAddSign2;
    /**
     * Bound from id viewSettingsDetail. It is declared among the layout fields but looked up near
     * the end of bind, together with the other plain View lookups.
     */
    @NonNull
    public final View viewSettingsDetail;
    @NonNull
    public final LinearLayout linearSettingsDetails;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final NestedScrollView nestedScrollView;
    /**
     * The only private field. It holds the same LinearLayout object given to bind, which getRoot
     * returns and base_layout also stores.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * An AppCompatSpinner despite the segmented prefix, found under id segmentedGroupCompany.
     */
    @NonNull
    public final AppCompatSpinner segmentedGroupCompany;
    /**
     * A SegmentedButtonGroup found under segmentedGroupCompanyOld. Like every other field it must
     * exist in the layout, or bind fails.
     */
    @NonNull
    public final SegmentedButtonGroup segmentedGroupCompanyOld;

    @NonNull
    public final TextView textFinancialYear;
    @NonNull
    public final TextView textLogo;
    @NonNull
    public final TextView tvAddSignature;
    @NonNull
    public final TextView tvAddSignatureNewCompany;
    @NonNull
    public final TextView tvAddressHeader;
    /**
     * Typed TextInputLayout, not TextView, despite the tv prefix. The same holds for
     * tvLanguageHeader.
     */
    @NonNull
    public final TextInputLayout tvCurrencyHeader;
    @NonNull
    public final TextView tvDecimalPlaces;
    @NonNull
    public final TextView tvDefaultDueDate;
    @NonNull
    public final TextView tvDueDateValue;
    @NonNull
    public final TextInputLayout tvLanguageHeader;
    @NonNull
    public final TextView tvSettingHeader;
    @NonNull
    public final TextView tvSignatureHeader;
    @NonNull
    public final View viewSettingsHeader;

    /**
     * The five cbtn fields come from ids Cbtn0 to Cbtn4 and reach the constructor as btn1 to btn5.
     * Each parameter number is one higher than its field number, so btn3 fills cbtn2.
     */
    @NonNull
    public final SegmentedButton cbtn0;
    @NonNull
    public final SegmentedButton cbtn1;
    @NonNull
    public final SegmentedButton cbtn2;
    @NonNull
    public final SegmentedButton cbtn3;
    @NonNull
    public final SegmentedButton cbtn4;

    /**
     * Not looked up by id: bind casts the root itself to LinearLayout. This is therefore the same
     * object as rootView and the value of getRoot.
     */
    @NonNull
    public final LinearLayout base_layout;

    /**
     * Only bind calls this private constructor, after every view has been found. Each argument
     * goes into the field of the same name, except btn1 to btn5, which fill cbtn0 to cbtn4. Many
     * parameters share a type, such as the thirteen TextInputEditText and sixteen TextInputLayout
     * ones, so the order here and in bind's call must match exactly. A swapped pair compiles yet
     * binds the wrong views.
     */
    private NewEditCompanyBinding(@NonNull LinearLayout rootView, @NonNull View addressDetailsView, @NonNull View addressHeaderView, @NonNull View dividerSignView, @NonNull MaterialAutoCompleteTextView gridCurrencyValue, @NonNull MaterialAutoCompleteTextView gridLanguageValue, @NonNull TextInputEditText edtCity, @NonNull TextInputEditText edtCompanyName, @NonNull CustomAutoCompleteText edtCountry, @NonNull TextInputEditText edtEmailId, @NonNull TextInputEditText edtFax, @NonNull TextInputEditText edtMobile, @NonNull TextInputEditText edtPhone, @NonNull TextInputEditText edtReg, @NonNull TextInputEditText edtState, @NonNull TextInputEditText edtStreet1, @NonNull TextInputEditText edtStreet2, @NonNull TextInputEditText edtTaxId, @NonNull TextInputEditText edtWebSite, @NonNull TextInputEditText edtZip, @NonNull TextView financialYearValue, @NonNull ImageView imgAddressHeader, @NonNull ImageView imgCompany, @NonNull LinearLayout imgLayout, @NonNull ImageView imgSettingsHeader, @NonNull ImageView imgSign1, @NonNull ImageView imgSign2, @NonNull ImageView imgSignPlus, @NonNull ImageView imgSignPlus2, @NonNull TextInputLayout inputLayoutCity, @NonNull TextInputLayout inputLayoutCompanyName, @NonNull TextInputLayout inputLayoutCountry, @NonNull TextInputLayout inputLayoutEmailId, @NonNull TextInputLayout inputLayoutFax, @NonNull TextInputLayout inputLayoutMobile, @NonNull TextInputLayout inputLayoutPhone, @NonNull TextInputLayout inputLayoutReg, @NonNull TextInputLayout inputLayoutState, @NonNull TextInputLayout inputLayoutStreet1, @NonNull TextInputLayout inputLayoutStreet2, @NonNull TextInputLayout inputLayoutTaxId, @NonNull TextInputLayout inputLayoutWebsite, @NonNull TextInputLayout inputLayoutZip, @NonNull LinearLayout layoutAddressDetails, @NonNull LinearLayout layoutAddressHeader, @NonNull LinearLayout layoutCurrency, @NonNull LinearLayout layoutDecimalsPlaces, @NonNull LinearLayout layoutDefaultDate, @NonNull LinearLayout layoutFinancialYear, @NonNull LinearLayout layoutInitial, @NonNull LinearLayout layoutLanguage, @NonNull LinearLayout layoutLanguageCurrency, @NonNull LinearLayout layoutLogo, @NonNull LinearLayout layoutSettingsHeader, @NonNull LinearLayout layoutSignatureHeader, @NonNull LinearLayout layoutTextSign1, @NonNull LinearLayout layoutTextSign2, @NonNull LinearLayout linearAddSign1, @NonNull LinearLayout linearAddSign2, @NonNull View viewSettingsDetail, @NonNull LinearLayout linearSettingsDetails, @NonNull LinearLayout mainLayout, @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatSpinner segmentedGroupCompany, @NonNull SegmentedButtonGroup segmentedGroupCompanyOld, @NonNull TextView textFinancialYear, @NonNull TextView textLogo, @NonNull TextView tvAddSignature, @NonNull TextView tvAddSignatureNewCompany, @NonNull TextView tvAddressHeader, @NonNull TextInputLayout tvCurrencyHeader, @NonNull TextView tvDecimalPlaces, @NonNull TextView tvDefaultDueDate, @NonNull TextView tvDueDateValue, @NonNull TextInputLayout tvLanguageHeader, @NonNull TextView tvSettingHeader, @NonNull TextView tvSignatureHeader, @NonNull View viewSettingsHeader, SegmentedButton btn1, SegmentedButton btn2, SegmentedButton btn3, SegmentedButton btn4, SegmentedButton btn5, LinearLayout base_layout) {
        // The root is stored privately. Outside code reaches it through getRoot or through the
        // public base_layout, which holds the same object.
        this.rootView = rootView;
        this.addressDetailsView = addressDetailsView;
        this.addressHeaderView = addressHeaderView;
        this.dividerSignView = dividerSignView;
        this.gridCurrencyValue = gridCurrencyValue;
        this.gridLanguageValue = gridLanguageValue;
        this.edtCity = edtCity;
        this.edtCompanyName = edtCompanyName;
        this.edtCountry = edtCountry;
        this.edtEmailId = edtEmailId;
        this.edtFax = edtFax;
        this.edtMobile = edtMobile;
        this.edtPhone = edtPhone;
        this.edtReg = edtReg;
        this.edtState = edtState;
        this.edtStreet1 = edtStreet1;
        this.edtStreet2 = edtStreet2;
        this.edtTaxId = edtTaxId;
        this.edtWebSite = edtWebSite;
        this.edtZip = edtZip;
        this.financialYearValue = financialYearValue;
        this.imgAddressHeader = imgAddressHeader;
        this.imgCompany = imgCompany;
        this.imgLayout = imgLayout;
        this.imgSettingsHeader = imgSettingsHeader;
        this.imgSign1 = imgSign1;
        this.imgSign2 = imgSign2;
        this.imgSignPlus = imgSignPlus;
        this.imgSignPlus2 = imgSignPlus2;
        this.inputLayoutCity = inputLayoutCity;
        this.inputLayoutCompanyName = inputLayoutCompanyName;
        this.inputLayoutCountry = inputLayoutCountry;
        this.inputLayoutEmailId = inputLayoutEmailId;
        this.inputLayoutFax = inputLayoutFax;
        this.inputLayoutMobile = inputLayoutMobile;
        this.inputLayoutPhone = inputLayoutPhone;
        this.inputLayoutReg = inputLayoutReg;
        this.inputLayoutState = inputLayoutState;
        this.inputLayoutStreet1 = inputLayoutStreet1;
        this.inputLayoutStreet2 = inputLayoutStreet2;
        this.inputLayoutTaxId = inputLayoutTaxId;
        this.inputLayoutWebsite = inputLayoutWebsite;
        this.inputLayoutZip = inputLayoutZip;
        this.layoutAddressDetails = layoutAddressDetails;
        this.layoutAddressHeader = layoutAddressHeader;
        this.layoutCurrency = layoutCurrency;
        this.layoutDecimalsPlaces = layoutDecimalsPlaces;
        this.layoutDefaultDate = layoutDefaultDate;
        this.layoutFinancialYear = layoutFinancialYear;
        this.layoutInitial = layoutInitial;
        this.layoutLanguage = layoutLanguage;
        this.layoutLanguageCurrency = layoutLanguageCurrency;
        this.layoutLogo = layoutLogo;
        this.layoutSettingsHeader = layoutSettingsHeader;
        this.layoutSignatureHeader = layoutSignatureHeader;
        this.layoutTextSign1 = layoutTextSign1;
        this.layoutTextSign2 = layoutTextSign2;
        this.linearAddSign1 = linearAddSign1;
        this.linearAddSign2 = linearAddSign2;
        this.viewSettingsDetail = viewSettingsDetail;
        this.linearSettingsDetails = linearSettingsDetails;
        this.mainLayout = mainLayout;
        this.nestedScrollView = nestedScrollView;
        this.segmentedGroupCompany = segmentedGroupCompany;
        this.segmentedGroupCompanyOld = segmentedGroupCompanyOld;
        this.textFinancialYear = textFinancialYear;
        this.textLogo = textLogo;
        this.tvAddSignature = tvAddSignature;
        this.tvAddSignatureNewCompany = tvAddSignatureNewCompany;
        this.tvAddressHeader = tvAddressHeader;
        this.tvCurrencyHeader = tvCurrencyHeader;
        this.tvDecimalPlaces = tvDecimalPlaces;
        this.tvDefaultDueDate = tvDefaultDueDate;
        this.tvDueDateValue = tvDueDateValue;
        this.tvLanguageHeader = tvLanguageHeader;
        this.tvSettingHeader = tvSettingHeader;
        this.tvSignatureHeader = tvSignatureHeader;
        this.viewSettingsHeader = viewSettingsHeader;
        // The index shift happens here: parameter btn1 holds the view found under Cbtn0, and btn5
        // holds the one found under Cbtn4.
        this.cbtn0 = btn1;
        this.cbtn1 = btn2;
        this.cbtn2 = btn3;
        this.cbtn3 = btn4;
        this.cbtn4 = btn5;
        // bind passes the root cast to LinearLayout here, so base_layout and rootView refer to one
        // object for every binding it creates.
        this.base_layout = base_layout;
    }

    /**
     * Stores each required view's resource id, then looks that view up under root. A null result
     * breaks out of the labelled block and skips the constructor call. Execution then falls to the
     * code after the block, which turns the last stored id into its resource name and throws. The
     * binding is built and returned only when all lookups return non-null, so this method never
     * returns null.
     */
    @NonNull
    public static NewEditCompanyBinding bind(@NonNull View root) {
        // Holds the id of the lookup in progress. Every break follows an assignment, so after the
        // block this names exactly the view that was missing.
        int id;
        // A labelled block used as a forward jump: break missingId leaves it from any check and
        // bypasses the return. The label shares its name with the String local declared after the
        // block, which Java allows because labels and variables live in separate namespaces.
        missingId:
        {
            // Lookup order decides which id is reported. If Cbtn2 and edtZip were both absent, the
            // message would name Cbtn2, because the segmented buttons are checked first and the
            // search stops at the first gap.
            id = R.id.Cbtn0;
            // findChildViewById infers its return type from the target variable, so the cast to
            // SegmentedButton happens here. A view of another class under this id throws
            // ClassCastException rather than the missing-view exception.
            SegmentedButton btn1 = ViewBindings.findChildViewById(root, id);
            if (btn1 == null) {
                break missingId;
            }
            id = R.id.Cbtn1;
            SegmentedButton btn2 = ViewBindings.findChildViewById(root, id);
            if (btn2 == null) {
                break missingId;
            }
            id = R.id.Cbtn2;
            SegmentedButton btn3 = ViewBindings.findChildViewById(root, id);
            if (btn3 == null) {
                break missingId;
            }
            id = R.id.Cbtn3;
            SegmentedButton btn4 = ViewBindings.findChildViewById(root, id);
            if (btn4 == null) {
                break missingId;
            }
            id = R.id.Cbtn4;
            SegmentedButton btn5 = ViewBindings.findChildViewById(root, id);
            if (btn5 == null) {
                break missingId;
            }
            // The currency picker is found by id autoCurrencyValue and stored as
            // gridCurrencyValue.
            id = R.id.autoCurrencyValue;
            MaterialAutoCompleteTextView gridCurrencyValue = ViewBindings.findChildViewById(root, id);
            if (gridCurrencyValue == null) {
                break missingId;
            }
            id = R.id.autoLanguageValue;
            MaterialAutoCompleteTextView gridLanguageValue = ViewBindings.findChildViewById(root, id);
            if (gridLanguageValue == null) {
                break missingId;
            }
            id = R.id.edtCity;
            TextInputEditText edtCity = ViewBindings.findChildViewById(root, id);
            if (edtCity == null) {
                break missingId;
            }
            id = R.id.edtCompanyName;
            TextInputEditText edtCompanyName = ViewBindings.findChildViewById(root, id);
            if (edtCompanyName == null) {
                break missingId;
            }
            id = R.id.edtCountry;
            // This is the only lookup of type CustomAutoCompleteText, so the country view in the
            // layout must be of that type.
            CustomAutoCompleteText edtCountry = ViewBindings.findChildViewById(root, id);
            if (edtCountry == null) {
                break missingId;
            }
            id = R.id.edtEmailId;
            TextInputEditText edtEmailId = ViewBindings.findChildViewById(root, id);
            if (edtEmailId == null) {
                break missingId;
            }
            id = R.id.edtFax;
            TextInputEditText edtFax = ViewBindings.findChildViewById(root, id);
            if (edtFax == null) {
                break missingId;
            }
            id = R.id.edtMobile;
            TextInputEditText edtMobile = ViewBindings.findChildViewById(root, id);
            if (edtMobile == null) {
                break missingId;
            }
            id = R.id.edtPhone;
            TextInputEditText edtPhone = ViewBindings.findChildViewById(root, id);
            if (edtPhone == null) {
                break missingId;
            }
            id = R.id.edtReg;
            TextInputEditText edtReg = ViewBindings.findChildViewById(root, id);
            if (edtReg == null) {
                break missingId;
            }
            id = R.id.edtState;
            TextInputEditText edtState = ViewBindings.findChildViewById(root, id);
            if (edtState == null) {
                break missingId;
            }
            id = R.id.edtStreet1;
            TextInputEditText edtStreet1 = ViewBindings.findChildViewById(root, id);
            if (edtStreet1 == null) {
                break missingId;
            }
            id = R.id.edtStreet2;
            TextInputEditText edtStreet2 = ViewBindings.findChildViewById(root, id);
            if (edtStreet2 == null) {
                break missingId;
            }
            id = R.id.edtTaxId;
            TextInputEditText edtTaxId = ViewBindings.findChildViewById(root, id);
            if (edtTaxId == null) {
                break missingId;
            }
            id = R.id.edtWebSite;
            TextInputEditText edtWebSite = ViewBindings.findChildViewById(root, id);
            if (edtWebSite == null) {
                break missingId;
            }
            id = R.id.edtZip;
            TextInputEditText edtZip = ViewBindings.findChildViewById(root, id);
            if (edtZip == null) {
                break missingId;
            }
            // financialYearValue and textFinancialYear are two separate TextViews under two ids,
            // and bind fails if either is absent.
            id = R.id.financialYearValue;
            TextView financialYearValue = ViewBindings.findChildViewById(root, id);
            if (financialYearValue == null) {
                break missingId;
            }
            id = R.id.imgAddressHeader;
            ImageView imgAddressHeader = ViewBindings.findChildViewById(root, id);
            if (imgAddressHeader == null) {
                break missingId;
            }
            id = R.id.imgCompany;
            ImageView imgCompany = ViewBindings.findChildViewById(root, id);
            if (imgCompany == null) {
                break missingId;
            }
            // imgLayout is looked up as a LinearLayout, so an ImageView placed under this id would
            // fail the cast.
            id = R.id.imgLayout;
            LinearLayout imgLayout = ViewBindings.findChildViewById(root, id);
            if (imgLayout == null) {
                break missingId;
            }
            id = R.id.imgSettingsHeader;
            ImageView imgSettingsHeader = ViewBindings.findChildViewById(root, id);
            if (imgSettingsHeader == null) {
                break missingId;
            }
            id = R.id.imgSign1;
            ImageView imgSign1 = ViewBindings.findChildViewById(root, id);
            if (imgSign1 == null) {
                break missingId;
            }
            id = R.id.imgSign2;
            ImageView imgSign2 = ViewBindings.findChildViewById(root, id);
            if (imgSign2 == null) {
                break missingId;
            }
            id = R.id.imgSignPlus;
            ImageView imgSignPlus = ViewBindings.findChildViewById(root, id);
            if (imgSignPlus == null) {
                break missingId;
            }
            id = R.id.imgSignPlus2;
            ImageView imgSignPlus2 = ViewBindings.findChildViewById(root, id);
            if (imgSignPlus2 == null) {
                break missingId;
            }
            // The fourteen TextInputLayout lookups run in alphabetical order of their ids, which
            // is also the order of their constructor parameters.
            id = R.id.inputLayoutCity;
            TextInputLayout inputLayoutCity = ViewBindings.findChildViewById(root, id);
            if (inputLayoutCity == null) {
                break missingId;
            }
            id = R.id.inputLayoutCompanyName;
            TextInputLayout inputLayoutCompanyName = ViewBindings.findChildViewById(root, id);
            if (inputLayoutCompanyName == null) {
                break missingId;
            }
            id = R.id.inputLayoutCountry;
            TextInputLayout inputLayoutCountry = ViewBindings.findChildViewById(root, id);
            if (inputLayoutCountry == null) {
                break missingId;
            }
            id = R.id.inputLayoutEmailId;
            TextInputLayout inputLayoutEmailId = ViewBindings.findChildViewById(root, id);
            if (inputLayoutEmailId == null) {
                break missingId;
            }
            id = R.id.inputLayoutFax;
            TextInputLayout inputLayoutFax = ViewBindings.findChildViewById(root, id);
            if (inputLayoutFax == null) {
                break missingId;
            }
            id = R.id.inputLayoutMobile;
            TextInputLayout inputLayoutMobile = ViewBindings.findChildViewById(root, id);
            if (inputLayoutMobile == null) {
                break missingId;
            }
            id = R.id.inputLayoutPhone;
            TextInputLayout inputLayoutPhone = ViewBindings.findChildViewById(root, id);
            if (inputLayoutPhone == null) {
                break missingId;
            }
            id = R.id.inputLayoutReg;
            TextInputLayout inputLayoutReg = ViewBindings.findChildViewById(root, id);
            if (inputLayoutReg == null) {
                break missingId;
            }
            id = R.id.inputLayoutState;
            TextInputLayout inputLayoutState = ViewBindings.findChildViewById(root, id);
            if (inputLayoutState == null) {
                break missingId;
            }
            id = R.id.inputLayoutStreet1;
            TextInputLayout inputLayoutStreet1 = ViewBindings.findChildViewById(root, id);
            if (inputLayoutStreet1 == null) {
                break missingId;
            }
            id = R.id.inputLayoutStreet2;
            TextInputLayout inputLayoutStreet2 = ViewBindings.findChildViewById(root, id);
            if (inputLayoutStreet2 == null) {
                break missingId;
            }
            id = R.id.inputLayoutTaxId;
            TextInputLayout inputLayoutTaxId = ViewBindings.findChildViewById(root, id);
            if (inputLayoutTaxId == null) {
                break missingId;
            }
            id = R.id.inputLayoutWebsite;
            TextInputLayout inputLayoutWebsite = ViewBindings.findChildViewById(root, id);
            if (inputLayoutWebsite == null) {
                break missingId;
            }
            id = R.id.inputLayoutZip;
            TextInputLayout inputLayoutZip = ViewBindings.findChildViewById(root, id);
            if (inputLayoutZip == null) {
                break missingId;
            }
            // The container lookups follow. Each is cast to LinearLayout, so changing one to
            // another ViewGroup type in the layout also requires changing its field and parameter
            // type.
            id = R.id.layoutAddressDetails;
            LinearLayout layoutAddressDetails = ViewBindings.findChildViewById(root, id);
            if (layoutAddressDetails == null) {
                break missingId;
            }
            id = R.id.layoutAddressHeader;
            LinearLayout layoutAddressHeader = ViewBindings.findChildViewById(root, id);
            if (layoutAddressHeader == null) {
                break missingId;
            }
            id = R.id.layoutCurrency;
            LinearLayout layoutCurrency = ViewBindings.findChildViewById(root, id);
            if (layoutCurrency == null) {
                break missingId;
            }
            id = R.id.layoutDecimalsPlaces;
            LinearLayout layoutDecimalsPlaces = ViewBindings.findChildViewById(root, id);
            if (layoutDecimalsPlaces == null) {
                break missingId;
            }
            id = R.id.layoutDefaultDate;
            LinearLayout layoutDefaultDate = ViewBindings.findChildViewById(root, id);
            if (layoutDefaultDate == null) {
                break missingId;
            }
            id = R.id.layoutFinancialYear;
            LinearLayout layoutFinancialYear = ViewBindings.findChildViewById(root, id);
            if (layoutFinancialYear == null) {
                break missingId;
            }

            id = R.id.layoutInitial;
            LinearLayout layoutInitial = ViewBindings.findChildViewById(root, id);
            if (layoutInitial == null) {
                break missingId;
            }
            id = R.id.layoutLanguage;
            LinearLayout layoutLanguage = ViewBindings.findChildViewById(root, id);
            if (layoutLanguage == null) {
                break missingId;
            }
            id = R.id.layoutLanguageCurrency;
            LinearLayout layoutLanguageCurrency = ViewBindings.findChildViewById(root, id);
            if (layoutLanguageCurrency == null) {
                break missingId;
            }
            id = R.id.layoutLogo;
            LinearLayout layoutLogo = ViewBindings.findChildViewById(root, id);
            if (layoutLogo == null) {
                break missingId;
            }
            id = R.id.layoutSettingsHeader;
            LinearLayout layoutSettingsHeader = ViewBindings.findChildViewById(root, id);
            if (layoutSettingsHeader == null) {
                break missingId;
            }
            id = R.id.layoutSignatureHeader;
            LinearLayout layoutSignatureHeader = ViewBindings.findChildViewById(root, id);
            if (layoutSignatureHeader == null) {
                break missingId;
            }
            id = R.id.layoutTextSign1;
            LinearLayout layoutTextSign1 = ViewBindings.findChildViewById(root, id);
            if (layoutTextSign1 == null) {
                break missingId;
            }
            id = R.id.layoutTextSign2;
            LinearLayout layoutTextSign2 = ViewBindings.findChildViewById(root, id);
            if (layoutTextSign2 == null) {
                break missingId;
            }
            id = R.id.linearAddSign1;
            LinearLayout linearAddSign1 = ViewBindings.findChildViewById(root, id);
            if (linearAddSign1 == null) {
                break missingId;
            }
            id = R.id.linearAddSign2;
            LinearLayout linearAddSign2 = ViewBindings.findChildViewById(root, id);
            if (linearAddSign2 == null) {
                break missingId;
            }
            // linearSettingsDetails is checked here, although its constructor slot comes right
            // after viewSettingsDetail, which is looked up near the end. Lookup order and argument
            // order are independent; only the final call's order must match the constructor.
            id = R.id.linearSettingsDetails;
            LinearLayout linearSettingsDetails = ViewBindings.findChildViewById(root, id);
            if (linearSettingsDetails == null) {
                break missingId;
            }
            id = R.id.mainLayout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(root, id);
            if (mainLayout == null) {
                break missingId;
            }
            // The scroll container is typed as androidx NestedScrollView, so a plain ScrollView
            // under this id would fail the cast.
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(root, id);
            if (nestedScrollView == null) {
                break missingId;
            }
            // The root view itself serves as the base layout.
            LinearLayout base_layout = (LinearLayout) root;
            // base_layout above comes from a cast, not a lookup, so it cannot be missing and
            // leaves id unchanged. A root that is not a LinearLayout throws ClassCastException
            // there, before this lookup runs.
            id = R.id.segmentedGroupCompany;

            // Despite its name, this id must refer to an AppCompatSpinner or a subclass of it.
            AppCompatSpinner segmentedGroupCompany = ViewBindings.findChildViewById(root, id);
            if (segmentedGroupCompany == null) {
                break missingId;
            }
            id = R.id.segmentedGroupCompanyOld;

            // The older segmented group is still required, so bind fails if the layout drops it.
            SegmentedButtonGroup segmentedGroupCompanyOld = ViewBindings.findChildViewById(root, id);
            if (segmentedGroupCompanyOld == null) {
                break missingId;
            }

            // The label lookups follow. They are all plain TextView except tvCurrencyHeader and
            // tvLanguageHeader, which are fetched as TextInputLayout.
            id = R.id.textFinancialYear;
            TextView textFinancialYear = ViewBindings.findChildViewById(root, id);
            if (textFinancialYear == null) {
                break missingId;
            }
            id = R.id.textLogo;
            TextView textLogo = ViewBindings.findChildViewById(root, id);
            if (textLogo == null) {
                break missingId;
            }
            id = R.id.tvAddSignature;
            TextView tvAddSignature = ViewBindings.findChildViewById(root, id);
            if (tvAddSignature == null) {
                break missingId;
            }
            id = R.id.tvAddSignatureNewCompany;
            TextView tvAddSignatureNewCompany = ViewBindings.findChildViewById(root, id);
            if (tvAddSignatureNewCompany == null) {
                break missingId;
            }
            id = R.id.tvAddressHeader;
            TextView tvAddressHeader = ViewBindings.findChildViewById(root, id);
            if (tvAddressHeader == null) {
                break missingId;
            }
            // tvCurrencyHeader is fetched as a TextInputLayout, so a TextView under this id would
            // fail the cast.
            id = R.id.tvCurrencyHeader;
            TextInputLayout tvCurrencyHeader = ViewBindings.findChildViewById(root, id);
            if (tvCurrencyHeader == null) {
                break missingId;
            }
            id = R.id.tvDecimalPlaces;
            TextView tvDecimalPlaces = ViewBindings.findChildViewById(root, id);
            if (tvDecimalPlaces == null) {
                break missingId;
            }
            id = R.id.tvDefaultDueDate;
            TextView tvDefaultDueDate = ViewBindings.findChildViewById(root, id);
            if (tvDefaultDueDate == null) {
                break missingId;
            }
            id = R.id.tvDueDateValue;
            TextView tvDueDateValue = ViewBindings.findChildViewById(root, id);
            if (tvDueDateValue == null) {
                break missingId;
            }
            id = R.id.tvLanguageHeader;
            TextInputLayout tvLanguageHeader = ViewBindings.findChildViewById(root, id);
            if (tvLanguageHeader == null) {
                break missingId;
            }
            id = R.id.tvSettingHeader;
            TextView tvSettingHeader = ViewBindings.findChildViewById(root, id);
            if (tvSettingHeader == null) {
                break missingId;
            }
            id = R.id.tvSignatureHeader;
            TextView tvSignatureHeader = ViewBindings.findChildViewById(root, id);
            if (tvSignatureHeader == null) {
                break missingId;
            }
            // The plain View lookups come last. Their ids differ from the field names, for example
            // viewDividerSign fills dividerSignView.
            id = R.id.viewAddressDetails;
            View addressDetailsView = ViewBindings.findChildViewById(root, id);
            if (addressDetailsView == null) {
                break missingId;
            }
            id = R.id.viewAddressHeader;
            View addressHeaderView = ViewBindings.findChildViewById(root, id);
            if (addressHeaderView == null) {
                break missingId;
            }
            id = R.id.viewDividerSign;
            View dividerSignView = ViewBindings.findChildViewById(root, id);
            if (dividerSignView == null) {
                break missingId;
            }
            id = R.id.viewSettingsDetail;
            View viewSettingsDetail = ViewBindings.findChildViewById(root, id);
            if (viewSettingsDetail == null) {
                break missingId;
            }
            // This is the last check; passing it means every required view was found.
            id = R.id.viewSettingsHeader;
            View viewSettingsHeader = ViewBindings.findChildViewById(root, id);
            if (viewSettingsHeader == null) {
                break missingId;
            }

            // The root is cast to LinearLayout a second time for rootView and is also passed last
            // as base_layout. The five buttons go just before it, matching the constructor's tail.
            return new NewEditCompanyBinding((LinearLayout) root, addressDetailsView, addressHeaderView,
                    dividerSignView, gridCurrencyValue, gridLanguageValue, edtCity, edtCompanyName,
                    edtCountry, edtEmailId, edtFax, edtMobile, edtPhone, edtReg, edtState,
                    edtStreet1, edtStreet2, edtTaxId, edtWebSite, edtZip, financialYearValue,
                    imgAddressHeader, imgCompany, imgLayout, imgSettingsHeader, imgSign1, imgSign2,
                    imgSignPlus, imgSignPlus2, inputLayoutCity, inputLayoutCompanyName,
                    inputLayoutCountry, inputLayoutEmailId, inputLayoutFax, inputLayoutMobile,
                    inputLayoutPhone, inputLayoutReg, inputLayoutState, inputLayoutStreet1,
                    inputLayoutStreet2, inputLayoutTaxId, inputLayoutWebsite, inputLayoutZip,
                    layoutAddressDetails, layoutAddressHeader, layoutCurrency, layoutDecimalsPlaces,
                    layoutDefaultDate, layoutFinancialYear, layoutInitial, layoutLanguage,
                    layoutLanguageCurrency, layoutLogo, layoutSettingsHeader, layoutSignatureHeader,
                    layoutTextSign1, layoutTextSign2, linearAddSign1, linearAddSign2,
                    viewSettingsDetail, linearSettingsDetails, mainLayout, nestedScrollView,
                    segmentedGroupCompany,segmentedGroupCompanyOld ,textFinancialYear, textLogo, tvAddSignature,
                    tvAddSignatureNewCompany, tvAddressHeader, tvCurrencyHeader, tvDecimalPlaces,
                    tvDefaultDueDate, tvDueDateValue, tvLanguageHeader, tvSettingHeader,
                    tvSignatureHeader, viewSettingsHeader,btn1 ,btn2, btn3, btn4, btn5,base_layout);
        }
        // Reached only through a break, so id is the failing lookup. getResourceName turns it into
        // a readable name of the form package:id/entry, for example one ending in id/edtZip.
        String missingId = root.getResources().getResourceName(id);
        // A missing view surfaces here as an exception, not as a null binding, so callers see the
        // failure at bind time rather than at first field use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates new_edit_company and binds it. It always inflates with attachToRoot false, so the
     * returned view is the layout's own root rather than parent. When attachToParent is true the
     * root is then added to parent, so parent must be non-null in that case.
     */
    @NonNull
    public static NewEditCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Passing parent with false lets the inflater create LayoutParams for the root from parent
        // without adding it. With a null parent the root gets no LayoutParams from this call.
        View root = inflater.inflate(R.layout.new_edit_company, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws, the view is already a
            // child of parent.
            parent.addView(root);
        }
        // bind requires this root to be a LinearLayout and every required child id to be present.
        return bind(root);
    }

    /**
     * Returns the LinearLayout that was passed to bind; the same object is exposed as base_layout.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

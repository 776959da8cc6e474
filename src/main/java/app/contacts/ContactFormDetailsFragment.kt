/*
 * Builds the contact-details form screen: company fields, a main contact, and billing and shipping
 * addresses, with each section folding open and shut under a header. onViewCreated fills the form
 * from the fragment arguments (edit mode) or from the AppConstants import values, and wires
 * listeners, a country dropdown and a GSTIN lookup. The lookup sends the tax ID to the server and
 * fills company and billing fields from the reply through onResult. Typed values reach the private
 * string fields only when saveFormValues runs, and the public getters return those fields, so
 * callers must call saveFormValues before reading them.
 */
package app.contacts

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition

import app.analytics.ApiConstants
import app.analytics.ApiRequest
import app.analytics.PageCallback
import app.binding.NewEditContactDetailsBinding
import constants.AppConstants

import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.PeopleDetail
import com.evdedor.miandroid.R

import org.json.JSONException
import org.json.JSONObject

import java.util.Locale

/**
 * Acts as the click listener for its own headers and buttons, and as the PageCallback that
 * receives both network replies (the country list and the GST details) in onResult, told apart by
 * request code.
 */
class ContactFormDetailsFragment : QrScannerFragment(), View.OnClickListener, PageCallback {

    /**
     * Created in loadArguments before any request is sent; the GSTIN button handler dereferences
     * it with !!, so it relies on that setup having run.
     */
    private var apiRequest: ApiRequest? = null
    private lateinit var binding: NewEditContactDetailsBinding

    /**
     * Comes from the "isEditMode" argument; when true, the "peopleDetailArrayList" argument must
     * be present or the !! in loadArguments throws.
     */
    private var isEditMode = false
    private var selectedContactType = 0
    /**
     * Assigned only in edit mode; loadContactDetails reads it and is called only on that path, so
     * the lateinit is never read unset.
     */
    lateinit var peopleDetailArrayList: ArrayList<PeopleDetail>
    private var inputColor = 0
    private var greyColor = 0
    private var themeColor = 0
    private var peoplePk = ""
    /**
     * Defaults to empty, and getString with this default keeps it empty when the argument is
     * missing; "Partial" or "Paid" locks the company name in edit mode.
     */
    private var status = ""

    /**
     * Each rotation doubles as the open/closed flag of its section: 0 means the section is open
     * with the arrow unturned, 180 means the section is closed and the arrow turned.
     */
    private var mainContactArrowRotation = 0f
    private var billingArrowRotation = 0f
    private var shippingArrowRotation = 0f

    /**
     * These form values are a snapshot and not live text: they change only in loadContactDetails,
     * the import branch, saveFormValues and setBillingState.
     */
    private var companyName = ""
    private var businessPhone = ""
    private var fax = ""
    private var registrationNumber = ""
    private var vatNo = ""

    private var firstName = ""
    private var lastName = ""
    private var email = ""
    private var mobile = ""
    private var homePhone = ""

    private var billingStreet1 = ""
    private var billingStreet2 = ""
    private var billingCity = ""
    private var billingState = ""
    private var billingZip = ""
    private var billingCountry = ""

    private var shippingStreet1 = ""
    private var shippingStreet2 = ""
    private var shippingCity = ""
    private var shippingState = ""
    private var shippingZip = ""
    private var shippingCountry = ""

    /**
     * Holds the shipping fields as they were when saveFormValues last ran, so unticking "Same as
     * Billing" can put the user's own shipping address back.
     */
    private var backupShippingStreet1 = ""
    private var backupShippingStreet2 = ""
    private var backupShippingCity = ""
    private var backupShippingState = ""
    private var backupShippingZip = ""
    private var backupShippingCountry = ""

    private var companyInfo = CompanyProfile()

    /**
     * The same list object is handed to the country dropdown adapter, and the country reply
     * appends to it, so names fetched after the adapter exists still land in the list it shows.
     */
    private var countryList: ArrayList<String> = ArrayList()

    /**
     * Request codes let onResult tell the GST details reply (989) from the country list reply
     * (988).
     */
    private val GST_DETAILS_REQUEST_CODE = 989
    private val COUNTRY_REQUEST_CODE = 988

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewEditContactDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup happens here, after the binding exists, because nearly every step touches
        // binding views.
        loadArguments()
    }

    private fun loadArguments() {
        // The fragment must be given arguments; a missing bundle throws on the !!.
        val args = arguments!!
        peoplePk = args.getString("peoplePk", "")!!
        status = args.getString("status", status)!!

        // Any company name set here is overwritten by populateFields in edit or import mode, so it
        // survives only when neither applies.
        if (args.containsKey("CUSTOMER_NAME")) {
            binding.edtCompanyName.setText(
                args.getString("CUSTOMER_NAME", "")
            )
        }

        isEditMode = args.getBoolean("isEditMode", false)
        selectedContactType = args.getInt("selectedContactType", 0)

        if (isEditMode) {
            val list = args.getParcelableArrayList<PeopleDetail>(
                "peopleDetailArrayList"
            )!!
            peopleDetailArrayList = list

            // Clickable but not focusable means the field cannot be typed into, yet a tap still
            // reaches onClick, which shows the "cannot change the customer" alert.
            if (status == "Partial" || status == "Paid") {
                binding.edtCompanyName.isClickable = true
                binding.edtCompanyName.isFocusable = false
            }
        }

        apiRequest = ApiRequest(requireActivity(), this)

        // The country list is fetched only once per process: an empty shared list triggers a
        // request, while a filled one is reused by reference.
        if (AppConstants.COUNTRY_LIST.size == 0) {
            apiRequest!!.sendRequest(
                HashMap<String?, String?>(),
                COUNTRY_REQUEST_CODE,
                ApiConstants.countryListEndpoint,
                false,
                "POST"
            )
        } else {
            countryList = AppConstants.COUNTRY_LIST
        }

        inputColor = ContextCompat.getColor(
            requireActivity(),
            R.color.input_color
        )
        greyColor = ContextCompat.getColor(
            requireActivity(),
            R.color.dark_grey
        )
        // parseColor needs a colour string such as "#007aff"; a stored value in another form would
        // throw here.
        themeColor = Color.parseColor(
            preferences.getString("themeSelectedColor", "#007aff")
        )

        binding.btnFetchDetails.setText(
            preferences.getString(
                "FetchDetailsKey", "Fetch Details"
            )
        )
        binding.inputLayoutCompanyName.hint = preferences.getString("CompanyCustKey", "Company")
        binding.inputLayoutBusiness.hint = preferences.getString(
            "BusinessPhoneKey", "Business Phone"
        )
        binding.inputLayoutFax.hint = preferences.getString("FaxKey", "Fax")
        binding.inputLayoutRegNo.hint = preferences.getString(
            "RegistrationNumberKeyForCompany", "Reg. No"
        )
        binding.inputLayoutTaxId.hint = preferences.getString("VatNoKey", "Tax ID")
        binding.tvMainContactHeader.setText(
            preferences.getString("MainContactKey", "Main Contact")
        )
        binding.inputLayoutFirstName.hint = preferences.getString("EnterFirstNameKey", "First Name")
        binding.inputLayoutLastName.hint = preferences.getString("EnterLastNameKey", "Last Name")
        binding.inputLayoutEmailId.hint = preferences.getString("EmailKey", "Email")
        binding.inputLayoutMobile.hint = preferences.getString("MobileKey", "Mobile")
        binding.inputLayoutHome.hint = preferences.getString("HomeKey", "Home")
        binding.tvBillingAddressHeader.setText(
            preferences.getString("BillingAddKey", "Billing Address")
        )
        binding.inputLayoutStreet1.hint = preferences.getString("EnterStreet1Key", "Street 1")
        binding.inputLayoutStreet2.hint = preferences.getString("EnterStreet2Key", "Street 2")
        binding.inputLayoutCity.hint = preferences.getString("EnterCityKey", "City")
        binding.inputLayoutState.hint = preferences.getString("EnterStateKey", "State")
        binding.inputLayoutZip.hint = preferences.getString("EnterZipKey", "Zip")
        binding.inputLayoutCountry.hint = preferences.getString("CountryKey", "Country")
        binding.tvShippingAddressHeader.setText(
            preferences.getString("ShippingAddressKey", "Shipping Address")
        )
        // Label is built from two stored strings joined by a space, for example "Same as" + " " +
        // "Billing".
        binding.checkBoxSameAsBillingAddress.setText(
            preferences.getString("SameAsKey", "Same as")!! + " " + preferences
                .getString("BillingKey", "Billing")
        )

        binding.inputLayoutShippingStreet1.setHint(preferences.getString("EnterStreet1Key", "Street 1"))
        binding.inputLayoutShippingStreet2.setHint(preferences.getString("EnterStreet2Key", "Street 2"))
        binding.inputLayoutShippingCity.setHint(preferences.getString("EnterCityKey", "City"))
        binding.inputLayoutShippingState.setHint(preferences.getString("EnterStateKey", "State"))
        binding.inputLayoutShippingZip.setHint(preferences.getString("EnterZipKey", "Zip"))
        binding.inputLayoutShippingCountry.setHint(preferences.getString("CountryKey", "Country"))

        // Focusing the first field of a closed section opens that section, so keyboard navigation
        // does not move into hidden fields.
        binding.edtFirstName.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean -> onMainContactFocus(v, hasFocus) }
        binding.edtStreet1.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean -> onBillingAddressFocus(v, hasFocus) }
        binding.edtShippingStreet1.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean -> onShippingAddressFocus(v, hasFocus) }

        // With the default theme the checkbox uses the helper's theme text colour; any other theme
        // colours it with the chosen theme colour.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
            binding.checkBoxSameAsBillingAddress.setTextColor(allFunction.getThemeTextColor(requireActivity()))
        } else {
            binding.checkBoxSameAsBillingAddress.setTextColor(themeColor)
        }

        // Enabled and disabled fetch-button tints are set here, so the setEnabled calls in the tax
        // watcher show up as a gray or light-grey button.
        if (preferences.getBoolean("systemDefaultSelected", false) || preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)
                ),
                intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.gray),
                    ContextCompat.getColor(requireContext(), R.color.lightgrey)
                )
            )
            binding.btnFetchDetails.backgroundTintList = colorStateList

        }

        // Edit mode copies the stored contact into the fields first and then into the views;
        // import mode fills only the listed fields, so billing street 2, registration number and
        // all shipping fields stay empty.
        if (isEditMode) {
            loadContactDetails()
            populateFields()
        } else if (AppConstants.importContactFlag) {
            firstName = AppConstants.IMPORT_CONTACT_FRSTNAME
            vatNo = AppConstants.IMPORT_CONTACT_VATNO
            lastName = AppConstants.IMPORT_CONTACT_LASTNAME
            email = AppConstants.IMPORT_CONTACT_EMAIL
            mobile = AppConstants.IMPORT_CONTACT_MOBILE
            homePhone = AppConstants.IMPORT_CONTACT_HOME
            fax = AppConstants.IMPORT_CONTACT_FAX
            companyName = AppConstants.IMPORT_CONTACT_COMPANY_NAME
            businessPhone = AppConstants.IMPORT_CONTACT_BUSINESS_NUMBER
            billingStreet1 = AppConstants.IMPORT_CONTACT_STREET
            billingCity = AppConstants.IMPORT_CONTACT_CITY
            billingState = AppConstants.IMPORT_CONTACT_STATE
            billingZip = AppConstants.IMPORT_CONTACT_ZIP
            billingCountry = AppConstants.IMPORT_CONTACT_COUNTRY
            populateFields()
        }

        // Every rotation starts at 0, so each of these non-animated calls closes its section and
        // turns its arrow to 180: the form opens with all three sections shut.
        toggleMainContact(false)
        toggleBillingAddress(false)
        toggleShippingAddress(false)

        binding.edtCompanyName.setOnClickListener(this)
        binding.layoutMainContactHeader.setOnClickListener(this)
        binding.imgMainContactHeader.setOnClickListener(this)
        binding.layoutBillingAddressHeader.setOnClickListener(this)
        binding.imgBillingAddressHeader.setOnClickListener(this)
        binding.layoutShippingAddressHeader.setOnClickListener(this)
        binding.imgShippingAddressHeader.setOnClickListener(this)
        binding.btnFetchDetails.setOnClickListener(this)

        // Attached after populateFields, so filling the shipping fields from stored values does
        // not fire the copy/restore logic.
        binding.checkBoxSameAsBillingAddress.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean -> onSameAsCheckedChanged(buttonView, isChecked) }

        // Added after populateFields as well, so a prefilled tax ID does not run this watcher
        // until the user edits it.
        binding.edtTax.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


            override fun afterTextChanged(s: Editable?) {
                // The fetch button is only managed while it is visible; empty text always disables
                // it.
                if (s.toString().isEmpty() && binding.btnFetchDetails.visibility == View.VISIBLE) {
                    binding.btnFetchDetails.setEnabled(false)
                } else if (binding.btnFetchDetails.visibility == View.VISIBLE) {
                    val gstNo: String = s.toString()

                    // Accepts exactly 15 characters: 2 digits, 5 capital letters, 4 digits, 1
                    // capital letter, one of 1-9 or A-Z, a literal Z, then one digit or capital
                    // letter; "27ABCDE1234F1Z5" passes, and the same text in lowercase fails.
                    if (Regex("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$").matches(
                            gstNo
                        )
                    ) {
                        binding.btnFetchDetails.setEnabled(true)
                    } else {
                        binding.btnFetchDetails.setEnabled(false)
                    }
                }
                // Runs whether or not the button is visible, so the state is filled in from a
                // valid GSTIN even when the lookup button is hidden.
                val matchResult: MatchResult? = Regex(
                    "^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$"
                ).find(s.toString())
                // Because the pattern is anchored at both ends, a match covers the whole text, so
                // the first two characters are the GSTIN's two leading digits.
                if (!matchResult?.value.isNullOrEmpty()) {
                    // The first two characters of the GSTIN are looked up among the state codes
                    val stateCode: String = matchResult.value.get(0).toString() + matchResult.value.get(1)
                    val jsonObject: JSONObject = JSONObject(AllFunction.getStateCodesJson())
                    val iterator: Iterator<String> = jsonObject.keys()
                    while (iterator.hasNext()) {
                        val key: String = iterator.next()
                        try {

                            // Only keys whose stored value equals that two-digit string are taken;
                            // if several match, each one is applied and the last one wins.
                            if (jsonObject.get(key) == stateCode) {
                                // Updates the billingState snapshot directly, so getBillingState
                                // reflects it even before saveFormValues runs.
                                setBillingState(key)
                                // Converts the key to an initial capital followed by lowercase
                                // letters: a key "XYZ" is shown as "Xyz".
                                binding.edtState.setText(
                                    key.substring(0, 1).uppercase(Locale.getDefault()) + key.substring(
                                        1
                                    ).lowercase(Locale.getDefault())
                                )
                            }
                        } catch (e: JSONException) {
                        }
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The state field gets a watcher whose three callbacks are empty, so typing in it triggers
        // nothing.
        binding.edtState.addTextChangedListener(StateTextWatcher())

        // One adapter backs both the billing and shipping country fields, so both dropdowns show
        // the same country names.
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.select_auto_unit_type,
            countryList
        )

        // A threshold of 0, together with the focus and touch handlers, lets the dropdown open
        // before anything is typed.
        binding.edtCountry.setThreshold(0)
        binding.edtCountry.setAdapter(adapter)
        binding.edtCountry.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean -> onCountryFocusChanged(v, hasFocus) }
        binding.edtCountry.setOnTouchListener { v: View?, event: MotionEvent? -> onCountryTouch(v, event) }

        binding.edtShippingCountry.setThreshold(0)
        binding.edtShippingCountry.setAdapter(adapter)
        binding.edtShippingCountry.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean -> onOtherCountryFocusChanged(v, hasFocus) }

        binding.edtShippingCountry.setOnTouchListener { v: View?, event: MotionEvent? -> onOtherCountryTouch(v, event) }

        // The company ID comes from shared preferences and falls back to "1"; the first returned
        // profile supplies companyId for the GST request and the values that decide the fetch
        // button's visibility.
        companyInfo = CompanyDetailLoader().getCompanyDetails(
            requireActivity(),
            AllFunction.sharedPreferences.getString(AppConstants.companyIdKey, "1"),
            "ONE"
        )
            .get(0)

        // The GSTIN lookup is offered only when companyLogo equals "india" in any letter case and
        // the currency code is exactly "INR".
        if (companyInfo.companyLogo.equals("india", true) && companyInfo.currencyCode.equals("INR")) {
            binding.btnFetchDetails.visibility = View.VISIBLE
        }

        // On tablets the three columns sit side by side, with a dp_12_padding gap between
        // neighbours: after the first column and before the middle and end columns.
        if (AllFunction.isTablet(activity)) {
            binding.layoutColumns.setOrientation(LinearLayout.HORIZONTAL)
            (binding.layoutStartColumn.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                resources.getDimensionPixelSize(R.dimen.dp_12_padding)
            (binding.layoutMiddleColumn.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                resources.getDimensionPixelSize(R.dimen.dp_12_padding)
            (binding.layoutEndColumn.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                resources.getDimensionPixelSize(R.dimen.dp_12_padding)
        }
    }

    /**
     * Opens the section only when it is closed; toggling an open section would close it under the
     * user's cursor.
     */
    private fun onMainContactFocus(v: View?, hasFocus: Boolean) {
        if (hasFocus && binding.layoutMainContactDetails.visibility == View.GONE) {
            toggleMainContact()
        }
    }

    private fun onBillingAddressFocus(v: View?, hasFocus: Boolean) {
        if (hasFocus && binding.layoutBillingAddressDetails.visibility == View.GONE) {
            toggleBillingAddress()
        }
    }

    private fun onShippingAddressFocus(v: View?, hasFocus: Boolean) {
        if (hasFocus && binding.layoutShippingAddressDetails.visibility == View.GONE) {
            toggleShippingAddress()
        }
    }

    /**
     * Ticking first snapshots all fields, which also saves the current shipping entries as the
     * backup, and then copies the billing snapshot into the shipping views.
     */
    private fun onSameAsCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            saveFormValues()

            binding.edtShippingStreet1.setText(billingStreet1)
            binding.edtShippingStreet2.setText(billingStreet2)
            binding.edtShippingCity.setText(billingCity)
            binding.edtShippingState.setText(billingState)
            binding.edtShippingZip.setText(billingZip)
            binding.edtShippingCountry.setText(billingCountry)
        } else {
            binding.edtShippingStreet1.setText(backupShippingStreet1)
            binding.edtShippingStreet2.setText(backupShippingStreet2)
            binding.edtShippingCity.setText(backupShippingCity)
            binding.edtShippingState.setText(backupShippingState)
            binding.edtShippingZip.setText(backupShippingZip)
            binding.edtShippingCountry.setText(backupShippingCountry)

            backupShippingStreet1 = ""
            backupShippingStreet2 = ""
            backupShippingCity = ""
            backupShippingState = ""
            backupShippingZip = ""
            backupShippingCountry = ""
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgMainContactHeader, R.id.layoutMainContactHeader -> toggleMainContact()
            R.id.imgBillingAddressHeader, R.id.layoutBillingAddressHeader -> toggleBillingAddress()
            R.id.imgShippingAddressHeader, R.id.layoutShippingAddressHeader -> toggleShippingAddress()
            R.id.btnFetchDetails -> {
                // Trimmed before checking, unlike the watcher, so stray spaces around a valid
                // GSTIN still allow the request.
                val gstNo = binding.edtTax.getText().toString().trim()

                if (Regex("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$").matches(
                        gstNo
                    )
                ) {
                    // The reply arrives in onResult with GST_DETAILS_REQUEST_CODE; the endpoint is
                    // given as a literal path rather than through ApiConstants.
                    val parameters = HashMap<String?, String?>()
                    parameters.put("gstin_no", gstNo)
                    parameters.put("company_id", companyInfo.companyId)
                    parameters.put("device_id", AllFunction.getDeviceId(context))

                    apiRequest!!.sendRequest(
                        parameters,
                        GST_DETAILS_REQUEST_CODE,
                        "einvoicing/get-gst-details",
                        true,
                        "POST"
                    )
                } else AllFunction(activity).showAlertDialog(
                    context, "Alert",
                    preferences.getString(
                        "ValidGSTINNumberKey",
                        "Please enter a valid GSTIN number."
                    ),
                    "OK", "no", false,
                    false, "no",
                    { dialog: DialogInterface?, which: Int -> dismissGstinAlert(dialog, which) },
                    null, null, false
                )
            }

            R.id.edtCompanyName -> {
                // Only a non-focusable field, as set for Partial or Paid invoices in edit mode,
                // shows the restriction alert; a normal tap does nothing here.
                if (!binding.edtCompanyName.isFocusable) {
                    allFunction.showAlertDialog(
                        activity,
                        preferences.getString("AlertKey", "Alert"),
                        preferences.getString(
                            "RestrictCustomerChangeMsg",
                            "You cannot change the customer. Payment for the invoice has already been recorded."
                        ),
                        preferences.getString("OkeyKey", "OK"), "no", false,
                        false, "no",
                        { dialog: DialogInterface?, which: Int -> dismissCustomerChangeAlert(dialog, which) },
                        null, null, false
                    )

                }
            }
        }
    }

    private fun dismissCustomerChangeAlert(dialog: DialogInterface?, which: Int) {
        dialog!!.cancel()
    }

    private fun dismissGstinAlert(dialog: DialogInterface?, which: Int) {
        dialog!!.cancel()
    }

    /**
     * Replies are handled by request code; any other code is ignored.
     */
    override fun onResult(response: String?, requestCode: Int) {
        if (requestCode == COUNTRY_REQUEST_CODE) {
            // A null country reply throws on the !! before the try block; an empty reply is
            // skipped.
            if (response!!.isNotEmpty()) {
                try {
                    val jsonObject = JSONObject(response)

                    if (jsonObject.has("status")) {
                        val status = jsonObject.getInt("status")

                        if (status == 200) {
                            val jsonArray = jsonObject.getJSONArray("data")
                            // Each element must have a "country_name" string; one bad element ends
                            // the loop in the catch block, keeping the names added before it.
                            if (jsonArray.length() != 0) {

                                for (i in 0..<jsonArray.length()) {
                                    val countryObject = jsonArray.getJSONObject(i)

                                    val countryName = countryObject.getString("country_name")
                                    countryList.add(countryName)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.i("MI", e.message ?: e.toString())
                }
            }
        } else if (requestCode == GST_DETAILS_REQUEST_CODE) {
            try {
                val jsonObjectRoot = JSONObject(response)
                if (jsonObjectRoot.has("status")) {
                    val status = jsonObjectRoot.getInt("status")

                    if (status == 200) {
                        val jsonObject: JSONObject? = jsonObjectRoot.getJSONObject("data")
                        val jsonDataObject: JSONObject = jsonObject!!.getJSONObject("Data")

                        val tradeName = jsonDataObject.getString("TradeName")
                        val street11 = jsonDataObject.getString("AddrBno")
                        val street12 = jsonDataObject.getString("AddrBnm")

                        val street21 = jsonDataObject.getString("AddrFlno")
                        val street22 = jsonDataObject.getString("AddrSt")

                        val city = jsonDataObject.getString("AddrLoc")
                        // The PIN code is read as an integer, so a non-numeric value throws and
                        // lands in the alert path.
                        val zip = jsonDataObject.getInt("AddrPncd")

                        val stateCode = jsonDataObject.getInt("StateCode")

                        // Building number and name are joined into street 1, and floor, street and
                        // locality into street 2: "12" and "Tower A" give "12 Tower A". The city
                        // field itself is not filled.
                        val street1 = "$street11 $street12"
                        val street2 = "$street21 $street22 $city"
                        val state = AllFunction.getStateNameFromCode(stateCode)

                        // Only the views are updated; the snapshot fields change when
                        // saveFormValues next runs, although setting edtState still triggers the
                        // tax watcher on that field.
                        binding.edtCompanyName.setText(tradeName)
                        binding.edtStreet1.setText(street1)
                        binding.edtStreet2.setText(street2)
                        binding.edtZip.setText(zip.toString())
                        binding.edtState.setText(state)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                allFunction.showAlertDialog(
                    activity,
                    preferences.getString("AlertKey", "Alert"),
                    preferences.getString(
                        "GSTDetailsFetchFailedKey",
                        "Unable to fetch details for this GSTIN number."
                    ),
                    preferences.getString("OkeyKey", "OK"), "no", false,
                    false, "no",
                    { dialog: DialogInterface?, which: Int -> dismissGstinAlert(dialog, which) },
                    null, null, false
                )
            }
        }
    }

    /**
     * Copies every snapshot field into its view, overwriting whatever the views held.
     */
    private fun populateFields() {
        binding.edtCompanyName.setText(companyName)
        binding.edtBusiness.setText(businessPhone)
        binding.edtFax.setText(fax)
        binding.edtReg.setText(registrationNumber)
        binding.edtTax.setText(vatNo)

        binding.edtFirstName.setText(firstName)
        binding.edtLastName.setText(lastName)
        binding.edtEmailId.setText(email)
        binding.edtMobile.setText(mobile)
        binding.edtHome.setText(homePhone)

        binding.edtStreet1.setText(billingStreet1)
        binding.edtStreet2.setText(billingStreet2)
        binding.edtCity.setText(billingCity)
        binding.edtState.setText(billingState)
        binding.edtZip.setText(billingZip)
        binding.edtCountry.setText(billingCountry)

        binding.edtShippingStreet1.setText(shippingStreet1)
        binding.edtShippingStreet2.setText(shippingStreet2)
        binding.edtShippingCity.setText(shippingCity)
        binding.edtShippingState.setText(shippingState)
        binding.edtShippingZip.setText(shippingZip)
        binding.edtShippingCountry.setText(shippingCountry)

        // Also writes the billing state to the shared AppConstants value, which other screens can
        // read.
        AppConstants.IMPORT_CONTACT_STATE = billingState
    }

    private fun onCountryFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.edtCountry.showDropDown()
        }
    }

    private fun onCountryTouch(v: View?, event: MotionEvent?): Boolean {
        binding.edtCountry.showDropDown()
        // Returns false so the touch still reaches the field's normal handling, such as placing
        // the cursor and focusing.
        return false
    }

    private fun onOtherCountryFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.edtShippingCountry.showDropDown()
        }
    }

    private fun onOtherCountryTouch(v: View?, event: MotionEvent?): Boolean {
        binding.edtShippingCountry.showDropDown()
        return false
    }

    /**
     * With animate false (the default, used by header clicks and focus), the rotation value is
     * flipped and decides the direction: 0 closes now, 180 reopens after 300 ms. With animate
     * true, 0 opens after 300 ms and anything else closes, without changing the rotation.
     */
    private fun toggleMainContact(animate: Boolean = false) {
        val transition = AutoTransition()
        transition.duration = 250
        // Starts a 250 ms auto transition on the root layout, so the visibility changes made below
        // are animated.
        TransitionManager.beginDelayedTransition(binding.rootLayout, transition)

        if (animate) {
            if (mainContactArrowRotation == 0f) {
                android.os.Handler().postDelayed({
                    showMainContactFields()
                }, 300)
            } else {
                binding.viewMainContactHeader.setVisibility(View.VISIBLE)
                binding.layoutMainContactDetails.setVisibility(View.GONE)
                binding.viewMainDetail1.setVisibility(View.GONE)
                binding.viewMainDetail2.setVisibility(View.GONE)
            }
        } else {
            if (mainContactArrowRotation == 0f) {
                mainContactArrowRotation = 180f
                binding.viewMainContactHeader.setVisibility(View.VISIBLE)
                binding.layoutMainContactDetails.setVisibility(View.GONE)
                binding.viewMainDetail1.setVisibility(View.GONE)
                binding.viewMainDetail2.setVisibility(View.GONE)
            } else {
                mainContactArrowRotation = 0f
                android.os.Handler().postDelayed({
                    showMainContactFieldsDelayed()
                }, 300)
            }
        }

        // Turns the arrow to whatever the branch above left in mainContactArrowRotation, which
        // makes it point one way when open and the other when closed.
        binding.imgMainContactHeader.animate().rotation(mainContactArrowRotation).setDuration(250).start()
    }

    /**
     * Opening hides the separator view under the header and shows the details along with its two
     * divider views.
     */
    private fun showMainContactFields() {
        binding.viewMainContactHeader.setVisibility(View.GONE)
        binding.layoutMainContactDetails.setVisibility(View.VISIBLE)
        binding.viewMainDetail1.setVisibility(View.VISIBLE)
        binding.viewMainDetail2.setVisibility(View.VISIBLE)
    }

    private fun showMainContactFieldsDelayed() {
        binding.viewMainContactHeader.setVisibility(View.GONE)
        binding.layoutMainContactDetails.setVisibility(View.VISIBLE)
        binding.viewMainDetail1.setVisibility(View.VISIBLE)
        binding.viewMainDetail2.setVisibility(View.VISIBLE)
    }

    /**
     * Follows the same open/close rules as toggleMainContact, but without divider views in the
     * details.
     */
    private fun toggleBillingAddress(animate: Boolean = false) {
        val transition = AutoTransition()
        transition.duration = 250
        TransitionManager.beginDelayedTransition(binding.rootLayout, transition)

        if (animate) {
            if (billingArrowRotation == 0f) {
                android.os.Handler().postDelayed({
                    showBillingFields()
                }, 300)
            } else {
                binding.viewBillingAddressHeader.setVisibility(View.VISIBLE)
                binding.layoutBillingAddressDetails.setVisibility(View.GONE)
            }
        } else {
            if (billingArrowRotation == 0f) {
                billingArrowRotation = 180f
                binding.viewBillingAddressHeader.setVisibility(View.VISIBLE)
                binding.layoutBillingAddressDetails.setVisibility(View.GONE)
            } else {
                billingArrowRotation = 0f
                android.os.Handler().postDelayed({
                    showBillingFieldsDelayed()
                }, 300)
            }
        }

        binding.imgBillingAddressHeader.animate().rotation(billingArrowRotation).setDuration(250).start()
    }

    private fun showBillingFields() {
        binding.viewBillingAddressHeader.setVisibility(View.GONE)
        binding.layoutBillingAddressDetails.setVisibility(View.VISIBLE)
    }

    private fun showBillingFieldsDelayed() {
        binding.viewBillingAddressHeader.setVisibility(View.GONE)
        binding.layoutBillingAddressDetails.setVisibility(View.VISIBLE)
    }

    /**
     * Same rules as the billing toggle, with a longer 350 ms layout transition; the arrow still
     * turns in 250 ms.
     */
    private fun toggleShippingAddress(animate: Boolean = false) {
        val transition = AutoTransition()
        transition.duration = 350
        TransitionManager.beginDelayedTransition(binding.rootLayout, transition)

        if (animate) {
            if (shippingArrowRotation == 0f) {
                android.os.Handler().postDelayed({
                    showShippingFields()
                }, 300)
            } else {
                binding.viewShippingAddressHeader.setVisibility(View.VISIBLE)
                binding.layoutShippingAddressDetails.setVisibility(View.GONE)
            }
        } else {
            if (shippingArrowRotation == 0f) {
                shippingArrowRotation = 180f
                binding.viewShippingAddressHeader.setVisibility(View.VISIBLE)
                binding.layoutShippingAddressDetails.setVisibility(View.GONE)
            } else {
                shippingArrowRotation = 0f
                android.os.Handler().postDelayed({
                    showShippingFieldsDelayed()
                }, 300)
            }
        }

        binding.imgShippingAddressHeader.animate().rotation(shippingArrowRotation).setDuration(250).start()
    }

    private fun showShippingFields() {
        binding.viewShippingAddressHeader.setVisibility(View.GONE)
        binding.layoutShippingAddressDetails.setVisibility(View.VISIBLE)
    }

    private fun showShippingFieldsDelayed() {
        binding.viewShippingAddressHeader.setVisibility(View.GONE)
        binding.layoutShippingAddressDetails.setVisibility(View.VISIBLE)
    }

    /**
     * Reads only the first PeopleDetail, turning each null into an empty string; an empty list
     * leaves every field as it was.
     */
    private fun loadContactDetails() {
        if (peopleDetailArrayList.size > 0) {
            val details: PeopleDetail = peopleDetailArrayList.get(0)
            companyName = details.street ?: ""
            businessPhone = details.notes ?: ""
            fax = details.faxNo ?: ""
            registrationNumber = details.regNo ?: ""
            vatNo = details.title ?: ""
            firstName = details.addressLine2 ?: ""
            lastName = details.district ?: ""
            email = details.taxNumber ?: ""
            mobile = details.region ?: ""
            homePhone = details.addressLine4 ?: ""
            billingStreet1 = details.country ?: ""
            billingStreet2 = details.phone ?: ""
            billingCity = details.city ?: ""
            billingState = details.zipCode ?: ""
            billingZip = details.website ?: ""
            billingCountry = details.state ?: ""
            shippingStreet1 = details.customField3 ?: ""
            shippingStreet2 = details.customField4 ?: ""
            shippingCity = details.postalCode ?: ""
            shippingState = details.customField2 ?: ""
            shippingZip = details.customField5 ?: ""
            shippingCountry = details.customField1 ?: ""
        }
    }

    /**
     * Reads every view into its snapshot field, trimmed; getters see typed text only after this
     * runs. It also overwrites the shipping backups, so a call made while "Same as Billing" is
     * ticked saves the copied billing values as the backup.
     */
    fun saveFormValues() {
        companyName = binding.edtCompanyName.getText().toString().trim()
        businessPhone = binding.edtBusiness.getText().toString().trim()
        fax = binding.edtFax.getText().toString().trim()
        registrationNumber = binding.edtReg.getText().toString().trim()
        vatNo = binding.edtTax.getText().toString().trim()

        firstName = binding.edtFirstName.getText().toString().trim()
        lastName = binding.edtLastName.getText().toString().trim()
        email = binding.edtEmailId.getText().toString().trim()
        mobile = binding.edtMobile.getText().toString().trim()
        homePhone = binding.edtHome.getText().toString().trim()

        billingStreet1 = binding.edtStreet1.getText().toString().trim()
        billingStreet2 = binding.edtStreet2.getText().toString().trim()
        billingCity = binding.edtCity.getText().toString().trim()
        billingState = binding.edtState.getText().toString().trim()
        billingZip = binding.edtZip.getText().toString().trim()
        billingCountry = binding.edtCountry.getText().toString().trim()

        shippingStreet1 = binding.edtShippingStreet1.getText().toString().trim()
        shippingStreet2 = binding.edtShippingStreet2.getText().toString().trim()
        shippingCity = binding.edtShippingCity.getText().toString().trim()
        shippingState = binding.edtShippingState.getText().toString().trim()
        shippingZip = binding.edtShippingZip.getText().toString().trim()
        shippingCountry = binding.edtShippingCountry.getText().toString().trim()

        backupShippingStreet1 = binding.edtShippingStreet1.getText().toString().trim()
        backupShippingStreet2 = binding.edtShippingStreet2.getText().toString().trim()
        backupShippingCity = binding.edtShippingCity.getText().toString().trim()
        backupShippingState = binding.edtShippingState.getText().toString().trim()
        backupShippingZip = binding.edtShippingZip.getText().toString().trim()
        backupShippingCountry = binding.edtShippingCountry.getText().toString().trim()
    }

    fun getCompanyName(): String {
        return companyName
    }

    fun getBusinessPhone(): String {
        return businessPhone
    }

    fun getFax(): String {
        return fax
    }

    fun getRegistrationNumber(): String {
        return registrationNumber
    }

    fun getVatNo(): String {
        return vatNo
    }

    fun getFirstName(): String {
        return firstName
    }

    fun getLastName(): String {
        return lastName
    }

    fun getEmail(): String {
        return email
    }

    fun getMobile(): String {
        return mobile
    }

    fun getHomePhone(): String {
        return homePhone
    }

    fun getBillingStreet1(): String {
        return billingStreet1
    }

    fun getBillingStreet2(): String {
        return billingStreet2
    }

    fun getBillingCity(): String {
        return billingCity
    }

    fun getBillingState(): String {
        return billingState
    }

    /**
     * Called by the tax watcher when a GSTIN's digits match a state code; it does not update
     * edtState itself.
     */
    fun setBillingState(newBillingState: String) {
        billingState = newBillingState
    }

    fun getBillingZip(): String {
        return billingZip
    }

    fun getBillingCountry(): String {
        return billingCountry
    }

    fun getShippingStreet1(): String {
        return shippingStreet1
    }

    fun getShippingStreet2(): String {
        return shippingStreet2
    }

    fun getShippingCity(): String {
        return shippingCity
    }

    fun getShippingState(): String {
        return shippingState
    }

    fun getShippingZip(): String {
        return shippingZip
    }

    fun getShippingCountry(): String {
        return shippingCountry
    }

    /**
     * Every callback is empty, so attaching this watcher has no effect on the state field.
     */
    private class StateTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {}
    }
}

/*
 * Collects a company's business details in a form and fills its dropdowns from the platform's
 * country, currency and language lists. Dropdown and dialog picks (currency, language, decimal
 * places, financial year start, due term, logo) update their private fields at once. Typed text
 * reaches the fields only when saveFormFields runs, so the caller must call it before reading the
 * getters. With a PK argument the form is prefilled from that company and the settings section is
 * hidden. The currency symbol and locale identifier are worked out on request from the chosen
 * currency and the country and language codes.
 */
package app.categories

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import app.binding.NewEditCompanyBinding
import com.evdedor.classes.CompanyDetailLoader
import java.util.Currency
import java.util.Locale

/**
 * The business details of the company set-up (CompanyStartUpActivity's first step, the layout of
 * NewEditCompanyBinding): name, contact, address, country, language, currency, decimal places, financial
 * year, default due date and logo. saveFormFields reads the form into the fields that the
 * set-up's getters return; the set-up checks them and writes the company.
 */
class CompanySettingsFragment : Fragment() {

    private var _binding: NewEditCompanyBinding? = null
    /**
     * Valid only while the view exists; using it after onDestroyView throws, which is why
     * saveFormFields checks _binding first.
     */
    private val binding get() = _binding!!
    private lateinit var preferences: SharedPreferences

    /**
     * These fields keep the values from the last saveFormFields call, so getters called before it
     * return empty text.
     */
    private var companyName = ""
    private var email = ""
    private var website = ""
    private var street1 = ""
    private var street2 = ""
    private var city = ""
    private var state = ""
    private var zip = ""
    private var country = ""
    private var phone = ""
    private var mobile = ""
    private var fax = ""
    private var regNo = ""
    private var vatNo = ""
    /**
     * Starts at 2, which selects "2" in the decimal places spinner.
     */
    private var decimalPlaces = 2
    private var financialYearIndex = 0
    private var dueDateIndex = 0
    /**
     * Starts as the device's country and changes only when saveFormFields matches the typed
     * country name.
     */
    private var countryCode = Locale.getDefault().country
    private var languageCode = "en"
    /**
     * Starts as the device locale's currency, or null when that locale has none.
     */
    private var currency: Currency? = defaultCurrency()
    private var logo: Bitmap? = null

    /**
     * Sorted by ISO code; position i of currencyNames is always currencies[i].
     */
    private val currencies: List<Currency> = Currency.getAvailableCurrencies().sortedBy { it.currencyCode }
    /**
     * Sorted by display name in the default locale, so countryNames, built in this order, lines up
     * with it index by index.
     */
    private val countryCodes: List<String> = Locale.getISOCountries().sortedBy { Locale("", it).displayCountry }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = NewEditCompanyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        // A missing or empty stored language falls back to "en".
        languageCode = preferences.getString("selected_language", "en").takeUnless { it.isNullOrEmpty() } ?: "en"

        binding.inputLayoutCompanyName.hint = preferences.getString("BusinessNameKey", "Business Name")
        binding.inputLayoutEmailId.hint = preferences.getString("EmailKey", "Email")
        binding.inputLayoutWebsite.hint = preferences.getString("WebsiteKey", "Website")
        binding.inputLayoutStreet1.hint = preferences.getString("Street1Key", "Street 1")
        binding.inputLayoutStreet2.hint = preferences.getString("Street2Key", "Street 2")
        binding.inputLayoutCity.hint = preferences.getString("CityKey", "City")
        binding.inputLayoutState.hint = preferences.getString("StateKey", "State")
        binding.inputLayoutZip.hint = preferences.getString("ZipCodeKey", "Zip Code")
        binding.inputLayoutCountry.hint = preferences.getString("CountryKey", "Country")
        binding.inputLayoutPhone.hint = preferences.getString("PhoneKey", "Phone")
        binding.inputLayoutMobile.hint = preferences.getString("MobileKey", "Mobile")
        binding.inputLayoutFax.hint = preferences.getString("FaxKey", "Fax")
        binding.inputLayoutReg.hint = preferences.getString("RegistrationNumberKeyForCompany", "Reg. No")
        binding.inputLayoutTaxId.hint = preferences.getString("VatNoKey", "Tax ID")
        binding.tvAddressHeader.text = preferences.getString("AddressKey", "Address")
        binding.tvSettingHeader.text = preferences.getString("SettingsKey", "Settings")
        binding.tvCurrencyHeader.hint = preferences.getString("CurrencyKey", "Currency")
        binding.tvLanguageHeader.hint = preferences.getString("LanguageKey", "Language")
        binding.tvDecimalPlaces.text = preferences.getString("DecimalPlacesKey", "Decimal Places")
        binding.textFinancialYear.text = preferences.getString("FinancialYearKey", "Financial Year")
        binding.tvDefaultDueDate.text = preferences.getString("DefaultDueDateKey", "Default Due Date")
        binding.textLogo.text = preferences.getString("LogoKey", "Logo")

        // The signature is added later, from the company's settings.
        binding.layoutSignatureHeader.visibility = View.GONE
        binding.linearAddSign1.visibility = View.GONE
        binding.linearAddSign2.visibility = View.GONE
        binding.layoutTextSign1.visibility = View.GONE
        binding.layoutTextSign2.visibility = View.GONE
        binding.dividerSignView.visibility = View.GONE
        binding.segmentedGroupCompanyOld.visibility = View.GONE

        val countryNames = countryCodes.map { Locale("", it).displayCountry }
        binding.edtCountry.setAdapter(ArrayAdapter(requireActivity(), android.R.layout.simple_dropdown_item_1line, countryNames))
        binding.edtCountry.setText(Locale("", countryCode).displayCountry)

        val currencyNames = currencies.map { "${it.currencyCode} - ${it.displayName}" }
        binding.gridCurrencyValue.setSimpleItems(currencyNames.toTypedArray())
        currency?.let { binding.gridCurrencyValue.setText("${it.currencyCode} - ${it.displayName}", false) }
        // The position counts only within the dropdown's shown items, so the picked label is
        // looked up in the full list to find its currency. Labels include the unique code, so each
        // label matches exactly one currency.
        binding.gridCurrencyValue.setOnItemClickListener { parent, _, position, _ -> currency = currencies[currencyNames.indexOf(parent.getItemAtPosition(position))] }

        // Each language is named in itself; for example, "de" is listed as "Deutsch".
        val languageNames = LANGUAGES.map { Locale(it).getDisplayLanguage(Locale(it)) }
        binding.gridLanguageValue.setSimpleItems(languageNames.toTypedArray())
        binding.gridLanguageValue.setText(Locale(languageCode).getDisplayLanguage(Locale(languageCode)), false)
        // Same lookup by label as the currency, mapping the picked name back to its code in
        // LANGUAGES.
        binding.gridLanguageValue.setOnItemClickListener { parent, _, position, _ -> languageCode = LANGUAGES[languageNames.indexOf(parent.getItemAtPosition(position))] }

        // Spinner positions 0 to 4 equal the decimal places, so position and value convert
        // directly.
        binding.segmentedGroupCompany.adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, arrayOf("0", "1", "2", "3", "4"))
        binding.segmentedGroupCompany.setSelection(decimalPlaces)
        binding.segmentedGroupCompany.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                decimalPlaces = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The month-name list can end with an empty thirteenth entry; removing it leaves twelve
        // names indexed 0 to 11.
        val months = java.text.DateFormatSymbols.getInstance().months.filter { it.isNotEmpty() }
        // A year starting at month i ends at (i + 11) % 12; for example, index 3 (April) ends at
        // 14 % 12 = 2 (March).
        binding.financialYearValue.text = "${months[financialYearIndex]} - ${months[(financialYearIndex + 11) % 12]}"
        binding.layoutFinancialYear.setOnClickListener {
            AlertDialog.Builder(requireActivity())
                .setTitle(binding.textFinancialYear.text)
                .setItems(months.toTypedArray()) { dialog, which ->
                    financialYearIndex = which
                    binding.financialYearValue.text = "${months[which]} - ${months[(which + 11) % 12]}"
                    dialog.dismiss()
                }.show()
        }

        // Term 0 reads "Due on receipt"; the others read the day count and the Days label, such as
        // "30 Days".
        val terms = DUE_DAYS.map { if (it == 0) preferences.getString("DueOnReceiptKey", "Due on receipt")!! else "$it " + preferences.getString("DaysKey", "Days") }
        binding.tvDueDateValue.text = terms[dueDateIndex]
        binding.layoutDefaultDate.setOnClickListener {
            AlertDialog.Builder(requireActivity())
                .setTitle(binding.tvDefaultDueDate.text)
                .setItems(terms.toTypedArray()) { dialog, which ->
                    dueDateIndex = which
                    binding.tvDueDateValue.text = terms[which]
                    dialog.dismiss()
                }.show()
        }

        binding.layoutLogo.setOnClickListener {
            // Any image type is offered; the chosen one returns through onActivityResult under
            // LOGO_REQUEST.
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            @Suppress("DEPRECATION")
            startActivityForResult(Intent.createChooser(pick, binding.textLogo.text), LOGO_REQUEST)
        }

        // Given a company's PK (its edit form), the form shows its details, read as the company screen reads them;
        // its settings stay as they were set up.
        val company = arguments?.getString("PK")?.let { CompanyDetailLoader().getCompanyDetails(requireActivity(), it, "ONE").firstOrNull() } ?: return
        // Each form field is filled from the loader column named here. saveFormFields later reads
        // the form fields back, not these columns.
        binding.edtCompanyName.setText(company.companyAddress)
        binding.edtEmailId.setText(company.companyZip)
        binding.edtWebSite.setText(company.companyDescription)
        binding.edtPhone.setText(company.companyPhone)
        binding.edtMobile.setText(company.mobileNumber)
        binding.edtFax.setText(company.faxNumber)
        binding.edtReg.setText(company.businessNumber)
        binding.edtTaxId.setText(company.companyType)
        binding.edtStreet1.setText(company.companyCity)
        binding.edtStreet2.setText(company.companyState)
        binding.edtCity.setText(company.companyWebsite)
        binding.edtState.setText(company.state)
        binding.edtZip.setText(company.companyCountry)
        binding.edtCountry.setText(company.ba_country)
        // The logo is kept as Base64 text; a missing or empty value decodes to no bytes and leaves
        // the image unchanged.
        Base64.decode(company.companyTagline ?: "", Base64.DEFAULT).takeIf { it.isNotEmpty() }?.let { binding.imgCompany.setImageBitmap(BitmapFactory.decodeByteArray(it, 0, it.size)) }
        // In edit mode the settings section is hidden, so the settings getters keep their starting
        // values.
        binding.layoutSettingsHeader.visibility = View.GONE
        binding.linearSettingsDetails.visibility = View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == LOGO_REQUEST && resultCode == Activity.RESULT_OK && uri != null) {
            // A null stream leaves logo null, and only a decoded bitmap replaces the shown image.
            logo = requireActivity().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            logo?.let { binding.imgCompany.setImageBitmap(it) }
        }
    }

    /**
     * Reads the form into the values that the getters return.
     */
    fun saveFormFields() {
        // Once the view is gone, the previously read values are kept.
        if (_binding == null) return
        companyName = binding.edtCompanyName.text?.toString()?.trim() ?: ""
        email = binding.edtEmailId.text?.toString()?.trim() ?: ""
        website = binding.edtWebSite.text?.toString()?.trim() ?: ""
        street1 = binding.edtStreet1.text?.toString()?.trim() ?: ""
        street2 = binding.edtStreet2.text?.toString()?.trim() ?: ""
        city = binding.edtCity.text?.toString()?.trim() ?: ""
        state = binding.edtState.text?.toString()?.trim() ?: ""
        zip = binding.edtZip.text?.toString()?.trim() ?: ""
        country = binding.edtCountry.text?.toString()?.trim() ?: ""
        phone = binding.edtPhone.text?.toString()?.trim() ?: ""
        mobile = binding.edtMobile.text?.toString()?.trim() ?: ""
        fax = binding.edtFax.text?.toString()?.trim() ?: ""
        regNo = binding.edtReg.text?.toString()?.trim() ?: ""
        vatNo = binding.edtTaxId.text?.toString()?.trim() ?: ""
        // Matches the typed name against display names, ignoring case; for example, "germany"
        // gives "DE" in an English locale. Text that matches no country leaves the previous code
        // in place.
        countryCodes.firstOrNull { Locale("", it).displayCountry.equals(country, true) }?.let { countryCode = it }
    }

    fun clearEditFocus() {
        // Does nothing when no view has focus.
        val focused = activity?.currentFocus ?: return
        focused.clearFocus()
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focused.windowToken, 0)
    }

    fun getCompanyName() = companyName
    fun getEmail() = email
    fun getCompanyUrl() = website
    fun getStreet1() = street1
    fun getStreet2() = street2
    fun getCity() = city
    fun getState() = state
    fun getZipCode() = zip
    fun getCountry() = country
    fun getPhone() = phone
    fun getMobile() = mobile
    fun getFax() = fax
    fun getRegNo() = regNo
    fun getVatNo() = vatNo
    /**
     * Returned as text; the default gives "2".
     */
    fun getDecimalPlaces() = decimalPlaces.toString()
    fun getFinancialYearIndex() = financialYearIndex
    fun getDueDateIndex() = dueDateIndex
    /**
     * Maps the chosen term to its days; for example, index 4 gives 30.
     */
    fun getDueDays() = DUE_DAYS[dueDateIndex]
    fun getCountryCode() = countryCode
    fun getLanguageCode() = languageCode
    /**
     * Returns the same code as getLanguageCode.
     */
    fun getCompanyLanguage() = languageCode
    fun getCurrencyCode() = currency?.currencyCode ?: ""

    /** The currency's symbol as its own country writes it. */
    fun getSelectedCurrency() = currency?.let { c -> currencyLocale(c)?.let { c.getSymbol(it) } ?: c.symbol } ?: ""

    /** The locale as language_COUNTRY (such as de_DE, without a script) whose formats the company's amounts use, empty without a currency. */
    fun getCurrencyIdentifier() = currency?.let { c -> (currencyLocale(c) ?: Locale.getDefault()).let { "${it.language}_${it.country}" } } ?: ""

    /**
     * The signature section is hidden on this form, so these values are always empty.
     */
    fun getSignTitle1() = ""
    fun getSignName1() = ""
    fun getSignature1() = ""
    fun getLogoBitmap(): Bitmap? = logo

    /** A locale of the company's country that uses the currency, else any that does. */
    private fun currencyLocale(c: Currency): Locale? {
        // Keeps only locales that have a country and use this currency; a locale whose currency
        // lookup throws counts as no match.
        val locales = Locale.getAvailableLocales().filter { it.country.isNotEmpty() && runCatching { Currency.getInstance(it) == c }.getOrDefault(false) }
        // Tries the closest match first. For EUR with country "BE" and language "fr", a fr_BE
        // locale wins; failing that, any BE locale; failing that, the first EUR locale found.
        return locales.firstOrNull { it.country == countryCode && it.language == languageCode }
            ?: locales.firstOrNull { it.country == countryCode } ?: locales.firstOrNull()
    }

    /**
     * Device locales that have no currency make getInstance throw, and the result is then null.
     */
    private fun defaultCurrency(): Currency? = runCatching { Currency.getInstance(Locale.getDefault()) }.getOrNull()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Matched in onActivityResult to tell the logo pick from other results.
         */
        private const val LOGO_REQUEST = 4101
        private val LANGUAGES = listOf("en", "de", "es", "fr", "it", "nl", "pt", "gu", "ja", "sv", "hi")
        /**
         * Indices match the terms list built in onViewCreated and the value getDueDays returns.
         */
        private val DUE_DAYS = listOf(0, 7, 10, 15, 30, 45, 60, 90)
    }
}

/*
 * Builds the contact settings form for creating or editing a contact: currency, task and product
 * taxes, payment terms, hourly rate, opening balance with its date, notes, and the customer/vendor
 * role. initViews reads the arguments, loads company details and tax lists, and then fills values
 * from the passed contact (edit) or from company defaults (new). Only after that does it wire the
 * currency, tax and field controls, so those setups see the loaded values. The tax popups write
 * their choices into the task and product tax JSON fields when they close. readFormFields copies
 * the typed texts into the read-only properties, and onSaveInstanceState with onViewStateRestored
 * carries the non-text values across a recreated view.
 */
package app.contacts

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat

import app.binding.ContactSettingsBinding

import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.PeopleDetail
import com.evdedor.classes.TaxDetailStore
import com.evdedor.classes.TaxRecord
import com.evdedor.miandroid.R

import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import adapters2.CurrencyAdapter
import adapters2.TaxSelectionAdapter

import constants.AppConstants

/**
 * The primaryTitle, secondaryTitle and tertiaryTitle values go to every amount, number and date
 * formatting call below, and the last two also serve as language and country of the Locale used
 * when parsing typed numbers.
 */
class ContactFormFragment : QrScannerFragment() {

    private lateinit var binding: ContactSettingsBinding
    /**
     * Read from the arguments; 0 makes a new contact start as "Cactive", any other value as
     * "Vactive".
     */
    private var selectedContactType = 0
    private var inputTextColor = 0
    private var darkGreyColor = 0
    private var themeColor = 0
    /**
     * Holds a SystemClock.elapsedRealtime stamp shared by the currency field (2000 ms guard) and
     * both tax popups (1500 ms guard), so a tap on one control can block another control opened
     * shortly after.
     */
    private var lastClickTime: Long = 0
    /**
     * The chosen payment term's day count. It is set from the dropdown, from the contact's saved
     * detail JSON, from the new-contact preselection, or when state is restored after recreation.
     */
    var selectedPaymentTermDays: Int = 0
        private set
    /**
     * Read from the arguments. When true, peopleDetailArrayList is read and loadContactDetails
     * fills the form; when false, company defaults are used.
     */
    private var isEditMode = false
    var amount: Double = 0.0
        private set
    private var keyboardVisible = false
    /**
     * Names-only tax format, with keys "Tax1", "Tax2" and so on holding tax names; it is written
     * alongside the key-based productTaxJson every time the product popup closes.
     */
    var productTaxNamesJson: JSONObject? = null
        private set
    /**
     * Key-based format: a "Tax" array of primary keys plus "taxType", which is 2 for inclusive and
     * 1 for exclusive. isTaxSaved prefers this object over the names object whenever its array
     * exists.
     */
    var productTaxJson: JSONObject? = null
        private set
    /**
     * The task pair uses the same two formats as the product pair above.
     */
    var taskTaxNamesJson: JSONObject? = null
        private set
    var taskTaxJson: JSONObject? = null
        private set
    lateinit var taskTaxDetailList: ArrayList<TaxRecord>
    lateinit var proTaxDetailList: ArrayList<TaxRecord>
    lateinit var peopleDetailArrayList: ArrayList<PeopleDetail>
    lateinit var parcelableCompanyDetailArrayList: ArrayList<CompanyProfile>
    /**
     * Inclusive flags shown in each popup's checkbox. They are read from "taxType" when editing,
     * reset to false for a new contact, and replaced by the checkbox state each time a popup
     * closes.
     */
    private var taskTaxInclusive = false
    private var productTaxInclusive = false
    private var stateName = ""
    private var peoplePk = ""
    var currency = ""
    var currencyCode = ""
    var currencySymbol = ""
    var activeState: String = ""
        private set
    var amountText: String = ""
        private set
    var notes: String = ""
        private set
    var dateMillis: Long = Calendar.getInstance().timeInMillis
        private set

    /**
     * Labels are read from preferences on first use, which happens when initViews sets the
     * dropdown adapter. The list position is the index shared with paymentTermDays.
     */
    private val paymentTermLabels: List<String?> by lazy {
        listOf(
            preferences.getString("DefaultCompanyTitleKey", "Default Company"),
            preferences.getString("NetonreceiptKey", "Net on receipt"),
            preferences.getString("Net7Key", "Net 7"),
            preferences.getString("Net10Key", "Net 10"),
            preferences.getString("Net15Key", "Net 15"),
            preferences.getString("Net20Key", "Net 20"),
            preferences.getString("Net30Key", "Net 30"),
            preferences.getString("Net45Key", "Net 45"),
            preferences.getString("Net50Key", "Net 50"),
            preferences.getString("Net60Key", "Net 60"),
            preferences.getString("Net90Key", "Net 90"),
            preferences.getString("Net120Key", "Net 120"),
            preferences.getString("Net180Key", "Net 180")
        )
    }

    // Day counts matching paymentTermLabels position by position
    private val paymentTermDays: List<Int> by lazy {
        // The first day count, 1, sits beside the first label; position 6, for example, pairs the
        // "Net 30" label with 30 days.
        listOf(1, 0, 7, 10, 15, 20, 30, 45, 50, 60, 90, 120, 180)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept for the fragment's whole life and used by every method below,
        // including the restore step and the popup callbacks.
        binding = ContactSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs only once the view exists, because initViews reads and writes binding views
        // throughout.
        initViews()
    }

    /**
     * Order matters here. Company details must load before loadDefaultCurrency, and tax lists
     * before loadContactDetails, because both read those lists. Values must also be loaded before
     * setupCurrencyDropdown and setupFieldValues put them into the views.
     */
    private fun initViews() {
        // Get arguments
        val bundle = arguments!!
        // A missing argument bundle fails at arguments!!; missing keys fall back to "", false and
        // 0.
        peoplePk = bundle.getString("peoplePk", "")
        isEditMode = bundle.getBoolean("isEditMode", false)
        selectedContactType = bundle.getInt("selectedContactType", 0)

        // The dropdown shows paymentTermLabels in order. A picked position maps to the day count
        // at the same position in paymentTermDays, so position 2 stores 7.
        binding.autoDueDate.setAdapter(ArrayAdapter(requireContext(), R.layout.list_item, paymentTermLabels))

        // Add click listener to autoDueDate after setting adapter
        binding.autoDueDate.setOnItemClickListener { _, _, position, _ ->
            selectedPaymentTermDays = paymentTermDays[position]
        }

        // The picker always opens at today's date, not at the stored dateMillis.
        binding.edtDateOpeningBalance.setOnClickListener {
            val calendar: Calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_MONTH]
            // On a pick, the helper returns milliseconds as a string. It is parsed into
            // dateMillis, and the field then shows that value formatted in the company's date
            // style.
            allFunction.showDatePicker(requireActivity(), calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]) { _, year, monthOfYear, dayOfMonth ->
                val strDate = AllFunction.convertDatetoMillisForTime(year, monthOfYear, dayOfMonth)

                dateMillis = strDate.toLong()
                binding.edtDateOpeningBalance.setText(AllFunction.formatDate(dateMillis, 2, 1, 0, false, secondaryTitle, tertiaryTitle))
            }
        }

        if (isEditMode) {
            // Edit mode requires this list in the arguments; !! throws if it is absent, and
            // loadContactDetails reads only its first entry.
            peopleDetailArrayList = bundle.getParcelableArrayList("peopleDetailArrayList")!!
        } else {
            // Preselect the first payment term when the company has payment terms set
            val userId = preferences.getString(AppConstants.companyIdKey, "")
            // Runs a separate company query, with the "ONE" argument and a default id of "". Its
            // only purpose is to decide whether a new contact gets the first payment term
            // preselected.
            var companyDetailLoader = CompanyDetailLoader()
            val details = companyDetailLoader.getCompanyDetails(requireActivity(), userId, "ONE")
            if (details.isNotEmpty()) {
                val companyDetail = details[0]
                val paymentTerms = companyDetail.paymentTerms
                if (paymentTerms != null && paymentTerms.isNotEmpty()) {
                    try {
                        // indexOf(1) is 0, so selectPaymentTerm(1) shows the first label and
                        // stores 1 day. The bounds check keeps the label lookup inside the label
                        // list.
                        val index = paymentTermDays.indexOf(1)
                        if (index >= 0 && index < paymentTermLabels.size) {
                            selectPaymentTerm(1)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }

        // Colours are read once here; the tax and term dropdowns use inputTextColor in light mode
        // and white in dark mode.
        inputTextColor = ContextCompat.getColor(requireActivity(), R.color.input_color)
        darkGreyColor = ContextCompat.getColor(requireActivity(), R.color.dark_grey)
        themeColor = Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))

        // The checkbox tint is the blue resource when the stored theme colour equals the default
        // theme colour, and the stored colour itself otherwise. parseColor throws on a stored
        // string it cannot parse.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
            binding.checkCustomer.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.blue))
            binding.checkVendor.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.blue))
        } else {
            binding.checkCustomer.buttonTintList = ColorStateList.valueOf(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
            binding.checkVendor.buttonTintList = ColorStateList.valueOf(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
        }

        // Every label and hint comes from preferences, with an English fallback when the key is
        // absent.
        binding.tvCurrencyHeader.setHint(preferences.getString("CurrencyKey", "Currency"))
        binding.tvTaskTax.setHint(preferences.getString("TaskTaxKey", "Task Tax"))
        binding.tvProductTax.setHint(preferences.getString("ProductTaxKey", "Product Tax"))
        binding.tvDueDate.setHint(preferences.getString("PaymentTermsKey", "Payment Terms"))
        binding.inputLayoutHourlyRate.setText(preferences.getString("HoursRateKey", "Hourly Rate"))
        binding.tvContactAs.text = preferences.getString("ContactAsKey", "Contact As")
        binding.checkCustomer.text = preferences.getString("CustomerKey", "Customer")
        binding.checkVendor.text = preferences.getString("VendorKey", "Vendor")
        binding.inputLayoutNotes.hint = preferences.getString("NotesKey", "Notes")
        binding.tvOpeningBalance.text = preferences.getString("OpeningBalanceKey", "Opening Balance")
        binding.inputLayoutDateOpeningBalance.hint = preferences.getString("DateKey", "Date")

        // Fills parcelableCompanyDetailArrayList for loadDefaultCurrency and filterTaxesByState.
        // It then loads both tax lists, which loadContactDetails marks later in this method.
        loadCompanyDetails()
        loadTaxLists()

        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener {
            // Records whether the content area is shorter than the root view by more than 200 dp
            // in pixels, the usual sign that the soft keyboard is open. It is recomputed on every
            // layout pass.
            keyboardVisible = binding.rootLayout.rootView.height - binding.rootLayout.height > AllFunction.dpToPx(200)
        }

        // Set dark mode settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later in dark mode, force dark is turned off for the three
            // dropdowns and the drop-down arrow drawable is set again on the right of each.
            if (AllFunction.isDarkMode(requireActivity())) {
                binding.autoTaskTax.setForceDarkAllowed(false)
                binding.autoProductTax.setForceDarkAllowed(false)
                binding.autoDueDate.setForceDarkAllowed(false)
                binding.autoTaskTax.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0)
                binding.autoProductTax.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0)
                binding.autoDueDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0)
            }
        }

        // Hide certain fields based on app type
        if (requireActivity().packageName == "com.evdedor.posandroid") {
            // When the running package name equals this one, the task tax, hourly rate and
            // opening-balance title rows are hidden.
            binding.tvTaskTax.visibility = View.GONE
            binding.viewTaskTax.visibility = View.GONE
            binding.linearHourlyRate.visibility = View.GONE
            binding.viewHourlyRate.visibility = View.GONE
            binding.tvOpeningBalance.visibility = View.GONE
        }

        // When appType is 3, the tax, payment-term and contact-as rows are hidden; this check and
        // the package check can both apply.
        if (appType == 3) {
            binding.tvTaskTax.visibility = View.GONE
            binding.viewTaskTax.visibility = View.GONE
            binding.tvProductTax.visibility = View.GONE
            binding.tvDueDate.visibility = View.GONE
            binding.viewProductTax.visibility = View.GONE
            binding.linearMainContactAs.visibility = View.GONE
            binding.layoutContactAs.visibility = View.GONE


        }

        // Edit mode takes currency, taxes, terms, amounts, role and notes from the contact.
        // Otherwise currency comes from the company and the role from the arguments.
        if (isEditMode) {
            loadContactDetails()
        } else {
            loadDefaultCurrency()
        }

        setupCurrencyDropdown()
        setupTaxDropdowns()
        setupFieldValues()
    }

    /**
     * Converts the company's selected currency into a code and a symbol, read from index 0 and 1
     * of the returned array. With no company row, all three currency fields stay "".
     */
    private fun loadDefaultCurrency() {
        if (parcelableCompanyDetailArrayList.size > 0) {
            currency = parcelableCompanyDetailArrayList[0].selectedCurrency

            val currencyAndSymbol = AllFunction.getCurrencyCodeAndSymbol(currency)
            currencyCode = currencyAndSymbol[0]
            currencySymbol = currencyAndSymbol[1]
        }

        // When importing, the notes are prefilled from the import notes constant.
        if (AppConstants.IS_IMPORT_CONTACT) {
            notes = AppConstants.IMPORT_CONTACT_NOTES
        }

        // A new contact starts with exactly one role: customer, unless the argument says
        // otherwise.
        activeState =
            if (selectedContactType == 0) "Cactive" else "Vactive"
    }

    /**
     * Shows "code symbol", for example "USD $". This happens before any listener is attached, so
     * the text watcher below never sees this first setText and does not clear the loaded currency.
     */
    private fun setupCurrencyDropdown() {
        binding.autoCurrencyValue.setText("$currencyCode $currencySymbol", false)
        binding.autoCurrencyValue.clearFocus()

        // An empty currency is passed to the adapter as "en_US".
        val currencies = AllFunction.getAllCurrencyArrayList(activity)
        val localeCode = if (currency.equals("", ignoreCase = true)) "en_US" else currency
        binding.autoCurrencyValue.dropDownVerticalOffset = 20
        val currencyAdapter =
            CurrencyAdapter(requireActivity(), currencies!!, localeCode)
        binding.autoCurrencyValue.setAdapter(currencyAdapter)

        // Captured by the watcher below, so it lives as long as the listeners. It stays false
        // until the first non-empty edit after the text was emptied, which means getCurrencyData
        // is swapped in only once per typing run.
        var inputFinish = false

        // Focus and click share the same handling, each guarded by a 2000 ms gap since
        // lastClickTime. Scrolling to the top keeps the field and its dropdown in view.
        binding.autoCurrencyValue.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus && SystemClock.elapsedRealtime() - lastClickTime >= 2000) {
                lastClickTime = SystemClock.elapsedRealtime()
                binding.nestedScrollView.scrollTo(0, 0)

                // With text present, the adapter gets getCurrencyData and is filtered by that
                // text; with empty text, it gets the full list unfiltered.
                if (!binding.autoCurrencyValue.text.toString()
                        .equals("", ignoreCase = true)
                ) {
                    currencyAdapter.setCurrencies(AllFunction.getCurrencyData(activity))
                    currencyAdapter.filter.filter(binding.autoCurrencyValue.text.toString())
                } else {
                    currencyAdapter.setCurrencies(AllFunction.getAllCurrencyArrayList(activity))
                    currencyAdapter.filter.filter("")
                }
                // The dropdown opens 600 ms later, after the filter and the scroll have been
                // started.
                Handler().postDelayed({
                    binding.autoCurrencyValue.showDropDown()
                }, 600)
            }
        }

        // Same steps as the focus handler, for taps on a field that already has focus and so gets
        // no focus change.
        binding.autoCurrencyValue.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime >= 2000) {
                lastClickTime = SystemClock.elapsedRealtime()
                binding.nestedScrollView.scrollTo(0, 0)

                if (!binding.autoCurrencyValue.text.toString()
                        .equals("", ignoreCase = true)
                ) {
                    currencyAdapter.setCurrencies(AllFunction.getCurrencyData(activity))
                    currencyAdapter.filter.filter(binding.autoCurrencyValue.text.toString())
                } else {
                    currencyAdapter.setCurrencies(AllFunction.getAllCurrencyArrayList(activity))
                    currencyAdapter.filter.filter("")
                }
                Handler().postDelayed({
                    binding.autoCurrencyValue.showDropDown()
                }, 600)
            }
        }

        binding.autoCurrencyValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Completions from the dropdown are skipped. Any typed edit clears currency, code
                // and symbol, so only a pick from the list sets them again.
                if (!binding.autoCurrencyValue.isPerformingCompletion) {
                    if (!currency.equals("", ignoreCase = true)) {
                        currency = ""
                        currencySymbol = ""
                        currencyCode = ""
                    }
                    // Emptying the field resets the adapter's selected currency and reopens the
                    // full list after 600 ms.
                    if (s.toString().isEmpty()) {
                        inputFinish = false
                        currencyAdapter.setSelectedCurrency("")
                        currencyAdapter.setCurrencies(AllFunction.getAllCurrencyArrayList(activity))
                        currencyAdapter.filter.filter("")
                        Handler().postDelayed({
                            binding.autoCurrencyValue.showDropDown()
                        }, 600)
                    } else {
                        // The first character typed after an empty field switches the adapter to
                        // getCurrencyData; later characters leave the data as it is.
                        if (!inputFinish) {
                            inputFinish = true
                            currencyAdapter.setCurrencies(AllFunction.getCurrencyData(activity))
                        }
                    }
                }
            }
        })

        // The chosen entry's second, third and fourth components are read as symbol, code and
        // name. The code also labels both amount fields.
        binding.autoCurrencyValue.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val (_, selectedCurrencySymbol, selectedCurrencyCode, selectedCurrencyName) =
                currencyAdapter.currencies!![position]
            currencyCode = selectedCurrencyCode
            currencySymbol = selectedCurrencySymbol
            currency = selectedCurrencyName
            binding.tvCurrencySymbol.text = selectedCurrencyCode
            binding.tvCurrencySymbolForOpeningBalance.text = selectedCurrencyCode
            // setText with filtering off, so the pick does not refilter the list; the cursor then
            // moves to the end of the text.
            binding.autoCurrencyValue.setText(
                String.format(
                    "%s %s",
                    selectedCurrencyCode,
                    selectedCurrencySymbol
                ), false
            )
            binding.autoCurrencyValue.setSelection(binding.autoCurrencyValue.text.toString().length)
        }
    }

    /**
     * The suppression covers the notes touch listener, which returns false without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupFieldValues() {
        // Both hints show zero formatted in the chosen currency, so they depend on currencyCode
        // having been loaded before this call.
        binding.edtHourlyRate.hint =
            AllFunction.formatAmount(
                "0.0",
                "",
                false,
                false,
                currencyCode,
                false,
                "",
                primaryTitle,
                secondaryTitle,
                tertiaryTitle
        )

        binding.edtOpeningBalance.hint = AllFunction.formatAmount(
            "0.0",
                "",
                false,
                false,
                currencyCode,
            false,
            "",
            primaryTitle,
            secondaryTitle,
            tertiaryTitle
        )

        // The opening balance is written only when positive; zero or a negative value leaves the
        // hint showing.
        if (amount > 0.0) {
            binding.edtOpeningBalance.setText(AllFunction.formatAmount(amount, "", false, false, currencyCode, false, "", primaryTitle, secondaryTitle, tertiaryTitle))
        }

        // Shows either the contact's date or, for a new contact, the current time set when the
        // field was initialized.
        binding.edtDateOpeningBalance.setText(AllFunction.formatDate(dateMillis, 2, 1, 0, false, secondaryTitle, tertiaryTitle))

        // The hourly-rate text is non-empty only after loadContactDetails. It is reformatted in
        // the currency here, while a new contact shows the hint.
        if (amountText != "") {
            binding.edtHourlyRate.setText(
                AllFunction.formatAmount(
                    amountText,
                    "",
                    false,
                    false,
                    currencyCode,
                    false,
                    "",
                    primaryTitle,
                    secondaryTitle,
                    tertiaryTitle
                )
            )
        }
        // Both amount fields are labelled with the currency code, which is "" when no currency was
        // found.
        binding.tvCurrencySymbol.setText(currencyCode)
        binding.tvCurrencySymbolForOpeningBalance.setText(currencyCode)

        // "active" checks both boxes. "Vactive" checks only vendor and hides the opening balance.
        // Any other value, "Cactive" or empty, checks only customer.
        if (activeState == "active") {
            binding.checkCustomer.isChecked = true
            binding.checkVendor.isChecked = true
        } else if (activeState == "Vactive") {
            binding.checkCustomer.isChecked = false
            binding.checkVendor.isChecked = true
            binding.llOpeningBalanceMain.visibility = View.GONE
        } else {
            binding.checkCustomer.isChecked = true
            binding.checkVendor.isChecked = false
        }

        // Skips the check animation so the loaded states appear at once.
        binding.checkVendor.jumpDrawablesToCurrentState()
        binding.checkCustomer.jumpDrawablesToCurrentState()

        // By the time onClick runs, the box has already toggled. Unchecking customer while vendor
        // is checked gives "Vactive". Unchecking customer when it is the only box re-checks it and
        // gives "Cactive", so at least one role always stays checked.
        binding.checkCustomer.setOnClickListener {
            if (binding.checkVendor.isChecked) {
                activeState = "Vactive"
            } else {
                activeState = "Cactive"
                binding.checkCustomer.isChecked = true
            }
            // Both boxes checked overrides either result above with "active".
            if (binding.checkVendor.isChecked && binding.checkCustomer.isChecked) {
                activeState = "active"
            }
            // The opening balance is shown for roles that include customer ("active" or "Cactive")
            // and hidden for "Vactive".
            if (activeState == "active" || activeState == "Cactive") {
                binding.llOpeningBalanceMain.visibility = View.VISIBLE
            } else {
                binding.llOpeningBalanceMain.visibility = View.GONE
            }
        }

        // Mirrors the customer handler. Unchecking vendor while customer is checked gives
        // "Cactive", unchecking it as the only box re-checks it as "Vactive", and both checked
        // give "active". The opening-balance visibility is not touched here.
        binding.checkVendor.setOnClickListener {
            activeState = "Vactive"
            if (binding.checkCustomer.isChecked) {
                activeState = "Cactive"
            } else {
                activeState = "Vactive"
                binding.checkVendor.isChecked = true
            }
            if (binding.checkVendor.isChecked && binding.checkCustomer.isChecked) {
                activeState = "active"
            }
        }

        binding.edtNotes.setOnTouchListener { v, event ->
            if (v.id == R.id.edtNotes) {
                // Keeps the scrolling parent from taking the gesture while a finger is on the
                // notes, so the notes field can scroll its own text. The hold is released on
                // ACTION_UP.
                v.parent.requestDisallowInterceptTouchEvent(true)
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the notes field still handle the touch itself, for the cursor
            // and the keyboard.
            false
        }
        // Notes come from the contact, from the import constant, or stay "".
        binding.edtNotes.setText(notes)
    }

    private fun setupTaxDropdowns() {
        // Setup task tax dropdown
        binding.autoTaskTax.isClickable = true
        // Not focusable, so a tap reaches the click listener and opens the popup instead of the
        // keyboard. A threshold of 0 lets a dropdown show even with empty text.
        binding.autoTaskTax.isFocusable = false
        binding.autoTaskTax.threshold = 0

        if (AllFunction.isDarkMode(requireActivity())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.autoTaskTax.setForceDarkAllowed(false)
            }
            binding.autoTaskTax.setTextColor(Color.WHITE)
        } else {
            binding.autoTaskTax.setTextColor(inputTextColor)
        }

        // Edit mode keeps the flags already read from "taxType" in loadContactDetails.
        if (!isEditMode) {
            taskTaxInclusive = false
            productTaxInclusive = false
        }

        binding.autoTaskTax.setOnClickListener {
            // Each open reloads the task list from the store, which undoes any state filtering
            // from a previous open before filtering again.
            loadTaxLists()

            // The state name comes from the import constant; an empty value means no filtering.
            stateName = AppConstants.IMPORT_CONTACT_STATE

            if (stateName.isNotEmpty()) {
                filterTaxesByState(taskTaxDetailList)
            }

            // The open is ignored if it comes within 1500 ms of the last guarded tap.
            showTaskTaxPopup(binding.autoTaskTax)
        }

        // Setup product tax dropdown
        binding.autoProductTax.isClickable = true
        binding.autoProductTax.isFocusable = false
        binding.autoProductTax.threshold = 0

        if (AllFunction.isDarkMode(requireActivity())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.autoProductTax.setForceDarkAllowed(false)
            }
            binding.autoProductTax.setTextColor(Color.WHITE)
        } else {
            binding.autoProductTax.setTextColor(inputTextColor)
        }

        // Same flow for product taxes, using proTaxDetailList.
        binding.autoProductTax.setOnClickListener {
            loadTaxLists()
            stateName = AppConstants.IMPORT_CONTACT_STATE

            if (stateName.isNotEmpty()) {
                filterTaxesByState(proTaxDetailList)
            }

            showProductTaxPopup(binding.autoProductTax)
        }

        // Setup due date dropdown
        if (AllFunction.isDarkMode(requireActivity())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.autoDueDate.setForceDarkAllowed(false)
            }
            binding.autoDueDate.setTextColor(Color.WHITE)
        } else {
            binding.autoDueDate.setTextColor(inputTextColor)
        }

        // Both a click and gaining focus open the term list.
        binding.autoDueDate.setOnClickListener {
            binding.autoDueDate.showDropDown()
        }

        binding.autoDueDate.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.autoDueDate.showDropDown()
        }
    }

    // For Indian companies, drop the taxes that do not apply to the contact's state
    private fun filterTaxesByState(taxList: ArrayList<TaxRecord>) {
        // Needs loadCompanyDetails to have run first. The list is left untouched when there is no
        // company row, when the country is neither "ind" nor "india" in any letter case, or when
        // the company state is empty.
        if (parcelableCompanyDetailArrayList.size > 0) {
            if (parcelableCompanyDetailArrayList[0].ba_country.lowercase().let { it == "ind" || it == "india" }) {
                if (parcelableCompanyDetailArrayList[0].state.isNullOrEmpty()) return

                // States match case-insensitively after trimming, so " kerala" equals "Kerala". A
                // matching state removes the IGST entries; any other state removes GST, GST +
                // Cess, SGST and CGST. Only records with a non-empty extra3 are removed, and they
                // are removed in place from the list passed in.
                if (stateName.lowercase().trim() == parcelableCompanyDetailArrayList[0].state.lowercase().trim()) {
                    taxList.removeAll { it.getName() == "IGST" && !it.extra3.isNullOrEmpty() }
                    taxList.removeAll { it.getName() == "IGST + Cess" && !it.extra3.isNullOrEmpty() }
                } else {
                    taxList.removeAll { it.getName() == "GST" && !it.extra3.isNullOrEmpty() }
                    taxList.removeAll { it.getName() == "GST + Cess" && !it.extra3.isNullOrEmpty() }
                    taxList.removeAll { it.getName() == "SGST" && !it.extra3.isNullOrEmpty() }
                    taxList.removeAll { it.getName() == "CGST" && !it.extra3.isNullOrEmpty() }
                }
            }
        }
    }

    /**
     * Replaces both lists with fresh store results, so any selection flags and state filtering on
     * the previous lists are dropped. updateTaxFields then gets the task list together with both
     * tax views.
     */
    fun loadTaxLists() {
        val taxDetailStore = TaxDetailStore()
        taskTaxDetailList = ArrayList()
        taskTaxDetailList = taxDetailStore.loadTaxes(requireActivity(), "ALL", "", "")
        proTaxDetailList = ArrayList()
        proTaxDetailList = taxDetailStore.loadTaxes(requireActivity(), "ALL", "", "")

        allFunction.updateTaxFields(
            requireActivity(), taskTaxDetailList, binding.autoTaskTax, binding.autoProductTax, primaryTitle, secondaryTitle, tertiaryTitle
        )
    }

    /**
     * Synchronous. The list is reset to empty before the query, so it is initialized even if the
     * loader throws, and a failure is only printed.
     */
    fun loadCompanyDetails() {
        val companyDetailLoader = CompanyDetailLoader()

        parcelableCompanyDetailArrayList = ArrayList()

        try {
            // Defaults the company id to "1" here, unlike the "" used for the payment-term check
            // in initViews.
            val userId = preferences.getString(AppConstants.companyIdKey, "1")

            // This is a synchronous call
            parcelableCompanyDetailArrayList = companyDetailLoader.getCompanyDetails(requireActivity(), userId, "")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Requires loadTaxLists to have run, since it marks entries in both tax lists. An empty
     * contact list leaves every default in place.
     */
    private fun loadContactDetails() {
        if (peopleDetailArrayList.size > 0) {
            val p = peopleDetailArrayList[0]

            // The contact's currency is stored in referenceNo; an empty value falls back to
            // "en_US".
            currency = p.referenceNo ?: ""
            if (currency.isEmpty()) {
                currency = "en_US"
            }

            // Code and symbol come from index 0 and 1 of the helper's result, as in
            // loadDefaultCurrency.
            val currencyAndSymbol = AllFunction.getCurrencyCodeAndSymbol(currency)
            currencyCode = currencyAndSymbol[0]
            currencySymbol = currencyAndSymbol[1]

            // The key-based task JSON takes priority; the names-only field is read only when the
            // key-based one is null or "". An unparsable string throws at the JSONObject
            // constructor, which sits outside the try.
            if (p.getTaskTax1() != null && p.getTaskTax1() != "") {
                taskTaxJson = JSONObject(p.getTaskTax1()!!)
                try {
                    if (taskTaxJson!!.has("Tax")) {
                        val taxarray = taskTaxJson!!.getJSONArray("Tax")
                        var taxesName = ""
                        // Each saved primary key is matched against the task list. Matches are
                        // marked selected and their names are joined, so keys for VAT and Cess
                        // show "VAT, Cess"; keys with no match are skipped.
                        if (taxarray != null && taxarray.length() > 0) {
                            for (i in 0 until taxarray.length()) {
                                val pk = taxarray.getString(i)
                                if (taskTaxDetailList.size > 0) {
                                    for (j in taskTaxDetailList.indices) {
                                        if (taskTaxDetailList[j].getPrimaryKey() == pk) {
                                            taskTaxDetailList[j].isSelected = true
                                            if (taxesName.isEmpty()) {
                                                taxesName = taskTaxDetailList[j].getName() ?: ""
                                            } else {
                                                taxesName += ", " + taskTaxDetailList[j].getName()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // setText with filtering off, so setting the names does not open a
                        // dropdown.
                        binding.autoTaskTax.setText(taxesName, false)
                    }

                    // A taxType of 2 means inclusive; any other number means exclusive.
                    if (taskTaxJson!!.has("taxType")) {
                        taskTaxInclusive = taskTaxJson!!.getInt("taxType") == 2
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else if (p.getTaskTaxDic() != null && p.getTaskTaxDic() != "") {
                // The names-only format expects keys "Tax1" to "TaxN" for N entries. A gap such as
                // "Tax1" with "Tax3" makes getString throw inside the try, which stops reading the
                // remaining names.
                taskTaxNamesJson = JSONObject(p.getTaskTaxDic()!!)
                try {
                    if (taskTaxNamesJson!!.length() > 0) {
                        var taxesName = ""
                        // For example, {"Tax1":"VAT","Tax2":"Cess"} shows "VAT, Cess" and marks
                        // every list entry whose name equals either value.
                        for (i in 0 until taskTaxNamesJson!!.length()) {
                            taxesName += if (i == 0) {
                                taskTaxNamesJson!!.getString("Tax" + (i + 1))
                            } else {
                                ", " + taskTaxNamesJson!!.getString(
                                    "Tax" + (i + 1)
                                )
                            }

                            if (taskTaxDetailList.size > 0) {
                                for (j in taskTaxDetailList.indices) {
                                    if (taskTaxDetailList[j].getName() == taskTaxNamesJson!!.getString("Tax" + (i + 1))) {
                                        taskTaxDetailList[j].isSelected = true
                                    }
                                }
                            }
                        }
                        binding.autoTaskTax.setText(taxesName, false)

                        if (taskTaxJson!!.has("taxType")) {
                            taskTaxInclusive = taskTaxJson!!.getInt("taxType") == 2
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Product taxes use the same two formats, with the same priority for the key-based
            // JSON.
            if (p.productTax1 != null && p.productTax1 != "") {
                productTaxJson = JSONObject(p.productTax1!!)
                try {
                    if (productTaxJson!!.has("Tax")) {
                        val taxarray = productTaxJson!!.getJSONArray("Tax")
                        var taxesName = ""
                        if (taxarray != null && taxarray.length() > 0) {
                            for (i in 0 until taxarray.length()) {
                                val pk = taxarray.getString(i)
                                if (proTaxDetailList.size > 0) {
                                    for (j in proTaxDetailList.indices) {
                                        if (proTaxDetailList[j].getPrimaryKey() == pk) {
                                            proTaxDetailList[j].isSelected = true
                                            if (taxesName.isEmpty()) {
                                                taxesName = proTaxDetailList[j].getName() ?: ""
                                            } else {
                                                taxesName += ", " + proTaxDetailList[j].getName()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        binding.autoProductTax.setText(taxesName, false)
                    }

                    if (productTaxJson!!.has("taxType")) {
                        productTaxInclusive = productTaxJson!!.getInt("taxType") == 2
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else if (p.productTaxDic != null && p.productTaxDic != "") {
                productTaxNamesJson = JSONObject(p.productTaxDic!!)
                try {
                    if (productTaxNamesJson!!.length() > 0) {
                        var taxesName = ""
                        for (i in 0 until productTaxNamesJson!!.length()) {
                            taxesName += if (i == 0) {
                                productTaxNamesJson!!.getString("Tax" + (i + 1))
                            } else {
                                ", " + productTaxNamesJson!!.getString(
                                    "Tax" + (i + 1)
                                )
                            }

                            if (proTaxDetailList.size > 0) {
                                for (j in proTaxDetailList.indices) {
                                    if (proTaxDetailList[j].getName() == productTaxNamesJson!!.getString("Tax" + (i + 1))) {
                                        proTaxDetailList[j].isSelected = true
                                    }
                                }
                            }
                        }
                        binding.autoProductTax.setText(taxesName, false)

                        if (productTaxJson!!.has("taxType")) {
                            productTaxInclusive = productTaxJson!!.getInt("taxType") == 2
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            // The payment term is read from "payment_terms" in the contact's detail JSON. A value
            // not in paymentTermDays, such as 25, leaves the term unset, and any parse error is
            // ignored.
            if (p.detailJson != null) {
                try {
                    val detail = JSONObject(p.detailJson!!)
                    if (detail.has("payment_terms")) {
                        val days = detail.getInt("payment_terms")
                        if (days >= 0 && paymentTermDays.contains(days)) {
                            selectPaymentTerm(days)
                        }
                    }
                } catch (ignored: Exception) {
                }
            }

            // The hourly-rate text comes from the contact's currencyCode field. It is parsed in
            // the company's number format and turned back into a plain number string; an empty
            // field gives "".
            amountText = if (p.currencyCode != null && p.currencyCode!!
                    .isNotEmpty()
            ) AllFunction.parseLocalizedNumber(
                Locale(
                    secondaryTitle,
                    tertiaryTitle
                ), p.currencyCode
            ).toString() else ""
            // Opening balance and its date; a zero timestamp is replaced by the current time.
            amount = p.getAmount()
            dateMillis = p.getTimestamp()

            if (dateMillis == 0L) {
                dateMillis = Calendar.getInstance().timeInMillis
            }

            // The role comes from customField6 and the notes from addressLine5. A null role
            // becomes "", which setupFieldValues shows as customer only.
            activeState = p.customField6 ?: ""
            notes = p.addressLine5 ?: ""
        }
    }

    /**
     * With a "Tax" array, only primary keys are compared and names are ignored, even when the
     * array is empty. Without the array, a tax matches when any value in the names object equals
     * its name. Null or empty objects, as left after a popup closed with nothing picked, match
     * nothing.
     */
    private fun isTaxSaved(taxJson: JSONObject?, namesJson: JSONObject?, tax: TaxRecord): Boolean {
        val keys = taxJson?.optJSONArray("Tax")
        if (keys != null) {
            for (i in 0 until keys.length()) {
                if (keys.optString(i) == tax.getPrimaryKey()) return true
            }
            return false
        }
        if (namesJson != null) {
            val names = namesJson.keys()
            while (names.hasNext()) {
                if (namesJson.optString(names.next()) == tax.getName()) return true
            }
        }
        return false
    }

    /**
     * For example, 45 gives index 7, which shows that label and stores 45. A day count not in the
     * list gives index -1, so the label access throws and the exception is swallowed, leaving text
     * and days unchanged. A null argument does nothing.
     */
    private fun selectPaymentTerm(paymentTerms: Int?) {
        // Convert payment terms to index
        try {
            if (paymentTerms != null) {
                val index = paymentTermDays.indexOf(paymentTerms)
                binding.autoDueDate.setText(paymentTermLabels[index], false)
                selectedPaymentTermDays = paymentTermDays[index]
            }
        } catch (ignored: Exception) {
        }
    }

    // A page made again (a rotation) gets back its fields' texts only; the values behind them, which Save reads, are kept here.
    override fun onSaveInstanceState(outState: Bundle) {
        // Stores ten strings in a fixed order, and onViewStateRestored reads them back by the same
        // positions, so the two lists must change together. Absent tax JSON is stored as null.
        super.onSaveInstanceState(outState)
        outState.putStringArray("values", arrayOf(currency, currencyCode, currencySymbol, activeState, "$selectedPaymentTermDays", "$dateMillis",
            taskTaxJson?.toString(), taskTaxNamesJson?.toString(), productTaxJson?.toString(), productTaxNamesJson?.toString()))
    }

    // After the texts, whose restoring clears the currency (as typing does).
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Nothing is restored on first creation, when there is no saved bundle.
        val v = savedInstanceState?.getStringArray("values") ?: return
        currency = v[0]!!; currencyCode = v[1]!!; currencySymbol = v[2]!!; activeState = v[3]!!
        // The days and the date were saved as decimal strings, so toInt and toLong read them back.
        selectedPaymentTermDays = v[4]!!.toInt(); dateMillis = v[5]!!.toLong()
        // Null entries stay null, and non-null ones are parsed again into the JSON objects that
        // the next popup open uses for preselection.
        taskTaxJson = v[6]?.let { JSONObject(it) }; taskTaxNamesJson = v[7]?.let { JSONObject(it) }
        productTaxJson = v[8]?.let { JSONObject(it) }; productTaxNamesJson = v[9]?.let { JSONObject(it) }
        // The currency labels beside the amounts are set again, because plain text views are not
        // restored along with the edit texts.
        binding.tvCurrencySymbol.text = currencyCode; binding.tvCurrencySymbolForOpeningBalance.text = currencyCode
    }

    /**
     * Copies the typed texts into amountText, notes and amount, trimming the first two. The other
     * values are already kept in fields as the user changes them.
     */
    fun readFormFields() {
        // Get hourly rate
        amountText =
            binding.edtHourlyRate.text.toString().trim()
        // Get notes
        notes =
            binding.edtNotes.text.toString().trim()

        // Typed in the company's number format (12,00 in a German company), as the fields show it.
        amount = AllFunction.parseLocalizedNumber(Locale(secondaryTitle, tertiaryTitle), binding.edtOpeningBalance.text.toString())

    }

    /**
     * Builds a new popup on every open. The saved task tax JSON decides what is preselected, and
     * closing the popup writes the selection back.
     */
    fun showTaskTaxPopup(anchor: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return
        lastClickTime = SystemClock.elapsedRealtime()
        // The keyboard is hidden so it does not cover the popup.
        AllFunction.hideKeyboard(activity!!)

        val popupWindow = PopupWindow()
        val view = LayoutInflater.from(activity!!).inflate(R.layout.layout_tax_selection, null)
        val taxListView = view.findViewById<ListView>(R.id.taxList)
        val relativeInclusiveExclusive =
            view.findViewById<RelativeLayout>(R.id.relativeInclusiveExclusive)
        val linearTaxList = view.findViewById<RelativeLayout>(R.id.linearTaxList)

        // The list header row stays hidden, but it is still measured below to size the list.
        linearTaxList.visibility = View.GONE

        val tvInclusiveExclusive =
            view.findViewById<TextView>(R.id.tvInclusiveExclusive)
        val chkInclusiveExclusive =
            view.findViewById<CheckBox>(R.id.chkInclusiveExclusive)
        tvInclusiveExclusive.text =
            preferences.getString("InclusiveTaxKey", "Inclusive")

        // The checkbox starts from the stored inclusive flag.
        chkInclusiveExclusive.isChecked = taskTaxInclusive

        // A tax is marked selected when its primary key is in the saved "Tax" array, or, for the
        // names-only format, when its name is saved. This overrides flags set while loading the contact.
        for (taskTax in taskTaxDetailList) {
            taskTax.isSelected = isTaxSaved(taskTaxJson, taskTaxNamesJson, taskTax)
        }

        // This listener only dismisses popupWindow, the popup filled and shown below.
        // Selection is read from the adapter when it closes.
        val taxSelectionAdapter = TaxSelectionAdapter(0,
            taskTaxDetailList,
            activity!!,
            object : TaxSelectionAdapter.TaxSelectionListener {
                // dismiss() runs the dismiss listener below, so taxes chosen before an add request
                // are still saved.
                override fun onAddTaxRequested() {
                    if (popupWindow.isShowing) popupWindow.dismiss()
                }

                override fun onTaxesChanged(
                    position: Int,
                    taxes: ArrayList<HashMap<String, String>>
                ) {
                }
            })
        taxListView.setAdapter(taxSelectionAdapter)

        // The popup width is the widest of the inclusive label and every tax's display text, each
        // measured unconstrained, plus the checkbox width and 100 px. For example, a 180 px label,
        // a widest tax of 240 px and a 60 px checkbox give 400 px.
        tvInclusiveExclusive.measure(0, 0)
        var alignHeight = tvInclusiveExclusive.measuredWidth
        for (index in taskTaxDetailList.indices) {
            val tvTax = TextView(activity!!)
            // Type "G" shows the group's display text, "P" a percentage such as "18%", and any
            // other type the value formatted as an amount in the currency.
            if (taskTaxDetailList[index].getType() == "G") {
                tvTax.text = AllFunction.getGroupTaxDisplay(
                    taskTaxDetailList, currencyCode,
                    primaryTitle, secondaryTitle, tertiaryTitle,
                    taskTaxDetailList[index].getExtra2()
                )
            } else if (taskTaxDetailList[index].getType() == "P") {
                tvTax.text =
                    (AllFunction.formatNumber(
                        taskTaxDetailList[index].getPercentage().toDouble(),
                        primaryTitle, secondaryTitle, tertiaryTitle
                    )
                            + "%")
            } else {
                tvTax.text = AllFunction.formatAmount(
                    taskTaxDetailList[index].getPercentage(),
                    "",
                    false,
                    false,
                    currencyCode,
                    true,
                    "",
                    primaryTitle,
                    secondaryTitle,
                    tertiaryTitle
                )
            }
            tvTax.measure(0, 0)
            if (tvTax.measuredWidth > alignHeight) {
                alignHeight = tvTax.measuredWidth
            }
        }

        var dismissOffset: Int
        val heightView: Int
        val multiLineLoss: Int
        chkInclusiveExclusive.measure(0, 0)
        alignHeight += chkInclusiveExclusive.measuredWidth + 100
        // With fewer than six taxes, the list wraps its content, a low anchor shifts the popup 400
        // px up, and "low" means below two thirds of the screen. With six or more, the list is
        // fixed at six rows, the shift is 700 px, and the threshold is half the screen.
        if (taskTaxDetailList.size < 6) {
            dismissOffset = -400
            heightView = ViewGroup.LayoutParams.WRAP_CONTENT
            multiLineLoss = 3
        } else {
            // Size the list to six rows
            linearTaxList.measure(0, 0)
            relativeInclusiveExclusive.measure(0, 0)

            // Six times the measured header height, for example 6 × 90 = 540. If the header
            // measures 0, the fixed height is 430 on tablets and 560 on phones.
            heightView = if (AllFunction.isTablet(activity!!)) {
                if (linearTaxList.measuredHeight <= 0)
                    430
                else
                    6 * linearTaxList.measuredHeight
            } else {
                if (linearTaxList.measuredHeight <= 0)
                    560
                else
                    6 * linearTaxList.measuredHeight
            }
            multiLineLoss = 4
            dismissOffset = -700
        }

        // The height is applied to the list, not the popup, whose own height wraps around the list
        // and the checkbox row.
        val params = taxListView.getLayoutParams()
        params.height = heightView
        taxListView.setLayoutParams(params)
        taxListView.requestLayout()

        val taxPopupWindow = popupWindow
        taxPopupWindow.contentView = view
        taxPopupWindow.width = alignHeight
        taxPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable, so a tap outside closes the popup and runs the dismiss listener. Overlapping
        // lets the vertical offset be measured from the anchor's top edge.
        taxPopupWindow.isFocusable = true
        taxPopupWindow.elevation = 15f
        PopupWindowCompat.setOverlapAnchor(taxPopupWindow, true)

        // The anchor's vertical position in the window decides whether the popup opens below it or
        // shifted upward.
        val location = IntArray(2)
        anchor.getLocationInWindow(location)

        val resource = resources
        val displayMetrics = resource.displayMetrics
        val screenHeight = displayMetrics.heightPixels

        val currentOrientation = resource.configuration.orientation
        // Landscape always uses two fifths of the screen height. For example, in portrait on a
        // 2400 px screen with four taxes, the threshold is 2400 × 2 / 3 = 1600, so an anchor at y
        // 1700 opens 400 px up and one at y 900 opens below.
        val dialogSpace: Int = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            (screenHeight * 2) / 5
        } else {
            (screenHeight * 2) / multiLineLoss
        }
        val dialogHeight: Int

        if (location[1] > dialogSpace) {
            dialogHeight =
                dismissOffset
            PopupWindowCompat.showAsDropDown(
                taxPopupWindow,
                anchor,
                0,
                dialogHeight,
                Gravity.LEFT
            )
        } else {
            // Opens below the anchor, offset by the anchor's own height because the popup overlaps
            // it.
            dialogHeight = anchor.measuredHeight
            PopupWindowCompat.showAsDropDown(
                taxPopupWindow,
                anchor,
                0,
                dialogHeight,
                Gravity.LEFT
            )
        }

        // Tapping anywhere on the inclusive row toggles the checkbox.
        relativeInclusiveExclusive.setOnClickListener { it ->
            chkInclusiveExclusive.setChecked(!chkInclusiveExclusive.isChecked())
        }

        taxPopupWindow.setOnDismissListener {
            // Both JSON objects are rebuilt from the adapter's selection on every close, whether
            // or not anything changed.
            taskTaxInclusive = chkInclusiveExclusive.isChecked()
            val selectedTaxList = ArrayList<HashMap<String, String>>(
                taxSelectionAdapter.selectedTaxes
            )

            // For example, picking VAT (key "7") and Cess (key "9") with inclusive checked gives
            // {"Tax1":"VAT","Tax2":"Cess"}, {"Tax":["7","9"],"taxType":2} and the text "VAT,
            // Cess".
            var taskTaxes = ""
            taskTaxNamesJson = JSONObject()
            taskTaxJson = JSONObject()
            val taskTaxArray = JSONArray()
            // With nothing selected, both objects stay empty and the field is cleared, so
            // isTaxSaved matches nothing on the next open.
            if (selectedTaxList.size > 0) {
                for (index in selectedTaxList.indices) {
                    if (index == 0) {
                        taskTaxes = selectedTaxList[index]["NAME"]!!
                    } else {
                        taskTaxes += ", " + selectedTaxList[index]["NAME"]
                    }

                    try {
                        taskTaxNamesJson!!.put("Tax" + (index + 1), selectedTaxList[index]["NAME"])
                        taskTaxArray.put(selectedTaxList[index]["PK"])
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // taxType is stored only together with a non-empty key array.
                if (taskTaxArray.length() > 0) {
                    taskTaxJson!!.put("Tax", taskTaxArray)
                    taskTaxJson!!.put(
                        "taxType",
                        if (taskTaxInclusive) 2 else 1
                    )
                }
                if (AllFunction.isDarkMode(requireActivity())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        binding.autoTaskTax.setForceDarkAllowed(false)
                    }
                    binding.autoTaskTax.setTextColor(Color.WHITE)
                } else {
                    binding.autoTaskTax.setTextColor(inputTextColor)
                }
                binding.autoTaskTax.setText(taskTaxes)
            } else {
                binding.autoTaskTax.setText("")
            }
        }
    }

    /**
     * Same steps as the task popup, using proTaxDetailList, productTaxInclusive and the two
     * product JSON fields.
     */
    fun showProductTaxPopup(anchor: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return
        lastClickTime = SystemClock.elapsedRealtime()
        AllFunction.hideKeyboard(activity!!)

        val popupWindow = PopupWindow()
        val view = LayoutInflater.from(activity!!).inflate(R.layout.layout_tax_selection, null)
        val taxListView = view.findViewById<ListView>(R.id.taxList)
        val relativeInclusiveExclusive =
            view.findViewById<RelativeLayout>(R.id.relativeInclusiveExclusive)
        val linearTaxList = view.findViewById<RelativeLayout>(R.id.linearTaxList)

        linearTaxList.visibility = View.GONE

        val tvInclusiveExclusive =
            view.findViewById<TextView>(R.id.tvInclusiveExclusive)
        val chkInclusiveExclusive =
            view.findViewById<CheckBox>(R.id.chkInclusiveExclusive)
        tvInclusiveExclusive.text =
            preferences.getString("InclusiveTaxKey", "Inclusive")

        chkInclusiveExclusive.isChecked = productTaxInclusive

        // Preselection uses the same matching as the task popup, applied to the saved product
        // tax JSON.
        for (productTax in proTaxDetailList) {
            // Resets every product entry's flag from the saved JSON, overriding the flags set
            // while loading the contact.
            productTax.isSelected = isTaxSaved(productTaxJson, productTaxNamesJson, productTax)
        }

        val taxSelectionAdapter = TaxSelectionAdapter(0,
            proTaxDetailList,
            activity!!,
            object : TaxSelectionAdapter.TaxSelectionListener {
                override fun onAddTaxRequested() {
                    if (popupWindow.isShowing) popupWindow.dismiss()
                }

                override fun onTaxesChanged(
                    position: Int,
                    taxes: ArrayList<HashMap<String, String>>
                ) {
                }
            })
        taxListView.setAdapter(taxSelectionAdapter)

        // The width is computed the same way as in the task popup: the widest text, plus the
        // checkbox width and 100 px.
        tvInclusiveExclusive.measure(0, 0)
        var alignHeight = tvInclusiveExclusive.measuredWidth
        for (index in proTaxDetailList.indices) {
            val tvTax = TextView(activity!!)
            if (proTaxDetailList[index].getType() == "G") {
                tvTax.text = AllFunction.getGroupTaxDisplay(
                    proTaxDetailList, currencyCode,
                    primaryTitle, secondaryTitle, tertiaryTitle,
                    proTaxDetailList[index].getExtra2()
                )
            } else if (proTaxDetailList[index].getType() == "P") {
                tvTax.text =
                    (AllFunction.formatNumber(
                        proTaxDetailList[index].getPercentage().toDouble(),
                        primaryTitle, secondaryTitle, tertiaryTitle
                    )
                            + "%")
            } else {
                tvTax.text = AllFunction.formatAmount(
                    proTaxDetailList[index].getPercentage(),
                    "",
                    false,
                    false,
                    currencyCode,
                    true,
                    "",
                    primaryTitle,
                    secondaryTitle,
                    tertiaryTitle
                )
            }
            tvTax.measure(0, 0)
            if (tvTax.measuredWidth > alignHeight) {
                alignHeight = tvTax.measuredWidth
            }
        }

        var dismissOffset: Int
        var heightView: Int
        val multiLineLoss: Int
        chkInclusiveExclusive.measure(0, 0)
        alignHeight += chkInclusiveExclusive.measuredWidth + 100
        // Same row-count split as the task popup: below six entries the list wraps, otherwise it
        // is fixed at six rows.
        if (proTaxDetailList.size < 6) {
            dismissOffset = -400
            heightView = ViewGroup.LayoutParams.WRAP_CONTENT
            multiLineLoss = 3
        } else {
            linearTaxList.measure(0, 0)
            relativeInclusiveExclusive.measure(0, 0)

            heightView = if (AllFunction.isTablet(activity!!)) {
                if (linearTaxList.measuredHeight <= 0)
                    430
                else
                    6 * linearTaxList.measuredHeight
            } else {
                if (linearTaxList.measuredHeight <= 0)
                    560
                else
                    6 * linearTaxList.measuredHeight
            }
            multiLineLoss = 4
            dismissOffset =
                -700
        }

        val params = taxListView.getLayoutParams()
        params.height = heightView
        taxListView.setLayoutParams(params)
        taxListView.requestLayout()

        val taxPopupWindow = popupWindow
        taxPopupWindow.contentView = view
        taxPopupWindow.width = alignHeight
        taxPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        taxPopupWindow.isFocusable = true
        taxPopupWindow.elevation = 15f
        PopupWindowCompat.setOverlapAnchor(taxPopupWindow, true)

        val location = IntArray(2)
        anchor.getLocationInWindow(location)

        val resource = resources
        val displayMetrics = resource.displayMetrics
        val screenHeight = displayMetrics.heightPixels

        val currentOrientation = resource.configuration.orientation
        // Same threshold rule: two fifths of the screen in landscape, otherwise two thirds or one
        // half depending on the list size.
        val dialogSpace: Int = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            (screenHeight * 2) / 5
        } else {
            (screenHeight * 2) / multiLineLoss
        }

        val dialogHeight: Int
        if (location[1] > dialogSpace) {
            dialogHeight =
                dismissOffset
            PopupWindowCompat.showAsDropDown(
                taxPopupWindow,
                anchor,
                0,
                dialogHeight,
                Gravity.LEFT
            )
        } else {
            dialogHeight = anchor.measuredHeight
            PopupWindowCompat.showAsDropDown(
                taxPopupWindow,
                anchor,
                0,
                dialogHeight,
                Gravity.LEFT
            )
        }

        relativeInclusiveExclusive.setOnClickListener { it: View? ->
            chkInclusiveExclusive.isChecked = !chkInclusiveExclusive.isChecked
        }

        // Writes the product selection back in the same two formats as the task popup, into
        // productTaxNamesJson and productTaxJson.
        taxPopupWindow.setOnDismissListener {
            productTaxInclusive = chkInclusiveExclusive.isChecked
            val selectedTaxList = ArrayList<HashMap<String, String>>(
                taxSelectionAdapter.selectedTaxes
            )

            var productTaxes = ""
            productTaxNamesJson = JSONObject()
            productTaxJson = JSONObject()
            // This array collects the selected product tax keys that are stored under "Tax".
            val taskTaxArray = JSONArray()
            if (selectedTaxList.size > 0) {
                for (index in selectedTaxList.indices) {
                    if (index == 0) {
                        productTaxes = selectedTaxList[index]["NAME"]!!
                    } else {
                        productTaxes += ", " + selectedTaxList[index]["NAME"]
                    }

                    try {
                        productTaxNamesJson!!.put(
                            "Tax" + (index + 1),
                            selectedTaxList[index]["NAME"]
                        )
                        taskTaxArray.put(selectedTaxList[index]["PK"])
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                if (taskTaxArray.length() > 0) {
                    productTaxJson!!.put("Tax", taskTaxArray)
                    productTaxJson!!.put(
                        "taxType",
                        if (productTaxInclusive) 2 else 1
                    )
                }
                if (AllFunction.isDarkMode(requireActivity())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        binding.autoProductTax.setForceDarkAllowed(false)
                    }
                    binding.autoProductTax.setTextColor(Color.WHITE)
                } else {
                    binding.autoProductTax.setTextColor(inputTextColor)
                }
                // The field shows the joined names of the picked product taxes, for example "GST,
                // Cess".
                binding.autoProductTax.setText(productTaxes)
            } else {
                // An empty selection clears the field text.
                binding.autoProductTax.setText("")
            }
        }
    }

}

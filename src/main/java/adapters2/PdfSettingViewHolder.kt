/*
 * Binds one row of a PDF settings list from a PreferenceItem and shows it as either an
 * AutoCompleteTextView (a currency or date/number format pick) or a MySpinner of labelled options.
 * The branch is chosen by the comma-separated tokens in item.spinnerArray. An empty spinnerArray
 * gives a two-choice row whose value is stored as a boolean. bindSetting reads labels from the
 * "MI_Pref" shared preferences, builds a CustomSpinnerAdapter, restores the stored level as the
 * selection, and installs a touch flag plus a selection listener. Only a selection that follows a
 * touch writes the chosen value under visibleName plus item.preferenceKey, or under every name in
 * item.available when visibleName is "all". It then reports back through the SettingsListener via
 * onCheckChanged, then applySettings or onItemSelected. The currency and language fields keep the
 * last pick between the dropdown callbacks, so those callbacks depend on one another's writes.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evdedor.Models.CurrencyModel
import com.evdedor.Models.LanguageData
import com.evdedor.Utility.MySpinner
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.PreferenceItem
import com.evdedor.miandroid.R

import constants.AppConstants

import java.util.ArrayList
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException

import viewholder.BaseViewHolder

/**
 * visibleName is the prefix of every preference key this row writes, and the value "all" (any
 * case) makes it write one key per name in item.available instead. itemPosition is passed
 * unchanged to applySettings. visibilityMode 0 turns on the position and order checks used when
 * restoring a selection.
 */
class PdfSettingViewHolder(
    val activity: Activity,
    itemView: View,
    val visibleName: String,
    val itemPosition: Int,
    val visibilityMode: Int,
    private val listener: AppPdfExpandableAdapter.SettingsListener
) : BaseViewHolder(itemView) {

    /**
     * Every label, stored value and flag this holder reads comes from this one preferences file.
     * Writes go through editor.apply(), so they are queued rather than committed before the
     * listener callbacks run.
     */
    private val prefs = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

    /**
     * This may be null, so every call made while binding uses a safe call. Inside a selection
     * listener the spinner is known to be non-null, because that listener was attached to it.
     */
    val spinner: MySpinner? = itemView.findViewById(R.id.spinnerPDFSetting)

    /**
     * This is shown only for rows whose spinnerArray contains the token AutoCompleteTextView.
     * Every spinner branch sets it to GONE, so a recycled holder never shows both widgets at once.
     */
    val dropDownView: AutoCompleteTextView = itemView.findViewById(R.id.autoTextViewValue)

    /**
     * Takes a translated title when one is stored under the item's gartaLin key.
     */
    private val headerTextView: TextView = itemView.findViewById(R.id.textViewHeaderPDFSetting)

    private val bottomView: View = itemView.findViewById(R.id.viewBottom)

    // Set when the user touches the spinner, so only user-made selections are saved
    var userTouched = false

    /**
     * This list, alignmentOptions and combineOptions are replaced with empty lists at the start of
     * each configured bind, so labels from an earlier bind are never carried over.
     */
    private var lengthOptions: ArrayList<String?>? = null

    /**
     * Holds Left, Center and Right in that order, so stored position 1 means Center and 2 means
     * Right.
     */
    private var alignmentOptions: ArrayList<String?>? = null

    /**
     * Holds Hide, Individual and Combine in that order for rows whose spinnerArray contains
     * Individual.
     */
    private var combineOptions: ArrayList<String?>? = null

    /**
     * This is shared by most branches, and each of them assigns a new list before adding labels.
     * Its order decides the position each label is stored with.
     */
    private var spinnerOptions: ArrayList<String?>? = null

    /**
     * Built by splitting item.available on commas. Splitting an empty string still gives one empty
     * entry, so the size passed to the adapter is at least 1. applySelection needs this to be
     * non-null before it runs.
     */
    private var availableNames: ArrayList<String>? = null

    /**
     * Keeps the adapter built by the most recent spinner branch.
     */
    private var settingAdapter: CustomSpinnerAdapter? = null

    /**
     * Non-empty only after a currency has been picked from the dropdown. The text watcher uses it
     * as the marker for clearing all four currency fields once the user edits the text.
     */
    var currencyIdentifier = ""
    /**
     * Starts as the first company profile's currency text and is shown in the field when the row
     * is bound. A pick replaces it with "symbol code".
     */
    var currencyText = ""
    /**
     * The symbol and code below are also passed to the LanguageAdapter. It receives whatever
     * values this holder has at the time, which are empty unless a currency pick happened first.
     */
    var currencySymbol = ""
    var currencyCode = ""

    /**
     * These three are the defaults until the first company profile supplies a language name. A
     * pick overwrites all three, and a typed edit clears them.
     */
    var languageDisplay = "English (United States)"
    /**
     * Joined as code, an underscore and country when a language is picked; with the defaults that
     * gives en_US.
     */
    var languageCode = "en"
    var languageCountry = "US"

    /**
     * Shared by the currency field's focus and click handlers, so at most one list refresh and
     * delayed dropdown runs per 2000 ms across both handlers.
     */
    private var lastClickTime: Long = 0

    /**
     * Passed to every CustomSpinnerAdapter except the decimal and language rows. It is read once
     * in init and then reassigned only for certain dbKeys in the two-choice branch. The holder
     * keeps the last value for later binds until another of those branches sets it again.
     */
    private var multipleTitle: String? = "Multiple"

    /**
     * Only element 0 is read. It supplies the locale name, currency text, decimal points and
     * language name. An empty list leaves the defaults set in this class.
     */
    private var settingsList: ArrayList<CompanyProfile> = arrayListOf()
    /**
     * The one helper used for every alert dialog this holder shows.
     */
    private val allFunction: AllFunction = AllFunction(activity)

    /**
     * Captured when the holder is created, so a later change of the device locale is not seen by
     * this holder.
     */
    private val locale = Locale.getDefault()

    init {
        // A null stored value makes multipleTitle null, and that null is then passed on to the
        // adapters.
        multipleTitle = prefs.getString("MultipleTitleKey", "Multiple")

        // Loads the details for the stored company id, using "1" when none is stored. The result
        // is read only once per holder, not on each bind.
        settingsList = CompanyDetailLoader().getCompanyDetails(
            activity,
            prefs.getString(AppConstants.CompanyIdKey, "1"),
            "ONE"
        )
    }

    /**
     * Gets the symbol from index 0 and the code from index 1 of the helper's array, and stores
     * both in the holder fields as a side effect. For example, an array of "$" and "USD" makes the
     * result "$ USD".
     */
    private fun parseCurrency(locale: String): String {
        val symbol = AllFunction.getCurrencySymbolAndCode(locale)
        currencySymbol = symbol[0]
        currencyCode = symbol[1]
        return "$currencySymbol ${currencyCode}"
    }

    /**
     * Builds one LanguageData per JSON object, using the key spellings exactly as they appear in
     * the JSON. The arguments are passed in the order display name, country, language code.
     */
    fun loadLanguages(): ArrayList<LanguageData> {
        val arrayList = arrayListOf<LanguageData>()
        try {
            // A malformed string or a missing key throws JSONException, which ends the loop early.
            // The caller then gets the entries parsed so far, unsorted, because the sort also sits
            // inside the try.
            val jsonArray = JSONArray(AllFunction.getLanguageJson())
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                arrayList.add(
                    LanguageData(
                        jsonObject.getString("LANGUGE_DISPLAY"),
                        jsonObject.getString("LANGUAGE_COUNTRY"),
                        jsonObject.getString("LANGUAGE_LANGUGECODE")
                    )
                )
            }
            // The comparison ignores case, so "dutch" sorts before "English". Entries whose
            // display names differ only in case count as equal.
            arrayList.sortWith { o1, o2 ->
                o1.languageDisplay.compareTo(
                    o2.languageDisplay,
                    true
                )
            }
        } catch (e: JSONException) {
            // The error is only printed. The caller gets a partial or empty list and no exception.
            e.printStackTrace()
        }
        // An empty list gives a LanguageAdapter with nothing to pick, and the item-click guard
        // below then ignores every click.
        return arrayList
    }

    /**
     * Gives other code the same AllFunction instance this holder uses for dialogs.
     */
    fun getAllFunction() = allFunction

    /**
     * Sets up the whole row for one item. It picks the widget and the option labels from
     * item.spinnerArray and item.dbKey, restores the stored choice, and attaches listeners that
     * persist user picks. Every listener closes over this item, so a later bind of the holder
     * replaces the listeners rather than adding to them.
     */
    fun bindSetting(item: PreferenceItem?) {
        // A null item leaves the views exactly as the previous bind left them.
        item ?: return
        // A touch on the row's last item (one that only began a drag) is no pick of this one
        userTouched = false

        // For example, if nothing is stored under gartaLin, the header shows item.name.
        headerTextView.text = prefs.getString(item.gartaLin, item.name)

        // Only items whose switchable is 0 are configured. For any other value, everything below
        // is skipped and the widgets keep the state of their previous bind.
        if (item.switchable == 0) {

            // Force dark is available only from Android 10 (API 29). It is turned off for the
            // spinner, and in dark mode the background drawable is tinted white with SRC_ATOP.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                spinner?.isForceDarkAllowed = false
                if (AllFunction.isDarkMode(activity)) {
                    spinner?.background?.setColorFilter(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        ), PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
            // Fresh lists on every bind, so re-binding a recycled holder does not append a second
            // set of labels.
            lengthOptions = ArrayList()
            alignmentOptions = ArrayList()
            combineOptions = ArrayList()
            // A non-empty spinnerArray picks one of the named branches below. An empty or null one
            // falls through to the two-choice branch at the end.
            if ((item.spinnerArray ?: "").isNotEmpty()) {
                // The tokens are not trimmed and contains checks whole tokens, so "Small, Medium"
                // yields " Medium" and does not match "Medium". The branches are tested in order.
                // A spinnerArray holding 0, 5 and 15 therefore goes to the "15" branch, not the
                // decimal branch.
                var combineStringArray = ArrayList((item.spinnerArray ?: "").split(","))
                // Set here for the Left branch. Most other branches split item.available again
                // themselves.
                availableNames = ArrayList((item.available ?: "").split(","))
                // This branch uses the text field only, so the spinner is hidden and gets no
                // adapter or listener on this bind.
                if (combineStringArray.contains("AutoCompleteTextView")) {
                    dropDownView.visibility = View.VISIBLE
                    spinner?.visibility = View.GONE
                    // The currency field: users can type to filter and pick, and a pick is
                    // reported with the tag "Currency".
                    if (item.dbKey == "CurrencyCompany") {
                        // This is a var because the focus and click handlers reload the full list
                        // when the field is empty. The text watcher then reuses whichever list was
                        // loaded most recently.
                        var allCurrencyArrayList: java.util.ArrayList<CurrencyModel> =
                            AllFunction.getAllCurrencyData(activity)

                        // The company's locale name, used by CurrencyAdapter. It is replaced with
                        // en_US when there is no profile or its locale name is empty.
                        var personIds = ""

                        if (settingsList.size > 0) {
                            personIds = settingsList[0].getLocaleName()
                            currencyText = settingsList[0].getCurrencyText()
                        }

                        if (personIds == "")
                            personIds = "en_US"

                        // Puts the list 20 pixels below the field.
                        dropDownView.dropDownVerticalOffset = 20
                        dropDownView.hint = prefs.getString("CurrencyKey", "Currency")
                        // Passing false keeps the adapter from filtering. Because that setText
                        // runs while isPerformingCompletion is true, the text watcher returns at
                        // once and does not clear the currency fields.
                        dropDownView.setText(currencyText, false)

                        // The adapter starts with the full currency list. The handlers below swap
                        // in other lists by calling setCurrencies before each filter.
                        val currencyAdapter =
                            CurrencyAdapter(activity, allCurrencyArrayList, personIds)
                        dropDownView.setAdapter(currencyAdapter)

                        // Runs only when focus is gained and at least 2000 ms have passed since
                        // the last refresh. For example, a focus at 5000 ms and a click at 6500 ms
                        // are 1500 ms apart, so the click does nothing.
                        dropDownView.setOnFocusChangeListener { v, hasFocus ->
                            if (hasFocus && SystemClock.elapsedRealtime() - lastClickTime >= 2000) {
                                lastClickTime = SystemClock.elapsedRealtime()

                                // With text present, the adapter switches to the getCurrencyData
                                // list and filters it by that text. With the field empty, it
                                // reloads the full list and clears the filter.
                                if (dropDownView.text.toString() != "") {
                                    currencyAdapter.setCurrencies(AllFunction.getCurrencyData(activity))
                                    currencyAdapter.filter.filter(dropDownView.text.toString())
                                    currencyAdapter.notifyDataSetChanged()
                                } else {
                                    allCurrencyArrayList =
                                        AllFunction.getAllCurrencyData(activity)
                                    currencyAdapter.setCurrencies(allCurrencyArrayList)
                                    currencyAdapter.filter.filter("")
                                    currencyAdapter.notifyDataSetChanged()
                                }

                                // The dropdown opens one second later, and only if the activity
                                // has not finished or been destroyed in the meantime.
                                Handler().postDelayed({
                                    if (!activity.isDestroyed && !activity.isFinishing) {
                                        dropDownView.showDropDown()
                                    }
                                }, 1000)
                            }
                        }

                        // A click follows the same throttle and refresh as gaining focus, so a tap
                        // that both focuses and clicks refreshes only once.
                        dropDownView.setOnClickListener {
                            if (dropDownView != null) {
                                if (SystemClock.elapsedRealtime() - lastClickTime >= 2000) {
                                    lastClickTime = SystemClock.elapsedRealtime()

                                    if (dropDownView.text.toString() != "") {
                                        currencyAdapter.setCurrencies(AllFunction.getCurrencyData(activity))
                                        currencyAdapter.filter.filter(dropDownView.text.toString())
                                        currencyAdapter.notifyDataSetChanged()
                                    } else {
                                        allCurrencyArrayList =
                                            AllFunction.getAllCurrencyData(activity)
                                        currencyAdapter.setCurrencies(allCurrencyArrayList)
                                        currencyAdapter.filter.filter("")
                                        currencyAdapter.notifyDataSetChanged()
                                    }
                                    Handler().postDelayed({
                                        dropDownView.showDropDown()
                                    }, 1000)
                                }
                            }
                        }

                        // Makes the list switch to getCurrencyData happen once per stretch of
                        // non-empty typing, rather than on every keystroke. Clearing the field
                        // resets it.
                        var countryCallCheck = false
                        dropDownView.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {

                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {

                            }

                            // Reacts only to text the user types. Completions and setText calls
                            // with filter false set isPerformingCompletion, so they return before
                            // any state is changed.
                            override fun afterTextChanged(s: Editable?) {
                                if (dropDownView.isPerformingCompletion)
                                    return

                                // The first edit after a pick wipes the picked currency, so a
                                // stale identifier is never reported as a partly edited field's
                                // value.
                                if (currencyIdentifier != "") {
                                    currencyText = ""
                                    currencyCode = ""
                                    currencySymbol = ""
                                    currencyIdentifier = ""
                                }
                                // An empty field clears the adapter's selected mark, restores the
                                // full list with no filter, and opens the dropdown after one
                                // second.
                                if (s.toString().isEmpty()) {
                                    countryCallCheck = false
                                    currencyAdapter.setSelectedCurrency("")
                                    currencyAdapter.setCurrencies(allCurrencyArrayList)
                                    currencyAdapter.filter.filter("")
                                    currencyAdapter.notifyDataSetChanged()

                                    Handler().postDelayed({
                                        dropDownView.showDropDown()
                                    }, 1000)
                                } else {
                                    // On later keystrokes the list is already set, and
                                    // AutoCompleteTextView's own filtering narrows it.
                                    if (!countryCallCheck) {
                                        countryCallCheck = true
                                        currencyAdapter.setCurrencies(
                                            AllFunction.getCurrencyData(
                                                activity
                                            )
                                        )
                                    }
                                }
                            }
                        })

                        // position is used as an index into the adapter's currencies list. That
                        // list must therefore be the one whose rows are on screen, and the !!
                        // fails if it is null.
                        dropDownView.onItemClickListener =
                            AdapterView.OnItemClickListener { parent, view, position, id ->

                                val selectedCurrency =
                                    currencyAdapter.currencies!![position]
                                // The field text, the holder fields and the identifier all come
                                // from the same chosen CurrencyModel.
                                currencyText =
                                    "${selectedCurrency.currencySymbol} ${selectedCurrency.currencyCode}"
                                currencyCode = "${selectedCurrency.currencyCode}"
                                currencySymbol = "${selectedCurrency.currencySymbol}"

                                currencyIdentifier = selectedCurrency.identifier
                                if (currencyText == "") {
                                    dropDownView.setText(parseCurrency(locale.toString()))
                                    currencyText = parseCurrency(locale.toString())
                                    currencyIdentifier = locale.toString()
                                } else {
                                    // Shows the chosen "symbol code" without refiltering. Passing
                                    // false keeps the text watcher from clearing the values that
                                    // were just set.
                                    dropDownView.setText(currencyText, false)
                                }

                                // Moves the cursor to the end of the text that was just shown.
                                dropDownView.setSelection(dropDownView.text.toString().length)

                                // Marks the pick in the adapter using the same identifier that is
                                // sent to the listener.
                                currencyAdapter.setSelectedCurrency(currencyIdentifier)

                                // The listener gets the currency identifier, not its display text,
                                // and the tag "Currency" tells it which setting changed.
                                listener.onItemSelected(
                                    currencyIdentifier,
                                    "Currency"
                                )
                            }
                    } else if (item.dbKey == "DateNumberFormat") {
                        // The date/number format field lists the parsed languages. A JSON failure
                        // leaves this list partial or empty.
                        var allLanguage: ArrayList<LanguageData> = loadLanguages()

                        // The decimal places come from the first company profile. Both a null
                        // value and an empty one fall back to "2".
                        var decimalPoint = ""
                        if (settingsList.size > 0) {

                            if (settingsList[0].getDecimalPoints() == null) {
                                decimalPoint = ""
                            } else {
                                decimalPoint = settingsList[0].getDecimalPoints()
                            }


                            // Overrides the "English (United States)" default only when a company
                            // profile exists.
                            languageDisplay = settingsList[0].getLanguageName()
                        }
                        if (decimalPoint == "")
                            decimalPoint = "2"

                        // The adapter gets the current currency fields, the language name and the
                        // decimal places. Its rows are built from these values, not from the
                        // field's text.
                        val languageAdapter = LanguageAdapter(
                            activity,
                            allLanguage,
                            currencySymbol,
                            currencyCode,
                            languageDisplay,
                            decimalPoint
                        )

                        dropDownView.setAdapter(languageAdapter)
                        dropDownView.dropDownVerticalOffset = 20
                        dropDownView.hint =
                            prefs.getString("DateNumberFormatKey", "Date/Number Format")
                        // Shows the company's language name. With filter false, the watcher's
                        // guard keeps this from clearing languageDisplay.
                        dropDownView.setText(languageDisplay, false)

                        // Unlike the currency field, there is no throttle here. Each time focus is
                        // gained, the list is filtered by the current text and shown one second
                        // later if the activity is still alive.
                        dropDownView.setOnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                if (dropDownView.text.toString() != "") {
                                    languageAdapter.filter.filter(dropDownView.text.toString())
                                }
                                Handler().postDelayed({
                                    if (!activity.isFinishing && !activity.isDestroyed)
                                        dropDownView.showDropDown()
                                }, 1000)
                            }
                        }

                        // A click filters by the current text and opens the dropdown after one
                        // second. Empty text leaves the adapter's current filter unchanged.
                        dropDownView.setOnClickListener {
                            if (dropDownView.text.toString() != "") {
                                languageAdapter.filter.filter(dropDownView.text.toString())
                            }
                            Handler().postDelayed({
                                dropDownView.showDropDown()
                            }, 1000)
                        }

                        dropDownView.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {

                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {

                            }

                            // Skips completions and filter-false setText calls. Any typed change
                            // clears all three language fields once.
                            override fun afterTextChanged(s: Editable?) {
                                if (dropDownView.isPerformingCompletion)
                                    return
                                if (languageDisplay != "") {
                                    languageDisplay = ""
                                    languageCountry = ""
                                    languageCode = ""
                                }
                                // On empty text, languageDisplay has already been cleared, so the
                                // adapter's selected language is set to "" and the list reopens
                                // after 50 ms.
                                if (s.toString().isEmpty()) {
                                    languageAdapter.setSelectedLanguage(languageDisplay)
                                    Handler().postDelayed({
                                        dropDownView.showDropDown()
                                    }, 50)
                                }
                            }
                        })

                        // An empty languages list makes this listener do nothing. Otherwise
                        // position indexes that list, so it must hold the rows currently shown.
                        dropDownView.onItemClickListener =
                            AdapterView.OnItemClickListener { parent, view, position, id ->

                                if (languageAdapter.languages.size > 0) {
                                    val lang =
                                        languageAdapter.languages[position]

                                    // All three fields come from the same entry. For example, an
                                    // entry with code en and country US is reported as en_US with
                                    // the tag "Language".
                                    languageDisplay = lang.languageDisplay
                                    languageCountry = lang.languageCountry
                                    languageCode = lang.languageCode

                                    // filter false keeps the watcher from wiping the values that
                                    // were just assigned.
                                    dropDownView.setText(languageDisplay, false)
                                    dropDownView.setSelection(languageDisplay.length)

                                    languageAdapter.setSelectedLanguage(languageDisplay)

                                    listener.onItemSelected(
                                        "${languageCode}_${languageCountry}",
                                        "Language"
                                    )
                                }
                            }
                    }
                } else if (combineStringArray.contains("Left")) {
                    //alignment page no.
                    dropDownView.visibility = View.GONE
                    // Page-number alignment: Left, Center and Right are stored as the label
                    // strings, at positions 0, 1 and 2.
                    spinner?.visibility = View.VISIBLE
                    alignmentOptions!!.add(prefs.getString("LeftKey", "Left"))
                    alignmentOptions!!.add(prefs.getString("CenterKey", "Center"))
                    alignmentOptions!!.add(prefs.getString("RightKey", "Right"))

                    // The last argument is the count of names in item.available, which counts an
                    // empty string as one name.
                    val adapter = CustomSpinnerAdapter(
                        activity, R.layout.default_value_spinner_layout,
                        alignmentOptions!!,
                        multipleTitle,
                        visibilityMode,
                        item.position,
                        item.order,
                        item.level,
                        item.defaultValue,
                        availableNames!!.size
                    )
                    settingAdapter = adapter
                    spinner?.adapter = adapter

                    // Must come after the adapter is set, because setSelection indexes into the
                    // new adapter.
                    applySelection(item)

                    // The flag is set on any touch event, including one that only opens the list;
                    // binding the row clears it, so its programmatic selections never pass the gate.
                    spinner?.setOnTouchListener { v, event ->
                        userTouched = true
                        false
                    }

                    // This listener is assigned through MySpinner's
                    // onItemSelectedEvenIfUnchangedListener property. It replaces the listener
                    // from any earlier bind of this holder.
                    spinner?.onItemSelectedEvenIfUnchangedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Each touch allows one selection event to pass. Clearing the flag
                                // first also makes the corrective setSelection calls below return
                                // here without storing anything.
                                if (!userTouched) return
                                userTouched = false
                                var isCheckRun = false
                                val editor = prefs.edit()
                                // The listener is told of a change before any check. It is still
                                // told when a Center pick is refused below.
                                listener.onCheckChanged(true)
                                // For "all", every name in item.available gets its own key, made
                                // of the name followed by preferenceKey. For example, names
                                // invoice and estimate with preferenceKey _x write invoice_x and
                                // estimate_x.
                                if (visibleName.equals("all", true)) {
                                    // Center is refused while the "<visibleName>_moon_hyperlink"
                                    // flag is true, and a missing flag counts as true. The label
                                    // is compared, ignoring case, with R.string.center, so this
                                    // works only when the stored CenterKey text equals that
                                    // resource. On refusal, the spinner moves to position 2 and an
                                    // alert is shown, nothing is written, and isCheckRun stays
                                    // false.
                                    if (item.dbKey.equals("Page_No_Alignment", true)) {
                                        if (prefs.getBoolean(
                                                "${visibleName}_moon_hyperlink",
                                                true
                                            ) && parent.getItemAtPosition(position)
                                                .toString().equals(
                                                    activity.resources.getString(R.string.center),
                                                    true
                                                )
                                        ) {
                                            spinner.setSelection(2)
                                            showHyperlinkAlert(activity)
                                        } else {
                                            // A permitted choice stores its label string under
                                            // every listed name.
                                            val visibleNameArray =
                                                ArrayList((item.available ?: "").split(","))
                                            for (name in visibleNameArray) {
                                                editor.putString(
                                                    "$name${item.preferenceKey}",
                                                    parent.getItemAtPosition(position)
                                                        .toString()
                                                )
                                            }
                                            isCheckRun = true
                                        }
                                    } else {
                                        // Rows other than page-number alignment store without any
                                        // check.
                                        val visibleNameArray =
                                            ArrayList((item.available ?: "").split(","))
                                        for (name in visibleNameArray) {
                                            editor.putString(
                                                "$name${item.preferenceKey}",
                                                parent.getItemAtPosition(position)
                                                    .toString()
                                            )
                                        }
                                        isCheckRun = true
                                    }
                                } else {
                                    // With a single visible name, the check reads that name's own
                                    // hyperlink flag, for example "invoice_moon_hyperlink" when
                                    // visibleName is invoice.
                                    if (item.dbKey.equals("Page_No_Alignment", true)) {
                                        if (prefs.getBoolean(
                                                "${visibleName}_moon_hyperlink",
                                                true
                                            )
                                            && parent.getItemAtPosition(position)
                                                .toString().equals(
                                                    activity.resources.getString(R.string.center),
                                                    true
                                                )
                                        ) {
                                            spinner.setSelection(2)
                                            showHyperlinkAlert(activity)
                                        } else {
                                            // Only the key for this visible name is written.
                                            editor.putString(
                                                "$visibleName${item.preferenceKey}",
                                                parent.getItemAtPosition(position)
                                                    .toString()
                                            )
                                            isCheckRun = true
                                        }
                                    } else {
                                        editor.putString(
                                            "$visibleName${item.preferenceKey}",
                                            parent.getItemAtPosition(position)
                                                .toString()
                                        )
                                        isCheckRun = true
                                    }
                                }
                                // Runs even when nothing was put, so a refused pick just applies
                                // an empty edit.
                                editor.apply()
                                // The level and applySettings are updated only after a value is
                                // stored. applySettings gets the raw spinner position.
                                if (isCheckRun) {
                                    item.level = position
                                    listener.applySettings(
                                        item.dbKey,
                                        item.pdfKey,
                                        position,
                                        visibilityMode,
                                        itemPosition,
                                        item.available,
                                        item.defaultValue
                                    )
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {

                            }
                        }
                } else if (combineStringArray.contains("Short")) {
                    dropDownView.visibility = View.GONE
                    spinner?.visibility = View.VISIBLE
                    // Text length choices: Short, Medium and Long are stored as label strings at
                    // positions 0, 1 and 2.
                    availableNames = ArrayList((item.available ?: "").split(","))
                    lengthOptions!!.add(prefs.getString("ShortLableKey", "Short"))
                    lengthOptions!!.add(prefs.getString("MediumLableKey", "Medium"))
                    lengthOptions!!.add(prefs.getString("LongLableKey", "Long"))


                    val adapter = CustomSpinnerAdapter(
                        activity,
                        R.layout.default_value_spinner_layout,
                        lengthOptions!!,
                        multipleTitle,
                        visibilityMode,
                        item.position,
                        item.order,
                        item.level,
                        item.defaultValue,
                        availableNames!!.size
                    )
                    settingAdapter = adapter
                    // Clears any standard onItemSelectedListener before the adapter changes. That
                    // way only the MySpinner listener below reacts to selections on this row.
                    spinner?.onItemSelectedListener = null
                    spinner?.adapter = adapter

                    // Restores the stored level, shifted by firstValue, before the touch flag and
                    // the listener are attached.
                    applySelection(item)

                    spinner?.setOnTouchListener { v, event ->
                        userTouched = true
                        false
                    }

                    spinner?.onItemSelectedEvenIfUnchangedListener =
                        object : AdapterView.OnItemSelectedListener {

                            override fun onItemSelected(
                                parent: AdapterView<*>,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Programmatic selections made while binding or restoring find the
                                // flag false and stop here.
                                if (!userTouched) return
                                userTouched = false
                                val editor = prefs.edit()
                                listener.onCheckChanged(true)
                                // The preference value is the label text, so its translation
                                // decides the stored string. The position goes to item.level and
                                // applySettings.
                                if (visibleName.equals("all", true)) {
                                    val visibleNameArray =
                                        ArrayList((item.available ?: "").split(","))
                                    for (name in visibleNameArray) {
                                        editor.putString(
                                            "$name${item.preferenceKey}",
                                            parent.getItemAtPosition(position)
                                                .toString()
                                        )
                                    }
                                } else {
                                    editor.putString(
                                        "$visibleName${item.preferenceKey}",
                                        parent.getItemAtPosition(position)
                                            .toString()
                                    )
                                }
                                // The level is updated after apply(), so a later rebind restores
                                // this position.
                                editor.apply()
                                item.level = position
                                listener.applySettings(
                                    item.dbKey,
                                    item.pdfKey,
                                    position,
                                    visibilityMode,
                                    itemPosition,
                                    item.available,
                                    item.defaultValue
                                )
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }

                        }


                } else if (combineStringArray.contains("Individual")) {
                    // Hide, Individual or Combine. The chosen label string is stored at positions
                    // 0, 1 and 2.
                    dropDownView.visibility = View.GONE
                    spinner?.visibility = View.VISIBLE
                    availableNames = ArrayList((item.available ?: "").split(","))

                    combineOptions!!.add(prefs.getString("HideKey", "Hide"))
                    combineOptions!!.add(prefs.getString("IndividualKey", "Individual"))
                    combineOptions!!.add(prefs.getString("CombineKey", "Combine"))

                    val adapter = CustomSpinnerAdapter(
                        activity,
                        R.layout.default_value_spinner_layout,
                        combineOptions!!,
                        multipleTitle,
                        visibilityMode,
                        item.position,
                        item.order,
                        item.level,
                        item.defaultValue,
                        availableNames!!.size
                    )
                    // Clearing the standard listener first means only the listener assigned below
                    // handles selections from this point on.
                    settingAdapter = adapter
                    spinner?.onItemSelectedListener = null
                    spinner?.adapter = adapter

                    applySelection(item)

                    spinner?.setOnTouchListener { v, event ->
                        userTouched = true
                        false
                    }

                    spinner?.onItemSelectedEvenIfUnchangedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Only a selection that follows a touch is stored. Clearing the
                                // flag here lets exactly one such event through.
                                if (!userTouched) return
                                userTouched = false
                                val editor = prefs.edit()
                                listener.onCheckChanged(true)
                                // For "all", each name in item.available gets the label under its
                                // own key.
                                if (visibleName.equals("all", true)) {

                                    val visibleNameArray =
                                        ArrayList((item.available ?: "").split(","))
                                    for (name in visibleNameArray) {
                                        editor.putString(
                                            "$name${item.preferenceKey}",
                                            parent.getItemAtPosition(position).toString()
                                        )
                                    }
                                } else {
                                    editor.putString(
                                        "$visibleName${item.preferenceKey}",
                                        parent.getItemAtPosition(position).toString()
                                    )
                                }
                                // Stores the position as the new level and passes it on, the same
                                // way the other label rows do.
                                editor.apply()
                                item.level = position
                                listener.applySettings(
                                    item.dbKey,
                                    item.pdfKey,
                                    position,
                                    visibilityMode,
                                    itemPosition,
                                    item.available,
                                    item.defaultValue
                                )
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }

                        }
                } else if (combineStringArray.contains("15")) {
                    // Fixed numeric choices 0, 5, 6, 10, 15 and 30. The stored value is the text,
                    // while applySettings receives the position. For example, picking 15 stores
                    // "15" and passes 4.
                    dropDownView.visibility = View.GONE
                    spinner?.visibility = View.VISIBLE
                    availableNames = ArrayList((item.available ?: "").split(","))

                    spinnerOptions = ArrayList()

                    spinnerOptions!!.add("0")
                    spinnerOptions!!.add("5")
                    spinnerOptions!!.add("6")
                    spinnerOptions!!.add("10")
                    spinnerOptions!!.add("15")
                    spinnerOptions!!.add("30")

                    val adapter = CustomSpinnerAdapter(
                        activity, R.layout.default_value_spinner_layout,
                        spinnerOptions!!,
                        multipleTitle,
                        visibilityMode,
                        item.position,
                        item.order,
                        item.level,
                        item.defaultValue,
                        availableNames!!.size
                    )
                    // Unlike the Short and Individual branches, no standard listener is cleared
                    // here before the adapter changes.
                    settingAdapter = adapter
                    spinner?.adapter = adapter

                    applySelection(item)

                    spinner?.setOnTouchListener { v, event ->
                        userTouched = true
                        false
                    }

                    spinner?.onItemSelectedEvenIfUnchangedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // A selection without a preceding touch changes nothing.
                                if (!userTouched) return
                                userTouched = false
                                val editor = prefs.edit()
                                listener.onCheckChanged(true)
                                // With "all", the same numeric text is written for every listed
                                // name.
                                if (visibleName.equals("all", true)) {
                                    val visibleNameArray =
                                        ArrayList((item.available ?: "").split(","))
                                    for (name in visibleNameArray) {
                                        editor.putString(
                                            "$name${item.preferenceKey}",
                                            parent.getItemAtPosition(position).toString()
                                        )
                                    }
                                } else {
                                    editor.putString(
                                        "$visibleName${item.preferenceKey}",
                                        parent.getItemAtPosition(position).toString()
                                    )
                                }
                                // item.level becomes the position, not the number. A later bind of
                                // this item therefore restores the same row through
                                // applySelection.
                                editor.apply()
                                item.level = position
                                listener.applySettings(
                                    item.dbKey,
                                    item.pdfKey,
                                    position,
                                    visibilityMode,
                                    itemPosition,
                                    item.available,
                                    item.defaultValue
                                )
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }

                        }
                } else if (combineStringArray.contains("Both")
                    && combineStringArray.contains("Task")
                ) {
                    // Needs both the Both token and the Task token. The options are Both, Task and
                    // Product, at positions 0, 1 and 2.
                    dropDownView.visibility = View.GONE
                    spinner?.visibility = View.VISIBLE
                    spinnerOptions = ArrayList()
                    availableNames = ArrayList((item.available ?: "").split(","))

                    spinnerOptions!!.add(prefs.getString("BothKey", "Both"))
                    spinnerOptions!!.add(prefs.getString("TaskKey", "Task"))
                    spinnerOptions!!.add(prefs.getString("ProductKey", "Product"))

                    val adapter = CustomSpinnerAdapter(
                        activity, R.layout.default_value_spinner_layout,
                        spinnerOptions!!,
                        multipleTitle,
                        visibilityMode,
                        item.position,
                        item.order,
                        item.level,
                        item.defaultValue,
                        availableNames!!.size
                    )
                    // Keeps the adapter reference and hands it to the spinner before the selection
                    // is restored.
                    settingAdapter = adapter
                    spinner?.adapter = adapter

                    applySelection(item)

                    spinner?.setOnTouchListener { v, event ->
                        userTouched = true
                        false
                    }

                    spinner?.onItemSelectedEvenIfUnchangedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // The gate keeps the selection that applySelection just restored
                                // from being written back to preferences.
                                if (!userTouched) return
                                userTouched = false
                                val editor = prefs.edit()
                                listener.onCheckChanged(true)
                                // The key is visibleName plus preferenceKey, or each name in
                                // item.available when visibleName is "all".
                                if (visibleName.equals("all", true)) {
                                    val visibleNameArray =
                                        ArrayList((item.available ?: "").split(","))
                                    for (name in visibleNameArray) {
                                        editor.putString(
                                            "$name${item.preferenceKey}",
                                            parent.getItemAtPosition(position).toString()
                                        )
                                    }
                                } else {
                                    editor.putString(
                                        "$visibleName${item.preferenceKey}",
                                        parent.getItemAtPosition(position).toString()
                                    )
                                }
                                // The write is queued with apply(), and only then is the listener
                                // told through applySettings.
                                editor.apply()
                                item.level = position
                                listener.applySettings(
                                    item.dbKey,
                                    item.pdfKey,
                                    position,
                                    visibilityMode,
                                    itemPosition,
                                    item.available,
                                    item.defaultValue
                                )
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }

                        }


                } else if (combineStringArray.contains("Small")
                    && combineStringArray.contains("Medium")
                    && combineStringArray.contains("Large")
                    && combineStringArray.contains("Extra Large")
                ) {
                    // Needs all four tokens. A spinnerArray with only Small and Medium falls
                    // through to the next branch instead.
                    dropDownView.visibility = View.GONE
                    spinner?.visibility = View.VISIBLE
                    spinnerOptions = ArrayList()
                    availableNames = ArrayList((item.available ?: "").split(","))

                    spinnerOptions!!.add(prefs.getString("SmallKey", "Small"))
                    spinnerOptions!!.add(prefs.getString("MediumLableKey", "Medium"))
                    spinnerOptions!!.add(prefs.getString("LargeKey", "Large"))
                    spinnerOptions!!.add(prefs.getString("ExtraLargeKey", "Extra Large"))

                    val adapter = CustomSpinnerAdapter(
                        activity, R.layout.default_value_spinner_layout,
                        spinnerOptions!!,
                        multipleTitle,
                        visibilityMode,
                        item.position,
                        item.order,
                        item.level,
                        item.defaultValue,
                        availableNames!!.size
                    )
                    // Four labels mean stored positions 0 to 3.
                    settingAdapter = adapter
                    spinner?.adapter = adapter

                    applySelection(item)

                    spinner?.setOnTouchListener { v, event ->
                        userTouched = true
                        false
                    }

                    spinner?.onItemSelectedEvenIfUnchangedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // The touch flag is the only thing that separates a user pick from
                                // a programmatic one.
                                if (!userTouched) return
                                userTouched = false
                                val editor = prefs.edit()
                                listener.onCheckChanged(true)
                                // Each stored value is the label at the chosen position, so the
                                // shown language affects the string that is saved.
                                if (visibleName.equals("all", true)) {
                                    val visibleNameArray =
                                        ArrayList((item.available ?: "").split(","))
                                    for (name in visibleNameArray) {
                                        editor.putString(
                                            "$name${item.preferenceKey}",
                                            parent.getItemAtPosition(position).toString()
                                        )
                                    }
                                } else {
                                    editor.putString(
                                        "$visibleName${item.preferenceKey}",
                                        parent.getItemAtPosition(position).toString()
                                    )
                                }
                                // level and the applySettings argument are both the plain position
                                // in this branch.
                                editor.apply()
                                item.level = position
                                listener.applySettings(
                                    item.dbKey,
                                    item.pdfKey,
                                    position,
                                    visibilityMode,
                                    itemPosition,
                                    item.available,
                                    item.defaultValue
                                )
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }

                        }
                } else if (combineStringArray.contains("Small")
                    && combineStringArray.contains("Medium")
                ) {
                    // small and medium
                    dropDownView.visibility = View.GONE
                    // Three labels are added even though only Small and Medium are required
                    // tokens. This is the only branch that offsets the stored level by
                    // item.firstValue.
                    spinner?.visibility = View.VISIBLE
                    spinnerOptions = ArrayList()
                    availableNames = ArrayList((item.available ?: "").split(","))

                    spinnerOptions!!.add(prefs.getString("SmallKey", "Small"))
                    spinnerOptions!!.add(prefs.getString("MediumLableKey", "Medium"))
                    spinnerOptions!!.add(prefs.getString("LargeKey", "Large"))

                    val adapter = CustomSpinnerAdapter(
                        activity, R.layout.default_value_spinner_layout,
                        spinnerOptions!!,
                        multipleTitle,
                        visibilityMode,
                        item.position,
                        item.order,
                        item.level,
                        item.defaultValue,
                        availableNames!!.size
                    )
                    // The adapter still receives the unshifted item.level. Only applySelection
                    // subtracts firstValue.
                    settingAdapter = adapter
                    spinner?.adapter = adapter

                    applySelection(item)

                    spinner?.setOnTouchListener { v, event ->
                        userTouched = true
                        false
                    }

                    spinner?.onItemSelectedEvenIfUnchangedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Binding selects a row without a touch, and this return keeps
                                // that selection from being saved.
                                if (!userTouched) return
                                userTouched = false
                                val editor = prefs.edit()
                                listener.onCheckChanged(true)
                                // The label text is stored as is. The firstValue offset applies
                                // only to item.level.
                                if (visibleName.equals("all", true)) {
                                    val visibleNameArray =
                                        ArrayList((item.available ?: "").split(","))
                                    for (name in visibleNameArray) {
                                        editor.putString(
                                            "$name${item.preferenceKey}",
                                            parent.getItemAtPosition(position).toString()
                                        )
                                    }
                                } else {
                                    editor.putString(
                                        "$visibleName${item.preferenceKey}",
                                        parent.getItemAtPosition(position).toString()
                                    )
                                }
                                editor.apply()
                                // The stored level is the position plus firstValue, and
                                // applySettings gets that level rather than the position. For
                                // example, firstValue 12 and position 2 give level 14.
                                // applySelection reverses this to select row 2 again.
                                item.level = position + item.firstValue
                                listener.applySettings(
                                    item.dbKey,
                                    item.pdfKey,
                                    item.level,
                                    visibilityMode,
                                    itemPosition,
                                    item.available,
                                    item.defaultValue
                                )
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }

                        }
                } else if (combineStringArray.contains("0")
                    && combineStringArray.contains("5")
                ) {
                    // decimal point
                    dropDownView.visibility = View.GONE
                    // Decimal places 0 to 4. The spinner position equals the digit, so position 3
                    // stores "3".
                    spinner?.visibility = View.VISIBLE
                    spinnerOptions = ArrayList()
                    availableNames = ArrayList((item.available ?: "").split(","))

                    spinnerOptions!!.add("0")
                    spinnerOptions!!.add("1")
                    spinnerOptions!!.add("2")
                    spinnerOptions!!.add("3")
                    spinnerOptions!!.add("4")

                    // A "company" entry in item.available is not counted. For example,
                    // "company,invoice,estimate" gives 2 instead of 3.
                    val sizeOfArray =
                        if (availableNames?.contains("company") == true) availableNames!!.size - 1 else availableNames!!.size

                    // Unlike the label rows, the adapter gets the current level as text where the
                    // other rows pass multipleTitle.
                    val adapter = CustomSpinnerAdapter(
                        activity,
                        R.layout.default_value_spinner_layout,
                        spinnerOptions!!,
                        item.level.toString(),
                        visibilityMode,
                        item.position,
                        item.order,
                        item.level,
                        item.defaultValue,
                        sizeOfArray
                    )
                    settingAdapter = adapter
                    spinner?.adapter = adapter

                    // With firstValue 0, applySelection selects the stored digit directly.
                    applySelection(item)

                    spinner?.setOnTouchListener { v, event ->
                        userTouched = true
                        false
                    }

                    spinner?.onItemSelectedEvenIfUnchangedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Each touch allows one stored change.
                                if (!userTouched) return
                                userTouched = false
                                val editor = prefs.edit()
                                listener.onCheckChanged(true)
                                // The digit text is written under each applicable key.
                                if (visibleName.equals("all", true)) {
                                    val visibleNameArray =
                                        ArrayList((item.available ?: "").split(","))
                                    for (name in visibleNameArray) {
                                        editor.putString(
                                            "$name${item.preferenceKey}",
                                            parent.getItemAtPosition(position).toString()
                                        )
                                    }
                                } else {
                                    editor.putString(
                                        "$visibleName${item.preferenceKey}",
                                        parent.getItemAtPosition(position).toString()
                                    )
                                }
                                // The listener is not sent applySettings. It gets onItemSelected
                                // with the position as text, for example "2", and the tag
                                // "DecimalPlace".
                                editor.apply()
                                item.level = position
                                listener.onItemSelected(
                                    position.toString(),
                                    "DecimalPlace"
                                )
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }

                        }
                } else if (combineStringArray.contains("Show for all")) {
                    // Four choices at positions 0 to 3: Hide, Show for all, Show for Product and
                    // Show for Task.
                    dropDownView.visibility = View.GONE
                    spinner?.visibility = View.VISIBLE
                    spinnerOptions = ArrayList()
                    availableNames = ArrayList((item.available ?: "").split(","))

                    spinnerOptions!!.add(prefs.getString("HideKey", "Hide"))
                    spinnerOptions!!.add(prefs.getString("ShowForAllKey", "Show for all"))
                    spinnerOptions!!.add(prefs.getString("ShowForProductKey", "Show for Product"))
                    spinnerOptions!!.add(prefs.getString("ShowForTaskKey", "Show for Task"))

                    val adapter = CustomSpinnerAdapter(
                        activity, R.layout.default_value_spinner_layout,
                        spinnerOptions!!,
                        multipleTitle,
                        visibilityMode,
                        item.position,
                        item.order,
                        item.level,
                        item.defaultValue,
                        availableNames!!.size
                    )
                    // The adapter is set first so the restored position exists in the new list.
                    settingAdapter = adapter
                    spinner?.adapter = adapter

                    applySelection(item)

                    spinner?.setOnTouchListener { v, event ->
                        userTouched = true
                        false
                    }

                    spinner?.onItemSelectedEvenIfUnchangedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Returns unless the user touched the spinner since the last
                                // handled selection.
                                if (!userTouched) return
                                userTouched = false
                                val editor = prefs.edit()
                                listener.onCheckChanged(true)
                                // The label string goes under each listed name for "all", or under
                                // the single visible name otherwise.
                                if (visibleName.equals("all", true)) {
                                    val visibleNameArray =
                                        ArrayList((item.available ?: "").split(","))
                                    for (name in visibleNameArray) {
                                        editor.putString(
                                            "$name${item.preferenceKey}",
                                            parent.getItemAtPosition(position).toString()
                                        )
                                    }
                                } else {
                                    editor.putString(
                                        "$visibleName${item.preferenceKey}",
                                        parent.getItemAtPosition(position).toString()
                                    )
                                }
                                // Stores the position as the level and tells the listener through
                                // applySettings.
                                editor.apply()
                                item.level = position
                                listener.applySettings(
                                    item.dbKey,
                                    item.pdfKey,
                                    position,
                                    visibilityMode,
                                    itemPosition,
                                    item.available,
                                    item.defaultValue
                                )
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }

                        }
                } else if (combineStringArray.contains("Hindi")) {
                    // language
                    dropDownView.visibility = View.GONE
                    // A language list of eleven fixed English names, not labels read from
                    // preferences.
                    spinner?.visibility = View.VISIBLE

                    if (AllFunction.isTablet(this.activity)) {
                        // On tablets the dropdown opens 800 pixels higher.
                        spinner?.dropDownVerticalOffset = -800
                    }

                    spinnerOptions = ArrayList()
                    availableNames = ArrayList((item.available ?: "").split(","))

                    // The order fixes the positions: English 0, German 1, French 2, Italian 3,
                    // Dutch 4, Japanese 5, Portuguese 6, Spanish 7, Swedish 8, Hindi 9 and
                    // Gujarati 10. The when block below depends on these indexes.
                    listOf(
                        "English",
                        "German",
                        "French",
                        "Italian",
                        "Dutch",
                        "Japanese",
                        "Portuguese",
                        "Spanish",
                        "Swedish",
                        "Hindi",
                        "Gujarati"
                    ).forEach {
                        spinnerOptions!!.add(it)
                    }

                    // Leaves "company" out of the name count, the same way the decimal branch
                    // does.
                    val sizeOfArray =
                        if (availableNames?.contains("company") == true) availableNames!!.size - 1 else availableNames!!.size

                    val adapter = CustomSpinnerAdapter(
                        activity,
                        R.layout.default_value_spinner_layout,
                        spinnerOptions!!,
                        item.level.toString(),
                        visibilityMode,
                        item.position,
                        item.order,
                        item.level,
                        item.defaultValue,
                        sizeOfArray
                    )
                    // The selection is chosen here directly rather than through applySelection.
                    settingAdapter = adapter
                    spinner?.adapter = adapter
                    // With visibilityMode 0, only items at position 0 or 1 get a selection. For an
                    // order below the name count, the saved app language code wins over the item's
                    // level.
                    if (visibilityMode == 0) {
                        if (item.position <= 1) {
                            if (item.order < availableNames!!.size) {
                                // A missing key reads as "en" and selects English. An empty stored
                                // code uses the level, but only when it equals the default.
                                if (prefs.getString("selected_language", "en") != "") {
                                    when {
                                        // Each code maps to its index in the list above. For
                                        // example, es selects 7 (Spanish) and it selects 3
                                        // (Italian). A code not listed here sets no selection.
                                        prefs.getString("selected_language", "en").equals("en", true) -> {
                                            spinner?.setSelection(0)
                                        }

                                        prefs.getString("selected_language", "en").equals("de", true) -> {
                                            spinner?.setSelection(1)
                                        }

                                        prefs.getString("selected_language", "en").equals("fr", true) -> {
                                            spinner?.setSelection(2)
                                        }

                                        prefs.getString("selected_language", "en").equals("es", true) -> {
                                            spinner?.setSelection(7)
                                        }

                                        prefs.getString("selected_language", "en").equals("it", true) -> {
                                            spinner?.setSelection(3)
                                        }

                                        prefs.getString("selected_language", "en").equals("nl", true) -> {
                                            spinner?.setSelection(4)
                                        }

                                        prefs.getString("selected_language", "en").equals("ja", true) -> {
                                            spinner?.setSelection(5)
                                        }

                                        prefs.getString("selected_language", "en").equals("pt", true) -> {
                                            spinner?.setSelection(6)
                                        }

                                        prefs.getString("selected_language", "en").equals("sv", true) -> {
                                            spinner?.setSelection(8)
                                        }

                                        prefs.getString("selected_language", "en").equals("hi", true) -> {
                                            spinner?.setSelection(9)
                                        }

                                        prefs.getString("selected_language", "en").equals("gu", true) -> {
                                            spinner?.setSelection(10)
                                        }
                                    }
                                } else {
                                    if (item.level == item.defaultValue) {
                                        spinner?.setSelection(item.level)
                                    }
                                }
                            } else {
                                // When the order is not below the name count, the stored level is
                                // used as the index.
                                spinner?.setSelection(item.level)
                            }
                        }
                    } else {
                        // Outside visibilityMode 0, the stored level is always the selected index.
                        spinner?.setSelection(item.level)
                    }

                    // Marks the next selection as the user's.
                    spinner?.setOnTouchListener { v, event ->
                        userTouched = true
                        false
                    }

                    spinner?.onItemSelectedEvenIfUnchangedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // The restored selection above ran without a touch, so it stops
                                // here and is not saved.
                                if (!userTouched) return
                                userTouched = false
                                val editor = prefs.edit()
                                listener.onCheckChanged(true)
                                // The English language name is stored as is, for example "German"
                                // for position 1.
                                if (visibleName.equals("all", true)) {
                                    val visibleNameArray =
                                        ArrayList((item.available ?: "").split(","))
                                    for (name in visibleNameArray) {
                                        editor.putString(
                                            "$name${item.preferenceKey}",
                                            parent.getItemAtPosition(position).toString()
                                        )
                                    }
                                } else {
                                    editor.putString(
                                        "$visibleName${item.preferenceKey}",
                                        parent.getItemAtPosition(position).toString()
                                    )
                                }
                                // The listener gets the language name itself with the tag
                                // "languageCompany", not a position or a code.
                                editor.apply()
                                item.level = position
                                listener.onItemSelected(
                                    parent.getItemAtPosition(position).toString(),
                                    "languageCompany"
                                )
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }

                        }
                }
            } else {
                // Two-choice rows: the first label is stored as false and the second as true. Some
                // dbKeys add a third label.
                dropDownView.visibility = View.GONE
                spinner?.visibility = View.VISIBLE
                spinnerOptions = ArrayList()
                availableNames = ArrayList((item.available ?: "").split(","))
                // Both labels may be null when a stored label is null; they are still added as
                // options.
                var secondOptionLabel: String? = ""
                // Both labels start empty, and every branch below assigns them. Any dbKey not
                // listed falls to Hide and Show.
                var firstOptionLabel: String? = ""
                // Name and Address, with Name first.
                if (item.dbKey.equals("Reg.No_Alignment", true)
                    || item.dbKey.equals("Reg.No_Alignment_Cust", true)
                    || item.dbKey.equals("Email_Cont_Alignment", true)
                    || item.dbKey.equals("Mobile_cont_Alignment", true)
                ) {
                    secondOptionLabel = prefs.getString("AddressKey", "Address")
                    firstOptionLabel = prefs.getString("NameKey", "Name")
                } else if (item.dbKey.equals("inline_notes", true)) {
                    // Light comes first and Dark second. A third option, Hide, is added after the
                    // pair further down.
                    firstOptionLabel = prefs.getString("LightKey", "Light")
                    // Here "Light" is index 0 (firstOptionLabel) and "Dark" index 1, so Dark
                    // stores true.
                    secondOptionLabel = prefs.getString("DarkKey", "Dark")
                } else if (item.dbKey.equals("TitleAlignment", true)) {
                    // Center comes first, so it is stored as false, and Right is stored as true.
                    secondOptionLabel = prefs.getString("RightKey", "Right")
                    firstOptionLabel = prefs.getString("CenterKey", "Center")
                } else if (item.dbKey.equals("B_AddAlignment", true)
                    || item.dbKey.equals("S_AddAlignment", true)
                ) {
                    // Left first and Right second.
                    secondOptionLabel = prefs.getString("RightKey", "Right")
                    firstOptionLabel = prefs.getString("LeftKey", "Left")
                } else if (item.dbKey.equals("Paypalbtn_alignment", true)) {
                    // Up first and Down second.
                    secondOptionLabel = prefs.getString("DownLableKey", "Down")
                    firstOptionLabel = prefs.getString("UplableKey", "Up")
                } else if (item.dbKey.equals("Payment_alignment", true)) {
                    // Above first and Below second.
                    secondOptionLabel = prefs.getString("BelowLableKey", "Below")
                    firstOptionLabel = prefs.getString("AboveLableKey", "Above")
                } else if (item.dbKey.equals("template_background", true)) {
                    // First comes first and All second.
                    secondOptionLabel = prefs.getString("AllKey", "All")
                    firstOptionLabel = prefs.getString("FirstLableKey", "First")
                    // multipleTitle is made to match the label at the stored level; level 0 is
                    // "First", which is index 0 (firstOptionLabel).
                    multipleTitle = if (item.level == 0) {
                        // A level of 0 shows First and any other level shows All, matching the
                        // option at that index for levels 0 and 1.
                        prefs.getString("FirstLableKey", "First")
                    } else {
                        prefs.getString("AllKey", "All")
                    }
                } else if (item.dbKey.equals("append_date_in_invoice", true)
                    || item.dbKey.equals("append_note_in_invoice", true)
                    || item.dbKey.equals("AppendProjectInTaskLine", true)
                    || item.dbKey.equals("Description_FullWidth", true)
                    || item.dbKey.equals("apply_discount_before_tax", true)
                ) {
                    // Off comes first, so Off stores false and On stores true.
                    secondOptionLabel = prefs.getString("OnLableKey", "On")
                    firstOptionLabel = prefs.getString("OffLableKey", "Off")
                } else if (item.dbKey.equals("ReportType", true)) {
                    // Cash Based comes first and Accrual Based second.
                    secondOptionLabel = prefs.getString("AccrualKey", "Accrual Based")
                    firstOptionLabel = prefs.getString("CashBasedKey", "Cash Based")
                } else if (item.dbKey.equals("on_print", true)) {
                    // on_print uses the same Off and On pair.
                    secondOptionLabel = prefs.getString("OnLableKey", "On")
                    firstOptionLabel = prefs.getString("OffLableKey", "Off")
                } else if (item.dbKey.equals("on_email", true)) {
                    // on_email uses the same Off and On pair.
                    secondOptionLabel = prefs.getString("OnLableKey", "On")
                    firstOptionLabel = prefs.getString("OffLableKey", "Off")
                } else if (item.dbKey.equals("combine_pdf", true)) {
                    // combine_pdf uses the same Off and On pair.
                    secondOptionLabel = prefs.getString("OnLableKey", "On")
                    firstOptionLabel = prefs.getString("OffLableKey", "Off")
                } else if (item.dbKey.equals("Include_Outstanding", true)) {
                    // Hide first and Show second. multipleTitle follows the stored level: 0 gives
                    // Hide and anything else gives Show.
                    secondOptionLabel = prefs.getString("ShowKey", "Show")
                    firstOptionLabel = prefs.getString("HideKey", "Hide")
                    multipleTitle = if (item.level == 0) {
                        prefs.getString("HideKey", "Hide")
                    } else {
                        prefs.getString("ShowKey", "Show")
                    }
                } else if (item.dbKey.equals("show_hsn", true)) {
                    // Same Hide and Show pair, with multipleTitle following the level.
                    secondOptionLabel = prefs.getString("ShowKey", "Show")
                    firstOptionLabel = prefs.getString("HideKey", "Hide")
                    multipleTitle = if (item.level == 0) {
                        prefs.getString("HideKey", "Hide")
                    } else {
                        prefs.getString("ShowKey", "Show")
                    }
                } else if (item.dbKey.equals("show_sac", true)) {
                    // Same pattern as show_hsn.
                    secondOptionLabel = prefs.getString("ShowKey", "Show")
                    firstOptionLabel = prefs.getString("HideKey", "Hide")
                    multipleTitle = if (item.level == 0) {
                        prefs.getString("HideKey", "Hide")
                    } else {
                        prefs.getString("ShowKey", "Show")
                    }
                } else if (item.dbKey.equals("Status_on_off", true)) {
                    // Same Hide and Show pair, with multipleTitle chosen from the stored level.
                    secondOptionLabel = prefs.getString("ShowKey", "Show")
                    firstOptionLabel = prefs.getString("HideKey", "Hide")
                    multipleTitle = if (item.level == 0) {
                        prefs.getString("HideKey", "Hide")
                    } else {
                        prefs.getString("ShowKey", "Show")
                    }
                } else if (item.dbKey.equals("taxable_amount", true)) {
                    // Same Hide and Show pair, with a level-based multipleTitle.
                    secondOptionLabel = prefs.getString("ShowKey", "Show")
                    firstOptionLabel = prefs.getString("HideKey", "Hide")
                    multipleTitle = if (item.level == 0) {
                        prefs.getString("HideKey", "Hide")
                    } else {
                        prefs.getString("ShowKey", "Show")
                    }
                } else if (item.dbKey.equals("line_image", true)) {
                    // Same Hide and Show pair, with a level-based multipleTitle.
                    secondOptionLabel = prefs.getString("ShowKey", "Show")
                    firstOptionLabel = prefs.getString("HideKey", "Hide")
                    multipleTitle = if (item.level == 0) {
                        prefs.getString("HideKey", "Hide")
                    } else {
                        prefs.getString("ShowKey", "Show")
                    }
                } else if (item.dbKey.equals("show_price_with_tax", true)
                    || item.dbKey.equals("subtotal_with_tax", true)
                ) {
                    // No comes first and Yes second. A Default option is added as a third choice
                    // further down.
                    secondOptionLabel = prefs.getString("YesKey", "Yes")
                    firstOptionLabel = prefs.getString("NoKey", "No")
                } else {
                    // The fallback for every other dbKey is Hide first and Show second.
                    secondOptionLabel = prefs.getString("ShowKey", "Show")
                    firstOptionLabel = prefs.getString("HideKey", "Hide")
                }
                // The order here fixes the stored boolean, because only position 0 stores false. A
                // null label read from preferences is added as is.
                spinnerOptions!!.add(firstOptionLabel)
                spinnerOptions!!.add(secondOptionLabel)
                // inline_notes gets Hide as its third option, and multipleTitle is set to Light no
                // matter what the level is.
                if (item.dbKey.equals("inline_notes", true)) {
                    spinnerOptions!!.add(prefs.getString("HideKey", "Hide"))
                    multipleTitle = prefs.getString("LightKey", "Light")
                } else if (item.dbKey.equals("show_price_with_tax", true)
                    || item.dbKey.equals("subtotal_with_tax", true)
                ) {
                    // The two tax rows get a third Default option, with Default as multipleTitle.
                    spinnerOptions!!.add(prefs.getString("DefaultTitleKey", "Default"))
                    multipleTitle = prefs.getString("DefaultTitleKey", "Default")
                }

                // Leaves out a "company" entry when counting the names passed to the adapter.
                val sizeOfArray =
                    if (availableNames?.contains("company") == true) availableNames!!.size - 1 else availableNames!!.size

                val adapter = CustomSpinnerAdapter(
                    activity,
                    R.layout.default_value_spinner_layout,
                    spinnerOptions!!,
                    multipleTitle,
                    visibilityMode,
                    item.position,
                    item.order,
                    item.level,
                    item.defaultValue,
                    sizeOfArray
                )
                settingAdapter = adapter
                spinner?.adapter = adapter

                // With visibilityMode 0, an item at a position above 1 gets no explicit selection.
                // Every other case selects item.level directly, without any firstValue offset.
                if (visibilityMode == 0) {
                    if (item.position <= 1) {
                        if (item.order < availableNames!!.size - 1) {
                            if (item.level == item.defaultValue) {
                                spinner?.setSelection(item.level)
                            } else {
                                spinner?.setSelection(item.level)
                            }
                        } else {
                            spinner?.setSelection(item.level)
                        }
                    }
                } else {
                    spinner?.setSelection(item.level)
                }

                // Any touch, including one that only opens the list, sets the flag.
                spinner?.setOnTouchListener { v, event ->
                    userTouched = true
                    false
                }

                // The single handler for all two-choice rows. It stores a boolean instead of a
                // label.
                spinner?.onItemSelectedEvenIfUnchangedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // A selection that did not follow a touch is neither stored nor
                            // reported.
                            if (!userTouched) return
                            userTouched = false
                            val editor = prefs.edit()
                            // The listener hears of the change before the invoice_hyperlink
                            // checks, which may refuse it.
                            listener.onCheckChanged(true)
                            // Options are added first label first, so index 0 is
                            // always firstOptionLabel (Hide, Off, Name, Light, Left, No and so on) and stores
                            // false. With the default Show/Hide pair, index 0 is "Hide" and stores
                            // false, and index 1 is "Show" and stores true. For inline_notes,
                            // index 2 ("Hide") also stores true, because only index 0 is false.
                            val isActive = position != 0
                            // Stays false when invoice_hyperlink is refused. In that case
                            // item.level and applySettings are left as they were.
                            var isCheckRun = false
                            if (visibleName.equals("all", true)) {
                                // invoice_hyperlink can be changed only in the full version, and
                                // only while the page-number alignment stored for this visibleName
                                // is not Center. A missing alignment reads as R.string.right, and
                                // the strings are compared ignoring case.
                                if (item.dbKey.equals("invoice_hyperlink", true)) {
                                    if (AllFunction.isFullVersion()) {
                                        if (prefs.getString(
                                                "${visibleName}_page_number_align",
                                                activity.resources.getString(R.string.right)
                                            ).equals(
                                                activity.resources.getString(R.string.center),
                                                true
                                            )
                                        ) {
                                            // With alignment at Center, the spinner goes back to
                                            // position 0 and an alert is shown. The touch flag is
                                            // already clear, so this setSelection is not stored.
                                            spinner.setSelection(0)
                                            showAlignmentAlert(activity)
                                        } else {
                                            // For "all", the same boolean is written under every
                                            // name in item.available.
                                            val visibleNameArray =
                                                ArrayList((item.available ?: "").split(","))
                                            for (name in visibleNameArray) {
                                                editor.putBoolean(
                                                    "$name${item.preferenceKey}",
                                                    isActive
                                                )
                                            }
                                            isCheckRun = true
                                        }
                                    } else {
                                        // In the free version the spinner is moved to position 1
                                        // and an alert is shown. Nothing is stored.
                                        spinner.setSelection(1)
                                        allFunction.showAlertDialog(
                                            activity,
                                            prefs.getString("AlertKey", "Alert"),
                                            prefs.getString(
                                                "FreeVersionNotAllowKey",
                                                "Free version not allow to hide this setting. Please upgrade your app to full version."
                                            ),
                                            prefs.getString("OkeyKey", "OK"), "no",
                                            false, false, "no",
                                            { dialog, id ->
                                                cancelAlertDialog(dialog, id)
                                            }, null, null, false
                                        )
                                    }
                                } else {
                                    // Every other dbKey is written for every listed name without
                                    // checks. For example, position 1 writes true for each name.
                                    val visibleNameArray =
                                        ArrayList((item.available ?: "").split(","))
                                    for (name in visibleNameArray) {
                                        editor.putBoolean(
                                            "$name${item.preferenceKey}",
                                            isActive
                                        )
                                    }
                                    isCheckRun = true
                                }
                            } else {
                                // With a single visible name, the alignment check reads that
                                // name's own "<visibleName>_page_number_align" key.
                                if (item.dbKey.equals("invoice_hyperlink", true)) {
                                    if (AllFunction.isFullVersion()) {
                                        if (prefs.getString(
                                                "${visibleName}_page_number_align",
                                                activity.resources.getString(R.string.right)
                                            ).equals(
                                                activity.resources.getString(R.string.center),
                                                true
                                            )
                                        ) {
                                            // Refused because the alignment is Center. The
                                            // selection goes back to 0 without being stored.
                                            spinner.setSelection(0)
                                            showAlignmentAlert(activity)
                                        } else {
                                            // Only this visible name's key gets the boolean.
                                            editor.putBoolean(
                                                "$visibleName${item.preferenceKey}",
                                                isActive
                                            )
                                            isCheckRun = true
                                        }
                                    } else {
                                        // Free version: the same move to position 1 and the same
                                        // upgrade alert as in the "all" path.
                                        spinner.setSelection(1)
                                        allFunction.showAlertDialog(
                                            activity,
                                            prefs.getString("AlertKey", "Alert"),
                                            prefs.getString(
                                                "FreeVersionNotAllowKey",
                                                "Free version not allow to hide this setting. Please upgrade your app to full version."
                                            ),
                                            prefs.getString("OkeyKey", "OK"), "no",
                                            false, false, "no",
                                            { dialog, id ->
                                                cancelAlertDialog(dialog, id)
                                            }, null, null, false
                                        )
                                    }
                                } else {
                                    // Rows other than invoice_hyperlink store the boolean
                                    // directly.
                                    editor.putBoolean(
                                        "$visibleName${item.preferenceKey}",
                                        isActive
                                    )
                                    isCheckRun = true
                                }
                            }
                            // Runs even when a refusal left the edit empty.
                            editor.apply()
                            // Only a stored change updates item.level to the position and calls
                            // applySettings.
                            if (isCheckRun) {
                                item.level = position
                                listener.applySettings(
                                    item.dbKey,
                                    item.pdfKey,
                                    position,
                                    visibilityMode,
                                    itemPosition,
                                    item.available,
                                    item.defaultValue
                                )
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }

                        // Used by the free-version alert. Its OK button just cancels the dialog.
                        private fun cancelAlertDialog(dialog: DialogInterface, id: Int) {
                            dialog.cancel()
                        }
                    }
            }
        }
    }

    // Restores the stored level as the spinner's selection: the choice that holds it, counted from the
    // row's first value (the logo sizes are stored 12 to 14)
    private fun applySelection(item: PreferenceItem){
        // choice is the spinner index. For example, level 13 with firstValue 12 gives 1, and with
        // firstValue 0 the level is the index. With visibilityMode 0, an item at position 0 or 1
        // always ends up selecting choice, because the final setSelection runs after the inner
        // checks. An item at a higher position gets no selection. availableNames must be non-null
        // on that path.
        val choice = item.level - item.firstValue
        if (visibilityMode == 0) {
            if (item.position <= 1) {
                if (item.order >= availableNames!!.size) {
                    spinner?.setSelection(choice)
                } else {
                    if (item.level == item.defaultValue) {
                        spinner?.setSelection(choice)
                    }
                }
                spinner?.setSelection(choice)
            }
        } else {
            spinner?.setSelection(choice)
        }
    }

    /**
     * Shown when invoice_hyperlink is changed while page-number alignment is Center. The title,
     * message and button text come from preferences, with built-in defaults.
     */
    fun showAlignmentAlert(mContext: Context) {
        allFunction.showAlertDialog(
            mContext,
            prefs.getString("AlertKey", "Alert"),
            prefs.getString(
                "ALignmentChengeMsg",
                "Please change page number alignment first."
            ),
            prefs.getString("OkeyKey", "OK"),
            "no",
            false,
            false,
            "no",
            { dialog, id ->
                cancelAlertDialog(
                    dialog,
                    id
                )
            },
            null,
            null,
            false
        )
    }

    /**
     * Shown when Center is picked for Page_No_Alignment while the hyperlink flag is on. The texts
     * come from preferences, with defaults, and OK cancels the dialog.
     */
    fun showHyperlinkAlert(mContext: Context) {
        allFunction.showAlertDialog(
            mContext,
            prefs.getString("AlertKey", "Alert"),
            prefs.getString(
                "hideHyperlinkMsg",
                "Please hide created acme billing hyperlink first."
            ),
            prefs.getString("OkeyKey", "OK"),
            "no",
            false,
            false,
            "no",
            { dialog, id ->
                cancelHyperlinkDialog(
                    dialog,
                    id
                )
            },
            null,
            null,
            false
        )
    }

    /**
     * Closes the dialog opened by showHyperlinkAlert.
     */
    private fun cancelHyperlinkDialog(dialog: DialogInterface, id: Int) {
        dialog.cancel()
    }

    /**
     * Closes the dialog opened by showAlignmentAlert.
     */
    private fun cancelAlertDialog(dialog: DialogInterface, id: Int) {
        dialog.cancel()
    }


}

/*
 * Runs a first-launch wizard that creates a company in up to three steps: company details, PDF
 * template settings and payment methods. Each step is one fragment instance kept for the
 * activity's life. The floating right and left buttons move between steps by checking which
 * fragment is on top of the container. showFragment picks the header styling and the fragment
 * arguments, and showScreen runs the transaction; the PDF step opens only after a permission
 * activity returns OK. The saving step calls saveCompany, which writes the company, its settings,
 * images and categories under one generated id, stores that id in preferences, starts a sync when
 * online and finishes with a result. The account icon offers a logout that also finishes with a
 * result.
 */
package com.evdedor.Settings

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.SearchManager
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import adapters2.PaymentMethodAdapter
import app.analytics.Analytics
import app.permission.PurchaseChecker
import app.permission.SettingsSyncer
import app.permission.SubscriptionStatusChecker
import com.evdedor.Fragments.ExcelTemplateFragment
import com.evdedor.Models.KeyValueData
import com.evdedor.StatusBarActivity
import com.evdedor.Utility.PermissionChecker
import com.evdedor.classes.AllFunction
import com.evdedor.classes.PreferenceItem
import com.evdedor.miandroid.R
import app.categories.CompanySettingsFragment
import constants.AppConstants
import database.DatabaseConstants
import app.db.LocalRepository
import app.db.SyncDataService
import app.binding.ActivityCompanyBinding
import helpers.ActivityResultHelper
import java.util.Calendar
import java.util.UUID
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject
import app.payment.PaymentMethodFragment
import app.template.TemplateModel

/**
 * Implements View.OnClickListener so that one onClick handles the two floating buttons, the
 * account icon and the template selector. init registers this activity as the listener for all
 * four.
 */
class CompanyStartUpActivity : StatusBarActivity(), View.OnClickListener {

    /**
     * The three step fragments are created once and reused, so what was entered on a step survives
     * moving back and forth. saveCompany and buildSettingsJson read from all three fragments when
     * saving.
     */
    private var paymentFragment = PaymentMethodFragment()
    private var pdfFragment = ExcelTemplateFragment()
    private var companyFragment = CompanySettingsFragment()

    /**
     * Key/value rows describing the company. buildCompanyData rebuilds them each time the PDF step
     * opens, and they are passed to that step as its companyData argument.
     */
    private var companyData = ArrayList<KeyValueData>()
    /**
     * Empty until init assigns a "COM-" id built from a random UUID. That id keys the company row
     * and every setting, image, category and activity row inserted in saveCompany. It is also the
     * payment fragment's companyPK argument.
     */
    private var companyId = ""
    /**
     * Written with the requested direction just before the permission screen is launched for the
     * PDF step.
     */
    private var pendingScreenAnimation = ""

    /**
     * Set in onCreate before init runs. init and every step method reach their views through it,
     * so nothing may use it earlier.
     */
    lateinit var activityCompanyBinding: ActivityCompanyBinding

    /**
     * Public accessors for the generated id and the PDF step fragment. The search listener and the
     * template menu in this class reach the fragment through getPdfFragment.
     */
    fun getCompanyId(): String = companyId
    fun getPdfFragment(): ExcelTemplateFragment = pdfFragment

    /**
     * Recomputes the filter label through getPdfTitle from the PDF fragment's selected setting
     * name.
     */
    fun refreshPdfTitle() {
        activityCompanyBinding.tvFilterName.text = getPdfTitle()
    }

    /**
     * Called once from onCreate, after the content view is set. It generates the company id, opens
     * the company step without animation and wires the click listeners. It also prepares the
     * header search view, whose queries filter the PDF fragment's settings headers.
     */
    private fun init() {

        // A fresh id is made on each activity creation. Nothing in this class writes under it
        // until saveCompany runs, so leaving by logout stores no company rows.
        companyId = "COM-${UUID.randomUUID()}"

        // The !! throws if the theme provides no action bar. The header views in the binding, such
        // as textToolbarTitle, carry the titles instead.
        supportActionBar!!.hide()

        // The company fragment gets an empty PK argument. The company row itself is inserted later
        // by saveCompany, under companyId.
        val bundleFrag = Bundle()
        bundleFrag.putString("PK", "")
        companyFragment.arguments = bundleFrag

        AllFunction.logEvent(this, Analytics.eventNames.getProfileCreationStart())
        // "None" is the only direction for which showFragment shows the company step, and it does
        // so with a plain replace and no animation.
        showFragment(companyFragment, "None")

        activityCompanyBinding.floatingRight.setOnClickListener(this)
        activityCompanyBinding.floatingLeft.setOnClickListener(this)
        activityCompanyBinding.imgFilter.setOnClickListener(this)

        companyData = ArrayList()

        // The account icon (it opens the logout menu) shows only when a user email is stored.
        if (preferences.getString("current_user_email", "") == "") {
            activityCompanyBinding.imgFilter.visibility = View.GONE
        } else {
            activityCompanyBinding.imgFilter.visibility = View.VISIBLE
            activityCompanyBinding.imgFilter.setImageResource(R.drawable.ic_account_circle_white)
            // Color.parseColor throws IllegalArgumentException if the stored theme color string
            // cannot be parsed. "#007aff" is used only when the key is absent.
            activityCompanyBinding.imgFilter.setColorFilter(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
        }

        // The header icon and labels are forced to black, independent of the theme color used on
        // the step circles and buttons.
        activityCompanyBinding.imgDown.setColorFilter(ContextCompat.getColor(this, R.color.black))
        activityCompanyBinding.tvTemplateName.setTextColor(ContextCompat.getColor(this, R.color.black))
        activityCompanyBinding.tvFilterName.setTextColor(ContextCompat.getColor(this, R.color.black))

        // When appType is 3 the dot layout is hidden. The same value makes the company step the
        // saving step, both in applyCompanySetupTheme and in onClick.
        if (appType == 3) {
            activityCompanyBinding.dotLayout.visibility = View.GONE
        }

        // The search view lives in the header. Its inner text field, close button and search icon
        // are looked up by their AppCompat ids and tinted black to match the labels.
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        val searchView = activityCompanyBinding.imgSearch
        val searchAutoComplete = searchView.findViewById<View>(androidx.appcompat.R.id.search_src_text) as SearchView.SearchAutoComplete
        val searchClose = searchView.findViewById<View>(androidx.appcompat.R.id.search_close_btn) as ImageView
        val iconSearch = searchView.findViewById<View>(androidx.appcompat.R.id.search_button) as ImageView

        searchAutoComplete.setHintTextColor(ContextCompat.getColor(this, R.color.black))
        searchAutoComplete.setTextColor(ContextCompat.getColor(this, R.color.black))
        searchClose.setColorFilter(ContextCompat.getColor(this, R.color.black))
        iconSearch.setColorFilter(ContextCompat.getColor(this, R.color.black))

        // The unlimited max width lets the expanded field span the header. Tapping the view hides
        // the magnifier icon.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setOnClickListener { iconSearch.visibility = View.GONE }

        // Returning false keeps SearchView's own close handling. This listener only brings back
        // the template selector that opening the search hid.
        val closeListener = SearchView.OnCloseListener {
            activityCompanyBinding.templateSelectionLayout.visibility = View.VISIBLE
            false
        }
        searchView.setOnCloseListener(closeListener)

        searchView.setOnSearchClickListener {
            activityCompanyBinding.templateSelectionLayout.visibility = View.GONE
        }

        // The hint comes from the stored translation key, with an English fallback.
        searchView.queryHint = preferences.getString("Searchkey", "Search")
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        // IME_FLAG_NO_EXTRACT_UI keeps the full-screen landscape editor from covering the layout.
        // The action key is shown as Search, and submitting only hides the keyboard.
        searchView.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_SEARCH
        searchView.setIconifiedByDefault(true)

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Runs on each keystroke. Empty text reloads the full preview through a new
            // PreviewLoader. Otherwise it shows the headers whose lower-cased name contains the
            // lower-cased text, so "MAR" matches a header named "Margins". A null name counts as
            // empty and never matches a non-empty query. Any exception is printed and dropped, and
            // the displayed list stays as it was.
            override fun onQueryTextChange(newText: String): Boolean {
                try {
                    if (newText == "") {
                        getPdfFragment().PreviewLoader().execute(arrayOf(false))
                    } else {
                        val listSettingsFilter = ArrayList<PreferenceItem>()
                        for (setting in getPdfFragment().getSettingsHeaders()) {
                            val name = (setting.getName() ?: "").lowercase()
                            if (name.contains(newText.lowercase())) {
                                listSettingsFilter.add(setting)
                            }
                        }
                        getPdfFragment().showSettingsHeaders(listSettingsFilter)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                AllFunction.hideKeyboard(this@CompanyStartUpActivity)
                return true
            }
        })

        // The label above the template selector. Tapping the selector opens showPdfTemplateMenu
        // through onClick.
        activityCompanyBinding.tvTemplateName.text = preferences.getString("PDFSettingsKey", "PDF & Print Settings")
        activityCompanyBinding.templateSelectionLayout.setOnClickListener(this)
    }

    /**
     * Sets the header styling and the fragment arguments for a step, then hands off to showScreen.
     * The company step is handled only for "None"; any other direction for it does nothing. The
     * PDF step first runs PermissionChecker for the two storage permissions and continues only on
     * RESULT_OK, so a refused request leaves the current step on screen. Any other fragment is
     * treated as the payment step.
     */
    private fun showFragment(fragment: Fragment, screenAnimation: String) {
        when (fragment) {
            is CompanySettingsFragment -> {
                if (screenAnimation == "None") {
                    applyCompanySetupTheme()
                    showScreen(fragment, screenAnimation)
                }
            }

            is ExcelTemplateFragment -> {
                // Saved before the launch because the outcome arrives later, through the callback
                // below.
                pendingScreenAnimation = screenAnimation
                val intent = Intent(this, PermissionChecker::class.java)
                intent.putExtra(
                    "requestPermission",
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
                // The callback runs when PermissionChecker returns. Its data argument is ignored,
                // and only RESULT_OK continues.
                ActivityResultHelper(this).launchForResult(9999, intent) { resultCode, _ ->
                    if (resultCode == Activity.RESULT_OK) {
                        // Next shows the PDF step's header. Back lands on the company step, so it
                        // gets the company header while showScreen removes the PDF fragment to
                        // reveal that step.
                        when (screenAnimation) {
                            "Next" -> applyPdfTemplateTheme()
                            else -> applyCompanySetupTheme()
                        }
                        // The company data is rebuilt from the form on every pass through here, so
                        // the PDF fragment receives the latest entries. These arguments are set
                        // even on Back, just before the fragment is removed.
                        val args = Bundle()
                        buildCompanyData()
                        args.putString("comingFrom", "companyStartUp")
                        args.putInt("category", 0)
                        args.putSerializable("companyData", companyData)
                        pdfFragment.arguments = args
                        showScreen(pdfFragment, screenAnimation)
                    }
                }
            }

            else -> {
                // Next shows the payment header. Back leaves the payment step, so the PDF header
                // returns, and showScreen removes this fragment to uncover the PDF one.
                when (screenAnimation) {
                    "Next" -> applyPaymentMethodsTheme()
                    else -> applyPdfTemplateTheme()
                }

                val args = Bundle()
                args.putString("payment_str", "")
                args.putString("get_paypal", "")
                args.putString("companyPK", companyId)
                args.putString("isComingFrom", "company")
                // The currency chosen on the company step is passed to the payment step together
                // with the company id.
                args.putString("CurrencyCode", companyFragment.getCurrencyCode())

                paymentFragment.arguments = args
                showScreen(paymentFragment, screenAnimation)
            }
        }
    }

    /**
     * Next replaces the container for the company step, and Back does the same. For the PDF and
     * payment fragments, Next adds them on top and Back removes them. Any other value, such as
     * "None", replaces without animation. Since those two fragments are only added and removed,
     * the fragments below keep their views and state, and findFragmentById in onClick returns the
     * top one.
     */
    fun showScreen(fragment: Fragment, screenAnimation: String) {
        val transaction = supportFragmentManager.beginTransaction()
        if (screenAnimation == "Next") {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            if (fragment !is PaymentMethodFragment && fragment !is ExcelTemplateFragment) {
                transaction.replace(R.id.frameContainer, fragment)
            } else {
                // Later steps are stacked on top so going back only removes them
                transaction.add(R.id.frameContainer, fragment)
                if (fragment is ExcelTemplateFragment) {
                    // Pan is used while the PDF step is in front and resize while the payment step
                    // is, each set as that step comes forward.
                    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                } else {
                    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }
            }
        } else if (screenAnimation == "Back") {
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
            if (fragment !is PaymentMethodFragment && fragment !is ExcelTemplateFragment) {
                transaction.replace(R.id.frameContainer, fragment)
            } else {
                // After the removal, the input mode matches the step now uncovered: resize when
                // the company step returns, pan when the PDF step returns.
                transaction.remove(fragment)
                if (fragment is ExcelTemplateFragment) {
                    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                } else if (fragment is PaymentMethodFragment) {
                    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                }
            }
        } else {
            transaction.replace(R.id.frameContainer, fragment)
        }
        // commit is asynchronous, so findFragmentById reflects this change only once the
        // transaction has run.
        transaction.commit()
    }

    /**
     * Refreshes companyData from the company form. saveFormFields runs first so that the getters
     * return what is on screen. Plain fields carry their value in the second slot and "" in the
     * third. Phone, mobile, fax, registration and tax numbers go through checkStringStatus
     * together with their translated label.
     */
    private fun buildCompanyData() {
        companyData = ArrayList()
        companyFragment.saveFormFields()
        companyData.add(KeyValueData("company_name_title", companyFragment.getCompanyName(), ""))
        companyData.add(KeyValueData("company_email", companyFragment.getEmail(), ""))
        companyData.add(KeyValueData("website", companyFragment.getCompanyUrl(), ""))
        companyData.add(KeyValueData("street_1", companyFragment.getStreet1(), ""))
        companyData.add(KeyValueData("street_2", companyFragment.getStreet2(), ""))
        companyData.add(KeyValueData("city", companyFragment.getCity(), ""))
        companyData.add(KeyValueData("state", companyFragment.getState(), ""))
        companyData.add(KeyValueData("pin_code", companyFragment.getZipCode(), ""))
        companyData.add(KeyValueData("country", companyFragment.getCountry(), ""))
        // The minimum and maximum decimal digit rows both take the same decimal places value.
        companyData.add(KeyValueData("mindecimaldigit", companyFragment.getDecimalPlaces(), ""))
        companyData.add(KeyValueData("maxdecimaldigit", companyFragment.getDecimalPlaces(), ""))
        companyData.add(KeyValueData("selected_currency", companyFragment.getSelectedCurrency(), ""))
        companyData.add(KeyValueData("currency_code", companyFragment.getCurrencyCode(), ""))
        // Joins language and country with a dash, so "en" and "US" give "en-US". Unlike
        // buildSettingsJson, this does not replace empty codes, so two empty codes give "-".
        companyData.add(
            KeyValueData(
                "lang_code",
                companyFragment.getLanguageCode() + "-" + companyFragment.getCountryCode(),
                ""
            )
        )
        companyData.add(
            KeyValueData(
                "phone_no",
                AllFunction.checkStringStatus(companyFragment.getPhone(), preferences.getString("PhoneKey", "Phone")),
                ""
            )
        )
        companyData.add(
            KeyValueData(
                "mobile_no",
                AllFunction.checkStringStatus(companyFragment.getMobile(), preferences.getString("MobileKey", "Mobile")),
                ""
            )
        )
        companyData.add(
            KeyValueData(
                "fax_no",
                AllFunction.checkStringStatus(companyFragment.getFax(), preferences.getString("FaxKey", "Fax")),
                ""
            )
        )
        companyData.add(
            KeyValueData(
                "reg_no",
                AllFunction.checkStringStatus(
                    companyFragment.getRegNo(),
                    preferences.getString("RegistrationNumberKeyForCompany", "Reg. No")
                ),
                ""
            )
        )
        companyData.add(
            KeyValueData(
                "vat_no",
                AllFunction.checkStringStatus(companyFragment.getVatNo(), preferences.getString("VatNoKey", "Tax ID")),
                ""
            )
        )
        // The signature title and name are stored with "signature" in the second slot and the text
        // in the third.
        companyData.add(KeyValueData("Signature_1_title", "signature", companyFragment.getSignTitle1()))
        companyData.add(KeyValueData("Signature_1_name", "signature", companyFragment.getSignName1()))
        // The logo row is added only when a bitmap exists, as bytes with "bitmap" in the second
        // slot.
        if (companyFragment.getLogoBitmap() != null) {
            companyData.add(
                KeyValueData(
                    "company_logo",
                    "bitmap",
                    AllFunction.convertBitmapToByteArray(this, companyFragment.getLogoBitmap())
                )
            )
        }
        // The signature is held as a Base64 string and decoded to raw bytes here. Bad Base64 makes
        // Base64.decode throw IllegalArgumentException out of this method.
        if (companyFragment.getSignature1() != "") {
            companyData.add(
                KeyValueData(
                    "Signature_1_image",
                    "bitmap",
                    Base64.decode(companyFragment.getSignature1(), Base64.DEFAULT)
                )
            )
        }
    }

    /**
     * Styles the header for step one: the company title, the first step circle in the theme color,
     * the other two light grey, both floating buttons tinted and the left button hidden. When the
     * stored color equals the default theme color, the blue resource is applied with MULTIPLY. Any
     * other stored color is parsed from its string.
     */
    private fun applyCompanySetupTheme() {
        activityCompanyBinding.textToolbarTitle.text = preferences.getString("CompanySetupKey", "Company Setup")
        if (preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME_COLOR) {
            activityCompanyBinding.imgCircle1.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.blue
                ), PorterDuff.Mode.MULTIPLY
            )
            activityCompanyBinding.floatingRight.setColorNormal(ContextCompat.getColor(this, R.color.blue))
            activityCompanyBinding.floatingLeft.setColorNormal(ContextCompat.getColor(this, R.color.blue))
        } else {
            activityCompanyBinding.imgCircle1.setColorFilter(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
            activityCompanyBinding.floatingRight.setColorNormal(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
            activityCompanyBinding.floatingLeft.setColorNormal(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
        }
        activityCompanyBinding.imgCircle2.setColorFilter(ContextCompat.getColor(this, R.color.lightgrey))
        activityCompanyBinding.imgCircle3.setColorFilter(ContextCompat.getColor(this, R.color.lightgrey))

        // When appType is 3, step one becomes the saving step, with the on-hold color and the
        // check icon. This matches onClick, which saves straight from this step for that value.
        if (appType == 3) {
            activityCompanyBinding.floatingRight.setColorNormal(
                ContextCompat.getColor(
                    this,
                    R.color.white_on_hold
                )
            )
            // The step that saves shows Save as its word, the others Next.
            activityCompanyBinding.floatingRight.contentDescription = preferences.getString("SaveKey", "Save")
            activityCompanyBinding.floatingRight.setIcon(R.drawable.ic_check_white)
        } else {
            activityCompanyBinding.floatingRight.contentDescription = preferences.getString("NextKey", "Next")
            activityCompanyBinding.floatingRight.setIcon(R.drawable.ic_expand_right)
        }

        activityCompanyBinding.floatingLeft.visibility = View.GONE
        activityCompanyBinding.floatingRight.visibility = View.VISIBLE
    }

    /**
     * Step two: circles one and two in the theme color, circle three grey, both buttons shown, and
     * the right button pointing onward.
     */
    private fun applyPdfTemplateTheme() {
        activityCompanyBinding.textToolbarTitle.text = preferences.getString("PDFTemplateKey", "PDF Template")
        if (preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME_COLOR) {
            activityCompanyBinding.imgCircle1.setColorFilter(
                ContextCompat.getColor(
                    this, R.color.blue
                ), PorterDuff.Mode.MULTIPLY
            )
            activityCompanyBinding.imgCircle2.setColorFilter(
                ContextCompat.getColor(
                    this, R.color.blue
                ), PorterDuff.Mode.MULTIPLY
            )

            activityCompanyBinding.floatingRight.setColorNormal(ContextCompat.getColor(this, R.color.blue))
            activityCompanyBinding.floatingLeft.setColorNormal(ContextCompat.getColor(this, R.color.blue))

        } else {
            activityCompanyBinding.imgCircle1.setColorFilter(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
            activityCompanyBinding.imgCircle2.setColorFilter(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))

            activityCompanyBinding.floatingRight.setColorNormal(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
            activityCompanyBinding.floatingLeft.setColorNormal(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
        }
        activityCompanyBinding.imgCircle3.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.lightgrey
            )
        )
        activityCompanyBinding.floatingRight.contentDescription = preferences.getString("NextKey", "Next")
        activityCompanyBinding.floatingRight.setIcon(R.drawable.ic_expand_right)
        activityCompanyBinding.floatingLeft.visibility = View.VISIBLE
        activityCompanyBinding.floatingRight.visibility = View.VISIBLE
    }

    /**
     * Step three: all three circles are colored, and the right button becomes the save button. Its
     * on-hold color is set outside the theme check, so it does not follow the theme color.
     */
    private fun applyPaymentMethodsTheme() {
        activityCompanyBinding.textToolbarTitle.text =
            preferences.getString("PaymentMethodsKey", "Payment Methods")
        if (preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME_COLOR) {
            activityCompanyBinding.imgCircle1.setColorFilter(
                ContextCompat.getColor(
                    this, R.color.blue
                ), PorterDuff.Mode.MULTIPLY
            )
            activityCompanyBinding.imgCircle2.setColorFilter(
                ContextCompat.getColor(
                    this, R.color.blue
                ), PorterDuff.Mode.MULTIPLY
            )
            activityCompanyBinding.imgCircle3.setColorFilter(
                ContextCompat.getColor(
                    this, R.color.blue
                ), PorterDuff.Mode.MULTIPLY
            )
            activityCompanyBinding.floatingLeft.setColorNormal(ContextCompat.getColor(this, R.color.blue))

        } else {
            activityCompanyBinding.imgCircle1.setColorFilter(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
            activityCompanyBinding.imgCircle2.setColorFilter(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
            activityCompanyBinding.imgCircle3.setColorFilter(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
            activityCompanyBinding.floatingLeft.setColorNormal(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
        }
        activityCompanyBinding.floatingRight.setColorNormal(
            ContextCompat.getColor(
                this,
                R.color.white_on_hold
            )
        )
        // The step that saves shows Save as its word, the others Next.
        activityCompanyBinding.floatingRight.contentDescription = preferences.getString("SaveKey", "Save")
        activityCompanyBinding.floatingRight.setIcon(R.drawable.ic_check_white)
        activityCompanyBinding.floatingLeft.visibility = View.VISIBLE
        activityCompanyBinding.floatingRight.visibility = View.VISIBLE
    }

    /**
     * Lists the signed-in email and a logout entry. Only the second item (which == 1) acts;
     * tapping the email just closes the dialog. Logout needs a network connection. The
     * subscription check runs first, then login data is cleared and a purchase check runs, and
     * only that check's callback finishes the activity with "logout". When offline, an alert
     * reports the missing connection and nothing is cleared.
     */
    private fun showLogoutDialog() {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
        alertDialog.setItems(
            arrayOf<CharSequence>(
                preferences.getString("current_user_email", "")!!,
                preferences.getString("LogoutTitleKey", "Log Out")!!
            )
        ) { dialog, which ->
            dialog.dismiss()
            if (which == 1) {
                if (AllFunction.isNetworkAvailable(this)) {
                    SubscriptionStatusChecker(this, true, object : SubscriptionStatusChecker.StatusCallback {
                        override fun onComplete() {
                            AllFunction.clearLoginData()
                            PurchaseChecker(this@CompanyStartUpActivity, "", "", "", "true", true) { _, _, _ ->
                                returnToCaller("logout")
                            }
                        }
                    })
                } else {
                    allFunction.showAlertDialog(
                        this,
                        preferences.getString("AlertKey", "Alert")!!,
                        preferences.getString(
                            "NetworkErrorKeyMessage",
                            "The Internet connection not available."
                        ),
                        preferences.getString("OkeyKey", "OK"),
                        "no",
                        false,
                        false,
                        "no",
                        DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.cancel() },
                        null,
                        null,
                        false
                    )
                }
            }
        }
        alertDialog.setNegativeButton(
            preferences.getString(
                "CancelKey",
                "Cancel"
            )
        ) { dialog, _ -> dialog.dismiss() }

        // The dialog is created rather than shown straight from the builder, so its list divider
        // can be set first. Dialog buttons exist only after show, so the caps setting on the
        // negative button comes last.
        val dialog = alertDialog.create()
        val listView: ListView = dialog.listView
        val draw: Drawable = ColorDrawable(resources.getColor(R.color.lightgrey))
        listView.setDivider(draw)
        listView.dividerHeight = 1
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isAllCaps = false
    }

    /**
     * Writes everything the wizard collected, in a fixed order, through one opened
     * SyncDataService. The order is: company row, default per-document settings, a reset of
     * modification dates, an activity record, preferences, the app type, the signature image, the
     * PDF step's settings and template image, and the categories. Afterwards it closes the
     * database, starts a settings sync when online and finishes with "companyCreated".
     */
    private fun saveCompany() {

        val syncData = SyncDataService(this)
        syncData.openDatabase()

        val bitmap = companyFragment.getLogoBitmap()
        // Without a logo, the company row gets a one-byte array holding zero rather than an empty
        // array.
        var imgArray: ByteArray = byteArrayOf(0)
        if (bitmap != null) {
            imgArray = AllFunction.convertBitmapToByteArray(
                this,
                bitmap
            )
        }

        // Both analytics events are logged before any row is written.
        AllFunction.logEvent(this, Analytics.eventNames.getCompanyNameInput())
        AllFunction.logEvent(this, Analytics.eventNames.getCompanyCreate())

        // The arguments are positional, so their order must match insertCompany's parameters. The
        // financial year index is stored one higher, so index 0 is written as 1. The email taken
        // from the payment adapter's last value, not the company form's email, goes in the slot
        // after the company name.
        syncData.insertCompany(
            companyId,
            1,
            1,
            companyFragment.getVatNo(),
            0,
            companyFragment.getFinancialYearIndex().plus(1),
            companyFragment.getDueDateIndex(),
            "",
            companyFragment.getCity(),
            companyFragment.getCountry(),
            buildSettingsJson(),
            pdfFragment.getTemplateName(),
            companyFragment.getEmail(),
            buildEstimateTermsJson(),
            buildInvoiceTermsJson(),
            buildCreditTermsJson(),
            companyFragment.getCompanyName(),
            PaymentMethodAdapter.getLastEmailValue(),
            companyFragment.getPhone(),
            buildPoTermsJson(),
            companyFragment.getState(),
            companyFragment.getStreet1(),
            companyFragment.getStreet2(),
            companyFragment.getZipCode(),
            imgArray,
            preferences.getString("current_user_id", "0"),
            0,
            Calendar.getInstance().timeInMillis,
            false,
            companyFragment.getCompanyUrl(),
            buildProformaTermsJson(),
            "",
            "",
            "2",
            0,
            0,
            companyFragment.getCompanyLanguage()
        )

        // Document types that receive the default settings below
        val documentTypes = intArrayOf(0, 1, 14, 13, 2, 16, 3, 4, 7, 8, 9, 12)

        // Each of these loops writes its key once for every entry in documentTypes. For example,
        // this one writes twelve ContactFirstLastName rows with value 0 and type 1 under this
        // company. The third argument is the settings-for value and the fourth is the type, the
        // same order used for the PDF step's settings further down.
        for (documentType in documentTypes) {
            syncData.insertSetting(
                "ContactFirstLastName",
                0,
                documentType,
                1,
                companyId,
                "",
                preferences.getString("current_user_id", ""),
                AppConstants.SYNC_MODE,
                false,
                0,
                0
            )
        }

        for (documentType in documentTypes) {
            syncData.insertSetting(
                "total_in_words",
                1,
                documentType,
                1,
                companyId,
                "",
                preferences.getString("current_user_id", ""),
                AppConstants.SYNC_MODE,
                false,
                0,
                0
            )
        }

        for (documentType in documentTypes) {
            syncData.insertSetting(
                "taxable_amount",
                1,
                documentType,
                1,
                companyId,
                "",
                preferences.getString("current_user_id", ""),
                AppConstants.SYNC_MODE,
                false,
                0,
                0
            )
        }

        for (documentType in documentTypes) {
            syncData.insertSetting(
                "Include_Outstanding",
                0,
                documentType,
                1,
                companyId,
                "",
                preferences.getString("current_user_id", ""),
                AppConstants.SYNC_MODE,
                false,
                0,
                0
            )
        }
        // The HSN and SAC rows default to 1 only when the lower-cased country is "india" or "ind",
        // so "India" and "IND" also give 1. Any other country gives 0.
        for (documentType in documentTypes) {
            syncData.insertSetting(
                "show_hsn",
                if (companyFragment.getCountry()
                        .lowercase() == "india" || companyFragment.getCountry()
                        .lowercase() == "ind"
                ) 1 else 0,
                documentType,
                1,
                companyId,
                "",
                preferences.getString("current_user_id", ""),
                AppConstants.SYNC_MODE,
                false,
                0,
                0
            )
        }
        for (documentType in documentTypes) {
            syncData.insertSetting(
                "show_sac",
                if (companyFragment.getCountry()
                        .lowercase() == "india" || companyFragment.getCountry()
                        .lowercase() == "ind"
                ) 1 else 0,
                documentType,
                1,
                companyId,
                "",
                preferences.getString("current_user_id", ""),
                AppConstants.SYNC_MODE,
                false,
                0,
                0
            )
        }

        for (documentType in documentTypes) {
            syncData.insertSetting(
                "line_image",
                0,
                documentType,
                1,
                companyId,
                "",
                preferences.getString("current_user_id", ""),
                AppConstants.SYNC_MODE,
                false,
                0,
                0
            )
        }

        // Two single rows are written outside the loops: line_image for settings-for 5 with type
        // 2, and hide_payment_number for settings-for 8 with type 1.
        syncData.insertSetting(
            "line_image",
            0,
            5,
            2,
            companyId,
            "",
            preferences.getString("current_user_id", ""),
            AppConstants.SYNC_MODE,
            false,
            0,
            0
        )

        syncData.insertSetting(
            "hide_payment_number",
            0,
            8,
            1,
            companyId,
            "",
            preferences.getString("current_user_id", ""),
            AppConstants.SYNC_MODE,
            false,
            0,
            0
        )

        for (documentType in documentTypes) {
            syncData.insertSetting(
                "Description_FullWidth",
                1,
                documentType,
                1,
                companyId,
                "",
                preferences.getString("current_user_id", ""),
                AppConstants.SYNC_MODE,
                false,
                0,
                0
            )
        }


        // This loop writes type 2 rows, unlike the type 1 loops before it. In the update query
        // below, they match only type 2 rows shared by all companies.
        for (documentType in documentTypes) {
            syncData.insertSetting(
                "inline_discount_summary",
                0,
                documentType,
                2,
                companyId,
                "",
                preferences.getString("current_user_id", ""),
                AppConstants.SYNC_MODE,
                false,
                0,
                0
            )
        }


        // This comparison is exact and case-sensitive, so only the country "India" skips these two
        // rows; "india" or "IND" still write them.
        if (companyFragment.getCountry() != "India") {
            syncData.insertSetting(
                "show_hsn",
                0,
                5,
                2,
                companyId,
                "",
                preferences.getString("current_user_id", ""),
                AppConstants.SYNC_MODE,
                false,
                0,
                0
            )
            syncData.insertSetting(
                "show_sac",
                0,
                15,
                2,
                companyId,
                "",
                preferences.getString("current_user_id", ""),
                AppConstants.SYNC_MODE,
                false,
                0,
                0
            )
        }
        // The settings are read newest first, the company's and those of all companies (''): a default above gives way to a choice already made
        // in PDF Settings, for its document kind or for all documents (0); the default for all documents to a choice for any kind.
        syncData.writableDb.execSQL("UPDATE settings SET modificationdate = 0 WHERE settingstocompany = ? AND EXISTS (SELECT 1 FROM settings o WHERE o.settingkey = settings.settingkey"
            + " AND o.type = settings.type AND (o.settingsfor IN (settings.settingsfor, 0) OR settings.settingsfor = 0) AND IFNULL(o.settingstocompany, '') = '' AND o.isdeleted = 0)", arrayOf<Any>(companyId))

        // Records a saveActivity entry for the new company through LocalRepository, using the
        // system user id and type and the company name. ensureInitialized runs first, and the
        // repository cache is cleared afterwards.
        val localRepository = LocalRepository(this)
        localRepository.ensureInitialized()
        val warehouseCreationId: String = "ACT-${UUID.randomUUID()}"
        val systemUserId = DatabaseConstants.accessLevel.getSystemUserId()
        val systemUserType = DatabaseConstants.accessLevel.getSystemUserType()
        localRepository.saveActivity(
            warehouseCreationId,
            companyId,
            companyId,
            systemUserId,
            systemUserType,
            companyFragment.getCompanyName(),
            "",
            "",
            "",
            "",
            0,
            0,
            Calendar.getInstance().timeInMillis,
            0,
            false,
            0
        )
        localRepository.clearCache()

        // The company name and id are saved to preferences with apply, which updates the in-memory
        // values at once. The PDF settings loop below reads COMPANY_ID_KEY back, so it must stay
        // after this write, or those settings would go under the previous id or the default "1".
        val editor = preferences.edit()
        editor.putString("COMPANY", companyFragment.getCompanyName())
        editor.putString(AppConstants.COMPANY_ID_KEY, companyId)
        editor.apply()


        // Only the first package name checked yields "2". The second one, and any other package,
        // yield "1".
        val apptype = when {
            packageName == "com.evdedor.posandroid" -> "2"
            packageName == "com.evdedor.timetracker" -> "1"
            else -> "1"
        }

        syncData.insertAppType(companyId, apptype, false, 0, 0)
        // The signature image goes into one image info row together with its title, its name and a
        // signDate of "0". Without a signature, the bytes are a single zero byte, as for the logo.
        val imageByte = if (companyFragment.getSignature1() != "") Base64.decode(
            companyFragment.getSignature1(), Base64.DEFAULT
        ) else byteArrayOf(0)
        val signatureSettings = JSONObject()
        signatureSettings.put("signTitle", companyFragment.getSignTitle1())
        signatureSettings.put("signName", companyFragment.getSignName1())
        signatureSettings.put("signDate", "0")
        syncData.insertImageInfo(
            "IMGINFO-" + UUID.randomUUID(),
            1,
            1,
            companyId,
            "",
            "",
            "",
            "",
            "",
            "",
            signatureSettings.toString(),
            "1",
            imageByte,
            preferences.getString("current_user_id", "0"),
            0,
            "",
            "",
            false,
            0,
            0
        )

        // Template data is stored only when appType is not 3. For that value the wizard saves from
        // the company step and never shows the PDF step.
        if (appType != 3) {
            var templateImage: ByteArray = byteArrayOf(0)
            // When a thumbnail exists, its bytes go into the template image row. A string form of
            // it at quality 100 goes into ALL_CUSTOM_TEMPLATE, applied through the same editor as
            // above.
            if (pdfFragment.getThumbnailBitmap() != null) {
                templateImage = AllFunction.convertBitmapToByteArray(
                    this,
                    pdfFragment.getThumbnailBitmap()
                )
                editor.putString(
                    "ALL_CUSTOM_TEMPLATE",
                    AllFunction.convertBitmapToString(pdfFragment.getThumbnailBitmap(), 100)
                )
                editor.apply()
            }

            // buildMarginsJson below dereferences getTemplateHolder() with !!. When the holder is
            // null, this gives the fragment a new TemplateModel first.
            if (pdfFragment.getTemplateHolder() == null) {
                pdfFragment.setDialogHelper(TemplateModel())
            }

            // Upserts each setting chosen on the PDF step under the stored company id. A setting
            // is updated when a row with its key, type and settings-for already exists, and
            // inserted otherwise. The user id falls back to "0" when the stored one is empty or
            // "0"; for example, "" gives "0", while "u42" is kept.
            if (pdfFragment.getSettingsList().size > 0) {
                for (settings in pdfFragment.getSettingsList()) {
                    val currentUserId = if (!preferences.getString("current_user_id", "")
                            .equals("", ignoreCase = true) && !preferences.getString("current_user_id", "")
                            .equals("0", ignoreCase = true)
                    ) {
                        preferences.getString("current_user_id", "")!!
                    } else {
                        "0"
                    }
                    val user_id = if (!currentUserId.equals("", ignoreCase = true) && !currentUserId.equals(
                            "0",
                            ignoreCase = true
                        )
                    ) currentUserId else "0"
                    if (syncData.isSettingExists(
                            settings.setting_key,
                            settings.type,
                            settings.settings_for,
                            preferences.getString(AppConstants.COMPANY_ID_KEY, "1"),
                            ""
                        )
                    ) {
                        syncData.updateSetting(
                            settings.setting_key,
                            settings.user_value,
                            settings.settings_for,
                            settings.type,
                            preferences.getString(AppConstants.COMPANY_ID_KEY, "1"),
                            "",
                            AppConstants.SYNC_MODE,
                            false,
                            0,
                            0
                        )
                    } else {
                        syncData.insertSetting(
                            settings.setting_key,
                            settings.user_value,
                            settings.settings_for,
                            settings.type,
                            preferences.getString(AppConstants.COMPANY_ID_KEY, "1"),
                            "",
                            user_id,
                            AppConstants.SYNC_MODE,
                            false,
                            0,
                            0
                        )
                    }
                }
            }

            // The template row gets the margins JSON and the thumbnail bytes, or a single zero
            // byte when there is no thumbnail.
            syncData.insertImageInfo(
                "IMGINFO-" + UUID.randomUUID(),
                1,
                1,
                companyId,
                "",
                "",
                "",
                "",
                "",
                "",
                buildMarginsJson(pdfFragment.getTemplateHolder()!!),
                "3",
                templateImage,
                preferences.getString("current_user_id", "0"),
                0,
                "",
                "",
                false,
                0,
                0
            )
        }

        // Default categories come from a JSON array and are named in the selected language, "en"
        // when none is stored. JSONObject.getString throws when an entry lacks that language key,
        // and the catch then ends the loop, keeping the categories already inserted. Entries with
        // an empty name are skipped.
        try {
            val jsonBillingTermsTitles = AllFunction.getCategoryJsonArray(this@CompanyStartUpActivity)

            for (i in 0 until jsonBillingTermsTitles.length()) {
                val jsonObject = jsonBillingTermsTitles.getJSONObject(i)
                val selectedLanguage = preferences.getString("selected_language", "en")
                val categoryName = jsonObject.getString(selectedLanguage!!)
                val uniqueIdCat = "CAT-" + UUID.randomUUID()
                if (categoryName != null && categoryName.length != 0) {
                    syncData.insertCategory(
                        uniqueIdCat,
                        1,
                        1,
                        jsonObject.getInt("main_id"),
                        jsonObject.getInt("parent_id"),
                        companyId,
                        categoryName,
                        "",
                        "",
                        0,
                        preferences.getString("current_user_id", "0"),
                        false,
                        0,
                        0
                    )
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Closed before the sync starts and before the activity finishes. No later line uses
        // syncData.
        syncData.closeDatabase()

        // The sync callback is empty and returnToCaller runs immediately after it, so the result
        // does not wait for the sync to finish.
        if (AllFunction.isNetworkAvailable(this)) {
            SettingsSyncer(this, false, object : SettingsSyncer.SettingsCallback {
                override fun onSettingsSynced(msg: String) {

                }
            })
        }
        returnToCaller("companyCreated")
    }

    /**
     * Builds the settings JSON stored in the company row. Empty country and language codes fall
     * back to "US" and "en", so lang_locale2 reads, for example, "en_US" or "fr_FR". Page layout
     * values come from the PDF fragment and the payment list from the payment fragment. The email
     * subject and body templates change wording for country code "GB" and for appType 2. If any
     * step throws, the exception is logged and the method returns an empty string.
     */
    fun buildSettingsJson(): String {
        var jsonObject = ""
        try {
            var countryCode = companyFragment.getCountryCode()
            var languageCode = companyFragment.getLanguageCode()

            if (countryCode == "") {
                countryCode = "US"
            }
            if (languageCode == "") {
                languageCode = "en"
            }

            val finalJsonSettings = JSONObject()

            // Due date index 0 stores payment terms as "0". Any other index stores the fragment's
            // due days as a string, so 30 becomes "30".
            if (companyFragment.getDueDateIndex() == 0) {
                finalJsonSettings.put("payment_terms", "0")
            } else {
                finalJsonSettings.put("payment_terms", companyFragment.getDueDays().toString())
            }
            // currency_locale holds the same currency identifier that onClick requires to be
            // non-empty before the company step can be left.
            finalJsonSettings.put("currency_locale", companyFragment.getCurrencyIdentifier())
            finalJsonSettings.put("Buisness_number", companyFragment.getRegNo())
            finalJsonSettings.put("lang_locale2", "${languageCode}_${countryCode}")
            finalJsonSettings.put("DecimalPoints", companyFragment.getDecimalPlaces())
            finalJsonSettings.put("Mobile_number", companyFragment.getMobile())
            finalJsonSettings.put("FaxNo", companyFragment.getFax())
            // collectSelectedDbKeys is called immediately before getSelectedPaymentMethodList
            // reads the list.
            paymentFragment.collectSelectedDbKeys()
            val selectedDbKeys = paymentFragment.getSelectedPaymentMethodList()
            // The list's string form has its brackets and spaces stripped, e.g. [paypal, bank]
            // becomes "paypal,bank", as the company screen splits it. An empty list gives "".
            finalJsonSettings.put(
                "payment_str",
                selectedDbKeys.toString().replace("[", "").replace("]", "").replace(" ", "")
            )
            val jsonSettingDic = JSONObject()
            // The layout dictionary stores the scaling type under Scalling, the page orientation
            // under Horizontal and the column count under Vertical, each as a string.
            jsonSettingDic.put("Scalling", pdfFragment.getScalingType().toString())
            jsonSettingDic.put(
                "Horizontal",
                pdfFragment.getPageOrientation().toString()
            )
            jsonSettingDic.put("Vertical", pdfFragment.getNumColumns().toString())

            val taxJson = JSONObject()
            taxJson.put("Product", "")
            taxJson.put("Task", "")
            finalJsonSettings.put("Saclling_Dic", jsonSettingDic)
            finalJsonSettings.put("TaxDic", taxJson)
            // Paper_Size is filled from the border style and FullPDFPage from the alignment.
            // buildMarginsJson reads the same border style to choose the margins, so a value of 1
            // here goes with A4 margins.
            finalJsonSettings.put("Paper_Size", pdfFragment.getBorderStyle().toString())
            finalJsonSettings.put("FullPDFPage", pdfFragment.getAlignment().toString())
            // The email font is fixed at size "12" Arial. The PDF font name and size come from the
            // fragment's font family and font weight getters.
            finalJsonSettings.put("email_font_Size", "12")
            finalJsonSettings.put("email_Font_Name", "Arial")
            finalJsonSettings.put("Font_Name", pdfFragment.getFontFamily())
            finalJsonSettings.put("Font_Size", pdfFragment.getFontWeight())

            val emailSubjectFormatDic = JSONObject()

            emailSubjectFormatDic.put(
                "CreditEmailFormate",
                "Credit Note #: <credit note#> From: <company>"
            )
            emailSubjectFormatDic.put(
                "dn_subject",
                "Debit Note  #: <debitnote#> From: <company>"
            )
            emailSubjectFormatDic.put(
                "PurchaseEmailFormate",
                "P.O #:<p.o#> From: <company>"
            )
            // For country code "GB", the estimate subject and body say Quote. After the fallback
            // above, an empty code counts as "US" and gets Estimate.
            if (countryCode == "GB") {
                emailSubjectFormatDic.put(
                    "EstimateEmailFormate",
                    "Quote #: <estimate#> From: <company>"
                )
            } else {
                emailSubjectFormatDic.put(
                    "EstimateEmailFormate",
                    "Estimate #: <estimate#> From: <company>"
                )
            }
            emailSubjectFormatDic.put(
                "deliverychallan_subject ",
                "Delivery Challan #: <deliverychallan#> From: <company>"
            )
            emailSubjectFormatDic.put(
                "ProformaEmailFormate",
                "Proforma Invoice #: <proforma_invoice#> From: <company>"
            )
            emailSubjectFormatDic.put(
                "StatementEmailFormate",
                "Statement <customer> from <from> to <to>"
            )
            emailSubjectFormatDic.put("PaymentReceiptEmailFormate", "Payment Receipt")
            // appType 2 gets Order wording and the <order#> placeholder, in both the subject and
            // the body. Every other value gets Invoice.
            if (appType != 2) {
                emailSubjectFormatDic.put(
                    "InvoiceEmailFormate",
                    "Invoice #: <invoice#> From: <company>"
                )
            } else {
                emailSubjectFormatDic.put("InvoiceEmailFormate", "Order #: <order#> From: <company>")
            }
            emailSubjectFormatDic.put("bill_subject", "Bill #: <bill#> from <company>")
            emailSubjectFormatDic.put("payment_made_subject", "Payment Receipt")
            emailSubjectFormatDic.put(
                "SalesEmailFormate",
                "Sales Receipt #: <sales_receipt#> From: <company>"
            )
            finalJsonSettings.put("Email_SubjectFrmt_Dic", emailSubjectFormatDic)

            val emailFormateDic = JSONObject()

            emailFormateDic.put(
                "CreditEmailFormate",
                "Dear <customer> \n\n<notes> \n\nCredit Note #: <credit note#> \nCredit Note Total Amount: <total> \n\n<terms>\n<pdf_file>\n<attachment>"
            )
            emailFormateDic.put(
                "dn_body",
                "Dear <vendor> \n\n<notes>\n\nDebit Note #: <debitnote#> \nDebit Note Total Amount: <total>\n\n<terms>\n<pdf_file>\n<attachment>"
            )
            emailFormateDic.put(
                "PurchaseEmailFormate",
                "Dear <vendor> \n\n<notes> \n\nP.O. #: <p.o#> \nPurchase Order Amount: <total> \n\n<terms>\n<pdf_file>\n<attachment>"
            )
            if (countryCode == "GB") {
                emailFormateDic.put(
                    "EstimateEmailFormate",
                    "Dear <customer> \n\n<notes> \n\nQuote #: <estimate#> \nQuote Total Amount: <total> \n\n<terms>\n<pdf_file>>\n<attachment>"
                )
            } else {
                emailFormateDic.put(
                    "EstimateEmailFormate",
                    "Dear <customer> \n\n<notes> \n\nEstimate #: <estimate#> \nEstimate Total Amount: <total> \n\n<terms>\n<pdf_file>>\n<attachment>"
                )
            }
            emailFormateDic.put(
                "deliverychallan_body",
                "Dear <customer>\n\n<notes>\n\nDelivery Challan #<deliverychallan#> \nDelivery Challan Total Amount: <total> \n\n<terms>\n<pdf_file>\n<attachment>"
            )
            emailFormateDic.put(
                "ProformaEmailFormate",
                "Dear <customer> \n\n<notes> \n\nProforma Invoice #: <proforma_invoice#> \nProforma Invoice Total Amount: <total> \n\n<terms>\n<pdf_file>>\n<attachment>"
            )
            emailFormateDic.put(
                "StatementEmailFormate",
                "Dear <customer> \n\n<notes> \n\nStatement Total Amount: <total> \nStatement Total Paid Amount: <paid> \n\n<pdf_file>"
            )
            emailFormateDic.put(
                "PaymentReceiptEmailFormate",
                "Dear <customer> \n\nPayment#: <payment#> \n\n<notes> \n\nPayment Total Amount: <total>"
            )
            if (appType != 2) {
                emailFormateDic.put(
                    "InvoiceEmailFormate",
                    "Dear <customer> \n\n<notes> \n\nInvoice #: <invoice#> \nInvoice Total Amount: <total> \n\n<paypal>\n<terms>\n<pdf_file>\n<attachment>"
                )
            } else {
                emailFormateDic.put(
                    "InvoiceEmailFormate",
                    "Dear <customer> \n\n<notes> \n\nOrder #: <order#> \nOrder Total Amount: <total> \n\n<paypal>\n<terms>\n<pdf_file>\n<attachment>"
                )
            }
            emailFormateDic.put(
                "bill_body",
                "Dear <vendor> \n\n<notes> \n\nBill #<bill#>\nBill Total Amount: <total> \n\n<terms>\n<pdf_file>\n<attachment>"
            )
            emailFormateDic.put(
                "payment_made_body",
                "Dear <vendor> \n\nPayment #<payment#>\nPayment Total Amount: <total>\n\n<notes>"
            )
            emailFormateDic.put(
                "SalesEmailFormate",
                "Dear <customer> \n\n<notes> \n\nSales Receipt #: <sales_receipt#> \nSales Receipt Total Amount: <total> \n\n<paypal>\n<terms>\n<pdf_file>\n<attachment>"
            )
            finalJsonSettings.put("Email_Formate_Dic", emailFormateDic)

            // Default file names for each document kind, followed by empty cc and bcc maps for
            // each kind. The bcc map also has a debit entry that the cc map lacks.
            val filenameModuleDic = JSONObject()
            filenameModuleDic.put("credit", "Credit Note #<credit note#>")
            filenameModuleDic.put("estimate", "Estimate #<estimate#>")
            filenameModuleDic.put("delivery_challan", "Delivery Challan #<deliverychallan#>")
            filenameModuleDic.put("invoice", "Invoice #<invoice#>")
            filenameModuleDic.put("payment", "Payment Receipt")
            filenameModuleDic.put("proforma", "Proforma Invoice #<proforma_invoice#>")
            filenameModuleDic.put("purchase", "Purchase Order #<p.o#>")
            filenameModuleDic.put("sales", "Sales Receipt #<salesreceipt#>")
            filenameModuleDic.put("statement", "<customer> Statement")
            finalJsonSettings.put("module_filename", filenameModuleDic)

            val ccModuleDic = JSONObject()
            ccModuleDic.put("credit", "")
            ccModuleDic.put("estimate", "")
            ccModuleDic.put("delivery_challan", "")
            ccModuleDic.put("invoice", "")
            ccModuleDic.put("payment", "")
            ccModuleDic.put("proforma", "")
            ccModuleDic.put("purchase", "")
            ccModuleDic.put("sales", "")
            ccModuleDic.put("statement", "")
            finalJsonSettings.put("module_cc", ccModuleDic)

            val bccModuleDic = JSONObject()
            bccModuleDic.put("credit", "")
            bccModuleDic.put("debit", "")
            bccModuleDic.put("estimate", "")
            bccModuleDic.put("delivery_challan", "")
            bccModuleDic.put("invoice", "")
            bccModuleDic.put("payment", "")
            bccModuleDic.put("proforma", "")
            bccModuleDic.put("purchase", "")
            bccModuleDic.put("sales", "")
            bccModuleDic.put("statement", "")
            finalJsonSettings.put("module_bcc", bccModuleDic)

            finalJsonSettings.put("FromMail", "")

            // Set only when every put succeeds. Any earlier exception leaves the empty string that
            // the method returns.
            jsonObject = finalJsonSettings.toString()

        } catch (e: Exception) {
            Log.e("CreateJson", "->$e")
        }
        return jsonObject

    }

    /**
     * Each terms builder returns a JSON object whose keys all hold empty strings, such as
     * {"estimate_terms":"","estimate_notes":""}, or "" if building fails. saveCompany passes them
     * by position to insertCompany.
     */
    fun buildEstimateTermsJson(): String {
        var jsonObject = ""
        try {
            val finalJsonEstimate = JSONObject()
            finalJsonEstimate.put("estimate_terms", "")
            finalJsonEstimate.put("estimate_notes", "")

            jsonObject = finalJsonEstimate.toString()

        } catch (e: Exception) {
            Log.e("CreateJson", "->$e")
        }
        return jsonObject
    }

    /**
     * The invoice defaults also carry an empty banks_details field.
     */
    fun buildInvoiceTermsJson(): String {
        var jsonObject = ""
        try {
            val finalJsonInvoice = JSONObject()
            finalJsonInvoice.put("invoice_terms", "")
            finalJsonInvoice.put("invoice_notes", "")
            finalJsonInvoice.put("banks_details", "")
            jsonObject = finalJsonInvoice.toString()

        } catch (e: Exception) {
            Log.e("CreateJson", "->$e")
        }
        return jsonObject
    }

    /**
     * Covers proforma, sales, delivery challan, bill and debit note terms and notes, all empty,
     * and fills one slot of the company row.
     */
    fun buildProformaTermsJson(): String {
        var jsonObject = ""
        try {
            val finalJsonProformaTerms = JSONObject()

            finalJsonProformaTerms.put("proforma_terms", "")
            finalJsonProformaTerms.put("proforma_notes", "")
            finalJsonProformaTerms.put("sales_terms", "")
            finalJsonProformaTerms.put("sales_notes", "")
            finalJsonProformaTerms.put("deliverychallan_terms", "")
            finalJsonProformaTerms.put("deliverychallan_notes", "")
            finalJsonProformaTerms.put("bill_terms", "")
            finalJsonProformaTerms.put("bill_notes", "")
            finalJsonProformaTerms.put("dn_terms", "")
            finalJsonProformaTerms.put("dn_notes", "")

            jsonObject = finalJsonProformaTerms.toString()

        } catch (e: Exception) {
            Log.e("CreateJson", "->$e")
        }
        return jsonObject
    }

    /**
     * Empty purchase order notes and terms for the company row.
     */
    fun buildPoTermsJson(): String {
        var jsonObject = ""
        try {
            val finalJsonp = JSONObject()
            finalJsonp.put("po_notes", "")
            finalJsonp.put("po_terms", "")
            jsonObject = finalJsonp.toString()

        } catch (e: Exception) {
            Log.e("CreateJson", "->$e")
        }

        return jsonObject
    }

    /**
     * Empty credit note terms and notes for the company row.
     */
    fun buildCreditTermsJson(): String {
        var jsonObject = ""
        try {
            val finalJsonCredit = JSONObject()
            finalJsonCredit.put("credit_terms", "")
            finalJsonCredit.put("credit_notes", "")

            jsonObject = finalJsonCredit.toString()

        } catch (e: Exception) {
            Log.e("CreateJson", "->$e")
        }
        return jsonObject
    }

    /**
     * Builds the JSON stored with the template image: four comma-joined color strings plus the
     * margins for the paper kind. Fill color comes from getBorderColor, line color from
     * getBackgroundColor, font color from getLineColor and fill text color from getTextColor. On
     * failure the stack trace is printed and "" is returned.
     */
    private fun buildMarginsJson(templateModel: TemplateModel): String {
        var js = ""
        try {
            val selectedFillColor: String =
                AllFunction.arrayToString(pdfFragment.getBorderColor(), ",")
            val selectedLineColor: String =
                AllFunction.arrayToString(pdfFragment.getBackgroundColor(), ",")
            val selectedFontColor: String =
                AllFunction.arrayToString(pdfFragment.getLineColor(), ",")
            val selectedFillTextColor: String =
                AllFunction.arrayToString(pdfFragment.getTextColor(), ",")

            val jsonMarginsObject = JSONObject()
            jsonMarginsObject.put("selectedFillColor", selectedFillColor)
            jsonMarginsObject.put("selectedLineColor", selectedLineColor)
            jsonMarginsObject.put("selectedFontColor", selectedFontColor)
            jsonMarginsObject.put("selectedFillTextColor", selectedFillTextColor)

            // Border style 1 takes the template's A4 margins; any other value takes the US letter
            // margins.
            if (pdfFragment.getBorderStyle() == 1) {
                jsonMarginsObject.put("left", templateModel.a4Margin.left)
                jsonMarginsObject.put("right", templateModel.a4Margin.right)
                jsonMarginsObject.put("top", templateModel.a4Margin.top)
                jsonMarginsObject.put("bottom", templateModel.a4Margin.bottom)
            } else {
                jsonMarginsObject.put("left", templateModel.usLetterMargin.left)
                jsonMarginsObject.put("right", templateModel.usLetterMargin.right)
                jsonMarginsObject.put("top", templateModel.usLetterMargin.top)
                jsonMarginsObject.put("bottom", templateModel.usLetterMargin.bottom)
            }

            js = jsonMarginsObject.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return js
    }

    /**
     * Routes clicks by view id. The floating buttons choose their action from the fragment on top
     * of frameContainer, which is the most recently added one because later steps are stacked.
     * view!! throws on a null view.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.floatingRight -> {
                // Next on the company step: the form is saved, then three checks run in order,
                // each stopping with an alert. They reject an empty name, a non-empty but invalid
                // email (an empty email passes), and an empty currency identifier.
                if (supportFragmentManager.findFragmentById(R.id.frameContainer) is CompanySettingsFragment) {
                    companyFragment.saveFormFields()
                    if (companyFragment.getCompanyName() == "") {
                        allFunction.showAlertDialog(
                            this,
                            preferences.getString("AlertKey", "Alert"),
                            preferences.getString(
                                "CompanyNameRequiredKey",
                                "Business Name Required"
                            ),
                            preferences.getString("OkeyKey", "OK"),
                            "no",
                            false,
                            false,
                            "no",
                            { dialog, _ -> dialog.cancel() },
                            null,
                            null,
                            false,
                        )
                    } else if (companyFragment.getEmail() != "" && !AllFunction.isValidEmail(
                            companyFragment.getEmail()
                        )
                    ) {
                        allFunction.showAlertDialog(
                            this,
                            preferences.getString("AlertKey", "Alert"),
                            preferences.getString("InvalildEmailKey", "Email is in invalid format"),
                            preferences.getString("OkeyKey", "OK"),
                            "no",
                            false,
                            false,
                            "no",
                            { dialog, _ -> dialog.cancel() },
                            null,
                            null,
                            false,
                        )
                    } else if (companyFragment.getCurrencyIdentifier() == "") {
                        allFunction.showAlertDialog(
                            this,
                            preferences.getString("AlertKey", "Alert"),
                            "Please select your currency from the currency list",
                            preferences.getString("OkeyKey", "OK"),
                            "no",
                            false,
                            false,
                            "no",
                            { dialog, _ -> dialog.cancel() },
                            null,
                            null,
                            false,
                        )
                    } else {
                        // When appType is 3, the company is saved right here. Otherwise the header
                        // switches to the search view and template selector used on the PDF step,
                        // and the PDF step opens after the permission check.
                        if (appType == 3) {
                            saveCompany()
                            AllFunction.logEvent(this, Analytics.eventNames.getProfileCreationEnd())
                        } else {
                            // Focus is cleared from the form before the next step is shown.
                            companyFragment.clearEditFocus()
                            activityCompanyBinding.imgFilter.visibility = View.GONE
                            activityCompanyBinding.textToolbarTitle.visibility = View.GONE
                            activityCompanyBinding.imgSearch.visibility = View.VISIBLE
                            activityCompanyBinding.templateSelectionLayout.visibility = View.VISIBLE
                            AllFunction.logEvent(this, Analytics.eventNames.getProfileCreationNext())
                            showFragment(pdfFragment, "Next")
                        }
                    }
                } else if (supportFragmentManager.findFragmentById(R.id.frameContainer) is ExcelTemplateFragment) {
                    activityCompanyBinding.textToolbarTitle.visibility = View.VISIBLE
                    activityCompanyBinding.imgFilter.visibility = View.GONE
                    activityCompanyBinding.imgSearch.visibility = View.GONE
                    activityCompanyBinding.templateSelectionLayout.visibility = View.GONE
                    AllFunction.logEvent(this, Analytics.eventNames.getProfileCreationNext())
                    showFragment(paymentFragment, "Next")
                } else {
                    saveCompany()
                }
            }

            // Back from the payment step restores the PDF step's header. Back from the PDF step
            // restores the company header, including the account icon when an email is stored, as
            // init does. On the company step this button is hidden.
            R.id.floatingLeft -> {
                if (supportFragmentManager.findFragmentById(R.id.frameContainer) is PaymentMethodFragment) {
                    activityCompanyBinding.imgFilter.visibility = View.GONE
                    activityCompanyBinding.textToolbarTitle.visibility = View.GONE
                    activityCompanyBinding.imgSearch.visibility = View.VISIBLE
                    activityCompanyBinding.templateSelectionLayout.visibility = View.VISIBLE
                    showFragment(paymentFragment, "Back")
                } else if (supportFragmentManager.findFragmentById(R.id.frameContainer) is ExcelTemplateFragment) {
                    activityCompanyBinding.imgSearch.visibility = View.GONE
                    activityCompanyBinding.templateSelectionLayout.visibility = View.GONE
                    activityCompanyBinding.textToolbarTitle.visibility = View.VISIBLE
                    // Same rule as in init: the account icon appears only when an email is stored,
                    // tinted with the theme color.
                    if (preferences.getString("current_user_email", "") == "") {
                        activityCompanyBinding.imgFilter.visibility = View.GONE
                    } else {
                        activityCompanyBinding.imgFilter.visibility = View.VISIBLE
                        activityCompanyBinding.imgFilter.setImageResource(R.drawable.ic_account_circle_white)
                        activityCompanyBinding.imgFilter.setColorFilter(
                            Color.parseColor(
                                preferences.getString(
                                    "themeSelectedColor",
                                    "#007aff"
                                )
                            )
                        )
                    }
                    // Goes through the permission screen again, and the PDF fragment is removed
                    // only on RESULT_OK.
                    showFragment(pdfFragment, "Back")
                }
            }

            // The account icon opens the logout dialog only while the company step is on top.
            R.id.imgFilter -> {
                if (supportFragmentManager.findFragmentById(R.id.frameContainer) is CompanySettingsFragment) {
                    showLogoutDialog()
                }
            }

            R.id.templateSelectionLayout -> {
                showPdfTemplateMenu()
            }
        }
    }

    /**
     * Shows the document kinds for the PDF settings with translated titles and tints the current
     * kind. Choosing a kind sets the fragment's setting name, refreshes the label and reloads the
     * preview.
     */
    private fun showPdfTemplateMenu() {
        val popup = PopupMenu(this, activityCompanyBinding.templateSelectionLayout)
        popup.menuInflater.inflate(R.menu.pdf_setting_middle, popup.menu)

        popup.menu.findItem(R.id.menu_all).title = preferences.getString("AllKey", "All")
        popup.menu.findItem(R.id.menu_invoices).title =
            preferences.getString("InvoiceStrKey", "Invoice")
        popup.menu.findItem(R.id.menu_proforma).title =
            preferences.getString("ProformaInvoiceKey", "Proforma Invoice")
        popup.menu.findItem(R.id.menu_estimates).title =
            preferences.getString("HeaderEstimateKey", "Estimate")
        popup.menu.findItem(R.id.menu_delivery_challan).title =
            preferences.getString("DCTitleKey", "Delivery Challan")
        popup.menu.findItem(R.id.menu_po).title =
            preferences.getString("PurchaseOderTitleKey", "Purchase Order")
        popup.menu.findItem(R.id.menu_bill).title = preferences.getString("BillTitleKey", "Bill")
        popup.menu.findItem(R.id.menu_payment_made).title =
            preferences.getString("PaymentMadeTitleKey", "Payment Made")
        popup.menu.findItem(R.id.menu_debit_note).title =
            preferences.getString("DebitNoteTitleKey", "Debit Note")
        popup.menu.findItem(R.id.menu_payment_receive).title =
            preferences.getString("PaymentReceiptKey", "Payment Receipt")
        popup.menu.findItem(R.id.menu_creditnote).title =
            preferences.getString("CreditNoteLabelKey", "Credit Note")
        popup.menu.findItem(R.id.menu_statement).title =
            preferences.getString("StatementKey", "Statement")
        popup.menu.findItem(R.id.menu_packing).title =
            preferences.getString("PackingSlipTitleKey", "Packing Slip")
        popup.menu.findItem(R.id.menu_delivery).title =
            preferences.getString("DeliveryNoteHeaderKey", "Delivery Note")

        // Hide some options
        popup.menu.findItem(R.id.menu_product).isVisible = false
        popup.menu.findItem(R.id.menu_timelogs).isVisible = false
        popup.menu.findItem(R.id.menu_proforma).isVisible = false

        // Every listed kind is made visible here before the package check below can hide some of
        // them.
        popup.menu.findItem(R.id.menu_all).isVisible = true
        popup.menu.findItem(R.id.menu_estimates).isVisible = true
        popup.menu.findItem(R.id.menu_delivery_challan).isVisible = true
        popup.menu.findItem(R.id.menu_creditnote).isVisible = true
        popup.menu.findItem(R.id.menu_statement).isVisible = true
        popup.menu.findItem(R.id.menu_po).isVisible = true
        popup.menu.findItem(R.id.menu_bill).isVisible = true
        popup.menu.findItem(R.id.menu_payment_made).isVisible = true
        popup.menu.findItem(R.id.menu_debit_note).isVisible = true
        popup.menu.findItem(R.id.menu_payment_receive).isVisible = true
        popup.menu.findItem(R.id.menu_invoices).isVisible = true
        popup.menu.findItem(R.id.menu_packing).isVisible = true
        popup.menu.findItem(R.id.menu_delivery).isVisible = true

        // The POS app hides these document types
        if (packageName.equals("com.evdedor.posandroid", ignoreCase = true)) {
            popup.menu.findItem(R.id.menu_estimates).isVisible = false
            popup.menu.findItem(R.id.menu_delivery_challan).isVisible = false
            popup.menu.findItem(R.id.menu_proforma).isVisible = false
            popup.menu.findItem(R.id.menu_creditnote).isVisible = false
            popup.menu.findItem(R.id.menu_packing).isVisible = false
            popup.menu.findItem(R.id.menu_delivery).isVisible = false
        }

        // getItem indexes all inflated items, hidden ones included, so getDocumentTypeId() is used
        // as a position in the menu's inflated order.
        val spanString = SpannableString(popup.menu.getItem(getPdfFragment().getDocumentTypeId()).title)
        spanString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.menu_color)),
            0,
            spanString.length,
            0
        )
        popup.menu.getItem(getPdfFragment().getDocumentTypeId()).title = spanString

        popup.show()

        // Set after show. The listener is read when an item is tapped, so the order works. Every
        // branch ends with the same label refresh and preview reload.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_all -> getPdfFragment().setSelectedSettingName("all")
                R.id.menu_estimates -> getPdfFragment().setSelectedSettingName("estimate")
                R.id.menu_delivery_challan -> getPdfFragment().setSelectedSettingName(
                    "delivery_challan"
                )

                R.id.menu_po -> getPdfFragment().setSelectedSettingName("po")
                R.id.menu_bill -> getPdfFragment().setSelectedSettingName("bill")
                R.id.menu_payment_made -> getPdfFragment().setSelectedSettingName("payment_made")
                R.id.menu_debit_note -> getPdfFragment().setSelectedSettingName("debit")
                R.id.menu_payment_receive -> getPdfFragment().setSelectedSettingName("payment")
                R.id.menu_invoices -> getPdfFragment().setSelectedSettingName("invoice")
                R.id.menu_proforma -> getPdfFragment().setSelectedSettingName("proforma")
                R.id.menu_delivery -> getPdfFragment().setSelectedSettingName("delivery")
                R.id.menu_packing -> getPdfFragment().setSelectedSettingName("packing")
                R.id.menu_creditnote -> getPdfFragment().setSelectedSettingName("credit")
                R.id.menu_statement -> getPdfFragment().setSelectedSettingName("statement")
            }
            activityCompanyBinding.tvFilterName.text = getPdfTitle()
            // loadPreview runs first, then a new PreviewLoader starts with false, the same call
            // the search makes for an empty query.
            getPdfFragment().loadPreview()
            getPdfFragment().PreviewLoader().execute(arrayOf(false))
            true
        }
    }

    /**
     * Maps the fragment's selected setting name to its translated title. Any name not listed falls
     * to the All title.
     */
    fun getPdfTitle(): String {
        return when (getPdfFragment().getSelectedSettingName()) {
            "all" -> preferences.getString("AllKey", "All")!!
            "invoice" -> preferences.getString("InvoiceStrKey", "Invoice")!!
            "estimate" -> preferences.getString("HeaderEstimateKey", "Estimate")!!
            "delivery_challan" -> preferences.getString("DCTitleKey", "Delivery Challan")!!
            "po" -> preferences.getString("PurchaseOderTitleKey", "Purchase Order")!!
            "payment" -> preferences.getString("PaymentReceiptKey", "Payment Receipt")!!
            "credit" -> preferences.getString("CreditNoteLabelKey", "Credit Note")!!
            "statement" -> preferences.getString("StatementKey", "Statement")!!
            "packing" -> preferences.getString("PackingSlipTitleKey", "Packing Slip")!!
            "delivery" -> preferences.getString("DeliveryNoteHeaderKey", "Delivery Note")!!
            else -> preferences.getString("AllKey", "All")!!

        }
    }

    /**
     * The empty body, with no super call, makes the system back key do nothing on every step.
     * Steps change only through the floating buttons, and this class finishes only through
     * returnToCaller.
     */
    override fun onBackPressed() {

    }

    /**
     * On tablets, sizes the window as a dimmed floating panel after a configuration change. In
     * landscape it takes the height minus 200 pixels and half the width, so 2560x1600 gives 1280
     * wide by 1400 high. In portrait it takes three quarters of each, so 1600x2560 gives 1200 by
     * 1920. Integer division drops any remainder.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (AllFunction.isTablet(this)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            val height = dm.heightPixels
            val width = dm.widthPixels

            val params: WindowManager.LayoutParams = window.attributes
            params.alpha = 1.0f
            params.dimAmount = 0.5f

            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.height = height - 200
                params.width = width - (width) / 2
            } else {
                params.height = height - (height) / 4
                params.width = width - (width) / 4
            }

            // Raises the panel by half the status bar height, so a 48-pixel bar gives y = -24.
            params.y = -(AllFunction.getStatusBarHeight(this) / 2)

            window.attributes = params
            window.setLayout(params.width, params.height)
        }
    }

    /**
     * Screen orientation is set before super.onCreate unless appType is 2. On tablets the window
     * is sized as in onConfigurationChanged, except for the landscape width: here it is (height -
     * 50) / 1.2 rounded, so a height of 1600 gives 1292. The binding must be inflated and set as
     * the content view before init, which reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (appType != 2) {
            AllFunction.setScreenOrientation(this)
        }
        super.onCreate(savedInstanceState)
        if (AllFunction.isTablet(this)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            val height = dm.heightPixels
            val width = dm.widthPixels

            val params: WindowManager.LayoutParams = window.attributes
            params.alpha = 1.0f
            params.dimAmount = 0.5f

            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.height = height - 200
                params.width = ((height - 50) / 1.2).roundToInt()
            } else {
                params.height = height - (height) / 4
                params.width = width - (width) / 4
            }

            params.y = -(AllFunction.getStatusBarHeight(this) / 2)

            window.attributes = params
            window.setLayout(params.width, params.height)
        }

        activityCompanyBinding = ActivityCompanyBinding.inflate(layoutInflater)
        setContentView(activityCompanyBinding.root)

        init()
    }

    /**
     * Both exits in this class end here, with RESULT_OK and a WHICH extra of "logout" or
     * "companyCreated". The caller tells them apart by the extra, not by the result code.
     */
    private fun returnToCaller(whichAction: String) {
        val resultIntent = Intent()
        resultIntent.putExtra("WHICH", whichAction)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

}

/*
 * Shows one company's stored settings as a read-only detail screen and opens an editor for each
 * group of settings, then saves what the editor returns to the local database. initViews reads the
 * company key from the arguments. loadCompanyDetails copies the first CompanyProfile that
 * CompanyDetailLoader returns into the many fields and, when asked, renders address, tax, notes,
 * payment and image summaries from them. Each tap in onClick packs the matching fields into an
 * Intent and launches it through ActivityResultHelper. Every result wrapper passes its result to
 * handleActivityResult under its request code, which updates fields, saves them through
 * updateCompanyNotes or by rewriting the settings JSON held in currencyLocale, and reloads the
 * screen. The fields are the state shared by all these steps, so each save writes whatever the
 * last load or result left in them; two PermissionSync callbacks keep the team member count label
 * current.
 */
package app.categories

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evdedor.Activity.TabletActivity
import com.evdedor.Activity.TemplateActivity
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.MainActivity
import com.evdedor.Models.CompanyListModel
import com.evdedor.Models.CountryWiseSettings.CommonCountryModel
import com.evdedor.Models.CountryWiseSettings.CountryWiseSettingsModel
import com.evdedor.Models.PaymentMethodModel
import com.evdedor.MultiUser.TeamActivity
import com.evdedor.Payment.AcceptedPaymentActivity
import com.evdedor.Settings.BankDetails.BankDetailsActivity
import com.evdedor.Settings.CompanyActivity
import com.evdedor.Settings.DefaultNotes.DefaultNotesActivity
import com.evdedor.Settings.EmailTemplates.EmailTemplatesActivity
import com.evdedor.Taxes.NewTaxListActivity
import com.evdedor.Utility.PermissionChecker
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.TaxDetailStore
import com.evdedor.classes.TaxRecord
import app.template.TemplateModel
import com.evdedor.db.model.TableImageInfo
import com.evdedor.db.model.TableUserPermission
import com.evdedor.miandroid.R
import adapters2.PaymentImageAdapter
import constants.AppConstants
import app.db.LocalRepository
import db.PermissionLevels
import app.db.SyncDataService
import app.binding.CompanyDetailBinding
import helpers.ActivityResultHelper
import ui.touch.RecyclerItemClickListener
import app.permission.PermissionSync
import java.util.Collections
import java.util.Locale
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.evdedor.classes.CompanyInfo
import java.util.ArrayList

/**
 * The fragment is itself the click listener for every tappable row, so onClick dispatches on the
 * view id. The host must be an AppCompatActivity, because onCreateView casts the activity to build
 * the ActivityResultHelper that every editor launch goes through.
 */
class CompanyDetailFragment : QrScannerFragment(), View.OnClickListener {
    /**
     * Created on first use, when initViews hands it to PermissionSync. It rewrites the member
     * count label only when the memberCompanyId preference names the company shown here. The count
     * defaults to 1 when the preference is absent. Example: memberOfCompany 3 gives "3 Members",
     * and 1 gives "1 Member".
     */
    private val membersListener by lazy {
        object : PermissionSync.CompanyListCallback {
            override fun onCompanyListResult(
                code: Int,
                companyListModels: ArrayList<CompanyListModel>
            ) {
                val currentCompanyPK = preferences.getString("memberCompanyId", "")
                val memberCount = preferences.getInt("memberOfCompany", 1)
                if (companyPk == currentCompanyPK && viewBinding.tvTeamMembersVal.text != null) {
                    var membersText = preferences.getString("MemberKey", "Member")
                    if (memberCount > 1) {
                        membersText = preferences.getString("MembersKey", "Members")
                    }
                    viewBinding.tvTeamMembersVal.text = "$memberCount $membersText"
                }
            }
        }
    }
    /**
     * PDF margins sent to the template screen. applySignatureInfo replaces them with the values
     * stored with the template record, and a stored 0 falls back to these same defaults: 40, 40,
     * 30 and 50.
     */
    private var leftMargin = 40
    private var rightMargin = 40
    private var topMargin = 30
    private var bottomMargin = 50
    /**
     * Each launch carries one of these codes, and the matching handle*Result wrapper passes it
     * back so handleActivityResult picks the right branch. The codes 9999 and 5995 are written
     * inline elsewhere and must stay distinct from these seven.
     */
    private val paymentRequestCode = 99
    private val emailRequestCode = 55
    private val pdfRequestCode = 50
    private val bankRequestCode = 11
    private val notesRequestCode = 13
    private val termsRequestCode = 14
    private val taxRequestCode = 15
    /**
     * Set in onCreateView and public, so the top-level MemberCountListener can reach the views. It
     * is null until the view has been inflated.
     */
    var binding: CompanyDetailBinding? = null
    /**
     * Non-null access to binding for every UI path. Reading it while binding is null throws a
     * NullPointerException, so these paths assume the view exists.
     */
    private val viewBinding: CompanyDetailBinding
        get() = binding!!

    /**
     * Bank text formatting, loaded from the profile as 0/1 flags and a size. It is sent to
     * BankDetailsActivity and saved through buildInvoiceSettingsJson. A bank result with no size
     * also falls back to 18, the same default used here.
     */
    private var bankBold = 0
    private var bankItalic = 0
    private var bankUnderline = 0
    private var bankFontSize = 18
    /**
     * Color string for the bank text. A bank result with an empty color keeps the current value.
     */
    private var invoiceColor = ""
    /**
     * The company's settings JSON (payment list, email formats, PDF options), loaded from
     * validSettingsJson. Each save path parses it, edits its keys and writes it back with
     * setCompanyLocalCurrency. When it is blank, those saves are skipped and the edited values
     * stay in memory only.
     */
    private var currencyLocale = ""
    /**
     * Resolved in initViews before styleViews and the displaying load use them; each is 0 until
     * then.
     */
    private var inputColor = 0
    private var darkGreyColor = 0
    private var themeColor = 0
    /**
     * Key of the company shown, taken from the "PK" argument. Code outside the class can read it
     * but only this class sets it, and every database read and write here is scoped by it.
     */
    var companyPk = ""
        private set
    private var companyName = ""
    private var companyEmail = ""
    private var companyPhone = ""
    private var companyMobile = ""
    private var companyFax = ""
    private var companyUrl = ""
    /**
     * Kept when the profile has no language name; shown on the screen only when it is not blank.
     */
    private var companyLanguage = "English (United States)"
    private var selectedCurrency = ""
    private var companyCurrency = ""
    private var companyLogo = ""
    private var templateName = ""
    /**
     * Written into the selected_language preference by updateCountryLabelsAndHints when that
     * preference is empty.
     */
    private var defaultLanguageCode = "en"
    private var defaultCountryCode = "US"
    private var businessStreet1 = ""
    private var businessStreet2 = ""
    private var businessCity = ""
    private var businessState = ""
    private var businessZip = ""
    private var businessCountry = ""
    private var registrationNumber = ""
    private var vatNumber = ""
    private var decimalPlaces = ""
    private var defaultHourRate = ""
    private var invoiceNotes = ""
    private var billNotes = ""
    private var salesNotes = ""
    private var proformaNotes = ""
    private var estimateNotes = ""
    private var deliveryChallanNotes = ""
    private var poNotes = ""
    private var creditNotes = ""
    private var dnNotes = ""
    private var invoiceTerms = ""
    private var billTerms = ""
    private var salesTerms = ""
    private var proformaTerms = ""
    private var estimateTerms = ""
    private var deliveryChallanTerms = ""
    private var poTerms = ""
    private var creditTerms = ""
    private var dnTerms = ""
    private var bankDetails = ""
    private var paypalEmail = ""
    /**
     * Parsed from payment_str of currencyLocale during a displaying load. paymentString below
     * holds the profile's own payment string, which a payment result replaces before it is written
     * back as payment_str.
     */
    private var paymentStr = ""
    private var placeholderText1 = ""
    private var placeholderText2 = ""
    private var placeholderText3 = ""
    private var placeholderText4 = ""
    private var emailBcc = ""
    private var emailCc = ""
    private var paymentString = ""
    private var emailFontSize = ""
    private var emailFontStyle = ""
    private var fontName = ""
    private var fontSize = ""
    /**
     * Written by loadCompanyDetails from the profile and by updateCountryLabelsAndHints ("1" for
     * A4, "2" otherwise), so the value of the last of these calls stands. A template result
     * replaces it, and it is sent back out to TemplateActivity.
     */
    private var paperSize = ""
    private var scalingType = ""
    private var horizontalAlign = ""
    private var verticalAlign = ""
    private var fullPdfPage = ""
    private var outerBorder = ""
    private var fontColor = ""
    private var fillTextColor = ""
    private var lineColor = ""
    private var fillColor = ""
    /**
     * The Base64 text of the image last shown, one field for each stored image. loadLogos reloads
     * an image with Glide only when the new text differs from this.
     */
    private var signatureImage = ""
    private var companyImage = ""

    // Email bodies
    private var invoiceBodyFormat = ""
    private var billBodyFormat = ""
    private var paymentMadeBodyFormat = ""
    private var salesBodyFormat = ""
    private var proformaBodyFormat = ""
    private var estimateBodyFormat = ""
    private var deliveryChallanBodyFormat = ""
    private var poBodyFormat = ""
    private var creditBodyFormat = ""
    private var debitBodyFormat = ""
    private var statementBodyFormat = ""
    private var paymentBodyFormat = ""
    private var paymentReminderBodyFormat = ""
    private var signatureBodyFormat = ""

    // Email subjects
    private var invoiceSubject = ""
    private var billSubject = ""
    private var paymentMadeSubject = ""
    private var salesSubject = ""
    private var proformaSubject = ""
    private var estimateSubject = ""
    private var deliveryChallanSubject = ""
    private var poSubject = ""
    private var creditSubject = ""
    private var debitSubject = ""
    private var statementSubject = ""
    private var paymentSubject = ""
    private var paymentReminderSubject = ""
    private var signatureSubject = ""

    // CC / BCC / File names
    private var invoiceCc = ArrayList<String>()
    /**
     * Each document type has a CC list, a BCC list and a file name; payment reminder and signature
     * have lists but no file name. An email result replaces every list, and a missing extra gives
     * an empty list.
     */
    private var invoiceBcc = ArrayList<String>()
    private var invoiceFileName = ""
    private var billCc = ArrayList<String>()
    private var billBcc = ArrayList<String>()
    private var billFileName = ""
    private var salesCc = ArrayList<String>()
    private var salesBcc = ArrayList<String>()
    private var salesFileName = ""
    private var estimateCc = ArrayList<String>()
    private var estimateBcc = ArrayList<String>()
    private var estimateFileName = ""
    private var deliveryChallanCc = ArrayList<String>()
    private var deliveryChallanBcc = ArrayList<String>()
    private var deliveryChallanFileName = ""
    private var proformaCc = ArrayList<String>()
    private var proformaBcc = ArrayList<String>()
    private var proformaFileName = ""
    private var purchaseCc = ArrayList<String>()
    private var purchaseBcc = ArrayList<String>()
    private var purchaseFileName = ""
    private var creditCc = ArrayList<String>()
    private var creditBcc = ArrayList<String>()
    private var creditFileName = ""
    private var debitCc = ArrayList<String>()
    private var debitBcc = ArrayList<String>()
    private var debitFileName = ""
    private var paymentCc = ArrayList<String>()
    private var paymentBcc = ArrayList<String>()
    private var paymentFileName = ""
    private var paymentMadeCc = ArrayList<String>()
    private var paymentMadeBcc = ArrayList<String>()
    private var paymentMadeFileName = ""
    private var statementCc = ArrayList<String>()
    private var statementBcc = ArrayList<String>()
    private var statementFileName = ""
    private var paymentReminderCc = ArrayList<String>()
    private var paymentReminderBcc = ArrayList<String>()
    private var signatureCc = ArrayList<String>()
    private var signatureBcc = ArrayList<String>()

    /**
     * Indexes into the twelve-entry dueDate and startMonth arrays. A stored value that is negative
     * or cannot be parsed becomes 0.
     */
    private var dueDateIndex = 0
    private var yearIndex = 0
    /**
     * Default locale, set in initViews. Its country code picks the country settings used for
     * labels and paper size.
     */
    lateinit var current: Locale
    lateinit var countryWiseSettingsModel: CountryWiseSettingsModel
    /**
     * Both arrays are filled by initMonthAndDueLists, which must run before a displaying load
     * reads them. Reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dueDate: Array<String?>
    lateinit var startMonth: Array<String?>
    /**
     * Read from the LOGO flag of the stored template info and passed to templateForDB when a
     * template is saved.
     */
    private var showLogo = false
    /**
     * Rebuilt on each displaying load from the saved methods plus those named in payment_str. It
     * is sent to AcceptedPaymentActivity when the payments screen opens.
     */
    lateinit var selectedPaymentMethodList: ArrayList<PaymentMethodModel>
    /**
     * Set by the template label logic: 0 for a custom template, N+1 for a name that reduces to N,
     * and 1 for the default. It is passed to templateForDB.
     */
    private var templateNumber = 1
    private var companyRepository: CompanyDetailLoader? = null
    /**
     * Null until loadCompanies first runs; the Teams tap then checks it for at least one company.
     */
    private var companyListModels: ArrayList<CompanyListModel>? = null
    private var activityLauncher: ActivityResultHelper? = null
    /**
     * Kept so the next displaying load can remove this listener before it adds a new one.
     */
    private var paymentTouchListener: RecyclerItemClickListener? = null

    /**
     * Reloaded on each displaying load. Taxes named in the product tax JSON get isSelected set.
     */
    private var taxList = ArrayList<TaxRecord>()

    /**
     * Profiles from the last load. initViews uses the first one's id for the module_team lookup,
     * and an empty list gives an empty id.
     */
    private var companyList = ArrayList<CompanyProfile>()

    /**
     * Rebuilds companyListModels from every company the "ALL" query returns, sorted by
     * companyAddress with String.compareTo. That comparison is case-sensitive, so "Zeta" sorts
     * before "alpha". A failed query is logged and leaves the list empty, which the Teams tap
     * treats as no company set up.
     */
    fun loadCompanies(fetchMembers: Boolean) {
        companyRepository = CompanyDetailLoader()
        var list = ArrayList<CompanyProfile>()
        // The list is cleared on later calls, so repeated Teams taps do not add each company
        // again.
        if (companyListModels == null) {
            companyListModels = ArrayList()
        } else {
            companyListModels!!.clear()
        }

        try {
            list = companyRepository!!.getCompanyDetails(activity, "", "ALL")
            Collections.sort(list) { a, b -> a.companyAddress.compareTo(b.companyAddress) }
        } catch (e: Exception) {
            Log.e("Addcustvenddetail", "getCompanyFromDB()$e")
        }

        // Each company becomes an unchecked model with two zero counters. The !! reads throw if
        // the profile has no id, address or tagline.
        for (i in list.indices) {
            companyListModels!!.add(
                CompanyListModel(
                    list[i].companyId!!,
                    list[i].companyAddress!!,
                    list[i].companyTagline!!,
                    0,
                    0,
                    false
                )
            )
            preferences.getString(AppConstants.COMPANY_ID_KEY, "").equals(list[i].companyId, true)
        }
    }

    // Saves the notes, terms and bank settings of the company and refreshes app data
    private fun saveAndRefresh() {
        // All notes and terms are written in one call. Fields the current result did not change
        // are written back with their loaded values, and emailBcc and emailCc are saved alongside
        // them.
        val localRepository = LocalRepository(requireActivity())
        localRepository.ensureInitialized()
        localRepository.updateCompanyNotes(companyPk, buildInvoiceSettingsJson(), buildTermsJson(), buildEstimateJson(), buildCreditJson(), buildPoJson(), emailBcc, emailCc)
        // The repository cache is cleared after the write, as every repository use in this class
        // does, and only then is the app data refreshed.
        localRepository.clearCache()
        AllFunction.refreshAppData(requireActivity())
    }

    /**
     * Setup runs in a fixed order. The first load fills companyName for the toolbar and
     * companyList for the team check. Then the colors, country settings, locale and month and
     * due-date arrays are set, because updateHints, styleViews and the displaying load read them.
     */
    private fun initViews(view: View) {
        // The fragment must have arguments, or arguments!! throws. A missing "PK" gives an empty
        // key, and an empty key loads no company row.
        val bundle = arguments!!
        companyPk = bundle.getString("PK", "")
        if (bundle.containsKey("COMPANY_NAME")) {
            companyName = bundle.getString("COMPANY_NAME", "")
        }
        // Only fills fields: while fromViewPager is false, no section is rendered. The one
        // exception is the logo, which is updated when no row exists.
        loadCompanyDetails(fromViewPager = false)

        // Toolbar is shown only on tablets
        val toolBarLayout = view.findViewById<View>(R.id.toolBarLayout)
        // The tablet toolbar appears only under TabletActivity when cameraActive is true. It
        // shows the company name and an edit button that opens CompanyActivity.
        if (requireActivity() is TabletActivity && cameraActive) {
            val tvHeader = toolBarLayout.findViewById<TextView>(R.id.tvHeader)
            val imgEdit = toolBarLayout.findViewById<ImageView>(R.id.imgEdit)
            // In the blue theme the header text and edit icon are drawn black; other themes keep
            // the layout's colors.
            if (preferences.getString("themeSelectedColor", "") == AllFunction.THEME_BLUE) {
                tvHeader.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                imgEdit.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
            }
            toolBarLayout.visibility = View.VISIBLE
            toolBarLayout.findViewById<LinearLayout>(R.id.companySelectionLayout).visibility = View.GONE
            tvHeader.text = companyName
            toolBarLayout.findViewById<View>(R.id.filterView).visibility = View.GONE
            toolBarLayout.findViewById<ImageView>(R.id.imgFilter).visibility = View.GONE
            toolBarLayout.findViewById<View>(R.id.editView).visibility = View.VISIBLE
            imgEdit.visibility = View.VISIBLE
            imgEdit.setOnClickListener { clickedView -> openCompanyEdit(clickedView) }
        }
        inputColor = ContextCompat.getColor(requireActivity(), R.color.input_color)
        darkGreyColor = ContextCompat.getColor(requireActivity(), R.color.dark_grey)
        // The themeSelectedColor preference must parse as a color, or Color.parseColor throws
        // IllegalArgumentException. The given default applies only when the preference is absent.
        themeColor = Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
        selectedPaymentMethodList = ArrayList()
        countryWiseSettingsModel = AllFunction.loadCountryWiseSettings()
        current = Locale.getDefault()

        // Must run before the displaying load, which indexes dueDate and startMonth.
        initMonthAndDueLists()

        // Reads current and countryWiseSettingsModel, which are set just above, and may overwrite
        // paperSize from the country settings.
        updateHints()

        styleViews()
        // The second load renders every section: contacts, address, template, notes, terms, taxes,
        // bank, payments, logo and stored images.
        loadCompanyDetails(true)

        if (appType == 3) {
            viewBinding.layoutLogoSection.visibility = View.GONE
            viewBinding.viewLogoSectionTop.visibility = View.GONE
            viewBinding.viewLogoSectionBottom.visibility = View.GONE
        }

        // Team Setting Visibility
        if (AppConstants.currentUser.ownerID == AppConstants.currentUser.userID) {
            // The row is shown to the owner first. The module_team check below can still hide it,
            // so it stays visible only when the user is the owner and the setting is 1.
            viewBinding.layoutTeams.visibility = View.VISIBLE
        }

        // clearCache runs in finally, so the service's cache is cleared even when the setting
        // lookup throws.
        val syncDataService = SyncDataService(requireContext())
        try {
            syncDataService.ensureInitialized()
            // Teams are hidden unless the "module_team" setting is 1 for the loaded company.
            // With no company row the id is empty.
            if (syncDataService.getIntSettingOrDefault(
                    0,
                    2,
                    "module_team",
                    companyList.firstOrNull()?.companyId ?: ""
                ) != 1
            ) {
                viewBinding.layoutTeams.visibility = View.GONE
            }
        } finally {
            syncDataService.clearCache()
        }

        viewBinding.layoutPdfTemplate.setOnClickListener(this)
        viewBinding.layoutPayments.setOnClickListener(this)
        viewBinding.layoutNotes.setOnClickListener(this)
        viewBinding.layoutTerms.setOnClickListener(this)
        viewBinding.layoutTaxes.setOnClickListener(this)
        viewBinding.layoutEmailTemp.setOnClickListener(this)
        viewBinding.layoutBanks.setOnClickListener(this)
        viewBinding.tvPhoneVal.setOnClickListener(this)
        viewBinding.tvMobileVal.setOnClickListener(this)
        viewBinding.tvEmailVal.setOnClickListener(this)
        viewBinding.tvWebsiteVal.setOnClickListener(this)
        viewBinding.layoutTeams.setOnClickListener(this)
        // Stores the shown company key under memberCompanyPk. The team result path writes the same
        // key before it makes its own PermissionSync call.
        val pkEdit = preferences.edit()
        pkEdit.putString("memberCompanyPk", companyPk)
        pkEdit.apply()
        // Skipped when the fragment is detached or when current_user_id is "0", which is also the
        // default when the preference is absent. Otherwise membersListener is created here and
        // handed to PermissionSync.
        if (!preferences.getString("current_user_id", "0").equals("0", true) && activity != null && isAdded) {
            PermissionSync(requireActivity(), false, membersListener)
        }
        // Opened from the settings' Email Templates or Payment Methods row: that screen at once.
        if (bundle.getBoolean("openEmailTemplates")) onClick(viewBinding.layoutEmailTemp)
        if (bundle.getBoolean("openPayments")) openPayments()
    }

    /**
     * Copies the "ONE" query's first row into the fields and, with fromViewPager true, renders
     * every section from them. Null optional properties leave the current field value. Blank notes
     * and terms do too, so a value saved just before a reload is kept. With no row, only
     * updateLogo runs.
     */
    @SuppressLint("SetTextI18n")
    private fun loadCompanyDetails(fromViewPager: Boolean) {
        companyList = CompanyDetailLoader().getCompanyDetails(requireActivity(), companyPk, "ONE")
        if (companyList.size > 0) {
            // Each field takes the profile property written on its line, exactly as named. The !!
            // reads throw a NullPointerException if any of those properties is null.
            companyName = companyList[0].companyAddress!!
            companyEmail = companyList[0].companyZip!!
            companyPhone = companyList[0].companyPhone!!
            companyMobile = companyList[0].mobileNumber!!
            companyFax = companyList[0].faxNumber!!
            companyUrl = companyList[0].companyDescription!!
            companyLanguage = companyList[0].languageName!!
            companyCurrency = companyList[0].currencyText!!
            selectedCurrency = companyList[0].selectedCurrency!!
            businessStreet1 = companyList[0].companyCity!!
            businessStreet2 = companyList[0].companyState!!
            businessCity = companyList[0].companyWebsite!!
            businessState = companyList[0].state!!
            businessZip = companyList[0].companyCountry!!
            businessCountry = companyList[0].ba_country!!
            registrationNumber = companyList[0].businessNumber!!
            vatNumber = companyList[0].companyType!!
            decimalPlaces = companyList[0].decimalPoints!!
            // paymentTerms is read as an integer. A negative value or one that cannot be parsed
            // gives 0.
            try {
                dueDateIndex = companyList[0].paymentTerms!!.toInt()
                if (dueDateIndex < 0) {
                    dueDateIndex = 0
                }
            } catch (e: Exception) {
                dueDateIndex = 0
            }
            defaultHourRate = companyList[0].defaultHourRate!!
            // Maps a stored number of days to its index in the payment terms list
            if (!defaultHourRate.trim { it <= ' ' }.equals(dueDateIndex.toString().trim { it <= ' ' }, ignoreCase = true)) {
                when (dueDateIndex) {
                    0 -> dueDateIndex = 0
                    7 -> dueDateIndex = 1
                    10 -> dueDateIndex = 2
                    15 -> dueDateIndex = 3
                    20 -> dueDateIndex = 4
                    30 -> dueDateIndex = 5
                    45 -> dueDateIndex = 6
                    50 -> dueDateIndex = 7
                    60 -> dueDateIndex = 8
                    90 -> dueDateIndex = 9
                    120 -> dueDateIndex = 10
                    180 -> dueDateIndex = 11
                }
            }
            // The financial year start month index comes from decimalPlaces. A negative value or
            // one that cannot be parsed gives January, index 0.
            try {
                yearIndex = companyList[0].decimalPlaces!!.toInt()
                if (yearIndex < 0) {
                    yearIndex = 0
                }
            } catch (e: Exception) {
                yearIndex = 0
            }
            templateName = companyList[0].templateName!!
            // Blank notes and terms from the profile do not overwrite the fields, so text set by a
            // result just before this reload stays.
            companyList[0].invoiceNotes?.let { if (it != "") invoiceNotes = it }
            companyList[0].billNotes?.let { if (it != "") billNotes = it }
            companyList[0].salesNotes?.let { if (it != "") salesNotes = it }
            companyList[0].estimateNotes?.let { if (it != "") estimateNotes = it }
            companyList[0].deliveryChallanNotes?.let { if (it != "") deliveryChallanNotes = it }
            companyList[0].proformaNotes?.let { if (it != "") proformaNotes = it }
            companyList[0].poNotes?.let { if (it != "") poNotes = it }
            companyList[0].creditNotes?.let { if (it != "") creditNotes = it }
            companyList[0].dnNotes?.let { if (it != "") dnNotes = it }
            companyList[0].invoiceTerms?.let { if (it != "") invoiceTerms = it }
            companyList[0].billTerms?.let { if (it != "") billTerms = it }
            companyList[0].salesTerms?.let { if (it != "") salesTerms = it }
            companyList[0].proformaTerms?.let { if (it != "") proformaTerms = it }
            companyList[0].estimateTerms?.let { if (it != "") estimateTerms = it }
            companyList[0].deliveryChallanTerms?.let { if (it != "") deliveryChallanTerms = it }
            companyList[0].poTerms?.let { if (it != "") poTerms = it }
            companyList[0].creditTerms?.let { if (it != "") creditTerms = it }
            companyList[0].dnTerms?.let { if (it != "") dnTerms = it }
            // There are two tax groups with two sources each. taskTaxValue and taxTask hold JSON
            // with a "Tax" array of tax primary keys. taxProductValue and taxProduct hold name
            // keys Tax1, Tax2 and so on. In each group the first non-empty source is used.
            val taxObjectb = companyList[0].taxProductValue ?: ""
            val taxObjectc = companyList[0].taxProduct ?: ""
            val taxObjecta = companyList[0].taskTaxValue ?: ""
            val taxObjectInvoice = companyList[0].taxTask ?: ""
            bankDetails = companyList[0].bankDetails
            bankBold = companyList[0].boldFlag
            bankItalic = companyList[0].italicFlag
            bankUnderline = companyList[0].underlineFlag
            bankFontSize = companyList[0].fontSizeValue
            invoiceColor = companyList[0].fontColor
            currencyLocale = companyList[0].validSettingsJson
            companyLogo = companyList[0].companyTagline
            paypalEmail = companyList[0].companyFax!!
            paymentString = companyList[0].paymentString
            // A null email part leaves the field unchanged. Unlike notes, an empty string does
            // overwrite it.
            companyList[0].billEmailBody?.let { billBodyFormat = it }
            companyList[0].paymentMadeEmailBody?.let { paymentMadeBodyFormat = it }
            companyList[0].invoiceEmailFormat?.let { invoiceBodyFormat = it }
            companyList[0].salesEmailFormat?.let { salesBodyFormat = it }
            companyList[0].proformaEmailFormat?.let { proformaBodyFormat = it }
            companyList[0].estimateEmailFormat?.let { estimateBodyFormat = it }
            companyList[0].deliveryChallanEmailBody?.let { deliveryChallanBodyFormat = it }
            companyList[0].purchaseEmailFormat?.let { poBodyFormat = it }
            companyList[0].creditEmailFormat?.let { creditBodyFormat = it }
            companyList[0].dnEmailBody?.let { debitBodyFormat = it }
            companyList[0].statementEmailFormat?.let { statementBodyFormat = it }
            companyList[0].paymentEmailFormat?.let { paymentBodyFormat = it }
            companyList[0].paymentReminderEmailFormat?.let { paymentReminderBodyFormat = it }
            companyList[0].signatureEmailFormat?.let { signatureBodyFormat = it }

            // Subjects
            companyList[0].invoiceEmailSubject?.let { invoiceSubject = it }
            companyList[0].billEmailSubject?.let { billSubject = it }
            companyList[0].paymentMadeEmailSubject?.let { paymentMadeSubject = it }
            companyList[0].salesEmailSubject?.let { salesSubject = it }
            companyList[0].proformaEmailSubject?.let { proformaSubject = it }
            companyList[0].estimateEmailSubject?.let { estimateSubject = it }
            companyList[0].deliveryChallanEmailSubject?.let { deliveryChallanSubject = it }
            companyList[0].creditEmailSubject?.let { creditSubject = it }
            companyList[0].dnEmailSubject?.let { debitSubject = it }
            companyList[0].purchaseEmailSubject?.let { poSubject = it }
            companyList[0].statementEmailSubject?.let { statementSubject = it }
            companyList[0].paymentReceiptEmailSubject?.let { paymentSubject = it }
            companyList[0].paymentReminderEmailSubject?.let { paymentReminderSubject = it }
            companyList[0].signatureEmailSubject?.let { signatureSubject = it }

            // Font settings
            companyList[0].emailFontSize?.let { emailFontSize = it }
            companyList[0].emailFontStyle?.let { emailFontStyle = it }

            // CC / BCC
            companyList[0].companyPhoneAlt?.let { emailBcc = it }
            companyList[0].companyFooter?.let { emailCc = it }

            // PDF settings
            companyList[0].fontName?.let { fontName = it }
            companyList[0].fontSize?.let { fontSize = it }
            companyList[0].paperSize?.let { paperSize = it }
            companyList[0].scalingFactor?.let { scalingType = it }
            companyList[0].horizontalScale?.let { horizontalAlign = it }
            companyList[0].verticalScale?.let { verticalAlign = it }
            companyList[0].fullPdfPage?.let { fullPdfPage = it }
            companyList[0].outerBorder?.let { outerBorder = it }
            // CC lists
            companyList[0].invoiceCcList?.let { invoiceCc = it }
            companyList[0].invoiceBccList?.let { invoiceBcc = it }
            companyList[0].invoiceFileName?.let { invoiceFileName = it }
            companyList[0].billCcList?.let { billCc = it }
            companyList[0].billBccList?.let { billBcc = it }
            companyList[0].billFileName?.let { billFileName = it }
            companyList[0].salesCcList?.let { salesCc = it }
            companyList[0].salesBccList?.let { salesBcc = it }
            companyList[0].salesFileName?.let { salesFileName = it }
            companyList[0].estimateCcList?.let { estimateCc = it }
            companyList[0].estimateBccList?.let { estimateBcc = it }
            companyList[0].estimateFileName?.let { estimateFileName = it }
            companyList[0].deliveryChallanCcList?.let { deliveryChallanCc = it }
            companyList[0].deliveryChallanBccList?.let { deliveryChallanBcc = it }
            companyList[0].deliveryChallanFileName?.let { deliveryChallanFileName = it }
            companyList[0].proformaCcList?.let { proformaCc = it }
            companyList[0].proformaBccList?.let { proformaBcc = it }
            companyList[0].proformaFileName?.let { proformaFileName = it }
            companyList[0].purchaseCcList?.let { purchaseCc = it }
            companyList[0].purchaseBccList?.let { purchaseBcc = it }
            companyList[0].purchaseFileName?.let { purchaseFileName = it }
            companyList[0].creditCcList?.let { creditCc = it }
            companyList[0].creditBccList?.let { creditBcc = it }
            companyList[0].creditFileName?.let { creditFileName = it }
            companyList[0].debitNoteCcList?.let { debitCc = it }
            companyList[0].debitNoteBccList?.let { debitBcc = it }
            companyList[0].debitFileName?.let { debitFileName = it }
            companyList[0].paymentCcList?.let { paymentCc = it }
            companyList[0].paymentBccList?.let { paymentBcc = it }
            companyList[0].paymentFileName?.let { paymentFileName = it }
            companyList[0].paymentMadeCcList?.let { paymentMadeCc = it }
            companyList[0].paymentMadeBccList?.let { paymentMadeBcc = it }
            companyList[0].paymentMadeFileName?.let { paymentMadeFileName = it }
            companyList[0].statementCcList?.let { statementCc = it }
            companyList[0].statementBccList?.let { statementBcc = it }
            companyList[0].statementFileName?.let { statementFileName = it }
            companyList[0].paymentReminderCcList?.let { paymentReminderCc = it }
            companyList[0].paymentReminderBccList?.let { paymentReminderBcc = it }
            companyList[0].signatureCcList?.let { signatureCc = it }
            companyList[0].signatureBccList?.let { signatureBcc = it }
            // Runs on every load, displaying or not. It reads the stored template record, saves
            // its image as ALL_CUSTOM_TEMPLATE, and applies the stored colors, logo flag and
            // margins.
            loadSignatureImages()
            if (fromViewPager) {
                // When the name is blank its text is not set: the view keeps what it showed before
                // and only turns dark grey. The contact and other fields below follow the same
                // rule.
                if (companyName.trim() != "") {
                    viewBinding.tvNameVal.setTextColor(inputColor)
                    viewBinding.tvNameVal.setText(companyName)
                } else {
                    viewBinding.tvNameVal.setTextColor(darkGreyColor)
                }
                // Tappable contact values use R.color.blue in the blue theme and themeColor
                // otherwise. The same pattern repeats for phone, mobile, fax and website.
                if (companyEmail.trim() != "") {
                    if (preferences.getString("themeSelectedColor", "") == AllFunction.THEME_BLUE
                    ) {
                        viewBinding.tvEmailVal.setTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.blue)
                        )
                    } else {
                        viewBinding.tvEmailVal.setTextColor(themeColor)
                    }
                    viewBinding.tvEmailVal.setText(companyEmail)
                } else {
                    viewBinding.tvEmailVal.setTextColor(darkGreyColor)
                }
                if (companyPhone.trim() != "") {
                    viewBinding.tvPhoneVal.setText(companyPhone)
                    if (preferences.getString("themeSelectedColor", "") == AllFunction.THEME_BLUE
                    ) {
                        viewBinding.tvPhoneVal.setTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.blue)
                        )
                    } else {
                        viewBinding.tvPhoneVal.setTextColor(themeColor)
                    }
                } else {
                    viewBinding.tvPhoneVal.setTextColor(darkGreyColor)
                }

                if (companyMobile.trim() != "") {
                    viewBinding.tvMobileVal.setText(companyMobile)
                    if (preferences.getString("themeSelectedColor", "") == AllFunction.THEME_BLUE
                    ) {
                        viewBinding.tvMobileVal.setTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.blue)
                        )
                    } else {
                        viewBinding.tvMobileVal.setTextColor(themeColor)
                    }
                } else {
                    viewBinding.tvMobileVal.setTextColor(darkGreyColor)
                }

                if (companyFax.trim() != "") {
                    viewBinding.tvFaxVal.setText(companyFax)
                    if (preferences.getString("themeSelectedColor", "") == AllFunction.THEME_BLUE
                    ) {
                        viewBinding.tvFaxVal.setTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.blue)
                        )
                    } else {
                        viewBinding.tvFaxVal.setTextColor(themeColor)
                    }
                } else {
                    viewBinding.tvFaxVal.setTextColor(darkGreyColor)
                }

                if (companyUrl.trim() != "") {
                    viewBinding.tvWebsiteVal.setText(companyUrl)
                    if (preferences.getString("themeSelectedColor", "") == AllFunction.THEME_BLUE
                    ) {
                        viewBinding.tvWebsiteVal.setTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.blue)
                        )
                    } else {
                        viewBinding.tvWebsiteVal.setTextColor(themeColor)
                    }
                } else {
                    viewBinding.tvWebsiteVal.setTextColor(darkGreyColor)
                }

                if (companyLanguage.trim() != "") {
                    viewBinding.tvLanguageVal.setText(companyLanguage)
                    viewBinding.tvLanguageVal.setTextColor(inputColor)
                } else {
                    viewBinding.tvLanguageVal.setTextColor(darkGreyColor)
                }
                if (companyCurrency.trim() != "") {
                    viewBinding.tvCurrencyVal.setText(companyCurrency)
                    viewBinding.tvCurrencyVal.setTextColor(inputColor)
                } else {
                    viewBinding.tvCurrencyVal.setTextColor(darkGreyColor)
                }
                // Builds up to three lines. Street 1 and street 2 are joined by ", ", city and
                // state by ", ", and zip and country by a space; empty parts and empty lines drop
                // out. Example: street1 "A", street2 "", city "C", state "S", zip "Z" and country
                // "K" give "A\nC, S\nZ K".
                var address = ""
                if (businessStreet2.trim() != "") {
                    address =
                        if (businessStreet1.trim() != "") {
                            "$businessStreet1, $businessStreet2"
                        } else {
                            businessStreet2
                        }
                } else {
                    address = businessStreet1
                }
                if (address.trim() == "") {
                    address = ""
                }
                var cityLine = ""
                if (businessState.trim() != "") {
                    cityLine =
                        if (businessCity.trim() != "") {
                            "$businessCity, $businessState"
                        } else {
                            businessState
                        }
                } else {
                    cityLine = businessCity
                }
                if (cityLine.trim() != "") {
                    address =
                        if (address.trim() == "") {
                            cityLine
                        } else {
                            "$address\n$cityLine"
                        }
                }

                var zipCountryLine = ""
                if (businessCountry.trim() != "") {
                    zipCountryLine =
                        if (businessZip.trim() != "") {
                            "$businessZip $businessCountry"
                        } else {
                            businessCountry
                        }
                } else {
                    zipCountryLine = businessZip
                }
                if (zipCountryLine != "") {
                    address =
                        if (address.trim() == "") {
                            zipCountryLine
                        } else {
                            "$address\n$zipCountryLine"
                        }
                }
                if (address.trim() != "") {
                    viewBinding.tvAddressVal.setText(address)
                    viewBinding.tvAddressVal.setTextColor(inputColor)
                } else {
                    viewBinding.tvAddressVal.setTextColor(darkGreyColor)
                }
                if (registrationNumber.trim() != "") {
                    viewBinding.tvRegistrationNumberVal.text = registrationNumber
                    viewBinding.tvRegistrationNumberVal.setTextColor(inputColor)
                } else {
                    viewBinding.tvRegistrationNumberVal.setTextColor(darkGreyColor)
                }
                if (vatNumber.trim() != "") {
                    viewBinding.tvTaxIdVal.text = vatNumber
                    viewBinding.tvTaxIdVal.setTextColor(inputColor)
                } else {
                    viewBinding.tvTaxIdVal.setTextColor(darkGreyColor)
                }
                // The spinner is disabled because the screen is read-only. A decimalPlaces value
                // that does not parse, or that is out of range, leaves the current selection.
                viewBinding.spinnerDecimalPlaces.isEnabled = false
                try {
                    viewBinding.spinnerDecimalPlaces.setSelection(decimalPlaces.toInt(), false)
                } catch (e: Exception) {
                }
                // dueDateIndex and yearIndex index arrays of 12 entries. Both are clamped at zero
                // above, and an index past the end falls back to the first entry.
                viewBinding.tvPaymentTermsVal.text = dueDate.getOrNull(dueDateIndex) ?: dueDate[0]
                viewBinding.tvFinancialYearVal.text = startMonth.getOrNull(yearIndex) ?: startMonth[0]
                // A name containing "custom" sets templateNumber 0 and takes its label from the
                // FilterDateRange preference. Any other non-default, non-blank name must reduce to
                // an integer once "Template" and ".png" are removed, or toInt throws. Example:
                // "Template3.png" shows "Template 3" and sets templateNumber 4. Default and blank
                // names give 1.
                if (templateName.contains("custom", ignoreCase = true)) {
                    templateNumber = 0
                    viewBinding.tvTemplateVal.text = preferences.getString("FilterDateRange", "Custom")
                } else if (!templateName.contains("default", ignoreCase = true) &&
                    !templateName.equals("default template", ignoreCase = true) &&
                    !templateName.equals("DefaultTemplate", ignoreCase = true) &&
                    templateName.trim() != ""
                ) {
                    val tempNumber =
                        templateName.replace("Template", "").replace(".png", "").trim { it <= ' ' }.toInt()
                    viewBinding.tvTemplateVal.text = preferences.getString("TemplateTitleKey", "Template") +
                            " " + tempNumber
                    templateNumber = tempNumber + 1
                } else {
                    templateNumber = 1
                    viewBinding.tvTemplateVal.text =
                        preferences.getString("DefaultTemplateKey", "Default Template")
                }

                // NOTES
                var notes = ""
                // Only the first non-blank note is shown, taken in this order: invoice, bill,
                // sales, proforma, estimate, delivery challan, PO, credit, DN. The section hides
                // when every note is blank.
                if (invoiceNotes.trim() != "") {
                    notes = invoiceNotes
                } else if (billNotes.trim() != "") {
                    notes = billNotes
                } else if (salesNotes.trim() != "") {
                    notes = salesNotes
                } else if (proformaNotes.trim() != "") {
                    notes = proformaNotes
                } else if (estimateNotes.trim() != "") {
                    notes = estimateNotes
                } else if (deliveryChallanNotes.trim() != "") {
                    notes = deliveryChallanNotes
                } else if (poNotes.trim() != "") {
                    notes = poNotes
                } else if (creditNotes.trim() != "") {
                    notes = creditNotes
                } else if (dnNotes.trim() != "") {
                    notes = dnNotes
                }
                if (notes.trim() != "") {
                    viewBinding.tvNotesVal.visibility = View.VISIBLE
                    viewBinding.tvNotesVal.text = notes
                } else {
                    viewBinding.tvNotesVal.visibility = View.GONE
                }

                // TERMS&CONDITION
                var terms = ""
                // Terms use the same order as the notes above, and only the first non-blank text
                // is shown.
                if (invoiceTerms.trim() != "") {
                    terms = invoiceTerms
                } else if (billTerms.trim() != "") {
                    terms = billTerms
                } else if (salesTerms.trim() != "") {
                    terms = salesTerms
                } else if (proformaTerms.trim() != "") {
                    terms = proformaTerms
                } else if (estimateTerms.trim() != "") {
                    terms = estimateTerms
                } else if (deliveryChallanTerms.trim() != "") {
                    terms = deliveryChallanTerms
                } else if (poTerms.trim() != "") {
                    terms = poTerms
                } else if (creditTerms.trim() != "") {
                    terms = creditTerms
                } else if (dnTerms.trim() != "") {
                    terms = dnTerms
                }
                if (terms.trim() != "") {
                    viewBinding.tvTermsVal.visibility = View.VISIBLE
                    viewBinding.tvTermsVal.text = terms
                } else {
                    viewBinding.tvTermsVal.visibility = View.GONE
                }

                // LOAD TAX ITEM
                val tempTaxListNames = ArrayList<String>()
                // Loads the company's taxes. taxName is built from the first group (taskTaxValue,
                // else taxProductValue) and taxName2 from the second (taxTask, else taxProduct).
                // The second group skips any name already in tempTaxListNames, and the two lists
                // are then joined.
                val taxDetailsLoader = TaxDetailStore()
                taxList = ArrayList()
                taxList = taxDetailsLoader.loadTaxes(
                    requireActivity(),
                    "COMPANY",
                    companyPk,
                    ""
                )
                var taxName = ""
                var taxName2 = ""
                // taskTaxValue is parsed outside a try, so malformed JSON there throws out of the
                // load. Each primary key in "Tax" is looked up in taxList, and keys with no match
                // are skipped. Example: keys of two known taxes named VAT and GST give "VAT, GST".
                if (taxObjecta != "") {
                    val jsonObj = JSONObject(taxObjecta)
                    if (jsonObj.has("Tax")) {
                        val taxArray = jsonObj.getJSONArray("Tax")
                        if (taxArray != null && taxArray.length() > 0) {
                            for (ll in 0 until taxArray.length()) {
                                val taxIlike = taxArray.getString(ll)
                                val findedTax =
                                    taxList.firstOrNull { it.getPrimaryKey() == taxIlike }
                                if (findedTax != null) {
                                    taxName =
                                        if (taxName == "") findedTax.getName() ?: ""
                                        else
                                            "$taxName, ${findedTax.getName()}"
                                }
                            }
                            // The names found are added to tempTaxListNames through
                            // allFunction.splitStringToArrayList, so the second group can skip
                            // them.
                            if (taxName.trim() != "") {
                                tempTaxListNames.addAll(
                                    allFunction.splitStringToArrayList(
                                        taxName
                                    )
                                )
                            }
                        }
                    }
                } else if (!taxObjectb.equals("", ignoreCase = true)) {
                    // Reads keys Tax1 to TaxN, where N is the number of keys in the object;
                    // nothing is read when taxList is empty. A missing key or any JSONException
                    // clears taxName. Example: {"Tax1":"VAT","Tax2":"GST"} gives "VAT, GST" and
                    // marks both taxes selected. A value that is the text "null" is not added.
                    try {
                        val jsonObj = JSONObject(taxObjectb)
                        if (jsonObj.length() > 0) {
                            for (k in 0 until jsonObj.length()) {
                                if (taxList.isNotEmpty()) {
                                    for (l in taxList.indices) {
                                        if (taxList[l].getName() == jsonObj.getString("Tax" + (k + 1))
                                        ) {
                                            taxList[l].isSelected = true
                                        }
                                    }
                                    if (jsonObj.getString("Tax" + (k + 1)) != "null") {
                                        taxName =
                                            if (k == 0) {
                                                jsonObj.getString("Tax" + (k + 1))
                                            } else {
                                                taxName + ", " + jsonObj.getString(
                                                    "Tax" + (k + 1)
                                                )
                                            }
                                    }
                                }
                            }
                            if (taxName.trim() != "") {
                                tempTaxListNames.addAll(
                                    allFunction.splitStringToArrayList(
                                        taxName
                                    )
                                )
                            }
                        }
                    } catch (e: JSONException) {
                        taxName = ""
                        e.printStackTrace()
                    }
                }
                // taxTask must also be valid JSON. optJSONArray returns null for a "Tax" that is
                // missing or not an array, and that case skips the block. A tax whose name is
                // already in the first group is not repeated.
                if (taxObjectInvoice != "") {
                    val jsonObj = JSONObject(taxObjectInvoice)
                    if (jsonObj.has("Tax") && jsonObj.optJSONArray("Tax") != null && jsonObj.optJSONArray("Tax").length() > 0) {
                        val taxArray = jsonObj.optJSONArray("Tax")
                        for (ll in 0 until taxArray.length()) {
                            val taxIlike = taxArray.getString(ll)
                            val findedTax =
                                taxList.firstOrNull {
                                    it.getPrimaryKey() == taxIlike && !tempTaxListNames.contains(
                                        it.getName()
                                    )
                                }
                            if (findedTax != null) {
                                taxName2 =
                                    if (taxName2 == "") findedTax.getName() ?: ""
                                    else
                                        "$taxName2, ${findedTax.getName()}"
                            }
                        }
                    }
                } else if (!taxObjectc.equals("", ignoreCase = true)) {
                    // Same Tax1 to TaxN scan as the first group, but names already in
                    // tempTaxListNames are left out. A JSON error clears taxName2.
                    try {
                        val jsonObj = JSONObject(taxObjectc)
                        if (jsonObj.length() > 0) {
                            for (k in 0 until jsonObj.length()) {
                                if (taxList.isNotEmpty()) {
                                    for (l in taxList.indices) {
                                        if (taxList[l].getName() == jsonObj.getString("Tax" + (k + 1))
                                        ) {
                                            taxList[l].isSelected = true
                                        }
                                    }
                                    if (!tempTaxListNames.contains(jsonObj.getString("Tax" + (k + 1))) && jsonObj.getString("Tax" + (k + 1)) != "null") {
                                        taxName2 =
                                            if (taxName2.trim() == "") {
                                                jsonObj.getString("Tax" + (k + 1))
                                            } else {
                                                taxName2 + ", " + jsonObj.getString(
                                                    "Tax" + (k + 1)
                                                )
                                            }
                                    }
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        taxName2 = ""
                    }
                }
                // Example: taxName "VAT" and taxName2 "Service" display as "VAT, Service". With
                // only one of the two set, that one is shown alone.
                if (taxName2.trim() != "") {
                    taxName =
                        if (taxName.trim() != "") {
                            "$taxName, $taxName2"
                        } else {
                            taxName2
                        }
                } else if (taxName.trim() == "") {
                    taxName = ""
                }
                if (taxName.trim() != "") {
                    viewBinding.tvTaxesVal.visibility = View.VISIBLE
                    viewBinding.tvTaxesVal.text = taxName
                } else {
                    viewBinding.tvTaxesVal.visibility = View.GONE
                }
                if (bankDetails.trim() != "") {
                    viewBinding.tvBankDetailsVal.visibility = View.VISIBLE
                    viewBinding.tvBankDetailsVal.text = bankDetails
                } else {
                    viewBinding.tvBankDetailsVal.visibility = View.GONE
                }
                // Accepted Payment
                val paymentImageAdapter = PaymentImageAdapter(requireActivity(), companyPk)
                // A new adapter is created on each displaying load. It is filled below only when
                // at least one method has an image name.
                val paymentLayoutManager = LinearLayoutManager(activity)
                paymentLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                viewBinding.recyclerViewAcceptPayment.layoutManager = paymentLayoutManager
                viewBinding.recyclerViewAcceptPayment.adapter = paymentImageAdapter
                // The previous touch listener is removed first. Loads run again after every saved
                // result, and without this step each tap would open the payments screen once per
                // earlier load.
                paymentTouchListener?.let { viewBinding.recyclerViewAcceptPayment.removeOnItemTouchListener(it) }
                viewBinding.recyclerViewAcceptPayment.addOnItemTouchListener(
                    RecyclerItemClickListener(
                        activity,
                        viewBinding.recyclerViewAcceptPayment,
                        object : RecyclerItemClickListener.OnItemClickListener {
                            override fun onItemClick(view: View?, position: Int) {
                                openPayments()
                            }

                            override fun onItemLongClick(view: View?, position: Int) {}
                        }).also { paymentTouchListener = it }
                )
                // The methods saved for the company form the base list. Methods named in
                // payment_str are added only for payment types that are not already in it.
                selectedPaymentMethodList = ArrayList()
                val syncDataService: LocalRepository = SyncDataService(requireActivity())
                syncDataService.ensureInitialized()
                selectedPaymentMethodList.addAll(syncDataService.legacyHelper.loadPaymentMethods(companyPk, 2))
                syncDataService.clearCache()
                // currencyLocale must be valid JSON here, because this parse is not guarded.
                // payment_str is a comma-separated list of db_key values, matched against the
                // built-in list from AllFunction.getPaymentMethodsJson.
                if (currencyLocale.trim() != "") {
                    val jObject = JSONObject(currencyLocale)
                    if (jObject.has("payment_str")) {
                        if (jObject.getString("payment_str").isNotBlank()) {
                            paymentStr = jObject.getString("payment_str")
                            // The split does not trim spaces. Example: "cash,card" yields "cash"
                            // and "card", but "cash, card" yields " card", which matches no
                            // db_key.
                            val paymentArray = Regex(",").split(paymentStr, 0).toTypedArray()
                            val allMethods = JSONArray(AllFunction.getPaymentMethodsJson())
                            if (paymentStr.isNotEmpty()) {
                                for (l in 0 until allMethods.length()) {
                                    val objectModel = allMethods.getJSONObject(l)
                                    // Entries with an empty db_key are skipped, so an empty item
                                    // in payment_str, such as one left by a trailing comma, never
                                    // matches.
                                    if (objectModel.getString("db_key").isNotEmpty() &&
                                        paymentArray.contains(objectModel.getString("db_key"))
                                    ) {
                                        // Only one model per payment_type. Example: if the company
                                        // already has a saved method of type 2, a payment_str key
                                        // of type 2 adds nothing.
                                        val paymentTypeList = selectedPaymentMethodList.filter { it.payment_type == objectModel.getInt("payment_type") }
                                        if (paymentTypeList.isEmpty()) {
                                            // The name comes from the method's entry for the
                                            // selected language, or from "en" when that preference
                                            // is empty. A language key the entry lacks makes
                                            // getString throw. The two user id arguments are
                                            // current_user_id as an integer, or 0 when it is
                                            // absent or not numeric.
                                            val pmModel =
                                                PaymentMethodModel(
                                                    "",
                                                    if (preferences.getString("selected_language", "en").toString()
                                                            .isEmpty()
                                                    ) objectModel.getString("en")
                                                    else objectModel.getString(
                                                        preferences.getString(
                                                            "selected_language",
                                                            "en"
                                                        ).toString()
                                                    ), "",
                                                    preferences.getString(
                                                        AppConstants.COMPANY_ID_KEY,
                                                        "1"
                                                    ).toString(),
                                                    objectModel.getString("image_name"), "", "", "",
                                                    preferences.getString(
                                                        "current_user_id",
                                                        ""
                                                    ).toString().toIntOrNull() ?: 0,
                                                    preferences.getString(
                                                        "current_user_id",
                                                        ""
                                                    ).toString().toIntOrNull() ?: 0,
                                                    "", "", 0, AppConstants.DEFAULT_PAYMENT_VALUE,
                                                    objectModel.getString("is_online").toInt(),
                                                    objectModel.getInt("payment_type"),
                                                    objectModel.getInt("sort_order"),
                                                    objectModel.getString("db_key"), false
                                                )
                                            selectedPaymentMethodList.add(pmModel)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Only methods with a non-empty image_name are shown; if there are none, the strip
                // is hidden.
                val pModel: List<PaymentMethodModel> = selectedPaymentMethodList.filter { it.image_name != "" }
                val pmModel = ArrayList(pModel)
                if (pmModel.isEmpty()) {
                    viewBinding.recyclerViewAcceptPayment.visibility = View.GONE
                } else {
                    viewBinding.recyclerViewAcceptPayment.visibility = View.VISIBLE
                    paymentImageAdapter.setModels(pmModel)
                }
                // The logo or initial is refreshed first, then the stored signature and company
                // image.
                updateLogo()
                loadLogos()
            }
        } else {
            updateLogo()
        }
    }

    /**
     * Tints the initial badge: blue with SRC_ATOP in the blue theme, themeColor with MULTIPLY
     * otherwise. It gives the logo frame a 2-pixel white stroke. The frame's background must be a
     * GradientDrawable or the cast throws.
     */
    private fun updateLogo() {
        val initialBackground = viewBinding.layoutNameInitial.background
        if (preferences.getString("themeSelectedColor", "") == AllFunction.THEME_BLUE
        ) {
            initialBackground.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.blue),
                PorterDuff.Mode.SRC_ATOP
            )
        } else {
            initialBackground.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY)
        }
        viewBinding.layoutNameInitial.background = initialBackground
        val mydrawable = viewBinding.logoBorder.background
        val gd = mydrawable as GradientDrawable
        gd.setStroke(2, Color.WHITE)
        viewBinding.logoBorder.background = gd
        // With no logo, the badge shows the first letter of the name in upper case ("alpha" shows
        // "A"), or "M" for a blank name.
        if (companyLogo == "") { // Show the initial of the name
            viewBinding.imgCompanyLogo.visibility = View.GONE
            viewBinding.logoBorder.visibility = View.GONE
            viewBinding.layoutNameInitial.visibility = View.VISIBLE
            if (companyName.trim() != "") {
                val name = companyName.first().toString().uppercase(Locale.ROOT)
                viewBinding.tvNameInitial.text = name
            } else {
                viewBinding.tvNameInitial.text = "M"
            }
        } else { // Display the logo
            viewBinding.imgCompanyLogo.visibility = View.VISIBLE
            viewBinding.logoBorder.visibility = View.VISIBLE
            viewBinding.layoutNameInitial.visibility = View.GONE
            // Memory and disk caching are off, so each load decodes companyLogo again and a
            // replaced logo is not served from cache. The image is decoded at most 500 by 500.
            Glide.with(this).load(
                AllFunction.getImageUri(
                    companyLogo
                )
            ).apply(
                RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(
                        500,
                        500
                    )
            ).into(viewBinding.imgCompanyLogo)
        }
    }

    /**
     * Sets the hints and titles in the selected in-app language.
     */
    private fun updateHints() {
        viewBinding.inputBusinessName.hint =
            preferences.getString("BusinessNameKey", "Business Name")
        viewBinding.inputEmail.hint = preferences.getString("EmailKey", "Email")
        viewBinding.inputPhone.hint = preferences.getString("PhoneKey", "Phone")
        viewBinding.inputMobile.hint = preferences.getString("MobileKey", "Mobile")
        viewBinding.inputFax.hint = preferences.getString("FaxKey", "Fax")
        viewBinding.inputWebsite.hint = preferences.getString("UrlKey", "Website")
        viewBinding.inputDateNumberFormat.hint = preferences.getString("DateNumberFormatKey", "Date/Number Format")
        viewBinding.inputCurrency.hint = preferences.getString("CurrencyKey", "Currency")
        viewBinding.inputAddress.hint = preferences.getString("AddressKey", "Address")
        viewBinding.inputRegistrationNumber.hint = preferences.getString("RegistrationNumberKeyForCompany", "Reg. No")
        viewBinding.inputTaxId.hint = preferences.getString("VatNoKey", "Tax ID")
        viewBinding.tvDecimalPlacesTitle.text = preferences.getString("DecimalplacesKey", "Decimal Places")
        viewBinding.inputPaymentTerms.hint = preferences.getString("PaymentTermsKey", "Payment Terms")
        viewBinding.inputFinancialYear.hint = preferences.getString("FinancialYearKey", "Financial Year start")
        viewBinding.tvPdfSettingsTitle.text = preferences.getString("PDFSettingsKey", "PDF & Print Settings")
        viewBinding.tvPaymentMethodsTitle.text =
            preferences.getString("PaymentMethodsKey", "Payment Methods")
        viewBinding.tvNotesTitle.text = preferences.getString("NotesKey", "Notes")
        viewBinding.tvTermsTitle.text =
            preferences.getString("TermsAndConditionKey", "Terms & Conditions")
        viewBinding.tvTaxesTitle.text = preferences.getString("TaxesKey", "Taxes")

        viewBinding.tvEmailTemplatesTitle.text = preferences.getString("EmailTemplatesKey", "Email Templates")
        viewBinding.tvBankDetailsTitle.text = preferences.getString("BanksDetailsLable", "Bank Details")
        viewBinding.tvSignatureTitle.text = preferences.getString("SignatureKey", "Signature")
        viewBinding.tvTeamTitle.text = preferences.getString("TeamKey", "Team")
        // Runs last because it overwrites the Tax ID and financial year hints set above.
        updateCountryLabelsAndHints()
    }

    /**
     * Updates labels, hints and the paper size according to the country settings.
     */
    private fun updateCountryLabelsAndHints() {
        var stateTitleKey = preferences.getString("EnterStateKey", "State")
        var zipCodeTitleKey = preferences.getString("EnterZipKey", "Zip")
        // This local shadows the field registrationNumber. Its final value becomes the Tax ID
        // hint, not the registration number hint.
        var registrationNumber = preferences.getString("RegistrationNumberKeyForCompany", "Reg. No")
        var valueNameTitleKey = preferences.getString("FinancialYearKey", "Financial Year start")

        // Only these seven country codes have settings. Any other country skips the block and
        // leaves the preference labels and paperSize unchanged.
        val cwsSetValue: CommonCountryModel? =
            when (current.country) {
                "US" -> countryWiseSettingsModel.USA
                "GB" -> countryWiseSettingsModel.UK
                "IN" -> countryWiseSettingsModel.IND
                "CA" -> countryWiseSettingsModel.CAD
                "AU" -> countryWiseSettingsModel.AUS
                "AE" -> countryWiseSettingsModel.UAE
                "ZA" -> countryWiseSettingsModel.SA
                else -> null
            }
        cwsSetValue?.let {
            // Example: a country whose paper size value is "A4" gives paperSize "1", and any other
            // value gives "2".
            paperSize = if (it.paper_size.value == "A4") "1" else "2"

            /**
             * for default language code
             */
            if (preferences.getString("selected_language", "en").isNullOrEmpty()) {
                val pref = preferences.edit()
                pref.putString("selected_language", defaultLanguageCode)
                pref.apply()
            }
            when {
                // Each branch takes the tax ID, state and zip titles from the first title entry in
                // the selected language, and the financial year title from the entry keyed
                // FinancialYearKey. If that entry is missing, return@let leaves the block with the
                // first three already set. An unlisted language keeps the preference labels, and
                // title_key[0] throws on an empty list.
                preferences.getString("selected_language", "en").equals("en", ignoreCase = true) -> {
                    registrationNumber = it.tax_id.title_key[0].en
                    stateTitleKey = it.state.title_key[0].en
                    zipCodeTitleKey = it.zip_code.title_key[0].en
                    val fyText = it.financial_year.title_key.firstOrNull { key -> key.title_key == "FinancialYearKey" } ?: return@let
                    valueNameTitleKey = fyText.en
                }
                preferences.getString("selected_language", "en").equals("de", ignoreCase = true) -> {
                    registrationNumber = it.tax_id.title_key[0].de
                    stateTitleKey = it.state.title_key[0].de
                    zipCodeTitleKey = it.zip_code.title_key[0].de
                    val fyText = it.financial_year.title_key.firstOrNull { key -> key.title_key == "FinancialYearKey" } ?: return@let
                    valueNameTitleKey = fyText.de
                }
                preferences.getString("selected_language", "en").equals("fr", ignoreCase = true) -> {
                    registrationNumber = it.tax_id.title_key[0].fr
                    stateTitleKey = it.state.title_key[0].fr
                    zipCodeTitleKey = it.zip_code.title_key[0].fr
                    val fyText = it.financial_year.title_key.firstOrNull { key -> key.title_key == "FinancialYearKey" } ?: return@let
                    valueNameTitleKey = fyText.fr
                }
                preferences.getString("selected_language", "en").equals("es", ignoreCase = true) -> {
                    registrationNumber = it.tax_id.title_key[0].es
                    stateTitleKey = it.state.title_key[0].es
                    zipCodeTitleKey = it.zip_code.title_key[0].es
                    val fyText = it.financial_year.title_key.firstOrNull { key -> key.title_key == "FinancialYearKey" } ?: return@let
                    valueNameTitleKey = fyText.es
                }
                preferences.getString("selected_language", "en").equals("it", ignoreCase = true) -> {
                    registrationNumber = it.tax_id.title_key[0].it
                    stateTitleKey = it.state.title_key[0].it
                    zipCodeTitleKey = it.zip_code.title_key[0].it
                    val fyText = it.financial_year.title_key.firstOrNull { key -> key.title_key == "FinancialYearKey" } ?: return@let
                    valueNameTitleKey = fyText.it
                }

                preferences.getString("selected_language", "en").equals("nl", ignoreCase = true) -> {
                    registrationNumber = it.tax_id.title_key[0].nl
                    stateTitleKey = it.state.title_key[0].nl
                    zipCodeTitleKey = it.zip_code.title_key[0].nl
                    val fyText = it.financial_year.title_key.firstOrNull { key -> key.title_key == "FinancialYearKey" } ?: return@let
                    valueNameTitleKey = fyText.nl
                }

                preferences.getString("selected_language", "en").equals("ja", ignoreCase = true) -> {
                    registrationNumber = it.tax_id.title_key[0].ja
                    stateTitleKey = it.state.title_key[0].ja
                    zipCodeTitleKey = it.zip_code.title_key[0].ja
                    val fyText = it.financial_year.title_key.firstOrNull { key -> key.title_key == "FinancialYearKey" } ?: return@let
                    valueNameTitleKey = fyText.ja
                }

                preferences.getString("selected_language", "en").equals("pt", ignoreCase = true) -> {
                    registrationNumber = it.tax_id.title_key[0].pt
                    stateTitleKey = it.state.title_key[0].pt
                    zipCodeTitleKey = it.zip_code.title_key[0].pt
                    val fyText = it.financial_year.title_key.firstOrNull { key -> key.title_key == "FinancialYearKey" } ?: return@let
                    valueNameTitleKey = fyText.pt
                }

                preferences.getString("selected_language", "en").equals("sv", ignoreCase = true) -> {
                    registrationNumber = it.tax_id.title_key[0].sv
                    stateTitleKey = it.state.title_key[0].sv
                    zipCodeTitleKey = it.zip_code.title_key[0].sv
                    val fyText = it.financial_year.title_key.firstOrNull { key -> key.title_key == "FinancialYearKey" } ?: return@let
                    valueNameTitleKey = fyText.sv
                }

                preferences.getString("selected_language", "en").equals("hi", ignoreCase = true) -> {
                    registrationNumber = it.tax_id.title_key[0].hi
                    stateTitleKey = it.state.title_key[0].hi
                    zipCodeTitleKey = it.zip_code.title_key[0].hi
                    val fyText = it.financial_year.title_key.firstOrNull { key -> key.title_key == "FinancialYearKey" } ?: return@let
                    valueNameTitleKey = fyText.hi
                }

                preferences.getString("selected_language", "en").equals("gu", ignoreCase = true) -> {
                    registrationNumber = it.tax_id.title_key[0].gu
                    stateTitleKey = it.state.title_key[0].gu
                    zipCodeTitleKey = it.zip_code.title_key[0].gu
                    val fyText = it.financial_year.title_key.firstOrNull { key -> key.title_key == "FinancialYearKey" } ?: return@let
                    valueNameTitleKey = fyText.gu
                }
            }
        }

        // The registration number hint is reset from its preference; the country settings feed
        // only the Tax ID hint.
        viewBinding.inputRegistrationNumber.hint = preferences.getString("RegistrationNumberKeyForCompany", "Reg. No")
        viewBinding.inputTaxId.hint = registrationNumber
        viewBinding.inputFinancialYear.hint = valueNameTitleKey
    }

    /**
     * The index of each dueDate entry matches the day counts mapped in loadCompanyDetails: 0 (on
     * receipt), 7, 10, 15, 20, 30, 45, 50, 60, 90, 120 and 180. Reordering either list changes
     * which term is shown. startMonth runs January to December.
     */
    private fun initMonthAndDueLists() {
        startMonth = arrayOfNulls(12)
        startMonth[0] = preferences.getString("JanuaryKey", "January")
        startMonth[1] = preferences.getString("FebruaryKey", "February")
        startMonth[2] = preferences.getString("MarchKey", "March")
        startMonth[3] = preferences.getString("AprilKey", "April")
        startMonth[4] = preferences.getString("MayKey", "May")
        startMonth[5] = preferences.getString("JuneKey", "June")
        startMonth[6] = preferences.getString("JulyKey", "July")
        startMonth[7] = preferences.getString("AugustKey", "August")
        startMonth[8] = preferences.getString("SeptemberKey", "September")
        startMonth[9] = preferences.getString("OctoberKey", "October")
        startMonth[10] = preferences.getString("NovemberKey", "November")
        startMonth[11] = preferences.getString("DecemberKey", "December")
        dueDate = arrayOfNulls(12)
        dueDate[0] = preferences.getString("NetonreceiptKey", "Net on receipt")
        dueDate[1] = preferences.getString("Net7Key", "Net 7")
        dueDate[2] = preferences.getString("Net10Key", "Net 10")
        dueDate[3] = preferences.getString("Net15Key", "Net 15")
        dueDate[4] = preferences.getString("Net20Key", "Net 20")
        dueDate[5] = preferences.getString("Net30Key", "Net 30")
        dueDate[6] = preferences.getString("Net45Key", "Net 45")
        dueDate[7] = preferences.getString("Net50Key", "Net 50")
        dueDate[8] = preferences.getString("Net60Key", "Net 60")
        dueDate[9] = preferences.getString("Net90Key", "Net 90")
        dueDate[10] = preferences.getString("Net120Key", "Net 120")
        dueDate[11] = preferences.getString("Net180Key", "Net 180")
    }

    /**
     * The view must not be null, or !! throws. Editor launches go through activityLauncher, and
     * the ?. calls do nothing while it is null, that is, before onCreateView has run.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            // Sends the bank text and its format; REORDER_TO_FRONT brings back an existing
            // instance of the screen instead of stacking a new one.
            R.id.layoutBanks -> {
                val bankDetail = Intent(requireActivity(), BankDetailsActivity::class.java)
                bankDetail.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                bankDetail.putExtra("bank_details", bankDetails)
                bankDetail.putExtra("bold", bankBold)
                bankDetail.putExtra("italic", bankItalic)
                bankDetail.putExtra("underline", bankUnderline)
                bankDetail.putExtra("fontsize", bankFontSize)
                bankDetail.putExtra("color", invoiceColor)
                activityLauncher?.launch(bankRequestCode, bankDetail) { resultCode, bankDetailData -> handleBankResult(resultCode, bankDetailData) }
            }

            // Sends every body, subject, CC/BCC list and file name under outgoing keys. The result
            // comes back under different keys (for example "invoicebody" instead of
            // "bodyinvoices"), read in the email branch of handleActivityResult.
            R.id.layoutEmailTemp -> {
                val emailTemplate = Intent(requireActivity(), EmailTemplatesActivity::class.java)
                emailTemplate.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                emailTemplate.putExtra("bodyinvoices", invoiceBodyFormat)
                emailTemplate.putExtra("bodybills", billBodyFormat)
                emailTemplate.putExtra("bodypaymentmades", paymentMadeBodyFormat)
                emailTemplate.putExtra("bodysales", salesBodyFormat)
                emailTemplate.putExtra("bodyproforma", proformaBodyFormat)
                emailTemplate.putExtra("bodyestimates", estimateBodyFormat)
                emailTemplate.putExtra("bodydeliverychallan", deliveryChallanBodyFormat)
                emailTemplate.putExtra("bodycredit", creditBodyFormat)
                emailTemplate.putExtra("bodydebit", debitBodyFormat)
                emailTemplate.putExtra("bodyPO", poBodyFormat)
                emailTemplate.putExtra("bodystatements", statementBodyFormat)
                emailTemplate.putExtra("bodypayments", paymentBodyFormat)
                emailTemplate.putExtra("bodypaymentReminder", paymentReminderBodyFormat)
                emailTemplate.putExtra("bodySignatureReminder", signatureBodyFormat)
                emailTemplate.putExtra("subinvoices", invoiceSubject)
                emailTemplate.putExtra("subbills", billSubject)
                emailTemplate.putExtra("subpaymentmades", paymentMadeSubject)
                emailTemplate.putExtra("subsales", salesSubject)
                emailTemplate.putExtra("subproforma", proformaSubject)
                emailTemplate.putExtra("subestimates", estimateSubject)
                emailTemplate.putExtra("subdeliverychallan", deliveryChallanSubject)
                emailTemplate.putExtra("subcredit", creditSubject)
                emailTemplate.putExtra("subdebit", debitSubject)
                emailTemplate.putExtra("subPO", poSubject)
                emailTemplate.putExtra("substatements", statementSubject)
                emailTemplate.putExtra("subpayments", paymentSubject)
                emailTemplate.putExtra("subpaymentReminderSub", paymentReminderSubject)
                emailTemplate.putExtra("subSignatureReminderSub", signatureSubject)
                emailTemplate.putExtra("font_size", emailFontSize)
                emailTemplate.putExtra("font_style", emailFontStyle)
                emailTemplate.putExtra("emailbcc", emailBcc)
                emailTemplate.putExtra("emailcc", emailCc)
                emailTemplate.putExtra("ccInvoice", invoiceCc)
                emailTemplate.putExtra("bccInvoice", invoiceBcc)
                emailTemplate.putExtra("invoiceFn", invoiceFileName)
                emailTemplate.putExtra("ccBill", billCc)
                emailTemplate.putExtra("bccBill", billBcc)
                emailTemplate.putExtra("billFn", billFileName)
                emailTemplate.putExtra("ccSR", salesCc)
                emailTemplate.putExtra("bccSR", salesBcc)
                emailTemplate.putExtra("srFn", salesFileName)
                emailTemplate.putExtra("ccEstimate", estimateCc)
                emailTemplate.putExtra("bccEstimate", estimateBcc)
                emailTemplate.putExtra("estimateFn", estimateFileName)
                emailTemplate.putExtra("ccDC", deliveryChallanCc)
                emailTemplate.putExtra("bccDC", deliveryChallanBcc)
                emailTemplate.putExtra("dcFn", deliveryChallanFileName)
                emailTemplate.putExtra("ccProforma", proformaCc)
                emailTemplate.putExtra("bccProforma", proformaBcc)
                emailTemplate.putExtra("proformaFn", proformaFileName)
                emailTemplate.putExtra("ccPO", purchaseCc)
                emailTemplate.putExtra("bccPO", purchaseBcc)
                emailTemplate.putExtra("poFn", purchaseFileName)
                emailTemplate.putExtra("ccCredit", creditCc)
                emailTemplate.putExtra("bccCredit", creditBcc)
                emailTemplate.putExtra("creditFn", creditFileName)
                emailTemplate.putExtra("ccDebit", debitCc)
                emailTemplate.putExtra("bccDebit", debitBcc)
                emailTemplate.putExtra("debitFn", debitFileName)
                emailTemplate.putExtra("ccPayment", paymentCc)
                emailTemplate.putExtra("bccPayment", paymentBcc)
                emailTemplate.putExtra("paymentFn", paymentFileName)
                emailTemplate.putExtra("ccPaymentMade", paymentMadeCc)
                emailTemplate.putExtra("bccPaymentMade", paymentMadeBcc)
                emailTemplate.putExtra("paymentmadeFn", paymentMadeFileName)
                emailTemplate.putExtra("ccStatement", statementCc)
                emailTemplate.putExtra("bccStatement", statementBcc)
                emailTemplate.putExtra("statementFn", statementFileName)
                emailTemplate.putExtra("ccPR", paymentReminderCc)
                emailTemplate.putExtra("bccPR", paymentReminderBcc)
                emailTemplate.putExtra("ccSignature", signatureCc)
                emailTemplate.putExtra("bccSignature", signatureBcc)
                activityLauncher?.launch(emailRequestCode, emailTemplate) { resultCode, emailTemplateData -> handleEmailResult(resultCode, emailTemplateData) }
            }

            // VAL carries all the notes as the JSON from buildNotesJson. NAME is the screen title
            // in the selected language.
            R.id.layoutNotes -> {
                val notes = Intent(requireActivity(), DefaultNotesActivity::class.java)
                notes.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                notes.putExtra("NAME", preferences.getString("DefaultNotesKey", "Default Notes"))
                notes.putExtra("VAL", buildNotesJson())
                activityLauncher?.launch(notesRequestCode, notes) { resultCode, notesData -> handleNotesResult(resultCode, notesData) }
            }

            R.id.layoutPayments -> openPayments()

            // Checks the user's permission for module 15 in this company. A noAccess entry stops
            // here with a toast, while no entry at all lets the tap through.
            R.id.layoutPdfTemplate -> {
                val localRepository = LocalRepository(context)
                localRepository.ensureInitialized()
                val moduleList: List<TableUserPermission>? = localRepository.getUserPermissions(15, companyPk)
                localRepository.clearCache()

                if (!moduleList.isNullOrEmpty()) {
                    val permission = moduleList[0].modulePermission
                    val noAccess = PermissionLevels.noAccess
                    if (permission != null && permission == noAccess) {
                        Toast.makeText(context, preferences.getString("NoPermissionAccessMsgKey", "You don't have permission to access this module"), Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                // Asks for storage permissions through PermissionChecker under code 9999. Only a
                // RESULT_OK with a non-null Intent reaches the handleActivityResult branch that
                // opens TemplateActivity; a null Intent just reloads the details.
                val intentToGetPermission = Intent(activity, PermissionChecker::class.java)
                intentToGetPermission.putExtra(
                    "requestPermission",
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
                activityLauncher?.launch(9999, intentToGetPermission) { resultCode, permissionData -> handlePermissionResult(resultCode, permissionData) }
            }

            // Taxes are edited in NewTaxListActivity; its result only triggers a reload.
            R.id.layoutTaxes -> {
                val intentTax = Intent(activity, NewTaxListActivity::class.java)
                intentTax.putExtra("companyPk", companyPk)
                activityLauncher?.launch(taxRequestCode, intentTax) { resultCode, taxData -> handleTaxResult(resultCode, taxData) }
            }

            // Sync must be on, the user must hold the "user" permission, and at least one company
            // must exist. Failing these in turn leads to an alert that opens settings, to the
            // upgrade prompt, or to an alert that opens company setup.
            R.id.layoutTeams -> {
                loadCompanies(false)
                if (preferences.getBoolean("sync_status", false)) {
                    if (AllFunction.hasPermission(activity, 0, 0, "user")) {
                        if (companyListModels != null && companyListModels!!.size > 0) {
                            val teamIntent = Intent(context, TeamActivity::class.java)
                            teamIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            activityLauncher?.launch(5995, teamIntent) { resultCode, teamData -> handleTeamResult(resultCode, teamData) }
                        } else {
                            allFunction.showAlertDialog(
                                activity,
                                preferences.getString("AlertKey", "Alert"),
                                preferences.getString(
                                    "SetupCompanyKey",
                                    "Kindly first setup company info"
                                ),
                                preferences.getString("SetupKey", "Setup"),
                                "no",
                                false,
                                false,
                                "no",
                                { di: DialogInterface, i: Int -> openCompanySetup(di, i) },
                                null,
                                null,
                                false
                            )
                        }
                    } else {
                        showUpgradeAlert()
                    }
                } else {
                    allFunction.showAlertDialog(
                        context, preferences.getString("AlertKey", "Alert"),
                        preferences.getString(
                            "MultiUserMoonSyncKey",
                            "To access multi-users support, you are required to enable MoonSync from settings."
                        ),
                        preferences.getString("SettingsKey", "Settings"),
                        preferences.getString("CancelKey", "Cancel"),
                        false,
                        true,
                        "no",
                        { di: DialogInterface, i: Int -> openSettings(di, i) },
                        { di: DialogInterface, i: Int -> cancelDialog(di, i) },
                        null,
                        false
                    )
                }
            }

            R.id.layoutTerms -> {
                val terms = Intent(requireActivity(), DefaultNotesActivity::class.java)
                terms.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                terms.putExtra(
                    "NAME",
                    preferences.getString(
                        "DefaultTermsAndConitionKey",
                        "Default Terms & Conditions "
                    )
                )
                terms.putExtra("VAL", buildDefaultTermsJson())
                activityLauncher?.launch(termsRequestCode, terms) { resultCode, termsData -> handleTermsResult(resultCode, termsData) }
            }

            R.id.tvEmailVal -> {
                // Needs a network connection and a non-blank value; the address is trimmed before
                // it is put into the mailto URI.
                if (AllFunction.isNetworkAvailable(activity) && viewBinding.tvEmailVal.text.toString().trim() != "") {
                    startActivity(
                        Intent(
                            Intent.ACTION_SENDTO,
                            Uri.parse("mailto:" + viewBinding.tvEmailVal.text.toString().trim())
                        )
                    )
                }
            }

            // Opens the dialer with the trimmed number filled in; nothing is called directly.
            R.id.tvMobileVal -> if (activity != null && isAdded) {
                if (viewBinding.tvMobileVal.text.toString().trim() != "") {
                    val intentMobile = Intent(Intent.ACTION_DIAL)
                    intentMobile.data =
                        Uri.parse("tel:" + viewBinding.tvMobileVal.text.toString().trim())
                    startActivity(intentMobile)
                }
            }

            // The phone value is dialed only when allFunction.isCallSupported allows it, unlike
            // the mobile value.
            R.id.tvPhoneVal -> if (allFunction.isCallSupported(requireActivity())) {
                if (viewBinding.tvPhoneVal.text.toString().trim() != "") {
                    val intentPhone = Intent(Intent.ACTION_DIAL)
                    intentPhone.data =
                        Uri.parse("tel:" + viewBinding.tvPhoneVal.text.toString().trim())
                    startActivity(intentPhone)
                }
            }

            R.id.tvWebsiteVal -> if (activity != null && isAdded) {
                if (AllFunction.isNetworkAvailable(activity) && viewBinding.tvWebsiteVal.text.toString().trim() != "") {
                    var url = viewBinding.tvWebsiteVal.text.toString().trim()
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://$url"
                    }
                    val intentWebsite = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intentWebsite)
                }
            }
        }
    }

    // Also reached from CompanyActivity's bar, which hosts this fragment: no reordering, which would bring that same screen back.
    fun openCompanyEdit(view: View) {
        // Launches CompanyActivity for this company after 50 ms under code 9999, the same code the
        // permission step uses. A RESULT_OK without data reloads the details, while one with data
        // reaches the branch that opens TemplateActivity.
        val intent = Intent(activity, CompanyActivity::class.java)
        intent.putExtra("PK", companyPk)
        intent.putExtra("isDetail", false)
        Handler().postDelayed({
            activityLauncher?.launch(9999, intent) { resultCode, data -> handleCompanyEditResult(resultCode, data) }
        }, 50)
    }

    /**
     * Routes the company form's result through the shared 9999 handling.
     */
    private fun handleCompanyEditResult(resultCode: Int, data: Intent?) {
        handleActivityResult(9999, resultCode, data)
    }

    /**
     * Puts the invoice terms and notes together with the bank text and its format flags into one
     * object. Example: {"invoice_terms":"…","invoice_notes":"…","bold":1,"fontsize":18,…}. Any
     * exception is logged and gives an empty string.
     */
    private fun buildInvoiceSettingsJson(): String {
        return try {
            JSONObject().apply {
                put("invoice_terms", invoiceTerms)
                put("invoice_notes", invoiceNotes)
                put("banks_details", bankDetails)
                put("bold", bankBold)
                put("italic", bankItalic)
                put("underline", bankUnderline)
                put("fontsize", bankFontSize)
                put("color", invoiceColor)
            }.toString()
        } catch (e: Exception) {
            Log.e("CreateJson", "->$e"); ""
        }
    }

    /**
     * Builds the JSON of the notes of all documents.
     */
    private fun buildNotesJson(): String {
        // The get_* keys are what DefaultNotesActivity receives in VAL. An exception is logged and
        // returns an empty string.
        return try {
            JSONObject().apply {
                put("get_invoice", invoiceNotes)
                put("get_bill", billNotes)
                put("get_sales", salesNotes)
                put("get_proforma", proformaNotes)
                put("get_estimate", estimateNotes)
                put("get_dc", deliveryChallanNotes)
                put("get_po", poNotes)
                put("get_credit_notes", creditNotes)
                put("get_dn", dnNotes)
            }.toString()
        } catch (e: Exception) {
            Log.e("CreateJson", "->$e"); ""
        }
    }

    /**
     * Same get_* keys as buildNotesJson, filled with the terms text, for the terms editor.
     */
    private fun buildDefaultTermsJson(): String {
        return try {
            JSONObject().apply {
                put("get_invoice", invoiceTerms)
                put("get_bill", billTerms)
                put("get_proforma", proformaTerms)
                put("get_sales", salesTerms)
                put("get_estimate", estimateTerms)
                put("get_dc", deliveryChallanTerms)
                put("get_po", poTerms)
                put("get_credit_notes", creditTerms)
                put("get_dn", dnTerms)
            }.toString()
        } catch (e: Exception) {
            Log.e("CreateJson", "->$e"); ""
        }
    }

    /**
     * Credit note terms and notes, passed as their own argument of updateCompanyNotes.
     */
    private fun buildCreditJson(): String {
        return try {
            JSONObject().apply {
                put("credit_terms", creditTerms)
                put("credit_notes", creditNotes)
            }.toString()
        } catch (e: Exception) {
            Log.e("CreateJson", "->$e"); ""
        }
    }

    /**
     * Estimate terms and notes, passed as their own argument of updateCompanyNotes.
     */
    private fun buildEstimateJson(): String {
        return try {
            JSONObject().apply {
                put("estimate_terms", estimateTerms)
                put("estimate_notes", estimateNotes)
            }.toString()
        } catch (e: Exception) {
            Log.e("CreateJson", "->$e"); ""
        }
    }

    /**
     * PO notes and terms, passed as their own argument of updateCompanyNotes.
     */
    private fun buildPoJson(): String {
        return try {
            JSONObject().apply {
                put("po_notes", poNotes)
                put("po_terms", poTerms)
            }.toString()
        } catch (e: Exception) {
            Log.e("CreateJson", "->$e"); ""
        }
    }

    /**
     * Proforma, sales, delivery challan, bill and DN pairs in one object, passed as the terms
     * argument of updateCompanyNotes.
     */
    private fun buildTermsJson(): String {
        return try {
            JSONObject().apply {
                put("proforma_terms", proformaTerms)
                put("proforma_notes", proformaNotes)
                put("sales_terms", salesTerms)
                put("sales_notes", salesNotes)
                put("deliverychallan_terms", deliveryChallanTerms)
                put("deliverychallan_notes", deliveryChallanNotes)
                put("bill_terms", billTerms)
                put("bill_notes", billNotes)
                put("dn_terms", dnTerms)
                put("dn_notes", dnNotes)
            }.toString()
        } catch (e: Exception) {
            Log.e("CreateJson", "->$e"); ""
        }
    }

    /**
     * Handles the results of the screens opened from this fragment.
     */
    @SuppressLint("SetTextI18n")
    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is processed here. Any other result code skips to the 5995 branch at the
        // end, which acts only for the team screen.
        if (resultCode != Activity.RESULT_CANCELED && resultCode == Activity.RESULT_OK) {
            // A null Intent ends the handling for every request code. Only code 9999 reloads the
            // details, and in tablet landscape under TabletActivity it also forwards an OK result
            // to the target fragment.
            if (data == null) {
                // The company's form returns no data: its saved details are shown.
                if (requestCode == 9999) loadCompanyDetails(true)
                if (requestCode == 9999 && requireActivity() is TabletActivity &&
                    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                ) {
                    // targetFragment must be set, or !! throws. The forwarded Intent is the host
                    // activity's own, not the result data.
                    targetFragment!!.onActivityResult(
                        targetRequestCode,
                        Activity.RESULT_OK,
                        requireActivity().intent
                    )
                }
                return
            }

            when (requestCode) {
                // paymentType replaces paymentString, which is left as it is when the extra is
                // absent, and is written into payment_str of currencyLocale. Example: paymentType
                // "cash,card" leaves {"payment_str":"cash,card",…}. When currencyLocale is blank,
                // nothing is saved or reloaded.
                paymentRequestCode -> {
                    if (data.hasExtra("paymentType")) {
                        paymentString = data.getStringExtra("paymentType")!!
                    }
                    if (currencyLocale.trim() != "") {
                        val jObject = JSONObject(currencyLocale)
                        if (jObject.has("payment_str")) {
                            jObject.remove("payment_str")
                        }
                        jObject.put("payment_str", paymentString)
                        val localRepository = LocalRepository(requireActivity())
                        localRepository.ensureInitialized()
                        localRepository.setCompanyLocalCurrency(companyPk, jObject.toString())
                        localRepository.clearCache()
                        AllFunction.refreshAppData(requireActivity())
                        loadCompanyDetails(true)
                    }
                }

                // Invoice notes change only when a non-empty value comes back. Every other key
                // must be present, or !! throws. saveAndRefresh writes the notes before the reload
                // reads them back.
                notesRequestCode -> {
                    if (!data.getStringExtra("get_invoice").isNullOrEmpty()) invoiceNotes = data.getStringExtra("get_invoice")!!
                    billNotes = data.getStringExtra("get_bill")!!
                    proformaNotes = data.getStringExtra("get_proforma")!!
                    salesNotes = data.getStringExtra("get_sales")!!
                    estimateNotes = data.getStringExtra("get_estimate")!!
                    deliveryChallanNotes = data.getStringExtra("get_dc")!!
                    poNotes = data.getStringExtra("get_po")!!
                    creditNotes = data.getStringExtra("get_creditNote")!!
                    dnNotes = data.getStringExtra("get_dn")!!
                    saveAndRefresh()
                    loadCompanyDetails(true)
                }

                // Same rules as the notes branch: invoice terms are kept when the returned value
                // is empty, and every other key is required.
                termsRequestCode -> {
                    if (!data.getStringExtra("get_invoice").isNullOrEmpty()) invoiceTerms = data.getStringExtra("get_invoice")!!
                    billTerms = data.getStringExtra("get_bill")!!
                    proformaTerms = data.getStringExtra("get_proforma")!!
                    salesTerms = data.getStringExtra("get_sales")!!
                    estimateTerms = data.getStringExtra("get_estimate")!!
                    deliveryChallanTerms = data.getStringExtra("get_dc")!!
                    poTerms = data.getStringExtra("get_po")!!
                    creditTerms = data.getStringExtra("get_creditNote")!!
                    dnTerms = data.getStringExtra("get_dn")!!

                    saveAndRefresh()
                    loadCompanyDetails(true)
                }

                // Bold, italic and underline come back as booleans and are stored as 1 or 0. The
                // size defaults to 18, and an empty color keeps the current one.
                bankRequestCode -> {
                    if (data.getStringExtra("getbankDetail") != null) bankDetails = data.getStringExtra("getbankDetail")!!
                    bankBold = if (data.getBooleanExtra("bold", false)) 1 else 0
                    bankItalic = if (data.getBooleanExtra("italic", false)) 1 else 0
                    bankUnderline = if (data.getBooleanExtra("underline", false)) 1 else 0
                    bankFontSize = data.getIntExtra("fontsize", 18)
                    if (!data.getStringExtra("color").isNullOrEmpty()) invoiceColor = data.getStringExtra("color")!!

                    saveAndRefresh()
                    loadCompanyDetails(true)
                }

                // Every body, subject, list and file name is replaced. A missing extra becomes ""
                // or an empty list, so a partial result clears the values it leaves out.
                emailRequestCode -> {
                    // All Bodies
                    invoiceBodyFormat = data.getStringExtra("invoicebody") ?: ""
                    invoiceCc = data.getStringArrayListExtra("ccInvoice") ?: arrayListOf()
                    invoiceBcc = data.getStringArrayListExtra("bccInvoice") ?: arrayListOf()
                    invoiceFileName = data.getStringExtra("invoiceFn") ?: ""
                    billBodyFormat = data.getStringExtra("billbody") ?: ""
                    paymentMadeBodyFormat = data.getStringExtra("paymentmadebody") ?: ""
                    billCc = data.getStringArrayListExtra("ccBill") ?: arrayListOf()
                    billBcc = data.getStringArrayListExtra("bccBill") ?: arrayListOf()
                    billFileName = data.getStringExtra("billFn") ?: ""
                    salesCc = data.getStringArrayListExtra("ccSR") ?: arrayListOf()
                    salesBcc = data.getStringArrayListExtra("bccSR") ?: arrayListOf()
                    salesFileName = data.getStringExtra("srFn") ?: ""
                    estimateCc = data.getStringArrayListExtra("ccEstimate") ?: arrayListOf()
                    estimateBcc = data.getStringArrayListExtra("bccEstimate") ?: arrayListOf()
                    estimateFileName = data.getStringExtra("estimateFn") ?: ""
                    deliveryChallanCc = data.getStringArrayListExtra("ccDC") ?: arrayListOf()
                    deliveryChallanBcc = data.getStringArrayListExtra("bccDC") ?: arrayListOf()
                    deliveryChallanFileName = data.getStringExtra("dcFn") ?: ""
                    proformaCc = data.getStringArrayListExtra("ccProforma") ?: arrayListOf()
                    proformaBcc = data.getStringArrayListExtra("bccProforma") ?: arrayListOf()
                    proformaFileName = data.getStringExtra("proformaFn") ?: ""
                    purchaseCc = data.getStringArrayListExtra("ccPO") ?: arrayListOf()
                    purchaseBcc = data.getStringArrayListExtra("bccPO") ?: arrayListOf()
                    purchaseFileName = data.getStringExtra("poFn") ?: ""
                    creditCc = data.getStringArrayListExtra("ccCredit") ?: arrayListOf()
                    creditBcc = data.getStringArrayListExtra("bccCredit") ?: arrayListOf()
                    creditFileName = data.getStringExtra("creditFn") ?: ""
                    debitCc = data.getStringArrayListExtra("ccDebit") ?: arrayListOf()
                    debitBcc = data.getStringArrayListExtra("bccDebit") ?: arrayListOf()
                    debitFileName = data.getStringExtra("debitFn") ?: ""
                    paymentCc = data.getStringArrayListExtra("ccPayment") ?: arrayListOf()
                    paymentMadeCc = data.getStringArrayListExtra("ccPaymentMade") ?: arrayListOf()
                    paymentBcc = data.getStringArrayListExtra("bccPayment") ?: arrayListOf()
                    paymentMadeBcc = data.getStringArrayListExtra("bccPaymentMade") ?: arrayListOf()
                    paymentFileName = data.getStringExtra("paymentFn") ?: ""
                    paymentMadeFileName = data.getStringExtra("paymentmadeFn") ?: ""
                    statementCc = data.getStringArrayListExtra("ccStatement") ?: arrayListOf()
                    statementBcc = data.getStringArrayListExtra("bccStatement") ?: arrayListOf()
                    statementFileName = data.getStringExtra("statementFn") ?: ""
                    paymentReminderCc = data.getStringArrayListExtra("ccPR") ?: arrayListOf()
                    paymentReminderBcc = data.getStringArrayListExtra("bccPR") ?: arrayListOf()
                    signatureCc = data.getStringArrayListExtra("ccSignature") ?: arrayListOf()
                    signatureBcc = data.getStringArrayListExtra("bccSignature") ?: arrayListOf()
                    salesBodyFormat = data.getStringExtra("salesbody") ?: ""

                    // All Subjects
                    invoiceSubject = data.getStringExtra("invoicesub") ?: ""
                    billSubject = data.getStringExtra("billsub") ?: ""
                    paymentMadeSubject = data.getStringExtra("paymentmadesub") ?: ""
                    salesSubject = data.getStringExtra("salessub") ?: ""
                    proformaBodyFormat = data.getStringExtra("proformabody") ?: ""
                    proformaSubject = data.getStringExtra("proformasub") ?: ""
                    estimateBodyFormat = data.getStringExtra("estimatebody") ?: ""
                    estimateSubject = data.getStringExtra("estimatesub") ?: ""
                    deliveryChallanBodyFormat = data.getStringExtra("deliverychallanbody") ?: ""
                    deliveryChallanSubject = data.getStringExtra("deliverychallansub") ?: ""
                    poBodyFormat = data.getStringExtra("PObody") ?: ""
                    poSubject = data.getStringExtra("POsub") ?: ""
                    creditBodyFormat = data.getStringExtra("creditbody") ?: ""
                    creditSubject = data.getStringExtra("creditsub") ?: ""
                    debitBodyFormat = data.getStringExtra("debitbody") ?: ""
                    debitSubject = data.getStringExtra("debitsub") ?: ""
                    statementBodyFormat = data.getStringExtra("statementbody") ?: ""
                    statementSubject = data.getStringExtra("statementsub") ?: ""
                    paymentBodyFormat = data.getStringExtra("paymentbody") ?: ""
                    paymentReminderBodyFormat = data.getStringExtra("paymentReminderBody") ?: ""
                    signatureBodyFormat = data.getStringExtra("signatureReminderBody") ?: ""
                    paymentSubject = data.getStringExtra("paymentsub") ?: ""
                    paymentReminderSubject = data.getStringExtra("paymentReminderSub") ?: ""
                    signatureSubject = data.getStringExtra("signatureReminderSub") ?: ""

                    // font & bcc cc
                    emailFontSize = data.getStringExtra("fontsize") ?: ""
                    emailFontStyle = data.getStringExtra("fontstyle") ?: ""
                    emailBcc = data.getStringExtra("emailBcc") ?: ""
                    emailCc = data.getStringExtra("emailCc") ?: ""

                    // The settings are saved only when currencyLocale is not blank. Otherwise the
                    // new values live only in these fields until the next load overwrites them.
                    if (resultCode != Activity.RESULT_CANCELED) {
                        if (currencyLocale.trim().isNotEmpty()) {
                            val jObject = JSONObject(currencyLocale)

                            // Clean previous keys
                            listOf(
                                "Email_Formate_Dic", "Email_SubjectFrmt_Dic", "email_font_Size", "email_Font_Name",
                                "module_cc", "module_bcc", "module_filename"
                            ).forEach { if (jObject.has(it)) jObject.remove(it) }

                            // The seven keys removed above are rebuilt from the fields, so no
                            // stale entry survives. The key names mix two styles
                            // (InvoiceEmailFormate, bill_body), and each must stay exactly as
                            // written.
                            jObject.put(
                                "Email_Formate_Dic",
                                JSONObject().apply {
                                    put("CreditEmailFormate", creditBodyFormat)
                                    put("dn_body", debitBodyFormat)
                                    put("PurchaseEmailFormate", poBodyFormat)
                                    put("EstimateEmailFormate", estimateBodyFormat)
                                    put("deliverychallan_body", deliveryChallanBodyFormat)
                                    put("StatementEmailFormate", statementBodyFormat)
                                    put("PaymentReceiptEmailFormate", paymentBodyFormat)
                                    put("PaymentReminderEmailFormate", paymentReminderBodyFormat)
                                    put("SignatureEmailFormate", signatureBodyFormat)
                                    put("InvoiceEmailFormate", invoiceBodyFormat)
                                    put("bill_body", billBodyFormat)
                                    put("payment_made_body", paymentMadeBodyFormat)
                                    put("SalesEmailFormate", salesBodyFormat)
                                    put("ProformaEmailFormate", proformaBodyFormat)
                                })

                            jObject.put(
                                "Email_SubjectFrmt_Dic",
                                JSONObject().apply {
                                    put("CreditEmailFormate", creditSubject)
                                    put("dn_subject", debitSubject)
                                    put("PurchaseEmailFormate", poSubject)
                                    put("EstimateEmailFormate", estimateSubject)
                                    put("deliverychallan_subject", deliveryChallanSubject)
                                    put("StatementEmailFormate", statementSubject)
                                    put("PaymentReceiptEmailFormate", paymentSubject)
                                    put("PaymentReminderEmailFormate", paymentReminderSubject)
                                    put("SignatureEmailFormate", signatureSubject)
                                    put("InvoiceEmailFormate", invoiceSubject)
                                    put("bill_subject", billSubject)
                                    put("payment_made_subject", paymentMadeSubject)
                                    put("SalesEmailFormate", salesSubject)
                                    put("ProformaEmailFormate", proformaSubject)
                                })

                            // Fourteen document types each map to a JSON array of addresses.
                            // module_filename below has twelve, because payment reminders and
                            // signatures keep no file name.
                            jObject.put(
                                "module_cc",
                                JSONObject().apply {
                                    put("credit", JSONArray(creditCc))
                                    put("debitnote", JSONArray(debitCc))
                                    put("estimate", JSONArray(estimateCc))
                                    put("deliverychallan", JSONArray(deliveryChallanCc))
                                    put("invoice", JSONArray(invoiceCc))
                                    put("bill", JSONArray(billCc))
                                    put("payment", JSONArray(paymentCc))
                                    put("paymentmade", JSONArray(paymentMadeCc))
                                    put("proforma", JSONArray(proformaCc))
                                    put("purchase", JSONArray(purchaseCc))
                                    put("sales", JSONArray(salesCc))
                                    put("payment_reminder", JSONArray(paymentReminderCc))
                                    put("signature", JSONArray(signatureCc))
                                    put("statement", JSONArray(statementCc))
                                })

                            jObject.put(
                                "module_bcc",
                                JSONObject().apply {
                                    put("credit", JSONArray(creditBcc))
                                    put("debitnote", JSONArray(debitBcc))
                                    put("estimate", JSONArray(estimateBcc))
                                    put("deliverychallan", JSONArray(deliveryChallanBcc))
                                    put("invoice", JSONArray(invoiceBcc))
                                    put("bill", JSONArray(billBcc))
                                    put("payment", JSONArray(paymentBcc))
                                    put("paymentmade", JSONArray(paymentMadeBcc))
                                    put("proforma", JSONArray(proformaBcc))
                                    put("purchase", JSONArray(purchaseBcc))
                                    put("payment_reminder", JSONArray(paymentReminderBcc))
                                    put("signature", JSONArray(signatureBcc))
                                    put("sales", JSONArray(salesBcc))
                                    put("statement", JSONArray(statementBcc))
                                })
                            jObject.put(
                                "module_filename",
                                JSONObject().apply {
                                    put("credit", creditFileName)
                                    put("debitnote", debitFileName)
                                    put("estimate", estimateFileName)
                                    put("deliverychallan", deliveryChallanFileName)
                                    put("invoice", invoiceFileName)
                                    put("bill", billFileName)
                                    put("payment", paymentFileName)
                                    put("paymentmade", paymentMadeFileName)
                                    put("proforma", proformaFileName)
                                    put("purchase", purchaseFileName)
                                    put("sales", salesFileName)
                                    put("statement", statementFileName)
                                })
                            // Example: a font size of "14" from the result is stored as
                            // {"email_font_Size":"14"}; the style goes under email_Font_Name.
                            jObject.put("email_font_Size", emailFontSize)
                            jObject.put("email_Font_Name", emailFontStyle)

                            // --- Save back ---
                            saveAndRefresh()

                            // Notes, terms and the shared CC/BCC go out through saveAndRefresh
                            // first. The settings JSON is written after that, and only while the
                            // fragment is still attached.
                            if (isAdded && activity != null) {
                                val localRepository = LocalRepository(requireActivity())
                                localRepository.ensureInitialized()
                                localRepository.setCompanyLocalCurrency(
                                    companyPk,
                                    jObject.toString()
                                )
                                localRepository.clearCache()
                                AllFunction.refreshAppData(requireActivity())
                                loadCompanyDetails(true)
                            }
                        }
                    }
                }

                // Each extra is read with !!, so the first missing one throws into the catch. The
                // catch resets eight settings to defaults, while the colors and templateName keep
                // either the value read before the throw or their earlier value.
                pdfRequestCode -> {
                    try {
                        paperSize = data.getStringExtra("paperSize")!!
                        scalingType = data.getStringExtra("scallingType")!!
                        horizontalAlign = data.getStringExtra("horizontalAlignment")!!
                        verticalAlign = data.getStringExtra("verticalAlignment")!!
                        fullPdfPage = data.getStringExtra("fullPDFPage")!!
                        outerBorder = data.getStringExtra("outer_border")!!
                        fontName = data.getStringExtra("fontName")!!
                        fontSize = data.getStringExtra("fontSize")!!
                        fontColor = data.getStringExtra("fontColor")!!
                        fillTextColor = data.getStringExtra("fillTextColor")!!
                        lineColor = data.getStringExtra("lineColor")!!
                        fillColor = data.getStringExtra("fillColor")!!
                        templateName = data.getStringExtra("templateName")!!
                    } catch (e: Exception) {
                        paperSize = ""
                        scalingType = "2"
                        horizontalAlign = "2"
                        verticalAlign = "2"
                        fullPdfPage = "1"
                        outerBorder = "1"
                        fontName = "Arial"
                        fontSize = "Medium"
                    }
                    // ALL_CUSTOM_TEMPLATE is the Base64 image that loadSignatureImages saved.
                    // Without it, templateName becomes "DefaultTemplate" and the image is a
                    // one-byte array.
                    val customTemplateApi = preferences.getString("ALL_CUSTOM_TEMPLATE", "")
                    val resizePdfImageByteArray: ByteArray
                    if (customTemplateApi != "") {
                        resizePdfImageByteArray = AllFunction.convertBitmapToByteArray(
                            requireActivity(),
                            AllFunction.getImageUri(customTemplateApi)
                        )
                    } else {
                        resizePdfImageByteArray = byteArrayOf(0)
                        templateName = "DefaultTemplate"
                    }
                    // Saving needs a templateList extra and a non-blank currencyLocale; otherwise
                    // the new values stay in the fields only.
                    if (isAdded && activity != null && null != data.getSerializableExtra("templateList")) {
                        val templateModel = data.getSerializableExtra("templateList") as TemplateModel
                        if (currencyLocale.trim() != "") {
                            val jObject = JSONObject(currencyLocale)
                            // --- Build updated settings ---
                            jObject.run {
                                put("Paper_Size", paperSize)
                                put("FullPDFPage", fullPdfPage)
                                put("outer_border", outerBorder)
                                put("Font_Name", fontName)
                                put("Font_Size", fontSize)

                                // An existing Saclling_Dic is edited in place, so keys other than
                                // the three set here are kept.
                                val saclingDic =
                                    if (jObject.has("Saclling_Dic"))
                                        jObject.getJSONObject("Saclling_Dic")
                                    else
                                        JSONObject()

                                saclingDic.run {
                                    put("Scalling", scalingType)
                                    put("Horizontal", horizontalAlign)
                                    put("Vertical", verticalAlign)
                                }
                                put("Saclling_Dic", saclingDic)
                            }

                            val localRepository = LocalRepository(requireActivity())
                            localRepository.ensureInitialized()
                            // Stores the template name on the company row before the settings JSON
                            // and the template record are written.
                            localRepository.updateCompanyField(companyPk, templateName, false, 0L, 0L)
                            localRepository.setCompanyLocalCurrency(
                                companyPk,
                                jObject.toString()
                            )

                            // Record type "3" holds the template. An existing id is updated with
                            // saveImage; otherwise a new record is created whose id is "IMGINFO-"
                            // followed by a random UUID, with current_user_id as its owner.
                            val savedUniqueId = localRepository.getLastRecordValue(companyPk, "3")
                            val companyPdfTemplate = allFunction.templateForDB(lineColor, fontColor, fillColor, fillTextColor, paperSize, showLogo, templateNumber, templateModel)
                            // The image bytes are kept only when templateName is exactly "custom",
                            // matched case-sensitively. Any other name stores the one-byte array,
                            // which loadSignatureImages does not treat as an image because it
                            // requires more than 2 bytes.
                            val selectedImageById: ByteArray =
                                if (!templateName.equals("custom", false))
                                    byteArrayOf(0)
                                else resizePdfImageByteArray

                            if (savedUniqueId != "") {
                                localRepository.saveImage(
                                    savedUniqueId,
                                    1,
                                    1,
                                    companyPk,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    companyPdfTemplate,
                                    "3",
                                    selectedImageById,
                                    "",
                                    "",
                                    false,
                                    0,
                                    0L,
                                    0L
                                )
                            } else {
                                localRepository.saveImageRecord(
                                    "IMGINFO-" + UUID.randomUUID(), 1, 1, companyPk, "", "", "", "", "", "",
                                    companyPdfTemplate, "3",
                                    selectedImageById, preferences.getString("current_user_id", "0"),
                                    0, "", "", false, 0L, 0L
                                )
                            }
                            // The cache is cleared after both writes, then the app data is
                            // refreshed and the details reloaded with the new template label.
                            localRepository.clearCache()
                            AllFunction.refreshAppData(requireActivity())
                            loadCompanyDetails(true)
                        }
                    }
                }

                taxRequestCode -> {
                    loadCompanyDetails(true)
                }

                9999 -> { // Opens the PDF template screen
                    val intentPDF = Intent(requireActivity(), TemplateActivity::class.java)
                    intentPDF.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    intentPDF.putExtra("paperSize", paperSize)
                    intentPDF.putExtra("fullPDFPage", fullPdfPage)
                    intentPDF.putExtra("outer_border", outerBorder)
                    intentPDF.putExtra("scallingType", scalingType)
                    intentPDF.putExtra("horizontalAlignment", horizontalAlign)
                    intentPDF.putExtra("verticalAlignment", verticalAlign)
                    intentPDF.putExtra("fontName", fontName)
                    intentPDF.putExtra("fontSize", fontSize)
                    intentPDF.putExtra("fontColor", fontColor)
                    intentPDF.putExtra("fillTextColor", fillTextColor)
                    intentPDF.putExtra("lineColor", lineColor)
                    intentPDF.putExtra("fillColor", fillColor)
                    intentPDF.putExtra("companyPk", companyPk)
                    intentPDF.putExtra("uniqueId", "")
                    intentPDF.putExtra("templateName", templateName)

                    // The margins loaded by applySignatureInfo are sent so the template screen
                    // starts from the stored values.
                    intentPDF.putExtra("left", leftMargin)
                    intentPDF.putExtra("right", rightMargin)
                    intentPDF.putExtra("top", topMargin)
                    intentPDF.putExtra("bottom", bottomMargin)
                    intentPDF.putExtra("category", 0)
                    intentPDF.putExtra("comingFrom", "company")
                    intentPDF.putExtra("detailSetting", ArrayList<Any>())
                    // The template screen's result returns under pdfRequestCode to the PDF branch
                    // above.
                    activityLauncher?.launch(pdfRequestCode, intentPDF) { templateResultCode, templateData -> handleTemplateResult(templateResultCode, templateData) }
                }
            }
        } else if (requestCode == 5995 && activity != null) {
            // Reached for a non-OK result from the team screen. The company key is stored, and
            // after 100 ms a PermissionSync call with the inner MemberCountListener refreshes the
            // count label.
            val pref = preferences.edit()
            pref.putString("memberCompanyPk", companyPk)
            pref.apply()
            Handler(Looper.getMainLooper()).postDelayed({
                PermissionSync(requireActivity(), true, MemberCountListener())
            }, 100)
        }
    }

    /**
     * Loads the two company images saved in the database.
     */
    private fun loadLogos() {
        // Record types "1" and "2" hold the signature and the company image. Data of 10 bytes or
        // less counts as no image. Each image is Base64-encoded and loaded with Glide only when it
        // differs from the one last shown, so repeated refreshes do not reload the same image.
        val localRepository = LocalRepository(requireActivity())
        localRepository.ensureInitialized()

        val signatureRecordId = localRepository.getLastRecordValue(companyPk, "1")
        val imageRecordId = localRepository.getLastRecordValue(companyPk, "2")
        var apiSign = ""
        var apiImg = ""
        if (signatureRecordId != null && signatureRecordId != "") {
            val imageList: List<TableImageInfo> = localRepository.getSpecificImageInfoList(signatureRecordId)
            if (imageList.isNotEmpty()) {
                imageList.forEach { tableImageInfo ->
                    val imageData = tableImageInfo.imageData
                    if (imageData != null && imageData.size > 10) {
                        apiSign = AllFunction.Base64EncodeToString(
                            imageData,
                            Base64.DEFAULT
                        )
                        if (apiSign != "" && signatureImage != apiSign) {
                            signatureImage = apiSign
                            Glide.with(this).load(
                                AllFunction.getImageUri(
                                    apiSign
                                )
                            ).apply(
                                RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .override(
                                        500,
                                        500
                                    )
                            ).into(viewBinding.imgSignature)
                        }
                    }
                }
            }
        }

        if (imageRecordId != null && imageRecordId != "") {
            val imageList: List<TableImageInfo> = localRepository.getSpecificImageInfoList(imageRecordId)
            if (imageList.isNotEmpty()) {
                imageList.forEach { tableImageInfo ->
                    val imageData = tableImageInfo.imageData
                    if (imageData != null && imageData.size > 10) {
                        apiImg = AllFunction.Base64EncodeToString(
                            imageData,
                            Base64.DEFAULT
                        )
                        if (apiImg != "" && companyImage != apiImg) {
                            companyImage = apiImg
                            Glide.with(this).load(
                                AllFunction.getImageUri(
                                    apiImg
                                )
                            ).apply(
                                RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .override(
                                        500,
                                        500
                                    )
                            ).into(viewBinding.imgCompanyImage)
                        }
                    }
                }
            }
        }
        localRepository.clearCache()
        // Neither image: the card is hidden and the "no images" text is shown. Signature only, or
        // company image only: the separator is hidden. Both images: the separator sits between
        // them.
        if (apiSign == "" && apiImg == "") { // No images
            viewBinding.layoutImages.visibility = View.GONE
            viewBinding.cardImages.visibility = View.GONE
            viewBinding.tvNoImages.visibility = View.VISIBLE
        } else {
            viewBinding.layoutImages.visibility = View.VISIBLE
            viewBinding.cardImages.visibility = View.VISIBLE
            viewBinding.tvNoImages.visibility = View.GONE
            if (apiSign == "") {
                viewBinding.imgSignature.visibility = View.GONE
            } else {
                viewBinding.imgSignature.visibility = View.VISIBLE
            }
            if (apiImg == "") {
                viewBinding.viewImageSeparator.visibility = View.GONE
                viewBinding.imgCompanyImage.visibility = View.GONE
            } else {
                if (apiSign == "") { // Hide Line
                    viewBinding.viewImageSeparator.visibility = View.GONE
                } else { // Show Line
                    viewBinding.viewImageSeparator.visibility = View.VISIBLE
                }
                viewBinding.imgCompanyImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Applies the dark mode and theme colors to the views.
     */
    private fun styleViews() {
        // In dark mode the decimal places spinner uses a white item layout and a white-tinted
        // background.
        if (AllFunction.isDarkMode(requireActivity())) {
            val decimalPlaces = ArrayAdapter.createFromResource(
                requireActivity(), R.array.decimal_places,
                R.layout.spinner_item_white
            )
            decimalPlaces.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            viewBinding.spinnerDecimalPlaces.adapter = decimalPlaces
            viewBinding.spinnerDecimalPlaces.background?.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                ), PorterDuff.Mode.SRC_ATOP
            )
        }

        // force dark is available from API 29. The spinner opts out of it so the colors set above
        // stay, and in dark mode the five segment labels are drawn white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewBinding.spinnerDecimalPlaces.isForceDarkAllowed = false
            if (AllFunction.isDarkMode(requireActivity())) {
                viewBinding.segmentFirst.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                viewBinding.segmentFirst.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                viewBinding.segmentSecond.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                viewBinding.segmentSecond.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                viewBinding.segmentThird.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                viewBinding.segmentThird.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                viewBinding.segmentFourth.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                viewBinding.segmentFourth.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                viewBinding.segmentFifth.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                viewBinding.segmentFifth.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            }
        }

        // Dividers are tinted with inputColor using MULTIPLY in the blue theme, and with
        // themeColor using SRC_ATOP otherwise. Both colors must be resolved before this runs.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.THEME_BLUE
        ) {
            viewBinding.dividerFifth.background.setColorFilter(inputColor, PorterDuff.Mode.MULTIPLY)
            viewBinding.dividerFourth.background.setColorFilter(inputColor, PorterDuff.Mode.MULTIPLY)
            viewBinding.dividerThird.background.setColorFilter(inputColor, PorterDuff.Mode.MULTIPLY)
            viewBinding.dividerNinth.background.setColorFilter(inputColor, PorterDuff.Mode.MULTIPLY)
            viewBinding.dividerSeventh.background.setColorFilter(inputColor, PorterDuff.Mode.MULTIPLY)
            viewBinding.dividerSecond.background.setColorFilter(inputColor, PorterDuff.Mode.MULTIPLY)
            viewBinding.dividerFirst.background.setColorFilter(inputColor, PorterDuff.Mode.MULTIPLY)

            viewBinding.dividerEighth.background.setColorFilter(inputColor, PorterDuff.Mode.MULTIPLY)

            viewBinding.dividerSixth.background.setColorFilter(inputColor, PorterDuff.Mode.MULTIPLY)
            AllFunction.isDarkMode(requireActivity())
        } else {
            viewBinding.dividerFifth.background.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP)
            viewBinding.dividerFourth.background.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP)
            viewBinding.dividerThird.background.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP)
            viewBinding.dividerNinth.background.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP)
            viewBinding.dividerSeventh.background.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP)
            viewBinding.dividerSecond.background.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP)
            viewBinding.dividerFirst.background.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP)
            viewBinding.dividerEighth.background.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP)
            viewBinding.dividerSixth.background.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * currentScreen is set to "companydetail" each time the view is created. The
     * ActivityResultHelper is built from the host, which must be an AppCompatActivity or the cast
     * throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppConstants.currentScreen = "companydetail"
        binding = CompanyDetailBinding.inflate(inflater, container, false)
        activityLauncher = (requireActivity() as AppCompatActivity).let { activity ->
            ActivityResultHelper(activity)
        }
        return viewBinding.root
    }

    /**
     * initViews runs after super, when the binding has already been inflated by onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    /**
     * On a tablet rotated to landscape while hosted by CompanyActivity, the host finishes after
     * 150 ms.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (AllFunction.isTablet(requireActivity())) {
            if (requireActivity().resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE &&
                requireActivity() is CompanyActivity
            ) {
                Handler()
                    .postDelayed(
                        {
                            requireActivity().finish()
                        },
                        150
                    ) // finish screen
            }
        }
    }

    /**
     * Opens the screen to select the accepted payment methods.
     */
    private fun openPayments() {
        // CurrencyCode is the second part that splitCurrency returns for selectedCurrency; the
        // split must yield at least two parts, or the indexing throws. The saved method list goes
        // along so the screen starts from it.
        val paymentIntent = Intent(requireActivity(), AcceptedPaymentActivity::class.java)
        paymentIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        paymentIntent.putExtra("get_paypal", paypalEmail)
        paymentIntent.putExtra("companyPK", companyPk)
        paymentIntent.putExtra("isComingFrom", "company")
        paymentIntent.putExtra("CurrencyCode", AllFunction.splitCurrency(selectedCurrency)[1])
        paymentIntent.putExtra("selectedPaymentMethodList", selectedPaymentMethodList)

        activityLauncher?.launch(paymentRequestCode, paymentIntent) { resultCode, paymentData -> handlePaymentResult(resultCode, paymentData) }
    }

    private fun handleBankResult(resultCode: Int, data: Intent?) {
        handleActivityResult(bankRequestCode, resultCode, data)
    }

    /**
     * After the result is handled, a host that was opened only for payments (the openPayments
     * argument) is closed.
     */
    private fun handlePaymentResult(resultCode: Int, data: Intent?) {
        handleActivityResult(paymentRequestCode, resultCode, data)
        if (requireArguments().getBoolean("openPayments")) requireActivity().finish()
    }

    /**
     * After the result is handled, a host that was opened only for email templates is closed.
     */
    private fun handleEmailResult(resultCode: Int, data: Intent?) {
        handleActivityResult(emailRequestCode, resultCode, data)
        if (requireArguments().getBoolean("openEmailTemplates")) requireActivity().finish()
    }

    /**
     * The permission step shares code 9999 with the company form, so its OK result is what opens
     * TemplateActivity.
     */
    private fun handlePermissionResult(resultCode: Int, data: Intent?) {
        handleActivityResult(9999, resultCode, data)
    }

    private fun handleTemplateResult(resultCode: Int, data: Intent?) {
        handleActivityResult(pdfRequestCode, resultCode, data)
    }

    private fun handleNotesResult(resultCode: Int, data: Intent?) {
        handleActivityResult(notesRequestCode, resultCode, data)
    }

    private fun handleTermsResult(resultCode: Int, data: Intent?) {
        handleActivityResult(termsRequestCode, resultCode, data)
    }

    private fun handleTaxResult(resultCode: Int, data: Intent?) {
        handleActivityResult(taxRequestCode, resultCode, data)
    }

    /**
     * An OK result from the team screen does nothing further; any other result refreshes the
     * member count.
     */
    private fun handleTeamResult(resultCode: Int, data: Intent?) {
        handleActivityResult(5995, resultCode, data)
    }

    /** Opens the company setup screen */
    private fun openCompanySetup(dialog: DialogInterface, which: Int) {
        // An empty PK opens the form for a new company.
        val intent = Intent(context, CompanyActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("PK", "")
        intent.putExtra("isDetail", false)
        startActivity(intent)
    }

    /** Opens the settings screen */
    private fun openSettings(dialog: DialogInterface, which: Int) {
        // CLEAR_TOP returns to an existing MainActivity, and "open" = "setting" is passed for it
        // to read. The host then finishes.
        val intent = Intent(requireActivity(), MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("open", "setting")
        startActivity(intent)
        activity?.finish()
    }

    /** Cancels the current dialog */
    private fun cancelDialog(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    /** Refreshes the member count after the team screen is closed */
    private inner class MemberCountListener : PermissionSync.CompanyListCallback {
        override fun onCompanyListResult(
            code: Int,
            newList: ArrayList<CompanyListModel>
        ) {
            val currentCompanyPK = preferences.getString("memberCompanyId", "")
            val memberCount = preferences.getInt("memberOfCompany", 1)
            if (companyPk == currentCompanyPK && viewBinding.tvTeamMembersVal.text != null) {
                // A count of 0 or 1 uses the singular word, for example "1 Member", while 2 gives
                // "2 Members".
                val membersText = if (memberCount <= 1) {
                    preferences.getString("MemberKey", "Member")
                } else {
                    preferences.getString("MembersKey", "Members")
                }
                viewBinding.tvTeamMembersVal.text = "$memberCount $membersText"
            }
        }
    }

    /** Loads the stored PDF template settings from the database and applies them */
    private fun loadSignatureImages() {
        // Image data longer than 2 bytes is recompressed to Base64 at quality 100 and stored as
        // ALL_CUSTOM_TEMPLATE, which the PDF result reads. Every record's signInfo is applied in
        // turn, so for keys that several records carry, the last record's value stands. Any
        // exception is printed and leaves the fields as they were.
        try {
            val localRepository = LocalRepository(requireActivity())
            localRepository.ensureInitialized()
            val uniqueId = localRepository.getLastRecordValue(companyPk, "3")

            if (uniqueId != "") {
                val tempImageTable: List<TableImageInfo> = localRepository.getSpecificImageInfoList(uniqueId)
                if (tempImageTable.isNotEmpty()) {
                    for (imageTable in tempImageTable) {
                        val imageSignInfo = imageTable.signInfo
                        val imageData = imageTable.imageData
                        if (imageData != null && imageData.size > 2) {
                            val pEdit = preferences.edit()
                            pEdit.putString(
                                "ALL_CUSTOM_TEMPLATE",
                                AllFunction.compressToBase64(AllFunction.decodeBitmap(imageData), 100)
                            )
                            pEdit.apply()
                        }
                        if (imageSignInfo != null) {
                            applySignatureInfo(imageSignInfo)
                        }
                    }
                }
                localRepository.clearCache()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Extracts colors and margins from the JSON string and applies them */
    private fun applySignatureInfo(signInfo: String) {
        // Colors are read from up to three key spellings, in priority order: camelCase, then
        // capitalized, then upper case. A margin is taken only when it is non-empty, and 0 falls
        // back to the default. Example: {"left":"0","top":"25"} gives left 40 and top 25. A
        // non-numeric margin or a non-boolean LOGO throws a JSONException, which is printed and
        // skips the remaining keys.
        try {
            val jsonObject = JSONObject(signInfo)

            if (jsonObject.has("selectedFontColor")) {
                fontColor = jsonObject.getString("selectedFontColor")
            } else if (jsonObject.has("SelectedFontColor")) {
                fontColor = jsonObject.getString("SelectedFontColor")
            } else if (jsonObject.has("FONT_COLOR")) {
                fontColor = jsonObject.getString("FONT_COLOR")
            }

            if (jsonObject.has("selectedFillTextColor")) {
                fillTextColor = jsonObject.getString("selectedFillTextColor")
            } else if (jsonObject.has("SelectedFillTextColor")) {
                fillTextColor = jsonObject.getString("SelectedFillTextColor")
            }

            if (jsonObject.has("selectedFillColor")) {
                fillColor = jsonObject.getString("selectedFillColor")
            } else if (jsonObject.has("SelectedFillColor")) {
                fillColor = jsonObject.getString("SelectedFillColor")
            } else if (jsonObject.has("FILL_COLOR")) {
                fillColor = jsonObject.getString("FILL_COLOR")
            }

            if (jsonObject.has("selectedLineColor")) {
                lineColor = jsonObject.getString("selectedLineColor")
            } else if (jsonObject.has("SelectedLineColor")) {
                lineColor = jsonObject.getString("SelectedLineColor")
            } else if (jsonObject.has("LINE_COLOR")) {
                lineColor = jsonObject.getString("LINE_COLOR")
            }

            if (jsonObject.has("LOGO")) {
                showLogo = jsonObject.getBoolean("LOGO")
            }

            if (jsonObject.has("left") && jsonObject.getString("left") != "") {
                leftMargin = jsonObject.getInt("left")
                if (leftMargin == 0) leftMargin = 40
            }

            if (jsonObject.has("right") && jsonObject.getString("right") != "") {
                rightMargin = jsonObject.getInt("right")
                if (rightMargin == 0) rightMargin = 40
            }

            if (jsonObject.has("top") && jsonObject.getString("top") != "") {
                topMargin = jsonObject.getInt("top")
                if (topMargin == 0) topMargin = 30
            }

            if (jsonObject.has("bottom") && jsonObject.getString("bottom") != "") {
                bottomMargin = jsonObject.getInt("bottom")
                if (bottomMargin == 0) bottomMargin = 50
            }
        } catch (exception: JSONException) {
            exception.printStackTrace()
        }
    }
}

/**
 * Orders CompanyInfo by companyName ignoring case, so "alpha" sorts before "Beta" and names that
 * differ only in case compare as 0.
 */
object CompanyNameComparator : Comparator<CompanyInfo> {
    override fun compare(a: CompanyInfo, b: CompanyInfo): Int {
        val nameA = a.companyName
        val nameB = b.companyName
        return nameA.compareTo(nameB, ignoreCase = true)
    }
}

/**
 * Writes the member count into memberCountText when memberCompanyId names the fragment's company,
 * using the singular word for counts of 0 or 1. The fragment's binding must be set, or !! throws.
 * Inside CompanyDetailFragment, the private inner class of the same name is the one that code
 * refers to.
 */
class MemberCountListener(private val fragment: CompanyDetailFragment): PermissionSync.CompanyListCallback {
    override fun onCompanyListResult(errorCode: Int, companyListModels: ArrayList<CompanyListModel>) {
        val companyId = fragment.preferences.getString("memberCompanyId", "")
        val companyCount = fragment.preferences.getInt("memberOfCompany", 1)
        if (fragment.companyPk == companyId){
            val member = if (companyCount <= 1) fragment.preferences.getString("MemberKey", "Member") else fragment.preferences.getString("MembersKey", "Members")
            fragment.binding!!.memberCountText.text = "$companyCount $member"
        }
    }
}

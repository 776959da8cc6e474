/*
 * Runs the checkout screen of a sale. It reads the cart, totals, currency, customer and order key
 * from the launching intent, then either shows PaymentFragment or, when openSendReceipt is set,
 * records the sale at once. processPayment does the core work: it writes the customer, invoice,
 * payment, item lines, used taxes and used discounts through SyncDataService, or it adds a payment
 * to an invoice already stored under orderId. startOnlinePayment turns the enabled online methods
 * into a colon-joined code string and passes it to processPayment, whose draft path then opens an
 * online payment page through openPayNow. After a non-draft sale the toolbar buttons change and
 * PaymentSuccessFragment is shown, sometimes after printing or a printer pick. init and
 * loadCompanyDetails fill fields (prefs, companies, currencyCode, orderId, cartItems) that later
 * steps read, so they must run first.
 */
package com.evdedor.orderdialogs

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.evdedor.Invoice.InvoiceExporter
import com.evdedor.Models.TaxModel
import com.evdedor.Print.PrinterSelectionActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ActivityQuery
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.DiscountItem
import com.evdedor.classes.DiscountLoader
import com.evdedor.classes.InvoiceDetailLoader
import com.evdedor.classes.TaxDetailStore
import com.evdedor.classes.TaxRecord
import com.evdedor.miandroid.R
import constants.AppConstants
import paymentfragments.OnlinePaymentFragment
import app.cart.PaymentFragment
import app.cart.PaymentSuccessFragment
import app.model.CartItem
import app.binding.PaymentPosBinding
import app.db.AccessLevel
import app.db.SyncDataService

import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.UUID

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the click listener for its own toolbar images, which init registers on imgBack, imgClose
 * and imgReset.
 */
class PaymentActivity2 : AppCompatActivity(), View.OnClickListener {
    /**
     * Sale total and subtotal come from the intent's "total" and "subtotal" doubles and are 0.0
     * when absent. The total drives the status, the balance and the amount shown on the success
     * screen.
     */
    private var total = 0.0
    private var subtotal = 0.0
    /**
     * Locale name of the sale's currency, taken from the intent. loadCompanyDetails fills it with
     * the company's locale when it is empty, and currencyCode is derived from it.
     */
    private var selectedCurrency = ""
    /**
     * Customer key from the intent. When it is empty, processPayment resolves or creates the
     * placeholder customer and stores that key here.
     */
    private var selectedCustomerPk = ""
    /**
     * Set in init and used for alerts, compound tax parsing, payment method lookup and the payment
     * URL.
     */
    lateinit var allFunction: AllFunction
    lateinit var binding: PaymentPosBinding
    /**
     * Only assigned from the "cartOrderList" extra. The new-invoice path of processPayment
     * iterates it, so a launch that reaches that path needs this extra.
     */
    private lateinit var cartItems: ArrayList<CartItem>
    private lateinit var prefs: SharedPreferences
    /**
     * Readable from outside but only replaced by loadCompanyDetails. Later code reads companies[0]
     * for company keys, notes, terms and companyFax.
     */
    lateinit var companies: ArrayList<CompanyProfile>
        private set
    /**
     * Currency code looked up for selectedCurrency. It is checked for PayPal support and sent in
     * the payment URL, and it stays null if loadCompanyDetails fails before setting it.
     */
    private var currencyCode: String? = null
    private lateinit var taxes: ArrayList<TaxRecord>
    /**
     * When true, the amount screen is skipped and the sale is recorded at once with nothing paid.
     * On the existing-invoice path it also stops a payment from being added.
     */
    private var openSendReceipt = false
    /**
     * Invoice key: "ORD-" plus a random UUID, replaced by a non-empty "orderPK" extra. The invoice
     * and the payment, line, tax and discount rows that processPayment writes for it refer to this
     * key.
     */
    private var orderId = ""
    /**
     * Holds the success-screen arguments while PrinterSelectionActivity is open, so
     * onActivityResult can show that screen afterwards.
     */
    private var pendingBundle: Bundle? = null
    /**
     * Key passed to DiscountLoader for the order-level discount; an empty value means no order
     * discount is applied.
     */
    private var mainDiscount = ""
    /**
     * Print flags kept as text. Automatic printing happens only when both equal "1".
     */
    private var thermalPrintEnabled = "0"
    private var autoPrintEnabled = "0"
    /**
     * Passed unchanged into the success screen's arguments.
     */
    private var from = ""
    /**
     * Filled in init and passed to buildPaymentUrl when the online payment page is opened.
     */
    private var decimalPlacesRoundId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this call comes ahead of
        // setContentView below.
        requestWindowFeature(Window.FEATURE_ACTION_BAR)
        // Apply theme before super.onCreate
        AllFunction.applyTheme(this)
        super.onCreate(savedInstanceState)
        // Dialog mode floats the screen over a dimmed backdrop at three quarters of the display
        // height and half its width. For example, a 2000x1200 pixel display gives a 1500x600
        // window.
        if (AllFunction.isDialogMode(this)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )

            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            val height = dm.heightPixels
            val width = dm.widthPixels

            val wlp = window.attributes
            wlp.alpha = 1.0f
            wlp.dimAmount = 0.5f
            wlp.height = height - height / 4
            wlp.width = width - width / 2

            val statusBarHeight = AllFunction.getStatusBarHeight(this)
            // Moves the window up by half the status bar height; for example, a 48 px bar gives y
            // = -24.
            val yOffset = -(statusBarHeight / 2)

            wlp.y = yOffset

            window.attributes = wlp
            // setLayout is given the same computed size, so the window takes those dimensions.
            window.setLayout(wlp.width, wlp.height)
        }
        setContentView(R.layout.activity_payment_pos)
        binding = PaymentPosBinding.inflate(layoutInflater)
        // The view set last is the one shown, and the binding's root is the view tree that the
        // toolbar fields in binding refer to.
        setContentView(binding.root)
        init()
    }

    /**
     * Wires the toolbar, reads the print settings, intent extras, company data and taxes, then
     * picks the first screen. The other methods depend on the fields it fills.
     */
    private fun init() {
        supportActionBar?.hide()
        binding.imgBack.setOnClickListener(this)
        binding.imgClose.setOnClickListener(this)
        binding.imgReset.setOnClickListener(this)
        // The localized labels and the company and user keys read below all come from this
        // preferences file.
        prefs = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        allFunction = AllFunction(this)

        // Decimal places round id is the first comma-separated value
        val decimalPlaces = AllFunction.toDecimalPlacesRoundID()
        // Splitting a string that has no comma yields the whole string, so such a value is kept as
        // it is.
        decimalPlacesRoundId = decimalPlaces.split(",")[0]
        val syncService = SyncDataService(this)
        // The service is initialized before any read and its cache is cleared after the last one,
        // the same pattern processPayment follows.
        syncService.ensureInitialized()

        // Each print flag is read first from the setting at (0, 4), then from (1, 4). Only when
        // neither has a value does the fixed POS package name decide, giving "1" for that package
        // and "0" for any other.
        thermalPrintEnabled = if (syncService.hasValue(0, 4, "thermal_print"))
            syncService.getIntSetting(0, 4, "thermal_print").toString()
        else if (syncService.hasValue(1, 4, "thermal_print"))
            syncService.getIntSetting(1, 4, "thermal_print").toString()
        else if (packageName == "com.evdedor.posandroid") "1" else "0"

        autoPrintEnabled = if (syncService.hasValue(0, 4, "auto_print"))
            syncService.getIntSetting(0, 4, "auto_print").toString()
        else if (syncService.hasValue(1, 4, "auto_print"))
            syncService.getIntSetting(1, 4, "auto_print").toString()
        else if (packageName == "com.evdedor.posandroid") "1" else "0"
        syncService.clearCache()
        val extras = intent
        val random = UUID.randomUUID()
        // A fresh key is made on every launch, so without "orderPK" processPayment finds no stored
        // invoice and takes the new-invoice path.
        orderId = "ORD-$random"

        if (extras != null) {
            @Suppress("UNCHECKED_CAST")
            if (extras.getSerializableExtra("cartOrderList") != null)
                cartItems = extras.getSerializableExtra("cartOrderList") as ArrayList<CartItem>
            mainDiscount = extras.getStringExtra("mainDiscount") ?: ""
            // Blank orderPK and from values keep their defaults, because an ignore-case comparison
            // with "" only tests for emptiness.
            if (extras.getStringExtra("orderPK") != null && !extras.getStringExtra("orderPK").equals("", true))
                orderId = extras.getStringExtra("orderPK")!!
            if (extras.getStringExtra("from") != null && !extras.getStringExtra("from").equals("", true))
                from = extras.getStringExtra("from")!!
            total = extras.getDoubleExtra("total", 0.0)
            openSendReceipt = extras.getBooleanExtra("openSendReceipt", false)
            subtotal = extras.getDoubleExtra("subtotal", 0.0)
            if (extras.getStringExtra("selectedCurrency") != null)
                selectedCurrency = extras.getStringExtra("selectedCurrency")!!
            if (extras.getStringExtra("selectedCustomerPK") != null)
                selectedCustomerPk = extras.getStringExtra("selectedCustomerPK")!!
        }
        // Company data loads before the taxes and before the first screen, since the currency
        // values and company settings are set there.
        loadCompanyDetails()
        // Keeps all tax records so that parseCompoundTaxes can split compound taxes per line
        // later.
        taxes = TaxDetailStore().loadTaxes(this@PaymentActivity2, "ALL", "", "")
        // The amount screen receives the total, currency and customer, and the toolbar title is
        // set to the localized "PaymentKey" text.
        if (!openSendReceipt) {
            val bundle = Bundle()
            bundle.putDouble("total", total)
            bundle.putString("selectedCurrency", selectedCurrency)
            bundle.putString("selectedCustomerPK", selectedCustomerPk)
            showFragment(PaymentFragment(), bundle)
            setPaymentButtonText(prefs.getString("PaymentKey", "Payment"))
        } else {
            // Send-receipt launches record the sale immediately with nothing paid, not as a draft
            // and with no method string, so the success flow runs without user input.
            processPayment(0.0, "", false, "")
        }
    }

    /**
     * Loads the current company (key from prefs, "1" by default), publishes its currency symbol,
     * code and locale into AppConstants, and runs initCompanySettings. Any exception is only
     * logged, leaving companies as an empty list if loading failed. Code that later reads
     * companies[0] relies on at least one company being returned here.
     */
    fun loadCompanyDetails() {
        val companyDao = CompanyDetailLoader()
        companies = ArrayList()
        try {
            val currentCompanyId =
                prefs.getString(AppConstants.currentCompanyKey, "1")
            companies = companyDao.getCompanyDetails(this, currentCompanyId, "")

            // Set currency
            val countryCode = AllFunction.getCurrencyDetails(companies[0].localeName)
            // getCurrencyDetails is read as [symbol, code]; index 0 goes to the symbol and index 1
            // to the code.
            AppConstants.currencySymbol = countryCode[0]
            AppConstants.currencyCode = countryCode[1]
            // A sale handed no currency is made, shown and saved in the company's.
            if (selectedCurrency.equals("", true)) selectedCurrency = companies[0].localeName
            // currencyCode follows the sale currency, which may differ from the company currency
            // published just above.
            currencyCode = AllFunction.getCurrencyDetails(selectedCurrency)[1]
            AppConstants.localeName = companies[0].localeName
            // A separate AllFunction instance is used here; the allFunction field is not changed.
            val allFunction = AllFunction(this)
            allFunction.initCompanySettings(
                this,
                companies[0].companyAddress,
                companies[0].companyId
            )
        } catch (e: Exception) {
            Log.e("Tab3", "getCompanyFromDB()$e")
        }
    }

    /**
     * Builds the payment-details JSON stored with a new invoice. It holds empty billing and
     * secondary address objects, fixed flags, the online method codes as payment_str and
     * isroundoff as "1" or "0". For example, roundOff true with "1:7" stores payment_str "1:7" and
     * isroundoff "1". It returns "" if building fails, and openPayNow reads a key of the same
     * name, isroundoff, back from the invoice JSON.
     */
    fun buildPaymentJson(roundOff: Boolean, paymentStr: String): String {
        var details = ""
        try {
            val taxItem = JSONObject()
            taxItem.put("itemCode", "")
            taxItem.put("manageStockValue", "")
            val paymentDetails = JSONObject()
            val secondaryAddress = JSONObject()
            val billingAddress = JSONObject()
            billingAddress.put("Zip", "")
            billingAddress.put("Street2", "")
            billingAddress.put("City", "")
            billingAddress.put("State", "")
            billingAddress.put("Country", "")
            billingAddress.put("Street1", "")
            secondaryAddress.put("Zip", "")
            secondaryAddress.put("Street2", "")
            secondaryAddress.put("City", "")
            secondaryAddress.put("State", "")
            secondaryAddress.put("Country", "")
            secondaryAddress.put("Street1", "")
            paymentDetails.put("Secondary_Add", secondaryAddress)
            paymentDetails.put("Billing", "0")
            paymentDetails.put("Secondary", "0")
            paymentDetails.put("Billing_Add", billingAddress)
            paymentDetails.put("Percentage", true)
            paymentDetails.put("depositeAmount", "")
            paymentDetails.put("payment_str", paymentStr)
            if (roundOff)
                paymentDetails.put("isroundoff", "1")
            else
                paymentDetails.put("isroundoff", "0")
            details = paymentDetails.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return details
    }

    @Suppress("SameParameterValue")
    fun setBackButtonVisibility(visibility: Int) {
        binding.imgBack.visibility = visibility
    }

    /**
     * Acts on imgReset, the view whose click resets the amount screen. processPayment hides it
     * after a sale, and openPayNow hides it before the online page.
     */
    fun setCloseButtonVisibility(visibility: Int) {
        binding.imgReset.visibility = visibility
    }

    /**
     * Records a sale and moves the screen on. It first makes sure a customer exists. For a new
     * orderId it saves the invoice, an optional payment, the order discount, and the item lines
     * with their taxes and item discounts; for an existing invoice it only adds a payment and
     * updates the amounts. Afterwards, a non-draft sale shows the success screen (printing first
     * when enabled), and a draft with money outstanding opens the online payment page.
     * paymentMethods is the code string from startOnlinePayment, or "" for the other calls.
     */
    @Suppress("DEPRECATION")
    fun processPayment(
        paidAmount: Double,
        paymentType: String,
        isDraft: Boolean,
        paymentMethods: String,
    ) {
        // SyncDataService for all data operations
        val syncService = SyncDataService(this)
        syncService.ensureInitialized()

        // One millisecond timestamp string serves as the created and updated date, and through
        // toLong as the record time, for the rows written below.
        val currentDateFormat = Calendar.getInstance().timeInMillis.toString()

        // Check if invoice exists - use InvoiceDetailLoader for read operations
        val invoiceHelper = InvoiceDetailLoader()
        var invoiceExist = false
        // Any invoice already stored under orderId switches the method to adding a payment instead
        // of creating records.
        val invoiceList = invoiceHelper.loadInvoiceDetails(
            this,
            orderId,
            "",
            "",
            "",
            "",
            "",
            0
        )
        if (invoiceList.size > 0) invoiceExist = true
        var customerEmail = ""
        var customerRegion = ""
        // Without a chosen customer, the company-specific placeholder or the generic one is reused
        // when found. Its taxNumber becomes customerEmail for the success screen, and its region
        // goes to the payment URL.
        if (selectedCustomerPk.equals("", true)) {
            val activityQuery = ActivityQuery()
            val customers = activityQuery.loadPeopleDetails(
                this,
                "unknowncustomer_${prefs.getString(AppConstants.currentCompanyKey, "1")}," +
                        "unknowncustomer",
                "POS", ""
            )
            if (customers.size > 0) {
                selectedCustomerPk = customers[0].pk ?: ""
                customerEmail = customers[0].taxNumber ?: ""
                customerRegion = customers[0].region ?: ""
            } else {
                // When no placeholder is found, "unknowncustomer_<company id>" named "Unknown
                // Customer" is inserted in the sale currency, together with an activity row, so
                // later sales find and reuse it.
                selectedCustomerPk =
                    "unknowncustomer_${prefs.getString(AppConstants.currentCompanyKey, "1")}"

                // Save customer
                syncService.insertPeople(
                    selectedCustomerPk,
                    1,
                    1,
                    "",
                    0,
                    0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "Unknown Customer",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "Cactive",
                    selectedCurrency,
                    prefs.getString("current_user_id", ""),
                    AppConstants.userRole,
                    currentDateFormat.toLong(),
                    prefs.getString(AppConstants.currentCompanyKey, ""),
                    "0",
                    "",
                    false,
                    "0",
                    0,
                    0,
                    0.0,
                    0
                )

                // Save activity
                val activityID = "ACT-${UUID.randomUUID()}"
                syncService.insertActivity(
                    activityID,
                    prefs.getString(AppConstants.currentCompanyKey, "1"),
                    selectedCustomerPk,
                    AccessLevel.customerLevel(),
                    AccessLevel.userLevel(),
                    "Unknown Customer", "", "", "", "",
                    0, 0,
                    Calendar.getInstance().timeInMillis, // Unix timestamp
                    0,
                    false,
                    0
                )
            }
        }
        // Calculate initial balance
        var status = "Partial"
        // Worked case: total 100 with 40 paid gives balanceDue 60. A draft resets it to 0 further
        // down.
        var balanceDue: Double = total - paidAmount
        var orderNumber = ""
        var paymentAmount: String
        val paymentId: String
        if (!invoiceExist) {
            // New invoice
            val discountLoader = DiscountLoader()
            var roundOff = false
            // Round-off comes from the setting at (1, 2) and defaults to off; it only flows into
            // the payment JSON.
            roundOff = if (syncService.hasValue(1, 2, "Round_Off"))
                AllFunction.isRoundOffEnabled(syncService.getIntSetting(1, 2, "Round_Off"))
            else false

            // Determine status
            if (paidAmount > 0 && paidAmount < total) {
                status = "Partial"
            } else if (paidAmount == total) {
                status = "Draft"
            } else {
                status = "Paid"
            }
            if (isDraft) {
                status = "Draft"
                balanceDue = 0.0
            }

            // Generate invoice number
            AppConstants.lockInvoiceNumber = true
            orderNumber = syncService.nextInvoiceNumber("2")
            if (orderNumber.equals("", ignoreCase = true)) {
                orderNumber = "1"
            }
            AppConstants.lockInvoiceNumber = false
            var discountCode = ""
            var discount = ""
            var discountAmount = 0.0
            // Order discount: a note containing "1" makes the type "P|N", otherwise "A|N", and an
            // empty subtitle counts as "0". The note must be non-null and the subtitle must parse
            // as a double, or these lines throw.
            if (!mainDiscount.equals("", true)) {
                val taxModels = discountLoader.loadTaxes(
                    this,
                    mainDiscount
                )
                if (taxModels.size > 0) {
                    discountCode = if (taxModels[0].note!!.contains("1")) {
                        "P|N"
                    } else {
                        "A|N"
                    }
                    discount =
                        if (taxModels[0].subtitle.equals("", true)) "0" else taxModels[0].subtitle ?: ""
                    discountAmount = discount.toDouble()
                    val orderDiscount = if (taxModels[0].note.equals("1", true)) {
                        "1"
                    } else {
                        "0"
                    }

                    val usedDiscountPK =
                        "USEDDIS-" + UUID.randomUUID()
                    // The used order discount is saved against orderId with the literal 1, while
                    // the item discounts further down use the line key and 7.
                    syncService.saveSettingDetail(
                        usedDiscountPK,
                        taxModels[0].value,
                        discount,
                        orderDiscount,
                        orderId,
                        1,
                        taxModels[0].name,
                        prefs.getString(AppConstants.currentCompanyKey, ""),
                        prefs.getString("current_user_id", ""),
                        AppConstants.userRole,
                        false
                    )
                }
            }
            val paymentJson = buildPaymentJson(
                roundOff,
                paymentMethods
            )
            // Save estimate
            val companyNotes = companies.let {
                if (it.size > 0) companies[0].invoiceNotes else ""
            }
            val companyTerms = companies.let {
                if (it.size > 0) companies[0].invoiceTerms else ""
            }
            // The invoice row stores paidAmount, balanceDue, the order discount, subtotal and
            // total as computed above, with the draft flag written as 1 or 0.
            syncService.saveInvoice(
                orderId,        // order_pk
                1,
                1,
                1,
                if (isDraft) 1 else 0,               // isDraft
                selectedCustomerPk,             // people_pk
                currentDateFormat,
                currentDateFormat,
                paidAmount,               // paid_amount
                balanceDue,               // balance_due
                discountAmount,           // discount
                subtotal,                 // sub_total
                total,              // total
                discountCode,             // discount_type
                "",
                paymentJson,          // taxandroundoff
                status,                   // status
                companyNotes,              // note - from company
                orderNumber,              // order_number
                "",
                "active",                 // active
                "",
                companyTerms,             // terms - from company
                selectedCurrency,
                prefs.getString("current_user_id", ""),
                AppConstants.userRole,
                currentDateFormat.toLong(),
                false,
                0.0,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                2,
                "",
                0,
                0,
                "",
                0.0,
                0.0,
                0.0,
                0
            )
            // Adds an activity row for the invoice that carries the order number and the customer
            // key.
            val activityPK = "ACT-${UUID.randomUUID()}"
            syncService.insertActivity(
                activityPK,
                prefs.getString(AppConstants.currentCompanyKey, "1"),
                orderId,
                AccessLevel.invoiceLevel(),
                AccessLevel.userLevel(),
                orderNumber, selectedCustomerPk, "", "", "",
                0, 0,
                Calendar.getInstance().timeInMillis,
                0,
                false,
                0
            )
            // A payment row is written only for non-drafts whose balance is not negative.
            // Overpaying, such as 120 against 100, gives -20 and writes no payment.
            if (!isDraft && balanceDue >= 0) {
                paymentId = "PAY-${UUID.randomUUID()}"
                val newOrderNumber = syncService.getDefaultCurrency()
                paymentAmount = newOrderNumber

                // Save payment
                syncService.savePayment(
                    paymentId,
                    1,
                    1,
                    currentDateFormat,
                    balanceDue,               // balance
                    "",
                    paymentType,              // payment_type
                    "",
                    prefs.getString("current_user_id", ""),
                    AppConstants.userRole,
                    currentDateFormat.toLong(),
                    false,
                    paymentAmount,
                    orderId, selectedCustomerPk, 0 ,0
                )

                // Update payment state
                syncService.updateActivityState(paymentId, 0, false, 0, 0)

                // Save payment activity
                val paymentActivityPK = "ACT-${UUID.randomUUID()}"
                syncService.insertActivity(
                    paymentActivityPK,
                    prefs.getString(AppConstants.currentCompanyKey, "1"),
                    paymentId,
                    AccessLevel.paymentLevel(),
                    AccessLevel.userLevel(),
                    newOrderNumber, selectedCustomerPk, orderNumber, "", "",
                    0, 0,
                    Calendar.getInstance().timeInMillis,
                    0,
                    false,
                    0
                )
            }

            // Save orderData items
            val list = cartItems.size
            for (j in 0 until list) {
                cartItems[j].primaryKey =
                    "ITEM-" + UUID.randomUUID()


                var itemDiscount: DiscountItem? = null
                var lineDiscount = "0"
                var lineIsPercentage = "0"
                // With no item discount found, or none picked for the line, the line's discount flag
                // is "1" and the value "0".
                if (!cartItems[j].itemId.toString().equals("", true)) {


                    // Only the first discount record returned for the item's id is used.
                    val taxModels = discountLoader.loadTaxes(
                        this,
                        cartItems[j].itemId.toString()
                    )
                    if (taxModels.size > 0) {
                        itemDiscount = taxModels[0]

                        lineIsPercentage = if (itemDiscount.note.equals("1", true)) {
                            "1"
                        } else {
                            "0"
                        }

                        lineDiscount =
                            if (itemDiscount.subtitle.equals("", true)) "0" else itemDiscount.subtitle ?: ""
                    } else {
                        lineIsPercentage = "1"
                    }
                } else {
                    lineIsPercentage = "1"
                }

                // Save arrangement
                val totalPrice = cartItems[j].price!!.toDouble() * cartItems[j].quantity!!.toDouble()
                // j is the line's position, so the saved lines keep cart order.
                syncService.saveItemLine(
                    cartItems[j].primaryKey,           // primarykey
                    1,
                    1,
                    j,
                    lineIsPercentage,
                    "",
                    orderId,  // Order_PK
                    cartItems[j].productPk,       // the product the line sells
                    lineDiscount,                      // discount
                    cartItems[j].quantity,     // qty
                    totalPrice.toString(),         // totalcost
                    cartItems[j].price,          // cost
                    cartItems[j].unit,             // unit
                    "",
                    cartItems[j].code,
                    prefs.getString("current_user_id", ""),
                    AppConstants.userRole,
                    currentDateFormat.toLong(),
                    false,
                    "",
                    "",
                    0,
                    0,
                    0.0,
                    "",
                    "",
                    0.0
                )

                // Parse and save taxes
                val taxIds = AllFunction.splitTaxIds(cartItems[j].taxIds.toString())
                val taxLoader = TaxDetailStore()
                val result = ArrayList<TaxModel>()
                val taxAccum = java.util.ArrayList<String>()
                val countJson = JSONArray()
                val listTax = taxIds.size
                for (k in 0 until listTax) {
                    val tax = taxLoader.loadTaxes(this, "", taxIds[k], "")
                    if (tax.size > 0) {

                        result.add(
                            TaxModel(
                                tax[0].primaryKey ?: "",
                                "",
                                tax[0].name ?: "",
                                tax[0].percentage.toDouble(),
                                tax[0].type, cartItems[j].taxItemKey,
                                0.0, 0.0,
                                tax[0].extra2 ?: ""
                            )
                        )
                    }
                }
                // For each found tax, its parent key goes into countJson. A "G" tax whose extra2
                // is longer than 5 characters is expanded by parseCompoundTaxes into parts; each
                // part is saved as its own used-tax row and its parent key goes into taxAccum. Any
                // other tax adds its own parent key instead. In both cases the tax itself is then
                // saved below.
                for (tax in result) {
                    countJson.put(tax.parentTaxPk)
                    if (tax.percentage == "G") {
                        if (!tax.extra2.isNullOrEmpty() && tax.extra2.length > 5) {
                            val compoundPercentages =
                                allFunction.parseCompoundTaxes(
                                    tax.extra2,
                                    taxes, tax.taxType
                                )!!
                            compoundPercentages.forEach {
                                taxAccum.add(it.parentTaxPk)
                                val utaxid = "UTAX-" + UUID.randomUUID()

                                // The current user id must parse as an integer, or toInt throws
                                // here and in the row below.
                                syncService.insertUsedTaxRecord(
                                    utaxid,
                                    "",
                                    prefs.getString(AppConstants.currentCompanyKey, "1"),
                                    "",
                                    "",
                                    orderId,
                                    "",
                                    it.parentTaxPk,
                                    it.percentageDec,
                                    it.taxName,
                                    it.percentage,
                                    cartItems[j].taxItemKey,
                                    "",
                                    Calendar.getInstance().timeInMillis.toString(),
                                    prefs.getString("current_user_id", "0")!!.toInt(),
                                    Calendar.getInstance().timeInMillis,
                                    Calendar.getInstance().timeInMillis.toString(),
                                    0,
                                    false,
                                    "",
                                    "",
                                    0,
                                    0,
                                    it.total,
                                    it.taxOnAmount
                                )

                            }
                        }
                    } else {
                        taxAccum.add(tax.parentTaxPk)
                    }
                    // A tax that already holds a key first has that key's activity updated for
                    // this order, then receives a new "UTAX-" key for the row saved below.
                    if (tax.taxPk != "") {
                        syncService.updateActivity(
                            1,
                            tax.taxPk,
                            orderId
                        )
                        tax.taxPk = ""
                    }
                    tax.taxPk = "UTAX-" + UUID.randomUUID()
                    syncService.insertUsedTaxRecord(
                        tax.taxPk,
                        "",
                        prefs.getString(AppConstants.currentCompanyKey, "1"),
                        "",
                        "",
                        orderId,
                        "",
                        tax.parentTaxPk,
                        tax.percentageDec,
                        tax.taxName,
                        tax.percentage,
                        cartItems[j].taxItemKey,
                        "",
                        Calendar.getInstance().timeInMillis.toString(),
                        prefs.getString("current_user_id", "0")!!.toInt(),
                        Calendar.getInstance().timeInMillis,
                        Calendar.getInstance().timeInMillis.toString(),
                        0,
                        false,
                        tax.extra2,
                        "",
                        0,
                        0,
                        tax.total,
                        tax.taxOnAmount
                    )

                }
                // Update project with tax
                val taxObj = org.json.JSONObject()
                // The line's tax summary is {"Tax1": [parent keys], "taxType": the first tax's
                // type}, or "" when no tax was found. taxAccum is stored in ArrayList text form,
                // for example "[T1, T2]".
                val orderData = if (countJson.length() > 0) {

                    taxObj.put("Tax1", countJson)
                    taxObj.put("taxType", result[0].taxType)
                    taxObj.toString()
                } else ""

                syncService.updateDocumentFields(
                    cartItems[j].primaryKey,
                    taxAccum.toString(),
                    orderData
                )
                // Links the line key to the item's id.
                syncService.updateSettingValue(cartItems[j].primaryKey, cartItems[j].itemId)
                // An item discount found above is saved against the line key with the literal 7.
                // Its flag is "1" only when the note is exactly "1", and an empty subtitle is
                // stored as "0".
                if (itemDiscount!= null) {

                    val discountItem = if (itemDiscount.note.equals("1", true)) {
                        "1"
                    } else {
                        "0"
                    }

                    // Save discount
                    val discount = if (itemDiscount.subtitle.equals("", true)) "0" else itemDiscount.subtitle ?: ""
                    val usedDiscountPK =
                        "USEDDIS-" + UUID.randomUUID()
                    syncService.saveSettingDetail(
                        usedDiscountPK,
                        itemDiscount.value,
                        discount,
                        discountItem,
                        cartItems[j].primaryKey,
                        7,
                        itemDiscount.name,
                        prefs.getString(AppConstants.currentCompanyKey, ""),
                        prefs.getString("current_user_id", ""),
                        AppConstants.userRole,
                        false
                    )
                }
            }
        } else {
            // Update existing invoice
            orderNumber = invoiceList[0].prefix!!
            if (!isDraft && !openSendReceipt && balanceDue >= 0) {
                // Add payment
                val uniqueDeliveryID = UUID.randomUUID()
                val userId = prefs.getString("current_user_id", "")
                val paymentPk = "PAY-${uniqueDeliveryID}"
                val selectedCurrency = syncService.getDefaultCurrency()
                paymentId = paymentPk
                // Save payment to database
                syncService.savePayment(
                    paymentPk,
                    1,
                    1,
                    currentDateFormat,
                    balanceDue,
                    "",
                    paymentType,
                    "",
                    userId,
                    AppConstants.userRole,
                    currentDateFormat.toLong(),
                    false,
                    selectedCurrency,
                    orderId,
                    selectedCustomerPk,
                    0,0
                )

                syncService.updateActivityState(paymentPk, 0, false, 0, 0)

                // Amounts come from the stored invoice: newPaid adds balanceDue to terms and is
                // compared with headerText. For example, terms 30, balanceDue 20 and headerText
                // 100 give newPaid 50, balance 50 and Partial; newPaid of 100 or more gives
                // balance 0 and Paid.
                val totalAmount = invoiceList[0].terms!!.toDouble()
                val paidAmount = invoiceList[0].headerText!!.toDouble()
                val newPaid = totalAmount + balanceDue
                var balance = 0.0
                var updatedStatus = "Paid"
                if (newPaid < paidAmount) {
                    // Partial payment
                    balance = paidAmount - newPaid
                    updatedStatus = "Partial"
                } else {
                    // Fully paid
                    balance = 0.0
                }
                syncService.updateAmounts(
                    orderId, balance,
                    newPaid, updatedStatus
                )
            }
        }
        // Clears the cache once all writes are done, before any screen change.
        syncService.clearCache()
        // The success bundle's paidAmount is total minus the amount given, or the whole total in
        // send-receipt mode. For example, total 100 with 40 paid sends 60.
        if (!isDraft) {
            val bundle = Bundle()
            if (!openSendReceipt) bundle.putDouble("paidAmount", total - paidAmount)
            else bundle.putDouble("paidAmount", total)
            bundle.putString("orderID", orderId)
            bundle.putString("orderNumber", orderNumber)
            bundle.putString("selectedCurrency", selectedCurrency)
            bundle.putString("customerEmail", customerEmail)
            bundle.putString("from", from)
            // Toolbar after a sale: imgBack and imgReset are hidden, imgClose is shown, and the
            // title is set to the localized complete text.
            setBackButtonVisibility(View.GONE)
            setResetButtonVisibility(View.VISIBLE)
            setCloseButtonVisibility(View.GONE)
            setPaymentButtonText(prefs.getString("CompleteKey", "Complete"))
            AllFunction.refreshCompanyData(this)

            // Printing needs both flags equal to "1". When getInvoicePeopleByType("ALL", 1)
            // returns exactly one entry and no printer is saved, PrinterSelectionActivity opens
            // and the bundle waits in pendingBundle. Otherwise printing starts right away, and the
            // success screen follows in both cases.
            if (thermalPrintEnabled.equals("1", ignoreCase = true)) {
                if (autoPrintEnabled.equals("1", ignoreCase = true)) {
                    val syncService = SyncDataService(this)
                    syncService.ensureInitialized()

                    val people =
                        syncService.getInvoicePeopleByType("ALL", 1)
                    val printStatus = prefs.getString("selected_printer", "")

                    if (people.size == 1 && (printStatus == null || printStatus.equals("", ignoreCase = true))) {
                        val printBundleTemp = Bundle()
                        pendingBundle = bundle
                        val intent = Intent(this, PrinterSelectionActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        // 12345 is the request code that onActivityResult checks before resuming
                        // printing.
                        startActivityForResult(intent, 12345)
                    } else {

                        printThenNavigate(bundle)
                    }
                    syncService.clearCache()
                } else {
                    showFragment(PaymentSuccessFragment(), bundle)
                }
            } else {
                showFragment(PaymentSuccessFragment(), bundle)
            }
        } else {
            // Drafts show no success screen. The online payment page opens only when money
            // remains; for example, total 100 with 30 paid opens it for 70.
            val remainingAmount = total - paidAmount
            if (remainingAmount > 0.0) {
                openPayNow(paymentMethods, orderId, customerEmail, customerRegion, remainingAmount)
            }
        }
    }

    /**
     * Reloads the invoice and reads its round-off flag, then rounds headerText and terms and takes
     * their difference as the amount due. A non-zero amount fetches the Firebase messaging token,
     * and only on success shows OnlinePaymentFragment with a URL from buildPaymentUrl. A zero
     * amount shows the amount-required alert instead. invoices[0] must exist, or the indexing
     * throws.
     */
    private fun openPayNow(
        paymentMethods: String,
        orderPk: String,
        customerEmail: String,
        customerRegion: String,
        amount: Double
    ) {
        val invoices = InvoiceDetailLoader().loadInvoiceDetails(this, orderPk, "", "", "", "", "", 1)
        var roundOff: Int
        // A missing key, bad JSON or a non-string value all fall back to round-off 0.
        try {
            val details = JSONObject(invoices[0].extraJson)
            roundOff = if (details.has("isroundoff")) {
                AllFunction.stringToInt(details.getString("isroundoff"))
            } else {
                0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            roundOff = 0
        }
        val invoiceTotal = AllFunction.roundAmount(this, "", invoices[0].headerText, roundOff)[0]
        val invoicePaid = AllFunction.roundAmount(this, "", invoices[0].terms, roundOff)[0]
        // With both values rounded, headerText 100 and terms 30 give an amount due of 70.0.
        val amountDue = invoiceTotal.toDouble() - invoicePaid.toDouble()
        val invoiceItems = AllFunction.buildInvoiceItems(invoices, roundOff, amount)
        if (amountDue != 0.0) {
            // The token's value is not used; the task's success is what opens the page, and a
            // failed task shows nothing.
            val token: Task<String> = FirebaseMessaging.getInstance().token
            token.addOnSuccessListener { _ ->
                setPaymentButtonText(prefs.getString("PayNowKey", "Pay Now"))
                setCloseButtonVisibility(View.GONE)
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    allFunction.buildPaymentUrl(
                        paymentMethods,
                        currencyCode,
                        companies[0].companyFax,
                        "yes",
                        invoiceItems,
                        AppConstants.customerEmail,
                        customerRegion,
                        decimalPlacesRoundId,
                        false
                    )
                )
                // The email passed on is AppConstants.customerEmail, the same value given to
                // buildPaymentUrl.
                bundle.putString("customerEmail", AppConstants.customerEmail)
                showFragment(OnlinePaymentFragment(), bundle)
            }
        } else {
            allFunction.showAlertDialog(
                this, prefs.getString("AlertKey", "Alert"),
                prefs.getString("AmountRequired", "Amount is required."),
                prefs.getString("OkeyKey", "OK"), "no", false, false, "no",
                { dialogInterface, i ->
                    cancelAmountDialog(dialogInterface, i)
                }, null, null, false
            )
        }
    }

    /**
     * Closes the amount-required alert; the button index is ignored.
     */
    private fun cancelAmountDialog(dialogInterface: DialogInterface, @Suppress("unused") i: Int) {
        dialogInterface.cancel()
    }

    /**
     * Requires a network connection. Builds staticMethod, a colon-joined list of method codes,
     * adding each online method that paymentMethodStr lists and whose company key is set, in this
     * order: PayPal 2, PayPal Checkout 4, Stripe 1, Apple Pay 9, Square 10, Braintree 5, UPI 7,
     * Custom 6, Google Pay 8, Razorpay 25. For example, Stripe and UPI set up gives "1:7". A
     * non-empty result is passed to processPayment; an empty one shows the setup alert.
     */
    fun startOnlinePayment(paidAmount: Double, paymentType: String, isDraft: Boolean) {
        if (AllFunction.isNetworkAvailable(this)) {
            var paymentMethodStr = allFunction.getPaymentMethods(paymentType)
            var allow = true
            var staticMethod = ""
            // contains is case-sensitive, so each method is matched in both lowercase and display
            // form. "paypalcheckout" also contains "paypal", so it enters this block too.
            if (paymentMethodStr.contains("paypal") || paymentMethodStr.contains("Paypal")) {
                // A non-empty companyFax counts as PayPal being set up. An unsupported currency
                // then blocks all online payment and shows the PayPal currency alert.
                if (!companies[0].companyFax.equals("", true)) {
                    // PayPal is setup, check currency support
                    if (AllFunction.isCurrencySupported(currencyCode)) {
                        staticMethod = "2"
                    } else {
                        allow = false
                    }
                }
            }
            if (allow) {
                if (paymentMethodStr.contains("paypalcheckout") || paymentMethodStr.contains("Paypal Checkout")) {
                    // The set-up state of each other method is a prefs string keyed by company id
                    // and a suffix; for example, company 3 and PayPal Checkout read "3_4".
                    if (!prefs.getString("${companies[0].companyId}_4", "").equals("", true)) {
                        // PayPal Checkout is setup, check currency support
                        if (AllFunction.isCurrencySupported(currencyCode)) {
                            staticMethod = if (staticMethod.equals("", true)) {
                                "4"
                            } else {
                                "$staticMethod:4"
                            }
                        } else {
                            allow = false
                        }
                    }
                }
                if (allow) {
                    if (paymentMethodStr.contains("stripe") || paymentMethodStr.contains("Stripe")) {
                        if (!prefs.getString("${companies[0].companyId}_1", "").equals("", true)) {
                            // Stripe is setup
                            staticMethod = if (staticMethod.equals("", true)) {
                                "1"
                            } else {
                                "$staticMethod:1"
                            }
                        }
                    }
                    if (paymentMethodStr.contains("apple pay") || paymentMethodStr.contains("Apple Pay")) {
                        if (!prefs.getString("${companies[0].companyId}_9", "").equals("", true)) {
                            // Apple Pay is setup
                            staticMethod = if (staticMethod.equals("", true)) {
                                "9"
                            } else {
                                "$staticMethod:9"
                            }
                        }
                    }
                    if (paymentMethodStr.contains("square") || paymentMethodStr.contains("Square")) {
                        if (!prefs.getString("${companies[0].companyId}_10", "").equals("", true)) {
                            // Square is setup
                            staticMethod = if (staticMethod.equals("", true)) {
                                "10"
                            } else {
                                "$staticMethod:10"
                            }
                        }
                    }
                    if (paymentMethodStr.contains("braintree") || paymentMethodStr.contains("Braintree")) {

                        if (!prefs.getString("${companies[0].companyId}_5", "").equals("", true)) {
                            // Braintree is setup
                            staticMethod = if (staticMethod.equals("", true)) {
                                "5"
                            } else {
                                "$staticMethod:5"
                            }
                        }
                    }
                    if (paymentMethodStr.contains("upi") || paymentMethodStr.contains("UPI")) {
                        if (!prefs.getString("${companies[0].companyId}_7", "").equals("", true)) {
                            // UPI is setup
                            staticMethod = if (staticMethod.equals("", true)) {
                                "7"
                            } else {
                                "$staticMethod:7"
                            }
                        }
                    }
                    if (paymentMethodStr.contains("custom") || paymentMethodStr.contains("Custom")) {
                        if (!prefs.getString("${companies[0].companyId}_6", "").equals("", true)) {
                            // Custom is setup
                            staticMethod = if (staticMethod.equals("", true)) {
                                "6"
                            } else {
                                "$staticMethod:6"
                            }
                        }
                    }
                    if (paymentMethodStr.contains("google pay") || paymentMethodStr.contains("Google Pay")) {
                        if (!prefs.getString("${companies[0].companyId}_8", "").equals("", true)) {
                            // Google Pay is setup
                            staticMethod = if (staticMethod.equals("", true)) {
                                "8"
                            } else {
                                "$staticMethod:8"
                            }
                        }
                    }

                    if ((
                                paymentMethodStr.contains("razorpay") || paymentMethodStr.contains("Razorpay") ||
                                        paymentMethodStr.contains("Razor Pay")
                                )
                    ) {
                        if (!prefs.getString("${companies[0].companyId}_25", "").equals("", true)) {
                            // Razor Pay is setup
                            staticMethod = if (staticMethod.equals("", true)) {
                                "25"
                            } else {
                                "$staticMethod:25"
                            }
                        }
                    }

                    // Card and wallet labels are appended only when at least one online method key
                    // is set. Each label is added with a leading colon even if staticMethod is
                    // empty, so a Stripe key set with only Visa listed gives ":11".
                    if ((companies[0].companyFax.equals("", true) && prefs.getString("${companies[0].companyId}_4", "")
                            .equals("", true) &&
                                prefs.getString("${companies[0].companyId}_1", "").equals("", true) &&
                                prefs.getString("${companies[0].companyId}_5", "").equals("", true) &&
                                prefs.getString("${companies[0].companyId}_7", "").equals("", true) &&
                                prefs.getString("${companies[0].companyId}_6", "").equals("", true) &&
                                prefs.getString("${companies[0].companyId}_8", "").equals("", true) &&
                                prefs.getString("${companies[0].companyId}_9", "").equals("", true) &&
                                prefs.getString("${companies[0].companyId}_10", "").equals("", true) &&
                                prefs.getString("${companies[0].companyId}_25", "").equals("", true))
                    ) {
                        // No online payment is set up, card labels are not added
                    } else {
                        if (paymentMethodStr.contains("visa") || paymentMethodStr.contains("Visa")) {
                            staticMethod = "$staticMethod:11"
                        }
                        if (paymentMethodStr.contains("discover") || paymentMethodStr.contains("Discover")) {
                            staticMethod = "$staticMethod:12"
                        }
                        if (paymentMethodStr.contains("americanexpress") || paymentMethodStr.contains("American Express")) {
                            staticMethod = "$staticMethod:13"
                        }
                        if (paymentMethodStr.contains("mastercard") || paymentMethodStr.contains("Master Card")) {
                            staticMethod = "$staticMethod:14"
                        }
                        if (paymentMethodStr.contains("cash_app") || paymentMethodStr.contains("Cash App")) {
                            staticMethod = "$staticMethod:17"
                        }
                        if (paymentMethodStr.contains("knet") || paymentMethodStr.contains("KNET")) {
                            staticMethod = "$staticMethod:18"
                        }
                        if (paymentMethodStr.contains("m_pesa") || paymentMethodStr.contains("M-Pesa")) {
                            staticMethod = "$staticMethod:19"
                        }
                        if (paymentMethodStr.contains("dbs_paylah") || paymentMethodStr.contains("DBS PayLah")) {
                            staticMethod = "$staticMethod:20"
                        }
                        if (paymentMethodStr.contains("i_zettle") || paymentMethodStr.contains("iZettle")) {
                            staticMethod = "$staticMethod:21"
                        }
                        if (paymentMethodStr.contains("zelle") || paymentMethodStr.contains("Zelle")) {
                            staticMethod = "$staticMethod:22"
                        }
                        if (paymentMethodStr.contains("facebook_pay") || paymentMethodStr.contains("Facebook Pay")) {
                            staticMethod = "$staticMethod:23"
                        }
                        if (paymentMethodStr.contains("sumup") || paymentMethodStr.contains("SumUp")) {
                            staticMethod = "$staticMethod:24"
                        }
                    }

                    // Any non-empty code string is accepted, including one made only of labels.
                    if (!staticMethod.equals("", true)) {
                        processPayment(paidAmount, paymentType, isDraft, staticMethod)
                    } else {
                        allFunction.showAlertDialog(
                            this, prefs.getString("AlertKey", "Alert"),
                            prefs.getString(
                                "OnlinePaymentSetupKey",
                                "No online payment setup, Kindly first setup online " +
                                        "payment at company settings."
                            ),
                            prefs.getString("OkeyKey", "OK"), "no", false, false, "no",
                            { dialogInterface, i ->
                                cancelOnlineDialog(dialogInterface, i)
                            }, null, null, false
                        )
                    }
                } else {
                    // Reached when the PayPal Checkout currency check failed; it shows the same
                    // alert as the PayPal branch.
                    allFunction.showAlertDialog(
                        this, prefs.getString("AlertKey", "Alert"),
                        prefs.getString(
                            "PayNowAlertDialogKey",
                            "This currency is not supported by PayPal."
                        ),
                        prefs.getString("OkeyKey", "OK"), "no", false, false, "no",
                        { dialogInterface, i ->
                            dismissNotSupportedDialog(dialogInterface, i)
                        }, null, null, false
                    )
                }
            } else {
                // Reached when the PayPal currency check failed; nothing is recorded.
                allFunction.showAlertDialog(
                    this, prefs.getString("AlertKey", "Alert"),
                    prefs.getString(
                        "PayNowAlertDialogKey",
                        "This currency is not supported by PayPal."
                    ),
                    prefs.getString("OkeyKey", "OK"), "no", false, false, "no",
                    { dialogInterface, i ->
                        dismissNotSupportedDialog(dialogInterface, i)
                    }, null, null, false
                )
            }
        } else {
            // When offline, only an alert is shown and nothing is recorded.
            allFunction.showAlertDialog(
                this, prefs.getString("AlertKey", "Alert"),
                prefs.getString(
                    "NetworkErrorKeyMessage",
                    "The Internet connection not available."
                ),
                prefs.getString("OkeyKey", "OK"), "no", false, false, "no",
                { dialogInterface, _ ->
                    cancelNetworkDialog(dialogInterface)
                }, null, null, false
            )
        }

    }

    /**
     * Closes the online-setup alert; the button index is ignored.
     */
    private fun cancelOnlineDialog(dialogInterface: DialogInterface, @Suppress("unused") i: Int) {
        dialogInterface.cancel()

    }

    /**
     * Dismisses the unsupported-currency alert.
     */
    private fun dismissNotSupportedDialog(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    /**
     * Closes the network alert.
     */
    private fun cancelNetworkDialog(dialogInterface: DialogInterface) {
        dialogInterface.cancel()
    }

    /**
     * The amount screen replaces the container. OnlinePaymentFragment and PaymentSuccessFragment
     * are added on top and pushed onto the back stack under their class name, so popBackStack from
     * imgBack returns to the screen beneath. Only the success screen gets custom animations.
     */
    fun showFragment(fragment: Fragment, bundle: Bundle?) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (fragment is PaymentSuccessFragment) {
            ft.setCustomAnimations(R.anim.pop_exit, R.anim.pop_enter)
        }
        fragment.arguments = bundle
        if (fragment is OnlinePaymentFragment || fragment is PaymentSuccessFragment) {
            ft.addToBackStack(fragment::class.java.name)
            ft.add(R.id.frameContainer, fragment)
        } else {
            ft.replace(R.id.frameContainer, fragment)
        }
        ft.commit()
    }

    /**
     * Acts on imgClose, whose click finishes the activity with RESULT_OK.
     */
    fun setResetButtonVisibility(visibility: Int) {
        binding.imgClose.visibility = visibility
    }

    /**
     * Sets the toolbar title; a null value from prefs leaves the title empty.
     */
    fun setPaymentButtonText(text: String?) {
        binding.tvToolBar.text = text
    }

    /**
     * Overrides the platform finishActivity with a different meaning: the code becomes this
     * activity's result, and the activity finishes itself.
     */
    @Suppress("SameParameterValue")
    override fun finishActivity(code: Int) {
        setResult(code)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var printBundle: Bundle?
        if (requestCode == 12345) {
            printBundle = pendingBundle
            printThenNavigate(printBundle)
        }
        if (resultCode == 123) {
            processPayment(0.0, "stripe", false, "")
        }
    }

    /**
     * Creates an InvoiceExporter for the single key orderId with the arguments 10 and 0. Its
     * callback posts a toast of AppConstants.primaryStatus to the UI thread when that status is
     * non-empty, then clears it. The success screen is shown after 50 ms without waiting for the
     * callback.
     */
    private fun printThenNavigate(printBundle: Bundle?) {
        val arrayList = ArrayList<String>()
        val path = orderId
        arrayList.add(path)
        val expoPrinter =
            InvoiceExporter(
                this,
                10,
                0,
                arrayList)
        {
            if (!AppConstants.primaryStatus.equals("", ignoreCase = true)) {
            runOnUiThread {
                Toast.makeText(this, AppConstants.primaryStatus!!, Toast.LENGTH_SHORT).show()
                AppConstants.primaryStatus = ""

            }
            }
        }

        // Handler() binds to the current thread's looper, which is the main thread here.
        Handler().postDelayed({
            showFragment(PaymentSuccessFragment(), printBundle)
        }, 50)

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.frameContainer)
        if (currentFragment is PaymentSuccessFragment) {
            finishActivity(Activity.RESULT_OK)
        } else {
            finishActivity(Activity.RESULT_CANCELED)
        }
        super.onBackPressed()
    }

    /**
     * imgBack pops a stacked screen, or cancels when the stack is empty. imgClose finishes with
     * RESULT_OK. imgReset clears the amount and the payment choice, and acts only while the amount
     * screen is shown.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                if (supportFragmentManager.getBackStackEntryCount() == 0) {
                    finishActivity(Activity.RESULT_CANCELED)
                } else {
                    supportFragmentManager.popBackStack()
                }
            }

            R.id.imgClose -> {
                finishActivity(Activity.RESULT_OK)
            }

            R.id.imgReset -> {
                val currentFragment = supportFragmentManager.findFragmentById(R.id.frameContainer)
                if (currentFragment != null) {
                    if (currentFragment is PaymentFragment) {
                        currentFragment.updateAmount("")
                        currentFragment.resetPaymentSelection()
                    }
                }
            }
        }
    }
}

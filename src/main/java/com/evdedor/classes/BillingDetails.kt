/*
 * Holds one invoice or billing record as flat, mostly string fields that Android can pass between
 * components as a Parcelable. Invoice rows enter through the long invoice constructor, which
 * forwards each column into a slot of the field-by-field constructor. That constructor turns nulls
 * into defaults, derives fullAddress, falls back to the company currency and writes it back
 * through LocalRepository, then unpacks address and mode settings from the extraJson text.
 * writeToParcel and the Parcel constructor must keep the same field order, and they carry only
 * some of the fields.
 */
package com.evdedor.classes

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.db.LocalRepository
import org.json.JSONObject

class BillingDetails : Parcelable {
    /**
     * Plain flag. Kotlin generates getReady/setReady for it on the JVM.
     */
    var ready = false
    var isReady: Boolean
        get() = ready
        /**
         * Without this JvmName, the setter of a property called isReady would compile to setReady
         * and clash with the setter of ready.
         */
        @JvmName("setIsReady") set(value) { ready = value }
    var editable = false
    @JvmField var name: String = ""
    var phone: String = ""
    var website: String = ""
    var taxNumber: String = ""
    var logo: String? = ""
    var address: String? = ""
    @JvmField var city: String? = ""
    @JvmField var zip: String? = ""
    var contactPerson: String = ""
    var mobile: String = ""
    @JvmField var terms: String? = ""
    var notes: String? = ""
    var signature: String? = ""
    @JvmField var headerText: String? = ""
    var layout: String? = ""
    private var taxLabel: String = ""
    /**
     * Exposes the private taxLabel under another name, so whatever the constructor receives as
     * taxLabel is what paymentTerms returns.
     */
    var paymentTerms: String
        get() = taxLabel
        set(paymentTerms) {
            taxLabel = paymentTerms
        }
    @JvmField var extraJson: String? = ""
    @JvmField var dateFormat: String = ""
    @JvmField var tagline: String? = ""
    @JvmField var prefix: String? = ""
    var suffix: String? = ""
    @JvmField var numberPrefix: String? = ""
    var numberSuffix: String? = ""
    var vatNumber: String? = ""
    var balance: String? = ""
    var customField: String? = ""
    var extra: String? = ""
    var extraData: String? = ""

    var firstName = ""
    @JvmField var lastName = ""
    @JvmField var displayName = ""
    var currencyCode = ""
    var currencySymbol = ""
    @JvmField var currency: String = ""
    /**
     * Set only by the constructor and the Parcel constructor and written to the parcel; no
     * accessor is exposed.
     */
    private var bankName: String? = ""
    @JvmField var tax: String? = ""
    var shipping: String? = ""
    var discount: String? = ""
    var account: String? = ""

    var accountNumber: String? = ""
        private set
    var routing: String? = ""
    var iban: String? = ""
    @JvmField var swift: String? = ""
    /**
     * Filled from the payment_str key of extraJson and reset to empty when that key is absent; it
     * is not parcelled.
     */
    private var paymentString = ""
    var reference: String? = ""
    var fullAddress: String? = ""
        private set
    /**
     * The billing and secondary address parts and the two modes come only from extraJson's
     * Billing_Add, Secondary_Add, Billing and Secondary keys. Otherwise they keep these defaults
     * ("1" and "0" for the modes).
     */
    var billingStreet1: String = ""
    var billingStreet2: String = ""
    var billingCity: String = ""
    var billingState: String = ""
    var billingZip: String = ""
    var billingCountry: String = ""
    var secondaryStreet1: String = ""
    var secondaryStreet2: String = ""
    var secondaryCity: String = ""
    var secondaryState: String = ""
    var secondaryZip: String = ""
    var secondaryCountry: String = ""
    var billingMode: String = "1"
    var secondaryMode: String = "0"
    var memo: String = ""
    /** An invoice's contact, its shipping method, and "1" for a sales receipt (PaymentPdfGenerator). */
    @JvmField var peopleId = ""
    @JvmField var shippingMethod = ""
    @JvmField var salesReceiptFlag = ""

    /**
     * From the invoice constructor these receive totalTaxAmount, totalDiscountAmount,
     * totalInlineDiscountAmount and version, with null becoming 0.0 or 0. They are not parcelled.
     */
    var lineWeight = 0.0
    var lineHeight = 0.0
    var lineSpacing = 0.0
    var precision = 0

    /** The invoice list reads these through their getters. */
    fun getCity(): String? = city
    fun getCurrency(): String = currency
    fun getDateFormat(): String = dateFormat
    fun getDisplayName(): String = displayName
    fun getExtraJson(): String? = extraJson
    fun getHeaderText(): String? = headerText
    fun getLastName(): String = lastName
    fun getName(): String = name
    fun getNumberPrefix(): String? = numberPrefix
    fun getPrefix(): String? = prefix
    fun getSwift(): String? = swift
    fun getTagline(): String? = tagline
    fun getTax(): String? = tax
    fun getTerms(): String? = terms
    fun getZip(): String? = zip
    // The order screens' names: the pk (name), customer (address), entry date (zip), number (suffix) and total (numberPrefix).
    val billingDetailPK: String get() = name
    /**
     * Nullable sources read as "" here, so callers of these views never see null.
     */
    val customerPK: String get() = address ?: ""
    val createdDate: String get() = zip ?: ""
    val number: String get() = suffix ?: ""
    val totalAmount: String get() = numberPrefix ?: ""

    /**
     * Leaves every field at its declared default; the other constructors chain through it before
     * assigning.
     */
    constructor()

    /**
     * The invoice row under the column names InvoiceDetailLoader passes (as AccountModel), in the
     * same order as the constructor below (pk lands in name), but for the discount type ("P|N", kept in discountvalue) in layout, extra2's JSON in extraJson and selectedCurrency in currency.
     */
    constructor(
        context: Context?, pk: String?, ent: String?, opt: String?, invoiceId: String?, isPaypalPayment: String?, idinvoice: String?, duedate: String?, entryDate: String?, ammountDue: String?, ammountPaid: String?, discountDec: String?, discount: String?, discountValue: String?, extra2: String?, folder: String?, subTotal: String?, Total: String?, invoiceStatus: String?, notes: String?, number: String?, phNo: String?, state: String?, taxValue: String?, terms: String?, firstname: String?, lastname: String?, organization: String?, selectedCurrency: String?, invoiceToUsedTax: String?, shippingCost: String?, shippingMethod: String?, invoiceHeader: String?, isInvoiceReccuring: String?, recurringIntervalInDay: String?, recurringEndDate: String?, recurringIntervalInString: String?, recurringDate: String?, invoiceType: String?, paymentTypes: String?, dcId: String?,
        totalTaxAmount: Double?, totalDiscountAmount: Double?, totalInlineDiscountAmount: Double?, version: Int?
    ) : this(
        context, pk, ent, opt, invoiceId, isPaypalPayment, idinvoice, duedate, entryDate, ammountDue, ammountPaid, discountDec, subTotal, discount, discountValue, folder, extra2, Total, invoiceStatus, notes, number, phNo, state, taxValue, terms, firstname, lastname, selectedCurrency, organization, invoiceToUsedTax, shippingCost, shippingMethod, invoiceHeader, isInvoiceReccuring, recurringIntervalInDay, recurringEndDate, recurringIntervalInString, recurringDate, invoiceType, paymentTypes, dcId,
        totalTaxAmount ?: 0.0, totalDiscountAmount ?: 0.0, totalInlineDiscountAmount ?: 0.0, version ?: 0
    ) {
        // idinvoice also reaches address through the delegation above, so customerPK and peopleId
        // both return it. In the same way, entryDate lands in zip (createdDate), number lands in
        // suffix and Total lands in numberPrefix.
        this.peopleId = idinvoice ?: ""
        // shippingMethod was also passed into the shipping slot; this keeps a non-null copy in its
        // own field.
        this.shippingMethod = shippingMethod ?: ""
        // Only an invoiceType of exactly "1" marks a sales receipt; null or any other value yields
        // "0".
        this.salesReceiptFlag = if (invoiceType == "1") "1" else "0"
    }

    /**
     * Fills every field from a value or default in a fixed order. fullAddress must follow the
     * three name fields, and the currency fallback must precede the currency lookup.
     */
    constructor(
        context: Context?,
        name: String?,
        phone: String?,
        website: String?,
        taxNumber: String?,
        logo: String?,
        address: String?,
        city: String?,
        zip: String?,
        contactPerson: String?,
        terms: String?,
        notes: String?,
        signature: String?,
        headerText: String?,
        layout: String?,
        taxLabel: String?,
        extraJson: String?,
        numberPrefix: String?,
        tagline: String?,
        prefix: String?,
        suffix: String?,
        dateFormat: String?,
        numberSuffix: String?,
        vatNumber: String?,
        firstName: String?,
        lastName: String?,
        displayName: String?,
        currency: String?,
        bankName: String?,
        balance: String?,
        discount: String?,
        shipping: String?,
        tax: String?,
        account: String?,
        accountNumber: String?,
        routing: String?,
        iban: String?,
        swift: String?,
        customField: String?,
        extra: String?,
        extraData: String?,
        lineWeight: Double,
        lineHeight: Double,
        lineSpacing: Double,
        precision: Int
    ) : this() {
        this.name = name ?: ""
        this.phone = phone ?: ""
        this.website = website ?: ""
        this.taxNumber = taxNumber ?: ""
        this.logo = logo ?: ""
        this.address = address ?: ""
        this.city = city ?: ""
        this.zip = zip ?: ""
        this.contactPerson = contactPerson ?: ""
        this.terms = terms ?: ""
        this.notes = notes ?: ""
        this.signature = signature ?: ""
        this.headerText = headerText ?: ""
        this.bankName = bankName ?: ""
        // A null or empty layout becomes "P|N", so later readers always find a two-part value.
        this.layout = if (layout == null || layout.equals("", true)) "P|N" else layout
        this.taxLabel = taxLabel ?: ""
        this.extraJson = extraJson ?: ""
        this.numberPrefix = numberPrefix ?: ""
        this.tagline = tagline ?: ""
        this.prefix = prefix ?: ""
        this.suffix = suffix ?: ""
        this.dateFormat = dateFormat ?: ""
        this.numberSuffix = numberSuffix ?: ""
        this.vatNumber = vatNumber ?: ""
        // A missing balance becomes "0.0" rather than "", unlike most fields. customField on the
        // next line is stored as given, null included.
        this.balance = balance ?: "0.0"
        this.customField = customField

        this.firstName = firstName ?: ""
        this.lastName = lastName ?: ""
        this.displayName = displayName ?: ""
        this.tax = tax ?: ""
        this.shipping = shipping ?: ""
        this.discount = discount ?: ""

        // Must run after firstName, lastName and displayName are assigned above; earlier it would
        // see only the empty defaults.
        fullAddress = fullAddressText()

        this.account = account ?: ""
        this.routing = routing ?: ""
        this.accountNumber = accountNumber ?: ""
        this.iban = iban ?: ""
        this.swift = swift ?: ""

        this.currency = currency ?: ""

        // No currency given: fall back to the company currency and store it
        if (this.currency == "") {
            // Reached only when the incoming currency was null or empty.
            this.currency = AllFunction.getCurrencyFromCompany()

            val repo = LocalRepository(context)
            // The repository is initialised before the update and its cache cleared after it. The
            // update receives this.name, which holds the pk for invoice rows, together with the
            // chosen currency.
            repo.ensureInitialized()

            repo.updateInvoiceCurrency(this.name, this.currency)
            repo.clearCache()
        }

        // The result is read by index: the first entry becomes currencyCode and the second
        // currencySymbol, so at least two entries are expected.
        val currencyDetails = AllFunction.getCurrencyDetails(this.currency)
        this.currencyCode = currencyDetails[0]
        this.currencySymbol = currencyDetails[1]

        // Any exception, such as malformed JSON, is swallowed. Keys read before the failure keep
        // their values and the rest keep defaults: a broken Billing_Add still leaves billingMode
        // set from Billing and the secondary fields already read.
        if (extraJson != null && !extraJson.equals("", true)) {
            try {
                val json = JSONObject(extraJson)

                if (json.has("payment_str")) paymentString = json.getString("payment_str") else paymentString =""
                if (json.has("Billing")) billingMode = json.getString("Billing")
                if (json.has("Secondary")) secondaryMode = json.getString("Secondary")

                if (json.has("Secondary_Add")) {
                    // The nested address is fetched with getString and parsed again as its own
                    // JSON object. Each of the six parts is overwritten only if its key is
                    // present.
                    val addressJson = JSONObject(json.getString("Secondary_Add"))
                    if (addressJson.has("Street1")) secondaryStreet1 = addressJson.getString("Street1")
                    if (addressJson.has("Street2")) secondaryStreet2 = addressJson.getString("Street2")
                    if (addressJson.has("City")) secondaryCity = addressJson.getString("City")
                    if (addressJson.has("State")) secondaryState = addressJson.getString("State")
                    if (addressJson.has("Country")) secondaryCountry = addressJson.getString("Country")
                    if (addressJson.has("Zip")) secondaryZip = addressJson.getString("Zip")
                }

                if (json.has("Billing_Add")) {
                    val addressJson = JSONObject(json.getString("Billing_Add"))
                    if (addressJson.has("Street1")) billingStreet1 = addressJson.getString("Street1")
                    if (addressJson.has("Street2")) billingStreet2 = addressJson.getString("Street2")
                    if (addressJson.has("City")) billingCity = addressJson.getString("City")
                    if (addressJson.has("State")) billingState = addressJson.getString("State")
                    if (addressJson.has("Country")) billingCountry = addressJson.getString("Country")
                    if (addressJson.has("Zip")) billingZip = addressJson.getString("Zip")
                }
            } catch (ignored: Exception) {}
        }

        this.extra = extra ?: ""
        this.extraData = extraData ?: ""

        this.lineWeight = lineWeight
        this.lineHeight = lineHeight
        this.lineSpacing = lineSpacing
        this.precision = precision
    }

    /**
     * Reads the 45 strings in exactly the order writeToParcel writes them; any mismatch shifts
     * every later field. A null that was written comes back as "". The extraJson text is not
     * re-parsed, and unparcelled fields such as currencyCode, the address parts and the line
     * values return to their defaults.
     */
    private constructor(`in`: Parcel) : this() {
        name = `in`.readString() ?: ""
        phone = `in`.readString() ?: ""
        website = `in`.readString() ?: ""
        taxNumber = `in`.readString() ?: ""
        logo = `in`.readString() ?: ""
        address = `in`.readString() ?: ""
        city = `in`.readString() ?: ""
        zip = `in`.readString() ?: ""
        contactPerson = `in`.readString() ?: ""
        mobile = `in`.readString() ?: ""
        terms = `in`.readString() ?: ""
        notes = `in`.readString() ?: ""
        signature = `in`.readString() ?: ""
        headerText = `in`.readString() ?: ""
        layout = `in`.readString() ?: ""
        taxLabel = `in`.readString() ?: ""
        extraJson = `in`.readString() ?: ""
        dateFormat = `in`.readString() ?: ""
        tagline = `in`.readString() ?: ""
        prefix = `in`.readString() ?: ""
        suffix = `in`.readString() ?: ""
        numberPrefix = `in`.readString() ?: ""
        numberSuffix = `in`.readString() ?: ""
        vatNumber = `in`.readString() ?: ""
        currency = `in`.readString() ?: ""
        bankName = `in`.readString() ?: ""
        balance = `in`.readString() ?: ""
        discount = `in`.readString() ?: ""
        shipping = `in`.readString() ?: ""
        tax = `in`.readString() ?: ""
        account = `in`.readString() ?: ""
        routing = `in`.readString() ?: ""
        accountNumber = `in`.readString() ?: ""
        iban = `in`.readString() ?: ""
        swift = `in`.readString() ?: ""
        customField = `in`.readString() ?: ""
        extra = `in`.readString() ?: ""
        extraData = `in`.readString() ?: ""
        firstName = `in`.readString() ?: ""
        lastName = `in`.readString() ?: ""
        displayName = `in`.readString() ?: ""
        fullAddress = `in`.readString() ?: ""
        peopleId = `in`.readString() ?: ""
        shippingMethod = `in`.readString() ?: ""
        salesReceiptFlag = `in`.readString() ?: ""
    }

    // Display name when it and a first or last name are set; else first and last name joined
    private fun fullAddressText() : String {
        // Whenever the trimmed displayName is non-blank, the first and third branches both return
        // it: displayName "  Acme " gives "Acme". Only a blank displayName falls through to the
        // joined names, trimmed: "" and "Lee" give "Lee", while "Jo" and "Lee" give "Jo Lee". The
        // trim drops spaces and control characters.
        return if (!displayName.trim { it <= ' ' }.equals("", true) && (!firstName.trim { it <= ' ' }.equals(
                "",
                true
            ) || !lastName.trim { it <= ' ' }.equals("", true))
        ) {
            displayName.trim { it <= ' ' }
        } else if (displayName.trim { it <= ' ' } == "") {
            (firstName + " " + lastName).trim { it <= ' ' }
        } else {
            displayName.trim { it <= ' ' }
        }
    }

    /**
     * The write order here is the contract for the Parcel constructor; adding a field means adding
     * it at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(website)
        parcel.writeString(taxNumber)
        parcel.writeString(logo)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(zip)
        parcel.writeString(contactPerson)
        parcel.writeString(mobile)
        parcel.writeString(terms)
        parcel.writeString(notes)
        parcel.writeString(signature)
        parcel.writeString(headerText)
        parcel.writeString(layout)
        parcel.writeString(taxLabel)
        parcel.writeString(extraJson)
        parcel.writeString(dateFormat)
        parcel.writeString(tagline)
        parcel.writeString(prefix)
        parcel.writeString(suffix)
        parcel.writeString(numberPrefix)
        parcel.writeString(numberSuffix)
        parcel.writeString(vatNumber)
        parcel.writeString(currency)
        parcel.writeString(bankName)
        parcel.writeString(balance)
        parcel.writeString(discount)
        parcel.writeString(shipping)
        parcel.writeString(tax)
        parcel.writeString(account)
        parcel.writeString(routing)
        parcel.writeString(accountNumber)
        parcel.writeString(iban)
        parcel.writeString(swift)
        parcel.writeString(customField)
        parcel.writeString(extra)
        parcel.writeString(extraData)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(displayName)
        parcel.writeString(fullAddress)
        parcel.writeString(peopleId)
        parcel.writeString(shippingMethod)
        parcel.writeString(salesReceiptFlag)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<BillingDetails> {
        override fun createFromParcel(parcel: Parcel): BillingDetails {
            return BillingDetails(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<BillingDetails?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one company or contact record as mostly string fields and moves it between Android
 * components as a Parcelable. The full constructor replaces null arguments with defaults and
 * derives displayName. When no currency is passed, it fills one in and writes it back through
 * LocalRepository. It also reads a JSON string in contactPerson into billing and shipping address
 * fields. The Parcel constructor and writeToParcel must handle the same fields in the same order.
 */
package com.evdedor.classes

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import app.db.LocalRepository
import org.json.JSONObject

class CompanyInfo() : Parcelable {
    var isEnabled: Boolean = false
    var companyCode: String = ""
    private var email: String = ""
    private var phone: String = ""
    private var fax: String = ""
    private var website: String = ""
    /**
     * companyName, termsAndConditions, firstName, lastName and displayName have private setters,
     * so only the constructors here can assign them.
     */
    var companyName: String = ""
        private set
    var registration: String = ""
    private var taxNumber: String = ""
    var street: String = ""
    var city: String = ""
    var state: String = ""
    var zip: String = ""
    /**
     * Raw payment mode as stored. Callers read it through paymentMode, which replaces a blank
     * value with the fixed default "P|N".
     */
    private var storedPaymentMode: String = ""
    val paymentMode: String
        get() = if (storedPaymentMode.equals("", true)) "P|N" else storedPaymentMode
    private var pan: String = ""
    var termsAndConditions: String = ""
        private set
    var contactPerson: String = ""
    var mobile: String = ""
    var alternatePhone: String = ""
    private var alternateEmail: String = ""
    var contactName: String = ""
    private var description: String = ""
    var referenceNumber: String = ""
    var firstName: String = ""
        private set
    var lastName: String = ""
        private set
    var fullName: String = ""

    var currency: String = ""
    private var taxRate: String = ""
    /**
     * Kept as text. The full constructor also uses "0.0" when its discount argument is null.
     */
    var discount: String = "0.0"
    var notes: String = ""
    var accountNumber: String = ""
    var billingStreet1: String = ""
    var billingStreet2: String = ""
    var billingCity: String = ""
    var billingState: String = ""
    var billingZip: String = ""
    var billingCountry: String = ""

    var shippingStreet1: String = ""
    var shippingStreet2: String = ""
    var shippingCity: String = ""
    var shippingState: String = ""
    var shippingZip: String = ""
    var shippingCountry: String = ""

    /**
     * These defaults stay unless the contact JSON has a "Billing" or "Secondary" key.
     */
    var billingType: String = "1"
    var secondaryType: String = "0"

    /**
     * Nullable, unlike the other strings: the full constructor turns null into "", but the Parcel
     * constructor can leave null here.
     */
    var memo: String? = ""
    /**
     * Derived only in the full constructor. After a parcel round trip it stays "".
     */
    var displayName: String = ""
        private set

    var sortKey: String = ""
        get() = field
        set(value) {
            field = value
        }

    /**
     * These stay null unless the full constructor is given values. They are copied with no default
     * and are not written to the Parcel.
     */
    var balance: Double? = null
    var creditLimit: Double? = null
    var openingBalance: Double? = null
    var sortOrder: Int? = null

    /**
     * Each nullable string argument falls back to "", except discount, which falls back to "0.0".
     * The Activity is used only to build a LocalRepository when the currency has to be filled in.
     */
    constructor(
        activity: Activity, companyCode: String?, email: String?, phone: String?, fax: String?,
        website: String?, companyName: String?, registration: String?, taxNumber: String?,
        street: String?, city: String?, state: String?, zip: String?, paymentMode: String?, pan: String?,
        contactName: String?, contactPerson: String?, mobile: String?, alternatePhone: String?, alternateEmail: String?, termsAndConditions: String?,
        description: String?, referenceNumber: String?, firstName: String?, lastName: String?,
        fullName: String?, currency: String?, taxRate: String?, discount: String?, notes: String?,
        accountNumber: String?,memo:String?,balance:Double?,creditLimit:Double?,openingBalance:Double?,sortOrder:Int?
    ) : this() {
        this.companyCode = companyCode ?: ""
        this.accountNumber = accountNumber ?: ""
        this.email = email ?: ""
        this.phone = phone ?: ""
        this.fax = fax ?: ""
        this.website = website ?: ""
        this.companyName = companyName ?: ""
        this.registration = registration ?: ""
        this.taxNumber = taxNumber ?: ""
        this.street = street ?: ""
        this.city = city ?: ""
        this.state = state ?: ""
        this.zip = zip ?: ""
        this.storedPaymentMode = paymentMode ?: ""
        this.pan = pan ?: ""
        this.contactName = contactName ?: ""
        this.contactPerson = contactPerson ?: ""
        this.termsAndConditions = termsAndConditions ?: ""
        this.mobile = mobile ?: ""
        this.alternatePhone = alternatePhone ?: ""
        this.alternateEmail = alternateEmail ?: ""
        this.memo = memo ?: ""
        this.description = description ?: ""
        this.discount = discount ?: "0.0"
        this.referenceNumber = referenceNumber ?: ""
        this.firstName = firstName ?: ""
        this.lastName = lastName ?: ""
        this.fullName = fullName ?: ""
        this.currency = currency ?: ""
        this.taxRate = taxRate ?: ""
        this.notes = notes ?: ""

        this.balance = balance
        this.creditLimit = creditLimit
        this.openingBalance = openingBalance
        this.sortOrder = sortOrder

        //region Display Name
        if (!this.fullName.trim { it <= ' ' }.equals("", true) &&
            (!this.firstName.trim { it <= ' ' }.equals("", true) ||
                !this.lastName.trim { it <= ' ' }.equals("", true))
        ) {
            // Net effect of the three branches: a non-blank fullName always wins, trimmed. Only a
            // blank fullName falls back to first and last name. Examples: fullName " X " gives
            // "X"; blank fullName with first "A" and last "B" gives "A B"; first "A" with a blank
            // last gives "A" because the joined string is trimmed.
            displayName = this.fullName.trim { it <= ' ' }
        } else if (this.fullName.trim { it <= ' ' } == "") {
            // No full name: build it from first and last name
            displayName = "${this.firstName} ${this.lastName}".trim { it <= ' ' }
        } else {
            // Reached when fullName is non-blank but first and last are both blank; the result is
            // the same as the first branch.
            displayName = this.fullName.trim { it <= ' ' }
        }
        //endregion

        if (currency == null || currency == "") {
            // This checks the raw argument, not this.currency, so only null or "" lands here. A
            // currency of " " counts as set and is kept unchanged.
            this.currency = AllFunction.getCurrencyFromCompany()

            // Building this object therefore has a side effect: the repository is initialized, the
            // company's currency is updated under companyCode, and then the cache is cleared, in
            // that order.
            val localRepository = LocalRepository(activity)
            localRepository.ensureInitialized()
            localRepository.updateCompanyCurrency(this.companyCode, this.currency)
            localRepository.clearCache()
        } else {
            this.currency = currency
        }

        // Parsed only when contactPerson was given and is non-empty. Otherwise the billing,
        // shipping and type fields keep their defaults.
        if (contactPerson != null && !contactPerson.equals("", true))
        {
            try
            {
                // All parsing shares one try block. If the text is not valid JSON, every field
                // stays at its default. If a later step fails, fields already assigned keep their
                // values and the remaining keys are skipped.
                val contactJson = JSONObject(contactPerson)

                if(contactJson.has("Billing")){
                    billingType = contactJson.getString("Billing")
                }

                if(contactJson.has("Secondary")){
                    secondaryType = contactJson.getString("Secondary")
                }

                if (contactJson.has("Secondary_Add")){
                    // The address is read with getString and then parsed again, so it is expected
                    // as embedded JSON text. For example, "Secondary_Add":"{\"City\":\"X\"}" sets
                    // shippingCity to "X" and leaves the other shipping fields "".
                    val secondaryObject = JSONObject(contactJson.getString("Secondary_Add"))

                    if(secondaryObject.has("Street1")){
                        shippingStreet1 = secondaryObject.getString("Street1")
                    }

                    if(secondaryObject.has("Street2")){
                        shippingStreet2 = secondaryObject.getString("Street2")
                    }

                    if(secondaryObject.has("City")){
                        shippingCity = secondaryObject.getString("City")
                    }

                    if(secondaryObject.has("State")){
                        shippingState = secondaryObject.getString("State")
                    }

                    if(secondaryObject.has("Country")){
                        shippingCountry = secondaryObject.getString("Country")
                    }

                    if(secondaryObject.has("Zip")){
                        shippingZip = secondaryObject.getString("Zip")
                    }
                }

                if (contactJson.has("Billing_Add")){
                    // Same handling as the shipping block. If Secondary_Add fails to parse, this
                    // block never runs.
                    val billingObject = JSONObject(contactJson.getString("Billing_Add"))

                    if(billingObject.has("Street1")){
                        billingStreet1 = billingObject.getString("Street1")
                    }

                    if(billingObject.has("Street2")){
                        billingStreet2 = billingObject.getString("Street2")
                    }

                    if(billingObject.has("City")){
                        billingCity = billingObject.getString("City")
                    }

                    if(billingObject.has("State")){
                        billingState = billingObject.getString("State")
                    }

                    if(billingObject.has("Country")){
                        billingCountry = billingObject.getString("Country")
                    }

                    if(billingObject.has("Zip")){
                        billingZip = billingObject.getString("Zip")
                    }
                }
            }
            catch (e:Exception){
            }
        }
    }

    /**
     * Reads exactly the strings writeToParcel writes, in the same order; any change to one must be
     * mirrored in the other. Fields not in the Parcel, such as names, addresses, types and
     * amounts, come back at their declared defaults.
     */
    private constructor(parcel: Parcel) : this() {
        companyCode = parcel.readString() ?: ""
        email = parcel.readString() ?: ""
        phone = parcel.readString() ?: ""
        fax = parcel.readString() ?: ""
        website = parcel.readString() ?: ""
        companyName = parcel.readString() ?: ""
        registration = parcel.readString() ?: ""
        taxNumber = parcel.readString() ?: ""
        street = parcel.readString() ?: ""
        city = parcel.readString() ?: ""
        state = parcel.readString() ?: ""
        zip = parcel.readString() ?: ""
        // This receives the value written from paymentMode, so a blank stored mode comes back as
        // "P|N" after a round trip.
        storedPaymentMode = parcel.readString() ?: ""
        pan = parcel.readString() ?: ""
        contactPerson = parcel.readString() ?: ""
        termsAndConditions = parcel.readString() ?: ""
        mobile = parcel.readString() ?: ""
        alternatePhone = parcel.readString() ?: ""
        alternateEmail = parcel.readString() ?: ""
        contactName = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
        referenceNumber = parcel.readString() ?: ""
        currency = parcel.readString() ?: ""
        taxRate = parcel.readString() ?: ""
        // A null read gives "" here, not the "0.0" default used by the full constructor.
        discount = parcel.readString() ?: ""
        notes = parcel.readString() ?: ""
        accountNumber = parcel.readString() ?: ""
        memo = parcel.readString()
    }

    /**
     * Writes the 28 values in the order the Parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyCode)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(fax)
        parcel.writeString(website)
        parcel.writeString(companyName)
        parcel.writeString(registration)
        parcel.writeString(taxNumber)
        parcel.writeString(street)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
        // Writes the getter, not storedPaymentMode, so the "P|N" default is applied before
        // sending.
        parcel.writeString(paymentMode)
        parcel.writeString(pan)
        parcel.writeString(contactPerson)
        parcel.writeString(termsAndConditions)
        parcel.writeString(mobile)
        parcel.writeString(alternatePhone)
        parcel.writeString(alternateEmail)
        parcel.writeString(contactName)
        parcel.writeString(description)
        parcel.writeString(referenceNumber)
        parcel.writeString(currency)
        parcel.writeString(taxRate)
        parcel.writeString(discount)
        parcel.writeString(notes)
        parcel.writeString(accountNumber)
        parcel.writeString(memo)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through a static field named CREATOR, which a companion
     * object with this name provides.
     */
    companion object CREATOR : Parcelable.Creator<CompanyInfo> {
        override fun createFromParcel(parcel: Parcel): CompanyInfo {
            return CompanyInfo(parcel)
        }

        /**
         * Returns an array of empty slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<CompanyInfo?> {
            return arrayOfNulls(size)
        }
    }
}

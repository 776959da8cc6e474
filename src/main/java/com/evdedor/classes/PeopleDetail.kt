package com.evdedor.classes

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import app.db.LocalRepository
import org.json.JSONObject

class PeopleDetail : Parcelable {

    /**
     * Most strings start as "" rather than null, but either constructor can still store null in
     * them; only addressLine2, district and street get a "" fallback in the main constructor.
     */
    var pk: String? = ""
    @JvmField var name: String? = ""
    @JvmField var code: String? = ""
    @JvmField var mobile: String? = ""
    @JvmField var email: String? = ""
    @JvmField var address: String? = ""
    var regNo: String? = ""
    var title: String? = ""
    var city: String? = ""
    var state: String? = ""
    var zipCode: String? = ""
    var country: String? = ""
    var phone: String? = ""
    var website: String? = ""
    var notes: String? = ""
    var taxNumber: String? = ""
    var faxNo: String? = ""
    var addressLine2: String? = ""
    @JvmField var addressLine3: String? = ""
    var addressLine4: String? = ""
    var addressLine5: String? = ""
    var district: String? = ""
    var region: String? = ""
    var street: String? = ""
    var postalCode: String? = ""
    var customField1: String? = ""
    var customField2: String? = ""
    var customField3: String? = ""
    var customField4: String? = ""
    var customField5: String? = ""
    var customField6: String? = ""
    /**
     * Parsed form of detailJson; it stays null when that string is null, empty or not valid JSON,
     * and it is never written to a parcel.
     */
    @JvmField var detailObject: JSONObject? = null
    @JvmField var taxObject: JSONObject? = null
    /**
     * Set only by the main constructor and not parcelled, so it reads 0.0 after a parcel round
     * trip.
     */
    @JvmField var rowTotal = 0.0
    @JvmField var taskTax1: String? = null
    var productTax1: String? = null
    var productTaxDic: String? = null
    @JvmField var taskTaxDic: String? = null
    var displayName: String? = ""
    @JvmField var note: String? = ""
    var referenceNo: String? = ""
    var extra1 = ""
    var taxJson: String? = ""
    var currencyCode: String? = ""
    @JvmField var category: String? = ""
    var selected = false
    /**
     * The selected property already generates a JVM method setSelected, so the JvmName gives this
     * property's setter a different name to avoid a clash.
     */
    var isSelected: Boolean
        get() = selected
        @JvmName("setIsSelected") set(value) { selected = value }
    var detailJson: String? = ""
    @JvmField var amount = 0.0
    @JvmField var timestamp = 0L

    fun getCategory() : String? {
        return category
    }

    fun getAmount() : Double {
        return amount
    }

    fun getTimestamp() : Long {
        return timestamp
    }

    fun getTaskTaxDic() : String? {
        return taskTaxDic
    }

    fun getTaskTax1() : String? {
        return taskTax1
    }

    fun getNote() : String? {
        return note
    }

    fun setNote(note : String?) {
        this.note = note
    }

    /**
     * Leaves every field at its initial value and does no repository work, unlike the main
     * constructor.
     */
    constructor()

    constructor(
        activity:Activity?,
        pk: String?,
        name: String?,
        code: String?,
        title: String?,
        mobile: String?,
        email: String?,
        address: String?,
        city: String?,
        state: String?,
        zipCode: String?,
        country: String?,
        phone: String?,
        website: String?,
        notes: String?,
        taxNumber: String?,
        detailObject: String?,
        addressLine2: String?,
        addressLine3: String?,
        addressLine4: String?,
        addressLine5: String?,
        district: String?,
        region: String?,
        street: String?,
        postalCode: String?,
        customField1: String?,
        customField2: String?,
        customField3: String?,
        customField4: String?,
        customField5: String?,
        customField6: String?,
        rowTotal: String,
        referenceNo: String?,
        extra1: String,
        taxJson: String?,
        currencyCode: String?,
        category : String?,
        amount : Double,
        timestamp : Long) {

        // The whole body runs inside one try. An exception at any step is logged, and the steps
        // after it are skipped, leaving their fields at their initial values.
        try {
            this.pk = pk
            this.name = name
            this.category = category
            this.code = code
            this.title = title
            this.mobile = mobile
            this.email = email
            this.address = address
            this.city = city
            this.state = state
            this.zipCode = zipCode
            this.country = country
            this.phone = phone
            this.website = website
            this.notes = notes
            this.taxNumber = taxNumber
            this.currencyCode = currencyCode
            this.amount = amount
            this.timestamp = timestamp
            // The raw detail string is kept in detailJson, which is parcelled, while the parsed
            // JSONObject is not.
            this.detailJson = detailObject

            // Comparing with "" ignoring case is just an emptiness test. FaxNo and RegNo are
            // copied as strings when present; otherwise faxNo and regNo keep "".
            if (detailObject != null && !detailObject.equals("",true)){
                try {
                    this.detailObject = JSONObject(detailObject)
                    if (this.detailObject!!.has("FaxNo")) {
                        this.faxNo = this.detailObject!!["FaxNo"].toString()
                    }
                    if (this.detailObject!!.has("RegNo")) {
                        this.regNo = this.detailObject!!["RegNo"].toString()
                    }
                }catch (ex: Exception) {
                    // malformed detail JSON is ignored
                }
            }

            // These three fall back to "" because the display-name step below calls trim on them
            // through !!. The other address fields may stay null.
            this.addressLine2 = addressLine2 ?: ""
            this.addressLine3 = addressLine3
            this.addressLine4 = addressLine4
            this.addressLine5 = addressLine5
            this.district = district ?: ""
            this.region = region
            this.street = street ?: ""
            this.postalCode = postalCode
            this.customField1 = customField1
            this.customField2 = customField2
            this.customField3 = customField3
            this.customField4 = customField4
            this.customField5 = customField5
            this.customField6 = customField6
            this.referenceNo = referenceNo
            this.extra1 = extra1
            this.taxJson = taxJson
            // Only null triggers generation; an empty string is kept as is. The new number is
            // written back for this pk through LocalRepository and the cache is cleared. If that
            // fails, the error is logged but the generated number stays on the object.
            if (referenceNo == null) {
                this.referenceNo = AllFunction.generateReferenceNo()
                try {
                    val localRepository = LocalRepository(activity)
                    localRepository.ensureInitialized()
                    localRepository.updateCurrencyPeople(this.pk,this.referenceNo)
                    localRepository.clearCache()
                } catch (e: Exception) {
                    Log.e("ParcelablePeopleDetail", "->$e")
                }
            }
            // display name is the street, or address line 2 and district when the street is empty
            if (!this.street!!.trim().equals("", true)){
                // Both branches assign the same value, so addressLine2 and district have no effect
                // whenever the street has text.
                if (this.addressLine2!!.trim().equals("", true) && this.district!!.trim().equals("", true)) {
                    this.displayName = this.street!!.trim()
                } else {
                    this.displayName = this.street!!.trim()
                }
            } else{
                if (this.street!!.trim() == ""){
                    // For example, street "  ", addressLine2 "Unit 4" and district "North" give
                    // "Unit 4 North"; with both of those empty the display name is "".
                    this.displayName = (this.addressLine2 + " " + this.district).trim()
                } else{
                    this.displayName = this.street!!.trim()
                }
            }
            var rowT = rowTotal
            try {
                rowT.toDouble()
                if (rowTotal != "" && !(rowTotal.toDouble() < 0)) {
                } else {
                    rowT = "0"
                }
            } catch (e: Exception) {
                rowT = "0"
            }
            this.rowTotal = rowT.toDouble()
            // Like the detail JSON, a malformed tax JSON is ignored and leaves the tax fields unset.
            if (this.taxJson != null && !this.taxJson.equals("",true)){
                try {
                    taxObject = JSONObject(this.taxJson)
                } catch (ex: Exception) {
                    // malformed tax JSON is ignored
                }
            }
            // Tax1 takes precedence: when it is present only taskTax1 and productTax1 are read,
            // and the TaxDic fields stay null. Without Tax1, a TaxDic object sets productTaxDic
            // and taskTaxDic to its Product and Task strings, or to "" when a key is missing. If
            // Tax1 or TaxDic is not itself an object, getJSONObject throws and the outer catch
            // logs it.
            if (taxObject != null){
                if (taxObject!!.has("Tax1")){
                    if (taxObject!!.getJSONObject("Tax1").has("Task")) {
                        taskTax1 = taxObject!!.getJSONObject("Tax1").getString("Task")
                    }
                    if (taxObject!!.getJSONObject("Tax1").has("Product")) {
                        productTax1 = taxObject!!.getJSONObject("Tax1").getString("Product")
                    }
                } else {
                    if (taxObject!!.has("TaxDic")) {
                        if (taxObject!!.getJSONObject("TaxDic").has("Product")){
                            productTaxDic = taxObject!!.getJSONObject("TaxDic").getString("Product")
                        } else{
                            productTaxDic = ""
                        }
                        if (taxObject!!.getJSONObject("TaxDic").has("Task")) {
                            taskTaxDic = taxObject!!.getJSONObject("TaxDic").getString("Task")
                        } else{
                            taskTaxDic = ""
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("ParcelablePeopleDetail", "->$e")
        }
    }

    /**
     * Reads fields back in exactly the order writeToParcel writes them, so adding or moving a
     * field needs the same change in both places. rowTotal, taxJson, extra1, selected,
     * detailObject and taxObject are not carried and come back at their initial values. No
     * reference number is generated here.
     */
    private constructor(parcel: Parcel) {
        pk = parcel.readString()
        name = parcel.readString()
        code = parcel.readString()
        title = parcel.readString()
        mobile = parcel.readString()
        email = parcel.readString()
        address = parcel.readString()
        city = parcel.readString()
        state = parcel.readString()
        zipCode = parcel.readString()
        country = parcel.readString()
        phone = parcel.readString()
        website = parcel.readString()
        notes = parcel.readString()
        taxNumber = parcel.readString()
        faxNo = parcel.readString()
        addressLine2 = parcel.readString()
        addressLine3 = parcel.readString()
        addressLine4 = parcel.readString()
        addressLine5 = parcel.readString()
        district = parcel.readString()
        region = parcel.readString()
        street = parcel.readString()
        postalCode = parcel.readString()
        customField1 = parcel.readString()
        customField2 = parcel.readString()
        customField3 = parcel.readString()
        customField4 = parcel.readString()
        customField5 = parcel.readString()
        customField6 = parcel.readString()
        regNo = parcel.readString()
        referenceNo = parcel.readString()
        productTaxDic = parcel.readString()
        taskTaxDic = parcel.readString()
        currencyCode = parcel.readString()
        category = parcel.readString()
        detailJson = parcel.readString()
        displayName = parcel.readString()
        note = parcel.readString()
        taskTax1 = parcel.readString()
        productTax1 = parcel.readString()
        amount = parcel.readDouble()
        timestamp = parcel.readLong()
    }

    /**
     * This sequence is the layout the Parcel constructor reads: all strings first, then amount as
     * a double and timestamp as a long.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pk)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(title)
        parcel.writeString(mobile)
        parcel.writeString(email)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
        parcel.writeString(country)
        parcel.writeString(phone)
        parcel.writeString(website)
        parcel.writeString(notes)
        parcel.writeString(taxNumber)
        parcel.writeString(faxNo)
        parcel.writeString(addressLine2)
        parcel.writeString(addressLine3)
        parcel.writeString(addressLine4)
        parcel.writeString(addressLine5)
        parcel.writeString(district)
        parcel.writeString(region)
        parcel.writeString(street)
        parcel.writeString(postalCode)
        parcel.writeString(customField1)
        parcel.writeString(customField2)
        parcel.writeString(customField3)
        parcel.writeString(customField4)
        parcel.writeString(customField5)
        parcel.writeString(customField6)
        parcel.writeString(regNo)
        parcel.writeString(referenceNo)
        parcel.writeString(productTaxDic)
        parcel.writeString(taskTaxDic)
        parcel.writeString(currencyCode)
        parcel.writeString(category)
        parcel.writeString(detailJson)
        parcel.writeString(displayName)
        parcel.writeString(note)
        parcel.writeString(taskTax1)
        parcel.writeString(productTax1)
        parcel.writeDouble(amount)
        parcel.writeLong(timestamp)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field, which Android's
     * Parcelable machinery looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PeopleDetail> {
        override fun createFromParcel(parcel: Parcel): PeopleDetail {
            return PeopleDetail(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, for the framework to fill.
         */
        override fun newArray(size: Int): Array<PeopleDetail?> {
            return arrayOfNulls(size)
        }
    }
}

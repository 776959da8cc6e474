/*
 * Holds one invoice-style record as plain strings, plus a category, coordinates and a page count,
 * and lets Android pass it between components as a Parcelable. The full constructor turns every
 * null string except signature into an empty one. It then resolves categoryName by asking
 * LocalRepository for the list items of the given category. writeToParcel and the Parcel
 * constructor move the same 28 strings in the same order, so the two must be changed together.
 * InvoiceRecordCreator, exposed as CREATOR, is what the platform calls to rebuild single records
 * and arrays.
 */
package com.evdedor.classes

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import app.db.LocalRepository

class InvoiceRecord : Parcelable {

    var code: String = ""
    private var name: String = ""
    private var description: String = ""
    var date: String = ""
    var reference: String = ""
        private set
    var note: String = ""
        private set
    var unit: String = ""
    var contact: String = ""
    var email: String = ""
    var address: String = ""
    var city: String = ""
    var state: String = ""
    var zipCode: String = ""
    var country: String = ""
    var categoryName: String = ""
        private set
    var firstLine: String = ""
    var secondLine: String = ""
    var groupName: String = ""
        private set
    var quantity: String = ""
    var price: String = ""
    var tax: String = ""
    var currency: String = ""
        private set
    var discount: String = ""
    var selected: Boolean = false
    var statusText: String = ""
        private set
    var startTime: String = ""
        private set
    var endTime: String = ""
        private set
    var reportTitle: String = ""
        private set
    /**
     * Nullable, unlike the other strings: the full constructor stores it as given, while a record
     * read from a parcel holds "" in place of null.
     */
    private var signature: String? = ""
    /**
     * This field and the coordinate and page count fields below it, as well as selected, are never
     * written to the parcel. A record rebuilt from a parcel therefore holds their defaults: empty,
     * 0.0, 0 and false.
     */
    var category = ""
    var latitude = 0.0
    var longitude = 0.0
    var altitude = 0.0
    var pageCount = 0

    constructor()

    /**
     * The activity is used only to open LocalRepository. The category label is looked up while the
     * record is built, so every call with this constructor does a repository read.
     */
    constructor(
        activity: Activity?,
        code: String?,
        name: String?,
        Description: String?,
        date: String?,
        reference: String?,
        note: String?,
        unit: String?,
        contact: String?,
        Email: String?,
        Address: String?,
        City: String?,
        State: String?,
        zipCode: String?,
        country: String?,
        category: String,
        firstLine: String?,
        secondLine: String?,
        groupName: String?,
        quantity: String?,
        price: String?,
        tax: String?,
        currency: String?,
        discount: String?,
        statusText: String?,
        startTime: String?,
        endTime: String?,
        reportTitle: String?,
        signature: String?,
        latitude: Double,
        longitude: Double,
        altitude: Double,
        pageCount: Int
    ) {
        // Null arguments become "", so readers of these fields never see null.
        this.code = code ?: ""
        this.name = name ?: ""
        description = Description ?: ""
        this.date = date ?: ""
        this.reference = reference ?: ""
        this.note = note ?: ""
        this.unit = unit ?: ""
        this.contact = contact ?: ""
        email = Email ?: ""
        address = Address ?: ""
        city = City ?: ""
        state = State ?: ""
        this.zipCode = zipCode ?: ""
        this.country = country ?: ""
        this.firstLine = firstLine ?: ""
        this.secondLine = secondLine ?: ""
        this.groupName = groupName ?: ""
        this.quantity = quantity ?: ""
        this.price = price ?: ""
        this.tax = tax ?: ""
        this.currency = currency ?: ""
        this.discount = discount ?: ""
        this.statusText = statusText ?: ""
        this.startTime = startTime ?: ""
        this.endTime = endTime ?: ""
        this.reportTitle = reportTitle ?: ""
        this.signature = signature
        this.category = category

        // look up the label of the given category
        val repo = LocalRepository(activity)
        repo.ensureInitialized()
        // The raw category value is the lookup key; the label itself comes from the items returned
        // for it.
        val items = repo.getListItems(category)
        // Only the first item counts. With no items, or with a first item whose extra is null,
        // categoryName stays "".
        categoryName = if (items.isNotEmpty()) items[0].extra ?: "" else ""
        this.latitude = latitude
        this.longitude = longitude
        this.altitude = altitude
        this.pageCount = pageCount
        repo.clearCache()
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. A read out of step shifts
     * every later value into the wrong field, and fields outside that sequence keep their initial
     * values.
     */
    protected constructor(`in`: Parcel) {
        code = `in`.readString() ?: ""
        name = `in`.readString() ?: ""
        description = `in`.readString() ?: ""
        date = `in`.readString() ?: ""
        reference = `in`.readString() ?: ""
        note = `in`.readString() ?: ""
        unit = `in`.readString() ?: ""
        contact = `in`.readString() ?: ""
        email = `in`.readString() ?: ""
        address = `in`.readString() ?: ""
        city = `in`.readString() ?: ""
        state = `in`.readString() ?: ""
        zipCode = `in`.readString() ?: ""
        country = `in`.readString() ?: ""
        categoryName = `in`.readString() ?: ""
        firstLine = `in`.readString() ?: ""
        secondLine = `in`.readString() ?: ""
        this.groupName = `in`.readString() ?: ""
        quantity = `in`.readString() ?: ""
        price = `in`.readString() ?: ""
        tax = `in`.readString() ?: ""
        currency = `in`.readString() ?: ""
        discount = `in`.readString() ?: ""
        this.statusText = `in`.readString() ?: ""
        this.startTime = `in`.readString() ?: ""
        this.endTime = `in`.readString() ?: ""
        this.reportTitle = `in`.readString() ?: ""
        this.signature = `in`.readString() ?: ""
    }

    /**
     * Returning 0 means the written contents carry no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument i is not used. Every value goes through writeString, which also accepts a
     * null signature.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(date)
        parcel.writeString(reference)
        parcel.writeString(note)
        parcel.writeString(unit)
        parcel.writeString(contact)
        parcel.writeString(email)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
        parcel.writeString(country)
        parcel.writeString(categoryName)
        parcel.writeString(firstLine)
        parcel.writeString(secondLine)
        parcel.writeString(this.groupName)
        parcel.writeString(quantity)
        parcel.writeString(price)
        parcel.writeString(tax)
        parcel.writeString(currency)
        parcel.writeString(discount)
        parcel.writeString(this.statusText)
        parcel.writeString(this.startTime)
        parcel.writeString(this.endTime)
        parcel.writeString(this.reportTitle)
        parcel.writeString(this.signature)
    }

    companion object {
        @JvmField
        val CREATOR = InvoiceRecordCreator()
    }

    class InvoiceRecordCreator : Parcelable.Creator<InvoiceRecord> {

        override fun createFromParcel(parcel: Parcel): InvoiceRecord {
            return InvoiceRecord(parcel)
        }

        /**
         * Returns an array of size null slots, which the caller fills with records.
         */
        override fun newArray(size: Int): Array<InvoiceRecord?> {
            return arrayOfNulls(size)
        }
    }
}

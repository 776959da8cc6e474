/*
 * Holds a set of nullable text fields and a Long timestamp, and passes them between Android
 * components through a Parcel. The two public constructors differ only in whether timestamp and
 * description are set. Both keep name, city and state exactly as given, null included, and turn
 * null into "" for the other strings. A Parcel round trip carries only ten strings, name through
 * vat, in one order shared by writeToParcel and the private constructor. Every other field comes
 * back null, or 0 for timestamp.
 */
package com.evdedor.classes

import android.os.Parcel
import android.os.Parcelable

class LineExtras : Parcelable {
    var name: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null
    var zip: String? = null
    var fax: String? = null
    var mobile: String? = null
    var notes: String? = null
    var taxId: String? = null
    var vat: String? = null
    var code: String? = null
    var phone: String? = null
    var description: String? = null
    var region: String? = null
    /**
     * Starts at 0 and is set only by the thirteen-argument constructor.
     */
    var timestamp:Long=0
    var email: String? = null
    var address: String? = null
    var website:String? = null

    /**
     * Leaves every string null and timestamp at 0.
     */
    constructor() {}

    /**
     * Reads the ten strings in writeToParcel order. Unlike ItemDetails, a null read stays null
     * here.
     */
    private constructor(parcel: Parcel) {
        name = parcel.readString()
        city = parcel.readString()
        state = parcel.readString()
        country = parcel.readString()
        zip = parcel.readString()
        fax = parcel.readString()
        mobile = parcel.readString()
        notes = parcel.readString()
        taxId = parcel.readString()
        vat = parcel.readString()
    }

    /**
     * Leaves timestamp at 0 and description null. For example, a null country is stored as "",
     * while a null name stays null.
     */
    constructor(
        name: String?,
        city: String?,
        state: String?,
        country: String?,
        zip: String?,
        fax: String?,
        mobile: String?,
        notes: String?,
        taxId: String?,
        vat: String?,
        region: String?
    ) {
        this.name = name
        this.city = city
        this.state = state
        this.country = country.orEmpty()
        this.zip = zip.orEmpty()
        this.fax = fax.orEmpty()
        this.mobile = mobile.orEmpty()
        this.notes = notes.orEmpty()
        this.taxId = taxId.orEmpty()
        this.vat = vat.orEmpty()
        this.region = region.orEmpty()
    }

    /**
     * Applies the same null rules as the eleven-argument constructor, and also stores timestamp
     * unchanged and description with null turned into "".
     */
    constructor(
        name: String?,
        city: String?,
        state: String?,
        country: String?,
        zip: String?,
        fax: String?,
        mobile: String?,
        notes: String?,
        taxId: String?,
        vat: String?, timestamp: Long,
        description: String?, region: String?
    ) {
        this.name = name
        this.city = city
        this.state = state
        this.country = country.orEmpty()
        this.zip = zip.orEmpty()
        this.fax = fax.orEmpty()
        this.mobile = mobile.orEmpty()
        this.notes = notes.orEmpty()
        this.taxId = taxId.orEmpty()
        this.vat = vat.orEmpty()
        this.timestamp = timestamp
        this.description = description.orEmpty()
        this.region = region.orEmpty()
    }

    /**
     * The array order must match the reads in the private constructor one for one, or values land
     * in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // written one string at a time, in the order the Parcel constructor reads them
        arrayOf(
            name,
            city, state, country, zip,
            fax, mobile, notes, taxId, vat
        ).forEach { parcel.writeString(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = LineExtrasCreator()
    }

    /**
     * createFromParcel hands the Parcel to the private constructor, and newArray gives all-null
     * slots of the requested size.
     */
    class LineExtrasCreator : Parcelable.Creator<LineExtras> {
        override fun createFromParcel(parcel: Parcel): LineExtras {
            return LineExtras(parcel)
        }

        override fun newArray(size: Int): Array<LineExtras?> {
            return arrayOfNulls(size)
        }
    }

}

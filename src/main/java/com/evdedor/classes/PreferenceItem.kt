/*
 * A preference row that Gson maps through SerializedName keys and that can be passed between
 * components as a Parcelable. Its fields are public JvmField vars, with explicit getters and
 * setters alongside them. The constructor with background and clickAdapter forwards to the main
 * constructor with order set to 0. Only ten fields cross a Parcel, so position, order and level
 * come back as 0.
 */
package com.evdedor.classes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PreferenceItem : Parcelable {
    /**
     * Properties without initializers must be assigned in every constructor. The main and Parcel
     * constructors both assign them, and the other constructor delegates to the main one.
     */
    @SerializedName("gartalinKey")
    @JvmField var gartaLin: String?

    @SerializedName("isAvailable")
    @JvmField var available: String?

    @SerializedName("isSwitch")
    @JvmField var switchable: Int

    @SerializedName("DB_Key")
    @JvmField var dbKey: String?

    @SerializedName("preferenceKey")
    @JvmField var preferenceKey: String?

    @SerializedName("Name")
    @JvmField var name: String?

    @SerializedName("defaultValue")
    @JvmField var defaultValue: Int

    @SerializedName("spinnerArray")
    @JvmField var spinnerArray: String?

    @SerializedName("Header")
    @JvmField var header: String? = null

    @SerializedName("PDF_Key")
    @JvmField var pdfKey: String?

    /** The stored value of the row's first choice (the logo sizes are stored 12 to 14; level is the stored value); not parcelled either. */
    @SerializedName("firstValue")
    @JvmField var firstValue = 0

    /**
     * These carry no SerializedName, so Gson uses the field names position, order and level. None
     * of the three is parcelled.
     */
    @JvmField var position = 0
    @JvmField var order = 0
    @JvmField var level = 0


    fun getGartaLin(): String? = gartaLin
    fun getAvailable(): String? = available
    fun getSwitchable(): Int = switchable
    fun getDbKey(): String? = dbKey
    fun getPreferenceKey(): String? = preferenceKey
    fun getName(): String? = name
    fun getDefaultValue(): Int = defaultValue
    fun getSpinnerArray(): String? = spinnerArray
    fun getHeader(): String? = header
    fun getPdfKey(): String? = pdfKey
    fun getPosition(): Int = position
    fun setPosition(position: Int) { this.position = position }
    fun getOrder(): Int = order
    fun setOrder(order: Int) { this.order = order }
    fun getLevel(): Int = level
    fun setLevel(level: Int) { this.level = level }

    /**
     * The form the template screen builds a merged row with (as StyleSetting): the same fields by
     * name, its list position, and background and click-adapter marks that this row does not keep.
     */
    constructor(
        gartaLin: String?, available: String?, switchable: Int, dbKey: String?, preferenceKey: String?,
        name: String?, defaultValue: Int, spinnerArray: String?, header: String?, pdfKey: String?,
        background: Int, clickAdapter: Int, position: Int, level: Int = 0
    ) : this(gartaLin, available, switchable, dbKey, preferenceKey, name, defaultValue, spinnerArray, header, pdfKey,
        position, 0, level)

    /**
     * This is the main constructor; pos fills position. Neither constructor sets firstValue, so it
     * stays 0.
     */
    constructor(
        gartaLin: String?, available: String?,
        switchable: Int, dbKey: String?, preferenceKey: String?, name: String?, defaultValue: Int,
        spinnerArray: String?, header: String?, pdfKey: String?, pos: Int, order: Int, level: Int){

        this.gartaLin = gartaLin
        this.available = available
        this.switchable = switchable
        this.dbKey = dbKey
        this.preferenceKey = preferenceKey
        this.name = name
        this.defaultValue = defaultValue
        this.spinnerArray = spinnerArray
        this.header = header
        this.pdfKey = pdfKey
        position = pos
        this.order = order
        this.level = level

    }


    /**
     * Returns zero, since none of the parcelled fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes eight strings and two ints, with the ints placed between header and pdfKey. The
     * Parcel constructor must read in exactly this order; for example, reading pdfKey before
     * switchable would misplace values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gartaLin)
        dest.writeString(available)
        dest.writeString(dbKey)
        dest.writeString(preferenceKey)
        dest.writeString(name)
        dest.writeString(spinnerArray)
        dest.writeString(header)
        dest.writeInt(switchable)
        dest.writeInt(defaultValue)
        dest.writeString(pdfKey)
    }

    protected constructor(`in`: Parcel) {
        gartaLin = `in`.readString()
        available = `in`.readString()
        dbKey = `in`.readString()
        preferenceKey = `in`.readString()
        name = `in`.readString()
        spinnerArray = `in`.readString()
        header = `in`.readString()
        switchable = `in`.readInt()
        defaultValue = `in`.readInt()
        pdfKey = `in`.readString()
    }

    /**
     * Naming the companion CREATOR gives the static field that Android's Parcelable lookup
     * requires. newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<PreferenceItem> {
        override fun createFromParcel(source: Parcel): PreferenceItem? {
            return PreferenceItem(source)
        }

        override fun newArray(size: Int): Array<PreferenceItem?> {
            return arrayOfNulls(size)
        }
    }

}

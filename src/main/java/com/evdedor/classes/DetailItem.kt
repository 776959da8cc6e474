/*
 * Holds one detail row of strings plus an amount and a rate, and carries it between Android
 * components as a Parcelable. The public constructor turns every null string except code into an
 * empty one. writeToParcel and the private Parcel constructor must list the same fourteen strings
 * in the same order. The two doubles are not written, so a copy rebuilt from a Parcel has amount
 * and rate of 0.0.
 */
package com.evdedor.classes

import android.os.Parcel
import android.os.Parcelable

class DetailItem : Parcelable{

    @JvmField var extra3: String? = ""
    @JvmField var extraFour: String? = ""
    @JvmField var extra1: String? = ""
    @JvmField var extra2: String? = ""
    @JvmField var extra5: String? = ""
    /**
     * Only the constructors assign description, because its setter is private.
     */
    var description: String? = ""
        private set
    /**
     * Unlike the other strings, code keeps a null as given instead of becoming "".
     */
    var code: String?
        private set
    /**
     * group and category have no getters, so outside this class only the Parcel round trip carries
     * them.
     */
    private var group: String?
    private var category: String?
    var rate: Double = 0.0
        private set
    var amount: Double = 0.0
        private set
    var unit: String?
        private set
    var discount: String?
        private set
    var tax: String?
        private set
    var hour: String?
        private set
    var notes: String?
        private set

    /** A used tax under the names the order screens read: the tax (code), the used-tax row (notes), its kind "P", amount or "G" (extra2), tax type (extra1), rate (extra3) and extra2 column (extra5). */
    fun getParentPK(): String? = code
    fun getTaxPK(): String? = notes
    /**
     * The numbering crosses over: extraOne returns extra2 and extraTwo returns extra1, so renaming
     * or reassigning either field changes what callers of the other name read.
     */
    val extraOne: String? get() = extra2
    val extraTwo: String? get() = extra1
    val extraThree: String? get() = extra3
    val extraFive: String? get() = extra5

    /**
     * The parameters run extra3, extra4, extra1, extra2, extra5, which is not the Parcel order, so
     * positional callers must follow this list.
     */
    constructor(code: String?, group: String?, category: String?, unit: String?, discount: String?, tax: String?, hour: String?, notes: String?, extra3: String?, extra4: String?,extra1: String?,extra2: String?,extra5: String?,description: String?,amount: Double,rate: Double) {
        this.code = code
        this.group = group ?: ""
        this.category = category ?: ""
        this.unit = unit ?: ""
        this.discount = discount ?: ""
        this.tax = tax ?: ""
        this.hour = hour ?: ""
        this.notes = notes ?: ""
        this.extra3 = extra3 ?: ""
        this.extraFour = extra4 ?: ""
        this.extra1 = extra1 ?: ""
        this.extra2 = extra2 ?: ""
        this.extra5 = extra5 ?: ""
        this.description = description ?: ""
        this.amount = amount
        this.rate = rate


    }


    /**
     * The fields are read in exactly the order writeToParcel writes them. readString can return
     * null, so after a round trip any string field may be null, even though the public constructor
     * never leaves one null except code.
     */
    private constructor(`in`: Parcel) {
        description = ""
        this.code = `in`.readString()
        this.group = `in`.readString()
        this.category = `in`.readString()
        this.unit = `in`.readString()
        this.discount = `in`.readString()
        this.tax = `in`.readString()
        this.hour = `in`.readString()
        this.notes = `in`.readString()
        this.extra1 = `in`.readString()
        this.extra2 = `in`.readString()
        this.extra3 = `in`.readString()
        this.extraFour = `in`.readString()
        this.extra5 = `in`.readString()
        this.description = `in`.readString()
    }

  override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Any change to this list must be made in the same position in the Parcel constructor, or
        // every later field shifts by one.
        val data = arrayOf(this.code, this.group, this.category, this.unit, this.discount, this.tax, this.hour, this.notes,this.extra1,this.extra2,this.extra3,this.extraFour,this.extra5,this.description)
        // Written one by one so the Parcel constructor can read them back with readString()
        for (value in data) {
            dest.writeString(value)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<DetailItem> {
        override fun createFromParcel(parcel: Parcel): DetailItem {
            return DetailItem(parcel)
        }

        override fun newArray(size: Int): Array<DetailItem?> {
            return arrayOfNulls(size)
        }
    }

}

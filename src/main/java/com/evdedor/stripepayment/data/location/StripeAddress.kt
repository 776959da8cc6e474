/*
 * Holds a postal address that Gson maps from snake_case JSON keys through @SerializedName and that
 * also travels between Android components as a Parcelable. The Parcel constructor reads the six
 * strings in the exact order writeToParcel writes them. Adding or reordering a field therefore
 * means changing both methods together.
 */
package com.evdedor.stripepayment.data.location

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StripeAddress : Parcelable {
    @Expose
    @SerializedName("line1")
    var line1: String? = null

    @Expose
    @SerializedName("city")
    var city: String? = null

    @Expose
    @SerializedName("postal_code")
    var postalCode: String? = null

    @Expose
    @SerializedName("state")
    var state: String? = null

    @Expose
    @SerializedName("country")
    var country: String? = null

    @Expose
    @SerializedName("line2")
    var line2: String? = null

    protected constructor(`in`: Parcel) {
        line1 = `in`.readString()
        city = `in`.readString()
        postalCode = `in`.readString()
        state = `in`.readString()
        country = `in`.readString()
        line2 = `in`.readString()
    }

    /**
     * Leaves every field null until it is assigned.
     */
    constructor() {}
    constructor(line1: String?, city: String?, postalCode: String?, state: String?, country: String?, line2: String?) {
        this.line1 = line1
        this.city = city
        this.postalCode = postalCode
        this.state = state
        this.country = country
        this.line2 = line2
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(line1)
        dest.writeString(city)
        dest.writeString(postalCode)
        dest.writeString(state)
        dest.writeString(country)
        dest.writeString(line2)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the unparceling factory through this CREATOR name.
     */
    companion object CREATOR : Parcelable.Creator<StripeAddress> {
        override fun createFromParcel(`in`: Parcel): StripeAddress {
            return StripeAddress(`in`)
        }

        override fun newArray(size: Int): Array<StripeAddress?> {
            return arrayOfNulls(size)
        }
    }
}

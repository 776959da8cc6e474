/*
 * Carries invoice details between Android components as a Parcelable. writeToParcel writes every
 * field in declaration order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package com.evdedor.stripepayment.data

import android.os.Parcel
import android.os.Parcelable

/**
 * invoiceUniqueId has no default, so every caller must pass it, even if only as null.
 */
data class StripeInvoiceData(
    val price: String? = "",
    val currencyCode: String? = "",
    val currencySymbol: String? = "",
    val dueDate: String? = "",
    val invoiceNumber: String? = "",
    val invoiceName: String? = "",
    val invoiceUniqueId: String?,
    val isPOS : Boolean? = false
): Parcelable {

    /**
     * The reads must match writeToParcel's order exactly. The safe cast turns anything other than
     * a Boolean into null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(price)
        parcel.writeString(currencyCode)
        parcel.writeString(currencySymbol)
        parcel.writeString(dueDate)
        parcel.writeString(invoiceNumber)
        parcel.writeString(invoiceName)
        parcel.writeString(invoiceUniqueId)
        // writeValue, unlike a primitive boolean write, also records null, so a null isPOS
        // round-trips as null rather than false.
        parcel.writeValue(isPOS)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StripeInvoiceData> {
        override fun createFromParcel(parcel: Parcel): StripeInvoiceData {
            return StripeInvoiceData(parcel)
        }

        override fun newArray(size: Int): Array<StripeInvoiceData?> {
            return arrayOfNulls(size)
        }
    }

}

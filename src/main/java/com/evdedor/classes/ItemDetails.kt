/*
 * Holds one item line as text fields plus a numeric discount rate, and passes it between Android
 * components through a Parcel. Instances come from the empty constructor, from the full
 * constructor that turns null text into empty strings, or from CREATOR, which rebuilds one from a
 * Parcel through the private constructor. writeToParcel and the Parcel constructor share one fixed
 * sequence of 17 strings, so they must be changed together. Fields outside that sequence come back
 * with their defaults after a round trip.
 */
package com.evdedor.classes

import android.os.Parcel
import android.os.Parcelable

class ItemDetails : Parcelable {
    var description: String = ""
    var quantity: String = ""
    var unitPrice: String = ""
    var discount: String = ""
    var taxName: String = ""
    var taxRate: String = ""
    var taxAmount: String = ""
    var notes: String = ""
    var imageUrl: String = ""
    var unit: String = ""
    var barcode: String = ""
    var category: String = ""
    var color: String = ""
    var size: String = ""
    var sku: String = ""
    var brand: String = ""
    var remarks: String = ""
    var comment: String = ""
    var totalTax: String = ""
    /**
     * The only non-text field; it starts at 0.0 and only the full constructor sets it.
     */
    var discountRate: Double = 0.0
    var itemName: String = ""
    var dcReturnValue: String = ""
    var dcItemLine: String = ""

    constructor()

    /**
     * Each readString takes the next string in the order writeToParcel wrote them, so adding or
     * removing one read shifts every later field. A null read becomes "" so the fields stay
     * non-null.
     */
    private constructor(parcel: Parcel) {
        description = parcel.readString() ?: ""
        quantity = parcel.readString() ?: ""
        unitPrice = parcel.readString() ?: ""
        discount = parcel.readString() ?: ""
        taxName = parcel.readString() ?: ""
        taxRate = parcel.readString() ?: ""
        taxAmount = parcel.readString() ?: ""
        notes = parcel.readString() ?: ""
        imageUrl = parcel.readString() ?: ""
        unit = parcel.readString() ?: ""
        barcode = parcel.readString() ?: ""
        barcode = parcel.readString() ?: ""
        category = parcel.readString() ?: ""
        imageUrl = parcel.readString() ?: ""
        color = parcel.readString() ?: ""
        remarks = parcel.readString() ?: ""
        comment = parcel.readString() ?: ""
    }

    /**
     * Null text arguments become "", while itemName, dcReturnValue, dcItemLine and totalTax are
     * non-null and stored as given. There is no discount parameter, so discount is always set to
     * "".
     */
    constructor(
        description: String?,
        quantity: String?,
        unitPrice: String?,
        taxName: String?,
        taxRate: String?,
        taxAmount: String?,
        notes: String?,
        imageUrl: String?,
        unit: String?,
        barcode: String?,
        category: String?,
        color: String?,
        size: String?,
        sku: String?,
        brand: String?,
        remarks: String?,
        comment: String?,
        itemName: String,
        dcReturnValue: String,
        dcItemLine: String,
        totalTax: String,
        discountRate: Double
    ) {
        this.description = description ?: ""
        this.quantity = quantity ?: ""
        this.unitPrice = unitPrice ?: ""
        this.discount = ""
        this.taxName = taxName ?: ""
        this.taxRate = taxRate ?: ""
        this.taxAmount = taxAmount ?: ""
        this.notes = notes ?: ""
        this.imageUrl = imageUrl ?: ""
        this.unit = unit ?: ""
        this.barcode = barcode ?: ""
        this.category = category ?: ""
        this.imageUrl = imageUrl ?: ""
        this.color = color ?: ""
        this.size = size?: ""
        this.sku = sku ?: ""
        this.brand = brand ?: ""
        this.remarks = remarks ?: ""
        this.comment = comment ?: ""
        this.itemName = itemName
        this.dcReturnValue = dcReturnValue
        this.dcItemLine = dcItemLine
        this.totalTax = totalTax
        this.discountRate = discountRate
    }

    /**
     * Each writeString appends to the Parcel. For example, description is written first and so is
     * read first by the private constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // written one string at a time, in the order the Parcel constructor reads them
        arrayOf(
            description,quantity,unitPrice,discount,
            taxName,taxRate,taxAmount,notes,imageUrl,unit,barcode,barcode,category,imageUrl,color,remarks,comment
        ).forEach { parcel.writeString(it) }
    }

    /**
     * Returning 0 reports that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ItemDetailsCreator()
    }

    class ItemDetailsCreator : Parcelable.Creator<ItemDetails> {
        override fun createFromParcel(parcel: Parcel): ItemDetails {
            return ItemDetails(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill
         * when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<ItemDetails?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds an item's catalogue fields as non-null strings plus a numeric amount, and passes them
 * between Android components as a Parcelable. The public constructor turns every null argument
 * into "" or 0.0. The private Parcel constructor, reached through CREATOR, reads the strings back
 * in the fixed order that writeToParcel writes them. Getters sit alongside the public @JvmField
 * fields for callers that use accessor methods.
 */
package com.evdedor.classes

import android.os.Parcel
import android.os.Parcelable

class ItemDetail : Parcelable {
    var name = ""
    @JvmField var code = ""
    @JvmField var type = ""
    @JvmField var category = ""
    @JvmField var unit = ""
    @JvmField var price = ""
    @JvmField var taxRate = ""
    @JvmField var vendor = ""
    var stock = ""
    @JvmField var sku = ""
    @JvmField var barcode = ""
    @JvmField var location = ""
    @JvmField var notes = ""
    @JvmField var image = ""
    @JvmField var amount = 0.0
    @JvmField var unitLabel = ""
    @JvmField var extra = ""
    @JvmField var itemName = ""
    @JvmField var group = ""
    @JvmField var subGroup = ""
    @JvmField var memo = ""
    @JvmField var tag = ""

    constructor()

    /**
     * Each nullable argument goes to its field with null turned into "", and amount defaults to
     * 0.0, so no field is ever null. Parameter order differs from field order; for example,
     * category is the twelfth argument.
     */
    constructor(
        name: String?, code: String?, type: String?, Unit: String?, price: String?,
        Taxrate: String?, Vendor: String?, Stock: String?, sku: String?,
        barcode: String?, location: String?, category: String?, Notes: String?,
        Images: String?, unitLabel: String?, extra: String?, itemName: String?,
        group: String?, subgroup: String?, tag: String?, memo: String?, amount: Double?
    ) {
        this.name = name ?: ""
        this.code = code ?: ""
        this.type = type ?: ""
        this.category = category ?: ""
        this.unit = Unit ?: ""
        this.price = price ?: ""
        this.taxRate = Taxrate ?: ""
        this.vendor = Vendor ?: ""
        this.stock = Stock ?: ""
        this.sku = sku ?: ""
        this.barcode = barcode ?: ""
        this.location = location ?: ""
        this.notes = Notes ?: ""
        this.stock = Stock ?: ""
        this.image = Images ?: ""
        this.unitLabel = unitLabel ?: ""
        this.extra = extra ?: ""
        this.itemName = itemName ?: ""
        this.group = group ?: ""
        this.subGroup = subgroup ?: ""
        this.tag = tag ?: ""
        this.memo = memo ?: ""
        this.amount = amount ?: 0.0
    }

    /**
     * Reads strings in exactly the order writeToParcel writes them, and a null string comes back
     * as "". Changing one sequence without the other shifts every later field.
     */
    private constructor(parcel: Parcel) {
        name = parcel.readString() ?: ""
        code = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        category = parcel.readString() ?: ""
        unit = parcel.readString() ?: ""
        price = parcel.readString() ?: ""
        taxRate = parcel.readString() ?: ""
        vendor = parcel.readString() ?: ""
        stock = parcel.readString() ?: ""
        sku = parcel.readString() ?: ""
        barcode = parcel.readString() ?: ""
        location = parcel.readString() ?: ""
        location = parcel.readString() ?: ""
        notes = parcel.readString() ?: ""
        stock = parcel.readString() ?: ""
        image = parcel.readString() ?: ""
        unitLabel=parcel.readString() ?: ""
        group=parcel.readString() ?: ""
        subGroup=parcel.readString() ?: ""
        tag=parcel.readString() ?: ""
    }

    fun getItemName(): String {
        return itemName
    }

    fun getSubGroup(): String {
        return subGroup
    }

    fun getSku(): String {
        return sku
    }

    fun getAmount(): Double {
        return amount
    }

    fun getCategory(): String {
        return category
    }

    fun getVendor(): String {
        return vendor
    }

    fun getGroup(): String {
        return group
    }

    fun getBarcode(): String {
        return barcode
    }

    /**
     * Returns the unit field.
     */
    fun getUnit(): String {
        return unit
    }

    /**
     * Returns the tax rate field.
     */
    fun getTaxRate(): String {
        return taxRate
    }

    fun getUnitLabel(): String {
        return unitLabel
    }

    fun setUnitLabel(unitLabel: String) {
        this.unitLabel = unitLabel
    }

    fun getTag(): String{
        return tag
    }

    fun getNotes(): String{
        return notes
    }

    fun getImage(): String{
        return image
    }

    fun getLocation(): String{
        return location
    }


    fun getMemo(): String {
        return memo
    }

    fun getExtra(): String {
        return extra
    }

    /**
     * Writes twenty strings in the order the Parcel constructor reads them. Fields left out of
     * this array, such as amount, extra, itemName and memo, are not carried and hold their
     * declared defaults in the unparceled copy.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        arrayOf(name, code, type, category, unit, price,
            taxRate, vendor, stock, sku, barcode, location,location,notes,stock,image,unitLabel,group, subGroup, tag)
            .forEach { parcel.writeString(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator, exposed as the static CREATOR field, to rebuild single instances
     * and arrays from a Parcel.
     */
    class ItemDetailCreator : Parcelable.Creator<ItemDetail> {
        override fun createFromParcel(parcel: Parcel): ItemDetail? {
            return ItemDetail(parcel)
        }

        override fun newArray(size: Int): Array<ItemDetail?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = ItemDetailCreator()
    }
}

/*
 * Carries one tax's fields between screens, by Parcel or by Java serialization. The full
 * constructor replaces null strings with empty ones and counts the tax1–tax3 keys in the JSON held
 * in extra2 to set taxCount. writeToParcel and the Parcel constructor carry the same ten strings
 * in the same order. The flags, order, totals, description, note, label, subtitle and extra1 are
 * not parceled, so a Parcel copy has them at their defaults and taxCount at 1. Java callers reach
 * the data through @JvmField fields and through explicit get/set methods that read and write those
 * same fields.
 */
package com.evdedor.classes

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.json.JSONObject

/**
 * Tax row (of the tax lists, filters, the cart and the documents) carried between screens by Parcel
 * or Java serialization; only the ten string fields survive a Parcel round trip.
 */
class TaxRecord : Parcelable, Serializable  {
    @JvmField var description: String? = ""
    @JvmField var note: String? = ""
    @JvmField var label: String? = ""
    @JvmField var subtitle: String? = ""
    /**
     * selected and hidden are also reached through isSelected/isHidden and
     * getSelected/setSelected/getHidden/setHidden, and all of them share these two fields.
     */
    @JvmField var selected =false
    @JvmField var hidden =false
    @JvmField var primaryKey: String? = ""
    @JvmField var entity: String? = ""
    @JvmField var option: String? = ""
    @JvmField var percentage = ""
    @JvmField var name: String? = ""
    @JvmField var type = ""
    @JvmField var taxRule: String? = ""
    @JvmField var extra2: String? = ""
    @JvmField var extra3: String? = ""
    @JvmField var createdDate: String? = ""
    @JvmField var extra1: String? = ""
    @JvmField var order: Int =0
    /**
     * Starts at 1 and is recounted only when the full constructor finds a parsable extra2.
     */
    var taxCount = 1
    /**
     * The totals are set only by the full constructor and are not parceled.
     */
    var totalTaxAmount: Double = 0.0
    var  totalOnTaxAmount: Double = 0.0
    var isSelected: Boolean
        get() = selected
        @JvmName("setIsSelected") set(value) { selected = value }
    var isHidden: Boolean
        get() = hidden
        @JvmName("setIsHidden") set(value) { hidden = value }

    fun getPercentage(): String {
        return percentage
    }

    fun setPercentage(percentage: String) {
        this.percentage = percentage
    }

    fun getName(): String? {
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun getType(): String {
        return type
    }

    fun setType(type: String) {
        this.type = type
    }

    fun getTaxRule(): String? {
        return taxRule
    }

    fun setTaxRule(taxRule: String?) {
        this.taxRule = taxRule
    }

    fun getPrimaryKey(): String? {
        return primaryKey
    }

    fun setPrimaryKey(primaryKey: String?) {
        this.primaryKey = primaryKey
    }

    fun setEntity(entity: String?) {
        this.entity = entity
    }

    fun setOption(option: String?) {
        this.option = option
    }

    fun getCreatedDate(): String? {
        return createdDate
    }

    fun setCreatedDate(createdDate: String?) {
        this.createdDate = createdDate
    }

    fun getExtra1(): String? {
        return extra1
    }

    fun setExtra1(extra1: String?) {
        this.extra1 = extra1
    }

    fun getExtra2(): String? {
        return extra2
    }

    fun setExtra2(extra2: String?) {
        this.extra2 = extra2
    }

    fun getExtra3(): String? {
        return extra3
    }

    fun setExtra3(extra3: String?) {
        this.extra3 = extra3
    }

    fun getOrder(): Int {
        return order
    }

    fun setOrder(order: Int) {
        this.order = order
    }

    fun setDescription(description: String?) {
        this.description = description
    }

    fun setNote(note: String?) {
        this.note = note
    }

    fun setLabel(label: String?) {
        this.label = label
    }

    fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
    }

    fun getSelected() : Boolean
    {
        return  selected;
    }

    fun setSelected(isSelected : Boolean)
    {
        this.selected = isSelected
    }

    fun getHidden() : Boolean
    {
        return  hidden;
    }

    fun setHidden(isHidden : Boolean)
    {
        this.hidden = isHidden
    }

   /**
    * Leaves every string "", both flags false, order 0 and the totals 0.0.
    */
   constructor()
   {
       this.taxCount = 1
   }

    constructor(
        primaryKey: String?,
        entity: String?,
        option: String?,
        percentage: String?,
        name: String?,
        type: String?,
        taxRule: String?,
        createdDate: String?,
        extra2: String?,
        extra3: String?,
        totalTaxAmount: Double,
        totalOnTaxAmount: Double
    ) {
        this.primaryKey = primaryKey ?: ""
        this.entity = entity ?: ""
        this.option = option ?: ""
        this.percentage = percentage ?: ""
        this.name = name ?: ""
        this.type = type ?: ""
        this.taxRule = taxRule ?: ""
        this.createdDate = createdDate ?:""
        this.extra2 = extra2 ?:""
        this.extra3 = extra3 ?:""
        this.totalTaxAmount = totalTaxAmount
        this.totalOnTaxAmount = totalOnTaxAmount
        this.taxCount = 1

        try {
            // If extra2 is not valid JSON the parse throws before taxCount is reset, so taxCount
            // stays 1.
            if (!extra2.equals("", ignoreCase = true)) {
                val json = JSONObject(extra2)
                var extraCount = 0
                this.taxCount = 0
                // Only the keys tax1, tax2 and tax3 are counted. {"tax1":…,"tax3":…} gives 2, {}
                // gives 0, and a tax4 key is ignored.
                while (extraCount < 3) {
                    extraCount++
                    if (json.has("tax$extraCount")) {
                        this.taxCount = this.taxCount + 1
                    }
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Unlike the full constructor this does not parse extra2, and a null read becomes "".
     */
    private constructor(`in`: Parcel) {
        this.taxCount = 1

        primaryKey = `in`.readString() ?: ""
        entity = `in`.readString() ?: ""
        option = `in`.readString() ?: ""
        percentage = `in`.readString() ?: ""
        name = `in`.readString() ?: ""
        type = `in`.readString() ?: ""
        taxRule = `in`.readString() ?: ""
        createdDate = `in`.readString() ?: ""
        extra2 = `in`.readString() ?: ""
        extra3 = `in`.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Any change to this list must match the read order in the Parcel constructor.
        val data = arrayOf(
            primaryKey,
            entity,
            option,
            percentage,
            name,
            type,
            taxRule,
            createdDate,
            extra2,
            extra3
        )
        // Written one by one so the Parcel constructor can read them back with readString()
        for (value in data) {
            dest.writeString(value)
        }
    }

    /**
     * The companion is named CREATOR so that it becomes the static CREATOR field Android's
     * Parcelable lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<TaxRecord?> {
        override fun createFromParcel(parcel: Parcel): TaxRecord {
            return TaxRecord(parcel)
        }

        override fun newArray(size: Int): Array<TaxRecord?> {
            return arrayOfNulls(size)
        }
    }
}

package com.evdedor.classes

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable holder for one project row. Two constructors fill different field sets; fields a
 * constructor does not take keep their defaults ("" or "0" for taxRate).
 */
class ProjectRecord : Parcelable {
    var selected: Boolean = false
    var taxName: String = ""
    var taxCode: String = ""
        private set
    var taxKind: String = ""
        private set
    var taxValue: String = ""
    @get:JvmName("taxAmountValue") var taxAmount: String = ""
        private set
    @get:JvmName("taxPercentValue") var taxPercent: String = ""
        private set
    var taxRate: String = "0"
    var taxNote: String = ""
        private set
    var taxId: String = ""
        private set
    var taxCategory: String = ""
        private set
    @get:JvmName("taxGroupValue") var taxGroup: String = ""
        private set
    fun getTaxAmount(): String = taxAmount
    fun getTaxPercent(): String = taxPercent
    fun getTaxGroup(): String = taxGroup

    constructor()

    constructor(
        taxName: String?,
        taxCode: String?,
        taxKind: String?,
        taxValue: String?,
        taxAmount: String?,
        taxPercent: String?,
        taxRate: String
    ) {
        this.taxName = taxName ?: ""
        this.taxCode = taxCode ?: ""
        this.taxKind = taxKind ?: ""
        this.taxValue = taxValue ?: ""
        // A null amount becomes "0" here, while the other constructor maps a null amount to "".
        this.taxAmount = taxAmount ?: "0"
        this.taxPercent = taxPercent ?: ""
        this.taxRate = taxRate
    }

    constructor(
        taxName: String?,
        taxValue: String?,
        taxPercent: String?,
        taxId: String?,
        taxCategory: String?,
        taxGroup: String?,
        taxAmount: String?,
        taxNote: String?
    ) {
        this.taxName = taxName ?: ""
        this.taxValue = taxValue ?: ""
        this.taxPercent = taxPercent ?: ""
        this.taxId = taxId ?: ""
        this.taxCategory = taxCategory ?: ""
        this.taxGroup = taxGroup ?: ""
        this.taxAmount = taxAmount ?: ""
        this.taxNote = taxNote ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nine strings, then taxAmount, taxPercent and selected as an int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Same order as the Parcel constructor reads them
        dest.writeString(taxName)
        dest.writeString(taxCode)
        dest.writeString(taxKind)
        dest.writeString(taxValue)
        dest.writeString(taxRate)
        dest.writeString(taxNote)
        dest.writeString(taxId)
        dest.writeString(taxCategory)
        dest.writeString(taxGroup)
        dest.writeString(taxAmount)
        dest.writeString(taxPercent)
        dest.writeInt(if (selected) 1 else 0)
    }

    /**
     * Reads the fields in write order; any change to one side must be mirrored in the other
     * or every later field shifts.
     */
    private constructor(parcel: Parcel) {
        taxName = parcel.readString() ?: ""
        taxCode = parcel.readString() ?: ""
        taxKind = parcel.readString() ?: ""
        taxValue = parcel.readString() ?: ""
        // A null rate reads back as "", not the "0" default the field starts with.
        taxRate = parcel.readString() ?: ""
        taxNote = parcel.readString() ?: ""
        taxId = parcel.readString() ?: ""
        taxCategory = parcel.readString() ?: ""
        taxGroup = parcel.readString() ?: ""
        taxAmount = parcel.readString() ?: ""
        taxPercent = parcel.readString() ?: ""
        selected = parcel.readInt() != 0
    }

    companion object {
        @JvmField
        val CREATOR = ProjectRecordCreator()
    }

    class ProjectRecordCreator : Parcelable.Creator<ProjectRecord> {
        override fun createFromParcel(parcel: Parcel): ProjectRecord {
            return ProjectRecord(parcel)
        }

        override fun newArray(size: Int): Array<ProjectRecord?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one filter menu entry (a preference key, an image Int, a default name and a checked flag)
 * and lets Android pass it between components as a Parcelable. The Parcel constructor and the
 * CREATOR companion rebuild what writeToParcel wrote.
 */
package com.evdedor.Models

import android.os.Parcel
import android.os.Parcelable

class FilterMenuModel(val preferenceKey: String, val image: Int, val defaultName: String, var isChecked : Boolean) :
    Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * breaks unparceling; the !! throws if a string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preferenceKey)
        parcel.writeInt(image)
        parcel.writeString(defaultName)
        // The flag is stored as a byte, 1 or 0, and read back as true for any nonzero byte.
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterMenuModel> {
        override fun createFromParcel(parcel: Parcel): FilterMenuModel {
            return FilterMenuModel(parcel)
        }

        override fun newArray(size: Int): Array<FilterMenuModel?> {
            return arrayOfNulls(size)
        }
    }
}

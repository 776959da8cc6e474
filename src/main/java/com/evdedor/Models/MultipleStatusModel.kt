/*
 * Holds a status entry (a preference key, a color Int, a default name and a checked flag) that can
 * be passed as a Parcelable or written with Java serialization. Being a data class, its equals and
 * hashCode cover all four fields, including the mutable isChecked.
 */
package com.evdedor.Models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class MultipleStatusModel(
    val preferenceKey: String,
    val color: Int,
    val defaultName: String,
    var isChecked : Boolean
) :
    Parcelable,Serializable {
    /**
     * Reads fields in the same order writeToParcel writes them; both sides must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preferenceKey)
        parcel.writeInt(color)
        parcel.writeString(defaultName)
        // The flag is written as byte 1 or 0, and read back as true for any nonzero byte.
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultipleStatusModel> {
        override fun createFromParcel(parcel: Parcel): MultipleStatusModel {
            return MultipleStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<MultipleStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds five strings and carries them across Android Parcel boundaries, turning any null into an
 * empty string so no field is ever null. writeToParcel writes first to fifth in order, and the
 * Parcel constructor reads them back in that same order. The two must stay in step, because
 * reordering either one would shift values into the wrong fields. CREATOR, backed by
 * ParcelCreator, is the static field Android looks up to rebuild instances.
 */
package com.evdedor.classes

import android.os.Parcel
import android.os.Parcelable

/**
 * [Parcelable] holder of five strings; null values are stored as empty strings.
 */
class FiveStringParcel : Parcelable {

    @JvmField var first: String = ""
    @JvmField
    var second: String = ""
    @JvmField
    var third: String = ""
    @JvmField
    var fourth: String = ""
    @JvmField
    var fifth: String = ""

    constructor(
        first: String?,
        second: String?,
        third: String?,
        fourth: String?,
        fifth: String?
    ) {
        this.first = first ?: ""
        this.second = second ?: ""
        this.third = third ?: ""
        this.fourth = fourth ?: ""
        this.fifth = fifth ?: ""
    }

    protected constructor(parcel: Parcel) {
        first = parcel.readString() ?: ""
        second = parcel.readString() ?: ""
        third = parcel.readString() ?: ""
        fourth = parcel.readString() ?: ""
        fifth = parcel.readString() ?: ""
    }

    fun getFirst(): String {
        return first
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(first)
        parcel.writeString(second)
        parcel.writeString(third)
        parcel.writeString(fourth)
        parcel.writeString(fifth)
    }

    override fun describeContents(): Int {
        // Returning 0 declares no special contents, such as file descriptors, in the parcel.
        return 0
    }

    class ParcelCreator : Parcelable.Creator<FiveStringParcel> {
        override fun createFromParcel(parcelIn: Parcel): FiveStringParcel {
            return FiveStringParcel(parcelIn)
        }

        override fun newArray(size: Int): Array<FiveStringParcel?> {
            // Slots start as null and are filled by the caller.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FiveStringParcel> = ParcelCreator()
    }
}

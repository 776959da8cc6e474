/*
 * Holds a name, value, subtitle, note and hidden extra string that can travel through an Android
 * Parcel. writeToParcel writes the five strings in a fixed order. The Parcel constructor reads
 * them back in that order through the main constructor, whose fourth argument becomes value. The
 * selected flag is not written, so it always comes back false.
 */
package com.evdedor.classes

import android.os.Parcel
import android.os.Parcelable

class ParcelableRecord : Parcelable {

    var name: String = ""
    var value: String? = null
    var subtitle: String? = null
    var note: String? = null
    var selected: Boolean = false

    private var extra: String? = null

    /**
     * A null name is stored as an empty string; the other strings keep null.
     */
    constructor(name: String?, subtitle: String?, note: String?, dateString: String?, extra: String?) {
        this.name = name ?: ""
        this.subtitle = subtitle
        this.note = note
        this.value = dateString
        this.extra = extra
    }


    /**
     * Kotlin evaluates arguments left to right, so the five reads follow the write order.
     */
    protected constructor(input: Parcel) : this(input.readString(), input.readString(), input.readString(), input.readString(), input.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Same order as read by the Parcel constructor
        dest.writeString(name)
        dest.writeString(subtitle)
        dest.writeString(note)
        dest.writeString(value)
        dest.writeString(extra)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelableRecordCreator : Parcelable.Creator<ParcelableRecord> {
        override fun createFromParcel(source: Parcel): ParcelableRecord {
            return ParcelableRecord(source)
        }

        override fun newArray(size: Int): Array<ParcelableRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableRecordCreator()
    }
}

/*
 * Holds one settings row and moves it between Android components through a Parcel. The Parcel
 * constructor and writeToParcel must handle the same seven values in the same order. note is
 * outside that pair, so a record rebuilt from a Parcel has an empty note.
 */
package com.evdedor.classes

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the settings table as the template screen reads it (SettingsLoader, TableSettingsLoader):
 * setting key, type, user value, settings-for, company, count and total count; Parcelable with seven
 * parcelled fields.
 */
class ParcelableSettingsDetail : Parcelable {
    /**
     * Reads in writeToParcel's order; a null string reads back as "".
     */
    protected constructor(`in`: Parcel) {
        title = `in`.readString() ?: ""
        type = `in`.readInt()
        position = `in`.readInt()
        sortOrder = `in`.readInt()
        subtitle = `in`.readString() ?: ""
        count = `in`.readInt()
        flags = `in`.readInt()
    }

    /**
     * Null strings are stored as "", so title, subtitle and note are never null after this
     * constructor.
     */
    constructor(
        title: String?,
        type: Int,
        position: Int,
        sortOrder: Int,
        subtitle: String?,
        count: Int,
        flags: Int,
        note: String?
    ) : super() {
        this.title = title ?: ""
        this.type = type
        this.position = position
        this.sortOrder = sortOrder
        this.subtitle = subtitle ?: ""
        this.count = count
        this.flags = flags
        this.note = note ?: ""
    }

    var title: String = ""
        private set
    var type: Int = 0
        private set
    var position: Int = 0
    var subtitle: String = ""
        private set
    var sortOrder: Int = 0
        private set
    var count: Int = 0
        private set
    var flags: Int = 0
        private set
    var note: String = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(type)
        dest.writeInt(position)
        dest.writeInt(sortOrder)
        dest.writeString(subtitle)
        dest.writeInt(count)
        // this.flags is the stored field; the bare name would refer to the parameter of the same
        // name.
        dest.writeInt(this.flags)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableSettingsDetailCreator()
    }

    class ParcelableSettingsDetailCreator : Parcelable.Creator<ParcelableSettingsDetail> {
        override fun createFromParcel(parcel: Parcel): ParcelableSettingsDetail {
            return ParcelableSettingsDetail(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableSettingsDetail?> {
            return arrayOfNulls(size)
        }
    }
}

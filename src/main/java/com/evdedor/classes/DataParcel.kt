/*
 * A Parcelable holder of optional text fields plus a label and a selection flag. writeToParcel
 * writes the fields to a Parcel, and CREATOR rebuilds them through the protected Parcel
 * constructor.
 */
package com.evdedor.classes

import android.os.Parcel
import android.os.Parcelable

class DataParcel : Parcelable {
    var title: String? = null
    var code: String? = null
    var note: String? = null
    private var date: String? = null
    /**
     * Neither public constructor sets tag, so it stays null unless it is read back from a parcel;
     * it is still written on every parcel.
     */
    private var tag: String? = null
    private var reference: String? = null
    var extra: String? = null
    private var status: String? = null
    /**
     * label and selected are not parcelled, so a recreated instance gets "" and false.
     */
    var label = ""
    var selected = false

    private var subtitle: String? = null
    private var detail: String? = null

    constructor(
        title: String?,
        subtitle: String?,
        detail: String?,
        note: String?,
        code: String?,
        status: String?,
        extra: String?,
        date: String?,
        reference: String?
    ) {
        this.title = title
        this.subtitle = subtitle
        this.detail = detail
        this.note = note
        this.code = code
        this.status = status
        this.extra = extra
        this.date = date
        this.reference = reference
    }

    constructor()


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes ten strings in a fixed order, with extra before status. The Parcel constructor reads
     * them in the same order, so both must change together or values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(detail)
        dest.writeString(note)
        dest.writeString(code)
        dest.writeString(extra)
        dest.writeString(status)
        dest.writeString(date)
        dest.writeString(reference)
        dest.writeString(tag)
    }

    protected constructor(`in`: Parcel) {
        title = `in`.readString()
        subtitle = `in`.readString()
        detail = `in`.readString()
        note = `in`.readString()
        code = `in`.readString()
        extra = `in`.readString()
        status = `in`.readString()
        date = `in`.readString()
        reference = `in`.readString()
        tag = `in`.readString()
    }

    companion object CREATOR : Parcelable.Creator<DataParcel> {
        override fun createFromParcel(source: Parcel): DataParcel? {
            return DataParcel(source)
        }

        override fun newArray(size: Int): Array<DataParcel?> {
            return arrayOfNulls(size)
        }
    }

}

package com.evdedor.classes

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable holder for one project row. Two constructors fill different field sets; fields a
 * constructor does not take keep their defaults ("" or "0" for isDeleted).
 */
class ProjectRecord : Parcelable {
    var selected: Boolean = false
    var pk: String = ""
    var ent: String = ""
        private set
    var opt: String = ""
        private set
    var projectName: String = ""
    var hourlyRate: String = ""
        private set
    var peoplePk: String = ""
        private set
    var isDeleted: String = "0"
    var loggedSeconds: String = ""
        private set
    var firstName: String = ""
        private set
    var lastName: String = ""
        private set
    var organization: String = ""
        private set

    constructor()

    constructor(
        pk: String?,
        ent: String?,
        opt: String?,
        projectName: String?,
        hourlyRate: String?,
        peoplePk: String?,
        isDeleted: String
    ) {
        this.pk = pk ?: ""
        this.ent = ent ?: ""
        this.opt = opt ?: ""
        this.projectName = projectName ?: ""
        // A null rate becomes "0" here, while the other constructor maps a null rate to "".
        this.hourlyRate = hourlyRate ?: "0"
        this.peoplePk = peoplePk ?: ""
        this.isDeleted = isDeleted
    }

    constructor(
        pk: String?,
        projectName: String?,
        peoplePk: String?,
        firstName: String?,
        lastName: String?,
        organization: String?,
        hourlyRate: String?,
        loggedSeconds: String?
    ) {
        this.pk = pk ?: ""
        this.projectName = projectName ?: ""
        this.peoplePk = peoplePk ?: ""
        this.firstName = firstName ?: ""
        this.lastName = lastName ?: ""
        this.organization = organization ?: ""
        this.hourlyRate = hourlyRate ?: ""
        this.loggedSeconds = loggedSeconds ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nine strings, then hourlyRate, peoplePk and selected as an int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Same order as the Parcel constructor reads them
        dest.writeString(pk)
        dest.writeString(ent)
        dest.writeString(opt)
        dest.writeString(projectName)
        dest.writeString(isDeleted)
        dest.writeString(loggedSeconds)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(organization)
        dest.writeString(hourlyRate)
        dest.writeString(peoplePk)
        dest.writeInt(if (selected) 1 else 0)
    }

    /**
     * Reads the fields in write order; any change to one side must be mirrored in the other
     * or every later field shifts.
     */
    private constructor(parcel: Parcel) {
        pk = parcel.readString() ?: ""
        ent = parcel.readString() ?: ""
        opt = parcel.readString() ?: ""
        projectName = parcel.readString() ?: ""
        // A null isDeleted reads back as "", not the "0" default the field starts with.
        isDeleted = parcel.readString() ?: ""
        loggedSeconds = parcel.readString() ?: ""
        firstName = parcel.readString() ?: ""
        lastName = parcel.readString() ?: ""
        organization = parcel.readString() ?: ""
        hourlyRate = parcel.readString() ?: ""
        peoplePk = parcel.readString() ?: ""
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

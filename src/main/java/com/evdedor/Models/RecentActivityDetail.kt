/*
 * Carries one recent-activity entry between Android components as a Parcelable. The field-by-field
 * constructor fills the object and turns any null optional text into an empty string.
 * writeToParcel writes the fields in a fixed sequence, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence. Any field added, removed or moved must change
 * both methods together.
 */
package com.evdedor.Models

import android.os.Parcel
import android.os.Parcelable

/**
 * Each field has an initializer, so every property holds a value before either constructor body
 * runs.
 */
class RecentActivityDetail : Parcelable {
    var pk: String= ""
    var companyId : String =""
    var actionPk : String = ""
    var module : String = ""
    var operation : String = ""
    var name : String = ""
    var peopleId : String? = ""
    var extra1 : String? = ""
    var extra2 : String? = ""
    var extra3 : String? = ""
    var createdDate : String = ""
    var modificationDate : String = ""
    var serviceType : String = ""
    var ownerId : String = ""
    var info : String? = ""
    var userId : Int = 0
    var createdUserId : Int = 0
    var isDelete : Int = 0
    /**
     * The parameter order, with ownerId after extra3, differs from the parcel order. Callers must
     * follow this signature, not the serialized layout.
     */
    constructor(
        pk: String,
        companyId: String,
        actionPk: String,
        module: String,
        operation: String,
        name: String,
        peopleId: String?,
        extra1: String?,
        extra2: String?,
        extra3: String?,
        ownerId: String,
        createdDate: String,
        modificationDate: String,
        serviceType: String,
        userId: Int,
        createdUserId: Int,
        isDelete: Int,
        info: String?
    ) {
        this.pk = pk
        this.companyId = companyId
        this.actionPk = actionPk
        this.module = module
        this.operation = operation
        this.name = name
        // Null becomes "", so an object built here starts with no null optional fields.
        this.peopleId = peopleId ?: ""
        this.extra1 = extra1 ?: ""
        this.extra2 = extra2 ?: ""
        this.extra3 = extra3 ?: ""
        this.ownerId = ownerId
        this.createdDate = createdDate
        this.modificationDate = modificationDate
        this.serviceType = serviceType
        this.userId = userId
        this.createdUserId = createdUserId
        this.isDelete = isDelete
        this.info = info ?: ""
    }

    /**
     * Protected, so other code rebuilds instances only through CREATOR. Non-null fields fall back
     * to "" if the parcel holds null. peopleId, extra1 to extra3 and info are read as-is, so a
     * null written for them comes back null.
     */
    protected constructor(parcel: Parcel) {
        // Read back in the same order as writeToParcel
        pk = parcel.readString() ?: ""
        companyId = parcel.readString() ?: ""
        actionPk = parcel.readString() ?: ""
        module = parcel.readString() ?: ""
        operation = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        // ownerId is read seventh, straight after name, to match where writeToParcel puts it.
        ownerId = parcel.readString() ?: ""
        peopleId = parcel.readString()
        extra1 = parcel.readString()
        extra2 = parcel.readString()
        extra3 = parcel.readString()
        createdDate = parcel.readString() ?: ""
        modificationDate = parcel.readString() ?: ""
        serviceType = parcel.readString() ?: ""
        // The three Ints come after all strings except info. Reading them in any other position
        // would take values from the wrong slots.
        userId = parcel.readInt()
        createdUserId = parcel.readInt()
        isDelete = parcel.readInt()
        info = parcel.readString()
    }

    /**
     * flags is not used. The write sequence here is the layout the Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pk)
        parcel.writeString(companyId)
        parcel.writeString(actionPk)
        parcel.writeString(module)
        parcel.writeString(operation)
        parcel.writeString(name)
        parcel.writeString(ownerId)
        parcel.writeString(peopleId)
        parcel.writeString(extra1)
        parcel.writeString(extra2)
        parcel.writeString(extra3)
        parcel.writeString(createdDate)
        parcel.writeString(modificationDate)
        parcel.writeString(serviceType)
        parcel.writeInt(userId)
        parcel.writeInt(createdUserId)
        parcel.writeInt(isDelete)
        parcel.writeString(info)
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentActivityDetail> = object : Parcelable.Creator<RecentActivityDetail> {
            override fun createFromParcel(parcel: android.os.Parcel): RecentActivityDetail {
                return RecentActivityDetail(parcel)
            }

            override fun newArray(size: Int): Array<RecentActivityDetail?> {
                // Creates an array of the given size with every slot null, for the framework to
                // fill.
                return arrayOfNulls(size)
            }
        }
    }
}

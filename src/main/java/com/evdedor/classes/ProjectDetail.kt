/*
 * Holds a project's details as non-null strings and passes them between Android components as a
 * Parcelable. When given a long enough projectId, the full constructor also looks the project's
 * name up in the local database. That looked-up name, the activity and the selection flag are not
 * written to the parcel, so an unparceled copy has an empty looked-up name and is unselected.
 */
package com.evdedor.classes

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import app.db.LocalRepository

class ProjectDetail : Parcelable {
    @JvmField var name = ""
    private var code = ""
    private var type = ""
    @JvmField var projectId = ""
    private var status = ""
    @JvmField var description = ""
    @JvmField var startDate = ""
    @JvmField var endDate = ""
    @JvmField var currency = ""
    @JvmField var budget = ""
    @JvmField var owner = ""
    @JvmField var colour = ""
    @JvmField var notes = ""
    private var projectName = ""
    @JvmField var phone = ""
    private var address = ""
    var selected: Boolean = false
    /**
     * isSelected only forwards to selected. Its setter is renamed setIsSelected for the JVM
     * because the default name setSelected would clash with the setter generated for selected.
     */
    var isSelected: Boolean
        get() = selected
        @JvmName("setIsSelected") set(value) { selected = value }
    /** The looked-up project name, as the task suggestion list shows it in its header. */
    @get:JvmName("getLookedUpProjectName") val projectName2: String get() = projectName

    private var activity: Activity? = null

    constructor()

    constructor(
        activity: Activity?, name: String?, code: String?, type: String?, projectId: String?,
        startdate: String?, enddate: String?, status: String?, description: String?,
        Currency: String?, Budget: String?, Owner: String?, Colour: String?, Notes: String?,
        Phone: String?, Address: String?
    ) {
        // A local copy of the field, changed by the lookup below and copied back into the field
        // only when the lookup runs.
        var projectName = projectName
        this.name = name ?: ""
        this.activity = activity
        this.code = code ?: ""
        this.type = type ?: ""
        this.projectId = projectId ?: ""
        this.startDate = startdate ?: ""
        this.description = description ?: ""
        this.endDate = enddate ?: ""
        this.status = status ?: ""
        this.currency = Currency ?: ""
        this.budget = Budget ?: ""
        this.owner = Owner ?: ""
        this.colour = Colour ?: ""
        this.notes = Notes ?: ""
        this.phone = Phone ?: ""
        this.address = Address ?: ""
        // Only an id longer than five characters triggers the lookup. For example, "P12" skips it
        // and leaves the name as "", while "PRJ-0042" queries getProjectsFiltered and takes the
        // first match's projectName, or "" when nothing matches.
        if (projectId != null && projectId.length > 5) {
            val localRepository = LocalRepository(activity)
            localRepository.ensureInitialized()
            val projectInfos = localRepository.getProjectsFiltered(projectId)
            if (projectInfos != null && projectInfos.size > 0) {
                projectName = projectInfos[0].projectName ?: ""
                if (projectName == null) {
                    projectName = ""
                }
            } else projectName = ""

            this.projectName = projectName
            localRepository.clearCache()
        }
    }


    /**
     * Reads the strings in exactly the order writeToParcel writes them; changing one sequence
     * without the other shifts every later field.
     */
    private constructor(parcel: Parcel) {
        name = parcel.readString() ?: ""
        code = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        projectId = parcel.readString() ?: ""
        startDate = parcel.readString() ?: ""
        endDate = parcel.readString() ?: ""
        status=parcel.readString() ?: ""
        description=parcel.readString() ?: ""
        currency=parcel.readString() ?: ""
        budget=parcel.readString() ?: ""
        owner=parcel.readString() ?: ""
        colour=parcel.readString() ?: ""
        notes= parcel.readString() ?: ""
        phone=parcel.readString() ?: ""
        address=parcel.readString() ?: ""
    }


    /**
     * Declaring getProjectName2 explicitly is why the projectName2 property needs a renamed JVM
     * getter; both return the same looked-up name.
     */
    fun getProjectName2():String{
        return projectName
    }

    fun getAddress():String{
        return address
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {


        arrayOf(name, code, type, projectId, startDate, endDate,
            status, description, currency, budget, owner, colour,notes,phone,address)
            .forEach { parcel.writeString(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class ProjectDetailCreator : Parcelable.Creator<ProjectDetail> {
        override fun createFromParcel(parcel: Parcel): ProjectDetail? {
            return ProjectDetail(parcel)
        }

        override fun newArray(size: Int): Array<ProjectDetail?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = ProjectDetailCreator()
    }

}

/*
 * Loads a customer list for a company through the repository's legacy helper. findCustomers runs
 * the search with all the filter arguments, and toCustomers turns the rows into PeopleDetail
 * objects.
 */
package com.evdedor.classes

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import app.db.LocalRepository

class PeopleCustomLoader {
    private var preferences: SharedPreferences? = null

    fun loadPeopleCustom(
        activity: Activity,
        companyPk: String?,
        module: String?,
        searchText: String?,
        date: String?,
        filterType: String?,
        layoutId: String?,
        organizationName: String?,
        orderType: String?,
        filterText: String?,
        folderId: Int
    ): ArrayList<PeopleDetail> {
        return try {
            preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val repository = LocalRepository(activity)
            repository.ensureInitialized()
            // filterType, layoutId and filterText must be non-null; a null throws at the !!, and
            // the catch prints the stack trace and returns a new empty list.
            val safePeople = repository.legacyHelper.findCustomers(
                activity,
                companyPk,
                module,
                filterType!!,
                layoutId!!,
                organizationName,
                orderType,
                date,
                searchText,
                filterText!!,
                folderId
            )
            repository.legacyHelper.toCustomers(activity, safePeople)
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }
}

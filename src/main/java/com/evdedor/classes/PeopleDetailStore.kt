/*
 * Loads people with amounts due through the repository's legacy helper and converts them to
 * PeopleDetail objects with toDueCustomers. The filter, flag and val1 arguments choose which due
 * query runs, and failures are logged and give an empty list.
 */
package com.evdedor.classes

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.evdedor.db.model.additional.PeopleDue
import constants.AppConstants
import app.db.LocalRepository

class PeopleDetailStore {
    lateinit var preferences: SharedPreferences

    fun loadPeopleDetails(
        activity: Activity,
        val1: String,
        flag: String,
        filter: String
    ): ArrayList<PeopleDetail> {
        return try {
            preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val repository = LocalRepository(activity)
            repository.ensureInitialized()
            // filter has leading and trailing spaces and control characters trimmed before the
            // "yes" check, but is passed to getCustomerDues untrimmed.
            val safePeople = if (filter.trim { it <= ' ' } == "yes") {
                repository.legacyHelper.getCustomerDues(val1, flag, filter)
            } else {
                var people: List<PeopleDue> = if (flag == "ALL") {
                    repository.legacyHelper.getCustomerDues(val1, flag, filter)
                } else if (flag == "ONE") {
                    repository.legacyHelper.getPersonDues(val1)
                } else {
                    // The layout index comes from shared preferences and defaults to "1" when the
                    // key is unset.
                    val layoutIndex = preferences.getString(AppConstants.LAYOUT_INDEX_KEY, "1")
                    repository.legacyHelper.getPeopleDues(val1, layoutIndex!!)
                }

                // A val1 of "both", in any case, discards the result of the branch above and loads
                // every person's dues instead.
                if (val1.equals("both", ignoreCase = true)) {
                    val layoutIndex = preferences.getString(AppConstants.LAYOUT_INDEX_KEY, "1")
                    people = repository.legacyHelper.getAllPeopleDues(layoutIndex!!)
                }
                people
            }
            repository.legacyHelper.toDueCustomers(activity, safePeople)
        } catch (e: Exception) {
            Log.e("PeopleDetailStore", "Add_Detail $e")
            ArrayList()
        }
    }
}

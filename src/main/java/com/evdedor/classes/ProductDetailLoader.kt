/*
 * Loads product rows from the local database for product lists. It can load every item, one page
 * matching a search, or the items under a pk filtered by the item type stored in the MI_Pref
 * preferences. Both methods follow the same path: they store the preferences in the shared
 * preferences field, open and initialise a LocalRepository, run the query and turn the results
 * into ProductDetail rows through buildNewItemRows.
 */
package com.evdedor.classes

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.db.LocalRepository
import constants.AppConstants

class ProductDetailLoader {

    private var logTag = "Get_ProductDetail"

    /**
     * An exception is logged and becomes an empty list, and so does an empty pk when flag is not
     * "ALL" in any case.
     */
    fun loadProducts(activity: Activity, flag: String, pk: String): ArrayList<ProductDetail> {
        try {
            val sp = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            preferences = sp
            val localRepository = LocalRepository(activity)
            localRepository.ensureInitialized()

            return if (flag.equals("ALL", ignoreCase = true)) {
                val productList = localRepository.legacyHelper.getNewItemInfos(pk)
                localRepository.legacyHelper.buildNewItemRows(activity, productList)
            } else if (!pk.equals("", ignoreCase = true)) {
                // The item type comes from the saved preferences and defaults to "1" when nothing
                // is stored.
                val productList = localRepository.getNewItemsByType(pk, preferences.getString(AppConstants.ITEM_TYPE_KEY, "1"))
                localRepository.legacyHelper.buildNewItemRows(activity, productList!!)
            } else {
                localRepository.clearCache()
                ArrayList()
            }
        } catch (ex: Exception) {
            Log.e(logTag, "Add_Detail $ex")
        }
        return ArrayList()

    }

    fun loadFilteredProducts(
        activity: Activity,
        flag: String,
        stringToSearch: String?,
        pk: String,
        offset: Int,
        limit: Int,
        itemLocationId: Int,
        sort: String?,
        invoiceType: Int
    ): ArrayList<ProductDetail> {
        try {
            val sp = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            preferences = sp
            val localRepository = LocalRepository(activity)
            localRepository.ensureInitialized()

            return if (flag.equals("ALL", ignoreCase = true)) {
                // stringToSearch and sort are forced non-null here, so a null for either one
                // throws, and the catch returns an empty list.
                val productList = localRepository.legacyHelper.getNewItemsPage(itemLocationId, stringToSearch!!, offset, limit, sort!!, invoiceType)
                localRepository.legacyHelper.buildNewItemRows(activity, productList)
            } else if (!pk.equals("", ignoreCase = true)) {
                val productList = localRepository.getNewItemsByType(pk, preferences.getString(AppConstants.ITEM_TYPE_KEY, "1"))
                localRepository.legacyHelper.buildNewItemRows(activity, productList!!)
            } else {
                localRepository.clearCache()
                ArrayList()
            }
        } catch (ex: Exception) {
            Log.e(logTag, "Add_Detail $ex")
        }
        return ArrayList()

    }

    /**
     * Set at the start of each load; reading it before any load has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences
}

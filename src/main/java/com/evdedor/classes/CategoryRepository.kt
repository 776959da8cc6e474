/*
 * Loads a list of DataParcel items from a LocalRepository, picking the query by a flag string
 * matched without regard to case. Each call builds its own repository, calls ensureInitialized
 * before querying and clearCache afterwards.
 */
package com.evdedor.classes

import android.app.Activity
import android.util.Log
import app.db.LocalRepository

open class CategoryRepository {
    private var arrListCategory: ArrayList<DataParcel> = ArrayList()

    fun loadCategories(activity: Activity?, flag:String, id: String): ArrayList<DataParcel> {
        // Any exception is logged and swallowed, so the caller cannot tell an empty list apart from a
        // failure.
        try{


            // Reset on every call, so a failure before any query assigns a result returns an empty
            // list rather than the previous call's items.
            arrListCategory = ArrayList()

            val db = LocalRepository(activity)
            db.ensureInitialized()

            if (flag.equals("ALL", ignoreCase = true)) {
                arrListCategory = db.getCurrencyList()!!
            } else if (flag.equals("PARENT", ignoreCase = true)) {
                arrListCategory = db.getCurrencyByType(id.toInt())!!
            }else if (flag.equals("ONLYPARENT", ignoreCase = true)) {
                arrListCategory = db.getSettingsList()!!
            }else if (flag.equals("CategoryPK", ignoreCase = true)) {
                arrListCategory = db.getListItems(id)!!
            }else if (flag.equals("ExpenseCatgory", ignoreCase = true)) {
                arrListCategory = db.getCurrencyFormats()!!
            } else {
                // Any unrecognised flag runs the same query as PARENT; a non-numeric id makes
                // toInt throw, and the catch then leaves the empty list in place.
                arrListCategory = db.getCurrencyByType(id.toInt())!!

            }
            db.clearCache()
        }catch (e:Exception){
            Log.e("CategoryRepository", "loadCategories failed for flag=$flag", e)
        }

        return arrListCategory
    }
}

package com.evdedor.classes

import android.app.Activity
import com.evdedor.db.model.TableUsedDiscountInfo
import app.db.SyncDataService

class DiscountLoader {

    private var usedDiscounts: ArrayList<DiscountRecord>? = null

    fun loadTaxes(
        activity: Activity?,
        pk: String
    ): ArrayList<ParcelableRecord> {
        val syncDataService = SyncDataService(activity)
        syncDataService.ensureInitialized()

        // An empty pk returns the current company's discounts; otherwise the discount of that pk.
        // Each comes as a record: its pk as name, its name as value, the amount as subtitle and the
        // type as note ("1" a percentage).
        val taxList = ArrayList<ParcelableRecord>()
        val company = activity?.getSharedPreferences("MI_Pref", 0)?.getString("company_id", "1") ?: "1"
        syncDataService.writableDb.query("SELECT pk, name, value, type FROM discountinfo WHERE isdeleted=0 AND (?='' AND discounttocompany=? OR pk=?) ORDER BY name",
            arrayOf<Any>(pk, company, pk)).use { c ->
            while (c.moveToNext()) taxList.add(ParcelableRecord(c.getString(0), c.getString(2), c.getString(3), c.getString(1), null))
        }
        return taxList
    }

    fun loadUsedDiscounts(activity: Activity?,isRecurring: String?,isOnline: String?): ArrayList<DiscountRecord> {
        // The field is reset to an empty list but the returned list is built separately from the
        // repository results.
        usedDiscounts = ArrayList()
        val repository = SyncDataService(activity)
        repository.ensureInitialized()
        val usedTaxes: List<TableUsedDiscountInfo> = repository.getDiscounts(isRecurring, isOnline)
        // categoryid is converted with toString, so a null value yields the text "null" rather
        // than null.
        return ArrayList(usedTaxes.map { model ->
            DiscountRecord(model.pk, model.name, model.value, model.type,
                model.useddiscounttodiscount, model.useddiscounttocompany, model.extra1,
                model.categoryid.toString())
        })
    }

}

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

        // An empty pk returns the full company list; otherwise only the entries for that pk. The
        // !! throws if the service returns null.
        val taxList: ArrayList<ParcelableRecord> = if (pk.equals("", true)) {
            syncDataService.companyList!!
        } else {
            syncDataService.getCompanies(pk)!!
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

package com.evdedor.classes

import android.app.Activity
import android.content.Context
import com.evdedor.db.model.TableUsedDiscountInfo
import app.db.SyncDataService

class DiscountLoader {

    private var usedDiscounts: ArrayList<DiscountRecord>? = null

    fun loadTaxes(
        activity: Activity?,
        pk: String
    ): ArrayList<ParcelableRecord> {
        // An empty pk returns the current company's discounts; otherwise the discount of that pk
        // (DiscountInfoDaoImpl). Each comes as a record: its pk as name, its name as value, the
        // amount as subtitle and the type as note ("1" a percentage).
        val company = activity?.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)?.getString("company_id", "1") ?: "1"
        val dao = FabricCrashlytics.getInstance()!!.roomDatabase.discountDao()
        val rows = if (pk.isEmpty()) dao.findDiscountsByGroup(company) else dao.findDiscountsInRange(pk, company)
        return ArrayList(rows.sortedBy { it.name }.map { ParcelableRecord(it.pk, it.value, it.type?.toString(), it.name, null) })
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

package com.evdedor.classes

import android.app.Activity
import app.db.LocalRepository

/**
 * The used taxes of one tax on a document (column names the link: usedtaxtoinvoice, usedtaxtoexpense …) as TaxRecord:
 * percentage the rate, type the rate's kind, taxRule the tax type ("2" V-VAT), extra1/extra2 the row's extras.
 */
class UsedTaxDao {
    fun loadUsedTaxes(activity: Activity, column: String, documentPk: String?, taxPk: String?): ArrayList<TaxRecord> {
        val repository = LocalRepository(activity)
        repository.ensureInitialized()
        return ArrayList(repository.getCurrencyEntries(column, documentPk, taxPk).map { d ->
            TaxRecord().apply {
                primaryKey = d.notes; percentage = d.extra3 ?: ""; name = d.extraFour; type = d.extra2 ?: ""
                taxRule = d.extra1; extra1 = d.description; extra2 = d.extra5; totalTaxAmount = d.amount
            }
        })
    }
}

/*
 * Returns the entries getCurrencyEntries gives for a tax, company and module, using a freshly
 * initialised repository.
 */
package com.evdedor.classes

import android.app.Activity
import app.db.LocalRepository

class UsedTaxLoader {
    private var usedTaxes = ArrayList<DetailItem>()

    fun loadUsedTaxes(
        activity: Activity,
        companyPk: String?,
        taxPk: String?,
        module: String?
    ): ArrayList<DetailItem> {
        return try {
            usedTaxes = ArrayList()
            val repository = LocalRepository(activity)
            repository.ensureInitialized()
            repository.getCurrencyEntries(taxPk, companyPk, module)
        } catch (e: Exception) {
            // Any exception is swallowed without logging and yields the empty list assigned above.
            usedTaxes
        }
    }
}

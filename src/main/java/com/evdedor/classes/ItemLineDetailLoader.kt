/*
 * Loads item line rows from the local repository and turns each row into an ItemDetails, with most
 * numeric fields rendered as strings. The flag picks the query. "ALL" reads every row. "Multi"
 * chooses a query by the type code. Any other flag matches type against localized resource
 * strings, and "two" selects the other query in each group. Errors are logged and swallowed, so
 * callers cannot tell a failure from an empty result.
 */
package com.evdedor.classes

import android.app.Activity
import android.util.Log
import com.evdedor.miandroid.R
import app.db.LocalRepository

class ItemLineDetailLoader {
    private var logTag = "Get_ItemlineDetail"
    /**
     * Holds the latest result; the catch path returns this field rather than the local list.
     */
    private var loaddetails_array = ArrayList<ItemDetails>()

    fun loadItemLineDetails(activity: Activity?, flag: String, id: String?, type: String): ArrayList<ItemDetails> {
        try {
            // Reset first, so a failed call returns an empty list instead of rows from an earlier
            // call.
            loaddetails_array = ArrayList()
            val details = ArrayList<ItemDetails>()
            // A null activity returns an empty list without touching the repository.
            if (activity == null) return details

            val repo = LocalRepository(activity)
            repo.ensureInitialized()

            // Every branch asserts non-null with !!, so a null query result throws, is caught
            // below, and yields an empty list.
            val source = when (flag) {
                "ALL" -> repo.getItemLinesAll()!!
                "Multi" -> {
                    when {
                        // Type codes compare case-insensitively: "1" runs the like-query on id,
                        // "4" looks up by ids, and anything else looks up by codes.
                        type.equals("1", ignoreCase = true) -> repo.getItemLinesLike(id)
                        type.equals("4", ignoreCase = true) -> repo.findItemLinesByIds(id)
                        else -> repo.getItemLinesByCodes(id)
                    }!!
                }

                else -> {
                    when {
                        // Uses exact, case-sensitive comparison with the current locale's resource
                        // text, so type must carry that localized label.
                        type == activity.resources.getString(R.string.invoices) || type == activity.resources.getString(R.string.bills) -> {
                            // "two" matches case-insensitively; any other non-"ALL", non-"Multi"
                            // flag takes the second query.
                            if (flag.equals("two", ignoreCase = true)) repo.getItemLinesFiltered(id) else repo.getItemLinesByName(id)
                        }
                        type == activity.resources.getString(R.string.estimates) || type == activity.resources.getString(R.string.delivery_challans) || type == activity.resources.getString(R.string.po) || type == activity.resources.getString(R.string.proforma_invoices) -> {
                            if (flag.equals("two", ignoreCase = true)) repo.getItemLines(id) else repo.getItemLinesByTime(id)
                        }
                        type == activity.resources.getString(R.string.creditnotes) || type == activity.resources.getString(R.string.debitnotes) -> {
                            if (flag.equals("two", ignoreCase = true)) repo.getItemLinesByCreditNote(id) else repo.getItemLinesForCompany(id)
                        }
                        else -> repo.getItemLinesByCode(id)
                    }!!
                }
            }

            source.forEach { table ->
                val totalValue = (table.total ?: 0.0).toString()
                // Null totals, unit costs, quantities and return values default to 0.0, so a
                // missing unit cost becomes "0.0". The other numeric fields use toString directly.
                val unitCostValue = (table.unitCost ?: 0.0).toString()
                val quantityValue = (table.quantity ?: 0.0).toString()
                val dcReturnValue = (table.dcReturnValue ?: 0.0).toString()
                // A missing name or dc line becomes an empty string, and the inline discount stays
                // a Double.
                val itemName = table.itemName ?: ""
                val dcItemLine = table.dcItemLine ?: ""
                val inlineDiscountAmount = table.inlineDiscountAmount ?: 0.0

                // Arguments are positional, so their order must match the ItemDetails constructor.
                details.add(
                    ItemDetails(
                        table.pk,
                        table.ent.toString(),
                        table.opt.toString(),
                        table.isPercentage.toString(),
                        table.itemLineToEstimate,
                        table.itemLineToInvoice,
                        table.itemLineToItem,
                        table.discountValue.toString(),
                        quantityValue,
                        totalValue,
                        unitCostValue,
                        table.itemNotes,
                        table.itemLineToTax,
                        table.itemLineToDiscount,
                        table.itemLineToItemLine,
                        table.orderIndex.toString(),
                        table.extra3,
                        itemName,
                        dcReturnValue,
                        dcItemLine,
                        table.totalTax.toString(),
                        inlineDiscountAmount
                    )
                )
            }

            loaddetails_array = details
            // The cache is cleared only after the field holds the rows, so if clearing throws, the
            // catch path still returns them.
            repo.clearCache()
            return loaddetails_array
        } catch (e: Exception) {
            Log.e("Error", "Add_Detail $e")
        }
        return loaddetails_array
    }
}

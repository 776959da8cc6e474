/*
 * Builds a list of OrderDetails from credit-note rows read through LocalRepository. The query is
 * picked by filter first and then by flag. "yes" and "ALL" use getCreditNotePeople with a sort
 * column and direction, "PEOPLE" uses getCreditNotesActive, and anything else uses
 * getCreditNoteEntries. Each row is then copied field by field into an OrderDetails. The result
 * lives in the items field, which is reset on every call. Errors are logged and give an empty
 * list, and the repository cache is cleared once the repository has been created.
 */
package com.evdedor.classes

import android.app.Activity
import android.util.Log
import app.db.LocalRepository
import com.evdedor.db.model.additional.CreditNotePeople
import com.evdedor.miandroid.R
import constants.AppConstants

class CreditNoteLoader {
    /**
     * Holds the result of the latest call. It is replaced at the start of each call and again on
     * failure, and the caller receives this same list object.
     */
    private var items = ArrayList<OrderDetails>()

    /**
     * Holds the last OrderDetails built in the loop, and keeps it after the call ends.
     */
    private var currentItem: OrderDetails? = null

    fun getCreditNoteDetails(
        activity: Activity,
        pk: String?,
        flag: String,
        state: String,
        filter: String,
        sortBy: String,
        orderBy: String
    ): ArrayList<OrderDetails> {
        // Declared outside the try so that the finally block can reach it. It stays null if the
        // LocalRepository constructor throws, and then no cache is cleared.
        var repository: LocalRepository? = null
        try {

            items = ArrayList()
            OrderDetails(activity)

            repository = LocalRepository(activity)
            repository.ensureInitialized()

            val creditNoteList: List<CreditNotePeople> = when {
                filter == "yes" -> {
                    // An empty sortBy or orderBy falls back to the credit-number column and
                    // ascending order. For example, sortBy "" with orderBy "DESC" queries by
                    // credit number in descending order.
                    val sortColumn = if (sortBy != "") sortBy else AppConstants.FILTER_CREDIT_NUMBER
                    val sortType = if (orderBy != "") orderBy else "ASC"
                    repository.getCreditNotePeople(pk, state, sortColumn, sortType)
                }
                // filter is checked before flag, so flag "ALL" has no effect whenever filter is
                // "yes" or "PEOPLE".
                filter == "PEOPLE" -> repository.getCreditNotesActive(pk)
                flag == "ALL" -> {
                    // With flag "ALL", state is passed on only when it equals the trash string
                    // resource; any other state is replaced by "".
                    if (state == activity.resources.getString(R.string.trash)) {
                        val sortColumn = if (sortBy != "") sortBy else AppConstants.FILTER_CREDIT_NUMBER
                        val sortType = if (orderBy != "") orderBy else "ASC"
                        repository.getCreditNotePeople(pk, state, sortColumn, sortType)
                    } else {
                        val sortColumn = if (sortBy != "") sortBy else AppConstants.FILTER_CREDIT_NUMBER
                        val sortType = if (orderBy != "") orderBy else "ASC"
                        repository.getCreditNotePeople(pk, "", sortColumn, sortType)
                    }
                }
                else -> repository.getCreditNoteEntries(pk)
            }

            // An empty result skips the loop, so the freshly reset empty items list is returned.
            if (creditNoteList.isNotEmpty()) {
                for (i in creditNoteList.indices) {

                    currentItem = OrderDetails(activity,
                        creditNoteList[i].pk,
                        creditNoteList[i].ent.toString(),
                        creditNoteList[i].opt.toString(),
                        creditNoteList[i].creditNoteId.toString(),
                        creditNoteList[i].isPaypalPayment.toString(),
                        creditNoteList[i].isRecurring.toString(),
                        creditNoteList[i].creditToPeople,
                        creditNoteList[i].dueDate.toString(),
                        creditNoteList[i].entryDate.toString(),
                        creditNoteList[i].amountDue.toString(),
                        creditNoteList[i].ammountPaid.toString(),
                        creditNoteList[i].discountDec.toString(),
                        creditNoteList[i].subTotal.toString(),
                        creditNoteList[i].total.toString(),
                        creditNoteList[i].creditHeader,
                        creditNoteList[i].discount,
                        creditNoteList[i].discountValue,
                        creditNoteList[i].extra1,
                        creditNoteList[i].extra2,
                        creditNoteList[i].extra3,
                        creditNoteList[i].folder,
                        creditNoteList[i].invoiceStatus,
                        creditNoteList[i].notes,
                        creditNoteList[i].number,
                        creditNoteList[i].poNo,
                        creditNoteList[i].selectedCurrency,
                        creditNoteList[i].selectedTemplate,
                        creditNoteList[i].status,
                        creditNoteList[i].synId,
                        creditNoteList[i].taxValue,
                        creditNoteList[i].terms,
                        creditNoteList[i].uniqueIdentifier,
                        creditNoteList[i].firstname,
                        creditNoteList[i].lastname,
                        creditNoteList[i].organixation,
                        creditNoteList[i].creditToUsedTax,
                        "",
                        creditNoteList[i].totalTaxAmount,
                        creditNoteList[i].totalDiscountAmount,
                        creditNoteList[i].totalInlineDiscountAmount,
                        creditNoteList[i].version
                    )


                    // Items are appended as they are built; if an exception is thrown midway
                    // the entries built before it are discarded in the catch.
                    items.add(currentItem!!)
                }
            }

        } catch (ex: Exception) {
            Log.e("Error", "Add_Detail $ex")
            items = ArrayList()
        } finally {
            // Runs whether or not an exception is thrown.
            repository?.clearCache()
        }

        return items
    }

}

/*
 * Builds the list of InvoiceRecord objects for an expense screen from the local repository.
 * loadExpenses opens a LocalRepository, picks one query from the filter, flag and state arguments,
 * copies each returned row field by field into an InvoiceRecord, and clears the repository cache.
 * The result is kept in a field and returned as that same object. Errors are logged and swallowed,
 * so callers always get a list back.
 */
package com.evdedor.classes

import android.app.Activity
import android.util.Log
import com.evdedor.miandroid.R
import app.db.LocalRepository
import java.math.BigDecimal

class ExpenseDetailLoader {
    /**
     * A new list is assigned at the start of each load instead of clearing the old one, so a list
     * returned by an earlier call is not changed by later calls.
     */
    private var expenses = ArrayList<InvoiceRecord>()
    /**
     * Set to each record as it is built, so after a load it holds the last row's record. It is not
     * reset when a load starts, so a load that maps no rows keeps the previous value.
     */
    private var lastExpense: InvoiceRecord? = null

    fun loadExpenses(
        activity: Activity,
        companyPk: String?,
        flag: String,
        state: String,
        filter: String,
        dateFrom: String?,
        dateTo: String?
    ): ArrayList<InvoiceRecord> {
        return try {
            expenses = ArrayList()
            val repository = LocalRepository(activity)
            repository.ensureInitialized()
            // filter is compared case-sensitively, and "yes" and "PEOPLE" are its only special
            // values; anything else falls through to the flag and state checks.
            val safePeople = if (filter == "yes") {
                repository.getExpensePeopleFiltered(state, companyPk, dateFrom, dateTo).also {
                    Log.e("Count", "" + it.size)
                }
            } else if (filter == "PEOPLE") {
                val peopleExpenses = repository.getExpensesByCompany(companyPk)
                Log.e("CAll", "By People")
                // This return leaves loadExpenses directly, skipping the row loop and clearCache;
                // if the query returns null, the !! throws and the catch returns the empty list
                // made above.
                return repository.legacyHelper.convertExpenses(activity, peopleExpenses!!)
            } else {
                when {
                    // The trash case and the plain ALL case run the same filtered query and differ
                    // only in the log tag.
                    flag == "ALL" && state == activity.resources.getString(R.string.trash) -> {
                        repository.getExpensePeopleFiltered(state, companyPk, dateFrom, dateTo).also {
                            Log.e("CAll", "By Trash")
                        }
                    }

                    flag == "ALL" -> {
                        // Passes state in the first slot and companyPk in the second, like the
                        // other calls.
                        repository.getExpensePeopleFiltered(state, companyPk, dateFrom, dateTo).also {
                            Log.e("CAll", "By ALL")
                        }
                    }

                    else -> {
                        // Any flag other than ALL uses the unfiltered per-company query, so state,
                        // dateFrom and dateTo are ignored here.
                        repository.getExpensePeople(companyPk).also {
                            Log.e("CAll", "By Specific")
                        }
                    }
                }
            }

            if (safePeople.isNotEmpty()) {
                for (i in safePeople.indices) {
                    val pk = safePeople[i].pk
                    val ent = safePeople[i].ent.toString()
                    val opt = safePeople[i].opt.toString()
                    val isRecurring = safePeople[i].isRecurring.toString()
                    val recurringInterval = safePeople[i].recurringIntervalInDay.toString()
                    val expenseToInvoice = safePeople[i].expenseToInvoice
                    val expenseToItemLine = safePeople[i].expenseToItemLine
                    val expenseToPeople = safePeople[i].expenseToPeople
                    val expenseToRecurring = safePeople[i].expenseToRecurringExpense
                    val date = safePeople[i].date.toString()
                    val recurringEndDate = safePeople[i].recurringEndDate.toString()
                    // The !! on the three amounts throws on a null value, and the catch then
                    // returns only the records added before that row. toPlainString avoids
                    // exponent form: a double 1.0E7 becomes "10000000".
                    val discount = BigDecimal.valueOf(safePeople[i].discount!!).toPlainString()
                    val expenseCost = BigDecimal.valueOf(safePeople[i].expenseCost!!).toPlainString()
                    val totalAmount = BigDecimal.valueOf(safePeople[i].totalAmount!!).toPlainString()
                    val category = safePeople[i].category ?: ""
                    val expenseNotes = safePeople[i].expenseNotes
                    val expenseNumber = safePeople[i].expenseNumber
                    val expenseStatus = safePeople[i].expenseStatus
                    val paymentType = safePeople[i].paymentType
                    val recurringIntervalInString = safePeople[i].recurringIntervalInString
                    val selectedCurrency = safePeople[i].selectedCurrency
                    val rowStatus = safePeople[i].status
                    val version = safePeople[i].version
                    val uniqueIdentifier = safePeople[i].uniqueIdentifier
                    val firstname = safePeople[i].firstname
                    val lastname = safePeople[i].lastname
                    val organixation = safePeople[i].organixation
                    val expenseToUsedTax = safePeople[i].expenseToUsedTax
                    val totalTaxAmount = safePeople[i].totalTaxAmount
                    val totalDiscountAmount = safePeople[i].totalDiscountAmount
                    val syncId = safePeople[i].syncId
                    val totalInlineDiscountAmount = safePeople[i].totalInlineDiscountAmount

                    // Arguments are positional and must follow InvoiceRecord's parameter order,
                    // which differs from the order of the locals above: syncId comes before
                    // uniqueIdentifier, and version is last.
                    val expenseVO = InvoiceRecord(
                        activity,
                        pk,
                        ent,
                        opt,
                        isRecurring,
                        recurringInterval,
                        expenseToInvoice,
                        expenseToItemLine,
                        expenseToPeople,
                        expenseToRecurring,
                        date,
                        recurringEndDate,
                        discount,
                        expenseCost,
                        totalAmount,
                        category,
                        expenseNotes,
                        expenseNumber ,
                        expenseStatus,
                        paymentType ,
                        recurringIntervalInString,
                        selectedCurrency,
                        rowStatus,
                        syncId,
                        uniqueIdentifier,
                        firstname ,
                        lastname ,
                        organixation ,
                        expenseToUsedTax ,
                        totalTaxAmount,
                        totalDiscountAmount,
                        totalInlineDiscountAmount,
                        version
                    )
                    lastExpense = expenseVO
                    expenses.add(expenseVO)
                }
            }
            // Runs only when every row mapped without error; an exception skips it, and so does
            // the PEOPLE branch.
            repository.clearCache()
            expenses
        } catch (e: Exception) {
            // Returns whatever the list held when the failure happened: empty if the query failed,
            // partial if a row failed.
            Log.e("Get_ExpenseDetails", "Error()-->$e")
            expenses
        }
    }
}

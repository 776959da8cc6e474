package com.evdedor.classes

import android.app.Activity
import android.util.Log
import com.evdedor.miandroid.R
import app.db.LocalRepository
import java.math.BigDecimal

/**
 * Builds InvoiceRecord objects for expenses, choosing the query by filter, flag and state.
 */
class ExpenseDetailLoader {
    private var expenses = ArrayList<InvoiceRecord>()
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
            // filter "yes" takes precedence over flag and state; the match is exact and
            // case-sensitive.
            val safePeople = if (filter == "yes") {
                repository.getExpensePeopleFiltered(state, companyPk, dateFrom, dateTo).also {
                    Log.e("Count", "" + it.size)
                }
            } else if (filter == "PEOPLE") {
                val peopleExpenses = repository.getExpensesByCompany(companyPk)
                Log.e("CAll", "By People")
                return repository.legacyHelper.convertExpenses(activity, peopleExpenses!!)
            } else {
                when {
                    // Trash state is checked before the plain "ALL" case; swapping these two
                    // branches would make the trash branch unreachable.
                    flag == "ALL" && state == activity.resources.getString(R.string.trash) -> {
                        repository.getExpensePeopleFiltered(state, companyPk, dateFrom, dateTo).also {
                            Log.e("CAll", "By Trash")
                        }
                    }

                    flag == "ALL" -> {
                        // Passes companyPk in the first slot and "" in the second, unlike the
                        // other calls which pass state first.
                        repository.getExpensePeopleFiltered(companyPk, "", dateFrom, dateTo).also {
                            Log.e("CAll", "By ALL")
                        }
                    }

                    else -> {
                        repository.getExpensePeople(companyPk).also {
                            Log.e("CAll", "By Specific")
                        }
                    }
                }
            }

            if (safePeople.isNotEmpty()) {
                for (i in safePeople.indices) {
                    val pk = safePeople[i].getPk()
                    val ent = safePeople[i].getEnt().toString()
                    val opt = safePeople[i].getOpt().toString()
                    val isRecurring = safePeople[i].isRecurring().toString()
                    val recurringInterval = safePeople[i].getRecurringIntervalInDay().toString()
                    val expenseToInvoice = safePeople[i].getExpenseToInvoice()
                    val expenseToItemLine = safePeople[i].getExpenseToItemLine()
                    val expenseToPeople = safePeople[i].getExpenseToPeople()
                    val expenseToRecurring = safePeople[i].getExpenseToRecurringExpense()
                    val date = safePeople[i].getDate().toString()
                    val recurringEndDate = safePeople[i].getRecurringEndDate().toString()
                    // The !! here throws on a null amount; the catch then returns whatever records
                    // were added before that row.
                    val discount = BigDecimal(safePeople[i].getDiscount()!!.toDouble()).toString()
                    val expenseCost = BigDecimal(safePeople[i].getExpenseCost()!!.toDouble()).toString()
                    val totalAmount = BigDecimal(safePeople[i].getTotalAmount()!!.toDouble()).toString()
                    val category = safePeople[i].getCategory() ?: ""
                    val expenseNotes = safePeople[i].getExpenseNotes()
                    val expenseNumber = safePeople[i].getExpenseNumber()
                    val expenseStatus = safePeople[i].getExpenseStatus()
                    val paymentType = safePeople[i].getPaymentType()
                    val recurringIntervalInString = safePeople[i].getRecurringIntervalInString()
                    val selectedCurrency = safePeople[i].getSelectedCurrency()
                    val rowStatus = safePeople[i].getStatus()
                    val version = safePeople[i].getVersion()
                    val uniqueIdentifier = safePeople[i].getUniqueIdentifier()
                    val firstname = safePeople[i].getFirstname()
                    val lastname = safePeople[i].getLastname()
                    val organixation = safePeople[i].getOrganixation()
                    val expenseToUsedTax = safePeople[i].getExpenseToUsedTax()
                    val totalTaxAmount = safePeople[i].getTotalTaxAmount()
                    val totalDiscountAmount = safePeople[i].getTotalDiscountAmount()
                    val syncId = safePeople[i].getSyncId()
                    val totalInlineDiscountAmount = safePeople[i].getTotalInlineDiscountAmount()

                    // Argument order matters: syncId and uniqueIdentifier are passed before
                    // firstname, and version last.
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
                    expenses!!.add(expenseVO)
                }
            }
            // Only reached on success; an exception skips clearing the cache.
            repository.clearCache()
            expenses!!
        } catch (e: Exception) {
            // Errors are logged and the partially filled list is returned instead of propagating.
            Log.e("Get_ExpenseDetails", "Error()-->$e")
            expenses!!
        }
    }
}

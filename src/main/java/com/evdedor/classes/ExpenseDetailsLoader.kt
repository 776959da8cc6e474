/*
 * Loads expense records from the local repository and returns them as InvoiceRecord lists. Each
 * call opens a LocalRepository, initialises it, searches through its legacyHelper and converts the
 * rows. loadExpenses returns the converted rows in the order they arrive. filterExpenses loads
 * only on request, then sorts in memory by a chosen column and direction. Both methods store and
 * return the shared expenses field, which is replaced at the start of every call, and catch any
 * exception instead of throwing it.
 */
package com.evdedor.classes

import android.app.Activity
import android.util.Log
import app.db.LocalRepository

class ExpenseDetailsLoader {

    /**
     * Reassigned rather than cleared on each call, so a list returned by an earlier call keeps its
     * contents.
     */
    private var expenses = ArrayList<InvoiceRecord>()

    fun loadExpenses(
        activity: Activity?,
        type: String?,
        company: String?,
        dataUtils: String?,
        invoiceNo: String?,
        orderBy: String?,
        filterBy: String?,
        serchValue: String?,
        customerFilter: String?,
        fromDate: String?,
        toDate: String?,
        payMethod: String?,
        pageNo: Int
    ): ArrayList<InvoiceRecord> {
        // A null serchValue, customerFilter or payMethod makes a !! throw before any rows load.
        // The catch prints the trace, and the empty list from the reset below is returned.
        try {
            expenses = ArrayList() // Clear previous data

            val localRepository = LocalRepository(activity)
            localRepository.ensureInitialized()
            val expenseList = localRepository.legacyHelper.searchExpensePeople(dataUtils, orderBy, filterBy, serchValue!!, customerFilter!!, fromDate, toDate, payMethod!!, pageNo)
            expenses = localRepository.legacyHelper.convertExpensePeople(activity!!, expenseList)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return expenses
    }

    fun filterExpenses(
        activity: Activity?,
        syncLastTime: String?,
        type: String?,
        dataUtils: String?,
        filter: String,
        orderBy: String,
        filterBy: String,
        serchValue: String?,
        customerFilter: String,
        fromDate: String?,
        toDate: String?,
        payMethod: String?,
        pageNo: Int
    ): ArrayList<InvoiceRecord> {

        try {

            expenses = ArrayList()

            val localRepository = LocalRepository(activity)
            localRepository.ensureInitialized()
            // Rows load only when filter is exactly "yes", matched case-sensitively. For any other
            // value the list stays empty, the sort has nothing to order and an empty list is
            // returned.
            if (filter == "yes") {

                expenses =
                    if (customerFilter.equals("", true)) {
                        val expenseList = localRepository.legacyHelper.searchExpensePeople(
                            dataUtils,
                            orderBy,
                            filterBy,
                            serchValue!!,
                            "",
                            fromDate,
                            toDate,
                            payMethod!!,
                            pageNo
                        )
                        localRepository.legacyHelper.convertExpensePeople(
                            activity!!,
                            expenseList
                        )
                    } else {
                        val expenseList = localRepository.legacyHelper.getExpensesWithPeople(
                            dataUtils,
                            orderBy,
                            filterBy,
                            serchValue!!,
                            customerFilter,
                            fromDate,
                            toDate
                        )
                        localRepository.legacyHelper.convertExpensePeople(
                            activity!!,
                            expenseList
                        )
                    }

            }
            localRepository.clearCache()

            // filterBy selects the column, ignoring case, and an unknown value keeps the loaded
            // order. orderBy "ASC" in any case sorts ascending, and anything else sorts
            // descending. Category names compare case-sensitively, so "Zebra" comes before "apple"
            // in ascending order.
            if (filterBy.equals("category", true)) {
                // Both names are trimmed, so leading spaces do not affect
                // the order.
                expenses.sortWith { first, second -> if (orderBy.equals("ASC", true)) first.categoryName.trim { it <= ' ' }.compareTo(second.categoryName.trim { it <= ' ' }) else second.categoryName.trim { it <= ' ' }.compareTo(first.categoryName.trim { it <= ' ' }) }
            } else if (filterBy.equals("totalamount", true)) {

                // country is compared as a Double, so ascending puts "9" before "10.5", which a
                // text compare would not do. A value that does not parse throws, and the catch
                // logs it.
                expenses.sortWith { first, second -> if (orderBy.equals("ASC", true)) first.country.toDouble().compareTo(second.country.toDouble()) else second.country.toDouble().compareTo(first.country.toDouble()) }

            } else if (filterBy.equals("expensenumber", true)) {

                // secondLine is compared as an Int, so "007" and "7" sort as equal and "10"
                // follows "9".
                expenses.sortWith { first, second -> if (orderBy.equals("ASC", true)) first.secondLine.toInt().compareTo(second.secondLine.toInt()) else second.secondLine.toInt().compareTo(first.secondLine.toInt()) }

            } else if (filterBy.equals("date", true)) {

                expenses.sortWith { first, second -> if (orderBy.equals("ASC", true)) first.address.toLong().compareTo(second.address.toLong()) else second.address.toLong().compareTo(first.address.toLong()) }

            }
        } catch (exception: Exception) {
            Log.e("Get_ExpenseDetails", "Error()-->" + exception)
        }

        return expenses
    }
}

/*
 * Fetches credit notes through LocalRepository's legacyHelper and turns them into CreditNoteDetail
 * lists, with three entry points that differ in query and parameters. Each call replaces the
 * shared result field, builds and initializes a fresh repository, queries, converts the rows using
 * the activity, then calls clearCache. Any exception is printed and the field is returned as it
 * stands, which may be the empty list set at the start of the call. Only searchAndSortCreditNotes
 * reorders rows in memory after the query, choosing a field by its sort key.
 */
package com.evdedor.classes

import android.app.Activity
import constants.AppConstants
import app.db.LocalRepository
import java.util.Collections

class CreditNoteRepository {

    /**
     * Holds the latest result; each method assigns a new list at the start, so a list returned by
     * an earlier call is not changed by a later one.
     */
    private var arrListCreditNoteSearchItem: ArrayList<CreditNoteDetail> = ArrayList()



    /**
     * When filter is exactly "yes", queries notes by strSearch, date range, status and customer,
     * paged by offset and limit, and then sorts them; with any other filter the list stays empty.
     * A null dateFrom or dateTo makes the !! throw, so the caller gets an empty list.
     */
    fun searchAndSortCreditNotes(
        activity: Activity?,
        strCompanyPK: String?,
        strInput: String?,
        strSearch: String?,
        filter: String,
        sortby: String,
        Orderby: String,
        dateFrom: String?,
        dateTo: String?,
        status: String?,
        customer: String?,
        offset: Int,
        limit: Int
    ): ArrayList<CreditNoteDetail> {

        try {
            arrListCreditNoteSearchItem = ArrayList()

            // One key drives both the query's sort argument and the in-memory sort below; it is
            // replaced only inside the filter branch.
            var tempStrSearch = sortby

            val db = LocalRepository(activity)
            db.ensureInitialized()

            if (filter == "yes") {

                // Without a sort key, sort by credit note number
                if (sortby == "") {
                    tempStrSearch = AppConstants.FILTER_CREDIT_NUMBER
                }
                val list = db.legacyHelper.getCreditNotes(
                    strSearch,
                    tempStrSearch,
                    Orderby,
                    dateFrom!!,
                    dateTo!!,
                    status,
                    customer,
                    "",
                    offset,
                    limit,
                )

                // A null activity throws here and is caught, so the queried rows are dropped and
                // an empty list is returned.
                arrListCreditNoteSearchItem = db.legacyHelper.toCreditNoteViewModels(activity!!, list)
            }

            db.clearCache()

            // Keys map to fields as written: organixation sorts by shipDate, firstname by expiry,
            // lastname by dueDate, entrydate by code, number by sortKey, invoicestatus by locale
            // and total by reference. Any other key keeps the query's order.
            if (tempStrSearch.equals("organixation", ignoreCase = true)) {
                // Both operands are trimmed, so a value with a leading space compares
                // equal to the same text untrimmed. Any Orderby other than "ASC"
                // (case-insensitive), including an empty one, sorts descending.
                Collections.sort(
                    arrListCreditNoteSearchItem
                ) { y1, y2 ->
                    if (Orderby.equals(
                            "ASC",
                            ignoreCase = true
                        )
                    ) y1.shipDate.trim { it <= ' ' }.compareTo(
                        y2.shipDate.trim { it <= ' ' },
                        ignoreCase = true
                    ) else y2.shipDate.trim { it <= ' ' }.compareTo(
                        y1.shipDate.trim { it <= ' ' },
                        ignoreCase = true
                    )
                }
            } else if (tempStrSearch.equals("firstname", ignoreCase = true)) {
                // Expiry values compare as text, so in ascending order "10" sorts before "9".
                Collections.sort(
                    arrListCreditNoteSearchItem
                ) { y1, y2 ->
                    if (Orderby.equals(
                            "ASC",
                            ignoreCase = true
                        )
                    ) y1.expiry.trim { it <= ' ' }.compareTo(
                        y2.expiry.trim { it <= ' ' },
                        ignoreCase = true
                    ) else y2.expiry.trim { it <= ' ' }.compareTo(
                        y1.expiry.trim { it <= ' ' },
                        ignoreCase = true
                    )
                }
            } else if (tempStrSearch.equals("lastname", ignoreCase = true)) {
                Collections.sort(
                    arrListCreditNoteSearchItem
                ) { y1, y2 ->
                    if (Orderby.equals(
                            "ASC",
                            ignoreCase = true
                        )
                    ) y1.dueDate.trim { it <= ' ' }.compareTo(
                        y2.dueDate.trim { it <= ' ' },
                        ignoreCase = true
                    ) else y2.dueDate.trim { it <= ' ' }.compareTo(
                        y1.dueDate.trim { it <= ' ' },
                        ignoreCase = true
                    )
                }
            } else if (tempStrSearch.equals("entrydate", ignoreCase = true)) {
                // Code is parsed as a Long, so ascending puts "9" before "10". An empty or
                // non-numeric code throws during the sort, and the catch then returns the list
                // unsorted or partly sorted.
                Collections.sort(
                    arrListCreditNoteSearchItem
                ) { y1, y2 ->
                    if (Orderby.equals(
                            "ASC",
                            ignoreCase = true
                        )
                    ) java.lang.Long.valueOf(java.lang.Long.parseLong(y1.code)).compareTo(
                        java.lang.Long.valueOf(java.lang.Long.parseLong(y2.code))
                    ) else java.lang.Long.valueOf(java.lang.Long.parseLong(y2.code)).compareTo(
                        java.lang.Long.valueOf(java.lang.Long.parseLong(y1.code))
                    )
                }
            } else if (tempStrSearch.equals("number", ignoreCase = true)) {
                // SortKey is parsed as an Int, so a value outside the Int range or one that is not
                // a number throws just as a bad code does above.
                Collections.sort(
                    arrListCreditNoteSearchItem
                ) { y1, y2 ->
                    if (Orderby.equals(
                            "ASC",
                            ignoreCase = true
                        )
                    ) Integer.valueOf(Integer.parseInt(y1.sortKey)).compareTo(
                        Integer.valueOf(Integer.parseInt(y2.sortKey))
                    ) else Integer.valueOf(Integer.parseInt(y2.sortKey)).compareTo(
                        Integer.valueOf(Integer.parseInt(y1.sortKey))
                    )
                }
            } else if (tempStrSearch.equals("invoicestatus", ignoreCase = true)) {
                // Unlike the other text keys, only the left locale is trimmed and case is
                // respected, so "B" sorts before "a" in ascending order.
                Collections.sort(
                    arrListCreditNoteSearchItem
                ) { y1, y2 ->
                    if (Orderby.equals(
                            "ASC",
                            ignoreCase = true
                        )
                    ) y1.locale.trim { it <= ' ' }.compareTo(y2.locale) else y2.locale.trim { it <= ' ' }.compareTo(
                        y1.locale
                    )
                }
            } else if (tempStrSearch.equals("total", ignoreCase = true)) {
                // Reference is parsed as a Double, so ascending puts "3" before "12.5"; a blank
                // value throws and the catch ends the sort.
                Collections.sort(
                    arrListCreditNoteSearchItem
                ) { y1, y2 ->
                    if (Orderby.equals(
                            "ASC",
                            ignoreCase = true
                        )
                    ) java.lang.Double.valueOf(y1.reference.toDouble()).compareTo(
                        java.lang.Double.valueOf(y2.reference.toDouble())
                    ) else java.lang.Double.valueOf(y2.reference.toDouble()).compareTo(
                        java.lang.Double.valueOf(y1.reference.toDouble())
                    )
                }
            }

        }catch (e:Exception){
            // The stack trace is printed and execution falls through to return the field, whatever
            // it holds at that point.
            e.printStackTrace()
        }
        return arrListCreditNoteSearchItem
    }

    /**
     * Runs searchCreditNotes with company, sort key, order, date range, two category values,
     * number, customer id and paging, and does no in-memory sorting. A null fromDate, toDate,
     * strNumber or activity throws at its !! and an empty list is returned.
     */
    fun searchCreditNotesByDetails(
        activity: Activity?,
        strCompanyPK: String?,
        sortBy: String,
        strOrderBy: String?,
        fromDate: String?,
        toDate: String?,
        SpinnerCategory: String?,
        SpinnerCategory2: String?,
        strNumber: String?,
        offset: Int,
        uniqueCustomerId: String?,
        limit: Int
    ): ArrayList<CreditNoteDetail> {
        try{
            arrListCreditNoteSearchItem = ArrayList()

            val db = LocalRepository(activity)
            db.ensureInitialized()

            var strSortValue = ""
            // An empty sortBy falls back to FILTER_CREDIT_NUMBER, the same default
            // searchAndSortCreditNotes uses.
            if (sortBy == "") {
                strSortValue = AppConstants.FILTER_CREDIT_NUMBER
            } else{
                strSortValue = sortBy
            }

            val newList = db.legacyHelper.searchCreditNotes(
                strCompanyPK,
                strSortValue,
                strOrderBy,
                fromDate!!,
                toDate!!,
                SpinnerCategory,
                SpinnerCategory2,
                strNumber!!,
                offset,
                uniqueCustomerId,
                0,
                limit
            )
            arrListCreditNoteSearchItem = db.legacyHelper.toCreditNoteViewModels(activity!!, newList)


            // Reached only if both the query and the conversion succeed; rows are assigned before
            // this call.
            db.clearCache()


        }catch (e:Exception){
            e.printStackTrace()
        }
        return arrListCreditNoteSearchItem
    }

    /**
     * Queries getCreditNotePeople with company, sort key, order, strSearch, strSearch3, offset and
     * phone, with no limit passed. A null strSearch, strSearch3, phone or activity throws at its
     * !! and yields an empty list.
     */
    fun searchCreditNotesByNumber(
        activity: Activity?,
        strCompanyPK: String?,
        sortBy: String,
        strOrderBy: String?,
        fromDate: String?,
        strSearch: String?,
        strSearch1: String?,
        strSearch2: String?,
        strSearch3: String?,
        offset: Int,
        strSearch4: String?,
        phone: String?
    ): ArrayList<CreditNoteDetail> {
        try {
            arrListCreditNoteSearchItem = ArrayList()

            val db = LocalRepository(activity)
            db.ensureInitialized()

            var strSortValue = ""
            if (sortBy == "") {
                strSortValue = AppConstants.FILTER_CREDIT_NUMBER
            } else{
                strSortValue = sortBy
            }
            val newList = db.legacyHelper
          .getCreditNotePeople(
                strCompanyPK,
                strSortValue,
                strOrderBy,
                strSearch!!,
                strSearch3!!,
                offset,
                phone!!
            )
            // Uses the WithAmount converter, unlike the other two methods, which call
            // toCreditNoteViewModels.
            arrListCreditNoteSearchItem = db.legacyHelper.toCreditNoteViewModelsWithAmount(activity!!, newList)

            db.clearCache()

        }catch (e:Exception){
            e.printStackTrace()
        }

        return arrListCreditNoteSearchItem
    }
}

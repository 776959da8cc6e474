/*
 * Loads estimate summaries from the local repository as BillSummary lists and can reorder them in
 * memory. searchEstimates uses the currency mapping when CustomerList is non-empty and the plain
 * mapping otherwise. It then sorts by the key named in orederBysortBy, in the direction given by
 * orederBy. loadEstimates runs the repository's own search query and maps the rows without
 * sorting. Both methods reset and return the shared estimates field, and both log any exception
 * instead of throwing it, returning whatever the field held at that moment.
 */
package com.evdedor.classes

import android.app.Activity
import android.util.Log
import app.db.LocalRepository
import java.util.Collections

class EstimateListHelper {

    /**
     * Reassigned at the start of every search or load, so each call returns a new list object;
     * this class does not change a list it returned earlier.
     */
    private var estimates = ArrayList<BillSummary>()

    /**
     * status and keyword must be non-null. A null one fails at its !!, the exception is caught,
     * and the empty list set just below is returned.
     */
    fun searchEstimates(
        activity: Activity?,
        fromDate: String?,
        toDate: String?,
        type: Int,
        companyCode: String?,
        branchId: String?,
        orederBy: String,
        orederBysortBy: String,
        status: String?,
        CustomerList: String,
        startDate: String?,
        endDate: String?,
        keyword: String?
    ): ArrayList<BillSummary> {
        try {
            // The reset comes before any repository work, so a failure before mapping returns an
            // empty list rather than the previous call's results.
            estimates = ArrayList()
            val posDb = LocalRepository(activity)
            posDb.ensureInitialized()
            // A non-empty CustomerList goes to the query and the rows get the currency mapping;
            // otherwise the query receives "" for that argument and the rows get the plain
            // mapping.
            if (!CustomerList.equals("", ignoreCase = true)) {
                val estimatePeople = posDb.legacyHelper.getEstimatePeople(
                    type, companyCode, orederBy, orederBysortBy,
                    status!!, CustomerList, startDate, endDate, keyword!!
                )
                estimates = posDb.legacyHelper.mapEstimatePeopleWithCurrency(
                    activity!!,
                    estimatePeople
                )
            } else {
                val estimatePeople = posDb.legacyHelper.getEstimatePeople(
                    type,
                    companyCode,
                    orederBy,
                    orederBysortBy,
                    status!!,
                    "",
                    startDate,
                    endDate,
                    keyword!!
                )
                estimates = posDb.legacyHelper.mapEstimatePeople(
                    activity!!,
                    estimatePeople
                )
            }

            // The cache is cleared after mapping and before sorting; the sort works only on the
            // list already in memory.
            posDb.clearCache()
            // orederBysortBy is matched ignoring case, so "EntryDate" selects EntryDateComparator.
            // A value that matches no branch leaves the list in mapping order. orederBy goes to
            // the comparator as the direction.
            when {
                orederBysortBy.equals("organixation", ignoreCase = true) -> Collections.sort(
                    estimates,
                    OrganizationComparator(
                        orederBy
                    )
                )
                orederBysortBy.equals("firstname", ignoreCase = true) -> Collections.sort(
                    estimates,
                    FirstNameComparator(
                        orederBy
                    )
                )
                orederBysortBy.equals("lastname", ignoreCase = true) -> Collections.sort(
                    estimates,
                    LastNameComparator(
                        orederBy
                    )
                )
                orederBysortBy.equals("entrydate", ignoreCase = true) -> Collections.sort(
                    estimates,
                    EntryDateComparator(
                        orederBy
                    )
                )
                // The "number" key sorts by alternatePhone.
                orederBysortBy.equals("number", ignoreCase = true) -> Collections.sort(
                    estimates,
                    NumberComparator(
                        orederBy
                    )
                )
                // The "estimatestatus" key sorts by termsAndConditions.
                orederBysortBy.equals("estimatestatus", ignoreCase = true) -> Collections.sort(
                    estimates,
                    EstimateStatusComparator(
                        orederBy
                    )
                )
                // The "ammount" key sorts by zip.
                orederBysortBy.equals("ammount", ignoreCase = true) -> Collections.sort(
                    estimates,
                    AmountComparator(orederBy)
                )

            }

        } catch (e: Exception) {
            // An exception here, including one from a comparator, is only logged, so the returned
            // list may be mapped but not in the requested order.
            Log.e("Error", "Add_Detail $e")
        }
        return estimates
    }

    /**
     * Queries through the repository's searchEstimates with a row limit and applies the plain
     * mapping without sorting. customer, status and ExecutionIdShow must be non-null, or the
     * caught exception leaves the empty list.
     */
    fun loadEstimates(
        activity: Activity?,
        type: Int, fromDate: String?, toDate: String?, companyCode: String?,
        customer: String?, status: String?, keyword: String?, posDetail: String?,
        ExecutionIdShow: String?, limit: Int
    ): ArrayList<BillSummary> {
        try {
            estimates = ArrayList()
            val posDb = LocalRepository(activity)
            posDb.ensureInitialized()
            val estimatePeople = posDb.legacyHelper.searchEstimates(
                type, fromDate, toDate, companyCode,
                customer!!, status!!, keyword, posDetail, ExecutionIdShow!!, limit, ""
            )
            estimates = posDb.legacyHelper.mapEstimatePeople(
                activity!!,
                estimatePeople
            )
        } catch (e: Exception) {
            Log.e("Error", "Add_Detail $e")
        }
        return estimates
    }


     /**
      * Returns the first key the repository gives for peopleKey, or "" when there are none or the
      * lookup throws.
      */
     fun getFirstString(activity: Activity?, peopleKey: String?): String {
        var firstKey = ""
        try {
            val posDb = LocalRepository(activity)
            posDb.ensureInitialized()
            val key = posDb.getPeopleKeys(peopleKey)
            if (key.isNotEmpty()) firstKey = key[0]
            // Reached only when the lookup succeeds; after an exception the cache is not cleared.
            posDb.clearCache()

        } catch (e: Exception) {
            Log.e("Error", "Add_Detail $e")
        }
        return firstKey
    }

    /**
     * Any value other than "ASC", in any case, sorts descending. Both operands are trimmed, so
     * leading spaces do not change the order.
     */
    private class OrganizationComparator(val orderBy: String) :
        Comparator<BillSummary?> {
        override fun compare(left: BillSummary?, right: BillSummary?): Int {
            return when {
                orderBy.equals(
                    "ASC",
                    ignoreCase = true
                ) -> left!!.fullName.trim { it <= ' ' }.compareTo(
                    right!!.fullName.trim { it <= ' ' },
                    ignoreCase = true
                )
                else -> right!!.fullName.trim { it <= ' ' }.compareTo(
                    left!!.fullName.trim { it <= ' ' },
                    ignoreCase = true
                )
            }
        }
    }

    /**
     * Follows the same direction rule as OrganizationComparator but uses firstName, trimmed and
     * compared ignoring case, so "alice" and "Alice" tie.
     */
    private class FirstNameComparator(val orderBy: String) :
        Comparator<BillSummary?> {
        override fun compare(left: BillSummary?, right: BillSummary?): Int {
            return when {
                orderBy.equals(
                    "ASC",
                    ignoreCase = true
                ) -> left!!.firstName.trim { it <= ' ' }.compareTo(
                    right!!.firstName.trim { it <= ' ' },
                    ignoreCase = true
                )
                else -> right!!.firstName.trim { it <= ' ' }.compareTo(
                    left!!.firstName.trim { it <= ' ' },
                    ignoreCase = true
                )
            }
        }
    }

    /**
     * Works like FirstNameComparator but uses lastName.
     */
    private class LastNameComparator(val orderBy: String) :
        Comparator<BillSummary?> {
        override fun compare(left: BillSummary?, right: BillSummary?): Int {
            return when {
                orderBy.equals(
                    "ASC",
                    ignoreCase = true
                ) -> left!!.lastName.trim { it <= ' ' }.compareTo(
                    right!!.lastName.trim { it <= ' ' },
                    ignoreCase = true
                )
                else -> right!!.lastName.trim { it <= ' ' }.compareTo(
                    left!!.lastName.trim { it <= ' ' },
                    ignoreCase = true
                )
            }
        }
    }

    /**
     * Orders by registration as Long values. For descending order it swaps the operands instead of
     * negating the result.
     */
    private class EntryDateComparator(val orderBy: String) :
        Comparator<BillSummary?> {
        override fun compare(left: BillSummary?, right: BillSummary?): Int {
            return when {
                orderBy.equals(
                    "ASC",
                    ignoreCase = true
                ) -> java.lang.Long.valueOf(left!!.registration).compareTo(
                    java.lang.Long.valueOf(right!!.registration)
                )
                else -> java.lang.Long.valueOf(right!!.registration).compareTo(
                    java.lang.Long.valueOf(left!!.registration)
                )
            }
        }
    }

    /**
     * Orders by alternatePhone as Integer values, so 9 comes before 10 in ascending order.
     */
    private class NumberComparator(val orderBy: String) :
        Comparator<BillSummary?> {
        override fun compare(left: BillSummary?, right: BillSummary?): Int {
            return when {
                orderBy.equals(
                    "ASC",
                    ignoreCase = true
                ) -> Integer.valueOf(left!!.alternatePhone).compareTo(
                    Integer.valueOf(right!!.alternatePhone)
                )
                else -> Integer.valueOf(right!!.alternatePhone).compareTo(
                    Integer.valueOf(left!!.alternatePhone)
                )
            }
        }
    }

    /**
     * Orders by termsAndConditions with a case-sensitive comparison, unlike the name comparators.
     */
    private class EstimateStatusComparator(val orderBy: String) : Comparator<BillSummary?> {
        override fun compare(left: BillSummary?, right: BillSummary?): Int {
            return when {
                orderBy.equals(
                    "ASC",
                    ignoreCase = true
                ) -> (left!!.termsAndConditions.trim { it <= ' ' }).compareTo(right!!.termsAndConditions)

                else -> (right!!.termsAndConditions.trim { it <= ' ' }).compareTo(left!!.termsAndConditions)
            }
        }
    }

    /**
     * Orders by zip converted to Double, so 9 comes before 10.5 in ascending order.
     */
    private class AmountComparator(val orderBy: String) : Comparator<BillSummary?> {
        override fun compare(left: BillSummary?, right: BillSummary?): Int {
            return when {
                orderBy.equals(
                    "ASC",
                    ignoreCase = true
                ) -> java.lang.Double.valueOf(left!!.zip.toDouble()).compareTo(
                    java.lang.Double.valueOf(right!!.zip.toDouble())
                )

                else -> java.lang.Double.valueOf(right!!.zip.toDouble()).compareTo(
                    java.lang.Double.valueOf(left!!.zip.toDouble())
                )
            }
        }
    }

}

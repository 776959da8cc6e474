/*
 * Loads a page of invoice rows from the local repository and turns them into BillingDetails items
 * for display. getSortedInvoices picks one of several repository queries from its string
 * arguments, builds items from the rows, then reorders that page in memory by the requested key.
 * searchInvoices runs the repository search and builds items without any extra sorting. Each call
 * creates and initializes its own LocalRepository, so calls share no state, and both methods catch
 * any exception and return the list they hold at that moment.
 */
package com.evdedor.classes

import android.app.Activity
import android.util.Log
import app.db.LocalRepository
import com.evdedor.db.model.additional.TableInvoiceInfoPeople
import com.evdedor.miandroid.R
import java.util.Collections

/**
 * Has no fields, so one instance can serve any number of calls.
 */
class InvoiceListLoader {

    /**
     * Branch precedence is: a non-empty customerList first, then filter == "yes", then flag ==
     * "ALL", and otherwise a lookup by key. For example, customerList "", filter "no", flag "ALL",
     * state equal to the trash string and sortby "" ends in getInvoicesByStatus(state, offset).
     */
    fun getSortedInvoices(
        activity: Activity, key: String?, flag: String, state: String, filter: String,
        sortby: String, orderBy: String, lastStatus: String?, customerList: String,
        recurringDateString: String?, appSettings: String?, offset: Int, limit: Int
    ): ArrayList<BillingDetails> {
        // Starts empty, so a failure before any query result is assigned makes the method return
        // an empty list.
        var billingList = ArrayList<BillingDetails>()

        try {
            val invoiceList: List<TableInvoiceInfoPeople>?
            val localRepository = LocalRepository(activity)
            // Called on this fresh repository instance before any documentRepository access.
            localRepository.ensureInitialized()

            // Comparing with "" ignoring case is just an emptiness test; a non-empty customer list
            // overrides filter and flag.
            if (!customerList.equals("", ignoreCase = true)) {
                // lastStatus!! throws when lastStatus is null; the catch below then returns the
                // still-empty list.
                invoiceList = localRepository.documentRepository.getInvoicesWithPeople(
                    activity,
                    state,
                    sortby,
                    orderBy,
                    lastStatus!!,
                    customerList,
                    recurringDateString,
                    appSettings,
                    "",
                    offset,
                    limit
                )

                billingList = localRepository.documentRepository.buildInvoiceItemsWithCurrency(activity, invoiceList)
            } else if (filter == "yes") {
                // Inside the filter branch, an empty sortby selects the simpler status query
                // instead of the query with people, sorting and limit.
                if (!sortby.equals("", ignoreCase = true)) {
                    invoiceList = localRepository.documentRepository.getInvoicesWithPeople(
                        activity,
                        state,
                        sortby,
                        orderBy,
                        lastStatus!!,
                        "",
                        recurringDateString,
                        appSettings,
                        "",
                        offset,
                        limit
                    )

                    billingList = localRepository.documentRepository.buildInvoiceItemsWithCurrency(activity, invoiceList)
                } else {
                    // getInvoicesByStatus is passed the state and offset alone, and its rows go
                    // through buildInvoiceItems rather than the currency variant.
                    invoiceList = localRepository.documentRepository.getInvoicesByStatus(state, offset)
                    billingList = localRepository.documentRepository.buildInvoiceItems(activity, invoiceList)
                }
            } else if (flag == "ALL") {
                // The trash state is matched against the localized string resource, so the caller
                // must pass that same resource text.
                if (state == activity.resources.getString(R.string.trash)) {
                    if (!sortby.equals("", ignoreCase = true)) {
                        invoiceList = localRepository.documentRepository.getInvoicesWithPeople(
                            activity,
                            state,
                            sortby,
                            orderBy,
                            lastStatus!!,
                            "",
                            recurringDateString,
                            appSettings,
                            "",
                            offset,
                            limit
                        )

                        billingList = localRepository.documentRepository.buildInvoiceItemsWithCurrency(activity, invoiceList)
                    } else {
                        invoiceList = localRepository.documentRepository.getInvoicesByStatus(state, offset)
                        billingList = localRepository.documentRepository.buildInvoiceItems(activity, invoiceList)
                    }
                } else {
                    if (!sortby.equals("", ignoreCase = true)) {
                        // Outside trash, the state argument is replaced by "" for the query.
                        invoiceList = localRepository.documentRepository.getInvoicesWithPeople(
                            activity,
                            "",
                            sortby,
                            orderBy,
                            lastStatus!!,
                            "",
                            recurringDateString,
                            appSettings,
                            "",
                            offset,
                            limit
                        )

                        billingList = localRepository.documentRepository.buildInvoiceItemsWithCurrency(activity, invoiceList)
                    } else {
                        invoiceList = localRepository.documentRepository.getInvoicesByStatus("", offset)
                        billingList = localRepository.documentRepository.buildInvoiceItems(activity, invoiceList)
                    }
                }
            } else {
                // When no other branch applies, rows come from the key lookup; a null result fails
                // at invoiceList!! and is caught, returning an empty list.
                invoiceList = localRepository.getInvoicePeopleByKey(key)
                billingList = localRepository.documentRepository.buildInvoiceItems(activity, invoiceList!!)
            }

            // The in-memory sort reorders only the page already fetched. A sortby value matching
            // none of these names leaves the repository order unchanged. In every comparator,
            // orderBy "ASC" (any case) sorts ascending, and any other value sorts descending.
            if (sortby.equals("organixation", ignoreCase = true)) {
                Collections.sort(billingList) { bill1, bill2 ->
                    if (orderBy.equals("ASC", ignoreCase = true)) {
                        // Both names are trimmed, so leading spaces do not affect the order.
                        bill1.displayName.trim().compareTo(bill2.displayName.trim(), ignoreCase = true)
                    } else {
                        bill2.displayName.trim().compareTo(bill1.displayName.trim(), ignoreCase = true)
                    }
                }
            } else if (sortby.equals("firstname", ignoreCase = true)) {
                // Same trimmed, case-insensitive comparison as above, applied to firstName.
                Collections.sort(billingList) { bill1, bill2 ->
                    if (orderBy.equals("ASC", ignoreCase = true)) {
                        bill1.firstName.trim().compareTo(bill2.firstName.trim(), ignoreCase = true)
                    } else {
                        bill2.firstName.trim().compareTo(bill1.firstName.trim(), ignoreCase = true)
                    }
                }

            } else if (sortby.equals("lastname", ignoreCase = true)) {
                Collections.sort(billingList) { bill1, bill2 ->
                    if (orderBy.equals("ASC", ignoreCase = true)) {
                        bill1.lastName.trim().compareTo(bill2.lastName.trim(), ignoreCase = true)
                    } else {
                        bill2.lastName.trim().compareTo(bill1.lastName.trim(), ignoreCase = true)
                    }
                }

            } else if (sortby.equals("entrydate", ignoreCase = true)) {
                // zip is parsed as a Long, so a null or non-numeric value throws inside the sort
                // and is caught below.
                Collections.sort(billingList) { bill1, bill2 ->
                    val dateStamp1 = bill1.zip!!.toLong()
                    val dateStamp2 = bill2.zip!!.toLong()

                    if (orderBy.equals("ASC", ignoreCase = true)) {
                        dateStamp1.compareTo(dateStamp2)
                    } else {
                        dateStamp2.compareTo(dateStamp1)
                    }
                }

            } else if (sortby.equals("duedate", ignoreCase = true)) {
                // city is parsed as a Long and compared numerically, like the entrydate case.
                Collections.sort(billingList) { bill1, bill2 ->
                    val dateStamp1 = (bill1.city!!).toLong()
                    val dateStamp2 = (bill2.city!!).toLong()

                    if (orderBy.equals("ASC", ignoreCase = true)) {
                        dateStamp1.compareTo(dateStamp2)
                    } else {
                        dateStamp2.compareTo(dateStamp1)
                    }
                }
            } else if (sortby.equals("number", ignoreCase = true)) {
                // prefix is compared as an Int, so "9" sorts before "10", which a string
                // comparison would reverse.
                Collections.sort(billingList) { bill1, bill2 ->
                    val number1 = (bill1.prefix!!).toInt()
                    val number2 = (bill2.prefix!!).toInt()

                    if (orderBy.equals("ASC", ignoreCase = true)) {
                        number1.compareTo(number2)
                    } else {
                        number2.compareTo(number1)
                    }
                }

            } else if (sortby.equals("invoicestatus", ignoreCase = true)) {
                // dateFormat is compared case-sensitively, with no ignoreCase flag.
                Collections.sort(billingList) { bill1, bill2 ->
                    if (orderBy.equals("ASC", ignoreCase = true)) {
                        bill1.dateFormat.trim().compareTo(bill2.dateFormat)
                    } else {
                        bill2.dateFormat.trim().compareTo(bill1.dateFormat)
                    }
                }

            } else if (sortby.equals("total", ignoreCase = true)) {
                // headerText is parsed as a Double, so "100.5" and "20" compare numerically.
                Collections.sort(billingList) { bill1, bill2 ->
                    val total1 = (bill1.headerText!!).toDouble()
                    val total2 = (bill2.headerText!!).toDouble()

                    if (orderBy.equals("ASC", ignoreCase = true)) {
                        total1.compareTo(total2)
                    } else {
                        total2.compareTo(total1)
                    }
                }

            } else if (sortby.equals("ammuntdue", ignoreCase = true)) {
                // The compared value is headerText minus terms; for example, headerText "100.0"
                // and terms "40.0" give 60.0.
                Collections.sort(billingList) { bill1, bill2 ->
                    val amountDue1 = (bill1.headerText!!).toDouble() - (bill1.terms!!).toDouble()
                    val amountDue2 = (bill2.headerText!!).toDouble() - (bill2.terms!!).toDouble()

                    if (orderBy.equals("ASC", ignoreCase = true)) {
                        amountDue1.compareTo(amountDue2)
                    } else {
                        amountDue2.compareTo(amountDue1)
                    }
                }

            } else if (sortby.equals("ammountpaid", ignoreCase = true)) {
                // terms alone is the compared value, parsed as a Double.
                Collections.sort(billingList) { bill1, bill2 ->
                    val amountPaid1 = (bill1.terms!!).toDouble()
                    val amountPaid2 = (bill2.terms!!).toDouble()

                    if (orderBy.equals("ASC", ignoreCase = true)) {
                        amountPaid1.compareTo(amountPaid2)
                    } else {
                        amountPaid2.compareTo(amountPaid1)
                    }
                }

            }
        } catch (e: Exception) {
            // Failures from the query, a !! check or a number parse all end up here. The list is
            // not rethrown, and the caller receives whatever billingList currently refers to.
            Log.e("Error", "Add_Detail $e")
            e.printStackTrace()
        }
        // This can be an empty list, the unsorted page, or the sorted page, depending on where
        // execution stopped.
        return billingList
    }

    /**
     * All object parameters are nullable, but activity, flag, filter and appSettings are forced
     * with !!. A null in any of them throws and is caught, so the method returns an empty list.
     * Note that limit comes before offset in this signature.
     */
    fun searchInvoices(
        activity: Activity?, state: String?, sortby: String?, orderBy: String?,
        flag: String?, filter: String?, customerList: String?, key: String?,
        lastStatus: String?, appSettings: String?, limit: Int, offset: Int
    ): ArrayList<BillingDetails> {
        var billingList = ArrayList<BillingDetails>()
        try {
            val localRepository = LocalRepository(activity)
            localRepository.ensureInitialized()

            // Filtering and sorting are left to the repository search. The trailing argument is
            // always 0 here.
            val searchList = localRepository.documentRepository.searchInvoices(
                activity!!,
                state,
                sortby,
                orderBy,
                flag!!,
                filter!!,
                customerList,
                key,
                lastStatus,
                appSettings!!,
                limit,
                offset,
                0
            )

            // Items are built without the currency variant, and no in-memory sort follows, unlike
            // in getSortedInvoices.
            billingList = localRepository.documentRepository.buildInvoiceItems(activity, searchList)
        } catch (e: Exception) {
            Log.e("Error", "Add_Detail $e")
            e.printStackTrace()
        }

        // Returns an empty list if anything above threw.
        return billingList
    }
}

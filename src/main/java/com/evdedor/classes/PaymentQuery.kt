/*
 * Reads payment rows through the app's repositories, turns them into PaymentRecord or LineExtras
 * lists and returns them for display. loadPayments maps rows one to one. loadGroupedPayments and
 * loadStatementPayments take rows from the legacy helper, merge rows that share a number and
 * currency into one record, then sort by a chosen field. loadCredits picks a query by flag and,
 * for oneToMany, merges entries that share a taxId. Each method resets its working list, keeps it
 * in an instance field and clears the repository cache only on success; on any exception it logs
 * or prints the error and returns the list as it stands.
 */
package com.evdedor.classes

import android.app.Activity
import android.content.Context
import android.util.Log
import app.db.LocalRepository
import app.db.SyncDataService
import com.evdedor.db.model.TablePaymentInfo
import com.evdedor.db.model.additional.PaymentInfoInvoiceCredintNote
import com.evdedor.miandroid.R
import java.util.Collections

/**
 * Working lists and maps live in fields rather than locals, so calls on one instance share them
 * and concurrent calls would replace each other's data. payments and credits are given a new list
 * at the start of each call rather than cleared, so a list returned by an earlier call is not
 * emptied by a later one.
 */
open class PaymentQuery {
    /**
     * Set only in the oneToMany branch of loadCredits, to the first built credit, and kept until
     * the next such call.
     */
    private var selectedCredit: LineExtras? = null
    /**
     * Holds only the record most recently built in loadPayments.
     */
    private lateinit var currentPayment : PaymentRecord
    /**
     * Maps "number_currency" to the merged record. Each grouping method assigns a new map before
     * its loop, so it must not be read before one of them has run.
     */
    private lateinit var groupedPayments : HashMap<String, PaymentRecord>
    private lateinit var groupedCredits : HashMap<String, LineExtras>
    private var credits = arrayListOf<LineExtras>()
    private var payments = arrayListOf<PaymentRecord>()

    fun loadPayments(act: Context?, aType: String?, aActiveType : String?, aMerchantId : String?): ArrayList<PaymentRecord> {
        try {
            payments = arrayListOf()
            val repository = SyncDataService(act)
            repository.dbHelper
            val paymentInfoList: List<TablePaymentInfo> = repository.getPayments(aType, aActiveType,aMerchantId)
            if (paymentInfoList.isNotEmpty()){
                paymentInfoList.forEach {
                    // Takes the 1st, 5th, 9th and 12th components of each row. A null status or
                    // invoice pk becomes an empty string, and the amount is stored in its string
                    // form.
                    val (id,_,_,_,bAmount,_,_,_,bPaymentStatus,_,_,bInvoicePk) = it
                    // Only the id, amount, bPaymentStatus and bInvoicePk slots carry data; every
                    // other slot gets an empty string or a zero long.
                    currentPayment = PaymentRecord(id,"",bAmount.toString(),"","",
                            bPaymentStatus ?: "","","","","","",bInvoicePk ?: "","","",0L,"","")
                    payments.add(currentPayment)
                }
            }
            repository.clearCache()
        } catch (e: Exception) {
            // On failure, the rows added so far are returned and the cache is not cleared.
            Log.e("Error", "Add_Detail $e")
        }

        return payments
    }

    /**
     * An empty invoicePk means no filter, and merged amounts are summed. aType and aActiveType
     * must be non-null: the !! throws, the catch logs it and the empty list assigned just before
     * is returned.
     */
    fun loadGroupedPayments(activity: Activity,sortBy:String,orderBy:String, aType: String?, aActiveType : String?, aMerchantId : String?, invoicePk:String,countryCode:String?,paymentStatus:String?,isPaymentReceived:Int): ArrayList<PaymentRecord> {
    try {
        payments = arrayListOf()
        val repository = SyncDataService(activity)
        repository.dbHelper

        val jobDBHandler = repository.legacyHelper
        payments = jobDBHandler.getPaymentListByFilter(aType!!, aActiveType!!,aMerchantId,"",paymentStatus,countryCode,isPaymentReceived)

        // Newest first, so the first row seen for a key becomes the base record. Its date, method,
        // type, reference, number, status, bank, cheque, memo and currency are carried into every
        // merge.
        payments.sortByDescending { it.timestamp }

        groupedPayments = hashMapOf()
        // Declared outside the loop; every merge branch below assigns it before it is used.
        var amount = 0.0
        for (i in payments.indices){
            val payment = payments[i]
            // The key joins number and currency, so the same number in two currencies stays as two
            // records.
            if (groupedPayments.containsKey("${payment.number}_${payment.currency}")){
                val oldInfo = groupedPayments["${payment.number}_${payment.currency}"]!!

                var bID = ""
                var invoicePkArray = ""
                var description =""

                // Ids build up comma-separated, e.g. "5" merged with "9" gives "5,9".
                bID = oldInfo.id+","+payment.id

                // A comma is added only when both sides have pks, e.g. "3" and "7" give "3,7",
                // while "" and "7" give "7". A new row with no pk keeps the old pks and
                // description, even if it has its own description.
                if (payment.invoicePks ==""){
                    invoicePkArray = oldInfo.invoicePks
                    description = oldInfo.description
                }else{
                    if (oldInfo.invoicePks!=""){
                        invoicePkArray = oldInfo.invoicePks+","+payment.invoicePks
                        description = oldInfo.description+","+payment.description
                    }else{
                        invoicePkArray = oldInfo.invoicePks+payment.invoicePks
                        description = oldInfo.description+payment.description
                    }
                }

                // when no matching invoice is found the previous amount is kept
                if (oldInfo.amount != null && !oldInfo.amount.equals("",true)){
                    // With no invoice filter, amounts of rows sharing a number and currency are
                    // summed, e.g. "40.0" and "60.0" become "100.0". With a filter, only the part
                    // tied to that invoice is kept. If neither side matches exactly, the old
                    // record's amount is kept.
                    if (invoicePk == ""){
                        amount = (oldInfo.amount?.toDouble() ?: 0.0) + (payment.amount?.toDouble() ?: 0.0)
                    }else if (invoicePk == oldInfo.invoicePks){
                        amount = oldInfo.amount?.toDouble() ?: 0.0
                    }else if(invoicePk == payment.invoicePks){
                        amount = payment.amount?.toDouble() ?: 0.0
                    }else{
                        amount = oldInfo.amount?.toDouble() ?: 0.0
                    }
                }else{
                    // A null or empty base amount forces the merged amount to 0.0, whatever the
                    // new row holds.
                    amount = 0.00
                }

                val newInfo = PaymentRecord(bID,oldInfo.date,amount.toString(),oldInfo.method,oldInfo.paymentType,
                    oldInfo.reference,oldInfo.number,oldInfo.status,oldInfo.bank,oldInfo.cheque,description,
                    invoicePkArray,oldInfo.memo,oldInfo.currency)

                groupedPayments["${payment.number}_${payment.currency}"] = newInfo
            }else{
                groupedPayments["${payment.number}_${payment.currency}"] = payment
            }
        }

        // HashMap iteration order is unspecified, so the timestamp order is lost here and a sortBy
        // that matches none of the branches below leaves the list in map order. If no rows came
        // back, the helper's list is returned unchanged.
        if (groupedPayments.size > 0) {
            payments = arrayListOf()
            val jobDBFun = AllFunction(activity)
            for (aI in groupedPayments.entries) {
                if (invoicePk == "") {
                    payments.add(aI.value)
                }else{
                    val oldInvoicePks : String = aI.value.invoicePks
                    // A group passes only if invoicePk is one of the entries of its comma-joined
                    // pk list, as split by AllFunction.splitToList.
                    if (AllFunction.splitToList(oldInvoicePks).contains(invoicePk)) {
                            payments.add(aI.value)
                    }
                }
            }
        }

        // sortBy is matched against string resources ignoring case, except "number", which is a
        // literal. orderBy "ASC" in any case sorts ascending; any other value sorts descending.
        if (sortBy.equals((activity.resources.getString(R.string.date)), true)) {
            Collections.sort(payments,
                Comparator { v1, v2 ->
                    val date1 = java.lang.Long.parseLong(v1.date)
                    val date2 = java.lang.Long.parseLong(v2.date)
                    if (orderBy.equals("ASC", true)) {
                        date1.compareTo(date2)
                    }
                    else{
                        date2.compareTo(date1)
                    }
                })
        }
        else if (sortBy.equals("number", true)) {
            Collections.sort(payments,
                Comparator { v1, v2 ->
                    val number1 = Integer.parseInt(v1.number)
                    val number2 = Integer.parseInt(v2.number)

                    if (orderBy.equals("ASC", true)) {
                        number1.compareTo(number2)
                    }
                    else{
                        number2.compareTo(number1)
                    }
                })
        }
        else if (sortBy.equals((activity.resources.getString(R.string.ammount)), true)) {// sort by amount
            Collections.sort(payments,
                Comparator { v1, v2 ->

                    val amount1 = v1.amount?.toDouble()?:0.00
                    val amount2 = v2.amount?.toDouble()?:0.00

                    if (orderBy.equals("ASC", true)) {
                        amount1.compareTo(amount2)
                    }
                    else{
                        amount2.compareTo(amount1)
                    }
                })
        }
        else if (sortBy.equals((activity.resources.getString(R.string.payments_type)), true)) {
            Collections.sort(payments,
                Comparator { v1, v2 ->

                    val type1 = v1.paymentType
                    val type2 = v2.paymentType

                    if (orderBy.equals("ASC", true)) {
                        // Both operands are trimmed, so leading or trailing whitespace does not
                        // affect the order.
                        type1.trim { it <= ' ' }.compareTo(type2.trim { it <= ' ' })
                    }
                    else{
                        type2.trim { it <= ' ' }.compareTo(type1.trim { it <= ' ' })
                    }
                })
        }
        repository.clearCache()
    } catch (e: Exception) {
        Log.e("Error", "Add_Detail $e")
    }

        return payments
    }

    /**
     * Merges by number and currency like loadGroupedPayments, but without a timestamp sort or an
     * invoice filter, and it also sets a customer on each record. Exceptions are printed instead
     * of logged, and the list is returned as it stands.
     */
    fun loadStatementPayments(activity: Context, aType: String?, aActiveType : String?, sortBy:String,orderBy:String): ArrayList<PaymentRecord> {
        try {
            payments = arrayListOf()
            val repository = SyncDataService(activity)
            repository.dbHelper

            val jobDBHandler = repository.legacyHelper
            payments = jobDBHandler.getPaymentsForPeople(aType!!, aActiveType!!)

            groupedPayments = hashMapOf()
            var amount = 0.0
            // Rows are merged in the order the helper returns them, so that order decides which
            // row becomes the base record.
            for (i in payments.indices){
                val payment = payments[i]
                if (groupedPayments.containsKey("${payment.number}_${payment.currency}")){
                    val oldInfo = groupedPayments["${payment.number}_${payment.currency}"]!!

                    var bID = ""
                    var invoicePkArray = ""
                    var description =""

                    bID = oldInfo.id+","+payment.id

                    if (payment.invoicePks ==""){
                        invoicePkArray = oldInfo.invoicePks
                        description = oldInfo.description
                    }else{
                        if (oldInfo.invoicePks!=""){
                            invoicePkArray = oldInfo.invoicePks+","+payment.invoicePks
                            description = oldInfo.description+","+payment.description
                        }else{
                            invoicePkArray = oldInfo.invoicePks+payment.invoicePks
                            description = oldInfo.description+payment.description
                        }
                    }

                    // when both payments have invoices the previous amount is kept
                    if (oldInfo.amount != null && !oldInfo.amount.equals("",true)){
                        // Statement merge: the amount comes from whichever side has no invoice pk.
                        // When the old side has none, its amount wins; otherwise the new payment's
                        // amount is used only if it has none. If both sides have invoices, the old
                        // record's amount is kept.
                        if (oldInfo.invoicePks==""){
                            // E.g. a base amount of "50.0" with no pks, merged with "30.0" on pk
                            // "12", gives amount "50.0" and pks "12".
                            amount = oldInfo.amount?.toDouble() ?: 0.0
                        }else if (payment.invoicePks==""){
                            amount = payment.amount?.toDouble() ?: 0.0
                        }else{
                            amount = oldInfo.amount?.toDouble() ?: 0.0
                        }
                    }else{
                        amount = 0.00
                    }

                    val newInfo = PaymentRecord(bID,oldInfo.date,amount.toString(),oldInfo.method,oldInfo.paymentType,
                        oldInfo.reference,oldInfo.number,oldInfo.status,oldInfo.bank,oldInfo.cheque,description,
                        invoicePkArray,oldInfo.memo,oldInfo.currency)

                    // Customer priority: the base record's, then the new row's, then the id of
                    // whichever side has no invoice pks. If both sides have pks and neither has a
                    // customer, the value the constructor set is left in place.
                    if (oldInfo.customer!=""){
                        newInfo.customer = oldInfo.customer
                    }else if(payment.customer!=""){
                        newInfo.customer = payment.customer
                    }else {
                        if (oldInfo.invoicePks == "") {
                            newInfo.customer = oldInfo.id?:""
                        } else {
                            if (payment.invoicePks == "") {
                                newInfo.customer = payment.id?:""
                            }
                        }
                    }

                    groupedPayments["${payment.number}_${payment.currency}"] = newInfo
                }else{
                    // A first-seen row with no invoice pks takes its own id as customer and loses
                    // any customer it had. A later merge then finds a non-empty customer on the
                    // base and keeps it.
                    if (payment.invoicePks ==""){
                        payment.customer = payment.id?:""
                    }
                    groupedPayments["${payment.number}_${payment.currency}"] = payment
                }
            }

            if (groupedPayments.size > 0) {
                payments = arrayListOf()
                // There is no invoice filter here, so every group is returned.
                for (aI in groupedPayments.entries) {
                    payments.add(aI.value)
                }
            }

            // The same sorting rules and parse failures apply as in loadGroupedPayments.
            if (sortBy.equals((activity.resources.getString(R.string.date)), true)) {
                Collections.sort(payments,
                    Comparator { v1, v2 ->
                        val date1 = java.lang.Long.parseLong(v1.date)
                        val date2 = java.lang.Long.parseLong(v2.date)
                        if (orderBy.equals("ASC", true)) {
                            date1.compareTo(date2)
                        }
                        else{
                            date2.compareTo(date1)
                        }
                    })
            }
            else if (sortBy.equals("number", true)) {
                Collections.sort(payments,
                    Comparator { v1, v2 ->
                        val number1 = Integer.parseInt(v1.number)
                        val number2 = Integer.parseInt(v2.number)

                        if (orderBy.equals("ASC", true)) {
                            number1.compareTo(number2)
                        }
                        else{
                            number2.compareTo(number1)
                        }
                    })
            }
            else if (sortBy.equals((activity.resources.getString(R.string.ammount)), true)) {// sort by amount
                Collections.sort(payments,
                    Comparator { v1, v2 ->

                        val amount1 = v1.amount?.toDouble()?:0.00
                        val amount2 = v2.amount?.toDouble()?:0.00

                        if (orderBy.equals("ASC", true)) {
                            amount1.compareTo(amount2)
                        }
                        else{
                            amount2.compareTo(amount1)
                        }
                    })
            }
            else if (sortBy.equals((activity.resources.getString(R.string.payments_type)), true)) {
                Collections.sort(payments,
                    Comparator { v1, v2 ->

                        val type1 = v1.paymentType
                        val type2 = v2.paymentType

                        if (orderBy.equals("ASC", true)) {
                            type1.trim { it <= ' ' }.compareTo(type2.trim { it <= ' ' })
                        }
                        else{
                            type2.trim { it <= ' ' }.compareTo(type1.trim { it <= ' ' })
                        }
                    })
            }
            repository.clearCache()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return payments
    }

    /**
     * flag chooses the query. "ALL" and "STATEMENT" must match exactly, the others ignore case,
     * and an unknown flag falls back to getPaymentInfo. A null query result hits !! and throws, so
     * the catch returns the empty list.
     */
    fun loadCredits(act: Context?, flag:String,aType: String?, aActiveType : String?, aMerchantId : String?,customerPk:String?): ArrayList<LineExtras> {
        try {
            credits = arrayListOf()
            val repository = LocalRepository(act)
            repository.dbHelper
            
            val payments: List<PaymentInfoInvoiceCredintNote> = when {
                flag == "ALL" -> repository.getPaymentsWithInvoices()!!
                flag == "STATEMENT" -> {
                    val handler = repository.legacyHelper
                    handler.getPaymentsByPeople(aType!!, aActiveType!!, aMerchantId, customerPk)
                }
                flag.equals("specific", true) -> repository.getPaymentsByIdentity(aType)!!
                flag.equals("specificAll", true) -> repository.getPaymentsByInvoice(aType)!!
                flag.equals("credit", true) -> repository.getPaymentsByCode(aType)!!
                flag.equals("specificNumber", true) -> repository.getPaymentsFiltered(aType)!!
                else -> repository.getPaymentInfo(aType)!!
            }

            val handler = repository.legacyHelper
            credits = handler.buildPaymentNotes(payments, flag)

            // oneToMany matches none of the query flags above, so its rows come from
            // getPaymentInfo(aType).
            if (flag.equals("oneToMany", true)) {
                // The payment of the pk (its name is the pk, its taxId the payment number); the
                // other payments under its number are added to it and grouped below.
                selectedCredit = credits.firstOrNull()
                // If no credits were built, selectedCredit is null and the !! throws; the catch
                // logs it and returns the empty list without clearing the cache.
                val clientListByName = repository.getPaymentsByUser(selectedCredit!!.name, selectedCredit!!.taxId)
                credits.addAll(handler.toPaymentViewModels(clientListByName!!))

                // Oldest first, so the first credit seen for a taxId is the oldest, and it
                // supplies every field except the name in the merged entry.
                Collections.sort(credits,
                    Comparator { v1, v2 ->
                        val timestamp1 = v1.timestamp
                        val timestamp2 = v2.timestamp
                        timestamp1.compareTo(timestamp2)
                    })

                groupedCredits = hashMapOf()
                for (j in credits.indices) {
                    val credit = credits[j]
                    if (groupedCredits.containsKey(credit.taxId)) {
                        val oldInfo = groupedCredits[credit.taxId]
                        // Each newer name is put in front, e.g. names A then B sharing a taxId
                        // give "B,A".
                        val name = credit.name + "," + oldInfo!!.name
                        val newInfo = LineExtras(name, oldInfo.city, oldInfo.state, oldInfo.country, oldInfo.zip, oldInfo.fax,oldInfo.mobile, oldInfo.notes,oldInfo.taxId,oldInfo.vat,oldInfo.region)
                        groupedCredits[oldInfo.taxId?:""] = newInfo
                    } else {
                        // A null taxId is stored under the empty string.
                        groupedCredits[credit.taxId?:""] = credit
                    }
                }
                // As with payments, HashMap order replaces the timestamp order in the returned
                // list.
                if (groupedCredits.size > 0) {
                    credits = arrayListOf()
                    for (aI in groupedCredits.entries) {
                        credits.add(aI.value)
                    }
                }
            }

            repository.clearCache()
        } catch (e: Exception) {
            Log.e("Error", "Add_Detail $e")
        }

        return credits
    }
}

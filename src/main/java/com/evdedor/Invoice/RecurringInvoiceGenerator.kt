/*
 * Recomputes every invoice generated from a recurring template identified by mainId, applying a
 * new rate and a new tax list to the lines that came from that template. The constructor does all
 * the work. It gathers invoice keys from the template's recurring-date rows. Then, for each
 * invoice and inside its own transaction, it saves each matching item line (or task line, chosen
 * by isMainTable) again with the new rate. A line's taxes are swapped when every tax it had is
 * among the old ones, and the invoice's used-tax rows are synced once through syncUsedTaxes.
 * updateInvoiceTotals then reads the lines, used-tax rows and invoice header back to write
 * subtotal and grand total, and the repository cache is cleared at the end.
 */
package com.evdedor.Invoice

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import app.db.LocalRepository
import com.evdedor.classes.AllFunction
import com.evdedor.classes.BillingDetails
import com.evdedor.classes.InvoiceDetailLoader
import com.evdedor.classes.ItemDetails
import com.evdedor.classes.ItemLineDetailLoader
import com.evdedor.classes.TaskDetail
import com.evdedor.classes.TaskLineDetailStore
import com.evdedor.classes.TaxLoader
import com.evdedor.classes.TaxRecord
import com.evdedor.classes.UsedTaxDao
import com.evdedor.miandroid.R
import constants.AppConstants
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * Creating an instance runs the whole update; there is no method to call afterwards. getOldTaxPk
 * and getTaxPK are key lists split by splitStringToArrayList, and a blank string stands for an
 * empty list.
 */
class RecurringInvoiceGenerator(
    private val activity: Activity,
    private val mainId: String,
    private val rate: Double,
    getOldTaxPk: String,
    getTaxPK: String,
    local: Locale,
    isMainTable: Boolean,
    roundingMode: Int,
) {

    /**
     * Copied from the constructor parameters in init, which runs before any use; locale and
     * roundingMode are also read by updateInvoiceTotals and syncUsedTaxes.
     */
    private var isMainTable: Boolean
    private var locale: Locale
    private var roundingMode: Int

    /**
     * Assigned first in init, so it is set before any helper that uses it runs, unless its own
     * construction throws.
     */
    lateinit var allFunction: AllFunction
    /**
     * The "MI_Pref" store, read by syncUsedTaxes for the used-tax setting and the current user id
     * of each new tax row.
     */
    lateinit var preferences: SharedPreferences


    init {
        this.isMainTable = isMainTable
        this.locale = local
        this.roundingMode = roundingMode
        // Any exception escaping the per-invoice handling lands in the outer catch, which prints
        // it; the cache is then not cleared.
        try {
            allFunction = AllFunction(activity)
            preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

            val localRepository = LocalRepository(activity)
            // Called before any query or transaction on the repository below.
            localRepository.ensureInitialized()

            // Each returned row's pk holds a list of invoice keys. All rows' lists are appended
            // into listInvoice as they are, so a key listed twice is processed twice.
            val pkRecurringDateDataLD = localRepository.getRecurringDates(mainId, this.isMainTable)
            var listInvoice = ArrayList<String>()
            var getOldTaxArray: ArrayList<String> = ArrayList()
            var getTaxArray: ArrayList<String> = ArrayList()
            // A blank old-tax string leaves getOldTaxArray empty. removeAll then removes nothing,
            // so only lines with no taxes of their own get the new taxes.
            if (getOldTaxPk.trim() != "") {
                getOldTaxArray = allFunction.splitStringToArrayList(getOldTaxPk)
            }

            if (getTaxPK.trim() != "") {
                getTaxArray = allFunction.splitStringToArrayList(getTaxPK)
            }
            if (pkRecurringDateDataLD.isNotEmpty()) {
                for (item in pkRecurringDateDataLD) {
                    if (item.pk.trim() != "") {
                        listInvoice.addAll(allFunction.splitStringToArrayList(item.pk))
                    }
                }
            }

            if (listInvoice.size > 0) {
                for (t in 0 until listInvoice.size) {
                    // Each invoice is written in its own transaction: one that fails is rolled back
                    // whole and printed, and the next invoice is still updated.
                    localRepository.writableDb.beginTransaction()
                    try {
                        // Per invoice: the used-tax rows are synced at most once, and only if at
                        // least one line actually took the new taxes.
                        var isTaxSynced = false
                        if (isMainTable) {
                            // Loads all item lines of this invoice; the position y + 1 written
                            // below counts all of them, not only the matching ones.
                            val arrayList: ArrayList<ItemDetails> = ItemLineDetailLoader().loadItemLineDetails(activity,"ONE",listInvoice[t],activity.resources.getString(R.string.invoices))
                            if (arrayList.size > 0) {
                                for (y in 0 until arrayList.size) {
                                    val itemDetail = arrayList[y]
                                    // Only lines whose notes equal mainId are rewritten. The
                                    // others keep their values but still count in the totals.
                                    if (itemDetail.notes == mainId) {

                                        var isAddTax = false
                                        // size holds the line's tax keys; a null list leaves
                                        // isAddTax false, so the line keeps its taxes.
                                        if (itemDetail.size != null) {
                                            var itemTaxArray: ArrayList<String> = ArrayList()
                                            if (itemDetail.size.trim() != "") {
                                                itemTaxArray = allFunction.splitStringToArrayList(itemDetail.size)
                                            }

                                            // The line's taxes minus the old ones. For example,
                                            // [A, B] against old [A, B, C] leaves nothing, so the
                                            // new taxes are applied. [A, D] leaves [D], so the
                                            // line is not changed.
                                            itemTaxArray.removeAll(getOldTaxArray)
                                            if (itemTaxArray.size == 0) {
                                                isAddTax = true
                                            }
                                        }


                                        // The line is saved again at position y + 1. Its amount is
                                        // unit parsed for the locale times rate: unit "3" with
                                        // rate 2.5 gives "7.5". The rate itself is stored as text.
                                        localRepository.insertItemRecord(
                                            itemDetail.description,
                                            1,
                                            1,
                                            y.plus(1),
                                            itemDetail.taxName,
                                            "",
                                            listInvoice[t],
                                            itemDetail.notes,
                                            itemDetail.imageUrl,
                                            itemDetail.unit,
                                            (AllFunction.parseDouble(locale,itemDetail.unit)*rate).toString(),
                                            rate.toString(),
                                            itemDetail.color,
                                            false,
                                            AppConstants.ITEM_DEFAULT_VALUE,
                                            "",
                                            itemDetail.itemName,
                                            "",
                                            0L,
                                            0L,
                                            0.0,
                                            "",
                                            null,
                                            itemDetail.discountRate,
                                        )
                                        if(isAddTax){
                                            // The tax details are built from the raw getTaxPK
                                            // string, with roundingMode passed in both rounding
                                            // positions.
                                            val taxJson = allFunction.buildTaxDetails(getTaxPK,"","",roundingMode,ArrayList(),roundingMode)
                                            // getTaxArray.toString() stores the key list in
                                            // Kotlin's bracketed form, e.g. "[A, B]".
                                            localRepository.updateDocumentFields(itemDetail.description,getTaxArray.toString(),taxJson)
                                            if (!isTaxSynced) {
                                                syncUsedTaxes(
                                                    localRepository,
                                                    getOldTaxArray,
                                                    getTaxArray,
                                                    listInvoice[t]
                                                )
                                                isTaxSynced = true
                                            }
                                        }


                                    }
                                }
                            }
                        } else {
                            // The task branch mirrors the item branch with other fields. vendor is
                            // the link to mainId, unitLabel holds the tax keys, and sku is the
                            // value multiplied by rate.
                            val taskDetail: ArrayList<TaskDetail> = TaskLineDetailStore().loadTaskLines(activity,"ONE",listInvoice[t],activity.resources.getString(R.string.invoices))
                            if (taskDetail.size > 0) {
                                for (y in 0 until taskDetail.size) {
                                    val itemDetail = taskDetail[y]
                                    if (itemDetail.vendor == mainId) {
                                        var isAddTax = false
                                        if (itemDetail.unitLabel != null) {
                                            var itemTaxArray: ArrayList<String> = ArrayList()
                                            if (itemDetail.unitLabel.trim() != "") {
                                                itemTaxArray = allFunction.splitStringToArrayList(itemDetail.unitLabel)
                                            }

                                            itemTaxArray.removeAll(getOldTaxArray)
                                            if (itemTaxArray.size == 0) {
                                                isAddTax = true
                                            }
                                        }
                                        // The task line is saved again at position y + 1, with the
                                        // rate as text followed by sku parsed for the locale times
                                        // rate.
                                        localRepository.saveTaskLineRecord(
                                            itemDetail.name,
                                            1,
                                            1,
                                            y.plus(1),
                                            itemDetail.unit,
                                            "",
                                            listInvoice[t],
                                            itemDetail.vendor,
                                            itemDetail.stock,
                                            itemDetail.sku,
                                            rate.toString(),
                                            (AllFunction.parseDouble(locale,itemDetail.sku)*rate).toString(),
                                            itemDetail.category,
                                            itemDetail.notes,
                                            itemDetail.image,
                                            itemDetail.tag,
                                            false,
                                            AppConstants.ITEM_DEFAULT_VALUE,
                                            0L,
                                            0L,
                                            "",
                                            itemDetail.memo,
                                            itemDetail.amount,
                                        )

                                        if (isAddTax) {
                                            val taxJson = allFunction.buildTaxDetails(getTaxPK,"","",roundingMode,ArrayList(),roundingMode)
                                            localRepository.updateDocumentFields(itemDetail.name,getTaxArray.toString(),taxJson)
                                            if (!isTaxSynced) {
                                                syncUsedTaxes(
                                                    localRepository,
                                                    getOldTaxArray,
                                                    getTaxArray,
                                                    listInvoice[t]
                                                )
                                                isTaxSynced = true
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        // Totals are recomputed inside the same transaction, so a failure here
                        // also rolls back this invoice's line and tax writes.
                        updateInvoiceTotals(listInvoice[t], localRepository)
                        // Reached only when every step above succeeded; otherwise endTransaction
                        // in finally rolls the invoice back.
                        localRepository.writableDb.setTransactionSuccessful()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    } finally {
                        localRepository.writableDb.endTransaction()
                    }

                }
            }

            // An invoice that fails was rolled back above, so the cache is cleared after the others;
            // only an error before the loop skips this, and is printed.
            localRepository.clearCache()


        } catch (ex: Exception) {
            // Errors from setup or the repository outside the per-invoice transactions are only
            // printed.
            ex.printStackTrace()
        }
    }

    /**
     * Recomputes one invoice's stored amounts. Item lines and task lines are both loaded, whatever
     * isMainTable is. totalAmount sums each line after its own discount. A second pass per line
     * finds VAT (tax rule "2") contained in the line and other taxes (rule blank or "1") added on
     * top. Finally the header's discount, balance and terms are applied. Nothing is written when
     * the invoice header is not found.
     */
    private fun updateInvoiceTotals(invoicePk: String, localRepository: LocalRepository) {
        val itemDetailsArray: ArrayList<ItemDetails> = ItemLineDetailLoader().loadItemLineDetails(activity,"ONE",invoicePk,activity.resources.getString(R.string.invoices))
        val taskDetailArray: ArrayList<TaskDetail> = TaskLineDetailStore().loadTaskLines(activity,"ONE",invoicePk,activity.resources.getString(R.string.invoices))
        // Only the first returned header is used.
        val arrayList: ArrayList<BillingDetails> = InvoiceDetailLoader().loadInvoiceDetails(activity,invoicePk,"","","","","",1)

        if (arrayList.size > 0) {
            val itemDetails: BillingDetails = arrayList[0]

            var totalAmount = 0.0
            // Task lines keep price in sku, quantity in barcode and discount in stock; unit "1"
            // marks the discount as a percentage.
            if (taskDetailArray.size > 0) {
                for (k in 0 until taskDetailArray.size) {
                    val service = taskDetailArray[k]
                    val price = AllFunction.parseDouble(locale,service.sku)
                    val qty = AllFunction.parseDouble(locale,service.barcode)
                    var discountRate = AllFunction.parseDouble(locale,service.stock)

                    val finalPrice = price * qty
                    if (service.unit == "1") {
                        // With price 20 and qty 3, finalPrice is 60. A discount of 10 with unit
                        // "1" becomes 6 and adds 54; with any other unit, 10 is taken off as an
                        // amount and 50 is added.
                        discountRate = discountRate * finalPrice / 100   // percentage discount
                    }

                    totalAmount += finalPrice - discountRate
                }
            }
            // Item lines keep price in unit, quantity in category and discount in imageUrl;
            // taxName "1" marks a percentage discount.
            if (itemDetailsArray.size > 0) {
                for (k in 0 until itemDetailsArray.size) {
                    val service = itemDetailsArray[k]
                    val price = AllFunction.parseDouble(locale,service.unit)
                    val qty = AllFunction.parseDouble(locale,service.category)
                    var discountRate = AllFunction.parseDouble(locale,service.imageUrl)

                    // Base product value
                    val finalPrice = price * qty

                    // Item-level discount, as percentage when enabled
                    if (service.taxName == "1") {
                        discountRate = discountRate * finalPrice / 100
                    }


                    totalAmount += finalPrice - discountRate
                }
            }


            // Pads the split so index 1 always exists. "P" becomes ["P", ""], and a null or empty
            // layout becomes ["", ""].
            val layoutString = itemDetails.layout.orEmpty().split("|").let { if (it.size < 2) it + "" else it }
            // vatTotal and taxTotal accumulate over all lines of both kinds. The other three are
            // per-line working values.
            var vatTotal = 0.0
            var taxTotal = 0.0
            var vatRate = 0.0
            var vatDeduction = 0.0
            var vatAmount = 0.0
            if (taskDetailArray.size > 0) {
                for (k in 0 until taskDetailArray.size) {
                    val service = taskDetailArray[k]
                    val price = AllFunction.parseDouble(locale,service.sku)
                    val qty = AllFunction.parseDouble(locale,service.barcode)
                    var discountRate = AllFunction.parseDouble(locale,service.stock)

                    // Base product value
                    var finalPrice = price * qty

                    // Item-level discount, as percentage when enabled
                    if (service.unit == "1") {
                        discountRate = discountRate * finalPrice / 100
                    }
                    val discountedPrice = finalPrice - discountRate


                    // --- TAX ---
                    val onlyVatArray = ArrayList<TaxRecord>()
                    // unitLabel holds the task line's tax keys; a blank value means no taxes.
                    var getTaxPkArray: ArrayList<String> = ArrayList()
                    val usedTaxTemp = service.unitLabel
                    if (usedTaxTemp.trim() != "") {
                        getTaxPkArray = allFunction.splitStringToArrayList(usedTaxTemp)
                    }
                    vatRate = 0.0
                    vatDeduction = 0.0
                    vatAmount = 0.0

                    // Set to 1 once the line has a percentage VAT tax, which changes the base used
                    // for the other taxes further down.
                    var currentIndex = 0
                    for (l in getTaxPkArray.indices) {
                        // Only taxes with a used-tax row on this invoice count. A key without a
                        // row is skipped in both the VAT and other-tax passes.
                        val arrayTaxDetail = UsedTaxDao().loadUsedTaxes(activity,"usedtaxtoinvoice",invoicePk,getTaxPkArray[l])
                        if (arrayTaxDetail.isNotEmpty()) {
                            val taxDetail: TaxRecord = arrayTaxDetail[0]
                            onlyVatArray.add(taxDetail)

                            // --- V-VAT only ---
                            val taxRule = taxDetail.taxRule ?: ""
                            // Rule "2" is V-VAT. A percentage ("P") adds to vatRate; any other
                            // type adds its value to vatDeduction as a fixed amount.
                            if (taxRule != "" && taxRule == "2") {
                                if (taxDetail.type == "P") {
                                    vatRate += AllFunction.parseDouble(locale,taxDetail.percentage)
                                    currentIndex = 1    // V-VAT
                                } else {
                                    vatDeduction += AllFunction.parseDouble(locale,taxDetail.percentage)
                                }
                            }
                        }
                    }

                    if (vatRate != 0.0) {
                        // layoutString holds at least two "|"-separated parts, a missing part
                        // being blank. Part 0 "P" means the invoice discount in notes is a
                        // percentage, and part 1 "Y" means that discount is applied before tax.
                        if (layoutString[1] == "Y") {
                            // With discount before tax, VAT is taken from the line's price less
                            // its share of the invoice discount. As a percentage, 110 with notes
                            // 10 gives 99. As an amount, 110 with notes 20 and totalAmount 220
                            // gives 110 − 20 × 110 / 220 = 100. Otherwise finalPrice stays price ×
                            // qty, without the line discount.
                            finalPrice = if (layoutString[0] == "P") {
                                discountedPrice - AllFunction.parseDouble(locale,itemDetails.notes) * discountedPrice / 100
                            } else {
                                discountedPrice - AllFunction.parseDouble(locale,itemDetails.notes) * discountedPrice / totalAmount
                            }
                        }

                        // Back-calculates the VAT already contained in a gross amount: with
                        // finalPrice 110 and vatRate 10, vatAmount = 110 * 10 / 110 = 10. vatRate
                        // and vatDeduction are declared outside the line loops but are reset at
                        // the start of each task and item line.
                        vatAmount = finalPrice * vatRate / (100 + vatRate)
                    }



                    // Splits vatAmount among the percentage VAT taxes by their rates. With rates 5
                    // and 5 and vatAmount 10, each gets 5 × 10 / 10 = 5. A fixed VAT adds its own
                    // value.
                    for (m in onlyVatArray.indices) {
                        val taxDetail = onlyVatArray[m]
                        val taxRule = taxDetail.taxRule ?: ""
                        if (taxRule != "" && taxRule == "2") {
                            var netTaxAmount = AllFunction.parseDouble(locale,taxDetail.percentage)
                            if (taxDetail.type == "P") {
                                netTaxAmount = netTaxAmount * vatAmount / vatRate
                            }
                            vatTotal += netTaxAmount
                        }
                    }
                    // vatDeduction now holds the fixed VAT amounts plus the contained percentage
                    // VAT, both taken off finalPrice to give netPrice.
                    vatDeduction += vatAmount
                    // Net amount excluding V-VAT
                    val netPrice = finalPrice - vatDeduction

                    if (onlyVatArray.isNotEmpty()) {
                        for (m in 0 until onlyVatArray.size) {
                            val taxDetail = onlyVatArray[m]
                            val taxRule = taxDetail.taxRule ?: ""
                            // Only taxes with rule blank or "1" land here; they are added on top
                            // of the net price rather than contained in it.
                            if (taxRule.isEmpty() || taxRule.isBlank() || taxRule == "1") {
                                var netTaxAmount = AllFunction.parseDouble(locale,taxDetail.percentage)
                                val taxType = taxDetail.type

                                if (layoutString[1] == "Y") {
                                    // Without a percentage VAT, finalPrice was never reduced by
                                    // the line discount, so it is taken off here. With one,
                                    // finalPrice already includes both discounts.
                                    var marginalNetTotal = if (currentIndex == 0) {
                                        netPrice - discountRate
                                    } else {
                                        netPrice
                                    }
                                    if (layoutString[0] == "P") {
                                        if (taxType == "P") {
                                            // Without percentage VAT, the invoice's percentage
                                            // discount on discountedPrice is also taken off before
                                            // the rate. With marginal 100, notes 10,
                                            // discountedPrice 100 and rate 5, the tax is (100 −
                                            // 10) × 5 / 100 = 4.5.
                                            netTaxAmount = if (currentIndex == 0) {
                                                (marginalNetTotal - AllFunction.parseDouble(locale,itemDetails.notes) * discountedPrice / 100) * netTaxAmount / 100
                                            } else {
                                                marginalNetTotal * netTaxAmount / 100
                                            }
                                        }
                                    } else {
                                        // Takes off the line's share of a fixed invoice discount.
                                        // With marginal 100, notes 20 and totalAmount 200, the
                                        // base becomes 90.
                                        if (currentIndex == 0) {
                                            marginalNetTotal -= AllFunction.parseDouble(locale,itemDetails.notes) * marginalNetTotal / totalAmount
                                        }
                                        if (taxType == "P") {
                                            netTaxAmount = marginalNetTotal * netTaxAmount / 100
                                        }
                                    }
                                } else if (taxType == "P") {
                                    netTaxAmount = netTaxAmount * netPrice / 100
                                }
                                taxTotal += netTaxAmount
                            }

                        }
                    }
                }
            }
            // Items
            if (itemDetailsArray.size > 0) {
                // Same tax logic as the task pass above, reading the item fields; service.size
                // holds the item's tax keys.
                for (k in 0 until itemDetailsArray.size) {
                    val service = itemDetailsArray[k]
                    val price = AllFunction.parseDouble(locale,service.unit)
                    val qty = AllFunction.parseDouble(locale,service.category)
                    var discountRate = AllFunction.parseDouble(locale,service.imageUrl)

                    // Base product value
                    var finalPrice = price * qty

                    // Item-level discount, as percentage when enabled
                    if (service.taxName == "1") {
                        discountRate = discountRate * finalPrice / 100
                    }
                    val discountedPrice = finalPrice - discountRate

                    // --- TAX ---
                    val onlyVatArray = ArrayList<TaxRecord>()
                    var getTaxPkArray: ArrayList<String> = ArrayList()
                    if (service.size.trim() != "") {
                        getTaxPkArray = allFunction.splitStringToArrayList(service.size)
                    }
                    vatRate = 0.0
                    vatDeduction = 0.0
                    vatAmount = 0.0

                    var currentIndex = 0
                    for (l in getTaxPkArray.indices) {
                        val arrayTaxDetail = UsedTaxDao().loadUsedTaxes(activity,"usedtaxtoinvoice",invoicePk,getTaxPkArray[l])
                        if (arrayTaxDetail.isNotEmpty()) {
                            val taxDetail: TaxRecord = arrayTaxDetail[0]
                            onlyVatArray.add(taxDetail)

                            // --- V-VAT only ---
                            val taxRule = taxDetail.taxRule ?: ""
                            if (taxRule != "" && taxRule == "2") {
                                if (taxDetail.type == "P") {
                                    vatRate += AllFunction.parseDouble(locale,taxDetail.percentage)
                                    currentIndex = 1    // V-VAT
                                } else {
                                    vatDeduction += AllFunction.parseDouble(locale,taxDetail.percentage)
                                }
                            }
                        }
                    }

                    if (vatRate != 0.0) {
                        if (layoutString[1] == "Y") {
                            finalPrice = if (layoutString[0] == "P") {
                                discountedPrice - AllFunction.parseDouble(locale,itemDetails.notes) * discountedPrice / 100
                            } else {
                                discountedPrice - AllFunction.parseDouble(locale,itemDetails.notes) * discountedPrice / totalAmount
                            }
                        }

                        vatAmount = finalPrice * vatRate / (100 + vatRate)
                    }



                    for (m in onlyVatArray.indices) {
                        val taxDetail = onlyVatArray[m]
                        val taxRule = taxDetail.taxRule ?: ""

                        if (taxRule != "" && taxRule == "2") {
                            var netTaxAmount = AllFunction.parseDouble(locale,taxDetail.percentage)
                            if (taxDetail.type == "P") {
                                netTaxAmount = netTaxAmount * vatAmount / vatRate
                            }
                            vatTotal += netTaxAmount
                        }
                    }
                    vatDeduction += vatAmount
                    // Net amount excluding V-VAT
                    val netPrice = finalPrice - vatDeduction

                    if (onlyVatArray.isNotEmpty()) {
                        for (m in 0 until onlyVatArray.size) {
                            val taxDetail = onlyVatArray[m]
                            val taxRule = taxDetail.taxRule ?: ""
                            if (taxRule.isEmpty() || taxRule.isBlank() || taxRule == "1") {
                                var netTaxAmount = AllFunction.parseDouble(locale,taxDetail.percentage)
                                val taxType = taxDetail.type

                                if (layoutString[1] == "Y") {
                                    var marginalNetTotal = if (currentIndex == 0) {
                                        netPrice - discountRate
                                    } else {
                                        netPrice
                                    }
                                    if (layoutString[0] == "P") {
                                        if (taxType == "P") {
                                            // The branches are in reverse order to the task pass
                                            // but give the same results for the same currentIndex.
                                            netTaxAmount = if (currentIndex != 0) {
                                                marginalNetTotal * netTaxAmount / 100
                                            } else {
                                                (marginalNetTotal - AllFunction.parseDouble(locale,itemDetails.notes) * discountedPrice / 100) * netTaxAmount / 100
                                            }
                                        }
                                    } else {
                                        if (currentIndex == 0) {
                                            marginalNetTotal -= AllFunction.parseDouble(locale,itemDetails.notes) * marginalNetTotal / totalAmount
                                        }
                                        if (taxType == "P") {
                                            netTaxAmount = marginalNetTotal * netTaxAmount / 100
                                        }
                                    }
                                } else if (taxType == "P") {
                                    netTaxAmount = netTaxAmount * netPrice / 100
                                }
                                taxTotal += netTaxAmount
                            }

                        }
                    }
                }
            }

            // Takes the contained VAT out of the line amounts. With totalAmount 220 and vatTotal
            // 20, netTotal is 200.
            val netTotal = totalAmount - vatTotal
            // The invoice discount comes from notes, as a percentage of netTotal when layout part
            // 0 is "P" (10 on 200 gives 20), and as a fixed amount otherwise.
            val availableBalance = if (layoutString[0] == "P") {
                AllFunction.parseDouble(locale,itemDetails.notes) * netTotal / 100
            } else {
                AllFunction.parseDouble(locale,itemDetails.notes)
            }
            // The header balance, parsed for the locale, is added to netTotal.
            val subTotal = AllFunction.parseDouble(locale, itemDetails.balance) + netTotal
            // VAT and other taxes are added back after the discount. Continuing the example with
            // balance 0 and taxTotal 9: 200 − 20 + 20 + 9 = 209.
            val grandTotal = subTotal - availableBalance + vatTotal + taxTotal


            // The first amount written is grandTotal less the value parsed from the header's
            // terms.
            localRepository.updateCurrencyAmounts(invoicePk, grandTotal - AllFunction.parseDouble(locale, itemDetails.terms), subTotal, grandTotal)
        }

    }

    /**
     * Brings the invoice's used-tax rows in line with the new key list in three passes. Keys in
     * both lists are saved again with the flag false. Keys only in the new list get new rows built
     * from the company's taxes. Keys only in the old list are saved with the flag true. The passes
     * work on copies, so the caller's lists are left as they are.
     */
    private fun syncUsedTaxes(
        localRepository: LocalRepository,
        oldTaxArray: ArrayList<String>,
        newTaxArray: ArrayList<String>,
        invoicePk: String
    ) {
        // Scratch lists, cleared and refilled from the inputs before each pass.
        val oldTaxKeys = ArrayList<String>()
        val newTaxKeys = ArrayList<String>()

        // Taxes present in both lists are saved again
        oldTaxKeys.clear()
        newTaxKeys.clear()
        oldTaxKeys.addAll(oldTaxArray)
        newTaxKeys.addAll(newTaxArray)
        // Keeps the keys common to both. With old [A, B] and new [B, C], this pass handles B, the
        // next C, and the last A.
        oldTaxKeys.retainAll(newTaxKeys)

        if (oldTaxKeys.isNotEmpty()) {
            for (m in oldTaxKeys.indices) {
                // Taxes already on the invoice are read from its used-tax rows, and a key with no
                // row is skipped.
                val arrayTaxDetails = UsedTaxDao().loadUsedTaxes(activity,"usedtaxtoinvoice",invoicePk,oldTaxKeys[m])
                if (arrayTaxDetails.isNotEmpty()) {
                    val taxDetails = arrayTaxDetails[0]

                    // The existing row's primary key and values are saved again with the flag
                    // false.
                    localRepository.saveUsedTax(
                        AllFunction.parseDouble(
                            locale,
                            taxDetails.percentage
                        ),
                        taxDetails.primaryKey,
                        oldTaxKeys[m],
                        invoicePk,
                        taxDetails.name,
                        taxDetails.type,
                        false
                    )

                }
            }
        }

        // Newly added taxes are inserted
        oldTaxKeys.clear()
        newTaxKeys.clear()
        oldTaxKeys.addAll(oldTaxArray)
        newTaxKeys.addAll(newTaxArray)
        // The new keys minus the old ones. Such a key may have no row on this invoice yet, so each
        // is looked up in the company's taxes (the row takes the line's tax type), and a key no
        // longer there is skipped.
        newTaxKeys.removeAll(oldTaxKeys)

        if (newTaxKeys.isNotEmpty()) {
            for (m in newTaxKeys.indices) {
                val arrayTaxDetails = TaxLoader().loadTaxes(activity,"",newTaxKeys[m],"")
                if (arrayTaxDetails.isNotEmpty()) {
                    val taxDetails = arrayTaxDetails[0]

                    // Each new row gets a random "UTAX-" key, the used-tax setting defaulting to
                    // "1", the current time, and the user id from preferences. A stored id that is
                    // not a number throws here, which rolls back the whole invoice in the caller.
                    localRepository.saveTaxRecord(
                        "UTAX-" + UUID.randomUUID().toString(),
                        "",
                        preferences.getString(AppConstants.KEY_USED_TAX_SETTING, "1"),
                        "",
                        "",
                        "",
                        invoicePk,
                        newTaxKeys[m],
                        AllFunction.parseDouble(
                            locale,
                            taxDetails.percentage
                        ),
                        taxDetails.name,
                        taxDetails.type,
                        roundingMode.toString(),
                        "",
                        Calendar.getInstance().timeInMillis.toString(),
                        preferences.getString("current_user_id", "0")!!.toInt(),
                        Calendar.getInstance().timeInMillis,
                        Calendar.getInstance().timeInMillis.toString(),
                        0,
                        false,
                        taxDetails.extra2,
                        "",
                        0L,
                        0L,
                        0.0,
                        0.0
                    )

                }
            }
        }

        // Taxes no longer present are saved with the flag set
        oldTaxKeys.clear()
        newTaxKeys.clear()
        oldTaxKeys.addAll(oldTaxArray)
        newTaxKeys.addAll(newTaxArray)
        // Old keys missing from the new list, i.e. taxes removed from the template.
        oldTaxKeys.removeAll(newTaxKeys)

        if (oldTaxKeys.isNotEmpty()) {
            for (m in oldTaxKeys.indices) {
                val arrayTaxDetails = UsedTaxDao().loadUsedTaxes(activity,"usedtaxtoinvoice",invoicePk,oldTaxKeys[m])
                if (arrayTaxDetails.isNotEmpty()) {
                    val taxDetails = arrayTaxDetails[0]

                    // The existing row is kept and saved again with the flag true.
                    localRepository.saveUsedTax(
                        AllFunction.parseDouble(
                            locale,
                            taxDetails.percentage
                        ),
                        taxDetails.primaryKey,
                        oldTaxKeys[m],
                        invoicePk,
                        taxDetails.name,
                        taxDetails.type,
                        true
                    )
                }
            }
        }
    }


}

/*
 * Works out the money figures of one stored document. First the header is read according to the
 * document type: document discount, adjustment, deposit, round-off mode, and paid and credited
 * amounts. Next its task lines and item lines become TaskProductData with their taxes, and
 * buildResult derives the subtotal, per-tax summaries and totals into an InvoiceTotals. Control
 * runs calculateTotals, then loadLineItems, then buildResult; calculate instead swaps in edited
 * lines and reruns buildResult on the header already held. All steps share the calculator's
 * mutable fields, so the header must be loaded before the lines and before the arithmetic.
 * buildResult also writes each line's computed tax figures back into that line's tax list, and
 * those lists are returned inside the result.
 */
package com.evdedor.Invoice

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.evdedor.Models.TaskProductData
import com.evdedor.Models.TaxGroupContainer
import com.evdedor.Models.TaxItem
import com.evdedor.Models.TaxModel
import com.evdedor.classes.AllFunction
import com.evdedor.classes.BillingDetails
import com.evdedor.classes.CompanyInfo
import com.evdedor.classes.CreditNoteLoader
import com.evdedor.classes.EstimateLoader
import com.evdedor.classes.ExpenseDetailLoader
import com.evdedor.classes.InvoiceDetailLoader
import com.evdedor.classes.InvoiceRecord
import com.evdedor.classes.ItemDetail
import com.evdedor.classes.ItemDetails
import com.evdedor.classes.ItemLineDetailLoader
import com.evdedor.classes.LocationHelper
import com.evdedor.classes.OrderDetails
import com.evdedor.classes.ProductDetailLoader
import com.evdedor.classes.TaskDetailStore
import com.evdedor.classes.TaskLineDetailStore
import com.evdedor.classes.TaxRecord
import com.evdedor.classes.UsedTaxLoader
import com.evdedor.miandroid.R
import constants.AppConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * One instance serves one document. documentType picks the header loader, the line label and the
 * used-tax table, and mainPk is the document key passed to each loader. langCode and langCountry
 * form the Locale used to read an invoice's deposit, and decimalFormat is the format handed to
 * AllFunction.roundToDecimal. State stays in the fields between calls, and loadLineItems appends
 * to primaryTaskData and secondaryTaskData without clearing them.
 */
class InvoiceCalculator(
    private val activity: Activity,
    private val documentType: Int,
    private val mainPk: String,
    private val langCode: String,
    private val langCountry: String,
    private val decimalFormat: String
) {

    /**
     * Tax total reported in the result: set from the header when it is loaded, and replaced in
     * buildResult by the sum of the per-tax summary totals only when taxMode is 0.
     */
    private var totalTaxAmount = 0.0

    /**
     * Raw task lines as loaded (none for expenses); loadLineItems turns each into a
     * TaskProductData in primaryTaskData.
     */
    private var primaryProduct = ArrayList<ItemDetail>()
    /**
     * Raw item lines: for expenses they are found through the expense's unit value, otherwise
     * through this document's key. Each becomes a TaskProductData in secondaryTaskData.
     */
    private var secondaryProduct = ArrayList<ItemDetails>()
    /**
     * Task lines that buildResult computes on: all of them enter the subtotal, and those not
     * skipped as empty unpriced rows get their taxes worked out and written into their tax lists.
     */
    private var primaryTaskData = ArrayList<TaskProductData>()
    /**
     * Item lines that buildResult computes on; calculate replaces this list with the editor's
     * lines.
     */
    private var secondaryTaskData = ArrayList<TaskProductData>()
    /**
     * Header record of document types 1, 14 and 17, filled from InvoiceDetailLoader in
     * calculateTotals.
     */
    private var creditNote = BillingDetails()
    /**
     * Header record of types 4 and 18, filled from CreditNoteLoader.
     */
    private var taxTotal = OrderDetails()
    /**
     * Header record of every other non-expense type, filled from EstimateLoader.
     */
    private var invoice = CompanyInfo()
    /**
     * Expense header for type 11. loadLineItems reads its unit to find the item lines and
     * buildResult takes the expense subtotal from its zipCode, so calculateTotals must fill it
     * before either runs.
     */
    private var expense = InvoiceRecord()
    /**
     * Per-tax summary with one entry per parentTaxPk across all lines, rebuilt on each
     * buildResult. In each entry, total sums the tax charged and taxOnAmount sums the bases it was
     * charged on.
     */
    private var taxModels = ArrayList<TaxModel>()

    /**
     * Document-level discount: a percentage when discountType is "P", otherwise an amount. Only
     * the invoice and estimate-family headers set it, so credit notes and expenses keep 0.
     */
    private var discountValue = 0.0
    /**
     * Both come from one stored header string: its first character gives the type and the text
     * after the first two characters gives discountEnabled, so "P,Y" yields "P" and "Y". Only "Y"
     * makes buildResult spread the document discount into each line's tax base.
     */
    private var discountType = "P"
    private var discountEnabled = "N"
    /**
     * Read from the "isroundoff" key of a header JSON (0 when absent) and passed to
     * AllFunction.calculateTotal.
     */
    private var roundOffMode = 0
    /**
     * Added to the gross total; each header type keeps it in a different field, and credit notes
     * leave it at 0.
     */
    private var adjustment = 0.0
    /**
     * Deposit as stored: an amount, or a percentage of the gross total when depositIsPercent is
     * set. Only invoice types read it.
     */
    private var depositAmount = 0.0
    private var depositIsPercent = false
    /**
     * Amount already paid, subtracted from both balance figures in the result.
     */
    private var paidAmount = 0.0
    /**
     * Credited amount, read only for invoice types through getCreditNotePaidAmount. It is
     * subtracted from both balances and reported as totalCreditAmount.
     */
    private var creditAmount = 0.0
    /**
     * Header tax mode. At 1, lines use their stored inline discount amount and, where their
     * totalTax is non-empty, the per-tax amounts and bases parsed from it. At 0 every figure is
     * computed and totalTaxAmount is re-summed; calculate sets 0.
     */
    private var taxMode = 0

    /**
     * Holds the singular and plural hour labels given to time-entry lines that have no unit.
     */
    private val sharedPref: SharedPreferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

    /**
     * Loads this document's task and item lines and converts each to TaskProductData. Each line
     * gets the taxes it names, but only those found among the taxes recorded as used on the
     * document. For type 11 it needs calculateTotals to have set expense first.
     */
    private fun loadLineItems() {
        val tdsLine  = TaskLineDetailStore()
        val pdLoader = ItemLineDetailLoader()

        // The line loaders take this label to select this document kind's lines; unlisted types
        // fall back to the invoices label.
        val docLabel = when(documentType){
            1,14,17 -> activity.resources.getString(R.string.invoices)
            2       -> activity.resources.getString(R.string.estimates)
            3       -> activity.resources.getString(R.string.po)
            4       -> activity.resources.getString(R.string.creditnotes)
            11      -> activity.resources.getString(R.string.expense)
            13      -> activity.resources.getString(R.string.proforma_invoices)
            16      -> activity.resources.getString(R.string.delivery_challans)
            18      -> activity.resources.getString(R.string.debitnotes)
            else    -> activity.resources.getString(R.string.invoices)
        }

        // Expenses have no task lines. Their item lines are loaded only when expense.unit is
        // non-empty, and are then ordered by description instead of by position.
        if (documentType == 11) {
            primaryProduct = ArrayList()
            secondaryProduct = if (expense.unit.isNullOrEmpty()) ArrayList() else pdLoader.loadItemLineDetails(activity, "", expense.unit, "")
            secondaryProduct.sortWith(compareBy<ItemDetails> { it.description })
        } else {
            primaryProduct   = tdsLine.loadTaskLines(activity, "", mainPk, docLabel)
            secondaryProduct = pdLoader.loadItemLineDetails(activity, "", mainPk, docLabel)
            // In the document's order: task lines by their position (group), item lines by theirs (remarks).
            if (primaryProduct.size > 1)   primaryProduct.sortWith(SerialNumberComparator() as Comparator<Any>)
            if (secondaryProduct.size > 1) secondaryProduct.sortWith(ProductPositionComparator() as Comparator<Any>)
        }

        // Chooses which used-tax table to read for this document kind; unlisted types pass an
        // empty filter.
        val usedTaxFilter = when(documentType){
            1,14,17        -> "usedtaxtoinvoice"
            2,3,13,16      -> "usedtaxtoestimate"
            4,18           -> "usedtaxtocreditnote"
            11             -> "usedtaxtoexpense"
            else           -> ""
        }
        // Every tax recorded as used on this document. A tax key named by a line becomes a line
        // tax only if a record here has that code; unmatched keys are dropped silently.
        val usedTaxDetailItemReport = UsedTaxLoader().loadUsedTaxes(activity, mainPk, usedTaxFilter, "")
        val taskDetailStore = TaskDetailStore()
        val productDetailLoader = ProductDetailLoader()

        // Distinct non-group taxes of the document (extra2 "G" marks a group). A record is skipped
        // when an entry's primaryKey already equals its code. This same list is passed into every
        // TaskProductData, task and item lines alike.
        val list = ArrayList<TaxRecord>()
        for (r in usedTaxDetailItemReport) {
            val existing = list.find { it.primaryKey == r.code }
            if (existing == null && r.extra2 != "G") {
                list.add(
                    TaxRecord(
                        r.code, "1", "1", r.extra3, r.extraFour, r.extra2,
                        r.extra1, "", r.extra5, "", r.amount, r.rate
                    )
                )
            }
        }

        if (primaryProduct.size > 0) {
            val listTax = ArrayList<String>()
            for (taskLine in primaryProduct) {
                // listTax holds the codes already attached to the current line. A key named twice,
                // or matched by several used-tax records with one code, is therefore added only
                // once.
                listTax.clear()
                // As the code reads them, notes becomes the line key and taxRate the project key
                // looked up below.
                val taskPk    = taskLine.notes
                val lineTaxes = ArrayList<TaxModel>()
                val projectPk = taskLine.taxRate

                // AppConstants.isProjectLookup is true only for the duration of this loadProjects
                // call.
                AppConstants.isProjectLookup = true
                val projects = taskDetailStore.loadProjects(activity, "", projectPk)
                AppConstants.isProjectLookup = false

                // The line's own tag wins as currency symbol, and the project's currency fills it
                // only when the tag is empty. Address, project name and unit come from the first
                // project found, otherwise they stay empty.
                var currencySymbol = taskLine.tag
                var address = ""
                var projectName = ""
                var unitName = ""
                if (projects.size > 0) {
                    if (currencySymbol.isEmpty()) currencySymbol = projects[0].currency
                    address      = projects[0].getAddress()
                    projectName  = projects[0].projectName2
                    unitName     = projects[0].budget
                }

                // Tax keys come from one of two sources. With an empty subGroup they come from
                // unitLabel as a comma list: " a, b," yields "a" and "b", because trailing empty
                // parts are dropped and each part is trimmed. Otherwise they come from the
                // subGroup JSON's "Tax1" array, with its "taxType" or "TaxType" value kept in
                // jsonTaxType.
                var taxArray = JSONArray()
                var jsonTaxType = ""
                if (taskLine.subGroup.isNullOrEmpty()) {
                    if (taskLine.unitLabel != null) {
                        val savedArray = Regex(",").split(taskLine.unitLabel, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (savedArray.isNotEmpty()) {
                            for (m in savedArray) taxArray.put(m.trim())
                        }
                    }
                } else {
                    // There is no catch here, unlike in the item-line loop, so malformed subGroup
                    // text throws JSONException out of calculateTotals.
                    val subGroup = JSONObject(taskLine.subGroup)
                    if (subGroup.has("Tax1")) taxArray = subGroup.getJSONArray("Tax1")
                    jsonTaxType = when {
                        subGroup.has("taxType")  -> subGroup.get("taxType").toString()
                        subGroup.has("TaxType")  -> subGroup.get("TaxType").toString()
                        else -> ""
                    }
                }

                if (taxArray.length() > 0) {
                    for (i in 0 until taxArray.length()) {
                        val taxPk = taxArray.getString(i)
                        if (usedTaxDetailItemReport.isNotEmpty()) {
                            for (usedTax in usedTaxDetailItemReport) {
                                if (taxPk.trim() == usedTax.code) {
                                    if (!listTax.contains(usedTax.code)) {
                                        listTax.add(usedTax.code ?: "")
                                        // A non-empty jsonTaxType is written into extra1 of the
                                        // shared used-tax record itself. The value therefore stays
                                        // for later lines that match the same record without a
                                        // type of their own.
                                        if (jsonTaxType != "") usedTax.extra1 = jsonTaxType
                                        // Following the argument order buildResult uses: code
                                        // becomes parentTaxPk, extra3 the rate percentageDec,
                                        // extra2 the kind percentage ("G" group, "P" percent), and
                                        // extra1 the taxType tested for "2". A null extra3 gives a
                                        // rate of 0; non-numeric text throws.
                                        lineTaxes.add(
                                            TaxModel(
                                                usedTax.code ?: "",
                                                usedTax.notes ?: "",
                                                usedTax.extraFour ?: "",
                                                if (usedTax.extra3 != null) usedTax.extra3!!.toDouble() else 0.0,
                                                usedTax.extra2 ?: "",
                                                usedTax.extra1 ?: "",
                                                extra2 = usedTax.extra5 ?: ""
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // vendor "1" maps to "P" and any other value to "A"; item lines do the same with
                // taxName.
                val visibility = if (taskLine.vendor == "1") "P" else "A"
                // Any extra other than "0", including empty, marks a time entry. A time entry
                // keeps itemName as its image path and may receive an hour label.
                val isTimeEntry = taskLine.extra != "0"
                val itemImagePath = if (isTimeEntry) taskLine.itemName else ""
                if (isTimeEntry && unitName.equals("", ignoreCase = true)) {
                    // The hour label is filled only for document types outside this list and only
                    // when no project unit was found. sku of at most 1.0 reads HourKey (default
                    // "Hour") and anything above reads HoursKey, so "1" gets the singular and
                    // "2.5" the plural.
                    if (documentType != 2 && documentType != 16 && documentType != 3
                        && documentType != 13 && documentType != 4 && documentType != 18 && documentType != 1
                    ) {
                        unitName = if (taskLine.sku.toDouble() <= 1.0)
                            sharedPref.getString("HourKey", "Hour")!!
                        else
                            sharedPref.getString("HoursKey", "Hours")!!
                    }
                }

                var stockData = taskLine.stock
                if (stockData == "") stockData = "0.0"

                primaryTaskData.add(
                    TaskProductData(
                        projectPk, taskLine.name, currencySymbol, projectName,
                        taskLine.sku.toDouble(), taskLine.barcode.toDouble(), taskLine.location.toDouble(),
                        lineTaxes, stockData.toDouble(), visibility, taskPk,
                        isTimeEntry, list,
                        false, itemImagePath, unitName, "",
                        address, taskLine.memo, taskLine.amount
                    )
                )
            }
        }

        // Item lines use the same tax matching as task lines, with two differences. First, a parse
        // error in comment is caught and printed, leaving the line without taxes. Second,
        // jsonTaxType starts at "1", so a comment without a type key stamps "1" on each matched
        // used tax.
        if (secondaryProduct.size > 0) {
            val listItemTaxIds = ArrayList<String>()
            for (itemLine in secondaryProduct) {
                listItemTaxIds.clear()
                // color holds the line key for item lines.
                val pdItemPk = itemLine.color
                val lineTaxes = ArrayList<TaxModel>()
                var taxArray = JSONArray()
                var jsonTaxType = "1"

                if (itemLine.comment.isNullOrEmpty()) {
                    if (itemLine.size != null) {
                        val savedArray = Regex(",").split(itemLine.size, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (savedArray.isNotEmpty()) for (m in savedArray) taxArray.put(m.trim())
                        // A comma list read from size clears jsonTaxType, so extra1 of the matched
                        // records stays unchanged.
                        jsonTaxType = ""
                    }
                } else {
                    try {
                        val subGroup = JSONObject(itemLine.comment)
                        // Tax1 is read as an array unless it is absent or stored as the empty
                        // string. Any other non-array value throws into the catch, with
                        // jsonTaxType still "1" and no taxes.
                        if (subGroup.has("Tax1") && subGroup.get("Tax1") != "")
                            taxArray = subGroup.getJSONArray("Tax1")
                        jsonTaxType = when {
                            subGroup.has("taxType") -> subGroup.get("taxType").toString()
                            subGroup.has("TaxType") -> subGroup.get("TaxType").toString()
                            else -> "1"
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                if (taxArray.length() > 0) {
                    for (i in 0 until taxArray.length()) {
                        val taxPk = taxArray.getString(i)
                        if (usedTaxDetailItemReport.isNotEmpty()) {
                            for (usedTax in usedTaxDetailItemReport) {
                                if (taxPk.trim() == usedTax.code) {
                                    if (!listItemTaxIds.contains(usedTax.code)) {
                                        listItemTaxIds.add(usedTax.code ?: "")
                                        if (jsonTaxType != "") usedTax.extra1 = jsonTaxType
                                        lineTaxes.add(
                                            TaxModel(
                                                usedTax.code ?: "",
                                                usedTax.notes ?: "",
                                                usedTax.extraFour ?: "",
                                                if (usedTax.extra3 != null) usedTax.extra3!!.toDouble() else 0.0,
                                                usedTax.extra2 ?: "",
                                                usedTax.extra1 ?: "",
                                                extra2 = usedTax.extra5 ?: ""
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // notes is the product key: it is looked up in the product table and also becomes
                // the first TaskProductData value.
                val itemImagePath = itemLine.notes
                var pdItemName     = itemLine.itemName
                var pdItemCode     = ""
                var pdItemBrand    = ""
                var pdItemDepartment = ""

                AppConstants.isProductLookup = true
                if (itemImagePath.isNotEmpty()) {
                    // From the first product found, supplierCode fills the name only when the line
                    // has none, while code, brand (extra2) and department (warehouse) are taken
                    // from that product.
                    val pdList = productDetailLoader.loadProducts(activity, "", itemImagePath)
                    AppConstants.isProductLookup = false
                    if (pdList.size > 0) {
                        if (pdItemName.isEmpty()) pdItemName = pdList[0].supplierCode
                        pdItemCode       = pdList[0].itemCode
                        pdItemBrand      = pdList[0].extra2
                        pdItemDepartment = pdList[0].warehouse
                    }
                }

                val visibility = if (itemLine.taxName == "1") "P" else "A"
                val stockData   = if (itemLine.unit.isNullOrEmpty())       "0.0" else itemLine.unit
                val location    = if (itemLine.category.isNullOrEmpty())   "0.0" else itemLine.category
                val barcodeData = if (itemLine.barcode.isNullOrEmpty())    "0.0" else itemLine.barcode
                val unitName    = if (itemLine.imageUrl.isNullOrEmpty())   "0.0" else itemLine.imageUrl

                secondaryTaskData.add(
                    TaskProductData(
                        itemImagePath, itemLine.description, pdItemName, pdItemCode,
                        stockData.toDouble(), location.toDouble(), barcodeData.toDouble(),
                        lineTaxes, unitName.toDouble(), visibility, pdItemPk,
                        false, list, false, "",
                        pdItemDepartment, "", pdItemBrand,
                        itemLine.totalTax, itemLine.discountRate
                    )
                )
            }
        }
    }

    /**
     * Public entry for a stored document: it reads the header for documentType into the fields,
     * loads the lines, and then computes. The order matters because loadLineItems needs expense
     * for type 11, and buildResult needs the discount, adjustment, deposit and paid figures. When
     * a loader returns no header, the field defaults stay.
     */
    fun calculateTotals(): InvoiceTotals {
        when {
            // Credit and debit notes take their tax mode from itemCount and their stored tax total
            // from balance, with null giving 0, and parse the paid amount from currency. Discount,
            // adjustment and deposit are not read, so buildResult uses their defaults.
            documentType == 4 || documentType == 18 -> {
                val list = CreditNoteLoader().getCreditNoteDetails(activity, mainPk, "ONE", "", "", "", "")
                if (list.size > 0) {
                    taxTotal = list[0]
                    taxMode = taxTotal.itemCount ?: 0
                    totalTaxAmount = taxTotal.balance ?: 0.0
                    if (taxTotal.json != "") {
                        // Round-off is read only from a non-empty json; text that is not valid
                        // JSON throws here.
                        val j = JSONObject(taxTotal.json)
                        roundOffMode = if (j.has("isroundoff")) AllFunction.stringToInt(j.getString("isroundoff")) else 0
                    }
                    paidAmount = if (!taxTotal.currency.isNullOrEmpty()) taxTotal.currency.toDouble() else 0.0
                }
            }
            // Expenses take their tax mode from pageCount, their stored tax total from latitude
            // and their adjustment from state. Round-off sits in the discount JSON, whose parse
            // errors are caught and leave the mode unchanged.
            documentType == 11 -> {
                val list = ExpenseDetailLoader().loadExpenses(activity, mainPk, "", "", "", "", "")
                if (list.size > 0) {
                    expense = list[0]
                    taxMode = expense.pageCount
                    totalTaxAmount = expense.latitude
                    if (!expense.state.isNullOrEmpty()) adjustment = expense.state.toDouble()
                    try {
                        if (!expense.discount.isNullOrEmpty()) {
                            val j = JSONObject(expense.discount)
                            roundOffMode = if (j.has("isroundoff")) AllFunction.stringToInt(j.getString("isroundoff")) else 0
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            // Invoice types read the most: tax mode and stored tax total, the credited amount,
            // discount value, type and flag, and the adjustment, where unparsable text gives 0.
            // From extraJson they also read the deposit, its percent flag and round-off.
            documentType == 1 || documentType == 14 || documentType == 17 -> {
                val invoiceLoader = InvoiceDetailLoader()
                val list = invoiceLoader.loadInvoiceDetails(activity, mainPk, "ONE", "", "", "", "", documentType)
                if (list.size > 0) {
                    creditNote = list[0]
                    taxMode     = creditNote.precision
                    totalTaxAmount = creditNote.lineWeight
                    creditAmount = invoiceLoader.getCreditNotePaidAmount(activity, mainPk)

                    // Passes the empty check, then parses; non-numeric notes text throws.
                    if (!creditNote.notes.isNullOrEmpty()) discountValue = creditNote.notes.toString().toDouble()
                    if (creditNote.layout != "") {
                        discountType    = creditNote.layout!![0].toString()
                        discountEnabled = creditNote.layout!!.drop(2)
                    }
                    adjustment = creditNote.balance?.toDoubleOrNull() ?: 0.0

                    // extraJson is parsed only when it starts with "{", so other text is ignored
                    // instead of throwing. depositeAmount is read as text under the document's
                    // locale, and Percentage sets depositIsPercent.
                    if (creditNote.extraJson?.startsWith("{") == true) {
                        val j = JSONObject(creditNote.extraJson)
                        if (j.has("depositeAmount"))
                            depositAmount = AllFunction.parseLocalizedAmount(
                                Locale(langCode, langCountry),
                                j.get("depositeAmount").toString()
                            )
                        if (j.has("Percentage"))
                            depositIsPercent = AllFunction.stringToBoolean(j.get("Percentage").toString())
                        roundOffMode = if (j.has("isroundoff")) AllFunction.stringToInt(j.getString("isroundoff")) else 0
                    }
                    // theAmount is computed only for the log line below.
                    val theAmount = creditAmount - (creditNote.terms!!.toDoubleOrNull() ?: 0.0)
                    Log.e("getCreditNotePaidAmount", "CNAmount=$creditAmount-${creditNote.terms} $theAmount")

                    // The paid amount is LocationHelper.calculateDifference of the credited amount
                    // and terms, or 0 when terms is empty.
                    paidAmount = if (creditNote.terms != "")
                        LocationHelper.calculateDifference(creditAmount, creditNote.terms!!) else 0.0
                }
            }
            else -> {
                // Estimate family: the loader takes an index per type, 0 for type 2, 3 for 16 and
                // 2 for 13, with 1 for every other type reaching here, 3 included.
                var index = 1
                if (documentType == 2)  index = 0
                if (documentType == 16) index = 3
                if (documentType == 13) index = 2

                val list = EstimateLoader().getEstimateDetails(activity, mainPk, "ONE", index, "", "")
                if (list.size > 0) {
                    invoice = list[0]
                    taxMode   = invoice.sortOrder ?: 0
                    totalTaxAmount = invoice.balance ?: 0.0

                    // Here the discount value comes from city, discount type and flag from
                    // paymentMode, adjustment from discount, round-off from the contactPerson JSON
                    // and the paid amount from street.
                    if (!invoice.city.isNullOrEmpty()) discountValue = invoice.city.toDouble()
                    if (invoice.paymentMode != "") {
                        discountType    = invoice.paymentMode[0].toString()
                        discountEnabled = invoice.paymentMode.drop(2)
                    }
                    adjustment = if (invoice.discount != null) invoice.discount.toDouble() else 0.0
                    if (invoice.contactPerson != "") {
                        val j = JSONObject(invoice.contactPerson)
                        roundOffMode = if (j.has("isroundoff")) AllFunction.stringToInt(j.getString("isroundoff")) else 0
                    }
                    paidAmount = if (invoice.street != "") invoice.street.toDouble() else 0.0
                }
            }
        }

        loadLineItems()
        return buildResult()
    }

    /**
     * The figures of lines being edited, not saved yet (the editor's), under this document's header: they
     * take the place of its saved lines, with their taxes and discounts worked out anew.
     */
    fun calculate(lines: ArrayList<TaskProductData>): InvoiceTotals {
        // Task lines are dropped and the given lines become the item lines, so every line takes
        // the item-line path, which skips no empty rows. taxMode 0 makes buildResult ignore inline
        // discount amounts and stored totalTax and re-sum totalTaxAmount. Header fields keep what
        // calculateTotals last loaded, or their defaults if it never ran.
        primaryTaskData = ArrayList()
        secondaryTaskData = lines
        taxMode = 0
        return buildResult()
    }

    /**
     * Computes the result from the fields as they stand, and can be rerun because it is public. It
     * clears the tax summary, drops group members left on lines and sums the subtotal. Then it
     * taxes each task line and each item line, and derives the totals. Each line's tax list is
     * rewritten in place with that line's own total and taxOnAmount per tax.
     */
    fun buildResult(): InvoiceTotals {
        taxModels = ArrayList()
        // A group's members, put on its line by the last pass (and saved with it), are worked out from the group anew.
        for (line in primaryTaskData + secondaryTaskData) line.tax.removeAll { m -> line.tax.any { it.percentage == "G" && it.extra2.contains("\"" + m.parentTaxPk + "\"") } }
        // Instance used below to expand tax groups into members and to sum inclusive rates.
        val allFunctions = AllFunction(activity)
        var subtotal = 0.0
        var totalDiscount = 0.0
        var taxAmount = 0.0

        // Expenses take their subtotal from the header's zipCode text instead of summing lines;
        // non-numeric text throws.
        if (documentType == 11 && expense.zipCode != "")
            subtotal = expense.zipCode.toDouble()

        // The subtotal is finished before any tax, because an amount-type document discount is
        // shared out by each line's part of it. Per line it is quantity × rate less the line
        // discount: the stored inline amount at taxMode 1, a percentage when discountType is "P",
        // else a flat value. For example, 3 × 50 with 10% gives 150 − 15 = 135.
        if (documentType != 11) {
            for (data in primaryTaskData) {
                val lineAmount = data.quantity * data.rate
                val discountedRate = when {
                    taxMode == 1 -> data.inlineDiscountAmount
                    data.discountType == "P" -> data.discount * lineAmount / 100
                    else -> data.discount
                }

                totalDiscount += discountedRate
                subtotal += lineAmount - discountedRate
            }

            for (data in secondaryTaskData) {
                val lineAmount = data.quantity * data.rate
                val discountedRate = when {
                    taxMode == 1 -> data.inlineDiscountAmount
                    data.discountType == "P" -> data.discount * lineAmount / 100
                    else -> data.discount
                }

                totalDiscount += discountedRate
                subtotal += lineAmount - discountedRate
            }

            // The test reduces to: no name, no notes and a rate of 0, whatever the quantity. Such
            // a row still counts in the subtotal but gets no tax entries, and a row with a
            // non-zero rate is never skipped.
            for (data in primaryTaskData) {
                // empty rows without a price are skipped
                if (data.name == "" && data.notes == "" &&
                    (!(data.quantity > 1.0) || data.rate != 0.0) &&
                    (data.quantity != 0.0 || data.rate == 0.0) &&
                    (data.quantity == 0.0 || data.rate == 0.0)
                ) continue

                // At taxMode 1 with a stored totalTax, the saved amounts and bases per tax and per
                // group member replace the computed ones for the taxes found there. Taxes not
                // found there are still computed.
                val listTaxAmount = ArrayList<TaxModel>()
                val taxItemMap: HashMap<String, TaxItem>? =
                    if (taxMode == 1 && data.totalTax.isNotEmpty()) AllFunction.parseTaxItems(data.totalTax) else null
                val taxGroupContainer: TaxGroupContainer? =
                    if (taxMode == 1 && data.totalTax.isNotEmpty()) AllFunction.parseTaxGroups(data.totalTax) else null

                // Groups are not taxed themselves: each group entry is replaced by its members.
                // getGroupSubTaxes builds them from the group's extra2 list, the line's
                // taxArrayList and the group's taxType, and a group with empty extra2 adds
                // nothing.
                for (taxDetailItem in data.tax) {
                    if (taxDetailItem.percentage != "G") /* not group */ listTaxAmount.add(taxDetailItem)
                    else {
                        if (!taxDetailItem.extra2.isNullOrEmpty()) {
                            val groupSubTaxes = allFunctions.getGroupSubTaxes(taxDetailItem.extra2, data.taxArrayList, taxDetailItem.taxType)
                            listTaxAmount.addAll(groupSubTaxes)
                        }
                    }
                }

                // taxType "2" is inclusive. The three branches below cover every tax inclusive, no
                // tax inclusive, and a mix. A line without taxes takes the first branch, which
                // then adds nothing.
                val listTaxInclusive = listTaxAmount.filter { it.taxType == "2" && it.taxType != "" }

                if (listTaxInclusive.size == listTaxAmount.size) {
                    // all taxes inclusive
                    var lineAmount = data.quantity * data.rate
                    // The item discount is taken off lineAmount only inside the document-discount
                    // step below. When discountEnabled is not "Y", the tax base therefore stays
                    // the gross quantity × rate.
                    val discountedRate = when {
                        taxMode == 1 -> data.inlineDiscountAmount
                        data.discountType == "P" -> data.quantity * data.rate * data.discount / 100
                        else -> data.discount
                    }
                    if (lineAmount == 0.0) lineAmount = 0.0
                    else if (discountEnabled == "Y") {
                        lineAmount = if (discountType == "P") {
                            val afterItemDiscount = lineAmount - discountedRate
                            afterItemDiscount - discountValue * afterItemDiscount / 100
                        } else {
                            lineAmount - discountedRate -
                                (if (subtotal > 0.0) discountValue * (lineAmount - discountedRate) / subtotal else 0.0)
                        }
                    }

                    val listRA = allFunctions.sumInclusiveTaxes(listTaxAmount)
                    // baseAmount is the inclusive tax contained in the line. With listRA[0] = 18
                    // and listRA[1] = 0, a line of 118 gives 118 × 18 / 118 = 18, so each tax's
                    // base, lineAmount − baseAmount, is 100.
                    val baseAmount = lineAmount * listRA[0] / (listRA[0] + 100) + listRA[1]
                    var taxAmountValue = 0.0

                    // taxAmountValue carries the previous tax's amount in list order. A tax with
                    // extra2 "1" adds it to its own base, so after a tax of 10 on 100 the next
                    // base is 110.
                    for (taxDetailItem in listTaxAmount) {
                        val inGroup = taxDetailItem.isGroupSubTax && taxGroupContainer != null &&
                            taxGroupContainer.group.containsKey(taxDetailItem.parentTaxPk)
                        val inItems = !taxDetailItem.isGroupSubTax && taxItemMap != null &&
                            taxItemMap.containsKey(taxDetailItem.parentTaxPk)

                        val taxAmountOnValue = if (inGroup) {
                            taxGroupContainer.group[taxDetailItem.parentTaxPk]?.taxOnAmount ?: 0.0
                        } else if (!inItems) {
                            if (taxDetailItem.extra2 == "1") lineAmount - baseAmount + taxAmountValue
                            else lineAmount - baseAmount
                        } else {
                            taxItemMap[taxDetailItem.parentTaxPk]?.taxOnAmount ?: 0.0
                        }

                        // Any kind other than "P", including empty, counts the rate as a flat
                        // amount. Inclusive taxes are recorded but never added to taxAmount, since
                        // they sit inside the price.
                        taxAmountValue = if (inGroup) {
                            taxGroupContainer.group[taxDetailItem.parentTaxPk]?.taxAmount ?: 0.0
                        } else if (inItems) {
                            taxItemMap[taxDetailItem.parentTaxPk]?.taxAmount ?: 0.0
                        } else if (taxDetailItem.percentage != "P") {
                            taxDetailItem.percentageDec
                        } else if (taxAmountOnValue != 0.0) {
                            taxDetailItem.percentageDec * taxAmountOnValue / 100
                        } else 0.0

                        // The summary is keyed by parentTaxPk: an existing entry accumulates total
                        // and base and takes this tax's taxType. singleOrNull also gives null when
                        // several entries match, and then another entry is added.
                        var existing = taxModels.singleOrNull { it.parentTaxPk == taxDetailItem.parentTaxPk }
                        if (existing != null && existing.parentTaxPk.isNotEmpty()) {
                            val index = taxModels.indexOfFirst { it.parentTaxPk == taxDetailItem.parentTaxPk }
                            existing.total += taxAmountValue
                            existing.taxOnAmount += taxAmountOnValue
                            existing.taxType = taxDetailItem.taxType
                            taxModels[index] = existing
                        } else {
                            // The line's own TaxModel receives the figures before a copy of it
                            // enters the summary.
                            taxDetailItem.total = taxAmountValue
                            taxDetailItem.taxOnAmount = taxAmountOnValue
                            taxModels.add(TaxModel(taxDetailItem.parentTaxPk, taxDetailItem.taxPk, taxDetailItem.taxName,
                                taxDetailItem.percentageDec, taxDetailItem.percentage, taxDetailItem.taxType,
                                taxDetailItem.total, taxDetailItem.taxOnAmount, taxDetailItem.extra2))
                        }

                        // Writes this tax's figures onto the line. A group member not yet on the
                        // line is added from the summary, which is what the removal of group
                        // members undoes on the next pass; an existing entry is replaced by a
                        // fresh TaxModel.
                        existing = data.tax.singleOrNull { it.parentTaxPk == taxDetailItem.parentTaxPk }
                        if (existing == null) {
                            val summary = taxModels.singleOrNull { it.parentTaxPk == taxDetailItem.parentTaxPk }!!
                            data.tax.add(TaxModel(summary.parentTaxPk, summary.taxPk,
                                summary.taxName, summary.percentageDec, summary.percentage,
                                summary.taxType, taxAmountValue, taxAmountOnValue, summary.extra2))
                        } else {
                            existing.taxOnAmount = taxAmountOnValue
                            existing.total = taxAmountValue
                            val index = data.tax.indexOfFirst { it.parentTaxPk == taxDetailItem.parentTaxPk }
                            data.tax[index] = TaxModel(existing.parentTaxPk, existing.taxPk,
                                existing.taxName, existing.percentageDec, existing.percentage,
                                existing.taxType, existing.total, existing.taxOnAmount, existing.extra2)
                        }
                    }

                } else if (listTaxAmount.size - listTaxInclusive.size == listTaxAmount.size) {
                    // all taxes exclusive
                    var lineAmount = data.quantity * data.rate
                    // Same item and document discount steps as in the all-inclusive branch.
                    val discountedRate = when {
                        taxMode == 1 -> data.inlineDiscountAmount
                        data.discountType == "P" -> data.quantity * data.rate * data.discount / 100
                        else -> data.discount
                    }
                    if (lineAmount == 0.0) lineAmount = 0.0
                    else if (discountEnabled == "Y") {
                        lineAmount = if (discountType == "P") {
                            val afterItemDiscount = lineAmount - discountedRate
                            afterItemDiscount - discountValue * afterItemDiscount / 100
                        } else {
                            lineAmount - discountedRate -
                                (if (subtotal > 0.0) discountValue * (lineAmount - discountedRate) / subtotal else 0.0)
                        }
                    }
                    var taxAmountValue = 0.0

                    for (taxDetail in listTaxAmount) {
                        val inGroup = taxDetail.isGroupSubTax && taxGroupContainer != null &&
                            taxGroupContainer.group.containsKey(taxDetail.parentTaxPk)
                        val inItems = !taxDetail.isGroupSubTax && taxItemMap != null &&
                            taxItemMap.containsKey(taxDetail.parentTaxPk)

                        // The base is the discounted line, plus the previous tax when extra2 is
                        // "1". On 100, a 10% tax followed by an 18% compound tax gives 10 and then
                        // 19.8.
                        val taxAmountOnValue = if (inGroup) {
                            taxGroupContainer.group[taxDetail.parentTaxPk]?.taxOnAmount ?: 0.0
                        } else if (!inItems) {
                            if (taxDetail.extra2 == "1") taxAmountValue + lineAmount
                            else lineAmount
                        } else {
                            taxItemMap[taxDetail.parentTaxPk]?.taxOnAmount ?: 0.0
                        }

                        // Here an empty percentage counts as a percentage, unlike in the
                        // all-inclusive branch, while other kinds are flat. These exclusive
                        // amounts add to taxAmount, which the gross total adds on top of the
                        // subtotal.
                        taxAmountValue = if (inGroup) {
                            taxGroupContainer.group[taxDetail.parentTaxPk]?.taxAmount ?: 0.0
                        } else if (inItems) {
                            taxItemMap[taxDetail.parentTaxPk]?.taxAmount ?: 0.0
                        } else if (taxDetail.percentage == "" || taxDetail.percentage == "P") {
                            if (taxAmountOnValue == 0.0) 0.0 else taxDetail.percentageDec * taxAmountOnValue / 100
                        } else taxDetail.percentageDec

                        taxAmount += taxAmountValue

                        var existing = taxModels.singleOrNull { it.parentTaxPk == taxDetail.parentTaxPk }
                        if (existing != null && existing.parentTaxPk.isNotEmpty()) {
                            val index = taxModels.indexOfFirst { it.parentTaxPk == taxDetail.parentTaxPk }
                            existing.total += taxAmountValue
                            existing.taxOnAmount += taxAmountOnValue
                            taxModels[index] = existing
                        } else {
                            taxDetail.total = taxAmountValue
                            taxDetail.taxOnAmount = taxAmountOnValue
                            taxModels.add(TaxModel(taxDetail.parentTaxPk, taxDetail.taxPk, taxDetail.taxName,
                                taxDetail.percentageDec, taxDetail.percentage, taxDetail.taxType,
                                taxDetail.total, taxDetail.taxOnAmount, taxDetail.extra2))
                        }

                        existing = data.tax.singleOrNull { it.parentTaxPk == taxDetail.parentTaxPk }
                        if (existing == null) {
                            val summary = taxModels.singleOrNull { it.parentTaxPk == taxDetail.parentTaxPk }!!
                            data.tax.add(TaxModel(summary.parentTaxPk, summary.taxPk,
                                summary.taxName, summary.percentageDec, summary.percentage,
                                summary.taxType, taxAmountValue, taxAmountOnValue, summary.extra2))
                        } else {
                            existing.taxOnAmount = taxAmountOnValue
                            existing.total = taxAmountValue
                            val index = data.tax.indexOfFirst { it.parentTaxPk == taxDetail.parentTaxPk }
                            data.tax[index] = TaxModel(existing.parentTaxPk, existing.taxPk,
                                existing.taxName, existing.percentageDec, existing.percentage,
                                existing.taxType, existing.total, existing.taxOnAmount, existing.extra2)
                        }
                    }

                } else {
                    // Mixed mode
                    var lineAmount = data.quantity * data.rate
                    // Same item and document discount steps as in the all-inclusive branch.
                    val discountedRate = when {
                        taxMode == 1 -> data.inlineDiscountAmount
                        data.discountType == "P" -> data.quantity * data.rate * data.discount / 100
                        else -> data.discount
                    }
                    if (lineAmount == 0.0) lineAmount = 0.0
                    else if (discountEnabled == "Y") {
                        lineAmount = if (discountType == "P") {
                            val afterItemDiscount = lineAmount - discountedRate
                            afterItemDiscount - discountValue * afterItemDiscount / 100
                        } else {
                            lineAmount - discountedRate -
                                (if (subtotal > 0.0) discountValue * (lineAmount - discountedRate) / subtotal else 0.0)
                        }
                    }

                    // percentage sums the inclusive "P" rates and flatInclusiveTax the inclusive
                    // "A" amounts; inclusive taxes of any other kind enter neither.
                    val percentage = listTaxAmount.filter { it.percentage == "P" && it.taxType == "2" }.sumOf { it.percentageDec }
                    val flatInclusiveTax = listTaxAmount.filter { it.percentage == "A" && it.taxType == "2" }.sumOf { it.percentageDec }
                    // netAmount is the inclusive-tax part of the line: percent taxes are taken out
                    // of the gross, then flat inclusive amounts are added. For example, 118 with
                    // 18% inclusive gives 18, so taxableAmount is 100.
                    val netAmount = 0.0 + lineAmount * percentage / (percentage + 100) + flatInclusiveTax

                    for (taxDetail in listTaxAmount) {
                        // This first pass handles inclusive taxes only. Their base is taxableAmount,
                        // the net of inclusive tax.
                        if (taxDetail.taxType != "2" || taxDetail.taxType == "") continue
                        val taxableAmount = lineAmount - netAmount
                        // Mixed mode has no compounding and ignores stored taxMode-1 figures. An
                        // inclusive "P" tax is its rate of taxableAmount, other kinds take the
                        // rate as a flat amount, and none of it is added to taxAmount.
                        val taxAmountValue = if (taxDetail.percentage == "P") {
                            if (taxableAmount == 0.0) 0.0 else (taxDetail.percentageDec * taxableAmount / 100)
                        } else taxDetail.percentageDec

                        var existing = taxModels.singleOrNull { it.parentTaxPk == taxDetail.parentTaxPk }
                        if (existing != null && existing.parentTaxPk.isNotEmpty()) {
                            val index = taxModels.indexOfFirst { it.parentTaxPk == taxDetail.parentTaxPk }
                            existing.total += taxAmountValue
                            existing.taxOnAmount += taxableAmount
                            taxModels[index] = existing
                        } else {
                            taxDetail.total = taxAmountValue
                            taxDetail.taxOnAmount = taxableAmount
                            taxModels.add(TaxModel(taxDetail.parentTaxPk, taxDetail.taxPk, taxDetail.taxName,
                                taxDetail.percentageDec, taxDetail.percentage, taxDetail.taxType,
                                taxDetail.total, taxDetail.taxOnAmount, taxDetail.extra2))
                        }

                        existing = data.tax.singleOrNull { it.parentTaxPk == taxDetail.parentTaxPk }
                        if (existing == null) {
                            val summary = taxModels.singleOrNull { it.parentTaxPk == taxDetail.parentTaxPk }!!
                            data.tax.add(TaxModel(summary.parentTaxPk, summary.taxPk,
                                summary.taxName, summary.percentageDec, summary.percentage,
                                summary.taxType, taxAmountValue, taxableAmount, summary.extra2))
                        } else {
                            existing.taxOnAmount = taxableAmount
                            existing.total = taxAmountValue
                            val index = data.tax.indexOfFirst { it.parentTaxPk == taxDetail.parentTaxPk }
                            data.tax[index] = TaxModel(existing.parentTaxPk, existing.taxPk,
                                existing.taxName, existing.percentageDec, existing.percentage,
                                existing.taxType, existing.total, existing.taxOnAmount, existing.extra2)
                        }
                    }

                    // Exclusive taxes in mixed mode are charged on the net after inclusive tax is
                    // removed (taxableAmount), not on the gross line. Only these exclusive taxes add to
                    // taxAmount; inclusive ones are already inside the price.
                    val taxableAmount = lineAmount - netAmount
                    for (taxDetail in listTaxAmount) {
                        if (taxDetail.taxType != "1" && taxDetail.taxType != "") continue
                        // Exclusive means taxType "1" or empty. A rate whose kind is neither empty
                        // nor "P" is flat, and otherwise it is a percentage of taxableAmount. A
                        // line of 118 with 18% inclusive and 5% exclusive gives 18 and 5 on a base
                        // of 100, and only the 5 enters taxAmount.
                        val taxAmountValue = if (taxDetail.percentage != "" && taxDetail.percentage != "P") {
                            taxDetail.percentageDec
                        } else taxDetail.percentageDec * taxableAmount / 100

                        taxAmount += taxAmountValue

                        var existing = taxModels.singleOrNull { it.parentTaxPk == taxDetail.parentTaxPk }
                        if (existing != null && existing.parentTaxPk.isNotEmpty()) {
                            val index = taxModels.indexOfFirst { it.parentTaxPk == taxDetail.parentTaxPk }
                            existing.total += taxAmountValue
                            existing.taxOnAmount += taxableAmount
                            taxModels[index] = existing
                        } else {
                            taxDetail.total = taxAmountValue
                            taxDetail.taxOnAmount = taxableAmount
                            taxModels.add(TaxModel(taxDetail.parentTaxPk, taxDetail.taxPk, taxDetail.taxName,
                                taxDetail.percentageDec, taxDetail.percentage, taxDetail.taxType,
                                taxDetail.total, taxDetail.taxOnAmount, taxDetail.extra2))
                        }

                        existing = data.tax.singleOrNull { it.parentTaxPk == taxDetail.parentTaxPk }
                        if (existing != null) {
                            existing.taxOnAmount = taxableAmount
                            existing.total = taxAmountValue
                            val index = data.tax.indexOfFirst { it.parentTaxPk == taxDetail.parentTaxPk }
                            data.tax[index] = TaxModel(existing.parentTaxPk, existing.taxPk,
                                existing.taxName, existing.percentageDec, existing.percentage,
                                existing.taxType, existing.total, existing.taxOnAmount, existing.extra2)
                        } else {
                            // An exclusive tax missing from the line is added as a copy of itself
                            // carrying this line's figures.
                            val lineTax = taxDetail.copy()
                            lineTax.total = taxAmountValue
                            lineTax.taxOnAmount = taxableAmount
                            data.tax.add(lineTax)
                        }
                    }
                }
            }
        }

        // Secondary task data tax
        for (data in secondaryTaskData) {
            // Item lines, which are the only lines for expenses, follow the task-line steps with
            // two differences. No empty rows are skipped, and for expenses lineAmount can be
            // replaced by the whole expense subtotal.
            val listTaxAmount = ArrayList<TaxModel>()
            val taxItemMap: HashMap<String, TaxItem>? =
                if (taxMode == 1 && data.totalTax.isNotEmpty()) AllFunction.parseTaxItems(data.totalTax) else null
            val taxGroupContainer: TaxGroupContainer? =
                if (taxMode == 1 && data.totalTax.isNotEmpty()) AllFunction.parseTaxGroups(data.totalTax) else null

            for (taxDetailItem in data.tax) {
                if (taxDetailItem.percentage != "G") /* not group */ listTaxAmount.add(taxDetailItem)
                else {
                    if (!taxDetailItem.extra2.isNullOrEmpty()) {
                        val groupSubTaxes = allFunctions.getGroupSubTaxes(taxDetailItem.extra2, data.taxArrayList, taxDetailItem.taxType)
                        listTaxAmount.addAll(groupSubTaxes)
                    }
                }
            }

            val listTaxInclusive = listTaxAmount.filter { it.taxType == "2" && it.taxType != "" }

            if (listTaxInclusive.size == listTaxAmount.size) {
                // all taxes inclusive
                var lineAmount = data.quantity * data.rate
                val discountedRate = when {
                    taxMode == 1 -> data.inlineDiscountAmount
                    data.discountType == "P" -> data.quantity * data.rate * data.discount / 100
                    else -> data.discount
                }
                // For expenses a zero line is not short-cut. Expense headers do not set
                // discountEnabled, so with the default "N" lineAmount becomes the expense
                // subtotal, and each expense line is taxed on the full subtotal.
                if (lineAmount == 0.0 && documentType != 11) lineAmount = 0.0
                else if (discountEnabled == "Y") {
                    lineAmount = if (discountType == "P") {
                        val afterItemDiscount = lineAmount - discountedRate
                        afterItemDiscount - discountValue * afterItemDiscount / 100
                    } else {
                        lineAmount - discountedRate -
                            (if (subtotal > 0.0) discountValue * (lineAmount - discountedRate) / subtotal else 0.0)
                    }
                } else if (documentType == 11) lineAmount = subtotal

                val listRA = allFunctions.sumInclusiveTaxes(listTaxAmount)
                val baseAmount = lineAmount * listRA[0] / (listRA[0] + 100) + listRA[1]
                var taxAmountValue = 0.0

                for (taxDetailItem in listTaxAmount) {
                    val inGroup = taxDetailItem.isGroupSubTax && taxGroupContainer != null &&
                        taxGroupContainer.group.containsKey(taxDetailItem.parentTaxPk)
                    val inItems = !taxDetailItem.isGroupSubTax && taxItemMap != null &&
                        taxItemMap.containsKey(taxDetailItem.parentTaxPk)

                    val taxAmountOnValue = if (inGroup) {
                        taxGroupContainer.group[taxDetailItem.parentTaxPk]?.taxOnAmount ?: 0.0
                    } else if (!inItems) {
                        if (taxDetailItem.extra2 == "1") lineAmount - baseAmount + taxAmountValue else lineAmount - baseAmount
                    } else {
                        taxItemMap[taxDetailItem.parentTaxPk]?.taxOnAmount ?: 0.0
                    }

                    taxAmountValue = if (inGroup) {
                        taxGroupContainer.group[taxDetailItem.parentTaxPk]?.taxAmount ?: 0.0
                    } else if (inItems) {
                        taxItemMap[taxDetailItem.parentTaxPk]?.taxAmount ?: 0.0
                    } else if (taxDetailItem.percentage != "P") {
                        taxDetailItem.percentageDec
                    } else if (taxAmountOnValue != 0.0) {
                        taxDetailItem.percentageDec * taxAmountOnValue / 100
                    } else 0.0

                    var existing = taxModels.singleOrNull { it.parentTaxPk == taxDetailItem.parentTaxPk }
                    if (existing != null && existing.parentTaxPk.isNotEmpty()) {
                        val index = taxModels.indexOfFirst { it.parentTaxPk == taxDetailItem.parentTaxPk }
                        existing.total += taxAmountValue
                        existing.taxOnAmount += taxAmountOnValue
                        taxModels[index] = existing
                    } else {
                        taxDetailItem.total = taxAmountValue
                        taxDetailItem.taxOnAmount = taxAmountOnValue
                        taxModels.add(TaxModel(taxDetailItem.parentTaxPk, taxDetailItem.taxPk, taxDetailItem.taxName,
                            taxDetailItem.percentageDec, taxDetailItem.percentage, taxDetailItem.taxType,
                            taxDetailItem.total, taxDetailItem.taxOnAmount, taxDetailItem.extra2))
                    }

                    existing = data.tax.singleOrNull { it.parentTaxPk == taxDetailItem.parentTaxPk }
                    if (existing == null) {
                        // A tax missing from the line is added as a copy of its summary entry with
                        // this line's figures; an existing one is updated in place.
                        val lineTax = taxModels.singleOrNull { it.parentTaxPk == taxDetailItem.parentTaxPk }?.copy()
                        lineTax?.taxOnAmount = taxAmountOnValue
                        lineTax?.total = taxAmountValue
                        data.tax.add(lineTax!!)
                    } else {
                        existing.taxOnAmount = taxAmountOnValue
                        existing.total = taxAmountValue
                        val index = data.tax.indexOfFirst { it.parentTaxPk == taxDetailItem.parentTaxPk }
                        data.tax[index] = existing
                    }
                }

            } else if (listTaxAmount.size - listTaxInclusive.size == listTaxAmount.size) {
                // all taxes exclusive
                var lineAmount = data.quantity * data.rate
                val discountedRate = when {
                    taxMode == 1 -> data.inlineDiscountAmount
                    data.discountType == "P" -> data.quantity * data.rate * data.discount / 100
                    else -> data.discount
                }
                // Same expense and discount handling as in the all-inclusive branch for item
                // lines.
                if (lineAmount == 0.0 && documentType != 11) lineAmount = 0.0
                else if (discountEnabled == "Y") {
                    lineAmount = if (discountType == "P") {
                        val afterItemDiscount = lineAmount - discountedRate
                        afterItemDiscount - discountValue * afterItemDiscount / 100
                    } else {
                        lineAmount - discountedRate -
                            (if (subtotal > 0.0) discountValue * (lineAmount - discountedRate) / subtotal else 0.0)
                    }
                } else if (documentType == 11) lineAmount = subtotal
                var taxAmountValue = 0.0

                for (taxDetail in listTaxAmount) {
                    val inGroup = taxDetail.isGroupSubTax && taxGroupContainer != null &&
                        taxGroupContainer.group.containsKey(taxDetail.parentTaxPk)
                    val inItems = !taxDetail.isGroupSubTax && taxItemMap != null &&
                        taxItemMap.containsKey(taxDetail.parentTaxPk)

                    val taxAmountOnValue = if (inGroup) {
                        taxGroupContainer.group[taxDetail.parentTaxPk]?.taxOnAmount ?: 0.0
                    } else if (!inItems) {
                        if (taxDetail.extra2 == "1") taxAmountValue + lineAmount else lineAmount
                    } else {
                        taxItemMap[taxDetail.parentTaxPk]?.taxOnAmount ?: 0.0
                    }

                    // Same rules as for exclusive task-line taxes: stored figures first, then flat
                    // for kinds other than empty or "P", else a percentage of the base.
                    taxAmountValue = if (inGroup) {
                        taxGroupContainer.group[taxDetail.parentTaxPk]?.taxAmount ?: 0.0
                    } else if (!inItems) {
                        if (taxDetail.percentage != "" && taxDetail.percentage != "P") taxDetail.percentageDec
                        else if (taxAmountOnValue == 0.0) 0.0
                        else taxDetail.percentageDec * taxAmountOnValue / 100
                    } else {
                        taxItemMap[taxDetail.parentTaxPk]?.taxAmount ?: 0.0
                    }

                    taxAmount += taxAmountValue
                    var existing = taxModels.singleOrNull { it.parentTaxPk == taxDetail.parentTaxPk }
                    if (existing != null && existing.parentTaxPk.isNotEmpty()) {
                        val index = taxModels.indexOfFirst { it.parentTaxPk == taxDetail.parentTaxPk }
                        existing.total += taxAmountValue
                        existing.taxOnAmount += taxAmountOnValue
                        taxModels[index] = existing
                    } else {
                        taxDetail.total = taxAmountValue
                        taxDetail.taxOnAmount = taxAmountOnValue
                        taxModels.add(TaxModel(taxDetail.parentTaxPk, taxDetail.taxPk, taxDetail.taxName,
                            taxDetail.percentageDec, taxDetail.percentage, taxDetail.taxType,
                            taxDetail.total, taxDetail.taxOnAmount, taxDetail.extra2))
                    }

                    existing = data.tax.singleOrNull { it.parentTaxPk == taxDetail.parentTaxPk }
                    if (existing != null) {
                        existing.taxOnAmount = taxAmountOnValue
                        existing.total = taxAmountValue
                        val index = data.tax.indexOfFirst { it.parentTaxPk == taxDetail.parentTaxPk }
                        data.tax[index] = TaxModel(existing.parentTaxPk, existing.taxPk,
                            existing.taxName, existing.percentageDec, existing.percentage,
                            existing.taxType, existing.total, existing.taxOnAmount, existing.extra2)
                    } else {
                        data.tax.add(TaxModel(taxDetail.parentTaxPk, taxDetail.taxPk,
                            taxDetail.taxName, taxDetail.percentageDec, taxDetail.percentage,
                            taxDetail.taxType, taxAmountValue, taxAmountOnValue, taxDetail.extra2))
                    }
                }

            } else {
                // Mixed mode
                var lineAmount = data.quantity * data.rate
                val discountedRate = when {
                    taxMode == 1 -> data.inlineDiscountAmount
                    data.discountType == "P" -> data.quantity * data.rate * data.discount / 100
                    else -> data.discount
                }
                // Same expense and discount handling as in the all-inclusive branch for item
                // lines.
                if (lineAmount == 0.0 && documentType != 11) lineAmount = 0.0
                else if (discountEnabled == "Y") {
                    lineAmount = if (discountType == "P") {
                        val afterItemDiscount = lineAmount - discountedRate
                        afterItemDiscount - discountValue * afterItemDiscount / 100
                    } else {
                        lineAmount - discountedRate -
                            (if (subtotal > 0.0) discountValue * (lineAmount - discountedRate) / subtotal else 0.0)
                    }
                } else if (documentType == 11) lineAmount = subtotal

                val percentage = listTaxAmount.filter { it.percentage == "P" && it.taxType == "2" }.sumOf { it.percentageDec }
                val flatInclusiveTax = listTaxAmount.filter { it.percentage == "A" && it.taxType == "2" }.sumOf { it.percentageDec }
                // Same inclusive-part formula as for task lines: 118 with 18% inclusive gives 18.
                val netAmount = 0.0 + lineAmount * percentage / (percentage + 100) + flatInclusiveTax

                for (taxDetail in listTaxAmount) {
                    if (taxDetail.taxType != "2" || taxDetail.taxType == "") continue
                    val taxableAmount = lineAmount - netAmount
                    val taxAmountValue = if (taxDetail.percentage == "P") {
                        if (taxableAmount == 0.0) 0.0 else (taxDetail.percentageDec * taxableAmount / 100)
                    } else taxDetail.percentageDec

                    var existing = taxModels.singleOrNull { it.parentTaxPk == taxDetail.parentTaxPk }
                    if (existing != null && existing.parentTaxPk.isNotEmpty()) {
                        val index = taxModels.indexOfFirst { it.parentTaxPk == taxDetail.parentTaxPk }
                        existing.total += taxAmountValue
                        existing.taxOnAmount += taxableAmount
                        taxModels[index] = existing
                    } else {
                        taxDetail.total = taxAmountValue
                        taxDetail.taxOnAmount = taxableAmount
                        taxModels.add(TaxModel(taxDetail.parentTaxPk, taxDetail.taxPk, taxDetail.taxName,
                            taxDetail.percentageDec, taxDetail.percentage, taxDetail.taxType,
                            taxDetail.total, taxDetail.taxOnAmount, taxDetail.extra2))
                    }

                    existing = data.tax.singleOrNull { it.parentTaxPk == taxDetail.parentTaxPk }
                    if (existing == null) {
                        val lineTax = taxModels.singleOrNull { it.parentTaxPk == taxDetail.parentTaxPk }?.copy()
                        lineTax?.taxOnAmount = taxableAmount
                        lineTax?.total = taxAmountValue
                        data.tax.add(lineTax!!)
                    } else {
                        existing.taxOnAmount = taxableAmount
                        existing.total = taxAmountValue
                        val index = data.tax.indexOfFirst { it.parentTaxPk == taxDetail.parentTaxPk }
                        data.tax[index] = existing
                    }
                }

                val taxableAmount = lineAmount - netAmount
                for (taxDetail in listTaxAmount) {
                    if (taxDetail.taxType != "1" && taxDetail.taxType != "") continue
                    val taxAmountValue = if (taxDetail.percentage != "" && taxDetail.percentage != "P") {
                        taxDetail.percentageDec
                    } else taxDetail.percentageDec * taxableAmount / 100

                    taxAmount += taxAmountValue

                    var existing = taxModels.singleOrNull { it.parentTaxPk == taxDetail.parentTaxPk }
                    if (existing != null && existing.parentTaxPk.isNotEmpty()) {
                        val index = taxModels.indexOfFirst { it.parentTaxPk == taxDetail.parentTaxPk }
                        existing.total += taxAmountValue
                        existing.taxOnAmount += taxableAmount
                        taxModels[index] = existing
                    } else {
                        // A new summary entry here is built directly from this line's figures,
                        // leaving the line's TaxModel untouched.
                        taxModels.add(TaxModel(taxDetail.parentTaxPk, taxDetail.taxPk, taxDetail.taxName,
                            taxDetail.percentageDec, taxDetail.percentage, taxDetail.taxType,
                            taxAmountValue, taxableAmount, taxDetail.extra2))
                    }

                    existing = data.tax.singleOrNull { it.parentTaxPk == taxDetail.parentTaxPk }
                    if (existing == null) {
                        val lineTax = taxModels.singleOrNull { it.parentTaxPk == taxDetail.parentTaxPk }?.copy()
                        lineTax?.taxOnAmount = taxableAmount
                        lineTax?.total = taxAmountValue
                        data.tax.add(lineTax!!)
                    } else {
                        existing.taxOnAmount = taxableAmount
                        existing.total = taxAmountValue
                        val index = data.tax.indexOfFirst { it.parentTaxPk == taxDetail.parentTaxPk }
                        data.tax[index] = existing
                    }
                }
            }
        }

        // Final calculations
        val discountAmountFinal = if (discountType == "P") {
            // Document discount for the totals: a percentage of the subtotal or the flat value, so
            // 10% of 900 is 90. It is subtracted whether or not discountEnabled is "Y"; that flag
            // only changes the line tax bases.
            if (subtotal * discountValue == 0.0) 0.0 else (discountValue * subtotal / 100)
        } else discountValue

        // The gross total adds only exclusive tax (taxAmount): 900 + 0 − 90 + 145.8 = 955.8,
        // rounded with decimalFormat.
        val grossTotal = AllFunction.roundToDecimal(subtotal + adjustment - discountAmountFinal + taxAmount, decimalFormat)
        // A percentage deposit is taken of the rounded gross total, so 20% of 955.8 is 191.16.
        val deposit = if (depositIsPercent)
            if (grossTotal * depositAmount == 0.0) 0.0 else (grossTotal * depositAmount / 100)
        else depositAmount

        // Rounded again with the same format before calculateTotal applies the round-off mode.
        val totalAmount = AllFunction.roundToDecimal(grossTotal, decimalFormat)
        // Deposit balance: the computed deposit less the paid and credited amounts.
        val balance = deposit - paidAmount - creditAmount

        // At taxMode 0 the reported tax total is the sum of all summary totals, inclusive taxes
        // included, so it can exceed taxAmount. Otherwise the header's stored figure stays.
        if (taxMode == 0) totalTaxAmount = taxModels.sumOf { it.total }

        // calculateTotal gives [rounded total, round-off difference]. An empty difference
        // is treated as 0.
        val roundedTotals = AllFunction.calculateTotal(activity, documentType.toString(), totalAmount.toString(), roundOffMode)
        var roundOff = roundedTotals[1]
        if (roundOff == "") roundOff = "0.0"
        // The balance due works from the rounded grand total, not from the deposit.
        val balanceAmount = roundedTotals[0].toDouble() - paidAmount - creditAmount

        // deposit carries the stored deposit value and depositAmount the computed one,
        // spinnerValue repeats the subtotal, and taxAmount carries discountValue. primaryData and
        // secondaryData are the same lists whose tax entries were just rewritten.
        return InvoiceTotals(
            subtotal      = subtotal,
            deposit       = depositAmount,
            depositAmount = deposit,
            discount      = discountAmountFinal,
            totalDiscount = totalDiscount,
            adjustment    = adjustment,
            totalAmount   = totalAmount,
            roundOffValue = roundOff.toDouble(),
            grandTotal    = roundedTotals[0].toDouble(),
            paidAmount    = paidAmount,
            balanceAmount = balanceAmount,
            balance       = balance,
            taxList       = taxModels,
            spinnerValue  = subtotal,
            taxAmount     = discountValue,
            discounttype  = discountType,
            primaryData   = primaryTaskData,
            secondaryData = secondaryTaskData,
            totalCreditAmount = creditAmount,
            discountEnabled = discountEnabled,
            totalTaxAmount = totalTaxAmount
        )
    }
}

/** The figures InvoiceCalculator works out for one document (see buildResult). */
data class InvoiceTotals(
    val subtotal: Double, val deposit: Double, val depositAmount: Double, val discount: Double,
    val totalDiscount: Double, val adjustment: Double, val totalAmount: Double, val roundOffValue: Double,
    val grandTotal: Double, val paidAmount: Double, val balanceAmount: Double, val balance: Double,
    val taxList: ArrayList<TaxModel>, val spinnerValue: Double, val taxAmount: Double, val discounttype: String,
    val primaryData: ArrayList<TaskProductData>, val secondaryData: ArrayList<TaskProductData>,
    val totalCreditAmount: Double, val discountEnabled: String, val totalTaxAmount: Double
)

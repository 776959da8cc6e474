/*
 * Records stock received for one product, as a list of vendor, quantity and buy price entries. On
 * start, init reads the intent extras and a sync setting that decides whether stock is counted
 * from purchase orders or from bills, then loads the existing lines into addedItems. The user adds
 * entries through onClick, whose amount comes from addTaxes, or deletes them, which moves them to
 * itemsToUpdate. saveStock, reached from the done menu item, turns each new entry into its own
 * document with an item line and tax records, creating a contact for each typed vendor name, and
 * subtracts deleted lines from their documents before returning a result and finishing.
 */
package com.evdedor.Product

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.ActivityStockBinding
import constants.AppKeys
import constants.AppConstants
import app.db.LocalRepository
import app.db.SyncDataService

import adapters2.CustomerListAdapter
import adapters2.StockAdapter

import com.evdedor.Models.TaxModel
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ParcelablePeopleDetail
import com.evdedor.classes.PeopleDetailStore
import com.evdedor.classes.TaxDetailStore
import com.evdedor.classes.TaxRecord
import com.evdedor.db.model.additional.NewItemInfoItemLineInfoData
import com.evdedor.miandroid.R

import androidx.appcompat.content.res.AppCompatResources

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.UUID

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity registers itself in init as the click listener of the add icon, so onClick receives
 * those taps; the shared lists and vendor maps below persist for the life of the screen and are
 * only written to the database by saveStock.
 */
class StockActivity : StatusBarActivity(), View.OnClickListener {
    private var actionBar: ActionBar? = null

    /**
     * Currency from the selectedCurrency extra, written on every new contact and document; it
     * stays null when the extra is absent.
     */
    private var currency: String? = null

    // 1: stock is counted from purchase orders, otherwise from bills
    private var documentType = 1

    /**
     * Keeps selectedPeoplePk in step with the typed vendor text; onItemClick detaches it while
     * setting text so that a chosen vendor is not cleared again.
     */
    var vendorWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        // Any edit first forgets the chosen vendor, so a pk is kept only when the new text matches
        // a suggestion again.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            selectedPeoplePk = ""
            suggestionAdapter!!.filter.filter(s)
            itemAdapter!!.notifyDataSetChanged()
            // With empty text nothing can match, so the New label is hidden and selectedPeoplePk
            // stays empty.
            if (s.isEmpty()) {
                activityStockBinding.tvNewVendor.visibility = View.GONE
                return
            }
            // Only the first filtered suggestion is compared, ignoring case: typing "acme" when it
            // shows "ACME" selects its pk, while "acm" shows the New label and leaves the pk
            // empty, so onClick later treats the name as a new vendor.
            if (suggestionAdapter!!.getCurrentItems().size > 0 && s.toString()
                .equals(suggestionAdapter!!.getCurrentItems()[0].displayName, true)
            ) {
                activityStockBinding.tvNewVendor.visibility = View.GONE
                selectedPeoplePk = suggestionAdapter!!.getCurrentItems()[0].pk ?: ""
            } else {
                activityStockBinding.tvNewVendor.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Inflated in onCreate before init runs; being lateinit, any use before that throws.
     */
    lateinit var activityStockBinding: ActivityStockBinding
    var itemAdapter: StockAdapter? = null
    var suggestionAdapter: CustomerListAdapter? = null
    /**
     * Rows shown in the list: rows loaded from the database carry PPK and EPK, rows added by
     * onClick have both empty plus an AMOUNT key, and saveStock uses that difference to tell them
     * apart.
     */
    var addedItems = ArrayList<HashMap<String, String>>()
    /**
     * Rows removed through the adapter's delete callback; saveStock only acts on those that still
     * have a PPK, so removed rows added in this session are simply dropped.
     */
    var itemsToUpdate = ArrayList<HashMap<String, String>>()
    /**
     * Rebuilt by saveStock from addedItems each time it runs.
     */
    private var newItems = ArrayList<HashMap<String, String>>()
    /**
     * Every tax loaded in init, passed to getGroupTaxes so that tax groups can be expanded into
     * their members.
     */
    private var taxInfoList: ArrayList<TaxRecord>? = null
    /**
     * Read from the intent with the tax list; addTaxes and saveLineTax turn it into tax type "2"
     * when true and "1" otherwise.
     */
    private var inclusiveSelected = false
    /**
     * The PK of each object in taxPkArray, in order; addTaxes loads one tax record per entry.
     */
    private var taxPks: ArrayList<String> = ArrayList<String>()
    /**
     * Reassigned at the start of every addTaxes call, so it only ever holds the per-tax breakdown
     * of the latest entry.
     */
    private lateinit var taxList: ArrayList<TaxModel>
    /**
     * JSON array of objects with PK and NAME from the taxPk extra; it stays null if the extra is
     * absent or does not parse, and then no tax ids or tax records are saved.
     */
    private var taxPkArray: JSONArray? = null
    /**
     * Product pk from the pk extra; it selects which stock lines are loaded and is written on
     * every new item line.
     */
    private var stockPk = ""
    /**
     * When not empty, replaces the quantity header text.
     */
    private var unit = ""
    private var people = ArrayList<ParcelablePeopleDetail>()
    private var peopleLoader: PeopleDetailStore? = null
    /**
     * Set by vendorWatcher or a suggestion click and read by onClick; saveStock reuses the same
     * field for the vendor of the document it is writing.
     */
    var selectedPeoplePk = ""
    private var dialogWidth = 0
    private var tempMap = HashMap<String, String>()
    /**
     * Names still waiting to be created as contacts, each under its own generated PEO- key;
     * saveStock removes a name once its contact is inserted.
     */
    private var newPeopleNames = HashMap<String, String>()
    /**
     * Holds the same names under separately generated PEO- keys; saveStock takes a new contact's
     * pk from here by exact name, so the key of this map, not of newPeopleNames, becomes the
     * contact pk.
     */
    private var newPeoplePks = HashMap<String, String>()

    /**
     * Reads the saved stock lines of stockPk from purchase orders or bills, depending on
     * documentType, and converts each into a row map with the same keys onClick uses, except
     * AMOUNT.
     */
    private fun loadStockItems(): ArrayList<HashMap<String, String>> {
        val list = ArrayList<HashMap<String, String>>()

        val repo = LocalRepository(this)
        repo.open()
        // documentType must already hold the sync setting, which is why init reads it before
        // calling this method.
        val allData: List<NewItemInfoItemLineInfoData> = if (documentType == 1) {
            repo.getPoStock(stockPk)
        } else {
            repo.getBillStock(stockPk)
        }
        repo.clearCache()

        // An empty result gives an empty list, so the screen starts with no rows.
        if (allData.isNotEmpty()) {
            for (data in allData) {
                // Lines without a quantity are skipped rather than shown as zero.
                val quantity = data.quantity ?: continue
                if (quantity.toString().equals("", ignoreCase = true)) continue
                val hashMap = HashMap<String, String>()
                hashMap["QUANTITY"] = quantity.toString()
                // A missing unit cost is shown as "0.0", and missing keys become empty strings.
                hashMap["UNITCOST"] = (data.unitcost ?: 0.0).toString()
                hashMap["PPK"] = data.ppk ?: ""
                hashMap["EPK"] = data.epk ?: ""
                hashMap["PEOPLEPK"] = data.peoplepk ?: ""
                var name = ""
                // Display name rule: a non-blank organixation wins, then "first last", then the
                // first name alone, then the last name alone; organixation " " with firstname
                // "Ana" and an empty lastname gives "Ana", and no usable field gives "".
                if (data.organixation != null && data.organixation!!.trim { it <= ' ' } != "") {
                    name = data.organixation!!
                } else if (data.firstname != null && !data.firstname!!.equals("", ignoreCase = true)) {
                    if (data.lastname != null && !data.lastname.equals("", ignoreCase = true)) {
                        name = data.firstname + " " + data.lastname
                    } else {
                        name = data.firstname!!
                    }
                } else if (data.lastname != null && !data.lastname!!.equals("", ignoreCase = true)) {
                    name = data.lastname!!
                }
                hashMap["NAME"] = name
                list.add(hashMap)
            }
        }

        return list
    }

    /**
     * Returns the line total for cost times quantity with the selected taxes applied, and fills
     * taxList with one entry per tax, or per parent tax, holding its amount and the base it was
     * taken on. onClick passes the quantity first and the price second; since the two are only
     * multiplied, the order does not change the result.
     */
    private fun addTaxes(cost: Double, quantity: Double): Double {
        var cost = cost
        // The price times the quantity, for example 4 × 25.0 = 100.0, is the base every branch
        // below starts from.
        cost *= quantity
        val allTaxes = ArrayList<TaxModel>()
        val taxDetailStore = TaxDetailStore()
        taxList = ArrayList()

        val taxData = ArrayList<TaxModel>()
        // Each pk is looked up on its own and only the first match is used; a pk with no record
        // adds no tax.
        for (i in taxPks.indices) {
            val taxDetailList = taxDetailStore.loadTaxes(this, "", taxPks.get(i), "")
            if (taxDetailList.size > 0) {
                val data = taxDetailList.get(0)
                taxData.add(
                    TaxModel(
                        data.primaryKey ?: "",
                        "",
                        data.name ?: "",
                        data.percentage.toDouble(),
                        data.type,
                        if (this.inclusiveSelected) "2" else "1",
                        0.0,
                        0.0,
                        data.extra2 ?: ""
                    )
                )
            }
        }

        // tax groups are expanded into their member taxes
        for (indivisualTax: TaxModel in taxData) {
            // A tax whose percentage field is "G" contributes the taxes returned by getGroupTaxes,
            // and nothing when its extra2 is null or empty; any other tax is used as it is.
            if (indivisualTax.percentage.equals("G")) {
                if (indivisualTax.extra2 != null && indivisualTax.extra2.isNotEmpty()) {
                    allTaxes.addAll(allFunction.getGroupTaxes((indivisualTax.extra2), taxInfoList, indivisualTax.taxType))
                }
            } else {
                allTaxes.add(indivisualTax)
            }
        }

        val firstInclusiveTaxes =
            allTaxes.filter { e -> (e.taxType.equals("2") && e.taxType != "") }

        val inclusiveTaxes = allTaxes.filter { e -> (e.taxType.equals("2") && e.taxType != "") }.toMutableList()

        // With no taxes both lists are empty and their sizes match, so this branch also handles
        // that case and returns the plain quantity × price.
        if (inclusiveTaxes.size == allTaxes.size) {
            val (tempCopound, tempDiscount) = allFunction.calculateTaxTotals(allTaxes)

            var taxOnAmount: Double
            var cumulativeTaxPercentage = 0.0
            // Backs the percentage tax out of an amount that already contains it: cost × r / (100
            // + r); with cost 118 and r 18 this gives 18, leaving a net of 100. The second value
            // of the pair is then added as a fixed amount.
            cumulativeTaxPercentage += (cost * tempCopound) / (100 + tempCopound)
            cumulativeTaxPercentage += tempDiscount

            var percTaxAmount = 0.0

            for (tempData in allTaxes) {
                // When extra2 is "1", the base also contains the tax computed just before; with a
                // net of 100, a 10% tax gives 10, and a following 5% tax with extra2 "1" is taken
                // on 110, giving 5.5.
                if (tempData.extra2 == "1") {
                    taxOnAmount = (cost - cumulativeTaxPercentage) + percTaxAmount
                } else {
                    taxOnAmount = cost - cumulativeTaxPercentage
                }

                // A "P" tax is a rate on the base, and any other value is treated as a fixed
                // amount.
                if (tempData.percentage == "P") {
                    percTaxAmount = taxOnAmount * tempData.percentageDec / 100
                } else {
                    percTaxAmount = tempData.percentageDec
                }

                // taxes sharing a parent are summed into one entry
                val uniqueData = taxList.singleOrNull { e -> e.parentTaxPk == tempData.parentTaxPk }
                // singleOrNull gives null when no entry or more than one entry matches, and an
                // empty parentTaxPk is never merged, so taxes without a parent each keep their own
                // entry while taxes sharing a parent add into one.
                if (uniqueData != null && uniqueData.parentTaxPk.length > 0) {
                    val index = taxList.indexOfFirst { e -> e.parentTaxPk == tempData.parentTaxPk }
                    uniqueData.total = uniqueData.total + percTaxAmount
                    uniqueData.taxOnAmount = uniqueData.taxOnAmount + taxOnAmount
                    taxList[index] = uniqueData
                } else {
                    tempData.total = percTaxAmount
                    tempData.taxOnAmount = taxOnAmount
                    taxList.add(tempData)
                }
            }

            // Inclusive taxes already sit inside the price, so the total stays unchanged and only
            // the breakdown in taxList is filled.
            return cost

        } else if (allTaxes.size - inclusiveTaxes.size == allTaxes.size) {
            var gst = 0.0
            var percTaxAmount = 0.0
            var itemTaxGST: Double
            var taxOnAmount: Double
            for (tempTax in allTaxes) {
                // Same chaining rule as the inclusive branch: extra2 "1" adds the previous tax to
                // the base.
                taxOnAmount = if (tempTax.extra2 == "1") cost + percTaxAmount else cost
                // Here a fixed amount is any value other than "P" and empty, so an empty value
                // counts as a rate; cost 200 with a 10% tax and a fixed 5 gives 20 + 5.
                itemTaxGST =
                    if (tempTax.percentage != "" && tempTax.percentage != "P") tempTax.percentageDec else taxOnAmount * tempTax.percentageDec / 100
                percTaxAmount = itemTaxGST
                gst += itemTaxGST

                val uniqueData = taxList.singleOrNull { e -> e.parentTaxPk == tempTax.parentTaxPk }
                if (uniqueData != null && uniqueData.parentTaxPk.length > 0) {
                    val index = taxList.indexOfFirst { e -> e.parentTaxPk == tempTax.parentTaxPk }
                    uniqueData.total = uniqueData.total + percTaxAmount
                    uniqueData.taxOnAmount = uniqueData.taxOnAmount + taxOnAmount
                    taxList[index] = uniqueData
                } else {
                    tempTax.total = percTaxAmount
                    tempTax.taxOnAmount = taxOnAmount
                    taxList.add(tempTax)
                }
            }
            // Exclusive taxes come on top of the price: 200 + 25 = 225 in the example above.
            return cost + gst

        } else {
            // Mixed case: inclusive taxes are backed out of the price first, then exclusive taxes
            // are taken on the resulting net and added to the original cost.
            var exclusive = 0.0

            // Inclusive "P" rates are summed into one combined rate and inclusive fixed amounts
            // into one sum, so the backing out at the next step treats them together.
            val tempCompund =
                allTaxes.filter { e -> (e.taxType == "2" && e.percentage == "P") }.sumOf { e -> e.percentageDec }
            val tempDiscount =
                allTaxes.filter { e -> (e.taxType == "2" && e.percentage != "P") }.sumOf { e -> e.percentageDec }

            var cumulativeTaxPercentage = 0.0

            // With cost 110 and a single inclusive 10% tax, 110 × 10 / 110 = 10 is removed,
            // leaving a net of 100.
            cumulativeTaxPercentage += (cost * tempCompund) / (100 + tempCompund)
            cumulativeTaxPercentage += tempDiscount

            // Inclusive taxes here are all taken on the same net, with no chaining through extra2.
            for (tempInDvTax in allTaxes) {
                if (tempInDvTax.taxType == "2" && tempInDvTax.taxType != "") {
                    val tempAmt = cost - cumulativeTaxPercentage
                    val itemTaxGST =
                        if (tempInDvTax.percentage == "P") tempInDvTax.percentageDec * (tempAmt) / 100 else tempInDvTax.percentageDec
                    val uniqueData = taxList.singleOrNull { e -> e.parentTaxPk == tempInDvTax.parentTaxPk }

                    if (uniqueData != null && uniqueData.parentTaxPk.length > 0) {
                        val index = taxList.indexOfFirst { e -> e.parentTaxPk == tempInDvTax.parentTaxPk }
                        uniqueData.total = uniqueData.total + itemTaxGST
                        uniqueData.taxOnAmount = uniqueData.taxOnAmount + tempAmt
                        taxList[index] = uniqueData
                    } else {
                        tempInDvTax.total = itemTaxGST
                        tempInDvTax.taxOnAmount = tempAmt
                        taxList.add(tempInDvTax)
                    }
                }
            }

            // The net is the same for every exclusive tax, so they are not chained either.
            val tempAmt = cost - cumulativeTaxPercentage

            // An empty tax type counts as exclusive, the same as "1".
            for (tempExDvTax in allTaxes) {
                if (tempExDvTax.taxType == "1" || tempExDvTax.taxType == "") {
                    val taxOnAmount = tempAmt

                    val itemTaxGST =
                        if (tempExDvTax.percentage != "" && tempExDvTax.percentage != "P") tempExDvTax.percentageDec else taxOnAmount * tempExDvTax.percentageDec / 100
                    exclusive += itemTaxGST
                    val uniqueData = taxList.singleOrNull { e -> e.parentTaxPk == tempExDvTax.parentTaxPk }

                    if (uniqueData != null && uniqueData.parentTaxPk.length > 0) {
                        val index = taxList.indexOfFirst { e -> e.parentTaxPk == tempExDvTax.parentTaxPk }
                        uniqueData.total = uniqueData.total + itemTaxGST
                        uniqueData.taxOnAmount = uniqueData.taxOnAmount + tempAmt
                        taxList[index] = uniqueData
                    } else {
                        tempExDvTax.total = itemTaxGST
                        tempExDvTax.taxOnAmount = tempAmt
                        taxList.add(tempExDvTax)
                    }
                }
            }
            // Continuing the example, an exclusive 5% on the net of 100 adds 5, so 110 becomes
            // 115.
            return cost + exclusive
        }
    }

    /**
     * Writes the session's changes and closes the screen. The order matters: the access check runs
     * before anything is written, the document numbers are fetched once, each new row gets its
     * vendor, document, activity, item line and tax records, and deleted database rows are then
     * subtracted from their documents.
     */
    private fun saveStock() {
        // entries without PPK and EPK were added on this screen
        newItems = java.util.ArrayList<HashMap<String, String>>()
        // A row counts as new only when both PPK and EPK are empty, which is how onClick builds
        // its rows.
        for (i in addedItems.indices) {
            if (addedItems[i]["PPK"].equals("", true) && addedItems[i]["EPK"].equals("", true)) {
                newItems.add(addedItems[i])
            }
        }

        val taxIds = ArrayList<String>()

        // A tax object without PK is logged and left out, so taxIds can be shorter than
        // taxPkArray.
        for (i in 0..<(taxPkArray?.length() ?: 0)) {
            try {
                taxIds.add(taxPkArray!!.getJSONObject(i).getString("PK"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // a new vendor has to be created
        var flag = false
        // The flag is raised only for a row with no PEOPLEPK, a non-blank name, and that name
        // still pending in newPeopleNames, meaning a contact would have to be inserted.
        for (i in 0 until newItems.size) {
            if (newItems[i]["PEOPLEPK"].equals("", true) && newItems[i]["NAME"]!!
                    .trim { it <= ' ' }
                    .isNotEmpty() && newPeopleNames.containsValue(newItems[i]["NAME"])
            ) {
                flag = true
                break
            }
        }

        // When a contact would be created, a contact or po access level of standard or restricted,
        // or a failed hasAccess(3), shows the no-access dialog and returns before the database is
        // opened, so nothing at all is saved.
        if (flag) {
            // Check access permissions
            if (AppKeys.userAccess.contact == AppConstants.levelStandard ||
                AppKeys.userAccess.contact == AppConstants.levelRestricted ||
                AppKeys.userAccess.po == AppConstants.levelRestricted ||
                AppKeys.userAccess.po == AppConstants.levelStandard ||
                !AllFunction.hasAccess(3)
            ) {
                allFunction.showAlertDialog(
                    this,
                    preferences.getString("AlertKey", "Alert"),
                    preferences.getString("NoAccessKey", "You have no access."),
                    preferences.getString("OkeyKey", "OK"),
                    "no",
                    false,
                    false,
                    "no",
                    AccessDeniedListener(),
                    null,
                    null,
                    false
                )
                return
            }
        }

        // One repository serves every write below and is cleared only at the end of this method.
        val dbAdapter = LocalRepository(this)
        dbAdapter.open()

        var stdObj = JSONObject()

        try {
            // Default address settings stored on each purchase-order document; if parsing failed,
            // the empty object is stored instead. The bill branch passes the same text inline.
            stdObj =
                JSONObject("{\"Secondary_Add\":{\"Zip\":\"\",\"Street2\":\"\",\"City\":\"\",\"State\":\"\",\"Country\":\"\",\"Street1\":\"\"},\"Billing\":\"1\",\"Secondary\":\"0\",\"Billing_Add\":{\"Zip\":\"\",\"Street2\":\"\",\"City\":\"\",\"State\":\"\",\"Country\":\"\",\"Street1\":\"\"},\"Percentage\":false,\"depositeAmount\":\"\"}")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The global flag is raised only while the two next numbers are fetched.
        AppKeys.isGeneratingNumber = true

        // Both numbers are fetched once before the loop; later rows derive theirs from these.
        var estimate = dbAdapter.nextEstimateNumber("1")
        var invoiceNumber = dbAdapter.nextInvoiceNumber("3")

        AppKeys.isGeneratingNumber = false

        selectedPeoplePk = ""

        for (i in 0 until newItems.size) { // a document and an item line for every new entry

            // The first row uses the fetched numbers as they are; each later row passes the
            // previous numbers through incrementNumber.
            if (i > 0) {
                estimate = AllFunction.incrementNumber(estimate)
                invoiceNumber = AllFunction.incrementNumber(invoiceNumber)
            }
            // Only the estimate number falls back to "1" when it is empty or "0"; the invoice
            // number has no such fallback.
            if (estimate.equals("", true) || estimate.equals("0", true)) {
                estimate = "1"
            }

            // An empty PEOPLEPK with a typed name means the vendor was not picked from the
            // suggestions, so the contact pk has to come from newPeoplePks.
            if (newItems[i]["PEOPLEPK"].equals("", true) && newItems[i]["NAME"]!!
                    .trim { it <= ' ' }
                    .isNotEmpty()
            ) {
                // The first row for a new name inserts the contact; later rows with the same name
                // find it gone from newPeopleNames and only look up the pk, so two rows for one
                // new vendor create one contact, not two.
                if (newPeopleNames.containsValue(newItems[i]["NAME"])) {
                    val iterator = newPeoplePks.entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        if (entry.value == newItems[i]["NAME"]) {
                            selectedPeoplePk = entry.key
                        }
                    }

                    // The contact is inserted under the pk found in newPeoplePks, with the typed
                    // name, the screen currency and the current user.
                    dbAdapter.insertPeople(
                        selectedPeoplePk, 1, 1, "", 1, 1, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        newItems[i]["NAME"],
                        "", "", "", "", "", "", "Vactive",
                        this.currency,
                        preferences.getString("current_user_id", "0"),
                        0,
                        java.util.Calendar.getInstance().timeInMillis,
                        preferences.getString(AppKeys.COMPANYKEY, "1"),
                        "0",
                        "",
                        false,
                        "",
                        0L,
                        0L,
                        0.0,
                        0L
                    )

                    dbAdapter.insertActivity(
                        "ACT-" + UUID.randomUUID(),
                        preferences.getString(AppKeys.COMPANYKEY, "1"),
                        selectedPeoplePk,
                        AppConstants.estimateType,
                        AppConstants.activityType,
                        newItems[i]["NAME"],
                        "",
                        "",
                        "",
                        "",
                        0,
                        0,
                        java.util.Calendar.getInstance().timeInMillis,
                        0,
                        false,
                        0
                    )

                    // Removal ignores case, while the pending check at the top of this branch and
                    // the pk lookup compare exact text.
                    val namesIterator = newPeopleNames.entries.iterator()
                    while (namesIterator.hasNext()) {
                        val entry = namesIterator.next()
                        if (entry.value.equals(newItems[i]["NAME"], true)) {
                            namesIterator.remove()
                        }
                    }
                } else {
                    // A name already created by an earlier row only needs its pk from
                    // newPeoplePks.
                    val iterator = newPeoplePks.entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        if (entry.value == newItems[i]["NAME"]) {
                            selectedPeoplePk = entry.key
                        }
                    }
                }
            } else {
                // A vendor picked from the suggestions already has its pk in the row.
                selectedPeoplePk = newItems[i]["PEOPLEPK"]!!
            }

            // A fresh pk is generated for every row; only the one for the chosen document type is
            // used.
            val estimatePk = "EST-" + UUID.randomUUID()

            // A decimal comma becomes a point, so "2,5" is stored as "2.5".
            val quantity = newItems[i]["QUANTITY"]!!.replace(",", ".")

            // The buy price is parsed with a Locale built from thirdPart as language and
            // secondPart as country, then stored as a plain number string.
            val itemCost = AllFunction.parseLocaleNumber(Locale(this.thirdPart, this.secondPart), newItems[i]["UNITCOST"]!!).toString()

            // AMOUNT is the addTaxes result stored by onClick, and it fills the amount and both
            // total fields of the document.
            val amount = newItems[i]["AMOUNT"]!!

            val createdDate = java.util.Calendar.getInstance().timeInMillis

            val invoicePk = "INV-" + UUID.randomUUID()
            // With documentType 1 the row becomes a purchase-order record with a poType activity;
            // otherwise it becomes a bill with an invoiceType activity. Either way, each row gets
            // its own document.
            if (this.documentType == 1) {
                dbAdapter.saveStockEstimate(
                    estimatePk,
                    1,
                    1,
                    1,
                    1,
                    selectedPeoplePk,
                    java.util.Calendar.getInstance().timeInMillis.toString(),
                    amount.toDouble(),
                    0.0,
                    0.0,
                    amount.toDouble(),
                    amount.toDouble(),
                    "P|N",
                    "",
                    this.resources.getString(R.string.menu_received),
                    stdObj.toString(),
                    "",
                    estimate,
                    "",
                    "active",
                    "0",
                    "",
                    this.currency,
                    preferences.getString("current_user_id", "0"),
                    0,
                    java.util.Calendar.getInstance().timeInMillis,
                    false,
                    0.0,
                    "",
                    "",
                    createdDate,
                    createdDate,
                    0.0,
                    0.0,
                    0.0,
                    0
                )

                dbAdapter.insertActivity(
                    "ACT-" + UUID.randomUUID(),
                    preferences.getString(AppKeys.COMPANYKEY, "1"),
                    estimatePk,
                    AppConstants.poType,
                    AppConstants.activityType,
                    estimate,
                    selectedPeoplePk,
                    "",
                    "",
                    "",
                    0,
                    0,
                    java.util.Calendar.getInstance().timeInMillis,
                    0,
                    false,
                    0
                )
            } else {
                // The bill is saved with the sent status text and the next invoice number, holding
                // the same address settings as stdObj.
                dbAdapter.saveInvoice(
                    invoicePk,
                    1,
                    1,
                    1,
                    0,
                    selectedPeoplePk,
                    java.util.Calendar.getInstance().timeInMillis.toString(),
                    java.util.Calendar.getInstance().timeInMillis.toString(),
                    amount.toDouble(),
                    0.0,
                    0.0,
                    amount.toDouble(),
                    amount.toDouble(),
                    "P|N",
                    "",
                    "{\"Secondary_Add\":{\"Zip\":\"\",\"Street2\":\"\",\"City\":\"\",\"State\":\"\",\"Country\":\"\",\"Street1\":\"\"},\"Billing\":\"1\",\"Secondary\":\"0\",\"Billing_Add\":{\"Zip\":\"\",\"Street2\":\"\",\"City\":\"\",\"State\":\"\",\"Country\":\"\",\"Street1\":\"\"},\"Percentage\":false,\"depositeAmount\":\"\"}",
                    this.resources.getString(R.string.menu_sent),
                    "",
                    invoiceNumber, "",
                    "active",
                    "0.0",
                    "",
                    this.currency,
                    preferences.getString("current_user_id", "0"),
                    AppKeys.defaultStatusCode.toInt(),
                    java.util.Calendar.getInstance().timeInMillis,
                    false,
                    0.0,
                    "",
                    "",
                    "",
                    "0",
                    "",
                    "",
                    "",
                    "",
                    3,
                    "",
                    0L,
                    0L,
                    "",
                    0.0,
                    0.0,
                    0.0,
                    0
                )

                dbAdapter.insertActivity(
                    "ACT-" + UUID.randomUUID(),
                    preferences.getString(AppKeys.COMPANYKEY, "1"),
                    invoicePk,
                    AppConstants.invoiceType,
                    AppConstants.activityType,
                    invoiceNumber,
                    selectedPeoplePk,
                    "",
                    "",
                    "",
                    0,
                    0,
                    java.util.Calendar.getInstance().timeInMillis,
                    0,
                    false,
                    0
                )
            }

            // Pk of the item line that ties the document to stockPk; the tax update below is
            // written against it.
            val tempActivityId = "ITEM-" + UUID.randomUUID()

            if (this.documentType == 1) {
                // Line number i + 1 with the quantity, the taxed amount and the parsed unit cost;
                // the purchase-order branch fills the first document slot and the bill branch the
                // second.
                dbAdapter.saveItemLine(
                    tempActivityId,
                    1,
                    1,
                    i + 1,
                    "1",
                    estimatePk, "",
                    stockPk,
                    "0",
                    quantity,
                    amount,
                    itemCost,
                    "",
                    "",
                    "",
                    preferences.getString("current_user_id", "0"),
                    0,
                    java.util.Calendar.getInstance().timeInMillis,
                    false,
                    "",
                    "",
                    0L,
                    0L,
                    0.0,
                    "",
                    "", 0.0
                )
            } else {
                dbAdapter.saveItemLine(
                    tempActivityId,
                    1,
                    1,
                    i + 1,
                    "1",
                    "", invoicePk,
                    stockPk,
                    "0",
                    quantity,
                    amount,
                    itemCost,
                    "",
                    "",
                    "",
                    preferences.getString("current_user_id", "0"),
                    0,
                    java.util.Calendar.getInstance().timeInMillis,
                    false,
                    "",
                    "",
                    0L,
                    0L,
                    0.0,
                    "",
                    "", 0.0
                )
            }

            //To store Tax lines at item level.
            if (taxIds.size > 0) {
                // The line's taxes are stored twice: as the Kotlin list text of taxIds, such as
                // "[a, b]", and as a JSON object of the form {"Tax1":["a","b"]}.
                val lineTaxes = JSONObject()

                val tempArray = JSONArray()
                for (x in taxIds) {
                    tempArray.put(x)
                }
                try {
                    lineTaxes.put("Tax1", tempArray)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Runs only when at least one tax id was read.
                dbAdapter.updateDocumentFields(tempActivityId, taxIds.toString(), lineTaxes.toString())
            }

            //store the taxes info at top level
            for (y in 0..<(taxPkArray?.length() ?: 0)) {
                try {
                    saveLineTax(
                        dbAdapter,
                        taxPkArray!!.getJSONObject(y).getString("NAME"),
                        if (this.documentType == 1) estimatePk else invoicePk,
                        "",
                        ""
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        // entries removed from the list are taken off their documents
        var iStatus = this.resources.getString(R.string.menu_sent)

        // These hold the figures of the document being reduced; they are only replaced when that
        // document is found, so a missing document reuses the previous row's figures.
        var ioPends = "0"
        var ioTotal = "0"
        var ioAmount = "0"
        var ioPk = ""

        for (i in itemsToUpdate.indices) {
            // Deleted rows that were added in this session have no PPK and are skipped here.
            if (itemsToUpdate[i]["PPK"] != null && !itemsToUpdate[i]["PPK"].equals("", true)) {
                if (this.documentType == 1) {
                    val df = dbAdapter.getEstimate(
                        itemsToUpdate[i]["EPK"]
                    )

                    if (df != null) {
                        ioPends = df.amount?.toString() ?: ""
                        ioTotal = df.total?.toString() ?: ""
                        ioAmount = df.subtotal?.toString() ?: ""
                    }
                } else {
                    // For bills the status and pk are read too, because the status can change and
                    // the pk receives a new payment sync date.
                    val df = dbAdapter.getInvoiceByPk(itemsToUpdate[i]["EPK"])

                    if (df != null) {
                        ioPends = df.ammuntDue?.toString() ?: ""
                        df.ammountPaid?.toString()
                        ioTotal = df.total?.toString() ?: ""
                        ioAmount = df.subTotal?.toString() ?: ""
                        iStatus = df.invoiceStatus ?: ""
                        ioPk = df.pk ?: ""
                    }
                }

                val itemQuantity = itemsToUpdate[i]["QUANTITY"]!!.replace(",", ".")
                val itemCost = itemsToUpdate[i]["UNITCOST"]!!

                // The removed value is quantity × unit cost without taxes: quantity "3" and cost
                // "12.50" give 37.5, so a pending 100 becomes 62.5.
                val item_Bill_Amount = (itemQuantity.toDouble() * AllFunction.parseLocaleNumber(
                    Locale(
                        this.thirdPart,
                        this.secondPart
                    ), itemCost
                )).toString()

                // Each figure is reduced only if it can take the full amount; a figure smaller
                // than the amount is left unchanged rather than going below zero.
                if (ioPends.toDouble() >= item_Bill_Amount.toDouble()) {
                    ioPends = ((ioPends.toDouble() - item_Bill_Amount.toDouble())).toString()

                }

                if (ioTotal.toDouble() >= item_Bill_Amount.toDouble()) {
                    ioTotal = ((ioTotal.toDouble() - item_Bill_Amount.toDouble())).toString()

                }

                if (ioAmount.toDouble() >= item_Bill_Amount.toDouble()) {
                    ioAmount = ((ioAmount.toDouble() - item_Bill_Amount.toDouble())).toString()

                }

                if (this.documentType == 1) {
                    dbAdapter.updateEstimateCurrency(
                        itemsToUpdate[i]["EPK"],
                        ioPends,
                        ioAmount,
                        ioTotal
                    )
                } else {
                    // After the reduction, a bill marked partial or paid is set back to the sent
                    // status text.
                    if (iStatus == this.resources.getString(R.string.menu_partial) || iStatus == this.resources.getString(
                            R.string.menu_paid
                        )
                    ) {
                        iStatus = this.resources.getString(R.string.menu_sent)
                    }
                    dbAdapter.updateInvoiceStatus(
                        itemsToUpdate[i]["EPK"],
                        ioPends,
                        ioAmount,
                        ioTotal,
                        iStatus
                    )
                    // The bill's pk is passed to updatePaymentSyncDate after its figures change.
                    dbAdapter.updatePaymentSyncDate(ioPk)
                }

                // The deleted line itself, found by its PPK, is passed to updateMenuTime.
                dbAdapter.updateMenuTime(itemsToUpdate[i]["PPK"])
            }
        }

        dbAdapter.clearCache()
        // The caller receives RESULT_OK with stockUpdated set to "yes" and can reload its stock.
        val i = Intent()
        i.putExtra("stockUpdated", "yes")
        setResult(RESULT_OK, i)
        finish()
    }

    /**
     * Only closes the no-access dialog; saveStock has already returned, so nothing is written.
     */
    class AccessDeniedListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, id: Int) {
            dialog.cancel()
        }
    }

    /**
     * Sets up the screen after the binding exists: texts from preferences, values from the intent,
     * the tax and vendor lists, the document type, then the saved rows and the adapters and
     * listeners that use them.
     */
    private fun init() {
        actionBar = getSupportActionBar()
        if (actionBar != null) {
            actionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // Preferences are loaded before any text below is read from them, and the menu and save
        // code read them later too.
        preferences = getSharedPreferences("MI_Pref", MODE_PRIVATE)

        actionBar!!.setTitle(preferences.getString("UpdateStockKey", "Update Stock"))
        activityStockBinding.textViewHeaderVendor.text = preferences.getString("VendorKey", "Vendor")
        activityStockBinding.textViewHeaderUnit.text = preferences.getString("QuantityKey", "Quantity")
        activityStockBinding.textViewHeaderBuyPrice.text =
            preferences.getString("BuyPriceKey", "Buy Price")
        activityStockBinding.editTextHeaderVendor.hint = preferences.getString("RequiredKey", "Required")
        activityStockBinding.editTextHeaderUnit.hint = preferences.getString("RequiredKey", "Required")
        activityStockBinding.editTextHeaderBuyPrice.hint =
            preferences.getString("RequiredKey", "Required")

        activityStockBinding.tvNewVendor.text = preferences.getString("NewKey", "New")
        activityStockBinding.tvNewVendor.visibility = View.GONE

        // With the theme colour stored in preferences, the New label is drawn in black.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.themeColor) {
            activityStockBinding.tvNewVendor.setTextColor(ContextCompat.getColor(this, R.color.black))
        }

        activityStockBinding.imageViewAdd.setOnClickListener(this)
        tempMap = java.util.HashMap<String, String>()

        newPeopleNames = java.util.HashMap<String, String>()
        newPeoplePks = java.util.HashMap<String, String>()
        activityStockBinding.editTextHeaderVendor.addTextChangedListener(vendorWatcher)

        if (intent != null && intent.getStringExtra("pk") != null) {
            stockPk = intent.getStringExtra("pk")!!
        }

        if (intent != null && intent.getStringExtra("unit") != null) {
            unit = intent.getStringExtra("unit")!!
        }

        // isInclusiveSelected is only read when a taxPk extra exists, and a taxPk that is not a
        // JSON array leaves taxPkArray null and inclusiveSelected false.
        if (intent != null && intent.getStringExtra("taxPk") != null) {
            try {
                taxPkArray = JSONArray(intent.getStringExtra("taxPk"))

                inclusiveSelected = intent.getBooleanExtra("isInclusiveSelected", false)
                // A tax object without PK is logged and skipped, so taxPks can be shorter than
                // taxPkArray.
                for (i in 0 until taxPkArray!!.length()) {
                    try {
                        taxPks.add(taxPkArray!!.getJSONObject(i).getString("PK"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Unlike the extras above, the prefill extras below are read from intent without a null
        // check.
        if (intent != null && intent.getStringExtra("selectedCurrency") != null) {
            currency = intent.getStringExtra("selectedCurrency")
        }

        // prefill quantity and buy price when both are passed in
        if (intent.hasExtra("defaultQuantity") && intent.hasExtra("buyPrice")) {
            // An empty quantity or "0" leaves the field empty, and the cursor is moved to the end
            // of any text that was set.
            if (intent.getStringExtra("defaultQuantity")!!.isNotEmpty() && intent.getStringExtra("defaultQuantity") != "0") {
                activityStockBinding.editTextHeaderUnit.setText(intent.getStringExtra("defaultQuantity"))

                if (activityStockBinding.editTextHeaderUnit.text
                        .length > 0
                ) activityStockBinding.editTextHeaderUnit.setSelection(activityStockBinding.editTextHeaderUnit.text
                    .length)
            }

            // Only an empty price or exactly "0.0" is left out; "0" would still be filled in,
            // formatted by formatAmount.
            if (intent.getStringExtra("buyPrice")!!.isNotEmpty() && intent.getStringExtra("buyPrice") != "0.0") {
                activityStockBinding.editTextHeaderBuyPrice.setText(
                    AllFunction.formatAmount(
                        intent.getStringExtra("buyPrice"), "", false, false,
                        "", false, "", this.firstPart, this.thirdPart, this.secondPart
                    )
                )
            }
        }

        // The passed unit replaces the quantity header label.
        if (!unit.equals("", true)) {
            activityStockBinding.textViewHeaderUnit.text = unit
        }

        // all taxes, used to expand tax groups
        taxInfoList = TaxDetailStore().loadTaxes(this, "ALL", "", "")

        people = java.util.ArrayList<ParcelablePeopleDetail>()
        peopleLoader = PeopleDetailStore()
        // The vendors shown as suggestions are loaded once here and do not change while the screen
        // is open.
        people = peopleLoader!!.loadPeopleDetails(this, "8", "ALL", "no")

        val syncService = SyncDataService(this)
        syncService.open()
        // documentType keeps its default of 1, purchase orders, unless the setting is stored; it
        // must be read before loadStockItems uses it.
        if (syncService.hasValue(3, 2, "po_count_stock")) {
            documentType = syncService.getIntSetting(3, 2, "po_count_stock")
        }
        syncService.clearCache()

        // Loads the saved rows for stockPk; rows added later are appended to this same list.
        addedItems = loadStockItems()

        // Both lists start empty, so a save only acts on changes made during this visit.
        itemsToUpdate = java.util.ArrayList<HashMap<String, String>>()
        newItems = java.util.ArrayList<HashMap<String, String>>()

        itemAdapter = StockAdapter(
            this@StockActivity,
            addedItems,
            object : StockAdapter.StockDeleteListener {
                // The position is checked against the list size; the row is moved to itemsToUpdate
                // before it is removed from the shown list.
                override fun onDelete(position: Int) {
                    if (addedItems.size > position) {
                        itemsToUpdate.add(addedItems[position])
                        addedItems.removeAt(position)
                        itemAdapter!!.notifyDataSetChanged()
                    }
                }
            })

        val mLayoutManager = LinearLayoutManager(this)
        activityStockBinding.stockRecyclerView.setLayoutManager(mLayoutManager)
        activityStockBinding.stockRecyclerView.setAdapter(itemAdapter)

        // vendor suggestions
        suggestionAdapter =
            CustomerListAdapter(this, R.layout.customer_selection_adapter_layout, people)
        activityStockBinding.vendorList.setAdapter(suggestionAdapter)
        // The suggestion list is shown only while the vendor field has focus; losing focus hides
        // it and shows the stock list again.
        activityStockBinding.editTextHeaderVendor.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                activityStockBinding.vendorList.visibility = View.VISIBLE
            } else {
                activityStockBinding.vendorList.visibility = View.GONE
                activityStockBinding.stockRecyclerView.visibility = View.VISIBLE
            }
        }

        activityStockBinding.editTextHeaderVendor.requestFocus()

        activityStockBinding.vendorList.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>, view: View, i: Int, j: Long) {
                // The watcher is detached so that the setText below does not clear the pk chosen
                // here, and it is attached again afterwards.
                activityStockBinding.editTextHeaderVendor.removeTextChangedListener(vendorWatcher)

                val item = adapterView.getItemAtPosition(i) as ParcelablePeopleDetail

                // A missing pk becomes an empty string, which onClick treats like a typed new
                // vendor.
                selectedPeoplePk = item.pk ?: ""

                activityStockBinding.tvNewVendor.visibility = View.GONE

                // The field shows item.street, or addressLine2 and district joined when street is
                // blank; that text becomes the row's NAME in onClick.
                if ((item.street ?: "").trim { it <= ' ' } == "") {
                    activityStockBinding.editTextHeaderVendor.setText("${item.addressLine2} ${item.district}".trim { it <= ' ' })
                } else {
                    activityStockBinding.editTextHeaderVendor.setText(item.street)
                }

                // Focus then moves to quantity, with the cursor at the end of any existing text.
                activityStockBinding.editTextHeaderVendor.addTextChangedListener(vendorWatcher)
                activityStockBinding.editTextHeaderUnit.requestFocus()

                if (activityStockBinding.editTextHeaderUnit.text
                        .length > 0
                ) activityStockBinding.editTextHeaderUnit.setSelection(activityStockBinding.editTextHeaderUnit.text
                    .length)
            }
        })

        if (preferences.getString("themeSelectedColor", "") == AllFunction.themeColor) {
            activityStockBinding.textViewHeaderVendor.setTextColor(resources.getColor(R.color.black))
            activityStockBinding.textViewHeaderUnit.setTextColor(resources.getColor(R.color.black))
            activityStockBinding.textViewHeaderBuyPrice.setTextColor(resources.getColor(R.color.black))
        }
        activityStockBinding.tvNewVendor.visibility = View.GONE
    }

    /**
     * Writes one tax record linking the named tax to the document whose pk is
     * gettasklineToesti_po, then appends the record's pk to the tax's list of used records and to
     * the document's list. saveStock passes empty strings for itemPk and pk.
     */
    fun saveLineTax(
        dbAdapter: LocalRepository,
        taxNames: String?,
        gettasklineToesti_po: String,
        itemPk: String?,
        pk: String?
    ) {
        val taxDetail =
            dbAdapter.legacyHelper.getTaxesByName(
                taxNames,
                preferences.getString(AppKeys.COMPANYKEY, "1")!!
            )

        // Only the first tax matching the name in the current company is used; an empty result
        // makes get(0) throw.
        val tempNameId = taxDetail.get(0).pk
        //PERCENTAGE
        val tempPercentage = if (taxDetail.get(0).percentagedec != null) taxDetail.get(
            0
        ).percentagedec!! else 0.0
        // TAXTOUSEDTAX
        var taxToUsedTax = taxDetail.get(0).taxtousedtax
        var taxAccessToken = taxDetail.get(0).extra2
        var percentage = taxDetail.get(0).percentage
        // The tax type comes from inclusiveSelected, the same as in addTaxes, not from the tax
        // record.
        var taxType = if (this.inclusiveSelected) "2" else "1"

        // The UTAX- pk is what gets appended to both used-tax lists below.
        val randomNumberUTax = "UTAX-" + UUID.randomUUID()

        val createdDate = java.util.Calendar.getInstance().timeInMillis.toString()

        // The record carries the company, the document pk, the tax pk, its rate, name, percentage
        // field and type, and the current user, whose id must parse as an integer.
        dbAdapter.saveTaxRecord(
            randomNumberUTax, "",
            preferences.getString(AppKeys.COMPANYKEY, "1"),
            pk,
            "",
            itemPk,
            gettasklineToesti_po,
            tempNameId,
            tempPercentage,
            taxNames,
            percentage,
            taxType,
            "",
            createdDate,
            preferences.getString("current_user_id", "0")!!.toInt(),
            java.util.Calendar.getInstance().timeInMillis,
            java.util.Calendar.getInstance().timeInMillis.toString(),
            0,
            false,
            taxAccessToken,
            "",
            0L,
            0L,
            0.0,
            0.0
        )

        // The lists are JSON arrays of pks: '["UTAX-a"]' becomes '["UTAX-a","UTAX-b"]', an empty
        // or null list starts a new array, and text that does not parse is replaced by "".
        var finalTaxToUsedTax = ""

        // This first pass updates the tax record's own list.
        if (taxToUsedTax == null || taxToUsedTax == "") {
            val jsArray = JSONArray()
            jsArray.put(randomNumberUTax)

            finalTaxToUsedTax = jsArray.toString()
        } else {
            try {
                val jsArray = JSONArray(taxToUsedTax)
                jsArray.put(randomNumberUTax)

                finalTaxToUsedTax = jsArray.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                finalTaxToUsedTax = ""
            }
        }

        dbAdapter.updateTaxName(tempNameId, finalTaxToUsedTax)

        // the document's own list of used taxes gets the new record too
        if (gettasklineToesti_po != "") {
            // The same variable is reused for the document's list; a document that cannot be found
            // gives null, so a new one-element array is written.
            taxToUsedTax = if (this.documentType == 1) dbAdapter.getEstimate(gettasklineToesti_po)?.estimateToUsedTax
                else dbAdapter.getInvoiceByPk(gettasklineToesti_po)?.invoiceToUsedTax
        }

        // The same append rule as for the tax's list applies to the document's list.
        if (taxToUsedTax == null || taxToUsedTax == "") {
            val jsArray = JSONArray()
            jsArray.put(randomNumberUTax)

            finalTaxToUsedTax = jsArray.toString()
        } else {
            try {
                val jsArray = JSONArray(taxToUsedTax)
                jsArray.put(randomNumberUTax)

                finalTaxToUsedTax = jsArray.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                finalTaxToUsedTax = ""
            }
        }

        // Purchase-order documents are updated through updateHistoryTime; bills are updated with
        // direct SQL that sets the list, a new modification time and sync_date 0.
        if (gettasklineToesti_po != "" && this.documentType == 1) {
            dbAdapter.updateHistoryTime(
                gettasklineToesti_po,
                finalTaxToUsedTax,
                false,
                0L,
                0L
            )
        } else if (gettasklineToesti_po != "") {
            // The SQL uses bound parameters for the list, the time and the document pk.
            dbAdapter.writableDb.execSQL("UPDATE invoiceinfo SET invoicetousedtax=?, modificationdate=?, sync_date=0 WHERE pk=?",
                arrayOf<Any?>(finalTaxToUsedTax, Calendar.getInstance().timeInMillis, gettasklineToesti_po))
        }
    }

    /**
     * Shows a message with an empty title and an OK button taken from preferences.
     */
    fun showAlert(text: String?) {
        allFunction.showAlertDialog(
            this@StockActivity,
            "",
            text,
            preferences.getString("OkeyKey", "OK"),
            "no",
            false,
            false,
            "no",
            ErrorDialogListener(),
            null,
            null,
            false
        )
    }

    /**
     * Only closes the message dialog.
     */
    internal class ErrorDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, id: Int) {
            dialog.cancel()
        }
    }

    /**
     * Validates the entry form, appends the entry as a new row with its taxed amount, records a
     * typed vendor name for later creation, and resets the form.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.imageViewAdd) {
            // The checks run in the order quantity, buy price, vendor; the first empty field gets
            // focus and an alert, and no row is added.
            if (activityStockBinding.editTextHeaderUnit.text.toString().trim { it <= ' ' }.equals("", true)) {
                activityStockBinding.editTextHeaderUnit.requestFocus()
                if (activityStockBinding.editTextHeaderUnit.text.length > 0) {
                    activityStockBinding.editTextHeaderUnit.setSelection(activityStockBinding.editTextHeaderUnit.text.length)
                }
                showAlert(preferences.getString("EmptyQtyKey", "Please enter quantity."))
                return
            }
            if (activityStockBinding.editTextHeaderBuyPrice.text.toString().trim { it <= ' ' }.equals("", true)) {
                activityStockBinding.editTextHeaderBuyPrice.requestFocus()
                showAlert(preferences.getString("EmptyBuyPriceKey", "Please enter buy price."))
                return
            }
            if (activityStockBinding.editTextHeaderVendor.text.toString().trim { it <= ' ' }.equals("", true)) {
                activityStockBinding.editTextHeaderVendor.requestFocus()
                showAlert(preferences.getString("SelectSupplierKey", "Select Vendor"))
                return
            }

            // The raw trimmed text is stored for quantity and price; saveStock parses it again
            // when writing.
            val hashMap = HashMap<String, String>()
            hashMap["QUANTITY"] = activityStockBinding.editTextHeaderUnit.text.toString().trim { it <= ' ' }
            hashMap["UNITCOST"] = activityStockBinding.editTextHeaderBuyPrice.text.toString().trim { it <= ' ' }
            // Empty PPK and EPK mark the row as new for saveStock.
            hashMap["PPK"] = ""
            hashMap["EPK"] = ""
            hashMap["PEOPLEPK"] = selectedPeoplePk
            hashMap["NAME"] = activityStockBinding.editTextHeaderVendor.text.toString()
            val quantity = AllFunction.parseLocaleNumber(
                Locale(this.thirdPart, this.secondPart),
                activityStockBinding.editTextHeaderUnit.text.toString().trim()
            )
            // AMOUNT is quantity × price with taxes applied; for example 4 and 25.0 with one
            // exclusive 10% tax give 110.0.
            hashMap["AMOUNT"] = addTaxes(
                quantity,
                AllFunction.parseLocaleNumber(
                    Locale(this.thirdPart, this.secondPart),
                    activityStockBinding.editTextHeaderBuyPrice.text.toString().trim()
                )
            ).toString()

            // a typed vendor that is not in the list becomes a new contact on save
            if (selectedPeoplePk.equals("", true)) {
                // A name is recorded only once per exact spelling, so two rows typed as "Blue
                // Farm" share one pending contact.
                if (!newPeopleNames.containsValue(activityStockBinding.editTextHeaderVendor.text.toString())) {
                    // Each map gets its own random key for the same name; saveStock later looks up
                    // the name in newPeoplePks to find the contact pk.
                    newPeopleNames["PEO-" + UUID.randomUUID()] = activityStockBinding.editTextHeaderVendor.text.toString()
                    newPeoplePks["PEO-" + UUID.randomUUID()] = activityStockBinding.editTextHeaderVendor.text.toString()
                }
            }

            // Clearing the vendor text also runs vendorWatcher, and the pk is then cleared
            // explicitly as well.
            addedItems.add(hashMap)
            itemAdapter!!.notifyDataSetChanged()
            activityStockBinding.editTextHeaderUnit.setText("")
            activityStockBinding.editTextHeaderBuyPrice.setText("")
            activityStockBinding.editTextHeaderVendor.setText("")
            activityStockBinding.tvNewVendor.visibility = View.GONE
            selectedPeoplePk = ""
            activityStockBinding.vendorList.visibility = View.GONE
            activityStockBinding.stockRecyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Sizes the window as a dimmed floating dialog on tablets for one package, then inflates the
     * binding and calls init, which depends on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The package name is compared ignoring case; other packages and phones keep the normal
        // full-screen layout.
        if (packageName.equals("com.evdedor.posandroid", ignoreCase = true) && AllFunction.isTablet(this)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )
            val metrics = DisplayMetrics()
            // this method puts the device's dimensions in the metrics object.
            windowManager.defaultDisplay.getMetrics(metrics)

            // On a 1600 × 2560 screen the dialog becomes 800 wide and 1920 high.
            val height = metrics.heightPixels
            val width = metrics.widthPixels

            // Set dialog transparency
            val params = window.attributes
            params.alpha = 1.0f
            params.dimAmount = 0.5f

            // Set dialog dimensions: three quarters of the screen height, half of its width
            params.height = height - (height / 4)
            params.width = width - (width / 2)
            dialogWidth = params.width

            // Move dialog up based on status bar height
            var statusBarHeight = AllFunction.statusBarHeight(this)
            // Half of the status bar height is used: a 48-pixel bar gives y = -24.
            statusBarHeight /= 2
            params.y = -statusBarHeight
            window.attributes = params
            window.setLayout(params.width, params.height)
        }

        // The binding must exist before init, since init reads and writes its views.
        activityStockBinding = ActivityStockBinding.inflate(layoutInflater)
        setContentView(activityStockBinding.root)

        init()
    }

    /**
     * Shows the done action; with the stored theme colour, its icon and the up arrow are tinted
     * black.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.main, menu)
        menu.findItem(R.id.action_done).setVisible(true)

        if (preferences.getString("themeSelectedColor", "") == AllFunction.themeColor) {
            val blackColor = AppCompatResources.getColorStateList(this@StockActivity, R.color.black)

            MenuItemCompat.setIconTintList(menu.findItem(R.id.action_done), blackColor)

            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
        return true
    }

    /**
     * Home goes back; done saves only when the plan and trial checks pass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        } else if (id == R.id.action_done) {
            // Saving proceeds when a contact plan is active, the trial was not taken, or a
            // subscription exists, and then only if a purchase was found, the trial was taken, or
            // a subscription exists; a user who never took the trial and has no purchase gets the
            // trial prompt, and anyone failing the first check gets the plan limit dialog.
            if (AllFunction.hasActivePlan(this, 0, 0, "contact") ||
                !preferences.getBoolean("trial_taken", false) ||
                AllFunction.isSubscribed()
            ) {
                if (preferences.getBoolean("purchase_found", false) ||
                    preferences.getBoolean("trial_taken", false) ||
                    AllFunction.isSubscribed()
                ) {
                    saveStock()
                } else {
                    // The prompt label is the PeoplesKey text without its last character, in lower
                    // case: "Contacts" becomes "contact".
                    val label = preferences.getString("PeoplesKey", "Contacts")?.let {
                        preferences.getString("PeoplesKey", "Contacts")?.length?.minus(1)
                            ?.let { length ->
                                it.substring(0, length).lowercase(
                                    Locale.ROOT
                                )
                            }
                    }
                    showTrialPrompt(label ?: "")
                }
            } else {
                showPlanLimitDialog()
            }
        }
        return true
    }

}

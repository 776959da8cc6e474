/*
 * Turns tax rows from LocalRepository into TaxRecord lists. loadTaxes chooses a query by flag.
 * When usedTaxIds holds a JSON array of ids and the flag is not TaxActivity, it runs two passes
 * over the rows: the first adds a record built from each matching used tax, and the second adds
 * the plain tax only for rows with no match. Otherwise every row is copied with zero totals. The
 * fields taxes, currentTax and matched act as scratch state, and taxes is reset at the start of
 * each call.
 */
package com.evdedor.classes

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.db.LocalRepository
import constants.AppConstants
import com.evdedor.db.model.TableTaxInfo
import org.json.JSONArray

/**
 * Builds TaxRecord lists from tax rows, optionally replacing taxes that have a stored used-tax
 * record.
 */
open class TaxDetailStore{

    /**
     * Returned directly to the caller and replaced with a new list on the next call.
     */
    private var taxes = ArrayList<TaxRecord>()
    private lateinit var currentTax: TaxRecord
    private val tag = "Get_TaxDetail"
    lateinit var preferences : SharedPreferences
    /**
     * Reset to false for every row in both passes; only the second pass acts on it.
     */
    private var matched = false

    fun loadTaxes(activity: Activity, flag: String, paramData: String?, type1String: String?): ArrayList<TaxRecord> {
        // For most flags usedTaxIds starts as type1String, and the COMPANY branch blanks it.
        var usedTaxIds = type1String
        try {
            preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            taxes = ArrayList()
            val localRepository = LocalRepository(activity)
            localRepository.ensureInitialized()
            // For an unlisted flag the type comes from the taxPreferenceKey preference, with "1"
            // when it is absent.
            val model: List<TableTaxInfo> = when (flag) {
                "TaxActivity" -> localRepository.getTaxesByKey(paramData, type1String)
                "WITHOUT_GROUP_ALL" -> localRepository.getTaxesSorted(paramData)
                "ALL" -> localRepository.getTaxesByUser()
                "BOTH" -> localRepository.taxes
                "WITHOUT_GROUP" -> localRepository.getTaxesByCompany(paramData)
                "COMPANY" -> {
                    when (type1String) {
                        "1", "2" -> {
                            // The COMPANY type is a number, so usedTaxIds is cleared here and for
                            // any other type to keep it from being parsed as a JSON array below.
                            val companyTaxes = localRepository.getTaxesByType(paramData, Integer.parseInt(type1String))
                            // The type value is not a list of used taxes
                            usedTaxIds = ""
                            companyTaxes
                        }
                        else -> {
                            usedTaxIds = ""
                            // Any COMPANY type other than "1" or "2", including null, queries type
                            // 0.
                            localRepository.getTaxesByType(paramData, 0)
                        }
                    }
                }
                else -> localRepository.getTaxesByKey(paramData, preferences.getString(AppConstants.taxPreferenceKey, "1"))
            }

            // Additional taxes logic (used taxes)
            if (usedTaxIds != null && usedTaxIds != "" && flag != "TaxActivity") {
                // Text that is not a JSON array throws here. For example "5" raises a
                // JSONException, the catch empties taxes, and the method returns no taxes.
                val ojb = JSONArray(usedTaxIds)
                // This first pass adds a used-tax entry for every tax whose link contains one of
                // the ids. The second pass below adds only the taxes without a match.
                if (model.isNotEmpty()) {
                    for (i in model.indices) {
                        matched = false
                        if (model[i].taxtousedtax != null && model[i].taxtousedtax != "") {
                            for (j in 0 until ojb.length()) {
                                // Matching uses contains on the raw taxtousedtax text, so id 4 is
                                // also found in a link that holds 14.
                                if (model[i].taxtousedtax!!.contains(ojb.get(j).toString())) {
                                    // Only the first used-tax row is read. An empty lookup throws
                                    // IndexOutOfBounds, which the catch turns into an empty
                                    // result.
                                    val usedTaxModel = localRepository.getUsedTaxes(ojb.get(j).toString())
                                    // The record is keyed by the used tax's usedtaxtotax and has
                                    // type "0". The used tax's type goes into taxRule, its extra1
                                    // into extra2 (which TaxRecord parses for tax1–tax3 keys), and
                                    // its two totals are carried over.
                                    currentTax = TaxRecord(
                                        usedTaxModel[0].usedtaxtotax,
                                        "1",
                                        "1",
                                        usedTaxModel[0].percentagedec.toString(),
                                        usedTaxModel[0].name,
                                        "0",
                                        usedTaxModel[0].type,
                                        usedTaxModel[0].created_date.toString(),
                                        usedTaxModel[0].extra1,
                                        usedTaxModel[0].extra3,
                                        usedTaxModel[0].totalTaxAmount,
                                        usedTaxModel[0].totalOnTaxAmount
                                    )
                                    taxes.add(currentTax)
                                    // A row that matches several ids adds one record per id.
                                    matched = true
                                }
                            }
                        } else {
                            matched = false
                        }
                    }
                }
                if (model.isNotEmpty()) {
                    for (i in model.indices) {
                        matched = false
                        if (model[i].taxtousedtax != null && model[i].taxtousedtax != "") {
                            for (j in 0 until ojb.length()) {
                                if (model[i].taxtousedtax!!.contains(ojb.get(j).toString())) {
                                    val usedTaxModel = localRepository.getUsedTaxes(ojb.get(j).toString())
                                    currentTax = TaxRecord(
                                        model[i].taxtousedtax,
                                        "1",
                                        "1",
                                        model[i].percentagedec.toString(),
                                        model[i].name,
                                        "0",
                                        usedTaxModel[0].type,
                                        usedTaxModel[0].created_date.toString(),
                                        usedTaxModel[0].extra1,
                                        usedTaxModel[0].extra3,
                                        usedTaxModel[0].totalTaxAmount,
                                        usedTaxModel[0].totalOnTaxAmount
                                    )
                                    // In this pass a match only sets matched, which keeps the row
                                    // out of the plain record added below.
                                    matched = true
                                }
                            }
                        } else {
                            matched = false
                        }
                        // Rows with a null or empty taxtousedtax also land here. All used-tax
                        // records therefore come first in the list, followed by the plain taxes.
                        if (!matched) {
                            // For plain taxes the percentage column fills type, extra1 fills
                            // taxRule, and both totals are 0.0.
                            currentTax = TaxRecord(
                                model[i].pk,
                                model[i].ent.toString(),
                                model[i].opt.toString(),
                                model[i].percentagedec.toString(),
                                model[i].name,
                                model[i].percentage,
                                model[i].extra1,
                                model[i].createdDate.toString(),
                                model[i].extra2,
                                model[i].extra3,
                                0.0,
                                0.0
                            )
                            taxes.add(currentTax)
                            matched = false
                        }
                    }
                }
            } else {
                // Reached when there are no ids, when COMPANY blanked them, or when the flag is
                // TaxActivity; each row is copied one to one.
                if (model.isNotEmpty()) {
                    for (i in model.indices) {
                        currentTax = TaxRecord(
                            model[i].pk,
                            model[i].ent.toString(),
                            model[i].opt.toString(),
                            model[i].percentagedec.toString(),
                            model[i].name,
                            model[i].percentage,
                            model[i].extra1,
                            model[i].createdDate.toString(),
                            model[i].extra2,
                            model[i].extra3,
                            0.0,
                            0.0
                        )
                        taxes.add(currentTax)
                    }
                }
            }

            localRepository.clearCache()
        } catch (e: Exception) {
            Log.e(tag, "TaxDetailStore $e")
            // Any failure throws away the rows gathered so far, so the caller gets either the
            // complete list or an empty one.
            taxes = ArrayList()
        }

        return taxes
    }

}

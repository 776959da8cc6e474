/*
 * Turns a list of label/values maps into the SummaryReportData for one section. Each map becomes a
 * row, and the row judged to be the section's total is bolded, held back and appended last. Rows
 * that cannot be read are dropped silently, and a section left with no rows yields null. The total
 * labels are read from MI_Pref shared preferences on every row.
 */
package com.evdedor.Home

import android.content.Context
import androidx.lifecycle.ViewModel
import com.evdedor.Models.SummaryReportChildData
import com.evdedor.Models.SummaryReportData
import com.evdedor.classes.FabricCrashlytics
import java.io.Serializable

class SummaryReportBuilder : ViewModel(){
    /**
     * Each map needs a String under label and a String or ArrayList under values. For example,
     * with heaeder Sales, rows Gross Sale, Net and Total, and default preferences, the result is
     * Net, Total, Gross Sale, with Gross Sale bold.
     */
    fun buildSummaryReport(
        heaeder: String,
        values: ArrayList<Map<String, Any?>>,
        isTotal: Boolean = false,
        isExpense: Boolean = false
    ): SummaryReportData? {
        var summaryReportData: SummaryReportData? = null
        val summaryReportChildDataList = ArrayList<SummaryReportChildData>()
        var totalSummeryData: SummaryReportChildData? = null
        for (eachValue in values) {
            // Any exception while reading one map, such as a missing label or a values entry of
            // another type, skips only that map.
            try {
                /*
         * Add check :- all data's must be having count values
         * */
                var listData = eachValue["values"]
                val strHeader = eachValue["label"] as String
                // For expense sections, an empty values list drops the row, and a null or non-list
                // value throws, so that row is skipped.
                if (isExpense && listData !is String) {
                    listData = listData as ArrayList<*>
                    if (listData.isEmpty()) {
                        continue
                    }
                }
                val childValues: Serializable =
                    if (listData is String) listData else listData as ArrayList<*>
                var summaryReportChildData =
                    SummaryReportChildData(
                        strHeader,
                        childValues
                    )
                // With isTotal set, a row labelled Total in any case is bolded here even if it is
                // not chosen as the total row below.
                if (isTotal && summaryReportChildData.header.equals(
                        "Total", true
                    )
                ) {
                    summaryReportChildData.isBold = 1
                }
                var isTotalOrSaleData = false
                val preferences = FabricCrashlytics.appContext?.getSharedPreferences(
                    "MI_Pref",
                    Context.MODE_PRIVATE
                )
                // Under the sales header only the gross sale row counts as the total, so a Total
                // row stays in place. If appContext is null, the !! throws and every row is
                // skipped.
                if (heaeder == preferences?.getString("SalesKey", "Sales")!!) {
                    if (strHeader == preferences.getString("GrossSaleTitleKey", "Gross Sale")!!) {
                        isTotalOrSaleData = true
                    }
                } else if (strHeader.equals("Total", true)) {
                    isTotalOrSaleData = true
                } else if (strHeader.equals(
                        FabricCrashlytics.appContext?.getSharedPreferences(
                            "MI_Pref",
                            Context.MODE_PRIVATE
                        )
                            ?.getString("TotalKey", "Total"), true
                    )
                ) {
                    isTotalOrSaleData = true
                }

                // If true, make its text bold
                if (isTotalOrSaleData) {
                    // Only the last matching row is kept; an earlier match is replaced and does
                    // not appear in the result.
                    summaryReportChildData.isBold = 1

                    // Set our data into the last of the list
                    totalSummeryData = summaryReportChildData
                } else {
                    // Add all child data to the report
                    summaryReportChildDataList.add(summaryReportChildData)
                }
            } catch (e: Exception) {
                // do nothing
            }
        }

        // Put the total row at the end of the list
        if (totalSummeryData != null) summaryReportChildDataList.add(totalSummeryData)

        // If a report have no data than simply don't show
        if (summaryReportChildDataList.isEmpty()) return null

        // Add our required values
        summaryReportData = SummaryReportData(
            heaeder,
            value = summaryReportChildDataList
        )
        return summaryReportData
    }
}

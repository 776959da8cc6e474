/*
 * Labels chart axis positions with dates. Each axis value is used as an index into a list of
 * epoch-millisecond timestamps. The filter name and number then choose the label style: full
 * dates, month and year, quarters, or the year alone.
 */
package app.billing

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

class DateAxisValueFormatter(
    private val entryDateList: ArrayList<Long>,
    private val barChartFilterName: String,
    private val barChartFilterNo: String
) : com.github.mikephil.charting.formatter.ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // Rounding combined with the truncation check below labels only values whose fraction is
        // under one half. For example, 2.3 rounds and truncates to 2 and shows entry 2, while 2.7
        // rounds to 3 but truncates to 2 and gets an empty label.
        val index = value.roundToInt()
        if (index < 0 || index >= entryDateList.size) return ""

        // Only label when the index matches the truncated value
        return if (index == value.toInt()) {
            when {
                barChartFilterName == "Day" || barChartFilterName == "Week" -> {
                    // Each call builds a new formatter that uses the device's default locale and
                    // time zone.
                    val sdfn = SimpleDateFormat("MMM dd, yyyy")
                    sdfn.format(Date(entryDateList[index]))
                }
                barChartFilterName == "Month" && barChartFilterNo == "1" -> {
                    val sdf = SimpleDateFormat("MMM yyyy")
                    sdf.format(Date(entryDateList[index]))
                }
                barChartFilterName == "Month" && barChartFilterNo == "3" -> {

                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = entryDateList[index]
                    val month = calendar[Calendar.MONTH]
                    val year = calendar[Calendar.YEAR]
                    // Calendar months are zero-based, so 0..2 is January to March; month 4 gives
                    // "Q2-" followed by the year.
                    when (month) {
                        in 0..2 -> "Q1-$year"
                        in 3..5 -> "Q2-$year"
                        in 6..8 -> "Q3-$year"
                        else -> "Q4-$year"
                    }


                }
                else -> {
                    // Every other combination, including "Month" with a number other than 1 or 3,
                    // falls back to a year-only label.
                    val sdf = SimpleDateFormat("yyyy")
                    sdf.format(Date(entryDateList[index]))

                }
            }
        } else {
            ""
        }
    }
}

/*
 * Gives data classes shared helpers: null-tolerant conversions between numbers and text, SQL
 * conditions for date filters picked by menu label, financial year bounds from the company's start
 * month, and a next-number generator for codes ending in digits. The constructor fetches the Room
 * database and the "MI_Pref" preferences once. The financial year methods read the company id from
 * those preferences and ask the company DAO for the start month. buildDateFilterSql calls
 * quarterRange and both financial year methods and splices their results into SQLite date
 * expressions.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences
import com.evdedor.classes.AllFunction
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.db.AppDatabase
import com.evdedor.miandroid.R
import constants.AppConstants
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Subclasses reach database and prefs as protected members and may override getFinancialYearStart,
 * which buildDateFilterSql calls for both financial year filters.
 */
open class AppQueryHelper(context: Context) {
    private val context: Context
    protected val database: AppDatabase?
    protected val prefs: SharedPreferences

    init {
        this.context = context
        // The !! throws NullPointerException if FabricCrashlytics.getInstance() returns null.
        // database itself may still be null, and the financial year methods then treat the company
        // list as empty.
        database = FabricCrashlytics.getInstance()!!.roomDatabase
        // PREF_COMPANY_ID is read from these private preferences, with "1" as the default.
        prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    }

    /**
     * Null, empty and the literal text "null" map to zero. Any other text goes to toInt, which
     * throws NumberFormatException unless it is a plain integer; for example " 7" and "7.5" both
     * throw.
     */
    fun toIntOrZero(value: String?): Int {
        return if (value == null || value.length == 0 || value == "null") 0 else value.toInt()
    }

    /**
     * Same rule as toIntOrZero: "3.5" gives 3.5, and "abc" throws NumberFormatException.
     */
    fun toDoubleOrZero(value: String?): Double {
        return if (value == null || value.length == 0 || value == "null") 0.0 else value.toDouble()
    }

    /**
     * Same rule; "3000000000", beyond Int range, still parses here.
     */
    fun toLongOrZero(value: String?): Long {
        return if (value == null || value.length == 0 || value == "null") 0 else value.toLong()
    }

    /**
     * Null becomes "0" rather than the text "null"; formatLong and formatDouble do the same with
     * "0" and "0.0".
     */
    fun formatInt(value: Int?): String {
        return if (value == null) "0" else value.toString()
    }

    fun formatLong(value: Long?): String {
        return if (value == null) "0" else value.toString()
    }

    fun formatDouble(value: Double?): String {
        return if (value == null) "0.0" else value.toString()
    }

    /**
     * Returns a SQLite condition, without WHERE, matching rows whose columnName holds an epoch
     * time in milliseconds that falls in the chosen period. dateFilter is compared, ignoring case,
     * with the localized menu labels; the All label and any unmatched label yield an empty string.
     * Dates become local 'YYYY-MM-DD' text, which sorts chronologically, so each BETWEEN includes
     * both end days. columnName is spliced in as given, and from and to are read only by the date
     * range branch.
     */
    fun buildDateFilterSql(dateFilter: String, columnName: String, from: String, to: String): String {
        var filterCriteria = ""

        if (dateFilter.equals(context.resources.getString(R.string.menu_today), ignoreCase = true)) {
            // Dividing by 1000 turns milliseconds into the seconds that 'unixepoch' expects.
            filterCriteria = "strftime('%Y-%m-%d', $columnName / 1000, 'unixepoch','localtime') = date('now', 'localtime')"
        } else if (dateFilter.equals(context.resources.getString(R.string.menu_thisyear), ignoreCase = true)) {
            // Runs from the start of this year to the day before next year starts, which is the
            // year's last day.
            filterCriteria =
                "strftime('%Y-%m-%d', $columnName / 1000, 'unixepoch','localtime') between date('now', 'localtime', 'start of year') and date('now', 'localtime','start of year','+1 year','-1 day')"
        } else if (dateFilter.equals(context.resources.getString(R.string.menu_lastyear), ignoreCase = true)) {
            // Runs from the start of the previous year to the day before this year started.
            filterCriteria =
                "strftime('%Y-%m-%d', $columnName / 1000, 'unixepoch','localtime') between date('now', 'localtime','start of year','-1 year') and date('now', 'localtime', 'start of year','-1 day')"
        } else if (dateFilter.equals(context.resources.getString(R.string.menu_thismonth), ignoreCase = true)) {
            filterCriteria =
                "strftime('%Y-%m-%d', $columnName / 1000, 'unixepoch','localtime') between date('now', 'localtime', 'start of month') and date('now', 'localtime','start of month','+1 month','-1 day')"
        } else if (dateFilter.equals(context.resources.getString(R.string.menu_lastmonth), ignoreCase = true)) {
            // Runs from the first of the previous month to the day before this month began; in
            // March this is February 1 to February's last day.
            filterCriteria =
                "strftime('%Y-%m-%d', $columnName / 1000, 'unixepoch','localtime') between date('now', 'localtime','start of month','-1 month') and date('now', 'localtime', 'start of month','-1 day')"
        } else if (dateFilter.equals(context.resources.getString(R.string.menu_pastsizmonths), ignoreCase = true)) {
            // Runs from six months before the first of this month through today; in August this is
            // February 1 to today.
            filterCriteria =
                "strftime('%Y-%m-%d', $columnName / 1000, 'unixepoch','localtime') between date('now', 'localtime', 'start of month','-6 month') and date('now', 'localtime')"
        } else if (dateFilter.equals(context.resources.getString(R.string.menu_thisquarter), ignoreCase = true)) {
            // quarterRange gives [first month, last month, quarter number]; in May it gives [4, 6,
            // 2].
            val currentQuarterDates = quarterRange
            val startMonth = currentQuarterDates[0]
            val endMonth = currentQuarterDates[1]
            val changeQuarter = currentQuarterDates[2]
            // The CASE yields the quarter number when the row's month lies in the current quarter,
            // and NULL otherwise. The number is 1 to 4 and never zero, so it reads as true, while
            // NULL fails the row. The second test limits matches to this calendar year. In May
            // this reads BETWEEN 4 AND 6 THEN 2.
            filterCriteria = "CASE WHEN cast(strftime('%m',  " + columnName +
                    " / 1000, 'unixepoch','localtime') as integer) BETWEEN " +
                    startMonth + " AND " + endMonth + " THEN " + changeQuarter +
                    " END and strftime('%Y-%m-%d',  " + columnName +
                    " / 1000, 'unixepoch','localtime') between date('now', 'localtime', 'start of year') and date('now', 'localtime','start of year','+1 year','-1 day')"
        } else if (dateFilter.equals(context.resources.getString(R.string.menu_lastquarter), ignoreCase = true)) {
            // The previous quarter is worked out in Java: (month + 2) / 3 maps months 1 to 3 onto
            // 1 and months 10 to 12 onto 4, so May gives 7 / 3 = 2.
            val cal = Calendar.getInstance()
            val get = cal.get(Calendar.MONTH) + 1
            val currentQuarter = (get + 2) / 3
            // The output matches the 'YYYY-MM-DD' text that strftime produces for the column, so
            // the two compare as strings.
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            // In quarter 1 the previous quarter is October through December of last year, so the
            // year moves back before the months are set.
            if (currentQuarter == 1) { // if last quarter was 4
                cal.add(Calendar.YEAR, -1) // back 1 year
                cal.set(Calendar.MONTH, Calendar.OCTOBER)
                cal.set(Calendar.DAY_OF_MONTH, 1)
                val startDate = dateFormat.format(cal.time)
                cal.set(Calendar.MONTH, Calendar.DECEMBER)
                cal.set(Calendar.DATE, 31)
                val endDate = dateFormat.format(cal.time)
                filterCriteria =
                    "strftime('%Y-%m-%d', " + columnName + " / 1000,'unixepoch','localtime') between Date('" + startDate + "') AND DATE('" + endDate + "')"
            } else if (currentQuarter == 2) {
                // In quarter 2 the bounds are January 1 and March 31 of this year; quarters 3 and
                // 4 use the quarter before them in the same way.
                cal.set(Calendar.MONTH, Calendar.JANUARY)
                cal.set(Calendar.DAY_OF_MONTH, 1)
                val startDate = dateFormat.format(cal.time)
                cal.set(Calendar.MONTH, Calendar.MARCH)
                cal.set(Calendar.DATE, 31)
                val endDate = dateFormat.format(cal.time)
                filterCriteria =
                    "strftime('%Y-%m-%d', " + columnName + " / 1000,'unixepoch','localtime') between Date('" + startDate + "') AND DATE('" + endDate + "')"
            } else if (currentQuarter == 3) {
                cal.set(Calendar.MONTH, Calendar.APRIL)
                cal.set(Calendar.DAY_OF_MONTH, 1)
                val startDate = dateFormat.format(cal.time)
                cal.set(Calendar.MONTH, Calendar.JUNE)
                cal.set(Calendar.DATE, 30)
                val endDate = dateFormat.format(cal.time)
                filterCriteria =
                    "strftime('%Y-%m-%d', " + columnName + " / 1000,'unixepoch','localtime') between Date('" + startDate + "') AND DATE('" + endDate + "')"
            } else if (currentQuarter == 4) {
                cal.set(Calendar.MONTH, Calendar.JULY)
                cal.set(Calendar.DAY_OF_MONTH, 1)
                val startDate = dateFormat.format(cal.time)
                cal.set(Calendar.MONTH, Calendar.SEPTEMBER)
                cal.set(Calendar.DATE, 30)
                val endDate = dateFormat.format(cal.time)
                filterCriteria =
                    "strftime('%Y-%m-%d', " + columnName + " / 1000,'unixepoch','localtime') between Date('" + startDate + "') AND DATE('" + endDate + "')"
            }
        } else if (dateFilter.equals(context.resources.getString(R.string.menu_thisfinancialyear), ignoreCase = true)) {
            // The label is passed as text, and the financial year methods only check whether it
            // equals the last-financial-year label, so this label selects the current year.
            val startDate = getFinancialYearStart(context.resources.getString(R.string.menu_thisfinancialyear))
            val endDate = getFinancialYearEnd(context.resources.getString(R.string.menu_thisfinancialyear))
            // If no company row is found, both bounds are empty strings; strftime then gives NULL
            // for them and no row matches.
            filterCriteria = "strftime('%Y-%m-%d',  $columnName / 1000, 'unixepoch','localtime')" +
                    " Between strftime('%Y-%m-%d','$startDate') and strftime('%Y-%m-%d','${endDate}')"
        } else if (dateFilter.equals(context.resources.getString(R.string.menu_lastfinancialyear), ignoreCase = true)) {
            val startDate = getFinancialYearStart(context.resources.getString(R.string.menu_lastfinancialyear))
            val endDate = getFinancialYearEnd(context.resources.getString(R.string.menu_lastfinancialyear))
            filterCriteria = "strftime('%Y-%m-%d',  $columnName / 1000, 'unixepoch','localtime')" +
                    " Between strftime('%Y-%m-%d','$startDate') and strftime('%Y-%m-%d','${endDate}')"
        } else if (dateFilter.equals(context.resources.getString(R.string.menu_thisweek), ignoreCase = true)) {
            val dayNo = AllFunction.getWeekStartDay()
            // Bounds are the week's first day (the dayNo weekday on or before today, found from six
            // days back) through six days after it; dayNo is a SQLite weekday number.
            filterCriteria = "strftime('%Y-%m-%d', " + columnName + " / 1000,'unixepoch','localtime') between date('now', 'localtime', 'start of day', '-6 day', 'weekday " + dayNo +
                    "') and date('now', 'localtime', 'start of day', '-6 day', 'weekday " + dayNo + "', '+6 day')"
        } else if (dateFilter.equals(context.resources.getString(R.string.menu_lastweek), ignoreCase = true)) {
            val weekStartDate = AllFunction.getWeekStartDay()
            // Uses the same week start as this week, moved back seven days, through the day before
            // this week began. date(...) yields the same 'YYYY-MM-DD' text as the strftime used
            // elsewhere.
            filterCriteria = "date( " + columnName + "/1000, 'unixepoch','localtime') " + "between date('now', 'localtime', 'start of day', '-6 day', 'weekday " + weekStartDate + "', '-7 day') and date('now', 'localtime', 'start of day', '-6 day', 'weekday " + weekStartDate + "','-1 day')"

        } else if (dateFilter.equals(context.resources.getString(R.string.menu_daterange), ignoreCase = true)) {
            // from and to are dd-MM-yyyy text; a time of day is appended and
            // AllFunction.dateToMillis turns each into milliseconds. Rows are compared as full
            // local 'YYYY-MM-DD HH:MM:SS' timestamps, so the time within the day counts in this
            // branch.
            filterCriteria = "strftime('%Y-%m-%d %H:%M:%S',  " + columnName + " / 1000, 'unixepoch','localtime')" +
                    " between strftime('%Y-%m-%d %H:%M:%S', " + AllFunction.dateToMillis((from + " 00:00:00"), "dd-MM-yyyy HH:mm:ss") + " / 1000, 'unixepoch','localtime') " +
                    "and strftime('%Y-%m-%d %H:%M:%S', " + AllFunction.dateToMillis((to + " 24:00:00"), "dd-MM-yyyy HH:mm:ss") + " / 1000, 'unixepoch','localtime')"
        } else if (dateFilter.equals(context.resources.getString(R.string.menu_last30days), ignoreCase = true)) {
            // Covers today minus 30 days through today, both inclusive, which is 31 calendar days.
            filterCriteria =
                "strftime('%Y-%m-%d', " + columnName + " / 1000, 'unixepoch', 'localtime') " +
                        "BETWEEN date('now', 'localtime', '-30 days') AND date('now', 'localtime')"

        } else if (dateFilter.equals(context.resources.getString(R.string.menu_last90days), ignoreCase = true)) {
            // Both ends are inclusive, so this spans 91 calendar days.
            filterCriteria =
                "strftime('%Y-%m-%d', " + columnName + " / 1000, 'unixepoch', 'localtime') " +
                        "BETWEEN date('now', 'localtime', '-90 days') AND date('now', 'localtime')"

        } else if (dateFilter.equals(context.resources.getString(R.string.menu_past12months), ignoreCase = true)) {
            // Runs from the same day twelve months ago through today.
            filterCriteria = "strftime('%Y-%m-%d', $columnName / 1000, 'unixepoch','localtime') between date('now', 'localtime','-12 month') and date('now', 'localtime')"
        } else if (dateFilter.equals(context.resources.getString(R.string.menu_all), ignoreCase = true)) {
            // Returns empty, as an unmatched label does.
            filterCriteria = ""
        }

        return filterCriteria
    }

    val quarterRange: IntArray
        get() {
            // Recomputed on every read from the current month; November gives (11 + 2) / 3 = 4 and
            // [10, 12, 4].
            val get = Calendar.getInstance().get(Calendar.MONTH) + 1
            val currentQuarter = (get + 2) / 3
            var startMonth = 0
            var endMonth = 0
            var changeQuarter = 0

            if (currentQuarter == 1) { // First quarter
                startMonth = 1
                endMonth = 3
                changeQuarter = 1
            } else if (currentQuarter == 2) { // Second quarter
                startMonth = 4
                endMonth = 6
                changeQuarter = 2
            } else if (currentQuarter == 3) { // Third quarter
                startMonth = 7
                endMonth = 9
                changeQuarter = 3
            } else { // Fourth quarter
                startMonth = 10
                endMonth = 12
                changeQuarter = 4
            }
            return intArrayOf(startMonth, endMonth, changeQuarter)
        }

    /**
     * Returns the first day of the current or previous financial year as 'YYYY-MM-DD'. It returns
     * an empty string when the DAO yields no rows or the database is null.
     */
    open fun getFinancialYearStart(whichYear: String): String {
        var preTime = ""
        val companyId = prefs.getString(AppConstants.PREF_COMPANY_ID, "1")
        // Only the first value is used, as the 1-based month in which the company's financial year
        // begins.
        val fincompanydata = database?.companyDao()?.getCompanyIds(companyId!!) ?: ArrayList<Int>()

        if (fincompanydata.size > 0) {
            // Padded to two digits so the text is a valid date part; 4 becomes "04".
            var fini_year = (fincompanydata[0] ?: 1).toString()
            if (fini_year.length == 1) {
                fini_year = "0$fini_year"
            }

            val today = Calendar.getInstance()
            val currentYear = today[Calendar.YEAR]
            val currentMonth = today[Calendar.MONTH]

            // Any label other than the last-financial-year one is treated as the current financial
            // year.
            if (whichYear.equals(context.resources.getString(R.string.menu_lastfinancialyear), ignoreCase = true)) {
                // Calendar.MONTH is 0-based, so it is shifted by one before comparing with the
                // 1-based start month.
                preTime = if (currentMonth + 1 >= fini_year.toInt()) {
                    "${(currentYear - 1)}-$fini_year-01"
                } else {
                    "${(currentYear - 2)}-$fini_year-01"
                }
            } else {
                // With start month 4, month 6 of year Y gives Y-04-01 and month 2 gives
                // (Y-1)-04-01. In the last-year branch each of these moves one year earlier.
                preTime = if (currentMonth + 1 >= fini_year.toInt()) {
                    "${currentYear.toString()}-${fini_year}-01"
                } else {
                    "${(currentYear - 1)}-$fini_year-01"
                }
            }
        }

        return preTime
    }

    /**
     * The end month is the month before the start month, with January wrapping to December; a
     * December end keeps the start's year, others fall in the year after it.
     */
    fun getFinancialYearEnd(whichYear: String): String {
        // Returns the last day of the current or previous financial year as 'YYYY-MM-DD', or empty
        // when no company row is found.
        var preTime = ""
        val companyId = prefs.getString(AppConstants.PREF_COMPANY_ID, "1")
        val fincompanydata = database?.companyDao()?.getCompanyIds(companyId!!) ?: ArrayList<Int>()

        if (fincompanydata.size > 0) {
            var fini_year = ""
            // A stored start of 4 gives end month "3", padded below to "03".
            if ((fincompanydata[0] ?: 1).toString().equals("1", ignoreCase = true)) fini_year = "12"
            else fini_year = (fincompanydata[0] - 1).toString()

            if (fini_year.length == 1) {
                fini_year = "0$fini_year"
            }

            val today = Calendar.getInstance()
            // The year defaults to next year because the year ends after its start month. A
            // December end, from a January start, stays in the same calendar year.
            var currentYear = today[Calendar.YEAR] + 1
            if (fini_year.equals("12", ignoreCase = true)) {
                currentYear = today[Calendar.YEAR]
            }
            // currentMonth is 0-based but is compared directly with the 1-based end month. Since
            // end = start - 1, currentMonth >= end holds exactly when the 1-based month has
            // reached the start month.
            val currentMonth = today[Calendar.MONTH]

            if (whichYear.equals(context.resources.getString(R.string.menu_lastfinancialyear), ignoreCase = true)) {
                // For a January-to-December year, the previous year ended on December 31 of last
                // calendar year.
                if (fini_year.equals("12", ignoreCase = true)) {
                    currentYear = today[Calendar.YEAR] - 1
                } else {
                    // With start 4 and end 3, month 5 of year Y (currentMonth 4) gives Y, so the
                    // previous year ended Y-03-31. Month 2 gives Y - 1.
                    if (currentMonth >= fini_year.toInt()) {
                        currentYear = currentYear - 1
                    } else {
                        currentYear = currentYear - 2
                    }
                }
                // September ends on day 30; other end months use their actual last day.
                if (fini_year == "09") {
                    preTime = "${(currentYear.toString())}-$fini_year-30"
                } else {
                    preTime = "${currentYear.toString()}-${fini_year}-${lastDayOfMonth(currentYear, fini_year.toInt())}"
                }
            } else {
                // With start 4, month 2 (currentMonth 1 < 3) gives Y-03-31 and month 5 gives
                // (Y+1)-03-31. A December end keeps this year.
                if (!fini_year.equals("12", ignoreCase = true) && currentMonth < fini_year.toInt()) {
                    currentYear = currentYear - 1
                }
                // lastDayOfMonth supplies the true month length, so a February end is 28 or 29
                // depending on the year.
                preTime = "${currentYear.toString()}-${fini_year}-${lastDayOfMonth(currentYear, fini_year.toInt())}"
            }
        }

        return preTime
    }

    private fun lastDayOfMonth(year: Int, month: Int): Int {
        // clear() drops today's date and time, so only year, month and day 1 are set. month - 1
        // converts to Calendar's 0-based months, and getActualMaximum then gives, for example, 29
        // for month 2 of a leap year.
        val cal = Calendar.getInstance()
        cal.clear()
        cal.set(year, month - 1, 1)
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    // Returns the number following largestNumber: the trailing digits are incremented keeping their width,
    // a trailing letter gets "1" appended instead.
    fun incrementNumber(largestNumber: String): String {
        // Traced examples: "INV009" keeps "INV", raises "009" to 10 and pads it back to three
        // digits, giving "INV010". "99" gives "100" as the width grows, "ABC" gives "ABC1", and an
        // empty string gives "0".
        var intIncr: Long
        var strCharsPrefix = ""
        var strPrefixDigits = ""
        var strDigits = ""
        var strIncrNo = ""
        var hasEndingString = false
        var isAllDigits = false
        val strLength: Int

        // Only a single digit counts as all digits here. Longer pure numbers go through the loop,
        // where digitsCount ends equal to the length.
        if (largestNumber.matches("\\d{1}".toRegex())) {
            isAllDigits = true
        }

        if (!isAllDigits) {
            var digitsCount = 0
            var hasNonDigits = false
            var j = largestNumber.length
            // Scans from the last character back. Digits seen before any other character collect
            // in strPrefixDigits as the trailing number. Everything from the first non-digit
            // leftwards, digits included, is rebuilt in strDigits as the prefix.
            while (j > 0) {
                if (largestNumber.substring(j - 1, j).matches("\\d{1}".toRegex())) {
                    if (!hasNonDigits && !hasEndingString) {
                        digitsCount += 1
                        strPrefixDigits = largestNumber.substring(j - 1, j) + strPrefixDigits
                    } else {
                        strDigits = largestNumber.substring(j - 1, j) + strDigits
                    }
                } else if (largestNumber.substring(j - 1, j).matches("^[a-zA-Z]*$".toRegex())) {
                    // A letter in the last position sets hasEndingString and appends "1" once; no
                    // number is added afterwards, so "A1B" returns "A1B1".
                    if (j == largestNumber.length) {
                        hasEndingString = true
                        strDigits = largestNumber.substring(j - 1, j) + strDigits + "1"
                    } else {
                        strDigits = largestNumber.substring(j - 1, j) + strDigits
                        hasNonDigits = true
                    }
                } else {
                    // Characters that are neither digits nor letters end the trailing number as a
                    // letter does, so "A-5" returns "A-6".
                    strDigits = largestNumber.substring(j - 1, j) + strDigits
                    hasNonDigits = true
                }
                j--
            }
            // A string made only of digits is incremented whole; otherwise only the trailing
            // digits are.
            if (digitsCount == largestNumber.length) {
                strIncrNo = largestNumber
                strCharsPrefix = ""
            } else {
                strIncrNo = strPrefixDigits
                strCharsPrefix = ""
            }
        } else strIncrNo = largestNumber
        strLength = strIncrNo.length

        if (strLength != 0) strCharsPrefix = largestNumber.substring(0, largestNumber.length - strLength)

        // If strIncrNo is empty, strPrefixDigits is empty too, so intIncr becomes 0.
        if (strIncrNo != "") intIncr = (strIncrNo.toLong() + 1)
        else if (strPrefixDigits.equals("", ignoreCase = true)) intIncr = 0
        else intIncr = (strPrefixDigits.toLong() + 1)

        val sbLeadingZeros = StringBuilder()
        // Pads with zeros back to the old width. The count is negative, so nothing is added, when
        // the number grows a digit, as 99 to 100 does.
        val leadingZerosCount: Int = strLength - intIncr.toString().length
        var k: Int = 0
        while (k < leadingZerosCount) {
            sbLeadingZeros.append("0")
            k++
        }
        var leadingZeros = ""
        if (sbLeadingZeros.length > 0) leadingZeros = sbLeadingZeros.toString()
        // strDigits still holds the prefix, so the result is prefix + zeros + number. With an
        // ending letter, it is returned as built in the loop.
        if (!hasEndingString) strDigits = strDigits + leadingZeros + intIncr

        return strDigits
    }
}

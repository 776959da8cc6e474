/*
 * Lists the company's time logs within the range, oldest first, with their project, notes and
 * hours. loadReport fills reportData's rows and a total duration, and putPdfData hands the log
 * count and that total to ReportGenerator's type 28 footer.
 */
package com.evdedor.Home

import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.evdedor.classes.AllFunction

/**
 * Time log report: each time log of the company within the range, with its project and hours.
 */
class TimeLogReportFragment : ReportFragment() {

    override fun webViewClient(): WebViewClient = PageFinishedWebViewClient(this)

    override fun chromeClient(): WebChromeClient = ConsoleLogChromeClient(this)

    override fun reportType() = "28"

    /** Type 28's footer: the count of time logs and their hours. */
    override fun putPdfData(data: HashMap<String, Any>, totals: HashMap<String, Any>, dates: HashMap<String, Any>) {
        data.putAll(mapOf("group_by_time_log" to "", "total_time_logs" to (reportData["rows"] as List<*>).size.toString(), "total_time_sum" to reportData["total"].toString()))
    }

    override fun loadReport() {
        setTitle("Timelogreportkey", "Time Log Report")
        // entrydate is in milliseconds, hence the division by 1000 before date(). The seconds
        // become fractional hours: 5400 seconds gives 1.5.
        val rows = rows("SELECT date(t.entrydate / 1000, 'unixepoch', 'localtime') AS date, IFNULL(j.projectname, '') AS project, IFNULL(t.notes, '') AS notes, CAST(IFNULL(t.second, 0) AS REAL) / 3600 AS hours FROM timeloginfo t LEFT JOIN projectinfo j ON j.pk = t.timelogtoproject WHERE t.timelogtocompany = ? AND IFNULL(t.isdeleted, 0) = 0 AND t.entrydate BETWEEN ? AND ? ORDER BY t.entrydate", companyPk(), fromDate(), toDate())
        reportData["rows"] = rows
        // The total is summed while hours are still numbers, because sum skips anything else. It
        // is then turned back into whole seconds for formatDuration: 1.5 hours gives 5400.
        reportData["total"] = AllFunction.formatDuration(Math.round(sum(rows, "hours") * 3600))
        // Each row's hours become duration strings here, so reloadReport's numbers-only pass skips
        // them and quantity stays 0.
        for (row in rows) row["hours"] = AllFunction.formatDuration(Math.round((row["hours"] as Number).toDouble() * 3600))
    }

    companion object {
        @JvmStatic
        fun newInstance(id: Int, tag: String) = TimeLogReportFragment().apply { arguments = ReportFragment.arguments(id, tag, 0) }

        @JvmStatic
        fun timeLogReportKey() = "TimeLogReportColumns"
    }
}

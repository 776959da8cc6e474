/*
 * Lists each non-deleted project of the company with its number of time logs and the hours logged
 * in the range. The hours are then formatted as durations, per row and in total. That total feeds
 * the footer of report type 27.
 */
package com.evdedor.Home

import com.evdedor.classes.AllFunction

/**
 * Project report: each project of the company with the hours logged on it within the range.
 */
class ProjectReportFragment : ReportFragment() {

    override fun reportType() = "27"

    /** Type 27's footer: the projects' hours; no hours are billed here. */
    override fun putPdfData(data: HashMap<String, Any>, totals: HashMap<String, Any>, dates: HashMap<String, Any>) {
        // reportData["total"] is set only in loadReport; before that, toString gives "null".
        data.putAll(mapOf("billed_total_time_sum" to "", "total_time_sum" to reportData["total"].toString()))
    }

    override fun loadReport() {
        setTitle("ProjectReportTitleKey", "Project Report")
        // The date range sits in the LEFT JOIN condition, not in WHERE, so projects with no logs
        // still appear with 0 logs and 0 hours. Seconds are summed as REAL and divided by 3600, so
        // 5400 s gives 1.5.
        val rows = rows("SELECT j.projectname AS project, COUNT(t.pk) AS logs, IFNULL(SUM(CAST(t.second AS REAL)), 0) / 3600 AS hours FROM projectinfo j LEFT JOIN timeloginfo t ON t.timelogtoproject = j.pk AND IFNULL(t.isdeleted, 0) = 0 AND t.entrydate BETWEEN ? AND ? WHERE j.projectocompany = ? AND IFNULL(j.isdeleted, 0) = 0 GROUP BY j.pk ORDER BY j.projectname", fromDate(), toDate(), companyPk())
        reportData["rows"] = rows
        // The total needs the numeric hours, so it is taken before the loop below replaces them
        // with text.
        reportData["total"] = AllFunction.formatDuration(Math.round(sum(rows, "hours") * 3600))
        // Rounds back to whole seconds, so 1.5 hours becomes 5400.
        for (row in rows) row["hours"] = AllFunction.formatDuration(Math.round((row["hours"] as Number).toDouble() * 3600))
    }

    companion object {
        @JvmStatic
        fun newInstance(id: Int, tag: String) = ProjectReportFragment().apply { arguments = ReportFragment.arguments(id, tag, 0) }

        @JvmStatic
        fun projectReportKey() = "ProjectReportColumns"
    }
}

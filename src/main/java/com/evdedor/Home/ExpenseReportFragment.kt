/*
 * Counts and totals the company's non-deleted expenses per category within the report range, as
 * report type 17.
 */
package com.evdedor.Home

/**
 * Expense report: the expenses of the company's vendors within the range, by category.
 */
class ExpenseReportFragment : ReportFragment() {

    override fun reportType() = "17"

    override fun loadReport() {
        setTitle("ExpenseReportKey", "Expense Report")
        // A null category becomes '' so such expenses form one group; the three ? take companyPk,
        // fromDate and toDate in that order.
        putRows("rows", rows("SELECT IFNULL(category, '') AS category, COUNT(*) AS expenses, SUM(totalamount) AS total FROM expenseinfo WHERE IFNULL(isdeleted, 0) = 0 AND expensetopeople IN (SELECT pk FROM people WHERE peopletocompany = ?) AND date BETWEEN ? AND ? GROUP BY 1 ORDER BY 1", companyPk(), fromDate(), toDate()))
    }

    companion object {
        @JvmStatic
        fun newInstance(id: Int, tag: String) = ExpenseReportFragment().apply { arguments = ReportFragment.arguments(id, tag, 0) }

        @JvmStatic
        fun expenseReportKey() = "ExpenseReportColumns"
    }
}

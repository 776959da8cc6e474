/*
 * Summary report row where isBold is a constructor property defaulting to 1, so it counts in
 * equality.
 */
package com.evdedor.Models

data class SummaryReportData(var header: String, var isBold: Int = 1, var value: Any)

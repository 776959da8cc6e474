/*
 * Summary report header and value pair; isBold is declared in the body, so data-class equality
 * ignores it, and it starts at 0.
 */
package com.evdedor.Models

data class SummaryReportChildData(
    var header: String,
    var value: Any
) {
    var isBold = 0
}

package com.evdedor.classes

/** One customer of a report: how many invoices, and their total, paid and due amounts. */
data class ReportSummary(val peoplePk: String, val name: String?, val count: Int, val total: Double, val paid: Double, val due: Double)

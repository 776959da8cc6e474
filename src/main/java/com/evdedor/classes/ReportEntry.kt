package com.evdedor.classes

/** One invoice of a report: number, customer name, date (millis) and its total, paid and due amounts. */
data class ReportEntry(val pk: String, val number: String?, val name: String?, val date: Long, val total: Double, val paid: Double, val due: Double)

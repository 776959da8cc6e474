/*
 * Carries a set of integer totals, one for each kind of record such as invoices, estimates, bills
 * and payments, as one immutable value.
 */
package com.evdedor.db.model.additional

/**
 * All seventeen properties are non-null vals, so every total must be given at construction; as a
 * data class, equals and copy work on them field by field.
 */
data class InvoiceCountData(val invoiceTotalRecod: Int,
                            val estimateTotalRcod: Int,
                            val poTotalRecod: Int,
                            val expenseTotalRecord: Int,
                            val timeLogTotalRecord: Int,
                            val creditNoteTotalRecord: Int,
                            val paymentTotal: Int,
                            val projectCounts: Int,
                            val productCounts: Int,
                            val proformaTotalRecord: Int,
                            val orderTotalRecord: Int,
                            val salesTotalRecord: Int,
                            val serviceTotalRecord: Int,
                            val deliveryChallanTotalRecord: Int,
                            val billTotalRecod: Int,
                            val debitNoteTotalRecord: Int,
                            val paymentMadeTotalRecord: Int)

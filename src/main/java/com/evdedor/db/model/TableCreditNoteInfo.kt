/*
 * Holds one record as a mutable data class. Only the string key pk must be given at construction.
 * Every other field is an optional Int, Long, Double or String that defaults to null, so a caller
 * can create the object with just pk and fill in the rest later.
 */
package com.evdedor.db.model

/**
 * Every property sits in the primary constructor, so the generated equals, hashCode, copy and
 * toString all cover pk and every other field. Because all of them are var, changing a field after
 * the object is placed in a HashSet or used as a HashMap key changes its hash code, and later
 * lookups can then miss it.
 */
data class TableCreditNoteInfo(
    var pk: String,
    var ent: Int? = null,
    var opt: Int? = null,
    var creditNoteId: Int? = null,
    var isPaypalPayment: Int? = null,
    var isRecurring: Int? = null,

    var creditToPeople: String? = null,
    var dueDate: Long? = null,
    var entryDate: Long? = null,
    var amountDue: Double? = null,
    var ammountPaid: Double? = null,
    var discountDec: Double? = null,
    var subTotal: Double? = null,
    var total: Double? = null,
    var creditHeader: String? = null,
    var discount: String? = null,
    var discountValue: String? = null,
    var extra1: String? = null,
    var extra2: String? = null,
    var extra3: String? = null,
    var folder: String? = null,
    var invoiceStatus: String? = null,
    var notes: String? = null,
    var number: String? = null,
    var poNo: String? = null,
    var selectedCurrency: String? = null,
    var selectedTemplate: String? = null,
    var status: String? = null,
    var synId: String? = null,
    var taxValue: String? = null,
    var terms: String? = null,
    var uniqueIdentifier: String? = null,
    var modificationDate: String? = null,
    var userId: Int? = null,
    var createdDate: Long? = null,
    var syncDate: String? = null,
    var isDeleted: Int? = null,
    var creditToUsedTax: String? = null,
    var type: Int? = null,
    var totalTaxAmount: Double? = null,
    var totalDiscountAmount: Double? = null,
    var totalInlineDiscountAmount: Double? = null,
    var version: Int? = null,
)

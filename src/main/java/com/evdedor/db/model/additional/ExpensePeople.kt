/*
 * Holds one expense's fields as a flat record, with pk required and every other constructor value
 * defaulted, plus three name fields assigned after construction.
 */
package com.evdedor.db.model.additional

/**
 * Only pk must be given; the three totals and version default to zero instead of null, so
 * arithmetic on them needs no null check.
 */
data class ExpensePeople(
    var pk: String,
    var ent: Int? = null,
    var opt: Int? = null,

    var isRecurring: Int? = null,
    var recurringIntervalInDay: Int? = null,
    var expenseToInvoice: String? = null,
    var expenseToItemLine: String? = null,
    var expenseToPeople: String? = null,
    var expenseToRecurringExpense: String? = null,
    var date: Long? = null,
    var recurringEndDate: Long? = null,
    var discount: Double? = null,
    var expenseCost: Double? = null,
    var totalAmount: Double? = null,
    var category: String? = null,
    var expenseNotes: String? = null,
    var expenseNumber: String? = null,
    var expenseStatus: String? = null,
    var paymentType: String? = null,
    var recurringIntervalInString: String? = null,
    var selectedCurrency: String? = null,
    var status: String? = null,
    var syncId: String? = null,
    var uniqueIdentifier: String? = null,
    var expenseToImageInfo: String? = null,
    var expenseToUsedTax: String? = null,

    var modificationDate: String? = null,
    var userId: Int? = null,
    var createdDate: Long? = null,
    var syncDate: String? = null,
    var isDeleted: Int? = null,
    var extra1: String? = null,
    var extra2: String? = null,
    var extra3: String? = null,
    var projectId: String? = null,
    var totalTaxAmount:Double=0.0,
    var totalDiscountAmount:Double=0.0,
    var totalInlineDiscountAmount:Double=0.0,
    var version:Int=0,

    ) {
    /**
     * Declared in the body, so this and the next two fields are left out of equals, hashCode,
     * toString and copy; copy() resets them to null.
     */
    var firstname: String? = null

    var lastname: String? = null

    /**
     * Name kept exactly as spelled.
     */
    var organixation: String? = null
}

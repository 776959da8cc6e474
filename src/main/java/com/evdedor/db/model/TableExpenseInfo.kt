/*
 * Holds one expense record as a mutable value; only pk is required, and every other property
 * defaults to null except the three total amounts (0.0) and version (0).
 */
package com.evdedor.db.model

/**
 * Being a data class, equals, hashCode, copy and toString cover every constructor property. Yes/no
 * values such as isRecurring and isDeleted are held as Int. Times are mixed: date,
 * recurringEndDate and createdDate are Long, while modificationDate and syncDate are String.
 */
data class TableExpenseInfo(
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
    var totalTaxAmount: Double = 0.0,
    var totalDiscountAmount: Double = 0.0,
    var totalInlineDiscountAmount: Double = 0.0,
    var version: Int = 0,
)

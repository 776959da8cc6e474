/*
 * Holds one invoice record as a mutable data class, with person details kept outside the
 * constructor. Only pk is required; every other constructor field may be omitted.
 */
package com.evdedor.db.model.additional

/**
 * Only pk is non-null. The three total amounts start at 0.0 and version at 0, so reading them
 * needs no null check. Every constructor field takes part in the generated equals, hashCode,
 * toString and copy.
 */
data class TableInvoiceInfoPeople (

    val pk: String,
    var ent: Int? = null,
    var opt: Int? = null,
    var invoiceId: Int? = null,
    var isPaypalPayment: Int? = null,
    var invoiceToPeople: String? = null,
    var dueDate: Long? = null,
    var entryDate: Long? = null,
    var ammuntDue: Double? = null,
    var ammountPaid: Double? = null,
    var discountDec: Double? = null,
    var subTotal: Double? = null,
    var total: Double? = null,
    var discount: String? = null,
    var discountValue: String? = null,
    var folder: String? = null,
    var invoiceStatus: String? = null,
    var notes: String? = null,
    var number: String? = null,
    var phNo: String? = null,
    var state: String? = null,
    var taxValue: String? = null,
    var terms: String? = null,
    var isRecurring: Int? = null,
    var recurringIntervalInDay: Int? = null,
    var invoiceToExpense: String? = null,
    var recurringDate: Long? = null,
    var shippingCost: Double? = null,
    var invoiceHeader: String? = null,
    var recurringIntervalInString: String? = null,
    var selectedCurrency: String? = null,
    var selectedTemplate: String? = null,
    var shippingMethod: String? = null,
    var extra1: String? = null,
    var extra2: String? = null,
    var extra3: String? = null,
    var synchId: String? = null,
    var uniqueIdentifier: String? = null,
    var invoiceToImageInfo: String? = null,
    var invoiceToRecurringExpense: String? = null,
    var invoiceToItemLine: String? = null,
    var invoiceToPayment: String? = null,
    var invoiceToTaskLine: String? = null,
    var invoiceToUsedTax: String? = null,
    var recurringEndDate: String? = null,
    var modificationDate: String? = null,
    var userId: Int? = null,
    var createdDate: Long? = null,
    var syncDate: String? = null,
    var isDeleted: Int? = null,
    var type: Int? = null,
    var paymentTypes: String? = null,
    var extra4: String? = null,
    var extra5: String? = null,
    var extra6: String? = null,
    var dcId: String? = null,
    var totalTaxAmount: Double = 0.0,
    var totalDiscountAmount: Double = 0.0,
    var totalInlineDiscountAmount: Double = 0.0,
    var version: Int = 0,

    ) {

    // Declared in the body, so equals, hashCode, toString and copy ignore it: instances that
    // differ only here compare equal, and copy() leaves it null.
    var firstName: String? = null

    // Like firstName, this is set after construction and is left out of equality.
    var lastName: String? = null

    // Not carried over by copy(), so it must be set again on the copy.
    var organization: String? = null

    // Starts null, and two instances that differ only here still compare equal.
    var peoplecurrency: String? = null
}

/*
 * Holds one payment record as a plain data holder; each constructor property is nullable and
 * defaults to null, so an instance can be built with no arguments and filled in field by field.
 */
package com.evdedor.db.model.additional

data class PaymentInfoInvoiceCredintNote(

    val pk: String? = null,

    var ent: Int? = null,

    var opt: Int? = null,

    var entryDate: Long? = null,

    var ammount: Double? = null,

    var notes: String? = null,

    var paymentType: String? = null,

    var isUsingCredits: Int? = null,

    var paymentToCreditNote: String? = null,

    var paymentNumber: String? = null,

    var uniqueIdentifier: String? = null,

    var paymentToInvoice: String? = null,

    var syncId: String? = null,

    var modificationDate: String? = null,

    var userId: Int? = null,

    var createdDate: Long? = null,

    var syncDate: Long? = null,

    var isDeleted: Int? = null,

    var transactionId: String? = null,

    var extra1: String? = null,

    var extra2: String? = null,

    var extra3: String? = null,

    var type: String? = null,

    var paymentToEstimate: String? = null,
    var peopleId: String? = null

) {
    /**
     * This and the five properties below sit in the class body, so the generated equals, hashCode,
     * toString, copy and componentN functions leave them out, and two instances that differ only
     * here compare equal.
     */
    var cnNumber: String? = null

    var invoiceType: String? = null

    var invoicenumber: String? = null

    var number: String? = null

    var rawId: String? = null

    var selectedcurrency: String? = null
}

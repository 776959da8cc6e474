/*
 * Holds one payment record; the generated equals, hashCode, toString, copy and componentN
 * functions use only the constructor fields, while four extra body properties are carried
 * alongside.
 */
package com.evdedor.db.model.additional

/**
 * Only pk is required and fixed; every other field defaults to null and can be filled in later.
 */
data class PaymentInfoRawId(
    val pk: String,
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
    // Not part of equals/hashCode/toString/copy
    var invoiceType: Int? = null
    /**
     * In a copy() result these body properties start as null and must be set again.
     */
    var invoicenumber: String? = null
    var rawId: String? = null
    var selectedCurrency: String? = null
}

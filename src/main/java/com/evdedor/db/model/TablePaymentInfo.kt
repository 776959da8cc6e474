/*
 * Holds one payment record as a plain data carrier, with no behavior beyond the equals, hashCode,
 * copy and toString that Kotlin generates for a data class.
 */
package com.evdedor.db.model

/**
 * Only pk must be supplied, since every other property defaults to null and is mutable; all of
 * them take part in equals and hashCode, so changing one changes the instance's hash.
 */
data class TablePaymentInfo(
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
    var peopleId: String? = null,
    var imageInfoId: String? = null
)

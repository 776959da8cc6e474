/*
 * Carries a payment record together with name, organization, number and currency fields; it only
 * holds data and has no behavior.
 */
package com.evdedor.db.model.additional

/**
 * Only pk is required; every other constructor value is nullable and defaults to null.
 */
data class PaymentPeople(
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
    /**
     * Properties declared in the body are left out of the generated equals, hashCode, toString and
     * copy, so instances that differ only here compare equal.
     */
    var PPK: String? = null
    var ROW: Long? = null
    var firstName: String? = null
    var invoiceType: Int? = null
    var lastName: String? = null
    var number: String? = null
    var organization: String? = null
    var selectedCurrency: String? = null
}

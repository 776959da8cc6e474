/*
 * Holds one person's record as mutable, nullable fields for names, contact numbers, two address
 * sets, linked-record strings, sync data and an opening balance, plus a due amount and signature
 * bytes kept outside the constructor.
 */
package com.evdedor.db.model.additional

/**
 * Only pk must be given and can't change; every other constructor property defaults to null.
 * Generated equals, hashCode, toString and copy use constructor properties only.
 */
data class PeopleDue(
    val pk: String,
    var ent: Int? = null,
    var opt: Int? = null,
    var defaultTerms: Int? = null,
    var fromId: Int? = null,
    var peopleId: String? = null,
    var baCity: String? = null,
    var baCountry: String? = null,
    var baState: String? = null,
    var baStreet1: String? = null,
    var baStreet2: String? = null,
    var baZip: String? = null,
    var businessNo: String? = null,
    var email: String? = null,
    var faxNo: String? = null,
    var firstName: String? = null,
    var from: String? = null,
    var homeNo: String? = null,
    var internalNotes: String? = null,
    var lastName: String? = null,
    var mobileNo: String? = null,
    var organization: String? = null,
    var saCity: String? = null,
    var saCountry: String? = null,
    var saState: String? = null,
    var saStreet1: String? = null,
    var saStreet2: String? = null,
    var saZip: String? = null,
    var status: String? = null,
    var peopleToCompany: String? = null,
    var selectedCurrency: String? = null,
    var sortingString: String? = null,
    var vatNo: String? = null,
    var extra1: String? = null,
    var extra2: String? = null,
    var extra3: String? = null,
    var synchid: String? = null,
    var uniqueIdentifier: String? = null,
    var guid: Int? = null,
    var peopleToCreditNote: String? = null,
    var peopleToEstimate: String? = null,
    var peopleToExpense: String? = null,
    var peopleToImageInfo: String? = null,
    var peopleToInvoice: String? = null,
    var peopleToProject: String? = null,
    var modificationDate: String? = null,
    var userId: Int? = null,
    var createdDate: Long? = null,
    var syncDate: String? = null,
    var isDeleted: Int? = null,
    var openingBalance: Double? = null,
    var openingBalanceDate: Long? = null,

) {
    // Declared in the body, so equals and hashCode ignore it, and copy() leaves it null in the new
    // instance instead of carrying the value over.
    var due: Double? = null
    // Also outside the constructor, so two equal instances can hold different signature bytes.
    var signature: ByteArray? = null




}

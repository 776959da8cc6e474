/*
 * Holds one people record as a Kotlin data class in which every field is nullable and all but pk
 * default to null, so callers can build a partial record and set the rest later. Only constructor
 * parameters take part in the generated equals, hashCode, toString, copy and component functions.
 */
package com.evdedor.db.model.additional

/**
 * pk is the only read-only parameter and the only one without a default, so every construction
 * must pass it, even if only as null.
 */
data class PeopleCustom(
    val pk: String?,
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
    var isDeleted: Int? = null
) {
    // These body properties sit outside the constructor, so two records that differ only here
    // compare equal, and copy leaves them null in the new object.
    var iscontinue: String? = null
    var lastcontinuedate: String? = null
    var lastelapsedtime: String? = null
    var openingBalance: Double? = null
    var openingBalanceDate: Long? = null
    var second: String? = null
    var signature: ByteArray? = null
}

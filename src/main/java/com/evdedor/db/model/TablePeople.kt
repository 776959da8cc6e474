/*
 * Describes one stored person row for Room, keyed by the string pk, with nullable columns for
 * names, phone and fax numbers, email, two parallel sets of street, city, state, zip and country
 * fields, notes, status, linking strings, sync and deletion markers, and an opening balance. Only
 * userId, createdDate, syncDate and isDeleted carry a schema default of "0".
 */
package com.evdedor.db.model

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/**
 * Every column except pk defaults to null, so a row can be built from pk alone. The generated
 * equals, hashCode, copy and toString use only these constructor properties.
 */
data class TablePeople(
    @PrimaryKey
    val pk : String,
    var ent : Int? = null,
    var opt : Int? = null,
    var defaultTerms : Int? = null,
    var fromId : Int? = null,
    var peopleId : String? = null,
    var baCity : String? = null,
    var baCountry : String? = null,
    var baState : String? = null,
    var baStreet1 : String? = null,
    var baStreet2 : String? = null,
    var baZip : String? = null,
    var businessNo : String? = null,
    var email : String? = null,
    var faxNo : String? = null,
    var firstName : String? = null,
    var from : String? = null,
    var homeNo : String? = null,
    var internalNotes : String? = null,
    var lastName : String? = null,
    var mobileNo : String? = null,
    var organization : String? = null,
    var saCity : String? = null,
    var saCountry : String? = null,
    var saState : String? = null,
    var saStreet1 : String? = null,
    var saStreet2 : String? = null,
    var saZip : String? = null,
    var status : String? = null,
    var peopleToCompany : String? = null,
    var selectedCurrency : String? = null,
    var sortingString : String? = null,
    var vatNo : String? = null,
    var extra1: String? = null,
    var extra2 : String? = null,
    var extra3 : String? = null,
    var synchid : String? = null,
    var uniqueIdentifier : String? = null,
    var guid : Int? = null,
    var peopleToCreditNote : String? = null,
    var peopleToEstimate : String? = null,
    var peopleToExpense : String? = null,
    var peopleToImageInfo : String? = null,
    var peopleToInvoice : String? = null,
    var peopleToProject : String? = null,
    var modificationDate : String? = null,
    @ColumnInfo(defaultValue = "0")
    var userId: Int? = null,
    @ColumnInfo(defaultValue = "0")
    var createdDate: Long? = null,
    @ColumnInfo(defaultValue = "0")
    var syncDate: String? = null,
    @ColumnInfo(defaultValue = "0")
    var isDeleted : Int? = null,
    var openingBalance: Double? = null,
    var openingBalanceDate: Long? = null
){
    // Declared in the class body, so signature is left out of equals, hashCode, copy and toString.
    // A copy() of a row therefore starts with a null signature. The BLOB affinity stores the bytes
    // raw.
    @ColumnInfo(typeAffinity = ColumnInfo.BLOB)
    var signature : ByteArray?= null
}

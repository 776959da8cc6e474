/*
 * Holds a credit note's values as a mutable record plus person and payment fields; only pk must be
 * given, and every other constructor value defaults to null except the three tax and discount
 * totals, which start at 0.0, and version, which starts at 0.
 */
package com.evdedor.db.model.additional

/**
 * Being a data class, its generated equals, hashCode, toString, copy and componentN use only these
 * constructor properties.
 */
data class CreditNotePeople (
    var pk: String ,
    var ent: Int? = null,
    var opt: Int? = null,
    var creditNoteId: Int? = null,
    var isPaypalPayment : Int? = null,
    var isRecurring: Int? = null,

    var creditToPeople : String? = null,

    var dueDate : Long? = null,
    var entryDate : Long? = null,
    var amountDue:Double? = null,
    var ammountPaid:Double? = null,
    var discountDec:Double? = null,
    var subTotal:Double? = null,
    var total:Double? = null,

    var creditHeader: String? = null,
    var discount: String? = null,
    var discountValue : String? = null,
    var extra1: String? = null,
    var extra2 : String? = null,
    var extra3 : String? = null,
    var folder : String? = null,
    var invoiceStatus : String? = null,
    var notes : String? = null,
    var number : String? = null,
    var poNo : String? = null,
    var selectedCurrency : String? = null,
    var selectedTemplate : String? = null,
    var status : String? = null,
    var synId : String? = null,
    var taxValue : String? = null,
    var terms : String? = null,
    var uniqueIdentifier : String? = null,
    var modificationDate: String? = null,
    var userId: Int? = null,
    var createdDate : Long? = null,
    var syncDate : String? = null,
    var isDeleted : Int? = null,
    var creditToUsedTax : String? = null,
    var type : Int? = null,

    var totalTaxAmount : Double = 0.0,
    var totalDiscountAmount : Double = 0.0,
    var totalInlineDiscountAmount : Double = 0.0,
    var version: Int = 0
){
    // Declared in the body, these five are left out of equals, hashCode, toString and copy, so a
    // copy resets them to null and records differing only here compare equal.
    var amount : String? = null
    var firstname : String? = null
    var lastname : String? = null
    var organixation : String? = null
    var paymentpk :String? =null
}

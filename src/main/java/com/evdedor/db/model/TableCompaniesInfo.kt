/*
 * Holds one company's settings as mutable properties: a required pk string plus nullable numbers,
 * address parts, note texts, email copies, relation strings, sync fields and a logo. Flags such as
 * isSelected and isDeleted are Int rather than Boolean, and createdDate is a Long while
 * modificationDate and syncDate are strings.
 */
package com.evdedor.db.model

/**
 * Only pk must be passed, and any other argument can be given by name. The generated equals,
 * hashCode, toString, copy and componentN use only these constructor properties.
 */
data class TableCompaniesInfo(
    var pk : String,
    var ent : Int? = null,
    var opt : Int? = null,
    var dicountonLine : Int? = null,
    var finacialYear : Int? = null,
    var defaultHourRate : Double? = null,
    var address : String? = null,
    var city : String? = null,
    var country : String? = null,
    var currencyLocal : String? = null,
    var currentSelectedTemplate : String? = null,
    var email : String? = null,
    var estimateNotes : String? = null,
    var invoicesNotes : String? = null,
    var names : String? = null,
    var paypalEmail : String? = null,
    var phNo : String? = null,
    var poNotes : String? = null,
    var state : String? = null,
    var street1 : String? = null,
    var street2 : String? = null,
    var zip : String? = null,
    var isSelected : Int? = null,
    var creditNotes : String? = null,
    var custSign : String? = null,
    var dateFormat : String? = null,
    var emailBcc : String? = null,
    var emailCc : String? = null,
    var extra1 : String? = null,
    var extra2 : String? = null,
    var extra3 : String? = null,
    var synchId : String? = null,
    var uniqueIdentifier : String? = null,
    var vatNo : String? = null,
    var companyToCategory : String? = null,
    var companyToImageInfo : String? = null,
    var companyToItem : String? = null,
    var comapnyToPeople : String? = null,
    var companyToProject : String? = null,
    var companyToRecurringExpense : String? = null,
    var companyToRecurringInvoice : String? = null,
    var comapnyToTask : String? = null,
    var companyToTax : String? = null,
    var companyToTimeLog : String? = null,
    var type : String? = null,
    var comapnyToUsedTax : String? = null,
    var modificationDate : String? = null,
    var userId : Int? = null,
    var createdDate : Long? = null,
    var syncDate : String? = null,
    var isDeleted : Int? = null,
    var selectedLanguage : String? = null

) {
    // Declared in the body, so the logo is not part of equals, hashCode, toString or copy. copy()
    // returns an instance whose logo is null.
    var companyLogo : ByteArray? = null
}

/*
 * Holds the fields of one estimate record together with a person's name, organization and
 * currency, all as mutable nullable properties. Every property defaults to null, so an instance
 * can be built with no arguments and filled in one property at a time.
 */
package com.evdedor.db.model.additional

/**
 * Every constructor property takes part in the generated equals, hashCode, toString, copy and
 * componentN functions. discount, discountValue and taxValue are typed String, while amount,
 * subtotal and total are Double, so callers convert between them as needed.
 */
data class EstimatePeople (
        var pk: String? = null,
        var ent: Int? = null,
        var opt: Int? = null,
        var estimateId: Int? = null,
        var type: Int? = null,
        var estimateToPeople: String? = null,
        var entryDate: Long? = null,
        var amount: Double? = null,
        var amountPaid: Double? = null,
        var discountDec: Double? = null,
        var subtotal: Double? = null,
        var total: Double? = null,
        var discount: String? = null,
        var discountValue: String? = null,
        var estimateStatus: String? = null,
        var folder: String? = null,
        var notes: String? = null,
        var number: String? = null,
        var poNo: String? = null,
        var state: String? = null,
        var taxValue: String? = null,
        var terms: String? = null,
        var shippingCost: Double? = null,
        var estimateHeader: String? = null,
        var selectedTemplate: String? = null,
        var shippingMethod: String? = null,
        var selectedCurrency: String? = null,
        var extra1: String? = null,
        var extra2: String? = null,
        var extra3: String? = null,
        var synchId: String? = null,
        var uniqueIdentifier: String? = null,
        var estimateToImageInfo: String? = null,
        var estimateToItemLine: String? = null,
        var estimateToTaskLine: String? = null,
        var estimateToUsedTax: String? = null,
        var modificationDate: String? = null,
        var userId: Int? = null,
        var createdDate: Long? = null,
        var syncDate: String? = null,
        var isDeleted: Int? = null,
        var totalTaxAmount: Double? = null,
        var totalDiscountAmount: Double? = null,
        var totalInlineDiscountAmount: Double? = null,
        var version: Int? = null
) {
    // These are declared in the body rather than the constructor, so they are left out of equals,
    // hashCode and toString, and copy() resets them to null.
    var firstName: String? = null
    var lastName: String? = null
    var organization: String? = null

    // The same body-level rule applies here: two instances that differ only in this value still
    // compare equal.
    var peoplecurrency:String?=null

}

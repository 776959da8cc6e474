/*
 * Holds one estimate record as a mutable value object with amounts, discount and tax strings,
 * status, template, sync and audit fields. Only pk is required at construction, and every other
 * property starts as null until set. Three name properties sit outside the constructor.
 */
package com.evdedor.db.model.additional

/**
 * As a data class, its equals, hashCode, copy and toString are generated from the constructor
 * properties only, so two instances with equal constructor values compare equal even when their
 * name fields differ.
 */
data class TableEstimateInfoPeople (
    var pk: String,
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
    // Because these three are declared in the body, they are left out of equals, hashCode,
    // toString and componentN, and copy() resets them to null, so they must be set again after
    // copying.
    var firstName: String? = null
    var lastName: String? = null
    var organization: String? = null
}

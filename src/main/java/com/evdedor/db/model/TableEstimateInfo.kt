/*
 * Holds one estimate record as a mutable data class: only pk must be supplied, and every other
 * property is nullable and starts as null, so callers can set just the fields they have.
 */
package com.evdedor.db.model

/**
 * Every property is a var in the primary constructor, so the generated equals, hashCode, copy and
 * toString use all of them; two records with the same pk but different totals are not equal, and
 * changing a field after using the object as a hash key changes its hash.
 */
data class TableEstimateInfo(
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
    var synchId : String? = null,
    var uniqueIdentifier : String? = null,
    var estimateToImageInfo : String? = null,
    var estimateToItemLine : String? = null,
    var estimateToTaskLine : String? = null,
    var estimateToUsedTax : String? = null,

    var modificationDate: String? = null,
    var userId: Int? = null,
    var createdDate: Long? = null,
    var syncDate: String? = null,
    var isDeleted: Int? = null,

    var totalTaxAmount: Double? = null,
    var totalDiscountAmount: Double? = null,
    var totalInlineDiscountAmount: Double? = null,

    var version: Int? = null
)

/*
 * Carries one stock-report record as a data class: only newitemPK must be given, every other
 * property defaults to null, and equals, hashCode and copy cover all fourteen properties.
 */
package com.evdedor.db.model.additional

data class NewItemInfoStockReportDetails(
    var newitemPK: String,
    var selectedCurrency: String? = null,
    var itemName: String? = null,
    var categoryname: String? = null,
    var extra1: String? = null,
    var itemCode: String? = null,
    var itemType: String? = null,
    var buyPriceCost: Double? = null,
    var unitCost: Double? = null,
    var itemlinePK: Double? = null,
    var itemLineToInvoice: String? = null,
    var itemLineToEstimate: String? = null,
    var itemlinetocreditnote: String? = null,
    var categoryPk: String? = null
)

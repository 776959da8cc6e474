/*
 * Holds an amount with its currency, plus mutable fields set later.
 */
package com.evdedor.db.model.additional

data class TableInvoiceCount(
    var selectedCurrency : String? = null,
    var amount : Double? = null,
) {
    /**
     * These body fields are ignored by generated equals, hashCode and copy.
     */
    var pk : String? = null
    var dcId : String? = null
    var number : String? = null
    var count : Int? = null
    var totalsum : Double? = null
}

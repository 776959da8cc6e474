/*
 * Groups five task fields; each one is nullable, mutable and defaults to null.
 */
package com.evdedor.db.model.additional

data class NewItemInfoTopProduct(
    var taskname: String? = null,
    var taskPK: String? = null,
    var rate: Double? = null,
    var selectedCurrency: String? = null,
    var tasklinePK: String? = null,
)

/*
 * Holds a fixed key and a recurring date that may stay null.
 */
package com.evdedor.db.model.additional

data class PkRecurringDateData(
    val pk : String,
    var recurringDate : Long? = null
)

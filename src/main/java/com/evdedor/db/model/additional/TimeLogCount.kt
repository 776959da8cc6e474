/*
 * Holds a mutable sum and count, both null until assigned.
 */
package com.evdedor.db.model.additional

data class TimeLogCount(
    var totalsum:Int? = null,
    var count:Int? = null
)

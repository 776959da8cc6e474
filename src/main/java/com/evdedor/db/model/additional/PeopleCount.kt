/*
 * Pairs two integer counts in one immutable value with generated equality.
 */
package com.evdedor.db.model.additional

data class PeopleCount(
    val count1: Int,
    val count2: Int
)

/*
 * Mutable row describing a discount; every property except pk defaults to null, so an instance can
 * be built from pk alone and filled in afterward.
 */
package com.evdedor.db.model

data class TableDiscountInfo(
    var pk: String,
    var name: String? = null,
    var value: String? = null,
    var type: Int? = null,
    var extra1: String? = null,
    var extra2: String? = null,
    var extra3: String? = null,
    var modificationDate: String? = null,
    var syncDate: String? = null,
    var discountToCompany: String? = null,
    var userId: Int? = null,
    var createdDate: Long? = null,
    var isDeleted: Int? = null,
)

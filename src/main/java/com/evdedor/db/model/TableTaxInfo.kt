/*
 * Holds one tax row as a mutable data class; only pk is required, and every other property is
 * nullable and defaults to null.
 */
package com.evdedor.db.model

/**
 * Equality and hashCode cover every property, not just pk, so changing any var changes them.
 */
data class TableTaxInfo(
    var pk: String,

    var ent: Int? = null,
    var opt: Int? = null,
    var percentagedec: Double? = null,
    var name: String? = null,
    var percentage: String? = null,
    var taxtocompany: String? = null,
    var extra1: String? = null,
    var extra2: String? = null,
    var extra3: String? = null,
    var synchid: String? = null,
    var uniqueidentifier: String? = null,
    var taxtoitemline: String? = null,
    var taxtoitem: String? = null,
    var taxtotaskinfo: String? = null,
    var taxtotaskline: String? = null,
    var taxtousedtax: String? = null,
    var modificationdate: String? = null,
    var userId: Int? = null,
    var createdDate: Long? = null,
    var syncDate: String? = null,
    var isdeleted: Int? = null
)

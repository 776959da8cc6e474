/*
 * Immutable row keyed by a string key, with a separate mutable integer pk.
 */
package com.evdedor.db.model

data class TableGartaLin(
    val key: String,
    val names: String?,
    val userName: String?,
    val userId: String?,
    val extra1: String?,
    val extra2: String?,
    val extra3: String?,
    val modificationDate: String?,
    val syncDate: String?,
    val isDeleted: Int?,
    val titleToCompany: String?
) {
    /**
     * Declared in the body, so pk is left out of the generated equals, hashCode, toString and
     * copy, and starts at 0.
     */
    var pk: Int = 0
}

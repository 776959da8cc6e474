/*
 * Holds a module's nullable last sync and upload times plus three optional strings.
 */
package com.evdedor.db.model

data class TableSyncHistory(
    val moduleId: Int,
    val lastSyncDate: Long?,
    val lastUploadDate: Long?,
    val extra1: String?,
    val extra2: String?,
    val extra3: String?
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var pk: Int = 0
}

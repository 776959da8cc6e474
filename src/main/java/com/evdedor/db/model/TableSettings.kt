/*
 * Holds one settings record: a required key plus read-only fields that default to null.
 */
package com.evdedor.db.model

data class TableSettings(
    val settingKey: String,
    val userValue: Int? = null,
    val settingsFor: Int? = null,
    val type: Int? = null,
    val settingsToCompany: String? = null,
    val userId: String? = null,
    val modificationDate: String? = null,
    val sync_date: String? = null,
    val extra1: String? = null,
    val extra2: String? = null,
    val extra3: String? = null,
    val isDeleted: Int? = null
){
    /**
     * Outside the constructor, so equals and hashCode ignore pk and copy() leaves it 0.
     */
    var pk = 0
}

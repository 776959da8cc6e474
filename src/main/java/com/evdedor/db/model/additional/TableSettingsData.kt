/*
 * Holds one setting record keyed by settingKey; every other column is nullable and defaults to
 * null.
 */
package com.evdedor.db.model.additional

data class TableSettingsData(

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

) {
    /**
     * Body properties stay out of equals, hashCode, toString and copy, so a copied instance starts
     * them at 0 again.
     */
    var count = 0
    var innercount = 0
    var totalcount = 0
    var pk = 0
}

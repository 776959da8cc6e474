/*
 * Immutable row holding one custom field value under the key pk; valueDouble is the only
 * non-nullable property besides pk.
 */
package com.evdedor.db.model

data class TableCustomFieldsData(
    val pk: String,
    val customfieldsId: String?,
    val valueText: String?,
    val valueDouble: Double,
    val recordId: String?,
    val extra1: String?,
    val extra2: String?,
    val extra3: String?,
    val userId: Int?,
    val modificationDate: String?,
    val createdDate: Long?,
    val isDelete: Int?
)

/*
 * Carries one custom-field record as immutable plain data, with only data-class behaviour.
 */
package com.evdedor.db.model

/**
 * Every field is a val and all but pk may be null; fields such as active and required are Int, and
 * both dates are Long.
 */
data class TableCustomFields(
    val pk: String,
    val companyId: String?,
    val moduleId: Int?,
    val name: String?,
    val active: Int?,
    val type: Int?,
    val required: Int?,
    val useQuantity: Int?,
    val lineItem: Int?,
    val defaultValue: String?,
    val extra1: String?,
    val extra2: String?,
    val extra3: String?,
    val userId: Int?,
    val createdUserId: Int?,
    val modificationDate: Long?,
    val createdDate: Long?,
    val isDelete: Int?
)

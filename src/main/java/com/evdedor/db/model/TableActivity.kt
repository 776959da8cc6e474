/*
 * Immutable row model for an activity record. Only isDeleted has a default, so every other field
 * must be passed explicitly.
 */
package com.evdedor.db.model

data class TableActivity(
    val pk: String,
    val activityToCompany: String?,
    val actionPk: String?,
    val moduleId: Int?,
    val operation: Int?,
    val name: String?,
    val activityToPeople: String?,
    val extra1: String?,
    val extra2: String?,
    val extra3: String?,
    val userId: Int?,
    val createdUserId: Int?,
    val modificationDate: Long?,
    val createdDate: Long?,
    val isDeleted: Int? = null,
    val info: String?
)

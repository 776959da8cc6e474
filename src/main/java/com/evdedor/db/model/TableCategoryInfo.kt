/*
 * Carries one category record as plain data, with no logic beyond what a Kotlin data class
 * generates.
 */
package com.evdedor.db.model

/**
 * Only pk is read-only; every other field is a nullable var, and the generated equals, hashCode
 * and copy cover all of them.
 */
data class TableCategoryInfo(
    val pk: String,
    var ent: Int?,
    var opt: Int?,
    var mainId: Int?,
    var parentId: Int?,
    var categoryToCompany: String?,
    var categoryToExpense: String?,
    var categoryToNewItem: String?,
    var name : String?,
    var syncId : String?,
    var uniqueIdentifier : String?,
    var modificationDate : String?,
    var userId : Int?,
    var createdDate : Long?,
    var syncDate : String?,
    var isDeleted : Int?
)

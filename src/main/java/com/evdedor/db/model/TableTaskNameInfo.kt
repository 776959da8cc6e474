/*
 * Holds one task-name row as an immutable value: only pk must be given, and every other field
 * defaults to null when omitted.
 */
package com.evdedor.db.model

/**
 * As a data class, equals, hashCode and copy use all fourteen constructor fields, so two rows
 * match only when every value matches.
 */
data class TableTaskNameInfo(
    val pk: String,
    val ent: Int? = null,
    val OPT: Int? = null,
    val tasktoproject: String? = null,
    val taskname: String? = null,
    val synchid: String? = null,
    val uniqueidentifier: String? = null,
    val guid: String? = null,
    val tasktotimelog: String? = null,
    val modificationdate: String? = null,
    val userId: Int? = null,
    val createdDate: Long? = null,
    val syncDate: String? = null,
    val isdeleted: Int? = null,
)

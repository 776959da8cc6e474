/*
 * Holds one project record: a required string key plus mutable, nullable name, link, extra-text,
 * sync and audit fields that default to null when omitted.
 */
package com.evdedor.db.model

/**
 * Generated equals and hashCode use every constructor field, so changing a var after storing the
 * object in a hash set or map changes its hash.
 */
data class TableProjectInfo(
    val pk: String,

    var ent: Int? = null,
    var opt: Int? = null,

    var projectName: String? = null,
    var projectToCompany: String? = null,
    var projectToPeople: String? = null,
    var extra1: String? = null,
    var extra2: String? = null,
    var extra3: String? = null,
    var syncId: String? = null,
    var uniqueIdentifier: String? = null,
    var projectToTask: String? = null,
    var projectToTaskInfo: String? = null,

    var modificationDate: String? = null,
    var userId: Int? = null,
    var createdDate: Long? = null,
    var syncDate: String? = null,
    var isDeleted: Int? = null
)

/*
 * Carries project columns and person name fields, all nullable with null defaults, so it can be
 * built empty and filled in afterwards.
 */
package com.evdedor.db.model.additional

data class ProjectPeople(
    val pk: String? = null,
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
) {
    /**
     * Body properties stay out of the generated equals, hashCode, copy and toString, so rows
     * differing only here compare equal.
     */
    var firstName: String? = null
    var lastName: String? = null
    var organization: String? = null
    var peoplePk: String? = null
    var second : Int? = null
}

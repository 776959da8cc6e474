/*
 * Holds a single time-log record as a Kotlin data class with mutable properties, where only pk is
 * required and every other property is nullable.
 */
package com.evdedor.db.model

/**
 * Only pk must be passed, and every other property defaults to null, so a record can be built from
 * a key alone and filled in later. The generated equals, hashCode and copy use all twenty-two
 * properties.
 */
data class TableTimeLogInfo(
    var pk: String,
    var ent:Int? = null,
    var opt:Int? = null,
    var timelogtotask: String? = null,
    var timelogtotaskinfo: String? = null,
    var entrydate: Long? = null,
    var invoiceid: String? = null,
    var iscreatedinvoice:String? = null,
    var notes: String? = null,
    var second: String? = null,
    var iscontinue: String? = null,
    var timelogtocompany: String? = null,
    var lastcontinuedate: String? = null,
    var lastelapsedtime: String? = null,
    var syncid: String? = null,
    var uniqueidentifier: String? = null,
    var modificationdate: String? = null,
    var user_id: Int? = null,
    var created_date: Long? = null,
    var sync_date: String? = null,
    var isdeleted: Int? = null,
    var timelogtoproject: String? = null
)

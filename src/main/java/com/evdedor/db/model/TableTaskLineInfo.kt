/*
 * Room entity describing one row of the "tasklineinfo" table, keyed by the string pk. Every other
 * column is a nullable var that defaults to null, so a row can be built from pk alone and filled
 * in later.
 */
package com.evdedor.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The explicit tableName sets the SQL table name; without it, Room would use the class name
 * instead.
 */
@Entity(
    tableName = "tasklineinfo"
)
/**
 * As a data class, equals and hashCode compare every property, so two rows with the same pk but
 * different columns are unequal.
 */
data class TableTaskLineInfo(
    @PrimaryKey
    val pk: String,

    var ent: Int? = null,
    var opt: Int? = null,
    var ispercentage: Int? = null,
    var tasklinetoestimate: String? = null,
    var tasklinetoinvoice: String? = null,
    var tasklinetotask: String? = null,
    var discountvalue: Double? = null,
    var hours: Double? = null,
    var rate: Double? = null,
    var total: Double? = null,
    var invoiceid: String? = null,
    var timenotes: String? = null,
    var todoitemid: String? = null,
    var orderindex: Int? = null,
    var tasklinetocreditnote: String? = null,
    var tasklinetotaskline: String? = null,
    var tasklinetodiscount: String? = null,

    var extra1: String? = null,
    var extra2: String? = null,
    var extra3: String? = null,
    var extra4: String? = null,

    var synchid: String? = null,
    var uniqueidentifier: String? = null,

    var modificationdate: String? = null,
    var userId: Int? = null,
    var createdDate: Long? = null,
    var syncDate: String? = null,
    var isdeleted: Int? = null,
    var tasklinetotax: String? = null,
    var tasklinetoproject: String? = null,

    var taskname: String? = null,
    var dcTaskline: String? = null,
    var totalTax: String? = null,
    var inlineDiscountAmount: Double? = null
)

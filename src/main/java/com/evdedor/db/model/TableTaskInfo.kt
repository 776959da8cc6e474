/*
 * Holds one task record as a data class in which only the key pk is required and fixed, while
 * every other field is a nullable var that starts as null and can be set later.
 */
package com.evdedor.db.model

/**
 * As a data class, equals, hashCode, toString and copy use every constructor property, so changing
 * any var changes the hash of an instance already stored in a hash-based set or map.
 */
data class TableTaskInfo(
    val pk: String,
    var ent: Int? = null,
    var opt: Int? = null,
    var tasktoproject: String? = null,
    var hours: String? = null,
    var rate: String? = null,
    var isfromtimelog: String? = null,
    var notes: String? = null,
    var taskname: String? = null,
    var istaxable: Int? = null,
    var tasktocompany: String? = null,
    var taskdate: Long? = null,
    var tasktype: String? = null,
    var extra1: String? = null,
    var extra2: String? = null,
    var extra3: String? = null,
    var synchid: String? = null,
    var uniqueidentifier: String? = null,
    var tasktodiscount: String? = null,
    var tasktotaskline: String? = null,
    var tasktotax: String? = null,
    var tasktotimelog: String? = null,
    var modificationdate: String? = null,
    var userId: Int? = null,
    var createdDate: Long? = null,
    var syncDate: String? = null,
    var isdeleted: Int? = null,
    var buyprice: Double? = null,
    var categoryId: String? = null,
    var currency: String? = null,
    var itemcode: String? = null,
    var sac_code: String? = null,
) {
}

package com.evdedor.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table userpermission. latestNumberDate has no
 * default and must always be passed, even as null.
 */
@Entity(tableName = "userpermission")
data class TableUserPermission(
    val moduleId: Int,
    val modulePermission: Int? = null,
    val sharedPermission: Int? = null,
    var companyID: String? = null,
    val userId: Int? = null,
    val ownerId: Int? = null,
    val ownerPlan: Int? = null,
    val ownerEmail: String? = null,
    val latestNumber: String? = null,
    val latestNumberDate: Long?,
    val extra1: String? = null,
    val extra2: String? = null,
    val extra3: String? = null
)
{
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore pk; leave it 0 on
     * insert and Room assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    var pk: Int = 0
}

/*
 * Holds a single nullable pk column read back from a Room query.
 */
package com.evdedor.db.model.additional

import androidx.room.ColumnInfo

data class CommonPk(
    @ColumnInfo(name = "pk")
    val pk: String?
)

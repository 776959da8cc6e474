/*
 * Holds one Room query result row, with columns matched to these nullable fields by ColumnInfo
 * names.
 */
package com.evdedor.db.model.additional

import androidx.room.ColumnInfo

data class ExpenseCount(
    @ColumnInfo(name = "selectCurrency")
    var selectedCurrency: String? = null,

    @ColumnInfo(name = "amount")
    var amount: Double? = null,

    @ColumnInfo(name = "totalCount")
    var totalCount: Int? = null,

    @ColumnInfo(name = "totalamount")
    var totalamount: Double? = null,

    @ColumnInfo(name = "syncId")
    var syncId: String? = null
)

/*
 * Holds one Room query result row, with each column matched by its ColumnInfo name to a nullable
 * field.
 */
package com.evdedor.db.model.additional

import androidx.room.ColumnInfo

data class CreditNoteCount(
    @ColumnInfo(name = "selectCurrency")
    var selectedCurrency: String? = null,

    @ColumnInfo(name = "amount")
    var amount: Double? = null,

    @ColumnInfo(name = "totalCount")
    var totalCount: Int? = null,

    @ColumnInfo(name = "discountdec")
    var discountdec: Double? = null,

    @ColumnInfo(name = "folder")
    var folder: String? = null,

    @ColumnInfo(name = "total")
    var total: Double? = null
)

/*
 * Immutable record with two required strings; each remaining field is nullable and defaults to
 * null when omitted.
 */
package com.evdedor.db.model

data class TableExpenseImageInfo(
    val imageToExpense:String,
    val expenseToImageInfo:String,
    val modificationDate: String?=null,
    val userId: Int?=null,
    val createdDate: Long?=null,
    val syncDate: String?=null,
    val isDeleted:Int? =null

)

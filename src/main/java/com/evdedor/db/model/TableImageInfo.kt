/*
 * Defines the Room row type for the imageinfo table: a string key plus optional links to
 * companies, items, invoices, estimates, expenses and people, with signature, sync and deletion
 * fields.
 */
package com.evdedor.db.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only pk is required. Every other column is nullable and defaults to null, so a row can be built
 * from its key alone and filled in later through the var properties.
 */
@Entity(tableName = "imageinfo")
@Keep
data class TableImageInfo(
    @PrimaryKey val pk : String,
    var ent : Int? = null,
    var opt : Int? = null,
    var imageToCompany : String? = null,
    var imageToCreditNote : String? = null,
    var imageToItem : String? = null,
    var imageToEstimate : String? = null,
    var imageToInvoice : String? = null,
    var imageToItemLine : String? = null,
    var imageToPeople : String? = null,
    var dateValue : Long? = null,
    var signInfo : String? = null,
    var type : String? = null,
    var itemLineToImageInfo : String? = null,
    var itemLineToTax : String? = null,
    var modificationDate : String? = null,
    var userId: Int? = null,
    var createdDate: Long? = null,
    var syncDate : String? = null,
    var isDeleted : Int? = null,
    var imagetoExpense: String? = null,
    var extra1 : String? = null,
    var extra2 : String? = null,
    var extra3 : String? = null
) {
    /**
     * Declared outside the constructor, so the data class's generated equals, hashCode, toString
     * and copy ignore it. Two rows that differ only in image bytes compare equal, and copy()
     * leaves this field null.
     */
    var imageData: ByteArray? = null
}

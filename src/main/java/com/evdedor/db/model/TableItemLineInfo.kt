/*
 * Maps one item line row onto Room columns, with an explicit @ColumnInfo name on each property.
 * Renaming a Kotlin property therefore leaves its stored column untouched, while editing a name
 * string points that property at a different column. Links to estimates, invoices, items, credit
 * notes, expenses, images, discounts, taxes and other item lines are held as nullable strings.
 * Values named like flags, such as isPercentage and deleteStatus, are nullable Int rather than
 * Boolean. Date columns use mixed types: CreatedDate is a Long, while ModificationDate and
 * SyncDate are strings.
 */
package com.evdedor.db.model

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/**
 * Only pk must be given, because every other constructor property defaults to null, so
 * TableItemLineInfo("a") holds a key and nothing else. The generated equals and hashCode use pk
 * and every constructor property. Since those properties are vars, changing one after the object
 * is placed in a HashSet or used as a HashMap key changes its hash, and lookups then miss it.
 */
data class TableItemLineInfo (
    @PrimaryKey
    val pk : String,

    @ColumnInfo(name = "ENT_int")
    var ent: Int? = null,

    @ColumnInfo(name = "OPT_int")
    var opt : Int? = null,

    @ColumnInfo(name = "isPercentage")
    var isPercentage: Int? = null,

    @ColumnInfo(name = "itemlineToEstimate")
    var itemLineToEstimate : String? = null,

    @ColumnInfo(name = "itemlineToInvoice")
    var itemLineToInvoice : String? = null,

    @ColumnInfo(name = "itemlineToItem")
    var itemLineToItem : String? = null,

    @ColumnInfo(name = "discountValue")
    var discountValue : Double? = null,

    @ColumnInfo(name = "quantity")
    var quantity : Double? = null,

    @ColumnInfo(name = "total")
    var total : Double? = null,

    @ColumnInfo(name = "unitCost")
    var unitCost : Double? = null,

    @ColumnInfo(name = "itemNotes")
    var itemNotes : String? = null,

    @ColumnInfo(name = "order_index")
    var orderIndex : Int? = null,

    @ColumnInfo(name = "itemlinetocreditnote")
    var itemlinetocreditnote : String? = null,

    @ColumnInfo(name = "itemlinetoexpense")
    var itemLineToExpense : String? = null,

    @ColumnInfo(name = "itemlinetype")
    var itemLineType : String? = null,

    @ColumnInfo(name = "Extra1")
    var extra1 : String? = null,

    @ColumnInfo(name = "Extra2")
    var extra2: String? = null,

    @ColumnInfo(name = "Extra3")
    var extra3: String? = null,

    @ColumnInfo(name = "synchid")
    var synchId: String? = null,

    @ColumnInfo(name = "UniqueIdentifier")
    var uniqueIdentifier: String? = null,

    @ColumnInfo(name = "itemlinetoimageinfo")
    var itemLinetoImageInfo: String? = null,

    @ColumnInfo(name = "itemlinetodiscount")
    var itemLineToDiscount: String? = null,

    @ColumnInfo(name = "itemlinetoitemline")
    var itemLineToItemLine: String? = null,

    @ColumnInfo(name = "itemlinetotax")
    var itemLineToTax: String? = null,

    @ColumnInfo(name = "ModificationDate")
    var modificationDate: String? = null,

    @ColumnInfo(name = "UserId")
    var userId: Int? = null,

    @ColumnInfo(name = "CreatedDate")
    var createdDate: Long? = null,

    @ColumnInfo(name = "SyncDate")
    var syncDate: String? = null,

    @ColumnInfo(name = "deleteStatus")
    var isDeleted: Int? = null,

    @ColumnInfo(name = "item_name")
    var itemName: String? = null,

    @ColumnInfo(name = "dcreturnvalue")
    var dcReturnValue: Double? = null,

    @ColumnInfo(name = "dcitemline")
    var dcItemLine: String? = null,

    @ColumnInfo(name = "totaltax")
    var totalTax: String? = null,

    @ColumnInfo(name = "inline_discount_amount")
    var inlineDiscountAmount: Double? = null,
) {
    // Kept outside the constructor, so it takes no part in copy, equals, hashCode or toString
    @ColumnInfo(name = "itemphoto", typeAffinity = ColumnInfo.BLOB)
    var itemPhoto: ByteArray? = null
}

/*
 * Holds one item record as a mutable data class. Only pk must be given at construction, and every
 * other field defaults to null so callers set just the values they have.
 */
package com.evdedor.db.model

data class TableNewItemInfo(
    val pk: String,
    var ent: Int? = null,
    var opt: Int? = null,
    var quantity: Double? = null,
    var unitCost: Double? = null,
    var itemCode: String? = null,
    var itemName: String? = null,
    var itemNotes: String? = null,
    var isStockManage: Int? = null,
    var isTaxable: Int? = null,
    var itemToCompany: String? = null,
    var buyPriceCost: Double? = null,
    var itemType: String? = null,
    var posItemOrder: Int? = null,
    var extra1: String? = null,
    var extra2: String? = null,
    var extra3: String? = null,
    var synchId: String? = null,
    var uniqueIdentifier: String? = null,
    var itemToCategory: String? = null,
    var itemToItemLine: String? = null,
    var itemToDiscount: String? = null,
    var itemToTax: String? = null,
    var modificationDate: String? = null,
    var userId: Int? = null,
    var createdDate: Long? = null,
    var syncDate: String? = null,
    var isDeleted: Int? = null,
    var category: String? = null,
    var hsn_code: String? = null,
) {
    /**
     * Because it is declared in the class body rather than the constructor, equals, hashCode,
     * toString, copy and destructuring all ignore the photo bytes, and copy leaves it null in the
     * new instance.
     */
    var itemPhoto: ByteArray? = null
}

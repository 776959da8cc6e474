/*
 * Holds one used-tax record as a Kotlin data class, so equals, hashCode, toString and copy are
 * generated from every constructor field.
 */
package com.evdedor.db.model

/**
 * Only pk is required. Every other field defaults to null, except totalTaxAmount and
 * totalOnTaxAmount, which start at 0.0. Because every field except pk is a var, changing one after
 * the object is stored in a hash-based collection changes its hashCode.
 */
data class TableUsedTaxInfo(
    val pk: String,
    var guid:String? = null,
    var usedtaxtocompany:String? = null,
    var usedtaxtocreditnote:String? = null,
    var usedtaxtoexpense:String? = null,
    var usedtaxtoinvoice:String? = null,
    var usedtaxtoestimate:String? = null,
    var usedtaxtotax:String? = null,
    var percentagedec:Double? = null,
    var name:String? = null,
    var taxtype:String? = null,
    var type:String? = null,
    var uniqueidentifier:String? = null,
    var modificationdate:String? = null,
    var user_id:Int? = null,
    var created_date:Long? = null,
    var sync_date:String? = null,
    var isdeleted:Int? = null,
    var extra1:String? = null,
    var extra2:String? = null,
    var extra3:String? = null,
    var totalTaxAmount:Double = 0.0,
    var totalOnTaxAmount:Double = 0.0
)

/*
 * Holds one payment method row as a plain data holder, with a fixed string key and nullable,
 * mutable values for every other field.
 */
package com.evdedor.db.model

/**
 * Generated equality compares all properties, so two instances sharing pk but differing in any
 * field are unequal.
 */
data class TablePaymentMethods (
    val pk: String,
    var name: String?,
    var notes: String?,
    var companyId:String?,
    var imageName:String?,
    var showHide:Int?,
    var paymentType:Int?,
    var isOnline:Int?,
    var sortOrder:Int?,
    var extra1:String?,
    var extra2:String?,
    var extra3:String?,
    var userId:Int?,
    var createdUserId:Int?,
    var modificationDateOld:Long?,
    var createdDate:Long?,
    var isDeleted:Int?
)

/*
 * Defines one mutable holder whose fields are all nullable and default to null, so an instance can
 * be built with just the named arguments a caller has and filled in later.
 */
package com.evdedor.db.model.additional

/**
 * Equality, hashCode, toString and copy cover all 25 properties, so instances differing in any
 * field, even null against a value, compare unequal; because every field is a var, hashCode
 * changes after mutation.
 */
data class TablePK(
    var peoplePK:String?= null,
    var invoicePK: String?= null,
    var tasklinePK: String?= null,
    var taskPK: String?= null,
    var rate: Double?= null,
    var hours: Double?= null,
    var taskname: String?= null,
    var discountvalue: Double?= null,
    var ispercentage: Int?= null,
    var selectedcurrency:String?= null,
    var entrydate:Long?= null,
    var itemlinePK:String?= null,
    var newitemPK:String?= null,
    var buypricecost:Double?= null,
    var itemcode:String?= null,
    var itemname:String?= null,
    var quantity:Double?= null,
    var unitcost:String?= null,
    var extra1:String?= null,
    var creditPk:String?= null,
    var poPk:String?= null,
    var expensepk: String?= null,
    var itempk: String?= null,
    var catPK: String?= null,
    var mainID: String?= null,
)

/*
 * Holds one item line's quantity, unit cost and discount settings together with keys and name
 * fields, all nullable and mutable.
 */
package com.evdedor.db.model.additional

/**
 * A plain class rather than a data class, so equality is by reference.
 */
class NewItemInfoItemLineInfoData {
    var quantity : Double ?= null
    var unitcost: Double ?= null
    var ispercentage: Int ?= null
    var discountvalue : Double ?= null
    var ppk : String ?= null
    var epk : String ?= null
    var firstname : String ?= null
    var lastname : String ?= null
    var organixation : String ?=null
    var peoplepk : String ?=null

    /**
     * Only ispercentage has a default, and the parameters after it have none, so leaving it out
     * requires naming the later arguments.
     */
    constructor(quantity: Double?, unitcost: Double?, discountvalue: Double?, ispercentage: Int? = null, ppk: String?,epk:String?,organixation:String?,firstname:String?,lastname: String?,peoplepk: String?) {
        this.quantity = quantity
        this.unitcost = unitcost
        this.discountvalue = discountvalue
        this.ispercentage = ispercentage
        this.ppk = ppk
        this.epk = epk
        this.organixation = organixation
        this.firstname=firstname
        this.lastname=lastname
        this.peoplepk=peoplepk
    }
}

/*
 * Holds a summed total and a count keyed by pk; the nullable name and currency fields sit outside
 * equals and copy.
 */
package com.evdedor.db.model.additional

data class InvoiceInfoCountPeople(var totalsum : Double, var count : Int, val pk: String) {
    var organization : String ?= null
    var firstName : String ?= null
    var lastName : String ?= null
    var selectedcurrency : String ?= null
}

/*
 * Serializable task line item with quantity, rate, total, discount and notes, and two tax lists,
 * one of TaxModel and one of TaxRecord; projectPk and sac_hsn_code default to empty strings.
 */
package com.evdedor.Models

import com.evdedor.classes.TaxRecord

import java.io.Serializable
import java.util.ArrayList

class TaskProductData(
    var parentPk: String,
    var pk: String,
    var name: String,
    var itemCode: String,
    var quantity: Double,
    var rate: Double,
    var total: Double,
    var tax: ArrayList<TaxModel>,
    var discount: Double,
    var discountType: String,
    var notes: String,
    var isFromTimelog: Boolean,
    var taxArrayList: ArrayList<TaxRecord>,
    var isFocus: Boolean,
    var date: String,
    var unit: String,
    var projectPk: String = "",
    var sac_hsn_code: String = "",
    var totalTax: String,
    var inlineDiscountAmount: Double) : Serializable{
    /**
     * Copied from quantity once at construction; later changes to quantity do not update it.
     */
    val totalQuantity: Double = quantity
}

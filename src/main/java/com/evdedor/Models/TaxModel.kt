/*
 * Serializable tax record whose properties are public Java fields through @JvmField, with
 * hand-written Java-style getters and a single setter, for taxPk.
 */
package com.evdedor.Models

import java.io.Serializable

/**
 * Only percentageDec, total, taxOnAmount, extra2, extra3 and isGroupSubTax have defaults, and
 * extra3 is the only nullable one.
 */
data class TaxModel(
    @JvmField var parentTaxPk: String,
    @JvmField var taxPk: String,
    @JvmField var taxName: String,
    @JvmField var percentageDec: Double = 0.0,
    @JvmField var percentage: String,
    @JvmField var taxType: String,
    @JvmField var total: Double = 0.0,
    @JvmField var taxOnAmount: Double = 0.0,
    @JvmField var extra2: String = "",
    @JvmField var extra3: String? = "",
    @JvmField var isGroupSubTax: Boolean = false
): Serializable {
    fun getParentTaxPk(): String = parentTaxPk
    fun getTaxPk(): String = taxPk
    fun setTaxPk(taxPk: String) { this.taxPk = taxPk }
    fun getTaxName(): String = taxName
    fun getPercentageDec(): Double = percentageDec
    fun getPercentage(): String = percentage
    fun getTaxType(): String = taxType
    fun getTotal(): Double = total
    fun getTaxOnAmount(): Double = taxOnAmount
    fun getExtra2(): String = extra2
}

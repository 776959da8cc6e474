package com.evdedor.Models

import java.io.Serializable

/**
 * Serializable so it can be passed whole between components; percentageDec defaults to zero
 * separately from the percentage string, and isGroupSubTax defaults false.
 */
data class TaxModel(
    var parentTaxPk: String,
    var taxPk: String,
    var taxName: String,
    var percentageDec: Double = 0.0,
    var percentage: String,
    var taxType: String,
    var total: Double = 0.0,
    var taxOnAmount: Double = 0.0,
    var extra2: String = "",
    var extra3: String = "",
    var isGroupSubTax: Boolean = false
): Serializable

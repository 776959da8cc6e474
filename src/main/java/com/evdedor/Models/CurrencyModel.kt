/*
 * Immutable description of one currency's name, code, symbol, identifier and unit names.
 */
package com.evdedor.Models

/**
 * As a data class, equal fields make instances equal.
 */
data class CurrencyModel(val displayName: String,
                         val currencyCode: String,
                         val currencySymbol: String,
                         val identifier: String,
                         val unitName: String,
                         val subUnitName: String,
)

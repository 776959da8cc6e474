/*
 * Pairs a financial year setting's string value with its list of title keys.
 */
package com.evdedor.Models.CountryWiseSettings

data class FinancialYear(
    val title_key: List<TitleKey>,
    val value: String
)

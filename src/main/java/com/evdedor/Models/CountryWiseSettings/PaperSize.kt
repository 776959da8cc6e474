/*
 * Pairs a value string with a list of TitleKey entries.
 */
package com.evdedor.Models.CountryWiseSettings

data class PaperSize(
    val title_key: List<TitleKey>,
    val value: String
)

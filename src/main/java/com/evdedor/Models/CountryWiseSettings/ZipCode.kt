/*
 * Same shape as PaperSize and State: a value with TitleKey entries.
 */
package com.evdedor.Models.CountryWiseSettings

data class ZipCode(
    val title_key: List<TitleKey>,
    val value: String
)

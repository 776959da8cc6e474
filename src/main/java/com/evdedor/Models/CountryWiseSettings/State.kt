/*
 * Same shape as PaperSize: a value plus a TitleKey list.
 */
package com.evdedor.Models.CountryWiseSettings

data class State(
    val title_key: List<TitleKey>,
    val value: String
)

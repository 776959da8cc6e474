/*
 * Holds a value and a title alongside a list of TitleKey entries.
 */
package com.evdedor.Models.CountryWiseSettings

data class TextId(
    val title_key: List<TitleKey>,
    val value: String,
    val title: String
)

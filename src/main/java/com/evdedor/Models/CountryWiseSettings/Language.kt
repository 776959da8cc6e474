/*
 * Immutable holder of a display title, its title key and a value.
 */
package com.evdedor.Models.CountryWiseSettings

data class Language(
    val title: String,
    val title_key: String,
    val value: String
)

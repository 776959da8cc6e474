/*
 * Repeats the eleven String fields of Name and adds its own title_key string, all non-null.
 */
package com.evdedor.Models.CountryWiseSettings

data class TitleKey(
    val de: String,
    val en: String,
    val es: String,
    val fr: String,
    val it: String,
    val ja: String,
    val nl: String,
    val pt: String,
    val sv: String,
    val hi: String,
    val gu: String,

    val title_key: String
)

/*
 * Immutable record of eleven String fields, each required and non-null at construction.
 */
package com.evdedor.Models.CountryWiseSettings

data class Name(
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
    val gu: String
)

/*
 * Pairs an estimate setting's string value with its list of title keys.
 */
package com.evdedor.Models.CountryWiseSettings

data class Estimate(
    val title_key: List<TitleKey>,
    val value: String
)

/*
 * Pairs a setting's string value with the list of title keys attached to it.
 */
package com.evdedor.Models.CountryWiseSettings

data class CheckOrCheque(
    val title_key: List<TitleKey>,
    val value: String
)

/*
 * Pairs a string value with a single Name instead of a title key list.
 */
package com.evdedor.Models.CountryWiseSettings

data class Group(
    val name: Name,
    val value: String
)

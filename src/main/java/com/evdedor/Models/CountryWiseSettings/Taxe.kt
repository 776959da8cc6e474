/*
 * Combines a Name, a list of Group entries, a value and a key.
 */
package com.evdedor.Models.CountryWiseSettings

data class Taxe(
    val name: Name,
    val group: List<Group>,
    val value: String,
    val key : String
)

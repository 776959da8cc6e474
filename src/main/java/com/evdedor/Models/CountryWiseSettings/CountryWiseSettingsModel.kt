/*
 * Holds one CommonCountryModel for each country code property; as a plain class, it has no
 * generated equals, copy or toString.
 */
package com.evdedor.Models.CountryWiseSettings

class CountryWiseSettingsModel(
    val AUS: CommonCountryModel,
    val CAD: CommonCountryModel,
    val IND: CommonCountryModel,
    val SA: CommonCountryModel,
    val UAE: CommonCountryModel,
    val UK: CommonCountryModel,
    val USA: CommonCountryModel
)

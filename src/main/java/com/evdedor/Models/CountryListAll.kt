/*
 * Immutable country record that keeps every field, including the id, as String.
 */
package com.evdedor.Models

data class CountryListAll(val countryId:String,val countryName:String,val countryCode:String,val phoneCode:String,val imagePath:String)

/*
 * Holds a language's display name, country and code; getLanguageDisplay returns languageDisplay.
 */
package com.evdedor.Models

class LanguageData(@JvmField var languageDisplay:String, var languageCountry:String, var languageCode:String) {
    fun getLanguageDisplay(): String = languageDisplay

}

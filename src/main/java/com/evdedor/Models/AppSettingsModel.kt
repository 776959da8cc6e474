/*
 * Pairs a module name with an integer type; equality compares both.
 */
package com.evdedor.Models

import java.io.Serializable

data class AppSettingsModel(
    var moduleName:String,
    var type:Int
) : Serializable {
}

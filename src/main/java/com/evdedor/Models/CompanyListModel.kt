/*
 * Serializable company entry; ownerID and userID default to zero, isChecked to false.
 */
package com.evdedor.Models

data class CompanyListModel(val pk:String,val companyName:String,val image:String ,val ownerID: Int = 0, val userID: Int = 0,   var isChecked: Boolean = false ) : java.io.Serializable

/*
 * Mutable record of module, user, owner and company values, written and restored whole through
 * Java serialization.
 */
package com.evdedor.Models

import java.io.Serializable

class DBPermission(
  var moduleID: Int,
  var modulePermission: Int,
  var sharedPermission: Int,
  var userID: Int,
  var ownerID: Int,
  var companyID: String,
  var extra1: String,
  var extra2: String,
  var extra3: String,
  var ownerEmail: String,
  var ownerPlan: Int,
  var latestNumber: String,
  var latestNumberDate: Long

) : Serializable

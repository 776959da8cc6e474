/*
 * Holds a mutable pairing of an integer activity operation with a name.
 */
package com.evdedor.Models

class ActivityFilterModel(var activityOperation:Int,var activityName:String)

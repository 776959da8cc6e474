/*
 * Groups a menu name with a mutable list of SlidingMenuModel entries.
 */
package com.evdedor.Models

data class DashboardMenuData(val menuName: String, val list: ArrayList<SlidingMenuModel>)

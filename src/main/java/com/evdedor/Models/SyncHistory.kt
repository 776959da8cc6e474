/*
 * Serializable sync record for one module ID, with last sync and upload times as Longs and three
 * extra strings.
 */
package com.evdedor.Models

import java.io.Serializable

class SyncHistory(
    var moduleID: Int, var lastSyncDate: Long,
    var lastUploadDate: Long, var extra1: String,
    var extra2: String, var extra3: String) : Serializable{

}

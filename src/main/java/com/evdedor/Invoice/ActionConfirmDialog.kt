package com.evdedor.Invoice

import android.app.Activity

/**
 * The confirmation of the sales receipt and bill lists: mode 0 moves the documents to the trash,
 * 7 brings them back, 8 deletes them for good (kind 1 sales receipts, 3 bills).
 */
class ActionConfirmDialog(activity: Activity, mode: Int, kind: Int, from: Int, ids: ArrayList<String>, onDone: () -> Unit) {

    init {
        ConfirmDialog(activity, mode, kind, ids, onDone)
    }
}

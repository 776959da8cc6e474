package com.evdedor.Invoice

import android.app.Activity

/**
 * The confirmation of the sales receipt and bill lists: mode 0 moves the documents to the trash,
 * 7 brings them back, 8 deletes them for good (kind 1 sales receipts, 3 bills).
 * The point-of-sale receipt's form (an action such as 1, e-mailing the receipt, whose callback runs
 * when it is done) is the least that its screen compiles against: no action is taken there.
 */
class ActionConfirmDialog {
    fun interface CompletionCallback {
        fun onComplete()
    }

    constructor(activity: Activity, mode: Int, kind: Int, from: Int, ids: ArrayList<String>, onDone: () -> Unit) {
        ConfirmDialog(activity, mode, kind, ids, onDone)
    }

    constructor(activity: Activity?, action: Int, type: Int, documentPks: ArrayList<String>, callback: CompletionCallback)

    /** The order screen's WhatsApp receipt (action 16) to a number: as the form above, no action is taken. */
    constructor(activity: Activity, action: Int, type: Int, documentPks: ArrayList<String>, mobileNumber: String, from: Int, onDone: () -> Unit)
}

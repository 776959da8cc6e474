package com.evdedor.Invoice

import android.app.Activity
import constants.AppConstants

/**
 * The confirmation of the sales receipt and bill lists: mode 0 moves the documents to the trash,
 * 7 brings them back, 8 deletes them for good (kind 1 sales receipts, 3 bills).
 * The point-of-sale receipt's forms hand the order on to InvoiceExporter: action 1 e-mails it to
 * AppConstants.receiptEmail, 16 sends it by WhatsApp to the number given; the callback runs when it is done.
 */
class ActionConfirmDialog {
    fun interface CompletionCallback {
        fun onComplete()
    }

    constructor(activity: Activity, mode: Int, kind: Int, from: Int, ids: ArrayList<String>, onDone: () -> Unit) {
        ConfirmDialog(activity, mode, kind, ids, onDone)
    }

    constructor(activity: Activity?, action: Int, type: Int, documentPks: ArrayList<String>, callback: CompletionCallback) {
        InvoiceExporter(activity!!, action, type, documentPks) { AppConstants.receiptEmail = ""; callback.onComplete() }
    }

    constructor(activity: Activity, action: Int, type: Int, documentPks: ArrayList<String>, mobileNumber: String, from: Int, onDone: () -> Unit) {
        InvoiceExporter(activity, 4, type, documentPks, onDone).mobileNumber = mobileNumber
    }
}

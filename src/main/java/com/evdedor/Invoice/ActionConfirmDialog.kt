package com.evdedor.Invoice

import android.app.Activity

/**
 * The least that the point-of-sale receipt screen compiles against (the document editor's part
 * writes the full dialog): an action (such as 1, e-mailing the receipt) on the listed documents,
 * whose callback runs when the action is done. Here no action is taken.
 */
class ActionConfirmDialog(activity: Activity?, action: Int, type: Int, documentPks: ArrayList<String>, callback: CompletionCallback) {
    fun interface CompletionCallback {
        fun onComplete()
    }
}

package com.evdedor.Invoice

import android.app.Activity

/**
 * The confirmation of the estimate, purchase order, proforma, delivery challan (from, mode 0 to
 * the trash, 7 for good, 8 back; kind 0-3) and credit/debit note lists (mode 0 to the trash, 4 for
 * good, 5 back; kind 0 credit, 1 debit). The number names the document in the question.
 */
class ConfirmActionDialog private constructor(activity: Activity, state: String, ids: ArrayList<String>, onDone: () -> Unit) {

    init {
        ConfirmDialog.confirm(activity, state, ids, onDone)
    }

    constructor(activity: Activity, from: Int, mode: Int, kind: Int, ids: ArrayList<String>, number: String, onDone: () -> Unit) :
            this(activity, if (mode == 0) "deleted" else if (mode == 8) "active" else "", ids, onDone)

    constructor(activity: Activity, mode: Int, kind: Int, ids: ArrayList<String>, number: String, onDone: () -> Unit) :
            this(activity, if (mode == 0) "deleted" else if (mode == 5) "active" else "", ids, onDone)
}

package com.evdedor.Invoice

import android.app.Activity
import android.content.Intent

/**
 * The expense list's confirmation: mode 0 moves the expenses to the trash, 1 deletes them for
 * good, 2 brings them back, 4 opens a new invoice made from the expense.
 */
class ConfirmDeleteDialog(activity: Activity, mode: Int, ids: ArrayList<String>, onDone: () -> Unit) {

    init {
        if (mode == 4) {
            val intent = Intent(activity, InvoiceActivity::class.java)
            intent.putExtra("PK", "")
            intent.putExtra("category", 1)
            intent.putExtra("comingFrom", 11)
            intent.putExtra("expenseData", ids)
            intent.putExtra("isDetail", false)
            activity.startActivityForResult(intent, 127)
            onDone()
        } else {
            ConfirmDialog.confirm(activity, if (mode == 0) "deleted" else if (mode == 2) "active" else "", ids, onDone)
        }
    }
}

package com.evdedor.Invoice

import android.app.Activity

/**
 * The expense list's actions under the name its listener calls them by: ExpenseActions with its
 * modes (0 moves the expenses to the trash, 1 deletes them, 2 brings them back, 4 opens a new
 * invoice made from them); onDone runs when the action is done.
 */
class ConfirmDeleteDialog(activity: Activity, mode: Int, ids: ArrayList<String>, onDone: () -> Unit) :
    ExpenseActions(activity, mode, ids, ExpenseActions.OnFinishListener { onDone() })

package com.evdedor.Invoice

import android.app.Activity
import android.content.Context
import app.db.LocalRepository
import com.evdedor.classes.AllFunction

/**
 * Asks to confirm an action on the selected documents of the invoice lists, runs it and calls
 * onDone. Modes: 0 moves them to the trash, 7 brings them back, 8 deletes them for good; kind is
 * the list's document kind (the documents are found by their keys).
 */
class ConfirmDialog(activity: Activity, mode: Int, kind: Int, ids: ArrayList<String>, onDone: () -> Unit) {

    init {
        val state = when (mode) {
            0 -> "deleted"
            7 -> "active"
            else -> ""
        }
        confirm(activity, state, ids, onDone)
    }

    companion object {

        /** The yes/no question; yes changes the documents to state ("" deletes them for good). */
        @JvmStatic
        fun confirm(activity: Activity, state: String, ids: ArrayList<String>, onDone: () -> Unit) {
            val preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val message = when (state) {
                "deleted" -> preferences.getString("MoveToTrashMsg", "Move the selected documents to the trash?")
                "active" -> preferences.getString("RestoreMsg", "Restore the selected documents?")
                else -> preferences.getString("DeleteForeverMsg", "Delete the selected documents for good?")
            }
            AllFunction(activity).showAlertDialog(activity, preferences.getString("AlertKey", "Alert"), message,
                preferences.getString("YesKey", "Yes"), preferences.getString("NoKey", "No"), false, true, "no",
                { dialog, _ ->
                    dialog.dismiss()
                    changeState(activity, state, ids)
                    onDone()
                }, null, null, true)
        }

        /** Moves each document (invoice, estimate, credit note or expense) to state, or deletes it for good when state is "". */
        @JvmStatic
        fun changeState(activity: Activity, state: String, ids: List<String>) {
            val repository = LocalRepository(activity)
            repository.ensureInitialized()
            val db = repository.writableDb
            for (pk in ids) {
                val table = listOf("invoiceinfo", "estimateinfo", "creditnoteinfo", "expenseinfo").firstOrNull { table ->
                    db.query("SELECT pk FROM $table WHERE pk = ?", arrayOf(pk)).use { it.moveToFirst() }
                } ?: continue
                val type = if (table == "expenseinfo") "" else
                    db.query("SELECT IFNULL(type, 0) FROM $table WHERE pk = ?", arrayOf(pk)).use { if (it.moveToFirst()) it.getString(0) else "0" }
                when {
                    state == "" -> db.execSQL("UPDATE $table SET isdeleted = 1, modificationdate = ? WHERE pk = ?", arrayOf<Any>(System.currentTimeMillis(), pk))
                    table == "invoiceinfo" -> repository.updateInvoiceState(pk, state)
                    table == "estimateinfo" -> repository.updateEstimateState(pk, state, type)
                    table == "creditnoteinfo" -> repository.updateCreditNoteState(pk, state, type)
                    else -> repository.updateExpenseState(pk, state)
                }
            }
            AllFunction.notifyDataChanged(activity)
        }
    }
}

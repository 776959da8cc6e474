package com.evdedor.Invoice

import android.app.Activity
import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.LocalRepository
import java.util.UUID

/**
 * Converts estimates into invoices: each estimate's contact, figures, notes and terms become a new
 * unpaid (Sent) invoice with the next invoice number, with copies of its item lines and used taxes, and
 * the estimate is marked "Invoiced". onDone gets the (last) new invoice's pk.
 */
class EstimateToInvoiceConverter(activity: Activity, estimatePks: ArrayList<String>, onDone: (String) -> Unit) {

    init {
        val repository = LocalRepository(activity)
        repository.ensureInitialized()
        val db = repository.writableDb
        var invoicePk = ""
        for (estimatePk in estimatePks) {
            invoicePk = "INV-" + UUID.randomUUID()
            val now = System.currentTimeMillis()
            db.execSQL("INSERT INTO invoiceinfo (pk, ent, opt, type, invoicetopeople, number, entrydate, duedate, subtotal, taxvalue, totaltaxamount, total, ammuntdue,"
                    + " ammountpaid, discount, discountvalue, notes, terms, selectedcurrency, invoicestatus, state, isdeleted, user_id, created_date, modificationdate, sync_date,"
                    + " uniqueidentifier) SELECT ?, 1, 1, 0, estimatetopeople, ?, ?, ?, subtotal, taxvalue, IFNULL(totaltaxamount, taxvalue), total, total, 0, 0.0, 'P|N', notes, terms,"
                    + " selectedcurrency, 'Sent', 'active', 0, user_id, ?, ?, 0, ? FROM estimateinfo WHERE pk = ?",
                arrayOf<Any>(invoicePk, repository.nextInvoiceNumber("0"), now, now, now, now, UUID.randomUUID().toString(), estimatePk))
            copyRows(db, "itemlineinfo", "itemlinetoestimate", "itemlinetoinvoice", estimatePk, invoicePk, "ITEM-")
            copyRows(db, "usedtaxinfo", "usedtaxtoestimate", "usedtaxtoinvoice", estimatePk, invoicePk, "UTAX-")
            db.execSQL("UPDATE estimateinfo SET estimatestatus = 'Invoiced', modificationdate = ?, sync_date = 0 WHERE pk = ?", arrayOf<Any>(now, estimatePk))
        }
        repository.clearCache()
        onDone(invoicePk)
    }

    /** Copies a document's live rows of a table (new keys), linked to the other document instead. */
    private fun copyRows(db: SupportSQLiteDatabase, table: String, fromLink: String, toLink: String, fromPk: String, toPk: String, prefix: String) {
        db.query("SELECT * FROM $table WHERE $fromLink = ? AND isdeleted = 0", arrayOf(fromPk)).use { cursor ->
            while (cursor.moveToNext()) {
                val values = ContentValues()
                DatabaseUtils.cursorRowToContentValues(cursor, values)
                values.put("pk", prefix + UUID.randomUUID())
                values.putNull(fromLink)
                values.put(toLink, toPk)
                db.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        }
    }
}

package com.evdedor.Invoice

import android.app.Activity

/**
 * The least that the point-of-sale payment screen compiles against (the document editor's part
 * writes the full exporter): an export of the listed documents, whose callback runs when it is
 * done. Here nothing is exported, and the callback runs at once.
 */
class InvoiceExporter(activity: Activity, mode: Int, type: Int, documentPks: ArrayList<String>, onDone: () -> Unit) {
    init {
        onDone()
    }
}
